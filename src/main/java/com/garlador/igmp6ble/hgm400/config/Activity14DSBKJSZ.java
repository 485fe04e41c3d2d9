/*
 * Lets the user view and edit seven device values, keys 2014 to 2020, through a checkbox, five
 * spinners and a SlipView. drawData copies the values from service into the widgets when the
 * service connects and again when a configuration read is notified. saveData writes the widget
 * state back on every onPause, and both do nothing while service is null. The checkbox enables or
 * disables the whole mainView panel, and the spinner spinner_xhxz decides which of the day-in-week
 * and day-in-month rows are shown.
 */
package com.garlador.igmp6ble.hgm400.config;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm400.ActivityBaseHgm400;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

public class Activity14DSBKJSZ extends ActivityBaseHgm400 implements
		CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {


	/**
	 * Container whose whole subtree is enabled or disabled through ViewUtil.setEnabled to follow
	 * the checkbox.
	 */
	View mainView;
	/**
	 * Rows that onItemSelected shows or hides by the position of spinner_xhxz; viewHour is only
	 * ever set visible.
	 */
	View viewDayInWeek, viewDayInMonth, viewHour;
	CheckBox ckb_dskj;
	Spinner spinner_xhxz, spinner_kjr_z, spinner_kjr_y, spinner_kjs,
			spinner_kjf;
	SlipView slip_cxyxsj;
	ArrayAdapter<String> adapter_dzsz;
	ArrayAdapter<String> adapter_xhsz;
	ArrayAdapter<String> adapter_dayInWeek;
	ArrayAdapter<String> adapter_dayInMonth;
	ArrayAdapter<String> adapter_hour;
	ArrayAdapter<String> adapter_minutes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm400_activity_14dsbkjsz);
		mainView = findViewById(R.id.mainView);
		viewDayInWeek = findViewById(R.id.viewDayInWeek);
		viewDayInMonth = findViewById(R.id.viewDayInMonth);
		viewHour = findViewById(R.id.viewHour);

		ckb_dskj = (CheckBox) findViewById(R.id.ckb_dskj);
		spinner_xhxz = (Spinner) findViewById(R.id.spinner_xhxz);
		spinner_kjr_z = (Spinner) findViewById(R.id.spinner_kjr_z);// day in
																	// week
		spinner_kjr_y = (Spinner) findViewById(R.id.spinner_kjr_y);// day in
																	// month
		spinner_kjs = (Spinner) findViewById(R.id.spinner_kjs);
		spinner_kjf = (Spinner) findViewById(R.id.spinner_kjf);
		slip_cxyxsj = (SlipView) findViewById(R.id.slip_cxyxsj);

		adapter_dzsz = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, getResources()
						.getStringArray(R.array.dzsz));
		adapter_xhsz = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, getResources()
						.getStringArray(R.array.xhxz));
		adapter_dayInWeek = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, getResources()
						.getStringArray(R.array.dayInWeek));
		adapter_dayInMonth = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, getResources()
						.getStringArray(R.array.dayInMonth));
		adapter_hour = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, getResources()
						.getStringArray(R.array.hour));
		adapter_minutes = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, getResources()
						.getStringArray(R.array.minutes));

		// The listener is attached before setChecked(false), so any change of checked state here
		// runs onCheckedChanged and updates mainView.
		ckb_dskj.setOnCheckedChangeListener(this);
		spinner_xhxz.setAdapter(adapter_xhsz);
		spinner_kjr_z.setAdapter(adapter_dayInWeek);
		spinner_kjr_y.setAdapter(adapter_dayInMonth);
		spinner_kjs.setAdapter(adapter_hour);
		spinner_kjf.setAdapter(adapter_minutes);
		// Only spinner_xhxz gets a selection listener; the other spinners are read just by
		// position in saveData.
		spinner_xhxz.setOnItemSelectedListener(this);
		ckb_dskj.setChecked(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}

	@Override
	protected void onPause() {
		saveData();
		super.onPause();
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		drawData();
	}

	@Override
	public void onNotifyCfgRead(boolean isFull) {
		super.onNotifyCfgRead(isFull);
		drawData();
	}

	@Override
	public void drawData() {
		// Before the service connects there is nothing to read; onServiceConnted calls drawData
		// again once it is available.
		if (service == null) {
			return;
		}
		// Only the value 1 counts as on; 0 or any other value unchecks the box and disables the
		// panel.
		int dsbkj = service.getValue(2014);
		ckb_dskj.setChecked(dsbkj == 1);
		ViewUtil.setEnabled(mainView, dsbkj == 1);

		// The stored value is used directly as the spinner position; a change of selection here
		// goes on to onItemSelected and updates the visible rows.
		spinner_xhxz.setSelection(service.getValue(2015));
		// Day of month is stored from 1 while positions start at 0, so a stored 15 selects
		// position 14; saveData adds the 1 back.
		spinner_kjr_y.setSelection(service.getValue(2016) - 1);// day
																// in
																// month
		spinner_kjr_z.setSelection(service.getValue(2017));// day
															// in
															// week
		spinner_kjs.setSelection(service.getValue(2018));
		spinner_kjf.setSelection(service.getValue(2019));
		slip_cxyxsj.setValue(service.getValue(2020));
	}

	@Override
	public void saveData() {
		if (service == null) {
			return;
		}
		// Written as 1 or 0, the same encoding drawData tests for.
		int value = ckb_dskj.isChecked() ? 1 : 0;
		service.setValue(2014, value);
		service.setValue(2015,
				spinner_xhxz.getSelectedItemPosition());
		service.setValue(2016,
				spinner_kjr_y.getSelectedItemPosition() + 1);// day in month
		service.setValue(2017,
				spinner_kjr_z.getSelectedItemPosition());// day in week
		service.setValue(2018,
				spinner_kjs.getSelectedItemPosition());
		service.setValue(2019,
				spinner_kjf.getSelectedItemPosition());
		service.setValue(2020, slip_cxyxsj.getValue());
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		ViewUtil.setEnabled(mainView, isChecked);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// All rows are made visible first so that a row hidden for an earlier choice comes back
		// before the switch hides the ones for this position.
		viewDayInWeek.setVisibility(View.VISIBLE);
		viewDayInMonth.setVisibility(View.VISIBLE);
		viewHour.setVisibility(View.VISIBLE);

		// Position 0 hides the day-in-week row, 1 hides the day-in-month row, and 2 hides both,
		// leaving just the hour row; any higher position keeps all three visible.
		switch (position) {
		case 0:
			viewDayInWeek.setVisibility(View.GONE);
			break;
		case 1:
			viewDayInMonth.setVisibility(View.GONE);
			break;
		case 2:
			viewDayInWeek.setVisibility(View.GONE);
			viewDayInMonth.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
