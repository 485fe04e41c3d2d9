/*
 * Maps five spinners, which share one adapter over the jdqsrksz4100lt array, to service values
 * 1052–1056. drawData sets each spinner's selection from its value when the service connects or a
 * config read is reported. saveData writes the selected positions back when the activity pauses.
 * Nothing is checked for duplicates here.
 */
package com.garlador.igmp6ble.hgm4100lt.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4100lt.ActivityBaseHgm4100lt;

public class Activity12JDQSCKSZ extends ActivityBaseHgm4100lt
{
	Spinner spinner1;
	Spinner spinner2;
	Spinner spinner3;
	Spinner spinner4;
	Spinner spinner5;
	String[] strArray = null;
	ArrayAdapter<String> adapter0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.hgm4000_activity_12jdqscksz);

		spinner1 = (Spinner) findViewById(R.id.spinner1);
		spinner2 = (Spinner) findViewById(R.id.spinner2);
		spinner3 = (Spinner) findViewById(R.id.spinner3);
		spinner4 = (Spinner) findViewById(R.id.spinner4);
		spinner5 = (Spinner) findViewById(R.id.spinner5);

		strArray = this.getResources().getStringArray(
				R.array.jdqsrksz4100lt);

		adapter0 = new ArrayAdapter<String>(Activity12JDQSCKSZ.this,
				android.R.layout.simple_spinner_dropdown_item, strArray);

		spinner1.setAdapter(adapter0);
		spinner2.setAdapter(adapter0);
		spinner3.setAdapter(adapter0);
		spinner4.setAdapter(adapter0);
		spinner5.setAdapter(adapter0);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}

	@Override
	protected void onPause()
	{
		saveData();
		super.onPause();
	}

	@Override
	public void onServiceConnted()
	{
		super.onServiceConnted();
		drawData();
	}

	@Override
	public void onNotifyCfgRead(boolean cfgRead)
	{
		super.onNotifyCfgRead(cfgRead);
		drawData();
	}

	public void drawData()
	{
		// With no service, the spinners keep whatever they showed. The stored numbers are used
		// directly as positions, so a value of 2 selects the third array entry.
		if (null == service)
			return;
		spinner1.setSelection(service.getValue(1052));
		spinner2.setSelection(service.getValue(1053));
		spinner3.setSelection(service.getValue(1054));
		spinner4.setSelection(service.getValue(1055));
		spinner5.setSelection(service.getValue(1056));
	}

	public void saveData()
	{
		// Writes each selected position to the key drawData read it from, so a draw followed by a
		// save with no edits writes back the same values.
		if (null == service)
			return;
		service.setValue(1052,spinner1.getSelectedItemPosition());
		service.setValue(1053,spinner2.getSelectedItemPosition());
		service.setValue(1054,spinner3.getSelectedItemPosition());
		service.setValue(1055,spinner4.getSelectedItemPosition());
		service.setValue(1056,spinner5.getSelectedItemPosition());
	}
}
