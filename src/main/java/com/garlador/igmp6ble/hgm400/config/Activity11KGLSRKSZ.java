/*
 * Edits the device's input-port settings through the base activity's service, using three groups
 * of widgets. The first group is four function spinners that share one option list, the second is
 * four spinners that share another list, and the third is four SlipView values. drawData copies
 * the service values into the widgets whenever the service connects or a configuration read is
 * reported. saveData writes the widget state back to the same addresses on every pause. The
 * function spinners also keep their last accepted positions in fields, which onItemSelected uses
 * to undo a choice that another enabled function spinner already holds.
 */
package com.garlador.igmp6ble.hgm400.config;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm400.ActivityBaseHgm400;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

/**
 * 开关量输入口功能设置
 */
public class Activity11KGLSRKSZ extends ActivityBaseHgm400 implements AdapterView.OnItemSelectedListener {	

	Spinner spinner11,spinner21,spinner31,spinner41;
	Spinner spinner12,spinner22,spinner32,spinner42;
    SlipView slip_yssj1,slip_yssj2,slip_yssj3,slip_yssj4;
	ArrayAdapter<String> adapter1;
	ArrayAdapter<String> adapter2; 
	View view3,view4,view5;
	String[] strArray;
	/**
	 * Last accepted position of each function spinner. The distinct starting values 1 to 4 apply
	 * until drawData replaces them, and onItemSelected puts a spinner back to this value when its
	 * new choice is rejected.
	 */
	int spinner11Value=1,spinner21Value=2,spinner31Value=3,spinner41Value=4;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.hgm400_activity_11kglsrksz);	
		spinner11 = (Spinner) findViewById(R.id.spinner11);
		spinner21 = (Spinner) findViewById(R.id.spinner21);
		spinner31 = (Spinner) findViewById(R.id.spinner31);
		spinner41 = (Spinner) findViewById(R.id.spinner41);
		
		spinner12 = (Spinner) findViewById(R.id.spinner12);
		spinner22 = (Spinner) findViewById(R.id.spinner22);
		spinner32 = (Spinner) findViewById(R.id.spinner32);
		spinner42 = (Spinner) findViewById(R.id.spinner42);
		slip_yssj1 = (SlipView) findViewById(R.id.slip_yssj1);
		slip_yssj2 = (SlipView) findViewById(R.id.slip_yssj2);
		slip_yssj3 = (SlipView) findViewById(R.id.slip_yssj3);
		slip_yssj4 = (SlipView) findViewById(R.id.slip_yssj4);
		
		view3 = findViewById(R.id.view3);
		view4 = findViewById(R.id.view4);
		view5 = findViewById(R.id.view5);		
		
		strArray = this.getResources().getStringArray(R.array.kglsrk400);
		/* 机型为5时,07项文字改为label_bl */
		if(((BaseApplication)this.getApplication()).devModel ==5){
			// strArray needs at least eight entries or this assignment throws
			// ArrayIndexOutOfBoundsException. The changed array is the one adapter1 displays.
			strArray[7] = "07 " +this.getResources().getString(R.string.label_bl);
		} 
		adapter1 = new ArrayAdapter<String>(this, 
				android.R.layout.simple_spinner_dropdown_item, strArray);
		adapter2 = new ArrayAdapter<String>(this, 
				android.R.layout.simple_spinner_dropdown_item, 
				this.getResources().getStringArray(R.array.yxlx));
		
		// All four function spinners share adapter1, so a given position means the same option on
		// each, which isSelected relies on when it compares positions.
		spinner11.setAdapter(adapter1);
		spinner21.setAdapter(adapter1);
		spinner31.setAdapter(adapter1);
		spinner41.setAdapter(adapter1);
		
		spinner12.setAdapter(adapter2);
		spinner22.setAdapter(adapter2);
		spinner32.setAdapter(adapter2);
		spinner42.setAdapter(adapter2);
		
		// Only the function spinners get the listener, so the spinners using adapter2 accept any
		// position without a conflict check.
		spinner11.setOnItemSelectedListener(this);
		spinner21.setOnItemSelectedListener(this);
		spinner31.setOnItemSelectedListener(this);
		spinner41.setOnItemSelectedListener(this);

	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		this.setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}
	
	@Override
	protected void onPause() {
		// Saving on every pause means leaving the screen writes the current widget state back
		// without any separate save action.
		this.saveData();//保存数据
	    super.onPause();
	}
 
	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		this.drawData();
	}

	@Override
	public void onNotifyCfgRead(boolean tag) {
		super.onNotifyCfgRead(tag);
		this.drawData();
	}
	
	@Override
	public void drawData() { 
		if (this.service == null ) { return; }
		// The cached fields are set before setSelection, so when onItemSelected runs for these
		// programmatic selections, a rejected position falls back to the device value rather than
		// an older one.
		spinner11Value = this.service.getValue(1058); 
		spinner21Value = this.service.getValue(1060); 
		spinner31Value = this.service.getValue(1062); 
		spinner41Value = this.service.getValue(1064); 
		spinner11.setSelection(spinner11Value);
		spinner21.setSelection(spinner21Value);
		spinner31.setSelection(spinner31Value);
		spinner41.setSelection(spinner41Value);
	
		// Stored values are used directly as positions with no offset, so each must be a valid
		// index in the matching adapter.
		spinner12.setSelection(service.getValue(1034));
		spinner22.setSelection(service.getValue(1035));
		spinner32.setSelection(service.getValue(1036));
		spinner42.setSelection(service.getValue(1037));
		slip_yssj1.setValue(service.getValue(1059));
		slip_yssj2.setValue(service.getValue(1061));
		slip_yssj3.setValue(service.getValue(1063));
		slip_yssj4.setValue(service.getValue(1065));
		/* 1079高字节非零时view3变灰,低字节非零时view4变灰 */
		int value1079 =this.service.getValue(1079); 
		// For example, 0x0100 gives 1 after the unsigned shift and 0 after the mask, so only view3
		// is disabled, while 0x0102 disables both. A zero byte does not re-enable its view here.
		if(value1079>>>8!=0){
			ViewUtil.setEnabled(view3,false);
		}
		if((value1079&0xff)!=0){
			ViewUtil.setEnabled(view4,false);
		}	
	} 

	@Override
	public void saveData() {
		if (this.service == null ) { return; } 
		// These addresses mirror drawData exactly. Each function spinner's address is followed by
		// its SlipView's (1058/1059, 1060/1061 and so on), and the second-list spinners use the
		// consecutive block 1034 to 1037.
		this.service.setValue(1058, spinner11.getSelectedItemPosition());
		this.service.setValue(1060, spinner21.getSelectedItemPosition());
		this.service.setValue(1062, spinner31.getSelectedItemPosition());
		this.service.setValue(1064, spinner41.getSelectedItemPosition());
		this.service.setValue(1034, spinner12.getSelectedItemPosition());
		this.service.setValue(1035, spinner22.getSelectedItemPosition());
		this.service.setValue(1036, spinner32.getSelectedItemPosition());
		this.service.setValue(1037, spinner42.getSelectedItemPosition());
		this.service.setValue(1059, slip_yssj1.getValue());
		this.service.setValue(1061, slip_yssj2.getValue());
		this.service.setValue(1063, slip_yssj3.getValue());
		this.service.setValue(1065, slip_yssj4.getValue());
	}

	@Override
	public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) { 
		// The switch picks which spinner and cached field to update. Any other id falls to default
		// and nothing changes.
		int spinnerId = adapter.getId();
		switch (adapter.getId()) {
		case R.id.spinner11:
			// Worked case: spinner21 shows 3 and spinner11 moves to 3, so isSelected returns true.
			// spinner11 is then set back to spinner11Value and a long toast says the option is
			// used on another input port. That reset runs this method again with the old position.
			if(isSelected(spinnerId, position)){
				spinner11.setSelection(spinner11Value);
				Toast.makeText(this, "此选项已在其他输入口使用,请选择其他选项", Toast.LENGTH_LONG).show();
			}else{
				spinner11Value = position;
			}	
			break;
		case R.id.spinner21:
			if(isSelected(spinnerId, position)){
				spinner21.setSelection(spinner21Value);
				Toast.makeText(this, "此选项已在其他输入口使用,请选择其他选项", Toast.LENGTH_LONG).show();
			}else{
				spinner21Value = position;
			}	
			break;
		case R.id.spinner31:
			if(isSelected(spinnerId, position)){
				spinner31.setSelection(spinner31Value);
				Toast.makeText(this, "此选项已在其他输入口使用,请选择其他选项", Toast.LENGTH_LONG).show();
			}else{
				spinner31Value = position;
			}	
			break;
		case R.id.spinner41:
			if(isSelected(spinnerId, position)){
				spinner41.setSelection(spinner41Value);
				Toast.makeText(this, "此选项已在其他输入口使用,请选择其他选项", Toast.LENGTH_LONG).show();
			}else{
				spinner41Value = position;
			}	
			break;
		default:
			break;
		} 
	}
	
	/** 检查该选项是否已被其他可用输入口选中 */
	private boolean isSelected(int id,int position){
		boolean isSelected = false;
		// Position 0 is never a conflict, so several ports may hold it at the same time.
		if(position == 0){ 
			return false;
		} 
		// Each check skips the spinner being changed and any spinner that reports itself disabled.
		// It compares against the live selected position rather than the cached fields, and any
		// single match makes the result true.
		if (id!=R.id.spinner11 && spinner11.isEnabled() && position == spinner11.getSelectedItemPosition()) {isSelected=true;} 
		if (id!=R.id.spinner21 && spinner21.isEnabled() && position == spinner21.getSelectedItemPosition()) {isSelected=true;} 
		if (id!=R.id.spinner31 && spinner31.isEnabled() && position == spinner31.getSelectedItemPosition()) {isSelected=true;} 
		if (id!=R.id.spinner41 && spinner41.isEnabled() && position == spinner41.getSelectedItemPosition()) {isSelected=true;} 
		return isSelected;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) { 
	}
	
}
