/*
 * Shows alarm and warning messages as two text lists, each in its own section. onCreate binds each
 * ListView to a SimpleAdapter over a list of one-key maps. Each onNotifyAlarmAndWarning call
 * refills those same lists in place, then shows or hides each section. A null or empty list hides
 * its section.
 */
package com.garlador.igmp6ble.hgm7120.monitor;

import android.app.ActionBar;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7120.FragementActivityBaseHgm7100;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityAlarmFragmentWarning extends FragementActivityBaseHgm7100 {
    static final String TAG = "FragementActivityBaseHgm";
    ListView listAlarm = null;
    ListView listWarning = null;
    /**
     * adapter0 shows data0 in listAlarm and adapter1 shows data1 in listWarning; each row puts the
     * map value under "text" into R.id.textView of the item layout.
     */
    SimpleAdapter adapter0, adapter1;
    List<HashMap<String, String>> data0 = null;
    List<HashMap<String, String>> data1 = null;
    View alarmView, warningView, tvWarning, tvAlarm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hgm7120_activity_monitor_alarms);
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        alarmView = findViewById(R.id.alarmView);
        warningView = findViewById(R.id.warningView);
        tvAlarm = findViewById(R.id.tvAlarm);
        listAlarm = (ListView) findViewById(R.id.listAlarm);
        listWarning = (ListView) findViewById(R.id.listWarning);
        // The adapters are built on these two list objects, so later updates must change them in
        // place (clear and add); assigning new lists to data0 or data1 would leave the adapters
        // showing the old rows.
        data0 = new ArrayList<HashMap<String, String>>();
        data1 = new ArrayList<HashMap<String, String>>();
        adapter0 = new SimpleAdapter(this, data0, R.layout.hgm6120_activity_monitor_alarms_item, new String[]{"text"}, new int[]{R.id.textView});
        adapter1 = new SimpleAdapter(this, data1, R.layout.hgm6120_activity_monitor_alarms_item, new String[]{"text"}, new int[]{R.id.textView});
        listAlarm.setAdapter(adapter0);
        listWarning.setAdapter(adapter1);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The menu is set to MENU_MODEL_HIDE after the base class has built it, so this screen
        // takes that mode instead of the default.
        super.setMenuModel(MENU_MODEL_HIDE);
        return true;
    }

    @Override
    public void onNotifyAlarmAndWarning(List<String> alarms, List<String> warnings) {
        Log.e(TAG, "----alarms = " + (alarms == null ? 0 : alarms.size()) + ",warning = " + (warnings == null ? 0 : warnings.size()));
        super.onNotifyAlarmAndWarning(alarms, warnings);
        // A null or empty alarm list only hides the section; data0 keeps its earlier rows until a
        // later non-empty list replaces them.
        if (alarms == null || alarms.size() == 0) {
            alarmView.setVisibility(View.GONE);
        } else {
            // Clearing first makes each call replace the rows rather than append to them: after
            // ["A","B"] and then ["C"], one row is shown, not three.
            data0.clear();
            for (int i = 0; i < alarms.size(); i++) {
                HashMap<String, String> map = new HashMap<>();
                map.put("text", alarms.get(i));
                data0.add(map);
            }
            // The adapter is told of the change only once the list is fully rebuilt, and the
            // section is shown after that, so it never appears with half-filled rows.
            adapter0.notifyDataSetChanged();
            alarmView.setVisibility(View.VISIBLE);
        }
        if (warnings == null || warnings.size() == 0) {
            warningView.setVisibility(View.GONE);
        } else {
            data1.clear();
            for (int i = 0; i < warnings.size(); i++) {
                HashMap<String, String> map = new HashMap<>();
                map.put("text", warnings.get(i));
                data1.add(map);
            }
            adapter1.notifyDataSetChanged();
            warningView.setVisibility(View.VISIBLE);
        }


    }
}
