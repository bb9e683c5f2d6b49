/*
 * One shared instance, reached through getInstance; release has an empty body, as this class holds
 * no sticker state.
 */
package com.rd.xpkuisdk.data;

/** The editor's stickers; this build loads none, so releasing leaves nothing to free. */
public class StickerManager {
    private static final StickerManager INSTANCE = new StickerManager();

    public static StickerManager getInstance() {
        return INSTANCE;
    }

    public void release() {
    }
}
