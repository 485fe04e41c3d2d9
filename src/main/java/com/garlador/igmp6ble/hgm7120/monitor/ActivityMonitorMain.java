/*
 * Shows three buttons, each opening one monitor activity: ActivityMonitorElectric,
 * ActivityMonitorBaseInfo or ActivityMonitorHistory. The activity itself is the click listener for
 * all three buttons.
 */
package com.garlador.igmp6ble.hgm7120.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7120.ActivityBaseHgm7100;

public class ActivityMonitorMain extends ActivityBaseHgm7100 implements View.OnClickListener {
	View mnBtn_fdjzzt = null;
	View mnBtn_dlxs = null;
	View mnBtn_lsjl = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.hgm6120_activity_monitor_main);
		mnBtn_fdjzzt = findViewById(R.id.mnBtn_fdjzzt);
		mnBtn_dlxs =  findViewById(R.id.mnBtn_dlxs);
		mnBtn_lsjl = findViewById(R.id.mnBtn_lsjl);
		mnBtn_fdjzzt.setOnClickListener(this);
		mnBtn_dlxs.setOnClickListener(this);
		mnBtn_lsjl.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// setMenuModel runs after super.onCreateOptionsMenu and picks the main menu mode for this
		// screen.
		setMenuModel(MENU_MODEL_MAIN);
		return true;
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.mnBtn_dlxs: // [电力显示]
			intent = new Intent(this, ActivityMonitorElectric.class);
			break;
		case R.id.mnBtn_fdjzzt: // [发电机状态]
			intent = new Intent(this, ActivityMonitorBaseInfo.class);
			break;
		case R.id.mnBtn_lsjl: // [历史记录]
			intent = new Intent(this, ActivityMonitorHistory.class);
			break;
		}
		// An id not in the switch leaves intent null, so nothing is started.
		if(intent != null)
			startActivity(intent);
	}
}
