/*
 * Builds gallery lists by querying MediaStore's image or video table, optionally filtered by a
 * path prefix and a bucket id. With includeLocal set, video lists also take rows from
 * MyVideoContentProvider, skipping paths already read. Every row goes through read, which maps
 * columns to GalleryImage or GalleryVideo using the helpers string, number and real, which
 * tolerate missing columns. The list is then sorted newest first.
 */
package com.rd.gallery;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.rd.database.MyVideoContentProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

/**
 * Lists the device's pictures and videos from MediaStore. Video lists can also take in the app's
 * own index of videos the media scanner has not seen (the table of
 * com.rd.database.MyVideoContentProvider, filled by VideoScanner).
 */
public class ImageManager {
	public static final Uri IMAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

	/** What to list: pictures or videos, on external or internal storage, under a folder. */
	public static class ImageListParam {
		boolean images;
		/**
		 * Chooses between the external and internal MediaStore tables.
		 */
		boolean external;
		/**
		 * Only honoured for videos.
		 */
		boolean includeLocal;
		String storagePath;
		/** Only this bucket (folder) when set. */
		public String bucketId;
	}

	/** Pictures under storagePath (all of them when it is empty). */
	public static ImageListParam getImageListParam(String storagePath, boolean external, boolean includeLocal) {
		ImageListParam p = new ImageListParam();
		p.images = true;
		p.external = external;
		p.includeLocal = includeLocal;
		p.storagePath = storagePath;
		return p;
	}

	/** The pictures of one bucket under storagePath: set bucketId on the result. */
	public static ImageListParam getBucketListParam(String storagePath) {
		// Always external pictures, without the app's index.
		return getImageListParam(storagePath, true, false);
	}

	/** Videos; includeLocal adds those of the app's own index. */
	public static ImageListParam getListParam(boolean external, boolean includeLocal) {
		ImageListParam p = getImageListParam(null, external, includeLocal);
		p.images = false;
		return p;
	}

	/**
	 * Use only with picture parameters; with video ones, getImageAt's cast to GalleryImage throws.
	 */
	public static GalleryImageList makeImageList(ContentResolver resolver, ImageListParam param) {
		GalleryImageList list = new GalleryImageList();
		query(resolver, param, list);
		return list;
	}

	public static GalleryMediaList makeList(ContentResolver resolver, ImageListParam param) {
		// For videos this is a plain GalleryMediaList holding GalleryVideo items.
		GalleryMediaList list = param.images ? new GalleryImageList() : new GalleryMediaList();
		query(resolver, param, list);
		return list;
	}

	private static void query(ContentResolver resolver, ImageListParam p, GalleryMediaList list) {
		Uri uri = p.images ? (p.external ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI)
				: (p.external ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.INTERNAL_CONTENT_URI);
		StringBuilder where = new StringBuilder();
		ArrayList<String> args = new ArrayList<String>();
		// A prefix match: storagePath "/a" becomes the pattern "/a%", which also matches
		// "/ab/x.jpg".
		if (!TextUtils.isEmpty(p.storagePath)) {
			where.append(MediaStore.MediaColumns.DATA).append(" LIKE ?");
			args.add(p.storagePath + "%");
		}
		// The images table's bucket column name is used for videos too; both tables call it
		// bucket_id.
		if (p.bucketId != null) {
			where.append(where.length() > 0 ? " AND " : "").append(MediaStore.Images.ImageColumns.BUCKET_ID).append("=?");
			args.add(p.bucketId);
		}
		// Shared by both reads, so a file MediaStore already lists is not added again from the
		// app's index.
		HashSet<String> paths = new HashSet<String>();
		// With no filter, the selection is null and the argument array is empty.
		read(resolver.query(uri, null, where.length() > 0 ? where.toString() : null, args.toArray(new String[0]), null),
				p.images, false, paths, list);
		if (p.includeLocal && !p.images) {
			read(resolver.query(MyVideoContentProvider.CONTENT_URI, null, null, null, null), false, true, paths, list);
		}
		// Sorting after both reads interleaves the two sources by date, newest first.
		Collections.sort(list.items, new Comparator<GalleryMedia>() {
			@Override
			public int compare(GalleryMedia a, GalleryMedia b) {
				return Long.compare(b.dateTaken, a.dateTaken);
			}
		});
	}

	/** Reads the rows of c into list, skipping paths already there; the app's own index names its columns "_path", "_date" ... */
	private static void read(Cursor c, boolean images, boolean local, HashSet<String> paths, GalleryMediaList list) {
		if (c == null) {
			return;
		}
		try {
			while (c.moveToNext()) {
				String path = string(c, local ? "_path" : MediaStore.MediaColumns.DATA);
				// Rows without a path are dropped, and so are repeats, because add returns false
				// for a path already seen.
				if (path == null || !paths.add(path)) {
					continue;
				}
				long id = number(c, "_id");
				String title = string(c, local ? "_title" : MediaStore.MediaColumns.TITLE);
				long date = number(c, local ? "_date" : MediaStore.Images.ImageColumns.DATE_TAKEN);
				// DATE_ADDED is in seconds, so it is scaled to ms: 1000 becomes 1000000.
				if (date == 0 && !local) {
					date = number(c, MediaStore.MediaColumns.DATE_ADDED) * 1000;
				}
				// For the app's own index, the size comes from the file itself, and a missing file
				// gives 0.
				long size = local ? new File(path).length() : number(c, MediaStore.MediaColumns.SIZE);
				// Read by literal column name from both sources; null when the cursor lacks the
				// column.
				String bucketId = string(c, "bucket_id");
				String bucketName = string(c, "bucket_display_name");
				if (images) {
					list.items.add(new GalleryImage(id, path, title, date, size, bucketId, bucketName));
				} else {
					list.items.add(new GalleryVideo(id, path, title, date, size, bucketId, bucketName,
							number(c, local ? "_duration" : MediaStore.Video.VideoColumns.DURATION),
							real(c, "latitude"), real(c, "longitude")));
				}
			}
		} finally {
			// Closing in finally frees the cursor even if reading a row throws.
			c.close();
		}
	}

	private static String string(Cursor c, String column) {
		int i = c.getColumnIndex(column);
		// A missing column gives null instead of an exception.
		return i < 0 ? null : c.getString(i);
	}

	private static long number(Cursor c, String column) {
		int i = c.getColumnIndex(column);
		// Missing columns and null cells both read as 0.
		return i < 0 || c.isNull(i) ? 0 : c.getLong(i);
	}

	private static double real(Cursor c, String column) {
		int i = c.getColumnIndex(column);
		return i < 0 || c.isNull(i) ? 0 : c.getDouble(i);
	}
}
