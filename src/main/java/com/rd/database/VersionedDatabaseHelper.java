/*
 * Opens and caches one SQLite database file in a directory the caller chooses, bringing its stored
 * schema version up to the requested one. getWritableDatabase and getReadableDatabase both lock
 * the helper and share getDatabaseLocked, which reuses the cached handle or opens the file. After
 * opening it runs onConfigure, then, when the stored version differs, onCreate, onUpgrade or
 * onDowngrade inside a transaction, then onOpen. Subclasses supply onCreate and onUpgrade, and
 * close releases the cached handle.
 */
package com.rd.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.rd.lib.storage.AppContext;

import java.io.File;

public abstract class VersionedDatabaseHelper {
	private final static String TAG = VersionedDatabaseHelper.class.getSimpleName();
	private final Context context;
	private final String directory;
	private final String fileName;
	private final SQLiteDatabase.CursorFactory cursorFactory;
	private final int version;
	private final DatabaseErrorHandler errorHandler;
	private SQLiteDatabase database;
	/**
	 * True while getDatabaseLocked is opening the file, so a hook that asks for the database
	 * again, or a call to close, throws instead of recursing.
	 */
	private boolean initializing;

	public VersionedDatabaseHelper(Context context, String directory, String name, 
			SQLiteDatabase.CursorFactory factory, int version) {
		this(context, directory, name, factory, version, null);
	}

	public VersionedDatabaseHelper(Context context, String directory, String name, 
			SQLiteDatabase.CursorFactory cursorFactory, int version, 
			DatabaseErrorHandler errorHandler) {
		// Version 0 is kept as the mark of a new file that needs onCreate.
		if (version < 1) {
			throw new IllegalArgumentException("Version must be >= 1, was " + version);
		}

		this.directory = directory;
		this.context = context;
		this.fileName = name;
		this.cursorFactory = cursorFactory;
		this.version = version;
		this.errorHandler = errorHandler;
	}

	public SQLiteDatabase getWritableDatabase() {
		synchronized (this) {
			return getDatabaseLocked(true);
		}
	}

	public SQLiteDatabase getReadableDatabase() {
		synchronized (this) {
			return getDatabaseLocked(false);
		}
	}
    
	@SuppressLint("NewApi")
	private SQLiteDatabase getDatabaseLocked(boolean writable) {
		// A closed cached handle is dropped. An open one is returned for reads, or for writes when
		// it is not read-only; a read-only handle asked for writing falls through and is reopened.
		if (database != null) {
			if (!database.isOpen()) {
				database = null;
			} else if (!writable || !database.isReadOnly()) {
				return database;
			}
		}

		if (initializing) {
			throw new IllegalStateException("getDatabase called recursively");
		}

		SQLiteDatabase db = database;
		try {
			initializing = true;

			if (fileName == null) {
				// A null name gives an in-memory database.
				db = SQLiteDatabase.create(null);
			} else {
				try {
					String dbPath = getDatabaseFile(directory, fileName).getPath();
					if (AppContext.supportsErrorHandler()) {
						db = SQLiteDatabase.openOrCreateDatabase(dbPath, cursorFactory, errorHandler);
					} else {
						db = SQLiteDatabase.openOrCreateDatabase(dbPath, cursorFactory);
					}
				} catch (SQLiteException ex) {
					// For readers only, a failure to open read-write falls back to a read-only
					// open, using the path from context.getDatabasePath rather than directory.
					if (writable) {
						throw ex;
					}
					Log.e(TAG, "Couldn't open " + fileName
							+ " for writing (will try read-only):", ex);
					String path = context.getDatabasePath(fileName).getPath();
					if (AppContext.supportsErrorHandler()) {
						db = SQLiteDatabase.openDatabase(path, cursorFactory,
								SQLiteDatabase.OPEN_READONLY, errorHandler);
					} else {
						db = SQLiteDatabase.openDatabase(path, cursorFactory,
								SQLiteDatabase.OPEN_READONLY);
					}
				}
			}

			onConfigure(db);

			final int version = db.getVersion();
			// For example, a new file reports version 0 and this.version is 1, so onCreate runs
			// and the version becomes 1 in the same transaction; if onCreate throws, the
			// transaction rolls back, the version stays 0 and the next open tries again.
			if (version != this.version) {
				if (db.isReadOnly()) {
					throw new SQLiteException("Can't upgrade read-only database from version " + db.getVersion() + " to "
                            + this.version + ": " + fileName);
				}

				db.beginTransaction();
				try {
					if (version == 0) {
						onCreate(db);
					} else {
						if (version > this.version) {
							onDowngrade(db, version, this.version);
						} else {
							onUpgrade(db, version, this.version);
						}
					}
					db.setVersion(this.version);
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
			}

			onOpen(db);

			if (db.isReadOnly()) {
				Log.w(TAG, "Opened " + fileName + " in read-only mode");
			}

			database = db;
			return db;
		} finally {
			initializing = false;
			// Closes a handle that was opened but never cached because a step above threw.
			if (db != null && db != database) {
				db.close();
			}
		}
	}

	public synchronized void close() {
		if (initializing) {
			throw new IllegalStateException("Closed during initialization");
		}

		if (database != null && database.isOpen()) {
			database.close();
			database = null;
		}
	}
	
	public void onConfigure(SQLiteDatabase db) {
		
	}
	/**
	 * By default a stored version above the requested one is refused.
	 */
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		throw new SQLiteException("Can't downgrade database from version "
				+ oldVersion + " to " + newVersion);
	}
	public void onOpen(SQLiteDatabase db) {
		
	}

	public abstract void onCreate(SQLiteDatabase db);
	public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

	protected File getDatabaseFile(String directory, String databaseName) {
		if (directory == null) {
			directory = "";
		}
		File file = new File(directory);
		File newFile = new File(file.getPath(), databaseName);
		// The directory is created when missing, so openOrCreateDatabase can create the file
		// inside it.
		if (!file.exists()) {
			file.mkdirs();
		}
		return newFile;
	} 
}
