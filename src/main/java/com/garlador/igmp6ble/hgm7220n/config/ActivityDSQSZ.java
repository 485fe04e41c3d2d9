/*
 * Binds fifteen sliders to a run of consecutive service item ids starting at 1100. drawData loads
 * each id into its slider when the service connects or a configuration read is reported, and
 * saveData writes them back from onPause. Both methods walk the ids with a post-incremented
 * counter, so a slider's id comes from its place in that sequence, not from its field name.
 */
package com.garlador.igmp6ble.hgm7220n.config;

import android.os.Bundle;
import android.view.Menu;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.ActivityBaseHgm7220N;
import com.garlador.igmp6ble.view.SlipView;

public class ActivityDSQSZ extends ActivityBaseHgm7220N {
	SlipView slip_kjys;
	SlipView slip_tjys;
	SlipView slip_yrsj;
	SlipView slip_qdsj;
	SlipView slip_qdjgsj;
	SlipView slip_aqyxsj;
	SlipView slip_kjdssj;
	SlipView slip_gsnjsj;
	SlipView slip_gssrsj;
	SlipView slip_tjdssj;
	SlipView slip_ddtjsj;
	SlipView slip_ddtwsj;
	SlipView slip_twhsj;
	SlipView slip_ssmc;
	SlipView slip_jsmc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm7220n_activity_04dsqsz);

		// The lookup order here differs from the id order in drawData and saveData, and only those
		// two methods decide which id each slider gets.
		slip_kjys = (SlipView) findViewById(R.id.slip_kjys);
		slip_yrsj= (SlipView) findViewById(R.id.slip_yrsj);
		slip_qdsj= (SlipView) findViewById(R.id.slip_qdsj);
		slip_qdjgsj= (SlipView) findViewById(R.id.slip_qdjgsj);
		slip_aqyxsj= (SlipView) findViewById(R.id.slip_aqyxsj);
		slip_kjdssj= (SlipView) findViewById(R.id.slip_kjdssj);
		slip_gsnjsj= (SlipView) findViewById(R.id.slip_gsnjsj);
		slip_tjys= (SlipView) findViewById(R.id.slip_tjys);
		slip_gssrsj= (SlipView) findViewById(R.id.slip_gssrsj);
		slip_tjdssj= (SlipView) findViewById(R.id.slip_tjdssj);
		slip_ddtjsj= (SlipView) findViewById(R.id.slip_ddtjsj);
		slip_ddtwsj= (SlipView) findViewById(R.id.slip_ddtwsj);
		slip_twhsj= (SlipView) findViewById(R.id.slip_twhsj);
		slip_ssmc= (SlipView) findViewById(R.id.slip_ssmc);
		slip_jsmc= (SlipView) findViewById(R.id.slip_jsmc);
 	}

	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}

	@Override
	protected void onPause() {
		// Saving before super.onPause sends slider values to the service every time the screen
		// leaves the foreground.
		saveData();
		super.onPause();
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		// The first load waits for the service, since drawData does nothing while service is null.
		drawData();
	}

	@Override
	public void onNotifyCfgRead(boolean isOk) {
		super.onNotifyCfgRead(isOk);
		// Every reported read triggers a redraw, even when isOk is false.
		drawData();
	}

	@Override
	public void drawData() {
		if(service==null)return;
		
		// Each itemBasId++ passes the current id and then advances it, giving 1100 for slip_kjys
		// through 1114 for slip_jsmc. slip_qdsj, fourth in line, gets 1103.
		int itemBasId = 1100;
		slip_kjys.setValue(service.getValue(itemBasId++));
		slip_tjys.setValue(service.getValue(itemBasId++));	
		slip_yrsj.setValue(service.getValue(itemBasId++));	
		slip_qdsj.setValue(service.getValue(itemBasId++));	
		slip_qdjgsj.setValue(service.getValue(itemBasId++));	
		slip_aqyxsj.setValue(service.getValue(itemBasId++));	
		slip_kjdssj.setValue(service.getValue(itemBasId++));	
		slip_gsnjsj.setValue(service.getValue(itemBasId++));	
		slip_gssrsj.setValue(service.getValue(itemBasId++));	
		slip_tjdssj.setValue(service.getValue(itemBasId++));	
		slip_ddtjsj.setValue(service.getValue(itemBasId++));	
		slip_ddtwsj.setValue(service.getValue(itemBasId++));	
		slip_twhsj.setValue(service.getValue(itemBasId++));	
		slip_ssmc.setValue(service.getValue(itemBasId++));	
		slip_jsmc.setValue(service.getValue(itemBasId++));	
	}

	@Override
	public void saveData() {
		if(service==null)return;
	
		// The sliders must be listed in exactly the order drawData uses, because swapping two
		// lines here would store each value under the other's id.
		int itemBasId = 1100;
		service.setValue(itemBasId++,slip_kjys.getValue());
		service.setValue(itemBasId++,slip_tjys.getValue());
		service.setValue(itemBasId++,slip_yrsj.getValue());
		service.setValue(itemBasId++,slip_qdsj.getValue());
		service.setValue(itemBasId++,slip_qdjgsj.getValue());
		service.setValue(itemBasId++,slip_aqyxsj.getValue());
		service.setValue(itemBasId++,slip_kjdssj.getValue());
		service.setValue(itemBasId++,slip_gsnjsj.getValue());
		service.setValue(itemBasId++,slip_gssrsj.getValue());
		service.setValue(itemBasId++,slip_tjdssj.getValue());
		service.setValue(itemBasId++,slip_ddtjsj.getValue());
		service.setValue(itemBasId++,slip_ddtwsj.getValue());
		service.setValue(itemBasId++,slip_twhsj.getValue());
		service.setValue(itemBasId++,slip_ssmc.getValue());
		service.setValue(itemBasId++,slip_jsmc.getValue());
	}

 
}
