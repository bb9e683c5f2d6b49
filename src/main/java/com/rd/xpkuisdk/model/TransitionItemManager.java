/*
 * One shared instance holds the two adapters the panel sets, and each stays until it is replaced.
 */
package com.rd.xpkuisdk.model;

import com.rd.xpkuisdk.adapter.StyleAdapter;

import java.util.ArrayList;

/** The transition panel's two lists as its items reach them: the clips with their slots, and the transitions. */
public class TransitionItemManager {
    private static final TransitionItemManager INSTANCE = new TransitionItemManager();
    private StyleAdapter mediaAdapter;
    private StyleAdapter transitionAdapter;

    public static TransitionItemManager getInstance() {
        return INSTANCE;
    }

    public void setMediaAdapter(StyleAdapter adapter) {
        mediaAdapter = adapter;
    }

    public void setTransitionAdapter(StyleAdapter adapter) {
        transitionAdapter = adapter;
    }

    /** The clips and transition slots. */
    public ArrayList<BaseView> getItems() {
        // With no media adapter set, a new empty list comes back, so callers can loop without a
        // null check; otherwise the adapter's own list is returned.
        return mediaAdapter == null ? new ArrayList<BaseView>() : mediaAdapter.getItems();
    }

    /** The transition list, which shows a slot's transition chosen. */
    public StyleAdapter getSelector() {
        // Null until setTransitionAdapter runs.
        return transitionAdapter;
    }
}
