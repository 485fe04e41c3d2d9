/*
 * Edits settings kept in the service's registers: a 16-character ASCII password packed two
 * characters per register from 2550, a 40-character ASCII URL from 2520, a port value at 2558, and
 * a name read from 20 registers starting at 2500 with one character code per register. drawData
 * decodes the registers into the views when the service connects or a configuration read ends.
 * saveData encodes the views back into the same registers on pause.
 */
package com.garlador.igmp6ble.hgm6100_4G.config;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.EditText;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100_4G.ActivityBaseHgm6100_4G;
import com.garlador.igmp6ble.view.SlipView;

public class ActivityYSZ extends ActivityBaseHgm6100_4G{
    private static final String TAG = "ActivityYSZ";
    EditText et_pwd, et_url, et_zdmc;
    SlipView slip_port;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm7220n_activity_ysz);

        et_pwd = findViewById(R.id.et_pwd);
        et_url = findViewById(R.id.et_url);
        et_zdmc = findViewById(R.id.et_zdmc);
        slip_port = findViewById(R.id.slip_port);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        setMenuModel(MENU_MODEL_CONFIG);
        return true;
    }

    @Override
    protected void onPause() {
        saveData();
        super.onPause();
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        drawData();
    }

    @Override
    public void onNotifyCfgRead(boolean isSuccess) {
        super.onNotifyCfgRead(isSuccess);
        drawData();
    }

    @Override
    public void drawData() {
        if (service == null)
            return;

        // AsciiToChar reads length / 2 registers, so the password occupies registers 2550 to 2557
        // and the URL occupies 2520 to 2539.
        et_pwd.setText(AsciiToChar(16, 2550));
        et_url.setText(AsciiToChar(40, 2520));
        slip_port.setValue(service.getValue(2558));
        String zdmc = "";
        for (int i = 0; i < 20; i++) {
            // The Java literal yields two backslashes, a 'u' and the register's hex digits.
            // unicodeToCn splits on a backslash followed by u and turns the digits into one char,
            // so a register of 0x41 adds 'A' and a register of 0 adds a U+0000 char.
            zdmc += unicodeToCn("\\\\u" + Integer.toHexString(service.getValue(2500 + i)));
        }
        et_zdmc.setText(zdmc);
    }

    /**
     * Each register carries two characters, low byte first, so 0x4241 yields "AB". Bytes that are
     * 0 or 127 and above are skipped, so zero padding after the text and non-ASCII bytes do not
     * appear.
     */
    public String AsciiToChar(int length, int startAddress) {
        String result = "";
        for (int i = 0; i < length / 2; i++) {
            int lowByte = service.getValue(startAddress + i) & 0xFF;
            int highByte = service.getValue(startAddress + i) >> 8;
            if (lowByte > 0 && lowByte < 127) {
                result += (char) lowByte;
            }
            if (highByte > 0 && highByte < 127) {
                result += (char) highByte;
            }
        }
        return result;
    }

    public void CharToAscii(int length, int startAddress, String str) {
        // Text is trimmed and cut to length characters. The unused tail of ints stays 0, which
        // AsciiToChar later drops as padding.
        str = str.trim();
        if (str.length() > length)
            str = str.substring(0, length);
        int[] ints = new int[length];
        for (int i = 0; i < length; i++) {
            ints[i] = 0;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // A char is never negative, so only the upper bound matters: any character above 0x7F
            // is stored as a space (0x20).
            if (c >= 0x00 && c <= 0x7F) {

            } else {
                c = 0x20;
            }

            ints[i] = c;

        }

        for (int i = 0; i < length / 2; i++) {
            // Pairs are packed low byte first, mirroring AsciiToChar: "AB" gives (0x42 << 8) +
            // 0x41 = 0x4241. length must be even, or its last character is not written.
            service.setValue(startAddress + i, (ints[i * 2 + 1] << 8) + ints[i * 2]);
        }
    }

    /**
     * 16进制数字字符串转ASCII字符串
     */
    public static String convertHexToString(String content) {
        // Reads the input two hex digits at a time and appends each pair as one char, so "4142"
        // gives "AB". A trailing odd digit is skipped by the loop bound, and a pair that is not
        // hex throws NumberFormatException.
        StringBuilder sb = new StringBuilder();
        StringBuilder temp = new StringBuilder();
        //49204c6f7665204a617661 split into two characters 49, 20, 4c...
        for (int i = 0; i < content.length() - 1; i += 2) {
            //grab the hex in pairs
            String output = content.substring(i, (i + 2));
            //convert hex to decimal
            int decimal = Integer.parseInt(output, 16);
            //convert the decimal to character
            sb.append((char) decimal);

            temp.append(decimal);
        }
        return sb.toString();
    }

    @Override
    public void saveData() {
        if (service == null)
            return;


        // Uses the same register ranges and lengths as drawData, so saving and reloading gives
        // back the same text, apart from trimming and the replacement of non-ASCII characters.
        CharToAscii(16, 2550, et_pwd.getText().toString());
        CharToAscii(40, 2520, et_url.getText().toString());
        service.setValue(2558, slip_port.getValue());
        // All 20 name registers are zeroed first, so a shorter name leaves no characters of the
        // previous one behind.
        for (int i = 0; i < 20; i++) {
            service.setValue(2500 + i, 0);
        }
        String name = et_zdmc.getText().toString().trim();
        // 每个字符以其 unicode 码值存入一个寄存器
        for (int i = 0; i < name.length(); i++) {
            String s = name.substring(i, i + 1);
            // cnToUnicode gives the char's hex code and parseInt turns it back into a number: "A"
            // becomes "41" and then 65, which is the value stored.
            int code = Integer.parseInt(cnToUnicode(s),16);
            Log.e("-------","sub = "+s+" , code = "+cnToUnicode(s)+" , int = "+code);
            service.setValue(2500 + i, code);
        }
    }

    /**
     * unicode转中文
     * @param str 形例：\\u7231\\u60c5
     * @return 爱情
     */
    private static String unicodeToCn(String str) {
        // The regex matches a backslash followed by u. The piece before the first match is skipped
        // by starting at index 1, and each later piece is parsed as hex and cast to one char.
        String[] chars = str.split("\\\\u");
        String result = "";
        for (int i = 1; i < chars.length; i++) {
            result += (char) Integer.valueOf(chars[i], 16).intValue();
        }
        return result;
    }


    /**
     * 中文转unicode
     * @param str 形例：爱情
     * @return 爱情 的 unicode
     */
    private static String cnToUnicode(String str){
        // Each UTF-16 unit becomes lower-case hex with no padding, so "A" gives "41". The codes of
        // several chars are joined with no separator.
        char[] utfBytes = str.toCharArray();
        String unicodeBytes = "";
        for (int i = 0; i < utfBytes.length; i++) {
            String hexB = Integer.toString(utfBytes[i],16);
            unicodeBytes = unicodeBytes + hexB ;
        }
        return unicodeBytes;
    }
}
