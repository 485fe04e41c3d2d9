/*
 * Shows a set of configuration values as sliders, check boxes and spinners, and copies them to and
 * from the bound service by fixed integer keys. drawData reads each key into its widget, and
 * saveData writes each widget back under the same key. A check box is stored as 1 or 0 and a
 * spinner as its selected position. Each of the three check boxes enables or disables its own
 * group of fields. The sp_glbhlx spinner chooses which of two fields is visible. Drawing happens
 * when the service connects and after each config read, and saving happens on pause.
 */
package com.garlador.igmp6ble.hgm7220n.config;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.ActivityBaseHgm7220N;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

public class ActivityFZSZ extends ActivityBaseHgm7220N implements
		CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

	static final String TAG = "ActivityFZSZ";
	SlipView slip_dlhgqbhb;
	SlipView slip_edmzdl;
	SlipView slip_edgl;
	CheckBox cb_glbh;
	SlipView slip_gzdl;
	Spinner sp_glbhdz;
	Spinner sp_glbhlx;
	SlipView slip_glysz;
	SlipView slip_ysbl;
	CheckBox cb_gglbh;
	Spinner sp_gglbh;
	SlipView slip_szz;
	SlipView slip_fhz;
	SlipView slip_ysz;
	CheckBox cb_nglbh;
	Spinner sp_nglbh;
	SlipView slip_szz1;
	SlipView slip_fhz1;
	SlipView slip_ysz1;

	/**
	 * Containers whose child views follow a check box: ll_glbh for cb_glbh, ll_nglbh for cb_nglbh,
	 * ll_gglbh for cb_gglbh.
	 */
	private View ll_glbh;
	private View ll_nglbh;
	private View ll_gglbh;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm7220n_activity_fzsz);

		ll_glbh = findViewById(R.id.ll_glbh);
		ll_nglbh = findViewById(R.id.ll_nglbh);
		ll_gglbh = findViewById(R.id.ll_gglbh);

		slip_dlhgqbhb = (SlipView) findViewById(R.id.slip_dlhgqbhb);
		slip_edmzdl = (SlipView) findViewById(R.id.slip_edmzdl);
		slip_edgl = (SlipView) findViewById(R.id.slip_edgl);

		cb_glbh = (CheckBox) findViewById(R.id.cb_glbh);
		slip_gzdl = (SlipView) findViewById(R.id.slip_gzdl);
		sp_glbhdz = (Spinner) findViewById(R.id.sp_glbhdz);
		sp_glbhlx = (Spinner) findViewById(R.id.sp_glbhlx);
		slip_glysz = (SlipView) findViewById(R.id.slip_glysz);
		cb_gglbh = (CheckBox) findViewById(R.id.cb_gglbh);
		sp_gglbh = (Spinner) findViewById(R.id.sp_gglbh);
		slip_szz = (SlipView) findViewById(R.id.slip_szz);
		slip_fhz = (SlipView) findViewById(R.id.slip_fhz);
		slip_ysz = (SlipView) findViewById(R.id.slip_ysz);
		slip_ysbl = (SlipView) findViewById(R.id.slip_ysbl);

		cb_nglbh = (CheckBox) findViewById(R.id.cb_nglbh);
		sp_nglbh = (Spinner) findViewById(R.id.sp_nglbh);

		slip_szz1 = (SlipView) findViewById(R.id.slip_szz1);
		slip_fhz1 = (SlipView) findViewById(R.id.slip_fhz1);
		slip_ysz1 = (SlipView) findViewById(R.id.slip_ysz1);

		// 设置选项
		ArrayAdapter<String> adapter7120 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, getResources()
						.getStringArray(R.array.fzsj_7120));
		ArrayAdapter<String> adapter_glsz = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, getResources()
						.getStringArray(R.array.glsz));
		// Three spinners share one adapter, so each of their stored keys holds an index into the
		// same fzsj_7120 string array.
		sp_glbhdz.setAdapter(adapter7120);
		sp_glbhlx.setAdapter(adapter_glsz);
		sp_gglbh.setAdapter(adapter7120);
		sp_nglbh.setAdapter(adapter7120);

		// 添加监听
		cb_glbh.setOnCheckedChangeListener(this);
		cb_gglbh.setOnCheckedChangeListener(this);
		cb_nglbh.setOnCheckedChangeListener(this);
		sp_glbhlx.setOnItemSelectedListener(this);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}

	@Override
	protected void onPause() {
		// Values reach the service before the screen goes to the background.
		saveData();
		super.onPause();
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		drawData();
	}

	@Override
	public void onNotifyCfgRead(boolean result) {
		super.onNotifyCfgRead(result);
		// The base class handles the read result first, and then the widgets are refreshed whether
		// or not the read succeeded.
		drawData();
	}

	@Override
	public void drawData() {
		// With no service, nothing is drawn and the widgets keep their current state.
		if (service == null) {
			return;
		} else {
			slip_dlhgqbhb.setValue(service.getValue(1400));
			slip_edmzdl.setValue(service.getValue(1401));
			slip_edgl.setValue(service.getValue(1402));
			// Only an exact 1 checks the box; 0, 2 or any other value leaves it unchecked.
			cb_glbh.setChecked(service.getValue(1403) == 1 ? true
					: false);
			slip_gzdl.setValue(service.getValue(1404));
			sp_glbhdz.setSelection(service
					.getValue(1405));
			// This selection fires onItemSelected, which decides whether slip_glysz or slip_ysbl
			// is shown.
			sp_glbhlx.setSelection(service
					.getValue(1406));
			slip_glysz.setValue(service.getValue(1407));
			slip_ysbl.setValue(service.getValue(1408));
			// The group is enabled here explicitly because setChecked calls the listener only when
			// the checked state actually changes.
			ViewUtil.setEnabled(ll_glbh, (service.getValue(1403) == 1 ? true : false));

			cb_nglbh.setChecked(service.getValue(1409) == 1 ? true
					: false);
			// Keys in this group are not in widget order: the spinner uses 1413 while the three
			// sliders use 1410 to 1412.
			sp_nglbh.setSelection(service.getValue(1413));
			slip_szz.setValue(service.getValue(1410));
			slip_fhz.setValue(service.getValue(1411));
			slip_ysz.setValue(service.getValue(1412));
			ViewUtil.setEnabled(ll_nglbh, (service.getValue(1409) == 1 ? true : false));

			cb_gglbh.setChecked(service.getValue(1414) == 1 ? true
					: false);
			sp_gglbh.setSelection(service.getValue(1418));
			slip_szz1.setValue(service.getValue(1415));
			slip_fhz1.setValue(service.getValue(1416));
			slip_ysz1.setValue(service.getValue(1417));
			ViewUtil.setEnabled(ll_gglbh, (service.getValue(1414) == 1 ? true : false));
		}
	}

	/* 返回数据到service进行存储 */
	@Override
	public void saveData() {
		// With no service nothing is written, and edits made without a connection are not stored.
		if (service == null) {
			return;
		} else {
			service.setValue(1400,
					slip_dlhgqbhb.getValue());
			service.setValue(1401,
					slip_edmzdl.getValue());
			service.setValue(1402, slip_edgl.getValue());
			// Stored as 1 or 0, which drawData reads back as checked only for 1.
			service.setValue(1403, cb_glbh.isChecked() ? 1
					: 0);
			service.setValue(1404, slip_gzdl.getValue());
			service.setValue(1405,
					sp_glbhdz.getSelectedItemPosition());
			service.setValue(1406,
					sp_glbhlx.getSelectedItemPosition());
			// Both slip_glysz and slip_ysbl are saved whichever one is visible.
			service.setValue(1407, slip_glysz.getValue());
			service.setValue(1408, slip_ysbl.getValue());

			service.setValue(1409, cb_nglbh.isChecked() ? 1
					: 0);
			// Each key here must match the key drawData reads for the same widget, or values would
			// move between fields on the next draw.
			service.setValue(1413,
					sp_nglbh.getSelectedItemPosition());
			service.setValue(1410, slip_szz.getValue());
			service.setValue(1411, slip_fhz.getValue());
			service.setValue(1412, slip_ysz.getValue());

			service.setValue(1414, cb_gglbh.isChecked() ? 1
					: 0);
			service.setValue(1418,
					sp_gglbh.getSelectedItemPosition());
			service.setValue(1415, slip_szz1.getValue());
			service.setValue(1416, slip_fhz1.getValue());
			service.setValue(1417, slip_ysz1.getValue());

		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checking or unchecking a box enables or disables only its own group.
		switch (buttonView.getId()) {
		case R.id.cb_glbh:
			ViewUtil.setEnabled(ll_glbh, isChecked);
			break;
		case R.id.cb_nglbh:
			ViewUtil.setEnabled(ll_nglbh, isChecked);
			break;
		case R.id.cb_gglbh:
			ViewUtil.setEnabled(ll_gglbh, isChecked);
			break;
		}

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.sp_glbhlx:
			// Position 0 shows slip_glysz and hides slip_ysbl; any other position, for example 1,
			// does the reverse.
			if(position == 0)
			{
				slip_glysz.setVisibility(View.VISIBLE);
				slip_ysbl.setVisibility(View.GONE);
			}
			else
			{
				slip_glysz.setVisibility(View.GONE);
				slip_ysbl.setVisibility(View.VISIBLE);
			}
			break;
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
