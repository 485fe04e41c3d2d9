/*
 * Shows the alarm and warning texts of the monitored unit as two lists, each in its own section,
 * and hides a section when it has nothing to show. onCreate binds each ListView to a SimpleAdapter
 * backed by a list of one-key maps. Once the base activity reports its service connected, the
 * screen calls service.ctrMonitor(). Each alarm and warning notification then refills the backing
 * lists and refreshes both adapters.
 */
package com.garlador.igmp6ble.hgm7220n.monitor;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.ActivityBaseHgm7220N;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityAlarmWarning extends ActivityBaseHgm7220N {

    static final String TAG = "ActivityAlarmWarning";
    View tvAlarm;
    View tvWarning;
    View alarmView;
    View warningView;

    ListView listAlarm = null;
    ListView listWarning = null;
    SimpleAdapter alarmAdapter;
    SimpleAdapter warningAdapter;
    List<HashMap<String, String>> alarmData = null;
    List<HashMap<String, String>> warningData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hgm7120_activity_monitor_alarms);
        getActionBar().setDisplayHomeAsUpEnabled(true);


        alarmView = findViewById(R.id.alarmView);
        warningView = findViewById(R.id.warningView);

        tvAlarm = findViewById(R.id.tvAlarm);

        listAlarm = (ListView) findViewById(R.id.listAlarm);
        listWarning = (ListView) findViewById(R.id.listWarning);

        // These lists must exist before the adapters are built, because each adapter keeps a
        // reference to its list; initList therefore clears and refills the same objects and never
        // replaces them.
        alarmData = new ArrayList<>();
        warningData = new ArrayList<>();

        // Each row inflates the item layout and copies the map value under key "text" into
        // textView, so initList must store each message under exactly that key.
        alarmAdapter = new SimpleAdapter(this, alarmData, R.layout.hgm6120_activity_monitor_alarms_item,
                new String[]{"text"},
                new int[]{R.id.textView});
        warningAdapter = new SimpleAdapter(this, warningData, R.layout.hgm6120_activity_monitor_alarms_item,
                new String[]{"text"},
                new int[]{R.id.textView});

        listAlarm.setAdapter(alarmAdapter);
        listWarning.setAdapter(warningAdapter);
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        // Placed after the base call, which runs first when the base activity reports the
        // connection, so service is set by the time ctrMonitor is called.
        service.ctrMonitor();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The model is set after the base menu is built, and returning true keeps the menu
        // displayed.
        super.setMenuModel(MENU_MODEL_HIDE);
        return true;
    }

    @Override
    public void onNotifyAlarmAndWarning(List<String> alarms, List<String> warning) {
        Log.e(TAG, "----alarms = "+alarms.size()+",warning = "+warning.size());
        super.onNotifyAlarmAndWarning(alarms, warning);
        // The base handler runs first and the lists are rebuilt afterwards.
        initList(alarms, warning);
    }

    private void initList(List<String> alarms, List<String> warning) {
        // A null or empty list hides the whole alarm section without clearing alarmData; for
        // example, two alarms become two maps, the adapter redraws two rows and the section turns
        // visible.
        if (alarms != null && alarms.size() != 0) {
            alarmData.clear();
            for (int i = 0; i < alarms.size(); i++) {
                HashMap<String, String> hmap = new HashMap<>();
                hmap.put("text", alarms.get(i));
                alarmData.add(hmap);
            }
            alarmAdapter.notifyDataSetChanged();
            alarmView.setVisibility(View.VISIBLE);
        } else {
            alarmView.setVisibility(View.GONE);
        }

        // Warnings follow the same rule on their own, so one section can show while the other is
        // hidden.
        if (warning != null && warning.size() != 0) {
            warningData.clear();
            for (int i = 0; i < warning.size(); i++) {
                HashMap<String, String> hmap = new HashMap<>();
                hmap.put("text", warning.get(i));
                warningData.add(hmap);
            }
            warningAdapter.notifyDataSetChanged();
            warningView.setVisibility(View.VISIBLE);
        } else {
            warningView.setVisibility(View.GONE);
        }


    }


}
