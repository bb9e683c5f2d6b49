/*
 * Mutable holder pairing a progress value with a Point, a RectF and a public py value.
 */
package com.rd.xpkuisdk.model;

import android.graphics.Point;
import android.graphics.RectF;

public class ChartProgressInfo {

    private int nProgress;
    private Point pPoint;

    public int getProgress() {
        return nProgress;
    }

    public void setProgress(int progress) {
        this.nProgress = progress;
    }

    public Point getPoint() {
        return pPoint;
    }

    public void setPoint(Point point) {
        this.pPoint = point;
    }

    private RectF mRectF;

    public RectF getRect() {
        return mRectF;
    }

    public void setRect(RectF rectf) {
        this.mRectF = rectf;
    }

    public double py;

    @Override
    public String toString() {
        // Calls toShortString on the rect, so setRect must have stored a non-null RectF before
        // this is used.
        return "ChartProgressInfo [nProgress=" + nProgress + ", pPoint="
                + pPoint + ", mRectF=" + mRectF.toShortString() + ", py=" + py
                + "]";
    }

}
