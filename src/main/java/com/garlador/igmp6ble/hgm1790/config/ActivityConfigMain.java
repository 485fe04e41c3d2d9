/*
 * Shows the configuration menu, made of a set of views, sixteen of which use this activity as
 * click listener. onClick maps the clicked view's id to the activity for that setting and starts
 * it. The looked-up views are used only to register listeners.
 */
package com.garlador.igmp6ble.hgm1790.config;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm1790.ActivityBaseHgm1790;

public class ActivityConfigMain extends ActivityBaseHgm1790 implements View.OnClickListener {
	static final String TAG = "ActivityConfigMain";

	MenuItem menuConnUsb = null;
	View cfgBtn_mksz = null;
	View cfgBtn_sd = null;
	View cfgBtn_sd_line = null;
	View cfgBtn_fd = null;
	View cfgBtn_dsq = null;
	View cfgBtn_fdj = null;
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

		final ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);

		setContentView(com.garlador.igmp6ble.R.layout.hgm1790_activity_config_main);

		cfgBtn_mksz = findViewById(R.id.cfgBtn_mksz);
		cfgBtn_sd = findViewById(R.id.cfgBtn_sd);
		cfgBtn_sd_line = findViewById(R.id.cfgBtn_sd_line);
		// cfgBtn_fd is looked up by the id mnBtn_lsjl, so onClick matches this view through that
		// id rather than a cfgBtn id.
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
				
		// Each view registered here must exist in the layout, because findViewById returns null
		// for a missing id and the call would then throw NullPointerException.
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
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		// Switching on R.id values needs them to be compile-time constants. Eight ids have a case,
		// and clicks on the other registered views, such as cfgBtn_sd or cfgBtn_wh, match none and
		// leave intent null.
		switch (v.getId()) {
		case com.garlador.igmp6ble.R.id.cfgBtn_mksz:
			intent = new Intent(ActivityConfigMain.this, Activity01Mksz.class);
			break;
		case com.garlador.igmp6ble.R.id.mnBtn_lsjl:
			intent = new Intent(ActivityConfigMain.this, Activity03FD.class);
			break;
		case com.garlador.igmp6ble.R.id.cfgBtn_dsq:
			intent = new Intent(ActivityConfigMain.this,
					Activity04DSQSZ.class);
			break;
		case com.garlador.igmp6ble.R.id.cfgBtn_fdj:
			intent = new Intent(ActivityConfigMain.this,
					Activity05FDJSZ.class);
			break;
		case com.garlador.igmp6ble.R.id.cfgBtn_fz:
			intent = new Intent(ActivityConfigMain.this, Activity06FZSZ.class);
			break;
		case com.garlador.igmp6ble.R.id.cfgBtn_cgq:
			// The sensor button opens the tabbed screen that groups the three sensor fragments.
			intent = new Intent(ActivityConfigMain.this,
					Activity07_1CGQ.class);
			break;

		case com.garlador.igmp6ble.R.id.cfgBtn_kglsrk:
			intent = new Intent(ActivityConfigMain.this,
					Activity11KGLSRKSZ.class);
			break;
		case com.garlador.igmp6ble.R.id.cfgBtn_jdqsck:
			intent = new Intent(ActivityConfigMain.this,
					Activity12JDQSCKSZ.class);
			break;
		}

		// The null check turns an unmatched click into a no-op instead of a startActivity call
		// with no intent.
		if (intent != null) {
			startActivity(intent);
		}
	}
}
