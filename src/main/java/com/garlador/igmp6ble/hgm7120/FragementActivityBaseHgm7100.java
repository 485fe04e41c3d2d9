/*
 * Base activity for the device screens: it binds to ServiceBle7100, receives the service's results
 * through one SessionHandler, and turns each message code into a dialog, a progress update or an
 * onNotify hook that subclasses override. In onCreate it registers a USB and permission receiver
 * and starts two endless polling tasks on a shared thread pool. One task asks the service for
 * connection state and monitor data every 2 s; the other shows or hides the alarm menu item every
 * second from the static alarm flag. Monitor frames are decoded here into alarm and warning name
 * lists. The options menu is shared, and setMenuModel shows the subset each screen needs.
 */
package com.garlador.igmp6ble.hgm7120;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.garlador.igmp6ble.ActivityBleList;
import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.MyBluetoothGattCallback;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.SessionHandler;
import com.garlador.igmp6ble.hgm7120.monitor.ActivityAlarmFragmentWarning;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.utils.FileUtils;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.utils.openfile.OpenFileCallbackBundle;
import com.garlador.igmp6ble.utils.openfile.OpenFileDialog6100;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FragementActivityBaseHgm7100 extends FragmentActivity {

    private static final String TAG = "FragementBaseHgm7120";
    /**
     * Modes accepted by setMenuModel; any value outside 0..4 is treated like MENU_MODEL_HIDE.
     */
    public static final int MENU_MODEL_HIDE = -1;
    public static final int MENU_MODEL_BLE = 0;
    public static final int MENU_MODEL_MAIN = 1;
    public static final int MENU_MODEL_CONFIG = 2;
    public static final int MENU_MODEL_MONITOR = 3;
    public static final int MENU_MODEL_HISTORY = 4;
    /**
     * Static, so it is shared by every subclass instance; monitorBaseState sets it, and the
     * heartbeat task polls ctrBaseState only while it is true and the service is on USB.
     */
    public static boolean baseState = false;

    /**
     * Holds the last custom Dialog built for id 4 (password) or id 10 (file name); the case 10
     * show listener is attached through this field.
     */
    Dialog dialog;
    /**
     * Set once, when dialog id 2 is first created, so that TaskHasWrite can dismiss that cached
     * dialog 3 s after each showing.
     */
    Dialog dialogHasWrite;
    boolean pause = false;
    /**
     * Static alarm state is written by onNotifyMonitor and read by TaskStateMonitor and
     * onCreateOptionsMenu, so the alarm icon carries over between activities of this hierarchy.
     */
    private static long timeStampAlarm = System.currentTimeMillis();
    private static boolean flagAlarm = false;

    /**
     * Last known BLE connection state, static so a newly created activity can set its menu icon
     * before any service message arrives.
     */
    private static boolean flagConnectStateBle = false;
    private long timeStampConnectStateBle = 0;

    protected ProgressDialog progress;

    private MyBroadcastReceiver brc;
    private MenuItem menuUsb;

    protected ServiceConnection conn = null;
    protected BaseApplication application = null;
    public ServiceBle7100 service = null;
    public SessionHandler handler = null;
    /**
     * A cached pool rather than AsyncTask's default serial executor: both polling tasks loop
     * forever, so on a serial executor the second task would never start.
     */
    Executor executor = Executors.newCachedThreadPool();
    TaskHeardBeat taskAlarm = null;
    TaskStateMonitor taskStateMonitor = null;

    MenuItem menuConnStat = null;
    MenuItem menuScan = null;
    MenuItem menuConn = null;
    MenuItem menuCfgRead = null;
    MenuItem menuCfgWrite = null;
    MenuItem menuCfgNew = null;
    MenuItem menuCfgOpen = null;
    MenuItem menuCfgSave = null;
    MenuItem menuCfgSave1 = null;
    MenuItem menuHistoryClean = null;
    MenuItem menuHistoryRead = null;
    MenuItem menuHistorySave = null;
    MenuItem menuExit = null;

    boolean ask = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate");

        // Taken before anything else because onResume and onServiceConnted read the GATT callback
        // and devModel from it.
        application = (BaseApplication) getApplication();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        brc = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.MY_BROADCAST");
        filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
        filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");

        // On newer API levels the flagged overload is used, marking the receiver exported so it
        // can receive the USB attach/detach and permission broadcasts.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            registerReceiver(brc, filter,Context.RECEIVER_EXPORTED);
        }else{
            registerReceiver(brc, filter);
        }

        // Both tasks run until onDestroy cancels them; their onProgressUpdate runs on the main
        // thread, so they can touch the service and menu items directly.
        taskAlarm = new TaskHeardBeat();
        taskAlarm.executeOnExecutor(executor);

        taskStateMonitor = new TaskStateMonitor();
        taskStateMonitor.executeOnExecutor(executor);

        // The handler must exist before any bind, because onServiceConnected passes it to the
        // service through setHandler.
        initHandler();
        initServiceConnection();

        progress = new ProgressDialog(this);
        progress.setTitle(R.string.label_xrsj);
    }

    @Override
    protected void onResume() {
        super.onResume();

        MyBluetoothGattCallback callback = application.myBluetoothBattCallback;
        // Refreshes the static connection flag from the application-wide GATT callback, since the
        // state may have changed while another activity was in front.
        flagConnectStateBle = callback.connectStateBle;

        if (menuConn != null) {
            if(flagConnectStateBle){
                menuConn.setIcon(R.drawable.menu_conn_stat_on);
            }else{
                menuConn.setIcon(R.drawable.menu_conn_stat_off);
            }
        }

        // Called even when the state is unchanged, so that the timestamp is updated and the alarm
        // item is hidden if the link is down.
        onNotifyConnStat(flagConnectStateBle);

        Intent intent = new Intent(getApplicationContext(), ServiceBle7100.class);
        // Starting the service before binding keeps it running after onPause unbinds, so the
        // connection survives switches between activities.
        startService(intent);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        // Pairs with the bind in onResume; the service reference itself is left set, so pending
        // handler messages can still reach it.
        unbindService(conn);

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // cancel(true) interrupts the sleeping worker threads, and each loop then sees isCancelled
        // and returns.
        taskAlarm.cancel(true);
        taskStateMonitor.cancel(true);
        unregisterReceiver(brc);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.hgm7120_activity_base_menu, menu);

        menuConn = menu.findItem(R.id.menu_btn_conn);
        menuConnStat = menu.findItem(R.id.menu_btn_conn_stat);
        // The alarm item is only made visible when connected and an alarm is active; when
        // disconnected it is always hidden.
        if(flagConnectStateBle){
            menuConn.setIcon(R.drawable.menu_conn_stat_on);
            if(flagAlarm){
                menuConnStat.setVisible(true);
            }
        }else{
            menuConn.setIcon(R.drawable.menu_conn_stat_off);
            menuConnStat.setVisible(false);
        }

        menuScan = menu.findItem(R.id.menu_btn_scan);

        menuCfgRead = menu.findItem(R.id.menu_btn_read_cfg);
        menuCfgWrite = menu.findItem(R.id.menu_btn_write_cfg);
        menuCfgNew = menu.findItem(R.id.menu_btn_create_cfg);
        menuCfgOpen = menu.findItem(R.id.menu_btn_open_cfg);
        menuCfgSave = menu.findItem(R.id.menu_btn_save_cfg);
        menuCfgSave1 = menu.findItem(R.id.menu_btn_save_cfg1);

        menuHistorySave = menu.findItem(R.id.menu_btn_save_history);
        menuHistoryClean = menu.findItem(R.id.menu_btn_clean_history);
        menuHistoryRead = menu.findItem(R.id.menu_btn_read_history);

        menuExit = menu.findItem(R.id.menu_btn_exit);

        menuUsb  = menu.findItem(R.id.menu_btn_usbconn);
        return true;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // Every branch falls through to the superclass call afterwards, so unhandled ids such as
        // scan or save history can be handled by subclasses or the framework.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_btn_exit:
                // Dialog ids are handled by onCreateDialog; the managed dialog API builds each id
                // once and shows the cached dialog on later calls.
                showDialog(5, null);
                break;
            case R.id.menu_btn_conn:
                Intent intent = new Intent(this, ActivityBleList.class);
                startActivity(intent);
                break;
            case R.id.menu_btn_create_cfg:
                service.ctrCreateConfig();
                break;
            case R.id.menu_btn_save_cfg1:
                showDialog(10);     // 配置文件另存为
                break;
            case R.id.menu_btn_save_cfg:
                // A null fileLoc means the current configuration has no file yet, so the save-as
                // name dialog is shown; otherwise the view data are saved and the file is
                // overwritten at the same path.
                if (service.fileLoc == null) {
                    showDialog(10);     // 配置文件另存为
                } else {
                    saveData();
                    service.ctrSaveFile(service.fileLoc);
                }
                break;
            case R.id.menu_btn_open_cfg:
                showDialog(9);      // 打开配置文件
                break;
            case R.id.menu_btn_read_cfg:
                showDialog(6);      // 读取配置
                break;
            case R.id.menu_btn_write_cfg:
                showDialog(7);      // 写入配置
                break;
            case R.id.menu_btn_read_history:
                // Only this branch guards against the service not yet being bound.
                if (service != null)
                    service.ctrHistoryRead();
                break;
            case R.id.menu_btn_clean_history:
                showDialog(8);      // 清除历史数据
                break;
            case R.id.menu_btn_conn_stat:
                intent = new Intent(this, ActivityAlarmFragmentWarning.class);
                startActivity(intent);
                break;
        }
        return super.onMenuItemSelected(featureId, item);
    }


    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        ViewUtil.setOverflowIconVisible(featureId, menu);
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        // Both values are read and then discarded; no dialog below depends on args.
        if (args != null) {
            args.getBoolean("booleanValue");
            args.getInt("flag_int", 0);
        }
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle(R.string.label_ts);
        adb.setCancelable(true);
        Dialog dialog = null;
        switch (id) {
            case 0:     // 读取配置成功
                adb.setMessage(R.string.label_dqpzcg);
                adb.setCancelable(true);
                dialog = adb.create();
                break;
            case 1:     // 读取配置失败
                adb.setMessage(R.string.label_dqpzsb);
                dialog = adb.create();
                break;
            case 2:     // 写入配置成功
                adb.setMessage(R.string.label_xrpzcg);
                dialog = adb.create();
                // Kept so that TaskHasWrite, started from onPrepareDialog, can close this
                // confirmation automatically.
                dialogHasWrite = dialog;
                break;
            case 3:     // 写入配置失败
                adb.setMessage(R.string.label_xrpzsb);
                dialog = adb.create();
                break;
            case 4:     // 面板密码
                dialog = new Dialog(this);
                this.dialog = dialog;
                dialog.setTitle(R.string.label_qsrkzqmm);
                dialog.setContentView(R.layout.dialog_password);
                final TextView tvPassword = dialog.findViewById(R.id.tvPassword);
                Button btnOK = dialog.findViewById(R.id.btnOK);
                btnOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String password = "" + tvPassword.getText();
                        // Sends the typed password with the configuration write; handler code 15
                        // is what opens this dialog.
                        service.ctrCfgWrite(password);
                        dismissDialog(4);
                    }
                });
                break;
            case 5:     // 退出
                adb.setMessage(R.string.label_qdtccx);
                adb.setPositiveButton(R.string.menu_btn_exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ViewUtil.closeApp(FragementActivityBaseHgm7100.this);
                    }
                });
                adb.setNegativeButton(R.string.label_cancel, null);
                adb.setCancelable(true);
                dialog = adb.create();
                break;
            case 6:     // 读取配置
                adb.setMessage(R.string.label_jjdqpp);
                adb.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        progress.setTitle(R.string.label_dqsj);
                        // In cloud mode the read goes through startRead with code 999, which the
                        // handler's case 999 uses for progress and redraw; otherwise the service's
                        // local config read is used.
                        if(BaseApplication.isCloud){
                            service.startRead(999);
                        }else {
                            service.ctrCfgRead();
                        }

                    }
                });
                adb.setNegativeButton(R.string.label_cancel, null);
                adb.setCancelable(true);
                dialog = adb.create();
                break;
            case 7:     // 写入配置
                adb.setMessage(R.string.label_jjxrpp);
                adb.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // saveData runs first so the values edited in the view are stored before
                        // the write is sent.
                        saveData();
                        progress.setTitle(R.string.label_xrsj);

                        if(BaseApplication.isCloud){
                            // Code 26 matches the handler's case 26, where a true result means the
                            // write finished and a false one carries progress percent.
                            service.startRead(26);
                        }else {
                            // Formats the number as four digits with leading zeros, giving "0318".
                            String password = String.format("%04d", 318);
                            service.ctrCfgWrite(password);
                        }
                    }
                });
                adb.setNegativeButton(R.string.label_cancel, null);
                adb.setCancelable(true);
                dialog = adb.create();
                break;
            case 8:     // 清除历史日志
                adb.setMessage(R.string.label_jjqckzqlssj);
                adb.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        service.ctrHistorySweep();
                    }
                });
                adb.setNegativeButton(R.string.label_cancel, null);
                adb.setCancelable(true);
                dialog = adb.create();
                break;
            case 9: {
                String info = "" + getResources().getString(R.string.paramBaseCfgPath);
                String text = getResources().getString(R.string.label_wjts);
                // The picker lists files ending in .hgm; the chosen path is loaded by the service
                // and then shown in a toast, and the toast is shown even when the service is not
                // bound.
                dialog = OpenFileDialog6100.createDialog(id, this,
                        MessageFormat.format(text, info), new OpenFileCallbackBundle() {
                            @Override
                            public void callback(Bundle bundle) {
                                String fileLoc = bundle.getString("fileLoc");

                                if (service != null) {
                                    service.ctrOpenCfg(fileLoc);
                                }
                                String fileLoad = getResources().getString(R.string.label_xzlwj);
                                Toast.makeText(getApplicationContext(), MessageFormat.format(fileLoad, fileLoc), Toast.LENGTH_LONG).show();
                            }
                        }, ".hgm;");
                break;
            }
            case 10:     // 输入文件名字
                dialog = new Dialog(this);
                this.dialog = dialog;
                dialog.setTitle(R.string.label_wjm);
                dialog.setContentView(R.layout.dialog_file_name);
                final TextView fileName = dialog.findViewById(R.id.tvFileName);
                Button btnFileOK = dialog.findViewById(R.id.btnOK);
                btnFileOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String fName = "" + fileName.getText();
                        // An empty name or one rejected by FileUtils.isValidFileName keeps the
                        // dialog open with a toast; a valid name is saved as <cfg
                        // folder>/<name>.hgm.
                        if ((fName.length() == 0) || !FileUtils.isValidFileName(fName)) {
                            Toast.makeText(getApplicationContext(), R.string.label_qsrhsdwjm, Toast.LENGTH_LONG).show();
                        } else {
                            saveData();
                            service.ctrSaveFile(FileUtils.getCfgFolder(getApplicationContext()).getAbsoluteFile() + "/" + fName + ".hgm");
                            dismissDialog(10);
                        }
                    }
                });

                // The managed dialog is created once but shown many times, so the default name is
                // rebuilt on each show instead of at creation.
                this.dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        String[] models = (getResources().getStringArray(R.array.menu_activityMain_spinner));
                        String model = models[((BaseApplication) getApplication()).devModel];
                        final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

                        TextView fileName = ((Dialog) dialog).findViewById(R.id.tvFileName);
                        // The default name is the device model label, indexed by the application's
                        // devModel, then "_" and a 14-digit yyyyMMddHHmmss timestamp.
                        fileName.setText(model + "_" + sdf.format(new Date()));
                    }
                });
                break;
            case 11:
                adb.setMessage(R.string.label_xjpzcg);
                adb.setCancelable(true);
                dialog = adb.create();
                break;
            case 12:
                adb.setMessage(R.string.label_xjpzsb);
                adb.setCancelable(true);
                dialog = adb.create();
                break;
            case 13:
                adb.setMessage(R.string.label_dkpzcg);
                adb.setCancelable(true);
                dialog = adb.create();
                break;
            case 14:
                adb.setMessage(R.string.label_dkpzsb);
                adb.setCancelable(true);
                dialog = adb.create();
                break;
        }
        return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        super.onPrepareDialog(id, dialog, args);
        // onPrepareDialog runs on every showing, so each write success starts a new 3 s
        // auto-dismiss timer.
        if (id == 2) {
            new TaskHasWrite().executeOnExecutor(executor);
        }
    }

    private void initServiceConnection() {
        Log.d(TAG, "initConn");
        conn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.d(TAG, "onServiceDisconnected");

            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Log.d(TAG, "onServiceConnected");
                // The binder is assumed to come from ServiceBle7100 in this process; a different
                // binder type would throw ClassCastException.
                ServiceBle7100.ServiceBleBinder binder = (ServiceBle7100.ServiceBleBinder) service;
                FragementActivityBaseHgm7100.this.service = binder.getService();

                FragementActivityBaseHgm7100.this.service.setHandler(handler);
                // The subclass hook runs only after both the service field and its handler are
                // set.
                onServiceConnted();
            }
        };

        // Logged right after the assignment, so a null connection here would throw.
        Log.d(TAG, "ServiceConnection" + conn.toString());
    }

    private void initHandler() {

        handler = new SessionHandler() {
            @Override
            public void handleMessage(Message msg) {
                // Missing keys read as false, null or 0, apart from "model", which defaults to -1
                // so case 18 can tell that no model was sent.
                Bundle data = msg.getData();
                boolean booleanValue = data.getBoolean("booleanValue");
                byte[] bytes = data.getByteArray("bytes");
                byte[] bytes01 = data.getByteArray("bytes01");
                byte[] bytes03 = data.getByteArray("bytes03");
                String fileLoc = data.getString("fileLoc");
                int percent = data.getInt("percent");
                int modelInt = data.getInt("model", -1);

                // msg.what is the service's result code; codes with no case here (2, 10, 17 and
                // others) are ignored.
                switch (msg.what) {
                    // Config read result: the progress dialog is always closed, then the success
                    // or failure dialog is shown.
                    case 0:
                        progress.dismiss();
                        if (booleanValue) {
                            showDialog(0);
                            onNotifyCfgRead(true);
                        } else {
                            showDialog(1);
                        }
                        break;
                    case 1:
                        // Write progress: while booleanValue is true, any percent other than 100
                        // updates and shows the progress dialog, for example 40 shows "40%"; at
                        // 100 it closes and shows the success dialog; false closes it and shows
                        // failure.
                        if (booleanValue) {
                            if(percent!=100){
                                progress.setMessage("" + percent + "%");
                                if (!progress.isShowing()) {
                                    progress.show();
                                }
                            }else {
                                progress.dismiss();
                                showDialog(2);
                            }
                        } else {
                            progress.dismiss();
                            showDialog(3);
                        }
                        break;
                    case 3:
                        onNotifyMonitor(booleanValue,bytes);
                        break;
                    case 4:
                        onNotifyHistoryGet(booleanValue, bytes);
                        break;
                    case 5:
                        onNotifyHistorySweep(booleanValue);
                        break;
                    case 6:
                        onNotifySetDateTime(booleanValue);
                        break;
                    case 7:
                        onNotifySetTotalRunTime(booleanValue);
                        break;
                    case 8:
                        onNotifySetLaunchedTimes(booleanValue);
                        break;
                    case 9:
                        onNotifySetkWh(booleanValue);
                        break;
                    case 11:
                        onNotifyConnStat(booleanValue);
                        break;
                    case 12:
                        onNotifyHeartBeat(bytes01,bytes03);
                        break;
                    case 13:
                        onNotifySwitchModel(booleanValue);
                        break;
                    case 14:
                        onNotifyBaseStat(bytes);
                        break;
                    // The service asks for a password: the progress dialog is closed and the
                    // password entry dialog (id 4) is opened.
                    case 15:
                        progress.dismiss();
                        showDialog(4);
                        break;
                    case 16:
                        onNotifyTimerEnable(booleanValue);
                        break;
                    case 18:
                        if(booleanValue){
                            if(-1 != modelInt){
                                onNotifyModel(modelInt);
                            }
                        }
                        break;
                    case 19:
                        onNotifyCfgSave(booleanValue,fileLoc);
                        break;
                    case 20:
                        // Result of creating a new config; success also calls onNotifyCfgRead so
                        // the view reloads the new values.
                        if (booleanValue) {
                            showDialog(11);
                            onNotifyCfgRead(true);
                        }else {
                            showDialog(12);
                        }
                        break;
                    case 21:
                        // Result of opening a config file, treated the same way as a new config
                        // but with its own dialogs.
                        if(booleanValue){
                            showDialog(13);
                            onNotifyCfgRead(true);
                        }else {
                            showDialog(14);
                        }
                        break;
                    case 22:
                        onNotifySensorNames(booleanValue,bytes);
                        break;
                    case 25:        // 读取配置
                        progress.dismiss();
                        if (booleanValue) {
                            showDialog(0);
                            onNotifyCfgRead(true);
                        } else {
                            showDialog(1);
                        }
                        break;
                    // The reverse of case 1: here true means finished and redraws the view, and
                    // false carries progress, so percent 100 with false changes nothing.
                    case 26:        // 写入配置
                        if (booleanValue) {
                            progress.dismiss();
                            showDialog(2);
                            drawData();
                        } else {
                            if(percent!=100){
                                progress.setMessage("" + percent + "%");
                                if (!progress.isShowing()) {
                                    progress.show();
                                }
                            }
                        }
                        break;
                    case 111:
                        onNotifySwitchLock(booleanValue,bytes);
                        break;
                    // Cloud read progress: true with percent below 100 updates the dialog, true
                    // with 100 closes it and redraws, and false only closes it.
                    case 999:
                        if(booleanValue){
                            if(percent!=100){
                                progress.setMessage("" + percent + "%");
                                if (!progress.isShowing()) {
                                    progress.show();
                                }
                            }else {
                                progress.dismiss();
                                drawData();
                            }
                        }else {
                            progress.dismiss();
                        }
                        break;
                }
            }
        };
    }

    /**
     * 将数据保存到本地
     */
    public void saveData() {
    }

    /**
     * 刷新View
     */
    public void  drawData() {
    }

    /**
     * 当 ServiceBLE 绑定成功后（已连接），系统执行
     */
    public void onServiceConnted() {

        // Asks for the current state so that a connection message reaches the new handler right
        // after binding.
        service.getConnStat();
        // Routes the application's GATT events into this service instance, replacing any listener
        // set earlier.
        application.myBluetoothBattCallback.setCallbackListener(service);

        // 切换机型
        if ((application.devModel >= 0) && (application.devModel != service.devModel)) {
            onNotifyModel(service.devModel);
        }
    }

    public void onNotifyConnStat(boolean flag) {

        // State and timestamp are always recorded, even when the menu is not changed below.
        flagConnectStateBle = flag;
        timeStampConnectStateBle = System.currentTimeMillis();
        // Over USB, or when connected, the menu is left as it is; only a BLE disconnect hides the
        // alarm item and sets the off icon.
        if((null!=service && service.isUSB) || flag){
            return;
        }
        if (menuConnStat != null) {
            menuConnStat.setVisible(false);
            menuConn.setIcon(R.drawable.menu_conn_stat_off);
        }
    }

    public void onNotifyModel(int model) {
        Log.d(TAG, "onNotifyModel");
    }
    public void onSwitchModel(int model) {
    }

    public void onNotifyMonitor(boolean flag, byte[] bytes) {
        Log.e("FragementBaseHgm7100", "onNotifyMonitor = "+ CHexConver.byte2HexStr(bytes));
        // Frames shorter than 93 bytes (8+85), or null, clear the alarm and refresh its timestamp
        // without decoding.
        if(bytes==null|| bytes.length<(8+85)){
            flagAlarm = false;
            timeStampAlarm = System.currentTimeMillis();
            return;
        }
        String string = bytesToHex(bytes);

        StringBuffer stringBuilder = new StringBuffer();
        // Converts up to 188 hex characters, taken 4 at a time (2 bytes), into 16-bit binary
        // strings, each reversed so its index runs from the lowest bit; "0102" gives
        // "0000000100000010", reversed to "0100000010000000", so index 1 is bit 1 of the second
        // byte and index 8 is bit 0 of the first.
        for (int a = 0; a < 188 && a + 4 <= string.length(); a += 4) {
            //  转2进制字符 16->2
            StringBuffer sb = new StringBuffer();
            sb.append(hexString2binaryString(string.substring(a, a +4)));
            stringBuilder.append(sb.reverse().toString());
        }
        // Stop and warning names are matched against the same bit string from index 0; an empty
        // name marks a bit that is not reported.
        String[] warms = getResources().getStringArray(R.array.hgm7100warm);
        String[] stops = getResources().getStringArray(R.array.hgm7100stop);
        Bits bits = new Bits(bytes);
        ArrayList<String> alams = new ArrayList<>();
        ArrayList<String> warnings = new ArrayList<>();
        for (int j = 0; j < stops.length; j++) {
            char c = stringBuilder.charAt(j);
            if (!TextUtils.isEmpty(stops[j]) && '1' == c) {
                alams.add(stops[j]);
            }
        }
        for (int j = 0; j < warms.length; j++) {
            char c = stringBuilder.charAt(j);
            if (!TextUtils.isEmpty(warms[j]) && '1' == c) {
                warnings.add(warms[j]);
            }
        }
        // onNotifyAlarmAndWarning is called only when at least one name matched, and only then is
        // the alarm timestamp refreshed.
        if (alams.size() > 0 || warnings.size() > 0) {

            onNotifyAlarmAndWarning(alams, warnings);
            flagAlarm =  true;
            timeStampAlarm=System.currentTimeMillis();
        }else {
            flagAlarm =  false;
        }
    }

    /**
     * Each byte is masked with 0xFF so negative bytes are not sign-extended and gives two
     * lower-case hex digits: -1 becomes "ff" and 5 becomes "05".
     */
    public static String bytesToHex(byte[] bArray) {
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i < bArray.length; i++) {
            String sTemp = Integer.toHexString(0xFF & bArray[i]);
            if(sTemp.length() < 2)
                sb.append(0);
            sb.append(sTemp);
        }
        return sb.toString();
    }

    /**
     * Each hex digit becomes 4 binary digits, left-padded through the "0000" prefix, so "1F" gives
     * "00011111"; null or odd-length input returns null, and a non-hex character makes parseInt
     * throw NumberFormatException.
     */
    public static String hexString2binaryString(String hexString) {
        if (hexString == null || hexString.length() % 2 != 0)
            return null;
        String bString = "", tmp;
        for (int i = 0; i < hexString.length(); i++) {
            tmp = "0000"
                    + Integer.toBinaryString(Integer.parseInt(hexString
                    .substring(i, i + 1), 16));
            bString += tmp.substring(tmp.length() - 4);
        }
        return bString;
    }

    public void onNotifyAlarmAndWarning(List<String> alerms, List<String> warings) {
    }

    public List<String> getAlerms(Bits bits) {
        String[] features = getResources().getStringArray(R.array.monitor_alarm);
        return getStringArray(bits, features);
    }

    public List<String> getWarmings(Bits bits) {
        String[] features = getResources().getStringArray(R.array.monitor_warning);
        return getStringArray(bits, features);
    }

    /**
     * Bit i selects features[i], and null or empty names are skipped; a null or empty Bits gives
     * an empty list.
     */
    public List<String> getStringArray(Bits bits, String[] features) {
        ArrayList<String> results = new ArrayList<String>();

        if ((bits != null) && (bits.size() > 0)) {
            for (int i = 0; i < features.length; i++) {
                String feature = features[i];
                if (bits.getBooleanAt(i)) {
                    if ((feature != null) && !"".equals(feature)) {
                        results.add(feature);
                    }
                }
            }
        }

        return results;
    }

    public void monitorBaseState(boolean baseState) {
        FragementActivityBaseHgm7100.baseState = baseState;
    }

    public void onNotifyBaseStat(byte[] bytes) {
    }
    public void onNotifyHeartBeat(byte[] bytes01, byte[]bytes03) {
    }

    public void onNotifySwitchModel(boolean flag) {
    }

    public void onNotifyTimerEnable(boolean flag) {
    }

    public void onNotifyHistorySweep(boolean flag) {
    }

    public void onNotifySwitchLock(boolean flag, byte[] bytes) {
    }

    public void onNotifySetkWh(boolean flag) {
    }

    public void onNotifySetLaunchedTimes(boolean flag) {
    }

    public void onNotifySetTotalRunTime(boolean flag) {
    }

    public void onNotifySetDateTime(boolean flag) {
    }

    public void onNotifyHistoryGet(boolean flag, byte[] bytes) {
    }

    public void onNotifySensorNames(boolean flag, byte[] bytes) {
        Log.e("==============", "FragementActivityBaseHgm7100 ; onNotifySensorNames");
    }

    /**
     * Called after a successful read, create or open, so the toast repeats the success dialog;
     * subclasses override it to reload their views.
     */
    public void onNotifyCfgRead(boolean flag) {
        if (flag) {
            Toast.makeText(this, R.string.label_dqpzcg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.label_dqpzsb, Toast.LENGTH_SHORT).show();
        }
    }

    public void onNotifyCfgWrite(boolean flag) {
        if (flag) {
            Toast.makeText(this, R.string.label_xrpzcg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.label_xrpzsb, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a new unmanaged dialog for each save result, showing the saved path on success.
     */
    public void onNotifyCfgSave(boolean flag, String fileLoc) {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle(R.string.label_ts);
        if (flag) {
            String desc = getResources().getString(R.string.label_cgbcpzd);
            adb.setMessage(MessageFormat.format(desc, fileLoc));
        } else {
            adb.setMessage(R.string.label_bcpzsb);
        }
        adb.setCancelable(true);
        adb.setNegativeButton(R.string.label_cancel, null);
        adb.setPositiveButton(R.string.label_ok, null);
        AlertDialog alertDialog = adb.create();
        alertDialog.show();
    }

    /**
     * Needs onCreateOptionsMenu to have run first, because every menu field is dereferenced. All
     * items are hidden first, then each mode shows its own set; the connection-state and exit
     * items are never changed here.
     */
    public void setMenuModel(int model) {
        menuScan.setVisible(false);
        menuConn.setVisible(false);

        menuCfgRead.setVisible(false);
        menuCfgWrite.setVisible(false);
        menuCfgNew.setVisible(false);
        menuCfgOpen.setVisible(false);
        menuCfgSave.setVisible(false);
        menuCfgSave1.setVisible(false);

        menuHistoryClean.setVisible(false);
        menuHistoryRead.setVisible(false);
        menuHistorySave.setVisible(false);

        menuUsb.setVisible(false);

        switch (model) {
            default:
            case MENU_MODEL_HIDE:
                break;
            case MENU_MODEL_BLE:
                menuScan.setVisible(true);
                break;
            case MENU_MODEL_MAIN:
                // Over USB the USB item with its icon replaces the BLE connect item; the same
                // choice is repeated for the main, config, monitor and history modes.
                if((null!=service && service.isUSB)){
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                }else {
                    menuUsb.setVisible(false);
                    menuConn.setVisible(true);
                }
                break;
            case MENU_MODEL_CONFIG:
                if((null!=service && service.isUSB)){
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                }else {
                    menuUsb.setVisible(false);
                    menuConn.setVisible(true);
                }
                menuCfgRead.setVisible(true);
                menuCfgWrite.setVisible(true);
                menuCfgNew.setVisible(true);
                menuCfgOpen.setVisible(true);
                menuCfgSave.setVisible(true);
                menuCfgSave1.setVisible(true);
                break;
            case MENU_MODEL_MONITOR:
                if((null!=service && service.isUSB)){
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                }else {
                    menuUsb.setVisible(false);
                    menuConn.setVisible(true);
                }
                break;
            case MENU_MODEL_HISTORY:
                if((null!=service && service.isUSB)){
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                }else {
                    menuUsb.setVisible(false);
                    menuConn.setVisible(true);
                }
                menuHistoryClean.setVisible(true);
                menuHistoryRead.setVisible(true);
                menuHistorySave.setVisible(true);
                break;
        }
    }

    // 每2秒采集一次数据
    class TaskHeardBeat extends AsyncTask<Void, Void, Void> {
        final static String TAG = "TaskHeardBeat";

        @Override
        protected Void doInBackground(Void... arg0) {

            while (!isCancelled()) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                publishProgress();
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            if (service != null) {
                service.getConnStat();
                service.ctrMonitor();
                // Base-state polling is only done over USB and while a screen has switched it on
                // through monitorBaseState.
                if(service.isUSB && baseState){
                    service.ctrBaseState();
                }
            }
        }
    }

    class TaskStateMonitor extends AsyncTask<Void, Boolean, Void> {
        boolean flag = false;

        @Override
        protected Void doInBackground(Void... arg0) {

            while (!isCancelled()) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                flag = !flag;
                publishProgress(true);
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Boolean... values) {
            // Mirrors the static alarm flag into the menu every second; before the menu exists
            // there is nothing to update.
            if(pause || menuConnStat == null) return;
            if(flagAlarm){
                menuConnStat.setVisible(true);
            }else {
                menuConnStat.setVisible(false);

            }
        }
    }


    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // This custom action carries the USB permission result; only a toast is shown, and the
            // service state is not changed.
            if (action.equals("android.intent.action.MY_BROADCAST")) {
                synchronized (this) {
                    UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {//允许权限申请
                        if (device != null) {
                            Toast.makeText(context,"权限获取成功",Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context,"权限被拒绝了",Toast.LENGTH_SHORT).show();
                    }
                }
            }else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                Toast.makeText(context,"USB disconn",Toast.LENGTH_SHORT).show();
                // On detach the service leaves USB mode and the menu goes back to the BLE connect
                // item; the global flag is cleared as well.
                if (service != null) service.isUSB = false;
                if (menuUsb != null) {
                    menuUsb.setVisible(false);
                    menuConn.setVisible(true);
                }
                BaseApplication.usbConn = false;
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {

                Toast.makeText(context,"USB conn",Toast.LENGTH_SHORT).show();
                // On attach the service is switched to USB and the USB item is shown; the connect
                // item is left until setMenuModel runs again.
                if (service != null) service.setUSB();
                if (menuUsb != null) menuUsb.setVisible(true);
                BaseApplication.usbConn = true;
            }
        }
    }
    class TaskHasWrite extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... arg0) {

            try {
                // Runs off the main thread, so the 3 s wait does not block the UI; onPostExecute
                // then closes the write-success dialog.
                Thread.sleep(1000*3);     // 等待3秒
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (dialogHasWrite != null) {
                try {
                    // Any exception from dismissing the cached dialog is ignored.
                    dialogHasWrite.dismiss();
                } catch (Exception e) {
                }
            }
        }
    }
}
