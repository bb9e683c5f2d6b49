/*
 * Lazily creates one shared instance that holds the video database helper; init must run with a
 * context before the helper exists, and each call replaces it.
 */
package com.rd.kx.videolist;

import android.content.Context;

import com.rd.lib.storage.StorageUtils;

public class DatabaseManager {

	private static DatabaseManager instance = null;
	private VideoDatabaseHelper database;

	public static DatabaseManager getInstance() {
		if (instance == null)
			instance = new DatabaseManager();
		return instance;
	};

	private DatabaseManager() {

	}

	public void init(Context context) {
		database = new VideoDatabaseHelper(context, StorageUtils.getDatabaseDir());
	}

}
