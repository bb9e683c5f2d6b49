/*
 * Runs FollowHelper against a StubServer with one logged-in account and a second registered
 * account as the follow target. Each listener callback is recorded as one text line in results.
 * Waiting on the list's size orders the four asynchronous requests so each finishes before the
 * next starts. The server is started before logging in and registering, because both go through
 * it, and it is stopped after every test.
 */
package com.rd.user;

import static com.rd.login.UserLoginTest.logIn;
import static com.rd.login.UserLoginTest.register;
import static com.rd.login.UserLoginTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.landerix.lib.R;
import com.rd.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Follow at once, unfollow after the confirm dialog, and the server's refusal of a second follow. */
@RunWith(RobolectricTestRunner.class)
public class FollowHelperTest {
	private final List<String> results = new ArrayList<String>();
	private FollowHelper helper;
	/**
	 * The id register returns for the second account; toggleFollow is given it as a String.
	 */
	private String idol;

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		logIn("13800000003");
		idol = register("13800000004", "secret4");
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		helper = new FollowHelper(screen, new FollowHelper.FollowListener() {
			public void onFollowResult(boolean success, int idol, String message) {
				// Success, the int from the callback and the server's message are joined with
				// spaces. This makes the whole run comparable as one string.
				results.add("follow " + success + " " + idol + " " + message);
			}

			public void onUnfollowResult(boolean success, String message) {
				results.add("unfollow " + success + " " + message);
			}
		});
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	@Test
	public void followThenRefusedTwiceThenUnfollowAfterConfirming() throws Exception {
		// false, meaning not yet followed, sends a follow at once. The second identical call must
		// reach the server and be refused there.
		helper.toggleFollow(false, idol);
		waitFor(() -> results.size() == 1);
		helper.toggleFollow(false, idol);
		waitFor(() -> results.size() == 2);
		// true asks for an unfollow, which waits on a confirm dialog, so its positive button is
		// clicked before the reply is awaited.
		helper.toggleFollow(true, idol);
		ShadowDialog.getLatestDialog().findViewById(R.Id.btnPositive).performClick();
		waitFor(() -> results.size() == 3);
		helper.toggleFollow(true, idol);
		ShadowDialog.getLatestDialog().findViewById(R.Id.btnPositive).performClick();
		waitFor(() -> results.size() == 4);
		// Expected: the first follow succeeds with 1 and an empty message, the repeat fails with 0
		// and the server's text, the unfollow succeeds, and the second unfollow fails with the
		// server's text.
		assertEquals("[follow true 1 , follow false 0 已经关注过了, unfollow true , unfollow false 尚未关注]", results.toString());
	}
}
