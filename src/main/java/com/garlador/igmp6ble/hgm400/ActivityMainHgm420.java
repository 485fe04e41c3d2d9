/*
 * Shows the home screen for device model 6, built the same way as the model-5 screen: a model
 * drop-down, an address spinner in cloud mode and a five-cell grid of activities. Before the
 * layout is set, a "json" intent extra, when present, switches the app to cloud mode and stores
 * hostid and serverPath in BaseApplication. In cloud mode the bound service's cloudGet runs when
 * the service connects and whenever the address changes. A receiver for the "islock" action is
 * registered in onCreate and removed in onDestroy; it shows a dialog whose positive button calls
 * the service's unLock.
 */
package com.garlador.igmp6ble.hgm400;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.garlador.igmp6ble.hgm400.calibration.ActivityCalibration;
import com.garlador.igmp6ble.hgm400.config.ActivityConfigMain;
import com.garlador.igmp6ble.hgm400.monitor.ActivityMonitorHistory;
import com.garlador.igmp6ble.hgm400.monitor.ActivityMonitorMain;
import com.garlador.igmp6ble.hgm400.settings.ActivitySettingsMain;
import com.garlador.igmp6ble.utils.HDModelUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityMainHgm420 extends ActivityBaseHgm400 implements AdapterView.OnItemClickListener, ActionBar.OnNavigationListener
                        , AdapterView.OnItemSelectedListener{
    public static final String TAG = "ActivityMainHgm420";

    Intent myIntend = null;
    SpinnerAdapter actinBaradapter;
    int devModel;
    GridView gview;

    Spinner sp;
    private MyReceiver mBroadcastReceiver;
    /**
     * Built once in onCreate and reused by MyReceiver each time a lock broadcast arrives.
     */
    private AlertDialog.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String json = getIntent().getStringExtra("json");
        // Cloud settings are stored before the isCloud check further down, so a launch with this
        // extra shows the address spinner. Missing keys read as empty strings through optString;
        // malformed JSON is only printed and leaves the cloud fields as they were.
        if (!TextUtils.isEmpty(json)){
            try {
                JSONObject jsonObj = new JSONObject(json);
                ((BaseApplication) getApplication()).isCloud = true;
                ((BaseApplication) getApplication()).hostid = jsonObj.optString("hostid");
                ((BaseApplication) getApplication()).serverPath = jsonObj.optString("serverPath");
                Log.e(TAG, jsonObj.optString("hostid"));
                Log.e(TAG, jsonObj.optString("serverPath"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        setContentView(R.layout.fragment_gird);
        ActionBar actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setTitle(null);
        actinBaradapter = ArrayAdapter.createFromResource(this,
                R.array.menu_activityMain_spinner, android.R.layout.simple_spinner_dropdown_item);

        actionBar.setListNavigationCallbacks(
                actinBaradapter,
                this);


        myIntend = getIntent();
        devModel = myIntend.getIntExtra("model", 6);
        // Position 6 is this screen's model; it is also written to the app-wide devModel so
        // onNavigationItemSelected treats it as the current model.
        this.actionBar.setSelectedNavigationItem(6);
        ((BaseApplication) getApplication()).devModel = 6;
        gview = findViewById(R.id.gview);
        gview = (GridView) findViewById(R.id.gview);
        LinearLayout ll_sp = findViewById(R.id.ll_sp);
        // The address picker appears only in cloud mode; otherwise its container is hidden and sp
        // stays null.
        if (BaseApplication.isCloud) {
            ll_sp.setVisibility(View.VISIBLE);
            sp = (Spinner)findViewById(R.id.sp);
            // Entries are "1" to "254", so spinner position p stands for address p + 1.
            String addresses[] = new String[254];
            for (int i = 0; i <254; i++) {
                addresses[i] = (i+1)+"";
            }
            ArrayAdapter<String> addressAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,addresses);
            sp.setAdapter(addressAdapter);
            // parseInt throws if MKDZ is not a decimal integer. A stored "30" selects position 29;
            // values outside 1–254 leave the first entry selected.
            int storedAddr = Integer.parseInt(BaseApplication.MKDZ);
            if (storedAddr >= 1 && storedAddr <= addresses.length) {
                sp.setSelection(storedAddr - 1);
            }
            // Added after the initial selection; onItemSelected skips callbacks whose position
            // already matches MKDZ.
            sp.setOnItemSelectedListener(this);
        } else {
            ll_sp.setVisibility(View.GONE);
        }
        // Five cells whose order must match the positions handled in onItemClick.
        ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("img", R.drawable.grid_item_mksz);
        map.put("text", getString(R.string.label_mkpz));
        lstImageItem.add(map);
        HashMap<String, Object> map2 = new HashMap<String, Object>();
        map2.put("img", R.drawable.grid_item_mkjk);
        map2.put("text", getString(R.string.label_mkjk));
        lstImageItem.add(map2);
        HashMap<String, Object> map3 = new HashMap<String, Object>();
        map3.put("img", R.drawable.grid_item_sjjz);
        map3.put("text", getString(R.string.label_sjjz));
        lstImageItem.add(map3);
        HashMap<String, Object> map4 = new HashMap<String, Object>();
        map4.put("img", R.drawable.grid_item_lssj);
        map4.put("text", getString(R.string.label_lssj));
        lstImageItem.add(map4);
        HashMap<String, Object> map5 = new HashMap<String, Object>();
        map5.put("img", R.drawable.grid_item_rjsz);
        map5.put("text", getString(R.string.label_rjsz));
        lstImageItem.add(map5);

        SimpleAdapter sim_adapter = new SimpleAdapter(this, lstImageItem,// 数据来源
                R.layout.fragement_grid_item,
                new String[]{"img", "text"},
                new int[]{R.id.image, R.id.textView});
        // 添加并且显示

        gview.setAdapter(sim_adapter);

        gview.setOnItemClickListener(this);
        // The receiver listens only for the "islock" action; the unregister in onDestroy pairs
        // with this registration.
        mBroadcastReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("islock");
        // Registration takes the three-argument form with RECEIVER_EXPORTED from SDK 26 and the
        // two-argument form below it.
        if (Build.VERSION.SDK_INT >= 26) {
            this.registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            this.registerReceiver(mBroadcastReceiver, intentFilter);
        }
        // The dialog's positive button calls service.unLock, so the service must be bound by the
        // time it is pressed; the negative button only closes the dialog.
        builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.label_locked));
        builder.setPositiveButton(getResources().getString(R.string.label_unlock),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        service.unLock();
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.label_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        setMenuModel(MENU_MODEL_CONFIG);
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each grid position opens its own activity; positions outside 0–4 open nothing.
        switch (position) {
            case 0:
                Intent acticonfig = new Intent(this, ActivityConfigMain.class);
                this.startActivity(acticonfig);
                break;
            case 1:

                Intent acticonmoniter = new Intent(this, ActivityMonitorMain.class);
                this.startActivity(acticonmoniter);
                break;
            case 2:
                Intent acticoncalibration = new Intent(this, ActivityCalibration.class);
                this.startActivity(acticoncalibration);
                break;
            case 3:
                Intent aciconLSSJ = new Intent(this, ActivityMonitorHistory.class);
                this.startActivity(aciconLSSJ);

                break;
            case 4:
                Intent acticonSetting = new Intent(this, ActivitySettingsMain.class);
                this.startActivity(acticonSetting);
                break;

        }
    }
    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {

        // With a BLE or USB connection active, only the current devModel is accepted; any other
        // choice shows a toast and the list returns to devModel.
        if(flagConnectStateBle || BaseApplication.usbConn){       // 是否开启设备连接
            if (itemPosition == ((BaseApplication) getApplication()).devModel) {
                return true;
            }else{
                Toast.makeText(this, R.string.label_ljztxbyxggxh, Toast.LENGTH_SHORT).show();
                actionBar.setSelectedNavigationItem(((BaseApplication) getApplication()).devModel);
                return false;
            }

        }else {
            // Without a connection, a new choice is sent to the service if it is bound. Position 6
            // is kept here as the new devModel; any other position goes to HDModelUtil.jump with
            // this activity.
            if (itemPosition != ((BaseApplication) getApplication()).devModel ) {
                if (itemPosition == 6){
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
        }

        return false;
    }
    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        // On binding, the service is set to model 6 and, in cloud mode, cloudGet is called.
        service.switchHDModel(6);
        if (BaseApplication.isCloud){
            service.cloudGet();
        }
    }
    /**
     * Handles the "islock" broadcast. Only an isLock extra of true shows the lock dialog; a
     * missing extra counts as false.
     */
    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isLock = intent.getBooleanExtra("isLock", false);
            if (isLock) {
                builder.show();
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onCreate so it no longer refers to this destroyed
        // activity.
        unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 29 writes "30". MKDZ is written only when it changes, and in cloud mode with a
        // bound service cloudGet then runs again.
        if(Integer.parseInt(BaseApplication.MKDZ) != position+1){
            BaseApplication.MKDZ = (position + 1) + "";
            if (BaseApplication.isCloud && service != null){
                service.cloudGet();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
