/*
 * Edits one page of twelve values held by the activity's ServiceBle7220N. The values are six
 * pairs, each shown as one spinner on adapter2 and one on adapter1. The "position" argument picks
 * a base address from starts. drawData copies base to base+11 into the spinners, and saveData
 * copies the selections back. Becoming visible or resuming redraws from the service; becoming
 * hidden saves, so edits reach the service before the page is left.
 */
package com.garlador.igmp6ble.hgm7220n.config;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.ServiceBle7220N;

public class FragmentZDYZHSC extends Fragment {
    static final String TAG = "FragmentZDYZHSC";
    int start = 0;
    /**
     * The bases are 12 apart, so each page owns twelve contiguous values; start 1 uses 3062 to
     * 3073.
     */
    int[] starts = {3050, 3062, 3074};
    Spinner spinner1, spinner2, spinner3, spinner4, spinner5, spinner6, spinner7, spinner8, spinner9, spinner10, spinner11, spinner12;
    ArrayAdapter<String> adapter1, adapter2;
    TextView tv_num,tv_num1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm7120_fragment_zdyzusc);
        start = getArguments().getInt("position");
        spinner1 = view.findViewById(R.id.spinner1);
        spinner2 = view.findViewById(R.id.spinner2);
        spinner3 = view.findViewById(R.id.spinner3);
        spinner4 = view.findViewById(R.id.spinner4);
        spinner5 = view.findViewById(R.id.spinner5);
        spinner6 = view.findViewById(R.id.spinner6);
        spinner7 = view.findViewById(R.id.spinner7);
        spinner8 = view.findViewById(R.id.spinner8);
        spinner9 = view.findViewById(R.id.spinner9);
        spinner10 = view.findViewById(R.id.spinner10);
        spinner11 = view.findViewById(R.id.spinner11);
        spinner12 = view.findViewById(R.id.spinner12);
        tv_num = view.findViewById(R.id.tv_num);
        tv_num1 = view.findViewById(R.id.tv_num1);
        // Each page labels two consecutive numbers; start 1 shows "3" and "4".
        tv_num.setText((start*2+1) + "");
        tv_num1.setText((start*2+2) + "");
        adapter1 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.jdqsck_7220n));
        adapter2 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.zjyscbh_7100));
        // The odd-numbered spinners share adapter1 and the even-numbered ones share adapter2, so
        // each pair holds one choice from each list.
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
        return view;
    }

    private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutResourceId) {
        View view;
        view = inflater.inflate(layoutResourceId, container, false);
        return view;
    }
    /**
     * Hiding saves the current selections to the service and showing reloads them; both run before
     * the superclass call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // 如果你想让你fragment第一次显示就获取到数据就加下面的判断
        if (isVisibleToUser) {
            drawData();
        }else{
            saveData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        drawData();
    }

    public void drawData(){
        ActivityJDQSCK activity = (ActivityJDQSCK) getActivity();
        if(activity == null)
            return;
        ServiceBle7220N service = activity.service;
        if(service == null)
            return;
        // Within each pair the even offset goes to the even-numbered spinner and the odd offset to
        // the odd-numbered one; for example +2 goes to spinner4 and +3 to spinner3.
        spinner2.setSelection(service.getValue(starts[start]));
        spinner1.setSelection(service.getValue(starts[start]+1));
        spinner4.setSelection(service.getValue(starts[start]+2));
        spinner3.setSelection(service.getValue(starts[start]+3));
        spinner6.setSelection(service.getValue(starts[start]+4));
        spinner5.setSelection(service.getValue(starts[start]+5));
        spinner8.setSelection(service.getValue(starts[start]+6));
        spinner7.setSelection(service.getValue(starts[start]+7));
        spinner10.setSelection(service.getValue(starts[start]+8));
        spinner9.setSelection(service.getValue(starts[start]+9));
        spinner12.setSelection(service.getValue(starts[start]+10));
        spinner11.setSelection(service.getValue(starts[start]+11));
    }

    public void saveData(){
        ActivityJDQSCK activity = (ActivityJDQSCK) getActivity();
        if(activity == null)
            return;
        ServiceBle7220N service = activity.service;
        if(service == null)
            return;
        // This is the exact inverse of drawData's mapping, so a change to one mapping must be made
        // to the other.
        service.setValue(starts[start], spinner2.getSelectedItemPosition());
        service.setValue(starts[start] + 1 , spinner1.getSelectedItemPosition());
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
