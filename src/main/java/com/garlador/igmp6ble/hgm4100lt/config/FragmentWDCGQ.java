/*
 * Shows settings held by the host activity's ServiceBle4000lt and lets the user edit them.
 * drawData copies numbered service parameters into a checkbox, three spinners and seven sliders,
 * and saveData writes the same controls back under the same numbers. drawData runs when the view
 * is created and again on every resume, and the button saves before it opens the coordinate
 * screen. The first spinner's position decides whether that button is enabled, and the checkbox
 * decides which label goes into the title of slip_swggyz.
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
import com.garlador.igmp6ble.view.SlipViewTemperature;

import java.text.MessageFormat;

/**
 * temperature Sensor
 */
public class FragmentWDCGQ extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
		AdapterView.OnItemSelectedListener {
	final static String TAG = "FragmentWDCGQ";
	CheckBox checkBox;
	Spinner spinner_qxlx, spinner_kldz, spinner_wdgtjdz;
	/**
	 * Each slider maps onto one service parameter, except slip_lqfjkfz and slip_lqfjgfz, which
	 * share parameter 1101 as its high and low byte.
	 */
	SlipViewTemperature slip_swggyz, slip_jrqgbfz, slip_jrqdkfz, slip_swgjgyz,slip_lqfjkfz,slip_lqfjgfz;
	SlipView slip_zcjrsj;
	ArrayAdapter<String> adapter0, adapter1, adapter2;
	Button btn;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm4000_activity_08wdcgq);
		btn = (Button) view.findViewById(R.id.btn);
		btn.setOnClickListener(this);
		checkBox = (CheckBox) view.findViewById(R.id.checkBox);
		checkBox.setOnCheckedChangeListener(this);
		spinner_qxlx = (Spinner) view.findViewById(R.id.spinner_qxlx);
		spinner_kldz = (Spinner) view.findViewById(R.id.spinner_kldz);
		spinner_wdgtjdz = (Spinner) view.findViewById(R.id.spinner_wdgtjdz);

		slip_swggyz = (SlipViewTemperature) view.findViewById(R.id.slip_swggtjz);
		slip_jrqdkfz = (SlipViewTemperature) view.findViewById(R.id.slip_jrqdkfz);
		slip_jrqgbfz = (SlipViewTemperature) view.findViewById(R.id.slip_jrqgbfz);
		slip_zcjrsj = (SlipView) view.findViewById(R.id.slip_zcjrsj);
		slip_swgjgyz = (SlipViewTemperature) view.findViewById(R.id.slip_swggjgfz);
		slip_lqfjkfz = (SlipViewTemperature) view.findViewById(R.id.slip_lqfjkfz);
		slip_lqfjgfz = (SlipViewTemperature) view.findViewById(R.id.slip_lqfjgfz);
		// Entries 9 and 10 of the resource array are replaced with a numbered label, so the array
		// must hold at least 11 items or this line throws.
		String[] items = getResources().getStringArray(R.array.qxlx_wdcgq);
		items[9] = "09 " + getResources().getString(R.string.label_bl);
		items[10] = "10 " + getResources().getString(R.string.label_bl);
		adapter0 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, items);
		adapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.kldz_4000));
		adapter2 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.wdgtjdz));
		spinner_qxlx.setAdapter(adapter0);
		// The listener is set before drawData runs, so the selection that drawData restores also
		// drives the button's enabled state.
		spinner_qxlx.setOnItemSelectedListener(this);
		spinner_kldz.setAdapter(adapter1);
		spinner_wdgtjdz.setAdapter(adapter2);
		drawData();

		return view;
	}

	/**
	 * attachToRoot is false because the fragment manager attaches the returned view itself;
	 * savedInstanceState is not used.
	 */
	private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int fragmentId) {
		return inflater.inflate(fragmentId, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads the controls from the service whenever the fragment comes back to the
		// foreground.
		drawData();
	}

	public void drawData() {
		// The cast requires the host to be Activity07_1CGQ, and any other host throws
		// ClassCastException; while the activity or its service field is null, the controls keep
		// their current values.
		Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
		if (activity == null)
			return;
		ServiceBle4000lt service = activity.service;
		if (service == null)
			return;
		checkBox.setChecked(1 == service.getValue(1068));
		// Stored values are used directly as spinner positions, so each of these parameters is an
		// index into its adapter's list.
		spinner_qxlx.setSelection(service.getValue(1081));
		spinner_kldz.setSelection(service.getValue(1043));
		spinner_wdgtjdz.setSelection(service.getValue(2034));
		slip_swggyz.setValue(service.getValue(1029));
		slip_jrqdkfz.setValue(service.getValue(2003));
		slip_jrqgbfz.setValue(service.getValue(2004));
		slip_zcjrsj.setValue(service.getValue(2005));
		slip_swgjgyz.setValue(service.getValue(2044));
		// parameter 1101 holds two values: high byte and low byte
		slip_lqfjkfz.setValue(service.getValue(1101)>>> 8);
		// With 1101 = 7690 (0x1E0A), the shift above gives 30 and this mask gives 10; the mask
		// keeps only the low 8 bits, so this slider receives 0 to 255.
		slip_lqfjgfz.setValue(service.getValue(1101) & 0xFF);
		// setChecked fires onCheckedChanged only when the state actually changes, so the title is
		// refreshed explicitly here.
		setTitle(checkBox.isChecked());
	}

	/**
	 * Mirrors drawData, writing every control back under the parameter number it was read from,
	 * with the same null guards.
	 */
	public void saveData() {
		Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
		if (activity == null)
			return;
		ServiceBle4000lt service = activity.service;
		if (service == null)
			return;
		service.setValue(1068, checkBox.isChecked() ? 1 : 0);
		service.setValue(1081, spinner_qxlx.getSelectedItemPosition());
		service.setValue(1043, spinner_kldz.getSelectedItemPosition());
		service.setValue(2034, spinner_wdgtjdz.getSelectedItemPosition());
		service.setValue(1029, slip_swggyz.getValue());
		service.setValue(2003, slip_jrqdkfz.getValue());
		service.setValue(2004, slip_jrqgbfz.getValue());
		service.setValue(2005, slip_zcjrsj.getValue());
		service.setValue(2044, slip_swgjgyz.getValue());
		// Reverses the split in drawData: 30 and 10 give (30 << 8) + 10 = 7690, and the low slider
		// must stay within 0 to 255 for the pair to round-trip.
		service.setValue(1101, (slip_lqfjkfz.getValue()<<8)+ slip_lqfjgfz.getValue());
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		setTitle(isChecked);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn) {
			// The on-screen edits are written to the service before the coordinate activity
			// starts.
			saveData();
			Intent intent = new Intent(getActivity(), ActivityCoordinateWDCGQ.class);
			getActivity().startActivity(intent);
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Positions 0 and 9 to 12 disable the button, and every other position enables it; the
		// single | evaluates every comparison, which gives the same result here.
		if (position == 0 | position == 9 | position == 10 | position == 11 | position == 12) {
			btn.setEnabled(false);
		} else {
			btn.setEnabled(true);
		}
	}

	/**
	 * With no selection, the button keeps whatever enabled state it last had.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	/**
	 * Formats the label_swggyz300 pattern with MessageFormat, passing label_jg when checked and
	 * label_tj otherwise, and sets the result as the title of slip_swggyz only.
	 */
	private void setTitle(boolean isChecked){
		String format=getResources().getString(R.string.label_swggyz300);
		if(isChecked){
			slip_swggyz.setTitle(MessageFormat.format(format, getResources().getString(R.string.label_jg)));
		}else{
			slip_swggyz.setTitle(MessageFormat.format(format, getResources().getString(R.string.label_tj)));
		}
	}
}
