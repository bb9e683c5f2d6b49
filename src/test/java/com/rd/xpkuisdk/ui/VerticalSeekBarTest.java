/*
 * Lays out a VerticalSeekBar 40 wide and 200 high, then touches it to check the progress it sets
 * and the value the listener gets.
 */
package com.rd.xpkuisdk.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The upright bar has its maximum at the top: a touch sets the progress from its height and tells the listener. */
@RunWith(RobolectricTestRunner.class)
public class VerticalSeekBarTest {
    @Test
    public void touchHeightSetsProgress() {
        VerticalSeekBar bar = new VerticalSeekBar(Robolectric.buildActivity(Activity.class).setup().get());
        bar.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 40, 200);
        // This is an array so the anonymous listener can write to it; -1 shows that nothing was
        // heard.
        int[] heard = {-1};
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                heard[0] = progress;
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 50, 0));
        // y 50 is 150 px above the bottom, and 150 / 200 of the default maximum of 100 gives 75.
        assertEquals(75, bar.getProgress());
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 20, 0, 0));
        // y 0 is the top, so the progress is the maximum; the listener holds the last value it was
        // given.
        assertEquals(100, heard[0]);
    }
}
