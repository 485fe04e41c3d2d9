/*
 * Binds a sensor-configuration screen to numbered values held by ServiceBle7100. drawData reads
 * keys 2142 to 2158 and 2185 into four spinners, four checkboxes and eleven SlipView sliders, and
 * saveData writes the same keys back from those widgets. The choice in spinner_cgqxz drives the
 * rest of the screen. Position 0 disables ll_all, while positions 1 to 3 load a matching curve
 * list into spinner_qxlx and give six sliders their range, unit and title. Each checkbox enables
 * its own slider group, the curve choice decides whether btn is enabled, and btn opens a
 * coordinate activity picked by the sensor choice.
 */
package com.garlador.igmp6ble.hgm7120.config;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7120.ServiceBle7100;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

/**
 * Serves as its own click, spinner and checkbox listener, so each callback branches on the id of
 * the view that fired it.
 */
public class FragmentKBCCGQ1 extends Fragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {

    final static String TAG = "FragmentYLCGQ";
    /**
     * Groups switched with ViewUtil.setEnabled: ll_all is turned off as a whole at sensor position
     * 0, and each other group follows the checkbox with the same suffix.
     */
    LinearLayout ll_gdjg, ll_all, ll_ggtj, ll_gdtj, ll_ggjg;
    Spinner spinner_qxlx, spinner_kldz, spinner_cgqlx, spinner_cgqxz;

    CheckBox cb_ggtj, cb_gdtj, cb_ggjg, cb_gdjg;

    /**
     * adapter0 is rebuilt for spinner_qxlx on every sensor change; adapter1 to adapter3 hold fixed
     * lists set once in onCreateView.
     */
    ArrayAdapter<String> adapter0, adapter1, adapter2, adapter3;
    SlipView slip_gdjgszz, slip_gdjffhz, slip_gdjgysz;
    SlipView slip_ggtjszz, slip_ggtjysz, slip_gdtjszz, slip_gdtjysz;

    SlipView slip_ggjgszz, slip_ggjgfhz, slip_ggjgysz;
    Button btn;

    // Curve position to select once spinner_qxlx gets its list from the sensor-type callback,
    // or -1 when there is none waiting.
    int pendingQxlx = -1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm7120_fragment_kbccgq);


        btn = (Button) view.findViewById(R.id.btn);
        btn.setOnClickListener(this);

        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_name.setText(R.string.label_kbc1);

        spinner_qxlx = (Spinner) view.findViewById(R.id.spinner_qxlx);
        spinner_kldz = (Spinner) view.findViewById(R.id.spinner_kldz);
        spinner_cgqlx = (Spinner) view.findViewById(R.id.spinner_cgqlx);
        ll_all = (LinearLayout) view.findViewById(R.id.ll_all);
        spinner_cgqxz = (Spinner) view.findViewById(R.id.spinner_cgqxz);

        cb_ggtj = (CheckBox) view.findViewById(R.id.cb_ggtj);
        ll_ggtj = (LinearLayout) view.findViewById(R.id.ll_ggtj);
        slip_ggtjszz = (SlipView) view.findViewById(R.id.slip_ggtjszz);
        slip_ggtjysz = (SlipView) view.findViewById(R.id.slip_ggtjysz);
        cb_ggtj.setOnCheckedChangeListener(this);

        cb_ggjg = (CheckBox) view.findViewById(R.id.cb_ggjg);
        ll_ggjg = (LinearLayout) view.findViewById(R.id.ll_ggjg);
        slip_ggjgszz = (SlipView) view.findViewById(R.id.slip_ggjgszz);
        slip_ggjgfhz = (SlipView) view.findViewById(R.id.slip_ggjgfhz);
        slip_ggjgysz = (SlipView) view.findViewById(R.id.slip_ggjgysz);
        cb_ggjg.setOnCheckedChangeListener(this);

        cb_gdtj = (CheckBox) view.findViewById(R.id.cb_gdtj);
        ll_gdtj = (LinearLayout) view.findViewById(R.id.ll_gdtj);
        slip_gdtjszz = (SlipView) view.findViewById(R.id.slip_gdtjszz);
        slip_gdtjysz = (SlipView) view.findViewById(R.id.slip_gdtjysz);
        cb_gdtj.setOnCheckedChangeListener(this);

        cb_gdjg = (CheckBox) view.findViewById(R.id.cb_gdjg);
        ll_gdjg = (LinearLayout) view.findViewById(R.id.ll_gdjg);
        slip_gdjgszz = (SlipView) view.findViewById(R.id.slip_gdjgszz);
        slip_gdjffhz = (SlipView) view.findViewById(R.id.slip_gdjffhz);
        slip_gdjgysz = (SlipView) view.findViewById(R.id.slip_gdjgysz);
        cb_gdjg.setOnCheckedChangeListener(this);


        // spinner_qxlx gets no adapter here. Its list arrives only when spinner_cgqxz reports a
        // selection and onItemSelected picks the list for that sensor.
        adapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.wdcgqkldz_7100));
        adapter2 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.ylcgqlx_7100));
        adapter3 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.cgqxz_7100));

        // Only spinner_qxlx and spinner_cgqxz get this fragment as item listener, so the default
        // branch of onItemSelected always concerns spinner_qxlx.
        spinner_qxlx.setOnItemSelectedListener(this);
        spinner_kldz.setAdapter(adapter1);
        spinner_cgqlx.setAdapter(adapter2);
        spinner_cgqxz.setAdapter(adapter3);
        spinner_cgqxz.setOnItemSelectedListener(this);

        // The listeners are already attached, so these calls reach onCheckedChanged only for a box
        // that was checked. drawData then sets both the boxes and their groups from the service.
        cb_gdtj.setChecked(false);
        cb_gdjg.setChecked(false);
        cb_ggjg.setChecked(false);
        cb_ggtj.setChecked(false);

        // Does nothing yet if the host activity has no service. onResume calls drawData again once
        // the fragment is visible.
        drawData();
        return view;
    }

    private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutResourceId) {
        return inflater.inflate(layoutResourceId, container, false);
    }
    /**
     * Re-reads every value from the service each time the fragment resumes, in addition to the
     * read made in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        drawData();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Copies the stored values into the widgets. It requires the host to be Activity07_1CGQ and
     * returns without change while that activity's service is null. Sensor type is applied before
     * curve type, because the sensor type decides which curve list spinner_qxlx holds.
     */
    public void drawData() {
        Activity07_1CGQ mActivity = (Activity07_1CGQ) getActivity();
        if (mActivity == null) return;
        ServiceBle7100 service = mActivity.service;
        if (service == null) return;

        // A curve index is kept for later when no curve list is loaded yet, or when the sensor
        // type is about to change. In both cases onItemSelected will install a fresh list that
        // starts from its first item, dropping the selection made below. Example: the stored
        // sensor is 2 and the curve is 5, but the spinner shows sensor 1. Since 1 != 2,
        // pendingQxlx becomes 5 and is applied after the kPa list loads. If sensor 2 is already
        // shown with a list, pendingQxlx is -1 and the next lines select 5 directly.
        pendingQxlx = (spinner_qxlx.getAdapter() == null
                || spinner_cgqxz.getSelectedItemPosition() != service.getValue(2142)) ? service.getValue(2143) : -1;
        spinner_cgqxz.setSelection(service.getValue(2142));
        spinner_qxlx.setSelection(service.getValue(2143));
        spinner_kldz.setSelection(service.getValue(2144));
        spinner_cgqlx.setSelection(service.getValue(2185));

        // The group is enabled explicitly as well, because setChecked with an unchanged state does
        // not call onCheckedChanged.
        cb_ggtj.setChecked(1 == service.getValue(2145));
        ViewUtil.setEnabled(ll_ggtj, 1 == service.getValue(2145));
        // Values above 60000 are read as negative 16-bit numbers. For example, 65526 - 65536 gives
        // -10 and 65486 gives -50, the temperature minimum, while 500 stays 500. Only the szz and
        // fhz sliders get this conversion; ysz values are used as stored.
        slip_ggtjszz.setValue(service.getValue(2146) > 60000 ? (service.getValue(2146) - 65536) : service.getValue(2146));
        slip_ggtjysz.setValue(service.getValue(2147));

        cb_gdtj.setChecked(1 == service.getValue(2148));
        ViewUtil.setEnabled(ll_gdtj, 1 == service.getValue(2148));
        slip_gdtjszz.setValue(service.getValue(2149) > 60000 ? (service.getValue(2149) - 65536) : service.getValue(2149));
        slip_gdtjysz.setValue(service.getValue(2150));

        cb_ggjg.setChecked(1 == service.getValue(2151));
        ViewUtil.setEnabled(ll_ggjg, 1 == service.getValue(2151));
        slip_ggjgszz.setValue(service.getValue(2152) > 60000 ? (service.getValue(2152) - 65536) : service.getValue(2152));
        slip_ggjgfhz.setValue(service.getValue(2153) > 60000 ? (service.getValue(2153) - 65536) : service.getValue(2153));
        slip_ggjgysz.setValue(service.getValue(2154));


        cb_gdjg.setChecked(1 == service.getValue(2155));
        ViewUtil.setEnabled(ll_gdjg, 1 == service.getValue(2155));
        slip_gdjgszz.setValue(service.getValue(2156) > 60000 ? (service.getValue(2156) - 65536) : service.getValue(2156));
        slip_gdjffhz.setValue(service.getValue(2157) > 60000 ? (service.getValue(2157) - 65536) : service.getValue(2157));
        slip_gdjgysz.setValue(service.getValue(2158));
    }



/**
 * Writes every widget back under the key drawData read it from. Like drawData, it does nothing
 * until the host activity and its service exist.
 */
public void saveData() {
    Activity07_1CGQ mActivity = (Activity07_1CGQ) getActivity();
    if (mActivity == null) return;
    ServiceBle7100 service = mActivity.service;
    if (service == null) return;
    service.setValue(2142, spinner_cgqxz.getSelectedItemPosition());
    // spinner_qxlx reports -1 while it has no selection, for example before any curve list is
    // loaded, and that is stored as 0. The other spinners are written as reported.
    service.setValue(2143,(spinner_qxlx.getSelectedItemPosition()==-1?0:spinner_qxlx.getSelectedItemPosition()));
    service.setValue(2144, spinner_kldz.getSelectedItemPosition());
    service.setValue(2185, spinner_cgqlx.getSelectedItemPosition());

    service.setValue(2145, cb_ggtj.isChecked() ? 1 : 0);
    service.setValue(2146, slip_ggtjszz.getValue());
    service.setValue(2147, slip_ggtjysz.getValue());

    service.setValue(2148, cb_gdtj.isChecked() ? 1 : 0);
    service.setValue(2149, slip_gdtjszz.getValue());
    service.setValue(2150, slip_gdtjysz.getValue());

    service.setValue(2151, cb_ggjg.isChecked() ? 1 : 0);
    service.setValue(2152, slip_ggjgszz.getValue());
    service.setValue(2153, slip_ggjgfhz.getValue());
    service.setValue(2154, slip_ggjgysz.getValue());

    service.setValue(2155, cb_gdjg.isChecked() ? 1 : 0);
    service.setValue(2156, slip_gdjgszz.getValue());
    service.setValue(2157, slip_gdjffhz.getValue());
    service.setValue(2158, slip_gdjgysz.getValue());


}

    /**
     * btn opens the coordinate screen for the current sensor type: 1 opens the WDCGQ activity, 2
     * the YLCGQ activity and 3 the RYWCGQ activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                Intent intent = null;
                switch (spinner_cgqxz.getSelectedItemPosition()) {
                    case 1:
                        intent = new Intent(getActivity(), ActivityCoordinateWDCGQ_KBC.class);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), ActivityCoordinateYLCGQ_KBC.class);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), ActivityCoordinateRYWCGQ_KBC.class);
                        break;
                }
                getActivity().startActivity(intent);
                break;
        }
    }

    /**
     * Handles the sensor-type spinner by reshaping the form, and the curve spinner by deciding
     * whether btn may be pressed.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spinner_cgqxz: {
                Log.e("spinner_cgqxz----------", "5377: : " + position);
                switch (position) {
                    case 0:
                        // Position 0 only disables the block. The curve list and slider ranges
                        // keep whatever the previous sensor set.
                        ViewUtil.setEnabled(ll_all, false);
                        break;
                    case 1:
                        ViewUtil.setEnabled(ll_all, true);
                        ViewUtil.setEnabled(ll_all, true);
                        // Each group is set again from its checkbox, so a group whose box is
                        // unchecked stays disabled after ll_all is switched on.
                        ViewUtil.setEnabled(ll_ggtj, cb_ggtj.isChecked());
                        ViewUtil.setEnabled(ll_gdtj, cb_gdtj.isChecked());
                        ViewUtil.setEnabled(ll_ggjg, cb_ggjg.isChecked());
                        ViewUtil.setEnabled(ll_gdjg, cb_gdjg.isChecked());
                        // A new adapter is installed on every selection, which resets the curve
                        // choice. This is why drawData keeps pendingQxlx.
                        adapter0 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.wdcgqqxlx_7100));
                        spinner_qxlx.setAdapter(adapter0);

                        // The four szz and two fhz sliders get a range of -50 to 300 ℃. The four
                        // ysz sliders keep their range, which this fragment never sets.
                        slip_ggtjszz.setMin(-50);
                        slip_ggtjszz.setMax(300);
                        slip_ggtjszz.setUnits("℃");
                        slip_ggtjszz.setTitle(R.string.label_ggtjssz);

                        slip_gdtjszz.setMin(-50);
                        slip_gdtjszz.setMax(300);
                        slip_gdtjszz.setUnits("℃");
                        slip_gdtjszz.setTitle(R.string.label_ggtjssz);

                        slip_ggjgszz.setMin(-50);
                        slip_ggjgszz.setMax(300);
                        slip_ggjgszz.setUnits("℃");
                        slip_ggjgszz.setTitle(R.string.label_ggtjssz);

                        slip_ggjgfhz.setMin(-50);
                        slip_ggjgfhz.setMax(300);
                        slip_ggjgfhz.setUnits("℃");
                        slip_ggjgfhz.setTitle(R.string.label_ggtjfhz);

                        slip_gdjgszz.setMin(-50);
                        slip_gdjgszz.setMax(300);
                        slip_gdjgszz.setUnits("℃");
                        slip_gdjgszz.setTitle(R.string.label_ggtjssz);

                        slip_gdjffhz.setMin(-50);
                        slip_gdjffhz.setMax(300);
                        slip_gdjffhz.setUnits("℃");
                        slip_gdjffhz.setTitle(R.string.label_ggtjfhz);


                        break;
                    case 2:
                        ViewUtil.setEnabled(ll_all, true);
                        ViewUtil.setEnabled(ll_all, true);
                        ViewUtil.setEnabled(ll_ggtj, cb_ggtj.isChecked());
                        ViewUtil.setEnabled(ll_gdtj, cb_gdtj.isChecked());
                        ViewUtil.setEnabled(ll_ggjg, cb_ggjg.isChecked());
                        ViewUtil.setEnabled(ll_gdjg, cb_gdjg.isChecked());
                        adapter0 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.ylcgqqxlx_7100));
                        spinner_qxlx.setAdapter(adapter0);

                        // For sensor 2, the same six sliders get a range of 0 to 1000 kPa.
                        slip_ggtjszz.setMin(0);
                        slip_ggtjszz.setMax(1000);
                        slip_ggtjszz.setUnits("kPa");
                        slip_ggtjszz.setTitle(R.string.label_gdtjssz);

                        slip_gdtjszz.setMin(0);
                        slip_gdtjszz.setMax(1000);
                        slip_gdtjszz.setUnits("kPa");
                        slip_gdtjszz.setTitle(R.string.label_gdtjssz);

                        slip_ggjgszz.setMin(0);
                        slip_ggjgszz.setMax(1000);
                        slip_ggjgszz.setUnits("kPa");
                        slip_ggjgszz.setTitle(R.string.label_gdtjssz);

                        slip_ggjgfhz.setMin(0);
                        slip_ggjgfhz.setMax(1000);
                        slip_ggjgfhz.setUnits("kPa");
                        slip_ggjgfhz.setTitle(R.string.label_gdjgfhz);

                        slip_gdjgszz.setMin(0);
                        slip_gdjgszz.setMax(1000);
                        slip_gdjgszz.setUnits("kPa");
                        slip_gdjgszz.setTitle(R.string.label_gdtjssz);

                        slip_gdjffhz.setMin(0);
                        slip_gdjffhz.setMax(1000);
                        slip_gdjffhz.setUnits("kPa");
                        slip_gdjffhz.setTitle(R.string.label_gdjgfhz);

                        break;
                    case 3:
                        ViewUtil.setEnabled(ll_all, true);
                        ViewUtil.setEnabled(ll_all, true);
                        ViewUtil.setEnabled(ll_ggtj, cb_ggtj.isChecked());
                        ViewUtil.setEnabled(ll_gdtj, cb_gdtj.isChecked());
                        ViewUtil.setEnabled(ll_ggjg, cb_ggjg.isChecked());
                        ViewUtil.setEnabled(ll_gdjg, cb_gdjg.isChecked());
                        adapter0 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                                getResources().getStringArray(R.array.rywqxlx_7100));
                        spinner_qxlx.setAdapter(adapter0);

                        // For sensor 3, the same six sliders get a range of 0 to 1000 %, with
                        // percentage titles.
                        slip_ggtjszz.setMin(0);
                        slip_ggtjszz.setMax(1000);
                        slip_ggtjszz.setUnits("%");
                        slip_ggtjszz.setTitle(R.string.label_sszbfb);

                        slip_gdtjszz.setMin(0);
                        slip_gdtjszz.setMax(1000);
                        slip_gdtjszz.setUnits("%");
                        slip_gdtjszz.setTitle(R.string.label_sszbfb);

                        slip_ggjgszz.setMin(0);
                        slip_ggjgszz.setMax(1000);
                        slip_ggjgszz.setUnits("%");
                        slip_ggjgszz.setTitle(R.string.label_sszbfb);

                        slip_ggjgfhz.setMin(0);
                        slip_ggjgfhz.setMax(1000);
                        slip_ggjgfhz.setUnits("%");
                        slip_ggjgfhz.setTitle(R.string.label_fhzbfb);

                        slip_gdjgszz.setMin(0);
                        slip_gdjgszz.setMax(1000);
                        slip_gdjgszz.setUnits("%");
                        slip_gdjgszz.setTitle(R.string.label_sszbfb);

                        slip_gdjffhz.setMin(0);
                        slip_gdjffhz.setMax(1000);
                        slip_gdjffhz.setUnits("%");
                        slip_gdjffhz.setTitle(R.string.label_fhzbfb);

                        break;
                }
                // The stored curve is applied only after one of positions 1 to 3 has loaded a
                // list. At position 0 the value keeps waiting for a later sensor choice.
                if (pendingQxlx >= 0 && position >= 1 && position <= 3) {
                    spinner_qxlx.setSelection(pendingQxlx);
                    pendingQxlx = -1;
                }
            }
            break;
            // Only spinner_qxlx reaches this branch. btn is enabled or disabled according to the
            // curve position under the current sensor type, and it is left as it is when the
            // sensor position is 0.
            default: {
                Log.e("spinner_cgqxz----------else", "5377: : " + position);
                switch (spinner_cgqxz.getSelectedItemPosition()) {
                    case 1:
                        // Sensor 1: curve positions 0 and 12 to 15 disable btn, and every other
                        // position enables it. For example, position 13 disables btn and position
                        // 7 enables it.
                        switch (spinner_qxlx.getSelectedItemPosition()) {
                            case 0:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                                btn.setEnabled(false);
                                break;
                            default:
                                btn.setEnabled(true);
                                break;
                        }
                        break;
                    case 2:
                        // Sensor 2: only curve positions 0, 14 and 15 disable btn.
                        switch (spinner_qxlx.getSelectedItemPosition()) {
                            case 0:
                            case 14:
                            case 15:
                                btn.setEnabled(false);
                                break;
                            default:
                                btn.setEnabled(true);
                                break;
                        }
                        break;
                    case 3:
                        // Sensor 3 is the reverse: only curve positions 1 to 5 enable btn, and any
                        // other position, including 0, disables it.
                        switch (spinner_qxlx.getSelectedItemPosition()) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                btn.setEnabled(true);
                                break;
                            default:
                                btn.setEnabled(false);
                                break;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Each checkbox enables or disables only its own slider group. ll_all is handled by the sensor
     * spinner in onItemSelected.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_gdjg:
                ViewUtil.setEnabled(ll_gdjg, isChecked);
                break;
            case R.id.cb_gdtj:
                ViewUtil.setEnabled(ll_gdtj, isChecked);
                break;
            case R.id.cb_ggjg:
                ViewUtil.setEnabled(ll_ggjg, isChecked);
                break;
            case R.id.cb_ggtj:
                ViewUtil.setEnabled(ll_ggtj, isChecked);
                break;
        }
    }

    /**
     * When a spinner loses its selection, btn and the groups keep their current state.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
