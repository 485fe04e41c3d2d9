/*
 * Shows the device's clock on screen and opens the clock-setting screen. Each monitor notification
 * passed to onNotifyMonitor is logged as hex. The date and time are then read from fixed offsets
 * in the notification and written to the two text views. The calibration button starts
 * ActivityCalibrationSetting.
 */
package com.garlador.igmp6ble.hgm3664G.calibration;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm3664G.ActivityBaseHgm3664G;
import com.garlador.igmp6ble.utils.CHexConver;

public class ActivityCalibration extends ActivityBaseHgm3664G  implements View.OnClickListener {

    Button btnJZ = null;
    Button btnRead = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cmm3664g_activity_calibration);

        btnJZ = (Button) findViewById(R.id.btnJZ);
        tvDate = (TextView) findViewById(R.id.tvDate);
        tvTme = (TextView) findViewById(R.id.tvTme);
        btnJZ.setOnClickListener(this);

    }
    @Override
    protected void onResume() {
        super.onResume();
        if (service!=null)
        {

        }
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        super.setMenuModel(MENU_MODEL_MAIN);
        return true;
    }
    // 销毁
    protected void onDestroy() {
        super.onDestroy();
    }

    TextView tvDate;
    TextView tvTme;
    public void onNotifyMonitor(boolean scu, byte[] mValue) {
        super.onNotifyMonitor(scu,mValue);

        // The fields sit at fixed offsets starting at 64, each built from a byte pair by
        // CHexConver.intValue. Year, month and day come from offsets 64 to 69, and hour, minute
        // and second from 72 to 77, so bytes 70 and 71 are skipped.
        if (mValue!=null&&mValue.length>=0) {
            Log.e("onNotifyMonitor","bytes  ;  "+ CHexConver.byte2HexStr(mValue,mValue.length));
            int  num=64;
            int y = CHexConver.intValue(mValue[num+0], mValue[num+1]);
            int m = CHexConver.intValue(mValue[num+2], mValue[num+3]);
            int d = CHexConver.intValue(mValue[num+4], mValue[num+5]);
            int h = CHexConver.intValue(mValue[num+8], mValue[num+9]);
            int min = CHexConver.intValue(mValue[num+10], mValue[num+11]);
            int sec = CHexConver.intValue(mValue[num+12], mValue[num+13]);
            // The year arrives as two digits, so "20" is put in front, and %02d pads each part,
            // for example m=3 gives "03".
            tvDate.setText("20"+String.format("%02d",y)+"-"+String.format("%02d",m)+"-"+String.format("%02d",d));
            tvTme.setText(String.format("%02d",h)+":"+String.format("%02d",min)+":"+String.format("%02d",sec));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.btnJZ:
                // The setting screen reads and sends the clock itself; this screen only displays
                // it.
                startActivity(new Intent(this,ActivityCalibrationSetting.class));
                break;
        }
    }

}
