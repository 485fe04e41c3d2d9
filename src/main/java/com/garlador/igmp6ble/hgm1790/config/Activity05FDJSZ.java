/*
 * Edits engine configuration values in the shared service: five slider thresholds, a start-attempt
 * count chosen from a spinner, three checkbox sliders, and a delay slider. drawData loads these
 * values when the service connects or a configuration read is reported, and saveData writes them
 * back on pause. A single code from 0 to 6 is stored under key 1074. setCondition turns this code
 * into the enabled states of the three checkbox sliders, and getCondition rebuilds the code from
 * those states. onCheckedChanged decides its return value from how many of the three are currently
 * enabled.
 */
package com.garlador.igmp6ble.hgm1790.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm1790.ActivityBaseHgm1790;
import com.garlador.igmp6ble.view.SlipView;
import com.garlador.igmp6ble.view.SlipViewCheckBox;

public class Activity05FDJSZ extends ActivityBaseHgm1790 implements SlipViewCheckBox.OnCheckedChangedListener{
	
	private static final String TAG = "Activity05FDJSZ";
	Spinner spiner_qdcs;
	SlipView slip_fdjcs,slip_qstjfz,slip_cstjfz,slip_dcdyggfz,slip_dcdygdfz,slip_qdcgsyyys;
	SlipViewCheckBox slip_zs,slip_pl,slip_yy;
	ArrayAdapter<String> qdcsAdapter,fdjxxAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm1790_activity_05fdjsz);
		slip_fdjcs = (SlipView) findViewById(R.id.slip_fdjcs);
		slip_qstjfz = (SlipView) findViewById(R.id.slip_qstjfz);//欠速跳闸阈值
		slip_cstjfz = (SlipView) findViewById(R.id.slip_cstjfz);//超速跳闸阈值
		slip_dcdyggfz = (SlipView) findViewById(R.id.slip_dcdyggfz);
		slip_dcdygdfz = (SlipView) findViewById(R.id.slip_dcdygdfz);
		spiner_qdcs = (Spinner) findViewById(R.id.spiner_qdcs);//启动尝试
		slip_zs = (SlipViewCheckBox) findViewById(R.id.slip_zs);//转速
		slip_pl = (SlipViewCheckBox) findViewById(R.id.slip_pl);//频率
		slip_yy = (SlipViewCheckBox) findViewById(R.id.slip_yy);
		slip_qdcgsyyys = (SlipView) findViewById(R.id.slip_qdcgsyyys);
		// All three sliders register this activity, so a change from any of them is judged by the
		// combined state of all three.
		slip_zs.setOnCheckedChangedListener(this);
		slip_pl.setOnCheckedChangedListener(this);
		slip_yy.setOnCheckedChangedListener(this);
		fdjxxAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, 
				getResources().getStringArray(R.array.fdjxx_4000));
		qdcsAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.qdcs));
		// Only the start-attempt spinner gets an adapter here.
		spiner_qdcs.setAdapter(qdcsAdapter);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}
	@Override
	protected void onPause() {
		saveData();
		super.onPause();
	}
	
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
		if(null == service){
			return;
		}
		slip_fdjcs.setValue(service.getValue(1020));
		slip_qstjfz.setValue(service.getValue(1025));
		slip_cstjfz.setValue(service.getValue(1026));
		slip_dcdyggfz.setValue(service.getValue(1040));
		slip_dcdygdfz.setValue(service.getValue(1041));
		// Stored attempt counts start at 1 while spinner positions start at 0, so a stored 3
		// selects position 2. saveData adds the 1 back.
		spiner_qdcs.setSelection(service.getValue(1008)-1);
		// This sets only the enabled state of slip_zs, slip_pl and slip_yy. Their values come from
		// keys 1075 to 1077 below.
		setCondition(service.getValue(1074));
		slip_zs.setValue(service.getValue(1075));
		slip_pl.setValue(service.getValue(1076));
		slip_yy.setValue(service.getValue(1077));
		slip_qdcgsyyys.setValue(service.getValue(1078));
	}
	@Override
	public void saveData() {
		if(null == service){
			return;
		}
		service.setValue(1020, slip_fdjcs.getValue());
		service.setValue(1025, slip_qstjfz.getValue());
		service.setValue(1026, slip_cstjfz.getValue());
		service.setValue(1040, slip_dcdyggfz.getValue());
		service.setValue(1041, slip_dcdygdfz.getValue());
		service.setValue(1008, spiner_qdcs.getSelectedItemPosition()+1);
		// getCondition reads the enabled state left by setCondition or by the user, so the code
		// round-trips: loading 4 enables slip_pl and slip_yy, and saving that state writes 4
		// again.
		service.setValue(1074, getCondition());
		service.setValue(1075, slip_zs.getValue());
		service.setValue(1076, slip_pl.getValue());
		service.setValue(1077, slip_yy.getValue());
		service.setValue(1078, slip_qdcgsyyys.getValue());
	}
	
	/**
	 * 通过启动条件的整数值来设置三个条件的选择状态
	 * @param condition 	启动成功条件的组合值(0-6)
	 */
	private void setCondition(int condition){
		// The codes map as follows: 0 enables slip_zs, 1 slip_pl, 2 slip_zs and slip_pl, 3 slip_zs
		// and slip_yy, 4 slip_pl and slip_yy, 5 all three, and 6 slip_yy. Any other code falls to
		// default and leaves the current states alone, so a later save writes whatever combination
		// the widgets already showed.
		switch (condition) {
		case 0:
			slip_zs.setEnabled(true);
			slip_pl.setEnabled(false);
			slip_yy.setEnabled(false);
			break;
		case 1:
			slip_zs.setEnabled(false);
			slip_pl.setEnabled(true);
			slip_yy.setEnabled(false);
			break;
		case 2:
			slip_zs.setEnabled(true);
			slip_pl.setEnabled(true);
			slip_yy.setEnabled(false);
			break;
		case 3:
			slip_zs.setEnabled(true);
			slip_pl.setEnabled(false);
			slip_yy.setEnabled(true);
			break;
		case 4:
			slip_zs.setEnabled(false);
			slip_pl.setEnabled(true);
			slip_yy.setEnabled(true);
			break;
		case 5:
			slip_zs.setEnabled(true);
			slip_pl.setEnabled(true);
			slip_yy.setEnabled(true);
			break;
		case 6:
			slip_zs.setEnabled(false);
			slip_pl.setEnabled(false);
			slip_yy.setEnabled(true);
			break;
		default:
			break;
		}
	}
	/**
	 * 获取用户选择的启动成功条件整数
	 */
	private int getCondition(){
		
		// This is the inverse of setCondition, and each combination matches exactly one branch.
		// With none enabled, no branch changes condition, so 0 is returned.
		int condition = 0;
		// Example: with slip_zs on, slip_pl off and slip_yy on, this block runs but keeps
		// condition at 0 because slip_yy is enabled. The fourth block then sets it to 3.
		if(slip_zs.isEnabled() && !slip_pl.isEnabled()){
			condition = !slip_yy.isEnabled() ? 0 : condition;
		}
		if(!slip_zs.isEnabled() && slip_pl.isEnabled()){
			condition = !slip_yy.isEnabled() ? 1 : condition;
		}
		if(slip_zs.isEnabled() && slip_pl.isEnabled()){
			condition = !slip_yy.isEnabled() ? 2 : condition;
		}
		if(slip_zs.isEnabled() && !slip_pl.isEnabled()){
			condition = slip_yy.isEnabled() ? 3 : condition;
		}
		if(!slip_zs.isEnabled() && slip_pl.isEnabled()){
			condition = slip_yy.isEnabled() ? 4 : condition;
		}
		if(slip_zs.isEnabled() && slip_pl.isEnabled()){
			condition = slip_yy.isEnabled() ? 5 : condition;
		}
		if(!slip_zs.isEnabled() && !slip_pl.isEnabled()){
			condition = slip_yy.isEnabled() ? 6 : condition;
		}
		return condition;
	}

	@Override
	public boolean onCheckedChanged(boolean isChecked) {
		// 只剩一个条件被选中时不允许再改变
		int enabledCount = (slip_zs.isEnabled() ? 1 : 0)+(slip_pl.isEnabled() ? 1 : 0)+(slip_yy.isEnabled() ? 1 : 0);
		// The isChecked argument is not consulted. With slip_zs and slip_yy enabled the count is 2
		// and the method returns true. With only slip_yy enabled the count is 1 and it returns
		// false. With none enabled it also returns true.
		return 1 != enabledCount;
	}

}
