/*
 * Exercises social screens with the stub server: inviting a phone contact who has no account, a
 * category list that waits for a location fix, a like list and a theme list. The web pages are
 * fetched with HttpClient2 to confirm that they contain the expected link to the "android" bridge,
 * and then the bridge is called directly with the same arguments. Each test starts logged out and,
 * where it needs an account, logs in or registers through UserLoginTest.
 */
package com.rd.kx;

import static com.rd.kx.DynamicTabTest.giveFix;
import static com.rd.kx.DynamicTabTest.loaded;
import static com.rd.kx.DynamicTabTest.webIn;
import static com.rd.login.UserLoginTest.logIn;
import static com.rd.login.UserLoginTest.register;
import static com.rd.login.UserLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.Button;
import android.widget.ListView;

import com.landerix.lib.R;
import com.rd.activity.AddFriendActivity;
import com.rd.activity.InviteContactActivity;
import com.rd.net.HttpClient2;
import com.rd.stubserver.StubServer;
import com.rd.user.UserSession;
import com.rd.utils.LocationUtils;
import com.rd.web.IJSListThemeBack;
import com.rd.web.IJSZanlist;

import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;

/** Contact invites, the category list, the like list and the theme list. */
@RunWith(RobolectricTestRunner.class)
public class SocialListsTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		UserSession.getInstance().clear();
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	private static String page(Activity screen, int web) throws Exception {
		return HttpClient2.request(loaded(screen.findViewById(web)));
	}

	@Test
	public void aContactWithoutAnAccountIsInvitedByTextMessage() throws Exception {
		logIn("13800000041");
		BaseCursor contacts = new BaseCursor() {
			// The cursor starts before its first row, so moveToNext returns true once (row 0) and
			// then false.
			int row = -1;

			public boolean moveToNext() {
				return ++row < 1;
			}

			public String getString(int column) {
				// Column 0 gives the name and every other column gives the number, which contains
				// spaces.
				return column == 0 ? "小明" : "139 0000 0001";
			}

			public void close() {
			}
		};
		// Queries on the phone contacts URI now return this one-row cursor.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(Phone.CONTENT_URI, contacts);
		Activity add = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
		add.findViewById(R.Id.add_contact).performClick();
		Activity screen = Robolectric.buildActivity(InviteContactActivity.class, shadowOf(add).getNextStartedActivity())
				.setup().get();
		final ListView list = (ListView) screen.findViewById(R.Id.expandable_friend);
		// With one contact the adapter holds two entries, and position 1 is the contact.
		waitFor(() -> list.getAdapter().getCount() == 2);
		Button state = (Button) list.getAdapter().getView(1, null, list).findViewById(R.Id.add_friend_item_state);
		assertEquals("邀请", state.getText().toString());
		state.performClick();
		// The text message intent carries the number with its spaces removed.
		assertEquals("smsto:13900000001", shadowOf(screen).getNextStartedActivity().getDataString());
	}

	@Test
	public void theCategoryListLoadsItsOwnUrlOnceThePositionIsFound() throws Exception {
		LocationUtils.setLocation(0, 0);
		// The network provider must be enabled for the screen to wait for a fix, which giveFix
		// then supplies.
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), KxspListVideoActivity.class)
				.putExtra("类别url", "http://video.example/list?type=3");
		final Activity screen = Robolectric.buildActivity(KxspListVideoActivity.class, intent).setup().get();
		giveFix(screen);
		waitFor(() -> loaded(screen.findViewById(R.Id.listvideo_web)) != null);
		// Once the fix arrives, the screen loads the category URL exactly as it was passed in.
		assertEquals("http://video.example/list?type=3", loaded(screen.findViewById(R.Id.listvideo_web)));
	}

	@Test
	public void theLikeListOpensTheLikersPage() throws Exception {
		String fid = StubServer.data().addVideo(register("13800000042", "secret"), "搞笑视频");
		String liker = logIn("13800000043");
		// Records the like through the stub server before the list is opened, so the liker appears
		// on the page.
		HttpClient2.request("http://api.example/app/openapi/upfile/setzan", new BasicNameValuePair("fid", fid),
				new BasicNameValuePair("guid", liker));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), KxspZanListActivity.class)
				.putExtra("zanlisturl", "http://video.example/app/openapi/webapp/zanlist?fid=" + fid);
		Activity screen = Robolectric.buildActivity(KxspZanListActivity.class, intent).setup().get();
		// The page links the liker to the bridge's UserHome method, which opens that user's
		// personal screen.
		assertTrue(page(screen, R.Id.zanlist_webview).contains("android.UserHome('" + liker + "')"));
		((IJSZanlist) shadowOf(webIn(screen.findViewById(R.Id.zanlist_webview))).getJavascriptInterface("android"))
				.UserHome(liker);
		assertEquals(KxspPersonalActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theThemeListOpensThePickedTheme() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), KxspListThemeActivity.class)
				.putExtra("listtheme....", "http://video.example/app/openapi/webapp/themelist");
		Activity screen = Robolectric.buildActivity(KxspListThemeActivity.class, intent).setup().get();
		// The page links the theme to the bridge with its name and id 2, and that id comes back in
		// the started intent.
		assertTrue(page(screen, R.Id.videotheme_webview).contains("android.ListTheme('萌宠',2)"));
		((IJSListThemeBack) shadowOf(webIn(screen.findViewById(R.Id.videotheme_webview)))
				.getJavascriptInterface("android")).ListTheme("萌宠", 2);
		// The screen may start asynchronously, so the test waits before it consumes the intent.
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		Intent theme = shadowOf(screen).getNextStartedActivity();
		assertEquals(KxspVideoThemeActivty.class.getName(), theme.getComponent().getClassName());
		assertEquals(2, theme.getIntExtra("theme.id...", 0));
	}
}
