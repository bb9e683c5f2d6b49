/*
 * Holds one split piece: the clip range is fixed at construction, while the timeline place changes
 * through setTime.
 */
package com.rd.xpkuisdk.model;

import android.graphics.Rect;

import java.util.ArrayList;

/**
 * One piece of a split video: its clip range in the source (ms), its place on the timeline of
 * the pieces kept (ms), its rect on the thumbnail strip and the thumbnail parts drawn in it.
 */
public class SplitItem {
    private final int clipStart, clipEnd;
    private int startTime, endTime;
    private final Rect rect = new Rect();
    private final ArrayList<BaseRectItem> items = new ArrayList<BaseRectItem>();

    public SplitItem(int clipStart, int clipEnd) {
        this.clipStart = clipStart;
        this.clipEnd = clipEnd;
    }

    public void setTime(int startTime, int endTime) {
        this.startTime = startTime;
        // getDuration is endTime minus startTime, so setTime(2000, 5500) gives 3500; both times
        // are 0 until setTime runs.
        this.endTime = endTime;
    }

    public int getClipStart() {
        return clipStart;
    }

    public int getClipEnd() {
        return clipEnd;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getDuration() {
        return endTime - startTime;
    }

    public Rect getRect() {
        // The rect and the list are returned live, and callers fill and change them in place.
        return rect;
    }

    public ArrayList<BaseRectItem> getItems() {
        return items;
    }
}
