/*
 * Shows the current alarm and warning texts in two separate lists, each inside its own section
 * view. onCreate binds each ListView to a SimpleAdapter over a list of one-key maps;
 * onNotifyAlarmAndWarning later refills those same lists in place and shows or hides each section
 * depending on whether it has entries.
 */
package com.garlador.igmp6ble.hgm400.monitor;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm400.ActivityBaseHgm400;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityAlarmWarning extends ActivityBaseHgm400{
    final static String TAG = "ActivityAlarmWarning";

    ListView 				listAlarm = null;
    ListView 				listWarning = null;
    /**
     * Each adapter keeps a reference to its data list (data0 or data1), so those lists must be
     * changed in place and never reassigned after onCreate, or the ListView would stop seeing
     * updates.
     */
    SimpleAdapter			adapter0;
    SimpleAdapter			adapter1;
    List<HashMap<String, String> > data0 = null;
    List<HashMap<String, String> > data1 = null;

    View 				alarmView;
    View 				warningView;
    View tvAlarm, tvWarning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm6120_activity_monitor_alarms);

        alarmView = this.findViewById(R.id.alarmView);
        warningView = this.findViewById(R.id.warningView);
        tvAlarm = this.findViewById(R.id.tvAlarm);

        listAlarm = (ListView) this.findViewById(R.id.listAlarm);
        listWarning = (ListView) this.findViewById(R.id.listWarning);

        data0 = new ArrayList<HashMap<String,String>>();
        data1 = new ArrayList<HashMap<String,String>>();

        // Each row map's "text" entry is bound to R.id.textView in the item layout; the key must
        // match the one written in onNotifyAlarmAndWarning.
        adapter0 = new SimpleAdapter(this,data0 , R.layout.hgm6120_activity_monitor_alarms_item, new String[]{"text"}, new int[]{R.id.textView});
        adapter1 = new SimpleAdapter(this,data1 , R.layout.hgm6120_activity_monitor_alarms_item, new String[]{"text"}, new int[]{R.id.textView});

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
    public void onNotifyAlarmAndWarning(List<String> alarm, List<String> warning){ // 通知当前异常信息

        // A null or empty list only hides the section; its old rows stay in data0 until a later
        // non-empty list replaces them.
        if(alarm == null || alarm.size() == 0) {
            alarmView.setVisibility(View.GONE);
        }else{
            // Clearing first makes each call a full replacement: two alarms followed by one alarm
            // leaves one row, not three.
            data0.clear();

            for (int i = 0; i < alarm.size(); i++) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("text",alarm.get(i));
                data0.add(map);
            }
            adapter0.notifyDataSetChanged();
            alarmView.setVisibility(View.VISIBLE);
        }

        if(warning == null ||  warning.size() == 0) {
            warningView.setVisibility(View.GONE);
        }
        else{
            data1.clear();

            for (int i = 0; i < warning.size(); i++) {
                HashMap<String, String> map1 = new HashMap<String, String>();
                map1.put("text",warning.get(i));
                data1.add(map1);
            }
            adapter1.notifyDataSetChanged();

            warningView.setVisibility(View.VISIBLE);
        }
    }
}
