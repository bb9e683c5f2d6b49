/*
 * Supplies the rows of a score list: callers fill the internal list with addScore or empty it with
 * clearScores, and getView inflates a row or reuses a recycled one, caching its three text views
 * in a ViewHolder tag, then writes the time, score and shortened name of the entry at that
 * position.
 */
package com.rd.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rd.location.LocationFlags;
import com.rd.model.ScoreInfo;
import com.landerix.lib.R;

import java.util.ArrayList;
import java.util.List;

public class ScoreAdapter extends BaseAdapter {
    /**
     * Entries are kept in the order addScore receives them, and list position n reads index n.
     */
    private List<ScoreInfo> scores = new ArrayList<ScoreInfo>();
    private LayoutInflater inflater;

    public ScoreAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Unlike clearScores, this does not call notifyDataSetChanged, so new rows appear only after
     * something notifies the adapter.
     */
    public void addScore(ScoreInfo score) {
        scores.add(score);
    }
    public void clearScores(){
        scores.clear();
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return scores == null ? 0 : scores.size();
    }

    public ScoreInfo getScoreInfo(int position) {
        return scores == null ? null : scores.get(position);
    }
    @Override
    public Object getItem(int position) {
        return getScoreInfo(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no recycled row to reuse; a reused row already carries
        // its ViewHolder as its tag, which avoids repeating the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.Layout2.sore_item, null);
            viewHolder = new ViewHolder();
            viewHolder.timeView = (TextView) convertView.findViewById(R.Id.item_time);
            viewHolder.scoreView = (TextView) convertView
                    .findViewById(R.Id.item_score);
            viewHolder.nameView = (TextView) convertView
                    .findViewById(R.Id.item_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ScoreInfo scoreInfo = getScoreInfo(position);
        viewHolder.timeView.setText(scoreInfo.getCreatetime());
        viewHolder.scoreView.setText(scoreInfo.getScore());
        viewHolder.nameView.setText(shortenName(scoreInfo.getName()));
        return convertView;
    }

    private String shortenName(String name) {
        // Names are cut only when LocationFlags.enabled is set and the name is longer than 10
        // characters. For example, "Alexandrina" (11 characters) becomes "Alexand..." (7
        // characters plus 3 dots), so a shortened name is always 10 characters long.
        return name.length() > 10 && LocationFlags.enabled ? name.substring(0, 7) + "..." : name;
    }

    class ViewHolder {
        TextView timeView;
        TextView scoreView;
        TextView nameView;
    }
}
