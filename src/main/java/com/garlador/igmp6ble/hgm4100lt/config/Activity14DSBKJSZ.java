/*
 * Shows and edits the settings stored by the inherited service under keys 2014 to 2020, using a
 * checkbox, five spinners and a SlipView. drawData loads them into the widgets when the service
 * connects or a configuration read is notified. saveData writes the widgets back on every pause,
 * and both return at once while service is null. The checkbox toggles whether the controls under
 * mainView are enabled, and the spinner_xhxz position chooses which day rows are visible.
 */
package com.garlador.igmp6ble.hgm4100lt.config;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4100lt.ActivityBaseHgm4100lt;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

public class Activity14DSBKJSZ extends ActivityBaseHgm4100lt implements CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

	CheckBox ckb_dskj;
	Spinner spinner_xhxz, spinner_kjr_z, spinner_kjr_y, spinner_kjs, spinner_kjf;
	SlipView slip_cxyxsj;
	
	ArrayAdapter<String> adapter_dzsz, adapter_dayInWeek, adapter_dayInMonth, adapter_hour, adapter_minutes, adapter_xhsz;
	
	View mainView, viewDayInWeek, viewDayInMonth, viewHour;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm4000_activity_14dsbkjsz);
		
		mainView = findViewById(R.id.mainView);
		viewDayInWeek = findViewById(R.id.viewDayInWeek);
		viewDayInMonth = findViewById(R.id.viewDayInMonth);
		viewHour = findViewById(R.id.viewHour);
		ckb_dskj = (CheckBox) findViewById(R.id.ckb_dskj);
		spinner_xhxz = (Spinner) findViewById(R.id.spinner_xhxz);
		spinner_kjr_z = (Spinner) findViewById(R.id.spinner_kjr_z);
		spinner_kjr_y = (Spinner) findViewById(R.id.spinner_kjr_y);
		spinner_kjs = (Spinner) findViewById(R.id.spinner_kjs);
		spinner_kjf = (Spinner) findViewById(R.id.spinner_kjf);
		slip_cxyxsj = (SlipView) findViewById(R.id.slip_cxyxsj);
		
		adapter_dzsz = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.dzsz));
		adapter_xhsz = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.xhxz));
		adapter_dayInWeek = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.dayInWeek));
		adapter_dayInMonth = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.dayInMonth));
		adapter_hour = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.hour));
		adapter_minutes = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.minutes));
		
		// The listener is set before setChecked(false), so the initial state passes through
		// onCheckedChanged whenever it actually changes the box. An unchanged state sends no
		// callback.
		ckb_dskj.setOnCheckedChangeListener(this);
		spinner_xhxz.setAdapter(adapter_xhsz);
		spinner_kjr_z.setAdapter(adapter_dayInWeek);
		spinner_kjr_y.setAdapter(adapter_dayInMonth);
		spinner_kjs.setAdapter(adapter_hour);
		spinner_kjf.setAdapter(adapter_minutes);
		
		// Only spinner_xhxz is listened to. Programmatic setSelection calls in drawData also reach
		// onItemSelected when they change its position.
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
	public void onNotifyCfgRead(boolean connted) {
		super.onNotifyCfgRead(connted);
		drawData();
	}

	@Override
	public void drawData() {
		if (service == null)
			return;
		
		int val = service.getValue(2014);
		ckb_dskj.setChecked(val == 1);
		// This is applied directly because setChecked raises onCheckedChanged only on a change,
		// and the box may already match key 2014.
		ViewUtil.setEnabled(mainView, val == 1);
		spinner_xhxz.setSelection(service.getValue(2015));
		// Key 2016 holds a one-based value while positions are zero-based, so a stored 1 maps to
		// position 0 and a stored 10 to position 9. saveData undoes this with + 1.
		spinner_kjr_y.setSelection(service.getValue(2016) - 1);
		spinner_kjr_z.setSelection(service.getValue(2017));
		spinner_kjs.setSelection(service.getValue(2018));
		spinner_kjf.setSelection(service.getValue(2019));
		slip_cxyxsj.setValue(service.getValue(2020));
	}

	@Override
	public void saveData() {
		if (service == null)
			return;
		
		// The flag is written as 1 or 0, and drawData treats only 1 as checked.
		int val = ckb_dskj.isChecked() ? 1 : 0;
		service.setValue(2014, val);
		// The remaining spinners store their raw positions, so each stored number depends on the
		// order of its string-array resource.
		service.setValue(2015, spinner_xhxz.getSelectedItemPosition());
		service.setValue(2016, spinner_kjr_y.getSelectedItemPosition() + 1);
		service.setValue(2017, spinner_kjr_z.getSelectedItemPosition());
		service.setValue(2018, spinner_kjs.getSelectedItemPosition());
		service.setValue(2019, spinner_kjf.getSelectedItemPosition());
		service.setValue(2020, slip_cxyxsj.getValue());
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		ViewUtil.setEnabled(mainView, isChecked);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Resetting all rows to visible first undoes any earlier hiding. Then position 0 hides the
		// week-day row, 1 the month-day row, 2 both, and any other position hides none. viewHour
		// stays visible for every position.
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
		default:
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
