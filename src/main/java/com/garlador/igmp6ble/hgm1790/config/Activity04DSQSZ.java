/*
 * Maps twelve timer sliders to device configuration keys 1006, 1007 and 1009 through 1018 held by
 * the shared service. drawData fills the sliders from the service after it connects or after a
 * configuration read is reported. saveData writes every slider back when the activity pauses. The
 * slider-to-key pairs are written out by hand in both methods, so the two lists must stay
 * identical or values will land on the wrong key.
 */
package com.garlador.igmp6ble.hgm1790.config;

import android.os.Bundle;
import android.view.Menu;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm1790.ActivityBaseHgm1790;
import com.garlador.igmp6ble.view.SlipView;

public class Activity04DSQSZ extends ActivityBaseHgm1790{
	
	/**
	 * Each slider is looked up once in onCreate, and drawData and saveData use it without a null
	 * check, so the layout must contain every id.
	 */
	SlipView slip_kjys,slip_yrsj,slip_qdsj,slip_qdjgsj,slip_aqyxsj,slip_kjdssj,slip_gsnjsj,
		slip_tjys,slip_gssrsj,slip_tjdssj,slip_ddtjsj,slip_ddtwsj;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm1790_activity_04dsqsz);
		
		slip_kjys = (SlipView) findViewById(R.id.slip_kjys);
		slip_yrsj = (SlipView) findViewById(R.id.slip_yrsj);
		slip_qdsj = (SlipView) findViewById(R.id.slip_qdsj);//启动时间
		slip_qdjgsj = (SlipView) findViewById(R.id.slip_qdjgsj);//启动间隔时间
		slip_aqyxsj = (SlipView) findViewById(R.id.slip_aqyxsj);//启动安全运行时间
		slip_kjdssj = (SlipView) findViewById(R.id.slip_kjdssj);//怠速时间
		slip_gsnjsj = (SlipView) findViewById(R.id.slip_gsnjsj);
		slip_tjys = (SlipView) findViewById(R.id.slip_tjys);//停机延时
		slip_gssrsj = (SlipView) findViewById(R.id.slip_gssrsj);
		slip_tjdssj = (SlipView) findViewById(R.id.slip_tjdssj);
		slip_ddtjsj = (SlipView) findViewById(R.id.slip_ddtjsj);
		slip_ddtwsj = (SlipView) findViewById(R.id.slip_ddtwsj);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}
	@Override
	protected void onPause() {
		// Writing back before the base pause keeps edits when the screen is left, as long as the
		// service is bound. With no service, saveData returns without saving.
		saveData();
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
		if(null == service){
			return;
		}
		slip_kjys.setValue(service.getValue(1006));
		slip_yrsj.setValue(service.getValue(1009));
		slip_qdsj.setValue(service.getValue(1010));
		slip_qdjgsj.setValue(service.getValue(1011));
		slip_aqyxsj.setValue(service.getValue(1012));
		slip_kjdssj.setValue(service.getValue(1013));
		slip_gsnjsj.setValue(service.getValue(1014));
		// Key 1007 sits between 1014 and 1015 because it follows slip_tjys, not numeric order. Key
		// 1008 is written by Activity05FDJSZ from its spinner instead.
		slip_tjys.setValue(service.getValue(1007));
		slip_gssrsj.setValue(service.getValue(1015));
		slip_tjdssj.setValue(service.getValue(1016));
		slip_ddtjsj.setValue(service.getValue(1017));
		slip_ddtwsj.setValue(service.getValue(1018));
	}
	@Override
	public void saveData() {
		if(null == service){
			return;
		}
		service.setValue(1006, slip_kjys.getValue());
		service.setValue(1009, slip_yrsj.getValue());
		service.setValue(1010, slip_qdsj.getValue());
		service.setValue(1011, slip_qdjgsj.getValue());
		service.setValue(1012, slip_aqyxsj.getValue());
		service.setValue(1013, slip_kjdssj.getValue());
		service.setValue(1014, slip_gsnjsj.getValue());
		service.setValue(1007, slip_tjys.getValue());
		service.setValue(1015, slip_gssrsj.getValue());
		service.setValue(1016, slip_tjdssj.getValue());
		service.setValue(1017, slip_ddtjsj.getValue());
		service.setValue(1018, slip_ddtwsj.getValue());
	}

}
