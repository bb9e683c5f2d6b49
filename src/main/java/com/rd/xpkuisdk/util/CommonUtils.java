/*
 * Static helpers for the UI layer: one-time setup of storage, error reporting and resource keys;
 * toasts; time-based numbers and duration text; camera preview size, display rotation and
 * orientation math; file deletion and free-space queries. Most methods keep no state. createId
 * keeps a process-wide counter, and formatDuration reuses one shared builder and formatter across
 * calls.
 */
package com.rd.xpkuisdk.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.rd.lib.storage.AppContext;
import com.rd.lib.storage.StorageUtils;
import com.rd.util.DialogHelper;

import java.io.File;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

/**
 * Util functions
 */
@SuppressLint("DefaultLocale")
public class CommonUtils {

	/**
	 * Order matters: ErrorReporter takes the storage folder, so StorageUtils must be initialised
	 * first.
	 */
	public static void init(Context context, String savePath) {
		AppContext.init(context);
		StorageUtils.init(context);

		ErrorReporter.init(StorageUtils.getStorageDir());
		ResourceKeys.init(context);
	}

	public static View getContentView(Activity activity) {
		// The first child of the activity's content frame, i.e. the root of the layout given to
		// setContentView.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Shows a short message */
	public static void showToast(Context context, String text) {
		DialogHelper.showToast(context, null, text, 0);
	}

	/** Shows a short message from a string resource */
	public static void showToastResource(Context context, int textId) {
		showToast(context, context.getString(textId));
	}

	/** Get the last six digits of the current time */
	public static int getTimeSuffix() {
		String time = String.valueOf(System.currentTimeMillis());
		int len = time.length();
		// E.g. a millisecond string ending in "004321" gives 4321, since leading zeros drop out;
		// the result is always in 0..999999.
		return Integer.parseInt(time.substring(len - 6, len));
	}

	private static int lastId;

	/** A new id, unique while the app runs. */
	public static synchronized int createId() {
		// Synchronized so concurrent callers never get the same value; numbering starts at 1 in
		// each process.
		return ++lastId;
	}

	public static boolean containsItem(String path, List<String> files) {
		if (files == null) {
			return false;
		}
		// Matching uses String.equals, so the path must match exactly.
		return files.indexOf(path) >= 0;
	}

	/**
	 * Picks a supported size with the same aspect ratio as outSize,
	 * falling back to 640x480 when none matches.
	 */
	public static void selectPreviewSize(Camera.Size outSize, List<Camera.Size> sizes) {

		// Two passes in list order: first an exact width with an equal float ratio, then the first
		// size at least as wide with an equal ratio. E.g. for 1280x720, [960x540, 1920x1080] gives
		// 1920x1080. The result is written into outSize.
		float rt = outSize.width / (float) outSize.height;
		int width = outSize.width;
		boolean found = false;
		for (int i = 0; i < sizes.size(); i++) {
			Size s = sizes.get(i);
			float t = s.width / (float) s.height;
			if (t == rt && s.width == width) {
				outSize.width = s.width;
				outSize.height = s.height;
				found = true;
				break;
			}
		}
		if (!found) {
			for (int i = 0; i < sizes.size(); i++) {
				Size s = sizes.get(i);
				float t = s.width / (float) s.height;
				if (s.width >= width && t == rt) {
					outSize.width = s.width;
					outSize.height = s.height;
					found = true;
					break;
				}
			}
		}
		if (!found) {
			outSize.width = 640;
			outSize.height = 480;
		}
	}

	/**
	 * Get the angle the Activity is rotated
	 */
	public static int getDisplayRotation(Activity activity) {
		// Converts the Surface constant to degrees; any other value gives 0.
		int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
		switch (rotation) {
		case Surface.ROTATION_0:
			return 0;
		case Surface.ROTATION_90:
			return 90;
		case Surface.ROTATION_180:
			return 180;
		case Surface.ROTATION_270:
			return 270;
		}
		return 0;
	}

	/**
	 * See android.hardware.Camera.setDisplayOrientation
	 */
	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.FROYO)
	public static int getCameraDisplayOrientation(int degrees, int cameraId) {
		int result;
		// API 9 and later can query the camera's mounting orientation. E.g. a front camera at 270
		// with degrees 90 gives (270+90)%360 = 0, then 0; a back camera at 90 with degrees 0 gives
		// 90. Older devices assume a sensor at 90.
		if (Build.VERSION.SDK_INT > 8) {
			android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
			android.hardware.Camera.getCameraInfo(cameraId, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				result = (info.orientation + degrees) % 360;
				result = (360 - result) % 360; // compensate the mirror
			} else { // back-facing
				result = (info.orientation - degrees + 360) % 360;
			}
		} else {
			result = (90 - degrees + 360) % 360;
		}

		return result;
	}

	/**
	 * Snaps an orientation (0~359) to the nearest multiple of 90°.
	 * While it differs from lastOrientation by less than 50°, lastOrientation
	 * is returned; lastOrientation == -1 means there is none yet.
	 */
	public static int snapOrientation(int orientation, int lastOrientation) {
		boolean changeOrientation = true;
		if (lastOrientation != -1) {
			// Distance around the circle: 350 against 10 gives 340, then min(340, 20) = 20, which
			// keeps the last orientation.
			int d = Math.abs(orientation - lastOrientation);
			d = Math.min(d, 360 - d);
			if (d < 50) {
				changeOrientation = false;
			}
		}

		if (changeOrientation) {
			// Adding 45 rounds to the nearest quarter: 134 gives 179/90 = 1, so 90; 316 gives
			// 361/90 = 4, so 360, wrapped to 0.
			return (orientation + 45) / 90 * 90 % 360;
		}
		return lastOrientation;
	}

	/**
	 * Compared with Build.MODEL by exact, case-sensitive equality.
	 */
	private static final String[] excludedModels = { "Nexus 4" };

	/** @return true if the device model is in the excluded list */
	public static boolean isExcludedModel() {

		for (String model : excludedModels) {
			if (model.equals(Build.MODEL)) {
				return true;
			}
		}
		return false;
	}

	public static void deleteFile(String fileName) {
		if (!TextUtils.isEmpty(fileName)) {
			File f = new File(fileName);
			if (f.exists()) {
				// The result of delete is not checked.
				f.delete();
			}
		}
	}

	/**
	 * Shared by every formatDuration call; the builder is emptied first so each result holds only
	 * the current text.
	 */
	final private static StringBuilder timeBuilder = new StringBuilder();

	@SuppressWarnings("resource")
	final private static Formatter timeFormatter = new Formatter(timeBuilder, Locale.getDefault());

	public static String formatDuration(long duration, boolean needHour) {
		// E.g. 3725000 ms gives 3725 s, which is 1 h, 2 min and 5 s, so "01:02:05"; 65000 ms
		// without needHour gives "01:05". Hours never wrap, so 100 or more hours give three
		// digits.
		int sec = (int) (duration / 1000);
		int hours = sec / 3600;
		int minutes = sec / 60 % 60;
		int seconds = sec % 60;

		timeBuilder.setLength(0);
		if (hours <= 0 && !needHour) {
			return timeFormatter.format("%02d:%02d", minutes, seconds).toString();
		} else {
			return timeFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
		}
	}

	private static boolean s_init;
	private static Handler mainHandler = new Handler(Looper.getMainLooper());

	public static boolean isInitialized() {
		return s_init;
	}

	public static boolean logEnabled = false;

	public static void setLogEnabled(boolean isEnabled) {
		logEnabled = isEnabled;
	}

	public static boolean isEnabled() {
		return enabled;
	}

	private static boolean enabled = false;

	public static long getAvailableStorage() {
		String path = StorageUtils.getStorageDirectory();
		StatFs stat = new StatFs(path);

		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		// Counts four blocks fewer than StatFs reports as available; e.g. 4096-byte blocks with
		// 1000 available give 4096 * 996 bytes.
		return blockSize * (availableBlocks-4);
	}
}
