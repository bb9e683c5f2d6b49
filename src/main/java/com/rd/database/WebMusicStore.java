/*
 * Keeps the downloaded web music tracks in an external_webmusic_list table, behind a single lazily
 * built instance. setup stores the helpers, takes the first as the primary and creates the table
 * where it is missing. Writes and lookups go to the primary. getAllMusic first copies the second
 * database's rows into the primary, then lists tracks newest download first, checking each one's
 * file and moving or dropping its row. The syncing flag keeps two copies from running at once.
 */
package com.rd.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.rd.xpk.editor.util.Logger;
import com.rd.lib.storage.StorageUtils;
import com.rd.util.ThreadPoolHelper;
import com.rd.xpkuisdk.model.WebMusicInfo2;

import java.io.File;
import java.util.ArrayList;

/**
 * The downloaded web tracks, in the video database's files that setup hands over: the first holds
 * them, a second one's rows are migrated into it. getAllMusic and getMusic return empty results
 * before setup; the other methods need it.
 */
public class WebMusicStore {
	private static WebMusicStore instance = null;
	private VersionedDatabaseHelper dbHelper;
	private ArrayList<VersionedDatabaseHelper> dbHelpers;
	private boolean syncing;

	private WebMusicStore() {
	}

	public static WebMusicStore getInstance() {
		if (instance == null) {
			instance = new WebMusicStore();
		}
		return instance;
	}

	/** Creates the table in each database that lacks it. */
	public void setup(ArrayList<? extends VersionedDatabaseHelper> helpers) {
		// The list is copied, so later changes to the caller's list do not reach here; an empty
		// list throws at get(0).
		dbHelpers = new ArrayList<VersionedDatabaseHelper>(helpers);
		dbHelper = dbHelpers.get(0);
		for (VersionedDatabaseHelper helper : dbHelpers) {
			SQLiteDatabase db = helper.getWritableDatabase();
			if (!StorageUtils.tableExists(db, "external_webmusic_list")) {
				db.execSQL("CREATE TABLE external_webmusic_list (_m_id INTEGER PRIMARY KEY, _url TEXT, _localpath TEXT,"
						+ " _art TEXT, _musicname TEXT, _download_time INTEGER)");
			}
		}
	}

	public boolean insertMusic(WebMusicInfo2 info) {
		return saveMusic(info.getId(), info.getMusicUrl(), info.getLocalPath(), info.getArtName(), info.getMusicName());
	}

	/**
	 * replace keys on _m_id, so saving an existing id overwrites that row and sets _download_time
	 * to now, which moves it to the front of getAllMusic's order. Returns true when replace
	 * reports a positive row id.
	 */
	public boolean saveMusic(long id, String url, String localpath, String artName, String musicName) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("_m_id", id);
		values.put("_url", url);
		values.put("_localpath", localpath);
		values.put("_art", artName);
		values.put("_musicname", musicName);
		values.put("_download_time", System.currentTimeMillis());
		long result = db.replace("external_webmusic_list", null, values);
		return (result > 0);
	}

	public boolean deleteMusic(long mid) {
		boolean result = false;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int delrows = db.delete("external_webmusic_list", 
				"_m_id = ? ", new String[]{ Long.toString(mid) });
		if (delrows > 0) {
			result = true;
		}
		return result;
	}

	public ArrayList<WebMusicInfo2> getAllMusic(){
		// Runs on this thread so rows copied from the second database already appear in this
		// listing.
		migrate(false);

		ArrayList<WebMusicInfo2> list = new ArrayList<WebMusicInfo2>();
		if(dbHelper != null) {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			Cursor cursor = db.query("external_webmusic_list", 
					null, null, null, null, null, "_download_time desc ");
			if(cursor != null) {
				while(cursor.moveToNext()) {
					WebMusicInfo2 music= new WebMusicInfo2();
					fillMusicInfo(music, cursor);
					// ensureLocalFile may delete the row or rewrite its path while the cursor is
					// open; rows without a usable file are left out of the result.
					if (ensureLocalFile(music)) {
						list.add(music);
					}
				}
				cursor.close();
			}
		}
		return list;
	}

	public WebMusicInfo2 getMusic(String mid) {
		WebMusicInfo2 music = null;
		if(dbHelper != null) {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			Cursor cursor = db.query("external_webmusic_list", null, 
					"_m_id = ?", new String[] { mid }, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					music = new WebMusicInfo2();
					fillMusicInfo(music, cursor);
				}
				cursor.close();
			}
		}
		return music;
	}

	public String getAllIds(){
		StringBuffer sb = new StringBuffer();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.query("external_webmusic_list", 
				new String[]{ "_m_id" }, null, null, null, null, null);
		if(cursor != null) {
			while(cursor.moveToNext()) {
				sb.append(cursor.getLong(0) + ",");
			}
			cursor.close();
		}
		// Ids 3 and 8 build "3,8," and the trailing comma is dropped to give "3,8"; a single id 5
		// gives "5," and then "5"; no rows give "".
		if (sb.length() > 1) {
			sb.deleteCharAt(sb.lastIndexOf(","));
			return sb.toString();
		}else {
			return "";
		}
	}

	private void fillMusicInfo(WebMusicInfo2 info, Cursor cursor){
		// Reads by position, which matches _m_id, _url, _localpath, _art and _musicname only for
		// queries that return every column in table order, as the null projections here do.
		info.setId(cursor.getLong(0));
		info.setMusicUrl(cursor.getString(1));
		info.setLocalPath(cursor.getString(2));
		info.setArtName(cursor.getString(3));
		info.setMusicName(cursor.getString(4));
	}

	public boolean ensureLocalFile(WebMusicInfo2 webMusicInfo) {
		if (webMusicInfo == null || TextUtils.isEmpty(webMusicInfo.getLocalPath())) {
			return false;
		}else {
			File file = new File(webMusicInfo.getLocalPath());
			// A zero-length file counts as missing and is deleted before the search.
			if(!file.exists() || file.length() == 0) {

				if (file.exists() && file.length() == 0) {
					file.delete();
				}

				// Look for the same relative path under another storage root
				String pathStorage = StorageUtils.getStorageDirectory();
				int startIndex = pathStorage.length();
				if (webMusicInfo.getLocalPath().length() < startIndex) {
					deleteMusic(webMusicInfo.getId());
					return false;
				}
				String apathStorage = webMusicInfo.getLocalPath().substring(0, startIndex);
				String subPath = webMusicInfo.getLocalPath().substring(startIndex);
				if (!apathStorage.endsWith("/")) {
					apathStorage += "/";
				}
				if (subPath.startsWith("/")) {
					subPath = subPath.substring(1);
				}

				// Only the first root that differs from the stored prefix is tried: with roots
				// /mnt/a and /mnt/b and the path /mnt/a/m/s.mp3, the loop skips /mnt/a/ and tests
				// /mnt/b/m/s.mp3. When no root differs, file is still the original, which fails
				// the check below.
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
				if(!file.exists()|| file.length()==0) {
					deleteMusic(webMusicInfo.getId());
					return false;
				}else {
					// On success the table and the passed info both get the new absolute path; a
					// failed update returns false and keeps the row.
					if(!updateLocalPath(webMusicInfo.getId(), file.getAbsolutePath())) {
						return false;
					}else {
						webMusicInfo.setLocalPath(file.getAbsolutePath());
					}
				}
			}
		}
		return true;
	}

	public boolean updateLocalPath(long id, String path){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("_localpath", path);
		values.put("_m_id", id);
		int updateNum = db.update("external_webmusic_list", values, 
				"_m_id=?", new String[]{ String.valueOf(id) });
		Logger.debug("MusicExternalResource", "update id:" + id + ",localpath:" + path);
		return (updateNum > 0);
	}

	public void migrate(boolean async) {
		// Does nothing before setup, with a single database, or while a copy is already running.
		if (!syncing && dbHelpers != null && dbHelpers.size() > 1) {
			if (async) {
				ThreadPoolHelper.execute(new Runnable() {
					@Override
					public void run() {
						migrateRecords();
					}
				});
			}else {
				migrateRecords();
			}
		}
	}

	// Moves the rows of the second database into the first one
	private void migrateRecords() {
		// destDB is the second helper, whose rows are read and then deleted; each row is written
		// to the primary through insertMusic, which stamps the current time, so copied tracks sort
		// as the newest downloads.
		SQLiteDatabase destDB = dbHelpers.get(1).getReadableDatabase();
		SQLiteDatabase srcDB = dbHelpers.get(0).getReadableDatabase();
		if (!StorageUtils.tableExists(destDB, "external_webmusic_list") 
				|| !StorageUtils.tableExists(srcDB, "external_webmusic_list")) {
			return;
		}

		// The transaction covers only the deletions from the second database and commits only when
		// every row is processed without an exception; otherwise those rows come back while the
		// copies already in the primary stay, and a later run replaces them by _m_id instead of
		// duplicating them.
		destDB.beginTransaction();
		syncing = true;
		Cursor listCursor = destDB.query("external_webmusic_list", 
				null, null, null, null, null, null);
		if (listCursor == null) {
			listCursor.close();
			destDB.endTransaction();
			syncing = false;
			return;
		}

		try {
			while (listCursor.moveToNext()) {
				WebMusicInfo2 music = new WebMusicInfo2();
				fillMusicInfo(music, listCursor);

				// A source row is deleted only after its copy was stored.
				if (insertMusic(music)) {
					destDB.delete("external_webmusic_list", 
							"_m_id = ? ",
							new String[]{ String.valueOf(music.getId()) });
				}
			}
			destDB.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			listCursor.close();
			destDB.endTransaction();
			syncing = false;
		}
	}
}
