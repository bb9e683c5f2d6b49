/*
 * Intercepts every touch while disabled, so events stop at this layout instead of reaching its
 * children; while enabled it leaves interception to the default.
 */
package com.rd.xpkuisdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/** The storyboard's content; with touch off its children get no touches. */
public class PriviewLinearLayout extends LinearLayout {
    private boolean enableTouch = true;

    public PriviewLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableTouch(boolean enable) {
        enableTouch = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !enableTouch || super.onInterceptTouchEvent(ev);
    }
}
