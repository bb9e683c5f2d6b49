/*
 * A GridView that always allows over-scrolling, has no fading edge, and limits how far the
 * vertical over-scroll can go based on how far it has already gone. Each of the three constructors
 * applies the same defaults after the superclass is built.
 */
package com.rd.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class BounceGridView extends GridView {
    public BounceGridView(Context context) {
        super(context);
        applyScrollDefaults();
    }

    public BounceGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyScrollDefaults();
    }

    public BounceGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);
        applyScrollDefaults();
    }
    
    @SuppressLint("NewApi")
    private void applyScrollDefaults() {
        setFadingEdgeLength(0);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }
    @SuppressLint("NewApi")
    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
            int scrollY, int scrollRangeX, int scrollRangeY,
            int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
    	// Replaces the vertical over-scroll limit with the current distance plus a margin that
    	// shrinks as the distance grows, using integer division. scrollY 0 gives inverseAlpha 1
    	// and inter 20; scrollY 30 gives 2 and 40; scrollY 100 gives 6 and 103. The incoming
    	// maxOverScrollY is not used.
    	int alpha=20;
        int inverseAlpha=(Math.abs(scrollY)+alpha)/alpha;
        int inter=Math.abs(scrollY)+alpha/inverseAlpha;
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
                scrollRangeX, scrollRangeY, maxOverScrollX, inter, isTouchEvent);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX,
            boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
    }

    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rect, boolean immediate) {
        // Shifts the rectangle in place by the child's position minus the child's own scroll
        // before delegating, so the caller's rect is changed.
        rect.offset(child.getLeft() - child.getScrollX(), child.getTop() - child.getScrollY());
        return super.requestChildRectangleOnScreen(child, rect,
                immediate);
    }
}
