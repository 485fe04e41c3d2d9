/*
 * Edits a settings page of one spinner, eight sliders and one checkbox, each bound to an integer
 * key on the bound service. drawData fills the widgets when the service connects or a config read
 * is reported, and saveData writes them back on pause, using the same key for each widget. The
 * checkbox at key 2042 gates slip_cjdy and slip_cijdy: through onCheckedChanged when the user or
 * drawData changes it, and directly at the end of drawData.
 */
package com.garlador.igmp6ble.hgm6100_4G.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100_4G.ActivityBaseHgm6100_4G;
import com.garlador.igmp6ble.view.SlipView;
import com.garlador.igmp6ble.view.SlipViewEven;

public class Activity03FD extends ActivityBaseHgm6100_4G implements
        CompoundButton.OnCheckedChangeListener {
    Spinner spinner_fdxx;
    SlipView slip_fdycys, slip_fdgytjfz, slip_fdqytjfz, slip_fdgptjfz,
            slip_fdqptjfz, slip_cjdy, slip_cijdy;
    /**
     * The only SlipViewEven here; it is read and written at key 1021 through the same setValue and
     * getValue calls as the SlipView fields.
     */
    SlipViewEven slip_fdjjs;
    CheckBox cb_dyhgq;
    ArrayAdapter<String> adapter0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.hgm6120_activity_03fd);

        spinner_fdxx = (Spinner) findViewById(R.id.spinner_fdxx);
        slip_fdjjs = (SlipViewEven) findViewById(R.id.slip_fdjjs);
        slip_fdycys = (SlipView) findViewById(R.id.slip_fdycys);
        slip_fdgytjfz = (SlipView) findViewById(R.id.slip_fdgytjfz);
        slip_fdqytjfz = (SlipView) findViewById(R.id.slip_fdqytjfz);
        slip_fdgptjfz = (SlipView) findViewById(R.id.slip_fdgptjfz);
        slip_fdqptjfz = (SlipView) findViewById(R.id.slip_fdqptjfz);
        slip_cjdy = (SlipView) findViewById(R.id.slip_cjdy);
        slip_cijdy = (SlipView) findViewById(R.id.slip_cijdy);
        cb_dyhgq = (CheckBox) findViewById(R.id.cb_dyhgq);

        adapter0 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, getResources()
                .getStringArray(R.array.fdxx));

        spinner_fdxx.setAdapter(adapter0);
        cb_dyhgq.setOnCheckedChangeListener(this);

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
    public void onNotifyCfgRead(boolean bDone) {
        super.onNotifyCfgRead(bDone);
        // Redraws whether or not bDone is true.
        drawData();

    }

    @Override
    public void drawData() {
        if (service == null)
            return;
        int val, mSelection;
        boolean bChecked;
        val = service.getValue(2002);
        // A stored 1 selects position 1 and any other value selects 0, e.g. 3 shows position 0 and
        // is saved back as 0.
        mSelection = (1 == val) ? 1 : 0;
        spinner_fdxx.setSelection(mSelection);

        val = service.getValue(1021);
        slip_fdjjs.setValue(val);

        val = service.getValue(1022);
        slip_fdycys.setValue(val);

        val = service.getValue(1023);
        slip_fdgytjfz.setValue(val);

        val = service.getValue(1024);
        slip_fdqytjfz.setValue(val);

        // Key 1028 feeds slip_fdgptjfz and key 1027 feeds slip_fdqptjfz; saveData uses the same
        // pairing, so changing the pairing on only one side would cross the two values.
        val = service.getValue(1028);
        slip_fdgptjfz.setValue(val);

        val = service.getValue(1027);
        slip_fdqptjfz.setValue(val);

        val = service.getValue(2042);
        bChecked = (1 == val);
        cb_dyhgq.setChecked(bChecked);

        val = service.getValue(2043);
        slip_cjdy.setValue(val);

        val = service.getValue(2044);
        slip_cijdy.setValue(val);

        // Applies the enabled state directly, since setChecked above calls onCheckedChanged only
        // when the checked state actually changes.
        val = service.getValue(2042) == 1 ? 1 : 0;
        bChecked = (1 == val);

        slip_cjdy.setEnabled(bChecked);

        val = service.getValue(2042) == 1 ? 1 : 0;
        bChecked = (1 == val);
        slip_cijdy.setEnabled(bChecked);

    }

    @Override
    public void saveData() {
        // Nothing is written until the service is bound.
        if (service == null)
            return;
        int value = spinner_fdxx.getSelectedItemPosition();
        service.setValue(2002, value);

        value = slip_fdjjs.getValue();
        service.setValue(1021, value);

        value = slip_fdycys.getValue();
        service.setValue(1022, value);

        value = slip_fdgytjfz.getValue();
        service.setValue(1023, value);

        value = slip_fdqytjfz.getValue();
        service.setValue(1024, value);

        value = slip_fdgptjfz.getValue();
        service.setValue(1028, value);
        value = slip_fdqptjfz.getValue();
        service.setValue(1027, value);

        // Stored as 1 for checked and 0 for unchecked, matching the test for 1 in drawData.
        value = cb_dyhgq.isChecked() ? 1 : 0;
        service.setValue(2042, value);

        value = slip_cjdy.getValue();
        service.setValue(2043, value);

        value = slip_cijdy.getValue();
        service.setValue(2044, value);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Called only for cb_dyhgq, the one view this activity registers, so the view argument is
        // not checked.
        slip_cjdy.setEnabled(isChecked);
        slip_cijdy.setEnabled(isChecked);
    }

}
