/*
 * Shows one configuration page as a spinner plus twelve slider-style views, each bound to a
 * numbered value held by the service inherited from ActivityBaseHgm4000. drawData copies service
 * values into the widgets, and it runs once the service connects and again after every
 * configuration-read notification. saveData copies the widgets back into the service when the
 * activity pauses. Both methods return at once while the service is null, so edits made before it
 * connects are not written.
 */
package com.garlador.igmp6ble.hgm4000.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4000.ActivityBaseHgm4000;
import com.garlador.igmp6ble.view.SlipView;
import com.garlador.igmp6ble.view.SlipViewEven;

public class Activity03FD extends ActivityBaseHgm4000 {

	/**
	 * drawData selects position 1 only when value 2002 equals 1, and position 0 for any other
	 * value (a stored 5 shows position 0). saveData stores the selected position unchanged.
	 */
	Spinner spinner_fdxx;
	SlipViewEven slip_fdjjs;
	SlipView slip_fdycys;
	SlipView slip_fdgyys;
	SlipView slip_fdgpys;
	SlipView slip_fdgyjgfz;
	SlipView slip_fdqyjgfz;
	SlipView slip_fdgytjfz;
	SlipView slip_fdqytjfz;
	SlipView slip_fdgpjgfz;
	SlipView slip_fdqpjgfz;
	SlipView slip_fdgptjfz;
	SlipView slip_fdqptjfz;

	ArrayAdapter<String> adapter0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.hgm4000_activity_03fd);
		spinner_fdxx = (Spinner) findViewById(R.id.spinner_fdxx);
		slip_fdjjs = (SlipViewEven) findViewById(R.id.slip_fdjjs);
		slip_fdycys = (SlipView) findViewById(R.id.slip_fdycys);
		slip_fdgyys = (SlipView) findViewById(R.id.slip_fdgyys);
		slip_fdgpys = (SlipView) findViewById(R.id.slip_fdgpys);
		slip_fdgyjgfz = (SlipView) findViewById(R.id.slip_fdgyjgfz);
		slip_fdqyjgfz = (SlipView) findViewById(R.id.slip_fdqyjgfz);
		slip_fdgytjfz = (SlipView) findViewById(R.id.slip_fdgytjfz);
		slip_fdqytjfz = (SlipView) findViewById(R.id.slip_fdqytjfz);
		slip_fdgpjgfz = (SlipView) findViewById(R.id.slip_fdgpjgfz);
		slip_fdqpjgfz = (SlipView) findViewById(R.id.slip_fdqpjgfz);
		slip_fdgptjfz = (SlipView) findViewById(R.id.slip_fdgptjfz);
		slip_fdqptjfz = (SlipView) findViewById(R.id.slip_fdqptjfz);
		// Entries come from the string array resource fdxx, and their order must match the
		// positions stored under key 2002.
		adapter0 = new ArrayAdapter<>(this,
				android.R.layout.simple_spinner_dropdown_item, this
						.getResources().getStringArray(R.array.fdxx));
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
		// Saving before super.onPause means every way of leaving the page pushes the current
		// widget values to the service.
		saveData();
		super.onPause();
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
		// There is nothing to read until the service is bound; onServiceConnted calls this again
		// once it is.
		if (service == null)
			return;
		int fdxx = service.getValue(2002);
		spinner_fdxx.setSelection((1 == fdxx) ? 1 : 0);

		// Each widget reads the same key that saveData writes for it. Keep the key pairs of both
		// methods in step when adding or changing a field, or a value shown in one view would be
		// saved under another key.
		slip_fdjjs.setValue(service.getValue(1021));
		slip_fdycys.setValue(service.getValue(1022));
		slip_fdgytjfz.setValue(service.getValue(1023));
		slip_fdqytjfz.setValue(service.getValue(1024));
		slip_fdqptjfz.setValue(service.getValue(1027));
		slip_fdgptjfz.setValue(service.getValue(1028));
		slip_fdgyjgfz.setValue(service.getValue(2038));
		slip_fdgpjgfz.setValue(service.getValue(2039));
		slip_fdqyjgfz.setValue(service.getValue(2041));
		slip_fdqpjgfz.setValue(service.getValue(2042));
		slip_fdgyys.setValue(service.getValue(2048));
		slip_fdgpys.setValue(service.getValue(2049));
	}

	@Override
	public void saveData() {
		if (service == null)
			return;
		int fdxx = spinner_fdxx.getSelectedItemPosition();
		service.setValue(2002, fdxx);
		service.setValue(1021, slip_fdjjs.getValue());
		service.setValue(1022, slip_fdycys.getValue());
		service.setValue(1023, slip_fdgytjfz.getValue());
		service.setValue(1024, slip_fdqytjfz.getValue());
		service.setValue(1028, slip_fdgptjfz.getValue());
		service.setValue(1027, slip_fdqptjfz.getValue());
		service.setValue(2038, slip_fdgyjgfz.getValue());
		service.setValue(2039, slip_fdgpjgfz.getValue());
		service.setValue(2041, slip_fdqyjgfz.getValue());
		service.setValue(2042, slip_fdqpjgfz.getValue());
		service.setValue(2048, slip_fdgyys.getValue());
		service.setValue(2049, slip_fdgpys.getValue());
	}

}
