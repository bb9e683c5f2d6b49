/*
 * Holds the fixed fields of one gallery item, read from a cursor row by ImageManager, which sorts
 * lists by dateTaken. isValid checks the file on disk each time it is called.
 */
package com.rd.gallery;

import android.text.TextUtils;

import java.io.File;

/**
 * One picture or video of the device's gallery, as read from MediaStore (or from the app's own
 * index of videos the media scanner has not seen).
 */
public class GalleryMedia {
	/**
	 * Fields are package-visible so that ImageManager and the lists can read them directly.
	 */
	final long id;
	final String path;
	final String title;
	final long dateTaken;
	final long size;
	final String bucketId;
	final String bucketName;

	GalleryMedia(long id, String path, String title, long dateTaken, long size, String bucketId, String bucketName) {
		this.id = id;
		this.path = path;
		this.title = title;
		this.dateTaken = dateTaken;
		this.size = size;
		this.bucketId = bucketId;
		this.bucketName = bucketName;
	}

	public long getId() {
		return id;
	}

	public String getPath() {
		return path;
	}

	public String getTitle() {
		return title;
	}

	/** Milliseconds since 1970. */
	public long getDateTaken() {
		return dateTaken;
	}

	public long getSize() {
		return size;
	}

	/** Tells one medium from another: its file path. */
	public String getKey() {
		return path;
	}

	/** The medium's file is still there and not empty. */
	public boolean isValid() {
		// A null or empty path is invalid without touching the disk.
		if (TextUtils.isEmpty(path)) {
			return false;
		}
		File f = new File(path);
		// A directory, a missing file or a zero-length file all count as invalid.
		return f.isFile() && f.length() > 0;
	}
}
