/*
 * Decodes electrical readings from a base-state byte frame into text views. onCreate switches
 * base-state monitoring on and binds the views. onResume and onServiceConnted request the base
 * state, and the bind also requests the line model. onNotifyBaseStat reads two-byte fields at
 * fixed offsets: signed ones are adjusted, frequency is scaled by 10, pf by 100, and kWh is built
 * from two fields. Any frame that is null or not 170 or 187 bytes long blanks every field.
 * onNotifyLineModel hides views according to the mode value.
 */
package com.garlador.igmp6ble.hgm6100_4G.monitor;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100_4G.ActivityBaseHgm6100_4G;
import com.garlador.igmp6ble.utils.CHexConver;

import java.text.DecimalFormat;

public class ActivityMonitorElectric extends ActivityBaseHgm6100_4G {
	static final String TAG = ActivityMonitorElectric.class.getSimpleName();
	TextView fd_u1, fd_u2, fd_u3, fd_u12, fd_u23, fd_u31, fd_f;
	TextView sd_u1, sd_u2, sd_u3, sd_u12, sd_u23, sd_u31, sd_f;
	TextView i1, i2, i3;
	TextView kw1, kw2, kw3, kw, kvar, kVA, pf, percent;
	TextView kWh;
	
	View view_sd_title,view_sd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This runs before setContentView, so it does not depend on any views.
		super.monitorBaseState(true);

		setContentView(R.layout.hgm6120_activity_monitor_electric);
		
		view_sd_title = findViewById(R.id.view_sd_title);
		view_sd = findViewById(R.id.view_sd);
		// When the application's devModel is 0, the sd title and the sd block are hidden. Their
		// text views are still filled.
		if(((BaseApplication)getApplication()).devModel==0){
			view_sd_title.setVisibility(View.GONE);
			view_sd.setVisibility(View.GONE);
		}
		
		fd_u1 = (TextView) findViewById(R.id.fd_u1);
		fd_u2 = (TextView) findViewById(R.id.fd_u2);
		fd_u3 = (TextView) findViewById(R.id.fd_u3);
		fd_u12 = (TextView) findViewById(R.id.fd_u12);
		fd_u23 = (TextView) findViewById(R.id.fd_u23);
		fd_u31 = (TextView) findViewById(R.id.fd_u31);
		fd_f = (TextView) findViewById(R.id.fd_f);

		sd_u1 = (TextView) findViewById(R.id.sd_u1);
		sd_u2 = (TextView) findViewById(R.id.sd_u2);
		sd_u3 = (TextView) findViewById(R.id.sd_u3);
		sd_u12 = (TextView) findViewById(R.id.sd_u12);
		sd_u23 = (TextView) findViewById(R.id.sd_u23);
		sd_u31 = (TextView) findViewById(R.id.sd_u31);
		sd_f = (TextView) findViewById(R.id.sd_f);

		i1 = (TextView) findViewById(R.id.i1);
		i2 = (TextView) findViewById(R.id.i2);
		i3 = (TextView) findViewById(R.id.i3);

		kw1 = (TextView) findViewById(R.id.kw1);
		kw2 = (TextView) findViewById(R.id.kw2);
		kw3 = (TextView) findViewById(R.id.kw3);
		kw = (TextView) findViewById(R.id.kw);
		kvar = (TextView) findViewById(R.id.kvar);
		kVA = (TextView) findViewById(R.id.kVA);
		pf = (TextView) findViewById(R.id.pf);
		percent = (TextView) findViewById(R.id.percent);
		kWh = (TextView) findViewById(R.id.kWh);
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_MAIN);
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (service == null) {
			return;
		}
		// The same request is sent from onServiceConnted when the service is not bound yet.
		service.ctrBaseState();
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		service.ctrBaseState();
		// The answer arrives in onNotifyLineModel.
		service.ctrGetLineModel();
	}

	@Override
	public void onNotifyBaseStat(byte[] bytes) {
		// A 187-byte frame is cut to its first 170 bytes, so both lengths share the decoding
		// below.
		byte[] tmpBytes = new byte[170];
		if (null != bytes && bytes.length == 187) {
			System.arraycopy(bytes, 0, tmpBytes, 0, 170);
			bytes = tmpBytes;
		}
		if ((null != bytes) && (bytes.length == 170)) {
			DecimalFormat df1 = new DecimalFormat("0.0");
			DecimalFormat df2 = new DecimalFormat("0.00");
			int tmpData = 0;
			
			// Each reading is a pair of consecutive bytes combined by CHexConver.intValue. The sd
			// values come from offsets 0–13 and the fd values from 14–27.
			sd_u1.setText("" + CHexConver.intValue(bytes[0], bytes[1]));
			sd_u2.setText("" + CHexConver.intValue(bytes[2], bytes[3]));
			sd_u3.setText("" + CHexConver.intValue(bytes[4], bytes[5]));
			sd_u12.setText("" + CHexConver.intValue(bytes[6], bytes[7]));
			sd_u23.setText("" + CHexConver.intValue(bytes[8], bytes[9]));
			sd_u31.setText("" + CHexConver.intValue(bytes[10], bytes[11]));
			// The raw value is in tenths: 500 is shown as "50.0".
			sd_f.setText("" + df1.format(CHexConver.intValue(bytes[12], bytes[13]) / 10.0));

			fd_u1.setText("" + CHexConver.intValue(bytes[14], bytes[15]));
			fd_u2.setText("" + CHexConver.intValue(bytes[16], bytes[17]));
			fd_u3.setText("" + CHexConver.intValue(bytes[18], bytes[19]));
			fd_u12.setText("" + CHexConver.intValue(bytes[20], bytes[21]));
			fd_u23.setText("" + CHexConver.intValue(bytes[22], bytes[23]));
			fd_u31.setText("" + CHexConver.intValue(bytes[24], bytes[25]));
			fd_f.setText("" + df1.format(CHexConver.intValue(bytes[26], bytes[27]) / 10.0));

			tmpData = CHexConver.intValue(bytes[28], bytes[29]);
			// Turns a 16-bit value into a signed one: 65535 becomes -1, 32768 becomes -32768, and
			// 32767 stays as it is.
			if (tmpData > 32767) {
				tmpData -= 65536;
			}
			i1.setText(tmpData + "");

			tmpData = CHexConver.intValue(bytes[30], bytes[31]);
			if (tmpData > 32767) {
				tmpData -= 65536;
			}
			i2.setText(tmpData + "");

			tmpData = CHexConver.intValue(bytes[32], bytes[33]);
			if (tmpData > 32767) {
				tmpData -= 65536;
			}
			i3.setText(tmpData + "");
			
			// kw1–kw3 come from offsets 104–109, apart from the kw, kvar, kVA and pf block at
			// 52–59.
			tmpData = CHexConver.intValue(bytes[104], bytes[105]);
			if (tmpData > 32767) {
				tmpData -= 65536;
			}
			kw1.setText(tmpData + "");
			
			tmpData = CHexConver.intValue(bytes[106], bytes[107]);
			if (tmpData > 32767) {
				tmpData -= 65536;
			}
			kw2.setText(tmpData + "");
			
			tmpData = CHexConver.intValue(bytes[108], bytes[109]);
			if (tmpData > 32767) {
				tmpData -= 65536;
			}
			kw3.setText(tmpData + "");
			
			
			tmpData = CHexConver.intValue(bytes[52], bytes[53]);
			if (tmpData > 32767) {
				tmpData -= 65536;
			}
			kw.setText(tmpData + "");

			tmpData = CHexConver.intValue(bytes[54], bytes[55]);
			if (tmpData > 32767) {
				tmpData -= 65536;
			}
			kvar.setText(tmpData + "");

			tmpData = CHexConver.intValue(bytes[56], bytes[57]);
			if (tmpData > 32767) {
				tmpData -= 65536;
			}
			kVA.setText(tmpData + "");

			tmpData = CHexConver.intValue(bytes[58], bytes[59]);
			if (tmpData > 32767) {
				tmpData -= 65536;
			}
			// pf is in hundredths: raw 85 is shown as "0.85", and raw 65436 becomes -100, shown as
			// "-1.00".
			pf.setText(df2.format(tmpData/100.0) + "");
			
			tmpData = CHexConver.intValue(bytes[110], bytes[111]);
			if (tmpData > 32767) {
				tmpData -= 65536;
			}
			percent.setText(tmpData + "");
			
		
			
			

			// Combines the two fields as first*10000 + second, so 12 and 3456 give 123456. Two
			// fields of at most 65535 give at most 655415535, which fits in an int.
			tmpData = CHexConver.intValue(bytes[96], bytes[97]) * 10000 + CHexConver.intValue(bytes[98], bytes[99]);
			kWh.setText(tmpData + "");

		} else {
			// A null frame or any other length blanks every field instead of keeping stale values.
			fd_u1.setText("");
			fd_u2.setText("");
			fd_u3.setText("");
			fd_u12.setText("");
			fd_u23.setText("");
			fd_u31.setText("");
			fd_f.setText("");

			sd_u1.setText("");
			sd_u2.setText("");
			sd_u3.setText("");
			sd_u12.setText("");
			sd_u23.setText("");
			sd_u31.setText("");
			sd_f.setText("");

			i1.setText("");
			i2.setText("");
			i3.setText("");

			kw1.setText("");
			kw2.setText("");
			kw3.setText("");
			kw.setText("");
			kvar.setText("");
			kVA.setText("");
			pf.setText("");
			percent.setText("");
			kWh.setText("");
		}
	}

	/**
	 * This only runs when the service is bound.
	 */
	protected void onDestroy() {
		super.onDestroy();
		if (service == null) {
			return;
		}
		service.ctrCleanHeartBeat();
	}
	
	@Override
	public void onNotifyLineModel(boolean can,int mode) {
		super.onNotifyLineModel(can, mode);
		
		Log.e("数据过程", "onNotifyLineModel"+mode);
		// Non-CAN notifications are logged by the base class but change no views.
		if(!can){
			return;
		}
		// Mode 0 leaves all views visible. Modes 1–3 only hide views, and no case makes them
		// visible again.
		switch(mode){
			case 0:
			break;
			// Hides u3, u23 and u31 in both groups, plus i3 and kw3.
			case 1:
					fd_u3.setVisibility(View.GONE);
					fd_u23.setVisibility(View.GONE);
					fd_u31.setVisibility(View.GONE);
					
					sd_u3.setVisibility(View.GONE);
					sd_u23.setVisibility(View.GONE);
					sd_u31.setVisibility(View.GONE);
					i3.setVisibility(View.GONE);
					kw3.setVisibility(View.GONE);
			break;
			// Keeps only u1 in both groups, plus i1 and kw1.
			case 2:
				fd_u2.setVisibility(View.GONE);
				fd_u3.setVisibility(View.GONE);
				fd_u12.setVisibility(View.GONE);
				fd_u23.setVisibility(View.GONE);
				fd_u31.setVisibility(View.GONE);
				
				sd_u2.setVisibility(View.GONE);
				sd_u3.setVisibility(View.GONE);
				sd_u12.setVisibility(View.GONE);
				sd_u23.setVisibility(View.GONE);
				sd_u31.setVisibility(View.GONE);
				i2.setVisibility(View.GONE);
				i3.setVisibility(View.GONE);
				kw2.setVisibility(View.GONE);
				kw3.setVisibility(View.GONE);
			break;
			// Hides u1–u3 in both groups and keeps u12, u23 and u31 and all currents and powers.
			case 3:
					fd_u1.setVisibility(View.GONE);
					fd_u2.setVisibility(View.GONE);
					fd_u3.setVisibility(View.GONE);
					
					sd_u1.setVisibility(View.GONE);
					sd_u2.setVisibility(View.GONE);
					sd_u3.setVisibility(View.GONE);
				break;
		}
	}
}
