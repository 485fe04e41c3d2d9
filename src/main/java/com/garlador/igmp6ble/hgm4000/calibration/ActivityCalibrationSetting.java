/*
 * Shows the device clock and its run-time, launch-count and kWh totals, and sends new values for
 * them. onNotifyBaseStat fills the pickers and SlipViews from two-byte fields of each base-state
 * frame. A button click sends one setting, as a cloud call when application.isCloud is set and as
 * a direct ctr command otherwise. It also sets hold, so later frames go to checkNum. checkNum
 * resends the chosen total while the device value differs from the on-screen value. In cloud mode
 * each click shows a spinner dialog, which MyBroadcastReceiver closes with a success or failure
 * toast when "setting.finish" arrives.
 */
package com.garlador.igmp6ble.hgm4000.calibration;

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
import com.garlador.igmp6ble.hgm4000.ActivityBaseHgm4000;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.view.SlipView;

import java.util.Calendar;

/**
 * 系统校准参数
 */
public class ActivityCalibrationSetting extends ActivityBaseHgm4000
        implements View.OnClickListener,android.widget.TimePicker.OnTimeChangedListener {
    

    Button btnTB = null;
    Button btnSetDateTime = null;
    Button btnSetTotalTime = null;
    Button btnSetTimes = null;
    Button btnSetKwh = null;

    DatePicker datePicker;
    TimePicker timePicker;
    Calendar calendar;
    int year;
    int month;
    int day, hour, minute, second;
    /**
     * Once true, every base-state frame goes to checkNum instead of redrawing the screen, so
     * device values cannot overwrite what the user has typed.
     */
    boolean hold = false;
    /**
     * Epoch milliseconds of the last date and time sent, taken from the Calendar built in onClick.
     */
    long timeStamp = 0;
    /**
     * Which total checkNum verifies: 1 is run time, 3 is launch count, 4 is kWh, and -1 means
     * none, so frames are ignored.
     */
    int clickItem = -1;

    SlipView tvTotalTime_hours;
    SlipView tvTotalTime_minutes;
    SlipView tvTotalTimes;
    SlipView tvTotalKWH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.hgm4000_activity_calibration_setting);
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

        // Paired with monitorBaseState(false) in onDestroy.
        monitorBaseState(true);

        mBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("setting.finish");
        // From API 26 up the receiver is registered with the not-exported flag; older versions use
        // the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(mBroadcastReceiver,intentFilter,Context.RECEIVER_NOT_EXPORTED);
        }else {
            registerReceiver(mBroadcastReceiver, intentFilter);
        }

        // Created here because onClick shows this dialog in cloud mode, and the receiver dismisses
        // it.
        initProgressDialog();
    }

    private MyBroadcastReceiver mBroadcastReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        monitorBaseState(false);
        // Balances the registerReceiver call in onCreate.
        unregisterReceiver(mBroadcastReceiver);
        if (progressDialog != null && progressDialog.isShowing()) {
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
        // The service may not be bound yet; onServiceConnted issues the same two requests once it
        // is.
        if(service==null)
        {
            return;
        }
        service.ctrCleanHeartBeat();
        service.ctrBaseState(); 
    }

    @Override
    public void onNotifySetDateTime(boolean notiFlag) {
        super.onNotifySetDateTime(notiFlag);
        // The fresh frame comes back through onNotifyBaseStat, so the pickers then show the clock
        // the device actually holds.
        service.ctrBaseState(); // 直接读取命令，就不用再写解析方法了
    }

    @Override
    public void onServiceConnted() {
        
        service.ctrCleanHeartBeat();
        service.ctrBaseState(); // 直接读取命令，就不用再写解析方法了
        // In cloud mode data is also fetched with readData, on top of the base-state request.
        if(application.isCloud){
            service.readData();
        }
    }
    private ProgressDialog progressDialog;

    private void initProgressDialog() {
        
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        progressDialog.setMessage("Setting...");
        // Not cancelable, so it stays up until MyBroadcastReceiver dismisses it.
        progressDialog.setCancelable(false);
    }

    @Override
    public void onNotifyBaseStat(byte[] btBaseStat) {
        if (btBaseStat == null) {
            return;
        }
        if (hold == true) {
            checkNum(btBaseStat);
            return;
        }
        super.onNotifyBaseStat(btBaseStat);

        int year = CHexConver.intValue(btBaseStat[144], btBaseStat[145]);
        int month = CHexConver.intValue(btBaseStat[146], btBaseStat[147]);
        int day = CHexConver.intValue(btBaseStat[148], btBaseStat[149]);

        int hour = CHexConver.intValue(btBaseStat[152], btBaseStat[153]);
        int min = CHexConver.intValue(btBaseStat[154], btBaseStat[155]);
        int sec = CHexConver.intValue(btBaseStat[156], btBaseStat[157]);

        // Large counters are split into two words, high times 10000 plus low; for example high 12
        // and low 345 give 120345.
        long totalTime_hours = CHexConver.intValue(btBaseStat[84], btBaseStat[85]) * 10000
                + CHexConver.intValue(btBaseStat[86], btBaseStat[87]);
        int totalTime_minutes = CHexConver.intValue(btBaseStat[88], btBaseStat[89]);
        int totalTime_second = CHexConver.intValue(btBaseStat[90], btBaseStat[91]);
        long start_times = CHexConver.intValue(btBaseStat[92], btBaseStat[93]) * 10000
                + CHexConver.intValue(btBaseStat[94], btBaseStat[95]);
        int total_kw = CHexConver.intValue(btBaseStat[96], btBaseStat[97]) * 10000
                + CHexConver.intValue(btBaseStat[98], btBaseStat[99]);

        // DatePicker months count from 0, so device month 3 becomes 2, which is March.
        datePicker.updateDate(year + 2000, month - 1, day);
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(min);

        // The long totals are narrowed to int because SlipView.setValue takes an int here.
        tvTotalTime_hours.setValue((int) totalTime_hours);
        tvTotalTime_minutes.setValue(totalTime_minutes);
        tvTotalTimes.setValue((int) start_times);
        tvTotalKWH.setValue(total_kw);
    }

    /**
     * Called for each frame while hold is set. If the device still differs from the entered value,
     * the same command is sent again through the direct ctr path, even in cloud mode. When the
     * values match, clickItem is reset to -1 so later frames do nothing.
     */
    public void checkNum(byte[] btBaseStat) {
        long totalTime_hours = CHexConver.intValue(btBaseStat[84], btBaseStat[85]) * 10000
                + CHexConver.intValue(btBaseStat[86], btBaseStat[87]);
        long start_times = CHexConver.intValue(btBaseStat[92], btBaseStat[93]) * 10000
                + CHexConver.intValue(btBaseStat[94], btBaseStat[95]);
        long total_kw = CHexConver.intValue(btBaseStat[96], btBaseStat[97]) * 10000
                + CHexConver.intValue(btBaseStat[98], btBaseStat[99]);
        switch (clickItem) {
            case 1:
                // Only the hours are compared, although the resend carries both hours and minutes.
                if (totalTime_hours != tvTotalTime_hours.getValue()) {
                    
                    if(service!=null)
                    service.ctrSetTotalRunTime(tvTotalTime_hours.getValue(), tvTotalTime_minutes.getValue());
                } else {
                    clickItem = -1;                    
                }
                break;
            case 3:
                if (start_times != tvTotalTimes.getValue()) {
                    if(service!=null)
                    service.ctrSetLaunchedTimes(tvTotalTimes.getValue());
                } else {
                    clickItem = -1;
                }
                break;
            case 4:
                if (total_kw != tvTotalKWH.getValue()) {
                    if(service!=null)
                    service.ctrSetkWh(tvTotalKWH.getValue());
                } else {
                    clickItem = -1;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Cleared before a new command is sent.
        if(service!=null)
        service.isFinish = false;
        if(application.isCloud){
            progressDialog.show();
        }
        
        // From here on, base-state frames are checked by checkNum rather than shown.
        hold = true;
        calendar = calendar.getInstance();
        switch (v.getId()) {
            // Sync button: takes the phone's current time, shows it in the pickers, and sends its
            // epoch milliseconds to the device.
            case R.id.btnTB:
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                hour = calendar.get(Calendar.HOUR_OF_DAY);
                minute = calendar.get(Calendar.MINUTE);
                second = calendar.get(Calendar.SECOND);
                datePicker.updateDate(year, month, day);
                timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
                timePicker.setCurrentMinute(minute = calendar.get(Calendar.MINUTE));

                timeStamp = calendar.getTimeInMillis();
                timePicker.getCurrentHour().intValue();
                timePicker.getCurrentMinute().intValue();
                if(service!=null){
                    if(application.isCloud){
                        service.setTimeY(timeStamp);
                    }else{
                        service.ctrSetDateTime(timeStamp);
                    }
                    
                }
                break;
            // The date, hour and minute are read from the pickers. Seconds are forced to 0.
            case R.id.btnSetDateTime:
                calendar.set(Calendar.YEAR, datePicker.getYear());
                calendar.set(Calendar.MONTH, datePicker.getMonth());
                calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
                calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                calendar.set(Calendar.SECOND, 0);
                // Calendar.getInstance uses the default time zone, so the picker values are read
                // as local time before being turned into epoch milliseconds.
                timeStamp = calendar.getTimeInMillis();
                if(service!=null){
                    if(application.isCloud){
                        service.setTimeY(timeStamp);
                    }else{
                        service.ctrSetDateTime(timeStamp);
                    }
                    
                }
                break;
            case R.id.btnSetTotalTime:
                // Sets which value checkNum verifies before the command goes out, so the next
                // frame is compared against the hours just entered.
                clickItem = 1;
                if(service!=null){
                    if(application.isCloud){
                        service.setLaunchedTimeH1(tvTotalTime_hours.getValue(), tvTotalTime_minutes.getValue());
                    }else{
                        service.ctrSetTotalRunTime(tvTotalTime_hours.getValue(), tvTotalTime_minutes.getValue());
                    }
                    
                }
                break;
            case R.id.btnSetTimes:
                clickItem = 3;
                if(service!=null){
                    if(application.isCloud){
                        service.setRunTime1(tvTotalTimes.getValue());
                    }else{
                        service.ctrSetLaunchedTimes(tvTotalTimes.getValue());
                    }
                }
                break;
            case R.id.btnSetKwh:
                clickItem = 4;
                if(service!=null){
                    if(application.isCloud){
                        service.setKWH1(tvTotalKWH.getValue());
                    }else{
                        service.ctrSetkWh(tvTotalKWH.getValue());
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Keeps the picker time in fields.
     */
    @Override
    public void onTimeChanged(TimePicker view, int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    /**
     * A missing "finish" extra defaults to false and shows the failure toast. The dialog is
     * dismissed in both cases.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("finish",false))
                Toast.makeText(context,"success",Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(context,"faild",Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }
    }

}
