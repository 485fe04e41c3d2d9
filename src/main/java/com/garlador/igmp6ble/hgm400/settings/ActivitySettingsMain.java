/*
 * Settings hub with three buttons. Two of them open ActivityFileList on the configuration or
 * history folder, passing the folder's absolute path as "key_loc" and a title string as
 * "key_title". The third shows an about dialog, which onCreateDialog builds with the app's version
 * name. Clicks from all three buttons are routed through the single onClick switch.
 */
package com.garlador.igmp6ble.hgm400.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.fileActivity.ActivityFileList;
import com.garlador.igmp6ble.hgm400.ActivityBaseHgm400;
import com.garlador.igmp6ble.utils.FileUtils;

import java.text.MessageFormat;

public class ActivitySettingsMain extends ActivityBaseHgm400 implements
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
		this.getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.hgm6120_activity_settings_main);

		this.settingBtn_cfgFolder = this
				.findViewById(R.id.settingBtn_cfgFolder);
		this.settingBtn_historyFolder = this
				.findViewById(R.id.settingBtn_historyFolder);
		this.settingBtn_about = this.findViewById(R.id.settingBtn_about);

		this.settingBtn_cfgFolder.setOnClickListener(this);
		this.settingBtn_historyFolder.setOnClickListener(this);
		this.settingBtn_about.setOnClickListener(this);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		// Selects the main menu variant from ActivityBaseHgm400 after the base class has built the
		// menu.
		this.setMenuModel(MENU_MODEL_MAIN);

		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.settingBtn_cfgFolder:

			// This intent variable is scoped to the whole switch, so the next case reassigns it
			// instead of declaring a new one.
			Intent intent = new Intent(this, ActivityFileList.class);
			intent.putExtra("key_loc",
					FileUtils.getCfgFolder(this).getAbsolutePath());
			intent.putExtra("key_title",
					this.getString(R.string.label_pzwj));
			this.startActivity(intent);

			break;
		case R.id.settingBtn_historyFolder:

			intent = new Intent(this, ActivityFileList.class);
			intent.putExtra("key_loc",
					FileUtils.getHistoryFolder(this).getAbsolutePath());
			intent.putExtra("key_title",
					this.getString(R.string.label_lsjl));
			this.startActivity(intent);

			break;

		case R.id.settingBtn_about:

			// The managed-dialog API passes this id to onCreateDialog the first time it is shown
			// and reuses the resulting dialog on later calls.
			this.showDialog(-1);

			break;

		}
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ActivitySettingsMain.this);
		Dialog dlg = null;
		switch (id) {

		case -1:
			builder.setTitle(getResources().getString(R.string.dialog_gy));

			// If the package lookup fails, the name stays null, and MessageFormat then renders it
			// as the text "null" in the message.
			String versionName = null;
			try {
				versionName = this.getPackageManager().getPackageInfo(
						getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			builder.setMessage(MessageFormat.format(
					getResources().getString(R.string.dialog_rjbb),
					versionName));
			builder.setCancelable(true);
			builder.setNegativeButton("OK", null);
			dlg = builder.create();

			this.versionDialog = dlg;

			break;
		}

		// Any id other than -1 falls through to the base implementation, which receives a null
		// bundle.
		if (dlg == null)
			dlg = super.onCreateDialog(id, null);
		return dlg;
	}

}
