/*
 * Binds a configuration screen's spinners, sliders and three checkbox-style sliders to numbered
 * values held by the inherited service. drawData copies service values into the widgets when the
 * service connects or a configuration read is announced. saveData writes the widget state back on
 * pause, and writes nothing while the service is unset. The three checkbox views share one stored
 * code: setCondition turns a code from 0 to 6 into their enabled flags, and getCondition rebuilds
 * the code from those flags when saving.
 */
package com.garlador.igmp6ble.hgm6100_4G.config;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100_4G.ActivityBaseHgm6100_4G;
import com.garlador.igmp6ble.view.SlipView;
import com.garlador.igmp6ble.view.SlipViewCheckBox;

public class Activity05FDJSZ extends ActivityBaseHgm6100_4G implements
		SlipViewCheckBox.OnCheckedChangedListener, AdapterView.OnItemSelectedListener {
	private final static String TAG = "Activity05FDJSZ";
	Spinner spinner_fdjxx,spiner_qdcs;
	SlipView slip_fdjcs,slip_qstjfz,slip_cstjfz,slip_sdxhdsys,
		slip_cdsbdyc,slip_dcdyggfz,slip_dcdygdfz,slip_qdcgsyyys,
		slip_dszs,slip_tsbc;
	SlipViewCheckBox slip_zs,slip_pl,slip_yy;
	/**
	 * The adapters fill the two spinners from string arrays, so an entry's index in its array is
	 * the position that is drawn and saved.
	 */
	ArrayAdapter<String> adapter0,adapter1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm6120_4g_activity_05fdjsz);
		
		spinner_fdjxx = (Spinner) findViewById(R.id.spinner_fdjxx);
		
		slip_fdjcs = (SlipView) findViewById(R.id.slip_fdjcs);
		slip_qstjfz = (SlipView) findViewById(R.id.slip_qstjfz);
		slip_cstjfz = (SlipView) findViewById(R.id.slip_cstjfz);
		slip_sdxhdsys = (SlipView) findViewById(R.id.slip_sdxhdsys);
		slip_cdsbdyc = (SlipView) findViewById(R.id.slip_cdsbdyc);
		slip_dcdyggfz = (SlipView) findViewById(R.id.slip_dcdyggfz);
		slip_dcdygdfz = (SlipView) findViewById(R.id.slip_dcdygdfz);
		slip_dszs = (SlipView) findViewById(R.id.slip_dszs);
		slip_tsbc = (SlipView) findViewById(R.id.slip_tsbc);
		spiner_qdcs = (Spinner) findViewById(R.id.spiner_qdcs);
		
		slip_zs = (SlipViewCheckBox) findViewById(R.id.slip_zs);
		slip_pl = (SlipViewCheckBox) findViewById(R.id.slip_pl);
		slip_yy = (SlipViewCheckBox) findViewById(R.id.slip_yy);
		slip_qdcgsyyys = (SlipView) findViewById(R.id.slip_qdcgsyyys);
		// All three checkbox views report to this activity, which answers through onCheckedChanged
		// below.
		slip_zs.setOnCheckedChangedListener(this);
		slip_pl.setOnCheckedChangedListener(this);
		slip_yy.setOnCheckedChangedListener(this);	
		
		adapter0 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.fdjxx));
		adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.qdcs));
		spinner_fdjxx.setAdapter(adapter0);
		spiner_qdcs.setAdapter(adapter1);
		// Only spinner_fdjxx gets an item listener; spiner_qdcs has none.
		spinner_fdjxx.setOnItemSelectedListener(this);
	}	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}

	@Override
	protected void onPause() {
		// The widget state is pushed to the service before the base class handles the pause.
		saveData();
		super.onPause();
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();	
		drawData();				
	}

	@Override
	public void onNotifyCfgRead(boolean forceUpdate) {
		super.onNotifyCfgRead(forceUpdate);		
		drawData();
	}

	@Override
	public void drawData() {
		// Before the service is bound nothing is drawn, so the widgets keep their layout defaults.
		if (service == null)
			return;
		// A stored value above 39 falls back to the first entry: 45 selects position 0, while 12
		// selects position 12.
		spinner_fdjxx.setSelection(service.getValue(2000)>39 ? 0 : service.getValue(2000));
		slip_fdjcs.setValue(service.getValue(1020));
		slip_qstjfz.setValue(service.getValue(1025));
		slip_cstjfz.setValue(service.getValue(1026));
		slip_sdxhdsys.setValue(service.getValue(1032));
		slip_cdsbdyc.setValue(service.getValue(1039));
		slip_dcdyggfz.setValue(service.getValue(1040));
		slip_dcdygdfz.setValue(service.getValue(1041));
		// The stored value is one-based and the spinner position is zero-based, so a stored 1
		// selects position 0; saveData adds the 1 back.
		spiner_qdcs.setSelection(service.getValue(1008)-1);
		
		
		// The code sets only the enabled flags; the checked values of the same three views are
		// loaded on the next lines.
		setCondition(service.getValue(1074));
		slip_zs.setValue(service.getValue(1075));
		slip_pl.setValue(service.getValue(1076));
		slip_yy.setValue(service.getValue(1077));
		slip_qdcgsyyys.setValue(service.getValue(1078));
		
		slip_dszs.setValue(service.getValue(2053));		
		slip_tsbc.setValue(service.getValue(2054));	
		
	}

	@Override
	public void saveData() {
		if (service == null)
			return;

		// The position is saved as is, so a stored value above 39 that was drawn as position 0 is
		// written back as 0.
		service.setValue(2000, spinner_fdjxx.getSelectedItemPosition());
		service.setValue(1020, slip_fdjcs.getValue());
		service.setValue(1025, slip_qstjfz.getValue());
		service.setValue(1026, slip_cstjfz.getValue());
		service.setValue(1032, slip_sdxhdsys.getValue());
		service.setValue(1039, slip_cdsbdyc.getValue());
		service.setValue(1040, slip_dcdyggfz.getValue());
		service.setValue(1041, slip_dcdygdfz.getValue());
		service.setValue(1008, spiner_qdcs.getSelectedItemPosition()+1);
		
		// The code is rebuilt from the current enabled flags rather than read from any widget
		// value.
		service.setValue(1074, getCondition());
		service.setValue(1075, slip_zs.getValue());
		service.setValue(1076, slip_pl.getValue());
		service.setValue(1077, slip_yy.getValue());
		service.setValue(1078, slip_qdcgsyyys.getValue());		
		service.setValue(2053, slip_dszs.getValue());		
		service.setValue(2054, slip_tsbc.getValue());		
		
	}
	
	/**
	 * 切断条件成立
	 */
	private void setCondition(int condition){
		// Code 0 enables only slip_zs, 1 only slip_pl, 2 slip_zs and slip_pl, 3 slip_zs and
		// slip_yy, 4 slip_pl and slip_yy, 5 all three, and 6 only slip_yy. Any other code leaves
		// the three flags as they were.
		switch (condition) {
		case 0:
			slip_zs.setEnabled(true);
			slip_pl.setEnabled(false);
			slip_yy.setEnabled(false);
			break;
		case 1:
			slip_zs.setEnabled(false);
			slip_pl.setEnabled(true);
			slip_yy.setEnabled(false);
			break;
		case 2:
			slip_zs.setEnabled(true);
			slip_pl.setEnabled(true);
			slip_yy.setEnabled(false);
			break;
		case 3:
			slip_zs.setEnabled(true);
			slip_pl.setEnabled(false);
			slip_yy.setEnabled(true);
			break;
		case 4:
			slip_zs.setEnabled(false);
			slip_pl.setEnabled(true);
			slip_yy.setEnabled(true);
			break;
		case 5:
			slip_zs.setEnabled(true);
			slip_pl.setEnabled(true);
			slip_yy.setEnabled(true);
			break;
		case 6:
			slip_zs.setEnabled(false);
			slip_pl.setEnabled(false);
			slip_yy.setEnabled(true);
			break;

		default:
			break;
		}
	}
	
	/**
	 * This is the inverse of setCondition, and the seven tests are mutually exclusive, so at most
	 * one assigns. With all three disabled none matches and 0 is returned, which setCondition
	 * later draws as only slip_zs enabled.
	 */
	private int getCondition(){
		int condition=0;
		if(slip_zs.isEnabled() && !slip_pl.isEnabled() && !slip_yy.isEnabled()){
			condition = 0;
		}
		
		if(!slip_zs.isEnabled() && slip_pl.isEnabled() && !slip_yy.isEnabled()){
			condition = 1;
		}
		
		if(slip_zs.isEnabled() && slip_pl.isEnabled() && !slip_yy.isEnabled()){
			condition = 2;
		}
		
		if(slip_zs.isEnabled() && !slip_pl.isEnabled() && slip_yy.isEnabled()){
			condition = 3;
		}
		
		if(!slip_zs.isEnabled() && slip_pl.isEnabled() && slip_yy.isEnabled()){
			condition = 4;
		}
		
		if(slip_zs.isEnabled() && slip_pl.isEnabled() && slip_yy.isEnabled()){
			condition = 5;
		}
		
		if(!slip_zs.isEnabled() && !slip_pl.isEnabled() && slip_yy.isEnabled()){
			condition = 6;
		}		
		return condition;
		
	}
	
	@Override
	public boolean onCheckedChanged(boolean isChecked) {
		// The argument is ignored. The count is of enabled views, not checked ones; for example,
		// code 2 enables two views, so the method returns true.
		int checkedCout = 0;
		if (slip_zs.isEnabled()){
			checkedCout++;
		}		
					
		if (slip_pl.isEnabled()){			
			checkedCout++;
		}		
		
		if (slip_yy.isEnabled()){
			checkedCout++;
		}		
		
		// False is returned only when exactly one of the three views is enabled.
		if(1 != checkedCout){
			return true;
		}	
			
		
		return false;
	}

	@Override
	public void onItemSelected(AdapterView<?> parentView, View v, int position,
			long id) {
		// A selection changes nothing here; the chosen position is only read when saveData runs.
		switch (parentView.getId()) {
		case R.id.spinner_fdjxx:			
			break;

		default:
			break;
		}
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
}
