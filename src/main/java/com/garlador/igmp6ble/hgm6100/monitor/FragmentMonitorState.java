/*
 * Displays a generator controller's status readings in a fragment: text fields come from an
 * integer register block and three LED images from a bit block. onCreateView inflates the layout,
 * caches each widget reference and, when the application's devModel is 2, hides the dual-power
 * section. The host activity pushes data through the two refreshData overloads, and passing null
 * to either resets its widgets to placeholders or to off LEDs. The Ints overload casts the host to
 * ActivityMonitorBaseInfo to read its timerEnable flag.
 */
package com.garlador.igmp6ble.hgm6100.monitor;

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

public class FragmentMonitorState extends Fragment {
	static final String TAG = "FragmentMonitorState";
	/**
	 * Becomes true only when the application's devModel is 2 at view creation; nothing in this
	 * class sets it back to false.
	 */
	boolean is6010 = false;
	TextView whdjs;
	TextView sj;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		BaseApplication mApplication = (BaseApplication) getActivity().getApplication();
		if (mApplication.devModel == 2) {
			is6010 = true;
		}
		if (is6010) {
			v = this.inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm6120_fragement_monitor_state_info);
		} else {
			v = this.inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm6120_fragement_monitor_state_info);
		}
		whdjs = (TextView) v.findViewById(R.id.whdjs);
		sj = (TextView) v.findViewById(R.id.sj);
		cs = (TextView) v.findViewById(R.id.cs);
		mkrq = (TextView) v.findViewById(R.id.mkrq);
		mksj = (TextView) v.findViewById(R.id.mksj);
		rjbb = (TextView) v.findViewById(R.id.rjbb);
		yjbb = (TextView) v.findViewById(R.id.yjbb);
		fbrq = (TextView) v.findViewById(R.id.fbrq);
		fdjzt = (TextView) v.findViewById(R.id.fdjzt);

		gy = (ImageView) v.findViewById(R.id.gy);
		qy = (ImageView) v.findViewById(R.id.qy);
		qx = (ImageView) v.findViewById(R.id.qx);
		text_sdzt = v.findViewById(R.id.text_sdzt);
		linear_sdzt = v.findViewById(R.id.linear_sdzt);

		// Model 2 has no dual-power status, so both its label and its row are removed from the
		// layout rather than just hidden.
		if (is6010) {
			text_sdzt.setVisibility(View.GONE);
			linear_sdzt.setVisibility(View.GONE);
		}
		return v;
	}

	/**
	 * Remains null until onCreateView runs; refreshData(Ints) checks it so that updates arriving
	 * before the view exists are dropped.
	 */
	View v = null;
	TextView cs;

	/**
	 * 模块日期
	 */
	TextView mkrq;
	/**
	 * 模块时间
	 */
	TextView mksj;
	/**
	 * 软件版本
	 */
	TextView rjbb;
	/**
	 * 硬件版本
	 */
	TextView yjbb;
	/**
	 * 发布日期
	 */
	TextView fbrq;
	/**
	 * 发电机状态
	 */
	TextView fdjzt;

	ImageView gy;

	ImageView qy;
	ImageView qx;

	View text_sdzt;
	/**
	 * 双电状态
	 */
	View linear_sdzt;

	private View inflateAndSetupView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState, int layoutResourceId) {
		return inflater.inflate(layoutResourceId, container, false);
	}

	public void refreshData(Ints infos) {
		Log.d("FragmentMonitorState", "refreshData");
		DecimalFormat df1 = new DecimalFormat("0.0");
		DecimalFormat df2 = new DecimalFormat("00");
		if (v == null) {
			return;
		}
		// A null block means no data: each text shows a dash or XX placeholder, while the
		// generator state text keeps whatever it last showed.
		if (infos == null) {
			whdjs.setText("- - -");
			sj.setText("- - -");
			cs.setText("- - -");
			mkrq.setText("XX-XX-XX");
			mksj.setText("XX:XX:XX");
			rjbb.setText("- - -");
			yjbb.setText("- - -");
			fbrq.setText("- - -");
		} else {
			if (((ActivityMonitorBaseInfo) getActivity()).timerEnable) {
				whdjs.setText(infos.getIntAt(30) + " h " + infos.getIntAt(31) + " min");
			} else {
				whdjs.setText("- - -");
			}
			// Hours span two registers, the first counting ten-thousands: registers 42 to 45
			// holding 1, 2345, 6 and 7 read 12345:6:7, with minutes and seconds left unpadded.
			sj.setText((infos.getIntAt(42) * 10000 + infos.getIntAt(43)) + ":"
			+ infos.getIntAt(44) + ":" + infos.getIntAt(45));
			cs.setText((infos.getIntAt(46) * 10000 + infos.getIntAt(47)) + "");
			// The two-digit year gets a literal 20 in front, and each part is zero-padded by df2,
			// so a month value of 3 prints as 03.
			mkrq.setText("20"+df2.format(infos.getIntAt(72)) + "-" + df2.format(infos.getIntAt(73)) + "-" + df2.format(infos.getIntAt(74)));
			mksj.setText(df2.format(infos.getIntAt(76)) + ":" + df2.format(infos.getIntAt(77)) + ":" + df2.format(infos.getIntAt(78)));
			// Versions are stored in tenths: a register value of 12 prints as V1.2.
			rjbb.setText("V" + (df1.format(infos.getIntAt(50) / 10.0)));
			yjbb.setText("V" + (df1.format(infos.getIntAt(51) / 10.0)));
			fbrq.setText("20" + infos.getIntAt(79) + "-" + df2.format(infos.getIntAt(80)) + "-" + df2.format(infos.getIntAt(81)));
			int genstat = infos.getIntAt(34);
			String[] gen_stats = getActivity().getResources().getStringArray(R.array.gen_stat);
			String discribe = "";
			// A state number beyond the end of the string array leaves the description empty
			// instead of throwing.
			if (genstat < gen_stats.length) {
				discribe = gen_stats[genstat];
			}
			// These states show only their name; any other state appends the countdown in register
			// 35, so state 3 with 12 there reads as the name followed by 12s.
			if (genstat == 0 || genstat == 2 || genstat == 8 || genstat == 9 || genstat == 14) {
				fdjzt.setText(discribe);
			} else {
				fdjzt.setText(discribe + " " + infos.getIntAt(35) + "s");
			}
		}
	}

	/**
	 * An empty non-null block is ignored and the LEDs keep their state; null switches all three
	 * off; otherwise bits 66, 67 and 68 light gy, qy and qx respectively.
	 */
	public void refreshData(Bits bit) {
		// The hex dump is built only for the debug log below.
		String byte2HexStr = bit == null ? null : CHexConver.byte2HexStr(bit.getBytes(),
				bit.getBytes().length);
		Log.d("FragmentMonitorState", "ints = " + byte2HexStr);
		Log.d("FragmentMonitorState", "refreshData");
		int ledRes;
		if (bit != null && bit.size() == 0) {
			return;
		}
		if (bit == null) {
			gy.setImageResource(R.drawable.led_round_off);
			qy.setImageResource(R.drawable.led_round_off);
			qx.setImageResource(R.drawable.led_round_off);
		} else {
			ledRes = R.drawable.led_round_on;
			if (!bit.getBooleanAt(66)) {
				ledRes = R.drawable.led_round_off;
			}
			gy.setImageResource(ledRes);

			ledRes = R.drawable.led_round_on;
			if (!bit.getBooleanAt(67)) {
				ledRes = R.drawable.led_round_off;
			}
			qy.setImageResource(ledRes);

			ledRes = R.drawable.led_round_on;
			if (!bit.getBooleanAt(68)) {
				ledRes = R.drawable.led_round_off;
			}
			qx.setImageResource(ledRes);
		}
	}

	public void refreshDevicesInfo(Ints infos) {
	}
}
