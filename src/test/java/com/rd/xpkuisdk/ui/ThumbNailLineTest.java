/*
 * Places two items on a ThumbNailLine over a ten-second video, then taps and drags them to check
 * time-to-x placement, selection and how far each handle may move. Touches are a down, one move
 * and an up, in px offset by the strip's padding, and the listener logs taps and releases into
 * events.
 */
package com.rd.xpkuisdk.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.rd.xpk.editor.EnhanceVideoEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Items on the timeline strip: time to x, taps select, handles move inside the item's room. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ThumbNailLineTest.TenSeconds.class)
public class ThumbNailLineTest {
    /** The engine stand-in with a video of ten seconds. */
    @Implements(EnhanceVideoEditor.class)
    public static class TenSeconds {
        /**
         * Robolectric runs this instead of the real native_getDuration, so every editor in this
         * test reports 10000 ms.
         */
        @Implementation
        protected int native_getDuration() {
            return 10000;
        }
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ThumbNailLine line = new ThumbNailLine(activity, null);
    private final StringBuilder events = new StringBuilder();

    private void touch(float from, float to) {
        line.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 10, 0));
        line.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, to, 10, 0));
        line.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, to, 10, 0));
    }

    @Test
    public void timesPlaceTapsSelectAndHandlesStayInTheirRoom() {
        new FrameLayout(activity).addView(line);
        int[] size = line.initThumbs(new EnhanceVideoEditor(activity), 100);
        // This is the x of time 0 on the strip, and every touch adds it.
        int pad = line.getpadding();
        assertArrayEquals(new int[]{500, 50}, size); // ten thumbnails of 50 px: 20 ms a px
        line.setSubtitleThumbNailListener(new SubtitleThumbNailListener() {
            public void onTouchStart() {
                events.append("start ");
            }

            public void onThumbMoving(int id, int startTime, int endTime) {
            }

            public void onThumbReleased(int id, int startTime, int endTime) {
                events.append(id + ":" + startTime + "-" + endTime + " ");
            }

            public void onItemClick(boolean again, int id) {
                events.append("tap" + id + (again ? " again " : " "));
            }
        });
        line.setCantouch(true);
        line.setMoveItem(true);
        line.setIsAudio(true);
        line.addItem(1000, 3000, "a", 1);
        line.addItem(5000, 6000, "", 2);
        // 1000 / 20 = 50 and 3000 / 20 = 150.
        assertArrayEquals(new int[]{pad + 50, pad + 150}, line.getItemPosition(1));

        touch(pad + 100, pad + 100);
        // Tapping the already selected item again reports again as true.
        touch(pad + 100, pad + 100);
        assertEquals(1, line.getCurrent());
        // pad + 152 is 2 px past the item's end; pad + 400 would be 8000 ms, but item 2 starts at
        // 5000.
        touch(pad + 152, pad + 400); // the end handle stops at the next audio item
        // pad + 240 would put the start at 4800 ms, but it stops at 5000 - 500 = 4500.
        touch(pad + 48, pad + 240); // the start handle keeps the item 500 ms long
        assertArrayEquals(new int[]{4500, 5000}, line.getItemTime(1));
        line.setIsAudio(false); // other items may overlap, but stay inside the video
        // The end at 5000 ms is at pad + 250; pad + 900 would be 18000 ms and is held at the 10000
        // ms video end, passing over item 2.
        touch(pad + 252, pad + 900);
        assertEquals("tap1 tap1 again start 1:1000-5000 start 1:4500-5000 start 1:4500-10000 ", events.toString());
        // pad + 20 is 400 ms, which lies in no item, so the down is not taken.
        assertFalse(line.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, pad + 20, 10, 0)));
    }
}
