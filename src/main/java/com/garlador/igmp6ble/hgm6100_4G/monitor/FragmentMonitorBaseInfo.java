/*
 * Fills text views with engine readings from an Ints block, each read at a fixed register index
 * and shown with its scale and units. onCreateView must run before refreshData, since it binds the
 * views and takes the hosting ActivityMonitorBaseInfo, whose isZengQiang flag decides whether the
 * second group of readings is decoded or blanked. A null block puts a dash placeholder in every
 * view. In each register, 0x7FFE and 0x7FFF give #### and ++++ placeholder text instead of a
 * number.
 */
package com.garlador.igmp6ble.hgm6100_4G.monitor;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.Ints;
import com.garlador.igmp6ble.utils.ViewUtil;

import java.text.DecimalFormat;

public class FragmentMonitorBaseInfo extends Fragment {

	static final String TAG = "FragmentMonitorBaseInfo";
	// 在类中声明需要得到数据的组件
	View rootView;

	// 发动机转速
	TextView fdjzs;
	// 充电电压
	TextView dcdy;
	// 电池电压
	TextView  djdy;
	//发动机温度
	TextView  fdjwd;
	//机油压力
	TextView  jyyl;
	//燃油位 
	TextView  ryw;
	//冷却液压力
	TextView lqyyl;
	//冷却液位
	TextView lqyw;
	//燃油压力
	TextView ryyl;
	//燃油温度
	TextView rywd;
	//尾笼压力
	TextView wlyl;
	//进油温度
	TextView jywd;
	//进气口温度
	TextView jqkwd;
	//燃油消耗
	TextView ryxh;
	//排气口温度
	TextView pqkwd;
	//累计燃油消耗
	TextView ljryxh;
	
	// 增强项布局
	LinearLayout view_zqxx;

	/**
	 * Set from getActivity() in onCreateView; refreshData reads its isZengQiang flag on every
	 * non-null refresh, so a host of another type fails the cast at creation.
	 */
	private ActivityMonitorBaseInfo activity;

	Bits bits = null;
	byte[] bytes = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated with attachToRoot false, so the fragment framework, not the inflater, adds the
		// view to container.
		rootView = inflateAndSetupView(inflater, container, savedInstanceState,
				R.layout.hgm6120_fragement_monitor_base_info);

		fdjzs = (TextView) rootView.findViewById(R.id.fdjzs);
		dcdy = (TextView) rootView.findViewById(R.id.dcdy);
		djdy = (TextView) rootView.findViewById(R.id.djdy);
		fdjwd = (TextView) rootView.findViewById(R.id.fdjwd);
		jyyl = (TextView) rootView.findViewById(R.id.jyyl);
		ryw = (TextView) rootView.findViewById(R.id.ryw);
		lqyyl = (TextView) rootView.findViewById(R.id.lqyyl);
		lqyw = (TextView) rootView.findViewById(R.id.lqyw);
		ryyl = (TextView) rootView.findViewById(R.id.ryyl);
		rywd = (TextView) rootView.findViewById(R.id.rywd);
		wlyl = (TextView) rootView.findViewById(R.id.wlyl);
		jywd = (TextView) rootView.findViewById(R.id.jywd);
		jqkwd = (TextView) rootView.findViewById(R.id.jqkwd);
		ryxh = (TextView) rootView.findViewById(R.id.ryxh);
		pqkwd = (TextView) rootView.findViewById(R.id.pqkwd);
		ljryxh = (TextView) rootView.findViewById(R.id.ljryxh);
		// 增强项布局
		view_zqxx = (LinearLayout) rootView.findViewById(R.id.view_zqxx);
		activity = (ActivityMonitorBaseInfo) getActivity();

		return rootView;
	}

	private View inflateAndSetupView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState, int layoutID) {
		View ret = inflater.inflate(layoutID, container, false);
		return ret;
	}

	/**
	 * Always reads registers 17, 19, 21, 23, 24 and 25, and reads registers 58 to 69 only when the
	 * host's isZengQiang is true.
	 */
	public void refreshData(Ints ints){

		// No grouping separators; decim0 rounds to whole units (96.8 becomes 97), and decim1 and
		// decim2 keep one and two decimals.
		DecimalFormat decim0 = new DecimalFormat("0");// 取整
		DecimalFormat decim1 = new DecimalFormat("0.0");
		DecimalFormat decim2 = new DecimalFormat("0.00");//保留2位小数

		int tmp = 0;
		// With null, every field gets the dash placeholder, including the enhanced group, and the
		// isZengQiang check is skipped.
		if (null == ints) {
			fdjzs.setText("- - -");
			dcdy.setText("- - -");
			djdy.setText("- - -");
			fdjwd.setText("- - -");
			jyyl.setText("- - -");
			ryw.setText("- - -");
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
		}else {
			// 发动机转速
			tmp = ints.getIntAt(23);
			// Speed is shown as the raw integer; the 0x7FFF and 0x7FFE checks here set the
			// placeholder pattern that every reading below repeats.
			if (tmp == 0x7FFF)
				fdjzs.setText("++++r/min");
			else if (tmp == 0x7FFE)
				fdjzs.setText("####r/min");
			else
				fdjzs.setText(decim0.format(tmp) + "r/min");

			// 充电电压
			tmp = ints.getIntAt(24);
			// Voltage is stored in tenths: a raw 245 becomes 24.5V.
			if (tmp == 0x7FFF)
				dcdy.setText("++++V");
			else if (tmp == 0x7FFE)
				dcdy.setText("####V");
			else
				dcdy.setText(decim1.format(tmp / 10.0) + "V");

			//电池电压
			tmp = ints.getIntAt(25);
			if (tmp == 0x7FFF)
				djdy.setText("++++V");
			else if (tmp == 0x7FFE)
				djdy.setText("####V");
			else
				djdy.setText(decim1.format(tmp / 10.0) + "V");

			//发动机温度
			tmp = ints.getIntAt(17);
			double tmpF = 0;
			if (tmp == 0x7FFE) {
				fdjwd.setText("####\u2103,####\u2109");
			}else if (tmp == 0x7FFF){
				fdjwd.setText("++++\u2103,++++\u2109");
			}else {
				// The register is 16-bit two's complement: a raw 0xFFF6 (65526) becomes -10, shown
				// as -10℃ and 14℉ from tmp*1.8+32; the sign fix comes after the placeholder
				// checks, so those compare the raw value.
				if (tmp > 0x7FFF)
					tmp = tmp - 0x10000;
				tmpF = tmp * 1.8 + 32;
				fdjwd.setText(tmp + "\u2103," + decim0.format(tmpF) + "\u2109");
			}

			//机油压力
			tmp = ints.getIntAt(19);
			if (tmp == 0x7FFE) {
				jyyl.setText("####kPa,####bar,####Psi");
			}else if(tmp == 0x7FFF) {
				jyyl.setText("++++kPa,++++bar,++++Psi");
			}else {
				// The value is in kPa; bar is kPa/100 and psi is kPa*0.1450377439, so 350 shows as
				// 350kPa,3.50Bar,50.76Psi.
				jyyl.setText(tmp + "kPa," + decim2.format(tmp / 100.0) + "Bar,"
						+ decim2.format((tmp * 0.1450377439)) + "Psi");
			}

			//燃油液位
			tmp = ints.getIntAt(21);
			if (tmp == 0x7FFE)
				ryw.setText("####%");
			else if (tmp == 0x7FFF)
				ryw.setText("++++%");
			else
				ryw.setText(tmp + "%");
			Log.e("数据过程","isZengQiang = " + activity.isZengQiang);
			// When false, the enhanced layout is disabled through ViewUtil, and every enhanced
			// field shows label_null_value without reading its register.
			if(activity.isZengQiang==false){
				ViewUtil.setEnabled(view_zqxx,false);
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
				ViewUtil.setEnabled(view_zqxx,true);
				//冷却液压力
				tmp = ints.getIntAt(60);
				// Here the sign fix runs before the placeholder checks; that still works because
				// 0x7FFE and 0x7FFF are below 0x8000 and pass through unchanged.
				if (tmp > 0x7FFF)
					tmp = tmp - 0x10000;
				if (tmp == 0x7FFE){
					lqyyl.setText("####kPa,####Bar,####Psi");
				}else if (tmp == 0x7FFF){
					lqyyl.setText("++++kPa,++++Bar,++++Psi");
				}else {
					lqyyl.setText(tmp + "kPa," + decim2.format(tmp / 100.0) + "Bar,"
							+ decim2.format((tmp * 0.1450377439)) + "Psi");
				}

				//冷却液位
				tmp = ints.getIntAt(58);
				if (tmp > 0x7FFF)
					tmp = tmp - 0x10000;
				if (tmp == 0x7FFE)
					lqyw.setText("####%");
				else if (tmp == 0x7FFF)
					lqyw.setText("++++%");
				else
					lqyw.setText(tmp + "%");

				//燃油压力
				tmp = ints.getIntAt(61);
				if (tmp > 0x7FFF)
					tmp = tmp - 0x10000;
				if (tmp == 0x7FFE){
					ryyl.setText("####kPa,####Bar,####Psi");
				}else if(tmp == 0x7FFF){
					ryyl.setText("++++kPa,++++Bar,++++Psi");
				}else {
					ryyl.setText(tmp + "kPa," + decim2.format(tmp / 100.0) + "Bar,"+ decim2.format((tmp * 0.1450377439)) + "Psi");
				}

				//燃油温度
				tmp = ints.getIntAt(62);
				tmpF = 0;
				if (tmp == 0x7FFE){
					rywd.setText("####\u2103,####\u2109");
				}else if (tmp == 0x7FFF){
					rywd.setText("++++\u2103,++++\u2109");
				}else {
					if (tmp > 0x7FFF)
						tmp = tmp - 0x10000;
					tmpF = tmp * 1.8 + 32;
					rywd.setText(tmp + "\u2103," + decim0.format(tmpF) + "\u2109");
				}
				//尾笼压力
				tmp = ints.getIntAt(65);
				if (tmp > 0x7FFF)
					tmp = tmp - 0x10000;
				if (tmp == 0x7FFE){
					wlyl.setText("####kPa,####Bar,####Psi");
				}else if(tmp == 0x7FFF){
					wlyl.setText("++++kPa,++++Bar,++++Psi");
				}else {
					wlyl.setText(tmp + "kPa," + decim2.format(tmp / 100.0) + "Bar,"+ decim2.format((tmp * 0.1450377439)) + "Psi");
				}

				//进油温度
				tmp = ints.getIntAt(59);
				tmpF = 0;
				if (tmp == 0x7FFE){
					jywd.setText("####\u2103,####\u2109");
				}else if (tmp == 0x7FFF){
					jywd.setText("++++\u2103,++++\u2109");
				}else {
					if (tmp > 0x7FFF)
						tmp = tmp - 0x10000;
					tmpF = tmp * 1.8 + 32;
					jywd.setText(tmp + "\u2103," + decim0.format(tmpF) + "\u2109");
				}
				//进气口温度
				tmp = ints.getIntAt(63);
				tmpF = 0;
				if (tmp == 0x7FFE){
					jqkwd.setText("####\u2103,####\u2109");
				}else if (tmp == 0x7FFF){
					jqkwd.setText("++++\u2103,++++\u2109");
				}else {
					if (tmp > 0x7FFF)
						tmp = tmp - 0x10000;
					tmpF = tmp * 1.8 + 32;
					jqkwd.setText(tmp + "\u2103," + decim0.format(tmpF) + "\u2109");
				}

				//排气口温度
				tmp = ints.getIntAt(64);
				tmpF = 0;
				if (tmp == 0x7FFE){
					pqkwd.setText("####\u2103,####\u2109");
				}else if (tmp == 0x7FFF){
					pqkwd.setText("++++\u2103,++++\u2109");
				}else {
					if (tmp > 0x7FFF)
						tmp = tmp - 0x10000;
					tmpF = tmp * 1.8 + 32;
					pqkwd.setText(tmp + "\u2103," + decim0.format(tmpF) + "\u2109");
				}
				//燃油消耗
				tmp = ints.getIntAt(66);
				// Fuel rate is in tenths after the sign fix: a raw 125 becomes 12.5L/h.
				if (tmp > 0x7FFF)
					tmp = tmp - 0x10000;
				if (tmp == 0x7FFE)
					ryxh.setText("####L/h");
				else if (tmp == 0x7FFF)
					ryxh.setText("++++L/h");
				else
					ryxh.setText(decim1.format(tmp / 10.0) + "L/h");

				//累计燃油消耗
				tmp = (ints.getIntAt(69)<<16) | (ints.getIntAt(68));
				if (tmp == 0x7FFFFFFE)
					ljryxh.setText("####L");
				else if (tmp == 0x7FFFFFFF)
					ljryxh.setText("++++L");
				else
					ljryxh.setText(tmp + "L");

			}
		}
	}
}
