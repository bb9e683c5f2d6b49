/*
 * Checks that CaptureController reports failure through its listener. This covers a backend it
 * cannot start (mode 0) and a mode with no backend (9), and the reports must arrive on the main
 * looper. The counters are fields so the anonymous listener can change them while waitFor polls
 * them.
 */
package com.rd.sc.base.control;

import static com.rd.login.UserLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Looper;

import com.rd.sc.base.capture2.CaptureInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CaptureControllerTest {
    private int successes, errors;
    private boolean offMainThread;
    private final CaptureController.CaptureListener listener = new CaptureController.CaptureListener() {
        @Override public void onSuccess() { successes++; }
        // The |= keeps offMainThread true once any error has arrived off the main looper, even if
        // later errors arrive on it.
        @Override public void onError() { errors++; offMainThread |= Looper.myLooper() != Looper.getMainLooper(); }
    };

    @Test
    public void aBackendThatCannotStartReportsAnError() throws Exception {
        CaptureController controller = new CaptureController(RuntimeEnvironment.getApplication());
        CaptureInfo info = new CaptureInfo();
        info.setCapMode(0); // needs root, which the host does not give
        controller.start(info, listener);
        // Each start is awaited before the next one, so the count must read exactly 1 and then 2,
        // and a stray duplicate report would break the wait.
        waitFor(() -> errors == 1);
        info.setCapMode(9); // no such backend
        controller.start(info, listener);
        waitFor(() -> errors == 2);
        assertEquals(0, successes);
        assertFalse(offMainThread); // the backends' reports come on the thread of the other callbacks
    }
}
