/*
 * Shows the signed-in user's friends in a pull-to-refresh list, filled by the shared
 * FriendListLoader through an item listener. The image loader is created first because the adapter
 * needs it, then the list is set up, the listener registered and the first search started. Pulling
 * down restarts the search and pulling up asks for the next page. Once the loader reports that
 * everything is loaded, pull-up is turned off until the next pull-down. Image work is paused and
 * flushed on pause and the cache closed on destroy.
 */
package com.rd.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.rd.friend.FindUserAdapter;
import com.rd.image.ImageLoader;
import com.rd.image.ImageOptions;
import com.rd.friend2.FriendListLoader;
import com.rd.model.AddFriendInfo;
import com.rd.model.ItemLoadListener;
import com.rd.ui.ExtPullListView;
import com.rd.user.UserSession;
import com.rd.util.ShareHelper;
import com.landerix.lib.R;

import java.util.ArrayList;

public class Message_chat extends Activity {
	ExtPullListView listView;

	FindUserAdapter adapter;
	ImageLoader imageLoader;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.Layout2.activity_message_chat);
		// Must run before initListView, because the adapter is built with imageLoader.
		initImageLoader();
		initListView();

		// The loader is a singleton, so this listener replaces whichever one was set before and
		// must be in place before loadFriends starts.
		FriendListLoader.getInstance().setListener(listener);

		loadFriends();

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	private void initListView() {

		findViewById(R.Id.left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		((TextView) findViewById(R.Id.title)).setText("私信");

		listView = (ExtPullListView) findViewById(R.Id.mpullrefreshlistview);

		adapter = new FindUserAdapter(this, imageLoader);
		listView.setAdapter(adapter);
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				// Loading only while the view is actually refreshing avoids starting a search
				// without a pull gesture.
				if (listView.isRefreshing()) {
					// Pulling down turns pull-up back on, since onFinish limits the list to
					// PULL_FROM_START.
					listView.setMode(Mode.BOTH);
					loadFriends();
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				if (listView.isRefreshing()) {
					FriendListLoader.getInstance().loadNextPage();
				}
			}
		});
		listView.setVisibility(View.VISIBLE);

	}

	/**
	 * onClear empties the adapter before a new search and onRefreshItems appends each page.
	 * Loading and error views are shown only while the adapter is empty, so a later page that
	 * fails or loads keeps the rows already shown.
	 */
	ItemLoadListener<AddFriendInfo> listener = new ItemLoadListener<AddFriendInfo>() {

		@Override
		public void getSize(int size) {
		}

		@Override
		public void onClear() {
			adapter.clearFriends();
		}

		@Override
		public void onRefreshItems(ArrayList<AddFriendInfo> items) {
			adapter.addFriends(items);
		}

		@Override
		public void onException(String msg) {
			listView.onRefreshComplete();
			if (adapter.getCount() == 0) {
				listView.setException(msg);
			}
		}

		@Override
		public void onStart() {
			if (adapter.getCount() == 0) {
				listView.setLoading("加载好友中...");
			}
		}

		@Override
		public void onPageFinish() {
			if (adapter.getCount() == 0) {
				listView.hideLoadingViews();
			}
			listView.onRefreshComplete();
		}

		@Override
		public void onFinish() {
			listView.onRefreshComplete();
			// With every page loaded, pull-up is turned off so no more next-page requests start
			// until a pull-down restarts the search.
			listView.setMode(Mode.PULL_FROM_START);
			ShareHelper.showToast(Message_chat.this, "加载全部完毕");
			listView.hideLoadingViews();
		}
	};

	void loadFriends() {
		FriendListLoader.getInstance().search(
				UserSession.getInstance().getGuid());
	}

	@Override
	public void onPause() {
		// Pausing image work and flushing the cache while the screen is hidden keeps loaded
		// thumbnails for the next resume.
		imageLoader.setPauseWork(true);
		imageLoader.flushCache();
		super.onPause();
	}

	@Override
	public void onResume() {
		imageLoader.setPauseWork(false);
		super.onResume();
	}

	protected void onDestroy() {
		imageLoader.closeCache();
		super.onDestroy();
	}

	void initImageLoader() {
		ImageOptions.Builder imageOptionsBuilder = new ImageOptions.Builder(this,
				"http_idol_thumbnail");
		imageOptionsBuilder.setMemCacheSizePercent(0.1f);
		// 120 * 0.9 is 108.0, so both size arguments are 108 after the int cast.
		imageLoader = new ImageLoader(this, (int) (120 * 0.9),
				(int) (120 * 0.9));
		imageLoader.setImageFadeIn(false);
		imageLoader.setLoadingImage(R.drawable.my_video_user_head_def);
		imageLoader.addImageCache(this, imageOptionsBuilder);

	}

}
