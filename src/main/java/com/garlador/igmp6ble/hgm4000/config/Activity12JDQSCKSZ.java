/*
 * Edits five output slots, each a single choice from one shared list, stored under keys 1052 to
 * 1056 in slot order. drawData loads the selections when the service connects or when a
 * configuration read is reported, and saveData writes them back on every pause.
 */
package com.garlador.igmp6ble.hgm4000.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4000.ActivityBaseHgm4000;

public class Activity12JDQSCKSZ extends ActivityBaseHgm4000{

	Spinner spinner1, spinner2, spinner3, spinner4, spinner5;
	ArrayAdapter<String> adapter0;
	String[] strArray = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm4000_activity_12jdqscksz);

		spinner1 = (Spinner)findViewById(R.id.spinner1);
		spinner2 = (Spinner)findViewById(R.id.spinner2);
		spinner3 = (Spinner)findViewById(R.id.spinner3);
		spinner4 = (Spinner)findViewById(R.id.spinner4);
		spinner5 = (Spinner)findViewById(R.id.spinner5);

		strArray = getResources().getStringArray(R.array.jdqsrksz4000);
		// For device model 2, entry 6 is relabelled with the label_wsy text before the adapter is
		// built, so the array needs at least seven entries.
		if(((BaseApplication)getApplication()).devModel == 2){
			strArray[6] = "06 " + getResources().getString(R.string.label_wsy);
		}
		adapter0 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, strArray);
		
		// No item-selected listener is attached, so several slots may pick the same option.
		spinner1.setAdapter(adapter0);
		spinner2.setAdapter(adapter0);
		spinner3.setAdapter(adapter0);
		spinner4.setAdapter(adapter0);
		spinner5.setAdapter(adapter0);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}

	@Override
	protected void onPause(){
		saveData();
		super.onPause();
	}
	
	@Override
	public void onServiceConnted(){
		super.onServiceConnted();
		drawData();
	}
	
	@Override
	public void onNotifyCfgRead(boolean isSuccess){
		super.onNotifyCfgRead(isSuccess);
		drawData();
	}
	
	@Override
	public void drawData() {
		if (service == null){
			return;
		}

		// Stored values map directly to list positions, and saveData writes the positions back the
		// same way.
		spinner1.setSelection(service.getValue(1052));
		spinner2.setSelection(service.getValue(1053));
		spinner3.setSelection(service.getValue(1054));
		spinner4.setSelection(service.getValue(1055));
		spinner5.setSelection(service.getValue(1056));
	}

	@Override
	public void saveData() {
		if (service == null){
			return;
		}
		
		service.setValue(1052, spinner1.getSelectedItemPosition());
		service.setValue(1053, spinner2.getSelectedItemPosition());
		service.setValue(1054, spinner3.getSelectedItemPosition());
		service.setValue(1055, spinner4.getSelectedItemPosition());
		service.setValue(1056, spinner5.getSelectedItemPosition());
	}

}
