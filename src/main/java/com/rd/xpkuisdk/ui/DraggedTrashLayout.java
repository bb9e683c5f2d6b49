/*
 * A frame layout with no behaviour of its own; it serves only as the container for the drop area.
 */
package com.rd.xpkuisdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The area over the preview that shows while an item is dragged: dropping there deletes it. */
public class DraggedTrashLayout extends FrameLayout {

    public DraggedTrashLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
