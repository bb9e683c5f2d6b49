/*
 * Wraps a gallery media item with a selection flag and an int key hashed from its key.
 */
package com.rd.xpkuisdk.model;

public class GalleryItemWrapper {
    public com.rd.gallery.GalleryMedia item;
    public boolean selected;
    public int itemKey;

    public GalleryItemWrapper(com.rd.gallery.GalleryMedia item) {
        this.item = item;
        itemKey = item.getKey().hashCode();
    }
}
