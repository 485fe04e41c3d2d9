/*
 * Shows the device's current alarms and warnings as two separate text lists, each in its own
 * section that is shown or hidden. onCreate binds each ListView to a SimpleAdapter over its own
 * backing list. The base class's onNotifyAlarmAndWarning callback refills those lists in place and
 * tells the adapters to redraw. An empty or null input hides that section.
 */
package com.garlador.igmp6ble.hgm6100.monitor;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100.ActivityBaseHgm6100;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityAlarmWarning extends ActivityBaseHgm6100 {
    static final String TAG = "ActivityAlarmWarning";


    /**
     * adapter0/data0 serve the alarm list and adapter1/data1 the warning list. Each adapter keeps
     * a reference to its list, so the list must be changed in place, never reassigned, for
     * notifyDataSetChanged to show new rows.
     */
    SimpleAdapter adapter0;
    SimpleAdapter adapter1;
    ListView   listAlarm   = null;
    ListView   listWarning = null;
    List<HashMap<String, String>>  data0  = null;
    List<HashMap<String, String>>  data1  = null;

    /**
     * alarmView and warningView are the section containers whose visibility
     * onNotifyAlarmAndWarning toggles.
     */
    View alarmView;
    View warningView;
    View tvAlarm;
    View tvWarning;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm6120_activity_monitor_alarms);

        alarmView   = findViewById(R.id.alarmView);
        warningView = findViewById(R.id.warningView);
        tvAlarm     = findViewById(R.id.tvAlarm);

        listAlarm = (ListView)findViewById(R.id.listAlarm);
        listWarning = (ListView)findViewById(R.id.listWarning);

        data0      = new ArrayList<HashMap<String, String>>();
        data1      = new ArrayList<HashMap<String, String>>();
        // The "text" key of each row map is bound to R.id.textView in the item layout. It must
        // match the key written in onNotifyAlarmAndWarning, or rows render blank.
        adapter0 = new SimpleAdapter(
                this,
                data0,
                R.layout.hgm6120_activity_monitor_alarms_item,
                new String[]{"text"},
                new int[]{R.id.textView});
        adapter1 = new SimpleAdapter(
                this,
                data1,
                R.layout.hgm6120_activity_monitor_alarms_item,
                new String[]{"text"},
                new int[]{R.id.textView});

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
    public void onNotifyAlarmAndWarning(List<String> alarms, List<String> warning) {
        super.onNotifyAlarmAndWarning(alarms, warning);
        // A null or empty list only hides the section. data0 keeps its old rows until the next
        // non-empty list clears and replaces them.
        if(alarms != null && alarms.size() != 0){
            // Clearing first stops rows from piling up. For example, 3 alarms followed by 2 alarms
            // leaves 2 rows, not 5.
            data0.clear();
            for (int i = 0; i < alarms.size(); i++) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("text", alarms.get(i));
                data0.add(map);
            }
            adapter0.notifyDataSetChanged();
            alarmView.setVisibility(View.VISIBLE);
        }
        else{
            alarmView.setVisibility(View.GONE);
        }

        // Warnings are handled on their own, so one section can be visible while the other is
        // hidden.
        if(warning != null && warning.size() != 0){
            data1.clear();
            for (int i = 0; i < warning.size(); i++) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("text", warning.get(i));
                data1.add(map);
            }
            adapter1.notifyDataSetChanged();
            warningView.setVisibility(View.VISIBLE);
        }
        else{
            warningView.setVisibility(View.GONE);
        }
    }



}
