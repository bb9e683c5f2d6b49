/*
 * Draws a dimmed frame around a crop rect over a fitted photo and turns touches into moves, edge
 * or corner resizes, or taps. Both rects stay in photo pixels. scale and the two offsets map them
 * to view pixels for drawing, and onTouchEvent inverts that mapping before hit-testing. Which
 * listener calls are made depends on which of the three nested interfaces the listener implements,
 * checked with instanceof on each event.
 */
package com.rd.xpkuisdk.crop2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop frame over the video preview. The photo is the source frame in its own pixels, shown
 * scaled to fit the view and centred; the crop is a rect inside it, in the same pixels. Dragging
 * inside the crop moves it, dragging an edge or a corner resizes it, free or held to an aspect,
 * and it always stays inside the photo. A tap reports a state click; the state bitmap (play or
 * pause) shows in the middle of the crop.
 */
public class CropView extends View {
    /** Told of a tap on the view. */
    public interface CropListener {
        void onStateClick();
    }

    /** Also told of each change the user makes to the crop. */
    public interface ICropListener extends CropListener {
        void onCropChanged();
    }

    /** Also told when a drag starts and when the touch ends. */
    public interface CropViewListener extends ICropListener {
        void onCropMoveStart();

        void onCropTouchEnd();
    }

    /**
     * Bit flags: edges combine for a corner, so LEFT | TOP is 3 and drags both edges. MOVE always
     * stands alone.
     */
    private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8, MOVE = 16;
    /**
     * shown is the crop in view pixels, recomputed on each draw.
     */
    private final RectF photo = new RectF(), crop = new RectF(), shown = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /** Width over height; 0 is free. */
    private float aspect;
    /**
     * When false, every touch gets mode 0, so it can only be a tap.
     */
    private boolean canMove = true;
    private CropListener listener;
    private String label;
    private Bitmap stateBmp;
    /**
     * The edges or move chosen on touch down, kept for the whole gesture.
     */
    private int mode;
    private boolean dragging;
    /**
     * downX and downY are view pixels, used for the slop test; lastX and lastY are photo pixels,
     * used for the drag deltas.
     */
    private float downX, downY, lastX, lastY;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    /**
     * Sets the photo and the crop, both in the photo's pixels; a crop outside the photo is cut to
     * it, an empty one becomes the whole photo. The callers pass 0 degrees: the photo is shown
     * as it is.
     */
    public void initialize(RectF cropRect, RectF photoRect, int degrees) {
        photo.set(photoRect);
        crop.set(cropRect);
        // intersect cuts the crop to the overlap and returns false when there is none, which
        // includes an empty crop.
        if (!crop.intersect(photo)) {
            crop.set(photo);
        }
        invalidate();
    }

    public void setSquareCrop() {
        setCropAspect(1, 1);
    }

    /** Holds the crop to width:height: the largest such rect inside the crop, on its centre. */
    public void setCropAspect(int width, int height) {
        aspect = (float) width / height;
        // A 400x300 crop at 1:1 gives w = min(400, 300) = 300 and h = 300; at 16:9 it gives w =
        // min(400, 533) = 400 and h = 225. The result lies inside the old crop, so it needs no
        // keepInPhoto.
        float w = Math.min(crop.width(), crop.height() * aspect), h = w / aspect;
        crop.set(crop.centerX() - w / 2, crop.centerY() - h / 2, crop.centerX() + w / 2, crop.centerY() + h / 2);
        invalidate();
    }

    public void setFreeMode() {
        // Leaves the current crop as it is; only later resizes are free.
        aspect = 0;
    }

    public RectF getCrop() {
        // Returns copies, so callers cannot change the view's rects.
        return new RectF(crop);
    }

    public RectF getPhoto() {
        return new RectF(photo);
    }

    /** Sets the crop as given, shifted (and if need be cut) into the photo; no listener is told. */
    public void setInner(RectF rect) {
        crop.set(rect);
        keepInPhoto();
        invalidate();
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setStatebmp(Bitmap bmp) {
        stateBmp = bmp;
        invalidate();
    }

    public void refresh() {
        invalidate();
    }

    public void setIcropListener(CropListener listener) {
        this.listener = listener;
    }

    public void setCropViewListener(CropViewListener listener) {
        this.listener = listener;
    }

    private void keepInPhoto() {
        // Shifts by how far the crop sticks out on each side: a photo of 0..100 and a crop of
        // -10..30 give dx = 10, so the crop becomes 0..40. A crop wider than the photo is shifted
        // and then cut to it.
        crop.offset(Math.max(0, photo.left - crop.left) - Math.max(0, crop.right - photo.right),
                Math.max(0, photo.top - crop.top) - Math.max(0, crop.bottom - photo.bottom));
        crop.intersect(photo);
    }

    /** View pixels per photo pixel. */
    private float scale() {
        // Fit-centre: a 1920x1080 photo in a 1080x1920 view gives min(0.5625, 1.78) = 0.5625. An
        // empty photo uses 1 to avoid dividing by zero.
        return photo.isEmpty() ? 1 : Math.min(getWidth() / photo.width(), getHeight() / photo.height());
    }

    private float offsetX(float s) {
        // The empty margin beside the shown photo; offsetY gives the top margin, (1920 - 607.5) /
        // 2 = 656.25 in the example above.
        return (getWidth() - photo.width() * s) / 2;
    }

    private float offsetY(float s) {
        return (getHeight() - photo.height() * s) / 2;
    }

    /** Which edges (or the inside) of the crop a touch at (x, y) in photo pixels takes. */
    private int hit(float x, float y, float reach) {
        int m = 0;
        // An edge counts only along the crop's extent widened by reach, so a touch far along the
        // edge's line but beyond the crop misses.
        if (y > crop.top - reach && y < crop.bottom + reach) {
            // When both edges are in reach, as on a crop narrower than 2 * reach, LEFT wins; TOP
            // beats BOTTOM the same way.
            m |= Math.abs(x - crop.left) < reach ? LEFT : Math.abs(x - crop.right) < reach ? RIGHT : 0;
        }
        if (x > crop.left - reach && x < crop.right + reach) {
            m |= Math.abs(y - crop.top) < reach ? TOP : Math.abs(y - crop.bottom) < reach ? BOTTOM : 0;
        }
        // A touch near no edge is a move only inside the crop. Outside it, the mode is 0 and a
        // drag does nothing.
        return m != 0 ? m : crop.contains(x, y) ? MOVE : 0;
    }

    /**
     * Moves the dragged edges by (dx, dy). The opposite edge stays; on a side that is not dragged
     * the centre stays. The size is kept between min and the room the photo leaves; with an
     * aspect, the dragged edge sets the size (a corner takes the larger) and the other follows.
     */
    private void resize(float dx, float dy, float min) {
        boolean l = (mode & LEFT) != 0, r = (mode & RIGHT) != 0, t = (mode & TOP) != 0, b = (mode & BOTTOM) != 0;
        float ax = l ? crop.right : r ? crop.left : crop.centerX();
        float ay = t ? crop.bottom : b ? crop.top : crop.centerY();
        float w = crop.width() + (l ? -dx : r ? dx : 0), h = crop.height() + (t ? -dy : b ? dy : 0);
        // Centred room is twice the nearer margin, so the rect can grow evenly both ways.
        float roomW = l ? ax - photo.left : r ? photo.right - ax : 2 * Math.min(ax - photo.left, photo.right - ax);
        float roomH = t ? ay - photo.top : b ? photo.bottom - ay : 2 * Math.min(ay - photo.top, photo.bottom - ay);
        if (aspect > 0) {
            w = !(l || r) ? h * aspect : (t || b) ? Math.max(w, h * aspect) : w;
            // The lower bound keeps both sides at least min; the upper bound wins when the room is
            // below min. Example: RIGHT on crop 0,0,100,50 in a 200x200 photo at aspect 2 with dx
            // = 30 gives w = 130, but roomH = 2 * min(25, 175) = 50 caps w at 100, so the crop
            // stays 100x50.
            w = Math.min(Math.max(w, Math.max(min, min * aspect)), Math.min(roomW, roomH * aspect));
            h = w / aspect;
        } else {
            w = Math.min(Math.max(w, min), roomW);
            h = Math.min(Math.max(h, min), roomH);
        }
        float left = l ? ax - w : r ? ax : ax - w / 2, top = t ? ay - h : b ? ay : ay - h / 2;
        crop.set(left, top, left + w, top + h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float s = scale();
        // Inverse of the drawing map: the view position less the margin, divided by scale, plus
        // the photo's origin.
        float x = (event.getX() - offsetX(s)) / s + photo.left, y = (event.getY() - offsetY(s)) / s + photo.top;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                // 20dp of reach on screen, divided by s to give photo pixels.
                mode = canMove ? hit(x, y, 20 * density / s) : 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Until the touch has gone past the slop it is still a tap, and the way it has
                // come stays in (x - lastX, y - lastY).
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) < 8 * density) {
                    return true;
                }
                // Told once per gesture, and only when the touch took an edge or the crop.
                if (!dragging && mode != 0 && listener instanceof CropViewListener) {
                    ((CropViewListener) listener).onCropMoveStart();
                }
                dragging = true;
                if (mode == MOVE) {
                    crop.offset(x - lastX, y - lastY);
                    keepInPhoto();
                } else if (mode != 0) {
                    // The minimum side, 40dp on screen, expressed in photo pixels.
                    resize(x - lastX, y - lastY, 40 * density / s);
                }
                if (mode != 0) {
                    invalidate();
                    if (listener instanceof ICropListener) {
                        ((ICropListener) listener).onCropChanged();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel, or a drag past the slop, is never a tap, even with mode 0.
                if (!dragging && event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
                    listener.onStateClick();
                }
                if (listener instanceof CropViewListener) {
                    ((CropViewListener) listener).onCropTouchEnd();
                }
                break;
        }
        lastX = x;
        lastY = y;
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // ox and oy fold the centring margin and the photo's origin into one offset each.
        float s = scale(), ox = offsetX(s) - photo.left * s, oy = offsetY(s) - photo.top * s;
        shown.set(crop.left * s + ox, crop.top * s + oy, crop.right * s + ox, crop.bottom * s + oy);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        // Four bands around shown: full width above and below, then left and right between them,
        // so the crop itself is not dimmed.
        canvas.drawRect(0, 0, getWidth(), shown.top, paint);
        canvas.drawRect(0, shown.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, shown.top, shown.left, shown.bottom, paint);
        canvas.drawRect(shown.right, shown.top, getWidth(), shown.bottom, paint);
        paint.setColor(Color.WHITE);
        if (label != null) {
            paint.setTextSize(14 * density);
            canvas.drawText(label, shown.left + 6 * density, shown.top + 20 * density, paint);
        }
        // A recycled bitmap cannot be drawn, so it is skipped.
        if (stateBmp != null && !stateBmp.isRecycled()) {
            canvas.drawBitmap(stateBmp, shown.centerX() - stateBmp.getWidth() / 2f,
                    shown.centerY() - stateBmp.getHeight() / 2f, null);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        // Drawn last so the border lies over the dimming.
        canvas.drawRect(shown, paint);
    }
}
