/*
 * initialize tries the native load only on its first call. Later calls do nothing, even after a
 * failure, so isSupported keeps the first outcome. Both methods are synchronized, so two threads
 * calling at once cannot load twice. The API-level checks need no initialization.
 */
package com.rd.util;

import android.os.Build;

import com.rd.xpk.editor.util.NativeLoader;

/**
 * Loads the editor engine's native libraries once per process; the editing and capture features
 * are offered only where they loaded.
 */
public class AppInitializer {
	private static boolean initialized;
	private static boolean engineLoaded;

	public static synchronized void initialize() {
		if (!initialized) {
			initialized = true;
			try {
				NativeLoader.load();
				engineLoaded = true;
			} catch (UnsatisfiedLinkError e) {
				engineLoaded = false;
			}
		}
	}

	public static synchronized boolean isSupported() {
		return engineLoaded;
	}

	/** Screen capture needs MediaProjection, API 21. */
	public static boolean isSystemSupported() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	/** The online player draws into a TextureView, API 14. */
	public static boolean isPlayerSupported() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}
}
