package com.rd.xpkuisdk;

import static com.rd.xpkuisdk.EditPreviewActivityTest.answer;
import static com.rd.xpkuisdk.EditPreviewActivityTest.clip;
import static com.rd.xpkuisdk.EditPreviewActivityTest.open;
import static com.rd.xpkuisdk.EditPreviewActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.rd.xpk.editor.EnhancePlaybackView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    @Test
    public void exportWritesTheVideoAndHandsItToTheCallersShareCallback() throws Exception {
        String first = clip(5000, 640, 360), second = clip(3000, 640, 360);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        String[] shared = new String[1];
        EditorLauncher.launch(caller, new ArrayList<>(Arrays.asList(first, second)), path -> shared[0] = path);
        EditPreviewActivity storyboard = open(EditPreviewActivity.class, shadowOf(caller).getNextStartedActivity(), R.id.epvPreview);
        tap(storyboard, R.id.right);
        VideoEditActivity v = answer(storyboard, VideoEditActivity.class, R.id.epvPreview);
        tap(v, R.id.right);
        Intent back = shadowOf(v).getNextStartedActivity();
        assertEquals(EditPreviewActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(v.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(storyboard, back);
        EditPreviewActivityTest.idle(100);
        assertEquals(back.getStringExtra("导出的视频的地址"), shared[0]);
        assertEquals(Arrays.asList(first + " 5000", second + " 3000"), Files.readAllLines(new File(shared[0]).toPath()));
        assertTrue(storyboard.isFinishing());
    }
}
