/*
 * Hub screen for the monitor section. Three buttons start the base info, electric and history
 * activities, and the options menu is set to the main model. The activity itself listens to all
 * three buttons, and onClick picks the target screen from the clicked view's id.
 */
package com.garlador.igmp6ble.hgm400.monitor;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm400.ActivityBaseHgm400;

public class ActivityMonitorMain extends ActivityBaseHgm400 implements
        View.OnClickListener {
    View mnBtn_fdjzzt = null;
    View mnBtn_dlxs = null;
    View mnBtn_lsjl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.hgm400_activity_monitor_main);

        mnBtn_fdjzzt = this.findViewById(R.id.mnBtn_fdjzzt);
        mnBtn_dlxs = this.findViewById(R.id.mnBtn_dlxs);
        mnBtn_lsjl = this.findViewById(R.id.mnBtn_lsjl);

        // All three buttons share this one listener, so onClick must tell them apart by view id.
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

        // An id with no case leaves intent null, so nothing is started.
        switch (v.getId()) {
            case R.id.mnBtn_fdjzzt:
                intent = new Intent(this, ActivityMonitorBaseInfo.class);
                break;

            case R.id.mnBtn_dlxs:
                intent = new Intent(this, ActivityMonitorElectric.class);
                break;

            case R.id.mnBtn_lsjl:
                intent = new Intent(this, ActivityMonitorHistory.class);
                break;

            default:
                break;
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

}
