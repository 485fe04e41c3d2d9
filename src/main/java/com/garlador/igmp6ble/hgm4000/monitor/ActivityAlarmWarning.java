/*
 * Shows the alarm and warning texts pushed to onNotifyAlarmAndWarning as two lists, each inside
 * its own container view that is visible only while its list has entries. Each incoming string is
 * wrapped in a single-key map so a SimpleAdapter can bind it to one text view per row.
 */
package com.garlador.igmp6ble.hgm4000.monitor;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4000.ActivityBaseHgm4000;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityAlarmWarning extends ActivityBaseHgm4000 {

	static final String TAG = "ActivityAlarmWarning";
	
	ListView listAlarm = null;
	ListView listWarning = null;

	SimpleAdapter alarmAdapter;
	SimpleAdapter warningAdapter;

	/**
	 * Backing lists read by the adapters; they are changed in place and the adapters are then
	 * notified, so these references must not be replaced after onCreate.
	 */
	List<HashMap<String, String>> alarmData = null;
	List<HashMap<String, String>> warningData = null;

	View tvAlarm,tvWarning;
	View alarmView,warningView;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.hgm6120_activity_monitor_alarms);
		
		alarmView = findViewById(R.id.alarmView);
		warningView = findViewById(R.id.warningView);
		tvAlarm = findViewById(R.id.tvAlarm);
		
		listAlarm = (ListView)findViewById(R.id.listAlarm);
		listWarning = (ListView)findViewById(R.id.listWarning);
		
		alarmData = new ArrayList<HashMap<String, String>>();
		warningData = new ArrayList<HashMap<String, String>>();
		
		// Both adapters share one row layout and bind the "text" key to R.id.textView; that key
		// must match the one used in onNotifyAlarmAndWarning.
		alarmAdapter = new SimpleAdapter(this,
										alarmData,
										R.layout.hgm6120_activity_monitor_alarms_item,
										new String[]{"text"},
										new int[]{R.id.textView});
		
		warningAdapter = new SimpleAdapter(this,
				warningData,
				R.layout.hgm6120_activity_monitor_alarms_item,
				new String[]{"text"},
				new int[]{R.id.textView});

		listAlarm.setAdapter(alarmAdapter);
		listWarning.setAdapter(warningAdapter);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {		
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_HIDE);
		return true;
	}

	@Override
	public void onNotifyAlarmAndWarning(List<String> alarms,List<String> warning) {
		// A null or empty list only hides the container; the old rows stay in alarmData, out of
		// sight, until the next non-empty list replaces them.
		if ( alarms != null && alarms.size() != 0 ) {
			alarmData.clear();
			// Order is kept: ["A","B"] becomes [{text=A},{text=B}].
			for ( int i = 0; i < alarms.size(); i++ ) {
				HashMap<String, String> item = new HashMap<String, String>();
				item.put("text", alarms.get(i));
				alarmData.add(item);
			}
			alarmAdapter.notifyDataSetChanged();
			alarmView.setVisibility(View.VISIBLE);
		} else {
			alarmView.setVisibility(View.GONE);
		}

		// Warnings follow the same rule on their own, so one section can be visible while the
		// other is gone.
		if ( warning != null && warning.size() != 0 ) {
			warningData.clear();
			for ( int i = 0; i < warning.size(); i++ ) {
				HashMap<String, String> item = new HashMap<String, String>();
				item.put("text", warning.get(i));
				warningData.add(item);
			}
			warningAdapter.notifyDataSetChanged();
			warningView.setVisibility(View.VISIBLE);
		} else {
			warningView.setVisibility(View.GONE);
		}
	}
}
