/*
 * Pages through the online video list for a classify value and a sort order, using a single shared
 * instance. startGetPageVideos resets paging and loads page 1; nextPage advances while pages
 * remain. loadPage posts onGetPageStart to the main thread and sends the request through
 * HttpClient2. The JsonResponseHandler then parses the reply and calls the listener directly,
 * without the handler. parseVideos updates pageCount, lastId and firstId from the reply, and the
 * next request sends lastId back.
 */
package com.rd.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.rd.xpk.editor.util.Logger;
import com.rd.user.UserSession;
import com.rd.net.HttpClient2;
import com.rd.http.JsonResponseHandler;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 在线视频列表控制类
 * 
 */
public class VideoItems {
	private static VideoItems instance;

	private VideoItemLoadListener listener;

	/**
	 * classify and page are sent with every request; page starts at 1.
	 */
	private int page, classify;
	/**
	 * -1 means unknown, and nextPage then keeps loading.
	 */
	private int pageCount = -1;
	/**
	 * A value of 0 or less is sent as an empty "lastid".
	 */
	private int lastId;
	private int firstId;

	private boolean sortAscending;

	private Context context;

	private boolean useNewApi = true;

	protected final Handler handler = new Handler(Looper.getMainLooper(),
			new Handler.Callback() {
				@Override
				public boolean handleMessage(Message message) {
					return false;
				}
			});

	public static VideoItems getInstance() {
		if (instance == null) {
			instance = new VideoItems();
			// Set right after construction, so the instance getInstance returns uses the older
			// endpoint and the mp4IsEnable filter.
			instance.useNewApi = false;
		}
		return instance;
	}

	/**
	 * 初始化数据
	 * 
	 */
	public void initlize(Context context, VideoItemLoadListener listener) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * 开始获取数据
	 * 
	 * @param classify
	 * @param sortAscending
	 *            是否顺序
	 */
	public void startGetPageVideos(int classify, boolean sortAscending) {
		startGetPageVideos(classify, sortAscending, true);
	}

	/**
	 * 开始获取数据
	 * 
	 * @param classify
	 * @param sortAscending
	 *            是否顺序
	 * @param visiblePacket
	 *            是否在列表上显示控制状态
	 */
	public void startGetPageVideos(int classify, boolean sortAscending,
			boolean visiblePacket) {
		this.classify = classify;
		this.page = 1;
		// pageCount is not reset, so nextPage compares against the previous listing's count until
		// a new one is parsed.
		this.lastId = 0;
		this.sortAscending = sortAscending;
		if (visiblePacket) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onStart();
				}
			});
		}
		loadPage(true);
	}

	public boolean nextPage() {
		boolean reulst = true;
		// Example: with pageCount 4, page 3 advances to 4 and loads it, while page 4 posts
		// onFinish and returns false.
		if (page < pageCount || pageCount == -1) {
			page++;
			loadPage(false);
		} else {
			reulst = false;
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onFinish();
				}
			});
		}
		return reulst;
	}

	protected void loadPage(final boolean firstPage) {

		this.handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetPageStart();
				}
			}
		});

		JsonResponseHandler callback = new JsonResponseHandler() {

			@Override
			public void onSuccess(int code, final JSONObject resp) {
				// onGetPageFinish follows parseVideos whether or not parsing succeeded, so a parse
				// error produces onError and then onGetPageFinish.
				if (listener != null) {
					parseVideos(resp, firstPage);
					listener.onGetPageFinish(firstPage);
				}
			}

			@Override
			public void onFailure(Throwable e, String msg) {
				if (listener != null) {
					listener.onError(firstPage);
				}
			}
		};

		HttpClient2.request(
				useNewApi ? "http://api.videoapp.example/vapp/openapi/app/appselectshuju3"
						: "http://api.videoapp.example/vapp/openapi/app/appselectshuju",
				callback,
				new BasicNameValuePair("page", String.valueOf(page)),
				new BasicNameValuePair("paixu", String.valueOf(sortAscending ? 1 : 2)),
				new BasicNameValuePair("pagesize", String.valueOf(10)),
				new BasicNameValuePair("lastid", lastId <= 0 ? "" : String.valueOf(lastId)),
				new BasicNameValuePair("classify", String.valueOf(classify)),
				new BasicNameValuePair("userguid", UserSession.getInstance().getGuid()),
				new BasicNameValuePair("r", String.valueOf(SystemClock.currentThreadTimeMillis())));
	}

	/**
	 * 解析视频列表JSON。
	 * 
	 * @param res
	 * @return 如果返回码为成功，返回true。
	 */
	protected boolean parseVideos(JSONObject res, boolean firstPage) {

		try {

			// A result other than 1 returns true without delivering any items.
			if (res.getInt("result") == 1) {
				JSONObject data = res.getJSONObject("data");
				JSONArray jsonArray = data.getJSONArray("videoinfo");
				// The has() checks keep the previous pageCount, lastId and firstId when a key is
				// missing from the reply.
				if (data.has("countpages")) {
					pageCount = data.optInt("countpages");
				}
				if (data.has("lastid")) {
					lastId = data.optInt("lastid");
				}
				if (data.has("firstid")) {
					firstId = data.optInt("firstid");
				}
				if (jsonArray == null) {

					return false;
				}
				int length = jsonArray.length();
				for (int i = 0; i < length; i++) {
					IVideoItemInfo itemInfo = ParseJsonUtils
							.ParseToVideoItem((JSONObject) jsonArray.get(i));
					// The older API delivers only items whose mp4IsEnable() is true; the newer one
					// delivers every item that parsed to a non-null result.
					if (!useNewApi) {
						if (itemInfo != null && itemInfo.mp4IsEnable()) {
							listener.onGotVideoItem(itemInfo);
						}
					} else {
						if (itemInfo != null)
							listener.onGotVideoItem(itemInfo);
					}
				}
			}
			return true;
		} catch (Exception e) {
			Logger.debug("VideoItems",
					"jsonAnalysis exception! detail:" + e.getMessage());

			listener.onError(firstPage);
		}
		return false;
	}

	public interface VideoItemLoadListener {
		void onStart();

		void onError(boolean clear);

		void onGetPageStart();

		void onGotVideoItem(IVideoItemInfo info);

		void onGetPageFinish(boolean clear);

		void onFinish();

	}

	/**
	 * Returns 0 until a reply containing "firstid" has been parsed.
	 */
	public int getFirstId() {
		return firstId;
	}

}
