package com.rd.xpkuisdk.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.rd.xpkuisdk.theme.model.ThemeInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** The themes downloaded from the theme store: number, name and folder each, kept in preferences. */
public class StateTracker {
    private static final StateTracker INSTANCE = new StateTracker();
    private SharedPreferences prefs;

    public static StateTracker getInstance() {
        return INSTANCE;
    }

    public void register(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("xpk_themes", Context.MODE_PRIVATE);
    }

    public void unregister() {
    }

    private JSONArray saved() throws JSONException {
        return new JSONArray(prefs.getString("themes", "[]"));
    }

    public ArrayList<ThemeInfo> getThemes() {
        ArrayList<ThemeInfo> themes = new ArrayList<>();
        try {
            JSONArray array = saved();
            for (int i = 0; i < array.length(); i++) {
                ThemeInfo theme = new ThemeInfo();
                theme.setIndex(array.getJSONObject(i).getInt("index"));
                theme.setTheme(array.getJSONObject(i).getString("name"));
                theme.setPath(array.getJSONObject(i).getString("path"));
                themes.add(theme);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return themes;
    }

    /** A downloaded theme; one of the same number is replaced. */
    public void addTheme(int index, String name, String path) {
        try {
            JSONArray array = new JSONArray();
            for (ThemeInfo theme : getThemes()) {
                if (theme.getIndex() != index) {
                    array.put(new JSONObject().put("index", theme.getIndex()).put("name", theme.getTheme()).put("path", theme.getPath()));
                }
            }
            array.put(new JSONObject().put("index", index).put("name", name).put("path", path));
            prefs.edit().putString("themes", array.toString()).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The downloaded themes' numbers, comma separated, for the store page. */
    public String getThemeListParam() {
        StringBuilder ids = new StringBuilder();
        for (ThemeInfo theme : getThemes()) {
            ids.append(ids.length() > 0 ? "," : "").append(theme.getIndex());
        }
        return ids.toString();
    }
}
