/*
 * Keeps a scrolling row of inflated TextView items, each tagged with its Integer id, and tracks
 * the one selected item in current. A tap goes first to the listener's onItemClick, which may veto
 * it. select then unmarks and reports the old item before marking and reporting the new one.
 * setListViewItemLayoutId must be called before addItem, since inflation uses that layout.
 */
package com.rd.kx.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A row of choices, one selected at a time. Each item is a TextView inflated from the item layout,
 * showing its icon above its caption, and is known by the id it was added with.
 */
public class HorizontalListView extends HorizontalScrollView {

	public interface ItemSelectListener {
		/** Returns true to keep the tapped item from being selected. */
		boolean onItemClick(View view, int toSelectIndex);

		void onItemSelected(View view, int selectedIndex, boolean isSelected);
	}

	/**
	 * The single child the HorizontalScrollView holds; items go into it, not into the scroll view.
	 */
	private final LinearLayout row;
	private final ArrayList<TextView> items = new ArrayList<TextView>();
	private int itemLayoutId;
	private ItemSelectListener listener;
	private TextView current;

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		row = new LinearLayout(context);
		addView(row);
	}

	public void setListViewItemLayoutId(int layoutId) {
		itemLayoutId = layoutId;
	}

	public void setListItemSelectListener(ItemSelectListener listener) {
		this.listener = listener;
	}

	public void addItem(final int id, int iconId, String caption) {
		final TextView item = (TextView) LayoutInflater.from(getContext()).inflate(itemLayoutId, row, false);
		item.setCompoundDrawablesWithIntrinsicBounds(0, iconId, 0, 0);
		item.setText(caption);
		// The tag carries the id that setCurrentItem, getCurrentItemId and select read back, each
		// casting it to Integer.
		item.setTag(id);
		item.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener receives the item's id as toSelectIndex, not its position in the
				// row.
				if (listener == null || !listener.onItemClick(item, id)) {
					select(item);
				}
			}
		});
		items.add(item);
		row.addView(item);
	}

	public void setCurrentItem(int id) {
		for (TextView item : items) {
			// Every item is checked; if two items share an id, each match is selected in turn and
			// the later one ends up current.
			if ((Integer) item.getTag() == id) {
				select(item);
			}
		}
	}

	/** The selected item's id, -1 while none is. */
	public int getCurrentItemId() {
		return current == null ? -1 : (Integer) current.getTag();
	}

	public int getItemsCount() {
		return items.size();
	}

	public String getCurrentItemCaption() {
		return current == null ? null : current.getText().toString();
	}

	private void select(TextView item) {
		// Tapping or setting the current item again fires no events.
		if (item == current) {
			return;
		}
		TextView old = current;
		// current changes before the callbacks run, so a listener calling getCurrentItemId already
		// sees the new item.
		current = item;
		if (old != null) {
			old.setSelected(false);
			if (listener != null) {
				listener.onItemSelected(old, (Integer) old.getTag(), false);
			}
		}
		item.setSelected(true);
		if (listener != null) {
			listener.onItemSelected(item, (Integer) item.getTag(), true);
		}
	}
}
