/*
 * Opens entries on the settings screen and follows the screens they start. Feedback that is typed
 * and sent must appear as the first row of the feedback list. The app list's download button
 * starts UpdateService, which the tests build and run by hand. The download tests leave an
 * oversized partial file and a saved break point, then compare the finished file with what the
 * stub server published. The last test runs with no server and only checks that the service stops
 * itself.
 */
package com.rd.kx;

import static com.rd.login.UserLoginTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.rd.kx.resources.ResourceIds;
import com.rd.kx.update.UpdateService;
import com.rd.lib.storage.StorageUtils;
import com.rd.stubserver.StubServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings' entries that run a job: feedback, and the sister apps' download through the update service. */
@RunWith(RobolectricTestRunner.class)
public class ConfigActivityTest {
    /**
     * Builds a fresh ConfigActivity, clicks the entry and returns the intent it started. Each
     * target screen is then built with the same extras that settings passes.
     */
    private Intent open(int entry) {
        ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        config.findViewById(entry).performClick();
        return shadowOf(config).getNextStartedActivity();
    }

    @Test
    public void feedbackSentFromTheScreenShowsInItsList() {
        FreeBackActivity feedback = Robolectric.buildActivity(FreeBackActivity.class,
                open(ResourceIds.Id.btnConfigItemFeedback)).setup().get();
        ((EditText) feedback.findViewById(ResourceIds.Id.edit)).setText("视频能再清楚些吗");
        ArrayList<View> send = new ArrayList<View>();
        // The send button is found by its text "发送" rather than by id. get(0) throws if no view
        // carries that text.
        feedback.getWindow().getDecorView().findViewsWithText(send, "发送", View.FIND_VIEWS_WITH_TEXT);
        send.get(0).performClick();
        // Idling runs the posted list update before the first row is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) feedback.findViewById(ResourceIds.Id.listview);
        assertEquals("视频能再清楚些吗", ((TextView) list.getChildAt(0).findViewById(ResourceIds.Id.umeng_fb_reply_content)).getText().toString());
    }

    @Test
    public void aSisterAppDownloadResumesAtItsBreakPointAndDropsTheOldTail() throws Exception {
        // The apk is 3000 bytes: the first 1000 are zero and the rest are 7. Resuming at 1000
        // keeps the partial file's first 1000 zero bytes and writes the 2000 sevens after them.
        // The match with apk shows the file was cut to 3000, which drops the old bytes 3000 to
        // 5999.
        byte[] apk = new byte[3000];
        Arrays.fill(apk, 1000, 3000, (byte) 7);
        assertArrayEquals(apk, downloadFromBreakPoint(apk, 1000));
    }

    @Test
    public void aSisterAppDownloadPastTheServedLengthGetsTheWholeFile() throws Exception {
        // All 3000 bytes are 7. With the break point at 5000, past the served length, any zero
        // byte kept from the 6000-byte partial file would fail the comparison.
        byte[] apk = new byte[3000];
        Arrays.fill(apk, (byte) 7);
        assertArrayEquals(apk, downloadFromBreakPoint(apk, 5000));
    }

    /** Serves apk, leaves a 6000-byte partial file with a saved break point, downloads it again from the list and returns the file. */
    private byte[] downloadFromBreakPoint(byte[] apk, int position) throws Exception {
        StubServer.start();
        try {
            StubServer.data().publish("/download/com.rd.kx.apk", apk);
            // The partial file is 6000 zero bytes, longer than either published apk, so a leftover
            // tail shows up as extra length.
            Files.write(new File(StorageUtils.getTempFilePath("update", "apk")).toPath(), new byte[6000]);
            AppRecom apps = Robolectric.buildActivity(AppRecom.class, open(ResourceIds.Id.btnConfigItemAppRecomm)).setup().get();
            // commit stores the break point synchronously, before the download button is clicked.
            apps.getSharedPreferences("breakPoint", 0).edit().putInt("position", position).commit();
            ((ListView) apps.findViewById(ResourceIds.Id.lvAppsList)).getChildAt(0).findViewById(ResourceIds.Id.btnDownload).performClick();
            // The started-service intent is only recorded, so the service is built from it and
            // started by hand with flags 0 and start id 1.
            UpdateService service = Robolectric.buildService(UpdateService.class, shadowOf(apps).getNextStartedService()).create().startCommand(0, 1).get();
            // The file is read only after the service has stopped itself.
            waitFor(() -> shadowOf(service).isStoppedBySelf());
            return Files.readAllBytes(new File(StorageUtils.getTempFilePath("update", "apk")).toPath());
        } finally {
            // The server is stopped in finally, so later tests can start it again.
            StubServer.stop();
        }
    }

    @Test
    public void aSisterAppDownloadWithoutAConnectionEndsTheService() throws Exception {
        // StubServer is never started here, so the download has no server to reach. The test still
        // requires the service to stop itself.
        AppRecom apps = Robolectric.buildActivity(AppRecom.class, open(ResourceIds.Id.btnConfigItemAppRecomm)).setup().get();
        ((ListView) apps.findViewById(ResourceIds.Id.lvAppsList)).getChildAt(0).findViewById(ResourceIds.Id.btnDownload).performClick();
        UpdateService service = Robolectric.buildService(UpdateService.class, shadowOf(apps).getNextStartedService()).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(service).isStoppedBySelf());
    }
}
