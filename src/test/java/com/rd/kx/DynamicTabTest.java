/*
 * Covers MainActivity's friends-feed tab. Logged out, the tab hides its WebView behind a login
 * prompt. Logged in, it loads the feed URL only after a position fix, and the page's JavaScript
 * bridge opens screens, plays, shares and likes videos. The static helpers here are shared with
 * DiscoverTabTest: giveFix feeds a network location to the shadow LocationManager, webIn finds a
 * WebView in a view tree, and loaded reads its last URL. Each test starts with the stub server
 * running, no session and the 0,0 position.
 */
package com.rd.kx;

import static com.rd.login.UserLoginTest.lastToast;
import static com.rd.login.UserLoginTest.logIn;
import static com.rd.login.UserLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.landerix.lib.R;
import com.rd.activity.AddFriendActivity;
import com.rd.kx.resources.ResourceIds;
import com.rd.login.UserLogin;
import com.rd.media.modal.VideoItem;
import com.rd.stubserver.StubServer;
import com.rd.user.UserSession;
import com.rd.utils.LocationUtils;
import com.rd.web.IJSDynamic;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The friends feed: the login prompt, the feed page once the position is known, and the page's bridge. */
@RunWith(RobolectricTestRunner.class)
public class DynamicTabTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        UserSession.getInstance().clear();
        LocationUtils.setLocation(0, 0);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Enables the network provider and pushes one fix at longitude 113.3, latitude 23.1, stamped
     * with the current time. The URL checks in both tab tests expect exactly these figures.
     */
    static void giveFix(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLongitude(113.3);
        fix.setLatitude(23.1);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
    }

    /**
     * Searches depth first. It returns the view itself if it is a WebView, else the first WebView
     * found among the children in order, else null. The loop condition ends at once for views that
     * are not ViewGroups.
     */
    public static WebView webIn(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView w = webIn(((ViewGroup) view).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    /**
     * Returns null while nothing has been loaded, which the tests use to show a page is still
     * waiting for the position.
     */
    public static String loaded(View view) {
        return shadowOf(webIn(view)).getLastLoadedUrl();
    }

    /**
     * Idling lets the fragment switch finish, so the returned view belongs to the tab now shown.
     */
    private View openTab() {
        main.findViewById(ResourceIds.Id.tv_bottom_bar_dynamic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(ResourceIds.Id.menu_dynamic_webview);
    }

    @Test
    public void loggedOutTheTabAsksToLogIn() {
        View web = openTab();
        // While logged out, the feed's view stays GONE.
        assertEquals(View.GONE, web.getVisibility());
        main.findViewById(ResourceIds.Id.not_login_layout_btn).performClick();
        assertEquals(UserLogin.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInTheFeedLoadsOnceThePositionIsFound() throws Exception {
        String guid = logIn("13800000011");
        openTab();
        // 16 s of simulated time pass with only 0,0 known. The position-failure toast "获取位置失败"
        // then appears and the feed stays unloaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        waitFor(() -> "获取位置失败".equals(lastToast()));
        assertNull(loaded(main.findViewById(ResourceIds.Id.menu_dynamic_webview)));

        // The test switches away, supplies a fix and reopens the tab. The tab becomes visible and
        // loads a URL with 113.3 and 23.1 that ends with the guid logIn returned.
        main.findViewById(ResourceIds.Id.tv_bottom_bar_discover).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        giveFix(main);
        final View web = openTab();
        assertEquals(View.VISIBLE, web.getVisibility());
        waitFor(() -> loaded(web) != null);
        assertTrue(loaded(web).startsWith("http://video.example/app/openapi/webapp/dynamiclist2?"));
        assertTrue(loaded(web).contains("&longitude=113.3&latitude=23.1&") && loaded(web).endsWith("&guid=" + guid));
    }

    @Test
    public void thePagesBridgeOpensScreensAndLikes() throws Exception {
        // logIn's result is used as the video's owner. The position is set directly, so the page
        // does not wait for a fix.
        String fid = StubServer.data().addVideo(logIn("13800000012"), "搞笑视频");
        LocationUtils.setLocation(113.3, 23.1);
        final View web = openTab();
        IJSDynamic page = (IJSDynamic) shadowOf(webIn(web)).getJavascriptInterface("android");

        page.UserHome("g-1");
        assertEquals(KxspPersonalActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        page.ZanList("http://video.example/zan");
        assertEquals("http://video.example/zan", shadowOf(main).getNextStartedActivity().getStringExtra("zanlisturl"));
        page.FindUser();
        assertEquals(AddFriendActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Comments open inside the main screen, so the input field is found in main.
        page.PingList(fid);
        assertNotNull(main.findViewById(R.Id.etCmtContent));

        // PlayVideo starts its screen later. peek waits without consuming the intent, and the next
        // line takes it.
        page.PlayVideo(fid);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(fid, ((VideoItem) detail.getParcelableExtra("video_info_key")).getFid());
        page.ShareVideo(fid);
        // Sharing shows an alert dialog rather than starting a screen.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        page.ZanVideo(fid);
        // A successful like comes back to the page as a javascript:getguid( call whose text
        // includes "点赞成功".
        waitFor(() -> loaded(web).startsWith("javascript:getguid("));
        assertTrue(loaded(web).contains("点赞成功"));
    }

    @Test
    public void aVideoPlayedFromThePageIsLikedOnce() throws Exception {
        String fid = StubServer.data().addVideo(logIn("13800000012"), "搞笑视频");
        LocationUtils.setLocation(113.3, 23.1);
        IJSDynamic page = (IJSDynamic) shadowOf(webIn(openTab())).getJavascriptInterface("android");
        page.PlayVideo(fid);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View zan = detail.findViewById(ResourceIds.Id.ibVideoPlayZan);
        // The like count is the second child of the like button's parent.
        TextView count = (TextView) ((ViewGroup) zan.getParent()).getChildAt(1);
        zan.performClick();
        // The test waits for both the count "1" and the button being enabled again, so the second
        // click reaches an enabled button.
        waitFor(() -> "1".equals(count.getText().toString()) && zan.isEnabled());
        zan.performClick();
        // The second like is refused with the toast "您已经赞过了！" and the count stays at 1.
        waitFor(() -> "您已经赞过了！".equals(lastToast()));
        assertEquals("1", count.getText().toString());
    }
}
