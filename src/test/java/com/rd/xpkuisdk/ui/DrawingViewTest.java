/*
 * Paints and erases strokes on a DrawingView, then reads back what its draw puts on a canvas to
 * check undo, redo and reset. Each stroke is a down, a move and an up through onTouchEvent, and
 * drawn turns the canvas's recorded path paints into a string.
 */
package com.rd.xpkuisdk.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCanvas;

/** The doodle canvas keeps its strokes: undo, redo, the eraser and reset act on them. */
@RunWith(RobolectricTestRunner.class)
public class DrawingViewTest {
    private final DrawingView view = new DrawingView(Robolectric.buildActivity(Activity.class).setup().get());

    private void stroke() {
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 90, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 90, 50, 0));
    }

    /** The strokes drawn, in order: 'p' painted, 'e' erased. */
    private String drawn() {
        // A new canvas on each call means the shadow's history holds only this draw; a paint with
        // no Xfermode counts as paint, and any other counts as the eraser.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas shadow = Shadows.shadowOf(canvas);
        StringBuilder strokes = new StringBuilder();
        for (int i = 0; i < shadow.getPathPaintHistoryCount(); i++) {
            strokes.append(shadow.getDrawnPathPaint(i).getXfermode() == null ? 'p' : 'e');
        }
        return strokes.toString();
    }

    @Test
    public void undoRedoEraseAndReset() {
        stroke();
        view.useEraser();
        stroke();
        assertEquals("pe", drawn());
        view.undo();
        view.undo();
        // The third undo finds no stroke left and must change nothing.
        view.undo();
        assertEquals("", drawn());
        view.redo();
        assertEquals("p", drawn());
        view.usePaint();
        stroke();
        view.redo(); // the new stroke dropped the undone erase
        assertEquals("pp", drawn());
        view.reset();
        // Reset also clears what could be redone.
        view.redo();
        assertEquals("", drawn());
    }
}
