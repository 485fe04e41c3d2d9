/*
 * Lists the device's stored history records and lets the user save them as a text file. Once the
 * service connects, a history read is requested. The reply arrives in onNotifyHistoryGet, which
 * cuts the bytes into 42-byte records and turns each into a map keyed for the list adapter. It
 * then reverses the list, so the last record parsed is shown first. An empty reply triggers
 * another read, and a sweep notification clears the list. saveHistory asks for a file name, writes
 * the listed rows and reports the outcome in an alert.
 */
package com.garlador.igmp6ble.hgm6100.monitor;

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
import com.garlador.igmp6ble.hgm6100.ActivityBaseHgm6100;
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

public class ActivityMonitorHistory extends ActivityBaseHgm6100 {
    ListView listView = null;
    SimpleAdapter listAdapter = null;
    /**
     * Backing list handed to the adapter; it is only cleared, filled and reversed in place, so the
     * adapter keeps seeing the same list object.
     */
    List<HashMap<String, Object>> data = null;
    /**
     * Label arrays, empty until onCreate loads them: sjlx is indexed by a record's first byte,
     * ktjsj by its type byte when that first byte is 0, and monitor_alarm by the type byte plus 7
     * otherwise.
     */
    String[] sjlx = new String[]{};
    String[] ktjsj = new String[]{};
    String[] monitor_alarm = new String[]{};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.hgm6120_activity_history);

        sjlx = getResources().getStringArray(R.array.sjlx);
        ktjsj = getResources().getStringArray(R.array.ktjsj);
        monitor_alarm = getResources().getStringArray(R.array.monitor_alarm);

        data = new ArrayList<>();
        // The key strings must match those put into each item in onNotifyHistoryGet, and each key
        // pairs with the view id at the same position.
        listAdapter = new SimpleAdapter(this, data,
                R.layout.hgm6120_activity_monitor_history_item,
                new String[]{"textIndex", "textType", "textItem", "textDate", "textTime"},
                new int[]{R.id.textIndex, R.id.textType, R.id.textItem, R.id.textDate, R.id.textTime});
        listView = findViewById(R.id.listView);
        listView.setAdapter(listAdapter);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        super.setMenuModel(MENU_MODEL_HISTORY);
        return true;
    }

    @Override
    public void onNotifyHistorySweep(boolean issuccess) {
        // The list is cleared whatever the success flag says.
        super.onNotifyHistorySweep(issuccess);
        data.clear();
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNotifyHistoryGet(boolean issuccess, byte[] data) {
        super.onNotifyHistoryGet(issuccess, data);
        // Null or empty replies go to the else branch, which asks the service for the history
        // again; the success flag is not consulted.
        if (data != null && data.length != 0) {
            Log.e("history", "history-----------------" + CHexConver.byte2HexStr(data, data.length));
            // Cleared before parsing so a repeated reply replaces the rows instead of appending
            // duplicates.
            this.data.clear();

            // each history record is 42 bytes
            int hisNum = data.length / 42;

            // Trailing bytes short of a full record are dropped: a 90-byte reply gives two records
            // and ignores the last 6 bytes.
            for (int i = 0; i < hisNum; i++) {
                int offm = i * 42;

                // Any value above 1 is clamped to 1, so such records take the alarm branch below
                // and read sjlx entry 1.
                int sjlx = CHexConver.intValue(data[offm + 0]);
                if (sjlx > 1) {
                    sjlx = 1;
                }
                int type = CHexConver.intValue(data[offm + 1]);
                // Bytes 2 to 7 hold year, month, day, hour, minute and second; the remaining bytes
                // of each record are not read here.
                int year = CHexConver.intValue(data[offm + 2]);
                int month = CHexConver.intValue(data[offm + 3]);
                int day = CHexConver.intValue(data[offm + 4]);
                int hour = CHexConver.intValue(data[offm + 5]);
                int minute = CHexConver.intValue(data[offm + 6]);
                int second = CHexConver.intValue(data[offm + 7]);

                String strSjlx = this.sjlx[sjlx];
                String strType = "错误";
                // An out-of-range index throws and is swallowed, leaving the fallback label; an
                // alarm record with type 5, for example, reads monitor_alarm[12].
                try {
                    if (sjlx == 0) {
                        strType = ktjsj[type];
                    } else {
                        strType = monitor_alarm[type + 7];
                    }
                } catch (Exception e) {
                }
                HashMap<String, Object> item = new HashMap<>();
                // Numbers count down from hisNum: with three records the first parsed gets 03 and
                // the last 01, so after the reversal the list reads 01, 02, 03.
                item.put("textIndex", String.format("%02d", hisNum - i));
                item.put("textType", strSjlx);
                item.put("textItem", strType);
                // The year byte is zero-padded and prefixed with 20, so a byte of 7 gives 2007; a
                // byte of 100 or more gives five digits.
                item.put("textDate", "20" + String.format("%02d", year) + "-" + String.format("%02d", month) + "-" + String.format("%02d", day));
                item.put("textTime", String.format("%02d", hour) + ":" + String.format("%02d", minute) + ":" + String.format("%02d", second));

                Log.d("历史数据", "textIndex:" + hisNum + "\ntextType:" + sjlx + "\ntextItem:" + type + "\ntextTime:" + item.get("textTime"));
                this.data.add(item);
            }

            // Reversing puts the last record of the reply at the top of the list and of any saved
            // file.
            Collections.reverse(this.data);

            listAdapter.notifyDataSetChanged();
        } else {
            service.ctrHistoryRead();
        }

    }

    @Override
    public void onServiceConnted() {
        // Starts the first history read; nothing is requested while the service is still null.
        super.onServiceConnted();
        if (service != null) {
            service.ctrHistoryRead();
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
                String name = fileName.getText() + "";
                boolean isSuccess = true;
                File file;
                // Empty or invalid names only show a toast and keep the dialog open, so the user
                // can correct the name.
                if (name.length() == 0 || !FileUtils.isValidFileName(name)) {
                    Toast.makeText(getApplicationContext(), R.string.label_qsrhsdwjm, Toast.LENGTH_LONG).show();
                    return;
                }
                dialog.dismiss();
                // The .txt suffix is always added, and FileWriter replaces any existing file of
                // that name.
                file = new File(FileUtils.getHistoryFolder(getApplicationContext()), name + ".txt");
                Writer fw = null;
                try {
                    fw = new FileWriter(file);
                    // Rows are written in list order, one per line, fields separated by tabs and
                    // lines ending in CR LF.
                    for (HashMap<String, Object> item : data) {
                        fw.write(item.get("textIndex") + "\t"
                                + item.get("textType") + "\t"
                                + item.get("textItem") + "\t"
                                + item.get("textDate") + "\t"
                                + item.get("textTime") + "\r\n");
                    }
                    fw.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    isSuccess = false;
                } finally {
                    if (fw != null) {
                        try {
                            fw.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            isSuccess = false;
                        }
                    }
                }
                // The partial file is deleted only if the writer was opened; when the FileWriter
                // constructor failed, fw is still null and no delete is tried.
                if (!isSuccess && fw != null) {
                    file.delete();
                }
                // Both a successful and a failed write are reported to the user.
                ActivityMonitorHistory.this.onNotifyHistoryave(isSuccess, file.getAbsolutePath());
            }
        });

        // Each time the dialog appears it prefills history_, the model label picked by devModel
        // from the spinner array, and a 14-digit yyyyMMddHHmmss timestamp.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                String curModel = getResources().getStringArray(R.array.menu_activityMain_spinner)[((BaseApplication) getApplication()).devModel];
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                ((TextView) ((Dialog) dialog).findViewById(R.id.tvFileName)).setText("history_" + curModel + "_" + dateFormat.format(new Date()));
            }
        });

        dialog.show();
    }

    /**
     * On success the path is passed as argument 0 to MessageFormat for the success text; on
     * failure a fixed message is shown. Both buttons only close the alert.
     */
    public void onNotifyHistoryave(boolean issuccess, String absolutePath) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.label_ts);
        if (issuccess) {
            builder.setMessage(MessageFormat.format(this.getResources().getString(R.string.label_cgbclsjld), absolutePath));
        } else {
            builder.setMessage(this.getResources().getString(R.string.label_bclsjlsb));
        }
        builder.setCancelable(true);
        builder.setNegativeButton(R.string.label_cancel, null);
        builder.setPositiveButton(R.string.label_ok, null);
        builder.create().show();

    }
}
