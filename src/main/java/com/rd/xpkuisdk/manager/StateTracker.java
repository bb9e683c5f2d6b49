/*
 * Stores each theme as an entry in the "xpk_themes" preferences, keyed by its id as a string, with
 * the name and folder joined by a newline as the value. getThemes reads every entry back, sorts
 * the ids numerically and splits each value into a ThemeInfo. getThemeListParam turns those ids
 * into the query the theme list is loaded with. Writes use apply, and every call opens the
 * preferences through AppContext, so this object holds no state of its own.
 */
package com.rd.xpkuisdk.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.rd.lib.storage.AppContext;
import com.rd.xpkuisdk.theme.model.ThemeInfo;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * The themes downloaded from the theme pages, by the page's theme id: each with its name and
 * folder, kept in the app's preferences.
 */
public class StateTracker {
    private static StateTracker instance;

    /**
     * Created on the first call; the method is synchronized, so concurrent first callers get the
     * same instance.
     */
    public static synchronized StateTracker getInstance() {
        if (instance == null) {
            instance = new StateTracker();
        }
        return instance;
    }

    /** The editing screen registers while it is open; the themes stay in the preferences. */
    public void register(Context context) {
    }

    public void unregister() {
    }

    private SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("xpk_themes", Context.MODE_PRIVATE);
    }

    public void addTheme(int index, String theme, String path) {
        // The same index overwrites the earlier theme; for example, addTheme(7, "Summer",
        // "/x/Summer") stores key "7" with the value "Summer\n/x/Summer".
        prefs().edit().putString(String.valueOf(index), theme + "\n" + path).apply();
    }

    public void removeTheme(int index) {
        prefs().edit().remove(String.valueOf(index)).apply();
    }

    /** In the order of their ids. */
    public ArrayList<ThemeInfo> getThemes() {
        TreeMap<Integer, String> sorted = new TreeMap<Integer, String>();
        for (Map.Entry<String, ?> e : prefs().getAll().entrySet()) {
            // Keys are parsed as ints, so the TreeMap puts 2 before 10, which string order would
            // not.
            sorted.put(Integer.valueOf(e.getKey()), (String) e.getValue());
        }
        ArrayList<ThemeInfo> themes = new ArrayList<ThemeInfo>();
        for (Map.Entry<Integer, String> e : sorted.entrySet()) {
            // A limit of 2 splits only at the first newline, so any further newlines stay in the
            // folder part.
            String[] value = e.getValue().split("\n", 2);
            ThemeInfo info = new ThemeInfo();
            info.setIndex(e.getKey());
            info.setTheme(value[0]);
            info.setPath(value[1]);
            themes.add(info);
        }
        return themes;
    }

    /** Tells the theme list which themes are here already. */
    public String getThemeListParam() {
        ArrayList<String> ids = new ArrayList<String>();
        for (ThemeInfo info : getThemes()) {
            ids.add(String.valueOf(info.getIndex()));
        }
        // For example, ids 2 and 10 give "themeidstr=2,10", and no themes give "themeidstr=".
        return "themeidstr=" + TextUtils.join(",", ids);
    }
}
