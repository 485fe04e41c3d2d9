/*
 * Base screen for an Android controller app; it connects to ServiceBle400, relays the service's
 * results into UI callbacks, and keeps menu icons current. onResume starts and binds the service,
 * and onPause unbinds it. Once bound, the service receives a SessionHandler whose handleMessage
 * routes each reply by msg.what to a dialog, a toast or an onNotify hook. Many of those hooks are
 * empty here. Two looping AsyncTasks share a four-thread pool: one asks the service for state
 * every two seconds, and one refreshes the connection and alarm menu items every second from
 * static flags and timestamps. Dialogs are the managed kind, keyed by integer id in
 * onCreateDialog.
 */
package com.garlador.igmp6ble.hgm400;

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
import com.garlador.igmp6ble.MyBluetoothGattCallback;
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

public class FragementActivityBaseHgm400 extends FragmentActivity {
	private final static String TAG = "FragementBaseHgm";

	/**
	 * 为true时心跳任务额外读取基础状态;
	 */
	public static boolean baseState = false;

	boolean pause = false;

	Dialog dialog;
	/**
	 * Time of the last onNotifyConnStat call. TaskStateMonitor shows "connected" only within 5000
	 * ms of it, so until the first call the 0 start value keeps the icon off.
	 */
	private long timeStampConnectStateBle = 0;
	/**
	 * Static, so every instance of this class and its subclasses shares it with flagAlarm. The
	 * alarm item shows only while flagAlarm is set and this is under 5000 ms old.
	 */
	private static long timeStampAlarm = System.currentTimeMillis();
	private static boolean flagAlarm = false;
	/**
	 * Static, so a screen opened later starts from the last state any instance saw. onResume
	 * reloads it from MyBluetoothGattCallback.connectStateBle.
	 */
	private static boolean flagConnectStateBle = false;
	/***
	 * 写配置成功提示框，3秒后自动关闭;
	 */
	Dialog dialogHasWrite;

	/**
	 * Built in onCreate by initServiceConnection. It must exist before onResume passes it to
	 * bindService and onPause passes it to unbindService.
	 */
	protected ServiceConnection conn = null;
	protected BaseApplication application = null;

	/**
	 * Stays null until onServiceConnected runs. Code that may run earlier, such as the task
	 * callbacks and setMenuModel, checks for null first.
	 */
	public ServiceBle400 service = null;
	public SessionHandler handler = null;

	protected ProgressDialog progress;

	/**
	 * Two of the four threads are held for the activity's lifetime by the looping tasks.
	 * TaskHasWrite runs on a third.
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
	MenuItem menuUsb = null;

	/**
	 * Sets up state and the background loops once per instance. The service is not bound here;
	 * onResume binds it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("FragementBaseHgm", "onCreate");
		application = (BaseApplication) this.getApplication();
		// 固定为竖屏
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// actionbar 设置返回按钮
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);


		// Both loops start before a service is bound. Their progress callbacks skip their work
		// until the service field or menu items exist.
		taskAlarm = new TaskHeardBeat();
		taskAlarm.executeOnExecutor(executor);
		taskStateMonitor = new TaskStateMonitor();
		taskStateMonitor.executeOnExecutor(executor);

		// The handler is created before the connection, so onServiceConnected always has a handler
		// to give the service.
		initHandler();
		initServiceConnection();

		progress = new ProgressDialog(this);
		progress.setTitle(R.string.label_xrsj);
	}

	/**
	 * Each time the screen returns, refreshes the connect icon from the Bluetooth callback's
	 * shared flag, then starts and binds the service.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// 蓝牙连接状态监测
		flagConnectStateBle = MyBluetoothGattCallback.connectStateBle;
		if (null != menuConn) {
			if (flagConnectStateBle) {
				menuConn.setIcon(R.drawable.menu_conn_stat_on);
			} else {
				menuConn.setIcon(R.drawable.menu_conn_stat_off);
			}
		}
		// Also stamps timeStampConnectStateBle, so a connected state shows as "on" for up to five
		// seconds without any new report from the service.
		onNotifyConnStat(flagConnectStateBle);

		Intent intent = new Intent(this.getApplicationContext(), ServiceBle400.class);
		// The service is started as well as bound, so it keeps running after onPause unbinds it.
		startService(intent);
		bindService(intent, conn, BIND_AUTO_CREATE);
	}

	@Override
	protected void onPause() {
		// Pairs with the bindService call in onResume. Each resume binds again, and
		// onServiceConnected sets the service field anew.
		unbindService(conn);
		super.onPause();
	}

	/**
	 * cancel(true) interrupts each loop's sleep, so the loop sees isCancelled and exits. shutdown
	 * then lets the pool's threads end. The cast holds because Executors.newFixedThreadPool
	 * returns an ExecutorService.
	 */
	@Override
	protected void onDestroy() {
		taskAlarm.cancel(true);
		taskStateMonitor.cancel(true);
		((ExecutorService) executor).shutdown();
		super.onDestroy();
	}

	/**
	 * Caches the menu items that later code toggles. Until this runs those fields are null;
	 * onResume and TaskStateMonitor check for that, and setMenuModel does not.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.hgm7120_activity_base_menu, menu);
		menuConn = menu.findItem(R.id.menu_btn_conn);
		menuConnStat = menu.findItem(R.id.menu_btn_conn_stat);
		// The alarm item becomes visible here only when both the connected flag and the alarm flag
		// are set. Otherwise it is hidden when disconnected, or left at its resource default.
		if (flagConnectStateBle) {
			menuConn.setIcon(R.drawable.menu_conn_stat_on);
			if (flagAlarm) {
				menuConnStat.setVisible(true);
			}
		} else {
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
		menuUsb = menu.findItem(R.id.menu_btn_usbconn);
		// In USB mode the USB item replaces the Bluetooth connect item.
		if (BaseApplication.usbConn) {
			menuUsb.setVisible(true);
			menuConn.setVisible(false);
		}
		return true;
	}

	/**
	 * Maps each menu item to a service call, a screen or a managed dialog id. See onCreateDialog
	 * for what each id builds.
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_btn_usbconn:
				// A second tap after USB mode is already on does nothing.
				if (service.isUSB) {
					break;
				}
				// isUSB is checked again after setUSB, so the UI changes only if the switch took
				// effect.
				service.setUSB();
				if (service.isUSB) {
					menuConn.setVisible(false);
					menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
					// Setting the shared Bluetooth flag makes the next onResume read the link as
					// connected while using USB.
					MyBluetoothGattCallback.connectStateBle = true;
				}
				break;
			case R.id.menu_btn_conn_stat:
				startActivity(new Intent(this, ActivityAlarmWarning.class));
				break;
			case R.id.menu_btn_read_cfg:
				showDialog(6);
				break;
			case R.id.menu_btn_read_history:
				service.ctrHistoryRead();
				break;
			case R.id.menu_btn_write_cfg:
				showDialog(7);
				break;
			case R.id.menu_btn_clean_history:
				showDialog(8);
				break;
			case R.id.menu_btn_conn:
				startActivity(new Intent(this, ActivityBleList.class));
				break;
			case R.id.menu_btn_exit:
				// The two-argument form reaches onCreateDialog with a null bundle, which that
				// method allows.
				showDialog(5, null);
				break;
			case R.id.menu_btn_create_cfg:
				service.ctrCreateConfig();
				break;
			case R.id.menu_btn_open_cfg:
				showDialog(9);
				break;
			case R.id.menu_btn_save_cfg1:
				showDialog(10);
				break;
			case R.id.menu_btn_save_cfg:
				// 尚无文件路径时先询问文件名
				if (null == this.service.fileLoc) {
					showDialog(10);
					break;
				}
				// saveData runs before the save call, so any override of it runs ahead of the
				// write to fileLoc.
				saveData();
				service.ctrSaveFile(this.service.fileLoc);
				break;
			case android.R.id.home:
				this.finish();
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

	/**
	 * Dialog ids: 0 to 3 report config read or write success and failure, 4 asks for the
	 * controller password, 5 confirms exit, 6 and 7 confirm reading and writing config, 8 confirms
	 * clearing history, 9 opens a .hgm file, 10 names a file to save, and 11 to 14 report new or
	 * open config results. Android caches each created dialog by id, so this builder code runs
	 * once per id. An id with no case returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id, Bundle bundle) {

		boolean flag = false;
		int flag_int = 0;

		if (null != bundle) {
			flag = bundle.getBoolean("booleanValue");
			flag_int = bundle.getInt("flag_int", 0);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.label_ts);
		builder.setCancelable(true);

		Dialog dlgReturn = null;
		switch (id) {
			// 读配置成功
			case 0:
				builder.setMessage(R.string.label_dqpzcg);
				builder.setCancelable(true);
				dlgReturn = builder.create();
				break;
			// 读配置失败
			case 1:
				builder.setMessage(R.string.label_dqpzsb);
				dlgReturn = builder.create();
				break;
			// 写配置成功
			case 2:
				builder.setMessage(R.string.label_xrpzcg);
				dlgReturn = builder.create();
				dialogHasWrite = dlgReturn;
				break;
			// 写配置失败
			case 3:
				builder.setMessage(R.string.label_xrpzsb);
				dlgReturn = builder.create();
				break;
			// 输入控制器密码
			case 4:
				// Both custom-layout dialogs, 4 and 10, store themselves in the shared dialog
				// field. After both exist it holds whichever was created last.
				dialog = dlgReturn = new Dialog(this);
				dialog.setTitle(R.string.label_qsrkzqmm);
				dialog.setContentView(R.layout.dialog_password);
				final TextView tvPassword = (TextView) dlgReturn.findViewById(R.id.tvPassword);
				final Button btnOK = (Button) dlgReturn.findViewById(R.id.btnOK);
				btnOK.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String text = "" + tvPassword.getText();
						// The typed text goes straight to ctrCfgWrite. Case 7 passes a fixed
						// string to the same method.
						service.ctrCfgWrite(text);
						dismissDialog(4);
					}
				});
				break;
			// 是否确认退出程序
			case 5:
				builder.setMessage(R.string.label_qdtccx);
				builder.setPositiveButton(R.string.menu_btn_exit, new Dialog.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						ViewUtil.closeApp(FragementActivityBaseHgm400.this);
					}
				});
				builder.setNegativeButton(R.string.label_cancel, null);
				builder.setCancelable(true);
				dlgReturn = builder.create();
				break;
			// 是否确认读取配置
			case 6:
				builder.setMessage(R.string.label_jjdqpp);
				builder.setPositiveButton(R.string.label_ok, new Dialog.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (BaseApplication.isCloud) {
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
				dlgReturn = builder.create();
				break;
			// 是否确认写入配置
			case 7:
				builder.setMessage(R.string.label_jjxrpp);
				builder.setPositiveButton(R.string.label_ok, new Dialog.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						saveData();
						if (BaseApplication.isCloud) {
							progress.setTitle(R.string.menu_btn_write_cfg);
							progress.show();
							service.getConfigFromCloud1000(26);
						} else {
							// "%04d" pads to four digits, so 318 becomes "0318".
							service.ctrCfgWrite(String.format("%04d", 318));
						}
					}
				});
				builder.setNegativeButton(R.string.label_cancel, null);
				builder.setCancelable(true);
				dlgReturn = builder.create();
				break;
			// 清除控制器历史数据
			case 8:
				builder.setMessage(R.string.label_jjqckzqlssj);
				builder.setPositiveButton(R.string.label_ok, new Dialog.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						service.ctrHistorySweep();
					}
				});
				builder.setNegativeButton(R.string.label_cancel, null);
				builder.setCancelable(true);
				dlgReturn = builder.create();
				break;
			// 打开配置
			case 9:
				// Lists files with the ".hgm;" filter. On pick, the service opens the file if it
				// is bound, and a toast naming the path appears either way.
				dlgReturn = OpenFileDialog400.createDialog(id, this,
						MessageFormat.format(getResources().getString(R.string.label_wjts),
								""
										+ getResources().getString(R.string.paramBaseCfgPath)),
						new OpenFileCallbackBundle() {
							@Override
							public void callback(Bundle bundle) {
								String fileLoc = bundle.getString("fileLoc");
								if (null != service) {
									service.ctrOpenCfg(fileLoc);
								}
								Toast.makeText(
										FragementActivityBaseHgm400.this.getApplicationContext(),
										MessageFormat.format(
												getResources().getString(R.string.label_xzlwj),
												fileLoc),
										Toast.LENGTH_LONG).show();
							}
						}, ".hgm;");
				break;
			// 输入文件名保存配置
			case 10:
				dialog = dlgReturn = new Dialog(this);
				dialog.setTitle(R.string.label_wjm);
				dialog.setContentView(R.layout.dialog_file_name);
				final TextView fileName = (TextView) dlgReturn.findViewById(R.id.tvFileName);
				final Button btnOK1 = (Button) dlgReturn.findViewById(R.id.btnOK);
				btnOK1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String text = "" + fileName.getText();
						// An empty or invalid name keeps the dialog open and shows a toast. Only a
						// valid name saves and dismisses.
						if (text.length() != 0 && FileUtils.isValidFileName(text)) {

							saveData();

							// Builds the full path from the config folder, the typed name and a
							// ".hgm" suffix. For example, "a" becomes "<cfg folder>/a.hgm".
							service.ctrSaveFile(FileUtils
									.getCfgFolder(FragementActivityBaseHgm400.this
											.getApplicationContext())
									.getAbsoluteFile() + "/" + text + ".hgm");
							dismissDialog(10);
						} else {
							Toast.makeText(FragementActivityBaseHgm400.this.getApplicationContext(),
									R.string.label_qsrhsdwjm, Toast.LENGTH_LONG).show();
						}
					}
				});
				// Runs on every show, unlike the cached builder code, so each opening offers a
				// fresh default name.
				dialog.setOnShowListener(new DialogInterface.OnShowListener() {

					@Override
					public void onShow(DialogInterface dialog) {
						// The application's devModel indexes the model-name array, and
						// yyyyMMddHHmmss adds a 14-digit local timestamp after an underscore.
						String fileNameStr = getResources().getStringArray(
								R.array.menu_activityMain_spinner)[((BaseApplication) getApplication()).devModel];
						SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
						((TextView) ((Dialog) dialog).findViewById(R.id.tvFileName))
								.setText(fileNameStr + "_" + sdf.format(new Date()));
					}
				});
				break;
			// 新建配置成功
			case 11:
				builder.setMessage(R.string.label_xjpzcg);
				builder.setCancelable(true);
				dlgReturn = builder.create();
				break;
			// 新建配置失败
			case 12:
				builder.setMessage(R.string.label_xjpzsb);
				builder.setCancelable(true);
				dlgReturn = builder.create();
				break;
			// 打开配置成功
			case 13:
				builder.setMessage(R.string.label_dkpzcg);
				builder.setCancelable(true);
				dlgReturn = builder.create();
				break;
			// 打开配置失败
			case 14:
				builder.setMessage(R.string.label_dkpzsb);
				builder.setCancelable(true);
				dlgReturn = builder.create();
				break;

			default:
				break;
		}

		return dlgReturn;
	}

	/**
	 * Called on every showDialog, including for cached dialogs. For id 2 it starts a new
	 * three-second timer each time, and that timer closes the write-success dialog.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		if (id == 2) {
			new TaskHasWrite().executeOnExecutor(executor);
		}
	}

	/**
	 * Needs onCreateOptionsMenu to have run, since every menu field is used without a null check.
	 * It hides every toggled item and then shows the set for the given mode. menuExit and
	 * menuConnStat are not touched.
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

			// MENU_MODEL_HIDE leaves everything hidden after the reset above.
			case MENU_MODEL_HIDE:

				break;

			// In config, main, monitor and history modes, an active USB link shows the USB item in
			// place of connect. With no bound service, connect is shown.
			case MENU_MODEL_CONFIG:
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
			case MENU_MODEL_BLE:
				menuScan.setVisible(true);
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
				break;
			default:
				break;
		}
	}

	/**
	 * Once bound, the connection stores the service instance, gives it this activity's handler so
	 * replies arrive on the UI thread, and then calls onServiceConnted.
	 */
	private void initServiceConnection() {
		Log.d("FragementBaseHgm", "initConn");
		conn = new ServiceConnection() {
			// Only logs. The service field keeps its last value.
			@Override
			public void onServiceDisconnected(ComponentName name) {
				Log.d("FragementBaseHgm", "onServiceDisconnected");
			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				Log.d("FragementBaseHgm", "onServiceConnected");
				ServiceBle400.ServiceBleBinder binder = (ServiceBle400.ServiceBleBinder) service;
				FragementActivityBaseHgm400.this.service = binder.getService();
				FragementActivityBaseHgm400.this.service.setHandler(handler);
				onServiceConnted();
			}
		};
		Log.d("FragementBaseHgm", "ServiceConnection" + conn.toString());
	}

	/**
	 * Every reply reads the same bundle keys. Keys the sender did not set give false, null, 0 or
	 * -1 for model.
	 */
	private void initHandler() {
		handler = new SessionHandler() {
			@Override
			public void handleMessage(Message msg) {
				Bundle bundle = msg.getData();
				// flag and monitor both read "booleanValue", so they always hold the same value.
				boolean flag = bundle.getBoolean("booleanValue");
				byte[] bytes = bundle.getByteArray("bytes");
				byte[] bytes01 = bundle.getByteArray("bytes01");
				byte[] bytes03 = bundle.getByteArray("bytes03");
				boolean monitor = bundle.getBoolean("booleanValue");
				String path = bundle.getString("fileLoc");
				int percent = bundle.getInt("percent");
				int model = bundle.getInt("model", -1);
				// Codes: 11 connection state, 3 monitor data, 0/1 local read/write, 15 password
				// needed, 4/5 history, 18 model, 19 save result, 20/21 new/open, 25/26 cloud
				// read/write, 14 base state, 12 heartbeat, 13 mode switch, 16 timer, 6/8/7/9
				// settings, 22 sensor names.
				switch (msg.what) {
					case 11:
						onNotifyConnStat(monitor);
						break;
					case 3:
						onNotifyMonitor(monitor, bytes);
						break;
					case 0:
						if (flag) {
							showDialog(0, bundle);
							onNotifyCfgRead(monitor);
						} else {
							showDialog(1);
						}
						break;
					case 1:
						if (flag) {
							// percent 100 finishes the write. Any other value, such as 40, shows
							// "40%" and opens the progress dialog if it is hidden.
							if (percent == 100) {
								progress.dismiss();
								showDialog(2);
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
					// Closes the progress dialog and asks the user for a password through dialog
					// 4.
					case 15:
						progress.dismiss();
						showDialog(4);
						break;
					case 4:
						onNotifyHistoryGet(monitor, bytes);
						break;
					case 5:
						onNotifyHistorySweep(monitor);
						break;
					// Acts only if the reply succeeded and included a model.
					case 18:
						if (flag && -1 != model) {
							onNotifyModel(model);
						}
						break;
					case 19:
						onNotifyCfgSave(monitor, path);
						break;
					case 20:
						if (flag) {
							showDialog(11);
							onNotifyCfgRead(monitor);
						} else {
							showDialog(12);
						}
						break;
					case 21:
						if (flag) {
							showDialog(13);
							onNotifyCfgRead(monitor);
						} else {
							showDialog(14);
						}
						break;
					// Handles the cloud read that dialog 6 starts with its progress dialog.
					case 25:
						progress.dismiss();
						if (flag) {
							showDialog(0);
							onNotifyCfgRead(true);
						} else {
							showDialog(1);
						}
						break;
					// A cloud write in progress shows its percentage. A failure reported with
					// percent 100 leaves the progress dialog as it is.
					case 26:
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
					case 14:
						onNotifyBaseStat(bytes);
						break;
					case 12:
						onNotifyHeartBeat(bytes01, bytes03);
						break;
					case 13:
						onNotifySwitchModel(monitor);
						break;
					case 16:
						onNotifyTimerEnable(monitor);
						break;
					case 6:
						onNotifySetDateTime(monitor);
						break;
					case 8:
						onNotifySetLaunchedTimes(monitor);
						break;
					case 7:
						onNotifySetTotalRunTime(monitor);
						break;
					case 9:
						onNotifySetkWh(monitor);
						break;
					case 22:
						onNotifySensorNames(monitor, bytes);
						break;
					default:
						break;
				}
			}
		};
	}

	/**
	 * Modes passed to setMenuModel.
	 */
	public final static int MENU_MODEL_BLE = 0;
	public final static int MENU_MODEL_MAIN = 1;
	public final static int MENU_MODEL_CONFIG = 2;
	public final static int MENU_MODEL_MONITOR = 3;
	public final static int MENU_MODEL_HISTORY = 4;
	public final static int MENU_MODEL_HIDE = -1;

	/**
	 * Runs after each bind. It asks the service for the connection state, registers the service as
	 * the Bluetooth callback's listener, and follows the service's model if the application
	 * already has a different one.
	 */
	public void onServiceConnted() {

		service.getConnStat();

		// 将服务注册为蓝牙回调监听
		application.myBluetoothBattCallback.setCallbackListener(this.service);

		// For example, an application devModel of 1 and a service devModel of 3 call
		// onNotifyModel(3). A negative application value skips this step.
		if (application.devModel >= 0 && application.devModel != service.devModel) {
			onNotifyModel(service.devModel);
		}
	}

	/**
	 * Records the state and its time for TaskStateMonitor. A loss hides the alarm item and sets
	 * the off icon at once, while a gain waits for the next one-second tick.
	 */
	public void onNotifyConnStat(boolean flag) {
		flagConnectStateBle = flag;
		timeStampConnectStateBle = System.currentTimeMillis();
		// Both menu items come from the same onCreateOptionsMenu call, so checking menuConnStat
		// also covers menuConn.
		if (!flag) {
			if (null != menuConnStat) {
				menuConnStat.setVisible(false);
				menuConn.setIcon(R.drawable.menu_conn_stat_off);
			}
		}
	}

	/**
	 * Turns a monitor reply into alarm state and a mode switch.
	 */
	public void onNotifyMonitor(boolean flag, byte[] response) {
		// A null reply clears the alarm flag and refreshes its timestamp.
		if (response == null) {
			flagAlarm = false;
			timeStampAlarm = System.currentTimeMillis();
			return;
		}
		// A reply over USB counts as being connected.
		if (service.isUSB) {
			flagConnectStateBle = true;
		}
		Bits bits = new Bits(response);
		// Both name arrays are checked against the same bits, starting at index 0.
		List<String> alerms = getAlerms(bits);
		List<String> warmings = getWarmings(bits);
		// Having no alarms does not clear flagAlarm here. The alarm item goes away once
		// timeStampAlarm is more than five seconds old.
		if (alerms.size() > 0 || warmings.size() > 0) {
			flagAlarm = true;
			timeStampAlarm = System.currentTimeMillis();
		}

		// Bits 41, 42 and 43 call onSwitchModel with 2, 1 and 0. All set bits are applied in that
		// order, so when several are set the last call wins.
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
	 * Ignores -1 or an unbound service. Otherwise it stores the model on the service before
	 * HDModelUtil.jump, so later onServiceConnted checks compare against the new value.
	 */
	public void onNotifyModel(int model) {
		Log.d(TAG, "onNotifyModel:\t" + model);
		if (-1 == model || null == service) {
			return;
		}
		service.devModel = model;
		HDModelUtil.jump(this, model);

	}

	/**
	 * Builds a new dialog on each call rather than a managed one. On success it names the saved
	 * file.
	 */
	public void onNotifyCfgSave(boolean flag, String fileName) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.label_ts);
		if (flag) {
			builder.setMessage(MessageFormat
					.format(getResources().getString(R.string.label_cgbcpzd), fileName));
		} else {
			builder.setMessage(R.string.label_bcpzsb);
		}
		builder.setCancelable(true);
		builder.setNegativeButton(R.string.label_cancel, null);
		builder.setPositiveButton(R.string.label_ok, null);
		builder.create().show();
	}

	public List<String> getAlerms(Bits bits) {
		final String[] names = getResources().getStringArray(
				R.array.monitor_alarm400);
		return getStringArray(bits, names);
	}

	public List<String> getWarmings(Bits bits) {
		final String[] names = getResources().getStringArray(
				R.array.monitor_warning400);
		return getStringArray(bits, names);
	}

	/**
	 * Entry i of names is added when bit i is set. Null or empty names are skipped, and null or
	 * empty bits give an empty list. For example, with bits 0, 1 and 2 set and names ["A","","C"],
	 * the result is ["A","C"].
	 */
	public List<String> getStringArray(Bits bits, String[] names) {
		List<String> strings = new ArrayList<String>();
		if (null == bits || bits.size() <= 0) {
			return strings;
		}
		for (int i = 0; i < names.length; i++) {
			String string = names[i];
			if (bits.getBooleanAt(i) && (null != string && !"".equals(string))) {
				strings.add(string);
			}
		}
		return strings;
	}

	/**
	 * This and the hooks below, through drawData, are empty in this class. The handler and
	 * onNotifyMonitor call them, and they do nothing unless a subclass overrides them.
	 */
	public void onNotifyHistoryGet(boolean flag, byte[] bytes) {
	}

	public void onNotifyHistorySweep(boolean flag) {
	}

	public void onSwitchModel(int model) {
	}

	public void onNotifyBaseStat(byte[] bytes) {
	}

	public void onNotifyHeartBeat(byte[] datas01, byte[] datas03) {
	}

	public void onNotifySwitchModel(boolean flag) {
	}

	public void onNotifySetDateTime(boolean flag) {
	}

	public void onNotifySetLaunchedTimes(boolean flag) {
	}

	public void onNotifySetTotalRunTime(boolean flag) {
	}

	public void onNotifySetkWh(boolean flag) {
	}

	public void onNotifyTimerEnable(boolean flag) {
	}

	public void onNotifySensorNames(boolean flag, byte[] bytes) {
	}

	public void saveData() {}

	public void drawData() {
	}

	/**
	 * baseState is static, so this changes what every instance's heartbeat requests.
	 */
	public void monitorBaseState(boolean flag) {
		baseState = flag;
	}

	/**
	 * Every two seconds, on the UI thread, asks the bound service for connection state, monitor
	 * data and, while baseState is set, base state. It skips all polling in cloud mode.
	 */
	class TaskHeardBeat extends AsyncTask<Void, Void, Void> {
		static final String TAG = "TaskHeardBeat";

		@Override
		protected Void doInBackground(Void... params) {
			while (!isCancelled()) {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					// An interrupt from cancel(true) ends up here. The loop test then sees the
					// cancellation and returns.
					e.printStackTrace();
				}
				this.publishProgress();
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... params) {
			if (service != null) {
				if(BaseApplication.isCloud){
					return;
				}
				service.getConnStat();
				if (baseState) {
					service.ctrBaseState();
				}
				service.ctrMonitor();
				Log.e(TAG, "---------ctrMonitorFramgnt");
			}
		}
	}

	/**
	 * Every second, on the UI thread, sets the connect icon and the alarm item's visibility from
	 * the shared flags and their timestamps.
	 */
	class TaskStateMonitor extends AsyncTask<Void, Boolean, Void> {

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
				this.publishProgress(true);
			}

			return null;
		}

		@Override
		protected void onProgressUpdate(Boolean... flag) {
			if (menuConnStat == null) return;
			int icon_res;
			long now = System.currentTimeMillis();
			// Each state counts only within 5000 ms of its last update. For example, with no
			// connection report for six seconds, the icon turns off and the alarm item hides even
			// if flagConnectStateBle is still true.
			if (flagConnectStateBle && (now - timeStampConnectStateBle < 5000)) {
				if (flagAlarm && now - timeStampAlarm < 5000) {
					FragementActivityBaseHgm400.this.menuConnStat.setVisible(true);
				} else {
					FragementActivityBaseHgm400.this.menuConnStat.setVisible(false);
				}
				icon_res = R.drawable.menu_conn_stat_on;
			} else {
				FragementActivityBaseHgm400.this.menuConnStat.setVisible(false);
				icon_res = R.drawable.menu_conn_stat_off;
			}
			if (null != menuConn) {
				menuConn.setIcon(icon_res);
			}
		}
	}

	/**
	 * Waits three seconds in the background, then closes the write-success dialog on the UI
	 * thread. Any failure while dismissing is ignored.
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
		protected void onPostExecute(Void result) {
			if (null != dialogHasWrite) {
				try {
					dialogHasWrite.dismiss();
				} catch (Exception e) {
				}
			}

		}
	}
}
