/*
 * Shows a configuration menu screen whose buttons each open a separate settings activity. onCreate
 * inflates the layout, looks up every button view and registers this activity as their one shared
 * click listener. onClick then maps the clicked view's id to a target activity class and starts
 * it, so each button's field, its lookup id and its switch case must stay in step. The options
 * menu is built by the base class and then switched to its configuration mode.
 */
package com.garlador.igmp6ble.hgm4100lt.config;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4100lt.ActivityBaseHgm4100lt;

public class ActivityConfigMain extends ActivityBaseHgm4100lt  implements View.OnClickListener {

	static final String TAG	="ActivityConfigMain";

    MenuItem menuConnUsb = null;
	
    /**
     * Each field holds a view found in onCreate and stays null until then; the activity reads them
     * only while wiring listeners.
     */
    View cfgBtn_mksz = null;
    View cfgBtn_sd = null;
    View cfgBtn_sd_line = null;
    View cfgBtn_fd = null;
    View cfgBtn_dsq = null;
    View cfgBtn_fdj= null;
    View cfgBtn_fz = null;
    View cfgBtn_cgq = null;
    View cfgBtn_kg = null;
    View cfgBtn_wdcgq = null;
    View cfgBtn_ylcgq = null;
    View cfgBtn_rywcgq = null;
    View cfgBtn_kglsrk = null;
    View cfgBtn_jdqsck = null;
    View cfgBtn_dskj = null;
    View cfgBtn_dsbkj = null;
    View cfgBtn_wh = null;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        final ActionBar actionBar = this.getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        
		// The layout must be set before any findViewById call below, otherwise the lookups return
		// null and the setOnClickListener calls throw.
		setContentView(R.layout.hgm6120_activity_config_main);

        cfgBtn_mksz = findViewById(R.id.cfgBtn_mksz);
        cfgBtn_sd = findViewById(R.id.cfgBtn_sd);
        cfgBtn_sd_line = findViewById(R.id.cfgBtn_sd_line);
        // The sd button and its separator line are set to GONE, so they are hidden and take no
        // space in the layout.
        cfgBtn_sd.setVisibility(View.GONE);
        cfgBtn_sd_line.setVisibility(View.GONE);
        // This field is bound to the view with id mnBtn_lsjl, and the matching switch case in
        // onClick tests that same id, so the two must change together.
        cfgBtn_fd = findViewById(R.id.mnBtn_lsjl);
        cfgBtn_dsq = findViewById(R.id.cfgBtn_dsq);
        cfgBtn_fdj = findViewById(R.id.cfgBtn_fdj);
        cfgBtn_fz = findViewById(R.id.cfgBtn_fz);
        cfgBtn_kg = findViewById(R.id.cfgBtn_kg);
        cfgBtn_cgq = findViewById(R.id.cfgBtn_cgq);
        cfgBtn_wdcgq = findViewById(R.id.cfgBtn_wdcgq);
        cfgBtn_ylcgq = findViewById(R.id.cfgBtn_ylcgq);
        cfgBtn_rywcgq = findViewById(R.id.cfgBtn_rywcgq);
        cfgBtn_kglsrk = findViewById(R.id.cfgBtn_kglsrk);
        cfgBtn_jdqsck = findViewById(R.id.cfgBtn_jdqsck);
        cfgBtn_dskj = findViewById(R.id.cfgBtn_dskj);
        cfgBtn_dsbkj = findViewById(R.id.cfgBtn_dsbkj);
        cfgBtn_wh = findViewById(R.id.cfgBtn_wh);

        // One listener serves every button; onClick tells them apart only by view id.
        cfgBtn_mksz.setOnClickListener(this);
        cfgBtn_sd.setOnClickListener(this);
        cfgBtn_fd.setOnClickListener(this);
        cfgBtn_dsq.setOnClickListener(this);
        cfgBtn_fdj.setOnClickListener(this);
        cfgBtn_fz.setOnClickListener(this);
        cfgBtn_kg.setOnClickListener(this);
        cfgBtn_cgq.setOnClickListener(this);
        cfgBtn_wdcgq.setOnClickListener(this);
        cfgBtn_ylcgq.setOnClickListener(this);
        cfgBtn_rywcgq.setOnClickListener(this);
        cfgBtn_kglsrk.setOnClickListener(this);
        cfgBtn_jdqsck.setOnClickListener(this);
        cfgBtn_dskj.setOnClickListener(this);
        cfgBtn_dsbkj.setOnClickListener(this);
        cfgBtn_wh.setOnClickListener(this);
        
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The base class builds the shared menu entries, and setMenuModel is called only after
		// that, with the configuration mode. Returning true lets the menu be shown.
		super.onCreateOptionsMenu(menu);	//公共处理部分在里面
		super.setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}

	@Override
	public void onClick(View v) {
        Intent intent = null;
    	// Each case sets the intent for one button id. A click from any view whose id has no case
    	// leaves the intent null.
    	switch(v.getId()){ 
	        case R.id.cfgBtn_mksz: intent = new Intent(this, Activity01Mksz.class);  break;
	        case R.id.cfgBtn_sd:   intent = new Intent(this, Activity02SD.class);   break;
	        case R.id.mnBtn_lsjl:  intent = new Intent(this, Activity03FD.class);  break;
	        case R.id.cfgBtn_dsq:  intent = new Intent(this, Activity04DSQSZ.class);  break;
	        case R.id.cfgBtn_fdj:  intent = new Intent(this, Activity05FDJSZ.class);  break;
	        case R.id.cfgBtn_fz:   intent = new Intent(this, Activity06FZSZ.class);  break;
	        case R.id.cfgBtn_kg:   intent = new Intent(this, Activity07KGSZ.class);  break;
	        case R.id.cfgBtn_cgq:  intent = new Intent(this, Activity07_1CGQ.class);  break;
	        case R.id.cfgBtn_wdcgq:  intent = new Intent(this, Activity08WDCGQ.class);  break;
	        case R.id.cfgBtn_ylcgq:  intent = new Intent(this, Activity09YLCGQ.class);  break;
	        case R.id.cfgBtn_rywcgq:  intent = new Intent(this, Activity10RYWCGQ.class);  break;
	        case R.id.cfgBtn_kglsrk:  intent = new Intent(this, Activity11KGLSRKSZ.class);  break;
	        case R.id.cfgBtn_jdqsck:  intent = new Intent(this, Activity12JDQSCKSZ.class);  break;
	        case R.id.cfgBtn_dskj:  intent = new Intent(this, Activity13DSKJSZ.class);  break;
	        case R.id.cfgBtn_dsbkj:  intent = new Intent(this, Activity14DSBKJSZ.class);  break;
	        case R.id.cfgBtn_wh:  intent = new Intent(this, Activity15WHSZ.class);  break;
    	}
        // A null intent means the id was not matched, so nothing is started.
        if (intent != null) {
            startActivity(intent);
        } 		
	}
}
