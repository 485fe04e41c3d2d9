/*
 * Lets the user write the controller's clock, total run time, start count and total energy, with
 * the fields prefilled from base-state frames. Each button sets hold and sends its value through
 * the service, using the cloud setters when BaseApplication.isCloud is true and the ctr setters
 * otherwise; the run time, start count and energy buttons also record clickItem. While hold is
 * true, incoming frames are not shown but go to checkNum, which resends the pending value until a
 * frame reports it and then clears clickItem. In cloud mode a progress dialog stays up until a
 * setting.finish broadcast reports the result.
 */
package com.garlador.igmp6ble.hgm6100.calibration;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100.ActivityBaseHgm6100;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.view.SlipView;

import java.util.Calendar;

/**
 * <br><b>Description</b>:校表设置
 */

public class ActivityCalibrationSetting extends ActivityBaseHgm6100 implements View.OnClickListener, TimePicker.OnTimeChangedListener {

    /**
     * Sets the device clock from the phone's current time.
     */
    Button btnTB = null;//同步
    Button btnSetDateTime = null;//设置指针表盘
    Button btnSetTotalTime = null;
    Button btnSetTimes = null;
    Button btnSetKwh = null;

    DatePicker datePicker;//指针表盘
    TimePicker timePicker;

    SlipView tvTotalTime_hours;//累计:运行时间
    SlipView tvTotalTime_minutes;
    SlipView tvTotalTimes;//启动次数
    SlipView tvTotalKWH;//累计:总电能
    Calendar calendar;
    /**
     * Set by every button press, and while it is true onNotifyBaseStat hands frames to checkNum
     * instead of refreshing the views.
     */
    boolean hold = false;
    /**
     * hour and minute follow the TimePicker through onTimeChanged, and btnTB also fills them.
     * btnSetDateTime sends the picker's getters, not these fields.
     */
    int year, month, day, hour, minute, second;
    /**
     * Epoch milliseconds of the last time sent to the device.
     */
    long timeStamp = 0;

    /**
     * Which value checkNum verifies: 1 is run time, 3 is start count, 4 is energy and -1 is none.
     */
    int clickItem = -1;
    private ProgressDialog progressDialog;
    /**
     * Registered in onCreate and unregistered in onDestroy, it dismisses the progress dialog.
     */
    private ActivityCalibrationSetting.MyBroadcastReceiver mBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.hgm6120_activity_calibration_setting);
        btnTB = (Button) findViewById(R.id.btnTB);
        btnSetDateTime = (Button) findViewById(R.id.btnSetDateTime);
        btnSetTotalTime = (Button) findViewById(R.id.btnSetTotalTime);
        btnSetTimes = (Button) findViewById(R.id.btnSetTimes);
        btnSetKwh = (Button) findViewById(R.id.btnSetKwh);
        btnTB.setOnClickListener(this);
        btnSetDateTime.setOnClickListener(this);
        btnSetTotalTime.setOnClickListener(this);
        btnSetTimes.setOnClickListener(this);
        btnSetKwh.setOnClickListener(this);

        datePicker = (DatePicker) findViewById(R.id.datePicker);
        timePicker = (TimePicker) findViewById(R.id.timePicker);
        timePicker.setIs24HourView(true);
        // onTimeChanged keeps the hour and minute fields in step with the picker.
        timePicker.setOnTimeChangedListener(this);

        tvTotalTime_hours = (SlipView) findViewById(R.id.tvTotalTime_hours);
        tvTotalTime_minutes = (SlipView) findViewById(R.id.tvTotalTime_minutes);
        tvTotalTimes = (SlipView) findViewById(R.id.tvTotalTimes);
        tvTotalKWH = (SlipView) findViewById(R.id.tvTotalKWH);

        super.monitorBaseState(true);

        mBroadcastReceiver = new ActivityCalibrationSetting.MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Only the setting.finish action reaches the receiver.
        intentFilter.addAction("setting.finish");

        if (Build.VERSION.SDK_INT >= 26) {
            //API26起可传入接收器标识符 RECEIVER_NOT_EXPORTED
            registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, intentFilter);
        }

        initProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        super.monitorBaseState(false);
        // Must pair with the registration in onCreate, or the receiver stays registered after the
        // activity is gone.
        unregisterReceiver(mBroadcastReceiver);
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
        if (service == null) return;
        service.ctrCleanHeartBeat();
        service.ctrBaseState();
    }

    /**
     * When a date/time write is reported, a fresh base-state frame is requested.
     */
    @Override
    public void onNotifySetDateTime(boolean isChangeDate) {
        super.onNotifySetDateTime(isChangeDate);
        service.ctrBaseState();
    }

    @Override
    public void onServiceConnted() {
        // Requests the first base-state frame once the service binds, since onResume may have
        // found service null, and cloud mode also asks for readData.
        service.ctrCleanHeartBeat();
        service.ctrBaseState();
        if(BaseApplication.isCloud){
            service.readData();
        }
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(false);//设置进度条是否为不明确
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//转菊花
        progressDialog.setMessage("Setting...");//设置进度条的信息
        progressDialog.setCancelable(false);//按返回键是否取消进度条
    }
    @Override
    public void onNotifyBaseStat(byte[] datas) {
        if (datas == null) return;
        // checkNum reads the run time, start count and energy fields and compares them with the
        // pending edit.
        if (hold) {
            checkNum(datas);
            return;//一部操作时等待写入、读取数据时状态返回
        }
        super.onNotifyBaseStat(datas);

        //校表-指针表盘-设置-上电时间
        int edit_powerOnYear = CHexConver.intValue(datas[144], datas[145]);//年
        // Device months start at 1 but DatePicker months start at 0, e.g. 3 (March) becomes 2.
        int edit_powerOnMonth = CHexConver.intValue(datas[146], datas[147])-1;//月
        int edit_powerOnDay = CHexConver.intValue(datas[148], datas[149]);//日
        int edit_powerOnHour = CHexConver.intValue(datas[152], datas[153]);//时
        int edit_powerOnMinute = CHexConver.intValue(datas[154], datas[155]);//分
        CHexConver.intValue(datas[156], datas[157]);//秒


        //累计:运行时间
        long edit_hours = CHexConver.intValue(datas[84], datas[85]) * 10000 + CHexConver.intValue(datas[86], datas[87]);
        int edit_minutes = CHexConver.intValue(datas[88], datas[89]);
        CHexConver.intValue(datas[90], datas[91]);

        //启动次数
        long edit_stratTimes = CHexConver.intValue(datas[92], datas[93]) * 10000 + CHexConver.intValue(datas[94], datas[95]);
        //累计:总电能
        int edit_KWH = CHexConver.intValue(datas[96], datas[97]) * 10000 + CHexConver.intValue(datas[98], datas[99]);

        //初始化日历布局
        datePicker.updateDate(edit_powerOnYear + 2000, edit_powerOnMonth, edit_powerOnDay);  //初始化当前日期
        //初始化时间布局
        timePicker.setCurrentHour(edit_powerOnHour);
        timePicker.setCurrentMinute(edit_powerOnMinute);

        // Hours and start count are long and are narrowed to int for SlipView.
        tvTotalTime_hours.setValue((int) edit_hours);
        tvTotalTime_minutes.setValue(edit_minutes);
        tvTotalTimes.setValue((int) edit_stratTimes);
        tvTotalKWH.setValue(edit_KWH);
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing finish extra counts as failure.
            boolean finish = intent.getBooleanExtra("finish",false);
            if(finish){
                Toast.makeText(context,"success",Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(context,"faild",Toast.LENGTH_SHORT).show();
            }
            // The dialog is dismissed on any result, success or not.
            progressDialog.dismiss();
        }

    }

    /**
     * Compares the device's current value for clickItem with the edited one and resends it through
     * the ctr setter when they differ. For example, with clickItem 3, 120 entered and 100
     * reported, it resends 120, and once a frame reports 120 clickItem becomes -1, so later frames
     * do nothing. Case 1 checks only the hours, though the minutes are resent with them.
     */
    public void checkNum(byte[] datas) {
        //累计:运行时间
        long edit_hours = CHexConver.intValue(datas[84], datas[85]) * 10000 + CHexConver.intValue(datas[86], datas[87]);
        //启动次数
        long edit_stratTimes = CHexConver.intValue(datas[92], datas[93]) * 10000 + CHexConver.intValue(datas[94], datas[95]);
        //累计:总电能
        long edit_KWH = CHexConver.intValue(datas[96], datas[97]) * 10000 + CHexConver.intValue(datas[98], datas[99]);

        switch (clickItem) {
            case 1:
                if (edit_hours != tvTotalTime_hours.getValue()) {
                    if (service != null) {
                        service.ctrSetTotalRunTime(tvTotalTime_hours.getValue(), tvTotalTime_minutes.getValue());
                    }
                } else {
                    clickItem = -1;
                }
                break;
            case 3:
                if (edit_stratTimes != tvTotalTimes.getValue()) {
                    if (service != null) {
                        service.ctrSetLaunchedTimes(tvTotalTimes.getValue());
                    }
                } else {
                    clickItem = -1;
                }
                break;
            case 4:
                if (edit_KWH != tvTotalKWH.getValue()) {
                    if (service != null) {
                        service.ctrSetkWh(tvTotalKWH.getValue());
                    }
                } else {
                    clickItem = -1;
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (service != null) {
            service.isFinish =false;
        }
        // Only cloud mode shows the dialog, and the setting.finish broadcast dismisses it.
        if(BaseApplication.isCloud){
            progressDialog.show();
        }
        hold = true;
        // A fresh Calendar holds the current phone time, and btnSetDateTime overwrites its date
        // and time fields.
        calendar = Calendar.getInstance();
        switch (v.getId()) {
            case R.id.btnTB:
                year = calendar.get(Calendar.YEAR);//获取年份
                month = calendar.get(Calendar.MONTH);//获取月份
                day = calendar.get(Calendar.DAY_OF_MONTH);//获取日
                hour = calendar.get(Calendar.HOUR_OF_DAY);//小时
                minute = calendar.get(Calendar.MINUTE);//分
                second = calendar.get(Calendar.SECOND);//秒
                //初始化日历布局
                datePicker.updateDate(year, month, day);
                //初始化时间布局
                timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
                // The assignment inside the call also stores the minute in the minute field.
                timePicker.setCurrentMinute(minute = calendar.get(Calendar.MINUTE));
                timePicker.getCurrentHour();
                timePicker.getCurrentMinute();
                // This timestamp keeps the current seconds and milliseconds.
                timeStamp = calendar.getTimeInMillis();

                if (service != null) {
                    if(BaseApplication.isCloud){
                        // Cloud mode uses setTimeY and a direct connection uses ctrSetDateTime,
                        // and both take the same millisecond timestamp.
                        service.setTimeY(timeStamp);
                    }else {
                        service.ctrSetDateTime(timeStamp);
                    }
                }
                break;
            case R.id.btnSetDateTime:
                // DatePicker months are zero-based like Calendar.MONTH, so they copy across
                // unchanged.
                calendar.set(Calendar.YEAR, datePicker.getYear());
                calendar.set(Calendar.MONTH, datePicker.getMonth() );
                calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
                // The time comes from the TimePicker, and seconds are forced to
                // 0.
                calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                calendar.set(Calendar.SECOND, 0);
                // Milliseconds are not reset, so they keep the value from Calendar.getInstance().
                timeStamp = calendar.getTimeInMillis();

                if (service != null) {
                    if(BaseApplication.isCloud){
                        service.setTimeY(timeStamp);
                    }else {
                        service.ctrSetDateTime(timeStamp);
                    }
                }
                break;
            case R.id.btnSetTotalTime:
                // clickItem 1 makes checkNum resend the hours and minutes until the device reports
                // the new hours.
                clickItem = 1;
                if (service != null) {
                    if(BaseApplication.isCloud){
                        service.setLaunchedTimeH1(tvTotalTime_hours.getValue(),tvTotalTime_minutes.getValue());
                    }else {
                        service.ctrSetTotalRunTime(tvTotalTime_hours.getValue(), tvTotalTime_minutes.getValue());
                    }
                }
                break;
            case R.id.btnSetTimes:
                // clickItem 3 makes checkNum verify the start count.
                clickItem = 3;
                if (service != null) {
                    if(BaseApplication.isCloud){
                        service.setRunTime1(tvTotalTimes.getValue());
                    }else {
                        service.ctrSetLaunchedTimes(tvTotalTimes.getValue());
                    }
                }
                break;
            case R.id.btnSetKwh:
                // clickItem 4 makes checkNum verify the energy total.
                clickItem = 4;
                if (service != null) {
                    if(BaseApplication.isCloud){
                        service.setKWH1(tvTotalKWH.getValue());
                    }else {
                        service.ctrSetkWh(tvTotalKWH.getValue());
                    }
                }
                break;
        }
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        hour = hourOfDay;
        this.minute = minute;
    }
}
