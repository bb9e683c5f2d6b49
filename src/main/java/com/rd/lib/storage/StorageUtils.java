package com.rd.lib.storage;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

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
}
