/*
 * Shows the device's electrical readings as text. On resume and on service connection the activity
 * asks for base state, and on connection it also asks for the line mode. onNotifyBaseStat decodes
 * fixed two-byte fields of the reply by offset into voltages, frequencies, currents, powers, power
 * factor and energy. onNotifyLineModel hides the fields that the reported wiring mode does not
 * use. A reply of the wrong length blanks every field.
 */
package com.garlador.igmp6ble.hgm4100lt.monitor;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4100lt.ActivityBaseHgm4100lt;
import com.garlador.igmp6ble.utils.CHexConver;

import java.text.DecimalFormat;

public class ActivityMonitorElectric extends ActivityBaseHgm4100lt {
    static final String TAG = "ActivityMonitorElectric";

    TextView fd_u1, fd_u2, fd_u3, fd_u12, fd_u23, fd_u31, fd_f;
    TextView sd_u1, sd_u2, sd_u3, sd_u12, sd_u23, sd_u31, sd_f;
    TextView i1, i2, i3, kw1, kw2, kw3, kvar, kVA, pf, percent, kw, kWh;
    int lineMode = 3;
    View view_sd, view_sd_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.monitorBaseState(true);
        setContentView(R.layout.hgm4000_activity_monitor_electric);

        this.view_sd_title = findViewById(R.id.view_sd_title);
        this.view_sd = findViewById(R.id.view_sd);
        // When the application's devModel is 2, the view_sd title and block are hidden; their
        // TextViews are still filled by onNotifyBaseStat.
        if (((BaseApplication) this.getApplication()).devModel == 2) {
            this.view_sd_title.setVisibility(View.GONE);
            this.view_sd.setVisibility(View.GONE);
        }

        fd_u1 = (TextView) findViewById(R.id.fd_u1);
        fd_u2 = (TextView) findViewById(R.id.fd_u2);
        fd_u3 = (TextView) findViewById(R.id.fd_u3);
        fd_u12 = (TextView) findViewById(R.id.fd_u12);
        fd_u23 = (TextView) findViewById(R.id.fd_u23);
        fd_u31 = (TextView) findViewById(R.id.fd_u31);
        fd_f = (TextView) findViewById(R.id.fd_f);

        sd_u1 = (TextView) findViewById(R.id.sd_u1);
        sd_u2 = (TextView) findViewById(R.id.sd_u2);
        sd_u3 = (TextView) findViewById(R.id.sd_u3);
        sd_u12 = (TextView) findViewById(R.id.sd_u12);
        sd_u23 = (TextView) findViewById(R.id.sd_u23);
        sd_u31 = (TextView) findViewById(R.id.sd_u31);
        sd_f = (TextView) findViewById(R.id.sd_f);

        i1 = (TextView) findViewById(R.id.i1);
        i2 = (TextView) findViewById(R.id.i2);
        i3 = (TextView) findViewById(R.id.i3);
        kw1 = (TextView) findViewById(R.id.kw1);
        kw2 = (TextView) findViewById(R.id.kw2);
        kw3 = (TextView) findViewById(R.id.kw3);
        kw = (TextView) findViewById(R.id.kw);
        kvar = (TextView) findViewById(R.id.kvar);

        kVA = (TextView) findViewById(R.id.kVA);
        pf = (TextView) findViewById(R.id.pf);
        percent = (TextView) findViewById(R.id.percent);
        kWh = (TextView) findViewById(R.id.kWh);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        super.setMenuModel(MENU_MODEL_MAIN);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Until the service is bound, onServiceConnted sends these requests instead.
        if (service == null) {
            return;
        }
        service.ctrCleanHeartBeat();
        service.ctrBaseState();
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        service.ctrCleanHeartBeat();
        service.ctrBaseState();
        // The line mode is requested only here, so field hiding is set up once per service
        // connection.
        this.service.ctrGetLineModel();
    }

    @Override
    public void onNotifyBaseStat(byte[] value) {
        byte[] value2 = null;
        // A 187-byte reply is cut to its first 170 bytes so the same offsets apply; its last 17
        // bytes are never read.
        if (value != null && value.length == 187) {
            value2 = new byte[170];
            System.arraycopy(value, 0, value2, 0, 170);
            value = value2;
        }
        // After the cut, null or any length other than 170 blanks every field instead of leaving
        // stale or partial values on screen.
        if (value == null || value.length != 170) {
            fd_u1.setText("");
            fd_u2.setText("");
            fd_u3.setText("");
            fd_u12.setText("");
            fd_u23.setText("");
            fd_u31.setText("");
            fd_f.setText("");

            sd_u1.setText("");
            sd_u2.setText("");
            sd_u3.setText("");
            sd_u12.setText("");
            sd_u23.setText("");
            sd_u31.setText("");
            sd_f.setText("");

            i1.setText("");
            i2.setText("");
            i3.setText("");
            kw1.setText("");
            kw2.setText("");
            kw3.setText("");
            kw.setText("");
            kvar.setText("");
            kVA.setText("");
            pf.setText("");
            percent.setText("");
            kWh.setText("");
            return;
        }
        // One decimal place is used for frequencies and two for power factor.
        DecimalFormat doubleFormat1 = new DecimalFormat("0.0");
        DecimalFormat doubleFormat2 = new DecimalFormat("0.00");
        // 电压
        int temp = 0;
        // Bytes 0–13 fill the sd_ fields and bytes 14–27 the fd_ fields, in the same order: u1–u3,
        // then u12, u23, u31, then f. These voltage values are shown unsigned.
        sd_u1.setText("" + CHexConver.intValue(value[0], value[1]));
        sd_u2.setText("" + CHexConver.intValue(value[2], value[3]));
        sd_u3.setText("" + CHexConver.intValue(value[4], value[5]));
        sd_u12.setText("" + CHexConver.intValue(value[6], value[7]));
        sd_u23.setText("" + CHexConver.intValue(value[8], value[9]));
        sd_u31.setText("" + CHexConver.intValue(value[10], value[11]));
        // Frequency is sent in tenths: a raw 500 is shown as 50.0.
        sd_f.setText("" + doubleFormat1.format(CHexConver.intValue(value[12], value[13]) / 10.0));
        fd_u1.setText("" + CHexConver.intValue(value[14], value[15]));
        fd_u2.setText("" + CHexConver.intValue(value[16], value[17]));
        fd_u3.setText("" + CHexConver.intValue(value[18], value[19]));
        fd_u12.setText("" + CHexConver.intValue(value[20], value[21]));
        fd_u23.setText("" + CHexConver.intValue(value[22], value[23]));
        fd_u31.setText("" + CHexConver.intValue(value[24], value[25]));
        fd_f.setText("" + doubleFormat1.format(CHexConver.intValue(value[26], value[27]) / 10.0));
        // 电流 (16 位有符号)

        temp = CHexConver.intValue(value[28], value[29]);
        // Reads the pair as a 16-bit two's-complement value. If intValue gives 0xFFF6 (65526),
        // that is above 0x7FFF, so 65526 - 65536 = -10 is shown.
        if (temp > 0x7FFF) {
            temp = temp - 0x10000;
        }
        i1.setText("" + temp);
        temp = CHexConver.intValue(value[30], value[31]);
        if (temp > 0x7FFF) {
            temp = temp - 0x10000;
        }
        i2.setText("" + temp);
        temp = CHexConver.intValue(value[32], value[33]);
        if (temp > 0x7FFF) {
            temp = temp - 0x10000;
        }
        i3.setText("" + temp);
        // 有功功率
        temp = CHexConver.intValue(value[52], value[53]);
        if (temp > 0x7FFF) {
            temp = temp - 0x10000;
        }
        kw.setText("" + temp);

        // 无功功率
        temp = CHexConver.intValue(value[54], value[55]);
        if (temp > 0x7FFF) {
            temp = temp - 0x10000;
        }
        kvar.setText("" + temp);

        // 视在功率
        temp = CHexConver.intValue(value[56], value[57]);
        if (temp > 0x7FFF) {
            temp = temp - 0x10000;
        }
        kVA.setText("" + temp);

        // 功率因数
        temp = CHexConver.intValue(value[58], value[59]);
        if (temp > 0x7FFF) {
            temp = temp - 0x10000;
        }
        // Power factor is sent in hundredths: a raw -85 is shown as -0.85.
        pf.setText("" + doubleFormat2.format(temp / 100.0));

        // The energy total is split over two values joined in decimal, not binary: a high part of
        // 12 and a low part of 3456 give 12 * 10000 + 3456 = 123456. Neither part is
        // sign-adjusted.
        temp = CHexConver.intValue(value[96], value[97]) * 10000
                + CHexConver.intValue(value[98], value[99]);
        kWh.setText("" + temp);

        // kw1–kw3 and percent come from bytes 104–111, each sign-adjusted like the currents.
        temp = CHexConver.intValue(value[104], value[105]);
        if (temp > 0x7FFF) {
            temp = temp - 0x10000;
        }
        kw1.setText("" + temp);

        temp = CHexConver.intValue(value[106], value[107]);
        if (temp > 0x7FFF) {
            temp = temp - 0x10000;
        }
        kw2.setText("" + temp);

        temp = CHexConver.intValue(value[108], value[109]);
        if (temp > 0x7FFF) {
            temp = temp - 0x10000;
        }
        kw3.setText("" + temp);

        temp = CHexConver.intValue(value[110], value[111]);
        if (temp > 0x7FFF) {
            temp = temp - 0x10000;
        }
        percent.setText("" + temp);
    }

    @Override
    public void onNotifyLineModel(boolean isOK, int lineModel) {
        super.onNotifyLineModel(isOK, lineModel);
        // A failed reply leaves the layout as it is.
        if (!isOK) {
            return;
        }
        // Each case only hides views, and nothing in this activity makes them visible again, so a
        // later reply with a different mode cannot bring fields back. Any value other than 1 to 3
        // hides nothing.
        switch (lineModel) {
            case 1: // 两相三线
                fd_u3.setVisibility(View.GONE);
                fd_u23.setVisibility(View.GONE);
                fd_u31.setVisibility(View.GONE);
                sd_u3.setVisibility(View.GONE);
                sd_u23.setVisibility(View.GONE);
                sd_u31.setVisibility(View.GONE);
                this.i3.setVisibility(View.GONE);
                kw3.setVisibility(View.GONE);
                break;
            case 2: // 单相两线
                fd_u2.setVisibility(View.GONE);
                fd_u3.setVisibility(View.GONE);
                fd_u12.setVisibility(View.GONE);
                fd_u23.setVisibility(View.GONE);
                fd_u31.setVisibility(View.GONE);
                sd_u2.setVisibility(View.GONE);
                sd_u3.setVisibility(View.GONE);
                sd_u12.setVisibility(View.GONE);
                sd_u23.setVisibility(View.GONE);
                sd_u31.setVisibility(View.GONE);
                this.i2.setVisibility(View.GONE);
                this.i3.setVisibility(View.GONE);
                kw2.setVisibility(View.GONE);
                kw3.setVisibility(View.GONE);
                break;
            case 3: // 不显示相电压
                fd_u1.setVisibility(View.GONE);
                fd_u2.setVisibility(View.GONE);
                fd_u3.setVisibility(View.GONE);
                sd_u1.setVisibility(View.GONE);
                sd_u2.setVisibility(View.GONE);
                sd_u3.setVisibility(View.GONE);
                break;

        }
    }

}
