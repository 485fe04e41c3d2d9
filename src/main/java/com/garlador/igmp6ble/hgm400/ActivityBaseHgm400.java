/*
 * Base activity for the device screens. onCreate registers a receiver for USB attach and detach
 * and for a custom permission broadcast, starts two looping background tasks on a four-thread
 * pool, and builds the message handler and the service connection. It also requests location,
 * Bluetooth and storage permissions. Each onResume starts and binds ServiceBle400; once connected,
 * the service receives the handler, and the Message codes it posts are routed by handleMessage to
 * onNotify… methods, many of them empty hooks for subclasses. Menu actions open numbered managed
 * dialogs whose buttons call the service. Static connection and alarm flags with their timestamps
 * drive the connection icon and alarm item, which a one-second task refreshes.
 */
package com.garlador.igmp6ble.hgm400;

import android.Manifest;
import android.Manifest.permission;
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
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.location.LocationManager;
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

import androidx.core.app.ActivityCompat;

import com.garlador.igmp6ble.ActivityBleList;
import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.SessionHandler;
import com.garlador.igmp6ble.hgm400.monitor.ActivityAlarmWarning;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.FileUtils;
import com.garlador.igmp6ble.utils.HDModelUtil;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.utils.openfile.OpenFileCallbackBundle;
import com.garlador.igmp6ble.utils.openfile.OpenFileDialog400;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ActivityBaseHgm400 extends Activity {
	/** ---- LOG ---- **/
	private static final String TAG = "ActivityBaseHgm400";
	/**
	 * Time of the last monitor reply that either had no data or carried an alarm or warning. The
	 * refresh task shows the alarm item only while this is under 5000 ms old. It is static, so
	 * every instance of this class and its subclasses shares it.
	 */
	private static long timeStampAlarm = System.currentTimeMillis();
	/**
	 * True when the latest monitor reply set any alarm or warning bit. It is static and shared by
	 * all screens, and the refresh task clears it once timeStampAlarm is 5 s old.
	 */
	private static boolean flagAlarm = false;
	/**
	 * Shared connection flag. Message code 11 sets it, and so do onResume (from the application's
	 * Bluetooth callback when not on USB) and monitor replies in USB mode. A USB detach clears it.
	 */
	protected static boolean flagConnectStateBle = false;
	/**
	 * Per-instance time of the last onNotifyConnStat. In Bluetooth mode the icon shows connected
	 * only while this is under 5000 ms old, so connection reports must keep arriving. It starts at
	 * 0, so the icon stays off until the first report.
	 */
	private long timeStampConnectStateBle = 0;
	/** ---- 本地变量 ---- **/
	ActionBar actionBar;
	/**
	 * dialog points at whichever custom Dialog (id 4 or 10) was built last. dialogHasWrite is the
	 * write-success dialog that TaskHasWrite dismisses.
	 */
	Dialog dialog, dialogHasWrite;
	/**
	 * Set in onPause and cleared in onResume; while it is true, TaskConnStat skips its menu
	 * updates.
	 */
	boolean pause = false;
	boolean firstGet = true;
	/** ---- 控制器共享信息 ---- **/
	protected ServiceConnection conn = null;
	protected BaseApplication application = null;
	public ServiceBle400 service = null;
	public SessionHandler handler = null;
	/**
	 * Four threads: the two looping tasks hold two of them until cancelled, and TaskHasWrite runs
	 * on the others. onDestroy shuts the pool down.
	 */
	protected Executor executor = Executors.newFixedThreadPool(4);
	private TaskHeardBeat taskAlarm = null;
	TaskConnStat taskConnStat = null;
	/***********************************************************************
	 * 
	 * 此程序中的相关菜单
	 * 
	 ************************************************************************/
	public static final int MENU_MODEL_HIDE = -1;// 所有的菜单都不显示，隐藏菜单
	/**
	 * Values for setMenuModel. Any other value falls to its default branch, which only picks
	 * between the USB and connect items.
	 */
	public static final int MENU_MODEL_BLE = 0;// 蓝牙连接相关的菜单
	public static final int MENU_MODEL_MAIN = 1;// 主界面相关菜单
	public static final int MENU_MODEL_CONFIG = 2;// 参数配置相关菜单
	public static final int MENU_MODEL_MONITOR = 3;// 主监相关菜单
	public static final int MENU_MODEL_HISTORY = 4;// 历史记录相关菜单
	/** ---- 主页菜单 ---- **/
	MenuItem menuConnStat = null;
	public MenuItem menuScan = null;
	MenuItem menuConn = null;
	/** ---- 参数配置 ---- **/
	MenuItem menuCfgRead = null;
	MenuItem menuCfgWrite = null;
	MenuItem menuCfgNew = null;
	MenuItem menuCfgOpen = null;
	MenuItem menuCfgSave = null;
	MenuItem menuCfgSave1 = null;
	/** ---- 历史记录 ---- **/
	MenuItem menuHistoryClean = null;
	MenuItem menuHistoryRead = null;
	MenuItem menuHistorySave = null;
	/** ---- 系统设置 ---- **/
	MenuItem menuExit = null;
	/**
	 * Shown in place of menuConn while the service reports a USB link.
	 */
	public MenuItem menuUsb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// handler and conn are both built here so they exist before onResume binds the service;
		// the connection callback then hands handler to the service.
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate");
		application = (BaseApplication) getApplication();
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.MY_BROADCAST");
		filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
		filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
		broadcastReceiver = new MyBroadcastReceiver();
		// From API 26 the receiver is registered with RECEIVER_NOT_EXPORTED; older releases use
		// the two-argument form.
		if (Build.VERSION.SDK_INT >= 26) {
			registerReceiver(broadcastReceiver, filter,Context.RECEIVER_NOT_EXPORTED );
		} else {
			registerReceiver(broadcastReceiver, filter);
		}
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// ---------------设置图标到标题栏--------------
		getActionBar().setDisplayHomeAsUpEnabled(true);
		actionBar = getActionBar();
		// Both looping tasks run from here until onDestroy cancels them; each posts its work back
		// to the main thread through onProgressUpdate.
		taskAlarm = new TaskHeardBeat();
		taskAlarm.executeOnExecutor(executor);
		taskConnStat = new TaskConnStat();
		taskConnStat.executeOnExecutor(executor);
		initHandler();
		initServiceConnection();
		// One progress dialog per activity. The cloud read and write actions and message codes 1,
		// 15, 25 and 26 all use it.
		progress = new android.app.ProgressDialog(this);
		progress.setTitle(R.string.label_xrsj);

		// Up to API 28, if any of five permissions is missing, all five are requested with request
		// code 1. Above 28 background location is also checked, and the request with code 2 adds
		// BLUETOOTH_SCAN and BLUETOOTH_CONNECT on top of the checked set.
		if (Build.VERSION.SDK_INT <= 28) {
			if (ActivityCompat.checkSelfPermission(this,
					permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
					|| ActivityCompat.checkSelfPermission(this,
							permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
					|| ActivityCompat.checkSelfPermission(this,
							permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED
					|| ActivityCompat.checkSelfPermission(this,
							permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
					|| ActivityCompat.checkSelfPermission(this,
							permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, new String[] {
						permission.ACCESS_FINE_LOCATION,
						permission.ACCESS_COARSE_LOCATION,
						permission.BLUETOOTH,
						permission.READ_EXTERNAL_STORAGE,
						permission.WRITE_EXTERNAL_STORAGE }, 1);
			}
		} else {
			if (ActivityCompat.checkSelfPermission(this,
					permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
					|| ActivityCompat.checkSelfPermission(this,
							permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
					|| ActivityCompat.checkSelfPermission(this,
							permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED
					|| ActivityCompat.checkSelfPermission(this,
							permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED
					|| ActivityCompat.checkSelfPermission(this,
							permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
					|| ActivityCompat.checkSelfPermission(this,
							permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, new String[] {
						permission.ACCESS_FINE_LOCATION,
						permission.ACCESS_COARSE_LOCATION,
						permission.ACCESS_BACKGROUND_LOCATION,
						permission.BLUETOOTH,
						permission.READ_EXTERNAL_STORAGE,permission.BLUETOOTH_SCAN,permission.BLUETOOTH_CONNECT,
						permission.WRITE_EXTERNAL_STORAGE }, 2);
			}
		}
		// From API 28, a switched-off GPS provider only triggers a short toast; nothing else waits
		// on it.
		if (Build.VERSION.SDK_INT >= 28) {
			LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
			boolean locationIsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			if (!locationIsEnabled) {
				Toast.makeText(this, "请开启GPS！", Toast.LENGTH_SHORT).show();
			}
		}
		// A third request with code 0 is issued on every onCreate, whatever the grant state.
		ActivityCompat.requestPermissions(this, new String[] {
				Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.WRITE_CONTACTS,
				Manifest.permission.ACCESS_FINE_LOCATION }, 0);
		// Opens the system location settings when neither the network nor the GPS provider is
		// enabled, as tested by isLocationEnable.
		if (!isLocationEnable(this)) {
			Intent locationIntent = new Intent(
					android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			startActivityForResult(locationIntent, 0);
		}

	}

	/**
	 * Returns true when at least one of the network and GPS location providers is enabled. Being
	 * static, it works with any Context.
	 */
	public static final boolean isLocationEnable(Context context) {
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		// getting network status
		boolean isNetworkEnable = locationManager
				.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		// getting gps status
		boolean isGPSEnable = locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);

		return isNetworkEnable || isGPSEnable;
	}

	@Override
	protected void onResume() {
		Log.d(TAG, "onResume");
		super.onResume();
		// On Bluetooth, the shared flag is reloaded from the application's callback so the icon
		// set below matches it. In USB mode the flag is left as monitor replies set it.
		if (service != null && !service.isUSB) {
			flagConnectStateBle = application.myBluetoothBattCallback.connectStateBle;
		}
		if (menuConn != null) {
			if (flagConnectStateBle) {
				menuConn.setIcon(R.drawable.menu_conn_stat_on);
			} else {
				menuConn.setIcon(R.drawable.menu_conn_stat_off);
			}
		}
		// onNotifyConnStat also stamps the time, so a true flag keeps the icon on for up to 5 s
		// before a fresh report is needed.
		onNotifyConnStat(flagConnectStateBle);
		Intent serviceIntent = new Intent(getApplicationContext(),
				ServiceBle400.class);
		// The service is started as well as bound, so it keeps running after onPause unbinds; each
		// bind here is paired with the unbind in onPause using the same conn.
		startService(serviceIntent);
		bindService(serviceIntent, conn, Context.BIND_AUTO_CREATE);
		pause = false;
	}

	@Override
	protected void onPause() {
		Log.d(TAG, "onPause");
		pause = true;
		unbindService(conn);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// cancel(true) interrupts each task's sleep so its loop sees isCancelled and ends. The
		// pool is then shut down and the receiver registered in onCreate is removed.
		taskAlarm.cancel(true);
		taskConnStat.cancel(true);
		if (executor instanceof ExecutorService) {
			((ExecutorService) executor).shutdown();
		}
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	/***********************************************************************
	 * 
	 * 菜单创建和按钮监听定义
	 * 
	 ************************************************************************/
	// ---创建
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Caches every menu item in a field. setMenuModel, onNotifyConnStat and the USB receiver
		// use these fields, and setMenuModel dereferences them without checks, so it must not run
		// before this method. The alarm item is forced hidden when disconnected; when connected it
		// is shown only if flagAlarm is set, and otherwise keeps its XML visibility.
		getMenuInflater().inflate(R.menu.hgm7120_activity_base_menu, menu);
		menuScan = menu.findItem(R.id.menu_btn_scan);
		menuConnStat = menu.findItem(R.id.menu_btn_conn_stat);
		menuConn = menu.findItem(R.id.menu_btn_conn);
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
		// New, open, both saves and history-save start hidden; setMenuModel reveals them for the
		// config and history models.
		menuCfgNew.setVisible(false);
		menuCfgOpen.setVisible(false);
		menuCfgSave.setVisible(false);
		menuCfgSave1.setVisible(false);
		menuHistorySave.setVisible(false);
		// If a USB link is flagged app-wide, the USB item replaces the Bluetooth connect item, and
		// a bound service is switched to USB.
		if(BaseApplication.usbConn) {
			menuUsb.setVisible(true);
			menuConn.setVisible(false);
			menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
			if (service != null) {
				service.setUSB();
			}
		}
		return true;
	};

	// ---点击时动作创建
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		Intent intent;
		// Each case breaks out to the superclass call, whose result is returned.
		switch (item.getItemId()) {
		// -----App Icon------------------------------
		case android.R.id.home:
			// app icon in action bar clicked; go home
			if (this instanceof ActivityMainHgm410
					|| this instanceof ActivityMainHgm420) {
				showDialog(5, null);
			} else {
				finish();
			}
			break;
		case R.id.menu_btn_exit:
			showDialog(5, null);
			break;
		/***********************************************************************
		 * 
		 * 连接相关
		 * 
		 ************************************************************************/
		// ---连接
		case R.id.menu_btn_conn:
			intent = new Intent(this, ActivityBleList.class);
			startActivity(intent);
			break;
		case R.id.menu_btn_usbconn:
			// Expects a bound service. isUSB is read again after setUSB, and only when it has
			// become true are the items swapped and the callback's connect flag set.
			if(!service.isUSB) {
				service.setUSB();
				if(service.isUSB) {
					menuConn.setVisible(false);
					menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
					application.myBluetoothBattCallback.connectStateBle = true;
				}
			}
			break;
		// ---连接状态
		case R.id.menu_btn_conn_stat:
			// Already on the alarm screen, so nothing happens.
			if (this instanceof ActivityAlarmWarning) {

			} else {
				intent = new Intent(this, ActivityAlarmWarning.class);
				startActivity(intent);
			}
			;
			break;
		/***********************************************************************
		 * 
		 * 参数配置相关
		 * 
		 ************************************************************************/
		// ---读取配置
		case R.id.menu_btn_read_cfg:
			// Read, write and clear are refused with a toast when the application's selected model
			// differs from the model the service detected. With no service bound the check is
			// skipped.
			if (service != null
					&& application.devModel != service.devModel) {
				Toast.makeText(this, R.string.label_kzqxhbpp_wdq,
						Toast.LENGTH_LONG).show();
				break;
			}
			showDialog(6, null);
			break;
		// ---写入配置
		case R.id.menu_btn_write_cfg:
			if (service != null
					&& application.devModel != service.devModel) {
				Toast.makeText(this, R.string.label_kzqxhbpp_wxr,
						Toast.LENGTH_LONG).show();
				break;
			}
			showDialog(7, null);
			break;
		// ---保存配置
		case R.id.menu_btn_save_cfg:
			// With no current file path, the file-name dialog asks for one. Otherwise the saveData
			// hook runs first and the data is written over the same path.
			if (service.fileLoc == null) {
				showDialog(10, null);
			} else {
				saveData();
				service.ctrSaveFile(service.fileLoc);
			}
			break;
		// Always asks for a new name, even when a current path exists.
		case R.id.menu_btn_save_cfg1:
			showDialog(10, null);
			break;
		case R.id.menu_btn_create_cfg:
			service.ctrCreateConfig();
			break;
		// ---打开配置
		case R.id.menu_btn_open_cfg:
			showDialog(9, null);
			break;
		/***********************************************************************
		 * 
		 * 历史记录相关
		 * 
		 ************************************************************************/
		// ---读取历史记录
		case R.id.menu_btn_read_history:
			if (service != null
					&& application.devModel != service.devModel) {
				Toast.makeText(this, R.string.label_kzqxhbpp_wdq,
						Toast.LENGTH_LONG).show();
				break;
			}
			// The history read is sent only when a service is bound; without one the click does
			// nothing.
			if (service != null) {
				service.ctrHistoryRead();
			}
			break;
		// ---保存历史记录
		case R.id.menu_btn_save_history:
			// saveHistory is empty here; subclasses supply it.
			saveHistory();
			break;
		// ---清除历史记录
		case R.id.menu_btn_clean_history:
			if (service != null
					&& application.devModel != service.devModel) {
				Toast.makeText(this, R.string.label_kzqxhbpp_wqc,
						Toast.LENGTH_LONG).show();
				break;
			}
			showDialog(8, null);
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	/***********************************************************************
	 * 
	 * 菜单列表显示设置
	 * 
	 ************************************************************************/
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		ViewUtil.setOverflowIconVisible(featureId, menu);
		return super.onMenuOpened(featureId, menu);
	}

	/***********************************************************************
	 * 
	 * 对话框说明
	 * 
	 ************************************************************************/
	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		// Managed dialogs: the system calls this only the first time an id is shown and reuses the
		// result. Setup here therefore runs once per id for the activity.
		boolean flag = false;
		// Ids 0/1, 2/3, 11/12 and 13/14 are success/failure notice pairs raised from
		// handleMessage; 4 to 10 take input or confirmation. An id outside this set returns null.
		int flag_int = 0;
		if (args != null) {
			flag = args.getBoolean("booleanValue");
			flag_int = args.getInt("flag_int", 0);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		Dialog dia = null;
		builder.setTitle(R.string.label_ts);
		builder.setCancelable(true);
		switch (id) {
		case 0:
			builder.setMessage(R.string.label_dqpzcg);
			builder.setCancelable(true);
			dia = builder.create();
			break;
		case 11:
			builder.setMessage(R.string.label_xjpzcg);
			builder.setCancelable(true);
			dia = builder.create();
			break;
		case 13:
			builder.setMessage(R.string.label_dkpzcg);
			builder.setCancelable(true);
			dia = builder.create();
			break;
		case 1:
			builder.setMessage(R.string.label_dqpzsb);
			dia = builder.create();
			break;
		case 12:
			builder.setMessage(R.string.label_xjpzsb);
			builder.setCancelable(true);
			dia = builder.create();
			break;
		case 14:
			builder.setMessage(R.string.label_dkpzsb);
			builder.setCancelable(true);
			dia = builder.create();
			break;
		case 2:
			builder.setMessage(R.string.label_xrpzcg);
			dia = builder.create();
			// Kept in a field because TaskHasWrite's onPostExecute reaches the dialog there, not
			// through the listener.
			dialogHasWrite = dia;
			// Closes the write-success dialog 3 s after each time it shows.
			dia.setOnShowListener(new DialogInterface.OnShowListener() {
				@Override
				public void onShow(DialogInterface d) {
					new TaskHasWrite().executeOnExecutor(executor);
				}
			});
			break;
		case 3:
			builder.setMessage(R.string.label_xrpzsb);
			dia = builder.create();
			break;
		case 4:
			// Password prompt, shown when handleMessage receives code 15. The text typed is sent
			// to ctrCfgWrite, and dismissDialog(4) keeps the dialog so it can be shown again.
			dia = dialog = new Dialog(this);
			dialog.setTitle(R.string.label_qsrkzqmm);
			dialog.setContentView(R.layout.dialog_password);
			final TextView tvPassword = (TextView) dialog
					.findViewById(R.id.tvPassword);
			Button btnOK = (Button) dialog.findViewById(R.id.btnOK);

			btnOK.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String password = "" + tvPassword.getText();
					service.ctrCfgWrite(password);
					dismissDialog(4);
				}
			});
			break;
		case 5:
			// Confirming closes the whole app through ViewUtil.closeApp; cancel only closes the
			// dialog.
			builder.setMessage(R.string.label_qdtccx);
			builder.setPositiveButton(R.string.menu_btn_exit,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							ViewUtil.closeApp(ActivityBaseHgm400.this);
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
						public void onClick(DialogInterface dialog,
								int whichButton) {
							// In cloud mode, the progress dialog is shown before the request.
							// handleMessage's case 25 is the branch that dismisses it and shows
							// dialog 0 or 1.
							if(application.isCloud) {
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
			dia = builder.create();
			break;
		case 7:
			builder.setMessage(R.string.label_jjxrpp);
			builder.setPositiveButton(R.string.label_ok,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							// saveData runs first so a subclass can update what gets written. In
							// cloud mode the progress dialog is shown before writeConfigFromCloud,
							// and case 26 reports progress and completion. Otherwise a fixed
							// four-digit string is sent as the password, and a code 15 reply opens
							// the password dialog.
							saveData();
							if (application.isCloud ) {
								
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
						public void onClick(DialogInterface dialog,
								int whichButton) {
							// History is cleared only after this confirmation; cancel does
							// nothing.
							service.ctrHistorySweep();
						}
					});
			builder.setNegativeButton(R.string.label_cancel, null);
			builder.setCancelable(true);
			dia = builder.create();
			break;

		case 9:
			OpenFileCallbackBundle openFileCallbackBundle = new OpenFileCallbackBundle() {
				@Override
				public void callback(Bundle bundle) {
					// The chosen path comes back under "fileLoc". It is opened only when a service
					// is bound, but the toast naming the file shows either way.
					String fileLoc = bundle.getString("fileLoc");
					if (service != null) {
						service.ctrOpenCfg(fileLoc);
					}
					Toast.makeText(
							getApplicationContext(),
							MessageFormat
									.format(getResources().getString(
											R.string.label_xzlwj),
											fileLoc), Toast.LENGTH_LONG)
							.show();
				}
			};
			
			// Lists files matching the ".hgm;" extension filter, with a title built from
			// label_wjts and the config path resource.
			dia = OpenFileDialog400.createDialog(id, this,
					MessageFormat.format(getResources().getString(
							R.string.label_wjts), ""+
							getResources().getString(R.string.paramBaseCfgPath)),
					openFileCallbackBundle, ".hgm;");
			break;
		case 10:
			dia = dialog = new Dialog(this);
			dialog.setTitle(R.string.label_wjm);
			dialog.setContentView(R.layout.dialog_file_name);
			final TextView fileName = (TextView) dialog
					.findViewById(R.id.tvFileName);
			Button btn = (Button) dialog.findViewById(R.id.btnOK);

			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String filename = "" + fileName.getText();
					// An empty or invalid name shows a toast and returns before dismissDialog, so
					// the dialog stays open for another try.
					if (filename.length() == 0 || !FileUtils.isValidFileName(filename)) {
						Toast.makeText(getApplicationContext(),
								R.string.label_qsrhsdwjm, Toast.LENGTH_LONG)
								.show();
						return;
					}
					// saveData runs, then the file goes into the config folder as the name plus
					// ".hgm"; entering A gives <folder>/A.hgm.
					saveData();
					service.ctrSaveFile(FileUtils.getCfgFolder(getApplicationContext())
							.getAbsoluteFile() + "/" + filename + ".hgm");
					dismissDialog(10);
				}
			});
			// The dialog is reused, so this listener refills the name each time it shows,
			// replacing earlier input. The name is the device entry of menu_activityMain_spinner
			// at index devModel, an underscore, and a 14-digit local timestamp from year to
			// second. devModel must be a valid index into that array.
			dialog.setOnShowListener(new DialogInterface.OnShowListener() {
				@Override 
				public void onShow(DialogInterface dialog) {
					String deviceName = getResources().getStringArray(R.array.menu_activityMain_spinner)[((BaseApplication) getApplication()).devModel];
					SimpleDateFormat sdf = new SimpleDateFormat(
							"yyyyMMddHHmmss");
					TextView tvFileName = (TextView) ((Dialog) dialog)
							.findViewById(R.id.tvFileName);
					tvFileName.setText(deviceName + "_" + sdf.format(new Date()));
				}
			});
			break;
		}
		return dia;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On the two main screens Back is consumed and asks to exit; elsewhere the default Back
		// handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& (this instanceof ActivityMainHgm410 || this instanceof ActivityMainHgm420)) {
			showDialog(5);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/***********************************************************************
	 * 
	 * 程序随机控制菜单显示（根据程序需要设定菜单内容）
	 * 
	 ************************************************************************/
	public void setMenuModel(int model) {
		// All twelve model-dependent items are hidden first, and each branch then shows its own.
		// The alarm item and exit item are left alone. For example, MENU_MODEL_CONFIG over
		// Bluetooth ends with the connect item and six config items visible.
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
		// The BLE model shows only scan; HIDE leaves all twelve hidden.
		case MENU_MODEL_BLE:
			menuScan.setVisible(true);
			break;
		case MENU_MODEL_HIDE:
			break;
		case MENU_MODEL_MAIN:
			// Each remaining model shows exactly one of the USB and connect items, based on
			// service.isUSB; an unbound service counts as Bluetooth.
			if(service != null && service.isUSB) {
				menuUsb.setVisible(true);
				menuConn.setVisible(false);
				menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
			}else {
				menuUsb.setVisible(false);
				menuConn.setVisible(true);
			}
			
			break;
		case MENU_MODEL_CONFIG:
			if(service != null && service.isUSB) {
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
			if(service != null && service.isUSB) {
				menuUsb.setVisible(true);
				menuConn.setVisible(false);
				menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
			}else {
				menuUsb.setVisible(false);
				menuConn.setVisible(true);
			}
			break;
		case MENU_MODEL_HISTORY:
			if(service != null && service.isUSB) {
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
		default:
			if(service != null && service.isUSB) {
				menuUsb.setVisible(true);
				menuConn.setVisible(false);
				menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
			}else {
				menuUsb.setVisible(false);
				menuConn.setVisible(true);
			}
			break;
		}
		// In cloud mode the connect item is hidden after any branch has run, overriding what the
		// branch chose.
		if(BaseApplication.isCloud) {
			menuConn.setVisible(false);	
		}
	}

	/** ---- 线程定义 ---- **/
	private class TaskHeardBeat extends AsyncTask<Void, Void, Void> {
		static final String TAG = "TaskHeardBeat";

		@Override
		protected Void doInBackground(Void... params) {
			// Every 2000 ms it publishes a tick. After cancel(true) the interrupted sleep is
			// caught and the loop ends; AsyncTask delivers no progress to a cancelled task.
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

		protected void onProgressUpdate(Void... progress) {
			// Runs on the main thread. In cloud mode polling stops; otherwise each tick asks for
			// the connection state, sends ctrBaseState when monitorBaseState(true) has been
			// called, and sends ctrMonitor.
			if(application.isCloud) {
				return;
			}
			if (service != null) {
				service.getConnStat();
				// 定时发送BASE，若不需要可以删除
				if (baseState) {
					service.ctrBaseState();
				}
				service.ctrMonitor();
			}
		}
	}

	/***********************************************************************
	 * 
	 * 连接服务建立的服务部分，并定义Handler
	 * 
	 ************************************************************************/
	/** ---- 系统事件（响应函数） ---- **/
	private void initServiceConnection() {
		Log.d(TAG, "initConn");
		// On connect the binder is cast to ServiceBle400.ServiceBleBinder, and the service gets
		// the handler. service is assigned before onServiceConnted, which dereferences it, and
		// setUSB is called last. A disconnect is only logged and leaves service unchanged.
		conn = new ServiceConnection() {
			@Override
			public void onServiceDisconnected(ComponentName name) {
				Log.d(TAG, "onServiceDisconnected");
			}

			@Override
			public void onServiceConnected(ComponentName name,
					IBinder serviceBinder) {
				Log.d(TAG, "onServiceConnected");
				ServiceBle400.ServiceBleBinder binder = (ServiceBle400.ServiceBleBinder) serviceBinder;
				service = binder.getService();
				service.setHandler(handler);
				onServiceConnted();
				service.setUSB();

			}
		};
		Log.d(TAG, "ServiceConnection" + conn.toString());
	}

	public void initHandler() {
		// Every bundle key is read before the switch. Missing keys give 0, false, null, or -1 for
		// model. flag and flagShowStatus both come from "booleanValue", so they are always equal.
		handler = new SessionHandler() {
			public void handleMessage(Message msg) {
				int flag_int = 0;
				boolean flag = false;
				byte[] bytes = null;
				byte[] bytes01 = null;
				byte[] bytes03 = null;
				boolean flagShowStatus = false;
				int lineModel = 0;
				String fileLoc = null;
				int percent = 0;
				int model = -1;
				Bundle bd = msg.getData();
				flag_int = bd.getInt("flag_int", 0);
				flag = bd.getBoolean("booleanValue");
				bytes = bd.getByteArray("bytes");
				bytes01 = bd.getByteArray("bytes01");
				bytes03 = bd.getByteArray("bytes03");
				flagShowStatus = bd.getBoolean("booleanValue");
				lineModel = bd.getInt("intValue", 0);
				fileLoc = bd.getString("fileLoc");
				percent = bd.getInt("percent");
				model = bd.getInt("model", -1);
				switch (msg.what) {
				// 回显信息到界面显示
				case 11:
					onNotifyConnStat(flag);
					break;
				case 12:
					onNotifyHeartBeat(bytes01, bytes03);
					break;
				case 18:
					// Acts only on a successful reply that carries a model, so onNotifyModel's -1
					// branch is not reached from here.
					if (flag && -1 != model) {
						onNotifyModel(model);
					}
					break;
				case 14:
					onNotifyBaseStat(bytes);
					break;
				case 23:
					onNotifyLineModel(flagShowStatus, lineModel);
					break;
				/**
				在“主监”界面中使用，收到应答后进行相应的响应处理
				 */
				case 3: 
					onNotifyMonitor(flagShowStatus, bytes);
					break;
				case 0:
						// On success both dialog 0 and the onNotifyCfgRead success toast appear.
						if (flag) {
							showDialog(0);
							onNotifyCfgRead(flagShowStatus);
						} else {
							showDialog(1);
						}
					break;
				case 19:
					onNotifyCfgSave(flagShowStatus, fileLoc);
					break;
				case 4:
					onNotifyHistoryGet(flagShowStatus, bytes);
					break;
				/**
				 * 在各使用到“下载进度”界面中需要监听，在处理完成后关闭进度页面并显示下载结果
				 */
				case 1:
					Log.d("ActivityBaseHgm400----", flag + " percent:" + percent);
					// Download progress: while flag is true below 100 the text shows, say, "45%",
					// and the dialog is reopened if hidden. At 100 it closes, dialog 2 shows and
					// drawData redraws. A false flag closes it and shows dialog 3. A missing
					// percent reads as 0.
					if (flag) {
						if (percent == 100) {
							progress.dismiss();
							showDialog(2);
							drawData();
						} else {
							progress.setMessage(percent + "%");
							if (!progress.isShowing()) {
								progress.show();
							}
						}
					} else {
						progress.dismiss();
						showDialog(3);
					}
					break;
				/**
				 * 安全校验不通过，须重新校验，显示输入密码对话框
				 */
				case 15:
					// The progress dialog is closed before the password dialog opens, so the two
					// are not shown together.
					progress.dismiss();
					showDialog(4);
					break;
				case 20:
					if (flag) {
						showDialog(11);
						onNotifyCfgRead(flagShowStatus);
					} else {
						showDialog(12);
					}
					break;
				case 21:
					if (flag) {
						showDialog(13);
						onNotifyCfgRead(flagShowStatus);
					} else {
						showDialog(14);
					}
					break;
				case 5:
					onNotifyHistorySweep(flagShowStatus);
					break;
				case 6:
					onNotifySetDateTime(flagShowStatus);
					break;
				case 8:
					onNotifySetLaunchedTimes(flagShowStatus);
					break;
				case 9:
					onNotifySetkWh(flagShowStatus);
					break;
				case 7:
					onNotifySetTotalRunTime(flagShowStatus);
					break;
				case 25:
					// Cloud read result: the progress dialog closes first, then success shows
					// dialog 0 with the toast, and failure shows dialog 1.
					progress.dismiss();
					if (flag) {
						showDialog(0);
						onNotifyCfgRead(true);
					} else {
						showDialog(1);
					}
					break;
				case 26:
					// Cloud write: a true flag means done (close, dialog 2, drawData). A false
					// flag is a progress step, showing for example "30%", except that 100 is
					// ignored.
					if (flag) {
						progress.dismiss();
						showDialog(2);
						drawData();
					} else {
						if (percent == 100) 
							break;
						progress.setMessage(percent + "%");
						if (!progress.isShowing()) {
							progress.show();
						}
					}
					break;
				}
			}
		};
	}

	// ----回调函数
	public void onServiceConnted() {
		// Asks the service for its connection state and registers it as the listener of the
		// application's Bluetooth callback. It requires service to be set.
		service.getConnStat();
		application.myBluetoothBattCallback.setCallbackListener(service);// 创建回调
	}

	/**
	 * Stores the flag and its time. A false flag hides the alarm item and turns the icon off at
	 * once, while a true flag waits for TaskConnStat to turn the icon on. menuConn is set together
	 * with menuConnStat, so it is non-null here.
	 */
	public void onNotifyConnStat(boolean flag) {
		flagConnectStateBle = flag;
		timeStampConnectStateBle = System.currentTimeMillis();
		if (!flag) {
			if (menuConnStat != null) {
				menuConnStat.setVisible(false);
				menuConn.setIcon(R.drawable.menu_conn_stat_off);
			}
		}
	}

	/**
	 * 收到主监应答时的回调函数（实现功能时为了方便把功能定义在了基本类中）
	 */
	public void onNotifyMonitor(boolean isSuccess, byte[] bytes) {
		// The device model is requested on every reply, before the null check. A reply with no
		// bytes clears the alarm and stamps its time.
		service.ctrGetDevModel();
		if (bytes == null) {
			flagAlarm = false;
			timeStampAlarm = System.currentTimeMillis();
			return;
		}
		// In USB mode a received reply is what sets the connection flag.
		if (service.isUSB) {
			flagConnectStateBle = true;
		}
		// Alarms come from bits 0..n-1, where n is the length of monitor_alarm400, and warnings
		// from bits 0..m-1 of the same Bits for monitor_warning400. The two lists therefore share
		// bit positions.
		Bits bits = new Bits(bytes);
		List<String> alarms = getAlerms(bits);
		List<String> warnings = getWarmings(bits);
		if (alarms.size() > 0 || warnings.size() > 0) {
			onNotifyAlarmAndWarning(alarms, warnings);
			flagAlarm = true;
			timeStampAlarm = System.currentTimeMillis();
		} else {
			flagAlarm = false;
		}

		// Bits 41, 42 and 43 call onSwitchModel with 2, 1 and 0. Each check is separate, so if
		// several bits are set the last call is for the highest of them.
		boolean automode = bits.getBooleanAt(41);
		if (automode) {
			Log.d(TAG, "自动");
			onSwitchModel(2);
		}
		boolean manualmode = bits.getBooleanAt(42);
		if (manualmode) {
			Log.d(TAG, "手动");
			onSwitchModel(1);
		}
		boolean shutdown = bits.getBooleanAt(43);
		if (shutdown) {
			Log.d(TAG, "停机");
			onSwitchModel(0);
		}
	}

	class TaskConnStat extends AsyncTask<Void, Boolean, Void> {
		boolean flag = false;

		@Override
		protected Void doInBackground(Void... params) {
			// Ticks every 1000 ms and stops like TaskHeardBeat when cancelled; the toggled flag is
			// not read elsewhere.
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

		protected void onProgressUpdate(Boolean... progress) {
			// Skipped while paused or before the menu exists. In USB mode only the alarm item
			// changes: it shows when connected with an alarm under 5 s old, and otherwise the
			// stale alarm is cleared.
			if (pause || menuConnStat == null) {
				return;
			}
			long time = System.currentTimeMillis();
			Log.d(TAG, "刷新连接状态" + flagConnectStateBle);
			if(service != null && service.isUSB) {
				if (flagConnectStateBle && flagAlarm && time - timeStampAlarm < 5000) {
						menuConnStat.setVisible(true);
				} else {
						menuConnStat.setVisible(false);
						flagAlarm = false;
				}
			}else {
				// Over Bluetooth the icon is on only while connected and the last report is under
				// 5 s old. If a report came at t and it is now t+6000, the icon turns off and the
				// alarm item is left as it was.
				int drawableId = R.drawable.menu_conn_stat_off;
				if (flagConnectStateBle && time - timeStampConnectStateBle < 5000) {
					drawableId = R.drawable.menu_conn_stat_on;
					if (flagAlarm && time - timeStampAlarm < 5000) {
						menuConnStat.setVisible(true);
					} else {
						menuConnStat.setVisible(false);
						flagAlarm = false;
					}
				} else {
					drawableId = R.drawable.menu_conn_stat_off;
				}
				if (menuConn != null) {
					menuConn.setIcon(drawableId);
				}
			}
			
		}
	}

	// ----供各自面板重写的回调函数
	public void onNotifyBaseStat(byte[] bytes) {
	}

	/**
	 * These empty methods are hooks called from handleMessage, onNotifyMonitor or the dialogs.
	 * Subclasses override the ones they need, and the defaults ignore the event.
	 */
	public void onNotifyAlarmAndWarning(List<String> alarms, List<String> warnings) {
	}

	public void onNotifyLineModel(boolean flag, int lineModel) {
	}

	public void onSwitchModel(int model) {
	}

	/**
	 * Each entry of monitor_alarm400 names the monitor bit at the same index.
	 */
	public List<String> getAlerms(Bits bits) {
		String[] alarmsArray = this.getResources().getStringArray(
				R.array.monitor_alarm400);
		Log.d(TAG, "alarmsArray长度" + alarmsArray.length);
		return getStringArray(bits, alarmsArray);
	}

	/**
	 * Each entry of monitor_warning400 names the bit at the same index, counted from bit 0 just
	 * like the alarms.
	 */
	public List<String> getWarmings(Bits bits) {
		String[] warnings = this.getResources().getStringArray(
				R.array.monitor_warning400);
		Log.d(TAG, "warnings长度" + warnings.length);
		return getStringArray(bits, warnings);
	}

	public List<String> getStringArray(Bits bits, String[] strArray) {
		// Keeps strArray[i] when bit i is set and the entry is non-empty, in index order; for
		// ["A","B","C"] with bits 0 and 2 set it returns [A, C]. Empty entries mark positions that
		// are never reported.
		List<String> list = new ArrayList<String>();
		if (bits != null || bits.size() > 0) {
			for (int i = 0; i < strArray.length; i++) {
				String name = strArray[i];
				if (bits.getBooleanAt(i)) {
					if (name != null && !"".equals(name)) {
						list.add(name);
					}
				}
			}
		}
		return list;
	}

	public void onNotifyCfgRead(boolean isSuccess) {
		// handleMessage calls this right after showing dialog 0, so the default gives both a
		// dialog and a toast.
		if (isSuccess) {
			Toast.makeText(this, R.string.label_dqpzcg, Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(this, R.string.label_dqpzsb, Toast.LENGTH_SHORT)
					.show();
		}
	}

	public void onNotifyCfgWrite(boolean isSuccess) {
		if (isSuccess) {
			Toast.makeText(this, R.string.label_xrpzcg, Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(this, R.string.label_xrpzsb, Toast.LENGTH_SHORT)
					.show();
		}
	}

	public void onNotifyModel(int model) {
		Log.d(TAG, "onNotifyModel");
		// -1 means no model was recognized and only a toast shows. Otherwise the model is stored
		// on the service before HDModelUtil.jump runs with it.
		if (model == -1) {
			Toast.makeText(this, R.string.label_bzcdkzqxh, Toast.LENGTH_LONG)
					.show();
			return;
		}
		service.devModel = model;
		HDModelUtil.jump(this,model);
	}

	public void onNotifyCfgSave(boolean isSuccess, String fileLoc) {
		// Builds a new unmanaged dialog on each call. The success message puts fileLoc into
		// label_cgbcpzd through MessageFormat, and both buttons only close the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.label_ts);
		if (isSuccess) {
			builder.setMessage(MessageFormat.format(getResources().getString(
					R.string.label_cgbcpzd), fileLoc));
		} else {
			builder.setMessage(R.string.label_bcpzsb);
		}
		builder.setCancelable(true);
		builder.setNegativeButton(R.string.label_cancel, null);
		builder.setPositiveButton(R.string.label_ok, null);
		builder.create().show();
	}

	public void monitorBaseState(boolean f) {
		// Turns the ctrBaseState send on each heartbeat tick on or off.
		baseState = f;
	}

	/**
	 * Read by TaskHeardBeat on the main thread; it starts false, so no base-state request is sent
	 * until monitorBaseState(true).
	 */
	boolean baseState = false;

	public void onNotifySetTotalRunTime(boolean flagShowStatus) {
	}

	public void onNotifySetDateTime(boolean f) {
		
	}

	public void onNotifySetkWh(boolean f) {
		
	}

	public void onNotifySetLaunchedTimes(boolean f) {
		
	}

	   public void onNotifyHistorySweep(boolean f) {
		
	}

	protected ProgressDialog progress;

	   /**
	    * Called after a successful write (codes 1 and 26) so a subclass can redraw.
	    */
	   public void drawData() {
		
	}

	/**
	 * Called before every save or write so a subclass can update the data the service writes.
	 */
	public void saveData() {
		
	}

	public void saveHistory() {
		
	}

	   public void onNotifyHeartBeat(byte[] bytes01, byte[] bytes03) {
		
	}

	   public void onNotifyHistoryGet(boolean flagShowStatus, byte[] bytes) {
		
	}

	private MyBroadcastReceiver broadcastReceiver;

	class MyBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The custom action carries a USB permission result. Success is announced only when a
			// device extra is present, while a denial is always announced; synchronized (this)
			// locks on the receiver.
			String action = intent.getAction();
			if (action.equals("android.intent.action.MY_BROADCAST")) {
				synchronized (this) {
					UsbDevice usbDevice = intent.getParcelableExtra(
							UsbManager.EXTRA_DEVICE);
					if (intent.getBooleanExtra(
							UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
						// 授权成功
						if (usbDevice != null) {
							Toast.makeText(context,
									ActivityBaseHgm400.this.getString(R.string.label_qxcg),
									Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(context,
								ActivityBaseHgm400.this.getString(R.string.label_qxsb),
								Toast.LENGTH_SHORT).show();
					}
				}
			} else if (UsbManager.ACTION_USB_DEVICE_DETACHED
					.equals(action)) {
				// Detach: the service leaves USB mode, the connect item returns, and both the
				// app-wide USB flag and the shared connection flag are cleared. menuConn is set
				// together with menuUsb, so it is non-null here.
				Toast.makeText(context,"USB disconn",Toast.LENGTH_SHORT).show();
				if (service != null) {
					service.isUSB = false;
				}
				if (menuUsb != null) {
					menuUsb.setVisible(false);
					menuConn.setVisible(true);
				}
				BaseApplication.usbConn = false;
				flagConnectStateBle = false;
			} else if (UsbManager.ACTION_USB_DEVICE_ATTACHED
					.equals(action)) {
				// Attach: the service switches to USB and the items swap. The connection flag is
				// not set here; the next monitor reply in USB mode sets it.
				Toast.makeText(context,"USB conn",Toast.LENGTH_SHORT).show();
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
	};
	class TaskHasWrite extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			try {
				// Waits 3000 ms off the main thread; an interrupt ends the wait early.
				Thread.sleep(3000);
			} catch (InterruptedException e) {
			}
			return null;
		}

		/**
		 * Runs on the main thread; any exception from dismiss is caught and ignored.
		 */
		protected void onPostExecute(Void result) {
			if (dialogHasWrite != null) {
				try {
					dialogHasWrite.dismiss();
				} catch (Exception e) {
				}
			}
		}
	}
}
