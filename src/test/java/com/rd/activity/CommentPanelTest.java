/*
 * Runs the comment panel on a plain Robolectric activity against StubServer, with a fresh server
 * and a cleared session for each test. The logged-in tests open the panel with toggleCommentPanel
 * and wait for the send button to be enabled as the sign that it is ready. They then type into
 * etCmtContent, click btnCmt, and check the list, toast or field that results. The logged-out test
 * checks only the toast and the button.
 */
package com.rd.activity;

import static com.rd.login.UserLoginTest.lastToast;
import static com.rd.login.UserLoginTest.logIn;
import static com.rd.login.UserLoginTest.register;
import static com.rd.login.UserLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.landerix.lib.R;
import com.rd.net.HttpClient2;
import com.rd.stubserver.StubServer;
import com.rd.user.UserSession;

import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The comment panel over a screen: posting a comment on a video, and the refusal when logged out. */
@RunWith(RobolectricTestRunner.class)
public class CommentPanelTest {
	private Activity screen;
	private CommentPanel panel;

	@Before
	public void setUp() throws Exception {
		// A new stub server for each test, stopped in tearDown, so data from one test doesn't
		// reach the next.
		StubServer.start();
		UserSession.getInstance().clear();
		// The registered account owns the video, and the tests log in with other numbers, so the
		// commenter is never the owner.
		String fid = StubServer.data().addVideo(register("13800000005", "secret5"), "搞笑视频");
		screen = Robolectric.buildActivity(Activity.class).setup().get();
		screen.setContentView(new FrameLayout(screen));
		panel = new CommentPanel(screen);
		// Points the panel at the video just added.
		panel.setIds(fid, "RD");
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	@Test
	public void aPostedCommentShowsInTheList() throws Exception {
		logIn("13800000006");
		panel.toggleCommentPanel();
		// The send button turning enabled is what the test waits on before typing.
		waitFor(() -> screen.findViewById(R.Id.btnCmt).isEnabled());
		((EditText) screen.findViewById(R.Id.etCmtContent)).setText("真好看");
		screen.findViewById(R.Id.btnCmt).performClick();
		// One entry means the list refreshed with the new comment and nothing else.
		waitFor(() -> panel.adapter.getCount() == 1);
		assertEquals("真好看", panel.adapter.getComment(0).getContent());
	}

	@Test
	public void aRefusedCommentIsReportedAndKeptForARetry() throws Exception {
		String owner = register("13800000007", "secret7");
		// Replaces the setUp video with one whose owner this test keeps, so that it can change
		// that owner's settings.
		panel.setIds(StubServer.data().addVideo(owner, "风景"), "RD");
		logIn("13800000008");
		panel.toggleCommentPanel();
		waitFor(() -> screen.findViewById(R.Id.btnCmt).isEnabled());
		// Changes the owner's config on the stub server through the same HTTP client that the app
		// uses; after this, the server refuses the comment.
		HttpClient2.request("http://api.example/app/openapi/mutual/setuserconfig", new BasicNameValuePair("guid", owner),
				new BasicNameValuePair("type", "observer"), new BasicNameValuePair("val", "J"));
		((EditText) screen.findViewById(R.Id.etCmtContent)).setText("真好看");
		screen.findViewById(R.Id.btnCmt).performClick();
		waitFor(() -> "提交评论失败，请重试!".equals(lastToast()));
		// The typed text is still in the box after the failure toast.
		assertEquals("真好看", ((EditText) screen.findViewById(R.Id.etCmtContent)).getText().toString());
	}

	@Test
	public void loggedOutTheSendButtonStaysOff() throws Exception {
		// No logIn here: setUp cleared the session, so the panel is opened logged out.
		panel.toggleCommentPanel();
		waitFor(() -> "请先登录".equals(lastToast()));
		assertFalse(screen.findViewById(R.Id.btnCmt).isEnabled());
	}
}
