/*
 * ViewPager that lets its normal interception decide only for touches at or below handledHeight in
 * view coordinates; touches above that line always go to the children. The threshold defaults to
 * half the display height, and setHandledHeight replaces it.
 */
package com.rd.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

public class ExtWebViewPager extends ViewPager {
    private int handledHeight = 300;

    public ExtWebViewPager(Context context) {
        super(context);
        computeHandledHeight(context);
    }

    public ExtWebViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        computeHandledHeight(context);
    }

    private void computeHandledHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        handledHeight = dm.heightPixels / 2;

    }

    public void setHandledHeight(int value) {
        handledHeight = value;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float y = event.getY();
        if (y < handledHeight) { // touches above the handled height are left to the child views
            return false;
        }
        // At or below the threshold the standard ViewPager interception decides, so horizontal
        // drags there turn pages.
        return super.onInterceptTouchEvent(event);
    }
}
