/*
 * Shows the settings screen: two buttons open the file list screen on the configuration folder or
 * the history folder, and a third shows a dialog with the installed version name. This activity is
 * the click listener for all three buttons, and the about button goes through the activity's
 * managed dialog mechanism, which calls onCreateDialog with id -1.
 */
package com.garlador.igmp6ble.hgm4000.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.fileActivity.ActivityFileList;
import com.garlador.igmp6ble.hgm4000.ActivityBaseHgm4000;
import com.garlador.igmp6ble.utils.FileUtils;

import java.text.MessageFormat;

/**
 * 主机设置页面
 */
public class ActivitySettingsMain extends ActivityBaseHgm4000 implements View.OnClickListener {

    View settingBtn_cfgFolder = null; // 配置文件文件夹按钮
    View settingBtn_historyFolder = null; // 历史记录文件夹按钮
    View settingBtn_about = null; // 关于
    Dialog versionDialog = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.hgm6120_activity_settings_main);
        // findViewById runs after setContentView because only then does the view tree hold these
        // ids; the three views must exist in that layout, or setOnClickListener below fails.
        settingBtn_cfgFolder = findViewById(R.id.settingBtn_cfgFolder);
        settingBtn_historyFolder=findViewById(R.id.settingBtn_historyFolder);
        settingBtn_about = findViewById(R.id.settingBtn_about);
        settingBtn_cfgFolder.setOnClickListener(this);
        settingBtn_historyFolder.setOnClickListener(this);
        settingBtn_about.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        setMenuModel(MENU_MODEL_MAIN);

        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.settingBtn_cfgFolder:
                // 配置文件文件夹
                Intent intent_cfg = new Intent(this, ActivityFileList.class);
                // The file list screen receives the folder as an absolute path under key_loc and
                // its heading under key_title; the history branch below sends the same two keys.
                intent_cfg.putExtra("key_loc", FileUtils.getCfgFolder(this).getAbsolutePath());
                intent_cfg.putExtra("key_title", getString(R.string.label_pzwj));
                startActivity(intent_cfg);
                break;
            case R.id.settingBtn_historyFolder:
                // 历史记录文件夹
                Intent intent_history = new Intent(this, ActivityFileList.class);
                intent_history.putExtra("key_loc", FileUtils.getHistoryFolder(this).getAbsolutePath());
                intent_history.putExtra("key_title", getString(R.string.label_lsjl));
                startActivity(intent_history);
                break;
            case R.id.settingBtn_about:
                // 软件版本
                showDialog(-1);
                break;
        }

    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        Dialog dialog=null;
        switch (id) {
            case -1:
                builder.setTitle(getResources().getString(R.string.dialog_gy));
                String version = null;
                try {
                    // Reads the version name from the package manager; if the lookup fails, the
                    // stack trace is printed and version stays null.
                    version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // The resource text is used as a MessageFormat pattern, with the version name as
                // argument 0.
                builder.setMessage( MessageFormat.format(getResources().getString(R.string.dialog_rjbb), version));
                builder.setCancelable(true);
                builder.setNegativeButton("OK", null);
                dialog = builder.create();
                versionDialog = dialog;
                break;
        }
        // Any id other than -1 leaves dialog null and falls back to the base implementation.
        return dialog==null?super.onCreateDialog(id, null):dialog;
    }
}
