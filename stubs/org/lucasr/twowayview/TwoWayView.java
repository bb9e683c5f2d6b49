/*
 * Stand-in for the open-source TwoWayView (org.lucasr.twowayview, not served by Maven Central):
 * a horizontal list of the adapter's views that the finger drags sideways, telling a scroll
 * listener which items show. No view recycling: every item's view is made when the data change.
 */
package org.lucasr.twowayview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public class TwoWayView extends AdapterView<ListAdapter> {

	public interface OnScrollListener {
		/**
		 * Only the idle and touch-scroll states exist here. The real TwoWayView also has
		 * SCROLL_STATE_FLING, which this stub never reports.
		 */
		int SCROLL_STATE_IDLE = 0, SCROLL_STATE_TOUCH_SCROLL = 1;

		void onScrollStateChanged(TwoWayView view, int scrollState);

		void onScroll(TwoWayView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public LayoutParams(int width, int height) {
			super(width, height);
		}
	}

	private ListAdapter adapter;
	private OnScrollListener scrollListener;
	private int offset, contentWidth;
	private float lastX;
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fill();
		}
	};

	public TwoWayView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
		this.adapter = adapter;
		if (adapter != null) adapter.registerDataSetObserver(observer);
		offset = 0;
		fill();
	}

	public void setOnScrollListener(OnScrollListener listener) {
		scrollListener = listener;
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	/**
	 * This stub has an empty body, so the list stays where it is. The real TwoWayView moves its
	 * selection and scroll to the given position.
	 */
	@Override
	public void setSelection(int position) {
	}

	private void fill() {
		removeAllViewsInLayout();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			View v = adapter.getView(i, null, this);
			ViewGroup.LayoutParams lp = v.getLayoutParams();
			addViewInLayout(v, -1, lp != null ? lp : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), true);
		}
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = 0, vertical = getPaddingTop() + getPaddingBottom();
		contentWidth = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			child.measure(lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					getChildMeasureSpec(heightMeasureSpec, vertical, lp.height));
			contentWidth += child.getMeasuredWidth();
			height = Math.max(height, child.getMeasuredHeight());
		}
		setMeasuredDimension(resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(height + vertical, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		offset = Math.max(0, Math.min(offset, contentWidth - (getWidth() - getPaddingLeft() - getPaddingRight())));
		int x = getPaddingLeft() - offset, first = -1, visible = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
			x += child.getMeasuredWidth();
			if (child.getRight() > 0 && child.getLeft() < getWidth()) {
				first = first < 0 ? i : first;
				visible++;
			}
		}
		if (scrollListener != null) scrollListener.onScroll(this, Math.max(first, 0), visible, getChildCount());
	}

	/**
	 * A drag moves the list one to one with the finger, and nothing moves after release. The real
	 * TwoWayView flings on at the release speed.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = ev.getX();
			if (scrollListener != null) scrollListener.onScrollStateChanged(this, OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
			return true;
		case MotionEvent.ACTION_MOVE:
			offset += (int) (lastX - ev.getX());
			lastX = ev.getX();
			requestLayout();
			return true;
		default:
			if (scrollListener != null) scrollListener.onScrollStateChanged(this, OnScrollListener.SCROLL_STATE_IDLE);
			return true;
		}
	}
}
