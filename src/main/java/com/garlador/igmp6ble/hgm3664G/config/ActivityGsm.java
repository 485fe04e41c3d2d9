/*
 * Edits the network settings held in registers 1300 to 1342: two enable flags, a numeric PIN and
 * three text fields packed two characters per register. drawData copies the registers into the
 * widgets after the service connects or a configuration read completes, and saveData writes them
 * back on pause. The checkbox listener keeps tv3, tv4, et_pin and et_apn enabled only while both
 * cb_gsm and cb_pin are checked. The other editors follow cb_gsm alone.
 */
package com.garlador.igmp6ble.hgm3664G.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm3664G.ActivityBaseHgm3664G;

/**
 * 网络设置:GPRS，SMSC，PIN码
 */
public class ActivityGsm extends ActivityBaseHgm3664G implements CompoundButton.OnCheckedChangeListener {
	static final String TAG = "ActivityGsm";
	CheckBox cb_gsm, cb_pin;
	EditText et_gprs, et_sms, et_pin, et_apn;
	TextView tv1, tv2, tv3, tv4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.cmm3664g_gsm);
		cb_gsm = (CheckBox) findViewById(R.id.cb_gsm);
		cb_gsm.setOnCheckedChangeListener(this);
		cb_pin = (CheckBox) findViewById(R.id.cb_pin);
		cb_pin.setOnCheckedChangeListener(this);
		et_gprs = (EditText) findViewById(R.id.et_gprs);
		et_sms = (EditText) findViewById(R.id.et_sms);
		et_pin = (EditText) findViewById(R.id.et_pin);
		et_apn = (EditText) findViewById(R.id.et_apn);
		tv1 = (TextView) findViewById(R.id.tv1);
		tv2 = (TextView) findViewById(R.id.tv2);
		tv3 = (TextView) findViewById(R.id.tv3);
		tv4 = (TextView) findViewById(R.id.tv4);
	}

	/**
	 * Either box recomputes the PIN-related widgets as cb_gsm && cb_pin. For example, unchecking
	 * cb_gsm while cb_pin stays checked disables them, and rechecking cb_gsm enables them again.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView.getId() == R.id.cb_gsm) {
			tv1.setEnabled(isChecked);
			tv2.setEnabled(isChecked);
			tv3.setEnabled(isChecked);
			tv4.setEnabled(isChecked);
			cb_pin.setEnabled(isChecked);
			et_gprs.setEnabled(isChecked);
			et_sms.setEnabled(isChecked);
			et_pin.setEnabled(isChecked);
			et_apn.setEnabled(isChecked);
			if (cb_pin.isChecked()) {
				tv3.setEnabled(isChecked);
				tv4.setEnabled(isChecked);
				et_pin.setEnabled(isChecked);
				et_apn.setEnabled(isChecked);
			} else {
				tv3.setEnabled(false);
				tv4.setEnabled(false);
				et_pin.setEnabled(false);
				et_apn.setEnabled(false);
			}
		} else if (buttonView.getId() == R.id.cb_pin) {
			if (cb_gsm.isChecked()) {
				tv3.setEnabled(isChecked);
				tv4.setEnabled(isChecked);
				et_pin.setEnabled(isChecked);
				et_apn.setEnabled(isChecked);
			} else {
				tv3.setEnabled(false);
				tv4.setEnabled(false);
				et_pin.setEnabled(false);
				et_apn.setEnabled(false);
			}
		}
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

	/** 蓝牙服务连接成功会触发这个方法 **/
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
	 * Register layout: et_apn uses 1303..1322 (20 words, up to 40 characters), et_gprs uses
	 * 1323..1332 and et_sms uses 1333..1342 (10 words each, up to 20 characters). The last four
	 * setEnabled calls follow cb_pin alone and override the cb_gsm values set just before them.
	 */
	@Override
	public void drawData() {
		et_gprs.setText(asciiToChar(1323, 10).trim());
		et_sms.setText(asciiToChar(1333, 10).trim());
		et_apn.setText(asciiToChar(1303, 20).trim());
		et_pin.setText(service.getValue(1302) + "");
		cb_gsm.setChecked(service.getValue(1300) == 1);
		cb_pin.setChecked(service.getValue(1301) == 1);
		tv1.setEnabled(cb_gsm.isChecked());
		tv2.setEnabled(cb_gsm.isChecked());
		tv3.setEnabled(cb_gsm.isChecked());
		tv4.setEnabled(cb_gsm.isChecked());
		cb_pin.setEnabled(cb_gsm.isChecked());
		et_gprs.setEnabled(cb_gsm.isChecked());
		et_sms.setEnabled(cb_gsm.isChecked());
		et_pin.setEnabled(cb_gsm.isChecked());
		et_apn.setEnabled(cb_gsm.isChecked());
		tv3.setEnabled(cb_pin.isChecked());
		tv4.setEnabled(cb_pin.isChecked());
		et_pin.setEnabled(cb_pin.isChecked());
		et_apn.setEnabled(cb_pin.isChecked());
	}

	/**
	 * 将int类型转换为asci字符输出
	 */
	public String asciiToChar(int addr, int count) {
		// Each register holds two characters, low byte first, so a word of 0x4241 yields "AB".
		// Zero padding bytes become '\0', which trim removes because it strips every character up
		// to the space.
		StringBuilder stringBuilder = new StringBuilder();
		for (int i = 0; i < count; i++) {
			int word = service.getValue(addr + i);
			stringBuilder.append((char) (word & 0xff));
			stringBuilder.append((char) (word >> 8));
		}
		return stringBuilder.toString().trim();
	}

	/**
	 * 将int类型转换为unicode字符输出
	 */
	public String unicodeToChar(int addr) {
		String text = "";
		for (int i = 0; i < 20; i++) {
			int unit = service.getValue(addr + i);
			String escaped = "\\u" + Integer.toHexString(unit);
			text = text + escaped;
		}
		return unicodeToString(text).trim();
	}

	public static String unicodeToString(String str) {
		StringBuffer buffer = new StringBuffer();
		String[] parts = str.split("\\\\u");
		for (int i = 1; i < parts.length; i++) {
			buffer.append((char) Integer.parseInt(parts[i], 16));
		}
		return buffer.toString();
	}

	/**
	 * Returns without writing if the service is not yet bound. The text fields are written first,
	 * then the PIN and both flags.
	 */
	@Override
	public void saveData() {
		if (service == null) {
			return;
		}
		saveAscii(et_gprs, 1323, 10);
		saveAscii(et_sms, 1333, 10);
		saveAscii(et_apn, 1303, 20);
		try {
			service.setValue(1302, Integer.parseInt(et_pin.getText().toString()));
		} catch (NumberFormatException e) {
			// The stored PIN is kept when the field does not hold a number.
		}
		service.setValue(1300, cb_gsm.isChecked() ? 1 : 0);
		service.setValue(1301, cb_pin.isChecked() ? 1 : 0);
	}

	/**
	 * 写入asci字符转换为int类型
	 */
	private void saveAscii(EditText et, int addr, int count) {
		// Up to 40 characters are copied, each cast to its low 8 bits, and the rest of the buffer
		// stays zero, so shorter text is zero padded.
		String str = et.getText().toString().trim();
		byte[] bytes = new byte[40];
		for (int i = 0; i < 40; i++) {
			bytes[i] = 0;
		}
		for (int i = 0; i < str.length() && i < bytes.length; i++) {
			bytes[i] = (byte) str.charAt(i);
		}
		// Only the first count words are written, so text longer than 2*count characters is cut
		// off. Each word puts the even byte low and the odd byte high, so "AB" packs to 0x4241,
		// matching asciiToChar.
		for (int i = 0; i < count; i++) {
			int word = (bytes[i * 2 + 1] << 8) + bytes[i * 2];
			service.setValue(addr + i, word);
		}
	}

}
