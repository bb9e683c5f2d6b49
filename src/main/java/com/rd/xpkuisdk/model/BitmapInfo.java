/*
 * Adds a releasable Bitmap to the rectangle data of BaseRectItem.
 */
package com.rd.xpkuisdk.model;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class BitmapInfo extends BaseRectItem {
    public Bitmap bitmap;

    public BitmapInfo(int degree, Rect src, Rect render, boolean isFront, boolean isPP) {
        super(degree, src, render, isFront, isPP);
    }

    /**
     * Can be called more than once: an already recycled bitmap is skipped, and the field is always
     * cleared.
     */
    public void recycle() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }

}
