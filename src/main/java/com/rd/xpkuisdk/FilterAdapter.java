/*
 * Keeps the list that bind was given and maps row positions back to effect names. The row holds
 * each item as its index and its name.
 */
package com.rd.xpkuisdk;

import android.content.Context;

import com.rd.kx.ui.HorizontalListView;

import java.util.List;

/**
 * The camera's colour effects as the filter row's items: each shows the effect's name and is
 * known by its index in the camera's list.
 */
public class FilterAdapter {
    private List<String> effects;

    public FilterAdapter(Context context) {
    }

    /** Fills the row once; a camera with no colour effects leaves it empty. */
    public void bind(HorizontalListView list, List<String> effects) {
        // Only the first non-null list binds; later calls are ignored even with a different list,
        // which keeps the row and the effects in step.
        if (this.effects != null || effects == null) {
            return;
        }
        this.effects = effects;
        list.setListViewItemLayoutId(R.layout.video_platform_list_item);
        for (int i = 0; i < effects.size(); i++) {
            // The item's id is its index, the same number getEffect takes.
            list.addItem(i, 0, effects.get(i));
        }
    }

    public String getEffect(int position) {
        // Needs a prior bind; before it, effects is null.
        return effects.get(position);
    }
}
