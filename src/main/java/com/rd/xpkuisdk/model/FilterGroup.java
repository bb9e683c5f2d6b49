/*
 * Builds a horizontal row with the group's icon first, followed by one FilterItem per entry of
 * styles, all starting hidden. Tapping the icon shows or hides the whole set together. selectItem
 * shows and marks the item whose layout id matches, and refresh clears every item's mark.
 */
package com.rd.xpkuisdk.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** A filter family: its icon, a tap on which shows or hides its filters beside it. */
public class FilterGroup extends BaseView {
    private final List<FilterItem> filters = new ArrayList<>();
    private LinearLayout row;
    private ImageView icon;

    public FilterGroup(Context context, int iconRes, int groupIndex, ItemActionListener listener, ArrayList<ListenerWithIndex> styles) {
        // init must have created row and icon by the time super returns, since both are used right
        // below.
        super(context, groupIndex);
        icon.setImageResource(iconRes);
        for (ListenerWithIndex style : styles) {
            FilterItem item = new FilterItem(context, listener, style.getListener(), style.getIndex());
            item.getView().setVisibility(View.GONE);
            filters.add(item);
            row.addView(item.getView());
        }
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first item's state decides for all of them: if it is GONE, every item turns
                // VISIBLE.
                boolean open = filters.get(0).getView().getVisibility() != View.VISIBLE;
                for (FilterItem item : filters) {
                    item.getView().setVisibility(open ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void init() {
        row = new LinearLayout(context);
        icon = new ImageView(context);
        // The icon is fixed at 120 by 120 pixels and added before any item, so it stays leftmost.
        row.addView(icon, new LinearLayout.LayoutParams(120, 120));
        view = row;
    }

    @Override
    public void selectItem(int index) {
        for (FilterItem item : filters) {
            // Items that don't match keep their visibility and mark; the index is passed on to the
            // matching item.
            if (item.getLayoutId() == index) {
                item.getView().setVisibility(View.VISIBLE);
                item.selectItem(index);
            }
        }
    }

    @Override
    public void refresh() {
        for (FilterItem item : filters) {
            item.refresh();
        }
    }
}
