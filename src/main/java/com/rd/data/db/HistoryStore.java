/*
 * Keeps a search-history list in SQLite behind one shared instance: addHistory inserts a text
 * unless an identical row exists, getHistory returns all rows newest first, and clearHistory
 * empties the table.
 */
package com.rd.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.rd.model.HistoryInfo;
import com.rd.xpk.editor.util.Logger;

import java.util.ArrayList;

public class HistoryStore
{
    private final String tag = toString();
    private static HistoryStore instance = null;
    private HistoryDbHelper dbHelper;

    private HistoryStore(Context ctx)
    {
        this.dbHelper = new HistoryDbHelper(ctx);
        // Opening the database here makes the helper create the table on first use, before any
        // query runs.
        dbHelper.getWritableDatabase();
    }
    

    public static HistoryStore getInstance(Context ctx)
    {
        // Only the first caller's Context builds the helper; Contexts passed later are ignored.
        if (instance == null)
        {
            instance = new HistoryStore(ctx);
        }
        return instance;
    }


    public void addHistory(String history)
    {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor c = db.query("search_hository", new String[] { "_content" },
				"_content = ? ", new String[] { history }, null, null,
				"_id desc ");
		ArrayList<String> ids = new ArrayList<String>();
		if (c != null) {
			while (c.moveToNext()) {
				ids.add(c.getString(0));
			}
			c.close();
		}
		// Inserts only when no stored row equals the text, so repeating a search adds no
		// duplicate.
		if (!ids.contains(history)) {
			ContentValues values = new ContentValues();
			String old = history.trim();
			values.put("_content", old);
			int ret = (int) db.insert("search_hository", null, values);
			db.close();
			Logger.debug(tag, "add...." + ret);
		}
		ids.clear();
    }


    public ArrayList<HistoryInfo> getHistory()
    {
        // Stays null if the query gives no cursor; an empty table gives an empty list instead.
        ArrayList<HistoryInfo> mlist = null;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor c = db.query("search_hository", null, null, null, null, null, "_id desc ");
        if (null != c)
        {
            mlist = new ArrayList<HistoryInfo>();
            while (c.moveToNext())
            {
                // Rows come newest first because they are sorted by _id descending; column 0 is
                // the id and column 1 the text.
                HistoryInfo info = new HistoryInfo(c.getString(1), c.getInt(0));
                mlist.add(info);
            }
            c.close();
        }
        return mlist;
    }


    public void clearHistory()
    {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // A null where clause deletes every row; ret is the number removed.
        int ret = db.delete("search_hository", null, null);
        Logger.debug(tag, "clear...." + ret);

    }
}
