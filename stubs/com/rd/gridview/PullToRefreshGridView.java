/*
 * Stand-in for the pull-to-refresh grid (com.rd.gridview, built on the open-source pull-to-refresh
 * library; neither is served by Maven Central): pull-to-refresh around a HeaderGridView.
 */
package com.rd.gridview;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<HeaderGridView> {

	public PullToRefreshGridView(Context context) {
		super(context);
	}

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected HeaderGridView createRefreshableView(Context context, AttributeSet attrs) {
		return new HeaderGridView(context, attrs);
	}
}
