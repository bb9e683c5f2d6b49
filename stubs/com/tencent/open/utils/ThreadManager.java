/* Stand-in for QQ connect's ThreadManager: hands work to the main thread. */
package com.tencent.open.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadManager {

	private static Handler main;

	public static synchronized Handler getMainHandler() {
		if (main == null) main = new Handler(Looper.getMainLooper());
		return main;
	}
}
