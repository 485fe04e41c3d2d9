package com.garlador.igmp6ble.hgm7220n.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.ActivityBaseHgm7220N;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

/**
 * 维护设置: maintenance. Keys 1900 to 1908: the maintenance password, the maintenance time, the
 * action when it runs out, two warning times, the due date as year, month and day, and the enable
 * flag 1908 (the one ctrGetTimerEnable reads), which gates ll_wh.
 */
public class ActivityWHSZ extends ActivityBaseHgm7220N implements CompoundButton.OnCheckedChangeListener {

	CheckBox cb_wh;
	LinearLayout ll_wh;
	EditText tv_string;//维护密码
	SlipView slip_whsj;//维护时间
	Spinner spinner_whsjddz;//维护时间到期动作
	SlipView slip_whjgsh1;//维护警告时间1
	SlipView slip_whjgsh2;//维护警告时间2
	DatePicker datePicker;
	ArrayAdapter<String> spinnerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm7120_activity_whsz);

		cb_wh = (CheckBox) findViewById(R.id.cb_wh);
		ll_wh = (LinearLayout) findViewById(R.id.ll_wh);
		tv_string = (EditText) findViewById(R.id.tv_string);
		slip_whsj = (SlipView) findViewById(R.id.slip_whsj);
		spinner_whsjddz = (Spinner) findViewById(R.id.spinnerWhsjddz);
		slip_whjgsh1 = (SlipView) findViewById(R.id.slip_whjgsh1);
		slip_whjgsh2 = (SlipView) findViewById(R.id.slip_whjgsh2);
		datePicker = (DatePicker) findViewById(R.id.datePicker);

		spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.whsz_7120));
		spinner_whsjddz.setAdapter(spinnerAdapter);

		cb_wh.setOnCheckedChangeListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}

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
		if (service == null)
			return;

		// Padded to four digits, so stored 42 shows as 0042 and parses back to 42.
		tv_string.setText(String.format("%04d", service.getValue(1900)));
		slip_whsj.setValue(service.getValue(1901));
		spinner_whsjddz.setSelection(service.getValue(1902));
		slip_whjgsh1.setValue(service.getValue(1903));
		slip_whjgsh2.setValue(service.getValue(1904));
		// The year is stored as an offset from 2000 and the month 1-based.
		datePicker.updateDate(service.getValue(1905) + 2000, service.getValue(1906) - 1, service.getValue(1907));

		cb_wh.setChecked(service.getValue(1908) == 1);
		// Set directly as well, because setChecked skips the listener when the state is unchanged.
		ViewUtil.setEnabled(ll_wh, service.getValue(1908) == 1);
	}

	@Override
	public void saveData() {
		if (service == null)
			return;

		int tmp;
		// Empty or non-numeric text becomes 0.
		try {
			tmp = Integer.parseInt(tv_string.getText().toString());
		} catch (Exception e) {
			tmp = 0;
		}
		// Values outside 0 to 9999 are not written, so key 1900 keeps its old value.
		if (tmp >= 0 && tmp <= 9999) {
			service.setValue(1900, tmp);
		}
		service.setValue(1901, slip_whsj.getValue());
		service.setValue(1902, spinner_whsjddz.getSelectedItemPosition());
		service.setValue(1903, slip_whjgsh1.getValue());
		service.setValue(1904, slip_whjgsh2.getValue());

		// Years past 2099 are capped at 99 and the picker is moved to 2099 to match.
		tmp = datePicker.getYear() - 2000;
		if (tmp > 99) {
			datePicker.updateDate(2099, datePicker.getMonth(), datePicker.getDayOfMonth());
			tmp = 99;
		}
		service.setValue(1905, tmp);
		service.setValue(1906, datePicker.getMonth() + 1);
		service.setValue(1907, datePicker.getDayOfMonth());

		service.setValue(1908, cb_wh.isChecked() ? 1 : 0);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		ViewUtil.setEnabled(ll_wh, isChecked);
	}
}
