/*
 * Lets the user change the device's clock and its totals for run time, launch count and kWh, with
 * pickers prefilled from base-state notifications. Each button sends its value through the
 * service, using the cloud method when BaseApplication.isCloud is set and the ctr method
 * otherwise. The first click sets hold, and from then on onNotifyBaseStat hands each notification
 * to checkNum instead of refilling the pickers; checkNum resends the counter chosen in clickItem
 * until the device reports the value shown. In cloud mode a spinner stays up until a
 * setting.finish broadcast reaches MyBroadcastReceiver.
 */
package com.garlador.igmp6ble.hgm4100lt.calibration;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4100lt.ActivityBaseHgm4100lt;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.view.SlipView;

import java.util.Calendar;

/** 活动_校准界面 **/
public class ActivityCalibrationSetting extends ActivityBaseHgm4100lt implements View.OnClickListener, TimePicker.OnTimeChangedListener {

	//声明
	Button btnTB = null;
	Button btnSetDateTime = null;
	Button btnSetTotalTime= null;
	Button btnSetTimes= null;
	Button btnSetKwh=null;
	
	DatePicker datePicker;
	TimePicker timePicker;
	SlipView tvTotalTime_hours, tvTotalTime_minutes,tvTotalTimes,tvTotalKWH;
	
	Calendar calendar;
	int year, month, day;
	int hour, minute, second;
	private MyBroadcastReceiver mBroadcastReceiver;
	/**
	 * Becomes true on the first button click and nothing here sets it back, so after that,
	 * notifications go only to checkNum and the pickers are no longer refreshed from the device.
	 */
	boolean hold = false;
	long timeStamp = 0;
	private ProgressDialog mProgressDlg;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//导航图标显示
		this.getActionBar().setDisplayHomeAsUpEnabled(true);
		
		setContentView(R.layout.hgm4000_activity_calibration_setting);
		
		btnTB = (Button) findViewById(R.id.btnTB);
		btnSetDateTime=(Button) findViewById(R.id.btnSetDateTime);
		btnSetTotalTime=(Button) findViewById(R.id.btnSetTotalTime);
		btnSetTimes=(Button) findViewById(R.id.btnSetTimes);
		btnSetKwh=(Button) findViewById(R.id.btnSetKwh);
		
		//设置侦听
		btnTB.setOnClickListener(this);
		btnSetDateTime.setOnClickListener(this);
		btnSetTotalTime.setOnClickListener(this);
		btnSetTimes.setOnClickListener(this);
		btnSetKwh.setOnClickListener(this);
		
		datePicker = (DatePicker) findViewById(R.id.datePicker);
		timePicker = (TimePicker) findViewById(R.id.timePicker);
		timePicker.setIs24HourView(true);
		timePicker.setOnTimeChangedListener(this);
		tvTotalTime_hours = (SlipView) findViewById(R.id.tvTotalTime_hours);
		tvTotalTime_minutes = (SlipView) findViewById(R.id.tvTotalTime_minutes);
		tvTotalTimes = (SlipView) findViewById(R.id.tvTotalTimes);
		tvTotalKWH = (SlipView) findViewById(R.id.tvTotalKWH);	
		
		//启动后台通知基本信息
		monitorBaseState(true);
		
		 // 注册广播  
	     mBroadcastReceiver = new MyBroadcastReceiver();  
	     IntentFilter intentFilter = new IntentFilter();  
	     intentFilter.addAction("setting.finish");  
	     registerReceiver(mBroadcastReceiver, intentFilter);
	     
	     // The dialog is created once here and reused; onClick shows it only in cloud mode, and
	     // MyBroadcastReceiver dismisses it.
	     initProgressDialog();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		monitorBaseState(false);
		
		 // This matches the registerReceiver call in onCreate, so the receiver is live for the
		 // whole lifetime of the activity, not just while it is resumed.
		 unregisterReceiver(mBroadcastReceiver);
	}
	
	//------显示菜单------
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_MAIN);

		return true;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		//数据准备
        if (service == null) {return;}
        
		//清除心跳包计时
		service.ctrCleanHeartBeat();
		//启动后台通知
		service.ctrBaseState();
	}

	public void onNotifySetDateTime(boolean isOk) {
		super.onNotifySetDateTime(isOk);
		
		// Base-state reporting is requested again after a date/time set result, whatever isOk is.
		service.ctrBaseState();
	}
	
	@Override
	public void onServiceConnted() {
		
		//清除心跳包计时
		service.ctrCleanHeartBeat();

		//启动后台通知
		service.ctrBaseState();
		
		if (BaseApplication.isCloud) {
			service.readData();
		}
	}

	private void initProgressDialog() {
		// 初始化进度条
        mProgressDlg = new ProgressDialog(this);
        mProgressDlg.setIndeterminate(false);
        mProgressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDlg.setMessage("Setting...");
        // Not cancelable, so the spinner stays up until MyBroadcastReceiver dismisses it.
        mProgressDlg.setCancelable(false);
	}
	/**
	 * Holds the counter the last click set: 1 for run time, 3 for launch count, 4 for kWh, -1 for
	 * none; checkNum reads it and resets it to -1 once the device value matches.
	 */
	int clickItem = -1;
	//通知基本信息数据
	@Override
	public void onNotifyBaseStat(byte[]b) {
		if(b == null) {
			return;
		}
		if(hold){
			checkNum(b);
			return;
		}
		super.onNotifyBaseStat(b);
		
		//日期时间
		int y = CHexConver.intValue(b[144], b[145]);
		// DatePicker months count from 0, so the device's month 3 becomes picker month 2; the year
		// gets 2000 added in updateDate below.
		int m = CHexConver.intValue(b[146], b[147])-1;
		int d = CHexConver.intValue(b[148], b[149]);
		int h = CHexConver.intValue(b[152], b[153]);
		int mm = CHexConver.intValue(b[154], b[155]);
		int s = CHexConver.intValue(b[156], b[157]);
		//累计信息
		long hours = CHexConver.intValue(b[84], b[85])*10000+CHexConver.intValue(b[86], b[87]);
		int minutes = CHexConver.intValue(b[88], b[89]);
		int seconds = CHexConver.intValue(b[90], b[91]);
		long totalTimes = CHexConver.intValue(b[92], b[93])*10000+CHexConver.intValue(b[94], b[95]);
		int totalKWH = CHexConver.intValue(b[96], b[97])*10000+CHexConver.intValue(b[98], b[99]);
		
		datePicker.updateDate(y+2000,m,d);
	    // The seconds value s is decoded but only hour and minute go to the TimePicker.
	    timePicker.setCurrentHour(h);
	    timePicker.setCurrentMinute(mm);
	    
	    tvTotalTime_hours.setValue((int)hours);
	    tvTotalTime_minutes.setValue(minutes);
	    tvTotalTimes.setValue((int)totalTimes);
	    tvTotalKWH.setValue(totalKWH);
	}
	
	/**
	 * For the counter named by clickItem, this resends the ctr command while the decoded device
	 * value differs from the SlipView, even in cloud mode, and sets clickItem to -1 once they
	 * agree. Example: a SlipView at 120 and device hours of 100 trigger a resend; a later
	 * notification with 120 stops it. Case 1 compares hours only.
	 */
	public void checkNum(byte[]b) {
		//累计信息
		long hours = CHexConver.intValue(b[84], b[85])*10000+CHexConver.intValue(b[86], b[87]);
		long totalTimes = CHexConver.intValue(b[92], b[93])*10000+CHexConver.intValue(b[94], b[95]);
		long totalKWH = CHexConver.intValue(b[96], b[97])*10000+CHexConver.intValue(b[98], b[99]);
		
		
		switch (clickItem) {
		case 1:
			if(hours!=tvTotalTime_hours.getValue()){
				if (service != null){
					service.ctrSetTotalRunTime(tvTotalTime_hours.getValue(),tvTotalTime_minutes.getValue());
			    }
			}else{
				clickItem = -1;
			}
			break;
		case 3:
			if(totalTimes!=tvTotalTimes.getValue()){
				if (service != null){
					service.ctrSetLaunchedTimes(tvTotalTimes.getValue());
			    }
			}else{
				clickItem = -1;
			}
			break;
		case 4:
			if(totalKWH!=tvTotalKWH.getValue()){
				if (service != null){
					service.ctrSetkWh(tvTotalKWH.getValue());
			    }
			}else{
				clickItem = -1;
			}
			break;
		}
	}
	//按钮事件
	public void onClick(View v) {

		if (service != null) {
			service.isFinish=false;
		}
		
		if(BaseApplication.isCloud){
			mProgressDlg.show();//显示进度
		}
		hold = true;
		
		// Holds the current phone time; btnTB sends it unchanged, while btnSetDateTime overwrites
		// its fields from the pickers.
		calendar =  Calendar.getInstance();
		switch (v.getId()) {
		case R.id.btnTB:
			//向终端同步时钟
			//年月日读取
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DAY_OF_MONTH);

			//时间读取
			hour =  calendar.get(Calendar.HOUR_OF_DAY);
			minute = calendar.get(Calendar.MINUTE);
			second = calendar.get(Calendar.SECOND);

			//刷新新的日期和时间显示
			datePicker.updateDate(year, month, day);
			timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
			minute = calendar.get(Calendar.MINUTE);
			timePicker.setCurrentMinute(minute);
			
			int hour2 = timePicker.getCurrentHour();
			int minute2 =timePicker.getCurrentMinute();
			
			//时间戳
			timeStamp = calendar.getTimeInMillis();
	 
			//触发事件
			if (service != null) {
				// This timestamp keeps the phone's seconds and milliseconds, unlike the
				// btnSetDateTime path; cloud mode sends it through setTimeY, otherwise
				// ctrSetDateTime sends it.
				if (BaseApplication.isCloud) {
					service.setTimeY(timeStamp);
				} else {
					service.ctrSetDateTime(timeStamp);
				}
			}
			break;
		case R.id.btnSetDateTime:
			//向终端设置时钟

			//年月日读取
			calendar.set(Calendar.YEAR, datePicker.getYear());
			calendar.set(Calendar.MONTH, datePicker.getMonth());
			calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
	 
			//时间读取
			calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
			calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
			// Seconds are forced to 0. Hour and minute are read from the picker here.
			calendar.set(Calendar.SECOND, 0);
	 
			//时间戳
			timeStamp = calendar.getTimeInMillis();
	 
			//触发事件
			if (service != null) {
				if (BaseApplication.isCloud) {
					service.setTimeY(timeStamp);
				} else {
					service.ctrSetDateTime(timeStamp);
				}
			}
			break;
		case R.id.btnSetTotalTime:
			//设置累计运行时间
			clickItem=1;
			// clickItem is set before sending so that checkNum can resend this value on later
			// notifications until the device reports it.
			if (service != null){
				if (BaseApplication.isCloud) {
					service.setLaunchedTimeH1(tvTotalTime_hours.getValue(),tvTotalTime_minutes.getValue());
				} else {
					service.ctrSetTotalRunTime(tvTotalTime_hours.getValue(),tvTotalTime_minutes.getValue());
				}
		    }
			break;
		case R.id.btnSetTimes:
			//累计启机次数
			clickItem=3;
			if (service != null){
				if (BaseApplication.isCloud) {
					service.setRunTime1(tvTotalTimes.getValue());
				} else {
					service.ctrSetLaunchedTimes(tvTotalTimes.getValue());
				}
		    }
			break;
		case R.id.btnSetKwh:
			//累计产生度数
			clickItem=4;
			if (service != null){
				if (BaseApplication.isCloud) {
					service.setKWH1(tvTotalKWH.getValue());
				} else {
					service.ctrSetkWh(tvTotalKWH.getValue());
				}
		    }
			break;
		}
		
	}

	public class MyBroadcastReceiver extends BroadcastReceiver {

		@Override  
        public void onReceive(Context context, Intent intent) {  
            
			// The outcome comes from the boolean extra finish on the setting.finish action; a
			// missing extra counts as failure.
			if (intent.getBooleanExtra("finish", false)) {  
				Toast.makeText(context, "success", Toast.LENGTH_SHORT).show();
            }else{
            	Toast.makeText(context, "faild", Toast.LENGTH_SHORT).show();
            }
			// Dismissed on either outcome; in local mode onClick never showed it.
			mProgressDlg.dismiss();
        }  
    }

	/**
	 * Stores the picked time in hour and minute, but the set paths in onClick read the pickers or
	 * the Calendar directly rather than these fields.
	 */
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		this.hour = hourOfDay;
		this.minute = minute;
		
	}
	
}
