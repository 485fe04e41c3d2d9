/*
 * Base screen for one controller family: it binds to ServiceBle1790, gives it a SessionHandler,
 * and routes each numbered reply to an onNotify hook or a numbered dialog. Subclasses override the
 * empty hooks to draw their own data. Two endless AsyncTasks share a four-thread pool. One polls
 * the service every 3 s; the other refreshes the connection and alarm menu icons every second from
 * static flags and time stamps. Those flags are shared by every instance of this class. The
 * service connection is bound in onResume and unbound in onPause, and a broadcast receiver keeps
 * the USB and BLE menu items in step with USB attach and detach events.
 */
package com.garlador.igmp6ble.hgm1790;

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
import android.content.res.Resources;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.garlador.igmp6ble.ActivityBleList;
import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.SessionHandler;
import com.garlador.igmp6ble.hgm1790.monitor.ActivityAlarmWarning;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.FileUtils;
import com.garlador.igmp6ble.utils.HDModelUtil;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.utils.openfile.OpenFileCallbackBundle;
import com.garlador.igmp6ble.utils.openfile.OpenFileDialog1790;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 1790
 * 1.监控
 * 2.历史
 * 3.控制
 * 4.配置
 * 固定定时处理
 * 1.心跳，是否从连接断开状态恢复连接
 * 2.告警，是否有告警
 */
public class ActivityBaseHgm1790 extends Activity {
    private static final String TAG = "ActivityBaseHgm1790";

    /**
     * Set in onPause and cleared at the end of onResume; while true, both timer tasks skip their
     * UI work.
     */
    boolean pause = false;
    /**
     * When true, each heartbeat tick also asks the service for base state; only monitorBaseState
     * changes it.
     */
    boolean baseState = false;
    /**
     * Time of the last monitor reply that carried an alarm or warning, or of a null monitor reply;
     * the alarm icon is shown only while this is under 5 s old. It is static, so it is shared
     * across every instance of this activity and its subclasses.
     */
    private static long timeStampAlarm = System.currentTimeMillis();
    /**
     * Per-instance time of the last onNotifyConnStat call; the BLE icon drops to "off" once this
     * is 5 s old.
     */
    private long timeStampConnectStateBle = 0;
    /**
     * Static, so an alarm seen on one screen keeps the alarm icon showing on the next screen until
     * it ages out or is cleared.
     */
    private static boolean flagAlarm = false;
    /**
     * Static connection flag seeded in onResume from the application callback and then updated by
     * onNotifyConnStat, onNotifyMonitor over USB, and the menu setup.
     */
    protected static boolean flagConnectStateBle = false;

    //广播接受者
    private MyBroadcastReceiver brc;

    //region 菜单定义
    public static final int MENU_MODEL_HIDE = -1;
    /**
     * Values passed to setMenuModel; anything not listed falls through to its default branch,
     * which shows only the connect or USB item.
     */
    public static final int MENU_MODEL_BLE = 0; //显示扫描按钮
    public static final int MENU_MODEL_MAIN = 1; //显示连接按钮
    public static final int MENU_MODEL_CONFIG = 2; // 配置按钮
    public static final int MENU_MODEL_MONITOR = 3;// 监控
    public static final int MENU_MODEL_HISTORY = 4;// 历史

    /**
     * Fetched in onCreate and used only to enable the home-as-up arrow, which onMenuItemSelected
     * handles as android.R.id.home.
     */
    ActionBar actionBar;

    /**
     * Holds the last custom Dialog built for the password or file-name prompts; the AlertDialog
     * cases do not touch it.
     */
    Dialog dialog;
    /**
     * Set when dialog 2 (write success) is built so TaskHasWrite can close it later; the activity
     * caches that dialog, so this keeps pointing at the one instance.
     */
    Dialog dialogHasWrite;
    //endregion

    //region 进度条
    protected ProgressDialog progress;
    //endregion

    //region menu
    MenuItem menuConnStat = null;
    /**
     * Menu fields stay null until onCreateOptionsMenu runs, so code reached before the menu exists
     * must check them; setMenuModel does not.
     */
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
    private MenuItem menuUsb;
    //endregion

    //region 蓝牙服务相关
    protected ServiceConnection conn = null;
    protected BaseApplication application = null;
    /**
     * Null until onServiceConnected fires, and it keeps the old reference after onPause unbinds,
     * so a null check only tells whether a binding ever happened.
     */
    public ServiceBle1790 service = null;
    /**
     * 处理消息
     */
    public SessionHandler handler = null;
    //endregion

    //region  线程池
    // 该任务线程池最多同时执行4个线程
    protected Executor executor = Executors.newFixedThreadPool(4);

    /**
     * Polls the service every 3 s; started in onCreate and cancelled in onDestroy.
     */
    TaskHeardBeat taskAlarm = null; //  心跳，告警，数据刷新
    /**
     * Refreshes the menu icons every second; started and cancelled alongside taskAlarm.
     */
    TaskConnStat taskConnStat = null; //  定时更新连接状态
    //endregion

    //region activity 生命周期
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

        // The application object holds devModel and the Bluetooth callback whose connectStateBle
        // seeds the connection flag.
        application = (BaseApplication) this.getApplication();

        brc=new MyBroadcastReceiver();
        //实例化IntentFilter对象
        IntentFilter filter=new IntentFilter();
        // The custom action carries a USB permission result; the two UsbManager actions report
        // plug and unplug. All three are handled by MyBroadcastReceiver and unregistered in
        // onDestroy.
        filter.addAction("android.intent.action.MY_BROADCAST");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        registerReceiver(brc,filter);

        //屏幕方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //region ActionBar 显示返回按钮
        actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar = getActionBar();
        //endregion

        //region 定时任务与服务
        //2.心跳开始
        taskAlarm = new TaskHeardBeat();
        // executeOnExecutor puts the task on the shared pool rather than the default serial
        // AsyncTask executor, so this endless loop does not block TaskConnStat or TaskHasWrite.
        taskAlarm.executeOnExecutor(executor);

        //维护连接状态
        taskConnStat = new TaskConnStat();
        taskConnStat.executeOnExecutor(executor);

        //初始化handler
        initHandler();

        //初始化ServiceConnection
        initServiceConnection();
        //endregion

        //区域定义：进度条
        progress = new ProgressDialog(this);
        // Touching outside does not close the progress dialog; handler cases 1, 15, 25 and 26
        // dismiss it.
        progress.setCanceledOnTouchOutside(false);
        progress.setTitle(R.string.label_xrsj);
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume");
        super.onResume();

        //连接状态设置
        flagConnectStateBle = application.myBluetoothBattCallback.connectStateBle;
        if (menuConn != null) {
            if (flagConnectStateBle) {
                menuConn.setIcon(R.drawable.menu_conn_stat_on);
            } else {
                menuConn.setIcon(R.drawable.menu_conn_stat_off);
            }
        }
        // Calling this also stamps timeStampConnectStateBle, so a connected state read here keeps
        // the "on" icon for up to 5 s without a fresh reply.
        onNotifyConnStat(flagConnectStateBle);

        //region 绑定BLE服务
        //2、绑定到服务类
        Intent intent = new Intent(getApplicationContext(), ServiceBle1790.class);
        //开启该Service
        startService(intent);
        //绑定该服务至该activity 并创建一个ServiceConn对象,将对象连接服务
        bindService(intent, conn, BIND_AUTO_CREATE);
        //endregion
        pause = false;
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "onPause");
        // Set before unbinding so a timer tick that runs after this point skips its work.
        pause = true;

        //解绑服务
        unbindService(conn);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        //region 说明
        //辅助定时器包括:
        //1.心跳.
        //2.告警检测.
        //3.连接状态检测.
        //定时器停止
        //endregion
        taskAlarm.cancel(true);
        // cancel(true) interrupts the worker's sleep; the loop catches the InterruptedException,
        // then sees isCancelled and returns.
        taskConnStat.cancel(true);
        // The field is typed as Executor but holds the pool from newFixedThreadPool, so this check
        // passes and shutdown stops the pool taking new tasks.
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdown();
        }

        //取消广播
        unregisterReceiver(brc);
        super.onDestroy();
    }

    //endregion


    //region app bar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //找到xmlmenu的分布文件
        MenuInflater inflater = getMenuInflater();
        // Every menu item's reference is taken here, so any code that uses these fields depends on
        // the menu having been created first.
        inflater.inflate(R.menu.hgm7120_activity_base_menu, menu);

        //获取菜单的相关指针
        menuScan = menu.findItem(R.id.menu_btn_scan);
        menuConnStat = menu.findItem(R.id.menu_btn_conn_stat);
        menuConn = menu.findItem(R.id.menu_btn_conn);
        //添加连接状态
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

        //去掉不用的
        menuCfgNew.setVisible(false);
        menuCfgOpen.setVisible(false);
        menuCfgSave.setVisible(false);
        menuCfgSave1.setVisible(false);
        menuHistorySave.setVisible(false);

        //如果有USB连接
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
        switch (item.getItemId()) {
            case android.R.id.home:
                // Only the main screen asks to quit through dialog 5; any other screen simply
                // finishes and returns to the one below.
                if (this instanceof ActivityMainHgm1790) {
                    showDialog(5, null);
                } else {
                    finish();
                }
                break;

            //region 配置
            case R.id.menu_btn_read_cfg:
                // When the service is bound and its detected model differs from the model chosen
                // in the application, a toast replaces the dialog. When the service is not yet
                // bound, the check is skipped and dialog 6 still opens.
                if (service != null && application.devModel != service.devModel) {
                    Toast.makeText(ActivityBaseHgm1790.this, R.string.label_kzqxhbpp_wdq, Toast.LENGTH_LONG).show();
                } else {
                    showDialog(6);
                }
                break;
            case R.id.menu_btn_write_cfg:
                if (service != null && application.devModel != service.devModel) {
                    Toast.makeText(ActivityBaseHgm1790.this, R.string.label_kzqxhbpp_wxr, Toast.LENGTH_LONG).show();
                } else {
                    showDialog(7);
                }
                break;
            case R.id.menu_btn_open_cfg:
                showDialog(9);
                break;
            case R.id.menu_btn_create_cfg:
                service.ctrCreateConfig();
                break;
            case R.id.menu_btn_save_cfg:
                // A null fileLoc means the config has not been saved or opened from a file yet, so
                // the name prompt (dialog 10) asks for one. Otherwise saveData flushes the
                // screen's values and the file is overwritten in place.
                if (service.fileLoc == null) {
                    showDialog(10);
                } else {
                    saveData();
                    service.ctrSaveFile(service.fileLoc);
                }
                break;
            case R.id.menu_btn_save_cfg1:
                // "Save as" always asks for a new name, even when fileLoc is set.
                showDialog(10);
                break;
            case R.id.menu_btn_exit:
                showDialog(5, null);
                break;
            //endregion

            //region 连接设备
            case R.id.menu_btn_conn:
                //跳转至扫苗界面
                Intent intentActionBlueList = new Intent(ActivityBaseHgm1790.this, ActivityBleList.class);
                ActivityBaseHgm1790.this.startActivity(intentActionBlueList);
                break;
            case R.id.menu_btn_conn_stat:
                Intent intentAlarm = new Intent(ActivityBaseHgm1790.this, ActivityAlarmWarning.class);
                startActivity(intentAlarm);
                break;
            //endregion

            //region 历史
            case R.id.menu_btn_clean_history:
                if (service != null && application.devModel != service.devModel) {
                    Toast.makeText(ActivityBaseHgm1790.this, R.string.label_kzqxhbpp_wqc, Toast.LENGTH_LONG).show();
                } else {
                    showDialog(8);
                }
                break;
            case R.id.menu_btn_save_history:
                saveHistory();
                break;
            case R.id.menu_btn_read_history:
                if (service != null && application.devModel != service.devModel) {
                    Toast.makeText(ActivityBaseHgm1790.this, R.string.label_kzqxhbpp_wdq, Toast.LENGTH_LONG).show();
                } else if (service != null) {
                    service.ctrHistoryRead();
                }
                break;
            //endregion

            //region USB连接
            case R.id.menu_btn_usbconn:
                // setUSB is asked to detect a USB link; only when isUSB comes back true does the
                // UI switch to USB. In that case connectStateBle is also forced true, so the next
                // onResume reads the link as up.
                service.setUSB();
                if (service.isUSB) {
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                    application.myBluetoothBattCallback.connectStateBle = true;
                }
                break;
            //endregion
        }
        // Every branch falls through to super, so the framework still sees the selection after
        // this handling.
        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // Delegated to ViewUtil before the default handling so overflow entries show their icons.
        ViewUtil.setOverflowIconVisible(featureId, menu);
        return super.onMenuOpened(featureId, menu);
    }
    //endregion

    //region 对话框定义
    @Override
    protected Dialog onCreateDialog(int id, Bundle cfg) {
        // Called by the framework only the first time each id is shown with showDialog; later
        // calls reuse the cached Dialog. Per-id setup that must run on every show therefore lives
        // in OnShowListeners.
        Dialog dialog = null;

        int intValue = 0;
        boolean booleanValue = false;

        // The optional bundle uses the same keys as handler messages, with defaults of false and 0
        // when it is absent.
        if (cfg != null) {
            booleanValue = cfg.getBoolean("booleanValue");
            intValue = cfg.getInt("flag_int", 0);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityBaseHgm1790.this);
        builder.setTitle(R.string.label_ts);
        builder.setCancelable(true);

        switch (id) {
            case 0:
                builder.setMessage(R.string.label_dqpzcg);
                builder.setCancelable(true);
                dialog = builder.create();
                break;
            case 1:
                builder.setMessage(R.string.label_dqpzsb);
                dialog = builder.create();
                break;
            case 2:
                builder.setMessage(R.string.label_xrpzcg);
                dialog = builder.create();
                // Remembered so TaskHasWrite can close this success dialog 3 s after it is shown.
                dialogHasWrite = dialog;
                // The listener fires on every show, so each write success starts a fresh 3 s close
                // timer.
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface d) {
                        new TaskHasWrite().executeOnExecutor(executor);
                    }
                });
                break;
            case 3:
                builder.setMessage(R.string.label_xrpzsb);
                dialog = builder.create();

                break;
            //region 密码
            case 4:
                dialog = new Dialog(ActivityBaseHgm1790.this);
                // Kept in the shared dialog field; the OK button below closes it by id through
                // dismissDialog.
                this.dialog = dialog;

                dialog.setTitle(R.string.label_qsrkzqmm);
                dialog.setContentView(R.layout.dialog_password);


                final TextView tvPassword = (TextView) dialog.findViewById(R.id.tvPassword);

                Button btnOK = (Button) dialog.findViewById(R.id.btnOK);
                btnOK.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String pwd = tvPassword.getText() + "";
                                // The typed text goes straight to the service as the write
                                // password; the prompt is opened by handler case 15.
                                service.ctrCfgWrite(pwd);
                                dismissDialog(4);
                            }
                        }
                );
                break;
            //endregion

            //是否退出程序
            case 5:
                builder.setMessage(R.string.label_qdtccx);
                builder.setPositiveButton(R.string.menu_btn_exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ViewUtil.closeApp(ActivityBaseHgm1790.this);
                    }
                });
                builder.setNegativeButton(R.string.label_cancel, null);
                builder.setCancelable(true);
                dialog = builder.create();
                break;

            //读取配置
            case 6:
                builder.setMessage(R.string.label_jjdqpp);
                builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // In cloud mode the progress dialog is shown first; the request passes 25,
                        // the same number the handler's case for the cloud download result uses,
                        // and that case dismisses the progress dialog.
                        if(BaseApplication.isCloud){
                            progress.setTitle(R.string.menu_btn_read_cfg);
                            progress.setMessage("");
                            progress.show();
                            service.getConfigFromCloud1000(25);
                        }else{
                            service.ctrCfgRead();
                        }
                    }
                });
                builder.setNegativeButton(R.string.label_cancel, null);
                builder.setCancelable(true);
                dialog = builder.create();
                break;

            //写入配置
            case 7:
                builder.setMessage(R.string.label_jjxrpp);
                builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // saveData runs first so a subclass can copy its on-screen values into the
                        // config before it is sent.
                        saveData();
                        if(BaseApplication.isCloud){
                            progress.setTitle(R.string.menu_btn_write_cfg);
                            progress.show();
                            service.writeConfigFromCloud();
                        }else{
                            String pwd = String.format("%04d", 318);
                            service.ctrCfgWrite(pwd);
                        }
                    }
                });
                builder.setNegativeButton(R.string.label_cancel, null);
                builder.setCancelable(true);
                dialog = builder.create();
                break;

            //清空历史
            case 8:
                builder.setMessage(R.string.label_jjqckzqlssj);
                builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        service.ctrHistorySweep();
                    }
                });
                builder.setNegativeButton(R.string.label_cancel, null);
                builder.setCancelable(true);
                dialog = builder.create();
                break;


            case 9:
                // The config path string is read from resources only to fill the message text of
                // the file picker.
                final String fileSelect = "" + getResources().getString(R.string.paramBaseCfgPath);
                dialog = OpenFileDialog1790.createDialog(id, ActivityBaseHgm1790.this, MessageFormat.format(this.getResources().getString(R.string.label_wjts),
                        fileSelect),
                        new OpenFileCallbackBundle() {
                    @Override
                    public void callback(Bundle bundle) {
                        String file = bundle.getString("fileLoc");
                        if (service != null) {
                            // The chosen path is passed on only when the service is bound, but the
                            // toast naming the file is shown either way.
                            service.ctrOpenCfg(file);
                        }
                        Toast.makeText(getApplicationContext(),
                                MessageFormat.format(ActivityBaseHgm1790.this.getResources().getString(R.string.label_xzlwj),
                                file),
                                Toast.LENGTH_LONG).show();
                    }
                }
                        , ".hgm;");
                break;
            //region 文件名
            case 10:
                dialog = new Dialog(ActivityBaseHgm1790.this);
                this.dialog = dialog;

                dialog.setTitle(R.string.label_wjm);
                dialog.setContentView(R.layout.dialog_file_name);


                final TextView tvFileName = (TextView) dialog.findViewById(R.id.tvFileName);

                Button btnSaveAs = (Button) dialog.findViewById(R.id.btnOK);
                btnSaveAs.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String fileTitle = tvFileName.getText() + "";
                                // An empty or invalid name shows a toast and leaves the dialog
                                // open for another try.
                                if (fileTitle.length() == 0 || !FileUtils.isValidFileName(fileTitle)) {
                                    Toast.makeText(getApplicationContext(), R.string.label_qsrhsdwjm, Toast.LENGTH_LONG).show();
                                } else {
                                    saveData();
                                    // The path is the config folder plus the typed name plus
                                    // ".hgm"; for example a typed name pump1 becomes the absolute
                                    // config folder path followed by "/pump1.hgm".
                                    service.ctrSaveFile(FileUtils.getCfgFolder(getApplicationContext()).getAbsoluteFile() + "/" + fileTitle +
                                            ".hgm");
                                    dismissDialog(10);
                                }
                            }
                        }
                );
                //弹出对话框后给出默认文件名
                dialog.setOnShowListener(
                        new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialog) {
                                //------- 提取model范围start
                                Resources res = getResources();
                                String[] record = res.getStringArray(R.array.menu_activityMain_spinner);
                                // devModel is used as an index into the spinner array, so it must
                                // lie within that array's bounds.
                                String model = record[((BaseApplication)getApplication()).devModel];
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                                TextView tvFileName = (TextView) ((Dialog) dialog).findViewById(R.id.tvFileName);
                                // The default name is the model label, an underscore, and fourteen
                                // digits of local time from year to second.
                                tvFileName.setText(model + "_" + sdf.format(new Date()));
                                //------- 提取model范围end
                            }
                        }
                );
                break;
            //endregion

            //region 设置

            //新建配置
            case 11:
                builder.setMessage(R.string.label_xjpzcg);
                builder.setCancelable(true);
                dialog = builder.create();
                break;
            case 12:
                builder.setMessage(R.string.label_xjpzsb);
                builder.setCancelable(true);
                dialog = builder.create();
                break;


            //打开配置
            case 13:
                builder.setMessage(R.string.label_dkpzcg);
                builder.setCancelable(true);
                dialog = builder.create();
                break;
            case 14:
                builder.setMessage(R.string.label_dkpzsb);
                builder.setCancelable(true);
                dialog = builder.create();
                break;
            //endregion
        }

        // An id not matched above returns null.
        return dialog;
    }
    //endregion

    /**
     * 主界面按返回键时提示退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the main screen intercepts Back; other keys, and Back on other screens, keep their
        // default behaviour.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && this instanceof ActivityMainHgm1790) {
            showDialog(5, null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hides all twelve switchable items, then turns on only the set for the given mode.
     * menuConnStat and menuExit are left alone. Every menu field must be set first, so this has to
     * run after onCreateOptionsMenu.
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
            case MENU_MODEL_HIDE:
                break;
            case MENU_MODEL_BLE:
                //region 显示扫描
                menuScan.setVisible(true);
                //endregion
                break;
            case MENU_MODEL_MAIN:
                //region 设置连接
                if (service!=null&&service.isUSB){
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                }else{
                    menuUsb.setVisible(false);
                    menuConn.setVisible(true);
                }
                break;
            case MENU_MODEL_CONFIG:
                //region 配置管理
                if (service!=null&&service.isUSB){
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                }else{
                    menuUsb.setVisible(false);
                    menuConn.setVisible(true);
                }
                menuCfgRead.setVisible(true);
                menuCfgWrite.setVisible(true);
                menuCfgNew.setVisible(true);
                menuCfgOpen.setVisible(true);
                menuCfgSave.setVisible(true);
                menuCfgSave1.setVisible(true);
                //endregion
                break;
            case MENU_MODEL_HISTORY:
                //region 历史管理
                if (service!=null&&service.isUSB){
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                }else{
                    menuUsb.setVisible(false);
                    menuConn.setVisible(true);
                }
                menuHistoryClean.setVisible(true);
                menuHistoryRead.setVisible(true);
                menuHistorySave.setVisible(true);
                //endregion
                break;
            case MENU_MODEL_MONITOR:
                //region 监控
                //endregion
                if (service!=null&&service.isUSB){
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                }else{
                    menuUsb.setVisible(false);
                    menuConn.setVisible(true);
                }
                break;
            default:
                //region 设置连接
                if (service!=null&&service.isUSB){
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                }else{
                    menuUsb.setVisible(false);
                    menuConn.setVisible(true);
                }
                break;
        }
        // Cloud mode hides the connect item last, after whichever branch above may have shown it.
        if(BaseApplication.isCloud){
            menuConn.setVisible(false);
        }
    }

    private void initServiceConnection() {
        Log.d(TAG, "initConn");

        conn = new ServiceConnection() {
            //当绑定断开时，系统会调用该方法
            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.d(TAG, "onServiceDisconnected");
            }

            //当绑定建立时，系统会调用该方法
            //第二个参数service指用onBind()方法返回的IBinder对象
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                Log.d(TAG, "onServiceConnected");
                //Service.ServiceBinder实现了IBinder接口
                service = ((ServiceBle1790.ServiceBleBinder) binder).getService();

                //关联Handler
                service.setHandler(handler);

                onServiceConnted();

                //检测状态
                service.setUSB();
            }
        };


        Log.d(TAG, "ServiceConnection" + conn.toString());
    }

    private void initHandler() {
        handler = new SessionHandler() {
            @Override
            public void handleMessage(Message msg) {
                // Every key is read up front with a default, so a message that lacks a key yields
                // 0, false, null or -1 instead of failing. b and check read the same key and
                // always hold the same value.
                Bundle bundle = msg.getData();
                int flag = bundle.getInt("flag_int", 0);
                boolean b = bundle.getBoolean("booleanValue");
                byte[] bytes = bundle.getByteArray("bytes");
                byte[] bytes01 = bundle.getByteArray("bytes01");
                byte[] bytes03 = bundle.getByteArray("bytes03");
                boolean check = bundle.getBoolean("booleanValue");
                int lineModel = bundle.getInt("intValue", 0);
                String fileLoc = bundle.getString("fileLoc");
                int percent = bundle.getInt("percent");
                int devModel = bundle.getInt("model", -1);
                // msg.what selects the reply type; codes with no case here are ignored.
                switch (msg.what) {
                    //读取配置
                    case 0:
                        if (b) {
                            //弹出确认框
                            ActivityBaseHgm1790.this.showDialog(0);
                            //通知应用
                            onNotifyCfgRead(check);
                        } else {
                            //弹出确认框
                            ActivityBaseHgm1790.this.showDialog(1);
                        }
                        break;
                    //写入配置
                    case 1:
                        // During a write, each report below 100 percent updates the progress text.
                        // At exactly 100 the progress dialog closes, the success dialog opens and
                        // drawData redraws. For example 40 shows "40%", and 100 closes the
                        // progress dialog.
                        if (b) {
                            //进度条更新
                            if (percent != 100) {
                                progress.setMessage(percent + "%");
                                if(!progress.isShowing()){
                                    progress.show();
                                }
                            } else {
                                progress.dismiss();
                                ActivityBaseHgm1790.this.showDialog(2);
                                drawData();
                            }
                        } else {
                            progress.dismiss();
                            ActivityBaseHgm1790.this.showDialog(3);
                        }
                        break;
                    //监控
                    case 3:
                        onNotifyMonitor(check, bytes);
                        break;
                    //连接状态
                    case 11:
                        onNotifyConnStat(check);
                        break;
                    //心跳
                    case 12:
                        onNotifyHeartBeat(bytes01, bytes03);
                        break;
                    //控制器型号
                    case 18:
                        // Both a success flag and a real model are required; a -1 model or a
                        // failed reply is dropped here.
                        if(b&&-1!=devModel){
                            onNotifyModel(devModel);
                        }
                        break;
                    //保存配置
                    case 19:
                        onNotifyCfgSave(check, fileLoc);
                        break;
                    //读取历史
                    case 4:
                        onNotifyHistoryGet(check, bytes);
                        break;
                    //清空历史
                    case 5:
                        onNotifyHistorySweep(check);
                        break;

                    //region 数据采集，包括一次设置
                    case 14:
                        //通知显示
                        onNotifyBaseStat(bytes);
                        break;
                    //endregion

                    //region 密码
                    case 15:
                        //进度条消失
                        progress.dismiss();

                        //密码对话框
                        ActivityBaseHgm1790.this.showDialog(4);
                        break;
                    //endregion

                    //region 创建配置
                    case 20:
                        if (b) {
                            //弹出确认框
                            ActivityBaseHgm1790.this.showDialog(11);
                            //通知接口
                            onNotifyCfgRead(check);
                        } else {
                            //弹出确认框
                            ActivityBaseHgm1790.this.showDialog(12);
                        }
                        break;
                    //endregion

                    //region 打开配置
                    case 21:
                        if (b) {
                            //弹出确认框
                            ActivityBaseHgm1790.this.showDialog(13);
                            //通知接口
                            onNotifyCfgRead(check);
                        } else {
                            //弹出确认框
                            ActivityBaseHgm1790.this.showDialog(14);
                        }
                        break;
                    //endregion

                    //region 设置日期时间
                    case 6:
                        onNotifySetDateTime(check);
                        break;
                    //endregion

                    //region 累计运行时间
                    case 7:
                        onNotifySetTotalRunTime(check);
                        break;
                    //endregion

                    //region 设置累计启动次数
                    case 8:
                        onNotifySetLaunchedTimes(check);
                        break;
                    //endregion

                    //region 设置kWh
                    case 9:
                        onNotifySetkWh(check);
                        break;
                    //endregion

                    case 23:
                        onNotifyLineModel(check, lineModel);
                        break;

                    //下载云端配置
                    case 25:
                        //进度条消失
                        progress.dismiss();
                        // The cloud download always dismisses the progress dialog, and on success
                        // reports a read through the same dialog 0 and hook as a device read.
                        if (b) {
                            //弹出确认框
                            ActivityBaseHgm1790.this.showDialog(0);
                            //通知接口
                            onNotifyCfgRead(true);
                        } else {
                            //弹出确认框
                            ActivityBaseHgm1790.this.showDialog(1);
                        }
                        break;

                    //写入云端配置
                    case 26:
                        // For a cloud write, b true means finished. Otherwise any percent other
                        // than 100 updates the progress text, and a false reply at 100 changes
                        // nothing.
                        if(b){
                            //进度条消失
                            progress.dismiss();
                            //弹出确认框
                            ActivityBaseHgm1790.this.showDialog(2);
                            //通知界面
                            drawData();
                        }else{
                            //进度条更新
                            if (percent != 100) {
                                progress.setMessage(percent + "%");
                                if(!progress.isShowing()){
                                    progress.show();
                                }
                            }
                        }
                        break;
                }
            }

        };
    }    //初始化handler

    /**
     * Called once per bind: it queries the link state and registers the service as the listener
     * for the application's Bluetooth callback.
     */
    public void onServiceConnted() {
        //检测服务状态
        service.getConnStat();

        //蓝牙回调
        application.myBluetoothBattCallback.setCallbackListener(service);
    }

    /**
     * The time is stamped even when b is false. A false value also hides the alarm item and shows
     * the off icon right away, but only once the menu exists.
     */
    public void onNotifyConnStat(boolean b) {
        flagConnectStateBle = b;
        timeStampConnectStateBle = System.currentTimeMillis();
        if (!b) {
            if (menuConnStat != null) {
                menuConnStat.setVisible(false);
                menuConn.setIcon(R.drawable.menu_conn_stat_off);
            }
        }
    }

    /**
     * A known model is stored on the service first, then HDModelUtil.jump is asked to move to the
     * screen for that model.
     */
    public void onNotifyModel(int model){
        Log.d(TAG, "onNotifyModel");
        if (-1 == model) {
            Toast.makeText(ActivityBaseHgm1790.this, R.string.label_bzcdkzqxh, Toast.LENGTH_LONG).show();
        } else {
            service.devModel = model;
            HDModelUtil.jump(this, model);
        }
    }

    /**
     * A null payload is taken as a lost link: the alarm flag is cleared and the time stamp is
     * refreshed.
     */
    public void onNotifyMonitor(boolean b, byte[] bytes) {
        //monitor为空代表连接异常
        if (bytes == null) {
            flagAlarm = false;
            timeStampAlarm = System.currentTimeMillis();
            return;
        }

        //如果监控成功重新定位devModel
        service.ctrGetDevModel();

        //如果USB连接的
        if (service.isUSB){
            flagConnectStateBle = true;
        }

        //解析告警和警告
        Bits bits = new Bits(bytes);
        List<String> alarm = getAlerms(bits);
        List<String> warning = getWarmings(bits);
        //刷新告警信息到UI
        if (alarm.size() > 0 || warning.size() > 0) {
            onNotifyAlarmAndWarning(alarm, warning);

            flagAlarm = true;
            timeStampAlarm = System.currentTimeMillis();
        } else {
            onNotifyAlarmAndWarning(alarm, warning);
            flagAlarm = false;
        }

        //自动
        if (bits.getBooleanAt(41)) {
            Log.d(TAG, "自动");
            onSwitchModel(2);
        }

        //手动
        if (bits.getBooleanAt(42)) {
            Log.d(TAG, "手动");
            onSwitchModel(1);
        }

        //停机
        if (bits.getBooleanAt(43)) {
            Log.d(TAG, "停机");
            onSwitchModel(0);
        }
    }

    public void onNotifyCfgRead(boolean b) {
        if (b) {
            Toast.makeText(ActivityBaseHgm1790.this, R.string.label_dqpzcg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(ActivityBaseHgm1790.this, R.string.label_dqpzsb, Toast.LENGTH_SHORT).show();
        }
    }

    public void onNotifyCfgWrite(boolean b) {
        if (b) {
            Toast.makeText(ActivityBaseHgm1790.this, R.string.label_xrpzcg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(ActivityBaseHgm1790.this, R.string.label_xrpzsb, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a new dialog on each call rather than a cached one, showing the saved path on success
     * or a failure message otherwise.
     */
    public void onNotifyCfgSave(boolean b, String fileLoc) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityBaseHgm1790.this);
        builder.setTitle(R.string.label_ts);
        if (b) {
            builder.setMessage(MessageFormat.format(ActivityBaseHgm1790.this.getResources().getString(R.string.label_cgbcpzd), fileLoc));
        } else {
            builder.setMessage(R.string.label_bcpzsb);
        }
        builder.setCancelable(true);
        builder.setNegativeButton(R.string.label_cancel, null);
        builder.setPositiveButton(R.string.label_ok, null);
        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Hooks from here to onSwitchModel are empty in this class. They exist only to be overridden,
     * so calling one here has no effect.
     */
    public void onNotifyLineModel(boolean b, int lineModel) {
        //不做任何处理，UI层处理
    }

    public void onNotifyAlarmAndWarning(List<String> alarmAndWarnings, List<String> warnings) {
    }

    public void onNotifyBaseStat(byte[] baseStatBytes) {
        // 更新UI，不做任何处理，UI层处理
    }

    public void onNotifyHeartBeat(byte[] bytes01, byte[] bytes03) {
    }

    public void onNotifySetDateTime(boolean b) {

    }

    public void onNotifySetTotalRunTime(boolean b) {

    }

    public void onNotifySetkWh(boolean b) {

    }

    public void onNotifySetLaunchedTimes(boolean b) {

    }

    public void onNotifyHistoryGet(boolean b, byte[] bytes) {

    }

    public void onNotifyHistorySweep(boolean b) {

    }


    public List<String> getAlerms(Bits bits) {
        return getStringArray(bits, getResources().getStringArray(R.array.monitor_alarm1790));
    }

    public List<String> getWarmings(Bits bits) {
        return getStringArray(bits, getResources().getStringArray(R.array.monitor_warning1790));
    }

    /**
     * Bit i maps to keys[i]; keys that are null or empty are skipped even when their bit is set.
     * For example, bits 0 and 2 set with keys {"A", "", "C"} yield ["A", "C"]. A null or empty
     * Bits yields an empty list.
     */
    public List<String> getStringArray(Bits bits, String[] keys) {
        List<String> list = new ArrayList<String>();
        if (bits != null && bits.size() > 0) {
            for (int i = 0; i < keys.length; i++) {
                String key = keys[i];
                if (bits.getBooleanAt(i) && key != null && !"".equals(key)) {
                    list.add(key);
                }
            }
        }
        return list;
    }

    public void onSwitchModel(int model) {

    }

    //region 辅助线程
    class TaskHeardBeat extends AsyncTask<Void, Void, Void> {
        static final String TAG = "TaskHeardBeat";

        @Override
        protected Void doInBackground(Void... params) {
            // The sleep runs on the pool thread and publishProgress moves the actual requests onto
            // the UI thread, so they run in order with the handler and the lifecycle callbacks.
            while (!isCancelled()) {
                //通信数据
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    // An interrupt, such as from cancel(true), only cuts the sleep short; the loop
                    // check then ends the task.
                    e.printStackTrace();
                }
                publishProgress();
            }
            return null;
        }

        //定时发送请求
        @Override
        protected void onProgressUpdate(Void... values) {
            //暂停或云端模式时不获取数据
            if (pause) {
                return;
            }
            if(BaseApplication.isCloud){
                return;
            }

            if (service != null) {
                // Each tick sends up to three requests in a fixed order: link state, base state
                // when enabled, then monitor.
                bleProbet:
                {
                    //检测连接状态
                    service.getConnStat();

                    if (baseState) {
                        Log.d(TAG, "监控 ,获取控制器基本信息");
                        service.ctrBaseState();
                    }

                    //发送检测请求
                    service.ctrMonitor();
                }
            }
        }
    }

    class TaskConnStat extends AsyncTask<Void, Boolean, Void> {
        /**
         * Flips on each one-second tick; onProgressUpdate does not read it.
         */
        boolean flag = false;

        @Override
        protected Void doInBackground(Void... params) {
            while (!isCancelled()) {
                //刷新
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                //刷新
                flag = !flag;
                publishProgress(true);
            }
            return null;
        }

        //刷新连接与告警图标
        @Override
        protected void onProgressUpdate(Boolean... values) {
            //暂停时不刷新
            if (pause || menuConnStat == null) {
                return;
            }
            long ts = System.currentTimeMillis();
            Log.d(TAG, "刷新连接状态" + flagConnectStateBle);

            //USB正常
            if (service!=null&&service.isUSB){
                //显示告警图标
                if (flagConnectStateBle && flagAlarm&&ts-timeStampAlarm<5*1000) { //5秒内显示告警图标
                    if (menuConnStat != null) {
                        menuConnStat.setVisible(true);
                    }
                }else{
                    if (menuConnStat != null) {
                        menuConnStat.setVisible(false);
                    }
                    flagAlarm = false;
                }
            }else{

                //更新连接状态
                int picId;
                // Over BLE the icon is "on" only if the last state notice was under 5 s ago. For
                // example, a notice at t=0 keeps it on through the 4 s tick, and the 5 s tick
                // turns it off, since 5000 is not less than 5000, unless a new notice arrived.
                if (flagConnectStateBle && ts - timeStampConnectStateBle < 5 * 1000) {
                    //获取最新的告警信息
                    if (flagAlarm && ts - timeStampAlarm < 5 * 1000) { //5秒内显示告警图标
                        menuConnStat.setVisible(true);
                    } else {
                        menuConnStat.setVisible(false);
                        flagAlarm = false;
                    }
                    picId = R.drawable.menu_conn_stat_on;
                } else {
                    picId = R.drawable.menu_conn_stat_off;
                }
                if (menuConn != null) {
                    menuConn.setIcon(picId);
                }
            }
        }
    }

    //写入成功提示框3秒后自动关闭
    class TaskHasWrite extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            try {
                // The delay runs on a pool thread; onPostExecute then closes the dialog on the UI
                // thread.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        //异步任务执行完毕后执行的方法
        protected void onPostExecute(Void result) {
            if (dialogHasWrite != null) {
                try {
                    // Any failure during dismissal is ignored, so a close after the window has
                    // gone does not crash the task.
                    dialogHasWrite.dismiss();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 更新匹配Fragment数据，刷新
     */
    public void drawData() {
    }

    /**
     * Turns the extra base-state request in TaskHeardBeat on or off for this instance.
     */
    public void monitorBaseState(boolean flag) {
        baseState = flag;
    }

    public void saveData(){
    } //保存配置数据

    public void saveHistory(){

    } //保存历史信息

    /**
     * 广播接收器
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals("android.intent.action.MY_BROADCAST")) {
                // Synchronizes on the receiver instance around the permission result handling.
                synchronized (this) {
                    //获取设备
                    UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra("device");

                    //判断权限
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        //获取权限成
                        if (usbDevice != null) {
                            Toast.makeText(context, "权限获取成功", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        //权限被拒绝
                        Toast.makeText(context, "权限被拒绝了", Toast.LENGTH_SHORT).show();
                    }
                }
            }else if(UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)){
                Toast.makeText(context, "USB disconn", Toast.LENGTH_SHORT).show();
                if (service != null) {
                    // On unplug the service's USB flag is cleared and the static usbConn is
                    // dropped, so screens built later show the connect item again.
                    service.isUSB = false;
                }
                if (menuUsb != null) {
                    menuUsb.setVisible(false);
                    menuConn.setVisible(true);
                }
                BaseApplication.usbConn = false;
            }else if(UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)){
                Toast.makeText(context, "USB conn", Toast.LENGTH_SHORT).show();
                if (service != null) {
                    // On plug-in the service is asked to detect the link, and usbConn is set so
                    // the next onCreateOptionsMenu shows the USB item.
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
    //endregion
}
