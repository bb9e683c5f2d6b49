/*
 * Stand-in for the header grid (com.rd.gridview, not served by Maven Central): a GridView whose
 * header views each take a whole row above the adapter's items.
 */
package com.rd.gridview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

public class HeaderGridView extends GridView {

	private final ArrayList<View> headers = new ArrayList<View>();
	private final Rows rows = new Rows();

	public HeaderGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addHeaderView(View v) {
		headers.add(v);
		rows.notifyDataSetChanged();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (rows.inner != null) rows.inner.unregisterDataSetObserver(rows.watch);
		rows.inner = adapter;
		if (adapter != null) adapter.registerDataSetObserver(rows.watch);
		super.setAdapter(rows);
	}

	/** Slots: each header fills the first cell of its row, the rest of that row is blank. */
	private class Rows extends BaseAdapter {
		ListAdapter inner;
		final DataSetObserver watch = new DataSetObserver() {
			public void onChanged() { notifyDataSetChanged(); }
			public void onInvalidated() { notifyDataSetInvalidated(); }
		};

		int cols() { return Math.max(1, getNumColumns()); }

		int headSlots() { return headers.size() * cols(); }

		public int getCount() { return headSlots() + (inner == null ? 0 : inner.getCount()); }

		public Object getItem(int p) { return p < headSlots() ? null : inner.getItem(p - headSlots()); }

		public long getItemId(int p) { return p < headSlots() ? -1 : inner.getItemId(p - headSlots()); }

		public int getViewTypeCount() { return inner == null ? 1 : inner.getViewTypeCount(); }

		public int getItemViewType(int p) { return p < headSlots() ? IGNORE_ITEM_VIEW_TYPE : inner.getItemViewType(p - headSlots()); }

		public boolean isEnabled(int p) { return p >= headSlots() && inner.isEnabled(p - headSlots()); }

		public boolean areAllItemsEnabled() { return false; }

		public View getView(int p, View convert, ViewGroup parent) {
			if (p >= headSlots()) return inner.getView(p - headSlots(), convert, parent);
			final View header = headers.get(p / cols());
			if (p % cols() != 0) {
				// A blank cell as tall as the header, so the row keeps the header's height.
				View blank = new View(getContext()) {
					protected void onMeasure(int w, int h) { setMeasuredDimension(MeasureSpec.getSize(w), header.getMeasuredHeight()); }
				};
				return blank;
			}
			if (header.getParent() instanceof ViewGroup) ((ViewGroup) header.getParent()).removeView(header);
			FrameLayout row = new FrameLayout(getContext()) {
				// The header spans the whole grid width, not just its cell.
				protected void onMeasure(int w, int h) {
					int width = HeaderGridView.this.getMeasuredWidth() - HeaderGridView.this.getPaddingLeft() - HeaderGridView.this.getPaddingRight();
					super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), h);
				}
			};
			row.addView(header);
			return row;
		}
	}
}
