/*
 * Displays readings from the controller's base-state frame: power-on date and time, total run
 * time, start count and total energy. onCreate turns base-state monitoring on and onDestroy turns
 * it off. onResume and onServiceConnted clear the heartbeat and request a base-state frame, and
 * onNotifyBaseStat decodes fixed byte offsets of each frame into the text views. In cloud mode
 * btnRead is shown and onResume also calls readData, while btnJZ opens ActivityCalibrationSetting,
 * where these values are edited.
 */
package com.garlador.igmp6ble.hgm6100.calibration;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100.ActivityBaseHgm6100;
import com.garlador.igmp6ble.utils.CHexConver;

public class ActivityCalibration extends ActivityBaseHgm6100 implements View.OnClickListener {

    Button btnJZ = null;//校表设置
    Button btnRead=null;//刷新数据

    TextView tvDate;//日期
    TextView tvTme;//时间
    TextView tvTotalTime;//累计:运行时间
    TextView tvTotalTimes;//启动次数
    TextView tvTotalKWH;//总有功电量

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
        btnRead= (Button) findViewById(R.id.btnRead);
        // btnRead stays hidden and gets no listener unless BaseApplication.isCloud is true, so its
        // onClick case runs only in cloud mode.
        btnRead.setVisibility(View.GONE);
        if(BaseApplication.isCloud){
            btnRead.setVisibility(View.VISIBLE);
            btnRead.setOnClickListener(this);
        }
        super.monitorBaseState(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // service can still be unbound on the first resume, and onServiceConnted then issues the
        // same requests.
        if (service == null) return;
        service.ctrCleanHeartBeat();
        service.ctrBaseState();
        if(BaseApplication.isCloud){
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
        if (service != null) service.ctrCleanHeartBeat();
    }


    @Override
    public void onNotifyBaseStat(byte[] datas) {
        super.onNotifyBaseStat(datas);

        Log.e("ActivityCalibration", CHexConver.byte2HexStr(datas));

        // Every value below is a two-byte field combined by CHexConver.intValue, so the frame must
        // reach at least index 157.
        if (datas == null) return;

        //校表-指针表盘-设置-上电时间
        int edit_powerOnYear = CHexConver.intValue(datas[144], datas[145]);//年
        int edit_powerOnMonth = CHexConver.intValue(datas[146], datas[147]);//月
        int edit_powerOnDay = CHexConver.intValue(datas[148], datas[149]);//日
        int edit_powerOnHour = CHexConver.intValue(datas[152], datas[153]);//时
        int edit_powerOnMinute = CHexConver.intValue(datas[154], datas[155]);//分
        int edit_powerOnSecond = CHexConver.intValue(datas[156], datas[157]);//秒

        //累计:运行时间
        long edit_hours = CHexConver.intValue(datas[84], datas[85]) * 10000 + CHexConver.intValue(datas[86], datas[87]);
        // The hours above are split over two fields as high * 10000 + low, e.g. 3 and 1250 give
        // 31250, and the start count and energy use the same scheme.
        int edit_minutes = CHexConver.intValue(datas[88], datas[89]);
        int edit_seconds = CHexConver.intValue(datas[90], datas[91]);

        //启动次数
        long edit_stratTimes = CHexConver.intValue(datas[92], datas[93]) * 10000 + CHexConver.intValue(datas[94], datas[95]);
        //累计:总电能
        int edit_KWH = CHexConver.intValue(datas[96], datas[97]) * 10000 + CHexConver.intValue(datas[98], datas[99]);

        // The year holds only two digits and is prefixed with 20, e.g. 7 shows as 2007. The month
        // is shown as stored, whereas the setting screen subtracts 1 for its DatePicker.
        tvDate.setText(
                "20" + String.format("%02d", edit_powerOnYear)
                        + "-" + String.format("%02d", edit_powerOnMonth)
                        + "-" + String.format("%02d", edit_powerOnDay));

        tvTme.setText(String.format("%02d", edit_powerOnHour)
                + ":" + String.format("%02d", edit_powerOnMinute)
                + ":" + String.format("%02d", edit_powerOnSecond));
        // Run time is not zero-padded, e.g. 31250:5:7.
        tvTotalTime.setText(edit_hours + ":" + edit_minutes + ":" + edit_seconds);
        tvTotalTimes.setText(edit_stratTimes+"");
        tvTotalKWH.setText(edit_KWH + "kWh");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnJZ:
                startActivity(new Intent(this, ActivityCalibrationSetting.class));
                break;
            case R.id.btnRead:
                service.readData();
                break;
        }
    }
}
