/*
 * Base activity for the HGM4000 screens: it binds to ServiceBle4000 on each resume, hands the
 * service a SessionHandler, and routes each service message by its what code to an overridable
 * onNotify hook or a numbered dialog. Two AsyncTasks run on a four-thread pool from onCreate to
 * onDestroy. One asks the service for connection state and monitor data every 2 seconds. The other
 * repaints the connection icon and alarm item every second from static flags and timestamps that
 * onNotifyConnStat and onNotifyMonitor update. setMenuModel needs the menu fields that
 * onCreateOptionsMenu fills in, and subclasses override the empty hooks, saveData and
 * onSwitchModel.
 */
package com.garlador.igmp6ble.hgm4000;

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
 * HGM4000 Fragment Activity Base
 */
public class FragementActivityBaseHgm4000 extends FragmentActivity {
	
	/**
	 * Log tag for the activity; TaskHeardBeat declares its own TAG that shadows this one inside
	 * that class.
	 */
	private static final String TAG = "FragementBaseHgm4000";
	
	/**
	 * Values accepted by setMenuModel. MENU_MODEL_HIDE (-1) matches no case there, so it leaves
	 * every item that method resets hidden.
	 */
	public static final int MENU_MODEL_BLE		= 0;//扫描
	public static final int MENU_MODEL_MAIN		= 1;//主界面
	public static final int MENU_MODEL_CONFIG	= 2;//配置
	public static final int MENU_MODEL_MONITOR	= 3;//监控
	public static final int MENU_MODEL_HISTORY	= 4;//历史
	public static final int MENU_MODEL_HIDE		= -1;//隐藏 -1
	
	boolean pause = false;
	
	/**
	 * Static, so it is shared by this class and all subclasses. When true, each heartbeat tick
	 * also calls ctrBaseState.
	 */
	public static boolean baseState = false;
	
	/**
	 * Time of the last alarm update. TaskStateMonitor shows the alarm item only while flagAlarm is
	 * set and this stamp is under 5000 ms old.
	 */
	private static long timeStampAlarm = System.currentTimeMillis();
	/**
	 * Set by a monitor frame that has any alarm or warning, and cleared only by a null frame. A
	 * frame with no alarms leaves it unchanged, and the 5-second window on timeStampAlarm then
	 * hides the item.
	 */
	private static boolean flagAlarm = false;//告警标识
	
	/**
	 * Seeded from MyBluetoothGattCallback.connectStateBle in onResume, written by
	 * onNotifyConnStat, and forced true by monitor frames in USB mode.
	 */
	private static boolean flagConnectStateBle = false;//蓝牙连接状态标识
	/**
	 * Starts at 0, so the 5-second check in TaskStateMonitor fails until onNotifyConnStat has
	 * stamped it.
	 */
	private long timeStampConnectStateBle = 0;//蓝牙连接状态有效期:5秒

	/** 串口程序 */
	protected ServiceConnection conn = null;
	/**
	 * Cast from getApplication in onCreate; onServiceConnted reads devModel and the GATT callback
	 * from it.
	 */
	protected BaseApplication application = null;
	
	//串口服务
	public ServiceBle4000 service = null;
	//服务回调
	public SessionHandler handler = null;
	/**
	 * Created in onCreate. Shown during cloud reads and writes and while write progress messages
	 * arrive; handler cases 1, 15, 25 and 26 dismiss it.
	 */
	protected ProgressDialog progress;
	/**
	 * Holds the write-success dialog (id 2) so TaskHasWrite can dismiss it about 3 seconds after
	 * it is shown.
	 */
	Dialog dialogHasWrite;
	
	/** 并发*/
	Executor executor = Executors.newFixedThreadPool(4);
	TaskHeardBeat taskAlarm = null;//2s
	TaskStateMonitor taskStateMonitor = null;//1s
	
	/** 菜单*/
	MenuItem menuConnStat = null;//是否有告警
	
	MenuItem menuScan = null;//扫描
	MenuItem menuConn = null;//是否连接
	MenuItem menuCfgRead = null;//配置读取
	MenuItem menuCfgWrite = null;//配置写入
	MenuItem menuCfgNew = null;//新建配置
	MenuItem menuCfgOpen = null;//打开配置
	MenuItem menuCfgSave = null;//保存配置
	MenuItem menuCfgSave1 = null;//另存配置
	
	MenuItem menuHistoryClean = null;//清空历史
	MenuItem menuHistoryRead = null;//读取历史
	MenuItem menuHistorySave = null;//保存历史
	
	MenuItem menuExit = null;//退出
	MenuItem menuUsb = null;//usb连接
	/**
	 * Empty hook for message 24, which passes the raw byte payload.
	 */
	public void onFDJ(byte[] model){}
	//基础参数监控
	public void onNotifyBaseStat(byte[] bs){}
	/**
	 * 监听 在线状态、电池电压、开关量输入口状态
	 * @param bit
	 */
	public void monitorBaseState(boolean bit){
		// Only stores the flag; TaskHeardBeat reads it on its next tick.
		baseState = bit;
	}
	//心跳包回调
	public void onNotifyHeartBeat(byte[] conn,byte[] reg){}
	/**
	 * acb启动方式设置
	 * @param bit
	 */
	public void onNotifyTimerEnable(boolean bit){}
	//电机运行累计时间收发
	public void onNotifySetTotalRunTime(boolean bit){}
	//电机启动累计次数收发
	public void onNotifySetLaunchedTimes(boolean bit){}
	//有功电能累计次数收发
	public void onNotifySetkWh(boolean bit){}
	//读取历史参数回调
	public void onNotifyHistoryGet(boolean bit,byte[] bitsArr){}
	//删除历史参数回调
	public void onNotifyHistorySweep(boolean bit){}
	/**
	 * Empty hook for message 6.
	 */
	public void onNotifySetDateTime(boolean bit){}
	/**
	 * 收发开关量输出口名称
	 * @param bit
	 */
	public void onNotifySensorNames(boolean bit,byte[] obj){}
	
	/**
	 * Refers to the last password (id 4) or file-name (id 10) dialog built in onCreateDialog.
	 */
	Dialog dialog;
	/**读参数-配置回调*/
	public void onNotifyCfgRead(boolean bit){
		// Called from handler cases 0, 20, 21 and 25 after the matching dialog is shown.
		if(bit){
			Toast.makeText(this, R.string.label_dqpzcg, Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(this, R.string.label_dqpzsb, Toast.LENGTH_SHORT).show();
		}
	}
	/**读参数-监控回调*/
	public void onNotifyMonitor(boolean bit,byte[] obj){
		// A null payload clears the alarm and refreshes its stamp, so the alarm item disappears on
		// the next state-monitor tick.
		if(obj==null){
			flagAlarm = false;
			timeStampAlarm = System.currentTimeMillis();
			return;
		}else{
			// Only the flag is set here; the icon still needs a timeStampConnectStateBle from
			// onNotifyConnStat within the last 5 seconds.
			if(service.isUSB) flagConnectStateBle = true;
			
			// Bit i of the payload lines up with entry i of the alarm and warning string arrays
			// (see getStringArray).
			Bits bits = new Bits(obj);
			List<String> onAlermList = getAlerms(bits);
			List<String> onWaringList = getWarmings(bits);
			
			// A single named alarm or warning is enough to mark the alarm and restart its 5-second
			// window.
			if(onAlermList.size()>0 || onWaringList.size() > 0){
				flagAlarm = true;
				timeStampAlarm = System.currentTimeMillis();
			}
			
			//启动方式自动
			if(bits.getBooleanAt(41)) {
				// Bits 41, 42 and 43 are tested separately, so a frame with several set calls
				// onSwitchModel once for each, in the order 2, 1, 0.
				Log.d(TAG,"自动");
				onSwitchModel(2);
			}
			//启动方式手动
			if(bits.getBooleanAt(42)) {
				Log.d(TAG,"手动");
				onSwitchModel(1);
			}
			//启动方式停机
			if(bits.getBooleanAt(43)) {
				Log.d(TAG,"停机");
				onSwitchModel(0);
			}
		}
	}
	/**
	 * Empty hook called after a successful cloud write (message 26).
	 */
	public void drawData(){}
	
	/** 写参数-配置回调*/
	public void onNotifyCfgWrite(boolean bit){
		if(bit){
			Toast.makeText(this, R.string.label_xrpzcg, Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(this, R.string.label_xrpzsb, Toast.LENGTH_SHORT).show();
		}
	}
	/** 切换开机模式回调*/
	public void onNotifySwitchModel(boolean bit){}
	/** 各开机模式参数获取回调 */
	public void onSwitchModel(int model){}
	/** 存储界面数据到参数中 */
	public void saveData(){}
	/** 保存配置结果回调，弹窗提示 */
	public void onNotifyCfgSave(boolean bit,String fileLoc){
		// Handles message 19. On success the path is passed as the argument when the success
		// string is formatted with MessageFormat.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.label_ts);
		if(bit){
			builder.setMessage(MessageFormat.format(getResources().getString(R.string.label_cgbcpzd), fileLoc));
		}else{
			builder.setMessage(R.string.label_bcpzsb);
		}
		builder.setCancelable(true);
		builder.setNegativeButton(R.string.label_cancel, null);
		builder.setPositiveButton(R.string.label_ok, null);
		builder.create().show();
	}
	
	/**
	 * 0表示扫描，1~4依次为：主界面，配置，监控，历史
	 */
	public void setMenuModel(int model){
		//先全部隐藏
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
		// menuExit and menuConnStat are not reset here, so their visibility stays under
		// onCreateOptionsMenu and TaskStateMonitor.
		menuUsb.setVisible(false);
		
		//菜单模块显示逻辑控制
		switch (model) {
			// Any value other than 0 to 4 goes to default and leaves every item hidden.
			case MENU_MODEL_BLE:
				//扫描蓝牙按钮
				menuScan.setVisible(true);
				break;
			
			case MENU_MODEL_MAIN://主界面

				// The USB item replaces the connection item only when the service is bound and in
				// USB mode. While service is still null, the connection item shows. The same test
				// repeats for the config, monitor and history models.
				if(service!=null && service.isUSB){
					menuUsb.setVisible(true);
					menuConn.setVisible(false);
					menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
				}else{
					menuUsb.setVisible(false);
					menuConn.setVisible(true);
				}
				break;
			
			case MENU_MODEL_CONFIG://配置
			
				if(service!=null && service.isUSB){
					menuUsb.setVisible(true);
					menuConn.setVisible(false);
					menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
				}else{
					menuUsb.setVisible(false);
					menuConn.setVisible(true);
				}
				
				//读取或写入
				menuCfgRead.setVisible(true);
				// The config model shows all six config file and transfer items.
				menuCfgWrite.setVisible(true);
				menuCfgNew.setVisible(true);
				menuCfgOpen.setVisible(true);
				menuCfgSave.setVisible(true);
				menuCfgSave1.setVisible(true);
				break;
			case MENU_MODEL_MONITOR://监控

				if(service!=null && service.isUSB){
					menuUsb.setVisible(true);
					menuConn.setVisible(false);
					menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
				}else{
					menuUsb.setVisible(false);
					menuConn.setVisible(true);
				}
				
				break;
			case MENU_MODEL_HISTORY://历史
				
				if(service!=null && service.isUSB){
					menuUsb.setVisible(true);
					menuConn.setVisible(false);
					menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
				}else{
					menuUsb.setVisible(false);
					menuConn.setVisible(true);
				}
				
				//清除、读取历史
				menuHistoryClean.setVisible(true);
				// The save-history item stays hidden in every model.
				menuHistoryRead.setVisible(true);
				break;
				
			default:
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate");
		// Must be set before the service connects, because onServiceConnted dereferences it.
		application = (BaseApplication) getApplication();
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		
		// Both tasks start before the service is bound. TaskHeardBeat does nothing while service
		// is null, and TaskStateMonitor waits for the menu.
		taskAlarm = new TaskHeardBeat();
		taskAlarm.executeOnExecutor(executor);// 并发
		taskStateMonitor = new TaskStateMonitor();
		taskStateMonitor.executeOnExecutor(executor);// 并发
		
		// Creating the handler and connection here means both exist before onResume binds.
		// onServiceConnected then passes this handler to the service.
		initHandler();
		initServiceConnection();
		
		progress=new ProgressDialog(FragementActivityBaseHgm4000.this);
		progress.setTitle(R.string.label_xrsj);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		//蓝牙状态
		flagConnectStateBle = MyBluetoothGattCallback.connectStateBle;
		// menuConn stays null until onCreateOptionsMenu has run.
		if(menuConn!=null){
			if(flagConnectStateBle){
				menuConn.setIcon(R.drawable.menu_conn_stat_on);
			}else{
				menuConn.setIcon(R.drawable.menu_conn_stat_off);
			}
		}
		// Stamps timeStampConnectStateBle, so the seeded state counts as fresh for the next 5
		// seconds.
		onNotifyConnStat(flagConnectStateBle);
		
		Intent serviceIntent = new Intent(getApplicationContext(), ServiceBle4000.class);
		// Starting the service as well as binding it keeps it running after onPause unbinds.
		startService(serviceIntent);
		bindService(serviceIntent, conn , BIND_AUTO_CREATE);
		
	}
	
	@Override
	protected void onPause() {
		// Pairs with the bind in onResume. Each resume reconnects and re-runs onServiceConnected,
		// which registers this activity's handler again.
		unbindService(conn);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// cancel(true) interrupts the sleeping loops. They then see isCancelled and exit.
		taskAlarm.cancel(true);
		taskStateMonitor.cancel(true);
		((ExecutorService) executor).shutdown();
		super.onDestroy();
	}
	
	/** ----------------------------------------------------------初始化菜单---------------------------------------------------------- */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.hgm7120_activity_base_menu, menu);
		
		// At inflate time the alarm item shows only if connected and flagged. After that,
		// TaskStateMonitor takes over every second.
		menuConn = menu.findItem(R.id.menu_btn_conn);
		menuConnStat = menu.findItem(R.id.menu_btn_conn_stat);
		
		//连接状态
		if(flagConnectStateBle){
			menuConn.setIcon(R.drawable.menu_conn_stat_on);
			if(flagAlarm){
				menuConnStat.setVisible(true);
			}
		}else{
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
		
		// Global USB mode swaps the connection item for the USB item from the start.
		if(BaseApplication.usbConn){
			menuUsb.setVisible(true);
			menuConn.setVisible(false);
		}
		
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// This first switch handles only the USB item. That item then matches nothing in the
		// second switch.
		int id = item.getItemId();
		switch (id){
		case R.id.menu_btn_usbconn:
			// setUSB is tried only when not already in USB mode. If it succeeds, the global
			// connectStateBle is set true, so the next onResume seeds the connected flag.
			if (service != null && !service.isUSB){
				service.setUSB();
				if(service.isUSB){
					//蓝牙状态
					menuConn.setVisible(false);
					menuUsb.setIcon(R.drawable.grid_item_mkjk_hl);
					MyBluetoothGattCallback.connectStateBle = true;
				}
			}
		}
		
		switch (item.getItemId()) {
			//连接开关-onNotifyConnStat
			case R.id.menu_btn_conn:
					Intent intent = new Intent(this,ActivityBleList.class);
					startActivity(intent);
				break;
				
			case R.id.menu_btn_scan:
				break;
				
			case R.id.menu_btn_conn_stat:
				startActivity(new Intent(this, ActivityAlarmWarning.class));
				break;
				
			case R.id.menu_btn_read_cfg:
				// Managed dialog ids map to onCreateDialog cases: 5 exit, 6 read, 7 write, 8 clear
				// history, 9 open, 10 save-as. Each is built once and reused on later calls.
				showDialog(6);
				break;
			case R.id.menu_btn_write_cfg:
				showDialog(7);
				break;
			case R.id.menu_btn_create_cfg:
				if(service!=null)service.ctrCreateConfig();
				break;
			case R.id.menu_btn_open_cfg:
				showDialog(9);
				break;
			case R.id.menu_btn_save_cfg:
				// With no current file path, the user is asked for a name (dialog 10). Otherwise
				// the screen values are saved and written to the existing path.
				if(service==null)break;
				if(service.fileLoc==null)showDialog(10);
				else{
					saveData();
					service.ctrSaveFile(service.fileLoc);
				}
				break;
				
			case R.id.menu_btn_save_cfg1:
				showDialog(10);
				break;
			
			case R.id.menu_btn_save_history:
				break;
			case R.id.menu_btn_clean_history:
				showDialog(8);
				break;
			case R.id.menu_btn_read_history:
				service.ctrHistoryRead();
				break;
				
			case R.id.menu_btn_exit:
				showDialog(5, null);
				break;
				
			case android.R.id.home:
				// The action-bar home button just closes this activity.
				finish();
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
	@Override
	protected Dialog onCreateDialog(int id, Bundle bundle) {
		if(bundle != null){
			boolean booleanValue = bundle.getBoolean("booleanValue");
			int flagInt = bundle.getInt("flag_int", 0);
		}
		// An unknown id leaves this null, and null is returned.
		Dialog dialog = null;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.label_ts);
				
		builder.setCancelable(true);
		
		switch (id) {
		// Cases 0–3 and 11–14 are plain message dialogs raised by the handler for service results.
		case 0:// 读取配置成功回调
			builder.setMessage(R.string.label_dqpzcg);
			builder.setCancelable(true);
			dialog = builder.create();
			break;
		case 1:// 读取配置失败回调
			builder.setMessage(R.string.label_dqpzsb);
			dialog = builder.create();
			break;
		case 2:// 写入参数成功回调
			builder.setMessage(R.string.label_xrpzcg);
			dialog = builder.create();
			// On every show, a fresh TaskHasWrite is queued to dismiss this dialog about 3 seconds
			// later.
			dialogHasWrite = dialog;
			dialog.setOnShowListener(new DialogInterface.OnShowListener(){
				@Override
				public void onShow(DialogInterface d) {
					TaskHasWrite taskHasWrite = new TaskHasWrite();
					taskHasWrite.executeOnExecutor(executor);
				}
			});
			break;
		case 3:// 写入参数失败回调
			builder.setMessage(R.string.label_xrpzsb);
			dialog = builder.create();
			break;
		case 4:// 权限密码错误回调
			// Shown for message 15. OK sends the typed text to ctrCfgWrite and closes the dialog.
			dialog = new Dialog(this);
			this.dialog = dialog;
			final Dialog dialog_pwd = dialog;
			dialog_pwd.setTitle(R.string.label_qsrkzqmm);
			dialog_pwd.setContentView(R.layout.dialog_password);
			///---------------------------------------------------------------
			final TextView tvPassword = (TextView) dialog_pwd.findViewById(R.id.tvPassword);
			
			Button btnOK = (Button) dialog.findViewById(R.id.btnOK);
			btnOK.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					String password = "" + tvPassword.getText();
					//确定写入
					service.ctrCfgWrite(password);
					dialog_pwd.dismiss();
				}
			});
			break;
		case 5:// 退出
			builder.setMessage(R.string.label_qdtccx);
			builder.setPositiveButton(R.string.menu_btn_exit, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Confirming exit closes the whole app through ViewUtil, not just this screen.
					ViewUtil.closeApp(FragementActivityBaseHgm4000.this);
				}
			});
			builder.setNegativeButton(R.string.label_cancel, null);
			builder.setCancelable(true);
			dialog = builder.create();
			break;
		case 6:// 读配置
			builder.setMessage(R.string.label_jjdqpp);
			builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// In cloud mode the read goes through getConfigFromCloud1000 with code 25, and
					// the reply arrives as message 25, which dismisses the progress. Otherwise
					// ctrCfgRead is used and the reply comes as message 0.
					if(BaseApplication.isCloud){
						progress.setTitle(R.string.menu_btn_read_cfg);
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
		case 7:// 写配置
			builder.setMessage(R.string.label_jjxrpp);
			builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					//保存配置
					saveData();
					//写入配置
					if(BaseApplication.isCloud){
						// saveData runs first so the screen values reach the parameters. In cloud
						// mode the write uses code 26 and reports as message 26. Otherwise,
						// progress arrives as message 1.
						progress.setTitle(R.string.menu_btn_write_cfg);
						progress.show();
						service.getConfigFromCloud1000(26);
					}else{
						service.ctrCfgWrite(String.format("%04d",318));
						//dismiss由完成后回调完成
					}
				}
			});
			builder.setNegativeButton(R.string.label_cancel, null);
			builder.setCancelable(true);
			dialog = builder.create();
			break;
		case 8:// 清除历史参数
			builder.setMessage(R.string.label_jjqckzqlssj);
			builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Confirming sends the clear request; the result comes back as message 5 to
					// onNotifyHistorySweep.
					service.ctrHistorySweep();
				}
			});
			builder.setNegativeButton(R.string.label_cancel, null);
			builder.setCancelable(true);
			dialog = builder.create();
			break;
		case 9:// 打开参数文件
			// The picker is limited to ".hgm;" files. The chosen path is passed to ctrOpenCfg when
			// the service is bound, and the toast shows either way.
			dialog = OpenFileDialog4000.createDialog(id, this, MessageFormat.format(getResources().getString(R.string.label_wjts), getResources().getString(R.string.paramBaseCfgPath)), new OpenFileCallbackBundle() {
				@Override
				public void callback(Bundle bundle) {
					String filename = bundle.getString("fileLoc");
					if (service != null) {
						service.ctrOpenCfg(filename);
					}
				Toast.makeText(getApplicationContext(), MessageFormat.format(getResources().getString(R.string.label_xzlwj), filename), Toast.LENGTH_LONG).show();
				}
			}, ".hgm;");
			break;
		case 10:// 保存参数文件
			dialog = new Dialog(FragementActivityBaseHgm4000.this);
			this.dialog = dialog;
			final Dialog dialog_fn = dialog;
			dialog.setTitle(R.string.label_wjm);
			dialog.setContentView(R.layout.dialog_file_name);
			///---------------------------------------------------------------
			final TextView tvFileName = (TextView) dialog.findViewById(R.id.tvFileName);
			Button btnOK2 = (Button) dialog.findViewById(R.id.btnOK);
			btnOK2.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					String filename = "" + tvFileName.getText();
					
					// An empty or invalid name shows a toast and returns, so the dialog stays open
					// for another try.
					if(filename.length() == 0
							|| (!FileUtils.isValidFileName(filename))){
						Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.label_qsrhsdwjm), Toast.LENGTH_LONG).show();
						return ;
					}
					//保存参数到内存中
					saveData();
					// The name is placed in the config folder with ".hgm" added; for example "A_1"
					// becomes "<folder>/A_1.hgm".
					filename = FileUtils.getCfgFolder(getApplicationContext()).getAbsoluteFile() + "/" + filename +".hgm";
					service.ctrSaveFile(filename);
					dialog_fn.dismiss();
				}
			});
			dialog.setOnShowListener(new DialogInterface.OnShowListener(){
	
				@Override
				public void onShow(DialogInterface dialog) {
					// On each show the name is prefilled with the model label at index devModel,
					// "_" and a 14-digit timestamp. devModel must be a valid index into that
					// array.
					String[] models = getResources().getStringArray(R.array.menu_activityMain_spinner);
					int selectModel = ((BaseApplication)getApplication()).devModel;
					String model = models[selectModel];
					SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");
					String time = sf.format(new Date());
					TextView fileName = (TextView) ((Dialog)dialog).findViewById(R.id.tvFileName);
					fileName.setText(model + "_" + time);
				}
				
			});
			break;
		case 11:// 新建配置成功回调
			builder.setMessage(R.string.label_xjpzcg);
			builder.setCancelable(true);
			dialog = builder.create();
			break;
		case 12:// 新建配置失败回调
			builder.setMessage(R.string.label_xjpzsb);
			builder.setCancelable(true);
			dialog = builder.create();
			break;
		case 13:// 打开配置成功回调
			builder.setMessage(R.string.label_dkpzcg);
			builder.setCancelable(true);
			dialog = builder.create();
			break;
		case 14:// 打开配置失败回调
			builder.setMessage(R.string.label_dkpzsb);
			builder.setCancelable(true);
			dialog = builder.create();
			break;
		}
		return dialog;
	}
	
	/** ----------------------------------------------------------初始化菜单---------------------------------------------------------- */
	
	/** ----------------------------------------------------------业务逻辑---------------------------------------------------------- */
	/**
	 * 初始化服务回调
	 */
	private void initServiceConnection(){
		Log.d(TAG, "initConn");
		conn = new ServiceConnection(){
			@Override
			public void onServiceDisconnected(ComponentName name) {
				// Only logs; the service field keeps its last reference.
				Log.d(TAG, "onServiceDisconnected");
						
			}
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				Log.d(TAG, "onServiceConnected");
					
				// The cast holds only for the local binder that ServiceBle4000 returns.
				ServiceBle4000.ServiceBleBinder serviceBinder =
					    (ServiceBle4000.ServiceBleBinder)service;
				
				FragementActivityBaseHgm4000.this.service =
						serviceBinder.getService();
				
				FragementActivityBaseHgm4000.this.service.setHandler(
						FragementActivityBaseHgm4000.this.handler);
				
				// Runs the shared setup and subclass logic once the service reference and handler
				// are in place.
				onServiceConnted();
			}
		};
		Log.d(TAG, "ServiceConnection" + conn.toString());
	}
	
	/**
	 * 业务逻辑写在onServiceConnted()方法，由子类实现
	 */
	public void onServiceConnted(){
		// Asks for connection state at once instead of waiting for the first heartbeat tick.
		service.getConnStat();
		
		// Registers the service as listener on the application's GATT callback, so connection
		// events go to it.
		application.myBluetoothBattCallback.setCallbackListener(service);
		
		// If the application already has a model (>= 0) that differs from the service's, the
		// screen is switched to the service's model through onNotifyModel.
		if (application.devModel >= 0
					&& application.devModel != service.devModel) {
				onNotifyModel(service.devModel);
		}
	}
	
	/**
	 * 初始化服务消息回调
	 */
	private void initHandler() {
		handler = new SessionHandler() {
			public void handleMessage(Message msg) {
				// Every key is read up front. Missing keys give false, null or 0, and bit and flag
				// both come from "booleanValue", so they always match.
				Bundle data = msg.getData();
				boolean bit = data.getBoolean("booleanValue");
				byte[] bytes = data.getByteArray("bytes");
				byte[] conn = data.getByteArray("bytes01");
				byte[] reg = data.getByteArray("bytes03");
				boolean flag = data.getBoolean("booleanValue");
				String fileLoc = data.getString("fileLoc");
				int percent = data.getInt("percent");
				switch (msg.what) {
				case 0:// 读取参数
					if (bit) {
						FragementActivityBaseHgm4000.this
								.showDialog(0, data);
						onNotifyCfgRead(flag);
					} else {
						FragementActivityBaseHgm4000.this
								.showDialog(1);
					}
					break;
				case 1:// 写入参数
					if (bit) {
						// Write progress: under 100 only updates the text (for example 40 gives
						// "40%") and shows the progress dialog if hidden. 100 closes it and shows
						// the success dialog.
						if (percent == 100) {
							progress.dismiss();
							FragementActivityBaseHgm4000.this
							.showDialog(2);
						}else{
							progress.setMessage(percent+"%");
							if(!progress.isShowing()) progress.show();
						}
					} else {
						// A failed write closes the progress dialog before showing the failure
						// dialog.
						progress.dismiss();
						FragementActivityBaseHgm4000.this
								.showDialog(3);
					}
					break;

				case 3:
					onNotifyMonitor(flag, bytes);
					break;
				case 4:
					onNotifyHistoryGet(flag, bytes);
					break;
				case 5:
					onNotifyHistorySweep(flag);
					break;
				case 6:
					onNotifySetDateTime(flag);
					break;
				case 7:
					onNotifySetTotalRunTime(flag);
					break;
				case 8:
					onNotifySetLaunchedTimes(flag);
					break;
				case 9:
					onNotifySetkWh(flag);
					break;
				
				case 11:
					onNotifyConnStat(flag);
					break;
				case 12://心跳包回调
					onNotifyHeartBeat(conn,reg);
					break;
				case 13:
					//切换模式回调
					onNotifySwitchModel(flag);
					break;
				case 14:
					onNotifyBaseStat(bytes);
					break;
				case 15:
					// Message 15 closes the progress dialog and asks for the password (dialog 4).
					progress.dismiss();
					FragementActivityBaseHgm4000.this
							.showDialog(4);
					break;
				case 16:
					onNotifyTimerEnable(flag);
					break;
				case 18:
					//返回采集器型号
					int model = data.getInt("model", -1);
					if(bit && -1 != model){
						onNotifyModel(model);
					}
					break;
				case 19:
					onNotifyCfgSave(flag, fileLoc);
					break;
				case 20:
					// Message 20 reports a new config and message 21 an opened config. Both reuse
					// onNotifyCfgRead on success.
					if (bit) {
						FragementActivityBaseHgm4000.this
								.showDialog(11);
						onNotifyCfgRead(flag);
					} else {
						FragementActivityBaseHgm4000.this
								.showDialog(12);
					}
					break;
				case 21:
					if (bit) {
						FragementActivityBaseHgm4000.this
								.showDialog(13);
						onNotifyCfgRead(flag);
					} else {
						FragementActivityBaseHgm4000.this
								.showDialog(14);
					}
					break;
				case 22:
					onNotifySensorNames(flag, bytes);
					break;
				case 24:
					onFDJ(bytes);
					break;
				case 25:
					//接收到数据，取消 uload cfg by cloud过程中的弹窗
					progress.dismiss();
					
					// Reply to the cloud read started from dialog 6. The progress dialog is closed
					// whether or not the read succeeded.
					if (bit) {
						FragementActivityBaseHgm4000.this
								.showDialog(0);
						onNotifyCfgRead(true);
					} else {
						FragementActivityBaseHgm4000.this
								.showDialog(1);
					}
					break;
				case 26:
					// Cloud write: success closes the progress dialog, shows dialog 2 and redraws.
					// A failure below 100 percent shows the percentage. A failure at 100 returns
					// without changes.
					if (bit) {
						progress.dismiss();
				
						FragementActivityBaseHgm4000.this
								.showDialog(2);
						drawData();
					} else {
						if (percent == 100) return;
						progress.setMessage(percent+"%");
						if(!progress.isShowing()) progress.show();
					}
					break;
				default:
					break;
				}
			}
		};
	}
	
	public List<String> getAlerms(Bits monitorBits){
		return getStringArray(monitorBits,getResources().getStringArray(R.array.monitor_alarm4000));
	}
	
	public List<String> getWarmings(Bits monitorBits){
		return getStringArray(monitorBits,getResources().getStringArray(R.array.monitor_warning4000));
	}

	/**
	 * Entry i of the string array is reported when bit i is set; null or empty entries are
	 * skipped. Null or empty Bits gives an empty list. For example, labels {"A","","C"} with bits
	 * 0 and 1 set give ["A"].
	 */
	public List<String> getStringArray(Bits monitorBits,String[] alerms){
		List<String> onAlermList = new ArrayList<String>();
		if (monitorBits != null && monitorBits.size() > 0) {
			for (int i = 0; i < alerms.length; i++) {
				String item = alerms[i];
				if(monitorBits.getBooleanAt(i)){
		        	if(item != null && !"".equals(item))
		        		onAlermList.add(item);
		        }
			}
		}
		return onAlermList;
	}
	
	/** ----------------------------------------------------------消息发送接收---------------------------------------------------------- */
	/** 
	 * 监控模式，定时发送请求信息 
	 */
    class TaskHeardBeat extends AsyncTask<Void, Void, Void> {
    	final static String TAG = "TaskHeardBeat";
    			
		@Override
		protected Void doInBackground(Void... arg0) {
		    // Ticks about every 2 seconds until cancelled. The interrupt from cancel(true) is
		    // caught and printed, and the loop test then ends the task.
		    while(!isCancelled()){
		    	try {
                    // 线程睡2000ms
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // 主动调用里面的onProgressUpdate方法
				publishProgress();
		    }
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			// Skipped until the service is bound, and in cloud mode, where no polling requests are
			// sent.
			if(service == null)return;
			//云端模式下不发送请求
			if(BaseApplication.isCloud)return;
			
			service.getConnStat();
			// The base-state request is added only while a subclass has set baseState.
			if(baseState) service.ctrBaseState();
			service.ctrMonitor();
		}
    }
    
	    class TaskHasWrite extends AsyncTask<Void, Void, Void> {
		
			@Override
			protected Void doInBackground(Void... arg0) {
			    // An interrupt only ends the wait early; onPostExecute still runs on the main
			    // thread.
			    try {
                    // 线程睡3000ms
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                }
				return null;
			}
			
			@Override
			protected void onPostExecute(Void result) {
				// Any exception from dismiss is swallowed, for example when the dialog's window is
				// already gone.
				if(dialogHasWrite != null){
					try {
						dialogHasWrite.dismiss();
					} catch (Exception e) {
						
					}
				}
			}
	    }
    
    /** 
	 * 定时刷新连接状态与告警图标
	 */
    class TaskStateMonitor extends AsyncTask<Void, Boolean, Void> {
    	
    	boolean flag = false;
    	
		@Override
		protected Void doInBackground(Void... arg0) {
		    while(!isCancelled()){
		    	try {
                    // 线程睡1000ms
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // 主动调用里面的onProgressUpdate方法
				flag = !flag;
				// Each tick posts to onProgressUpdate on the main thread.
				publishProgress(true);
		    }
			return null;
		}

		@Override
		protected void onProgressUpdate(Boolean... values) {
			// Nothing to update until onCreateOptionsMenu has created the alarm item.
			if (menuConnStat == null) return;
			int resId = R.drawable.menu_conn_stat_off;
			long nowTimeMillis = System.currentTimeMillis();
			// The icon is "on" only if connected and onNotifyConnStat ran within 5000 ms. For
			// example, with the last stamp 6200 ms old, the icon turns off and the alarm item
			// hides even while the flag is true.
			long timeSpace = (nowTimeMillis -timeStampConnectStateBle);
			if(flagConnectStateBle && (timeSpace < 5000)){
				//上次心跳检查时间<5s
				//检查告警
				long timeSpaceAlarm = (nowTimeMillis-timeStampAlarm);
				// The alarm item needs both the flag and an alarm stamp under 5 seconds old.
				if(flagAlarm && (timeSpaceAlarm < 5000)){
					//有告警
					menuConnStat.setVisible(true);
					
				}else{
					//无告警
					menuConnStat.setVisible(false);
				}
				resId = R.drawable.menu_conn_stat_on;
			}else{
				menuConnStat.setVisible(false);
			}
	        
			if(menuConn!=null){
				menuConn.setIcon(resId);
			}
		}
    }

    /** ----------------------------------------------------------消息发送接收---------------------------------------------------------- */

	public void onNotifyConnStat(boolean bit) {
		// Every call restarts the 5-second validity window that TaskStateMonitor checks.
		flagConnectStateBle = bit;
		timeStampConnectStateBle = System.currentTimeMillis();
		// On disconnect the alarm item hides and the icon turns off at once, without waiting for
		// the next one-second tick.
		if(!bit){
			if(menuConnStat!=null){
				menuConnStat.setVisible(false);
				menuConn.setIcon(R.drawable.menu_conn_stat_off);
			}
		}
	}
	
	public void onNotifyModel(int model) {
		Log.d(TAG, "onNotifyModel:\t" + model);
		// Ignores -1 and an unbound service. Otherwise the service's model is stored and
		// HDModelUtil.jump is called with it.
		if(model == -1 || service == null)return;
		service.devModel = model;
		HDModelUtil.jump(this, model);
	}

}
