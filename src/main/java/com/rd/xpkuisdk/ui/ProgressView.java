/*
 * Turns horizontal drags on the view into a time position within a set duration and shows the
 * formatted time near the finger while dragging. Every touch event goes to a GestureDetector,
 * whose scroll callbacks start a drag, track the finger and convert each pixel delta into a time
 * delta. The progress field, clamped to the range from zero to duration, is shared between the
 * setters, the drag logic and onDraw. A listener must be set before any touch arrives, because
 * every callback is made on it without a null check.
 */
package com.rd.xpkuisdk.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.rd.xpkuisdk.XpkResources;
import com.rd.util.TimeFormatter;

public class ProgressView extends View {
    /**
     * onScroll has an empty default, so implementers need only the four abstract callbacks.
     */
    public interface ProgressListener {
        void onDragStart();

        void onProgressChanged(int progress);

        void onDragEnd();

        void onClick();

        /** The time dragged since the drag began, unbounded: negative to the left. */
        default void onScroll(int value) {
        }
    }

    private int centerX = 0;
    private int centerY = 0;
    private int duration;
    private int progress = 0;
    private ProgressListener listener;

    private Paint paint = new Paint();
    private boolean scrollEnabled = false;
    private boolean dragging = false;
    private boolean showTime = true;
    /**
     * Running total of time deltas since onDragStart; unlike progress it is never clamped.
     */
    private int scrolled;

    public void setDuration(int duration) {
        this.duration = duration;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setAntiAlias(true);
        paint.setTextSize(getResources()
                .getDimensionPixelSize(XpkResources.XpkDimen.text_size_19));
        paint.setColor(getResources().getColor(XpkResources.XpkColor.kxblue));
        gestureDetector = new GestureDetector(context, new DragGestureListener());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The label anchor starts at the view's middle until a drag moves it to the finger.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
    }

    public void setShowTime(boolean show) {
        showTime = show;
        invalidate();
    }

    /**
     * Disabling scroll also hides the view with GONE, so it takes no layout space.
     */
    public void setScroll(boolean enabled) {
        this.scrollEnabled = enabled;
        if (enabled) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clears no paint flags and forces anti-aliasing and bitmap filtering on every draw.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        if (dragging && showTime) {
            String text = TimeFormatter.format(progress, true, true);
            int w = (int) paint.measureText(text);
            // Puts the label 100 px above the touch point, but never above y = 100.
            int y = centerY - 100;
            if (y<100)y=100;
            else if(centerY>getHeight())y=getHeight()-100;
            if (centerX<100)centerX=100;
            else if(centerX>getWidth())centerX=getWidth()-100;
            canvas.drawText(text, centerX - w / 2, y, paint);
        }
    }

    private GestureDetector gestureDetector;

    private class DragGestureListener extends
            GestureDetector.SimpleOnGestureListener {

        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            if (scrollEnabled) {
                // The first scroll event only opens the drag; its own movement is not applied to
                // progress.
                if (!dragging) {
                    listener.onDragStart();
                    dragging = true;
                    scrolled = 0;
                } else {
                    centerX = (int) e2.getX();
                    centerY = (int) e2.getY();
                    // GestureDetector's distanceX is the previous x minus the current x, so
                    // negating it makes rightward motion positive.
                    scrollBy((int) -distanceX);
                }
                invalidate();
            }

            return true;
        }

        /**
         * Returning true from onDown lets the detector go on to report scrolls, flings and taps.
         */
        public boolean onDown(MotionEvent e) {
            return true;
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            endDrag();
            return true;
        }

        public boolean onSingleTapUp(MotionEvent e) {
            listener.onClick();
            return false;
        }
    }

    private void endDrag() {
        listener.onDragEnd();
        dragging = false;
        invalidate();
    }

    private void scrollBy(int distanceX) {
        // Integer maths: with a 1000 px width and a 60000 ms duration, a 50 px move gives 50 *
        // 60000 / 1000 = 3000 ms, while moves under 1000 / 60000 px round to zero.
        int delta = distanceX * duration / getWidth();
        scrolled += delta;
        listener.onScroll(scrolled);
        int newProgress = progress + delta;
        // At a bound the clamp can leave progress unchanged, yet onProgressChanged still fires
        // with the same value.
        if (newProgress != progress) {
            if (newProgress < 0) {
                newProgress = 0;
            } else if (newProgress > duration) {
                newProgress = duration;
            }

            progress = newProgress;
            listener.onProgressChanged(progress);
        }
        dragging = true;
        invalidate();
    }

    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);

        // Lift and cancel are checked here because the detector calls back only for taps and
        // flings, so a slow release would otherwise leave dragging set.
        if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (dragging) {
                endDrag();
            }
        }
        return true;
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }
}
