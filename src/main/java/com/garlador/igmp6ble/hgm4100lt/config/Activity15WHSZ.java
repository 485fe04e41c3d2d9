/*
 * Edits a four-digit number shown in tvPassword, a SlipView value, a spinner choice and a date,
 * all kept in the inherited service under keys 2025, 1103, 1104 and 2022 to 2024. drawData fills
 * the widgets when the service connects or a configuration read arrives. saveData writes them back
 * on each pause, and both stop early while service is null.
 */
package com.garlador.igmp6ble.hgm4100lt.config;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4100lt.ActivityBaseHgm4100lt;
import com.garlador.igmp6ble.view.SlipView;

public class Activity15WHSZ extends ActivityBaseHgm4100lt {

	static final String TAG = "Activity15WHSZ";

	TextView tvPassword;
	Spinner spinner_whsjddz;
	SlipView slip_whsj;
	DatePicker datePicker;

	ArrayAdapter<String> adapter_whsjddz;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "oCreate()");
		setContentView(R.layout.hgm4000_activity_15whsz);

		tvPassword = (TextView) findViewById(R.id.tvPassword);
		spinner_whsjddz = (Spinner) findViewById(R.id.spinnerWhsjddz);
		slip_whsj = (SlipView) findViewById(R.id.slip_whsj);
		datePicker = (DatePicker) findViewById(R.id.datePicker);

		adapter_whsjddz = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.whsjddz4000_400));
		spinner_whsjddz.setAdapter(adapter_whsjddz);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d(TAG, "onResume()");
	}

	@Override
	protected void onPause() {
		saveData();
		super.onPause();
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		Log.d(TAG, "onServiceConnted()");
		drawData();
	}

	@Override
	public void onNotifyCfgRead(boolean connted) {
		super.onNotifyCfgRead(connted);
		drawData();
	}

	@Override
	public void saveData() {
		Log.d(TAG, "saveData()");
		if (service == null)
			return;

		int val = 0;
		// If the text is not a number, val stays 0, and 0 is written because it passes the range
		// check. Inputs such as -5 or 12345 parse but fail the check, so key 2025 is left
		// unchanged.
		try {
			val = Integer.parseInt(tvPassword.getText().toString());
		} catch (Exception e) {
		}
		if (val >= 0 && val <= 9999)
			service.setValue(2025, val);
		service.setValue(1103, slip_whsj.getValue());
		service.setValue(1104, spinner_whsjddz.getSelectedItemPosition());
		// The year is stored as year minus 2000 and capped at 99, so a later year is clamped on
		// the picker itself before saving. For example, 2105 becomes 2099 and stores 99.
		if (datePicker.getYear() - 2000 > 99)
			datePicker.updateDate(2099, datePicker.getMonth(), datePicker.getDayOfMonth());
		service.setValue(2022, datePicker.getYear() - 2000);
		// DatePicker months run from 0 to 11, while the stored month runs from 1 to 12. drawData
		// reverses this with - 1.
		service.setValue(2023, datePicker.getMonth() + 1);
		service.setValue(2024, datePicker.getDayOfMonth());
	}

	@Override
	public void drawData() {
		Log.d(TAG, "drawData()");
		if (service == null)
			return;

		// The value is zero-padded to four digits, so a stored 42 shows as 0042.
		String PSW = String.format("%04d", service.getValue(2025));
		tvPassword.setText(PSW);
		slip_whsj.setValue(service.getValue(1103));
		spinner_whsjddz.setSelection(service.getValue(1104));
		datePicker.updateDate(service.getValue(2022) + 2000, service.getValue(2023) - 1, service.getValue(2024));
	}
}
