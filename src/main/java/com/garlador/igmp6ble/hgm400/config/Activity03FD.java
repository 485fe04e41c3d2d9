/*
 * Binds a spinner, one SlipViewEven and eleven SlipViews to thirteen keyed values on the inherited
 * service. drawData fills the controls when the service connects or reports a config read.
 * saveData writes them back on pause, and both return at once when service is null. Each control
 * reads and writes the same key in both methods, so adding a control means adding a matching line
 * to each method.
 */
package com.garlador.igmp6ble.hgm400.config;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm400.ActivityBaseHgm400;
import com.garlador.igmp6ble.view.SlipView;
import com.garlador.igmp6ble.view.SlipViewEven;

public class Activity03FD extends ActivityBaseHgm400{
	Spinner       spinner_fdxx;
	/**
	 * Typed as SlipViewEven, unlike the other sliders. The cast in onCreate must match the layout
	 * element's class, or it throws ClassCastException.
	 */
	SlipViewEven slip_fdjjs;
	/**
	 * Field order here does not follow the key order used in drawData and saveData, so pair
	 * controls with keys by reading those methods.
	 */
	SlipView                           slip_fdycys,     slip_fdgyys,                slip_fdgpys,
	                                   slip_fdgyjgfz,   slip_fdqyjgfz, 
	                        slip_fdgytjfz,   slip_fdqytjfz, 
	             slip_fdgpjgfz, slip_fdqpjgfz, 
	             slip_fdgptjfz, slip_fdqptjfz; 
	
	ArrayAdapter<String> adapter0;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.hgm400_activity_03fd);
        
        spinner_fdxx   = (Spinner)      findViewById(R.id.spinner_fdxx);
        slip_fdjjs     = (SlipViewEven) findViewById(R.id.slip_fdjjs    );
        slip_fdycys    = (SlipView)     findViewById(R.id.slip_fdycys   );
        slip_fdgyys    = (SlipView)     findViewById(R.id.slip_fdgyys   );
        slip_fdgpys    = (SlipView)     findViewById(R.id.slip_fdgpys   );   
        slip_fdgyjgfz  = (SlipView)     findViewById(R.id.slip_fdgyjgfz );
        slip_fdqyjgfz  = (SlipView)     findViewById(R.id.slip_fdqyjgfz );
        slip_fdgytjfz  = (SlipView)     findViewById(R.id.slip_fdgytjfz );
        slip_fdqytjfz  = (SlipView)     findViewById(R.id.slip_fdqytjfz );
        slip_fdgpjgfz  = (SlipView)     findViewById(R.id.slip_fdgpjgfz );
        slip_fdqpjgfz  = (SlipView)     findViewById(R.id.slip_fdqpjgfz );
        slip_fdgptjfz  = (SlipView)     findViewById(R.id.slip_fdgptjfz );
        slip_fdqptjfz  = (SlipView)     findViewById(R.id.slip_fdqptjfz );
        // The spinner entries come from the fdxx array, but drawData only ever selects position 0
        // or 1.
        adapter0 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                                              getResources().getStringArray(R.array.fdxx));
        spinner_fdxx.setAdapter(adapter0);
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		setMenuModel(MENU_MODEL_CONFIG);
		return true;
    }
	
	@Override
	protected void onPause() {
		// Saving before super.onPause pushes the control values while the activity is leaving the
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
		int index=0;
		// Only a stored 1 selects position 1; any other value, for example 2, shows position 0.
		// saveData then writes the raw position back.
		boolean b = (1 == service.getValue(2002));
		index = b ? 1 : 0;
		spinner_fdxx.setSelection(index);
		
		slip_fdjjs    .setValue(service.getValue(1021));
		slip_fdycys   .setValue(service.getValue(1022));
		slip_fdgytjfz .setValue(service.getValue(1023));
		slip_fdqytjfz .setValue(service.getValue(1024));
		slip_fdqptjfz .setValue(service.getValue(1027));
		slip_fdgptjfz .setValue(service.getValue(1028));
		slip_fdgyjgfz .setValue(service.getValue(2038));
		slip_fdgpjgfz .setValue(service.getValue(2039));
		slip_fdqyjgfz .setValue(service.getValue(2041));
		slip_fdqpjgfz .setValue(service.getValue(2042));
		slip_fdgyys   .setValue(service.getValue(2048));
		slip_fdgpys   .setValue(service.getValue(2049));
	}
	@Override
	public void saveData(){
		if(service==null)return;
		int index = spinner_fdxx.getSelectedItemPosition();
		service.setValue(2002, index);
		
		service.setValue(1021, slip_fdjjs   .getValue());
		service.setValue(1022, slip_fdycys  .getValue());
		service.setValue(1023, slip_fdgytjfz.getValue());
		service.setValue(1024, slip_fdqytjfz.getValue());	
		// Key 1028 is written before 1027 here, while drawData reads 1027 first. Each key still
		// pairs with the same control in both methods.
		service.setValue(1028, slip_fdgptjfz.getValue());
		service.setValue(1027, slip_fdqptjfz.getValue());
		service.setValue(2038, slip_fdgyjgfz.getValue());
		service.setValue(2039, slip_fdgpjgfz.getValue());
		service.setValue(2041, slip_fdqyjgfz.getValue());
		service.setValue(2042, slip_fdqpjgfz.getValue());
		service.setValue(2048, slip_fdgyys  .getValue());
		service.setValue(2049, slip_fdgpys  .getValue());

	}
}
