/*
 * Lets the user set the controller's date and time, total run time, launch count and kWh, or copy
 * the phone's current time to it. Each button sends its value through the service, using cloud
 * methods when BaseApplication.isCloud is set and direct ctr* commands otherwise. A press sets
 * hold, after which base-state notifications stop refreshing the widgets and go to checkNum
 * instead. checkNum resends the chosen counter until the controller reports it back, then clears
 * clickItem. In cloud mode a spinner stays up until a "setting.finish" broadcast reports the
 * outcome.
 */
package com.garlador.igmp6ble.hgm400.calibration;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm400.ActivityBaseHgm400;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.view.SlipView;

import java.util.Calendar;

/**
 * 设置,校准
 */
public class ActivityCalibrationSetting extends ActivityBaseHgm400 implements View.OnClickListener,
		TimePicker.OnTimeChangedListener {
	Button btnTB = null;
	Button btnSetDateTime = null;
	Button btnSetTotalTime = null;
	Button btnSetTimes = null;
	Button btnSetKwh = null;

	DatePicker datePicker;
	TimePicker timePicker;

	Calendar calendar;
	/**
	 * Hour and minute are updated by onTimeChanged; the set-date/time button reads the
	 * TimePicker.
	 */
	int year, month, day, hour, minute, second;
	/** 按下设置按钮后，状态数据只用于检查并重发设置值 */
	boolean hold = false;
	/** 下发的时间戳 */
	long timeStamp = 0;

	SlipView tvTotalTime_hours, tvTotalTime_minutes, tvTotalTimes, tvTotalKWH;
	private ProgressDialog progressDialog;
	private MyBroadcastReceiver mBroadcastReceiver;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.hgm400_activity_calibration_setting);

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
		// The 24-hour view makes the picker's hour the same HOUR_OF_DAY value used when building
		// the timestamp.
		timePicker.setIs24HourView(true);
		timePicker.setOnTimeChangedListener(this);
		tvTotalTime_hours = (SlipView) findViewById(R.id.tvTotalTime_hours);
		tvTotalTime_minutes = (SlipView) findViewById(R.id.tvTotalTime_minutes);
		tvTotalTimes = (SlipView) findViewById(R.id.tvTotalTimes);
		tvTotalKWH = (SlipView) findViewById(R.id.tvTotalKWH);

		monitorBaseState(true);

		// Registered here and unregistered in onDestroy; the two calls must stay paired, because
		// unregistering a receiver that was never registered throws.
		mBroadcastReceiver = new MyBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("setting.finish");
		registerReceiver(mBroadcastReceiver, intentFilter);

		initProgressDialog();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		monitorBaseState(false);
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

		if (service == null)
			return;

		service.ctrCleanHeartBeat();
		service.ctrBaseState();
	}

	@Override
	public void onNotifySetDateTime(boolean result) {
		super.onNotifySetDateTime(result);
		// Once a date/time set result arrives, base state is requested again.
		service.ctrBaseState();
	}

	@Override
	public void onServiceConnted() {
		// Makes the same requests as onResume, once binding completes; cloud mode also reads data
		// at this point.
		service.ctrCleanHeartBeat();
		service.ctrBaseState();
		if (BaseApplication.isCloud)
			service.readData();
	}

	private void initProgressDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setIndeterminate(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("Setting...");
		// The dialog is not cancelable, so the user cannot close it; only MyBroadcastReceiver
		// dismisses it.
		progressDialog.setCancelable(false);
	}

	@Override
	public void onNotifyBaseStat(byte[] status) {
		if (status == null)
			return;
		// 设置中，只检查设置值，不刷新界面
		if (hold) {
			checkNum(status);
			return;
		}

		super.onNotifyBaseStat(status);

		int year = CHexConver.intValue(status[144], status[145]);
		// DatePicker months are 0-based, so 1 is subtracted, and updateDate adds 2000 to the
		// two-digit year: month 6 becomes 5, which the picker shows as June.
		int month = CHexConver.intValue(status[146], status[147]) - 1;
		int day = CHexConver.intValue(status[148], status[149]);
		int hour = CHexConver.intValue(status[152], status[153]);
		int minute = CHexConver.intValue(status[154], status[155]);
		int second = CHexConver.intValue(status[156], status[157]);
		long totalTime_hour = CHexConver.intValue(status[84], status[85]) * 10000
				+ CHexConver.intValue(status[86], status[87]);
		int totalTime_min = CHexConver.intValue(status[88], status[89]);
		int totalTime_sec = CHexConver.intValue(status[90], status[91]);
		long totalTimes = CHexConver.intValue(status[92], status[93]) * 10000
				+ CHexConver.intValue(status[94], status[95]);
		int kwh = CHexConver.intValue(status[96], status[97]) * 10000
				+ CHexConver.intValue(status[98], status[99]);

		datePicker.updateDate(year + 2000, month, day);
		timePicker.setCurrentHour(hour);
		timePicker.setCurrentMinute(minute);

		tvTotalTime_hours.setValue((int) totalTime_hour);
		tvTotalTime_minutes.setValue(totalTime_min);
		tvTotalTimes.setValue((int) totalTimes);
		tvTotalKWH.setValue(kwh);
	}

	/**
	 * Compares the reported value of the last-pressed counter (clickItem 1, 3 or 4) with its
	 * SlipView. A mismatch resends the direct command, even in cloud mode, and leaves clickItem
	 * set so the next notification checks again. A match sets clickItem to -1, and later
	 * notifications then fall through the switch. While service is null nothing is sent, but the
	 * check repeats.
	 */
	public void checkNum(byte[] status) {
		// Uses the same offsets and ten-thousands split as onNotifyBaseStat, but skips seconds
		// because none of the settings here includes them.
		long totalTime_hour = CHexConver.intValue(status[84], status[85]) * 10000
				+ CHexConver.intValue(status[86], status[87]);
		int totalTime_min = CHexConver.intValue(status[88], status[89]);
		long totalTimes = CHexConver.intValue(status[92], status[93]) * 10000
				+ CHexConver.intValue(status[94], status[95]);
		long kwh = CHexConver.intValue(status[96], status[97]) * 10000
				+ CHexConver.intValue(status[98], status[99]);

		// 值与设置值不同时重发
		switch (clickItem) {
		case 1:
			// Only hours are compared, and minutes are resent along with them: a report of 119
			// against 120 on the slider resends 120 hours plus the slider's minutes.
			if (totalTime_hour != tvTotalTime_hours.getValue()) {
				if (service != null)
					service.ctrSetTotalRunTime(tvTotalTime_hours.getValue(), tvTotalTime_minutes.getValue());
			} else {
				clickItem = -1;
			}
			break;
		case 3:
			if (totalTimes != tvTotalTimes.getValue()) {
				if (service != null)
					service.ctrSetLaunchedTimes(tvTotalTimes.getValue());
			} else {
				clickItem = -1;
			}
			break;
		case 4:
			if (kwh != tvTotalKWH.getValue()) {
				if (service != null)
					service.ctrSetkWh(tvTotalKWH.getValue());
			} else {
				clickItem = -1;
			}
			break;
		}
	}

	/**
	 * -1 means no counter is awaiting confirmation; the date/time buttons leave it unchanged.
	 */
	int clickItem = -1;

	@Override
	public void onClick(View view) {
		// isFinish is reset before every send. The spinner is shown only in cloud mode, matching
		// the broadcast that dismisses it.
		if (service != null)
			service.isFinish = false;
		if (BaseApplication.isCloud)
			progressDialog.show();

		hold = true;
		// A fresh Calendar holds the phone's current time; btnSetDateTime overwrites its date,
		// hour and minute from the pickers, while btnTB uses it as is.
		calendar = Calendar.getInstance();
		switch (view.getId()) {
		case R.id.btnSetDateTime:
			calendar.set(Calendar.YEAR, datePicker.getYear());
			calendar.set(Calendar.MONTH, datePicker.getMonth());
			calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
			// Date comes from the DatePicker and hour/minute from the TimePicker.
			// Seconds are always sent as 0.
			calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
			calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
			calendar.set(Calendar.SECOND, 0);
			timeStamp = calendar.getTimeInMillis();
			if (service != null) {
				if (BaseApplication.isCloud)
					service.setTimeY(timeStamp);
				else
					service.ctrSetDateTime(timeStamp);
			}
			break;
		case R.id.btnTB:
			// Copies the phone's time into the fields and the pickers, then sends that same moment
			// with its seconds, whereas btnSetDateTime sends 0 seconds.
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

			int hour = timePicker.getCurrentHour();
			int minute = timePicker.getCurrentMinute();
			timeStamp = calendar.getTimeInMillis();

			if (service != null) {
				if (BaseApplication.isCloud)
					service.setTimeY(timeStamp);
				else
					service.ctrSetDateTime(timeStamp);
			}
			break;
		case R.id.btnSetTotalTime:
			// Records which counter checkNum should verify on later base-state notifications.
			clickItem = 1;
			if (service != null) {
				if (BaseApplication.isCloud)
					service.setLaunchedTimeH1(tvTotalTime_hours.getValue(), tvTotalTime_minutes.getValue());
				else
					service.ctrSetTotalRunTime(tvTotalTime_hours.getValue(), tvTotalTime_minutes.getValue());
			}
			break;
		case R.id.btnSetTimes:
			clickItem = 3;
			if (service != null) {
				if (BaseApplication.isCloud)
					service.setRunTime1(tvTotalTimes.getValue());
				else
					service.ctrSetLaunchedTimes(tvTotalTimes.getValue());
			}
			break;
		case R.id.btnSetKwh:
			clickItem = 4;
			if (service != null) {
				if (BaseApplication.isCloud)
					service.setKWH1(tvTotalKWH.getValue());
				else
					service.ctrSetkWh(tvTotalKWH.getValue());
			}
			break;
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute2) {
		// Keeps the hour and minute fields in step with the picker as the user changes it.
		hour = hourOfDay;
		minute = minute2;
	}

	/**
	 * 此广播接收者负责接收校准的接收
	 * 
	 */
	public class MyBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing extra counts as failure; a Toast duration of 0 is Toast.LENGTH_SHORT.
			boolean isSuccess = intent.getBooleanExtra("finish", false);
			if (isSuccess) {
				Toast.makeText(context, "success", 0).show();
			} else {
				Toast.makeText(context, "faild", 0).show();
			}
			// 提示结果后，需要把等待的进度框去掉
			progressDialog.dismiss();
		}
	}
}
