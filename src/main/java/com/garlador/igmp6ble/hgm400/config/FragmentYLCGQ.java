/*
 * A settings page that loads parameters 1082, 1044, 1030, 2045 and 1069 from the ServiceBle400 of
 * the host Activity07_1CGQ into two spinners, two sliders and a checkbox. drawData refreshes these
 * views on creation and on every resume. saveData writes them back under the same numbers, but it
 * is public and nothing in this class calls it. The button opens ActivityCoordinateYLCGQ. The qxlx
 * spinner's selection enables or disables that button.
 */
package com.garlador.igmp6ble.hgm400.config;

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
import com.garlador.igmp6ble.hgm400.ServiceBle400;
import com.garlador.igmp6ble.view.SlipView;

import java.text.MessageFormat;

public class FragmentYLCGQ extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {
	static final String TAG = "FragmentYLCGQ";
	ArrayAdapter<String> qxlxAdapter;
	ArrayAdapter<String> kldzAdapter;	
	
	Button btn;
	CheckBox checkBox;
	Spinner spinner_qxlx;
	Spinner spinner_kldz;
	SlipView slip_yygdtjz;
	SlipView slip_yydjgz;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Unlike the view lookups, onCreateView uses neither container attachment nor saved state:
		// the inflated view is returned unattached.
		View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm400_activity_09ylcgq);
		
		checkBox = view.findViewById(R.id.checkBox);
		checkBox.setOnCheckedChangeListener(this);		
				
		btn = view.findViewById(R.id.btn);
		btn.setOnClickListener(this);

		spinner_qxlx = view.findViewById(R.id.spinner_qxlx);
		spinner_kldz = view.findViewById(R.id.spinner_kldz);
		slip_yygdtjz = view.findViewById(R.id.slip_yygdtjz);
		slip_yydjgz = view.findViewById(R.id.slip_yygdjgfz);

		// Only entry 1 is relabelled, so the array needs at least two entries.
		String[] strings=getResources().getStringArray(R.array.qxlx_ylcgq4000);
		strings[1] = "01 "+getResources().getString(R.string.label_zdydzx);
		qxlxAdapter = new ArrayAdapter<>(
				getActivity(), 
				android.R.layout.simple_spinner_dropdown_item,
				strings);	
		kldzAdapter = new ArrayAdapter<>(
				getActivity(), 
				android.R.layout.simple_spinner_dropdown_item,		
				getResources().getStringArray(R.array.kldz_4000));		
		
		spinner_qxlx.setAdapter(qxlxAdapter);
		spinner_kldz.setAdapter(kldzAdapter);
		spinner_qxlx.setOnItemSelectedListener(this);
		
		drawData();
		return view;
	}
	
	private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutResourceId) {
		return inflater.inflate(layoutResourceId, container, false);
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
		// The cast fails with ClassCastException under any other host activity, and a null
		// activity or service leaves the views unchanged.
		Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
		if(null == activity) {
			return;
		}
		ServiceBle400 be = activity.service;
		if(null == be) {
			return;
		}
		// Both stored values are used directly as positions in their adapters.
		spinner_qxlx.setSelection(be.getValue(1082));
		spinner_kldz.setSelection(be.getValue(1044));
		slip_yygdtjz.setValue(be.getValue(1030));
		slip_yydjgz.setValue(be.getValue(2045));
		// Only a stored 1 counts as checked. setTitle is called explicitly because the
		// checked-change listener does not fire when the state is unchanged.
		checkBox.setChecked(be.getValue(1069) == 1);
		setTitle(checkBox.isChecked());
	}
	public void saveData() {
		Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
		if(null == activity) {
			return;
		}
		ServiceBle400 be = activity.service;
		if(null == be) {
			return;
		}
		// This mirrors drawData: spinner positions, slider values and a 1/0 checkbox flag go back
		// under the same parameter numbers.
		be.setValue(1082, spinner_qxlx.getSelectedItemPosition());
		be.setValue(1044, spinner_kldz.getSelectedItemPosition());
		be.setValue(1030, slip_yygdtjz.getValue());
		be.setValue(2045, slip_yydjgz.getValue());
		be.setValue(1069, checkBox.isChecked()?1:0);
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		setTitle(isChecked);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.btn) {
			// The coordinate screen opens without writing the current view values to the service.
			Intent intent=new Intent(getActivity(), ActivityCoordinateYLCGQ.class);
			getActivity().startActivity(intent);
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Positions 0 and 9 through 12 disable the button, and any other position enables it.
		if(position == 0 || position == 9 || position == 10 || position == 11 || position == 12) {
			btn.setEnabled(false);
		} else {
			btn.setEnabled(true);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	/**
	 * The label_yygdyz pattern gets label_jg as its {0} argument when the box is checked and
	 * label_tj otherwise. It titles slip_yygdtjz only.
	 */
	private void setTitle(boolean isChecked) {		
		String content = getResources().getString(R.string.label_yygdyz);
		if(isChecked) {
			slip_yygdtjz.setTitle(MessageFormat.format(content, getResources().getString(R.string.label_jg)));
		} else {
			slip_yygdtjz.setTitle(MessageFormat.format(content, getResources().getString(R.string.label_tj)));
		}
	}
}
