/*
 * Serves as the configuration menu, a screen of entry buttons that each open one settings screen.
 * onCreate inflates the layout, finds each button and registers this activity as its single click
 * listener. When the application's devModel is 0, the mains entry and its separator line are
 * hidden first. onClick maps the clicked view's id to a settings activity class and starts it. The
 * options menu is built by the base class and then switched to its config mode.
 */
package com.garlador.igmp6ble.hgm6100.config;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100.ActivityBaseHgm6100;

public class ActivityConfigMain extends ActivityBaseHgm6100 implements View.OnClickListener {

	static final String TAG = "ActivityConfigMain";

	MenuItem menuConnUsb = null;

	/**
	 * Filled by findViewById in onCreate; each field except the separator line is a clickable
	 * entry routed through onClick.
	 */
	View cfgBtn_mksz = null;
	View cfgBtn_sd = null;
	View cfgBtn_sd_line = null;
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

	public ActivityConfigMain() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

		actionBar.setDisplayHomeAsUpEnabled(true);
		// The layout must be set before the lookups below, or findViewById finds nothing and the
		// setOnClickListener calls fail.
		setContentView(R.layout.hgm6120_activity_config_main);

		cfgBtn_mksz = findViewById(R.id.cfgBtn_mksz);
		cfgBtn_sd = findViewById(R.id.cfgBtn_sd);
		cfgBtn_sd_line = findViewById(R.id.cfgBtn_sd_line);
		// GONE also frees the space these views took, so the remaining entries close up around the
		// hidden mains entry and its line.
		if(((BaseApplication)getApplication()).devModel == 0){
			//devModel 为 0 时隐藏市电
			cfgBtn_sd.setVisibility(View.GONE);
			cfgBtn_sd_line.setVisibility(View.GONE);
		}
		// This entry is looked up by the id mnBtn_lsjl, and onClick matches that same id, so the
		// two must change together.
		cfgBtn_fd = findViewById(R.id.mnBtn_lsjl);
		cfgBtn_dsq = findViewById(R.id.cfgBtn_dsq);
		cfgBtn_fdj = findViewById(R.id.cfgBtn_fdj);
		cfgBtn_fz = findViewById(R.id.cfgBtn_fz);
		cfgBtn_kg = findViewById(R.id.cfgBtn_kg);
		cfgBtn_cgq = findViewById(R.id.cfgBtn_cgq);
		cfgBtn_wdcgq = findViewById(R.id.cfgBtn_wdcgq);
		cfgBtn_ylcgq  = findViewById(R.id.cfgBtn_ylcgq);
		cfgBtn_rywcgq = findViewById(R.id.cfgBtn_rywcgq);
		cfgBtn_kglsrk = findViewById(R.id.cfgBtn_kglsrk);
		cfgBtn_jdqsck = findViewById(R.id.cfgBtn_jdqsck);
		cfgBtn_dskj = findViewById(R.id.cfgBtn_dskj);
		cfgBtn_dsbkj = findViewById(R.id.cfgBtn_dsbkj);
		cfgBtn_wh = findViewById(R.id.cfgBtn_wh);


		// Sixteen entries get a listener; the separator line cfgBtn_sd_line gets none because it
		// is not an entry.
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
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The base class builds the menu first, then setMenuModel switches it to the config mode
		// for this screen.
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_CONFIG);
		// Returning true tells Android to show the menu.
		return true;
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;

		// Each id maps to one settings screen; for example, a tap on cfgBtn_dsq builds an intent
		// for Activity04DSQSZ.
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
		// A click from a view not listed above leaves intent null, and nothing is launched.
		if (null != intent){
			// The settings screen opens on top of this one, so pressing back returns to this menu.
			startActivity(intent);
		}
	}
}
