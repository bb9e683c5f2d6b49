/*
 * Static checks of Build.VERSION.SDK_INT against the level where a feature arrived.
 */
package com.rd.lib.utils;

import android.os.Build;

/** Which Android API level features the device has. */
public class ApiUtils {
	/** HandlerThread.quitSafely came with API 18. */
	public static boolean supportsQuitSafely() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
	}
}
