/*
 * Shows a set of configuration values from the bound service in sliders and two spinners. drawData
 * reads them when the service connects or the configuration read completes, and saveData writes
 * every one back when the screen pauses. The choice in spinner_gllx switches which of slip_glys
 * and slip_ysbl is visible. slip_mzdl feeds the text of the two SlipViewFZ sliders through
 * getStringRs4View, so a change to it makes both sliders rebuild their text.
 */
package com.garlador.igmp6ble.hgm4000.config;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4000.ActivityBaseHgm4000;
import com.garlador.igmp6ble.view.SlipView;
import com.garlador.igmp6ble.view.SlipViewFZ;

public class Activity06FZSZ extends ActivityBaseHgm4000 implements AdapterView.OnItemSelectedListener, SlipViewFZ.StringAdapter, SlipView.OnValueChangedListener {
	static final String TAG = "Activity06FZSZ";
	SlipView slip_dlhgqbhb;
	SlipView slip_mzdl;
	Spinner spinner_gllx;
	SlipView slip_glys;
	SlipView slip_ysbl;
	Spinner spinner_ggldz;
	SlipView slip_gglfz;
	SlipView slip_gglfhz;
	SlipView slip_gglysz;
	SlipViewFZ slip_gltjbfb;
	SlipViewFZ slip_gljgbfb;
	SlipView slip_edgl;
	ArrayAdapter adapterGllx;
	ArrayAdapter adapterGgldz;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.hgm4000_activity_06fzsz);

		slip_dlhgqbhb = (SlipView) findViewById(R.id.slip_dlhgqbhb);
		slip_mzdl = (SlipView) findViewById(R.id.slip_mzdl);
		spinner_gllx = (Spinner) findViewById(R.id.spinner_gllx);
		slip_glys = (SlipView) findViewById(R.id.slip_glys);
		slip_ysbl = (SlipView) findViewById(R.id.slip_ysbl);
		// Hidden at start to match what position 0 of spinner_gllx sets in onItemSelected, before
		// any value is drawn.
		slip_ysbl.setVisibility(View.GONE);
		spinner_ggldz = (Spinner) findViewById(R.id.spinner_ggldz);
		slip_gglfz = (SlipView) findViewById(R.id.slip_gglfz);
		slip_gglfhz = (SlipView) findViewById(R.id.slip_gglfhz);
		slip_gglysz = (SlipView) findViewById(R.id.slip_gglysz);
		slip_gltjbfb = (SlipViewFZ) findViewById(R.id.slip_gltjbfb);
		slip_gljgbfb = (SlipViewFZ) findViewById(R.id.slip_gljgbfb);
		slip_edgl = (SlipView) findViewById(R.id.slip_edgl);

		String[] glszItems = getResources().getStringArray(R.array.glsz);
		String[] ggldzItems = getResources().getStringArray(R.array.ggldz4000);

		// The spinners hold positions, not values: drawData and saveData pass the index straight
		// to and from the service, so the item order in these arrays must stay in step with the
		// numbers stored there.
		adapterGllx = new ArrayAdapter(this,
				android.R.layout.simple_spinner_dropdown_item, glszItems);
		adapterGgldz = new ArrayAdapter(this,
				android.R.layout.simple_spinner_dropdown_item, ggldzItems);
		spinner_gllx.setAdapter(adapterGllx);
		spinner_ggldz.setAdapter(adapterGgldz);

		// Only spinner_gllx gets this listener, so onItemSelected never runs for spinner_ggldz.
		spinner_gllx.setOnItemSelectedListener(this);
		slip_mzdl.setOnValueChangedListener(this);
		
		// Both fraction sliders ask this activity for their text, which is where the value of
		// slip_mzdl gets mixed in.
		slip_gltjbfb.setStringAdapter(this);
		slip_gljgbfb.setStringAdapter(this);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		this.setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}

	@Override
	protected void onPause() {
		// saveData returns early while service is null, so pausing before the service binds sends
		// nothing.
		saveData();
		super.onPause();
	}

	//服务连接后，可在这里绘制界面控件，如果有界面上的控件需要后台设置，需要在saveData方法中将界面数据写回后台
	/**
	 * 服务连接后，可在这里绘制界面控件
	 * 
	 */
	public void onServiceConnted() {
		super.onServiceConnted();
		drawData();
	}

	/**
	 * 完成配置参数读取后，会调用此方法
	 */
	public void onNotifyCfgRead(boolean success) {
		super.onNotifyCfgRead(success);

		drawData();
	}

	
	@Override
	public void drawData() {

		// 禁止在未绑定服务前进行访问
		if (service == null)
			return;

		// Each key read here is written back under the same key in saveData, so a new control must
		// be added in both places. Setting the selection of spinner_gllx also runs onItemSelected,
		// which updates which of slip_glys and slip_ysbl shows.
		slip_dlhgqbhb.setValue(service.getValue(1046));
		slip_mzdl.setValue(service.getValue(1047));
		int glszValue = service.getValue(2035);
		spinner_gllx.setSelection(glszValue);
		slip_ysbl.setValue(service.getValue(2036));
		slip_glys.setValue(service.getValue(1049));
		spinner_ggldz.setSelection(service.getValue(2028));
		slip_gglfz.setValue(service.getValue(2029));
		slip_gglfhz.setValue(service.getValue(2030));
		slip_gglysz.setValue(service.getValue(2031));
		slip_gltjbfb.setValue(service.getValue(1048));
		slip_gljgbfb.setValue(service.getValue(2040));
		slip_edgl.setValue(service.getValue(2063));

	}

	/**
	 * 当Activity在关闭、暂停时，会调用此方法，此方法可把数据写回后台
	 * 
	 */
	@Override
	public void saveData() {

		// 禁止在未绑定服务前进行访问
		if (service == null)
			return;

		// Both slip_ysbl and slip_glys are written whatever their visibility, so the hidden one
		// sends back the value last drawn into it.
		service.setValue(1046, slip_dlhgqbhb.getValue());
		service.setValue(1047, slip_mzdl.getValue());
		service.setValue(2035, spinner_gllx.getSelectedItemPosition());
		service.setValue(2036, slip_ysbl.getValue());
		service.setValue(1049, slip_glys.getValue());
		service.setValue(2028, spinner_ggldz.getSelectedItemPosition());
		service.setValue(2029, slip_gglfz.getValue());
		service.setValue(2030, slip_gglfhz.getValue());
		service.setValue(2031, slip_gglysz.getValue());
		service.setValue(1048, slip_gltjbfb.getValue());
		service.setValue(2040, slip_gljgbfb.getValue());
		service.setValue(2063, slip_edgl.getValue());

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Positions other than 0 and 1 leave the visibility as it was.
		switch (position) {
		case 0:
			slip_glys.setVisibility(View.VISIBLE);
			slip_ysbl.setVisibility(View.GONE);
			break;
			
		case 1:
			slip_glys.setVisibility(View.GONE);
			slip_ysbl.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

	@Override
	public String getStringRs4View(String titleString, String unit,
			int valueRs4Set) {
		// The second part scales valueRs4Set by slip_mzdl as a percentage, multiplying before
		// dividing by 100. With valueRs4Set 80 and slip_mzdl 50 it gives 80*50/100 = 40, so title
		// "T" and unit "%" become "T%,40A".
		return titleString + unit + "," + valueRs4Set*slip_mzdl.getValue()/100 + "A";
	}

	/**
	 * Runs only for slip_mzdl, the one slider given this listener. Setting each fraction slider to
	 * its own value keeps the value but builds its text again from the new slip_mzdl.
	 */
	@Override
	public void onValueChanded(SlipView v, String titleString, String unit,int valueRs4Set) {
		// 设置左文变化，需要刷新右文
		slip_gljgbfb.setValue(slip_gljgbfb.getValue());
		// 设置左文变化，需要刷新右文
		slip_gltjbfb.setValue(slip_gltjbfb.getValue());
	}
}
