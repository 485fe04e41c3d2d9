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
import com.garlador.igmp6ble.hgm4000.ConfigData4000;
import com.garlador.igmp6ble.hgm4000.ConfigXmlPaser4000;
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

public class OpenFileDialog4000
{
	static public String tag = "OpenFileDialog";
	static String sRoot = "/";
	static final String sParent = "..";
	static final String sFolder = ".";
	static final String sEmpty = "";

	private static final String sOnErrorMsg = "No rights to access!";      

	/**
	 * Builds the picker rooted at the app's config folder, creating the folder if it is absent.
	 */
	public static Dialog createDialog(int id, Context context, String title, OpenFileCallbackBundle callback, String suffix)
	{
	    File file = FileUtils.getCfgFolder(context);
	    if(!file.exists()){
	        FileUtils.createFileAndFolder(file);
	    }
	    // Must run before FileSelectView is constructed. Its path field copies the static sRoot at
	    // construction, so each new dialog starts in this folder.
	    sRoot = file.getAbsolutePath();
		Map<String, Integer> imgmap = new HashMap<String, Integer>();
		// Keyed by the root path so the "go to root" row, whose image lookup uses sRoot, gets the
		// root icon.
		imgmap.put(FileUtils.getCfgFolder(context).getAbsolutePath(), R.drawable.filedialog_root);
		imgmap.put(sParent, R.drawable.filedialog_folder_up); // 上一层文件夹图片
		imgmap.put(sFolder, R.drawable.filedialog_folder); // 文件夹图片
		imgmap.put("hgm", R.drawable.filedialog_file); // 普通文件图片
		imgmap.put(sEmpty, R.drawable.filedialog_file); // 默认图片

		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		FileSelectView fileSelectView = new FileSelectView(context,id, callback, suffix, imgmap);
		dialog.setView(fileSelectView);
		Dialog adialog=dialog.create();
		adialog.setOnShowListener(fileSelectView);
		adialog.setTitle(title);
		return adialog;
	}

	/**
	 * Lists folders and matching files under the current path. The root and parent rows come
	 * first, and only below the root; then sorted folders, then sorted files.
	 */
	static class FileSelectView extends ListView implements AdapterView.OnItemClickListener, DialogInterface.OnShowListener
	{
		Context context = null;
		private OpenFileCallbackBundle callback = null;
		private String path = sRoot;
		private List<Map<String, Object>> list = null;
		private int dialogid = 0;
		private String suffix = null;
		private Map<String, Integer> imagemap;


		public FileSelectView(Context context, int dialogid, OpenFileCallbackBundle callback,String suffix, Map<String, Integer> imagemap)
		{
			super(context);
			this.context = context;
			this.imagemap = imagemap;
			// Lowercased once here so that matching against lowercased file suffixes ignores case.
			this.suffix = suffix ==null?sEmpty:suffix.toLowerCase();
			this.callback = callback;
			this.dialogid = dialogid;
			this.setOnItemClickListener(this);
			refreshFileList();
		}

		private String getSuffix(String filename)
		{
			int dix = filename.lastIndexOf('.');
			if (dix < 0)
			{
				return sEmpty;
			}
			else
			{
				return filename.substring(dix + 1);
			}
		}

		/**
		 * Unknown keys fall back to the sEmpty image; 0 is returned only when no map is set.
		 */
		private int getImageId(String s)
		{
			if (imagemap == null)
			{
				return 0;
			}
			
			if (imagemap.containsKey(s))
			{
				return imagemap.get(s);
			}
			else if (imagemap.containsKey(sEmpty))
			{
				return imagemap.get(sEmpty);
			}
			else
			{
				return 0;
			}
		}

		

		/**
		 * Any focus change reloads the listing from disk.
		 */
		@Override
		protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect)
		{
			super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
			refreshFileList();
		}

		/**
		 * Returns -1 when the directory cannot be listed, leaving the current rows untouched.
		 * Otherwise it returns the raw entry count, which includes hidden and filtered-out
		 * entries.
		 */
		private int refreshFileList()
		{
			File[] files = null;
			try
			{
				files = new File(path).listFiles();
			}
			catch (Exception e)
			{
				files = null;
			}

			if (files == null)
			{
				Toast.makeText(getContext(), sOnErrorMsg, Toast.LENGTH_SHORT).show();
				return -1;// 访问异常,
			}
			if (this.list != null)
			{
				this.list.clear();
			}
			else
			{
				this.list = new ArrayList<Map<String, Object>>(files.length);
			}
			
			ArrayList<Map<String, Object>> tmpfolder = new ArrayList<Map<String, Object>>();
			ArrayList<Map<String, Object>> tmpfile = new ArrayList<Map<String, Object>>();
			Map<String, Object> temp;
			if (!path.equals(sRoot))
			{
				temp = new HashMap<String, Object>();
				temp.put("name", sRoot);
				temp.put("path", sRoot);
				temp.put("img", getImageId(sRoot));
				list.add(temp);
				
				temp = new HashMap<String, Object>();
				temp.put("name", sParent);
				// The parent row stores the current path, and onItemClick moves to that path's
				// getParent().
				temp.put("path", path);
				temp.put("img", getImageId(sParent));
				list.add(temp);
				
			}
			for (File file : files)
			{
				// Folders whose contents cannot be listed are left out, as are names beginning
				// with ".".
				if (file.isDirectory() && file.listFiles()!=null) // 显示所有文件夹
				{
					if (!file.getName().startsWith(sFolder))
					{
						temp = new HashMap<String, Object>();
						temp.put("name", file.getName());
						temp.put("path", file.getPath());
						temp.put("img", getImageId(sFolder));
						tmpfolder.add(temp);
					}
				}
				else if (file.isFile() && !file.getName().startsWith(sFolder)) // 显示所有指定文件
				{
					String suffix = getSuffix(file.getName()).toLowerCase();
					// The filter expects each extension written as ".ext;". For example, with
					// ".hgm;.xml;" a file "A.HGM" gives "hgm" and ".hgm;" is found. A file with no
					// dot gives "" and is shown only when no filter is set.
					if (null==this.suffix || this.suffix.length()==0 || (suffix.length() >0 && this.suffix.indexOf("."+suffix+";") >= 0)) // 指定后缀名
					{
						temp = new HashMap<String, Object>();
						temp.put("name", file.getName());
						temp.put("path", file.getPath());
						temp.put("img", getImageId(suffix));
						tmpfile.add(temp);
					}
				}
			}

			Collections.sort(tmpfolder, new SortByName()); // 排序文件夹
			Collections.sort(tmpfile, new SortByName()); // 排序文件
			
			list.addAll(tmpfolder);
			list.addAll(tmpfile);

			
			SimpleAdapter adapter = new SimpleAdapter(this.getContext(), list, R.layout.filedialogitem, new String[] {"img", "name", "path"}, new int[] {R.id.filedialogitem_img, R.id.filedialogitem_name, R.id.filedialogitem_path });
			this.setAdapter(adapter);
			return files.length;
		}


		/**
		 * A chosen file is returned only when it parses and its conName starts with the spinner
		 * entry for the current devModel. Otherwise a toast names the expected model and the
		 * dialog stays open.
		 */
		public void onItemClick(AdapterView<?> parent, View view, int position, long rowid)
		{
			String path = (String) list.get(position).get("path");
			String name = (String) list.get(position).get("name");
			if (name.equals(sParent)) // 返回上一级
			{
				// getParent() is null at the filesystem root, so fall back to sRoot.
				String parentPath = new File(path).getParent();
				if (parentPath != null)
				{
					this.path = parentPath;
				}
				else
				{
					this.path = sRoot;
				}
			}
			else
			{
				File sel = new File(path);
				if (sel.isFile()) // 选择了文件
				{
					ConfigData4000 configData = null;
					try
					{
						// Any read or parse error makes the file count as invalid.
						InputStream in = new FileInputStream(sel);
						configData = ConfigXmlPaser4000.parse(in);
						in.close();
					}
					catch(Exception e)
					{
						configData = null;
					}

					String[] items = getResources().getStringArray(R.array.menu_activityMain_spinner);
					String modelName = items[((BaseApplication)(context.getApplicationContext())).devModel];
					// The dialog is dismissed before the callback runs, through the Activity that
					// owns dialog id dialogid, so the context must be that Activity.
					if(configData != null && configData.conName.startsWith(modelName))//如果用户选择的文件在我们当前的配置名称下是合法的，则正常返回。
					{
						((Activity) FileSelectView.this.getContext()).dismissDialog(dialogid);
						// The callback receives the row path, the display name and the absolute
						// path under these keys.
						Bundle bundle = new Bundle();
						bundle.putString("path", path);
						bundle.putString("name", name);
						bundle.putString("fileLoc", sel.getAbsolutePath());
						callback.callback(bundle);
						return;//正常返回。
					}
					else  //否则提示用户打开非法文件
					{
						Toast.makeText(getContext(), MessageFormat.format(getResources().getString(R.string.dialog_ffwj), modelName), Toast.LENGTH_LONG).show();
						return;
					}
				}
				else if (sel.isDirectory())
				{
					this.path = path;
				}

			}
			// Reached for folder clicks and the parent row; a path that is neither a file nor a
			// folder reloads the current listing unchanged.
			refreshFileList();
		}

		@Override
		public void onShow(DialogInterface dialog)
		{
			// Reloaded each time the dialog is shown, so files added since creation appear.
			refreshFileList();
		}

	}
}
