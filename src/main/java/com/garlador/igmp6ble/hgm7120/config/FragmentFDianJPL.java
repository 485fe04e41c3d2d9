/*
 * Shows and edits a second page of settings from the ServiceBle7100 of the hosting
 * ActivityFDianJSZ_ViewPager, with the same widget ids and check-box gating as FragmentFDianJDY.
 * It uses layout hgm7120_fragment_fdianjpl and keys 1315–1320 and 1329–1336, so both pages keep
 * separate values in the service. onCreateView binds widgets and listeners and then loads them
 * through drawData, and onResume reloads them. saveData writes them back, and it returns early,
 * like drawData, when there is no activity or service. Neither method may run before onCreateView,
 * because both use the widget fields it assigns.
 */
package com.garlador.igmp6ble.hgm7120.config;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7120.ServiceBle7100;
import com.garlador.igmp6ble.view.SlipView;

/**
 * Implements the check-change listener itself, so onCheckedChanged handles all four boxes.
 */
public class FragmentFDianJPL  extends Fragment implements CompoundButton.OnCheckedChangeListener{
	static final String TAG = "FragmentFDianJPL";

	/**
	 * Flag boxes, each enabling or disabling its own slider group.
	 */
	CheckBox cb_gy;
	CheckBox cb_qy;
	CheckBox cb_gytj;
	CheckBox cb_qytj;
	
	/**
	 * Sliders grouped by prefix: gy and qy have three each, gytj and qytj have two each.
	 */
	SlipView slip_gyszz;
	SlipView slip_gyfhz;
	SlipView slip_gyysz;
	SlipView slip_qyszz;
	SlipView slip_qyfhz;
	SlipView slip_qyysz;
	SlipView slip_gytjszz;
	SlipView slip_gytjysz;
	SlipView slip_qytjszz;
	SlipView slip_qytjysz;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		View view = inflateAndSetupView( inflater,  container,
                savedInstanceState, R.layout.hgm7120_fragment_fdianjpl );
		
		cb_gy = (CheckBox) view.findViewById(R.id.cb_gy);
		cb_qy=(CheckBox) view.findViewById(R.id.cb_qy);
		cb_gytj=(CheckBox) view.findViewById(R.id.cb_gytj);
		cb_qytj=(CheckBox) view.findViewById(R.id.cb_qytj);
		
		// Registered before drawData below, so a box that changes state when loaded passes that
		// change on to its sliders.
		cb_gy.setOnCheckedChangeListener(this);
		cb_qy.setOnCheckedChangeListener(this);
		cb_gytj.setOnCheckedChangeListener(this);
		cb_qytj.setOnCheckedChangeListener(this);
		
		
		slip_gyszz = (SlipView) view.findViewById(R.id.slip_gyszz);
		slip_gyfhz = (SlipView) view.findViewById(R.id.slip_gyfhz);
		slip_gyysz = (SlipView) view.findViewById(R.id.slip_gyysz);
		slip_qyszz = (SlipView) view.findViewById(R.id.slip_qyszz);
		slip_qyfhz = (SlipView) view.findViewById(R.id.slip_qyfhz);
		slip_qyysz = (SlipView) view.findViewById(R.id.slip_qyysz);
		slip_gytjszz = (SlipView) view.findViewById(R.id.slip_gytjszz);
		slip_gytjysz = (SlipView) view.findViewById(R.id.slip_gytjysz);
		slip_qytjszz = (SlipView) view.findViewById(R.id.slip_qytjszz);
		slip_qytjysz = (SlipView) view.findViewById(R.id.slip_qytjysz);

		// A first load; it is a no-op until the activity's service exists, and onResume covers the
		// later case.
		drawData();
		return view;
    }    

    /**
     * Passing false for attachToRoot leaves attaching to the fragment framework, which adds the
     * returned view to container itself.
     */
    private View inflateAndSetupView(LayoutInflater inflater,
                                         ViewGroup container, Bundle savedInstanceState, int layoutId) {
		
        return inflater.inflate(layoutId, container, false);
    }
    
    @Override
    public void onResume()
    {        
    	super.onResume();
		// Repeated on every resume to show the service's current values.
		drawData();
    }
    
    @Override
    public void onViewStateRestored(Bundle savedInstanceState)
    {
    	// Defers to the base class only; widget values come from drawData rather than from
    	// savedInstanceState.
    	super.onViewStateRestored(savedInstanceState);
    }
    public void drawData(){
		// getActivity is null after detach, and a host of another type would make this cast throw.
		ActivityFDianJSZ_ViewPager aty =  (ActivityFDianJSZ_ViewPager) this.getActivity();
		if(aty==null) return;
		ServiceBle7100 ble7100service = aty.service;
		if(ble7100service == null) return;	
		
		// Exact comparison: only a stored 1 checks cb_gy; any other value, such as 0 or 3, leaves
		// it unchecked.
		cb_gy.setChecked(ble7100service.getValue(1329)==1);
		slip_gyszz.setValue(ble7100service.getValue(1330));
		slip_gyfhz.setValue(ble7100service.getValue(1331));
		slip_gyysz.setValue(ble7100service.getValue(1332));
    	
		cb_qy.setChecked(ble7100service.getValue(1333)==1);
		slip_qyszz.setValue(ble7100service.getValue(1334));
		slip_qyfhz.setValue(ble7100service.getValue(1335));
		slip_qyysz.setValue(ble7100service.getValue(1336));
		
		// The gytj group reads keys 1315–1317 and the qytj group reads keys 1318–1320.
		cb_gytj.setChecked(ble7100service.getValue(1315)==1);
		slip_gytjszz.setValue(ble7100service.getValue(1316));
		slip_gytjysz.setValue(ble7100service.getValue(1317));
    	
		cb_qytj.setChecked(ble7100service.getValue(1318)==1);
		slip_qytjszz.setValue(ble7100service.getValue(1319));
		slip_qytjysz.setValue(ble7100service.getValue(1320));
	}
    
    /**
     * Writes each widget to the key drawData read it from. A flag is reduced to 1 or 0, so a
     * stored 3 comes back as 0.
     */
    public void saveData(){
		ActivityFDianJSZ_ViewPager aty =  (ActivityFDianJSZ_ViewPager) this.getActivity();
		if(aty==null) return;
		ServiceBle7100 ble7100service = aty.service;
		if(ble7100service == null) return;
		
		// The ternary stores a checked box as 1 and an unchecked one as 0.
		ble7100service.setValue(1329,cb_gy.isChecked()?1:0 );
		ble7100service.setValue(1330,slip_gyszz.getValue());
		ble7100service.setValue(1331,slip_gyfhz.getValue());
		ble7100service.setValue(1332,slip_gyysz.getValue());
		
		ble7100service.setValue(1333,cb_qy.isChecked()?1:0);
		ble7100service.setValue(1334,slip_qyszz.getValue());
		ble7100service.setValue(1335,slip_qyfhz.getValue());
		ble7100service.setValue(1336,slip_qyysz.getValue());
		
		ble7100service.setValue(1315,cb_gytj.isChecked()?1:0);
		ble7100service.setValue(1316,slip_gytjszz.getValue());
		ble7100service.setValue(1317,slip_gytjysz.getValue());
		
		ble7100service.setValue(1318,cb_qytj.isChecked()?1:0);
		ble7100service.setValue(1319,slip_qytjszz.getValue());
		ble7100service.setValue(1320,slip_qytjysz.getValue());
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Cases are keyed on the ids from onCreateView; a box with any other id changes nothing.
		switch(buttonView.getId()){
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
			// The gytj group has only two sliders to toggle, unlike the three of gy and qy.
			slip_gytjszz.setEnabled(isChecked);
			slip_gytjysz.setEnabled(isChecked);
			break;
		case R.id.cb_qytj:
			slip_qytjszz.setEnabled(isChecked);
			slip_qytjysz.setEnabled(isChecked);
			break;
		}
	}

}
