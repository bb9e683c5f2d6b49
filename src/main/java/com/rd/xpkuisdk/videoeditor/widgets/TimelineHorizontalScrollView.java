/*
 * Converts between scroll offset and time through lineWidth and duration, which callers set before
 * progress means anything. Touches go through onTouchEvent: first the long-press detector, then
 * the platform's scrolling, then scroll-start and scroll-end listeners on down and up, then a
 * touch listener. Every scroll change, whether from a drag or a fling, reaches onScrolling through
 * onScrollChanged, unless scrollToX is running, which the appScrolling flag marks.
 */
package com.rd.xpkuisdk.videoeditor.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;

/**
 * A timeline strip of lineWidth pixels for duration ms, scrolled under a fixed centre line: the
 * scroll x is the time at the line. The user's scrolls go to the scroll listeners, the app's own
 * (scrollToX, setProgress) do not.
 */
public class TimelineHorizontalScrollView extends HorizontalScrollView {
    /**
     * Gets the press point in the view's own coordinates.
     */
    public interface LongListener {
        void onLongPress(int x, int y);
    }

    /**
     * Called in the order they were added; nothing here removes one.
     */
    private final ArrayList<ScrollListener> listeners = new ArrayList<ScrollListener>();
    private TimelineListener touchListener;
    private LongListener longListener;
    /**
     * halfParentWidth is only stored and handed back, while lineWidth and duration drive the time
     * conversions.
     */
    private int halfParentWidth, lineWidth, duration;
    /**
     * appScrolling is true only inside scrollToX.
     */
    private boolean scrollEnabled = true, appScrolling;
    /**
     * Fed every accepted touch, it fires the long-press callback after a press held without
     * moving.
     */
    private final GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public void onLongPress(MotionEvent e) {
            if (longListener != null) {
                longListener.onLongPress((int) e.getX(), (int) e.getY());
            }
        }
    });

    public TimelineHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When off, onTouchEvent refuses every event, so the view neither scrolls by touch nor calls
     * any listener; scrollToX still works.
     */
    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    public void setActive(boolean active) {
        setEnabled(active);
    }

    public void addScrollListener(ScrollListener listener) {
        listeners.add(listener);
    }

    public void setViewTouchListener(TimelineListener listener) {
        touchListener = listener;
    }

    public void setLongListener(LongListener listener) {
        longListener = listener;
    }

    public void resetTouch() {
        setPressed(false);
    }

    public int getHalfParentWidth() {
        return halfParentWidth;
    }

    public void setHalfParentWidth(int width) {
        halfParentWidth = width;
    }

    public void setLineWidth(int width) {
        lineWidth = width;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** The time at the centre line. */
    public int getProgress() {
        // Scroll pixels to ms, in long so that the product can't overflow an int: scroll 400 on a
        // 2000-px line over 10000 ms gives 2000 ms. A zero width gives 0.
        return lineWidth > 0 ? (int) ((long) getScrollX() * duration / lineWidth) : 0;
    }

    public void setProgress(int msec) {
        // The inverse: 2000 ms on that line is x 400. With no duration set, it scrolls to 0.
        scrollToX(duration > 0 ? (int) ((long) msec * lineWidth / duration) : 0, true);
    }

    public void scrollToX(int x, boolean appScroll) {
        appScrolling = appScroll;
        // scrollTo calls onScrollChanged before returning, so the flag silences exactly that
        // change.
        scrollTo(x, 0);
        // Cleared at once, so a later drag or fling reports again.
        appScrolling = false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The flag is in the loop condition, so an app scroll skips every listener.
        for (int i = 0; i < listeners.size() && !appScrolling; i++) {
            listeners.get(i).onScrolling(this, l, t, false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollEnabled) {
            return false;
        }
        // Given the event before super, so a long press is timed from the same down.
        detector.onTouchEvent(ev);
        boolean result = super.onTouchEvent(ev);
        // Only down and up are reported, so a cancelled gesture gets no onScrollEnd; getAction is
        // compared unmasked, so a second finger's pointer events match none of these.
        for (int i = 0; i < listeners.size(); i++) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                listeners.get(i).onScrollStart(this, getScrollX(), getScrollY(), false);
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                listeners.get(i).onScrollEnd(this, getScrollX(), getScrollY(), false);
            }
        }
        // The touch listener hears each event after the scroll listeners.
        if (touchListener != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchListener.onActionDown();
        } else if (touchListener != null && ev.getAction() == MotionEvent.ACTION_MOVE) {
            touchListener.onActionMove();
        } else if (touchListener != null && ev.getAction() == MotionEvent.ACTION_UP) {
            touchListener.onActionUp();
        }
        // Passes on whether the platform's scroll view consumed the event.
        return result;
    }
}
