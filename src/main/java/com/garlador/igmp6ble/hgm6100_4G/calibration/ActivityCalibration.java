/*
 * Shows the generator's clock and accumulated counters, decoded from each base-state frame. After
 * the view is built the activity subscribes with monitorBaseState(true). onResume and
 * onServiceConnted clear the service heartbeat and ask for a fresh state, and onDestroy
 * unsubscribes and clears the heartbeat again. Each frame reaching onNotifyBaseStat is read at
 * fixed byte offsets into date, time, run hours, start count and energy. The calibration button
 * opens the setting screen, and in cloud mode a read button also calls service.readData.
 */
package com.garlador.igmp6ble.hgm6100_4G.calibration;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100_4G.ActivityBaseHgm6100_4G;
import com.garlador.igmp6ble.utils.CHexConver;

public class ActivityCalibration extends ActivityBaseHgm6100_4G implements View.OnClickListener {
    Button btnJZ = null;
    Button btnRead = null;

    TextView tvDate;
    TextView tvTme;
    TextView tvTotalTime;
    TextView tvTotalTimes;
    TextView tvTotalKWH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm6120_activity_calibration);

        btnJZ = (Button) findViewById(R.id.btnJZ);
        tvDate = (TextView) findViewById(R.id.tvDate);
        tvTme = (TextView) findViewById(R.id.tvTme);
        tvTotalTime = (TextView) findViewById(R.id.tvTotalTime);
        tvTotalTimes = (TextView) findViewById(R.id.tvTotalTimes);
        tvTotalKWH = (TextView) findViewById(R.id.tvTotalKWH);


        btnJZ.setOnClickListener(this);
        btnRead = (Button) findViewById(R.id.btnRead);
        // The read button starts hidden and is shown and wired only in cloud mode, so onClick can
        // receive btnRead only when BaseApplication.isCloud is set.
        btnRead.setVisibility(View.GONE);
        if (BaseApplication.isCloud) {
            btnRead.setVisibility(View.VISIBLE);
            btnRead.setOnClickListener(this);
        }

        monitorBaseState(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The service may not be bound on the first resume; onServiceConnted sends the same
        // heartbeat and state requests once it is.
        if (service == null) return;
        service.ctrCleanHeartBeat();
        service.ctrBaseState();
        if (BaseApplication.isCloud) {
            service.readData();
        }
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        service.ctrCleanHeartBeat();
        service.ctrBaseState();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        super.setMenuModel(MENU_MODEL_MAIN);
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        super.monitorBaseState(false);
        if (service != null) {
            service.ctrCleanHeartBeat();
        }
    }

    @Override
    public void onNotifyBaseStat(byte[] revData) {
        super.onNotifyBaseStat(revData);
        Log.e("ActivityCalibration", CHexConver.byte2HexStr(revData));

        // A null frame leaves every displayed field as it was.
        if (revData == null) return;

        //设备时间和时间同步
        int year = CHexConver.intValue(revData[142] , revData[143]);
        int month = CHexConver.intValue(revData[144] , revData[145]);
        int day = CHexConver.intValue(revData[146] , revData[147]);
        int hour = CHexConver.intValue(revData[150] , revData[151]);
        int minute = CHexConver.intValue(revData[152] , revData[153]);
        int second = CHexConver.intValue(revData[154] , revData[155]);


        // Run hours span two byte pairs, the first holding the ten-thousands part, so pair values
        // 3 and 250 give 3 * 10000 + 250 = 30250 hours.
        long totalTimeH = CHexConver.intValue(revData[84] , revData[85])*10000;
        totalTimeH +=CHexConver.intValue(revData[86] , revData[87]);
        int totalTimeM =CHexConver.intValue(revData[88] , revData[89]);
        int totalTimeS =CHexConver.intValue(revData[90] , revData[91]);

        // Start count and energy below use the same ten-thousands split as run hours.
        long totalTimes = CHexConver.intValue(revData[92] , revData[93])*10000;
        totalTimes +=CHexConver.intValue(revData[94] , revData[95]);



        int kWH = CHexConver.intValue(revData[96] , revData[97])*10000;
        kWH +=CHexConver.intValue(revData[98] , revData[99]);

        // The device year holds only two digits, so the text is prefixed with 20, and each part is
        // zero-padded to two digits.
        tvDate.setText( "20"+ String.format("%02d", year) + "-" + String.format("%02d", month) + "-" + String.format("%02d", day));
        tvTme.setText(String.format("%02d", hour) + ":" + String.format("%02d", minute));
        // Run minutes and seconds are not padded, so 5 minutes and 3 seconds read as hours:5:3.
        tvTotalTime.setText(totalTimeH+":"+totalTimeM+":"+totalTimeS);
        tvTotalTimes.setText(totalTimes+"");
        tvTotalKWH.setText(kWH+"kWh");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnJZ:
                startActivity(new Intent(this, ActivityCalibrationSetting.class));
                break;
            case R.id.btnRead:
                service.readData();
                break;
        }
    }
}
