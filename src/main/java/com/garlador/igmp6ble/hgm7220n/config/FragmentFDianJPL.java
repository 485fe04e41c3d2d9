/*
 * Shows and edits four groups of settings held in the service of the hosting
 * ActivityFDianJSZ_ViewPager, where each group is one checkbox plus the SlipView sliders it
 * enables. drawData copies integer values from the service into the widgets, both when the view is
 * created and on every resume. saveData writes them back under the same keys, storing each
 * checkbox as 1 or 0. onCheckedChanged enables a group's sliders only while its box is ticked.
 * Both transfer methods do nothing unless the fragment is attached and the activity's service is
 * set.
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

/**
 * The fragment is its own checked-change listener, so one onCheckedChanged serves all four
 * checkboxes and tells them apart by view id.
 */
public class FragmentFDianJPL extends Fragment implements CompoundButton.OnCheckedChangeListener{

	static final String TAG = "FragmentFDianJPL";
	
	/**
	 * These fields are filled once in onCreateView; drawData, saveData and onCheckedChanged all
	 * assume that has already happened.
	 */
	CheckBox cb_gy,cb_gytj,cb_qy,cb_qytj;
	SlipView slip_gyysz,slip_gyfhz,slip_gyszz,slip_qyysz,slip_qyfhz,slip_qyszz;
	SlipView slip_gytjysz,slip_gytjszz,slip_qytjysz,slip_qytjszz;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The view is inflated without attaching it to container, because the fragment manager
		// adds the returned view itself.
		View oView = inflateAndSetupView(inflater, container, savedInstanceState,	R.layout.hgm7120_fragment_fdianjpl);

		cb_gy = (CheckBox)oView.findViewById(R.id.cb_gy);
		cb_qy = (CheckBox)oView.findViewById(R.id.cb_qy);
		cb_gytj = (CheckBox)oView.findViewById(R.id.cb_gytj);
		cb_qytj = (CheckBox)oView.findViewById(R.id.cb_qytj);
		// Listeners are registered before drawData runs, so ticking a box from stored values
		// already passes through onCheckedChanged.
		cb_gy.setOnCheckedChangeListener(this);
		cb_qy.setOnCheckedChangeListener(this);
		cb_gytj.setOnCheckedChangeListener(this);
		cb_qytj.setOnCheckedChangeListener(this);
		slip_gyszz = (SlipView)oView.findViewById(R.id.slip_gyszz);
		slip_gyfhz = (SlipView)oView.findViewById(R.id.slip_gyfhz);
		slip_gyysz = (SlipView)oView.findViewById(R.id.slip_gyysz);
		slip_qyszz = (SlipView)oView.findViewById(R.id.slip_qyszz);
		slip_qyfhz = (SlipView)oView.findViewById(R.id.slip_qyfhz);
		slip_qyysz = (SlipView)oView.findViewById(R.id.slip_qyysz);
		slip_gytjszz = (SlipView)oView.findViewById(R.id.slip_gytjszz);
		slip_gytjysz = (SlipView)oView.findViewById(R.id.slip_gytjysz);
		slip_qytjszz = (SlipView)oView.findViewById(R.id.slip_qytjszz);
		slip_qytjysz = (SlipView)oView.findViewById(R.id.slip_qytjysz);
		// This fills the widgets at once; if the service is not yet set it returns early, and
		// onResume tries again.
		drawData();
		
		
		return oView;
	}
	
	private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutResourceId) {
		return inflater.inflate(layoutResourceId, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Values are reloaded from the service on each resume, so edits in the widgets that were
		// not saved are overwritten.
		drawData();
	}

	/*
	 * 此方法在activity的onCreate方法之后执行
	 * */
	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
	}
	
	public void drawData(){
		
		// The cast ties this fragment to ActivityFDianJSZ_ViewPager, and any other host throws
		// ClassCastException; a detached fragment or a null service leaves the widgets unchanged.
		ActivityFDianJSZ_ViewPager activity=(ActivityFDianJSZ_ViewPager) getActivity();
		if(activity==null) return;
		ServiceBle7220N service=activity.service;
		if(service==null) return;
		// Only a stored value of exactly 1 ticks the box: 1 gives checked, while 0, 2 or -1 all
		// give unchecked.
		cb_gy.setChecked((service.getValue(1329)==1));
		slip_gyszz.setValue(service.getValue(1330));
		slip_gyfhz.setValue(service.getValue(1331));
		slip_gyysz.setValue(service.getValue(1332));
		// setChecked fires onCheckedChanged only when the state actually changes, so enablement is
		// also set here to cover a box that was already in the right state.
		slip_gyszz.setEnabled(cb_gy.isChecked());
		slip_gyfhz.setEnabled(cb_gy.isChecked());
		slip_gyysz.setEnabled(cb_gy.isChecked());
		
		cb_qy.setChecked((service.getValue(1333)==1));
		slip_qyszz.setValue(service.getValue(1334));
		slip_qyfhz.setValue(service.getValue(1335));
		slip_qyysz.setValue(service.getValue(1336));
		slip_qyszz.setEnabled(cb_qy.isChecked());
		slip_qyfhz.setEnabled(cb_qy.isChecked());
		slip_qyysz.setEnabled(cb_qy.isChecked());
		
		// This group and the next use keys 1315 to 1320, which sit below the first two groups'
		// 1329 to 1336; saveData must keep exactly this pairing of widget and key.
		cb_gytj.setChecked((service.getValue(1315)==1));
		slip_gytjszz.setValue(service.getValue(1316));
		slip_gytjysz.setValue(service.getValue(1317));
		slip_gytjszz.setEnabled(cb_gytj.isChecked());
		slip_gytjysz.setEnabled(cb_gytj.isChecked());
		
		cb_qytj.setChecked((service.getValue(1318)==1));
		slip_qytjszz.setValue(service.getValue(1319));
		slip_qytjysz.setValue(service.getValue(1320));
		slip_qytjszz.setEnabled(cb_qytj.isChecked());
		slip_qytjysz.setEnabled(cb_qytj.isChecked());
	}
	
	public void saveData(){
		
		ActivityFDianJSZ_ViewPager activity=(ActivityFDianJSZ_ViewPager) getActivity();
		if(activity==null) return;
		ServiceBle7220N service=activity.service;
		if(service==null) return;
		
		// Each value is written under the key drawData reads it from, so a save followed by a draw
		// reproduces the screen; sliders that are disabled are still written.
		service.setValue(1329, cb_gy.isChecked()?1:0);
		service.setValue(1330, slip_gyszz.getValue());
		service.setValue(1331, slip_gyfhz.getValue());
		service.setValue(1332, slip_gyysz.getValue());
		service.setValue(1333, cb_qy.isChecked()?1:0);
		service.setValue(1334, slip_qyszz.getValue());
		service.setValue(1335, slip_qyfhz.getValue());
		service.setValue(1336, slip_qyysz.getValue());
		service.setValue(1315, cb_gytj.isChecked()?1:0);
		service.setValue(1316, slip_gytjszz.getValue());
		service.setValue(1317, slip_gytjysz.getValue());
		service.setValue(1318, cb_qytj.isChecked()?1:0);
		service.setValue(1319, slip_qytjszz.getValue());
		service.setValue(1320, slip_qytjysz.getValue());
	}

	
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Ids not listed here are ignored, and each case changes only the sliders of its own
		// group.
		switch(buttonView.getId()){
		case R.id.cb_gy:
			slip_gyszz.setEnabled(isChecked);
			slip_gyfhz.setEnabled(isChecked);
			slip_gyysz.setEnabled(isChecked);
			break;
		case R.id.cb_gytj:
			slip_gytjszz.setEnabled(isChecked);
			slip_gytjysz.setEnabled(isChecked);
			break;
		case R.id.cb_qy:
			slip_qyszz.setEnabled(isChecked);
			slip_qyfhz.setEnabled(isChecked);
			slip_qyysz.setEnabled(isChecked);
			break;
		case R.id.cb_qytj:
			slip_qytjszz.setEnabled(isChecked);
			slip_qytjysz.setEnabled(isChecked);
			break;
		}
	}
}
