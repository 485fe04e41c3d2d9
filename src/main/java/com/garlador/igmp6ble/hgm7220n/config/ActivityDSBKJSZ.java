/*
 * Edits a group of settings held by the service under item ids 1911 to 1917 and 1997. drawData
 * copies each stored value into a checkbox, spinner or slider, and saveData writes the widgets
 * back under the same ids. drawData runs when the service connects and after each configuration
 * read, and saveData runs from onPause. The master checkbox enables or disables everything under
 * mainView, and the position chosen in spinner_xhxz decides which of the day rows are shown.
 */
package com.garlador.igmp6ble.hgm7220n.config;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.ActivityBaseHgm7220N;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

/**
 * The activity is its own listener for both the master checkbox and the mode spinner, so those
 * callbacks act directly on its fields.
 */
public class ActivityDSBKJSZ extends ActivityBaseHgm7220N implements
		CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {
	View mainView; 
	View viewDayInWeek;
	View viewDayInMonth;
	View viewHour;
	CheckBox ckb_dskj; 
	CheckBox cb_tjsn;//停机声闭

	Spinner spinner_xhxz;
	Spinner spinner_kjr_z;
	Spinner spinner_kjr_y;
	Spinner spinner_kjs;
	Spinner spinner_kjf;

	SlipView slip_cxyxsj;
 
	ArrayAdapter<String> adapter_dzsz;
	ArrayAdapter<String> adapter_xhsz;
	ArrayAdapter<String> adapter_dayInWeek;
	ArrayAdapter<String> adapter_dayInMonth;
	ArrayAdapter<String> adapter_hour;
	ArrayAdapter<String> adapter_minutes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm7120_activity_dsbkjsz);

		mainView = findViewById(R.id.mainView); 
		viewDayInWeek = findViewById(R.id.viewDayInWeek);
		viewDayInMonth = findViewById(R.id.viewDayInMonth);
		viewHour = findViewById(R.id.viewHour);
		ckb_dskj = (CheckBox) findViewById(R.id.ckb_dskj);
		cb_tjsn = (CheckBox) findViewById(R.id.cb_tjsn);

		spinner_xhxz = (Spinner) findViewById(R.id.spinner_xhxz);
		spinner_kjr_z = (Spinner) findViewById(R.id.spinner_kjr_z);
		spinner_kjr_y = (Spinner) findViewById(R.id.spinner_kjr_y);
		spinner_kjs = (Spinner) findViewById(R.id.spinner_kjs);
		spinner_kjf = (Spinner) findViewById(R.id.spinner_kjf);

		slip_cxyxsj = (SlipView) findViewById(R.id.slip_cxyxsj);

		adapter_dzsz = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.dzsz));

		adapter_xhsz = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.xhxz));

		adapter_dayInWeek = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,getResources().getStringArray(R.array.dayInWeek));
		
		adapter_dayInMonth = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,getResources().getStringArray(R.array.dayInMonth));
		
		adapter_hour = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,getResources().getStringArray(R.array.hour));
		
		adapter_minutes = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,getResources().getStringArray(R.array.minutes));
	 
		// The listener is registered before setChecked(false) below, so if the layout left the box
		// checked, that change fires onCheckedChanged and disables mainView. If the box was
		// already unchecked, no callback runs.
		ckb_dskj.setOnCheckedChangeListener(this);

		spinner_xhxz.setAdapter(adapter_xhsz);
		spinner_kjr_z.setAdapter(adapter_dayInWeek);
		spinner_kjr_y.setAdapter(adapter_dayInMonth);
		spinner_kjs.setAdapter(adapter_hour);
		spinner_kjf.setAdapter(adapter_minutes);
	 
		// Only the mode spinner gets this listener, so every position onItemSelected receives
		// comes from spinner_xhxz.
		spinner_xhxz.setOnItemSelectedListener(this);
		ckb_dskj.setChecked(false);
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}

	@Override
	protected void onPause() {
		// Saving before super.onPause means widget edits reach the service each time the activity
		// leaves the foreground.
		saveData();
		super.onPause();
 	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		// drawData returns early while service is null, so the widgets are first filled only once
		// the service is connected.
		drawData();
	}

	@Override
	public void onNotifyCfgRead(boolean isOk) {
		super.onNotifyCfgRead(isOk);
		// Redrawing after every read, whatever isOk says, keeps the widgets in line with what the
		// service now holds.
		drawData();
	}

	@Override
	public void drawData() {
		if (service == null)
			return;

		// Setting the checkbox runs onCheckedChanged only when its state changes, so the explicit
		// setEnabled keeps mainView matching the stored value in either case.
		int baseId = 1911;
		int value = service.getValue(baseId);
		ckb_dskj.setChecked(value == 1);
		ViewUtil.setEnabled(mainView, value == 1);
		
		baseId = 1912;
		value = service.getValue(baseId);
		// A changed selection lets onItemSelected run for the new position, which updates which
		// day rows are visible.
		spinner_xhxz.setSelection(value);

		baseId = 1913;
		value = service.getValue(baseId);
		// The stored day of month is 1-based while spinner positions start at 0, so a stored 5
		// selects position 4.
		spinner_kjr_y.setSelection(value - 1);
		
		baseId = 1914;
		value = service.getValue(baseId);
		spinner_kjr_z.setSelection(value);

		baseId = 1915;
		value = service.getValue(baseId);
		spinner_kjs.setSelection(value);

		baseId = 1916;
		value = service.getValue(baseId);
		spinner_kjf.setSelection(value);
		
		baseId = 1917;
		value = service.getValue(baseId);
		slip_cxyxsj.setValue(value);
		
		baseId = 1997;
		value = service.getValue(baseId);
		cb_tjsn.setChecked(value==1);
	}

	@Override
	public void saveData() {
		if (service == null)
			return;

		// The ids written here are the ones drawData reads, and the two methods must stay in step.
		// The checkboxes are stored as 1 for checked and 0 for unchecked.
		int baseId = 1911;
		int value = ckb_dskj.isChecked() ? 1 : 0;
		service.setValue(baseId, value); 
		
		baseId = 1912;
		value = spinner_xhxz.getSelectedItemPosition();
		service.setValue(baseId, value);
		
		baseId = 1913;
		// Adding 1 restores the 1-based day, so position 0 is saved as 1, undoing the subtraction
		// in drawData.
		value = spinner_kjr_y.getSelectedItemPosition()+1;
		service.setValue(baseId, value);

		baseId = 1914;
		value = spinner_kjr_z.getSelectedItemPosition();
		service.setValue(baseId, value);
		
		baseId = 1915;
		value = spinner_kjs.getSelectedItemPosition();
		service.setValue(baseId, value);
		
		baseId = 1916;
		value = spinner_kjf.getSelectedItemPosition();
		service.setValue(baseId, value);
		
		baseId = 1917;
		value = slip_cxyxsj.getValue();
		service.setValue(baseId, value);
		
		baseId = 1997;
		value = cb_tjsn.isChecked()?1:0;
		service.setValue(baseId, value);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// ViewUtil toggles the whole mainView subtree, so unchecking the box greys out every
		// setting under it.
		ViewUtil.setEnabled(mainView, isChecked);
	}
 
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// All three rows are made visible first, so a row hidden by the previous mode comes back.
		// The switch then hides only what the new position leaves unused; any position above 2
		// keeps all rows shown, and viewHour is never hidden here.
		viewDayInWeek.setVisibility(View.VISIBLE);
		viewDayInMonth.setVisibility(View.VISIBLE);
		viewHour.setVisibility(View.VISIBLE);
		switch(position){
		case 0://月
			viewDayInWeek.setVisibility(View.GONE);
			break;
		case 1:	//星期
			viewDayInMonth.setVisibility(View.GONE);
			break;
		case 2://每天
			viewDayInWeek.setVisibility(View.GONE);
			viewDayInMonth.setVisibility(View.GONE);		
			break;
		
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
