/*
 * Lists the controller's history records and can save them to a text file. Once the service
 * connects, a history read is requested. Each reply reaches onNotifyHistoryGet, which decodes
 * 8-byte records into maps in the data list shown by the SimpleAdapter, then requests the next
 * read. A sweep notification empties that same list. saveHistory asks for a file name, prefilled
 * when the dialog shows, writes the current list as tab-separated lines, and onNotifyHistoryave
 * reports the outcome in a dialog.
 */
package com.garlador.igmp6ble.hgm7120.monitor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7120.ActivityBaseHgm7100;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.utils.FileUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ActivityMonitorHistory extends ActivityBaseHgm7100 {
	ListView listView = null;
	SimpleAdapter listAdapter = null;
	/**
	 * Shared by the adapter, the decoder and the file writer. The adapter holds this same list
	 * object, so the list must be changed in place and then followed by notifyDataSetChanged.
	 */
	List<HashMap<String, Object>> data = null;
	/**
	 * Label tables loaded in onCreate. sjlx is indexed by record type; ktjsj and monitor_alarm are
	 * indexed by record id, as shown in onNotifyHistoryGet.
	 */
	String[] sjlx = new String[] {};
	String[] ktjsj = new String[] {};
	String[] monitor_alarm = new String[] {};
	String TAG="ActivityMonitorHistory";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.hgm6120_activity_history);

		sjlx = getResources().getStringArray(R.array.sjlx_7120);
		ktjsj = getResources().getStringArray(R.array.ktjsj_7120);
		monitor_alarm = getResources().getStringArray(R.array.hgm7100stop);
		
		data = new ArrayList<HashMap<String, Object>>();
		// Each key in the from-array fills the view with the matching id in the item layout, so
		// the maps built in onNotifyHistoryGet must use these five key names.
		listAdapter = new SimpleAdapter(this, data,  R.layout.hgm6120_activity_monitor_history_item, 
				new String[] {"textIndex", "textType", "textItem", "textDate" , "textTime"},
				new int[] {R.id.textIndex, R.id.textType, R.id.textItem, R.id.textDate, R.id.textTime});

		listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(listAdapter);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_HISTORY);
		return true;
	}
	
	@Override
	public void onNotifyHistorySweep(boolean isSuccess) {
		super.onNotifyHistorySweep(isSuccess);
		data.clear();
		listAdapter.notifyDataSetChanged();

	}

	@Override
	public void onNotifyHistoryGet(boolean isSuccess, byte[] data) {
		// The byte parameter shadows the list field, so the list is reached as this.data. A null
		// reply keeps the current list; any other reply rebuilds the list from scratch.
		super.onNotifyHistoryGet(isSuccess, data);
		String item = "";
		if(data == null) return;
		this.data.clear();
		// each record is 8 bytes: type, id, year, month, day, hour, minute, second
		for(int i=0, len=data.length / 8; i<len; i++){
			int xuhao = i * 8;
			int type = CHexConver.intValue(data[xuhao + 0]);
			int id = CHexConver.intValue(data[xuhao + 1]);
			int year =CHexConver.intValue(data[xuhao + 2]);
			int month = CHexConver.intValue(data[xuhao + 3]);
			int day = CHexConver.intValue(data[xuhao + 4]);
			int hour = CHexConver.intValue(data[xuhao + 5]);
			int minute = CHexConver.intValue(data[xuhao + 6]);
			int second = CHexConver.intValue(data[xuhao + 7]);

			String textType = sjlx[type];
			// Type 0 reads ktjsj[id], type 1 reads monitor_alarm[id + 16] and type 2 reads
			// monitor_alarm[id + 192], so type 1 with id 3 gives entry 19. An index past the end
			// of the array is caught, and 错误 is shown instead.
			try {
				if(type == 0){ //操作记录
					item = ktjsj[id];
				}else if(1 == type){ //报警停机
					item = monitor_alarm[id + 16];
				}else if(2 == type){ //报警记录
					item = monitor_alarm[id + 192];
				}
			} catch (Exception e) {
				e.printStackTrace();
				item = "错误";
			}

			HashMap<String, Object> m = new HashMap<String, Object>();
			// Records are numbered down from len, so with len = 3 they get 03, 02 and 01. After
			// the reverse below, the list starts at 01 with the last record received.
			m.put("textIndex", String.format("%02d", len - i));
			m.put("textType", textType);
			m.put("textItem", item);
			// The year byte holds two digits and is prefixed with 20. Every field is zero-padded
			// to two digits.
			m.put("textDate", "20" + String.format("%02d", year) + "-" + String.format("%02d", month) + "-" + String.format("%02d", day));
			m.put("textTime", String.format("%02d", hour) + ":" + String.format("%02d", minute) + ":" + String.format("%02d", second));
			Log.d("历史数据", "textIndex:" + len + "\n" + "textType:" + type + "\n" + "textItem:" + id + "\n" + "textTime:" +m.get("textTime"));
			this.data.add(m);
		}
		Collections.reverse(this.data);
		listAdapter.notifyDataSetChanged();
		// The next history read is requested only after a batch has been shown.
		service.ctrHistoryRead();
	}

	/** 
	 * 蓝牙服务已创建
	 * */
	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		// The first history read is sent only once service is set.
		if(service != null)
		service.ctrHistoryRead();
	}

	@Override
	public void saveHistory() {
		// The list is written as it stands, so rows are saved in the order shown on screen.
		final Dialog dialog = new Dialog(this);
		dialog.setTitle(R.string.label_wjm);
		dialog.setContentView(R.layout.dialog_history_name);
		final TextView fileName = (TextView) dialog.findViewById(R.id.tvFileName);
		Button btn = (Button) dialog.findViewById(R.id.btnOK);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean isSuccess = true;
				String __fileName = "" + fileName.getText();
				// An empty or invalid name shows a toast and returns before dismiss, so the dialog
				// stays open for another try.
				if(__fileName.length()==0|| !FileUtils.isValidFileName(__fileName)){
					Toast.makeText(getApplicationContext(), R.string.label_qsrhsdwjm, Toast.LENGTH_LONG).show();
					return;
				}
				dialog.dismiss();
				// .txt is appended to the name. FileWriter opens without append, so an existing
				// file with that name is overwritten.
				File fileDetail = new File(FileUtils.getHistoryFolder(getApplicationContext()), __fileName + ".txt");

				try {
					Writer fw = new FileWriter(fileDetail);
					try {
					for(HashMap<String, Object> map : data){
						fw.write(
								map.get("textIndex") + "\t" +
										map.get("textType") + "\t" +
										map.get("textItem") + "\t" +
										map.get("textDate") + "\t" +
										map.get("textTime") + "\r\n" 
								);
					}
					fw.flush();
					} finally {
						// Closing in finally releases the file even when a write throws; that
						// exception then reaches the outer catch.
						fw.close();
					}
				} catch (IOException e) {
					isSuccess = false;
					e.printStackTrace();
				}
				// A message is shown either way; an IOException also prints a stack
				// trace.
				onNotifyHistoryave(isSuccess, fileDetail.getAbsolutePath());
			}
		});
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				// The default name joins the device name with a yyyyMMddHHmmss timestamp; the
				// device name is taken from the spinner array at the application's devModel index.
				// The name is filled in on show, so the user can still edit it.
				String devName = getResources().getStringArray(R.array.menu_activityMain_spinner)[((BaseApplication) getApplication()).devModel];
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
				TextView tvFileName = (TextView) ((Dialog)dialog).findViewById(R.id.tvFileName);
				tvFileName.setText("history_" + devName + "_" + sdf.format(new Date()));
			}
		});
		dialog.show();
	}
	
	/**
	 * On success, MessageFormat inserts the saved file's absolute path into the success string.
	 * Both buttons only close the dialog.
	 */
	public void onNotifyHistoryave(boolean isSuccess, String fileLoc) {
		AlertDialog.Builder builder=new AlertDialog.Builder(this); 
		builder.setTitle(R.string.label_ts);
		if(isSuccess)
			builder.setMessage(MessageFormat.format(getResources().getString(R.string.label_cgbclsjld), fileLoc));
		else 
			builder.setMessage(getResources().getString(R.string.label_bclsjlsb));
		builder.setCancelable(true);
		builder.setNegativeButton(R.string.label_cancel, null);
		builder.setPositiveButton(R.string.label_ok, null);
		builder.create().show();
	}
}
