/*
 * Measures with the width spec passed for both dimensions, so the height follows the same
 * constraint as the width.
 */
package com.rd.xpkuisdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A square choice (the subtitle's outline: none, white, black): as high as it is wide.
 */
public class SquareView extends TextView {
    public SquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
