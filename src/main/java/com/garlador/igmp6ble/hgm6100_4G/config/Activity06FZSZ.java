/*
 * Mirrors numbered service values into sliders, two spinners and a checkbox, drawing them when the
 * service connects or a configuration read is announced and writing them back on pause. Three
 * listeners keep the widgets consistent. The first spinner swaps which of two sliders is visible,
 * the checkbox enables or disables slip_edyggl, and a change on slip_mzdl makes slip_glbfb set its
 * value again. slip_glbfb uses this activity as its string adapter, so its label combines its own
 * value with the current slip_mzdl value.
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
import com.garlador.igmp6ble.view.SlipView;
import com.garlador.igmp6ble.view.SlipViewFZ;

public class Activity06FZSZ extends ActivityBaseHgm6100_4G implements
		AdapterView.OnItemSelectedListener, SlipViewFZ.StringAdapter, SlipView.OnValueChangedListener,
		CompoundButton.OnCheckedChangeListener {

	final static String TAG = "Activity06FZSZ";

	Spinner spinner_gllx, spinner_ggldz;
	SlipView slip_mzdl, slip_ysbl, slip_dlhgqbhb, slip_glys, slip_gglfz,
			slip_gglfhz, slip_gglysz,slip_edyggl;
	SlipViewFZ slip_glbfb;
	CheckBox cb_ygglbfb;
	/**
	 * The raw adapters fill the two spinners from string arrays, and the selected index is saved
	 * as the value.
	 */
	ArrayAdapter adapter0, adapter1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm6120_4g_activity_06fzsz);
		slip_dlhgqbhb = (SlipView) findViewById(R.id.slip_dlhgqbhb);
		slip_mzdl = (SlipView) findViewById(R.id.slip_mzdl);
		slip_glbfb = (SlipViewFZ) findViewById(R.id.slip_glbfb);
		spinner_gllx = (Spinner) findViewById(R.id.spinner_gllx);
		slip_glys = (SlipView) findViewById(R.id.slip_glys);
		slip_ysbl = (SlipView) findViewById(R.id.slip_ysbl);
		// slip_ysbl starts hidden; onItemSelected shows it when position 1 is chosen.
		slip_ysbl.setVisibility(View.GONE);
		spinner_ggldz = (Spinner) findViewById(R.id.spinner_ggldz);
		slip_gglfz = (SlipView) findViewById(R.id.slip_gglfz);
		slip_gglfhz = (SlipView) findViewById(R.id.slip_gglfhz);
		slip_gglysz = (SlipView) findViewById(R.id.slip_gglysz);
		cb_ygglbfb = (CheckBox) findViewById(R.id.cb_ygglbfb);
		slip_edyggl = (SlipView) findViewById(R.id.slip_edyggl);
		cb_ygglbfb.setOnCheckedChangeListener(this);

		adapter0 = new ArrayAdapter(this,
				android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.glsz));
		adapter1 = new ArrayAdapter(this,
				android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.dz));
		spinner_gllx.setAdapter(adapter0);
		spinner_ggldz.setAdapter(adapter1);
		// Only spinner_gllx drives visibility; spinner_ggldz has no listener.
		spinner_gllx.setOnItemSelectedListener(this);

		slip_mzdl.setOnValueChangedListener(this);
		// Both hooks are set in onCreate, before drawData first runs, so the slip_glbfb label can
		// use the loaded slip_mzdl value.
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
	public void onNotifyCfgRead(boolean forceUpdate) {
		super.onNotifyCfgRead(forceUpdate);
		drawData();
	}

	@Override
	public void drawData() {
		if (service == null)
			return;
		slip_dlhgqbhb.setValue(service
				.getValue(1046));
		slip_mzdl.setValue(service.getValue(1047));
		slip_glbfb.setValue(service.getValue(1048));
		spinner_gllx.setSelection(service
				.getValue(1056));
		// slip_ysbl and slip_glys are loaded and saved whichever of the two is visible.
		slip_ysbl.setValue(service.getValue(1057));
		slip_glys.setValue(service.getValue(1049));
		spinner_ggldz.setSelection(service
				.getValue(2028));
		slip_gglfz.setValue(service
				.getValue(2029));
		slip_gglfhz.setValue(service
				.getValue(2030));
		slip_gglysz.setValue(service
				.getValue(2031));
		// Only a stored 1 checks the box, and saveData writes back 1 or 0, so a stored 2 is later
		// saved as 0.
		cb_ygglbfb.setChecked(service.getValue(2048) == 1);
		slip_edyggl.setValue(service.getValue(2049));
		// CompoundButton.setChecked calls its listener only when the state changes, so this line
		// keeps the slider in step when the box was already in the loaded state.
		slip_edyggl.setEnabled(cb_ygglbfb.isChecked());
	}

	@Override
	public void saveData() {
		if (service == null)
			return;

		service.setValue(1046,
				slip_dlhgqbhb.getValue());
		service.setValue(1047, slip_mzdl.getValue());
		service.setValue(1048,
				slip_glbfb.getValue());
		service.setValue(1056,
				spinner_gllx.getSelectedItemPosition());
		service.setValue(1057,
				slip_ysbl.getValue());
		service.setValue(1049, slip_glys.getValue());
		service.setValue(2028,
				spinner_ggldz.getSelectedItemPosition());
		service.setValue(2029,
				slip_gglfz.getValue());
		service.setValue(2030,
				slip_gglfhz.getValue());
		service.setValue(2031,
				slip_gglysz.getValue());
		service.setValue(2048,
				cb_ygglbfb.isChecked() ? 1 : 0);
		service.setValue(2049,
				slip_edyggl.getValue());
	}

	@Override
	public void onItemSelected(AdapterView<?> parentView, View v, int position,
			long id) {
		// The switch is on position because only spinner_gllx is registered. Positions other than
		// 0 and 1 leave visibility unchanged.
		switch (position) {
		case 0:
			slip_glys.setVisibility(View.VISIBLE);
			slip_ysbl.setVisibility(View.GONE);
			break;
		case 1:
			slip_glys.setVisibility(View.GONE);
			slip_ysbl.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	@Override
	public String getStringRs4View(String valueStr, String units, int value) {
		// Integer arithmetic truncates. With value 80 and slip_mzdl 500 the suffix is ",400A", and
		// with value 33 and slip_mzdl 10 it is 330/100 = 3, giving ",3A".
		return valueStr + units + ","
				+ (value * slip_mzdl.getValue() / 100) + "A";
	}

	@Override
	public void onValueChanded(SlipView slipView, String valueStr,
			String units, int value) {
		// Re-applying the unchanged value passes it through setValue again, so the text from
		// getStringRs4View can reflect the new slip_mzdl value.
		slip_glbfb.setValue(slip_glbfb.getValue());
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The slider is editable only while the box is checked; saveData still writes its value
		// when it is disabled.
		slip_edyggl.setEnabled(isChecked);
	}

}
