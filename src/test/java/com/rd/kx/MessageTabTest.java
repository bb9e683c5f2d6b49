/*
 * Checks the message tab of MainActivity against a stub server: push message counts and the badges
 * they set, the entries that open lists of a given type, the logged-out view, and recent chats
 * that list friends only. openTab and follow are shared with MeTabTest; openTab builds the main
 * screen, clicks a bottom bar tab and drains the main looper. The chat manager singleton keeps
 * conversations across tests, so tearDown clears them.
 */
package com.rd.kx;

import static com.rd.login.UserLoginTest.loginOnScreen;
import static com.rd.login.UserLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.landerix.lib.R;
import com.rd.activity.Message_chat;
import com.rd.hx.chat.ChatActivity;
import com.rd.hx.chat.ChatActivityLauncher;
import com.rd.kx.resources.ResourceIds;
import com.rd.login.UserLogin;
import com.rd.login.UserLoginTest;
import com.rd.net.HttpClient2;
import com.rd.stubserver.StubServer;
import com.rd.ui.ExtPullListView;
import com.rd.ui.RdWebView;
import com.rd.user.PushCountStore;
import com.rd.util.PushMessageParser;

import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message tab of the main screen: pushed counts, the entries they lead to, and the recent chats. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {
	/**
	 * The intent extra key under which an entry passes its list type as a char; the tests check
	 * 'p' and 'a'.
	 */
	private static final String TYPE = "请求分类a关注_p评论_x喜欢";

	@Before
	public void setUp() throws Exception {
		StubServer.start();
	}

	@After
	public void tearDown() {
		StubServer.stop();
		// EMChatManager is a singleton, so without this the conversations from one test would show
		// up in the next.
		EMChatManager.getInstance().getAllConversations().clear();
	}

	static MainActivity openTab(int tab) {
		// setup takes the activity through its whole start, so its views exist before the tab is
		// clicked.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(tab).performClick();
		// Drains the tasks that the tab click posted, so the tab's content is in place when
		// openTab returns.
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	private static boolean shown(Activity a, int id) {
		// Checks only the view's own visibility, not its parents', unlike View.isShown.
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * The first guid becomes a follower of the second; in MeTabTest, follow(fan, me) gives me one
	 * fan.
	 */
	static void follow(String guid, String fguid) {
		HttpClient2.request("http://api.example/app/openapi/mutual/setidol",
				new BasicNameValuePair("guid", guid), new BasicNameValuePair("fguid", fguid));
	}

	@Test
	public void pushedCountsShowOnTheEntriesWhichOpenTheirLists() throws Exception {
		UserLoginTest.register("13800000001", "secret1");
		waitFor(loginOnScreen("13800000001", "secret1")::isFinishing);
		MainActivity main = openTab(ResourceIds.Id.tv_bottom_bar_message);
		// The push message gives fans 2, likes 0 and comments 3.
		PushMessageParser.parsePushMessage(main, "{\"ptype\":\"M\",\"fanscount\":2,\"likecount\":0,\"discusscount\":3}");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2", ((TextView) main.findViewById(ResourceIds.Id.right_idol_msg)).getText().toString());
		assertEquals("3", ((TextView) main.findViewById(ResourceIds.Id.right_cmt_msg)).getText().toString());
		// A nonzero count hides the plain icon, while the zero like count shows its plain icon and
		// no badge.
		assertFalse(shown(main, ResourceIds.Id.right_idol_nomarl));
		assertFalse(shown(main, ResourceIds.Id.right_like_msg));
		assertTrue(shown(main, ResourceIds.Id.right_like_nomarl));

		main.findViewById(ResourceIds.Id.main_message_comment).performClick();
		assertFalse(shown(main, ResourceIds.Id.right_cmt_msg));
		// Opening comments hides their badge and resets the stored comment count to zero.
		assertEquals(0, PushCountStore.getInstance().getDiscussCount());
		Intent comments = shadowOf(main).getNextStartedActivity();
		// The '?' default makes a missing extra fail the check rather than pass.
		assertEquals('p', comments.getCharExtra(TYPE, '?'));
		KxspMessageChildActivity list = Robolectric.buildActivity(KxspMessageChildActivity.class, comments).setup().get();
		assertTrue(((RdWebView) list.findViewById(R.Id.menu_message_webview)).getUrl().endsWith("&type=p"));

		main.findViewById(ResourceIds.Id.main_message_attention).performClick();
		assertEquals('a', shadowOf(main).getNextStartedActivity().getCharExtra(TYPE, '?'));
	}

	@Test
	public void loggedOutTheTabOffersLoginAndHidesCounts() throws Exception {
		MainActivity main = openTab(ResourceIds.Id.tv_bottom_bar_message);
		PushMessageParser.parsePushMessage(main, "{\"ptype\":\"M\",\"fanscount\":2,\"likecount\":1,\"discusscount\":3}");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shown(main, ResourceIds.Id.not_login_view_layout));
		assertFalse(shown(main, ResourceIds.Id.ll_new_message_layout));
		assertFalse(shown(main, ResourceIds.Id.right_idol_msg));
		main.findViewById(ResourceIds.Id.not_login_layout_btn).performClick();
		assertEquals(UserLogin.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void recentChatsAndTheChatEntryListFriendsOnly() throws Exception {
		// Three accounts are created, but only the first two follow each other.
		String me = UserLoginTest.register("13800000001", "secret1");
		String friend = UserLoginTest.register("13800000002", "secret1");
		UserLoginTest.register("13800000003", "secret1");
		follow(me, friend);
		follow(friend, me);
		waitFor(loginOnScreen("13800000001", "secret1")::isFinishing);
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		// The same text is sent to both uids by opening a chat screen for each and pressing send.
		for (String uid : new String[] { "10002", "10003" }) {
			ChatActivityLauncher.launch(from, uid);
			ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
			((EditText) chat.findViewById(R.Id.et_sendmessage)).setText("你好");
			chat.findViewById(R.Id.btn_send).performClick();
		}

		MainActivity main = openTab(ResourceIds.Id.tv_bottom_bar_message);
		final ListView chats = (ListView) main.findViewById(ResourceIds.Id.lv_main_message_recently_contact_listview);
		waitFor(() -> chats.getAdapter() != null);
		// Only one recent chat is listed, and the conversation with 10003 is removed from the chat
		// manager.
		assertEquals(1, chats.getAdapter().getCount());
		assertFalse(EMChatManager.getInstance().getAllConversations().containsKey("10003"));
		// Builds the row view directly from the adapter to read its name and message.
		View row = chats.getAdapter().getView(0, null, chats);
		assertEquals("秀友", ((TextView) row.findViewById(R.Id.name)).getText().toString());
		assertEquals("你好", ((TextView) row.findViewById(R.Id.message)).getText().toString());
		assertFalse(shown(main, ResourceIds.Id.tv_message_no_data));

		chats.performItemClick(row, 0, 0);
		// Clicking the row opens a chat whose userId extra is 10002.
		assertEquals("10002", shadowOf(main).getNextStartedActivity().getStringExtra("userId"));

		main.findViewById(ResourceIds.Id.main_message_chat).performClick();
		Message_chat friends = Robolectric.buildActivity(Message_chat.class, shadowOf(main).getNextStartedActivity()).setup().get();
		final AdapterView<?> grid = ((ExtPullListView) friends.findViewById(R.Id.mpullrefreshlistview)).getRefreshableView();
		// The friends list ends up with exactly one entry.
		waitFor(() -> grid.getCount() == 1);
	}
}
