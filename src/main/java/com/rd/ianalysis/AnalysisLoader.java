/*
 * Loads one analytics plugin from a dex file at runtime and forwards lifecycle and event calls to
 * it. init probes the app's class loader for two analytics SDK classes and uses the result to pick
 * both the dex path and the plugin class to instantiate. Every forwarding method does nothing
 * until init has stored a plugin in the shared static field.
 */
package com.rd.ianalysis;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import dalvik.system.DexClassLoader;

public class AnalysisLoader {

	/**
	 * Shared by all the static methods. It stays null until init succeeds, and each forwarder
	 * checks it.
	 */
	private static IAnalysis analysis;

	@SuppressLint("NewApi")
	public static void init(Context context, String[] dexPath, String appKey,
			String channel, String version) {
		Class<?> cls = null;
		// 0 means neither probed SDK class was found, 1 means the first was found and 2 means only
		// the second.
		int loaderType = 0;
		 
		try {
			cls = context.getClassLoader().loadClass(
					"com.umeng.analytics.MobclickAgent");
		} catch (Exception e) {

		}

		try {
			// pick the plugin depending on which analytics SDK is bundled
			if (cls != null) {
				loaderType = 1;
			} else {

				try {
					cls = context.getClassLoader().loadClass(
							"com.baidu.mtjstatsdk.StatSDKService");
				} catch (Exception e) {

				}

				if (cls != null) {
					loaderType = 2;
				}
			}

			// Only type 2 uses dexPath[0]; types 0 and 1 both use dexPath[1], so the array needs
			// at least two entries. The app cache directory receives the optimized dex output.
			ClassLoader classLoader = loaderType == 2 ? new DexClassLoader(
					dexPath[0], context.getCacheDir().toString(), null,
					context.getClassLoader()) : new DexClassLoader(dexPath[1],
					context.getCacheDir().toString(), null,
					context.getClassLoader());

			analysis = (IAnalysis) classLoader
					.loadClass(
							loaderType == 2 ? "com.rd.baidu.BaiduStatSDKService"
									: "com.rd.umeng.TUmengSDK")
					.newInstance();
			Log.d("init." + loaderType, analysis.toString());
			if (analysis != null) {
				analysis.init(context, appKey, channel, version);
			}

		} catch (Exception e) {
			// A failure in loading, instantiating or initializing the plugin surfaces as an
			// unchecked exception that does not carry the original cause.
			throw new RuntimeException("Load plugin failed!");
		}
	}

	public static void onResume(Context context, String activityName) {
		if (analysis != null) {
			analysis.onResume(context, activityName);
		}
	}

	public static void onPause(Context context, String activityName) {
		if (analysis != null) {
			analysis.onPause(context, activityName);
		}
	}

	public static void onPageStart(Context context, String pageName) {
		if (analysis != null) {
			analysis.onPageStart(context, pageName);
		}
	}

	public static void onPageEnd(Context context, String pageName) {
		if (analysis != null) {
			analysis.onPageEnd(context, pageName);
		}
	}
	
	public static void onEvent(Context context,String eventId, String label) {
		if (analysis != null) {
			analysis.onEvent(context, eventId, label);
		}
	}
	
	public static void onKillProcess(Context context) {
		if (analysis != null) {
			analysis.onKillProcess(context);
		}
	}
}
