/*
 * Draws a fixed centre marker with a text label over a scrolling timeline. onSizeChanged hands
 * half the view's width to the scroll view's setHalfParentWidth. dispatchDraw paints after the
 * children so the marker lies on top of them.
 */
package com.rd.xpkuisdk.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.rd.xpkuisdk.videoeditor.widgets.TimelineHorizontalScrollView;

/**
 * The scroller of the subtitle's size ruler: a timeline whose centre line is half its own width
 * in, with the value under the line (setStr) written above it.
 */
public class TimeLine extends TimelineHorizontalScrollView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private String str = "";

    public TimeLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setColor(Color.YELLOW);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
        paint.setStrokeWidth(2 * density);
    }

    public void setStr(String str) {
        this.str = str;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Redone on every resize so the half width follows the view.
        setHalfParentWidth(w / 2);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Adds the scroll because the canvas is in content coordinates; this keeps the line at the
        // view's centre on screen.
        float x = getScrollX() + getWidth() / 2f;
        // The line starts just below the label's baseline at 12 dp.
        canvas.drawLine(x, 14 * density, x, getHeight(), paint);
        canvas.drawText(str, x, 12 * density, paint);
    }
}
