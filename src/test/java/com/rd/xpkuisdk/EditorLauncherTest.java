/*
 * Tests that EditorLauncher starts the camera or the preview screen from a host activity, then
 * hands a path carried by a broadcast to the callback of the launch still waiting. Each test
 * launches, reads the started intent through the Robolectric shadow, sends broadcasts, and checks
 * which paths the callback lists collected. The @After release clears the waiting launch, so one
 * test's callback never sees another test's broadcasts.
 */
package com.rd.xpkuisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.rd.xpk.editor.modal.MediaObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The editor's screens hand the finished video's path back through a broadcast to the launch's callback. */
@RunWith(RobolectricTestRunner.class)
public class EditorLauncherTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> recorded = new ArrayList<>(), exported = new ArrayList<>();

    /**
     * Sends the broadcast from the activity, then drains the main looper so receivers on the main
     * thread run before the test asserts.
     */
    private void broadcast(String action, String path) {
        activity.sendBroadcast(new Intent(action).putExtra("导出的视频的地址", path));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void dropWaitingLaunch() {
        // The waiting launch lives outside this instance, so it must be released after every test,
        // whatever the outcome.
        EditorLauncher.release(activity);
    }

    @Test
    public void cameraLaunchGetsTheRecordingOnce() {
        EditorLauncher.launch(activity, true, recorded::add);
        // getNextStartedActivity consumes the intent, so each launch's start can be read only
        // once.
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.rd.xpkuisdk.LiveCameraActivity", camera.getComponent().getClassName());
        assertTrue(camera.getBooleanExtra("是否进入高级编辑界面", false));

        // Only the recording action reaches this callback, and only once: the export action before
        // it is ignored, and the second recording leaves recorded holding just /v/rec.mp4.
        broadcast("导出的视频的广播", "/v/other.mp4");
        broadcast("录制的视频的广播", "/v/rec.mp4");
        broadcast("录制的视频的广播", "/v/again.mp4");
        assertEquals(Collections.singletonList("/v/rec.mp4"), recorded);
    }

    @Test
    public void fileLaunchOpensThePreviewAndReplacesTheWaitingLaunch() throws Exception {
        File clip = File.createTempFile("clip", ".mp4");
        EditorLauncher.launch(activity, true, recorded::add);
        // This second launch replaces the waiting camera launch, which is why the recording
        // broadcast below leaves recorded empty.
        EditorLauncher.launch(activity, new ArrayList<>(Arrays.asList(clip.getPath())), exported::add);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.rd.xpkuisdk.EditPreviewActivity", preview.getComponent().getClassName());
        ArrayList<MediaObject> clips = preview.getParcelableArrayListExtra("extra_media_objects");
        assertEquals(clip.getPath(), clips.get(0).getPath());

        broadcast("录制的视频的广播", "/v/rec.mp4");
        broadcast("导出的视频的广播", "/v/out.mp4");
        assertEquals(Collections.emptyList(), recorded);
        assertEquals(Collections.singletonList("/v/out.mp4"), exported);
    }
}
