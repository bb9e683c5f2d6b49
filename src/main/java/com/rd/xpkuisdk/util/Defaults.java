package com.rd.xpkuisdk.util;

import android.content.Context;

import com.rd.xpkuisdk.manager.ForegroundTracker;
import com.rd.xpkuisdk.model.StyleInfo2;

import java.util.ArrayList;

/**
 * The subtitle styles' defaults and the style list the subtitle editor shows.
 */
public class Defaults {
    /** The style id a word holds (in its background colour) before a style is chosen: none. */
    public static final int BACKGROUND_COLOR = 0;
    private static final Defaults INSTANCE = new Defaults();
    private final ArrayList<StyleInfo2> styles = new ArrayList<>();

    public static Defaults getInstance() {
        return INSTANCE;
    }

    /** The styles kept from the last list, with their download state. */
    public ArrayList<StyleInfo2> loadLocalStyles(Context context) {
        ArrayList<StyleInfo2> saved = ForegroundTracker.getInstance().getStyles();
        clearStyles();
        if (saved != null) {
            styles.addAll(saved);
        }
        return new ArrayList<>(styles);
    }

    /** The style list's answer (JSON); no style server is known to the app, so there is none. */
    public String requestStyleList() {
        return null;
    }

    public void addStyle(StyleInfo2 style) {
        styles.add(style);
    }

    public ArrayList<StyleInfo2> getStyles() {
        return styles;
    }

    public StyleInfo2 getStyle(int id) {
        for (StyleInfo2 style : styles) {
            if (style.id == id) {
                return style;
            }
        }
        return null;
    }

    public void clearStyles() {
        styles.clear();
    }

    public void reset() {
        clearStyles();
    }

    public void release() {
        clearStyles();
    }
}
