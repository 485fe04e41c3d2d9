/*
 * Edits the startup settings stored in service keys 2006 to 2013. A checkbox (2006) enables or
 * disables the whole mainView group. spinner_xhxz (2008) decides which of the day-of-week and
 * day-of-month rows are visible. Other spinners and a slider hold the remaining values. drawData
 * fills the controls from the service when it connects or a config read finishes, and saveData
 * writes them back on pause. Every spinner value is a 0-based position, except day-of-month, which
 * is stored 1-based.
 */
package com.garlador.igmp6ble.hgm6100_4G.config;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100_4G.ActivityBaseHgm6100_4G;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

/**
 * 开机设置
 */
public class Activity13DSKJSZ extends ActivityBaseHgm6100_4G implements CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener{

	CheckBox	ckb_dskj;
	View mainView;

	/**
	 * The week and month day spinners store to different keys: 2010 for the day of week and 2009
	 * for the day of month.
	 */
	Spinner  	spinner_dzsz, spinner_xhxz, spinner_kjr_z, spinner_kjr_y, spinner_kjs, spinner_kjf;
	SlipView    slip_cxyxsj;
	View viewDayInWeek, viewDayInMonth, viewHour;
	ArrayAdapter<String> adapter_dzsz, adapter_xhsz, adapter_dayInWeek, adapter_dayInMonth, adapter_hour, adapter_minutes;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.hgm6120_activity_13dskjsz);

		mainView    = findViewById(R.id.mainView);
		viewDayInWeek 	= findViewById(R.id.viewDayInWeek);
		viewDayInMonth 	= findViewById(R.id.viewDayInMonth);
		viewHour 		= findViewById(R.id.viewHour);
		ckb_dskj    = (CheckBox) findViewById(R.id.ckb_dskj);
		spinner_dzsz 	= (Spinner) findViewById(R.id.spinner_dzsz);
		spinner_xhxz 	= (Spinner) findViewById(R.id.spinner_xhxz);
		spinner_kjr_z = (Spinner) findViewById(R.id.spinner_kjr_z);
		spinner_kjr_y = (Spinner) findViewById(R.id.spinner_kjr_y);
		spinner_kjs 	= (Spinner) findViewById(R.id.spinner_kjs);
		spinner_kjf 	= (Spinner) findViewById(R.id.spinner_kjf);
		slip_cxyxsj = (SlipView) findViewById(R.id.slip_cxyxsj);

		adapter_dzsz = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.dzsz));
		adapter_xhsz = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.xhxz));
		adapter_dayInWeek = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.dayInWeek));
		adapter_dayInMonth = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.dayInMonth));
		adapter_hour = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.hour));
		adapter_minutes = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.minutes));

		// The listener is attached before setChecked below, so a state change there also updates
		// mainView.
		ckb_dskj.setOnCheckedChangeListener(this);
		spinner_dzsz.setAdapter(adapter_dzsz);
		spinner_xhxz.setAdapter(adapter_xhsz);
		spinner_kjr_z.setAdapter(adapter_dayInWeek);
		spinner_kjr_y.setAdapter(adapter_dayInMonth);
		spinner_kjs.setAdapter(adapter_hour);
		spinner_kjf.setAdapter(adapter_minutes);
		// Only the mode spinner has a selection listener; it drives which day rows onItemSelected
		// shows.
		spinner_xhxz.setOnItemSelectedListener(this);

		// The activity starts with the switch off until drawData reads the stored value.
		ckb_dskj.setChecked(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}
	@Override
	protected void onPause()
	{
		saveData();
		super.onPause();
	}
	//被Activity调用，ble服务已经连接
	public void onServiceConnted()
	{
		super.onServiceConnted();
		drawData();
	}

	@Override
	public void onNotifyCfgRead(boolean ret)
	{
		super.onNotifyCfgRead(ret);
		drawData();
	}

	@Override
	public void drawData()
	{
		if(service==null) return;

		//定时开机开关
		boolean value_dskj = service.getValue(2006) == 1;
		ckb_dskj.setChecked(value_dskj);
		// Set explicitly because setChecked does not call the listener when the state is
		// unchanged, and the group must still match the switch.
		ViewUtil.setEnabled(mainView, value_dskj);

		spinner_dzsz.setSelection(service.getValue(2007));
		spinner_xhxz.setSelection(service.getValue(2008));
		spinner_kjr_z.setSelection(service.getValue(2010));
		// Day of month is stored 1-based; for example, stored 1 selects position 0, the first list
		// entry.
		spinner_kjr_y.setSelection(service.getValue(2009)-1);
		spinner_kjs.setSelection(service.getValue(2011));
		spinner_kjf.setSelection(service.getValue(2012));
		slip_cxyxsj.setValue(service.getValue(2013));
	}

	@Override
	public void saveData()
	{
		if(service==null) return;

		//定时开机开关
		boolean value_dskj = ckb_dskj.isChecked();
		int dskj = 0;
		if(value_dskj){
			dskj = 1;
		}
		// The checkbox is stored as 1 or 0, the same values drawData compares against.
		service.setValue(2006, dskj);

		service.setValue(2007, spinner_dzsz.getSelectedItemPosition());
		service.setValue(2008, spinner_xhxz.getSelectedItemPosition());
		// Converts back to 1-based; for example, position 14 is stored as 15.
		service.setValue(2009, spinner_kjr_y.getSelectedItemPosition()+1);
		service.setValue(2010, spinner_kjr_z.getSelectedItemPosition());
		service.setValue(2011, spinner_kjs.getSelectedItemPosition());
		service.setValue(2012, spinner_kjf.getSelectedItemPosition());
		service.setValue(2013, slip_cxyxsj.getValue());
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Enables or disables the whole settings group as soon as the user toggles the switch.
		ViewUtil.setEnabled(mainView, isChecked);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View arg1, int xzIndex, long arg3) {
		// All rows are shown first, so leaving a mode that hid a row makes that row visible again.
		viewDayInWeek.setVisibility(View.VISIBLE);
		viewDayInMonth.setVisibility(View.VISIBLE);
		viewHour.setVisibility(View.VISIBLE);;

		// Mode 0 hides the day-of-week row, mode 1 hides the day-of-month row, and mode 2 hides
		// both. Any other index leaves all rows shown, and the hour row is never hidden here.
		switch(xzIndex){
			case 0: viewDayInWeek.setVisibility(View.GONE);break;
			case 1: viewDayInMonth.setVisibility(View.GONE);break;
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
