/*
 * Home screen for device model index 4. It offers a grid of four entries that open configuration,
 * monitoring, calibration and settings, and an action-bar list for switching to another model. In
 * cloud mode, a spinner of addresses 1–254 is shown that reads and writes BaseApplication.MKDZ and
 * unlocks the service when the address changes. A model switch is refused while the BLE connection
 * flag is set. Otherwise it is sent to the service and handed to HDModelUtil.jump.
 */
package com.garlador.igmp6ble.hgm1790;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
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
import com.garlador.igmp6ble.hgm1790.calibration.ActivityCalibration;
import com.garlador.igmp6ble.hgm1790.config.ActivityConfigMain;
import com.garlador.igmp6ble.hgm1790.monitor.ActivityMonitorMain;
import com.garlador.igmp6ble.hgm1790.settings.ActivitySettingsMain;
import com.garlador.igmp6ble.utils.HDModelUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityMainHgm1790 extends ActivityBaseHgm1790 implements
        AdapterView.OnItemClickListener, ActionBar.OnNavigationListener, android.widget.AdapterView.OnItemSelectedListener {
    public static final String TAG = "ActivityMainHgm1790";


    GridView gview;
    SpinnerAdapter actinBaradapter;
    Intent myIntend = null;
    Spinner sp;
    int devModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_gird);
        ActionBar actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setTitle(null);
        actinBaradapter = ArrayAdapter.createFromResource(this, R.array.menu_activityMain_spinner, android.R.layout.simple_spinner_dropdown_item);
        actionBar.setListNavigationCallbacks(actinBaradapter, ActivityMainHgm1790.this);
        myIntend = getIntent();
        // The rest of onCreate uses the fixed index 4, not devModel.
        devModel = myIntend.getIntExtra("model", 4);
        this.actionBar.setSelectedNavigationItem(4);
        ((BaseApplication) getApplication()).devModel = 4;
        gview = (GridView) findViewById(R.id.gview);
        LinearLayout ll = (LinearLayout) findViewById(R.id.ll_sp);
        if (BaseApplication.isCloud) {
            ll.setVisibility(View.VISIBLE);
            sp = (Spinner) findViewById(R.id.sp);
            // Address n sits at index n-1, so spinner position and address always differ by one.
            String[] dz_list = new String[254];
            for (int i = 0; i < 254; i++) {
                dz_list[i] = String.valueOf(i + 1);
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, dz_list);
            sp.setAdapter(arrayAdapter);
            // MKDZ must be a numeric string, or parseInt throws here. For example, "17" selects
            // position 16, while "0" or "300" leaves the spinner at its first entry.
            int storedAddr = Integer.parseInt(BaseApplication.MKDZ);
            if (storedAddr >= 1 && storedAddr <= dz_list.length) {
                sp.setSelection(storedAddr - 1);
            }
            // The listener compares against MKDZ, so a callback reporting the already stored
            // address changes nothing.
            sp.setOnItemSelectedListener(this);
        } else {
            ll.setVisibility(View.GONE);
        }

        // The order in which entries are added sets the grid positions 0–3 that onItemClick
        // switches on.
        ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("img", R.drawable.grid_item_mksz);
        map.put("text", getString(R.string.label_mkpz));
        lstImageItem.add(map);

        map = new HashMap<String, Object>();
        map.put("img", R.drawable.grid_item_mkjk);
        map.put("text", getString(R.string.label_mkjk));
        lstImageItem.add(map);

        map = new HashMap<String, Object>();
        map.put("img", R.drawable.grid_item_sjjz);
        map.put("text", getString(R.string.label_sjjz));
        lstImageItem.add(map);

        map = new HashMap<String, Object>();
        map.put("img", R.drawable.grid_item_rjsz);
        map.put("text", getString(R.string.label_rjsz));
        lstImageItem.add(map);
        // Each map's "img" value goes to R.id.image and its "text" value to R.id.textView in every
        // grid cell.
        final int[] mRes = new int[]{R.id.image, R.id.textView};
        final String[] mFrom = new String[]{"img", "text"};
        SimpleAdapter adapter = new SimpleAdapter(this, lstImageItem, R.layout.fragement_grid_item, mFrom, mRes);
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
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Positions follow the grid order above: configuration, monitoring, calibration, settings.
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
                startActivity(new Intent(this, ActivitySettingsMain.class));
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        // While connected, only the current model is accepted. Any other choice shows a toast,
        // restores the previous selection and returns false.
        if (flagConnectStateBle) {
            if (itemPosition != ((BaseApplication) getApplication()).devModel) {
                Toast.makeText(this, R.string.label_ljztxbyxggxh, Toast.LENGTH_SHORT).show();
                actionBar.setSelectedNavigationItem(((BaseApplication) getApplication()).devModel);
                return false;
            } else {
                return true;
            }
        } else {
            // While disconnected, choosing another model tells the service, if it is bound, and
            // jumps through HDModelUtil. False is returned in both branches.
            if (itemPosition != ((BaseApplication) getApplication()).devModel) {
                if (service != null) {
                    service.switchHDModel(itemPosition);
                }
                HDModelUtil.jump(this, itemPosition);
            }
            return false;
        }
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        // Once the service is bound, it is switched to model index 4, the model this screen is
        // for.
        service.switchHDModel(4);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // MKDZ is updated only on a real change. For example, position 9 stores "10" unless MKDZ
        // is already "10".
        if (Integer.parseInt(BaseApplication.MKDZ) != position + 1) {
            BaseApplication.MKDZ = String.valueOf(position + 1);
            if (BaseApplication.isCloud && service != null) {
                // The unlock is sent only in cloud mode and only when the service is bound.
                service.unLock();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
