/*
 * Binds a smaller settings page to the BLE service: a check box, two spinners and one slider
 * mapped to four numbered keys. drawData copies values from the service on the hosting
 * Activity07_1CGQ into the widgets when the view is created and on each resume. saveData copies
 * them back under the same keys. Both skip their work until the activity and its service are
 * available. The first spinner's position decides whether the button that opens the coordinate
 * screen is enabled.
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

public class FragmentYLCGQ extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    static final String TAG = "FragmentYLCGQ";

    Spinner spinner_qxlx;
    ArrayAdapter<String> adapter0;

    Spinner spinner_kldz;
    ArrayAdapter<String> adapter1;

    SlipView slip_yygdtjz;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm6120_activity_09ylcgq);

            btn = (Button) view.findViewById(R.id.btn);
            btn.setOnClickListener(this);
            checkBox = (CheckBox) view.findViewById(R.id.checkBox);

            spinner_qxlx = (Spinner) view.findViewById(R.id.spinner_qxlx);
            spinner_kldz = (Spinner) view.findViewById(R.id.spinner_kldz);
            slip_yygdtjz = (SlipView) view.findViewById(R.id.slip_yygdtjz);

            // Spinner positions are saved as the values of keys 1082 and 1044, so the array order
            // defines those values.
            adapter0 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.qxlx_ylcgq6100));
            adapter1 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.dz));

            spinner_qxlx.setAdapter(adapter0);
            spinner_qxlx.setOnItemSelectedListener(this);

            spinner_kldz.setAdapter(adapter1);

            // Must run after the findViewById calls above, since drawData dereferences every bound
            // widget.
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

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // Any widget state restored here is replaced by drawData in onResume, which runs
        // afterwards.
        super.onViewStateRestored(savedInstanceState);
    }

    public void drawData() {
        Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
        if (activity == null) return;
        ServiceBle6100 ble = activity.service;
        if (ble == null) return;

        // Only a stored 1 checks the box, and saveData writes back 1 or 0.
        checkBox.setChecked(1 == ble.getValue(1069));
        spinner_qxlx.setSelection(ble.getValue(1082));
        // A stored 1044 value of 4 selects the fifth dz entry.
        spinner_kldz.setSelection(ble.getValue(1044));

        slip_yygdtjz.setValue(ble.getValue(1030));
    }

    public void saveData() {
        Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
        if (activity == null) return;
        ServiceBle6100 ble = activity.service;
        if (ble == null) return;

        ble.setValue(1069, checkBox.isChecked() ? 1 : 0);

        ble.setValue(1082, spinner_qxlx.getSelectedItemPosition());
        ble.setValue(1044, spinner_kldz.getSelectedItemPosition());
        ble.setValue(1030, slip_yygdtjz.getValue());
    }

    Button btn;
    CheckBox checkBox;

    @Override
    public void onClick(View v) {
        // Reached only through the button, which onItemSelected may have disabled.
        if (v.getId() == R.id.btn) {
                Intent intent = new Intent(getActivity(), ActivityCoordinateYLCGQ.class);
                getActivity().startActivity(intent);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0, 11 and 12 disable the button. For example, a stored 1082 value of 5 enables
        // it once drawData selects that position.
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
