package com.garlador.igmp6ble.hgm7220n.config;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.ActivityBaseHgm7220N;
import com.garlador.igmp6ble.view.SlipView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Settings screen for a password, a name, a URL, a port, two degree/minute/second trios (jd1..jd3
 * into tv_jd, wd1..wd3 into tv_wd) and a slider value, all kept in 16-bit service registers.
 */
public class ActivityYSZ extends ActivityBaseHgm7220N implements
		View.OnClickListener {
	EditText et_pwd, et_zdmc, et_url, et_port;

	EditText jd1, jd2, jd3;
	EditText wd1, wd2, wd3;

	Button jd1jia, jd1jian, jd2jia, jd2jian, jd3jia, jd3jian;
	Button wd1jia, wd1jian, wd2jia, wd2jian, wd3jia, wd3jian;

	TextView tv_jd, tv_wd;

	SlipView slip_hb;

	private static final String TAG = "ActivityYSZ";
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.hgm7120_activity_ysz);

		et_pwd = (EditText) findViewById(R.id.et_pwd);
		et_zdmc = (EditText) findViewById(R.id.et_zdmc);
		et_url = (EditText) findViewById(R.id.et_url);
		et_port = (EditText) findViewById(R.id.et_port);

		tv_jd = (TextView) findViewById(R.id.tv_jd);
		tv_wd = (TextView) findViewById(R.id.tv_wd);

		slip_hb = (SlipView) findViewById(R.id.slip_hb);

		jd1 = (EditText) findViewById(R.id.et_jd1);
		jd2 = (EditText) findViewById(R.id.et_jd2);
		jd3 = (EditText) findViewById(R.id.et_jd3);

		jd1jia = (Button) findViewById(R.id.btn_jd1jia);
		jd1jian = (Button) findViewById(R.id.btn_jd1jian);
		jd2jia = (Button) findViewById(R.id.btn_jd2jia);
		jd2jian = (Button) findViewById(R.id.btn_jd2jian);
		jd3jia = (Button) findViewById(R.id.btn_jd3jia);
		jd3jian = (Button) findViewById(R.id.btn_jd3jian);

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
		
		// Each trio watcher rebuilds the decimal total as d + m/60 + s/3600. For example, 12, 30,
		// 36 gives 12 + 0.5 + 0.01 = 12.510000.
		jd1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
					Double jd1value = Double.parseDouble(s.toString());

					// Out-of-range degrees snap to the limit and zero the minutes and seconds. The
					// setText calls re-enter this watcher with an in-range value, so the clamp
					// does not repeat.
					if (jd1value > 180) {
						jd1.setText("180");
						jd2.setText("0");
						jd3.setText("0");
					} else if (jd1value < -180) {
						jd1.setText("-180");
						jd2.setText("0");
						jd3.setText("0");
					}

					DecimalFormat df = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));
					Double jd1values = Double.parseDouble(jd1.getText().toString().trim());
					Double jd2values = Double
							.parseDouble(jd2.getText().toString().trim()) / 60;
					Double jd3values = Double
							.parseDouble(jd3.getText().toString().trim()) / 3600;
					// When the whole part is negative, the sign covers the minutes and seconds
					// too: -12, 30, 36 gives -12.510000.
					if (Double.compare(jd1values, 0.0) < 0) {
						tv_jd.setText(df.format(jd1values - jd2values
								- jd3values));
					} else {
						tv_jd.setText(df.format(jd1values + jd2values
								+ jd3values));
					}
				} catch (NumberFormatException e) {
					// An empty or non-numeric field in any of the three lands here and leaves
					// tv_jd unchanged.
					e.printStackTrace();
				}
			}
		});

		jd2.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				try {

					Double jd2value = Double.parseDouble(s.toString());
					if (jd2value > 59) {
						jd2.setText("59");
					} else if (jd2value < 0) {
						jd2.setText("0");
					}

					DecimalFormat df = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));
					Double jd1values = Double.parseDouble(jd1.getText()
							.toString().trim());
					Double jd2values = Double.parseDouble(jd2.getText().toString().trim()) / 60;
					Double jd3values = Double
							.parseDouble(jd3.getText().toString().trim()) / 3600;
					if (Double.compare(jd1values, 0.0) < 0) {
						tv_jd.setText(df.format(jd1values - jd2values
								- jd3values));
					} else {
						tv_jd.setText(df.format(jd1values + jd2values
								+ jd3values));
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		});

		jd3.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				try {

					Double jd3value = Double.parseDouble(s.toString());

					if (jd3value > 59.9999) {
						jd3.setText("59");
					} else if (jd3value < 0) {
						jd3.setText("0");
					}

					DecimalFormat df = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));
					Double jd1values = Double.parseDouble(jd1.getText()
							.toString().trim());
					Double jd2values = Double
							.parseDouble(jd2.getText().toString().trim()) / 60;
					Double jd3values = Double.parseDouble(jd3.getText().toString().trim()) / 3600;
					if (Double.compare(jd1values, 0.0) < 0) {
						tv_jd.setText(df.format(jd1values - jd2values
								- jd3values));
					} else {
						tv_jd.setText(df.format(jd1values + jd2values
								+ jd3values));
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		});

		// Same scheme as jd1, but the degrees are clamped to ±90.
		wd1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				try {

					Double wd1value = Double.parseDouble(s.toString());

					if (wd1value > 90) {
						wd1.setText("90");
						wd2.setText("0");
						wd3.setText("0");
					} else if (wd1value < -90) {
						wd1.setText("-90");
						wd2.setText("0");
						wd3.setText("0");
					}

					DecimalFormat df = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));
					Double wd1values = Double.parseDouble(wd1.getText().toString().trim());
					Double wd2values = Double
							.parseDouble(wd2.getText().toString().trim()) / 60;
					Double wd3values = Double
							.parseDouble(wd3.getText().toString().trim()) / 3600;
					if (Double.compare(wd1values, 0.0) < 0) {
						tv_wd.setText(df.format(wd1values - wd2values
								- wd3values));
					} else {
						tv_wd.setText(df.format(wd1values + wd2values
								+ wd3values));
					}

				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		});

		wd2.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				try {

					Double wd2value = Double.parseDouble(s.toString());
					if (wd2value > 59) {
						wd2.setText("59");
					} else if (wd2value < 0) {
						wd2.setText("0");
					}
					DecimalFormat df = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));
					Double wd1values = Double.parseDouble(wd1.getText()
							.toString().trim());
					Double wd2values = Double.parseDouble(wd2.getText().toString().trim()) / 60;
					Double wd3values = Double
							.parseDouble(wd3.getText().toString().trim()) / 3600;
					if (Double.compare(wd1values, 0.0) < 0) {
						tv_wd.setText(df.format(wd1values - wd2values
								- wd3values));
					} else {
						tv_wd.setText(df.format(wd1values + wd2values
								+ wd3values));
					}

				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		});

		wd3.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
					Double wd3value = Double.parseDouble(s.toString());
					if (wd3value > 59.9999) {
						wd3.setText("59");
					} else if (wd3value < 0) {
						wd3.setText("0");
					}
					DecimalFormat df = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));
					Double wd1values = Double.parseDouble(wd1.getText()
							.toString().trim());
					Double wd2values = Double
							.parseDouble(wd2.getText().toString().trim()) / 60;
					Double wd3values = Double.parseDouble(wd3.getText().toString().trim()) / 3600;
					if (Double.compare(wd1values, 0.0) < 0) {
						tv_wd.setText(df.format(wd1values - wd2values
								- wd3values));
					} else {
						tv_wd.setText(df.format(wd1values + wd2values
								+ wd3values));
					}

				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		super.onCreateOptionsMenu(menu);

		setMenuModel(MENU_MODEL_CONFIG);

		return true;
	}

	/**
	 * Values are written to the service before the activity leaves the foreground.
	 */
	@Override
	protected void onPause() {

		saveData();

		super.onPause();
	}

	@Override
	public void onServiceConnted() {

		super.onServiceConnted();

		drawData();
	}

	@Override
	public void onNotifyCfgRead(boolean success) {

		super.onNotifyCfgRead(success);

		drawData();
	}

	@Override
	public void drawData() {

		String str = "";
		if (service == null) {
			return;
		}

		

		// Password registers 4750..4757 hold two characters each, low byte first: 0x6261 reads as
		// "ab".
		for (int i = 0; i < 8; i++) {
			int SetVale = service.getValue(4750 + i);
			int Pswhigh = 0;
			int Pswlow = 0;
			Log.e("--------", "read :" + (4750 + i) + " = " + SetVale);
			// Zero registers add nothing, so unused trailing registers give no characters.
			if (SetVale != 0) {
				String PSPsw = Integer.toHexString(SetVale);
				if (PSPsw.length() == 4) {
					String asStringHigh = PSPsw.substring(0, 2);
					String asStringLow = PSPsw.substring(2, 4);
					Pswlow = Integer.parseInt(asStringLow, 16);
					Pswhigh = Integer.parseInt(asStringHigh, 16);

					str += (char) Pswlow;
					str += (char) Pswhigh;
				} else {
					String asStringLow = PSPsw.substring(0, 2);
					Pswlow = Integer.parseInt(asStringLow, 16);

					str += (char) Pswlow;
				}
			}

		}
		et_pwd.setText(str.toString().trim());
		// Name block 4700..4718 with 19 registers gives up to 38 characters. Each register is
		// padded to four hex digits, so unused zero registers add only characters that trim removes.
		try {
			str = "";
			for (int i = 0; i < 19; i++) {
				String PSPsw = String.format("%04x", service.getValue(4700 + i));
				String asStringHigh = PSPsw.substring(0, 2);
				String asStringLow = PSPsw.substring(2, 4);
				int Pswlow = Integer.parseInt(asStringLow, 16);
				int Pswhigh = Integer.parseInt(asStringHigh, 16);

				str += (char) Pswlow;
				str += (char) Pswhigh;
			}
			et_zdmc.setText(str.toString().trim());
		} catch (Exception e) {
		}

		try {
			str = "";
			for (int i = 0; i < 19; i++) {
				String PSPsw = String.format("%04x", service.getValue(4720 + i));
				
				String asStringHigh = PSPsw.substring(0, 2);
				String asStringLow = PSPsw.substring(2, 4);

				int Pswlow = Integer.parseInt(asStringLow, 16);

				int Pswhigh = Integer.parseInt(asStringHigh, 16);

				str += (char) Pswlow;
				str += (char) Pswhigh;
			}
			et_url.setText(str.toString().trim());
		} catch (Exception e) {
		}
		
		et_port.setText(service.getValue(4758) + "");

		DecimalFormat df = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));

		// 2147483647 is the largest positive 32-bit value. 4294967295 is the offset that
		// saveJD/saveWD add to negative values, so reads and writes use the same rule.
		setJD(2147483647L, 4294967295L, df);

		setWD(2147483647L, 4294967295L, df);
		
		

		// Register 4764 selects how 4763 is widened, the inverse of saveData. With mode 1 and 4735
		// the result is 70000. With 65535 and 65435 it is -100. With 65534 and 61072 it is -70000.
		if (1 == service.getValue(4764)) {
			slip_hb.setValue(65535 + service.getValue(4763));
		} else if (65535 == service.getValue(4764)) {
			slip_hb.setValue(service.getValue(4763) - 65535);
		} else if (65534 == service.getValue(4764)) {
			int temp = 131072 - service.getValue(4763);
			slip_hb.setValue(-temp);
		} else {
			slip_hb.setValue(service.getValue(4763));
		}

		// Each register is padded to four hex digits and its bytes swapped, so the string is in
		// character order: 0x6261 becomes "6162". The result is only logged.
		String s = "";
		for (int i = 4720; i <= 4739; i++) {
			String tempos = Integer.toHexString(service.getValue(i));
			switch(tempos.length()){
			case 0:
				tempos = "0000";
				break;
			case 1:
				tempos = "000"+tempos;
				break;
			case 2:
				tempos = "00"+tempos;
				break;
			case 3:
				tempos = "0"+tempos;
				break;
			}
			tempos = tempos.substring(2,4) + tempos.substring(0,2);
			s +=tempos;
		}
		
		s=convertHexToString(s);
		
		Log.e("==========", "s = "+s.trim());
	}

	/**
	 * Turns each pair of hex digits into one char: "6162" becomes "ab". A trailing odd digit is
	 * ignored because the loop stops at length-1.
	 */
	public static String convertHexToString(String hex) {
		 
		  StringBuilder sb = new StringBuilder();
		  StringBuilder temp = new StringBuilder();

		  //49204c6f7665204a617661 split into two characters 49, 20, 4c...
		  for( int i=0; i<hex.length()-1; i+=2 ){

		      //grab the hex in pairs
		      String output = hex.substring(i, (i + 2));
		      //convert hex to decimal
		      int decimal = Integer.parseInt(output, 16);
		      //convert the decimal to character
		      sb.append((char)decimal);

		      temp.append(decimal);
		  }

		  return sb.toString();
		}

	/**
	 * Register 4760 is the high word and 4759 the low word of a 32-bit count of millionths.
	 */
	private void setJD(long maxPositive, long wrapOffset, DecimalFormat df) {

		String hex;
		hex = String.format("%04x", service.getValue(4759));
		hex = String.format("%04x", service.getValue(4760)) + hex;

		// For example, 0x00BEBC20 = 12500000, which formats as 12.500000 and splits into 12, 30,
		// 0.0000.
		long millionths = Long.parseLong(hex, 16);
		
		Log.e("ActivityYSZ", "jd------s="+hex+",resid="+millionths);

		Double jd1vlues = 0.00;

		// values above maxPositive are negative, stored as wrapOffset minus the magnitude
		if (millionths > maxPositive) {
			// For example, 0xFFF0BDBF = 4293967295 becomes -1000000, which is -1.000000.
			millionths = -(wrapOffset - millionths);
			jd1vlues = Double.parseDouble(millionths + "");
			
			String temp = df.format(jd1vlues / 1000000) + "";
			tv_jd.setText(temp);
			// Each setText below fires that field's watcher, which rewrites tv_jd from the three
			// fields. The value left after jd3 is the one saveJD later reads.
			jd1.setText((temp).split("[.]")[0]);

			// The fraction is taken without its sign. The sign stays only on the whole part, as in
			// the watchers.
			Double a = Double.parseDouble("0." + temp.split("[.]")[1])
					*60;
			jd2.setText(BigDecimal.valueOf(a).toPlainString().split("[.]")[0]);
			a = Double.parseDouble("0."
					+ BigDecimal.valueOf(a).toPlainString().split("[.]")[1])
					* 60;
			// Seconds keep four decimals, matching the 0.0001 step of the jd3 buttons.
			df = new DecimalFormat("0.0000", DecimalFormatSymbols.getInstance(Locale.US));
			jd3.setText(df.format(a));

		} else {
			String temp = df.format(Double.parseDouble(millionths + "")
					/ 1000000) + "";
			tv_jd.setText(temp);
			
			jd1.setText((temp).split("[.]")[0]);
			Double a = Double.parseDouble("0." + temp.split("[.]")[1]
					)
					* 60;
			jd2.setText(BigDecimal.valueOf(a).toPlainString().split("[.]")[0]);
			a = Double.parseDouble("0."
					+ BigDecimal.valueOf(a).toPlainString().split("[.]")[1])
					* 60;
			df = new DecimalFormat("0.0000", DecimalFormatSymbols.getInstance(Locale.US));
			jd3.setText(df.format(a));
		}

		
	}

	/**
	 * Same layout as setJD, using registers 4762 (high) and 4761 (low).
	 */
	private void setWD(long maxPositive, long wrapOffset, DecimalFormat df) {
  
		String hex;
		
		hex = String.format("%04x", service.getValue(4761));
		hex = String.format("%04x", service.getValue(4762)) + hex;
		
		long millionths = Long.parseLong(hex, 16);
		
		Log.e("ActivityYSZ", "wd------s="+hex+",longid="+millionths);

		Double wd1vlues = 0.00;
		
		// values above maxPositive are negative, stored as wrapOffset minus the magnitude
		if (millionths > maxPositive) {

			millionths = -(wrapOffset - millionths);

			wd1vlues = Double.parseDouble(millionths + "");
			
			String temp = df.format(wd1vlues / 1000000) + "";
			
			tv_wd.setText(temp);
			wd1.setText((temp).split("[.]")[0]);

			Double a = Double.parseDouble("0." + temp.split("[.]")[1])
					*60;
			wd2.setText(BigDecimal.valueOf(a).toPlainString().split("[.]")[0]);
			a = Double.parseDouble("0."
					+ BigDecimal.valueOf(a).toPlainString().split("[.]")[1])
					* 60;
			df = new DecimalFormat("0.0000", DecimalFormatSymbols.getInstance(Locale.US));
			wd3.setText(df.format(a));

		} else {

			String temp = df.format(Double.parseDouble(millionths + "")
					/ 1000000) + "";
			tv_wd.setText(temp);
			
			
			wd1.setText((temp).split("[.]")[0]);

			Double a = Double.parseDouble("0." + temp.split("[.]")[1])
					*60;
			wd2.setText(BigDecimal.valueOf(a).toPlainString().split("[.]")[0]);
			a = Double.parseDouble("0."
					+ BigDecimal.valueOf(a).toPlainString().split("[.]")[1])
					* 60;
			df = new DecimalFormat("0.0000", DecimalFormatSymbols.getInstance(Locale.US));
			wd3.setText(df.format(a));
		}
		
		
	}

	/**
	 * The slider value is stored as a mode word in 4764 plus a 16-bit remainder in 4763, so values
	 * beyond 0..65535 fit.
	 */
	@Override
	public void saveData() {
		if (service == null) {
			return;
		}

		savePwd();
		saveUrl();
		
		try {
			service.setValue(4758, Integer.parseInt(et_port.getText().toString()));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		// For example, 70000 gives mode 1 and 4735. -100 gives mode 65535 and 65435. -70000 gives
		// mode 65534 and 131072 - 70000 = 61072.
		if (slip_hb.getValue() >= 0 && slip_hb.getValue() <= 65535) {
			service.setValue(4764, 0);
			service.setValue(4763, slip_hb.getValue());
		} else if (slip_hb.getValue() > 65535) {
			service.setValue(4764, 1);
			service.setValue(4763, slip_hb.getValue() - 65535);
		} else if (slip_hb.getValue() < 0 && slip_hb.getValue() >= -65535) {
			service.setValue(4764, 65535);
			service.setValue(4763, slip_hb.getValue() + 65535);
		} else {
			service.setValue(4764, 65534);
			int temp = 131072 + slip_hb.getValue();
			Log.e("-------", temp+"");
			service.setValue(4763, temp);

		}

		saveJD();

		saveWD();
	}

	/**
	 * Stores tv_jd as a 32-bit count of millionths split over 4760 (high) and 4759 (low).
	 */
	private void saveJD() {
		Double jwdvalue = 0.00;
		jwdvalue = Double.parseDouble(tv_jd.getText().toString());

		DecimalFormat df = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));

		String temp = df.format(jwdvalue);

		// Six fixed decimals with the dot removed give millionths: "12.510000" becomes 12510000 =
		// 0xBEE330.
		Long millionths = Long.parseLong(temp.replace(".", ""));
		// Negative values are offset by 4294967295, the same constant setJD subtracts: -1000000
		// becomes 0xFFF0BDBF.
		if (millionths < 0) {
			millionths = millionths + 4294967295L;
		}

		temp = Long.toHexString(millionths);
		Log.e("--------", temp);
		String s = "";
		// Pads to eight hex digits so that substring(4, 8) is always the low word. Zero becomes
		// "00000000".
		switch (temp.length()) {
		case 8:
			break;
		case 7:
			s = "0";
			break;
		case 6:
			s = "00";
			break;
		case 5:
			s = "000";
			break;
		case 4:
			s = "0000";
			break;
		case 3:
			s = "00000";
			break;
		case 2:
			s = "000000";
			break;
		case 1:
			s = "0000000";
			break;
		}

		temp = s + temp;
		// 0x00BEE330 stores 0xE330 in 4759 and 0x00BE in 4760.
		service.setValue(4759, Integer.parseInt(temp.substring(4, 8), 16));
		service.setValue(4760, Integer.parseInt(temp.substring(0, 4), 16));

	}

	private void saveWD() {

		Double jwdvalue = 0.00;
		jwdvalue = Double.parseDouble(tv_wd.getText().toString());
		DecimalFormat df = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));
		
		String temp = df.format(jwdvalue);
		Long millionths = Long.parseLong(temp.replace(".", ""));
		if (millionths < 0) {
			millionths = millionths + 4294967295L;
		}

		temp = Long.toHexString(millionths);
		Log.e("--------", temp);
		String s = "";
		switch (temp.length()) {
		case 8:
			break;
		case 7:
			s = "0";
			break;
		case 6:
			s = "00";
			break;
		case 5:
			s = "000";
			break;
		case 4:
			s = "0000";
			break;
		case 3:
			s = "00000";
			break;
		case 2:
			s = "000000";
			break;
		case 1:
			s = "0000000";
			break;
		}
		temp = s + temp;
		service.setValue(4761, Integer.parseInt(temp.substring(4, 8), 16));
		service.setValue(4762, Integer.parseInt(temp.substring(0, 4), 16));

	}

	/**
	 * Packs the password two characters per register, low byte first, to match what drawData reads
	 * back.
	 */
	private void savePwd() {
		StringBuilder str = new StringBuilder();
		String typestrtow = et_pwd.getText().toString().trim();
		for (int i = 0; i < typestrtow.length(); i++) {
			int ch = (int) typestrtow.substring(i, i + 1).charAt(0);
			str.append(Integer.toHexString(ch));
		}
		StringBuilder str2 = new StringBuilder();
		// For an odd character count, the pairs are swapped and the last character is kept alone.
		// "abc" becomes "616263", then "626163".
		if (str.length() % 4 == 2) {
			for (int k = 0; k < str.length() - 4; k += 4) {
				String temp = str.subSequence(k, k + 4).toString();
				String temp1 = temp.substring(0, 2);// aa
				String temp2 = temp.substring(2, 4);// bb
				str2.append(temp2 + temp1);
			}

			str2.append(str.subSequence(str.length() - 2, str.length()));

		} else {

			for (int k = 0; k < str.length(); k += 4) {
				String temp = str.subSequence(k, k + 4).toString();
				String temp1 = temp.substring(0, 2);// aa
				String temp2 = temp.substring(2, 4);// bb
				str2.append(temp2 + temp1);
			}
		}
		// Clears all eight registers first so a shorter password leaves no old characters behind.
		// An empty password leaves them all zero.
		service.setValue(4750, 0);
		service.setValue(4751, 0);
		service.setValue(4752, 0);
		service.setValue(4753, 0);
		service.setValue(4754, 0);
		service.setValue(4755, 0);
		service.setValue(4756, 0);
		service.setValue(4757, 0);

		// A lone final character fills its own register as 0x00XX. For "abc" that gives 4750 =
		// 0x6261 and 4751 = 0x63.
		if (str2.length() % 4 != 0) {
			for (int k = 0; k < str2.length() / 4 + 1; k++) {
				if (k == str2.length() / 4) {
					Integer v = Integer.valueOf(
							str2.subSequence(str2.length() - 2, str2.length())
									.toString(), 16);
					service.setValue(4750 + k, v);
					break;
				}
				Integer v = Integer.valueOf(
						str2.subSequence(k * 4, k * 4 + 4).toString(), 16);
				service.setValue(4750 + k, v);

			}
		} else {
			for (int k = 0; k < str2.length() / 4; k++) {
				Integer v = Integer.valueOf(
						str2.subSequence(k * 4, k * 4 + 4).toString(), 16);
				service.setValue(4750 + k, v);
			}
		}
	}

	/**
	 * Same packing as savePwd, into the block starting at 4720.
	 */
	private void saveUrl() {
		StringBuilder str = new StringBuilder();
		String typestrtow = et_url.getText().toString().trim();
		for (int i = 0; i < typestrtow.length(); i++) {
			int ch = (int) typestrtow.substring(i, i + 1).charAt(0);
			str.append(Integer.toHexString(ch));
		}
		StringBuilder str2 = new StringBuilder();

		if (str.length() % 4 == 2) {
			for (int k = 0; k < str.length() - 4; k += 4) {
				String temp = str.subSequence(k, k + 4).toString();
				String temp1 = temp.substring(0, 2);// aa
				String temp2 = temp.substring(2, 4);// bb
				str2.append(temp2 + temp1);
			}

			str2.append(str.subSequence(str.length() - 2, str.length()));

		} else {

			for (int k = 0; k < str.length(); k += 4) {
				String temp = str.subSequence(k, k + 4).toString();
				String temp1 = temp.substring(0, 2);// aa
				String temp2 = temp.substring(2, 4);// bb
				str2.append(temp2 + temp1);
			}
		}

		// Clears registers 4720..4739 before writing, so a shorter URL leaves no old characters
		// behind.
		for (int i = 0; i < 20; i++) {
			service.setValue(4720 + i, 0);
		}

		if (str2.length() % 4 != 0) {
			for (int k = 0; k < str2.length() / 4 + 1; k++) {
				if (k == str2.length() / 4) {
					Integer v = Integer.valueOf(
							str2.subSequence(str2.length() - 2, str2.length())
									.toString(), 16);
					service.setValue(4720 + k, v);
					break;
				}
				Integer v = Integer.valueOf(
						str2.subSequence(k * 4, k * 4 + 4).toString(), 16);
				service.setValue(4720 + k, v);

			}
		} else {
			for (int k = 0; k < str2.length() / 4; k++) {
				Integer v = Integer.valueOf(
						str2.subSequence(k * 4, k * 4 + 4).toString(), 16);
				service.setValue(4720 + k, v);
			}
		}
	}

	/**
	 * Step buttons move degrees and minutes by 1 and seconds by 0.0001. Each setText then fires
	 * the field's watcher, which updates the total.
	 */
	@Override
	public void onClick(View v) {

		// "#.0000" drops the leading zero below 1, so 0.0001 shows as ".0001". Double.parseDouble
		// still accepts that form.
		DecimalFormat df = new DecimalFormat("#.0000", DecimalFormatSymbols.getInstance(Locale.US));

		// Degree and minute buttons parse with Integer.parseInt, so text with a decimal part
		// throws here and nothing changes.
		try {
			switch (v.getId()) {
			case R.id.btn_jd1jia:
				int tempvalue = Integer.parseInt(jd1.getText().toString());

				if (tempvalue < 180) {
					tempvalue += 1;

					jd1.setText(tempvalue + "");
				} else {
					jd1.setText("180");
				}

				break;
			case R.id.btn_jd1jian:
				tempvalue = Integer.parseInt(jd1.getText().toString());

				if (tempvalue > -180) {
					tempvalue -= 1;

					jd1.setText(tempvalue + "");
				} else {
					jd1.setText("-180");
				}
				break;
			case R.id.btn_jd2jia:
				tempvalue = Integer.parseInt(jd2.getText().toString());

				if (tempvalue < 59) {
					tempvalue += 1;

					jd2.setText(tempvalue + "");
				} else {
					jd2.setText("59");
				}
				break;
			case R.id.btn_jd2jian:
				tempvalue = Integer.parseInt(jd2.getText().toString());

				if (tempvalue > 0) {
					tempvalue -= 1;

					jd2.setText(tempvalue + "");
				} else {
					jd2.setText("0");
				}
				break;
			case R.id.btn_jd3jia:
				double tempvalues = Double.parseDouble(jd3.getText().toString()
						.trim());

				if (tempvalues < 59.9999) {

					tempvalues += 0.0001;

					jd3.setText(df.format(tempvalues));
				} else {
					jd3.setText("59.9999");
				}
				break;
			case R.id.btn_jd3jian:
				tempvalues = Double.parseDouble(jd3.getText().toString().trim());

				Log.e(TAG, "jd3 ---------" + tempvalues);
				if (tempvalues > 0) {
					tempvalues -= 0.0001;

					jd3.setText(df.format(tempvalues));

					Log.e(TAG, "jd3 ---------" + tempvalues);
				} else {
					jd3.setText("0.0000");
				}
				break;

			// The buttons step up to ±180, and the wd1 watcher then clamps the field to ±90.
			case R.id.btn_wd1jia:
				tempvalue = Integer.parseInt(wd1.getText().toString());

				if (tempvalue < 180) {
					tempvalue += 1;

					wd1.setText(tempvalue + "");
				} else {
					wd1.setText("180");
				}

				break;
			case R.id.btn_wd1jian:
				tempvalue = Integer.parseInt(wd1.getText().toString());

				if (tempvalue > -180) {
					tempvalue -= 1;

					wd1.setText(tempvalue + "");
				} else {
					wd1.setText("-180");
				}
				break;
			case R.id.btn_wd2jia:
				tempvalue = Integer.parseInt(wd2.getText().toString());

				if (tempvalue < 59) {
					tempvalue += 1;

					wd2.setText(tempvalue + "");
				} else {
					wd2.setText("59");
				}
				break;
			case R.id.btn_wd2jian:
				tempvalue = Integer.parseInt(wd2.getText().toString());

				if (tempvalue > 0) {
					tempvalue -= 1;

					wd2.setText(tempvalue + "");
				} else {
					wd2.setText("0");
				}
				break;
			case R.id.btn_wd3jia:
				tempvalues = Double.parseDouble(wd3.getText().toString()
						.trim());

				if (tempvalues < 59.9999) {

					tempvalues += 0.0001;

					wd3.setText(df.format(tempvalues));
				} else {
					wd3.setText("59.9999");
				}
				break;
			case R.id.btn_wd3jian:
				tempvalues = Double.parseDouble(wd3.getText().toString().trim());
				Log.e(TAG, "wd3 ---------" + tempvalues);
				if (tempvalues > 0) {
					tempvalues -= 0.0001;

					wd3.setText(df.format(tempvalues));

					Log.e(TAG, "wd3 ---------" + tempvalues);
				} else {
					wd3.setText("0.0000");
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
