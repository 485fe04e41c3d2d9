/*
 * Base activity for screens that talk to a controller through ServiceBle6100. onResume starts and
 * binds the service, and the connection callback stores it and hands it the SessionHandler. From
 * then on, service results arrive as Messages whose what code the handler routes to numbered
 * dialogs, the progress dialog or overridable onNotify hooks. Two AsyncTasks on a four-thread pool
 * run for the activity's lifetime: one polls the service every two seconds, and the other redraws
 * the connection icon and alarm item each second from flags and timestamps stamped by
 * onNotifyConnStat and onNotifyMonitor. setMenuModel must run after onCreateOptionsMenu has filled
 * the menu item fields.
 */
package com.garlador.igmp6ble.hgm6100;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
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
import com.garlador.igmp6ble.MyBluetoothGattCallback;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.SessionHandler;
import com.garlador.igmp6ble.hgm6100.monitor.ActivityAlarmWarning;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.CHexConver;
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
 * 为每个界面提供通用的方法，如：服务绑定、服务回调、界面通知、菜单栏等
 *
 */
public class FragementActivityBaseHgm6100 extends FragmentActivity {

	private static final String TAG = "FragementBaseHgm6120";
	protected ProgressDialog progress;
	boolean pause = false;
	Dialog dialog;
	Dialog dialogHasWrite;
	/**
	 * Static, so alarm state and its time are shared by every subclass screen and carry over when
	 * the user moves between screens; TaskStateMonitor treats an alarm older than 5000 ms as
	 * stale.
	 */
	private static long timeStampAlarm = System.currentTimeMillis();//告警时间
	private static boolean flagAlarm = false;//告警标志
	private static boolean flagConnectStateBle = false;//蓝牙连接状态
	/**
	 * Starts at 0, so in BLE mode the icon stays off until the first onNotifyConnStat, because the
	 * current time minus 0 is far past the 5000 ms window.
	 */
	private long timeStampConnectStateBle = 0;//连接状态更新时间
	/**
	 * Static and set only through monitorBaseState; while true, each heartbeat tick also calls
	 * ctrBaseState.
	 */
	public static boolean baseState;

	/**
	 * Models passed to setMenuModel; HIDE leaves every optional item hidden, including the connect
	 * item.
	 */
	public static final int MENU_MODEL_HIDE = -1;
	public static final int MENU_MODEL_BLE = 0;
	public static final int MENU_MODEL_MAIN = 1;
	public static final int MENU_MODEL_CONFIG = 2;
	public static final int MENU_MODEL_MONITOR  = 3;
	public static final int MENU_MODEL_HISTORY =4;
	/**
	 * Built in onCreate by initServiceConnection, so it exists before onResume binds with it.
	 */
	protected ServiceConnection conn = null;
	protected BaseApplication application = null;
	/**
	 * Null until onServiceConnected; the polling tasks and the file-open callback check for null
	 * before using it.
	 */
	public ServiceBle6100 service = null;
	public SessionHandler handler =null;
	/**
	 * A pool rather than AsyncTask's default serial executor, because both polling tasks loop
	 * until cancelled and would otherwise block each other and TaskHasWrite.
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
	MenuItem menuHistoryClean = null;//清空记录
	MenuItem menuHistoryRead = null;//读取记录
	MenuItem menuHistorySave = null;
	MenuItem menuExit = null;
	private MenuItem menuUsb;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate");
		application = (BaseApplication) getApplication();
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getActionBar().setDisplayHomeAsUpEnabled(true);//返回
		// Both polling tasks start once here and keep running through pause and resume until
		// onDestroy cancels them.
		taskAlarm = new TaskHeardBeat();
		taskAlarm.executeOnExecutor(executor);
		taskStateMonitor = new TaskStateMonitor();
		taskStateMonitor.executeOnExecutor(executor);
		// The handler must exist before the connection callback passes it to service.setHandler.
		initHandler();
		initServiceConnection();
		progress = new ProgressDialog(this);
		progress.setTitle(R.string.label_xrsj);
	}

	@Override
	protected void onResume() {
		super.onResume();
		//蓝牙连接状态
		MyBluetoothGattCallback myBluetoothBattCallback = application.myBluetoothBattCallback;
		// Reads the static BLE link state so the icon is right when the user comes back to this
		// screen, before any new status message arrives.
		flagConnectStateBle = MyBluetoothGattCallback.connectStateBle;
		if (menuConn != null )
		{
			if (flagConnectStateBle )
			{
				menuConn.setIcon(R.drawable.menu_conn_stat_on);
			}else{
				menuConn.setIcon(R.drawable.menu_conn_stat_off);
			}
		}
		// Also stamps timeStampConnectStateBle, which restarts the 5-second freshness window used
		// by TaskStateMonitor.
		onNotifyConnStat(flagConnectStateBle);
		Intent intent = new Intent(getApplicationContext(), ServiceBle6100.class);
		// Starting the service before binding keeps it running after onPause unbinds, so the
		// controller link survives switching between activities.
		startService(intent);
		bindService(intent, conn, Context.BIND_AUTO_CREATE);//绑定服务
	}

	@Override
	protected void onPause() {
		// Paired with bindService in onResume; each resume rebinds, and onServiceConnected runs
		// again.
		unbindService(conn);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// cancel(true) interrupts the task's sleep; the exception is caught, and the loop then
		// ends on its isCancelled check.
		taskAlarm.cancel(true);//取消定时任务
		taskStateMonitor.cancel(true);
		((ExecutorService) executor).shutdown();
		super.onDestroy();
	}
	/**
	 * 创建菜单项
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.hgm7120_activity_base_menu, menu);//把该对象中所有的内容转换成对应的View树，添加入指定的容器中。
		menuConn = menu.findItem(R.id.menu_btn_conn);//蓝牙连接
		menuConnStat = menu.findItem(R.id.menu_btn_conn_stat);//告警监视
		// The alarm item is shown only when connected and an alarm is flagged; when disconnected
		// it is always hidden.
		if (flagConnectStateBle) {
			menuConn.setIcon(R.drawable.menu_conn_stat_on);
			if (flagAlarm ) 
				menuConnStat.setVisible(true);
		}else{
			menuConn.setIcon(R.drawable.menu_conn_stat_off);
			menuConnStat.setVisible(false);
		}
		menuScan = menu.findItem(R.id.menu_btn_scan);//搜索蓝牙
		menuCfgRead = menu.findItem(R.id.menu_btn_read_cfg);//读取配置
		menuCfgWrite = menu.findItem(R.id.menu_btn_write_cfg);//写入配置
		menuCfgNew = menu.findItem(R.id.menu_btn_create_cfg);//创建配置
		menuCfgOpen = menu.findItem(R.id.menu_btn_open_cfg);//打开配置
		menuCfgSave = menu.findItem(R.id.menu_btn_save_cfg);//保存配置
		menuCfgSave1 = menu.findItem(R.id.menu_btn_save_cfg1);
		menuHistorySave = menu.findItem(R.id.menu_btn_save_history);//保存日志
		menuHistoryClean = menu.findItem(R.id.menu_btn_clean_history);//清空
		menuHistoryRead = menu.findItem(R.id.menu_btn_read_history);//读取日志
		menuExit = menu.findItem(R.id.menu_btn_exit);
		menuUsb = menu.findItem(R.id.menu_btn_usbconn);//USB连接
		// USB mode swaps the BLE connect item for the USB item. If the service is already bound it
		// is switched to USB here; otherwise onServiceConnted does it after binding.
		if (BaseApplication.usbConn){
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
		// Menu actions map to dialog ids: 5 exit, 6 read confirm, 7 write confirm, 8 clear
		// history, 9 open file, 10 file name.
		switch (item.getItemId()) {
			case android.R.id.home: {
				finish();
				break;
			}
			case R.id.menu_btn_read_cfg: {
				showDialog(6);
				break;
			}
			case R.id.menu_btn_write_cfg: {
				showDialog(7);
				break;
			}
			case R.id.menu_btn_create_cfg: {
				service.ctrCreateConfig();//创建配置
				break;
			}
			case R.id.menu_btn_open_cfg: {
				showDialog(9);
				break;
			}
			case R.id.menu_btn_save_cfg: {
				// With no remembered file location, Save acts as Save As and asks for a name.
				// Otherwise saveData first lets the subclass copy its edits into the service, then
				// writes to the same path.
				if (null == service.fileLoc ){
					showDialog(10);
				}else{
					saveData();
					service.ctrSaveFile(service.fileLoc);
				}
				break;
			}
			case R.id.menu_btn_save_cfg1: {
				showDialog(10);
				break;
			}
			case R.id.menu_btn_read_history: {
				service.ctrHistoryRead();
				break;
			}
			case R.id.menu_btn_clean_history: {
				showDialog(8);
				break;
			}
			case R.id.menu_btn_conn: {
				startActivity(new Intent(this, ActivityBleList.class));//蓝牙连接
				break;
			}
			case R.id.menu_btn_conn_stat: {
				startActivity(new Intent(this,ActivityAlarmWarning.class));//告警监视
				break;
			}
			case R.id.menu_btn_exit: {
				showDialog(5, null);//确认退出窗口
				break;
			}
		}

		// Every item, handled or not, is still passed on to the superclass.
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		ViewUtil.setOverflowIconVisible(featureId, menu);//显示隐藏图标
		return super.onMenuOpened(featureId, menu);
	}

	/**
	 * 对话框
	 */

	@Override
	protected Dialog onCreateDialog(int id, Bundle bundle) {
		// showDialog creates each id's dialog once and caches it; later showDialog calls reuse it
		// and go through onPrepareDialog.
		Dialog dialog = null;
		boolean flag_boolean = false ;
		int flag_int = 0 ;
		if(null!=bundle)
		{
			flag_boolean = bundle.getBoolean("booleanValue");
			flag_int = bundle.getInt("flag_int" ,0);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);//对话窗添加内容
		builder.setTitle(R.string.label_ts);//提示
		builder.setCancelable(true);//设置对话框在被触摸其他区域或按返回键后是否消失
		switch (id) {
			case 0: {
				builder.setMessage(R.string.label_dqpzcg);//读取配置成功
				builder.setCancelable(true);//设置对话框在被触摸其他区域或按返回键后是否消失
				dialog = builder.create();//创建新Dialog
				break;
			}
			case 1: {
				builder.setMessage(R.string.label_dqpzsb);//读取配置失败
				dialog = builder.create(); 
				break;
			}
			case 2: {
				builder.setMessage(R.string.label_xrpzcg);//写入配置成功
				dialog =  builder.create();
				// Kept so that TaskHasWrite can close this cached success dialog 3 seconds after
				// each time it is shown.
				dialogHasWrite = dialog;
				break;
			}
			case 3: {
				builder.setMessage(R.string.label_xrpzsb);//写入配置失败
				dialog = builder.create();
				break;
			}
			case 4: {
				// onCreateDialog is called once per id. The OK button dismisses it by its id.
				dialog = new Dialog(this);
				// The dialog field is overwritten by both case 4 and case 10; case 10 attaches its
				// show listener through this field.
				this.dialog = dialog;
				dialog.setTitle(R.string.label_qsrkzqmm);
				dialog.setContentView(R.layout.dialog_password);
				final TextView tvPassword = (TextView) dialog.findViewById(R.id.tvPassword);
				Button btnCancel = (Button) dialog.findViewById(R.id.btnOK);//确认

				btnCancel.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String passwrod =  "" + tvPassword.getText();
						// The typed text is sent unchanged, so an empty field sends an empty
						// password.
						service.ctrCfgWrite(passwrod);//写入配置
						dismissDialog(4);
					}
				});

				break;
			}
			case 5: {
				builder.setMessage(R.string.label_qdtccx);//确定退出程序
				builder.setPositiveButton(R.string.menu_btn_exit, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						ViewUtil.closeApp(FragementActivityBaseHgm6100.this);
					}
				});
				builder.setNegativeButton(R.string.label_cancel, null);
				builder.setCancelable(true);
				dialog =  builder.create();
				break;
			}
			case 6: {
				builder.setMessage(R.string.label_jjdqpp);//即将读取配置
				builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// In cloud mode the progress dialog stays up until the handler's case 25
						// dismisses it and shows dialog 0 or 1. Locally, the result comes back as
						// message 0.
						if(BaseApplication.isCloud)//云端配置方式
						{
							progress.setTitle(R.string.menu_btn_read_cfg);
							progress.show();
							service.getConfigFromCloud1000(25);

						}else {
							service.ctrCfgRead();
						}
					}
				});
				builder.setNegativeButton(R.string.label_cancel, null);
				builder.setCancelable(true);
				dialog = builder.create();
				break;
			}
			case 7: {
				builder.setMessage(R.string.label_jjxrpp);//即将写入配置
				builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						//写时保存当前配置

						saveData();
						if(BaseApplication.isCloud)//云端配置方式
						{
							progress.setTitle(R.string.menu_btn_write_cfg);
							progress.show();
							service.getConfigFromCloud1000(26);
						}else {
							// The local write passes a fixed four-digit, zero-padded password
							// string instead of prompting for one.
							String pwd = String.format("%04d", 3*0x64 + 0x12);
							service.ctrCfgWrite(pwd);//写入配置(参数为密码)
						}
					}
				});
				builder.setNegativeButton(R.string.label_cancel, null);
				builder.setCancelable(true);
				dialog = builder.create();
				break;
			}
			case 8: {
				builder.setMessage(R.string.label_jjqckzqlssj);//即将清除控制器所有历史数据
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
			}
			case 9: {
				// Lists only files matching ".hgm;" and titles the dialog with the config folder
				// path. The chosen file opens only if the service is bound, but the toast naming
				// it shows either way.
				dialog = OpenFileDialog6100.createDialog(id, this, MessageFormat.format(getResources().getString(R.string.label_wjts), ""+ getResources().getString(R.string.paramBaseCfgPath)), new OpenFileCallbackBundle() {

							@Override
							public void callback(Bundle bundle) {
								String filepath = bundle.getString("fileLoc");
								if (service != null) {
									service.ctrOpenCfg(filepath);
								}
								Toast.makeText(getApplicationContext(), MessageFormat.format(getResources().getString(R.string.label_xzlwj), filepath), Toast.LENGTH_LONG).show();
							}
						}, ".hgm;");
				break;
			}
			case 10: {
				dialog = new Dialog(this);
				this.dialog = dialog;
				dialog.setTitle(R.string.label_wjm);
				dialog.setContentView(R.layout.dialog_file_name);
				final TextView tvFileName = (TextView) dialog.findViewById(R.id.tvFileName);
				Button btnOk = (Button) dialog.findViewById(R.id.btnOK);

				btnOk.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String filename =  "" + tvFileName.getText();
						// An empty or invalid name keeps the dialog open and shows a toast. A
						// valid name such as A_1 is saved as A_1.hgm inside the config folder, and
						// the dialog then closes.
						if (filename.length()!=0 && FileUtils.isValidFileName(filename)){
							saveData();
							service.ctrSaveFile(FileUtils.getCfgFolder(getApplicationContext()).getAbsoluteFile() + "/" + filename + ".hgm" );
							dismissDialog(10);
						}else{
							Toast.makeText(getApplicationContext(), R.string.label_qsrhsdwjm,
									Toast.LENGTH_LONG).show();
						}
					}
				});

				// Runs on every show, so the proposed name is rebuilt each time: the model's
				// spinner label, an underscore, and the current time as 14 digits in
				// yyyyMMddHHmmss form.
				this.dialog.setOnShowListener(new DialogInterface.OnShowListener() {

					@Override
					public void onShow(DialogInterface dialogInterface) {

						// devModel is used as an index into the spinner array, so it must lie
						// within that array's bounds.
						String model = getResources().getStringArray(R.array.menu_activityMain_spinner)[((BaseApplication) getApplication()).devModel ];
						SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
						TextView view = (TextView) ((Dialog) dialogInterface).findViewById(R.id.tvFileName);
						view.setText(model + "_" + sdf.format(new Date()));
					}
				});
				break;
			}
			case 11: {
				builder.setMessage(R.string.label_xjpzcg);//新建配置成功
				builder.setCancelable(true);
				dialog =  builder.create();
				break;
			}
			case 12: {
				builder.setMessage(R.string.label_xjpzsb);//新建配置失败
				builder.setCancelable(true);
				dialog = builder.create();
				break;
			}
			case 13: {
				builder.setMessage(R.string.label_dkpzcg);//打开配置成功
				builder.setCancelable(true);
				dialog =  builder.create();
				break;
			}
			case 14: {
				builder.setMessage(R.string.label_dkpzsb);//打开配置失败
				builder.setCancelable(true);
				dialog = builder.create();
				break;
			}
			default:
				break;
		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		super.onPrepareDialog(id, dialog, args);
		// onPrepareDialog runs on every show of a cached dialog, so each write-success display
		// gets its own 3-second auto-dismiss task.
		if (id == 2) {
			new TaskHasWrite().executeOnExecutor(executor);
		}
	}

	/**
	 * 设置菜单栏项可见或隐藏<br/>
	 * 在onCreateOptionsMenu后调用
	 */
	public void setMenuModel(final int model)
	{
		// Every optional item is hidden first so each model only turns on its own items; menuExit
		// and menuConnStat are not touched here.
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
			// BLE mode shows only the scan item; the connect item stays hidden because this screen
			// is itself the connection list.
			case MENU_MODEL_BLE: {
				menuScan.setVisible(true);
				break;
			}
			case MENU_MODEL_MAIN: {
				// MAIN, CONFIG, MONITOR, HISTORY and unknown models share this swap: USB item with
				// highlight icon when the bound service is in USB mode, otherwise the BLE connect
				// item.
				if(service !=null && service.isUSB){
					menuUsb.setVisible(true);
					menuConn.setVisible(false);
					menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
				}else{
					menuUsb.setVisible(false);
					menuConn.setVisible(true);
				}
				break;
			}
			case MENU_MODEL_CONFIG: {
				if(service !=null && service.isUSB){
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
				break;
			}
			case MENU_MODEL_MONITOR: {
				if(service !=null && service.isUSB){
					menuUsb.setVisible(true);
					menuConn.setVisible(false);
					menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
				}else{
					menuUsb.setVisible(false);
					menuConn.setVisible(true);
				}
				break;
			}
			case MENU_MODEL_HISTORY: {
				if(service !=null && service.isUSB){
					menuUsb.setVisible(true);
					menuConn.setVisible(false);
					menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
				}else{
					menuUsb.setVisible(false);
					menuConn.setVisible(true);
				}
				// menuHistorySave stays hidden in every model, so only the clean and read history
				// items appear.
				menuHistoryClean.setVisible(true);
				menuHistoryRead.setVisible(true);
				break;
			}
			case MENU_MODEL_HIDE: {
				break;
			}
			default:
				if(service !=null && service.isUSB){
					menuUsb.setVisible(true);
					menuConn.setVisible(false);
					menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
				}else{
					menuUsb.setVisible(false);
					menuConn.setVisible(true);
				}
				break;
		}

	}

	/**
	 * 服务绑定
	 */
	private void initServiceConnection()
	{
		Log.d(TAG, "initConn");
		conn = new ServiceConnection() {

			@Override
			public void onServiceDisconnected(ComponentName name) {
				Log.d(TAG, "onServiceDisconnected");
			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				Log.d(TAG, "onServiceConnected");
				//取得服务的实例对象
				ServiceBle6100.ServiceBleBinder binder = (ServiceBle6100.ServiceBleBinder) service;
				// The binder's service is stored and given this screen's handler, so the service
				// posts its results here.
				FragementActivityBaseHgm6100.this.service = binder.getService();
				FragementActivityBaseHgm6100.this.service.setHandler(handler);
				// The subclass hook runs only after both the service reference and its handler are
				// in place.
				onServiceConnted();
			}
		};
		Log.d(TAG, "ServiceConnection" + conn.toString());
	}
	/** 异步信息通知处理 */
	private void initHandler() 
	{
		// These fields keep the last message's values; every message overwrites all of them before
		// the switch. Missing keys give false, null or 0, except model, which defaults to -1.
		handler = new SessionHandler() {
			int action = 0;
			boolean flag ;
			int percent = 0;
			byte[] bytes;
			String savePath;
			byte[] bytes01;
			byte[] bytes03;
			int model = -1;

			@Override
			public void handleMessage(Message msg) 
			{
				action = msg.what;
				Bundle obj = msg.getData();
				flag = obj.getBoolean("booleanValue");
				bytes = obj.getByteArray("bytes");
				bytes01 = obj.getByteArray("bytes01");
				bytes03 = obj.getByteArray("bytes03");
				flag = obj.getBoolean("booleanValue");
				savePath = obj.getString("fileLoc");
				percent = obj.getInt("percent");
				model = obj.getInt("model", -1);
				switch (action) {
				// Read-config result: success shows dialog 0 and the read toast; failure shows
				// only dialog 1.
				case 0:{//读取配置返回
					if (flag) {
						showDialog(0, obj);
						onNotifyCfgRead(flag);
					}else {
						showDialog(1);
					}
					break;
				}
				// Write progress: success below 100 shows the progress dialog with text such as
				// 40%. Success at 100 closes it and shows dialog 2, which is auto-dismissed 3
				// seconds later. Failure closes it and shows dialog 3.
				case 1:{//写入进度及结果
					if (flag) {
						if (100 != percent) {
							progress.setMessage(percent+"%");
							if (!progress.isShowing())
							{

								progress.show();
							}
						}else {
							progress.dismiss();
							showDialog(2);
						}
					}else {
						progress.dismiss();
						showDialog(3);
					}
					break;
				}
				case 3:{//监测数据刷新
					onNotifyMonitor(flag, bytes);
					break;
				}
				case 4:{//读取历史记录
					onNotifyHistoryGet(flag, bytes);
					break;
				}
				case 6:{//设置时间
					onNotifySetDateTime(flag);
					break;
				}
				case 9:{//设置累积发电度
					onNotifySetkWh(flag);
					break;
				}
				case 7:{//设置运行总时间
					onNotifySetTotalRunTime(flag);
					break;
				}
				case 8:{//设置启动次数
					onNotifySetLaunchedTimes(flag);
					break;
				}
				case 5:{//清空历史记录
					onNotifyHistorySweep(flag);
					break;
				}
				case 11:{//连接状态
					onNotifyConnStat(flag);
					break;
				}
				case 12:{//heart刷新
					onNotifyHeartBeat(bytes01,bytes03);
					break;
				}
				case 13:{//开关机自/手动
					onNotifySwitchModel(flag);
					break;
				}
				case 14:{//控制器基本状态刷新
					onNotifyBaseStat(bytes);
					break;
				}
				// The service asks for a password; the OK button in dialog 4 sends the typed text
				// through ctrCfgWrite.
				case 15:{//弹出密码输入框
					progress.dismiss();
					showDialog(4);
					break;
				}
				case 16:{
					onNotifyTimerEnable(flag);
					break;
				}
				case 18:{//设备型号
					// The model is ignored unless the message reports success and carries a model
					// key.
					if(flag && -1 !=model)
					onNotifyModel(model);
					break;
				}
				case 19:{//保存配置
					onNotifyCfgSave(flag, savePath) ;
					break;
				}
				// New and open results reuse onNotifyCfgRead so screens redraw from the config now
				// held by the service.
				case 20:{//新建配置成功提示
					if (flag) {
						showDialog(11);
						onNotifyCfgRead(flag);
					}else {
						showDialog(12);
					}
					break;
				}
				case 21:{//打开配置成功提示
					if (flag) {
						showDialog(13);
						onNotifyCfgRead(flag);
					}else {
						showDialog(14);
					}
					break;
				}
				case 22:{//子类可实现该方法，回显传感器名称
					onNotifySensorNames(flag, bytes);
					break;
				}
				case 24:{//子类可实现该方法，回显发电机参数
					onFDJ(bytes);
					break;
				}
				case 25:{
					progress.dismiss();
					if (flag) {
						showDialog(0);//读取
						onNotifyCfgRead(true);
					}else {
						showDialog(1);
					}
					break;
				}
				// Cloud write: success closes progress, shows dialog 2 and lets the subclass
				// redraw. Failure below 100 percent is treated as a progress step, and failure at
				// 100 does nothing.
				case 26:{
					//写入成功
					if (flag) {
						progress.dismiss();
						showDialog(2);
						drawData();
					}else {
						if (100 != percent) {
							progress.setMessage(percent+"%");
							if (!progress.isShowing())
							{

								progress.show();
							}
						}
					}
					break;
				}
				default:
					break;
				}
			}
		};
	}

	/** 该界面与蓝牙服务连接成功后的一些初始操作 */
	public void onServiceConnted() {
		service.getConnStat();//从服务中获取连接状态信息（onNotifyConnStat会接收到连接状态）
		if (BaseApplication.usbConn) {
			service.setUSB();
		}
		// Registers the bound service as the GATT callback's listener so Bluetooth events reach
		// it.
		application.myBluetoothBattCallback.setCallbackListener(service);

		// Only when the app already knows a model (0 or more) and it differs from the service's
		// does onNotifyModel run with the service's model.
		if (application.devModel >= 0 && application.devModel != service.devModel ) {
			onNotifyModel(service.devModel);
		}
	}
	/** 接收蓝牙连接状态变化 */
	public void onNotifyConnStat(boolean flag) {
		flagConnectStateBle = flag;
		timeStampConnectStateBle = System.currentTimeMillis();
		// Only a disconnect acts at once, hiding the alarm item and setting the off icon. A
		// connect shows up within a second through TaskStateMonitor, using the fresh timestamp
		// stamped above.
		if (!flag)
		if (menuConnStat != null) {
			menuConnStat.setVisible(false);//告警检测
			menuConn.setIcon(R.drawable.menu_conn_stat_off);
		}
	}
	/** 监测数据刷新 */
	public void onNotifyMonitor(boolean flag, byte[] bytes) {

		// A null frame clears the alarm flag and stamps its time, so the alarm item is hidden on
		// the next state tick.
		if (bytes==null) {
			flagAlarm = false;
			timeStampAlarm = System.currentTimeMillis();
			return;
		}
		// USB has no BLE link state, so receiving monitor data counts as being connected.
		if(service.isUSB){
			flagConnectStateBle = true;
		}
		Log.e(TAG,"onNotifyMonitor-------"+CHexConver.byte2HexStr(bytes));
		// The same bit frame feeds the alarm and warning arrays (bit i maps to entry i) and the
		// mode bits 41 to 43. If several mode bits are set, each triggers a call, and stop,
		// handled last, wins.
		Bits bits = new Bits(bytes);
		List<String> alerms = getAlerms(bits);
		List<String> warmings = getWarmings(bits);
		// Any alarm or warning refreshes the timestamp, which keeps the alarm item visible for the
		// next 5 seconds.
		if (alerms.size() >0 || warmings.size()>0) {
			flagAlarm = true;
			timeStampAlarm = System.currentTimeMillis();
		}
		if (bits.getBooleanAt(41)) { // 自动
			Log.d(TAG, "自动");
			onSwitchModel(2);//AUTO
		}
		if (bits.getBooleanAt(42)) { // 手动
			Log.d(TAG, "手动");
			onSwitchModel(1);//MANU
		}
		if (bits.getBooleanAt(43)) {  // 停机
			Log.d(TAG, "停机");
			onSwitchModel(0);//stop
		}
	}

	/** 读取配置成功 */
	public void onNotifyCfgRead(boolean flag) {
		if (flag) {
			Toast.makeText(this,R.string.label_dqpzcg , Toast.LENGTH_SHORT).show();
		}else {
			Toast.makeText(this,R.string.label_dqpzsb , Toast.LENGTH_SHORT).show();
		}
	}
	/** 写入配置成功 */
	public void onNotifyCfgWrite(boolean flag) {
		if (flag) {
			Toast.makeText(this,R.string.label_xrpzcg , Toast.LENGTH_SHORT).show();
		}else {
			Toast.makeText(this,R.string.label_xrpzsb , Toast.LENGTH_SHORT).show();
		}
	}
	public void drawData() {

	}
	/** 型号 */
	public void onNotifyModel(int model) {
		Log.d(TAG, "onNotifyModel");
		// Returns early only when the model is -1 and the service is also unbound; otherwise it
		// always jumps through HDModelUtil.
		if ( -1==model && service == null)return;
		HDModelUtil.jump(this, model);

	}
	/** 配置保存成功 */
	public void onNotifyCfgSave(boolean flag,String path) {
		// A new dialog is built for each result instead of a cached id, so the saved path in the
		// message is always current.
		AlertDialog.Builder builder  = new AlertDialog.Builder(this);
		builder.setTitle(R.string.label_ts);
		if (flag) {
			builder.setMessage(MessageFormat.format(getResources().getString(R.string.label_cgbcpzd), path));//成功保存配置到{0}
		}else {
			builder.setMessage(R.string.label_bcpzsb);//保存配置失败
		}
		builder.setCancelable(true);
		builder.setNegativeButton(R.string.label_cancel,null);
		builder.setPositiveButton(R.string.label_ok,null);
		builder.create().show();
	}

	/** 接收传感器名称 */
	public void onNotifySensorNames(boolean flag, byte[] bytes) {
	}

	/** 报警 */
	public List<String> getAlerms(Bits bits) {
		return getStringArray(bits, this.getResources().getStringArray(R.array.monitor_alarm));
	}
	/** 警告 */
	public List<String> getWarmings(Bits bits) {
		return getStringArray(bits, this.getResources().getStringArray(R.array.monitor_warning));
	}
	public List<String> getStringArray(Bits bits, String[] arrayString) {
		List<String> stringList = new ArrayList<String>();
		// Returns an empty list for null or empty bits. Blank or null entries never match, so with
		// entries A, "" and C and bits 0 to 2 all set, the result is A, C.
		if (bits!=null && bits.size() > 0){
			for (int i = 0; i < arrayString.length; i++) {//遍历每位数据,转化成报警实际文本
				String text = arrayString[i];
				if (bits.getBooleanAt(i) && text!=null && !"".equals(text)) {//能够匹配到报警项目
					stringList.add(text);
				}
			}
		}
		return stringList;
	}
	/** 子类可实现该方法，刷新界面的返回结果 */
	public void onNotifyHistoryGet(boolean flag, byte[] bytes) {
	}
	/** 子类可实现该方法，刷新界面的返回结果 */
	public void onNotifyHistorySweep(boolean flag) {
	}
	/** 重新保存子类界面可编辑数据 */
	public void saveData() {
	}
	/** 子类可实现该方法，刷新界面的返回结果 */
	public void onNotifySetDateTime(boolean flag) {
	}
	/** 子类可实现该方法，刷新界面的返回结果 */
	public void onNotifySetTotalRunTime(boolean flag) {
	}
	/** 子类可实现该方法，刷新界面的返回结果 */
	public void onNotifySetkWh(boolean flag) {
	}
	/** 子类可实现该方法，刷新界面的返回结果 */
	public void onNotifySetLaunchedTimes(boolean flag) {
	}
	/** 子类可实现该方法，刷新界面的返回结果 */
	public void onNotifyHeartBeat(byte[] bytes01,byte[] bytes03) {

	}
	/** 子类可实现该方法，响应控制器模式变化 */
	public void onSwitchModel(int model) {
	}
	/** 子类可实现该方法，刷新界面的返回结果 */
	public void onNotifyBaseStat(byte[] bytes) {
	}

	public void onNotifySwitchModel(boolean flag) {
	}
	/** 子类可实现该方法，刷新界面的返回结果 */
	public void onNotifyTimerEnable(boolean flag) {
	}
	/*任务*/
	/** 心跳包定时任务，如果界面需要定时查询信息，可以重写onProgressUpdate刷新界面 */
	class TaskHeardBeat extends AsyncTask<Void,Void,Void>
	{
		static final String TAG = "TaskHeardBeat";
		@Override
		protected Void doInBackground(Void... params) {
			// The background thread only sleeps and publishes; onProgressUpdate then issues the
			// service calls on the UI thread every 2 seconds.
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
			// Skipped while unbound or in cloud mode. Each tick asks for the link state (reply
			// message 11), optionally the base state, then monitor data (reply message 3).
			if (service == null) return ;
			if(BaseApplication.isCloud)return;//云端模式任务停止
			service.getConnStat();
			if (baseState)
			{
				service.ctrBaseState();
			}
			service.ctrMonitor();
		}
	}

	/** 检测服务连接状态和错误信息的定时器 */
	class TaskStateMonitor extends AsyncTask<Void,Boolean,Void>
	{
		boolean flag = false;
		@Override
		protected Void doInBackground(Void... params) {
			// Publishes once a second; the work is done in onProgressUpdate on the UI thread.
			while (!isCancelled()) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				flag=!flag;
				publishProgress(true);
			}
			return null;
		}
		@Override
		protected void onProgressUpdate(Boolean... values) {
			// Nothing to update until onCreateOptionsMenu has inflated the menu.
			if (menuConnStat == null) return;
			long timeStamp = System.currentTimeMillis();
			// In USB mode, link freshness is not checked. An alarm older than 5000 ms, for example
			// one 6000 ms old, hides the item and clears flagAlarm.
			if(service != null && service.isUSB){
				if (!flagAlarm ) {
					menuConnStat.setVisible(false);
				}else if (flagConnectStateBle && timeStamp - timeStampAlarm < 5000) {
					menuConnStat.setVisible(true);
				}else{
					menuConnStat.setVisible(false);
					flagAlarm = false;
				}
			}else{
				int state;
				// In BLE mode, the link counts as on only if onNotifyConnStat ran within 5000 ms,
				// which the 2-second heartbeat keeps up. For example, a link update 3000 ms ago
				// with an alarm 7000 ms ago gives the on icon with the alarm item hidden.
				if (flagConnectStateBle && timeStamp - timeStampConnectStateBle <5000) {
					state = R.drawable.menu_conn_stat_on;
					if (flagAlarm && timeStamp - timeStampAlarm <5000) {
						menuConnStat.setVisible(true);//告警监控
					}else{
						menuConnStat.setVisible(false);
					}
				}else{
					menuConnStat.setVisible(false);
					state = R.drawable.menu_conn_stat_off;
				}
				if (menuConn != null) {
					menuConn.setIcon(state);
				}

			}
		}
	}
	/** 获取发电机参数 */
	public void onFDJ(byte[] bytes) {
	}
	class TaskHasWrite extends AsyncTask<Void, Void, Void > {

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// Waits 3 seconds off the UI thread, then onPostExecute closes the success dialog
				// on the UI thread; any exception from dismiss is ignored.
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
				} catch (Exception e) {
				}
			}
		}
	}
	/**
	 * Sets the static flag shared by every screen; it stays as set until changed, and each
	 * heartbeat tick reads it.
	 */
	public void monitorBaseState(boolean monitor){
		baseState=monitor;
	}
}
