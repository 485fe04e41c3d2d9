/*
 * Shows five settings held by the host activity's ServiceBle4000lt: a checkbox, two spinners and
 * two sliders, each tied to one numbered service parameter. drawData fills the controls when the
 * view is created and again on every resume, and saveData writes them back under the same numbers,
 * though no method in this class calls saveData. The first spinner's position enables or disables
 * the button that opens the coordinate screen, and the checkbox picks the label used in the title
 * of slip_yygdtjz.
 */
package com.garlador.igmp6ble.hgm4100lt.config;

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
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4100lt.ServiceBle4000lt;
import com.garlador.igmp6ble.view.SlipView;

import java.text.MessageFormat;

/**
 * pressure Sensor
 */
public class FragmentYLCGQ extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
		AdapterView.OnItemSelectedListener {
	final static String TAG = "FragmentYLCGQ";
	CheckBox checkBox;
	/**
	 * Spinner positions are stored in the service as is, so each parameter's value is an index
	 * into its adapter's list.
	 */
	Spinner spinner_qxlx, spinner_kldz;
	SlipView slip_yygdtjz,slip_yydjgz;
	ArrayAdapter<String> adapter0, adapter1;
	Button btn;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm4000_activity_09ylcgq);
		checkBox = (CheckBox) view.findViewById(R.id.checkBox);
		checkBox.setOnCheckedChangeListener(this);
		btn = (Button) view.findViewById(R.id.btn);
		btn.setOnClickListener(this);

		spinner_qxlx = (Spinner) view.findViewById(R.id.spinner_qxlx);
		spinner_kldz = (Spinner) view.findViewById(R.id.spinner_kldz);
		slip_yygdtjz = (SlipView) view.findViewById(R.id.slip_yygdtjz);
		slip_yydjgz = (SlipView) view.findViewById(R.id.slip_yygdjgfz);

		String[] items0 = getResources().getStringArray(R.array.qxlx_ylcgq4000);
		adapter0 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, items0);
		adapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.kldz_4000));
		spinner_qxlx.setAdapter(adapter0);
		spinner_kldz.setAdapter(adapter1);
		// The listener is set before drawData runs, so the restored selection also sets the
		// button's enabled state.
		spinner_qxlx.setOnItemSelectedListener(this);
		drawData();
		return view;
	}

	/**
	 * attachToRoot is false because the fragment manager attaches the returned view itself;
	 * savedInstanceState is ignored.
	 */
	private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int fragmentId) {
		return inflater.inflate(fragmentId, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs after any view-state restore, so values from the service replace whatever the views
		// restored.
		drawData();
	}

	/**
	 * Only delegates to the superclass, because the controls are refilled from the service in
	 * onResume.
	 */
	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
	}

	public void drawData() {
		// The host must be Activity07_1CGQ or the cast throws; while the activity or its service
		// field is null, nothing is drawn.
		Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
		if (activity == null)
			return;
		ServiceBle4000lt service = activity.service;
		if (service == null)
			return;
		spinner_qxlx.setSelection(service.getValue(1082));
		spinner_kldz.setSelection(service.getValue(1044));
		slip_yygdtjz.setValue(service.getValue(1030));
		slip_yydjgz.setValue(service.getValue(2045));
		// The checkbox is set last and the title is refreshed explicitly, since setChecked fires
		// onCheckedChanged only when the state changes.
		checkBox.setChecked(service.getValue(1069) == 1);
		setTitle(checkBox.isChecked());
	}

	/**
	 * Mirrors drawData, writing each control back under the parameter number it was read from.
	 */
	public void saveData() {
		Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
		if (activity == null)
			return;
		ServiceBle4000lt service = activity.service;
		if (service == null)
			return;
		service.setValue(1082, spinner_qxlx.getSelectedItemPosition());
		service.setValue(1044, spinner_kldz.getSelectedItemPosition());
		service.setValue(1030, slip_yygdtjz.getValue());
		service.setValue(2045, slip_yydjgz.getValue());
		service.setValue(1069, checkBox.isChecked() ? 1 : 0);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		setTitle(isChecked);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn) {
			// Opens the coordinate activity without calling saveData, so this click writes no
			// edits to the service.
			Intent intent = new Intent(getActivity(), ActivityCoordinateYLCGQ.class);
			getActivity().startActivity(intent);
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Positions 0, 11 and 12 disable the button, and every other position, including 9 and 10,
		// enables it.
		if (position == 0 || position == 11 || position == 12) {
			btn.setEnabled(false);
		} else {
			btn.setEnabled(true);
		}
	}

	/**
	 * With no selection, the button keeps its last enabled state.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	/**
	 * Formats the label_yygdyz pattern with MessageFormat, passing label_jg when checked and
	 * label_tj otherwise, and applies the result to slip_yygdtjz only.
	 */
	private void setTitle(boolean isChecked){
		String format=getResources().getString(R.string.label_yygdyz);
		if(isChecked){
			slip_yygdtjz.setTitle(MessageFormat.format(format, getResources().getString(R.string.label_jg)));
		}else{
			slip_yygdtjz.setTitle(MessageFormat.format(format, getResources().getString(R.string.label_tj)));
		}
	}
}
