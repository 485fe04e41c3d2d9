/*
 * Binds one configuration screen's sliders, two spinners and three checkbox views to numbered
 * values held by the inherited service. drawData copies values from the service into the views and
 * runs when the service connects and after each configuration read. saveData writes the views back
 * and runs from onPause, so edits reach the service each time the screen is paused. Both return at
 * once while service is null. Key 1074 is not shown as a number but as which of the three
 * checkboxes are enabled, translated by setCondition and getCondition.
 */
package com.garlador.igmp6ble.hgm4100lt.config;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4100lt.ActivityBaseHgm4100lt;
import com.garlador.igmp6ble.view.SlipView;
import com.garlador.igmp6ble.view.SlipViewCheckBox;

public class Activity05FDJSZ extends ActivityBaseHgm4100lt implements
SlipViewCheckBox.OnCheckedChangedListener,
AdapterView.OnItemSelectedListener{
	private static final String TAG = "Activity05FDJSZ";
	SlipView slip_fdjcs;
	SlipView slip_qstjfz;
	SlipView slip_cstjfz;
	SlipView slip_sdxhdsys;
	SlipView slip_cdsbdyc;
	SlipView slip_dcdyggfz;
	SlipView slip_dcdygdfz;
	SlipViewCheckBox slip_zs;
	SlipViewCheckBox slip_pl;
	SlipViewCheckBox slip_yy;
	Spinner spinner_fdjxx;
	ArrayAdapter<String > adapter0;
	Spinner spiner_qdcs;
	ArrayAdapter<String > adapter1;
	SlipView slip_qdcgsyyys;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm4000_activity_05fdjsz);
		spinner_fdjxx = (Spinner) findViewById(R.id.spinner_fdjxx);
		slip_fdjcs = (SlipView) findViewById(R.id.slip_fdjcs);
		slip_qstjfz = (SlipView) findViewById(R.id.slip_qstjfz);
		slip_cstjfz = (SlipView) findViewById(R.id.slip_cstjfz);
		slip_sdxhdsys = (SlipView) findViewById(R.id.slip_sdxhdsys);
		slip_cdsbdyc = (SlipView) findViewById(R.id.slip_cdsbdyc);
		slip_dcdyggfz = (SlipView) findViewById(R.id.slip_dcdyggfz);
		slip_dcdygdfz = (SlipView) findViewById(R.id.slip_dcdygdfz);
		spiner_qdcs = (Spinner) findViewById(R.id.spiner_qdcs);
		slip_zs = (SlipViewCheckBox) findViewById(R.id.slip_zs);
		slip_pl = (SlipViewCheckBox) findViewById(R.id.slip_pl);
		slip_yy = (SlipViewCheckBox) findViewById(R.id.slip_yy);
		slip_qdcgsyyys = (SlipView) findViewById(R.id.slip_qdcgsyyys);
		slip_zs.setOnCheckedChangedListener(this);
		slip_pl.setOnCheckedChangedListener(this);
		slip_yy.setOnCheckedChangedListener(this);

		// Each spinner lists a string array from resources, so a stored selection is a position in
		// that array and must be within its length.
		adapter0 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.fdjxx_4000));
		adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.qdcs));
		spinner_fdjxx.setAdapter(adapter0);
		spiner_qdcs.setAdapter(adapter1);
		// Only spinner_fdjxx gets this listener; spiner_qdcs is read only through its selected
		// position in saveData.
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
		// Saving runs on every pause, before the superclass handles the pause.
		saveData();
		super.onPause();
	}

	@Override
	public void onServiceConnted(){
		super.onServiceConnted();
		drawData();
	}
	@Override
	public void onNotifyCfgRead(boolean rs) {
		super.onNotifyCfgRead(rs);
		drawData();
	}
	@Override
	public void drawData() {
		// The service is not present until onServiceConnted, so an early call leaves the views as
		// the layout created them.
		if(service == null) return;
		spinner_fdjxx.setSelection(service.getValue(2000));
		slip_fdjcs.setValue(service.getValue(1020));
		slip_qstjfz.setValue(service.getValue(1025));
		slip_cstjfz.setValue(service.getValue(1026));
		slip_sdxhdsys.setValue(service.getValue(1032));
		slip_cdsbdyc.setValue(service.getValue(1039));
		slip_dcdyggfz.setValue(service.getValue(1040));
		slip_dcdygdfz.setValue(service.getValue(1041));
		// Key 1008 is stored 1-based while spinner positions start at 0: a stored 3 selects
		// position 2, and saveData adds the 1 back.
		spiner_qdcs.setSelection(service.getValue(1008)-1);
		// This only switches which checkboxes are enabled; their values come from the keys that
		// follow.
		setCondition(service.getValue(1074));
		slip_zs.setValue(service.getValue(1075));
		slip_pl.setValue(service.getValue(1076));
		slip_yy.setValue(service.getValue(1077));
		slip_qdcgsyyys.setValue(service.getValue(2037));
	}

	@Override
	public void saveData() {
		if(service == null) return;
		service.setValue(2000, spinner_fdjxx.getSelectedItemPosition());
		service.setValue(1020, slip_fdjcs.getValue());
		service.setValue(1025, slip_qstjfz.getValue());
		service.setValue(1026, slip_cstjfz.getValue());
		service.setValue(1032, slip_sdxhdsys.getValue());
		service.setValue(1039, slip_cdsbdyc.getValue());
		service.setValue(1040, slip_dcdyggfz.getValue());
		service.setValue(1041,slip_dcdygdfz.getValue());
		service.setValue(1008, spiner_qdcs.getSelectedItemPosition()+1);
		service.setValue(1074, getCondition());
		service.setValue(1075, slip_zs.getValue());
		service.setValue(1076, slip_pl.getValue());
		service.setValue(1077, slip_yy.getValue());
		service.setValue(2037, slip_qdcgsyyys.getValue());
	}

	// Maps the stored condition index to which of the three checkboxes are enabled
	private void setCondition(int index){
		// An index outside 0 to 6 matches no case and leaves all three enabled states as they
		// were.
		switch(index){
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
		}
	}
	/**
	 * Reverses setCondition by matching the enabled pattern of the three checkboxes. The seven
	 * patterns are mutually exclusive, so at most one test sets index. For example, zs and pl
	 * enabled with yy disabled gives 2. When none are enabled no test matches and the result stays
	 * 0.
	 */
	private int getCondition(){
		int index = 0;
		if(slip_zs.isEnabled() &&
				!slip_pl.isEnabled() &&
				!slip_yy.isEnabled()){
			index = 0;
		}
		if(!slip_zs.isEnabled() &&
				slip_pl.isEnabled() &&
				!slip_yy.isEnabled()){
			index = 1;
		}
		if(slip_zs.isEnabled() &&
				slip_pl.isEnabled() &&
				!slip_yy.isEnabled()){
			index = 2;
		}
		if(slip_zs.isEnabled() &&
				!slip_pl.isEnabled() &&
				slip_yy.isEnabled()){
			index = 3;
		}
		if(!slip_zs.isEnabled() &&
				slip_pl.isEnabled() &&
				slip_yy.isEnabled()){
			index = 4;
		}
		if(slip_zs.isEnabled() &&
				slip_pl.isEnabled() &&
				slip_yy.isEnabled()){
			index = 5;
		}
		if(!slip_zs.isEnabled() &&
				!slip_pl.isEnabled() &&
				slip_yy.isEnabled()){
			index = 6;
		}
		return index;
	}


	@Override
	public boolean onCheckedChanged(boolean isChecked) {
		// Counts the enabled checkboxes; isChecked is not used. With condition 2 (zs and pl
		// enabled) the count is 2 and the method returns true; it returns false only when exactly
		// one checkbox is enabled.
		int i = 0;
		if(slip_zs.isEnabled()) i++;
		if(slip_pl.isEnabled()) i++;
		if(slip_yy.isEnabled()) i++;
		if(1 != i) return true;
		return false;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		parent.getId();
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}
