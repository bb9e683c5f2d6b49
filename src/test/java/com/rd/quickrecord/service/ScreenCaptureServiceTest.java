package com.rd.quickrecord.service;

import static com.rd.login.UserLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.rd.kx.MainActivity;
import com.rd.kxlp.R;
import com.rd.kxlp.ui.CaptureWindow;
import com.rd.kxlp.ui.FloatBubble;
import com.rd.kxlp.ui.StopWindow;
import com.rd.lib.storage.StorageUtils;
import com.rd.sc.base.activity.VerifyActivity;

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

    private View window(Class<? extends View> type) {
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View view : wm.getViews()) {
            if (type.isInstance(view)) {
                return view;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void aCaptureStartedFromTheBubbleIsHandedToTheMainScreen() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ServiceController<ScreenCaptureService> service =
                Robolectric.buildService(ScreenCaptureService.class).create().startCommand(0, 1);
        window(FloatBubble.class).performClick();
        window(CaptureWindow.class).findViewById(R.id.tv_main_window_screen_capture).performClick();

        // The system asks the user's consent; VerifyActivity hands it back to the service.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity verify = Robolectric.buildActivity(VerifyActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(verify).receiveResult(shadowOf(verify).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("projection", 1));
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        File dir = new File(StorageUtils.getVideoDirPath());
        waitFor(() -> dir.list().length == 1);

        window(FloatBubble.class).performClick();
        window(StopWindow.class).findViewById(R.id.tv_stop_capture).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(new File(dir, dir.list()[0]).getPath(), main.getStringExtra("from_capture_service"));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
