/*
 * Keeps the downloaded transitions as one JSON array string under "transitions" in the
 * "xpk_transitions" preferences, and caches its parsed form. init must run first, because every
 * read and write goes through prefs. The list is parsed lazily on first use. Adding and removing
 * rebuild the array from the cached list, write it with apply, and parse it back into a fresh
 * list, so the cache mirrors what was written.
 */
package com.rd.xpkuisdk.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.rd.xpkuisdk.model.WebTransitionInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** The transitions downloaded from the transition store, kept in preferences. */
public class ApngTransitionManager {
    private static final ApngTransitionManager INSTANCE = new ApngTransitionManager();
    private SharedPreferences prefs;
    /**
     * Null until the first load. load assigns a new list rather than editing this one, so a list
     * handed out earlier keeps its old contents.
     */
    private ArrayList<WebTransitionInfo> transitions;

    public static ApngTransitionManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("xpk_transitions", Context.MODE_PRIVATE);
    }

    /** Reads the kept list again. */
    public void load() {
        transitions = new ArrayList<>();
        try {
            // A missing key reads as an empty array. A bad entry ends parsing, but the entries
            // read before it stay in the list.
            JSONArray array = new JSONArray(prefs.getString("transitions", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                WebTransitionInfo info = new WebTransitionInfo();
                // The id is required; each of the other fields reads as an empty string when it is
                // absent.
                info.setId(o.getLong("id"));
                info.setTransitionName(o.optString("name"));
                info.setArtName(o.optString("art"));
                info.setTransitionUrl(o.optString("url"));
                info.setLocalPath(o.optString("local"));
                info.setPngPath(o.optString("png"));
                info.setTransitionPath(o.optString("path"));
                transitions.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ArrayList<WebTransitionInfo> getTransitionInfos() {
        if (transitions == null) {
            load();
        }
        return transitions;
    }

    /** A downloaded transition; one of the same id is replaced. */
    public void addTransition(WebTransitionInfo info) {
        JSONArray array = new JSONArray();
        try {
            for (WebTransitionInfo t : getTransitionInfos()) {
                // Entries with the same id are skipped and the new one is put last, so a replaced
                // transition moves to the end.
                if (t.getId() != info.getId()) {
                    array.put(toJson(t));
                }
            }
            array.put(toJson(info));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // apply updates the in-memory preferences at once, so the load right after this already
        // reads the new array.
        prefs.edit().putString("transitions", array.toString()).apply();
        load();
    }

    /** Forgets a downloaded transition. */
    public void removeTransition(long id) {
        JSONArray array = new JSONArray();
        try {
            for (WebTransitionInfo t : getTransitionInfos()) {
                if (t.getId() != id) {
                    array.put(toJson(t));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        prefs.edit().putString("transitions", array.toString()).apply();
        load();
    }

    private JSONObject toJson(WebTransitionInfo t) throws JSONException {
        return new JSONObject().put("id", t.getId()).put("name", t.getTransitionName()).put("art", t.getArtName())
                .put("url", t.getTransitionUrl()).put("local", t.getLocalPath()).put("png", t.getPngPath())
                .put("path", t.getTransitionPath());
    }

    /** The downloaded transitions' ids, comma separated, for the store page. */
    public String getTransitionIds() {
        StringBuilder ids = new StringBuilder();
        for (WebTransitionInfo t : getTransitionInfos()) {
            // A comma goes only between ids: 4, 9 and 15 become "4,9,15", and no transitions give
            // an empty string.
            ids.append(ids.length() > 0 ? "," : "").append(t.getId());
        }
        return ids.toString();
    }
}
