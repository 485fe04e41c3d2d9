/*
 * Control page of the monitor pager. Three buttons send mode-switch requests through the hosting
 * activity's service, and three lights show the mode read from monitor data. Two of the buttons
 * ask for confirmation in a dialog before sending. refreshData is called by the activity for each
 * monitor reply and lights at most one light, from bits 43, 42 and 41 in that priority order.
 * Light updates are skipped while the page is not resumed.
 */
package com.garlador.igmp6ble.hgm1790.monitor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.utils.Bits;

/***
 * 监控-控制 回调函数在另一个线传过来
 */
public class FragMentMonitorControl extends Fragment implements
		View.OnClickListener {
	static final String TAG = "FragMentMonitorControl";

	View v;
	ImageView modelLight1, modelLight2,modelLight0;
	ImageButton btnKJ, btnGJ, btnZD;
	/**
	 * True only between onResume and onPause. setModel checks it, which also keeps it from using
	 * the light fields before onCreateView has set them.
	 */
	boolean flagResume = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		v = inflateAndSetupView(inflater, container, savedInstanceState,
				R.layout.hgm1790_fragement_monitor_control);

		modelLight1 = (ImageView) v.findViewById(R.id.modelLight1);
		modelLight2 = (ImageView) v.findViewById(R.id.modelLight2);
		modelLight0 = (ImageView) v.findViewById(R.id.modelLight0);

		btnKJ = (ImageButton) v.findViewById(R.id.btnKJ);
		btnGJ = (ImageButton) v.findViewById(R.id.btnGJ);
		btnZD = (ImageButton) v.findViewById(R.id.btnZD);

		btnKJ.setOnClickListener(this);
		btnGJ.setOnClickListener(this);
		btnZD.setOnClickListener(this);

		return v;
	}

	private View inflateAndSetupView(LayoutInflater inflater,
									 ViewGroup container, Bundle savedInstanceState, int layoutResourceId) {
		return inflater.inflate(layoutResourceId, container, false);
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
	public void onClick(View v) {
		// The cast ties this page to ActivityMonitorBaseInfo. Hosted by any other activity, a
		// click throws ClassCastException.
		final ActivityMonitorBaseInfo context = (ActivityMonitorBaseInfo) this
				.getActivity();
		// Clicks before the service is bound do nothing.
		if (context == null || context.service == null) {
			return;
		}
		int id = v.getId();
		// A builder is made on every click but shown only for the two buttons that need
		// confirmation.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.label_ts);
		switch (id) {
			case R.id.btnZD:
				context.service.ctrSwitchModel(2);
				break;
			case R.id.btnKJ:
				builder.setMessage(R.string.label_jjfskjml);
				builder.setCancelable(true);
				builder.setPositiveButton(R.string.label_ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								// The request is sent only when the user confirms; cancelling or
								// dismissing the dialog sends nothing.
								context.service.ctrSwitchModel(0);
							}
						});
				builder.setNegativeButton(R.string.label_cancel, null);
				builder.create().show();
				break;

			case R.id.btnGJ:
				builder.setMessage(R.string.label_jjfstjml);
				builder.setCancelable(true);
				builder.setPositiveButton(R.string.label_ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								context.service.ctrSwitchModel(1);
							}
						});
				builder.setNegativeButton(R.string.label_cancel, null);
				builder.create().show();
				break;

			case R.id.btnFDKG:
				context.service.ctrSwitchModel(5);
				break;
			case R.id.btnSDKG:
				context.service.ctrSwitchModel(6);
				break;
			case R.id.btnSD:
				context.service.ctrSwitchModel(2);
			default:
				break;
		}
	}

	/***
	 * 更改LED 前提Fragement 可用的情况下修改， 带帖回来的数据从另一个线程过来
	 *
	 *            0 开机 1 关机 2 自动
	 */
	void setModel(int val) {
		if (!flagResume) {
			return;
		}
		// All three lights are reset to gray first, so any value outside 0 to 2, such as the -1
		// from refreshData, leaves every light off.
		modelLight1.setImageResource(R.drawable.led_oblong_gray);
		modelLight2.setImageResource(R.drawable.led_oblong_gray);
		modelLight0.setImageResource(R.drawable.led_oblong_gray);

		switch (val) {
			case 0: //开机
				modelLight0.setImageResource(R.drawable.led_oblong_red);
				break;
			case 1: //关机
				modelLight1.setImageResource(R.drawable.led_oblong_red);
				break;
			case 2: //自动
				modelLight2.setImageResource(R.drawable.led_oblong_red);
				break;
			default:
				break;
		}
	}

	/***
	 * 更改状态
	 *
	 * @param buf
	 *            地址43.0:停机. 地址42.0:开机. 地址41.0:自动,仅为LCD当前状态监视,不可控制
	 */
	public void refreshData(Bits buf) {
		// The order sets priority. If bits 43 and 42 are both set, only mode 1 is shown; if none
		// of the three is set, setModel(-1) turns all lights gray.
		if (buf.getBooleanAt(43)) {
			Log.d(TAG, "停机");
			setModel(1);
		} else if (buf.getBooleanAt(42)) {
			Log.d(TAG, "开机");
			setModel(0);
		} else if (buf.getBooleanAt(41)) {
			Log.d(TAG, "自动");
			setModel(2);
		} else {
			setModel(-1);
		}
	}
}
