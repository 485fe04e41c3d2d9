/*
 * Shows alarm and warning text lines that arrive through the onNotifyAlarmAndWarning callback, in
 * two lists. Each list is a SimpleAdapter over maps that have a single "text" key. The callback
 * rebuilds a list's maps, tells its adapter, and hides that section when the incoming list is null
 * or empty. onCreate must run before the first callback because it creates the data lists and
 * adapters that the callback uses.
 */
package com.garlador.igmp6ble.hgm6100_4G.monitor;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100_4G.ActivityBaseHgm6100_4G;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityAlarmWarning extends ActivityBaseHgm6100_4G {

	static final String TAG = ActivityAlarmWarning.class.getSimpleName();
	View alarmView;
	View warningView;
	View tvAlarm;
	View tvWarning;

	ListView listAlarm = null;
	ListView listWarning = null;
	SimpleAdapter adapter0,adapter1;
	/**
	 * data0 backs listAlarm through adapter0, and data1 backs listWarning through adapter1.
	 */
	List<HashMap<String, String>> data0 = null;
	List<HashMap<String, String>> data1 = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.hgm6120_activity_monitor_alarms);
		
		alarmView = findViewById(R.id.alarmView);
		warningView = findViewById(R.id.warningView);
		tvAlarm = findViewById(R.id.tvAlarm);
		
		
		listAlarm = (ListView) findViewById(R.id.listAlarm);
		listWarning = (ListView) findViewById(R.id.listWarning);
		
		data0 = new ArrayList<HashMap<String, String>>();
		data1 = new ArrayList<HashMap<String, String>>();
		// The adapter keeps a reference to data0, so the later clear and add calls on data0,
		// followed by notifyDataSetChanged, update the rows in place. Each map's "text" value
		// fills R.id.textView in the item layout.
		adapter0 = new SimpleAdapter(this, data0, R.layout.hgm6120_activity_monitor_alarms_item, new String[] { "text" }, new int[] { R.id.textView });
		adapter1 = new SimpleAdapter(this, data1, R.layout.hgm6120_activity_monitor_alarms_item, new String[] { "text" }, new int[] { R.id.textView });
		listAlarm.setAdapter(adapter0);
		listWarning.setAdapter(adapter1);
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_HIDE);
		return true;
	}
	
	@Override
	public void onNotifyAlarmAndWarning(List<String> alarm, List<String> warning){
		super.onNotifyAlarmAndWarning(alarm, warning);
		// If alarm is null or empty, the old rows stay in data0 but the whole alarmView is hidden.
		// For alarm = ["A","B"], two rows are shown and the view becomes visible.
		if (null != alarm && alarm.size() != 0) {
			// The list is cleared first so that each notification replaces the rows instead of
			// adding to them.
			data0.clear();
			for (int i = 0; i < alarm.size(); i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("text", alarm.get(i));
				data0.add(map);
			}
			adapter0.notifyDataSetChanged();
			alarmView.setVisibility(View.VISIBLE);
		}else{
			alarmView.setVisibility(View.GONE);
		}
		
		if (null != warning && warning.size() != 0) {
			data1.clear();
			for (int i = 0; i < warning.size(); i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("text", warning.get(i));
				data1.add(map);
			}
			adapter1.notifyDataSetChanged();
			warningView.setVisibility(View.VISIBLE);
		}else{
			warningView.setVisibility(View.GONE);
		}
	}
}
