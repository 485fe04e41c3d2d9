/*
 * Screen for another group of numbered controller values, loaded by drawData when the service
 * connects or a configuration read is notified, and written back by saveData on pause. The spinner
 * spinner_gllx decides through onItemSelected which of slip_glys and slip_ysbl is visible, while
 * both values are still loaded and saved. The two SlipViewFZ fields take their display text from
 * getStringRs4View, which scales their value by slip_mzdl. onValueChanded sets them again whenever
 * slip_mzdl changes.
 */
package com.garlador.igmp6ble.hgm400.config;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm400.ActivityBaseHgm400;
import com.garlador.igmp6ble.view.SlipView;
import com.garlador.igmp6ble.view.SlipViewFZ;

/**
 * 发电机回路基本参数
 */
public class Activity06FZSZ extends ActivityBaseHgm400 
	implements AdapterView.OnItemSelectedListener,SlipViewFZ.StringAdapter, SlipView.OnValueChangedListener{

	final static String TAG = "Activity06FZSZ";
	
	SlipView slip_dlhgqbhb;
	SlipView slip_mzdl;
	Spinner  spinner_gllx;
	SlipView slip_glys;//功率因数
	SlipView slip_ysbl;//压缩比例
	Spinner  spinner_ggldz;
	SlipView slip_gglfz;
	SlipView slip_gglfhz;
	SlipView slip_gglysz;
	SlipViewFZ slip_gltjbfb;//功率调节百分比
	SlipViewFZ slip_gljgbfb;//功率降功百分比
	
	ArrayAdapter gllxAdapter;
	ArrayAdapter ggldzAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm400_activity_06fzsz);
		slip_dlhgqbhb=(SlipView) findViewById(R.id.slip_dlhgqbhb);
		slip_mzdl=(SlipView) findViewById(R.id.slip_mzdl);
		spinner_gllx=(Spinner) findViewById(R.id.spinner_gllx);
		slip_glys=(SlipView) findViewById(R.id.slip_glys);
		slip_ysbl=(SlipView) findViewById(R.id.slip_ysbl);
		// Hidden from the start so only slip_glys shows until the spinner reports position 1.
		slip_ysbl.setVisibility(View.GONE);
		spinner_ggldz=(Spinner) findViewById(R.id.spinner_ggldz);
		slip_gglfz=(SlipView) findViewById(R.id.slip_gglfz);
		slip_gglfhz=(SlipView) findViewById(R.id.slip_gglfhz);
		slip_gglysz=(SlipView) findViewById(R.id.slip_gglysz);
		slip_gltjbfb=(SlipViewFZ) findViewById(R.id.slip_gltjbfb);
		slip_gljgbfb=(SlipViewFZ) findViewById(R.id.slip_gljgbfb);

		String[] result = getResources().getStringArray(R.array.glsz);
		String[] result2 = getResources().getStringArray(R.array.ggldz4000);
		
		gllxAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, result);
		ggldzAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_dropdown_item, result2);
		spinner_gllx.setAdapter(gllxAdapter);
		spinner_ggldz.setAdapter(ggldzAdapter);
		
		// Only slip_mzdl gets a value listener; the other SlipViews change without reaching
		// onValueChanded.
		spinner_gllx.setOnItemSelectedListener(this);
		slip_mzdl.setOnValueChangedListener(this);
		
		slip_gltjbfb.setStringAdapter(this);
		slip_gljgbfb.setStringAdapter(this);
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
	public void onNotifyCfgRead(boolean regSync) {
		super.onNotifyCfgRead(regSync);
		drawData();
	}
	
	@Override
	public void drawData() {
		if(service == null){
			return;
		}
		slip_dlhgqbhb.setValue(service.getValue(1046));
		slip_mzdl.setValue(service.getValue(1047));
		slip_gltjbfb.setValue(service.getValue(1048));
		slip_glys.setValue(service.getValue(1049));
		int glsz = service.getValue(2035);
		// 2035 is used directly as a 0-based spinner position; setting the selection is what lets
		// onItemSelected switch which of slip_glys and slip_ysbl is visible.
		spinner_gllx.setSelection(glsz);
		slip_ysbl.setValue(service.getValue(2036));
		spinner_ggldz.setSelection(service.getValue(2028));
		slip_gglfz.setValue(service.getValue(2029));
		slip_gglfhz.setValue(service.getValue(2030));
		slip_gglysz.setValue(service.getValue(2031));
		slip_gljgbfb.setValue(service.getValue(2040));

	}
	
	@Override
	public void saveData() {
		if(service == null){
			return;
		}
		service.setValue(1046, slip_dlhgqbhb.getValue());
		service.setValue(1047, slip_mzdl.getValue());
		service.setValue(1048, slip_gltjbfb.getValue());
		service.setValue(1049, slip_glys.getValue());
		// Spinner positions are stored as they are, with no offset, matching drawData.
		service.setValue(2035, spinner_gllx.getSelectedItemPosition());
		service.setValue(2036, slip_ysbl.getValue());
		service.setValue(2028, spinner_ggldz.getSelectedItemPosition());
		service.setValue(2029, slip_gglfz.getValue());
		service.setValue(2030, slip_gglfhz.getValue());
		service.setValue(2031, slip_gglysz.getValue());
		service.setValue(2040, slip_gljgbfb.getValue());
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions other than 0 and 1 leave both views' visibility unchanged.
		switch(position){
		case 0:
			slip_glys.setVisibility(View.VISIBLE);
			slip_ysbl.setVisibility(View.GONE);
			break;
		case 1:
			slip_glys.setVisibility(View.GONE);
			slip_ysbl.setVisibility(View.VISIBLE);
			break;
		}
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

	@Override
	public String getStringRs4View(String output, String unit, int sel) {
		// Builds the text as output and unit, then a comma and sel percent of slip_mzdl's value
		// followed by A: sel 80 with slip_mzdl at 500 gives 80*500/100 = 400, so the text ends
		// ",400A". Integer division drops the remainder, so sel 33 with 10 gives 3.
		return output+unit+","+(sel*slip_mzdl.getValue())/100+"A";
	}

	@Override
	public void onValueChanded(SlipView view, String number, String unit,
			int rs) {
		// Re-sets each SlipViewFZ to its own value so that its text, which depends on slip_mzdl
		// through getStringRs4View, is set again after slip_mzdl changes; the arguments are not
		// used.
		slip_gljgbfb.setValue(slip_gljgbfb.getValue());
		slip_gltjbfb.setValue(slip_gltjbfb.getValue());
	}
}
