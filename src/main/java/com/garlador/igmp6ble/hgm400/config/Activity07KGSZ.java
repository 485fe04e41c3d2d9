/*
 * Screen for two numbered controller values, 1004 and 1019, each bound to one SlipView: drawData
 * loads them when the service connects or a configuration read is notified, and saveData writes
 * them back on pause.
 */
package com.garlador.igmp6ble.hgm400.config;

import android.os.Bundle;
import android.view.Menu;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm400.ActivityBaseHgm400;
import com.garlador.igmp6ble.view.SlipView;

public class Activity07KGSZ extends ActivityBaseHgm400  {

	SlipView slip_kgzhys;
	SlipView slip_hzsj;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm400_activity_07kgsz);
		slip_kgzhys= (SlipView) this.findViewById(R.id.slip_kgzhys);
		slip_hzsj	= (SlipView) this.findViewById(R.id.slip_hzsj);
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
	public void onNotifyCfgRead(boolean regSync) {
		super.onNotifyCfgRead(regSync);
		drawData();
	}
	
	
	/**
	 * 显示数据至界面
	 */
	@Override
	public void drawData() {
		if(service == null){
			return;
		}
		slip_kgzhys.setValue(service.getValue(1004));
		slip_hzsj.setValue(service.getValue(1019));
	}
	
	@Override
	public void saveData() {
		// Without a connected service the pause writes nothing.
		if(service == null){
			return ;
		}
		service.setValue(1004, slip_kgzhys.getValue());
		service.setValue(1019, slip_hzsj.getValue());
	}

}
