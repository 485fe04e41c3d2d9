/*
 * Shows a dialog for browsing the app's config folder and picking a file. The file is delivered
 * through an OpenFileCallbackBundle only if it parses as a config whose connection name contains
 * the current device model's label. createDialog sets the shared static sRoot and builds the icon
 * map. It then installs a FileSelectView as both the dialog's content and its show listener.
 * FileSelectView tracks the current directory in path and rebuilds its rows in refreshFileList,
 * which runs on construction, on show, on focus changes and after each navigation click.
 */
package com.garlador.igmp6ble.utils.openfile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm3664G.ConfigData3664G;
import com.garlador.igmp6ble.hgm3664G.ConfigXmlPaser3664G;
import com.garlador.igmp6ble.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenFileDialog3664G {
	public static String sRoot = "/";

	public static final String sParent = "..";
	public static final String sFolder = ".";
	public static String tag = "OpenFileDialog";
	private final static String sOnErrorMsg = "No rights to access!";
	public static final String sEmpty = "";

	/**
	 * 创建打开文件对话框
	 * 
	 * @param id
	 *            Dialog的ID
	 * @param context
	 * @param title
	 *            对话框标题
	 * @param callback
	 *            回调接口
	 * @param suffix
	 *            扩展名过滤，使用格式".txt;.java;"
	 */
	static public Dialog createDialog(final int id, final Context context,
			String title, final OpenFileCallbackBundle callback, String suffix) {
		File sdCardPath = FileUtils.getCfgFolder(context);
		if (!sdCardPath.exists()) {
			FileUtils.createFileAndFolder(sdCardPath);
		}
		// sRoot is static and reassigned on every call. Existing views also see the change,
		// because refreshFileList and onItemClick compare against sRoot directly.
		sRoot = sdCardPath.getAbsolutePath();

		Map<String, Integer> images = new HashMap<String, Integer>();
		// Icons are keyed by the root path, "..", ".", or a lower-case suffix. Suffixes with no
		// entry use the "" default.
		images.put(FileUtils.getCfgFolder(context).getAbsolutePath(),
				R.drawable.filedialog_root); // 根目录图标
		images.put(sParent, R.drawable.filedialog_folder_up); // 返回上一层的图标
		images.put(sFolder, R.drawable.filedialog_folder); // 文件夹图标
		images.put("hgm", R.drawable.filedialog_file);
		images.put(sEmpty, R.drawable.filedialog_file); // 默认图标

		Dialog dialog = null;
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		FileSelectView fileSelectView = new FileSelectView(context, id,
				callback, suffix, images);
		builder.setView(fileSelectView);
		dialog = builder.create();

		// 设置打开对话框监听器
		dialog.setOnShowListener(fileSelectView);

		// 设置dialog标题
		dialog.setTitle(title);
		return dialog;
	}

	/**
	 * 显示文件选择的ListView
	 */
	static class FileSelectView extends ListView implements
			AdapterView.OnItemClickListener, DialogInterface.OnShowListener {
		Context 										context 		= null;
		private OpenFileCallbackBundle      			callback 		= null;
		/**
		 * This initializer reads sRoot at construction, so createDialog has to set sRoot before
		 * building the view.
		 */
		private String 									path 			= sRoot;
		private List<Map<String, Object>> 				list 			= null;
		private int 									dialogid 		= 0;
		private String 									suffix 			= null;
		private Map<String, Integer> imagemap 	    	= null; // 用来保存图片

		public FileSelectView(Context context, int id,
				OpenFileCallbackBundle callback, String s, Map<String, Integer> m) {
			super(context);
			this.context = context;
			imagemap = m;
			// Lower-casing makes suffix matching case-insensitive. A null filter becomes "", which
			// accepts every file.
			suffix = s == null ? "" : s.toLowerCase();
			this.callback = callback;
			dialogid = id;
			setOnItemClickListener(this);
			refreshFileList();
		}

		/**
		 * 获取文件名的后缀，如果文件名中无"."，则返回空字符串sEmpty
		 */
		private String getSuffix(String filename) {
			// For example, "cfg.HGM" gives "HGM". "readme" and "name." both give "".
			int dix = filename.lastIndexOf('.'); // 取得最后一个.的位置
			if (dix < 0) {
				return sEmpty;
			} else {
				dix++;
			}
			return filename.substring(dix);
		}

		/**
		 * 获取图标id
		 */
		private int getImageId(String s) {
			// Returns 0 when there is no map, or when neither s nor the "" default is present.
			if (imagemap == null) {
				return 0;
			} else if (imagemap.containsKey(s)) {
				return imagemap.get(s);
			} else if (imagemap.containsKey(sEmpty)) {
				return imagemap.get(sEmpty);
			} else {
				return 0;
			}
		}

		@Override
		protected void onFocusChanged(boolean gainFocus, int direction,
				Rect previouslyFocusedRect) {
			super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
			refreshFileList();
		}

		/**
		 * 刷新文件列表
		 */
		private int refreshFileList() {
			// 刷新文件列表
			File[] files = null;
			try {
				// listFiles() returns null for unreadable paths and non-directories; that null is
				// handled the same way as a thrown exception.
				files = new File(path).listFiles();
			} catch (Exception e) {
				files = null;
			}

			if (files == null) {
				Toast.makeText(getContext(), sOnErrorMsg, Toast.LENGTH_SHORT)
						.show();
				// On -1, list and the adapter keep their old contents, so the previous listing
				// stays on screen.
				return -1;
			}

			if (list != null) {
				// The list object is reused because onItemClick indexes into it by position.
				list.clear();
			} else {
				list = new ArrayList<Map<String, Object>>(files.length);
			}

			// 用来先保存文件夹和文件
			List<Map<String, Object>> mfolders = new ArrayList<Map<String, Object>>();
			List<Map<String, Object>> mfiles = new ArrayList<Map<String, Object>>();

			// 保存根目录和返回上一层
			if (!path.equals(sRoot)) {
				Map<String, Object> m = new HashMap<String, Object>();
				// 保存根目录
				m = new HashMap<String, Object>();
				m.put("name", sRoot);
				m.put("path", sRoot);
				m.put("img", getImageId(sRoot));
				list.add(m);
				// 保存返回上一层
				m = new HashMap<String, Object>();
				m.put("name", sParent);
				// This row stores the current directory itself; onItemClick moves to its parent.
				m.put("path", path);
				m.put("img", getImageId(sParent));
				list.add(m);
			}

			for (File f : files) {
				// Directories that cannot be listed are skipped.
				if (f.isDirectory() && f.listFiles() != null) { // 保存文件夹
					if (!f.getName().startsWith(".")) { // 不显示隐藏文件夹
						Map<String, Object> m = new HashMap<String, Object>();
						m.put("name", f.getName());
						m.put("path", f.getPath());
						m.put("img", getImageId(sFolder));
						mfolders.add(m);
					}
				} else if (f.isFile() && !f.getName().startsWith(".")) { // 不显示隐藏文件
																			// 保存文件
					String fileSuffix = getSuffix(f.getName()); // 取出后缀名
					fileSuffix = fileSuffix.toLowerCase();
					// && binds tighter than ||. With a non-empty filter such as ".hgm;", "A.HGM"
					// passes because ".hgm;" is found. "notes" fails because it has no suffix, and
					// "x.hg" fails because ".hg;" is absent.
					if (suffix == null || suffix.length() == 0
							|| fileSuffix.length() > 0
							&& suffix.indexOf("." + fileSuffix + ";") >= 0) {
						Map<String, Object> m = new HashMap<String, Object>();
						m.put("name", f.getName());
						m.put("path", f.getPath());
						m.put("img", getImageId(fileSuffix));
						mfiles.add(m);
					}
				}
			}

			// Folders are placed before files, and each group is ordered by SortByName. They are
			// added after any root and ".." rows.
			SortByName comp = new SortByName();
			Collections.sort(mfolders, comp);
			Collections.sort(mfiles, comp);

			list.addAll(mfolders);
			list.addAll(mfiles);

			SimpleAdapter adapter = new SimpleAdapter(getContext(), list,
					R.layout.filedialogitem, new String[] { "img", "name",
							"path" }, new int[] { R.id.filedialogitem_img,
							R.id.filedialogitem_name, R.id.filedialogitem_path });

			setAdapter(adapter);

			// The count includes hidden and filtered-out entries, not only the rows shown.
			return files.length;
		}

		@Override
		public void onItemClick(AdapterView<?> arg0, View v, int position,
				long id) {

			// This local path shadows the field; this.path is the directory being browsed.
			String path = (String) list.get(position).get("path");
			String name = (String) list.get(position).get("name");
			if (name.equals(sParent)) { // 返回上一层
				// At the filesystem root getParent() is null, so navigation goes back to sRoot.
				String parentPath = new File(path).getParent();
				if (parentPath != null) {
					this.path = parentPath;
				} else {
					this.path = sRoot;
				}
			} else {
				File f = new File(path);
				if (f.isFile()) {

					ConfigData3664G data=null;
					InputStream in = null;
					try {
						in = new FileInputStream(f);
						// Any failure while opening or parsing leaves data null, which is then
						// rejected below.
						data = ConfigXmlPaser3664G.parse(in);
						in.close();
					} catch (Exception e) {
					}

					// The expected label is the spinner entry at the application's devModel index.
					// This dialog accepts a file whose conName contains the label anywhere, not
					// only at its start.
					String cfgDev = getResources().getStringArray(R.array.menu_activityMain_spinner)[((BaseApplication)context.getApplicationContext()).devModel];
					if(data==null||!data.conName.contains(cfgDev))
					{
						Toast.makeText(getContext(), MessageFormat.format(getResources().getString(R
								.string.dialog_ffwj), cfgDev), Toast.LENGTH_LONG)
								.show();
						// Returns without refreshing, so the dialog stays open on the same
						// directory.
						return;
					}


					((Activity) this.getContext())
							.dismissDialog(this.dialogid);
					// The bundle carries the row's path, its display name, and the absolute path
					// after the dialog is dismissed by its id.
					Bundle bundle = new Bundle();
					bundle.putString(OpenFileCallbackBundle.PATH, path);
					bundle.putString(OpenFileCallbackBundle.NAME, name);
					bundle.putString(OpenFileCallbackBundle.FILELOC, f.getAbsolutePath());
					callback.callback(bundle);
					return;
				} else if (f.isDirectory()) {
					this.path = path;
				}
			}
			// Clicking the root row lands here as a directory whose path is sRoot.
			refreshFileList();
		}

		@Override
		public void onShow(DialogInterface dialog) {
			refreshFileList();
		}
	}
}
