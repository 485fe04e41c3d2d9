/*
 * Lets the user write the controller's total run time (hours and minutes) and launch count, which
 * are read back from base-state notifications into slip views. A click on a set button raises
 * hold, records the target in clickItem, then sends the value either through the cloud calls or
 * directly with ctr commands. While hold is set, each base-state notification goes to checkNum,
 * which resends the value until the device reports it and then clears clickItem. In cloud mode a
 * progress dialog stays up until a setting.finish broadcast reports the result.
 */
package com.garlador.igmp6ble.hgm1790.calibration;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm1790.ActivityBaseHgm1790;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.view.SlipView;

import java.util.Calendar;

public class ActivityCalibrationSetting extends ActivityBaseHgm1790 implements
		View.OnClickListener, TimePicker.OnTimeChangedListener {
	DatePicker datePicker;
	TimePicker timePicker;

	SlipView tvTotalTime_hours;
	SlipView tvTotalTime_minutes;
	SlipView tvTotalTimes;
	SlipView tvTotalKWH;

	/**
	 * When true, incoming base state is checked against the requested values instead of refreshing
	 * the views. This class only ever sets it to true, so after the first click the views stop
	 * following the device.
	 */
	boolean hold = false;

	Button btnTB = null;
	Button btnSetDateTime = null;
	Button btnSetTotalTime = null;
	Button btnSetTimes = null;
	Button btnSetKwh = null;

	Calendar calendar;

	/**
	 * Which write is being checked: 1 for total run time, 3 for launch count, -1 for none, in
	 * which case checkNum sends nothing.
	 */
	int clickItem = -1;

	// 监听广播
	private MyBroadcastReceiver mBroadcastReceiver;

	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

		setContentView(R.layout.hgm1790_activity_calibration_setting);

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

		monitorBaseState(true);

		// 监听广播
		mBroadcastReceiver = new MyBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("setting.finish");
		// Registered here and unregistered in onDestroy; the two must stay paired or Android
		// reports a leaked receiver.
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
		if (service == null) {
			return;
		}
		service.ctrCleanHeartBeat();
		service.ctrBaseState();
	}

	@Override
	public void onNotifySetDateTime(boolean isSuccess) {
		super.onNotifySetDateTime(isSuccess);
		service.ctrBaseState();

		if (application.isCloud) {
			service.readData();
		}
	}

	/** 初始化ProgressDialog */
	private void initProgressDialog() {

		progressDialog = new ProgressDialog(this);
		progressDialog.setIndeterminate(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("Setting...");
		// Not cancelable, so only the broadcast receiver's dismiss closes it. It must exist before
		// any click, since onClick calls show.
		progressDialog.setCancelable(false);
	}

	@Override
	public void onServiceConnted() {
		service.ctrCleanHeartBeat();
		service.ctrBaseState();
	}

	@Override
	public void onNotifyBaseStat(byte[] bs) {
		if (bs == null) {
			return;
		}

		Log.e("ActivityCalibra", "onNotifyBaseStat : " + hold);

		// Re-requests base state after every notification, so as long as replies arrive the
		// controller keeps being polled.
		service.ctrBaseState();

		if (hold) {
			checkNum(bs);
			return;
		}
		super.onNotifyBaseStat(bs);

		// 总共运行：小时（0000]
		int totalHour1 = CHexConver.intValue(bs[84], bs[85]);
		int totalHour2 = CHexConver.intValue(bs[86], bs[87]);
		// Same split as on the display screen: high part times 10000 plus low part, so 2 and 500
		// give 20500 hours.
		long totalHour = totalHour1 * 10000 + totalHour2;

		// 总共运行：分钟（0）
		int totalMin = CHexConver.intValue(bs[88], bs[89]);

		// 总共运行：秒钟（0）
		int totalSec = CHexConver.intValue(bs[90], bs[91]);

		// 总共运行：次数（0000）
		int launchedTimes1 = CHexConver.intValue(bs[92], bs[93]);
		int launchedTimes2 = CHexConver.intValue(bs[94], bs[95]);
		long launchedTimes = launchedTimes1 * 10000 + launchedTimes2;

		// Seconds are decoded but not shown; the long values are cast to int for the slip views.
		tvTotalTime_hours.setValue((int) totalHour);
		tvTotalTime_minutes.setValue(totalMin);
		tvTotalTimes.setValue((int) launchedTimes);
	}

	public void checkNum(byte[] bs) {
		// 总共运行：小时（0000]
		int totalHour1 = CHexConver.intValue(bs[84], bs[85]);
		int totalHour2 = CHexConver.intValue(bs[86], bs[87]);
		long totalHour = totalHour1 * 10000 + totalHour2;

		// 总共运行：次数（0000）
		int launchedTimes1 = CHexConver.intValue(bs[92], bs[93]);
		int launchedTimes2 = CHexConver.intValue(bs[94], bs[95]);
		long launchedTimes = launchedTimes1 * 10000 + launchedTimes2;
		Log.e("ActivityCalibra", "totalHour = " + totalHour
				+ " , tvTotalTime_hours = " + tvTotalTime_hours.getValue());

		switch (clickItem) {
		case 1:
			// Only hours are compared; minutes are resent with them but never checked. A mismatch
			// resends the write and leaves clickItem set, so the next notification checks again. A
			// match ends the retry loop.
			if (totalHour != tvTotalTime_hours.getValue()) {
				if (service != null) {
					service.ctrSetTotalRunTime(
							tvTotalTime_hours.getValue(),
							tvTotalTime_minutes.getValue());
				}
			} else {
				clickItem = -1;
			}
			break;
		case 3:
			if (launchedTimes != tvTotalTimes.getValue()) {
				if (service != null) {
					service.ctrSetLaunchedTimes(tvTotalTimes.getValue());
				}
			} else {
				clickItem = -1;
			}
			break;
		}

	}

	@Override
	public void onClick(View v) {

		// Runs before the switch for whichever button was clicked: clears the service's finish
		// flag and, in cloud mode, shows the dialog that the receiver later dismisses.
		if (service != null) {
			service.isFinish = false;
		}
		if (application.isCloud) {
			progressDialog.show();
		}

		hold = true;
		calendar = Calendar.getInstance();
		switch (v.getId()) {
		case R.id.btnSetTimes:
			clickItem = 3;
			if (service != null) {
				// Cloud mode sends the count with setRunTime1 and relies on the broadcast for the
				// result. Local mode writes it with ctrSetLaunchedTimes, and checkNum then
				// verifies it.
				if (application.isCloud) {
					service.setRunTime1(tvTotalTimes.getValue());
				} else {
					service.ctrSetLaunchedTimes(tvTotalTimes.getValue());
				}
			}
			break;
		case R.id.btnSetTotalTime:
			clickItem = 1;
			if (service != null) {
				if (application.isCloud) {
					service.setLaunchedTimeH1(
							tvTotalTime_hours.getValue(),
							tvTotalTime_minutes.getValue());
				} else {
					service.ctrSetTotalRunTime(
							tvTotalTime_hours.getValue(),
							tvTotalTime_minutes.getValue());
				}
			}
			break;
		}
	}

	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {

	}

	// 监听广播 监听硬件界面参数设置是否正确
	public class MyBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A broadcast without the finish extra counts as failure; the dialog is dismissed in
			// both cases.
			boolean finish = intent.getBooleanExtra("finish", false);
			if (finish) {
				Toast.makeText(context, "success", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, "faild", Toast.LENGTH_SHORT).show();
			}
			progressDialog.dismiss();
		}
	}
}
