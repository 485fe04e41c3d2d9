/*
 * Shows and edits twelve spinner settings stored in the ServiceBle7100 of the hosting
 * ActivityJDQSCK, under consecutive keys 3000–3011. The spinners form six pairs: odd-numbered ones
 * list R.array.jdqsckbh_7100, and even-numbered ones list R.array.jdqsck_7100. onCreateView binds
 * them and sets adapters before drawData, so the stored positions can be selected. drawData also
 * runs on resume and when the page becomes visible, and saveData runs when the page is hidden, so
 * edits reach the service as the user moves between pages. Both return early without an activity
 * or service.
 */
package com.garlador.igmp6ble.hgm7120.config;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7120.ServiceBle7100;

/**
 * Unlike the other config pages, this one saves on its own from setUserVisibleHint instead of only
 * exposing saveData.
 */
public class FragmentJDQSCK extends Fragment{
	static final String TAG = "FragmentJDQSCK";
	/**
	 * One adapter instance backs six spinners, because each group shows the same list.
	 */
	ArrayAdapter<String> adapter1;
	ArrayAdapter<String> adapter2;
	
	/**
	 * spinnerN maps to key 2999 + N; for example, spinner7 maps to key 3006.
	 */
	Spinner spinner1;
	Spinner spinner2;
	Spinner spinner3;
	Spinner spinner4;
	Spinner spinner5;
	Spinner spinner6;
	Spinner spinner7;
	Spinner spinner8;
	Spinner spinner9;
	Spinner spinner10;
	Spinner spinner11;
	Spinner spinner12;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		View view = inflateAndSetupView( inflater,  container,
                savedInstanceState, R.layout.hgm7120_fragment_jdqsck );
		spinner1 = (Spinner) view.findViewById(R.id.spinner1);
		spinner2 = (Spinner) view.findViewById(R.id.spinner2);
		spinner3 = (Spinner) view.findViewById(R.id.spinner3);
		spinner4 = (Spinner) view.findViewById(R.id.spinner4);
		spinner5 = (Spinner) view.findViewById(R.id.spinner5);
		spinner6 = (Spinner) view.findViewById(R.id.spinner6);
		spinner7 = (Spinner) view.findViewById(R.id.spinner7);
		spinner8 = (Spinner) view.findViewById(R.id.spinner8);
		spinner9 = (Spinner) view.findViewById(R.id.spinner9);
		spinner10 = (Spinner) view.findViewById(R.id.spinner10);
		spinner11= (Spinner) view.findViewById(R.id.spinner11);
		spinner12 = (Spinner) view.findViewById(R.id.spinner12);
		
        adapter1 =
        		new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.jdqsckbh_7100));
        adapter2 =
        		new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.jdqsck_7100));
        // The odd spinners get the first list; the even spinners below get the second.
        spinner1.setAdapter(adapter1);
        spinner3.setAdapter(adapter1);
        spinner5.setAdapter(adapter1);
        spinner7.setAdapter(adapter1);
        spinner9.setAdapter(adapter1);
        spinner11.setAdapter(adapter1);
        
        spinner2.setAdapter(adapter2);
        spinner4.setAdapter(adapter2);
        spinner6.setAdapter(adapter2);
        spinner8.setAdapter(adapter2);
        spinner10.setAdapter(adapter2);
        spinner12.setAdapter(adapter2);
        
		// The adapters are set first, so the positions from the service select real entries.
		drawData();
		return view;
    }    

    /**
     * Called when a pager page gains or loses the user's view: becoming visible reloads from the
     * service, and being hidden writes the current selections, so changes made on this page are
     * kept when switching away.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            drawData();
        }else{
        	saveData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
    
    private View inflateAndSetupView(LayoutInflater inflater,
                                         ViewGroup container, Bundle savedInstanceState, int layoutId) {
		
        // attachToRoot is false; the fragment framework attaches the returned view to container.
        return inflater.inflate(layoutId, container, false);
    }
    
    @Override
    public void onResume()
    {        
    	super.onResume();
		// Reloads on every resume, so the spinners show the service's current values.
		drawData();
    }
    
    public void drawData(){
		// The cast requires an ActivityJDQSCK host, and a detached fragment gets null here and
		// returns.
		ActivityJDQSCK aty =  (ActivityJDQSCK) this.getActivity();
		if(aty==null) return;
		ServiceBle7100 ble7100service = aty.service;
		if(ble7100service == null) return;		
		
		// Each stored value is a spinner position; for example, key 3000 holding 0 selects the
		// first entry of R.array.jdqsckbh_7100 in spinner1.
		spinner1.setSelection(ble7100service.getValue(3000));
		spinner2.setSelection(ble7100service.getValue(3001));
		
		spinner3.setSelection(ble7100service.getValue(3002));
		spinner4.setSelection(ble7100service.getValue(3003));
		
		spinner5.setSelection(ble7100service.getValue(3004));
		spinner6.setSelection(ble7100service.getValue(3005));
		
		spinner7.setSelection(ble7100service.getValue(3006));
		spinner8.setSelection(ble7100service.getValue(3007));
		
		spinner9.setSelection(ble7100service.getValue(3008));
		spinner10.setSelection(ble7100service.getValue(3009));
		
		spinner11.setSelection(ble7100service.getValue(3010));
		spinner12.setSelection(ble7100service.getValue(3011));
	}
    
    /**
     * Exact mirror of drawData: each spinner's 0-based selected position goes back to the key it
     * was loaded from.
     */
    public void saveData(){
		ActivityJDQSCK aty =  (ActivityJDQSCK) this.getActivity();
		if(aty==null) return;
		ServiceBle7100 ble7100service = aty.service;
		if(ble7100service == null) return;
		
		// The pairing is spinner1 to key 3000 and spinner2 to key 3001, continuing up to spinner12
		// at key 3011.
		ble7100service.setValue(3000,spinner1.getSelectedItemPosition());
		ble7100service.setValue(3001,spinner2.getSelectedItemPosition());
		
		ble7100service.setValue(3002,spinner3.getSelectedItemPosition());
		ble7100service.setValue(3003,spinner4.getSelectedItemPosition());
		
		ble7100service.setValue(3004,spinner5.getSelectedItemPosition());
		ble7100service.setValue(3005,spinner6.getSelectedItemPosition());
		
		ble7100service.setValue(3006,spinner7.getSelectedItemPosition());
		ble7100service.setValue(3007,spinner8.getSelectedItemPosition());
		
		ble7100service.setValue(3008,spinner9.getSelectedItemPosition());
		ble7100service.setValue(3009,spinner10.getSelectedItemPosition());
		
		ble7100service.setValue(3010,spinner11.getSelectedItemPosition());
		ble7100service.setValue(3011,spinner12.getSelectedItemPosition());
		
	}

}
