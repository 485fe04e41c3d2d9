/*
 * Home screen for model 12: it marks 12 as the current model in BaseApplication, offers model
 * switching through an action-bar list, and launches five sub-screens from a grid of tiles. In
 * cloud mode it also shows a spinner of module addresses 1 to 254, and the choice is stored in the
 * static BaseApplication.MKDZ string. Model changes go through onNavigationItemSelected, which
 * refuses them while BLE is connected and otherwise calls the bound service's switchHDModel and
 * HDModelUtil.jump. Whenever the service connects, it is switched to model 12.
 */
package com.garlador.igmp6ble.hgm6100_4G;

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
import com.garlador.igmp6ble.hgm6100.settings.ActivitySettingsMain;
import com.garlador.igmp6ble.hgm6100_4G.calibration.ActivityCalibration;
import com.garlador.igmp6ble.hgm6100_4G.config.ActivityConfigMain;
import com.garlador.igmp6ble.hgm6100_4G.monitor.ActivityMonitorHistory;
import com.garlador.igmp6ble.hgm6100_4G.monitor.ActivityMonitorMain;
import com.garlador.igmp6ble.utils.HDModelUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityMainHgm6110_4G extends ActivityBaseHgm6100_4G
		implements AdapterView.OnItemClickListener, ActionBar.OnNavigationListener,
		AdapterView.OnItemSelectedListener {

	/**
	 * Taken from the launching intent's model extra with 1 as the default; the model in force is
	 * the application-wide devModel.
	 */
	int devModel;
	
	public static final String TAG = "ActivityMainHgm6120";

	GridView gview;

	/**
	 * spinner供选择的设备ID
	 * */
	Spinner sp;
	SpinnerAdapter actinBaradapter;
	Intent myIntend = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_gird);
		ActionBar actionBar = this.getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setTitle(null);
		// Positions in this list are model numbers: position 12 stands for this screen's model and
		// is compared directly with devModel.
		actinBaradapter = ArrayAdapter.createFromResource(this,
				R.array.menu_activityMain_spinner,
				android.R.layout.simple_spinner_dropdown_item);
		actionBar.setListNavigationCallbacks(actinBaradapter, this);

		myIntend = this.getIntent();

		devModel = myIntend.getIntExtra("model", 1);
		// Selects model 12 in the list and records it app-wide, so later navigation callbacks
		// treat 12 as the current model.
		this.actionBar.setSelectedNavigationItem(12);
		((BaseApplication) this.getApplication()).devModel = 12;
		gview = (GridView) findViewById(R.id.gview);
		LinearLayout ll_sp = (LinearLayout) findViewById(R.id.ll_sp);
		if (BaseApplication.isCloud) {
			ll_sp.setVisibility(View.VISIBLE);
			sp = (Spinner) findViewById(R.id.sp);
			// Spinner position i holds address i + 1, giving addresses 1 to 254.
			String[] addresses = new String[254];
			for (int i = 0; i < 254; i++) {
				addresses[i] = String.valueOf(i + 1);
			}
			sp.setAdapter(new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_dropdown_item, addresses));
			// MKDZ must hold a decimal integer or parseInt throws; a value outside 1 to 254 leaves
			// the spinner on its default first entry.
			int storedAddr = Integer.parseInt(BaseApplication.MKDZ);
			if (storedAddr >= 1 && storedAddr <= addresses.length) {
				sp.setSelection(storedAddr - 1);
			}
			// If the spinner reports its initial selection, onItemSelected finds that it equals
			// MKDZ and returns without unlocking.
			sp.setOnItemSelectedListener(this);
		} else {
			ll_sp.setVisibility(View.GONE);
		}
		// 生成动态数组，加入数据
		ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();

		// Tile order must match the cases in onItemClick: 0 config, 1 monitor, 2 calibration, 3
		// history, 4 settings. Reordering tiles means changing both places.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("img", R.drawable.grid_item_mksz);
		map.put("text", this.getString(R.string.label_mkpz));
		lstImageItem.add(map);

		map = new HashMap<String, Object>();
		map.put("img", R.drawable.grid_item_mkjk);
		map.put("text", this.getString(R.string.label_mkjk));
		lstImageItem.add(map);

		map = new HashMap<String, Object>();
		map.put("img", R.drawable.grid_item_sjjz);
		map.put("text", this.getString(R.string.label_sjjz));
		lstImageItem.add(map);

		map = new HashMap<String, Object>();
		map.put("img", R.drawable.grid_item_lssj);
		map.put("text", this.getString(R.string.label_lssj));
		lstImageItem.add(map);

		map = new HashMap<String, Object>();
		map.put("img", R.drawable.grid_item_rjsz);
		map.put("text", this.getString(R.string.label_rjsz));
		lstImageItem.add(map);

		// Each map's img and text values are bound to the image and textView views of one grid
		// item.
		SimpleAdapter saImageItems = new SimpleAdapter(this,
				lstImageItem,// 数据来源
				R.layout.fragement_grid_item,

				// 动态数组与ImageItem对应的子项
				new String[] { "img", "text" },

				// 子项布局里的一个ImageView和一个TextView ID
				new int[] { R.id.image, R.id.textView });

		// 添加并且显示

		gview.setAdapter(saImageItems);
		// 添加消息处理
		gview.setOnItemClickListener(this);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent;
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
				// Positions past the fifth tile do nothing.
				default:
					break;
				}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * While BLE is connected the model cannot change. Picking the current one returns true; any
	 * other shows a toast and restores the selection. When disconnected, choosing 12 jumps and
	 * records devModel here. Other models switch the service first when it is bound, and
	 * devModel is not updated here.
	 */
	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		if (flagConnectStateBle) {
			if (itemPosition == ((BaseApplication)this.getApplication()).devModel) {
				return true;
			}else {
				Toast.makeText(ActivityMainHgm6110_4G.this, R.string.label_ljztxbyxggxh, Toast.LENGTH_SHORT).show();
				actionBar.setSelectedNavigationItem(((BaseApplication)this.getApplication()).devModel);
				return false;
			}
		}
		String string = (String) actinBaradapter.getItem(itemPosition);
		if (itemPosition != ((BaseApplication) this.getApplication()).devModel) {
			if (itemPosition == 12) {
				HDModelUtil.jump(this,itemPosition);
				((BaseApplication) this.getApplication()).devModel = itemPosition;
				// For model 12 the screen jumps first, then records devModel and switches the
				// bound service; an unbound service is skipped without error.
				if (service != null) {
					service.switchHDModel(itemPosition);
				}
			} else {
				// Any other model switches the service before jumping: picking 13 while devModel
				// is 12 calls switchHDModel(13), then jumps, and leaves devModel at 12 here.
				if (service != null) {
					service.switchHDModel(itemPosition);
				}
				HDModelUtil.jump(this,itemPosition);
			}

		}
		// Each disconnected path returns false, including reselecting the current model.
		return false;
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		// Runs each time the service connects and switches it to model 12, so the service matches
		// this screen even if it was left on another model.
		service.switchHDModel(12);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		Log.e("onItemSelected", "position = " + position+", MKDZ = "+BaseApplication.MKDZ);
		// Spinner position 4 means address 5: if MKDZ is already 5 nothing happens, otherwise MKDZ
		// becomes 5 and, in cloud mode with a bound service, unLock is called.
		if (Integer.parseInt(BaseApplication.MKDZ)==position+1) {
			return;
		}else {
			BaseApplication.MKDZ = String.valueOf(position+1);
			if (BaseApplication.isCloud && service != null) {
				service.unLock();
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
