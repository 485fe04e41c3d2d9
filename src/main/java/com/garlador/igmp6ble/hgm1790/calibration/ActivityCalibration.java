/*
 * Shows the controller's accumulated run time and launch count from base-state notifications, and
 * opens the calibration settings screen. Base-state monitoring is switched on in onCreate and off
 * in onDestroy. State is requested both on resume and when the service connects, since on a first
 * resume the service may not be bound yet. In cloud mode a read button appears and data is read on
 * connect.
 */
package com.garlador.igmp6ble.hgm1790.calibration;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm1790.ActivityBaseHgm1790;
import com.garlador.igmp6ble.utils.CHexConver;

public class ActivityCalibration extends ActivityBaseHgm1790 implements
		View.OnClickListener {
	TextView tvTme;
	TextView tvTotalTime;
	TextView tvTotalTimes;

	Button btnJZ = null;
	Button btnRead = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm1790_activity_calibration);

		btnJZ = (Button) findViewById(R.id.btnJZ);
		tvTme = (TextView) findViewById(R.id.tvTme);
		tvTotalTime = (TextView) findViewById(R.id.tvTotalTime);
		tvTotalTimes = (TextView) findViewById(R.id.tvTotalTimes);
		btnJZ.setOnClickListener(this);

		btnRead = (Button) findViewById(R.id.btnRead);
		btnRead.setVisibility(View.GONE);
		if (application.isCloud) {
			btnRead.setVisibility(View.VISIBLE);
			btnRead.setOnClickListener(this);
		}
		super.monitorBaseState(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// service is null until the connection callback runs; onServiceConnted then issues the
		// same requests.
		if (service == null) {
			return;
		}
		service.ctrCleanHeartBeat();
		service.ctrBaseState();
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		service.ctrCleanHeartBeat();
		service.ctrBaseState();

		if (application.isCloud) {
			service.readData();
		}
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
	public void onNotifyBaseStat(byte[] bs) {
		super.onNotifyBaseStat(bs);
		if (bs == null) {
			return;
		}

		// Needs at least 96 bytes, since bytes 84 to 95 are read in pairs. Hours and launch count
		// each come as a high part counting units of 10000 plus a low part: high 12 and low 3456
		// give 123456. The 10000L literal keeps the product in long range.
		int totalHour1 = CHexConver.intValue(bs[84], bs[85]);
		int totalHour2 = CHexConver.intValue(bs[86], bs[87]);
		long totalHour = totalHour1 * 10000L + totalHour2;
		int totalMin = CHexConver.intValue(bs[88], bs[89]);
		int totalSec = CHexConver.intValue(bs[90], bs[91]);

		int launchedTimes1 = CHexConver.intValue(bs[92], bs[93]);
		int launchedTimes2 = CHexConver.intValue(bs[94], bs[95]);
		long launchedTimes = launchedTimes1 * 10000L + launchedTimes2;

		// Fields are not zero-padded, so 123456 hours, 5 minutes and 7 seconds show as 123456:5:7.
		tvTotalTime.setText(totalHour + ":" + totalMin + ":" + totalSec);
		tvTotalTimes.setText(launchedTimes + "");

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
