/*
 * Shows the device's stored event history as a list, lets the user clear it, and exports it to a
 * text file. When the service connects, onServiceConnted asks for the history. onNotifyHistoryGet
 * decodes the reply into maps in the data list that backs the SimpleAdapter, and
 * onNotifyHistorySweep empties that list. saveHistory writes the same list, in display order, to a
 * tab-separated file and reports the result through onNotifyHistoryave.
 */
package com.garlador.igmp6ble.hgm400.monitor;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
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
import com.garlador.igmp6ble.hgm400.ActivityBaseHgm400;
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
import java.util.Iterator;
import java.util.List;

public class ActivityMonitorHistory extends ActivityBaseHgm400 {
    ListView listView = null;
    SimpleAdapter listAdapter = null;
    /**
     * Backing list owned by listAdapter; every map must use the five keys given to the adapter,
     * and changes show only after notifyDataSetChanged.
     */
    List<HashMap<String, Object>> data = null;
    /**
     * Label tables loaded in onCreate; until then they are empty, so labelAt would return the raw
     * number as text.
     */
    String[] sjlx = new String[0];
    String[] ktjsj = new String[0];
    String[] lsjl_tjbjsj = new String[0];
    String[] monitor_alarm = new String[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.hgm400_activity_history);

        sjlx = getResources().getStringArray(R.array.sjlx);
        ktjsj = getResources().getStringArray(R.array.ktjsj);
        lsjl_tjbjsj = getResources().getStringArray(R.array.lsjl_tjbjsj_4000_400);
        monitor_alarm = getResources().getStringArray(R.array.monitor_alarm);

        data = new ArrayList<HashMap<String, Object>>();
        // Each key in the from-array fills the view id at the same position in the to-array, so
        // the two arrays must stay in the same order.
        listAdapter = new SimpleAdapter(this, data,
                R.layout.hgm400_activity_monitor_history_item, new String[]{"textIndex", "textType", "textItem", "textDate",
                "textTime"}, new int[]{R.id.textIndex, R.id.textType, R.id.textItem,
                R.id.textDate, R.id.textTime});
        listView = this.findViewById(R.id.listView);
        listView.setAdapter(listAdapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        super.setMenuModel(MENU_MODEL_HISTORY);
        return true;
    }

    @Override
    public void onNotifyHistorySweep(boolean success) {
        super.onNotifyHistorySweep(success);
        // The list is cleared whatever success says, and the adapter is told so the rows
        // disappear.
        data.clear();
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNotifyHistoryGet(boolean success, byte[] data) {
        super.onNotifyHistoryGet(success, data);
        Log.e("=========", "收到数据是11111111111111111111111-----------------" + (data == null ? "null" : CHexConver.byte2HexStr(data, data.length)));

        // An empty or missing reply triggers another read request, and the rows already shown are
        // kept.
        if (data == null || data.length == 0) {
            service.ctrHistoryRead();
            return;
        }

        // The parameter data shadows the field, so the list is reached as this.data; old rows are
        // dropped before the rebuild.
        this.data.clear();

        // each record is 8 bytes: type, item, year, month, day, hour, minute, second
        int count = data.length / 8;
        // Bytes beyond a multiple of eight are ignored; for example, 20 bytes give 2 records.
        for (int i = 0; i < count; i++) {
            int offset = i * 8;
            int sjlx = CHexConver.intValue(data[offset]);
            // Types above 1 are folded into 1, so only the first two entries of the type table are
            // used.
            if (sjlx > 1) sjlx = 1;
            int sj = CHexConver.intValue(data[offset + 1]);
            int year = CHexConver.intValue(data[offset + 2]);
            int month = CHexConver.intValue(data[offset + 3]);
            int day = CHexConver.intValue(data[offset + 4]);
            int hour = CHexConver.intValue(data[offset + 5]);
            int minute = CHexConver.intValue(data[offset + 6]);
            int second = CHexConver.intValue(data[offset + 7]);

            String type = labelAt(this.sjlx, sjlx);
            // Type 0 takes its item label from ktjsj, and every other type takes it from
            // lsjl_tjbjsj.
            String item = sjlx == 0 ? labelAt(this.ktjsj, sj) : labelAt(this.lsjl_tjbjsj, sj);

            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            // Indexes count down: with 3 records the first gets 03 and the last gets 01.
            hashMap.put("textIndex", String.format("%02d", count - i));
            hashMap.put("textType", type);
            hashMap.put("textItem", item);
            // Only two year digits are stored, so a year byte of 24 becomes 2024.
            hashMap.put("textDate", "20" + String.format("%02d", year) + "-" + String.format("%02d", month) + "-"
                    + String.format("%02d", day));
            hashMap.put("textTime", String.format("%02d", hour) + ":" + String.format("%02d", minute) + ":"
                    + String.format("%02d", second));

            this.data.add(hashMap);
        }

        // Reversing puts the last record of the reply first, so the list reads 01, 02, 03 from the
        // top.
        Collections.reverse(this.data);

        listAdapter.notifyDataSetChanged();
    }

    /**
     * Falls back to the number as text when the index is outside the table; for example, index 7
     * with four labels gives "7".
     */
    private static String labelAt(String[] labels, int index) {
        if (index >= 0 && index < labels.length) {
            return labels[index];
        }
        return String.valueOf(index);
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        // The first read is sent here because the service is usable only after this connection
        // callback.
        if (this.service != null) {
            this.service.ctrHistoryRead();
        }
    }

    @Override
    public void saveHistory() {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle(R.string.label_wjm);
        dialog.setContentView(R.layout.dialog_history_name);

        final TextView fileName = dialog.findViewById(R.id.tvFileName);

        Button btnOK = dialog.findViewById(R.id.btnOK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenation turns the view's CharSequence into a String.
                String fName = "" + fileName.getText();
                // An empty or invalid name only shows a toast and returns before dismiss, so the
                // dialog stays open for editing.
                if (fName.length() == 0 || !FileUtils.isValidFileName(fName)) {
                    Toast.makeText(getApplicationContext(), R.string.label_qsrhsdwjm, Toast.LENGTH_LONG).show();
                    return;
                }

                dialog.dismiss();

                // The .txt suffix is always added, and FileWriter replaces any existing file of
                // that name.
                File file = new File(FileUtils.getHistoryFolder(getApplicationContext()), fName + ".txt");

                boolean success = true;
                FileWriter fw = null;
                try {
                    fw = new FileWriter(file);

                    Iterator<HashMap<String, Object>> it = data.iterator();
                    while (it.hasNext()) {
                        HashMap<String, Object> item = it.next();

                        // Each row becomes one line of its five fields, separated by tabs and
                        // ended by CRLF, in the order the list shows.
                        String line = item.get("textIndex") + "\t";
                        line += item.get("textType") + "\t";
                        line += item.get("textItem") + "\t";
                        line += item.get("textDate") + "\t";
                        line += item.get("textTime") + "\r\n";

                        fw.write(line);
                    }

                    fw.flush();
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    success = false;
                } finally {
                    if (fw != null) {
                        try {
                            fw.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Runs after every write attempt; success is false only when an IOException was
                // caught.
                onNotifyHistoryave(success, file.getAbsolutePath());
            }
        });

        // The default name is filled in when the dialog shows. app.devModel must be a valid index
        // into menu_activityMain_spinner, or modelNames[modelIndex] throws.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dlg) {
                Activity activity = ActivityMonitorHistory.this;
                String[] modelNames = activity.getResources().getStringArray(R.array.menu_activityMain_spinner);
                BaseApplication app = (BaseApplication) activity.getApplication();
                int modelIndex = app.devModel;

                SimpleDateFormat fm = new SimpleDateFormat("yyyyMMddHHmmss");
                ((TextView) ((Dialog) dlg).findViewById(R.id.tvFileName)).setText("history_" + modelNames[modelIndex] + "_"
                        + fm.format(new Date()));
            }
        });

        dialog.show();
    }

    @SuppressLint("StringFormatInvalid")
    public void onNotifyHistoryave(boolean success, String fileName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.label_ts);
        if (success) {
            // MessageFormat fills the resource's placeholder with the full path of the saved file.
            builder.setMessage(MessageFormat.format(getResources().getString(R.string.label_cgbclsjld), fileName));
        } else {
            builder.setMessage(getResources().getString(R.string.label_bclsjlsb));
        }
        builder.setCancelable(true);
        // Both buttons have no listener, so each one only closes the dialog.
        builder.setNegativeButton(R.string.label_cancel, null);
        builder.setPositiveButton(R.string.label_ok, null);

        builder.create().show();
    }

}
