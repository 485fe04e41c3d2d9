/*
 * Shows a device's status on a monitor page. onCreateView inflates the layout and caches its
 * views, and the host then pushes data through the two refreshData overloads: a Bits table drives
 * three LED images and an Ints table fills the text fields. Both overloads return early until
 * rootView exists, so refreshes that arrive before the view is built are dropped instead of
 * failing. A null table resets the widgets to placeholder text or unlit LEDs. When the
 * application's devModel is 5, the is410 flag hides the text_sdzt and linear_sdzt views.
 */
package com.garlador.igmp6ble.hgm400.monitor;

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

import java.text.DecimalFormat;

public class FragmentMonitorState extends Fragment {

	static final String TAG = "FragmentMonitorState";
	View rootView = null;
	TextView whdjs,
    sj, 
    cs, 
    mkrq, 
    mksj, 
    rjbb, 
    yjbb, 
    fbrq;

	TextView fdjzt;

	ImageView gy, 
    qy, 
    qx;
	View text_sdzt, linear_sdzt;
	
	/**
	 * Set once in onCreateView from BaseApplication.devModel and read only there, to hide the two
	 * views.
	 */
	boolean is410 = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		int model = ((BaseApplication)getActivity().getApplication()).devModel;
		if(model == 5) is410 = true;

		
		rootView = inflateAndSetupView(inflater, container, savedInstanceState,
				R.layout.hgm400_fragement_monitor_state_info);

		whdjs = (TextView) rootView.findViewById(R.id.whdjs);
		sj = (TextView) rootView.findViewById(R.id.sj);
		cs = (TextView) rootView.findViewById(R.id.cs);
		mkrq = (TextView) rootView.findViewById(R.id.mkrq);
		mksj = (TextView) rootView.findViewById(R.id.mksj);
		rjbb = (TextView) rootView.findViewById(R.id.rjbb);
		yjbb = (TextView) rootView.findViewById(R.id.yjbb);
		fbrq = (TextView) rootView.findViewById(R.id.fbrq);

		fdjzt = (TextView) rootView.findViewById(R.id.fdjzt);

		gy = (ImageView) rootView.findViewById(R.id.gy);

		qy = (ImageView) rootView.findViewById(R.id.qy);

		qx = (ImageView) rootView.findViewById(R.id.qx);
		
		text_sdzt = rootView.findViewById(R.id.text_sdzt);
		linear_sdzt = rootView.findViewById(R.id.linear_sdzt);
		
		if(is410) {
			this.text_sdzt.setVisibility(View.GONE);
			this.linear_sdzt.setVisibility(View.GONE);
					
		}

		return rootView;
	}

	private View inflateAndSetupView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState, int layoutId) {

		return inflater.inflate(layoutId, container, false);
	}

	public void refreshData(Bits table0) {
		Log.d(TAG, "refreshData");

		// rootView is assigned only in onCreateView, so this guards refreshes that come in before
		// the view exists.
		if (rootView == null)
			return;

		// A non-null but empty table leaves the LEDs as they are; only a null table switches them
		// off.
		if (table0 != null && table0.size() == 0)
			return;

		int gyRid = R.drawable.led_round_off;
		int qyRid = R.drawable.led_round_off;
		int qxRid = R.drawable.led_round_off;
		
		if (table0 == null) {
			gy.setImageResource(R.drawable.led_round_off);
	
			qy.setImageResource(R.drawable.led_round_off);
			
			qx.setImageResource(R.drawable.led_round_off);
			
		} else {
			// Bits 66, 67 and 68 each drive one LED: a set bit shows led_round_on and a clear bit
			// shows led_round_off.
			gyRid = table0.getBooleanAt(66) ? R.drawable.led_round_on
					: R.drawable.led_round_off;
			gy.setImageResource(gyRid);
			qyRid = table0.getBooleanAt(67) ? R.drawable.led_round_on
					: R.drawable.led_round_off;
			qy.setImageResource(qyRid);
			qxRid = table0.getBooleanAt(68) ? R.drawable.led_round_on
					: R.drawable.led_round_off;

			qx.setImageResource(qxRid);
		}
	}

	public void refreshData(Ints table0) {
		Log.d(TAG, "refreshData");

		// "0.0" keeps one decimal (12 / 10.0 gives "1.2"), and "00" pads to two digits (7 gives
		// "07").
		DecimalFormat df0_0 = new DecimalFormat("0.0");
		DecimalFormat df_00 = new DecimalFormat("00");

		if (rootView == null)
			return;

		if (table0 == null) {
			// With no table, every field gets a fixed placeholder so no stale values remain on
			// screen.
			whdjs.setText("- - -");

			sj.setText("- - -");

			cs.setText("- - -");

			mkrq.setText("XX-XX-XX");

			mksj.setText("XX:XX:XX");

			rjbb.setText("- - -");

			yjbb.setText("- - -");
			fbrq.setText("- - -");
		} else {

			whdjs.setText(table0.getIntAt(32) + " h " + table0.getIntAt(33)
					+ " min");
			// The first two registers join as high*10000+low before the first ":". For example, 1,
			// 234, 5 and 6 display as "10234:5:6", and the last two parts are not padded.
			sj.setText(table0.getIntAt(42) * 10000 + table0.getIntAt(43)
					+ ":" + table0.getIntAt(44) + ":" + table0.getIntAt(45));
			// This uses the same high*10000+low join, so the values 3 and 25 display as "30025".
			cs.setText(""
					+ (table0.getIntAt(46) * 10000 + table0.getIntAt(47)));
			// Each part is padded by df_00, so a single-digit register gets a leading zero after
			// the literal "20" prefix.
			mkrq.setText("20" + df_00.format(table0.getIntAt(72)) + "-"
					+ df_00.format(table0.getIntAt(73)) + "-"
					+ df_00.format(table0.getIntAt(74)));
			mksj.setText(df_00.format(table0.getIntAt(76)) + ":"
					+ df_00.format(table0.getIntAt(77)) + ":"
					+ df_00.format(table0.getIntAt(78)));
			// Version registers hold tenths, so a value of 12 is shown as "V1.2".
			rjbb.setText("V" + df0_0.format(table0.getIntAt(50) / 10.0));
			yjbb.setText("V" + df0_0.format(table0.getIntAt(51) / 10.0));
			fbrq.setText("20" + table0.getIntAt(79) + "-"
					+ df_00.format(table0.getIntAt(80)) + "-"
					+ df_00.format(table0.getIntAt(81)));

			// Index 34 selects an entry from the gen_stat string array. Values at or past the
			// array's length leave the label empty.
			int xh = table0.getIntAt(34);
			String[] fdjzts = this.getActivity().getResources()
					.getStringArray(R.array.gen_stat);
			String fdjcs = "";

			if(xh<fdjzts.length)
				fdjcs = fdjzts[xh];
			
			
			
			fdjzt.setText(fdjcs);

		}
	}

}
