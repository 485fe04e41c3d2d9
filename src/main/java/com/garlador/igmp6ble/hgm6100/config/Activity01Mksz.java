/*
 * Keeps a settings screen in step with numbered integer values held by the base class's service,
 * using five spinners, two sliders, two checkboxes and a password text field. When the service
 * connects or a configuration read is reported, drawData copies each numbered value into its
 * widget. When the screen pauses, saveData writes the widgets back under the same numbers. The two
 * checkboxes control editing: one enables the text field and the other enables slip_kjjmys, both
 * at creation and on every toggle. saveData also sets the service's WDDW and setPasswordEnable
 * fields directly.
 */
package com.garlador.igmp6ble.hgm6100.config;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100.ActivityBaseHgm6100;
import com.garlador.igmp6ble.view.SlipView;

/**
 * One onCheckedChanged callback serves both checkboxes and tells them apart by view id.
 */
public class Activity01Mksz extends ActivityBaseHgm6100 implements
		CompoundButton.OnCheckedChangeListener{
	/**
	 * Log tag for the debug output in drawData.
	 */
	static final String TAG="ActivityMksz";
	Spinner mksdms;
	Spinner jlxz;
	Spinner yyxz;
	Spinner wddw;
	Spinner yldw;
	SlipView slip_kjjmys;
	SlipView slip_mkdz;
	EditText textKL;			//密码设置
	CheckBox checkBoxKJJMSN;
	CheckBox checkBoxKLSZ;
	
	/**
	 * Adapters 0 to 4 back mksdms, jlxz, yyxz, wddw and yldw in that order, so a spinner position
	 * is both an index into the matching string array and the integer stored in the service.
	 */
	ArrayAdapter<String>adapter0;
	ArrayAdapter<String>adapter1;
	ArrayAdapter<String>adapter2;
	ArrayAdapter<String>adapter3;
	ArrayAdapter<String>adapter4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
    	setContentView(R.layout.hgm6120_activity_01mksz);
    	textKL=(EditText)findViewById(R.id.textKL);
		adapter0=new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.mksdms));
		adapter1=new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.jlxz));
		adapter2=new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.yyxz));
		adapter3=new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.wddw));
		adapter4=new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.yldw));
		mksdms=(Spinner)findViewById(R.id.mksdms);
		jlxz=(Spinner)findViewById(R.id.jlxz);
		yyxz=(Spinner)findViewById(R.id.yyxz);
		wddw=(Spinner)findViewById(R.id.wddw);
		yldw=(Spinner)findViewById(R.id.yldw);
		mksdms.setAdapter(adapter0);
		jlxz.setAdapter(adapter1);
		yyxz.setAdapter(adapter2);
		wddw.setAdapter(adapter3);
		yldw.setAdapter(adapter4);
		slip_kjjmys=(SlipView)findViewById(R.id.slip_kjjmys);
		slip_mkdz=(SlipView)findViewById(R.id.slip_mkdz);
		checkBoxKLSZ=(CheckBox)findViewById(R.id.checkBoxKLSZ);
		checkBoxKJJMSN=(CheckBox)findViewById(R.id.checkBoxKJJMSN);
		// The first enabled state comes from the layout's default check state, because no service
		// data has loaded yet; drawData later replaces it.
		slip_kjjmys.setEnabled(checkBoxKJJMSN.isChecked());
		textKL.setEnabled(checkBoxKLSZ.isChecked());
		// Listeners are attached after the first setEnabled calls, so later setChecked calls in
		// drawData also update which widgets are enabled.
		checkBoxKLSZ.setOnCheckedChangeListener(this);
		checkBoxKJJMSN.setOnCheckedChangeListener(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		// Saving before super.onPause hands the widget state to the service while the screen is
		// leaving.
		saveData();
		super.onPause();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch(buttonView.getId()){
		case R.id.checkBoxKLSZ:
			if(textKL!=null){
				textKL.setEnabled(isChecked);
			}
			break;
		case R.id.checkBoxKJJMSN:
			slip_kjjmys.setEnabled(isChecked);
			break;
		}
	}
	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		drawData();
	}
	@Override
	public void onNotifyCfgRead(boolean isValid) {
		super.onNotifyCfgRead(isValid);
		drawData();
	}
	@Override
	public void drawData(){
		
		int data;
		// Stored values are used directly as spinner positions, so a value of n selects item n.
		data=service.getValue(1070);
		mksdms.setSelection(data);
		data=service.getValue(1080);
		jlxz.setSelection(data);
		boolean value=false;
		// Only exactly 1 checks the box; 0, 2 or any other value leaves it unchecked.
		data=service.getValue(2026);
		if(data==1){
			value=true;
		}
		checkBoxKJJMSN.setChecked(value);
		data=service.getValue(2027);
		Log.d(TAG, "数值:"+data);
		slip_kjjmys.setValue(data);
		data=service.getValue(1071);
		Log.d(TAG, "数值:"+data);
		slip_mkdz.setValue(data);
		data=service.getValue(1073);
		// Pads the number to four digits: 42 becomes "0042", and 1234 stays "1234".
		String str = String.format("%04d", data);
		textKL.setText(str);
		// The password checkbox follows a service flag rather than a numbered value.
		checkBoxKLSZ.setChecked(service.setPasswordEnable);
		textKL.setEnabled(service.setPasswordEnable);
		yyxz.setSelection(service.getValue(1072));
		data=service.getValue(2036);
		// Only values below 2 are applied; 2 or more leaves the spinner at its current position.
		if(data<2){
			wddw.setSelection(data);
		}
		data=service.getValue(2037);
		if(data<2){
			yldw.setSelection(data);
		}
	}
	@Override
	public void saveData(){
		// With no service, nothing is written and the widget state is dropped.
		if(service==null){
			return;
		}
		service.setValue(1070, mksdms.getSelectedItemPosition());
		service.setValue(1080, jlxz.getSelectedItemPosition());
		int data=0;
		if(checkBoxKJJMSN.isChecked()){
			data=1;
		}
		service.setValue(2026, data);
		service.setValue(2027, slip_kjjmys.getValue());
		service.setValue(1071, slip_mkdz.getValue());
		service.setValue(1072, yyxz.getSelectedItemPosition());
		// The selected position goes both to the WDDW field and to value 2036.
		service.WDDW=wddw.getSelectedItemPosition();
		service.setValue(2036, wddw.getSelectedItemPosition());
		service.setValue(2037, yldw.getSelectedItemPosition());
		// -1 marks "no valid number". Empty or non-numeric text fails parseInt and keeps -1, which
		// fails the range check, so value 1073 stays as it was. For example, "0042" stores 42, and
		// "12345" is skipped.
		int number=-1;
		try{
			number=Integer.parseInt(textKL.getText().toString());
		}catch(Exception e){}
		if(number>=0 && number<=9999){
			service.setValue(1073, number);
		}
		// This flag is written even when the number above was rejected.
		service.setPasswordEnable=checkBoxKLSZ.isChecked();
	}
}
