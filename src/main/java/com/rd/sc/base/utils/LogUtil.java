/*
 * Thin wrapper over android.util.Log with a fixed level of 1, so debug and error output are always
 * emitted. error uses the tag set by setTag, while debug takes its own.
 */
package com.rd.sc.base.utils;

import android.util.Log;

public class LogUtil {
    private static int logLevel = 1;
    private static String tag;

    public static void setTag(String tag1) {
        tag = tag1;
    }

    public static void debug(String tag, String log) {
        if (logLevel <= 2) {
            Log.d(tag, log);
        }
    }

    public static void error(String log) {
        if (logLevel <= 5) {
            Log.e(tag, log);
        }
    }
}
