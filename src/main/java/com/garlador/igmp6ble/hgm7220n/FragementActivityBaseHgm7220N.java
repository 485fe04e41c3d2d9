/*
 * Base activity for the HGM7220N screens. It starts and binds ServiceBle7220N on each resume and
 * gives it a SessionHandler. The handler turns service messages, keyed by their what code, into
 * progress updates, result dialogs and onNotify hooks that subclasses override. The options menu
 * is built once, then trimmed per screen by setMenuModel, and dialogs are created by numeric id
 * through showDialog. Two endless AsyncTasks run alongside: a 2 s USB base-state heartbeat, and a
 * 1 s loop that mirrors the static alarm flag (set by onNotifyMonitor) onto a menu item. A
 * broadcast receiver tracks USB permission, attach and detach.
 */
package com.garlador.igmp6ble.hgm7220n;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.Service;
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
import com.garlador.igmp6ble.hgm7220n.monitor.ActivityAlarmWarning;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.utils.FileUtils;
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

/**
 * Subclasses fill in the empty hooks (onNotify..., drawData, saveData, onNotifyAlarmAndWarning);
 * this class routes service results to them and owns the menu, dialogs and polling loops they
 * share.
 */
public class FragementActivityBaseHgm7220N extends FragmentActivity {
    /**
     * Arguments for setMenuModel; each picks which options-menu items stay visible, and any other
     * value is treated like the screens that only show the USB item.
     */
    public static final int MENU_MODEL_HIDE = -1;
    public static final int MENU_MODEL_BLE = 0;
    public static final int MENU_MODEL_MAIN = 1;
    public static final int MENU_MODEL_CONFIG = 2;
    public static final int MENU_MODEL_MONITOR = 3;
    public static final int MENU_MODEL_HISTORY = 4;

    private static final String TAG = "FragementBaseHgm7220N";
    /**
     * While true, TaskStateMonitor leaves the alarm menu item alone; this class only reads it.
     */
    boolean pause = false;
    private MyBroadcastReceiver brc;
    /**
     * Static, so the alarm state decoded by onNotifyMonitor on one screen is seen by every screen
     * built on this class; TaskStateMonitor copies it to the alarm menu item each second.
     */
    private static boolean flagAlarm = false;
    /**
     * Static connection flag, refreshed from MyBluetoothGattCallback in onResume and by service
     * message 11, and read when the menu is first built.
     */
    private static boolean flagConnectStateBle = false;
    private long timeStampConnectStateBle = 0L;
    protected ProgressDialog progress;
    protected ServiceConnection conn = null;
    protected BaseApplication application = null;
    public ServiceBle7220N service = null;
    public SessionHandler handler = null;
    /**
     * A cached pool gives the two endless loops and each TaskHasWrite their own threads, so none
     * waits behind another.
     */
    Executor executor = Executors.newCachedThreadPool();
    TaskHeardBeat taskAlarm = null;
    TaskStateMonitor taskStateMonitor = null;
    Dialog dialog;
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
    private MenuItem menuUsb;
    boolean ask = false;
    private static long timeStampAlarm = System.currentTimeMillis();
    /**
     * Static switch written by monitorBaseState; TaskHeardBeat sends the base-state request over
     * USB only while it is true.
     */
    public static boolean baseState = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

        // The cast relies on BaseApplication being the app's application class; its devModel,
        // usbConn and GATT callback are used below.
        application = (BaseApplication) getApplication();
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        /*** 为了使用自定义的返回箭头  需要这个语句    ***/
        this.getActionBar().setDisplayHomeAsUpEnabled(true);

        //注册广播接收器
        brc = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.MY_BROADCAST");
        filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
        filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
        // Newer SDK levels get the flags overload of registerReceiver; both branches listen for
        // the permission-result action plus USB attach and detach.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(brc, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(brc, filter);
        }

        //心跳
        taskAlarm = new TaskHeardBeat();
        // Both loops start before the service or menu exist; their progress callbacks null-check
        // service and menuConnStat, so early ticks do nothing.
        taskAlarm.executeOnExecutor(executor);
        //告警
        taskStateMonitor = new TaskStateMonitor();
        taskStateMonitor.executeOnExecutor(executor);
        // initHandler runs before onResume binds the service, so the handler field is already set
        // when onServiceConnected passes it on.
        initHandler();
        initServiceConnection();
        // One progress dialog is reused for every read and write; the handler updates its
        // percentage text and dismisses it.
        progress = new ProgressDialog(this);
        progress.setTitle(R.string.label_xrsj);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the connection state on every resume, since it may have changed while this
        // screen was not in front.
        flagConnectStateBle = MyBluetoothGattCallback.connectStateBle;
        if (null != menuConn) {
            if (flagConnectStateBle)
                menuConn.setIcon(R.drawable.menu_conn_stat_on);
            else
                menuConn.setIcon(R.drawable.menu_conn_stat_off);
        }
        onNotifyConnStat(flagConnectStateBle);
        // startService keeps the service alive across the unbind in onPause; bindService then
        // delivers the binder to conn, which re-attaches this screen's handler.
        Intent bleIntent = new Intent(getApplicationContext(), ServiceBle7220N.class);
        this.startService(bleIntent);
        bindService(bleIntent, conn, Service.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        // Unbinds before the superclass pause, pairing each bind made in onResume; the service
        // field keeps its last value.
        unbindService(conn);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // cancel(true) interrupts the sleeping loops; the caught InterruptedException lets each
        // loop reach its isCancelled check and exit.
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
        // The alarm item is shown here only when connected and an alarm is pending; afterwards
        // TaskStateMonitor drives it from flagAlarm alone.
        if (flagConnectStateBle) {
            menuConn.setIcon(R.drawable.menu_conn_stat_on);
            if (flagAlarm) {
                menuConnStat.setVisible(true);
            }
        } else {
            menuConn.setIcon(R.drawable.menu_conn_stat_off);
            menuConnStat.setVisible(false);
        }
        // The connect item ends up hidden whatever icon was set above; setMenuModel also hides it.
        menuConn.setVisible(false);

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
        menuUsb = menu.findItem(R.id.menu_btn_usbconn);

        return true;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // Dialog ids used here: 8 history sweep, 9 open file, 6 read confirm, 7 write confirm, 5
        // exit, 10 file name; each is built in onCreateDialog.
        switch (item.getItemId()) {
            //系统内置的返回箭头
            case android.R.id.home:
                this.finish();
                break;
            case R.id.menu_btn_clean_history:
                showDialog(8);
                break;
            case R.id.menu_btn_conn:
                startActivity(new Intent(this, ActivityBleList.class));
                break;
            case R.id.menu_btn_conn_stat:
                startActivity(new Intent(this, ActivityAlarmWarning.class));
                break;
            case R.id.menu_btn_create_cfg:
                // Called without a null check, so these items assume the service is already bound.
                this.service.ctrCreateConfig();
                break;
            case R.id.menu_btn_open_cfg:
                showDialog(9);
                break;
            case R.id.menu_btn_read_cfg:
                showDialog(6);
                break;
            case R.id.menu_btn_write_cfg:
                showDialog(7);
                break;
            case R.id.menu_btn_exit:
                showDialog(5, null);
                break;
            case R.id.menu_btn_save_cfg:
                // When service.fileLoc is set the configuration is saved straight to that path
                // after saveData; when it is null the name dialog (id 10) opens, which save-as
                // always does.
                if (this.service.fileLoc == null)
                    showDialog(10);
                else {
                    saveData();
                    this.service.ctrSaveFile(this.service.fileLoc);
                }
                break;
            case R.id.menu_btn_save_cfg1:
                showDialog(10);
                break;
            case R.id.menu_btn_read_history:
                // History read only acts when a service is bound; its data returns as handler
                // message 4.
                if (this.service != null)
                    this.service.ctrHistoryRead();
                break;

            default:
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
        boolean booleanValue = false;
        int flag_int = 0;
        Dialog dialogResult = null;
        if (null != args) {
            booleanValue = args.getBoolean("booleanValue");
            flag_int = args.getInt("flag_int", 0);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.label_ts);
        builder.setCancelable(true);
        // Dialogs from showDialog are created once per id and cached by the activity, so the views
        // and listeners built here are reused on later showings, while onPrepareDialog runs on
        // every showing.
        switch (id) {
            // Ids 0 and 1 report the success or failure of a configuration read and are shown by
            // handler messages 0 and 25.
            case 0:
                builder.setMessage(R.string.label_dqpzcg);
                builder.setCancelable(true);
                dialogResult = builder.create();
                break;
            case 1:
                builder.setMessage(R.string.label_dqpzsb);
                dialogResult = builder.create();
                break;
            case 2:
                builder.setMessage(R.string.label_xrpzcg);
                dialogResult = builder.create();
                //延时
                // The written-OK dialog closes itself: TaskHasWrite, started in onPrepareDialog,
                // dismisses dialogHasWrite after a delay.
                dialogHasWrite = dialogResult;
                break;
            // Failure counterpart of id 2, shown by handler message 1.
            case 3:
                builder.setMessage(R.string.label_xrpzsb);
                dialogResult = builder.create();
                break;
            case 5:
                builder.setMessage(R.string.label_qdtccx);
                builder.setPositiveButton(R.string.menu_btn_exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ViewUtil.closeApp(FragementActivityBaseHgm7220N.this);
                    }
                });
                builder.setNegativeButton(R.string.label_cancel, null);
                builder.setCancelable(true);
                dialogResult = builder.create();
                break;
            // Read confirmation: with BaseApplication.isCloud the read starts through
            // ReadAllUnicode and progress opens at 0%; otherwise pending service messages are
            // cleared before ctrCfgRead.
            case 6:
                builder.setMessage(R.string.label_jjdqpp);
                builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        progress.setTitle(R.string.label_dqsj);
                        if (BaseApplication.isCloud) {
                            //启动读取动作(7220)
                            service.ReadAllUnicode();
                            progress.show();
                            progress.setMessage("0%");
                        } else {
                            service.clearMsg();
                            service.ctrCfgRead();
                        }
                    }
                });
                builder.setNegativeButton(R.string.label_cancel, null);
                builder.setCancelable(true);
                dialogResult = builder.create();
                break;
            // Write confirmation: saveData runs before either path so any subclass override acts
            // before the write starts.
            case 7:
                builder.setMessage(R.string.label_jjxrpp);
                builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        progress.setTitle(R.string.label_xrsj);
                        saveData();
                        if (BaseApplication.isCloud) {
                            service.startRead(26);
                            progress.show();
                            progress.setMessage("0%");
                        } else {
                            // The non-cloud write passes the four-character string "0318" this
                            // format produces; a password typed in dialog 4 goes through the same
                            // call.
                            service.ctrCfgWrite(String.format("%04d", 318));
                        }
                    }
                });
                builder.setNegativeButton(R.string.label_cancel, null);
                builder.setCancelable(true);
                dialogResult = builder.create();
                break;
            // The sweep only starts after the user confirms; its result comes back as handler
            // message 5.
            case 8:
                builder.setMessage(R.string.label_jjqckzqlssj);
                builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //启动清除动作
                        service.ctrHistorySweep();
                    }
                });
                builder.setNegativeButton(R.string.label_cancel, null);
                builder.setCancelable(true);
                dialogResult = builder.create();
                break;
            // File picker limited to .hgm files; the chosen path goes to ctrOpenCfg when a service
            // is bound, and the toast naming it appears either way.
            case 9:
                dialogResult = OpenFileDialog7220N.createDialog(id, this,
                        MessageFormat.format(getResources().getString(R.string.label_wjts), getResources().getString(R.string.paramBaseCfgPath)),
                        new OpenFileCallbackBundle() {
                            @Override
                            public void callback(Bundle bundle) {
                                String file = bundle.getString("fileLoc");
                                if (service != null) {
                                    service.ctrOpenCfg(file);
                                }
                                Toast.makeText(getApplicationContext(), MessageFormat.format(getResources().getString(R.string.label_xzlwj), file), Toast.LENGTH_LONG).show();
                            }
                        }, ".hgm;");
                break;
            // Save-as dialog; it is kept in the dialog field, which id 4 also writes, so that
            // field holds whichever of the two was created last.
            case 10:
                dialog = new Dialog(this);
                dialog.setTitle(R.string.label_wjm);
                dialog.setContentView(R.layout.dialog_file_name);
                //回调按钮事件
                final TextView fileName = (TextView) dialog.findViewById(R.id.tvFileName);
                Button btnOK = (Button) dialog.findViewById(R.id.btnOK);
                btnOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String straName = fileName.getText() + "";
                        // An empty or invalid name keeps the dialog open with a toast; a valid
                        // name N is saved as <cfg folder>/N.hgm and the dialog closes.
                        if (straName.length() == 0 || !FileUtils.isValidFileName(straName)) {
                            Toast.makeText(getApplicationContext(), R.string.label_qsrhsdwjm, Toast.LENGTH_LONG).show();
                        } else {
                            //启动写的动作
                            saveData();
                            FragementActivityBaseHgm7220N.this.service.ctrSaveFile(FileUtils.getCfgFolder(getApplicationContext()).getAbsoluteFile() + "/" + straName + ".hgm");
                            dismissDialog(10);
                        }
                    }
                });
                // Because the dialog is cached, the default name is rebuilt on each showing: the
                // model name chosen by devModel from the spinner array, an underscore, and a
                // 14-digit yyyyMMddHHmmss time.
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        String modeStr = getResources().getStringArray(R.array.menu_activityMain_spinner)[((BaseApplication) getApplication()).devModel];
                        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                        TextView fileName = (TextView) ((Dialog) dialog).findViewById(R.id.tvFileName);
                        fileName.setText(modeStr + "_" + format.format(new Date()));
                    }
                });
                dialogResult = dialog;
                break;
            // Ids 11/12 and 13/14 are the success and failure dialogs for handler messages 20 and
            // 21.
            case 11:
                builder.setMessage(R.string.label_xjpzcg);
                builder.setCancelable(true);
                dialogResult = builder.create();
                break;
            case 12:
                builder.setMessage(R.string.label_xjpzsb);
                builder.setCancelable(true);
                dialogResult = builder.create();
                break;
            case 13:
                builder.setMessage(R.string.label_dkpzcg);
                builder.setCancelable(true);
                dialogResult = builder.create();
                break;
            case 14:
                builder.setMessage(R.string.label_dkpzsb);
                builder.setCancelable(true);
                dialogResult = builder.create();
                break;
            // Password dialog opened by handler message 15; OK sends the typed text, even if
            // empty, to ctrCfgWrite and closes it.
            case 4:
                dialog = new Dialog(this);
                this.dialog = dialog;
                dialog.setTitle(R.string.label_qsrkzqmm);
                dialog.setContentView(R.layout.dialog_password);
                //回调按钮事件
                final TextView tvPassword = (TextView) dialog.findViewById(R.id.tvPassword);
                Button btnOK1 = (Button) dialog.findViewById(R.id.btnOK);
                btnOK1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String straPassword = tvPassword.getText() + "";
                        //启动写的动作
                        FragementActivityBaseHgm7220N.this.service.ctrCfgWrite(straPassword);
                        dismissDialog(4);
                    }
                });
                dialogResult = dialog;
                break;
            default:
                break;
        }


        return dialogResult;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        super.onPrepareDialog(id, dialog, args);
        // Starting the timer here rather than at creation makes every showing of the cached id 2
        // dialog close itself after three seconds.
        if (id == 2) {
            new TaskHasWrite().executeOnExecutor(executor);
        }
    }

    /**
     * Set when dialog id 2 is first created and dismissed later by TaskHasWrite.
     */
    Dialog dialogHasWrite;

    /**
     * Needs onCreateOptionsMenu to have run first, because the items are used without null checks;
     * everything is hidden, then the chosen model re-shows its own items.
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
            case MENU_MODEL_HIDE: {
                break;
            }
            case MENU_MODEL_BLE: {
                menuScan.setVisible(true);
                break;
            }
            // Main, monitor, history and the default case show the USB item with its highlighted
            // icon only while a bound service reports isUSB.
            case MENU_MODEL_MAIN: {
                if (null != this.service && this.service.isUSB) {
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                } else
                    menuUsb.setVisible(false);
                break;
            }
            // The configuration screen adds the read, write, new, open, save and save-as items.
            case MENU_MODEL_CONFIG: {
                if (null != this.service && this.service.isUSB) {
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                } else
                    menuUsb.setVisible(false);
                menuCfgRead.setVisible(true);
                menuCfgWrite.setVisible(true);
                menuCfgNew.setVisible(true);
                menuCfgOpen.setVisible(true);
                menuCfgSave.setVisible(true);
                menuCfgSave1.setVisible(true);
                break;
            }
            case MENU_MODEL_MONITOR: {
                if (null != this.service && this.service.isUSB) {
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                } else
                    menuUsb.setVisible(false);
                break;
            }
            // The history screen adds the clean, read and save items.
            case MENU_MODEL_HISTORY: {
                if (null != this.service && this.service.isUSB) {
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                } else
                    menuUsb.setVisible(false);
                menuHistoryClean.setVisible(true);
                menuHistoryRead.setVisible(true);
                menuHistorySave.setVisible(true);
                break;
            }
            default:
                if (null != this.service && this.service.isUSB) {
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                } else
                    menuUsb.setVisible(false);

        }
    }


    private void initServiceConnection() {
        Log.d(TAG, "initConn");
        // onServiceConnected stores the service, gives it this screen's handler so its results
        // reach this activity, then runs onServiceConnted; onServiceDisconnected only logs and
        // leaves the field set.
        conn = new ServiceConnection() {

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.d(TAG, "onServiceDisconnected");
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder serviceInterface) {
                Log.d(TAG, "onServiceConnected");
                // The cast only holds for the binder of ServiceBle7220N bound in onResume.
                ServiceBle7220N.ServiceBleBinder serviceBleBinder = (ServiceBle7220N.ServiceBleBinder) serviceInterface;
                FragementActivityBaseHgm7220N.this.service = serviceBleBinder.getService();
                service.setHandler(handler);
                onServiceConnted();
            }
        };
        Log.d(TAG, "ServiceConnection" + conn.toString());
    }

    private void initHandler() {

        handler = new SessionHandler() {
            @Override
            public void handleMessage(Message msg) {
                // Every key is read up front whatever the message, so absent keys simply yield
                // defaults (false, null, 0).
                Bundle args = msg.getData();
                boolean booleanValue = args.getBoolean("booleanValue");
                byte[] bytes = args.getByteArray("bytes");
                byte[] bytes01 = args.getByteArray("bytes01");
                byte[] bytes03 = args.getByteArray("bytes03");
                // flag reads the same booleanValue key, so the two always agree.
                boolean flag = args.getBoolean("booleanValue");
                String fileLoc = args.getString("fileLoc");
                int percent = args.getInt("percent");
                // -1 means no model was sent, and message 18 then does nothing.
                int model = args.getInt("model", -1);
                switch (msg.what) {
                    // 0: configuration read finished; the progress dialog closes, then id 0 with
                    // the onNotifyCfgRead toast, or id 1.
                    case 0:
                        progress.dismiss();
                        if (booleanValue) {
                            showDialog(0);
                            onNotifyCfgRead(flag);
                        } else {
                            showDialog(1);
                        }
                        break;
                    // 1: write progress; below 100 the percentage is shown (opening the dialog if
                    // needed), at 100 the dialog closes and id 2 appears, and failure shows id 3.
                    case 1:
                        if (booleanValue) {
                            if (percent != 100) {
                                progress.setMessage(percent + "%");
                                if (!progress.isShowing())
                                    progress.show();
                            } else {
                                progress.dismiss();
                                showDialog(2);
                            }
                        } else {
                            progress.dismiss();
                            showDialog(3);
                        }
                        break;
                    // 3: monitor frames go to onNotifyMonitor, which decodes the alarm and warning
                    // bits.
                    case 3:
                        onNotifyMonitor(flag, bytes);
                        break;
                    case 4:
                        onNotifyHistoryGet(flag, bytes);
                        break;
                    case 5:
                        onNotifyHistorySweep(flag);
                        break;
                    case 6:
                        onNotifySetDateTime(flag);
                        break;
                    case 7:
                        onNotifySetTotalRunTime(flag);
                        break;
                    case 8:
                        onNotifySetLaunchedTimes(flag);
                        break;
                    case 9:
                        onNotifySetkWh(flag);
                        break;
                    // 11: a connection change updates the stored flag and may hide the alarm item.
                    case 11:
                        onNotifyConnStat(flag);
                        break;
                    case 12:
                        onNotifyHeartBeat(bytes01, bytes03);
                        break;
                    case 13:
                        onNotifySwitchModel(flag);
                        break;
                    case 14:
                        FragementActivityBaseHgm7220N.this.onNotifyBaseStat(bytes);
                        break;
                    case 15:
                        //需要输入控制器密码
                        progress.dismiss();
                        showDialog(4);
                        break;
                    case 16:
                        onNotifyTimerEnable(flag);
                        break;
                    case 18:
                        if (booleanValue && -1 != model) {
                            onNotifyModel(model);
                        }
                        break;
                    case 19:
                        onNotifyCfgSave(flag, fileLoc);
                        break;
                    // 20 and 21 show ids 11/12 and 13/14 and, on success, also the onNotifyCfgRead
                    // toast.
                    case 20:
                        if (booleanValue) {
                            showDialog(11);
                            onNotifyCfgRead(flag);
                        } else {
                            showDialog(12);
                        }
                        break;
                    case 21:
                        if (booleanValue) {
                            showDialog(13);
                            onNotifyCfgRead(flag);
                        } else {
                            showDialog(14);
                        }
                        break;
                    case 22:
                        onNotifySensorNames(flag, bytes);
                        break;
                    // 25 acts like 0 but always passes true to onNotifyCfgRead.
                    case 25:
                        progress.dismiss();
                        if (booleanValue) {
                            showDialog(0);
                            onNotifyCfgRead(true);
                        } else {
                            showDialog(1);
                        }
                        break;
                    // 26 and 31 share one bar: 26 maps its percent onto the first half and 31 onto
                    // the second, so 40 shows 20% under 26 and 70% under 31; 31 with booleanValue
                    // ends the process, shows id 2 and redraws.
                    case 26: {
                        progress.setMessage(percent / 2 + "%");
                        break;
                    }
                    case 31: {
                        if (booleanValue) {
                            progress.dismiss();
                            showDialog(2);
                            drawData();
                        } else {
                            if (percent != 100) {
                                progress.setMessage(percent / 2 + 50 + "%");
                                if (!progress.isShowing())
                                    progress.show();
                            }
                        }
                        break;
                    }
                    case 111:
                        onNotifySwitchLock(flag, bytes);
                        break;
                    // 999: progress up to 100, then drawData so the subclass redraws once the data
                    // is complete; a failure just closes the bar.
                    case 999: {
                        if (booleanValue) {
                            if (percent != 100) {
                                progress.setMessage(percent + "%");
                                if (!progress.isShowing())
                                    progress.show();
                            } else {
                                progress.dismiss();
                                drawData();
                            }
                        } else {
                            progress.dismiss();
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 连接成功
     */
    public void onServiceConnted() {
        // Runs after every bind: asks the service for its connection state, makes it the listener
        // of the application's GATT callback, and calls onNotifyModel when the application has a
        // model (not negative) that differs from the service's.
        this.service.getConnStat();
        application.myBluetoothBattCallback.setCallbackListener(this.service);
        if (application.devModel >= 0 && application.devModel != service.devModel) {
            onNotifyModel(service.devModel);
        }
    }

    /**
     * 通知连接状态
     *
     * @param connectState
     */
    public void onNotifyConnStat(boolean connectState) {
        // The state and its time are recorded on every call; the menu changes only when neither
        // USB nor BLE is connected, hiding the alarm item and setting the off icon.
        this.flagConnectStateBle = connectState;
        timeStampConnectStateBle = System.currentTimeMillis();
        if ((null != this.service && this.service.isUSB) || connectState) {

        } else {
            // menuConnStat is null until the menu is built, and menuConn is assigned alongside it
            // there.
            if (null != menuConnStat) {
                menuConnStat.setVisible(false);
                menuConn.setIcon(R.drawable.menu_conn_stat_off);
            }
        }
    }

    public void onNotifyBaseStat(byte[] bytes) {

    }

    /**
     * 解析监控数据中的报警和警告位
     *
     * @param bytes
     */
    public void onNotifyMonitor(boolean bResult, byte[] bytes) {
        Log.e("FragementBaseHgm7100", "onNotifyMonitor = " + CHexConver.byte2HexStr(bytes));

        // No frame, or one shorter than 93 bytes, clears the alarm state instead of being decoded.
        if (null == bytes || bytes.length < 93) {
            flagAlarm = false;
            timeStampAlarm = System.currentTimeMillis();
            return;
        }

        //报警
        String body_hex = bytesToHex(bytes);
        StringBuffer sbbody_bin = new StringBuffer();
        int start = 0, end = 0;
        // Takes two-byte groups of four hex characters, at most 47, and stops when a whole group
        // no longer fits: 93 bytes give 46 groups (736 bits), 94 or more give 47 (752 bits).
        for (start = 0, end = 4; start < 47 * 4 && end <= body_hex.length(); start = end, end += 4) {
            StringBuffer splitSb = new StringBuffer();
            String subStr = body_hex.substring(start, end);
            subStr = hexString2binaryString(subStr);
            splitSb.append(subStr);
            // Reversing each 16-bit group puts the lowest bit of the group's second byte first:
            // bytes 00 01 become 0000000000000001, reversed to 1000000000000000, so bit 0 is set.
            splitSb = splitSb.reverse();
            sbbody_bin.append(splitSb);
        }

        String[] hgm7100warm = getResources().getStringArray(R.array.hgm7100warm);
        String[] hgm7100stop = getResources().getStringArray(R.array.hgm7100stop);
        new Bits(bytes);
        ArrayList<String> alermArrayList = new ArrayList<String>();
        ArrayList<String> warmingArrayList = new ArrayList<String>();
        // Entry i of either array is tested against bit i of the decoded string, so both lists
        // start at bit 0 and an empty entry marks a bit with no text; neither array may be longer
        // than the bit string.
        for (int i = 0; i < hgm7100stop.length; i++) {
            boolean flag = false;
            char check = sbbody_bin.charAt(i);
            if (!TextUtils.isEmpty(hgm7100stop[i])) {
                flag = ('1' == check);
            }
            if (flag) {
                alermArrayList.add(hgm7100stop[i]);
            }
        }
        for (int i = 0; i < hgm7100warm.length; i++) {
            char check = sbbody_bin.charAt(i);
            boolean flag = false;
            if (!TextUtils.isEmpty(hgm7100warm[i])) {
                flag = ('1' == check);
            }
            if (flag) {
                warmingArrayList.add(hgm7100warm[i]);
            }
        }

        // Any set bit sets flagAlarm and passes both lists to the hook; with none the flag clears
        // and the hook is not called.
        if (alermArrayList.size() > 0 || warmingArrayList.size() > 0) {
            onNotifyAlarmAndWarning(alermArrayList, warmingArrayList);
            flagAlarm = true;
            timeStampAlarm = System.currentTimeMillis();
        } else {
            flagAlarm = false;
        }
    }

    /**
     * 报警
     *
     * @param alerms
     * @param warming
     */
    public void onNotifyAlarmAndWarning(List<String> alerms, List<String> warming) {

    }

    /**
     * 传出Byte生成16进制字符串
     *
     * @param bytes
     * @return String
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuffer hextring = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff gives 0..255, and a single digit gets a leading zero: byte -1
            // gives ff, byte 5 gives 05.
            String hex = Integer.toHexString(bytes[i] & 0xff);
            if (hex.length() < 2) {
                hextring.append(0);
            }
            hextring.append(hex);
        }
        return hextring.toString();
    }

    /**
     * 16进制字符串每个字符转换为一个4位二进制数（没有去除高位0）
     *
     * @param hexString
     * @return String
     */
    public static String hexString2binaryString(String hexString) {
        // Odd-length input returns null; otherwise each hex digit becomes exactly four bits, so
        // "0a" gives 00001010.
        if (hexString == null || hexString.length() % 2 != 0)
            return null;
        String bString = "", tmp;
        for (int i = 0; i < hexString.length(); i++) {
            // Prefixing four zeros and keeping the last four characters fixes the width: digit 3
            // gives 000011, trimmed to 0011.
            tmp = "0000"
                    + Integer.toBinaryString(Integer.parseInt(hexString
                    .substring(i, i + 1), 16));
            bString += tmp.substring(tmp.length() - 4);
        }
        return bString;
    }

    /**
     * Toast shown by messages 0, 20, 21 and 25 after their result dialog.
     */
    public void onNotifyCfgRead(boolean bResult) {
        if (bResult)
            Toast.makeText(this, R.string.label_dqpzcg, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(this, R.string.label_dqpzsb, Toast.LENGTH_SHORT).show();
    }

    public void onNotifyCfgWrite(boolean bResult) {
        if (bResult)
            Toast.makeText(this, R.string.label_xrpzcg, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(this, R.string.label_xrpzsb, Toast.LENGTH_SHORT).show();
    }

    /**
     * Subclass hook that only logs here; called by message 18 and after binding when the models
     * differ.
     */
    public void onNotifyModel(int model) {
        Log.d(TAG, "onNotifyModel");
    }

    /**
     * Builds a new dialog on every call (message 19); the message names the saved path on success.
     */
    public void onNotifyCfgSave(boolean result, String fileLoc) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.label_ts);
        if (result)
            builder.setMessage(MessageFormat.format(getResources().getString(R.string.label_cgbcpzd), fileLoc));
        else
            builder.setMessage(R.string.label_bcpzsb);
        builder.setCancelable(true);
        builder.setNegativeButton(R.string.label_cancel, null);
        builder.setPositiveButton(R.string.label_ok, null);
        builder.create().show();
    }

    public void onSwitchModel(int model) {

    }

    public void onNotifySwitchModel(boolean bResult) {
    }

    public void onNotifyHistorySweep(boolean bResult) {
    }

    public void onNotifySwitchLock(boolean bResult, byte[] bytes) {
    }

    public void onNotifyHistoryGet(boolean bResult, byte[] bytes) {
    }

    public void onNotifySetDateTime(boolean bResult) {
    }

    public void onNotifySetkWh(boolean bResult) {
    }

    public void onNotifySetTotalRunTime(boolean bResult) {
    }

    public void onNotifySetLaunchedTimes(boolean bResult) {
    }

    public void onNotifyHeartBeat(byte[] bytes01, byte[] bytes03) {
    }

    public void onNotifyTimerEnable(boolean bResult) {

    }

    /**
     * Writes the static flag read by TaskHeardBeat, so it affects every screen built on this
     * class.
     */
    public void monitorBaseState(boolean baseState) {
        FragementActivityBaseHgm7220N.baseState = baseState;
    }


    public void onNotifySensorNames(boolean bResult, byte[] bytes) {
        Log.e("==============", "FragementActivityBaseHgm7100 ; onNotifySensorNames");
    }

    /**
     * Subclass hook run when a read completes (messages 31 and 999); empty here.
     */
    public void drawData() {
    }

    /**
     * Subclass hook run before each write or file save so an override acts first; empty here.
     */
    public void saveData() {

    }

    /**
     * getAlerms and getWarmings pair the bits with the monitor_alarm and monitor_warning arrays
     * through getStringArray.
     */
    public List<String> getAlerms(Bits bits) {
        return getStringArray(bits, this.getResources().getStringArray(R.array.monitor_alarm));
    }

    public List<String> getWarmings(Bits bits) {
        return getStringArray(bits, this.getResources().getStringArray(R.array.monitor_warning));
    }

    /**
     * Returns each text at position i whose bits.getBooleanAt(i) is true, skipping null or empty
     * entries; null or empty bits give an empty list.
     */
    public List<String> getStringArray(Bits bits, String[] strArray) {
        List<String> list = new ArrayList<String>();
        if (null != bits) {
            if (bits.size() > 0) {
                for (int i = 0; i < strArray.length; i++) {
                    boolean flag = bits.getBooleanAt(i);
                    String alermStr = strArray[i];
                    if (null != alermStr && !"".equals(alermStr)) {
                        if (flag) {
                            list.add(alermStr);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Heartbeat loop: sleeps 2 s on a pool thread, then publishes so the check runs in
     * onProgressUpdate on the UI thread.
     */
    class TaskHeardBeat extends AsyncTask<Void, Void, Void> {
        final static String TAG = "TaskHeardBeat";

        public TaskHeardBeat() {

        }

        @Override
        protected Void doInBackground(Void... params) {
            while (true) {
                if (isCancelled())
                    break;
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                this.publishProgress();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            // Sends ctrBaseState only with a bound service in USB mode and baseState set;
            // otherwise the tick does nothing.
            if (null != service && service.isUSB) {
                //发送心跳
                if (baseState) {
                    service.ctrBaseState();
                }
            }
        }
    }

    /**
     * Alarm-indicator loop: republishes once a second so onProgressUpdate, on the UI thread,
     * copies flagAlarm to the visibility of the alarm menu item.
     */
    class TaskStateMonitor extends AsyncTask<Void, Boolean, Void> {
        boolean flag = false;

        public TaskStateMonitor() {

        }

        @Override
        protected Void doInBackground(Void... params) {
            while (true) {
                if (isCancelled())
                    break;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                flag = !flag;
                this.publishProgress(true);
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Boolean... values) {
            // Does nothing while paused or before the menu exists.
            if (pause || menuConnStat == null) return;
            if (flagAlarm) {
                menuConnStat.setVisible(true);
            } else {
                menuConnStat.setVisible(false);
            }
        }
    }

    /**
     * One-shot timer: waits 3 s off the UI thread, then onPostExecute dismisses the id 2 dialog,
     * ignoring any exception from the dismiss.
     */
    class TaskHasWrite extends AsyncTask<Void, Void, Void> {

        public TaskHasWrite() {

        }

        @Override
        protected Void doInBackground(Void... params) {
            //延时,完成之后删除提示
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (null != dialogHasWrite) {
                try {
                    dialogHasWrite.dismiss();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Handles the USB permission result sent with the custom action, plus USB attach and detach.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("android.intent.action.MY_BROADCAST")) {
                synchronized (this) {
                    UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // Success is reported only when a device came with the grant; any denial is
                    // reported regardless.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (null != usbDevice) {
                            Toast.makeText(context, "权限获取成功", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "权限被拒绝了", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                //拔出USB事件
                Toast.makeText(context, "USB disconn", Toast.LENGTH_SHORT).show();
                // On detach, the service (once bound), the menu (once drawn) and the application
                // flag are all updated, so each one reports USB as gone.
                if (null != service) service.isUSB = false;
                if (null != menuUsb) menuUsb.setVisible(false);
                application.usbConn = false;
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                //插入USB事件
                Toast.makeText(context, "USB conn", Toast.LENGTH_SHORT).show();
                // On attach, the service (once bound) switches to USB and the USB menu item (once
                // drawn) appears before the application flag is set.
                if (null != service) service.setUSB();
                if (null != menuUsb) menuUsb.setVisible(true);
                application.usbConn = true;
            }
        }
    }
}
