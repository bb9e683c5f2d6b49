/*
 * Checks how ImageManager builds gallery lists by serving its queries from an in-memory SQLite
 * database. Store is registered as the content provider both for the media store's authority and
 * for the app's own video index, so every query lands on a table picked from its URI. fillStore
 * rebuilds the tables and rows before each test, and the tests then check counts, order, paths and
 * buckets.
 */
package com.rd.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

/**
 * Robolectric supplies the content resolver and the provider registration used here.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageManagerTest {
	/** A media store (and the app's own video index): a SQLite table for each kind. */
	public static class Store extends ContentProvider {
		/**
		 * Static, so that the providers Robolectric creates can reach the database that fillStore
		 * made.
		 */
		public static SQLiteDatabase db;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			List<String> path = uri.getPathSegments();
			// The table is the second path segment when there are two or more, else the only one:
			// [external, images, media] selects images, and [drm_video_list] selects that table.
			// Selection, args and sort go to SQLite unchanged.
			return db.query(path.get(path.size() > 1 ? 1 : 0), projection, selection, args, null, null, sort);
		}

		@Override
		public String getType(Uri uri) {
			// Writes and type lookups do nothing here; the tests only read.
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	@Before
	public void fillStore() {
		// create(null) gives a fresh in-memory database for each test.
		Store.db = SQLiteDatabase.create(null);
		Store.db.execSQL("CREATE TABLE images (_id INTEGER, _data TEXT, title TEXT, datetaken INTEGER, _size INTEGER, bucket_id TEXT, bucket_display_name TEXT)");
		Store.db.execSQL("CREATE TABLE video (_id INTEGER, _data TEXT, title TEXT, datetaken INTEGER, _size INTEGER, bucket_id TEXT, bucket_display_name TEXT, duration INTEGER)");
		// The own index uses its own column names: _title, _path, _duration and _date.
		Store.db.execSQL("CREATE TABLE drm_video_list (_id INTEGER, _title TEXT, bucket_id TEXT, bucket_display_name TEXT, _path TEXT, _duration INTEGER, _date INTEGER)");
		// Two pictures sit under /sdcard, in buckets dcim and pics, while c.jpg lies outside it.
		Store.db.execSQL("INSERT INTO images VALUES (1, '/sdcard/DCIM/a.jpg', 'a', 100, 5, 'dcim', 'DCIM'), (2, '/sdcard/Pics/b.jpg', 'b', 200, 5, 'pics', 'Pics'), (3, '/other/c.jpg', 'c', 300, 5, 'other', 'Other')");
		// v1 is dated 1000 and v2 3000.
		Store.db.execSQL("INSERT INTO video VALUES (7, '/sdcard/v1.mp4', 'v1', 1000, 9, 'b', 'B', 5000), (8, '/sdcard/v2.mp4', 'v2', 3000, 9, 'b', 'B', 2000)");
		// v3 exists only in the own index, dated 2000, and v2 repeats the media store's path.
		Store.db.execSQL("INSERT INTO drm_video_list VALUES (9, 'v3', 'x', 'X', '/sdcard/v3.mp4', 4000, 2000), (10, 'v2', 'b', 'B', '/sdcard/v2.mp4', 2000, 3000)");
		// Both authorities get Store, so both share the one database.
		Robolectric.setupContentProvider(Store.class, "media");
		Robolectric.setupContentProvider(Store.class, "com.rd.database.mediavideoprovider");
	}

	@Test
	public void videosOfMediaStoreAndOwnIndexComeOnceEachNewestFirst() {
		GalleryMediaList list = ImageManager.makeList(resolver, ImageManager.getListParam(true, true));
		// Three, not four, since v2 is in both sources and counts once; by date the order is v2 at
		// 3000, v3 at 2000, then v1 at 1000.
		assertEquals(3, list.getCount());
		assertEquals("/sdcard/v2.mp4", list.getMediaAt(0).getPath());
		GalleryVideo own = (GalleryVideo) list.getMediaAt(1);
		assertEquals("/sdcard/v3.mp4", own.getPath());
		// The duration comes from the index's _duration column.
		assertEquals(4000, own.getDuration());
		// With the second flag false the list has two, matching the media store's two videos
		// alone.
		assertEquals(2, ImageManager.makeList(resolver, ImageManager.getListParam(true, false)).getCount());
	}

	@Test
	public void picturesUnderTheStoragePathByBucket() {
		GalleryImageList all = ImageManager.makeImageList(resolver, ImageManager.getImageListParam("/sdcard", true, false));
		HashMap<String, String> buckets = all.getBucketIds();
		// The path leaves out /other/c.jpg, so only dcim and pics remain.
		assertEquals(2, buckets.size());
		// Bucket ids map to their display names.
		assertEquals("Pics", buckets.get("pics"));

		ImageManager.ImageListParam param = ImageManager.getBucketListParam("/sdcard");
		// The bucket filter keeps only a.jpg.
		param.bucketId = "dcim";
		GalleryImageList dcim = ImageManager.makeImageList(resolver, param);
		assertEquals(1, dcim.getCount());
		assertEquals("/sdcard/DCIM/a.jpg", dcim.getImageAt(0).getPath());
		assertTrue(dcim.getImageAt(0) instanceof GalleryImage);
	}
}
