/*
 * A settings page that loads numbered parameters from the ServiceBle400 held by the host
 * Activity07_1CGQ into a checkbox, three spinners and seven slider views, and writes them back
 * under the same numbers. drawData runs on view creation and again on every resume, so the views
 * follow the service's current values. Pressing the button calls saveData and then opens
 * ActivityCoordinateWDCGQ. The qxlx spinner's selection decides whether that button is enabled.
 * Parameter 1101 holds two sliders packed into its high and low byte.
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
import com.garlador.igmp6ble.view.SlipViewTemperature;

import java.text.MessageFormat;

public class FragmentWDCGQ extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener{
	static final String TAG = "FragmentWDCGQ";
	ArrayAdapter<String> qxlxAdapter;
	ArrayAdapter<String> kldzAdapter;
	ArrayAdapter<String> wdgtjdzAdapter;
	
	Button btn;
	CheckBox checkBox;
	Spinner spinner_qxlx;
	Spinner spinner_kldz;
	Spinner spinner_wdgtjdz;	
	SlipViewTemperature slip_swggyz;
	SlipViewTemperature slip_jrqdkfz;//加热器启动水温 温度
	SlipViewTemperature slip_jrqgbfz;//加热器关水温 温度
	SlipView slip_zcjrsj;//再次加热时间
	SlipViewTemperature slip_swgjgyz;//水温偏高绝对阈值
	SlipViewTemperature slip_lqfjkfz;
	SlipViewTemperature slip_lqfjgfz;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm400_activity_08wdcgq);
		btn = view.findViewById(R.id.btn);
		btn.setOnClickListener(this);
		checkBox = view.findViewById(R.id.checkBox);
		checkBox.setOnCheckedChangeListener(this);
		spinner_qxlx = view.findViewById(R.id.spinner_qxlx);
		spinner_kldz = view.findViewById(R.id.spinner_kldz);
		spinner_wdgtjdz = view.findViewById(R.id.spinner_wdgtjdz);
		slip_swggyz = view.findViewById(R.id.slip_swggtjz);
		slip_jrqdkfz = view.findViewById(R.id.slip_jrqdkfz);
		slip_jrqgbfz = view.findViewById(R.id.slip_jrqgbfz);
		slip_zcjrsj = view.findViewById(R.id.slip_zcjrsj);		
		slip_swgjgyz = view.findViewById(R.id.slip_swggjgfz);
		slip_lqfjkfz = view.findViewById(R.id.slip_lqfjkfz);
		slip_lqfjgfz = view.findViewById(R.id.slip_lqfjgfz);
		String[] strings=getResources().getStringArray(R.array.qxlx_wdcgq);
		// Entries 1, 9 and 10 of the resource array are replaced with a two-digit prefix plus a
		// label, so the array must have at least 11 entries or this throws
		// ArrayIndexOutOfBoundsException.
		strings[1]="01"+" "+getResources().getString(R.string.label_zdydzx);		
		strings[9] = "09"+" "+getResources().getString(R.string.label_bl);
		strings[10] = "10"+" "+getResources().getString(R.string.label_bl);

		qxlxAdapter = new ArrayAdapter<>(
				getActivity(), 
				android.R.layout.simple_spinner_dropdown_item,
				strings);	
		kldzAdapter = new ArrayAdapter<>(
				getActivity(), 
				android.R.layout.simple_spinner_dropdown_item,		
				getResources().getStringArray(R.array.kldz_4000));		
		wdgtjdzAdapter = new ArrayAdapter<>(
				getActivity(), 
				android.R.layout.simple_spinner_dropdown_item,		
				getResources().getStringArray(R.array.wdgtjdz));		
		spinner_qxlx.setAdapter(qxlxAdapter);
		spinner_qxlx.setOnItemSelectedListener(this);
		
		spinner_kldz.setAdapter(kldzAdapter);
		spinner_wdgtjdz.setAdapter(wdgtjdzAdapter);
		
	
		// If the activity or its service is not yet available, drawData returns early and the
		// views keep their layout defaults until a later onResume.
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
	public void drawData() {
		// The cast throws ClassCastException if this fragment is hosted by any activity other than
		// Activity07_1CGQ.
		Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
		if(null == activity) {
			return;
		}
		ServiceBle400 be = activity.service;
		if(null == be) {
			return;
		}
		// Only the stored value 1 checks the box; 0 or any other value leaves it unchecked.
		checkBox.setChecked(1 == be.getValue(1068));
		// Stored values are used directly as spinner positions, so they must match the order of
		// the adapter's array entries.
		spinner_qxlx.setSelection(be.getValue(1081));
		spinner_kldz.setSelection(be.getValue(1043));
		spinner_wdgtjdz.setSelection(be.getValue(2034));
		slip_swggyz.setValue(be.getValue(1029));
		slip_jrqdkfz.setValue(be.getValue(2003));
		slip_jrqgbfz.setValue(be.getValue(2004));
		slip_zcjrsj.setValue(be.getValue(2005));
		slip_swgjgyz.setValue(be.getValue(2044));
		//1101 高字节与低字节分别存放两个阈值
		slip_lqfjkfz.setValue((be.getValue(1101) >>> 8));
		slip_lqfjgfz.setValue((be.getValue(1101) & 255));
		// setChecked only notifies the listener when the state changes, so the title is refreshed
		// explicitly for the case where it did not change.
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
		be.setValue(1068, checkBox.isChecked()?1:0);
		be.setValue(1081, spinner_qxlx.getSelectedItemPosition());
		be.setValue(1043, spinner_kldz.getSelectedItemPosition());
		be.setValue(2034, spinner_wdgtjdz.getSelectedItemPosition());
		be.setValue(1029, slip_swggyz.getValue());
		be.setValue(2003, slip_jrqdkfz.getValue());
		be.setValue(2004, slip_jrqgbfz.getValue());
		be.setValue(2005, slip_zcjrsj.getValue());
		be.setValue(2044, slip_swgjgyz.getValue());
		// This is the inverse of the split in drawData: 40 and 20 pack to (40 << 8) + 20 = 10260.
		// They round-trip only when each value is 0..255.
		be.setValue(1101, ((slip_lqfjkfz.getValue() << 8) + slip_lqfjgfz.getValue()));
	}
	
	
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		setTitle(isChecked);
	}
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.btn) {
			// The edited values are written to the service before the coordinate screen opens.
			saveData();
			Intent intent=new Intent(getActivity(), ActivityCoordinateWDCGQ.class);
			getActivity().startActivity(intent);
		}
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Positions 0 and 9 through 12 disable the coordinate button, and every other position
		// enables it. For example, selecting entry 9, one of the relabelled entries, disables it.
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
	 * The label_swggyz pattern has its {0} argument filled with label_jg when the box is checked
	 * and with label_tj otherwise. The result becomes the title of slip_swggyz.
	 */
	private void setTitle(boolean isChecked) {		
		String content = getResources().getString(R.string.label_swggyz);
		if(isChecked) {
			slip_swggyz.setTitle(MessageFormat.format(content, getResources().getString(R.string.label_jg)));
		} else {
			slip_swggyz.setTitle(MessageFormat.format(content, getResources().getString(R.string.label_tj)));
		}
	}
}
