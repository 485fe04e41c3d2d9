/*
 * Shows the main menu of configuration entries and opens the matching settings screen when one is
 * tapped. onCreate looks up each entry view, hides the sd entry and its separator when the
 * application's devModel equals 8, and registers this activity as the click listener. onClick maps
 * the clicked view's id to an activity class and starts it. Entries registered for clicks but with
 * no case in the switch, such as wdcgq, ylcgq and rywcgq, leave the intent null, so tapping them
 * starts nothing.
 */
package com.garlador.igmp6ble.hgm7120.config;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7120.ActivityBaseHgm7100;

/**
 * 参数配置的主界面，后续的界面通过点击主界面中的按钮进行
 **/
public class ActivityConfigMain extends ActivityBaseHgm7100 implements
		View.OnClickListener {
	static final String TAG = "ActivityConfigMain";

	MenuItem menuConnUsb = null;
	/**
	 * Each field refers to one tappable entry in the layout; cfgBtn_sd_line is only ever hidden
	 * and never gets a click listener.
	 */
	View cfgBtn_mksz;
	View cfgBtn_sd;
	View cfgBtn_sd_line;
	View cfgBtn_dsq;
	View cfgBtn_fdj;
	View cfgBtn_fz;
	View cfgBtn_kg;
	View cfgBtn_cgq;
	View cfgBtn_wdcgq;
	View cfgBtn_ylcgq;
	View cfgBtn_rywcgq;
	View cfgBtn_kglsrk;
	View cfgBtn_jdqsck;
	View cfgBtn_dskj;
	View cfgBtn_dsbkj;
	View cfgBtn_wh;
	View cfgBtn_fddianj;
	View cfgBtn_xzxpz;
	View cfgBtn_zbxh;
	View cfgBtn_wlsz;
	View cfgBtn_ysz;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Turns on the action bar's up arrow before the layout is set.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.hgm7120_activity_config_main);

		cfgBtn_mksz = findViewById(R.id.cfgBtn_mksz);
		cfgBtn_sd = findViewById(R.id.cfgBtn_sd);
		cfgBtn_sd_line = findViewById(R.id.cfgBtn_sd_line);
		// 型号8不显示该配置项
		if (((BaseApplication) getApplication()).devModel == 8) {
			// The separator line is hidden together with its entry so that no empty divider is
			// left behind.
			cfgBtn_sd.setVisibility(View.GONE);
			cfgBtn_sd_line.setVisibility(View.GONE);
		}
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
		// The field name differs from its view id, cfgBtn_fdianj, and it is that id which onClick
		// matches.
		cfgBtn_fddianj = findViewById(R.id.cfgBtn_fdianj);
		cfgBtn_xzxpz = findViewById(R.id.cfgBtn_xzxpz);
		cfgBtn_zbxh = findViewById(R.id.cfgBtn_zbxh);
		cfgBtn_wlsz = findViewById(R.id.cfgBtn_wlsz);
		
		
		cfgBtn_ysz = findViewById(R.id.cfgBtn_ysz);

		// Every entry except the separator line uses this activity as its click listener, so all
		// taps reach the single onClick switch.
		cfgBtn_mksz.setOnClickListener(this);
		cfgBtn_sd.setOnClickListener(this);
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
		cfgBtn_fddianj.setOnClickListener(this);
		cfgBtn_zbxh.setOnClickListener(this);
		cfgBtn_wlsz.setOnClickListener(this);
		cfgBtn_ysz.setOnClickListener(this);
		cfgBtn_xzxpz.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Calls the base class's menu-model setter with the config model.
		super.setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}

	@Override
	public void onClick(View v) {
		// Stays null for any id without a case, which the check below relies on.
		Intent intent = null;
		switch (v.getId()) {
		case R.id.cfgBtn_mksz:
			intent = new Intent(this, ActivityMksz.class);
			break;
		case R.id.cfgBtn_sd:
			intent = new Intent(this, ActivitySD.class);
			break;
		case R.id.cfgBtn_dsq:
			intent = new Intent(this, ActivityDSQSZ.class);
			break;
		case R.id.cfgBtn_fdj:
			intent = new Intent(this, ActivityFDJSZ_ViewPager.class);
			break;
		case R.id.cfgBtn_fz:
			intent = new Intent(this, ActivityFZSZ.class);
			break;
		case R.id.cfgBtn_kg:
			intent = new Intent(this, ActivityKGSZ.class);
			break;
		case R.id.cfgBtn_cgq:
			// The general sensor entry opens its own screen; the temperature, pressure and third
			// sensor entries have no case here.
			intent = new Intent(this, Activity07_1CGQ.class);
			break;
		case R.id.cfgBtn_kglsrk:
			intent = new Intent(this, ActivityKGLSRKSZ.class);
			break;
		case R.id.cfgBtn_jdqsck:
			intent = new Intent(this, ActivityJDQSCK.class);
			break;
		case R.id.cfgBtn_dskj:
			intent = new Intent(this, ActivityDSKJSZ.class);
			break;
		case R.id.cfgBtn_dsbkj:
			intent = new Intent(this, ActivityDSBKJSZ.class);
			break;
		case R.id.cfgBtn_wh:
			intent = new Intent(this, ActivityWHSZ.class);
			break;
		case R.id.cfgBtn_fdianj:
			intent = new Intent(this, ActivityFDianJSZ_ViewPager.class);
			break;
		case R.id.cfgBtn_zbxh:
			intent = new Intent(this, ActivityZBXHKJ.class);
			break;
		case R.id.cfgBtn_wlsz:
			intent = new Intent(this, ActivityWLSZ.class);
			break;
		case R.id.cfgBtn_xzxpz:
			intent = new Intent(this, ActivityXZXPZ_ViewPager.class);
			break;
		case R.id.cfgBtn_ysz:
			// The ysz entry opens ActivityYSZ, which is a different class from Activity7120YSZ.
			intent = new Intent(this, ActivityYSZ.class);
			break;
		}

		// Skips startActivity when no case matched, so an unmapped entry is ignored instead of
		// passing a null intent.
		if (null != intent) {
			startActivity(intent);
		}
	}
}
