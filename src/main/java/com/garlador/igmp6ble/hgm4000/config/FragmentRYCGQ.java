/*
 * Shows and edits a second group of sensor settings held by the host Activity07_1CGQ's
 * ServiceBle4000: two checkboxes, three spinners and five SlipView sliders. drawData fills the
 * views from the service in onCreateView and again in every onResume, and saveData writes them
 * back. The spinner_srlx choice enables or disables the linear_father region. While that region is
 * enabled, setButton allows the edit button only for some curve positions. Register 1079 is shared
 * with FragmentKBCCGQ: this fragment reads and writes the bits above the low byte and keeps the
 * low byte unchanged.
 */
package com.garlador.igmp6ble.hgm4000.config;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4000.ServiceBle4000;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

import java.text.MessageFormat;

public class FragmentRYCGQ extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
		AdapterView.OnItemSelectedListener {
	ArrayAdapter<String> adapterSrlx;
	ArrayAdapter<String> adapterQxlx;
	ArrayAdapter<String> adapterKldz;
	Spinner spinner_srlx, spinner_qxlx, spinner_kldz;
	Button btn;
	/**
	 * checkBox controls whether slip_yxrj is enabled, and chck_ywdjztjsn picks the wording of the
	 * slip_ywgdz title.
	 */
	CheckBox checkBox, chck_ywdjztjsn;
	SlipView slip_ywgdjgz, slip_rybkfz, slip_rybgfz, slip_ywgdz, slip_yxrj;
	LinearLayout linear_father, linear_son;

	final static String TAG = "FragmentRYCGQ";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm4000_activity_10rywcgq);

		linear_father = view.findViewById(R.id.linear_father);
		linear_son = view.findViewById(R.id.linear_son);
		btn = view.findViewById(R.id.btn);
		btn.setOnClickListener(this);
		chck_ywdjztjsn = view.findViewById(R.id.chck_ywdjztjsn);
		chck_ywdjztjsn.setOnCheckedChangeListener(this);
		checkBox = view.findViewById(R.id.checkBox);
		checkBox.setOnCheckedChangeListener(this);
		spinner_srlx = view.findViewById(R.id.spinner_srlx);
		spinner_qxlx = view.findViewById(R.id.spinner_qxlx);
		spinner_kldz = view.findViewById(R.id.spinner_kldz);
		slip_ywgdjgz = (SlipView) view.findViewById(R.id.slip_ywgdjgz);
		slip_rybkfz = (SlipView) view.findViewById(R.id.slip_rybkfz);
		slip_rybgfz = (SlipView) view.findViewById(R.id.slip_rybgfz);
		slip_yxrj = (SlipView) view.findViewById(R.id.slip_yxrj);
		slip_ywgdz = (SlipView) view.findViewById(R.id.slip_ywgdfz);
		String qxlx_str[] = getResources().getStringArray(R.array.qxlx_rywcgq);
		String[] srlxStrArrary = getResources().getStringArray(R.array.ywcgq_srlx);
		String[] kldzStrArrary = getResources().getStringArray(R.array.kldz_4000);
		// Entries 4 and 5 are relabeled in place, so qxlx_rywcgq needs at least six entries.
		qxlx_str[4] = "04 " + this.getResources().getString(R.string.label_bl);
		qxlx_str[5] = "05 " + this.getResources().getString(R.string.label_bl);
		adapterSrlx = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, srlxStrArrary);
		adapterQxlx = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, qxlx_str);
		adapterKldz = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, kldzStrArrary);
		slip_ywgdz = (SlipView) view.findViewById(R.id.slip_ywgdfz);
		spinner_srlx.setAdapter(adapterSrlx);
		spinner_qxlx.setAdapter(adapterQxlx);
		spinner_kldz.setAdapter(adapterKldz);
		spinner_srlx.setOnItemSelectedListener(this);
		spinner_qxlx.setOnItemSelectedListener(this);
		spinner_kldz.setOnItemSelectedListener(this);
		// Filled here and again in onResume, so the views show service values as soon as they are
		// created.
		drawData();
		return view;
	}

	private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
									 int layoutResourceId) {

		View view = inflater.inflate(layoutResourceId, container, false);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		drawData();
	}

	/*********************************************************************
	 * 显示数据
	 *********************************************************************/
	public void drawData() {
		Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
		if (activity == null)
			return;
		ServiceBle4000 service = activity.service;
		if (service == null)
			return;

		// Each checkbox is checked only when its register is exactly 1.
		chck_ywdjztjsn.setChecked(service.getValue(1057) == 1);
		checkBox.setChecked(1 == service.getValue(2032));
		// Any nonzero bit above the low byte selects position 1. Example: 0x0302 >>> 8 is 3,
		// giving position 1, while 0x0002 gives position 0.
		spinner_srlx.setSelection(service.getValue(1079) >>> 8 != 0 ? 1 : 0);
		spinner_qxlx.setSelection(service.getValue(1083));
		spinner_kldz.setSelection(service.getValue(1045));
		slip_ywgdz.setValue(service.getValue(1031));
		slip_ywgdjgz.setValue(service.getValue(1102));
		slip_rybkfz.setValue(service.getValue(1042));
		slip_rybgfz.setValue(service.getValue(1033));
		slip_yxrj.setValue(service.getValue(2033));
		// slip_yxrj follows checkBox both here and in onCheckedChanged.
		slip_yxrj.setEnabled(checkBox.isChecked());
		setTitle(chck_ywdjztjsn.isChecked());
	}

	/*********************************************************************
	 * 保存数据
	 *********************************************************************/
	public void saveData() {
		Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
		if (activity == null)
			return;
		ServiceBle4000 service = activity.service;
		if (service == null)
			return;

		service.setValue(1057, chck_ywdjztjsn.isChecked() ? 1 : 0);
		service.setValue(2032, checkBox.isChecked() ? 1 : 0);// 允许入机
		// 0是模拟量
		service.setValue(1079, ((spinner_srlx.getSelectedItemPosition() == 0 ? 0 : 3) << 8) + (service.getValue(1079) & 0xFF));
		service.setValue(1083, spinner_qxlx.getSelectedItemPosition());
		service.setValue(1045, spinner_kldz.getSelectedItemPosition());
		service.setValue(1031, slip_ywgdz.getValue());// 油温高关断值
		service.setValue(1102, slip_ywgdjgz.getValue());//油温高关机值
		service.setValue(1042, slip_rybkfz.getValue());//燃油泵开值
		service.setValue(1033, slip_rybgfz.getValue());// 燃油泵关值
		service.setValue(2033, slip_yxrj.getValue());// 允许入机
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Both checkboxes share this listener, so the view id decides which reaction runs.
		if (buttonView.getId() == R.id.checkBox) {
			slip_yxrj.setEnabled(isChecked);
		} else if (buttonView.getId() == R.id.chck_ywdjztjsn) {
			setTitle(isChecked);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.btn:// 编辑
				intent = new Intent(getActivity(), ActivityCoordinateRYWCGQ.class);
				getActivity().startActivity(intent);
				break;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 disables linear_father and the button but keeps linear_son enabled; other
		// positions re-enable linear_father and let setButton decide.
		if (parent.getId() == R.id.spinner_srlx) {// 模拟量
			if (position == 0) {
				ViewUtil.setEnabled(linear_father, false);
				btn.setEnabled(false);
				ViewUtil.setEnabled(linear_son, true);

			} else {
				ViewUtil.setEnabled(linear_father, true);
				setButton();
			}

		} else {
			// The other two spinners only affect the button state.
			setButton();
		}

	}

	/**
	 * Reads linear_father.isEnabled(), so it must run after ViewUtil.setEnabled has applied the
	 * spinner_srlx choice. Curve positions 0 and 4 to 7 keep the button off, and any other
	 * position turns it on while the region is enabled.
	 */
	private void setButton() {
		int qxlx = spinner_qxlx.getSelectedItemPosition();
		// 选择坐标编辑的时候不能进入编辑界面
		if (linear_father.isEnabled()) {
			if (qxlx == 0 || qxlx == 4 || qxlx == 5 || qxlx == 6 || qxlx == 7) {
				btn.setEnabled(false);
			} else
				btn.setEnabled(true);
		} else {
			btn.setEnabled(false);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * label_ywgdyz is a MessageFormat pattern whose placeholder gets label_jg when checked and
	 * label_tj otherwise.
	 */
	private void setTitle(boolean isChecked) {
		String title = getResources().getString(R.string.label_ywgdyz);
		if (isChecked) {
			slip_ywgdz.setTitle(MessageFormat.format(title, getResources().getString(R.string.label_jg)));
		} else {
			slip_ywgdz.setTitle(MessageFormat.format(title, getResources().getString(R.string.label_tj)));
		}
	}

}
