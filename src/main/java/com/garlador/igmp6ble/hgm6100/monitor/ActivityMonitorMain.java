/*
 * Menu screen for the monitor section: each of its three buttons opens another activity, the
 * base-info, electric or history screen.
 */
package com.garlador.igmp6ble.hgm6100.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100.ActivityBaseHgm6100;

public class ActivityMonitorMain extends ActivityBaseHgm6100 implements View.OnClickListener {

    /**
     * Button views looked up in onCreate; the activity itself is their click listener.
     */
    View mnBtn_fdjzzt = null, mnBtn_dlxs = null, mnBtn_lsjl = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.hgm6120_activity_monitor_main);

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
        // Selects the main menu model after the base class has built the menu.
        super.setMenuModel(MENU_MODEL_MAIN);
        return true;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // Each button id maps to exactly one target activity.
        switch (v.getId()) {
            case R.id.mnBtn_dlxs: {
                intent = new Intent(this, ActivityMonitorElectric.class);
            }
            break;
            case R.id.mnBtn_fdjzzt: {
                intent = new Intent(this, ActivityMonitorBaseInfo.class);
            }
            break;
            case R.id.mnBtn_lsjl: {
                intent = new Intent(this, ActivityMonitorHistory.class);
            }
            break;
        }
        // Clicks from any other view leave intent null and start nothing.
        if (intent != null) {
            startActivity(intent);
        }
    }
}
