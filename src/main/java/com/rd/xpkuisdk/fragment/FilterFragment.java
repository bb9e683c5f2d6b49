/*
 * Shows a horizontal list of filter effects and passes the chosen filter to the hosting activity.
 * onAttach keeps the activity as both context and PlayerControl host. initViews fills the adapter
 * through FilterBuilder, marks the host's current filter and takes item 0 as the selection.
 * onItemAction remaps the position, stores it in the static filterType, sends it to
 * host.setFilter, then refreshes the old item and keeps the new one.
 */
package com.rd.xpkuisdk.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rd.xpkuisdk.R;
import com.rd.xpkuisdk.adapter.StyleAdapter;
import com.rd.xpkuisdk.model.BaseView;
import com.rd.xpkuisdk.model.ImageCacheUtils;
import com.rd.xpkuisdk.PlayerControl;
import com.rd.xpkuisdk.ui.HorizontalListViewEx;
import com.rd.xpkuisdk.util.FilterBuilder;
import com.rd.xpkuisdk.util.ResourceKeys;

public class FilterFragment extends BaseFragment implements BaseView.ItemActionListener {
	private PlayerControl host;
	/**
	 * Static, so every instance shares it and it outlives the fragment; it holds the last value
	 * sent to host.setFilter.
	 */
	public static int filterType = 0;
	private BaseView selectedItem;
	private HorizontalListViewEx styleListView; // 滤镜效果的水平滚动LISTVIEW
														// 控件对象。
	private LinearLayout containerLayout;
	private Context context; // 声明环境上下文对象。
	private StyleAdapter adapter;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
		// Throws ClassCastException if the activity does not implement PlayerControl. onAttach
		// runs before onCreateView, so host and context are set when initViews uses them.
		host = (PlayerControl) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		pageName = getString(R.string.filter);
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_video_edit_filter, null);
		initViews(view);

		return view;
	}

	private void initViews(View rootView) {
		ImageCacheUtils.getInstance(getActivity()).setThumbSize(ResourceKeys.thumbWidth, ResourceKeys.thumbHeight);

		containerLayout = (LinearLayout) rootView.findViewById(R.id.ll_container_layout_id);
		styleListView = (HorizontalListViewEx) rootView.findViewById(R.id.hlv_show_styel_listview);
		styleListView.setContainerLayout(containerLayout);

		// 实例化滤镜效果列表适配对象，并指定数据及操作监听。
		adapter = new StyleAdapter();
		FilterBuilder.addFilterItems(adapter, context, this);
		adapter.prepareItems();
		adapter.setCurrentFilter(host.getCurrentFilter());

		styleListView.setAdapter(adapter); // 指定滤镜效果水平ListView实例对象的适配器。
		// The start selection is always index 0, even when the host's current filter is another
		// item, so the first tap refreshes item 0.
		selectedItem = adapter.get(0);

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	// 实现ItemActionListener接口的事件操作方法。
	@Override
	public void onItemAction(int position, BaseView item) {
		// Action ids 40 and 41 map to filter types 1 and 2
		if (position == 40) {
			position = 1;
		}else if (position == 41) {
			position = 2;
		}
		
		// Other positions pass through unchanged, e.g. 40 becomes 1 but 5 stays 5.
		filterType = position;
		host.setFilter(filterType);

		// Refreshes the item selected before this tap, before the new item replaces it.
		if (selectedItem != null) {
			selectedItem.refresh();
		}

		selectedItem = item;
	}
}
