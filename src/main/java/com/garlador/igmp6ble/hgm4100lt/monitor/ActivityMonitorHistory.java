/*
 * Shows the device's history records as a list and can save that list to a text file. When the
 * service connects, a history read is requested. The reply bytes are handed to onNotifyHistoryGet,
 * which decodes each 8-byte record into a row map in the shared data list; that list backs the
 * SimpleAdapter. saveHistory asks for a file name and writes the same rows as tab-separated text,
 * then onNotifyHistoryave reports the outcome. onNotifyHistorySweep empties the list.
 */
package com.garlador.igmp6ble.hgm4100lt.monitor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4100lt.ActivityBaseHgm4100lt;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.utils.FileUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ActivityMonitorHistory extends ActivityBaseHgm4100lt {

	ListView listView = null;
	SimpleAdapter listAdapter = null;
	List<HashMap<String, Object>> data = null;

	/**
	 * These label arrays are loaded from resources in onCreate. sjlx is indexed by the clamped
	 * record type. ktjsj holds item labels for type 0 and lsjl_tjbjsj holds them for type 1.
	 */
	String[] sjlx = new String[] {};//事件类型
	String[] ktjsj = new String[] {};// 停机事件
	String[] lsjl_tjbjsj = new String[] {};//告警事件
	String[] monitor_alarm = new String[] {};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getActionBar().setDisplayHomeAsUpEnabled(true);

		setContentView(R.layout.hgm4000_activity_history);
		sjlx = getResources().getStringArray(R.array.sjlx);

		ktjsj = getResources().getStringArray(R.array.ktjsj);

		lsjl_tjbjsj = getResources().getStringArray(R.array.lsjl_tjbjsj_4000_400);
		monitor_alarm = getResources().getStringArray(R.array.monitor_alarm);

		// This list is the adapter's backing store, so it must be changed in place and followed by
		// notifyDataSetChanged. Replacing the reference would leave the adapter showing the old
		// list.
		data = new ArrayList<HashMap<String, Object>>();
		// The five map keys are bound by position to the five TextView ids in the row layout.
		listAdapter = new SimpleAdapter(this, data, R.layout.hgm4000_activity_monitor_history_item, new String[] {
				"textIndex", "textType", "textItem", "textDate", "textTime" }, new int[] { R.id.textIndex,
				R.id.textType, R.id.textItem, R.id.textDate, R.id.textTime });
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
	public void onNotifyHistorySweep(boolean result) {
		super.onNotifyHistorySweep(result);
		// The rows are emptied whatever the result value is.
		data.clear();
		listAdapter.notifyDataSetChanged();
	}

	@Override
	public void onNotifyHistoryGet(boolean result, byte[] db) {
		super.onNotifyHistoryGet(result, db);

		// A null or empty reply keeps the rows already shown.
		if (db == null || db.length == 0) {
			return;
		}

		data.clear();
		// Integer division drops any partial record, so 20 bytes give 2 records and the last 4
		// bytes are ignored.
		int itemCount = db.length / 8;
		for (int i = 0; i < itemCount; i++) {
			// Shifting left by 3 gives i*8, the start of record i. For example, i=2 starts at byte
			// 16.
			int offset = i << 3;
			int type = CHexConver.intValue(db[offset++]);
			// Any type byte above 1 is treated as 1, so only two type labels and two item arrays
			// are ever used.
			if (type > 1) {
				type = 1;
			}
			// The index byte selects the item label within the array chosen by type.
			int index = CHexConver.intValue(db[offset++]);
			int year = CHexConver.intValue(db[offset++]);
			int month = CHexConver.intValue(db[offset++]);
			int day = CHexConver.intValue(db[offset++]);
			int hour = CHexConver.intValue(db[offset++]);
			int minute = CHexConver.intValue(db[offset++]);
			int second = CHexConver.intValue(db[offset++]);

			String textType = sjlx[type];
			String textItem = "";
			if (type == 0) {
				textItem = ktjsj[index];
			} else {
				textItem = lsjl_tjbjsj[index];
			}

			HashMap<String, Object> item = new HashMap<String, Object>();

			// Numbers count down in arrival order, so with 3 records the first gets "03" and the
			// last gets "01". After the reverse below, the list reads 01, 02, 03 from the top.
			item.put("textIndex", String.format("%02d", itemCount - i));
			item.put("textType", textType);
			item.put("textItem", textItem);

			String sYear = String.format("%02d", year);
			String sMonth = String.format("%02d", month);
			String sDay = String.format("%02d", day);
			String sHour = String.format("%02d", hour);
			String sMinute = String.format("%02d", minute);
			String sSecond = String.format("%02d", second);

			// %02d pads each field to two digits, and "20" is prefixed to the year byte. A year
			// byte of 100 or more gives a year longer than four digits.
			String textDate = "20" + sYear + "-" + sMonth + "-" + sDay;
			String textTime = sHour + ":" + sMinute + ":" + sSecond;

			item.put("textDate", textDate);
			item.put("textTime", textTime);

			data.add(item);
		}

		// Reversing puts the last-received record first.
		Collections.reverse(data);

		listAdapter.notifyDataSetChanged();
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		// The read is requested only when a service is bound.
		if (service != null) {
			service.ctrHistoryRead();
		}
	}

	// 输入文件名，保存历史记录
	@Override
	public void saveHistory() {

		// The dialog collects a file name. Its default is filled in by the show listener below.
		final Dialog dialog = new Dialog(this);

		dialog.setTitle(R.string.label_wjm);
		dialog.setContentView(R.layout.dialog_history_name);

		// 文件名
		final TextView fileName = (TextView) dialog.findViewById(R.id.tvFileName);

		final Button btnOk = (Button) dialog.findViewById(R.id.btnOK);
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Appending "" turns the CharSequence into a String.
				String text = fileName.getText() + "";
				// An empty or rejected name shows a toast and leaves the dialog open for another
				// try.
				if (text.length() == 0 || FileUtils.isValidFileName(text) == false) {
					Toast.makeText(getApplicationContext(), R.string.label_qsrhsdwjm, Toast.LENGTH_LONG).show();
				} else {
					dialog.dismiss();

					boolean result = true;
					// ".txt" is always appended, and the file goes in the history folder.
					File file = new File(FileUtils.getHistoryFolder(getApplicationContext()), text + ".txt");
					try {
						FileWriter fileWriter = new FileWriter(file);
						for (HashMap<String, Object> item : data) {
							String line;
							// Rows are written in display order, one per line: five tab-separated
							// fields ending with CRLF.
							line = (String) item.get("textIndex") + "\t";
							line += (String) item.get("textType") + "\t";
							line += (String) item.get("textItem") + "\t";
							line += (String) item.get("textDate") + "\t";
							line += (String) item.get("textTime") + "\r\n";
							fileWriter.write(line);
						}
						fileWriter.flush();
						fileWriter.close();
					} catch (IOException ex) {
						ex.printStackTrace();
						// On an IOException the result becomes false, and the outcome dialog still
						// appears.
						result = false;
					}

					onNotifyHistoryave(result, file.getAbsolutePath());
				}
			}
		});

		// The default name is "history_", then the model label picked by devModel, then the
		// current time as yyyyMMddHHmmss.
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				String[] models = getResources().getStringArray(R.array.menu_activityMain_spinner);
				int index = ((BaseApplication) getApplication()).devModel;
				String model = models[index];
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
				((TextView) ((Dialog) dialog).findViewById(R.id.tvFileName)).setText("history_" + model + "_"
						+ sdf.format(new Date()));
			}
		});

		dialog.show();
	}

	/**
	 * Shows the save outcome. On success, the path is passed as MessageFormat argument 0 into the
	 * success text; otherwise the path is not shown. Both buttons have null listeners, so either
	 * one just closes the dialog.
	 */
	public void onNotifyHistoryave(boolean result, String fname) {
		android.app.AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.label_ts);
		if (result) {
			String text = getResources().getString(R.string.label_cgbclsjld);
			text = MessageFormat.format(text, fname);
			builder.setMessage(text);
		} else {
			builder.setMessage(getResources().getString(R.string.label_bclsjlsb));
		}
		builder.setCancelable(true);
		builder.setNegativeButton(R.string.label_cancel, null);
		builder.setPositiveButton(R.string.label_ok, null);
		builder.create().show();
	}

}
