/*
 * ViewPager whose intercept step always declines, so a swipe that starts over a child view stays
 * with that child and is not taken for paging.
 */
package com.rd.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

public class ExtViewPagerNoScroll extends ViewPager {
    private int handledHeight = 300;

    public ExtViewPagerNoScroll(Context context) {
        super(context);
        computeHandledHeight(context);
    }

    public ExtViewPagerNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        computeHandledHeight(context);
    }

    private void computeHandledHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Defaults the threshold to half the display height in pixels.
        handledHeight = dm.heightPixels / 2;
    }

    public void setHandledHeight(int value) {
        handledHeight = value;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves every touch to the children; the pager handles only events that
        // no child consumes.
        return false;
    }

}
