/*
 * Binds twelve SlipViews to twelve keyed service values: keys 1006 and 1007, then 1009 through
 * 1018, with 1008 skipped. drawData copies the service values into the sliders when the service
 * connects or a config read is reported. saveData writes each slider back under the same key when
 * the activity pauses. Both methods do nothing while service is null.
 */
package com.garlador.igmp6ble.hgm400.config;

import android.os.Bundle;
import android.view.Menu;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm400.ActivityBaseHgm400;
import com.garlador.igmp6ble.view.SlipView;

public class Activity04DSQSZ extends ActivityBaseHgm400{
	
	/**
	 * Every control is a plain SlipView with no spinners or check boxes, so each value passes
	 * between slider and service as an int without conversion.
	 */
	SlipView      slip_kjys,          slip_tjys,
		slip_yrsj,          slip_qdsj,          slip_qdjgsj,      slip_aqyxsj,
		slip_kjdssj,        slip_gsnjsj,        slip_gssrsj,      slip_tjdssj,
		slip_ddtjsj,        slip_ddtwsj;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.hgm400_activity_04dsqsz);

        slip_kjys          = (SlipView)     findViewById(R.id.slip_kjys         );
        slip_tjys          = (SlipView)     findViewById(R.id.slip_tjys         );
        slip_yrsj          = (SlipView)     findViewById(R.id.slip_yrsj         );
        slip_qdsj          = (SlipView)     findViewById(R.id.slip_qdsj         );
        slip_qdjgsj        = (SlipView)     findViewById(R.id.slip_qdjgsj       );
        slip_aqyxsj        = (SlipView)     findViewById(R.id.slip_aqyxsj       );
        slip_kjdssj        = (SlipView)     findViewById(R.id.slip_kjdssj       );
        slip_gsnjsj        = (SlipView)     findViewById(R.id.slip_gsnjsj       );          
        slip_gssrsj        = (SlipView)     findViewById(R.id.slip_gssrsj       );
        slip_tjdssj        = (SlipView)     findViewById(R.id.slip_tjdssj       );
        slip_ddtjsj        = (SlipView)     findViewById(R.id.slip_ddtjsj       );
        slip_ddtwsj        = (SlipView)     findViewById(R.id.slip_ddtwsj       );
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// The menu model is set after the superclass builds the menu, and returning true lets the
		// menu be shown.
		setMenuModel(MENU_MODEL_CONFIG);
		return true;
    }
	
	@Override
	protected void onPause() {
		// Saving before super.onPause pushes the slider values while the activity is leaving the
		// foreground.
		saveData();
		super.onPause();
	}
	@Override
	public void onServiceConnted(){
		super.onServiceConnted();
		drawData();
	}
	@Override
	public void onNotifyCfgRead(boolean isOk) {
		super.onNotifyCfgRead(isOk);
		drawData();
	}
	@Override
	public void drawData(){
		if(service==null)return;
		// Each key is read once here and written back once in saveData in the same order. Keep
		// both lists in step when a slider is added or removed.
		slip_kjys    .setValue(service.getValue(1006));
		slip_tjys    .setValue(service.getValue(1007));
		slip_yrsj    .setValue(service.getValue(1009));
		slip_qdsj    .setValue(service.getValue(1010));
		slip_qdjgsj  .setValue(service.getValue(1011));
		slip_aqyxsj  .setValue(service.getValue(1012));
		slip_kjdssj  .setValue(service.getValue(1013));
		slip_gsnjsj  .setValue(service.getValue(1014));
		slip_gssrsj  .setValue(service.getValue(1015));
		slip_tjdssj  .setValue(service.getValue(1016));
		slip_ddtjsj  .setValue(service.getValue(1017));
		slip_ddtwsj  .setValue(service.getValue(1018));
	}
	@Override
	public void saveData(){
		// A pause before the service is attached saves nothing.
		if(service==null)return;
		service.setValue(1006, slip_kjys    .getValue());
		service.setValue(1007, slip_tjys    .getValue());
		service.setValue(1009, slip_yrsj    .getValue());
		service.setValue(1010, slip_qdsj    .getValue());
		service.setValue(1011, slip_qdjgsj  .getValue());
		service.setValue(1012, slip_aqyxsj  .getValue());
		service.setValue(1013, slip_kjdssj  .getValue());
		service.setValue(1014, slip_gsnjsj  .getValue());
		service.setValue(1015, slip_gssrsj  .getValue());
		service.setValue(1016, slip_tjdssj  .getValue());
		service.setValue(1017, slip_ddtjsj  .getValue());
		service.setValue(1018, slip_ddtwsj  .getValue());

	}

}
