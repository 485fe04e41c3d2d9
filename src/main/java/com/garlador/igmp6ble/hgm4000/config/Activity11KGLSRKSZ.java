/*
 * Edits five input slots, each with a source choice, a type choice and a delay value, and stops
 * two slots from taking the same non-zero source. drawData loads every value from the base class's
 * service when it connects or when a configuration read is reported, and saveData writes them back
 * on every pause. Stored integers are spinner positions, so the list order in the resources sets
 * the stored codes. The spinnerN1Value fields hold each slot's last accepted source and are shared
 * by drawData and onItemSelected, so a rejected pick can be rolled back.
 */
package com.garlador.igmp6ble.hgm4000.config;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4000.ActivityBaseHgm4000;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

public class Activity11KGLSRKSZ extends ActivityBaseHgm4000 implements AdapterView.OnItemSelectedListener{

	Spinner spinner11, spinner21, spinner31, spinner41, spinner51;			//输入选择
	Spinner spinner12, spinner22, spinner32, spinner42, spinner52;			//有效类型
	SlipView slip_yssj1, slip_yssj2, slip_yssj3, slip_yssj4, slip_yssj5;	//延时时间
	View view4, view5;
	
	ArrayAdapter<String> adapter1, adapter2;
	
	String[] strArray;
	
	/**
	 * Rollback targets for onItemSelected; the defaults 1 to 5 apply only until drawData replaces
	 * them with the stored sources.
	 */
	int spinner11Value = 1, spinner21Value = 2, spinner31Value = 3, spinner41Value = 4, spinner51Value = 5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm4000_activity_11kglsrksz);
		
		spinner11 = (Spinner)findViewById(R.id.spinner11);
		spinner21 = (Spinner)findViewById(R.id.spinner21);
		spinner31 = (Spinner)findViewById(R.id.spinner31);
		spinner41 = (Spinner)findViewById(R.id.spinner41);
		spinner51 = (Spinner)findViewById(R.id.spinner51);
		spinner12 = (Spinner)findViewById(R.id.spinner12);
		spinner22 = (Spinner)findViewById(R.id.spinner22);
		spinner32 = (Spinner)findViewById(R.id.spinner32);
		spinner42 = (Spinner)findViewById(R.id.spinner42);
		spinner52 = (Spinner)findViewById(R.id.spinner52);
		
		slip_yssj1 = (SlipView)findViewById(R.id.slip_yssj1);
		slip_yssj2 = (SlipView)findViewById(R.id.slip_yssj2);
		slip_yssj3 = (SlipView)findViewById(R.id.slip_yssj3);
		slip_yssj4 = (SlipView)findViewById(R.id.slip_yssj4);
		slip_yssj5 = (SlipView)findViewById(R.id.slip_yssj5);
		
		view4 = findViewById(R.id.view4);
		view5 = findViewById(R.id.view5);
		
		strArray = getResources().getStringArray(R.array.kglsrk4000);
		// Device model 2 relabels entry 7 with the label_wsy text. This must happen before
		// adapter1 is built, and the array needs at least eight entries.
		if(((BaseApplication)getApplication()).devModel == 2){
			strArray[7] = "07 " + getResources().getString(R.string.label_wsy);
		}
		
		adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, strArray);
		adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.yxlx));
		
		// All five source spinners share adapter1, so the same position on different slots names
		// the same entry and can be compared directly in isSelected.
		spinner11.setAdapter(adapter1);
		spinner21.setAdapter(adapter1);
		spinner31.setAdapter(adapter1);
		spinner41.setAdapter(adapter1);
		spinner51.setAdapter(adapter1);
		
		spinner12.setAdapter(adapter2);
		spinner22.setAdapter(adapter2);
		spinner32.setAdapter(adapter2);
		spinner42.setAdapter(adapter2);
		spinner52.setAdapter(adapter2);
		
		spinner11.setOnItemSelectedListener(this);
		spinner21.setOnItemSelectedListener(this);
		spinner31.setOnItemSelectedListener(this);
		spinner41.setOnItemSelectedListener(this);
		spinner51.setOnItemSelectedListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}

	@Override
	protected void onPause(){
		// saveData runs before the base class's pause handling, so every exit from the screen
		// stores its current state.
		saveData();
		super.onPause();
	}
	
	@Override
	public void onServiceConnted(){
		super.onServiceConnted();
		drawData();
	}
	
	@Override
	public void onNotifyCfgRead(boolean isSuccess){
		super.onNotifyCfgRead(isSuccess);
		drawData();
	}
	
	@Override
	public void drawData() {
		if (service == null){
			return;
		}
		
		// Each slot's source key is followed by its delay key (1058/1059 up to 1066/1067). The
		// chained assignment also records the loaded source as that slot's rollback value.
		int val1 = spinner11Value = service.getValue(1058);
		int val2 = spinner21Value = service.getValue(1060);
		int val3 = spinner31Value = service.getValue(1062);
		int val4 = spinner41Value = service.getValue(1064);
		int val5 = spinner51Value = service.getValue(1066);
		
		spinner11.setSelection(val1);
		spinner21.setSelection(val2);
		spinner31.setSelection(val3);
		spinner41.setSelection(val4);
		spinner51.setSelection(val5);
		
		spinner12.setSelection(service.getValue(1034));
		spinner22.setSelection(service.getValue(1035));
		spinner32.setSelection(service.getValue(1036));
		spinner42.setSelection(service.getValue(1037));
		spinner52.setSelection(service.getValue(1038));
		
		slip_yssj1.setValue(service.getValue(1059));
		slip_yssj2.setValue(service.getValue(1061));
		slip_yssj3.setValue(service.getValue(1063));
		slip_yssj4.setValue(service.getValue(1065));
		slip_yssj5.setValue(service.getValue(1067));
		
		int val = service.getValue(1079);
		// This is true when any bit above the low eight is set: 769 (0x301) >>> 8 = 3, so view4 is
		// disabled.
		if( (val>>>8) != 0 ){
			ViewUtil.setEnabled(view4, false);
		}
		
		// These strings match only the values 1, 2 and 3, and each of them disables view5.
		if("1".equals(Integer.toBinaryString(service.getValue(1079)))
				|| "10".equals(Integer.toBinaryString(service.getValue(1079)))
				|| "11".equals(Integer.toBinaryString(service.getValue(1079)))){
			ViewUtil.setEnabled(view5, false);
		}
		
		// These strings match only 769, 770 and 771 (0x300 plus 1 to 3). Such values disable view5
		// here and view4 through the shift test above.
		if("1100000001".equals(Integer.toBinaryString(service.getValue(1079)))
				|| "1100000010".equals(Integer.toBinaryString(service.getValue(1079)))
				|| "1100000011".equals(Integer.toBinaryString(service.getValue(1079)))){
			ViewUtil.setEnabled(view5, false);
		}
	}

	@Override
	public void saveData() {
		if (service == null){
			return;
		}
		
		// Positions are written back unchanged under the same keys that drawData reads.
		service.setValue(1058, spinner11.getSelectedItemPosition());
		service.setValue(1060, spinner21.getSelectedItemPosition());
		service.setValue(1062, spinner31.getSelectedItemPosition());
		service.setValue(1064, spinner41.getSelectedItemPosition());
		service.setValue(1066, spinner51.getSelectedItemPosition());
		
		service.setValue(1034, spinner12.getSelectedItemPosition());
		service.setValue(1035, spinner22.getSelectedItemPosition());
		service.setValue(1036, spinner32.getSelectedItemPosition());
		service.setValue(1037, spinner42.getSelectedItemPosition());
		service.setValue(1038, spinner52.getSelectedItemPosition());
		
		service.setValue(1059, slip_yssj1.getValue());
		service.setValue(1061, slip_yssj2.getValue());
		service.setValue(1063, slip_yssj3.getValue());
		service.setValue(1065, slip_yssj4.getValue());
		service.setValue(1067, slip_yssj5.getValue());
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		
		// A clash puts the spinner back on its last accepted value and shows a long toast;
		// otherwise the new position becomes the accepted value. Example: slot 2 shows source 3
		// and the user picks 3 on slot 1, so slot 1 returns to spinner11Value.
		int parentId = parent.getId();
		switch (parent.getId()) {
			case R.id.spinner11:
				if(isSelected(parentId, position)){
					parent.setSelection(spinner11Value);
					Toast.makeText(this, "此选项已在其他输入口使用,请选择其他选项", Toast.LENGTH_LONG).show();
				}else{
					spinner11Value = position;
				}
				break;
	
			case R.id.spinner21:
				if(isSelected(parentId, position)){
					parent.setSelection(spinner21Value);
					Toast.makeText(this, "此选项已在其他输入口使用,请选择其他选项", Toast.LENGTH_LONG).show();
				}else{
					spinner21Value = position;
				}
				break;
				
			case R.id.spinner31:
				if(isSelected(parentId, position)){
					parent.setSelection(spinner31Value);
					Toast.makeText(this, "此选项已在其他输入口使用,请选择其他选项", Toast.LENGTH_LONG).show();
				}else{
					spinner31Value = position;
				}
				break;
			case R.id.spinner41:
				if(isSelected(parentId, position)){
					parent.setSelection(spinner41Value);
					Toast.makeText(this, "此选项已在其他输入口使用,请选择其他选项", Toast.LENGTH_LONG).show();
				}else{
					spinner41Value = position;
				}
				break;
				
			case R.id.spinner51:
				if(isSelected(parentId, position)){
					parent.setSelection(spinner51Value);
					Toast.makeText(this, "此选项已在其他输入口使用,请选择其他选项", Toast.LENGTH_LONG).show();
				}else{
					spinner51Value = position;
				}
				break;
		}
	}

	/**
	 * Returns true when another enabled source spinner already shows this position. Position 0
	 * never clashes, so any number of slots may choose it. The calling spinner is skipped by its
	 * id, and disabled spinners do not block their choice.
	 */
	private boolean isSelected(int parentId, int position) {
		boolean result = false;
		
		if(position == 0){
			return false;
		}
		
		// Each line ORs in one spinner's match only if it is another enabled spinner; otherwise
		// result is kept as it was.
		result = (parentId!=R.id.spinner11 && spinner11.isEnabled()) ? (position==spinner11.getSelectedItemPosition())||result :result;
		result = (parentId!=R.id.spinner21 && spinner21.isEnabled()) ? (position==spinner21.getSelectedItemPosition())||result :result;
		result = (parentId!=R.id.spinner31 && spinner31.isEnabled()) ? (position==spinner31.getSelectedItemPosition())||result :result;
		result = (parentId!=R.id.spinner41 && spinner41.isEnabled()) ? (position==spinner41.getSelectedItemPosition())||result :result;
		result = (parentId!=R.id.spinner51 && spinner51.isEnabled()) ? (position==spinner51.getSelectedItemPosition())||result :result;

		return result;
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg) {
		
	}

}
