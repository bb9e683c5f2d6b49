/*
 * Passes no attribute set, so its look comes only from the style that defStyleAttr names in the
 * theme.
 */
package com.rd.ui;

import android.content.Context;
import android.widget.LinearLayout;

/** The row of tabs of a TabPageIndicator, styled by the theme attribute given. */
class TabStrip extends LinearLayout {
	TabStrip(Context context, int defStyleAttr) {
		super(context, null, defStyleAttr);
	}
}
