/*
 * Shows electrical readings decoded from the device's base-state frame, blanking every field when
 * a frame has an unexpected length, and hides the rows that do not apply to the reported line
 * model. Once the service connects it requests base state and line model. onNotifyBaseStat turns
 * pairs of bytes into integers, applies sign and scale, and writes the text, while
 * onNotifyLineModel only ever hides views.
 */
package com.garlador.igmp6ble.hgm400.monitor;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm400.ActivityBaseHgm400;
import com.garlador.igmp6ble.utils.CHexConver;

import java.text.DecimalFormat;

public class ActivityMonitorElectric extends ActivityBaseHgm400 {
    static final String	TAG = "ActivityMonitorElectric";

    int lineMode = 3;

    TextView fd_u1,fd_u2,fd_u3,fd_u12,fd_u23,fd_u31,fd_f;
    TextView sd_u1,sd_u2,sd_u3,sd_u12,sd_u23,sd_u31,sd_f ;

    TextView i1, i2, i3;
    TextView kw1, kw2, kw3;

    TextView kw, kvar, kVA, pf, percent;
    TextView kWh;
    View view_sd_title, view_sd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.monitorBaseState(true);
        setContentView(R.layout.hgm400_activity_monitor_electric);


        view_sd_title = findViewById(R.id.view_sd_title);
        view_sd = findViewById(R.id.view_sd);

        // With devModel 5 the sd title and row section are hidden, though onNotifyBaseStat still
        // writes their text views.
        if(((BaseApplication) getApplication()).devModel == 5){
            view_sd_title.setVisibility(View.GONE);
            view_sd.setVisibility(View.GONE);
        }

        fd_u1 = (TextView) findViewById(R.id.fd_u1); fd_u2 = (TextView) findViewById(R.id.fd_u2); fd_u3 = (TextView) findViewById(R.id.fd_u3);
        fd_u12 = (TextView) findViewById(R.id.fd_u12); fd_u23 = (TextView) findViewById(R.id.fd_u23); fd_u31 = (TextView) findViewById(R.id.fd_u31);
        fd_f = (TextView) findViewById(R.id.fd_f);
        sd_u1 = (TextView) findViewById(R.id.sd_u1); sd_u2 = (TextView) findViewById(R.id.sd_u2); sd_u3 = (TextView) findViewById(R.id.sd_u3);
        sd_u12 = (TextView) findViewById(R.id.sd_u12); sd_u23 = (TextView) findViewById(R.id.sd_u23); sd_u31 = (TextView) findViewById(R.id.sd_u31);
        sd_f = (TextView) findViewById(R.id.sd_f);
        i1 = (TextView) findViewById(R.id.i1);i2 = (TextView) findViewById(R.id.i2); i3 = (TextView) findViewById(R.id.i3);
        kw1 = (TextView) findViewById(R.id.kw1); kw2 = (TextView) findViewById(R.id.kw2); kw3 = (TextView) findViewById(R.id.kw3);
        kw = (TextView) findViewById(R.id.kw); kvar = (TextView) findViewById(R.id.kvar); kVA = (TextView) findViewById(R.id.kVA);
        pf = (TextView) findViewById(R.id.pf); percent = (TextView) findViewById(R.id.percent); kWh = (TextView) findViewById(R.id.kWh);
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
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        service.ctrCleanHeartBeat();
        service.ctrBaseState();
        service.ctrGetLineModel();
    }


    @Override
    public void onNotifyBaseStat(byte[] bytes){
        // A 187-byte frame carries the 170-byte base state at its start
        byte[] baseBytes = new byte[170];
        if(bytes != null && bytes.length ==187){
            System.arraycopy(bytes,0,baseBytes,0,170);
            bytes = baseBytes;
        }

        // Anything other than a 170-byte frame after the 187-byte trim, including null, blanks
        // every reading and stops, so a 100-byte frame shows empty fields rather than partial
        // values.
        if(bytes == null || (bytes != null && bytes.length != 170)){
            fd_u1.setText("");	fd_u2.setText(""); fd_u3.setText("");
            fd_u12.setText(""); fd_u23.setText(""); fd_u31.setText("");
            fd_f.setText("");
            sd_u1.setText("");			sd_u2.setText("");			sd_u3.setText("");
            sd_u12.setText("");		sd_u23.setText(""); sd_u31.setText("");
            sd_f.setText("");
            i1.setText("");		i2.setText("");		i3.setText("");
            kw1.setText("");	kw2.setText("");	kw3.setText("");
            kw.setText("");		kvar.setText("");	kVA.setText("");
            pf.setText("");		percent.setText("");		kWh.setText("");

            return;
        }

        // DecimalFormat built from a pattern uses the default locale, so the decimal separator
        // follows the device's locale.
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        DecimalFormat decimalFormat_2 = new DecimalFormat("0.00");
        int value = 0;

        // Each reading is two consecutive bytes combined by CHexConver.intValue; only offsets up
        // to 111 of the 170 bytes are read here.
        sd_u1.setText("" + CHexConver.intValue(bytes[0],bytes[1]));
        sd_u2.setText("" + CHexConver.intValue(bytes[2],bytes[3]));
        sd_u3.setText("" + CHexConver.intValue(bytes[4],bytes[5]));
        sd_u12.setText("" + CHexConver.intValue(bytes[6],bytes[7]));
        sd_u23.setText("" + CHexConver.intValue(bytes[8],bytes[9]));
        sd_u31.setText("" + CHexConver.intValue(bytes[10],bytes[11]));
        // Frequencies are held in tenths: a raw 500 is divided by 10 and shown as "50.0".
        sd_f.setText("" + decimalFormat.format( (double)CHexConver.intValue(bytes[12],bytes[13])/10d));

        fd_u1.setText("" + CHexConver.intValue(bytes[14],bytes[15]));
        fd_u2.setText("" + CHexConver.intValue(bytes[16],bytes[17]));
        fd_u3.setText("" + CHexConver.intValue(bytes[18],bytes[19]));
        fd_u12.setText("" + CHexConver.intValue(bytes[20],bytes[21]));
        fd_u23.setText("" + CHexConver.intValue(bytes[22],bytes[23]));
        fd_u31.setText("" + CHexConver.intValue(bytes[24],bytes[25]));
        fd_f.setText("" + decimalFormat.format((double)CHexConver.intValue(bytes[26],bytes[27])/10d));

        // Signed 16-bit values
        value = CHexConver.intValue(bytes[28],bytes[29]);
        // Raw values above 32767 wrap to negatives: 65535 becomes -1 and 32768 becomes -32768,
        // while 32767 stays positive; the same conversion repeats for each signed reading below.
        if(value > 32767) value = value - 65536;
        i1.setText("" + value);

        value = CHexConver.intValue(bytes[30],bytes[31]);
        if(value > 32767) value = value - 65536;
        i2.setText("" + value);

        value = CHexConver.intValue(bytes[32],bytes[33]);
        if(value > 32767) value = value - 65536;
        i3.setText("" + value);

        // The kw1 to kw3 readings come from offsets 104 to 109, after the totals at 52 to 59, so
        // field order here does not follow byte order.
        value = CHexConver.intValue(bytes[104],bytes[105]);
        if(value > 32767) value = value - 65536;
        kw1.setText("" + value);

        value = CHexConver.intValue(bytes[106],bytes[107]);
        if(value > 32767) value = value - 65536;
        kw2.setText("" + value);

        value = CHexConver.intValue(bytes[108],bytes[109]);
        if(value > 32767) value = value - 65536;
        kw3.setText("" + value);


        value = CHexConver.intValue(bytes[52],bytes[53]);
        if(value > 32767) value = value - 65536;
        kw.setText("" + value);

        value = CHexConver.intValue(bytes[54],bytes[55]);
        if(value > 32767) value = value - 65536;
        kvar.setText("" + value);

        value = CHexConver.intValue(bytes[56],bytes[57]);
        if(value > 32767) value = value - 65536;
        kVA.setText("" + value);

        value = CHexConver.intValue(bytes[58],bytes[59]);
        if(value > 32767) value = value - 65536;
        // pf is held in hundredths: raw 85 shows as "0.85", and raw 65436 first becomes -100 and
        // shows as "-1.00".
        pf.setText("" + decimalFormat_2.format((double)value/100d));

        value = CHexConver.intValue(bytes[110],bytes[111]);
        if(value > 32767) value = value - 65536;
        percent.setText("" + value);

        // kWh is built from two pairs, the first weighted by 10000: 12 and 3456 give 123456; no
        // sign conversion is applied.
        value = CHexConver.intValue(bytes[96],bytes[97]) * 10000 + CHexConver.intValue(bytes[98],bytes[99]);
        kWh.setText("" + value);
    }

    @Override
    public void onNotifyLineModel(boolean flag, int lineModel){
        super.onNotifyLineModel(flag,lineModel);
        // A reply with flag false changes nothing.
        if(!flag) return;
        // Views are only ever hidden, never shown again, so a later reply with another model keeps
        // what an earlier one hid; values other than 1, 2 and 3 hide nothing.
        switch (lineModel){
            // Model 1 hides u3, u23 and u31 in both voltage groups, plus i3 and kw3.
            case 1:
                fd_u3.setVisibility(View.GONE);	fd_u23.setVisibility(View.GONE);	fd_u31.setVisibility(View.GONE);
                sd_u3.setVisibility(View.GONE);	sd_u23.setVisibility(View.GONE);	sd_u31.setVisibility(View.GONE);
                i3.setVisibility(View.GONE);
                kw3.setVisibility(View.GONE);
                break;
            // Model 2 keeps only u1 in each voltage group, along with the frequencies, i1 and kw1.
            case 2:
                fd_u2.setVisibility(View.GONE);fd_u3.setVisibility(View.GONE);fd_u12.setVisibility(View.GONE);fd_u23.setVisibility(View.GONE);fd_u31.setVisibility(View.GONE);
                sd_u2.setVisibility(View.GONE);sd_u3.setVisibility(View.GONE);sd_u12.setVisibility(View.GONE);sd_u23.setVisibility(View.GONE);sd_u31.setVisibility(View.GONE);
                i2.setVisibility(View.GONE);i3.setVisibility(View.GONE);
                kw2.setVisibility(View.GONE);kw3.setVisibility(View.GONE);
                break;
            // Model 3 hides u1 to u3 in both groups but keeps u12, u23 and u31 and all currents
            // and powers.
            case 3:
                fd_u1.setVisibility(View.GONE);fd_u2.setVisibility(View.GONE);fd_u3.setVisibility(View.GONE);
                sd_u1.setVisibility(View.GONE);sd_u2.setVisibility(View.GONE);sd_u3.setVisibility(View.GONE);
                break;
        }
    }
}
