/*
 * A read-only view of a track; MusicListManager fills its list with MusicHistory items.
 */
package com.rd.xpkuisdk.model;

/** A track of the music panel's local list (its history: MusicHistory). */
public interface LocalMusicItem {
    String getPath();

    String getName();

    int getDuration();

    long getId();
}
