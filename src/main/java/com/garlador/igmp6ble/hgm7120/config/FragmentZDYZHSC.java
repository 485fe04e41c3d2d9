/*
 * Shows and edits one block of twelve consecutive service values as six pairs of spinners. The
 * "position" argument picks the base address from starts, and each block is labelled with two
 * numbers, 2*position+1 and 2*position+2. Odd-numbered spinners use adapter1's list and
 * even-numbered ones use adapter2's. Within each pair, the even spinner's index is stored at the
 * lower address. drawData loads the block on creation, on resume and when the fragment becomes
 * visible, and saveData writes it back when the fragment is hidden. Both do nothing unless the
 * host ActivityJDQSCK holds a service.
 */
package com.garlador.igmp6ble.hgm7120.config;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7120.ServiceBle7100;

public class FragmentZDYZHSC extends Fragment {
    static final String TAG = "FragmentZDYZHSC";
    ArrayAdapter<String> adapter1;
    ArrayAdapter<String> adapter2;
    Spinner spinner1;
    Spinner spinner2;
    Spinner spinner3;
    Spinner spinner4;
    Spinner spinner5;
    Spinner spinner6;
    Spinner spinner7;
    Spinner spinner8;
    Spinner spinner9;
    Spinner spinner10;
    Spinner spinner11;
    Spinner spinner12;
    TextView tv_num;
    TextView tv_num1;
    int start = 0;
    /**
     * Base addresses twelve apart, one per block of twelve values, so position must lie in 0..2.
     */
    int[] starts = {3050, 3062, 3074};

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm7120_fragment_zdyzusc);
        Bundle arguments = getArguments();
        start = arguments.getInt("position");
        spinner1 = (Spinner) root.findViewById(R.id.spinner1);
        spinner2 = (Spinner) root.findViewById(R.id.spinner2);
        spinner3 = (Spinner) root.findViewById(R.id.spinner3);
        spinner4 = (Spinner) root.findViewById(R.id.spinner4);
        spinner5 = (Spinner) root.findViewById(R.id.spinner5);
        spinner6 = (Spinner) root.findViewById(R.id.spinner6);
        spinner7 = (Spinner) root.findViewById(R.id.spinner7);
        spinner8 = (Spinner) root.findViewById(R.id.spinner8);
        spinner9 = (Spinner) root.findViewById(R.id.spinner9);
        spinner10 = (Spinner) root.findViewById(R.id.spinner10);
        spinner11 = (Spinner) root.findViewById(R.id.spinner11);
        spinner12 = (Spinner) root.findViewById(R.id.spinner12);
        tv_num = (TextView) root.findViewById(R.id.tv_num);
        tv_num1 = (TextView) root.findViewById(R.id.tv_num1);
        // Each block covers two numbered items; position 1 shows 3 and 4.
        tv_num.setText(start * 2 + 1 + "");
        tv_num1.setText(start * 2 + 2 + "");


        adapter1 = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.jdqsck_7100));
        adapter2 = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.zjyscbh_7100));
        // One adapter is shared by six spinners, so all odd spinners offer the same list of
        // choices.
        spinner1.setAdapter(adapter1);
        spinner3.setAdapter(adapter1);
        spinner5.setAdapter(adapter1);
        spinner7.setAdapter(adapter1);
        spinner9.setAdapter(adapter1);
        spinner11.setAdapter(adapter1);

        spinner2.setAdapter(adapter2);
        spinner4.setAdapter(adapter2);
        spinner6.setAdapter(adapter2);
        spinner8.setAdapter(adapter2);
        spinner10.setAdapter(adapter2);
        spinner12.setAdapter(adapter2);

        drawData();
        return root;
    }

    @NonNull
    private View inflateAndSetupView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutResId) {
        return inflater.inflate(layoutResId, container, false);
    }

    /**
     * Showing the fragment reloads it from the service. Hiding it writes the selections back; this
     * is the only call to saveData inside this class.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            drawData();
        } else {
            saveData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        drawData();
    }

    public void drawData() {
        ActivityJDQSCK activity = (ActivityJDQSCK) getActivity();
        if (activity == null) return;
        ServiceBle7100 service = activity.service;
        if (service == null) return;
        // Pair k (0..5) stores spinner 2k+2 at base+2k and spinner 2k+1 at base+2k+1. At position
        // 1, spinner2 reads 3062 and spinner1 reads 3063.
        spinner2.setSelection(service.getValue(starts[start]));
        spinner1.setSelection(service.getValue(starts[start] + 1));
        spinner4.setSelection(service.getValue(starts[start] + 2));
        spinner3.setSelection(service.getValue(starts[start] + 3));
        spinner6.setSelection(service.getValue(starts[start] + 4));
        spinner5.setSelection(service.getValue(starts[start] + 5));
        spinner8.setSelection(service.getValue(starts[start] + 6));
        spinner7.setSelection(service.getValue(starts[start] + 7));
        spinner10.setSelection(service.getValue(starts[start] + 8));
        spinner9.setSelection(service.getValue(starts[start] + 9));
        spinner12.setSelection(service.getValue(starts[start] + 10));
        spinner11.setSelection(service.getValue(starts[start] + 11));
    }

    /**
     * Uses exactly the offsets of drawData, so a change to the layout must be made in both
     * methods.
     */
    public void saveData() {
        ActivityJDQSCK activity = (ActivityJDQSCK) getActivity();
        if (activity == null) return;
        ServiceBle7100 service = activity.service;
        if (service == null) return;
        service.setValue(starts[start], spinner2.getSelectedItemPosition());
        service.setValue(starts[start] + 1, spinner1.getSelectedItemPosition());
        service.setValue(starts[start] + 2, spinner4.getSelectedItemPosition());
        service.setValue(starts[start] + 3, spinner3.getSelectedItemPosition());
        service.setValue(starts[start] + 4, spinner6.getSelectedItemPosition());
        service.setValue(starts[start] + 5, spinner5.getSelectedItemPosition());
        service.setValue(starts[start] + 6, spinner8.getSelectedItemPosition());
        service.setValue(starts[start] + 7, spinner7.getSelectedItemPosition());
        service.setValue(starts[start] + 8, spinner10.getSelectedItemPosition());
        service.setValue(starts[start] + 9, spinner9.getSelectedItemPosition());
        service.setValue(starts[start] + 10, spinner12.getSelectedItemPosition());
        service.setValue(starts[start] + 11, spinner11.getSelectedItemPosition());
    }
}
