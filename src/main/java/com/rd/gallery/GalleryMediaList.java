/*
 * Holds the items ImageManager fills and sorts; close only empties the list.
 */
package com.rd.gallery;

import java.util.ArrayList;

/** The media one query found, newest first. */
public class GalleryMediaList {
	/**
	 * Filled and sorted directly by ImageManager in this package.
	 */
	final ArrayList<GalleryMedia> items = new ArrayList<GalleryMedia>();

	public int getCount() {
		return items.size();
	}

	/** Null for an index outside the list. */
	public GalleryMedia getMediaAt(int index) {
		return index >= 0 && index < items.size() ? items.get(index) : null;
	}

	public void close() {
		items.clear();
	}
}
