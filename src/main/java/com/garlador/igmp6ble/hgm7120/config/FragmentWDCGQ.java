/*
 * Shows one group of register values from the hosting activity's ServiceBle7100 in two spinners,
 * five check boxes and fourteen SlipView controls, and writes them back before opening
 * ActivityCoordinateWDCGQ. onCreateView binds the widgets, fills the spinners, disables every
 * section and calls drawData; onResume calls drawData again. drawData turns several raw register
 * values into signed numbers before showing them, and saveData writes every control to the
 * register it was read from. Check boxes enable their own LinearLayout. The spinner_qxlx selection
 * decides whether the button is enabled.
 */
package com.garlador.igmp6ble.hgm7120.config;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7120.ServiceBle7100;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

public class FragmentWDCGQ extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {

    static final String TAG = "FragmentWDCGQ";
    Button btn;
    CheckBox cb_ggtj, cb_ggjg, cb_gdjg, cb_jrqkz, cb_lqqkz;
    Spinner spinner_qxlx, spinner_kldz;
    /**
     * The SlipViews are grouped by prefix with the check box and LinearLayout of the same suffix,
     * for example slip_jrqdk, slip_jrqgb and slip_zcjrsj with cb_jrqkz and ll_jrqkz.
     */
    SlipView slip_ggtjszz, slip_ggtjysz, slip_ggjgszz, slip_ggjgfhz, slip_ggjgysz, slip_gdjgszz,
            slip_gdjgfhz, slip_gdjgysz, slip_jrqdk, slip_jrqgb, slip_zcjrsj, slip_lqqdk, slip_lqqgb,
            slip_zclqsj;
    LinearLayout ll_ggtj, ll_ggjg, ll_gdjg, ll_jrqkz, ll_lqqkz;
    ArrayAdapter<String> adapter0, adapter1, adapter2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm7120_fragment_wdcgq);
        btn = view.findViewById(R.id.btn);
        btn.setOnClickListener(this);
        spinner_qxlx =  view.findViewById(R.id.spinner_qxlx);
        spinner_kldz = view.findViewById(R.id.spinner_kldz);
        cb_ggtj = view.findViewById(R.id.cb_ggtj);
        ll_ggtj = view.findViewById(R.id.ll_ggtj);
        slip_ggtjszz = view.findViewById(R.id.slip_ggtjszz);
        slip_ggtjysz = view.findViewById(R.id.slip_ggtjysz);
        cb_ggtj.setOnCheckedChangeListener(this);
        cb_ggjg = view.findViewById(R.id.cb_ggjg);
        ll_ggjg = view.findViewById(R.id.ll_ggjg);
        slip_ggjgszz = view.findViewById(R.id.slip_ggjgszz);
        slip_ggjgfhz = view.findViewById(R.id.slip_ggjgfhz);
        slip_ggjgysz = view.findViewById(R.id.slip_ggjgysz);
        cb_ggjg.setOnCheckedChangeListener(this);
        cb_gdjg = view.findViewById(R.id.cb_gdjg);
        ll_gdjg = view.findViewById(R.id.ll_gdjg);
        slip_gdjgszz = view.findViewById(R.id.slip_gdjgszz);
        slip_gdjgfhz = view.findViewById(R.id.slip_gdjgfhz);
        slip_gdjgysz = view.findViewById(R.id.slip_gdjgysz);
        cb_gdjg.setOnCheckedChangeListener(this);
        cb_jrqkz = view.findViewById(R.id.cb_jrqkz);
        ll_jrqkz = view.findViewById(R.id.ll_jrqkz);
        slip_jrqdk = view.findViewById(R.id.slip_jrqdk);
        slip_jrqgb = view.findViewById(R.id.slip_jrqgb);
        slip_zcjrsj = view.findViewById(R.id.slip_zcjrsj);
        cb_jrqkz.setOnCheckedChangeListener(this);
        cb_lqqkz = view.findViewById(R.id.cb_lqqkz);
        ll_lqqkz = view.findViewById(R.id.ll_lqqkz);
        slip_lqqdk = view.findViewById(R.id.slip_lqqdk);
        slip_lqqgb = view.findViewById(R.id.slip_lqqgb);
        slip_zclqsj = view.findViewById(R.id.slip_zclqsj);
        cb_lqqkz.setOnCheckedChangeListener(this);
        // Spinner positions are stored directly as register values, so the array order decides
        // each entry's value. The adapters can be created in either order because each is set on
        // its own spinner below.
        adapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.wdcgqkldz_7100));
        adapter0 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.wdcgqqxlx_7100));
        spinner_qxlx.setAdapter(adapter0);
        // Only spinner_qxlx has a selection listener; its selections reach onItemSelected, which
        // enables or disables the button.
        spinner_qxlx.setOnItemSelectedListener(this);
        spinner_kldz.setAdapter(adapter1);
        // The check boxes are not reset here. All sections start disabled, and a box checked
        // later, by the user or by drawData, enables its section through onCheckedChanged.
        ViewUtil.setEnabled(ll_ggtj, false);
        ViewUtil.setEnabled(ll_ggjg, false);
        ViewUtil.setEnabled(ll_gdjg, false);
        ViewUtil.setEnabled(ll_jrqkz, false);
        ViewUtil.setEnabled(ll_lqqkz, false);
        // If the activity or its service is not available yet, drawData returns early and the
        // disabled defaults stay until onResume calls it again.
        drawData();
        return view;
    }

    private View inflateAndSetupView(LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState, int layoutResourceId) {
        return inflater.inflate(layoutResourceId, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        drawData();
    }

    public void drawData() {
        // The cast assumes the host is Activity07_1CGQ; any other host throws ClassCastException.
        Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
        if (null == activity) {
            return;
        }
        ServiceBle7100 service = activity.service;
        if (null == service) {
            return;
        }
        // Register values are used as spinner positions, so a stored 2 selects the third entry.
        spinner_qxlx.setSelection(service.getValue(2001));
        spinner_kldz.setSelection(service.getValue(2002));
        // Only a stored value of exactly 1 checks the box; any other value leaves it unchecked.
        cb_ggtj.setChecked(1 == service.getValue(2003));
        // values above 60000 are negative 16-bit numbers
        int threshold = service.getValue(2004);
        // Only values from 60001 to 65535 are shifted. For example, 65526 becomes -10 and 60001
        // becomes -5535, while 60000 and below are shown unchanged.
        if (threshold > 60000) {
            threshold = threshold - 65536;
        }
        slip_ggtjszz.setValue(threshold);
        // This register and the other values ending a section (2012, 2016, 2046, 2050) are shown
        // without the sign conversion.
        slip_ggtjysz.setValue(service.getValue(2005));
        cb_ggjg.setChecked(1 == service.getValue(2009));
        // The same local variable is reused for each converted register, and each value is
        // converted right before its SlipView is set.
        threshold = service.getValue(2010);
        if (threshold > 60000) {
            threshold = threshold - 65536;
        }
        slip_ggjgszz.setValue(threshold);
        threshold = service.getValue(2011);
        if (threshold > 60000) {
            threshold = threshold - 65536;
        }
        slip_ggjgfhz.setValue(threshold);
        slip_ggjgysz.setValue(service.getValue(2012));
        cb_gdjg.setChecked(1 == service.getValue(2013));
        threshold = service.getValue(2014);
        if (threshold > 60000) {
            threshold = threshold - 65536;
        }
        slip_gdjgszz.setValue(threshold);
        threshold = service.getValue(2015);
        if (threshold > 60000) {
            threshold = threshold - 65536;
        }
        slip_gdjgfhz.setValue(threshold);
        slip_gdjgysz.setValue(service.getValue(2016));
        cb_jrqkz.setChecked(1 == service.getValue(2043));
        threshold = service.getValue(2044);
        if (threshold > 60000) {
            threshold = threshold - 65536;
        }
        slip_jrqdk.setValue(threshold);
        threshold = service.getValue(2045);
        if (threshold > 60000) {
            threshold = threshold - 65536;
        }
        slip_jrqgb.setValue(threshold);
        slip_zcjrsj.setValue(service.getValue(2046));
        cb_lqqkz.setChecked(1 == service.getValue(2047));
        threshold = service.getValue(2048);
        if (threshold > 60000) {
            threshold = threshold - 65536;
        }
        slip_lqqdk.setValue(threshold);
        threshold = service.getValue(2049);
        if (threshold > 60000) {
            threshold = threshold - 65536;
        }
        slip_lqqgb.setValue(threshold);
        slip_zclqsj.setValue(service.getValue(2050));
    }

    public void saveData() {
        Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
        if (null == activity) {
            return;
        }
        ServiceBle7100 service = activity.service;
        if (null == service) {
            return;
        }
        // The registers match those in drawData; spinners store their position and check boxes
        // store 1 or 0. Each SlipView value is passed to setValue exactly as getValue returns it.
        service.setValue(2001, spinner_qxlx.getSelectedItemPosition());
        service.setValue(2002, spinner_kldz.getSelectedItemPosition());
        service.setValue(2003, (cb_ggtj.isChecked() ? 1 : 0));
        service.setValue(2004, slip_ggtjszz.getValue());
        service.setValue(2005, slip_ggtjysz.getValue());
        service.setValue(2009, (cb_ggjg.isChecked() ? 1 : 0));
        service.setValue(2010, slip_ggjgszz.getValue());
        service.setValue(2011, slip_ggjgfhz.getValue());
        service.setValue(2012, slip_ggjgysz.getValue());
        service.setValue(2013, (cb_gdjg.isChecked() ? 1 : 0));
        service.setValue(2014, slip_gdjgszz.getValue());
        service.setValue(2015, slip_gdjgfhz.getValue());
        service.setValue(2016, slip_gdjgysz.getValue());
        service.setValue(2043, (cb_jrqkz.isChecked() ? 1 : 0));
        service.setValue(2044, slip_jrqdk.getValue());
        service.setValue(2045, slip_jrqgb.getValue());
        service.setValue(2046, slip_zcjrsj.getValue());
        service.setValue(2047, (cb_lqqkz.isChecked() ? 1 : 0));
        service.setValue(2048, slip_lqqdk.getValue());
        service.setValue(2049, slip_lqqgb.getValue());
        service.setValue(2050, slip_zclqsj.getValue());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                // Saving first means the service holds the values on screen when
                // ActivityCoordinateWDCGQ starts.
                saveData();
                Intent intent = new Intent(getActivity(), ActivityCoordinateWDCGQ.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // One listener serves all five boxes, so it dispatches on the view id; unknown ids are
        // ignored.
        switch (buttonView.getId()) {
            case R.id.cb_ggtj:
                ViewUtil.setEnabled(ll_ggtj, isChecked);
                break;
            case R.id.cb_ggjg:
                ViewUtil.setEnabled(ll_ggjg, isChecked);
                break;
            case R.id.cb_gdjg:
                ViewUtil.setEnabled(ll_gdjg, isChecked);
                break;
            case R.id.cb_jrqkz:
                ViewUtil.setEnabled(ll_jrqkz, isChecked);
                break;
            case R.id.cb_lqqkz:
                ViewUtil.setEnabled(ll_lqqkz, isChecked);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 and positions 12 through 15 disable the button, and every other position
        // enables it. For example, selecting position 5 enables it, and selecting position 13
        // disables it.
        if (position == 0 || position == 12 || position == 13 || position == 14 || position == 15) {
            btn.setEnabled(false);
        } else {
            btn.setEnabled(true);
        }
    }

    /**
     * When nothing is selected, the button keeps its last enabled state.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
