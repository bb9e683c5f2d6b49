/*
 * Feeds HistoryInfo entries to a list widget, one row per entry showing its content text. setItems
 * swaps the whole backing list and notifies observers, and getView reuses recycled rows through a
 * holder kept in the row's tag, so the text view is looked up once per row view.
 */
package com.rd.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rd.model.HistoryInfo;
import com.landerix.lib.R;

import java.util.ArrayList;

public class HistoryAdapter extends BaseAdapter {
	/**
	 * Owned by the adapter: setItems copies the caller's entries in, so later changes to the
	 * caller's list stay hidden until setItems runs again.
	 */
	ArrayList<HistoryInfo> items = new ArrayList<HistoryInfo>();

	Context context;
	LayoutInflater inflater;

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	public HistoryAdapter(Context context) {
		items.clear();
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	public void setItems(ArrayList<HistoryInfo> items) {
		this.items.clear();
		this.items.addAll(items);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public HistoryInfo getItemAt(int position) {

		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they do not follow an entry when setItems brings in data in
		// a new order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HistoryViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.Layout2.history_item, null);
			holder = new HistoryViewHolder();
			holder.contentView = (TextView) convertView.findViewById(R.Id.history_item_content);
			
			convertView.setTag(holder);
		} else {
			holder = (HistoryViewHolder) convertView.getTag();
		}

		HistoryInfo item = getItemAt(position);

		holder.contentView.setText(item.getContent());
		return convertView;
	}

	class HistoryViewHolder {
		TextView contentView;
	}
}
