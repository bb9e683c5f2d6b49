/*
 * Overrides dispatch so that, while forced, every event goes straight to the dragged view found by
 * id among this layout's descendants, bypassing normal child dispatch. When the flag is off or the
 * view isn't found, dispatch works as usual.
 */
package com.rd.xpkuisdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The storyboard's root. While an item is dragged (force to target) every touch goes to the
 * floating DraggedView, wherever the finger is.
 */
public class PriviewLayout extends FrameLayout {
    private boolean forceToTarget;

    public PriviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setForceToTarget(boolean force) {
        forceToTarget = force;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The view is looked up again on each event, so it is found even if it was added after the
        // flag was set.
        DraggedView target = forceToTarget ? (DraggedView) findViewById(com.rd.xpkuisdk.XpkResources.XpkId.dragged_info_trash_View) : null;
        return target != null ? target.dispatchTouchEvent(ev) : super.dispatchTouchEvent(ev);
    }
}
