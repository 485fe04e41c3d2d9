package com.garlador.igmp6ble.hgm7220n.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.ActivityBaseHgm7220N;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.IPEditText;

/**
 * Screen for service values 4600–4625. The cb_wltx checkbox enables or disables ll_wl, and the rg
 * radio group enables or disables ll_ip.
 */
public class ActivityWLSZ extends ActivityBaseHgm7220N implements
		CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener{

	private static final String TAG = "ActivityWLSZ";
	
	CheckBox cb_wltx, cb_tpc, cb_cloud;
	LinearLayout ll_wl, ll_ip;
	IPEditText ip, zwym, mrwg, dns;
	EditText et1, et2, et3, et4, et5, et6;
	RadioButton rb_auto, rb_below;
	RadioGroup rg;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm7120_activity_wlsz);
		
		cb_wltx = (CheckBox) findViewById(R.id.cb_wltx);
		cb_tpc = (CheckBox) findViewById(R.id.cb_tpc);
		cb_cloud = (CheckBox) findViewById(R.id.cb_cloud);
		ll_wl = (LinearLayout) findViewById(R.id.ll_wl);
		
		ip = (IPEditText) findViewById(R.id.ip);
		zwym = (IPEditText) findViewById(R.id.zwym);
		mrwg = (IPEditText) findViewById(R.id.mrwg);
		dns = (IPEditText) findViewById(R.id.dns);
		
		cb_wltx.setOnCheckedChangeListener(this);
		
		et1 = (EditText) findViewById(R.id.et1);
		et2 = (EditText) findViewById(R.id.et2);
		et3 = (EditText) findViewById(R.id.et3);
		et4 = (EditText) findViewById(R.id.et4);
		et5 = (EditText) findViewById(R.id.et5);
		et6 = (EditText) findViewById(R.id.et6);
		
		rb_auto = (RadioButton) findViewById(R.id.rb_auto);
		rb_below = (RadioButton) findViewById(R.id.rb_below);
		
		rg = (RadioGroup) findViewById(R.id.rg);
		ll_ip = (LinearLayout) findViewById(R.id.ll_ip);
		
		rg.setOnCheckedChangeListener(this);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		setMenuModel(MENU_MODEL_CONFIG);
        return true;
    }

	@Override
	protected void onPause() {
		// Writes the fields back before leaving the foreground, so edits are kept even without an
		// explicit save.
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
	public void saveData() {
		if(service == null)
			return;
		
		service.setValue(4600, cb_wltx.isChecked() ? 1 : 0);
		// An empty or non-numeric field keeps the value currently held by the service.
		service.setValue(4602, parseField(ip.text1, 10, 4602));
		service.setValue(4603, parseField(ip.text2, 10, 4603));
		service.setValue(4604, parseField(ip.text3, 10, 4604));
		service.setValue(4605, parseField(ip.text4, 10, 4605));
		
		// MAC address bytes are entered as hex
		// Parsed with radix 16, so "1A" stores 26. drawData shows 26 again as "1A".
		service.setValue(4606, parseField(et1.getText().toString(), 16, 4606));
		
		service.setValue(4607, parseField(et2.getText().toString(), 16, 4607));
		
		service.setValue(4608, parseField(et3.getText().toString(), 16, 4608));
		
		service.setValue(4609, parseField(et4.getText().toString(), 16, 4609));
		
		service.setValue(4610, parseField(et5.getText().toString(), 16, 4610));
		
		service.setValue(4611, parseField(et6.getText().toString(), 16, 4611));

		service.setValue(4612, parseField(zwym.text1, 10, 4612));
		service.setValue(4613, parseField(zwym.text2, 10, 4613));
		service.setValue(4614, parseField(zwym.text3, 10, 4614));
		service.setValue(4615, parseField(zwym.text4, 10, 4615));

		service.setValue(4616, parseField(mrwg.text1, 10, 4616));
		service.setValue(4617, parseField(mrwg.text2, 10, 4617));
		service.setValue(4618, parseField(mrwg.text3, 10, 4618));
		service.setValue(4619, parseField(mrwg.text4, 10, 4619));

		service.setValue(4620, parseField(dns.text1, 10, 4620));
		service.setValue(4621, parseField(dns.text2, 10, 4621));
		service.setValue(4622, parseField(dns.text3, 10, 4622));
		service.setValue(4623, parseField(dns.text4, 10, 4623));
		
		service.setValue(4624, cb_tpc.isChecked() ? 1 : 0);

		service.setValue(4625, cb_cloud.isChecked() ? 1 : 0);

		// Stores 1 when rb_auto is checked and 0 otherwise. drawData treats any value other than 1
		// as rb_below.
		service.setValue(4601, rb_auto.isChecked() ? 1 : 0);
	}

	private int parseField(String text, int radix, int key) {
		try {
			return Integer.parseInt(text, radix);
		} catch (NumberFormatException e) {
			return service.getValue(key);
		}
	}

	@Override
	public void drawData() {
		if(service == null)
			return;
		
		// Checking a child of rg fires the radio-group listener, which also switches ll_ip.
		if (service.getValue(4601) == 1) {
			rb_auto.setChecked(true);
			rb_below.setChecked(false);
		} else {
			rb_auto.setChecked(false);
			rb_below.setChecked(true);
		}
		
		// If the checked state changes, this fires onCheckedChanged, which also sets ll_wl.
		cb_wltx.setChecked(service.getValue(4600)==1);
		ViewUtil.setEnabled(ll_wl, service.getValue(4600)==1);
		ip.Edit1.setText(service.getValue(4602)+ "");
		ip.Edit2.setText(service.getValue(4603)+ "");
		ip.Edit3.setText(service.getValue(4604)+ "");
		ip.Edit4.setText(service.getValue(4605)+ "");
		
		// "%02x" pads to two digits, so 10 shows as "0A". Values above 255 produce more than two
		// digits.
		et1.setText(String.format("%02x", service.getValue(4606)).toUpperCase());
		et2.setText(String.format("%02x", service.getValue(4607)).toUpperCase());
		et3.setText(String.format("%02x", service.getValue(4608)).toUpperCase());
		et4.setText(String.format("%02x", service.getValue(4609)).toUpperCase());
		et5.setText(String.format("%02x", service.getValue(4610)).toUpperCase());
		et6.setText(String.format("%02x", service.getValue(4611)).toUpperCase());
		
		zwym.Edit1.setText(service.getValue(4612)+ "");
		zwym.Edit2.setText(service.getValue(4613)+ "");
		zwym.Edit3.setText(service.getValue(4614)+ "");
		zwym.Edit4.setText(service.getValue(4615)+ "");
		
		mrwg.Edit1.setText(service.getValue(4616)+ "");
		mrwg.Edit2.setText(service.getValue(4617)+ "");
		mrwg.Edit3.setText(service.getValue(4618)+ "");
		mrwg.Edit4.setText(service.getValue(4619)+ "");

		dns.Edit1.setText(service.getValue(4620)+ "");
		dns.Edit2.setText(service.getValue(4621)+ "");
		dns.Edit3.setText(service.getValue(4622)+ "");
		dns.Edit4.setText(service.getValue(4623)+ "");
		
		cb_tpc.setChecked(service.getValue(4624)==1);

		cb_cloud.setChecked(service.getValue(4625)==1);
		
		// ll_ip is only updated while 4600 is 1. Otherwise it keeps whatever state the radio
		// listener last set.
		if(service.getValue(4600)==1) {
			ViewUtil.setEnabled(ll_wl, true);
			if (service.getValue(4601) == 1) {
				ViewUtil.setEnabled(ll_ip, false);
			} else {
				ViewUtil.setEnabled(ll_ip, true);
			}
		}
		else {
			ViewUtil.setEnabled(ll_wl, false);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// cb_wltx is the only CompoundButton registered with this listener.
		ViewUtil.setEnabled(ll_wl, isChecked);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other checkedId leaves ll_ip unchanged.
		if (checkedId == R.id.rb_auto) {
			ViewUtil.setEnabled(ll_ip, false);
		} else if (checkedId == R.id.rb_below) {
			ViewUtil.setEnabled(ll_ip, true);
		}
	}

}
