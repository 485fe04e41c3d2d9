/*
 * Edits the device's GPS position and a slider value kept in registers 1200 to 1206 of the shared
 * service. drawData loads the registers into the widgets when the service connects or a
 * configuration read finishes, and saveData writes the widgets back when the screen pauses.
 * Longitude and latitude are each stored as a count of millionths of a degree, split into a low
 * and a high 16-bit register. The slider value uses a second register as an extension word.
 * Register 1200 holds the on/off flag that enables or greys out every editor.
 */
package com.garlador.igmp6ble.hgm3664G.config;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm3664G.ActivityBaseHgm3664G;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.view.SlipView;

/**
 * GPS设置：设备经纬度。
 */
public class ActivityGps extends ActivityBaseHgm3664G implements CompoundButton.OnCheckedChangeListener {
	static final String TAG = "ActivityGps";

	/**
	 * Weight of the high register word when rebuilding a coordinate: value = NUM * high + low.
	 */
	public static final int NUM = 65536;

	CheckBox cb;
	SlipView slip_hb;
	EditText jd;
	EditText wd;
	TextView tvjd,tvwd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.cmm3664g_gps);
		slip_hb = (SlipView) findViewById(R.id.slip_hb);
		jd = (EditText) findViewById(R.id.jd);
		wd = (EditText) findViewById(R.id.wd);
		cb = (CheckBox) findViewById(R.id.cb);
		tvjd = (TextView) findViewById(R.id.tvjd);
		tvwd =  (TextView) findViewById(R.id.tvwd);
		cb.setOnCheckedChangeListener(this);
		// Clamps typed longitude to -180..180 as the user types. The replacement text is inside
		// the range, so the nested onTextChanged fired by setText ends without another change.
		// Empty text and partial input such as "-" are left alone.
		jd.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				if(TextUtils.isEmpty(s.toString())){
					return;
				}
				else if(s.toString().length() > 0) {
					Double i;
					try {
						i = Double.parseDouble(s.toString());
					} catch (NumberFormatException e) {
						// 输入尚未完整（如只有"-"或"."）
						return;
					}
					if (i > 180) {
						jd.setText("180.000000");
					} else if(i<-180){
						jd.setText("-180.000000");
					}
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// Same clamp for latitude, limited to -90..90.
		wd.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				if(TextUtils.isEmpty(s.toString())){
					return;
				}
				else if(s.toString().length() > 0) {
					Double i;
					try {
						i = Double.parseDouble(s.toString());
					} catch (NumberFormatException e) {
						// 输入尚未完整（如只有"-"或"."）
						return;
					}
					if (i > 90) {
						wd.setText("90.000000");
					} else if(i<-90){
						wd.setText("-90.000000");
					}
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}


	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		isEnable(isChecked);
	}

	/**
	 * Applies the checkbox state to both coordinate fields, the slider and their labels.
	 */
	private void isEnable(boolean isChecked) {
		jd.setEnabled(isChecked);
		wd.setEnabled(isChecked);
		slip_hb.setEnabled(isChecked);
		tvjd.setEnabled(isChecked);
		tvwd.setEnabled(isChecked);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		saveData();
		super.onPause();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		setMenuModel(MENU_MODEL_CONFIG);
		return true;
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

	/**
	 * Reads from service without a null check, so it relies on its callers running only once the
	 * service is connected. isEnable is called directly because setChecked notifies the listener
	 * only when the state changes, so an unchanged box would leave the enabled state stale.
	 */
	@Override
	public void drawData() {
		cb.setChecked(service.getValue(1200) == 1);
		isEnable(service.getValue(1200) == 1);
		getHb();
		getJWD();
	}

	private void getJWD() {
		double decimals = 6;

		// Example: high 1776 and low 5192 give 65536*1776+5192 = 116397128, which divided by 10^6
		// shows 116.397128. The int product wraps in 32 bits.
		double degrees = CHexConver.cInt32(NUM * service.getValue(1202) + service
				.getValue(1201));
		degrees = degrees
				/ Math.pow(10, decimals);
		// Register values outside the valid range are clamped before display.
		if(degrees >180){
			degrees=180;
		}else if(degrees < -180){
			degrees = -180;
		}
		jd.setText( degrees  + "");

		degrees = CHexConver.cInt32(NUM * service.getValue(1204) + service
				.getValue(1203));
		degrees = degrees
				/ Math.pow(10, decimals);
		if(degrees >90){
			degrees=90;
		}else if(degrees < -90){
			degrees = -90;
		}
		wd.setText( degrees  + "");
	}


	/**
	 * Register 1206 selects how register 1205 is read: 1 adds 65535, 65535 subtracts 65535, 65534
	 * gives -(131072 - value), and any other value uses 1205 as is. Example: 1206=1 with 1205=4465
	 * shows 70000, and 1206=65534 with 1205=61072 shows -70000.
	 */
	private void getHb() {
		if (1 == service.getValue(1206)) {
			slip_hb.setValue(service.getValue(1205) + 65535);
		} else if (65535 == service.getValue(1206)) {
			slip_hb.setValue(service.getValue(1205) - 65535);
		}else if(65534 == service.getValue(1206)) {
			int gc=131072-service.getValue(1205);
			slip_hb.setValue(-gc);
		}else {

			slip_hb.setValue(service.getValue(1205));
		}
	}

	/**
	 * Called from onPause and returns quietly before the service is available. Each coordinate is
	 * saved on its own, so an unparsable field keeps its old registers while the other field is
	 * still written.
	 */
	@Override
	public void saveData() {
		if (service == null) {
			return;
		}
		service.setValue(1200, cb.isChecked() ? 1 : 0);
		// 保存经纬度
		// 经度
		double degrees;
		double decimals = 6;
		try {
			degrees = Double.parseDouble(jd.getText().toString().trim());
			// Example: 116.397128 becomes 116397128. The (int) cast binds before the shift, giving
			// high 1776 (116397128 >> 16) and low 5192 (116397128 & 0xFFFF). The shift is
			// arithmetic, so a negative value yields a negative high word.
			degrees = CHexConver.cInt32(degrees * Math.pow(10, decimals));
			service.setValue(1202, (int) degrees >> 16);
			service.setValue(1201, 0xFFFF & (int) degrees);
		} catch (NumberFormatException e) {
			// 输入不完整时保留原值
		}

		// 纬度
		try {
			degrees = Double.parseDouble(wd.getText().toString().trim());
			degrees = CHexConver.cInt32(degrees * Math.pow(10, decimals));
			service.setValue(1204, (int) degrees >> 16);
			service.setValue(1203, 0xFFFF & (int) degrees);
		} catch (NumberFormatException e) {
			// 输入不完整时保留原值
		}
		saveHb();
	}

	/**
	 * Inverse of getHb. 0..65535 stores 0 and the value; above 65535 stores 1 and value-65535;
	 * -65535..-1 stores 65535 and value+65535; below -65535 stores 65534 and 131072+value.
	 * Example: -100 is saved as 65535 and 65435, which getHb reads back as 65435-65535 = -100.
	 */
	private void saveHb() {

		if (slip_hb.getValue() >= 0 && slip_hb.getValue() <= 65535) {
			service.setValue(1206, 0);
			service.setValue(1205, slip_hb.getValue());
		} else if (slip_hb.getValue() > 65535) {
			service.setValue(1206, 1);
			service.setValue(1205, slip_hb.getValue() - 65535);
		} else if (slip_hb.getValue() < 0
				&& slip_hb.getValue() >= -65535) {
			service.setValue(1206, 65535);
			service.setValue(1205, slip_hb.getValue() + 65535);
		}else {

			service.setValue(1206, 65534);
			service.setValue(1205, 131072+slip_hb.getValue());
		}
	}

}
