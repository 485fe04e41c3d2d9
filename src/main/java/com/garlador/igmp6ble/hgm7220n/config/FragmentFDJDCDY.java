package com.garlador.igmp6ble.hgm7220n.config;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.ServiceBle7220N;
import com.garlador.igmp6ble.view.SlipView;

/**
 * Settings page hosted by ActivityFDJSZ_ViewPager. It reads and writes keys 1220-1232 and
 * 1239-1242 of that activity's service, and each checkbox enables or disables the three slips of
 * its own group.
 */
public class FragmentFDJDCDY extends Fragment {

    static final String TAG = "FragmentFDJDCDY";

    SlipView slip_dceddy;
    CheckBox cb_dcgyjg;
    SlipView slip_fdjszz;
    SlipView slip_fdjfhz;
    SlipView slip_fdjysz;

    CheckBox cb_dcqyjg;
    SlipView slip_fdjszz1;
    SlipView slip_fdjfhz1;
    SlipView slip_fdjysz1;

    CheckBox cb_cdsbjg;
    SlipView slip_fdjszz2;
    SlipView slip_fdjfhz2;
    SlipView slip_fdjysz2;

    CheckBox cb_qykjsn;
    SlipView slip_fdjszz3;
    SlipView slip_fdjfhz3;
    SlipView slip_fdjysz3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm7120_fragment_fdjdcdy);
        slip_dceddy = (SlipView) view.findViewById(R.id.slip_dceddy_2);
        cb_dcgyjg = (CheckBox) view.findViewById(R.id.cb_dcgyjg_2);
        slip_fdjszz = (SlipView) view.findViewById(R.id.slip_fdjszz_2);
        slip_fdjfhz = (SlipView) view.findViewById(R.id.slip_fdjfhz_2);
        slip_fdjysz = (SlipView) view.findViewById(R.id.slip_fdjysz_2);
        // The listeners are attached before drawData runs so that loading a stored flag also
        // updates the slips' enabled state. CompoundButton calls the listener only when the
        // checked state actually changes.
        cb_dcgyjg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                slip_fdjszz.setEnabled(isChecked);
                slip_fdjfhz.setEnabled(isChecked);
                slip_fdjysz.setEnabled(isChecked);
            }
        });
        cb_dcqyjg = (CheckBox) view.findViewById(R.id.cb_dcqyjg_2);
        slip_fdjszz1 = (SlipView) view.findViewById(R.id.slip_fdjszz1_2);
        slip_fdjfhz1 = (SlipView) view.findViewById(R.id.slip_fdjfhz1_2);
        slip_fdjysz1 = (SlipView) view.findViewById(R.id.slip_fdjysz1_2);
        cb_dcqyjg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                slip_fdjszz1.setEnabled(isChecked);
                slip_fdjfhz1.setEnabled(isChecked);
                slip_fdjysz1.setEnabled(isChecked);
            }
        });
        cb_cdsbjg = (CheckBox) view.findViewById(R.id.cb_cdsbjg_2);
        slip_fdjszz2 = (SlipView) view.findViewById(R.id.slip_fdjszz2_2);
        slip_fdjfhz2 = (SlipView) view.findViewById(R.id.slip_fdjfhz2_2);
        slip_fdjysz2 = (SlipView) view.findViewById(R.id.slip_fdjysz2_2);
        cb_cdsbjg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                slip_fdjszz2.setEnabled(isChecked);
                slip_fdjfhz2.setEnabled(isChecked);
                slip_fdjysz2.setEnabled(isChecked);
            }
        });
        cb_qykjsn = (CheckBox) view.findViewById(R.id.cb_qykjsn_2);
        slip_fdjszz3 = (SlipView) view.findViewById(R.id.slip_fdjszz3_2);
        slip_fdjfhz3 = (SlipView) view.findViewById(R.id.slip_fdjfhz3_2);
        slip_fdjysz3 = (SlipView) view.findViewById(R.id.slip_fdjysz3_2);
        cb_qykjsn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                slip_fdjszz3.setEnabled(isChecked);
                slip_fdjfhz3.setEnabled(isChecked);
                slip_fdjysz3.setEnabled(isChecked);
            }
        });

        // Does nothing while the service is not yet connected; onResume tries again.
        drawData();

        return view;
    }

    /**
     * attachToRoot must be false because the fragment manager adds the returned view to the
     * container itself. Attaching it here would give it a parent twice.
     */
    private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
                                     int layout) {
        return inflater.inflate(layout, container, false /* attachToRoot */);
    }

    /**
     * Runs after any restored widget state, so values from the service overwrite what the views
     * saved.
     */
    @Override
    public void onResume() {
        super.onResume();
        drawData();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Copies service values into the widgets. Returns without touching them when the fragment is
     * detached or the activity has no service yet.
     */
    public void drawData() {
        ActivityFDJSZ_ViewPager activity = (ActivityFDJSZ_ViewPager) this.getActivity();
        if (activity == null)
            return;

        ServiceBle7220N service = activity.service;
        if (service == null)
            return;

        slip_dceddy.setValue(service.getValue(1220));
        // Only a stored 1 checks the box; 0 or any other value leaves it unchecked.
        cb_dcgyjg.setChecked(1 == service.getValue(1221));
        slip_fdjszz.setValue(service.getValue(1222));
        slip_fdjfhz.setValue(service.getValue(1223));
        slip_fdjysz.setValue(service.getValue(1224));

        cb_dcqyjg.setChecked(1 == service.getValue(1225));
        slip_fdjszz1.setValue(service.getValue(1226));
        slip_fdjfhz1.setValue(service.getValue(1227));
        slip_fdjysz1.setValue(service.getValue(1228));

        cb_cdsbjg.setChecked(1 == service.getValue(1229));
        slip_fdjszz2.setValue(service.getValue(1230));
        slip_fdjfhz2.setValue(service.getValue(1231));
        slip_fdjysz2.setValue(service.getValue(1232));

        // Keys jump from 1232 to 1239; 1233-1237 are handled by FragmentFDJXX.
        cb_qykjsn.setChecked(1 == service.getValue(1239));
        slip_fdjszz3.setValue(service.getValue(1240));
        slip_fdjfhz3.setValue(service.getValue(1241));
        slip_fdjysz3.setValue(service.getValue(1242));

        // Sets each group's enabled state directly, because setChecked above skips the listener
        // when the box already had the loaded state.
        slip_fdjszz.setEnabled(cb_dcgyjg.isChecked());
        slip_fdjfhz.setEnabled(cb_dcgyjg.isChecked());
        slip_fdjysz.setEnabled(cb_dcgyjg.isChecked());
        slip_fdjszz1.setEnabled(cb_dcqyjg.isChecked());
        slip_fdjfhz1.setEnabled(cb_dcqyjg.isChecked());
        slip_fdjysz1.setEnabled(cb_dcqyjg.isChecked());
        slip_fdjszz2.setEnabled(cb_cdsbjg.isChecked());
        slip_fdjfhz2.setEnabled(cb_cdsbjg.isChecked());
        slip_fdjysz2.setEnabled(cb_cdsbjg.isChecked());
        slip_fdjszz3.setEnabled(cb_qykjsn.isChecked());
        slip_fdjfhz3.setEnabled(cb_qykjsn.isChecked());
        slip_fdjysz3.setEnabled(cb_qykjsn.isChecked());
    }

    /**
     * Writes every widget back under the same keys drawData reads, so a draw followed by a save
     * keeps unchanged values. Does nothing without an activity or service.
     */
    public void saveData() {
        ActivityFDJSZ_ViewPager activity = (ActivityFDJSZ_ViewPager) this.getActivity();
        if (activity == null)
            return;

        ServiceBle7220N service = activity.service;
        if (service == null)
            return;

        service.setValue(1220, slip_dceddy.getValue());
        // Flags are stored as 1 when checked and 0 otherwise.
        service.setValue(1221, cb_dcgyjg.isChecked() ? 1 : 0);
        service.setValue(1222, slip_fdjszz.getValue());
        service.setValue(1223, slip_fdjfhz.getValue());
        service.setValue(1224, slip_fdjysz.getValue());

        service.setValue(1225, cb_dcqyjg.isChecked() ? 1 : 0);
        service.setValue(1226, slip_fdjszz1.getValue());
        service.setValue(1227, slip_fdjfhz1.getValue());
        service.setValue(1228, slip_fdjysz1.getValue());

        service.setValue(1229, cb_cdsbjg.isChecked() ? 1 : 0);
        service.setValue(1230, slip_fdjszz2.getValue());
        service.setValue(1231, slip_fdjfhz2.getValue());
        service.setValue(1232, slip_fdjysz2.getValue());

        service.setValue(1239, cb_qykjsn.isChecked() ? 1 : 0);
        service.setValue(1240, slip_fdjszz3.getValue());
        service.setValue(1241, slip_fdjfhz3.getValue());
        service.setValue(1242, slip_fdjysz3.getValue());
    }
}
