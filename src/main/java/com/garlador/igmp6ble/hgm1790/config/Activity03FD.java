/*
 * Binds six slider views to six device configuration keys in the shared service. drawData loads
 * the sliders when the service connects or a configuration read completes, and saveData writes
 * them back on pause. The slider for key 1021 is a SlipViewEven and the other five are plain
 * SlipView.
 */
package com.garlador.igmp6ble.hgm1790.config;

import android.os.Bundle;
import android.view.Menu;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm1790.ActivityBaseHgm1790;
import com.garlador.igmp6ble.view.SlipView;
import com.garlador.igmp6ble.view.SlipViewEven;

public class Activity03FD extends ActivityBaseHgm1790{
	SlipViewEven slip_fdjjs;
	SlipView slip_fdycys,slip_fdgytjfz,slip_fdqytjfz,slip_fdgptjfz,slip_fdqptjfz;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.hgm1790_activity_03fd);
		
		slip_fdjjs = (SlipViewEven) findViewById(R.id.slip_fdjjs);//发电机极数
		slip_fdycys = (SlipView) findViewById(R.id.slip_fdycys);
		slip_fdgytjfz = (SlipView) findViewById(R.id.slip_fdgytjfz);//发电机过压跳闸阈值
		slip_fdqytjfz = (SlipView) findViewById(R.id.slip_fdqytjfz);//发电机欠压跳闸阈值
		slip_fdgptjfz = (SlipView) findViewById(R.id.slip_fdgptjfz);//发电机过频跳闸阈值
		slip_fdqptjfz = (SlipView) findViewById(R.id.slip_fdqptjfz);//发电机欠频跳闸阈值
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
		// Saving before the base pause keeps the service in step with the sliders whenever the
		// screen is left.
		super.onPause();
	}
	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		drawData();
	}
	@Override
	public void onNotifyCfgRead(boolean success) {
		super.onNotifyCfgRead(success);
		drawData();
	}
	@Override
	public void drawData() {
		// This runs both on service connection and on read notifications, and with no service
		// there is nothing to read.
		if(null == service){
			return;
		}
		slip_fdjjs.setValue(service.getValue(1021));
		slip_fdycys.setValue(service.getValue(1022));
		slip_fdgytjfz.setValue(service.getValue(1023));
		slip_fdqytjfz.setValue(service.getValue(1024));
		// Key 1027 feeds slip_fdqptjfz and key 1028 feeds slip_fdgptjfz, which is the reverse of
		// their lookup order. saveData uses the same pairing, so a change to one method must be
		// made in the other as well.
		slip_fdqptjfz.setValue(service.getValue(1027));
		slip_fdgptjfz.setValue(service.getValue(1028));
	}
	@Override
	public void saveData() {
		if(null == service){
			return;
		}
		service.setValue(1021, slip_fdjjs.getValue());
		service.setValue(1022, slip_fdycys.getValue());
		service.setValue(1023, slip_fdgytjfz.getValue());
		service.setValue(1024, slip_fdqytjfz.getValue());
		service.setValue(1027, slip_fdqptjfz.getValue());
		service.setValue(1028, slip_fdgptjfz.getValue());
	}

}
