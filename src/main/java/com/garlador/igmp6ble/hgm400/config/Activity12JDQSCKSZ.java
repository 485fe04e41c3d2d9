/*
 * Edits five output-port function settings. drawData reads each spinner's position from one of the
 * consecutive service values 1052 to 1056, and saveData writes it back to the same value on pause.
 * drawData runs when the service connects and after each configuration read.
 */
package com.garlador.igmp6ble.hgm400.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm400.ActivityBaseHgm400;

/**
 * 继电器输出口1-5功能设置
 */
public class Activity12JDQSCKSZ extends ActivityBaseHgm400 {
	 
	 Spinner spinner1,spinner2,spinner3,spinner4,spinner5; 
	 ArrayAdapter<String> adapter0; 
	 String[] strArray=null;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.hgm400_activity_12jdqscksz);		
		spinner1 = (Spinner) findViewById(R.id.spinner1);
		spinner2 = (Spinner) findViewById(R.id.spinner2);
		spinner3 = (Spinner) findViewById(R.id.spinner3);
		spinner4 = (Spinner) findViewById(R.id.spinner4);
		spinner5 = (Spinner) findViewById(R.id.spinner5);		
		strArray = this.getResources().getStringArray(R.array.jdqsrksz400); 
		/* 机型为5时,06项文字改为label_bl */
		if(((BaseApplication)this.getApplication()).devModel ==5){
			// strArray needs at least seven entries here. The replacement happens before adapter0
			// is built, so every spinner shows the changed text.
			strArray[6] = "06 " +this.getResources().getString(R.string.label_bl); 
		}		
		adapter0 = new ArrayAdapter<String>(this, 
				android.R.layout.simple_spinner_dropdown_item, strArray);	 
		// With one shared adapter, a position is the same option on all five spinners. Unlike the
		// input-port screen, nothing here rejects one option chosen on two spinners.
		spinner1.setAdapter(adapter0);
		spinner2.setAdapter(adapter0);
		spinner3.setAdapter(adapter0);
		spinner4.setAdapter(adapter0);
		spinner5.setAdapter(adapter0); 
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		this.setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}
	
	@Override
	protected void onPause() {
		this.saveData();//保存数据
		super.onPause();
	}
	
	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		this.drawData();
	}

	@Override
	public void onNotifyCfgRead(boolean result) {
		super.onNotifyCfgRead(result);
		this.drawData();
	}
	
	@Override
	public void drawData() { 
		// With no service nothing is drawn, and the spinners stay on their default first item
		// until onServiceConnted or onNotifyCfgRead calls this again.
		if (this.service == null ) { return; } 
		this.spinner1.setSelection(service.getValue(1052));
		this.spinner2.setSelection(service.getValue(1053));
		this.spinner3.setSelection(service.getValue(1054));
		this.spinner4.setSelection(service.getValue(1055));
		this.spinner5.setSelection(service.getValue(1056));
	} 

	@Override
	public void saveData() { 
		// With a null service the write is skipped, so edits made before the service connects are
		// not saved on that pause.
		if (this.service == null ) { return; }
		service.setValue(1052, spinner1.getSelectedItemPosition());
		service.setValue(1053, spinner2.getSelectedItemPosition());
		service.setValue(1054, spinner3.getSelectedItemPosition());
		service.setValue(1055, spinner4.getSelectedItemPosition());
		service.setValue(1056, spinner5.getSelectedItemPosition());
	} 
}
