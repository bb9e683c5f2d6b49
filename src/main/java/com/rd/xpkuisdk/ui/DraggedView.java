/*
 * Draws a bitmap inside a rectangle that is recentred on every touch while a drag is active, and
 * turns that touch stream into drag callbacks. startDrag supplies the image and its starting
 * bounds. Moves go to the ScrollListener, and release or cancel ends the drag, choosing trash or
 * cancel by comparing the last y with topOffset. With no bitmap it refuses touches, so it takes
 * input only between startDrag and the end of that gesture.
 */
package com.rd.xpkuisdk.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The image of a dragged item, following the finger over the screen. Released above the top
 * offset (the trash over the preview) the item is dropped to the trash, elsewhere the drag is
 * cancelled.
 */
public class DraggedView extends View {
    public interface DragCallback {
        void onDropToTrash();

        void onDragCancel();
    }

    public interface ScrollListener {
        void onScroll(int x, int y);
    }

    private Bitmap bitmap;
    private final Rect rect = new Rect();
    private DragCallback callback;
    private ScrollListener scrollListener;
    /**
     * In this view's coordinates; only y strictly below it counts as trash. At the default 0, only
     * a release above the view's top edge does.
     */
    private int topOffset;

    public DraggedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTrashListener(DragCallback callback) {
        this.callback = callback;
    }

    public void setScollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    public void startDrag(Bitmap bitmap, int left, int top, int right, int bottom) {
        this.bitmap = bitmap;
        rect.set(left, top, right, bottom);
        invalidate();
    }

    public void stopDrag() {
        bitmap = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, rect, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        int x = (int) event.getX(), y = (int) event.getY();
        // Keeps the size and centres the image on the finger: a 100×60 rect at touch (300,200)
        // moves its top left to (250,170).
        rect.offsetTo(x - rect.width() / 2, y - rect.height() / 2);
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_MOVE && scrollListener != null) {
            scrollListener.onScroll(x, y);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // The callback is copied and the drag stopped before it runs, so the image is gone and
            // later touches are refused while listeners react.
            DragCallback cb = callback;
            stopDrag();
            if (cb != null && y < topOffset) {
                cb.onDropToTrash();
            } else if (cb != null) {
                cb.onDragCancel();
            }
        }
        return true;
    }
}
