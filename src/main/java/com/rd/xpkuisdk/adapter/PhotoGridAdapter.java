/*
 * Shows gallery items in a grid. When SelectMediaActivity.showExtPhotoItem is set, every position
 * shifts by one so that cell 0 becomes the text-picture entry. getView fills each cell from
 * getWrapper, and updateItemView sets the selection mark; it can also be called on its own for a
 * visible cell.
 */
package com.rd.xpkuisdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.gallery.GalleryVideo;
import com.rd.image.ThumbnailLoader;
import com.rd.util.TimeFormatter;
import com.rd.xpkuisdk.R;
import com.rd.xpkuisdk.SelectMediaActivity;
import com.rd.xpkuisdk.model.GalleryItemWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's grid of gallery media: thumbnail, a video's length, a mark while selected. With
 * SelectMediaActivity.showExtPhotoItem the first cell is the text-picture entry.
 */
public class PhotoGridAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final ThumbnailLoader thumbnailLoader;
    /**
     * A private copy, replaced as a whole by setItems.
     */
    private final ArrayList<GalleryItemWrapper> items = new ArrayList<GalleryItemWrapper>();

    public PhotoGridAdapter(Context context, ThumbnailLoader thumbnailLoader) {
        inflater = LayoutInflater.from(context);
        this.thumbnailLoader = thumbnailLoader;
    }

    /** Shows a copy of the list: the fragments go on filling theirs while they scan. */
    public void setItems(List<GalleryItemWrapper> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    private int offset() {
        // Read on each call, so a change of the flag takes effect on the next redraw.
        return SelectMediaActivity.showExtPhotoItem ? 1 : 0;
    }

    @Override
    public int getCount() {
        return items.size() + offset();
    }

    /** The medium at a grid position; null for the text-picture entry. */
    public GalleryItemWrapper getWrapper(int position) {
        // With the entry shown, position 0 gives i = -1 and so null, while position 1 gives item
        // 0. A position past the end also gives null.
        int i = position - offset();
        return i >= 0 && i < items.size() ? items.get(i) : null;
    }

    @Override
    public Object getItem(int position) {
        return getWrapper(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : inflater.inflate(R.layout.select_photo_list_item, parent, false);
        GalleryItemWrapper item = getWrapper(position);
        ImageView thumb = (ImageView) v.findViewById(R.id.ivPhotoListThumbnail);
        TextView label = (TextView) v.findViewById(R.id.ivVideoDur);
        if (item == null) {
            // Clears a thumbnail left over in a recycled cell.
            thumb.setImageDrawable(null);
            label.setText(R.string.ext_photo);
        } else {
            thumbnailLoader.loadImage(item.item, thumb);
            // Photos get an empty label so a recycled video cell does not keep its duration.
            label.setText(item.item instanceof GalleryVideo ? TimeFormatter.format(((GalleryVideo) item.item).getDuration()) : "");
        }
        updateItemView(v, item);
        return v;
    }

    /** Marks the cell as its medium is selected or not. */
    public void updateItemView(View v, GalleryItemWrapper item) {
        // INVISIBLE rather than GONE keeps the cell's layout the same either way. The text-picture
        // entry is never marked.
        v.findViewById(R.id.ivPhotoListSelected).setVisibility(item != null && item.selected ? View.VISIBLE : View.INVISIBLE);
    }
}
