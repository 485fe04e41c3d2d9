/*
 * Binds a small configuration screen to three service values: two sliders and a checkbox stored as
 * 1 or 0. drawData loads them when the service connects and after each configuration read, and
 * saveData writes them back from onPause. Both return at once while service is null.
 */
package com.garlador.igmp6ble.hgm4100lt.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.CheckBox;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4100lt.ActivityBaseHgm4100lt;
import com.garlador.igmp6ble.view.SlipView;

public class Activity07KGSZ extends ActivityBaseHgm4100lt {
	SlipView slip_kgzhys;
	SlipView slip_hzsj;
	CheckBox cb;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm4000_activity_07kgsz);
		slip_kgzhys = (SlipView) findViewById(R.id.slip_kgzhys);
		slip_hzsj = (SlipView) findViewById(R.id.slip_hzsj);
		cb = (CheckBox) findViewById(R.id.cb);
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
	public void onNotifyCfgRead(boolean rs) {
		super.onNotifyCfgRead(rs);
		drawData();
	}
	@Override
	public void drawData() {
		if(service == null ) return;
		slip_kgzhys.setValue(service.getValue(1004));
		slip_hzsj.setValue(service.getValue(1019));
		// Any stored value other than 1 shows as unchecked, while saveData writes only 1 or 0.
		cb.setChecked(service.getValue(2060) == 1);
	}

	@Override
	public void saveData() {
		if(service == null ) return;
		service.setValue(1004, slip_kgzhys.getValue());
		service.setValue(1019, slip_hzsj.getValue());
		service.setValue(2060, cb.isChecked()?1:0);
	}

}
