/*
 * Shows and edits one page of settings held by the ServiceBle7100 of the hosting
 * ActivityFDianJSZ_ViewPager, where four check boxes each gate a group of SlipView sliders.
 * onCreateView binds the widgets and routes the boxes to onCheckedChanged, then drawData copies
 * values from the service into them, and onResume repeats that load. saveData copies the widgets
 * back under the same keys, 1309–1314 and 1321–1328, none of which the sibling fragments use. Both
 * transfers do nothing while the activity or its service is null, and both need onCreateView to
 * have run first because they use the bound widget fields.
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
 * The fragment is its own check-change listener, so one switch in onCheckedChanged serves all four
 * boxes.
 */
public class FragmentFDianJDY  extends Fragment implements CompoundButton.OnCheckedChangeListener{
	static final String TAG = "FragmentFDianJDY";

	/**
	 * Each box is the on/off flag of one slider group, and its view id picks that group in
	 * onCheckedChanged.
	 */
	CheckBox cb_gy;
	CheckBox cb_qy;
	CheckBox cb_gytj;
	CheckBox cb_qytj;
	
	/**
	 * Ten sliders in four groups: three each for gy and qy, two each for gytj and qytj, matching
	 * the cases of onCheckedChanged.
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
                savedInstanceState, R.layout.hgm7120_fragment_fdianjdy );
		
		cb_gy = (CheckBox) view.findViewById(R.id.cb_gy);
		cb_qy=(CheckBox) view.findViewById(R.id.cb_qy);
		cb_gytj=(CheckBox) view.findViewById(R.id.cb_gytj);
		cb_qytj=(CheckBox) view.findViewById(R.id.cb_qytj);
		
		// Listeners are attached before drawData runs below, so a box whose loaded state differs
		// from its layout default reports that change and its sliders' enabled state follows.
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

		// If the service is not ready yet this load does nothing, and onResume tries again.
		drawData();
		return view;
    }    

    /**
     * attachToRoot is false because the fragment framework adds the returned view to container
     * itself; attaching here as well would give the view a parent twice. savedInstanceState is not
     * used.
     */
    private View inflateAndSetupView(LayoutInflater inflater,
                                         ViewGroup container, Bundle savedInstanceState, int layoutId) {
		
        return inflater.inflate(layoutId, container, false);
    }
    
    @Override
    public void onResume()
    {        
    	super.onResume();
		// Reloads on every resume, so values changed in the service while the page was away are
		// shown.
		drawData();
    }
    
    @Override
    public void onViewStateRestored(Bundle savedInstanceState)
    {
    	// Only the base behaviour runs here; the widgets are refilled from the service by drawData
    	// in onResume, not from the Bundle.
    	super.onViewStateRestored(savedInstanceState);
    }
    public void drawData(){
		// The cast assumes the host is ActivityFDianJSZ_ViewPager, and any other host throws
		// ClassCastException. getActivity is null once the fragment is detached, hence the early
		// return.
		ActivityFDianJSZ_ViewPager aty =  (ActivityFDianJSZ_ViewPager) this.getActivity();
		if(aty==null) return;
		ServiceBle7100 ble7100service = aty.service;
		if(ble7100service == null) return;	
		
		// A flag counts as on only when its stored value is exactly 1: 1 checks the box, while 0
		// or 2 leave it unchecked.
		cb_gy.setChecked(ble7100service.getValue(1321)==1);
		slip_gyszz.setValue(ble7100service.getValue(1322));
		slip_gyfhz.setValue(ble7100service.getValue(1323));
		slip_gyysz.setValue(ble7100service.getValue(1324));
    	
		cb_qy.setChecked(ble7100service.getValue(1325)==1);
		slip_qyszz.setValue(ble7100service.getValue(1326));
		slip_qyfhz.setValue(ble7100service.getValue(1327));
		slip_qyysz.setValue(ble7100service.getValue(1328));
		
		cb_gytj.setChecked(ble7100service.getValue(1309)==1);
		slip_gytjszz.setValue(ble7100service.getValue(1310));
		slip_gytjysz.setValue(ble7100service.getValue(1311));
    	
		cb_qytj.setChecked(ble7100service.getValue(1312)==1);
		slip_qytjszz.setValue(ble7100service.getValue(1313));
		slip_qytjysz.setValue(ble7100service.getValue(1314));
	}
    
    /**
     * Mirror of drawData: each key read there is written here from the same widget. Because a box
     * maps only to 1 or 0, a flag stored as 2 is shown unchecked and written back as 0.
     */
    public void saveData(){
		ActivityFDianJSZ_ViewPager aty =  (ActivityFDianJSZ_ViewPager) this.getActivity();
		if(aty==null) return;
		ServiceBle7100 ble7100service = aty.service;
		if(ble7100service == null) return;
		

		// Checked becomes 1 and unchecked becomes 0.
		ble7100service.setValue(1321,cb_gy.isChecked()?1:0 );
		ble7100service.setValue(1322,slip_gyszz.getValue());
		ble7100service.setValue(1323,slip_gyfhz.getValue());
		ble7100service.setValue(1324,slip_gyysz.getValue());
		
		ble7100service.setValue(1325,cb_qy.isChecked()?1:0);
		ble7100service.setValue(1326,slip_qyszz.getValue());
		ble7100service.setValue(1327,slip_qyfhz.getValue());
		ble7100service.setValue(1328,slip_qyysz.getValue());
		
		ble7100service.setValue(1309,cb_gytj.isChecked()?1:0);
		ble7100service.setValue(1310,slip_gytjszz.getValue());
		ble7100service.setValue(1311,slip_gytjysz.getValue());
		
		ble7100service.setValue(1312,cb_qytj.isChecked()?1:0);
		ble7100service.setValue(1313,slip_qytjszz.getValue());
		ble7100service.setValue(1314,slip_qytjysz.getValue());
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Dispatch is by view id, so each case must match the id the box was found by in
		// onCreateView; other ids fall through and are ignored.
		switch(buttonView.getId()){
		case R.id.cb_gy:
			// Unchecking cb_gy only disables its three sliders; their values are kept and are
			// still written by saveData.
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
		}
	}

}
