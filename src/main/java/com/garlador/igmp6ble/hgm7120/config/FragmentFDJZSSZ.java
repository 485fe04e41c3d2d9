/*
 * Shows and edits keys 1204 to 1219 of the host activity's ServiceBle7100 through four checkbox
 * groups, one standalone slip and a spinner. The groups for keys 1206 and 1209 each gate two
 * slips, and those for 1212 and 1216 gate three. The fragment itself is the single listener for
 * all four boxes and picks the group by view id. drawData loads from the service at creation and
 * on every resume. saveData writes the same keys back, and both return early whenever the activity
 * or its service is missing.
 */
package com.garlador.igmp6ble.hgm7120.config;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7120.ServiceBle7100;
import com.garlador.igmp6ble.view.SlipView;

public class FragmentFDJZSSZ extends Fragment implements CompoundButton.OnCheckedChangeListener{

    static final String TAG = "FragmentFDJZSSZ";
    /**
     * Stored under 1206, gating the two slips for 1207 and 1208.
     */
    CheckBox cb_cstj;
    SlipView slip_fdjszz;
    SlipView slip_fdjysz;

    /**
     * Stored under 1209, gating the two slips for 1210 and 1211.
     */
    CheckBox cb_qstj;
    SlipView slip_fdjszz1;
    SlipView slip_fdjysz1;

    /**
     * Stored under 1212, gating the slips for 1213 to 1215.
     */
    CheckBox cb_csjg;
    SlipView slip_fdjszz2;
    SlipView slip_fdjfhz2;
    SlipView slip_fdjysz2;

    /**
     * Stored under 1216, gating the slips for 1217 to 1219.
     */
    CheckBox cb_qsjg;
    SlipView slip_fdjszz3;
    SlipView slip_fdjfhz3;
    SlipView slip_fdjysz3;

    /**
     * Holds key 1204 and, like spinner_dz with key 1205, belongs to no checkbox group.
     */
    SlipView slip_fdjysz4;
    Spinner spinner_dz;
    private ArrayAdapter<String> adapter0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm7120_fragment_fdjzszz);

        //初始化过速停机
        cb_cstj = (CheckBox) view.findViewById(R.id.cb_cstj_3);
        slip_fdjszz = (SlipView) view.findViewById(R.id.slip_fdjszz_3);
        slip_fdjysz = (SlipView) view.findViewById(R.id.slip_fdjysz_3);
        // With the fragment registered here, this group's enabled state changes only when the
        // box's checked state actually changes.
        cb_cstj.setOnCheckedChangeListener(this);

        cb_qstj = (CheckBox) view.findViewById(R.id.cb_qstj_3);
        slip_fdjszz1 = (SlipView) view.findViewById(R.id.slip_fdjszz1_3);
        slip_fdjysz1 = (SlipView) view.findViewById(R.id.slip_fdjysz1_3);
        cb_qstj.setOnCheckedChangeListener(this);

        //初始化超速警告
        cb_csjg = (CheckBox) view.findViewById(R.id.cb_csjg_3);
        slip_fdjszz2 = (SlipView) view.findViewById(R.id.slip_fdjszz2_3);
        slip_fdjfhz2 = (SlipView) view.findViewById(R.id.slip_fdjfhz2_3);
        slip_fdjysz2 = (SlipView) view.findViewById(R.id.slip_fdjysz2_3);
        cb_csjg.setOnCheckedChangeListener(this);

        //欠速警告
        cb_qsjg = (CheckBox) view.findViewById(R.id.cb_qsjg_3);
        slip_fdjszz3 = (SlipView) view.findViewById(R.id.slip_fdjszz3_3);
        slip_fdjfhz3 = (SlipView) view.findViewById(R.id.slip_fdjfhz3_3);
        slip_fdjysz3 = (SlipView) view.findViewById(R.id.slip_fdjysz3_3);
        cb_qsjg.setOnCheckedChangeListener(this);

        slip_fdjysz4 = (SlipView) view.findViewById(R.id.slip_fdjysz4_3);
        spinner_dz = (Spinner) view.findViewById(R.id.spinner_dz_3);
        // Entries come from R.array.fdjzs7120; key 1205 is the zero-based position in this list.
        adapter0 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,  getResources().getStringArray(R.array.fdjzs7120));
        spinner_dz.setAdapter(adapter0);

        // Runs after every listener is registered, so a checkbox whose loaded state differs from
        // its current state triggers onCheckedChanged and updates its group.
        drawData();
        return view;
    }

    private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
                                     int layout) {
        // attachToRoot false returns the layout itself, so the fragment framework can add it to
        // the container.
        return inflater.inflate(layout, container, false /* attachToRoot */);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs after onViewStateRestored, so service values win over any restored widget
        // state.
        drawData();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    public void drawData(){
        ActivityFDJSZ_ViewPager activity = (ActivityFDJSZ_ViewPager) this.getActivity();
        if(activity == null)
            return;

        ServiceBle7100 service = activity.service;
        if(service == null)
            return;

        // 过速停机
        cb_cstj.setChecked(1 == service.getValue(1206));
        slip_fdjszz.setValue(service.getValue(1207));
        slip_fdjysz.setValue(service.getValue(1208));

        cb_qstj.setChecked(1 == service.getValue(1209));
        slip_fdjszz1.setValue(service.getValue(1210));
        slip_fdjysz1.setValue(service.getValue(1211));

        //超速警告
        cb_csjg.setChecked(1 == service.getValue(1212));
        slip_fdjszz2.setValue(service.getValue(1213));
        slip_fdjfhz2.setValue(service.getValue(1214));
        slip_fdjysz2.setValue(service.getValue(1215));

        //欠速警告
        cb_qsjg.setChecked(1 == service.getValue(1216));
        slip_fdjszz3.setValue(service.getValue(1217));
        slip_fdjfhz3.setValue(service.getValue(1218));
        slip_fdjysz3.setValue(service.getValue(1219));

        // Keys 1204 and 1205 are loaded last although they are numbered first; the order has no
        // effect, since neither widget is gated.
        slip_fdjysz4.setValue(service.getValue(1204));
        // The stored value is used as the spinner index unchanged, matching saveData's
        // getSelectedItemPosition.
        spinner_dz.setSelection(service.getValue(1205));
    }

    public void saveData(){
        ActivityFDJSZ_ViewPager activity = (ActivityFDJSZ_ViewPager) this.getActivity();
        if(activity == null)
            return;

        ServiceBle7100 service = activity.service;
        if(service == null)
            return;

        // Only an exact 1 reads back as checked, so any other stored flag is rewritten here as 0.
        service.setValue(1206, cb_cstj.isChecked() ? 1 : 0);
        service.setValue(1207, slip_fdjszz.getValue());
        service.setValue(1208, slip_fdjysz.getValue());

        service.setValue(1209, cb_qstj.isChecked() ? 1 : 0);
        service.setValue(1210, slip_fdjszz1.getValue());
        service.setValue(1211, slip_fdjysz1.getValue());

        service.setValue(1212, cb_csjg.isChecked() ? 1 : 0);
        service.setValue(1213, slip_fdjszz2.getValue());
        service.setValue(1214, slip_fdjfhz2.getValue());
        service.setValue(1215, slip_fdjysz2.getValue());

        service.setValue(1216, cb_qsjg.isChecked() ? 1 : 0);
        service.setValue(1217, slip_fdjszz3.getValue());
        service.setValue(1218, slip_fdjfhz3.getValue());
        service.setValue(1219, slip_fdjysz3.getValue());

        service.setValue(1204, slip_fdjysz4.getValue());
        service.setValue(1205, spinner_dz.getSelectedItemPosition());

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each case enables or disables just the slips of the box that changed; ids not listed
        // fall to default and change nothing.
        switch (buttonView.getId())
        {
            case R.id.cb_csjg_3:
                slip_fdjszz2.setEnabled(isChecked);
                slip_fdjfhz2.setEnabled(isChecked);
                slip_fdjysz2.setEnabled(isChecked);
                break;
            case R.id.cb_cstj_3:
                slip_fdjszz.setEnabled(isChecked);
                slip_fdjysz.setEnabled(isChecked);
                break;
            case R.id.cb_qsjg_3:
                slip_fdjszz3.setEnabled(isChecked);
                slip_fdjfhz3.setEnabled(isChecked);
                slip_fdjysz3.setEnabled(isChecked);
                break;
            case R.id.cb_qstj_3:
                slip_fdjszz1.setEnabled(isChecked);
                slip_fdjysz1.setEnabled(isChecked);
                break;
            default:
                break;
        }
    }
}
