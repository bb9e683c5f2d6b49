/*
 * TimelineHorizontalScrollView calls these on down, move and up, after its scroll listeners.
 */
package com.rd.xpkuisdk.videoeditor.widgets;

/** The user's touches on a timeline. */
public interface TimelineListener {
    void onActionDown();

    void onActionMove();

    void onActionUp();
}
