/*
 * Shows one page of numbered device settings held by the BLE service and writes edits back to it.
 * drawData reads seven keys from the service on the hosting Activity07_1CGQ into a check box, a
 * spinner and five sliders. saveData writes the same seven keys back from those widgets. Both
 * return without effect until the host activity and its service exist. The spinner position
 * decides whether the button that opens the coordinate screen is enabled.
 */
package com.garlador.igmp6ble.hgm6100.config;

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
import com.garlador.igmp6ble.hgm6100.ServiceBle6100;
import com.garlador.igmp6ble.view.SlipView;

public class FragmentRYCGQ extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {
    static final String TAG = "FragmentRYCGQ";

    Spinner spinner_qxlx;
    ArrayAdapter<String> adapter0;
    SlipView slip_yxrj;

    SlipView slip_ywgdjgz;
    SlipView slip_rybkfz;
    SlipView slip_rybgfz;
    SlipView slip_ywgdtjz;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm6120_activity_10rywcgq);

            btn = (Button) view.findViewById(R.id.btn);
            btn.setOnClickListener(this);

            checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            checkBox.setOnCheckedChangeListener(this);
            spinner_qxlx = (Spinner) view.findViewById(R.id.spinner_qxlx);
            slip_ywgdjgz = (SlipView) view.findViewById(R.id.slip_ywgdjgz);
            slip_rybkfz = (SlipView) view.findViewById(R.id.slip_rybkfz);
            slip_rybgfz = (SlipView) view.findViewById(R.id.slip_rybgfz);
            slip_yxrj = (SlipView) view.findViewById(R.id.slip_yxrj);
            slip_ywgdtjz = (SlipView) view.findViewById(R.id.slip_ywgdtjz);

            // Items come from a resource array, and the selected position is stored as the value
            // of key 1083, so the array order must stay in step with the stored values.
            adapter0 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.qxlx_rywcgq));
            spinner_qxlx.setAdapter(adapter0);
            spinner_qxlx.setOnItemSelectedListener(this);

            // Filling the widgets here shows service values as soon as the view exists, and
            // onResume repeats it. It must run after the findViewById calls because drawData
            // dereferences every bound widget.
            drawData();

        return view;
    }

    private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutResId) {
        return inflater.inflate(layoutResId,container,false);
    }

    @Override
    public void onResume() {
        super.onResume();
        drawData();
    }

    public void drawData() {
        // The cast requires the fragment to be hosted by Activity07_1CGQ. The service field is
        // read on every call, so values appear once it has been set.
        Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
        if (activity == null) return;
        ServiceBle6100 ble = activity.service;
        if (ble == null) return;

        // Only a stored 1 counts as on. A stored 1 checks the box and enables the slider, while 0
        // or 2 both leave them off. The slider is enabled directly because setChecked fires
        // onCheckedChanged only when the state changes.
        boolean enabled = 1 == ble.getValue(2032);
        slip_yxrj.setEnabled(enabled);
        checkBox.setChecked(enabled);
        // The stored value is used as the list index, so a value of 3 selects the fourth item.
        spinner_qxlx.setSelection(ble.getValue(1083));
        slip_ywgdjgz.setValue(ble.getValue(1031));
        slip_rybkfz.setValue(ble.getValue(1042));
        slip_rybgfz.setValue(ble.getValue(1033));
        slip_yxrj.setValue(ble.getValue(2033));
        slip_ywgdtjz.setValue(ble.getValue(2040));
    }

    public void saveData() {
        Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
        if (activity == null) return;
        ServiceBle6100 ble = activity.service;
        if (ble == null) return;

        // The check box is saved as 1 or 0, the form drawData reads back.
        ble.setValue(2032, checkBox.isChecked() ? 1 : 0);
        ble.setValue(1083, spinner_qxlx.getSelectedItemPosition());
        ble.setValue(1031, slip_ywgdjgz.getValue());
        ble.setValue(1042, slip_rybkfz.getValue());
        ble.setValue(1033, slip_rybgfz.getValue());
        ble.setValue(2033, slip_yxrj.getValue());
        ble.setValue(2040, slip_ywgdtjz.getValue());
    }


    CheckBox checkBox;
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps the slider editable only while the box is checked. saveData still writes its value
        // when it is disabled.
        slip_yxrj.setEnabled(isChecked);
    }

    Button btn;
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn) {
                Intent intent = new Intent(getActivity(), ActivityCoordinateRYWCGQ.class);
                getActivity().startActivity(intent);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0, 6 and 7 disable the button and any other position enables it. For example,
        // a stored 1083 value of 6 applied by drawData leaves the button disabled.
        switch (position) {
            case 0:
            case 6:
            case 7:
                btn.setEnabled(false);
                break;
            default:
                btn.setEnabled(true);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
