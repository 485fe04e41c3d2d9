/*
 * Shows the controller's history records as a list and exports them to a text file. When the
 * service connects, a history read is requested. onNotifyHistoryGet decodes the reply into rows in
 * data, which backs listAdapter, and onNotifyHistorySweep empties that list. saveHistory asks for
 * a file name, writes the current rows as tab-separated lines, and reports the outcome through
 * onNotifyHistoryave. The decoding depends on the label arrays that onCreate loads.
 */
package com.garlador.igmp6ble.hgm4000.monitor;

import android.app.ActionBar;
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
import com.garlador.igmp6ble.hgm4000.ActivityBaseHgm4000;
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

public class ActivityMonitorHistory extends ActivityBaseHgm4000
{
    ListView                          listView      = null;
    SimpleAdapter                     listAdapter   = null;
    /**
     * Rows shown by the list and written by the export; each map uses the five keys given to the
     * adapter, and all values are Strings.
     */
    List<HashMap<String, Object>>     data          = null;
    /**
     * Type labels, indexed by the first byte of each record after it is clamped to 0 or 1.
     */
    String[]                          sjlx          = new String[0];
    /**
     * Reason labels for records whose type is 0, indexed by the second byte.
     */
    String[]                          ktjsj         = new String[0];
    /**
     * Reason labels for records whose type is 1.
     */
    String[]                          lsjl_tjbjsj   = new String[0];
    String[]                          monitor_alarm = new String[0];

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // actionBar
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.hgm4000_activity_history);

        // These arrays are replaced in place of the empty defaults; onNotifyHistoryGet indexes
        // them directly.
        sjlx = getResources().getStringArray(R.array.sjlx);
        ktjsj = getResources().getStringArray(R.array.ktjsj);
        lsjl_tjbjsj = getResources().getStringArray(R.array.lsjl_tjbjsj_4000_400);
        monitor_alarm = getResources().getStringArray(R.array.monitor_alarm);

        data = new ArrayList<HashMap<String, Object>>();
        // The from-keys and view ids are paired by position. The adapter keeps a reference to
        // data, so every later change to data needs notifyDataSetChanged to become visible.
        listAdapter = new SimpleAdapter(this, data
                , R.layout.hgm4000_activity_monitor_history_item
                , new String[]{"textIndex", "textType", "textItem", "textDate", "textTime"}
                , new int[]{R.id.textIndex, R.id.textType, R.id.textItem, R.id.textDate, R.id.textTime});
        // listView
        listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(listAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        // Selects the history variant of the base class menu.
        super.setMenuModel(MENU_MODEL_HISTORY);
        return true;
    }

    @Override
    public void onNotifyHistorySweep(boolean result)
    {
        super.onNotifyHistorySweep(result);
        // Empties the list whatever the result flag is.
        data.clear();
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNotifyHistoryGet(boolean result, byte[] values)
    {
        super.onNotifyHistoryGet(result, values);

        // 结果为空则不处理
        if (values == null || values.length == 0)
        {
            // A null or empty reply leaves the rows already shown untouched.
            return;
        }

        // Each reply replaces the whole list rather than appending to it.
        data.clear();
        // 每组8字节
        int groupCount = values.length / 8; // 历史的组
        // Trailing bytes that do not fill a group are ignored; for example, 20 bytes give 2
        // records and 4 leftover bytes.
        for (int i = 0; i < groupCount; i++)
        {
            int offset = i * 8;

            // type
            int typeValue = (CHexConver.intValue(values[offset + 0]));
            // Any type byte above 1 is treated as 1, so only two type labels are ever used.
            if (typeValue > 1)
            {
                typeValue = 1;
            }
            String type = sjlx[typeValue];
            // reason
            int reasonValue = (CHexConver.intValue(values[offset + 1]));
            // The reason byte is looked up in the table that belongs to the record's type.
            String reason = (typeValue == 0) ? ktjsj[reasonValue] : lsjl_tjbjsj[reasonValue];
            // date&time
            int year = (CHexConver.intValue(values[offset + 2]));
            // Bytes 2 to 7 hold a two-digit year, month, day, hour, minute and second, in that
            // order.
            int month = (CHexConver.intValue(values[offset + 3]));
            int day = (CHexConver.intValue(values[offset + 4]));
            int hour = (CHexConver.intValue(values[offset + 5]));
            int min = (CHexConver.intValue(values[offset + 6]));
            int sec = (CHexConver.intValue(values[offset + 7]));

            // 列表数据
            HashMap<String, Object> hasmap = new HashMap<String, Object>();
            // The index counts down: with 3 records, the first group gets "03" and the last gets
            // "01".
            hasmap.put("textIndex", String.format("%02d", groupCount-i));
            hasmap.put("textType", type);
            hasmap.put("textItem", reason);
            // Each field is zero-padded to two digits, and the year is prefixed with "20", giving
            // yyyy-MM-dd.
            hasmap.put("textDate", "20"+String.format("%02d", year)+"-"+String.format("%02d", month)+"-"+String.format("%02d", day));
            hasmap.put("textTime", String.format("%02d", hour)+":"+String.format("%02d", min)+":"+String.format("%02d", sec));
            data.add(hasmap);
        }

        // After reversing, the last group in the byte stream, labelled "01", is shown first, so
        // the indices read upward.
        Collections.reverse(data);

        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onServiceConnted()
    {
        super.onServiceConnted();

        // With no bound service, no read is requested.
        if (service != null)
        {
            service.ctrHistoryRead();
        }
    }

    @Override
    public void saveHistory()
    {
        // A plain Dialog with a custom layout; its name field is filled in by the show listener
        // further down.
        final Dialog dialog = new Dialog(this);
        dialog.setTitle(R.string.label_wjm);
        dialog.setContentView(R.layout.dialog_history_name);
        final TextView fileName = (TextView) dialog.findViewById(R.id.tvFileName);
        Button btnOK = (Button) dialog.findViewById(R.id.btnOK);
        btnOK.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Appending "" turns the CharSequence into a String.
                String filename = fileName.getText() + "";

                // An empty or invalid name shows a toast and keeps the dialog open so the user can
                // retry.
                if (filename.length() == 0 || !FileUtils.isValidFileName(filename))
                {
                    Toast.makeText
                            (
                                    getApplicationContext(),
                                    R.string.label_qsrhsdwjm,
                                    Toast.LENGTH_LONG
                            )
                            .show();

                    return;
                }

                // 关闭对话框
                dialog.dismiss();

                // 写入文件
                boolean result = true;

                // The file goes into the history folder with ".txt" appended. After the write,
                // onNotifyHistoryave reports success or failure with this file's absolute path.
                File exportFile = new File(FileUtils.getHistoryFolder(getApplicationContext()), filename + ".txt");// 导出文档
                Writer writer = null;
                try
                {
                    // 内容
                    writer = new FileWriter(exportFile);
                    // Rows are written in the order currently displayed, tab-separated with CRLF
                    // line ends; an empty list produces an empty file.
                    for (HashMap<String, Object> hasmap : data)
                    {
                        String index = (String) hasmap.get("textIndex");// 序号
                        String type = (String) hasmap.get("textType");// 类型
                        String item = (String) hasmap.get("textItem");// 内容
                        String date = (String) hasmap.get("textDate");// 日期
                        String time = (String) hasmap.get("textTime");// 时间
                        writer.write(index + "\t" + type + "\t" + item + "\t" + date + "\t" + time + "\r\n");
                    }
                    writer.flush();
                    // The finally block closes the writer again; closing an already closed
                    // FileWriter has no effect, so that second close only matters when an
                    // exception skipped this one.
                    writer.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    // A write failure reaches the user as the failure message rather than as an
                    // exception.
                    result = false;
                }
                finally
                {
                    if (writer != null)
                    {
                        try
                        {
                            writer.close();
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }

                // show dialog
                onNotifyHistoryave(result, exportFile.getAbsolutePath());
            }

        });

        // The default name is set when the dialog appears: "history_", then the model label, then
        // the current time as yyyyMMddHHmmss.
        dialog.setOnShowListener(new DialogInterface.OnShowListener()
        {

            @Override
            public void onShow(DialogInterface dialog)
            {
                String[] spinnerItems = getResources().getStringArray(R.array.menu_activityMain_spinner);
                // The application's devModel indexes the model spinner labels.
                int index = ((BaseApplication)getApplication()).devModel;
                String model = spinnerItems[index];// 机型

                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

                TextView tv = (TextView) ((Dialog)dialog).findViewById(R.id.tvFileName);
                tv.setText("history_"+model+"_"+sdf.format(new Date()));
            }

        });
        dialog.show();
    }

    /**
     * Shows the export outcome. On success the path is passed as the first MessageFormat argument
     * of the success text; on failure a fixed message is shown.
     */
    public void onNotifyHistoryave(boolean result, String fileLoc)
    {
        AlertDialog.Builder ab = new AlertDialog.Builder
                (
                        this
                );
        ab.setTitle(R.string.label_ts);
        if (result)
        {
            String msg = getResources().getString(R.string.label_cgbclsjld);
            ab.setMessage(MessageFormat.format(msg, fileLoc));
        }
        else
        {
            String msg = getResources().getString(R.string.label_bclsjlsb);
            ab.setMessage(msg);
        }
        ab.setCancelable(true);
        // Neither button has a listener, so both only dismiss the alert.
        ab.setNegativeButton
                (
                        R.string.label_cancel,
                        null
                );
        ab.setPositiveButton
                (
                        R.string.label_ok,
                        null
                );
        ab.create().show();
    }

}
