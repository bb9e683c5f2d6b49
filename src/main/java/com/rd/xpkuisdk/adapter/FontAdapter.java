/*
 * Shows fonts as rows built in code, marking the row at the selected position and flagging fonts
 * not yet on disk. setFonts fills the list, attachTo binds it to a ListView and redraws, and
 * markSelected and resumeLoading only redraw. Downloads are never started here.
 */
package com.rd.xpkuisdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rd.image.ImageLoader;
import com.rd.xpkuisdk.R;
import com.rd.xpkuisdk.model.MediaFileInfo;
import com.rd.xpkuisdk.ui.CircleProgressBarView;
import com.rd.xpkuisdk.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The subtitle fonts' list: a row a font (its title), the chosen one marked; a font not on disk
 * shows its state mark (ttf_state) and download progress (ttf_pbar).
 */
public class FontAdapter extends BaseAdapter {
    private final Context context;
    private final List<MediaFileInfo> fonts = new ArrayList<>();
    /**
     * Row position of the chosen font; -1 marks none.
     */
    private int selected = -1;

    public FontAdapter(Context context, ImageLoader imageLoader) {
        this.context = context;
    }

    /**
     * Copies the entries, so later changes to the caller's list do not reach the adapter; a null
     * list leaves it empty. Nothing is redrawn until attachTo or another notifying call.
     */
    public void setFonts(List<MediaFileInfo> list) {
        fonts.clear();
        if (list != null) {
            fonts.addAll(list);
        }
    }

    public void attachTo(ListView listView) {
        // Binds only if the list is not already using this adapter; the rows are redrawn either
        // way.
        if (listView.getAdapter() != this) {
            listView.setAdapter(this);
        }
        notifyDataSetChanged();
    }

    public MediaFileInfo getFont(int position) {
        // Throws for a position outside the list.
        return fonts.get(position);
    }

    public void markSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    /** A font is fetched from the font list's server, which the app does not know: none is. */
    public void startDownload(int position, ImageView state, CircleProgressBarView pbar) {
        CommonUtils.showToastResource(context, R.string.please_check_network);
    }

    public void resumeLoading() {
        notifyDataSetChanged();
    }

    public void release() {
        fonts.clear();
    }

    @Override
    public int getCount() {
        return fonts.size();
    }

    @Override
    public Object getItem(int position) {
        return fonts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameLayout row = (FrameLayout) convertView;
        // A recycled row already has its three children, so they are built only for a new row. The
        // title is always child 0; the other two are found by id.
        if (row == null) {
            row = new FrameLayout(context);
            TextView title = new TextView(context);
            title.setPadding(16, 16, 16, 16);
            title.setTextColor(Color.WHITE);
            row.addView(title);
            ImageView state = new ImageView(context);
            state.setId(R.id.ttf_state);
            state.setBackgroundColor(Color.rgb(33, 150, 243));
            // LayoutParams sizes are raw pixels.
            row.addView(state, new FrameLayout.LayoutParams(24, 24, Gravity.CENTER_VERTICAL | Gravity.RIGHT));
            CircleProgressBarView pbar = new CircleProgressBarView(context, null);
            pbar.setId(R.id.ttf_pbar);
            row.addView(pbar, new FrameLayout.LayoutParams(40, 40, Gravity.CENTER_VERTICAL | Gravity.RIGHT));
        }
        MediaFileInfo font = fonts.get(position);
        ((TextView) row.getChildAt(0)).setText(font.title);
        // Every bind resets the background, so a recycled row never keeps an old mark.
        row.setBackgroundColor(position == selected ? Color.rgb(255, 128, 0) : Color.DKGRAY);
        row.findViewById(R.id.ttf_state).setVisibility(font.exists() ? View.GONE : View.VISIBLE);
        // The progress view is hidden on every bind; nothing here shows it.
        row.findViewById(R.id.ttf_pbar).setVisibility(View.GONE);
        return row;
    }
}
