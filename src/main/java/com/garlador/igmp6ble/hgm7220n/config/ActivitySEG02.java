/*
 * Edits numbered values held by the inherited service through checkboxes, text fields, two
 * degree/minute/second coordinate groups and a slider. drawData copies the values into the views
 * when the service connects and after each configuration read, and saveData writes them back to
 * the same indices when the activity pauses. Text is packed two ASCII bytes per value, or one
 * UTF-16 code per value for the message in non-ASCII mode. Each coordinate is a signed count of
 * millionths split into low and high halves. During editing, TextWatchers keep tv_jd and tv_wd at
 * the decimal form of the three fields, and saving reads those TextViews.
 */
package com.garlador.igmp6ble.hgm7220n.config;

import android.content.Intent;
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
import com.garlador.igmp6ble.hgm7220n.ActivityBaseHgm7220N;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 *
 *短信gps gprs
 */

public class ActivitySEG02 extends  ActivityBaseHgm7220N implements View.OnClickListener , CompoundButton.OnCheckedChangeListener{

    /**
     * Tag for the error-level debug logging of the stepped seconds in onClick.
     */
    private static final String TAG = "ActivityYSZ";

    /**
     * Each checkbox mirrors a 0/1 flag in service: drawData checks it only when the value equals
     * 1, and saveData writes back 1 or 0.
     */
    CheckBox cb_seg,cb_gps,cb_sms,cb_dh1,cb_dh2,cb_dh3,cb_dh4,cb_dh5,cb_gprs;
    /**
     * jd1/jd2/jd3 and wd1/wd2/wd3 hold whole degrees, whole minutes and seconds with up to four
     * decimals. Each et_dh field holds up to 20 ASCII characters and et_apn holds up to 40.
     */
    EditText jd1,wd1,jd2,wd2,jd3,wd3,et_dh1,et_dh2,et_dh3,et_dh4,et_dh5,et_zdxx,et_apn;
    /**
     * tv_jd and tv_wd show signed decimal degrees to six places. saveJD and saveWD parse these two
     * views, not the three edit fields, so they must always hold a parseable number.
     */
    TextView tv_jd,tv_wd,tv_dxdz;
    /**
     * The jia buttons step their field up and the jian buttons step it down, with the limits
     * applied in onClick.
     */
    Button jd1jia,jd1jian,wd1jia,wd1jian,
           jd2jia,jd2jian,wd2jia,wd2jian,
           jd3jia,jd3jian,wd3jia,wd3jian,
           btn_dxtz,btn_dxhc;
    /**
     * Its int value is split by saveData into a range marker at 1834 and a part at 1833, and
     * drawData rebuilds it from the same pair.
     */
    SlipView slip_hb;
    LinearLayout ll_all,ll_sms,ll_gprs,ll_gps;

    /**
     * Coordinate views that drawData enables or disables as one group, disabled while cb_gps is
     * checked.
     */
    ArrayList<View> gpsArrys = new ArrayList<View>();
    /**
     * Phone and message views that drawData enables only while cb_sms is checked.
     */
    ArrayList<View> smsArrys = new ArrayList<View>();
    /**
     * Labels for tv_dxdz, selected by the value at index 1806 in drawData.
     */
    private String[] array;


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
        tv_dxdz = (TextView) findViewById(R.id.tv_dxdz);
        // Loaded before drawData can run, because drawData indexes this array.
        array = getResources().getStringArray(R.array.dxdalx);
        // setChecked in drawData fires these listeners only when the checked state actually
        // changes, so drawData also sets the enabled state of the groups itself.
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

        // Keeps tv_jd equal to the decimal form of the three jd fields. The sign of jd1 applies to
        // the whole value, and minutes and seconds always move the result away from zero.
        jd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Double.parseDouble throws on an empty field or a lone "-" while the user is
                // typing. The catch then leaves tv_jd unchanged until all three fields parse.
                try {
                    Double valuejd1 = Double.parseDouble(s.toString());
                    // Degrees are kept within -180..180. Reaching a limit also zeroes minutes and
                    // seconds, so 180 cannot gain extra minutes.
                    if (valuejd1 > 180.0) {
                        // setText on the watched field runs this watcher again with "180" before
                        // the outer call continues. Both passes compute the same tv_jd.
                        jd1.setText("180");
                        jd2.setText("0");
                        jd3.setText("0");
                    } else if (valuejd1 < -180.0) {
                        jd1.setText("-180");
                        jd2.setText("0");
                        jd3.setText("0");
                    }

                    // Locale.US makes the separator a dot, which saveJD and setJD rely on when
                    // they remove or split on ".".
                    DecimalFormat df = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));
                    Double f1 = Double.parseDouble(jd1.getText().toString());
                    Double f2 = Double.parseDouble(jd2.getText().toString());
                    Double f3 = Double.parseDouble(jd3.getText().toString());
                    f2 = f2 / 60.0;
                    f3 = f3 / 3600.0;
                    // Double.compare orders -0.0 below 0.0, so "-0" in jd1 still gives a negative
                    // result for values between -1 and 0.
                    if (Double.compare(f1, 0.0) < 0) {
                        // Example: jd1 -116, jd2 23, jd3 49.2 gives -116 - 0.383333 - 0.013667 =
                        // -116.397000.
                        Double fu = f1 - f2 - f3;
                        tv_jd.setText(df.format(fu));

                    } else {
                        Double d2 = f1 + f2 + f3;
                        tv_jd.setText(df.format(d2));
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        // Minutes are clamped to 0..59, and tv_jd is then recomputed from all three fields in the
        // same way as the jd1 watcher.
        jd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    Double valuejd1 = Double.parseDouble(s.toString());
                    if (valuejd1 > 59.0) {
                        jd2.setText("59");
                    } else if (valuejd1 < 0.0) {
                        jd2.setText("0");
                    }


                    DecimalFormat df = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));
                    Double f1 = Double.parseDouble(jd1.getText().toString());
                    Double f2 = Double.parseDouble(jd2.getText().toString());
                    Double f3 = Double.parseDouble(jd3.getText().toString());
                    f2 = f2 / 60.0;
                    f3 = f3 / 3600.0;
                    if (Double.compare(f1, 0.0) < 0) {
                        Double fu = f1 - f2 - f3;
                        tv_jd.setText(df.format(fu));

                    } else {
                        Double d2 = f1 + f2 + f3;
                        tv_jd.setText(df.format(d2));
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        // Any seconds value above 59.9999 is replaced with "59", and negative input is replaced
        // with "0", before tv_jd is recomputed.
        jd3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    Double valuejd1 = Double.parseDouble(s.toString());
                    if (valuejd1 > 59.9999) {
                        jd3.setText("59");
                    } else if (valuejd1 < 0.0) {
                        jd3.setText("0");
                    }


                    DecimalFormat df = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));
                    Double f1 = Double.parseDouble(jd1.getText().toString());
                    Double f2 = Double.parseDouble(jd2.getText().toString());
                    Double f3 = Double.parseDouble(jd3.getText().toString());
                    f2 = f2 / 60.0;
                    f3 = f3 / 3600.0;
                    if (Double.compare(f1, 0.0) < 0) {
                        Double fu = f1 - f2 - f3;
                        tv_jd.setText(df.format(fu));

                    } else {
                        Double d2 = f1 + f2 + f3;
                        tv_jd.setText(df.format(d2));
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        // Same as the jd1 watcher, but limited to -90..90 and writing tv_wd. Crossing a limit
        // zeroes wd2 and wd3.
        wd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    Double valuejd1 = Double.parseDouble(s.toString());
                    if (valuejd1 > 90.0) {
                        wd1.setText("90");
                        wd2.setText("0");
                        wd3.setText("0");
                    } else if (valuejd1 < -90.0) {
                        wd1.setText("-90");
                        wd2.setText("0");
                        wd3.setText("0");
                    }


                    DecimalFormat df = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));
                    Double f1 = Double.parseDouble(wd1.getText().toString());
                    Double f2 = Double.parseDouble(wd2.getText().toString());
                    Double f3 = Double.parseDouble(wd3.getText().toString());
                    f2 = f2 / 60.0;
                    f3 = f3 / 3600.0;
                    if (Double.compare(f1, 0.0) < 0) {
                        Double fu = f1 - f2 - f3;
                        tv_wd.setText(df.format(fu));

                    } else {
                        Double d2 = f1 + f2 + f3;
                        tv_wd.setText(df.format(d2));
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        // Minutes for the wd group are clamped to 0..59, and tv_wd is then recomputed.
        wd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    Double valuejd1 = Double.parseDouble(s.toString());
                    if (valuejd1 > 59.0) {
                        wd2.setText("59");
                    } else if (valuejd1 < 0.0) {
                        wd2.setText("0");
                    }


                    DecimalFormat df = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));
                    Double f1 = Double.parseDouble(wd1.getText().toString());
                    Double f2 = Double.parseDouble(wd2.getText().toString());
                    Double f3 = Double.parseDouble(wd3.getText().toString());
                    f2 = f2 / 60.0;
                    f3 = f3 / 3600.0;
                    if (Double.compare(f1, 0.0) < 0) {
                        Double fu = f1 - f2 - f3;
                        tv_wd.setText(df.format(fu));

                    } else {
                        Double d2 = f1 + f2 + f3;
                        tv_wd.setText(df.format(d2));
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        // Seconds for the wd group use the same bounds as jd3, and tv_wd is then recomputed.
        wd3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    Double valuejd1 = Double.parseDouble(s.toString());
                    if (valuejd1 > 59.9999) {
                        wd3.setText("59");
                    } else if (valuejd1 < 0.0) {
                        wd3.setText("0");
                    }


                    DecimalFormat df = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));
                    Double f1 = Double.parseDouble(wd1.getText().toString());
                    Double f2 = Double.parseDouble(wd2.getText().toString());
                    Double f3 = Double.parseDouble(wd3.getText().toString());
                    f2 = f2 / 60.0;
                    f3 = f3 / 3600.0;
                    if (Double.compare(f1, 0.0) < 0) {
                        Double fu = f1 - f2 - f3;
                        tv_wd.setText(df.format(fu));

                    } else {
                        Double d2 = f1 + f2 + f3;
                        tv_wd.setText(df.format(d2));
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        // Includes slip_hb and both coordinate groups, so checking cb_gps in drawData locks the
        // slider as well.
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

        // The five enable checkboxes are included, so turning off cb_sms locks them together with
        // their numbers and the message.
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


        // The two buttons open detail screens and are disabled with the rest of smsArrys.
        btn_dxtz.setOnClickListener(this);
        btn_dxhc.setOnClickListener(this);

        //系统如果是中文
        if("zh".equals(getResources().getConfiguration().locale.getLanguage())){
            // The message area at 1757 is 19 values long. WriteValueDes stores one character per
            // value in non-ASCII mode and two per value in ASCII mode, which gives 19 or 38
            // characters.
            InputFilter[] filters = {new InputFilter.LengthFilter(19)};
            et_zdxx.setFilters(filters);
        }else{
            InputFilter[] filters = {new InputFilter.LengthFilter(38)};
            et_zdxx.setFilters(filters);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        setMenuModel(MENU_MODEL_CONFIG);
        return true;
    }

    @Override
    protected void onPause() {
        // Writes the views into service before the base class pauses, so edits on this screen are
        // not lost when the user leaves it.
        saveData();
        super.onPause();
    }


    @Override
    public  void onServiceConnted() {
        super.onServiceConnted();
        // drawData returns early while service is null, so this call is what first fills the
        // screen.
        drawData();
    }

    @Override
    public void onNotifyCfgRead(boolean readSuccess) {
        super.onNotifyCfgRead(readSuccess);
        // The view is redrawn whether or not the read succeeded.
        drawData();
    }


    /**
     * Reads each field from service, pairing saveData index by index. Enabled states are
     * recomputed at the end from the restored checkbox states.
     */
    @Override
    public void drawData() {
        // Without a service there is nothing to read, so the views keep their current contents.
        if (service == null)
            return;
        cb_seg.setChecked(service.getValue(1835) == 1);

        cb_sms.setChecked(service.getValue(1700)==1);
        cb_dh1.setChecked(service.getValue(1701)==1);
        // Each phone entry occupies 11 indices: a flag, then 10 values holding 20 characters. So
        // 1701/1702 is followed by 1712/1713, and so on through 1745/1746.
        cb_dh2.setChecked(service.getValue(1712)==1);
        cb_dh3.setChecked(service.getValue(1723)==1);
        cb_dh4.setChecked(service.getValue(1734)==1);
        cb_dh5.setChecked(service.getValue(1745)==1);
        cb_gprs.setChecked(service.getValue(1807)==1);
        cb_gps.setChecked(service.getValue(1828)==1);
        // The value at 1806 must be a valid index into the dxdalx array.
        tv_dxdz.setText(array[service.getValue(1806)]);
        // A count of 20 reads 10 values. The trim removes the spaces that CharToAscii writes in
        // place of non-ASCII characters.
        et_dh1.setText(AsciiToChar(20, 1702).trim());
        et_dh2.setText(AsciiToChar(20, 1713).trim());
        et_dh3.setText(AsciiToChar(20, 1724).trim());
        et_dh4.setText(AsciiToChar(20, 1735).trim());
        et_dh5.setText(AsciiToChar(20, 1746).trim());

        // The text is read from 20 values, 1808 to 1827, and is not trimmed, unlike the phone
        // numbers.
        et_apn.setText(AsciiToChar(40, 1808));

        DecimalFormat df = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));
        // maxPositive is 2^31 - 1 and wrapOffset is 2^32 - 1. setJD and setWD use them to give
        // values their sign.
        long maxPositive = 2147483647L;
        long wrapOffset = 4294967295L;
        // The two calls set jd1..jd3 and wd1..wd3. Each setText fires the matching watcher, so
        // tv_jd and tv_wd end up recomputed from the fields.
        setJD(maxPositive, wrapOffset, df);
        setWD(maxPositive, wrapOffset, df);


        // Decodes the pair saveData writes. Marker 1 adds 65535, marker 65535 subtracts 65535, and
        // marker 65534 subtracts 131072. Any other marker, including 0, uses the value at 1833 as
        // is. Examples: (1, 4465) gives 70000, (65535, 65435) gives -100, and (65534, 61072) gives
        // -70000.
        if (1==service.getValue(1834)) {
            slip_hb.setValue(service.getValue(1833) + 65535);
        }else if(65535==service.getValue(1834)){
            slip_hb.setValue(service.getValue(1833) - 65535);
        }else if(65534==service.getValue(1834)){
            int value = 131072 - service.getValue(1833);
            slip_hb.setValue(-value);
        }
        else {
            slip_hb.setValue(service.getValue(1833));
        }
        // The GPS group is disabled when cb_gps is checked. This is the inverse of the sms and
        // gprs checkboxes.
        if(cb_gps.isChecked()){
            for(int i=0;i<gpsArrys.size();i++){
                gpsArrys.get(i).setEnabled(false);
            }

        }else{
            for(int i=0;i<gpsArrys.size();i++){
                gpsArrys.get(i).setEnabled(true);
            }
        }

        if(cb_gprs.isChecked()){
            et_apn.setEnabled(true);
        }else{
            et_apn.setEnabled(false);
        }

        if(cb_sms.isChecked()){
            for(int i=0;i<smsArrys.size();i++){
                smsArrys.get(i).setEnabled(true);
            }
        }else{
            for(int i=0;i<smsArrys.size();i++){
                smsArrys.get(i).setEnabled(false);
            }
        }
        String unicodes = "";
        // The stored value is the character count L, and L+1 covers odd lengths because
        // AsciiToChar reads Count/2 values. L=5 reads 3 values and L=4 reads 2.
        if (service.getValue(1602) == 1) {// ASCII
            et_zdxx.setText(AsciiToChar(service.getValue(1756) + 1, 1757));
        } else {// unicode编码
            // In non-ASCII mode each value from 1757 is one UTF-16 code. It is rebuilt as a
            // backslash-u hex string and decoded by unicodeToCn.
            for (int i = 0; i < service.getValue(1756); i++) {
                String tempStr = "\\\\u" + Integer.toHexString(service.getValue(1757 + i));
                unicodes += unicodeToCn(tempStr);
            }
            // trim drops control characters such as the NUL that a zero value decodes to.
            et_zdxx.setText(unicodes.trim());
        }


    }

    /**
     * Unpacks Count/2 values, taking the low byte and then the high byte of each. Only bytes
     * 1..126 are kept, so zero padding disappears. Example: 0x3231 gives "12".
     */
    public String AsciiToChar(int Count, int StartIndex) {
        String temp = "";
        for (int i = 0; i < Count/2; i++) {
            int lb, hb;
            lb = service.getValue(StartIndex + i) & 0x00ff;
            hb = service.getValue(StartIndex + i) >> 8;
            if (lb > 0 && lb < 127) {
                temp = temp + (char) lb;
            }
            if (hb > 0 && hb < 127) {
                temp = temp + (char) hb;
            }
        }

        return temp;

    }

    /**
     * Packs up to Count characters of the trimmed text into Count/2 values, with the first
     * character of each pair in the low byte. All calls here pass even counts.
     */
    public void CharToAscii(int Count, int StartIndex, String Value) {
        String temp = Value.trim();
        if(temp.length()>Count){
            temp=temp.substring(0, Count);
        }
        // Slots past the end of the text stay 0, so values after short text are written as zero
        // and AsciiToChar skips them.
        int[] tempNum = new int[Count];
        for (int i = 0; i < Count; i++) {
            tempNum[i] = 0;
        }
        for (int i = 0; i < temp.length(); i++) {
            // Characters outside 0..127 are stored as spaces, so each byte fits in its half of the
            // value.
            if ((int) temp.charAt(i) >= 0 && (int) temp.charAt(i) <= 127) {
                tempNum[i] = (int) temp.charAt(i);
            } else {
                tempNum[i] = (int) ' ';
            }
        }
        for (int i = 0; i < Count / 2; i++) {
            // Example: "123" with Count 4 writes 0x3231 and then 0x0033.
            service.setValue(StartIndex + i, (tempNum[2 * i + 1] << 8) + tempNum[2 * i]);
        }
    }

    //unicode 转中文
    private static String unicodeToCn(String unicode) {
        /** 以 \ u 分割，因为java注释也能识别unicode，因此中间加了一个空格*/
        String[] strs = unicode.split("\\\\u");
        // The input drawData builds splits into a leftover backslash followed by the hex digits,
        // so only the pieces after the first are decoded. Example: a string ending in "u4e2d"
        // gives the character U+4E2D.
        String returnStr = "";
        // 由于unicode字符串以 \ u 开头，因此分割出的第一个字符是""。
        for (int i = 1; i < strs.length; i++) {
            returnStr += (char) Integer.valueOf(strs[i], 16).intValue();
        }
        return returnStr;
    }

    //中文 转unicode
    private static String cnToUnicode(String cn) {
        // Concatenates the base-16 code of each char with no padding. WriteValueDes passes one
        // character at a time so that the hex can be parsed back into a single code, for example
        // "4e2d" giving 20013.
        char[] chars = cn.toCharArray();
        String returnStr = "";
        for (int i = 0; i < chars.length; i++) {
            returnStr += Integer.toString(chars[i], 16);
        }
        return returnStr;
    }
    public static String convertHexToString(String hex){

        // Turns each pair of hex digits into one char, so "4869" gives "Hi". An odd final digit is
        // skipped because the loop stops before the last index.
        StringBuilder sb = new StringBuilder();
        StringBuilder temp = new StringBuilder();

        //49204c6f7665204a617661 split into two characters 49, 20, 4c...
        for( int i=0; i<hex.length()-1; i+=2 ){

            //grab the hex in pairs
            String output = hex.substring(i, (i + 2));
            //convert hex to decimal
            int decimal = Integer.parseInt(output, 16);
            //convert the decimal to character
            sb.append((char)decimal);

            temp.append(decimal);
        }
        return sb.toString();
    }
    /**
     * Rebuilds the signed value from index 1829 (low) and 1830 (high), then splits it into
     * degrees, minutes and seconds. Example: 12.500000 gives jd1 12, jd2 30 and jd3 0.0000.
     */
    private void setJD(long maxPositive, long wrapOffset, DecimalFormat df) {
        // %04x pads each half to four hex digits, so joining high before low gives one 8-digit,
        // 32-bit number.
        String hex = String.format("%04x", service.getValue(1829));
        String highWord = String.format("%04x", service.getValue(1830));
        hex = highWord + hex;
        long longValue = Long.parseLong(hex,16);
        Log.e(TAG, "jd------s=" + hex+",resid="+longValue);

        // Values above maxPositive (2^31 - 1) are read as negative by subtracting them from
        // wrapOffset (2^32 - 1), and the result is divided by 1,000,000. Example: 4178570295
        // becomes -116397000 and shows as -116.397000.
        String degrees = df.format(Double.parseDouble("" + ((longValue > maxPositive) ? (-(wrapOffset - longValue)) : longValue)) / 1000000);

        // Set first, but the watchers fired by the three following setText calls overwrite it with
        // the value recomputed from the fields.
        tv_jd.setText(degrees);
        // The integer part keeps its minus sign, and df always leaves six digits after the dot, so
        // both split pieces exist.
        jd1.setText(degrees.split("[.]")[0]);

        Double minutes = Double.parseDouble("0." + degrees.split("[.]")[1]) * 60.0;
        // toPlainString avoids the exponent form that Double.toString uses for small values, so a
        // split on "." still yields an integer part and a fraction.
        jd2.setText(BigDecimal.valueOf(minutes).toPlainString().split("[.]")[0]);

        // The fraction of the minutes times 60 gives the seconds, rounded to four decimals for
        // jd3.
        Double seconds = Double.parseDouble("0." + BigDecimal.valueOf(minutes).toPlainString().split("[.]")[1]) * 60.0;
        DecimalFormat secondsFormat = new DecimalFormat("0.0000", DecimalFormatSymbols.getInstance(Locale.US));
        jd3.setText(secondsFormat.format(seconds));
    }

    /**
     * Same steps as setJD, using 1831 as the low half and 1832 as the high half, and filling tv_wd
     * and the wd fields.
     */
    private void setWD(long maxPositive, long wrapOffset, DecimalFormat df) {
        String lowWord = String.format("%04x", service.getValue(1831));
        String highWord = String.format("%04x", service.getValue(1832));
        String hex = highWord + lowWord;
        long longValue = Long.parseLong(hex,16);
        Log.e(TAG, "wd------s=" + hex+",longid="+longValue);

        String degrees = df.format(Double.parseDouble("" + ((longValue > maxPositive) ? (-(wrapOffset - longValue)) : longValue)) / 1000000);

        tv_wd.setText(degrees);
        wd1.setText(degrees.split("[.]")[0]);

        Double minutes = Double.parseDouble("0." + degrees.split("[.]")[1]) * 60.0;
        wd2.setText(BigDecimal.valueOf(minutes).toPlainString().split("[.]")[0]);

        Double seconds = Double.parseDouble("0." + BigDecimal.valueOf(minutes).toPlainString().split("[.]")[1]) * 60.0;
        DecimalFormat secondsFormat = new DecimalFormat("0.0000", DecimalFormatSymbols.getInstance(Locale.US));
        wd3.setText(secondsFormat.format(seconds));
    }

    /**
     * Writes every view back to service, mirroring drawData index by index. Called from onPause.
     */
    @Override
    public void saveData() {
        if (service == null)
            return;
        // Examples: 500 stores (0, 500), 70000 stores (1, 4465), -100 stores (65535, 65435), and
        // -70000 stores (65534, 61072).
        int altitude = slip_hb.getValue();
        if(altitude>=0&&altitude<=65535){
            service.setValue(1834,0);
            service.setValue(1833, slip_hb.getValue());
        }else if(altitude>65535){
            service.setValue(1834,1);
            service.setValue(1833, slip_hb.getValue() - 65535);
        }else if(altitude<0&&altitude>=-65535){
            service.setValue(1834,65535);
            service.setValue(1833, slip_hb.getValue() + 65535);
        }else{
            service.setValue(1834,65534);
            int val = 131072 + slip_hb.getValue() ;
            Log.e("-------",""+val);
            service.setValue(1833, val);
        }

        // Both coordinates are taken from tv_jd and tv_wd, so text left unparseable in those views
        // makes the parse fail here.
        saveJD();
        saveWD();

        service.setValue(1835, cb_seg.isChecked()?1:0);
        service.setValue(1700, cb_sms.isChecked()?1:0);
        service.setValue(1701, cb_dh1.isChecked()?1:0);
        service.setValue(1712, cb_dh2.isChecked()?1:0);
        service.setValue(1723, cb_dh3.isChecked()?1:0);
        service.setValue(1734, cb_dh4.isChecked()?1:0);
        service.setValue(1745, cb_dh5.isChecked()?1:0);
        service.setValue(1807, cb_gprs.isChecked()?1:0);
        service.setValue(1828, cb_gps.isChecked()?1:0);
        // Each call writes 10 values just after the entry's flag, matching the 11-index layout
        // drawData reads.
        CharToAscii(20, 1702,et_dh1.getText().toString());
        CharToAscii(20, 1713,et_dh2.getText().toString());
        CharToAscii(20, 1724,et_dh3.getText().toString());
        CharToAscii(20, 1735,et_dh4.getText().toString());
        CharToAscii(20, 1746,et_dh5.getText().toString());

        // A count of 40 fills 1808..1827, the values drawData reads for et_apn.
        CharToAscii(40, 1808,et_apn.getText().toString());
        // The message length goes to 1756 and its text to 1757..1775.
        WriteValueDes(et_zdxx.getText().toString());

    }

    /**
     * Stores the message at 1757 onward and its length at 1756. The encoding follows the mode flag
     * at 1602, as in drawData.
     */
    public void WriteValueDes(String c) {
        if(TextUtils.isEmpty(c)){
            c = "";
        }
        // 先都设置为空,把中英文都设置为空
        for (int i = 0; i < 19; i++) {
            // All 19 values are cleared first, so no characters of a longer earlier message remain
            // after a shorter one is written.
            service.setValue(1757 + i, 0);
        }
        if (service.getValue(1602) == 1) {// ASCII
            String chineseCode = c;
            //过滤中文
            char[] strr = chineseCode.toCharArray();
            // Characters above 128 become spaces. CharToAscii then also turns 128 into a space, so
            // only 7-bit ASCII is stored.
            for (char e : strr) {
                if(e>128){
                    chineseCode = chineseCode.replace(e, ' ');
                }
            }

            chineseCode = chineseCode.trim();
            // The stored length is that of the trimmed text, which is what drawData uses to size
            // its read.
            service.setValue(1756, chineseCode.length());
            // Packs up to 38 characters into the 19 values from 1757.
            CharToAscii(38, 1757, chineseCode);

        } else {// unicode编码
            // At most 19 characters are stored, one per value, matching the 19-character input
            // limit for a Chinese locale.
            service.setValue(1756, Math.min(c.length(), 19));
            for (int i = 0; i < c.length() && i < 19; i++) {
                // One character goes through cnToUnicode and back, which stores its UTF-16 code.
                // Example: "中" becomes 20013.
                int value = Integer.parseInt(cnToUnicode(c.substring(i, i + 1)), 16);
                service.setValue(1757 + i, value);
            }

        }

    }


    /**
     * Converts tv_jd to a signed count of millionths and splits its 8-digit hex form into the
     * halves at 1829 and 1830.
     */
    private void saveJD() {
        Double jd = Double.parseDouble(tv_jd.getText().toString());
        DecimalFormat df = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));
        String formatted = df.format(jd);

        // Removing the dot from a six-decimal string yields millionths. Example: "12.500000" gives
        // 12500000.
        String digits = formatted.replace(".", "");
        long millionths = Long.parseLong(digits);
        // Negative counts are stored as 4294967295 plus the value, the same offset that setJD
        // subtracts, so a round trip gives back the same number. Example: -116397000 becomes
        // 4178570295.
        if (millionths<0){
            millionths += 4294967295L;
        }
        String hex = Long.toHexString(millionths);
        Log.e("--------",hex);
        String tempStr = "";
        // The hex is left-padded to eight digits so that the two four-digit halves can be cut out
        // by position.
        switch(hex.length()) {
            case 0:
                break;
            case 1:

                tempStr = "0000000";
                break;
            case 2:

                tempStr = "000000";
                break;
            case 3:

                tempStr = "00000";
                break;
            case 4:
                tempStr="0000";
                break;
            case 5:
                tempStr="000";
                break;
            case 6:
                tempStr="00";
                break;
            case 7:
                tempStr="0";
                break;
            case 8:

                break;
            default:

        }
        hex = tempStr + hex;

        // Example: 12500000 is 0x00bebc20, so 1829 gets 0xbc20 (48160) and 1830 gets 0x00be (190).
        service.setValue(1829, Integer.parseInt(hex.substring(4,8), 16));
        service.setValue(1830, Integer.parseInt(hex.substring(0,4), 16));
    }

    /**
     * Same encoding as saveJD, for tv_wd, writing the low half to 1831 and the high half to 1832.
     */
    private void saveWD() {
        Double wd = Double.parseDouble(tv_wd.getText().toString());
        DecimalFormat df = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));
        String formatted = df.format(wd);

        String digits = formatted.replace(".", "");
        long millionths = Long.parseLong(digits);
        if (millionths<0){
            millionths += 4294967295L;
        }
        String hex = Long.toHexString(millionths);
        Log.e("--------",hex);
        String tempStr = "";
        switch(hex.length()) {
            case 0:

                break;
            case 1:

                tempStr = "0000000";
                break;
            case 2:

                tempStr = "000000";
                break;
            case 3:

                tempStr = "00000";
                break;
            case 4:
                tempStr="0000";
                break;
            case 5:
                tempStr="000";
                break;
            case 6:
                tempStr="00";
                break;
            case 7:
                tempStr="0";
                break;
            case 8:

                break;
            default:

        }
        hex = tempStr + hex;

        service.setValue(1831, Integer.parseInt(hex.substring(4,8), 16));
        service.setValue(1832, Integer.parseInt(hex.substring(0,4), 16));
    }


    /**
     * Handles the two detail buttons and the stepper buttons. Each step sets field text, which
     * fires that field's watcher to reclamp it and recompute tv_jd or tv_wd.
     */
    @Override
    public void onClick(View v) {
        // The "#" pattern leaves values below 1 without a leading zero, for example ".0001".
        // Double.parseDouble still reads that form on the next press.
        DecimalFormat df = new DecimalFormat("#.0000", DecimalFormatSymbols.getInstance(Locale.US));
         Double jd,wd;
        int fieldValue ;
        // Parsing fails on empty text, or on integer fields that contain a decimal. The catch then
        // ignores the press.
        try{
            switch (v.getId()) {
                case R.id.btn_dxhc:
                    startActivity(new Intent(this,ActivityGSMDetail1.class));
                    break;
                case R.id.btn_dxtz:
                    // The value at 1776 follows the 19 message values and is passed under the
                    // extra key "1776".
                    Intent intent1 = new Intent(this,ActivityGSMDetail.class);
                    intent1.putExtra("1776",service.getValue(1776));
                    startActivity(intent1);
                    break;
                case R.id.btn_jd1jia:
                    // Degrees and minutes change by 1 within fixed limits, and seconds change by
                    // 0.0001 within 0..59.9999.
                    fieldValue = Integer.parseInt(jd1.getText().toString());
                    if (fieldValue < 180) {
                        jd1.setText("" + (fieldValue + 1));
                    }else{
                        jd1.setText("" + 180);
                    }
                    break;
                case R.id.btn_jd1jian:
                    fieldValue = Integer.parseInt(jd1.getText().toString());
                    if (fieldValue > -180) {
                        jd1.setText("" + (fieldValue - 1));
                    }else{
                        jd1.setText("" + (-180));
                    }
                    break;
                case R.id.btn_jd2jia:
                    fieldValue = Integer.parseInt(jd2.getText().toString());
                    if (fieldValue < 59) {
                        jd2.setText("" + (fieldValue + 1));
                    } else {
                        jd2.setText("" + (59));
                    }
                    break;
                case R.id.btn_jd2jian:
                    fieldValue = Integer.parseInt(jd2.getText().toString());
                    if (fieldValue > 0) {
                        jd2.setText("" + (fieldValue - 1));
                    }else{
                        jd2.setText("" + (0));
                    }
                    break;

                case R.id.btn_jd3jia:
                    jd = Double.parseDouble(jd3.getText().toString());
                    // Below the limit the seconds rise by 0.0001, rounded to four decimals. At
                    // 59.9999 or above the field is set to exactly 59.9999.
                    if (jd < 59.9999) {
                        jd3.setText(df.format(jd + 0.0001));
                    }else{
                        jd3.setText("" + 59.9999);
                    }
                    break;
                case R.id.btn_jd3jian:
                    jd = Double.parseDouble(jd3.getText().toString());
                    Log.e(TAG,"jd3 ---------"+jd);
                    // Only a positive value is lowered. Zero or a negative value is reset to
                    // "0.0000".
                    if (jd > 0) {
                        Double d2 = jd - 0.0001 ;
                        jd3.setText(df.format(d2));
                        Log.e(TAG,"jd3 ---------"+d2);
                    }else{
                        jd3.setText("0.0000");
                    }
                    break;
                case R.id.btn_wd1jia:
                    fieldValue = Integer.parseInt(wd1.getText().toString());
                    // The buttons allow up to 180, but the wd1 watcher clamps anything above 90.
                    // Pressing plus at 90 gives "91", which the watcher turns back into 90 and
                    // then zeroes wd2 and wd3.
                    if (fieldValue < 180) {
                        wd1.setText("" + (fieldValue + 1));
                    }else{
                        wd1.setText("" + (180));
                    }
                    break;
                case R.id.btn_wd1jian:
                    fieldValue = Integer.parseInt(wd1.getText().toString());
                    if (fieldValue > -180) {
                        wd1.setText("" + (fieldValue - 1));
                    } else {
                        wd1.setText("" + (-180));
                    }
                    break;
                case R.id.btn_wd2jia:
                    fieldValue = Integer.parseInt(wd2.getText().toString());
                    if (fieldValue < 59) {
                        wd2.setText("" + (fieldValue + 1));
                    }else{
                        wd2.setText("" + (59));
                    }
                    break;
                case R.id.btn_wd2jian:
                    fieldValue = Integer.parseInt(wd2.getText().toString());
                    if (fieldValue > 0) {
                        wd2.setText("" + (fieldValue - 1));
                    }else{
                        wd2.setText("" + (0));
                    }
                    break;
                case R.id.btn_wd3jia:
                    wd = Double.parseDouble(wd3.getText().toString());
                    if (wd < 59.9999) {
                        wd3.setText(df.format(wd + 0.0001));
                    }else{
                        wd3.setText("" + 59.9999);
                    }
                    break;
                case R.id.btn_wd3jian:
                    wd = Double.parseDouble(wd3.getText().toString());
                    Log.e(TAG,"wd3 ---------"+wd);
                    if (wd > 0) {
                        Double d2 = wd - 0.0001;
                        wd3.setText(df.format(d2));
                        Log.e(TAG,"wd3 ---------"+d2);
                    }else{
                        wd3.setText("0.0000");
                    }
                    break;
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Keeps each section's enabled state in step with its checkbox when the user toggles it, or
     * when drawData changes it.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.cb_seg:
                ViewUtil.setEnabled(ll_all,isChecked);
                break;
            case R.id.cb_sms:
                Log.e("---------->","cb_sms");
                ViewUtil.setEnabled(ll_sms,isChecked);
                break;
            case R.id.cb_dh1:
                ViewUtil.setEnabled(et_dh1,isChecked);
                break;
            case R.id.cb_dh2:
                ViewUtil.setEnabled(et_dh2,isChecked);
                break;
            case R.id.cb_dh3:
                ViewUtil.setEnabled(et_dh3,isChecked);
                break;
            case R.id.cb_dh4:
                ViewUtil.setEnabled(et_dh4,isChecked);
                break;
            case R.id.cb_dh5:
                ViewUtil.setEnabled(et_dh5,isChecked);
                break;
            case R.id.cb_gps:
                Log.e("---------->","cb_gps");
                // The GPS section is enabled only while cb_gps is unchecked, matching the inverted
                // handling of gpsArrys in drawData.
                ViewUtil.setEnabled(ll_gps,!isChecked);

                break;
            case R.id.cb_gprs:
                ViewUtil.setEnabled(ll_gprs,isChecked);
                break;
        }
    }

}
