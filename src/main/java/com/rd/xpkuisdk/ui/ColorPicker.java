/*
 * Draws 14 colours as a grid of COLUMNS columns and COLORS.length / COLUMNS rows, sized from the
 * view's current width and height. Touch handling and drawing use the same grid maths, so an index
 * from swatchAt is both the index into COLORS and the swatch onDraw outlines when it equals
 * checked. A release inside the view sets checked, redraws and reports the colour; reset only
 * clears checked.
 */
package com.rd.xpkuisdk.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The subtitle's text colours: two rows of swatches across the view's width. A tap on a swatch
 * chooses its colour, marks it and tells the listener; reset clears the mark.
 */
public class ColorPicker extends View {
    public interface ColorListener {
        void onColorChanged(int color);
    }

    private static final int COLUMNS = 7;
    private static final int[] COLORS = {Color.WHITE, 0xFFBDBDBD, 0xFF616161, Color.BLACK, 0xFFF44336, 0xFFFF9800,
            0xFFFFEB3B, 0xFF8BC34A, 0xFF4CAF50, 0xFF00BCD4, 0xFF2196F3, 0xFF3F51B5, 0xFF9C27B0, 0xFFE91E63};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorListener listener;
    /**
     * -1 means no swatch is marked; any other value is an index into COLORS.
     */
    private int checked = -1;

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorListener(ColorListener listener) {
        this.listener = listener;
    }

    public void reset() {
        checked = -1;
        invalidate();
    }

    /** The swatch under the point, -1 outside the view. */
    private int swatchAt(float x, float y) {
        // Integer division: 14 / 7 gives 2 rows.
        int rows = COLORS.length / COLUMNS;
        if (x < 0 || y < 0 || x >= getWidth() || y >= getHeight()) {
            return -1;
        }
        // The row comes from y and the column from x. For a 700 by 200 view tapped at (250, 150):
        // row (int)(150*2/200) = 1, column (int)(250*7/700) = 2, so the index is 1*7+2 = 9.
        return (int) (y * rows / getHeight()) * COLUMNS + (int) (x * COLUMNS / getWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger's release picks a colour, so a drag chooses the swatch where it lifts.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int index = swatchAt(event.getX(), event.getY());
            if (index >= 0) {
                checked = index;
                invalidate();
                if (listener != null) {
                    listener.onColorChanged(COLORS[index]);
                }
            }
        }
        // Returns true for every action, including DOWN, so the view keeps receiving the gesture
        // up to its UP.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The cell width and height: a 700 by 200 view gives cells of 100 by 100.
        float w = (float) getWidth() / COLUMNS, h = (float) getHeight() / (COLORS.length / COLUMNS);
        // An eighth of the smaller cell side, 12.5 for 100 by 100 cells, used both as the swatch
        // margin and as the outline's stroke width.
        float gap = Math.min(w, h) / 8;
        for (int i = 0; i < COLORS.length; i++) {
            // i % COLUMNS gives the column and i / COLUMNS, in integer division, the row; for
            // example, i = 9 sits at column 2, row 1.
            float left = i % COLUMNS * w, top = i / COLUMNS * h;
            // The style is set back to FILL on each pass, because drawing an outline leaves the
            // paint in STROKE.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(COLORS[i]);
            canvas.drawRect(left + gap, top + gap, left + w - gap, top + h - gap, paint);
            if (i == checked) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(gap);
                paint.setColor(0xFFFF5722);
                // The rect sits at half the gap, so the stroke, centred on it and gap wide, covers
                // the whole margin from the cell edge to the swatch.
                canvas.drawRect(left + gap / 2, top + gap / 2, left + w - gap / 2, top + h - gap / 2, paint);
            }
        }
    }
}
