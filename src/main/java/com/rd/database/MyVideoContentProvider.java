/*
 * Serves the drm_video_list table as a content provider for the list URI and for single rows
 * addressed by a numeric id. The table lives in a primary database file and, when one is found, a
 * secondary copy. onCreate prepares storage, opens the helpers and registers the URI patterns.
 * Insert, update, delete and query act only on the primary helper, and each query first makes sure
 * the table exists and starts a background copy of the secondary's rows into the primary, guarded
 * by the shared migrating flag. The helper methods deleteById, updatePath, removeByPath and
 * resolveLocalPath reuse those same paths, and resolveLocalPath moves a row to another storage
 * root when its file has moved.
 */
package com.rd.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.rd.lib.storage.StorageUtils;
import com.rd.util.ThreadPoolHelper;

import java.io.File;
import java.util.ArrayList;

public class MyVideoContentProvider extends ContentProvider {
	public final static String AUTHORITY = "com.rd.database.mediavideoprovider";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/drm_video_list");
	private static MyVideoContentProvider instance = null;

	private static final int PRIVIDER_LISTONLY = 0;
	private static final int PRIVIDER_URIONLY = 1;

	private UriMatcher uriMatcher;

	private VideoDatabaseHelper dbHelper;
	private ArrayList<VideoDatabaseHelper> dbHelpers = new ArrayList<VideoDatabaseHelper>();
	/**
	 * Raised by the background copy while it runs and cleared in its finally block; migrateEntries
	 * starts no new copy while it is true.
	 */
	private boolean migrating;

	/**
	 * Builds an instance on first call with the plain constructor, which does not run onCreate, so
	 * dbHelper and uriMatcher are set on it only after onCreate, or initDatabases and
	 * initUriMatcher, have been called.
	 */
	public static MyVideoContentProvider getInstance() {
		if (instance == null) {
			instance = new MyVideoContentProvider();
		}
		return instance;
	}

	@Override
	public boolean onCreate() {
		// Storage is initialised only when no database directory is known yet, and it must be
		// ready before initDatabases reads the directories.
		if (StorageUtils.getDatabaseDir() == null) {
			StorageUtils.init(getContext());
			StorageUtils.init(getContext(), 2);
		}
		initDatabases();
		initUriMatcher();
		return true;
	}

	public void initDatabases() {
		// Clearing first stops repeated calls from stacking helpers; index 0 is always the
		// primary, which migrateEntries relies on.
		dbHelpers.clear();

		dbHelper = new VideoDatabaseHelper(getContext(), StorageUtils.getDatabaseDir(), "my_video_privoder.db", null, 1);
		dbHelpers.add(dbHelper);

		// A second copy of the database may exist elsewhere; its rows are migrated into the first one
		if (StorageUtils.secondaryDatabaseExists("my_video_privoder.db")) {
			VideoDatabaseHelper dbHelper2 = new VideoDatabaseHelper(getContext(), StorageUtils.getSecondaryDatabaseDir(), "my_video_privoder.db", null, 1);
			dbHelpers.add(dbHelper2);
		}
	}

	class VideoDatabaseHelper extends VersionedDatabaseHelper {
		public VideoDatabaseHelper(Context context, String path, String name, SQLiteDatabase.CursorFactory factory, int version) {
			super(context, path, name, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// The existence check lets query call this on every request without the DROP in
			// createVideoTable wiping the rows.
			if (!StorageUtils.tableExists(db, "drm_video_list")) {
				createVideoTable(db);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int upgradeVersion) {
			// Recreates, and so empties, the table when moving from below version 1.
			if (oldVersion < 1 && upgradeVersion >= 1) {
				createVideoTable(db);
			}
		}
	}

	public void createVideoTable(SQLiteDatabase db) {
		// Dropping first discards any existing rows; within this class this is reached only when
		// the table is missing or the schema is below version 1.
		db.execSQL("DROP TABLE IF EXISTS drm_video_list");
		db.execSQL("CREATE TABLE drm_video_list ("
					+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ "_title TEXT NOT NULL,"
					+ "bucket_id TEXT NOT NULL,"
					+ "bucket_display_name TEXT NOT NULL,"
					+ "_path TEXT NOT NULL,"
					+ "_duration INTEGER,"
					+ "_date TEXT NOT NULL,"
					+ "_width INTEGER,"
					+ "_height INTEGER"
					+ ")");
	}

	private void initUriMatcher() {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		// Code 0 matches the whole list and code 1 a single row whose last segment is numeric,
		// such as drm_video_list/7; anything else gives NO_MATCH and falls to the default
		// branches.
		uriMatcher.addURI(AUTHORITY, "drm_video_list", PRIVIDER_LISTONLY);
		uriMatcher.addURI(AUTHORITY, "drm_video_list/#", PRIVIDER_URIONLY);
	}

	@Override
	public String getType(Uri uri) {
		String res = "";
		switch(uriMatcher.match(uri)){
			case PRIVIDER_LISTONLY:
				res = "vnd.android.cursor.dir/videoList";
				break;
			case PRIVIDER_URIONLY:
				res = "vnd.android.cursor.item/videoItem";
				break;
			default:
				res = "unknown uri" + uri.toString();
				break;
			}
		return res;
	}

	@Override
	public Uri insert(Uri uri, ContentValues initialValues) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		long id=0;
		Uri resultUri = null;
		// Only the list URI inserts; an item or unknown URI logs a warning and returns null. The
		// result appends the new row id, for example drm_video_list/12, and insert returns -1 on
		// failure, which is appended as is.
		switch(uriMatcher.match(uri)){
		case PRIVIDER_LISTONLY:
			id = db.insert("drm_video_list",
					"_id,"
					+ "_title,"
					+ "bucket_id,"
					+ "bucket_display_name,"
					+ "_path,"
					+ "_duration,"
					+ "_date,"
					+ "_width,"
					+ "_height", initialValues);
			resultUri = ContentUris.withAppendedId(uri, id);
			break;
		case PRIVIDER_URIONLY:
		default:
			Log.w("MediaProvider", "unknown uri" + uri.toString());
			break;
		}

		return resultUri;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int result = 0;
		switch(uriMatcher.match(uri)){
			case PRIVIDER_LISTONLY:
				result = db.delete("drm_video_list", selection, selectionArgs);
				break;
			case PRIVIDER_URIONLY:
				// The id from the path is written literally into the SQL and joined to the
				// caller's selection, so selectionArgs fill only the caller's placeholders; for
				// example drm_video_list/7 with "_path=?" gives "_path=? and _id=7", while a null
				// or blank selection leaves "_id=7".
				String selectionstr = "_id=" + ContentUris.parseId(uri);
				if(selection != null && ! "".equals(selection.trim())) {
					selectionstr = selection + " and " + selectionstr;
				}
				result = db.delete("drm_video_list", selectionstr, selectionArgs);
				break;
			default:
				Log.w("MediaProvider", "unknown uri" + uri.toString());
				break;
		}
		return result;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,String[] selectionArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int result = 0;
		switch(uriMatcher.match(uri)){
			case PRIVIDER_LISTONLY:
				result = db.update("drm_video_list", values, selection, selectionArgs);
				break;
			case PRIVIDER_URIONLY:
				// Same id and selection combination as in delete.
				String selectionstr = "_id=" + ContentUris.parseId(uri);
				if(selection != null && ! "".equals(selection.trim())) {
					selectionstr = selection + " and " + selectionstr;
				}
				result = db.update("drm_video_list", values, selectionstr, selectionArgs);
				break;
			default:
				Log.w("MediaProvider", "unknown uri" + uri.toString());
				break;
		}
		return result;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Cursor cursor = null;
		// Without a helper, as before onCreate or initDatabases has run, null is returned.
		if (dbHelper != null) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			// A writable handle is taken so onCreate can recreate the table, if it is missing,
			// before the read.
			dbHelper.onCreate(db);
			// The copy from the secondary runs on another thread, so this query may not yet see
			// the copied rows.
			migrateEntries();

			switch(uriMatcher.match(uri)){
			case PRIVIDER_LISTONLY:
				cursor = db.query("drm_video_list", projection, selection, selectionArgs, null, null, sortOrder);
				break;
			case PRIVIDER_URIONLY:
				// Same id and selection combination as in delete.
				String selectionstr = "_id=" + ContentUris.parseId(uri);
				if(selection != null && ! "".equals(selection.trim())) {
					selectionstr = selection + " and " + selectionstr;
				}
				cursor = db.query("drm_video_list", projection, selectionstr, selectionArgs, null, null, sortOrder);
				break;
			default:
				Log.w("MediaProvider", "unknown uri" + uri.toString());
				break;
			}
		}
		return cursor;
	}

	public int deleteById(int videoid) {
		// Goes through the list URI with a bound id, so the list branch of delete handles it;
		// returns the number of rows removed.
		return delete(CONTENT_URI, "_id=?", new String[]{String.valueOf(videoid)});
	}

	public int updatePath(int videoid, String path) {
		ContentValues cValues = new ContentValues();
        cValues.put("_path", path);
		// Like deleteById, uses the list branch of update with a bound id and returns the number
		// of rows changed.
		return update(CONTENT_URI, cValues, "_id=?", new String[]{String.valueOf(videoid)});
	}

	public boolean removeByPath(String path) {
		if(TextUtils.isEmpty(path)) {
			return false;
		}else {
			try{
				// This query also triggers migrateEntries.
				Cursor cSet = query(CONTENT_URI, null, "_path=?", new String[]{String.valueOf(path)}, null);
				if(cSet == null) {
					return false;
				}
				// Returns true when any row matched before the delete, whatever the delete count;
				// any exception gives false.
				boolean exist = (cSet.getCount() > 0) ? true : false;
				cSet.close();
				if (exist) {
					delete(CONTENT_URI, "_path=?", new String[]{String.valueOf(path)});
					return true;
				}else {
					return false;
				}
			}catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
	}

	/**
	 * Returns true when the stored file exists, or when it was found under another storage root
	 * and the row's path was updated. An empty path, or a file found nowhere, deletes the row and
	 * returns false; a failed path update returns false and keeps the row.
	 */
	public boolean resolveLocalPath(int videoid, String localPath){
		if(TextUtils.isEmpty(localPath)) {
			deleteById(videoid);
			return false;
		}else {
			File file = new File(localPath);
			if(!file.exists()) {
				// Look for the same relative path under another storage root
				String pathStorage = StorageUtils.getStorageDirectory();
				// The prefix is cut by the length of the current storage root, not by matching it.
				// For example, root "/mnt/a" (6 chars) and "/mnt/b/v/x.mp4" give prefix "/mnt/b/"
				// and subPath "v/x.mp4". A shorter localPath is treated as a file that cannot be found.
				int startIndex = pathStorage.length();
				if (localPath.length() < startIndex) {
					deleteById(videoid);
					return false;
				}
				String apathStorage = localPath.substring(0, startIndex);
				String subPath = localPath.substring(startIndex);
				if (!apathStorage.endsWith("/")) {
					apathStorage += "/";
				}
				if (subPath.startsWith("/")) {
					subPath = subPath.substring(1);
				}

				// Only the first root that differs from the stored prefix is tried: with roots
				// /mnt/b and /mnt/a and the prefix /mnt/b/, the loop skips /mnt/b/ and tests
				// /mnt/a/v/x.mp4. If no root differs, file is still the missing original and the
				// row is deleted below.
				String[] storages = StorageUtils.getStoragePaths();
				for (String sto: storages) {
					if (!sto.endsWith("/")) {
						sto += "/";
					}
					if (!apathStorage.equals(sto)) {
						file = new File(sto, subPath);
						break;
					}
				}
				if(!file.exists()) {
					deleteById(videoid);
					return false;
				}else {
					if(updatePath(videoid, file.getAbsolutePath()) <= 0) {
						return false;
					}
				}
			}
		}
		return true;
	}

	// Moves the rows of the second database into the first one in the background
	private void migrateEntries() {
		// Runs only when a secondary database was found and no copy is already under way.
		if (!migrating && dbHelpers.size() > 1) {
			ThreadPoolHelper.execute(new Runnable() {
				@Override
				public void run() {
					// destDB is the helper at index 1, whose rows are read and then deleted; srcDB
					// is the primary at index 0, which replaceRecord writes into.
					SQLiteDatabase destDB = dbHelpers.get(1).getWritableDatabase();
					SQLiteDatabase srcDB = dbHelpers.get(0).getReadableDatabase();
					// If either database lacks the table, nothing is copied.
					if (!StorageUtils.tableExists(destDB, "drm_video_list") 
							|| !StorageUtils.tableExists(srcDB, "drm_video_list")) {
						return;
					}

					// The transaction covers only the deletions from the secondary and commits
					// only when every row is processed without an exception; otherwise those rows
					// come back while copies already written to the primary stay, and because
					// replaceRecord replaces by _id, a later run overwrites them instead of
					// duplicating them.
					destDB.beginTransaction();
					migrating = true;
					Cursor listCursor = destDB.query("drm_video_list", 
							null, null, null, null, null, null);
					if (listCursor == null) {
						listCursor.close();
						destDB.endTransaction();
						migrating = false;
						return;
					}

					try {
						while (listCursor.moveToNext()) {
							int videoid = listCursor.getInt(listCursor.getColumnIndex("_id"));
							String localPath = listCursor.getString(listCursor.getColumnIndex("_path"));

							// Each row is copied first. resolveLocalPath then updates the copy's
							// path, or drops the copy when its file cannot be found.
							{
								String videoTitle = listCursor.getString(listCursor.getColumnIndex("_title"));
								int videoWidth = listCursor.getInt(listCursor.getColumnIndex("_width"));
								int videoHeight = listCursor.getInt(listCursor.getColumnIndex("_height"));
								long videoDate = listCursor.getLong(listCursor.getColumnIndex("_date"));
								long videoDuration = listCursor.getLong(listCursor.getColumnIndex("_duration"));
								String bucketId = listCursor.getString(listCursor.getColumnIndex("bucket_id"));
								String bucketDName = listCursor.getString(listCursor.getColumnIndex("bucket_display_name"));

								int[] videoinfos = new int[]{videoid, videoWidth, videoHeight};
								long[] videoinfol = new long[]{videoDate, videoDuration};
								String[] videoStrs = new String[]{videoTitle, bucketId, bucketDName, localPath};
								// The source row is removed only when its copy reached the
								// primary; resolveLocalPath's result is ignored, so the copy is
								// either repointed or deleted and the source row goes either way.
								if (replaceRecord(videoinfos, videoinfol, videoStrs)) {
									resolveLocalPath(videoid, localPath);
									destDB.delete("drm_video_list", "_id = ? ",
											new String[]{ Integer.toString(videoid) });
								}
							}
						}
						destDB.setTransactionSuccessful();
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						listCursor.close();
						destDB.endTransaction();
						migrating = false;
					}
				}
			});
		}
	}

	/**
	 * Writes one row into the primary and keeps the source _id, so an existing row with that id is
	 * replaced. The arrays are positional: videoInfo holds id, width and height, videoInfol holds
	 * date and duration, and videoStr holds title, bucket id, bucket display name and path.
	 */
	private boolean replaceRecord(int[] videoInfo, long[] videoInfol, String[] videoStr) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("_id", videoInfo[0]);
		values.put("_title", videoStr[0]);
		values.put("bucket_id", videoStr[1]);
		values.put("bucket_display_name", videoStr[2]);
		values.put("_path", videoStr[3]);
		values.put("_duration", videoInfol[1]);
		values.put("_date", videoInfol[0]);
		values.put("_width", videoInfo[1]);
		values.put("_height", videoInfo[2]);
		long id = db.replace("drm_video_list", null, values);
		// replace returns the new row id, or -1 on failure.
		return (id > 0);
	}
}
