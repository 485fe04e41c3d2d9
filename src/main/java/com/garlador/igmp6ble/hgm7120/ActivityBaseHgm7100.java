/*
 * Base screen for the controller screens: it binds to ServiceBle7100, routes the service's Handler
 * messages to overridable onNotify hooks, and keeps the action-bar menu in step with BLE, USB and
 * alarm state. onCreate builds the Handler and the ServiceConnection and starts two endless
 * background loops. onResume starts and binds the service, and onServiceConnected hands the
 * Handler to it, so messages the service posts there reach handleMessage. The heartbeat loop polls
 * the service every two seconds, monitor frames are decoded into alarm and warning lists, and the
 * one-second status loop shows or hides icons from the static connection and alarm flags and their
 * timestamps. Dialogs are built once per numeric id through showDialog and onCreateDialog.
 */
package com.garlador.igmp6ble.hgm7120;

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
import com.garlador.igmp6ble.hgm7120.monitor.ActivityAlarmWarning;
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
import java.util.concurrent.Executors;

public class   ActivityBaseHgm7100 extends Activity {
	
	/**
	 * Set in onPause and cleared at the end of onResume; both timer tasks skip their UI work while
	 * it is true.
	 */
	boolean pause = false;
	ActionBar actionBar;
	private static final String TAG = "ActivityBaseHgm7100";
	public static final int MENU_MODEL_HIDE = -1;
	public static final int MENU_MODEL_BLE = 0;
	public static final int MENU_MODEL_MAIN = 1;
	public static final int MENU_MODEL_CONFIG = 2;
	public static final int MENU_MODEL_MONITOR = 3;
	public static final int MENU_MODEL_HISTORY = 4;
	/**
	 * When true, each heartbeat also calls ctrBaseState on the service; set through
	 * monitorBaseState.
	 */
	public boolean baseState = false;
	/**
	 * Static, so alarm state is shared by every screen built on this class; in BLE mode
	 * TaskConnStat shows the alarm icon only while flagAlarm is set and this stamp is under 5000
	 * ms old.
	 */
	private static long timeStampAlarm = System.currentTimeMillis();
	private static boolean flagAlarm = false;
	/**
	 * Static link flag shared across screens; refreshed from MyBluetoothGattCallback in onResume
	 * and by onNotifyConnStat, and cleared on USB detach.
	 */
	protected static boolean flagConnectStateBle = false;
	/**
	 * Time of the last onNotifyConnStat; in BLE mode the link counts as up only within 5000 ms of
	 * it.
	 */
	private long timeStampConnectStateBle = 0;
	protected ServiceConnection conn = null;
	protected BaseApplication application = null;
	public ServiceBle7100 service = null;
	public SessionHandler handler = null;
	/**
	 * Both endless loops run here instead of on AsyncTask's default serial executor, where the
	 * first loop would block every task queued after it.
	 */
	protected Executor executor = Executors.newCachedThreadPool();
	TaskHeardBeat taskAlarm = null;
	TaskConnStat taskConnStat = null;
	protected ProgressDialog progress;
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
	private MenuItem menuUsb;
	private MyBroadcastReceiver brc;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate");
		application = (BaseApplication) getApplication();
		//注册广播
		brc = new MyBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.intent.action.MY_BROADCAST");
		intentFilter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");//添加广播（USB插入）
		intentFilter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");//添加广播（USB拔出）
		// Android8 广播
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  //Android8 广播
			// On Build O and later the receiver is registered with the not-exported flag; older
			// releases use the plain two-argument call.
			registerReceiver(brc,intentFilter,Context.RECEIVER_NOT_EXPORTED);
		}else {
			registerReceiver(brc, intentFilter);
		}

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		getActionBar().setDisplayHomeAsUpEnabled(true);
		actionBar = getActionBar();
	
		// Heartbeat and status loops start here and run until onDestroy cancels them; pause only
		// makes them skip work.
		taskAlarm = new TaskHeardBeat();
		taskAlarm.executeOnExecutor(executor);
		
		taskConnStat = new TaskConnStat();
		taskConnStat.executeOnExecutor(executor);

		// The Handler must exist before the ServiceConnection fires, because onServiceConnected
		// passes it to the service; conn must exist before onResume binds.
		initHandler();
		initServiceConnection();
		progress = new ProgressDialog(this);
		progress.setTitle(R.string.label_xrsj);
	}
	
	@Override
	protected void onResume() {
		Log.d(TAG, "onResume");
		super.onResume();
		// Resynchronises the static flag from the GATT callback, since it may have changed while
		// this screen was paused.
		flagConnectStateBle = MyBluetoothGattCallback.connectStateBle;
		if(menuConn != null) {
			if(flagConnectStateBle) {
				menuConn.setIcon(R.drawable.menu_conn_stat_on);
			} else {
				menuConn.setIcon(R.drawable.menu_conn_stat_off);
			}
		}
		onNotifyConnStat(flagConnectStateBle);
		Intent intent = new Intent(getApplicationContext(), ServiceBle7100.class);
		// startService keeps the service running after onPause unbinds; bindService then delivers
		// its binder to conn.
		startService(intent);
		bindService(intent, conn, Context.BIND_AUTO_CREATE);
		pause = false;
	}

	@Override
	protected void onPause() {
		Log.d(TAG, "onPause");
		pause = true;
		// Every onResume binds and every onPause unbinds, keeping the calls paired; the service
		// field keeps its last value after unbinding.
		unbindService(conn);
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		// cancel(true) interrupts the sleeping loops, and their while condition then ends them.
		taskAlarm.cancel(true);
		taskConnStat.cancel(true);
		unregisterReceiver(brc);
		super.onDestroy();

	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.hgm7120_activity_base_menu, menu);

		// Menu items are cached in fields; setMenuModel, the status loop and the USB receiver all
		// dereference them, so those paths work only after this method has run.
		menuScan = menu.findItem(R.id.menu_btn_scan);
		menuConnStat = menu.findItem(R.id.menu_btn_conn_stat);
		menuConn = menu.findItem(R.id.menu_btn_conn);
		// The alarm icon is shown only when linked and an alarm is flagged; when linked without an
		// alarm its visibility is left as inflated.
		if(flagConnectStateBle) {
			menuConn.setIcon(R.drawable.menu_conn_stat_on);
			if(flagAlarm) {
				menuConnStat.setVisible(true);
			}
		} else {
			menuConn.setIcon(R.drawable.menu_conn_stat_off);
			Log.e("onCreateOptionsMenu","menuConnStat.setVisible");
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

		// Config-file and history-save items start hidden; setMenuModel reveals them per screen.
		menuCfgNew.setVisible(false);
		menuCfgOpen.setVisible(false);
		menuCfgSave.setVisible(false);
		menuCfgSave1.setVisible(false);
		menuHistorySave.setVisible(false);

		// A USB link recorded in BaseApplication replaces the Bluetooth connect item with the USB
		// item.
		if (BaseApplication.usbConn){	//usb
			menuUsb.setVisible(true);
			menuConn.setVisible(false);
			menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
		}
		return true;
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.menu_btn_usbconn:			//USB连接
			// Switching is tried only when not already on USB; the menu changes only if setUSB
			// actually turned isUSB on, and the GATT flag is then set so onResume treats the link
			// as up.
			if (!service.isUSB) {
				service.setUSB();
				if (service.isUSB) {
					menuConn.setVisible(false);
					menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
					MyBluetoothGattCallback.connectStateBle = true;
				}
			}
			break;
		case R.id.menu_btn_conn:			//蓝牙连接
			startActivity(new Intent(this, ActivityBleList.class));
			break;
		case R.id.menu_btn_conn_stat:
			if (this instanceof ActivityAlarmWarning)
				break;
			startActivity(new Intent(this, ActivityAlarmWarning.class));
			break;
		case R.id.menu_btn_read_cfg:
			// A bound service whose devModel differs from the application's selected model blocks
			// the read with a toast; with no service bound the check is skipped.
			if (service != null && application.devModel != service.devModel) {
				Toast.makeText(this, R.string.label_kzqxhbpp_wdq, Toast.LENGTH_LONG).show();
				break;
			}
			// Dialog 6 asks for confirmation, and its OK handler starts the read.
			progress.setTitle(R.string.label_dqsj);
			showDialog(6);
			break;
		case R.id.menu_btn_write_cfg:
			if (service != null && application.devModel != service.devModel) {
				Toast.makeText(this, R.string.label_kzqxhbpp_wxr, Toast.LENGTH_LONG).show();
				break;
			}
			progress.setTitle(R.string.label_xrsj);
			showDialog(7);
			break;
		case R.id.menu_btn_create_cfg://新建
			service.ctrCreateConfig();
			break;
		case R.id.menu_btn_open_cfg:
			showDialog(9);
			break;
		case R.id.menu_btn_save_cfg1:
			showDialog(10);
			break;
		case R.id.menu_btn_save_cfg:
			// Without a remembered file path the user is asked for a name first (dialog 10);
			// otherwise saveData runs and the service writes to that same path.
			if (service.fileLoc == null) {
				showDialog(10);
				break;
			}
			saveData();
			service.ctrSaveFile(service.fileLoc);
			break;
		case R.id.menu_btn_read_history:
			if (service != null && application.devModel != service.devModel) {
				Toast.makeText(this, R.string.label_kzqxhbpp_wdq, Toast.LENGTH_LONG).show();
				break;
			}
			// Unlike the config items, history read needs a bound service and does nothing without
			// one.
			if (service == null) {
				break;
			}
			service.ctrHistoryRead();
			break;
		case R.id.menu_btn_clean_history:
			if (service != null && application.devModel != service.devModel) {
				Toast.makeText(this, R.string.label_kzqxhbpp_wqc, Toast.LENGTH_LONG).show();
				break;
			}
			showDialog(8);
			break;
		case R.id.menu_btn_save_history:
			saveHistory();
			break; 
		case android.R.id.home:
			// The two main screens confirm before exiting the app; any other screen just finishes.
			if (this instanceof ActivityMainHgm7120N || this instanceof ActivityMainHgm7110N) {
				showDialog(5);
				break;
			} 
			finish();
			break;
		case R.id.menu_btn_exit:
			showDialog(5);
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		// Overflow icon visibility is delegated to ViewUtil before the default handling.
		ViewUtil.setOverflowIconVisible(featureId, menu);
		return super.onMenuOpened(featureId, menu);
	}

	/**
	 * Last custom dialog built (ids 10 and 4); dialogHasWrite holds write-success dialog 2 so
	 * TaskHasWrite can close it.
	 */
	Dialog dialog = null;
	Dialog dialogHasWrite;

	/**
	 * showDialog calls this once per id and then reshows the cached result, so per-show behaviour
	 * belongs in listeners or onPrepareDialog. Ids: 0/1 read success/failure, 2/3 write
	 * success/failure, 4 password, 5 exit, 6 confirm read, 7 confirm write, 8 confirm history
	 * clear, 9 open file, 10 file name, 11/12 and 13/14 success/failure pairs for handler messages
	 * 20 and 21. Any other id returns null.
	 */
	protected Dialog onCreateDialog(int id, Bundle bundle) {
		boolean aBoolean = false;
		int flag_int = 0;
		if (bundle != null) {
			aBoolean = bundle.getBoolean("booleanValue");
			flag_int = bundle.getInt("flag_int",0);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.label_ts);
		builder.setCancelable(true);
		Dialog dialog = null;

		switch (id) {
		case 10://文件名输入框
			dialog = new Dialog(this);
			this.dialog = dialog;
			Dialog _dialog = this.dialog;
			_dialog.setTitle(R.string.label_wjm);
			_dialog.setContentView(R.layout.dialog_file_name);
			final TextView fileName = _dialog.findViewById(R.id.tvFileName);
			Button btnOK = _dialog.findViewById(R.id.btnOK);
			btnOK.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String s = fileName.getText()  + "";
					// Rejects an empty name and any name FileUtils.isValidFileName refuses,
					// leaving the dialog open.
					if(s.length() == 0 || !FileUtils.isValidFileName(s)){
						Toast.makeText(getApplicationContext(),R.string.label_qsrhsdwjm,Toast.LENGTH_LONG).show();
						return;
					}
					saveData();
					// The file goes in the config folder with .hgm appended, e.g. name abc becomes
					// <cfgFolder>/abc.hgm; saveData runs first, so subclasses can push edited
					// values before the write.
					service.ctrSaveFile(FileUtils.getCfgFolder(getApplicationContext()).getAbsolutePath() + "/" + s +".hgm");
					dismissDialog(10);
				}
			});
			// Runs on every show of the cached dialog and proposes a fresh default name: the
			// spinner label at index devModel, an underscore, then the current time as
			// yyyyMMddHHmmss (14 digits).
			this.dialog.setOnShowListener(new DialogInterface.OnShowListener() {
				@Override
				public void onShow(DialogInterface dialog) {
					String tag = getResources().getStringArray(R.array.menu_activityMain_spinner)[((BaseApplication)getApplication()).devModel];
					SimpleDateFormat formatter = new SimpleDateFormat ("yyyyMMddHHmmss");
					Date curDate = new Date(System.currentTimeMillis());//获取当前时间
					String _str = formatter.format(curDate);
					TextView fileName = ((Dialog)dialog).findViewById(R.id.tvFileName);
					fileName.setText(tag + "_" + _str);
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
		case 0://读取配置成功
			builder.setMessage(R.string.label_dqpzcg);
			builder.setCancelable(true);
			dialog = builder.create();
			break;
		case 1://读取配置失败
			builder.setMessage(R.string.label_dqpzsb);
			dialog = builder.create();
			break;
		case 2://写入机组参数成功
			builder.setMessage(R.string.label_xrpzcg);
			dialog = builder.create();
			// Remembered so TaskHasWrite, started in onPrepareDialog, can dismiss it three seconds
			// after it shows.
			dialogHasWrite = dialog;
			break;
		case 3://写入机组参数失败
			builder.setMessage(R.string.label_xrpzsb);
			dialog = builder.create();
			break;
		case 4://控制器密码输入框
			dialog = new Dialog(this);
			this.dialog = dialog;
			dialog.setTitle(R.string.label_qsrkzqmm);
			dialog.setContentView(R.layout.dialog_password);
			final TextView tvPassword = dialog.findViewById(R.id.tvPassword);
			// Cleared only when the dialog is first built; the cached dialog keeps earlier input
			// on later shows.
			tvPassword.setText("");
			Button btnPasswordOK = dialog.findViewById(R.id.btnOK);
			btnPasswordOK.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String s = tvPassword.getText() + "";
					// The typed text goes unchanged to ctrCfgWrite.
					service.ctrCfgWrite(s);
					dismissDialog(4);
				}
			});
			break;
		case 5:	//真的要关闭吗？
			builder.setMessage(R.string.label_qdtccx);
			builder.setPositiveButton(R.string.menu_btn_exit, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface paramDialogInterface, int paramInt) {
					ViewUtil.closeApp(ActivityBaseHgm7100.this);
				}
			});
			builder.setNegativeButton(R.string.label_cancel, null);
			builder.setCancelable(true);
			dialog = builder.create();
			break;
		case 6:	//确定读取配置吗？
			builder.setMessage(R.string.label_jjdqpp);
			builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface paramDialogInterface, int paramInt) {
					progress.setTitle(R.string.label_dqsj);
					// Cloud mode reads through startRead(999), whose argument equals the handler's
					// 999 case label; local mode calls clearMsg before ctrCfgRead.
					if (BaseApplication.isCloud) {
						service.startRead(999);
					} else {
						service.clearMsg();
						service.ctrCfgRead();
					}
				}
			});
			builder.setNegativeButton(R.string.label_cancel, null);
			builder.setCancelable(true);
			dialog = builder.create();
			break;
		case 7://确定写入参数吗？
			builder.setMessage(R.string.label_jjxrpp);
			builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface paramDialogInterface, int paramInt) {
					progress.setTitle(R.string.label_xrsj);
					// saveData runs first; then cloud mode calls startRead(26), the same value as
					// the handler's case 26, and local mode calls ctrCfgWrite with 318 zero-padded
					// by %04d to "0318".
					saveData();
					if (BaseApplication.isCloud) {
						service.startRead(26);
					} else {
						service.ctrCfgWrite(
								String.format("%04d", 318));
					}
				}
			});
			builder.setNegativeButton(R.string.label_cancel, null);
			builder.setCancelable(true);
			dialog = builder.create();
			break;
		case 8://确定清除所有数据吗？
			builder.setMessage(R.string.label_jjqckzqlssj);
			builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface paramDialogInterface, int paramInt) {
					service.ctrHistorySweep();
				}
			});
			builder.setNegativeButton(R.string.label_cancel, null);
			builder.setCancelable(true);
			dialog = builder.create();
			break;
		case 9://文件打开框
			// Only files ending in .hgm are offered; the chosen path is opened only if a service
			// is bound, but the toast naming it shows either way.
			dialog = OpenFileDialog6100.createDialog(id, this,
					MessageFormat.format(getResources().getString(R.string.label_wjts), getResources().getString(R.string.paramBaseCfgPath)),
					new OpenFileCallbackBundle() {
						@Override
						public void callback(Bundle bundle) {
							String f = bundle.getString("fileLoc");
							if (service != null) {
								service.ctrOpenCfg(f);
							}
							Toast.makeText(getApplicationContext(),
									MessageFormat.format(getResources().getString(R.string.label_xzlwj), f + ""),
									Toast.LENGTH_LONG).show();
						}
					}, ".hgm;");
			break;
		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		super.onPrepareDialog(id, dialog, args);
		// This runs on every show, so each showing of write-success dialog 2 gets its own
		// three-second auto-dismiss task.
		if (id == 2) {
			new TaskHasWrite().executeOnExecutor(executor);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back on either main screen asks for exit confirmation and consumes the key; elsewhere
		// the default back handling applies.
		if((keyCode == KeyEvent.KEYCODE_BACK && this instanceof ActivityMainHgm7120N)
				|| (keyCode == KeyEvent.KEYCODE_BACK && this instanceof ActivityMainHgm7110N)){
			showDialog(5);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 设置顶部菜单显示隐藏
	 * @param model
	 */
	public void setMenuModel(int model) {
		// Hides every item, then shows the set for the mode; MENU_MODEL_HIDE matches no case and
		// leaves them all hidden, while menuConnStat and menuExit are never touched. Must run
		// after onCreateOptionsMenu, since every item field is dereferenced.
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
			// USB state here comes from the bound service, not from BaseApplication.usbConn; with
			// no service bound the Bluetooth item is shown.
			if (service != null && service.isUSB) {	//usb
				menuUsb.setVisible(true);
				menuConn.setVisible(false);
				menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
			} else {
				menuUsb.setVisible(false);
				menuConn.setVisible(true);
			}
			break;
		case MENU_MODEL_CONFIG:
			if (service != null && service.isUSB) {	//usb
				menuUsb.setVisible(true);
				menuConn.setVisible(false);
				menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
			} else {
				menuUsb.setVisible(false);
				menuConn.setVisible(true);
			}
			menuCfgOpen.setVisible(true);
			menuCfgSave.setVisible(true);
			menuCfgSave1.setVisible(true);
			menuCfgRead.setVisible(true);
			menuCfgWrite.setVisible(true);
			menuCfgNew.setVisible(true);
			break;
		case MENU_MODEL_MONITOR:
			if (service != null && service.isUSB) {	//usb
				menuUsb.setVisible(true);
				menuConn.setVisible(false);
				menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
			} else {
				menuUsb.setVisible(false);
				menuConn.setVisible(true);
			}
			break;
		case MENU_MODEL_HISTORY:
			if (service != null && service.isUSB) {	//usb
				menuUsb.setVisible(true);
				menuConn.setVisible(false);
				menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
			} else {
				menuUsb.setVisible(false);
				menuConn.setVisible(true);
			}
			menuHistoryClean.setVisible(true);
			menuHistoryRead.setVisible(true);
			menuHistorySave.setVisible(true);
			break;
		}
	}
	
	private void initServiceConnection(){
		Log.d(TAG, "initConn");
		conn = new ServiceConnection() {
			@Override
			public void onServiceDisconnected(ComponentName componentName) {
				// Only logs; the service field keeps pointing at the old instance.
				Log.d(TAG, "onServiceDisconnected");
			}
			@Override
			public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
				Log.d(TAG, "onServiceConnected");
				// The cast relies on onResume binding only to ServiceBle7100.
				ServiceBle7100.ServiceBleBinder serviceBinder = (ServiceBle7100.ServiceBleBinder) iBinder;
				service = serviceBinder.getService();
				// The Handler is set before onServiceConnted and setUSB run, so anything those
				// calls post to it already has a target.
				service.setHandler(handler);
				onServiceConnted();
				service.setUSB();
			}
		};
		Log.d(TAG, "ServiceConnection" + conn.toString());
	}

	private void initHandler() {
		handler = new SessionHandler() {
			@Override
			public void handleMessage(Message msg) {
				// Each message carries its payload in the data Bundle, and every key is read with
				// a default, so a case ignores the keys it does not use.
				Bundle bundle = msg.getData();
				int flag_int = bundle.getInt("flag_int", 0);
				boolean aBoolean = bundle.getBoolean("booleanValue");
				byte[] bytes = bundle.getByteArray("bytes");
				byte[] bytes01 = bundle.getByteArray("bytes01");//心跳
				byte[] bytes03 = bundle.getByteArray("bytes03");//心跳
				int intValue = bundle.getInt("intValue",0);
				String fileLoc = bundle.getString("fileLoc");
				int percent = bundle.getInt("percent");
				int model = bundle.getInt("model",-1);
				switch (msg.what) {
				// Model -1, the default when the key is absent, is ignored here, as is any report
				// with aBoolean false.
				case 18://ble 的model
					if(aBoolean && model != -1){
						onNotifyModel(model);
					}
					break;
				case 19: //控制器保存配置后返回的文件保存到了哪里
					onNotifyCfgSave(aBoolean,fileLoc);
					break;
				// Messages 20 and 21 both refresh through onNotifyCfgRead on success but use
				// different dialog pairs, 11/12 and 13/14.
				case 20:
					if (aBoolean) {
						showDialog(11);
						onNotifyCfgRead(true);
						break;
					} 
					showDialog(12);
					break;
				case 21:
					if (aBoolean) {
						showDialog(13);
						onNotifyCfgRead(true);
						break;
					} 
					showDialog(14);
					break;
				// Progress rule: aBoolean true with any percent other than 100 updates and shows
				// the progress dialog (40 shows "40%"); exactly 100 closes it, shows dialog 2 and
				// redraws; false closes it and shows failure dialog 3.
				case 1:
					if (aBoolean) {
						if (percent != 100) {
							progress.setMessage(percent + "%");
							if (!progress.isShowing()) {
								progress.show();
							}
							break;
						}
						progress.dismiss();
						showDialog(2);
						drawData();
					} else {
						progress.dismiss();
						showDialog(3);
					}
					break;
				// The sense is reversed here: aBoolean true means finished, while false with a
				// percent other than 100 is progress; false with exactly 100 changes nothing.
				case 26://写入参数后的结果
					if (aBoolean) {
						progress.dismiss();
						showDialog(2);
						drawData();
						break;
					} 
					if (percent != 100) {
						progress.setMessage(percent + "%");
						if (!progress.isShowing()) {
							progress.show();
						}
					}
					break;
				// Messages 25 and 0 both report a finished read: dialog 0 and onNotifyCfgRead on
				// success, dialog 1 on failure.
				case 25:
					progress.dismiss();
					if(aBoolean) {
						showDialog(0);
						onNotifyCfgRead(true);
					} else {
						showDialog(1);
					}
					break;
				// Like case 1, but success only redraws without a result dialog, and failure shows
				// read-failure dialog 1.
				case 999:
					if(aBoolean) {
						if (percent != 100) {
							progress.setMessage(percent + "%");
							if (!progress.isShowing()) {
								progress.show();
							}
							break;
						}
						progress.dismiss();
						drawData();
					} else {
						progress.dismiss();
						showDialog(1);
					}
					break;
				case 3: //实时监视数据
					onNotifyMonitor(aBoolean, bytes);
					break;
				case 4: //历史记录
					onNotifyHistoryGet(aBoolean, bytes);
					break;
				case 5: //清除历史记录
					onNotifyHistorySweep(aBoolean);
					break;
				case 0:
					progress.dismiss();
					if(aBoolean) {
						showDialog(0);
						onNotifyCfgRead(aBoolean);
					} else {
						showDialog(1);
					}
					break;
				case 11: //指示灯变化
					onNotifyConnStat(aBoolean);
					break;
				case 12://心跳
					onNotifyHeartBeat(bytes01,bytes03);
					break;
				case 14:	//基本数据
					onNotifyBaseStat(bytes);
					break;
				// Message 15 closes any progress dialog and opens password dialog 4.
				case 15:	//输入控制器密码
					progress.dismiss();
					showDialog(4);
					break;
				case 23:
					onNotifyLineModel(aBoolean,intValue);
					break;
				case 8://设置起动次数
					onNotifySetLaunchedTimes(aBoolean);
					break;
				case 6:		//设置日期时间
					onNotifySetDateTime(aBoolean);
					break;
				case 7:	//设置累计运行时间
					onNotifySetTotalRunTime(aBoolean);
					break;
				case 9:				//设置kWh
					onNotifySetkWh(aBoolean);
					break;
				}
			}
		};
	}
	
	public void onServiceConnted() {
		// Queries link state at once and registers the service as listener on the application's
		// GATT callback.
		service.getConnStat();
		application.myBluetoothBattCallback.setCallbackListener(service);
		if (application.devModel >= 0) {
			int model = service.devModel;
		}
	}

	/**蓝牙连接状态*/
	public void onNotifyConnStat(boolean model) {
		// The timestamp feeds TaskConnStat's 5000 ms freshness window. An up state turns the icon
		// on only through that loop, while a down state hides the alarm icon and sets the off icon
		// here at once; in USB mode with the menu built nothing changes.
		flagConnectStateBle = model;
		timeStampConnectStateBle = System.currentTimeMillis();
		if((service != null && service.isUSB) && (menuConnStat != null)){
		}else if (flagConnectStateBle == false && menuConnStat != null) {
			menuConnStat.setVisible(false);
			Log.e("onNotifyConnStat","menuConnStat.setVisible");
			menuConn.setIcon(R.drawable.menu_conn_stat_off);
		}
	}


	/**
	 * Writes two lowercase hex digits per byte. Negatives are lifted by 256, so byte -1 gives 255
	 * and "ff", and 10 gets a leading zero, "0a". A null array throws.
	 */
	public static String bytesToHex(byte[] bytes) { // 将字节数组转为16进制字符串
		StringBuffer hex = new StringBuffer();
		// 把数组每一字节换成16进制连成字符串
		int digital;
		for (int i = 0; i < bytes.length; i++) {
			digital = bytes[i];
			if (digital < 0) {
				digital += 256;
			}
			if (digital < 16) {
				hex.append("0");
			}
			hex.append(Integer.toHexString(digital));
		}
		return hex.toString();
	}
	public static String hexString2binaryString(String hexString) { // 将16进制转为二进制
		// 16进制转2进制
		if (hexString == null || hexString.length() % 2 != 0)
			return null;
		String bString = "", tmp = "";
		for (int i = 0; i < hexString.length(); i++) {
			tmp = "0000"
					+ Integer
					.toBinaryString(Integer.parseInt(hexString
							.substring(i, i + 1), 16));
			bString += tmp
					.substring(tmp.length() - 4);
		}
		return bString;
	}
	/**实时数据*/
	public void onNotifyMonitor(boolean model,byte [] bytes1) {
		Log.e(TAG, "onNotifyMonitor = " + CHexConver.byte2HexStr(bytes1));

		// Only frames of at least 93 bytes are decoded; each one also calls ctrGetDevModel, and in
		// USB mode marks the link up.
		if (bytes1 != null && bytes1.length >= 93) {
			service.ctrGetDevModel();
			if (service.isUSB) {
				flagConnectStateBle = true;
			}
			// 1.	获取报警串信息
			String baojingzhushuju = bytesToHex(bytes1);
			// 2.	每4位16进制转为16位二进制并倒序拼接
			StringBuffer sb1 = new StringBuffer();
			// Each group of 4 hex digits (two bytes) becomes 16 bits, reversed so position k holds
			// bit k of that big-endian word: bytes 01 00 give "0000000100000000", reversed to a 1
			// at position 8. At most 47 words (188 hex digits, 752 bits) are used; a 93-byte frame
			// yields 46 words, 736 bits, because the partial last group is skipped.
			for (int i = 0; i < 188 && i + 4 <= baojingzhushuju.length(); ) {
				StringBuffer sb = new StringBuffer();
				sb.append(hexString2binaryString(baojingzhushuju.substring(i,i + 4)));
				sb = sb.reverse();
				sb1.append(sb);
				i = i + 4;
			}

			String [] musHarm = getResources().getStringArray(R.array.hgm7100warm);
			//停机
			String [] musStop = getResources().getStringArray(R.array.hgm7100stop);

			Bits bits = new Bits(bytes1);
			ArrayList<String> alarms = new ArrayList<>();
			ArrayList<String> warnings = new ArrayList<>();
			// The stop and warning arrays are both matched from bit 0 of the same string; entry i
			// is reported when it is non-empty and bit i is 1. Neither array may be longer than
			// the bit string, or charAt throws.
			for (int i = 0; i < musStop.length; i++) {
				char c = sb1.charAt(i);
				if (!TextUtils.isEmpty(musStop[i]) && '1'==c ) {
					alarms.add(musStop[i]);
				}
			}
			for (int i = 0; i < musHarm.length; i++) {
				char c = sb1.charAt(i);
				if (!TextUtils.isEmpty(musHarm[i]) && '1'==c) {
					warnings.add(musHarm[i]);
				}
			}
			// Any match raises the static alarm flag and stamps it so the status loop shows the
			// icon; a frame with no matches clears the flag.
			if (alarms.size() > 0 || warnings.size() > 0) {
				onNotifyAlarmAndWarning(alarms, warnings);
				flagAlarm = true;
				timeStampAlarm = System.currentTimeMillis();
			} else {
				flagAlarm = false;
			}

			// Bits 41, 42 and 43 select modes 2, 1 and 0; if several are set, onSwitchModel is
			// called for each in that order.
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
		} else {
			// A null or short frame clears the alarm but still refreshes its timestamp.
			flagAlarm = false;
			timeStampAlarm = System.currentTimeMillis();
		}
		return;
	}

	public void onNotifyBaseStat(byte[] bytes) {
		if (bytes == null)
			return;
		// In USB mode the base-state payload is reused as a monitor frame: its first 94 bytes are
		// copied, so bytes must hold at least 94, or arraycopy throws.
		if (service.isUSB) {
			byte[] datas = new byte[94];
			System.arraycopy(bytes, 0, datas, 0, datas.length);
			onNotifyMonitor(true, datas);
		}
	}

	/**
	 * Empty hooks: the base class takes no action for these messages, leaving it to subclasses.
	 */
	public void onNotifyHeartBeat(byte capabilities[],byte portVersion[]) {
	}

	public void onNotifyHistoryGet(boolean model, byte[] bytes) {}
	public void onNotifyHistorySweep(boolean model) {}
	/**
	 * Default read-result feedback is a short toast; the handler calls this after showing its own
	 * result dialog.
	 */
	public void onNotifyCfgRead(boolean model) {
		if (model) {
			Toast.makeText(this, R.string.label_dqpzcg, Toast.LENGTH_SHORT).show();
		} else{
			Toast.makeText(this, R.string.label_dqpzsb,Toast.LENGTH_SHORT).show();
		}
	}
	public void onNotifyCfgWrite(boolean model){
		if (model) {
			Toast.makeText(this, R.string.label_xrpzcg, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, R.string.label_xrpzsb,Toast.LENGTH_SHORT).show();
		}
	}
	public void onNotifyLineModel(boolean aBoolean, int line){}

	public void onNotifySetkWh(boolean flag) {}

	public void onNotifySetTotalRunTime(boolean flag) {}

	public void onNotifySetDateTime(boolean flag) {}

	public void onNotifySetLaunchedTimes(boolean flag) {}

	/**
	 * -1 only shows a toast; any other value is stored on the service and passed to
	 * HDModelUtil.jump.
	 */
	public void onNotifyModel(int model) {
		Log.d(TAG, "onNotifyModel:" + model);
		if(model == -1){
			Toast.makeText(this, R.string.label_bzcdkzqxh, Toast.LENGTH_LONG).show();
			return;
		}
		service.devModel = model;
		HDModelUtil.jump(this, model);
	}	
	/**
	 * Builds a new, uncached alert each time; on success the path is formatted into the message.
	 */
	public void onNotifyCfgSave(boolean flag,String pathName) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.label_ts);
		if (flag) {
			builder.setMessage(MessageFormat.format(getResources().getString(R.string.label_cgbcpzd), pathName));
		} else
			builder.setMessage(R.string.label_bcpzsb);
		builder.setCancelable(true);
		builder.setNegativeButton(R.string.label_cancel, null);
		builder.setPositiveButton(R.string.label_ok, null);
		builder.create().show();
	}
	public void onNotifyAlarmAndWarning(List<String> alarms, List<String> warnings) {
	}
	public List<String> getAlerms(Bits bits){
		String[] alarmsArray = getResources().getStringArray(R.array.monitor_alarm);
		Log.d(TAG, "alarmsArray长度" + alarmsArray.length);
		return getStringArray(bits, alarmsArray);
	}
	public List<String> getWarmings(Bits bits){
		String[] warnings = getResources().getStringArray(R.array.monitor_warning);
		Log.d(TAG, "warnings长度" + warnings.length);
		return getStringArray(bits, warnings);
	}
	/**
	 * Entry i is kept when bit i is set and the name is non-empty; null or empty bits give an
	 * empty list.
	 */
	public List<String> getStringArray(Bits bits,String[] array){
		List<String> list = new ArrayList<String>();
		if(bits == null || bits.size() <= 0)return list;
		for (int i = 0; i < array.length; i++) {
			String alarmName = array[i];
			if(bits.getBooleanAt(i) && alarmName != null && !"".equals(alarmName)){
				list.add(alarmName);
	    	}
		}
		return list;
	}
	public void onSwitchModel(int model) {}
	public void drawData() {}
	public void saveHistory() {
	}
	public void saveData() {
	}
	public void monitorBaseState(boolean paramBoolean) {
		baseState = paramBoolean;
	}
	/**
	 * Ticks every 2000 ms off the UI thread; onProgressUpdate then runs on the UI thread and does
	 * the polling.
	 */
	class TaskHeardBeat extends AsyncTask<Void, Void, Void> {
		final static String TAG = "TaskHeardBeat";
		//定时等待,实质向服务异步发心跳

		@Override
		protected Void doInBackground(Void... voids) {
			while (!isCancelled()) {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// After cancel(true) the interrupted sleep is only logged; AsyncTask drops
				// publishProgress for a cancelled task, and the loop then exits.
				publishProgress();
			}
			return null;
		}
		@Override
		protected void onProgressUpdate(Void... values) {
			// A tick is skipped while paused, while no service is bound, during a config transfer
			// (isReadOrWrite) or in cloud mode.
			if (pause) {
				return;
			}
			if (service == null || service.isReadOrWrite) {
				return;
			}
			if (BaseApplication.isCloud) {
				return;
			}
			if (service != null){
				Log.e(TAG, "向服务发心跳:");
				// Order per tick: link status, then base state when baseState is set, then the
				// monitor request.
				service.getConnStat();
				if (baseState) {
					service.ctrBaseState();
				}
				service.ctrMonitor();
			}
		}
	}


	/**
	 * Once a second, re-evaluates the menu icons from the static flags and their timestamps.
	 */
	class TaskConnStat extends AsyncTask<Void, Boolean, Void> {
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
		protected void onProgressUpdate(Boolean... values) {
			// Does nothing while paused or before the menu exists.
			if(pause || menuConnStat == null) {
				return;
			}
			long time2 = System.currentTimeMillis();
			Log.d(TAG,"刷新连接状态" + flagConnectStateBle);
				// In USB mode no time window applies: the alarm icon stays visible while the link
				// flag and the alarm flag are both set.
				if ((service != null) && service.isUSB) {	//usb
					if (!(flagConnectStateBle && flagAlarm)) {
						menuConnStat.setVisible(false);
						flagAlarm = false;
					} else {
						menuConnStat.setVisible(true);
					}
				} else{
					// BLE mode uses two 5000 ms windows. Example: link reported at t and alarm at
					// t+1 s; at t+4 s both are fresh and the alarm icon shows; at t+7 s the link
					// is stale, so only the connect icon turns off and the alarm icon stays as it
					// was.
					if (flagConnectStateBle == true && (time2 - timeStampConnectStateBle < 5000)) {
						// A flagged alarm older than 5000 ms is hidden and its flag cleared, so a
						// new monitor frame must raise it again.
						if (flagAlarm && (time2 - timeStampAlarm) < 5000) {
							menuConnStat.setVisible(true);
						} else {
							menuConnStat.setVisible(false);
							Log.e("onProgressUpdate", "menuConnStat.setVisible");
							flagAlarm = false;
						}
						if (menuConn != null) {
							menuConn.setIcon(R.drawable.menu_conn_stat_on);
						}
					} else {
						if (menuConn != null) {
							menuConn.setIcon(R.drawable.menu_conn_stat_off);
						}
					}
				}
		}
	}
	//广播接收者
	class MyBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			String action = intent.getAction();
			// The custom action carries a USB permission result: a toast reports granted (only
			// when the intent names a device) or denied.
			if ("android.intent.action.MY_BROADCAST".equals(action)) {
				synchronized (this) {
					UsbDevice usbDevice1 = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
					if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
						if (usbDevice1 != null) {
							Toast.makeText(context, getString(R.string.label_qxcg), Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(context, getString(R.string.label_qxsb), Toast.LENGTH_SHORT).show();
					}
				}
			} else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
				// Detach drops USB mode on the service and the application, swaps the menu back to
				// the Bluetooth item and marks the link down.
				Toast.makeText(context, "USB disconn", Toast.LENGTH_SHORT).show();
				if (service != null) service.isUSB = false;
				if (menuUsb != null) {
					menuUsb.setVisible(false);
					menuConn.setVisible(true);
				}
				BaseApplication.usbConn = false;

				flagConnectStateBle = false;
			} else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
				// Attach calls setUSB only if a service is bound, but shows the USB item and sets
				// usbConn either way.
				if (service != null) service.setUSB();
				if (menuUsb != null) {
					menuUsb.setVisible(true);
					menuConn.setVisible(false);
				}
				BaseApplication.usbConn = true;
			}

		}
	}

	/**
	 * Started from onPrepareDialog for dialog 2: waits 3000 ms in the background, then closes the
	 * write-success dialog on the UI thread; any exception from dismiss is ignored.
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
			if (dialogHasWrite != null) {
				try {
					dialogHasWrite.dismiss();
				} catch (Exception e) {
				}
			}
		}
	}
}
