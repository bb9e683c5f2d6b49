package com.rd.xpkuisdk;

import static com.rd.xpkuisdk.EditPreviewActivityTest.answer;
import static com.rd.xpkuisdk.EditPreviewActivityTest.clip;
import static com.rd.xpkuisdk.EditPreviewActivityTest.open;
import static com.rd.xpkuisdk.EditPreviewActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rd.xpk.editor.EnhancePlaybackView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The editing screen after the storyboard: its player and its panels. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditActivityTest {

    @After
    public void dropWaitingLaunch() {
        EditorLauncher.release(null);
    }

    /** The storyboard's Continue, and the editing screen it opens. */
    static VideoEditActivity edit(String... clips) {
        EditPreviewActivity a = open(clips);
        tap(a, R.id.right);
        return answer(a, VideoEditActivity.class, R.id.epvPreview);
    }

    @Test
    public void continueOpensTheEditingScreenPlayingTheClips() throws Exception {
        VideoEditActivity v = edit(clip(5000, 640, 360), clip(3000, 640, 360));
        EnhancePlaybackView player = v.findViewById(R.id.epvPreview);
        assertEquals(8000, player.getDuration());
        assertTrue(player.isPlaying());
    }
}
