/*
 * Edits keys 1200 to 1203 and 1233 to 1237 of the host activity's ServiceBle7100 through two
 * spinners, three value slips and three SlipViewCheckBox slips. The three check slips each carry a
 * value, and through their enabled flags they also share one combination code stored under key
 * 1234. drawData loads everything and turns the code into enabled flags via getCheckedCheckBox.
 * saveData writes the values and turns the flags back into a code via getCondition. The fragment
 * is also the check slips' listener, and its boolean answer depends only on how many of the three
 * are enabled.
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
import com.garlador.igmp6ble.view.SlipView;
import com.garlador.igmp6ble.view.SlipViewCheckBox;

public class FragmentFDJXX extends Fragment implements SlipViewCheckBox.OnCheckedChangedListener
{

    static final String TAG = "FragmentFDJXX";
    Spinner spinner_fdjxx;
    /**
     * Entries come from R.array.fdjxx7120; the stored key 1200 is used directly as the position in
     * this list.
     */
    ArrayAdapter<String> adapter0;

    SlipView slip_fdjcs;
    SlipView slip_edzs;
    SlipView slip_dzzs;
    Spinner spiner_qdcs;
    /**
     * Entries come from R.array.qdcs; key 1233 is stored one higher than the position.
     */
    ArrayAdapter<String> adapter1;
    /**
     * The three check slips share this fragment as their listener; their enabled flags, not their
     * values, make up the code under key 1234.
     */
    SlipViewCheckBox slip_fdpv;
    SlipViewCheckBox slip_zs;
    SlipViewCheckBox slip_yy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm7120_fragment_fdjxx);

        spinner_fdjxx = (Spinner) view.findViewById(R.id.spinner_fdjxx);
        adapter0 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.fdjxx7120));
        spinner_fdjxx.setAdapter(adapter0);

        slip_fdjcs = (SlipView) view.findViewById(R.id.slip_fdjcs);
        slip_edzs = (SlipView) view.findViewById(R.id.slip_edzs);
        slip_dzzs = (SlipView) view.findViewById(R.id.slip_dzzs);

        spiner_qdcs = (Spinner) view.findViewById(R.id.spiner_qdcs);
        adapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.qdcs));
        spiner_qdcs.setAdapter(adapter1);

        slip_fdpv = (SlipViewCheckBox) view.findViewById(R.id.slip_fdpv);
        slip_zs = (SlipViewCheckBox) view.findViewById(R.id.slip_zs);
        slip_yy = (SlipViewCheckBox) view.findViewById(R.id.slip_yy);

        slip_fdpv.setOnCheckedChangedListener(this);
        slip_zs.setOnCheckedChangedListener(this);
        slip_yy.setOnCheckedChangedListener(this);
        drawData();

        return view;
    }

    private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
                                     int layout) {
        return inflater.inflate(layout, container, false /* attachToRoot */);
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

    public void drawData(){
        ActivityFDJSZ_ViewPager activity = (ActivityFDJSZ_ViewPager) this.getActivity();
        if(activity == null)
            return;

        ServiceBle7100 service = activity.service;
        if(service == null)
            return;

        // Key 1200 goes straight to setSelection as a zero-based index, and saveData writes the
        // position back unchanged.
        spinner_fdjxx.setSelection(service.getValue(1200));
        slip_fdjcs.setValue(service.getValue(1201));
        slip_edzs.setValue(service.getValue(1202));
        slip_dzzs.setValue(service.getValue(1203));
        // Key 1233 is one-based: a stored 3 selects index 2, and saveData adds 1 back to write 3
        // again.
        spiner_qdcs.setSelection(service.getValue(1233)-1);

        // Sets the enabled flags from key 1234 before the slip values are loaded.
        getCheckedCheckBox();
        slip_fdpv.setValue(service.getValue(1235));
        slip_zs.setValue(service.getValue(1236));
        slip_yy.setValue(service.getValue(1237));
    }

    public void saveData(){
        ActivityFDJSZ_ViewPager activity = (ActivityFDJSZ_ViewPager) this.getActivity();
        if(activity == null)
            return;

        ServiceBle7100 service = activity.service;
        if(service == null)
            return;

        service.setValue(1200, spinner_fdjxx.getSelectedItemPosition());
        service.setValue(1201,slip_fdjcs.getValue());
        service.setValue(1202, slip_edzs.getValue());
        service.setValue(1203, slip_dzzs.getValue());
        service.setValue(1233, spiner_qdcs.getSelectedItemPosition()+1);

        service.setValue(1235, slip_fdpv.getValue());
        service.setValue(1236, slip_zs.getValue());
        service.setValue(1237, slip_yy.getValue());

        // The code is rebuilt from the current enabled flags on each save, so any enabling done
        // since the load is what gets stored.
        service.setValue(1234, getCondition());
    }

    // Enables the three slips according to the stored combination code (0..6)
    private void getCheckedCheckBox() {
        // There are no null checks here; this relies on drawData having already checked that the
        // activity and its service exist.
        ServiceBle7100 service = ((ActivityFDJSZ_ViewPager) getActivity()).service;
        int condition = service.getValue(1234);

        // Each code is one less than a mask with fdpv as 1, zs as 2 and yy as 4; for example, code
        // 4 is mask 5, meaning fdpv and yy. Codes outside 0 to 6 hit default and leave the flags
        // as they were.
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

    // Maps the enabled state of the three slips back to the combination code
    private int getCondition() {
        // The seven tests are mutually exclusive, so their order does not matter. With no slip
        // enabled, none matches and 0 is returned, which the next load shows as fdpv alone. For
        // example, zs and yy enabled gives 5.
        int condition = 0;

        if(!slip_zs.isEnabled() && slip_fdpv.isEnabled() && !slip_yy.isEnabled()) {
            condition = 0;
        }

        if(slip_zs.isEnabled() && !slip_fdpv.isEnabled() && !slip_yy.isEnabled()) {
            condition = 1;
        }

        if(slip_zs.isEnabled() && slip_fdpv.isEnabled() && !slip_yy.isEnabled()) {
            condition = 2;
        }

        if(!slip_zs.isEnabled() && !slip_fdpv.isEnabled() && slip_yy.isEnabled()) {
            condition = 3;
        }

        if(!slip_zs.isEnabled() && slip_fdpv.isEnabled() && slip_yy.isEnabled()) {
            condition = 4;
        }

        if(slip_zs.isEnabled() && !slip_fdpv.isEnabled() && slip_yy.isEnabled()) {
            condition = 5;
        }

        if(slip_zs.isEnabled() && slip_fdpv.isEnabled() && slip_yy.isEnabled()) {
            condition = 6;
        }

        return condition;
    }


    // Returns false when exactly one slip is enabled
    @Override
    public boolean onCheckedChanged(boolean isChecked){
        int count=0;

        if(slip_zs.isEnabled())
            count++;

        if(slip_fdpv.isEnabled())
            count++;

        if(slip_yy.isEnabled())
            count++;

        if(count!=1){
            return true;
        }else{
            return false;
        }
    }
}
