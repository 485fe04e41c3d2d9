/*
 * Settings screen that binds a spinner and four SlipViews to configuration values 2001 and 1000 to
 * 1003 in the service. It loads them when the service connects or a configuration read is
 * reported, and stores them back on pause.
 */
package com.garlador.igmp6ble.hgm4000.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4000.ActivityBaseHgm4000;
import com.garlador.igmp6ble.view.SlipView;

public class Activity02SD extends ActivityBaseHgm4000 {

    SlipView slip_sdzcys;
    SlipView slip_sdycys;
    SlipView slip_sdqyfz;
    SlipView slip_sdgyfz;



    ArrayAdapter<String> adapter0;
    Spinner spinner_sdxx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.hgm4000_activity_02sd);

        spinner_sdxx = (Spinner) findViewById(R.id.sipnner_sdxx);

        slip_sdzcys=(SlipView) findViewById(R.id.slip_sdzcys);
        slip_sdycys=(SlipView) findViewById(R.id.slip_sdycys);
        slip_sdqyfz=(SlipView) findViewById(R.id.slip_sdqyfz);
        slip_sdgyfz=(SlipView) findViewById(R.id.slip_sdgyfz);

        adapter0 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.sdxx));
        spinner_sdxx.setAdapter(adapter0);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        setMenuModel(MENU_MODEL_CONFIG);
        return true;
    }


    @Override
    protected void onPause() {

        // Saving before super.onPause sends edits to the service whenever the screen is left.
        saveData();

        super.onPause();
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();

        drawData();
    }

    @Override
    public void onNotifyCfgRead(boolean notiFlag) {
        super.onNotifyCfgRead(notiFlag);
        drawData();
    }

    @Override
    public void drawData() {

        // Also reached from onServiceConnted and configuration notifications; without a service
        // there is nothing to read.
        if (null == service)
            return;

        // Only a stored 1 selects position 1; any other value shows position 0.
        int nValue = (1 == service.getValue(2001) ? 1 : 0);
        spinner_sdxx.setSelection(nValue);

        slip_sdzcys.setValue(service.getValue(1000));
        slip_sdycys.setValue(service.getValue(1001));
        slip_sdqyfz.setValue(service.getValue(1002));
        slip_sdgyfz.setValue(service.getValue(1003));

    }

    @Override
    public void saveData() {
        if (null == service)
            return;

        // The position is stored unchanged, so selecting position 1 saves 1, which drawData maps
        // back to the same entry.
        service.setValue(2001, spinner_sdxx.getSelectedItemPosition());

        service.setValue(1000, slip_sdzcys.getValue());
        service.setValue(1001, slip_sdycys.getValue());
        service.setValue(1002, slip_sdqyfz.getValue());
        service.setValue(1003, slip_sdgyfz.getValue());

    }


}
