/*
 * Base Activity for the device screens: it starts and binds ServiceBle4000lt on every resume,
 * unbinds on pause, and gives the service a SessionHandler whose message codes go to onNotify*
 * hooks that subclasses override. Two looping AsyncTasks on a private pool poll the service every
 * two seconds and refresh the connection and alarm menu icons every second, using static flags and
 * timestamps that expire after five seconds. A broadcast receiver moves the service and menu
 * between USB and Bluetooth. Config and history actions run through numbered managed dialogs built
 * in onCreateDialog.
 */
package com.garlador.igmp6ble.hgm4100lt;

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
import com.garlador.igmp6ble.hgm4100lt.monitor.ActivityAlarmWarning;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.FileUtils;
import com.garlador.igmp6ble.utils.HDModelUtil;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.utils.openfile.OpenFileCallbackBundle;
import com.garlador.igmp6ble.utils.openfile.OpenFileDialog4000lt;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Subclasses fill in the empty hooks (drawData, saveData, onSwitchModel, saveHistory and the
 * onNotify* methods). setMenuModel dereferences every menu field without null checks, so it may
 * only run after onCreateOptionsMenu has filled them.
 */
public class ActivityBaseHgm4100lt extends Activity {
    private static final String TAG = "ActivityBaseHgm4100lt";
    /**
     * Values for setMenuModel: it first hides all entries, then each value reveals its own set;
     * HIDE (-1) leaves everything hidden.
     */
    public static final int MENU_MODEL_HIDE = -1;
    public static final int MENU_MODEL_BLE = 0;
    public static final int MENU_MODEL_MAIN = 1;
    public static final int MENU_MODEL_CONFIG = 2;
    public static final int MENU_MODEL_MONITOR = 3;
    public static final int MENU_MODEL_HISTORY = 4;

    /**
     * pause is true between onPause and the next onResume, and TaskConnStat skips its icon refresh
     * while it is set; baseState, set through monitorBaseState, makes each heartbeat tick also
     * request the controller base state.
     */
    boolean pause = false;
    boolean baseState = false;
    /**
     * Time of the last monitor reply that had an alarm or warning, or that had no data at all; the
     * alarm menu entry shows only within 5 s of it. Being static, it is shared by every instance
     * of this class and its subclasses.
     */
    private static long timeStampAlarm = System.currentTimeMillis(); // 告警时间戳
    /**
     * Static like the timestamp above, so a screen opened later builds its menu with the alarm
     * state left by the previous screen.
     */
    private static boolean flagAlarm = false;
    /**
     * Last known link state, static so it carries across screens; onResume refreshes it from the
     * application's Bluetooth callback when not on USB.
     */
    protected static boolean flagConnectStateBle = false;  //蓝牙连接状态
    /**
     * Per instance and zero until onNotifyConnStat first runs; on Bluetooth the connected icon
     * shows only while this is less than 5 s old.
     */
    private long timeStampConnectStateBle = 0;

    private MyBroadcastReceiver broadcastReceiver;

    /**
     * Created in initServiceConnection during onCreate, so it exists before the first onResume
     * passes it to bindService.
     */
    protected ServiceConnection conn = null;
    protected BaseApplication application = null;
    /**
     * Null until the first onServiceConnected; unbinding in onPause does not clear it.
     */
    public ServiceBle4000lt service = null;
    /**
     * Handed to the service when the binding completes, so replies from the service reach
     * handleMessage below.
     */
    public SessionHandler handler = null;  // 回调 服务
    /**
     * Fixed pool of four threads: the two polling tasks each hold one for the activity's whole
     * life, and the others serve TaskHasWrite runs. onDestroy casts it back to ExecutorService to
     * shut it down.
     */
    protected Executor executor = Executors.newFixedThreadPool(4);
    TaskHeardBeat taskAlarm = null;
    TaskConnStat taskConnStat = null;
    ActionBar actionBar;
    protected ProgressDialog progress;
    /**
     * dialog holds the last custom dialog built (ids 4 and 10); dialogHasWrite holds the
     * write-success dialog so TaskHasWrite can close it.
     */
    Dialog dialog;
    Dialog dialogHasWrite;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        // Order matters: the receiver and polling tasks start first, but they only call the
        // service, which stays null until binding, so the handler and connection can be built
        // after them and before onResume binds.
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        application = (BaseApplication) getApplication();

        broadcastReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        // Custom action carrying the USB permission result; the two USB actions report attach and
        // detach.
        filter.addAction("android.intent.action.MY_BROADCAST");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);    //插入动作添加
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED); //拔出动作添加
        // From API 26 the three-argument form with RECEIVER_EXPORTED is used; older versions take
        // the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            this.registerReceiver(broadcastReceiver, filter);
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        actionBar = getActionBar();
        // Both tasks loop until cancelled, so they run on this pool instead of AsyncTask's default
        // serial executor, where the first loop would keep the second from ever starting.
        taskAlarm = new TaskHeardBeat();
        taskAlarm.executeOnExecutor(executor);
        taskConnStat = new TaskConnStat();
        taskConnStat.executeOnExecutor(executor);
        initHandler();
        initServiceConnection();
        // One progress dialog is reused for cloud reads and writes and for local write progress;
        // handler messages 1, 15, 25 and 26 dismiss it.
        progress = new ProgressDialog(this);
        progress.setTitle(R.string.label_xrsj);
    }

    protected void onResume() {
        Log.d(TAG, "onResume");
        super.onResume();
        // On USB the stored flag is left alone, since the Bluetooth callback does not describe the
        // USB link.
        if (service != null && !service.isUSB) {
            flagConnectStateBle = application.myBluetoothBattCallback.connectStateBle;
        }
        if (null != menuConn) {
            if (flagConnectStateBle) {
                menuConn.setIcon(R.drawable.menu_conn_stat_on);
            } else {
                menuConn.setIcon(R.drawable.menu_conn_stat_off);
            }
        }
        // Calling onNotifyConnStat also stamps timeStampConnectStateBle with the current time, so
        // the icon shows the restored state for at least the next five seconds.
        this.onNotifyConnStat(flagConnectStateBle);
        Intent intent = new Intent(getApplicationContext(), ServiceBle4000lt.class);
        // startService before bindService keeps the service running after onPause unbinds; each
        // resume binds again and gets a fresh onServiceConnected.
        startService(intent);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
        pause = false;
    }


    protected void onPause() {
        Log.d(TAG, "onPause");
        // Set before unbinding so the one-second icon refresh stops as soon as the screen leaves
        // the foreground.
        pause = true;
        unbindService(conn);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // cancel(true) interrupts the sleeping loops; they catch the interrupt and leave at their
        // next isCancelled check. shutdown then lets running tasks end without taking new ones.
        taskAlarm.cancel(true);
        taskConnStat.cancel(true);
        unregisterReceiver(broadcastReceiver);
        ((ExecutorService) executor).shutdown();
        super.onDestroy();
    }


    /**
     * All menu fields are null until onCreateOptionsMenu runs; menuConnStat is the device
     * alarm/fault entry and menuConn the Bluetooth link entry whose icon shows the link state.
     */
    MenuItem menuConnStat = null; //设备报警信息菜单
    public MenuItem menuScan = null; //蓝牙扫描菜单
    MenuItem menuConn = null;//蓝牙连接指示菜单
    MenuItem menuCfgRead = null; //读取配置菜单
    MenuItem menuCfgWrite = null; //写入配置菜单
    MenuItem menuCfgNew = null; //新建配置菜单
    MenuItem menuCfgOpen = null; //打开配置菜单
    MenuItem menuCfgSave = null; //保存配置菜单
    MenuItem menuCfgSave1 = null; //另存配置菜单
    MenuItem menuHistoryClean = null; //历史数据清空菜单
    MenuItem menuHistoryRead = null; //历史数据读取菜单
    MenuItem menuHistorySave = null; //历史数据保存菜单
    MenuItem menuExit = null; //退出菜单
    /**
     * USB link entry; it takes the place of menuConn whenever the service is on USB.
     */
    private MenuItem menuUsb;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Every entry is looked up once and kept in a field so setMenuModel, the tasks and the
        // receiver can later change visibility and icons.
        getMenuInflater().inflate(R.menu.hgm7120_activity_base_menu, menu);
        menuScan = menu.findItem(R.id.menu_btn_scan);
        menuConnStat = menu.findItem(R.id.menu_btn_conn_stat);

        menuConn = menu.findItem(R.id.menu_btn_conn);
        // When connected without an alarm, the alarm entry keeps the visibility set in the menu
        // resource until the next TaskConnStat tick decides it.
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
        // File entries start hidden; setMenuModel with MENU_MODEL_CONFIG or MENU_MODEL_HISTORY
        // reveals them.
        menuCfgNew.setVisible(false);
        menuCfgOpen.setVisible(false);
        menuCfgSave.setVisible(false);
        menuCfgSave1.setVisible(false);
        menuHistorySave.setVisible(false);
        // When USB was already connected on an earlier screen, the USB entry replaces the
        // Bluetooth entry and the service, once bound, is switched to USB (onServiceConnected
        // switches it when the binding completes later).
        if (BaseApplication.usbConn) {
            menuUsb.setVisible(true);
            menuConn.setVisible(false);
            menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
            if (service != null) {
                service.setUSB();
            }
        }
        return true;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // Device actions compare application.devModel with service.devModel first: on a mismatch a
        // toast blocks the action, and with a null service the check passes and the action
        // proceeds.
        switch (item.getItemId()) {
            case android.R.id.home: { // 导航按钮
                // Home on the main screen asks whether to exit the app (dialog 5); on any other
                // screen it only closes this one.
                if (this instanceof ActivityMainHgm4100lt) {
                    showDialog(5, null);
                } else {
                    finish();
                }
                break;
            }
            case R.id.menu_btn_conn: { // 蓝牙列表
                startActivity(new Intent(ActivityBaseHgm4100lt.this, ActivityBleList.class));
                break;
            }
            case R.id.menu_btn_usbconn: { // USB
                // setUSB decides whether USB can be used; only when isUSB is then true is the
                // Bluetooth entry hidden and the callback marked connected, so the next onResume
                // reads true.
                service.setUSB();
                if (service.isUSB) {
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                    application.myBluetoothBattCallback.connectStateBle = true;
                }
                break;
            }
            case R.id.menu_btn_conn_stat: { // 设备故障信息
                startActivity(new Intent(ActivityBaseHgm4100lt.this, ActivityAlarmWarning.class));
                break;
            }
            case R.id.menu_btn_read_cfg: { // 读取配置
                Log.e("-------------","application.devModel = " + application.devModel + " , service.devModel = " + service.devModel);
                // Confirmation (dialog 6) comes before the read, which is sent locally or through
                // the cloud depending on application.isCloud.
                if (service != null && application.devModel != service.devModel) {
                    Toast.makeText(this, R.string.label_kzqxhbpp_wdq, Toast.LENGTH_LONG).show();
                } else {
                    showDialog(6);
                }
                break;
            }
            case R.id.menu_btn_write_cfg: { // 写入配置
                if (service != null && application.devModel != service.devModel) {
                    Toast.makeText(this, R.string.label_kzqxhbpp_wxr, Toast.LENGTH_LONG).show();
                } else {
                    showDialog(7);
                }
                break;
            }
            case R.id.menu_btn_create_cfg: { // 新建配置
                // The outcome comes back as handler message 20, which shows dialog 11 or 12.
                service.ctrCreateConfig();
                break;
            }
            case R.id.menu_btn_open_cfg: { // 打开配置
                showDialog(9);
                break;
            }
            case R.id.menu_btn_save_cfg: { // 保存配置
                // Without a current file the user is asked for a name (dialog 10); otherwise
                // saveData lets the subclass copy edited values into the service before it writes
                // to the known path.
                if (null == service.fileLoc) {
                    showDialog(10);
                } else {
                    saveData();
                    service.ctrSaveFile(service.fileLoc);
                }
                break;
            }
            case R.id.menu_btn_save_cfg1: { // 另存配置
                showDialog(10);
                break;
            }
            case R.id.menu_btn_clean_history: { // 清空历史记录
                if (service != null && application.devModel != service.devModel) {
                    Toast.makeText(this, R.string.label_kzqxhbpp_wqc, Toast.LENGTH_LONG).show();
                } else {
                    showDialog(8);
                }
                break;
            }
            case R.id.menu_btn_read_history: { // 读取历史记录
                if (service != null && application.devModel != service.devModel) {
                    Toast.makeText(this, R.string.label_kzqxhbpp_wdq, Toast.LENGTH_LONG).show();
                } else {
                    // Records arrive as handler message 4 and reach onNotifyHistoryGet.
                    this.service.ctrHistoryRead();
                }
                break;
            }
            case R.id.menu_btn_save_history: { // 保存历史记录
                this.saveHistory();
                break;
            }
            case R.id.menu_btn_exit: {
                showDialog(5, null);
                break;
            }
        }
        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        ViewUtil.setOverflowIconVisible(featureId, menu);
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle data) {
        boolean onlyConfig;
        int flag;
        if (data != null) {
            onlyConfig = data.getBoolean("booleanValue");
            flag = data.getInt("flag_int", 0);
        }
        Dialog dialog = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.label_ts);
        builder.setCancelable(true);
        switch (id) {
            case 0: {//读取配置成功
                builder.setMessage(R.string.label_dqpzcg);
                builder.setCancelable(true);
                dialog = builder.create();
                break;
            }
            case 1: {//读取配置失败
                builder.setMessage(R.string.label_dqpzsb);
                dialog = builder.create();
                break;
            }
            case 2: {//写入配置成功
                builder.setMessage(R.string.label_xrpzcg);
                dialog = builder.create();
                // onPrepareDialog starts TaskHasWrite each time this dialog is shown, closing it
                // after about three seconds.
                dialogHasWrite = dialog;
                break;
            }
            case 3: {//写入配置失败
                builder.setMessage(R.string.label_xrpzsb);
                dialog = builder.create();
                break;
            }
            // Shown when the service sends message 15; the typed text goes to ctrCfgWrite as the
            // password, and dismissDialog(4) keeps the managed instance ready for the next
            // request.
            case 4: {//密码验证
                dialog = new Dialog(this);
                this.dialog = dialog;
                dialog.setTitle(R.string.label_qsrkzqmm);
                dialog.setContentView(R.layout.dialog_password);

                Button btnOK = dialog.findViewById(R.id.btnOK);
                TextView tvPassword = dialog.findViewById(R.id.tvPassword);


                btnOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String cfgPsw = tvPassword.getText() + "";
                        service.ctrCfgWrite(cfgPsw);
                        dismissDialog(4);
                    }
                });
                break;
            }
            case 5: { // 退出应用
                builder.setMessage(R.string.label_qdtccx);
                builder.setPositiveButton(R.string.menu_btn_exit,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                ViewUtil.closeApp(ActivityBaseHgm4100lt.this);
                            }
                        });
                builder.setNegativeButton(R.string.label_cancel, null);
                builder.setCancelable(true);
                dialog = builder.create();
                break;
            }
            case 6: {//读取配置
                builder.setMessage(R.string.label_jjdqpp);
                builder.setPositiveButton(R.string.label_ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // In cloud mode the progress dialog stays up until handler message
                                // 25 dismisses it; a local read reports through message 0 instead.
                                if (application.isCloud) {
                                    progress.setTitle(R.string.menu_btn_read_cfg);
                                    progress.show();
                                    service.getConfigFromCloud1000(25);
                                } else {
                                    service.ctrCfgRead();
                                }
                            }
                        });
                builder.setNegativeButton(R.string.label_cancel, null);
                builder.setCancelable(true);
                dialog = builder.create();
                break;
            }
            case 7: {//写入配置
                builder.setMessage(R.string.label_jjxrpp);
                builder.setPositiveButton(R.string.label_ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // saveData runs first so the write sends the values currently on
                                // screen. A local write passes a fixed zero-padded four-digit
                                // string and reports progress through message 1; a cloud write
                                // reports through message 26.
                                saveData();
                                if (application.isCloud) {
                                    progress.setTitle(R.string.menu_btn_write_cfg);
                                    progress.show();
                                    service.writeConfigFromCloud();
                                } else {
                                    service.ctrCfgWrite(String.format("%04d", 318));
                                }
                            }
                        });
                builder.setNegativeButton(R.string.label_cancel, null);
                builder.setCancelable(true);
                dialog = builder.create();
                break;
            }
            case 8: { //历史数据清空
                builder.setMessage(R.string.label_jjqckzqlssj);
                builder.setPositiveButton(R.string.label_ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // The outcome comes back as handler message 5 and reaches
                                // onNotifyHistorySweep.
                                service.ctrHistorySweep();
                            }
                        });
                builder.setNegativeButton(R.string.label_cancel, null);
                builder.setCancelable(true);
                dialog = builder.create();
                break;
            }
            case 9: { //打开配置文件
                // The hint tells where config files are kept, built by inserting the config path
                // resource into the label_wjts pattern.
                String tips = MessageFormat.format(getResources().getString(R.string.label_wjts), getResources().getString(R.string.paramBaseCfgPath) + "");
                // The picker lists files matching the ".hgm;" filter and returns the chosen path
                // under "fileLoc"; opening reports through message 21, while the toast naming the
                // file shows even when no service is bound.
                dialog = OpenFileDialog4000lt.createDialog(id, this, tips, new OpenFileCallbackBundle() {

                    public void callback(Bundle bundle) {
                        String filepath = bundle.getString("fileLoc");
                        if (service != null) {
                            service.ctrOpenCfg(filepath);
                        }
                        Toast.makeText(getApplicationContext(), MessageFormat.format(getResources().
                                getString(R.string.label_xzlwj), filepath), Toast.LENGTH_LONG).show();
                    }
                }, ".hgm;");
                break;
            }
            case 10: { //保存配置文件（输入文件名）
                dialog = new Dialog(this);
                this.dialog = dialog;
                dialog.setTitle(R.string.label_wjm);
                dialog.setContentView(R.layout.dialog_file_name);

                Button btnOK = dialog.findViewById(R.id.btnOK);
                final TextView fileName = dialog.findViewById(R.id.tvFileName);
                btnOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String name = fileName.getText() + "";
                        // An empty or invalid name only shows a toast and keeps the dialog open
                        // for another try.
                        if (name.length() == 0 || !FileUtils.isValidFileName(name)) {
                            Toast.makeText(getApplicationContext(), R.string.label_qsrhsdwjm, Toast.LENGTH_LONG).show();
                            return;
                        }
                        saveData();
                        // The path is the config folder, a slash, the name and ".hgm": a name
                        // "pump1" becomes "<cfg folder>/pump1.hgm". The result returns as handler
                        // message 19.
                        service.ctrSaveFile(FileUtils.getCfgFolder(getApplicationContext()).getAbsoluteFile() + "/" + name + ".hgm");
                        dismissDialog(10);
                    }
                });
                this.dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        // Runs on every showing, so the suggested name is fresh each time: the
                        // title at index devModel of menu_activityMain_spinner, an underscore,
                        // then 14 digits in yyyyMMddHHmmss form. devModel must be a valid index
                        // into that array.
                        BaseApplication application = (BaseApplication) getApplication();
                        int index = application.devModel;
                        String[] model = getResources().getStringArray(R.array.menu_activityMain_spinner);
                        String title = model[index];
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                        fileName.setText(title + "_" + sdf.format(new Date()));
                    }
                });
                break;
            }
            case 11: { //新建配置成功
                builder.setMessage(R.string.label_xjpzcg);
                builder.setCancelable(true);
                dialog = builder.create();
                break;
            }
            case 12: { //新建配置失败
                builder.setMessage(R.string.label_xjpzsb);
                builder.setCancelable(true);
                dialog = builder.create();
                break;
            }
            case 13: { //打开配置成功
                builder.setMessage(R.string.label_dkpzcg);
                builder.setCancelable(true);
                dialog = builder.create();
                break;
            }
            case 14: { //打开配置失败
                builder.setMessage(R.string.label_dkpzsb);
                builder.setCancelable(true);
                dialog = builder.create();
                break;
            }
        }
        return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        super.onPrepareDialog(id, dialog, args);
        // This runs before every showing of dialog 2, so each write success starts one
        // three-second auto-dismiss task.
        if (id == 2) {
            new TaskHasWrite().executeOnExecutor(executor);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the main screen consumes Back and asks whether to exit; other screens keep the
        // default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK && this instanceof ActivityMainHgm4100lt) {
            showDialog(5);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void setMenuModel(int model) {
        // Everything is hidden first so each model only needs to list what it reveals; a value not
        // listed leaves the menu fully hidden.
        menuScan.setVisible(false); //蓝牙扫描菜单
        menuConn.setVisible(false);//蓝牙连接指示菜单
        menuCfgRead.setVisible(false); //读取配置菜单
        menuCfgWrite.setVisible(false); //写入配置菜单
        menuCfgNew.setVisible(false); //新建配置菜单
        menuCfgOpen.setVisible(false); //打开配置菜单
        menuCfgSave.setVisible(false); //保存配置菜单
        menuCfgSave1.setVisible(false); //另存配置菜单
        menuHistoryClean.setVisible(false); //历史数据清空菜单
        menuHistoryRead.setVisible(false); //历史数据读取菜单
        menuHistorySave.setVisible(false); //历史数据保存菜单
        menuUsb.setVisible(false); //USB菜单
        switch (model) {
            case MENU_MODEL_HIDE: {
                break;
            }
            case MENU_MODEL_BLE: { // 含蓝牙扫描条目
                menuScan.setVisible(true);
                break;
            }
            // MAIN, CONFIG, MONITOR and HISTORY all pick between the USB and Bluetooth entries by
            // service.isUSB; a null service counts as Bluetooth.
            case MENU_MODEL_MAIN: {
                if (service != null && service.isUSB) {
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                } else {
                    menuUsb.setVisible(false);
                    menuConn.setVisible(true);
                }
                break;
            }
            case MENU_MODEL_CONFIG: { // 含配置条目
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
            }
            case MENU_MODEL_MONITOR: {
                if (service != null && service.isUSB) {
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                } else {
                    menuUsb.setVisible(false);
                    menuConn.setVisible(true);
                }
                break;
            }
            case MENU_MODEL_HISTORY: { // 含历史数据条目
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
            }
        }
        // Checked after the switch so cloud mode hides the Bluetooth entry whatever model was
        // chosen.
        if (BaseApplication.isCloud) {
            menuConn.setVisible(false);
        }
    }


    private void initServiceConnection() {
        Log.d(TAG, "initConn");
        conn = new ServiceConnection() {

            // Only logs; the service field keeps the old reference.
            public void onServiceDisconnected(ComponentName name) {
                Log.d(TAG, "onServiceDisconnected");
            }

            // Order of steps: the handler is attached first so replies to the requests made next
            // reach this activity; onServiceConnted then asks for link state and registers the
            // service as the Bluetooth callback listener; setUSB comes last.
            public void onServiceConnected(ComponentName name, IBinder rawBinder) {
                Log.d(TAG, "onServiceConnected");
                ServiceBle4000lt.ServiceBleBinder binder = (ServiceBle4000lt.ServiceBleBinder) rawBinder;
                service = binder.getService();
                service.setHandler(handler);
                onServiceConnted();
                service.setUSB();
            }
        };
        Log.d(TAG, "ServiceConnection" + conn.toString());
    }

    private void initHandler() {
        // The service packs results in the message bundle: a missing "flag_int" or "intValue"
        // reads as 0, a missing "model" as -1, and missing byte arrays or "fileLoc" as null. A
        // what value not listed in the switch is ignored.
        handler = new SessionHandler() {
            public void handleMessage(Message msg) {
                Bundle data = msg.getData();
                int flag = data.getInt("flag_int", 0);
                boolean success = data.getBoolean("booleanValue");
                byte[] bytes = data.getByteArray("bytes");
                byte[] bytes01 = data.getByteArray("bytes01");
                byte[] bytes03 = data.getByteArray("bytes03");
                // This reads the same "booleanValue" key as success, so result always equals
                // success for the same message.
                boolean result = data.getBoolean("booleanValue");
                int intData = data.getInt("intValue", 0);
                String fileLoc = data.getString("fileLoc");
                int percent = data.getInt("percent");
                int model = data.getInt("model", -1);

                switch (msg.what) {
                    // Success shows dialog 0 and passes on to onNotifyCfgRead; failure only shows
                    // dialog 1.
                    case 0: { // 配置读取
                        if (success) {
                            showDialog(0);
                            onNotifyCfgRead(result);
                        } else {
                            showDialog(1);
                        }
                        break;
                    }
                    case 1: { // 配置写入（含进度）
                        // A percent below 100 is a progress step, e.g. 40 shows "40%" and opens
                        // the dialog if hidden; exactly 100 means the write ended, so progress
                        // closes, dialog 2 shows and drawData redraws. Failure at any point closes
                        // progress and shows dialog 3.
                        if (success) {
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
                    }
                    case 3: { //在线监控视图
                        onNotifyMonitor(success, bytes);
                        break;
                    }
                    case 4: { // 获取历史记录完成
                        onNotifyHistoryGet(success, bytes);
                        break;
                    }
                    case 5: { // 清空历史记录
                        onNotifyHistorySweep(success);
                        break;
                    }
                    case 6: {
                        onNotifySetDateTime(success);
                        break;
                    }
                    case 7: {
                        onNotifySetTotalRunTime(success);
                        break;
                    }
                    case 8: {
                        onNotifySetLaunchedTimes(success);
                        break;
                    }
                    case 9: {
                        onNotifySetkWh(success);
                        break;
                    }
                    case 11: {
                        // Reply to the service's connection-state query; onNotifyConnStat stamps
                        // the time that keeps the Bluetooth icon on for five seconds.
                        onNotifyConnStat(success);
                        break;
                    }
                    case 12: { //心跳包
                        onNotifyHeartBeat(bytes01, bytes03);
                        break;
                    }
                    case 14: {
                        onNotifyBaseStat(bytes);
                        break;
                    }
                    case 15: { //密码
                        // The progress dialog is closed first so the password dialog (id 4) is not
                        // hidden behind it.
                        progress.dismiss();
                        showDialog(4);
                        break;
                    }
                    case 18: {
                        // Only a successful reply with a model present goes on to onNotifyModel.
                        if (success && -1 != model) {
                            onNotifyModel(model);
                        }
                        break;
                    }
                    case 19: { // 配置文件保存
                        onNotifyCfgSave(success, fileLoc);
                        break;
                    }
                    case 20: { // 新建配置
                        if (success) {
                            showDialog(11);
                            onNotifyCfgRead(result);
                        } else {
                            showDialog(12);
                        }
                        break;
                    }
                    case 21: { // 打开配置
                        if (success) {
                            showDialog(13);
                            onNotifyCfgRead(result);
                        } else {
                            showDialog(14);
                        }
                        break;
                    }
                    case 23: { // 设置线制
                        onNotifyLineModel(success, intData);
                        break;
                    }
                    case 25: { // 云端读取配置结果
                        // Progress closes whatever the outcome, since this message ends the cloud
                        // read started from dialog 6.
                        progress.dismiss();
                        if (success) {
                            showDialog(0);
                            onNotifyCfgRead(true);
                        } else {
                            showDialog(1);
                        }
                        break;
                    }
                    case 26: { // 云端写入配置进度
                        // Here success means the cloud write ended; otherwise the message is a
                        // progress step, and a failed message with percent 100 changes nothing.
                        if (success) {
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
            }
        };
    }

    /**
     * Heartbeat poll: the background loop only sleeps two seconds and publishes, so every service
     * call happens in onProgressUpdate on the UI thread.
     */
    class TaskHeardBeat extends AsyncTask<Void, Void, Void> {
        final static String TAG = "TaskHeardBeat";

        @Override
        protected Void doInBackground(Void... params) {
            while (true) {
                if (isCancelled()) {
                    break;
                }
                try {
                    // cancel(true) interrupts this sleep; the exception is printed and the loop
                    // leaves at its next isCancelled check.
                    Thread.sleep(2000);//通过控制sleep的时间来控制异步任务的间隔
                } catch (InterruptedException exception) {
                    exception.printStackTrace();
                }
                publishProgress();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            // In cloud mode no device requests are sent, though the loop keeps ticking.
            if (application.isCloud) { //云通信，放弃蓝牙通信
                return;
            }
            if (service != null) {
                // Each tick asks for link state (reply 11), then base state if enabled (reply 14),
                // then monitor data (reply 3).
                service.getConnStat();
                if (baseState){
                    Log.d(TAG, "监控 ,获取控制器基本信息");
                    service.ctrBaseState();
                }
                service.ctrMonitor();
            }
        }
    }

    /**
     * Runs every second and does its work in onProgressUpdate on the UI thread, turning the static
     * flags and their timestamps into menu icon and visibility changes.
     */
    class TaskConnStat extends AsyncTask<Void, Boolean, Void> {
        boolean flag = false;

        @Override
        protected Void doInBackground(Void... params) {
            while (true) {
                if (isCancelled()) {
                    break;
                }
                try {
                    Thread.sleep(1000);//通过控制sleep的时间来控制异步任务的间隔
                } catch (InterruptedException exception) {
                    exception.printStackTrace();
                }
                flag = !flag;
                publishProgress(true);
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Boolean... values) {
            if (pause || menuConnStat == null) {
                return;
            }
            // This runs on the UI thread once per second; while paused (or before the menu is
            // built) it does nothing, so menu state is left as it was until the next tick after
            // onResume.
            long currentTimeMillis = System.currentTimeMillis();
            Log.d(TAG, "刷新连接状态" + flagConnectStateBle);
            // On USB the link icon is not touched; only the alarm entry is decided. E.g. an alarm
            // stamped at t is still shown at t+4.9 s, while at t+5.0 s the entry hides and
            // flagAlarm clears, so only a new alarm brings it back.
            if (service != null && service.isUSB) {
                if (flagConnectStateBle && flagAlarm && currentTimeMillis - timeStampAlarm < 5 * 1000) {
                    menuConnStat.setVisible(true);
                } else {
                    menuConnStat.setVisible(false);
                    flagAlarm = false;
                }
            } else {
                int iconId = 0;
                // On Bluetooth the link counts as up only if onNotifyConnStat ran within five
                // seconds; the heartbeat asks every two seconds, so about two missed replies in a
                // row turn the icon off. While off, the alarm entry is left as it was.
                if (flagConnectStateBle && currentTimeMillis - timeStampConnectStateBle < 5 * 1000) {
                    iconId = R.drawable.menu_conn_stat_on;
                    if (flagAlarm && currentTimeMillis - timeStampAlarm < 5 * 1000) {
                        menuConnStat.setVisible(true);
                    } else {
                        menuConnStat.setVisible(false);
                        flagAlarm = false;
                    }
                } else {
                    iconId = R.drawable.menu_conn_stat_off;
                }
                if (null != menuConn) {
                    menuConn.setIcon(iconId);
                }
            }
        }
    }

    /**
     * Called from onServiceConnected; service is non-null at that point.
     */
    public void onServiceConnted() {
        service.getConnStat();
        application.myBluetoothBattCallback.setCallbackListener(service);
    }

    /**
     * Turns the base-state request in each heartbeat tick on or off.
     */
    public void monitorBaseState(boolean baseState) {
        this.baseState = baseState;
    }

    /**
     * Hook run after a config write completes (messages 1 and 26).
     */
    public void drawData() {
    }

    /**
     * Default reaction for messages 0, 20, 21 and 25; it only toasts.
     */
    public void onNotifyCfgRead(boolean success) {
        if (success) {
            Toast.makeText(this, R.string.label_dqpzcg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.label_dqpzsb, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hook for the run mode decoded in onNotifyMonitor: 2 auto, 1 manual, 0 stop.
     */
    public void onSwitchModel(int model) {
    }

    public void onNotifyAlarmAndWarning(List<String> alerms, List<String> warmings) {
    }

    /**
     * Hook called before every config write or file save so a subclass can copy edited values into
     * the service.
     */
    public void saveData() {
    }

    public void onNotifyCfgWrite(boolean success) {
        if (success) {
            Toast.makeText(this, R.string.label_xrpzcg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.label_xrpzsb, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The handler filters out -1 before calling, so the toast branch is reached only by direct
     * callers. devModel is set to 10 before the comparison, so any other reported model leads to
     * HDModelUtil.jump.
     */
    public void onNotifyModel(int model) {
        Log.d(TAG, "onNotifyModel");
        if (model == -1) {
            Toast.makeText(this, R.string.label_bzcdkzqxh, Toast.LENGTH_LONG).show();
            return;
        }
        service.devModel = 10;
        if (model != service.devModel) {
            HDModelUtil.jump(this, model);
        }
    }

    /**
     * Stores the state and the time; on a disconnect it hides the alarm entry and shows the off
     * icon. menuConn is used without its own check because onCreateOptionsMenu sets it together
     * with menuConnStat.
     */
    public void onNotifyConnStat(boolean connStat) {

        flagConnectStateBle = connStat;
        timeStampConnectStateBle = System.currentTimeMillis();
        if (!connStat) {
            if (null != menuConnStat) {
                menuConnStat.setVisible(false);
                menuConn.setIcon(R.drawable.menu_conn_stat_off);
            }
        }
    }

    public void onNotifyBaseStat(byte[] bytes) {
    }

    public void onNotifyLineModel(boolean success, int data) {

    }

    public void onNotifySetkWh(boolean success) {

    }

    public void onNotifySetLaunchedTimes(boolean success) {

    }

    public void onNotifySetTotalRunTime(boolean success) {

    }

    public void onNotifySetDateTime(boolean success) {

    }

    public void onNotifyHistorySweep(boolean success) {
    }

    public void onNotifyHistoryGet(boolean success, byte[] bytes) {

    }

    public void saveHistory() {

    }

    public void onNotifyHeartBeat(byte[] bytes01, byte[] bytes03) {
    }

    public void onNotifyMonitor(boolean success, byte[] bytes) {
        // No data clears the alarm and stamps the time, so the alarm entry hides at the next tick.
        if (null == bytes) {
            flagAlarm = false;
            timeStampAlarm = System.currentTimeMillis();
            return;
        }
        // Every non-empty reply also asks for the device model (reply 18); on USB, data arriving
        // counts as the link being up.
        service.ctrGetDevModel();
        if (service.isUSB) {
            flagConnectStateBle = true;
        }
        // The same bit set is read twice: alarm texts and warning texts are each matched against
        // bit positions from 0 upward.
        Bits bits = new Bits(bytes);
        List<String> alerms = getAlerms(bits);
        List<String> warmings = getWarmings(bits);
        if (alerms.size() > 0 || warmings.size() > 0) {
            onNotifyAlarmAndWarning(alerms, warmings);
            flagAlarm = true;
            timeStampAlarm = System.currentTimeMillis();
        } else {
            flagAlarm = false;
        }

        // 自动
        if (bits.getBooleanAt(41)) {
            Log.d(TAG, "自动");
            onSwitchModel(2);
        }
        // 手动
        if (bits.getBooleanAt(42)) {
            Log.d(TAG, "手动");
            onSwitchModel(1);

        }
        // 停机
        if (bits.getBooleanAt(43)) {
            Log.d(TAG, "停机");
            onSwitchModel(0);

        }
    }

    /**
     * Builds a new alert on each call, outside the managed-dialog ids; on success the message
     * includes the saved path.
     */
    public void onNotifyCfgSave(boolean success, String fileLoc) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.label_ts);
        if (success) {
            builder.setMessage(MessageFormat.format(getResources().getString(R.string.label_cgbcpzd), fileLoc));
        } else {
            builder.setMessage(R.string.label_bcpzsb);
        }
        builder.setCancelable(true);
        builder.setNegativeButton(R.string.label_cancel, null);
        builder.setPositiveButton(R.string.label_ok, null);
        builder.create().show();
    }

    public List<String> getAlerms(Bits bits) {
        return getStringArray(bits, getResources().getStringArray(R.array.monitor_alarm4000));
    }

    public List<String> getWarmings(Bits bits) {
        return getStringArray(bits, getResources().getStringArray(R.array.monitor_warning4000));
    }

    /**
     * 获取数据数组值
     */
    public List<String> getStringArray(Bits bits, String[] arr) {
        // Collects the entry at every index whose bit is set, skipping null or empty entries: with
        // entries ["A", "", "C"] and bits 0-2 set the result is [A, C]. A null or empty bit set
        // yields an empty list.
        List<String> list = new ArrayList<String>();
        if (null == bits || bits.size() <= 0) {
            return list;
        }
        for (int i = 0; i < arr.length; i++) {
            String s = arr[i];
            if (!bits.getBooleanAt(i)) {
                continue;
            }
            if (null == s || "".equals(s)) {
                continue;
            }
            list.add(s);
        }
        return list;
    }

    /**
     * Registered in onCreate and removed in onDestroy; it keeps the service, the menu and the
     * app-wide usbConn flag in step with USB plugging.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //获取action
            String action = intent.getAction();
            //比较action
            if (action.equals("android.intent.action.MY_BROADCAST")) {
                //从接收的Intent中拿到设备对象
                synchronized (this) {
                    // The permission result only produces a toast; the service and menu are not
                    // changed here.
                    UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                    if (granted) {
                        if (device != null) {
                            Toast.makeText(context, "权限获取成功", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "权限被拒绝了", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {  //如果检测到监听设备断开
                Toast.makeText(context, "USB disconn", Toast.LENGTH_SHORT).show();
                if (service != null) {
                    // On detach the service leaves USB mode, the Bluetooth entry returns and the
                    // link counts as down until the next Bluetooth report.
                    service.isUSB = false;
                }
                if (menuUsb != null) {
                    menuUsb.setVisible(false);
                    menuConn.setVisible(true);
                }
                BaseApplication.usbConn = false;
                flagConnectStateBle = false;
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {  //如果检测到监听设备插入
                Toast.makeText(context, "USB conn", Toast.LENGTH_SHORT).show();
                if (service != null) {
                    // On attach the service is asked to switch to USB; usbConn lets menus built
                    // later, on any screen, start with the USB entry.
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
     * Runs once per showing of dialog 2: it sleeps three seconds off the UI thread, then closes
     * that dialog on the UI thread.
     */
    class TaskHasWrite extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                Thread.sleep(3000);//通过控制sleep的时间来控制异步任务的间隔
            } catch (InterruptedException exception) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void data) {
            if (null != dialogHasWrite) {
                try {
                    // Any exception from dismiss is swallowed, so a dialog that can no longer be
                    // dismissed does not crash the activity.
                    dialogHasWrite.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
    }

}
