/*
 * Stores the chosen tracks as a JSON array under "items" in the "music_history" preferences; init
 * must run before any read or write. getLocalItems parses the array into MusicHistory items
 * numbered by their place. updateMusicInfo rebuilds the array with the given track at the head and
 * every other entry after it, dropping older entries of the same name. The list therefore stays
 * ordered by last use, with one entry per name.
 */
package com.rd.xpkuisdk.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.rd.xpkuisdk.model.LocalMusicItem;
import com.rd.xpkuisdk.model.MusicHistory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The music panel's local list: the tracks chosen before, latest first, kept in preferences. */
public class MusicListManager {
    private static final MusicListManager INSTANCE = new MusicListManager();
    private SharedPreferences prefs;

    public static MusicListManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("music_history", Context.MODE_PRIVATE);
    }

    public List<LocalMusicItem> getLocalItems() {
        List<LocalMusicItem> items = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs.getString("items", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                MusicHistory item = new MusicHistory();
                // The id is the item's current position, so the third entry gets id 2, and ids
                // shift whenever a track moves to the front.
                item.setId(i);
                item.setName(o.getString("name"));
                item.setPath(o.getString("path"));
                // Every field is required; a missing one ends parsing there, keeping the entries
                // already read.
                item.setDuration(o.getInt("duration"));
                items.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    /** Puts the track first in the list, once. */
    public void updateMusicInfo(String name, String path, long duration) {
        try {
            JSONArray array = new JSONArray();
            // The new track goes first: with the list A, B, C, choosing B again gives B, A, C.
            array.put(new JSONObject().put("name", name).put("path", path).put("duration", duration));
            for (LocalMusicItem item : getLocalItems()) {
                // Entries match by name alone, so an older track of the same name is dropped even
                // if its path differs.
                if (!item.getName().equals(name)) {
                    array.put(new JSONObject().put("name", item.getName()).put("path", item.getPath())
                            .put("duration", item.getDuration()));
                }
            }
            prefs.edit().putString("items", array.toString()).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty, since nothing is cached in memory between calls.
     */
    public void release() {
    }
}
