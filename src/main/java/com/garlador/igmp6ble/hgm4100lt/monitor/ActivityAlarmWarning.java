/*
 * Shows the latest alarm and warning texts from the device in two lists. Each list is bound
 * through a SimpleAdapter to its own backing list of one-entry maps. onCreate builds the views and
 * adapters once. After that, onNotifyAlarmAndWarning refills a list and shows its section, or
 * hides the section when its input is null or empty.
 */
package com.garlador.igmp6ble.hgm4100lt.monitor;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4100lt.ActivityBaseHgm4100lt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityAlarmWarning extends ActivityBaseHgm4100lt {

    static final String TAG = "ActivityAlarmWarning";
    SimpleAdapter adapter0, adapter1;
    ListView listAlarm = null;
    ListView listWarning = null;
    View warningView, alarmView;
    /**
     * These backing lists are handed to the adapters below and are changed in place, never
     * replaced, so the adapters keep reading the same objects.
     */
    List<HashMap<String, String>> data0 = null;
    List<HashMap<String, String>> data1 = null;
    View tvAlarm, tvWarning;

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
        // The "text" value of each row map is drawn into R.id.textView of the item layout.
        adapter0 = new SimpleAdapter(this, data0, R.layout.hgm6120_activity_monitor_alarms_item, new String[]{"text"}, new int[]{R.id.textView});
        adapter1 = new SimpleAdapter(this, data1, R.layout.hgm6120_activity_monitor_alarms_item, new String[]{"text"}, new int[]{R.id.textView});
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
    public void onNotifyAlarmAndWarning(
            List<String> alarm,
            List<String> warning) {
        // A null or empty list only hides the section; data0 keeps its old rows until the next
        // non-empty alarm list replaces them.
        if (alarm == null || alarm.size() == 0) {
            alarmView.setVisibility(View.GONE);
        } else {
            // Cleared first so the list holds only this call's alarms: three alarms followed by
            // one alarm leaves one row, not four.
            data0.clear();
            for (int i = 0; i < alarm.size(); i++) {
                HashMap<String, String> a = new HashMap<String, String>();
                a.put("text", alarm.get(i));
                data0.add(a);
            }
            // Needed because data0 was changed without going through the adapter; without this the
            // ListView keeps drawing the old rows.
            adapter0.notifyDataSetChanged();
            alarmView.setVisibility(View.VISIBLE);
        }

        if (warning == null || warning.size() == 0) {
            warningView.setVisibility(View.GONE);
        } else {
            // Same refill as the alarm list, into data1 and adapter1.
            data1.clear();
            for (int i = 0; i < warning.size(); i++) {
                HashMap<String, String> a = new HashMap<String, String>();
                a.put("text", warning.get(i));
                data1.add(a);
            }
            adapter1.notifyDataSetChanged();
            warningView.setVisibility(View.VISIBLE);
        }
    }
}
