/*
 * Exercises MainActivity's discover tab against the stub server. It checks the square and hot
 * pages' URLs, the square page's JavaScript bridge opening the list, theme, search and web
 * screens, and a nearby page that loads only once a position is known. The bridges are taken from
 * each WebView's shadow under the name "android" and called directly in place of page scripts.
 * Each test starts logged out, with the server running and a 0,0 position set through
 * LocationUtils. Helpers from DynamicTabTest find WebViews, read their last URL and supply a
 * location fix.
 */
package com.rd.kx;

import static com.rd.kx.DynamicTabTest.giveFix;
import static com.rd.kx.DynamicTabTest.loaded;
import static com.rd.kx.DynamicTabTest.webIn;
import static com.rd.login.UserLoginTest.lastToast;
import static com.rd.login.UserLoginTest.logIn;
import static com.rd.login.UserLoginTest.register;
import static com.rd.login.UserLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.landerix.lib.R;
import com.rd.activity.AdvertisHttpActivity;
import com.rd.kx.resources.ResourceIds;
import com.rd.login.UserLogin;
import com.rd.stubserver.StubServer;
import com.rd.user.UserSession;
import com.rd.utils.LocationUtils;
import com.rd.web.IJSFindNear;
import com.rd.web.IJSFindSquaree;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The discover tab: the square page's categories, themes, search and web jumps, and the nearby list. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest {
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
     * Clicks, then idles the main looper so fragment switches and posted loads finish before the
     * next check.
     */
    private void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Consumes the next started-activity intent and checks its target class. Successive calls
     * therefore check screens in the order they were started. A missing intent fails with a
     * NullPointerException.
     */
    private Intent next(Class<? extends Activity> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theSquarePageOpensCategoriesThemesSearchAndWebPages() {
        click(ResourceIds.Id.tv_bottom_bar_discover);
        View square = main.findViewById(ResourceIds.Id.menu_squaree_webview);
        assertTrue(loaded(square).startsWith("http://video.example/app/openapi/webapp/guangchang2?"));
        assertTrue(loaded(main.findViewById(ResourceIds.Id.menu_hot_webview)).startsWith("http://video.example/app/openapi/webapp/hotlist2?"));
        IJSFindSquaree page = (IJSFindSquaree) shadowOf(webIn(square)).getJavascriptInterface("android");

        page.ClassVideoList("http://video.example/list?type=3");
        // The extra keys "类别url", "theme.id..." and "listtheme...." are used exactly as the
        // screens read them.
        assertEquals("http://video.example/list?type=3", next(KxspListVideoActivity.class).getStringExtra("类别url"));
        page.ListTheme("搞笑", 2);
        assertEquals(2, next(KxspVideoThemeActivty.class).getIntExtra("theme.id...", 0));
        page.FindVideo();
        next(KxspSearchActivity.class);
        page.WebUrlEventJump("http://video.example/themes");
        assertEquals("http://video.example/themes", next(KxspListThemeActivity.class).getStringExtra("listtheme...."));
        page.WebUrlJump("http://video.example/intro.html");
        // The web jump opens AdvertisHttpActivity. Building it from the started intent shows its
        // WebView loads exactly that URL.
        Activity web = Robolectric.buildActivity(AdvertisHttpActivity.class, next(AdvertisHttpActivity.class)).setup().get();
        assertEquals("http://video.example/intro.html", loaded(web.findViewById(R.Id.webview_adv)));
    }

    @Test
    public void theNearbyListWaitsForThePosition() throws Exception {
        click(ResourceIds.Id.tv_bottom_bar_discover);
        click(ResourceIds.Id.menu_find_near);
        // The nearby radio button selects page 2 of the viewpager.
        assertEquals(2, ((ViewPager) main.findViewById(ResourceIds.Id.menufind_viewpager)).getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(ResourceIds.Id.menu_find_near)).isChecked());
        // With only 0,0 known, 16 s of simulated time pass, the position-failure toast "获取位置失败"
        // appears, and the nearby page has loaded nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        waitFor(() -> "获取位置失败".equals(lastToast()));
        assertNull(loaded(main.findViewById(ResourceIds.Id.menu_near_webview)));

        // The test leaves for the home tab, supplies a fix, then comes back. The nearby URL then
        // carries the fix's 113.3 and 23.1.
        click(ResourceIds.Id.iv_bottom_bar_home);
        giveFix(main);
        click(ResourceIds.Id.tv_bottom_bar_discover);
        final View near = main.findViewById(ResourceIds.Id.menu_near_webview);
        waitFor(() -> loaded(near) != null);
        assertTrue(loaded(near).startsWith("http://video.example/app/openapi/webapp/nearbylist3?"));
        assertTrue(loaded(near).contains("&longitude=113.3&latitude=23.1&"));
    }

    @Test
    public void likingNearbyWhenLoggedOutLogsInFirstThenLikes() throws Exception {
        // register's result is passed as the video's owner. The position is set directly so the
        // nearby page needs no fix.
        String fid = StubServer.data().addVideo(register("13800000021", "secret"), "附近的视频");
        LocationUtils.setLocation(113.3, 23.1);
        click(ResourceIds.Id.tv_bottom_bar_discover);
        click(ResourceIds.Id.menu_find_near);
        final View near = main.findViewById(ResourceIds.Id.menu_near_webview);
        ((IJSFindNear) shadowOf(webIn(near)).getJavascriptInterface("android")).ZanVideo(fid);

        // Liking while logged out shows a dialog. Its login button starts UserLogin for a result
        // with request code 20.
        ShadowDialog.getLatestDialog().findViewById(R.Id.loginnow).performClick();
        Intent login = next(UserLogin.class);
        assertEquals(20, shadowOf(main).getNextStartedActivityForResult().requestCode);
        // A second number logs in as a user other than the video's owner. Replaying result code 20
        // lets the like go through, and the page sees it as a javascript:getguid( call carrying
        // "点赞成功".
        logIn("13800000022");
        shadowOf(main).receiveResult(login, 20, new Intent());
        waitFor(() -> loaded(near).startsWith("javascript:getguid("));
        assertTrue(loaded(near).contains("点赞成功"));
    }
}
