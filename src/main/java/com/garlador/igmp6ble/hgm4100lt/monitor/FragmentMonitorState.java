/*
 * Shows three indicator LEDs and a panel of generator status figures: maintenance countdown, run
 * time and count, controller clock, versions, release date and state. refreshData(Bits) drives the
 * LEDs from bits 66 to 68, and refreshData(Ints) formats values read from fixed positions. Both
 * return early until onCreateView has set v, and a null block shows off LEDs or placeholder text.
 */
package com.garlador.igmp6ble.hgm4100lt.monitor;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.Ints;

import java.text.DecimalFormat;

public class FragmentMonitorState extends Fragment {
	final static String TAG = "FragmentMonitorState";
	ImageView overVoltageLed, underVoltageLed, underFrequencyLed;
	
	TextView generatorState;
	TextView runTime, runCount;
	TextView maintenanceCountdown;
	TextView clockDate, clockTime;
	TextView softwareVersion, hardwareVersion, releaseDate;
	
	boolean is4010 = false;
	View v = null;
	View text_sdzt, linear_sdzt;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// is4010 is set true just before it is checked, so text_sdzt and linear_sdzt are hidden
		// every time the view is inflated.
		is4010 = true;
		v = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm4000_fragement_monitor_state_info);
		maintenanceCountdown = (TextView)v.findViewById(R.id.whdjs);
		runTime = (TextView)v.findViewById(R.id.sj);
		runCount = (TextView)v.findViewById(R.id.cs);
		clockDate = (TextView)v.findViewById(R.id.mkrq);
		clockTime = (TextView)v.findViewById(R.id.mksj);
		softwareVersion = (TextView)v.findViewById(R.id.rjbb);
		hardwareVersion = (TextView)v.findViewById(R.id.yjbb);
		releaseDate = (TextView)v.findViewById(R.id.fbrq);
		generatorState = (TextView)v.findViewById(R.id.fdjzt);
		overVoltageLed = (ImageView)v.findViewById(R.id.gy);
		underVoltageLed = (ImageView)v.findViewById(R.id.qy);
		underFrequencyLed = (ImageView)v.findViewById(R.id.qx);
		text_sdzt =  v.findViewById(R.id.text_sdzt);
		linear_sdzt =  v.findViewById(R.id.linear_sdzt);
		if (is4010) {
			text_sdzt.setVisibility(View.GONE);
			linear_sdzt.setVisibility(View.GONE);
		}
		return v;
	}
	
	private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int resId) {
	    return inflater.inflate(resId,container,false);
	}
	
	public void refreshData(Bits bits) {
		Log.d(TAG, "refreshData");
		// Until onCreateView has run, v and the bound views are null, so the call does nothing.
		if(v == null)
			return;
		if (bits == null) {
			overVoltageLed.setImageResource(R.drawable.led_round_off);
			underVoltageLed.setImageResource(R.drawable.led_round_off);
			underFrequencyLed.setImageResource(R.drawable.led_round_off);
		} else {
			// Bits 66, 67 and 68 drive the over-voltage, under-voltage and under-frequency LEDs in
			// that order.
			int resID = (bits.getBooleanAt(66)==true)?R.drawable.led_round_on:R.drawable.led_round_off;
			overVoltageLed.setImageResource(resID);
			
			resID = (bits.getBooleanAt(67)==true)?R.drawable.led_round_on:R.drawable.led_round_off;
			underVoltageLed.setImageResource(resID);
	        
			resID = (bits.getBooleanAt(68)==true)?R.drawable.led_round_on:R.drawable.led_round_off;
			underFrequencyLed.setImageResource(resID);
		} 	}
	
	public void refreshData(Ints ints) {
		Log.d(TAG, "refreshData");
		DecimalFormat df1 = new DecimalFormat("0.0");
		DecimalFormat df2 = new DecimalFormat("00");
		if(v == null)
			return;
		if (ints == null) {
			maintenanceCountdown.setText("- - -");
			runTime.setText("- - -");
			runCount.setText("- - -");
			clockDate.setText("XX-XX-XX");
			clockTime.setText("XX:XX:XX");
			softwareVersion.setText("- - -");
			hardwareVersion.setText("- - -");
			releaseDate.setText("- - -");
		} else {
			maintenanceCountdown.setText(ints.getIntAt(32) + " h "+ ints.getIntAt(33) + " min");
			// high and low words are combined in base 10000
			runTime.setText( (ints.getIntAt(42) * 10000
					+ ints.getIntAt(43)) + ":"
					+ ints.getIntAt(44) + ":"
					+ ints.getIntAt(45)
					);
			// For example, ints 46 = 2 and 47 = 15 give the count "20015".
			runCount.setText( (ints.getIntAt(46) * 10000
					+ ints.getIntAt(47)) + "" 
					);
			// The year is "20" plus two digits, and df2 zero-pads every single-digit part.
			clockDate.setText("20" + df2.format(ints.getIntAt(72))
					+ "-" + df2.format(ints.getIntAt(73))
					+ "-" + df2.format(ints.getIntAt(74))
					);
			// For example, 7, 5 and 3 are shown as "07:05:03".
			clockTime.setText( df2.format(ints.getIntAt(76))
					+ ":" + df2.format(ints.getIntAt(77))
					+ ":" + df2.format(ints.getIntAt(78))
					);
			// Versions are stored as tenths, so 12 is shown as "V1.2".
			softwareVersion.setText("V" + df1.format(ints.getIntAt(50)/10.0 ));
			hardwareVersion.setText("V" + df1.format(ints.getIntAt(51)/10.0 ));
			releaseDate.setText("20" + df2.format(ints.getIntAt(79))
					+ "-" + df2.format(ints.getIntAt(80))
					+ "-" + df2.format(ints.getIntAt(81))
					);
			int index = ints.getIntAt(34);
			String[] stringArray = getActivity().getResources().getStringArray(R.array.gen_stat);
			// An index past the end of gen_stat gives an empty label instead of an exception.
			String string = (index<stringArray.length)?stringArray[index]:"";
			
			// States 0, 2, 8, 9 and 14 show only their label. Any other state appends the seconds
			// from int 35, so state 3 with a value of 12 shows the label followed by "12s".
			if(index == 0 || index == 2 || index == 8 || index == 9 || index == 14)
				generatorState.setText(string);
			else
				generatorState.setText(string + " " + ints.getIntAt(35) + "s");
			
			
		}	
	}
}
