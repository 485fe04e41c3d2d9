/*
 * Shows two lists of text lines, alarms and warnings, each backed by its own list of maps and
 * SimpleAdapter. onCreate binds the views and adapters once; onNotifyAlarmAndWarning, called with
 * fresh lists, rebuilds each backing list in place and hides any section whose list is null or
 * empty.
 */
package com.garlador.igmp6ble.hgm1790.monitor;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm1790.ActivityBaseHgm1790;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityAlarmWarning extends ActivityBaseHgm1790 {
	static final String TAG = "ActivityAlarmWarning";

	View alarmView = null;
	View warningView = null;
	View tvAlarm = null;
	View tvWarning = null;

	ListView listAlarm = null;
	ListView listWarning = null;
	
	/**
	 * Backing lists for the two adapters. They are cleared and refilled in place rather than
	 * replaced, because each SimpleAdapter keeps the list it was built with.
	 */
	List<HashMap<String, String>> data0 = null;
	List<HashMap<String, String>> data1 = null;
	SimpleAdapter adapter0 = null;
	SimpleAdapter adapter1 = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm6120_activity_monitor_alarms);
		alarmView = findViewById(R.id.alarmView);
		warningView = findViewById(R.id.warningView);
		tvAlarm = findViewById(R.id.tvAlarm);
		
		listAlarm = (ListView) findViewById(R.id.listAlarm);
		listWarning = (ListView) findViewById(R.id.listWarning);
		
		data0 = new ArrayList<>();
		data1 = new ArrayList<>();
		// Each row maps its "text" entry into R.id.textView of the item layout.
		adapter0 =new SimpleAdapter(this, data0, R.layout.hgm6120_activity_monitor_alarms_item, 
				new String[]{"text"}, new int[]{R.id.textView});
		adapter1 = new SimpleAdapter(this, data1, R.layout.hgm6120_activity_monitor_alarms_item, 
				new String[]{"text"}, new int[]{R.id.textView});
		
		listAlarm.setAdapter(adapter0);
		listWarning.setAdapter(adapter1);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_HIDE);  
		return true;
	}

	@Override
	public void onNotifyAlarmAndWarning(List<String> lstAlarm, List<String> lstWarning) {
		// A null or empty list only hides the section. The previous rows stay in data0 until the
		// next non-empty list clears them.
		if(lstAlarm==null||lstAlarm.size()==0){
			alarmView.setVisibility(View.GONE);
		}else {
			data0.clear();
			for (int i = 0; i < lstAlarm.size(); i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("text", lstAlarm.get(i));
				data0.add(map);
			}
			// Must follow the in-place edits, or the ListView keeps drawing the old row count and
			// contents.
			adapter0.notifyDataSetChanged();
			alarmView.setVisibility(View.VISIBLE);
		}
		
		if(lstWarning==null || lstWarning.size()==0){
			warningView.setVisibility(View.GONE);
		}else {
			data1.clear();
			for (int i = 0; i < lstWarning.size(); i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("text", lstWarning.get(i));
				data1.add(map);
			}
			adapter1.notifyDataSetChanged();
			warningView.setVisibility(View.VISIBLE);
		}
	}
}
