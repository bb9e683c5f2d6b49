/*
 * Tests the trim screen on one clip, opened through the shared EditPreviewActivityTest helpers.
 * The first test drags the range bar and the progress strip, then checks the start and end that
 * come back in the result. The second opens the screen in export mode for a host waiting through
 * EditorLauncher. Confirming sends a request broadcast; the host's answer leads to an exported
 * file that reaches the waiting callback.
 */
package com.rd.xpkuisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.MediaObject;
import com.rd.xpkuisdk.model.VideoOb;
import com.rd.xpkuisdk.ui.extrangseekbar.ExtRangeSeekbarView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Trim one clip (the range bar moves the end, the progress strip the chosen start) or export it, opened from its manifest entry. */
@RunWith(RobolectricTestRunner.class)
public class InterceptMediaActivityTest {

    @After
    public void dropWaitingLaunch() {
        // Takes null because no host is kept in a field; it still drops the launch the export test
        // leaves waiting.
        EditorLauncher.release(null);
    }

    @Test
    public void trimmedRangeComesBack() throws Exception {
        MediaObject clip = EnhanceVideoEditor.createMediaObject(EditPreviewActivityTest.clip(10000, 640, 360));
        // The range handed in is the whole clip, 0 to 10000 ms, so any trim seen in the result
        // comes from the gestures below.
        Intent intent = new Intent().putExtra("intercept_media_objects", clip)
                .putExtra("intercept_mediaob_objects", new VideoOb(0, 10000, 0, 10000, 0, 10000, clip, 1f, 0, null));
        InterceptMediaActivity a = EditPreviewActivityTest.open(InterceptMediaActivity.class, EditPreviewActivityTest.sent(intent), R.id.epvPreview);
        View bar = a.findViewById(R.id.m_extRangeSeekBar), strip = a.findViewById(R.id.progressView);
        // The bar gets its range once the thumbnails' editor, prepared on a pool thread, is back.
        for (int i = 0; i < 250 && ((ExtRangeSeekbarView) bar).getSelectedMaxValue() == 0; i++) {
            Thread.sleep(20);
            EditPreviewActivityTest.idle(20);
        }
        float w = bar.getWidth(), s = strip.getWidth();
        // Dragging the right thumb from the bar's end to 80% of its width moves the end to about
        // 8000 of the clip's 10000 ms.
        EditPreviewActivityTest.touch(bar, MotionEvent.ACTION_DOWN, w - 1, 5);
        EditPreviewActivityTest.touch(bar, MotionEvent.ACTION_UP, w * 0.8f, 5);
        EditPreviewActivityTest.touch(bar, MotionEvent.ACTION_DOWN, 1, 5);
        EditPreviewActivityTest.touch(bar, MotionEvent.ACTION_UP, 1, 5);
        // The drag runs a fifth of the strip's width past its first move, and the assertions
        // expect that as a 2000 ms start, one fifth of 10000.
        EditPreviewActivityTest.touch(strip, MotionEvent.ACTION_DOWN, 10, 5);
        EditPreviewActivityTest.touch(strip, MotionEvent.ACTION_MOVE, 60, 5);
        EditPreviewActivityTest.touch(strip, MotionEvent.ACTION_MOVE, 60 + s / 5, 5);
        EditPreviewActivityTest.touch(strip, MotionEvent.ACTION_UP, 60 + s / 5, 5);
        EditPreviewActivityTest.tap(a, R.id.public_menu_sure);

        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = EditPreviewActivityTest.sent(shadowOf(a).getResultIntent());
        VideoOb range = result.getParcelableExtra("intercept_mediaob_objects");
        // The 50 ms tolerance absorbs the rounding from pixels to milliseconds.
        assertEquals(2000, range.nStart, 50);
        assertEquals(8000, range.nEnd, 50);
        ImageObject media = result.getParcelableExtra("intercept_media_objects");
        assertEquals(2000, media.getClipStart(), 50);
        assertEquals(8000, media.getClipEnd(), 50);
    }

    @Test
    public void hostsExportAnswerWritesTheClipAndHandsItToTheWaitingLaunch() throws Exception {
        String path = EditPreviewActivityTest.clip(5000, 640, 360);
        // A one-slot array lets the lambda store the path it receives.
        String[] shared = new String[1];
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EditorLauncher.launch(host, new ArrayList<>(Collections.singletonList(path)), p -> shared[0] = p);
        // Return type 1 makes confirming send the request broadcast checked below instead of
        // setting a result.
        Intent intent = new Intent().putExtra("intercept_return_type", 1)
                .putExtra("intercept_media_objects", EnhanceVideoEditor.createMediaObject(path));
        InterceptMediaActivity a = EditPreviewActivityTest.open(InterceptMediaActivity.class, EditPreviewActivityTest.sent(intent), R.id.epvPreview);
        EditPreviewActivityTest.tap(a, R.id.public_menu_sure);
        Intent asked = shadowOf(a.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "请求截取类型的广播".equals(i.getAction())).findFirst().get();
        assertEquals(4, asked.getIntExtra("截取的类型", -1));

        // The host's answer goes only to the app's package and carries type 0.
        a.sendBroadcast(new Intent("返回截取类型的广播").setPackage(a.getPackageName()).putExtra("返回截取的类型", 0));
        // Advances 1100 ms of looper time so the export can finish and reach the callback.
        EditPreviewActivityTest.idle(1100);
        // The exported file's single line is the source path followed by 5000, the clip's length
        // as created above.
        assertEquals(Arrays.asList(path + " 5000"), Files.readAllLines(new File(shared[0]).toPath()));
        assertTrue(a.isFinishing());
    }
}
