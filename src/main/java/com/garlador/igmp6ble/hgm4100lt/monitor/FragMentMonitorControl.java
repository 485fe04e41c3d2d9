/*
 * Shows control buttons and a status diagram inside an ActivityMonitorBaseInfo host. Each button
 * sends a fixed numeric code through the host's service with ctrSwitchModel. Two of them ask for
 * confirmation first. refreshData takes a Bits snapshot and maps chosen bit positions to images:
 * two state indicators, two switch lines, a load image and three mode lights. is4010, set in
 * onCreateView, selects which image branches apply. flagResume, toggled by onResume and onPause,
 * gates only the mode lights.
 */
package com.garlador.igmp6ble.hgm4100lt.monitor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.SessionHandler;
import com.garlador.igmp6ble.utils.Bits;

public class FragMentMonitorControl extends Fragment implements View.OnClickListener {

	static final String TAG = "FragMentMonitorControl";

	View v = null;

	public ServiceConnection conn = null;
	public SessionHandler handler = null;

	/**
	 * This is true only between onResume and onPause. Only setModel checks it, so the other images
	 * keep updating while paused.
	 */
	boolean flagResume = false;

	ImageButton btnKJ;
	ImageButton btnGJ;
	ImageButton btnSD;
	ImageButton btnZD;
	ImageButton btnSDKG;
	ImageButton btnFDKG;

	ImageView imgFZ;
	ImageView modelLight0;
	ImageView modelLight1;
	ImageView modelLight2;

	ImageButton btnSpeedUp;// 升速
	ImageButton btnSpeedDown;// 降速
	ImageButton btnSpeedWait;//暖机

	MenuItem menuConnUsb = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


		// is4010 is set before any refresh can run. It selects the branches that leave the btnSDKG
		// and btnFDKG backgrounds unchanged.
		is4010 = true;
		v = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm4010_fragement_monitor_control);

		modelLight0 = ((ImageView) v.findViewById(R.id.modelLight0));
		modelLight1 = ((ImageView) v.findViewById(R.id.modelLight1));
		modelLight2 = ((ImageView) v.findViewById(R.id.modelLight2));

		btnKJ = ((ImageButton) v.findViewById(R.id.btnKJ));
		btnGJ = ((ImageButton) v.findViewById(R.id.btnGJ));
		btnSD = ((ImageButton) v.findViewById(R.id.btnSD));
		btnZD = ((ImageButton) v.findViewById(R.id.btnZD));
		btnSDKG = ((ImageButton) v.findViewById(R.id.btnSDKG));
		btnFDKG = ((ImageButton) v.findViewById(R.id.btnFDKG));

		imgFZ = ((ImageView) v.findViewById(R.id.imgFZ));
		btnSpeedUp = ((ImageButton) v.findViewById(R.id.btnSpeedUp));
		btnSpeedDown = ((ImageButton) v.findViewById(R.id.btnSpeedDown));
		btnSpeedWait = ((ImageButton) v.findViewById(R.id.btnSpeedWait));
		
		// refreshData writes to these views, so it must run only after onCreateView. If the layout
		// lacks an id, the field is null; only imgFDKG1 is null-checked.
		imgSD = ((ImageView) v.findViewById(R.id.imgSD));
		imgSD0 = ((ImageView) v.findViewById(R.id.imgSD0));
		imgFD = ((ImageView) v.findViewById(R.id.imgFD));
		imgFD0 = ((ImageView) v.findViewById(R.id.imgFD0));
		imgSDKG0 = ((ImageView) v.findViewById(R.id.imgSDKG0));
		imgFDKG0 = ((ImageView) v.findViewById(R.id.imgFDKG0));
		imgFDKG1 = ((ImageView) v.findViewById(R.id.imgFDKG1));

		btnKJ.setOnClickListener(this);
		btnGJ.setOnClickListener(this);
		btnSD.setOnClickListener(this);
		btnZD.setOnClickListener(this);
		btnSDKG.setOnClickListener(this);
		btnFDKG.setOnClickListener(this);
		
		btnSpeedUp.setOnClickListener(this);
		btnSpeedDown.setOnClickListener(this);
		btnSpeedWait.setOnClickListener(this);

		return v;
	}

	/**
	 * attachToRoot is false because the fragment returns the view for the framework to attach.
	 */
	private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int id) {
		return inflater.inflate(id, container, false);
	}

	@Override
	public void onPause() {
		super.onPause();
		flagResume = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		flagResume = true;
	}

	@Override
	public void onClick(View view) {

		Log.d("", "打印日志");

		// The cast requires the host to be ActivityMonitorBaseInfo. A detached fragment or a
		// missing service makes the click do nothing.
		ActivityMonitorBaseInfo context = (ActivityMonitorBaseInfo) getActivity();

		if (context == null || context.service == null) {
			return;
		}

		int id = view.getId();

		// A builder is made on every click, though only the first two cases show a dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		switch (id) {
		// The first two buttons confirm before sending code 0 or 1. The rest send at once: 4, 3,
		// 6, 5, 11, 12 and 13.
		case R.id.btnKJ:
			builder.setTitle(R.string.label_ts);
			builder.setMessage(R.string.label_jjfskjml);
			builder.setCancelable(true);
			builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The service is read from the host again when OK is pressed, not when the
					// button was clicked.
					context.service.ctrSwitchModel(0);
				}
			});
			builder.setNegativeButton(R.string.label_cancel, null);
			builder.create().show();
			break;
		case R.id.btnGJ:
			builder.setTitle(R.string.label_ts);
			builder.setMessage(R.string.label_jjfstjml);
			builder.setCancelable(true);
			builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					context.service.ctrSwitchModel(1);
				}
			});
			builder.setNegativeButton(R.string.label_cancel, null);
			builder.create().show();
			break;
		case R.id.btnSD:
			context.service.ctrSwitchModel(4);
			break;
		case R.id.btnZD:
			context.service.ctrSwitchModel(3);
			break;
		case R.id.btnSDKG:
			context.service.ctrSwitchModel(6);
			break;
		case R.id.btnFDKG:
			context.service.ctrSwitchModel(5);
			break;
		case R.id.btnSpeedUp:
			context.service.ctrSwitchModel(11);
			break;
		case R.id.btnSpeedDown:
			context.service.ctrSwitchModel(12);
			break;
		case R.id.btnSpeedWait:
			context.service.ctrSwitchModel(13);
			break;
		}
	}

	/**
	 * All three lights are reset to gray first, then at most one turns red. Any other value, such
	 * as -1 from refreshData, leaves all three gray.
	 */
	void setModel(int model) {
		if (!flagResume) {
			return;
		}
		modelLight0.setImageResource(R.drawable.led_oblong_gray);
		modelLight1.setImageResource(R.drawable.led_oblong_gray);
		modelLight2.setImageResource(R.drawable.led_oblong_gray);
		switch (model) {// 0：停机 1：手动 2：自动
		case 0:
			modelLight0.setImageResource(R.drawable.led_oblong_red);
			break;
		case 1:
			modelLight1.setImageResource(R.drawable.led_oblong_red);
			break;
		case 2:
			modelLight2.setImageResource(R.drawable.led_oblong_red);
			break;
		}
	}

	ImageView imgSD;
	ImageView imgSD0;
	ImageView imgFD;
	ImageView imgFD0;

	ImageView imgSDKG0;
	ImageView imgFDKG0;
	ImageView imgFDKG1;
	
	boolean is4010 = false;

	/**
	 * Bit positions are read from the snapshot. The log string lists each bit index followed by
	 * its value.
	 */
	public void refreshData(Bits bits) {
		
		String dstr = "";
		for (int i = 0; i < bits.size(); i++) {
			dstr += (i+"  ");
			dstr += bits.getBitAt(i);
		}
		Log.e("FragMentMonitorControl", "refreshData : " + dstr);

		// Bits 65 and 72 drive the two state indicators.
		boolean sd = bits.getBooleanAt(65);
		setSDState(sd);

		boolean fd = bits.getBooleanAt(72);
		setFDState(fd);

		// Both switch setters write imgFZ, so the one called last decides it. Calling the SD
		// setter last when sdkg is set makes the load image green whenever either bit is set. For
		// example, sdkg=false and fdkg=true gives gray from the SD setter, then green from the FD
		// setter.
		boolean sdkg = bits.getBooleanAt(6);
		boolean fdkg = bits.getBooleanAt(7);
		if (sdkg) {
			setFDSwitch(fdkg);
			setSDSwitch(sdkg);
		} else {
			setSDSwitch(sdkg);
			setFDSwitch(fdkg);
		}

		// The bits are checked in priority order 41, 42, 43. When none is set, -1 clears the
		// lights.
		if (bits.getBooleanAt(41)) {
			Log.d("FragMentMonitorControl", "自动");
			setModel(2);
		} else if (bits.getBooleanAt(42)) {
			Log.d("FragMentMonitorControl", "手动");
			setModel(1);
		} else if (bits.getBooleanAt(43)) {
			Log.d("FragMentMonitorControl", "停机");
			setModel(0);
		} else {
			setModel(-1);
		}
	}

	/**
	 * Each state sets an icon and its line segment together.
	 */
	private void setSDState(boolean sd) {
		if (sd) {
			imgSD.setImageResource(R.drawable.btn_mains_green);
			imgSD0.setImageResource(R.drawable.line_on);
		} else {
			imgSD.setImageResource(R.drawable.btn_mains_gray);
			imgSD0.setImageResource(R.drawable.line_off);
		}
	}

	private void setFDState(boolean fd) {
		if (fd) {
			imgFD.setImageResource(R.drawable.btn_gen_green);
			imgFD0.setImageResource(R.drawable.line_on);
		} else {
			imgFD.setImageResource(R.drawable.btn_gen_gray);
			imgFD0.setImageResource(R.drawable.line_off);
		}
	}

	/**
	 * Both branches set the load image. Outside 4010 mode this also changes the button background
	 * and uses the down-line images.
	 */
	private void setSDSwitch(boolean sdkg) {

		if (sdkg) {
			//sd -> fz
			if (is4010) {
				imgFZ.setImageResource(R.drawable.btn_load_green);
				imgSDKG0.setImageResource(R.drawable.line_on);
			} else {
				imgFZ.setImageResource(R.drawable.btn_load_green);
				btnSDKG.setBackgroundResource(R.drawable.btn_co_on);
				imgSDKG0.setImageResource(R.drawable.line_down_on);
			}
		} else {
			if (is4010) {
				imgFZ.setImageResource(R.drawable.btn_load_gray);
				imgSDKG0.setImageResource(R.drawable.line_off);
			} else {
				imgFZ.setImageResource(R.drawable.btn_load_gray);
				btnSDKG.setBackgroundResource(R.drawable.btn_co_off);
				imgSDKG0.setImageResource(R.drawable.line_down_off);
			}
		}

	}

	private void setFDSwitch(boolean fdkg) {

		// This first block runs only if imgFDKG1 exists. The block below then sets imgFZ to the
		// same colour again and updates imgFDKG0.
		if (imgFDKG1 != null && fdkg) {
			//fd -> fz
			imgFZ.setImageResource(R.drawable.btn_load_green);
			imgFDKG1.setImageResource(R.drawable.line_on);
		} else if (imgFDKG1 != null && fdkg == false) {
			imgFZ.setImageResource(R.drawable.btn_load_gray);
			imgFDKG1.setImageResource(R.drawable.line_off);
		}

		if (fdkg) {
			if (!is4010) {
				imgFZ.setImageResource(R.drawable.btn_load_green);
				btnFDKG.setBackgroundResource(R.drawable.btn_co_on);
				imgFDKG0.setImageResource(R.drawable.line_up_on);
			} else {
				imgFZ.setImageResource(R.drawable.btn_load_green);
				imgFDKG0.setImageResource(R.drawable.line_on);
			}
		} else {
			if (!is4010) {
				imgFZ.setImageResource(R.drawable.btn_load_gray);
				btnFDKG.setBackgroundResource(R.drawable.btn_co_off);
				imgFDKG0.setImageResource(R.drawable.line_up_off);
			} else {
				imgFZ.setImageResource(R.drawable.btn_load_gray);
				imgFDKG0.setImageResource(R.drawable.line_off);
			}	
		}
	}

}
