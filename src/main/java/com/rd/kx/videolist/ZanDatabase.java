/*
 * Records which videos this device has liked in the zan_list table. setup must run before any
 * other call. Helper 0 is the database that every add and lookup uses, and helper 1, if present,
 * is a source whose rows syncZanList moves into helper 0. Each row's key is derived from the vid,
 * so a new like for the same key replaces the old row.
 */
package com.rd.kx.videolist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.rd.util.FileUtils;
import com.rd.lib.storage.StorageUtils;
import com.rd.media.modal.VideoItem;
import com.rd.lib.storage.AppContext;
import com.rd.model.VideoPlatform;

import java.util.ArrayList;

public class ZanDatabase {
	/**
	 * Index 0 is the target database and index 1 the optional source database for syncing.
	 */
	private ArrayList<VideoDatabaseHelper> dbHelpers;
	/**
	 * Guards syncZanList against re-entry while a sync is in progress.
	 */
	private boolean syncing;
	private static ZanDatabase instance = null;
	private Context context;
	private ZanDatabase() {
		
	}
	public static ZanDatabase getInstance() {
		if (instance == null) {
			instance = new ZanDatabase();
		}

		return instance;
	}
	public void createTable(SQLiteDatabase db) {
		// Uses a plain CREATE TABLE, so calling it on a database that already has zan_list throws.
		String sql = "CREATE TABLE zan_list ("
				+ "_id INTEGER PRIMARY KEY," + "_deviceid CHAR(100),"
				+ "_platform CHAR(100)," + "_videoid CHAR(100)," + "_date CHAR(100) )";

		db.execSQL(sql);
	}
	public void setup(Context context, ArrayList<VideoDatabaseHelper> dbHelpers) {
		this.context = context;
		this.dbHelpers = dbHelpers;
	}
	public boolean addZan(VideoItem video) {
		SQLiteDatabase db = dbHelpers.get(0).getWritableDatabase();

		ContentValues values = new ContentValues(4);
		final String vid = video.getVid();
		// A numeric vid is used directly, e.g. "123" gives key 123; any other vid uses the
		// absolute value of its hash code.
		long lvid;
		if (FileUtils.isNumeric(vid)) {
			lvid = Long.parseLong(vid);
		} else {
			lvid = Math.abs(vid.hashCode());
		}
		
		values.put("_id", lvid);
		values.put("_deviceid", AppContext.getDeviceId(context));
		values.put("_platform", video.getPlatform().toString());
		values.put("_videoid", video.getVid());
		values.put("_date", Long.toString(System.currentTimeMillis()));

		boolean ret = db.replace("zan_list", null, values) > 0;

		// This method closes the database after each insert, while addZanWithInfo leaves it open.
		db.close();

		return ret;
	}
	/**
	 * 是否被赞了
	 */
	public boolean isZanned(VideoItem video) {
		// True when a row matches this device id, platform and vid; any exception yields false.
		boolean ret = false;
		try {
			SQLiteDatabase db = dbHelpers.get(0).getWritableDatabase();
			Cursor cursor = db.query("zan_list", new String[] { "_deviceid",
					"_platform", "_videoid" }, "_deviceid=? AND _platform=? AND _videoid=?",
					new String[] { AppContext.getDeviceId(context), video.getPlatform().toString(), video.getVid() },
					null, null, null);

			ret = cursor.moveToNext();
			cursor.close();
		} catch (Exception e) {

		}

		return ret;
	}
	public boolean syncZanList() {
		
		// Returns false when a sync is already running or there is no second database to copy
		// from.
		if(syncing || dbHelpers.size() <= 1) return false;

		SQLiteDatabase sourceDB = dbHelpers.get(1).getWritableDatabase();
		SQLiteDatabase targetDB = dbHelpers.get(0).getWritableDatabase();
		
		if (!StorageUtils.tableExists(sourceDB, "zan_list")
				|| !StorageUtils.tableExists(targetDB, "zan_list"))
			return false;

		// Only the source runs in a transaction: source deletions commit when the loop finishes,
		// but rows already written to the target stay if an exception rolls the source back.
		sourceDB.beginTransaction();
		
		syncing = true;
		Cursor cursor = sourceDB.query("zan_list", new String[] { "_id", "_deviceid", "_platform", "_videoid", "_date" }, 
				null, null, null, null, null);
		
		
		if (cursor == null) {
			cursor.close();
			sourceDB.endTransaction();
			syncing = false;
			return false;
		}

		try {
			while (cursor.moveToNext()) {
				VideoItem video = new VideoItem();


				String platform = cursor.getString(2);
				video.setPlatform(VideoPlatform.valueBy(platform));

				String vid = cursor.getString(3);
				video.setVid(vid);
				
				long id = cursor.getLong(0);
				String deviceid = cursor.getString(1);
				String date = cursor.getString(4);
				
				// data transfer
				boolean ret = addZanWithInfo(video, deviceid, date);
				// A source row is deleted only after it was copied into the target.
				if(ret) {
					sourceDB.delete("zan_list", "_id=?", new String[] {String.valueOf(id)});
				}
			}
			sourceDB.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			cursor.close();
			sourceDB.endTransaction();
			syncing = false;
		}
		
		return true;
	}
	/**
	 * Uses the same key rule as addZan but keeps the source row's device id and date, and leaves
	 * the database open for the sync loop.
	 */
	public boolean addZanWithInfo(VideoItem video, final String deviceid, final String date) {
		SQLiteDatabase db = dbHelpers.get(0).getWritableDatabase();

		ContentValues values = new ContentValues();
		final String vid = video.getVid();
		long lvid;
		if (FileUtils.isNumeric(vid)) {
			lvid = Long.parseLong(vid);
		} else {
			lvid = Math.abs(vid.hashCode());
		}

		values.put("_id", lvid);
		values.put("_deviceid", deviceid);
		values.put("_platform", video.getPlatform().toString());
		values.put("_videoid", video.getVid());
		values.put("_date", date);

		boolean ret = db.replace("zan_list", null, values) > 0;

		return ret;
	}
}
