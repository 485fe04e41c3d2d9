/*
 * Loads and saves the settings block at keys 4100 to 4109 in the ServiceBle7100 of the host
 * ActivityXZXPZ_ViewPager, using the same layout and gdxt choices as FragmentXZX1. drawData fills
 * a checkbox, two spinners and seven SlipViews from the service, and saveData stores them back
 * under identical keys. The checkbox enables or disables panel ll, both when values are loaded and
 * when the user toggles it. Values are reloaded on creation and on each resume.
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

public class FragmentXZX2 extends Fragment implements CompoundButton.OnCheckedChangeListener{

    static final String TAG = "FragmentXZX2";

    CheckBox cb;
    Spinner spinner_gdxt , spinner_fdgdxt ;
    /**
     * These map to keys 4103 to 4109 in this order: eddy, fdeddy, edpl, fdedpl, edzs, eddl, edgl;
     * this differs from the declaration order.
     */
    SlipView slip_eddy , slip_edpl , slip_fdeddy , slip_fdedpl ,slip_edzs , slip_eddl , slip_edgl;
    LinearLayout ll;
    LinearLayout ll_main;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm7120_fragment_xzxpz1);

        ll = view.findViewById(R.id.ll);
        ll_main = view.findViewById(R.id.ll_main);
        // The application's devModel is checked once per view creation; value 8 hides ll_main
        // completely with GONE.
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

        // Called before the checkbox listener is registered, so this first load sets ll directly
        // through ViewUtil.setEnabled instead of through onCheckedChanged.
        drawData();

        cb.setOnCheckedChangeListener(this);

        // Both spinners share one adapter over R.array.gdxt, so their stored numbers are positions
        // in that single list.
        ArrayAdapter adapter = new ArrayAdapter(getActivity(),android.R.layout.simple_spinner_dropdown_item,  getResources().getStringArray(R.array.gdxt));
        spinner_gdxt.setAdapter(adapter);
        spinner_fdgdxt.setAdapter(adapter);

        return view;
    }

    private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutResourceId) {
        // attachToRoot is false because the fragment manager attaches the returned view; the
        // container only supplies layout parameters.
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
        // Returns silently if the fragment is detached or the service is not yet available; any
        // host other than ActivityXZXPZ_ViewPager makes the cast throw.
        ActivityXZXPZ_ViewPager activity = (ActivityXZXPZ_ViewPager) getActivity();
        if (activity == null) {
            return;
        }
        ServiceBle7100 service = activity.service;
        if (service == null) {
            return;
        }

        // Only the exact value 1 checks the box; for example, a stored 0 or 2 leaves it unchecked
        // and ll disabled.
        cb.setChecked(service.getValue(4100) == 1);
        Log.e(TAG , "cb == " + (service.getValue(4100) == 1));
        ViewUtil.setEnabled(ll ,service.getValue(4100) == 1);
        spinner_gdxt.setSelection(service.getValue(4101));
        spinner_fdgdxt.setSelection(service.getValue(4102));

        slip_eddy.setValue(service.getValue(4103));
        slip_fdeddy.setValue(service.getValue(4104));
        slip_edpl.setValue(service.getValue(4105));
        slip_fdedpl.setValue(service.getValue(4106));
        slip_edzs.setValue(service.getValue(4107));
        slip_eddl.setValue(service.getValue(4108));
        slip_edgl.setValue(service.getValue(4109));
    }


    /**
     * Writes every widget back under the key drawData read it from; both methods must change
     * together if a key moves.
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

        // Stored as 1 or 0, matching the equals-1 test in drawData.
        service.setValue(4100, cb.isChecked()?1:0);
        service.setValue(4101, spinner_gdxt.getSelectedItemPosition());
        service.setValue(4102, spinner_fdgdxt.getSelectedItemPosition());

        service.setValue(4103, slip_eddy.getValue());
        service.setValue(4104, slip_fdeddy.getValue());
        service.setValue(4105, slip_edpl.getValue());
        service.setValue(4106, slip_fdedpl.getValue());
        service.setValue(4107, slip_edzs.getValue());
        service.setValue(4108, slip_eddl.getValue());
        service.setValue(4109, slip_edgl.getValue());

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


        // Reacts to user toggles after onCreateView registers the listener, and only changes
        // whether ll is enabled.
        ViewUtil.setEnabled(ll ,isChecked);


    }
}
