/*
 * Base activity for the controller screens. It binds to ServiceBle1790 and routes the service's
 * replies, through a SessionHandler, into overridable onNotify* hooks and numbered managed
 * dialogs. Two looping AsyncTasks share one four-thread executor: TaskHeardBeat polls the service
 * every 3 seconds, and TaskStateMonitor repaints the connection and alarm menu icons every second.
 * They work from static flags and timestamps, so the state is shared by every instance of this
 * class. The options menu must be inflated before setMenuModel is called, and saveData is invoked
 * before any save or write so that an overriding screen can push its edits first.
 */
package com.garlador.igmp6ble.hgm1790;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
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
 * Owns the service binding, the options menu, the dialogs and the polling tasks; subclasses fill
 * in the empty onNotify* hooks, saveData and drawData.
 */
public class FragementActivityBaseHgm1790 extends FragmentActivity {
    boolean pause = false;

    private static final String TAG = "FragementActivity1790";

    /**
     * Menu modes accepted by setMenuModel; MENU_MODEL_HIDE matches none of its cases, so every
     * item it resets stays hidden.
     */
    public static final int MENU_MODEL_HIDE = -1;
    public static final int MENU_MODEL_BLE = 0;
    public static final int MENU_MODEL_MAIN = 1;
    public static final int MENU_MODEL_CONFIG = 2;
    public static final int MENU_MODEL_MONITOR = 3;
    public static final int MENU_MODEL_HISTORY = 4;

    /**
     * Static, so the choice between base-state and monitor polling in TaskHeardBeat applies to
     * every instance at once.
     */
    public static boolean baseState = false;

    /**
     * Time of the last report that set or cleared the alarm; TaskStateMonitor shows the alarm item
     * only while this is under 5000 ms old.
     */
    private static long timeStampAlarm = System.currentTimeMillis();
    private static boolean flagAlarm = false;//是否有报警/警告
    /**
     * Static connection flag read by onCreateOptionsMenu and TaskStateMonitor; it survives across
     * activity instances.
     */
    private static boolean flagConnectStateBle = false;
    /**
     * Per instance and starting at 0, so a new activity shows the disconnected icon until onResume
     * or the service stamps a fresh time.
     */
    private long timeStampConnectStateBle = 0;//链接状态最后一次更新时间戳

    /**
     * Shared progress dialog reused for configuration writes and cloud reads and writes; the
     * handler dismisses it when those finish.
     */
    protected ProgressDialog progress;
    Dialog dialog;//输入控制器密码
    Dialog dialogHasWrite;//写入成功

    /**
     * Built once in onCreate and reused for every bind in onResume and unbind in onPause.
     */
    protected ServiceConnection conn = null;
    protected BaseApplication application = null;
    /**
     * Null until onServiceConnected runs, so code that may run before binding checks it first.
     */
    public ServiceBle1790 service = null;
    public SessionHandler handler = null;

    /**
     * Fixed pool of four threads: the two endless polling tasks hold two of them until onDestroy
     * cancels them, and TaskHasWrite runs on the rest.
     */
    Executor executor = Executors.newFixedThreadPool(4);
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
    MenuItem menuUsb = null ;
    /**
     * The handler and connection objects are created here, before onResume first binds with conn.
     * The polling tasks start before binding, and they skip work while service is still null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate");
        //获取全局配置
        application = (BaseApplication) getApplication();

        //设置屏幕旋转方向
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //显示ActionBar左上角返回箭头
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        //启动报警检测
        taskAlarm = new TaskHeardBeat();
        taskAlarm.executeOnExecutor(executor);
        //启动界面状态显示任务
        taskStateMonitor = new TaskStateMonitor();
        taskStateMonitor.executeOnExecutor(executor);
        //启动通信服务
        initHandler();
        initServiceConnection();

        progress = new ProgressDialog(this);
        progress.setTitle(R.string.label_xrsj);
    }

    /**
     * Copies the application's current connection state into the static flag and the icon. It then
     * calls onNotifyConnStat to stamp a fresh time, so TaskStateMonitor does not turn the icon off
     * on its next tick.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //设置连接按钮上的状态
        boolean flag = application.myBluetoothBattCallback.connectStateBle;
        flagConnectStateBle = flag;
        if (menuConn != null) {
            if (flag) {
                menuConn.setIcon(R.drawable.menu_conn_stat_on);
            } else {
                menuConn.setIcon(R.drawable.menu_conn_stat_off);
            }
        }
        this.onNotifyConnStat(flag);
        //启动通信服务
        Intent it = new Intent(getApplicationContext(), ServiceBle1790.class);
        // startService keeps the service running on its own, so it outlives the unbind done in
        // onPause.
        startService(it);
        //绑定服务
        bindService(it, conn, BIND_AUTO_CREATE);
    }
    /**
     * Undoes the bindService from onResume, keeping binds and unbinds paired across each resume
     * and pause.
     */
    @Override
    protected void onPause() {
        //解除绑定服务
        unbindService(conn);
        super.onPause();
    }

    /**
     * cancel(true) interrupts the sleeping loops; they catch the InterruptedException, see
     * isCancelled and exit. This lets shutdown release the pool.
     */
    @Override
    protected void onDestroy() {
        //关闭报警检测
        taskAlarm.cancel(true);
        taskStateMonitor.cancel(true);
        ((ExecutorService) executor).shutdown();
        super.onDestroy();
    }

    /**
     * The connection-status item shows only when the shared flags say both connected and alarming.
     * The other items are cached for setMenuModel, which cannot run before this method.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.hgm7120_activity_base_menu, menu);
        //读取菜单
        menuConn = menu.findItem(R.id.menu_btn_conn);//连接
        menuConnStat = menu.findItem(R.id.menu_btn_conn_stat);//连接状态
        if (flagConnectStateBle) {//是否已连接
            menuConn.setIcon(R.drawable.menu_conn_stat_on);
            if (flagAlarm)
                menuConnStat.setVisible(true);
        } else {
            menuConn.setIcon(R.drawable.menu_conn_stat_off);
            menuConnStat.setVisible(false);
        }
        menuScan = menu.findItem(R.id.menu_btn_scan);//扫描
        menuCfgRead = menu.findItem(R.id.menu_btn_read_cfg);//读取配置
        menuCfgWrite = menu.findItem(R.id.menu_btn_write_cfg);//写入配置
        menuCfgNew = menu.findItem(R.id.menu_btn_create_cfg);//新建配置
        menuCfgOpen = menu.findItem(R.id.menu_btn_open_cfg);//加载配置
        menuCfgSave = menu.findItem(R.id.menu_btn_save_cfg);//保存配置
        menuCfgSave1 = menu.findItem(R.id.menu_btn_save_cfg1);//保存配置1
        menuHistorySave = menu.findItem(R.id.menu_btn_save_history);//备份历史记录
        menuHistoryClean = menu.findItem(R.id.menu_btn_clean_history);//清除历史记录
        menuHistoryRead = menu.findItem(R.id.menu_btn_read_history);//读取历史记录
        menuExit = menu.findItem(R.id.menu_btn_exit);//退出
        menuUsb = menu.findItem(R.id.menu_btn_usbconn);//usb连接
        return true;
    }

    /**
     * Menu actions either open other screens, call the bound service, or go through numbered
     * dialogs from onCreateDialog.
     */
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_btn_conn:
                startActivity(new Intent(this, ActivityBleList.class));
                break;
            case R.id.menu_btn_conn_stat:
                startActivity(new Intent(this, ActivityAlarmWarning.class));
                break;
            case R.id.menu_btn_create_cfg:
                service.ctrCreateConfig();
                break;
            case R.id.menu_btn_open_cfg:
                this.showDialog(9);
                break;
            case R.id.menu_btn_read_cfg:
                this.showDialog(6);
                break;
            case R.id.menu_btn_write_cfg:
                this.showDialog(7);
                break;
            // With no known file location, this behaves like save-as and asks for a name in dialog
            // 10. Otherwise saveData runs first and the file is overwritten in place.
            case R.id.menu_btn_save_cfg:
                if (service.fileLoc == null)
                    showDialog(10);
                else {
                    saveData();
                    service.ctrSaveFile(service.fileLoc);
                }
                break;
            case R.id.menu_btn_save_cfg1:
                showDialog(10);
                break;
            case R.id.menu_btn_read_history:
                service.ctrHistoryRead();
                break;
            case R.id.menu_btn_clean_history:
                showDialog(8);
                break;
            case R.id.menu_btn_exit:
                showDialog(5, null);
                break;
            // Only acts when USB mode is off. If setUSB turns it on, the BLE connect item is
            // hidden, the USB icon is highlighted, and the application's BLE flag is forced true
            // so the link counts as up.
            case R.id.menu_btn_usbconn:
                if(service.isUSB){

                }else{
                    service.setUSB();
                    if(service.isUSB){
                        menuConn.setVisible(false);
                        menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                        application.myBluetoothBattCallback.connectStateBle = true;
                    }
                }

                break;
            case android.R.id.home:
                finish();
                break;
        }

        return super.onMenuItemSelected(featureId, item);
    }
    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        ViewUtil.setOverflowIconVisible(featureId, menu);
        return super.onMenuOpened(featureId, menu);
    }
    /**
     * Android's managed dialogs call this only on the first showDialog for an id and reuse the
     * result afterwards. Setup that must happen on every display therefore lives in
     * OnShowListeners.
     */
    @Override
    protected Dialog onCreateDialog(final int id, Bundle args) {

        boolean flagToast = false;
        int flagInt = 0;
        if (args != null) {
            flagToast = args.getBoolean("booleanValue");
            flagInt = args.getInt("flag_int", 0);
        }
        Dialog dialog = null;
        AlertDialog.Builder alert = new AlertDialog.Builder(this).setTitle(R.string.label_ts);
        alert.setCancelable(true);
        switch (id) {
            case 0:
                alert.setMessage(R.string.label_dqpzcg);
                alert.setCancelable(true);
                dialog = alert.create();
                break;
            case 1:
                alert.setMessage(R.string.label_dqpzsb);
                dialog = alert.create();
                break;
            case 2:
                alert.setMessage(R.string.label_xrpzcg);
                dialog = alert.create();
                dialogHasWrite = dialog;
                // The success dialog closes itself 3000 ms after it is shown through TaskHasWrite.
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface d) {
                        new TaskHasWrite().executeOnExecutor(executor);
                    }
                });
                break;
            case 3:
                alert.setMessage(R.string.label_xrpzsb);
                dialog = alert.create();
                break;
            case 4:
                dialog = new Dialog(this);
                this.dialog = dialog;
                dialog.setTitle(R.string.label_qsrkzqmm);
                dialog.setContentView(R.layout.dialog_password);
                final TextView tvPassword = (TextView) dialog.findViewById(R.id.tvPassword);
                Button btnSumbit = (Button) dialog.findViewById(R.id.btnOK);
                // The typed text goes to ctrCfgWrite as the password. dismissDialog keeps the
                // instance cached, so the next showDialog(4) reuses the same dialog.
                btnSumbit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String fileName = tvPassword.getText()+"";
                        service.ctrCfgWrite(fileName);
                        dismissDialog(4);
                    }
                });
                break;
            case 5:
                alert.setMessage(R.string.label_qdtccx);
                alert.setPositiveButton(R.string.menu_btn_exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ViewUtil.closeApp(FragementActivityBaseHgm1790.this);
                    }
                });
                alert.setNegativeButton(R.string.label_cancel, null);
                alert.setCancelable(true);
                dialog = alert.create();
                break;
            case 6://读取控制器配置
                alert.setMessage(R.string.label_jjdqpp);
                // In cloud mode the progress dialog opens, and getConfigFromCloud1000 receives 25,
                // the same number as the handler case that dismisses it and reports the result;
                // otherwise the read goes straight to the controller.
                alert.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (BaseApplication.isCloud) {
                            progress.setTitle(R.string.menu_btn_read_cfg);
                            progress.show();
                            service.getConfigFromCloud1000(25);
                        } else
                            service.ctrCfgRead();
                    }
                });
                alert.setNegativeButton(R.string.label_cancel, null);
                alert.setCancelable(true);
                dialog = alert.create();
                break;
            case 7://保存控制器配置
                alert.setMessage(R.string.label_jjxrpp);
                alert.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // saveData must come before either write path, so that edits on the screen
                        // reach the service before it sends the configuration.
                        saveData();

                        if (BaseApplication.isCloud) {
                            progress.setTitle(R.string.menu_btn_write_cfg);
                            progress.show();
                            service.getConfigFromCloud1000(26);
                        } else service.ctrCfgWrite(String.format("%04d", 318));
                    }
                });
                alert.setNegativeButton(R.string.label_cancel, null);
                alert.setCancelable(true);
                dialog = alert.create();
                break;
            case 8://清除历史纪录
                alert.setMessage(R.string.label_jjqckzqlssj);
                alert.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        service.ctrHistorySweep();
                    }
                });
                alert.setNegativeButton(R.string.label_cancel, null);
                alert.setCancelable(true);
                dialog = alert.create();
                break;
            case 9://打开本地配置
                // Shows files matching the ".hgm;" filter. The callback hands the chosen "fileLoc"
                // to the service if it is bound, and toasts the path either way.
                dialog = OpenFileDialog1790.createDialog(id, this,
                        MessageFormat.format(
                                getResources().getString(R.string.label_wjts),
                                "" + getResources().getString(R.string.paramBaseCfgPath)),
                        new OpenFileCallbackBundle() {
                            @Override
                            public void callback(Bundle bundle) {
                                String filePath = bundle.getString("fileLoc");
                                if (service != null)
                                    service.ctrOpenCfg(filePath);
                                Toast.makeText(
                                        getApplicationContext(),
                                        MessageFormat.format(
                                                getResources().getString(R.string.label_xzlwj),
                                                filePath),
                                        Toast.LENGTH_LONG).show();
                            }
                        }, ".hgm;"
                );
                break;
            case 10://保存文件名
                dialog = new Dialog(this);
                this.dialog = dialog;
                dialog.setTitle(R.string.label_wjm);
                dialog.setContentView(R.layout.dialog_file_name);
                final TextView tvFileName = (TextView) dialog.findViewById(R.id.tvFileName);
                btnSumbit = (Button) dialog.findViewById(R.id.btnOK);
                // An empty or invalid name only shows a toast and leaves the dialog open. A valid
                // one, for example "pump1", is saved as "pump1.hgm" in the configuration folder.
                btnSumbit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String fileName = tvFileName.getText()+"";
                        if (fileName.length() == 0 || !FileUtils.isValidFileName(fileName)) {
                            Toast.makeText(
                                    getApplicationContext(), R.string.label_qsrhsdwjm, Toast.LENGTH_LONG).show();

                        } else {
                            saveData();
                            service.ctrSaveFile(
                                    FileUtils.getCfgFolder(getApplicationContext())
                                            .getAbsoluteFile() + "/" + fileName + ".hgm");
                            dismissDialog(10);
                        }
                    }
                });
                // Because the dialog is cached, this listener refills the default name on every
                // display: the model label at index devModel, "_", then a 14-digit yyyyMMddHHmmss
                // timestamp.
                DialogInterface.OnShowListener showListener = new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        String[] array = getResources().getStringArray(R.array.menu_activityMain_spinner);
                        int index = ((BaseApplication) getApplication()).devModel;
                        String mode = array[index];
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                        String fileName = mode + "_" + sdf.format(new Date());
                        ((TextView) ((Dialog) dialog).findViewById(R.id.tvFileName)).setText(fileName);
                    }
                };
                this.dialog.setOnShowListener(showListener);
                break;
            case 11:
                alert.setMessage(R.string.label_xjpzcg);
                alert.setCancelable(true);
                dialog = alert.create();
                break;
            case 12:
                alert.setMessage(R.string.label_xjpzsb);
                alert.setCancelable(true);
                dialog = alert.create();
                break;
            case 13:
                alert.setMessage(R.string.label_dkpzcg);
                alert.setCancelable(true);
                dialog = alert.create();
                break;
            case 14:
                alert.setMessage(R.string.label_dkpzsb);
                alert.setCancelable(true);
                dialog = alert.create();
                break;
            default:
                break;
        }
        return dialog;
    }

    //菜单栏
    public void setMenuModel(int model) {
        // Hides every mode-dependent item, then shows the set for the given mode, choosing between
        // the USB and BLE connect items from service.isUSB. It must run only after
        // onCreateOptionsMenu has filled these fields. menuExit and menuConnStat are never
        // touched.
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
            case MENU_MODEL_MAIN:
                if(service != null && service.isUSB){
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                }else {
                    menuUsb.setVisible(false);
                    menuConn.setVisible(true);
                }
                break;
            case MENU_MODEL_CONFIG:
                if(service != null && service.isUSB){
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
                if(service != null && service.isUSB){
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                }else {
                    menuUsb.setVisible(false);
                    menuConn.setVisible(true);
                }
                break;
            case MENU_MODEL_HISTORY:
                if(service != null && service.isUSB){
                    menuUsb.setVisible(true);
                    menuConn.setVisible(false);
                    menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
                }else {
                    menuUsb.setVisible(false);
                    menuConn.setVisible(true);
                }
                menuHistoryClean.setVisible(true);
                menuHistoryRead.setVisible(true);
                break;
        }
    }

    /**
     * Once bound, the service gets this activity's handler, so its replies arrive as messages
     * handled in initHandler. onServiceConnted then runs for the follow-up setup.
     */
    private void initServiceConnection(){
        Log.d(TAG, "initConn");
        conn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.d(TAG, "onServiceDisconnected");
            }
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Log.d(TAG, "onServiceConnected");
                ServiceBle1790.ServiceBleBinder binder = (ServiceBle1790.ServiceBleBinder) service;
                FragementActivityBaseHgm1790.this.service = binder.getService();
                FragementActivityBaseHgm1790.this.service.setHandler(handler);
                FragementActivityBaseHgm1790.this.onServiceConnted();
            }
        };
        Log.d(TAG, "ServiceConnection" + conn.toString());
    }
    /**
     * Every reply carries a Bundle. result and flagToast both read "booleanValue", so they always
     * match. msg.what picks the action: some codes drive dialogs and the progress bar here, and
     * the rest forward to hooks.
     */
    private void initHandler() {
        handler = new SessionHandler() {
            @Override
            public void handleMessage(Message msg) {
                Bundle data = msg.getData();
                boolean result = data.getBoolean("booleanValue");
                byte[] bytesMonitor = data.getByteArray("bytes");
                byte[] bytesHeartBeatAlarm = data.getByteArray("bytes01");
                byte[] bytesHeartBeatWarning = data.getByteArray("bytes03");
                boolean flagToast = data.getBoolean("booleanValue");
                String fileLoc = data.getString("fileLoc");
                int percent = data.getInt("percent");
                int model = data.getInt("model", -1);
                switch (msg.what) {
                    case 0://读取配置
                        if (result) {
                            showDialog(0, data);
                            onNotifyCfgRead(flagToast);
                        } else showDialog(1);
                        break;
                    case 1://写入配置
                        // Progress arrives as repeated messages. For example, percent 40 shows
                        // "40%" and keeps the dialog up, while 100 closes it and shows dialog 2.
                        // Any failure closes it and shows dialog 3.
                        if (result) {
                            if (percent != 100) {
                                progress.setMessage(percent + "%");
                                if (!progress.isShowing()) progress.show();
                            } else {
                                progress.dismiss();
                                showDialog(2);
                            }
                        } else {
                            progress.dismiss();
                            showDialog(3);
                        }
                        break;
                    case 3:
                        onNotifyMonitor(flagToast, bytesMonitor);
                        break;
                    case 4:
                        onNotifyHistoryGet(flagToast, bytesMonitor);
                        break;
                    case 5:
                        onNotifyHistorySweep(flagToast);
                        break;
                    case 6:
                        onNotifySetDateTime(flagToast);
                        break;
                    case 7:
                        onNotifySetTotalRunTime(flagToast);
                        break;
                    case 8:
                        onNotifySetLaunchedTimes(flagToast);
                        break;
                    case 9:
                        onNotifySetkWh(flagToast);
                        break;
                    case 11://连接状态
                        onNotifyConnStat(flagToast);
                        break;
                    case 12:
                        onNotifyHeartBeat(bytesHeartBeatAlarm, bytesHeartBeatWarning);
                        break;
                    case 13://设置控制器工作模式
                        onNotifySwitchModel(flagToast);
                        break;
                    case 14:
                        onNotifyBaseStat(bytesMonitor);
                        break;
                    case 15://输入控制器密码
                        progress.dismiss();
                        showDialog(4);
                        break;
                    case 16:
                        onNotifyTimerEnable(flagToast);
                        break;
                    case 18:
                        // model defaults to -1 when the bundle lacks it, so a jump happens only on
                        // success with a real model.
                        if (result && model != -1) {
                            onNotifyModel(model);
                        }
                        break;
                    case 19:
                        onNotifyCfgSave(flagToast, fileLoc);
                        break;
                    case 20://新建配置
                        if (result) {
                            showDialog(11);
                            onNotifyCfgRead(flagToast);
                        } else showDialog(12);
                        break;
                    case 21://打开配置
                        if (result) {
                            showDialog(13);
                            onNotifyCfgRead(flagToast);
                        } else showDialog(14);
                        break;
                    case 22:
                        onNotifySensorNames(flagToast, bytesMonitor);
                        break;
                    case 25://云端读取配置结果
                        progress.dismiss();
                        if (result) {
                            showDialog(0);
                            onNotifyCfgRead(true);
                        } else {
                            showDialog(1);
                        }
                        break;
                    case 26://云端写入配置进度
                        // Success here means the cloud write finished. A non-success message below
                        // 100 percent only updates the progress text, and one at exactly 100
                        // changes nothing.
                        if (result) {
                            progress.dismiss();
                            showDialog(2);
                            drawData();
                        } else {
                            if (percent != 100) {
                                progress.setMessage(percent + "%");
                                if (!progress.isShowing()) progress.show();
                            }

                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    //注册服务成功
    public void onServiceConnted() {
        // Asks for the connection state and registers the service with the application's Bluetooth
        // callback. When the application already has a model (0 or more) that differs from the
        // service's, it switches to the service's model screen.
        service.getConnStat();
        application.myBluetoothBattCallback.setCallbackListener(service);

        if (application.devModel >= 0 && application.devModel != service.devModel) {
            onNotifyModel(service.devModel);
        }
    }
    //通知连接状态
    public void onNotifyConnStat(boolean result) {
        // Each call refreshes the timestamp that TaskStateMonitor checks. A false result hides the
        // status item and sets the off icon right away, while a true result waits for the next
        // one-second tick to show the on icon. menuConnStat and menuConn are set together, so one
        // null check covers both.
        flagConnectStateBle = result;//连接状态,true:已连接
        timeStampConnectStateBle = System.currentTimeMillis();
        if (!result) {
            if (menuConnStat != null) {
                menuConnStat.setVisible(false);
                menuConn.setIcon(R.drawable.menu_conn_stat_off);
            }
        }
    }
    //通知该监控界面需要更新
    public void onNotifyMonitor(boolean resutl, byte[] bytes) {
        // Null bytes clear the alarm. Decoded alarm or warning bits set it and refresh its time. A
        // report with no bits set leaves the flag alone, but TaskStateMonitor stops showing it 5
        // seconds after the last refresh.
        if (bytes == null) {
            flagAlarm = false;
            timeStampAlarm = System.currentTimeMillis();
        } else {
            if(service.isUSB){
                flagConnectStateBle = true;
            }
            Bits bs = new Bits(bytes);
            List<String> alarms = getAlerms(bs);
            List<String> warnings = getWarmings(bs);
            if (alarms.size() > 0 || warnings.size() > 0) {
                flagAlarm = true;
                timeStampAlarm = System.currentTimeMillis();
            }
        }
    }
    //读取控制器配置
    public void onNotifyCfgRead(boolean result) {
        if (result)
            Toast.makeText(this, R.string.label_dqpzcg, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(this, R.string.label_dqpzsb, Toast.LENGTH_SHORT).show();
    }
    //写入控制器配置
    public void onNotifyCfgWrite(boolean result) {
        if (result)
            Toast.makeText(this, R.string.label_xrpzcg, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(this, R.string.label_xrpzsb, Toast.LENGTH_SHORT).show();
    }
    //通知跳转到对应控制器
    public void onNotifyModel(int devModel) {
        // Ignores -1 and an unbound service. Otherwise it records the model on the service before
        // HDModelUtil opens the matching screen.
        Log.d(TAG, "onNotifyModel:\t" + devModel);
        if (devModel == -1 || service == null) return;

        service.devModel = devModel;
        HDModelUtil.jump(this, devModel);
    }
    //通知返回存储
    public void onNotifyCfgSave(boolean result, String fileLoc) {
        // Builds a fresh, unmanaged dialog on every call. On success the message includes the
        // saved path, and both buttons simply close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.label_ts);
        if (result)
            builder.setMessage(
                    MessageFormat.format(
                            getResources().getString(R.string.label_cgbcpzd), fileLoc));
        else
            builder.setMessage(R.string.label_bcpzsb);
        builder.setCancelable(true);
        builder.setNegativeButton(R.string.label_cancel, null);
        builder.setPositiveButton(R.string.label_ok, null);
        builder.create().show();
    }

    /**
     * Default no-op hooks for the remaining message codes; a screen that needs an event overrides
     * the matching method.
     */
    public void onNotifyBaseStat(byte[] bytes) {}
    public void onNotifyHeartBeat(byte[] bytesAlarm, byte[] bytesWarning) {}

    public void onNotifyHistoryGet(boolean result, byte[] bytes) {
    }
    public void onNotifyHistorySweep(boolean result) {}
    public void onNotifySetDateTime(boolean flagToast) {}
    public void onNotifySetTotalRunTime(boolean result) {}
    public void onNotifySetLaunchedTimes(boolean result) {}
    public void onNotifySetkWh(boolean result) {}
    public void onNotifySwitchModel(boolean result) {}
    public void onNotifyTimerEnable(boolean result) {}
    public void onNotifySensorNames(boolean result, byte[] bytes){}
    public void onSwitchModel(int model) {}

    /**
     * 获取报警状态条
     */
    public List<String> getAlerms(Bits bs){
        // Alarm and warning names come from separate string arrays, so the same Bits object
        // decodes differently through each one.
        return getStringArray( bs,getResources().getStringArray(R.array.monitor_alarm1790));
    }
    public List<String> getWarmings(Bits bs){
        return getStringArray( bs,getResources().getStringArray(R.array.monitor_warning1790));
    }
    /**
     * Bit i of bs selects entry i of the string array, and only the first names.length bits are
     * read. Null or empty entries are skipped. A null or empty Bits gives an empty list.
     */
    public  List<String> getStringArray(Bits bs,String[] names) {
        // For example, with three names and bits 0 and 2 set, the list holds names 0 and 2 in that
        // order. Bits beyond names.length are never read.
        ArrayList<String> al = new ArrayList<String>();
        if (bs != null && bs.size() > 0) {
            for (int i = 0; i < names.length; i++) {
                String name = names[i];
                if(bs.getBooleanAt(i) && name != null && !"".equals(name)){
                    al.add(name);
                }
            }
        }
        return al;
    }



    //监控任务界面刷新
    public void drawData(){}
    //当前监控页面状态
    public void monitorBaseState( boolean _baseState){
        // Writes the static flag that TaskHeardBeat reads on its next 3-second tick, switching
        // polling between ctrBaseState and ctrMonitor.
        baseState = _baseState;
    }
    //主机状态
    class TaskHeardBeat extends AsyncTask<Void, Void, Void> {
        /**
         * Sleeps 3000 ms per loop on a pool thread. publishProgress moves the service calls onto
         * the UI thread, and they are skipped while no service is bound.
         */
        final static String TAG = "TaskHeardBeat";

        @Override
        protected Void doInBackground(Void... params) {
            while (!isCancelled()) {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                publishProgress();
            }
            return null;
        }
        @Override
        protected void onProgressUpdate(Void... values) {
            if(service != null){
                service.getConnStat();
                if(baseState){
                    service.ctrBaseState();
                }else {
                    service.ctrMonitor();
                }
            }
        }
    }
    //界面菜单状态显示
    class TaskStateMonitor extends AsyncTask<Void, Boolean, Void> {
        /**
         * Every 1000 ms it recomputes the menu icons on the UI thread. For example, with the
         * connection stamped at t=10000, a tick at 14000 (4000 ms old) shows the on icon, and one
         * at 15500 shows the off icon. The alarm item needs both a fresh connection and an alarm
         * stamped within the same 5000 ms.
         */
        boolean flag = false;
        @Override
        protected Void doInBackground(Void... params) {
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
            int iconId;

            long tsThis = System.currentTimeMillis();
            if (flagConnectStateBle && (tsThis - timeStampConnectStateBle) < 5000) {
                if (flagAlarm && (tsThis - timeStampAlarm) < 5000) {
                    if (menuConnStat != null) menuConnStat.setVisible(true);
                } else {
                    if (menuConnStat != null) menuConnStat.setVisible(false);
                }
                iconId = R.drawable.menu_conn_stat_on;
            } else {
                if (menuConnStat != null) menuConnStat.setVisible(false);
                iconId = R.drawable.menu_conn_stat_off;
            }
            if (menuConn != null) menuConn.setIcon(iconId);
        }
    }

    //3秒界面停留
    class TaskHasWrite extends AsyncTask<Void, Void, Void> {
        /**
         * Runs once per display of dialog 2: it waits 3000 ms off the UI thread, then dismisses
         * that dialog on the UI thread, swallowing any exception from dismiss.
         */
        @Override
        protected Void doInBackground(Void... strings) {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (dialogHasWrite != null) {
                try {
                    dialogHasWrite.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
    }
    /**
     * Empty by default. It runs before every save and configuration write, so an overriding screen
     * can move its edits into the service there.
     */
    public void saveData(){
    }

}
