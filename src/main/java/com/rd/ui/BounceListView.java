/*
 * Always allows vertical overscroll, with a limit recomputed on every move from how far the list
 * already is past its edge.
 */
package com.rd.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A list that can be pulled past either end and springs back, as BounceGridView does for grids. */
public class BounceListView extends ListView {
	public BounceListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFadingEdgeLength(0);
		setOverScrollMode(OVER_SCROLL_ALWAYS);
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
			int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		// The further the list is pulled, the less each move adds, as in BounceGridView.
		int alpha = 20;
		// Integer division: at scrollY 0 the limit is 0 + 20/1 = 20; at 30 it is 30 + 20/2 = 40;
		// at 100 it is 100 + 20/6 = 103, so the room beyond the current position shrinks from 20
		// to 10 to 3.
		int limit = Math.abs(scrollY) + alpha / ((Math.abs(scrollY) + alpha) / alpha);
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
				limit, isTouchEvent);
	}
}
