/*
 * Holds an ordered list of media objects for a list view and leaves the row views to subclasses.
 * Changes made through it are not drawn until refresh() is called.
 */
package com.rd.xpkuisdk.adapter;

import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.rd.xpk.editor.modal.MediaObject;

import java.util.ArrayList;

/** An adapter over the editor's list of media. */
public abstract class BaseMediaAdapter extends BaseAdapter {
    protected ArrayList<MediaObject> mediaObjects = new ArrayList<MediaObject>();
    protected LayoutInflater inflater;

    public BaseMediaAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public void addMedia(MediaObject media) {
        mediaObjects.add(media);
    }

    public void removeMedia(MediaObject media) {
        // Removes the first equal entry; an absent one leaves the list unchanged.
        mediaObjects.remove(media);
    }

    /** Null when the position is outside the list. */
    public MediaObject getMediaAt(int position) {
        return position >= 0 && position < mediaObjects.size() ? mediaObjects.get(position) : null;
    }

    public ArrayList<MediaObject> getMediaList() {
        // Returns the live list, not a copy: changes to it reach the adapter and show after
        // refresh().
        return mediaObjects;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void release() {
        // Does not notify the view; call refresh() if the list is still showing.
        mediaObjects.clear();
    }

    @Override
    public int getCount() {
        return mediaObjects.size();
    }

    @Override
    public Object getItem(int position) {
        return getMediaAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
