/*
 * Builds one view per adapter item in a single row of fixed-size cells and turns a long press into
 * a drag whose moves are carried out by the adapter. refresh throws away every child and rebuilds
 * the row, wiring each cell's tap and long-press handlers. The data-set observer calls refresh
 * again whenever the adapter reports a change. A long press records dragPosition and tells the
 * LongClickListener. The points then fed to autoScroll ask the adapter, which must also be a
 * DragListener, to move the item, and the drag follows it to its new slot. endDrag and cancelDrag
 * both end the drag through finishDrag.
 */
package com.rd.xpkuisdk.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.List;

/**
 * The storyboard's row of items, from its adapter. A long press starts a drag: moving over
 * another item moves the dragged one there (the adapter is its DragListener). With an add item
 * the last item is the add button, which is neither dragged nor passed over; the slots after the
 * clips (add item info) move with their clips.
 */
public class DraggableGridView extends LinearLayout {
    public interface LongClickListener {
        void onDragStart(int position, View view);

        void onDragFinished();
    }

    public interface DragListener {
        void onItemMove(int fromPosition, int toPosition);

        void onItemSelected(int position);
    }

    private BaseAdapter adapter;
    private AdapterView.OnItemClickListener itemClickListener;
    private LongClickListener longListener;
    /**
     * dragPosition is the index of the dragged item, or -1 when no drag is active; autoScroll and
     * cancelDrag do nothing while it is negative.
     */
    private int itemWidth, itemHeight, dragPosition = -1;
    private boolean addItem;
    /**
     * Kept index for index in step with the items: each move that takes effect in autoScroll
     * applies the same move to this list.
     */
    private List<AddItem> addItems;
    /**
     * A single final instance, so that setAdapter can unregister exactly the observer it
     * registered on the previous adapter.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            refresh();
        }
    };

    public DraggableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setLongLisenter(LongClickListener listener) {
        longListener = listener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Both arguments are dimension resource ids, turned into pixels here. refresh reads these
     * sizes, so call this before setAdapter; until then both are 0 and every cell is laid out 0 by
     * 0.
     */
    public void setItemSize(int widthId, int heightId) {
        itemWidth = getResources().getDimensionPixelSize(widthId);
        itemHeight = getResources().getDimensionPixelSize(heightId);
    }

    public void setAddItem(boolean addItem) {
        this.addItem = addItem;
    }

    public void setAddItemInfo(List<AddItem> addItems) {
        this.addItems = addItems;
    }

    public void setAdapter(BaseAdapter adapter) {
        // Detaching the old adapter stops its later changes from rebuilding this row.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        refresh();
    }

    private void refresh() {
        // Views are requested with no view to reuse, and each handler captures its position when
        // built. After any reorder the row must be rebuilt so those positions match the items
        // again.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View item = adapter.getView(i, null, this);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The listener gets null for the AdapterView, and the position also serves
                        // as the id.
                        itemClickListener.onItemClick(null, item, position, position);
                    }
                }
            });
            item.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // With an add item on, a long press on the last cell, the add button, is
                    // consumed but starts no drag.
                    if (addItem && position == adapter.getCount() - 1) {
                        return true;
                    }
                    dragPosition = position;
                    if (longListener != null) {
                        longListener.onDragStart(position, item);
                    }
                    return true;
                }
            });
            addView(item, new LayoutParams(itemWidth, itemHeight));
        }
    }

    /** Moves the dragged item to the one under x (under y when vertical), in the visible part. */
    public void autoScroll(int x, int y) {
        boolean vertical = getOrientation() == VERTICAL;
        View parent = (View) getParent();
        // Turns the touch coordinate into this layout's own space: it adds the parent's scroll and
        // subtracts this view's offset within the parent. Example: x 100, parent scrollX 300,
        // getLeft 0 gives 400, which with 120 px cells falls in child 3 (360 to 480).
        int scrolled = vertical ? y + parent.getScrollY() - getTop() : x + parent.getScrollX() - getLeft();
        // The bound leaves out the last child when an add item is on, so nothing is moved onto the
        // add button.
        for (int to = 0; to < getChildCount() - (addItem ? 1 : 0) && dragPosition >= 0; to++) {
            View child = getChildAt(to);
            // The dragged cell itself is skipped, and only the first other cell containing the
            // point counts. Its left or top edge is inclusive and its right or bottom edge
            // exclusive.
            if (to != dragPosition && (vertical ? child.getTop() : child.getLeft()) <= scrolled
                    && scrolled < (vertical ? child.getBottom() : child.getRight())) {
                // The item is remembered by identity. If the same object sits at the target
                // afterwards, the adapter really moved it.
                Object dragged = adapter.getItem(dragPosition);
                ((DragListener) adapter).onItemMove(dragPosition, to);
                // The adapter may keep an item in place: then nothing moved.
                if (adapter.getItem(to) == dragged) {
                    if (addItems != null) {
                        // Remove-then-insert mirrors the adapter's move: dragging 1 to 3 turns
                        // [a,b,c,d] into [a,c,d,b].
                        addItems.add(to, addItems.remove(dragPosition));
                    }
                    // The drag follows the item, so the next call measures from its new slot;
                    // refresh then rebuilds the cells.
                    dragPosition = to;
                    refresh();
                }
                // At most one move happens per call, even when the finger has passed several
                // cells.
                break;
            }
        }
    }

    /** The dragged item went to the trash. */
    public void endDrag() {
        finishDrag();
    }

    /** The dragged item was dropped where it is now. */
    public void cancelDrag() {
        // The item is kept where it now stands, and the adapter is told to select it there.
        if (dragPosition >= 0) {
            ((DragListener) adapter).onItemSelected(dragPosition);
        }
        finishDrag();
    }

    /**
     * The shared end of every drag: it clears the drag index and notifies the listener.
     */
    private void finishDrag() {
        dragPosition = -1;
        if (longListener != null) {
            longListener.onDragFinished();
        }
    }
}
