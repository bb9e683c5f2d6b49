/*
 * Lists downloaded transitions and lets each one be deleted. loadItems turns
 * ApngTransitionManager's transitions into maps keyed path, title, img and id, and
 * DownloadListAdapter reads those maps by position. refresh must be called after onCreateView,
 * because initList finds the list inside rootView. Each row's button calls deleteItem, which
 * removes the folder, the manager entry and the row.
 */
package com.rd.xpkuisdk.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rd.xpkuisdk.manager.ApngTransitionManager;
import com.rd.xpkuisdk.R;
import com.rd.xpkuisdk.model.ImageCacheUtils;
import com.rd.xpkuisdk.model.WebTransitionInfo;
import com.rd.lib.storage.StorageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 本地转场列表 */
public class MyDownloadTransitionFragment extends BaseV4Fragment {
	/**
	 * Rows read by the adapter; refresh replaces the list and deleteItem shrinks it.
	 */
	private List<Map<String, Object>> items;
	private View rootView;
	private ListView listView;
	private DownloadListAdapter adapter;

	private List<Map<String, Object>> loadItems() {
		ArrayList<WebTransitionInfo> webTransitions = ApngTransitionManager.getInstance().getTransitionInfos();
		List<Map<String, Object>> list = new ArrayList<>();
		for (int i = 0; i < webTransitions.size(); i++) {
			WebTransitionInfo transitionInfo = webTransitions.get(i);
			String title = transitionInfo.getArtName();
			String faceImage = transitionInfo.getPngPath();
			String webPath = transitionInfo.getTransitionPath();
			Map<String, Object> map = new HashMap<>();
			// Stores the directory that holds the transition file; for "x/y/z.png" this is "x/y",
			// the folder deleteItem removes recursively.
			map.put("path", webPath.substring(0, webPath.lastIndexOf("/")));
			map.put("title", title);
			map.put("img", faceImage);
			map.put("id", transitionInfo.getId());
			list.add(map);
		}
		return list;
	}

	public void deleteItem(int index) {
		// 删除文件
		StorageUtils.deleteRecursively(new java.io.File((String) items.get(index).get("path")));
		// The cast requires the id to have been stored as a Long.
		long artId = (Long) items.get(index).get("id");
		ApngTransitionManager.getInstance().removeTransition(artId);
		// 刷新界面
		items.remove(index);
		// Setting the adapter again rebuilds every row, so each button's captured position matches
		// the shortened list.
		listView.setAdapter(adapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The view is inflated only once and reused when the fragment's view is recreated.
		if (rootView == null) {
			rootView = inflater.inflate(
					R.layout.xpk_mydownloadtransition_layout, null);
		}
		return rootView;
	}

	private void initList(Context context) {
		listView = (ListView) rootView
				.findViewById(R.id.myDownloadTransitionListview);
		adapter = new DownloadListAdapter(context);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				int lastVisible = view.getFirstVisiblePosition() + view.getChildCount();
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {
			}
		});
	}

	public void refresh() {
		// Reloads the maps and builds a fresh adapter over them.
		items = loadItems();
		initList(getActivity());
	}

	public final class ViewHolder {
		public ImageView icon;
		public TextView title;
		public Button actionButton;
	}

	public class DownloadListAdapter extends BaseAdapter {

		private LayoutInflater inflater;

		public DownloadListAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
							ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(
						R.layout.xpk_mydownloadtransition_listview_layout, null);
				holder.icon = (ImageView) convertView
						.findViewById(R.id.sItemIcon);
				holder.title = (TextView) convertView.findViewById(R.id.title);
				holder.actionButton = (Button) convertView
						.findViewById(R.id.view_btn);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			ImageCacheUtils.getInstance(getActivity()).loadThumbnail(
					(String) items.get(position).get("img"), null, holder.icon);
			holder.title.setText((String) items.get(position).get("title"));
			holder.actionButton.setTag(position);
			// The listener is set again on every bind, because a recycled view would otherwise
			// keep the previous row's position.
			holder.actionButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					deleteItem(position);
				}
			});
			return convertView;
		}
	}
}
