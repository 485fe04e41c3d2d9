/*
 * Home screen for device model 3. It sets the application's devModel to 3, shows a five-cell grid
 * that starts the hgm4000 configuration, monitor, calibration, history and settings activities,
 * and places a model list in the action bar. Changing the model there is refused while BLE is
 * connected; otherwise the service is told to switch, and any other model moves on through
 * HDModelUtil.jump. In cloud mode, a spinner listing 1 to 254 writes the static
 * BaseApplication.MKDZ and unlocks the service when the value changes.
 */
package com.garlador.igmp6ble.hgm4000;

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
import com.garlador.igmp6ble.hgm4000.calibration.ActivityCalibration;
import com.garlador.igmp6ble.hgm4000.config.ActivityConfigMain;
import com.garlador.igmp6ble.hgm4000.monitor.ActivityMonitorHistory;
import com.garlador.igmp6ble.hgm4000.monitor.ActivityMonitorMain;
import com.garlador.igmp6ble.hgm4000.settings.ActivitySettingsMain;
import com.garlador.igmp6ble.utils.HDModelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivityMainHgm4020 extends ActivityBaseHgm4000 implements
		AdapterView.OnItemClickListener, ActionBar.OnNavigationListener,
		AdapterView.OnItemSelectedListener {
	public static final String TAG = "ActivityMainHgm4020";
	GridView gview;
	SpinnerAdapter actinBaradapter;

	/**
	 * Taken from the "model" intent extra with a default of 3, while the navigation handling
	 * relies on BaseApplication.devModel.
	 */
	int devModel;
	Intent myIntend = null;

	Spinner sp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_gird);

		ActionBar actionBar = this.getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setTitle(null);
		actinBaradapter = ArrayAdapter.createFromResource(this,
				R.array.menu_activityMain_spinner,
				android.R.layout.simple_spinner_dropdown_item);

		actionBar.setListNavigationCallbacks(actinBaradapter, this);

		myIntend = this.getIntent();
		this.devModel = myIntend.getIntExtra("model", 3);
		// Uses the inherited actionBar field rather than the local variable. Entry 3 and the
		// stored value 3 keep the list and the shared model aligned.
		this.actionBar.setSelectedNavigationItem(3);
		((BaseApplication) getApplication()).devModel = 3;

		gview = (GridView) this.findViewById(R.id.gview);
		
		LinearLayout ll_sp = (LinearLayout) this.findViewById(R.id.ll_sp);
		
		if(BaseApplication.isCloud) {
			ll_sp.setVisibility(View.VISIBLE);

			sp = (Spinner) this.findViewById(R.id.sp);
			// 将可选内容与ArrayAdapter连接起来
			String[] mItems = new String[254];
			// Position p maps to the text p+1, so the 254 entries run from "1" at position 0 to
			// "254" at position 253.
			for (int i = 0; i < 254; i++) {
				mItems[i] = String.valueOf(i + 1);
			}
			
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_dropdown_item, mItems);

			// 将adapter 添加到spinner中
			sp.setAdapter(adapter);
			// MKDZ has to parse as an integer between 1 and 254 for this index to be in range; for
			// example, "10" selects position 9.
			sp.setSelection(Integer.parseInt(BaseApplication.MKDZ) - 1);

			sp.setOnItemSelectedListener(this);
		} else {
			ll_sp.setVisibility(View.GONE);
		}

		// Grid positions come from the order items are added here, and onItemClick's cases must
		// follow the same order.
		ArrayList<Map<String, Object>> data_list = new ArrayList<Map<String, Object>>();
		Map<String, Object> item = new HashMap<String, Object>();

		item.put("img", R.drawable.grid_item_mksz);
		item.put("text", this.getString(R.string.label_mkpz));
		data_list.add(item);

		item = new HashMap<String, Object>();
		item.put("img", R.drawable.grid_item_mkjk);
		item.put("text", this.getString(R.string.label_mkjk));
		data_list.add(item);

		item = new HashMap<String, Object>();
		item.put("img", R.drawable.grid_item_sjjz);
		item.put("text", this.getString(R.string.label_sjjz));
		data_list.add(item);

		item = new HashMap<String, Object>();
		item.put("img", R.drawable.grid_item_lssj);
		item.put("text", this.getString(R.string.label_lssj));
		data_list.add(item);

		item = new HashMap<String, Object>();
		item.put("img", R.drawable.grid_item_rjsz);
		item.put("text", this.getString(R.string.label_rjsz));
		data_list.add(item);

		String[] from = new String[] { "img", "text" };
		int[] to = new int[] { R.id.image, R.id.textView };

		// Each cell's image and label are filled from the "img" and "text" keys through R.id.image
		// and R.id.textView.
		SimpleAdapter saItems = new SimpleAdapter(this, data_list,
				R.layout.fragement_grid_item, from, to);
		gview.setAdapter(saItems);

		gview.setOnItemClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		super.onCreateOptionsMenu(menu);

		super.setMenuModel(MENU_MODEL_CONFIG);

		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent intent = null;
		// Only positions 0 to 4 start an activity, in the same order as data_list.
		switch (position) {
		case 0:
			intent = new Intent(this, ActivityConfigMain.class);
			this.startActivity(intent);
			break;
		case 1:
			intent = new Intent(this, ActivityMonitorMain.class);
			this.startActivity(intent);
			break;
		case 2:
			intent = new Intent(this, ActivityCalibration.class);
			this.startActivity(intent);
			break;
		case 3:
			intent = new Intent(this, ActivityMonitorHistory.class);
			this.startActivity(intent);
			break;
		case 4:
			intent = new Intent(this, ActivitySettingsMain.class);
			this.startActivity(intent);
			break;
		}
	}

	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {

		// With BLE connected, a pick that differs from the stored devModel is undone, and a toast
		// explains why; picking the current model is accepted with true.
		if (this.flagConnectStateBle) {

			if (itemPosition != ((BaseApplication) getApplication()).devModel) {
				Toast.makeText(this, R.string.label_ljztxbyxggxh,
						Toast.LENGTH_SHORT).show();
				this.actionBar
						.setSelectedNavigationItem(((BaseApplication) getApplication()).devModel);
				return false;
			} else {
				return true;
			}
		}

		String value = (String) actinBaradapter.getItem(itemPosition);

		// Selecting 3 keeps this screen and only updates devModel and the service. Every other
		// model switches the service when it is bound and then opens that model's screen through
		// HDModelUtil.jump.
		if (itemPosition != ((BaseApplication) getApplication()).devModel) {
			if (itemPosition == 3) {
				((BaseApplication) getApplication()).devModel = itemPosition;
				if (service != null)
					service.switchHDModel(itemPosition);
			} else {
				if (service != null)
					service.switchHDModel(itemPosition);
				HDModelUtil.jump(this, itemPosition);
			}
		}

		// When BLE is not connected, false is returned even when a change was applied.
		return false;
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();

		// Once bound, the service is told model 3, which covers switches skipped above while
		// service was null.
		service.switchHDModel(3);
	}
	
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		
		Log.e("onItemSelected", "position = " + position + ", MKDZ = " + BaseApplication.MKDZ);
		
		// MKDZ is written only when the selection differs. For example, position 9 with MKDZ "3"
		// stores "10" and, in cloud mode with a service present, calls unLock; with MKDZ "10", it
		// does nothing.
		if(Integer.parseInt(BaseApplication.MKDZ) != position + 1) {
			BaseApplication.MKDZ = String.valueOf(position + 1);
			
			if(BaseApplication.isCloud && service != null) {
				service.unLock();
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}

}
