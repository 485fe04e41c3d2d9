/*
 * Edits ten values held by the ServiceBle7220N of the host Activity07_1CGQ: three spinner indexes
 * under keys 2052, 2053 and 2094, plus two checkbox-gated groups under keys 2057 to 2059 and 2064
 * to 2067. onCreateView wires the listeners, starts both groups unchecked and disabled, then calls
 * drawData, whose setChecked calls fire onCheckedChanged to enable any group stored as on.
 * saveData writes the widgets back under the same keys. The spinner_qxlx selection decides whether
 * btn, which opens ActivityCoordinateYLCGQ, is enabled.
 */
package com.garlador.igmp6ble.hgm7220n.config;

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
import com.garlador.igmp6ble.hgm7220n.ServiceBle7220N;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

public class FragmentYLCGQ extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {
    final static String TAG = "FragmentYLCGQ";

    /**
     * One adapter per spinner, each over its own string array, so every stored spinner value is a
     * position in that spinner's array.
     */
    ArrayAdapter<String> adapter0;
    ArrayAdapter<String> adapter1;
    ArrayAdapter<String> adapter2;

    Spinner spinner_qxlx;
    Spinner spinner_kldz;
    Spinner spinner_cgqlx;

    /**
     * cb_gdtj gates ll_gdtj, which holds the sliders for keys 2058 and 2059. cb_gdjg below gates
     * ll_gdjg, with the sliders for keys 2065 to 2067.
     */
    CheckBox cb_gdtj;
    LinearLayout ll_gdtj;
    SlipView slip_gdtjszz;
    SlipView slip_gdtjysz;

    CheckBox cb_gdjg;
    LinearLayout ll_gdjg;
    SlipView slip_gdjgszz;
    SlipView slip_gdjffhz;
    SlipView slip_gdjgysz;

    /**
     * Its enabled state is changed only by onItemSelected on spinner_qxlx.
     */
    Button btn;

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
        // Only spinner_qxlx gets this listener, so positions seen by onItemSelected always index
        // the ylcgqqxlx_7100 list.
        spinner_qxlx.setOnItemSelectedListener(this);
        spinner_kldz.setAdapter(adapter1);
        spinner_cgqlx.setAdapter(adapter2);


        // onCheckedChanged fires only when the state actually changes, so the panels are set here
        // to match the unchecked boxes.
        cb_gdtj.setChecked(false);
        cb_gdjg.setChecked(false);
        ViewUtil.setEnabled(ll_gdtj, false);
        ViewUtil.setEnabled(ll_gdjg, false);
        // Runs after the adapters and listeners are in place, so its setChecked(true) calls reach
        // onCheckedChanged. Example: with key 2057 holding 1, cb_gdtj goes from false to true and
        // ll_gdtj becomes enabled; with 0 it stays disabled.
        drawData();

        return view;
    }

    private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layout) {
        return inflater.inflate(layout, container, false);
    }

    public void onResume() {
        super.onResume();
        // Re-reads the service on every resume, so the widgets match its current values.
        drawData();
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    public void drawData() {
        // The cast throws ClassCastException if the host is not Activity07_1CGQ. A missing
        // activity or service leaves the widgets as they are.
        Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
        if (activity == null)
            return;

        ServiceBle7220N service = activity.service;
        if (service == null)
            return;

        spinner_qxlx.setSelection(service.getValue(2052));
        spinner_kldz.setSelection(service.getValue(2053));
        // spinner_cgqlx reads key 2094, apart from the 2052 to 2067 run used by the other widgets.
        spinner_cgqlx.setSelection(service.getValue(2094));
        // Only a stored 1 checks the box. saveData writes 1 or 0, so any other value becomes 0
        // after a save.
        cb_gdtj.setChecked(1 == service.getValue(2057));
        slip_gdtjszz.setValue(service.getValue(2058));
        slip_gdtjysz.setValue(service.getValue(2059));
        cb_gdjg.setChecked(1 == service.getValue(2064));
        slip_gdjgszz.setValue(service.getValue(2065));
        slip_gdjffhz.setValue(service.getValue(2066));
        slip_gdjgysz.setValue(service.getValue(2067));
    }

    /**
     * Writes the same ten keys drawData reads. Slider values are saved even when their group's
     * checkbox is off and the panel is disabled.
     */
    public void saveData() {
        Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
        if (activity == null)
            return;

        ServiceBle7220N service = activity.service;
        if (service == null)
            return;


        service.setValue(2052, spinner_qxlx.getSelectedItemPosition());
        service.setValue(2053, spinner_kldz.getSelectedItemPosition());
        service.setValue(2094, spinner_cgqlx.getSelectedItemPosition());

        service.setValue(2057, cb_gdtj.isChecked() ? 1 : 0);
        service.setValue(2058, slip_gdtjszz.getValue());
        service.setValue(2059, slip_gdtjysz.getValue());

        service.setValue(2064, cb_gdjg.isChecked() ? 1 : 0);
        service.setValue(2065, slip_gdjgszz.getValue());
        service.setValue(2066, slip_gdjffhz.getValue());
        service.setValue(2067, slip_gdjgysz.getValue());
    }

    @Override
    public void onClick(View view) {
        // btn is the only view given this click listener, so every click reaching here passes the
        // check.
        if (view.getId() == R.id.btn) {
            //坐标设置
            Intent intent = new Intent(getActivity(), ActivityCoordinateYLCGQ.class);
            // The intent carries no extras.
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Example: position 14 disables btn and position 1 enables it. Each selection sets the
        // state afresh rather than toggling it.
        switch (position) {
            // these curve types disable the coordinate button
            case 0:
            case 14:
            case 15: {
                btn.setEnabled(false);
                break;
            }
            default: {
                btn.setEnabled(true);
                break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The else branch serves cb_gdtj, the only other box registered with this listener.
        if (buttonView.getId() == R.id.cb_gdjg) {
            ViewUtil.setEnabled(ll_gdjg, isChecked);
        } else {
            ViewUtil.setEnabled(ll_gdtj, isChecked);
        }
    }
}
