/*
 * Shows each clip as a text row holding its path and marks the row at selectedIndex. Only that row
 * handles a tap itself, asking the listener to open the music panel; taps on other rows pass to
 * the list.
 */
package com.rd.xpkuisdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rd.xpkuisdk.model.MusicClip;

import java.util.List;

/** The music panel's track list: a title each, the chosen one marked; tapping it opens the trim panel. */
public class MusicListAdapter2 extends BaseAdapter {

    public interface MusicListListener {
        void showMusicPanel();
    }

    private final Context context;
    /**
     * Held by reference, not copied; setItems swaps it without redrawing.
     */
    private List<MusicClip> items;
    private int selectedIndex = -1;
    private MusicListListener listener;

    public MusicListAdapter2(Context context, List<MusicClip> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<MusicClip> items) {
        this.items = items;
    }

    public void setListener(MusicListListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setPadding(16, 16, 16, 16);
        view.setText(items.get(position).getPath());
        boolean selected = position == selectedIndex;
        view.setBackgroundColor(selected ? Color.rgb(255, 128, 0) : Color.DKGRAY);
        view.setTextColor(Color.WHITE);
        // A new listener is made on each bind of the selected row. With no listener set, the tap
        // does nothing.
        view.setOnClickListener(selected ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.showMusicPanel();
                }
            }
        } : null);
        // Must come after setOnClickListener, which makes the view clickable even when given null.
        // A non-clickable row lets the list's own item click handle the tap.
        view.setClickable(selected);
        return view;
    }
}
