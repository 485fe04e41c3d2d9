/*
 * Shows this package's settings screen, with the same folder and about actions as the other
 * settings activity but with the history button hidden. onCreate wires the buttons to onClick,
 * which picks the action by view id. The about button goes through the framework's managed dialog,
 * which onCreateDialog builds with the app's version name.
 */
package com.garlador.igmp6ble.hgm7220n;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.fileActivity.ActivityFileList;
import com.garlador.igmp6ble.hgm7120.ActivityBaseHgm7100;
import com.garlador.igmp6ble.utils.FileUtils;

import java.text.MessageFormat;

public class ActivitySettingsMain extends ActivityBaseHgm7100 implements View.OnClickListener {

	View settingBtn_cfgFolder = null, settingBtn_historyFolder = null, settingBtn_about = null;
	Dialog versionDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The up arrow in the action bar is enabled for navigation back.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.hgm6120_activity_settings_main);
		settingBtn_cfgFolder = findViewById(R.id.settingBtn_cfgFolder);
		settingBtn_historyFolder = findViewById(R.id.settingBtn_historyFolder);
		settingBtn_about = findViewById(R.id.settingBtn_about);
		settingBtn_cfgFolder.setOnClickListener(this);
		settingBtn_historyFolder.setOnClickListener(this);
		settingBtn_about.setOnClickListener(this);
		// The history button is still bound to a listener, but hiding it leaves only the folder
		// and about buttons for the user.
		settingBtn_historyFolder.setVisibility(View.GONE);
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
			case R.id.settingBtn_cfgFolder:// 配置文件夹
				Intent cfgIntent = new Intent(this, ActivityFileList.class);
				// The file list receives the folder path under "key_loc" and its title under
				// "key_title".
				cfgIntent.putExtra("key_loc", FileUtils.getCfgFolder(this).getAbsolutePath());
				cfgIntent.putExtra("key_title", getString(R.string.label_pzwj));
				startActivity(cfgIntent);
				break;
			case R.id.settingBtn_historyFolder:// 历史记录
				Intent historyIntent = new Intent(this, ActivityFileList.class);
				historyIntent.putExtra("key_loc", FileUtils.getHistoryFolder(this).getAbsolutePath());
				historyIntent.putExtra("key_title", getString(R.string.label_lsjl));
				startActivity(historyIntent);
				break;
			case R.id.settingBtn_about:// 关于
				// With id -1, the framework calls onCreateDialog once and reuses the created
				// dialog afterwards.
				showDialog(-1);
				break;
		}
	}

	@Override
	@SuppressWarnings("deprecation")
	protected Dialog onCreateDialog(int id, Bundle args) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		Dialog dialog = null;
		switch (id) {
			case -1:
				builder.setTitle(getResources().getString(R.string.dialog_gy));
				String softwareVersion = null;
				try {
					softwareVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				builder.setMessage(MessageFormat.format(getResources().getString(R.string.dialog_rjbb), softwareVersion));
				builder.setCancelable(true);
				// A null click listener only dismisses the dialog.
				builder.setNegativeButton("OK", null);
				dialog = builder.create();
				versionDialog = dialog;
				break;
		}
		// An id other than -1 gets no dialog here and is passed to the superclass with null args.
		return dialog == null ? super.onCreateDialog(id, null) : dialog;
	}
}
