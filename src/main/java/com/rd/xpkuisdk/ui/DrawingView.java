/*
 * Records each finger gesture as a Stroke holding its own Path and a copy of the paint as it was
 * when the stroke began. Later changes of colour, width, shader or eraser mode therefore never
 * alter strokes already drawn. A touch down starts and appends a stroke and empties the redo list;
 * moves and the release extend it. undo and redo shift whole strokes between the two lists, and
 * onDraw replays every kept stroke in order.
 */
package com.rd.xpkuisdk.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The doodle canvas over the preview: finger strokes painted with a solid colour or a tiled
 * bitmap (the mosaic styles), or erased back to transparent. Strokes are kept, so each can be
 * undone and redone; a new stroke drops what was undone. Its drawing cache is the doodle alone.
 */
public class DrawingView extends View {
    private static class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            // The copy freezes this stroke's look; later changes to the shared paint don't reach
            // it.
            this.paint = new Paint(paint);
        }
    }

    private final ArrayList<Stroke> strokes = new ArrayList<>();
    private final ArrayList<Stroke> undone = new ArrayList<>();
    private final Paint paint = new Paint();
    /**
     * The last shader chosen, remembered while erasing so that usePaint can restore it; null means
     * painting with the solid colour.
     */
    private Shader shader;
    private boolean erasing = false;
    private Stroke current;

    public DrawingView(Context context) {
        this(context, null);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Starts at the smallest size, 20 px.
        setDrawingStroke(0);
    }

    /**
     * progress 0..40 of the size bar; the stroke is progress + 20 px wide, as the brush preview.
     */
    public void setDrawingStroke(int progress) {
        // Example: progress 40 gives a 60 px stroke.
        paint.setStrokeWidth(progress + 20);
    }

    /**
     * Paints with the drawable tiled; a drawable with no size of its own is one pixel.
     */
    public void setBitmapShader(int drawableId) {
        Drawable drawable = getContext().getResources().getDrawable(drawableId);
        // A drawable reporting no intrinsic size (-1) becomes a 1×1 bitmap, since a bitmap can't
        // have a zero or negative size.
        int w = Math.max(drawable.getIntrinsicWidth(), 1), h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // While erasing, the new shader is only stored; the eraser keeps clearing until usePaint
        // applies it.
        if (!erasing) {
            paint.setShader(shader);
        }
    }

    public void usePaint() {
        erasing = false;
        paint.setXfermode(null);
        // Restores the stored shader; if none was ever set this is null and strokes use the paint
        // colour, red by default.
        paint.setShader(shader);
    }

    public void useEraser() {
        erasing = true;
        paint.setShader(null);
        // CLEAR makes the stroke wipe the pixels of earlier strokes beneath it instead of
        // painting.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            // The newest stroke moves to the undone list, and redo takes the newest from there, so
            // undo and redo pair up last-in, first-out.
            undone.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            invalidate();
        }
    }

    /**
     * Clears the canvas and both histories.
     */
    public void reset() {
        strokes.clear();
        undone.clear();
        current = null;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(paint);
                current.path.moveTo(x, y);
                // A line to the same point lets a tap with no movement still draw a round dot.
                current.path.lineTo(x, y);
                strokes.add(current);
                // Any new stroke drops the redo history.
                undone.clear();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // current is null when no down was seen for this gesture, for example after reset
                // in the middle of a stroke.
                if (current != null) {
                    current.path.lineTo(x, y);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    current = null;
                }
                break;
            default:
                // Other actions are not consumed and trigger no redraw.
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The eraser clears only the strokes, in their own layer, not what lies behind the view.
        int layer = canvas.saveLayer(null, null);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        // The layer is composited back only here, after every stroke and erase has been applied
        // within it.
        canvas.restoreToCount(layer);
    }
}
