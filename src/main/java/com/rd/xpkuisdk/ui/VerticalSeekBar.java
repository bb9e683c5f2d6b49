/*
 * Swaps width and height while measuring and sizing, so the platform bar lays itself out along the
 * view's height, then rotates the canvas to draw it upright. Touches skip the platform handler and
 * map y straight to progress.
 */
package com.rd.xpkuisdk.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A seek bar standing upright: the platform's bar turned a quarter left, the maximum at the top.
 * A touch sets the progress from its height on the bar.
 */
public class VerticalSeekBar extends SeekBar {

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passes the sizes swapped so the track is laid out along the height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // Swapping the measured size back makes the view tall while the bar inside is laid out
        // wide.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // After the quarter turn the bar would lie above the view; shifting by the height brings
        // its start to the bottom.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Top is max and bottom is 0: max 100, height 400, y 100 gives 100 - 25 = 75. A
                // drag past either end gives values outside 0..max, which setProgress clamps.
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // moves the thumb along the turned track
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }
}
