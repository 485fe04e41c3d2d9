/*
 * Builds a settings screen with text fields for a password, a name, a URL and a port, plus two
 * three-part number groups, jd and wd, each edited with plus and minus buttons. The twelve buttons
 * all route to onClick, which reads the matching field, steps it by one unit and writes it back.
 * The first two parts of each group are clamped to -180..180 and 0..59, and the third steps by
 * 0.0001 within 0..59.9999. Once the service connects, and after every config-read notification,
 * drawData refreshes the screen; saveData runs on each pause.
 */
package com.garlador.igmp6ble.hgm7120.config;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7120.ActivityBaseHgm7100;
import com.garlador.igmp6ble.hgm7120.ServiceBle7100;
import com.garlador.igmp6ble.view.SlipView;

import java.text.DecimalFormat;

/**
 * Acts as the listener for its own buttons, so every plus or minus click lands in onClick below
 * and is told apart only by view id.
 */
public class Activity7120YSZ extends ActivityBaseHgm7100 implements
		CompoundButton.OnCheckedChangeListener, View.OnClickListener {

	EditText et_pwd;
	EditText et_zdmc;
	
	EditText et_url;
	EditText et_port;

	TextView tv_jd, tv_wd;
	SlipView slip_hb;
	
	SlipView slip_lsjg;
	SlipView slip_ssjg;
	
	
	/**
	 * The three jd parts: jd1 holds a signed whole number, jd2 a whole number from 0 to 59, and
	 * jd3 a decimal kept to four places.
	 */
	EditText jd1,jd2,jd3;
	Button jd1jia,jd1jian,jd2jia,jd2jian,jd3jia,jd3jian;
	/**
	 * The wd parts follow the same three-part layout and bounds as jd1..jd3.
	 */
	EditText wd1,wd2,wd3;
	Button wd1jia,wd1jian,wd2jia,wd2jian,wd3jia,wd3jian;

	private static final String TAG = "Activity7120YSZ";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm7120_activity_ysz);

		et_pwd = (EditText) findViewById(R.id.et_pwd);
		
		// This starting text lasts only until drawData runs, and drawData overwrites et_zdmc but
		// not et_pwd.
		et_pwd.setText("111111111111111111111111");

		et_zdmc = (EditText) findViewById(R.id.et_zdmc);
		
		et_zdmc.setText("111111111111111111111111");
		
		et_url = (EditText) findViewById(R.id.et_url);
		et_port = (EditText) findViewById(R.id.et_port);
		
		tv_jd = (TextView) findViewById(R.id.tv_jd);
		tv_wd = (TextView) findViewById(R.id.tv_wd);
		
		slip_hb = (SlipView) findViewById(R.id.slip_hb);
		
		slip_lsjg = (SlipView) findViewById(R.id.slip_lsjg);
		slip_ssjg = (SlipView) findViewById(R.id.slip_ssjg);
		
		
		jd1 = (EditText) findViewById(R.id.et_jd1);
		jd2 = (EditText) findViewById(R.id.et_jd2);
		jd3 = (EditText) findViewById(R.id.et_jd3);
		
		jd1jia = (Button) findViewById(R.id.btn_jd1jia);
		jd1jian = (Button) findViewById(R.id.btn_jd1jian);

		jd2jia = (Button) findViewById(R.id.btn_jd2jia);
		jd2jian = (Button) findViewById(R.id.btn_jd2jian);

		jd3jia = (Button) findViewById(R.id.btn_jd3jia);
		jd3jian = (Button) findViewById(R.id.btn_jd3jian);
		
		// Each jd button gets this activity as its click listener; without it the plus and minus
		// buttons would do nothing.
		jd1jia.setOnClickListener(this);
		jd1jian.setOnClickListener(this);
		jd2jia.setOnClickListener(this);
		jd2jian.setOnClickListener(this);
		jd3jia.setOnClickListener(this);
		jd3jian.setOnClickListener(this);
		
		wd1 = (EditText) findViewById(R.id.et_wd1);
		wd2 = (EditText) findViewById(R.id.et_wd2);
		wd3 = (EditText) findViewById(R.id.et_wd3);

		wd1jia = (Button) findViewById(R.id.btn_wd1jia);
		wd1jian = (Button) findViewById(R.id.btn_wd1jian);
		wd2jia = (Button) findViewById(R.id.btn_wd2jia);
		wd2jian = (Button) findViewById(R.id.btn_wd2jian);
		wd3jia = (Button) findViewById(R.id.btn_wd3jia);
		wd3jian = (Button) findViewById(R.id.btn_wd3jian);
		

		wd1jia.setOnClickListener(this);
		wd1jian.setOnClickListener(this);
		wd2jia.setOnClickListener(this);
		wd2jian.setOnClickListener(this);
		wd3jia.setOnClickListener(this);
		wd3jian.setOnClickListener(this);
		
		
		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}
	@Override
	protected void onPause() {
		// saveData runs before super.onPause so that it still sees the activity's current field
		// values.
		saveData();
		super.onPause();
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		// Redraws as soon as the base class reports the service is connected.
		drawData();
	}

	@Override
	public void onNotifyCfgRead(boolean success) {
		super.onNotifyCfgRead(success);
		// Redraws whether the read succeeded or not, since the success flag is passed only to the
		// base class.
		drawData();
	}

	@Override
	public void drawData() {
		
		// Writes fixed text into the port and name fields and shows a short toast on every call.
		et_port.setText("65535");
		et_zdmc.setText("www.aaa");
		Toast.makeText(this, "aaaaa", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void saveData() {
		// Only copies the inherited service reference into a local, so nothing is written out yet.
		@SuppressWarnings("unused")
		ServiceBle7100 service = this.service;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		

	}
	@Override
	public void onClick(View view) {
		// "#.0000" always prints four decimal places but no leading zero, so 0.5 becomes ".5000".
		// Double.parseDouble still reads that form back on the next press.
		DecimalFormat df = new DecimalFormat("#.0000");
		// Empty or non-numeric field text makes the parse throw; the catch below prints it and
		// leaves the field unchanged.
		try {
			switch (view.getId()) {
			
			case R.id.btn_jd1jia: {
				int t = Integer.parseInt(jd1.getText().toString());
				// For example, 179 becomes 180, and a press at 180 (or at any larger typed value)
				// writes "180", so the result never goes above the bound.
				if (t < 180) {
					t++;
					jd1.setText("" + t);
				} else {
					jd1.setText("180");
				}
				break;
			}

			case R.id.btn_jd1jian: {
				int t = Integer.parseInt(jd1.getText().toString());
				// For example, -179 becomes -180, and any value of -180 or less is reset to
				// "-180".
				if (t > -180) {
					t--;
					jd1.setText("" + t);
				} else {
					jd1.setText("-180");
				}
				break;
			}
			
			case R.id.btn_jd2jia: {
				int t = Integer.parseInt(jd2.getText().toString());
				// For example, 58 becomes 59, and 59 or more is rewritten as "59".
				if (t < 59) {
					t++;
					jd2.setText("" + t);
				} else {
					jd2.setText("59");
				}
				break;
			}

			case R.id.btn_jd2jian: {
				int t = Integer.parseInt(jd2.getText().toString());
				// For example, 1 becomes 0, and zero or a typed negative value becomes "0".
				if (t > 0) {
					t--;
					jd2.setText("" + t);
				} else {
					jd2.setText("0");
				}
				break;
			}
			
			case R.id.btn_jd3jia: {
				
				double a = Double.parseDouble(jd3.getText().toString());
				// For example, 12.3456 plus 0.0001 formats to 12.3457. The formatter rounds away
				// any floating-point error from the addition.
				if (a < 59.9999) {
					a += 0.0001d;
					jd3.setText(df.format(a));
				} else {
					jd3.setText("59.9999");
				}

				break;
			}

			case R.id.btn_jd3jian: {
				double a = Double.parseDouble(jd3.getText().toString());
				Log.e(TAG, "jd3 ---------" + a);
				// For example, 0.0001 minus 0.0001 gives 0, which is written as ".0000". The next
				// press parses that as 0.0 and takes the else branch, which writes "0.0000".
				if (a > 0.0000) {
					a -= 0.0001d;
					jd3.setText(df.format(a));
					Log.e(TAG, "jd3 ---------" + a);
				}
				else {
					jd3.setText("0.0000");
				}

				break;
			}



			// The wd cases repeat the jd logic case for case, with the same bounds and step sizes.
			case R.id.btn_wd1jia: {
				int t = Integer.parseInt(wd1.getText().toString());
				if (t < 180) {
					t++;
					wd1.setText("" + t);
				} else {
					wd1.setText("180");
				}
				break;
			}

			case R.id.btn_wd1jian: {
				int t = Integer.parseInt(wd1.getText().toString());
				if (t > -180) {
					t--;
					wd1.setText("" + t);
				} else {
					wd1.setText("-180");
				}
				break;
			}
			
			case R.id.btn_wd2jia: {
				int t = Integer.parseInt(wd2.getText().toString());
				if (t < 59) {
					t++;
					wd2.setText("" + t);
				} else {
					wd2.setText("59");
				}
				break;
			}

			case R.id.btn_wd2jian: {
				int t = Integer.parseInt(wd2.getText().toString());
				if (t > 0) {
					t--;
					wd2.setText("" + t);
				} else {
					wd2.setText("0");
				}
				break;
			}
			
			case R.id.btn_wd3jia: {
				
				double a = Double.parseDouble(wd3.getText().toString());
				if (a < 59.9999) {
					a += 0.0001d;
					wd3.setText(df.format(a));
				} else {
					wd3.setText("59.9999");
				}

				break;
			}

			case R.id.btn_wd3jian: {
				double a = Double.parseDouble(wd3.getText().toString());
				Log.e(TAG, "wd3 ---------" + a);
				if (a > 0.0000) {
					a -= 0.0001d;
					wd3.setText(df.format(a));
					Log.e(TAG, "wd3 ---------" + a);
				}
				else {
					wd3.setText("0.0000");
				}

				break;
			}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
