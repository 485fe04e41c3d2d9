/*
 * Static helpers for file names and device storage: checking and cleaning names, splitting
 * extensions, finding external storage paths, creating the app's history and config folders with a
 * .nomedia marker, opening streams and RandomAccessFile handles, copying and deleting. The methods
 * share no state. Several of the I/O helpers catch exceptions, print the trace and return null,
 * false or -1 instead of throwing, so callers must check those values. getHistoryFolder and
 * getCfgFolder build on getSDcardPath0, isSDcardExist and createNomediaFile, and deleteCacheFiles
 * empties the folder that getCfgFolder returns.
 */
package com.garlador.igmp6ble.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.garlador.igmp6ble.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.List;

public class FileUtils
{
	private static final String TAG = "FileUtils";
	/**
	 * valid the name of the file is illegal
	 * <p>
	 * if the file name is a illegal string return false
	 * </p>
	 *
	 * @param fileName
	 * @return true if is a valid file name, false if is a invalid file name or
	 *         fileName equal null.
	 */
	public static boolean isValidFileName(String fileName)
	{
		// The pattern needs a first character that is not whitespace or one of \ / : * ? " < > |.
		// Middle characters must be a plain space or legal. The last character must be legal and
		// not a dot. So at least two characters are needed: "a.txt" passes, while "a." and "a"
		// fail.
		return !(fileName == null || fileName.length() > 255)
				&& fileName
				.matches("[^\\s\\\\/:\\*\\?\\\"<>\\|](\\x20|[^\\s\\\\/:\\*\\?\\\"<>\\|])*[^\\s\\\\/:\\*\\?\\\"<>\\|\\.]$");
	}

	/**
	 * get a valid file name
	 * <p>
	 * if the fileName is not a valid,it would be replace the illegal character by "_"
	 * and If length of fileName is greater than 255,it would cut the first name
	 * and keep the extendName
	 * </p>
	 *
	 * @param fileName is may be  invalid file Name
	 *
	 * @return a valid fileName
	 */
	public static String getFileName(String fileName)
	{
		if (fileName == null)
		{
			return null;
		}
		// Cleaned first so the length check counts the characters that will actually be kept.
		String result = trimIllegality(fileName);
		if (result.length() > 255)
		{
			// For a 300-character name ending in ".txt", diff is 45, so the 296-character stem is
			// cut to 251 and stem plus ".txt" comes to exactly 255.
			int diff = result.length() - 255; // more
			// length
			String expandname = getExpandName(result);
			String firstname = getFirstName(result);
			// When the stem is shorter than the excess it cannot absorb the cut, so the whole name
			// is truncated at 255 and the extension is lost.
			if (firstname.length() < diff)
			{
				result = result.substring(0, 255);
			} else
			{
				result = firstname.substring(0, firstname.length() - diff)
						+ expandname;
			}
		}
		// Cleaned again because truncation can leave a space or dot as the last character.
		return trimIllegality(result);
	}

	/**
	 * Clear illegal characters
	 * <p>
	 * replace the illegal character by "_"
	 * </p>
	 *
	 * @param fileName is ma be the illegal str
	 * @return a only has legal characters str
	 */
	public static String trimIllegality(String fileName)
	{
		if (fileName == null)
		{
			return null;
		}
		// Only one leading and one trailing character are replaced. The third pass intersects the
		// illegal set with [^\x20], so every other illegal character becomes "_" while plain
		// spaces stay. For example " my:file." becomes "_my:file." then "_my:file_" then
		// "_my_file_".
		return fileName.replaceAll("^([\\s\\\\/:\\*\\?\\\"<>\\|])", "_")
				.replaceAll("([\\s\\\\/:\\*\\?\\\"<>\\|\\.])$", "_")
				.replaceAll("([\\s\\\\/:\\*\\?\\\"<>\\|&&[^\\x20]])", "_");
	}

	public static String getMime(String fileName)
	{
		// Looks up the extension without its dot; MimeTypeMap returns null when it has no entry
		// for it.
		return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExpandNameNoDot(fileName));
	}

	public static String getExpandNameNoDot(String fileName)
	{
		String result = getExpandName(fileName);
		// Empty means no dot was found; otherwise the leading dot is dropped, so "a.PNG" gives
		// "PNG".
		if (result.isEmpty())
		{
			return result;
		}
		return result.substring(1);
	}

	public static String getExpandName(String fileName)
	{
		if (fileName == null)
		{
			return "";
		}
		// The last dot wins and is kept in the result, so "a.tar.gz" yields ".gz".
		int dot = fileName.lastIndexOf(".");
		if (dot < 0)
		{
			return "";
		}
		return fileName.substring(dot);
	}

	public static String getFirstName(String fileName)
	{
		String eName = getExpandName(fileName);
		// Needs a non-null name. It strips the suffix found by getExpandName, so "a.tar.gz" gives
		// "a.tar" and a name with no dot comes back whole.
		return fileName.substring(0, fileName.length() - eName.length());

	}

	public static String getSDcardPath0()
	{
		return Environment.getExternalStorageDirectory().toString();
	}

	public static String getSDcardPath1()
	{
		// The trailing slash is removed so the path can equal the mount-point field of a mount
		// line.
		String path = Environment.getExternalStorageDirectory()
				.getAbsolutePath();
		Log.d("text", path);
		if (path.endsWith("/"))
		{
			path = path.substring(0, path.length() - 1);
		}

		String sdpath = null;

		BufferedReader in = null;
		try
		{
			// Reads the mount command's output line by line; field 1 of a line split on single
			// spaces is taken as the mount point.
			Process proc = Runtime.getRuntime().exec("mount");
			InputStream is = proc.getInputStream();
			InputStreamReader isr = new InputStreamReader(is);
			in = new BufferedReader(isr);
			String line;
			while ((line = in.readLine()) != null)
			{
				// Lines mentioning secure or asec are skipped before the filesystem test.
				if (line.contains("secure"))
				{
					continue;
				} else if (line.contains("asec"))
				{
					continue;
				}
				// Only fat or fuse mounts under /mnt/ whose mount point differs from the primary
				// external storage path are kept. A later match overwrites an earlier one, so the
				// last such line wins. The result is null when nothing matches or the command
				// fails.
				if (line.contains("fat") && line.contains("/mnt/"))
				{
					String[] pars = line.split(" ");
					if (pars != null && pars.length > 1)
					{
						if (!path.trim().equals(pars[1].trim()))
						{
							sdpath = pars[1];
						}
					}
				} else if (line.contains("fuse") && line.contains("/mnt/"))
				{
					String[] pars = line.split(" ");
					if (pars != null && pars.length > 1)
					{
						if (!path.trim().equals(pars[1].trim()))
						{
							sdpath = pars[1];
						}
					}
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			if (in != null)
			{
				try
				{
					in.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		Log.d("text", String.valueOf(sdpath));
		return sdpath;
	}


	public static boolean isSDcardExist()
	{
		String state = Environment.getExternalStorageState();
		// Only MEDIA_MOUNTED counts; a read-only, removed or unmounted state returns false.
		if (state.equals(Environment.MEDIA_MOUNTED)) // 判断sd卡是否存在
			return true;
		else
			return false;

	}

	/**
	 * get a File Path by Strings.
	 *
	 * @param s be from args
	 *
	 * @return a abstract path
	 */
	public static String getFilePath(String[] s)
	{
		String path = "";
		for (String str : s)
		{
			// Null, empty and "null" (any case) segments are skipped, so {"sd", null, "NULL",
			// "cfg"} gives "/sd/cfg". With nothing left the path is empty, and getAbsolutePath
			// resolves it to the current working directory.
			if (str != null && !"".equals(str) && !"null".equals(str.toLowerCase()))
			{
				path += "/" + str;
			}
		}
		File file = new File(path);
		return file.getAbsolutePath();
	}

	public static boolean createFileAndFolder(File file)
	{
		if (file == null)
		{
			return false;
		}

		// A path that already exists returns true at once.
		if (file.exists())
		{
			return true;
		}
		File folder = file.getParentFile();
		// Parent directories are made first because createNewFile does not create them; the file
		// must have a parent.
		if (!folder.exists())
		{
			if (!folder.mkdirs())
			{
				return false;
			}
		}
		try
		{
			// Returns true whenever no IOException is thrown, whatever createNewFile reports.
			file.createNewFile();
			return true;
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		return false;
	}

	public static File getHistoryFolder(Context context)
	{

		// The resource string is appended directly to the storage path, so it must start with a
		// separator.
		String path = FileUtils.getSDcardPath0() + context.getResources().getString(R.string.paramBaseHistoryPath);
		File file = new File(path);
		if (!file.exists())
		{
			// Folders are made only while storage is mounted. The File is returned even if it does
			// not exist, in which case createNomediaFile does nothing.
			if (FileUtils.isSDcardExist())
			{
				file.mkdirs();
			}
		}
		createNomediaFile(file);
		return file;
	}

	public static File getCfgFolder(Context context)
	{
		return getCfgFolder(context, null);
	}

	public static File getCfgFolder(Context context, String childFoldername)
	{
		String path = FileUtils.getSDcardPath0() + context.getResources().getString(R.string.paramBaseCfgPath);
		// An optional child folder nests one level below the config base path; the one-argument
		// overload passes null.
		if (childFoldername != null)
		{
			path = path + "/" + childFoldername;

		}
		File file = new File(path);
		if (!file.exists())
		{
			if (FileUtils.isSDcardExist())
			{
				file.mkdirs();
			}
		}
		createNomediaFile(file);
		return file;
	}

	public static void createNomediaFile(File folder)
	{
		if (folder == null || !folder.exists())
		{
			return;
		}
		// An empty .nomedia file tells the Android media scanner to skip this folder; an existing
		// one is left as is.
		File file = new File(folder, ".nomedia");
		if (!file.exists())
		{
			try
			{
				file.createNewFile();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	public static File[] getCfgFiles(File folder, String netString)
	{
		// A null netString returns null, while a null folder returns an empty array. listFiles
		// itself returns null when the folder is not a readable directory.
		if (netString != null)
		{
			// A file matches when its name starts with netString minus its extension, so "abc.cfg"
			// selects both "abc.cfg" and "abc_1.bin".
			final String tempFileName = FileUtils.getFirstName(netString);
			if (folder == null)
			{
				return new File[0];
			}
			return folder.listFiles(new FileFilter()
			{

				@Override
				public boolean accept(File file)
				{
					int i = file.getName().indexOf(tempFileName);
					if (i == 0)
					{
						return true;
					} else
					{
						return false;
					}
				}
			});
		} else
		{
			return null;
		}
	}

	public static void deleteFile(String exportCfgFileLoc)
	{
		File f = new File(exportCfgFileLoc);
		if (f.exists())
		{
			f.delete();
		}
	}

	public static void deleteFiles(File[] files)
	{
		if (files == null)
		{
			return;
		}
		for (File f : files)
		{
			if (f.exists())
			{
				f.delete();
			}
		}
	}

	public static void deleteFiles(List<File> files)
	{
		if (files == null)
		{
			return;
		}
		// Exceptions from delete are swallowed, so one failing entry does not stop the rest.
		for (File f : files)
		{
			if (f.exists())
			{
				try
				{
					f.delete();
				} catch (Exception e)
				{
				}
			}
		}
	}

	public static FileOutputStream getOutputStream(File f)
	{
		FileOutputStream ret = null;
		try
		{
			// Returns null when the file cannot be opened for writing; the caller owns the stream
			// and must close it.
			ret = new FileOutputStream(f);
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		return ret;
	}

	public static FileInputStream getInputStream(File f)
	{
		FileInputStream ret = null;
		try
		{
			// Returns null when the file cannot be opened for reading; the caller owns the stream
			// and must close it.
			ret = new FileInputStream(f);
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		return ret;
	}

	public static boolean writeFile(File outFile, InputStream in)
	{
		// The file and its folders are created first so the parent directories exist when the
		// output stream opens.
		if (!outFile.exists())
		{
			FileUtils.createFileAndFolder(outFile);
		}
		Boolean result = false;
		byte[] buf = new byte[1024];
		int len;
		FileOutputStream fos = FileUtils.getOutputStream(outFile);
		try
		{
			// Copies in 1024-byte chunks until read returns -1. The input stream is left open for
			// the caller to close, for example with closeInputStream.
			while ((len = in.read(buf)) > 0)
			{
				fos.write(buf, 0, len);
			}
			result = true;
		} catch (Exception e)
		{

			result = false;
			e.printStackTrace();
		} finally
		{
			try
			{
				fos.close();
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		// On any failure the partly written file is deleted so no truncated copy remains.
		if (!result)
		{
			outFile.delete();
		}
		return result;
	}

	public static void closeInputStream(InputStream in)
	{
		if (in != null)
		{
			try
			{
				in.close();
			} catch (Exception e)
			{

			}
		}
	}

	public static String createTempFileName(String fileName)
	{
		return fileName + ".tmp";
	}

	public static RandomAccessFile getRandomAccessFile(File f)
	{
		RandomAccessFile ret = null;
		try
		{
			// "rwd" opens for reading and writing and writes each content update to storage
			// synchronously; null is returned when the file cannot be opened.
			ret = new RandomAccessFile(f, "rwd");
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		return ret;
	}

	public static long getFileLength(RandomAccessFile f)
	{
		// -1 marks a failed length query, since a real length is never negative.
		long ret = -1;
		try
		{
			ret = f.length();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return ret;
	}

	public static void closeRandomAccessFile(RandomAccessFile f)
	{
		try
		{
			f.close();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 删除目录
	 */
	public static boolean deleteDir(File dir)
	{
		// Children are removed depth first. The first child that cannot be deleted stops the walk
		// with false and leaves the remaining entries in place. A plain file skips the loop and is
		// deleted directly.
		if (dir.isDirectory())
		{
			// 递归地删除目录中的子目录
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++)
			{
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success)
				{
					return false;
				}
			}
		}
		// 删除空目录
		return dir.delete();
	}

	/**
	 * 清除设备Cache
	 */
	public static void deleteCacheFiles(Context context)
	{
		// getCfgFolder also creates the .nomedia marker, which the loop deletes along with every
		// other entry; the config folder itself is kept.
		File folder = FileUtils.getCfgFolder(context);
		// 递归地删除目录中的子目录
		String[] children = folder.list();
		// Null when the folder does not exist or cannot be listed.
		if (children == null)
		{
			return;
		}
		for (int i = 0; i < children.length; i++)
		{
				FileUtils.deleteDir(new File(folder, children[i]));
		}
	}
}
