/*
 * Loads and saves a settings page made of four checkbox-gated groups of SlipView values, plus one
 * standalone SlipView and a spinner, through the ServiceBle7220N held by ActivityFDJSZ_ViewPager.
 * drawData copies service keys 1204–1219 into the controls, and saveData writes the same keys
 * back, with each checkbox as 1 or 0. Each checkbox enables or disables only its own group's
 * sliders, both when drawData loads it and when the user toggles it through onCheckedChanged.
 * drawData runs at view creation and again in every onResume.
 */
package com.garlador.igmp6ble.hgm7220n.config;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.ServiceBle7220N;
import com.garlador.igmp6ble.view.SlipView;

public class FragmentFDJZSSZ extends Fragment implements CompoundButton.OnCheckedChangeListener// "发电机转速设置"
{

	static final String TAG = "FragmentFDJZSSZ";

	/**
	 * cb_cstj gates slip_fdjszz and slip_fdjysz, which are stored under keys 1206, 1207 and 1208.
	 */
	CheckBox cb_cstj;
	SlipView slip_fdjszz;
	SlipView slip_fdjysz;

	CheckBox cb_qstj;
	SlipView slip_fdjszz1;
	SlipView slip_fdjysz1;

	/**
	 * cb_qsjg gates the group with suffix 3 (keys 1216–1219), and cb_csjg gates the suffix 2 group
	 * (keys 1212–1215). The pairing follows the view ids in onCreateView, not the order of these
	 * declarations.
	 */
	CheckBox cb_qsjg;
	SlipView slip_fdjszz2;
	SlipView slip_fdjfhz2;
	SlipView slip_fdjysz2;

	CheckBox cb_csjg;
	SlipView slip_fdjszz3;
	SlipView slip_fdjfhz3;
	SlipView slip_fdjysz3;

	/**
	 * slip_fdjysz4 (key 1204) has no gating checkbox, and this class never changes its enabled
	 * state.
	 */
	SlipView slip_fdjysz4;

	Spinner spinner_dz;
	private ArrayAdapter<String> adapter0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm7120_fragment_fdjzszz);
		cb_cstj = view.findViewById(R.id.cb_cstj_3);
		slip_fdjszz = view.findViewById(R.id.slip_fdjszz_3);
		slip_fdjysz = view.findViewById(R.id.slip_fdjysz_3);
		// Listeners are attached before drawData runs, so its setChecked calls can already trigger
		// onCheckedChanged.
		cb_cstj.setOnCheckedChangeListener(this);

		cb_qstj = view.findViewById(R.id.cb_qstj_3);
		slip_fdjszz1 = view.findViewById(R.id.slip_fdjszz1_3);
		slip_fdjysz1 = view.findViewById(R.id.slip_fdjysz1_3);
		cb_qstj.setOnCheckedChangeListener(this);

		cb_csjg = view.findViewById(R.id.cb_csjg_3);
		slip_fdjszz2 = view.findViewById(R.id.slip_fdjszz2_3);
		slip_fdjfhz2 = view.findViewById(R.id.slip_fdjfhz2_3);
		slip_fdjysz2 = view.findViewById(R.id.slip_fdjysz2_3);
		cb_csjg.setOnCheckedChangeListener(this);

		cb_qsjg = view.findViewById(R.id.cb_qsjg_3);
		slip_fdjszz3 = view.findViewById(R.id.slip_fdjszz3_3);
		slip_fdjfhz3 = view.findViewById(R.id.slip_fdjfhz3_3);
		slip_fdjysz3 = view.findViewById(R.id.slip_fdjysz3_3);
		cb_qsjg.setOnCheckedChangeListener(this);

		slip_fdjysz4 = view.findViewById(R.id.slip_fdjysz4_3);
		spinner_dz = view.findViewById(R.id.spinner_dz_3);
		

		// The adapter must be set before drawData, because setSelection for key 1205 indexes into
		// R.array.fdjzs7120.
		adapter0 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.fdjzs7120));
		spinner_dz.setAdapter(adapter0);

		drawData();
		return view;
	}

	private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
			int layout) {
		return inflater.inflate(layout, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		drawData();
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
	}

	public void drawData() {
		ActivityFDJSZ_ViewPager activityFDJSZ_ViewPager = (ActivityFDJSZ_ViewPager) getActivity();
		if (activityFDJSZ_ViewPager == null)
			return;
		ServiceBle7220N service = activityFDJSZ_ViewPager.service;
		if (service == null)
			return;

		// Only a stored value of exactly 1 counts as checked; 0, 2 or any other value leaves the
		// box unchecked.
		cb_cstj.setChecked(service.getValue(1206) == 1);
		slip_fdjszz.setValue(service.getValue(1207));
		slip_fdjysz.setValue(service.getValue(1208));
		// setChecked notifies the listener only when the state actually changes. These explicit
		// setEnabled calls, repeated for each group, cover a box that was already in the loaded
		// state.
		slip_fdjszz.setEnabled(cb_cstj.isChecked());
		slip_fdjysz.setEnabled(cb_cstj.isChecked());

		cb_qstj.setChecked(service.getValue(1209) == 1);
		slip_fdjszz1.setValue(service.getValue(1210));
		slip_fdjysz1.setValue(service.getValue(1211));
		slip_fdjszz1.setEnabled(cb_qstj.isChecked());
		slip_fdjysz1.setEnabled(cb_qstj.isChecked());

		cb_csjg.setChecked(service.getValue(1212) == 1);
		slip_fdjszz2.setValue(service.getValue(1213));
		slip_fdjfhz2.setValue(service.getValue(1214));
		slip_fdjysz2.setValue(service.getValue(1215));
		slip_fdjszz2.setEnabled(cb_csjg.isChecked());
		slip_fdjfhz2.setEnabled(cb_csjg.isChecked());
		slip_fdjysz2.setEnabled(cb_csjg.isChecked());

		cb_qsjg.setChecked(service.getValue(1216) == 1);
		slip_fdjszz3.setValue(service.getValue(1217));
		slip_fdjfhz3.setValue(service.getValue(1218));
		slip_fdjysz3.setValue(service.getValue(1219));
		slip_fdjszz3.setEnabled(cb_qsjg.isChecked());
		slip_fdjfhz3.setEnabled(cb_qsjg.isChecked());
		slip_fdjysz3.setEnabled(cb_qsjg.isChecked());

		slip_fdjysz4.setValue(service.getValue(1204));
		// Key 1205 holds the 0-based spinner position, which is restored and saved without any
		// offset.
		spinner_dz.setSelection(service.getValue(1205));
	}

	public void saveData() {

		ActivityFDJSZ_ViewPager activityFDJSZ_ViewPager = (ActivityFDJSZ_ViewPager) getActivity();
		if (activityFDJSZ_ViewPager == null)
			return;
		ServiceBle7220N service = activityFDJSZ_ViewPager.service;
		if (service == null)
			return;

		// Flags are written as 1 or 0 here, so a stored value other than 1 becomes 0 on the next
		// save.
		service.setValue(1206, cb_cstj.isChecked() ? 1 : 0);
		service.setValue(1207, slip_fdjszz.getValue());
		service.setValue(1208, slip_fdjysz.getValue());

		service.setValue(1209, cb_qstj.isChecked() ? 1 : 0);
		service.setValue(1210, slip_fdjszz1.getValue());
		service.setValue(1211, slip_fdjysz1.getValue());

		service.setValue(1212, cb_csjg.isChecked() ? 1 : 0);
		service.setValue(1213, slip_fdjszz2.getValue());
		service.setValue(1214, slip_fdjfhz2.getValue());
		service.setValue(1215, slip_fdjysz2.getValue());

		service.setValue(1216, cb_qsjg.isChecked() ? 1 : 0);
		service.setValue(1217, slip_fdjszz3.getValue());
		service.setValue(1218, slip_fdjfhz3.getValue());
		service.setValue(1219, slip_fdjysz3.getValue());

		service.setValue(1204, slip_fdjysz4.getValue());
		service.setValue(1205, spinner_dz.getSelectedItemPosition());

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// The handler dispatches on the view id and ignores any other id. A disabled slider keeps
		// its value, and saveData still writes that value.
		switch (buttonView.getId()) {
		case R.id.cb_cstj_3:
			slip_fdjszz.setEnabled(isChecked);
			slip_fdjysz.setEnabled(isChecked);
			break;
		case R.id.cb_qstj_3:
			slip_fdjszz1.setEnabled(isChecked);
			slip_fdjysz1.setEnabled(isChecked);
			break;
		case R.id.cb_csjg_3:
			slip_fdjszz2.setEnabled(isChecked);
			slip_fdjfhz2.setEnabled(isChecked);
			slip_fdjysz2.setEnabled(isChecked);
			break;
		case R.id.cb_qsjg_3:
			slip_fdjszz3.setEnabled(isChecked);
			slip_fdjfhz3.setEnabled(isChecked);
			slip_fdjysz3.setEnabled(isChecked);
			break;
		default:
			break;
		}

	}

}
