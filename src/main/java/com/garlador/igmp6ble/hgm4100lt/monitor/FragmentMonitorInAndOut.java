/*
 * Shows a controller's digital inputs, outputs and relay bits as switch and LED images, with each
 * input and output labelled by its configured function number. onCreateView binds the views and
 * loads the label arrays, which are patched when devModel is 10. refreshSensorNames fills the
 * labels from an Ints block and stores each output's function number as a tag on its title.
 * refreshData reads a Bits block and uses those tags to pick which output LED shows bit 57. So
 * refreshSensorNames must have run first, and onResume calls ctrSensorNames on the activity's
 * service.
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

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.Ints;

public class FragmentMonitorInAndOut extends Fragment {
	final static String TAG = "FragmentMonitorInAndOut";
	/**
	 * The emergency switch follows bit 48 and the five input switches follow bits 49 to 53.
	 */
	ImageView inputSwitch1,inputSwitch2,inputSwitch3,inputSwitch4,inputSwitch5,emergencySwitch;
	/**
	 * The output LEDs follow bits 58 to 62, and one of them may be overwritten by bit 57.
	 */
	ImageView outputLed1,outputLed2,outputLed3,outputLed4,outputLed5;
	ImageView startRelayLed,fuelRelayLed;
	TextView title_srk1,title_srk2,title_srk3,title_srk4,title_srk5;
	/**
	 * Each output title's tag holds the clamped function number written by refreshSensorNames, and
	 * refreshData reads it back through outputTag.
	 */
	TextView title_sck1,title_sck2,title_sck3,title_sck4,title_sck5;
	View v;
	Bits bits;
	/**
	 * Both arrays are indexed by function number, which refreshSensorNames clamps so that values
	 * above 31 use index 0.
	 */
	String[] strSRKArray,strSCKArray;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm4000_fragement_monitor_in_out);
        title_srk1 = v.findViewById(R.id.title_srk1);
        title_srk2 = v.findViewById(R.id.title_ydkjsr);
        title_srk3 = v.findViewById(R.id.title_srk3);
        title_srk4 = v.findViewById(R.id.title_srk4);
        title_srk5 = v.findViewById(R.id.title_srk5);
        
        title_sck1 = v.findViewById(R.id.title_sck1);
        title_sck2 = v.findViewById(R.id.title_sck2);
        title_sck3 = v.findViewById(R.id.title_sck3);
        title_sck4 = v.findViewById(R.id.title_sck4);
        title_sck5 = v.findViewById(R.id.title_sck5);
        
		inputSwitch1 = (ImageView) v.findViewById(R.id.srk1);
		inputSwitch2 = (ImageView) v.findViewById(R.id.srk2);
		inputSwitch3 = (ImageView) v.findViewById(R.id.srk3);
		inputSwitch4 = (ImageView) v.findViewById(R.id.srk4);
		inputSwitch5 = (ImageView) v.findViewById(R.id.srk5);
		emergencySwitch = (ImageView) v.findViewById(R.id.jjtj);
		outputLed1 = (ImageView) v.findViewById(R.id.sj);
		outputLed2 = (ImageView) v.findViewById(R.id.sck2);
		outputLed3 = (ImageView) v.findViewById(R.id.sck3);
		outputLed4 = (ImageView) v.findViewById(R.id.sck4);
		outputLed5 = (ImageView) v.findViewById(R.id.modelLight0);
		startRelayLed = (ImageView) v.findViewById(R.id.modelLight1);
        strSRKArray = getResources().getStringArray(R.array.kglsrk4000);
        // For devModel 10, entry 7 of the input labels becomes "07 " followed by the label_bl
        // string.
        if (((BaseApplication) getActivity().getApplication()).devModel == 10) {
	        strSRKArray[7] = "07 " + getResources().getString(R.string.label_bl);
	    }
        strSCKArray = getResources().getStringArray(R.array.jdqsrksz4000);
	    // For devModel 10, entry 6 of the output labels is relabelled in the same way.
	    if (((BaseApplication) getActivity().getApplication()).devModel == 10) {
            strSCKArray[6] = "06 " + getResources().getString(R.string.label_bl);
        }
		return v;
	}
	
	private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int resId) {
	    return inflater.inflate(resId,container,false);
	}
	
	/**
	 * Returns -1 when the tag is missing or is not an Integer, so an untagged title can never
	 * match function 14.
	 */
	private int outputTag(View view) {
		Object tag = view.getTag();
		return (tag instanceof Integer) ? (Integer) tag : -1;
	}
	
	public void refreshData(Bits bits) {
		Log.d(TAG, "refreshData");
		// A null Bits means there is no data, so every switch and LED is set to its off image.
		if (bits == null) {
			inputSwitch1.setImageResource(R.drawable.switch_off);
			inputSwitch2.setImageResource(R.drawable.switch_off);
			inputSwitch3.setImageResource(R.drawable.switch_off);
			inputSwitch4.setImageResource(R.drawable.switch_off);
			inputSwitch5.setImageResource(R.drawable.switch_off);
			emergencySwitch.setImageResource(R.drawable.switch_exigency_off);
			outputLed1.setImageResource(R.drawable.led_round_off);
			outputLed2.setImageResource(R.drawable.led_round_off);
			outputLed3.setImageResource(R.drawable.led_round_off);
			outputLed4.setImageResource(R.drawable.led_round_off);
			outputLed5.setImageResource(R.drawable.led_round_off);
			startRelayLed.setImageResource(R.drawable.led_round_off);
		} else {
			// emergency switch
			int resID = (bits.getBooleanAt(48)==true)?R.drawable.switch_exigency_on:R.drawable.switch_exigency_off;
			emergencySwitch.setImageResource(resID);
			
			resID = (bits.getBooleanAt(49)==true)?R.drawable.switch_on:R.drawable.switch_off;
			inputSwitch1.setImageResource(resID);
			resID = (bits.getBooleanAt(50)==true)?R.drawable.switch_on:R.drawable.switch_off;
			inputSwitch2.setImageResource(resID);
			resID = (bits.getBooleanAt(51)==true)?R.drawable.switch_on:R.drawable.switch_off;
			inputSwitch3.setImageResource(resID);
			resID = (bits.getBooleanAt(52)==true)?R.drawable.switch_on:R.drawable.switch_off;
			inputSwitch4.setImageResource(resID);
			resID = (bits.getBooleanAt(53)==true)?R.drawable.switch_on:R.drawable.switch_off;
			inputSwitch5.setImageResource(resID);
			
			resID = (bits.getBooleanAt(56)==true)?R.drawable.led_round_on:R.drawable.led_round_off;
			startRelayLed.setImageResource(resID);
			
			resID = (bits.getBooleanAt(58)==true)?R.drawable.led_round_on:R.drawable.led_round_off;
			outputLed1.setImageResource(resID);
			resID = (bits.getBooleanAt(59)==true)?R.drawable.led_round_on:R.drawable.led_round_off;
			outputLed2.setImageResource(resID);
			resID = (bits.getBooleanAt(60)==true)?R.drawable.led_round_on:R.drawable.led_round_off;
			outputLed3.setImageResource(resID);
			resID = (bits.getBooleanAt(61)==true)?R.drawable.led_round_on:R.drawable.led_round_off;
			outputLed4.setImageResource(resID);
			resID = (bits.getBooleanAt(62)==true)?R.drawable.led_round_on:R.drawable.led_round_off;
			outputLed5.setImageResource(resID);
			
			
			// bit 57 is shown on the first output whose tag is function 14
			resID = (bits.getBooleanAt(57)==true)?R.drawable.led_round_on:R.drawable.led_round_off;
			// This runs after bits 58 to 62 are drawn, so it overwrites the LED of the first
			// output, checked from 1 to 5, whose tag is 14. For example, if sck1 has tag 3 and
			// sck2 has tag 14, outputLed2 shows bit 57 instead of bit 59. If no output has tag 14,
			// bit 57 is not shown.
			int sck = outputTag(title_sck1);
	        if (14 == sck) {
	        	outputLed1.setImageResource(resID);
	        } else {
	        	sck = outputTag(title_sck2);
	        	 if (14 == sck) {
	 	        	outputLed2.setImageResource(resID);
	 	        } else {
	 	        	sck = outputTag(title_sck3);
	 	        	 if (14 == sck) {
	 	 	        	outputLed3.setImageResource(resID);
	 	 	        } else {
	 	 	        	sck = outputTag(title_sck4);
	 	 	        	if (14 == sck) {
	 	 	 	        	outputLed4.setImageResource(resID);
	 	 	 	        } else {
	 	 	 	        	sck = outputTag(title_sck5);
	 	 	 	        	if (14 == sck) {
	 	 	 	 	        	outputLed5.setImageResource(resID);
	 	 	 	 	        }
	 	 	 	        }
	 	 	        }
	 	        }
	        }
		} 	}
	
	/**
	 * When connected, the input titles take their function numbers from ints 6, 8, 10, 12 and 14,
	 * and the output titles take theirs from ints 0 to 4. When not connected, the fixed default
	 * labels are restored.
	 */
	public void refreshSensorNames(boolean isConnected, Ints ints) {
		Log.d(TAG, "refreshSensorNames");
		if (isConnected) {
        	int fun = ints.getIntAt(6);
			// Out-of-range values fall back to entry 0. For example, 14 selects entry 14 but 40
			// selects entry 0.
			int pos = fun > 31?0:fun;
			title_srk1.setText(strSRKArray[pos]);
			
			fun = ints.getIntAt(8);
			pos = fun > 31?0:fun;
			title_srk2.setText(strSRKArray[pos]);
			
			fun = ints.getIntAt(10);
			pos = fun > 31?0:fun;
			title_srk3.setText(strSRKArray[pos]);
			
			fun = ints.getIntAt(12);
			pos = fun > 31?0:fun;
			title_srk4.setText(strSRKArray[pos]);
			
			fun = ints.getIntAt(14);
			pos = fun > 31?0:fun;
			title_srk5.setText(strSRKArray[pos]);
			
			fun = ints.getIntAt(0);
			pos = fun > 31?0:fun;
			title_sck1.setText(strSCKArray[pos]);
			// The tag stores the clamped index, not the raw value, so a raw value of 40 is tagged
			// 0.
			title_sck1.setTag(pos);
			
			fun = ints.getIntAt(1);
			pos = fun > 31?0:fun;
			title_sck2.setText(strSCKArray[pos]);
			title_sck2.setTag(pos);
			
			fun = ints.getIntAt(2);
			pos = fun > 31?0:fun;
			title_sck3.setText(strSCKArray[pos]);
			title_sck3.setTag(pos);
			
			fun = ints.getIntAt(3);
			pos = fun > 31?0:fun;
			title_sck4.setText(strSCKArray[pos]);
			title_sck4.setTag(pos);
			
			fun =ints.getIntAt(4);
			pos = fun > 31?0:fun;
			title_sck5.setText(strSCKArray[pos]);
			title_sck5.setTag(pos);
			
			// The bits above the low byte of int 27 control input 4 and the low byte controls
			// input 5. A non-zero part disables that title and resets it to entry 0. For example,
			// 0x0100 disables input 4 and leaves input 5 enabled.
			int scr = ints.getIntAt(27);
			if ((scr>>>8) == 0) {
				title_srk4.setEnabled(true);
			} else {
				title_srk4.setEnabled(false);
				title_srk4.setText(strSRKArray[0]);
			}
			
			if ((scr & 0xff) == 0) {
				title_srk5.setEnabled(true);
			} else {
				title_srk5.setEnabled(false);
				title_srk5.setText(strSRKArray[0]);
			}
        }
        else {
        	title_srk1.setText(R.string.label_srk1);
			title_srk2.setText(R.string.label_srk2);
			title_srk3.setText(R.string.label_srk3);
			title_srk4.setText(R.string.label_srk4);
			title_srk5.setText(R.string.label_srk5);
			
			title_sck1.setText(R.string.label_sck1);
			title_sck2.setText(R.string.label_sck2);
			title_sck3.setText(R.string.label_sck3);
			title_sck4.setText(R.string.label_sck4);
			title_sck5.setText(R.string.label_sck5);
        }
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// This runs on every resume and is skipped while the activity or its service is null.
		ActivityMonitorBaseInfo aty = (ActivityMonitorBaseInfo)getActivity();
		if (aty != null && aty.service != null) {
			aty.service.ctrSensorNames();
		}
	}
}
