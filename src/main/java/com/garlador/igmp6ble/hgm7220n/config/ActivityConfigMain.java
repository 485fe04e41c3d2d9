/*
 * Shows the configuration menu and opens a settings screen for each button. onCreate looks up each
 * button view in the layout and registers this activity as the click listener of every one of them
 * except cfgBtn_sd_line. onClick then maps the clicked view's id to one activity class and starts
 * it. No state is shared beyond the view fields, which are filled once in onCreate.
 */
package com.garlador.igmp6ble.hgm7220n.config;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.ActivityBaseHgm7220N;

public class ActivityConfigMain extends ActivityBaseHgm7220N implements
		View.OnClickListener {
	static final String TAG = "ActivityConfigMain";

	MenuItem menuConnUsb = null;
	// 模块设置按钮
	View cfgBtn_mksz = null;
	View cfgBtn_sd = null;
	View cfgBtn_sd_line = null;
	View cfgBtn_dsq = null;
	// 发动机按钮
	View cfgBtn_fdj = null;
	View cfgBtn_fz = null;
	// 开关按钮
	View cfgBtn_kg = null;
	// 传感器按钮
	View cfgBtn_cgq = null;
	// 温度传感器
	View cfgBtn_wdcgq = null;
	// 油量传感器
	View cfgBtn_ylcgq = null;
	// 燃油位传感器
	View cfgBtn_rywcgq = null;
	// 开关量输入
	View cfgBtn_kglsrk = null;
	// 继电器传出
	View cfgBtn_jdqsck = null;
	View cfgBtn_dskj = null;
	View cfgBtn_dsbkj = null;
	View cfgBtn_wh = null;
	View cfgBtn_fddianj = null;
	View cfgBtn_xzxpz = null;
	View cfgBtn_zbxh = null;
	// 外联设置
	View cfgBtn_wlsz = null;
	View cfgBtn_ysz = null;
	// sge02
	View cfgBtn_sge = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 显示左上角返回图标
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// The layout must be set before the lookups, and every id given a listener below must
		// exist in it, because findViewById returns null for a missing id and the
		// setOnClickListener call would then throw NullPointerException.
		setContentView(R.layout.hgm7220n_activity_config_main);
		// 模块设置
		cfgBtn_mksz = findViewById(R.id.cfgBtn_mksz);
		cfgBtn_sd = findViewById(R.id.cfgBtn_sd);
		cfgBtn_sd_line = findViewById(R.id.cfgBtn_sd_line);
		cfgBtn_dsq = findViewById(R.id.cfgBtn_dsq);
		// 发动机参数配置
		cfgBtn_fdj = findViewById(R.id.cfgBtn_fdj);
		cfgBtn_fz = findViewById(R.id.cfgBtn_fz);
		// 开关参数配置
		cfgBtn_kg = findViewById(R.id.cfgBtn_kg);
		// 传感器参数配置
		cfgBtn_cgq = findViewById(R.id.cfgBtn_cgq);
		cfgBtn_dskj = findViewById(R.id.cfgBtn_dskj);
		cfgBtn_dsbkj = findViewById(R.id.cfgBtn_dsbkj);
		// 温度传感器参数配置
		cfgBtn_wdcgq = findViewById(R.id.cfgBtn_wdcgq);
		// 油量传感器参数配置
		cfgBtn_ylcgq = findViewById(R.id.cfgBtn_ylcgq);
		// 燃油位传感器参数设置
		cfgBtn_rywcgq = findViewById(R.id.cfgBtn_rywcgq);
		// 开关量输入配置
		cfgBtn_kglsrk = findViewById(R.id.cfgBtn_kglsrk);
		// 继电器传出配置
		cfgBtn_jdqsck = findViewById(R.id.cfgBtn_jdqsck);
		cfgBtn_wh = findViewById(R.id.cfgBtn_wh);
		// The field and the id are spelled differently here (cfgBtn_fddianj and cfgBtn_fdianj);
		// onClick matches on the id.
		cfgBtn_fddianj = findViewById(R.id.cfgBtn_fdianj);
		cfgBtn_zbxh = findViewById(R.id.cfgBtn_zbxh);
		cfgBtn_xzxpz = findViewById(R.id.cfgBtn_xzxpz);
		// 外联设置
		cfgBtn_wlsz = findViewById(R.id.cfgBtn_wlsz);
		cfgBtn_ysz = findViewById(R.id.cfgBtn_ysz);
		// sge02
		cfgBtn_sge = findViewById(R.id.cfgBtn_sge);
		// setOnClickListener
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
		// 外联设置
		cfgBtn_wlsz.setOnClickListener(this);
		cfgBtn_ysz.setOnClickListener(this);
		cfgBtn_xzxpz.setOnClickListener(this);
		// sge02-setOnClickListener
		cfgBtn_sge.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning true is what lets Android show the menu; the base class builds it first, then
		// this screen switches it to the config mode.
		super.setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}
	
	@Override
	public void onClick(View v) {
		// Stays null for an id with no case, such as the cfgBtn_wdcgq, cfgBtn_ylcgq and
		// cfgBtn_rywcgq buttons, which do have listeners; the null check below then makes such a
		// click do nothing.
		Intent intent = null;
		// Each case opens one screen; e.g. a click on cfgBtn_cgq opens Activity07_1CGQ, the tabbed
		// screen that holds five pages.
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
			// 发动机参数配置
			intent = new Intent(this, ActivityFDJSZ_ViewPager.class);
			break;
		case R.id.cfgBtn_fz:
			intent = new Intent(this, ActivityFZSZ.class);
			break;
		case R.id.cfgBtn_kg:
			// 开关参数配置
			intent = new Intent(this, ActivityKGSZ.class);
			break;
		case R.id.cfgBtn_cgq:
			// 传感器参数配置
			intent = new Intent(this, Activity07_1CGQ.class);
			break;
		case R.id.cfgBtn_kglsrk:
			// 开关量输入设置
			intent = new Intent(this, ActivityKGLSRKSZ.class);
			break;
		case R.id.cfgBtn_jdqsck:
			// 继电器传出配置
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
		case R.id.cfgBtn_xzxpz:
			intent = new Intent(this, ActivityXZXPZ_ViewPager.class);
			break;
		case R.id.cfgBtn_wlsz:
			// 外联设置
			intent = new Intent(this, ActivityWLSZ.class);
			break;
		case R.id.cfgBtn_ysz:
			intent = new Intent(this, ActivityYSZ.class);
			break;
		case R.id.cfgBtn_sge:
			// sge02
			intent = new Intent(this, ActivitySEG02.class);
			break;
		}
		// Only starts an activity when a case matched, so unknown ids are ignored instead of
		// passing null to startActivity.
		if (intent != null) {
			startActivity(intent);
		}
	}
}
