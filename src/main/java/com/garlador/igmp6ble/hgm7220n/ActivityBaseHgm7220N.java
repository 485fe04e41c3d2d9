/*
 * Base screen for this controller family: it keeps ServiceBle7220N started and bound while
 * visible, gives it a SessionHandler, and turns the handler's message codes into progress updates,
 * numbered managed dialogs and overridable onNotify hooks. Menu items, the progress dialog and a
 * set of static link and alarm flags are shared state, written by the handler, a USB broadcast
 * receiver and two looping AsyncTasks. TaskHeardBeat polls the service every 2.5 seconds.
 * TaskConnStat redraws the link icon and alarm item every second from those flags and their
 * timestamps. onNotifyMonitor decodes 94-byte frames into alarm and warning labels. onCreate must
 * build the handler and connection before onResume binds, and menu fields stay null until
 * onCreateOptionsMenu runs.
 */
package com.garlador.igmp6ble.hgm7220n;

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
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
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
import com.garlador.igmp6ble.MyBluetoothGattCallback;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.SessionHandler;
import com.garlador.igmp6ble.hgm7220n.monitor.ActivityAlarmWarning;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.utils.FileUtils;
import com.garlador.igmp6ble.utils.HDModelUtil;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.utils.openfile.OpenFileCallbackBundle;
import com.garlador.igmp6ble.utils.openfile.OpenFileDialog7220N;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ActivityBaseHgm7220N extends Activity {
    /**
     * Modes passed to setMenuModel; -1 matches no case there, so every item that method touches
     * stays hidden.
     */
    public static final int MENU_MODEL_HIDE = -1;
    public static final int MENU_MODEL_BLE = 0;
    public static final int MENU_MODEL_MAIN = 1;
    public static final int MENU_MODEL_CONFIG = 2;
    public static final int MENU_MODEL_MONITOR = 3;
    public static final int MENU_MODEL_HISTORY = 4;
    private static final String TAG = "ActivityBaseHgm7220N";
    /**
     * Time of the last alarm-bearing or malformed monitor frame. On a BLE link, TaskConnStat shows
     * the alarm item only while this is under five seconds old. Static, so it carries across every
     * instance of this class.
     */
    private static long timeStampAlarm = System.currentTimeMillis();/*时间*/
    /**
     * Set when the latest well-formed monitor frame held any alarm or warning bit. Cleared when a
     * frame held none, or when TaskConnStat finds the link down or the alarm stale.
     */
    private static boolean flagAlarm = false;
    /**
     * Last known link state: seeded from MyBluetoothGattCallback in onResume, updated by
     * onNotifyConnStat, and forced by USB frames and detach events. Static, so a newly opened
     * screen starts from the previous screen's value.
     */
    protected static boolean flagConnectStateBle = false;/*连接状态*/
    ActionBar actionBar;
    private MyBroadcastReceiver brc;
    private MenuItem menuUsb;
    /**
     * True between onPause and onResume; both looping tasks skip their UI work while it is set.
     */
    boolean pause = false;
    /**
     * When true, each heartbeat also calls ctrBaseState; set through monitorBaseState.
     */
    public boolean baseState = false;//大包数据
    /**
     * Time of the last onNotifyConnStat call. It starts at 0, so the BLE icon reads off until the
     * first notification, which onResume always makes.
     */
    private long timeStampConnectStateBle = 0;/*连接状态*/
    Dialog dialog;
    /**
     * The dialog built for id 2, kept so TaskHasWrite can dismiss it three seconds after each
     * show.
     */
    Dialog dialogHasWrite;
    /**
     * Shared progress dialog. Menu handlers and dialog buttons retitle it for a read or a write,
     * and the handler drives its percent text.
     */
    protected ProgressDialog progress;
    protected ServiceConnection conn = null;
    protected BaseApplication application = null;
    /**
     * Assigned in onServiceConnected and null until then.
     */
    public ServiceBle7220N service = null;
    /**
     * Built in initHandler and handed to the service on connection, so service replies arrive
     * through its handleMessage.
     */
    public SessionHandler handler = null;
    /**
     * Each of the two looping tasks holds a thread until cancelled; the pool grows for TaskHasWrite.
     */
    protected Executor executor = Executors.newCachedThreadPool();
    /**
     * Started in onCreate and cancelled only in onDestroy, so they keep looping while paused; the
     * pause flag gates their effect.
     */
    TaskHeardBeat taskAlarm = null;/*心跳*/
    TaskConnStat taskConnStat = null;
    /**
     * Item that opens ActivityAlarmWarning; its visibility is driven by TaskConnStat,
     * onNotifyConnStat and onCreateOptionsMenu.
     */
    MenuItem menuConnStat = null;
    public MenuItem menuScan = null;/*打开蓝牙*/
    /**
     * Item that opens ActivityBleList; its icon mirrors the link state, though onCreateOptionsMenu
     * hides it.
     */
    MenuItem menuConn = null;/*连接状态*/
    MenuItem menuCfgRead = null;/*读取*/
    MenuItem menuCfgWrite = null;/*下载设置*/
    MenuItem menuCfgNew = null;/*清空*/
    MenuItem menuCfgOpen = null;/*设置打开*/
    MenuItem menuCfgSave = null;/*设置另存*/
    MenuItem menuCfgSave1 = null;
    MenuItem menuHistoryClean = null;/*清空*/
    MenuItem menuHistoryRead = null;/*历史记录读取*/
    MenuItem menuHistorySave = null;/*另存为*/
    MenuItem menuExit = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("ActivityBaseHgm7220N", "onCreate");
        application = (BaseApplication) getApplication();
        // The receiver listens for the custom USB permission broadcast plus USB attach and detach,
        // and stays registered until onDestroy.
        brc = new MyBroadcastReceiver();
        IntentFilter intf = new IntentFilter();
        intf.addAction("android.intent.action.MY_BROADCAST"); // 自定义的USB权限广播
        intf.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED"); // usb连接监听
        intf.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED"); // usb拔出监听
        // On newer platforms the exported flag lets broadcasts sent from outside this app, such as
        // the system's USB events, reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(brc, intf, Context.RECEIVER_EXPORTED );// 允许接收外部应用的广播
        } else {
            registerReceiver(brc, intf);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // getActionBar() is dereferenced directly, so the theme must provide an action bar.
        getActionBar().setDisplayHomeAsUpEnabled(true);
        actionBar = getActionBar();
        // Both loops run on the cached pool rather than the default serial executor: each never
        // returns until cancelled, and on the serial executor it would block every other
        // AsyncTask.
        taskAlarm = new TaskHeardBeat();
        taskAlarm.executeOnExecutor(executor);/*心跳*/
        taskConnStat = new TaskConnStat();
        taskConnStat.executeOnExecutor(executor);/*连接状态*/
        // The handler must exist before initServiceConnection's callback hands it to the service;
        // both are ready before onResume binds.
        initHandler();
        initServiceConnection();
        progress = new ProgressDialog(this);
        progress.setTitle(R.string.label_xrsj);
    }

    @Override
    protected void onResume() {
        Log.d("ActivityBaseHgm7220N", "onResume");
        super.onResume();
        /*连接状态*/
        flagConnectStateBle = MyBluetoothGattCallback.connectStateBle;
        if (menuConn != null) {
            if (flagConnectStateBle) {
                menuConn.setIcon(R.drawable.menu_conn_stat_on);
            } else menuConn.setIcon(R.drawable.menu_conn_stat_off);
        }
        // This also stamps timeStampConnectStateBle, giving TaskConnStat a fresh five-second
        // window.
        onNotifyConnStat(flagConnectStateBle);
        // startService keeps the service running after the unbind in onPause, so the link survives
        // moving between screens; bindService then delivers it to conn.
        Intent intent = new Intent(getApplicationContext(), ServiceBle7220N.class);
        startService(intent);
        bindService(intent, conn, BIND_AUTO_CREATE);
        pause = false;
    }

    @Override
    protected void onPause() {
        Log.d("ActivityBaseHgm7220N", "onPause");
        pause = true;
        // Pairs with the bind in onResume; the service field keeps its last value after unbinding.
        unbindService(conn);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // cancel(true) interrupts the sleeping loop threads so they leave their loops instead of
        // holding pool threads.
        taskAlarm.cancel(true);/*心跳*/
        taskConnStat.cancel(true);/*连接状态*/
        unregisterReceiver(brc);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.hgm7120_activity_base_menu, menu);
        menuScan = menu.findItem(R.id.menu_btn_scan);/*打开蓝牙*/
        menuConnStat = menu.findItem(R.id.menu_btn_conn_stat);/*报警*/
        menuConn = menu.findItem(R.id.menu_btn_conn);/*连接状态*/
        // The alarm item is made visible only if the link is up and an alarm is flagged. When
        // connected without an alarm, it keeps the menu resource's default visibility.
        if (flagConnectStateBle) {
            menuConn.setIcon(R.drawable.menu_conn_stat_on);
            if (flagAlarm) {
                menuConnStat.setVisible(true);
            }
        } else{
            menuConn.setIcon(R.drawable.menu_conn_stat_off);
            Log.e("onCreateOptionsMenu","menuConnStat.setVisible");
            menuConnStat.setVisible(false);
        }
        // The BLE connect item is hidden in every state once its icon is set.
        menuConn.setVisible(false);
        menuCfgRead = menu.findItem(R.id.menu_btn_read_cfg);/*读取*/
        menuCfgWrite = menu.findItem(R.id.menu_btn_write_cfg);/*下载设置*/
        menuCfgNew = menu.findItem(R.id.menu_btn_create_cfg);/*清空*/
        menuCfgOpen = menu.findItem(R.id.menu_btn_open_cfg);/*设置打开*/
        menuCfgSave = menu.findItem(R.id.menu_btn_save_cfg);/*设置另存*/
        menuCfgSave1 = menu.findItem(R.id.menu_btn_save_cfg1);/*设置另存*/
        menuHistorySave = menu.findItem(R.id.menu_btn_save_history);/*另存为*/
        menuHistoryClean = menu.findItem(R.id.menu_btn_clean_history);/*清空*/
        menuHistoryRead = menu.findItem(R.id.menu_btn_read_history);/*历史记录读取*/
        menuExit = menu.findItem(R.id.menu_btn_exit);
        menuUsb = menu.findItem(R.id.menu_btn_usbconn);
        // Config and history-save items start hidden; setMenuModel reveals them for the screen's
        // mode.
        menuCfgNew.setVisible(false);/*清空*/
        menuCfgOpen.setVisible(false);/*设置打开*/
        menuCfgSave.setVisible(false);/*设置另存*/
        menuCfgSave1.setVisible(false);/*设置另存*/
        menuHistorySave.setVisible(false);/*另存为*/
        // The app-wide USB flag is set by the attach broadcast, so a menu drawn after attaching
        // shows the highlighted USB item.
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
            case R.id.menu_btn_conn_stat:
                // Already on the alarm screen, so opening it again is skipped.
                if (this instanceof ActivityAlarmWarning) {
                    break;
                }
                startActivity(new Intent(this, ActivityAlarmWarning.class));
                break;
            case R.id.menu_btn_conn:/*蓝牙扫描*/
                startActivity(new Intent(this, ActivityBleList.class));
                break;
            case R.id.menu_btn_create_cfg:/*清空配置*/
                service.ctrCreateConfig();
                break;
            case R.id.menu_btn_read_cfg:/*发送读取*/
                // Aborts with a toast when the controller model held by the service differs from
                // the one chosen in the app. A null service skips this check, and the confirm
                // dialog still opens.
                if (service != null && application.devModel != service.devModel) {
                    Toast.makeText(this, R.string.label_kzqxhbpp_wdq, Toast.LENGTH_LONG).show();
                    break;
                }
                progress.setTitle(R.string.label_dqsj);
                // Dialog 6 asks for confirmation; its OK button starts the actual read.
                showDialog(6);/*读取*/
                break;
            case R.id.menu_btn_write_cfg:/*下载设置*/
                if (service != null && application.devModel != service.devModel) {
                    Toast.makeText(this, R.string.label_kzqxhbpp_wxr, Toast.LENGTH_LONG).show();
                    break;
                }
                progress.setTitle(R.string.label_xrsj);
                // Dialog 7 asks for confirmation; its OK button collects page data with saveData
                // before writing.
                showDialog(7);
                break;
            case R.id.menu_btn_usbconn:/*USB连接*/
                // A tap while already on USB does nothing. Otherwise setUSB is asked to switch,
                // and the UI changes only if isUSB is true afterwards.
                if (service.isUSB)
                    break;
                service.setUSB();
                if (service.isUSB) {/*USB连接*/
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                    // Marks the GATT callback's shared state as connected, so the next onResume
                    // also treats the link as up.
                    MyBluetoothGattCallback.connectStateBle = true;
                }
                break;
            case android.R.id.home:
                // On the main screen the up button asks before closing the app; elsewhere it just
                // finishes this screen.
                if (this instanceof ActivityMainHgm7220N) {
                    showDialog(5);
                } else {
                    this.finish();
                }
                break;
            case R.id.menu_btn_open_cfg:/*设置打开*/
                showDialog(9);
                break;
            case R.id.menu_btn_save_cfg:/*设置另存*/
                // With no remembered file path, dialog 10 asks for a name. With one, page data is
                // collected and written back to that same file.
                if (service.fileLoc == null) {
                    showDialog(10);
                    break;
                }
                saveData();
                service.ctrSaveFile(service.fileLoc);
                break;
            case R.id.menu_btn_save_cfg1:/*设置另存*/
                showDialog(10);
                break;
            case R.id.menu_btn_save_history:/*另存为*/
                saveHistory();
                break;
            case R.id.menu_btn_clean_history:/*历史记录清空*/
                if (service != null && application.devModel != service.devModel) {
                    Toast.makeText(this, R.string.label_kzqxhbpp_wqc, Toast.LENGTH_LONG).show();
                    break;
                }
                showDialog(8);
                break;
            case R.id.menu_btn_read_history:/*历史记录读取*/
                // Unlike the other guarded items, history read also stops when the service is not
                // yet bound.
                if (service != null && application.devModel != service.devModel) {
                    Toast.makeText(this, R.string.label_kzqxhbpp_wdq, Toast.LENGTH_LONG).show();
                    break;
                }
                if (service == null) {
                    break;
                }
                service.ctrHistoryRead();
                break;
            case R.id.menu_btn_exit:/*退出*/
                showDialog(5);
                break;
        }
        // Every case, including the early breaks, ends in the framework handler, so its default
        // handling still runs.
        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        ViewUtil.setOverflowIconVisible(featureId, menu);
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    protected Dialog onCreateDialog(final int id, Bundle bundle) {
        Dialog dialog = null;
        boolean booleanValue = false;
        int intValue = 0;
        // These values come from the optional showDialog bundle; callers in this class pass none,
        // so they stay false and 0.
        if (bundle != null) {
            booleanValue = bundle.getBoolean("booleanValue");
            intValue = bundle.getInt("flag_int", 0);
        }
        // One builder is configured per id; ids 4, 9 and 10 build their own dialogs instead.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.label_ts);
        builder.setCancelable(true);
        switch (id) {
            case 5:/*退出应用*/
                builder.setMessage(R.string.label_qdtccx);
                builder.setPositiveButton(R.string.menu_btn_exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        ViewUtil.closeApp(ActivityBaseHgm7220N.this);
                    }
                });
                builder.setNegativeButton(R.string.label_cancel, null);
                builder.setCancelable(true);
                dialog = builder.create();
                break;
            case 6:/*读取已完成配置*/
                builder.setMessage(R.string.label_jjdqpp);/*即将读取配置，继续读取配置则会覆盖页面配置，是否继续读取？*/
                builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        progress.setTitle(R.string.label_dqsj);
                        // In cloud mode the progress dialog opens at 0% and later handler percent
                        // messages advance it. Otherwise pending messages are cleared and the read
                        // request goes straight to the module.
                        if (BaseApplication.isCloud) {/*读取云端*/
                            service.ReadAllUnicode();/*读取所有配置对应的父Unicode*/
                            progress.show();
                            progress.setMessage("0%");
                        } else {/*发送读取*/
                            service.clearMsg();
                            service.ctrCfgRead();
                        }
                    }
                });
                builder.setNegativeButton(R.string.label_cancel, null);
                builder.setCancelable(true);
                dialog = builder.create();
                break;
            case 7:/*下载配置*/
                builder.setMessage(R.string.label_jjxrpp);/*即将写入配置，是否继续写入？*/
                builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        progress.setTitle(R.string.label_xrsj);
                        saveData();
                        if (BaseApplication.isCloud) {/*向云端写入*/
                            // In cloud mode startRead(26) begins the transfer and progress opens
                            // at 0% for the handler to update.
                            service.startRead(26);
                            progress.show();
                            progress.setMessage("0%");
                        } else {/*向模块写入*/
                            // %04d pads 318 to four digits, giving the string "0318". Dialog 4
                            // later sends the user's typed text through this same call.
                            service.ctrCfgWrite(String.format("%04d", 318));
                        }
                    }
                });
                builder.setNegativeButton(R.string.label_cancel, null);
                builder.setCancelable(true);
                dialog = builder.create();
                break;
            case 8:/*请先清除历史记录数据*/
                builder.setMessage(R.string.label_jjqckzqlssj);
                builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        service.ctrHistorySweep();
                    }
                });
                builder.setNegativeButton(R.string.label_cancel, null);
                builder.setCancelable(true);
                dialog = builder.create();
                break;
            case 9:
                // The pick callback hands the chosen path to the service only when bound, but the
                // toast naming the file shows either way. The ".hgm;" argument matches the
                // extension case 10 appends when saving.
                dialog = OpenFileDialog7220N.createDialog(id, this,
                        MessageFormat.format(getResources().getString(R.string.label_wjts),
                                getResources().getString(R.string.paramBaseCfgPath)),
                        new OpenFileCallbackBundle() {
                            @Override
                            public void callback(Bundle bundle) {
                                String cfgLoc = bundle.getString("fileLoc");
                                if (service != null) {
                                    service.ctrOpenCfg(cfgLoc);
                                }
                                Toast.makeText(getApplicationContext(),
                                        MessageFormat.format(
                                                getResources().getString(R.string.label_xzlwj), cfgLoc),
                                        Toast.LENGTH_LONG).show();
                            }
                        },
                        ".hgm;");
                break;
            case 10:/*另存配置*/
                // The chained assignment makes the local and the field the same Dialog, so the
                // listeners below reach its views.
                dialog = this.dialog = new Dialog(this);
                this.dialog.setTitle(R.string.label_wjm);
                this.dialog.setContentView(R.layout.dialog_file_name);
                final TextView fileName = (TextView) dialog.findViewById(R.id.tvFileName);
                ((Button) dialog.findViewById(R.id.btnOK)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        String fileNameValue = fileName.getText() + "";
                        // An empty or invalid name shows a toast and returns, leaving the dialog
                        // open for correction.
                        if (fileNameValue.length() == 0 || !FileUtils.isValidFileName(fileNameValue)) {
                            Toast.makeText(getApplicationContext(), R.string.label_qsrhsdwjm, Toast.LENGTH_LONG).show();
                            return;
                        }
                        saveData();
                        // The path is the config folder, a slash, the typed name and ".hgm"; for
                        // example, name "a" becomes <config folder>/a.hgm.
                        String cfgPath = FileUtils.getCfgFolder(getApplicationContext()).getAbsolutePath()
                                + "/" + fileNameValue + ".hgm";
                        service.ctrSaveFile(cfgPath);
                        // dismissDialog keeps the managed dialog cached for the next
                        // showDialog(10).
                        dismissDialog(10);
                    }
                });
                // An OnShowListener runs on every show, unlike onCreateDialog, so each opening
                // proposes a fresh default name. That name is the display name from
                // menu_activityMain_spinner indexed by application.devModel, an underscore, and
                // the current time as 14 digits in yyyyMMddHHmmss form.
                this.dialog.setOnShowListener(new DialogInterface.OnShowListener() {

                    @Override
                    public void onShow(DialogInterface dialog) {
                        String[] modelArray = getResources().getStringArray(R.array.menu_activityMain_spinner);
                        BaseApplication app = (BaseApplication) getApplication();
                        String modelName = modelArray[app.devModel];
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                        String dateTime = dateFormat.format(new Date());
                        ((TextView)((Dialog)(dialog)).findViewById(R.id.tvFileName)).setText(modelName+"_"+dateTime);
                    }
                });
                dialog = this.dialog;
                break;
            case 0:/*读取配置成功*/
                builder.setMessage(R.string.label_dqpzcg);
                builder.setCancelable(true);
                dialog = builder.create();
                break;
            case 1:/*读取配置失败*/
                builder.setMessage(R.string.label_dqpzsb);
                dialog = builder.create();
                break;
            case 2:/*下载配置成功*/
                builder.setMessage(R.string.label_xrpzcg);/*写入配置成功*/
                dialog = builder.create();
                // Stored so TaskHasWrite, started from onPrepareDialog on every show of id 2, can
                // close it.
                dialogHasWrite = dialog;
                break;
            case 3:/*下载配置失败*/
                builder.setMessage(R.string.label_xrpzsb);/*写入配置失败*/
                dialog = builder.create();
                break;
            case 4:/*密码错误*/
                dialog = this.dialog = new Dialog(this);
                this.dialog.setTitle(R.string.label_qsrkzqmm);
                this.dialog.setContentView(R.layout.dialog_password);
                // Cleared only when the dialog is first built, since later showDialog(4) calls
                // reuse this instance.
                final TextView tvPassword = (TextView) dialog.findViewById(R.id.tvPassword);
                tvPassword.setText("");
                ((Button) dialog.findViewById(R.id.btnOK)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        String password = tvPassword.getText() + "";
                        // The typed text goes through ctrCfgWrite, the same call dialog 7 makes
                        // with its padded default.
                        service.ctrCfgWrite(password);
                        dismissDialog(4);
                    }
                });
                dialog = this.dialog;
                break;
            case 11:
                builder.setMessage(R.string.label_xjpzcg);/*新建配置成功*/
                builder.setCancelable(true);
                dialog = builder.create();
                break;
            case 12:
                builder.setMessage(R.string.label_xjpzsb);/*新建配置失败*/
                builder.setCancelable(true);
                dialog = builder.create();
                break;
            case 13:
                builder.setMessage(R.string.label_dkpzcg);/*打开配置成功*/
                builder.setCancelable(true);
                dialog = builder.create();
                break;
            case 14:
                builder.setMessage(R.string.label_dkpzsb);/*打开配置失败*/
                builder.setCancelable(true);
                dialog = builder.create();
                break;
        }
        // An id matching no case returns null.
        return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        super.onPrepareDialog(id, dialog, args);
        // Runs on every show, so each showing of the success dialog gets its own three-second
        // auto-dismiss task.
        if (id == 2) {
            new TaskHasWrite().executeOnExecutor(executor);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on the main screen is consumed and asks for exit confirmation; other screens keep
        // default back behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK && this instanceof ActivityMainHgm7220N) {
            showDialog(5);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Requires onCreateOptionsMenu to have run, since every item field here is dereferenced. It
     * hides all mode-dependent items first, then reveals those for the given model; the exit and
     * alarm items are not touched.
     */
    public void setMenuModel(int model) {
        menuScan.setVisible(false);/*打开蓝牙*/
        menuConn.setVisible(false);/*连接状态*/
        menuCfgRead.setVisible(false);/*读取*/
        menuCfgWrite.setVisible(false);/*下载设置*/
        menuCfgNew.setVisible(false);/*清空*/
        menuCfgOpen.setVisible(false);/*设置打开*/
        menuCfgSave.setVisible(false);/*设置另存*/
        menuCfgSave1.setVisible(false);
        menuHistoryClean.setVisible(false);/*清空*/
        menuHistoryRead.setVisible(false);/*历史记录读取*/
        menuHistorySave.setVisible(false);/*另存为*/
        menuUsb.setVisible(false);
        // MENU_MODEL_HIDE and any other unlisted value match no case, leaving everything above
        // hidden.
        switch (model) {
            case MENU_MODEL_BLE:/*打开蓝牙*/
                menuScan.setVisible(true);
                break;
            case MENU_MODEL_MAIN:
                // On USB, the USB item is shown highlighted in place of the BLE connect item; the
                // same block repeats for MAIN, MONITOR, CONFIG and HISTORY.
                if (service != null && service.isUSB) {
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                } else {
                    menuUsb.setVisible(false);
                }
                break;
            case MENU_MODEL_MONITOR:/*监控*/
                if (service != null && service.isUSB) {
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                } else {
                    menuUsb.setVisible(false);
                }
                break;
            case MENU_MODEL_CONFIG:/*配置*/
                if (service != null && service.isUSB) {
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                } else {
                    menuUsb.setVisible(false);
                }
                // Config mode adds read, write, new, open and both save items.
                menuCfgRead.setVisible(true);
                menuCfgWrite.setVisible(true);
                menuCfgNew.setVisible(true);
                menuCfgOpen.setVisible(true);
                menuCfgSave.setVisible(true);
                menuCfgSave1.setVisible(true);
                break;
            case MENU_MODEL_HISTORY:/*读取历史数据*/
                if (service != null && service.isUSB) {
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                } else {
                    menuUsb.setVisible(false);
                }
                // History mode adds clean, read and save.
                menuHistoryClean.setVisible(true);
                menuHistoryRead.setVisible(true);
                menuHistorySave.setVisible(true);
                break;
        }
    }

    private void initServiceConnection() {
        Log.d(TAG, "initConn");
        conn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                Log.d(TAG, "onServiceDisconnected");
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {/*获取service*/
                Log.d(TAG, "onServiceConnected");
                // The binder is cast to ServiceBle7220N's binder type, so this connection fits
                // only that service.
                service = ((ServiceBle7220N.ServiceBleBinder) binder).getService();
                // The handler is attached before onServiceConnted, so the reply to its getConnStat
                // query reaches this screen.
                service.setHandler(handler);
                onServiceConnted();
                // setUSB is called on every connection; isUSB afterwards decides the USB layout in
                // setMenuModel and the branch TaskConnStat takes.
                service.setUSB();
            }
        };
        Log.d(TAG, "ServiceConnection" + conn.toString());
    }

    private void initHandler() {
        handler = new SessionHandler() {
            // Every bundle key is read up front, with defaults when absent (0, false or null, and
            // -1 for model), and msg.what then picks the branch.
            public void handleMessage(Message msg) {
                Bundle bundle = msg.getData();
                int intValue = bundle.getInt("flag_int", 0);
                boolean booleanValue = bundle.getBoolean("booleanValue");
                byte[] byteArray = bundle.getByteArray("bytes");
                byte[] bytesHB01 = bundle.getByteArray("bytes01");
                byte[] bytesHB03 = bundle.getByteArray("bytes03");
                boolean hasAlarm = bundle.getBoolean("booleanValue");
                int switchModel = bundle.getInt("intValue", 0);
                String fileLoc = bundle.getString("fileLoc");
                // The percent value defaults to 0, so a message without it reads as 0%.
                int with = bundle.getInt("percent");
                int modelValue = bundle.getInt("model", -1);
                switch (msg.what) {
                    case 11:/*连接状态*/
                        onNotifyConnStat(booleanValue);
                        break;
                    // Code 0 closes progress, then shows dialog 0 and the read hook on success or
                    // dialog 1 on failure; code 25 below does the same.
                    case 0://读配置
                        progress.dismiss();
                        if (booleanValue) {
                            showDialog(0);
                            onNotifyCfgRead(booleanValue);
                        } else {
                            showDialog(1);
                        }
                        break;
                    case 23:
                    {
                        onNotifyLineModel(booleanValue, switchModel);
                    }
                    break;
                    case 3: {/*3-所有监控*/
                        onNotifyMonitor(booleanValue, byteArray);
                    }
                    break;
                    case 4://4-历史记录
                        onNotifyHistoryGet(booleanValue, byteArray);
                        break;
                    case 5:
                        onNotifyHistorySweep(booleanValue);
                        break;
                    case 6: {/*6-设置时间*/
                        onNotifySetDateTime(booleanValue);
                    }
                    break;
                    case 9: {/*9-设置kwh*/
                        onNotifySetkWh(booleanValue);
                    }
                    break;
                    case 7:/*7-设置运行时间*/
                        onNotifySetTotalRunTime(booleanValue);
                        break;
                    case 8:/*8-设置启动次数*/
                        onNotifySetLaunchedTimes(booleanValue);
                        break;
                    case 12:/*心跳*/
                        onNotifyHeartBeat(bytesHB01, bytesHB03);
                        break;
                    // Code 15 swaps the progress dialog for the password dialog 4.
                    case 15: {/*输入密码*/
                        progress.dismiss();
                        showDialog(4);
                    }
                    break;
                    // Code 1 reports write progress. Below 100 it updates and shows the percent;
                    // at exactly 100 it closes progress, shows dialog 2 and redraws. A false flag
                    // closes progress and shows dialog 3.
                    case 1: {
                        if (booleanValue) {
                            if (with != 100) {
                                progress.setMessage(with + "%");
                                if (!progress.isShowing()) progress.show();
                            } else {
                                progress.dismiss();
                                showDialog(2);/*写入配置成功*/
                                drawData();
                            }
                        } else {
                            progress.dismiss();
                            showDialog(3);
                        }
                    }
                    break;
                    case 14: {
                        onNotifyBaseStat(byteArray);
                    }
                    break;
                    case 25: {
                        progress.dismiss();
                        if (booleanValue){
                            showDialog(0);
                            onNotifyCfgRead(true);
                        }else {
                            showDialog(1);/*读取配置失败*/
                        }
                    }
                    break;
                    case 31: {
                        // Success here closes progress without checking the percent; a false flag
                        // with percent 100 changes nothing.
                        if (booleanValue) {
                            progress.dismiss();
                            showDialog(2);/*写入配置成功*/
                            drawData();
                        } else if (with != 100) {
                            // Maps the percent into the upper half: 40 becomes 40/2+50 = 70%.
                            // Integer division drops the remainder, so 41 also gives 70%.
                            progress.setMessage(with / 2 + 50 + "%");
                            if (!progress.isShowing()) progress.show();
                        }
                    }
                    break;
                    case 26: {
                        // Maps the percent into the lower half, so 40 shows as 20%; together with
                        // code 31 the bar spans 0 to 100.
                        progress.setMessage(with / 2 + "%");
                    }
                    break;
                    // Code 999 tracks progress like code 1, but on completion calls the read hook
                    // and redraws instead of showing a success dialog.
                    case 999: {
                        if (booleanValue) {
                            if (with != 100) {
                                progress.setMessage(with + "%");
                                if (!progress.isShowing()) progress.show();
                            } else {
                                progress.dismiss();
                                onNotifyCfgRead(true);
                                drawData();
                            }
                        } else {
                            progress.dismiss();
                            showDialog(1);
                        }
                    }
                    break;
                    case 18://读机型
                        // Only a successful reply that includes a model reaches onNotifyModel, so
                        // its -1 branch is never taken from here.
                        if (booleanValue && modelValue != -1) {
                            onNotifyModel(modelValue);
                        }
                        break;
                    case 19://保存配置
                        onNotifyCfgSave(booleanValue, fileLoc);
                        break;
                    // Codes 20 and 21 show their own result dialogs and, on success, reuse the
                    // read hook to refresh the page.
                    case 20://新建
                        if (booleanValue) {
                            showDialog(11);//新建成功
                            onNotifyCfgRead(booleanValue);
                        } else {
                            showDialog(12);//新建失败
                        }
                        break;
                    case 21://打开
                        if (booleanValue) {
                            showDialog(13);//打开成功
                            onNotifyCfgRead(booleanValue);
                        } else {
                            showDialog(14);//打开失败
                        }
                        break;
                }
            }

        };
    }

    public void onServiceConnted() {
        // Queries the link state and routes GATT callbacks to the service; when
        // application.devModel is negative it returns before reading either model.
        service.getConnStat();/*发送查询链接状态*/
        application.myBluetoothBattCallback.setCallbackListener(service);
        if (application.devModel < 0) return;
        int appModel = application.devModel;
        int serviceModel = service.devModel;
    }

    /**
     * These hooks are empty here, so dispatch to them from handleMessage or onNotifyMonitor has no
     * visible effect unless a subclass overrides them.
     */
    public void onSwitchModel(int model) {

    }

    public void onNotifyBaseStat(byte[] response) {

    }

    public void onNotifyHeartBeat(byte[] response01, byte[] response03) {

    }
    /**
     * Records the state and its time for TaskConnStat's freshness check. The menu changes only
     * when not on USB and only for a lost link: the alarm item is hidden and the connect icon set
     * to off. Nothing is drawn before the menu exists.
     */
    public void onNotifyConnStat(boolean connStat) {
        flagConnectStateBle = connStat;
        timeStampConnectStateBle = System.currentTimeMillis();
        // menuConnStat and menuConn are assigned in the same pass of onCreateOptionsMenu, so
        // testing one stands in for both.
        if (!(service != null && service.isUSB && menuConnStat != null)) {
            if (!connStat && menuConnStat != null) {
                menuConnStat.setVisible(false);
                Log.e("onNotifyConnStat","menuConnStat.setVisible");
                menuConn.setIcon(R.drawable.menu_conn_stat_off);
            }
        }
    }

    /**
     * Emits two lowercase hex digits per byte, zero-padded. & 0xFF drops sign extension, so {0x0F,
     * (byte) 0xA0} gives "0fa0".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() < 2) {
                sb.append(0);
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Expands each hex digit to exactly four bits, so "0A" gives "00001010". Null or odd-length
     * input returns null, and a non-hex character makes parseInt throw.
     */
    public static String hexString2binaryString(String hexString) {
        if (hexString == null || hexString.length() % 2 != 0) {
            return null;
        }
        String bString = "", tmp;
        for (int i = 0; i < hexString.length(); i++) {
            // Prefixing four zeros and keeping the last four characters pads short results, e.g.
            // digit 1 gives "00001", trimmed to "0001".
            tmp = "0000" + Integer.toBinaryString(Integer.parseInt(hexString.substring(i, i + 1), 16));
            bString += tmp.substring(tmp.length() - 4);
        }
        return bString;
    }

    public void onNotifyAlarmAndWarning(List<String> alarms, List<String> warning) {
    }

    public void onNotifyLineModel(boolean conn, int model) {

    }

    public void onNotifyMonitor(boolean flag, byte[] address) {
        android.util.Log.e("ActivityBaseHgm7100", "onNotifyMonitor = " + CHexConver.byte2HexStr(address));
        // Frames must be exactly 94 bytes; anything else only refreshes the alarm timestamp and
        // leaves flagAlarm as it was.
        if (address == null || address.length != 94) {
            timeStampAlarm = System.currentTimeMillis();
            return;
        }
        // Over USB, a valid frame counts as proof of a live link.
        if (service.isUSB) {
            flagConnectStateBle = true;
        }
        // 94 bytes give 188 hex digits, read below as 47 groups of four digits (two bytes each).
        String hex = bytesToHex(address);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 188; i += 4) {
            StringBuffer tempBuffer = new StringBuffer();
            tempBuffer.append(hexString2binaryString(hex.substring(i, i + 4)));
            // Each 16-bit group is reversed, so within a group the string runs from bit 0 of the
            // second byte up to bit 7 of the first. Example: bytes 00 01 give "0000000000000001",
            // reversed to "1000000000000000", so position 0 of sb is set.
            tempBuffer.reverse();
            sb.append(tempBuffer);
        }
        String[] warmings = getResources().getStringArray(R.array.hgm7100warm);
        String[] stops = getResources().getStringArray(R.array.hgm7100stop);
        Bits bits = new Bits(address);
        ArrayList<String> alarms = new ArrayList<>();
        ArrayList<String> warnings = new ArrayList<>();
        // Entry i of each resource array is tested against position i of sb. Both loops start at
        // position 0, so the two arrays read the same bits, and empty entries mark positions with
        // no label.
        for (int i = 0; i < stops.length; i++) {
            char bit = sb.charAt(i);
            if (!TextUtils.isEmpty(stops[i])) {
                if ('1' == bit) {
                    alarms.add(stops[i]);
                }
            }
        }
        for (int i = 0; i < warmings.length; i++) {
            char bit = sb.charAt(i);
            if (!TextUtils.isEmpty(warmings[i])) {
                if ('1' == bit) {
                    warnings.add(warmings[i]);
                }
            }
        }
        // Any hit forwards both lists and refreshes the alarm time; a clean frame clears
        // flagAlarm, letting the next TaskConnStat tick hide the alarm item.
        if (alarms.size() > 0 || warnings.size() > 0) {
            onNotifyAlarmAndWarning(alarms, warnings);
            flagAlarm = true;
            timeStampAlarm = System.currentTimeMillis();
        } else {
            flagAlarm = false;
        }
        // Positions 41, 42 and 43 of Bits are checked independently and in that order, so one
        // frame can trigger more than one onSwitchModel call, the last with the lowest argument.
        if (bits.getBooleanAt(41)) {
            Log.d(TAG, "自动");
            onSwitchModel(2);
        }
        if (bits.getBooleanAt(42)) {
            Log.d(TAG, "手动");
            onSwitchModel(1);
        }
        if (bits.getBooleanAt(43)) {
            Log.d(TAG, "停机");
            onSwitchModel(0);
        }
    }

    /**
     * The base behaviour is only a toast; handler codes 0, 20, 21, 25 and 999 call it after a
     * read, new or open.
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
     * -1 shows a toast and stops. Any other model is stored on the service, where the menu guards
     * compare it with application.devModel, and is then passed to HDModelUtil.jump.
     */
    public void onNotifyModel(int model) {
        Log.d(TAG, "onNotifyModel:" + model);
        if (model == -1) {
            Toast.makeText(this, R.string.label_bzcdkzqxh, Toast.LENGTH_LONG).show();
            return;
        }
        service.devModel = model;
        HDModelUtil.jump(this, model);
    }

    /**
     * Builds a fresh, unmanaged dialog on each call; on success the saved path fills the message's
     * placeholder through MessageFormat.
     */
    public void onNotifyCfgSave(boolean flag, String cfgLoc) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.label_ts);
        if (flag) {
            String str = getResources().getString(R.string.label_cgbcpzd);/*配置成功保存到：{0}*/
            builder.setMessage(MessageFormat.format(str, cfgLoc));
        } else {
            builder.setMessage(R.string.label_bcpzsb);/*保存配置失败*/
        }
        builder.setCancelable(true);
        builder.setNegativeButton(R.string.label_cancel, null);
        builder.setPositiveButton(R.string.label_ok, null);
        builder.create().show();
    }

    public void onNotifyHistoryGet(boolean flag, byte[] address) {

    }

    public void onNotifyHistorySweep(boolean flag) {
    }

    /**
     * Labels come from monitor_alarm, a different array from the ones onNotifyMonitor uses,
     * matched through getStringArray.
     */
    public List<String> getAlerms(Bits b) {
        /*停机故障告警*/
        String[] alarmsArray = getResources().getStringArray(R.array.monitor_alarm);
        Log.d(TAG, "alarmsArray长度" + alarmsArray.length);
        return getStringArray(b, alarmsArray);
    }

    public List<String> getWarmings(Bits b) {
        /*非停机故障告警*/
        String[] warnings = getResources().getStringArray(R.array.monitor_warning);
        Log.d(TAG, "warnings长度" + warnings.length);
        return getStringArray(b, warnings);
    }

    /**
     * Pairs entry i with Bits position i and keeps non-empty entries whose bit is set, in array
     * order; a null or empty Bits yields an empty list.
     */
    public List<String> getStringArray(Bits b, String[] stringArray) {
        List<String> listString = new ArrayList<>();
        if (b != null && b.size() > 0) {
            for (int i = 0; i < stringArray.length; i++) {
                String str = stringArray[i];
                if (b.getBooleanAt(i) && (!(str == null || "".equals(str)))) {
                    listString.add(str);
                }
            }
        }
        return listString;
    }

    /**
     * Toggles the extra ctrBaseState request made on each heartbeat.
     */
    public void monitorBaseState(boolean flag) {
        baseState = flag;
    }

    public void onNotifySetTotalRunTime(boolean flag) {
    }

    public void onNotifySetLaunchedTimes(boolean flag) {
    }

    public void onNotifySetkWh(boolean success) {
    }

    public void onNotifySetDateTime(boolean flag) {
    }

    /**
     * saveData is called before every configuration write or file save, and drawData after a
     * completed write or a finished code-999 read; both are empty here.
     */
    public void saveData() {
    }

    public void drawData() {
    }

    public void saveHistory() {/*历史记录保存*/

    }

    /**
     * Sleeps 2.5 seconds on a pool thread, then publishes; onProgressUpdate runs on the UI thread,
     * where the service calls happen.
     */
    class TaskHeardBeat extends AsyncTask<Void, Void, Void> {
        static final String TAG = "TaskHeardBeat";

        @Override
        protected Void doInBackground(Void... voids) {
            while (!isCancelled()) {
                try {
                    Thread.sleep(2500);
                } catch (InterruptedException e) {
                    // An interrupt from cancel(true) is only logged; the loop condition then sees
                    // the cancellation and exits.
                    e.printStackTrace();
                }
                publishProgress();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... voids) {
            // Skipped while paused, while the service reports a read or write in progress, or in
            // cloud mode, so no poll requests go out during a transfer.
            if (pause) {
                return;
            }
            if (service != null && service.isReadOrWrite) {
                return;
            }
            if (BaseApplication.isCloud) return;//在线模式时
            if (service != null) {
                Log.e(TAG, "向服务发心跳:");
                service.getConnStat();
                // Order per tick: link query, optional base-state request, then the monitor query.
                if (baseState) {
                    service.ctrBaseState();/*大包数据*/
                }
                service.ctrMonitor();/*查询故障告警*/
            }
        }
    }

    /**
     * Waits three seconds off the UI thread, then dismisses the success dialog on it. An interrupt
     * only shortens the wait, and any exception from dismiss is ignored.
     */
    class TaskHasWrite extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Thread.sleep(3 * 1000);
            } catch (InterruptedException e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (dialogHasWrite != null) {
                try {
                    dialogHasWrite.dismiss();
                } catch (Exception e) {
                }
            }
        }
    }

    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter set in onCreate admits only these three actions.
            if (action.equals("android.intent.action.MY_BROADCAST")) { // 自定义的USB权限广播
                synchronized (this) {
                    UsbDevice usbDevice = intent.getParcelableExtra("device");
                    // Success toasts only when a device extra is present; a denial toasts in every
                    // case.
                    if (intent.getBooleanExtra("permission", false)) {// 获取到USB权限
                        if (usbDevice != null) {
                            Toast.makeText(context, getString(R.string.label_qxcg), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, getString(R.string.label_qxsb), Toast.LENGTH_SHORT).show();
                    }
                }
            } else if ("android.hardware.usb.action.USB_DEVICE_DETACHED".equals(action)) {
                Toast.makeText(context, "USB disconn", Toast.LENGTH_SHORT).show();
                // Detaching resets USB state everywhere it is kept: the service, the menu, the
                // app-wide flag and the shared link flag. The next TaskConnStat tick therefore
                // takes the BLE branch and shows the off icon.
                if (service != null) service.isUSB = false;
                if (menuUsb != null) menuUsb.setVisible(false);
                BaseApplication.usbConn = false;
                flagConnectStateBle = false;
            } else if ("android.hardware.usb.action.USB_DEVICE_ATTACHED".equals(action)) {
                // Attaching lets the service (once bound) switch to USB, and the BLE connect item
                // is hidden (once the menu is drawn).
                if (service != null) service.setUSB();
                if (menuUsb != null) {
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                }
                // Read by onCreateOptionsMenu, so menus drawn later also show the USB item.
                BaseApplication.usbConn = true;
            }
        }
    }

    /**
     * Ticks every second and, on the UI thread, redraws the link icon and alarm item from the
     * static flags and timestamps.
     */
    class TaskConnStat extends AsyncTask<Void, Boolean, Void> {/*连接状态*/
        boolean flag = false;

        @Override
        protected Void doInBackground(Void... voids) {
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
        protected void onProgressUpdate(Boolean... booleans) {
            // Nothing is drawn while paused or before the menu exists.
            if (pause || menuConnStat == null) return;
            long currentTimeMillis = System.currentTimeMillis();
            Log.d(TAG, "刷新连接状态" + flagConnectStateBle);
            // Over USB there is no freshness window. The alarm item is shown only when the link
            // is up and an alarm is flagged.
            if (service != null && service.isUSB) {
                if (!(flagConnectStateBle && flagAlarm)) {
                    menuConnStat.setVisible(false);
                    flagAlarm = false;
                } else {
                    menuConnStat.setVisible(true);
                }
            } else {
                int icon = R.drawable.menu_conn_stat_off;
                // On BLE the link counts as up only if the last notification said so and arrived
                // within 5000 ms; a true notification 6000 ms ago gives the off icon. The alarm
                // item also needs an alarm time under 5000 ms old. When the link is not fresh, the
                // alarm item keeps its current visibility.
                if (flagConnectStateBle && currentTimeMillis - timeStampConnectStateBle < 1000 * 5) {
                    if (flagAlarm && currentTimeMillis - timeStampAlarm < 1000 * 5) {
                        menuConnStat.setVisible(true);
                    } else {
                        menuConnStat.setVisible(false);
                        Log.e("onProgressUpdate","menuConnStat.setVisible");
                        // A stale alarm is cleared, so a new alarm frame must set it again before
                        // the item reappears.
                        flagAlarm = false;
                    }
                    icon = R.drawable.menu_conn_stat_on;
                }
                if (menuConn != null)
                    menuConn.setIcon(icon);
            }
        }
    }
}
