/*
 * Shows another page of numbered device settings from the BLE service and writes edits back to it.
 * drawData reads eight keys into a check box, three spinners and four sliders. saveData writes the
 * same keys back from those widgets. Both return without effect until the hosting Activity07_1CGQ
 * and its service exist. Only the first spinner's selection enables or disables the button, and
 * the button saves the page before opening the coordinate screen.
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
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100.ServiceBle6100;
import com.garlador.igmp6ble.view.SlipView;

public class FragmentWDCGQ extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    static final String TAG = "FragmentWDCGQ";

    Spinner spinner_qxlx;
    ArrayAdapter<String> adapter0;
    Spinner spinner_kldz;
    ArrayAdapter<String> adapter1;
    Spinner spinner_wdgtjdz;
    ArrayAdapter<String> adapter2;


    SlipView slip_swggtjz;
    SlipView slip_jrqdkfz;
    SlipView slip_jrqgbfz;
    SlipView slip_zcjrsj;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm6120_activity_08wdcgq);

            btn = (Button) view.findViewById(R.id.btn);
            btn.setOnClickListener(this);

            checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            // The check box has no listener here, so only drawData and saveData read or write its
            // state.
            spinner_qxlx = (Spinner) view.findViewById(R.id.spinner_qxlx);
            spinner_kldz = (Spinner) view.findViewById(R.id.spinner_kldz);
            spinner_wdgtjdz = (Spinner) view.findViewById(R.id.spinner_wdgtjdz);
            slip_swggtjz = (SlipView) view.findViewById(R.id.slip_swggtjz);
            slip_jrqdkfz = (SlipView) view.findViewById(R.id.slip_jrqdkfz);
            slip_jrqgbfz = (SlipView) view.findViewById(R.id.slip_jrqgbfz);
            slip_zcjrsj  = (SlipView) view.findViewById(R.id.slip_zcjrsj );


            // Each spinner's position is stored directly as its key's value, so the order of these
            // three resource arrays must stay in step with the stored values.
            adapter0 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.qxlx_wdcgq6100));
            adapter1 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.dz));
            adapter2 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.wdgtjdz));

            // Only spinner_qxlx is wired to onItemSelected, so the other two spinners never change
            // the button.
            spinner_qxlx.setAdapter(adapter0);
            spinner_qxlx.setOnItemSelectedListener(this);

            spinner_kldz.setAdapter(adapter1);
            spinner_wdgtjdz.setAdapter(adapter2);

            // Runs after all widgets are bound because drawData dereferences each of them.
            // onResume repeats it so the page refreshes whenever the fragment resumes.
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
        Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
        if (activity == null) return;
        ServiceBle6100 ble = activity.service;
        if (ble == null) return;

        // Only a stored 1 checks the box, and 0 or any other value leaves it clear.
        checkBox.setChecked(1 == ble.getValue(1068));
        spinner_qxlx.setSelection(ble.getValue(1081));
        // Stored values serve as indexes, so a 1043 value of 2 selects the third entry of the dz
        // list.
        spinner_kldz.setSelection(ble.getValue(1043));
        spinner_wdgtjdz.setSelection(ble.getValue(2034));

        slip_swggtjz.setValue(ble.getValue(1029));
        slip_jrqdkfz.setValue(ble.getValue(2003));
        slip_jrqgbfz.setValue(ble.getValue(2004));
        slip_zcjrsj.setValue(ble.getValue(2005));

    }

    public void saveData() {
        Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
        if (activity == null) return;
        ServiceBle6100 ble = activity.service;
        if (ble == null) return;

        // Writes the on-screen state under the same keys drawData reads, so a draw after a save
        // shows the same values.
        ble.setValue(1068, checkBox.isChecked() ? 1 : 0);
        ble.setValue(1081, spinner_qxlx.getSelectedItemPosition());
        ble.setValue(1043, spinner_kldz.getSelectedItemPosition());
        ble.setValue(2034, spinner_wdgtjdz.getSelectedItemPosition());
        ble.setValue(1029, slip_swggtjz.getValue());
        ble.setValue(2003, slip_jrqdkfz.getValue());
        ble.setValue(2004, slip_jrqgbfz.getValue());
        ble.setValue(2005, slip_zcjrsj.getValue());
    }

    Button btn;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn) {
                // Saving first puts the current widget values into the service before the
                // coordinate activity starts.
                saveData();
                Intent intent = new Intent(getActivity(), ActivityCoordinateWDCGQ.class);
                getActivity().startActivity(intent);
        }
    }

    CheckBox checkBox;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0, 11 and 12 disable the button and all others enable it. The setSelection
        // calls in drawData also lead here, so a stored 1081 value of 11 leaves the button
        // disabled.
        switch (position) {
            case 0:
            case 11:
            case 12:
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
