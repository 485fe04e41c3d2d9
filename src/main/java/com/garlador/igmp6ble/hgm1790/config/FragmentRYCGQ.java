/*
 * Binds a spinner and a SlipView to the values stored under keys 1083 and 1031 of the
 * ServiceBle1790 owned by the host Activity07_1CGQ, while key 1058 decides whether the page is
 * editable. onCreateView builds the views and registers this fragment as the spinner listener,
 * then drawData copies the service values in; onResume repeats that copy. saveData writes the
 * current view values back and must be called from outside this class. Spinner selection drives
 * both the enabled state of btn (setButton) and of the slip (checkSelectState), and btn opens
 * ActivityCoordinateRYWCGQ.
 */
package com.garlador.igmp6ble.hgm1790.config;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm1790.ServiceBle1790;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

public class FragmentRYCGQ extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener{

    static final String TAG = "FragmentRYCGQ";

    Spinner spinner_qxlx;

    ArrayAdapter<String> adapter1;

    ArrayAdapter<String> adapter;

    ArrayAdapter<String> adapter0;

    /**
     * Shows the value stored under key 1031; whether it is enabled depends on both key 1058 and
     * the spinner position.
     */
    SlipView slip_ywgdjgz;

    Button btn;

    /**
     * Container enabled as a whole by drawData from key 1058; setButton reads its enabled flag
     * instead of querying the service again.
     */
    LinearLayout linear_father;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm1790_activity_10rywcgq);

        linear_father = view.findViewById(R.id.linear_father);

        btn = view.findViewById(R.id.btn);
        btn.setOnClickListener(this);
        spinner_qxlx = (Spinner) view.findViewById(R.id.spinner_qxlx);

        slip_ywgdjgz = view.findViewById(R.id.slip_ywgdjgz);
        // The stored value under key 1083 is the spinner position, not the text, so the order of
        // this array defines what each stored number means.
        String[] qxlx1 = this.getResources().getStringArray(R.array.qxlx_rywcgq_1790);
        adapter0 = new ArrayAdapter<>(this.getActivity(), android.R.layout.simple_spinner_dropdown_item, qxlx1);
        spinner_qxlx.setAdapter(adapter0);

        // Registered before drawData runs, so the selection made there can reach onItemSelected
        // and set btn's state.
        spinner_qxlx.setOnItemSelectedListener(this);
        drawData();
        return view;
    }

    /**
     * Inflates without attaching to the container because the fragment manager attaches the
     * returned view; the saved state argument is ignored.
     */
    private View inflateAndSetupView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState, int layoutResourceId) {
        return inflater.inflate(layoutResourceId, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the service each time the page becomes visible again, for example after
        // returning from the activity started by btn.
        drawData();
    }
    /**
     * Returns without touching the views if there is no host or its service is still null, so the
     * views keep their inflated defaults; the cast requires the host to be Activity07_1CGQ.
     */
    public void drawData() {
        Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
        if (activity == null)
            return;
        ServiceBle1790 service = activity.service;
        if (service == null)
            return;
        Log.d(TAG, "service.getValue(1058)"+service.getValue(1058));
        // Only the value 8 under key 1058 makes the container editable; any other value, for
        // example 0, disables it.
        if (8 != service.getValue(1058)) {
            ViewUtil.setEnabled(linear_father, false);

        } else {
            ViewUtil.setEnabled(linear_father, true);
        }
        // The service value is used directly as a spinner position, so it must fall within the
        // array loaded in onCreateView.
        spinner_qxlx.setSelection(service.getValue(1083));

        slip_ywgdjgz.setValue(service.getValue(1031));
        // Runs last so the slip's state uses both the position just selected and key 1058.
        checkSelectState();
    }

    /**
     * Mirrors drawData: the spinner position goes to 1083 and the slip value to 1031, and nothing
     * is written when the host or service is missing.
     */
    public void saveData() {
        Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
        if (activity == null)
            return;
        ServiceBle1790 service = activity.service;
        if (service == null)
            return;

        service.setValue(1083, spinner_qxlx.getSelectedItemPosition());

        service.setValue(1031, slip_ywgdjgz.getValue());
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Starts the coordinate screen from the host activity without passing any values
                // in the intent.
                Intent intent = new Intent(getActivity(), ActivityCoordinateRYWCGQ.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Both helpers read the spinner's current position rather than the callback's index
        // argument.
        setButton();
        checkSelectState();
    }

    /**
     * Enables btn only when the container is enabled and the position is not 0, 1, 2, 6 or 7; for
     * example, position 3 in an enabled container enables it, while position 6 disables it.
     */
    private void setButton() {

        int index = spinner_qxlx.getSelectedItemPosition();
            if (linear_father.isEnabled()){
                switch (index) {
                    case 1:
                    case 2:
                    case 0:
                    case 7:
                    case 6:
                        btn.setEnabled(false);
                        break;
                    default:
                        btn.setEnabled(true);
                        break;
                }
        } else {
                    btn.setEnabled(false);
            }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
    /**
     * Enables the slip only when key 1058 equals 8 and the position is 3 or higher, so unlike btn
     * it stays enabled at positions 6 and 7; the null checks let it run before views or service
     * exist.
     */
    private void checkSelectState() {

        if (spinner_qxlx == null)
            return;
        int index = spinner_qxlx.getSelectedItemPosition();
        Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
        if (activity == null)
            return;
        if (activity.service == null)
            return;
        if (8 == activity.service.getValue(1058)) {
            if (index == 0 || 1 == index || 2 == index) {

                ViewUtil.setEnabled(slip_ywgdjgz, false);
            } else {
                ViewUtil.setEnabled(slip_ywgdjgz, true);
            }
        } else {
            ViewUtil.setEnabled(slip_ywgdjgz, false);
        }
    }
}
