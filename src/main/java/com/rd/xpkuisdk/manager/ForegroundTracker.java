/*
 * One shared instance holds the style list in memory from saveStyles until unregister. Both saving
 * and reading copy the list, though not its StyleInfo2 entries, so a caller changing its own list
 * leaves the kept one alone.
 */
package com.rd.xpkuisdk.manager;

import android.content.Context;

import com.rd.xpkuisdk.model.StyleInfo2;

import java.util.ArrayList;

/** Keeps the subtitle style list (with download states) while the editor is open. */
public class ForegroundTracker {
    private static final ForegroundTracker INSTANCE = new ForegroundTracker();
    private ArrayList<StyleInfo2> styles;

    public static ForegroundTracker getInstance() {
        return INSTANCE;
    }

    public void register(Context context) {
    }

    public void unregister() {
        styles = null;
    }

    public ArrayList<StyleInfo2> getStyles() {
        // Null means nothing has been saved since the last unregister.
        return styles == null ? null : new ArrayList<>(styles);
    }

    public void saveStyles(ArrayList<StyleInfo2> items) {
        styles = new ArrayList<>(items);
    }

    /** The list's entry is newer than the one kept. */
    public boolean isUpdated(StyleInfo2 fresh, StyleInfo2 kept) {
        // Compares the timestamps for inequality only, so any differing stamp counts.
        return fresh.timestamp != kept.timestamp;
    }
}
