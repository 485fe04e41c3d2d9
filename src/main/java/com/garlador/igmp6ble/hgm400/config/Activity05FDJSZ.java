/*
 * Screen that shows and edits a set of numbered controller values: drawData copies each value from
 * service into a SlipView, a SlipViewCheckBox or the spinner, and saveData writes them back under
 * the same numbers. drawData runs when the service connects and whenever a configuration read is
 * notified, while saveData runs on pause. Value 1074 is not shown directly: setCondition turns it
 * into an enabled pattern over the three check boxes, and getCondition turns that pattern back
 * into the number. Both drawData and saveData return at once while service is null.
 */
package com.garlador.igmp6ble.hgm400.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm400.ActivityBaseHgm400;
import com.garlador.igmp6ble.view.SlipView;
import com.garlador.igmp6ble.view.SlipViewCheckBox;

/**
 * 发动机设置
 */
public class Activity05FDJSZ extends ActivityBaseHgm400 implements SlipViewCheckBox.OnCheckedChangedListener {

	final static private String TAG = "Activity05FDJSZ";

	SlipView slip_fdjcs;
	SlipView slip_qstjfz;
	SlipView slip_cstjfz;
	SlipView slip_sdxhdsys;
	SlipView slip_cdsbdyc;
	
	SlipView slip_dcdyggfz;//低充電壓告警阈值
	SlipView slip_dcdygdfz;//低充电压关闭阈值
	
	Spinner  spiner_qdcs;//启动次数
	SlipViewCheckBox slip_zs;
	SlipViewCheckBox slip_pl;
	SlipViewCheckBox slip_yy;
	
	SlipView slip_qdcgsyyys;//启动超过时油压延时
	
	ArrayAdapter<String> adapter;
	ArrayAdapter<String> qdcsAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm400_activity_05fdjsz);
		
		slip_fdjcs= (SlipView) this.findViewById(R.id.slip_fdjcs);
		slip_qstjfz	= (SlipView) this.findViewById(R.id.slip_qstjfz);
		slip_cstjfz	= (SlipView) this.findViewById(R.id.slip_cstjfz);
		slip_sdxhdsys= (SlipView) this.findViewById(R.id.slip_sdxhdsys);
		slip_cdsbdyc= (SlipView) this.findViewById(R.id.slip_cdsbdyc);
		slip_dcdyggfz=(SlipView) this.findViewById(R.id.slip_dcdyggfz);
		slip_dcdygdfz=(SlipView) this.findViewById(R.id.slip_dcdygdfz);
		spiner_qdcs= (Spinner) this.findViewById(R.id.spiner_qdcs);
		slip_zs	=  (SlipViewCheckBox) this.findViewById(R.id.slip_zs);
		slip_pl	=  (SlipViewCheckBox) this.findViewById(R.id.slip_pl);
		slip_yy=   (SlipViewCheckBox) this.findViewById(R.id.slip_yy);
		slip_qdcgsyyys= (SlipView) this.findViewById(R.id.slip_qdcgsyyys);
	
		// All three check boxes report to onCheckedChanged, which looks only at which of them are
		// enabled.
		slip_zs.setOnCheckedChangedListener(this);
		slip_pl.setOnCheckedChangedListener(this);
		slip_yy.setOnCheckedChangedListener(this);
		
		// The spinner entries come from R.array.qdcs; their order is the position order that
		// drawData and saveData map to value 1008.
		String[] result = getResources().getStringArray(R.array.qdcs);
		qdcsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,result);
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
		// Values are saved on every pause; if service is not connected yet, saveData does nothing
		// and nothing is written.
		saveData();
		super.onPause();
	}
	
	
	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		drawData();
	}
	
	@Override
	public void onNotifyCfgRead(boolean regSync) {
		super.onNotifyCfgRead(regSync);
		drawData();
	}
	
	@Override
	public void drawData() {
		if(service == null){
			return;
		}
		// Value 1008 is stored counting from 1 while spinner positions count from 0: a stored 3
		// selects position 2, and saveData adds 1 back.
		spiner_qdcs.setSelection(service.getValue(1008)-1);
		slip_fdjcs.setValue(service.getValue(1020));
		slip_qstjfz.setValue(service.getValue(1025));
		slip_cstjfz.setValue(service.getValue(1026));
		slip_sdxhdsys.setValue(service.getValue(1032));
		slip_cdsbdyc.setValue(service.getValue(1039));
		
		slip_dcdyggfz.setValue(service.getValue(1040));
		slip_dcdygdfz.setValue(service.getValue(1041));
		// The enabled pattern is set from 1074 before the three box values are loaded; a 1074
		// outside 0 to 6 leaves the boxes' enabled states as they were.
		setCondition(service.getValue(1074));
		slip_zs.setValue(service.getValue(1075));
		slip_pl.setValue(service.getValue(1076));
		slip_yy.setValue(service.getValue(1077));
		
		slip_qdcgsyyys.setValue(service.getValue(2037));
	
	}
	
	@Override
	public void saveData() {
		if(service == null){
			return;
		}
		service.setValue(1008, spiner_qdcs.getSelectedItemPosition()+1);//需要加1。
		service.setValue(1020, slip_fdjcs.getValue());
		service.setValue(1025, slip_qstjfz.getValue());
		service.setValue(1026, slip_cstjfz.getValue());
		service.setValue(1032, slip_sdxhdsys.getValue());
		service.setValue(1039, slip_cdsbdyc.getValue());
		
		service.setValue(1040, slip_dcdyggfz.getValue());
		service.setValue(1041, slip_dcdygdfz.getValue());
	
		// 1074 is rebuilt from which boxes are enabled, not from whether they are checked.
		service.setValue(1074, getCondition());
		service.setValue(1075, slip_zs.getValue());
		service.setValue(1076, slip_pl.getValue());
		service.setValue(1077, slip_yy.getValue());
		
		service.setValue(2037, slip_qdcgsyyys.getValue());
	}
	
	/**
	 * Maps a code 0 to 6 onto which of slip_zs, slip_pl and slip_yy are enabled: for example 2
	 * enables slip_zs and slip_pl and disables slip_yy. Each code gives a different pattern with
	 * at least one box enabled; any other code matches no case and changes nothing.
	 */
	private void setCondition(int condition){
		switch(condition){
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
		}
	}
	
	/**
	 * Inverse of setCondition: the seven tests check mutually distinct patterns, so at most one
	 * sets result. If no box is enabled none matches and 0 is returned, the same as the pattern
	 * with only slip_zs enabled.
	 */
	private int getCondition(){
		int result = 0;
		if(slip_zs.isEnabled() && !slip_pl.isEnabled() && !slip_yy.isEnabled()){
			result = 0 ;
		}
		if(!slip_zs.isEnabled() && slip_pl.isEnabled() && !slip_yy.isEnabled()){
			result = 1 ;
		}
		if(slip_zs.isEnabled() && slip_pl.isEnabled() && !slip_yy.isEnabled()){
			result = 2 ;
		}
		if(slip_zs.isEnabled() && !slip_pl.isEnabled() && slip_yy.isEnabled()){
			result = 3 ;
		}
		if(!slip_zs.isEnabled() && slip_pl.isEnabled() && slip_yy.isEnabled()){
			result = 4 ;
		}
		if(slip_zs.isEnabled() && slip_pl.isEnabled() && slip_yy.isEnabled()){
			result = 5 ;
		}
		if(!slip_zs.isEnabled() && !slip_pl.isEnabled() && slip_yy.isEnabled()){
			result = 6 ;
		}
		return result;
	}

	@Override
	public boolean onCheckedChanged(boolean isChecked) {
		
		boolean ret = true;
		
		// Counts enabled boxes, not checked ones, and isChecked is not used. With exactly one
		// enabled box the method returns false, otherwise true: for code 5, with all three
		// enabled, it returns true.
		int enableCnt = (slip_zs.isEnabled()?1:0 )+(slip_pl.isEnabled()?1:0)+(slip_yy.isEnabled()?1:0);
		
		if(enableCnt == 1){
			ret = false;
		}
		return ret;
	}
	
}
