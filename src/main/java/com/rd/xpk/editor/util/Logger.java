/*
 * Wraps android.util.Log: debug and info print only when AppHelper reports a debuggable app and
 * return 0 otherwise; warn and error always print.
 */
package com.rd.xpk.editor.util;

import android.util.Log;

public final class Logger {
    public static int debug(String tag, String msg) {
        return AppHelper.isAppDebuggable() ? Log.d(tag, msg) : 0;
    }

    public static int info(String tag, String msg) {
        return AppHelper.isAppDebuggable() ? Log.i(tag, msg) : 0;
    }

    public static int warn(String tag, String msg) {
        return Log.w(tag, msg);
    }

    public static int error(String tag, String msg) {
        return Log.e(tag, msg);
    }
}
