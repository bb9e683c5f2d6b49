package com.rd.xpkuisdk.ui;

/**
 * What a ThumbNailLine reports of the touches on its items; an item is named by its id and its
 * times are ms on the video's timeline.
 */
public interface SubtitleThumbNailListener {
    /** A finger took hold of a handle of the current item. */
    void onTouchStart();

    /** A handle is being dragged: the item's times as they stand now. */
    void onThumbMoving(int id, int startTime, int endTime);

    /** The handle was let go: the item's final times. */
    void onThumbReleased(int id, int startTime, int endTime);

    /** An item was tapped; again is true when it already was the current item. */
    void onItemClick(boolean again, int id);
}
