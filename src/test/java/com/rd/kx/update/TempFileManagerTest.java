/*
 * Calls checkUpdate with no server running, so the request gets no answer, and expects the
 * requestState entry of the returned map to read failed.
 */
package com.rd.kx.update;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The update check without an answer from the server reports failure (the answered check runs in StartJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class TempFileManagerTest {
    @Test
    public void checkUpdateFailsWithoutTheServer() {
        assertEquals("failed", new TempFileManager(RuntimeEnvironment.getApplication()).checkUpdate().get("requestState"));
    }
}
