/*
 * Loads and saves sensor settings held by the ServiceBle7100 of the host Activity07_1CGQ. These
 * are three spinner positions at keys 2052, 2053 and 2094, plus two checkbox-gated groups at keys
 * 2057 to 2059 and 2064 to 2067. drawData fills the widgets on creation and on every resume, and
 * saveData writes them back under the same keys. The selection in spinner_qxlx decides whether btn
 * is enabled; btn opens ActivityCoordinateYLCGQ. Each checkbox enables its own panel through
 * onCheckedChanged, which tells the two boxes apart by view id.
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

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7120.ServiceBle7100;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

public class FragmentYLCGQ extends Fragment implements View.OnClickListener , AdapterView.OnItemSelectedListener , CompoundButton.OnCheckedChangeListener{

    static final String TAG = "FragmentYLCGQ";

    /**
     * Enabled only while spinner_qxlx is at a position other than 0, 14 or 15; onItemSelected sets
     * this state.
     */
    Button btn;
    Spinner spinner_qxlx, spinner_kldz, spinner_cgqlx;
    SlipView slip_gdtjszz, slip_gdtjysz, slip_gdjgszz, slip_gdjffhz, slip_gdjgysz;
    CheckBox cb_gdtj, cb_gdjg;
    LinearLayout ll_gdtj, ll_gdjg;
    ArrayAdapter<String> adapter0, adapter1, adapter2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm7120_fragment_ylcgq);


        btn = view.findViewById(R.id.btn);
        btn.setOnClickListener(this);
        spinner_qxlx = view.findViewById(R.id.spinner_qxlx);
        spinner_kldz = view.findViewById(R.id.spinner_kldz);
        spinner_cgqlx = view.findViewById(R.id.spinner_cgqlx);
        cb_gdtj = view.findViewById(R.id.cb_gdtj);
        ll_gdtj = view.findViewById(R.id.ll_gdtj);
        slip_gdtjszz = view.findViewById(R.id.slip_gdtjszz);
        slip_gdtjysz = view.findViewById(R.id.slip_gdtjysz);
        // Both checkboxes share this fragment as their listener, so onCheckedChanged has to branch
        // on the view id.
        cb_gdtj.setOnCheckedChangeListener(this);

        cb_gdjg = view.findViewById(R.id.cb_gdjg);
        ll_gdjg = view.findViewById(R.id.ll_gdjg);
        slip_gdjgszz = view.findViewById(R.id.slip_gdjgszz);
        slip_gdjffhz = view.findViewById(R.id.slip_gdjffhz);
        slip_gdjgysz = view.findViewById(R.id.slip_gdjgysz);
        cb_gdjg.setOnCheckedChangeListener(this);

        adapter0 = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.ylcgqqxlx_7100));
        adapter1 = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.wdcgqkldz_7100));
        adapter2 = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.ylcgqlx_7100));
        spinner_qxlx.setAdapter(adapter0);
        // Only spinner_qxlx reports selections; changing the other two spinners affects no other
        // widget.
        spinner_qxlx.setOnItemSelectedListener(this);
        spinner_kldz.setAdapter(adapter1);
        spinner_cgqlx.setAdapter(adapter2);


        // Listeners are already registered, so this reaches onCheckedChanged only if a box starts
        // checked. The panels are therefore set here to match the unchecked boxes.
        cb_gdtj.setChecked(false);
        cb_gdjg.setChecked(false);
        ViewUtil.setEnabled(ll_gdtj, false);
        ViewUtil.setEnabled(ll_gdjg, false);


        // Runs after the adapters and listeners are in place, unlike the order in the XZX
        // fragments. The stored checkbox values therefore reach onCheckedChanged and update their
        // panels, and the qxlx position sets btn through onItemSelected.
        drawData();

        return view;
    }

    private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutResourceId) {
        return inflater.inflate(layoutResourceId, container, false);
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

    public void drawData() {
        // The host must be Activity07_1CGQ or this cast throws; a detached fragment or a null
        // service leaves every widget unchanged.
        Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
        if (activity == null) {
            return;
        }
        ServiceBle7100 service = activity.service;
        if (service == null) {
            return;
        }
        // Stored values are used directly as positions in the three arrays; for example, 14 in key
        // 2052 selects the fifteenth curve entry and so disables btn.
        spinner_qxlx.setSelection(service.getValue(2052));
        spinner_kldz.setSelection(service.getValue(2053));
        spinner_cgqlx.setSelection(service.getValue(2094));

        // A box is ticked only for the exact value 1. If its state does not change, no callback
        // fires, which is why onCreateView disables both panels before this load.
        cb_gdtj.setChecked(1 == service.getValue(2057));
        slip_gdtjszz.setValue(service.getValue(2058));
        slip_gdtjysz.setValue(service.getValue(2059));

        cb_gdjg.setChecked(1 == service.getValue(2064));
        slip_gdjgszz.setValue(service.getValue(2065));
        slip_gdjffhz.setValue(service.getValue(2066));
        slip_gdjgysz.setValue(service.getValue(2067));


    }

    /**
     * Mirror of drawData: each widget is written to the key it was loaded from, and the method
     * does nothing when the activity or service is null.
     */
    public void saveData() {
        Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
        if (activity == null) {
            return;
        }
        ServiceBle7100 service = activity.service;
        if (service == null) {
            return;
        }
        service.setValue(2052, spinner_qxlx.getSelectedItemPosition());
        service.setValue(2053, spinner_kldz.getSelectedItemPosition());
        service.setValue(2094, spinner_cgqlx.getSelectedItemPosition());

        // Checkbox states are stored as 1 or 0 to match the equals-1 test used on load.
        service.setValue(2057, cb_gdtj.isChecked() ? 1 : 0);
        service.setValue(2058, slip_gdtjszz.getValue());
        service.setValue(2059, slip_gdtjysz.getValue());

        service.setValue(2064, cb_gdjg.isChecked() ? 1 : 0);
        service.setValue(2065, slip_gdjgszz.getValue());
        service.setValue(2066, slip_gdjffhz.getValue());
        service.setValue(2067, slip_gdjgysz.getValue());

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn) {
            // Opens ActivityCoordinateYLCGQ through the host activity with no extras, so that
            // activity must find its data elsewhere.
            Intent intent1 = new Intent(getActivity(), ActivityCoordinateYLCGQ.class);
            getActivity().startActivity(intent1);
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // For example, position 3 enables btn, while 0, 14 or 15 disables it; positions index
        // R.array.ylcgqqxlx_7100.
        if (position == 0 || position == 14 || position == 15) {
            btn.setEnabled(false);
        } else {
            btn.setEnabled(true);
        }

    }

    /**
     * Left empty, so btn keeps the state its last selection gave it.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Any view other than cb_gdjg is treated as cb_gdtj, which holds because only these two
        // boxes register this listener.
        if (buttonView.getId() == R.id.cb_gdjg) {
            ViewUtil.setEnabled(ll_gdjg, isChecked);
        } else {
            ViewUtil.setEnabled(ll_gdtj, isChecked);
        }

    }
}
