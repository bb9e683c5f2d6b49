/*
 * File helpers: a validity check that deletes a missing or empty file, UTF-8 text reading,
 * creation of parent folders with a .nomedia marker, zip extraction, and recursive deletion. unzip
 * passes each file entry through checkEntryPath, then uses ensureFile to create folders before it
 * writes the entry.
 */
package com.rd.xpkuisdk.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils {

	/**
	 * 文件合法检查
	 * 
	 * @param file
	 * @return true:合法；false:非法
	 */
	public static boolean isFileValid(String file) {
		boolean result = false;
		// A null or empty path returns false; an existing zero-length file is deleted as a side
		// effect before false is returned.
		if (!TextUtils.isEmpty(file)) {
			File f = new File(file);
			if (f.exists() && f.length() > 0) {
				result = true;
			} else {
				f.delete();
			}
		}
		return result;
	}

	public static String readFile(String file) {
		String result = null;
		try {
			if (TextUtils.isEmpty(file)) {
				return result;
			}
			File f = new File(file);
			if (!f.exists()) {
				return result;
			}
			// A zero-length file, like a missing one, leaves the result null rather than an empty
			// string.
			if (f.length() > 0) {
				StringBuffer sb = new StringBuffer();
				InputStream is = new FileInputStream(f);
				InputStreamReader isr = new InputStreamReader(is, "UTF-8");
				BufferedReader br = new BufferedReader(isr);
				String mimeTypeLine = null;
				try {
					while ((mimeTypeLine = br.readLine()) != null) {
						// Lines are rejoined with "\n" and the whole text is trimmed, so CRLF
						// endings become "\n" and leading and trailing blank space is dropped; a
						// file holding only blank space yields "".
						sb.append(mimeTypeLine).append("\n");
					}
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					is.close();
					isr.close();
					br.close();
				}
				result = sb.toString().trim();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * With bDir true the whole path is made as folders; otherwise only the parent is made, and the
	 * file itself is not created.
	 */
	public static File ensureFile(String path, boolean bDir) {
		File destFile = new File(path);
		if (bDir) {
			destFile.mkdirs();
			return destFile;
		}
		if (!destFile.getParentFile().exists()) {
			destFile.getParentFile().mkdirs();

			// The .nomedia marker is added only when the parent folder did not exist before this
			// call.
			File nomedia = new File(destFile.getParentFile(), ".nomedia");
			if (!nomedia.exists()) {
				try {
					nomedia.createNewFile();
				} catch (IOException e) {
				}
			}

			destFile = new File(destFile.getAbsolutePath());
			return destFile;
		}
		return destFile;
	}

	@SuppressLint("NewApi")
	public static String unzip(String zipPath, String newPath) throws IOException {
		ZipFile zipFile = null;
		InputStream in = null;
		OutputStream out = null;
		String dirName = null;
		try {
			zipFile = new ZipFile(zipPath);
			if (TextUtils.isEmpty(newPath)) {
				// With no target given, the zip path minus its extension is used: /a/b/c.zip gives
				// /a/b/c.
				newPath = zipPath.substring(0, zipPath.lastIndexOf("."));
			}
			Enumeration<? extends ZipEntry> enu = zipFile.entries();
			// Only the first folder entry is recorded, and it is returned in place of newPath.
			boolean getDir = true;
			while (enu != null && enu.hasMoreElements()) {
				ZipEntry ze = (ZipEntry) enu.nextElement();

				if (ze.isDirectory()) {
					String path = newPath.endsWith("/") ? newPath + ze.getName() : newPath + File.separator
							+ ze.getName();
					if (getDir) {
						dirName = path;
						getDir = false;
					}
					continue;
				}

				// Each file entry's resolved path is checked before anything is written; folder
				// entries are skipped above and never reach this check.
				checkEntryPath(newPath, ze.getName());
				// Entries with size 0, or -1 when the size is unknown, are not written; a folder
				// is made at their path instead.
				if (ze.getSize() > 0L) {
					File destFile = ensureFile(newPath + File.separator + ze.getName(), false);
					out = new BufferedOutputStream(new FileOutputStream(destFile));
					in = zipFile.getInputStream(ze);

					byte[] buffer = new byte[4096];
					int len;
					// read returns -1 at the end of the stream, which ends the loop.
					while ((len = in.read(buffer, 0, buffer.length)) >= 0)
						out.write(buffer, 0, len);

					out.flush();
					out.close();
				} else {
					ensureFile(newPath + File.separator + ze.getName(), true);
				}
			}
		} catch (IOException e) {
			throw e;
		} finally {
			if (in != null) {
				in.close();
			}
			if (out != null) {
				out.close();
			}
		}
		return TextUtils.isEmpty(dirName) ? newPath : dirName;
	}

	private static void checkEntryPath(String baseDir, String entryName) throws IOException {
		// Canonical paths resolve ".." and links. For example, base /x/out with entry ../evil
		// resolves to /x/evil, fails the prefix test and throws; appending the separator stops
		// /x/outside from counting as inside /x/out.
		String basePath = new File(baseDir).getCanonicalPath();
		String destPath = new File(baseDir + File.separator + entryName).getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		if (!destPath.equals(basePath) && !destPath.startsWith(prefix)) {
			throw new IOException("Zip entry is outside of the target dir: " + entryName);
		}
	}

	public static void deleteRecursive(File fileOrDirectory) {
		// A plain file or an empty folder is deleted at once; otherwise its children are deleted
		// first, because a folder that still has contents cannot be deleted.
		if (fileOrDirectory.isFile() || fileOrDirectory.list().length == 0) {
			fileOrDirectory.delete();
		} else {
			for (File child : fileOrDirectory.listFiles()) {
				deleteRecursive(child);
				child.delete();
			}
			fileOrDirectory.delete();
		}
	}
}
