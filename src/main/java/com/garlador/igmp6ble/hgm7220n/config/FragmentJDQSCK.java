/*
 * Shows twelve spinner settings held in the service of the hosting ActivityJDQSCK, read from and
 * written to keys 3000 to 3011. The spinners come in pairs: odd-numbered ones list entries from
 * one string array and even-numbered ones from another. drawData selects each spinner's stored
 * position on view creation, on resume, and whenever the fragment becomes visible to the user.
 * saveData writes the positions back when the fragment is hidden. Both methods return early when
 * the fragment is detached or the service is null.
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

public class FragmentJDQSCK extends Fragment {

	static final String TAG = "FragmentJDQSCK";
	
	/**
	 * spinnerN is tied to key 3000 + N − 1, so, for example, spinner1 uses 3000 and spinner12 uses
	 * 3011.
	 */
	Spinner spinner1,spinner2,spinner3,spinner4,spinner5,spinner6,spinner7,spinner8,spinner9,spinner10,spinner11,spinner12;

	ArrayAdapter<String> adapter1;
	ArrayAdapter<String> adapter2;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflateAndSetupView(inflater, container, savedInstanceState,	R.layout.hgm7120_fragment_jdqsck);
		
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
		spinner11 = (Spinner) view.findViewById(R.id.spinner11);
		spinner12 = (Spinner) view.findViewById(R.id.spinner12);
		
		// Odd-numbered spinners draw their entries from jdqsckbh_7100 and even-numbered spinners
		// from jdqsck_7220n.
		adapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.jdqsckbh_7100));	 
        adapter2 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.jdqsck_7220n));
		 
        // One adapter instance serves six spinners, while each spinner keeps its own selection.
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
		
		drawData();
		
		return view;
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Visibility drives the sync. Becoming visible reloads values from the service, and
		// becoming hidden saves the current choices, so edits are kept when the user pages away.
		// Both happen before the call to super.
		if(isVisibleToUser==true){
			drawData();
		}else{
			saveData();
		}
		super.setUserVisibleHint(isVisibleToUser);
	}
	
	
	private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutResourceId) {
		return inflater.inflate(layoutResourceId, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		drawData();
	}
	
	
	
	
	public void drawData(){
		
		// The cast requires the host to be ActivityJDQSCK, and any other host throws
		// ClassCastException; a missing activity or service leaves the spinners unchanged.
		ActivityJDQSCK activity=(ActivityJDQSCK) getActivity();
		if(activity==null) return;
		ServiceBle7220N service=activity.service;
		if(service==null) return;
		// Each stored value is used as a list position: for example, a value of 3 at key 3006
		// selects the fourth entry of spinner7.
		spinner1.setSelection(service.getValue(3000));
		spinner2.setSelection(service.getValue(3001));
		spinner3.setSelection(service.getValue(3002));
		spinner4.setSelection(service.getValue(3003));
		spinner5.setSelection(service.getValue(3004));
		spinner6.setSelection(service.getValue(3005));
		spinner7.setSelection(service.getValue(3006));
		spinner8.setSelection(service.getValue(3007));
		spinner9.setSelection(service.getValue(3008));
		spinner10.setSelection(service.getValue(3009));
		spinner11.setSelection(service.getValue(3010));
		spinner12.setSelection(service.getValue(3011));
	}
	
	
	public void saveData(){
		
		ActivityJDQSCK activity=(ActivityJDQSCK) getActivity();
		if(activity==null) return;
		ServiceBle7220N service=activity.service;
		if(service==null) return;		
		// Positions are written under the same keys drawData reads, so a save followed by a draw
		// restores every selection.
		service.setValue(3000, spinner1.getSelectedItemPosition());
		service.setValue(3001, spinner2.getSelectedItemPosition());
		service.setValue(3002, spinner3.getSelectedItemPosition());
		service.setValue(3003, spinner4.getSelectedItemPosition());
		service.setValue(3004, spinner5.getSelectedItemPosition());
		service.setValue(3005, spinner6.getSelectedItemPosition());
		service.setValue(3006, spinner7.getSelectedItemPosition());
		service.setValue(3007, spinner8.getSelectedItemPosition());
		service.setValue(3008, spinner9.getSelectedItemPosition());
		service.setValue(3009, spinner10.getSelectedItemPosition());
		service.setValue(3010, spinner11.getSelectedItemPosition());
		service.setValue(3011, spinner12.getSelectedItemPosition());
	}
}
