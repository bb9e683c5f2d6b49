/*
 * Runs MainActivity as the splash opens it. It checks tab switching, the double-back exit, the
 * message badge fed by push messages, a toast from a sharing broadcast, and a screen recording's
 * path through the editor to the share screen. start marks the welcome page as seen and can first
 * record a clicked push notification, which decides the opening tab. shown and selected read back
 * the displayed fragment and a tab label's highlight.
 */
package com.rd.kx;

import static com.rd.login.UserLoginTest.lastToast;
import static com.rd.login.UserLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.kx.resources.ResourceIds;
import com.rd.kxlp.SCMainHomeFragment;
import com.rd.kxlp.SCMainMeFragment;
import com.rd.media.modal.AppPreferences;
import com.rd.user.UserProfile;
import com.rd.user.UserSession;
import com.rd.util.PushMessageParser;
import com.tencent.android.tpush.XGPushManager;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** The main screen: its five tabs, the message badge, leaving by back, and a recording handed on to the editor. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Application context used to send push messages and broadcasts and to hold the capture file.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** The main screen as the splash opens it on a later run (the welcome page seen). */
    private static MainActivity start(String notification) {
        AppPreferences.setShowWelcomePage(false);
        if (notification != null) {
            // The notification click is recorded before the activity is built, so the main screen
            // sees it when created.
            XGPushManager.clickNotification(notification);
        }
        return Robolectric.buildActivity(MainActivity.class, StartJobsTest.launch(null)).setup().get();
    }

    /**
     * Idles first so pending fragment transactions are committed. It throws a NullPointerException
     * if the frame holds no fragment.
     */
    private static Class<?> shown(MainActivity main) {
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(ResourceIds.Id.fl_main_frame_layout).getClass();
    }

    /**
     * A tab counts as selected when its text colour equals the selected bottom-bar colour.
     */
    private static boolean selected(MainActivity main, int tab) {
        return ((TextView) main.findViewById(tab)).getCurrentTextColor()
                == main.getResources().getColor(ResourceIds.Color.main_bottom_bar_text_color_selected);
    }

    @Test
    public void theTabsSwitchTheScreenStartingOnMessagesFromAMessageNotification() {
        // ptype "M" in the clicked notification makes messages the first screen shown.
        MainActivity main = start("{\"ptype\":\"M\"}");
        assertEquals(MainMessageFragment.class, shown(main));
        int[] tabs = { ResourceIds.Id.tv_bottom_bar_dynamic, ResourceIds.Id.tv_bottom_bar_discover,
                ResourceIds.Id.iv_bottom_bar_home, ResourceIds.Id.tv_bottom_bar_me, ResourceIds.Id.tv_bottom_bar_message };
        Class<?>[] screens = { MainDynamicFragment.class, MainDiscoverFragment.class, SCMainHomeFragment.class,
                SCMainMeFragment.class, MainMessageFragment.class };
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            assertEquals(screens[i], shown(main));
            // The home label is its own view. Only index 2 highlights it, and only index 0
            // highlights the dynamic tab.
            assertEquals(i == 2, selected(main, ResourceIds.Id.iv_bottom_bar_home_text));
            assertEquals(i == 0, selected(main, ResourceIds.Id.tv_bottom_bar_dynamic));
        }
    }

    @Test
    public void theHomeTabOpensByDefaultAndBackLeavesOnlyWhenPressedTwiceInQuickSuccession() {
        MainActivity main = start(null);
        assertEquals(SCMainHomeFragment.class, shown(main));
        // 3 s pass before each of the first two presses, so neither counts as a repeat and each
        // only shows the exit toast. The third press follows the second with no time passing, and
        // the screen finishes.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("再次返回，退出"));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theMessageBadgeFollowsPushedCountsAndSharingProgressShowsAsAToast() throws Exception {
        // A profile with uid "7" is saved before the screen starts.
        UserProfile me = new UserProfile();
        me.setUid("7");
        UserSession.getInstance().saveProfile(me);
        MainActivity main = start(null);
        View tab = main.findViewById(ResourceIds.Id.tv_bottom_bar_message);
        // The badge is the second child of the message tab's parent.
        TextView badge = (TextView) ((ViewGroup) tab.getParent()).getChildAt(1);
        // The badge shows the sum of the three counts. 2 + 0 + 1 gives "3", 5 + 5 + 5 = 15 is
        // capped as "9+", and all zeros hide it.
        PushMessageParser.parsePushMessage(app, "{\"ptype\":\"M\",\"fanscount\":2,\"likecount\":0,\"discusscount\":1}");
        ShadowLooper.idleMainLooper();
        assertEquals("3", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        PushMessageParser.parsePushMessage(app, "{\"ptype\":\"M\",\"fanscount\":5,\"likecount\":5,\"discusscount\":5}");
        ShadowLooper.idleMainLooper();
        assertEquals("9+", badge.getText().toString());
        PushMessageParser.parsePushMessage(app, "{\"ptype\":\"M\",\"fanscount\":0,\"likecount\":0,\"discusscount\":0}");
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, badge.getVisibility());

        // An "uploadgif" broadcast's progress text is shown as a toast.
        app.sendBroadcast(new Intent("uploadgif").putExtra("progress", "新浪微博分享成功!"));
        waitFor(() -> "新浪微博分享成功!".equals(lastToast()));
    }

    @Test
    public void aRecordingFromTheCaptureServiceGoesThroughTheEditorToTheShareScreen() throws Exception {
        File clip = new File(app.getFilesDir(), "capture.mp4");
        clip.createNewFile();
        // The pairs are registered with the shadow retriever for the clip's path, so metadata
        // reads on the empty file return these values.
        String[][] meta = { { "24", "0" }, { "18", "1280" }, { "19", "720" }, { "9", "5000" } };
        for (String[] m : meta) {
            ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), Integer.parseInt(m[0]), m[1]);
        }
        // The "from_capture_service" extra makes the screen start the editor's EditPreviewActivity
        // right away.
        Intent intent = new Intent(app, MainActivity.class).putExtra("from_capture_service", clip.getPath());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals("com.rd.xpkuisdk.EditPreviewActivity", editor.getComponent().getClassName());

        // The editor gets a new intent naming the export action and the clip's path. After idling,
        // main starts VideoShareActivity marked SOURCE_PREVIEW, with the clip's path in its video
        // bundle.
        Robolectric.buildActivity(com.rd.xpkuisdk.EditPreviewActivity.class, editor).setup()
                .newIntent(new Intent().putExtra("action", "导出的视频的广播").putExtra("导出的视频的地址", clip.getPath()));
        ShadowLooper.idleMainLooper();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoShareActivity.class.getName(), share.getComponent().getClassName());
        Bundle video = share.getBundleExtra("video_info_key");
        assertEquals(VideoShareActivity.SOURCE_PREVIEW, share.getIntExtra(VideoShareActivity.SOURCE_KEY, -1));
        assertEquals(clip.getPath(), com.rd.media.modal.VideoIntents.fromBundle(video).getUrlOrPath());
        // Building the share screen from that intent checks that it starts with those extras.
        Robolectric.buildActivity(VideoShareActivity.class, share).setup();
    }
}
