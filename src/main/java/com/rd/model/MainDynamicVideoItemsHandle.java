/*
 * Loads a user's video list page by page and streams each parsed video to a listener on the main
 * thread. startGetPageVideos stores the guid and loads page 1 on a pool thread. nextPage loads the
 * following page only when the last reply said more exist. page, guid and hasNextPage are shared
 * between these calls, so later pages reuse the guid from the last start.
 */
package com.rd.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.rd.upload.TolerantJsonObject;
import com.rd.net.HttpClient2;
import com.rd.xpk.editor.util.Logger;
import com.rd.util.ThreadPoolHelper;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainDynamicVideoItemsHandle {
	private Context context;
	private String guid;
	private int page;
	private boolean hasNextPage = false;
	private VideoItems.VideoItemLoadListener listener;
	private static MainDynamicVideoItemsHandle instance;
	/**
	 * Used only for post, so every listener call runs on the UI thread in posting order.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper(),
			new Handler.Callback() {
				@Override
				public boolean handleMessage(Message msg) {
					return false;
				}
			});

	public static MainDynamicVideoItemsHandle getInstance() {
		if (instance == null) {
			instance = new MainDynamicVideoItemsHandle();
		}
		return instance;
	}
	
	public void initlize(Context context, VideoItems.VideoItemLoadListener listener) {
		this.context = context;
		this.listener = listener;
	}
	
	public void startGetPageVideos(String guid) {
		this.guid = guid;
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
	 * Posts onGetPageStart, then either onGetPageFinish or onError, each with the same refresh
	 * flag so the listener can tell a reload from an appended page.
	 */
	protected void loadPage(final boolean refresh) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onGetPageStart();
			}
		});
		// Refresh resets to page 1; otherwise the counter advances before the request, so a failed
		// request still leaves page incremented.
		if (refresh) {
			page = 1;
		} else {
			page++;
		}
		String json = HttpClient2.request("http://api.example/openapi/mutual/getidolvideolist",
				new BasicNameValuePair("guid", guid),
				new BasicNameValuePair("page", String.valueOf(page)));
		
		if (!TextUtils.isEmpty(json) && parseVideoList(json, refresh)) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onGetPageFinish(refresh);
				}
			});
		} else {
			Logger.error("--MainDynamicVideoItemsHandle-->",
					"onGetPageVideosList network exception!");
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onError(refresh);
				}
			});
		}
	}
	
	/**
	 * Returns true for any reply that parses, even one whose result is not 1, because isSuccess is
	 * set after the result check. A null video list returns false.
	 */
	private boolean parseVideoList(final String json, final boolean refresh) {
		boolean isSuccess = false;
		try {
			TolerantJsonObject jsonResponse = new TolerantJsonObject(json);
			if (jsonResponse.getInt("result") == 1) {
				JSONObject object = jsonResponse.getJSONObject("data");
				JSONArray array = object.getJSONArray("videolist");
				if (array == null) {
					return isSuccess;
				}
				int totalPage = object.getInt("pagecount");
				// With pagecount 3, pages 1 and 2 allow nextPage and page 3 does not.
				if(page < totalPage){
					hasNextPage = true;
				}else{
					hasNextPage = false;
				}
				final int count = array.length();
				for (int i = 0; i < count; i++) {
					// Non-object entries are skipped. Each item is posted separately, and the
					// finish call is posted later to the same handler, so all items arrive first.
					if (array.get(i) instanceof JSONObject) {
						final IVideoItemInfo item = ParseJsonUtils.ParseToVideoItem(array.getJSONObject(i));
						if (listener != null) {
							handler.post(new Runnable() {
								@Override
								public void run() {
									listener.onGotVideoItem(item);
								}
							});
						} else {
							break;
						}
					}
				}
			}
			isSuccess = true;
		} catch (JSONException e) {
			Logger.error("--MainDynamicVideoItemsHandle-->",
					"jsonAnalysis exception! detail:" + e.getMessage());
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onError(refresh);
				}
			});
		}
		return isSuccess;
	}


	/**
	 * Returns false without loading when the last reply had no further page. Otherwise it queues
	 * the load and returns true at once.
	 */
	public boolean nextPage() {
		if(!hasNextPage){
			return false;
		}
			ThreadPoolHelper.execute(new Runnable() {
				@Override
				public void run() {
					loadPage(false);
				}
			});
			return true;
	}
}
