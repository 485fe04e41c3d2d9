/*
 * Shows and edits settings kept in the service of the hosting ActivityFDianJSZ_ViewPager: a
 * spinner, SlipView sliders and three checkboxes, read and written under keys 1300 to 1308, 1337
 * and 1338. drawData fills the widgets when the view is created and on each resume, and saveData
 * writes them back under the same keys. Only cb_dyhgq has a listener, and it enables or disables
 * the slip_cjdy and slip_cijdy sliders. Both transfer methods return early when the fragment is
 * detached or the service is null.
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
import com.garlador.igmp6ble.view.SlipViewEven;

public class FragmentFDianJXX extends Fragment implements CompoundButton.OnCheckedChangeListener{

	static final String TAG = "FragmentFDianJXX";
	
	CheckBox cb_nx,cb_qx,cb_dyhgq;
	Spinner sipnner_gdxt;//供电系统
	SlipViewEven slip_fdjjs;//发电机极数
	SlipView slip_sdzcys,slip_sdycys;
	SlipView slip_edpl,slip_dzpl;//额定频率
	SlipView slip_cjdy,slip_cijdy;//初级电压/次级电压
	
	/**
	 * The list comes from the gdxt string array, and the stored value is a position in it, so
	 * reordering the array changes which entry a stored value selects.
	 */
	private ArrayAdapter<String> adapter0;

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View oView = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm7120_fragment_fdianjxx);	
		
		sipnner_gdxt=(Spinner)oView.findViewById(R.id.sipnner_gdxt);
		slip_fdjjs=(SlipViewEven)oView.findViewById(R.id.slip_fdjjs);
		slip_sdzcys=(SlipView)oView.findViewById(R.id.slip_sdzcys);
		slip_sdycys=(SlipView)oView.findViewById(R.id.slip_sdycys);
		slip_edpl=(SlipView)oView.findViewById(R.id.slip_edpl);
		slip_dzpl=(SlipView)oView.findViewById(R.id.slip_dzpl);
		slip_cjdy=(SlipView)oView.findViewById(R.id.slip_cjdy);
		slip_cijdy=(SlipView)oView.findViewById(R.id.slip_cijdy);
		cb_qx=(CheckBox)oView.findViewById(R.id.cb_qx);
		cb_nx=(CheckBox)oView.findViewById(R.id.cb_nx);
		cb_dyhgq=(CheckBox)oView.findViewById(R.id.cb_dyhgq);
		// cb_qx and cb_nx get no listener, because they control no other widget.
		cb_dyhgq.setOnCheckedChangeListener(this);
		// The adapter is set before drawData runs, so setSelection has entries to choose from.
		adapter0=new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.gdxt));	
		sipnner_gdxt.setAdapter(adapter0);
		
		
		drawData();
		
		return oView;
	}

	
	
	private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutResourceId) {
		return inflater.inflate(layoutResourceId, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();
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
		
		ActivityFDianJSZ_ViewPager activity=(ActivityFDianJSZ_ViewPager) getActivity();
		if(activity==null) return;
		ServiceBle7220N service=activity.service;
		if(service==null) return;
		
		// The stored value is used directly as the list position: 0 selects the first gdxt entry
		// and 2 selects the third.
		sipnner_gdxt.setSelection(service.getValue(1300));
		slip_fdjjs.setValue(service.getValue(1301));
		slip_sdzcys.setValue(service.getValue(1302));
		slip_sdycys.setValue(service.getValue(1303));
		slip_edpl.setValue(service.getValue(1304));
		slip_dzpl.setValue(service.getValue(1305));
		cb_dyhgq.setChecked((service.getValue(1306)==1));
		slip_cjdy.setValue(service.getValue(1307));
		slip_cijdy.setValue(service.getValue(1308));
		// Enablement here follows stored key 1306 rather than the checkbox. The two agree, since
		// the box was just set from that same value, and this also covers a setChecked call that
		// fires no listener.
		slip_cjdy.setEnabled(service.getValue(1306)==1);
		slip_cijdy.setEnabled(service.getValue(1306)==1);
		// As with cb_dyhgq, only a stored value of 1 ticks these boxes; any other value clears
		// them.
		cb_qx.setChecked(service.getValue(1337)==1);
		cb_nx.setChecked(service.getValue(1338)==1);
		
	}
	
	public void saveData(){
		
		ActivityFDianJSZ_ViewPager activity=(ActivityFDianJSZ_ViewPager) getActivity();
		if(activity==null) return;
		ServiceBle7220N service=activity.service;
		if(service==null) return;
		
		// The spinner position is stored as the value, which mirrors the setSelection call in
		// drawData.
		service.setValue(1300, sipnner_gdxt.getSelectedItemPosition());
		service.setValue(1301, slip_fdjjs.getValue());
		service.setValue(1302, slip_sdzcys.getValue());
		service.setValue(1303, slip_sdycys.getValue());
		service.setValue(1304, slip_edpl.getValue());
		service.setValue(1305, slip_dzpl.getValue());
		// A checkbox is stored as 1 or 0, matching the test against 1 in drawData.
		service.setValue(1306, cb_dyhgq.isChecked()?1:0);
		service.setValue(1307, slip_cjdy.getValue());
		service.setValue(1308, slip_cijdy.getValue());
		service.setValue(1337, cb_qx.isChecked()?1:0);
		service.setValue(1338, cb_nx.isChecked()?1:0);
	}



	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch(buttonView.getId()){
		case R.id.cb_dyhgq:
			slip_cjdy.setEnabled(isChecked);
			slip_cijdy.setEnabled(isChecked);
			break;
		}
	}
}
