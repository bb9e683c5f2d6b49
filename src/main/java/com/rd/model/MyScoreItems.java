/*
 * A single shared pager. startGetPageVideos resets the cursor and requests the first page, and
 * nextPage requests the next one or reports the end. Each request and the parsing of its answer
 * run on a ThreadPoolHelper thread, and every listener call is posted to the main looper in the
 * order it was made. lastId and hasMore carry the state from one call to the next. Call initlize
 * first, since nothing is reported while there is no listener.
 */
package com.rd.model;

import android.os.Handler;
import android.os.Looper;

import com.rd.location.LocationFlags;
import com.rd.http.HttpUtil;
import com.rd.upload.TolerantJsonObject;
import com.rd.user.UserSession;
import com.rd.util.ThreadPoolHelper;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Pages through the signed-in user's score record, 10 entries at a time after the last id
 * received, on a pool thread; the listener hears everything on the main thread. Each page also
 * brings the user's level images and score.
 */
public class MyScoreItems {
	private static final int PAGE_SIZE = 10;
	/**
	 * Created lazily under the class lock. Every caller shares one paging position and one
	 * listener.
	 */
	private static MyScoreItems instance;

	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * While null, post drops every report, though requests still run.
	 */
	private ScoreItemInfoLoadListener listener;
	/**
	 * Sent as lastid. "0" asks for the newest entries, and after each page it holds the id of the
	 * last entry received.
	 */
	private String lastId = "0";
	/**
	 * Cleared when a page brings fewer than PAGE_SIZE entries; nextPage then reports onFinish
	 * instead of sending a request. An error leaves it unchanged, so nextPage asks again.
	 */
	private boolean hasMore = true;

	public static synchronized MyScoreItems getInstance() {
		if (instance == null) {
			instance = new MyScoreItems();
		}
		return instance;
	}

	public void initlize(ScoreItemInfoLoadListener listener) {
		this.listener = listener;
	}

	/** Starts again from the newest entry. */
	public void startGetPageVideos() {
		lastId = "0";
		hasMore = true;
		post(new Runnable() {
			@Override
			public void run() {
				listener.onStart();
			}
		});
		// onStart is posted before loadPage posts onGetPageStart, so the listener gets them in
		// that order.
		loadPage();
	}

	/** The next page, or onFinish when the last one is in. */
	public void nextPage() {
		if (hasMore) {
			loadPage();
		} else {
			post(new Runnable() {
				@Override
				public void run() {
					listener.onFinish();
				}
			});
		}
	}

	private void loadPage() {
		post(new Runnable() {
			@Override
			public void run() {
				listener.onGetPageStart();
			}
		});
		ThreadPoolHelper.execute(new Runnable() {
			@Override
			public void run() {
				String res = HttpUtil.post("http://api.videoapp.example/vapp/openapi/upfile/getscorelist",
						new BasicNameValuePair("guid", UserSession.getInstance().getGuid()),
						new BasicNameValuePair("lastid", lastId),
						new BasicNameValuePair("pagesize", String.valueOf(PAGE_SIZE)));
				// parse runs on the pool thread; only its listener calls are posted to the main
				// thread.
				parse(res);
			}
		});
	}

	private void parse(String res) {
		String error = "获取积分记录失败";
		try {
			JSONObject jo = new TolerantJsonObject(res);
			if (jo.getInt("code") == 0) {
				JSONObject data = jo.getJSONObject("data");
				final JSONObject vip = data.optJSONObject("uservip");
				JSONArray list = data.optJSONArray("scorelist");
				final int n = list == null ? 0 : list.length();
				for (int i = 0; i < n; i++) {
					JSONObject o = list.getJSONObject(i);
					// Each entry moves the cursor forward, and an entry with no id keeps the
					// previous one.
					lastId = o.optString("id", lastId);
					final ScoreInfo info = new ScoreInfo(o.optString("name"), o.optString("score"), o.optString("createtime"));
					post(new Runnable() {
						@Override
						public void run() {
							listener.onGotVideoItem(info);
						}
					});
				}
				// A full page may have more after it. 10 entries lead to another request, while 7
				// end the paging. A total that is an exact multiple of 10 costs one extra request
				// that returns 0 entries and then ends.
				hasMore = n >= PAGE_SIZE;
				post(new Runnable() {
					@Override
					public void run() {
						if (vip != null) {
							// LocationFlags.enabled chooses the key read: vipimg when set,
							// vipimg_hd otherwise.
							listener.getVipimg(vip.optString(LocationFlags.enabled ? "vipimg" : "vipimg_hd"));
							listener.getVipbg(vip.optString("vipbg"));
							listener.getVipfg(vip.optString("vipfg"));
							listener.getScore(vip.optInt("score"), vip.optInt("nextscore"));
						}
						// Posted after all of the page's entry posts, so onGetPageFinish comes
						// after every onGotVideoItem of that page.
						listener.onGetPageFinish();
					}
				});
				return;
			}
			// A non-zero code makes the server's data text the message, or keeps the default when
			// data is absent.
			error = jo.optString("data", error);
		} catch (Exception e) {
			// no or no readable answer
		}
		// Unreadable or missing answers, and a missing code, reach here with the default message.
		final String message = error;
		post(new Runnable() {
			@Override
			public void run() {
				listener.onError(message);
			}
		});
	}

	/**
	 * Every report goes through the main-looper handler, so listener methods never run on the pool
	 * thread.
	 */
	private void post(Runnable r) {
		if (listener != null) {
			handler.post(r);
		}
	}
}
