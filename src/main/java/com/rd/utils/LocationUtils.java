/*
 * Keeps the last coordinates in two static fields; volatile lets readers on other threads see a
 * write made on one thread.
 */
package com.rd.utils;

/** The last position com.rd.location.LocationHelper found (0, 0 before any). */
public class LocationUtils {
	private static volatile double longitude;
	private static volatile double latitude;

	public static double getLongitude() {
		return longitude;
	}

	public static double getLatitude() {
		return latitude;
	}

	public static void setLocation(double longitude, double latitude) {
		LocationUtils.longitude = longitude;
		LocationUtils.latitude = latitude;
	}
}
