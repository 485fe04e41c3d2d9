/*
 * Shows and edits one sensor's settings, which live in the service of the host Activity07_1CGQ,
 * through a check box, a type spinner and sliders. onCreateView binds the widgets and registers
 * listeners, then drawData copies the parameter values into them; onResume calls drawData again so
 * that values available only after creation still appear. saveData reverses drawData, writing each
 * widget back to the address it was read from. The check box decides whether the response slider
 * can be edited, and the spinner position decides whether the button that opens
 * ActivityCoordinateRYWCGQ is enabled.
 */
package com.garlador.igmp6ble.hgm6100_4G.config;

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
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100_4G.ServiceBle6100_4G;
import com.garlador.igmp6ble.view.SlipView;

public class FragmentRYCGQ extends Fragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

    static final String TAG = "FragmentRYCGQ";

    //------------------------ View Object --------------------------//
    Button btn;

    CheckBox chxEnable;

    /**
     * Sliders bound in onCreateView; drawData and saveData tie each bound slider to exactly one
     * parameter address.
     */
    SlipView slipHighLimitAlarm;
    SlipView slipAlarm;
    SlipView slipWarning;
    SlipView slipResponse;
    SlipView slipDelay;
    SlipView slipHighLimitWarning;

    Spinner spinnerAlarmType;
    /**
     * Backed by the qxlx_rywcgq string array, so its item positions are the integers stored at
     * address 1083.
     */
    ArrayAdapter<String> qxlxAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View dv = inflateAndSetupView(inflater, container, savedInstanceState,
                R.layout.hgm6120_activity_10rywcgq);
        btn = dv.findViewById(R.id.btn);
        btn.setOnClickListener(this);
        chxEnable = dv.findViewById(R.id.checkBox);
        // The listener is registered before drawData runs, so a stored flag that flips the check
        // state also reaches onCheckedChanged.
        chxEnable.setOnCheckedChangeListener(this);
        spinnerAlarmType = dv.findViewById(R.id.spinner_qxlx);
        slipHighLimitAlarm = dv.findViewById(R.id.slip_ywgdjgz);
        slipAlarm = dv.findViewById(R.id.slip_rybkfz);
        slipWarning = dv.findViewById(R.id.slip_rybgfz);
        slipResponse = dv.findViewById(R.id.slip_yxrj);
        slipDelay = dv.findViewById(R.id.slip_ywgdtjz);
        String[] qxlxList = getResources().getStringArray(R.array.qxlx_rywcgq);
        qxlxAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, qxlxList);
        spinnerAlarmType.setAdapter(qxlxAdapter);
        spinnerAlarmType.setOnItemSelectedListener(this);
        // Returns without effect while the activity has no service yet; onResume tries again
        // later.
        drawData();
        return dv;
    }

    private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState, int id) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(id, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        drawData();
    }

    //--------------------- draw data ---------------------------//
    // the numbers are parameter addresses in the service's parameter table
    public void drawData() {
        // The cast requires the host to be Activity07_1CGQ, otherwise it throws
        // ClassCastException; a null activity means the fragment is detached, so nothing is drawn.
        Activity07_1CGQ activity = (Activity07_1CGQ) this.getActivity();
        if (activity == null) {
            return;
        }
        ServiceBle6100_4G service = activity.service;
        if (service == null) {
            return;
        }
        // Only the value 1 counts as enabled; 0, 2 or any other value loads as unchecked.
        boolean enable = (1 == service.getValue(2032));
        // Also set directly because setChecked fires onCheckedChanged only when the state actually
        // changes, so an unchanged box would not update the slider.
        slipResponse.setEnabled(enable);
        chxEnable.setChecked(enable);
        // The stored integer is used directly as the spinner position; for example, 6 selects the
        // seventh item, and onItemSelected then disables the button.
        spinnerAlarmType.setSelection(service.getValue(1083));
        slipHighLimitAlarm.setValue(service.getValue(1031));
        slipAlarm.setValue(service.getValue(1042));
        slipWarning.setValue(service.getValue(1033));
        slipResponse.setValue(service.getValue(2033));
        slipDelay.setValue(service.getValue(2040));
    }

    public void saveData() {
        Activity07_1CGQ activity = (Activity07_1CGQ) this.getActivity();
        if (activity == null) {
            return;
        }
        ServiceBle6100_4G service = activity.service;
        if (service == null) {
            return;
        }
        // Writes only 1 or 0, so a stored 2 that drawData loaded as unchecked is saved back as 0.
        service.setValue(2032, chxEnable.isChecked() ? 1 : 0);
        // The position is saved unchanged, matching how drawData reads address 1083.
        service.setValue(1083, spinnerAlarmType.getSelectedItemPosition());
        service.setValue(1031, slipHighLimitAlarm.getValue());
        service.setValue(1042, slipAlarm.getValue());
        service.setValue(1033, slipWarning.getValue());
        service.setValue(2033, slipResponse.getValue());
        service.setValue(2040, slipDelay.getValue());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The slider can be edited only while the box is checked, but saveData still writes its
        // value when it is disabled.
        slipResponse.setEnabled(isChecked);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn) {
            // Only the bound button is handled; it opens ActivityCoordinateRYWCGQ from the host
            // activity.
            Intent it = new Intent(getActivity(), ActivityCoordinateRYWCGQ.class);
            getActivity().startActivity(it);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0, 6 and 7 disable the button and every other position enables it; for
        // example, position 3 enables it. The selection set by drawData also passes through here,
        // so the loaded value drives the button too.
        if (position == 0 || position == 6 || position == 7) btn.setEnabled(false);
        else {
            btn.setEnabled(true);
        }
    }


    /**
     * The button keeps whatever state the last selection gave it.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
