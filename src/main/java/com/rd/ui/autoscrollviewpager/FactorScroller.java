/*
 * Lengthens or shortens every scroll by a settable factor applied to its duration; the default
 * factor of 1 leaves scrolls unchanged.
 */
package com.rd.ui.autoscrollviewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/** 滚动类.
 */
public class FactorScroller extends Scroller {
	private double scaleFactor = 1;

	public FactorScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	public void setScaleFactor(double factor) {
		scaleFactor = factor;
	}

	@Override public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// For example, duration 250 with factor 1.5 gives 375; the int cast truncates any
		// fraction.
		super.startScroll(startX, startY, dx, dy, (int) (duration * scaleFactor));
	}
}
