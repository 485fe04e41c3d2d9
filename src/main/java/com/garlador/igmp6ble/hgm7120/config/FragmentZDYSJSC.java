/*
 * Shows and edits one block of five consecutive values held by ServiceBle7100: a 16-bit mask shown
 * as sixteen check boxes, two SlipView values and two spinner indexes. The "position" argument
 * picks the block's base address from starts, so position 2 uses addresses 3030 through 3034.
 * drawData copies the block from the service into the views, and saveData writes the views back
 * using the same offsets. Both return without effect until the host ActivityJDQSCK has a service.
 * onCreateView must run first, because it fills cbs, which both directions index by bit position.
 */
package com.garlador.igmp6ble.hgm7120.config;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7120.ServiceBle7100;
import com.garlador.igmp6ble.view.SlipView;

import java.util.ArrayList;

public class FragmentZDYSJSC extends Fragment {
    static final String TAG = "FragmentZDYSJSC";

    CheckBox cb1;
    CheckBox cb2;
    CheckBox cb3;
    CheckBox cb4;
    CheckBox cb5;
    CheckBox cb6;
    CheckBox cb7;
    CheckBox cb8;
    CheckBox cb9;
    CheckBox cb10;
    CheckBox cb11;
    CheckBox cb12;
    CheckBox cb13;
    CheckBox cb14;
    CheckBox cb15;
    CheckBox cb16;
    SlipView slipView1;
    SlipView slipView2;
    ArrayAdapter<String> adapter1;
    ArrayAdapter<String> adapter2;
    Spinner spinner1;
    Spinner spinner2;
    TextView tv_num;
    /**
     * Zero-based block index from the "position" argument; it picks the base from starts and is
     * shown one-based in tv_num.
     */
    int start = 0;
    /**
     * Base addresses five apart, one per block of five values, so position must lie in 0..5.
     */
    int[] starts = {3020, 3025, 3030, 3035, 3040, 3045};
    /**
     * Check boxes in bit order: index 0 is cb1 and bit 0, index 15 is cb16 and bit 15.
     */
    ArrayList<CheckBox> cbs = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm7120_fragment_zdysjsc);
        Bundle arguments = getArguments();
        start = arguments.getInt("position");
        spinner1 = (Spinner) root.findViewById(R.id.spinner1);
        spinner2 = (Spinner) root.findViewById(R.id.spinner2);
        slipView1 = root.findViewById(R.id.slip_1);
        slipView2 = root.findViewById(R.id.slip_2);
        cb1 = root.findViewById(R.id.cb1);
        cb2 = root.findViewById(R.id.cb2);
        cb3 = root.findViewById(R.id.cb3);
        cb4 = root.findViewById(R.id.cb4);
        cb5 = root.findViewById(R.id.cb5);
        cb6 = root.findViewById(R.id.cb6);
        cb7 = root.findViewById(R.id.cb7);
        cb8 = root.findViewById(R.id.cb8);
        cb9 = root.findViewById(R.id.cb9);
        cb10 = root.findViewById(R.id.cb10);
        cb11 = root.findViewById(R.id.cb11);
        cb12 = root.findViewById(R.id.cb12);
        cb13 = root.findViewById(R.id.cb13);
        cb14 = root.findViewById(R.id.cb14);
        cb15 = root.findViewById(R.id.cb15);
        cb16 = root.findViewById(R.id.cb16);
        tv_num = root.findViewById(R.id.tv_num);
        // Position 0 is displayed as "1".
        tv_num.setText(start + 1 + "");

        // adapter1 feeds spinner1, whose index is stored at base+4; adapter2 feeds spinner2,
        // stored at base+3.
        adapter1 = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.jdqsck_7100));
        adapter2 = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.zjyscbh_7100));
        spinner1.setAdapter(adapter1);
        spinner2.setAdapter(adapter2);

        // cbs is a field, and onCreateView runs again whenever the view is recreated, so clearing
        // drops the boxes of the old view and keeps each box at its bit index.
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

        // Fills the new views right away; onResume repeats this so later visits show current
        // service values.
        drawData();
        return root;
    }

    @NonNull
    private View inflateAndSetupView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutResId) {
        return inflater.inflate(layoutResId, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        drawData();
    }

    public void drawData() {

        // A detached fragment or a service that is not yet set leaves the views as they are.
        ActivityJDQSCK activity = (ActivityJDQSCK) getActivity();
        if (activity == null) return;
        ServiceBle7100 service = activity.service;
        if (service == null) return;

        // The base address holds the check-box mask; the four addresses after it hold the other
        // controls.
        getCheckBoxConfig(service.getValue(starts[start]));
        Log.e("========", "drawData = " + start + " ,    " + service.getValue(starts[start]));

        slipView1.setValue(service.getValue(starts[start] + 1));
        slipView2.setValue(service.getValue(starts[start] + 2));
        // spinner2 sits at +3 and spinner1 at +4, the reverse of their numbering; saveData keeps
        // the same order.
        spinner2.setSelection(service.getValue(starts[start] + 3));
        spinner1.setSelection(service.getValue(starts[start] + 4));

    }

    // Each bit of the value, lowest first, drives one check box.
    private void getCheckBoxConfig(int mask) {
        // toBinaryString drops leading zeros, so mask 5 yields only three digits; clearing first
        // keeps cb4 through cb16 from holding stale checks.
        for (int i = 0; i < cbs.size(); i++) {
            cbs.get(i).setChecked(false);
        }
        // The value must fit in 16 bits. A higher set bit has no check box to index. For mask = 5,
        // "101" reversed checks cb1 and cb3.
        String binaryString = Integer.toBinaryString(mask);
        String bits = new StringBuilder(binaryString).reverse().toString();
        for (int i = 0; i < bits.length(); i++) {
            // Character i of the reversed string is bit i of the mask, so it maps straight to cbs
            // index i.
            String bit = bits.substring(i, i + 1);
            if ("1".equals(bit)) {
                cbs.get(i).setChecked(true);
            } else
                cbs.get(i).setChecked(false);
        }
    }

    /**
     * Writes with exactly the offsets drawData reads, so a draw followed by a save leaves the
     * block unchanged.
     */
    public void saveData() {

        ActivityJDQSCK activity = (ActivityJDQSCK) getActivity();
        if (activity == null) return;
        ServiceBle7100 service = activity.service;
        if (service == null) return;
        // The mask goes to the base address before the four control values.
        setCheckBoxConfig(service);
        service.setValue(starts[start] + 1, slipView1.getValue());
        service.setValue(starts[start] + 2, slipView2.getValue());
        service.setValue(starts[start] + 3, spinner2.getSelectedItemPosition());
        service.setValue(starts[start] + 4, spinner1.getSelectedItemPosition());
    }

    // Packs the 16 check boxes into one value, cb1 as the lowest bit.
    private void setCheckBoxConfig(ServiceBle7100 service) {
        StringBuilder sb = new StringBuilder();
        // A fixed count of 16, so cbs must hold all sixteen boxes.
        for (int i = 0; i < 16; i++) {
            if (cbs.get(i).isChecked()) {
                sb.append("1");
            } else
                sb.append("0");
        }
        // Reversing puts cb16 first as the most significant digit: cb1 and cb3 checked gives
        // "0000000000000101", which is 5, and all boxes checked gives 65535.
        int mask = Integer.parseInt(sb.reverse().toString(), 2);
        Log.e("=======", starts[start] + " === " + mask);
        service.setValue(starts[start], mask);
    }

}
