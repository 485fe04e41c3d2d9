/*
 * Shows a dialog that lists folders and filtered files under the app's config folder, and hands a
 * chosen file back through an OpenFileCallbackBundle only if the file parses as a config whose
 * connection name starts with the current device model's label. createDialog sets the shared
 * static sRoot, builds the icon map, and installs a FileSelectView as both the dialog's content
 * and its show listener. FileSelectView keeps the current directory in path and rebuilds its row
 * list and adapter in refreshFileList. That method runs on construction, on show, on focus changes
 * and after each navigation click in onItemClick.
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
import com.garlador.igmp6ble.hgm1790.ConfigData1790;
import com.garlador.igmp6ble.hgm1790.ConfigXmlPaser1790;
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

public class OpenFileDialog1790 {
	public static String sRoot = "/";

	public static final String sParent = "..";
	public static final String sFolder = ".";
	public static String tag = "OpenFileDialog";
	private final static String sOnErrorMsg = "No rights to access!";
	public static final String sEmpty = "";

	static public Dialog createDialog(final int id, final Context context,
									  String title, final OpenFileCallbackBundle callback, String suffix) {
		File sdCardPath = FileUtils.getCfgFolder(context);
		if (!sdCardPath.exists()) {
			FileUtils.createFileAndFolder(sdCardPath);
		}
		// sRoot is static and reassigned on every call. Views that already exist also see the new
		// value, because refreshFileList and onItemClick read sRoot directly.
		sRoot = sdCardPath.getAbsolutePath();

		Map<String, Integer> images = new HashMap<String, Integer>();
		// getImageId looks these keys up using the root path, "..", ".", or a lower-case file
		// suffix. The "" entry is the fallback for every other suffix.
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
		dialog.setOnShowListener(fileSelectView);
		dialog.setTitle(title);
		return dialog;
	}

	static class FileSelectView extends ListView implements
			AdapterView.OnItemClickListener, DialogInterface.OnShowListener {
		Context 										context 		= null;
		private OpenFileCallbackBundle      			callback 		= null;
		/**
		 * This initializer reads sRoot when the view is constructed. createDialog sets sRoot
		 * first, so a new view starts in the config folder.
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
			// The filter is lower-cased so the suffix match in refreshFileList ignores case. A
			// null filter becomes "", which accepts every file.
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
			// For example, "cfg.HGM" gives "HGM". "readme" gives "" through the early return.
			// "name." also gives "", because the substring starts past the last character.
			int dix = filename.lastIndexOf('.'); // 取得最后一个.的位置
			if (dix < 0) {
				return sEmpty;
			} else {
				dix++;
			}
			return filename.substring(dix);
		}

		/**
		 * Returns the icon for key s, otherwise the default "" icon. Returns 0 when there is no
		 * map or no default entry.
		 */
		private int getImageId(String s) {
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
		 * Returns the raw number of directory entries, hidden ones included. Returns -1 when path
		 * cannot be listed; in that case list and the adapter are left untouched, so the previous
		 * listing stays visible.
		 */
		private int refreshFileList() {
			File[] files = null;
			try {
				files = new File(path).listFiles();
			} catch (Exception e) {
				files = null;
			}

			if (files == null) {
				Toast.makeText(getContext(), sOnErrorMsg, Toast.LENGTH_SHORT)
						.show();
				return -1;
			}

			// The same list object is reused because onItemClick reads rows from it by position.
			if (list != null) {
				list.clear();
			} else {
				list = new ArrayList<Map<String, Object>>(files.length);
			}

			List<Map<String, Object>> mfolders = new ArrayList<Map<String, Object>>();
			List<Map<String, Object>> mfiles = new ArrayList<Map<String, Object>>();

			// Below the root, two rows are added: a root row, and a ".." row that stores the
			// current directory. onItemClick then takes getParent() of the ".." row's path.
			if (!path.equals(sRoot)) {
				Map<String, Object> m = new HashMap<String, Object>();
				m = new HashMap<String, Object>();
				m.put("name", sRoot);
				m.put("path", sRoot);
				m.put("img", getImageId(sRoot));
				list.add(m);

				m = new HashMap<String, Object>();
				m.put("name", sParent);
				m.put("path", path);
				m.put("img", getImageId(sParent));
				list.add(m);
			}

			for (File f : files) {
				// A directory is shown only if listFiles() on it succeeds, so folders that cannot
				// be listed are never offered.
				if (f.isDirectory() && f.listFiles() != null) {
					if (!f.getName().startsWith(".")) {
						Map<String, Object> m = new HashMap<String, Object>();
						m.put("name", f.getName());
						m.put("path", f.getPath());
						m.put("img", getImageId(sFolder));
						mfolders.add(m);
					}
				} else if (f.isFile() && !f.getName().startsWith(".")) {
					String fileSuffix = getSuffix(f.getName());
					fileSuffix = fileSuffix.toLowerCase();
					// && binds tighter than ||. With a non-empty filter, a file is kept only if it
					// has a suffix and ".suffix;" occurs in the filter. For example, the filter
					// ".hgm;" accepts "A.HGM" but rejects "notes" and "x.hg".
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

			SortByName comp = new SortByName();
			Collections.sort(mfolders, comp);
			Collections.sort(mfiles, comp);

			// Folders come before files, and each group is ordered by SortByName. The root and
			// ".." rows, when present, stay at the top.
			list.addAll(mfolders);
			list.addAll(mfiles);

			SimpleAdapter adapter = new SimpleAdapter(getContext(), list,
					R.layout.filedialogitem, new String[] { "img", "name",
							"path" }, new int[] { R.id.filedialogitem_img,
							R.id.filedialogitem_name, R.id.filedialogitem_path });

			setAdapter(adapter);

			return files.length;
		}

		@Override
		public void onItemClick(AdapterView<?> arg0, View v, int position,
				long id) {

			// This local path shadows the field; this.path is the directory being browsed.
			String path = (String) list.get(position).get("path");
			String name = (String) list.get(position).get("name");
            if (name.equals(sParent)) {
                // getParent() is null at the filesystem root, so navigation falls back to sRoot.
                String parentPath = new File(path).getParent();
                if (parentPath != null) {
                    this.path = parentPath;
                } else {
                    this.path = sRoot;
                }
            } else {
                File f = new File(path);
                if (f.isFile()) {

                    ConfigData1790 data = null;
                    InputStream in=null;
                    try {
                        in = new FileInputStream(f);
                        // Any exception while opening or parsing leaves data null, which is then
                        // rejected like a mismatched file.
                        data = ConfigXmlPaser1790.parse(in);
                        in.close();
                    } catch (Exception e) {}
                    // The expected device label is the spinner entry at the application's devModel
                    // index. The file is accepted only when its conName starts with that label.
                    String cfgDev = getResources().getStringArray(R.array.menu_activityMain_spinner)[((BaseApplication)context.getApplicationContext()).devModel];
                    if(data==null||!data.conName.startsWith(cfgDev))
                    {
                        Toast.makeText(getContext(), MessageFormat.format(getResources().getString(R
                                .string.dialog_ffwj), cfgDev), Toast.LENGTH_LONG)
                                .show();
                        // Returns without refreshing, so the dialog stays open on the same
                        // directory after the warning.
                        return;
                    }

                    ((Activity) this.getContext())
                            .dismissDialog(this.dialogid);
                    // The dialog has already been dismissed by its id through the Activity. The
                    // bundle passes the row's path, its display name, and the absolute path.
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
			refreshFileList();
		}

		@Override
		public void onShow(DialogInterface dialog) {
			refreshFileList();
		}
	}
}
