/*
 * Gives file helpers for fetched assets. unzip writes an archive's entries under a folder after
 * checking that each one stays inside it. download keeps a URL's body in the cache folder, under a
 * name that UploadUtil.md5Hex makes from the URL. Both stream through copy, which closes what it
 * is given.
 */
package com.rd.util;

import android.util.Log;

import com.rd.lib.storage.StorageUtils;
import com.rd.upload.UploadUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Archives and files the app fetches: unpacking, downloading into the cache, sizes. */
public class ZipUtils {
	private static final String TAG = "ZipUtils";

	/** Unpacks the archive into the folder; false on a read or write failure. */
	public static boolean unzip(String zipPath, String destDir) {
		try {
			ZipFile zip = new ZipFile(zipPath);
			try {
				// The canonical root gets a trailing separator, so a sibling such as "/a/bc" can't
				// pass as inside "/a/b".
				String root = new File(destDir).getCanonicalPath() + File.separator;
				for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements();) {
					ZipEntry entry = entries.nextElement();
					File target = new File(destDir, entry.getName());
					// Directories get a separator too, so the destination folder itself matches
					// root; an entry like "../x" under /a/b resolves to /a/x and is refused.
					String path = target.getCanonicalPath() + (entry.isDirectory() ? File.separator : "");
					if (!path.startsWith(root)) {
						// Entries written before the refusal stay on disk, and the method returns
						// false.
						throw new IOException("entry outside destination: " + entry.getName());
					}
					if (entry.isDirectory()) {
						target.mkdirs();
					} else {
						target.getParentFile().mkdirs();
						copy(zip.getInputStream(entry), new FileOutputStream(target));
					}
				}
			} finally {
				zip.close();
			}
			return true;
		} catch (IOException e) {
			Log.e(TAG, "unzip " + zipPath + ": " + e.getMessage());
			return false;
		}
	}

	/** The file in an unpacked folder that records what it came from. */
	public static File getDataFile(File dir) {
		return new File(dir, "data");
	}

	/** Fetches the URL into the cache folder once and returns the local path; null when it cannot be had. */
	public static String download(String url) {
		File file = new File(StorageUtils.getCachePath(), UploadUtil.md5Hex(url));
		// A non-empty file from an earlier call is reused without any network access.
		if (file.isFile() && file.length() > 0) {
			return file.getPath();
		}
		// The body is written under a .part name and renamed only when complete, so a broken
		// transfer never looks like a cached file.
		File part = new File(file.getPath() + ".part");
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			try {
				// Any status other than 200 gives null; the finally block still disconnects.
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return null;
				}
				copy(conn.getInputStream(), new FileOutputStream(part));
			} finally {
				conn.disconnect();
			}
			return part.renameTo(file) ? file.getPath() : null;
		} catch (IOException e) {
			Log.e(TAG, "download " + url + ": " + e.getMessage());
			part.delete();
			return null;
		}
	}

	/** The file's size in bytes, or in whole megabytes. */
	public static long getFileSize(String path, boolean inMegabytes) {
		long size = new File(path).length();
		// Whole megabytes by integer division: 1572864 bytes gives 1. A missing file gives 0.
		return inMegabytes ? size / (1024 * 1024) : size;
	}

	/**
	 * Copies in 8 KiB blocks and closes both streams, even when a read or write fails.
	 */
	private static void copy(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
			out.close();
		}
	}
}
