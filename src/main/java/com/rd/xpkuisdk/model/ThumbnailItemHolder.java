/*
 * Shows one selectable transition entry with a thumbnail, a title and a selection mark. The
 * position passed to the constructor goes to BaseView and is read back as layoutId when the item
 * is clicked. A click fires the BaseView select listener first, then gives the new selected index
 * to each clickable holder that TransitionItemManager tracks, then calls this holder's own
 * listener. selectItem shows the mark and makes the title white; refresh hides the mark and dims
 * the title.
 */
package com.rd.xpkuisdk.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ThumbnailItemHolder extends BaseView {

    private TransitionOption transition;

    private ImageView thumbnail;
    private TextView titleView;
    private OnItemSelectListener listener;
    private ImageView selectedMark;

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    public TransitionOption getTransition() {
        return transition;
    }

    public ThumbnailItemHolder(

    Context context, TransitionOption transition, int position, OnItemSelectListener listener) {
        // position goes in where BaseView takes its layout id, so the click handler later reads it
        // as layoutId.
        super(context,position);
        this.listener = listener;
        this.transition = transition;
        // Needs view, thumbnail, titleView and selectedMark, which only init() assigns, to exist
        // once super returns.
        setupListeners();
    }

    @Override
    public void selectItem(int layoutId) {
        selectedMark.setVisibility(View.VISIBLE);
        titleView.setTextColor(context.getResources().getColor(com.rd.xpkuisdk.XpkResources.XpkColor.white));
    }

    @Override
    public void refresh() {
        // INVISIBLE rather than GONE keeps the item's layout size unchanged when it is deselected.
        selectedMark.setVisibility(View.INVISIBLE);
        titleView.setTextColor(context.getResources().getColor(com.rd.xpkuisdk.XpkResources.XpkColor.transparent_white));
    }

    @Override
    @SuppressLint("InflateParams")
    public void init() {
        view = inflater.inflate(com.rd.xpkuisdk.XpkResources.XpkLayout.xpk_transition_horizontal_item, null);
        thumbnail = (ImageView) view.findViewById(com.rd.xpkuisdk.XpkResources.XpkId.iv_item_thubmnail);
        titleView = (TextView) view.findViewById(com.rd.xpkuisdk.XpkResources.XpkId.tv_item_text);
        selectedMark = (ImageView) view.findViewById(com.rd.xpkuisdk.XpkResources.XpkId.iv_item_selected);
    }

    private void setupListeners() {
        // An option id of 0 means the subtitle holds a file path to thumbnail; any other id is
        // loaded as a drawable resource.
        if (transition.getId() == 0) {
            ImageCacheUtils.getInstance(context).loadThumbnail(transition.getSubtitle(), null, thumbnail);
        } else
            ImageCacheUtils.getInstance(context).loadResource(transition.getId(), thumbnail);

        // With a context, a non-zero title resource replaces the option's stored title text.
        titleView.setText(transition.resolveTitle(context));
        selectedMark.setImageResource(transition.getIconResId());
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (selectListener != null)
                    selectListener.onSelect(layoutId);
                // Passes the clicked index to every clickable holder, this one included, so they
                // can update their selected state.
                for (BaseView holder : TransitionItemManager.getInstance().getItems()) {
                    if (holder.clickable)
                        holder.setSelectedIndex(layoutId);
                }

                if (listener != null)
                    listener.onItemSelected(layoutId);

            }
        });
    }
}
