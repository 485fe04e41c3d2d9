/*
 * Maps one spinner, seven sliders and one checkbox onto numbered service values. drawData loads
 * the widgets when the service connects or a config read is reported, and saveData stores them on
 * pause. The checkbox enables or disables slip_cjdy and slip_cijdy when data loads and on each
 * toggle. Each number pairs with its widget the same way in drawData and saveData, so changing one
 * side means changing the other.
 */
package com.garlador.igmp6ble.hgm6100.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100.ActivityBaseHgm6100;
import com.garlador.igmp6ble.view.SlipView;
import com.garlador.igmp6ble.view.SlipViewEven;

public class Activity03FD extends ActivityBaseHgm6100 implements CompoundButton.OnCheckedChangeListener {

	Spinner spinner_fdxx;
	/**
	 * A SlipViewEven instead of a plain SlipView, but it is read and written through the same
	 * setValue and getValue calls.
	 */
	SlipViewEven slip_fdjjs;
	SlipView slip_fdycys;
	
	/**
	 * These four sliders map to values 1023, 1024, 1027 and 1028. The pairing is not in
	 * declaration order, and it is set in drawData and mirrored in saveData.
	 */
	SlipView slip_fdgptjfz;
	SlipView slip_fdgytjfz;
	SlipView slip_fdqptjfz;
	SlipView slip_fdqytjfz;
	
	/**
	 * These two sliders are enabled only while cb_dyhgq is checked.
	 */
	SlipView slip_cjdy;
	SlipView slip_cijdy;
	CheckBox cb_dyhgq;
	
	ArrayAdapter<String>adapter0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
    	setContentView(R.layout.hgm6120_activity_03fd);
    	spinner_fdxx=(Spinner)findViewById(R.id.spinner_fdxx);
    	slip_fdjjs=(SlipViewEven)findViewById(R.id.slip_fdjjs);
    	slip_fdycys=(SlipView)findViewById(R.id.slip_fdycys);
    	slip_fdgytjfz = (SlipView) findViewById(R.id.slip_fdgytjfz);
		slip_fdqytjfz = (SlipView) findViewById(R.id.slip_fdqytjfz);
		slip_fdgptjfz = (SlipView) findViewById(R.id.slip_fdgptjfz);
		slip_fdqptjfz = (SlipView) findViewById(R.id.slip_fdqptjfz);
    	slip_cjdy=(SlipView)findViewById(R.id.slip_cjdy);
    	slip_cijdy=(SlipView)findViewById(R.id.slip_cijdy);
    	cb_dyhgq=(CheckBox)findViewById(R.id.cb_dyhgq);
		adapter0=new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.fdxx));
		spinner_fdxx.setAdapter(adapter0);
		cb_dyhgq.setOnCheckedChangeListener(this);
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
	public void onNotifyCfgRead(boolean isValid) {
		super.onNotifyCfgRead(isValid);
		drawData();
	}
	@Override
	public void drawData() {
		if(service==null){
			return;
		}
		int data;
		// Any value except 1 (0, 2 or -1) selects position 0; 1 selects position 1.
		data=service.getValue(2002);
		if(data==1){
			data=1;
		}else{
			data=0;
		}
		spinner_fdxx.setSelection(data);
		data=service.getValue(1021);
		slip_fdjjs.setValue(data);
		data=service.getValue(1022);
		slip_fdycys.setValue(data);
		data=service.getValue(1023);
		slip_fdgytjfz.setValue(data);
		data=service.getValue(1024);
		slip_fdqytjfz.setValue(data);
		// 1028 feeds slip_fdgptjfz and 1027 feeds slip_fdqptjfz; saveData writes them back the
		// same way.
		data=service.getValue(1028);
		slip_fdgptjfz.setValue(data);
		data=service.getValue(1027);
		slip_fdqptjfz.setValue(data);
		// Only a stored 1 checks cb_dyhgq. setChecked also fires onCheckedChanged.
		data=service.getValue(2042);
		if(1==data){
			data=1;
		}else{
			data=0;
		}
		cb_dyhgq.setChecked(data==1?true:false);
		data=service.getValue(2043);
		slip_cjdy.setValue(data);
		data=service.getValue(2044);
		slip_cijdy.setValue(data);
		// 2042 is read again because data has been overwritten by 2044 at this point.
		data=service.getValue(2042);
		slip_cjdy.setEnabled(data==1?true:false);
		slip_cijdy.setEnabled(data==1?true:false);
	}
	@Override
	public void saveData() {
		if(service==null){
			return;
		}
		// The spinner position is stored as-is, so an out-of-range value folded to 0 above is
		// saved as 0.
		service.setValue(2002, spinner_fdxx.getSelectedItemPosition());
		service.setValue(1021,slip_fdjjs.getValue());
		service.setValue(1022, slip_fdycys.getValue());
		service.setValue(1023, slip_fdgytjfz.getValue());
		service.setValue(1024, slip_fdqytjfz.getValue());
		service.setValue(1028, slip_fdgptjfz.getValue());
		service.setValue(1027, slip_fdqptjfz.getValue());
		// Checkbox state is stored as 1 or 0 under the same number that drawData reads.
		service.setValue(2042,cb_dyhgq.isChecked()?1:0);
		service.setValue(2043, slip_cjdy.getValue());
		service.setValue(2044, slip_cijdy.getValue());
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Toggling the checkbox enables or disables both gated sliders together.
		slip_cjdy.setEnabled(isChecked);
		slip_cijdy.setEnabled(isChecked);
	}

}
