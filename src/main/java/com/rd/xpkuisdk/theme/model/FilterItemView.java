/*
 * A list item that shows one theme's icon and name, plus a mark for the selected state. Clicking
 * the thumbnail first tells the BaseView selection listener, then the item action listener, and
 * both receive layoutId. selectItem and refresh switch between the selected and unselected look.
 */
package com.rd.xpkuisdk.theme.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.xpkuisdk.XpkResources.XpkColor;
import com.rd.xpkuisdk.XpkResources.XpkId;
import com.rd.xpkuisdk.XpkResources.XpkLayout;
import com.rd.xpkuisdk.model.BaseView;
import com.rd.xpkuisdk.model.ImageCacheUtils;

public class FilterItemView extends BaseView {
    private ThemeInfo theme;
    private ItemActionListener listener;
    private ImageView thumbnail;
    private TextView titleText;
    private ImageView selectedMark;

    /**
     * bindData uses views assigned in init, so init must have run during the BaseView constructor
     * before this line.
     */
    public FilterItemView(Context context, ItemActionListener listener, ThemeInfo theme, int pos) {
        super(context, pos);
        this.theme = theme;
        this.listener = listener;
        bindData();
    }

    @SuppressLint("InflateParams")
    @Override
    public void init() {
        view = inflater.inflate(XpkLayout.xpk_filter_horizontal_item_layout, null);
        thumbnail = (ImageView) view.findViewById(XpkId.iv_item_thubmnail);
        titleText = (TextView) view.findViewById(XpkId.tv_item_text);
        selectedMark = (ImageView) view.findViewById(XpkId.iv_item_selected);
    }

    private void bindData() {
        // The icon is requested at 166 by 166 from icon.png in the theme folder.
        ImageCacheUtils.getInstance(context).loadThumbnail(theme.getIconPath(), new ImageCacheUtils.ImageRequest(166, 166), thumbnail);
        titleText.setText(theme.getTheme());

        thumbnail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Either listener may be null; each is called only when it is set.
                if (selectListener != null)
                    selectListener.onSelect(layoutId);
                if (listener != null)
                    listener.onItemAction(layoutId, FilterItemView.this);
            }
        });
    }

    /**
     * pos is not used. The item shows its mark and changes the title background to the selected
     * color.
     */
    @Override
    public void selectItem(int pos) {
        selectedMark.setVisibility(View.VISIBLE);
        titleText.setBackgroundColor(context.getResources().getColor(XpkColor.music_text_selected));
    }

    /**
     * Restores the unselected look. INVISIBLE keeps the mark's space, so the layout does not
     * shift.
     */
    @Override
    public void refresh() {
        selectedMark.setVisibility(View.INVISIBLE);
        titleText.setBackgroundColor(context.getResources().getColor(XpkColor.music_text_background));
    }

}
