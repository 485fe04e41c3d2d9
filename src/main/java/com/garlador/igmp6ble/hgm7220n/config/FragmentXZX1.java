/*
 * Shows ten values held by the ServiceBle7220N of the host ActivityXZXPZ_ViewPager, under keys
 * 4000 to 4009: a checkbox flag, two spinner indexes and seven SlipView values. drawData copies
 * the service values into the widgets when the view is created and on every resume. saveData
 * writes them back under the same keys. The checkbox state is applied to the ll container through
 * ViewUtil.setEnabled, both when it is loaded and when the user toggles it.
 */
package com.garlador.igmp6ble.hgm7220n.config;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.ServiceBle7220N;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

public class FragmentXZX1 extends Fragment implements CompoundButton.OnCheckedChangeListener {
    final static String TAG = "FragmentXZX1";

    /**
     * Container whose enabled state follows cb. It is set in drawData from the stored flag and in
     * onCheckedChanged from user toggles.
     */
    LinearLayout ll;
    LinearLayout ll_main;
    CheckBox cb;

    Spinner spinner_gdxt;
    Spinner spinner_fdgdxt;

    /**
     * The keys do not follow the field order. drawData and saveData map slip_eddy to 4003,
     * slip_fdeddy to 4004, slip_edpl to 4005 and slip_fdedpl to 4006.
     */
    SlipView slip_eddy;
    SlipView slip_edpl;
    SlipView slip_fdeddy;
    SlipView slip_fdedpl;

    SlipView slip_edzs;
    SlipView slip_eddl;
    SlipView slip_edgl;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm7120_fragment_xzxpz1);
        ll = view.findViewById(R.id.ll);
        ll_main = view.findViewById(R.id.ll_main);
        cb = view.findViewById(R.id.cb);
        spinner_gdxt = view.findViewById(R.id.spinner_gdxt);
        spinner_fdgdxt = view.findViewById(R.id.spinner_fdgdxt);

        slip_eddy = view.findViewById(R.id.slip_eddy);
        slip_edpl = view.findViewById(R.id.slip_edpl);
        slip_fdeddy = view.findViewById(R.id.slip_fdeddy);
        slip_fdedpl = view.findViewById(R.id.slip_fdedpl);
        slip_edzs = view.findViewById(R.id.slip_edzs);
        slip_eddl = view.findViewById(R.id.slip_eddl);
        slip_edgl = view.findViewById(R.id.slip_edgl);


        // Runs before the checkbox listener is attached, so setting cb here never reaches
        // onCheckedChanged. That is why drawData sets ll's enabled state itself.
        drawData();
        cb.setOnCheckedChangeListener(this);

        // Both spinners share one adapter over R.array.gdxt, and their stored values are positions
        // in that array. Reordering the array changes what saved values mean.
        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.gdxt));
        spinner_gdxt.setAdapter(arrayAdapter);
        spinner_fdgdxt.setAdapter(arrayAdapter);

        return view;
    }


    private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layout) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(layout, container, false);
    }

    public void onResume() {
        super.onResume();
        // Re-reads the service on each resume, so values changed while the fragment was paused are
        // shown again.
        drawData();
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    public void drawData() {
        // The cast throws ClassCastException in any other host activity. With no activity or no
        // service yet, the widgets are left as they are.
        ActivityXZXPZ_ViewPager activity = (ActivityXZXPZ_ViewPager) getActivity();
        if (activity == null)
            return;

        ServiceBle7220N service = activity.service;
        if (service == null)
            return;

        // Only a stored 1 checks the box; 0, 2 or any other value leaves it unchecked. saveData
        // writes strictly 1 or 0, so a stored 2 becomes 0 after a save.
        cb.setChecked(service.getValue(4000) == 1);
        Log.e(TAG, "cb == " + (service.getValue(4000) == 1));
        ViewUtil.setEnabled(ll, service.getValue(4000) == 1);
        // The raw stored value is used as the position, e.g. 3 selects the fourth gdxt entry.
        spinner_gdxt.setSelection(service.getValue(4001));
        spinner_fdgdxt.setSelection(service.getValue(4002));

        slip_eddy.setValue(service.getValue(4003));
        slip_fdeddy.setValue(service.getValue(4004));
        slip_edpl.setValue(service.getValue(4005));
        slip_fdedpl.setValue(service.getValue(4006));
        slip_edzs.setValue(service.getValue(4007));
        slip_eddl.setValue(service.getValue(4008));
        slip_edgl.setValue(service.getValue(4009));

    }


    /**
     * Mirrors drawData key for key and writes whatever the widgets hold, even if the user changed
     * nothing. Nothing is written when the activity or service is missing.
     */
    public void saveData() {
        ActivityXZXPZ_ViewPager activity = (ActivityXZXPZ_ViewPager) getActivity();
        if (activity == null)
            return;

        ServiceBle7220N service = activity.service;
        if (service == null)
            return;

        service.setValue(4000, cb.isChecked() ? 1 : 0);
        service.setValue(4001, spinner_gdxt.getSelectedItemPosition());
        service.setValue(4002, spinner_fdgdxt.getSelectedItemPosition());
        service.setValue(4003, slip_eddy.getValue());
        service.setValue(4004, slip_fdeddy.getValue());
        service.setValue(4005, slip_edpl.getValue());
        service.setValue(4006, slip_fdedpl.getValue());
        service.setValue(4007, slip_edzs.getValue());
        service.setValue(4008, slip_eddl.getValue());
        service.setValue(4009, slip_edgl.getValue());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps ll enabled only while the box is checked as the user toggles it.
        ViewUtil.setEnabled(ll, isChecked);
    }
}
