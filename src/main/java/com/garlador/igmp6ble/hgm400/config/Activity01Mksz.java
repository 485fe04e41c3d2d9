/*
 * Shows and edits a group of keyed device settings on the inherited service, using five spinners,
 * two check boxes, two SlipViews and a password text field. onCreate fills each spinner from a
 * string array and attaches the check boxes to this activity as their listener. drawData pulls
 * values from the service whenever the service connects or a config read is reported. saveData
 * pushes the on-screen state back under the same keys when the screen pauses. While a box is
 * ticked, the listener keeps textKL or slip_kjjmys enabled.
 */
package com.garlador.igmp6ble.hgm400.config;

import android.app.ActionBar;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm400.ActivityBaseHgm400;
import com.garlador.igmp6ble.view.SlipView;

/**
 * Acts as its own check-box listener, so both boxes go through the single onCheckedChanged switch
 * on view id.
 */
public class Activity01Mksz extends ActivityBaseHgm400 implements
		CompoundButton.OnCheckedChangeListener {
	static final String TAG = "ActivityMksz";
	CheckBox checkBoxKJJMSN, checkBoxKLSZ;
	Spinner mksdms, jlxz, yyxz, wddw, yldw;
	/**
	 * Each adapter wraps one string array resource. The spinner position picked from it is the
	 * number stored in the service, so reordering an array changes which value gets saved.
	 */
	ArrayAdapter<String> adapter0, adapter1, adapter2, adapter3, adapter4;
	LinearLayout linner_wddw, linner_yldw;
	EditText textKL;
	com.garlador.igmp6ble.view.SlipView slip_kjjmys, slip_mkdz;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

		setContentView(R.layout.hgm400_activity_01mksz);
		textKL = (EditText) findViewById(R.id.textKL);
		adapter0 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.mksdms));
		adapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.jlxz));
		adapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.yyxz_400));
		adapter3 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.wddw));
		adapter4 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.yldw));
		mksdms = (Spinner) findViewById(R.id.mksdms);
		jlxz = (Spinner) findViewById(R.id.jlxz);
		yyxz = (Spinner) findViewById(R.id.yyxz);
		wddw = (Spinner) findViewById(R.id.wddw);
		yldw = (Spinner) findViewById(R.id.yldw);
		linner_wddw = (LinearLayout) findViewById(R.id.linner_wddw);
		linner_yldw = (LinearLayout) findViewById(R.id.linner_yldw);
		// Neither unit row is made visible anywhere in this class, but the wddw and yldw spinners
		// are still read in drawData and written in saveData.
		linner_wddw.setVisibility(LinearLayout.GONE);
		linner_yldw.setVisibility(LinearLayout.GONE);
		mksdms.setAdapter(adapter0);
		jlxz.setAdapter(adapter1);
		yyxz.setAdapter(adapter2);
		wddw.setAdapter(adapter3);
		yldw.setAdapter(adapter4);
		slip_kjjmys = (SlipView) findViewById(R.id.slip_kjjmys);
		slip_mkdz = (SlipView) findViewById(R.id.slip_mkdz);

		checkBoxKLSZ = (CheckBox) findViewById(R.id.checkBoxKLSZ);

		checkBoxKJJMSN = (CheckBox) findViewById(R.id.checkBoxKJJMSN);

		// Initial enabled state comes from the boxes' layout defaults. The listeners are
		// registered only after this, so later setChecked calls in drawData do reach
		// onCheckedChanged.
		slip_kjjmys.setEnabled(checkBoxKJJMSN.isChecked());
		textKL.setEnabled(checkBoxKLSZ.isChecked());
		checkBoxKLSZ.setOnCheckedChangeListener(this);
		checkBoxKJJMSN.setOnCheckedChangeListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		// Saving before super.onPause pushes the current control values while the activity is
		// leaving the foreground.
		saveData();
		super.onPause();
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
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.checkBoxKLSZ:
			if (textKL != null) {
				textKL.setEnabled(isChecked);
			}
			break;
		case R.id.checkBoxKJJMSN:
			slip_kjjmys.setEnabled(isChecked);
			break;

		default:
			break;
		}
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
		int value;
		// Stored numbers are used directly as spinner positions; for example, a value of 2 selects
		// the third entry of the adapter.
		mksdms.setSelection(service.getValue(1070));
		value = service.getValue(1080);
		jlxz.setSelection(value);

		value = service.getValue(2026);
		// Only exactly 1 ticks the box, and 0 or any other value leaves it clear. setChecked fires
		// onCheckedChanged only when the state actually changes, and that call updates
		// slip_kjjmys.
		boolean checked = 1 == value;
		checkBoxKJJMSN.setChecked(checked);

		value = service.getValue(2027);
		Log.d(TAG, "数值:" + value);
		slip_kjjmys.setValue(value);

		value = service.getValue(1071);
		Log.d(TAG, "数值:" + value);
		slip_mkdz.setValue(value);

		// Zero-pads the stored number to at least four digits. For example, 7 becomes 0007 and 123
		// becomes 0123.
		String s = String.format("%04d", service.getValue(1073));
		textKL.setText(s);
		// The enable flag is a plain service field rather than a keyed value. textKL is enabled
		// here directly because setChecked fires the listener only when the box state changes.
		checkBoxKLSZ.setChecked(service.setPasswordEnable);
		textKL.setEnabled(service.setPasswordEnable);

		yyxz.setSelection(service.getValue(1072));

		wddw.setSelection(service.getValue(2036));
		yldw.setSelection(service.getValue(2037));
	}

	@Override
	public void saveData() {
		// A pause before the service is attached saves nothing.
		if (service == null) {
			return;
		}
		int index = mksdms.getSelectedItemPosition();
		service.setValue(1070, index);

		index = jlxz.getSelectedItemPosition();
		service.setValue(1080, index);

		boolean b = checkBoxKJJMSN.isChecked();
		// Written as 1 or 0, matching drawData, where only 1 ticks the box.
		index = b ? 1 : 0;
		service.setValue(2026, index);
		service.setValue(2027, slip_kjjmys.getValue());
		service.setValue(1071, slip_mkdz.getValue());
		index = yyxz.getSelectedItemPosition();
		service.setValue(1072, index);

		index = wddw.getSelectedItemPosition();
		service.setValue(2036, index);

		index = yldw.getSelectedItemPosition();
		service.setValue(2037, index);

		// the password is only stored when it parses to 0..9999
		index = -1;
		// For example, "0042" parses to 42 and is kept. "12345" is above 9999, while "" or "abc"
		// throws; both cases end at -1, so setValue for 1073 is skipped.
		try {
			Editable ss = textKL.getText();
			index = Integer.parseInt(ss.toString());
			index = index < 0 ? -1 : index;
			index = index > 9999 ? -1 : index;
		} catch (Exception e) {
			index = -1;
		}
		if (index >= 0) {
			service.setValue(1073, index);
		}
		b = checkBoxKLSZ.isChecked();
		// The flag is written even when the password text was rejected above.
		service.setPasswordEnable = b;
	}
}
