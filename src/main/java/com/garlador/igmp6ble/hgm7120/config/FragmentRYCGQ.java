/*
 * Shows one group of register values from the hosting activity's ServiceBle7100 in two spinners,
 * three check boxes and eight SlipView controls, and can write them back to the service.
 * onCreateView binds the widgets, fills the spinners from string arrays and disables every check
 * box section before calling drawData. onResume calls drawData again, so the widgets are refilled
 * each time the fragment returns. Each check box enables or disables its own LinearLayout through
 * onCheckedChanged. saveData reverses drawData, writing each control to the register number it was
 * read from.
 */
package com.garlador.igmp6ble.hgm7120.config;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7120.ServiceBle7100;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

public class FragmentRYCGQ extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {

    static final String TAG = "FragmentRYCGQ";
    Button btn;
    /**
     * Each check box has the LinearLayout with the same suffix (cb_gdtj with ll_gdtj, and so on),
     * and onCheckedChanged enables or disables that layout as a whole through ViewUtil.setEnabled.
     */
    CheckBox cb_gdtj, cb_gdjg, cb_ryb;
    Spinner spinner_qxlx, spinner_kldz;
    SlipView slip_gdtjszz, slip_gdtjysz, slip_gdjgszz, slip_gdjffhz, slip_gdjgysz, slip_rybszz,
            slip_rybfhz, slip_rybysz;
    LinearLayout ll_gdtj, ll_gdjg, ll_ryb;
    ArrayAdapter<String> adapter0, adapter1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm7120_fragment_rywcgq);
        btn = view.findViewById(R.id.btn);
        btn.setOnClickListener(this);
        spinner_qxlx =  view.findViewById(R.id.spinner_qxlx);
        spinner_kldz = view.findViewById(R.id.spinner_kldz);
        cb_gdtj = view.findViewById(R.id.cb_gdtj);
        ll_gdtj = view.findViewById(R.id.ll_gdtj);
        slip_gdtjszz = view.findViewById(R.id.slip_gdtjszz);
        slip_gdtjysz = view.findViewById(R.id.slip_gdtjysz);
        cb_gdtj.setOnCheckedChangeListener(this);
        cb_gdjg = view.findViewById(R.id.cb_gdjg);
        ll_gdjg = view.findViewById(R.id.ll_gdjg);
        slip_gdjgszz = view.findViewById(R.id.slip_gdjgszz);
        slip_gdjffhz = view.findViewById(R.id.slip_gdjffhz);
        slip_gdjgysz = view.findViewById(R.id.slip_gdjgysz);
        cb_gdjg.setOnCheckedChangeListener(this);
        cb_ryb = view.findViewById(R.id.cb_ryb);
        ll_ryb = view.findViewById(R.id.ll_ryb);
        slip_rybszz = view.findViewById(R.id.slip_rybszz);
        slip_rybfhz = view.findViewById(R.id.slip_rybfhz);
        slip_rybysz = view.findViewById(R.id.slip_rybysz);
        cb_ryb.setOnCheckedChangeListener(this);
        // Spinner positions are stored directly as register values, so the order of entries in
        // these string arrays decides which value each entry stands for.
        adapter0 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.rywqxlx_7100));
        adapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.wdcgqkldz_7100));
        spinner_qxlx.setAdapter(adapter0);
        spinner_kldz.setAdapter(adapter1);
        spinner_qxlx.setOnItemSelectedListener(this);
        // CompoundButton only notifies its listener when the checked state actually changes, so
        // unchecking an already unchecked box may not fire onCheckedChanged; the sections are
        // therefore disabled explicitly below. When drawData later checks a box, the listener
        // enables that box's section.
        cb_gdtj.setChecked(false);
        cb_gdjg.setChecked(false);
        cb_ryb.setChecked(false);
        ViewUtil.setEnabled(ll_gdtj, false);
        ViewUtil.setEnabled(ll_gdjg, false);
        ViewUtil.setEnabled(ll_ryb, false);
        // drawData returns early if the activity or its service is not available yet, leaving
        // these defaults in place; onResume tries again.
        drawData();
        return view;
    }

    private View inflateAndSetupView(LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState, int layoutResourceId) {
        // The view is not attached to the container here because the fragment manager adds it
        // itself; savedInstanceState is not used.
        return inflater.inflate(layoutResourceId, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        drawData();
    }

    public void drawData() {
        // The cast assumes the fragment is hosted by Activity07_1CGQ; any other host throws
        // ClassCastException here.
        Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
        if (null == activity) {
            return;
        }
        ServiceBle7100 service = activity.service;
        // If the service is not set yet, the widgets keep whatever they showed before.
        if (null == service) {
            return;
        }
        // The register value is used as the spinner position, so a stored 3 selects the fourth
        // entry of the array.
        spinner_qxlx.setSelection(service.getValue(2096));
        spinner_kldz.setSelection(service.getValue(2097));
        // Only a stored value of exactly 1 checks the box; 0 or any other value leaves it
        // unchecked. A change of state fires onCheckedChanged, which updates the section's enabled
        // state.
        cb_gdtj.setChecked(1 == service.getValue(2101));
        slip_gdtjszz.setValue(service.getValue(2102));
        slip_gdtjysz.setValue(service.getValue(2103));
        cb_gdjg.setChecked(1 == service.getValue(2108));
        slip_gdjgszz.setValue(service.getValue(2109));
        slip_gdjffhz.setValue(service.getValue(2110));
        slip_gdjgysz.setValue(service.getValue(2111));
        cb_ryb.setChecked(1 == service.getValue(2138));
        slip_rybszz.setValue(service.getValue(2139));
        slip_rybfhz.setValue(service.getValue(2140));
        slip_rybysz.setValue(service.getValue(2141));
    }

    public void saveData() {
        Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
        if (null == activity) {
            return;
        }
        ServiceBle7100 service = activity.service;
        if (null == service) {
            return;
        }
        // The registers are the same as in drawData; spinners store their position index and check
        // boxes store 1 or 0.
        service.setValue(2096, spinner_qxlx.getSelectedItemPosition());
        service.setValue(2097, spinner_kldz.getSelectedItemPosition());
        service.setValue(2101, (cb_gdtj.isChecked() ? 1 : 0));
        service.setValue(2102, slip_gdtjszz.getValue());
        service.setValue(2103, slip_gdtjysz.getValue());
        service.setValue(2108, (cb_gdjg.isChecked() ? 1 : 0));
        service.setValue(2109, slip_gdjgszz.getValue());
        service.setValue(2110, slip_gdjffhz.getValue());
        service.setValue(2111, slip_gdjgysz.getValue());
        service.setValue(2138, (cb_ryb.isChecked() ? 1 : 0));
        service.setValue(2139, slip_rybszz.getValue());
        service.setValue(2140, slip_rybfhz.getValue());
        service.setValue(2141, slip_rybysz.getValue());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                Intent intent = new Intent(getActivity(), ActivityCoordinateRYWCGQ.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Dispatches on the view id because one listener serves all three boxes; any other id is
        // ignored.
        switch (buttonView.getId()) {
            case R.id.cb_gdtj:
                ViewUtil.setEnabled(ll_gdtj, isChecked);
                break;
            case R.id.cb_gdjg:
                ViewUtil.setEnabled(ll_gdjg, isChecked);
                break;
            case R.id.cb_ryb:
                ViewUtil.setEnabled(ll_ryb, isChecked);
                break;
            default:
                break;
        }
    }

    /**
     * Selecting a spinner item has no effect here; the spinner's position is only read when
     * saveData runs.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
