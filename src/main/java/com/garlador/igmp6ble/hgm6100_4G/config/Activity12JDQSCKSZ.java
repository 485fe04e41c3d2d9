/*
 * Edits four settings held by the service under keys 1052 to 1055. Each setting is shown in a
 * spinner whose selected position is the stored value, and all four spinners use the same option
 * list. drawData copies service values into the spinners when the service connects or a config
 * read finishes. saveData writes the positions back on pause. Both do nothing while service is
 * null.
 */
package com.garlador.igmp6ble.hgm6100_4G.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100_4G.ActivityBaseHgm6100_4G;

public class Activity12JDQSCKSZ extends ActivityBaseHgm6100_4G{

	Spinner spinner1, spinner2,spinner3,spinner4;
	ArrayAdapter<String> adapter0; //4个Spinner的Adapter
	 String[] strArray = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm6120_activity_12jdqscksz);
        spinner1 = (Spinner) findViewById(R.id.spinner1);
        spinner2 = (Spinner) findViewById(R.id.spinner2);
        spinner3 = (Spinner) findViewById(R.id.spinner3);
        spinner4= (Spinner) findViewById(R.id.spinner4);

		// The array must have at least seven entries for the replacement below.
		strArray = getResources().getStringArray(R.array.jdqsrksz);
		// 设备型号为0时替换第6项的显示文字
		if (((BaseApplication) getApplication()).devModel == 0) {
			// Only when devModel is 0 is entry 6 relabelled; its position, and therefore the
			// stored value, stays 6.
			strArray[6] = "06 " + this.getResources().getString(R.string.label_bl);
		}
		// One adapter backs all four spinners, so they always offer identical options.
		adapter0 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, strArray);

		// 将adapter0 添加到 spinner中
		spinner1.setAdapter(adapter0);
		spinner2.setAdapter(adapter0);
		spinner3.setAdapter(adapter0);
		spinner4.setAdapter(adapter0);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}
	@Override
	protected void onPause()
	{
		saveData();
		super.onPause();
	}
	
	//被Activity调用，ble服务已经连接
	public void onServiceConnted()
	{
		super.onServiceConnted();
		drawData();
	}
	
	@Override
	public void onNotifyCfgRead(boolean ret)
	{
		super.onNotifyCfgRead(ret);
		// Redraws even when ret is false, so the spinners show whatever the service currently
		// holds.
		drawData();
	}

	@Override
	public void drawData()
	{
		if(service==null) return;


		// The stored value is used directly as the list position; for example, 3 selects the
		// fourth entry.
		spinner1.setSelection(service.getValue(1052));
		spinner2.setSelection(service.getValue(1053));
		spinner3.setSelection(service.getValue(1054));
		spinner4.setSelection(service.getValue(1055));
	}

	@Override
	public void saveData()
	{
		if(service==null) return;

		// Writes the positions back under the same keys drawData reads, so a redraw shows the
		// saved choice.
		service.setValue(1052,spinner1.getSelectedItemPosition());
		service.setValue(1053,spinner2.getSelectedItemPosition());
		service.setValue(1054,spinner3.getSelectedItemPosition());
		service.setValue(1055, spinner4.getSelectedItemPosition());
	}
}
