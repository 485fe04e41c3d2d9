/*
 * Shows one editable record of five values held by the activity's ServiceBle7220N and writes edits
 * back to it. The "position" argument picks a base address from starts. drawData reads base to
 * base+4 into sixteen checkboxes, two SlipViews and two spinners, and saveData writes the same
 * widgets back to the same addresses. It runs at view creation and on every resume; saveData is
 * public and runs only when called.
 */
package com.garlador.igmp6ble.hgm7220n.config;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.ServiceBle7220N;
import com.garlador.igmp6ble.view.SlipView;

import java.util.ArrayList;

public class FragmentZDYSJSC extends Fragment {
    static final String TAG = "FragmentZDYSJSC";
    /**
     * Page index read from the "position" argument; it indexes starts, so it must be 0 to 5.
     */
    int start = 0;
    /**
     * The bases are 5 apart, so each page owns five contiguous values: base holds the checkbox
     * bitmask, +1 and +2 the sliders, +3 spinner2 and +4 spinner1; for example start 2 uses 3030
     * to 3034.
     */
    int[] starts = {3020, 3025, 3030, 3035, 3040, 3045};
    Spinner spinner1, spinner2;
    ArrayAdapter<String> adapter1, adapter2;
    SlipView slipView1, slipView2;
    CheckBox cb1, cb2, cb3, cb4, cb5, cb6, cb7, cb8, cb9, cb10, cb11, cb12, cb13, cb14, cb15, cb16;
    /**
     * The list order is the bit order: cb1 is bit 0 and cb16 is bit 15.
     */
    ArrayList<CheckBox> cbs = new ArrayList<>();
    TextView tv_num;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm7120_fragment_zdysjsc);
        start = getArguments().getInt("position");
        spinner1 = view.findViewById(R.id.spinner1);
        spinner2 = view.findViewById(R.id.spinner2);
        slipView1 = view.findViewById(R.id.slip_1);
        slipView2 = view.findViewById(R.id.slip_2);
        cb1 = view.findViewById(R.id.cb1);
        cb2 = view.findViewById(R.id.cb2);
        cb3 = view.findViewById(R.id.cb3);
        cb4 = view.findViewById(R.id.cb4);
        cb5 = view.findViewById(R.id.cb5);
        cb6 = view.findViewById(R.id.cb6);
        cb7 = view.findViewById(R.id.cb7);
        cb8 = view.findViewById(R.id.cb8);
        cb9 = view.findViewById(R.id.cb9);
        cb10 = view.findViewById(R.id.cb10);
        cb11 = view.findViewById(R.id.cb11);
        cb12 = view.findViewById(R.id.cb12);
        cb13 = view.findViewById(R.id.cb13);
        cb14 = view.findViewById(R.id.cb14);
        cb15 = view.findViewById(R.id.cb15);
        cb16 = view.findViewById(R.id.cb16);
        tv_num = view.findViewById(R.id.tv_num);
        // The label is 1-based, so position 0 shows "1".
        tv_num.setText((start + 1) + "");
        adapter1 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.jdqsck_7220n));
        adapter2 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.zjyscbh_7100));
        spinner1.setAdapter(adapter1);
        spinner2.setAdapter(adapter2);
        // The field outlives the view, so clearing before adding keeps exactly sixteen boxes, all
        // from the current layout, when the view is recreated.
        cbs.clear();
        cbs.add(cb1);
        cbs.add(cb2);
        cbs.add(cb3);
        cbs.add(cb4);
        cbs.add(cb5);
        cbs.add(cb6);
        cbs.add(cb7);
        cbs.add(cb8);
        cbs.add(cb9);
        cbs.add(cb10);
        cbs.add(cb11);
        cbs.add(cb12);
        cbs.add(cb13);
        cbs.add(cb14);
        cbs.add(cb15);
        cbs.add(cb16);
        drawData();
        return view;
    }

    private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutResourceId) {
        View view;
        view = inflater.inflate(layoutResourceId, container, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        drawData();
    }

    public void drawData() {
        // The host must be ActivityJDQSCK for this cast; when detached or before the service
        // exists, the widgets are left unchanged.
        ActivityJDQSCK activity = (ActivityJDQSCK) getActivity();
        if (activity == null)
            return;
        ServiceBle7220N service = activity.service;
        if (service == null)
            return;
        getCheckBoxConfig(service.getValue(starts[start]));
        Log.e("========", "drawData = " + start + " ,    " + service.getValue(starts[start]));

        slipView1.setValue(service.getValue(starts[start] + 1));
        slipView2.setValue(service.getValue(starts[start] + 2));
        // spinner2 maps to +3 and spinner1 to +4, and saveData uses the same crossed mapping.
        spinner2.setSelection(service.getValue(starts[start] + 3));
        spinner1.setSelection(service.getValue(starts[start] + 4));
    }

    private void getCheckBoxConfig(int cbConfig) {
        // Every box is cleared first so that bits above the highest set bit end up unchecked.
        for (int i = 0; i < cbs.size(); i++) {
            cbs.get(i).setChecked(false);
        }
        String bit = Integer.toBinaryString(cbConfig);
        // Reversing puts the least significant bit at index 0; for example 6 gives "110", reversed
        // "011", so cb2 and cb3 are checked.
        bit = new StringBuilder(bit).reverse().toString();
        for (int i = 0; i < bit.length(); i++) {
            if ("1".equals(bit.substring(i, i + 1))) {
                cbs.get(i).setChecked(true);
            } else {
                cbs.get(i).setChecked(false);
            }

        }
    }

    public void saveData() {
        ActivityJDQSCK activity = (ActivityJDQSCK) getActivity();
        if (activity == null)
            return;
        ServiceBle7220N service = activity.service;
        if (service == null)
            return;
        setCheckBoxConfig(service);
        service.setValue(starts[start] + 1, slipView1.getValue());
        service.setValue(starts[start] + 2, slipView2.getValue());
        service.setValue(starts[start] + 3, spinner2.getSelectedItemPosition());
        service.setValue(starts[start] + 4, spinner1.getSelectedItemPosition());
    }

    private void setCheckBoxConfig(ServiceBle7220N service) {
        StringBuilder bit = new StringBuilder();
        // cb1 is appended first, so before reversal it is the leftmost character.
        for (int i = 0; i < 16; i++) {
            if (cbs.get(i).isChecked()) {
                bit.append("1");
            } else {
                bit.append("0");
            }
        }
        // StringBuilder.reverse works in place, so cb1 becomes the last, least significant digit,
        // which mirrors getCheckBoxConfig.
        bit.reverse().toString();
        // With cb2 and cb3 checked the reversed string ends in "0110" and parses to 6; sixteen
        // digits always fit, giving 0 to 65535.
        int cbConfig = Integer.parseInt(bit.toString(), 2);
        Log.e("=======", starts[start] + " === " + cbConfig);
        service.setValue(starts[start], cbConfig);
    }

}
