/*
 * Builds the home screen for model number 10: a five-item grid opens the configuration,
 * monitoring, calibration, history and software settings screens, and an action bar list switches
 * to other model numbers. For cloud accounts, a spinner also picks the value stored in
 * BaseApplication.MKDZ. onCreate selects 10 and stores it in the application, and onServiceConnted
 * tells the service to switch to 10. Model changes are refused while flagConnectStateBle is set;
 * otherwise other positions are passed to HDModelUtil.jump.
 */
package com.garlador.igmp6ble.hgm4100lt;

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
import com.garlador.igmp6ble.hgm4100lt.calibration.ActivityCalibration;
import com.garlador.igmp6ble.hgm4100lt.config.ActivityConfigMain;
import com.garlador.igmp6ble.hgm4100lt.monitor.ActivityMonitorHistory;
import com.garlador.igmp6ble.hgm4100lt.monitor.ActivityMonitorMain;
import com.garlador.igmp6ble.hgm4100lt.settings.ActivitySettingsMain;
import com.garlador.igmp6ble.utils.HDModelUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 软件主页面（hgm4100lt）
 */
public class ActivityMainHgm4100lt extends ActivityBaseHgm4100lt
        implements AdapterView.OnItemClickListener, ActionBar.OnNavigationListener, AdapterView.OnItemSelectedListener {
    public static final String TAG = "ActivityMainHgm4010";

    /**
     * Item list for the action bar; onNavigationItemSelected reads its items by position.
     */
    SpinnerAdapter actinBaradapter;
    int devModel;
    Spinner sp;
    Intent myIntend = null;
    GridView gview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_gird);

        ActionBar actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setTitle(null);

        actinBaradapter = ArrayAdapter.createFromResource(this, R.array.menu_activityMain_spinner,
                android.R.layout.simple_spinner_dropdown_item);

        actionBar.setListNavigationCallbacks(actinBaradapter, this);

        myIntend = getIntent();
        // The intent value, or 10 when it is absent, is kept in devModel. The next lines then
        // select and store 10 whatever the intent carried.
        devModel = myIntend.getIntExtra("model", 10);
        // Position 10 is the entry that onNavigationItemSelected treats as staying on this screen.
        this.actionBar.setSelectedNavigationItem(10);
        ((BaseApplication) getApplication()).devModel = 10;;

        gview = (GridView) findViewById(R.id.gview);
        LinearLayout ll_sp = (LinearLayout) findViewById(R.id.ll_sp);
        // The spinner row is shown only for cloud accounts; otherwise it is hidden and sp stays
        // null.
        if (BaseApplication.isCloud) {
            ll_sp.setVisibility(View.VISIBLE);
            sp = (Spinner) findViewById(R.id.sp);
            // 254 entries holding 1 to 254, so entry j shows the value j + 1.
            String[] str = new String[254];
            for (int j = 0; j < str.length; j++) {
                str[j] = String.valueOf(j + 1);
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(this,
                    android.R.layout.simple_spinner_dropdown_item, str);
            sp.setAdapter(arrayAdapter);
            // Selects the stored value, so MKDZ "5" selects index 4. The listener is attached only
            // after this call.
            sp.setSelection(Integer.parseInt(BaseApplication.MKDZ) - 1);
            sp.setOnItemSelectedListener(this);
        } else {
            ll_sp.setVisibility(View.GONE);
        }
        // Grid entries in display order; onItemClick maps positions by this order, so position 0
        // is the first map added and position 4 the last.
        ArrayList<HashMap<String, Object>> lst = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> m_1 = new HashMap<String, Object>();
        m_1.put("img", R.drawable.grid_item_mksz);
        m_1.put("text", getString(R.string.label_mkpz));
        lst.add(m_1);
        HashMap<String, Object> m_2 = new HashMap<String, Object>();
        m_2.put("img", R.drawable.grid_item_mkjk);
        m_2.put("text", getString(R.string.label_mkjk));
        lst.add(m_2);

        HashMap<String, Object> m_3 = new HashMap<String, Object>();
        m_3.put("img", R.drawable.grid_item_sjjz);
        m_3.put("text", getString(R.string.label_sjjz));
        lst.add(m_3);

        HashMap<String, Object> m_4 = new HashMap<String, Object>();
        m_4.put("img", R.drawable.grid_item_lssj);
        m_4.put("text", getString(R.string.label_lssj));
        lst.add(m_4);

        HashMap<String, Object> m_5 = new HashMap<String, Object>();
        m_5.put("img", R.drawable.grid_item_rjsz);
        m_5.put("text", getString(R.string.label_rjsz));
        lst.add(m_5);

        SimpleAdapter adapter = new SimpleAdapter(this, lst, R.layout.fragement_grid_item,
                new String[] { "img", "text" }, new int[] { R.id.image, R.id.textView });
        gview.setAdapter(adapter);
        gview.setOnItemClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        super.setMenuModel(MENU_MODEL_CONFIG);
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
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
            default:
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        // While the flag is set the model cannot change: picking another entry shows a toast,
        // restores the selection to the stored model and returns false.
        if (flagConnectStateBle) {
            if (itemPosition != ((BaseApplication) getApplication()).devModel) {
                Toast.makeText(this, R.string.label_ljztxbyxggxh, Toast.LENGTH_SHORT).show();
                actionBar.setSelectedNavigationItem(((BaseApplication) getApplication()).devModel);
                return false;
            }
            return true;
        }

        String ActionBarDev = (String) actinBaradapter.getItem(itemPosition);
        // Picking the stored model does nothing. Position 10 keeps this screen and only updates
        // the stored model and, if bound, the service. Any other position switches the service
        // when it is bound and leaves through HDModelUtil.jump.
        if (itemPosition != ((BaseApplication) getApplication()).devModel) {
            if (itemPosition == 10) {
                ((BaseApplication) getApplication()).devModel = itemPosition;
                if (service != null) {
                    service.switchHDModel(itemPosition);
                }
            } else {
                if (service != null) {
                    service.switchHDModel(itemPosition);
                }
                HDModelUtil.jump(this, itemPosition);
            }
        }
        return false;
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        // Tells the newly bound service to use model 10, matching what onCreate stored in the
        // application.
        service.switchHDModel(10);
    }

    /**
     * A spinner also reports its initial selection. The spinner starts at the stored MKDZ, so
     * that changes nothing.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // spinner只对云账号开放
        Log.e("onItemSelected", "position = " + position + ", MKDZ = " +
                BaseApplication.MKDZ);
        // Only a change is acted on: position 7 with MKDZ "5" stores "8", then calls unLock for
        // cloud accounts when the service is bound.
        if (Integer.parseInt(BaseApplication.MKDZ) != position + 1) {
            BaseApplication.MKDZ = String.valueOf((position + 1));
            if (BaseApplication.isCloud && service != null) {
                service.unLock();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
