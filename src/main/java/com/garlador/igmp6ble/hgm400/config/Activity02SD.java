/*
 * Binds one spinner and four SlipViews to five keyed values on the inherited service. drawData
 * copies the values onto the controls when the service connects or a config read is reported.
 * saveData copies them back when the activity pauses, and both methods do nothing while service is
 * null.
 */
package com.garlador.igmp6ble.hgm400.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm400.ActivityBaseHgm400;
import com.garlador.igmp6ble.view.SlipView;

public class Activity02SD extends ActivityBaseHgm400 {
	Spinner spinner_sdxx;
	SlipView slip_sdzcys, slip_sdycys, slip_sdgyfz, slip_sdqyfz;
	ArrayAdapter<String> adapter0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.hgm400_activity_02sd);
		spinner_sdxx = (Spinner) findViewById(R.id.sipnner_sdxx);
		slip_sdzcys = (SlipView) findViewById(R.id.slip_sdzcys);
		slip_sdycys = (SlipView) findViewById(R.id.slip_sdycys);
		slip_sdqyfz = (SlipView) findViewById(R.id.slip_sdqyfz);
		slip_sdgyfz = (SlipView) findViewById(R.id.slip_sdgyfz);
		adapter0 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.sdxx));
		spinner_sdxx.setAdapter(adapter0);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}

	@Override
	protected void onPause() {
		// Saving first pushes the current control values before the activity leaves the
		// foreground.
		saveData();
		super.onPause();
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		drawData();
	}

	@Override
	public void onNotifyCfgRead(boolean isOk) {
		super.onNotifyCfgRead(isOk);
		drawData();
	}

	@Override
	public void drawData() {
		if (service == null) {
			return;
		}
		int index = 0;
		// Only a stored 1 selects position 1; any other value, such as 0 or 3, selects position 0.
		boolean b = 1 == service.getValue(2001);
		index = b ? 1 : 0;
		spinner_sdxx.setSelection(index);
		slip_sdzcys.setValue(service.getValue(1000));
		slip_sdycys.setValue(service.getValue(1001));
		slip_sdqyfz.setValue(service.getValue(1002));
		slip_sdgyfz.setValue(service.getValue(1003));
	}

	@Override
	public void saveData() {
		if (service == null) {
			return;
		}
		int index = spinner_sdxx.getSelectedItemPosition();
		// The raw spinner position is stored, so selecting position 1 writes 1 under key 2001.
		service.setValue(2001, index);
		service.setValue(1000, slip_sdzcys.getValue());
		service.setValue(1001, slip_sdycys.getValue());
		service.setValue(1002, slip_sdqyfz.getValue());
		service.setValue(1003, slip_sdgyfz.getValue());
	}
}
