/*
 * Lets the user write new values for the controller clock, total run time, start count and energy,
 * with the inputs pre-filled from base-state frames. onNotifyBaseStat copies each decoded frame
 * into the date and time pickers and the SlipView fields until a button press sets hold. From then
 * on frames go to checkNum, which resends the last counter write while the device still differs
 * from the entry. Each write uses the service's cloud method when BaseApplication.isCloud is set,
 * else its ctr* command. In cloud mode a non-cancelable spinner stays up until a "setting.finish"
 * broadcast reports the result.
 */
package com.garlador.igmp6ble.hgm6100_4G.calibration;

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
import com.garlador.igmp6ble.hgm6100_4G.ActivityBaseHgm6100_4G;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.view.SlipView;

import java.util.Calendar;

public class ActivityCalibrationSetting extends ActivityBaseHgm6100_4G implements View.OnClickListener, TimePicker.OnTimeChangedListener {
    /**
     * Set on the first button press; once true, incoming frames stop overwriting the inputs and
     * are only checked against the last write.
     */
    boolean hold = false;
    Calendar calendar;
    DatePicker datePicker;
    TimePicker timePicker;
    /**
     * Date and time last synced or picked; onTimeChanged keeps hour and minute current.
     */
    int year;
    int month;
    int day;
    int hour;
    int minute;
    int second;
    /**
     * Milliseconds since the epoch of the last time written to the device.
     */
    long timeStamp = 0;

    Button btnTB = null;
    Button btnSetDateTime = null;
    Button btnSetTotalTime = null;
    Button btnSetTimes = null;
    Button btnSetKwh = null;


    SlipView tvTotalTime_hours;
    SlipView tvTotalTime_minutes;
    SlipView tvTotalTimes;
    SlipView tvTotalKWH;


    private ProgressDialog progressDialog;
    private MyBroadcastReceiver mBroadcastReceiver;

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
        timePicker.setOnTimeChangedListener(this);

        tvTotalTime_hours = (SlipView) findViewById(R.id.tvTotalTime_hours);
        tvTotalTime_minutes = (SlipView) findViewById(R.id.tvTotalTime_minutes);
        tvTotalTimes = (SlipView) findViewById(R.id.tvTotalTimes);
        tvTotalKWH = (SlipView) findViewById(R.id.tvTotalKWH);
        // Subscribes to base-state frames here; onDestroy unsubscribes with
        // monitorBaseState(false).
        monitorBaseState(true);
        // 创建BroadcastReceiver实例并注册广播
        mBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();

        // 添加你感兴趣的广播类型
        filter.addAction("setting.finish");
        // 注册广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 对于 Android 8.0 及以上版本，使用标志指定接收器的导出状态
            registerReceiver(mBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);

        } else {
            // 对于老版本，使用原来的方式注册接收器
            registerReceiver(mBroadcastReceiver, filter);
        }

        // The dialog must exist before any click, because onClick shows it and both the receiver
        // and onDestroy dismiss it.
        initProgressDialog();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before the activity goes away keeps the dialog's window from outliving it
        // while it is showing.
        progressDialog.dismiss();
        super.onDestroy();
        monitorBaseState(false);
        // Pairs with the registration in onCreate.
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * 自定义广播接收器
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as failure.
            boolean finish = intent.getBooleanExtra("finish", false);
            if (finish) {
                Toast.makeText(context, "success", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "faild", Toast.LENGTH_SHORT).show();
            }
            // Runs on both outcomes; dismiss has no effect if the dialog was never shown, as in
            // non-cloud mode.
            progressDialog.dismiss();
        }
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

    @Override
    public void onNotifySetDateTime(boolean success) {
        super.onNotifySetDateTime(success);
        // Asks for a fresh state after a clock write, so the next frame carries the new device
        // time.
        service.ctrBaseState();
    }

    @Override
    public void onServiceConnted() {
        // Runs once the service binds, covering the first onResume, which returns early while
        // service is null.
        service.ctrCleanHeartBeat();
        service.ctrBaseState();
        if (BaseApplication.isCloud) {
            service.readData();
        }
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Setting...");
        progressDialog.setCancelable(false);
    }

    @Override
    public void onNotifyBaseStat(byte[] revData) {
        // While hold is set, the frame is only used for verification and the base handler is not
        // called.
        if (revData == null) return;
        if (hold == true) {
            checkNum(revData);
            return;
        }

        super.onNotifyBaseStat(revData);
        //设备时间和时间同步
        int yearN = CHexConver.intValue(revData[142], revData[143]);
        // DatePicker months are zero-based, so device month 1 becomes 0.
        int monthN = CHexConver.intValue(revData[144], revData[145]) - 1;
        int dayN = CHexConver.intValue(revData[146], revData[147]);
        int hourN = CHexConver.intValue(revData[150], revData[151]);
        int minuteN = CHexConver.intValue(revData[152], revData[153]);
        int ssN = CHexConver.intValue(revData[156], revData[157]);

        // Same ten-thousands split as on the display screen: pair values 1 and 20 give 10020.
        long totalTimeHN = CHexConver.intValue(revData[84], revData[85]) * 10000;
        totalTimeHN += CHexConver.intValue(revData[86], revData[87]);
        int totalTimeMN = CHexConver.intValue(revData[88], revData[89]);
        int totalTimeSN = CHexConver.intValue(revData[90], revData[91]);

        long totalTimesN = CHexConver.intValue(revData[92], revData[93]) * 10000;
        totalTimesN += CHexConver.intValue(revData[94], revData[95]);

        int kWHN = CHexConver.intValue(revData[96], revData[97]) * 10000;
        kWHN += CHexConver.intValue(revData[98], revData[99]);

        // The device keeps a two-digit year, so 2000 is added before filling the picker.
        datePicker.updateDate(2000 + yearN, monthN, dayN);
        timePicker.setCurrentHour(hourN);
        timePicker.setCurrentMinute(minuteN);
        tvTotalTime_hours.setValue((int) totalTimeHN);
        tvTotalTime_minutes.setValue(totalTimeMN);
        tvTotalTimes.setValue((int) totalTimesN);
        tvTotalKWH.setValue(kWHN);
    }

    /**
     * Compares the device's current counters with the entry for the last pressed counter button.
     * On a mismatch it sends the write again with a ctr* command, so every frame can trigger
     * another write until the device agrees. On a match it sets clickItem to -1, after which
     * frames cause no writes. Values of clickItem other than 1, 3 and 4 send nothing.
     */
    public void checkNum(byte[] revData) {
        long totalTimeHN = CHexConver.intValue(revData[84], revData[85]) * 10000;
        totalTimeHN += CHexConver.intValue(revData[86], revData[87]);
        long totalTimesN = CHexConver.intValue(revData[92], revData[93]) * 10000;
        totalTimesN += CHexConver.intValue(revData[94], revData[95]);
        long kWHN = CHexConver.intValue(revData[96], revData[97]) * 10000;
        kWHN += CHexConver.intValue(revData[98], revData[99]);

        switch (clickItem) {
            case 1:
                // Only hours are compared, but the minutes entry is sent with them.
                if (totalTimeHN != tvTotalTime_hours.getValue()) {
                    if (service != null) {
                        service.ctrSetTotalRunTime(tvTotalTime_hours.getValue(), tvTotalTime_minutes.getValue());
                    }
                } else {
                    clickItem = -1;
                }
                break;
            case 3:
                if (totalTimesN != tvTotalTimes.getValue()) {
                    if (service != null) {
                        service.ctrSetLaunchedTimes(tvTotalTimes.getValue());
                    }
                } else {
                    clickItem = -1;
                }
                break;
            case 4:
                if (kWHN != tvTotalKWH.getValue()) {
                    if (service != null) {
                        service.ctrSetkWh(tvTotalKWH.getValue());
                    }
                } else {
                    clickItem = -1;
                }
                break;
        }
    }

    /**
     * Last counter button pressed: 1 for run time, 3 for start count, 4 for energy, and -1 before
     * any press or once the device matches.
     */
    int clickItem = -1;

    @Override
    public void onClick(View view) {
        if (service != null) {
            // Clears the service's finish flag before each new command.
            service.isFinish = false;
        }
        if (BaseApplication.isCloud) {
            progressDialog.show();
        }
        hold = true;
        // A fresh Calendar at the phone's current time. The date-time branch overwrites its fields
        // from the pickers, and the sync branch sends it unchanged.
        calendar = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.btnSetDateTime:
            {
                calendar.set(Calendar.YEAR, datePicker.getYear());
                calendar.set(Calendar.MONTH, datePicker.getMonth());
                calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
                // hour and minute are read from the picker itself.
                calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                // Seconds are zeroed because the pickers have no seconds field.
                calendar.set(Calendar.SECOND, 0);
                timeStamp = calendar.getTimeInMillis();

                if (service != null) {
                    if (BaseApplication.isCloud) {
                        service.setTimeY(timeStamp);
                    } else {
                        service.ctrSetDateTime(timeStamp);
                    }

                }
            }
            break;
            // Sync copies the phone's current date and time into the pickers, then writes that
            // same instant to the device.
            case R.id.btnTB:
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                hour = calendar.get(Calendar.HOUR_OF_DAY);
                minute = calendar.get(Calendar.MINUTE);
                second = calendar.get(Calendar.SECOND);
                // Calendar and DatePicker both count months from zero, so the month passes through
                // unchanged.
                datePicker.updateDate(year, month, day);
                timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
                minute = calendar.get(Calendar.MINUTE);
                timePicker.setCurrentMinute(minute);
                timePicker.getCurrentHour();
                timePicker.getCurrentMinute();

                timeStamp = calendar.getTimeInMillis();

                if (service != null) {
                    if (BaseApplication.isCloud) {
                        service.setTimeY(timeStamp);
                    } else {
                        service.ctrSetDateTime(timeStamp);
                    }

                }
                break;
            case R.id.btnSetTotalTime:
                // Recorded so checkNum knows which counter to verify on later frames.
                clickItem = 1;
                if (service != null) {
                    if (BaseApplication.isCloud) {
                        service.setLaunchedTimeH1(tvTotalTime_hours.getValue(), tvTotalTime_minutes.getValue());
                    } else {
                        service.ctrSetTotalRunTime(tvTotalTime_hours.getValue(), tvTotalTime_minutes.getValue());
                    }
                }
                break;
            case R.id.btnSetTimes:
                clickItem = 3;
                if (service != null) {
                    if (BaseApplication.isCloud) {
                        service.setRunTime1(tvTotalTimes.getValue());
                    } else {
                        service.ctrSetLaunchedTimes(tvTotalTimes.getValue());
                    }
                }
                break;
            case R.id.btnSetKwh:
                clickItem = 4;
                if (service != null) {
                    if (BaseApplication.isCloud) {
                        service.setKWH1(tvTotalKWH.getValue());
                    } else {
                        service.ctrSetkWh(tvTotalKWH.getValue());
                    }

                }
                break;
        }
    }

    /**
     * Hour and minute follow each picker change; the date-time branch of onClick reads the picker
     * directly instead.
     */
    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int min) {
        // Kept in fields as the last time chosen in the picker.
        hour = hourOfDay;
        minute = min;
    }
}
