/*
 * Menu screen with three buttons. A click starts either the four-page base-info activity or the
 * electric readings activity, and the third button starts nothing.
 */
package com.garlador.igmp6ble.hgm1790.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm1790.ActivityBaseHgm1790;

/**
 *        |-----------------------|
 *        |  [发电机组状态]
 *        |  [电流显示    ]
 *        |  [历史记录    ]
 *        |-----------------------|
 */
public class ActivityMonitorMain extends ActivityBaseHgm1790 implements View.OnClickListener{
	
	View mnBtn_fdjzzt =null ;
	View mnBtn_dlxs =null ;
	View mnBtn_lsjl = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Show the Up button in the action bar.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.hgm4000_activity_monitor_main);
		
		mnBtn_fdjzzt = findViewById(R.id.mnBtn_fdjzzt);
		mnBtn_dlxs = findViewById(R.id.mnBtn_dlxs);
		mnBtn_lsjl = findViewById(R.id.mnBtn_lsjl);
		
		mnBtn_fdjzzt.setOnClickListener(this);
		mnBtn_dlxs.setOnClickListener(this);
		mnBtn_lsjl.setOnClickListener(this);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_MAIN);
		return true;
	}

	@Override
	public void onClick(View v) {
		// Stays null for the third button, so the check below skips startActivity.
		Intent intent = null;
		switch (v.getId()) {
		case R.id.mnBtn_fdjzzt:
			intent = new Intent(this,ActivityMonitorBaseInfo.class);
			break;
		case R.id.mnBtn_dlxs:
			intent = new Intent(this,ActivityMonitorElectric.class);
			break;
		case R.id.mnBtn_lsjl:
			break;
		}
		if(intent!=null){
			startActivity(intent);
		}
	}
	
}
