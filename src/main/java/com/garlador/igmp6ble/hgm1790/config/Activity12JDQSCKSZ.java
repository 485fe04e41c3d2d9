/*
 * Edits three values, each chosen from the same jdqsrksz1790 list, through three spinners that
 * share one adapter. drawData loads them from the service, and onPause writes them back through
 * saveData. Both return early while the service is null.
 */
package com.garlador.igmp6ble.hgm1790.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm1790.ActivityBaseHgm1790;

public class Activity12JDQSCKSZ extends ActivityBaseHgm1790 {

	ArrayAdapter<String> adapter0;
	Spinner spinner1;
	Spinner spinner2;
	Spinner spinner3;
	
	String[] strArray = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm1790_activity_12jdqscksz);
		spinner1 = (Spinner) findViewById(R.id.spinner1);
		spinner2 = (Spinner) findViewById(R.id.spinner2);
		spinner3 = (Spinner) findViewById(R.id.spinner3);
		strArray = getResources().getStringArray(
				com.garlador.igmp6ble.R.array.jdqsrksz1790);
		adapter0 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, strArray);
		spinner1.setAdapter(adapter0);
		spinner2.setAdapter(adapter0);
		spinner3.setAdapter(adapter0);
		
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_CONFIG);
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
	public void onNotifyCfgRead(boolean valid) {
		super.onNotifyCfgRead(valid);
		drawData();
	}

	@Override
	public void drawData() {
		if (service == null) {
			return;
		}

		// The pairing is spinner3 to 1052, spinner1 to 1053 and spinner2 to 1054, and saveData
		// must keep it or values land in the wrong slots. Each value is a list position, so 0
		// selects the first entry.
		spinner3.setSelection(service
				.getValue(1052));
		spinner1.setSelection(service
				.getValue(1053));
		spinner2.setSelection(service
				.getValue(1054));

	}

	@Override
	public void saveData() {
		if (service == null) {
			return;
		}

		service.setValue(1052,
				spinner3.getSelectedItemPosition());

		service.setValue(1053,
				spinner1.getSelectedItemPosition());
		service.setValue(1054,
				spinner2.getSelectedItemPosition());

	}
}
