/*
 * Static helpers built around an application Context that init stores. Other queries take a
 * Context directly: process identity, network type, version and channel, device and phone ids,
 * display metrics, and launching or installing packages. init should run early, since isDebug and
 * getDisplayMetrics read the stored context. Without it they fall back to false and to the system
 * resources.
 */
package com.rd.lib.storage;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.List;

/** The application's context and what the app asks about itself, the device and the network. */
public class AppContext {
	private static Context context;

	public static void init(Context ctx) {
		// The application context outlives activities, so the static field holds no screen; the
		// given context is kept only when it has none.
		context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
	}

	public static Context getContext() {
		return context;
	}

	public static boolean isDebug() {
		// false before init.
		return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	public static String getProcessName(Context ctx) {
		int pid = Process.myPid();
		ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		// Finds the current pid among the running processes; "" when the list is null or has no
		// match.
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo info : processes) {
				if (info.pid == pid) {
					return info.processName;
				}
			}
		}
		return "";
	}

	/** The main process carries the package's own name; services in ":name" processes do not. */
	public static boolean isMainProcess(Context ctx) {
		// A "" from getProcessName counts as not the main process.
		return ctx.getPackageName().equals(getProcessName(ctx));
	}

	public static NetworkInfo getNetworkInfo(Context ctx) {
		return ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
	}

	/** 0 no connection, 1 mobile data, 2 Wi-Fi, 3 any other connection. */
	public static int getNetworkType(Context ctx) {
		NetworkInfo info = getNetworkInfo(ctx);
		// A network that is present but not connected also gives 0.
		if (info == null || !info.isConnected()) {
			return 0;
		}
		switch (info.getType()) {
		case ConnectivityManager.TYPE_MOBILE:
			return 1;
		case ConnectivityManager.TYPE_WIFI:
			return 2;
		default:
			return 3;
		}
	}

	public static String getVersionName(Context ctx) {
		try {
			// Same lookup as getVersionCode; "" when the package manager does not know the
			// package.
			return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static int getVersionCode(Context ctx) {
		try {
			return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/** The install channel named in the manifest's UMENG_CHANNEL meta-data, "" without one. */
	public static String getChannel(Context ctx) {
		try {
			Bundle meta = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA).metaData;
			// The meta-data Bundle may be null and the value may be of any type, hence the null
			// checks and toString.
			Object channel = meta == null ? null : meta.get("UMENG_CHANNEL");
			return channel == null ? "" : channel.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static String getDeviceId(Context ctx) {
		return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** The SIM's own number without "+86", "" where the system does not tell it. */
	public static String getPhoneNumber(Context ctx) {
		try {
			String number = ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
			// Only a leading "+86" is stripped; other prefixes are kept, and a missing permission
			// (SecurityException) gives "".
			return number == null ? "" : number.startsWith("+86") ? number.substring(3) : number;
		} catch (SecurityException e) {
			return "";
		}
	}

	public static DisplayMetrics getDisplayMetrics() {
		// Before init this falls back to Resources.getSystem().
		return (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics();
	}

	public static float getDensity() {
		return getDisplayMetrics().density;
	}

	public static int dpToPx(float dp) {
		// Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, plus 0.5 gives 5.
		return (int) (dp * getDensity() + 0.5f);
	}

	public static boolean isAppInstalled(Context ctx, String packageName) {
		try {
			// Installed means the package manager returns info for the name without throwing.
			ctx.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void launchApp(Context ctx, String packageName) {
		Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(packageName);
		// Without a launch intent (package absent or no launcher activity) nothing happens.
		if (intent != null) {
			// NEW_TASK because ctx need not be an activity.
			ctx.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}

	public static void installApk(Context ctx, String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The archive MIME type makes the system's package installer open the file.
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		ctx.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/** A readable, non-empty file. */
	public static boolean isValidFile(String path) {
		File file = new File(path);
		// A missing file, a directory, an unreadable file or a zero-length file all give false.
		return file.isFile() && file.canRead() && file.length() > 0;
	}

	/** View.setOnSystemUiVisibilityChangeListener came with API 11. */
	public static boolean isSystemUiSupported() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	/** SQLiteDatabase takes a DatabaseErrorHandler from API 11. */
	public static boolean supportsErrorHandler() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	/** Devices before API 14 draw without hardware acceleration. */
	public static boolean shouldPauseImages() {
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}
}
