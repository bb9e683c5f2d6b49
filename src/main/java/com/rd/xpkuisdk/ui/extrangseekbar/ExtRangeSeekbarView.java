/*
 * Draws the range and position that RangSeekBarBase holds, and turns touches into new values for
 * them. A down picks which part the gesture moves. Each move updates that part and sends
 * onRangeMoving, and the up sends the final start, end and position through onRangeChanged.
 */
package com.rd.xpkuisdk.ui.extrangseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** The storyboard's trim bar: drag either end of the selected range, or the position inside it. */
public class ExtRangeSeekbarView extends RangSeekBarBase {
    private final Paint paint = new Paint();
    private boolean enableTouch = true;
    /** The part last touched, kept after the touch: 1 the start, 2 the end, 3 the position, 0 none. */
    public int touchMode;

    public ExtRangeSeekbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableTouch(boolean enable) {
        enableTouch = enable;
    }

    /**
     * Maps ms to pixels across the view's width: with duration 10000 and width 500, 5000 ms lands
     * at x 250; with no duration every value sits at 0.
     */
    private float toX(long value) {
        return duration > 0 ? (float) value * getWidth() / duration : 0;
    }

    /**
     * Layers in order: grey track, the green selected range over it, then a 4-px white line at the
     * position on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0xff555555);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(0xff2e9e4f);
        canvas.drawRect(toX(min), 0, toX(max), getHeight(), paint);
        paint.setColor(0xffffffff);
        canvas.drawRect(toX(progress) - 2, 0, toX(progress) + 2, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch off, or no duration or width to map onto, the event is refused so the gesture
        // passes to the parents.
        if (!enableTouch || duration <= 0 || getWidth() <= 0) {
            return false;
        }
        // The touch x in ms, clamped to [0, duration]; width 500, duration 10000 and x 100 give
        // 2000.
        long value = Math.max(0, Math.min(duration, (long) (event.getX() * duration / getWidth())));
        // The grab tolerance is a twentieth of the duration, e.g. 500 ms for 10000.
        long slop = duration / 20;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start wins when both ends are within reach, then the end, then the inside;
                // with min 1800, max 2300 and value 2000, the mode is 1.
                touchMode = Math.abs(value - min) <= slop ? 1 : Math.abs(value - max) <= slop ? 2 : value > min && value < max ? 3 : 0;
                if (listener != null) {
                    listener.onRangeTouchStart(touchMode);
                }
                // Returning false for mode 0 means the view gets no more events of this gesture,
                // so a mode of 0 is never applied by moves.
                return touchMode != 0;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (touchMode == 1) {
                    // The start can't pass the end, and the position follows it.
                    min = progress = Math.min(value, max);
                } else if (touchMode == 2) {
                    max = progress = Math.max(value, min);
                } else if (touchMode == 3) {
                    // The position is held inside the selected range.
                    progress = Math.max(min, Math.min(max, value));
                }
                invalidate();
                // Moves report only the position; the up, the only other action reaching here,
                // reports the whole state.
                if (listener != null && event.getAction() == MotionEvent.ACTION_MOVE) {
                    listener.onRangeMoving(progress);
                } else if (listener != null) {
                    listener.onRangeChanged(min, max, progress);
                }
                return true;
            default:
                return true;
        }
    }
}
