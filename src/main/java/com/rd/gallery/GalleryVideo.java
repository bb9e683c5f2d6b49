/*
 * Extends GalleryMedia with a duration and a location, both read from the same cursor row.
 */
package com.rd.gallery;

/** A video of the gallery, with its length in milliseconds and where it was taken. */
public class GalleryVideo extends GalleryMedia {
	final long duration;
	/**
	 * Latitude and longitude are 0 when the row lacks the column or holds null there.
	 */
	final double latitude;
	final double longitude;

	GalleryVideo(long id, String path, String title, long dateTaken, long size, String bucketId, String bucketName,
			long duration, double latitude, double longitude) {
		super(id, path, title, dateTaken, size, bucketId, bucketName);
		this.duration = duration;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public long getDuration() {
		return duration;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
