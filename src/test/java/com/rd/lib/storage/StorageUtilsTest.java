/*
 * Checks how StorageUtils chooses its database and log folders from the external storage state
 * under Robolectric. Each storage state is set on the shadow environment before StorageUtils.init
 * runs, and init is called again after every change. The expected paths are built once, in fields,
 * from the same Environment and Context calls. The log test links LogUtils and StorageUtils by
 * writing through one and reading the file back from the other's log folder.
 */
package com.rd.lib.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.rd.util.LogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StorageUtilsTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * The app folder on external storage, with a trailing slash; the database folder expected
	 * under it is this plus "database/".
	 */
	private final String appDir = Environment.getExternalStorageDirectory().getPath() + "/17Rd/";
	/**
	 * The folder for the app's own databases, taken as the parent of a database path for any name;
	 * the trailing slash matches the form the getters return.
	 */
	private final String internalDir = context.getDatabasePath("x").getParent() + "/";

	@Test
	public void databaseLivesOnTheCardWhereItCanBeWrittenElseInTheAppsFolder() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		StorageUtils.init(context, 2);
		assertEquals(appDir + "database/", StorageUtils.getDatabaseDir());
		assertEquals(internalDir, StorageUtils.getSecondaryDatabaseDir());

		// With the card removed the two folders swap: the internal folder becomes primary and the
		// card folder becomes the secondary.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		StorageUtils.init(context, 2);
		assertEquals(internalDir, StorageUtils.getDatabaseDir());
		assertEquals(appDir + "database/", StorageUtils.getSecondaryDatabaseDir());
	}

	@Test
	public void aSecondaryDatabaseIsFoundAndItsTablesSeen() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		StorageUtils.init(context, 2);
		// With the card mounted the secondary folder is the internal one, so the database below is
		// created there.
		assertFalse(StorageUtils.secondaryDatabaseExists("old.db"));
		// The folder may not exist yet under Robolectric, and opening the database file fails
		// without it.
		new File(internalDir).mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(internalDir + "old.db", null);
		db.execSQL("CREATE TABLE zan_list (_id INTEGER PRIMARY KEY)");
		assertTrue(StorageUtils.secondaryDatabaseExists("old.db"));
		assertTrue(StorageUtils.tableExists(db, "zan_list"));
		assertFalse(StorageUtils.tableExists(db, "my_video_list"));
		db.close();
	}

	@Test
	public void theLogWrittenTodayIsInTheFolderTheFeedbackUploads() throws Exception {
		// LogUtils is rooted at the storage folder, and today's file is then looked for in
		// StorageUtils' log folder.
		LogUtils.init(StorageUtils.getStorageDir());
		LogUtils.log("upload failed");
		// The file name is the current date as year-month-day plus ".log"; Locale.US keeps the
		// digits ASCII whatever the default locale is.
		File today = new File(StorageUtils.getLogDirectory(),
				new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()) + ".log");
		assertTrue(new String(Files.readAllBytes(today.toPath()), "UTF-8").contains("upload failed"));
	}
}
