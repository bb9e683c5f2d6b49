/*
 * An ImageView that crops its bitmap to fill, shows selection as a 4 px white border made of
 * padding over a white background, and marks deletion with a half-transparent red tint.
 * getBmpCache renders the view as it currently looks, border and tint included, into a new bitmap.
 */
package com.rd.xpkuisdk.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A storyboard item's thumbnail: framed when selected, tinted red while marked for deletion. */
public class ExtListItemView extends ImageView {

    public ExtListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setbitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setPadding(selected ? 4 : 0, selected ? 4 : 0, selected ? 4 : 0, selected ? 4 : 0);
        setBackgroundColor(selected ? Color.WHITE : Color.TRANSPARENT);
    }

    /** Marks the item for deletion. */
    public void markForDeletion() {
        // SRC_ATOP keeps the image's own alpha, so only the thumbnail's pixels are tinted, not the
        // transparent ones.
        setColorFilter(0x80ff0000, PorterDuff.Mode.SRC_ATOP);
    }

    /** Clears the deletion mark. */
    public void clearDeletionMark() {
        clearColorFilter();
    }

    /** The item as it shows, for the image that follows a drag. */
    public Bitmap getBmpCache() {
        // At least 1×1, so it still returns a bitmap before layout, when the width and height are
        // 0.
        Bitmap bmp = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bmp));
        return bmp;
    }
}
