/*
 * Base screen for the device pages: on every resume it starts and binds ServiceBle3664G, and on
 * every pause it unbinds it, handing the bound service a SessionHandler that turns numbered
 * service messages into dialogs, toasts and overridable onNotify hooks. An options menu holds
 * read, write, history and connect items, and setMenuModel shows or hides them per screen mode,
 * with read, write and clear actions refused when the service's devModel differs from the
 * application's. Two looping AsyncTasks share a four-thread pool: one ticks every 3 s to poll
 * connection state, base state and monitor data through the service, the other every 1 s to redraw
 * the connection and alarm icons from static flags and their timestamps. A broadcast receiver
 * follows USB attach and detach, switching the service to USB and swapping the USB and BLE menu
 * items. Subclasses fill in the empty hooks such as saveData, drawData, onNotifyMonitor and getJZ.
 */
package com.garlador.igmp6ble.hgm3664G;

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
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.FileUtils;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.utils.openfile.OpenFileCallbackBundle;
import com.garlador.igmp6ble.utils.openfile.OpenFileDialog3664G;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ActivityBaseHgm3664G extends Activity {
	private static final String TAG = "ActivityBaseHgm3664G";

    /**
     * Menu modes for setMenuModel; HIDE leaves every item that method handles hidden, BLE shows
     * only the scan item.
     */
    public final static int MENU_MODEL_HIDE =-1;
    public final static int MENU_MODEL_BLE =0;
    public final static int MENU_MODEL_MAIN =1;
    public final static int MENU_MODEL_CONFIG =2;
    public final static int MENU_MODEL_MONITOR =3;
    public final static int MENU_MODEL_HISTORY =4;

	/**
	 * pause is set in onPause and cleared in onResume so TaskConnStat leaves the icons alone while
	 * paused; baseState, when true, makes the 3-s heartbeat also request ctrBaseState.
	 */
	boolean pause = false;
	boolean baseState = false;
	boolean firstGet = true;

	/** 连接状态*/
	protected static boolean flagConnectStateBle = false;
	/**
	 * Time of the last onNotifyConnStat; TaskConnStat shows the BLE "on" icon only while this is
	 * under 5000 ms old.
	 */
	private long timeStampConnectStateBle=0;

	/**是否有警告或者警报*/
	private static long timeStampAlarm = System.currentTimeMillis();
	/**
	 * Static, so the alarm state is shared by every instance of this class and its subclasses;
	 * TaskConnStat clears it once timeStampAlarm is 5000 ms or more old.
	 */
	private static boolean flagAlarm = false;

	protected ProgressDialog progress;
	Dialog dialog;
	Dialog dialogHasWrite;
	private MyBroadcastReceiver brc;
	ActionBar actionBar;
	
	protected ServiceConnection conn = null;
	protected BaseApplication application = null;
	public ServiceBle3664G service = null;
	public SessionHandler handler = null;
	/**
	 * A fixed pool of four threads, so the two endless loops and TaskHasWrite can run at once;
	 * onDestroy casts this to ExecutorService to shut it down, so it must stay one.
	 */
	protected Executor executor= Executors.newFixedThreadPool(4);
	/**
	 * Both tasks start in onCreate and are cancelled in onDestroy.
	 */
	TaskHeardBeat taskAlarm = null;
	TaskConnStat taskConnStat = null;

	// 菜单相关
	MenuItem menuConnStat = null;	//连接状态图标
	public MenuItem menuScan  = null;		//搜索菜单
	MenuItem menuConn  = null;		//地址箱链接
	MenuItem menuCfgRead  = null;		//读出
	MenuItem menuCfgWrite  = null;	//写入
	MenuItem menuCfgNew  = null;		//新建
	MenuItem menuCfgOpen  = null;		//打开
	MenuItem menuCfgSave  = null;		//保存
	MenuItem menuCfgSave1  = null;	//另存为
	MenuItem menuHistoryClean  = null;	//清除运行数据记录
	MenuItem menuHistoryRead  = null;	//读取运行数据记录
	MenuItem menuHistorySave  = null;	//保存运行数据记录
	MenuItem menuExit  = null;	//退出
	private MenuItem menuUsb;	//USB链接

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        Log.d(TAG,"onCreate");

        // The application object holds the shared BLE callback (myBluetoothBattCallback) and the
        // selected devModel used by the menu guards.
        application = (BaseApplication) getApplication();

		// Receives the custom USB permission action plus USB attach and detach; unregistered in
		// onDestroy.
		brc = new MyBroadcastReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.MY_BROADCAST");
		filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);//设备插入
		filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);//设备拔出
		registerReceiver(brc, filter);
		
		//设定界面
        // 只允许手机-竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		//设定ActionBar
        getActionBar().setDisplayHomeAsUpEnabled(true);
		actionBar = getActionBar();

		// Started before the handler and the service connection exist; each loop sleeps before its
		// first tick and both tick handlers check service for null, so early ticks do nothing
		// until binding completes.
		taskAlarm = new TaskHeardBeat();
		taskAlarm.executeOnExecutor(executor);

		taskConnStat = new TaskConnStat();
		taskConnStat.executeOnExecutor(executor);
		
		//关联Handler
        initHandler();
		
		//关联conn实体
		initServiceConnection();
		
		// Reused by handler code 1 for load progress and dismissed by codes 1 and 15.
		progress = new ProgressDialog(this);
		progress.setCanceledOnTouchOutside(false);
		progress.setTitle(R.string.label_xrsj);
	}

    @Override
    protected void onResume() {
        Log.d(TAG,"onResume");
        super.onResume();
        // Copies the application-level BLE state into the static flag before drawing the connect
        // icon, since the static flag may have been set by another screen.
        flagConnectStateBle=application.myBluetoothBattCallback.connectStateBle;

        if(null!=menuConn){
            if(flagConnectStateBle) {
                menuConn.setIcon(R.drawable.menu_conn_stat_on);
            }
            else{
                menuConn.setIcon(R.drawable.menu_conn_stat_off);
            }
        }

        // Also stamps timeStampConnectStateBle, so TaskConnStat keeps the "on" icon for the next 5
        // s.
        onNotifyConnStat(flagConnectStateBle);

        //BLE
        Intent intentService = new Intent(getApplicationContext(), ServiceBle3664G.class);
        // startService before bindService keeps the service alive after onPause unbinds it; conn
        // was built in onCreate, so it is non-null here.
        startService(intentService);
        bindService(intentService, conn, Context.BIND_AUTO_CREATE);
        pause = false;
    }

    @Override
    protected void onPause() {
        Log.d(TAG,"onPause");
        pause = true;

        // Pairs with the bind in onResume; the service field is not cleared, so it still refers to
        // the last bound instance.
        unbindService(conn);

        super.onPause();
    }

    @Override
    protected void onDestroy() {
		// cancel(true) interrupts the sleeping loops and isCancelled ends them; shutdown then lets
		// the pool threads finish.
		taskAlarm.cancel(true);
		taskConnStat.cancel(true);
		((ExecutorService) executor).shutdown();

		unregisterReceiver(brc);

		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// All menu fields are null until this runs, so setMenuModel and the menu lookups below
		// must come after it.
		getMenuInflater().inflate(R.menu.hgm7120_activity_base_menu, menu);
		
		menuScan = menu.findItem(R.id.menu_btn_scan);

		menuConnStat = menu.findItem(R.id.menu_btn_conn_stat);

		menuConn= menu.findItem(R.id.menu_btn_conn);
		// The alarm icon is shown only when the link is up and flagAlarm is set; without a link it
		// is always hidden.
		if(flagConnectStateBle){
			menuConn.setIcon(R.drawable.menu_conn_stat_on);
            if(flagAlarm) {
                menuConnStat.setVisible(true);
            }
        }
        else{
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


		/** 3664G 屏蔽新建和打开,保存 */
		menuCfgNew.setVisible(false);
		menuCfgOpen.setVisible(false);
		menuCfgSave.setVisible(false);
		menuCfgSave1.setVisible(false);

		// Hidden here, but setMenuModel with CONFIG or HISTORY makes these items visible again.
		menuHistorySave.setVisible(false);
		
		// usbConn is the static flag kept by the USB receiver; if the service is already bound it
		// is switched to USB at once.
		if(BaseApplication.usbConn) {
			menuUsb.setVisible(true);
			menuConn.setVisible(false);
			menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);

			if(null!=service) {
				service.setUSB();
			}
		}

		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
		case R.id.menu_btn_conn:
			startActivity(new Intent(this, ActivityBleList.class));
			break;
		case R.id.menu_btn_usbconn:{
			// setUSB may leave isUSB false; only when it turns true is the BLE item hidden and the
			// application marked connected, which the next onResume copies into
			// flagConnectStateBle.
			service.setUSB();
			if(service.isUSB) {
				menuConn.setVisible(false);

				menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
				application.myBluetoothBattCallback.connectStateBle = true;
			}
		}
		break;
		case R.id.menu_btn_read_cfg:
			// Refuses when the bound service's model differs from the selected one; with no
			// service bound the check is skipped and the confirm dialog still opens.
			if(null!=service&&application.devModel!=service.devModel){
				Toast.makeText(this, R.string.label_kzqxhbpp_wdq, Toast.LENGTH_LONG).show();
				break;
			}

			// Dialog ids map to the cases in onCreateDialog; the Activity builds each id once and
			// reuses it on later calls.
			showDialog(6);
			break;
		case R.id.menu_btn_write_cfg:

			if(null!=service&&application.devModel!=service.devModel){
				Toast.makeText(this, R.string.label_kzqxhbpp_wxr, Toast.LENGTH_LONG).show();
				break;
			}

			showDialog(7);
			break;
		case R.id.menu_btn_create_cfg:
			service.ctrCreateConfig();
			break;	
		case R.id.menu_btn_open_cfg:
			showDialog(9);
			break;
		case R.id.menu_btn_save_cfg:
			// With no file path yet this asks for a name (dialog 10); otherwise subclass data is
			// gathered with saveData and written back to the same path.
			if(service.fileLoc==null){
				showDialog(10);
			}else{
				saveData();
				service.ctrSaveFile(service.fileLoc);
			}
			break;	
		case R.id.menu_btn_save_cfg1:
			showDialog(10);
			break;
		case R.id.menu_btn_save_history:
			saveHistory();
			break;	
		case R.id.menu_btn_clean_history:

			if(null!=service&&application.devModel!=service.devModel){
				Toast.makeText(this, R.string.label_kzqxhbpp_wqc, Toast.LENGTH_LONG).show();
				break;
			}
			showDialog(8);
			break;
		case R.id.menu_btn_read_history:

			if(null!=service&&application.devModel!=service.devModel){
				Toast.makeText(this, R.string.label_kzqxhbpp_wdq, Toast.LENGTH_LONG).show();
				break;
			}

			if(null!=service)service.ctrHistoryRead();
			break;
		case R.id.menu_btn_exit:
			// Passing null args leaves the bundle defaults in onCreateDialog.
			showDialog(5,null);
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
	 * 对话匡
	 */
	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		// Runs once per dialog id, because showDialog caches the result; the success/failure
		// dialogs are therefore shared by every later show of the same id.
		Dialog adialog = null;
		boolean booleanValue = false;
		int valueInt =0;

		if(null!=args)
		{
			booleanValue= args.getBoolean("booleanValue");
			valueInt= args.getInt("flag_int",0);
		}
		// Cases 4, 5 and 10 return their own dialog directly; the others fall through to return
		// adialog, and an unknown id returns null.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.label_ts);
		builder.setCancelable(true);
		
		switch (id) {
		case 0:
			builder.setMessage(R.string.label_dqpzcg);
			builder.setCancelable(true);
			adialog=builder.create();
			break;
		case 1:
			builder.setMessage(R.string.label_dqpzsb);
			adialog=builder.create();
			break;
		case 2:
			builder.setMessage(R.string.label_xrpzcg);
			adialog=builder.create();
			// Kept so TaskHasWrite can close this success dialog 3 s after it is shown.
			dialogHasWrite = adialog;
			// Because the dialog is cached, each new show starts a fresh 3-s TaskHasWrite timer.
			adialog.setOnShowListener(new DialogInterface.OnShowListener() {
				@Override
				public void onShow(DialogInterface d) {
					new TaskHasWrite().executeOnExecutor(executor);
				}
			});
			break;
		case 3:
			builder.setMessage(R.string.label_xrpzsb);
			adialog=builder.create();
			break;
		case 4:
			// The dialog field is shared by cases 4 and 10, so it holds whichever of them was
			// built last.
			dialog = new Dialog(this);
			dialog.setTitle(R.string.label_qsrkzqmm);

			dialog.setContentView(R.layout.dialog_password);

			final TextView tvPassword=(TextView) dialog.findViewById(R.id.tvPassword);
			Button btnOK=(Button) dialog.findViewById(R.id.btnOK);
			btnOK.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Concatenating with "" turns the CharSequence into a String; an empty field
					// gives "".
					String strPassword=""+tvPassword.getText();
					service.ctrCfgWrite(strPassword);

					// The dialog closes right after the request is sent, without waiting for the
					// write result.
					dismissDialog(4);
				}
			});

			return dialog;
		case 5:
			builder.setMessage(R.string.label_qdtccx);
			builder.setPositiveButton(R.string.menu_btn_exit, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The negative button passes null, so cancel just closes the dialog.
					ViewUtil.closeApp(ActivityBaseHgm3664G.this);
				}
			});
			builder.setNegativeButton(R.string.label_cancel,null);
			builder.setCancelable(true);
			return builder.create();
		case 6:
			builder.setMessage(R.string.label_jjdqpp);
			builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					service.ctrCfgRead();
				}
			});
			builder.setNegativeButton(R.string.label_cancel,null);
			builder.setCancelable(true);
			adialog=builder.create();
			break;
		case 7:
			builder.setMessage(R.string.label_jjxrpp);
			builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					//保存代码
					saveData();
					//数据处理
					service.ctrCfgWrite(String.format("%04d",318));
				}
			});
			builder.setNegativeButton(R.string.label_cancel,null);
			builder.setCancelable(true);
			adialog=builder.create();
			break;
		case 8:
			builder.setMessage(R.string.label_jjqckzqlssj);
			builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					service.ctrHistorySweep();
				}
			});
			builder.setNegativeButton(R.string.label_cancel,null);
			builder.setCancelable(true);
			adialog=builder.create();
			break;
		case 9:

			// The file picker lists files with the ".hgm" extension; its callback hands the chosen
			// path to the service when bound, and the toast naming the path appears even when no
			// service is bound.
			adialog = OpenFileDialog3664G.createDialog(id, this, MessageFormat.format(getResources().getString(R.string.label_wjts), "" + getResources().getString(R.string.paramBaseCfgPath)),
					new OpenFileCallbackBundle() {
						@Override
						public void callback(Bundle bundle) {
							String fileLoc = bundle.getString("fileLoc");
							if(service!=null)
								service.ctrOpenCfg(fileLoc);

							Toast.makeText(getApplicationContext(),
									MessageFormat.format(getResources().getString(R.string.label_xzlwj), fileLoc),
									Toast.LENGTH_LONG).show();
						}
					},".hgm;");

			break;
		case 10:
			dialog = new Dialog(this);
			dialog.setTitle(R.string.label_wjm);

			dialog.setContentView(R.layout.dialog_file_name);

			final TextView fileName = (TextView) dialog.findViewById(R.id.tvFileName);
			Button btnOK1=(Button) dialog.findViewById(R.id.btnOK);
			btnOK1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A name is accepted only when non-empty and FileUtils.isValidFileName passes;
					// "cfg1" becomes the cfg folder path plus "/cfg1.hgm".
					String strfileName=""+fileName.getText();

					//check
					if(strfileName.length()!=0&&FileUtils.isValidFileName(strfileName)){
						//保存获取数据
						saveData();
						//保存
						service.ctrSaveFile(FileUtils.getCfgFolder(getApplicationContext()).getAbsoluteFile()+"/"+strfileName+".hgm");

						// Dismissed only after a valid name, so a rejected name keeps the dialog
						// open with the toast.
						dismissDialog(10);
					}
					else {
						Toast.makeText(getApplicationContext(),
								R.string.label_qsrhsdwjm,
								Toast.LENGTH_LONG).show();
					}
				}
			});

			// Refills the default name on every show: the spinner entry at the application's
			// devModel index, "_", and a 14-digit yyyyMMddHHmmss timestamp; devModel 0 picks the
			// first entry.
			dialog.setOnShowListener(new DialogInterface.OnShowListener() {
				@Override
				public void onShow(DialogInterface dialog) {
					String devType = getResources().getStringArray(R.array.menu_activityMain_spinner)
							[((BaseApplication) getApplication()).devModel];
					SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

					((TextView) ((Dialog) dialog).findViewById(R.id.tvFileName)).setText(devType + "_" + sdf.format(new Date()));
				}
			});

			return dialog;
		case 11:
			// Cases 11 to 14 are the result dialogs for new and open, raised by handler codes 20
			// and 21.
			builder.setMessage(R.string.label_xjpzcg);
			builder.setCancelable(true);
			adialog=builder.create();
			break;
		case 12:
			builder.setMessage(R.string.label_xjpzsb);
			builder.setCancelable(true);
			adialog=builder.create();
			break;
		case 13:
			builder.setMessage(R.string.label_dkpzcg);
			builder.setCancelable(true);
			adialog=builder.create();
			break;
		case 14:
			builder.setMessage(R.string.label_dkpzsb);
			builder.setCancelable(true);
			adialog=builder.create();
			break;

			default:
				break;
		}
		return adialog;
	}

	/**
	 * Only delegates to the default key handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 设置菜单的显示
	 */
	public void setMenuModel(int model){
		// Every item is hidden first so each mode shows only its own set; onCreateOptionsMenu must
		// have run, or these fields are null.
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

		switch (model){
			case MENU_MODEL_HIDE:
				break;
			case MENU_MODEL_BLE:

				menuScan.setVisible(true);
				break;
			case MENU_MODEL_MAIN:

				// In every mode except HIDE and BLE, a USB-linked service shows the USB item in
				// place of the BLE connect item.
				if(service!=null&&service.isUSB){
					menuUsb.setVisible(true);
					menuConn.setVisible(false);

					menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
				}else {
					menuUsb.setVisible(false);
					menuConn.setVisible(true);
				}

				break;
			case MENU_MODEL_CONFIG:
				if(service!=null&&service.isUSB){
					menuUsb.setVisible(true);
					menuConn.setVisible(false);

					menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
				}else {
					menuUsb.setVisible(false);
					menuConn.setVisible(true);
				}

				// Re-shows new, open and save, overriding the hiding done in onCreateOptionsMenu.
				menuCfgRead.setVisible(true);
				menuCfgWrite.setVisible(true);
				menuCfgNew.setVisible(true);
				menuCfgOpen.setVisible(true);
				menuCfgSave.setVisible(true);
				menuCfgSave1.setVisible(true);
				break;
			case MENU_MODEL_MONITOR:
				if(service!=null&&service.isUSB){
					menuUsb.setVisible(true);
					menuConn.setVisible(false);

					menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
				}else {
					menuUsb.setVisible(false);
					menuConn.setVisible(true);
				}
				break;
			case MENU_MODEL_HISTORY:
				if(service!=null&&service.isUSB){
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
			// Unknown modes get the same link item as MAIN and nothing else.
			default:
				if(service!=null&&service.isUSB){
					menuUsb.setVisible(true);
					menuConn.setVisible(false);

					menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
				}else {
					menuUsb.setVisible(false);
					menuConn.setVisible(true);
				}

				break;
		}
		// Runs last, so cloud mode hides the BLE connect item whatever the mode chose.
		if(BaseApplication.isCloud) menuConn.setVisible(false);
	}


	private void initServiceConnection(){
		Log.e(TAG,"initConn");
		conn = new ServiceConnection() {

			@Override
			public void onServiceDisconnected(ComponentName name) {
				Log.e(TAG,"onServiceDisconnected");
			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder binder) {

				Log.d(TAG,"onServiceConnected");
				// The cast works only for the ServiceBleBinder returned by ServiceBle3664G, bound
				// in this process.
				ServiceBle3664G.ServiceBleBinder serviceBinder = (ServiceBle3664G.ServiceBleBinder) binder;
				service = serviceBinder.getService();
				// The handler is attached before onServiceConnted so the reply to getConnStat
				// reaches this screen.
				service.setHandler(handler);
				onServiceConnted();
			}
		};

		Log.e(TAG,"ServiceConnection"+conn.toString());
	}


	/**
	 * msg.what codes: 0 config read, 1 load progress, 3 monitor data, 6 date set, 11 connection
	 * state, 15 password request, 18 model, 19 save result, 20 new config, 21 open config, 27
	 * getJZ. Other codes are ignored. isSuccess and booleanValue both read "booleanValue", and a
	 * missing key gives false.
	 */
	private void initHandler(){

		handler = new SessionHandler() {
			@Override
			public void handleMessage(Message msg) {
				Bundle bundle = msg.getData();
				
				int index = bundle.getInt("flag_int",0);
				boolean booleanValue = bundle.getBoolean("booleanValue");
				byte[] bytes = bundle.getByteArray("bytes");
				byte[] bytes01 = bundle.getByteArray("bytes01");
				byte[] bytes03 = bundle.getByteArray("bytes03");
				boolean isSuccess = bundle.getBoolean("booleanValue");
				int intValue = bundle.getInt("intValue",0);
				String fileLoc = bundle.getString("fileLoc");
				int percent = bundle.getInt("percent");
				int model = bundle.getInt("model", -1);
				
				switch(msg.what){
					case 0:
						//读取配置
						if(isSuccess){
							showDialog(0);
							onNotifyCfgRead(isSuccess);
						}
						else
							showDialog(1);

						break;
					case 1:
						//加载文件
						if(isSuccess){
							// A load below 100 % updates the progress text (40 gives "40%") and
							// shows the dialog if hidden; exactly 100 closes it, raises the
							// write-success dialog and calls drawData.
							if (percent != 100) {
								progress.setMessage(percent+"%");

								if(!progress.isShowing()){
									progress.show();
								}
							} else {
								progress.dismiss();

								showDialog(2);
								drawData();
							}
						}
						else{
							// Any failed step ends the progress and shows the write-failure
							// dialog.
							progress.dismiss();
							showDialog(3);
						}

						break;
					case 3:
						//刷新数据
						onNotifyMonitor(isSuccess,bytes);
						break;
					case 6:
						onNotifySetDateTime(isSuccess);
						break;
					case 11:

						onNotifyConnStat(isSuccess);
						break;
					case 15:

						// The service asks for a password: the progress is closed and dialog 4
						// sends the typed text back through ctrCfgWrite.
						progress.dismiss();
						showDialog(4);
						break;
					case 18:
						// The bundle default -1 marks a missing model, so onNotifyModel is reached
						// only with a real value.
						if(isSuccess&&-1!=model){
							onNotifyModel(model);
						}

						break;
					case 19:
						onNotifyCfgSave(isSuccess,fileLoc);
						break;
					case 20:
						//新建配置
						if(isSuccess){
							// New and open reuse onNotifyCfgRead, so both also show its toast
							// after their own dialog.
							showDialog(11);
							onNotifyCfgRead(isSuccess);
						}
						else
							showDialog(12);

						break;
					case 21:
						//打开配置
						if(isSuccess){
							showDialog(13);
							onNotifyCfgRead(isSuccess);
						}
						else
							showDialog(14);

						break;
					case 27:
						getJZ( booleanValue );

						break;
				}
			}
		};
	}

	/**
	 * Empty hook for handler code 27; subclasses override it.
	 */
	public void getJZ(boolean status  ){}
	
	/**
	 * BLE连接后的初始化构造
	 */
	public void onServiceConnted(){
		// getConnStat asks the service for the link state, which comes back as handler code 11;
		// the BLE callback is then pointed at the service so device events reach it.
		service.getConnStat();
		
		//端口驱动与service关联
		application.myBluetoothBattCallback.setCallbackListener(service);
	}
	
	/**
	 * 连接状态
	 */
	public void onNotifyConnStat(boolean connState){
		// Only a lost link changes icons here; a true state just stamps the time, and TaskConnStat
		// turns the icon on within 1 s.
		flagConnectStateBle=connState;
		timeStampConnectStateBle=System.currentTimeMillis();

		if(!connState) {
            if(null!=menuConnStat){
                menuConnStat.setVisible(false);
                // menuConn is set in the same onCreateOptionsMenu call as menuConnStat, so it is
                // non-null whenever menuConnStat is.
                menuConn.setIcon(R.drawable.menu_conn_stat_off);
            }
        }
	}

	/**
	 * 循环执行监控
     */
	public void monitorBaseState(boolean state) {
		// Read by TaskHeardBeat on each 3-s tick to decide whether to also call ctrBaseState.
		baseState = state;
	}

	/**
	 * 心跳
     */
    public void onNotifyHeartBeat(byte[] btBase01,byte[] btBase03){
    }

	/**
	 * 监控,3064带监控的界面需要从此进行刷新
	 */
	public void onNotifyMonitor(boolean status,byte[] btBase){
        // A null payload clears the alarm and restamps its time; both branches then ask the
        // service for the device model, and over USB a payload also marks the link as connected.
        if(null==btBase){
            flagAlarm = false;
            timeStampAlarm = System.currentTimeMillis();
			service.ctrGetDevModel();
		}else{
			service.ctrGetDevModel();

            if(service.isUSB){
                flagConnectStateBle = true;
			}
		}
	}


	/**
	 * 获取基本状态数组
	 */
	public void onNotifyBaseStat(byte[] btBase){}



	/**
	 * 获取配置
	 */
	public void onNotifyCfgRead(boolean status){
		if(status)
			Toast.makeText(ActivityBaseHgm3664G.this, R.string.label_dqpzcg, Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(ActivityBaseHgm3664G.this, R.string.label_dqpzsb, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 写入配置
	 */
	public void onNotifyCfgWrite(boolean status){
		if(status)
			Toast.makeText(ActivityBaseHgm3664G.this, R.string.label_xrpzcg, Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(ActivityBaseHgm3664G.this, R.string.label_xrpzsb, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 获取控制器型号
	 */
	public void onNotifyModel(int model){
		Log.d(TAG,"onNotifyModel");

		// The handler filters out -1, so this toast appears only when a caller passes -1 directly;
		// any other value sets service.devModel to 9, which the menu guards compare with the
		// application's devModel.
		if(model==-1){
			Toast.makeText(ActivityBaseHgm3664G.this, R.string.label_bzcdkzqxh, Toast.LENGTH_LONG).show();
		}
		else{
			service.devModel=9;
		}
	}
	
	/**
	 * 保存配置
	 */
	public void onNotifyCfgSave(boolean status,String fileLoc){
		// Built fresh on each call rather than through showDialog, so the message always carries
		// the current path; both buttons just close it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.label_ts);
		
		if(status)
			builder.setMessage(MessageFormat.format(getResources().getString(R.string.label_cgbcpzd),fileLoc));
		else
			builder.setMessage(R.string.label_bcpzsb);
		
		builder.setCancelable(true);
		builder.setNegativeButton(R.string.label_cancel, null);
		builder.setPositiveButton(R.string.label_ok, null);
		builder.create().show();
	}

	/**
	 * 历史记录清扫
	 */
	public void onNotifyHistorySweep(boolean status){}

	/**
	 * 历史记录获取
	 */
	public void onNotifyHistoryGet(boolean status,byte[] btBase){}

	/**
	 * 通用-设置总运行时间
	 */
	public void onNotifySetTotalRunTime(boolean status){}

	/**
	 * 通用-设置启动次数
	 */
	public void onNotifySetLaunchedTimes(boolean status){}

	/**
	 * 通用-设置日期时间
	 */
	public void onNotifySetDateTime(boolean status){}

	/**
	 * 通用-设置电量
	 */
	public void onNotifySetkWh(boolean status){}

	/**
	 * 通用-切换线路模式
	 */
	public void onNotifyLineModel(boolean status,int value){}

	/**
	 * 切换模式
	 */
	public void onSwitchModel(int model){}

	/**
	 * 历史记录保存
	 */
	public void saveHistory() {}

	/**
	 * 配置保存
	 */
	public void saveData() {}
	
	/**
	 * 配置绘制
	 */
	public void drawData(){}

	/**
	 * 告警和预警通知
	 */
	public void onNotifyAlarmAndWarning(List<String> alerms ,List<String> warnings){}

	/**
	 * Maps set bits to entries of the monitor_alarm1790 array; getWarmings does the same with
	 * monitor_warning1790.
	 */
	public List<String> getAlerms(Bits bits) {
		return  getStringArray(bits,getResources().getStringArray(R.array.monitor_alarm1790));
	}

	public List<String> getWarmings(Bits bits){
		return  getStringArray(bits,getResources().getStringArray(R.array.monitor_warning1790));
	}

	/**
	 * Bit i selects array entry i, and null or empty entries are skipped; with arrays {"A","","C"}
	 * and bits 0, 1 and 2 set the result is ["A","C"], and null or empty bits give an empty list.
	 */
	public List<String> getStringArray(Bits bits,String[] arrays){
		List<String> strings = new ArrayList<>();

		if(null==bits||bits.size()<=0)return strings;

		for (int i = 0; i < arrays.length; i++) {
			String alerm = arrays[i];
			if(bits.getBooleanAt(i)){
				//如果有告警
				if(null!=alerm&&!"".equals(alerm))
				strings.add(alerm);
			}
		}
		return strings;
	}


	/**
	 * 监控定时进程，告警及心跳 每3秒执行一次
	 */
	private class TaskHeardBeat extends AsyncTask<Void, Void, Void> {
		final static String TAG="TaskHeardBeat";
		@Override
		protected Void doInBackground(Void... params) {
			// Sleeps 3 s off the UI thread, then publishProgress runs onProgressUpdate on the UI
			// thread; the interruption from cancel(true) is caught and isCancelled then ends the
			// loop.
			while( !isCancelled()){
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e){
					e.printStackTrace();
				}

				publishProgress();
			}

			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {

			// In cloud mode no polling is sent to the service.
			if(BaseApplication.isCloud) return ;

			// There is no pause check here, so polling continues while paused as long as a service
			// reference remains.
			if(null!=service) {
				//更新连接状态
				service.getConnStat();

				if(baseState) {
					Log.d(TAG,"监控 ,获取控制器基本信息");
                    service.ctrBaseState();
				}

				service.ctrMonitor();
			}
		}

	}

	/**
	 * 连接状态刷新 每1秒执行一次
	 */
	private class TaskConnStat extends AsyncTask<Void, Boolean, Void> {
		boolean flag =false;
		@Override
		protected Void doInBackground(Void... params) {
			while( !isCancelled()){
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e){
					e.printStackTrace();
				}
				flag = flag?false:true;
				publishProgress(true);
			}

			return null;
		}

		@Override
		protected void onProgressUpdate(Boolean... values) {
            // Nothing is drawn while paused or before the menu exists.
            if(pause || menuConnStat == null)return;
			long nowTimeStamp=System.currentTimeMillis();
			//刷新图标
            Log.d("ActivityBaseHgm3664G","刷新连接状态"+ActivityBaseHgm3664G.flagConnectStateBle);

			// Over USB the link icon is not timed: the alarm icon shows only if connected, flagged
			// and alarmed under 5000 ms ago, otherwise it is hidden and the flag cleared; an alarm
			// 6000 ms old is hidden.
			if(service!=null&&service.isUSB) {
				if( flagConnectStateBle &&flagAlarm &&(nowTimeStamp-timeStampAlarm)<5000){
					if(null!=menuConnStat)
                    menuConnStat.setVisible(true);
				}else{
                    if(null!=menuConnStat){
                        menuConnStat.setVisible(false);
					}
                    ActivityBaseHgm3664G.this.flagAlarm=false;
				}

				return ;
			}
			//原蓝牙连接状态
			int id=R.drawable.menu_conn_stat_off;
			// BLE counts as connected only if the flag is true and the last onNotifyConnStat was
			// under 5 s ago: 4200 ms gives the "on" icon, 5100 ms gives "off" even with the flag
			// true; the 3-s getConnStat poll keeps the stamp fresh while the service keeps
			// answering.
			if( flagConnectStateBle &&(nowTimeStamp-timeStampConnectStateBle)<5000 ){
				if (flagAlarm && (nowTimeStamp - timeStampAlarm) < 5000) {
					menuConnStat.setVisible(true);
				} else {
					menuConnStat.setVisible(false);
					ActivityBaseHgm3664G.this.flagAlarm = false;
				}

				id=R.drawable.menu_conn_stat_on;
			}

            if(null!=menuConn)
			menuConn.setIcon(id);


		}

	}


	/**
	 * Registered in onCreate for the permission result and for USB attach and detach.
	 */
	class MyBroadcastReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// The custom action carries the USB permission result in EXTRA_PERMISSION_GRANTED,
			// which defaults to false when absent.
			final String ACTION_USB_PERMISSION = "android.intent.action.MY_BROADCAST";

			String action = intent.getAction();
			if(action.equals(ACTION_USB_PERMISSION)){
				synchronized (this) {
					UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);//获取设备对象

					boolean usbAccessory = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);//获取授权状态

					if(usbAccessory){
						// user choose YES for your previously popup window asking for grant perssion for this usb device
						if(null!=device){
							Toast.makeText(context, "权限获取成功", Toast.LENGTH_SHORT).show();
						}
					}
					else{
						// user choose NO for your previously popup window asking for grant perssion for this usb device
						Toast.makeText(context, "权限被拒绝了", Toast.LENGTH_SHORT).show();
					}
				}
			}else if(UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)){
				Toast.makeText(context, "USB disconn", Toast.LENGTH_SHORT).show();
				// On detach the service leaves USB mode, the BLE connect item returns, and usbConn
				// is cleared so the next menu build does not show the USB item.
				if(null!=service)service.isUSB = false;
				if(null!=menuUsb){
					menuUsb.setVisible(false);
					menuConn.setVisible(true);
				}
				BaseApplication.usbConn = false;
			}else if(UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)){
				// On attach the service is switched to USB if bound, and usbConn is set for the
				// next menu build.
				Toast.makeText(context, "USB conn", Toast.LENGTH_SHORT).show();
				if(null!=service)service.setUSB();
				if(null!=menuUsb){
					menuUsb.setVisible(true);
					menuConn.setVisible(false);
				}
				BaseApplication.usbConn = true;
			}

		}

	}


    /**
     * Waits 3 s off the UI thread, then closes dialogHasWrite on the UI thread; any exception
     * thrown by dismiss is caught and ignored.
     */
    class TaskHasWrite extends AsyncTask<Void, Void, Void> {


        // 执行在后台进程
        @Override
        protected Void doInBackground(Void... v) {
            //等待
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            if(dialogHasWrite!=null){
                try {
                    dialogHasWrite.dismiss();
                }catch (Exception e){
                }

            }
        }
    }
}
