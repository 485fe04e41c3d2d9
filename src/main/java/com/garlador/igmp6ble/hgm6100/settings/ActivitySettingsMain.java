/*
 * Shows the settings menu with three buttons. The configuration and history buttons open
 * ActivityFileList on the matching folder, passing its absolute path under key_loc and a title
 * under key_title. The about button opens a managed dialog with id -1, which onCreateDialog builds
 * around the app's version name.
 */
package com.garlador.igmp6ble.hgm6100.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.fileActivity.ActivityFileList;
import com.garlador.igmp6ble.hgm6100.ActivityBaseHgm6100;
import com.garlador.igmp6ble.utils.FileUtils;

import java.text.MessageFormat;

public class ActivitySettingsMain extends ActivityBaseHgm6100 implements
		View.OnClickListener {
	View settingBtn_cfgFolder = null;
	View settingBtn_historyFolder = null;
	View settingBtn_about = null;
	/**
	 * Holds the about dialog once onCreateDialog has built it.
	 */
	Dialog versionDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// The layout must be set before the findViewById calls below, or they return null.
		setContentView(R.layout.hgm6120_activity_settings_main);

		settingBtn_cfgFolder = this.findViewById(R.id.settingBtn_cfgFolder);
		settingBtn_historyFolder = this.findViewById(R.id.settingBtn_historyFolder);
		settingBtn_about = this.findViewById(R.id.settingBtn_about);
		settingBtn_cfgFolder.setOnClickListener(this);
		settingBtn_historyFolder.setOnClickListener(this);
		settingBtn_about.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		this.setMenuModel(MENU_MODEL_MAIN);
		return true;
	}

	@Override
	public void onClick(View android_view) {
		Intent myIntent = null;
		switch (android_view.getId()) {
		case R.id.settingBtn_cfgFolder:
			myIntent = new Intent(this, ActivityFileList.class);
			myIntent.putExtra("key_loc", FileUtils.getCfgFolder(this).getAbsolutePath());
			myIntent.putExtra("key_title", this.getString(R.string.label_pzwj));
			startActivity(myIntent);
			break;
		case R.id.settingBtn_historyFolder:
			myIntent = new Intent(this, ActivityFileList.class);
			myIntent.putExtra("key_loc", FileUtils.getHistoryFolder(this).getAbsolutePath());
			myIntent.putExtra("key_title", this.getString(R.string.label_lsjl));
			startActivity(myIntent);
			break;
		case R.id.settingBtn_about:
			// showDialog with -1 goes through the activity's managed dialogs; on first use the
			// framework calls onCreateDialog with the same id.
			showDialog(-1);
			break;
		default:
			break;
		}
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		Dialog dialog = null;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		switch (id) {
		case -1:
			builder.setTitle(getResources().getString(R.string.dialog_gy));
			String message = null;
			try {
				// If the package lookup fails, message stays null and MessageFormat puts the text
				// null into the version string.
				message = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			message = MessageFormat.format(this.getResources().getString(R.string.dialog_rjbb), message);
			builder.setMessage(message);
			builder.setCancelable(true);
			builder.setNegativeButton("OK", null);
			dialog = builder.create();
			versionDialog = dialog;
			break;
		default:
			break;
		}

		// Any id other than -1 is passed to the base class, which receives null arguments.
		if (dialog == null) {
			dialog = super.onCreateDialog(id, null);
		}
		return dialog;
	}
}
