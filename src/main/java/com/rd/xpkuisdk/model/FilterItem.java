/*
 * Inflates a row with a thumbnail, a title and a selection mark, filled from a TransitionOption's
 * resources. Tapping the thumbnail marks the item, then notifies selectListener and the
 * ItemActionListener with the item's layoutId. selectItem and refresh only switch the mark and the
 * title's background between the selected and normal colours. Marking one item therefore never
 * clears another, which is left to the caller.
 */
package com.rd.xpkuisdk.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.xpkuisdk.XpkResources.XpkColor;
import com.rd.xpkuisdk.XpkResources.XpkId;
import com.rd.xpkuisdk.XpkResources.XpkLayout;

/** A list entry with an option's picture and title; a tap marks it and reports its number. */
public class FilterItem extends BaseView {
    private ItemActionListener listener;
    private ImageView thumbnail;
    private TextView titleText;
    private ImageView selectedMark;

    public FilterItem(Context context, ItemActionListener listener, TransitionOption option, int index) {
        this(context, listener, option, index, false);
    }

    public FilterItem(Context context, ItemActionListener listener, TransitionOption option, int index, boolean clickable) {
        // init must have inflated the views by the time super returns, since they are filled right
        // below.
        super(context, index);
        this.listener = listener;
        setClickable(clickable);
        thumbnail.setImageResource(option.getId());
        titleText.setText(option.getTitle());
        selectedMark.setImageResource(option.getIconResId());
        thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is marked first and the listeners called after, so they see it already
                // marked.
                selectItem(layoutId);
                if (selectListener != null)
                    selectListener.onSelect(layoutId);
                if (FilterItem.this.listener != null)
                    FilterItem.this.listener.onItemAction(layoutId, FilterItem.this);
            }
        });
        // Starts unmarked, whatever state the inflated layout had.
        refresh();
    }

    @SuppressLint("InflateParams")
    @Override
    public void init() {
        view = inflater.inflate(XpkLayout.xpk_filter_horizontal_item_layout, null);
        thumbnail = (ImageView) view.findViewById(XpkId.iv_item_thubmnail);
        titleText = (TextView) view.findViewById(XpkId.tv_item_text);
        selectedMark = (ImageView) view.findViewById(XpkId.iv_item_selected);
    }

    @Override
    public void selectItem(int index) {
        // The index is ignored, so any call marks this item.
        selectedMark.setVisibility(View.VISIBLE);
        titleText.setBackgroundColor(context.getResources().getColor(XpkColor.music_text_selected));
    }

    @Override
    public void refresh() {
        selectedMark.setVisibility(View.INVISIBLE);
        titleText.setBackgroundColor(context.getResources().getColor(XpkColor.music_text_background));
    }
}
