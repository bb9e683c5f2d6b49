/*
 * Draws the picture, then an optional frame and a centred label scaled down to fit. marked and
 * text are the state the setters change, and each setter invalidates so onDraw repaints with the
 * new values.
 */
package com.rd.xpkuisdk.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The transition slot between two clips in the transition panel: its picture with the name of
 * its transition over it. setTranText names the transition and marks the slot as the one being
 * set, setTranTextOnly only names it, reset takes the mark away.
 */
public class TransitionView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private String text = "";
    private boolean marked;

    public TransitionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTranText(int textId) {
        // Resolves a string resource and marks the slot, like the String form.
        setTranText(getContext().getString(textId));
    }

    public void setTranText(String text) {
        marked = true;
        setTranTextOnly(text);
    }

    public void setTranTextOnly(String text) {
        // null is stored as empty, so measureText and drawText always get a string.
        this.text = text == null ? "" : text;
        invalidate();
    }

    public String getTranText() {
        return text;
    }

    public void reset() {
        marked = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (marked) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            paint.setColor(0xFFFF9800);
            // The 2 dp stroke is centred on the rect, so insetting it by 1 dp keeps the frame
            // inside the view.
            canvas.drawRect(density, density, getWidth() - density, getHeight() - density, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // Reset on every draw, since the shrinking below changes the size.
        paint.setTextSize(10 * density);
        float width = paint.measureText(text);
        if (width > getWidth() && width > 0) {
            // Shrinks the text to the view's width: 120 px of text at size 20 in an 80 px view
            // becomes size 20 * 80 / 120 ≈ 13.3.
            paint.setTextSize(paint.getTextSize() * getWidth() / width);
        }
        // Shifting the baseline by half of ascent plus descent centres the text's height on the
        // view's middle.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
