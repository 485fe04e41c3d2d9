/*
 * Edits a block of device configuration values that service holds as numbered registers. The block
 * covers three text fields, three spinner selections and one SlipView value. drawData fills the
 * views when the service connects and after each configuration read, and saveData writes the views
 * back when the screen pauses. Text is stored one UTF-16 character per register, in blocks of 20
 * that unicodeToChar reads and saveUnicode writes.
 */
package com.garlador.igmp6ble.hgm3664G.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm3664G.ActivityBaseHgm3664G;
import com.garlador.igmp6ble.view.SlipView;

public class ActivityCloud extends ActivityBaseHgm3664G {

    final static String TAG="ActivityCloud";

    Spinner ytwsz,link,sq;
    SlipView  slip_lsjg;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.cmm3664g_cloud);
        ryname=(EditText)findViewById(R.id.ryname);
        phone=(EditText)findViewById(R.id.phone);
        date=(EditText)findViewById(R.id.date);

        ytwsz=(Spinner)findViewById(R.id.ytwsz);
        link=(Spinner)findViewById(R.id.link);
        sq=(Spinner)findViewById(R.id.sq);

        slip_lsjg=(SlipView)findViewById(R.id.slip_lsjg);

        ArrayAdapter<String> adapter;
        // The spinners show text from string arrays, but only the chosen position goes to and from
        // the registers.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.cmm3664g_ytw));
        ArrayAdapter<String> adapter2;
        adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.cmm3664g_link));
        ArrayAdapter<String> adapter3;
        adapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.cmm3664g_utc));

        ytwsz.setAdapter(adapter);
        link.setAdapter(adapter2);
        sq.setAdapter(adapter3);




    }

    protected void onResume() {
        super.onResume();
    }

    protected void onPause() {
        // Saving before super.onPause writes the edits to service each time the screen leaves the
        // foreground.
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

    private EditText ryname,phone,date;
    @Override
    public void drawData() {
        // The three text blocks are consecutive: 1860 to 1879, 1880 to 1899 and 1900 to 1919.
        ryname.setText(unicodeToChar(1860));
        phone.setText(unicodeToChar(1880));
        date.setText(unicodeToChar(1900));

        // Register values are used directly as spinner positions, so each must lie within the size
        // of its string array.
        ytwsz.setSelection(service.getValue(5015));
        link.setSelection(service.getValue(5017));
        sq.setSelection(service.getValue(5013));

        slip_lsjg.setValue(service.getValue(5011));
    }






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


    public static String unicodeToString(String str) {
        StringBuffer sb = new StringBuffer();
        // The regex matches a literal backslash followed by u. The piece before the first escape
        // is empty, so the loop starts at 1.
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

        // Each field writes all 20 registers of its block, so shorter text clears the rest of the
        // block.
        saveUnicode(ryname, 1860,20);
        saveUnicode(phone, 1880,20);
        saveUnicode(date, 1900,20);

        service.setValue(5015,ytwsz.getSelectedItemPosition());
        service.setValue(5017,link.getSelectedItemPosition());
        service.setValue(5013,sq.getSelectedItemPosition());



        service.setValue(5011,slip_lsjg.getValue());

    }
    //保存unicode数据
    private void saveUnicode(EditText zdmc,int reg,int size)
    {
        // For "AB" with size 20 the registers get 0x41, 0x42 and then 18 zeros, which
        // unicodeToChar reads back as "AB"; text longer than size is cut off.
        String unicodeStr = zdmc.getText().toString().trim();


        int[] units=new int[size];
        for (int i = 0; i < size; i++) {
            units[i] = 0;
        }

        // 将字符串转换成数组
        for (int i = 0; i < unicodeStr.length() && i < size; i++) {
            units[i] = (int)unicodeStr.charAt(i);
        }
        for (int i = 0; i < size; i++) {
            service.setValue(reg + i, units[i]);
        }
    }

    private void saveAscii(EditText et,int reg,int size)
    {
        // For "AB" the first register gets (0x42<<8)+0x41. size must be at most 20, because
        // register i reads bytes 2i and 2i+1 of the 40-byte buffer.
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
