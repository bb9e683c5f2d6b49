/*
 * Builds one fixed 86dp square list cell showing a media thumbnail, a one-based index and a
 * formatted duration. The constructor uses view and thumbnail, which only init() assigns, so
 * init() must already have run by the time super returns. The thumbnail loads asynchronously
 * through the shared ImageCacheUtils, keyed by path and time.
 */
package com.rd.xpkuisdk.model;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.lib.storage.AppContext;
import com.rd.util.TimeFormatter;

public class MusicItemHolder extends BaseView {

    private ImageView thumbnail;

    public MusicItemHolder(Context context, boolean isVideo, String path, int layoutId, long time, int position, int duration) {
        super(context, layoutId);
        ImageCacheUtils.getInstance(this.context).loadThumbnail(path,
                new ImageCacheUtils.ImageRequest(isVideo, time), thumbnail);
        setMusicInfo(position, duration);
    }

    private void setMusicInfo(int position, int duration) {
        TextView musicId = (TextView) view.findViewById(com.rd.xpkuisdk.XpkResources.XpkId.media_id);
        // position is zero-based, so position 0 is shown as "1".
        musicId.setText(Integer.toString(position + 1));
        TextView musicDuration = (TextView) view
                .findViewById(com.rd.xpkuisdk.XpkResources.XpkId.media_duration);
        musicDuration.setText(TimeFormatter.format(duration, true, true));
    }

    @Override
    public void init() {
        view = inflater
                .inflate(com.rd.xpkuisdk.XpkResources.XpkLayout.xpk_transition_horizontal_item_2, null);
        // The cell is square at 86dp, converted to pixels for the current screen density.
        int size = AppContext.dpToPx(86.0f);
        LinearLayout.LayoutParams layout_list_text = new LinearLayout.LayoutParams(
                size, size);

        layout_list_text.topMargin = 0;
        view.setLayoutParams(layout_list_text);
        // Must be assigned here, because the constructor hands this view to the cache loader right
        // after super returns.
        thumbnail = (ImageView) view.findViewById(com.rd.xpkuisdk.XpkResources.XpkId.iv_transition_item_imageview);

    }

    @Override
    public void selectItem(int position) {

    }

    @Override
    public void refresh() {

    }
}
