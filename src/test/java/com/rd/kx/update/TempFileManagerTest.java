package com.rd.kx.update;

import static org.junit.Assert.assertEquals;

import com.rd.stubserver.StubServer;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The update check asks the server for its newest version; without an answer it reports failure. */
@RunWith(RobolectricTestRunner.class)
public class TempFileManagerTest {
    @Test
    public void checkUpdateReadsTheServersVersion() throws Exception {
        TempFileManager manager = new TempFileManager(RuntimeEnvironment.getApplication());
        StubServer.start();
        try {
            StubServer.data().version = "9.9.9";
            Map<String, String> info = manager.checkUpdate();
            assertEquals("ok", info.get("requestState"));
            assertEquals("9.9.9", info.get("serverVersion"));
            assertEquals("http://updates.example/download/com.rd.kx.apk", info.get("downUrl"));
            assertEquals("1.0", info.get("localVersion"));
        } finally {
            StubServer.stop();
        }
        assertEquals("failed", manager.checkUpdate().get("requestState"));
    }
}
