/*
 * One shared instance holds the font list in memory until unregister empties it. getFonts and
 * saveFonts both copy the list, so callers never share it with the tracker, and getFonts never
 * returns null.
 */
package com.rd.xpkuisdk.manager;

import android.content.Context;

import com.rd.xpkuisdk.model.MediaFileInfo;

import java.util.ArrayList;

/** Keeps the subtitle font list while the editor is open. */
public class PageTracker {
    private static final PageTracker INSTANCE = new PageTracker();
    private ArrayList<MediaFileInfo> fonts = new ArrayList<>();

    public static PageTracker getInstance() {
        return INSTANCE;
    }

    public void register(Context context) {
    }

    public void unregister() {
        fonts = new ArrayList<>();
    }

    public ArrayList<MediaFileInfo> getFonts() {
        return new ArrayList<>(fonts);
    }

    public void saveFonts(ArrayList<MediaFileInfo> list) {
        fonts = new ArrayList<>(list);
    }
}
