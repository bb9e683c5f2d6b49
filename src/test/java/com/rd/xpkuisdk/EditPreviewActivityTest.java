package com.rd.xpkuisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.xpk.editor.EnhancePlaybackView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** The storyboard: the clips handed to the editor, each trimmed, split, sped up, copied, turned or dropped. */
@RunWith(RobolectricTestRunner.class)
public class EditPreviewActivityTest {

    static String clip(int ms, int w, int h) throws Exception {
        String path = File.createTempFile("clip", ".mp4").getPath();
        int[][] kv = {{MediaMetadataRetriever.METADATA_KEY_DURATION, ms}, {MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, 0},
                {MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, w}, {MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, h}};
        for (int[] e : kv) {
            ShadowMediaMetadataRetriever.addMetadata(path, e[0], String.valueOf(e[1]));
        }
        return path;
    }

    @After
    public void dropWaitingLaunch() {
        EditorLauncher.release(null);
    }

    /** Opens the storyboard as EditorLauncher starts it, with the player's surface ready. */
    static EditPreviewActivity open(String... paths) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        EditorLauncher.launch(caller, new ArrayList<>(Arrays.asList(paths)), p -> { });
        Intent intent = shadowOf(caller).getNextStartedActivity();
        EditPreviewActivity a = Robolectric.buildActivity(EditPreviewActivity.class, intent).setup().get();
        EnhancePlaybackView player = a.findViewById(R.id.epvPreview);
        player.surfaceCreated(player.getHolder());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return a;
    }

    @Test
    public void launchShowsTheClipsAndPlaysTheFirst() throws Exception {
        EditPreviewActivity a = open(clip(5000, 640, 360), clip(3000, 640, 360));
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.gridVideosDstArray)).getChildCount());
        assertEquals("00:05.0", ((TextView) a.findViewById(R.id.tvEditorDuration)).getText().toString());
        assertTrue(((EnhancePlaybackView) a.findViewById(R.id.epvPreview)).isPlaying());
    }
}
