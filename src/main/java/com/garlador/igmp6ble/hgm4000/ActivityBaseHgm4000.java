/*
 * Base screen for one family of controllers. It binds a background service, handles the replies
 * that service posts, and keeps the action-bar menu in step with the link state. onResume starts
 * and binds ServiceBle4000, and onPause unbinds it. Results come back through a SessionHandler,
 * whose message codes either open numbered dialogs or call onNotify hooks that are empty or
 * minimal here. Two AsyncTasks share a four-thread pool: one polls the service every 2000 ms, and
 * the other redraws the connection icon and alarm item every 1000 ms. They read the static
 * connection and alarm flags, and those flags are shared across all instances.
 */
package com.garlador.igmp6ble.hgm4000;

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
import com.garlador.igmp6ble.hgm4000.monitor.ActivityAlarmWarning;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.FileUtils;
import com.garlador.igmp6ble.utils.HDModelUtil;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.utils.openfile.OpenFileCallbackBundle;
import com.garlador.igmp6ble.utils.openfile.OpenFileDialog4000;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Most onNotify, draw, save and switch hooks do nothing in this class, so a subclass gives them
 * behaviour by overriding. The service field is null until the binding completes, and the menu
 * item fields are null until onCreateOptionsMenu has run.
 */
public class ActivityBaseHgm4000 extends Activity {

	private static final String TAG = "ActivityBaseHgm4000";
	/**
	 * These constants are the values setMenuModel accepts. MENU_MODEL_HIDE matches no case there,
	 * so it leaves every item that method controls hidden.
	 */
	public static final int MENU_MODEL_HIDE = -1;
	public static final int MENU_MODEL_BLE = 0;
	public static final int MENU_MODEL_MAIN = 1;
	public static final int MENU_MODEL_CONFIG = 2;
	public static final int MENU_MODEL_MONITOR = 3;
	public static final int MENU_MODEL_HISTORY = 4;
	/**
	 * This is the time of the last monitor frame that held an alarm, or of the last null frame.
	 * TaskConnStat shows the alarm item only within 5000 ms of it.
	 */
	private static long timeStampAlarm = System.currentTimeMillis();
	private static boolean flagAlarm = false;
	/**
	 * Because this flag is static, a newly opened screen starts from the last known link state.
	 * onNotifyConnStat, onResume, the USB receiver and onNotifyMonitor all write it.
	 */
	protected static boolean flagConnectStateBle = false;
	/**
	 * TaskConnStat skips its redraw while this is true. onPause sets it and onResume clears it.
	 */
	boolean pause = false;
	/**
	 * When this is true, every heartbeat tick also calls ctrBaseState. It is set through
	 * monitorBaseState.
	 */
	boolean baseState = false;
	/**
	 * This is refreshed on every onNotifyConnStat call. Over Bluetooth the icon stays "on" only
	 * while it is less than 5000 ms old.
	 */
	private long timeStampConnectStateBle = 0;
	boolean firstGet = true;

	protected ProgressDialog progress;

	/** 基本 begin **/
	protected ServiceConnection conn = null;
	protected BaseApplication application = null;
	public ServiceBle4000 service = null;
	public SessionHandler handler = null;
	/**
	 * Two of the four threads are held by the polling tasks for the whole life of the activity.
	 * TaskHasWrite runs on another one each time dialog 2 is shown, and onDestroy shuts the pool
	 * down.
	 */
	protected Executor executor = Executors.newFixedThreadPool(4);
	TaskHeardBeat taskAlarm = null;
	TaskConnStat taskConnStat = null;
	/** 基本 end **/

	/** ui begin **/
	ActionBar actionBar;
	MenuItem menuConnStat = null;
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
	/**
	 * This holds the latest custom dialog built by onCreateDialog, which is the password dialog
	 * (4) or the file-name dialog (10).
	 */
	Dialog dialog;
	/**
	 * This keeps dialog 2 so that TaskHasWrite can dismiss it later from its own callback.
	 */
	Dialog dialogHasWrite;
	/** ui end **/

	/** usb begin */
	private MenuItem menuUsb;
	private MyBroadcastReceiver broadcastReceiver;

	/**
	 * The receiver is registered in onCreate and unregistered in onDestroy, so it only acts while
	 * this activity exists.
	 */
	class MyBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// This custom action carries the USB permission result. A toast reports a grant only
			// when a device is also present, and it reports a refusal otherwise.
			if (action.equals("android.intent.action.MY_BROADCAST")) {
				// 用户选中的USB设备并决绝是否授予程序访问权限
				synchronized (this) {
					// UsbDevice是封装了USB设备的类
					// 判断是否点击允许访问USB设备操作
					UsbDevice device = (UsbDevice) intent
							.getParcelableExtra(UsbManager.EXTRA_DEVICE);
					if (intent.getBooleanExtra(
							UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
						if (device != null) {
							// 成功获取权限
							Toast.makeText(context, "权限获取成功", Toast.LENGTH_SHORT)
									.show();
						}
					} else {
						Toast.makeText(context, "权限被拒绝了", Toast.LENGTH_SHORT)
								.show();
					}
				}
			} else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
				Toast.makeText(context, "USB disconn", Toast.LENGTH_SHORT)
						.show();
				if (service != null) {
					service.isUSB = false;
				}
				// menuUsb and menuConn are both assigned in onCreateOptionsMenu, so this check
				// also keeps menuConn from being null before the menu exists.
				if (menuUsb != null) {
					menuUsb.setVisible(false);
					menuConn.setVisible(true);
				}
				BaseApplication.usbConn = false;
				flagConnectStateBle = false;
			} else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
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

	/** usb end */


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate");
		this.application = (BaseApplication) this.getApplication();
		// The receiver is registered first, so USB events are caught from the moment the screen is
		// created.
		this.broadcastReceiver = new MyBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.intent.action.MY_BROADCAST");
		intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
		intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
		this.registerReceiver(this.broadcastReceiver, intentFilter);

		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.getActionBar().setDisplayHomeAsUpEnabled(true);
		actionBar = this.getActionBar();
		// Both loops start before any service is bound. Their UI callbacks check service for null
		// and skip work until onServiceConnected fills it in.
		this.taskAlarm = new TaskHeardBeat();
		this.taskAlarm
				.executeOnExecutor(this.executor, new Void[] {});
		this.taskConnStat = new TaskConnStat();
		this.taskConnStat.executeOnExecutor(this.executor,
				new Void[] {});
		// The handler is built before the connection callback because onServiceConnected hands
		// this handler to the service.
		this.initHandler();
		this.initServiceConnection();
		progress = new ProgressDialog(this);
		progress.setTitle(R.string.label_xrsj);
	}

	@Override
	protected void onResume() {
		Log.d(TAG, "onResume");
		super.onResume();

		// Over Bluetooth the link state is copied from the application's Bluetooth callback. On
		// the first resume service is still null, so the static flag keeps its previous value.
		if(service != null && service.isUSB == false){
			this.flagConnectStateBle = this.application.myBluetoothBattCallback.connectStateBle;
		}

		if (this.menuConn != null) {
			if (flagConnectStateBle) {
				this.menuConn.setIcon(R.drawable.menu_conn_stat_on);
			} else {
				this.menuConn.setIcon(R.drawable.menu_conn_stat_off);
			}
		}
		// Routing through onNotifyConnStat also refreshes timeStampConnectStateBle. That keeps the
		// icon from dropping to "off" at the next 1000 ms tick right after resume.
		this.onNotifyConnStat(flagConnectStateBle);

		Intent intent = new Intent(this.getApplicationContext(),
				ServiceBle4000.class);
		// startService comes before bindService, so the service keeps running when onPause unbinds
		// it. Binding is repeated on every resume.
		startService(intent);
		this.bindService(intent, this.conn, BIND_AUTO_CREATE);

		this.pause = false;
	}

	@Override
	protected void onPause() {
		Log.d(TAG, "onPause");
		this.pause = true;
		// This pairs with the bind in onResume. The service field is not cleared here, so later
		// calls can still reach the unbound service instance.
		unbindService(this.conn);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// cancel(true) interrupts the sleeping loops, and their isCancelled check then ends them.
		// The pool is shut down after that, and the service is told to clear its heartbeat.
		this.taskAlarm.cancel(true);
		this.taskConnStat.cancel(true);
		this.unregisterReceiver(this.broadcastReceiver);
		if (this.executor instanceof ExecutorService) {
			((ExecutorService) this.executor).shutdown();
		}

		if (this.service != null) {
			this.service.ctrCleanHeartBeat();
		}

		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		this.getMenuInflater().inflate(R.menu.hgm7120_activity_base_menu, menu);
		this.menuScan = menu.findItem(R.id.menu_btn_scan);
		this.menuConnStat = menu.findItem(R.id.menu_btn_conn_stat);
		this.menuConn = menu.findItem(R.id.menu_btn_conn);
		// The alarm item is shown at creation only when the link is up and an alarm is flagged.
		// When the link is down it is always hidden.
		if (flagConnectStateBle) {
			this.menuConn.setIcon(R.drawable.menu_conn_stat_on);
			if (flagAlarm) {
				this.menuConnStat.setVisible(true);
			}
		} else {
			this.menuConn.setIcon(R.drawable.menu_conn_stat_off);
			this.menuConnStat.setVisible(false);
		}

		this.menuCfgRead = menu.findItem(R.id.menu_btn_read_cfg);
		this.menuCfgWrite = menu.findItem(R.id.menu_btn_write_cfg);
		this.menuCfgNew = menu.findItem(R.id.menu_btn_create_cfg);
		this.menuCfgOpen = menu.findItem(R.id.menu_btn_open_cfg);
		this.menuCfgSave = menu.findItem(R.id.menu_btn_save_cfg);
		this.menuCfgSave1 = menu.findItem(R.id.menu_btn_save_cfg1);
		this.menuHistorySave = menu.findItem(R.id.menu_btn_save_history);
		this.menuHistoryClean = menu.findItem(R.id.menu_btn_clean_history);
		this.menuHistoryRead = menu.findItem(R.id.menu_btn_read_history);
		this.menuExit = menu.findItem(R.id.menu_btn_exit);
		this.menuUsb = menu.findItem(R.id.menu_btn_usbconn);

		// These file and history items start hidden. setMenuModel makes them visible for the
		// screens that use them.
		this.menuCfgNew.setVisible(false);
		this.menuCfgOpen.setVisible(false);
		this.menuCfgSave.setVisible(false);
		this.menuCfgSave1.setVisible(false);
		this.menuHistorySave.setVisible(false);

		// If USB was already attached before this menu was built, the menu starts in USB mode and
		// the service is switched to USB as well.
		if(BaseApplication.usbConn){
			menuUsb.setVisible(true);
			menuConn.setVisible(false);
			menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
			if (this.service != null) {
				this.service.setUSB();
			}
		}
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// On the two main screens the home button asks to confirm exit through dialog 5. Every
			// other screen just closes.
			if (this instanceof ActivityMainHgm4010
					|| this instanceof ActivityMainHgm4020) {
				this.showDialog(5, null);
			} else {
				this.finish();
			}
			break;
		case R.id.menu_btn_read_cfg:
			// A read is refused when the model chosen in the app differs from the model the
			// service holds. The check is skipped while service is null.
			if(this.service != null && this.application.devModel != this.service.devModel){
				Toast.makeText(this, R.string.label_kzqxhbpp_wdq,
						Toast.LENGTH_LONG).show();
				break;
			}
			this.showDialog(6);
			break;
		case R.id.menu_btn_write_cfg:
			if(this.service != null && this.application.devModel != this.service.devModel){
				Toast.makeText(this, R.string.label_kzqxhbpp_wxr,
						Toast.LENGTH_LONG).show();
				break;
			}
			this.showDialog(7);
			break;
		// This case and the save cases use service without a null check, so they assume binding
		// has already completed.
		case R.id.menu_btn_create_cfg:
			this.service.ctrCreateConfig();
			break;
		case R.id.menu_btn_open_cfg:

			this.showDialog(9);

			break;
		case R.id.menu_btn_save_cfg:
			// With no file path yet, this asks for a name through dialog 10. Otherwise saveData
			// first pushes the screen's values to the service, and the file is written to the same
			// path.
			if (this.service.fileLoc == null) {
				showDialog(10);
			} else {
				this.saveData();
				this.service.ctrSaveFile(this.service.fileLoc);
			}
			break;
		case R.id.menu_btn_save_cfg1:
			this.showDialog(10);
			break;
		case R.id.menu_btn_save_history:
			this.saveHistory();
			break;
		case R.id.menu_btn_read_history:
			if(this.service != null && this.application.devModel != this.service.devModel){
				Toast.makeText(this, R.string.label_kzqxhbpp_wdq,
						Toast.LENGTH_LONG).show();
				break;
			}
			if (this.service != null) {
				this.service.ctrHistoryRead();
			}
			break;
		case R.id.menu_btn_clean_history:
			if(this.service != null && this.application.devModel != this.service.devModel) {
				Toast.makeText(this, R.string.label_kzqxhbpp_wqc, Toast.LENGTH_LONG).show();
				break;
			}
			this.showDialog(8);
			break;
		case R.id.menu_btn_conn_stat:
			this.startActivity(new Intent(this, ActivityAlarmWarning.class));
			break;
		case R.id.menu_btn_conn:
			this.startActivity(new Intent(this, ActivityBleList.class));
			break;
		case R.id.menu_btn_exit:
			this.showDialog(5, null);
			break;
		case R.id.menu_btn_usbconn:
			// The item is styled as active and the Bluetooth callback is marked connected only if
			// setUSB actually put the service into USB mode.
			this.service.setUSB();
			if(this.service.isUSB){
				menuConn.setVisible(false);
				menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
				this.application.myBluetoothBattCallback.connectStateBle = true;
			}
			break;
		}
		// Every case falls through to the platform handler, which is why the return value comes
		// from super.
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		ViewUtil.setOverflowIconVisible(featureId, menu);
		return super.onMenuOpened(featureId, menu);
	}

	/**
	 * showDialog caches each dialog by id, so this runs only when a dialog is first shown.
	 */
	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		// Only showDialog(5, null) passes args here, so these values usually keep their defaults.
		boolean booleanValue = false;
		int flag_int = 0;
		if (args != null) {
			booleanValue = args.getBoolean("booleanValue");
			flag_int = args.getInt("flag_int", 0);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.label_ts);
		builder.setCancelable(true);
		Dialog dialog = null;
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
			dialogHasWrite = dialog;
			// Dialog 2 closes itself after about 3000 ms through TaskHasWrite, started in
			// onPrepareDialog each time it is shown.
			break;
		case 3:
			builder.setMessage(R.string.label_xrpzsb);
			dialog = builder.create();
			break;
		case 4:
			// Pressing OK sends the typed text as the controller password with the write request,
			// then closes this dialog.
			Dialog passwordDialog = new Dialog(this);
			this.dialog = passwordDialog;
			passwordDialog.setTitle(R.string.label_qsrkzqmm);
			passwordDialog.setContentView(R.layout.dialog_password);
			final TextView tvPassword = (TextView) passwordDialog
					.findViewById(R.id.tvPassword);
			Button btnOK = (Button) passwordDialog.findViewById(R.id.btnOK);
			btnOK.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String password = "" + tvPassword.getText();
					service.ctrCfgWrite(password);
					dismissDialog(4);
				}
			});
			dialog = passwordDialog;
			break;
		case 5:
			builder.setMessage(R.string.label_qdtccx);
			builder.setPositiveButton(R.string.menu_btn_exit,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							ViewUtil.closeApp(ActivityBaseHgm4000.this);
						}
					});
			builder.setNegativeButton(R.string.label_cancel, null);
			builder.setCancelable(true);
			dialog = builder.create();
			break;
		case 6:
			builder.setMessage(R.string.label_jjdqpp);
			builder.setPositiveButton(R.string.label_ok,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							// In cloud mode the progress dialog stays up until handler message 25
							// dismisses it. Otherwise the read goes straight to the controller.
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
			dialog = builder.create();
			break;
		case 7:
			builder.setMessage(R.string.label_jjxrpp);
			builder.setPositiveButton(R.string.label_ok,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							// saveData runs before either write path, so the values on screen are
							// what gets written.
							ActivityBaseHgm4000.this.saveData();
							if (BaseApplication.isCloud) {
								progress.setTitle(R.string.menu_btn_write_cfg);
								progress.show();
								service.writeConfigFromCloud();
							} else {
								// "%04d" pads 318 to the four-character string "0318", which is
								// passed as the password argument.
								service.ctrCfgWrite(String.format("%04d", 318));
							}
						}
					});
			builder.setNegativeButton(R.string.label_cancel, null);
			builder.setCancelable(true);
			dialog = builder.create();
			break;
		case 8:
			builder.setMessage(R.string.label_jjqckzqlssj);
			builder.setPositiveButton(R.string.label_ok,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							ActivityBaseHgm4000.this.service.ctrHistorySweep();
						}
					});
			builder.setNegativeButton(R.string.label_cancel, null);
			builder.setCancelable(true);
			dialog = builder.create();
			break;
		case 9:
			String title = MessageFormat.format(this.getResources().getString(
					R.string.label_wjts),
					this.getResources().getString(R.string.paramBaseCfgPath));
			// The chooser lists files ending in ".hgm" in the configured folder. The picked path
			// is handed to the service to open and then shown in a toast.
			dialog = OpenFileDialog4000.createDialog(id, this, "" + title,
					new OpenFileCallbackBundle() {
						@Override
						public void callback(Bundle bundle) {
							String filepath = bundle.getString("fileLoc");
							if (ActivityBaseHgm4000.this.service != null) {
								ActivityBaseHgm4000.this.service
										.ctrOpenCfg(filepath);
							}
							Toast.makeText(
									ActivityBaseHgm4000.this
											.getApplicationContext(),
									MessageFormat.format(
											ActivityBaseHgm4000.this
													.getResources().getString(
															R.string.label_xzlwj),
											filepath), Toast.LENGTH_LONG)
									.show();
						}
					}, ".hgm;");
			break;
		case 10:
			dialog = new Dialog(this);
			this.dialog = dialog;
			dialog.setTitle(R.string.label_wjm);
			dialog.setContentView(R.layout.dialog_file_name);
			final TextView fileName = (TextView) dialog
					.findViewById(R.id.tvFileName);
			Button btnOKToSaveCfg = (Button) dialog.findViewById(R.id.btnOK);
			btnOKToSaveCfg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String filename = "" + fileName.getText();
					// An empty or invalid name only shows a toast and keeps the dialog open.
					if (filename.length() == 0
							|| !FileUtils.isValidFileName(filename)) {
						Toast.makeText(getApplicationContext(),
								R.string.label_qsrhsdwjm, Toast.LENGTH_LONG)
								.show();
					} else {
						ActivityBaseHgm4000.this.saveData();
						// The file goes into the app's config folder with ".hgm" appended. For
						// example, the name "cfg" becomes "<config folder>/cfg.hgm".
						ActivityBaseHgm4000.this.service
								.ctrSaveFile(FileUtils.getCfgFolder(
										getApplicationContext())
										.getAbsoluteFile() + "/" + filename
										+ ".hgm");
						dismissDialog(10);
					}
				}
			});
			// The name is prefilled on every show, even though the dialog itself is cached. It is
			// built from the spinner entry at index devModel, then "_", then the current time
			// formatted as yyyyMMddHHmmss.
			dialog.setOnShowListener(new DialogInterface.OnShowListener() {
				@Override
				public void onShow(DialogInterface arg0) {
					String generator = getResources().getStringArray(
							R.array.menu_activityMain_spinner)[((BaseApplication) getApplication()).devModel];
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
							"yyyyMMddHHmmss");
					((TextView) ((Dialog) arg0).findViewById(R.id.tvFileName))
							.setText(generator + "_"
									+ simpleDateFormat.format(new Date()));
				}
			});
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
		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		super.onPrepareDialog(id, dialog, args);
		// A fresh TaskHasWrite starts on each show of dialog 2, so every success message closes by
		// itself after about 3000 ms.
		if (id == 2) {
			new TaskHasWrite().executeOnExecutor(executor,new Void[] {});
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On the two main screens Back is consumed and asks to confirm exit. Elsewhere it goes to
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (this instanceof ActivityMainHgm4010
					|| this instanceof ActivityMainHgm4020) {
				this.showDialog(5);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * This must run after onCreateOptionsMenu, because every item field is dereferenced without a
	 * null check. It first hides all controlled items, then shows the ones the chosen model needs.
	 * menuConnStat and menuExit are left untouched.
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

		switch (model){
			case MENU_MODEL_BLE:
				this.menuScan.setVisible(true);
				break;
			case MENU_MODEL_MAIN:
				// The USB item replaces the connect item only when a bound service reports USB
				// mode.
				if(this.service != null && this.service.isUSB){
					this.menuUsb.setVisible(true);
					this.menuConn.setVisible(false);
					this.menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
				}else {
					this.menuUsb.setVisible(false);
					this.menuConn.setVisible(true);
				}
				break;
			case MENU_MODEL_CONFIG:
				if(this.service != null && this.service.isUSB){
					this.menuUsb.setVisible(true);
					this.menuConn.setVisible(false);
					this.menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
				}else {
					this.menuUsb.setVisible(false);
					this.menuConn.setVisible(true);
				}
				this.menuCfgRead.setVisible(true);
				this.menuCfgWrite.setVisible(true);
				this.menuCfgNew.setVisible(true);
				this.menuCfgOpen.setVisible(true);
				this.menuCfgSave.setVisible(true);
				this.menuCfgSave1.setVisible(true);
				break;
			case MENU_MODEL_MONITOR:
				if(this.service != null && this.service.isUSB){
					this.menuUsb.setVisible(true);
					this.menuConn.setVisible(false);
					this.menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
				}else {
					this.menuUsb.setVisible(false);
					this.menuConn.setVisible(true);
				}
				break;
			case MENU_MODEL_HISTORY:
				if(this.service != null && this.service.isUSB){
					this.menuUsb.setVisible(true);
					this.menuConn.setVisible(false);
					this.menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
				}else {
					this.menuUsb.setVisible(false);
					this.menuConn.setVisible(true);
				}
				this.menuHistoryClean.setVisible(true);
				this.menuHistoryRead.setVisible(true);
				this.menuHistorySave.setVisible(true);
				break;
		}

		// In cloud mode the connect item is hidden whatever the model.
		if(BaseApplication.isCloud){
			menuConn.setVisible(false);
		}
	}

	private void initServiceConnection() {
		Log.d(TAG, "initConn");
		this.conn = new ServiceConnection() {
			@Override
			public void onServiceDisconnected(ComponentName name) {
				Log.d(TAG, "onServiceDisconnected");
			}
			@Override
			public void onServiceConnected(ComponentName name, IBinder binder) {
				Log.d(TAG, "onServiceConnected");
				ServiceBle4000.ServiceBleBinder serviceBinder = (ServiceBle4000.ServiceBleBinder) binder;
				ActivityBaseHgm4000.this.service = serviceBinder
						.getService();
				// The order here matters. The service must be stored and given the handler before
				// onServiceConnted uses it, and setUSB runs last.
				ActivityBaseHgm4000.this.service
						.setHandler(ActivityBaseHgm4000.this.handler);
				ActivityBaseHgm4000.this.onServiceConnted();
				ActivityBaseHgm4000.this.service.setUSB();
			}
		};
		Log.d(TAG, "ServiceConnection" + this.conn.toString());
	}

	private void initHandler() {
		this.handler = new SessionHandler() {
			@Override
			public void handleMessage(final Message msg) {
				// Every bundle key is read up front for every message. Missing keys give defaults,
				// with model defaulting to -1 and the others to 0, false or null. flag and flags
				// both come from booleanValue, so they always hold the same value.
				final Bundle data = msg.getData();
				final int flag_int = data.getInt("flag_int", 0);
				final boolean flag = data.getBoolean("booleanValue");
				final byte[] bytes = data.getByteArray("bytes");
				final byte[] bytes01 = data.getByteArray("bytes01");
				final byte[] bytes03 = data.getByteArray("bytes03");
				final boolean flags = data.getBoolean("booleanValue");
				final int intValue = data.getInt("intValue", 0);
				final String fileLoc = data.getString("fileLoc");
				final int percent = data.getInt("percent");
				final int model = data.getInt("model", -1);
				switch (msg.what) {
				case 18:
					// A model change is only forwarded when it succeeded and the model is known,
					// so onNotifyModel's -1 branch is not reached from here.
					if (flag && -1 != model) {
						onNotifyModel(model);
					}
					break;
				case 19:
					ActivityBaseHgm4000.this.onNotifyCfgSave(flags, fileLoc);
					break;
				case 0:
					if (flag) {
						ActivityBaseHgm4000.this.showDialog(0);
						ActivityBaseHgm4000.this.onNotifyCfgRead(flags);
					} else
						ActivityBaseHgm4000.this.showDialog(1);
					break;
				case 1:
					// For a write, a failure dismisses the progress dialog and shows dialog 3. A
					// success below 100 updates the progress text, so 40 shows "40%". At 100 the
					// progress closes, dialog 2 opens and drawData refreshes the screen.
					if (!flag) {
						ActivityBaseHgm4000.this.progress.dismiss();
						ActivityBaseHgm4000.this.showDialog(3);
					} else {
						if (percent == 100) {
							ActivityBaseHgm4000.this.progress.dismiss();
							ActivityBaseHgm4000.this.showDialog(2);
							ActivityBaseHgm4000.this.drawData();
						} else {
							ActivityBaseHgm4000.this.progress.setMessage(percent
									+ "%");
							if (!ActivityBaseHgm4000.this.progress.isShowing())
								ActivityBaseHgm4000.this.progress.show();
						}
					}
					break;
				case 3:
					ActivityBaseHgm4000.this.onNotifyMonitor(flags, bytes);
					break;
				case 4:
					ActivityBaseHgm4000.this.onNotifyHistoryGet(flags, bytes);
					break;
				case 5:
					ActivityBaseHgm4000.this.onNotifyHistorySweep(flags);
					break;
				case 7:
					ActivityBaseHgm4000.this.onNotifySetTotalRunTime(flags);
					break;
				case 8:
					ActivityBaseHgm4000.this.onNotifySetLaunchedTimes(flags);
					break;
				case 9:
					ActivityBaseHgm4000.this.onNotifySetkWh(flags);
					break;
				case 6:
					ActivityBaseHgm4000.this.onNotifySetDateTime(flags);
					break;
				case 11:
					ActivityBaseHgm4000.this.onNotifyConnStat(flags);
					break;
				case 12:
					ActivityBaseHgm4000.this.onNotifyHeartBeat(bytes01, bytes03);
					break;
				case 15:
					// 需要输入控制器密码
					ActivityBaseHgm4000.this.progress.dismiss();
					ActivityBaseHgm4000.this.showDialog(4);
					break;
				case 23:
					ActivityBaseHgm4000.this.onNotifyLineModel(flags,
							intValue);
					break;
				case 20:
					if (flag) {
						ActivityBaseHgm4000.this.showDialog(11);
						ActivityBaseHgm4000.this.onNotifyCfgRead(flags);
					}
					else
						ActivityBaseHgm4000.this.showDialog(12);
					break;
				case 14:
					ActivityBaseHgm4000.this.onNotifyBaseStat(bytes);
					break;
				case 21:
					if (flag) {
						ActivityBaseHgm4000.this.showDialog(13);
						ActivityBaseHgm4000.this.onNotifyCfgRead(flags);
					}
					else
						ActivityBaseHgm4000.this.showDialog(14);
					break;
				case 25:
					// The progress dialog opened by the cloud read in dialog 6 is dismissed before
					// the result is shown.
					ActivityBaseHgm4000.this.progress.dismiss();
					if (flag){
						showDialog(0);
						onNotifyCfgRead(true);
					}else
						showDialog(1);
					break;
				case 26:
					// Here success closes the progress dialog directly. A failure with a percent
					// other than 100 only updates the progress text, and a failure at 100 changes
					// nothing.
					if (flag){
						progress.dismiss();
						showDialog(2);
						drawData();
					}else if(percent != 100){
						progress.setMessage(percent +"%");
						if(!progress.isShowing()){
							progress.show();
						}
					}
					break;
				}
			}
		};
	}

	/**
	 * This asks the service for the current link state and registers the service as the listener
	 * of the application's Bluetooth callback.
	 */
	public void onServiceConnted() {
		this.service.getConnStat();
        this.application.myBluetoothBattCallback.setCallbackListener(this.service);
	}

	public void onNotifyConnStat(boolean connStat) {
		flagConnectStateBle = connStat;
		// The timestamp is refreshed for both true and false reports. The "on" icon then depends
		// on the flag together with a report from the last 5000 ms.
		this.timeStampConnectStateBle = System.currentTimeMillis();
		if (connStat == false) {
			// menuConnStat and menuConn are assigned together, so checking one is enough before
			// the menu exists.
			if (this.menuConnStat != null) {
				this.menuConnStat.setVisible(false);
				this.menuConn.setIcon(R.drawable.menu_conn_stat_off);
			}
		}
	}

	public void onNotifyHeartBeat(byte[] bytes, byte[] bytes2) {}

	public void onNotifyAlarmAndWarning(List<String> alarms, List<String> warmings){}

	/**
	 * A null frame counts as "no alarm" and resets the alarm timestamp. Otherwise each frame also
	 * requests the device model and, over USB, marks the link as up.
	 */
	public void onNotifyMonitor(boolean flag, byte[] bytes) {
		if (bytes == null) {
			flagAlarm = false;
			timeStampAlarm = System.currentTimeMillis();
			return;
		}

        service.ctrGetDevModel();

		if(service.isUSB) {
			ActivityBaseHgm4000.flagConnectStateBle = true;
		}

		Bits bits = new Bits(bytes);
		// 获取告警
		List<String> alerms = this.getAlerms(bits);
		// 获取报警
		List<String> warmings = this.getWarmings(bits);
		// The timestamp is refreshed only by frames that hold an alarm or warning. The alarm item
		// therefore disappears about 5000 ms after the last such frame.
		if (alerms.size() > 0 || warmings.size() > 0) {
			this.onNotifyAlarmAndWarning(alerms, warmings);
			flagAlarm = true;
			timeStampAlarm = System.currentTimeMillis();
		} else {
			flagAlarm = false;
		}
		// Bits 41, 42 and 43 map to line models 2, 1 and 0. If several bits are set, each matching
		// onSwitchModel call runs in that order.
		if (bits.getBooleanAt(41)) {
			Log.d(TAG, "自动");
			this.onSwitchModel(2);
		}
		if (bits.getBooleanAt(42)) {
			Log.d(TAG, "手动");
			this.onSwitchModel(1);
		}
		if (bits.getBooleanAt(43)) {
			Log.d(TAG, "停机");
			this.onSwitchModel(0);
		}
	}

	public void onSwitchModel(int lineModel) {}

	public void drawData() {}

	public void saveData() {}

	public void saveHistory() {}

	public void onNotifyCfgRead(boolean flag) {
		if (flag) {
			Toast.makeText(this, R.string.label_dqpzcg, Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(this, R.string.label_dqpzsb, Toast.LENGTH_SHORT)
					.show();
		}
	}

	public void onNotifyCfgWrite(boolean flag) {
		if (flag) {
			Toast.makeText(this, R.string.label_xrpzcg, Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(this, R.string.label_xrpzsb, Toast.LENGTH_SHORT)
					.show();
		}
	}

	public void onNotifyModel(int model) {
		Log.d(TAG, "onNotifyModel");
		if (model == -1) {
			Toast.makeText(this, R.string.label_bzcdkzqxh, Toast.LENGTH_LONG)
					.show();
		} else {
			// The model is stored on the service before the jump, so the next screen's model check
			// sees the new value.
			this.service.devModel = model;
			HDModelUtil.jump(this, model);
		}
	}

	public void onNotifyCfgSave(boolean flag, String fileLoc) {
		// This dialog is created fresh on each call instead of through showDialog, so it is not
		// cached.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.label_ts);
		if (flag) {
			builder.setMessage(MessageFormat.format(this.getResources()
					.getString(R.string.label_cgbcpzd), fileLoc));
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
	 * 获取告警
	 *
	 * @param bits
	 */
	public List<String> getAlerms(Bits bits) {
		return this.getStringArray(bits,
				this.getResources().getStringArray(R.array.monitor_alarm4000));
	}

	/**
	 * 获取报警
	 *
	 * @param bits
	 */
	public List<String> getWarmings(Bits bits) {
		return this.getStringArray(bits,
				this.getResources().getStringArray(R.array.monitor_warning4000));
	}

	/**
	 * 取出 bits 中置位的位对应的非空字符串
	 *
	 * @param bits
	 * @param list
	 */
	public List<String> getStringArray(Bits bits, String[] list) {
		// Entry i of list is paired with bit i, and entries that are null or empty are skipped.
		// With list {"A","B","C"} and bits 0 and 2 set, the result is ["A","C"]. A null or empty
		// Bits always gives an empty list.
		List<String> alarm = new ArrayList<String>();
		if (bits == null || bits.size() <= 0) {
			return alarm;
		}
		for (int i = 0; i < list.length; i++) {
			String item = list[i];
			if (bits.getBooleanAt(i) && item != null && !"".equals(item)) {
				alarm.add(item);
			}
		}
		return alarm;
	}

	/**
	 * The loop sleeps 2000 ms between ticks, and each tick's work runs on the UI thread in
	 * onProgressUpdate. An interrupt from cancel(true) is caught, and the isCancelled check then
	 * ends the loop.
	 */
	class TaskHeardBeat extends AsyncTask<Void, Void, Void> {

		static final String TAG = "TaskHeardBeat";

		@Override
		protected Void doInBackground(Void... params) {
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
			// 云端模式下
			if (BaseApplication.isCloud) {
				return;
			}

			// Each tick asks for the link state, then base state if enabled, then monitor data.
			// All three need a bound service.
			if (service != null) {
				service.getConnStat();
				if (baseState) {
					Log.d(TAG, "监控 ,获取控制器基本信息");
					ActivityBaseHgm4000.this.service.ctrBaseState();
				}
				service.ctrMonitor();
			}
		}
	}

	/**
	 * Turning this on adds a ctrBaseState request to every heartbeat tick.
	 */
	public void monitorBaseState(boolean isMonitor) {
		this.baseState = isMonitor;
	}

	/**
	 * Drives the connection icon and the alarm menu item. It ticks every 1000 ms and does nothing
	 * while the activity is paused or before its menu is built. Over Bluetooth the icon shows "on"
	 * only if onNotifyConnStat ran within the last 5000 ms. With a report at t and ticks at t+4000 and t+6000, the icon is
	 * on and then off. Over USB that time window is not checked.
	 */
	class TaskConnStat extends AsyncTask<Void, Boolean, Void> {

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
			if (ActivityBaseHgm4000.this.pause || menuConnStat == null) {
				return;
			}

			long cur = System.currentTimeMillis();
			Log.d(TAG, "刷新连接状态" + flagConnectStateBle);

			// In USB mode the connection icon is left as it is, and only the alarm item is
			// updated.
			if(ActivityBaseHgm4000.this.service != null && ActivityBaseHgm4000.this.service.isUSB){
				if (flagConnectStateBle && flagAlarm && (cur - timeStampAlarm) < 5000) {
					menuConnStat.setVisible(true);
				} else {
					menuConnStat.setVisible(false);
					// Clearing flagAlarm when the item is hidden keeps it hidden until a new alarm
					// frame sets the flag again.
					flagAlarm = false;
				}
			}else {
				int drawableId = R.drawable.menu_conn_stat_off;
				if (flagConnectStateBle
						&& (cur - timeStampConnectStateBle) < 5000) {
					if (flagAlarm && (cur - timeStampAlarm) < 5000) {
						menuConnStat.setVisible(true);
					} else {
						menuConnStat.setVisible(false);
						flagAlarm = false;
					}
					drawableId = R.drawable.menu_conn_stat_on;
				}

				if (menuConn != null) {
					menuConn.setIcon(drawableId);
				}
			}
		}
	}

	public void onNotifyHistoryGet(boolean flag, byte[] bytes) {}

	public void onNotifyHistorySweep(boolean flag) {}

	public void onNotifySetTotalRunTime(boolean flag) {}

	public void onNotifySetkWh(boolean flag) {}

	public void onNotifyLineModel(boolean flag, int lineModel) {}

	public void onNotifySetDateTime(boolean flag) {}

	public void onNotifySetLaunchedTimes(boolean flag) {}

	public void onNotifyBaseStat(byte[] bytes) {}
	
	/**
	 * The 3000 ms sleep runs on the pool, and the dismiss runs on the UI thread in onPostExecute.
	 * Any exception thrown by dismiss is ignored.
	 */
	class TaskHasWrite extends AsyncTask<Void, Void, Void> {
		
		@Override
		protected Void doInBackground(Void... urls) {
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			if (dialogHasWrite!=null) {
				try {
					dialogHasWrite.dismiss();
				} catch (Exception e) {
				}
			} 
		}
		

	}
	
}
