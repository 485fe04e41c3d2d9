/*
 * Main menu screen for the model at navigation position 1. It offers the same five-item grid of
 * config, monitor, calibration, history and settings screens. An action-bar model list is locked
 * while BLE is connected. In cloud mode a spinner picks a module address from 1 to 254, which is
 * written to BaseApplication.MKDZ and followed by a service unLock. The screen sets the
 * application-wide devModel to 1, and when the service binds it switches the service's data model
 * to 1.
 */
package com.garlador.igmp6ble.hgm6100;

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
import com.garlador.igmp6ble.hgm6100.calibration.ActivityCalibration;
import com.garlador.igmp6ble.hgm6100.config.ActivityConfigMain;
import com.garlador.igmp6ble.hgm6100.monitor.ActivityMonitorHistory;
import com.garlador.igmp6ble.hgm6100.monitor.ActivityMonitorMain;
import com.garlador.igmp6ble.hgm6100.settings.ActivitySettingsMain;
import com.garlador.igmp6ble.utils.HDModelUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * HGM6120主界面
 */
public class ActivityMainHgm6120 extends ActivityBaseHgm6100 implements AdapterView.OnItemClickListener, ActionBar.OnNavigationListener, AdapterView.OnItemSelectedListener {

    public final static String TAG = "ActivityMainHgm6120";
    GridView gview;
    Spinner sp;
    /**
     * Model-name adapter; a navigation position is the model index that is compared with
     * BaseApplication.devModel.
     */
    SpinnerAdapter actinBaradapter;
    /**
     * Taken from the "model" extra with 1 as the default; navigation decisions use
     * BaseApplication.devModel instead.
     */
    int devModel;
    Intent myIntend = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_gird);
        //设置ActionBar的属性
        final ActionBar actionBar = getActionBar();
        // List navigation mode shows the adapter passed to setListNavigationCallbacks as an
        // action-bar dropdown.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setTitle(null);
        actinBaradapter = ArrayAdapter.createFromResource(this, R.array.menu_activityMain_spinner, android.R.layout.simple_spinner_dropdown_item);
        actionBar.setListNavigationCallbacks(actinBaradapter, this);

        myIntend = getIntent();
        devModel = myIntend.getIntExtra("model", 1);
        // Position 1 is this screen's model, and devModel is set to match, so the navigation
        // callback sees position 1 as the current model.
        this.actionBar.setSelectedNavigationItem(1);
        ((BaseApplication) getApplication()).devModel = 1;

        gview = (GridView) findViewById(R.id.gview);

        LinearLayout ll_sp = (LinearLayout) findViewById(R.id.ll_sp);
        if (BaseApplication.isCloud) {
            ll_sp.setVisibility(View.VISIBLE);
            sp = (Spinner) findViewById(R.id.sp);
            // Spinner position p maps to address p+1, giving the entries "1" to "254".
            String[] addresses = new String[254];
            for (int i = 0; i < addresses.length; i++) {
                addresses[i] = String.valueOf(i + 1);
            }
            sp.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, addresses));
            // MKDZ must be numeric, or parseInt throws; for example "12" selects position 11, and
            // an out-of-range value keeps the default selection.
            int storedAddr = Integer.parseInt(BaseApplication.MKDZ);
            if (storedAddr >= 1 && storedAddr <= addresses.length) {
                sp.setSelection(storedAddr - 1);
            }
            // onItemSelected only writes when the address differs from MKDZ, so an initial
            // callback for the stored address is harmless.
            sp.setOnItemSelectedListener(this);
        } else {
            ll_sp.setVisibility(View.GONE);
        }

        // 生成动态数组，并且转入数据
        ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
        // The five items below occupy grid positions 0 to 4 in the order added, matching the cases
        // in onItemClick.
        HashMap<String, Object> map;

        map = new HashMap<String, Object>();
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
        map.put("img", R.drawable.grid_item_lssj);
        map.put("text", getString(R.string.label_lssj));
        lstImageItem.add(map);

        map = new HashMap<String, Object>();
        map.put("img", R.drawable.grid_item_rjsz);
        map.put("text", getString(R.string.label_rjsz));
        lstImageItem.add(map);

        // 生成适配器的ImageItem <====> 动态数组的元素，两者一一对应
        SimpleAdapter saImageItems = new SimpleAdapter(this, lstImageItem,// 数据来源
                R.layout.fragement_grid_item,
                // 动态数组与ImageItem对应的子项
                new String[]{"img", "text"},
                // ImageItem的XML文件里面的一个ImageView,一个TextView ID
                new int[]{R.id.image, R.id.textView});
        // 添加并且显示
        gview.setAdapter(saImageItems);
        // 添加消息处理
        gview.setOnItemClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        super.setMenuModel(MENU_MODEL_CONFIG);
        return true;
    }


    /**
     * GridView点击事件回调
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 跳入下一级页面
        // 模块配置、模块监控、数据校准、历史数据、软件设置
        Intent intend;
        // Position numbers follow the order in which items were added to the grid list in
        // onCreate.
        switch (position) {
            case 0: // 模块配置
                intend = new Intent(this, ActivityConfigMain.class);
                startActivity(intend);
                break;
            case 1: // 模块监控
                intend = new Intent(this, ActivityMonitorMain.class);
                startActivity(intend);
                break;
            case 2: // 数据校准
                intend = new Intent(this, ActivityCalibration.class);
                startActivity(intend);
                break;
            case 3: // 历史数据
                intend = new Intent(this, ActivityMonitorHistory.class);
                startActivity(intend);
                break;
            case 4: // 软件设置
                intend = new Intent(this, ActivitySettingsMain.class);
                startActivity(intend);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * 应用程序顶部选择模块显示
     */
    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        // When connected, a different model is refused with a toast and the dropdown is reset to
        // devModel; the current model returns true.
        if (flagConnectStateBle) {
            if (itemPosition != ((BaseApplication) getApplication()).devModel) {
                // 若已经建立连接，禁止修改HGM型号。
                Toast.makeText(this, R.string.label_ljztxbyxggxh, Toast.LENGTH_SHORT).show();
                // 复位为旧型号显示
                actionBar.setSelectedNavigationItem(((BaseApplication) getApplication()).devModel);
                return false;
            }
            return true;
        }
        String selectItem = (String) actinBaradapter.getItem(itemPosition);
        if (itemPosition != ((BaseApplication) getApplication()).devModel) {
            // This branch opens the jump target for position 1 first, then records devModel as 1
            // and switches the service if it is bound.
            if (itemPosition == 1) {  // 当前Activity对应的型号
                HDModelUtil.jump(this, itemPosition);
                ((BaseApplication) getApplication()).devModel = itemPosition;
                if (service != null) {
                    service.switchHDModel(itemPosition);
                }
            } else {
                // For another model, the service's data model is switched first when the service is
                // bound, then that model's screen is opened.
                if (service != null) {
                    service.switchHDModel(itemPosition); // 切换数据结构模型
                }
                // 页面跳转
                HDModelUtil.jump(this, itemPosition);
            }
        }
        
        // Both the switch paths and the unchanged path return false.
        return false;
    }

    /**
     * BLE串口透传服务连接成功
     */
    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        // Calls made while service was null could not switch the data model, so model 1 is applied
        // here once binding completes.
        service.switchHDModel(1); // 切换为当前型号的数据结构模型
        
    }

    // spinner控件选择回调
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Logs every spinner callback at error level, including ones that change nothing.
        Log.e("onItemSelected","position = "+position+", MKDZ = "+BaseApplication.MKDZ);
        // Example: position 0 means address 1; MKDZ changes only if it was not "1", and unLock
        // follows only in cloud mode with a bound service.
        if (Integer.parseInt(BaseApplication.MKDZ)!=(position+1)){
            BaseApplication.MKDZ = String.valueOf((position+1));
            if (BaseApplication.isCloud && service != null){
                service.unLock();
            }
        }
    }

    // spinner控件选择回调
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
