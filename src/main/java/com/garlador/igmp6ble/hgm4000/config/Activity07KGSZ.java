/*
 * Shows two slider values and one on/off flag from the bound service, drawing them when the
 * service connects or the configuration read finishes and writing them back when the screen
 * pauses.
 */
package com.garlador.igmp6ble.hgm4000.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.CheckBox;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4000.ActivityBaseHgm4000;
import com.garlador.igmp6ble.view.SlipView;

public class Activity07KGSZ extends ActivityBaseHgm4000 {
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
		this.setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}

	@Override
	protected void onPause() {
		// saveData returns early while service is null, so a pause before the service binds writes
		// nothing.
		saveData();
		super.onPause();
	}

	//服务连接后，可在这里绘制界面控件，如果有界面上的控件需要后台设置，需要在saveData方法中将界面数据写回后台
	/**
	 * 服务连接后，可在这里绘制界面控件
	 * 
	 */
	public void onServiceConnted() {
		super.onServiceConnted();
		drawData();
	}

	/**
	 * 完成配置参数读取后，会调用此方法
	 */
	public void onNotifyCfgRead(boolean success) {
		super.onNotifyCfgRead(success);

		drawData();
	}

	@Override
	public void drawData() {

		// 禁止在未绑定服务前进行访问
		if (service == null)
			return;

		slip_kgzhys.setValue(service.getValue(1004));
		slip_hzsj.setValue(service.getValue(1019));
		// The flag counts as on only when the stored value is exactly 1; any other value shows
		// unchecked.
		cb.setChecked(service.getValue(2060) == 1);
		
	}

	/**
	 * 当Activity在关闭、暂停时，会调用此方法，此方法可把数据写回后台
	 * 
	 */
	@Override
	public void saveData() {
		
		// 禁止在未绑定服务前进行访问
		if (service == null)
			return;
		
		service.setValue(1004, slip_kgzhys.getValue());
		service.setValue(1019, slip_hzsj.getValue());
		// Saving writes only 1 or 0, so a stored value other than 0 or 1 comes back as 0 after one
		// pause.
		service.setValue(2060, cb.isChecked() ? 1:0);
		
	}

}
