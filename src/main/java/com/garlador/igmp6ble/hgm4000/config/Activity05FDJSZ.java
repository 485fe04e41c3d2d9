/*
 * Edits a configuration page with two spinners, seven sliders, three checkbox sliders and one
 * further slider, each bound to a numbered value of the service from ActivityBaseHgm4000. drawData
 * loads the widgets after the service connects and after each configuration-read notification, and
 * saveData writes them back on pause. Value 1074 has no widget of its own: setCondition turns it
 * into an enabled pattern across the three checkbox sliders, and getCondition turns that pattern
 * back into a number when saving. Choosing from the first spinner also updates the service's FDJLX
 * field at once, before any save.
 */
package com.garlador.igmp6ble.hgm4000.config;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4000.ActivityBaseHgm4000;
import com.garlador.igmp6ble.view.SlipView;
import com.garlador.igmp6ble.view.SlipViewCheckBox;

public class Activity05FDJSZ extends ActivityBaseHgm4000 implements
		SlipViewCheckBox.OnCheckedChangedListener, AdapterView.OnItemSelectedListener {

	private static final String TAG = "Activity05FDJSZ";

	Spinner spinner_fdjxx;
	SlipView slip_fdjcs;
	SlipView slip_qstjfz;
	SlipView slip_cstjfz;
	SlipView slip_sdxhdsys;
	SlipView slip_cdsbdyc;
	SlipView slip_dcdyggfz;
	SlipView slip_dcdygdfz;
	/**
	 * 起动重试次数
	 */
	Spinner spiner_qdcs;
	SlipViewCheckBox slip_zs;
	SlipViewCheckBox slip_pl;
	/**
	 * 机油压力
	 */
	SlipViewCheckBox slip_yy;
	/**
	 * 启动成功后油压延时
	 */
	SlipView slip_qdcgsyyys;

	ArrayAdapter<String> adapter0;
	ArrayAdapter<String> adapter1;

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
		// All three boxes report to this activity so that onCheckedChanged can look at their
		// combined enabled states.
		slip_zs.setOnCheckedChangedListener(this);
		slip_pl.setOnCheckedChangedListener(this);
		slip_yy.setOnCheckedChangedListener(this);
		// Entry order in fdjxx_4000 must match the positions stored under key 2000, since
		// positions are saved and restored directly.
		adapter0 = new ArrayAdapter<>(this,
				android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.fdjxx_4000));
		adapter1 = new ArrayAdapter<>(this,
				android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.qdcs));
		spinner_fdjxx.setAdapter(adapter0);
		spiner_qdcs.setAdapter(adapter1);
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
		if (service == null)
			return;
		spinner_fdjxx.setSelection(service.getValue(2000));
		slip_fdjcs.setValue(service.getValue(1020));
		slip_qstjfz.setValue(service.getValue(1025));
		slip_cstjfz.setValue(service.getValue(1026));
		slip_sdxhdsys.setValue(service.getValue(1032));
		slip_cdsbdyc.setValue(service.getValue(1039));
		slip_dcdyggfz.setValue(service.getValue(1040));
		slip_dcdygdfz.setValue(service.getValue(1041));
		// Value 1008 is stored one-based, while spinner positions are zero-based. A stored 3
		// selects position 2, and saveData adds 1 back, giving 3 again.
		spiner_qdcs.setSelection(service.getValue(1008) - 1);
		// Sets which of slip_zs, slip_pl and slip_yy are enabled from value 1074, before their own
		// values are loaded from keys 1075 to 1077.
		setCondition(service.getValue(1074));
		slip_zs.setValue(service.getValue(1075));
		slip_pl.setValue(service.getValue(1076));
		slip_yy.setValue(service.getValue(1077));
		slip_qdcgsyyys.setValue(service.getValue(2037));
	}

	@Override
	public void saveData() {
		if (service == null)
			return;
		// FDJLX gets the same spinner position as key 2000, matching what onItemSelected sets
		// while the page is open.
		service.FDJLX = spinner_fdjxx.getSelectedItemPosition();
		service.setValue(2000, spinner_fdjxx.getSelectedItemPosition());
		service.setValue(1020, slip_fdjcs.getValue());
		service.setValue(1025, slip_qstjfz.getValue());
		service.setValue(1026, slip_cstjfz.getValue());
		service.setValue(1032, slip_sdxhdsys.getValue());
		service.setValue(1039, slip_cdsbdyc.getValue());
		service.setValue(1040, slip_dcdyggfz.getValue());
		service.setValue(1041, slip_dcdygdfz.getValue());
		service.setValue(1008, spiner_qdcs.getSelectedItemPosition() + 1);
		// The condition is rebuilt from the boxes' enabled states, not from their values.
		service.setValue(1074, getCondition());
		service.setValue(1075, slip_zs.getValue());
		service.setValue(1076, slip_pl.getValue());
		service.setValue(1077, slip_yy.getValue());
		service.setValue(2037, slip_qdcgsyyys.getValue());
	}

	/**
	 * 启动成功条件
	 */
	private void setCondition(int condition) {
		// Maps 0 to 6 onto the enabled boxes (zs, pl, yy): 0 zs, 1 pl, 2 zs+pl, 3 zs+yy, 4 pl+yy,
		// 5 all, 6 yy. Any other value leaves the current states unchanged.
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
		}
	}

	/**
	 * Works as the inverse of setCondition, and each test matches exactly one of the seven
	 * patterns. For example, zs and yy enabled with pl disabled gives 3. When none of the three is
	 * enabled, no test matches and the initial 0 is returned.
	 */
	private int getCondition() {
		int condition = 0;
		if (slip_zs.isEnabled() && !slip_pl.isEnabled() && !slip_yy.isEnabled()) {
			condition = 0;
		}
		if (!slip_zs.isEnabled() && slip_pl.isEnabled() && !slip_yy.isEnabled()) {
			condition = 1;
		}
		if (slip_zs.isEnabled() && slip_pl.isEnabled() && !slip_yy.isEnabled()) {
			condition = 2;
		}
		if (slip_zs.isEnabled() && !slip_pl.isEnabled() && slip_yy.isEnabled()) {
			condition = 3;
		}
		if (!slip_zs.isEnabled() && slip_pl.isEnabled() && slip_yy.isEnabled()) {
			condition = 4;
		}
		if (slip_zs.isEnabled() && slip_pl.isEnabled() && slip_yy.isEnabled()) {
			condition = 5;
		}
		if (!slip_zs.isEnabled() && !slip_pl.isEnabled() && slip_yy.isEnabled()) {
			condition = 6;
		}
		return condition;
	}

	@Override
	public boolean onCheckedChanged(boolean obj) {
		// Counts how many of the three boxes are enabled and returns false exactly when that count
		// is 1; a count of 0, 2 or 3 returns true.
		boolean result = true;
		int eneble = 0;
		eneble += slip_zs.isEnabled() ? 1 : 0;
		eneble += slip_pl.isEnabled() ? 1 : 0;
		eneble += slip_yy.isEnabled() ? 1 : 0;
		if (1 == eneble) {
			result = false;
		} else {
			result = true;
		}
		return result;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View arg1, int position,
			long id) {
		// The id check ties this to spinner_fdjxx, and a selection made while the service is null
		// is not recorded here but still reaches the service through saveData.
		if (R.id.spinner_fdjxx == parent.getId() && service != null) {
			service.FDJLX = position;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

}
