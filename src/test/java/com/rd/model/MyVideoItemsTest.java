/*
 * Checks that MyVideoItems loads a user's published videos through a listener, using one video the
 * StubServer holds for a newly registered owner. The listener records start, each video's title,
 * page completion and errors in order, and the test waits for a page or an error before comparing
 * the sequence.
 */
package com.rd.model;

import static com.rd.login.UserLoginTest.register;
import static com.rd.login.UserLoginTest.waitFor;
import static org.junit.Assert.assertEquals;

import com.rd.stubserver.StubServer;
import com.rd.user.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A user's published videos, page by page. */
@RunWith(RobolectricTestRunner.class)
public class MyVideoItemsTest {

	@After
	public void tearDown() {
		StubServer.stop();
	}

	@Test
	public void withTheLoadingViewTheFirstPageStillLoads() throws Exception {
		StubServer.start();
		UserSession.getInstance().clear();
		String owner = register("13800000061", "secret");
		StubServer.data().addVideo(owner, "海边");
		// Events reach the list in call order; the exact string asserted below rejects an error, a
		// missing start or an extra video.
		final List<String> heard = new ArrayList<String>();
		MyVideoItems.getInstance().initlize(RuntimeEnvironment.getApplication(), new VideoItemInfoLoadListener() {
			public void onStart() {
				heard.add("start");
			}

			public void onGetPageStart() {
			}

			public void onGetCount(int count) {
			}

			public void onGotVideoItem(IVideoItemInfo item) {
				heard.add(item.getTitle());
			}

			public void onGetPageFinish(boolean firstPage) {
				heard.add("page");
			}

			public void onFinish() {
			}

			public void onError(String message, boolean firstPage) {
				heard.add("error");
			}
		}, owner);
		MyVideoItems.getInstance().startGetPageVideos(true);
		// Waiting on either outcome makes a failed load end the wait at once and fail on the
		// comparison rather than time out.
		waitFor(() -> heard.contains("page") || heard.contains("error"));
		assertEquals("[start, 海边, page]", heard.toString());
	}
}
