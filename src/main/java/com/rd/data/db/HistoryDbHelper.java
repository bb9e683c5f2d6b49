/*
 * Opens the local SQLite file holding search history and creates its one table of numbered text
 * rows, which HistoryStore reads and writes.
 */
package com.rd.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HistoryDbHelper extends SQLiteOpenHelper
{

    private static final String KX_DATABASE_NAME = "internal_kx.db";
    private static final int KX_DATABASE_VERSION = 1;

    public HistoryDbHelper(Context context)
    {
        super(context, KX_DATABASE_NAME, null, KX_DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // HistoryStore reads column 0 as the id and column 1 as the text, so keep this column
        // order.
        db.execSQL("CREATE TABLE search_hository (_id INTEGER PRIMARY KEY,_content TEXT )");
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }


}
