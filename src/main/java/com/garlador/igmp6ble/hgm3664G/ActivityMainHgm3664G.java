/*
 * Home screen for the HGM3664G model: a four-item grid opens the configuration, monitoring,
 * calibration and settings screens, and an action-bar list switches between device models. The
 * model is pinned to 9: onCreate selects navigation item 9 and stores 9 in the application's
 * devModel, and onServiceConnted tells the service to switch to 9. Navigation changes are refused
 * while BLE is connected; otherwise the new model goes to the service and to HDModelUtil.jump. In
 * cloud mode a spinner of module addresses 1 to 254 edits the shared BaseApplication.MKDZ string.
 */
package com.garlador.igmp6ble.hgm3664G;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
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
import com.garlador.igmp6ble.hgm3664G.calibration.ActivityCalibration;
import com.garlador.igmp6ble.hgm3664G.config.ActivityConfigMain;
import com.garlador.igmp6ble.hgm3664G.monitor.ActivityMonitorMain;
import com.garlador.igmp6ble.hgm3664G.settings.ActivitySettingsMain;
import com.garlador.igmp6ble.utils.HDModelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityMainHgm3664G extends ActivityBaseHgm3664G implements
AdapterView.OnItemClickListener, ActionBar.OnNavigationListener, AdapterView.OnItemSelectedListener {
	public  static final String TAG= ActivityMainHgm3664G.class.getSimpleName();
	SpinnerAdapter actinBaradapter;
	int devModel;
	GridView gview ;
	Spinner sp;
	Intent myIntend = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_gird);
		ActionBar actionBar = this.getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setTitle(null);
		actinBaradapter=ArrayAdapter
				.createFromResource(
						this,
						R.array.menu_activityMain_spinner,
						android.R.layout.simple_spinner_dropdown_item);
		actionBar.setListNavigationCallbacks(actinBaradapter, this);
		myIntend = getIntent();
		// Read from the launching intent with a default of 4, but the navigation below is set to
		// item 9 regardless of it.
		this.devModel=myIntend.getIntExtra("model", 4);
		// Position 9 in menu_activityMain_spinner is this model; the application-wide devModel is
		// set to match on the next line.
		this.actionBar.setSelectedNavigationItem(9);
		((BaseApplication) getApplication()).devModel=9;
		gview = (GridView) findViewById(R.id.gview);
		LinearLayout ll_sp=(LinearLayout) findViewById(R.id.ll_sp);
		if(this.application.isCloud){
			ll_sp.setVisibility(View.VISIBLE);
			 sp=(Spinner) findViewById(R.id.sp);
			 // The entries are the strings "1" to "254", so spinner position p stands for address
			 // p+1.
			 String[]arryValue=new String[254];
			 for (int i = 0; i < arryValue.length; i++) {
				arryValue[i]=(i+1)+"";
			}
			 ArrayAdapter<String> arrayAdapter1=new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,arryValue);
			 sp.setAdapter(arrayAdapter1);
			 // MKDZ must hold a decimal number or parseInt throws; e.g. "5" selects position 4,
			 // while a value outside 1..254 leaves the first entry selected.
			 int storedAddr=Integer.parseInt(BaseApplication.MKDZ);
			 if(storedAddr>=1&&storedAddr<=arryValue.length)sp.setSelection(storedAddr-1);
			 // The listener is attached after the initial selection; when it reports the stored
			 // address, onItemSelected sees no change and does nothing.
			 sp.setOnItemSelectedListener(this);
		}else{
			ll_sp.setVisibility(View.GONE);
		}
		// The order of these four entries fixes the positions that onItemClick maps to activities:
		// 0 config, 1 monitor, 2 calibration, 3 settings.
		List<HashMap<String, Object>> data_list = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("img", R.drawable.grid_item_mksz);// 添加图像资源的ID
		map.put("text", getString(R.string.label_mkpz));
		data_list.add(map);
		map = new HashMap<String, Object>();
		map.put("img", R.drawable.grid_item_mkjk);// 添加图像资源的ID
		map.put("text", getString(R.string.label_mkjk));
		data_list.add(map);
		map = new HashMap<String, Object>();
		map.put("img", R.drawable.grid_item_sjjz);// 添加图像资源的ID
		map.put("text", getString(R.string.label_sjjz));
		data_list.add(map);
		map = new HashMap<String, Object>();
		map.put("img", R.drawable.grid_item_rjsz);// 添加图像资源的ID
		map.put("text", getString(R.string.label_rjsz));
		data_list.add(map);

		SimpleAdapter saImageItems = new SimpleAdapter(this,
				data_list,// 数据来源
				R.layout.fragement_grid_item,

				// 动态数组与ImageItem对应的子项
				new String[] { "img", "text" },

				// ImageItem的XML文件里面的一个ImageView,一个TextView的ID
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
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (position) {
		case 0:
			startActivity(new Intent(this,ActivityConfigMain.class));
			break;
		case 1:
			startActivity(new Intent(this,ActivityMonitorMain.class));
			break;
		case 2:
			startActivity(new Intent(this,ActivityCalibration.class));
			break;
		case 3:
			startActivity(new Intent(this,ActivitySettingsMain.class));
			break;
		}
	}

	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		// While connected over BLE the model cannot change: a different choice shows a toast and
		// reselects the stored model, and only choosing the current model returns true.
		if(this.flagConnectStateBle){
			if(itemPosition!=((BaseApplication) getApplication()).devModel){
				//不一致，提示
				Toast.makeText(this, R.string.label_ljztxbyxggxh, Toast.LENGTH_SHORT).show();
				actionBar.setSelectedNavigationItem(((BaseApplication) getApplication()).devModel);
				return false;
			}
			return true;
		}else{
			 // When disconnected, a different model is sent to the service if it is bound, and the
			 // user is moved to that model's screen; false is returned either way.
			 if(itemPosition!=((BaseApplication) getApplication()).devModel){
				 //不一致，切换
				 if(this.service!=null)this.service.switchHDModel(itemPosition);
				 HDModelUtil.jump(this, itemPosition);
			 }
		}
		return false;
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		this.service.switchHDModel(9);//该设备固定为9
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
	
		// Compares on the 1-based address, and only a real change rewrites MKDZ and, in cloud mode
		// with a bound service, calls unLock; e.g. position 9 with MKDZ "5" stores "10".
		int index=Integer.parseInt(BaseApplication.MKDZ);
		if(index!=(position+1)){
			BaseApplication.MKDZ=String.valueOf(position+1);
			if(this.application.isCloud&&this.service!=null)this.service.unLock();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
