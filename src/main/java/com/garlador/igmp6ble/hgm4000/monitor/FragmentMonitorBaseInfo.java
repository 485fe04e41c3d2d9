/*
 * Fills a monitoring screen with readings decoded from a register block (`Ints`), indexed by fixed
 * offsets. `onCreateView` binds every `TextView` and takes the `service` from the host activity,
 * so it must run before any refresh call. `refreshSensorNames` stores a sensor type in the tag of
 * `label_kbccgq` and enables or disables `label_ryw`, and `refreshData` reads both to decide how
 * `kbccgq` and `ryw` are shown. Each reading shows "++++" for 0x7FFF and "####" for 0x7FFE; any
 * other value is formatted in its units. `onResume` asks the service for the sensor names again
 * each time the screen returns.
 */
package com.garlador.igmp6ble.hgm4000.monitor;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4000.FragementActivityBaseHgm4000;
import com.garlador.igmp6ble.hgm4000.ServiceBle4000;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.Ints;
import com.garlador.igmp6ble.utils.ViewUtil;

import java.text.DecimalFormat;

public class FragmentMonitorBaseInfo extends Fragment {
static final String TAG = "FragmentMonitorBaseInfo";
/**
 * Used by `refreshData` to read `isZengQiang`, which decides whether the `view_zqxx` group is
 * filled or blanked.
 */
private ActivityMonitorBaseInfo activity;
	
    View rootView;
    TextView fdjzs;// 发动机转速
    TextView dcdy;// 电池电压
    TextView djdy;
    TextView fdjwd;// 发动机温度
    TextView jyyl;// 机油压力
    /**
     * Taken from the host activity in `onCreateView`; stays null if that activity's field is null.
     */
    ServiceBle4000 service = null;

    TextView ryw ;// 燃油位
    TextView label_ryw ;
    TextView kbccgq;
    TextView label_kbccgq ;
    TextView lqyyl;
    TextView lqyw;
    TextView ryyl;//燃油压力
    TextView rywd;//燃油温度
    TextView wlyl;
    TextView jywd;//机油温度
    TextView jqkwd;//进气口温度
    TextView ryxh;//燃油消耗
    TextView pqkwd;//排气口温度
    TextView ljryxh;//累计燃油消耗
    View view_zqxx;

    TextView atszt;//ATS状态
    TextView fdjzt;//发动机工作状态
    TextView yckjzt;//远程开机状态
    Bits bits = null;
    byte []bytes = null;
    
    /**
     * State labels indexed by the clamped state codes in `refreshData`; the ATS array needs at
     * least six entries and the `fdjzt` array at least sixteen.
     */
    String []strArrayATS ;
    String []strArrayFDJZT ;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		strArrayATS = getResources().getStringArray(R.array.atsZT);
		strArrayFDJZT = getResources().getStringArray(R.array.fdjzt);
		
        rootView = inflateAndSetupView(inflater, container, savedInstanceState,
        		R.layout.hgm4000_fragement_monitor_base_info);
        fdjzs = (TextView)rootView.findViewById(R.id.fdjzs);
        dcdy = (TextView)rootView.findViewById(R.id.dcdy);
        djdy = (TextView)rootView.findViewById(R.id.djdy);
        fdjwd = (TextView)rootView.findViewById(R.id.fdjwd);
        jyyl = (TextView)rootView.findViewById(R.id.jyyl);
        label_ryw = (TextView) rootView.findViewById(R.id.label_ryw);
    	ryw = (TextView) rootView.findViewById(R.id.ryw);
        label_kbccgq = (TextView) rootView.findViewById(R.id.label_kbccgq);	
		// Starts with sensor type 0 so `kbccgq` shows the null label until `refreshSensorNames`
		// stores a real type.
		label_kbccgq.setTag(0);                
        kbccgq = (TextView)rootView.findViewById(R.id.kbccgq);
        
        lqyyl =  (TextView)rootView.findViewById(R.id.lqyyl);
        lqyw  =  (TextView)rootView.findViewById(R.id.lqyw);
        ryyl  =  (TextView)rootView.findViewById(R.id.ryyl);
        rywd  =  (TextView)rootView.findViewById(R.id.rywd);
        wlyl  =  (TextView)rootView.findViewById(R.id.wlyl);
        jywd  =  (TextView)rootView.findViewById(R.id.jywd);
        jqkwd =  (TextView)rootView.findViewById(R.id.jqkwd);
        ryxh  =  (TextView)rootView.findViewById(R.id.ryxh);
        pqkwd =  (TextView)rootView.findViewById(R.id.pqkwd);
        ljryxh=  (TextView)rootView.findViewById(R.id.ljryxh);
        view_zqxx = rootView.findViewById(R.id.view_zqxx);
        
        atszt = (TextView)rootView.findViewById(R.id.atszt);
        fdjzt = (TextView)rootView.findViewById(R.id.fdjzt);
        yckjzt = (TextView)rootView.findViewById(R.id.yckjzt);
         
        
        // The host must be both an `ActivityMonitorBaseInfo` and a `FragementActivityBaseHgm4000`,
        // or these casts throw `ClassCastException`.
        activity = (ActivityMonitorBaseInfo)this.getActivity();
        FragementActivityBaseHgm4000 activityHgm = (FragementActivityBaseHgm4000)getActivity();
        service = activityHgm.service; 
        return rootView;
	}		
	
	
	private View inflateAndSetupView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState, int layoutId) {
		return inflater.inflate(layoutId, container, false);
	}
	
	/**
	 * A null `ints` resets every reading to "- - -" and clears the three state texts. Otherwise
	 * each value is read from its fixed offset and formatted with one of the three decimal
	 * patterns below.
	 */
	public void refreshData(Ints ints)
	{
		Log.d(TAG, "refreshData");
		DecimalFormat df1 = new DecimalFormat("0");// 格式化成整数
		DecimalFormat df2 = new DecimalFormat("0.0");// 格式化成一位小数
		DecimalFormat df3 = new DecimalFormat("0.00");// 格式化成二位小数
		if(ints == null)		
		{
			fdjzs.setText("- - -");
			dcdy.setText("- - -");
			djdy.setText("- - -");
			fdjwd.setText("- - -");
			jyyl.setText("- - -");
			ryw.setText("- - -");
			kbccgq.setText("- - -");
			lqyyl.setText("- - -");
			lqyw.setText("- - -");
			ryyl.setText("- - -");
			rywd.setText("- - -");
			wlyl.setText("- - -");
			jywd.setText("- - -");
			jqkwd.setText("- - -");
			ryxh.setText("- - -");
			pqkwd.setText("- - -");
			ljryxh.setText("- - -");
			
		    atszt.setText("");
		    fdjzt.setText("");
		    yckjzt.setText("");

		}
		else
		{
			// Offsets 23, 24 and 25 are read in turn through the post-increment of `from`.
			int from = 23;
		
			int fdjzsNum = ints.getIntAt(from++);
			
			if(fdjzsNum == 0x7FFF)
				fdjzs.setText("++++" + "r/min");
			else if (fdjzsNum == 0x7FFE)
				fdjzs.setText("####" + "r/min");
			else
				fdjzs.setText( df1.format(fdjzsNum) + "r/min");
			
			int dcdyNum = ints.getIntAt(from++);
			if(dcdyNum == 0x7FFF)
				dcdy.setText("++++V");
			else if (dcdyNum == 0x7FFE)
				dcdy.setText("####V");
			else
			{
				// Raw value is in tenths of a volt, e.g. 125 becomes "12.5V".
				Double temp = dcdyNum/10.0d;
				dcdy.setText(df2.format(temp) + "V");
			}
				
			int djdyNum = ints.getIntAt(from++);
			if(djdyNum == 0x7FFF)
				djdy.setText("++++V");
			else if (djdyNum == 0x7FFE)
				djdy.setText("####V");
			else
			{
				Double temp = djdyNum/10.0d;
				djdy.setText(df2.format(temp) + "V");
			}
				
			// The offset is reset explicitly here, because the readings are not stored in
			// sequence.
			from = 17;
			
			int fdjwdNum = ints.getIntAt(from++);
			if(fdjwdNum == 0x7FFF)
				fdjwd.setText("++++" + "\u2103" 
						+ ","
						+ "++++" + "\u2109");
			else if (fdjwdNum == 0x7FFE)
				fdjwd.setText("####" + "\u2103" 
						+ ","
						+ "####" + "\u2109");
			else
			{
				// Treats the 16-bit word as signed. For example, 0xFFF6 (65526) becomes -10, shown
				// as "-10℃,14℉" since -10*1.8+32 = 14.
				if(fdjwdNum > 0x7FFF)
                    fdjwdNum = fdjwdNum - 0x10000;	
				fdjwd.setText(fdjwdNum + "\u2103" 
						+ ","
						+ df1.format(fdjwdNum*1.8d + 32) + "\u2109");
			}

			from = 19;
			int jyylNum = ints.getIntAt(from++);
			if(jyylNum == 0x7FFF)
				jyyl.setText("++++" + "kPa" 
						+ ","
						+ "++++" + "Bar" 
						+ ","
						+ "++++" + "Psi");
			else if(jyylNum == 0x7FFE)
				jyyl.setText("####" + "kPa" 
						+ ","
						+ "####" + "Bar" 
						+ ","
						+ "####" + "Psi");
			else
				jyyl.setText( jyylNum + "kPa" 
						+ ","
						+ df3.format(jyylNum/100.0d) + "Bar" 
						+ ","
						+ df3.format(jyylNum*0.1450377439) + "Psi");
			
			// 显示燃液位
			from = 21;
			int  rywNumber = ints.getIntAt(from);
			// `refreshSensorNames` disables `label_ryw` when the high byte of offset 27 is zero;
			// in that case the value at offset 21 is ignored.
			if (label_ryw.isEnabled()) {
				
				if(rywNumber == 0x7FFF)
					{
					ryw.setText("++++" + "%");
					}					
				else if(rywNumber == 0x7FFE)
				{
					ryw.setText("####" + "%");
				}
				else
				{
					ryw.setText(rywNumber + "%");
				}
			} else {
				
				ryw.setText(R.string.label_null_value);
			}
			// 传感器类型保存在 label_kbccgq 的 tag 中：0 无，1 温度，2 压力，3 百分比
			from = 0x1E;
			int kbccgqNumber = ints.getIntAt(from);
			int kbccgqTag;
			
			// The tag chooses the format: 1 shows a signed temperature, 2 a pressure and 3 a
			// percentage. Any other tag value leaves `kbccgq` showing its previous text.
			if (label_kbccgq.getTag() != null) {
				kbccgqTag = (Integer) label_kbccgq.getTag();
				if (0 == kbccgqTag ) {
					kbccgq.setText(R.string.label_null_value);
				} 
					else if (1 == kbccgqTag ) {
					if (kbccgqNumber == 0x7FFF)
						kbccgq.setText("++++" + "\u2103"
								+ ","
								+ "++++" + "\u2109");
					else if (kbccgqNumber == 0x7FFE)
						kbccgq.setText("####" + "\u2103" 
								+ ","
								+ "####" + "\u2109");
					else {
						if(kbccgqNumber > 0x7FFF)
		                    kbccgqNumber = kbccgqNumber - 0x10000;	
						kbccgq.setText(kbccgqNumber + "\u2103" 
								+ ","
								+ df1.format(kbccgqNumber * 1.8d + 32) + "\u2109");
					}
				} else if (2 == kbccgqTag ) {
					if (kbccgqNumber == 0x7FFF)
						kbccgq.setText("++++" + "kPa" 
								+ ","
								+ "++++" + "Bar" 
								+ ","
								+ "++++" + "Psi");
					else if (kbccgqNumber == 0x7FFE)
						kbccgq.setText("####" + "kPa"
								+ ","
								+ "####" + "Bar"
								+ ","
								+ "####"+ "Psi");
					else
						kbccgq.setText(kbccgqNumber + "kPa"
								+ ","
								+ df3.format(kbccgqNumber / 100.0d)
								+ "Bar" 
								+ ","
								+ df3.format(kbccgqNumber * 0.1450377439)
								+ "Psi");
				} else if (3 == kbccgqTag ) {
					if (kbccgqNumber == 0x7FFF)
						kbccgq.setText("++++%");
					else if (kbccgqNumber == 0x7FFE)
						kbccgq.setText("####%");
					else
						kbccgq.setText(kbccgqNumber  + "%");
				}
			}
			
			//判断是否为增强型
			if(!activity.isZengQiang){
				
				// Disables the whole `view_zqxx` group and replaces every one of its readings with
				// the null label.
				ViewUtil.setEnabled(view_zqxx, false);
				
				lqyyl.setText(R.string.label_null_value);
				lqyw.setText(R.string.label_null_value);
				ryyl.setText(R.string.label_null_value);
				rywd.setText(R.string.label_null_value);
				wlyl.setText(R.string.label_null_value);
				jywd.setText(R.string.label_null_value);
				jqkwd.setText(R.string.label_null_value);
				pqkwd.setText(R.string.label_null_value);			
				ryxh.setText(R.string.label_null_value);
			    ljryxh.setText(R.string.label_null_value);
				
			}else{
				ViewUtil.setEnabled(view_zqxx, true);
				// This local variable shadows the field, so `this.lqyyl` is needed to reach the
				// `TextView`.
				int  lqyyl = ints.getIntAt(60);
				if (lqyyl == 0x7FFE) {
					this.lqyyl.setText("####" + "kPa"
							+ "," + "####"
							+ "Bar" + ","
							+ "####" + "Psi");
				} else if (lqyyl == 0x7FFF) {
					this.lqyyl.setText("++++" + "kPa"
							+ "," + "++++"
							+ "Bar" + ","
							+ "++++" + "Psi");
				} else {
					if(lqyyl > 0x7FFF){
						lqyyl = lqyyl - 0x10000;
					}
					this.lqyyl.setText(lqyyl + "kPa"
							+ "," + df3.format(lqyyl / 100.0d)
							+ "Bar" + ","
							+ df3.format(lqyyl * 0.1450377439) + "Psi");
				} 				
				int lqyw = ints.getIntAt(58);
				if (lqyw == 0x7FFE) {
					this.lqyw.setText("####%");
				} else if (lqyw == 0x7FFF) {
					this.lqyw.setText("++++%" );
				} else {
					if(lqyw > 0x7FFF){
						lqyw = lqyw - 0x10000;
					}
					this.lqyw.setText(lqyw + "%");
				}
				//燃油压力
				int ryylNum = ints.getIntAt(61);
				// Here the sign conversion runs before the sentinel checks. That is harmless,
				// because converted values are negative and can never equal 0x7FFE or 0x7FFF.
				if(ryylNum > 0x7FFF){
					ryylNum = ryylNum - 0x10000;
				}
				if (ryylNum == 0x7FFE) {
					this.ryyl.setText("####" + "kPa"
							+ "," + "####" + "Bar"
							+ "," + "####" + "Psi");
				} else if (ryylNum == 0x7FFF) {
					this.ryyl.setText("++++" + "kPa" 
							+ ","
							+ "++++" + "Bar" 
							+ "," + "++++" + "Psi");
				} else {						
					this.ryyl.setText(ryylNum + "kPa" 
							+ "," + df3.format(ryylNum / 100.0d)
							+ "Bar" + ","
							+ df3.format(ryylNum * 0.1450377439) + "Psi");
				}
				//燃油温度
				int rywdNum = ints.getIntAt(62);
				if (rywdNum == 0x7FFE) {
					this.rywd.setText("####" + "\u2103"
							+ "," + "####"
							+ "\u2109");
				} else if (rywdNum == 0x7FFF) {
					this.rywd.setText("++++" + "\u2103"
							+ "," + "++++"
							+ "\u2109");
				} else {
					if(rywdNum > 0x7FFF){
						rywdNum = rywdNum - 0x10000;
					}
					this.rywd.setText(rywdNum + "\u2103"
							+ "," + df1.format(rywdNum * 1.8d + 32)
							+ "\u2109");
				}
				int  wlylNum  =  ints.getIntAt(65);
				if(wlylNum > 0x7FFF){
					wlylNum = wlylNum - 0x10000;
				}
				if (wlylNum == 0x7FFE) {
					this.wlyl.setText("####" + "kPa"
							+ "," + "####" 
							+ "Bar" + ","
							+ "####" + "Psi");
				} else if (wlylNum == 0x7FFF) {
					this.wlyl.setText("++++" + "kPa"
							+ "," + "++++" 
							+ "Bar" + ","
							+ "++++" + "Psi");
				} else {
					
					this.wlyl.setText(wlylNum + "kPa"
							+ "," + df3.format(wlylNum / 100.0d)
							+ "Bar" + ","
							+ df3.format(wlylNum * 0.1450377439) + "Psi");
				}
				//机油温度
				int  jywdNum  =  ints.getIntAt(59);
				if (jywdNum == 0x7FFE) {
					this.jywd.setText("####" + "\u2103"
							+ "," + "####"
							+ "\u2109");
				} else if (jywdNum == 0x7FFF) {
					this.jywd.setText("++++" + "\u2103"
							+ "," + "++++"
							+ "\u2109");
				} else {
					if(jywdNum > 0x7FFF){
						jywdNum = jywdNum - 0x10000;
					}
					this.jywd.setText(jywdNum + "\u2103"
							+ "," + df1.format(jywdNum * 1.8 + 32)
							+ "\u2109");
				}
				//进气口温度
				int  jqkwdNum  =  ints.getIntAt(63);
				if (jqkwdNum == 0x7FFE) {
					this.jqkwd.setText("####" + "\u2103"
							+ "," + "####"
							+ "\u2109");
				} else if (jqkwdNum == 0x7FFF) {
					this.jqkwd.setText("++++" + "\u2103"
							+ "," + "++++"
							+ "\u2109");
				} else {
					if(jqkwdNum > 0x7FFF){
						jqkwdNum = jqkwdNum - 0x10000;
					}
					this.jqkwd.setText(jqkwdNum + "\u2103"
							+ "," + df1.format(jqkwdNum * 1.8 + 32)
							+ "\u2109");
				}
				//排气口温度
				int  pqkwdNum  =  ints.getIntAt(64);
				if (pqkwdNum == 0x7FFE) {
					this.pqkwd.setText("####" + "\u2103"
							+ "," + "####"
							+ "\u2109");
				} else if (pqkwdNum == 0x7FFF) {
					this.pqkwd.setText("++++" + "\u2103"
							+ "," + "++++"
							+ "\u2109");
				} else {
					if(pqkwdNum > 0x7FFF){
						pqkwdNum = pqkwdNum - 0x10000;
					}
					this.pqkwd.setText(pqkwdNum + "\u2103"
							+ "," + df1.format(pqkwdNum * 1.8 + 32)
							+ "\u2109");
				}
				//燃油消耗
				int rawRyxh = ints.getIntAt( 66);
				// Signed tenths of a litre per hour, e.g. 125 shows "12.5L/h".
				if (rawRyxh > 0x7FFF)
					rawRyxh -= 0x10000;
				if (rawRyxh == 0x7FFE)
					this.ryxh.setText("####" + "L/h");
				else
					if (rawRyxh == 0x7FFF)
						this.ryxh.setText("++++" + "L/h");
					else
						this.ryxh.setText(df2.format((rawRyxh / 10.0d)) + "L/h");
				//累计燃油消耗：高16位在69，低16位在68
				
				int high = ints.getIntAt( 69 );
				int low = ints.getIntAt( 68);
				// Joins two 16-bit words into one 32-bit count. For example, high 1 and low 5 give
				// 65541, shown as "65541L". The sentinels are the full 32-bit values 0x7FFFFFFE
				// and 0x7FFFFFFF.
				int raw = (high << 16 | low);
				
				if (raw == 0x7FFFFFFE)
					this.ljryxh.setText("####" + "L");
				else
					if (raw == 0x7FFFFFFF)
						this.ljryxh.setText("++++" + "L");
					else
						this.ljryxh.setText(raw + "L");
				
			}
	
			
		// Codes outside 0..5 fall back to entry 0. The seconds value at offset 39 is appended only
		// when both the state and that value are non-zero, e.g. state 2 with 30 shows the label
		// plus " 30s".
		int atsZT = ints.getIntAt(38);
			 if(atsZT > 0x05 || atsZT < 0x00)
					atsZT = 0;
			atszt.setText(strArrayATS[atsZT] + ((atsZT == 0 || ints.getIntAt(39) == 0) ? "" : (" " + ints.getIntAt(39) + "s")));
			
			// Codes outside 0..15 fall back to entry 0. States 0, 2, 8, 9 and 14 show only the
			// label. Other states append a space and then the seconds at offset 35, and the
			// seconds are left out when that value is zero.
			int fdjztZT = ints.getIntAt( 34);
			 if(fdjztZT > 0x0F || fdjztZT < 00)
					fdjztZT = 0;
			fdjzt.setText(strArrayFDJZT[fdjztZT] + ((fdjztZT == 0x00 
					|| fdjztZT == 0x02 
					|| fdjztZT == 0x08 
					|| fdjztZT == 0x09 
					|| fdjztZT == 0x0E ) ? "" : (" " +(ints.getIntAt( 35) == 0 ? "" : (ints.getIntAt( 35) + "s")))));
			
			// Codes outside 0..2 fall back to 0. Codes 0 and 1 prefix the seconds at offset 37
			// with `label_kj` or `label_tj`, and code 2 clears the text.
			int ycjzZT = ints.getIntAt( 36);
			 if(ycjzZT > 0x02 || ycjzZT < 00)
				 ycjzZT = 0;
			 if( ycjzZT == 0x00){
				 yckjzt.setText(getResources().getString(R.string.label_kj) + ints.getIntAt(37) + "s");
			 }else if(0x01 == ycjzZT){
				 yckjzt.setText(getResources().getString(R.string.label_tj) + ints.getIntAt( 37) + "s");
			 }else if(0x02 == ycjzZT){
				 yckjzt.setText("");
			 }
		}
	}
	/**
	 * Only acts when `isSpecialVersion` is true, reading offset 27 as two bytes. For example,
	 * 0x0102 stores tag 2 (pressure) and enables `label_ryw`, while 0x0003 stores tag 3 and
	 * disables it. When the flag is false, the tag and label state are left as they were. The
	 * results are applied at the next `refreshData`.
	 */
	public void refreshSensorNames(boolean isSpecialVersion,Ints ints )
	{
		Log.d(TAG, "refreshSensorNames");
		
		if(isSpecialVersion)
		{
			
			int kbccgqValue = ints.getIntAt(27);			   
			// Stores the low byte as the `kbccgq` sensor type read by `refreshData`.
			label_kbccgq.setTag(kbccgqValue & 0x00FF);
			// The unsigned shift keeps every higher bit, so any non-zero bit above the low byte
			// enables the label.
			if((kbccgqValue >>> 8) == 0x00){//不显示液位
				label_ryw.setEnabled(false);
			}else
				label_ryw.setEnabled(true);
		}
	
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// `getActivity` may return null here, so both it and its service are checked before asking
		// for the sensor names.
		ActivityMonitorBaseInfo activity = (ActivityMonitorBaseInfo)getActivity();
		if(activity != null && activity.service != null ){
			activity.service.ctrSensorNames();
		}
	}
}
