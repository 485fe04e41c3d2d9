/*
 * Loads a set of sensor settings from the host Activity07_1CGQ's ServiceBle4000 into three
 * spinners, a checkbox and two SlipView sliders, and saveData writes them back. drawData runs on
 * every onResume. The spinner_srlx selection then drives two updates: setAdapter swaps the curve
 * list shown in spinner_qxlx, and setTitleAndUnits retitles and re-ranges both sliders.
 * spinearInitValue carries the loaded curve position across that adapter swap, and spinearValue
 * remembers the last curve position between swaps. Register 1079 is split: this fragment uses only
 * its low byte, while FragmentRYCGQ stores into the bits above it.
 */
package com.garlador.igmp6ble.hgm4000.config;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

public class FragmentKBCCGQ extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
		AdapterView.OnItemSelectedListener {
	/**
	 * Curve lists are built once in onCreateView and swapped into spinner_qxlx by setAdapter
	 * according to the spinner_srlx position.
	 */
	ArrayAdapter<String> adapterWdcgq;
	ArrayAdapter<String> adapterYlcgq;
	ArrayAdapter<String> adapterRywcgq;
	ArrayAdapter<String> adapterSRLX;
	ArrayAdapter<String> adapterKLDZ;
	CheckBox checkBox;
	Spinner spinner_srlx, spinner_qxlx, spinner_kldz;
	LinearLayout linearFather, linearSon;
	SlipView slipPrimary, slipSecondary;
	Button btn;// 坐标编辑图
	/**
	 * -1 means no restore is pending; drawData sets it and setAdapter consumes it once.
	 */
	int spinearInitValue = -1;// 曲线类型spinner初始数值
	/**
	 * Last curve position chosen, kept so a newly swapped list can reselect it if the list has
	 * that many entries.
	 */
	int spinearValue = 0;// 当前曲线类型选择

	final static String TAG = "FragmentKBCCGQ1";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm4000_activity_10_1kbccgq);
		linearFather = view.findViewById(R.id.linear_father);
		linearSon = view.findViewById(R.id.linear_son);
		String qxlx_wdcgq_str[] = getResources().getStringArray(R.array.qxlx_wdcgq);
		// The resource array is overwritten in place before the adapter wraps it, so qxlx_wdcgq
		// and qxlx_ylcgq need at least 11 entries and qxlx_rywcgq at least 6, or these assignments
		// throw.
		qxlx_wdcgq_str[9] = "09 " + this.getResources().getString(R.string.label_bl);
		qxlx_wdcgq_str[10] = "10 " + this.getResources().getString(R.string.label_bl);
		String qxlx_ylcgq_str[] = getResources().getStringArray(R.array.qxlx_ylcgq);
		qxlx_ylcgq_str[9] = "09 " + this.getResources().getString(R.string.label_bl);
		qxlx_ylcgq_str[10] = "10 " + this.getResources().getString(R.string.label_bl);
		String qxlx_rywcgq_str[] = getResources().getStringArray(R.array.qxlx_rywcgq);
		qxlx_rywcgq_str[4] = "04 " + this.getResources().getString(R.string.label_bl);
		qxlx_rywcgq_str[5] = "05 " + this.getResources().getString(R.string.label_bl);
		adapterWdcgq = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, qxlx_wdcgq_str);
		adapterYlcgq = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, qxlx_ylcgq_str);
		adapterRywcgq = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, qxlx_rywcgq_str);
		adapterSRLX = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.srlx));
		adapterKLDZ = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.kldz_4000));
		spinner_srlx = view.findViewById(R.id.spinner_srlx);
		spinner_qxlx = view.findViewById(R.id.spinner_qxlx);
		spinner_kldz = view.findViewById(R.id.spinner_kldz);
		btn = view.findViewById(R.id.btn);
		btn.setOnClickListener(this);
		checkBox = view.findViewById(R.id.checkBox);
		slipPrimary = view.findViewById(R.id.slip0);
		slipSecondary = view.findViewById(R.id.slip1);
		// spinner_qxlx gets no adapter here; setAdapter supplies one when the spinner_srlx
		// selection callback fires.
		spinner_srlx.setAdapter(adapterSRLX);
		spinner_kldz.setAdapter(adapterKLDZ);
		spinner_srlx.setOnItemSelectedListener(this);
		spinner_qxlx.setOnItemSelectedListener(this);
		spinner_kldz.setOnItemSelectedListener(this);
		checkBox.setOnCheckedChangeListener(this);
		// Runs before any stored value is read, so the sliders first get the titles and ranges for
		// spinner_srlx position 0.
		setTitleAndUnits();
		return view;

	}

	private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutResourceId) {

		View view = inflater.inflate(layoutResourceId, container, false);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads each time the fragment becomes visible again, including after returning from an
		// activity started in onClick.
		drawData();
	}

	public void drawData() {
		Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
		if (activity == null)
			return;
		ServiceBle4000 service = activity.service;
		if (service == null)
			return;
		// Only the low byte holds this fragment's input type, and out-of-range values fall back to
		// 0. Example: 0x0302 & 0xFF gives 2.
		int srlx = service.getValue(1079) & 0xFF;
		if (srlx > 3 || srlx < 0)
			srlx = 0;
		spinner_srlx.setSelection(srlx);

		int qxlx = service.getValue(1051);
		Log.d(TAG, "曲线类型值:" + qxlx);
		// Input type 3 allows curve types 0..7, and types 1 and 2 allow 0..12; anything outside
		// becomes 0. Input type 0 allows any position within its curve list.
		if ((srlx == 0 && (qxlx < 0 || qxlx >= adapterWdcgq.getCount())) || (srlx == 3 && (qxlx > 7 || qxlx < 0)) || ((srlx == 1 || srlx == 2) && (qxlx < 0 || qxlx > 12))) {
			qxlx = 0;
		}
		Log.e("=============", "srlx = " + srlx + ", qxlx = " + qxlx);
		// Only input type 0 swaps the list here; the other types keep whatever adapter
		// spinner_qxlx has until the spinner_srlx callback runs setAdapter.
		if (srlx == 0) {
			spinner_qxlx.setAdapter(adapterWdcgq);
		}
		spinner_qxlx.setSelection(qxlx);
		// Saved so setAdapter can restore this position after it replaces the list, since
		// replacing a spinner's adapter resets its selection.
		spinearInitValue = qxlx;

		// Any stored value other than 1 leaves the box unchecked.
		checkBox.setChecked(service.getValue(1078) == 1 ? true : false);
		int kldz = service.getValue(1050);
		// Negative values or values above 2 fall back to position 0.
		if (kldz > 2 || kldz < 0)
			kldz = 0;
		spinner_kldz.setSelection(kldz);

		slipPrimary.setValue(service.getValue(1005));
		slipSecondary.setValue(service.getValue(2047));
	}

	public void saveData() {
		Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
		if (activity == null)
			return;
		ServiceBle4000 service = activity.service;
		if (service == null)
			return;
		// Replaces only the low byte and keeps the upper bits written by FragmentRYCGQ. Example:
		// stored 0x0301 with position 2 selected becomes 0x0302.
		service.setValue(1079, (service.getValue(1079) & 0xFFFFFF00) + spinner_srlx.getSelectedItemPosition());
		service.setValue(1051, spinner_qxlx.getSelectedItemPosition());
		service.setValue(1078, checkBox.isChecked() ? 1 : 0);
		service.setValue(1050, spinner_kldz.getSelectedItemPosition());
		service.setValue(1005, slipPrimary.getValue());
		service.setValue(2047, slipSecondary.getValue());
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The checkbox picks label_jg or label_tj for the primary slider title, so the titles are
		// rebuilt on every toggle.
		setTitleAndUnits();
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		int dataType = spinner_srlx.getSelectedItemPosition();
		switch (v.getId()) {
			case R.id.btn:// 编辑
				// Saved first so the service holds the current selections before the editor
				// activity starts; spinner_srlx position 0 saves but opens nothing.
				saveData();
				if (1 == dataType) {
					intent = new Intent(getActivity(), ActivityCoordinateKBC_WDCGQ.class);
					getActivity().startActivity(intent);
				} else if (2 == dataType) {
					intent = new Intent(getActivity(), ActivityCoordinateKBC_YLCGQ.class);
					getActivity().startActivity(intent);
				} else if (3 == dataType) {
					intent = new Intent(getActivity(), ActivityCoordinateKBC_RYWCGQ.class);
					getActivity().startActivity(intent);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		/************************* R.id.spinner_srlx ************************/
		if (parent.getId() == R.id.spinner_srlx) {
			// A new input type swaps the curve list and then the slider labels and ranges.
			setAdapter();
			setTitleAndUnits();// 改變量程
		}

		/************************* R.id.spinner_qxlx ************************/
		if (parent.getId() == R.id.spinner_qxlx) {
			int srlx = spinner_srlx.getSelectedItemPosition();
			// Remembered so the next list swap in setAdapter can reselect it.
			spinearValue = position;
			if (position == 0) { // 选择坐标编辑的时候不能进入编辑界面
				btn.setEnabled(false);
			} else if ((srlx == 1 || srlx == 2) && (position == 9 || position == 10 || position == 11 || position == 12)) {
				btn.setEnabled(false);
			} else if (srlx == 3 && (position == 4 || position == 5 || position == 6 || position == 7)) {
				btn.setEnabled(false);
			} else
				btn.setEnabled(true);
		}
	}

	private void setAdapter() {
		Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
		if (activity == null)
			return;
		ServiceBle4000 service = activity.service;
		if (service != null) {
			service.getValue(1051);
		}
		int srlx = spinner_srlx.getSelectedItemPosition();
		Log.d(TAG, "设置adapter输入类型" + srlx);
		// Input types 0 and 1 share the same curve list.
		switch (srlx) {
			case 0:
				spinner_qxlx.setAdapter(adapterWdcgq);
				break;
			case 1:
				spinner_qxlx.setAdapter(adapterWdcgq);
				break;
			case 2:
				spinner_qxlx.setAdapter(adapterYlcgq);
				break;
			case 3:
				spinner_qxlx.setAdapter(adapterRywcgq);
				break;
			default:
				break;
		}
		// The value loaded by drawData wins once, then the flag is cleared so later input-type
		// changes keep the last curve choice instead. Example: drawData loads input type 2 with
		// curve 5; the srlx callback sets adapterYlcgq, restores 5 and resets the flag to -1.
		if (spinearInitValue >= 0) {// 首次加载数据后恢复一次初始曲线类型
			spinearValue = spinearInitValue;
			spinearInitValue = -1;
		}
		// Skipped when the new list is shorter, which leaves the spinner at the position the
		// adapter swap gave it.
		if (spinearValue < spinner_qxlx.getAdapter().getCount()) {
			spinner_qxlx.setSelection(spinearValue);
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Sets both sliders' titles, units and ranges from the spinner_srlx position. The primary
	 * title is a MessageFormat pattern that receives label_jg or label_tj depending on the
	 * checkbox.
	 */
	private void setTitleAndUnits() {
		String title = "";
		String titleLimit1 = "";
		String units = "";
		int streamType = spinner_srlx.getSelectedItemPosition();
		int maxValue = 0;
		int minValue = 0;
		String resultLabel = getResources().getString(checkBox.isChecked() ? R.string.label_jg : R.string.label_tj);
		switch (streamType) {
			case 0:
				// Input type 0 disables linearFather while keeping linearSon enabled; the other
				// types re-enable linearFather only if it is currently disabled.
				ViewUtil.setEnabled(linearFather, false);
				ViewUtil.setEnabled(linearSon, true);

				title = getResources().getString(R.string.label_wdggyz);
				titleLimit1 = getResources().getString(R.string.label_wdgbjyz);
				units = "℃";
				// Ranges are 80 to 140 ℃ here, 80 to 300 ℃ for type 1, 0 to 400 kPa for type 2 and
				// 0 to 100 % for type 3.
				minValue = 80;
				maxValue = 140;
				break;
			case 1:
				if (!linearFather.isEnabled()) {
					ViewUtil.setEnabled(linearFather, true);
				}
				title = getResources().getString(R.string.label_wdggyz300);
				titleLimit1 = getResources().getString(R.string.label_wdgbjyz300);
				units = "℃";
				minValue = 80;
				maxValue = 300;
				break;
			case 2:
				if (!linearFather.isEnabled()) {
					ViewUtil.setEnabled(linearFather, true);
				}
				title = getResources().getString(R.string.label_yygdyz);
				titleLimit1 = getResources().getString(R.string.label_yygdjgyz);
				units = "kPa";
				minValue = 0;
				maxValue = 400;
				break;
			case 3:
				if (!linearFather.isEnabled()) {
					ViewUtil.setEnabled(linearFather, true);
				}
				title = getResources().getString(R.string.label_ywgdyz);
				titleLimit1 = getResources().getString(R.string.label_ywgdjgyz);
				units = "%";
				minValue = 0;
				maxValue = 100;
				break;
			default:
				break;
		}
		// units keeps the empty literal only for an unexpected position, and in that case the
		// sliders are left as they were.
		if ("" != units) {
			slipPrimary.setTitle(MessageFormat.format(title, resultLabel));
			slipPrimary.setUnits(units);
			slipPrimary.setRange(minValue, maxValue);
			slipSecondary.setTitle(titleLimit1);
			slipSecondary.setUnits(units);
			slipSecondary.setRange(minValue, maxValue);
		}
	}
}
