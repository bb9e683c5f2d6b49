/*
 * A plain holder with public fields and no checks; the rects are stored exactly as passed.
 */
package com.rd.xpkuisdk.model;

import android.graphics.Rect;

/** A part of a bitmap and where it is drawn: src inside bitmap number index, dst on the view. */
public class BaseRectItem {
    public int index;
    public Rect src;
    public Rect dst;

    public BaseRectItem(int index, Rect src, Rect dst) {
        this.index = index;
        this.src = src;
        this.dst = dst;
    }
}
