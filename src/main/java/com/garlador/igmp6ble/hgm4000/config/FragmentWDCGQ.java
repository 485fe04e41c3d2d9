/*
 * Binds one screen of controls to numbered parameter values held by the hosting activity's
 * ServiceBle4000. drawData copies each parameter into a checkbox, three spinners and seven
 * sliders, once when the view is built and again on every resume; saveData writes them back in the
 * same pairing. The checkbox switches the wording of the first temperature slider's title, and the
 * first spinner's position decides whether the button can be pressed. Pressing the button saves
 * first and then opens the coordinate screen, so that screen sees the values just edited.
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
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4000.ServiceBle4000;
import com.garlador.igmp6ble.view.SlipView;
import com.garlador.igmp6ble.view.SlipViewTemperature;

import java.text.MessageFormat;

public class FragmentWDCGQ extends Fragment implements View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener
{
	CheckBox checkBox;
	Spinner spinner_qxlx;
	Spinner spinner_kldz;
	Spinner spinner_wdgtjdz;
	Button btn;

	SlipViewTemperature slip_swggyz;
	SlipViewTemperature slip_jrqdkfz;
	SlipViewTemperature slip_jrqgbfz;
	SlipView slip_zcjrsj;

	SlipViewTemperature slip_swgjgyz;
	SlipViewTemperature slip_lqfjkfz;
	SlipViewTemperature slip_lqfjgfz;

	ArrayAdapter<String> adapter0;
	ArrayAdapter<String> adapter1;
	ArrayAdapter<String> adapter2;
	
	static final String TAG = "FragmentWDCGQ";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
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

		// The string array needs at least eleven entries: entries 9 and 10 are replaced by their
		// two-digit index plus one shared label, so the two differ only in the number.
		String[] qxlx = getResources().getStringArray(R.array.qxlx_wdcgq);
		qxlx[9] = "09 " + getResources().getString(R.string.label_bl);
		qxlx[10] = "10 " + getResources().getString(R.string.label_bl);
		adapter0 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, qxlx);
		adapter1 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.kldz_4000));
		adapter2 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.wdgtjdz));
		spinner_qxlx.setAdapter(adapter0);
		// Only this spinner reports selections, so only its position enables or disables the
		// button.
		spinner_qxlx.setOnItemSelectedListener(this);

		spinner_kldz.setAdapter(adapter1);
		spinner_wdgtjdz.setAdapter(adapter2);

		drawData();
		return view;
	}
	
	/**
	 * 按指定布局生成View对象
	 */
	private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int resource)
	{
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(resource, container, false);
		return view;
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// Reading again on resume makes the widgets show the service's current values each time
		// the fragment returns to the foreground.
		drawData();
	}

	public void drawData()
	{
		Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
		// Until an activity is attached and its service is set, the widgets keep their layout
		// defaults.
		if (activity == null)
			return;
		
		ServiceBle4000 service = activity.service;
		if (service == null)
			return;

		// 数字为参数地址
		checkBox.setChecked(1 == service.getValue(1068));
		spinner_qxlx.setSelection(service.getValue(1081));
		spinner_kldz.setSelection(service.getValue(1043));
		spinner_wdgtjdz.setSelection(service.getValue(2034));
		slip_swggyz.setValue(service.getValue(1029));
		slip_jrqdkfz.setValue(service.getValue(2003));
		slip_jrqgbfz.setValue(service.getValue(2004));
		slip_zcjrsj.setValue(service.getValue(2005));
		slip_swgjgyz.setValue(service.getValue(2044));
		// 高字节为开启值，低字节为关闭值
		slip_lqfjkfz.setValue(service.getValue(1101)>>>8);
		slip_lqfjgfz.setValue(service.getValue(1101)&0xff);
		
		// This call is needed because setChecked fires onCheckedChanged only when the checked
		// state actually changes, so a box that stays the same would leave the title unset.
		setTitle(checkBox.isChecked());
	}

	public void saveData()
	{
		Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
		if (activity == null)
			return;
		
		ServiceBle4000 service = activity.service;
		if (service == null)
			return;
		
		// Each address is written from the same widget that drawData filled from it, so values
		// that were not edited go back unchanged.
		service.setValue(1068, checkBox.isChecked() ? 1 : 0);
		service.setValue(1081, spinner_qxlx.getSelectedItemPosition());
		service.setValue(1043, spinner_kldz.getSelectedItemPosition());
		service.setValue(2034, spinner_wdgtjdz.getSelectedItemPosition());
		service.setValue(1029, slip_swggyz.getValue());
		service.setValue(2003, slip_jrqdkfz.getValue());
		service.setValue(2004, slip_jrqgbfz.getValue());
		service.setValue(2005, slip_zcjrsj.getValue());
		service.setValue(2044, slip_swgjgyz.getValue());
		// Reverses the split in drawData: on 40 and off 20 give (40<<8)+20 = 10260.
		service.setValue(1101, (slip_lqfjkfz.getValue()<<8)+slip_lqfjgfz.getValue());
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton,
			boolean checked)
	{
		setTitle(checked);
	}
	
	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.btn)
		{
			// Saving before starting the activity hands the service the values now on screen.
			saveData();
			final Intent intent = new Intent(getActivity(), ActivityCoordinateWDCGQ.class);
			getActivity().startActivity(intent);
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int position,
			long row)
	{
		// Positions 0 and 9 through 12 disable the button and every other position enables it, so
		// position 5 enables it and position 10 disables it.
		if(position == 0 || position==9 || position==10 || position==11 || position==12)
			btn.setEnabled(false);
		else
			btn.setEnabled(true);
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> adapterView)
	{
		return;
	}
	
	private void setTitle(boolean checked)
	{
		// The label is a MessageFormat pattern, and its placeholder gets one of two strings
		// depending on whether the box is checked.
		final String label = getResources().getString(R.string.label_swggyz300);
		if(checked)
			slip_swggyz.setTitle(MessageFormat.format(label, getResources().getString(R.string.label_jg)));
		else
			slip_swggyz.setTitle(MessageFormat.format(label, getResources().getString(R.string.label_tj)));
	}
}
