/*
 * Drives the app's start-up paths under Robolectric and checks where each one ends. Most tests go
 * through launch, which builds the splash activity, advances the main looper's clock so its
 * delayed work runs, and reads the activity it started; opened turns that intent into a class name
 * or null. Push clicks are fed in with XGPushManager.clickNotification before the launch so the
 * splash reads them. Tests that need server replies start StubServer and stop it in finally.
 * Preferences, the user session and the video list are process-wide singletons, so several tests
 * reset them before acting.
 */
package com.rd.kx;

import static com.rd.login.UserLoginTest.register;
import static com.rd.login.UserLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.landerix.lib.R;
import com.rd.kx.update.UpdateService;
import com.rd.kx.videolist.VideoListManager;
import com.rd.kxlp.AppEntry;
import com.rd.lib.storage.StorageUtils;
import com.rd.media.modal.AppPreferences;
import com.rd.media.modal.VideoItem;
import com.rd.stubserver.StubServer;
import com.rd.user.UserProfile;
import com.rd.user.UserSession;
import com.tencent.android.tpush.XGPushManager;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The app's start: the Application in each process, the splash's choice of screen, push clicks and the welcome page. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * The Robolectric application, used here to reach shared preferences and system services.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Starts the launcher, lets its splash run out and returns the screen it opens. */
    static Intent launch(Intent intent) {
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class, intent).setup().get();
        // Two seconds of main-looper time lets the splash's posted delays run; if no screen was
        // started by then, the method returns null.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return shadowOf(logo).getNextStartedActivity();
    }

    static String opened(Intent intent) {
        // Null stays null, so a launch that opened nothing can be checked with assertNull as well
        // as compared with a class name.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void theMainProcessPreparesStorageDatabaseAndPreferences() {
        // The Application that Robolectric creates from the manifest is the main process's
        // AppEntry, whose start has already prepared storage.
        assertTrue(AppImpl.getInstance() instanceof AppEntry && AppImpl.getInstance().isStorageReady());
        // The first video-list database must sit at sc.db in the storage database folder, which
        // shows the list was opened against prepared storage.
        assertEquals(new File(StorageUtils.getDatabaseDir(), "sc.db").getPath(),
                VideoListManager.getInstance().databases.get(0).getWritableDatabase().getPath());
        // A fresh install still has the welcome page pending.
        assertTrue(AppPreferences.isShowWelcomePage());
    }

    @Test
    public void theScreenCaptureProcessOnlyLoadsPreferencesAndTheVideoList() {
        // The list is released first, so the database check at the end shows that this second
        // AppEntry reopened it.
        VideoListManager.getInstance().release();
        // Writing false here means the later assertion passes only if this process read the
        // preferences file, rather than keeping the main process's value.
        app.getSharedPreferences("training_preferences", 0).edit().putBoolean("ShowWelcomePage", false).commit();
        // Registering this pid under the ":ScreenCaptureService" process name makes the new
        // AppEntry take its capture-process branch when it looks up its own process.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                "com.rd.kxlp:ScreenCaptureService", android.os.Process.myPid(), null);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        AppEntry capture = new AppEntry();
        // Application.attach is hidden, so it is called by reflection to give the instance a base
        // context before onCreate, as the platform does.
        ReflectionHelpers.callInstanceMethod(android.app.Application.class, capture, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        capture.onCreate();
        // Storage is left unprepared in this process.
        assertFalse(capture.isStorageReady());
        assertFalse(AppPreferences.isShowWelcomePage());
        assertFalse(VideoListManager.getInstance().databases.isEmpty());
    }

    @Test
    public void theWelcomePageShowsOnFirstRunAndAfterAnUpgradeAndItsStartOpensTheMainScreen() {
        // On a fresh install the splash opens the welcome page.
        Intent welcome = launch(null);
        assertEquals(WelcomePageActivity.class.getName(), opened(welcome));
        WelcomePageActivity page = Robolectric.buildActivity(WelcomePageActivity.class, welcome).setup().get();
        // Pressing Start opens the main screen, finishes the page and clears the welcome flag, so
        // the next launch goes straight to the main screen.
        page.findViewById(com.rd.kx.resources.ResourceIds.Id.btnStart).performClick();
        assertEquals(MainActivity.class.getName(), opened(shadowOf(page).getNextStartedActivity()));
        assertTrue(page.isFinishing());
        assertFalse(AppPreferences.isShowWelcomePage());
        assertEquals(MainActivity.class.getName(), opened(launch(null)));

        // Setting the stored code to 0 and reloading preferences makes the next launch look like
        // the first after an upgrade, which brings the welcome page back.
        app.getSharedPreferences("default_preferences", 0).edit().putInt("code", 0).commit();
        AppPreferences.loadPreferences(app);
        assertEquals(WelcomePageActivity.class.getName(), opened(launch(null)));
    }

    @Test
    public void aNotificationOpensTheMessagesOrTheMainScreenByItsType() {
        // Type M opens the main screen with the extra set to 1. Type X opens it only when result
        // is 1; without a result the splash starts nothing, so launch returns null.
        XGPushManager.clickNotification("{\"ptype\":\"M\"}");
        Intent messages = launch(null);
        assertEquals(MainActivity.class.getName(), opened(messages));
        assertEquals(1, messages.getIntExtra("点击通知栏。进入主界面", -1));
        XGPushManager.clickNotification("{\"ptype\":\"X\",\"result\":1}");
        assertEquals(1, launch(null).getIntExtra("点击通知栏。进入主界面", -1));
        XGPushManager.clickNotification("{\"ptype\":\"X\"}");
        assertNull(launch(null));
    }

    @Test
    public void aVideoNotificationOffersThatVideoAndOpensIt() throws Exception {
        StubServer.start();
        try {
            // The server gives the registered user's video an id, and the push payload carries
            // that id as fid.
            String fid = StubServer.data().addVideo(register("13800000021", "secret21"), "海边日落");
            XGPushManager.clickNotification("{\"ptype\":\"S\",\"fid\":\"" + fid + "\"}");
            LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
            // The offer dialog appears only after the splash has fetched the video, so waitFor
            // polls until both the dialog and its play button exist.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.Id.ivLocalVideoPlayBtn) != null);
            ShadowDialog.getLatestDialog().findViewById(R.Id.ivLocalVideoPlayBtn).performClick();
            Intent detail = shadowOf(logo).getNextStartedActivity();
            assertEquals(VideoDetailActivity.class.getName(), opened(detail));
            VideoItem video = detail.getParcelableExtra("video_info_key");
            assertEquals("海边日落", video.getTitle());
            // Building the detail screen from the same intent checks that it starts with the
            // passed item without throwing.
            Robolectric.buildActivity(VideoDetailActivity.class, detail).setup();
        } finally {
            // Stopping the server in finally means a failed assertion cannot leave it running for
            // later tests.
            StubServer.stop();
        }
    }

    @Test
    public void anUpdateNotificationOffersTheNewVersion() throws Exception {
        StubServer.start();
        try {
            // The server reports version 9.9.9, which the dialog text shows with a V in front.
            StubServer.data().version = "9.9.9";
            XGPushManager.clickNotification("{\"ptype\":\"U\"}");
            LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("检测到新版本V9.9.9", ((TextView) dialog.findViewById(R.Id.tvMessage)).getText().toString());
            // Accepting the offer starts UpdateService rather than an activity.
            dialog.findViewById(R.Id.btnPositive).performClick();
            assertEquals(UpdateService.class.getName(), shadowOf(logo).getNextStartedService().getComponent().getClassName());
        } finally {
            StubServer.stop();
        }
    }

    @Test
    public void aLinkWithUserAndPasswordLogsIn() throws Exception {
        StubServer.start();
        try {
            String guid = register("13800000022", "secret22");
            // Clearing the session means only the link's login can make isLoggedIn true.
            UserSession.getInstance().clear();
            launch(new Intent(Intent.ACTION_VIEW, Uri.parse("kx://login?usr=13800000022&pwd=secret22")));
            waitFor(() -> UserSession.getInstance().isLoggedIn());
            assertEquals(guid, UserSession.getInstance().getGuid());
        } finally {
            StubServer.stop();
        }
    }

    @Test
    public void aSignedInUserStaysSignedInWhenTheServerCannotBeReachedAtStart() throws Exception {
        // A saved profile with a uid and a token marks a user who had signed in before the
        // restart.
        UserProfile me = new UserProfile();
        me.setUid("42");
        me.setToken("t-42");
        UserSession.getInstance().saveProfile(me);
        // No server is started in this test, so every request the restarted AppEntry makes to
        // check the session fails.
        AppEntry restarted = new AppEntry();
        ReflectionHelpers.callInstanceMethod(android.app.Application.class, restarted, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        restarted.onCreate();
        // Sleeping gives background threads time to finish or give up; idling the looper then runs
        // whatever they posted before the session is read.
        Thread.sleep(2000);
        ShadowLooper.idleMainLooper();
        assertTrue(UserSession.getInstance().isLoggedIn());
    }
}
