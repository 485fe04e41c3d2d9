/*
 * Shows the configuration menu: onCreate finds each entry view in the layout and registers this
 * activity as its click listener, and onClick maps the clicked view's id to the settings activity
 * to start. The lock entry and its divider line are hidden when the application's devModel is 5.
 * The options menu is switched to the configuration menu model.
 */
package com.garlador.igmp6ble.hgm400.config;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm400.ActivityBaseHgm400;

public class ActivityConfigMain extends ActivityBaseHgm400 implements
		View.OnClickListener {
	final static String TAG = "ActivityConfigMain";
	MenuItem menuConnUsb = null;
	View cfgBtn_mksz = null;/*	模块设置	*/
	View cfgBtn_sd = null;		/*	锁定			*/
	View cfgBtn_sd_line = null;
	View cfgBtn_fd = null;		/*	历史记录		*/
	View cfgBtn_dsq = null;		/*	定时器			*/
	View cfgBtn_fdj = null;		/*	发电机设置		*/
	View cfgBtn_fz = null;		/*	负载设置		*/
	View cfgBtn_cgq = null;		/*	传感器设置		*/
	View cfgBtn_kg = null;		/*	开关量设置		*/
	View cfgBtn_wdcgq = null;	/*	温度传感器		*/
	View cfgBtn_ylcgq = null;	/*	压力传感器		*/
	View cfgBtn_rywcgq = null;	/*	燃油位传感器	*/
	View cfgBtn_kglsrk = null;	/*	开关量输入口	*/
	View cfgBtn_jdqsck = null;	/*	继电器输出口	*/

	View cfgBtn_dskj = null;		/*	定时开机设置	*/	
	View cfgBtn_dsbkj = null;	/*	定时不开机设置	*/
	View cfgBtn_wh = null;		/*	维护设置	*/

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar actionBar = getActionBar();
		// getActionBar is used without a null check, so the theme must provide an action bar for
		// onCreate to get past this line.
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		setContentView(R.layout.hgm6120_activity_config_main);
		cfgBtn_mksz = findViewById(R.id.cfgBtn_mksz);
		cfgBtn_sd = findViewById(R.id.cfgBtn_sd);
		cfgBtn_sd_line = findViewById(R.id.cfgBtn_sd_line);
		// device model 5 has no lock settings
		if(((BaseApplication)this.getApplication()).devModel == 5){
			cfgBtn_sd.setVisibility(View.GONE);
			cfgBtn_sd_line.setVisibility(View.GONE);
		}
		// The history entry uses the id mnBtn_lsjl rather than a cfgBtn_ id, and the matching case
		// in onClick checks that same id.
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
		
		// Every entry found above gets this activity as its listener, so onClick must tell them
		// apart by view id.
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
		super.onCreateOptionsMenu(menu);
		// Selects the configuration menu model after the base class has built the menu; returning
		// true keeps the menu shown.
		super.setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		// Each case picks the settings activity for one entry; the view's id decides the target.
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
		// An id with no case leaves intent null, and the click starts nothing.
		if (intent != null) {
			startActivity(intent);
		}
	}
}
