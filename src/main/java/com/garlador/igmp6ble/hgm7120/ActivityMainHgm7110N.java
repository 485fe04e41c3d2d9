/*
 * Builds a launcher screen tied to device model number 8. onCreate fills an action-bar list from
 * the menu_activityMain_spinner array, selects entry 8 and writes 8 into the application's
 * devModel, which onNavigationItemSelected later compares positions against. A grid of five
 * icon-and-label rows starts one of five other activities by position. In cloud mode a second
 * spinner lists addresses 1 to 254, keeps BaseApplication.MKDZ in step with the choice, and asks
 * the service to unLock when it changes. Whenever the base class reports the service connected,
 * the service is switched to model 8.
 */
package com.garlador.igmp6ble.hgm7120;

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
import com.garlador.igmp6ble.hgm7120.calibration.ActivityCalibration;
import com.garlador.igmp6ble.hgm7120.config.ActivityConfigMain;
import com.garlador.igmp6ble.hgm7120.monitor.ActivityMonitorHistory;
import com.garlador.igmp6ble.hgm7120.monitor.ActivityMonitorMain;
import com.garlador.igmp6ble.hgm7120.settings.ActivitySettingsMain;
import com.garlador.igmp6ble.utils.HDModelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityMainHgm7110N extends ActivityBaseHgm7100
implements AdapterView.OnItemClickListener,ActionBar.OnNavigationListener,AdapterView.OnItemSelectedListener{
	public static final String TAG = "ActivityBaseHgm7100";
	GridView gview;
	Intent myIntend = null;
	int devModel;
	SpinnerAdapter actinBaradapter ;
	Spinner sp;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_gird);
		ActionBar ab = getActionBar();
		ab.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		ab.setDisplayHomeAsUpEnabled(false);
		ab.setTitle(null);
		actinBaradapter = ArrayAdapter.createFromResource(this, R.array.menu_activityMain_spinner, android.R.layout.simple_spinner_dropdown_item);
		ab.setListNavigationCallbacks(actinBaradapter, this);
		myIntend = getIntent();
		devModel = myIntend.getIntExtra("model", 1);
		// The position selected here and the devModel stored next must agree, because
		// onNavigationItemSelected treats a position equal to devModel as the current model.
		actionBar.setSelectedNavigationItem(8);
		((BaseApplication)getApplication()).devModel = 8;
		
		gview = (GridView)findViewById(R.id.gview);
		
		LinearLayout ll_sp = (LinearLayout)findViewById(R.id.ll_sp);
		if(BaseApplication.isCloud){
			ll_sp.setVisibility(View.VISIBLE);
			sp = (Spinner)findViewById(R.id.sp);
			
			// The entry at index a reads a+1, so positions 0 to 253 stand for addresses 1 to 254;
			// MKDZ must be a number string, e.g. "5" selects position 4, and parseInt throws
			// NumberFormatException otherwise.
			String [] sa = new String[254];
			for(int a = 0; a < 254; ++a){
				sa[a] = (a+1)+"";
			}
			ArrayAdapter<String> spa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,sa);
			sp.setAdapter(spa );
			sp.setSelection(Integer.parseInt(BaseApplication.MKDZ) - 1);
			// The listener is attached after setSelection; a callback for a position that already
			// matches MKDZ changes nothing, as onItemSelected shows.
			sp.setOnItemSelectedListener(this);
		}else{
			ll_sp.setVisibility(View.GONE);
		}
		
		
		// Row order here is the position order that onItemClick switches on, so adding or
		// reordering rows means changing its cases to match.
		List<Map<String, Object>> lid = new ArrayList<Map<String, Object>>();
		Map<String, Object> rowa = new HashMap<String,Object>();
		rowa.put("img", R.drawable.grid_item_mksz);
		rowa.put("text",getString(R.string.label_mkpz));
		lid.add(rowa);
		
		Map<String, Object> rowb = new HashMap<String,Object>();
		rowb.put("img", R.drawable.grid_item_mkjk);
		rowb.put("text",getString(R.string.label_mkjk));
		lid.add(rowb);
		
		Map<String, Object> rowc = new HashMap<String,Object>();
		rowc.put("img", R.drawable.grid_item_sjjz);
		rowc.put("text",getString(R.string.label_sjjz));
		lid.add(rowc);	
				
		Map<String, Object> rowd = new HashMap<String, Object>();
		rowd.put("img", R.drawable.grid_item_lssj);
		rowd.put("text", getString(R.string.label_lssj));
		lid.add(rowd);
		
		Map<String, Object> rowe = new HashMap<String, Object>();
		rowe.put("img", R.drawable.grid_item_rjsz);
		rowe.put("text", getString(R.string.label_rjsz));
		lid.add(rowe);
		
		// Each row's "img" value is bound to R.id.image and its "text" value to R.id.textView in
		// fragement_grid_item.
		SimpleAdapter sa = new SimpleAdapter(this, 
				lid, 
				R.layout.fragement_grid_item, 
				new String[]{"img","text"}, 
				new int[]{R.id.image,R.id.textView});
		
		gview.setAdapter(sa);
		gview.setOnItemClickListener(this);
		
		
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning true lets the menu be shown once the base class has built it and set the
		// MENU_MODEL_CONFIG mode.
		super.setMenuModel(MENU_MODEL_CONFIG);
		return true;
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions outside 0 to 4 start nothing.
		switch(position){
		case 0:
			startActivity(new Intent(this, ActivityConfigMain.class));
			break;
		case 1:
			startActivity(new Intent(this, ActivityMonitorMain.class));
			break;
		case 2:
			startActivity(new Intent(this, ActivityCalibration.class));
			break;
		case 3:
			startActivity(new Intent(this, ActivityMonitorHistory.class));
			break;
		case 4:
			startActivity(new Intent(this, ActivitySettingsMain.class));
			break;
		}
	}
	
	@Override

	public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		// While flagConnectStateBle is set the model cannot change: a different position shows a
		// toast, reselects the stored devModel and returns false, and only the current position
		// returns true.
		if( flagConnectStateBle ){
			if(itemPosition != ((BaseApplication)getApplication()).devModel){
				Toast.makeText(this, R.string.label_ljztxbyxggxh, Toast.LENGTH_SHORT).show();
				actionBar.setSelectedNavigationItem(((BaseApplication)getApplication()).devModel);
				return false;
			}else{
				return true;
			}
		}else{
		String dev = (String)actinBaradapter.getItem(itemPosition);
		// When not connected, a different position switches model. For position 1 the jump comes
		// first and devModel is updated here; for other positions the service is switched before
		// the jump and devModel is left unchanged. Every path, including choosing the current
		// position, returns false.
		if(itemPosition != ((BaseApplication)getApplication()).devModel){
			if(itemPosition == 1){
				HDModelUtil.jump(ActivityMainHgm7110N.this, itemPosition);
				((BaseApplication)getApplication()).devModel = itemPosition;
				if(service != null){
					service.switchHDModel(itemPosition);
				}
			}else{
				if(service != null){
					service.switchHDModel(itemPosition);
				}
				HDModelUtil.jump(ActivityMainHgm7110N.this, itemPosition);
			}
			return false;
		}
		}
		return false;
	}
	
	@Override
	public void onServiceConnted(){
		super.onServiceConnted();
		// Re-sends model 8 each time the base class reports the service connected, keeping the
		// service on the model that onCreate stored in devModel.
		service.switchHDModel(8);
	}
	
	

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		Log.e("onItemSelected", "position = " + position + ", MKDZ = " + BaseApplication.MKDZ);
		// Spinner position p means address p+1; e.g. position 9 with MKDZ "5" sets MKDZ to "10"
		// and, in cloud mode with a service present, calls unLock, while a matching position such
		// as the initial one does nothing.
		int address = Integer.parseInt(BaseApplication.MKDZ);
		if(address != (position + 1)){
			BaseApplication.MKDZ = (position + 1) + "";
			if(BaseApplication.isCloud && service != null){
				service.unLock();
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
	

}
