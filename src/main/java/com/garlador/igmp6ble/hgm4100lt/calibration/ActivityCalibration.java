/*
 * Shows the device's date, time and running totals as read-only text, filled from each base-state
 * notification passed to onNotifyBaseStat. onCreate turns base-state monitoring on and onDestroy
 * turns it off. onResume and onServiceConnted each clear the heartbeat timer, request base state
 * and, in cloud mode, a data read. btnJZ opens ActivityCalibrationSetting, and btnRead asks for
 * one fresh read.
 */
package com.garlador.igmp6ble.hgm4100lt.calibration;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4100lt.ActivityBaseHgm4100lt;
import com.garlador.igmp6ble.utils.CHexConver;

/** 活动_校准 **/
public class ActivityCalibration extends ActivityBaseHgm4100lt implements View.OnClickListener {

	//声明
	Button btnJZ = null;
	Button btnRead=null;
	TextView tvDate, tvTme, tvTotalTime, tvTotalTimes, tvTotalKWH;	
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.hgm4000_activity_calibration);
		
		btnJZ = (Button) findViewById(R.id.btnJZ);
		tvDate = (TextView) findViewById(R.id.tvDate);
		tvTme = (TextView) findViewById(R.id.tvTme);
		tvTotalTime = (TextView) findViewById(R.id.tvTotalTime);
		tvTotalTimes = (TextView) findViewById(R.id.tvTotalTimes);
		tvTotalKWH = (TextView) findViewById(R.id.tvTotalKWH);
		
		//设置侦听
		btnJZ.setOnClickListener(this);		
		
		//读取按钮仅在云模式下显示
		btnRead=(Button) findViewById(R.id.btnRead);
		btnRead.setVisibility(View.GONE);		
		// Read is hidden by default and shown only in cloud mode, so outside cloud mode no click
		// reaches the btnRead case in onClick.
		if (BaseApplication.isCloud) {
			btnRead.setVisibility(View.VISIBLE);
			btnRead.setOnClickListener(this);
		}
		
		//启动后台通知基本信息
		super.monitorBaseState(true);
	}

	@Override
	protected void onResume() {
		// If the service is not bound yet this returns early; onServiceConnted repeats the same
		// heartbeat, base-state and cloud-read steps once binding completes, so the refresh runs
		// on whichever comes later.
		super.onResume();

		//数据准备
        if (service == null) {return;}
        
		//清除心跳包计时
		service.ctrCleanHeartBeat();
		//启动后台通知
		service.ctrBaseState();
		
		//云模式下请求读取数据
		if (BaseApplication.isCloud) {	
			service.readData();
		}
		
	}
		
	@Override
	public void onServiceConnted() {
		super.onServiceConnted();

		//清除心跳包计时
		service.ctrCleanHeartBeat();

		//启动后台通知
		service.ctrBaseState();

		//云模式下请求读取数据
		if (BaseApplication.isCloud) {
			service.readData();
		}
	}

	//------显示菜单------
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_MAIN);

		return true;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		//关闭后台通知
		super.monitorBaseState(false);
		// The service may be unbound when the activity is destroyed, hence the null check before
		// clearing the heartbeat timer.
		if (service != null) {
			service.ctrCleanHeartBeat();
		}
	}
		
	//通知基本信息数据
	@Override
	public void onNotifyBaseStat(byte[]b) {
		super.onNotifyBaseStat(b);
		
		if(b == null) {
			return;
		}
		//日期时间
		int y = CHexConver.intValue(b[144], b[145]);
		int m = CHexConver.intValue(b[146], b[147]);	
		int d = CHexConver.intValue(b[148], b[149]);
		int h = CHexConver.intValue(b[152], b[153]);
		int mm = CHexConver.intValue(b[154], b[155]);
		int s = CHexConver.intValue(b[156], b[157]);
		//累计信息
		long hours = CHexConver.intValue(b[84], b[85])*10000+CHexConver.intValue(b[86], b[87]);
		int minutes = CHexConver.intValue(b[88], b[89]);
		int seconds = CHexConver.intValue(b[90], b[91]);		
		// Like hours above, each counter joins two decoded values as high*10000+low, so high 3 and
		// low 250 give 30250.
		long totalTimes = CHexConver.intValue(b[92], b[93])*10000+CHexConver.intValue(b[94], b[95]);
		int totalKWH = CHexConver.intValue(b[96], b[97])*10000+CHexConver.intValue(b[98], b[99]);
		
		// The year is a two-digit value padded with %02d and prefixed with "20", so y = 5 shows as
		// 2005; the month is shown as received, without the minus one that
		// ActivityCalibrationSetting applies for its DatePicker.
		tvDate.setText("20" + String.format("%02d", y) + "-" + String.format("%02d",m) + "-" + String.format("%02d",d));
		tvTme.setText(String.format("%02d", h)+":" + String.format("%02d", mm) + ":" + String.format("%02d", s));
		
		// Minutes and seconds are not zero-padded here, so 12 hours, 5 minutes and 7 seconds show
		// as 12:5:7.
		tvTotalTime.setText(hours + ":" + minutes + ":" + seconds);
		tvTotalTimes.setText(totalTimes + "");
		tvTotalKWH.setText(totalKWH + "kWh");
	}
	
	//按钮事件
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnJZ:
			{
				//参数设置
				Intent intent = new Intent(this,ActivityCalibrationSetting.class);
				startActivity(intent);
			}
			break;	
		case R.id.btnRead:
		{
			//向终端请求一次最新数据
			if (service != null) {
				service.readData();
			}
		}
		break;
		}
	}
	
}
