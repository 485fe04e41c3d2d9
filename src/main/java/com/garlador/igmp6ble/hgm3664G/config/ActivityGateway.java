/*
 * Edits the gateway connection settings that service holds as numbered registers. The name is
 * stored one UTF-16 character per register, the URL and password are packed two ASCII bytes per
 * register, and the port sits in a single register. drawData fills the fields when the service
 * connects and after each configuration read, and saveData writes them back when the screen
 * pauses.
 */
package com.garlador.igmp6ble.hgm3664G.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.EditText;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm3664G.ActivityBaseHgm3664G;

public class ActivityGateway extends ActivityBaseHgm3664G {

    final static String TAG="ActivityGateway";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.cmm3664g_gateway);
        zdmc=(EditText)findViewById(R.id.zdmc);
        url=(EditText)findViewById(R.id.url);
        pwd=(EditText)findViewById(R.id.pwd);
        port=(EditText)findViewById(R.id.port);
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onPause() {
        saveData();
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        setMenuModel(MENU_MODEL_CONFIG);
        return true;
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        drawData();
    }

    @Override
    public void onNotifyCfgRead(boolean scu) {
        super.onNotifyCfgRead(scu);
        drawData();
    }

    //通讯配置
    private EditText zdmc,url,pwd,port;

    //将配置数据显示到界面
    @Override
    public void drawData() {
        // Register layout: name 1100 to 1119, URL 1120 to 1139, password 1150 to 1157, and the
        // port at 1158, right after the password.
        String webName=unicodeToChar(1100);
        zdmc.setText(webName);
        String ip=asciiToChar(1120,20).trim();
        url.setText(ip);
        port.setText(""+service.getValue(1158));
        String pwds=asciiToChar(1150,8).trim();
        pwd.setText(pwds);
    }

    //AscII码转字符串
    public String asciiToChar(int reg,int size){
        int value;
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < size; i++) {
            value =service.getValue(reg+i);
            buf.append((char)(value & 0xff));
            buf.append((char)(value >> 8));
        }
        return buf.toString().trim();
    }
    //unicode码转字符串
    public String unicodeToChar(int reg) {

        String text="";
        for (int i = 0; i < 20; i++) {
            String unit =  "\\u" + Integer.toHexString(service.getValue(reg + i));
            text = text + unit;
        }
        text = unicodeToString(text);
        text=text.trim();
        return text;
    }

    //转换
    public static String unicodeToString(String str) {
        StringBuffer sb = new StringBuffer();
        String[] hex = str.split("\\\\u");
        for (int i = 1; i < hex.length; i++) {
            int data = Integer.parseInt(hex[i], 16);
            sb.append((char) data);
        }
        return sb.toString();
    }

    @Override
    public void saveData() {
        if (service==null)
        {
            return;
        }
        // Every register of each block is written, so shorter text fills the rest of its block
        // with zeros.
        saveUnicode(this.zdmc, 1100,20);
        saveAscii(this.url, 1120,20);
        saveAscii(pwd, 1150,8);
        try {
            // Text such as "8080" is stored as one register value. The port text is not trimmed,
            // so surrounding spaces make the parse fail.
            service.setValue(1158,Integer.parseInt(port.getText().toString()));
        } catch (NumberFormatException e) {
            // The stored port is kept when the field does not hold a number.
        }

    }
    //保存unicode数据
    private void saveUnicode(EditText zdmc,int reg,int size)
    {
        String unicodeStr = zdmc.getText().toString().trim();


        int[] units=new int[size];
        for (int i = 0; i < size; i++) {
            units[i] = 0;
        }

        // 将字符串转换成数组
        for (int i = 0; i < unicodeStr.length() && i < size; i++) {
            // Text beyond size characters is dropped, and unused registers stay zero.
            units[i] = (int)unicodeStr.charAt(i);
        }
        for (int i = 0; i < size; i++) {
            service.setValue(reg + i, units[i]);
        }
    }

    private void saveAscii(EditText et,int reg,int size)
    {
        // With size 8 only the first 16 bytes are packed, so a password longer than 16 characters
        // is cut off; size must stay at or below 20 to fit the 40-byte buffer.
        String ip = et.getText().toString().trim();
        byte[] bytes=new byte[40];
        for (int i = 0; i < 40; i++) {
            bytes[i] = 0;
        }

        // 将字符串转换成数组
        for (int i = 0; i < ip.length() && i < bytes.length; i++) {
            bytes[i] = (byte)ip.charAt(i);
        }
        // 每个寄存器存两个字符，低字节在前
        for (int i = 0; i < size; i++) {
            int  word=(((int)bytes[i*2+1])<<8)+(int)bytes[i*2];
            service.setValue(reg + i, word);
        }

    }

}
