/*
 * Shows and edits the settings stored under service keys 2014 to 2020. drawData copies those
 * values into a checkbox, five spinners and a slider whenever the service connects or a config
 * read is reported, and saveData writes them back, both as keys and as bkj fields on the service,
 * when the screen pauses. The checkbox enables or disables everything under mainView, and the
 * first spinner's position decides which of the week-day and month-day rows stay visible. Both
 * data methods return at once while service is null.
 */
package com.garlador.igmp6ble.hgm4000.config;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4000.ActivityBaseHgm4000;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

public class Activity14DSBKJSZ extends ActivityBaseHgm4000 implements CompoundButton.OnCheckedChangeListener,
AdapterView.OnItemSelectedListener {

	/**
	 * Parent of the editable controls, enabled or disabled as a whole through ViewUtil by
	 * onCheckedChanged and drawData.
	 */
	View mainView;
	/**
	 * viewDayInWeek and viewDayInMonth are hidden or shown by onItemSelected; viewHour is set
	 * visible there but never hidden.
	 */
	View viewDayInWeek;
	View viewDayInMonth;
	View viewHour;
	CheckBox ckb_dskj;
	Spinner spinner_xhxz;// 循环选择
	Spinner spinner_kjr_z;// 开机日，周
	Spinner spinner_kjr_y;// 开机日，月
	Spinner spinner_kjs;// 开机时
	Spinner spinner_kjf;// 开机分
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
		setContentView(R.layout.hgm4000_activity_14dsbkjsz);

		mainView = findViewById(R.id.mainView);
		viewDayInWeek = findViewById(R.id.viewDayInWeek);
		viewDayInMonth = findViewById(R.id.viewDayInMonth);
		viewHour = findViewById(R.id.viewHour);

		// @formatter:off
		ckb_dskj = (CheckBox) findViewById(R.id.ckb_dskj);
		spinner_xhxz = (Spinner) findViewById(R.id.spinner_xhxz);
		spinner_kjr_z = (Spinner) findViewById(R.id.spinner_kjr_z);
		spinner_kjr_y = (Spinner) findViewById(R.id.spinner_kjr_y);
		spinner_kjs = (Spinner) findViewById(R.id.spinner_kjs);
		spinner_kjf = (Spinner) findViewById(R.id.spinner_kjf);
		slip_cxyxsj = (SlipView) findViewById(R.id.slip_cxyxsj);
		// @formatter:on

		// @formatter:off
		adapter_dzsz = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.dzsz));
		adapter_xhsz = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.xhxz));
		adapter_dayInWeek = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.dayInWeek));
		adapter_dayInMonth = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.dayInMonth));
		adapter_hour = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.hour));
		adapter_minutes = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.minutes));
		// @formatter:on

		ckb_dskj.setOnCheckedChangeListener(this);
		spinner_xhxz.setAdapter(adapter_xhsz);
		spinner_kjr_z.setAdapter(adapter_dayInWeek);
		spinner_kjr_y.setAdapter(adapter_dayInMonth);
		spinner_kjs.setAdapter(adapter_hour);
		spinner_kjf.setAdapter(adapter_minutes);

		// Only this spinner reports selections; the others just hold positions that saveData
		// reads.
		spinner_xhxz.setOnItemSelectedListener(this);

		// Runs after the listener is attached, so if it changes the box's state, onCheckedChanged
		// sets mainView enabled to match.
		ckb_dskj.setChecked(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		this.setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}

	@Override
	protected void onPause() {
		// Saving before the base pause pushes the edits to the service every time this screen is
		// left.
		this.saveData();
		super.onPause();
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		this.drawData();
	}

	@Override
	public void onNotifyCfgRead(boolean success) {
		super.onNotifyCfgRead(success);
		// Redraws whether or not the read succeeded.
		this.drawData();
	}

	@Override
	public void drawData() {
		if (service == null) {
			return;
		}

		int value = service.getValue(2014);
		// Only a stored 1 counts as on. setChecked fires onCheckedChanged only when the state
		// changes, so the next line sets mainView directly as well.
		ckb_dskj.setChecked(value == 1);
		ViewUtil.setEnabled(mainView, value == 1);
		spinner_xhxz.setSelection(service.getValue(2015));
		// Key 2016 holds a 1-based day while spinner positions start at 0: a stored 15 selects
		// position 14, and saveData adds the 1 back.
		spinner_kjr_y.setSelection(service.getValue(2016) - 1);
		spinner_kjr_z.setSelection(service.getValue(2017));
		spinner_kjs.setSelection(service.getValue(2018));
		spinner_kjf.setSelection(service.getValue(2019));
		slip_cxyxsj.setValue(service.getValue(2020));
	}

	@Override
	public void saveData() {
		if (service == null) {
			return;
		}

		// Each value is written both to its key and to a bkj field on the service, so a new
		// control here needs both writes.
		int value = ckb_dskj.isChecked() ? 1 : 0;
		service.bkjEnable = value;
		service.setValue(2014, value);
		service.setValue(2015, spinner_xhxz.getSelectedItemPosition());
		service.bkjXhxz = spinner_xhxz.getSelectedItemPosition();

		service.setValue(2016, spinner_kjr_y.getSelectedItemPosition() + 1);
		service.bkjMonth_Day =  spinner_kjr_y.getSelectedItemPosition() + 1;

		service.setValue(2017, spinner_kjr_z.getSelectedItemPosition());
		service.bkjWeek_Day =  spinner_kjr_z.getSelectedItemPosition();

		service.setValue(2018, spinner_kjs.getSelectedItemPosition());
		service.bkjHour = spinner_kjs.getSelectedItemPosition();

		service.setValue(2019, spinner_kjf.getSelectedItemPosition());
		service.bkjMin = spinner_kjf.getSelectedItemPosition();

		service.setValue(2020, slip_cxyxsj.getValue());
		service.bkjLast = slip_cxyxsj.getValue();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		ViewUtil.setEnabled(mainView, isChecked);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Everything is shown first so each case only hides: position 0 hides the week row, 1 the
		// month row, 2 both, and any other position leaves all three visible.
		viewDayInWeek.setVisibility(View.VISIBLE);
		viewDayInMonth.setVisibility(View.VISIBLE);
		viewHour.setVisibility(View.VISIBLE);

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
