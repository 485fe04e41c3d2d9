/*
 * Shows and edits another sensor's settings, held in the service of Activity07_1CGQ, through one
 * check box, three spinners and four sliders, each tied to one parameter address. onCreateView
 * binds the widgets and adapters, then drawData reads the values into them; onResume reads them
 * again so that values arriving after creation show up. saveData writes each widget back to the
 * address it was read from. Only the type spinner has a listener: its position enables or disables
 * the button, and pressing the button saves every value before opening ActivityCoordinateWDCGQ.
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
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100_4G.ServiceBle6100_4G;
import com.garlador.igmp6ble.view.SlipView;

public class FragmentWDCGQ extends Fragment implements
        View.OnClickListener, AdapterView.OnItemSelectedListener {

    static final String TAG = "FragmentWDCGQ";

    //-------------------- View Object ----------------------//
    Button btn;

    Spinner spinner_qxlx;
    Spinner spinner_kldz;
    Spinner spinner_wdgtjdz;
    CheckBox checkBox;

    /**
     * drawData loads each slider from one address, and saveData saves it back to that same
     * address.
     */
    SlipView slip_swggtjz;
    SlipView slip_jrqdkfz;
    SlipView slip_jrqgbfz;
    SlipView slip_zcjrsj;

    /**
     * Adapters for the three spinners; each spinner's item position is the integer stored in the
     * service.
     */
    ArrayAdapter<String> qxlxAdapter;
    ArrayAdapter<String> kldzAdapter;
    ArrayAdapter<String> wdgtjdzAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View dv = inflateAndSetupView(inflater, container, savedInstanceState,
                R.layout.hgm6120_activity_08wdcgq);

        btn = dv.findViewById(R.id.btn);
        btn.setOnClickListener(this);

        //------------------------ View Object ------------------------//
        checkBox = dv.findViewById(R.id.checkBox);
        spinner_qxlx = dv.findViewById(R.id.spinner_qxlx);
        spinner_kldz = dv.findViewById(R.id.spinner_kldz);
        spinner_wdgtjdz = dv.findViewById(R.id.spinner_wdgtjdz);

        slip_swggtjz = dv.findViewById(R.id.slip_swggtjz);
        slip_jrqdkfz = dv.findViewById(R.id.slip_jrqdkfz);
        slip_jrqgbfz = dv.findViewById(R.id.slip_jrqgbfz);
        slip_zcjrsj = dv.findViewById(R.id.slip_zcjrsj);

        // Each adapter wraps a string array resource; positions 11 and 12, which onItemSelected
        // tests, can be selected only if qxlx_wdcgq6100 has at least 13 items.
        qxlxAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.qxlx_wdcgq6100));
        kldzAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.dz));
        wdgtjdzAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.wdgtjdz));
        spinner_qxlx.setAdapter(qxlxAdapter);
        // Only the type spinner reports selections; changes on the other two spinners are picked
        // up only when saveData runs.
        spinner_qxlx.setOnItemSelectedListener(this);
        spinner_kldz.setAdapter(kldzAdapter);
        spinner_wdgtjdz.setAdapter(wdgtjdzAdapter);

        // Returns early when the activity has no service yet; onResume tries again.
        drawData();

        return dv;
    }

    private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState, int id) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(id, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after view state is restored, so the service values replace whatever the
        // widgets restored.
        drawData();
    }

    //--------------------- draw data ---------------------------//
    // the numbers are parameter addresses in the service's parameter table
    public void drawData() {
        // The host must be Activity07_1CGQ or the cast throws; a detached fragment has a null
        // activity, and nothing is drawn.
        Activity07_1CGQ activity = (Activity07_1CGQ) this.getActivity();
        if (activity == null) {
            return;
        }

        ServiceBle6100_4G service = activity.service;
        if (service == null) {
            return;
        }

        // Only the value 1 checks the box; any other value leaves it unchecked.
        checkBox.setChecked((1 ==  service.getValue(1068)));
        // The stored integer becomes the position directly; for example, 11 selects the twelfth
        // item, and onItemSelected then disables the button.
        spinner_qxlx.setSelection(service.getValue(1081));
        spinner_kldz.setSelection(service.getValue(1043));
        // Uses the same direct indexing into the wdgtjdz array as the other two spinners.
        spinner_wdgtjdz.setSelection(service.getValue(2034));
        slip_swggtjz.setValue(service.getValue(1029));
        slip_jrqdkfz.setValue(service.getValue(2003));
        slip_jrqgbfz.setValue(service.getValue(2004));
        slip_zcjrsj.setValue(service.getValue(2005));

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

        // Normalises the flag to 1 or 0, whatever value drawData originally read.
        service.setValue(1068, checkBox.isChecked() ? 1 : 0);
        // Saves spinner positions unchanged, the inverse of the setSelection calls in drawData.
        service.setValue(1081, spinner_qxlx.getSelectedItemPosition());
        service.setValue(1043, spinner_kldz.getSelectedItemPosition());
        service.setValue(2034, spinner_wdgtjdz.getSelectedItemPosition());
        service.setValue(1029, slip_swggtjz.getValue());
        service.setValue(2003, slip_jrqdkfz.getValue());
        service.setValue(2004, slip_jrqgbfz.getValue());
        service.setValue(2005, slip_zcjrsj.getValue());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn) {
            // Saves first so that the service holds the values shown here before the coordinate
            // screen opens.
            saveData();
            Intent it = new Intent(getActivity(), ActivityCoordinateWDCGQ.class);
            getActivity().startActivity(it);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0, 11 and 12 disable the button and every other position enables it; for
        // example, position 5 enables it. A selection made by drawData also arrives here.
        if (position == 0 || position == 11 || position == 12) btn.setEnabled(false);
        else {
            btn.setEnabled(true);
        }
    }


    /**
     * The button keeps its last state.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
