/*
 * Drives the video share screen through Robolectric, reaching it the ways the app does: from the
 * home tab's editor export, from a Me-tab row's share sheet, or from a theme page's recording.
 * setUp starts the StubServer, mounts external storage and logs a fresh account in before each
 * test. tearDown stops the server, removes the Weibo account, releases the VideoListManager
 * singleton and deletes the files saved under storage, so tests don't see each other's videos.
 * exported and sharedFromMe each build the share activity from the intent the previous screen
 * started, and the tests then click through it and poll with waitFor until a background result
 * appears.
 */
package com.rd.kx;

import static com.rd.kx.MessageTabTest.openTab;
import static com.rd.kx.MeTabTest.waitFor;
import static com.rd.login.UserLoginTest.loginOnScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.rd.kx.resources.ResourceIds;
import com.rd.kx.videolist.VideoListManager;
import com.rd.lib.storage.StorageUtils;
import com.rd.login.UserLoginTest;
import com.rd.media.modal.VideoItem;
import com.rd.net.HttpClient2;
import com.rd.stubserver.StubServer;
import com.rd.ui.CircleProgressDialog;
import com.rd.util.ActionManager;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;

/** The share screen as the editor's result opens it: saving, uploading, the cover and the topic. */
@RunWith(RobolectricTestRunner.class)
public class VideoShareTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		// Mounted state is set before any screen runs, since the save and storage paths used below
		// sit on external storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		UserLoginTest.register("13800000001", "secret1");
		// The login screen finishes only after a successful sign-in, so waiting for isFinishing
		// leaves the session logged in for every test.
		waitFor(loginOnScreen("13800000001", "secret1")::isFinishing);
	}

	@After
	public void tearDown() {
		StubServer.stop();
		// Clears the token the GIF tests store for Weibo, so a later test starts without it.
		ShareSDK.getPlatform(SinaWeibo.NAME).removeAccount();
		VideoListManager.getInstance().release();
		// Empties the folder holding the save path, which is where savedVideoIsListedUnderMe
		// expects its copy, so a saved video can't show up in the next test's Me list.
		for (File f : new File(StorageUtils.getVideoSavePath()).getParentFile().listFiles()) {
			f.delete();
		}
		new File(StorageUtils.getStorageDirectory(), "clip.mp4").delete();
	}

	/** The share screen the editor's export opens, from the home tab's senior edit. */
	private static VideoShareActivity exported(File clip) {
		MainActivity main = openTab(ResourceIds.Id.iv_bottom_bar_home);
		main.findViewById(ResourceIds.Id.tv_main_home_senior_edit).performClick();
		// Takes the editor's start intent off the queue, so the next getNextStartedActivity
		// returns the share screen's intent.
		shadowOf(main).getNextStartedActivity();
		main.sendBroadcast(new Intent("导出的视频的广播").putExtra("导出的视频的地址", clip.getPath()));
		// The broadcast is delivered through the main looper; idling it runs the receiver, which
		// starts the share screen.
		shadowOf(Looper.getMainLooper()).idle();
		Intent share = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(VideoShareActivity.class, share).setup().get();
	}

	@Test
	public void savedVideoIsListedUnderMe() throws Exception {
		// Registers the Gallery provider from MeTabTest under the MediaStore authority, so the
		// app's media calls during the save reach it.
		Robolectric.setupContentProvider(MeTabTest.Gallery.class, MediaStore.AUTHORITY);
		VideoShareActivity share = exported(MeTabTest.clip("clip.mp4"));
		((EditText) share.findViewById(ResourceIds.Id.etShareContent)).setText("海边");
		share.findViewById(ResourceIds.Id.btnNavigationNext).performClick();
		// Runs the click's posted work before polling for the screen to close.
		shadowOf(Looper.getMainLooper()).idle();
		waitFor(share::isFinishing);

		MainActivity main = openTab(ResourceIds.Id.tv_bottom_bar_me);
		final ListView list = (ListView) main.findViewById(android.R.id.list);
		// The Me list fills asynchronously, so the test waits for its count rather than reading it
		// at once.
		waitFor(() -> list.getAdapter().getCount() == 3);
		VideoItem saved = (VideoItem) list.getItemAtPosition(1);
		assertEquals(99, saved.getId());
		// The saved copy must sit in the 17Rd/video folder under the storage directory, not at the
		// clip's original place.
		assertEquals(new File(StorageUtils.getStorageDirectory(), "17Rd/video").getPath(), new File(saved.getUrlOrPath()).getParent());
	}

	@Test
	public void aVideoThatCantBeSavedStaysWhereItWas() throws Exception {
		File clip = MeTabTest.clip("clip.mp4");
		try (RandomAccessFile sparse = new RandomAccessFile(clip, "rw")) {
			// setLength makes a sparse file reporting free space plus 1L<<30 (1,073,741,824)
			// bytes, so its size exceeds what the folder can take without that data being written.
			sparse.setLength(clip.getParentFile().getFreeSpace() + (1L << 30)); // more than the storage holds
		}
		VideoShareActivity share = exported(clip);
		((EditText) share.findViewById(ResourceIds.Id.etShareContent)).setText("海边");
		share.findViewById(ResourceIds.Id.btnNavigationNext).performClick();
		waitFor(() -> "保存失败,空间不足!".equals(UserLoginTest.lastToast()));
		// The failed save must leave the source file in place.
		assertTrue(clip.exists());
	}

	/** The share screen a row of the Me tab opens (sheet item 0 the video, 1 the GIF), for a video of the app's list the editor can't read. */
	static VideoShareActivity sharedFromMe(int sheetItem) throws Exception {
		File clip = MeTabTest.recorded("clip.mp4", 7);
		// The times are milliseconds multiplied by 1000 because the retriever is keyed in
		// microseconds, so 1250 ms registers at 1,250,000.
		ShadowMediaMetadataRetriever.reset(); // only the platform's frames, at the three shots' times
		for (long ms : new long[] { 0, 1250, 2500 }) {
			ShadowMediaMetadataRetriever.addFrame(clip.getPath(), ms * 1000, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
		}
		MainActivity main = openTab(ResourceIds.Id.tv_bottom_bar_me);
		ListView list = (ListView) main.findViewById(android.R.id.list);
		waitFor(() -> list.getAdapter().getCount() == 3);
		// findViewById on the list returns the first share button it finds among the rows.
		list.findViewById(ResourceIds.Id.btnLocalVideoShare).performClick();
		// The share button opens a sheet dialog; its lvContent list holds the choices that
		// sheetItem indexes.
		ListView sheet = (ListView) ShadowDialog.getLatestDialog().findViewById(ResourceIds.Id.lvContent);
		shadowOf(sheet).performItemClick(sheetItem);
		Intent share = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(VideoShareActivity.class, share).setup().get();
	}

	@Test
	public void sharedVideoEndsUploadedOnTheServer() throws Exception {
		VideoShareActivity share = sharedFromMe(0);
		share.findViewById(ResourceIds.Id.ll_myshare_layout).performClick();
		ShadowDialog.getLatestDialog().findViewById(ResourceIds.Id.btnPositive).performClick(); // on mobile data
		// The status request is sent again on every poll until the server reports file 1001 with
		// status 0, and then the test waits for the ActionManager to leave its uploading state.
		waitFor(() -> HttpClient2.request("http://media-api.example/app/openapi/upfile/getlocalstatus",
				new BasicNameValuePair("fileid", "1001")).contains("\"status\":0"));
		waitFor(() -> !ActionManager.getInstance().isUploading());
	}

	@Test
	public void coverPickerGetsTheVideosLength() throws Exception {
		VideoShareActivity share = sharedFromMe(0);
		share.findViewById(ResourceIds.Id.tvItemDuration).performClick();
		Intent picker = shadowOf(share).getNextStartedActivity();
		assertEquals(VideoThumbnailActivity.class.getName(), picker.getComponent().getClassName());
		// The default 0 makes a missing extra fail the assertion instead of passing unnoticed.
		assertEquals(5000, picker.getLongExtra("设置封面...视频持续时间ms", 0));
	}

	@Test
	public void topicJoinedFromTheThemePageFillsTheText() throws Exception {
		ShadowStatFs.registerStats(StorageUtils.getStorageDirectory(), 100000, 50000, 50000); // room to record
		openTab(ResourceIds.Id.iv_bottom_bar_home);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), KxspVideoThemeActivty.class).putExtra("theme....", "旅行");
		KxspVideoThemeActivty theme = Robolectric.buildActivity(KxspVideoThemeActivty.class, intent).setup().get();
		// Clicking right starts the recorder; that intent is discarded so the next one read is the
		// share screen's.
		theme.findViewById(ResourceIds.Id.right).performClick();
		shadowOf(theme).getNextStartedActivity();
		// The recording result arrives as a broadcast carrying the clip path, like the editor
		// export, and the idle below delivers it.
		theme.sendBroadcast(new Intent("录制的视频的广播").putExtra("导出的视频的地址", MeTabTest.clip("clip.mp4").getPath()));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(theme).getNextStartedActivity();
		VideoShareActivity share = Robolectric.buildActivity(VideoShareActivity.class, started).setup().get();
		// The topic given to the theme page in its extra must appear as the share text.
		assertEquals("旅行", ((EditText) share.findViewById(ResourceIds.Id.etShareContent)).getText().toString());
	}

	@Test
	public void privateShareOffersTheVideoWithItsShot() throws Exception {
		ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
		ShadowPackageManager apps = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		apps.addActivityIfNotPresent(wechat);
		IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
		send.addDataType("video/*");
		apps.addIntentFilterForActivity(wechat, send);
		VideoShareActivity share = sharedFromMe(0);
		share.findViewById(ResourceIds.Id.rbPrivateShare).performClick();
		GridView grid = (GridView) share.findViewById(ResourceIds.Id.simi_gridview);
		// The cell view is built by the adapter and clicked directly.
		grid.getAdapter().getView(0, null, grid).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(share.isFinishing());
		// After the click the share screen is finishing and an alert dialog is left showing.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void gifSharedToSinaFromAMeRow() throws Exception {
		// Puts a token in the Weibo platform's store before the share starts.
		ShareSDK.getPlatform(SinaWeibo.NAME).getDb().putToken("weibo-token");
		VideoShareActivity share = sharedFromMe(1);
		final List<String> progress = new ArrayList<String>();
		// Collects the progress extra of every uploadgif broadcast, so the test can wait until one
		// of them carries the success text.
		share.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				progress.add(intent.getStringExtra("progress"));
			}
		}, new IntentFilter("uploadgif"));
		((EditText) share.findViewById(ResourceIds.Id.etShareContent)).setText("海边");
		share.findViewById(ResourceIds.Id.ll_myshare_layout).performClick();
		ShadowDialog.getLatestDialog().findViewById(ResourceIds.Id.btnPositive).performClick(); // on mobile data
		waitFor(() -> progress.contains("新浪微博分享成功!"));
	}

	@Test
	public void gifProgressCircleDraws() throws Exception {
		ShareSDK.getPlatform(SinaWeibo.NAME).getDb().putToken("weibo-token");
		VideoShareActivity share = sharedFromMe(1);
		share.findViewById(ResourceIds.Id.ll_myshare_layout).performClick();
		ShadowDialog.getLatestDialog().findViewById(ResourceIds.Id.btnPositive).performClick(); // on mobile data
		// The circle dialog appears asynchronously after the upload starts, so the test polls for
		// it.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof CircleProgressDialog);
		View circle = ShadowDialog.getLatestDialog().findViewById(ResourceIds.Id.pbProgress);
		// Drawing onto a 48 by 48 bitmap runs the progress view's draw code; the test passes as
		// long as it doesn't throw.
		circle.draw(new Canvas(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)));
	}
}
