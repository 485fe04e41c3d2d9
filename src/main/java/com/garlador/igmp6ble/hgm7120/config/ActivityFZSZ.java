/*
 * Edits one block of numeric settings held by the base class's service, keys 1400 to 1418, through
 * sliders, checkboxes and spinners. drawData copies each key into its widget and saveData writes
 * each widget back to the same key, so both lists must keep the same key-to-widget pairs. drawData
 * runs when the service connects and after each configuration-read notification, and saveData runs
 * on every pause. Each of the three checkboxes enables or disables its own container group, and
 * the sp_glbhlx spinner decides which of slip_glysz and slip_ysbl is visible.
 */
package com.garlador.igmp6ble.hgm7120.config;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7120.ActivityBaseHgm7100;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

public class ActivityFZSZ extends ActivityBaseHgm7100 implements CompoundButton.OnCheckedChangeListener,
        AdapterView.OnItemSelectedListener {
    static final String TAG = "ActivityFZSZ";

    CheckBox cb_glbh;
    CheckBox cb_nglbh;
    CheckBox cb_gglbh;

    /**
     * Containers whose enabled state follows cb_glbh, cb_nglbh and cb_gglbh respectively, both
     * when data is drawn and when a box is toggled.
     */
    private View ll_glbh;
    private View ll_nglbh;
    private View ll_gglbh;

    /**
     * Spinner positions are stored directly as setting values, so each stored value serves as an
     * index into the string array of that spinner's adapter.
     */
    Spinner sp_glbhdz;
    Spinner sp_glbhlx;// 功率/百分比
    Spinner sp_nglbh;
    Spinner sp_gglbh;

    SlipView slip_dlhgqbhb;
    SlipView slip_edmzdl;
    SlipView slip_edgl;
    SlipView slip_gzdl;
    SlipView slip_glysz;

    SlipView slip_szz;
    SlipView slip_fhz;
    SlipView slip_ysz;

    /**
     * slip_szz1, slip_fhz1 and slip_ysz1 belong to the cb_gglbh group under keys 1415 to 1417,
     * while slip_ysbl is in the cb_glbh group under key 1408.
     */
    SlipView slip_szz1;
    SlipView slip_fhz1;
    SlipView slip_ysz1;
    SlipView slip_ysbl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hgm7120_activity_fzsz);

        ll_glbh = findViewById(R.id.ll_glbh);
        ll_nglbh = findViewById(R.id.ll_nglbh);
        ll_gglbh = findViewById(R.id.ll_gglbh);

        slip_dlhgqbhb = (SlipView) findViewById(R.id.slip_dlhgqbhb);
        slip_edmzdl = (SlipView) findViewById(R.id.slip_edmzdl);
        slip_edgl = (SlipView) findViewById(R.id.slip_edgl);
        cb_glbh = (CheckBox) findViewById(R.id.cb_glbh);
        slip_gzdl = (SlipView) findViewById(R.id.slip_gzdl);
        sp_glbhdz = (Spinner) findViewById(R.id.sp_glbhdz);
        sp_glbhlx = (Spinner) findViewById(R.id.sp_glbhlx);
        slip_glysz = (SlipView) findViewById(R.id.slip_glysz);
        cb_gglbh = (CheckBox) findViewById(R.id.cb_gglbh);
        sp_gglbh = (Spinner) findViewById(R.id.sp_gglbh);
        slip_szz = (SlipView) findViewById(R.id.slip_szz);
        slip_fhz = (SlipView) findViewById(R.id.slip_fhz);
        slip_ysz = (SlipView) findViewById(R.id.slip_ysz);
        slip_ysbl = (SlipView) findViewById(R.id.slip_ysbl);
        cb_nglbh = (CheckBox) findViewById(R.id.cb_nglbh);
        sp_nglbh = (Spinner) findViewById(R.id.sp_nglbh);
        slip_szz1 = (SlipView) findViewById(R.id.slip_szz1);
        slip_fhz1 = (SlipView) findViewById(R.id.slip_fhz1);
        slip_ysz1 = (SlipView) findViewById(R.id.slip_ysz1);

        // One adapter built from fzsj_7120 serves three spinners, so sp_glbhdz, sp_gglbh and
        // sp_nglbh offer the same choices and index meanings; sp_glbhlx alone uses glsz.
        ArrayAdapter<String> dsgl = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(
                R.array.fzsj_7120));
        ArrayAdapter<String> mMode = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(
                R.array.glsz));
        sp_glbhdz.setAdapter(dsgl);
        sp_glbhlx.setAdapter(mMode);
        sp_gglbh.setAdapter(dsgl);
        sp_nglbh.setAdapter(dsgl);

        // Because these listeners are attached here, later setChecked calls from drawData also
        // toggle their groups whenever the checked state changes.
        cb_glbh.setOnCheckedChangeListener(this);
        cb_gglbh.setOnCheckedChangeListener(this);
        cb_nglbh.setOnCheckedChangeListener(this);

        // Only this spinner has a selection listener; the other spinners' choices are only read
        // back in saveData.
        sp_glbhlx.setOnItemSelectedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        setMenuModel(MENU_MODEL_CONFIG);
        return true;
    }

    @Override
    protected void onPause() {
        // Widgets are written back to the service on every pause, before the base class pauses.
        saveData();
        super.onPause();
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        // Widgets are filled once the service exists; before that, drawData returns early.
        drawData();
    }

    @Override
    public void onNotifyCfgRead(boolean bSuccess) {
        // Redraws after the base class handles the notification, even when bSuccess is false.
        super.onNotifyCfgRead(bSuccess);
        drawData();
    }

    @Override
    public void drawData() {
        // With no service, nothing is drawn; saveData has the same guard, so neither direction
        // runs before a service is connected.
        if (service == null)
            return;

        slip_dlhgqbhb.setValue(service.getValue(1400));
        slip_edmzdl.setValue(service.getValue(1401));
        slip_edgl.setValue(service.getValue(1402));
        // Only a stored 1 checks the box; 0 or any other value leaves it unchecked. If this
        // changes the checked state, onCheckedChanged also fires.
        cb_glbh.setChecked(service.getValue(1403) == 1);
        slip_gzdl.setValue(service.getValue(1404));
        sp_glbhdz.setSelection(service.getValue(1405));
        // Setting this selection leads onItemSelected to show either slip_glysz or slip_ysbl,
        // according to the stored index.
        sp_glbhlx.setSelection(service.getValue(1406));
        slip_glysz.setValue(service.getValue(1407));
        slip_ysbl.setValue(service.getValue(1408));
        // Also set explicitly, because when setChecked leaves the state unchanged, no listener
        // call arrives to update the group.
        ViewUtil.setEnabled(ll_glbh, service.getValue(1403) == 1);

        // 逆功率保护
        cb_nglbh.setChecked(service.getValue(1409) == 1);
        // Key 1413 belongs to this group even though it follows 1412 numerically; saveData uses
        // the same pairing.
        sp_nglbh.setSelection(service.getValue(1413));
        slip_szz.setValue(service.getValue(1410));
        slip_fhz.setValue(service.getValue(1411));
        slip_ysz.setValue(service.getValue(1412));
        ViewUtil.setEnabled(ll_nglbh, service.getValue(1409) == 1);
        // 过功率保护
        cb_gglbh.setChecked(service.getValue(1414) == 1);
        sp_gglbh.setSelection(service.getValue(1418));
        slip_szz1.setValue(service.getValue(1415));
        slip_fhz1.setValue(service.getValue(1416));
        slip_ysz1.setValue(service.getValue(1417));
        ViewUtil.setEnabled(ll_gglbh, service.getValue(1414) == 1);
    }

    @Override
    public void saveData() {
        if (service == null)
            return;

        service.setValue(1400, slip_dlhgqbhb.getValue());
        service.setValue(1401, slip_edmzdl.getValue());
        service.setValue(1402, slip_edgl.getValue());
        // Checkbox states are written as 1 or 0, matching the == 1 test in drawData.
        service.setValue(1403, cb_glbh.isChecked() ? 1 : 0);
        service.setValue(1404, slip_gzdl.getValue());
        service.setValue(1405, sp_glbhdz.getSelectedItemPosition());
        service.setValue(1406, sp_glbhlx.getSelectedItemPosition());
        // Both slip_glysz and slip_ysbl are saved even while onItemSelected has one of them
        // hidden, so the hidden value is kept too.
        service.setValue(1407, slip_glysz.getValue());
        service.setValue(1408, slip_ysbl.getValue());

        // 逆功率保护
        service.setValue(1409, cb_nglbh.isChecked() ? 1 : 0);
        service.setValue(1413, sp_nglbh.getSelectedItemPosition());
        service.setValue(1410, slip_szz.getValue());
        service.setValue(1411, slip_fhz.getValue());
        service.setValue(1412, slip_ysz.getValue());
        // 过功率保护
        service.setValue(1414, cb_gglbh.isChecked() ? 1 : 0);
        service.setValue(1418, sp_gglbh.getSelectedItemPosition());
        service.setValue(1415, slip_szz1.getValue());
        service.setValue(1416, slip_fhz1.getValue());
        service.setValue(1417, slip_ysz1.getValue());

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Dispatches on view id, so one listener serves all three checkboxes; any other id is
        // ignored.
        switch (buttonView.getId()) {
        case R.id.cb_glbh:
            ViewUtil.setEnabled(ll_glbh, isChecked);
            break;

        case R.id.cb_gglbh:
            ViewUtil.setEnabled(ll_gglbh, isChecked);
            break;

        case R.id.cb_nglbh:
            ViewUtil.setEnabled(ll_nglbh, isChecked);
            break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // For example, position 0 shows slip_glysz and removes slip_ysbl from layout, while
        // position 1, or any nonzero position, does the reverse.
        switch (parent.getId()) {
        case R.id.sp_glbhlx:
            if (position == 0) {
                slip_glysz.setVisibility(View.VISIBLE);
                slip_ysbl.setVisibility(View.GONE);
            } else {
                slip_glysz.setVisibility(View.GONE);
                slip_ysbl.setVisibility(View.VISIBLE);
            }
            break;
        }
    }
}
