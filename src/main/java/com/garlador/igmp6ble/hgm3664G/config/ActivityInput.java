/*
 * Edits two inputs, each described by two spinner choices and a slider value. The first input is
 * stored in registers 1500 to 1502 and the second in 1503 to 1505. drawData loads the register
 * values as spinner positions and slider values after the service connects or a configuration read
 * finishes, and saveData writes the selected positions back on pause.
 */
package com.garlador.igmp6ble.hgm3664G.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm3664G.ActivityBaseHgm3664G;
import com.garlador.igmp6ble.view.SlipView;

/**
 * 开关量输入，只有两路。
 */
public class ActivityInput extends ActivityBaseHgm3664G {
	static final String TAG = "ActivityInput";
	Spinner srk1, yxlx1, srk2, yxlx2;
	SlipView ys1, ys2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.cmm3664g_input);
		srk1 = (Spinner) findViewById(R.id.srk1);
		yxlx1 = (Spinner) findViewById(R.id.yxlx1);
		srk2 = (Spinner) findViewById(R.id.srk2);
		yxlx2 = (Spinner) findViewById(R.id.yxlx2);
		ys1 = (SlipView) findViewById(R.id.slip_ys1);
		ys2 = (SlipView) findViewById(R.id.slip_ys2);
		
		// Both yxlx spinners share adapter and both srk spinners share adapter1, so each pair
		// offers the same list. Registers store positions in these lists, so reordering the string
		// arrays changes what a stored value selects.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.yxlx));
		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,	
		getResources().getStringArray(R.array.cmm3664g_input));
		yxlx1.setAdapter(adapter);
		yxlx2.setAdapter(adapter);
		srk1.setAdapter(adapter1);
		srk2.setAdapter(adapter1);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		saveData();
		super.onPause();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}

	/** 蓝牙服务连接成功会触发这个方法 **/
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
		// Register values are passed unchanged as list positions, in the same register order
		// saveData writes them.
		srk1.setSelection(service.getValue(1500));
		yxlx1.setSelection(service.getValue(1501));
		ys1.setValue(service.getValue(1502));
		srk2.setSelection(service.getValue(1503));
		yxlx2.setSelection(service.getValue(1504));
		ys2.setValue(service.getValue(1505));
	}

	@Override
	public void saveData() {
		// Returns before the service is bound. Otherwise it writes each input's spinner positions
		// and slider value back to the registers drawData reads.
		if (service == null) {
			return;
		}
		service.setValue(1500, srk1.getSelectedItemPosition());
		service.setValue(1501, yxlx1.getSelectedItemPosition());
		service.setValue(1502, ys1.getValue());
		service.setValue(1503, srk2.getSelectedItemPosition());
		service.setValue(1504, yxlx2.getSelectedItemPosition());
		service.setValue(1505, ys2.getValue());
	}

}
