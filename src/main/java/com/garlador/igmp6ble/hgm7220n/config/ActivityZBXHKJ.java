package com.garlador.igmp6ble.hgm7220n.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.ActivityBaseHgm7220N;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

/**
 * Screen for service values 4500–4503. The cb_zbhxsn checkbox enables or disables ll_zb.
 */
public class ActivityZBXHKJ extends ActivityBaseHgm7220N implements
		CompoundButton.OnCheckedChangeListener {
	private static final String TAG = "ActivityZBXHKJ";
	
	CheckBox cb_zbhxsn;
	Spinner spinner;
	
	LinearLayout ll_zb;
	SlipView slip_bj, slip_zj;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm7120_activity_zbxhkj);
		
		cb_zbhxsn = (CheckBox) findViewById(R.id.cb_zbhxsn);
		spinner = (Spinner) findViewById(R.id.spinner);
		ll_zb = (LinearLayout) findViewById(R.id.ll_zb);
		
		slip_bj = (SlipView) findViewById(R.id.slip_bj);
		slip_zj = (SlipView) findViewById(R.id.slip_zj);
		
		cb_zbhxsn.setOnCheckedChangeListener(this);
		ArrayAdapter<String> zbj_adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,
				this.getResources().getStringArray(R.array.zbj_7120));
		spinner.setAdapter(zbj_adapter);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		setMenuModel(MENU_MODEL_CONFIG);
        return true;
    }

	@Override
	protected void onPause() {
		// Saves before leaving the foreground so that edits are kept.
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
		
		service.setValue(4500, cb_zbhxsn.isChecked() ? 1 : 0);
		// Stores the spinner index. drawData selects the same index, so the order of
		// R.array.zbj_7120 defines what each stored number means.
		service.setValue(4501, spinner.getSelectedItemPosition());
		// slip_bj maps to 4503 and slip_zj to 4502. drawData uses the same pairing.
		service.setValue(4503, slip_bj.getValue());
		service.setValue(4502, slip_zj.getValue());
	}

	@Override
	public void drawData() {
		if(service == null)
			return;
		
		cb_zbhxsn.setChecked(service.getValue(4500)==1);
		ViewUtil.setEnabled(ll_zb, service.getValue(4500)==1);
		spinner.setSelection(service.getValue(4501));
		slip_bj.setValue(service.getValue(4503));
		slip_zj.setValue(service.getValue(4502));
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// cb_zbhxsn is the only CompoundButton registered with this listener.
		ViewUtil.setEnabled(ll_zb, isChecked);
	}

}
