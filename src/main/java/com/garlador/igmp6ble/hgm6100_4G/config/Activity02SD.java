/*
 * Edits a settings page of one spinner, six sliders and one checkbox, each bound to an integer key
 * on the bound service. drawData copies the service values into the widgets after the service
 * connects or a config read is reported, and saveData writes them back when the activity pauses.
 * The checkbox at key 2045 enables or disables slip_cjdy and slip_cijdy, both through
 * onCheckedChanged and directly at the end of drawData.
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

public class Activity02SD extends ActivityBaseHgm6100_4G implements
        CompoundButton.OnCheckedChangeListener {
    Spinner spinner_sdxx;
    SlipView slip_sdzcys, slip_sdycys, slip_sdqyfz, slip_sdgyfz, slip_cjdy,
            slip_cijdy;
    CheckBox cb_dyhgq;
    ArrayAdapter<String> adapter0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.hgm6120_activity_02sd);

        spinner_sdxx = (Spinner) findViewById(R.id.sipnner_sdxx);
        slip_sdzcys = (SlipView) findViewById(R.id.slip_sdzcys);
        slip_sdycys = (SlipView) findViewById(R.id.slip_sdycys);
        slip_sdqyfz = (SlipView) findViewById(R.id.slip_sdqyfz);
        slip_sdgyfz = (SlipView) findViewById(R.id.slip_sdgyfz);

        slip_cjdy = (SlipView) findViewById(R.id.slip_cjdy);
        slip_cijdy = (SlipView) findViewById(R.id.slip_cijdy);
        cb_dyhgq = (CheckBox) findViewById(R.id.cb_dyhgq);

        adapter0 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, getResources()
                .getStringArray(R.array.sdxx));

        spinner_sdxx.setAdapter(adapter0);
        // The listener does not check which view called it, which holds because this checkbox is
        // the only view registered.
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
        // Saving on every pause means leaving the screen by any route pushes the widget values to
        // the service.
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
        drawData();

    }

    @Override
    public void drawData() {
        if (service == null)
            return;
        int val;
        val = service.getValue(2001);
        // Only a stored 1 selects position 1; any other value, e.g. 0 or 5, selects position 0,
        // and because saveData writes the position back, a stored 5 becomes 0 on the next pause.
        int mSelection = (1 == val) ? 1 : 0;
        spinner_sdxx.setSelection(mSelection);

        val = service.getValue(1000);
        slip_sdzcys.setValue(val);

        val = service.getValue(1001);
        slip_sdycys.setValue(val);

        val = service.getValue(1002);
        slip_sdqyfz.setValue(val);

        val = service.getValue(1003);
        slip_sdgyfz.setValue(val);

        val = service.getValue(2045);
        boolean bChecked = (1 == val);
        // If this changes the checked state, onCheckedChanged also updates both sliders' enabled
        // state.
        cb_dyhgq.setChecked(bChecked);

        val = service.getValue(2046);
        slip_cjdy.setValue(val);

        val = service.getValue(2047);
        slip_cijdy.setValue(val);

        // Setting the enabled state directly covers the case where setChecked kept the same state
        // and no callback fired.
        val = service.getValue(2045) == 1 ? 1 : 0;
        bChecked = (1 == val);
        slip_cjdy.setEnabled(bChecked);

        val = service.getValue(2045) == 1 ? 1 : 0;
        bChecked = (1 == val);
        slip_cijdy.setEnabled(bChecked);
    }

    @Override
    public void saveData() {
        // Nothing is written until the service is bound.
        if (service == null)
            return;
        int value = spinner_sdxx.getSelectedItemPosition();
        service.setValue(2001, value);

        value = slip_sdzcys.getValue();
        service.setValue(1000, value);

        value = slip_sdycys.getValue();
        service.setValue(1001, value);

        value = slip_sdqyfz.getValue();
        service.setValue(1002, value);

        value = slip_sdgyfz.getValue();
        service.setValue(1003, value);

        // Checked is stored as 1 and unchecked as 0, matching the test for 1 in drawData.
        value = cb_dyhgq.isChecked() ? 1 : 0;
        service.setValue(2045, value);

        value = slip_cjdy.getValue();
        service.setValue(2046, value);
        value = slip_cijdy.getValue();
        service.setValue(2047, value);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        slip_cjdy.setEnabled(isChecked);
        slip_cijdy.setEnabled(isChecked);
    }

}
