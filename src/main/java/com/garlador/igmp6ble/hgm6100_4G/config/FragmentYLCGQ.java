/*
 * Shows and edits a third sensor's settings in the service of Activity07_1CGQ through a check box,
 * two spinners and one slider, each tied to one parameter address. onCreateView binds the widgets
 * and adapters, then drawData reads the values into them; onResume reads them again so that late
 * values appear. saveData writes each widget back to the address it came from. The type spinner's
 * position decides whether the button that opens ActivityCoordinateYLCGQ is enabled.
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

public class FragmentYLCGQ extends Fragment implements
        View.OnClickListener, AdapterView.OnItemSelectedListener {

    static final String TAG = "FragmentYLCGQ";

    //-------------------- View Object ----------------------//
    Button btn;
    Spinner spinner_qxlx;
    Spinner spinner_kldz;
    CheckBox checkBox;

    /**
     * The only slider; it is read from and saved to address 1030.
     */
    SlipView slip_yygdtjz;

    ArrayAdapter<String> qxlxAdapter;
    ArrayAdapter<String> kldzAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View dv = inflateAndSetupView(inflater, container, savedInstanceState,
                R.layout.hgm6120_activity_09ylcgq);

        btn = dv.findViewById(R.id.btn);
        btn.setOnClickListener(this);

        //------------------------ View Object ------------------------//
        checkBox = dv.findViewById(R.id.checkBox);
        spinner_qxlx = dv.findViewById(R.id.spinner_qxlx);
        spinner_kldz = dv.findViewById(R.id.spinner_kldz);

        slip_yygdtjz = dv.findViewById(R.id.slip_yygdtjz);

        // Spinner item positions are the integers stored in the service, so each array's order
        // fixes the meaning of those stored values.
        qxlxAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.qxlx_ylcgq6100));
        kldzAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.dz));

        spinner_qxlx.setAdapter(qxlxAdapter);
        // Only the type spinner reports selections; the other spinner is read only when saveData
        // runs.
        spinner_qxlx.setOnItemSelectedListener(this);
        spinner_kldz.setAdapter(kldzAdapter);

        // Has no effect until the activity holds a service; onResume tries again.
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
        drawData();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // Only calls the superclass; onResume runs later, and its drawData call overwrites any
        // restored widget state with the service values.
        super.onViewStateRestored(savedInstanceState);
    }

    //--------------------- draw data ---------------------------//
    // the numbers are parameter addresses in the service's parameter table
    public void drawData() {
        // The host must be Activity07_1CGQ or the cast throws; a null activity means the fragment
        // is detached.
        Activity07_1CGQ activity = (Activity07_1CGQ) this.getActivity();
        if (activity == null) {
            return;
        }

        ServiceBle6100_4G service = activity.service;
        if (service == null) {
            return;
        }

        // Only the value 1 checks the box.
        checkBox.setChecked((1 == service.getValue(1069)));
        // The stored integer is used as the position; for example, 12 selects the thirteenth item
        // and disables the button through onItemSelected.
        spinner_qxlx.setSelection(service.getValue(1082));
        spinner_kldz.setSelection(service.getValue(1044));
        slip_yygdtjz.setValue(service.getValue(1030));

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

        // Writes 1 or 0, so any other stored value that loaded as unchecked is saved back as 0.
        service.setValue(1069, checkBox.isChecked() ? 1 : 0);
        service.setValue(1082, spinner_qxlx.getSelectedItemPosition());
        // Spinner positions are written unchanged, the inverse of drawData.
        service.setValue(1044, spinner_kldz.getSelectedItemPosition());
        service.setValue(1030, slip_yygdtjz.getValue());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn) {
            // Only the bound button is handled; it opens ActivityCoordinateYLCGQ from the host
            // activity.
            Intent it = new Intent(getActivity(), ActivityCoordinateYLCGQ.class);
            getActivity().startActivity(it);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0, 11 and 12 disable the button and all others enable it; for example,
        // position 4 enables it.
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
