/*
 * Shows electrical readings decoded from the device's base-state payload at fixed byte offsets.
 * onCreate binds the text views and hides the sd_ section when devModel is 0. onResume and
 * onServiceConnted request base state, and the connection also requests the line model.
 * onNotifyBaseStat fills or clears every field. onNotifyLineModel hides fields according to the
 * reported line model.
 */
package com.garlador.igmp6ble.hgm6100.monitor;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100.ActivityBaseHgm6100;
import com.garlador.igmp6ble.utils.CHexConver;

import java.text.DecimalFormat;

public class ActivityMonitorElectric extends ActivityBaseHgm6100 {
    static final String TAG = "ActivityMonitorElectric";


    /**
     * Every field is filled from fixed offsets in onNotifyBaseStat. onNotifyLineModel may hide
     * some of the fd_, sd_, i and kw fields.
     */
    TextView fd_u1, fd_u2, fd_u3, fd_u12, fd_u23, fd_u31, fd_f
            , sd_u1, sd_u2, sd_u3, sd_u12, sd_u23, sd_u31, sd_f
            , i1, i2, i3, kw1, kw2, kw3, kw, kvar, kVA, pf,
            percent, kWh;

    View view_sd_title;
    View view_sd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.monitorBaseState(true);
        setContentView(R.layout.hgm6120_activity_monitor_electric);

        view_sd_title = findViewById(R.id.view_sd_title);
        view_sd = findViewById(R.id.view_sd);
        // devModel is read only in onCreate. A later change does not re-show or re-hide the sd_
        // section.
        if(((BaseApplication)getApplication()).devModel == 0){
            view_sd_title.setVisibility(View.GONE);
            view_sd.setVisibility(View.GONE);
        }

        fd_u1   = (TextView) findViewById(R.id.fd_u1);
        fd_u2   = (TextView) findViewById(R.id.fd_u2);
        fd_u3   = (TextView) findViewById(R.id.fd_u3);
        fd_u12  = (TextView) findViewById(R.id.fd_u12);
        fd_u23  = (TextView) findViewById(R.id.fd_u23);
        fd_u31  = (TextView) findViewById(R.id.fd_u31);
        fd_f    = (TextView) findViewById(R.id.fd_f);
        sd_u1   = (TextView) findViewById(R.id.sd_u1);
        sd_u2   = (TextView) findViewById(R.id.sd_u2);
        sd_u3   = (TextView) findViewById(R.id.sd_u3);
        sd_u12  = (TextView) findViewById(R.id.sd_u12);
        sd_u23  = (TextView) findViewById(R.id.sd_u23);
        sd_u31  = (TextView) findViewById(R.id.sd_u31);
        sd_f    = (TextView) findViewById(R.id.sd_f);
        i1      = (TextView) findViewById(R.id.i1);
        i2      = (TextView) findViewById(R.id.i2);
        i3      = (TextView) findViewById(R.id.i3);
        kw1     = (TextView) findViewById(R.id.kw1);
        kw2     = (TextView) findViewById(R.id.kw2);
        kw3     = (TextView) findViewById(R.id.kw3);
        kw      = (TextView) findViewById(R.id.kw);
        kvar    = (TextView) findViewById(R.id.kvar);
        kVA     = (TextView) findViewById(R.id.kVA);
        pf      = (TextView) findViewById(R.id.pf);
        percent = (TextView) findViewById(R.id.percent);
        kWh     = (TextView) findViewById(R.id.kWh);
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
        if(super.service == null){
            return;
        }
        // Resume refreshes only base state. The line model is requested once per service
        // connection.
        super.service.ctrBaseState();
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();

        super.service.ctrBaseState();
        // onNotifyLineModel only ever sets fields to GONE and never back to VISIBLE, so fields
        // hidden by one reply stay hidden.
        super.service.ctrGetLineModel();
    }



    @Override
    public void onNotifyBaseStat(byte[] bytes) {
        // A 187-byte payload is cut to its first 170 bytes. A 170-byte payload is used as is. Any
        // other length, or null, blanks every field, so a 100-byte payload clears the screen.
        byte[] trimmed = new byte[170];
        if(bytes != null && bytes.length == 187){
            System.arraycopy(bytes, 0, trimmed, 0, 170);
            bytes = trimmed;
        }

        if(bytes != null && bytes.length == 170){
            // dcmFmt gives one decimal place and dcmFmt1 gives two.
            DecimalFormat dcmFmt = new DecimalFormat("0.0");
            DecimalFormat dcmFmt1 = new DecimalFormat("0.00");
            int raw,signed;
            // Each reading is a two-byte pair decoded by CHexConver.intValue. The sd_ group comes
            // from bytes 0–13 and the fd_ group from bytes 14–27.
            sd_u1.setText("" +   CHexConver.intValue(bytes[0], bytes[1]));
            sd_u2.setText("" +   CHexConver.intValue(bytes[2], bytes[3]));
            sd_u3.setText("" +   CHexConver.intValue(bytes[4], bytes[5]));
            sd_u12.setText("" +   CHexConver.intValue(bytes[6], bytes[7]));
            sd_u23.setText("" +   CHexConver.intValue(bytes[8], bytes[9]));
            sd_u31.setText("" +   CHexConver.intValue(bytes[10], bytes[11]));
            // Frequency is sent in tenths. A raw value of 500 displays as 50.0.
            sd_f.setText("" +   dcmFmt.format(CHexConver.intValue(bytes[12], bytes[13])/10.0));


            fd_u1.setText("" +   CHexConver.intValue(bytes[14], bytes[15]));
            fd_u2.setText("" +   CHexConver.intValue(bytes[16], bytes[17]));
            fd_u3.setText("" +   CHexConver.intValue(bytes[18], bytes[19]));
            fd_u12.setText("" +  CHexConver.intValue(bytes[20], bytes[21]));
            fd_u23.setText("" +  CHexConver.intValue(bytes[22], bytes[23]));
            fd_u31.setText("" +  CHexConver.intValue(bytes[24], bytes[25]));
            fd_f.setText("" +    dcmFmt.format(CHexConver.intValue(bytes[26], bytes[27])/10.0));
            // Raw values above 32767 are treated as 16-bit two's complement. For example, 65526
            // becomes -10, and 1200 stays 1200.
            raw = CHexConver.intValue(bytes[28], bytes[29]);
            signed = (raw > 32767)?(raw - 65536):raw;
            i1.setText("" +  signed);
            raw = CHexConver.intValue(bytes[30], bytes[31]);
            signed = (raw > 32767)?(raw - 65536):raw;
            i2.setText("" +  signed);
            raw = CHexConver.intValue(bytes[32], bytes[33]);
            signed = (raw > 32767)?(raw - 65536):raw;
            i3.setText("" +  signed);
            // Offsets are not sequential: per-phase kw values sit at 104–109, totals at 52–59, and
            // percent at 110–111.
            raw = CHexConver.intValue(bytes[104], bytes[105]);
            signed = (raw > 32767)?(raw - 65536):raw;
            kw1.setText("" +  signed);
            raw = CHexConver.intValue(bytes[106], bytes[107]);
            signed = (raw > 32767)?(raw - 65536):raw;
            kw2.setText("" +  signed);
            raw = CHexConver.intValue(bytes[108], bytes[109]);
            signed = (raw > 32767)?(raw - 65536):raw;
            kw3.setText("" +  signed);
            raw = CHexConver.intValue(bytes[52], bytes[53]);
            signed = (raw > 32767)?(raw - 65536):raw;
            kw.setText("" +  signed);
            raw = CHexConver.intValue(bytes[54], bytes[55]);
            signed = (raw > 32767)?(raw - 65536):raw;
            kvar.setText("" +  signed);
            raw = CHexConver.intValue(bytes[56], bytes[57]);
            signed = (raw > 32767)?(raw - 65536):raw;
            kVA.setText("" +  signed);
            raw = CHexConver.intValue(bytes[58], bytes[59]);
            signed = (raw > 32767)?(raw - 65536):raw;
            // Power factor is sent in hundredths after the sign fix. For example, raw 85 shows
            // 0.85 and raw 65436 shows -1.00.
            pf.setText("" +  dcmFmt1.format(signed/100.0));
            raw = CHexConver.intValue(bytes[110], bytes[111]);
            signed = (raw > 32767)?(raw - 65536):raw;
            percent.setText("" +  signed);

            // Two words are combined as high×10000 + low. For example, high 12 and low 3456 give
            // 123456.
            int totalKwh = CHexConver.intValue(bytes[96], bytes[97])*10000 + CHexConver.intValue(bytes[98], bytes[99]);
            kWh.setText("" +  totalKwh);
        }
        else{
            // Blanking every field makes an unusable payload show as empty rather than leaving
            // stale readings.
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
        }
    }

    @Override
    public void onNotifyLineModel(boolean isSuccess, int value) {
        super.onNotifyLineModel(isSuccess,value);
        // A failed read leaves visibility as it was.
        if(isSuccess == false){return ;}
        // Value 1 hides u3, u23, u31, i3 and kw3. Value 2 leaves only u1, f, i1 and kw1. Value 3
        // hides the u1–u3 fields of both groups. Any other value changes nothing.
        switch(value){
            case 1:
                fd_u3.setVisibility(View.GONE);
                fd_u23.setVisibility(View.GONE);
                fd_u31.setVisibility(View.GONE);
                sd_u3.setVisibility(View.GONE);
                sd_u23.setVisibility(View.GONE);
                sd_u31.setVisibility(View.GONE);

                i3.setVisibility(View.GONE);
                kw3.setVisibility(View.GONE);
                break;
            case 2:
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

                i2.setVisibility(View.GONE);
                i3.setVisibility(View.GONE);
                kw2.setVisibility(View.GONE);
                kw3.setVisibility(View.GONE);
                break;
            case 3:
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
