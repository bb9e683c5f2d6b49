/*
 * Feeds a list view with related videos. Callers fill an internal list through addItem and
 * clearItems, and getView turns each entry into a row with its thumbnail, title and formatted
 * duration. The backing list is created lazily, so every read goes through getVideoItems and never
 * sees null.
 */
package com.rd.kx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.image.ImageLoader;
import com.rd.media.modal.VideoItem;
import com.rd.kx.resources.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public class RelatedVideoAdapter extends BaseAdapter {

	private Context context;
    private List<VideoItem> videoItems;
	
    protected ImageLoader imageLoader;
    
	@Override
	public Object getItem(int position) {
		return this.getVideoItem(position);
	}
	
	public RelatedVideoAdapter(Context mContext, ImageLoader imageLoader) {
		this.videoItems = null;
		this.imageLoader = imageLoader;
		this.context = mContext;
	}
	
	/**
	 * The constructor leaves the list null, so the list field must not be read directly; this
	 * creates the list on first use.
	 */
	private List<VideoItem> getVideoItems() {
        if (this.videoItems == null) {
            this.videoItems = new ArrayList<VideoItem>();
        }

        return this.videoItems;
    }

    public void addItem(VideoItem item) {
        this.getVideoItems().add(item);
    }

    public void clearItems() {
        this.getVideoItems().clear();
    }

    @Override
    public int getCount() {
        return getVideoItems().size();
    }

    public VideoItem getVideoItem(int i) {
        return this.getVideoItems().get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
    	// Reuses the row the list view passes back and inflates a new one only when none is given,
    	// so every field below is rewritten for each position.
    	if (row == null) {
            row = LayoutInflater.from(context).inflate(ResourceIds.Layout2.video_play_related_list_item, null);
        }
    	
        VideoItem item = getVideoItems().get(position);
        
    	ImageView relatedVideoItemImage = (ImageView) row.findViewById(ResourceIds.Id.RelationVideoItemImage);
        // The thumbnail URL prefers the first http video shot over the stored thumbnail.
        imageLoader.loadImage((Object) item.getValidThumbnailUrl(), relatedVideoItemImage);
    	
    	TextView relatedVideoText = (TextView) row.findViewById(ResourceIds.Id.tvRelatedVideoTitle);
    	TextView relatedVideoPlayTimes = (TextView) row.findViewById(ResourceIds.Id.tvRelatedVideoPlaterTimer);
    	
    	// An empty title falls back to the source video's title, then to the empty string.
    	relatedVideoText.setText(item.getTitle(""));
    	relatedVideoPlayTimes.setText(item.getDurationFormated());
    	
    	return row;
    }
}
