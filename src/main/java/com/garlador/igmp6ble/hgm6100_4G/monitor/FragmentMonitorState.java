/*
 * Shows a device status page. onCreateView inflates the layout and keeps its text and image views.
 * When the application's devModel is 12 it also hides text_sdzt and linear_sdzt. The host then
 * pushes data in through the two refreshData overloads. A Bits object sets three indicator images
 * from single bits, and an Ints object fills the text views from word positions, also reading
 * timerEnable from the hosting ActivityMonitorBaseInfo. Both overloads treat null as no data and
 * show off images or placeholder text.
 */
package com.garlador.igmp6ble.hgm6100_4G.monitor;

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
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.utils.Ints;

import java.text.DecimalFormat;

public class FragmentMonitorState extends Fragment{
	static final String TAG = "FragmentMonitorState";
	TextView whdjs,sj,cs,mkrq,mksj,rjbb,yjbb,fbrq,fdjzt;
	ImageView gy,qy,qx;  // 过压 欠压 欠相
	/**
	 * Set once in onCreateView; it is true only when the application's devModel is 12, and then
	 * the two views text_sdzt and linear_sdzt are hidden.
	 */
	boolean is6010=false; 
	
	View text_sdzt,linear_sdzt;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		int model = ((BaseApplication)getActivity().getApplication()).devModel;
		if(model==12){
			is6010=true;
		}
		
		// The root view is kept in the field v, which refreshData(Ints) checks so that updates
		// arriving before onCreateView are ignored.
		v = inflateAndSetupView(inflater,container,savedInstanceState,R.layout.hgm6120_fragement_monitor_state_info);
		whdjs = (TextView)v.findViewById(R.id.whdjs);
		sj = (TextView)v.findViewById(R.id.sj);
		cs = (TextView)v.findViewById(R.id.cs);
		mkrq = (TextView)v.findViewById(R.id.mkrq);
		mksj = (TextView)v.findViewById(R.id.mksj);
		rjbb = (TextView)v.findViewById(R.id.rjbb);
		yjbb = (TextView)v.findViewById(R.id.yjbb);
		fbrq = (TextView)v.findViewById(R.id.fbrq);
		fdjzt = (TextView)v.findViewById(R.id.fdjzt);
		gy = (ImageView)v.findViewById(R.id.gy);
		qy = (ImageView)v.findViewById(R.id.qy);
		qx = (ImageView)v.findViewById(R.id.qx);
        text_sdzt = v.findViewById(R.id.text_sdzt);
		linear_sdzt = v.findViewById(R.id.linear_sdzt);

		if(is6010){

			text_sdzt.setVisibility(View.GONE);
			linear_sdzt.setVisibility(View.GONE);


		}
		
		return v;
	}
	View v = null;
	private View inflateAndSetupView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState, int resource) {
		return inflater.inflate(resource, container, false);
	}
	
	public void refreshData(Bits bits){
		Log.e(TAG, "ints = "+(bits == null ? "null" : CHexConver.byte2HexStr(bits.getBytes(), bits.getBytes().length)));
		
		Log.d(TAG, "refreshData");
		// An empty Bits leaves the images as they are, while null switches all three off;
		// otherwise bits 66, 67 and 68 each turn one image on or off.
		if(bits != null && bits.size() == 0) return;
		if(bits == null){
			gy.setImageResource(R.drawable.led_round_off);
			qy.setImageResource(R.drawable.led_round_off);
			qx.setImageResource(R.drawable.led_round_off);
		}else{
			int led_bg_id = bits.getBooleanAt(66) ? R.drawable.led_round_on : R.drawable.led_round_off;
			gy.setImageResource(led_bg_id);
			led_bg_id = bits.getBooleanAt(67) ? R.drawable.led_round_on : R.drawable.led_round_off;
			qy.setImageResource(led_bg_id);
			led_bg_id = bits.getBooleanAt(68) ? R.drawable.led_round_on : R.drawable.led_round_off;
			qx.setImageResource(led_bg_id);
		}
	}
	
	public void refreshData(Ints ints){
		Log.e(TAG, "refreshData");
		Log.e(TAG, "refreshData"+ (ints == null ? "null" : CHexConver.byte2HexStr(ints.getBytes(), ints.getBytes().length)));
		DecimalFormat df = new DecimalFormat("0.0");
		DecimalFormat df1 = new DecimalFormat("00");
		// Returns before any view is touched when onCreateView has not yet stored the root view.
		if(v==null)return;
		if(ints == null){
			whdjs.setText("- - -");
			sj.setText("- - -");
			cs.setText("- - -");
			mkrq.setText("XX-XX-XX");
			mksj.setText("XX:XX:XX");
			rjbb.setText("- - -");
			yjbb.setText("- - -");
			fbrq.setText("- - -");
		}else{
			// The cast needs the hosting activity to be an ActivityMonitorBaseInfo, or it throws
			// ClassCastException; while its timerEnable is true, words 30 and 31 are replaced by
			// the placeholder.
			boolean isTimerEnable = ((ActivityMonitorBaseInfo)getActivity()).timerEnable;
			if(isTimerEnable){
				whdjs.setText("- - -");	
			}else{
				whdjs.setText(ints.getIntAt(30)+" h "+ints.getIntAt(31)+" min");	
			}
			// Words 42 and 43 are joined as high and low parts in base 10000 and then followed by
			// words 44 and 45 without padding, e.g. 1, 2345, 6, 7 give "12345:6:7"; word 46 and 47
			// are combined the same way.
			sj.setText((ints.getIntAt(42)*10000+ints.getIntAt(43))+":"+ints.getIntAt(44)+":"+ints.getIntAt(45));
			cs.setText((ints.getIntAt(46)*10000+ints.getIntAt(47))+"");
			// df1 pads each word to two digits and a "20" prefix is added to the first, so a word
			// value of 7 prints as "07".
			mkrq.setText("20"+df1.format(ints.getIntAt(71))+"-"+df1.format(ints.getIntAt(72))+"-"+df1.format(ints.getIntAt(73)));
			mksj.setText(df1.format(ints.getIntAt(75))+":"+df1.format(ints.getIntAt(76))+":"+df1.format(ints.getIntAt(77)));
			// Version words hold tenths: a value of 12 prints as "V1.2".
			rjbb.setText("V"+df.format(ints.getIntAt(50)/10.0));
			yjbb.setText("V"+df.format(ints.getIntAt(51)/10.0));
			fbrq.setText("20"+df1.format(ints.getIntAt(78))+"-"+df1.format(ints.getIntAt(79))+"-"+df1.format(ints.getIntAt(80)));
			int runningInt = ints.getIntAt(34);
			String [] genStats = getActivity().getResources().getStringArray(R.array.gen_stat);
			String running = "";
			// A status index past the end of the gen_stat array leaves the label empty instead of
			// reading outside it.
			if(runningInt<genStats.length){
				running = genStats[runningInt];
			}
			// For states 0, 2, 8, 9 and 14 only the label is shown; any other state appends word
			// 35 in seconds, e.g. the label plus " 10s" when word 35 is 10.
			if(runningInt==0 || runningInt==2 || runningInt==8 || runningInt==9 || runningInt==14){
				fdjzt.setText(running);
			}else{
				fdjzt.setText(running+" "+ints.getIntAt(35)+"s");
				
			}
		}
	}

	public void refreshDevicesInfo(Ints ints) {
		
	}
	

}
