/*
 * write sends every line to logcat first. Then, if init was called and the folder exists or can be
 * made, it appends the line to that day's file. The file is reopened on each call, and
 * synchronized keeps lines from different threads whole.
 */
package com.rd.util;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends lines to the day's log file, "log/yyyy-MM-dd.log" under the folder given to init (the
 * feedback screen uploads that file). Before init the lines only go to the system log.
 */
public class LogUtils {
	private static final String TAG = "LogUtils";
	private static File logDir;

	public static void init(String storageDir) {
		logDir = new File(storageDir, "log");
	}

	public static void log(String msg) {
		write("D", msg);
	}

	public static void logError(String msg) {
		write("E", msg);
	}

	private static synchronized void write(String level, String msg) {
		Log.println("E".equals(level) ? Log.ERROR : Log.DEBUG, TAG, msg);
		if (logDir == null || (!logDir.isDirectory() && !logDir.mkdirs())) {
			return;
		}
		// One Date serves both the file name and the line's time, so a line written at midnight
		// goes into the file that matches its stamp.
		Date now = new Date();
		File file = new File(logDir, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".log");
		try {
			FileWriter writer = new FileWriter(file, true);
			try {
				writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + level + " " + msg + "\n");
			} finally {
				writer.close();
			}
		} catch (IOException e) {
			// A failed file write is reported only to logcat, and the caller never sees it.
			Log.w(TAG, "cannot write " + file + ": " + e.getMessage());
		}
	}
}
