/*
 * Binds a second configuration screen's sliders, two spinners and two percentage views to numbered
 * service values. drawData loads them when the service connects and after each configuration read,
 * and saveData writes them back from onPause. The spinner_gllx selection decides which of
 * slip_glys and slip_ysbl is visible, but both values are saved either way. Both SlipViewFZ views
 * take their display text from getStringRs4View, which turns a percentage into an ampere figure
 * using slip_mzdl's value.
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
import com.garlador.igmp6ble.view.SlipViewFZ;

public class Activity06FZSZ extends ActivityBaseHgm4100lt implements 
AdapterView.OnItemSelectedListener,
SlipViewFZ.StringAdapter,
SlipView.OnValueChangedListener{
	static final String TAG = "Activity06FZSZ";
	SlipView slip_dlhgqbhb;
	SlipView slip_mzdl;
	Spinner spinner_gllx;
	ArrayAdapter adapter0;
	SlipView slip_glys;
	SlipView slip_ysbl;
	Spinner spinner_ggldz;
	ArrayAdapter adapter1;
	SlipView slip_gglfz;
	SlipView slip_gglfhz;
	SlipView slip_gglysz;
	SlipViewFZ slip_gltjbfb;
	SlipViewFZ slip_gljgbfb;
	SlipView slip_edgl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm4000_activity_06fzsz);
		slip_dlhgqbhb = (SlipView) findViewById(R.id.slip_dlhgqbhb);
		slip_mzdl = (SlipView) findViewById(R.id.slip_mzdl);
		spinner_gllx = (Spinner) findViewById(R.id.spinner_gllx);
		slip_glys = (SlipView) findViewById(R.id.slip_glys);
		// Hidden from the start to match the layout for spinner position 0, before any selection
		// event arrives.
		slip_ysbl = (SlipView) findViewById(R.id.slip_ysbl);slip_ysbl.setVisibility(View.GONE);
		spinner_ggldz = (Spinner) findViewById(R.id.spinner_ggldz);
		slip_gglfz = (SlipView) findViewById(R.id.slip_gglfz);
		slip_gglfhz = (SlipView) findViewById(R.id.slip_gglfhz);
		slip_gglysz = (SlipView) findViewById(R.id.slip_gglysz);
		slip_gltjbfb = (SlipViewFZ) findViewById(R.id.slip_gltjbfb);
		slip_gljgbfb = (SlipViewFZ) findViewById(R.id.slip_gljgbfb);
		slip_edgl = (SlipView) findViewById(R.id.slip_edgl);

		String [] arr1 = getResources().getStringArray(R.array.glsz);
		String [] arr2 = getResources().getStringArray(R.array.ggldz4000);
		adapter0 = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, arr1);
		adapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, arr2);
		spinner_gllx.setAdapter(adapter0);
		spinner_ggldz.setAdapter(adapter1);
		spinner_gllx.setOnItemSelectedListener(this);
		slip_mzdl.setOnValueChangedListener(this);
		// Registering this activity as the string adapter ties both views' text to
		// getStringRs4View.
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
	public void onNotifyCfgRead(boolean rs) {
		super.onNotifyCfgRead(rs);
		drawData();
	}
	@Override
	public void drawData() {
		if(service == null ) return;
		slip_dlhgqbhb.setValue(service.getValue(1046));
		// Loaded before the percentage views, so any text they build from slip_mzdl during
		// setValue uses the fresh value.
		slip_mzdl.setValue(service.getValue(1047));
		int type = service.getValue(2035);
		// Changing the selection leads Android to call onItemSelected, which sets the visibility
		// of slip_glys and slip_ysbl for this type.
		spinner_gllx.setSelection(type);
		slip_ysbl.setValue(service.getValue(2036));
		slip_glys.setValue(service.getValue(1049));
		spinner_ggldz.setSelection(service.getValue(2028));
		slip_gglfz.setValue(service.getValue(2029));
		slip_gglfhz.setValue(service.getValue(2030));
		slip_gglysz.setValue(service.getValue(2031));
		slip_gltjbfb.setValue(service.getValue(1048));
		slip_gljgbfb.setValue(service.getValue(2040));
		slip_edgl.setValue(service.getValue(2063));
	}

	@Override
	public void saveData() {
		if(service == null ) return;
		service.setValue(1046, slip_dlhgqbhb.getValue());
		service.setValue(1047, slip_mzdl.getValue());
		service.setValue(2035, spinner_gllx.getSelectedItemPosition());
		service.setValue(2036, slip_ysbl.getValue());
		service.setValue(1049, slip_glys.getValue());
		service.setValue(2028, spinner_ggldz.getSelectedItemPosition());
		service.setValue(2029, slip_gglfz.getValue());
		service.setValue(2030, slip_gglfhz.getValue());
		service.setValue(2031, slip_gglysz.getValue());
		service.setValue(1048, slip_gltjbfb.getValue());
		service.setValue(2040, slip_gljgbfb.getValue());
		service.setValue(2063, slip_edgl.getValue());
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View arg1, int pos, long arg3) {
		// Positions other than 0 and 1 match no case and leave both visibilities unchanged.
		switch(pos){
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
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}

	@Override
	public String getStringRs4View(String titile, String units, int progress) {
		// Integer arithmetic truncates the ampere figure: progress 33 with slip_mzdl at 50 gives
		// 1650 / 100 = 16, so the text ends in ",16A".
		return titile + units +","+ (progress * slip_mzdl.getValue()/100) + "A";
	}

	// Refreshes the percentage views so their ampere text follows the new rated current
	@Override
	public void onValueChanded(SlipView view,
			String title, String units, int progress) {
		// Each view is set to its own current value; only slip_mzdl has changed, and it is the
		// value getStringRs4View multiplies by.
		slip_gljgbfb.setValue(slip_gljgbfb.getValue());
		slip_gltjbfb.setValue(slip_gltjbfb.getValue());
	}

}
