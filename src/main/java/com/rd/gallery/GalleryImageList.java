package com.rd.gallery;

import java.util.HashMap;

/** The pictures one query found, newest first. */
public class GalleryImageList extends GalleryMediaList {

	public GalleryImage getImageAt(int index) {
		// The cast fails if the item is not a GalleryImage. An index out of range gives null.
		return (GalleryImage) getMediaAt(index);
	}

	/** The folders (buckets) the pictures lie in: bucket id to folder name. */
	public HashMap<String, String> getBucketIds() {
		HashMap<String, String> buckets = new HashMap<String, String>();
		for (GalleryMedia m : items) {
			// All pictures of one bucket map to a single entry, and the last name read wins.
			buckets.put(m.bucketId, m.bucketName);
		}
		return buckets;
	}
}
