/*
 * Edits two configuration values, one through a spinner and one through a slider. drawData copies
 * both from the service into the views, and saveData writes the views back when the activity
 * pauses. Both return at once while the service is null, and onServiceConnted and onNotifyCfgRead
 * redraw once data can be read.
 */
package com.garlador.igmp6ble.hgm1790.config;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm1790.ActivityBaseHgm1790;
import com.garlador.igmp6ble.view.SlipView;

public class Activity11KGLSRKSZ extends ActivityBaseHgm1790 implements AdapterView.OnItemSelectedListener {

	Spinner spinner7;
	SlipView slip_yssj7;
	ArrayAdapter<String> adapter1;
	int spinner7Value = 1;
	String[] strArray;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm1790_activity_11kglsrksz);

		spinner7 =(Spinner) findViewById(R.id.spinner7);
		slip_yssj7 = (SlipView) findViewById(R.id.slip_yssj7);
		
		strArray=getResources().getStringArray(com.garlador.igmp6ble.R.array.kglsrk1790);
		adapter1 =new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,strArray);
		spinner7.setAdapter(adapter1);
		
		spinner7.setOnItemSelectedListener(this);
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
		// The stored value is used directly as the spinner position, so a value of 2 selects the
		// third entry of the kglsrk1790 array.
		spinner7Value = service.getValue(1058);
		spinner7.setSelection(spinner7Value);
		slip_yssj7.setValue(service.getValue(1059));
	}

	@Override
	public void saveData() {
		if (service == null) {
			return;
		}
		
		// The spinner selection is read only here, since onItemSelected is empty, so a change
		// reaches the service only on save.
		service.setValue(1058, spinner7.getSelectedItemPosition());
		service.setValue(1059, slip_yssj7.getValue());

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long itemId) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
