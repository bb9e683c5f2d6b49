/*
 * Recreates the external_music_list table from scratch on the given database, discarding any
 * existing rows; any SQL error is printed and swallowed.
 */
package com.rd.database;

import android.database.sqlite.SQLiteDatabase;

public class ExternalMusicTable {
	private static ExternalMusicTable instance = null;

	public static void createTable(SQLiteDatabase db) {
		try {
			db.execSQL("DROP TABLE IF EXISTS external_music_list");
			db.execSQL("CREATE TABLE external_music_list ("
					+ "_id INTEGER PRIMARY KEY,"
					+ "_title TEXT,"
					+ "_summary TEXT,"
					+ "_url  TEXT,"
					+ "_localpath  TEXT,"
					+ "_imageurl TEXT )");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
