/*
 * Pages through videos related to one given item, using a single shared instance.
 * startGetPageVideos stores the item, posts onStart and loads the first page on a ThreadPoolHelper
 * worker. nextPage loads another page only while hasMore is true. Each request asks for page + 1,
 * where page is the page number the server last reported. parseResponse sets hasMore, posts
 * onFinish when the list runs short, and posts each parsed item. Every callback runs on the main
 * thread through the handler.
 */
package com.rd.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.rd.xpk.editor.util.Logger;
import com.rd.util.ThreadPoolHelper;
import com.rd.user.UserSession;
import com.rd.lib.storage.AppContext;
import com.rd.http.HttpUtil;
import com.rd.upload.TolerantJsonObject;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 相关视频控制类
 * 
 */

public class RelevantVideoItems {
	private static RelevantVideoItems instance;

	private VideoItems.VideoItemLoadListener listener;
	private IVideoItemInfo currentItem;

	private Context context;

	/**
	 * Set only by parseResponse, so nextPage returns false until a first page has been parsed.
	 */
	private boolean hasMore = false;

	/**
	 * Holds the server-reported page; initlize resets it to 0, so the first request asks for page
	 * 1.
	 */
	private int page = 0;
	protected final Handler handler = new Handler(Looper.getMainLooper(),
			new Handler.Callback() {
				@Override
				public boolean handleMessage(Message message) {
					return false;
				}
			});

	public static RelevantVideoItems getInstance() {
		if (instance == null)
			instance = new RelevantVideoItems();
		return instance;
	}

	private RelevantVideoItems() {
		super();
	}


	/**
	 * 初始化数据
	 * 
	 */
	public void initlize(Context context, VideoItems.VideoItemLoadListener listener) {
		this.context = context;
		this.listener = listener;
		page = 0;
	}

	/**
	 * 开始获取数据
	 * 
	 * @param item
	 *            当前视频
	 */
	public void startGetPageVideos(IVideoItemInfo item) {
		// page is not reset here, so a new item without a fresh initlize starts from the page
		// after the last one loaded.
		this.currentItem=item;
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onStart();
			}
		});
		ThreadPoolHelper.execute(new Runnable() {

			@Override
			public void run() {
				loadPage(true);
			}
		});
	}

	/**
	 * 获取下一页
	 */
	public boolean nextPage() {
		boolean reulst = true;
		if (hasMore) {
			ThreadPoolHelper.execute(new Runnable() {

				@Override
				public void run() {
					loadPage(false);
				}
			});
		} else {
			reulst = false;
		}
		return reulst;
	}

	/**
	 * 获取下一页的内容
	 * 
	 * @param firstPage
	 *            是否为第一页
	 */
	protected void loadPage(final boolean firstPage) {
		this.handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onGetPageStart();
			}
		});

		String res = HttpUtil.post("http://api.videoapp.example/vapp/openapi/upfile/relationlist",
				new BasicNameValuePair("page", String.valueOf(page + 1)),
				new BasicNameValuePair("product", Integer.toString(UserSession
						.getInstance().getProduct())),
				new BasicNameValuePair("versions", String.valueOf(AppContext
						.getVersionCode(context))),
				new BasicNameValuePair("fid", this.currentItem.getFid()),

				new BasicNameValuePair("os", String.valueOf(2)));

		// A JSONException inside parseResponse has already posted onError, so in that case onError
		// is posted twice.
		if (TextUtils.isEmpty(res) || !parseResponse(res, firstPage)) {
			Logger.debug("RelevantVideoItems",
					"onGetPageVideosList network exception!");
			handler.post(new Runnable() {

				@Override
				public void run() {
					listener.onError(firstPage);
				}
			});
		} else
			handler.post(new Runnable() {

				@Override
				public void run() {
					listener.onGetPageFinish(firstPage);
				}
			});
	}

	private boolean parseResponse(String resp, final boolean firstPage) {
		boolean result = true;
		try {
			TolerantJsonObject jo = new TolerantJsonObject(resp);
			// Any other code leaves result true with no items, so the caller posts
			// onGetPageFinish.
			if (jo.getInt("code") == 0) {
				JSONObject data = jo.getJSONObject("data");
				JSONArray jsonArray = data.getJSONArray("videolist");
				// page is updated from the server before the items are read, so the next request
				// asks for the page after this one.
				page = data.getInt("page");
				if (jsonArray == null) {
					return false;
				}
				int length = jsonArray.length();

				hasMore = true;
				// Example: with pagecount 10 and 7 items, hasMore becomes false and onFinish is
				// posted before the 7 onGotVideoItem posts.
				if (length == 0 || length < data.getInt("pagecount")) {
					hasMore = false;
					handler.post(new Runnable() {

						@Override
						public void run() {
							listener.onFinish();
						}
					});
				}
				length = jsonArray.length();
				for (int i = 0; i < length; i++) {

					// Entries that are not JSON objects are skipped.
					if (jsonArray.get(i) instanceof JSONObject) {
						final IVideoItemInfo itemInfo = ParseJsonUtils
								.ParseToVideoItem(jsonArray.getJSONObject(i));
						if (listener == null)
							break;
						handler.post(new Runnable() {
							@Override
							public void run() {
								listener.onGotVideoItem(itemInfo);
							}
						});
					}
				}

			}
		} catch (JSONException e) {
			result = false;
			Logger.debug("RelevantVideoItems",
					"jsonAnalysis exception! detail:" + e.getMessage());
			handler.post(new Runnable() {

				@Override
				public void run() {
					listener.onError(firstPage);
				}
			});
		}
		return result;
	}
}
