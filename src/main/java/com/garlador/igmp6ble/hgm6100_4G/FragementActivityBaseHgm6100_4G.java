/*
 * Base activity for the device screens: it keeps a bound ServiceBle6100_4G, routes the service's
 * numbered messages to overridable onNotify hooks, and drives the options menu and its
 * confirmation dialogs. onResume starts and binds the service, and onPause unbinds it. On
 * connection, the activity's SessionHandler is handed to the service, so results come back as
 * Message codes that initHandler dispatches. Two looping AsyncTasks share a four-thread pool. One
 * polls the service every 4 s. The other refreshes the connection and alarm menu icons every
 * second from static flags and timestamps, using 5000 ms freshness windows. Menu actions open
 * managed dialogs by numeric id, and confirming a dialog calls the matching service command.
 */
package com.garlador.igmp6ble.hgm6100_4G;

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
import com.garlador.igmp6ble.hgm6100_4G.monitor.ActivityAlarmWarning;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.utils.FileUtils;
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

/**
 * 基础Activity
 * 其他Activity继承此类
 */
public class FragementActivityBaseHgm6100_4G extends FragmentActivity {
	private static final String TAG = "FragementBaseHgm6120";
	/**
	 * Modes for setMenuModel. A value outside -1..4 falls into its default branch, which behaves
	 * like MENU_MODEL_MAIN.
	 */
	public static final int MENU_MODEL_HIDE = -1, MENU_MODEL_BLE = 0, MENU_MODEL_MAIN = 1, MENU_MODEL_CONFIG = 2, MENU_MODEL_MONITOR = 3, MENU_MODEL_HISTORY = 4;
	boolean pause = false;
	// static变量
	
	public static boolean baseState = false;
	/**
	 * Static, so every screen that extends this class shares it. The state monitor shows the alarm
	 * item only while less than 5000 ms have passed since this stamp.
	 */
	private static long timeStampAlarm = System.currentTimeMillis();
	/**
	 * Set true by onNotifyMonitor when any alarm or warning bit is set. It is cleared when monitor
	 * data arrives as null, or on the USB path once the 5000 ms window expires.
	 */
	private static boolean flagAlarm = false;
	/**
	 * Last known link state, shared across screens. onResume reloads it from the application's
	 * bluetooth callback, and onNotifyConnStat overwrites it.
	 */
	private static boolean flagConnectStateBle = false;
	
	// 控制器
	protected ProgressDialog progress;
	// 数据
	
	
	private long timeStampConnectStateBle = 0;
	// 公共内部变量
	protected ServiceConnection conn = null;
	protected BaseApplication application = null;
	/**
	 * Null until onServiceConnected runs. The menu and dialog handlers call it without a null
	 * check, so they rely on the binding having completed.
	 */
	public ServiceBle6100_4G service = null;
	public SessionHandler handler = null;
	/**
	 * A fixed pool of four threads lets both endless tasks and TaskHasWrite run at once instead of
	 * queuing one behind another. onDestroy casts it back to ExecutorService to shut it down.
	 */
	Executor executor = Executors.newFixedThreadPool(4);
	TaskHeardBeat taskAlarm = null;
	TaskStateMonitor taskStateMonitor = null;
	/**
	 * Holds whichever of the password (4) or file-name (10) dialogs was created last.
	 * dialogHasWrite keeps dialog 2 so TaskHasWrite can dismiss it later.
	 */
	Dialog dialog, dialogHasWrite;

	// menu
	MenuItem menuConnStat = null, menuScan = null, menuConn = null, menuCfgRead = null, menuCfgWrite = null, menuCfgNew = null, menuCfgOpen = null, menuCfgSave = null, menuCfgSave1 = null, menuHistoryClean = null, menuHistoryRead = null, menuHistorySave = null,
			menuExit = null;
	private MenuItem menuUsb;

	/********************************************** 生命周期函数 **************************************************/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate");
		// 获取全局对象BaseApplication
		this.application = (BaseApplication) this.getApplication();
		// 设置竖屏
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// 显示返回键
		this.getActionBar().setDisplayHomeAsUpEnabled(true);

		// 启动定时器
		this.taskAlarm = new TaskHeardBeat();
		// Both tasks start once per activity and keep running across pause and resume until
		// onDestroy cancels them. Their UI callbacks check service and the menu items for null
		// because those arrive later.
		this.taskAlarm.executeOnExecutor(this.executor);
		this.taskStateMonitor = new TaskStateMonitor();
		this.taskStateMonitor.executeOnExecutor(this.executor);
		// 初始化handler
		this.initHandler();
		// 初始化连接
		this.initServiceConnection();
		// This one progress dialog is reused for cloud read/write and for transfer percentages
		// reported by messages 1 and 26.
		this.progress = new ProgressDialog(this);
		this.progress.setTitle(R.string.label_xrsj);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Taking the state from the application callback makes the icon correct right away,
		// instead of waiting up to a second for the next monitor tick.
		flagConnectStateBle = application.myBluetoothBattCallback.connectStateBle;
		if (this.menuConn != null) {
			int iconId = R.drawable.menu_conn_stat_off;
			if (flagConnectStateBle) {
				iconId = R.drawable.menu_conn_stat_on;
			}
			this.menuConn.setIcon(iconId);
		}
		// Besides updating the flag, this stamps timeStampConnectStateBle, which opens the 5000 ms
		// window that TaskStateMonitor checks before showing the "on" icon.
		this.onNotifyConnStat(flagConnectStateBle);
		// 启动连接
		Intent serviceIntent = new Intent(this.getApplicationContext(), ServiceBle6100_4G.class);
		// Starting the service before binding keeps it running after the unbind in onPause, so the
		// device session survives moves between screens.
		this.startService(serviceIntent);
		this.bindService(serviceIntent, this.conn, BIND_AUTO_CREATE);
	}

	@Override
	protected void onPause() {
		// Pairs with the bindService in onResume. Every resume binds again and delivers a fresh
		// onServiceConnected.
		this.unbindService(this.conn);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// cancel(true) interrupts the sleeping worker threads. Each loop then sees isCancelled and
		// returns, and shutdown stops the pool from taking new work.
		this.taskAlarm.cancel(true);
		this.taskStateMonitor.cancel(true);
		((ExecutorService) this.executor).shutdown();
		if (this.service != null) {
			this.service.ctrCleanHeartBeat();
		}
		super.onDestroy();
	}

	/********************************************** menu相关 **************************************************/
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		this.getMenuInflater().inflate(R.menu.hgm7120_activity_base_menu, menu);
		
		
		// menuConn shows the link icon. menuConnStat is the alarm indicator and is shown here only
		// when connected and an alarm is flagged.
		this.menuConn = menu.findItem(R.id.menu_btn_conn);
		
		this.menuConnStat = menu.findItem(R.id.menu_btn_conn_stat);
		
		if (flagConnectStateBle) {
			this.menuConn.setIcon(R.drawable.menu_conn_stat_on);
			if (flagAlarm) {
				this.menuConnStat.setVisible(true);
			}
		} else {
			this.menuConn.setIcon(R.drawable.menu_conn_stat_off);
			this.menuConnStat.setVisible(false);
		}
		

		this.menuScan = menu.findItem(R.id.menu_btn_scan);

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
		//USB
		this.menuUsb = menu.findItem(R.id.menu_btn_usbconn);
		// In USB mode the USB item replaces the BLE connect item. If the service is already bound
		// it is switched to USB here; otherwise onServiceConnted does it.
		if(BaseApplication.usbConn) {
			menuUsb.setVisible(true);
			menuConn.setVisible(false);
			menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
			if (service != null) {
				service.setUSB();
			}
		}
		
		return true;
	}

	/**
	 * 选中MenuItem
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Ids 5 to 10 passed to showDialog are the managed dialogs built in onCreateDialog: 5
		// exit, 6 read config, 7 write config, 8 clear history, 9 open file, 10 file name. Reading
		// history and creating a new config call the service directly, with no confirmation.
		int id = item.getItemId();
		switch (id) {
		case android.R.id.home:
			this.finish();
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
		case R.id.menu_btn_read_cfg:
			this.showDialog(6);
			break;
		case R.id.menu_btn_write_cfg:
			this.showDialog(7);
			break;
		case R.id.menu_btn_read_history:
			this.service.ctrHistoryRead();
			break;
		case R.id.menu_btn_clean_history:
			this.showDialog(8);
			break;

		case R.id.menu_btn_create_cfg:
			this.service.ctrCreateConfig();
			break;
		case R.id.menu_btn_open_cfg:
			this.showDialog(9);
			break;
		case R.id.menu_btn_save_cfg:
			// With no remembered file location, the name dialog (10) asks for one. Otherwise
			// saveData first lets a subclass push its edits, and the file is rewritten at the
			// known path.
			if (null == this.service.fileLoc) {
				this.showDialog(10);
			} else {
				this.saveData();
				this.service.ctrSaveFile(this.service.fileLoc);
			}
			break;
		case R.id.menu_btn_save_cfg1:
			this.showDialog(10);
			break;

		default:
			break;
		}
		// The base implementation still runs for every item after the local handling.
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		ViewUtil.setOverflowIconVisible(featureId, menu);
		return super.onMenuOpened(featureId, menu);
	}

	@Override
	protected Dialog onCreateDialog(int id, final Bundle data) {
		if (data != null) {
			data.getBoolean("booleanValue", false);
			data.getInt("flag_int", 0);
		}
		// One builder per call, with a shared title. Each case adds its own message and buttons
		// before create().
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.label_ts);
		builder.setCancelable(true);
		switch (id) {
		case 0:
			builder.setMessage(R.string.label_dqpzcg);
			builder.setCancelable(true);
			return builder.create();
		case 1:
			builder.setMessage(R.string.label_dqpzsb);
			return builder.create();
		case 2:
			builder.setMessage(R.string.label_xrpzcg);
			// TaskHasWrite, started in onPrepareDialog, dismisses this dialog after 3000 ms.
			dialogHasWrite = builder.create();
			return dialogHasWrite;
		case 3:
			builder.setMessage(R.string.label_xrpzsb);
			return builder.create();
		case 4:
			this.dialog = new Dialog(this);
			this.dialog.setTitle(R.string.label_qsrkzqmm);
			this.dialog.setContentView(R.layout.dialog_password);
			// Dialog 4 opens when the service reports, via message 15, that a password is needed.
			// The entered text is sent with ctrCfgWrite and the dialog closes.
			final TextView tvPassword = (TextView) this.dialog.findViewById(R.id.tvPassword);
			Button btnOk = (Button) this.dialog.findViewById(R.id.btnOK);
			btnOk.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Concatenating with "" turns the CharSequence into a String. An empty field
					// gives an empty password.
					String password = "" + tvPassword.getText();
					FragementActivityBaseHgm6100_4G.this.service.ctrCfgWrite(password);
					dismissDialog(4);
				}
			});
			return this.dialog;
		case 5:// 关闭程序
			builder.setMessage(R.string.label_qdtccx);
			builder.setPositiveButton(R.string.menu_btn_exit, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					ViewUtil.closeApp(FragementActivityBaseHgm6100_4G.this);
				}
			});
			builder.setNegativeButton(R.string.label_cancel, null);
			builder.setCancelable(true);
			return builder.create();
		case 6:// 读配置
			builder.setMessage(R.string.label_jjdqpp);
			builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// In cloud mode the request uses code 25, which the handler's case 25 answers
					// by dismissing the progress dialog. Otherwise ctrCfgRead is used, and its
					// result comes back as message 0.
					if (application.isCloud) {
						FragementActivityBaseHgm6100_4G.this.progress.setTitle(R.string.menu_btn_read_cfg);
						FragementActivityBaseHgm6100_4G.this.progress.show();
						FragementActivityBaseHgm6100_4G.this.service.getConfigFromCloud1000(25);
					} else {
						FragementActivityBaseHgm6100_4G.this.service.ctrCfgRead();
					}
				}
			});
			builder.setNegativeButton(R.string.label_cancel, null);
			builder.setCancelable(true);
			return builder.create();
		case 7:// 写配置
			builder.setMessage(R.string.label_jjxrpp);
			builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// saveData runs before either path so that on-screen edits are part of what
					// gets written. The cloud request uses code 26, matching handler case 26. The
					// local path passes a fixed zero-padded four-digit value as the password.
					FragementActivityBaseHgm6100_4G.this.saveData();
					if (application.isCloud) {
						FragementActivityBaseHgm6100_4G.this.progress.setTitle(R.string.menu_btn_write_cfg);
						FragementActivityBaseHgm6100_4G.this.progress.show();
						FragementActivityBaseHgm6100_4G.this.service.getConfigFromCloud1000(26);
					} else {
						FragementActivityBaseHgm6100_4G.this.service.ctrCfgWrite(String.format("%04d", 318));
					}
				}
			});
			builder.setNegativeButton(R.string.label_cancel, null);
			builder.setCancelable(true);
			return builder.create();
		case 8:// 删除历史纪律
			builder.setMessage(R.string.label_jjqckzqlssj);
			builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					FragementActivityBaseHgm6100_4G.this.service.ctrHistorySweep();
				}
			});
			builder.setNegativeButton(R.string.label_cancel, null);
			builder.setCancelable(true);
			return builder.create();
		case 9://打开文件弹框
			// The file chooser is filtered on the ".hgm;" extension string and returns the full
			// path under "fileLoc". The open result comes back as message 21. The toast appears
			// even when no service is bound.
			return OpenFileDialog6100_4G.createDialog(id, this, MessageFormat.format(this.getResources().getString(R.string.label_wjts),""+getResources().getString(R.string.paramBaseCfgPath)), new OpenFileCallbackBundle() {
				@Override
				public void callback(Bundle bundle) {
					String fileloc = bundle.getString("fileLoc");//返回选中的文件路径，包含全部路径
					if (null != FragementActivityBaseHgm6100_4G.this.service) {
                        service.ctrOpenCfg(fileloc);
                    }
					Toast.makeText(FragementActivityBaseHgm6100_4G.this.getApplicationContext(), MessageFormat.format(FragementActivityBaseHgm6100_4G.this.getResources().getString(R.string.label_xzlwj), fileloc), Toast.LENGTH_LONG).show();
				}
			},".hgm;");

		case 10:
			this.dialog = new Dialog(this);
			this.dialog.setTitle(R.string.label_wjm);
			this.dialog.setContentView(R.layout.dialog_file_name);

			final TextView fileName = (TextView) this.dialog.findViewById(R.id.tvFileName);
			Button btnOK = (Button) this.dialog.findViewById(R.id.btnOK);
			btnOK.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String name = "" + fileName.getText();
					// An empty or invalid name only shows a toast and leaves the dialog open, so
					// the user can correct it.
					if (name.length() == 0 || !FileUtils.isValidFileName(name)) {
						Toast.makeText(FragementActivityBaseHgm6100_4G.this.getApplicationContext(), R.string.label_qsrhsdwjm, Toast.LENGTH_LONG).show();
					} else {
						FragementActivityBaseHgm6100_4G.this.saveData();
						// The path is the config folder plus "/" + name + ".hgm", so "pump1"
						// becomes ".../pump1.hgm". The save outcome returns as message 19 and goes
						// to onNotifyCfgSave.
						String filePath = FileUtils.getCfgFolder(FragementActivityBaseHgm6100_4G.this.getApplicationContext()).getAbsoluteFile() + "/" + name + ".hgm";
						FragementActivityBaseHgm6100_4G.this.service.ctrSaveFile(filePath);
						dismissDialog(10);
					}
				}
			});
			// Runs on every showing, so the proposed name is refreshed each time: the model label
			// indexed by devModel, "_", then a 14-digit yyyyMMddHHmmss stamp. devModel must be a
			// valid index into that string array.
			this.dialog.setOnShowListener(new DialogInterface.OnShowListener() {
				@Override
				public void onShow(DialogInterface dialog) {
					String[] values = FragementActivityBaseHgm6100_4G.this.getResources().getStringArray(R.array.menu_activityMain_spinner);
					int select = ((BaseApplication) FragementActivityBaseHgm6100_4G.this.getApplication()).devModel;
					String model = values[select];
					SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
					TextView tv = (TextView) ((Dialog) dialog).findViewById(R.id.tvFileName);
					tv.setText(model + "_" + sdf.format(new Date()));
				}
			});
			return this.dialog;
		case 11:
			builder.setMessage(R.string.label_xjpzcg);
			builder.setCancelable(true);
			return builder.create();
		case 12:
			builder.setMessage(R.string.label_xjpzsb);
			builder.setCancelable(true);
			return builder.create();
		case 13:
			builder.setMessage(R.string.label_dkpzcg);
			builder.setCancelable(true);
			return builder.create();
		case 14:
			builder.setMessage(R.string.label_dkpzsb);
			builder.setCancelable(true);
			return builder.create();
		default:
			break;
		}

		// Ids with no case produce no dialog.
		return null;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		super.onPrepareDialog(id, dialog, args);
		// Each time the write-success dialog 2 is shown, a new TaskHasWrite starts, so the message
		// closes itself about 3000 ms later.
		if (id == 2) {
			new TaskHasWrite().executeOnExecutor(executor);
		}
	}

	/**
	 * 根据类型显示按钮
	 * 
	 * @param position
	 */
	public void setMenuModel(int position) {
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
		switch (position) {
		case MENU_MODEL_HIDE:
			break;
		case MENU_MODEL_MAIN:
			if ((this.service != null && this.service.isUSB)) {
				menuUsb.setVisible(true);
				menuConn.setVisible(false);
				menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
			}else {
				menuUsb.setVisible(false);
				menuConn.setVisible(true);
			}
			break;
		case MENU_MODEL_BLE:
			this.menuScan.setVisible(true);
			break;
		case MENU_MODEL_MONITOR:
			if ((this.service != null && this.service.isUSB)) {
				menuUsb.setVisible(true);
				menuConn.setVisible(false);
				menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
			}else {
				menuUsb.setVisible(false);
				menuConn.setVisible(true);
			}
			break;
		case MENU_MODEL_CONFIG:
			if ((this.service != null && this.service.isUSB)) {
				menuUsb.setVisible(true);
				menuConn.setVisible(false);
				menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
			}else {
				menuUsb.setVisible(false);
				menuConn.setVisible(true);
			}
			this.menuCfgRead.setVisible(true);
			this.menuCfgWrite.setVisible(true);
			this.menuCfgNew.setVisible(true);
			this.menuCfgOpen.setVisible(true);
			this.menuCfgSave.setVisible(true);
			this.menuCfgSave1.setVisible(true);
			break;
		case MENU_MODEL_HISTORY:
			if ((this.service != null && this.service.isUSB)) {
				menuUsb.setVisible(true);
				menuConn.setVisible(false);
				menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
			}else {
				menuUsb.setVisible(false);
				menuConn.setVisible(true);
			}
			this.menuHistoryClean.setVisible(true);
			this.menuHistoryRead.setVisible(true);
			break;
		default:
			if ((this.service != null && this.service.isUSB)) {
				menuUsb.setVisible(true);
				menuConn.setVisible(false);
				menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
			}else {
				menuUsb.setVisible(false);
				menuConn.setVisible(true);
			}
			break;
		}
	}

	/********************************************** 任务 **************************************************/
	class TaskHeardBeat extends AsyncTask<Void, Void, Void> {
		static final String TAG = "TaskHeardBeat";

		@Override
		protected Void doInBackground(Void... params) {
			while (!this.isCancelled()) {
				try {
					// An interrupt from cancel(true) lands here. The loop then rechecks
					// isCancelled and exits, though one last publishProgress may still be sent.
					Thread.sleep(4000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				this.publishProgress();
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... progress) {
			// A tick is skipped when no service is bound yet or in cloud mode, so no device
			// commands are sent then.
			if (FragementActivityBaseHgm6100_4G.this.service == null || BaseApplication.isCloud) {
				return;
			}
			FragementActivityBaseHgm6100_4G.this.service.getConnStat();
			if (baseState) {
				FragementActivityBaseHgm6100_4G.this.service.ctrBaseState();
			} else {
				FragementActivityBaseHgm6100_4G.this.service.ctrMonitor();
			}
		}
	}

	/**
	 * Sleeps 3000 ms off the UI thread, then dismisses dialog 2 in onPostExecute on the UI thread.
	 * Exceptions from dismiss are swallowed, so a dialog whose window is already gone does not
	 * crash the app.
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

	/**
	 * Publishes once a second so that onProgressUpdate can apply the freshness windows. The icon
	 * state is derived only from the static flags and timestamps.
	 */
	class TaskStateMonitor extends AsyncTask<Void, Boolean, Void> {
		boolean flag = false;

		@Override
		protected Void doInBackground(Void... params) {
			while (!this.isCancelled()) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				this.flag = !this.flag;
				this.publishProgress(true);
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Boolean... progress) {
			if (menuConnStat == null) return;
			long timeStampCurr = System.currentTimeMillis();
			// USB path. With no alarm the indicator is hidden. An alarm stays visible only while
			// connected and less than 5000 ms old. Example: an alarm stamped at t=0 is shown at
			// the t=4s tick and hidden at t=5s, where flagAlarm is also cleared.
			if (service != null && service.isUSB) {
					if (!flagAlarm) {
						FragementActivityBaseHgm6100_4G.this.menuConnStat.setVisible(false);
					} else {
						if (flagConnectStateBle && timeStampCurr - timeStampAlarm < 5000) {
							FragementActivityBaseHgm6100_4G.this.menuConnStat.setVisible(true);
						} else {
							FragementActivityBaseHgm6100_4G.this.menuConnStat.setVisible(false);
							flagAlarm = false;
						}
					}

			} else {		
			int iconId = R.drawable.menu_conn_stat_off;
			// BLE path. The "on" icon needs a connected report less than 5000 ms old, so the state
			// is refreshed often enough while reports keep arriving. If no fresh onNotifyConnStat
			// arrives within 5000 ms, the icon turns off. The alarm indicator uses the same 5000
			// ms rule against timeStampAlarm.
			if (flagConnectStateBle && timeStampCurr - FragementActivityBaseHgm6100_4G.this.timeStampConnectStateBle < 5000) {
				iconId = R.drawable.menu_conn_stat_on;
				if (flagAlarm && timeStampCurr - timeStampAlarm < 5000) {
					FragementActivityBaseHgm6100_4G.this.menuConnStat.setVisible(true);
				} else {
					FragementActivityBaseHgm6100_4G.this.menuConnStat.setVisible(false);
				}
			} else {
				FragementActivityBaseHgm6100_4G.this.menuConnStat.setVisible(false);
			}
			if (FragementActivityBaseHgm6100_4G.this.menuConn != null) {
				FragementActivityBaseHgm6100_4G.this.menuConn.setIcon(iconId);
			}
			}
		}
	}

	/********************************************** 私有函数 **************************************************/

	/**
	 * 初始化服务对象ServiceConnection
	 */
	private void initServiceConnection() {
		Log.d(TAG, "initConn");
		this.conn = new ServiceConnection() {
			@Override
			public void onServiceDisconnected(ComponentName name) {
				Log.d(TAG, "onServiceDisconnected");
			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder iservice) {
				Log.d(TAG, "onServiceConnected");
				// 注册当前Activity的handler到服务对象
				ServiceBle6100_4G.ServiceBleBinder binder = (ServiceBle6100_4G.ServiceBleBinder) iservice;
				FragementActivityBaseHgm6100_4G.this.service = binder.getService();
				// The handler is registered on every connection so that service results are posted
				// to the activity now in front. onServiceConnted then runs setup that depends on
				// the service.
				FragementActivityBaseHgm6100_4G.this.service.setHandler(FragementActivityBaseHgm6100_4G.this.handler);
				FragementActivityBaseHgm6100_4G.this.onServiceConnted();
			}
		};
		Log.d(TAG, "ServiceConnection" + this.conn.toString());
	}

	/**
	 * 初始化Handler
	 * 
	 */
	private void initHandler() {
		this.handler = new SessionHandler() {
			@Override
			public void handleMessage(Message msg) {
				// Every case reads from the same bundle. booleanValue and flag read the same key,
				// so they always hold the same value. percent defaults to 0 and model to -1 when
				// absent.
				Bundle bundle = msg.getData();
				boolean booleanValue = bundle.getBoolean("booleanValue", false);
				byte[] bytes = bundle.getByteArray("bytes");
				byte[] bytes01 = bundle.getByteArray("bytes01");
				byte[] bytes03 = bundle.getByteArray("bytes03");

				boolean flag = bundle.getBoolean("booleanValue", false);
				String fileLoc = bundle.getString("fileLoc");
				int percent = bundle.getInt("percent");

				int model = bundle.getInt("model", -1);
				switch (msg.what) {
				case 1:// 传输配置
					// Transfer progress. A success with percent below 100 shows, for example,
					// "40%" and opens the progress dialog if needed. At 100 it closes the progress
					// and shows dialog 2. A failure shows dialog 3.
					if (booleanValue) {
						if (percent == 100) {
							FragementActivityBaseHgm6100_4G.this.progress.dismiss();
							FragementActivityBaseHgm6100_4G.this.showDialog(2);// 写入成功
						} else {
							FragementActivityBaseHgm6100_4G.this.progress.setMessage(percent + "%");
							if (!FragementActivityBaseHgm6100_4G.this.progress.isShowing()) {
								FragementActivityBaseHgm6100_4G.this.progress.show();
							}
						}
					} else {
						FragementActivityBaseHgm6100_4G.this.progress.dismiss();
						FragementActivityBaseHgm6100_4G.this.showDialog(3);// 写入失败
					}
					break;
				case 0:// 读取配置
					if (booleanValue) {
						// flag equals booleanValue, so on this branch onNotifyCfgRead always
						// receives true.
						FragementActivityBaseHgm6100_4G.this.showDialog(0, bundle);// 读取成功
						FragementActivityBaseHgm6100_4G.this.onNotifyCfgRead(flag);
					} else {
						FragementActivityBaseHgm6100_4G.this.showDialog(1);// 读取失败
					}
					break;
				case 3:// 监测
					FragementActivityBaseHgm6100_4G.this.onNotifyMonitor(flag, bytes);
					break;
				case 4:// 历史纪律获取
					FragementActivityBaseHgm6100_4G.this.onNotifyHistoryGet(flag, bytes);
					break;
				case 5:// 历史纪律清除
					FragementActivityBaseHgm6100_4G.this.onNotifyHistorySweep(flag);
					break;
				case 6:// 设置时间
					FragementActivityBaseHgm6100_4G.this.onNotifySetDateTime(flag);
					break;
				case 7:// 设置总运行时间
					FragementActivityBaseHgm6100_4G.this.onNotifySetTotalRunTime(flag);
					break;
				case 8:// 设置累计次数
					FragementActivityBaseHgm6100_4G.this.onNotifySetLaunchedTimes(flag);
					break;
				case 9:// 设置kWh
					FragementActivityBaseHgm6100_4G.this.onNotifySetkWh(flag);
					break;
				case 11:// 获取蓝牙连接状态
					FragementActivityBaseHgm6100_4G.this.onNotifyConnStat(flag);
					break;
				case 12:// 心跳
					FragementActivityBaseHgm6100_4G.this.onNotifyHeartBeat(bytes01, bytes03);
					break;
				case 13:// 远程模式切换
					FragementActivityBaseHgm6100_4G.this.onNotifySwitchModel(flag);
					break;
				case 14:// 基本状态
					FragementActivityBaseHgm6100_4G.this.onNotifyBaseStat(bytes);
					break;
				case 25:// 从cloud读取配置结果
					FragementActivityBaseHgm6100_4G.this.progress.dismiss();
					if (booleanValue) {
						FragementActivityBaseHgm6100_4G.this.showDialog(0);// 读取成功
						FragementActivityBaseHgm6100_4G.this.onNotifyCfgRead(true);
					} else {
						FragementActivityBaseHgm6100_4G.this.showDialog(1);// 读取失败
					}
					break;
				case 26:// cloud写入配置
					// Cloud write. Success shows dialog 2 and lets the subclass redraw. A false
					// result with percent below 100 is treated as progress. A false result at
					// exactly 100 changes nothing.
					if (booleanValue) {
						FragementActivityBaseHgm6100_4G.this.progress.dismiss();
						FragementActivityBaseHgm6100_4G.this.showDialog(2);// 写入成功

						FragementActivityBaseHgm6100_4G.this.drawData();
					} else {
						if (percent != 100) {
							FragementActivityBaseHgm6100_4G.this.progress.setMessage(percent + "%");
							if (!FragementActivityBaseHgm6100_4G.this.progress.isShowing()) {
								FragementActivityBaseHgm6100_4G.this.progress.show();
							}
						}
					}
					break;
				case 15:
					FragementActivityBaseHgm6100_4G.this.progress.dismiss();
					FragementActivityBaseHgm6100_4G.this.showDialog(4);// 要求输入控制器密码

					break;
				case 16:// 定时器使能、配置
					FragementActivityBaseHgm6100_4G.this.onNotifyTimerEnable(flag);
					break;
				case 18:// 模式
					// The model is forwarded only when the reply succeeded and actually carried a
					// model, since -1 means the key was absent.
					if (booleanValue && -1 != model) {
						FragementActivityBaseHgm6100_4G.this.onNotifyModel(model);
					}
					break;
				case 19:// 配置文件保存
					FragementActivityBaseHgm6100_4G.this.onNotifyCfgSave(flag, fileLoc);
					break;
				case 20:// 新建配置
					if (booleanValue) {
						FragementActivityBaseHgm6100_4G.this.showDialog(11);// 成功
						FragementActivityBaseHgm6100_4G.this.onNotifyCfgRead(flag);
					} else {
						FragementActivityBaseHgm6100_4G.this.showDialog(12);// 失败
					}
					break;
				case 21:// 打开配置
					if (booleanValue) {
						FragementActivityBaseHgm6100_4G.this.showDialog(13);// 成功
						FragementActivityBaseHgm6100_4G.this.onNotifyCfgRead(flag);
					} else {
						FragementActivityBaseHgm6100_4G.this.showDialog(14);// 失败
					}
					break;
				case 22:// 传感器名称
					FragementActivityBaseHgm6100_4G.this.onNotifySensorNames(flag, bytes);
					break;
				case 24:
					FragementActivityBaseHgm6100_4G.this.onFDJ(bytes);
					break;
				default:
					break;
				}
			}
		};
	}

/********************************************** 事件函数 **************************************************/
	public void onServiceConnted() {
		// USB mode is set before the status query, so the query goes over the right link. The
		// service is then registered with the application's bluetooth callback. If a device model
		// was chosen earlier (devModel >= 0) and differs from the service's, the subclass is told
		// the service's model. Example: app 0, service 2 gives onNotifyModel(2).
		if (BaseApplication.usbConn) {
			this.service.setUSB();
		}
		this.service.getConnStat();

		this.application.myBluetoothBattCallback.setCallbackListener(this.service);
		if (this.application.devModel < 0) {// 未选择过设备
		} else if (this.application.devModel != this.service.devModel) {
			this.onNotifyModel(this.service.devModel);
		}
	}

	/**
	 * Empty hook that subclasses override to copy edited values into the service. It is called
	 * before every save or write.
	 */
	public void saveData() {
	}

	public void onSwitchModel(int stat) {
	}

	public void onNotifySwitchModel(boolean state) {
	}

	/***
	 * 蓝牙心跳监测蓝牙状态
	 * 
	 * @param stat
	 *            true:蓝牙已连接
	 */
	public void onNotifyConnStat(boolean stat) {
		// Stamps the time on every report. On a disconnect, the alarm item and icon change at
		// once. On a connect, the "on" icon is left for the next TaskStateMonitor tick.
		// menuConnStat and menuConn are assigned together in onCreateOptionsMenu, so checking one
		// covers both.
		flagConnectStateBle = stat;
		this.timeStampConnectStateBle = System.currentTimeMillis();
		if (stat) {

		} else {
			if (this.menuConnStat != null) {
				this.menuConnStat.setVisible(false);
				this.menuConn.setIcon(R.drawable.menu_conn_stat_off);
			}
		}
	}

	/**
	 * 心跳监测
	 * 
	 * @param data01
	 *            参数
	 * @param data03
	 *            开关量
	 */
	public void onNotifyHeartBeat(byte[] data01, byte[] data03) {
	}

	public void onNotifyBaseStat(byte[] value) {
	}

	public void onNotifyTimerEnable(boolean flag) {
	}

	public void onNotifyModel(int model) {
		Log.d(TAG, "onNotifyModel");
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
	 * Builds a new, unmanaged dialog on each call. On success the message is formatted with the
	 * saved path.
	 */
	public void onNotifyCfgSave(boolean flag, String fileLoc) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.label_ts);
		if (flag) {
			builder.setMessage(MessageFormat.format(this.getResources().getString(R.string.label_cgbcpzd), fileLoc));
		} else {
			builder.setMessage(R.string.label_bcpzsb);
		}

		builder.setCancelable(true);
		builder.setNegativeButton(R.string.label_cancel, null);
		builder.setPositiveButton(R.string.label_ok, null);
		builder.create().show();
	}

	public void drawData() {
	}

	public void onNotifyMonitor(boolean flag, byte[] bytes) {
		// Null data counts as "no alarm". It also restamps timeStampAlarm, which restarts its 5000
		// ms window.
		if (bytes == null) {
			flagAlarm = false;
			timeStampAlarm = System.currentTimeMillis();
			return;
		}
		// In USB mode no BLE link reports arrive, so receiving monitor data is what marks the
		// device as connected.
		if (service.isUSB) {
			flagConnectStateBle =true;
		}
		Log.e(TAG, "onNotifyMonitor-------" + CHexConver.byte2HexStr(bytes));
		// Alarm and warning names are matched to bit positions starting at 0 of the same Bits. Any
		// match raises flagAlarm and restamps its window.
		Bits bits = new Bits(bytes);
		List<String> alerms = this.getAlerms(bits);
		List<String> warmings = this.getWarmings(bits);
		if (alerms.size() > 0 || warmings.size() > 0) {
			flagAlarm = true;
			timeStampAlarm = System.currentTimeMillis();
		}
		// Bits 41, 42 and 43 map to onSwitchModel(2), (1) and (0). They are checked in that order,
		// so when several are set, each matching call is made in turn.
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

	public void onFDJ(byte[] bytes) {
	}

	public void onNotifySetDateTime(boolean flag) {
	}

	public void onNotifySetTotalRunTime(boolean flag) {
	}

	public void onNotifySetLaunchedTimes(boolean flag) {
	}

	public void onNotifySetkWh(boolean flag) {
	}

	public void onNotifyHistoryGet(boolean flag, byte[] bytes) {
	}

	public void onNotifyHistorySweep(boolean flag) {
	}

	public void onNotifySensorNames(boolean flag, byte[] bytes) {
	}

	public List<String> getAlerms(Bits bits) {
		return this.getStringArray(bits, this.getResources().getStringArray(R.array.monitor_alarm));
	}

	public List<String> getWarmings(Bits bits) {
		return this.getStringArray(bits, this.getResources().getStringArray(R.array.monitor_warning));
	}

	/**
	 * 从数组中获取位图不为零的对应值
	 * 
	 * @param bits
	 * @param values
	 * @return
	 */
	public List<String> getStringArray(Bits bits, String[] values) {
		// Entry i is added when bit i is set and the string is not null or empty, so empty entries
		// act as placeholders for unused bits. Example: {"A", "", "C"} with bits 0 and 1 set gives
		// ["A"]. A null or empty Bits gives an empty list.
		List<String> result = new ArrayList<String>();
		if (bits != null && bits.size() > 0) {
			for (int i = 0; i < values.length; i++) {
				String value = values[i];
				if (bits.getBooleanAt(i) && value != null && !"".equals(value)) {
					result.add(value);
				}
			}
		}
		return result;
	}

	/**
	 * 基本功能单实体启动函数，由应用内部控制
	 * 
	 * @param flag
	 */
	public void monitorBaseState(boolean flag) {
		// The flag is static, so switching it changes the heartbeat polling for every screen that
		// shares this base class.
		baseState = flag;
	}
}
