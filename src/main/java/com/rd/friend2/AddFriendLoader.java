/*
 * Pages through a user search for one shared listener, which must be set before search because
 * search calls onClear at once. search resets the state and fetches page 1, and loadNextPage
 * fetches the following pages until the server's page count is reached. Each reply becomes
 * AddFriendInfo items, reported as size, then items, then page finished. request is the one step a
 * subclass replaces to query another list.
 */
package com.rd.friend2;

import com.rd.model.AddFriendInfo;
import com.rd.model.ItemLoadListener;
import com.rd.net.HttpCallback;
import com.rd.upload.TolerantJsonObject;
import com.rd.user.UserUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Finds users by a keyword, page by page, and reports them to one listener. */
public class AddFriendLoader {
	private static AddFriendLoader instance;
	private ItemLoadListener<AddFriendInfo> listener;
	private String key;
	private int page, pageCount;
	private boolean loading;
	/**
	 * Raised by every search. A callback whose captured value differs belongs to an older search
	 * and is ignored.
	 */
	private int generation;

	public static synchronized AddFriendLoader getInstance() {
		if (instance == null) instance = new AddFriendLoader();
		return instance;
	}

	public void setListener(ItemLoadListener<AddFriendInfo> listener) {
		this.listener = listener;
	}

	/** Starts again from the first page. */
	public void search(String key) {
		this.key = key;
		generation++;
		loading = false;
		page = 0;
		// Set to 1 so the first request can run before any page count is known.
		pageCount = 1;
		listener.onClear();
		loadNextPage();
	}

	public void loadNextPage() {
		if (loading) return;
		// For example, after page 3 of a page count of 3, page is 3 and the call ends with
		// onFinish instead of a request.
		if (page >= pageCount) {
			listener.onFinish();
			return;
		}
		loading = true;
		final int gen = generation;
		listener.onStart();
		request(new HttpCallback() {
			@Override
			public void onSuccess(String content) {
				if (gen != generation) return;
				try {
					TolerantJsonObject json = new TolerantJsonObject(content);
					if (json.getInt("result") != 1) {
						listener.onException(json.optString("data"));
						return;
					}
					JSONArray data = json.getJSONArray("data");
					ArrayList<AddFriendInfo> items = new ArrayList<AddFriendInfo>();
					for (int i = 0; i < data.length(); i++) {
						JSONObject o = data.getJSONObject(i);
						AddFriendInfo info = new AddFriendInfo();
						info.setGuid(o.getString("guid"));
						info.setId(o.optString("uid"));
						info.setNickname(o.optString("nickname"));
						info.setHeader(o.optString("avatar"));
						info.setLocalname(o.optString("summary"));
						info.setSex(o.optInt("sex"));
						info.setIdol(o.optInt("idol"));
						items.add(info);
					}
					page++;
					// A missing pagecount makes the page just read the last one.
					pageCount = json.optInt("pagecount", page);
					listener.getSize(items.size());
					listener.onRefreshItems(items);
					listener.onPageFinish();
				} catch (JSONException e) {
					listener.onException("数据错误");
				}
			}

			@Override
			public void onFailure(Throwable error) {
				if (gen != generation) return;
				listener.onException("网络繁忙,稍后再试");
			}

			@Override
			public void onFinish() {
				// Only the current search may clear the flag, so an older request finishing cannot
				// let a second request start while a newer one is still running.
				if (gen == generation) loading = false;
			}
		}, key, page + 1);
	}

	protected void request(HttpCallback callback, String key, int page) {
		UserUtils.searchUsers(callback, key, page);
	}
}
