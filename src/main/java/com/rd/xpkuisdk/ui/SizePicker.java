/*
 * Maps between scales and ruler x positions on evenly spaced ticks, snapping both ways to the
 * nearest tick. getPosition places a scale, and getDisfAt reads one back. onDraw derives each
 * tick's value through getDisfAt, so the drawn labels and the reported values always agree.
 */
package com.rd.xpkuisdk.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The subtitle's size ruler, scrolled under the centre line of its TimeLine: scales MIN to MAX in
 * steps of STEP, a tick each STEP_DP dp, a long tick with its value at each whole scale. A scroll x
 * is the scale of the nearest tick; the label shows that scale.
 */
public class SizePicker extends View {
    private static final float MIN = 0.5f, MAX = 3f, STEP = 0.1f;
    private static final int STEP_DP = 10;
    /**
     * Rounded because float division lands near, not exactly on, the whole step count; 2.5 / 0.1
     * gives 25 steps, 26 ticks.
     */
    private static final int STEPS = Math.round((MAX - MIN) / STEP);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public SizePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(10 * density);
    }

    private float stepWidth() {
        return STEP_DP * density;
    }

    /** The ruler's width, MIN to MAX. */
    public int getNeedMinWidth() {
        return Math.round(STEPS * stepWidth());
    }

    /** The ruler x of a scale, which is held to MIN..MAX. */
    public int getPosition(float disf) {
        float d = Math.max(MIN, Math.min(MAX, disf));
        // Snaps to a tick: with density 2 (20 px steps), scale 1.23 gives (0.73 / 0.1) = 7.3,
        // rounded to 7, so x 140.
        return Math.round(Math.round((d - MIN) / STEP) * stepWidth());
    }

    /** {scale, label} at the tick nearest to ruler x. */
    public double[] getDisfAt(int x) {
        // x is clamped to the ruler: with 20 px steps, x 145 gives 7.25, then step 7 and scale
        // 1.2; negative x gives 0.5.
        int step = Math.max(0, Math.min(STEPS, Math.round(x / stepWidth())));
        // Rounded to one decimal to drop float drift, so that whole scales compare equal to their
        // floor in onDraw; both entries are that scale.
        double disf = Math.round((MIN + step * STEP) * 10) / 10.0;
        return new double[]{disf, disf};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = getHeight();
        for (int i = 0; i <= STEPS; i++) {
            float x = i * stepWidth();
            double disf = getDisfAt(Math.round(x))[0];
            // Scales 1, 2 and 3 get a half-height tick and a label; the others get a
            // quarter-height tick.
            boolean whole = disf == Math.floor(disf);
            canvas.drawLine(x, h, x, whole ? h / 2 : h * 3 / 4, paint);
            if (whole) {
                canvas.drawText(String.valueOf((int) disf), x, h / 2 - 2 * density, paint);
            }
        }
    }
}
