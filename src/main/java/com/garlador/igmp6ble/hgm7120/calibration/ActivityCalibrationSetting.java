/*
 * Edits the generator's clock, run totals and energy counters and writes them back through the
 * service. Base-state notifications load the device values into the date and time pickers and the
 * slip views. The first button click sets hold, and after that notifications are ignored so they
 * cannot overwrite the user's edits. Each button sends one value with its own ctrSet call. The two
 * date-time buttons build a millisecond timestamp from a Calendar.
 */
package com.garlador.igmp6ble.hgm7120.calibration;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7120.ActivityBaseHgm7100;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.view.SlipView;

import java.math.BigInteger;
import java.util.Calendar;

/**
 * 校准画面
 * 
 */
public class ActivityCalibrationSetting extends ActivityBaseHgm7100 implements View.OnClickListener,TimePicker.OnTimeChangedListener {

	/**
	 * Every click sets this, and nothing in this class clears it, so once it is set later
	 * notifications stop updating the fields.
	 */
	boolean hold=false;
	
	Button btnTB = null;
	Button btnSetDateTime = null;
	Button btnSetTotalTime = null;
	Button btnSetTimes = null;
	Button btnSetKwh = null;
	Button btnSetKvarh = null;
	Button btnSetKVAh = null;
	
	DatePicker datePicker; 
	TimePicker timePicker;
	SlipView tvTotalTime_hours;
	SlipView tvTotalTime_minutes;
	SlipView tvTotalTimes;
	SlipView tvTotalKWH;
	SlipView tvTotalKvarh;
	SlipView tvTotalKVAh;
	
	Calendar calendar;
	int year,month,day;
	int hour,minute,second;
	/**
	 * Milliseconds since the epoch from Calendar.getTimeInMillis, the form ctrSetDateTime
	 * receives.
	 */
	long timeStamp = 0;

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.hgm7120_activity_calibration_setting);
		btnTB = (Button) findViewById(R.id.btnTB);
		btnSetDateTime = (Button) findViewById(R.id.btnSetDateTime);
		btnSetTotalTime = (Button) findViewById(R.id.btnSetTotalTime);
		btnSetTimes = (Button) findViewById(R.id.btnSetTimes);
		btnSetKwh = (Button) findViewById(R.id.btnSetKwh);
		btnSetKvarh = (Button) findViewById(R.id.btnSetKvarh);
		btnSetKVAh = (Button) findViewById(R.id.btnSetKVAh);
		
		btnTB.setOnClickListener(this);
		btnSetDateTime.setOnClickListener(this);
		btnSetTotalTime.setOnClickListener(this);
		btnSetTimes.setOnClickListener(this);
		btnSetKwh.setOnClickListener(this);
		btnSetKvarh.setOnClickListener(this);
		btnSetKVAh.setOnClickListener(this);
		
		datePicker = (DatePicker)findViewById(R.id.datePicker);
		timePicker = (TimePicker)findViewById(R.id.timePicker);
		timePicker.setIs24HourView(true);
		timePicker.setOnTimeChangedListener(this);

		
		tvTotalTime_hours = (SlipView)findViewById(R.id.tvTotalTime_hours);
		tvTotalTime_minutes = (SlipView)findViewById(R.id.tvTotalTime_minutes);
		tvTotalTimes = (SlipView)findViewById(R.id.tvTotalTimes);
		tvTotalKWH = (SlipView)findViewById(R.id.tvTotalKWH);
		tvTotalKvarh = (SlipView)findViewById(R.id.tvTotalKvarh);
		tvTotalKVAh = (SlipView)findViewById(R.id.tvTotalKVAh);
		
		monitorBaseState(false);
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
		// The service may still be unbound; onServiceConnted then issues the same requests.
		if (service == null) {
			return;
		}

		service.ctrCleanHeartBeat();
		service.ctrBaseState();
	}
	
	
	@Override
	public void onNotifySetDateTime(boolean b) {
		super.onNotifySetDateTime(b);
		// Asks for fresh base state once the device answers a date-time write.
		service.ctrBaseState();
	}
	
	
	@Override
	public void onServiceConnted() {
		// Runs once the service is bound, covering the case where onResume returned early.
		service.ctrCleanHeartBeat();
		service.ctrBaseState();
	}

	
		
	/**
	 * Same decoding as the read-only screen: the result is a signed 32-bit value, so "FFFFFFFE"
	 * gives -2.
	 */
	private static double HexToDecimal(String hex) {
		String strResult = hex;
		if (strResult.subSequence(0, 1).equals("F")) {
			strResult = "FF" + strResult;
			BigInteger b = new BigInteger(strResult, 16);
			return Double.valueOf(b.intValue());
		} else {
			strResult = "00" + strResult;
			BigInteger b = new BigInteger(strResult, 16);
			return Double.valueOf(b.intValue());
		}
	}
	
	@Override
	public void onNotifyBaseStat(byte[] data) {
		if (data == null) {
			return;
		}
		
		// Checked before super, so after a click neither this class nor the base handler sees the
		// data.
		if(hold)
		{
			return;
		}
		
		super.onNotifyBaseStat(data);

		int deviceYear = CHexConver.intValue(data[450], data[451]);
		int deviceMonth = CHexConver.intValue(data[452], data[453]);
		int deviceDay = CHexConver.intValue(data[454], data[455]);		
		// DatePicker months are zero-based, so device values 24/3/5 become updateDate(2024, 2, 5),
		// which is 5 March 2024.
		datePicker.updateDate(deviceYear+2000, deviceMonth-1, deviceDay);
		
		
		// The time picker has no seconds field, so the seconds bytes 462-463 are not read.
		int deviceHours = CHexConver.intValue(data[458], data[459]);
		int deviceMinutes = CHexConver.intValue(data[460], data[461]);
		timePicker.setCurrentHour(deviceHours);
		timePicker.setCurrentMinute(deviceMinutes);
		
		
		
		// Only hours and minutes are editable; the run seconds at 402-403 are not read.
		long runHours = CHexConver.intValue(data[398], data[399]);
		int runMinutes = CHexConver.intValue(data[400], data[401]);
		tvTotalTime_hours.setValue((int)runHours);
		tvTotalTime_minutes.setValue(runMinutes);
		
		int starts = CHexConver.intValue(data[404], data[405]);
		tvTotalTimes.setValue(starts);
		
		
		// Same word-swapped layout as the read-only screen. The slip views keep the raw tenths
		// (one decimal digit), so 1234 shows as 123.4 as there. Values that decode as zero or
		// negative are shown as 0.
		String kwhHex = byteToHex(data[408]) + byteToHex(data[409]) + byteToHex(data[406]) + byteToHex(data[407]);
		kwhHex = kwhHex.toUpperCase();
		double totalKWh = HexToDecimal(kwhHex);
		if(totalKWh <=0)
		{
			tvTotalKWH.setValue(0);
		}
		else
		{
			// The cast is exact because the double was built from an int.
			tvTotalKWH.setValue((int)totalKWh);
		}
		
		
		String kvarhHex = byteToHex(data[412]) + byteToHex(data[413]) + byteToHex(data[410]) + byteToHex(data[411]);
		kvarhHex = kvarhHex.toUpperCase();
		double kvarh = HexToDecimal(kvarhHex);
		if(kvarh <=0)
		{
			tvTotalKvarh.setValue(0);
		}
		else
		{
			tvTotalKvarh.setValue((int)kvarh);
		}
		
		
		String kvahHex = byteToHex(data[416]) + byteToHex(data[417]) + byteToHex(data[414]) + byteToHex(data[415]);
		kvahHex = kvahHex.toUpperCase();
		double kvah = HexToDecimal(kvahHex);
		if(kvah<=0)
		{
			tvTotalKVAh.setValue(0);
		}
		else
		{
			tvTotalKVAh.setValue((int)kvah);
		}
		
	}

	
	public static String byteToHex(byte b) {
		// The 0xFF mask and zero padding give two hex digits per byte, for example 0x0A becomes
		// "0a".
		String hexString = Integer.toHexString(b & 0xFF);
		if (hexString.length() < 2) {
			hexString = "0" + hexString;
		}
		return hexString;
	}

	
	
	public void onClick(View v) {
		// Set first, so that the notifications following any write below cannot reset the fields.
		hold =true;
		// A fresh instance holds the phone's current time; btnSetDateTime then overwrites the
		// fields it sets.
		calendar = Calendar.getInstance();
		
		switch (v.getId()) {
		case R.id.btnTB:
			// Syncs to the phone's clock: the pickers show the current time, and the full
			// timestamp, seconds included, is sent.
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DAY_OF_MONTH);
			hour = calendar.get(Calendar.HOUR_OF_DAY);
			minute = calendar.get(Calendar.MINUTE);
			second = calendar.get(Calendar.SECOND);
			datePicker.updateDate(year,month,day);
			timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
			minute = calendar.get(Calendar.MINUTE);
			timePicker.setCurrentMinute(minute);
			
			timePicker.getCurrentHour().intValue();
			timePicker.getCurrentMinute().intValue();
			
			timeStamp = calendar.getTimeInMillis();		
		    if (service != null) {
		    	service.ctrSetDateTime(timeStamp);
		    }	
		    
			break;
		case R.id.btnSetDateTime:	     
	        // DatePicker.getMonth is zero-based like Calendar.MONTH, so it is copied unchanged.
	        calendar.set(Calendar.YEAR, datePicker.getYear());
	        calendar.set(Calendar.MONTH, datePicker.getMonth());
	        calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
	        // Hour and minute are read from timePicker, so they match the displayed time. Seconds
	        // are sent as 0.
	        calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
	        calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
	        calendar.set(Calendar.SECOND, 0);
	        timeStamp = calendar.getTimeInMillis();
	        
		    if (service != null) {
		    	service.ctrSetDateTime(timeStamp);
		    }
			break;
		case R.id.btnSetTotalTime:
			
		    if (service != null) {
		    	// Sends the slip view integers as they stand; no range is checked here.
		    	service.ctrSetTotalRunTime(tvTotalTime_hours.getValue(),tvTotalTime_minutes.getValue());
		    }		
			break;
		case R.id.btnSetTimes:
		    if (service != null) {
		    	service.ctrSetLaunchedTimes(tvTotalTimes.getValue());
		    }		
			break;
		case R.id.btnSetKwh:
		    if (service != null) {
		    	// The value is in the raw tenths unit that onNotifyBaseStat loaded, so 123.4 is
		    	// sent as 1234.
		    	service.ctrSetkWh(tvTotalKWH.getValue());
		    }		
			break;
		case R.id.btnSetKvarh:
		    if (service != null) {
		    	service.ctrSetKvarh(tvTotalKvarh.getValue());
		    }		
			break;
		case R.id.btnSetKVAh:
		    if (service != null) {
		    	service.ctrSetKVAh(tvTotalKVAh.getValue());
		    }		
			break;
		}
	}
	
	@Override
	public void onTimeChanged(TimePicker view,int hourOfDay, int minute) {
		// Records the picker's time in hour and minute each time it changes.
		hour = hourOfDay;
		this.minute = minute;
	}
 
}
