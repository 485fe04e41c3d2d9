/*
 * Base screen for the device's activities: it starts and binds ServiceBle4000lt in onResume,
 * unbinds in onPause, and hands the service a SessionHandler whose handleMessage routes each
 * result code to an onNotify hook that subclasses override. Two looping AsyncTasks share a
 * four-thread pool: one polls the service every 2 s, and the other refreshes the connection and
 * alarm menu icons every second. Connection and alarm state live in static flags and timestamps,
 * and a flag only counts while its timestamp is under 5 s old. Dialogs are created by numeric id
 * through the managed showDialog API, and setMenuModel picks which cached menu items are visible.
 * onCreateOptionsMenu must run before setMenuModel, because setMenuModel uses the cached items.
 */
package com.garlador.igmp6ble.hgm4100lt;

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

public class FragementActivityBaseHgm4100lt extends FragmentActivity {
	private static final String TAG = "FragementBaseHgm4100lt";
	/**
	 * Page modes accepted by setMenuModel; MENU_MODEL_HIDE leaves every switchable item hidden.
	 */
	public static final int MENU_MODEL_HIDE = -1;
	public static final int MENU_MODEL_BLE = 0;
	public static final int MENU_MODEL_MAIN = 1;
	public static final int MENU_MODEL_CONFIG = 2;
	public static final int MENU_MODEL_MONITOR = 3;
	public static final int MENU_MODEL_HISTORY = 4;
	boolean pause = false;
	/**
	 * These fields are static, so every instance of this class and its subclasses shares them, and
	 * they carry over from one screen to the next.
	 */
	private static long timeStampAlarm = System.currentTimeMillis();
	private static boolean flagAlarm = false;
	private static boolean flagConnectStateBle = false;
	/**
	 * Per instance and starting at 0, so the icon reads as disconnected until onNotifyConnStat
	 * stamps it; onResume does that on every resume.
	 */
	private long timeStampConnectStateBle = 0;
	/**
	 * Holds the most recently built custom dialog, either the file-name dialog (id 10) or the
	 * password dialog (id 4).
	 */
	Dialog dialog;
	/**
	 * Set when dialog id 2 is created, so TaskHasWrite can close it later.
	 */
	Dialog dialogHasWrite;
	/**
	 * When true, the heartbeat also calls service.ctrBaseState on each tick; monitorBaseState sets
	 * it.
	 */
	public static boolean baseState = false;

	/**
	 * Ticks once a second and redraws the connection icons on the UI thread through
	 * onProgressUpdate.
	 */
	class TaskStateMonitor extends AsyncTask<Void, Boolean, Void> {
		boolean flag = false;

		@Override
		protected Void doInBackground(Void... params) {
			// cancel(true) interrupts the sleep; the exception is caught, and the loop then stops
			// on its isCancelled check.
			while (!this.isCancelled()) {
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
			// The menu is not inflated yet, so there is nothing to update.
			if (menuConnStat == null) return;
			long timeStampCurrent = System.currentTimeMillis();
			int icon = R.drawable.menu_conn_stat_off;
			// Both states expire after 5000 ms. Example: connection stamped at t=3 s and alarm at
			// t=0. At t=4 s the alarm item shows and the icon is on. At t=6 s the alarm item hides
			// but the icon stays on. After t=8 s the icon goes off.
			if (flagConnectStateBle && (timeStampCurrent - timeStampConnectStateBle < 5000)) {
				if (flagAlarm && (timeStampCurrent - timeStampAlarm < 5000)) {
					menuConnStat.setVisible(true);
				} else {
					menuConnStat.setVisible(false);
				}
				icon = R.drawable.menu_conn_stat_on;
			} else {
				menuConnStat.setVisible(false);
			}
			if (menuConn != null) {
				menuConn.setIcon(icon);
			}
		}
	}

	/**
	 * Shared progress dialog for local write progress (message 1) and cloud read/write (messages
	 * 25 and 26).
	 */
	protected ProgressDialog progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate");
		application = (BaseApplication) getApplication();
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// Both loops go on this activity's own pool through executeOnExecutor. AsyncTask's default
		// serial executor would let the first endless loop block the second.
		taskAlarm = new TaskHeardBeat();
		taskAlarm.executeOnExecutor(executor);
		taskStateMonitor = new TaskStateMonitor();
		taskStateMonitor.executeOnExecutor(executor);
		// The handler is built here, before binding, which only happens in onResume, so
		// onServiceConnected never passes setHandler a null handler.
		initHandler();
		initServiceConnection();
		progress = new ProgressDialog(this);
		progress.setTitle(R.string.label_xrsj);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the global GATT connection flag, since it may have changed while another screen
		// was in front.
		flagConnectStateBle = MyBluetoothGattCallback.connectStateBle;
		if (menuConn != null) {
			if (flagConnectStateBle) {
				menuConn.setIcon(R.drawable.menu_conn_stat_on);
			} else {
				menuConn.setIcon(R.drawable.menu_conn_stat_off);
			}
		}
		// Stamps the connection time, so the monitor keeps the on icon for up to 5 s before a
		// fresh message 11 is needed.
		onNotifyConnStat(flagConnectStateBle);
		Intent intent = new Intent(this.getApplicationContext(), ServiceBle4000lt.class);
		// Starting the service as well as binding it keeps it running after onPause unbinds it.
		this.startService(intent);
		bindService(intent, conn, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onPause() {
		// Pairs with the bind in onResume. The service field is not cleared, so it keeps pointing
		// to the last bound instance.
		unbindService(conn);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Both endless loops are cancelled before the pool is shut down; shutdown alone would wait
		// for them forever.
		taskAlarm.cancel(true);
		taskStateMonitor.cancel(true);
		((ExecutorService) executor).shutdown();
		super.onDestroy();
	}

	TaskHeardBeat taskAlarm = null;
	TaskStateMonitor taskStateMonitor = null;

	/**
	 * Every 2 s, polls the bound service on the UI thread; it does nothing until the service is
	 * connected.
	 */
	class TaskHeardBeat extends AsyncTask<Void, Void, Void> {
		static final String TAG = "TaskHeardBeat";

		@Override
		protected Void doInBackground(Void... params) {
			while (!this.isCancelled()) {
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
			if (service != null) {
				// In cloud mode no device polling happens at all.
				if (BaseApplication.isCloud) {
					//返回
					return ;
				}
				// Each tick asks for the connection state first, then the base state if enabled,
				// then monitor data; results come back as handler messages 11, 14 and 3.
				service.getConnStat();
				if (baseState)
					service.ctrBaseState();
				service.ctrMonitor();
			}
		}
	}

	// Closes the "write succeeded" dialog after a short delay
	class TaskHasWrite extends AsyncTask<Void, Void, Void> {
		/**
		 * Started from onPrepareDialog for id 2, so each showing gets its own 3-second timer.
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
			if (dialogHasWrite != null) {
				try {
					dialogHasWrite.dismiss();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Four threads: the two endless loops take two, leaving two for TaskHasWrite runs.
	 */
	Executor executor = Executors.newFixedThreadPool(4);
	protected ServiceConnection conn = null;
	protected BaseApplication application = null;
	/**
	 * Stays null until onServiceConnected. Most menu and dialog actions dereference it directly.
	 */
	public ServiceBle4000lt service = null;
	public SessionHandler handler = null;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.hgm7120_activity_base_menu, menu);
		menuConn = menu.findItem(R.id.menu_btn_conn);
		menuConnStat = menu.findItem(R.id.menu_btn_conn_stat);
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
		// With a USB link, the USB item replaces the Bluetooth connect item.
		if(BaseApplication.usbConn){
			menuUsb.setVisible(true);
			menuConn.setVisible(false);
		}
		return true;
	}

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
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
			case R.id.menu_btn_read_cfg:
				showDialog(6);
				break;
			case R.id.menu_btn_write_cfg:
				showDialog(7);
				break;
			case R.id.menu_btn_usbconn:
			// Switches into USB mode only; once the service reports isUSB, the connect item is
			// hidden and the global connection flag is forced to true.
			if (!service.isUSB) {
					service.setUSB();
					if (service.isUSB) {
						menuConn.setVisible(false);
						menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
						MyBluetoothGattCallback.connectStateBle = true;
					}
			}
				break;
			case R.id.menu_btn_save_cfg:
				// Save writes to the file already loaded when the service has one; otherwise it
				// asks for a name, exactly like "save as".
				if (service.fileLoc == null) {
					showDialog(10);
				} else {
					saveData();
					service.ctrSaveFile(service.fileLoc);
				}
				break;
			case R.id.menu_btn_save_cfg1:
				showDialog(10);
				break;
			case R.id.menu_btn_create_cfg:
				service.ctrCreateConfig();
				break;
			case R.id.menu_btn_conn:
				startActivity(new Intent(this, ActivityBleList.class));
				break;
			case R.id.menu_btn_conn_stat:
				startActivity(new Intent(this, ActivityAlarmWarning.class));
				break;
			case R.id.menu_btn_clean_history:
				FragementActivityBaseHgm4100lt.this.showDialog(8);
				break;
			case R.id.menu_btn_read_history:
				service.ctrHistoryRead();
				break;
			case R.id.menu_btn_exit:
				this.showDialog(5, null);
				break;
			case R.id.menu_btn_open_cfg:
				showDialog(9);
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
	 * The managed dialog API calls this only the first time an id is shown and then reuses the
	 * dialog. The bundle is therefore read only at creation, not on later showDialog calls.
	 */
	protected Dialog onCreateDialog(int id, Bundle bundle) {
		boolean flag = false;
		int flag_int = 0;
		if (bundle != null) {
			flag = bundle.getBoolean("booleanValue");
			flag_int = bundle.getInt("flag_int", 0);
		}
		Dialog dialog = null;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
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
				// Remembered so TaskHasWrite can close it 3 s after each showing.
				dialogHasWrite = dialog;
				break;
			case 3:
				builder.setMessage(R.string.label_xrpzsb);
				dialog = builder.create();
				break;
			case 5://退出程序
				builder.setMessage(R.string.label_qdtccx);
				builder.setPositiveButton(R.string.menu_btn_exit,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
							                    int which) {
								ViewUtil.closeApp(FragementActivityBaseHgm4100lt.this);
							}
						});
				builder.setNegativeButton(R.string.label_cancel, null);
				builder.setCancelable(true);
				dialog = builder.create();
				break;
			case 6://参数读取
				builder.setMessage(R.string.label_jjdqpp);
				builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Cloud reads show the progress dialog and send request 25; the reply
						// comes back as handler message 25, which closes it.
						if (BaseApplication.isCloud) {
							//重新读配置文件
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
			case 7://参数写入
				builder.setMessage(R.string.label_jjxrpp);
				builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// saveData runs first so a subclass can push its edited fields to the
						// service before the write or cloud request.
						saveData();
						if (BaseApplication.isCloud) {
							progress.setTitle(R.string.menu_btn_write_cfg);
							progress.show();
							service.getConfigFromCloud1000(26);
						} else {
							// 0x13E is 318, so the argument is the string "0318", passed where
							// dialog 4 passes the typed password.
							service.ctrCfgWrite(String.format("%04d", 0x13E));
						}
					}
				});
				builder.setNegativeButton(R.string.label_cancel, null);
				builder.setCancelable(true);
				dialog = builder.create();
				break;
			case 8://历史数据清除
				builder.setMessage(R.string.label_jjqckzqlssj);
				builder.setPositiveButton(R.string.label_ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
							                    int which) {
								service.ctrHistorySweep();
							}
						});
				builder.setNegativeButton(R.string.label_cancel, null);
				builder.setCancelable(true);
				dialog = builder.create();
				break;
			case 9:
				// File picker limited to ".hgm" files; the chosen path is handed to the service,
				// and the picked file name is shown in a toast.
				dialog = OpenFileDialog4000lt.createDialog(id, this, MessageFormat.format(getResources().getString(R.string.label_wjts), getResources().getString(R.string.paramBaseCfgPath) + ""),
						new OpenFileCallbackBundle() {
							@Override
							public void callback(Bundle bundle) {
								String fileLoc = bundle.getString("fileLoc");
								if (service != null) {
									service.ctrOpenCfg(fileLoc);
								}
								Toast.makeText(FragementActivityBaseHgm4100lt.this.getApplicationContext(), MessageFormat.format(getResources().getString(R.string.label_xzlwj), fileLoc), Toast.LENGTH_LONG).show();
							}
						}, ".hgm;");
				break;
			case 10:
				Dialog dialogSaveFile = new Dialog(this);
				this.dialog = dialogSaveFile;
				dialogSaveFile.setTitle(R.string.label_wjm);
				dialogSaveFile.setContentView(R.layout.dialog_file_name);
				final TextView fileName = (TextView) dialogSaveFile.findViewById(R.id.tvFileName);
				Button btnOK = (Button) dialogSaveFile.findViewById(R.id.btnOK);
				btnOK.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String fileName0 = fileName.getText() + "";
						// Empty names and names that FileUtils.isValidFileName rejects are
						// refused, and the dialog stays open.
						if (fileName0.length() == 0 || !FileUtils.isValidFileName(fileName0)) {
							Toast.makeText(getApplicationContext(), R.string.label_qsrhsdwjm, Toast.LENGTH_LONG).show();
							return;
						}
						FragementActivityBaseHgm4100lt.this.saveData();
						// The file goes to the config folder as name + ".hgm".
						FragementActivityBaseHgm4100lt.this.service.ctrSaveFile(FileUtils.getCfgFolder(FragementActivityBaseHgm4100lt.this.getApplicationContext()).getAbsoluteFile() + "/" + fileName0 + ".hgm");
						dismissDialog(10);
					}
				});
				// Runs on every showing, so the reused dialog always suggests a fresh name: the
				// device model label, "_", and a 14-digit yyyyMMddHHmmss timestamp.
				this.dialog.setOnShowListener(new DialogInterface.OnShowListener() {
					@Override
					public void onShow(DialogInterface dialog) {

						String[] devModelText = getResources().getStringArray(R.array.menu_activityMain_spinner);
						// application.devModel is used as an index into the spinner labels, so it
						// must fall within that array.
						String devModelText1 = devModelText[((BaseApplication) FragementActivityBaseHgm4100lt.this.getApplication()).devModel];
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
						((TextView) (((Dialog) dialog).findViewById(R.id.tvFileName))).setText(devModelText1 + "_" + simpleDateFormat.format(new Date()));
					}
				});
				dialog = this.dialog;
				break;
			case 4:
				// Password prompt shown for handler message 15; the typed text is sent with
				// ctrCfgWrite.
				Dialog dialogPassword = new Dialog(this);
				this.dialog = dialogPassword;
				dialogPassword.setTitle(R.string.label_qsrkzqmm);
				this.dialog.setContentView(R.layout.dialog_password);
				final TextView tvPassword = (TextView) this.dialog.findViewById(R.id.tvPassword);
				Button btnOKPassword = (Button) this.dialog.findViewById(R.id.btnOK);
				btnOKPassword.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String password = tvPassword.getText() + "";
						service.ctrCfgWrite(password);
						dismissDialog(4);
					}
				});
				dialog = this.dialog;
				break;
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
			default:
				// Any unknown id gets no dialog.
				dialog = null;
				break;
		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		super.onPrepareDialog(id, dialog, args);
		if (id == 2) {
			new TaskHasWrite().executeOnExecutor(executor);
		}
	}

	/**
	 * Hides every switchable item and then shows only the ones the mode needs. It throws if called
	 * before onCreateOptionsMenu has cached the items. The exit and status items are never changed
	 * here.
	 */
	public void setMenuModel(int model) {
		this.menuScan.setVisible(false);
		this.menuConn.setVisible(false);

		this.menuCfgRead.setVisible(false);
		this.menuCfgWrite.setVisible(false);
		this.menuCfgNew.setVisible(false);
		this.menuCfgOpen.setVisible(false);
		this.menuCfgSave.setVisible(false);
		this.menuCfgSave1.setVisible(false);

		this.menuHistoryClean.setVisible(false);
		this.menuHistoryRead.setVisible(false);
		this.menuHistorySave.setVisible(false);
		this.menuUsb.setVisible(false);
		switch (model) {
			case MENU_MODEL_HIDE:
				break;
			case MENU_MODEL_BLE:
				this.menuScan.setVisible(true);
				break;
			case MENU_MODEL_MAIN:
				// When the service is bound and in USB mode, the highlighted USB item stands in
				// for the Bluetooth connect item.
				if (service != null && service.isUSB){
					menuUsb.setVisible(true);
					menuConn.setVisible(false);
					menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
				} else {
					menuUsb.setVisible(false);
					menuConn.setVisible(true);
				}
				break;
			case MENU_MODEL_CONFIG:
				if (service != null && service.isUSB){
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
			case MENU_MODEL_HISTORY:
				if (service != null && service.isUSB){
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
			case MENU_MODEL_MONITOR:
				if (service != null && service.isUSB){
					menuUsb.setVisible(true);
					menuConn.setVisible(false);
					menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
				} else {
					menuUsb.setVisible(false);
					menuConn.setVisible(true);
				}
			default:
				break;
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
			public void onServiceConnected(ComponentName name, IBinder binder) {
				Log.d(TAG, "onServiceConnected");
				ServiceBle4000lt.ServiceBleBinder serviceBinder = (ServiceBle4000lt.ServiceBleBinder) binder;
				service = serviceBinder.getService();
				// From here on, the service posts its results to this activity's handler.
				// onServiceConnted then runs its sync steps.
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
				// Every key is read up front. Missing keys give false, null or 0, and "model"
				// defaults to -1 so that "absent" can be told apart from model 0.
				Bundle bundle = msg.getData();
				boolean flag = bundle.getBoolean("booleanValue");
				byte[] bytes = bundle.getByteArray("bytes");
				byte[] bytes01 = bundle.getByteArray("bytes01");
				byte[] bytes03 = bundle.getByteArray("bytes03");
				boolean result = bundle.getBoolean("booleanValue");
				String fileLoc = bundle.getString("fileLoc");
				int percent = bundle.getInt("percent");
				int model = bundle.getInt("model", -1);
				switch (msg.what) {
					case 0:
						if (flag) {
							showDialog(0, bundle);
							onNotifyCfgRead(result);
						} else {
							showDialog(1);
						}
						break;
					case 1:
						if (flag) {
							// A local write reports progress as a percent; 100 closes the progress
							// dialog and shows dialog 2, which closes itself after 3 s.
							if (percent == 100) {
								progress.dismiss();
								showDialog(2);
							} else {
								progress.setMessage(percent + "%");
								if (!progress.isShowing())
									progress.show();
							}
						} else {
							progress.dismiss();
							showDialog(3);
						}
						break;
					case 3:
						onNotifyMonitor(result, bytes);
						break;
					case 4:
						onNotifyHistoryGet(result, bytes);
						break;
					case 5:
						onNotifyHistorySweep(result);
						break;
					case 6:
						onNotifySetDateTime(result);
						break;
					case 7:
						onNotifySetTotalRunTime(result);
						break;
					case 8:
						onNotifySetLaunchedTimes(result);
						break;
					case 9:
						onNotifySetkWh(result);
						break;
					case 11:
						onNotifyConnStat(result);
						break;
					case 12:
						onNotifyHeartBeat(bytes01, bytes03);
						break;
					case 13:
						onNotifySwitchModel(result);
						break;
					case 14:
						onNotifyBaseStat(bytes);
						break;
					case 15:
						progress.dismiss();
						showDialog(4);
						break;
					case 16:
						onNotifyTimerEnable(result);
						break;
					case 18:
						// A model is acted on only when the reply succeeded and carried one.
						if (flag && -1 != model) {
							onNotifyModel(model);
						}
						break;
					case 19:
						onNotifyCfgSave(result, fileLoc);
						break;
					case 20:
						if (flag) {
							showDialog(11);
							onNotifyCfgRead(result);
						} else {
							showDialog(12);
						}
						break;
					case 21:
						if (flag) {
							showDialog(13);
							onNotifyCfgRead(result);
						} else {
							showDialog(14);
						}
						break;
					case 22://传感器名称
						onNotifySensorNames(result, bytes);
						break;
					case 24://发动机
						onFDJ(bytes);
						break;
					case 25:
						progress.dismiss();
						// Reply to cloud request 25, sent by dialog 6.
						if (flag) {
							showDialog(0);
							onNotifyCfgRead(true);
						} else {
							showDialog(1);
						}
						break;
					case 26://修改参数
						// Reply to cloud request 26. On success the screen is redrawn through
						// drawData. On failure only progress below 100 % updates, so a failed 100
						// % reply leaves the dialog as it was.
						if (flag) {
							progress.dismiss();
							showDialog(2);
							drawData();
						} else {
							if (percent != 100) {
								progress.setMessage(percent + "%");
								if (!progress.isShowing())
									progress.show();
							}

						}
						break;
					default:
						break;
				}
			}
		};
	}


	/**
	 * Registers the service as the GATT callback listener. If the app already has a model (index 0
	 * or above) that differs from the service's model, it jumps to the screen for the service's
	 * model.
	 */
	public void onServiceConnted() {

		service.getConnStat();
		application.myBluetoothBattCallback.setCallbackListener(service);
		if (application.devModel >= 0){
			if (application.devModel != service.devModel){
				onNotifyModel(service.devModel);
			}
		}
	}

	/**
	 * Stamps the time even when the state is unchanged. A disconnect hides the alarm item and dims
	 * the icon at once, without waiting for the next monitor tick.
	 */
	public void onNotifyConnStat(boolean flag) {
		flagConnectStateBle = flag;
		timeStampConnectStateBle = System.currentTimeMillis();
		if (!flagConnectStateBle && (menuConnStat != null)) {
			menuConnStat.setVisible(false);
			menuConn.setIcon(R.drawable.menu_conn_stat_off);
		}
	}

	/**
	 * Empty hooks from here down to saveData are called with handler results; subclasses override
	 * the ones they need.
	 */
	public void onNotifyHistoryGet(boolean flag, byte[] bytes) {

	}

	public void onNotifyHistorySweep(boolean flag) {

	}

	/**
	 * A null payload clears the alarm. Otherwise the leading bits are matched against the alarm
	 * and warning string arrays, and any hit sets the alarm and its timestamp.
	 */
	public void onNotifyMonitor(boolean flag, byte[] bytes) {
		if (bytes == null) {
			flagAlarm = false;
			timeStampAlarm = System.currentTimeMillis();
			return;
		}
		// In USB mode, arriving monitor data itself counts as connected. The connection timestamp
		// is not refreshed here.
		if (service.isUSB){
			flagConnectStateBle = true;
		}
		Bits bits = new Bits(bytes);
		List<String> alerms = getAlerms(bits);
		List<String> warmings = getWarmings(bits);
		if (alerms.size() > 0 || warmings.size() > 0) {
			flagAlarm = true;
			timeStampAlarm = System.currentTimeMillis();
		}
		// Bits 41, 42 and 43 call onSwitchModel with 2, 1 and 0. If several are set, each call
		// runs in that order, so bit 43's 0 comes last.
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

	public void onNotifySetDateTime(boolean flag) {

	}

	public void onSwitchModel(int model){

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

	public void onNotifySetTotalRunTime(boolean success) {

	}

	public void onNotifySetLaunchedTimes(boolean success) {

	}

	public void onNotifySetkWh(boolean success) {

	}

	public void onNotifyBaseStat(byte[] bytes) {

	}

	public void onFDJ(byte[] bytes) {

	}

	/**
	 * Stores the model in the service before HDModelUtil.jump, so the next screen's
	 * onServiceConnted sees matching models and does not jump again.
	 */
	public void onNotifyModel(int model) {
		Log.d(TAG, "onNotifyModel:\t" + model);
		if ((model == -1) || (service == null)) {
			return;
		}
		service.devModel = model;
		HDModelUtil.jump(this, model);
		return;
	}

	public void onNotifySwitchModel(boolean success) {

	}

	public void onNotifySensorNames(boolean success, byte[] bytes) {

	}

	public void onNotifyTimerEnable(boolean success) {

	}

	/**
	 * Shows a dialog on each save result; on success it includes the saved path.
	 */
	public void onNotifyCfgSave(boolean flag, String fileLoc) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.label_ts);
		if (flag) {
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
		return getStringArray(bits, this.getResources().getStringArray(R.array.monitor_alarm4000));
	}

	public List<String> getWarmings(Bits bits) {
		return getStringArray(bits, this.getResources().getStringArray(R.array.monitor_warning4000));
	}

	/**
	 * Bit i selects strs[i]. Null and empty entries are skipped, and so are empty or null bit
	 * sets. Example: strs {"A", "", "C"} with bits 0, 1 and 2 set gives ["A", "C"].
	 */
	public List<String> getStringArray(Bits bits, String[] strs) {

		List<String> list = new ArrayList<String>();
		if ((bits == null) || (bits.size() <= 0))
			return list;

		for (int i = 0; i < strs.length; i++) {
			String msg = strs[i];
			if (bits.getBooleanAt(i) && (msg != null) && !"".equals(msg))
				list.add(msg);
		}

		return list;
	}

	public void onNotifyHeartBeat(byte[] bytes, byte[] bytes1) {

	}

	public void drawData() {

	}

	/**
	 * Writes the shared static flag, so the choice applies to every screen's heartbeat.
	 */
	public void monitorBaseState(boolean flag) {
		this.baseState = flag;
	}

	/**
	 * Called before every config write and file save so that subclasses can copy form values into
	 * the service first.
	 */
	public void saveData() {

	}
}
