/*
 * Lets the user set the device clock. The date and time pickers are filled once from the first
 * monitor notification. A click then sends either the phone's current time or the picked date and
 * time to the device through service.ctrSetDateTime as a millisecond timestamp. onTimeChanged
 * keeps hour and minute in step with the picker, and each click builds a fresh Calendar so fields
 * that are not picked start from the current time.
 */
package com.garlador.igmp6ble.hgm3664G.calibration;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm3664G.ActivityBaseHgm3664G;
import com.garlador.igmp6ble.utils.CHexConver;

import java.util.Calendar;

public class ActivityCalibrationSetting extends ActivityBaseHgm3664G implements View.OnClickListener, TimePicker.OnTimeChangedListener {

    Button btnTB = null;
    Button btnSetDateTime = null;
    Calendar calendar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.cmm3664g_activity_calibration_setting);
        btnTB = (Button) findViewById(R.id.btnTB);
        btnSetDateTime = (Button) findViewById(R.id.btnSetDateTime);
        btnTB.setOnClickListener(this);
        btnSetDateTime.setOnClickListener(this);

        datePicker = (DatePicker) findViewById(R.id.datePicker);
        timePicker = (TimePicker) findViewById(R.id.timePicker);
        timePicker.setIs24HourView(true);
        timePicker.setOnTimeChangedListener(this);
        initProgressDialog();
        // isFirst lets onNotifyMonitor fill the pickers only once each time the screen is created.
        isFirst=true;
    }
    // 销毁
    protected void onDestroy() {
        super.onDestroy();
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
        if (service!=null)
        {

        }
    }

    @Override
    public void onNotifySetDateTime(boolean scu) {
        super.onNotifySetDateTime(scu);
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
    }
    // 设置时间 开始

    long timeStamp=0;
    int year;
    int month;
    int day;
    int hour;
    int minute;
    int second;
    DatePicker datePicker;
    TimePicker timePicker;
    private ProgressDialog progressDialog;
    private  void initProgressDialog()
    {

        // A spinner-style dialog with a fixed message that the back key cannot dismiss.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(false);

        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Setting...");

        progressDialog.setCancelable(false);
    }
    /**
     * These fields track the picker's hour and minute; the set button refreshes them from the picker.
     */
    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        hour = hourOfDay;
        this.minute = minute;

    }


    boolean isFirst=true;
    public void onNotifyMonitor(boolean scu, byte[] mValue) {
        super.onNotifyMonitor(scu,mValue);
        if (mValue!=null&&mValue.length>=0) {
            // After the first notification the method returns at once, so later monitor updates do
            // not overwrite what the user has picked.
            if (!isFirst)
            {
                return;
            }
            // The offsets match those read by ActivityCalibration; seconds are not read because
            // the picker has no seconds field.
            int  num=64;
            int y = CHexConver.intValue(mValue[num+0], mValue[num+1]);
            int m = CHexConver.intValue(mValue[num+2], mValue[num+3]);
            int d = CHexConver.intValue(mValue[num+4], mValue[num+5]);
            int h = CHexConver.intValue(mValue[num+8], mValue[num+9]);
            int min = CHexConver.intValue(mValue[num+10], mValue[num+11]);

            // DatePicker months start at zero and the device year has two digits, so a device
            // month of 1 becomes index 0 and the year is offset by 2000.
            datePicker.updateDate(2000+y,m-1,d);
            timePicker.setCurrentHour(h);
            timePicker.setCurrentMinute(min);
            isFirst=false;
        }
    }

    @Override
    public void onClick(View view) {
        //获取一个日历对象，并初始化为当前时间
        calendar = Calendar.getInstance();
        switch (view.getId())
        {
            case R.id.btnTB://同步手机
                //同步
                // 更新表盘
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                hour = calendar.get(Calendar.HOUR_OF_DAY);
                minute = calendar.get(Calendar.MINUTE);
                second = calendar.get(Calendar.SECOND);

                // The pickers are moved to the phone time so the screen shows what is sent.
                datePicker.updateDate(year, month, day);
                timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
                timePicker.setCurrentMinute(minute = calendar.get(Calendar.MINUTE));
                timePicker.getCurrentHour();
                timePicker.getCurrentMinute();

                // This timestamp keeps the current seconds, unlike the manual path, which sets
                // them to zero.
                timeStamp = calendar.getTimeInMillis();

                // Without a connected service the click only updates the pickers and fields, and
                // nothing is sent.
                if (service!=null)
                {

                    service.ctrSetDateTime(timeStamp);
                }

                break;
            case R.id.btnSetDateTime://设置时间
                // DatePicker.getMonth is zero-based like Calendar.MONTH, so it is copied without
                // adjustment.
                calendar.set(Calendar.YEAR, datePicker.getYear());
                calendar.set(Calendar.MONTH, datePicker.getMonth());
                calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
                // hour and minute are read from the picker, so they match what it shows.
                hour = timePicker.getCurrentHour();
                minute = timePicker.getCurrentMinute();
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                // Seconds are set to zero because the picker has none; milliseconds keep the value
                // taken from the current time.
                calendar.set(Calendar.SECOND, 0);
                timeStamp = calendar.getTimeInMillis();

                //设置远程时间

                if (service!=null)
                {
                    // Nothing is sent when the service is not connected.
                    service.ctrSetDateTime(timeStamp);
                }
                break;
        }
    }

}
