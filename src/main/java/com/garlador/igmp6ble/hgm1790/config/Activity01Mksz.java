/*
 * Edits a few device configuration values held by the shared service: two spinner choices stored
 * as list positions, a four-digit password, and a flag that turns the password on. drawData copies
 * service values into the widgets whenever the service connects or a configuration read is
 * reported. saveData copies the widgets back when the screen pauses. The password field can be
 * edited only while the checkbox is ticked.
 */
package com.garlador.igmp6ble.hgm1790.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm1790.ActivityBaseHgm1790;

public class Activity01Mksz extends ActivityBaseHgm1790 implements CompoundButton.OnCheckedChangeListener{
	
	final static String TAG = "ActivityMksz";
	Spinner mksdms,jlxz;
	ArrayAdapter<String> mksdmsAdapter,jlxzAdapter;
	EditText textKL;
	CheckBox checkBoxKLSZ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.hgm1790_activity_01mksz);
		
		textKL = (EditText) findViewById(R.id.textKL);
		mksdmsAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.mksdms));
		jlxzAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, 
				getResources().getStringArray(R.array.jlxz));
		mksdms = (Spinner) findViewById(R.id.mksdms);
		jlxz = (Spinner) findViewById(R.id.jlxz);
		mksdms.setAdapter(mksdmsAdapter);
		jlxz.setAdapter(jlxzAdapter);
		
		checkBoxKLSZ = (CheckBox) findViewById(R.id.checkBoxKLSZ);
		// The enabled state is taken from the checkbox before the listener is attached, because
		// the listener only reacts to later changes.
		textKL.setEnabled(checkBoxKLSZ.isChecked());
		checkBoxKLSZ.setOnCheckedChangeListener(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onPause() {
		// Values are written back before the base pause runs, so edits reach the service whenever
		// the user leaves this screen.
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
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(buttonView.getId() == R.id.checkBoxKLSZ){
			 if(textKL!=null){
					textKL.setEnabled(isChecked);
			 }
		}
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
		int value;
		// Spinner positions are used as the stored values directly, so the order of each string
		// array defines the numbers the device receives.
		value = service.getValue(1070);
		mksdms.setSelection(value);
		value = service.getValue(1080);
		jlxz.setSelection(value);
		value = service.getValue(1073);
		// The value is zero-padded to four digits, so 42 shows as 0042.
		textKL.setText(String.format("%04d", value));
		checkBoxKLSZ.setChecked(service.setPasswordEnable);
		textKL.setEnabled(service.setPasswordEnable);
	}
	@Override
	public void saveData() {
		int value;
		if(null == service){
			return;
		}
		value = mksdms.getSelectedItemPosition();
		service.setValue(1070, value);
		value = jlxz.getSelectedItemPosition();
		service.setValue(1080, value);
		// -1 marks empty or non-numeric text, and the range check then rejects it, leaving the
		// stored password as it was. Text such as 0042 parses to 42 and is saved.
		value = -1;
		try {
			value = Integer.parseInt(textKL.getText().toString());
		} catch (Exception e) {}
		// 密码仅在0到9999范围内时保存
		if(value >= 0 && value <= 9999){
			service.setValue(1073, value);
		}
		service.setPasswordEnable = checkBoxKLSZ.isChecked();
	}

}
