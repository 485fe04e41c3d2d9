/*
 * Edits five device configuration values in the shared service through four sliders and one
 * spinner. drawData loads them after the service connects or a configuration read is reported, and
 * saveData writes them back on pause. The activity also builds the display text for slip_glbfb:
 * the percentage followed by a current derived from slip_mzdl. When slip_mzdl changes, slip_glbfb
 * is asked to refresh that text.
 */
package com.garlador.igmp6ble.hgm1790.config;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm1790.ActivityBaseHgm1790;
import com.garlador.igmp6ble.view.SlipView;
import com.garlador.igmp6ble.view.SlipViewFZ;

public class Activity06FZSZ extends ActivityBaseHgm1790 implements AdapterView.OnItemSelectedListener,SlipViewFZ.StringAdapter,SlipView.OnValueChangedListener{

	final static String TAG = "Activity06FZSZ";
	Spinner spinner_gldz;
	ArrayAdapter gldzAdapter;
	SlipView slip_dlhgqbhb,slip_mzdl,slip_glys;
	SlipViewFZ slip_glbfb;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm1790_activity_06fzsz);
		slip_dlhgqbhb = (SlipView) findViewById(R.id.slip_dlhgqbhb);//电流互感器变比
		slip_mzdl = (SlipView) findViewById(R.id.slip_mzdl);//满载电流
		slip_glbfb = (SlipViewFZ) findViewById(R.id.slip_glbfb);//功率百分比
		spinner_gldz = (Spinner) findViewById(R.id.spinner_gldz);//功率动作
		slip_glys = (SlipView) findViewById(R.id.slip_glys);//功率延时
		gldzAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, 
				getResources().getStringArray(R.array.gldz));
		spinner_gldz.setAdapter(gldzAdapter);
		spinner_gldz.setOnItemSelectedListener(this);
		slip_mzdl.setOnValueChangedListener(this);
		// From here on, slip_glbfb gets its display text from getStringRs4View on this activity.
		slip_glbfb.setStringAdapter(this);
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
	public void onNotifyCfgRead(boolean success) {
		super.onNotifyCfgRead(success);
		drawData();
	}
	@Override
	public void drawData() {
		if(null == service){
			return;
		}
		slip_dlhgqbhb.setValue(service.getValue(1046));
		Log.e("===========", "service.getValue(1047) = " + service.getValue(1047));
		slip_mzdl.setValue(service.getValue(1047));
		// slip_mzdl is set first, so any text built for slip_glbfb from this point uses the
		// freshly loaded value of slip_mzdl.
		slip_glbfb.setValue(service.getValue(1048));
		// The spinner position is the stored value itself, so the order of the string array
		// defines the numbers written to key 1050.
		spinner_gldz.setSelection(service.getValue(1050));
		slip_glys.setValue(service.getValue(1049));
	}
	@Override
	public void saveData() {
		if(null == service){
			return;
		}
		service.setValue(1046, slip_dlhgqbhb.getValue());
		Log.e("===========", "slip_mzdl.getValue() = " + slip_mzdl.getValue());
		service.setValue(1047, slip_mzdl.getValue());
		service.setValue(1048, slip_glbfb.getValue());
		service.setValue(1050, spinner_gldz.getSelectedItemPosition());
		service.setValue(1049, slip_glys.getValue());
	}
	/**
	 * The multiplication runs before the integer division, so the result is truncated only once.
	 * Example: value 80 with slip_mzdl at 500 gives 80*500/100 = 400, so "80" with unit "%"
	 * becomes "80%,400A". Value 33 with slip_mzdl at 10 gives 330/100 = 3.
	 */
	@Override
	public String getStringRs4View(String val, String unit, int value) {
		// 百分比后附上按满载电流换算出的电流值
		return val+unit+","+(value*slip_mzdl.getValue()/100)+"A";
	}
	/**
	 * Setting slip_glbfb to its own value makes it rebuild its text, so the appended current
	 * follows the new slip_mzdl value. The arguments passed to this method are not used.
	 */
	@Override
	public void onValueChanded(SlipView view, String unit, String unit2, int value) {
		slip_glbfb.setValue(slip_glbfb.getValue());
	}
	/**
	 * Selection changes are not acted on here. The chosen position is read only in saveData.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long arg3) {
		
	}
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}

}
