/*
 * TimelineHorizontalScrollView reports a touch's down, each scroll change and the up to these,
 * passing itself and its scroll offsets, and always passing false for fixedStartX.
 */
package com.rd.xpkuisdk.videoeditor.widgets;

import android.view.View;

/** Scrolls of a timeline; fixedStartX marks a scroll that keeps the start where it is. */
public interface ScrollListener {
    void onScrollStart(View scrollView, int x, int y, boolean fixedStartX);

    void onScrolling(View scrollView, int x, int y, boolean fixedStartX);

    void onScrollEnd(View scrollView, int x, int y, boolean fixedStartX);
}
