/*
 * Edits a block of controller settings kept in a numbered integer table that the inherited service
 * reads and writes. The settings are an enable flag, SMS numbers and message text, a GPRS APN, GPS
 * longitude and latitude, and a slider value. drawData copies the table into the widgets whenever
 * the service connects or a configuration read is reported, and saveData writes the widgets back
 * in onPause. Each coordinate is shown twice, as a decimal-degree label and as degree, minute and
 * second fields whose text watchers recompute that label; the label is what gets saved. Strings
 * are packed as two ASCII bytes per table entry, or as one UTF-16 code unit per entry for the
 * message in its other mode, and checkboxes enable or disable groups of views.
 */
package com.garlador.igmp6ble.hgm6100_4G.config;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100_4G.ActivityBaseHgm6100_4G;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Serves as both click listener and checked-change listener, so onClick and onCheckedChanged
 * dispatch on the view id for every button and checkbox registered with it.
 */
public class ActivitySEG02 extends ActivityBaseHgm6100_4G implements android.view.View.OnClickListener, android.widget.CheckBox.OnCheckedChangeListener {

    private static final String TAG = "ActivityYSZ";
    /**
     * Labels from R.array.dxdalx; drawData shows the entry whose index is the value at 2706, so
     * that value must lie within the array bounds.
     */
    private String[] array;
    LinearLayout ll_all, ll_sms, ll_gprs, ll_gps;
    TextView tv_wd, tv_jd;
    SlipView slip_hb;
    EditText jd1, jd2, jd3, wd1, wd2, wd3, et_dh1, et_dh2, et_dh3, et_dh4, et_dh5, et_zdxx, et_apn;
    Button jd1jia, jd1jian, jd2jia, jd2jian, jd3jia, jd3jian, wd1jia, wd1jian, wd2jia, wd2jian, wd3jia, wd3jian;
    CheckBox cb_seg, cb_sms, cb_dh1, cb_dh2, cb_dh3, cb_dh4, cb_dh5, cb_gprs, cb_gps;
    TextView tv_dxdz;
    Button btn_dxhc, btn_dxtz;

    /**
     * Views disabled together while cb_gps is checked and enabled otherwise; filled once in
     * onCreate and applied in drawData.
     */
    ArrayList<View> gpsArrys = new ArrayList<>();
    /**
     * Views enabled only while cb_sms is checked, applied in drawData.
     */
    ArrayList<View> smsArrys = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm7220n_activity_seg02);

        cb_seg = (CheckBox) findViewById(R.id.cb_seg);
        cb_sms = (CheckBox) findViewById(R.id.cb_sms);
        cb_dh1 = (CheckBox) findViewById(R.id.cb_dh1);
        cb_dh2 = (CheckBox) findViewById(R.id.cb_dh2);
        cb_dh3 = (CheckBox) findViewById(R.id.cb_dh3);
        cb_dh4 = (CheckBox) findViewById(R.id.cb_dh4);
        cb_dh5 = (CheckBox) findViewById(R.id.cb_dh5);
        cb_gprs = (CheckBox) findViewById(R.id.cb_gprs);
        cb_gps = (CheckBox) findViewById(R.id.cb_gps);
        tv_dxdz = findViewById(R.id.tv_dxdz);

        // Loaded here so it is ready before any drawData call indexes it.
        array = getResources().getStringArray(R.array.dxdalx);

        // Registering before drawData means each setChecked there that changes a box also runs
        // onCheckedChanged.
        cb_seg.setOnCheckedChangeListener(this);
        cb_sms.setOnCheckedChangeListener(this);
        cb_dh1.setOnCheckedChangeListener(this);
        cb_dh2.setOnCheckedChangeListener(this);
        cb_dh3.setOnCheckedChangeListener(this);
        cb_dh4.setOnCheckedChangeListener(this);
        cb_dh5.setOnCheckedChangeListener(this);
        cb_gprs.setOnCheckedChangeListener(this);
        cb_gps.setOnCheckedChangeListener(this);

        et_dh1 = (EditText) findViewById(R.id.et_dh1);
        et_dh2 = (EditText) findViewById(R.id.et_dh2);
        et_dh3 = (EditText) findViewById(R.id.et_dh3);
        et_dh4 = (EditText) findViewById(R.id.et_dh4);
        et_dh5 = (EditText) findViewById(R.id.et_dh5);
        et_zdxx = (EditText) findViewById(R.id.et_zdxx);
        et_apn = (EditText) findViewById(R.id.et_apn);

        ll_all = (LinearLayout) findViewById(R.id.ll_all);
        ll_sms = (LinearLayout) findViewById(R.id.ll_sms);
        ll_gprs = (LinearLayout) findViewById(R.id.ll_gprs);
        ll_gps = (LinearLayout) findViewById(R.id.ll_gps);
        btn_dxtz = (Button) findViewById(R.id.btn_dxtz);
        btn_dxhc = (Button) findViewById(R.id.btn_dxhc);
        tv_jd = (TextView) findViewById(R.id.tv_jd);
        tv_wd = (TextView) findViewById(R.id.tv_wd);
        slip_hb = (SlipView) findViewById(R.id.slip_hb);
        jd1 = (EditText) findViewById(R.id.et_jd1);
        jd2 = (EditText) findViewById(R.id.et_jd2);
        jd3 = (EditText) findViewById(R.id.et_jd3);
        jd1jia = (Button) findViewById(R.id.btn_jd1jia);
        jd1jian = (Button) findViewById(R.id.btn_jd1jian);
        jd2jia = (Button) findViewById(R.id.btn_jd2jia);
        jd2jian = (Button) findViewById(R.id.btn_jd2jian);
        jd3jia = (Button) findViewById(R.id.btn_jd3jia);
        jd3jian = (Button) findViewById(R.id.btn_jd3jian);

        jd1jia.setOnClickListener(this);
        jd1jian.setOnClickListener(this);
        jd2jia.setOnClickListener(this);
        jd2jian.setOnClickListener(this);
        jd3jia.setOnClickListener(this);
        jd3jian.setOnClickListener(this);

        wd1 = (EditText) findViewById(R.id.et_wd1);
        wd2 = (EditText) findViewById(R.id.et_wd2);
        wd3 = (EditText) findViewById(R.id.et_wd3);
        wd1jia = (Button) findViewById(R.id.btn_wd1jia);
        wd1jian = (Button) findViewById(R.id.btn_wd1jian);
        wd2jia = (Button) findViewById(R.id.btn_wd2jia);
        wd2jian = (Button) findViewById(R.id.btn_wd2jian);
        wd3jia = (Button) findViewById(R.id.btn_wd3jia);
        wd3jian = (Button) findViewById(R.id.btn_wd3jian);

        wd1jia.setOnClickListener(this);
        wd1jian.setOnClickListener(this);
        wd2jia.setOnClickListener(this);
        wd2jian.setOnClickListener(this);
        wd3jia.setOnClickListener(this);
        wd3jian.setOnClickListener(this);

        // Recomputes the decimal longitude label from the three fields whenever the degrees
        // change. If the new degrees pass ±180, it pins them and zeroes minutes and seconds; those
        // setText calls re-enter this watcher and the others, and the inner pass finds an in-range
        // value and stops. Text that does not parse, such as an empty field or a lone minus sign,
        // is dropped by the catch, and the label keeps its last value.
        jd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    Double ds = Double.parseDouble(editable.toString());
                    if (ds > 180) {
                        jd1.setText("180");
                        jd2.setText("0");
                        jd3.setText("0");
                    } else if (ds < -180) {
                        jd1.setText("-180");
                        jd2.setText("0");
                        jd3.setText("0");
                    }
                    DecimalFormat df = new DecimalFormat("0.000000");
                    // The fields are re-read after any clamp, so the sum uses the pinned values;
                    // all three must parse or the catch skips the update.
                    Double d1 = Double.parseDouble(jd1.getText().toString());
                    Double d2 = Double.parseDouble(jd2.getText().toString());
                    Double d3 = Double.parseDouble(jd3.getText().toString());
                    // Example: 113, 30 and 36 give 113 + 0.5 + 0.01 = 113.510000. With -113 the
                    // parts are subtracted, so the result is -113.510000 rather than -112.49.
                    double f2 = d2 / 60;
                    double f3 = d3 / 3600;
                    if (d1 < 0) {
                        double f = d1 - f2 - f3;
                        tv_jd.setText(df.format(f));
                    } else {
                        double f = d1 + f2 + f3;
                        tv_jd.setText(df.format(f));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        // Minutes are held to 0..59 before the same recomputation; only jd2 is reset, and the
        // other fields keep their text.
        jd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    Double ds = Double.parseDouble(editable.toString());
                    if (ds > 59) {
                        jd2.setText("59");
                    } else if (ds < 0) {
                        jd2.setText("0");
                    }
                    DecimalFormat df = new DecimalFormat("0.000000");
                    Double d1 = Double.parseDouble(jd1.getText().toString());
                    Double d2 = Double.parseDouble(jd2.getText().toString());
                    Double d3 = Double.parseDouble(jd3.getText().toString());
                    double f2 = d2 / 60;
                    double f3 = d3 / 3600;
                    if (d1 < 0) {
                        double f = d1 - f2 - f3;
                        tv_jd.setText(df.format(f));
                    } else {
                        double f = d1 + f2 + f3;
                        tv_jd.setText(df.format(f));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        });
        // Seconds above 59.9999 are reset to 59 and negatives to 0, then the label is recomputed
        // as in the degree watcher.
        jd3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    Double ds = Double.parseDouble(editable.toString());
                    if (ds > 59.9999) {
                        jd3.setText("59");
                    } else if (ds < 0) {
                        jd3.setText("0");
                    }
                    DecimalFormat df = new DecimalFormat("0.000000");
                    Double d1 = Double.parseDouble(jd1.getText().toString());
                    Double d2 = Double.parseDouble(jd2.getText().toString());
                    Double d3 = Double.parseDouble(jd3.getText().toString());
                    double f2 = d2 / 60;
                    double f3 = d3 / 3600;
                    if (d1 < 0) {
                        double f = d1 - f2 - f3;
                        tv_jd.setText(df.format(f));
                    } else {
                        double f = d1 + f2 + f3;
                        tv_jd.setText(df.format(f));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        });

        // Latitude counterpart of the degree watcher: it pins to ±90, zeroes wd2 and wd3 at the
        // limit and writes tv_wd.
        wd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    Double ds = Double.parseDouble(editable.toString());
                    if (ds > 90) {
                        wd1.setText("90");
                        wd2.setText("0");
                        wd3.setText("0");
                    } else if (ds < -90) {
                        wd1.setText("-90");
                        wd2.setText("0");
                        wd3.setText("0");
                    }
                    DecimalFormat df = new DecimalFormat("0.000000");
                    Double d1 = Double.parseDouble(wd1.getText().toString());
                    Double d2 = Double.parseDouble(wd2.getText().toString());
                    Double d3 = Double.parseDouble(wd3.getText().toString());
                    double f2 = d2 / 60;
                    double f3 = d3 / 3600;
                    if (d1 < 0) {
                        double f = d1 - f2 - f3;
                        tv_wd.setText(df.format(f));
                    } else {
                        double f = d1 + f2 + f3;
                        tv_wd.setText(df.format(f));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        // Latitude minutes, held to 0..59 before tv_wd is recomputed.
        wd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    Double ds = Double.parseDouble(editable.toString());
                    if (ds > 59) {
                        wd2.setText("59");
                    } else if (ds < 0) {
                        wd2.setText("0");
                    }
                    DecimalFormat df = new DecimalFormat("0.000000");
                    Double d1 = Double.parseDouble(wd1.getText().toString());
                    Double d2 = Double.parseDouble(wd2.getText().toString());
                    Double d3 = Double.parseDouble(wd3.getText().toString());
                    double f2 = d2 / 60;
                    double f3 = d3 / 3600;
                    if (d1 < 0) {
                        double f = d1 - f2 - f3;
                        tv_wd.setText(df.format(f));
                    } else {
                        double f = d1 + f2 + f3;
                        tv_wd.setText(df.format(f));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        // Latitude seconds, with the same limits and reset values as jd3.
        wd3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    Double ds = Double.parseDouble(editable.toString());
                    if (ds > 59.9999) {
                        wd3.setText("59");
                    } else if (ds < 0) {
                        wd3.setText("0");
                    }
                    DecimalFormat df = new DecimalFormat("0.000000");
                    Double d1 = Double.parseDouble(wd1.getText().toString());
                    Double d2 = Double.parseDouble(wd2.getText().toString());
                    Double d3 = Double.parseDouble(wd3.getText().toString());
                    double f2 = d2 / 60;
                    double f3 = d3 / 3600;
                    if (d1 < 0) {
                        double f = d1 - f2 - f3;
                        tv_wd.setText(df.format(f));
                    } else {
                        double f = d1 + f2 + f3;
                        tv_wd.setText(df.format(f));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        // Order here does not matter; the list is only iterated to set each view's enabled state.
        gpsArrys.add(tv_jd);
        gpsArrys.add(jd1);
        gpsArrys.add(jd2);
        gpsArrys.add(jd3);
        gpsArrys.add(jd1jia);
        gpsArrys.add(jd1jian);
        gpsArrys.add(jd2jia);
        gpsArrys.add(jd2jian);
        gpsArrys.add(jd3jia);
        gpsArrys.add(jd3jian);
        gpsArrys.add(tv_wd);
        gpsArrys.add(wd1);
        gpsArrys.add(wd2);
        gpsArrys.add(wd3);
        gpsArrys.add(wd1jia);
        gpsArrys.add(wd1jian);
        gpsArrys.add(wd2jia);
        gpsArrys.add(wd2jian);
        gpsArrys.add(wd3jia);
        gpsArrys.add(wd3jian);
        gpsArrys.add(slip_hb);

        smsArrys.add(cb_dh1);
        smsArrys.add(cb_dh2);
        smsArrys.add(cb_dh3);
        smsArrys.add(cb_dh4);
        smsArrys.add(cb_dh5);
        smsArrys.add(et_dh1);
        smsArrys.add(et_dh2);
        smsArrys.add(et_dh3);
        smsArrys.add(et_dh4);
        smsArrys.add(et_dh5);
        smsArrys.add(et_zdxx);
        smsArrys.add(btn_dxhc);
        smsArrys.add(btn_dxtz);

        btn_dxtz.setOnClickListener(this);
        btn_dxhc.setOnClickListener(this);

        // The message field cap follows the UI language: 19 characters for Chinese and 38
        // otherwise. Nineteen is the count of message entries WriteValueDes fills one character
        // each in its Unicode mode, and 38 is those entries at two ASCII bytes each.
        Configuration conf = getResources().getConfiguration(); // 获取设置的配置信息
        boolean isZh = "zh".equals(conf.locale.getLanguage());
        if (isZh) {
            InputFilter[] filters = {new InputFilter.LengthFilter(19)};
            et_zdxx.setFilters(filters);
        } else {//英语等
            InputFilter[] filters = {new InputFilter.LengthFilter(38)};
            et_zdxx.setFilters(filters);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Selects the config menu model after the base class has built the menu.
        setMenuModel(MENU_MODEL_CONFIG);
        return true;
    }

    @Override
    protected void onPause() {
        // Saving before super.onPause writes the widget state into the service while this activity
        // still holds it; saveData does nothing when service is null.
        saveData();
        super.onPause();
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        // The service can only be used after connection, so the first fill happens here rather
        // than in onCreate.
        drawData();
    }

    @Override
    public void onNotifyCfgRead(boolean refreshFlag) {
        super.onNotifyCfgRead(refreshFlag);
        // Redraws after each configuration read so the widgets show the newly read values.
        drawData();
    }

    @Override
    public void drawData() {
        // Guarded because this can be reached before the service connects.
        if (service == null)
            return;
        // Each box is checked only when its value is exactly 1; any other value unchecks it.
        cb_seg.setChecked(service.getValue(2735) == 1);
        //短信设置
        cb_sms.setChecked(service.getValue(2600) == 1);//短信使能
        cb_dh1.setChecked(service.getValue(2601) == 1);//电话号码勾选
        cb_dh2.setChecked(service.getValue(2612) == 1);//电话号码勾选
        cb_dh3.setChecked(service.getValue(2623) == 1);//电话号码勾选
        cb_dh4.setChecked(service.getValue(2634) == 1);//电话号码勾选
        cb_dh5.setChecked(service.getValue(2645) == 1);//电话号码勾选
        cb_gprs.setChecked(service.getValue(2707) == 1);//gprs
        cb_gps.setChecked(service.getValue(2728) == 1);//gps勾选使能

        tv_dxdz.setText(array[service.getValue(2706)]);//短信待值

        // Each number is 20 characters, which AsciiToChar reads from 10 entries. The start indexes
        // are 11 apart, leaving the entry before each block for that number's checkbox flag.
        et_dh1.setText(AsciiToChar(20,2602).trim());
        et_dh2.setText(AsciiToChar(20,2613).trim());
        et_dh3.setText(AsciiToChar(20,2624).trim());
        et_dh4.setText(AsciiToChar(20,2635).trim());
        et_dh5.setText(AsciiToChar(20,2646).trim());
        // The APN is 40 characters read from 20 entries starting at 2708 and, unlike the numbers,
        // is shown untrimmed.
        et_apn.setText(AsciiToChar(40,2708));

        //经度纬度
        DecimalFormat df = new DecimalFormat("0.000000", new DecimalFormatSymbols(Locale.US));
        // The two arguments are the signed and unsigned 32-bit maxima, used to turn the stored
        // two-word value back into a signed count of millionths of a degree. The Locale.US format
        // guarantees a dot, which setJD splits on.
        setJD(2147483647,4294967295l,df);
        setWD(2147483647,4294967295l,df);

        // 2734 holds the range marker written by saveData, 2733 the offset within that range
        if (0x00000001 == service.getValue(2734))
            slip_hb.setValue(0x0000ffff + service.getValue(2733));
        else if (0x0000ffff == service.getValue(2734))
            slip_hb.setValue(service.getValue(2733) - 0x0000ffff);
        else if (0x0000fffe == service.getValue(2734)) {
            // Inverse of the lowest range in saveData: an offset of 61072 gives hourSeg = 131072 -
            // 61072 = 70000 and a slider value of -70000. Markers 1 and 0xffff undo the +65535 and
            // -65535 shifts the same way, and marker 0 uses the offset as it is.
            int hourSeg = 0x00020000 - service.getValue(2733);
            slip_hb.setValue(-hourSeg);
        } else
            slip_hb.setValue(service.getValue(2733));

        // Enabled states are set here directly because setChecked only calls onCheckedChanged when
        // the state changes, so a box that keeps its state would otherwise leave its views as they
        // were. A checked GPS box locks the coordinate inputs.
        if (cb_gps.isChecked()) {
            for (int i = 0; i < gpsArrys.size(); i++) {
                gpsArrys.get(i).setEnabled(false);
            }
        } else {
            for (int i = 0; i < gpsArrys.size(); i++) {
                gpsArrys.get(i).setEnabled(true);
            }
        }
        // The APN is editable only while GPRS is checked.
        if (cb_gprs.isChecked()) {
            et_apn.setEnabled(true);
        } else {
            et_apn.setEnabled(false);
        }
        if (cb_sms.isChecked()) {
            for (int i = 0; i < smsArrys.size(); i++) {
                smsArrys.get(i).setEnabled(true);
            }
        } else {
            for (int i = 0; i < smsArrys.size(); i++) {
                smsArrys.get(i).setEnabled(false);
            }
        }


        //短信内容为ascall码
        if (service.getValue(1072)==1){
            // In ASCII mode 2656 holds the character count. Adding one before AsciiToChar halves
            // it rounds an odd count up, so 5 characters read 3 entries rather than 2.
            et_zdxx.setText(AsciiToChar(service.getValue(2656) + 1,2657));
        //短信内容为unicode
        }else{
            // In the other mode each entry from 2657 holds one UTF-16 code unit. Its hex form gets
            // a backslash-u prefix and is decoded by unicodeToCn, so 0x41 becomes "41" and then
            // 'A'; trim then drops zero entries at the ends.
            String result = "";
            for (int i = 0; i < service.getValue(2656); i++) {
                result += unicodeToCn("\\\\u" + Integer.toHexString(service.getValue(i + 2657)));
            }
            et_zdxx.setText(result.trim());
        }

    }

    /**
     * Splits on a literal backslash followed by u, ignores the piece before the first match, and
     * turns each later piece from hex into one char. A piece that is not hex throws
     * NumberFormatException.
     */
    private static String unicodeToCn(String unicode) {
        /** 以 \ u 分割，因为java注释也能识别unicode，因此中间加了一个空格*/
        String[] strs = unicode.split("\\\\u");
        String returnStr = "";
        // 由于unicode字符串以 \ u 开头，因此分割出的第一个字符是""。
        for (int i = 1; i < strs.length; i++) {
            returnStr += (char) Integer.valueOf(strs[i], 16).intValue();
        }
        return returnStr;
    }

    /**
     * Appends each char's code in unpadded lowercase hex. WriteValueDes passes single characters
     * and parses the result straight back, so the missing padding and separators do not matter
     * there.
     */
    private static String cnToUnicode(String cn) {
        char[] chars = cn.toCharArray();
        String returnStr = "";
        for (int i = 0; i < chars.length; i++) {
            returnStr += Integer.toString(chars[i], 16);
        }
        return returnStr;
    }

    /**
     * Reads Count / 2 entries from StartIndex, low byte first, then the byte shifted down by 8.
     * Bytes that are 0 or 127 and up are skipped rather than replaced, so 0x3231 gives "12" and a
     * zero-filled tail yields nothing. An odd Count leaves its last character unread.
     */
    public String AsciiToChar(int Count, int StartIndex) {
        String str = "";
        for (int num = 0; num < Count / 2; num++) {
            int lowvalue = service.getValue(num + StartIndex) & 0xFF;
            int highvalue = (service.getValue(num + StartIndex) >> 8);
            if (lowvalue > 0 && lowvalue < 127) {
                str += (char) lowvalue;
            }
            if (highvalue > 0 && highvalue < 127) {
                str += (char) highvalue;
            }
        }
        return str;
    }

    /**
     * Inverse of AsciiToChar: it trims, truncates to Count, turns any char above 127 into a space
     * and zero-fills the rest. It then packs each pair with the even-indexed char in the low byte,
     * so "12" becomes 0x3231. Only Count / 2 entries are written, so with an odd Count the last
     * slot is never stored.
     */
    public void CharToAscii(int Count, int StartIndex, String str) {
        String st = str.trim();
        if (st.length() > Count)
            st = st.substring(0, Count);
        int[] lby = new int[Count];
        for (int i = 0; i < Count; i++) {
            lby[i] = 0;
        }
        for (int num = 0; num < st.length(); num++) {
            int lvalue = (int) st.charAt(num);
            if (lvalue < 0 || lvalue > 127)
                lvalue = (int) ' ';
            lby[num] = lvalue;
        }
        for (int num = 0; num < Count / 2; num++) {
            service.setValue(num + StartIndex, (lby[num * 2 + 1] << 8) + (lby[num * 2]));
        }
    }

    /**
     * Decodes each pair of hex digits into one char, so "4142" gives "AB"; a trailing odd digit is
     * ignored.
     */
    public static String convertHexToString(String hex) {

        StringBuilder sb = new StringBuilder();
        StringBuilder temp = new StringBuilder();

        //49204c6f7665204a617661 split into two characters 49, 20, 4c...
        for (int i = 0; i < hex.length() - 1; i += 2) {

            //grab the hex in pairs
            String output = hex.substring(i, (i + 2));
            //convert hex to decimal
            int decimal = Integer.parseInt(output, 16);
            //convert the decimal to character
            sb.append((char) decimal);

            temp.append(decimal);
        }

        return sb.toString();
    }

    /**
     * Joins the two 16-bit entries, high word 2730 then low word 2729, into a hex string and reads
     * it as an unsigned 32-bit count of millionths of a degree. Example: 0x06c4 and 0x0670 give
     * 113510000, shown as 113.510000, which splits into 113 degrees, 0.51 * 60 = 30 minutes and
     * 0.6 * 60, about 36.0000 seconds.
     */
    private void setJD(long maxSigned , long maxUnsigned,DecimalFormat df) {
        String highHex,lowHex,hex;
        long raw;
        //经度
        highHex = String.format("%04x", service.getValue(2730));
        lowHex = String.format("%04x",  service.getValue(2729));
        hex = highHex+lowHex;
        raw = Long.parseLong(hex,16);//转十进制long
        Log.e(TAG, "jd------s="+hex+ ",resid="+raw );
        // Values above the signed maximum are negative: 4181457295 becomes -(4294967295 -
        // 4181457295) = -113510000. Subtracting from 2^32 - 1 mirrors the 0xffffffffL that saveJD
        // adds.
        if(raw>maxSigned)
            raw = -(maxUnsigned-raw);
        // Dividing by 1000000 and formatting with six decimals always yields a dot and a
        // fractional part for the split below.
        String degrees = df.format(Double.parseDouble(raw+"")/1000000) ;
        tv_jd.setText(degrees); //小数
        // Each setText here fires that field's watcher, which overwrites tv_jd from the current
        // fields. After jd3 the label holds the value recomputed from the rounded seconds, and
        // that recomputed label is what saveJD later stores.
        jd1.setText(degrees.split("[.]")[0]);
        // For a negative value the degree part keeps its minus sign, as in "-113", and the
        // fraction becomes positive minutes and seconds, which the watchers then subtract.
        Double minutes = Double.parseDouble("0."+degrees.split("[.]")[1])*60;
        jd2.setText(String.valueOf(minutes.intValue()));//分
        Double seconds = (minutes - minutes.intValue())*60;
        DecimalFormat df1 = new DecimalFormat("0.0000", new DecimalFormatSymbols(Locale.US));
        jd3.setText(df1.format(seconds));//秒
    }

    /**
     * Latitude twin of setJD: it uses high word 2732 and low word 2731 and writes tv_wd and wd1 to
     * wd3.
     */
    private void setWD(long maxSigned , long maxUnsigned,DecimalFormat df) {
        long raw;
        String highHex,lowHex,hex;//纬度
        highHex = String.format("%04x", service.getValue(2732));
        lowHex = String.format("%04x", service.getValue(2731));
        hex = highHex+lowHex;
        long longid =Long.parseLong(hex,16);//转十进制long
        Log.e(TAG, "wd------s="+hex+ ",longid="+longid );
        raw = longid;
        String ids = longid+"";
        if(raw>maxSigned)
            raw = -(maxUnsigned-raw);
        String degrees = df.format(Double.parseDouble(raw+"")/1000000);
        tv_wd.setText(degrees);
        wd1.setText(degrees.split("[.]")[0]);
        Double minutes = Double.parseDouble("0."+degrees.split("[.]")[1])*60;
        wd2.setText(String.valueOf(minutes.intValue()));//分
        Double seconds = (minutes - minutes.intValue())*60;
        DecimalFormat df1 = new DecimalFormat("0.0000", new DecimalFormatSymbols(Locale.US));
        wd3.setText(df1.format(seconds));//秒
    }


    @Override
    public void saveData() {
        if (service == null)
            return;
        // Splits the slider value into a marker in 2734 and an offset in 2733 so that each stays
        // within 16 bits. Values 0..65535 store marker 0 and the value; 70000 stores marker 1 and
        // 4465; -100 stores marker 0xffff and 65435; -70000 stores marker 0xfffe and 131072 -
        // 70000 = 61072. drawData reverses each case.
        if (slip_hb.getValue() >= 0 && slip_hb.getValue() <= 0x0000ffff) {
            service.setValue(2734, 0x00000000);
            service.setValue(2733, slip_hb.getValue());
        } else if (slip_hb.getValue() > 0x0000ffff) {
            service.setValue(2734, 0x00000001);
            service.setValue(2733, slip_hb.getValue() - 0x0000ffff);
        } else if (slip_hb.getValue() < 0 && slip_hb.getValue() >= -0x0000ffff) {
            service.setValue(2734, 0x0000ffff);
            service.setValue(2733, slip_hb.getValue() + 0x0000ffff);
        } else {
            service.setValue(2734, 0x0000fffe);
            int stt = 0x00020000 + slip_hb.getValue();
            Log.e("-------", stt + "");
            service.setValue(2733, stt);
        }

        // Coordinates are saved from the decimal labels, not from the degree, minute and second
        // fields.
        saveJD();
        saveWD();

        service.setValue(2735, cb_seg.isChecked() ? 1 : 0);
        service.setValue(2600, cb_sms.isChecked() ? 1 : 0);//短信使能
        service.setValue(2601, cb_dh1.isChecked() ? 1 : 0);//电话号码使能1
        service.setValue(2612, cb_dh2.isChecked() ? 1 : 0);//电话号码使能2
        service.setValue(2623, cb_dh3.isChecked() ? 1 : 0);//电话号码使能3
        service.setValue(2634, cb_dh4.isChecked() ? 1 : 0);//电话号码使能4
        service.setValue(2645, cb_dh5.isChecked() ? 1 : 0);//电话号码使能5
        service.setValue(2707, cb_gprs.isChecked() ? 1 : 0);//gprs
        service.setValue(2728, cb_gps.isChecked() ? 1 : 0);//gps

        // Each number goes back to the 10 entries drawData reads it from; text longer than 20
        // characters is cut.
        CharToAscii(20, 2602, et_dh1.getText().toString());//电话号码1Ascii
        CharToAscii(20, 2613, et_dh2.getText().toString());//电话号码2Ascii
        CharToAscii(20, 2624, et_dh3.getText().toString());//电话号码3Ascii
        CharToAscii(20, 2635, et_dh4.getText().toString());//电话号码4Ascii
        CharToAscii(20, 2646, et_dh5.getText().toString());//电话号码5Ascii
        CharToAscii(40, 2708, et_apn.getText().toString());//APN Ascii

        // The message is written last; its encoding depends on the value at 1072, which this
        // screen reads but never changes.
        WriteValueDes(et_zdxx.getText().toString());//短信内容 短信内容为ascall时，使用CharToAscii
    }


    /**
     * Clears all 19 message entries from 2657 first, so a shorter message leaves no old characters
     * behind. It then stores the length in 2656 and the text in one of two encodings, chosen by
     * the value at 1072 just as drawData chooses when reading. Null or empty input becomes an
     * empty string.
     */
    public void WriteValueDes(String des) {
        if (TextUtils.isEmpty(des)) {
            des = "";
        }
        for (int i = 0; i < 19; i++) {
            service.setValue(2657 + i, 0);
        }
        if (service.getValue(1072)==1){
            // ASCII mode replaces chars above 128 with spaces; 128 itself passes here and becomes
            // a space inside CharToAscii. The trimmed length goes to 2656, and up to 38 characters
            // are packed two per entry.
            char[] a = des.toCharArray();
            for (char ch : a) {
                if (ch > 128)
                    des = des.replace(ch, ' ');
            }
            String st = des.trim();
            service.setValue(2656, st.length());
            CharToAscii(38, 2657, st);
        }else{
            // The other mode stores at most 19 chars, each as its own UTF-16 code unit in one
            // entry, for example 'A' as 0x41.
            service.setValue(2656, Math.min(des.length(), 19));
            for (int i = 0; i < des.length() && i < 19; i++) {
                String currentMsgSubStr = des.substring(i, i + 1);
                String value = cnToUnicode(currentMsgSubStr);
                int valueInt = Integer.parseInt(value, 16);
                service.setValue(2657 + i, valueInt);
            }
        }


    }

    /**
     * Scales the label to millionths by formatting it with six decimals and dropping the dot, so
     * "113.510000" becomes 113510000. Commas are turned into dots first because the watchers
     * format with the default locale, which may use a comma.
     */
    private void saveJD() {
        Double jd = Double.parseDouble(tv_jd.getText().toString().replace(',', '.'));
        DecimalFormat df = new DecimalFormat("0.000000", new DecimalFormatSymbols(Locale.US));
        String digits = df.format(jd).replace(".", "");
        Long scaled = Long.parseLong(digits);
        // Negatives are stored as 2^32 - 1 plus the value, so -113510000 becomes 4181457295, which
        // setJD turns back into -113510000.
        if (scaled < 0) {
            scaled = scaled + 0xffffffffL;
        }
        String strs = Long.toHexString(scaled);
        Log.e("--------", strs);

        // Left-pads the hex to eight digits so the split below always finds two four-digit words.
        // For example, 113510000 is "6c40670", padded to "06c40670", giving high 0x06c4 and low
        // 0x0670; zero becomes "0" and then "00000000".
        switch (strs.length()) {
            case 1:
                strs = "0000000" + strs;
                break;
            case 2:
                strs = "000000" + strs;
                break;
            case 3:
                strs = "00000" + strs;
                break;
            case 4:
                strs = "0000" + strs;
                break;
            case 5:
                strs = "000" + strs;
                break;
            case 6:
                strs = "00" + strs;
                break;
            case 7:
                strs = "0" + strs;
                break;
        }
        String lowWord = strs.substring(4, 8);
        String highWord = strs.substring(0, 4);
        service.setValue(2729, Integer.parseInt(lowWord, 16));
        service.setValue(2730, Integer.parseInt(highWord, 16));
    }


    /**
     * Latitude twin of saveJD: it reads tv_wd and writes low word 2731 and high word 2732.
     */
    private void saveWD() {
        Double wd = Double.parseDouble(tv_wd.getText().toString().replace(',', '.'));
        DecimalFormat df = new DecimalFormat("0.000000", new DecimalFormatSymbols(Locale.US));
        String digits = df.format(wd).replace(".", "");
        Long scaled = Long.parseLong(digits);
        if (scaled < 0) {
            scaled = scaled + 0xffffffffL;
        }
        String strs = Long.toHexString(scaled);
        Log.e("--------", strs);

        switch (strs.length()) {
            case 1:
                strs = "0000000" + strs;
                break;
            case 2:
                strs = "000000" + strs;
                break;
            case 3:
                strs = "00000" + strs;
                break;
            case 4:
                strs = "0000" + strs;
                break;
            case 5:
                strs = "000" + strs;
                break;
            case 6:
                strs = "00" + strs;
                break;
            case 7:
                strs = "0" + strs;
                break;
        }
        String lowWord = strs.substring(4, 8);
        String highWord = strs.substring(0, 4);
        service.setValue(2731, Integer.parseInt(lowWord, 16));
        service.setValue(2732, Integer.parseInt(highWord, 16));
    }


    /**
     * Step buttons move one field by 1, or seconds by 0.0001, within fixed limits, and that
     * field's watcher then recomputes the decimal label. Any parse failure, such as a decimal
     * value in an integer field, is caught and the field stays unchanged.
     */
    @Override
    public void onClick(View v) {
        try {
            // The "#.0000" pattern allows no integer digit, so 0.5 formats as ".5000", which
            // Double.parseDouble still reads on the next click; the pattern uses the default
            // locale.
            DecimalFormat df = new DecimalFormat("#.0000");
            switch (v.getId()) {
                case R.id.btn_jd1jia:
                    int jds1 = Integer.parseInt(jd1.getText().toString());
                    if (jds1 < 180)
                        jd1.setText("" + (jds1 + 1));
                    else
                        jd1.setText("180");
                    break;
                case R.id.btn_jd1jian:
                    jds1 = Integer.parseInt(jd1.getText().toString());
                    if (jds1 > -180)
                        jd1.setText("" + (jds1 - 1));
                    else
                        jd1.setText("-180");
                    break;
                case R.id.btn_jd2jia:
                    int jds2 = Integer.parseInt(jd2.getText().toString());
                    if (jds2 < 59)
                        jd2.setText("" + (jds2 + 1));
                    else
                        jd2.setText("59");
                    break;
                case R.id.btn_jd2jian:
                    jds2 = Integer.parseInt(jd2.getText().toString());
                    if (jds2 > 0)
                        jd2.setText("" + (jds2 - 1));
                    else
                        jd2.setText("0");
                    break;
                case R.id.btn_jd3jia:
                    double jds3 = Double.parseDouble(jd3.getText().toString());
                    if (jds3 < 59.9999)
                        jd3.setText(df.format(jds3 + 0.0001));
                    else
                        jd3.setText("59.9999");
                    break;
                case R.id.btn_jd3jian:
                    jds3 = Double.parseDouble(jd3.getText().toString());
                    Log.e(TAG, "jd3 ---------"+jds3 );
                    if (jds3 > 0) {
                        jds3 = jds3 - 0.0001;
                        jd3.setText(df.format(jds3));
                        Log.e(TAG, "jd3 ---------"+jds3 );
                    }else
                        jd3.setText("0.0000");
                    break;
                // The latitude degree buttons use ±180 like longitude, and the wd1 watcher then
                // pins anything beyond ±90. So 90 plus one becomes 91, which is reset to 90 with
                // minutes and seconds zeroed.
                case R.id.btn_wd1jia:
                    int wds1 = Integer.parseInt(wd1.getText().toString());
                    if (wds1 < 180)
                        wd1.setText("" + (wds1 + 1));
                    else
                        wd1.setText("180");
                    break;
                case R.id.btn_wd1jian:
                    wds1 = Integer.parseInt(wd1.getText().toString());
                    if (wds1 > -180)
                        wd1.setText("" + (wds1 - 1));
                    else
                        wd1.setText("-180");
                    break;
                case R.id.btn_wd2jia:
                    int wds2 = Integer.parseInt(wd2.getText().toString());
                    if (wds2 < 59)
                        wd2.setText("" + (wds2 + 1));
                    else
                        wd2.setText("59");
                    break;
                case R.id.btn_wd2jian:
                    wds2 = Integer.parseInt(wd2.getText().toString());
                    if (wds2 > 0)
                        wd2.setText("" + (wds2 - 1));
                    else
                        wd2.setText("0");
                    break;
                case R.id.btn_wd3jia:
                    double wds3 = Double.parseDouble(wd3.getText().toString());
                    if (wds3 < 59.9999)
                        wd3.setText(df.format(wds3 + 0.0001));
                    else
                        wd3.setText("59.9999");
                    break;
                case R.id.btn_wd3jian:
                    wds3 = Double.parseDouble(wd3.getText().toString());
                    Log.e(TAG, "wd3 ---------"+wds3 );
                    if (wds3 > 0) {
                        wds3 = wds3 - 0.0001;
                        wd3.setText(df.format(wds3));
                        Log.e(TAG, "wd3 ---------"+wds3 );
                    }else
                        wd3.setText("0.0000");
                    break;
                // Both message buttons open separate screens; leaving this one triggers onPause
                // and therefore saveData first.
                case R.id.btn_dxhc:
                    startActivity(new Intent(this, ActivityGSMDetail1.class));
                    break;
                case R.id.btn_dxtz:
                    startActivity(new Intent(this, ActivityGSMDetail.class));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each box passes its new state to ViewUtil.setEnabled for its container or field. Only cb_gps
     * is inverted, so checking it disables ll_gps, in line with what drawData does to gpsArrys.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_seg:
                ViewUtil.setEnabled(ll_all, isChecked);
                break;
            case R.id.cb_sms:
                Log.e("---------->","cb_sms");
                ViewUtil.setEnabled(ll_sms, isChecked);
                break;
            case R.id.cb_dh1:
                ViewUtil.setEnabled(et_dh1, isChecked);
                break;
            case R.id.cb_dh2:
                ViewUtil.setEnabled(et_dh2, isChecked);
                break;
            case R.id.cb_dh3:
                ViewUtil.setEnabled(et_dh3, isChecked);
                break;
            case R.id.cb_dh4:
                ViewUtil.setEnabled(et_dh4, isChecked);
                break;
            case R.id.cb_dh5:
                ViewUtil.setEnabled(et_dh5, isChecked);
                break;
            case R.id.cb_gprs:
                ViewUtil.setEnabled(ll_gprs, isChecked);
                break;
            case R.id.cb_gps:
                Log.e("---------->","cb_gps");
                ViewUtil.setEnabled(ll_gps, !isChecked);
                break;
        }
    }
}
