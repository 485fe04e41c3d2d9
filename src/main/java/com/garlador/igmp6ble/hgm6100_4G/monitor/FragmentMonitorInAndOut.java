/*
 * Shows switch inputs, an emergency-stop input and relay outputs as on/off images, and labels them
 * with names taken from string arrays. onCreateView binds the views and loads the two name arrays,
 * patching one entry in each when the application's devModel is 0. refreshData turns single bits
 * of a Bits block into drawables. refreshSensorNames turns configured codes in an Ints block into
 * array entries, or uses fixed labels when the setup is not HGM6120. Both refresh methods use
 * views bound in onCreateView, so they must not be called before it.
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

public class FragmentMonitorInAndOut extends Fragment {

	static final String TAG = "FragmentMonitorInAndOut";

	// 在类中声明需要得到数据的组件
	View v;
	// 开关量输入端口
	TextView title_srk1, title_srk2, title_srk3, title_srk4, title_srk5;

	// 开关量输入状态图标
	ImageView srk1, srk2, srk3, srk4, srk5;

	TextView title_sck1, title_sck2, title_sck3, title_sck4, title_sck5;
	// 急停图片
	ImageView jjtj;
	ImageView sck1;
	ImageView sck2;
	ImageView sck3, sck4;
	// 输出接点
	ImageView ryjdqsc, qdjdqsc;

	Bits bits;

	/**
	 * Loaded from R.array.kglsrk in onCreateView and indexed by input name codes 0 to 25 in
	 * refreshSensorNames.
	 */
	String[] strSRKArray;
	/**
	 * Loaded from R.array.jdqsrksz and indexed by output name codes 0 to 26.
	 */
	String[] strSCKArray;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		v = inflateAndSetupView(inflater, container, savedInstanceState,
				R.layout.hgm6120_fragement_monitor_in_out);

		title_srk1 = (TextView) v.findViewById(R.id.title_srk1);
		title_srk2 = (TextView) v.findViewById(R.id.title_ydkjsr);
		title_srk3 = (TextView) v.findViewById(R.id.title_srk3);
		title_srk4 = (TextView) v.findViewById(R.id.title_srk4);
		title_srk5 = (TextView) v.findViewById(R.id.title_srk5);
		title_sck1 = (TextView) v.findViewById(R.id.title_sck1);
		title_sck2 = (TextView) v.findViewById(R.id.title_sck2);
		title_sck3 = (TextView) v.findViewById(R.id.title_sck3);
		title_sck4 = (TextView) v.findViewById(R.id.title_sck4);
		title_sck5 = (TextView) v.findViewById(R.id.title_sck5);

		srk1 = (ImageView) v.findViewById(R.id.srk1);
		srk2 = (ImageView) v.findViewById(R.id.srk2);
		srk3 = (ImageView) v.findViewById(R.id.srk3);
		srk4 = (ImageView) v.findViewById(R.id.srk4);
		srk5 = (ImageView) v.findViewById(R.id.srk5);
		jjtj = (ImageView) v.findViewById(R.id.jjtj);
		sck1 = (ImageView) v.findViewById(R.id.sj);
		sck2 = (ImageView) v.findViewById(R.id.sck2);
		sck3 = (ImageView) v.findViewById(R.id.sck3);
		sck4 = (ImageView) v.findViewById(R.id.sck4);
		ryjdqsc = (ImageView) v.findViewById(R.id.modelLight0);
		qdjdqsc = (ImageView) v.findViewById(R.id.modelLight1);

		strSRKArray = getResources().getStringArray(R.array.kglsrk);
		// When devModel is 0, entry 7 becomes "07 " plus label_bl, so the array needs at least
		// eight entries.
		if (((BaseApplication) getActivity().getApplication()).devModel == 0) {
			strSRKArray[7] = "07 " + getResources().getString(R.string.label_bl);
		}

		strSCKArray = getResources().getStringArray(R.array.jdqsrksz);
		// The same patch for outputs, at entry 6 with a "06 " prefix.
		if (((BaseApplication) getActivity().getApplication()).devModel == 0) {
			strSCKArray[6] = "06 " + getResources().getString(R.string.label_bl);
		}

		return v;
	}

	private View inflateAndSetupView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState, int layoutID) {
		return inflater.inflate(layoutID, container, false);
	}
	//刷新输入输出图标状态
	public void refreshData(Bits bits) {
		// Logs a hex dump of the block's bytes, or "null" for a null block.
		Log.d(TAG, "ints = " + (bits == null ? "null" : CHexConver.byte2HexStr(bits.getBytes(), bits.getBytes().length)));
		Log.d(TAG, "refreshData");
		// An empty non-null block leaves every image as it was, while null resets all of them to
		// off.
		if (bits != null && bits.size() == 0) {
			return;
		}
		int tmp = 0;
		//急停
		int jt0 = R.drawable.switch_exigency_off;
		int jt1 = R.drawable.switch_exigency_on;
		//开关
		int k0 = R.drawable.switch_off;
		int k1 = R.drawable.switch_on;
		//指示灯
		int l0 = R.drawable.led_round_off;
		int l1 = R.drawable.led_round_on;

		if (null == bits) {
			srk1.setImageResource(R.drawable.switch_off);
			srk2.setImageResource(R.drawable.switch_off);
			srk3.setImageResource(R.drawable.switch_off);
			srk4.setImageResource(R.drawable.switch_off);
			srk5.setImageResource(R.drawable.switch_off);
			jjtj.setImageResource(R.drawable.switch_exigency_off);
			sck1.setImageResource(R.drawable.led_round_off);
			sck2.setImageResource(R.drawable.led_round_off);
			sck3.setImageResource(R.drawable.led_round_off);
			sck4.setImageResource(R.drawable.led_round_off);
			ryjdqsc.setImageResource(R.drawable.led_round_off);
			qdjdqsc.setImageResource(R.drawable.led_round_off);
		} else {

			// Emergency stop is inverted: with bit 48 clear it shows the on drawable, and with it
			// set the off drawable.
			if(!bits.getBooleanAt(48))
				jjtj.setImageResource(jt1);
			else
				jjtj.setImageResource(jt0);

			// Bits 49 to 53 drive the five input switch images in order.
			tmp = bits.getBooleanAt(49) ? k1 : k0;
			srk1.setImageResource(tmp);

			tmp = bits.getBooleanAt(50) ? k1 : k0;
			srk2.setImageResource(tmp);

			tmp = bits.getBooleanAt(51) ? k1 : k0;
			srk3.setImageResource(tmp);

			tmp = bits.getBooleanAt(52) ? k1 : k0;
			srk4.setImageResource(tmp);

			tmp = bits.getBooleanAt(53) ? k1 : k0;
			srk5.setImageResource(tmp);

			// Bit 57 drives ryjdqsc and bit 56 drives qdjdqsc; bits 58 to 61 then drive the four
			// sck images.
			tmp = bits.getBooleanAt(57) ? l1 : l0;
			ryjdqsc.setImageResource(tmp);

			tmp = bits.getBooleanAt(56) ? l1 : l0;
			qdjdqsc.setImageResource(tmp);

			tmp = bits.getBooleanAt(58) ? l1 : l0;
			sck1.setImageResource(tmp);

			tmp = bits.getBooleanAt(59) ? l1 : l0;
			sck2.setImageResource(tmp);

			tmp = bits.getBooleanAt(60) ? l1 : l0;
			sck3.setImageResource(tmp);

			tmp = bits.getBooleanAt(61) ? l1 : l0;
			sck4.setImageResource(tmp);
		}
	}

	//刷新开关量输入和传感器的名称
	public void refreshSensorNames(boolean isHgm6120, Ints ints) {
		Log.d(TAG, "refreshSensorNames");
		//为真时按配置的索引从名称数组获取名称，越界时取第0项
		if (isHgm6120) {
			// Input name codes sit at every second register, 6, 8, 10, 12 and 14; a code above 25
			// falls back to entry 0, so 30 shows strSRKArray[0].
			int index = ints.getIntAt(6);
			index = index > 25 ? 0 : index;
			title_srk1.setText(strSRKArray[index]);

			index = ints.getIntAt(8);
			index = index > 25 ? 0 : index;
			title_srk2.setText(strSRKArray[index]);

			index = ints.getIntAt(10);
			index = index > 25 ? 0 : index;
			title_srk3.setText(strSRKArray[index]);

			index = ints.getIntAt(12);
			index = index > 25 ? 0 : index;
			title_srk4.setText(strSRKArray[index]);

			index = ints.getIntAt(14);
			index = index > 25 ? 0 : index;
			title_srk5.setText(strSRKArray[index]);

			// Output name codes are registers 0 to 3, and codes up to 26 are accepted before the
			// fallback to entry 0.
			index = ints.getIntAt(0);
			index = index > 26 ? 0 : index;
			title_sck1.setText(strSCKArray[index]);

			index = ints.getIntAt(1);
			index = index > 26 ? 0 : index;
			title_sck2.setText(strSCKArray[index]);

			index = ints.getIntAt(2);
			index = index > 26 ? 0 : index;
			title_sck3.setText(strSCKArray[index]);

			index = ints.getIntAt(3);
			index = index > 26 ? 0 : index;
			title_sck4.setText(strSCKArray[index]);

		}else {
			// This branch never reads ints, so ints may be null when isHgm6120 is false.
			title_srk1.setText(R.string.label_srk1);
			title_srk2.setText(R.string.label_srk2);
			title_srk3.setText(R.string.label_srk3);
			title_srk4.setText(R.string.label_srk4);
			title_srk5.setText(R.string.label_srk5);
			title_sck1.setText(R.string.label_sck1);
			title_sck2.setText(R.string.label_sck2);
			title_sck3.setText(R.string.label_sck3);
			title_sck4.setText(R.string.label_sck4);
		}
	}
}
