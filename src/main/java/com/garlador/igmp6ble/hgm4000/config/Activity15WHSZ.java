/*
 * Edits a password, a slider value, a spinner choice and a date on the service under keys 2025,
 * 1103, 1104 and 2022 to 2024. drawData fills the controls when the service connects or a config
 * read is reported, and saveData, called on pause, writes them back; both return at once while
 * service is null.
 */
package com.garlador.igmp6ble.hgm4000.config;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4000.ActivityBaseHgm4000;
import com.garlador.igmp6ble.view.SlipView;

public class Activity15WHSZ extends ActivityBaseHgm4000 {

	static final String TAG = "Activity15WHSZ";

	TextView tvPassword;

	// @formatter:off
	SlipView slip_whsj;//维护时间
	Spinner spinner_whsjddz;//维护时间到期转转
	ArrayAdapter<String> adapter;
	DatePicker datePicker;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "oCreate()");
		setContentView(R.layout.hgm4000_activity_15whsz);

		tvPassword = (TextView) findViewById(R.id.tvPassword);
		spinner_whsjddz = (Spinner) findViewById(R.id.spinnerWhsjddz);
		slip_whsj = (SlipView) findViewById(R.id.slip_whsj);
		datePicker = (DatePicker) findViewById(R.id.datePicker);

		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.whsjddz4000_400));
		spinner_whsjddz.setAdapter(adapter);
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		this.setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d(TAG, "onResume()");
	};

	@Override
	protected void onPause() {
		this.saveData();
		super.onPause();
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		Log.d(TAG, "onServiceConnted()");
		this.drawData();
	}

	@Override
	public void onNotifyCfgRead(boolean success) {
		super.onNotifyCfgRead(success);
		this.drawData();
	}

	@Override
	public void saveData() {
		Log.d(TAG, "saveData()");
		if (service == null) {
			return;
		}
		// Text that fails to parse leaves passWord at -1. That fails the range check below and is
		// not stored.
		int passWord = -1;
		try {
			passWord = Integer.parseInt(tvPassword.getText().toString());
		} catch (Exception ex) {
		}
		// The range keeps the value within four digits, matching the %04d format in drawData.
		if (passWord >= 0 && passWord <= 9999) {
			service.setValue(2025, passWord);
		}

		service.setValue(1103,  slip_whsj.getValue());
		service.setValue(1104, spinner_whsjddz.getSelectedItemPosition());

		// The year is stored as an offset from 2000 that must stay at most 99, so a later year is
		// pulled back to 2099 in the picker itself: 2105 becomes 2099 and is stored as 99.
		if (datePicker.getYear() - 2000 > 99) {
			datePicker.updateDate(2099, datePicker.getMonth(), datePicker.getDayOfMonth());
		}
		service.setValue(2022, datePicker.getYear() - 2000);
		// DatePicker months run 0 to 11 and are stored as 1 to 12; drawData subtracts the 1 and
		// adds 2000 back to the year.
		service.setValue(2023, datePicker.getMonth() + 1);
		service.setValue(2024, datePicker.getDayOfMonth());
	}

	@Override
	public void drawData() {
		Log.d(TAG, "drawData()");
		if (service == null) {
			return;
		}
		// Zero-pads to four digits, so a stored 42 shows as 0042 and parses back to 42 in
		// saveData.
		String strPassword = String.format("%04d", service.getValue(2025));
		tvPassword.setText(strPassword);

		slip_whsj.setValue(service.getValue(1103));
		spinner_whsjddz.setSelection(service.getValue(1104));
		datePicker.updateDate(service.getValue(2022) + 2000, service.getValue(2023) - 1, service.getValue(2024));
	}
}
