/*
 * Screen that shows date, time and running totals decoded from base-state packets, with a button
 * that opens ActivityCalibrationSetting. monitorBaseState is called with true in onCreate and with
 * false in onDestroy, and onNotifyBaseStat decodes each packet into the text views. When
 * application.isCloud is set, a read button is shown, and readData is also called on resume and on
 * service connection.
 */
package com.garlador.igmp6ble.hgm4000.calibration;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4000.ActivityBaseHgm4000;
import com.garlador.igmp6ble.utils.CHexConver;

public class ActivityCalibration extends ActivityBaseHgm4000 implements View.OnClickListener {
	Button btnJZ = null;
	Button btnRead = null;
	
	TextView tvDate,tvTme,tvTotalTime,tvTotalTimes,tvTotalKWH;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm4000_activity_calibration);
		this.btnJZ = (Button) findViewById(R.id.btnJZ);
		this.tvDate = (TextView) findViewById(R.id.tvDate);
		this.tvTme = (TextView) findViewById(R.id.tvTme);
		this.tvTotalTime = (TextView) findViewById(R.id.tvTotalTime);
		this.tvTotalTimes = (TextView) findViewById(R.id.tvTotalTimes);
		this.tvTotalKWH = (TextView) findViewById(R.id.tvTotalKWH);
		btnJZ.setOnClickListener(this);
		btnRead = (Button)findViewById(R.id.btnRead);
		btnRead.setVisibility(View.GONE);
		if(application.isCloud){
			btnRead.setVisibility(View.VISIBLE);
			btnRead.setOnClickListener(this);
		}
		
		super.monitorBaseState(true);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Returns early while service is still null; onServiceConnted makes the same calls once
		// the service arrives, so the screen gets them either way.
		if(service == null){
			return;
		}
		service.ctrCleanHeartBeat();
		service.ctrBaseState();
		if(application.isCloud){
			service.readData();
		}
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		service.ctrCleanHeartBeat();
		service.ctrBaseState();
		if(application.isCloud){
			service.readData();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_MAIN);
		return true;
	}
	
	@Override
	protected void onDestroy() {
		// service may be null if it never connected, hence the check before calling
		// ctrCleanHeartBeat.
		if(service != null){
			service.ctrCleanHeartBeat();
		}
		super.onDestroy();
		super.monitorBaseState(false);
	}
	
	@Override
	public void onNotifyBaseStat(byte[] data) {
		super.onNotifyBaseStat(data);
		if(data == null){
			return;
		}
		// Each field is one pair of bytes decoded by CHexConver.intValue, so data must hold at
		// least 158 bytes; offsets 150–151 are not read.
		int year = CHexConver.intValue(data[144],data[145]);
		int month = CHexConver.intValue(data[146],data[147]);
		int day = CHexConver.intValue(data[148],data[149]);
		
		int hour = CHexConver.intValue(data[152],data[153]);
		int min = CHexConver.intValue(data[154],data[155]);
		int sec = CHexConver.intValue(data[156],data[157]);
		
		// Large totals arrive as two values joined in base 10000: values 1 and 2345 give 12345.
		long currentTimeH = CHexConver.intValue(data[84],data[85])*10000+CHexConver.intValue(data[86],data[87]);
		long currentTimeM = CHexConver.intValue(data[88],data[89]);
		long currentTimeS = CHexConver.intValue(data[90],data[91]);
		long currentMpTimes = CHexConver.intValue(data[92],data[93])*10000+CHexConver.intValue(data[94],data[95]);
		int currentKWH = CHexConver.intValue(data[96],data[97])*10000+CHexConver.intValue(data[98],data[99]);
		
		// The year is two digits with "20" prefixed, so 5 shows as 2005; month, day, hour, minute
		// and second are zero-padded to two digits.
		tvDate.setText("20" +String.format("%02d",year) +"-"
		+ String.format("%02d",month) +"-" + String.format("%02d",day));
		tvTme.setText(String.format("%02d",hour) +":"
		+ String.format("%02d",min) +":" + String.format("%02d",sec));
		tvTotalTime.setText(currentTimeH+":"+currentTimeM+":"+currentTimeS);
		tvTotalTimes.setText(currentMpTimes+"");
		tvTotalKWH.setText(currentKWH+"kWh");	
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnJZ:
			startActivity(new Intent(this, ActivityCalibrationSetting.class));
			break;
		case R.id.btnRead:
			service.readData();
			break;
			
			
		default:
			break;
		}
	}
}
