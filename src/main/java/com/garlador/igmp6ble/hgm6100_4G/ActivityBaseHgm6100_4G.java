/*
 * Base activity for screens that talk to a controller through ServiceBle6100_4G over Bluetooth or
 * USB. It starts and binds that service on every resume, unbinds on pause, gives the service a
 * SessionHandler, and turns the service's numbered messages into calls on onNotify hook methods.
 * Two background loops drive the screen. One runs every 4 seconds and asks the bound service for
 * connection state, base state and monitor data. The other runs every 1.5 seconds and redraws the
 * connection and alarm menu icons from static flags and timestamps that the hooks refresh. Managed
 * dialogs confirm menu actions and report results, and a broadcast receiver follows USB attach,
 * detach and permission results.
 */
package com.garlador.igmp6ble.hgm6100_4G;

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
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.garlador.igmp6ble.ActivityBleList;
import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.MyBluetoothGattCallback;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.SessionHandler;
import com.garlador.igmp6ble.hgm6100_4G.monitor.ActivityAlarmWarning;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.FileUtils;
import com.garlador.igmp6ble.utils.HDModelUtil;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.utils.openfile.OpenFileCallbackBundle;
import com.garlador.igmp6ble.utils.openfile.OpenFileDialog6100_4G;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ActivityBaseHgm6100_4G extends Activity {
    private static final String TAG = "ActivityBaseHgm6100";
    /**
     * Modes accepted by setMenuModel; MENU_MODEL_HIDE matches no case there, so it leaves every
     * switchable item hidden.
     */
    public static final int MENU_MODEL_HIDE = -1;
    public static final int MENU_MODEL_BLE = 0;
    public static final int MENU_MODEL_MAIN = 1;
    public static final int MENU_MODEL_CONFIG = 2;
    public static final int MENU_MODEL_MONITOR = 3;
    public static final int MENU_MODEL_HISTORY = 4;

    //=========================================心跳读报警信息=========================================
    private static long timeStampAlarm = System.currentTimeMillis();//检测到报警的时间
    /**
     * Static, so the alarm state and its timestamp are shared by every instance of this class and
     * its subclasses; TaskConnStat treats an alarm as stale once timeStampAlarm is 8 seconds old
     * and clears this flag.
     */
    private static boolean flagAlarm = false;//是否有故障或是报警
    //===========================================连接状态识别==============================================
    protected static boolean flagConnectStateBle = false;//是否连接蓝牙
    /**
     * Per-instance time of the last onNotifyConnStat call; TaskConnStat shows the connected icon
     * only while this is under 8 seconds old. Example: last report at t=10000 ms, at t=17000 the
     * icon is on (7000 < 8000), at t=18500 it is off (8500).
     */
    private long timeStampConnectStateBle = 0;//连接了蓝牙
    ActionBar actionBar;
    private MyBroadcastReceiver brc;
    /**
     * Set in onPause and cleared in onResume; while true, TaskConnStat skips its menu updates.
     */
    boolean pause = false;
    /**
     * Set through monitorBaseState; while true, each heartbeat tick also requests the controller's
     * base state.
     */
    boolean baseState = false;
    //=============================与BLE服务端的连接=============================================================
    protected ServiceConnection conn = null;
    protected BaseApplication application = null;
    /**
     * Null until onServiceConnected runs after the first bind in onResume; nothing here clears it
     * on unbind, so later code keeps using the last bound instance.
     */
    public ServiceBle6100_4G service = null;
    public SessionHandler handler = null;
    /**
     * The two endless polling tasks each hold one of these four threads for the life of the
     * activity; TaskHasWrite runs on the rest. Shut down in onDestroy.
     */
    protected Executor executor = Executors.newFixedThreadPool(4);
    protected ProgressDialog progress;
    TaskHeardBeat taskAlarm = null;//报警检测
    TaskConnStat taskConnStat = null;//循环连接状态检测
    //============================菜单(或按钮)==================================================
    MenuItem menuConnStat = null;//A无报警通道 一闪一闪的A
    public MenuItem menuScan = null;//查找BLE
    MenuItem menuConn = null;//连接
    MenuItem menuCfgRead = null;//读配置
    MenuItem menuCfgWrite = null;//写配置
    MenuItem menuCfgNew = null;//新建 (硬件配置)
    MenuItem menuCfgOpen = null;//打开
    MenuItem menuCfgSave = null;//保存
    MenuItem menuCfgSave1 = null;//另存为
    MenuItem menuHistoryClean = null;//历史清零
    MenuItem menuHistoryRead = null;//读取历史数据
    MenuItem menuHistorySave = null;//保存历史数据
    MenuItem menuExit = null;
    public MenuItem menuUsb;
    /**
     * dialog holds the most recently created password or file-name dialog; dialogHasWrite holds
     * the write-success dialog that TaskHasWrite dismisses.
     */
    Dialog dialog, dialogHasWrite;
    /**
     * Counts the non-null monitor packets handled by onNotifyMonitor.
     */
    int times = 0;
    //获取控制器型号
    Handler myHandler = new Handler() {
        // Any message posted here, whatever its content, triggers a controller model query, so
        // service must already be bound when the message is delivered.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            service.ctrGetDevModel();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        //=========================广播========================================
        application = (BaseApplication) getApplication();
        brc = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        // The custom action carries the USB permission result; the two system actions report
        // attach and detach. onDestroy unregisters this receiver.
        filter.addAction("android.intent.action.MY_BROADCAST");
        filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
        filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
        registerReceiver(brc, filter);
        //禁止横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //Actionbar显示返回箭头
        getActionBar().setDisplayHomeAsUpEnabled(true);
        actionBar = getActionBar();
        // Both polling loops start before the service is bound; until then, their UI-thread
        // callbacks do nothing, because service or menuConnStat is still null.
        taskAlarm = new TaskHeardBeat();//检测是否有报警
        taskAlarm.executeOnExecutor(executor);
        taskConnStat = new TaskConnStat();//循环检测连接状态
        taskConnStat.executeOnExecutor(executor);
        // initHandler must run before the service connects, because onServiceConnected hands this
        // handler to the service.
        initHandler();
        initServiceConnection();//ble服务连接 连接后执行onServiceConnted()
        // A single progress dialog, reused for cloud reads and writes and for the percentage
        // updates from the handler.
        progress = new ProgressDialog(this);
        progress.setTitle(R.string.label_xrsj);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume");
        super.onResume();
        // Only the Bluetooth path copies its state from the application-wide GATT callback; in USB
        // mode the flag is left as it is.
        if (service != null) {
            if (!service.isUSB) {
                flagConnectStateBle = application.myBluetoothBattCallback.connectStateBle;//同步连接状态
            }
        }
        if (menuConn != null) {
            if (flagConnectStateBle)//有连接
                menuConn.setIcon(R.drawable.menu_conn_stat_on);
            else
                menuConn.setIcon(R.drawable.menu_conn_stat_off);
        }
        // This runs before the new bind completes, so on the first resume service is still null
        // and the USB override inside onNotifyConnStat cannot apply; it also restarts the 8-second
        // connection window.
        this.onNotifyConnStat(flagConnectStateBle);
        // 绑定服务
        Intent intent = new Intent(getApplicationContext(), ServiceBle6100_4G.class);
        // Starting the service as well as binding it keeps the service alive between the unbind in
        // onPause and the next bind.
        startService(intent);
        // A fresh bind on every resume makes onServiceConnected run again, which re-registers this
        // activity's handler with the service.
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
        pause = false;
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "onPause");
        pause = true;
        // Paired with bindService in onResume.
        unbindService(conn);
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cancelling makes both loops see isCancelled, and shutdownNow interrupts their sleeps, so
        // the threads end without waiting out the 4 or 1.5 second delay.
        taskAlarm.cancel(true);
        taskConnStat.cancel(true);
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdownNow();
        }
        unregisterReceiver(brc);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar ifit is present.
        getMenuInflater().inflate(R.menu.hgm7120_activity_base_menu, menu);
        // The menu fields are assigned only here; setMenuModel, onNotifyConnStat and TaskConnStat
        // rely on them being set.
        menuScan = menu.findItem(R.id.menu_btn_scan);//搜索
        menuConnStat = menu.findItem(R.id.menu_btn_conn_stat);//报警状态
        menuConn = menu.findItem(R.id.menu_btn_conn);//连接
        // The starting icons mirror the static flags; the alarm item appears only when a
        // connection is flagged and an alarm is pending.
        if (flagConnectStateBle) {//有连接
            menuConn.setIcon(R.drawable.menu_conn_stat_on);
            if (flagAlarm)//在报警
                menuConnStat.setVisible(true);
        } else {
            menuConn.setIcon(R.drawable.menu_conn_stat_off);
            menuConnStat.setVisible(false);
        }
        menuCfgRead = menu.findItem(R.id.menu_btn_read_cfg);//读取
        menuCfgWrite = menu.findItem(R.id.menu_btn_write_cfg);//写入
        menuCfgNew = menu.findItem(R.id.menu_btn_create_cfg);//新建
        menuCfgOpen = menu.findItem(R.id.menu_btn_open_cfg);//打开
        menuCfgSave = menu.findItem(R.id.menu_btn_save_cfg);//保存
        menuCfgSave1 = menu.findItem(R.id.menu_btn_save_cfg1);//保存为
        menuHistorySave = menu.findItem(R.id.menu_btn_save_history);//保存历史
        menuHistoryClean = menu.findItem(R.id.menu_btn_clean_history);//清空历史
        menuHistoryRead = menu.findItem(R.id.menu_btn_read_history);//读取历史
        menuExit = menu.findItem(R.id.menu_btn_exit);//退出
        menuUsb = menu.findItem(R.id.menu_btn_usbconn);//usb
        // 使用一系列的setVisible(boolean visAble)函数来隐藏MENU按键的item
        menuCfgNew.setVisible(false);//新建屏蔽
        menuCfgOpen.setVisible(false);//打开配置屏蔽
        menuCfgSave.setVisible(false);
        menuCfgSave1.setVisible(false);
        menuHistorySave.setVisible(false);//保存历史屏蔽

        // When the application already marks a USB link, the USB item replaces the Bluetooth
        // connect item.
        if (BaseApplication.usbConn) {
            //usb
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
                finish();
                break;
            case R.id.menu_btn_usbconn:
                // The switch is tried only when not already in USB mode. isUSB is checked again
                // after setUSB, and only then is the menu swapped and the shared GATT callback's
                // connection flag set to true.
                if (!service.isUSB) {
                    service.setUSB();
                    if (service.isUSB) {

                        menuConn.setVisible(false);
                        menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);

                        application.myBluetoothBattCallback.connectStateBle = true;
                    }
                }
                break;
            case R.id.menu_btn_exit:
                //退出
                showDialog(5, null);
                break;
            case R.id.menu_btn_read_cfg:
                //读取配置
                if (service != null) {
                    Log.e("数据过程", "application.devModel = " + application.devModel +
                            " , service.devModel = " + service.devModel);
                    // Reading is allowed only when the model chosen in the application equals the
                    // model the service reports; with no service bound, nothing happens.
                    if (application.devModel == service.devModel)
                        showDialog(6);
                    else//型号不匹配
                        Toast.makeText(ActivityBaseHgm6100_4G.this, R.string.label_kzqxhbpp_wdq, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.menu_btn_write_cfg:
                //写入配置  先对比型号是否一致
                if (service != null && application.devModel != service.devModel) {
                    Toast.makeText(this, R.string.label_kzqxhbpp_wxr, Toast.LENGTH_LONG).show();
                    break;
                }
                //写入配置
                showDialog(7);

                break;
            case R.id.menu_btn_conn:
                //连接
                startActivity(new Intent(ActivityBaseHgm6100_4G.this, ActivityBleList.class));
                break;
            case R.id.menu_btn_conn_stat:
                //详细错误描述
                if (this instanceof ActivityAlarmWarning) {

                } else {
                    startActivity(new Intent(ActivityBaseHgm6100_4G.this, ActivityAlarmWarning.class));
                }

                break;
            case R.id.menu_btn_clean_history:
                //历史数据清零
                if (service != null && application.devModel != service.devModel) {
                    Toast.makeText(this, R.string.label_kzqxhbpp_wqc, Toast.LENGTH_LONG).show();
                    break;
                }
                showDialog(8);
                break;
            case R.id.menu_btn_open_cfg:
                showDialog(9);
                break;
            case R.id.menu_btn_save_cfg1:
                showDialog(10);
                break;
            case R.id.menu_btn_save_cfg:
                // With no file chosen yet, Save falls back to the Save As name dialog; otherwise
                // saveData runs first and the configuration is written back to fileLoc.
                if (service.fileLoc == null) {
                    showDialog(10);
                } else {
                    saveData();
                    service.ctrSaveFile(service.fileLoc);
                }
                break;
            case R.id.menu_btn_read_history:
                if (service != null && application.devModel != service.devModel) {
                    Toast.makeText(this, R.string.label_kzqxhbpp_wdq, Toast.LENGTH_LONG).show();
                    break;
                }
                // History read goes to the service at once, without the confirmation dialog that
                // clearing uses.
                service.ctrHistoryRead();
                break;
            case R.id.menu_btn_save_history:
                saveHistory();
                break;
            case R.id.menu_btn_create_cfg:
                service.ctrCreateConfig();
                break;
        }
        // Every item, handled or not, is still passed on to the framework's default handling.
        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        ViewUtil.setOverflowIconVisible(featureId, menu);
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        boolean val = false;
        int i = 0;
        if (args != null) {
            val = args.getBoolean("booleanValue");
            i = args.getInt("flag_int", 0);
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.label_ts);
        builder.setCancelable(true);
        final Dialog dia;
        // Ids 0 to 14 map to the dialogs below and any other id gives null; because the activity
        // reuses a dialog once it is created, dialog 10 refreshes its contents in a show listener.
        switch (id) {
            case 0:
                builder.setMessage(R.string.label_dqpzcg);
                builder.setCancelable(true);
                dia = builder.create();
                break;
            case 1:
                builder.setMessage(R.string.label_dqpzsb);
                dia = builder.create();
                break;
            case 2:
                builder.setMessage(R.string.label_xrpzcg);
                dia = builder.create();
                dialogHasWrite = dia;
                // Activity calls onCreateDialog only the first time an id is shown, so the 3-second
                // auto-dismiss task starts each time dialog 2 is shown.
                dia.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        new TaskHasWrite().executeOnExecutor(executor);
                    }
                });
                break;
            case 3:
                builder.setMessage(R.string.label_xrpzsb);
                dia = builder.create();
                break;
            case 4:
                dia = new Dialog(this);
                dialog = dia;
                dia.setTitle(R.string.label_qsrkzqmm);
                dia.setContentView(R.layout.dialog_password);
                final TextView tvPassword = (TextView) dia.findViewById(R.id.tvPassword);
                Button btnOK = (Button) dia.findViewById(R.id.btnOK);
                btnOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The typed password goes straight into a configuration write; the handler
                        // opens this dialog on message 15.
                        String password = tvPassword.getText() + "";
                        service.ctrCfgWrite(password);
                        dismissDialog(4);
                    }
                });
                break;
            case 5:
                builder.setMessage(R.string.label_qdtccx);
                builder.setPositiveButton(R.string.menu_btn_exit,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ViewUtil.closeApp(ActivityBaseHgm6100_4G.this);
                            }
                        });
                builder.setNegativeButton(R.string.label_cancel, null);
                builder.setCancelable(true);
                dia = builder.create();
                break;
            case 6:
                builder.setMessage(R.string.label_jjdqpp);
                builder.setPositiveButton(R.string.label_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //读取配置
                                if (BaseApplication.isCloud) {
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
                dia = builder.create();
                break;
            case 7:
                builder.setMessage(R.string.label_jjxrpp);
                builder.setPositiveButton(R.string.label_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //写入配置
                                saveData();
                                if (BaseApplication.isCloud) {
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
                dia = builder.create();
                break;
            case 8:
                builder.setMessage(R.string.label_jjqckzqlssj);
                builder.setPositiveButton(R.string.label_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //清除控制器历史数据
                                service.ctrHistorySweep();
                            }
                        });
                builder.setNegativeButton(R.string.label_cancel, null);
                builder.setCancelable(true);
                dia = builder.create();
                break;
            case 9:
                // Lists files with the .hgm extension; the chosen path goes to the service, and
                // the toast naming it is shown even when service is null and nothing is opened.
                dia = OpenFileDialog6100_4G.createDialog(id, this, MessageFormat.format(getResources().getString(R.string.label_wjts), "" + getResources().getString(R.string.paramBaseCfgPath)), new OpenFileCallbackBundle() {
                    @Override
                    public void callback(Bundle b) {
                        String filePath = b.getString("fileLoc");
                        if (service != null) {
                            service.ctrOpenCfg(filePath);
                        }
                        Toast.makeText(ActivityBaseHgm6100_4G.this.getApplicationContext(), MessageFormat.format(ActivityBaseHgm6100_4G.this.getResources().getString(R.string.label_xzlwj), filePath), Toast.LENGTH_LONG).show();
                    }
                }, ".hgm;");
                break;
            case 10:
                dia = new Dialog(this);
                dialog = dia;
                dia.setTitle(R.string.label_wjm);
                dia.setContentView(R.layout.dialog_file_name);
                final TextView fileName = (TextView) dia.findViewById(R.id.tvFileName);
                Button btnOK1 = (Button) dia.findViewById(R.id.btnOK);
                btnOK1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String sfileName = fileName.getText() + "";
                        // An empty or invalid name keeps the dialog open and shows a hint toast; a
                        // valid name is saved under the configuration folder with .hgm appended,
                        // so abc becomes <cfg folder>/abc.hgm.
                        if (sfileName.length() == 0 || !FileUtils.isValidFileName(sfileName)) {
                            Toast.makeText(ActivityBaseHgm6100_4G.this.getApplicationContext(), R.string.label_qsrhsdwjm, Toast.LENGTH_LONG).show();
                            return;
                        }
                        saveData();
                        service.ctrSaveFile(FileUtils.getCfgFolder(getApplicationContext()).getAbsoluteFile() + "/" + sfileName + ".hgm");
                        dismissDialog(10);
                    }
                });
                // Runs on every show, so the suggested name is refreshed each time: the label at
                // index devModel of the spinner array, an underscore, then a 14-digit
                // year-to-second timestamp.
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        String model = ActivityBaseHgm6100_4G.this.getResources().getStringArray(R.array.menu_activityMain_spinner)[((BaseApplication) ActivityBaseHgm6100_4G.this.getApplication()).devModel];
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                        ((TextView) ((Dialog) dialog).findViewById(R.id.tvFileName)).setText(model + "_" + formatter.format(new Date()));
                    }
                });
                break;
            case 11:
                builder.setMessage(R.string.label_xjpzcg);
                builder.setCancelable(true);
                dia = builder.create();
                break;
            case 12:
                builder.setMessage(R.string.label_xjpzsb);
                builder.setCancelable(true);
                dia = builder.create();
                break;
            case 13:
                builder.setMessage(R.string.label_dkpzcg);
                builder.setCancelable(true);
                dia = builder.create();
                break;
            case 14:
                builder.setMessage(R.string.label_dkpzsb);
                builder.setCancelable(true);
                dia = builder.create();
                break;

            default:
                dia = null;
                break;
        }
        return dia;
    }

    /**
     * Waits 3 seconds off the UI thread, then dismisses the write-success dialog on the UI thread;
     * an interrupted sleep only shortens the wait, and any exception from dismiss is swallowed.
     */
    class TaskHasWrite extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (dialogHasWrite != null)
                dismissDialogHasWrite();
        }


        private void dismissDialogHasWrite() {
            try {
                dialogHasWrite.dismiss();
            } catch (Exception ex) {

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * @param menuModel 菜单显示模式
     */
    public void setMenuModel(int menuModel) {
        // Every switchable item is hidden first, then the ones for the requested mode are shown;
        // this must run after onCreateOptionsMenu, because each menu field is used without a null
        // check. The exit item and the alarm item are left untouched.
        menuScan.setVisible(false);//搜索
        menuConn.setVisible(false);//连接
        menuCfgRead.setVisible(false);//读取
        menuCfgWrite.setVisible(false);//写入
        menuCfgNew.setVisible(false);//新建
        menuCfgOpen.setVisible(false);//打开
        menuCfgSave.setVisible(false);//保存
        menuCfgSave1.setVisible(false);//保存为
        menuHistoryClean.setVisible(false);//历史清零
        menuHistoryRead.setVisible(false);//读取历史数据
        menuHistorySave.setVisible(false);//保存历史数据
        menuUsb.setVisible(false);
        // Every mode except BLE swaps between the USB item and the connect item according to
        // service.isUSB; CONFIG adds the configuration items and HISTORY adds the history items.
        switch (menuModel) {
            case MENU_MODEL_BLE:
                menuScan.setVisible(true);//搜索
                break;
            case MENU_MODEL_MAIN:
                //主界面
                if (service != null && service.isUSB) {
                    //usb
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                } else {
                    menuUsb.setVisible(false);
                    //蓝牙
                    menuConn.setVisible(true);
                }

                break;
            case MENU_MODEL_CONFIG:
                //配置界面

                if (service != null && service.isUSB) {
                    //usb
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                } else {
                    menuUsb.setVisible(false);
                    //蓝牙
                    menuConn.setVisible(true);
                }
                menuCfgRead.setVisible(true);//读取
                menuCfgWrite.setVisible(true);//写入
                menuCfgNew.setVisible(true);//新建
                menuCfgOpen.setVisible(true);//打开
                menuCfgSave.setVisible(true);//保存
                menuCfgSave1.setVisible(true);//保存为
                break;
            case MENU_MODEL_MONITOR:
                //监控界面
                if (service != null && service.isUSB) {
                    //usb
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                } else {
                    menuUsb.setVisible(false);
                    //蓝牙
                    menuConn.setVisible(true);
                }
                break;
            case MENU_MODEL_HISTORY:
                //历史界面
                if (service != null && service.isUSB) {
                    //usb
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                } else {
                    menuUsb.setVisible(false);
                    //蓝牙
                    menuConn.setVisible(true);
                }
                menuHistoryClean.setVisible(true);//历史清零
                menuHistoryRead.setVisible(true);//读取历史数据
                menuHistorySave.setVisible(true);//保存历史数据
                break;
        }
        // Cloud mode overrides every mode's choice and hides the connect item.
        if (BaseApplication.isCloud) {
            menuConn.setVisible(false);//云模式 无连接菜单
        }
    }

    ////===========================================接口===========================================================

    public void drawData() {
    }

    /**
     * Empty in this class; called before every configuration write and every file save.
     */
    public void saveData() {
    }

    /**
     * Empty in this class; called by the save-history menu item.
     */
    public void saveHistory() {
    }

    /**
     * Turns the base-state request in each heartbeat tick on or off.
     */
    public void monitorBaseState(boolean flag) {
        baseState = flag;
    }

    /**
     * Updates the connection timestamp on every call, connected or not. USB mode forces the stored
     * flag to true, but the branch below still follows the raw stat, so a false report in USB mode
     * hides the alarm item and shows the off icon until the next TaskConnStat tick redraws it.
     */
    public void onNotifyConnStat(boolean stat) {
        flagConnectStateBle = stat;
        if (service != null && service.isUSB) {
            //usb
            flagConnectStateBle = true;
        }
        timeStampConnectStateBle = System.currentTimeMillis();
        if (!stat) {
            //无连接
            if (menuConnStat != null) {
                menuConnStat.setVisible(false);
                menuConn.setIcon(R.drawable.menu_conn_stat_off);
            }
        }
    }

    public void onNotifyMonitor(boolean stat, byte[] data) {
        // A null packet counts as "no alarm" and refreshes the alarm timestamp, then returns
        // before the mode bits are read.
        if (data == null) {
            //无心跳 判断为无报警
            flagAlarm = false;
            timeStampAlarm = System.currentTimeMillis();
            return;
        }
        if (service.isUSB) {
            flagConnectStateBle = true;
        }
        // The alarm and warning lists both read bits from index 0, each against its own string
        // array; the hook is called on both paths, so it also hears when both lists are empty.
        Bits bits = new Bits(data);
        List<String> alarms = getAlerms(bits);
        List<String> warnings = getWarmings(bits);
        if (alarms.size() > 0 || warnings.size() > 0) {
            onNotifyAlarmAndWarning(alarms, warnings);
            //有报警
            flagAlarm = true;
            // The alarm timestamp is refreshed only while alarms or warnings are present, so
            // TaskConnStat drops a cleared alarm within 8 seconds at most.
            timeStampAlarm = System.currentTimeMillis();
        } else {
            onNotifyAlarmAndWarning(alarms, warnings);
            flagAlarm = false;
        }
        // Bits 41, 42 and 43 call onSwitchModel with 2, 1 and 0, as logged; they are checked in
        // that order, so with several bits set the final call is for the highest one. Example: 41
        // and 43 set ends with onSwitchModel(0).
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

        times++;
    }

    /**
     * Empty in this class; receives the decoded lists for every non-null monitor packet.
     */
    public void onNotifyAlarmAndWarning(List<String> alerms, List<String> warnings) {
    }

    /**
     * Shows a short toast for read success or failure; the handler calls it after the matching
     * result dialog is shown.
     */
    public void onNotifyCfgRead(boolean stat) {
        if (stat)
            Toast.makeText(ActivityBaseHgm6100_4G.this, R.string.label_dqpzcg, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(ActivityBaseHgm6100_4G.this, R.string.label_dqpzsb, Toast.LENGTH_SHORT).show();

    }

    public void onNotifyCfgWrite(boolean stat) {
        if (stat)
            Toast.makeText(ActivityBaseHgm6100_4G.this, R.string.label_xrpzcg, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(ActivityBaseHgm6100_4G.this, R.string.label_xrpzsb, Toast.LENGTH_SHORT).show();
    }

    /**
     * A model of -1 only shows a toast; any other value is handed to HDModelUtil.jump together
     * with this activity.
     */
    public void onNotifyModel(int model) {
        if(true) {
            Log.d(TAG, "onNotifyModel:" + model);
            if (model == -1) {
                Toast.makeText(this, R.string.label_bzcdkzqxh, Toast.LENGTH_LONG).show();
                return;
            }
        }
        HDModelUtil.jump(this, model);
        return;
    }

    /**
     * Builds a new dialog on each call rather than using a managed id, so each save result shows
     * its own message with the path filled in.
     */
    public void onNotifyCfgSave(boolean stat, String fileLoc) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.label_ts);
        if (stat) {
            builder.setMessage(MessageFormat.format(getResources().getString(R.string.label_cgbcpzd), fileLoc));
        } else {
            builder.setMessage(R.string.label_bcpzsb);
        }
        builder.setCancelable(true);
        builder.setNegativeButton(R.string.label_cancel, null);
        builder.setPositiveButton(R.string.label_ok, null);
        builder.create().show();
    }

    public void onNotifyHeartBeat(byte[] bytes01, byte[] bytes03) {
    }

    public void onNotifyBaseStat(byte[] data) {
    }

    public void onNotifyHistorySweep(boolean stat) {
    }

    public void onNotifyHistoryGet(boolean stat, byte[] data) {
    }

    public void onNotifySetDateTime(boolean stat) {
    }

    public void onNotifySetTotalRunTime(boolean stat) {
    }

    public void onNotifySetLaunchedTimes(boolean stat) {
    }

    //    达成总功率
    public void onNotifySetkWh(boolean stat) {
    }

    //    市电 发电切换
    public void onNotifyLineModel(boolean stat, int iValue) {
    }

    //    手动/自动/停机 切换
    public void onSwitchModel(int model) {
    }

    /**
     * Entry i of the alarm string array names bit i of the monitor packet.
     */
    public List<String> getAlerms(Bits bits) {
        //故障处理
        String[] alarmsArray = getResources().getStringArray(R.array.monitor_alarm6100_4g);
        Log.d(TAG, "alarmsArray长度" + alarmsArray.length);
        return getStringArray(bits, alarmsArray);
    }

    public List<String> getWarmings(Bits bits) {
        //参数越限处理
        String[] warnings = getResources().getStringArray(R.array.monitor_warning6100_4g);
        Log.d(TAG, "warnings长度" + warnings.length);
        return getStringArray(bits, warnings);
    }

    /**
     * Loops over the string array, not the bits, so bits past its end are ignored, and null or
     * empty entries mark bits without a message. Example: strings {"A", "", "C"} with bits 0, 1
     * and 2 set gives [A, C]; a null or empty Bits gives an empty list.
     */
    public List<String> getStringArray(Bits bits, String[] strings) {
        List<String> list = new ArrayList<>();
        if (bits != null && bits.size() > 0) {
            for (int i = 0; i < strings.length; i++) {
                String s = strings[i];
                if (bits.getBooleanAt(i) && s != null && !"".equals(s)) {
                    list.add(s);
                }
            }
        }
        return list;
    }

    private void initServiceConnection() {
        Log.d(TAG, "initConn");
        conn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName comp) {
                Log.d(TAG, "onServiceDisconnected");
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                Log.d(TAG, "onServiceConnected");
                // The binder is cast to the service's own binder type, which ties conn to
                // ServiceBle6100_4G.
                ServiceBle6100_4G.ServiceBleBinder sb = (ServiceBle6100_4G.ServiceBleBinder) binder;
                service = sb.getService();
                // The handler is set first, then the hook runs, then setUSB, so the service has a
                // target for its messages before anything else is asked of it.
                service.setHandler(handler);
                onServiceConnted();

                service.setUSB();
            }
        };

        Log.d(TAG, "ServiceConnection" + conn.toString());
    }

    /**
     * Requests the connection state, then makes the bound service the listener of the
     * application-wide Bluetooth GATT callback, so each new bind points that callback at the
     * current service.
     */
    public void onServiceConnted() {
        service.getConnStat();
        MyBluetoothGattCallback myBluetoothGattCallback = application.myBluetoothBattCallback;
        myBluetoothGattCallback.setCallbackListener(service);
        // A negative application model means no model has been chosen yet, so no comparison is
        // made.
        if (application.devModel >= 0) {
            if (application.devModel != service.devModel) {
                //不匹配
            } else {
                //匹配
            }
        }
    }

    private void initHandler() {
        handler = new SessionHandler() {
            @Override
            public void handleMessage(Message msg) {
                // Every field is read up front with defaults, whatever the message; match and val
                // both come from the "booleanValue" key, so they always hold the same value.
                Bundle data = msg.getData();
                int flag = 0;
                flag = data.getInt("flag_int", 0);
                boolean match = data.getBoolean("booleanValue");
                byte[] bytes = data.getByteArray("bytes");
                byte[] bytes01 = data.getByteArray("bytes01");
                byte[] bytes03 = data.getByteArray("bytes03");
                boolean val = data.getBoolean("booleanValue");
                int iValue = data.getInt("intValue", 0);
                String fileLoc = data.getString("fileLoc");

                int percent = data.getInt("percent");
                int model = data.getInt("model", -1);
                // msg.what picks the action: 3 and 14 carry monitor and base-state bytes, 4 to 9
                // and 23 pass single results to hooks, 11 is connection state, 12 carries the two
                // heartbeat arrays, 18 the model, 0, 20, 21 and 25 show paired success or failure
                // dialogs, 1 and 26 track write progress, 15 asks for a password and 19 reports a
                // file save.
                switch (msg.what) {
                    case 3:
                        onNotifyMonitor(val, bytes);
                        break;
                    case 4:
                        onNotifyHistoryGet(val, bytes);
                        break;
                    case 5:
                        onNotifyHistorySweep(val);
                        break;
                    case 6:
                        onNotifySetDateTime(val);
                        break;
                    case 7:
                        onNotifySetTotalRunTime(val);
                        break;
                    case 8:
                        onNotifySetLaunchedTimes(val);
                        break;
                    case 9:
                        onNotifySetkWh(val);
                        break;
                    //市电 发电切换
                    case 23:
                        onNotifyLineModel(val, iValue);
                        break;
                    case 11:
                        onNotifyConnStat(val);
                        break;
                    case 12:
                        onNotifyHeartBeat(bytes01, bytes03);
                        break;
                    case 18://获取当前控制器型号
                        if (match) {
                            if (-1 != model)
                                onNotifyModel(model);
                        }
                        break;
                    case 0:
                        if (match) {
                            showDialog(0);
                            // Because match and val are equal, this branch only ever passes true.
                            onNotifyCfgRead(val);
                        } else {
                            showDialog(1);
                        }
                        break;
                    case 1:
                        if (match) {
                            //进度
                            if (percent != 100) {
                                progress.setMessage(percent + "%");
                                if (!progress.isShowing())
                                    progress.show();
                            } else {
                                progress.dismiss();
                                showDialog(2);
                                drawData();//更新当前UI
                            }
                        } else {
                            progress.dismiss();
                            showDialog(3);
                        }
                        break;
                    case 25://读取配置
                        progress.dismiss();
                        if (match) {
                            showDialog(0);
                            onNotifyCfgRead(true);
                        } else {
                            showDialog(1);//读取配置失败
                        }
                        break;
                    case 20:
                        if (match) {
                            showDialog(11);
                            onNotifyCfgRead(val);
                        } else {
                            showDialog(12);
                        }
                        break;
                    case 21:
                        if (match) {
                            showDialog(13);
                            onNotifyCfgRead(val);
                        } else {
                            showDialog(14);
                        }
                        break;
                    case 14:
                        onNotifyBaseStat(bytes);
                        break;
                    case 15:
                        // The progress dialog is closed, and dialog 4 collects the password for
                        // ctrCfgWrite.
                        progress.dismiss();
                        showDialog(4);
                        break;
                    case 26:
                        // Here success is signalled by match itself rather than by percent
                        // reaching 100; a failure message with percent 100 changes nothing.
                        if (match) {
                            progress.dismiss();
                            showDialog(2);
                            drawData();//更新当前UI
                        } else {
                            //进度
                            if (percent != 100) {
                                progress.setMessage(percent + "%");
                                if (!progress.isShowing())
                                    progress.show();
                            }
                        }
                        break;
                    case 19://配置文件保存
                        onNotifyCfgSave(match, fileLoc);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private class TaskHeardBeat extends AsyncTask<Void, Void, Void> {
        final static String TAG = "TaskHeardBeat";

        @Override
        protected Void doInBackground(Void... params) {
            // Sleeps 4 seconds per round and publishes an empty progress, so the service calls
            // below run on the UI thread; an interrupted sleep only ends that round early.
            while (!isCancelled()) {
                try {
                    Thread.sleep(4000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                publishProgress();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            // Nothing is polled before the first bind or in cloud mode.
            if (service != null) {
                if (BaseApplication.isCloud) {
                    return;
                }
                service.getConnStat();
                if (baseState) {
                    Log.d(TAG, "监控 ,获取控制器基本信息");
                    service.ctrBaseState();
                }
                service.ctrMonitor();
            }
        }
    }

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
            // Skips while paused or before the menu exists, so icons are only changed on a built
            // menu.
            if (pause || menuConnStat == null) return;
            //A 一闪一闪
            long now = System.currentTimeMillis();
            Log.d(TAG, "刷新连接状态" + flagConnectStateBle);
            int drawable;
            // A connection counts only when it is flagged and reported within the last 8 seconds.
            // Inside that window, an alarm 8 seconds old or older is dropped and its flag cleared:
            // an alarm at t=0 still shows at t=7000 and clears at t=8000. When disconnected, the
            // alarm item keeps its visibility and only the connect icon turns off.
            if (flagConnectStateBle && (now - timeStampConnectStateBle) < 8000) {
                //有蓝牙连接 判断是否有报警 确认menuConnStat是否显示
                if (flagAlarm)//有警报
                    if (now - timeStampAlarm < 8000)
                        menuConnStat.setVisible(true);
                    else {
                        menuConnStat.setVisible(false);
                        flagAlarm = false;
                    }
                //无报警
                else
                    menuConnStat.setVisible(false);
                drawable = R.drawable.menu_conn_stat_on;
            } else {
                drawable = R.drawable.menu_conn_stat_off;
            }
            if (menuConn != null)
                menuConn.setIcon(drawable);
        }
    }

    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("android.intent.action.MY_BROADCAST")) {
                // Only the permission result is acted on here: the success toast needs a device in
                // the intent, while the failure toast shows regardless.
                synchronized (this) {
                    UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    boolean permission = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                    if (permission) {
                        if (usbDevice != null) {
                            Toast.makeText(context, getString(R.string.label_qxcg), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, getString(R.string.label_qxsb), Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                Toast.makeText(context, "USB disconn", Toast.LENGTH_SHORT).show();
                // Detach returns everything to Bluetooth mode: service flag (once bound), menu
                // items (once drawn), application flag and the connection flag.
                if (service != null) {
                    service.isUSB = false;
                }
                // menuConn is assigned in the same pass as menuUsb, so checking menuUsb covers
                // both.
                if (menuUsb != null) {
                    menuUsb.setVisible(false);
                    menuConn.setVisible(true);
                }
                BaseApplication.usbConn = false;
                flagConnectStateBle = false;
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                // Attach asks the bound service to switch to USB and swaps the menu items, but
                // leaves flagConnectStateBle for later reports to set.
                Toast.makeText(context, "USB conn", Toast.LENGTH_SHORT).show();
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
}
