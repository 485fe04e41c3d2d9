/*
 * Shows a settings page whose spinners, five check boxes and SlipView sliders mirror numbered
 * values in the ServiceBle7220N of the host Activity07_1CGQ. drawData loads them on creation and
 * on each resume, converting some raw values to signed numbers through getShortValue. saveData
 * writes the widgets back under the same keys. Each check box enables its own slider panel. The
 * first spinner's position decides whether the button is usable, and a click saves before opening
 * ActivityCoordinateWDCGQ, so the service holds the edits before the next screen starts.
 */
package com.garlador.igmp6ble.hgm7220n.config;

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

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.ServiceBle7220N;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

/**
 * The fragment listens to its own button, first spinner and check boxes; each callback switches on
 * the view id to find the widget.
 */
public class FragmentWDCGQ extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {
    static final String TAG = "FragmentWDCGQ";
    ArrayAdapter<String> adapterQxlx;
    ArrayAdapter<String> adapterKldz, adapterSpare;
    Spinner spinner_qxlx, spinner_kldz;
    CheckBox cb_ggtj, cb_ggjg, cb_gdjg, cb_jrqkz, cb_lqqkz;
    LinearLayout ll_ggtj, ll_ggjg, ll_gdjg, ll_jrqkz, ll_lqqkz;
    SlipView slip_ggtjszz, slip_ggtjysz, slip_ggjgszz, slip_ggjgfhz, slip_ggjgysz;
    SlipView slip_gdjgszz, slip_gdjgfhz, slip_gdjgysz;
    SlipView slip_jrqdk, slip_jrqgb, slip_zcjrsj, slip_lqqdk, slip_lqqgb, slip_zclqsj;
    Button btn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm7120_fragment_wdcgq);
        btn = v.findViewById(R.id.btn);
        btn.setOnClickListener(this);

        spinner_qxlx = v.findViewById(R.id.spinner_qxlx);
        spinner_kldz = v.findViewById(R.id.spinner_kldz);

        cb_ggtj = v.findViewById(R.id.cb_ggtj);
        ll_ggtj = v.findViewById(R.id.ll_ggtj);
        slip_ggtjszz = v.findViewById(R.id.slip_ggtjszz);
        slip_ggtjysz = v.findViewById(R.id.slip_ggtjysz);
        cb_ggtj.setOnCheckedChangeListener(this);

        cb_ggjg = v.findViewById(R.id.cb_ggjg);
        ll_ggjg = v.findViewById(R.id.ll_ggjg);
        slip_ggjgszz = v.findViewById(R.id.slip_ggjgszz);
        slip_ggjgfhz = v.findViewById(R.id.slip_ggjgfhz);
        slip_ggjgysz = v.findViewById(R.id.slip_ggjgysz);
        cb_ggjg.setOnCheckedChangeListener(this);

        cb_gdjg = v.findViewById(R.id.cb_gdjg);
        ll_gdjg = v.findViewById(R.id.ll_gdjg);
        slip_gdjgszz = v.findViewById(R.id.slip_gdjgszz);
        slip_gdjgfhz = v.findViewById(R.id.slip_gdjgfhz);
        slip_gdjgysz = v.findViewById(R.id.slip_gdjgysz);
        cb_gdjg.setOnCheckedChangeListener(this);

        cb_jrqkz = v.findViewById(R.id.cb_jrqkz);
        ll_jrqkz = v.findViewById(R.id.ll_jrqkz);
        slip_jrqdk = v.findViewById(R.id.slip_jrqdk);
        slip_jrqgb = v.findViewById(R.id.slip_jrqgb);
        slip_zcjrsj = v.findViewById(R.id.slip_zcjrsj);
        cb_jrqkz.setOnCheckedChangeListener(this);

        cb_lqqkz = v.findViewById(R.id.cb_lqqkz);
        ll_lqqkz = v.findViewById(R.id.ll_lqqkz);
        slip_lqqdk = v.findViewById(R.id.slip_lqqdk);
        slip_lqqgb = v.findViewById(R.id.slip_lqqgb);
        slip_zclqsj = v.findViewById(R.id.slip_zclqsj);
        cb_lqqkz.setOnCheckedChangeListener(this);

        //需要设置的下拉列表.
        adapterKldz = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.wdcgqkldz_7100));
        //需要设置的下拉列表.
        adapterQxlx = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.wdcgqqxlx_7100));
        // Spinner positions index the string arrays and are what the service stores. The item
        // listener is attached here, so later selection changes, including those made by drawData,
        // update the button state.
        spinner_qxlx.setAdapter(adapterQxlx);
        spinner_qxlx.setOnItemSelectedListener(this);

        spinner_kldz.setAdapter(adapterKldz);

        // All five panels start disabled; when drawData checks a box whose flag is 1,
        // onCheckedChanged re-enables only that box's panel.
        ViewUtil.setEnabled(ll_ggtj, false);
        ViewUtil.setEnabled(ll_ggjg, false);
        ViewUtil.setEnabled(ll_gdjg, false);
        ViewUtil.setEnabled(ll_jrqkz, false);
        ViewUtil.setEnabled(ll_lqqkz, false);

        // Called here and again from onResume, so the first display reads the service twice; with
        // no service yet, the widgets keep their layout defaults.
        drawData();
        return v;
    }

    /**
     * Inflates the given layout without attaching it to the container.
     *
     * @param inflater           inflater inflate the layout
     * @param container          parent used for the layout parameters
     * @param savedInstanceState
     * @param layoutId           the id of layout which is to be inflated
     * @return the inflated view
     */
    private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutId) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Matches the box by id and toggles only its own LinearLayout, leaving the other four
        // panels as they are.
        switch (compoundButton.getId()){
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
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the widgets when the fragment comes back into view, for example after the
        // coordinate activity closes.
        drawData();
    }

    /**
     * Values above 60000 are stored as unsigned 16-bit words; turn them back into negative numbers.
     */
    private int getShortValue(int value) {
        // Example: 65535 becomes -1 and 60001 becomes -5535, while raw values from 0 through 60000
        // pass through unchanged.
        return value > 60000 ? value - 65536 : value;
    }

    public void drawData(){
        // The host must be Activity07_1CGQ or the cast throws; a null activity or service returns
        // before any widget is changed.
        Activity07_1CGQ activity = ((Activity07_1CGQ)getActivity());
        if(activity==null)
            return;
        ServiceBle7220N service = activity.service;
        if(service==null)
            return;
        spinner_qxlx.setSelection(service.getValue(2001));
        spinner_kldz.setSelection(service.getValue(2002));

        // Only a stored 1 checks the box, and the resulting check-change event enables that
        // group's panel.
        cb_ggtj.setChecked(1 == service.getValue(2003));
        // Values read through getShortValue may arrive negative; the remaining slider in each
        // group is shown as stored.
        slip_ggtjszz.setValue(getShortValue(service.getValue(2004)));
        slip_ggtjysz.setValue(service.getValue(2005));

        cb_ggjg.setChecked(1 == service.getValue(2009));
        slip_ggjgszz.setValue(getShortValue(service.getValue(2010)));
        slip_ggjgfhz.setValue(getShortValue(service.getValue(2011)));
        slip_ggjgysz.setValue(service.getValue(2012));

        cb_gdjg.setChecked(1 == service.getValue(2013));
        slip_gdjgszz.setValue(getShortValue(service.getValue(2014)));
        slip_gdjgfhz.setValue(getShortValue(service.getValue(2015)));
        slip_gdjgysz.setValue(service.getValue(2016));

        cb_jrqkz.setChecked(1 == service.getValue(2043));
        slip_jrqdk.setValue(getShortValue(service.getValue(2044)));
        slip_jrqgb.setValue(getShortValue(service.getValue(2045)));
        slip_zcjrsj.setValue(service.getValue(2046));

        cb_lqqkz.setChecked(1 == service.getValue(2047));
        slip_lqqdk.setValue(getShortValue(service.getValue(2048)));
        slip_lqqgb.setValue(getShortValue(service.getValue(2049)));
        slip_zclqsj.setValue(service.getValue(2050));
    }

    /**
     * Uses the same keys as drawData. Slider values are written as they are, so a negative number
     * reaches setValue without conversion back to the 16-bit form.
     */
    public void saveData(){
        Activity07_1CGQ activity = ((Activity07_1CGQ)getActivity());
        if(activity==null)
            return;
        ServiceBle7220N service = activity.service;
        if(service==null)
            return;
        service.setValue(2001, spinner_qxlx.getSelectedItemPosition());
        service.setValue(2002, spinner_kldz.getSelectedItemPosition());

        // Check boxes are written as 1 or 0, matching the test drawData uses.
        service.setValue(2003,cb_ggtj.isChecked() ? 1 : 0);
        service.setValue(2004, slip_ggtjszz.getValue());
        service.setValue(2005, slip_ggtjysz.getValue());

        service.setValue(2009,cb_ggjg.isChecked() ? 1 : 0);
        service.setValue(2010, slip_ggjgszz.getValue());
        service.setValue(2011, slip_ggjgfhz.getValue());
        service.setValue(2012, slip_ggjgysz.getValue());

        service.setValue(2013,cb_gdjg.isChecked() ? 1 : 0);
        service.setValue(2014, slip_gdjgszz.getValue());
        service.setValue(2015, slip_gdjgfhz.getValue());
        service.setValue(2016, slip_gdjgysz.getValue());

        service.setValue(2043,cb_jrqkz.isChecked() ? 1 : 0);
        service.setValue(2044, slip_jrqdk.getValue());
        service.setValue(2045, slip_jrqgb.getValue());
        service.setValue(2046, slip_zcjrsj.getValue());

        service.setValue(2047,cb_lqqkz.isChecked() ? 1 : 0);
        service.setValue(2048, slip_lqqdk.getValue());
        service.setValue(2049, slip_lqqgb.getValue());
        service.setValue(2050, slip_zclqsj.getValue());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn: //保存
                // Saving first puts the current widget values into the service before
                // ActivityCoordinateWDCGQ is started.
                saveData();
                Intent intent = new Intent(getActivity(), ActivityCoordinateWDCGQ.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Example: with position 0 or any of 12 through 15 selected, the button is disabled, while
        // position 5 enables it; the check runs on each selection change.
        if(position==0||position==12||position==13||position==14||position==15){
            btn.setEnabled(false);
        }else{
            btn.setEnabled(true);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
