/*
 * Shows five readings decoded from fixed two-byte offsets in base-state replies. Resuming requests
 * base state, and binding requests base state plus the line model, whose reply picks the label
 * text.
 */
package com.garlador.igmp6ble.hgm1790.monitor;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm1790.ActivityBaseHgm1790;
import com.garlador.igmp6ble.utils.CHexConver;

import java.text.DecimalFormat;

/**
 * 电流显示
 *
 */
public class ActivityMonitorElectric extends ActivityBaseHgm1790 {

	static final String TAG = "ActivityMonitorElectric";

	View view_sd_title ;
	View view_sd;
	
	TextView label_dy,fd_u1,fd_f,i,kw,percent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.monitorBaseState(true);
		setContentView(R.layout.hgm1790_activity_monitor_electric);
		view_sd_title  = findViewById(R.id.view_sd_title); // 市电标题 
		view_sd  = findViewById(R.id.view_sd); // 市电值
		
		label_dy = (TextView) findViewById(R.id.label_dy);
		
		fd_u1 = (TextView) findViewById(R.id.fd_u1);
		fd_f = (TextView) findViewById(R.id.fd_f);
		i = (TextView) findViewById(R.id.i);
		kw = (TextView) findViewById(R.id.kw);
		percent= (TextView) findViewById(R.id.percent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_MAIN);
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(this.service == null ) {return;}
		this.service.ctrCleanHeartBeat();
		this.service.ctrBaseState();
	}
	
	/**
	 * onResume returns early while unbound, so this is where the first requests go out. The line
	 * model is requested only here.
	 */
	public void onServiceConnted() {
		super.onServiceConnted();
		this.service.ctrCleanHeartBeat();
		this.service.ctrBaseState();
		this.service.ctrGetLineModel();
	}
	
	@Override
	public void onNotifyBaseStat(byte[] data) {
		// A 187-byte reply is cut to its first 130 bytes so that both lengths share the offsets
		// below. Any other length besides 130 clears all five fields.
		byte[] bytes = new byte[130];
		if(data!=null && data.length == 187){
			System.arraycopy(data, 0, bytes, 0, 130);
			data = bytes;
		}
		if(data==null || data.length!=130){
			fd_u1.setText("");
			fd_f.setText("");
			i.setText("");
			kw.setText("");
			percent.setText("");
			return;
		}
		DecimalFormat df=new DecimalFormat("0.0");
		fd_u1.setText(CHexConver.intValue(data[14], data[15])+"");
		// The raw value is in tenths: 500 shows as 50.0 with the one-decimal format.
		fd_f.setText(df.format(CHexConver.intValue(data[26], data[27])/10.0)+"");
		int iValue = CHexConver.intValue(data[28], data[29]);
		// Values above 32767 are read as signed 16-bit: raw 65526 becomes -10 and is shown as
		// -1.0.
		if (iValue>32767) {
			iValue = iValue-65536;
		}
		i.setText(df.format(iValue/10.0)+"");

		iValue = CHexConver.intValue(data[52], data[53]);
		if (iValue>32767) {
			iValue = iValue-65536;
		}
		kw.setText(df.format(iValue/10.0)+"");
		
		iValue = CHexConver.intValue(data[110], data[111]);
		if (iValue>32767) {
			iValue = iValue-65536;
		}
		percent.setText(df.format(iValue/10.0)+"");
		
		Log.d(TAG, "fd_u1"+CHexConver.intValue(data[14], data[15]));
		Log.d(TAG, "fd_f"+df.format(CHexConver.intValue(data[26], data[27])/10.0f));
		Log.d(TAG, "i"+CHexConver.intValue(data[28], data[29])/10);
		Log.d(TAG, "kw"+df.format(CHexConver.intValue(data[52], data[53])/10.0));
		Log.d(TAG, "percent"+df.format(CHexConver.intValue(data[110], data[111])));
	}
	
	@Override
	public void onNotifyLineModel(boolean success, int lineModel) {
		super.onNotifyLineModel(success, lineModel);
		if(!success){return;}
		// Models 0, 1 and 3 share one label and only 2 selects the other. Any other value leaves
		// the label unchanged.
		switch (lineModel) {
		case 0:label_dy.setText(R.string.label_L_L);break;
		case 1:label_dy.setText(R.string.label_L_L);break;
		case 2:label_dy.setText(R.string.label_L_N);break;
		case 3:label_dy.setText(R.string.label_L_L);break;
		default:break;
		}
	}
	
}
