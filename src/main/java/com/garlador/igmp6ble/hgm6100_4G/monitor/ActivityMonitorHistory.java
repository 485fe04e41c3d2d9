/*
 * Lists the controller's history records and can export them to a text file. Once the service is
 * bound, onServiceConnted asks it to read the history. The reply arrives in onNotifyHistoryGet,
 * which parses the byte buffer into row maps in data; the SimpleAdapter binds those rows to the
 * list. onNotifyHistorySweep empties the list. saveHistory asks for a file name, writes the
 * current rows and reports the outcome through onNotifyHistoryave. onCreate must load the label
 * arrays before any reply is parsed, since each row looks its text up in them.
 */
package com.garlador.igmp6ble.hgm6100_4G.monitor;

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
import com.garlador.igmp6ble.hgm6100_4G.ActivityBaseHgm6100_4G;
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

public class ActivityMonitorHistory extends ActivityBaseHgm6100_4G {

    ListView listView = null;
    SimpleAdapter listAdapter = null;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place and never
     * replaced, with notifyDataSetChanged after each change.
     */
    List<HashMap<String, Object>> data = null;

    /**
     * Label tables for record type, event item and alarm item. They start as empty arrays so they
     * are never null before onCreate loads the string resources.
     */
    String[] sjlx = new String[0], ktjsj = new String[0], monitor_alarm = new String[0];


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.hgm6120_activity_history);

        sjlx = getResources().getStringArray(R.array.sjlx);
        ktjsj = getResources().getStringArray(R.array.ktjsj);
        monitor_alarm = getResources().getStringArray(R.array.monitor_alarm);

        data = new ArrayList<>();

        // The key array and the view id array pair up by position: each row key fills the view
        // whose id sits at the same index in the item layout.
        listAdapter = new SimpleAdapter(ActivityMonitorHistory.this, data, R.layout.hgm6120_activity_monitor_history_item, new String[]{"textIndex", "textType", "textItem", "textDate", "textTime"}, new int[]{R.id.textIndex, R.id.textType, R.id.textItem, R.id.textDate, R.id.textTime});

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

        data.clear();
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNotifyHistoryGet(boolean result, byte[] data2) {
        super.onNotifyHistoryGet(result, data2);

        // An empty or missing reply leaves the list as it is and asks the service to read again.
        if (data2 == null || data2.length == 0) {
            service.ctrHistoryRead();
            return;
        }
        Log.e("history", "history-----------------" + CHexConver.byte2HexStr(data2, data2.length));
        data.clear();

        // each record is 42 bytes: type, item, yy, MM, dd, hh, mm, ss, ...
        int count = data2.length / 42;
        // Integer division drops a trailing partial record: a 100-byte reply gives 2 records and
        // 16 ignored bytes.
        for (int i = 0; i < count; i++) {
            final int baseaddr = i * 42;

            int sjlx = CHexConver.intValue(data2[baseaddr]);
            // Any type above 1 is clamped to 1, so only the first two entries of the type table
            // are used, and every nonzero type takes the alarm branch below.
            if (sjlx > 1)
                sjlx = 1;
            int ktj = CHexConver.intValue(data2[baseaddr + 1]);
            int year = CHexConver.intValue(data2[baseaddr + 2]);
            int month = CHexConver.intValue(data2[baseaddr + 3]);
            int day = CHexConver.intValue(data2[baseaddr + 4]);
            int hour = CHexConver.intValue(data2[baseaddr + 5]);
            int min = CHexConver.intValue(data2[baseaddr + 6]);
            int sec = CHexConver.intValue(data2[baseaddr + 7]);

            // Rows are numbered backwards here and the list is reversed at the end. With 3 records
            // the rows get 03, 02, 01, and after reversing, the last record in the buffer shows
            // first as 01.
            String textIndex = String.format("%02d", count - i);
            String textType = this.sjlx[sjlx];
            // Fallback label kept when the item index falls outside its table, because the empty
            // catch below swallows the index error.
            String textItem = "错误";
            try {
                // Type 0 indexes the event table directly, and any other type indexes the alarm
                // table shifted by 7, so alarm item 0 maps to alarm entry 7.
                textItem = sjlx == 0 ? this.ktjsj[ktj] : this.monitor_alarm[ktj + 7];
            } catch (Exception e) {

            }
            String textDate = String.format("%02d", year) + "-" + String.format("%02d", month) + "-" + String.format("%02d", day);
            String textTime = String.format("%02d", hour) + ":" + String.format("%02d", min) + ":" + String.format("%02d", sec);

            HashMap<String, Object> row = new HashMap<>();
            row.put("textIndex", textIndex);
            row.put("textType", textType);
            row.put("textItem", textItem);
            // The record stores a two-digit year, so "20" is prefixed to give four digits.
            row.put("textDate", "20" + textDate);
            row.put("textTime", textTime);
            Log.d("历史数据", "textIndex:" + count + "\n"
                    + "textType:" + sjlx + "\n"
                    + "textItem:" + ktj + "\n"
                    + "textTime:" + row.get("textTime"));
            data.add(row);
        }

        Collections.reverse(data);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        // Starts the history read as soon as a service is available; the result comes back through
        // onNotifyHistoryGet.
        if (service != null)
            service.ctrHistoryRead();
    }

    @Override
    public void saveHistory() {
        final Dialog dialog = new Dialog(ActivityMonitorHistory.this);
        dialog.setTitle(R.string.label_wjm);
        dialog.setContentView(R.layout.dialog_history_name);

        final TextView fileName = (TextView) dialog.findViewById(R.id.tvFileName);
        Button btnOK = (Button) dialog.findViewById(R.id.btnOK);

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = fileName.getText() + "";
                // An empty name or one that FileUtils rejects keeps the dialog open and shows a
                // hint toast.
                if (name.length() == 0 || !FileUtils.isValidFileName(name)) {
                    Toast.makeText(ActivityMonitorHistory.this.getApplicationContext(), R.string.label_qsrhsdwjm, Toast.LENGTH_LONG).show();
                    return;
                }

                dialog.dismiss();
                boolean result = true;
                File historyFolder = FileUtils.getHistoryFolder(getApplicationContext());
                // ".txt" is appended to the typed name, and FileWriter overwrites any existing
                // file with that name.
                File historyFile = new File(historyFolder, name + ".txt");
                Writer writer = null;
                try {
                    writer = new FileWriter(historyFile);
                    // Each row becomes one line of five tab-separated fields ending in CRLF, in
                    // the same order the list shows them.
                    for (HashMap<String, Object> map : data) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(map.get("textIndex") + "\t");
                        builder.append(map.get("textType") + "\t");
                        builder.append(map.get("textItem") + "\t");
                        builder.append(map.get("textDate") + "\t");
                        builder.append(map.get("textTime") + "\r\n");
                        writer.write(builder.toString());
                    }
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    result = false;
                } finally {
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The result dialog reports both a successful and a failed write.
                onNotifyHistoryave(result, historyFile.getAbsolutePath());
            }
        });

        // Each time the dialog shows, the name field is refilled with "history_", the device model
        // label picked by devModel, and a yyyyMMddHHmmss timestamp of that moment.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog2) {
                String model = getResources().getStringArray(R.array.menu_activityMain_spinner)[((BaseApplication) getApplication()).devModel] + "";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                ((TextView) ((Dialog) dialog2).findViewById(R.id.tvFileName)).setText("history_" + model + "_" + sdf.format(new Date()));
            }
        });
        dialog.show();
    }

    /**
     * On success the absolute file path is passed as the argument of the message pattern; on
     * failure a fixed message is shown. Both buttons only close the dialog.
     */
    public void onNotifyHistoryave(boolean result, String filename) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityMonitorHistory.this);
        builder.setTitle(R.string.label_ts);

        if (result)
            builder.setMessage(MessageFormat.format(getResources().getString(R.string.label_cgbclsjld), filename));
        else
            builder.setMessage(getResources().getString(R.string.label_bclsjlsb));
        builder.setCancelable(true);
        builder.setNegativeButton(R.string.label_cancel, null);
        builder.setPositiveButton(R.string.label_ok, null);
        builder.create().show();
    }
}
