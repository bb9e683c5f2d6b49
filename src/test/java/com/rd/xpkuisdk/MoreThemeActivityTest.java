/*
 * Tests the themes screen against a stub server. Its web page, in a view pager, calls the app
 * through a JavaScript interface to download themes. The first test downloads a theme and finds it
 * on disk and in the page. It then picks the theme from the downloaded list, which finishes the
 * screen with its name, and deletes it. The second shows that leaving the web page while a
 * download runs asks first.
 */
package com.rd.xpkuisdk;

import static com.rd.kx.DynamicTabTest.loaded;
import static com.rd.kx.DynamicTabTest.webIn;
import static com.rd.login.UserLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.landerix.lib.R.Id;
import com.rd.net.HttpClient2;
import com.rd.stubserver.StubServer;
import com.rd.web.IJSTheme;
import com.rd.xpkuisdk.manager.StateTracker;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The themes screen, opened from its manifest entry: the server's themes downloaded, then picked or deleted. */
@RunWith(RobolectricTestRunner.class)
public class MoreThemeActivityTest {
    private MoreThemeActivity screen;
    private ViewPager pager;

    @Before
    public void open() throws Exception {
        // The stub server must be running before the activity is built so the page can load from
        // it.
        StubServer.start();
        screen = Robolectric.buildActivity(MoreThemeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoreThemeActivity.class)).setup().get();
        pager = screen.findViewById(R.id.transitionpager);
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    private IJSTheme themePage() {
        // The pager's web view exposes the interface under the name "android", cast here so tests
        // call DownTheme as the page would.
        return (IJSTheme) shadowOf(webIn(pager)).getJavascriptInterface("android");
    }

    @Test
    public void aDownloadedThemeIsListedPickedAndDeleted() throws Exception {
        // The theme added to the stub data appears in the served page as a DownTheme call with its
        // id.
        int id = StubServer.data().addEditorTheme("复古");
        String page = HttpClient2.request(loaded(pager));
        assertTrue(page.contains("android.DownTheme('" + id + "'"));
        themePage().DownTheme(Integer.toString(id), "复古", "http://video.example/theme/" + id + ".zip");
        // Waits until the web view's last load is the page's downend callback for this id.
        waitFor(() -> ("javascript:downend('" + id + "')").equals(loaded(pager)));
        // The first tracked theme's directory holds a theme<id>.json file once the download
        // completes.
        String dir = StateTracker.getInstance().getThemes().get(0).getPath();
        assertTrue(new File(dir, "theme" + id + ".json").exists());

        screen.findViewById(R.id.right).performClick();
        // Back returns the pager to page 0, where the reloaded page marks the theme as downloaded.
        screen.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(HttpClient2.request(loaded(pager)).contains("复古 · 已下载"));
        screen.findViewById(R.id.right).performClick();
        assertEquals(1, pager.getCurrentItem());
        ListView list = screen.findViewById(R.id.myDownloadTransitionListview);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("复古", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // Picking a row finishes the screen with RESULT_OK and the theme's name in checkTransDes.
        list.performItemClick(row, 0, 0);
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("复古", shadowOf(screen).getResultIntent().getStringExtra("checkTransDes"));

        // The delete button on the same row drops the theme from the tracker and removes its
        // directory.
        row.findViewById(R.id.view_btn).performClick();
        assertTrue(StateTracker.getInstance().getThemes().isEmpty());
        assertFalse(new File(dir).exists());
    }

    @Test
    public void leavingWhileAThemeDownloadsAsksFirst() throws Exception {
        // Starts a download that is still running when the right button is pressed, so a dialog
        // appears and the pager stays on page 0.
        themePage().DownTheme("99", "没有的主题", "http://video.example/theme/99.zip");
        screen.findViewById(R.id.right).performClick();
        assertEquals(0, pager.getCurrentItem());
        Dialog ask = ShadowDialog.getLatestDialog();
        // Confirming moves to page 1 and leaves the screen open.
        ask.findViewById(Id.btnPositive).performClick();
        waitFor(() -> pager.getCurrentItem() == 1);
        assertFalse(screen.isFinishing());
    }
}
