/*
 * Main menu screen for the model at navigation position 0. A five-item grid opens the config,
 * monitor, calibration, history and settings screens. An action-bar list lets the user switch the
 * device model, but not while BLE is connected. In cloud mode a spinner picks a module address
 * from 1 to 254, stores it in BaseApplication.MKDZ and asks the service to unLock. The screen
 * marks the application-wide devModel as 0, and once the service is bound it switches the
 * service's data model to 0.
 */
package com.garlador.igmp6ble.hgm6100;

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
import com.garlador.igmp6ble.hgm6100.calibration.ActivityCalibration;
import com.garlador.igmp6ble.hgm6100.config.ActivityConfigMain;
import com.garlador.igmp6ble.hgm6100.monitor.ActivityMonitorHistory;
import com.garlador.igmp6ble.hgm6100.monitor.ActivityMonitorMain;
import com.garlador.igmp6ble.hgm6100.settings.ActivitySettingsMain;
import com.garlador.igmp6ble.utils.HDModelUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * HGM6110主界面
 */
public class ActivityMainHgm6110 extends ActivityBaseHgm6100 implements AdapterView.OnItemClickListener, ActionBar.OnNavigationListener, AdapterView.OnItemSelectedListener {

    public final static String TAG = "ActivityMainHgm6110";
    GridView gview;
    Spinner sp;
    /**
     * Built from the model-name array; a navigation position is used directly as the model index
     * and compared against BaseApplication.devModel.
     */
    SpinnerAdapter actinBaradapter;
    /**
     * Read from the "model" extra with 0 as the default; the navigation logic below relies on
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
        // List navigation mode is what makes the adapter given to setListNavigationCallbacks
        // appear as a dropdown in the action bar.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setTitle(null);
        actinBaradapter = ArrayAdapter.createFromResource(this, R.array.menu_activityMain_spinner, android.R.layout.simple_spinner_dropdown_item);
        actionBar.setListNavigationCallbacks(actinBaradapter, this);

        myIntend = getIntent();
        devModel = myIntend.getIntExtra("model", 0);
        // Position 0 is this screen's model; devModel is set to match, so later navigation
        // callbacks treat position 0 as "no change".
        this.actionBar.setSelectedNavigationItem(0);
        ((BaseApplication) getApplication()).devModel = 0;

        gview = (GridView) findViewById(R.id.gview);

        LinearLayout ll_sp = (LinearLayout) findViewById(R.id.ll_sp);
        if (BaseApplication.isCloud) {
            ll_sp.setVisibility(View.VISIBLE);
            sp = (Spinner) findViewById(R.id.sp);
            // Spinner position p stands for address p+1, so the entries are "1" to "254".
            String[] addresses = new String[254];
            for (int i = 0; i < addresses.length; i++) {
                addresses[i] = String.valueOf(i + 1);
            }
            sp.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, addresses));
            // MKDZ must parse as an integer, or parseInt throws; for example "5" selects position
            // 4, while a value outside 1..254 leaves the default selection in place.
            int storedAddr = Integer.parseInt(BaseApplication.MKDZ);
            if (storedAddr >= 1 && storedAddr <= addresses.length) {
                sp.setSelection(storedAddr - 1);
            }
            // onItemSelected compares with MKDZ before writing, so an initial callback for the
            // stored address changes nothing.
            sp.setOnItemSelectedListener(this);
        } else {
            ll_sp.setVisibility(View.GONE);
        }

        // 生成动态数组，并且转入数据
        ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
        // The order in which items are added fixes the grid positions 0 to 4 that onItemClick
        // switches on; reordering them here requires the same change there.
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

    /**
     * 应用程序顶部选择模块
     */
    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        // While connected, picking another model shows a toast and restores the current model's
        // entry; re-picking the current model is accepted with true.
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
            // Position 0 is this screen, so only devModel and the service are updated and no
            // screen is opened.
            if (itemPosition == 0) { // 当前页面对应的型号
                ((BaseApplication) getApplication()).devModel = itemPosition;
                if (service != null) {
                    service.switchHDModel(itemPosition);
                }
                
            } else {
                // For another model, devModel is left unchanged here; only the service is switched
                // before jumping to that model's screen.
                if (service != null) {
                    service.switchHDModel(itemPosition); // 切换数据结构模型
                }
                // 页面跳转
                HDModelUtil.jump(this, itemPosition);
            }
        }
        // Every change path ends here with false, including successful switches.
        return false;
    }

    /**
     * BLE串口透传服务连接成功
     */
    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        // Navigation calls made before binding skip switchHDModel because service is null, so the
        // switch to model 0 is repeated here once the service exists.
        service.switchHDModel(0); // 切换为当前型号的数据结构模型
        
    }

    // spinner控件选择回调
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Example: position 9 means address 10; if MKDZ is already "10" nothing happens, otherwise
        // MKDZ becomes "10" and, in cloud mode with a bound service, unLock is called.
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
