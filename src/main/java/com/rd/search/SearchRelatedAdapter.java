/*
 * Shows video items as rows with a title and a thumbnail; addItem fills them one at a time and
 * clear empties them, and each call notifies observers. A tap on a row goes through that row's
 * PositionClickListener to the OnItemClickListener given to the constructor, and getView re-points
 * the listener at the row's current position on every bind. The thumbnail comes from the first
 * non-empty of three video shot paths when shots exist, else from the item's thumbnail path, else
 * from the loader given the whole item.
 */
package com.rd.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rd.image.ImageLoader;
import com.rd.xpk.editor.util.Logger;
import com.rd.lib.ui.RotateImageView;
import com.rd.model.IVideoItemInfo;
import com.landerix.lib.R;

import java.util.ArrayList;

public class SearchRelatedAdapter extends BaseAdapter {
	/**
	 * Overwritten with the item of every row that getView binds, so it holds the last bound item
	 * rather than a chosen one.
	 */
	IVideoItemInfo selectedItem = null;
	ArrayList<IVideoItemInfo> items = new ArrayList<IVideoItemInfo>();

	Context context;
	LayoutInflater inflater;
	ImageLoader imageLoader;

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	/**
	 * The third argument is stored as historyAdapter and called on every row tap without a null
	 * check, so it must be non-null.
	 */
	public SearchRelatedAdapter(Context context, ImageLoader imageLoader,OnItemClickListener historyAdapter) {
		items.clear();
		this.context = context;
		this.imageLoader = imageLoader;
		this.inflater = LayoutInflater.from(this.context);
		this.historyAdapter=historyAdapter;
	}

	public void clear() {
		Logger.debug("clearall", "清空....");
		this.items.clear();
		this.notifyDataSetChanged();
	}

	public void addItem(IVideoItemInfo item) {
		Logger.debug("additem", item.getTitle());
		this.items.add(item);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public IVideoItemInfo getItemAt(int position) {

		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		PositionClickListener listener;
		if (convertView == null) {
			convertView = inflater.inflate(R.Layout2.search_related_item, null);
			holder = new ViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.Id.search_related_title);
			holder.thumbnailView = (RotateImageView) convertView.findViewById(R.Id.vvMainVideoThumbnail);
			listener=new PositionClickListener();
			convertView.setOnClickListener(listener);
			// The row's own tag already holds the holder, so the listener rides on the title
			// view's tag, letting a recycled row hand back the same listener.
			holder.titleView.setTag(listener);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			listener=(PositionClickListener)holder.titleView.getTag();
		}

		selectedItem = getItemAt(position);
		holder.titleView.setText(selectedItem.getTitle());
		Logger.debug("getview...." + position, selectedItem.toString());
		// Re-pointing the recycled listener on every bind is what keeps a tap reporting the row's
		// present position instead of the one it was first built for.
		listener.setPosition(position);

		if (selectedItem.getExistVideoShots() != null) {
			String path = selectedItem.getVideoShots()[0];
			// Falls back from shot 0 to shot 1 to shot 2, each used only when the earlier one is
			// null or empty; shot 2 is loaded even if it is empty too.
			if (TextUtils.isEmpty(path)) {
				path = selectedItem.getVideoShots()[1];
				if (TextUtils.isEmpty(path))
					path = selectedItem.getVideoShots()[2];
			}
			imageLoader.loadImage(path, holder.thumbnailView);
		} else {
			// With no shots, an empty thumbnail path hands the whole item to the loader; otherwise
			// the thumbnail path is loaded.
			if (TextUtils.isEmpty(selectedItem.getThumbnail())) {
				imageLoader.loadImage(selectedItem, holder.thumbnailView);
			} else {
				imageLoader.loadImage(selectedItem.getThumbnail(),
						holder.thumbnailView);
			}
		}

		return convertView;
	}
	private OnItemClickListener historyAdapter;


	class PositionClickListener implements View.OnClickListener {
		int position;
		public void setPosition(int position) {
			this.position=position;
		}

		@Override
		public void onClick(View v) {
			historyAdapter.onItemClick(position);
		}

	}
	public interface   OnItemClickListener{
		public void onItemClick(int position);
	}
	class ViewHolder {
		RotateImageView thumbnailView;
		TextView titleView;
	}

}
