/*
 * Binds a spinner and a SlipView to keys 1081 and 1029 of the ServiceBle1790 owned by the host
 * Activity07_1CGQ. onCreateView builds the views and registers this fragment as the spinner
 * listener, then drawData loads the service values; onResume reloads them. saveData writes them
 * back, both when btn is clicked before ActivityCoordinateWDCGQ opens and when callers outside
 * this class invoke it. The spinner position alone decides whether btn and the slip are enabled,
 * with no gate on key 1058 as in the other pages.
 */
package com.garlador.igmp6ble.hgm1790.config;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm1790.ServiceBle1790;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

import java.text.MessageFormat;

public class FragmentWDCGQ extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener{

    static final String TAG = "FragmentWDCGQ";
    Spinner spinner_qxlx;

    ArrayAdapter<String> adapter0;

    /**
     * Shows the value stored under key 1029; its title text is rebuilt by setTitle.
     */
    SlipView slip_swggtjz;

    Button btn;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm1790_activity_08wdcgq);
        btn = view.findViewById(R.id.btn);
        btn.setOnClickListener(this);
        spinner_qxlx = (Spinner) view.findViewById(R.id.spinner_qxlx);


        slip_swggtjz = view.findViewById(R.id.slip_swggtjz);

        // The position in this array is what gets stored under key 1081, so reordering the entries
        // changes the meaning of stored values.
        String[] qxlx1 = this.getResources().getStringArray(R.array.qxlx_wdcgq1790);

        adapter0 = new ArrayAdapter<String>(this.getActivity(), android.R.layout.simple_spinner_dropdown_item, qxlx1);
        spinner_qxlx.setAdapter(adapter0);

        // Attached before drawData so the initial selection can update btn through onItemSelected.
        spinner_qxlx.setOnItemSelectedListener(this);

        drawData();
        return view;
    }

    /**
     * Inflates without attaching, because the fragment manager attaches the returned view; the
     * saved state is not used.
     */
    private View inflateAndSetupView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState, int layoutResourceId) {
        return inflater.inflate(layoutResourceId, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        drawData();
    }
    /**
     * Does nothing if the host or its service is not ready yet; the cast requires an
     * Activity07_1CGQ host.
     */
    public void drawData() {
        Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
        if (activity == null)
            return;
        ServiceBle1790 service = activity.service;
        if (service == null)
            return;

        // The stored number is used as a spinner position and must lie within the loaded array.
        spinner_qxlx.setSelection(service.getValue(1081));

        slip_swggtjz.setValue(service.getValue(1029));
        checkSelectState();
    }

    /**
     * Writes position to 1081 and slip value to 1029, skipping silently when no service is
     * available.
     */
    public void saveData() {
        Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
        if (activity == null)
            return;
        ServiceBle1790 service = activity.service;
        if (service == null)
            return;


        service.setValue(1081, spinner_qxlx.getSelectedItemPosition());

        service.setValue(1029, slip_swggtjz.getValue());
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setTitle(isChecked);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Saves first so the service already holds the current selection when the
                // coordinate activity starts.
                saveData();
                Intent intent = new Intent(getActivity(), ActivityCoordinateWDCGQ.class);
                getActivity().startActivity(intent);
                break;
        }
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Uses the callback index: positions 0 to 2 disable btn and any later position enables it.
        switch (i){
            case 0:
            case 1:
            case 2:
                btn.setEnabled(false);
                break;
            default:
                btn.setEnabled(true);
                break;
        }
        checkSelectState();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
    /**
     * MessageFormat fills the template's argument with label_jg when checked and label_tj
     * otherwise; apostrophes in the template act as MessageFormat quote characters.
     */
    private void setTitle(boolean isChecked) {
        String template = getResources().getString(R.string.label_swggyz);

        if (isChecked)
            slip_swggtjz.setTitle(MessageFormat.format(template, getResources().getString(R.string.label_jg)));
        else
            slip_swggtjz.setTitle(MessageFormat.format(template, getResources().getString(R.string.label_tj)));
    }

    /**
     * Only position 0 disables the slip, so at position 1 or 2 btn is off while the slip stays
     * editable.
     */
    private void checkSelectState() {
        if (spinner_qxlx == null)
            return;
        if (spinner_qxlx.getSelectedItemPosition() == 0) {
            ViewUtil.setEnabled(slip_swggtjz, false);
        } else {
            ViewUtil.setEnabled(slip_swggtjz, true);
        }
    }
}
