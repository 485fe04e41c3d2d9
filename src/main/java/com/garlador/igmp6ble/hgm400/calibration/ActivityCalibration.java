/*
 * Shows the controller's clock and its running totals (run time, launch count, kWh), decoded from
 * the base-state byte array, and opens the calibration settings screen. Base-state notifications
 * are enabled in onCreate and turned off in onDestroy, and the service calls are made again on
 * resume or once it connects. In cloud mode an extra read button is shown, and data is also read
 * once on connect.
 */
package com.garlador.igmp6ble.hgm400.calibration;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm400.ActivityBaseHgm400;
import com.garlador.igmp6ble.utils.CHexConver;

/**
 * 校准
 */
public class ActivityCalibration extends ActivityBaseHgm400 implements View.OnClickListener {
	TextView tvDate, tvTme;
	TextView tvTotalTime, tvTotalTimes, tvTotalKWH;
	Button btnJZ = null;
	Button btnRead = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.hgm400_activity_calibration);

		btnJZ = (Button) findViewById(R.id.btnJZ);
		tvDate = (TextView) findViewById(R.id.tvDate);
		tvTme = (TextView) findViewById(R.id.tvTme);
		tvTotalTime = (TextView) findViewById(R.id.tvTotalTime);
		tvTotalTimes = (TextView) findViewById(R.id.tvTotalTimes);
		tvTotalKWH = (TextView) findViewById(R.id.tvTotalKWH);

		btnJZ.setOnClickListener(this);

		btnRead = (Button) findViewById(R.id.btnRead);
		// The read button is hidden and only given this listener in cloud mode, so the btnRead
		// case in onClick is only reached there.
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

		// service is null until binding completes; onServiceConnted makes the same two calls, so
		// they run whichever happens first.
		if (service == null)
			return;

		service.ctrCleanHeartBeat();
		service.ctrBaseState();
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();

		service.ctrCleanHeartBeat();
		service.ctrBaseState();
		if (BaseApplication.isCloud)
			service.readData();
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

		if (service != null)
			service.ctrCleanHeartBeat();
	}

	@Override
	public void onNotifyBaseStat(byte[] status) {
		super.onNotifyBaseStat(status);
		if (status == null)
			return;
		// Each field is a byte pair at a fixed offset read with CHexConver.intValue, so status
		// must hold at least 158 bytes.
		int year = CHexConver.intValue(status[144], status[145]);
		int month = CHexConver.intValue(status[146], status[147]);
		int day = CHexConver.intValue(status[148], status[149]);
		int hour = CHexConver.intValue(status[152], status[153]);
		int minute = CHexConver.intValue(status[154], status[155]);
		int second = CHexConver.intValue(status[156], status[157]);
		// Large totals arrive as a high part counting ten-thousands plus a low part: high 3 and
		// low 25 give 30025.
		long totalTime_hour = CHexConver.intValue(status[84], status[85]) * 10000
				+ CHexConver.intValue(status[86], status[87]);
		int totalTime_min = CHexConver.intValue(status[88], status[89]);
		int totalTime_sec = CHexConver.intValue(status[90], status[91]);
		long totalTimes = CHexConver.intValue(status[92], status[93]) * 10000
				+ CHexConver.intValue(status[94], status[95]);
		int kwh = CHexConver.intValue(status[96], status[97]) * 10000
				+ CHexConver.intValue(status[98], status[99]);

		// The two-digit year gets "20" in front, and the month is shown as received: year 5, month
		// 7, day 1 display as 2005-07-01.
		tvDate.setText("20" + String.format("%02d", year) + "-" + String.format("%02d", month) + "-" + String.format("%02d", day));
		tvTme.setText(String.format("%02d", hour) + ":" + String.format("%02d", minute) + ":" + String.format("%02d", second));
		// Run time is not zero-padded, so 30025 hours, 3 minutes and 7 seconds show as 30025:3:7.
		tvTotalTime.setText(totalTime_hour + ":" + totalTime_min + ":" + totalTime_sec);
		tvTotalTimes.setText(totalTimes + "");
		tvTotalKWH.setText(kwh + "kWh");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnJZ:
			Intent intent = new Intent(this, ActivityCalibrationSetting.class);
			startActivity(intent);
			break;
		case R.id.btnRead:
			service.readData();
			break;
		}
	}
}
