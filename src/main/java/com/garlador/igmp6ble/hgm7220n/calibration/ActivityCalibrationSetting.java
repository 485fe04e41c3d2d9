/*
 * Lets the user correct the controller's clock, run time, work count and three energy totals and
 * write them back. Pickers and sliders are filled from the frame passed in the "BYTES" extra and
 * from later frames, using the same offsets as the reading screen. The first button press sets
 * hold, after which frames no longer reach the widgets, so edits stay in place. Each set button
 * sends its value through a cloud method when BaseApplication.isCloud is true, otherwise through a
 * ctr method, and sends nothing while service is null.
 */
package com.garlador.igmp6ble.hgm7220n.calibration;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.ActivityBaseHgm7220N;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.view.SlipView;

import java.math.BigInteger;
import java.util.Calendar;

public class ActivityCalibrationSetting extends ActivityBaseHgm7220N implements View.OnClickListener, TimePicker.OnTimeChangedListener {
    DatePicker datePicker;
    TimePicker timePicker;
    private byte[] bytes;
    SlipView tvTotalTime_hours;
    SlipView tvTotalTime_minutes;
    SlipView tvTotalTimes;
    SlipView tvTotalKWH;
    SlipView tvTotalKvarh;
    SlipView tvTotalKVAh;
    Calendar calendar;
    int year, month, day, hour, minute, second;
    /**
     * Starts false and is set true by any button in onClick; nothing here clears it, so from the
     * first press until the activity ends onNotifyBaseStat returns at once.
     */
    boolean hold = false;
    /**
     * Milliseconds since the epoch, taken from Calendar.getTimeInMillis, last sent by the sync or
     * set-date button.
     */
    long timeStamp = 0L;
    Button btnTB = null;
    Button btnSetDateTime = null;
    Button btnSetTotalTime = null;
    Button btnSetTimes = null;
    Button btnSetKwh = null;
    Button btnSetKvarh = null;
    Button btnSetKVAh = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.hgm7220n_activity_calibration_setting);
        btnTB = (Button) findViewById(R.id.btnTB);
        btnSetDateTime = (Button) findViewById(R.id.btnSetDateTime);
        btnSetTotalTime = (Button) findViewById(R.id.btnSetTotalTime);
        btnSetTimes = (Button) findViewById(R.id.btnSetTimes);
        btnSetKwh = (Button) findViewById(R.id.btnSetKwh);
        btnSetKvarh = (Button) findViewById(R.id.btnSetKvarh);
        btnSetKVAh = (Button) findViewById(R.id.btnSetKVAh);
        btnTB.setOnClickListener(this);
        btnSetDateTime.setOnClickListener(this);
        btnSetTotalTime.setOnClickListener(this);
        btnSetTimes.setOnClickListener(this);
        btnSetKwh.setOnClickListener(this);
        btnSetKvarh.setOnClickListener(this);
        btnSetKVAh.setOnClickListener(this);
        datePicker = (DatePicker) findViewById(R.id.datePicker);
        timePicker = (TimePicker) findViewById(R.id.timePicker);
        timePicker.setIs24HourView(true);
        timePicker.setOnTimeChangedListener(this);
        tvTotalTime_hours = (SlipView) findViewById(R.id.tvTotalTime_hours);
        tvTotalTime_minutes = (SlipView) findViewById(R.id.tvTotalTime_minutes);
        tvTotalTimes = (SlipView) findViewById(R.id.tvTotalTimes);
        tvTotalKWH = (SlipView) findViewById(R.id.tvTotalKWH);
        tvTotalKvarh = (SlipView) findViewById(R.id.tvTotalKvarh);
        tvTotalKVAh = (SlipView) findViewById(R.id.tvTotalKVAh);
        super.monitorBaseState(false); //停止监听数据接收
        // Fills the widgets from the frame the reading screen passed, before any button can set
        // hold; a null extra leaves the layout values as they are.
        onNotifyBaseStat(getIntent().getByteArrayExtra("BYTES"));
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
        if (service == null)
            return;
        service.ctrCleanHeartBeat(); //设置心跳停止
        service.ctrBaseState(); //设置自动获取控制器运行数据，刷新最新运行状态
    }

    @Override
    public void onNotifySetDateTime(boolean res) {
        super.onNotifySetDateTime(res);
        // Requests a fresh frame whether res is true or false.
        service.ctrBaseState();
    }

    @Override
    public void onServiceConnted() {
        service.ctrCleanHeartBeat(); //设置心跳停止
        service.ctrBaseState(); //设置自动获取控制器运行数据 ，刷新最新运行状态
    }

    /**
     * Takes eight upper-case hex digits. intValue keeps the low 32 bits, so a leading digit of 8
     * or above yields a negative number: "80000000" gives -2147483648, "0000000A" gives 10.
     */
    private static double hexToDecimal(String hex) {
        if (hex.subSequence(0, 1).equals("F")) {
            return Double.valueOf(new BigInteger("FF" + hex, 16).intValue());
        } else {
            return Double.valueOf(new BigInteger("00" + hex, 16).intValue());
        }
    }

    /**
     * Null frames, and frames arriving while hold is set, return before super is called, so the
     * base class sees neither.
     */
    @Override
    public void onNotifyBaseStat(byte[] bytes) {
        if (bytes == null)
            return;
        if (hold)
            return;
        super.onNotifyBaseStat(bytes);
        int icuYear = CHexConver.intValue(bytes[52], bytes[53]);
        int icuMonth = CHexConver.intValue(bytes[54], bytes[55]);
        int icuDay = CHexConver.intValue(bytes[56], bytes[57]);
        // The stored month is 1-based and DatePicker's is 0-based, so a stored 1 becomes index 0;
        // a stored year n becomes 2000 + n.
        datePicker.updateDate(icuYear + 2000, icuMonth - 1, icuDay);
        int icuHour = CHexConver.intValue(bytes[60], bytes[61]);
        int icuMinute = CHexConver.intValue(bytes[62], bytes[63]);
        CHexConver.intValue(bytes[64], bytes[65]);
        timePicker.setCurrentHour(icuHour);
        timePicker.setCurrentMinute(icuMinute);
        // Indexes 0–1 feed the hours slider and 2–3 the minutes slider; 6–7 is the work count.
        long icu_tvTotalTime_hours = CHexConver.intValue(bytes[0], bytes[1]);
        int icu_tvTotalTime_minutes = CHexConver.intValue(bytes[2], bytes[3]);
        CHexConver.intValue(bytes[4], bytes[5]);
        tvTotalTime_hours.setValue((int) icu_tvTotalTime_hours);
        tvTotalTime_minutes.setValue(icu_tvTotalTime_minutes);
        tvTotalTimes.setValue(CHexConver.intValue(bytes[6], bytes[7]));
        // Same word order as on the reading screen. The slider keeps the raw tenths (one decimal
        // digit), so raw 10 shows as 1.0 as there. Zero or negative values show as 0.
        double kwh = hexToDecimal((byteToHex(bytes[10]) + byteToHex(bytes[11]) + byteToHex(bytes[8]) + byteToHex(bytes[9])).toUpperCase());
        if (kwh <= 0) {
            tvTotalKWH.setValue(0);
        } else {
            tvTotalKWH.setValue((int) kwh);
        }
        // Bytes 12–15 with the high word at 14–15 here, and 16–19 with the high word at 18–19
        // below, both shown as 0 when zero or negative, as for kWh.
        double kvarh = hexToDecimal((byteToHex(bytes[14]) + byteToHex(bytes[15]) + byteToHex(bytes[12]) + byteToHex(bytes[13])).toUpperCase());
        if (kvarh <= 0) {
            tvTotalKvarh.setValue(0);
        } else {
            tvTotalKvarh.setValue((int) kvarh);
        }
        double kvah = hexToDecimal((byteToHex(bytes[18]) + byteToHex(bytes[19]) + byteToHex(bytes[16]) + byteToHex(bytes[17])).toUpperCase());
        if (kvah <= 0) {
            tvTotalKVAh.setValue(0);
        } else {
            tvTotalKVAh.setValue((int) kvah);
        }
    }

    /**
     * Lowercase two-digit form of the byte taken as 0–255, so 0x0A gives "0a"; the joined string
     * is upper-cased so that hexToDecimal's "F" test can match.
     */
    public static String byteToHex(byte b) {
        String hex = Integer.toHexString(b & 0xFF);
        if (hex.length() < 2) {
            hex = "0" + hex;
        }
        return hex;
    }

    @Override
    public void onClick(View v) {
        // Set before the switch, so every button, including the ones that only write counters,
        // stops later frames from updating the widgets.
        hold = true;
        // A fresh Calendar holding the device's current time in the default time zone; the sync
        // case sends it as is and the set-date case overwrites its fields.
        calendar = Calendar.getInstance();//日历对象
        switch (v.getId()) {
            // Sync shows the device's current date and time in the pickers and sends that instant,
            // seconds and milliseconds included.
            case R.id.btnTB:
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                hour = calendar.get(Calendar.HOUR_OF_DAY);
                minute = calendar.get(Calendar.MINUTE);
                second = calendar.get(Calendar.SECOND);
                datePicker.updateDate(year, month, day);
                timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
                minute = calendar.get(Calendar.MINUTE);
                timePicker.setCurrentMinute(minute);
                timePicker.getCurrentHour().intValue();
                timePicker.getCurrentMinute().intValue();
                timeStamp = (calendar.getTimeInMillis());
                // With no service nothing is sent, though hold has already been set.
                if (service != null && BaseApplication.isCloud)
                    service.setTimeY(timeStamp);
                else if (service != null)
                    service.ctrSetDateTime(timeStamp);
                break;
            case R.id.btnSetDateTime:
                // DatePicker's 0-based month goes straight into Calendar.MONTH, which is also
                // 0-based.
                calendar.set(Calendar.YEAR, datePicker.getYear()); //年
                calendar.set(Calendar.MONTH, datePicker.getMonth()); //月
                calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth()); //日
                // hour and minute are read from the picker, so they match the displayed time.
                calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                calendar.set(Calendar.SECOND, 0); //将秒至0
                timeStamp = (calendar.getTimeInMillis());
                if (service != null && BaseApplication.isCloud)
                    service.setTimeY(timeStamp);
                else if (service != null)
                    service.ctrSetDateTime(timeStamp);
                break;
            case R.id.btnSetTotalTime:
                // Hours and minutes go together from the two sliders; the cloud and direct methods
                // take the same two arguments.
                if (service != null && BaseApplication.isCloud)
                    service.setLaunchedTimeH1(tvTotalTime_hours.getValue(), tvTotalTime_minutes.getValue());
                else if (service != null)
                    service.ctrSetTotalRunTime(tvTotalTime_hours.getValue(), tvTotalTime_minutes.getValue());
                break;
            case R.id.btnSetTimes:
                if (service != null && BaseApplication.isCloud)
                    service.setRunTime1(tvTotalTimes.getValue());
                else if (service != null)
                    service.ctrSetLaunchedTimes(tvTotalTimes.getValue());
                break;
            case R.id.btnSetKwh:
                // The cloud path uses one method for all three energy totals, told apart only by
                // its first argument; the direct path has one ctr method per total.
                if (service != null && BaseApplication.isCloud)
                    service.setKWH1(0xCB, tvTotalKWH.getValue());
                else if (service != null)
                    service.ctrSetkWh(tvTotalKWH.getValue());
                break;
            case R.id.btnSetKvarh:
                if (service != null && BaseApplication.isCloud)
                    service.setKWH1(0xCD, tvTotalKvarh.getValue());
                else if (service != null)
                    service.ctrSetKvarh(tvTotalKvarh.getValue());
                break;
            case R.id.btnSetKVAh:
                if (service != null && BaseApplication.isCloud)
                    service.setKWH1(0xCf, tvTotalKVAh.getValue());
                else if (service != null)
                    service.ctrSetKVAh(tvTotalKVAh.getValue());
                break;
        }
    }

    /**
     * Mirrors the picker into the hour and minute fields whenever its time changes; nothing is
     * sent from here.
     */
    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        hour = hourOfDay;
        this.minute = minute;
    }
}
