/*
 * Lists nearby Bluetooth LE devices, connects to one when the user taps it, and disconnects when
 * the user taps the connected-device header. Scanning starts in onResume and stops in onPause, in
 * onDestroy, on a tap or after a timer; the menu can also toggle it. Scan results and connection
 * changes reported by the application's Bluetooth callback are applied on the UI thread, mostly
 * through one Handler. Its message codes switch the menu title, refresh the list and show or hide
 * the connected device. The data list backs the SimpleAdapter, so each change to it is followed by
 * notifyDataSetChanged.
 */
package com.garlador.igmp6ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ActivityBleList extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener, MyBluetoothGattCallback.CallbackListener{
    final static String TAG = "ActivityBleList";

    MenuItem menuScan;
    MenuItem menuConn;

    BaseApplication application = null;
    /**
     * True between a start in scanLeDevice and the next stop; it keeps a second start from
     * restarting the scan and decides the menu title.
     */
    private boolean mScanning;
    private boolean mSearchEnabled = false;

    private Handler myHandler = null;

    View viewDevice = null;
    TextView tvDevName = null;
    TextView tvDevMac = null;
    ListView listView = null;
    public SimpleAdapter adapter = null;
    BluetoothAdapter mBluetoothAdapter = null;
    /**
     * Rows shown by the adapter, keyed name, mac and, for scan results, signal; the connected
     * device is kept out of it.
     */
    List<HashMap<String,String>> data = new ArrayList<HashMap<String,String>>();
    /**
     * Holds the pending auto-stop; startScanTimer replaces it and onDestroy cancels it.
     */
    private Timer mScanTimer;
    private static final long SCAN_PERIOD_TIMEOUT = 15000;//搜索时间15s

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

        // 强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 返回按钮
        getActionBar().setDisplayHomeAsUpEnabled(true);

        application = (BaseApplication)getApplication();
        // Registered before initHandler runs, which is why onNotifyBleConnect checks for a null
        // handler.
        application.setBluetoothListener(this);

        setContentView(R.layout.activity_ble_list);
        viewDevice = findViewById(R.id.viewDevice);
        viewDevice.setVisibility(View.GONE);
        viewDevice.setOnClickListener(this);

        tvDevName = (TextView) findViewById(R.id.tvDevName);
        tvDevMac = (TextView) findViewById(R.id.tvDevMac);

        listView = (ListView) findViewById(R.id.listView);
        // Keys map to row views in order: name to tvName, mac to tvMac, signal to tvSignal. A row
        // without a signal entry shows an empty signal.
        adapter = new SimpleAdapter(this, data, R.layout.item_ble_device, new String[]{"name", "mac", "signal"}, new int[]{R.id.tvName, R.id.tvMac, R.id.tvSignal});
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // scanLeDevice returns at once while mBluetoothAdapter is null, so without an adapter no
        // scan ever starts.
        checkBleSupportAndInitialize();

        // The no-argument Handler binds to this thread's looper, so messages sent from the timer
        // or Bluetooth threads are handled on the UI thread.
        initHandler();

        String mBluetoothDeviceName = application.myBluetoothBattCallback.mBluetoothDeviceName;
        String mBluetoothDeviceAddress = application.myBluetoothBattCallback.mBluetoothDeviceAddress;
        // A non-null address means a device is already connected, so the header shows it at once
        // instead of waiting for a -2 message.
        if(mBluetoothDeviceAddress != null) {
            tvDevMac.setText(mBluetoothDeviceAddress);
            tvDevName.setText(mBluetoothDeviceName);
            viewDevice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {

        // Stopping the scan and cancelling the timer keeps the timer task from running after the
        // activity is gone.
        scanLeDevice(false);
        if (mScanTimer != null) {
            mScanTimer.cancel();
        }

        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_ble_list_menu, menu);

        menuScan = menu.findItem(R.id.menu_btn_scan);
        menuConn = menu.findItem(R.id.menu_btn_conn);

        if(application.myBluetoothBattCallback.connectStateBle){
            menuConn.setIcon(R.drawable.menu_conn_stat_on);
        }else{
            menuConn.setIcon(R.drawable.menu_conn_stat_off);
        }

        // The menu can be built after onResume has started a scan, at a time when message 1 found
        // menuScan still null, so the title is set here from mScanning.
        if(mScanning){
            menuScan.setTitle(R.string.menu_btn_scanning);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id){
            case android.R.id.home:
                // After finishing, the home item still falls through to the scan check and then to
                // the superclass.
                finish();
                break;
        }

        if(id == R.id.menu_btn_scan){
            // Toggles the scan: a running scan stops, and an idle one starts and clears the list.
            scanLeDevice(!mScanning);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if(mScanning){
            scanLeDevice(false);
        }

        HashMap<String,String> item = data.get(position);
        if(item != null ) {
            String name = item.get("name");
            String mac = item.get("mac");
            // A tap does nothing while a device is connected; the header must be used to
            // disconnect first.
            if(application != null && !application.myBluetoothBattCallback.connectStateBle) {
                application.connect(mac, name);
            }
        }
    }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.viewDevice ){
            application.disconn();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // 扫描蓝牙
        scanLeDevice(true);
    }

    @Override
    protected void onPause() {
        // Stopped before super.onPause so scanning does not continue in the background.
        scanLeDevice(false);
        super.onPause();
    }


    private void scanLeDevice(final boolean enable) {
        // Without an adapter, both start and stop are skipped, including the menu updates.
        if (mBluetoothAdapter == null) return;

        if (enable) {
            if(!mScanning) {
                // Start order: set the title to scanning, empty the list, start the scan and the
                // 15 s auto-stop, then send -1 to redraw the now-empty list.
                myHandler.sendEmptyMessage(1);

                data.clear();
                mBluetoothAdapter.startLeScan(mLeScanCallback);
                startScanTimer();
                mScanning = true;
                myHandler.sendEmptyMessage(-1);
            }
        } else {
            // Stopping runs even when no scan is active, and always resets the title and refreshes
            // the list.
            mScanning = false;
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
            myHandler.sendEmptyMessage(0);
            myHandler.sendEmptyMessage(-1);
        }
    }

    private BluetoothAdapter.LeScanCallback mLeScanCallback =
            new BluetoothAdapter.LeScanCallback() {

                @Override
                public void onLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord) {
                    // Runs on a Bluetooth thread; data is only touched inside runOnUiThread, the
                    // same thread the adapter reads it on.
                    Log.d(TAG, "发现设备:" + device.getName() + "/" + device.getAddress());
                    if (ActivityBleList.this != null) {
                        ActivityBleList.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mSearchEnabled) return;

                                try {
                                    // A device is listed once per name and address, and never when
                                    // its name or address equals the connected device's. A null
                                    // name throws here, and the catch below drops that device.
                                    if (!isDevInData(device) &&
                                         !device.getName().equals(application.myBluetoothBattCallback.mBluetoothDeviceName) &&
                                         !device.getAddress().equals(application.myBluetoothBattCallback.mBluetoothDeviceAddress)
                                    ) {

                                        HashMap<String, String> item = new HashMap<String, String>();
                                        item.put("name", device.getName());
                                        item.put("mac", device.getAddress());
                                        // RSSI is stored as text because the row maps hold only
                                        // strings.
                                        item.put("signal", rssi+"");
                                        data.add(item);

                                        try{ myHandler.sendEmptyMessage(-1); }catch (Exception e){ e.printStackTrace();}
                                    }
                                } catch (Exception e) {
                               //忽略单个设备的异常
                                }
                            }
                        });
                    }
                }
            };


    private void checkBleSupportAndInitialize() {
        // A missing LE feature only shows a toast; the adapter lookup still runs and decides
        // whether scanning is possible.
        if (!getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, "不支持蓝牙", Toast.LENGTH_SHORT).show();
        }
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, "不支持蓝牙", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 开启定时器
     */
    public void startScanTimer() {
        //启动定时器，搜索15s后停止
        if (mScanTimer != null) {
            mScanTimer.cancel();
        }
        // Cancelling the previous timer above leaves only one auto-stop pending; a scan started at
        // 0 ms stops at 15000 ms unless stopped earlier.
        mScanTimer = new Timer();
        mScanTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread; scanLeDevice(false) repeats the stop so the
                // title and list updates go through the handler to the UI thread.
                mScanning = false;
                mBluetoothAdapter.stopLeScan(mLeScanCallback);
                scanLeDevice(false);
            }
        }, SCAN_PERIOD_TIMEOUT);
    }

    public void initHandler() {
        myHandler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                int what = msg.what;
                // Only message -2 carries a bundle; for the others getData gives an empty one,
                // whose false and null defaults those cases ignore.
                boolean flag = msg.getData().getBoolean("flag");
                String name = msg.getData().getString("name", null);
                String mac = msg.getData().getString("mac", null);

                switch (what) {
                    // flag true with a mac means connected: show the device in the header and drop
                    // its row from the list. flag true without a mac is handled like a disconnect.
                    case -2://连接或断开
                        if(flag) {
                            if(mac != null){
                                tvDevMac.setText(mac);
                                tvDevName.setText(name);
                                viewDevice.setVisibility(View.VISIBLE);
                                menuConn.setIcon(R.drawable.menu_conn_stat_on);

                                //删除ListView中的相同设备
                                for (HashMap<String, String> item : data) {
                                    // The loop breaks right after the remove, so the list is not
                                    // iterated further once it has changed.
                                    if (mac.equals(item.get("mac")) && name.equals(item.get("name"))) {
                                        data.remove(item);
                                        try{ adapter.notifyDataSetChanged(); }catch (Exception e){}
                                        break;
                                    }
                                }
                            }else{
                                viewDevice.setVisibility(View.GONE);
                                menuConn.setIcon(R.drawable.menu_conn_stat_off);
                            }
                        }else{
                            // On disconnect the device returns to the list without a signal value,
                            // so its row shows an empty signal.
                            viewDevice.setVisibility(View.GONE);
                            menuConn.setIcon(R.drawable.menu_conn_stat_off);

                            //添加该设备ListView变量中去
                            HashMap<String, String> item = new HashMap<String, String>();
                            item.put("name", name);
                            item.put("mac", mac);
                            data.add(item);
                            try{ adapter.notifyDataSetChanged(); }catch (Exception e){}
                        }
                        break;

                    // -1 only redraws the list from data; 0 and 1 set the scan button title to
                    // idle or scanning.
                    case -1:
                        try{ adapter.notifyDataSetChanged(); }catch (Exception e){}
                        break;

                    case 0:
                        if(menuScan != null){ menuScan.setTitle(R.string.menu_btn_scan);}
                        break;

                    case 1:
                        if(menuScan != null){ menuScan.setTitle(R.string.menu_btn_scanning);}
                        break;
                }
            }
        };
    }

    @Override
    public void onNotifyBleConnect(boolean connStateBle, String name, String mac) {
        Log.d(TAG, "链接状态发生变化：" + connStateBle);
        // Events that arrive before initHandler has run are dropped.
        if(null == myHandler)return;
        // State, name and address are packed into a -2 message so the handler applies them on the
        // UI thread, whatever thread this callback runs on.
        android.os.Message message = myHandler.obtainMessage(-2);
        Bundle bundle = new Bundle();
        bundle.putBoolean("flag", connStateBle);
        bundle.putString("name", name);
        bundle.putString("mac", mac);
        message.setData(bundle);
        message.sendToTarget();
    }

    private boolean isDevInData(BluetoothDevice dev) {
        boolean find = false;
        String mac = dev.getAddress();
        String name = dev.getName();
        for (HashMap<String, String> item : data) {
            // Both name and address must match, so the same address seen with another name is
            // added as a new row.
            if (name.equals(item.get("name")) && mac.equals(item.get("mac"))) {
                find = true;
                break;
            }
        }

        return find;
    }

    @Override
    public void onNotifyResult(byte[] bytes) {

    }

    /**
     * A public hook to redraw the list; the null check covers calls made before onCreate sets the
     * adapter.
     */
    public void notifyDataChanged() {
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

}
