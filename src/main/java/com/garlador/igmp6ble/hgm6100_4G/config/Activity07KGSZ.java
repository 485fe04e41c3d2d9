/*
 * Binds three sliders and one spinner to numbered service values. drawData fills them when the
 * service connects or a configuration read is announced, and saveData writes them back on pause.
 * Both methods return at once while the service is unset, and the spinner position is stored
 * unchanged as the value.
 */
package com.garlador.igmp6ble.hgm6100_4G.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100_4G.ActivityBaseHgm6100_4G;
import com.garlador.igmp6ble.view.SlipView;

public class Activity07KGSZ extends ActivityBaseHgm6100_4G {

	Spinner spinner_ats;
	SlipView slip_kgzhys, slip_hzsj, slip_fzsj;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm6120_activity_07kgsz);

		slip_kgzhys = (SlipView) findViewById(R.id.slip_kgzhys);
		slip_hzsj = (SlipView) findViewById(R.id.slip_hzsj);
		slip_fzsj = (SlipView) findViewById(R.id.slip_fzsj);
		spinner_ats = (Spinner) findViewById(R.id.spinner_ats);

		// The entries come from a string array, so an entry's index is the number stored for the
		// spinner.
		ArrayAdapter adapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.sdats));
		spinner_ats.setAdapter(adapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}

	@Override
	protected void onPause() {
		// The widget state is pushed to the service before the base class handles the pause.
		saveData();
		super.onPause();
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		drawData();
	}

	@Override
	public void onNotifyCfgRead(boolean forceUpdate) {
		super.onNotifyCfgRead(forceUpdate);
		drawData();
	}

	@Override
	public void drawData() {
		if (service == null)
			return;
		slip_kgzhys.setValue(service
				.getValue(1004));
		slip_hzsj.setValue(service
				.getValue(1019));
		slip_fzsj.setValue(service
				.getValue(2041));
		// The stored value is used directly as the zero-based position, so it must lie within the
		// array's range.
		spinner_ats.setSelection(service
				.getValue(1079));
	}

	@Override
	public void saveData() {
		if (service == null)
			return;
		service.setValue(1004,
				slip_kgzhys.getValue());
		service.setValue(1019,
				slip_hzsj.getValue());
		service.setValue(2041,
				slip_fzsj.getValue());
		// The index saved here is the one drawData passes back to setSelection.
		service.setValue(1079,
				spinner_ats.getSelectedItemPosition());
	}

}
