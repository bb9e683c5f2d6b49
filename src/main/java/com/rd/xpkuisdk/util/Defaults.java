/*
 * Builds the subtitle editor's style list from a built-in text style plus the styles saved in
 * ForegroundTracker, and answers lookups by id against it. loadLocalStyles must run before
 * getStyle, as it is what creates the fallback text style. All state lives in one shared instance.
 */
package com.rd.xpkuisdk.util;

import android.content.Context;
import android.graphics.Color;

import com.rd.xpkuisdk.R;
import com.rd.xpkuisdk.model.FilterInfo;

import com.rd.xpkuisdk.manager.ForegroundTracker;
import com.rd.xpkuisdk.model.StyleInfo2;

import java.util.ArrayList;

/**
 * The subtitle styles' defaults and the style list the subtitle editor shows.
 */
public class Defaults {
    /** The style id a word holds (in its background colour) before a style is chosen: none. */
    public static final int BACKGROUND_COLOR = 0;
    /**
     * One shared instance, so every caller sees the same list.
     */
    private static final Defaults INSTANCE = new Defaults();
    /**
     * Holds only the saved and added styles; the built-in text style is kept apart in textStyle.
     */
    private final ArrayList<StyleInfo2> styles = new ArrayList<>();
    /**
     * Null until loadLocalStyles runs, so before that getStyle answers null for any id not in the
     * list.
     */
    private StyleInfo2 textStyle;

    public static Defaults getInstance() {
        return INSTANCE;
    }

    /** The app's own style, plain text (no pictures), then the styles kept from the last list. */
    public ArrayList<StyleInfo2> loadLocalStyles(Context context) {
        ArrayList<StyleInfo2> saved = ForegroundTracker.getInstance().getStyles();
        clearStyles();
        textStyle = new StyleInfo2();
        textStyle.id = BACKGROUND_COLOR;
        textStyle.code = "text";
        textStyle.name = context.getString(R.string.sub_style);
        textStyle.isDownloaded = true;
        // The text area spans the whole frame, [0, 0] to [1, 1], in white, with R.string.sub_hint
        // as its text.
        textStyle.setFilterInfo(new FilterInfo(context.getString(R.string.sub_hint), Color.WHITE, new float[]{0, 0}, new float[]{1, 1}, 0));
        // A new list for the caller, with the text style first; the kept styles list gets only the
        // saved ones.
        ArrayList<StyleInfo2> list = new ArrayList<>();
        list.add(textStyle);
        if (saved != null) {
            styles.addAll(saved);
            list.addAll(saved);
        }
        return list;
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

    /** The style of this id: a listed one, else the app's own. */
    public StyleInfo2 getStyle(int id) {
        // The first match wins, so a saved style with id 0 would shadow the text style.
        for (StyleInfo2 style : styles) {
            if (style.id == id) {
                return style;
            }
        }
        return textStyle;
    }

    public void clearStyles() {
        styles.clear();
    }

    public void reset() {
        // Both reset and release only empty the list; the text style stays as the fallback for
        // getStyle.
        clearStyles();
    }

    public void release() {
        clearStyles();
    }
}
