/*
 * Shows the home screen for device model 5: an action-bar drop-down for choosing the model, an
 * address spinner that appears only in cloud mode, and a five-cell grid that opens one of five
 * activities. onCreate builds all three and registers this activity as the listener for each, so
 * user choices arrive in onNavigationItemSelected, onItemSelected and onItemClick. The chosen
 * model and address are kept in shared BaseApplication state (devModel, MKDZ) and passed to the
 * service inherited from ActivityBaseHgm400. onServiceConnted switches that service to model 5
 * once it is bound.
 */
package com.garlador.igmp6ble.hgm400;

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
import com.garlador.igmp6ble.hgm400.calibration.ActivityCalibration;
import com.garlador.igmp6ble.hgm400.config.ActivityConfigMain;
import com.garlador.igmp6ble.hgm400.monitor.ActivityMonitorHistory;
import com.garlador.igmp6ble.hgm400.monitor.ActivityMonitorMain;
import com.garlador.igmp6ble.hgm400.settings.ActivitySettingsMain;
import com.garlador.igmp6ble.utils.HDModelUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityMainHgm410 extends ActivityBaseHgm400 implements AdapterView.OnItemClickListener, ActionBar.OnNavigationListener,
        AdapterView.OnItemSelectedListener {
    public static final String TAG = "ActivityMainHgm410";
    Intent myIntend = null;
    /**
     * Adapter over the string array that fills the action-bar model list; its positions are the
     * model numbers compared with BaseApplication.devModel in onNavigationItemSelected.
     */
    SpinnerAdapter actinBaradapter;
    int devModel;
    GridView gview;
    Spinner sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_gird);
        ActionBar actionBar = getActionBar();

        // List navigation turns the action-bar title area into a drop-down; the title is cleared
        // so only the selected model entry shows.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setTitle(null);
        actinBaradapter = ArrayAdapter.createFromResource(this,
                R.array.menu_activityMain_spinner, android.R.layout.simple_spinner_dropdown_item);

        actionBar.setListNavigationCallbacks(
                actinBaradapter,
                this);//选择监听
        myIntend = getIntent();
        devModel = myIntend.getIntExtra("model", 5);
        // Position 5 is this screen's model. Storing 5 as the app-wide devModel as well makes
        // onNavigationItemSelected treat that selection as the current model and stay on this
        // screen.
        this.actionBar.setSelectedNavigationItem(5);
        ((BaseApplication) getApplication()).devModel = 5;

        gview = (GridView) findViewById(R.id.gview);
        LinearLayout ll_sp = findViewById(R.id.ll_sp);
        // The address picker is shown only in cloud mode; otherwise its container is removed from
        // the layout with GONE and sp stays null.
        if (BaseApplication.isCloud) {
            ll_sp.setVisibility(View.VISIBLE);
            sp = (Spinner)findViewById(R.id.sp);
            // Entries are the strings "1" to "254", so spinner position p stands for address p +
            // 1.
            String addresses[] = new String[254];
            for (int i = 0; i <254; i++) {
                addresses[i] = (i+1)+"";
            }
            ArrayAdapter<String> addressAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,addresses);
            sp.setAdapter(addressAdapter);
            // MKDZ must hold a decimal integer or parseInt throws here. A stored "12" selects
            // position 11; a value outside 1–254 leaves the spinner on its first entry.
            int storedAddr = Integer.parseInt(BaseApplication.MKDZ);
            if (storedAddr >= 1 && storedAddr <= addresses.length) {
                sp.setSelection(storedAddr - 1);
            }
            // The listener is attached after the initial selection; onItemSelected ignores a
            // callback whose position already matches MKDZ.
            sp.setOnItemSelectedListener(this);
        } else {
            ll_sp.setVisibility(View.GONE);
        }
        // Each map gives one grid cell its icon and label; the order of these five entries must
        // match positions 0–4 in onItemClick.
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

        // SimpleAdapter binds the "img" value to R.id.image and the "text" value to R.id.textView
        // in each cell layout.
        SimpleAdapter sim_adapter = new SimpleAdapter(this, lstImageItem,// 数据来源
                R.layout.fragement_grid_item,
                new String[]{"img", "text"},
                new int[]{R.id.image, R.id.textView});
        // 添加并且显示

        gview.setAdapter(sim_adapter);

        gview.setOnItemClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        setMenuModel(MENU_MODEL_CONFIG);
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each grid position opens its own activity; positions outside 0–4 fall through the switch
        // and open nothing.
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
        // While a BLE or USB connection is active the model cannot change. Choosing the current
        // model is accepted; any other choice shows a toast and puts the selection back to
        // devModel.
        if(flagConnectStateBle || BaseApplication.usbConn){       // 是否开启设备连接
            if (itemPosition == ((BaseApplication) getApplication()).devModel) {
                return true;
            }else{
                Toast.makeText(this, R.string.label_ljztxbyxggxh, Toast.LENGTH_SHORT).show();
                actionBar.setSelectedNavigationItem(((BaseApplication) getApplication()).devModel);
                return false;
            }

        }else {
            String currentStr = (String) actinBaradapter.getItem(itemPosition);
            // With no connection, choosing the current model again does nothing; a new model is
            // sent to the service if it is bound.
            if (itemPosition != ((BaseApplication) getApplication()).devModel) {
                // Position 5 belongs to this screen, so it is only recorded as devModel. Any other
                // position is passed to HDModelUtil.jump together with this activity.
                if (itemPosition == 5) {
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
        // Once the service is bound, it is switched to model 5, the model this screen serves.
        service.switchHDModel(5);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position p maps to address p + 1, so position 11 stores "12". MKDZ is written only when
        // it changes, and in cloud mode with a bound service unLock is then called.
        if(Integer.parseInt(BaseApplication.MKDZ) != position+1){
            BaseApplication.MKDZ = (position + 1) + "";
            if (BaseApplication.isCloud && service != null){
                service.unLock();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
