/*
 * Edits a timed schedule made of a checkbox, two option spinners, day-of-week, day-of-month, hour
 * and minute pickers and a SlipView value, stored under keys 2006 to 2013. drawData loads them
 * when the service connects or when a configuration read is reported, and saveData writes them
 * back on every pause. The checkbox enables or disables the whole mainView. The spinner_xhxz
 * choice decides which day pickers are shown.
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

public class Activity13DSKJSZ extends ActivityBaseHgm4000 implements CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener{

	CheckBox ckb_dskj;
	Spinner spinner_dzsz, spinner_xhxz, spinner_kjr_z, spinner_kjr_y, spinner_kjs, spinner_kjf;
	SlipView slip_cxyxsj;
	
	ArrayAdapter<String> adapter_dzsz, adapter_xhsz, adapter_dayInWeek, adapter_dayInMonth, adapter_hour, adapter_minutes;
	
	View viewDayInWeek, viewDayInMonth, viewHour;
	View mainView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm4000_activity_13dskjsz);
		
		mainView = findViewById(R.id.mainView);
		viewDayInWeek = findViewById(R.id.viewDayInWeek);
		viewDayInMonth = findViewById(R.id.viewDayInMonth);
		viewHour = findViewById(R.id.viewHour);
		
		ckb_dskj = (CheckBox)findViewById(R.id.ckb_dskj);
		
		spinner_dzsz = (Spinner)findViewById(R.id.spinner_dzsz);
		spinner_xhxz = (Spinner)findViewById(R.id.spinner_xhxz);
		spinner_kjr_z = (Spinner)findViewById(R.id.spinner_kjr_z);
		spinner_kjr_y = (Spinner)findViewById(R.id.spinner_kjr_y);
		spinner_kjs = (Spinner)findViewById(R.id.spinner_kjs);
		spinner_kjf = (Spinner)findViewById(R.id.spinner_kjf);
		
		slip_cxyxsj = (SlipView)findViewById(R.id.slip_cxyxsj);
		
		adapter_dzsz = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.dzsz));
		adapter_xhsz = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.xhxz));
		adapter_dayInWeek = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.dayInWeek));
		adapter_dayInMonth = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.dayInMonth));
		adapter_hour = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.hour));
		adapter_minutes = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.minutes));
		
		ckb_dskj.setOnCheckedChangeListener(this);
		
		spinner_dzsz.setAdapter(adapter_dzsz);
		spinner_xhxz.setAdapter(adapter_xhsz);
		spinner_kjr_z.setAdapter(adapter_dayInWeek);
		spinner_kjr_y.setAdapter(adapter_dayInMonth);
		spinner_kjs.setAdapter(adapter_hour);
		spinner_kjf.setAdapter(adapter_minutes);
		
		// Only spinner_xhxz drives visibility; the other spinners just hold values.
		spinner_xhxz.setOnItemSelectedListener(this);
		
		// setChecked notifies the listener only when the state actually changes, so this disables
		// mainView only if the box started out checked.
		ckb_dskj.setChecked(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}

	@Override
	protected void onPause(){
		saveData();
		super.onPause();
	}
	
	@Override
	public void onServiceConnted(){
		super.onServiceConnted();
		drawData();
	}
	
	@Override
	public void onNotifyCfgRead(boolean isSuccess){
		super.onNotifyCfgRead(isSuccess);
		drawData();
	}
	
	@Override
	public void drawData() {
		if (service == null){
			return;
		}
		
		int val = service.getValue(2006);
		// Only the stored value 1 counts as checked. mainView is set directly because setChecked
		// does not call onCheckedChanged when the state is unchanged.
		ckb_dskj.setChecked(val==1 ? true : false);
		ViewUtil.setEnabled(mainView, val==1 ? true : false);
		spinner_dzsz.setSelection(service.getValue(2007));
		spinner_xhxz.setSelection(service.getValue(2008));
		// Day of month is stored one-based while the list is zero-based: a stored 15 selects index
		// 14, and saveData adds the 1 back.
		spinner_kjr_y.setSelection(service.getValue(2009)-1);
		spinner_kjr_z.setSelection(service.getValue(2010));
		spinner_kjs.setSelection(service.getValue(2011));
		spinner_kjf.setSelection(service.getValue(2012));
		
		slip_cxyxsj.setValue(service.getValue(2013));
	}

	@Override
	public void saveData() {
		if (service == null){
			return;
		}
		
		// The checkbox is stored as 1 or 0, matching the val==1 test in drawData.
		int val = ckb_dskj.isChecked() ? 1 : 0;
		service.setValue(2006, val);
		service.setValue(2007, spinner_dzsz.getSelectedItemPosition());
		service.setValue(2008, spinner_xhxz.getSelectedItemPosition());
		service.setValue(2009, spinner_kjr_y.getSelectedItemPosition()+1);
		service.setValue(2010, spinner_kjr_z.getSelectedItemPosition());
		service.setValue(2011, spinner_kjs.getSelectedItemPosition());
		service.setValue(2012, spinner_kjf.getSelectedItemPosition());
		service.setValue(2013, slip_cxyxsj.getValue());
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Enabling follows the box for user clicks and for any setChecked call that changes its
		// state.
		ViewUtil.setEnabled(mainView, isChecked);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		
		// show only the day pickers used by the chosen cycle
		viewDayInWeek.setVisibility(View.VISIBLE);
		viewDayInMonth.setVisibility(View.VISIBLE);
		viewHour.setVisibility(View.VISIBLE);
		// Positions 0, 1 and 2 hide the week picker, the month picker, or both. Any other position
		// leaves all three visible, and viewHour is never hidden here. Resetting all three to
		// VISIBLE first stops a picker hidden by an earlier choice from staying hidden.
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

	/**
	 * No action; the pickers keep their current visibility.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
