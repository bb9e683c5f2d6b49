/*
 * Holds the span as begin and end fractions, draws a thin grey track down the middle with an
 * orange block over the span, and shifts the span by the finger's vertical movement on each move
 * event. The down event signals onHandStart, and each move reports the clamped positions. lastY is
 * updated on every event, so each move is measured from the previous one.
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
 * A narrow bar beside the crop view that marks the crop's span as two positions, fractions from
 * 0 to 1 of its height. Dragging it moves the span, which keeps its length and stays within 0 to
 * 1, and reports the new positions.
 */
public class HandLine extends View {
    public interface HandListener {
        void onHandStart();

        void onHandMoved(double beginTouch, double endTouch);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private HandListener listener;
    private double begin = 0, end = 1;
    private float lastY;

    public HandLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHandListener(HandListener listener) {
        this.listener = listener;
    }

    /**
     * Stored as given, with no clamping; the move clamp assumes 0 <= begin <= end <= 1.
     */
    public void setHandPositions(double begin, double end) {
        this.begin = begin;
        this.end = end;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (listener != null) {
                listener.onHandStart();
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && getHeight() > 0) {
            // The shift is the finger's move as a fraction of the height, clamped to [-begin,
            // 1-end], so the span keeps its length inside 0..1. Example: height 500, span
            // 0.2..0.6, a 250 px move down asks for 0.5, is held to 0.4, and gives 0.6..1.0.
            double d = Math.max(-begin, Math.min(1 - end, (event.getY() - lastY) / getHeight()));
            begin += d;
            end += d;
            invalidate();
            if (listener != null) {
                listener.onHandMoved(begin, end);
            }
        }
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The marker block is a third of the bar's width, centred on the track.
        float x = getWidth() / 2f, w = getWidth() / 3f;
        paint.setColor(Color.GRAY);
        canvas.drawRect(x - 1, 0, x + 1, getHeight(), paint);
        paint.setColor(0xFFFF8800);
        canvas.drawRect(x - w / 2, (float) (begin * getHeight()), x + w / 2, (float) (end * getHeight()), paint);
    }
}
