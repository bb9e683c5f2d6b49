/*
 * Adds nothing to GalleryMedia; the type marks a picture, and ImageManager builds these.
 */
package com.rd.gallery;

/** A picture of the gallery. */
public class GalleryImage extends GalleryMedia {
	GalleryImage(long id, String path, String title, long dateTaken, long size, String bucketId, String bucketName) {
		super(id, path, title, dateTaken, size, bucketId, bucketName);
	}
}
