/*
 * Stand-in for the open-source PinnedSectionListView (com.hb.views, not served by Maven Central):
 * a ListView that draws the current section's header row pinned at its top, pushed up by the
 * next header. The adapter names the pinned row types.
 */
package com.hb.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedSectionListView extends ListView {

	public interface PinnedSectionListAdapter extends ListAdapter {
		boolean isItemViewTypePinned(int viewType);
	}

	private View pinned;
	private int pinnedPos = -1;

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private boolean isPinned(int pos) {
		ListAdapter a = getAdapter();
		if (a == null || pos < 0 || pos >= a.getCount()) return false;
		ListAdapter w = a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
		int type = a.getItemViewType(pos);
		return type >= 0 && w instanceof PinnedSectionListAdapter && ((PinnedSectionListAdapter) w).isItemViewTypePinned(type);
	}

	@Override
	protected void layoutChildren() {
		super.layoutChildren();
		pinnedPos = -1; // the data or size may have changed: build the pinned row again
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int first = getFirstVisiblePosition(), sec = first;
		while (sec >= 0 && !isPinned(sec)) sec--;
		if (sec < 0 || getChildCount() == 0 || (sec == first && getChildAt(0).getTop() >= getPaddingTop())) return;
		if (sec != pinnedPos) {
			pinned = getAdapter().getView(sec, null, this);
			int w = getWidth() - getPaddingLeft() - getPaddingRight();
			pinned.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
			pinned.layout(0, 0, w, pinned.getMeasuredHeight());
			pinnedPos = sec;
		}
		int offset = 0;
		for (int i = 1; i < getChildCount(); i++) {
			if (!isPinned(first + i)) continue;
			int top = getChildAt(i).getTop() - getPaddingTop();
			if (top < pinned.getHeight()) offset = top - pinned.getHeight();
			break;
		}
		// The pinned row is only drawn: touches pass to the rows beneath it and no shadow is drawn
		// under it, unlike the library, which takes clicks on the pinned row and shades its lower
		// edge.
		canvas.save();
		canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
		pinned.draw(canvas);
		canvas.restore();
	}
}
