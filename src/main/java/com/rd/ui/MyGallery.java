/*
 * Gallery that turns every fling into a single directional key press, so one swipe moves by one
 * item whatever its speed.
 */
package com.rd.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class MyGallery extends Gallery {

    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isFlingRight(MotionEvent e1, MotionEvent e2) {
        if (e2.getX() > e1.getX()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {

        int kEvent;
        // Move by a single item per fling
        if (isFlingRight(e1, e2)) {
            kEvent = KeyEvent.KEYCODE_DPAD_LEFT;
        }
        else {
            kEvent = KeyEvent.KEYCODE_DPAD_RIGHT;
        }
        onKeyDown(kEvent, null);
        return true;

    }
}
