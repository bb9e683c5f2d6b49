/*
 * Static helpers for the subtitle editor. They keep the preview size the editor sets, clamp a new
 * subtitle's length, compare two lists, and fill a StyleInfo2 from the config.json in a style's
 * folder.
 */
package com.rd.xpkuisdk.util;

import com.rd.xpkuisdk.model.FilterInfo;
import com.rd.xpkuisdk.model.StyleInfo;
import com.rd.xpkuisdk.model.StyleInfo2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

/** The subtitle editor's sizes and rules: the preview's size, a new subtitle's length, a style's config. */
public class PreviewSizeHelper {
    /** A new subtitle lasts this long, or the whole video when it is shorter. */
    public static final int DEFAULT_DURATION = 3000;
    private static int previewWidth, previewHeight;

    public static void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    /**
     * For example, a 2000 ms video gives 2000 and a 10000 ms one gives 3000.
     */
    public static int getDefaultDuration(int totalDuration) {
        return Math.min(DEFAULT_DURATION, totalDuration);
    }

    /** Same words, in the same order. */
    public static boolean isSameList(List<?> a, List<?> b) {
        // Null counts as an empty list, so null and an empty list compare equal.
        int sizeA = a == null ? 0 : a.size(), sizeB = b == null ? 0 : b.size();
        if (sizeA != sizeB) {
            return false;
        }
        for (int i = 0; i < sizeA; i++) {
            // equals is called on a's element, so a null element in a throws NullPointerException.
            if (!a.get(i).equals(b.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads a downloaded style's config.json in its folder: type (0 text), rotation, center [x, y],
     * duration (a round of frames, ms), frames [{time, pic}] with pictures named in the folder, and
     * the text's hint, color and area (textStart, textEnd as fractions [x, y]).
     */
    public static void loadStyleConfig(File dir, StyleInfo2 style) {
        try {
            FileInputStream in = new FileInputStream(new File(dir, "config.json"));
            byte[] data = new byte[(int) new File(dir, "config.json").length()];
            int read = in.read(data);
            in.close();
            // A read result of -1 is clamped to 0; the empty string that results then fails to
            // parse as JSON and lands in the catch.
            JSONObject config = new JSONObject(new String(data, 0, Math.max(read, 0), "UTF-8"));
            // A missing type reads as 0, text, and a missing duration also reads as 0.
            style.type = config.optInt("type");
            style.rotation = (float) config.optDouble("rotation", 0);
            style.rangeLength = config.optInt("duration");
            JSONArray center = config.optJSONArray("center");
            if (center != null) {
                // Replaced only when present; an array of fewer than two numbers throws
                // JSONException, which leaves the fields already set above in place.
                style.center = new float[]{(float) center.getDouble(0), (float) center.getDouble(1)};
            }
            JSONArray frames = config.optJSONArray("frames");
            // The old frames are dropped before the new ones go in, each keyed by its time.
            style.frames.clear();
            for (int i = 0; frames != null && i < frames.length(); i++) {
                StyleInfo frame = new StyleInfo();
                frame.time = frames.getJSONObject(i).getInt("time");
                // Picture names are resolved inside the style's folder to absolute paths.
                frame.picPath = new File(dir, frames.getJSONObject(i).getString("pic")).getAbsolutePath();
                style.frames.put(frame.time, frame);
            }
            JSONArray start = config.optJSONArray("textStart"), end = config.optJSONArray("textEnd");
            // The text area is set only when both corners are present, otherwise the style keeps
            // its earlier FilterInfo; the colour defaults to opaque white.
            if (start != null && end != null) {
                style.setFilterInfo(new FilterInfo(config.optString("hint"), config.optInt("color", 0xffffffff),
                        new float[]{(float) start.getDouble(0), (float) start.getDouble(1)},
                        new float[]{(float) end.getDouble(0), (float) end.getDouble(1)}, 0));
            }
        } catch (IOException | JSONException e) {
            // Any failure is only printed, and the style keeps whatever was set before the error.
            e.printStackTrace();
        }
    }
}
