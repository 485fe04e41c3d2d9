/*
 * Menu screen with three buttons that open the base info, electric and history monitor screens.
 */
package com.garlador.igmp6ble.hgm4100lt.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4100lt.ActivityBaseHgm4100lt;

public class ActivityMonitorMain extends ActivityBaseHgm4100lt implements View.OnClickListener {

	
	View mnBtn_fdjzzt = null;
	View mnBtn_dlxs = null;
	View mnBtn_lsjl = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		getActionBar().setDisplayHomeAsUpEnabled(true);
		
		setContentView(R.layout.hgm4000_activity_monitor_main);
		
		mnBtn_fdjzzt = findViewById(R.id.mnBtn_fdjzzt);
		mnBtn_dlxs = findViewById(R.id.mnBtn_dlxs);
		mnBtn_lsjl = findViewById(R.id.mnBtn_lsjl);
		
		// All three buttons share this activity as their listener, and onClick tells them apart by
		// view id.
		this.mnBtn_fdjzzt.setOnClickListener(this);
		this.mnBtn_dlxs.setOnClickListener(this);
		this.mnBtn_lsjl.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_MAIN);
		return true;
	}


	@Override
	public void onClick(View v) {
		
		Intent intent = null;
		// An id that matches no case leaves the intent null, so nothing is started.
		switch(v.getId()){
		case R.id.mnBtn_fdjzzt:
			intent = new Intent(this,ActivityMonitorBaseInfo.class);
			break;
		case R.id.mnBtn_dlxs:
			intent = new Intent(this,ActivityMonitorElectric.class);
			break;
		case R.id.mnBtn_lsjl:
			intent = new Intent(this,ActivityMonitorHistory.class);
			break;
		}
		if(intent != null){
			startActivity(intent);
		}
	}	
}
