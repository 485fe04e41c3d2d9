/*
 * Shows the monitor menu with three buttons and opens the matching screen when one is tapped:
 * electrical readings, history records, or base info. onCreate routes all three buttons to this
 * activity's onClick, and onCreateOptionsMenu switches the shared action bar menu to main mode.
 */
package com.garlador.igmp6ble.hgm6100_4G.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100_4G.ActivityBaseHgm6100_4G;

public class ActivityMonitorMain extends ActivityBaseHgm6100_4G implements View.OnClickListener {

    View mnBtn_fdjzzt = null;
    View mnBtn_dlxs = null;
    View mnBtn_lsjl = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.hgm6120_activity_monitor_main);

        // All three ids must exist in the layout; if one is missing, setOnClickListener below
        // fails on null.
        mnBtn_fdjzzt = findViewById(R.id.mnBtn_fdjzzt);
        mnBtn_dlxs = findViewById(R.id.mnBtn_dlxs);
        mnBtn_lsjl = findViewById(R.id.mnBtn_lsjl);

        mnBtn_fdjzzt.setOnClickListener(this);
        mnBtn_dlxs.setOnClickListener(this);
        mnBtn_lsjl.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        setMenuModel(MENU_MODEL_MAIN);
        return true;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // A view other than the three buttons leaves intent null, so no screen is started.
        switch (v.getId()) {
            case R.id.mnBtn_dlxs:
                intent = new Intent(ActivityMonitorMain.this, ActivityMonitorElectric.class);
                break;
            case R.id.mnBtn_lsjl:
                intent = new Intent(ActivityMonitorMain.this, ActivityMonitorHistory.class);
                break;
            case R.id.mnBtn_fdjzzt:
                intent = new Intent(ActivityMonitorMain.this, ActivityMonitorBaseInfo.class);
                break;
        }
        if (intent != null)
            startActivity(intent);

    }
}
