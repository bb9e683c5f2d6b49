/*
 * Fills the container with views that the adapter's items already own, instead of creating new
 * ones. setContainerLayout must be called before setAdapter. Each view is detached from any
 * previous parent before it is added, because a view can have only one parent.
 */
package com.rd.xpkuisdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.rd.xpkuisdk.adapter.StyleAdapter;
import com.rd.xpkuisdk.model.BaseView;

/** A horizontal strip showing a StyleAdapter's item views in a row (its container layout). */
public class HorizontalListViewEx extends HorizontalScrollView {
    private LinearLayout container;

    public HorizontalListViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContainerLayout(LinearLayout container) {
        this.container = container;
    }

    public void setAdapter(StyleAdapter adapter) {
        // Rebuilds from scratch on every call, so the order always matches the adapter's item
        // list.
        container.removeAllViews();
        for (BaseView item : adapter.getItems()) {
            View view = item.getView();
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
        }
    }
}
