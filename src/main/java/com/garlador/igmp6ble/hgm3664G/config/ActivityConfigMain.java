/*
 * Hub screen for the configuration pages. Five views share one click handler, and each opens one
 * settings activity: gateway, GSM, GPS, cloud or input. The options menu uses the configuration
 * menu model.
 */
package com.garlador.igmp6ble.hgm3664G.config;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm3664G.ActivityBaseHgm3664G;

public class ActivityConfigMain extends ActivityBaseHgm3664G implements View.OnClickListener {
    final static String TAG = "ActivityConfigMain";


    /**
     * Each of these views is wired to onClick, which maps the view's id to its target activity.
     */
    View cfgBtn_wgsz,cfgBtn_gsm,cfgBtn_gps,cfgBtn_cloud,cfgBtn_input;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar bar = getActionBar();
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.cmm3664g_activity_config_main);

        cfgBtn_wgsz=findViewById(R.id.cfgBtn_wgsz);
        cfgBtn_wgsz.setOnClickListener(this);
        cfgBtn_gsm=findViewById(R.id.cfgBtn_gsm);
        cfgBtn_gsm.setOnClickListener(this);
        cfgBtn_gps=findViewById(R.id.cfgBtn_gps);
        cfgBtn_gps.setOnClickListener(this);
        cfgBtn_cloud=findViewById(R.id.cfgBtn_cloud);
        cfgBtn_cloud.setOnClickListener(this);
        cfgBtn_input=findViewById(R.id.cfgBtn_input);
        cfgBtn_input.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // MENU_MODEL_CONFIG is the same menu model that ActivityCloud and ActivityGateway select.
        super.setMenuModel(MENU_MODEL_CONFIG);

        return true;
    }

    @Override
    public void onClick(View view) {
        // intent stays null for an id that no case matches, so a click from any other view starts
        // nothing.
        Intent intent = null;
        switch (view.getId())
        {
            case R.id.cfgBtn_wgsz:
                intent=new Intent(this,ActivityGateway.class);
                break;
            case R.id.cfgBtn_gsm:
                intent=new Intent(this,ActivityGsm.class);
                break;
            case R.id.cfgBtn_gps:
                intent=new Intent(this,ActivityGps.class);
                break;
            case R.id.cfgBtn_cloud:
                intent=new Intent(this,ActivityCloud.class);
                break;
            case R.id.cfgBtn_input:
                intent=new Intent(this,ActivityInput.class);
                break;

        }
        if (intent!=null)
        {
            startActivity(intent);
        }
    }

}
