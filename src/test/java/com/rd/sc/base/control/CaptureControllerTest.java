package com.rd.sc.base.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.rd.sc.base.activity.VerifyActivity;
import com.rd.sc.base.capture2.CaptureInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CaptureControllerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private int successes, errors;
    private final CaptureController.CaptureListener listener = new CaptureController.CaptureListener() {
        @Override public void onSuccess() { successes++; }
        @Override public void onError() { errors++; }
    };

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void projectionModeAsksConsentThenRecordsUntilStopped() throws Exception {
        CaptureController controller = new CaptureController(app);
        CaptureInfo info = new CaptureInfo();
        info.setCapMode(2);
        File out = new File(app.getFilesDir(), "capture.mp4");
        info.setSavePath(out.getPath());

        controller.start(info, listener);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent consent = shadowOf(app).getNextStartedActivity();
        assertEquals(VerifyActivity.class.getName(), consent.getComponent().getClassName());

        controller.setExtras(new Bundle());
        controller.start(info, listener);
        await(out::exists);
        assertEquals(0, successes);
        controller.stop();
        await(() -> successes == 1);
        assertEquals(0, errors);
    }

    @Test
    public void aBackendThatCannotStartReportsAnError() throws Exception {
        CaptureController controller = new CaptureController(app);
        CaptureInfo info = new CaptureInfo();
        info.setCapMode(0); // needs root, which the host does not give
        controller.start(info, listener);
        await(() -> errors == 1);
        info.setCapMode(9); // no such backend
        controller.start(info, listener);
        await(() -> errors == 2);
        assertEquals(0, successes);
    }
}
