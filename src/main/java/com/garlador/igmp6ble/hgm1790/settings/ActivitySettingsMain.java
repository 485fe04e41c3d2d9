/*
 * Settings screen for the HGM1790 section, where buttons open either an about dialog or a file
 * list activity pointed at a data folder. The about button calls showDialog(-1), which makes the
 * framework call onCreateDialog with id -1 to build the version dialog. The folder buttons pass
 * the folder's absolute path and a title to ActivityFileList as the "key_loc" and "key_title"
 * extras.
 */
package com.garlador.igmp6ble.hgm1790.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.fileActivity.ActivityFileList;
import com.garlador.igmp6ble.hgm1790.ActivityBaseHgm1790;
import com.garlador.igmp6ble.utils.FileUtils;

import java.text.MessageFormat;

public class ActivitySettingsMain extends ActivityBaseHgm1790 implements
		View.OnClickListener {
	View settingBtn_cfgFolder=null;
	View settingBtn_about=null;
	Dialog versionDialog=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.getActionBar().setDisplayHomeAsUpEnabled(true);
		// The layout must be set before findViewById, otherwise both lookups return null and
		// setOnClickListener throws.
		setContentView(R.layout.hgm1790_activity_settings_main);
		settingBtn_cfgFolder=this.findViewById(R.id.settingBtn_cfgFolder);
		settingBtn_about=this.findViewById(R.id.settingBtn_about);
		settingBtn_cfgFolder.setOnClickListener(this);
		settingBtn_about.setOnClickListener(this);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		this.setMenuModel(MENU_MODEL_MAIN);
		return true;
	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id; the history-folder case opens the same file list on the history
		// folder, and any other id is ignored.
		switch (v.getId()) {
		case R.id.settingBtn_about:
			this.showDialog(-1);
			break;
		case R.id.settingBtn_cfgFolder:
			Intent intent=new Intent(this,ActivityFileList.class);
			intent.putExtra("key_loc", FileUtils.getCfgFolder(this).getAbsolutePath());
			intent.putExtra("key_title", this.getString(R.string.label_pzwj));
			startActivity(intent);
			break;
		case R.id.settingBtn_historyFolder:
			Intent intent1=new Intent(this,ActivityFileList.class);
			intent1.putExtra("key_loc", FileUtils.getHistoryFolder(this).getAbsolutePath());
			intent1.putExtra("key_title",this.getString(R.string.label_lsjl) );
			startActivity(intent1);
			break;

		default:
			break;
		}
	}
	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		Dialog retDialog = null;
		switch (id) {
		// Id -1 is the about dialog requested by onClick; if the package lookup fails, version
		// stays null and MessageFormat prints it as "null" in the message.
		case -1:
			builder.setTitle(this.getResources().getString(R.string.dialog_gy));
			String version = null;
			try {
				version = this.getPackageManager().getPackageInfo(
						this.getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			builder.setMessage(MessageFormat.format(this.getResources()
					.getString(R.string.dialog_rjbb), version));
			builder.setCancelable(true);
			builder.setNegativeButton("OK",null);
			retDialog = builder.create();
			// The framework caches dialogs created through showDialog, so this builder runs once
			// per id unless the dialog is removed.
			versionDialog = retDialog;
			break;
		}
		// Any id not handled above falls through to the base implementation.
		if (retDialog == null) {
			retDialog = super.onCreateDialog(id, null);
		}
		return retDialog;
	}

}
