/*
 * Shows and edits one block of settings held by the inherited service under keys 2006 to 2013.
 * drawData copies the stored values into a checkbox, six spinners and a SlipView, and saveData
 * writes the widget states back under the same keys. Both do nothing while service is null.
 * drawData runs when the service connects and after each configuration-read notification, and
 * saveData runs on every pause. The checkbox enables or disables everything under mainView, and
 * the spinner_xhxz choice picks which day rows are shown.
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

public class Activity13DSKJSZ extends ActivityBaseHgm4100lt implements CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

	CheckBox ckb_dskj;
	Spinner spinner_dzsz, spinner_xhxz, spinner_kjr_z, spinner_kjr_y, spinner_kjs, spinner_kjf;
	SlipView slip_cxyxsj;
	
	ArrayAdapter<String> adapter_dzsz, adapter_dayInWeek, adapter_dayInMonth, adapter_hour, adapter_minutes, adapter_xhsz;
	
	View mainView, viewDayInWeek, viewDayInMonth, viewHour;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm4000_activity_13dskjsz);
		
		mainView = findViewById(R.id.mainView);
		viewDayInWeek = findViewById(R.id.viewDayInWeek);
		viewDayInMonth = findViewById(R.id.viewDayInMonth);
		viewHour = findViewById(R.id.viewHour);
		ckb_dskj = (CheckBox) findViewById(R.id.ckb_dskj);
		spinner_dzsz = (Spinner) findViewById(R.id.spinner_dzsz);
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
		
		// The listener is attached before setChecked(false), so that call reaches onCheckedChanged
		// if the layout starts the box checked. CompoundButton calls the listener only on a real
		// change.
		ckb_dskj.setOnCheckedChangeListener(this);
		spinner_dzsz.setAdapter(adapter_dzsz);
		spinner_xhxz.setAdapter(adapter_xhsz);
		spinner_kjr_z.setAdapter(adapter_dayInWeek);
		spinner_kjr_y.setAdapter(adapter_dayInMonth);
		spinner_kjs.setAdapter(adapter_hour);
		spinner_kjf.setAdapter(adapter_minutes);
		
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
		// Saving before super.onPause means every pause, even one caused by opening another
		// screen, writes the current values; with no service nothing is written.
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

		int val = service.getValue(2006);
		ckb_dskj.setChecked(val == 1);
		// The enabled state is set here directly, because setChecked fires onCheckedChanged only
		// on a change and the box may already hold the stored state.
		ViewUtil.setEnabled(mainView, val == 1);
		spinner_dzsz.setSelection(service.getValue(2007));
		spinner_xhxz.setSelection(service.getValue(2008));
		// Key 2009 is one-based while positions start at 0: a stored 1 selects position 0 and a
		// stored 15 selects position 14. saveData adds the 1 back.
		spinner_kjr_y.setSelection(service.getValue(2009) - 1);
		spinner_kjr_z.setSelection(service.getValue(2010));
		spinner_kjs.setSelection(service.getValue(2011));
		spinner_kjf.setSelection(service.getValue(2012));
		slip_cxyxsj.setValue(service.getValue(2013));
	}

	@Override
	public void saveData() {
		if (service == null)
			return;
		
		// The flag is stored as 1 or 0 to match the val == 1 test in drawData, which reads any
		// other stored value as unchecked.
		int val = ckb_dskj.isChecked() ? 1 : 0;
		service.setValue(2006, val);
		// Spinner positions are stored as they are, so reordering a string-array resource changes
		// what each stored number means.
		service.setValue(2007, spinner_dzsz.getSelectedItemPosition());
		service.setValue(2008, spinner_xhxz.getSelectedItemPosition());
		service.setValue(2009, spinner_kjr_y.getSelectedItemPosition() + 1);
		service.setValue(2010, spinner_kjr_z.getSelectedItemPosition());
		service.setValue(2011, spinner_kjs.getSelectedItemPosition());
		service.setValue(2012, spinner_kjf.getSelectedItemPosition());
		service.setValue(2013, slip_cxyxsj.getValue());
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		ViewUtil.setEnabled(mainView, isChecked);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// All three rows are shown first, so a row hidden for an earlier choice comes back. The
		// switch then hides rows by position: 0 hides the week-day row, 1 the month-day row, 2
		// both, and higher positions leave all of them shown. viewHour is never hidden here.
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
