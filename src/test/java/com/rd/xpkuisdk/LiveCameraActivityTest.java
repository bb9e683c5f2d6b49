/*
 * Tests the camera screen started by EditorLauncher or by the theme page, with Robolectric shadows
 * standing in for the cameras, storage, recorder and metadata. Setup registers a back and a front
 * camera and gives only the back one a torch and color effects. The record helper starts a
 * recording and supplies the file the shadow recorder never writes. The tests then check where the
 * recording goes: to the storyboard, or back to the caller when storage fills. They also cover the
 * torch button per camera and stepping through filters by swiping.
 */
package com.rd.xpkuisdk;

import static com.rd.login.UserLoginTest.lastToast;
import static com.rd.login.UserLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Environment;
import android.view.View;

import com.rd.kx.KxspVideoThemeActivty;
import com.rd.kx.MainActivity;
import com.rd.lib.storage.StorageUtils;
import com.rd.xpk.editor.modal.MediaObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

/** The camera as EditorLauncher opens it: a recording goes on to the storyboard, or back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class LiveCameraActivityTest {

    @Before
    public void camerasAndStorage() {
        // Ids 0 and 1 get facing 0 and 1, the platform's values for back and front cameras.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            ShadowCamera.addCameraInfo(id, info);
        }
        // Only camera 0's parameters get flash modes and the three effects; camera 1 has none,
        // which the torch test relies on.
        Camera back = Camera.open(0);
        Camera.Parameters p = back.getParameters();
        shadowOf(p).setSupportedFlashModes("off", "torch");
        p.set("effect-values", "none,mono,sepia");
        back.release();
        // Mounted storage, with 50000 free blocks registered for the storage directory, gives the
        // camera room to record.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(StorageUtils.getStorageDirectory(), 100000, 50000, 50000);
    }

    @After
    public void clear() {
        // Camera info, the waiting launch and the login flag are all static, so each test resets
        // them.
        ShadowCamera.clearCameraInfo();
        EditorLauncher.release(null);
        MainActivity.isLogin = false;
    }

    static LiveCameraActivity open(Activity caller) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(LiveCameraActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LiveCameraActivity.class, intent).setup().get();
    }

    /** Taps the shutter, waits for the recording, and writes the recorder's file with a length. */
    static MediaRecorder record(LiveCameraActivity camera) throws Exception {
        camera.findViewById(R.id.btnRecord).performClick();
        waitFor(() -> camera.recording);
        // The output path is a private field read by reflection. The shadow recorder writes
        // nothing, so the test creates the file and registers a 3000 ms, 640x480 clip with
        // rotation 0 for it.
        String path = ReflectionHelpers.getField(camera, "outputPath");
        assertTrue(new File(path).createNewFile());
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480");
        // Idles 3000 ms of looper time, the clip's registered length, while the recording runs.
        EditPreviewActivityTest.idle(3000);
        // Returns the overlay's recorder so callers can inspect its shadow or fire its listeners.
        return ReflectionHelpers.getField(camera.findViewById(R.id.mvOverlay), "recorder");
    }

    @Test
    public void themePagesJoinRecordsAClipForTheStoryboard() throws Exception {
        // With the login flag set, the theme page's right button starts the camera.
        MainActivity.isLogin = true;
        KxspVideoThemeActivty theme = Robolectric.buildActivity(KxspVideoThemeActivty.class).setup().get();
        theme.findViewById(R.id.right).performClick();
        LiveCameraActivity camera = open(theme);
        MediaRecorder recorder = record(camera);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        String path = shadowOf(recorder).getOutputPath();

        // A second press on the record button ends the recording and starts the storyboard.
        camera.findViewById(R.id.btnRecord).performClick();
        waitFor(() -> shadowOf(camera).peekNextStartedActivity() != null);
        Intent storyboard = shadowOf(camera).getNextStartedActivity();
        assertEquals(EditPreviewActivity.class.getName(), storyboard.getComponent().getClassName());
        assertTrue(storyboard.getBooleanExtra("来自录像界面", false));
        List<MediaObject> clips = storyboard.getParcelableArrayListExtra("extra_media_objects");
        assertEquals(path, clips.get(0).getPath());
        // Each check first idles 400 ms of looper time, so the camera's delayed finish can run.
        waitFor(() -> {
            EditPreviewActivityTest.idle(400);
            return camera.isFinishing();
        });
    }

    @Test
    public void fullStorageStopsTheRecordingAndSendsItBack() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> back = new ArrayList<>();
        EditorLauncher.launch(caller, false, back::add);
        LiveCameraActivity camera = open(caller);
        MediaRecorder recorder = record(camera);
        String path = shadowOf(recorder).getOutputPath();

        // Fires the recorder's info listener with the max-filesize code, as if storage had run out
        // mid-recording.
        shadowOf(recorder).getInfoListener().onInfo(recorder, MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED, 0);
        EditPreviewActivityTest.idle(1500);
        // The caller's callback receives the recorder's output path, then the not-enough-space
        // toast appears and the camera finishes.
        waitFor(() -> back.size() == 1);
        assertEquals(path, back.get(0));
        waitFor(() -> camera.getString(R.string.record_video_not_enough_space).equals(lastToast()));
        assertTrue(camera.isFinishing());
    }

    @Test
    public void torchIsOfferedOnlyByTheCameraThatHasOne() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        EditorLauncher.launch(caller, true, p -> { });
        LiveCameraActivity camera = open(caller);
        View flash = camera.findViewById(R.id.btnFlashModeCtrl);
        assertEquals(View.VISIBLE, flash.getVisibility());
        flash.performClick();
        // One click on the torch button switches the shared settings to flash mode.
        assertTrue(LiveRecorderSettings.getInstance().isFlashMode());

        // Switching opens camera 1, which has no flash modes, so the torch button is hidden.
        camera.findViewById(R.id.btnSwitchCamera).performClick();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertEquals(View.GONE, flash.getVisibility());
        assertFalse(camera.isFinishing());
    }

    @Test
    public void swipesStepThroughTheCamerasFilters() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        EditorLauncher.launch(caller, true, p -> { });
        LiveCameraActivity camera = open(caller);
        // The overlay's camera field is read so the test can check the color effect actually set
        // on the device.
        Camera device = ReflectionHelpers.getField(camera.findViewById(R.id.mvOverlay), "camera");
        for (int i = 0; i < 3; i++) {
            // Three right swipes end on sepia, the last of the three effects, and one left swipe
            // steps back to mono.
            camera.onSwipeRight();
        }
        assertEquals("sepia", device.getParameters().getColorEffect());
        camera.onSwipeLeft();
        assertEquals("mono", device.getParameters().getColorEffect());
    }
}
