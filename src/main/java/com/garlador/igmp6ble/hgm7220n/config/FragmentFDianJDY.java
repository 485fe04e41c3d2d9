/*
 * Loads and saves a settings page made of four checkbox-gated groups of SlipView values, through
 * the ServiceBle7220N held by the host ActivityFDianJSZ_ViewPager. drawData copies service keys
 * 1321–1328 and 1309–1314 into the controls, and saveData writes the same keys back, with
 * checkboxes as 1 or 0. The cb_gy and cb_qy groups have three sliders each and the cb_gytj and
 * cb_qytj groups have two. Each checkbox enables exactly its own group, both on load and when
 * toggled through onCheckedChanged. drawData runs at view creation and again on each onResume.
 */
package com.garlador.igmp6ble.hgm7220n.config;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.ServiceBle7220N;
import com.garlador.igmp6ble.view.SlipView;

public class FragmentFDianJDY extends Fragment implements CompoundButton.OnCheckedChangeListener


{

	
	static final String TAG = "FragmentFDianJDY";
	
	/**
	 * cb_gy gates slip_gyszz, slip_gyfhz and slip_gyysz, and cb_qy gates the matching slip_qy
	 * trio. cb_gytj and cb_qytj each gate their slip_gytj or slip_qytj pair.
	 */
	CheckBox cb_gy;
	CheckBox cb_qy;
	CheckBox cb_gytj;
	CheckBox cb_qytj;
	SlipView slip_gyszz;
	SlipView slip_qyszz;
	SlipView slip_gyfhz;
	SlipView slip_qyfhz;
	SlipView slip_gyysz;
	SlipView slip_qyysz;
	SlipView slip_gytjszz;
	SlipView slip_qytjszz;
	SlipView slip_gytjysz;
	SlipView slip_qytjysz;
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm7120_fragment_fdianjdy);
		cb_gy=view.findViewById(R.id.cb_gy);
		cb_qy=view.findViewById(R.id.cb_qy);
		cb_gytj=view.findViewById(R.id.cb_gytj);
		cb_qytj=view.findViewById(R.id.cb_qytj);
		// Listeners are attached before drawData runs, so loading a changed check state can
		// already toggle the sliders through onCheckedChanged.
		cb_gy.setOnCheckedChangeListener(this);
		cb_qy.setOnCheckedChangeListener(this);
		cb_gytj.setOnCheckedChangeListener(this);
		cb_qytj.setOnCheckedChangeListener(this);
		slip_gyszz=view.findViewById(R.id.slip_gyszz);
		slip_gyfhz=view.findViewById(R.id.slip_gyfhz);
		slip_gyysz=view.findViewById(R.id.slip_gyysz);
		slip_qyszz=view.findViewById(R.id.slip_qyszz);
		slip_qyfhz=view.findViewById(R.id.slip_qyfhz);
		slip_qyysz=view.findViewById(R.id.slip_qyysz);
		slip_gytjszz=view.findViewById(R.id.slip_gytjszz);
		slip_gytjysz=view.findViewById(R.id.slip_gytjysz);
		slip_qytjszz=view.findViewById(R.id.slip_qytjszz);
		slip_qytjysz=view.findViewById(R.id.slip_qytjysz);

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
		// The host must be an ActivityFDianJSZ_ViewPager, or the cast throws ClassCastException. A
		// null activity or service skips the refresh and leaves the controls as they were.
		ActivityFDianJSZ_ViewPager activityFDianJSZ_ViewPager = (ActivityFDianJSZ_ViewPager) getActivity();
		if (activityFDianJSZ_ViewPager == null)
			return;
		ServiceBle7220N service = activityFDianJSZ_ViewPager.service;
		if (service == null)
			return;


		// A stored value of 1 means checked, and any other value unchecks the box. The setEnabled
		// calls that follow repeat what the listener does, because setChecked fires it only when
		// the state changes.
		cb_gy.setChecked(service.getValue(1321) == 1);
		slip_gyszz.setValue(service.getValue(1322));
		slip_gyfhz.setValue(service.getValue(1323));
		slip_gyysz.setValue(service.getValue(1324));
		slip_gyszz.setEnabled(cb_gy.isChecked());
		slip_gyfhz.setEnabled(cb_gy.isChecked());
		slip_gyysz.setEnabled(cb_gy.isChecked());
		
		cb_qy.setChecked(service.getValue(1325) == 1);
		slip_qyszz.setValue(service.getValue(1326));
		slip_qyfhz.setValue(service.getValue(1327));
		slip_qyysz.setValue(service.getValue(1328));
		slip_qyszz.setEnabled(cb_qy.isChecked());
		slip_qyfhz.setEnabled(cb_qy.isChecked());
		slip_qyysz.setEnabled(cb_qy.isChecked());
		
		// Keys for the two-slider groups sit below the three-slider groups' range: 1309–1311 for
		// cb_gytj and 1312–1314 for cb_qytj.
		cb_gytj.setChecked(service.getValue(1309) == 1);
		slip_gytjszz.setValue(service.getValue(1310));
		slip_gytjysz.setValue(service.getValue(1311));
		slip_gytjszz.setEnabled(cb_gytj.isChecked());
		slip_gytjysz.setEnabled(cb_gytj.isChecked());
		
		cb_qytj.setChecked(service.getValue(1312) == 1);
		slip_qytjszz.setValue(service.getValue(1313));
		slip_qytjysz.setValue(service.getValue(1314));
		slip_qytjszz.setEnabled(cb_qytj.isChecked());
		slip_qytjysz.setEnabled(cb_qytj.isChecked());



	}

	public void saveData() {

		ActivityFDianJSZ_ViewPager activityFDianJSZ_ViewPager = (ActivityFDianJSZ_ViewPager) getActivity();
		if (activityFDianJSZ_ViewPager == null)
			return;
		ServiceBle7220N service = activityFDianJSZ_ViewPager.service;
		if (service == null)
			return;

		// Sliders are saved even while their checkbox is unchecked and they are disabled, so their
		// last values stay in the service.
		service.setValue(1321, cb_gy.isChecked() ? 1 : 0);
		service.setValue(1322, slip_gyszz.getValue());
		service.setValue(1323, slip_gyfhz.getValue());
		service.setValue(1324, slip_gyysz.getValue());

		service.setValue(1325, cb_qy.isChecked() ? 1 : 0);
		service.setValue(1326, slip_qyszz.getValue());
		service.setValue(1327, slip_qyfhz.getValue());
		service.setValue(1328, slip_qyysz.getValue());

		service.setValue(1309, cb_gytj.isChecked() ? 1 : 0);
		service.setValue(1310, slip_gytjszz.getValue());
		service.setValue(1311, slip_gytjysz.getValue());

		service.setValue(1312, cb_qytj.isChecked() ? 1 : 0);
		service.setValue(1313, slip_qytjszz.getValue());
		service.setValue(1314, slip_qytjysz.getValue());


	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
		// Any button id other than the four checkboxes falls through to default and changes
		// nothing.
		switch (buttonView.getId()) {
		case R.id.cb_gy:
			slip_gyszz.setEnabled(isChecked);
			slip_gyfhz.setEnabled(isChecked);
			slip_gyysz.setEnabled(isChecked);
			break;
		case R.id.cb_qy:
			slip_qyszz.setEnabled(isChecked);
			slip_qyfhz.setEnabled(isChecked);
			slip_qyysz.setEnabled(isChecked);
			break;
		case R.id.cb_gytj:
			slip_gytjszz.setEnabled(isChecked);
			slip_gytjysz.setEnabled(isChecked);
			break;
		case R.id.cb_qytj:
			slip_qytjszz.setEnabled(isChecked);
			slip_qytjysz.setEnabled(isChecked);
			break;
		default:
			break;
		}
	}

	
}
