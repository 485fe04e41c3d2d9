/*
 * Shows a settings page whose spinners, check boxes and SlipView sliders mirror numbered values
 * held by the ServiceBle7220N that belongs to the host Activity07_1CGQ. drawData copies those
 * values into the widgets when the view is created and again on every resume, and saveData copies
 * the widgets back under the same keys, so the two key lists have to stay in step. Each check box
 * enables or disables its own LinearLayout of sliders through onCheckedChanged. Those listeners
 * are registered before drawData runs, so panel state follows the loaded flags. The button opens
 * ActivityCoordinateRYWCGQ.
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
 * The fragment is itself the listener for the button, the first spinner and the three check boxes;
 * the id switches in onClick and onCheckedChanged tell the widgets apart.
 */
public class FragmentRYCGQ extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {
    static final String TAG = "FragmentRYCGQ";
    ArrayAdapter<String> adapterQxlx;
    ArrayAdapter<String> adapterKldz;
    Spinner spinner_qxlx, spinner_kldz;
    CheckBox cb_gdtj, cb_gdjg, cb_ryb;
    LinearLayout ll_gdtj, ll_gdjg, ll_ryb;
    SlipView slip_gdtjszz, slip_gdtjysz, slip_gdjgszz, slip_gdjffhz, slip_gdjgysz;
    SlipView slip_rybszz, slip_rybfhz, slip_rybysz;
    Button btn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm7120_fragment_rywcgq);
        btn = v.findViewById(R.id.btn);
        btn.setOnClickListener(this);

        spinner_qxlx = v.findViewById(R.id.spinner_qxlx);
        spinner_kldz = v.findViewById(R.id.spinner_kldz);

        cb_gdtj = v.findViewById(R.id.cb_gdtj);
        ll_gdtj = v.findViewById(R.id.ll_gdtj);
        slip_gdtjszz = v.findViewById(R.id.slip_gdtjszz);
        slip_gdtjysz = v.findViewById(R.id.slip_gdtjysz);
        cb_gdtj.setOnCheckedChangeListener(this);

        cb_gdjg = v.findViewById(R.id.cb_gdjg);
        ll_gdjg = v.findViewById(R.id.ll_gdjg);
        slip_gdjgszz = v.findViewById(R.id.slip_gdjgszz);
        slip_gdjffhz = v.findViewById(R.id.slip_gdjffhz);
        slip_gdjgysz = v.findViewById(R.id.slip_gdjgysz);
        cb_gdjg.setOnCheckedChangeListener(this);

        cb_ryb = v.findViewById(R.id.cb_ryb);
        ll_ryb = v.findViewById(R.id.ll_ryb);
        slip_rybszz = v.findViewById(R.id.slip_rybszz);
        slip_rybfhz = v.findViewById(R.id.slip_rybfhz);
        slip_rybysz = v.findViewById(R.id.slip_rybysz);
        cb_ryb.setOnCheckedChangeListener(this);

        //需要设置的下拉列表.
        adapterQxlx = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.rywqxlx_7100));
        //需要设置的下拉列表.
        adapterKldz = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.wdcgqkldz_7100));
        // Spinner positions index into these string arrays, and the positions are what drawData
        // and saveData exchange with the service, so reordering an array changes which entry a
        // stored number selects.
        spinner_qxlx.setAdapter(adapterQxlx);
        spinner_kldz.setAdapter(adapterKldz);
        spinner_qxlx.setOnItemSelectedListener(this);

        // CompoundButton only notifies its listener when the state actually changes, so unchecking
        // boxes that are already unchecked leaves the panels alone; the explicit disables below
        // put every panel in the off state before drawData may check a box and re-enable it.
        cb_gdtj.setChecked(false);
        cb_gdjg.setChecked(false);
        cb_ryb.setChecked(false);

        ViewUtil.setEnabled(ll_gdtj, false);
        ViewUtil.setEnabled(ll_gdjg, false);
        ViewUtil.setEnabled(ll_ryb, false);

        // Loaded here and again in onResume, so on first display the values are read twice; if the
        // service is not ready yet, the widgets keep the defaults set above.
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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it here and again there.
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the service after returning from another screen, such as the coordinate
        // activity, so any values that changed meanwhile are shown.
        drawData();
    }

    public void drawData(){
        // The cast requires the host to be Activity07_1CGQ, and any other host throws
        // ClassCastException; a detached fragment (null activity) or a null service ends the call
        // without touching the widgets.
        Activity07_1CGQ activity = ((Activity07_1CGQ)getActivity());
        if(activity==null)
            return;
        ServiceBle7220N service = activity.service;
        if(service==null)
            return;
        spinner_qxlx.setSelection(service.getValue(2096));
        spinner_kldz.setSelection(service.getValue(2097));

        // A flag counts as on only when the stored value is exactly 1, and 0 or any other number
        // unchecks the box; the change fires onCheckedChanged, which enables or disables the
        // matching panel.
        cb_gdtj.setChecked(1 == service.getValue(2101));
        slip_gdtjszz.setValue(service.getValue(2102));
        slip_gdtjysz.setValue(service.getValue(2103));

        cb_gdjg.setChecked(1 == service.getValue(2108));
        slip_gdjgszz.setValue(service.getValue(2109));
        slip_gdjffhz.setValue(service.getValue(2110));
        slip_gdjgysz.setValue(service.getValue(2111));

        cb_ryb.setChecked(1 == service.getValue(2138));
        slip_rybszz.setValue(service.getValue(2139));
        slip_rybfhz.setValue(service.getValue(2140));
        slip_rybysz.setValue(service.getValue(2141));
    }

    /**
     * Writes every widget back under the key drawData reads it from, and writes nothing when the
     * activity or service is missing.
     */
    public void saveData(){
        Activity07_1CGQ activity = ((Activity07_1CGQ)getActivity());
        if(activity==null)
            return;
        ServiceBle7220N service = activity.service;
        if(service==null)
            return;
        service.setValue(2096, spinner_qxlx.getSelectedItemPosition());
        service.setValue(2097, spinner_kldz.getSelectedItemPosition());

        // Check boxes are stored as 1 or 0, the form drawData compares against.
        service.setValue(2101,cb_gdtj.isChecked() ? 1 : 0);
        service.setValue(2102, slip_gdtjszz.getValue());
        service.setValue(2103, slip_gdtjysz.getValue());

        service.setValue(2108,cb_gdjg.isChecked() ? 1 : 0);
        service.setValue(2109, slip_gdjgszz.getValue());
        service.setValue(2110, slip_gdjffhz.getValue());
        service.setValue(2111, slip_gdjgysz.getValue());

        service.setValue(2138,cb_ryb.isChecked() ? 1 : 0);
        service.setValue(2139, slip_rybszz.getValue());
        service.setValue(2140, slip_rybfhz.getValue());
        service.setValue(2141, slip_rybysz.getValue());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                // Launches ActivityCoordinateRYWCGQ through the host activity.
                Intent intent = new Intent(getActivity(), ActivityCoordinateRYWCGQ.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Picks the panel by the box's view id and changes only that panel, so one box never
        // affects another group's sliders.
        switch (compoundButton.getId()){
            case R.id.cb_gdtj:
                ViewUtil.setEnabled(ll_gdtj, isChecked);
                break;
            case R.id.cb_gdjg:
                ViewUtil.setEnabled(ll_gdjg, isChecked);
                break;
            case R.id.cb_ryb:
                ViewUtil.setEnabled(ll_ryb, isChecked);
                break;
        }
    }
}
