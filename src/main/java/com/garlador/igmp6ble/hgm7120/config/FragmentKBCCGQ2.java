/*
 * Edits one sensor's configuration block on a BLE device, stored as numbered values 2186 to 2202
 * in the ServiceBle7100 held by the hosting Activity07_1CGQ. drawData copies those values into
 * three spinners, four checkboxes and their SlipView sliders, and saveData copies the widget state
 * back; both return without effect until the activity and its service exist. Picking a sensor type
 * in spinner_cgqxz rebuilds the curve list and sets slider ranges, units and titles. Picking a
 * curve then decides whether the button is enabled, and each checkbox enables or disables its own
 * group of sliders.
 */
package com.garlador.igmp6ble.hgm7120.config;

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
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7120.ServiceBle7100;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

/**
 * One instance listens to the button, to spinner_cgqxz and spinner_qxlx, and to the four
 * checkboxes, and each callback tells its sources apart by view id.
 */
public class FragmentKBCCGQ2 extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {
	static final String TAG = "FragmentYLCGQ";

	Spinner spinner_qxlx;
	Spinner spinner_kldz;
	Spinner spinner_cgqlx;
	Spinner spinner_cgqxz;
	LinearLayout ll_all;
	Button btn;
	LinearLayout ll_gdtj;
	SlipView slip_gdtjszz;
	SlipView slip_gdtjysz;
	LinearLayout ll_gdjg;
	SlipView slip_gdjgszz;
	SlipView slip_gdjffhz;
	SlipView slip_gdjgysz;
	LinearLayout ll_ggtj;
	SlipView slip_ggtjszz;
	SlipView slip_ggtjysz;
	LinearLayout ll_ggjg;
	SlipView slip_ggjgszz;
	SlipView slip_ggjgfhz;
	SlipView slip_ggjgysz;
	CheckBox cb_ggtj;
	CheckBox cb_ggjg;
	CheckBox cb_gdtj;
	CheckBox cb_gdjg;
	

	/**
	 * adapter0 holds the curve list and is rebuilt whenever the sensor type changes, while
	 * adapter1 to adapter3 hold fixed lists built once per view.
	 */
	ArrayAdapter<String> adapter0;
	ArrayAdapter<String> adapter1;
	ArrayAdapter<String> adapter2;
	ArrayAdapter<String> adapter3;
	/**
	 * Sensor-type position that adapter0 and the slider ranges were last built for; -1 means
	 * nothing has been built for the current view.
	 */
	int adapter0Type = -1;

	LinearLayout ll_cgqtype;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm7120_fragment_kbccgq);
		btn = root.findViewById(R.id.btn);
		btn.setOnClickListener(this);
		((TextView) root.findViewById(R.id.tv_name)).setText(R.string.label_kbc2);
		spinner_qxlx = root.findViewById(R.id.spinner_qxlx);
		spinner_kldz = root.findViewById(R.id.spinner_kldz);
		spinner_cgqlx = root.findViewById(R.id.spinner_cgqlx);
		spinner_cgqxz = root.findViewById(R.id.spinner_cgqxz);

		ll_all = root.findViewById(R.id.ll_all);
		cb_ggtj = root.findViewById(R.id.cb_ggtj);
		ll_ggtj = root.findViewById(R.id.ll_ggtj);
		slip_ggtjszz = root.findViewById(R.id.slip_ggtjszz);
		slip_ggtjysz = root.findViewById(R.id.slip_ggtjysz);
		// Each checkbox listener is registered before the setChecked calls further down, so those
		// calls and drawData's calls also update the groups.
		cb_ggtj.setOnCheckedChangeListener(this);

		cb_ggjg = root.findViewById(R.id.cb_ggjg);
		ll_ggjg = root.findViewById(R.id.ll_ggjg);
		slip_ggjgszz = root.findViewById(R.id.slip_ggjgszz);
		slip_ggjgfhz = root.findViewById(R.id.slip_ggjgfhz);
		slip_ggjgysz = root.findViewById(R.id.slip_ggjgysz);
		cb_ggjg.setOnCheckedChangeListener(this);

		
		cb_gdtj = root.findViewById(R.id.cb_gdtj);
		ll_gdtj = root.findViewById(R.id.ll_gdtj);
		slip_gdtjszz = root.findViewById(R.id.slip_gdtjszz);
		slip_gdtjysz = root.findViewById(R.id.slip_gdtjysz);
		cb_gdtj.setOnCheckedChangeListener(this);
		
		cb_gdjg = root.findViewById(R.id.cb_gdjg);
		ll_gdjg = root.findViewById(R.id.ll_gdjg);
		slip_gdjgszz = root.findViewById(R.id.slip_gdjgszz);
		slip_gdjffhz = root.findViewById(R.id.slip_gdjffhz);
		slip_gdjgysz = root.findViewById(R.id.slip_gdjgysz);
		cb_gdjg.setOnCheckedChangeListener(this);
		
		

		ll_cgqtype = root.findViewById(R.id.ll_cgqtype);
		// The section is hidden when the view is created, and nothing in this class shows it
		// again.
		ll_cgqtype.setVisibility(View.GONE);

		adapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.wdcgqkldz_7100));
		adapter2 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.ylcgqlx_7100));
		adapter3 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.cgqxz_7100));

		// Only spinner_qxlx and spinner_cgqxz get this listener, so the else branch of
		// onItemSelected handles spinner_qxlx alone.
		spinner_qxlx.setOnItemSelectedListener(this);
		spinner_kldz.setAdapter(adapter1);
		spinner_cgqlx.setAdapter(adapter2);
		spinner_cgqxz.setAdapter(adapter3);
		spinner_cgqxz.setOnItemSelectedListener(this);

		// A CompoundButton calls its listener only when the checked state actually changes, so a
		// box that is already unchecked triggers nothing here.
		cb_gdtj.setChecked(false);
		cb_gdjg.setChecked(false);
		cb_ggjg.setChecked(false);
		cb_ggtj.setChecked(false);

		// A new view has neither curve list nor ranges yet.
		adapter0Type = -1;
		// If the service is not ready yet, drawData returns early and the widgets keep their
		// defaults until onResume calls it again.
		drawData();

		return root;
	}

	private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutId) {
		return inflater.inflate(layoutId, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads the stored values each time the fragment comes back to the foreground, so
		// widgets show what the service holds now.
		drawData();
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);

	}

	public void drawData() {
		Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
		if (activity == null) return;
		ServiceBle7100 service = activity.service;
		if (service == null) return;
		// The sensor-type selection must be applied first. Calling onItemSelected directly installs
		// the curve list and slider ranges that the next lines rely on.
		spinner_cgqxz.setSelection(service.getValue(2186));
		onItemSelected(spinner_cgqxz, null, service.getValue(2186), 0);
		// The curve selection is applied only after adapter0 has been installed, because
		// setAdapter replaces the list and would discard an earlier selection. When spinner_cgqxz
		// later reports the same position, the guard in onItemSelected returns early and keeps
		// this selection.
		spinner_qxlx.setSelection(service.getValue(2187));
		spinner_kldz.setSelection(service.getValue(2188));
		cb_ggtj.setChecked(1 == service.getValue(2189));
		// raw values above 60000 are negative numbers stored as unsigned 16-bit
		slip_ggtjszz.setValue(service.getValue(2190) > 60000 ? service.getValue(2190) - 65536 : service.getValue(2190));
		// Values at these positions are read without the negative conversion, and this class never
		// sets their slider ranges.
		slip_ggtjysz.setValue(service.getValue(2191));
		cb_gdtj.setChecked(1 == service.getValue(2192));
		// Example: a raw 65526 is above 60000 and becomes 65526 - 65536 = -10, while a raw 300
		// stays 300. Every raw value from 60001 to 65535 maps to -5535 to -1.
		slip_gdtjszz.setValue(service.getValue(2193) > 60000 ? service.getValue(2193) - 65536 : service.getValue(2193));
		slip_gdtjysz.setValue(service.getValue(2194));
		cb_ggjg.setChecked(1 == service.getValue(2195));
		slip_ggjgszz.setValue(service.getValue(2196) > 60000 ? service.getValue(2196) - 65536 : service.getValue(2196));
		slip_ggjgfhz.setValue(service.getValue(2197) > 60000 ? service.getValue(2197) - 65536 : service.getValue(2197));
		slip_ggjgysz.setValue(service.getValue(2198));
		cb_gdjg.setChecked(1 == service.getValue(2199));
		slip_gdjgszz.setValue(service.getValue(2200) > 60000 ? service.getValue(2200) - 65536 : service.getValue(2200));
		slip_gdjffhz.setValue(service.getValue(2201) > 60000 ? service.getValue(2201) - 65536 : service.getValue(2201));
		slip_gdjgysz.setValue(service.getValue(2202));
	}

	public void saveData() {
		Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
		if (activity == null) return;
		ServiceBle7100 service = activity.service;
		if (service == null) return;

		service.setValue(2186, spinner_cgqxz.getSelectedItemPosition());
		// If the spinner has no selection, its position is -1 and 0 is stored instead; the other
		// spinner positions are written as they are.
		service.setValue(2187, spinner_qxlx.getSelectedItemPosition() == -1 ? 0 : spinner_qxlx.getSelectedItemPosition());
		service.setValue(2188, spinner_kldz.getSelectedItemPosition());

		service.setValue(2189, cb_ggtj.isChecked() ? 1 : 0);
		// Slider values are written as getValue returns them, including the negative numbers the
		// temperature range allows.
		service.setValue(2190, slip_ggtjszz.getValue());
		service.setValue(2191, slip_ggtjysz.getValue());
		service.setValue(2192, cb_gdtj.isChecked() ? 1 : 0);
		service.setValue(2193, slip_gdtjszz.getValue());
		service.setValue(2194, slip_gdtjysz.getValue());

		service.setValue(2195, cb_ggjg.isChecked() ? 1 : 0);
		service.setValue(2196, slip_ggjgszz.getValue());
		service.setValue(2197, slip_ggjgfhz.getValue());
		service.setValue(2198, slip_ggjgysz.getValue());
		service.setValue(2199, cb_gdjg.isChecked() ? 1 : 0);
		service.setValue(2200, slip_gdjgszz.getValue());
		service.setValue(2201, slip_gdjffhz.getValue());
		service.setValue(2202, slip_gdjgysz.getValue());
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.btn) {
			Intent intent = null;
			// Positions 1 to 3 of the sensor-type spinner each select a different coordinate
			// screen to open.
			switch (spinner_cgqxz.getSelectedItemPosition()) {
			case 1:
				intent = new Intent(getActivity(), ActivityCoordinateWDCGQ_KBC1.class);
				break;
			case 2:
				intent = new Intent(getActivity(), ActivityCoordinateYLCGQ_KBC1.class);
				break;
			case 3:
				intent = new Intent(getActivity(),ActivityCoordinateRYWCGQ_KBC1.class);
				break;
			}
			getActivity().startActivity(intent);
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
		if (adapterView.getId() == R.id.spinner_cgqxz) {
			// The curve list and ranges are already in place for this sensor type.
			if (position == adapter0Type && spinner_qxlx.getAdapter() == adapter0) return;
			adapter0Type = position;
			switch (position) {
			case 0:
				//无
				ViewUtil.setEnabled(ll_all, false);
				break;
			case 1:
				//温度传感器
				ViewUtil.setEnabled(ll_all, true);
				// After the whole layout is enabled, each group is set again from its checkbox so
				// that unchecked groups stay disabled.
				ViewUtil.setEnabled(ll_ggtj, cb_ggtj.isChecked());
				ViewUtil.setEnabled(ll_gdtj, cb_gdtj.isChecked());
				ViewUtil.setEnabled(ll_ggjg, cb_ggjg.isChecked());
				ViewUtil.setEnabled(ll_gdjg, cb_gdjg.isChecked());
				adapter0 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.wdcgqqxlx_7100));
				spinner_qxlx.setAdapter(adapter0);

				// For temperature, all six setpoint and return sliders take the range -50 to 300
				// in ℃.
				slip_ggtjszz.setMin(-50);
				slip_ggtjszz.setMax(300);
				slip_ggtjszz.setUnits("℃");
				slip_ggtjszz.setTitle(R.string.label_ggtjssz);
				slip_gdtjszz.setMin(-50);
				slip_gdtjszz.setMax(300);
				slip_gdtjszz.setUnits("℃");
				slip_gdtjszz.setTitle(R.string.label_ggtjssz);
				slip_ggjgszz.setMin(-50);
				slip_ggjgszz.setMax(300);
				slip_ggjgszz.setUnits("℃");
				slip_ggjgszz.setTitle(R.string.label_ggtjssz);
				slip_ggjgfhz.setMin(-50);
				slip_ggjgfhz.setMax(300);
				slip_ggjgfhz.setUnits("℃");
				slip_ggjgfhz.setTitle(R.string.label_ggtjfhz);
				slip_gdjgszz.setMin(-50);
				slip_gdjgszz.setMax(300);
				slip_gdjgszz.setUnits("℃");
				slip_gdjgszz.setTitle(R.string.label_ggtjssz);
				slip_gdjffhz.setMin(-50);
				slip_gdjffhz.setMax(300);
				slip_gdjffhz.setUnits("℃");
				slip_gdjffhz.setTitle(R.string.label_ggtjfhz);
				break;
			case 2:
				//压力传感器
				ViewUtil.setEnabled(ll_all, true);
				ViewUtil.setEnabled(ll_all, true);
				// The group enabling repeats the temperature case so that checkbox state is
				// honoured for this type as well.
				ViewUtil.setEnabled(ll_ggtj, cb_ggtj.isChecked());
				ViewUtil.setEnabled(ll_gdtj, cb_gdtj.isChecked());
				ViewUtil.setEnabled(ll_ggjg, cb_ggjg.isChecked());
				ViewUtil.setEnabled(ll_gdjg, cb_gdjg.isChecked());
				adapter0 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.ylcgqqxlx_7100));
				spinner_qxlx.setAdapter(adapter0);

				// For pressure, the same six sliders take the range 0 to 1000 in kPa, and their
				// titles are swapped to the pressure labels.
				slip_ggtjszz.setMin(0);
				slip_ggtjszz.setMax(1000);
				slip_ggtjszz.setUnits("kPa");
				slip_ggtjszz.setTitle(R.string.label_gdtjssz);
				slip_gdtjszz.setMin(0);
				slip_gdtjszz.setMax(1000);
				slip_gdtjszz.setUnits("kPa");
				slip_gdtjszz.setTitle(R.string.label_gdtjssz);
				slip_ggjgszz.setMin(0);
				slip_ggjgszz.setMax(1000);
				slip_ggjgszz.setUnits("kPa");
				slip_ggjgszz.setTitle(R.string.label_gdtjssz);
				slip_ggjgfhz.setMin(0);
				slip_ggjgfhz.setMax(1000);
				slip_ggjgfhz.setUnits("kPa");
				slip_ggjgfhz.setTitle(R.string.label_gdjgfhz);
				slip_gdjgszz.setMin(0);
				slip_gdjgszz.setMax(1000);
				slip_gdjgszz.setUnits("kPa");
				slip_gdjgszz.setTitle(R.string.label_gdtjssz);
				slip_gdjffhz.setMin(0);
				slip_gdjffhz.setMax(1000);
				slip_gdjffhz.setUnits("kPa");
				slip_gdjffhz.setTitle(R.string.label_gdjgfhz);
				break;
			case 3:
				//液位传感器
				ViewUtil.setEnabled(ll_all, true);
				ViewUtil.setEnabled(ll_all, true);
				ViewUtil.setEnabled(ll_ggtj, cb_ggtj.isChecked());
				ViewUtil.setEnabled(ll_gdtj, cb_gdtj.isChecked());
				ViewUtil.setEnabled(ll_ggjg, cb_ggjg.isChecked());
				ViewUtil.setEnabled(ll_gdjg, cb_gdjg.isChecked());
				adapter0 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.rywqxlx_7100));
				spinner_qxlx.setAdapter(adapter0);

				// For level, the six sliders take the range 0 to 1000 with % as the unit and
				// percentage titles.
				slip_ggtjszz.setMin(0);
				slip_ggtjszz.setMax(1000);
				slip_ggtjszz.setUnits("%");
				slip_ggtjszz.setTitle(R.string.label_sszbfb);
				slip_gdtjszz.setMin(0);
				slip_gdtjszz.setMax(1000);
				slip_gdtjszz.setUnits("%");
				slip_gdtjszz.setTitle(R.string.label_sszbfb);
				slip_ggjgszz.setMin(0);
				slip_ggjgszz.setMax(1000);
				slip_ggjgszz.setUnits("%");
				slip_ggjgszz.setTitle(R.string.label_sszbfb);
				slip_ggjgfhz.setMin(0);
				slip_ggjgfhz.setMax(1000);
				slip_ggjgfhz.setUnits("%");
				slip_ggjgfhz.setTitle(R.string.label_fhzbfb);
				slip_gdjgszz.setMin(0);
				slip_gdjgszz.setMax(1000);
				slip_gdjgszz.setUnits("%");
				slip_gdjgszz.setTitle(R.string.label_sszbfb);
				slip_gdjffhz.setMin(0);
				slip_gdjffhz.setMax(1000);
				slip_gdjffhz.setUnits("%");
				slip_gdjffhz.setTitle(R.string.label_fhzbfb);
				break;
			}
		} else {
			// The curve choice is judged against the current sensor type. With type 0 or no
			// selection, no case matches and the button keeps its previous state.
			switch (spinner_cgqxz.getSelectedItemPosition()) {
			case 1:
				//温度传感器
				if (spinner_qxlx.getSelectedItemPosition() == 0 || spinner_qxlx.getSelectedItemPosition() == 12 || spinner_qxlx.getSelectedItemPosition() == 13 || spinner_qxlx.getSelectedItemPosition() == 14 || spinner_qxlx.getSelectedItemPosition() == 15) {
					btn.setEnabled(false);
				} else {
					btn.setEnabled(true);
				}
				break;
			case 2:
				//压力传感器
				if (spinner_qxlx.getSelectedItemPosition() == 0 || spinner_qxlx.getSelectedItemPosition() == 14 || spinner_qxlx.getSelectedItemPosition() == 15) {
					btn.setEnabled(false);
				} else {
					btn.setEnabled(true);
				}
				break;
			case 3:
				//液位传感器
				if (spinner_qxlx.getSelectedItemPosition() == 1 || spinner_qxlx.getSelectedItemPosition() == 2 || spinner_qxlx.getSelectedItemPosition() == 3 || spinner_qxlx.getSelectedItemPosition() == 4 || spinner_qxlx.getSelectedItemPosition() == 5) {
					btn.setEnabled(true);
				} else {
					btn.setEnabled(false);
				}
				break;
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {

	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		// Each checkbox maps to exactly one container, and ids that match no case are ignored.
		// Both user taps and drawData's setChecked calls arrive here.
		switch (compoundButton.getId()) {
		case R.id.cb_ggtj:
			ViewUtil.setEnabled(ll_ggtj, isChecked);
			break;
		case R.id.cb_ggjg:
			ViewUtil.setEnabled(ll_ggjg, isChecked);
			break;
		case R.id.cb_gdtj:
			ViewUtil.setEnabled(ll_gdtj, isChecked);
			break;
		case R.id.cb_gdjg:
			ViewUtil.setEnabled(ll_gdjg, isChecked);
			break;
		}
	}

}
