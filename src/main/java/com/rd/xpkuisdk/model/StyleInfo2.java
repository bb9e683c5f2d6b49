/*
 * A mutable holder with public fields; only filterInfo goes through accessors.
 */
package com.rd.xpkuisdk.model;

import android.util.SparseArray;

/**
 * A subtitle style of the style list: its entry (code, name, icon, time stamp; its id is the
 * code's hash, index its place in the list), where it was downloaded to, and what its config
 * holds: type 0 a text style, else a picture style; the pictures of its frames by their time in
 * ms; where its centre starts on the preview, as fractions; its first rotation; the length of a
 * round of its frames in ms; the text's hint, colour and area on the picture (filter info).
 */
public class StyleInfo2 {
    public int id, index, type, rangeLength;
    public String code, name, icon, localPath;
    public long timestamp;
    public boolean isDownloaded;
    public float rotation;
    /**
     * The centre defaults to the middle of the preview, at half its width and half its height.
     */
    public float[] center = {0.5f, 0.5f};
    /**
     * Keyed by the frame's time in ms; a SparseArray keeps its keys sorted, so the frames iterate
     * in time order.
     */
    public final SparseArray<StyleInfo> frames = new SparseArray<StyleInfo>();
    private FilterInfo filterInfo;

    public FilterInfo getFilterInfo() {
        return filterInfo;
    }

    public void setFilterInfo(FilterInfo filterInfo) {
        this.filterInfo = filterInfo;
    }
}
