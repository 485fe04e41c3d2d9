/*
 * Acts as the hub of the configuration screens: it binds sixteen tappable views, routes every
 * click through one onClick switch that maps the view id to the settings activity to open, and
 * starts it. For device model 2 the sd button and the cfgBtn_sd_line view are hidden before
 * listeners are attached. The options menu is put in config mode through the base class's
 * setMenuModel.
 */
package com.garlador.igmp6ble.hgm4000.config;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4000.ActivityBaseHgm4000;

public class ActivityConfigMain extends ActivityBaseHgm4000 implements View.OnClickListener {

	static final String TAG = "ActivityConfigMain";

	MenuItem menuConnUsb = null;
	View cfgBtn_mksz = null;
	View cfgBtn_sd = null;
	View cfgBtn_sd_line = null;
	/**
	 * Bound to the view with id mnBtn_lsjl, not a cfgBtn id; onClick matches that same id to open
	 * Activity03FD, so the two must change together.
	 */
	View cfgBtn_fd = null;
	View cfgBtn_dsq = null;
	View cfgBtn_fdj = null;
	View cfgBtn_fz = null;
	View cfgBtn_cgq = null;
	View cfgBtn_kg = null;
	View cfgBtn_wdcgq = null;
	View cfgBtn_ylcgq = null;
	View cfgBtn_rywcgq = null;
	View cfgBtn_kglsrk = null;
	View cfgBtn_jdqsck = null;
	View cfgBtn_dskj = null;
	View cfgBtn_dsbkj = null;
	View cfgBtn_wh = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);

		setContentView(R.layout.hgm6120_activity_config_main);

		// @formatter:off
		cfgBtn_mksz = findViewById(R.id.cfgBtn_mksz);
		cfgBtn_sd = findViewById(R.id.cfgBtn_sd);
		cfgBtn_sd_line = findViewById(R.id.cfgBtn_sd_line);

		// Device model 2 has no mains settings page
		if (((BaseApplication) getApplication()).devModel == 2) {
			cfgBtn_sd.setVisibility(View.GONE);
			cfgBtn_sd_line.setVisibility(View.GONE);
		}

		cfgBtn_fd = findViewById(R.id.mnBtn_lsjl);
		cfgBtn_dsq = findViewById(R.id.cfgBtn_dsq);
		cfgBtn_fdj = findViewById(R.id.cfgBtn_fdj);
		cfgBtn_fz = findViewById(R.id.cfgBtn_fz);
		cfgBtn_kg = findViewById(R.id.cfgBtn_kg);
		cfgBtn_cgq = findViewById(R.id.cfgBtn_cgq);
		cfgBtn_wdcgq = findViewById(R.id.cfgBtn_wdcgq);
		cfgBtn_ylcgq = findViewById(R.id.cfgBtn_ylcgq);
		cfgBtn_rywcgq = findViewById(R.id.cfgBtn_rywcgq);
		cfgBtn_kglsrk = findViewById(R.id.cfgBtn_kglsrk);
		cfgBtn_jdqsck = findViewById(R.id.cfgBtn_jdqsck);
		cfgBtn_dskj = findViewById(R.id.cfgBtn_dskj);
		cfgBtn_dsbkj = findViewById(R.id.cfgBtn_dsbkj);
		cfgBtn_wh = findViewById(R.id.cfgBtn_wh);

		cfgBtn_mksz.setOnClickListener(this);
		cfgBtn_sd.setOnClickListener(this);
		cfgBtn_fd.setOnClickListener(this);
		cfgBtn_dsq.setOnClickListener(this);
		cfgBtn_fdj.setOnClickListener(this);
		cfgBtn_fz.setOnClickListener(this);
		cfgBtn_kg.setOnClickListener(this);
		cfgBtn_cgq.setOnClickListener(this);
		cfgBtn_wdcgq.setOnClickListener(this);
		cfgBtn_ylcgq.setOnClickListener(this);
		cfgBtn_rywcgq.setOnClickListener(this);
		cfgBtn_kglsrk.setOnClickListener(this);
		cfgBtn_jdqsck.setOnClickListener(this);
		cfgBtn_dskj.setOnClickListener(this);
		cfgBtn_dsbkj.setOnClickListener(this);
		cfgBtn_wh.setOnClickListener(this);
		// @formatter:on
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Calls the base setMenuModel directly; this behaves the same as this.setMenuModel in the
		// other screens because this class does not override it.
		super.setMenuModel(MENU_MODEL_CONFIG);
		// Returning true lets the menu be shown.
		return true;
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		// Each case pairs one bound view id with the activity it opens; a new button needs a
		// field, a findViewById, a setOnClickListener in onCreate and a case here.
		switch (v.getId()) {
		case R.id.cfgBtn_mksz:
			intent = new Intent(this, Activity01Mksz.class);
			break;
		case R.id.cfgBtn_sd:
			intent = new Intent(this, Activity02SD.class);
			break;
		case R.id.mnBtn_lsjl:
			intent = new Intent(this, Activity03FD.class);
			break;
		case R.id.cfgBtn_dsq:
			intent = new Intent(this, Activity04DSQSZ.class);
			break;
		case R.id.cfgBtn_fdj:
			intent = new Intent(this, Activity05FDJSZ.class);
			break;
		case R.id.cfgBtn_fz:
			intent = new Intent(this, Activity06FZSZ.class);
			break;
		case R.id.cfgBtn_kg:
			intent = new Intent(this, Activity07KGSZ.class);
			break;
		case R.id.cfgBtn_cgq:
			intent = new Intent(this, Activity07_1CGQ.class);
			break;
		case R.id.cfgBtn_wdcgq:
			intent = new Intent(this, Activity08WDCGQ.class);
			break;
		case R.id.cfgBtn_ylcgq:
			intent = new Intent(this, Activity09YLCGQ.class);
			break;
		case R.id.cfgBtn_rywcgq:
			intent = new Intent(this, Activity10RYWCGQ.class);
			break;
		case R.id.cfgBtn_kglsrk:
			intent = new Intent(this, Activity11KGLSRKSZ.class);
			break;
		case R.id.cfgBtn_jdqsck:
			intent = new Intent(this, Activity12JDQSCKSZ.class);
			break;
		case R.id.cfgBtn_dskj:
			intent = new Intent(this, Activity13DSKJSZ.class);
			break;
		case R.id.cfgBtn_dsbkj:
			intent = new Intent(this, Activity14DSBKJSZ.class);
			break;
		case R.id.cfgBtn_wh:
			intent = new Intent(this, Activity15WHSZ.class);
			break;
		}

		// Any id not listed above leaves intent null, so a click from an unknown view does
		// nothing.
		if (intent != null) {
			startActivity(intent);
		}
	}
}
