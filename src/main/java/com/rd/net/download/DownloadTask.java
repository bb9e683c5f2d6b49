/*
 * Downloads one URL by HTTP GET on a background thread into a temp folder on external storage,
 * reporting progress, completion or failure to a DownloadListener. start2 prepares the folder and
 * spawns the thread, download streams the body into a ".io" file and renames it, and retryOrFail
 * reruns download after a pause until the attempt limit.
 */
package com.rd.net.download;

import android.os.Environment;
import android.util.Log;

import com.rd.upload.UploadUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask {

	private String url;
	private DownloadListener callback;
	private int attempt = 1;
	private final int maxRetries = 3;
	private long taskId;
	private String fileName;
	private long progressTime = 0;
	private int lastProgress = 0;
	private File downloadDir;
	/**
	 * Static, so stop() on any instance halts every running task, and start2 on any instance
	 * clears it for all.
	 */
	private static boolean stopped = false;

	public DownloadTask(long taskId, String url, String fileName) {
		this.taskId = taskId;
		this.url = url;
		// Spaces are removed before the URL is used, including in the hash that names the file.
		this.url = this.url.replace(" ", "");
		this.url.trim();
		this.fileName = fileName;
	}

	public static void stopAll() {
		stopped = true;
	}

	public void stop() {
		stopped = true;
	}

	/**
	 * The .nomedia file keeps media scanners from indexing the downloaded temp files.
	 */
	private void ensureNoMediaDir(File dir) {
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File fMedia = new File(dir, ".nomedia");
		if (!fMedia.exists()) {
			try {
				fMedia.createNewFile();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * For name "abc" and type "mp4" this gives "abc_.mp4" inside downloadDir, so start2 must have
	 * set downloadDir first.
	 */
	private String buildTempPath(String name, String type) {
		return new File(downloadDir.getAbsolutePath(), String.format("%s_.%s",
				name, type)).toString();
	}

	public void start2(DownloadListener cb) {
		attempt = 1;
		stopped = false;
		this.callback = cb;
		downloadDir = new File(Environment.getExternalStorageDirectory(),
				"TempDownLoad/");
		ensureNoMediaDir(downloadDir);

		Thread th = new Thread(new Runnable() {

			public void run() {
				if (!stopped) {
					lastProgress = 0;
					download();
				}
			}
		});
		th.start();
	}

	private void download() {
		// Counts attempts: start2 sets 1, so the first run makes it 2.
		attempt++;
		HttpURLConnection conn = null;
		InputStream is = null;
		FileOutputStream fos = null;

		try {
			URL u = new URL(url);
			conn = (HttpURLConnection) u.openConnection();
			conn.setDoInput(true);
			conn.setUseCaches(false);
			conn.setRequestProperty("Content-type",
					"application/x-java-serialized-object");
			conn.setRequestMethod("GET");
			conn.setRequestProperty("connection", "Keep-Alive");
			conn.setRequestProperty("Charsert", "UTF-8");
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(60000);
			conn.connect();

			int code = conn.getResponseCode();
			if (code == HttpURLConnection.HTTP_OK) {
				String toPath = buildTempPath(UploadUtil.md5Hex(url),
						fileName);
				// data is written to a ".io" file first and renamed once complete
				String endPath = toPath + ".io";
				File endFile = new File(endPath);
				if (endFile.exists()) {
					try {
						endFile.delete();
						endFile.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				fos = new FileOutputStream(endFile);
				byte buf[] = new byte[1024 * 4];
				long downloadTotal = 0;
				int lastDownloadPercent = -1;
				long lastTime = 0;
				long total = conn.getContentLength();

				is = conn.getInputStream();
				int numread;
				while ((numread = is.read(buf)) != -1 && !stopped) {
					downloadTotal += numread;
					fos.write(buf, 0, numread);

					int percent = (int) (downloadTotal * 100 / total);
					// Reports only percents whose remainder mod 9 is 7 or 8, e.g. 16 (16 % 9 = 7)
					// but not 15, at most once per percent and once per 1.1 s, and never below the
					// last reported value.
					if ((percent % 9 > 6)
							&& (lastDownloadPercent != percent)) {
						if ((System.currentTimeMillis() - lastTime) > 1100) {
							if (percent >= lastProgress) {
								lastProgress = percent;
								callback.onProgress(taskId, lastProgress);
							}
							lastTime = System.currentTimeMillis();
						}
						lastDownloadPercent = percent;
					}
				}
				fos.flush();
				if (conn != null)
					conn.disconnect();

				// Stopped mid-copy: the flag is reset so later starts can run, the partial file is
				// deleted and the task is reported failed without retry.
				if (stopped) {
					stopped = false;
					callback.onFailed(taskId);
					endFile.delete();
				} else {
					File toFile = new File(toPath);
					if (toFile.exists()) {
						toFile.delete();
					}
					// A failed rename counts as a failed attempt and goes to retryOrFail.
					boolean success = endFile.renameTo(toFile);
					if (success) {
						toPath = toFile.getAbsolutePath();
						callback.onFinished(taskId, toPath);
					} else {
						Log.d("renameto", endFile.getAbsolutePath() + "...."
								+ toFile.getAbsolutePath());
						retryOrFail(null);
					}
				}
			} else {
				// A non-200 response becomes an exception so the catch below disconnects and
				// retries.
				if (conn != null)
					throw new Exception("responscode.." + code + "..->" + url);
				else
					fos = null;
			}
		} catch (Exception x) {
			x.printStackTrace();
			if (conn != null)
				conn.disconnect();
			retryOrFail(x);
		} finally {
			if (is != null)
				try {
					is.close();
				} catch (IOException x) {
					x.printStackTrace();
				}
			if (fos != null)
				try {
					fos.close();
				} catch (IOException x) {
					x.printStackTrace();
				}
			if (conn != null)
				conn.disconnect();
		}
	}

	private void retryOrFail(Exception x) {
		// Retries recurse on the same thread after a 2 s sleep. Trace: successive runs leave
		// attempt at 2, 3, 4; the check passes at 2 and 3 and fails at 4, so download runs three
		// times before onFailed.
		if (attempt <= maxRetries) {
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			Log.d("com.rd.downfile.utils", "onRepeatdo"
					+ (x != null ? x.getMessage() : ".null") + "......mrepeat..."
					+ attempt);
			download();
		} else {
			callback.onFailed(taskId);
		}
	}
}
