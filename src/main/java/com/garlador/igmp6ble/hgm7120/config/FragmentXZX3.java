/*
 * Loads and saves the settings block at keys 4200 to 4209 in the ServiceBle7100 of the host
 * ActivityXZXPZ_ViewPager, with the same layout and spinner choices as the other XZX fragments.
 * drawData copies stored values into the widgets, and saveData writes the widgets back to the same
 * keys. A checkbox stored at 4200 controls whether panel ll is enabled. drawData runs when the
 * view is created and after every resume, so the service's values always win over leftover widget
 * state.
 */
package com.garlador.igmp6ble.hgm7120.config;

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

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7120.ServiceBle7100;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

public class FragmentXZX3 extends Fragment implements CompoundButton.OnCheckedChangeListener{

    static final String TAG = "FragmentXZX3";

    CheckBox cb;
    Spinner spinner_gdxt , spinner_fdgdxt ;
    /**
     * Bound to keys 4203 to 4209 as eddy, fdeddy, edpl, fdedpl, edzs, eddl, edgl, which is not the
     * order declared here.
     */
    SlipView slip_eddy , slip_edpl , slip_fdeddy , slip_fdedpl ,slip_edzs , slip_eddl , slip_edgl;
    LinearLayout ll;
    LinearLayout ll_main;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm7120_fragment_xzxpz1);

        ll = view.findViewById(R.id.ll);
        ll_main = view.findViewById(R.id.ll_main);
        // For devModel 8, the whole ll_main section is removed from layout with GONE; other models
        // leave it as inflated.
        int modletype = ((BaseApplication)(getActivity().getApplication())).devModel;
        if (modletype == 8) {
            ll_main.setVisibility(View.GONE);
        }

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

        // The first load happens before cb gets its listener, so drawData's own
        // ViewUtil.setEnabled call is what sets ll here.
        drawData();

        cb.setOnCheckedChangeListener(this);

        // A single gdxt adapter serves both spinners, so they always show the same options.
        ArrayAdapter adapter = new ArrayAdapter(getActivity(),android.R.layout.simple_spinner_dropdown_item,  getResources().getStringArray(R.array.gdxt));
        spinner_gdxt.setAdapter(adapter);
        spinner_fdgdxt.setAdapter(adapter);

        return view;
    }

    private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutResourceId) {
        return inflater.inflate(layoutResourceId, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the service each time the fragment resumes, replacing any restored or
        // unsaved widget values.
        drawData();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    public void drawData() {
        // Needs an ActivityXZXPZ_ViewPager host for the cast; if the activity or its service is
        // null, the widgets keep their current values.
        ActivityXZXPZ_ViewPager activity = (ActivityXZXPZ_ViewPager) getActivity();
        if (activity == null) {
            return;
        }
        ServiceBle7100 service = activity.service;
        if (service == null) {
            return;
        }

        // Checked only for the exact value 1; any other stored number reads as off and disables
        // ll.
        cb.setChecked(service.getValue(4200) == 1);
        Log.e(TAG , "cb == " + (service.getValue(4200) == 1));
        ViewUtil.setEnabled(ll ,service.getValue(4200) == 1);
        spinner_gdxt.setSelection(service.getValue(4201));
        spinner_fdgdxt.setSelection(service.getValue(4202));

        slip_eddy.setValue(service.getValue(4203));
        slip_fdeddy.setValue(service.getValue(4204));
        slip_edpl.setValue(service.getValue(4205));
        slip_fdedpl.setValue(service.getValue(4206));
        slip_edzs.setValue(service.getValue(4207));
        slip_eddl.setValue(service.getValue(4208));
        slip_edgl.setValue(service.getValue(4209));
    }


    /**
     * Mirror of drawData with the same null guards: each widget goes back to the key it came from.
     */
    public void saveData() {
        ActivityXZXPZ_ViewPager activity = (ActivityXZXPZ_ViewPager) getActivity();
        if (activity == null) {
            return;
        }
        ServiceBle7100 service = activity.service;
        if (service == null) {
            return;
        }

        service.setValue(4200, cb.isChecked()?1:0);
        // Saves the spinner index; an empty selection would be stored as -1
        // (AdapterView.INVALID_POSITION).
        service.setValue(4201, spinner_gdxt.getSelectedItemPosition());
        service.setValue(4202, spinner_fdgdxt.getSelectedItemPosition());

        service.setValue(4203, slip_eddy.getValue());
        service.setValue(4204, slip_fdeddy.getValue());
        service.setValue(4205, slip_edpl.getValue());
        service.setValue(4206, slip_fdedpl.getValue());
        service.setValue(4207, slip_edzs.getValue());
        service.setValue(4208, slip_eddl.getValue());
        service.setValue(4209, slip_edgl.getValue());

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


        // Runs only on toggles after registration, so it keeps ll in step with the box without
        // touching the service.
        ViewUtil.setEnabled(ll ,isChecked);


    }
}
