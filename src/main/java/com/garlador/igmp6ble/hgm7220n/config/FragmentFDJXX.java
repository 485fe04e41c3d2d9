/*
 * Binds a settings page to the ServiceBle7220N held by the host ActivityFDJSZ_ViewPager. drawData
 * reads numbered values into two spinners and six slip controls, and saveData writes the same keys
 * back. drawData runs from onCreateView and again from onResume, so the controls are refreshed
 * each time the page resumes. Three SlipViewCheckBox controls share one combined code under key
 * 1234. getCheckedCheckBox turns that code into enabled states, getCondition turns the enabled
 * states back into a code, and onCheckedChanged answers the controls' callbacks from the same
 * states.
 */
package com.garlador.igmp6ble.hgm7220n.config;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.ServiceBle7220N;
import com.garlador.igmp6ble.view.SlipView;
import com.garlador.igmp6ble.view.SlipViewCheckBox;

public class FragmentFDJXX extends Fragment implements SlipViewCheckBox.OnCheckedChangedListener
{
	static final String TAG = "FragmentFDJXX";

	Spinner spinner_fdjxx;
	SlipView slip_fdjcs;
	SlipView slip_edzs;
	SlipView slip_dzzs;
	Spinner spiner_qdcs;
	SlipViewCheckBox slip_fdpv;
	SlipViewCheckBox slip_zs;
	SlipViewCheckBox slip_yy;
	/**
	 * adapter0 feeds spinner_fdjxx from R.array.fdjxx7220n and adapter1 feeds spiner_qdcs from
	 * R.array.qdcs; both are built in onCreateView before drawData selects positions in them.
	 */
	ArrayAdapter<String> adapter0, adapter1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm7120_fragment_fdjxx);
		spinner_fdjxx = view.findViewById(R.id.spinner_fdjxx);
		adapter0 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.fdjxx7220n));
		spinner_fdjxx.setAdapter(adapter0);
		slip_fdjcs = view.findViewById(R.id.slip_fdjcs);
		slip_edzs = view.findViewById(R.id.slip_edzs);
		slip_dzzs = view.findViewById(R.id.slip_dzzs);
		spiner_qdcs = view.findViewById(R.id.spiner_qdcs);
		adapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.qdcs));
		spiner_qdcs.setAdapter(adapter1);
		
		slip_fdpv = view.findViewById(R.id.slip_fdpv);
		slip_zs = view.findViewById(R.id.slip_zs);
		slip_yy = view.findViewById(R.id.slip_yy);
		
		// All three controls report to this fragment's onCheckedChanged, and they are registered
		// before the first drawData call.
		slip_fdpv.setOnCheckedChangedListener(this);
		slip_zs.setOnCheckedChangedListener(this);
		slip_yy.setOnCheckedChangedListener(this);
		
		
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
		// The cast assumes the host activity is an ActivityFDJSZ_ViewPager. getActivity returns
		// null while the fragment is detached, and then nothing is drawn.
		ActivityFDJSZ_ViewPager activityFDJSZ_ViewPager = (ActivityFDJSZ_ViewPager) getActivity();
		if (activityFDJSZ_ViewPager == null)
			return;
		ServiceBle7220N service = activityFDJSZ_ViewPager.service;
		if (service == null)
			return;

		// Key 1200 is stored as the 0-based spinner position, and saveData writes it back
		// unchanged.
		spinner_fdjxx.setSelection(service.getValue(1200));

		slip_fdjcs.setValue(service.getValue(1201));
		slip_edzs.setValue(service.getValue(1202));
		slip_dzzs.setValue(service.getValue(1203));

		// Key 1233 is 1-based while the spinner is 0-based, so a stored 3 selects position 2;
		// saveData adds the 1 back.
		spiner_qdcs.setSelection(service.getValue(1233) - 1);

		// Enabled states are set from key 1234 before the three values are loaded.
		// getCheckedCheckBox repeats the activity and service lookups without null checks, so it
		// relies on the checks above.
		getCheckedCheckBox();

		slip_fdpv.setValue(service.getValue(1235));
		slip_zs.setValue(service.getValue(1236));
		slip_yy.setValue(service.getValue(1237));
	}

	public void saveData() {
		ActivityFDJSZ_ViewPager activityFDJSZ_ViewPager = (ActivityFDJSZ_ViewPager) getActivity();
		if (activityFDJSZ_ViewPager == null)
			return;
		ServiceBle7220N service = activityFDJSZ_ViewPager.service;
		if (service == null)
			return;

		service.setValue(1200, spinner_fdjxx.getSelectedItemPosition());

		service.setValue(1201, slip_fdjcs.getValue());
		service.setValue(1202, slip_edzs.getValue());
		service.setValue(1203, slip_dzzs.getValue());

		service.setValue(1233, spiner_qdcs.getSelectedItemPosition() + 1);
		service.setValue(1235, slip_fdpv.getValue());
		service.setValue(1236, slip_zs.getValue());
		service.setValue(1237, slip_yy.getValue());
		// The combination code is computed from the current enabled states of the three controls,
		// not from the values written just above.
		service.setValue(1234, getCondition());
	}
	
	
	/**
	 * Codes map as follows: 0 is fdpv only, 1 is zs only, 2 is fdpv and zs, 3 is yy only, 4 is
	 * fdpv and yy, 5 is zs and yy, and 6 is all three; any other code leaves the current enabled
	 * states untouched.
	 */
	private void getCheckedCheckBox() { // enables the check boxes from the combination stored in 1234
		ActivityFDJSZ_ViewPager activityFDJSZ_ViewPager = (ActivityFDJSZ_ViewPager) getActivity();
		ServiceBle7220N service = activityFDJSZ_ViewPager.service;
		int condition = service.getValue(1234);
		switch (condition) {
		case 0:
			slip_fdpv.setEnabled(true);
			slip_zs.setEnabled(false);
			slip_yy.setEnabled(false);
			break;
		case 1:
			slip_fdpv.setEnabled(false);
			slip_zs.setEnabled(true);
			slip_yy.setEnabled(false);
			break;
		case 2:
			slip_fdpv.setEnabled(true);
			slip_zs.setEnabled(true);
			slip_yy.setEnabled(false);
			break;
		case 3:
			slip_fdpv.setEnabled(false);
			slip_zs.setEnabled(false);
			slip_yy.setEnabled(true);
			break;
		case 4:
			slip_fdpv.setEnabled(true);
			slip_zs.setEnabled(false);
			slip_yy.setEnabled(true);
			break;
		case 5:
			slip_fdpv.setEnabled(false);
			slip_zs.setEnabled(true);
			slip_yy.setEnabled(true);
			break;
		case 6:
			slip_fdpv.setEnabled(true);
			slip_zs.setEnabled(true);
			slip_yy.setEnabled(true);
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * This is the inverse of getCheckedCheckBox, and each branch matches one enabled pattern. With
	 * fdpv and yy enabled and zs disabled it returns 4, which getCheckedCheckBox maps back to the
	 * same pattern. When all three are disabled no branch matches, and the initial 0 is returned.
	 */
	private int getCondition() {
		int condition = 0;

		if (!slip_zs.isEnabled() && slip_fdpv.isEnabled() && !slip_yy.isEnabled()) {
			condition = 0;
		}
		if (slip_zs.isEnabled() && !slip_fdpv.isEnabled() && !slip_yy.isEnabled()) {
			condition = 1;
		}
		if (slip_zs.isEnabled() && slip_fdpv.isEnabled() && !slip_yy.isEnabled()) {
			condition = 2;
		}
		if (!slip_zs.isEnabled() && !slip_fdpv.isEnabled() && slip_yy.isEnabled()) {
			condition = 3;
		}
		if (!slip_zs.isEnabled() && slip_fdpv.isEnabled() && slip_yy.isEnabled()) {
			condition = 4;
		}
		if (slip_zs.isEnabled() && !slip_fdpv.isEnabled() && slip_yy.isEnabled()) {
			condition = 5;
		}
		if (slip_zs.isEnabled() && slip_fdpv.isEnabled() && slip_yy.isEnabled()) {
			condition = 6;
		}
		return condition;
	}

	@Override
	public boolean onCheckedChanged(boolean status) {
		int count =0;
		if(slip_zs.isEnabled())
			count++;
		if(slip_fdpv.isEnabled())
			count++;
		if(slip_yy.isEnabled())
			count++;
		if(1==count)
			return false;
		
		return true;
	}

}
