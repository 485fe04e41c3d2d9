/*
 * Settings screen with three buttons. Two of them open the file-list screen on the configuration
 * folder or the history folder, and the third shows a version dialog. onCreate binds the buttons
 * and registers the activity itself as their click listener. onClick tells the buttons apart by
 * view id. The about button calls showDialog(-1), and onCreateDialog answers id -1 by building an
 * alert whose message carries the installed package's versionName.
 */
package com.garlador.igmp6ble.hgm4100lt.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.fileActivity.ActivityFileList;
import com.garlador.igmp6ble.hgm4100lt.ActivityBaseHgm4100lt;
import com.garlador.igmp6ble.utils.FileUtils;

import java.text.MessageFormat;

public class ActivitySettingsMain extends ActivityBaseHgm4100lt implements View.OnClickListener {

    /**
     * Assigned in onCreate; their clicks all arrive in onClick.
     */
    View settingBtn_cfgFolder = null;
    View settingBtn_historyFolder = null;
    View settingBtn_about = null;
    /**
     * Keeps a reference to the dialog that onCreateDialog built for id -1.
     */
    Dialog versionDialog = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.hgm6120_activity_settings_main);
        settingBtn_cfgFolder = findViewById(R.id.settingBtn_cfgFolder);
        settingBtn_historyFolder = findViewById(R.id.settingBtn_historyFolder);
        settingBtn_about = findViewById(R.id.settingBtn_about);

        // All three buttons share one listener, so onClick must switch on the view id.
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
            case R.id.settingBtn_cfgFolder: {
                Intent intent = new Intent(this, ActivityFileList.class);
                // ActivityFileList receives the folder's absolute path under "key_loc" and its
                // screen title under "key_title"; the history branch below passes the same two
                // keys.
                String loc = FileUtils.getCfgFolder(this).getAbsolutePath();
                intent.putExtra("key_loc", loc);
                intent.putExtra("key_title", getString(R.string.label_pzwj));
                startActivity(intent);
            }
            break;
            case R.id.settingBtn_historyFolder: {
                Intent intent = new Intent(this, ActivityFileList.class);
                String loc = FileUtils.getHistoryFolder(this).getAbsolutePath();
                intent.putExtra("key_loc", loc);
                intent.putExtra("key_title", getString(R.string.label_lsjl));
                startActivity(intent);
            }
            break;
            case R.id.settingBtn_about:
                // -1: version dialog id
                showDialog(-1);
                break;
        }
    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        Dialog dialog = null;
        switch (id) {
            case -1: {
                builder.setTitle(getResources().getString(R.string.dialog_gy));
                PackageInfo info;
                // Stays null if the package lookup fails; MessageFormat then renders the argument
                // as the text "null" rather than throwing.
                String version = null;
                try {
                    info = getPackageManager().getPackageInfo(this.getPackageName(), 0);
                    version = info.versionName;
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }

                builder.setMessage(MessageFormat.format(getResources().getString(R.string.dialog_rjbb), version));
                builder.setCancelable(true);
                // A null listener means pressing OK only dismisses the dialog.
                builder.setNegativeButton("OK", null);
                dialog = builder.create();
                versionDialog = dialog;
            }
            break;
            default:
                break;
        }
        // Any id other than -1 falls through to the platform default, and the args bundle is not
        // passed on.
        return dialog != null ? dialog : super.onCreateDialog(id, null);
    }
}
