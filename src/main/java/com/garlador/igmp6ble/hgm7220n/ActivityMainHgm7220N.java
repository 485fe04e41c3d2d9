/*
 * Runs the main menu screen: an action-bar navigation list, a three-entry grid and, in cloud mode,
 * a spinner for the MKDZ value. Grid clicks start the configuration, calibration or settings
 * activity. onNavigationItemSelected compares the chosen index with the application-wide devModel.
 * While BLE is connected it refuses a change. Otherwise it hands the index to HDModelUtil.jump and
 * to service.switchHDModel. onCreate sets devModel and the navigation selection to 11, and
 * onServiceConnted switches the service to the same index. The spinner writes MKDZ back into the
 * application and calls service.unLock.
 */
package com.garlador.igmp6ble.hgm7220n;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.calibration.ActivityCalibration;
import com.garlador.igmp6ble.hgm7220n.config.ActivityConfigMain;
import com.garlador.igmp6ble.utils.HDModelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityMainHgm7220N extends ActivityBaseHgm7220N implements AdapterView.OnItemClickListener, ActionBar.OnNavigationListener, AdapterView.OnItemSelectedListener
{
	GridView gview;
	int devModel;
	Intent myIntend = null;
	Spinner sp;
	SpinnerAdapter actinBaradapter;
	public static final String TAG="ActivityMainHgm7220N";
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_gird);
		ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setTitle(null);
		actinBaradapter = ArrayAdapter.createFromResource(this, R.array.menu_activityMain_spinner, android.R.layout.simple_spinner_dropdown_item);
		actionBar.setListNavigationCallbacks(actinBaradapter, this);
		myIntend = this.getIntent();
		// The "model" extra defaults to 1 when the starting intent does not carry it.
		devModel = myIntend.getIntExtra("model", 1);
		this.actionBar.setSelectedNavigationItem(11);
		((BaseApplication) getApplication()).devModel = 11;
		gview = (GridView) findViewById(R.id.gview);
		LinearLayout ll_sp = (LinearLayout) findViewById(R.id.ll_sp);
		if (application.isCloud)
		{
			ll_sp.setVisibility(View.VISIBLE);
			sp = (Spinner) findViewById(R.id.sp);
			// The spinner lists 1 to 254, so index = value - 1; MKDZ "5" selects index 4.
			String[] strs = new String[254];
			for (int i = 0; i <254; i++)
			{
				strs[i] = (i + 1) + "";
			}
			ArrayAdapter adapter = new ArrayAdapter(this,android.R.layout.simple_spinner_dropdown_item,strs);
			sp.setAdapter(adapter);
			sp.setSelection(Integer.parseInt(application.MKDZ) - 1);
			sp.setOnItemSelectedListener(this);
		}
		else
		{
			ll_sp.setVisibility(View.GONE);
		}
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("img", R.drawable.grid_item_mksz);
		map.put("text", getString(R.string.label_mkpz));
		list.add(map);
		map = new HashMap<String, Object>();
		map.put("img", R.drawable.grid_item_sjjz);
		map.put("text", getString(R.string.label_sjjz));
		list.add(map);
		map = new HashMap<String, Object>();
		map.put("img", R.drawable.grid_item_rjsz);
		map.put("text", getString(R.string.label_rjsz));
		list.add(map);
		// SimpleAdapter binds each map's "img" to R.id.image and "text" to R.id.textView. The list
		// order fixes the positions that onItemClick switches on.
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, list, R.layout.fragement_grid_item, new String[] { "img", "text" }, new int[] { R.id.image, R.id.textView });
		gview.setAdapter(simpleAdapter);
		gview.setOnItemClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		switch (position)
		{
		case 0:
			Intent intenl = new Intent(this, ActivityConfigMain.class);
			startActivity(intenl);
			break;
		case 1:
			 intenl = new Intent(this, ActivityCalibration.class);
			 startActivity(intenl);
			break;
		case 2:
			// ActivitySettingsMain here is the class in this same package, not the one in the
			// other package.
			intenl = new Intent(this, ActivitySettingsMain.class);
			startActivity(intenl);
			break;
		}
	}

	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId)
	{
		// While connected over BLE, choosing another index shows a toast and reselects the current
		// devModel, so the model cannot change mid-connection.
		if (flagConnectStateBle)
		{
			if (itemPosition != ((BaseApplication) getApplication()).devModel)
			{
				Toast.makeText(this, R.string.label_ljztxbyxggxh, Toast.LENGTH_SHORT).show();
				actionBar.setSelectedNavigationItem(((BaseApplication) getApplication()).devModel);
				return false;
			}
			else
			{
				return true;
			}
		}
		else
		{
			String item = (String) actinBaradapter.getItem(itemPosition);
			if (itemPosition == ((BaseApplication) getApplication()).devModel)
			{

			}
			else
			{
				// 切换控制器
				if (itemPosition == 1)
				{
					HDModelUtil.jump(this, itemPosition);
					((BaseApplication) getApplication()).devModel = itemPosition;
					if (service != null)
					{
						service.switchHDModel(itemPosition);
					}
				}
				else
				{
					if (service != null)
					{
						service.switchHDModel(itemPosition);
					}
					HDModelUtil.jump(this, itemPosition);
				}
			}
		}
		// Every path other than reselecting the current model while connected returns false.
		return false;
	}

	@Override
	public void onServiceConnted()
	{
		super.onServiceConnted();
		// Once bound, the service is switched to index 11, matching the selection made in
		// onCreate.
		service.switchHDModel(11);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		Log.e("onItemSelected", "position = " + position + ", MKDZ = " + application.MKDZ);
		// The value changes only when it differs. With MKDZ "3", position 2 gives 3 and nothing
		// happens, so the initial setSelection causes no unlock. Position 4 stores "5" and unlocks
		// if cloud mode is on and the service is bound.
		if (Integer.parseInt(application.MKDZ) != position + 1)
		{
			((BaseApplication) getApplication()).MKDZ = String.valueOf(position + 1);
			if (application.isCloud && service != null)
			{
				service.unLock();
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{

	}
}
