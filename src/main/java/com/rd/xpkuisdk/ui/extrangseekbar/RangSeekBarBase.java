/*
 * Holds the shared state of a range bar, which subclasses draw and change by touch. The setters
 * store values as given and redraw; nothing here keeps min below max or either within duration, so
 * callers supply consistent values.
 */
package com.rd.xpkuisdk.ui.extrangseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar over a duration with a selected range and a position, all in ms. Touch types: 1 the
 * range's start, 2 its end, 3 the position, 0 none.
 */
public abstract class RangSeekBarBase extends View {
    /**
     * Fired by subclasses: touch start with the grabbed type, each move with the position, and the
     * release with start, end and position.
     */
    public interface OnRangSeekBarChangeListener {
        boolean onRangeTouchStart(int type);

        void onRangeChanged(long start, long end, long cur);

        void onRangeMoving(long cur);
    }

    protected long duration, min, max, progress;
    protected OnRangSeekBarChangeListener listener;

    public RangSeekBarBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangSeekBarChangeListener(OnRangSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        invalidate();
    }

    public void setSelectedRange(long min, long max) {
        this.min = min;
        this.max = max;
        invalidate();
    }

    /**
     * Replaces only the start, keeping the current end.
     */
    public void setMin(long min) {
        setSelectedRange(min, max);
    }

    /**
     * Replaces only the end, keeping the current start.
     */
    public void setMax(long max) {
        setSelectedRange(min, max);
    }

    public void setProgress(long progress) {
        this.progress = progress;
        invalidate();
    }

    public long getSelectedMinValue() {
        return min;
    }

    public long getSelectedMaxValue() {
        return max;
    }
}
