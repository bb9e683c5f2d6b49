/*
 * Shows subtitle styles in a grid of cells built in code, marking the checked position and
 * flagging styles not yet downloaded. setStyles fills the list, refresh binds it to a GridView and
 * redraws, and getPosition maps a style id back to a cell. Downloads are never started here.
 */
package com.rd.xpkuisdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.xpkuisdk.R;
import com.rd.xpkuisdk.model.StyleInfo2;
import com.rd.xpkuisdk.ui.CircleProgressBarView;
import com.rd.xpkuisdk.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The subtitle styles' grid: a cell a style with its name, the chosen one marked; a style not yet
 * downloaded shows its state mark (ttf_state) and download progress (ttf_pbar).
 */
public class SubtitleAdapter extends BaseAdapter {
    private final Context context;
    private final List<StyleInfo2> styles = new ArrayList<>();
    /**
     * Cell position of the chosen style; -1 marks none.
     */
    private int checked = -1;

    public SubtitleAdapter(Context context, boolean showNames) {
        this.context = context;
    }

    public void setStyles(List<StyleInfo2> list) {
        styles.clear();
        // Copies the entries. Nothing is redrawn until refresh or another notifying call.
        styles.addAll(list);
    }

    public void refresh(GridView grid) {
        // Binds only if the grid is not already using this adapter; the cells are redrawn either
        // way.
        if (grid.getAdapter() != this) {
            grid.setAdapter(this);
        }
        notifyDataSetChanged();
    }

    public StyleInfo2 getStyle(int position) {
        // Bounds-checked, unlike getItem, which throws outside the list.
        return position >= 0 && position < styles.size() ? styles.get(position) : null;
    }

    /** The position of the style of this id, or -1. */
    public int getPosition(int styleId) {
        // Returns the first match, so when two styles share an id the later one is never found.
        for (int i = 0; i < styles.size(); i++) {
            if (styles.get(i).id == styleId) {
                return i;
            }
        }
        return -1;
    }

    public void setChecked(int position) {
        checked = position;
        notifyDataSetChanged();
    }

    public void clearChecked() {
        // Redraws with no cell marked.
        setChecked(-1);
    }

    /** A style is fetched from the style list's server, which the app does not know: none is. */
    public void download(int position, ImageView state, CircleProgressBarView pbar) {
        CommonUtils.showToastResource(context, R.string.please_check_network);
    }

    public void onPause() {
    }

    public void onResume() {
        notifyDataSetChanged();
    }

    public void recycle() {
        styles.clear();
        // Does not redraw; a grid still showing this adapter keeps its old cells until notified.
        checked = -1;
    }

    @Override
    public int getCount() {
        return styles.size();
    }

    @Override
    public Object getItem(int position) {
        return styles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameLayout cell = (FrameLayout) convertView;
        // Children are built only for a new cell. The name is always child 0; the other two are
        // found by id.
        if (cell == null) {
            cell = new FrameLayout(context);
            cell.setMinimumHeight(120);
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setTextColor(Color.WHITE);
            // -1 is MATCH_PARENT, so the centred name fills the cell and the two marks lie over
            // it.
            cell.addView(name, new FrameLayout.LayoutParams(-1, -1));
            ImageView state = new ImageView(context);
            state.setId(R.id.ttf_state);
            state.setBackgroundColor(Color.rgb(33, 150, 243));
            cell.addView(state, new FrameLayout.LayoutParams(24, 24, Gravity.TOP | Gravity.RIGHT));
            CircleProgressBarView pbar = new CircleProgressBarView(context, null);
            pbar.setId(R.id.ttf_pbar);
            cell.addView(pbar, new FrameLayout.LayoutParams(48, 48, Gravity.CENTER));
        }
        StyleInfo2 style = styles.get(position);
        ((TextView) cell.getChildAt(0)).setText(style.name);
        // Reset on every bind so a recycled cell loses an old mark.
        cell.setBackgroundColor(position == checked ? Color.rgb(255, 128, 0) : Color.DKGRAY);
        cell.findViewById(R.id.ttf_state).setVisibility(style.isDownloaded ? View.GONE : View.VISIBLE);
        // Hidden on every bind; nothing here shows it.
        cell.findViewById(R.id.ttf_pbar).setVisibility(View.GONE);
        return cell;
    }
}
