/*
 * Edits thirteen slider settings that the service stores under keys 1100 to 1112. drawData loads
 * every slider when the service connects or reports a configuration read, and saveData writes
 * every slider back when the activity pauses. Both do nothing while no service is connected.
 */
package com.garlador.igmp6ble.hgm7120.config;

import android.os.Bundle;
import android.view.Menu;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7120.ActivityBaseHgm7100;
import com.garlador.igmp6ble.view.SlipView;

public class ActivityDSQSZ extends ActivityBaseHgm7100 {
	/**
	 * One slider per key; the pairing is set only by drawData and saveData and does not follow the
	 * order declared here, for example slip_tjys uses 1101.
	 */
	SlipView slip_kjys, slip_yrsj, slip_qdsj, slip_gsnjsj,
			 slip_tjys, slip_gssrsj, slip_tjdssj, slip_ddtjsj, slip_ddtwsj,
			 slip_kjdssj, slip_aqyxsj, slip_qdjgsj, slip_twhsj;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		
		setContentView( R.layout.hgm7120_activity_04dsqsz );
		
		slip_kjys = (SlipView)findViewById( R.id.slip_kjys );
		slip_yrsj = (SlipView)findViewById( R.id.slip_yrsj );
		slip_qdsj = (SlipView)findViewById( R.id.slip_qdsj );
		slip_qdjgsj = (SlipView)findViewById( R.id.slip_qdjgsj );
		slip_aqyxsj = (SlipView)findViewById( R.id.slip_aqyxsj );
		slip_kjdssj = (SlipView)findViewById( R.id.slip_kjdssj );
		slip_gsnjsj = (SlipView)findViewById( R.id.slip_gsnjsj );
		slip_tjys = (SlipView)findViewById( R.id.slip_tjys );
		slip_gssrsj = (SlipView)findViewById( R.id.slip_gssrsj );
		slip_tjdssj = (SlipView)findViewById( R.id.slip_tjdssj );
		slip_ddtjsj = (SlipView)findViewById( R.id.slip_ddtjsj );
		slip_ddtwsj = (SlipView)findViewById( R.id.slip_ddtwsj );
		slip_twhsj = (SlipView)findViewById( R.id.slip_twhsj );
	}
	
	@Override
	public boolean onCreateOptionsMenu( Menu menu ) {
		super.onCreateOptionsMenu(menu);
		setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}
	
	@Override
	protected void onPause() {
		// Called before super.onPause so the slider values reach the service each time the screen
		// is paused.
		saveData();	
		super.onPause();
	}
	
	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		drawData();
	}
	
	@Override
	public void onNotifyCfgRead(boolean success){
		super.onNotifyCfgRead(success);
		// Redraws after each configuration read, replacing any unsaved slider positions with the
		// values the service now holds.
		drawData();
	}
	
	@Override
	public void drawData() {
		// Before the service connects, the sliders keep their layout defaults; onServiceConnted
		// calls this again once the service exists.
		if ( service == null ) {
			return;
		}
		
		slip_kjys.setValue( service.getValue( 1100 ) );
		slip_tjys.setValue( service.getValue( 1101 ) );
		
		slip_yrsj.setValue( service.getValue( 1102 ) );
		slip_qdsj.setValue( service.getValue( 1103 ) );
		slip_qdjgsj.setValue( service.getValue( 1104 ) );
		slip_aqyxsj.setValue( service.getValue( 1105 ) );
		slip_kjdssj.setValue( service.getValue( 1106 ) );
		slip_gsnjsj.setValue( service.getValue( 1107 ) );
		slip_gssrsj.setValue( service.getValue( 1108 ) );
		slip_tjdssj.setValue( service.getValue( 1109 ) );
		slip_ddtjsj.setValue( service.getValue( 1110 ) );
		slip_ddtwsj.setValue( service.getValue( 1111 ) );
		slip_twhsj.setValue( service.getValue( 1112 ) );
	}
	
	@Override
	public void saveData() {
		if ( service == null ) {
			return;
		}
		// Mirrors drawData key for key; a key changed in one method must be changed in the other,
		// or a value would be read from one key and saved to another.
		service.setValue( 1100, slip_kjys.getValue() );
		service.setValue( 1101, slip_tjys.getValue() );
		
		service.setValue( 1102, slip_yrsj.getValue() );
		service.setValue( 1103, slip_qdsj.getValue() );
		service.setValue( 1104, slip_qdjgsj.getValue() );
		service.setValue( 1105, slip_aqyxsj.getValue() );
		service.setValue( 1106, slip_kjdssj.getValue() );
		service.setValue( 1107, slip_gsnjsj.getValue() );
		service.setValue( 1108, slip_gssrsj.getValue() );
		service.setValue( 1109, slip_tjdssj.getValue() );
		service.setValue( 1110, slip_ddtjsj.getValue() );
		service.setValue( 1111, slip_ddtwsj.getValue() );
		service.setValue( 1112, slip_twhsj.getValue() );
	}
}
