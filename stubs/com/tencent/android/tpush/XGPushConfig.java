/*
 * Stand-in for Tencent push's XGPushConfig (the push service is not rebuilt). No registration with
 * the service can succeed here, so there is never a device token.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

	/**
	 * Ignores both arguments, where the Tencent push SDK turns its debug logging on or off.
	 */
	public static void enableDebug(Context context, boolean debug) {
	}

	public static String getToken(Context context) {
		return "";
	}
}
