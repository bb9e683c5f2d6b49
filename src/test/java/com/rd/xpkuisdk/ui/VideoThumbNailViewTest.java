/*
 * Splits a clipped video on a VideoThumbNailView and checks how times map to strip x and to
 * pieces, and back, both before and after a piece is removed.
 */
package com.rd.xpkuisdk.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.VideoObject;
import com.rd.xpkuisdk.model.SplitItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoThumbNailViewTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final VideoThumbNailView strip = new VideoThumbNailView(context, null);

    @Test
    public void splitsMapTimeToStripXAndBack() {
        // 10 s from 2 s into the source: ten 50 px thumbnails, 0.05 px a ms; pieces 4 px apart.
        VideoObject video = new VideoObject(20000, 0, 0);
        video.setClipRange(2000, 12000);
        assertArrayEquals(new int[]{500, 50}, strip.setVideo(new EnhanceVideoEditor(context), 100, video));

        strip.addSplit(3500);
        SplitItem first = strip.getSplits().get(0), second = strip.getSplits().get(1);
        // Timeline 3500 ms is source 2000 + 3500.
        assertEquals(5500, first.getClipEnd());
        // 3500 x 0.05 = 175, plus the 4 px gap.
        assertEquals(179, second.getRect().left);
        // This is the 500 px strip plus one gap.
        assertEquals(504, strip.getMaxRect().right);
        assertSame(first, strip.getSplitAtX(174));
        // 177 falls in the gap between 175 and 179.
        assertNull(strip.getSplitAtX(177));
        // An x on a piece's right end still finds that piece.
        assertSame(second, strip.getSplitAtX(504));
        // A time on a split belongs to the later piece; the last time, 10000, is still inside, and
        // one more is not.
        assertSame(second, strip.getSplitAtTime(3500));
        assertSame(second, strip.getSplitAtTime(10000));
        assertNull(strip.getSplitAtTime(10001));
        // 7000 x 0.05 + 4 = 354.
        assertEquals(354, strip.timeToX(7000, second));
        // The second piece's thumbnails start with the right part of thumbnail 3 (175..200 px).
        assertEquals(3, second.getItems().get(0).index);
        // 175 minus 150, where thumbnail 3 starts, gives 25.
        assertEquals(25, second.getItems().get(0).src.left);

        // Without the first piece the second starts the timeline; a split there cuts its clip.
        strip.removeSplit(first);
        assertEquals(0, second.getStartTime());
        // 12000 - 5500.
        assertEquals(6500, strip.getDuration());
        assertSame(second, strip.getSplitAtX(0));
        strip.addSplit(1000);
        // The new split cuts at clip time 5500 + 1000.
        assertEquals(6500, strip.getSplits().get(0).getClipEnd());
        assertEquals(12000, strip.getSplits().get(1).getClipEnd());
    }
}
