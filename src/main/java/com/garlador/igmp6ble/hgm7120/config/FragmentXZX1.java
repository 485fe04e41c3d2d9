/*
 * Loads and saves ten device settings, keys 4000 to 4009, held by the ServiceBle7100 of the host
 * ActivityXZXPZ_ViewPager. drawData copies the stored values into a checkbox, two spinners and
 * seven SlipViews, and saveData writes them back under the same keys. The checkbox decides whether
 * panel ll is enabled: from the stored flag when loading, and from the user's ticks afterwards.
 * drawData runs when the view is created and again on every resume, so stored values replace
 * whatever the widgets showed.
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

public class FragmentXZX1 extends Fragment implements CompoundButton.OnCheckedChangeListener{

    static final String TAG = "FragmentXZX1";

    CheckBox cb;
    Spinner spinner_gdxt , spinner_fdgdxt ;
    /**
     * Each SlipView is bound to one key from 4003 to 4009, but in a different order from this
     * declaration: eddy 4003, fdeddy 4004, edpl 4005, fdedpl 4006, then edzs, eddl and edgl.
     */
    SlipView slip_eddy , slip_edpl , slip_fdeddy , slip_fdedpl ,slip_edzs , slip_eddl , slip_edgl;
    LinearLayout ll;
    LinearLayout ll_main;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm7120_fragment_xzxpz1);

        ll = view.findViewById(R.id.ll);
        ll_main = view.findViewById(R.id.ll_main);
        // The device model comes from the application object; for model 8, ll_main is set to GONE,
        // and otherwise it keeps the visibility from the layout.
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

        // Runs before the checkbox listener is attached, so setChecked here fires no callback;
        // drawData sets the panel state itself through ViewUtil.setEnabled.
        drawData();

        cb.setOnCheckedChangeListener(this);

        // One adapter built from R.array.gdxt backs both spinners, so both offer the same choices
        // and their stored values are indices into that array.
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
        drawData();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    public void drawData() {
        // The host must be ActivityXZXPZ_ViewPager, otherwise this cast throws ClassCastException;
        // a detached fragment or a null service leaves the widgets unchanged.
        ActivityXZXPZ_ViewPager activity = (ActivityXZXPZ_ViewPager) getActivity();
        if (activity == null) {
            return;
        }
        ServiceBle7100 service = activity.service;
        if (service == null) {
            return;
        }

        // The flag counts as on only when it equals 1; 0 or any other value leaves the box
        // unchecked and ll disabled.
        cb.setChecked(service.getValue(4000) == 1);
        Log.e(TAG , "cb == " + (service.getValue(4000) == 1));
        ViewUtil.setEnabled(ll ,service.getValue(4000) == 1);
        // Stored values are used directly as spinner positions; for example, 2 selects the third
        // entry of gdxt.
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
     * Inverse of drawData: each widget is written under the key it was read from, so renumbering a
     * key means changing both methods.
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

        service.setValue(4000, cb.isChecked()?1:0);
        // With nothing selected, getSelectedItemPosition returns AdapterView.INVALID_POSITION
        // (-1), and that value is stored as-is.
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


        // Fires on user toggles once the listener is attached; it only changes whether ll is
        // enabled, and nothing reaches the service until saveData runs.
        ViewUtil.setEnabled(ll ,isChecked);


    }
}
