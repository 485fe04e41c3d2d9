/*
 * Binds a settings screen of one spinner, six sliders and one checkbox to numbered service values.
 * drawData fills the widgets when the service connects or a config read arrives, and saveData
 * writes them back on pause. The checkbox enables or disables slip_cjdy and slip_cijdy, both when
 * data loads and when the user toggles it.
 */
package com.garlador.igmp6ble.hgm6100.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100.ActivityBaseHgm6100;
import com.garlador.igmp6ble.view.SlipView;

public class Activity02SD extends ActivityBaseHgm6100 implements
		CompoundButton.OnCheckedChangeListener {

	Spinner spinner_sdxx;
	SlipView slip_sdzcys;
	SlipView slip_sdycys;
	SlipView slip_sdqyfz;
	SlipView slip_sdgyfz;
	SlipView slip_cjdy;
	SlipView slip_cijdy;
	CheckBox cb_dyhgq;
	ArrayAdapter<String>adapter0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
    	setContentView(R.layout.hgm6120_activity_02sd);
    	spinner_sdxx=(Spinner)findViewById(R.id.sipnner_sdxx);
    	slip_sdzcys=(SlipView)findViewById(R.id.slip_sdzcys);
    	slip_sdycys=(SlipView)findViewById(R.id.slip_sdycys);
    	slip_sdqyfz=(SlipView)findViewById(R.id.slip_sdqyfz);
    	slip_sdgyfz=(SlipView)findViewById(R.id.slip_sdgyfz);
    	slip_cjdy=(SlipView)findViewById(R.id.slip_cjdy);
    	slip_cijdy=(SlipView)findViewById(R.id.slip_cijdy);
    	cb_dyhgq=(CheckBox)findViewById(R.id.cb_dyhgq);
		adapter0=new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.sdxx));
		spinner_sdxx.setAdapter(adapter0);
		// This is the only view with the listener, so onCheckedChanged does not check which view
		// fired.
		cb_dyhgq.setOnCheckedChangeListener(this);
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
	public void onNotifyCfgRead(boolean isValid) {
		super.onNotifyCfgRead(isValid);
		drawData();
	}

	@Override
	public void drawData() {
		if(service==null){
			return;
		}
		int data;
		// Folds the value to 0 or 1: 1 selects position 1, and 0, 2 or -1 select position 0.
		data=service.getValue(2001);
		if(data==1){
			data=1;
		}else{
			data=0;
		}
		spinner_sdxx.setSelection(data);
		data=service.getValue(1000);
		slip_sdzcys.setValue(data);
		data=service.getValue(1001);
		slip_sdycys.setValue(data);
		data=service.getValue(1002);
		slip_sdqyfz.setValue(data);
		data=service.getValue(1003);
		slip_sdgyfz.setValue(data);
		// Same folding for the checkbox: only a stored 1 checks it.
		data=service.getValue(2045);
		if(1==data){
			data=1;
		}else{
			data=0;
		}
		cb_dyhgq.setChecked(data==1?true:false);
		data=service.getValue(2046);
		slip_cjdy.setValue(data);
		data=service.getValue(2047);
		slip_cijdy.setValue(data);
		// Reads 2045 again because data now holds 2047. The two sliders are enabled only when it
		// is exactly 1.
		data=service.getValue(2045);
		slip_cjdy.setEnabled(data==1?true:false);
		slip_cijdy.setEnabled(data==1?true:false);
	}

	@Override
	public void saveData() {
		if(service==null){
			return;
		}
		// The spinner position replaces the stored value, so a value of 2 read earlier is written
		// back as 0.
		service.setValue(2001, spinner_sdxx.getSelectedItemPosition());
		service.setValue(1000, slip_sdzcys.getValue());
		service.setValue(1001, slip_sdycys.getValue());
		service.setValue(1002, slip_sdqyfz.getValue());
		service.setValue(1003, slip_sdgyfz.getValue());
		// Checkbox state is stored as 1 or 0.
		service.setValue(2045,cb_dyhgq.isChecked()?1:0);
		service.setValue(2046, slip_cjdy.getValue());
		service.setValue(2047, slip_cijdy.getValue());
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Gates the same pair of sliders that drawData enables from value 2045.
		slip_cjdy.setEnabled(isChecked);
		slip_cijdy.setEnabled(isChecked);
	}

}
