/*
 * Binds fifteen sliders, each to one numbered service value, with no spinners or checkboxes.
 * drawData fills them when the service connects or a config read is reported, and saveData writes
 * every slider back when the screen pauses. Values reach the service only through saveData. The
 * value-changed listener is registered on slip_ssmc and slip_jsmc alone.
 */
package com.garlador.igmp6ble.hgm6100.config;

import android.os.Bundle;
import android.view.Menu;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100.ActivityBaseHgm6100;
import com.garlador.igmp6ble.view.SlipView;

public class Activity04DSQSZ extends ActivityBaseHgm6100 implements
		SlipView.OnValueChangedListener {
	/**
	 * Each slider maps to exactly one number, and the same pairs appear in drawData and saveData.
	 */
	SlipView slip_kjys;
	SlipView slip_yrsj;
	SlipView slip_qdsj;
	SlipView slip_qdjgsj;
	SlipView slip_aqyxsj;
	SlipView slip_kjdssj;
	SlipView slip_gsnjsj;
	SlipView slip_tjys;
	SlipView slip_gssrsj;
	SlipView slip_tjdssj;
	SlipView slip_ddtjsj;
	SlipView slip_ddtwsj;

	/**
	 * These three map to 2038, 2039 and 1005, outside the run of numbers used by the sliders
	 * above.
	 */
	SlipView slip_ssmc;
	SlipView slip_jsmc;
	SlipView slip_ryscsj;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm6120_activity_04dsqsz);
		slip_kjys = (SlipView) findViewById(R.id.slip_kjys);
		slip_yrsj = (SlipView) findViewById(R.id.slip_yrsj);
		slip_qdsj = (SlipView) findViewById(R.id.slip_qdsj);
		slip_qdjgsj = (SlipView) findViewById(R.id.slip_qdjgsj);
		slip_aqyxsj = (SlipView) findViewById(R.id.slip_aqyxsj);
		slip_kjdssj = (SlipView) findViewById(R.id.slip_kjdssj);
		slip_gsnjsj = (SlipView) findViewById(R.id.slip_gsnjsj);
		slip_tjys = (SlipView) findViewById(R.id.slip_tjys);
		slip_gssrsj = (SlipView) findViewById(R.id.slip_gssrsj);
		slip_tjdssj = (SlipView) findViewById(R.id.slip_tjdssj);
		slip_ddtjsj = (SlipView) findViewById(R.id.slip_ddtjsj);
		slip_ddtwsj = (SlipView) findViewById(R.id.slip_ddtwsj);
		slip_ddtwsj = (SlipView) findViewById(R.id.slip_ddtwsj);
		slip_ssmc = (SlipView) findViewById(R.id.slip_ssmc);
		slip_jsmc = (SlipView) findViewById(R.id.slip_jsmc);
		slip_ryscsj = (SlipView) findViewById(R.id.slip_ryscsj);
		// Only these two sliders report value changes to this activity.
		slip_ssmc.setOnValueChangedListener(this);
		slip_jsmc.setOnValueChangedListener(this);
	}
	@Override
	protected void onPause() {
		// Saving first hands the slider values to the service before the pause completes.
		saveData();
		super.onPause();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}
	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		drawData();
	}
	@Override
	public void onNotifyCfgRead(boolean isValid) {
		super.onNotifyCfgRead(isValid);
		drawData();
	}
	@Override
	public void drawData() {
		// With no bound service, the sliders keep their layout defaults.
		if(service==null){
			return;
		}
		// Numbers are not read in sequence: 1007 goes to slip_tjys after 1014, and 1005 comes
		// last. Any change to a pairing must also be made in saveData.
		slip_kjys.setValue(service.getValue(1006));
		slip_yrsj.setValue(service.getValue(1009));
		slip_qdsj.setValue(service.getValue(1010));
		slip_qdjgsj.setValue(service.getValue(1011));

		slip_aqyxsj.setValue(service.getValue(1012));
		slip_kjdssj.setValue(service.getValue(1013));
		slip_gsnjsj.setValue(service.getValue(1014));
		slip_tjys.setValue(service.getValue(1007));
		slip_gssrsj.setValue(service.getValue(1015));
		slip_tjdssj.setValue(service.getValue(1016));
		slip_ddtjsj.setValue(service.getValue(1017));
		slip_ddtwsj.setValue(service.getValue(1018));
		slip_ssmc.setValue(service.getValue(2038));
		slip_jsmc.setValue(service.getValue(2039));
		slip_ryscsj.setValue(service.getValue(1005));
	}
	@Override
	public void saveData() {
		// With no service, the slider values are discarded on pause.
		if(service==null){
			return;
		}
		// Writes back the same fifteen number-to-slider pairs that drawData reads.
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
		service.setValue(2038, slip_ssmc.getValue());
		service.setValue(2039, slip_jsmc.getValue());
		service.setValue(1005,slip_ryscsj.getValue());
	}
	@Override
	public void onValueChanded(SlipView view, String strValue, String units,
			int value) {
	
	}

}
