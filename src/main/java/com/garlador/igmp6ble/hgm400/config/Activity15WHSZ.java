/*
 * Edits a password, a SlipView value, a spinner choice and a date on the connected device, stored
 * under keys 2025, 1103, 1104 and 2022 to 2024. drawData fills the widgets when the service
 * connects or a configuration read is notified, and saveData writes them back on onPause; both
 * return at once while service is null.
 */
package com.garlador.igmp6ble.hgm400.config;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm400.ActivityBaseHgm400;
import com.garlador.igmp6ble.view.SlipView;

public class Activity15WHSZ extends ActivityBaseHgm400 {

	static final String TAG = "Activity15WHSZ";
	ArrayAdapter<String> adapter;
	TextView tvPassword;
	DatePicker datePicker;
	Spinner spinner_whsjddz;
	SlipView slip_whsj;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "oCreate()");
		setContentView(R.layout.hgm400_activity_15whsz);
		tvPassword = (TextView) findViewById(R.id.tvPassword);
		spinner_whsjddz = (Spinner) findViewById(R.id.spinnerWhsjddz);
		slip_whsj = (SlipView) findViewById(R.id.slip_whsj);
		datePicker = (DatePicker) findViewById(R.id.datePicker);
		
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, getResources()
						.getStringArray(R.array.whsjddz4000_400));
		spinner_whsjddz.setAdapter(adapter);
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
	public void onNotifyCfgRead(boolean isFull) {
		super.onNotifyCfgRead(isFull);
		drawData();
	}

	@Override
	public void saveData() {
		Log.d(TAG, "saveData()");
		if (service == null) {
			return;
		}
		// -1 stays if the text does not parse as an integer, and the range check below then skips
		// the write; for example "0042" is written as 42, while "12a4" is not written at all.
		int pwd = -1;
		try {
			pwd = Integer.parseInt(tvPassword.getText().toString());
		} catch (Exception e) {
		}

		// only a four-digit password is written
		if (pwd >= 0 && pwd <= 9999) {
			service.setValue(2025, pwd);
		}
		service.setValue(1103, slip_whsj.getValue());
		service.setValue(1104,
				spinner_whsjddz.getSelectedItemPosition());
		// Year is stored as an offset from 2000 and month counted from 1, because DatePicker
		// months start at 0: a picker month index of 2 is written as 3.
		service.setValue(2022, datePicker.getYear() - 2000);
		service.setValue(2023, datePicker.getMonth() + 1);
		service.setValue(2024,
				datePicker.getDayOfMonth());
	}

	@Override
	public void drawData() {
		Log.d(TAG, "drawData()");
		if (service == null) {
			return;
		}
		
		// Padded to four digits, so a stored 42 shows as "0042", a form saveData parses back to
		// 42.
		String s = String.format("%04d", service.getValue(2025));
		tvPassword.setText(s);
		slip_whsj.setValue(service.getValue(1103));
		spinner_whsjddz.setSelection(service.getValue(1104));
		
		// Reverses the conversion in saveData: the stored year offset plus 2000, and the stored
		// month minus 1 for the picker.
		int year = 2000+ service.getValue(2022);
		int month = service.getValue(2023) - 1;
		int day =  service.getValue(2024);
		datePicker.updateDate(year, month, day);
	}

}
