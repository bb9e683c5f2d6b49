/*
 * Runs MainActivity's "me" tab under Robolectric against a StubServer that is started before and
 * stopped after each test. The helpers build what a test needs: clip writes a video file and
 * registers its metadata, recorded also adds that file as a row in VideoListManager, waitFor polls
 * a condition while advancing the main looper, and pullUp drags the list upward. Gallery answers
 * as the media store only in tests that register it with setupContentProvider. tearDown resets the
 * static state the tests share (the list manager, the editor launcher, Gallery.videos and the two
 * named files), so one test's videos never show up in the next.
 */
package com.rd.kx;

import static com.rd.kx.MessageTabTest.follow;
import static com.rd.kx.MessageTabTest.openTab;
import static com.rd.login.UserLoginTest.loginOnScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rd.database.MyVideoContentProvider;
import com.rd.kx.resources.ResourceIds;
import com.rd.kx.upload.VideoUploadHandler;
import com.rd.kx.videolist.VideoListManager;
import com.rd.lib.storage.StorageUtils;
import com.rd.login.UserLogin;
import com.rd.login.UserLoginTest;
import com.rd.media.modal.VideoItem;
import com.rd.net.HttpClient2;
import com.rd.stubserver.StubServer;
import com.rd.xpkuisdk.EditorLauncher;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.Callable;

import org.apache.http.message.BasicNameValuePair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** The "me" tab: the profile header, the own video list, its upload progress and its end. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

	/** The device's media store, holding the given video files (id = index + 1). */
	public static class Gallery extends ContentProvider {
		/**
		 * Static, so a test assigns it before registering the provider; tearDown puts back an
		 * empty array.
		 */
		static File[] videos = {};

		public boolean onCreate() {
			return true;
		}

		/**
		 * Rows are produced only for the external video URI; any other URI gets an empty cursor
		 * with the same four columns, because the URI check sits in the loop condition. Example:
		 * videos {clip, camera} gives (1, clip's path, 5000, 1000) and (2, camera's path, 5000,
		 * 1001).
		 */
		public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
			MatrixCursor c = new MatrixCursor(new String[] { "_id", "_data", "duration", "datetaken" });
			for (int i = 0; uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI) && i < videos.length; i++) {
				c.addRow(new Object[] { i + 1, videos[i].getPath(), 5000, 1000 + i });
			}
			return c;
		}

		public String getType(Uri uri) {
			return null;
		}

		/** Like the platform from SDK 29: a new row is numbered, a file path given with it is refused. */
		public Uri insert(Uri uri, ContentValues v) {
			if (v.containsKey(MediaStore.MediaColumns.DATA)) {
				throw new IllegalArgumentException("Mutation of _data is not allowed.");
			}
			// Every accepted insert answers with id 99 appended, whatever the values.
			return ContentUris.withAppendedId(uri, 99);
		}

		/**
		 * Reports zero rows changed and changes nothing; update below does the same.
		 */
		public int delete(Uri uri, String s, String[] a) {
			return 0;
		}

		public int update(Uri uri, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		// Reports external storage as mounted before each test.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@After
	public void tearDown() {
		StubServer.stop();
		VideoListManager.getInstance().release();
		EditorLauncher.release(RuntimeEnvironment.getApplication()); // the edit left the editor's launch waiting
		Gallery.videos = new File[0];
		// The app's video list outlives a test (its folder is set once a run): files gone, rows go.
		new File(StorageUtils.getStorageDirectory(), "clip.mp4").delete();
		new File(StorageUtils.getStorageDirectory(), "camera.mp4").delete();
	}

	/** A 5 s video file in the storage folder. */
	static File clip(String name) throws Exception {
		File clip = new File(StorageUtils.getStorageDirectory(), name);
		try (FileOutputStream out = new FileOutputStream(clip)) {
			// Writes 3,000,000 zero bytes; the content is never decoded, since the metadata below
			// answers for it.
			out.write(new byte[3000000]);
		}
		// The shadow retriever keys these four entries by path, so a file moved elsewhere needs
		// them registered again, as the scan test does.
		for (int[] kv : new int[][] { { 24, 0 }, { 18, 64 }, { 19, 36 }, { 9, 5000 } }) {
			ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), kv[0], String.valueOf(kv[1]));
		}
		return clip;
	}

	/** A video the app recorded: its file in the storage folder and its row in the app's list. */
	static File recorded(String name, long id) throws Exception {
		File clip = clip(name);
		VideoItem video = new VideoItem();
		video.setLocalPath(clip.getPath());
		video.setTitleValue("海边");
		video.setDate(new Date());
		video.setDuration(5000);
		// init is called on every use with the application; updateVideoRow then stores the row
		// under the caller's id.
		VideoListManager.getInstance().init(RuntimeEnvironment.getApplication());
		VideoListManager.getInstance().updateVideoRow(video, id, true, clip.getPath());
		return clip;
	}

	/** Runs the main looper, its clock included, until done. */
	static void waitFor(Callable<Boolean> done) throws Exception {
		// The condition is checked before each round, so one that is already true returns without
		// idling. Each failing round advances the looper clock 50 ms and sleeps 20 ms of real
		// time; it fails after 10 s of wall time. Example: true on the third check means two
		// rounds, 100 ms of looper time.
		for (long end = System.currentTimeMillis() + 10000; !done.call(); Thread.sleep(20)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	static String text(View parent, int id) {
		// Throws when the id is absent or the view is not a TextView.
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Scrolls the list to its end and pulls it up. */
	private static void pullUp(View list) {
		ListView rows = (ListView) list.findViewById(android.R.id.list);
		// Jumps to the last row and idles 100 ms so the list is laid out at its end before the
		// drag.
		rows.setSelection(rows.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		long t = SystemClock.uptimeMillis();
		// The drag starts at 80% of the height and rises by half of it. Example: height 800 gives
		// down at y 640, then move and up at y 240, 50 ms and 100 ms after t.
		float x = list.getWidth() / 2f, y = list.getHeight() * 0.8f;
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - list.getHeight() / 2f, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - list.getHeight() / 2f, 0));
		// A second of looper time lets the list react to the release, for example with a toast.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void ownVideoIsListedUnderTheProfileAndShowsItsUploadProgress() throws Exception {
		String me = UserLoginTest.register("13800000001", "secret1");
		String fan = UserLoginTest.register("13800000002", "secret1");
		// With the fan following the user, the header must show one fan.
		follow(fan, me);
		// The login screen finishes once the login is done.
		waitFor(loginOnScreen("13800000001", "secret1")::isFinishing);
		File clip = recorded("clip.mp4", 7);

		final MainActivity main = openTab(ResourceIds.Id.tv_bottom_bar_me);
		final ListView list = (ListView) main.findViewById(android.R.id.list);
		// With one recorded video the adapter holds three rows, and the video is read at position
		// 1 below.
		waitFor(() -> "粉丝 1".equals(text(list, ResourceIds.Id.header_fans)) && list.getAdapter().getCount() == 3);
		// The local video counter shows the one recorded row.
		assertEquals("1", text(main.findViewById(ResourceIds.Id.local_video), ResourceIds.Id.radio_num));
		assertEquals("海边", text(list, ResourceIds.Id.tvMainVideoTitle));
		assertEquals("未分享", text(list, ResourceIds.Id.btnLocalVideoShare));
		list.findViewById(ResourceIds.Id.local_collect).performClick();
		// Clicking local_collect must start KxspPersonalActivity with extra value 3.
		Intent collect = shadowOf(main).getNextStartedActivity();
		assertEquals(KxspPersonalActivity.class.getName(), collect.getComponent().getClassName());
		assertEquals(3, collect.getIntExtra("点击头像。进入网页默认选中项", -1));

		VideoItem item = (VideoItem) list.getItemAtPosition(1);
		// The clip's path is passed for both path arguments, with an empty string between them.
		VideoUploadHandler.getInstance().uploadAndShare(main, item, clip.getPath(), "", clip.getPath());
		final View bar = list.findViewById(ResourceIds.Id.uploader_item_progress);
		// Waits until the progress bar shows a value past 0%, proving the upload reports progress
		// while it runs.
		waitFor(() -> bar.getVisibility() == View.VISIBLE && !text(bar, ResourceIds.Id.uploader_item_progress_text).equals("0%"));
		assertEquals("上传中", text(list, ResourceIds.Id.btnLocalVideoShare));
		waitFor(() -> "已分享".equals(text(list, ResourceIds.Id.btnLocalVideoShare)));
		// Once shared, the progress bar is hidden again.
		assertEquals(View.GONE, list.findViewById(ResourceIds.Id.uploader_item_progress).getVisibility());
	}

	@Test
	public void loggedOutTheHeaderOffersLoginAndTheListDoesNotLoadMore() throws Exception {
		// No login here, yet the recorded row is still listed.
		recorded("clip.mp4", 7);
		final MainActivity main = openTab(ResourceIds.Id.tv_bottom_bar_me);
		final ListView list = (ListView) main.findViewById(android.R.id.list);
		waitFor(() -> list.getAdapter().getCount() == 3);
		assertEquals(main.getString(ResourceIds.StringIds.nologin), text(list, ResourceIds.Id.local_head_nick));
		// The menu stays hidden while logged out.
		assertFalse(main.findViewById(ResourceIds.Id.local_menu).isShown());
		pullUp(main.findViewById(ResourceIds.Id.lvMyVideoList));
		// Logged out, pulling up shows no toast; the gallery test below shows the end-of-list
		// toast when logged in.
		assertNull(ShadowToast.getLatestToast());
		// The header's edit button leads to the login screen.
		main.findViewById(ResourceIds.Id.local_head_edit).performClick();
		assertEquals(UserLogin.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void closingTheAppEndsTheListsShareCheckThread() throws Exception {
		// Counted by thread name, so a baseline is taken first and only the difference is
		// asserted.
		long before = checkThreads();
		ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
		app.get().findViewById(ResourceIds.Id.tv_bottom_bar_me).performClick();
		// Idling runs the work the click posted, so the thread exists before it is counted.
		shadowOf(Looper.getMainLooper()).idle();
		// Opening the tab must start exactly one more such thread.
		assertEquals(before + 1, checkThreads());
		app.pause().stop().destroy();
		// The thread ends asynchronously after destroy, so this polls instead of asserting once.
		waitFor(() -> checkThreads() == before);
	}

	private static long checkThreads() {
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("check") && t.isAlive()).count();
	}

	@Test
	public void onlyTheAppsOwnGalleryVideosAreListedAndPullingUpEndsTheList() throws Exception {
		UserLoginTest.register("13800000001", "secret1");
		waitFor(loginOnScreen("13800000001", "secret1")::isFinishing);
		File camera = new File(StorageUtils.getStorageDirectory(), "camera.mp4");
		// An empty file that is not in the app's list and has no metadata.
		new FileOutputStream(camera).close();
		// The clip gets id 7 in the app's list; in Gallery it is row 1 and camera is row 2.
		Gallery.videos = new File[] { recorded("clip.mp4", 7), camera };
		Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);

		final MainActivity main = openTab(ResourceIds.Id.tv_bottom_bar_me);
		final ListView list = (ListView) main.findViewById(android.R.id.list);
		// Three rows means only one video row, even though the gallery holds two files.
		waitFor(() -> list.getAdapter().getCount() == 3
				&& "我好像忘记了签名了哟!".equals(text(list, ResourceIds.Id.header_summary)));
		// The listed item carries the gallery's id 1, not the id 7 given to recorded.
		assertEquals(1L, ((VideoItem) list.getItemAtPosition(1)).getId());
		pullUp(main.findViewById(ResourceIds.Id.lvMyVideoList));
		assertEquals("视频加载完成", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aRowPlaysInPlaceThenFullScreenAndOpensTheEditor() throws Exception {
		ShadowStatFs.registerStats(StorageUtils.getStorageDirectory(), 100000, 50000, 50000); // room to record
		File clip = recorded("clip.mp4", 7);
		final MainActivity main = openTab(ResourceIds.Id.tv_bottom_bar_me);
		final ListView list = (ListView) main.findViewById(android.R.id.list);
		waitFor(() -> list.getAdapter().getCount() == 3);
		// Playing in place shows the inline player's bottom bar.
		list.findViewById(ResourceIds.Id.ivLocalVideoPlayBtn).performClick();
		View bar = list.findViewById(ResourceIds.Id.llVideoDetailPlayerBottom);
		assertEquals(View.VISIBLE, bar.getVisibility());
		bar.findViewById(ResourceIds.Id.btnVideoPlayZoom).performClick();
		Intent full = shadowOf(main).getNextStartedActivity();
		// The zoom button starts the full screen player on the clip's own path.
		assertEquals(clip.getPath(), full.getStringExtra("localpath"));
		// Builds the player from that intent to check that it sets up.
		Robolectric.buildActivity(PlayVideoActivity.class, full).setup();

		Thread.sleep(1000); // clicks closer than a second are dropped
		list.findViewById(ResourceIds.Id.btnNewItemEdit).performClick();
		// Idling runs what the click posted before the started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent editor = shadowOf(main).getNextStartedActivity();
		assertEquals("com.rd.xpkuisdk.EditPreviewActivity", editor.getComponent().getClassName());
	}

	@Test
	public void anUploadedRowIsDeletedOnTheServerAndLocally() throws Exception {
		UserLoginTest.register("13800000001", "secret1");
		waitFor(loginOnScreen("13800000001", "secret1")::isFinishing);
		File clip = recorded("clip.mp4", 7);
		Gallery.videos = new File[] { clip };
		Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
		final MainActivity main = openTab(ResourceIds.Id.tv_bottom_bar_me);
		final ListView list = (ListView) main.findViewById(android.R.id.list);
		waitFor(() -> list.getAdapter().getCount() == 3);
		// The upload must finish as shared before the delete, so the delete reaches the server.
		VideoUploadHandler.getInstance().uploadAndShare(main, (VideoItem) list.getItemAtPosition(1), clip.getPath(), "", clip.getPath());
		waitFor(() -> "已分享".equals(text(list, ResourceIds.Id.btnLocalVideoShare)));

		list.findViewById(ResourceIds.Id.btnNewItemDelete).performClick();
		// The delete button opens a dialog; choosing its item 2 deletes the row.
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(ResourceIds.Id.lvItems)).performItemClick(2);
		// The list falls from three rows to two.
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertFalse(clip.exists());
		// The server's info request for fid 1001 must answer with its not-found text.
		assertTrue(HttpClient2.request("http://media-api.example/app/openapi/upfile/getinfo",
				new BasicNameValuePair("fid", "1001")).contains("视频不存在"));
	}

	@Test
	public void aScanAddsTheVideosItFindsToTheAppsIndex() throws Exception {
		// The scan screen opens at the card's root; a video saved in the app's folder (17Rd/video) is
		// indexed under its path in lower case.
		ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("card"));
		File saved = new File(StorageUtils.getVideoSavePath());
		// The clip is moved to the app's save path; its metadata stays registered under the old
		// path.
		clip("found.mp4").renameTo(saved);
		for (int[] kv : new int[][] { { 24, 0 }, { 18, 64 }, { 19, 36 }, { 9, 5000 } }) {
			ShadowMediaMetadataRetriever.addMetadata(saved.getPath(), kv[0], String.valueOf(kv[1]));
		}
		final MainActivity main = openTab(ResourceIds.Id.tv_bottom_bar_me);
		final ListView list = (ListView) main.findViewById(android.R.id.list);
		// With no recorded video the tab lists two rows.
		waitFor(() -> list.getAdapter().getCount() == 2);
		list.findViewById(ResourceIds.Id.rlLoadLocalVideo).performClick();
		// The scan screen is built from the intent the row's click started.
		SightseeingFileActivity scan = Robolectric.buildActivity(SightseeingFileActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		scan.findViewById(ResourceIds.Id.tv_BeginScan).performClick();
		waitFor(scan::isFinishing);
		// The file is removed before reading, since the index row is what is checked.
		saved.delete();
		try (Cursor index = main.getContentResolver().query(MyVideoContentProvider.CONTENT_URI, null, null, null, null)) {
			assertTrue(index.moveToNext());
			// The index stores the path in lower case and the duration from the metadata.
			assertEquals(saved.getPath().toLowerCase(), index.getString(index.getColumnIndex("_path")));
			assertEquals(5000, index.getLong(index.getColumnIndex("_duration")));
		}
		// tearDown does not clear this index, so the rows are deleted here.
		main.getContentResolver().delete(MyVideoContentProvider.CONTENT_URI, null, null);
	}
}
