/*
 * Edits a group of numbered configuration values held by the connected service. drawData copies
 * each value into a spinner, slider or checkbox view, and saveData copies the views back. drawData
 * runs when the service connects and when a configuration read is notified, and saveData runs from
 * onPause. One stored code sets which of the three checkbox views are enabled through
 * setCondition, and getCondition encodes it back. The first spinner's position also goes straight
 * into service.FDJLX whenever it is selected.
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
import com.garlador.igmp6ble.view.SlipViewCheckBox;

public class Activity05FDJSZ extends ActivityBaseHgm6100 implements
        SlipViewCheckBox.OnCheckedChangedListener, AdapterView.OnItemSelectedListener {

    private static final String TAG = "Activity05FDJSZ";

    Spinner spinner_fdjxx;
    SlipView slip_fdjcs;
    SlipView slip_qstjfz;
    SlipView slip_cstjfz;
    SlipView slip_sdxhdsys;
    SlipView slip_cdsbdyc;
    SlipView slip_dcdyggfz;
    SlipView slip_dcdygdfz;

    Spinner spiner_qdcs;
    SlipViewCheckBox slip_zs;
    SlipViewCheckBox slip_pl;
    SlipViewCheckBox slip_yy;
    SlipView slip_qdcgsyyys;

    /**
     * Both adapters are filled from string-array resources, and the position within each array is
     * the number that gets stored.
     */
    ArrayAdapter<String> qdcsAdapter;
    ArrayAdapter<String> fdjxxAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hgm6120_activity_05fdjsz);
        spinner_fdjxx = (Spinner) findViewById(R.id.spinner_fdjxx);
        slip_fdjcs = (SlipView) findViewById(R.id.slip_fdjcs);
        slip_qstjfz = (SlipView) findViewById(R.id.slip_qstjfz);
        slip_cstjfz = (SlipView) findViewById(R.id.slip_cstjfz);
        slip_sdxhdsys = (SlipView) findViewById(R.id.slip_sdxhdsys);
        slip_cdsbdyc = (SlipView) findViewById(R.id.slip_cdsbdyc);
        slip_dcdyggfz = (SlipView) findViewById(R.id.slip_dcdyggfz);
        slip_dcdygdfz = (SlipView) findViewById(R.id.slip_dcdygdfz);

        spiner_qdcs = (Spinner) findViewById(R.id.spiner_qdcs);
        slip_zs = (SlipViewCheckBox) findViewById(R.id.slip_zs);
        slip_pl = (SlipViewCheckBox) findViewById(R.id.slip_pl);
        slip_yy = (SlipViewCheckBox) findViewById(R.id.slip_yy);
        slip_qdcgsyyys = (SlipView) findViewById(R.id.slip_qdcgsyyys);

        // All three checkbox views report to onCheckedChanged, whose answer depends on how many of
        // them are enabled.
        slip_zs.setOnCheckedChangedListener(this);
        slip_pl.setOnCheckedChangedListener(this);
        slip_yy.setOnCheckedChangedListener(this);

        fdjxxAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.fdjxx));
        qdcsAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.qdcs));
        spinner_fdjxx.setAdapter(fdjxxAdapter);
        spiner_qdcs.setAdapter(qdcsAdapter);

        // Only spinner_fdjxx gets the item listener, so a change to spiner_qdcs reaches the
        // service only when saveData runs.
        spinner_fdjxx.setOnItemSelectedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        setMenuModel(MENU_MODEL_CONFIG);
        return true;
    }

    @Override
    protected void onPause() {
        // Saving before super.onPause means edits reach the service each time the screen leaves
        // the foreground, unless no service is bound.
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

        // Without a service the views keep whatever the layout gave them until onServiceConnted or
        // onNotifyCfgRead draws again.
        if (service == null)
            return;

        // A stored value above 39 falls back to item 0, so 45 shows item 0 while 12 shows item 12.
        spinner_fdjxx.setSelection(service.getValue(2000) > 39 ? 0 : service.getValue(2000));
        slip_fdjcs.setValue(service.getValue(1020));
        slip_qstjfz.setValue(service.getValue(1025));
        slip_cstjfz.setValue(service.getValue(1026));
        slip_sdxhdsys.setValue(service.getValue(1032));
        slip_cdsbdyc.setValue(service.getValue(1039));
        slip_dcdyggfz.setValue(service.getValue(1040));
        slip_dcdygdfz.setValue(service.getValue(1041));

        // This value is kept one-based, so a stored 1 selects position 0, and saveData adds the 1
        // back.
        spiner_qdcs.setSelection(service.getValue(1008) - 1);

        // The stored code decides only which checkbox views are enabled; their checked values come
        // from the next three entries.
        setCondition(service.getValue(1074));
        slip_zs.setValue(service.getValue(1075));
        slip_pl.setValue(service.getValue(1076));
        slip_yy.setValue(service.getValue(1077));

        slip_qdcgsyyys.setValue(service.getValue(1078));

    }

    @Override
    public void saveData() {
        if (service == null)
            return;

        // The selected position goes both into the FDJLX field and into entry 2000, just as
        // onItemSelected does for the field.
        service.FDJLX = spinner_fdjxx.getSelectedItemPosition();

        service.setValue(2000, spinner_fdjxx.getSelectedItemPosition());
        service.setValue(1020, slip_fdjcs.getValue());
        service.setValue(1025, slip_qstjfz.getValue());
        service.setValue(1026, slip_cstjfz.getValue());
        service.setValue(1032, slip_sdxhdsys.getValue());
        service.setValue(1039, slip_cdsbdyc.getValue());
        service.setValue(1040, slip_dcdyggfz.getValue());
        service.setValue(1041, slip_dcdygdfz.getValue());

        // Adding 1 restores the one-based form that drawData subtracted, so position 2 is saved as
        // 3.
        service.setValue(1008, spiner_qdcs.getSelectedItemPosition() + 1);

        // The enabled pattern, not the checked state, is encoded back into entry 1074.
        service.setValue(1074, getCondition());
        service.setValue(1075, slip_zs.getValue());
        service.setValue(1076, slip_pl.getValue());
        service.setValue(1077, slip_yy.getValue());

        service.setValue(1078, slip_qdcgsyyys.getValue());

    }

    /**
     * Maps codes 0 to 6 to seven enabled patterns, each with at least one view enabled: 0 zs only,
     * 1 pl only, 2 zs and pl, 3 zs and yy, 4 pl and yy, 5 all three, 6 yy only. Any other code
     * matches no case and leaves the enabled states as they were, so a later save writes back the
     * code of that earlier pattern.
     */
    private void setCondition(int xt) {
        switch (xt) {
            case 0:
                slip_zs.setEnabled(true);
                slip_pl.setEnabled(false);
                slip_yy.setEnabled(false);
                break;
            case 1:
                slip_zs.setEnabled(false);
                slip_pl.setEnabled(true);
                slip_yy.setEnabled(false);
                break;
            case 2:
                slip_zs.setEnabled(true);
                slip_pl.setEnabled(true);
                slip_yy.setEnabled(false);
                break;
            case 3:
                slip_zs.setEnabled(true);
                slip_pl.setEnabled(false);
                slip_yy.setEnabled(true);
                break;
            case 4:
                slip_zs.setEnabled(false);
                slip_pl.setEnabled(true);
                slip_yy.setEnabled(true);
                break;
            case 5:
                slip_zs.setEnabled(true);
                slip_pl.setEnabled(true);
                slip_yy.setEnabled(true);
                break;
            case 6:
                slip_zs.setEnabled(false);
                slip_pl.setEnabled(false);
                slip_yy.setEnabled(true);
                break;
        }


    }


    // Encodes the enabled combination of speed / frequency / oil pressure options
    private int getCondition() {
        // The seven tests are mutually exclusive and mirror setCondition, so a saved pattern
        // returns its own code, e.g. pl and yy enabled gives 4. If no view is enabled, no test
        // matches and 0 is returned.
        int xt = 0;

        if (slip_zs.isEnabled() && !slip_pl.isEnabled() && !slip_yy.isEnabled())
            xt = 0;

        if (!slip_zs.isEnabled() && slip_pl.isEnabled() && !slip_yy.isEnabled())
            xt = 1;

        if (slip_zs.isEnabled() && slip_pl.isEnabled() && !slip_yy.isEnabled())
            xt = 2;

        if (slip_zs.isEnabled() && !slip_pl.isEnabled() && slip_yy.isEnabled())
            xt = 3;

        if (!slip_zs.isEnabled() && slip_pl.isEnabled() && slip_yy.isEnabled())
            xt = 4;

        if (slip_zs.isEnabled() && slip_pl.isEnabled() && slip_yy.isEnabled())
            xt = 5;

        if (!slip_zs.isEnabled() && !slip_pl.isEnabled() && slip_yy.isEnabled())
            xt = 6;

        return xt;
    }


    // Allows the change unless exactly one option is enabled
    @Override
    public boolean onCheckedChanged(boolean checked) {

        // The checked argument is ignored. After setCondition(1) only pl is enabled, the sum is 1
        // and false is returned; after setCondition(2) the sum is 2 and true is returned.
        return 1 != (slip_zs.isEnabled() ? 1 : 0) + (slip_pl.isEnabled() ? 1 : 0) + (slip_yy.isEnabled() ? 1 : 0);

    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // Only spinner_fdjxx registers this listener, so the default branch is never reached here.
        // The position is pushed into FDJLX at once rather than at save time, but only while a
        // service is bound.
        switch (parent.getId()) {
            case R.id.spinner_fdjxx:
                if (service != null)
                    service.FDJLX = position;
                break;
            default:
                break;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
