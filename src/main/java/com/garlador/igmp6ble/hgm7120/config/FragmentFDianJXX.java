/*
 * Edits a third settings page from the ServiceBle7100 of ActivityFDianJSZ_ViewPager, using a
 * spinner, slider widgets and three check boxes. onCreateView binds the widgets, fills the spinner
 * from R.array.gdxt and loads values through drawData, and onResume reloads them. saveData writes
 * them back under keys 1300–1308, 1337 and 1338. Only cb_dyhgq gates other widgets: it enables or
 * disables slip_cjdy and slip_cijdy, both in onCheckedChanged and directly in drawData.
 */
package com.garlador.igmp6ble.hgm7120.config;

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
import com.garlador.igmp6ble.hgm7120.ServiceBle7100;
import com.garlador.igmp6ble.view.SlipView;
import com.garlador.igmp6ble.view.SlipViewEven;

public class FragmentFDianJXX extends Fragment implements CompoundButton.OnCheckedChangeListener{
	static final String TAG = "FragmentFDianJXX";
	/**
	 * Selection is stored in the service as a 0-based position into adapter0.
	 */
	Spinner sipnner_gdxt;
	SlipViewEven slip_fdjjs;
	SlipView slip_sdzcys;
	SlipView slip_sdycys;
	SlipView slip_edpl;
	SlipView slip_dzpl;
	SlipView slip_cjdy;
	SlipView slip_cijdy;
	
	/**
	 * cb_qx and cb_nx are plain flags, and cb_dyhgq gates the two sliders slip_cjdy and
	 * slip_cijdy.
	 */
	CheckBox cb_qx;
	CheckBox cb_nx;
	CheckBox cb_dyhgq;

	private ArrayAdapter<String> adapter0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		View view = inflateAndSetupView( inflater,  container,
                savedInstanceState, R.layout.hgm7120_fragment_fdianjxx );
		sipnner_gdxt = (Spinner) view.findViewById(R.id.sipnner_gdxt);
		slip_fdjjs = (SlipViewEven) view.findViewById(R.id.slip_fdjjs);
		
		slip_sdzcys= (SlipView) view.findViewById(R.id.slip_sdzcys);
		slip_sdycys=(SlipView) view.findViewById(R.id.slip_sdycys);
		slip_edpl=(SlipView) view.findViewById(R.id.slip_edpl);
		slip_dzpl=(SlipView) view.findViewById(R.id.slip_dzpl);
		slip_cjdy=(SlipView) view.findViewById(R.id.slip_cjdy);
		slip_cijdy=(SlipView) view.findViewById(R.id.slip_cijdy);
		
		cb_qx=(CheckBox) view.findViewById(R.id.cb_qx);
		cb_nx=(CheckBox) view.findViewById(R.id.cb_nx);
		cb_dyhgq=(CheckBox) view.findViewById(R.id.cb_dyhgq);
		// Only cb_dyhgq gets a listener, because it is the only box that controls other widgets.
		cb_dyhgq.setOnCheckedChangeListener(this);
		
        // Built here because it needs getActivity and getResources, and the fragment is attached
        // by the time onCreateView runs.
        adapter0 =
        		new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.gdxt));
        sipnner_gdxt.setAdapter(adapter0);
        
		// Runs after the adapter is set, so the setSelection in drawData has entries to select.
		drawData();
		return view;
    }    

    private View inflateAndSetupView(LayoutInflater inflater,
                                         ViewGroup container, Bundle savedInstanceState, int layoutId) {
		
        // Not attached to container, since the fragment framework adds the returned view itself.
        return inflater.inflate(layoutId, container, false);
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
    	// Calls only the base class; drawData in onResume restores the widget values from the
    	// service.
    	super.onViewStateRestored(savedInstanceState);
    }
    public void drawData(){
		// Returns early when detached or before the activity has a service; the cast requires an
		// ActivityFDianJSZ_ViewPager host.
		ActivityFDianJSZ_ViewPager aty =  (ActivityFDianJSZ_ViewPager) this.getActivity();
		if(aty==null) return;
		ServiceBle7100 ble7100service = aty.service;
		if(ble7100service == null) return;	
		
		// The stored value is a list position: 0 selects the first entry of R.array.gdxt, 1 the
		// second.
		sipnner_gdxt.setSelection(ble7100service.getValue(1300));
		
		slip_fdjjs.setValue(ble7100service.getValue(1301));
    	
		slip_sdzcys.setValue(ble7100service.getValue(1302));
		slip_sdycys.setValue(ble7100service.getValue(1303));
		
		slip_edpl.setValue(ble7100service.getValue(1304));
		slip_dzpl.setValue(ble7100service.getValue(1305));
		cb_dyhgq.setChecked(ble7100service.getValue(1306)==1);
		slip_cjdy.setValue(ble7100service.getValue(1307));
		slip_cijdy.setValue(ble7100service.getValue(1308));
		// Enabled state is also set here from key 1306, so the two sliders match the flag even
		// when setChecked makes no state change and so triggers no onCheckedChanged call.
		slip_cjdy.setEnabled(ble7100service.getValue(1306)==1);
		slip_cijdy.setEnabled(ble7100service.getValue(1306)==1);
		
		cb_qx.setChecked(ble7100service.getValue(1337)==1);
		cb_nx.setChecked(ble7100service.getValue(1338)==1);
	}
    
    /**
     * Writes back every key drawData reads. The spinner is saved as its selected position, and
     * flags are saved as 1 or 0, so a stored 2 returns as 0.
     */
    public void saveData(){
		ActivityFDianJSZ_ViewPager aty =  (ActivityFDianJSZ_ViewPager) this.getActivity();
		if(aty==null) return;
		ServiceBle7100 ble7100service = aty.service;
		if(ble7100service == null) return;
		
		ble7100service.setValue(1300,sipnner_gdxt.getSelectedItemPosition());
		ble7100service.setValue(1301,slip_fdjjs.getValue());
		ble7100service.setValue(1302,slip_sdzcys.getValue());
		ble7100service.setValue(1303,slip_sdycys.getValue());
		ble7100service.setValue(1304,slip_edpl.getValue());
		ble7100service.setValue(1305,slip_dzpl.getValue());
		ble7100service.setValue(1306,cb_dyhgq.isChecked()?1:0);
		ble7100service.setValue(1307,slip_cjdy.getValue());
		ble7100service.setValue(1308,slip_cijdy.getValue());
		
		ble7100service.setValue(1337,cb_qx.isChecked()?1:0);
		ble7100service.setValue(1338,cb_nx.isChecked()?1:0);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch(buttonView.getId()){
		// Only cb_dyhgq is registered, so this is the only case; it toggles the same two sliders
		// that drawData sets from key 1306.
		case R.id.cb_dyhgq:
			slip_cjdy.setEnabled(isChecked);
			slip_cijdy.setEnabled(isChecked);
			break;
		}
	}

}
