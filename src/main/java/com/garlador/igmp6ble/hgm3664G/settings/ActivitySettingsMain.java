/*
 * Routes three setting entries through one click handler. The config entry opens ActivityFileList
 * on the config folder, and the relabelled second entry starts ActivityUpdata. The about entry
 * shows a version dialog through the managed-dialog API, which builds it in onCreateDialog with id
 * -1.
 */
package com.garlador.igmp6ble.hgm3664G.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.fileActivity.ActivityFileList;
import com.garlador.igmp6ble.hgm3664G.ActivityBaseHgm3664G;
import com.garlador.igmp6ble.utils.FileUtils;

import java.text.MessageFormat;

/**
 * Settings screen: opens the file list on the config folder, the firmware update screen, and shows
 * the app version in a dialog.
 */
public class ActivitySettingsMain extends ActivityBaseHgm3664G implements View.OnClickListener {
	View settingBtn_cfgFolder = null;
	View settingBtn_historyFolder = null;
	View settingBtn_about = null;

	Dialog versionDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.hgm6120_activity_settings_main);

		settingBtn_cfgFolder = findViewById(R.id.settingBtn_cfgFolder);
		settingBtn_historyFolder = findViewById(R.id.settingBtn_historyFolder);
		// The module keeps no history, so this entry opens the firmware update screen.
		((TextView) settingBtn_historyFolder).setText(R.string.label_updata);
		settingBtn_about = findViewById(R.id.settingBtn_about);

		// All three entries share this activity as listener, so onClick tells them apart by view
		// id.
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
	/**
	 * Suppresses the deprecation warning raised by the older managed-dialog call showDialog.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
			case R.id.settingBtn_about:
				// -1 is the only id onCreateDialog builds; the activity creates that dialog on
				// first show and reuses it afterwards.
				showDialog(-1);
				break;
			case R.id.settingBtn_cfgFolder:
				intent = new Intent(this, ActivityFileList.class);
				// The file list receives the folder path and its title under the key_loc and
				// key_title extras.
				intent.putExtra("key_loc", FileUtils.getCfgFolder(this).getAbsolutePath());
				intent.putExtra("key_title", getString(R.string.label_pzwj));
				startActivity(intent);
				break;
			case R.id.settingBtn_historyFolder:
				startActivity(new Intent(this, ActivityUpdata.class));
				break;
			default:
				break;
		}
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		Dialog dialog = null;
		switch (id) {
			case -1:
				builder.setTitle(getResources().getString(R.string.dialog_gy));
				String sjbb = null;
				try {
					// If the package lookup fails, sjbb stays null and the message is formatted
					// with the text null.
					sjbb = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				builder.setMessage(MessageFormat.format(getResources().getString(R.string.dialog_rjbb), sjbb));
				builder.setCancelable(true);
				builder.setNegativeButton("OK", null);
				dialog = builder.create();
				versionDialog = dialog;
				break;
			default:
				break;
		}
		// Ids other than -1 fall back to the superclass, called with null arguments.
		return dialog == null ? super.onCreateDialog(id, null) : dialog;
	}
}
