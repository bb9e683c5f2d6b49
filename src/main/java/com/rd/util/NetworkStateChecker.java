/*
 * Holds one LocationHelper, made by init, and tells from LocationUtils whether any position has
 * arrived yet; each request first sets the helper's listener and then asks it for a position.
 */
package com.rd.util;

import android.content.Context;

import com.rd.location.LocationHelper;
import com.rd.utils.LocationUtils;

/** The app's one location request, shared by the lists that need the user's position. */
public class NetworkStateChecker {
	private static LocationHelper locationHelper;

	/**
	 * Must run before requestLocation, which otherwise has no helper to use.
	 */
	public static void init(Context context) {
		locationHelper = new LocationHelper(context);
	}

	/** No position found yet (it stays 0, 0 until one is). */
	public static boolean isLocationMissing() {
		return LocationUtils.getLongitude() == 0 && LocationUtils.getLatitude() == 0;
	}

	/** Asks for the position; the callback gets it, or 0, 0 when none is found. */
	public static void requestLocation(LocationHelper.LocationCallback callback) {
		locationHelper.setListener(callback);
		locationHelper.requestLocation();
	}
}
