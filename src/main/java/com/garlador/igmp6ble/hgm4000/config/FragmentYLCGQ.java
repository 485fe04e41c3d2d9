/*
 * Binds a smaller screen of controls to numbered parameter values held by the hosting activity's
 * ServiceBle4000. drawData fills two spinners, two sliders and a checkbox when the view is created
 * and on each resume, and saveData writes them back to the same addresses. The checkbox picks
 * which string fills the first slider's title, and the first spinner's position enables or
 * disables the button. The button opens the coordinate screen, and its click handler does not
 * itself call saveData.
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

import java.text.MessageFormat;

public class FragmentYLCGQ extends Fragment implements View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener
{
	CheckBox checkBox;
	Spinner spinner_qxlx;
	Spinner spinner_kldz;
	Button btn;

	SlipView slip_yygdtjz;
	SlipView slip_yydjgz;

	ArrayAdapter<String> adapter0;
	ArrayAdapter<String> adapter1;
	
	static final String TAG = "FragmentYLCGQ";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm4000_activity_09ylcgq);

		checkBox = (CheckBox) view.findViewById(R.id.checkBox);
		checkBox.setOnCheckedChangeListener(this);

		btn = (Button) view.findViewById(R.id.btn);
		btn.setOnClickListener(this);

		spinner_qxlx = (Spinner) view.findViewById(R.id.spinner_qxlx);
		spinner_kldz = (Spinner) view.findViewById(R.id.spinner_kldz);
		slip_yygdtjz = (SlipView) view.findViewById(R.id.slip_yygdtjz);
		slip_yydjgz = (SlipView) view.findViewById(R.id.slip_yygdjgfz);

		// Unlike the temperature screen, this list is used as loaded, with no entries replaced.
		String[] qxlx = getResources().getStringArray(R.array.qxlx_ylcgq4000);
		adapter0 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, qxlx);
		adapter1 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.kldz_4000));
		spinner_qxlx.setAdapter(adapter0);
		spinner_kldz.setAdapter(adapter1);
		// Only this spinner reports selections, so only its position drives the button state.
		spinner_qxlx.setOnItemSelectedListener(this);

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
		drawData();
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState)
	{
		// This only delegates to the base class. drawData in onResume runs after state
		// restoration, so the service values replace any restored spinner and checkbox state.
		super.onViewStateRestored(savedInstanceState);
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
		spinner_qxlx.setSelection(service.getValue(1082));
		spinner_kldz.setSelection(service.getValue(1044));
		slip_yygdtjz.setValue(service.getValue(1030));
		slip_yydjgz.setValue(service.getValue(2045));
		// Any stored value other than 1 leaves the box unchecked.
		checkBox.setChecked(service.getValue(1069) == 1);

		// This explicit call is needed because setChecked fires onCheckedChanged only when the
		// state changes, which would leave the title unset if the box stayed the same.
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
		
		// Writes back the same addresses drawData reads, with the checkbox stored as 1 or 0.
		service.setValue(1082, spinner_qxlx.getSelectedItemPosition());
		service.setValue(1044, spinner_kldz.getSelectedItemPosition());
		service.setValue(1030, slip_yygdtjz.getValue());
		service.setValue(2045, slip_yydjgz.getValue());
		service.setValue(1069, checkBox.isChecked() ? 1 : 0);
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton,
			boolean checked)
	{
		setTitle(checked);
	}

	@Override
	public void onClick(View view)
	{
		if(view.getId()==R.id.btn)
		{
			// Opens the coordinate screen without calling saveData first.
			final Intent intent = new Intent(getActivity(), ActivityCoordinateYLCGQ.class);
			getActivity().startActivity(intent);
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int position,
			long row)
	{
		// Only positions 0, 11 and 12 disable the button; unlike the temperature screen, positions
		// 9 and 10 enable it here.
		if(position == 0 || position==11 || position==12)
			btn.setEnabled(false);
		else
			btn.setEnabled(true);
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> adapterView)
	{
	}
	
	private void setTitle(boolean checked)
	{
		// The label is a MessageFormat pattern, and its placeholder gets one of two strings
		// depending on whether the box is checked.
		final String label = getResources().getString(R.string.label_yygdyz);
		if(checked)
			slip_yygdtjz.setTitle(MessageFormat.format(label, getResources().getString(R.string.label_jg)));
		else
			slip_yygdtjz.setTitle(MessageFormat.format(label, getResources().getString(R.string.label_tj)));
	}
}
