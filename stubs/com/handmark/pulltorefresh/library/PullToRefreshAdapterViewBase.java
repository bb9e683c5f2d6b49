/*
 * Stand-in for the open-source pull-to-refresh library's PullToRefreshAdapterViewBase (not served
 * by Maven Central): the adapter, click, scroll and empty-view calls go to the inner list or grid,
 * and a pull counts at the list's first or last row.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {

	public PullToRefreshAdapterViewBase(Context context) {
		super(context);
	}

	public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(ListAdapter adapter) {
		mRefreshableView.setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mRefreshableView.setOnItemClickListener(listener);
	}

	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		mRefreshableView.setOnScrollListener(listener);
	}

	/** Puts the view over the list, which shows it while the adapter is empty. */
	public final void setEmptyView(View emptyView) {
		if (emptyView.getParent() instanceof ViewGroup) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
		mWrapper.addView(emptyView);
		mRefreshableView.setEmptyView(emptyView);
	}

	protected boolean isReadyForPullStart() {
		View first = mRefreshableView.getChildAt(0);
		return mRefreshableView.getFirstVisiblePosition() == 0
				&& (first == null || first.getTop() >= mRefreshableView.getPaddingTop());
	}

	protected boolean isReadyForPullEnd() {
		int n = mRefreshableView.getChildCount();
		View last = mRefreshableView.getChildAt(n - 1);
		return mRefreshableView.getLastVisiblePosition() >= mRefreshableView.getCount() - 1
				&& (last == null || last.getBottom() <= mRefreshableView.getHeight() - mRefreshableView.getPaddingBottom());
	}
}
