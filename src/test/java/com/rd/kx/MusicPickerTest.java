/*
 * Runs the music pickers (SelectMusicActivityNew, the editor's MoreMusicActivity) and
 * WebMvActivity under Robolectric against a StubServer, each test starting with a cleared session
 * and a freshly registered singer. listed flattens a picker's adapter into "title" or
 * "name/artist" strings for comparison. For the web flows, link fetches the page with HttpClient2
 * and extracts the arguments of its first call to a bridge method; the test then calls the
 * "android" JavaScript interface itself and waits for the URL the page is sent back. localTrack
 * and downloadTwoTracks seed the device's media store and WebMusicStore before a picker opens.
 */
package com.rd.kx;

import static com.rd.kx.DynamicTabTest.loaded;
import static com.rd.kx.DynamicTabTest.webIn;
import static com.rd.login.UserLoginTest.logIn;
import static com.rd.login.UserLoginTest.register;
import static com.rd.login.UserLoginTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ListView;

import com.landerix.lib.R;
import com.rd.activity.SelectMusicActivityNew;
import com.rd.activity.WebMvActivity;
import com.rd.database.WebMusicStore;
import com.rd.friend.MusicListAdapter;
import com.rd.lib.storage.StorageUtils;
import com.rd.net.HttpClient2;
import com.rd.stubserver.StubServer;
import com.rd.user.UserSession;
import com.rd.util.ZipUtils;
import com.rd.web.IJSMv;
import com.rd.web.IJSSinger;
import com.rd.web.IJSWebMusic;
import com.rd.xpkuisdk.MoreMusicActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The music pickers: the lists of tracks, a web track's download, the chosen track's return, an MV's download. */
@RunWith(RobolectricTestRunner.class)
public class MusicPickerTest {
	/**
	 * The value register returns for the account, passed to addTrack as the owner of each track.
	 */
	private String singer;

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		// The session is cleared before registering, so no login carries over between tests.
		UserSession.getInstance().clear();
		singer = register("13800000051", "secret");
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	private static SelectMusicActivityNew openPicker() {
		// The oldMusic extra is an empty string, so no track starts out chosen.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectMusicActivityNew.class).putExtra("oldMusic", "");
		return Robolectric.buildActivity(SelectMusicActivityNew.class, intent).setup().get();
	}

	/** Two tracks of the singer, 夏天 and 秋天, downloaded and in the store. */
	private void downloadTwoTracks() throws Exception {
		for (String name : new String[] { "夏天", "秋天" }) {
			// Each track gets a one-byte file in the temp folder, and the store row points at it.
			File downloaded = new File(StorageUtils.getTempDir(), name + ".mp3");
			Files.write(downloaded.toPath(), new byte[] { 1 });
			WebMusicStore.getInstance().saveMusic(StubServer.data().addTrack(singer, name, new byte[] { 1 }),
					"http://video.example/x", downloaded.getPath(), "", name);
		}
	}

	/** The rows once listed: "title" for a header, "name/artist" for a track. */
	private static List<String> listed(Activity picker) throws Exception {
		final ListView list = (ListView) picker.findViewById(R.Id.expandable_mymusic);
		// Waits for a non-empty adapter, because the lists fill in after the picker opens.
		waitFor(() -> list.getAdapter().getCount() > 0);
		List<String> rows = new ArrayList<String>();
		for (MusicListAdapter.ListEntry e : ((MusicListAdapter) list.getAdapter()).getEntries()) {
			// Type 1 entries are headers shown by title; every other entry is a track shown as
			// name/artist.
			rows.add(e.type == 1 ? e.title : e.info.getmInfo().getMusicName() + "/" + e.info.getmInfo().getArtName());
		}
		return rows;
	}

	private static String web(Activity screen, int id) {
		return loaded(screen.findViewById(id));
	}

	private static Object bridge(Activity screen, int id) {
		return shadowOf(webIn(screen.findViewById(id))).getJavascriptInterface("android");
	}

	/** The arguments that the page's first link to the bridge method passes. */
	private static String[] link(String pageUrl, String method) {
		// Fetches the page, turns &amp; back into &, and takes the text inside the first
		// android.<method>( ... ) up to the first ")". Arguments must therefore contain no comma
		// or ")".
		Matcher m = Pattern.compile("android\\." + method + "\\(([^)]*)\\)").matcher(HttpClient2.request(pageUrl).replace("&amp;", "&"));
		assertTrue(method, m.find());
		String[] args = m.group(1).split(",");
		for (int i = 0; i < args.length; i++) {
			// Strips one quote at each end without trimming spaces. Example: 'a','b' gives ["a",
			// "b"].
			args[i] = args[i].replaceAll("^'|'$", "");
		}
		return args;
	}

	/** A track of the singer 歌手 in the device's media store, its file written or already gone. */
	private static void localTrack(String title, String fileName, boolean written) throws Exception {
		ContentValues track = new ContentValues();
		track.put(MediaStore.Audio.Media.TITLE, title);
		track.put(MediaStore.Audio.Media.ARTIST, "歌手");
		track.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName);
		track.put(MediaStore.Audio.Media.RELATIVE_PATH, "Music/");
		ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
		// Reads back DATA to learn the file path the media store chose for the new row.
		Cursor row = media.query(media.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, track),
				new String[] { MediaStore.Audio.Media.DATA }, null, null, null);
		row.moveToFirst();
		new File(row.getString(0)).getParentFile().mkdirs();
		// When written is false the row names a file that does not exist on disk.
		if (written) {
			Files.write(new File(row.getString(0)).toPath(), new byte[] { 2 });
		}
		// The cursor is closed only here, after the path has been used.
		row.close();
	}

	@Test
	public void downloadedBuiltInAndLocalTracksAreListed() throws Exception {
		int id = StubServer.data().addTrack(singer, "夏天", new byte[] { 1 });
		File downloaded = new File(StorageUtils.getTempDir(), "summer.mp3");
		Files.write(downloaded.toPath(), new byte[] { 1 });
		WebMusicStore.getInstance().saveMusic(id, "http://video.example/x", downloaded.getPath(), "", "夏天");
		localTrack("雨", "rain.mp3", true);
		String rows = listed(openPicker()).toString();
		// The optional groups let other rows sit between these, but the three headers must come in
		// this order, each followed by its track.
		assertTrue(rows, rows.matches("\\[已下载, (.*, )?夏天/秀友, (.*, )?内置音乐, breeze/breeze.wav, 本地音乐, (.*, )?雨/歌手\\]"));
	}

	@Test
	public void afterADeleteOnlyDownloadedTracksCanBeDeleted() throws Exception {
		downloadTwoTracks();
		SelectMusicActivityNew picker = openPicker();
		ListView list = (ListView) picker.findViewById(R.Id.expandable_mymusic);
		// One header and two downloads put the built-in header at index 3.
		assertEquals("内置音乐", listed(picker).get(3));
		list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
		// The dialog's btnNegative performs the delete, as the store count below shows.
		ShadowDialog.getLatestDialog().findViewById(R.Id.btnNegative).performClick();
		// After the delete the built-in header moves up to index 2.
		assertEquals("内置音乐", listed(picker).get(2));
		list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
		// A long click on a header opens no dialog.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(1, WebMusicStore.getInstance().getAllMusic().size());
	}

	@Test
	public void twoReloadsAskedTogetherListEachTrackOnce() throws Exception {
		SelectMusicActivityNew picker = openPicker();
		List<String> rows = listed(picker);
		for (int i = 0; i < 2; i++) {
			// Two reload broadcasts arrive before the picker's first reload can finish.
			picker.sendBroadcast(new Intent("intent_update").putExtra("siahtseeingUpdate", true));
		}
		shadowOf(Looper.getMainLooper()).idle();
		waitFor(() -> rows.equals(listed(picker)));
		// After the rows match again, 300 ms more of real time lets a late second reload add
		// duplicates, which the final check would catch.
		Thread.sleep(300);
		assertEquals(rows, listed(picker));
	}

	@Test
	public void inTheEditorsPickerTheRowAfterTheDownloadsIsNotDeletableAfterADelete() throws Exception {
		downloadTwoTracks();
		MoreMusicActivity picker = Robolectric.buildActivity(MoreMusicActivity.class).setup().get();
		ListView list = (ListView) picker.findViewById(com.rd.xpkuisdk.R.id.expandable_mymusic);
		// The adapter is set asynchronously, so it is null-checked before counting.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 3);
		list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
		ShadowDialog.getLatestDialog().findViewById(R.Id.btnNegative).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The delete is applied only once the main looper runs the posted work.
		assertEquals(1, WebMusicStore.getInstance().getAllMusic().size());
		list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2); // the built-in header now
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void inTheEditorsPickerATrackWhoseFileIsGoneIsLeftOutAndTheNextListed() throws Exception {
		localTrack("Gone", "gone.mp3", false);
		localTrack("Here", "here.mp3", true);
		MoreMusicActivity picker = Robolectric.buildActivity(MoreMusicActivity.class).setup().get();
		ListView list = (ListView) picker.findViewById(com.rd.xpkuisdk.R.id.expandable_mymusic);
		// Waits until the second-to-last row is the local header, so the last row is the only
		// local track listed.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0
				&& "本地音乐".equals(((com.rd.xpkuisdk.adapter.MusicListAdapter) list.getAdapter()).getItemAt(list.getAdapter().getCount() - 2).text));
		com.rd.xpkuisdk.adapter.MusicListAdapter.TreeNode last = ((com.rd.xpkuisdk.adapter.MusicListAdapter) list.getAdapter())
				.getItemAt(list.getAdapter().getCount() - 1);
		// Of the two local tracks only Here is listed; Gone, with no file, is left out.
		assertEquals("Here", last.info.getmInfo().getMusicName());
	}

	@Test
	public void aChosenTrackIsHandedBack() throws Exception {
		SelectMusicActivityNew picker = openPicker();
		int row = listed(picker).indexOf("breeze/breeze.wav");
		ListView list = (ListView) picker.findViewById(R.Id.expandable_mymusic);
		// The built-in track's path, which the picker hands back when it is chosen.
		String path = ((MusicListAdapter) list.getAdapter()).getEntry(row).info.getmInfo().getLocalPath();
		// Gives the shadow player a 3000 ms duration for this path, so the picker can read it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));
		list.performItemClick(list.getChildAt(row), row, row);
		// The right button confirms the choice and finishes the picker.
		picker.findViewById(R.Id.right).performClick();
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		Intent result = shadowOf(picker).getResultIntent();
		// The duration is handed back as the string "3000".
		assertArrayEquals(new String[] { path, "breeze", "3000" }, new String[] { result.getStringExtra("musicPath"),
				result.getStringExtra("musicName"), result.getStringExtra("musicDuration") });
	}

	@Test
	public void aWebTrackIsDownloadedAndKept() throws Exception {
		int id = StubServer.data().addTrack(singer, "夏天", "summer-bytes".getBytes("UTF-8"));
		SelectMusicActivityNew picker = openPicker();
		// Opens the web music page.
		picker.findViewById(R.Id.downmoremusic).performClick();
		// The first argument of the page's PersonalMusic link is the singer page to open.
		String singerPage = link(web(picker, R.Id.mwebmusic_view), "PersonalMusic")[0];
		((IJSWebMusic) bridge(picker, R.Id.mwebmusic_view)).PersonalMusic(singerPage);
		// Waits until the singer's web view has loaded a page.
		waitFor(() -> web(picker, R.Id.mwebview_singer) != null);
		// Five arguments; the third is parsed as a long for the bridge call.
		String[] track = link(web(picker, R.Id.mwebview_singer), "DowningMusic");
		((IJSSinger) bridge(picker, R.Id.mwebview_singer)).DowningMusic(track[0], track[1],
				Long.parseLong(track[2]), track[3], track[4]);

		// The download is done once the singer view is sent to javascript:recover().
		waitFor(() -> "javascript:recover()".equals(web(picker, R.Id.mwebview_singer)));
		String stored = WebMusicStore.getInstance().getMusic(Integer.toString(id)).getLocalPath();
		// The stored file must hold exactly the bytes the server served.
		assertEquals("summer-bytes", new String(Files.readAllBytes(new File(stored).toPath()), "UTF-8"));
		picker.findViewById(R.Id.right).performClick();
		// Confirming hands back the downloaded file's path and the track's name.
		assertEquals(stored, shadowOf(picker).getResultIntent().getStringExtra("musicPath"));
		assertEquals("夏天", shadowOf(picker).getResultIntent().getStringExtra("musicName"));
	}

	@Test
	public void anMvIsDownloadedAndUnpacked() throws Exception {
		logIn("13800000052");
		int id = StubServer.data().addMv("海边", "mv-bytes".getBytes("UTF-8"));
		Activity screen = Robolectric.buildActivity(WebMvActivity.class).setup().get();
		// The page's DowningMv link supplies five arguments; the fifth names the folder the MV is
		// unpacked into.
		String[] mv = link(web(screen, R.Id.mwebmv_view), "DowningMv");
		((IJSMv) bridge(screen, R.Id.mwebmv_view)).DowningMv(mv[0], mv[1], mv[2], mv[3], mv[4]);

		// The end of the download is marked by javascript:downend with the MV's id.
		waitFor(() -> ("javascript:downend('" + id + "' )").equals(web(screen, R.Id.mwebmv_view)));
		File folder = new File(StorageUtils.getStorageDir(), mv[4]);
		assertEquals("mv-bytes", new String(Files.readAllBytes(new File(folder, "video.mp4").toPath()), "UTF-8"));
		// Besides video.mp4, the folder's data file records the MV's id.
		assertEquals(Integer.toString(id), new String(Files.readAllBytes(ZipUtils.getDataFile(folder).toPath()), "UTF-8"));
		screen.onBackPressed();
		// Going back reports RESULT_OK to the caller.
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
	}
}
