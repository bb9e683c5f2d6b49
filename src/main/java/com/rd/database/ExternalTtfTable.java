/*
 * Builds the table of downloaded fonts, where each row holds a title, a URL and a local path.
 * Calling it again wipes any rows already stored.
 */
package com.rd.database;

import android.database.sqlite.SQLiteDatabase;

public class ExternalTtfTable {
	/**
	 * Drops and recreates external_ttf_list, the downloaded fonts, discarding its rows. SQL errors
	 * are printed, not thrown.
	 */
	public static void createTable(SQLiteDatabase db) {
		try {
			db.execSQL("DROP TABLE IF EXISTS external_ttf_list");
			db.execSQL("CREATE TABLE external_ttf_list ("
					+ "_id INTEGER PRIMARY KEY,"
					+ "_title TEXT,"
					+ "_url  TEXT,"
					+ "_localpath  TEXT )");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
