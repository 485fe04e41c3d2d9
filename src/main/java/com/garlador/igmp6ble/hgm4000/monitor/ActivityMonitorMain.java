/*
 * Menu screen that opens one of three monitor screens. onCreate registers this activity as the
 * click listener of all three buttons. onClick maps the clicked view's id to the base info,
 * electric or history activity; any other id starts nothing.
 */
package com.garlador.igmp6ble.hgm4000.monitor;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4000.ActivityBaseHgm4000;

public class ActivityMonitorMain extends ActivityBaseHgm4000 implements View.OnClickListener
{

    View mnBtn_fdjzzt = null;
    View mnBtn_dlxs   = null;
    View mnBtn_lsjl   = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // actionBar
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.hgm4000_activity_monitor_main);

        mnBtn_fdjzzt = findViewById(R.id.mnBtn_fdjzzt);
        mnBtn_dlxs = findViewById(R.id.mnBtn_dlxs);
        mnBtn_lsjl = findViewById(R.id.mnBtn_lsjl);

        mnBtn_fdjzzt.setOnClickListener(this);
        mnBtn_dlxs.setOnClickListener(this);
        mnBtn_lsjl.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        // Selects the main variant of the base class menu.
        setMenuModel(MENU_MODEL_MAIN);
        return true;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = null;

        // Only the three registered button ids produce an intent.
        switch (view.getId())
        {
            case R.id.mnBtn_fdjzzt:
                intent = new Intent(this, ActivityMonitorBaseInfo.class);
                break;
            case R.id.mnBtn_dlxs:
                intent = new Intent(this, ActivityMonitorElectric.class);
                break;
            case R.id.mnBtn_lsjl:
                intent = new Intent(this, ActivityMonitorHistory.class);
                break;
        }

        // Guards against views whose id matches none of the cases.
        if (intent != null)
        {
            startActivity(intent);
        }
    }

}
