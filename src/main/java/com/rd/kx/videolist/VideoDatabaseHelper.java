/*
 * Defines a SQLite database at version 12, holding my_video_list plus zan_list and the
 * ExternalMusicTable and ExternalTtfTable tables. onCreate builds any missing table in its current
 * form. onUpgrade applies column additions and table creations step by step from an older version.
 * The shared column helpers make both paths give my_video_list the same columns.
 */
package com.rd.kx.videolist;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.rd.database.ExternalMusicTable;
import com.rd.database.ExternalTtfTable;
import com.rd.database.VersionedDatabaseHelper;
import com.rd.lib.storage.StorageUtils;

public class VideoDatabaseHelper extends VersionedDatabaseHelper {
	public VideoDatabaseHelper(Context context, String dbDir, String dbFile) {
		super(context, dbDir, dbFile, null, 12);
	}

	public VideoDatabaseHelper(Context context, String dbDir) {
		super(context, dbDir, "kx.db", null, 12);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Each table is created only when absent, so onCreate can run against a file that already
		// holds some tables without failing on duplicates.
		if (!StorageUtils.tableExists(db, "my_video_list")) {
			db.execSQL("CREATE TABLE my_video_list ("
					+ "_id INTEGER PRIMARY KEY," + "_edited INTEGER,"
					+ "_record INTEGER " + ")");
			// The three-column table is widened by the same helpers that onUpgrade uses, so a new
			// database ends with the columns an upgraded one gets.
			addVideoColumns(db);
			addVideoInfoColumns(db);
			db.execSQL("ALTER TABLE my_video_list ADD _upload_status CHAR(100) NULL");
		}
		if (!StorageUtils.tableExists(db, "zan_list")) {
			ZanDatabase.getInstance().createTable(db);
		}
		if (!StorageUtils.tableExists(db, "external_music_list")) {
			ExternalMusicTable.createTable(db);
		}
		if (!StorageUtils.tableExists(db, "external_ttf_list")) {
			ExternalTtfTable.createTable(db);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Each step checks oldVersion on its own; for example, upgrading 5 to 12 skips the first
		// two blocks and runs the version 6, 7, 11 and 12 steps in that order.
		if (oldVersion < 2) {
			// 点赞功能
			ZanDatabase.getInstance().createTable(db);
			addVideoColumns(db);
		}
		if (oldVersion < 3 && newVersion >= 3) {
			ExternalMusicTable.createTable(db);
		}
		if (oldVersion < 6 && newVersion >= 6) {
			addVideoInfoColumns(db);
		}
		if (oldVersion < 7 && newVersion >= 7) {
			ExternalTtfTable.createTable(db);
		}
		if (oldVersion < 11 && newVersion >= 11) {
			ExternalMusicTable.createTable(db);
		}
		if (oldVersion < 12 && newVersion >= 12) {
			// Any failure of this ALTER is ignored, so the upgrade still finishes.
			try {
				db.execSQL("ALTER TABLE my_video_list ADD _upload_status CHAR(100) NULL");
			} catch (Exception e) {
			}
		}
	}

	/**
	 * SQLite adds one column per ALTER TABLE statement, and NOT NULL columns need a DEFAULT so
	 * that existing rows get a value.
	 */
	private void addVideoColumns(SQLiteDatabase db) {
		db.execSQL("ALTER TABLE my_video_list ADD _vid INTEGER NOT NULL DEFAULT 0");
		db.execSQL("ALTER TABLE my_video_list ADD _check INTEGER NOT NULL DEFAULT 0");

		db.execSQL("ALTER TABLE my_video_list ADD _title CHAR(100)");
		db.execSQL("ALTER TABLE my_video_list ADD _author  CHAR(100)");
		db.execSQL("ALTER TABLE my_video_list ADD _author_head_icon  CHAR(100)");
		db.execSQL("ALTER TABLE my_video_list ADD _location  CHAR(100)");
		db.execSQL("ALTER TABLE my_video_list ADD _video_snapshot_times  CHAR(100)");
		db.execSQL("ALTER TABLE my_video_list ADD _video_platform INTEGER NOT NULL DEFAULT 0");
	}

	private void addVideoInfoColumns(SQLiteDatabase db) {
		db.execSQL("ALTER TABLE my_video_list ADD _date INTEGER NOT NULL DEFAULT 0");
		db.execSQL("ALTER TABLE my_video_list ADD _duration INTEGER NOT NULL DEFAULT 0");
		db.execSQL("ALTER TABLE my_video_list ADD _data_path CHAR(100)");
		db.execSQL("ALTER TABLE my_video_list ADD _width INTEGER NOT NULL DEFAULT 0");
		db.execSQL("ALTER TABLE my_video_list ADD _height INTEGER NOT NULL DEFAULT 0");
	}

}
