/*
 * Edits a second group of numbered service values through sliders and spinners. drawData fills the
 * views when the service connects or a configuration read is notified, and saveData writes them
 * back from onPause. The spinner_gllx selection decides which of slip_glys and slip_ysbl is shown.
 * The text on slip_glbfb comes from getStringRs4View, which scales the slider's value by
 * slip_mzdl. Changing slip_mzdl calls onValueChanded, which re-sets slip_glbfb so that text can
 * follow the new value.
 */
package com.garlador.igmp6ble.hgm6100.config;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100.ActivityBaseHgm6100;
import com.garlador.igmp6ble.view.SlipView;
import com.garlador.igmp6ble.view.SlipViewFZ;

public class Activity06FZSZ extends ActivityBaseHgm6100 implements
        AdapterView.OnItemSelectedListener, SlipViewFZ.StringAdapter, SlipView.OnValueChangedListener {

    static final String TAG = "Activity06FZSZ";

    SlipView slip_dlhgqbhb;
    SlipView slip_mzdl;
    SlipViewFZ slip_glbfb;
    Spinner spinner_gllx;
    SlipView slip_glys;
    SlipView slip_ysbl;
    Spinner spinner_ggldz;
    SlipView slip_gglfz;
    SlipView slip_gglfhz;
    SlipView slip_gglysz;

    ArrayAdapter glszAdapter;
    ArrayAdapter dzAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hgm6120_activity_06fzsz);
        slip_dlhgqbhb = (SlipView) findViewById(R.id.slip_dlhgqbhb);
        slip_mzdl = (SlipView) findViewById(R.id.slip_mzdl);
        slip_glbfb = (SlipViewFZ) findViewById(R.id.slip_glbfb);
        spinner_gllx = (Spinner) findViewById(R.id.spinner_gllx);
        slip_glys = (SlipView) findViewById(R.id.slip_glys);
        slip_ysbl = (SlipView) findViewById(R.id.slip_ysbl);
        // Hiding slip_ysbl at start matches the layout used for spinner position 0; selecting
        // position 1 shows it.
        slip_ysbl.setVisibility(View.GONE);
        spinner_ggldz = (Spinner) findViewById(R.id.spinner_ggldz);
        slip_gglfz = (SlipView) findViewById(R.id.slip_gglfz);
        slip_gglfhz = (SlipView) findViewById(R.id.slip_gglfhz);
        slip_gglysz = (SlipView) findViewById(R.id.slip_gglysz);

        glszAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.glsz));
        dzAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.dz));
        spinner_gllx.setAdapter(glszAdapter);
        spinner_ggldz.setAdapter(dzAdapter);
        spinner_gllx.setOnItemSelectedListener(this);

        // Any change to slip_mzdl arrives at onValueChanded.
        slip_mzdl.setOnValueChangedListener(this);

        // This activity supplies the label text for slip_glbfb through getStringRs4View.
        slip_glbfb.setStringAdapter(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        setMenuModel(MENU_MODEL_CONFIG);
        return true;
    }

    @Override
    protected void onPause() {
        saveData();
        super.onPause();
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        drawData();
    }

    @Override
    public void onNotifyCfgRead(boolean intentFlag) {
        super.onNotifyCfgRead(intentFlag);
        drawData();
    }

    @Override
    public void drawData() {

        if (service == null)
            return;

        slip_dlhgqbhb.setValue(service.getValue(1046));
        slip_mzdl.setValue(service.getValue(1047));
        slip_glbfb.setValue(service.getValue(1048));

        // The item listener is attached to this spinner, so a new selection here also brings the
        // matching slider visibility through onItemSelected.
        spinner_gllx.setSelection(service.getValue(1056));
        // Both sliders are filled and later saved whichever one is visible, so a hidden slider
        // still writes its value back.
        slip_ysbl.setValue(service.getValue(1057));
        slip_glys.setValue(service.getValue(1049));

        spinner_ggldz.setSelection(service.getValue(2028));
        slip_gglfz.setValue(service.getValue(2029));
        slip_gglfhz.setValue(service.getValue(2030));
        slip_gglysz.setValue(service.getValue(2031));

    }

    @Override
    public void saveData() {
        if (service == null)
            return;

        service.setValue(1046, slip_dlhgqbhb.getValue());
        service.setValue(1047, slip_mzdl.getValue());
        service.setValue(1048, slip_glbfb.getValue());

        // The spinner position is stored unchanged, matching the setSelection in drawData.
        service.setValue(1056, spinner_gllx.getSelectedItemPosition());
        service.setValue(1057, slip_ysbl.getValue());
        service.setValue(1049, slip_glys.getValue());

        service.setValue(2028, spinner_ggldz.getSelectedItemPosition());
        service.setValue(2029, slip_gglfz.getValue());
        service.setValue(2030, slip_gglfhz.getValue());
        service.setValue(2031, slip_gglysz.getValue());

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // Only positions 0 and 1 swap visibility; any other position leaves the sliders as they
        // were.
        switch (position) {

            case 0:
                slip_glys.setVisibility(View.VISIBLE);
                slip_ysbl.setVisibility(View.GONE);
                break;
            case 1:
                slip_glys.setVisibility(View.GONE);
                slip_ysbl.setVisibility(View.VISIBLE);
                break;

            default:
                break;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    // Appends the current in amperes, derived from the rated current
    @Override
    public String getStringRs4View(String p1, String p2, int intValue) {

        // Integer division truncates: a value of 50 with slip_mzdl at 230 gives 50 * 230 / 100 =
        // 115, so the text ends ",115A", while 33 gives 7590 / 100 = 75.
        intValue = intValue * slip_mzdl.getValue() / 100;
        return p1 + p2 + "," + intValue + "A";
    }

    @Override
    public void onValueChanded(SlipView slipView, String p1, String p2, int intValue) {
        // Setting the slider to its own value keeps the number unchanged, so only its displayed
        // text, which depends on slip_mzdl, can change.
        slip_glbfb.setValue(slip_glbfb.getValue());
    }

}
