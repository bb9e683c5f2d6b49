/*
 * Drives the screen-capture service end to end under Robolectric. Settings are saved, the service
 * is built and started, and the floating windows it adds to the window manager are clicked. The
 * user's consent is answered through VerifyActivity, and the test waits for exactly one file in
 * the video directory. The helpers must run in order (startCapture, then consent, then stop),
 * because each one looks up the windows and started intents the previous step left behind. The
 * tests then check what follows a finished recording: MainActivity receives its path, the panel
 * returns for another take, or, in capture mode 1, the bubble is reset.
 */
package com.rd.quickrecord.service;

import static com.rd.login.UserLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.rd.kx.MainActivity;
import com.rd.kxlp.R;
import com.rd.kxlp.ui.CaptureWindow;
import com.rd.kxlp.ui.FloatBubble;
import com.rd.kxlp.ui.StopWindow;
import com.rd.lib.storage.StorageUtils;
import com.rd.sc.base.activity.VerifyActivity;
import com.rd.sc.base.capture2.CaptureInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ScreenCaptureServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Scans every view added through the shadowed window manager and returns the first of the
     * given type. It throws AssertionError instead of returning null, so an absent window fails
     * the test at the lookup and not later with a null dereference.
     */
    private View window(Class<? extends View> type) {
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View view : wm.getViews()) {
            if (type.isInstance(view)) {
                return view;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Uses the same scan as window, but answers yes or no, so a test can assert that a window is
     * absent or poll until it appears.
     */
    private boolean shown(Class<? extends View> type) {
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return wm.getViews().stream().anyMatch(type::isInstance);
    }

    /** Starts the service as the app does and taps the bubble, then the panel's capture entry. */
    private ServiceController<ScreenCaptureService> startCapture(CaptureInfo settings) {
        // The settings are saved before the service is built, so its create and first start
        // command already see them.
        settings.save(app);
        // External storage must read as mounted for the recording to have somewhere to go.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ServiceController<ScreenCaptureService> service =
                Robolectric.buildService(ScreenCaptureService.class).create().startCommand(0, 1);
        // The bubble is clicked before the panel is looked up, because window throws if
        // CaptureWindow is not yet among the added views.
        window(FloatBubble.class).performClick();
        window(CaptureWindow.class).findViewById(R.id.tv_main_window_screen_capture).performClick();
        return service;
    }

    /** The system asks the user's consent; VerifyActivity hands it back to the service. */
    private File consent(ServiceController<ScreenCaptureService> service) throws Exception {
        // waitFor polls until the service has asked for the consent screen; peek leaves the intent
        // queued so the next line can take it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity verify = Robolectric.buildActivity(VerifyActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // VerifyActivity's own request is answered with RESULT_OK and a projection extra of 1.
        // VerifyActivity then starts the service again, and that intent is read on the next line.
        shadowOf(verify).receiveResult(shadowOf(verify).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("projection", 1));
        // That intent is delivered to the same service controller as start id 2, so it reaches the
        // instance that drew the windows.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        File dir = new File(StorageUtils.getVideoDirPath());
        // Consent is complete once the video directory holds exactly one file, the recording in
        // progress.
        waitFor(() -> dir.list().length == 1);
        return dir;
    }

    private void stop() {
        window(FloatBubble.class).performClick();
        window(StopWindow.class).findViewById(R.id.tv_stop_capture).performClick();
    }

    @Test
    public void aCaptureStartedFromTheBubbleIsHandedToTheMainScreen() throws Exception {
        ServiceController<ScreenCaptureService> service = startCapture(new CaptureInfo());
        File dir = consent(service);

        stop();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The path handed over under from_capture_service must be the one file in the video
        // directory.
        assertEquals(new File(dir, dir.list()[0]).getPath(), main.getStringExtra("from_capture_service"));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void withAutoEditOffTheReturnedPanelStartsASecondRecording() throws Exception {
        // With auto edit off, stopping shows the capture panel again instead of opening
        // MainActivity.
        ServiceController<ScreenCaptureService> service = startCapture(new CaptureInfo() {{ setAutoEditor(false); }});
        File dir = consent(service);
        String first = dir.list()[0];
        stop();
        waitFor(() -> shown(CaptureWindow.class));

        // A bubble tap while the panel is shown hides it. The second tap shows it again, so its
        // capture entry can start a new take.
        window(FloatBubble.class).performClick();
        assertFalse(shown(CaptureWindow.class));
        window(FloatBubble.class).performClick();
        window(CaptureWindow.class).findViewById(R.id.tv_main_window_screen_capture).performClick();
        // Waits for the directory to hold exactly one file whose name differs from the first. The
        // null check covers list() returning null while the directory cannot be read.
        waitFor(() -> dir.list() != null && dir.list().length == 1 && !dir.list()[0].equals(first));
        stop();
        waitFor(() -> shown(CaptureWindow.class));
    }

    @Test
    public void theVirtualDisplayModeWithoutRootResetsTheBubble() throws Exception {
        // Capture mode 1 fails to start here, so the test waits for the service to stop capturing
        // instead of going through consent.
        ServiceController<ScreenCaptureService> service = startCapture(new CaptureInfo() {{ setCapMode(1); }});
        waitFor(() -> !service.get().isCapturing());
        FloatBubble bubble = (FloatBubble) window(FloatBubble.class);
        // An empty bubble label, a panel on tap and no StopWindow mean the service is back in its
        // idle state.
        assertEquals("", bubble.getTextView().getText().toString());
        bubble.performClick();
        assertTrue(shown(CaptureWindow.class));
        assertFalse(shown(StopWindow.class));
    }
}
