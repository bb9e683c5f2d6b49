/*
 * Stand-in for Umeng analytics' MobclickAgent (the analytics service is not rebuilt and not
 * reachable): page and event reports go nowhere, and its switches (debug, crash reports) and the
 * report sent when the process is killed do nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onEvent(Context context, String eventId) {
	}

	public static void onEvent(Context context, String eventId, String label) {
	}

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}

	public static void setDebugMode(boolean debug) {
	}

	public static void setCatchUncaughtExceptions(boolean catchCrashes) {
	}

	public static void onKillProcess(Context context) {
	}
}
