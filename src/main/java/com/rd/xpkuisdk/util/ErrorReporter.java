/*
 * Writes each report first to logcat and then, once init has named a folder, appends it with a
 * timestamp as one line to that folder's error.log; reports made before init only reach logcat.
 */
package com.rd.xpkuisdk.util;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Keeps the editor's error reports: each goes to the system log and is added to "error.log" in the folder given to init. */
public class ErrorReporter {
	private static final String TAG = "ErrorReporter";
	private static File logFile;

	public static void init(String rootPath) {
		logFile = new File(rootPath, "error.log");
	}

	/**
	 * Synchronized so that lines from several threads don't interleave in the file.
	 */
	public static synchronized void report(String message) {
		// String.valueOf turns a null message into "null" instead of throwing.
		Log.e(TAG, String.valueOf(message));
		if (logFile == null) {
			return;
		}
		logFile.getParentFile().mkdirs();
		try {
			// The true argument opens the file in append mode, keeping earlier reports.
			FileWriter writer = new FileWriter(logFile, true);
			try {
				writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " " + message + "\n");
			} finally {
				writer.close();
			}
		} catch (IOException e) {
			// A failed write is only logged; the caller never learns of it.
			Log.w(TAG, "cannot write " + logFile + ": " + e.getMessage());
		}
	}
}
