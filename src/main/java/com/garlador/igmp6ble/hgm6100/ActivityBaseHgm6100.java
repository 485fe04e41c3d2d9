/*
 * Base screen for the device pages: it registers a receiver for USB attach and detach and for a
 * custom USB-permission broadcast, and it starts two repeating background tasks that run for the
 * activity's whole life. It binds to ServiceBle6100 on each resume and unbinds on each pause. The
 * SessionHandler built here is given to the service, which reports results through it, and the
 * handler routes each message by msg.what to an onNotify hook that subclasses override. The tasks,
 * the handler and the receiver all share the menu item fields and the static flags
 * flagConnectStateBle, flagAlarm and timeStampAlarm. The menu is built once in
 * onCreateOptionsMenu, and each screen then picks its visible items with setMenuModel.
 */
package com.garlador.igmp6ble.hgm6100;

import android.app.ActionBar;
import android.app.Activity;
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.garlador.igmp6ble.ActivityBleList;
import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.SessionHandler;
import com.garlador.igmp6ble.hgm6100.monitor.ActivityAlarmWarning;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.FileUtils;
import com.garlador.igmp6ble.utils.HDModelUtil;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.utils.openfile.OpenFileCallbackBundle;
import com.garlador.igmp6ble.utils.openfile.OpenFileDialog6100;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 主界面 菜单界面支持,包括ActionBar的刷新,指令的处理,菜单的支持等.
 */
public class ActivityBaseHgm6100 extends Activity {

    private static final String TAG = "ActivityBaseHgm6100";
    /**
     * The MENU_MODEL values are passed to setMenuModel; MENU_MODEL_HIDE reaches only the empty
     * default branch, so every item setMenuModel controls stays hidden.
     */
    public static final int MENU_MODEL_HIDE = -1;

    public static final int MENU_MODEL_BLE = 0;
    public static final int MENU_MODEL_MAIN = 1;
    public static final int MENU_MODEL_CONFIG = 2;
    public static final int MENU_MODEL_MONITOR = 3;
    public static final int MENU_MODEL_HISTORY = 4;

    protected BaseApplication application = null;
    /**
     * Null until onServiceConnected assigns it; onServiceDisconnected only logs, so the last bound
     * instance stays referenced after unbind.
     */
    public ServiceBle6100 service = null;
    /**
     * Created in initHandler and handed to the service through setHandler each time the service
     * connects.
     */
    public SessionHandler handler = null;
    /**
     * One progress dialog shared by local and cloud config transfers; its title is reset before
     * each cloud use and its message carries the percent.
     */
    protected ProgressDialog progress;
    /**
     * Built once in onCreate and reused for every bindService in onResume and unbindService in
     * onPause.
     */
    protected ServiceConnection conn = null;
    private MyBroadcastReceiver brc;
    /**
     * Holds whichever custom Dialog was last built for id 4 (password) or id 10 (file name); each
     * build overwrites it.
     */
    Dialog dialog;
    /**
     * Kept so that TaskHasWrite can dismiss the write-success dialog (id 2) after it has been
     * shown.
     */
    Dialog dialogHasWrite;
    ActionBar actionBar;
    public MenuItem menuUsb;
    /**
     * Time of the last onNotifyConnStat; TaskConnStat shows the BLE icon as connected only within
     * 5000 ms of it.
     */
    private long timeStampConnectStateBle = 0l;
    /**
     * Static, so it is shared by every screen built on this base; it records the last time monitor
     * data had alarms or warnings or came back null. The indicator stays visible only within 5000
     * ms of it.
     */
    private static long timeStampAlarm = System.currentTimeMillis();
    private static boolean flagAlarm = false;
    /**
     * Static, so a newly opened screen starts from the state the previous screen left.
     */
    protected static boolean flagConnectStateBle = false;// 连接状态
    /**
     * Both long-running tasks each hold one of the four threads until they are cancelled, which
     * leaves two threads for TaskHasWrite timers. The default serial AsyncTask executor would run
     * one endless loop and never start the other.
     */
    protected Executor executor = Executors.newFixedThreadPool(4);

    TaskHeardBeat taskAlarm = null;
    TaskConnStat taskConnStat = null;
    /**
     * True between onPause and onResume; TaskConnStat skips menu updates while it is set.
     */
    boolean pause = false;
    /**
     * Set by monitorBaseState; while true, each heartbeat tick also calls ctrBaseState.
     */
    boolean baseState = false;// 是否获取控制器基本状态
    /**
     * Alarm indicator item; null until onCreateOptionsMenu runs, which TaskConnStat checks before
     * touching the menu.
     */
    MenuItem menuConnStat = null;// 连接状态,BLE图标刷新
    public MenuItem menuScan = null;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        application = (BaseApplication) getApplication();
        brc = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        // Custom action whose extras carry a USB permission result; MyBroadcastReceiver reads
        // "device" and "permission" from it.
        filter.addAction("android.intent.action.MY_BROADCAST");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // From API 26 the overload with flags is used, and RECEIVER_NOT_EXPORTED keeps other apps
        // from sending to this receiver.
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(brc, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(brc, filter);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        actionBar = getActionBar();

        // Both tasks start here and keep running through pause and resume until onDestroy cancels
        // them.
        taskAlarm = new TaskHeardBeat();
        taskAlarm.executeOnExecutor(executor);

        taskConnStat = new TaskConnStat();
        taskConnStat.executeOnExecutor(executor);

        // The handler has to exist before any bind, because onServiceConnected passes it straight
        // to the service.
        initHandler();
        initServiceConnection();
        progress = new ProgressDialog(this);
        progress.setTitle(R.string.label_xrsj);
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume");
        super.onResume();
        // When the service is bound and not on USB, the BLE state is taken from the
        // application-level callback. Otherwise the static flag keeps its last value.
        if (service != null) {
            if (!service.isUSB) {
                flagConnectStateBle = application.myBluetoothBattCallback.connectStateBle;
            }
        }
        if (menuConn != null) {
            if (!flagConnectStateBle) {
                menuConn.setIcon(R.drawable.menu_conn_stat_off);
            } else {
                menuConn.setIcon(R.drawable.menu_conn_stat_on);
            }
        }
        // Also refreshes timeStampConnectStateBle, which restarts the 5000 ms window TaskConnStat
        // checks.
        onNotifyConnStat(flagConnectStateBle);
        Intent intent = new Intent(getApplicationContext(), ServiceBle6100.class);
        // The service is started as well as bound, so it keeps running after the unbind in onPause
        // until it is stopped.
        startService(intent);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);// 绑定获得
        pause = false;
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "onPause");
        pause = true;
        // Pairs with the bindService in onResume; the service field is not cleared here.
        unbindService(conn);
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // cancel(true) interrupts the sleeping thread, and the loop then exits on its isCancelled
        // check.
        taskAlarm.cancel(true);// 停止发送心跳
        taskConnStat.cancel(true);// 停止刷新连接状态
        unregisterReceiver(brc);
        // shutdown lets tasks already running finish but accepts no new ones, so a TaskHasWrite
        // started after this point would be rejected.
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdown();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // All menu item fields stay null until this runs, so setMenuModel and the other menu code
        // must only run after the menu has been created.
        getMenuInflater().inflate(R.menu.hgm7120_activity_base_menu, menu);

        menuScan = menu.findItem(R.id.menu_btn_scan);
        menuConnStat = menu.findItem(R.id.menu_btn_conn_stat);
        menuConn = menu.findItem(R.id.menu_btn_conn);
        // The alarm indicator is shown here only when the device is connected and an alarm flag is
        // still set; with no connection it is forced hidden.
        if (flagConnectStateBle) {
            menuConn.setIcon(R.drawable.menu_conn_stat_on);
            if (flagAlarm) {
                menuConnStat.setVisible(true);
            }
        } else {
            menuConn.setIcon(R.drawable.menu_conn_stat_off);
            menuConnStat.setVisible(false);
        }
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
        menuUsb = menu.findItem(R.id.menu_btn_usbconn);
        // The file and history-save items start hidden; setMenuModel shows them on the screens
        // that use them.
        menuCfgNew.setVisible(false);
        menuCfgOpen.setVisible(false);
        menuCfgSave.setVisible(false);
        menuCfgSave1.setVisible(false);
        menuHistorySave.setVisible(false);
        // BaseApplication.usbConn is the static flag that MyBroadcastReceiver sets on USB attach
        // and detach; when it is set, the USB item replaces the connect item.
        if (BaseApplication.usbConn) {
            menuUsb.setVisible(true);
            menuConn.setVisible(false);
            menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
        }
        return true;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // On the two main screens, Home asks for confirmation to exit the app (dialog 5);
                // on any other screen it only closes this screen.
                if (this instanceof ActivityMainHgm6120 || this instanceof ActivityMainHgm6110) {
                    showDialog(5);
                } else {
                    finish();
                }
                break;
            case R.id.menu_btn_exit:
                showDialog(5);
                break;
            case R.id.menu_btn_read_cfg:
                if (service != null) {
                    // When the service is bound and its device model differs from the
                    // application's, a toast is shown and the read is blocked. With no service the
                    // check is skipped and the confirmation dialog opens anyway. The same guard
                    // applies to write, clean and history read.
                    if (application.devModel != service.devModel) {
                        Toast.makeText(this, R.string.label_kzqxhbpp_wdq, Toast.LENGTH_LONG).show();
                        break;
                    }
                }
                showDialog(6);// 读取配置
                break;
            case R.id.menu_btn_write_cfg:
                if (service != null) {
                    if (application.devModel != service.devModel) {
                        Toast.makeText(this, R.string.label_kzqxhbpp_wxr, Toast.LENGTH_LONG).show();
                        break;
                    }
                }
                showDialog(7);// 写入配置
                break;
            case R.id.menu_btn_create_cfg:
                // Runs with no confirmation; the service reports the result as handler message 20,
                // which shows dialog 11 or 12.
                service.ctrCreateConfig();
                break;
            case R.id.menu_btn_conn:
                startActivity(new Intent(this, ActivityBleList.class));// 连接界面跳转
                break;
            case R.id.menu_btn_clean_history:
                if (service != null) {
                    if (application.devModel != service.devModel) {
                        Toast.makeText(this, R.string.label_kzqxhbpp_wqc, Toast.LENGTH_LONG).show();
                        break;
                    }
                }
                showDialog(8);// 清除历史数据
                break;
            case R.id.menu_btn_read_history:
                if (service != null) {
                    if (application.devModel != service.devModel) {
                        Toast.makeText(this, R.string.label_kzqxhbpp_wdq, Toast.LENGTH_LONG).show();
                        break;
                    }
                }
                if (service != null) {
                    service.ctrHistoryRead();
                }
                break;
            case R.id.menu_btn_open_cfg:
                showDialog(9);// 打开参数
                break;
            case R.id.menu_btn_save_cfg:
                // With no current file path, the name dialog (10) collects one. Otherwise saveData
                // lets the subclass copy its edited fields into the service before the file is
                // written to the same path.
                if (service.fileLoc == null) {
                    showDialog(10);
                } else {
                    saveData();
                    service.ctrSaveFile(service.fileLoc);// 保存参数
                }
                break;
            case R.id.menu_btn_save_cfg1:
                showDialog(10);
                break;
            case R.id.menu_btn_save_history:
                saveHistory();
                break;
            case R.id.menu_btn_usbconn:
                // setUSB may leave isUSB false, so the menu and the application's connected flag
                // change only when the switch took effect.
                if (!service.isUSB) {
                    service.setUSB();
                    if (service.isUSB) {
                        menuConn.setVisible(false);
                        menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                        application.myBluetoothBattCallback.connectStateBle = true;
                    }
                }
                break;
            case R.id.menu_btn_conn_stat:
                // Stops the alarm screen from opening another copy of itself.
                if (!(this instanceof ActivityAlarmWarning)) {
                    startActivity(new Intent(this, ActivityAlarmWarning.class));
                }
                break;
        }
        // Every branch falls through to super, whether or not it handled the item.
        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        ViewUtil.setOverflowIconVisible(featureId, menu);
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle bundle) {
        if (bundle != null) {
            boolean flag = bundle.getBoolean("booleanValue");
            int flag_int = bundle.getInt("flag_int", 0);
        }
        Dialog dialogMore = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.label_ts);
        builder.setCancelable(true);
        switch (id) {
            case 0:
                builder.setMessage(R.string.label_dqpzcg);
                builder.setCancelable(true);
                dialogMore = builder.create();
                break;
            case 1:
                builder.setMessage(R.string.label_dqpzsb);
                dialogMore = builder.create();
                break;
            case 2:
                builder.setMessage(R.string.label_xrpzcg);
                // Kept in a field so TaskHasWrite can close this instance later.
                dialogHasWrite = builder.create();
                dialogMore = dialogHasWrite;
                dialogHasWrite.setOnShowListener(new DialogInterface.OnShowListener() {

                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        // Because the dialog instance is reused, each show starts a fresh 3000 ms
                        // auto-close timer.
                        new TaskHasWrite().executeOnExecutor(executor);
                    }
                });
                break;
            case 3:
                builder.setMessage(R.string.label_xrpzsb);
                dialogMore = builder.create();
                break;
            case 4:
                dialog = new Dialog(this);
                dialog.setTitle(R.string.label_qsrkzqmm);
                dialog.setContentView(R.layout.dialog_password);
                final TextView tvPassword = (TextView) dialog.findViewById(R.id.tvPassword);
                Button btn = (Button) dialog.findViewById(R.id.btnOK);
                btn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The typed text is sent as the password for a new config write;
                        // dismissDialog keeps the instance cached for the next prompt.
                        String str = tvPassword.getText() + "";
                        service.ctrCfgWrite(str);
                        dismissDialog(4);
                    }
                });
                dialogMore = dialog;
                break;
            case 5:
                builder.setMessage(R.string.label_qdtccx);
                builder.setPositiveButton(R.string.menu_btn_exit, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        ViewUtil.closeApp(ActivityBaseHgm6100.this);
                    }
                });
                builder.setNegativeButton(R.string.label_cancel, null);
                builder.setCancelable(true);
                dialogMore = builder.create();
                break;
            case 6:
                builder.setMessage(R.string.label_jjdqpp);
                builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // In cloud mode a progress dialog is shown and the read goes through the
                        // cloud call; handler case 25 dismisses it and shows dialog 0 or 1. In
                        // local mode the handler's case 0 reports the result.
                        if (application.isCloud) {
                            progress.setTitle(R.string.menu_btn_read_cfg);
                            progress.setMessage("");
                            progress.show();
                            service.getConfigFromCloud1000(25);

                        } else {
                            service.ctrCfgRead();
                        }
                    }
                });
                builder.setNegativeButton(R.string.label_cancel, null);
                builder.setCancelable(true);
                dialogMore = builder.create();
                break;
            case 7:
                builder.setMessage(R.string.label_jjxrpp);
                builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // saveData runs first so the subclass pushes its edited values into the
                        // service before anything is written.
                        saveData();
                        if (application.isCloud) {
                            progress.setTitle(R.string.menu_btn_write_cfg);
                            progress.show();
                            service.writeConfigFromCloud();
                        } else {
                            // The local write passes the four-digit zero-padded string "0318".
                            // Progress then comes back as handler case 1, and a password request
                            // as case 15.
                            service.ctrCfgWrite(String.format("%04d", 318));
                        }
                    }
                });
                builder.setNegativeButton(R.string.label_cancel, null);
                builder.setCancelable(true);
                dialogMore = builder.create();
                break;
            case 8:
                builder.setMessage(R.string.label_jjqckzqlssj);
                builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        service.ctrHistorySweep();
                    }
                });
                builder.setNegativeButton(R.string.label_cancel, null);
                builder.setCancelable(true);
                dialogMore = builder.create();
                break;
            case 9:
                // File picker limited to the ".hgm;" filter; its callback reads the chosen path
                // from the "fileLoc" bundle key and shows it in a toast, even when no service is
                // bound.
                dialogMore = OpenFileDialog6100.createDialog(id,
                        this,
                        MessageFormat.format(getResources().getString(R.string.label_wjts),
                                getResources().getString(R.string.paramBaseCfgPath) + ""),
                        new OpenFileCallbackBundle() {

                            @Override
                            public void callback(Bundle bundle) {
                                String filePath = bundle.getString("fileLoc");
                                if (service != null) {
                                    service.ctrOpenCfg(filePath);// 打开参数
                                }
                                Toast.makeText(getApplicationContext(),
                                        MessageFormat.format(ActivityBaseHgm6100.this
                                                .getResources().getString(
                                                R.string.label_xzlwj), filePath), Toast.LENGTH_LONG)
                                        .show();
                            }
                        },
                        ".hgm;");
                break;
            case 10:
                dialog = new Dialog(this);
                dialog.setTitle(R.string.label_wjm);
                dialog.setContentView(R.layout.dialog_file_name);
                final TextView fileName = (TextView) dialog.findViewById(R.id.tvFileName);
                Button nameBtn = (Button) dialog.findViewById(R.id.btnOK);
                nameBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String str = fileName.getText() + "";
                        // An empty or invalid name only shows a toast and leaves the dialog open.
                        // A valid name such as "abc" is saved as the config folder's absolute path
                        // plus "/abc.hgm".
                        if (str.length() == 0 || !FileUtils.isValidFileName(str)) {

                            Toast.makeText(getApplicationContext(), R.string.label_qsrhsdwjm,
                                    Toast.LENGTH_LONG).show();
                        } else {
                            saveData();
                            service.ctrSaveFile(FileUtils
                                    .getCfgFolder(getApplicationContext())
                                    .getAbsoluteFile() + "/" + str + ".hgm");
                            dismissDialog(10);
                        }
                    }
                });
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {

                    @Override
                    public void onShow(DialogInterface dialog) {
                        // Runs on every show because the dialog is cached: it proposes the device
                        // model label picked by the application's devModel index, an underscore,
                        // and the current time as 14 yyyyMMddHHmmss digits.
                        String modelStr = getResources().getStringArray(
                                R.array.menu_activityMain_spinner)[((BaseApplication) getApplication()).devModel];
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");// 设置日期格式
                        ((TextView) ((Dialog) dialog).findViewById(R.id.tvFileName))
                                .setText(modelStr + "_" + sdf.format(new Date()));
                    }
                });
                dialogMore = dialog;
                break;
            case 11:
                builder.setMessage(R.string.label_xjpzcg);
                builder.setCancelable(true);
                dialogMore = builder.create();
                break;
            case 12:
                builder.setMessage(R.string.label_xjpzsb);
                builder.setCancelable(true);
                dialogMore = builder.create();
                break;
            case 13:
                builder.setMessage(R.string.label_dkpzcg);
                builder.setCancelable(true);
                dialogMore = builder.create();
                break;
            case 14:
                builder.setMessage(R.string.label_dkpzsb);
                builder.setCancelable(true);
                dialogMore = builder.create();
                break;
        }
        return dialogMore;
    }

    // 响应退出事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on either main screen opens the exit dialog and consumes the key; on other screens
        // the default back handling applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && this instanceof ActivityMainHgm6120) {// 退出
            showDialog(5);
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_BACK) && this instanceof ActivityMainHgm6110) {// 退出
            showDialog(5);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Polls the device every 2500 ms. The sleep runs off the UI thread, and publishProgress moves
     * each tick onto the UI thread, where the service calls are made. Results come back through
     * the handler.
     */
    private class TaskHeardBeat extends AsyncTask<Void, Void, Void> {
        static final String TAG = "TaskHeardBeat";

        @Override
        protected Void doInBackground(Void... params) {
            while (!this.isCancelled()) {
                try {
                    // An interrupted sleep is only logged; the loop then rechecks isCancelled,
                    // which is how cancel(true) in onDestroy stops it.
                    Thread.sleep(2500);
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
                // In cloud mode the heartbeat does no polling at all, not even the
                // connection-state request.
                if (application.isCloud) {
                    return;
                }
                // Each tick first requests the connection state, optionally the base state, then
                // monitor data, which arrives as handler message 3.
                service.getConnStat();
                if (baseState) {
                    Log.d(TAG, "监控 ,获取控制器基本信息");
                    service.ctrBaseState();
                }
                service.ctrMonitor();
            }
        }
    }

    /**
     * Refreshes the connection icon and the alarm indicator every 1500 ms on the UI thread; the
     * published Boolean is not read.
     */
    class TaskConnStat extends AsyncTask<Void, Boolean, Void> {

        boolean flag = false;

        @Override
        protected Void doInBackground(Void... params) {
            while (!isCancelled()) {
                try {
                    Thread.sleep(1500);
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
            // Nothing is updated while paused or before the menu exists.
            if (pause || menuConnStat == null) {
                return;
            }
            long timestamp = System.currentTimeMillis();
            int resId = R.drawable.menu_conn_stat_off;
            Log.d(TAG, "刷新连接状态" + flagConnectStateBle);
            // On USB the connection icon is left alone, and the indicator shows only while an
            // alarm is flagged, the link counts as connected and the last alarm is under 5000 ms
            // old. Otherwise it is hidden and flagAlarm is cleared.
            if (service != null && service.isUSB) {
                if (!flagAlarm) {
                    menuConnStat.setVisible(false);
                } else if (flagConnectStateBle && timestamp - timeStampAlarm < 5000) {
                    menuConnStat.setVisible(true);
                } else {
                    menuConnStat.setVisible(false);
                    flagAlarm = false;
                }
            } else {
                // Over BLE the icon turns on only if the last connection report was within 5000
                // ms. With a report at t and a check at t+6000, it shows off even when the flag is
                // true. When that window has passed, the alarm indicator is left as it was.
                if (flagConnectStateBle && timestamp - timeStampConnectStateBle < (5000)) {
                    if (flagAlarm && timestamp - timeStampAlarm < 5000) {
                        menuConnStat.setVisible(true);
                    } else {
                        menuConnStat.setVisible(false);
                        flagAlarm = false;
                    }
                    resId = R.drawable.menu_conn_stat_on;
                }
                if (menuConn != null) {
                    menuConn.setIcon(resId);
                }
            }
        }

    }

    /**
     * Hides the controlled items, then shows the set for the given screen; it needs
     * onCreateOptionsMenu to have run, or these fields are null. The exit and alarm-indicator
     * items are not touched here.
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
            case MENU_MODEL_BLE:
                menuScan.setVisible(true);
                break;
            case MENU_MODEL_CONFIG:
                // USB and BLE are exclusive in the menu: a bound USB service shows the USB item
                // with its highlight icon, otherwise the connect item.
                if (service != null && service.isUSB) {
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                } else {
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
            case MENU_MODEL_MAIN:
                if (service != null && service.isUSB) {
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                } else {
                    menuUsb.setVisible(false);
                    menuConn.setVisible(true);
                }
                break;
            case MENU_MODEL_HISTORY:
                if (service != null && service.isUSB) {
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                } else {
                    menuUsb.setVisible(false);
                    menuConn.setVisible(true);
                }
                menuHistoryClean.setVisible(true);
                menuHistoryRead.setVisible(true);
                menuHistorySave.setVisible(true);
                break;
            case MENU_MODEL_MONITOR:
                if (service != null && service.isUSB) {
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                } else {
                    menuUsb.setVisible(false);
                    menuConn.setVisible(true);
                }
                break;
            case MENU_MODEL_HIDE:
            default:
                break;
        }
        // Cloud mode always hides the connect item, overriding the choice made by the switch.
        if (application.isCloud) {
            menuConn.setVisible(false);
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
                ServiceBle6100.ServiceBleBinder binder = (ServiceBle6100.ServiceBleBinder) service;
                ActivityBaseHgm6100.this.service = binder.getService();
                ActivityBaseHgm6100.this.service.setHandler(handler);
                onServiceConnted();
                ActivityBaseHgm6100.this.service.setUSB();
            }
        };
        Log.d(TAG, "ServiceConnection" + conn.toString());
    }

    private void initHandler() {
        // The service packs its results into a Bundle, and msg.what selects the operation. Missing
        // keys read as 0, false or null, and "model" reads as -1.
        handler = new SessionHandler() {
            @Override
            public void handleMessage(Message msg) {
                Bundle bundle = msg.getData();
                int cmd = bundle.getInt("flag_int", 0);
                boolean flag = bundle.getBoolean("booleanValue");
                byte[] data = bundle.getByteArray("bytes");
                byte[] heartBytesWarning = bundle.getByteArray("bytes01");
                byte[] heartBytesAlarm = bundle.getByteArray("bytes03");
                // flag1 reads the same "booleanValue" key as flag, so both always hold the same
                // value.
                boolean flag1 = bundle.getBoolean("booleanValue");
                int int_value = bundle.getInt("intValue", 0);
                String fileName = bundle.getString("fileLoc");// 文件
                int percent = bundle.getInt("percent");// 读取百分比
                int model = bundle.getInt("model", -1);
                switch (msg.what) {
                    case 0:// 读取配置
                        if (flag) {
                            showDialog(0);
                            onNotifyCfgRead(flag1);
                        } else {
                            showDialog(1);
                        }
                        break;
                    case 1:// 写入配置,使用进度条
                        if (flag) {
                            // A write reports progress until 100. At 100 the progress dialog
                            // closes, dialog 2 appears, and drawData lets the subclass redraw.
                            if (percent != 100) {
                                progress.setMessage(percent + "%");
                                if (!progress.isShowing()) {
                                    progress.show();
                                }
                            } else {
                                progress.dismiss();
                                showDialog(2);
                                drawData();
                            }
                        } else {
                            progress.dismiss();
                            showDialog(3);
                        }
                        break;
                    case 3:// 监控
                        onNotifyMonitor(flag1, data);
                        break;
                    case 4:// 历史记录获取
                        onNotifyHistoryGet(flag1, data);
                        break;
                    case 5:// 历史记录清除
                        onNotifyHistorySweep(flag1);
                        break;
                    case 6:// 校准时间
                        onNotifySetDateTime(flag1);
                        break;
                    case 7:// 校准运行时间
                        onNotifySetTotalRunTime(flag1);
                        break;
                    case 8:// 校准启动次数
                        onNotifySetLaunchedTimes(flag1);
                        break;
                    case 9:// 校准总电量
                        onNotifySetkWh(flag1);
                        break;
                    case 11:// 连接状态
                        onNotifyConnStat(flag1);
                        break;
                    case 12:// 心跳包
                        onNotifyHeartBeat(heartBytesWarning, heartBytesAlarm);
                        break;
                    case 14:// 获得控制器状态
                        onNotifyBaseStat(data);
                        break;
                    case 15:// 输入控制器密码
                        progress.dismiss();
                        showDialog(4);
                        break;
                    case 18:// 获取设备型号
                        // A missing or -1 model is filtered out here, so onNotifyModel's -1 branch
                        // is never reached from this path.
                        if (flag && -1 != model) {
                            onNotifyModel(model);
                        }
                        break;
                    case 19:// 配置保存
                        onNotifyCfgSave(flag1, fileName);
                        break;
                    case 20:// 新建参数
                        if (flag) {
                            showDialog(11);
                            onNotifyCfgRead(flag1);
                        } else {
                            showDialog(12);
                        }
                        break;
                    case 21:
                        if (flag) {
                            showDialog(13);
                            onNotifyCfgRead(flag1);
                        } else {
                            showDialog(14);
                        }
                        break;
                    case 23:// 切换主备机模式
                        onNotifyLineModel(flag1, int_value);
                        break;
                    case 25://从云端获取配置
                        progress.dismiss();
                        if (flag) {
                            showDialog(0);
                            onNotifyCfgRead(true);
                        } else {
                            showDialog(1);
                        }
                        break;
                    case 26: //写入云端配置
                        // The cloud write uses the opposite pattern to case 1: flag true means it
                        // finished, while false with a percent other than 100 means still in
                        // progress. False at 100 does nothing.
                        if (flag) {
                            progress.dismiss();
                            showDialog(2);
                            drawData();
                        } else {
                            if (percent != 100) {
                                progress.setMessage(percent + "%");
                                if (!progress.isShowing()) {
                                    progress.show();
                                }
                            }
                        }
                        break;
                }
            }
        };
    }

    /**
     * Runs on every connection. It asks for the current connection state and registers the service
     * as the listener of the application's BLE callback.
     */
    public void onServiceConnted() {
        service.getConnStat();
        application.myBluetoothBattCallback.setCallbackListener(service);
        if (application.devModel >= 0 && application.devModel != service.devModel) {
        }
    }

    /**
     * A bound USB service forces the connected state whatever was reported. The timestamp is
     * refreshed even on failure, so TaskConnStat's 5000 ms window follows the latest report.
     */
    public void onNotifyConnStat(boolean flag1) {
        flagConnectStateBle = flag1;
        if (service != null && service.isUSB) {
            flagConnectStateBle = true;
        }
        timeStampConnectStateBle = System.currentTimeMillis();
        if (!flag1) {// 连接失败//蓝牙
            // menuConnStat and menuConn are both set in onCreateOptionsMenu, so the one null check
            // covers both.
            if (menuConnStat != null) {
                menuConnStat.setVisible(false);
                menuConn.setIcon(R.drawable.menu_conn_stat_off);
            }
        }
    }

    /**
     * Empty hooks, like the other bodiless methods below, that the handler calls for the
     * calibration results; subclasses override them to react.
     */
    public void onNotifySetDateTime(boolean flag) {
    }

    public void onNotifySetTotalRunTime(boolean flag) {
    }

    public void onNotifySetLaunchedTimes(boolean flag) {
    }

    public void onNotifySetkWh(boolean flag) {
    }

    public void onNotifyMonitor(boolean flag, byte[] data1) {
        // Null monitor data clears the alarm flag and stamps the time, which hides the indicator
        // on TaskConnStat's next pass.
        if (data1 == null) {
            flagAlarm = false;
            timeStampAlarm = System.currentTimeMillis();
            return;
        }
        // Every valid monitor packet also asks the service for the device model, whose reply
        // arrives as handler message 18.
        service.ctrGetDevModel();
        if (service.isUSB) {
            flagConnectStateBle = true;
        }
        Bits bitsData = new Bits(data1);
        // 报警
        List<String> alarms = getAlerms(bitsData);
        // 警告
        List<String> warnings = getWarmings(bitsData);
        // The hook is called even with two empty lists, so a subclass can clear its display; only
        // a non-empty result sets flagAlarm and renews timeStampAlarm.
        if (alarms.size() > 0 || warnings.size() > 0) {
            onNotifyAlarmAndWarning(alarms, warnings);
            flagAlarm = true;
            timeStampAlarm = System.currentTimeMillis();
        } else {
            onNotifyAlarmAndWarning(alarms, warnings);
            flagAlarm = false;
        }
        // 模式切换
        boolean flagAt = bitsData.getBooleanAt(41);
        if (flagAt) {
            Log.d(TAG, "自动");
            onSwitchModel(2);
        }
        flagAt = bitsData.getBooleanAt(42);
        if (flagAt) {
            Log.d(TAG, "手动");
            onSwitchModel(1);
        }
        flagAt = bitsData.getBooleanAt(43);
        if (flagAt) {
            Log.d(TAG, "停机");
            onSwitchModel(0);
        }
    }

    public void onSwitchModel(int switchModel) {
    }

    /**
     * Toast only; the handler also shows dialog 0, 11 or 13 before calling this.
     */
    public void onNotifyCfgRead(boolean flag) {
        if (flag) {
            Toast.makeText(this, R.string.label_dqpzcg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.label_dqpzsb, Toast.LENGTH_SHORT).show();
        }
    }

    public void drawData() {
    }

    /**
     * Toast-only report of a write result for subclasses to call or override.
     */
    public void onNotifyCfgWrite(boolean flag) {
        if (flag) {
            Toast.makeText(this, R.string.label_xrpzcg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.label_xrpzsb, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Switches the extra base-state request in TaskHeardBeat on or off from the next tick.
     */
    public void monitorBaseState(boolean flag) {
        baseState = flag;
    }

    public void onNotifyBaseStat(final byte[] data) {
    }

    public void onNotifyHeartBeat(byte[] heartBytesWarning, byte[] heartBytesAlarm) {
    }

    public void onNotifyAlarmAndWarning(List<String> arr1, List<String> arr2) {
    }

    /**
     * Any other model is passed to HDModelUtil.jump together with this activity.
     */
    public void onNotifyModel(int model) {
        Log.d(TAG, "onNotifyModel:" + model);
        if (model == -1) {
            Toast.makeText(this, R.string.label_bzcdkzqxh, Toast.LENGTH_LONG).show();
            return;
        }
        HDModelUtil.jump(this, model);
    }

    /**
     * Builds a fresh, unmanaged dialog each time, so the message always shows the current file
     * name; both buttons only close it.
     */
    public void onNotifyCfgSave(boolean flag, String fileName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.label_ts);
        if (flag) {
            builder.setMessage(MessageFormat.format(getResources().getString(R.string.label_cgbcpzd), fileName));
        } else {
            builder.setMessage(R.string.label_bcpzsb);
        }
        builder.setCancelable(true);
        builder.setNegativeButton(R.string.label_cancel, null);
        builder.setPositiveButton(R.string.label_ok, null);
        builder.create().show();
    }

    /**
     * Called before every config write and file save, so that a subclass can copy its UI values
     * into the service.
     */
    public void saveData() {
    }

    public void onNotifyHistoryGet(boolean flag, byte[] data) {
    }

    public void onNotifyHistorySweep(boolean flag) {
    }

    public void saveHistory() {
    }

    public void onNotifyLineModel(boolean flag, int lineModel) {
        //	1:主机模式;2:备机模式
    }

    /**
     * 报警码处理
     */
    public List<String> getAlerms(Bits bitsData) {
        // 报警
        String[] alarmsArray = getResources().getStringArray(R.array.monitor_alarm);
        // The order of entries in the alarm array sets which bit each label belongs to.
        Log.d(TAG, "alarmsArray长度" + alarmsArray.length);
        return getStringArray(bitsData, alarmsArray);
    }

    /**
     * Same mapping as getAlerms, read from the warning array.
     */
    public List<String> getWarmings(Bits bitsData) {
        // 警告
        String[] warnings = getResources().getStringArray(R.array.monitor_warning);
        Log.d(TAG, "warnings长度" + warnings.length);
        return getStringArray(bitsData, warnings);
    }

    /**
     * Walks the label array, not the bits: for each index i it adds param[i] when bit i is set and
     * the label is neither null nor empty. With labels {"A","","C"} and bits 1,1,0 the result is
     * ["A"], so empty labels act as placeholders for unused bits. Null or empty bits give an empty
     * list.
     */
    public List<String> getStringArray(Bits bitsData, String[] param) {
        boolean flag;
        List<String> arrayList = new ArrayList<String>();
        if (bitsData == null || bitsData.size() <= 0) {
            return arrayList;
        }
        for (int i = 0; i < param.length; i++) {
            String str = param[i];
            flag = bitsData.getBooleanAt(i);
            if (flag && str != null && !"".equals(str)) {
                arrayList.add(str);
            }
        }
        return arrayList;
    }

    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("android.intent.action.MY_BROADCAST")) {
                synchronized (this) {
                    UsbDevice device = (UsbDevice) intent.getParcelableExtra("device");
                    // The permission extra decides which toast is shown; a grant with no device
                    // extra shows nothing.
                    if (intent.getBooleanExtra("permission", false)) {
                        if (device != null) {
                            Toast.makeText(context, getString(R.string.label_qxcg), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, getString(R.string.label_qxsb), Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                // Detach clears every USB flag and swaps the menu back to the connect item. It
                // also marks the link disconnected, so the USB branch of TaskConnStat stops
                // showing alarms.
                Toast.makeText(context, "USB disconn", Toast.LENGTH_SHORT).show();
                if (service != null) {
                    service.isUSB = false;
                }
                if (menuUsb != null) {
                    menuUsb.setVisible(false);
                    menuConn.setVisible(true);
                }
                BaseApplication.usbConn = false;
                flagConnectStateBle = false;
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                Toast.makeText(context, "USB conn", Toast.LENGTH_SHORT).show();
                // Attach only asks the service to switch to USB and flags usbConn; the connected
                // state is set later, by monitor data or a connection report.
                if (service != null) {
                    service.setUSB();
                }
                if (menuUsb != null) {
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                }
                BaseApplication.usbConn = true;
            }
        }
    }

    /**
     * This closes the write-success dialog 3000 ms after it is shown. Exceptions from dismiss
     * are ignored, because the dialog may no longer be attached by then.
     */
    class TaskHasWrite extends AsyncTask<Void, Void, Void> {
        /**
         * The sleep runs off the UI thread, so the delay never blocks the screen.
         */
        @Override
        protected Void doInBackground(Void... params) {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // onPostExecute runs on the UI thread, which is where a dialog must be dismissed.
            if (dialogHasWrite != null) {
                try {
                    dialogHasWrite.dismiss();
                } catch (Exception e) {
                }
            }
        }
    }

}
