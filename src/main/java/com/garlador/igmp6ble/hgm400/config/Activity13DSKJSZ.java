/*
 * Edits the scheduled start configuration stored in service values 2006 to 2013. The widgets are
 * an on/off checkbox, two mode spinners, day-of-week, day-of-month, hour and minute spinners, and
 * a SlipView value. drawData fills the widgets when the service connects or a configuration read
 * arrives, and saveData writes them back on pause. The checkbox enables or disables mainView, and
 * the spinner_xhxz choice decides which day rows are visible.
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

/**
 * 定时开机设置
 */
public class Activity13DSKJSZ extends ActivityBaseHgm400 implements CompoundButton.OnCheckedChangeListener,AdapterView.OnItemSelectedListener {

	CheckBox  ckb_dskj;	
	Spinner spinner_dzsz,spinner_xhxz;
	Spinner spinner_kjr_z,spinner_kjr_y,spinner_kjs,spinner_kjf;
	SlipView slip_cxyxsj;	
	ArrayAdapter<String> adapter_dzsz;
	ArrayAdapter<String> adapter_xhsz;
	ArrayAdapter<String> adapter_dayInWeek;
	ArrayAdapter<String> adapter_dayInMonth;
	ArrayAdapter<String> adapter_hour;
	ArrayAdapter<String> adapter_minutes; 
	View mainView,viewDayInWeek,viewDayInMonth,viewHour;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.hgm400_activity_13dskjsz);
		mainView  = findViewById(R.id.mainView);
		viewDayInWeek = findViewById(R.id.viewDayInWeek);
		viewDayInMonth = findViewById(R.id.viewDayInMonth);
		viewHour = findViewById(R.id.viewHour);
		
		ckb_dskj = (CheckBox)findViewById(R.id.ckb_dskj);
		spinner_dzsz= (Spinner)findViewById(R.id.spinner_dzsz); 
		spinner_xhxz= (Spinner)findViewById(R.id.spinner_xhxz);
		spinner_kjr_z= (Spinner)findViewById(R.id.spinner_kjr_z);
		spinner_kjr_y= (Spinner)findViewById(R.id.spinner_kjr_y);
		spinner_kjs= (Spinner)findViewById(R.id.spinner_kjs);
		spinner_kjf= (Spinner)findViewById(R.id.spinner_kjf);
		slip_cxyxsj= (SlipView)findViewById(R.id.slip_cxyxsj);
		 
		adapter_dzsz = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,
				this.getResources().getStringArray(R.array.dzsz));
		adapter_xhsz = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,
				this.getResources().getStringArray(R.array.xhxz)); 
		adapter_dayInWeek= new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, 
				this.getResources().getStringArray(R.array.dayInWeek));
		adapter_dayInMonth= new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,
				this.getResources().getStringArray(R.array.dayInMonth));
		adapter_hour= new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,
				this.getResources().getStringArray(R.array.hour));
		adapter_minutes= new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,
				this.getResources().getStringArray(R.array.minutes));
		
		// The listener is attached before the setChecked(false) below. If the layout starts the
		// box checked, that call disables mainView through onCheckedChanged; if it already starts
		// unchecked, nothing fires.
		ckb_dskj.setOnCheckedChangeListener(this);	//定时开机
		spinner_dzsz.setAdapter(adapter_dzsz);
		spinner_xhxz.setAdapter(adapter_xhsz);
		spinner_kjr_z.setAdapter(adapter_dayInWeek);
		spinner_kjr_y.setAdapter(adapter_dayInMonth);
		spinner_kjs.setAdapter(adapter_hour);
		spinner_kjf.setAdapter(adapter_minutes);
		// Only spinner_xhxz is given this listener, so the index in onItemSelected is always that
		// spinner's position.
		spinner_xhxz.setOnItemSelectedListener(this);		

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
		this.saveData();//保存数据
		super.onPause();
	}
	
	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		this.drawData();
	}

	@Override
	public void onNotifyCfgRead(boolean result) {
		super.onNotifyCfgRead(result);
		this.drawData();
	}
	
	@Override
	public void drawData() {  
		if (service==null) {return;}
		int dskj = service.getValue(2006);
		// Only the value 1 counts as on. Any other stored value, for example 2, shows unchecked
		// and disables mainView, and saveData then writes 0 back.
		ckb_dskj.setChecked(dskj==1);  
		ViewUtil.setEnabled(mainView,dskj==1);
		spinner_dzsz.setSelection(service.getValue(2007));  
		spinner_xhxz.setSelection(service.getValue(2008));  
		// Worked case: a stored 15 selects index 14, and saveData adds 1 back so the same 15 is
		// written.
		spinner_kjr_y.setSelection(service.getValue(2009)-1);//每月日期(值从1起,下标从0起)
		// Weekday, hour and minute values map to positions with no offset, so a stored 0 selects
		// each adapter's first entry.
		spinner_kjr_z.setSelection(service.getValue(2010));
		spinner_kjs.setSelection(service.getValue(2011));//时
		spinner_kjf.setSelection(service.getValue(2012));//分
		slip_cxyxsj.setValue(service.getValue(2013));
	} 

	@Override
	public void saveData() { 
		if (service==null) {return;}
		// The flag is always written as 0 or 1, whatever value was read.
		int dskj = ckb_dskj.isChecked()?1:0;
		service.setValue(2006,dskj); 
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
		// Enabling follows the box immediately, so a user toggle shows on screen before any save.
		// drawData sets the same state from the stored flag.
		ViewUtil.setEnabled(mainView, isChecked);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
		// All three rows are made visible (0) first, so switching modes never leaves a row hidden
		// by the previous choice. Each case then hides rows with 8 (GONE).
		viewDayInWeek.setVisibility(0);
		viewDayInMonth.setVisibility(0);
		viewHour.setVisibility(0);
		// Index 0 shows the day-of-month and hour rows, index 1 shows the day-of-week and hour
		// rows, and index 2 shows only the hour row. Any higher index shows all three. viewHour is
		// never hidden here.
		switch(index){	//按循环选项隐藏日期选择
		case 0:	viewDayInWeek.setVisibility(8);				//隐藏每周
				break;
		case 1:	viewDayInMonth.setVisibility(8);			//隐藏每月
				break;
		case 2: viewDayInWeek.setVisibility(8);				//隐藏每周
				viewDayInMonth.setVisibility(8);			//隐藏每月
		}
	}
 
	@Override
	public void onNothingSelected(AdapterView<?> parent) { 
	}

}
