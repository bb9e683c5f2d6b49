package com.rd.lib.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StorageUtils {

	private static String storagePath = null;

	public static boolean isDirectoryAvailable(boolean ensureWritable) {
		return isPathUsable(getStorageDirectory(), ensureWritable);
	}

	/**
	 * When a path is configured, the directory itself must exist and be writable. Otherwise the
	 * external storage state decides, and a read-only mount passes only without ensureWritable.
	 */
	private static boolean isPathUsable(String path, boolean ensureWritable) {
		boolean retval = false;
		if (path.equals(storagePath)) {
			if (ensureWritable) {
				retval = canWriteTo(path);
			} else {
				File pathFile = new File(path);
				if (pathFile.exists() && pathFile.isDirectory()
						&& pathFile.canWrite()) {
					retval = true;
				}
			}
		} else {
			String state = Environment.getExternalStorageState();
			if (Environment.MEDIA_MOUNTED.equals(state)) {
				if (ensureWritable) {
					retval = canWriteTo(path);
				} else {
					retval = true;
				}
			} else if (!ensureWritable
					&& Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
				retval = true;
			} else {
				retval = false;
			}
		}
		return retval;
	}

	// 通过创建并删除探测文件来检查目录是否可写
	private static boolean canWriteTo(String directoryName) {
		boolean retval = false;
		// The probe runs in the "17Rd" subfolder, which is created if missing, so the check itself
		// can leave that folder behind.
		directoryName = directoryName.toString() + "/17Rd";
		File buildDirectory = new File(directoryName);
		if (buildDirectory.isDirectory() || buildDirectory.mkdirs()) {
			File probeTarget = new File(directoryName, ".probe");
			try {
				// A leftover probe is removed first, so createNewFile succeeding proves the write
				// works now.
				if (probeTarget.exists()) {
					probeTarget.delete();
				}
				if (probeTarget.createNewFile()) {
					probeTarget.delete();
					retval = true;
				}
			} catch (IOException e) {
				// 无法创建探测文件，视为不可写
			}
		}
		return retval;
	}

	public static String getStorageDirectory() {
		// An empty or null storagePath falls back to external storage, with a trailing separator
		// added. A configured path is returned unchanged.
		return TextUtils.isEmpty(storagePath) ? Environment
				.getExternalStorageDirectory().getPath() + "/" : storagePath;
	}

	private static String[] storagePaths;
	private static int productType;
	private static String databaseDir;
	private static String secondaryDatabaseDir;

	/** Finds the storage roots: the primary one first, then each further card the system reports. */
	public static void init(Context context) {
		List<String> roots = new ArrayList<String>();
		roots.add(getStorageDirectory());
		File[] dirs = context.getExternalFilesDirs(null);
		for (File dir : dirs) {
			int end = dir == null ? -1 : dir.getPath().indexOf("/Android/data/");
			if (end > 0 && !roots.contains(dir.getPath().substring(0, end + 1))) {
				roots.add(dir.getPath().substring(0, end + 1));
			}
		}
		storagePaths = roots.toArray(new String[roots.size()]);
	}

	/**
	 * Sets the product and picks the database folder: the app's folder on the storage card where
	 * it can be written, else the app's own database folder. The other one is the secondary
	 * folder, whose database the callers merge into the first.
	 */
	public static void init(Context context, int product) {
		init(context);
		productType = product;
		String cardDir = getStorageDir() + "database/";
		String internalDir = context.getDatabasePath("x").getParent() + "/";
		boolean onCard = isDirectoryAvailable(true);
		databaseDir = onCard ? cardDir : internalDir;
		secondaryDatabaseDir = onCard ? internalDir : cardDir;
	}

	public static String[] getStoragePaths() {
		return storagePaths != null ? storagePaths : new String[] { getStorageDirectory() };
	}

	public static int getProductType() {
		return productType;
	}

	/** Null until init(context, product). */
	public static String getDatabaseDir() {
		return databaseDir;
	}

	public static String getSecondaryDatabaseDir() {
		return secondaryDatabaseDir;
	}

	public static boolean secondaryDatabaseExists(String fileName) {
		return secondaryDatabaseDir != null && new File(secondaryDatabaseDir, fileName).isFile();
	}

	public static boolean tableExists(SQLiteDatabase db, String table) {
		Cursor cursor = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
				new String[] { table });
		try {
			return cursor.moveToFirst() && cursor.getInt(0) > 0;
		} finally {
			cursor.close();
		}
	}

	public static boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** The app's folder, "17Rd/" on the storage root, where the write probe runs too. */
	public static String getStorageDir() {
		return folder("");
	}

	public static String getTempDir() {
		return folder("temp/");
	}

	public static String getCachePath() {
		return folder("cache/");
	}

	public static String getDownloadDir() {
		return folder("download/");
	}

	/** The editor's downloaded themes, a folder each. */
	public static String getThemeDir() {
		return folder("theme/");
	}

	public static String getLogDirectory() {
		return folder("log/");
	}

	/** The capture service's recording folder; it empties it before each capture. */
	public static String getVideoDirPath() {
		return folder("record/");
	}

	/** The editor's downloaded transitions, a folder each. */
	public static String getTransitionDir() {
		return folder("transition/");
	}

	/** A new file in the recording folder. */
	public static String getVideoFilePath() {
		return getVideoDirPath() + "record_" + System.currentTimeMillis() + ".mp4";
	}

	/** A new file in the folder of videos the user keeps. */
	public static String getVideoSavePath() {
		return folder("video/") + "video_" + System.currentTimeMillis() + ".mp4";
	}

	/** "name.extension" in the temporary folder. */
	public static String getTempFilePath(String name, String extension) {
		return getTempDir() + name + "." + extension;
	}

	/** The name and suffix joined as given, in the temporary folder. */
	public static String buildPath(String name, String suffix) {
		return getTempDir() + name + suffix;
	}

	public static boolean deleteRecursively(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteRecursively(child);
			}
		}
		return file.delete();
	}

	private static String folder(String sub) {
		File dir = new File(getStorageDirectory(), "17Rd/" + sub);
		dir.mkdirs();
		return dir.getPath() + "/";
	}
}
