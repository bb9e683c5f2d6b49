/*
 * Clears upload marks across the local video lists. Every database VideoListManager holds gets the
 * matching rows' upload status blanked, so those videos stop counting as uploaded.
 */
package com.rd.media.modal;

import android.content.ContentValues;
import android.text.TextUtils;

import com.rd.kx.videolist.VideoDatabaseHelper;
import com.rd.kx.videolist.VideoListManager;

/**
 * The upload records the local video lists keep: a row's upload status names the uploaded file
 * ({"uploadFileid":fid}).
 */
public class UploadRecords {

	/** Forgets, in every local video list, that a file was uploaded under fid. */
	public static void remove(String fid) {
		if (TextUtils.isEmpty(fid)) {
			return;
		}
		ContentValues values = new ContentValues(1);
		values.put("_upload_status", "");
		for (VideoDatabaseHelper db : VideoListManager.getInstance().databases) {
			// The LIKE pattern finds the fid inside the stored JSON text, so fid abc matches
			// %"uploadFileid":"abc"%. Every matching row is changed, not just the first.
			db.getWritableDatabase().update("my_video_list", values, "_upload_status LIKE ?",
					new String[] { "%\"uploadFileid\":\"" + fid + "\"%" });
		}
	}
}
