/*
 * Pages through one user's published videos using a single shared instance. Call initlize first to
 * set the context, listener and guid that every request and callback uses. startGetPageVideos and
 * nextPage each run loadPage on a ThreadPoolHelper worker, where a blocking HttpUtil.post fetches
 * one page of 10. Every listener callback is posted to the main-looper handler, so the listener
 * sees them on the main thread in posting order. The UserSession product picks both the endpoint
 * and the parser for the reply; each parser posts a count, one item per parsed entry, or an error,
 * and records pageCount. The static firstPage flag is passed to the listener and stays true until
 * the first successful page has been delivered.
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
import com.rd.http.HttpUtil;
import com.rd.upload.TolerantJsonObject;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyVideoItems {
	private static MyVideoItems instance;

	private VideoItemInfoLoadListener listener;

	private String guid;
	private int page;
	/**
	 * -1 means the page count is not yet known, and nextPage then keeps requesting further pages.
	 */
	private int pageCount = -1;

	private Context context;
	/**
	 * Static, so it is shared with getInstance, which also sets it to true. It is cleared only
	 * after a page finishes, so if the first page fails, the next page still reports as first.
	 */
	private static boolean firstPage=true;

	/**
	 * This handler only carries posted Runnables to the main thread; the callback declines all
	 * plain messages by returning false.
	 */
	protected final Handler handler = new Handler(Looper.getMainLooper(),
			new Handler.Callback() {
				@Override
				public boolean handleMessage(Message message) {
					return false;
				}

			});

	public static MyVideoItems getInstance() {
		if (instance == null)
			{instance = new MyVideoItems();
			firstPage=true;
		}
		return instance;
	}

	private MyVideoItems() {
		super();
	}




	/**
	 * 初始化数据
	 * 
	 */
	public void initlize(Context context, VideoItemInfoLoadListener listener,
						 String userGuid) {
		this.context = context;
		this.listener = listener;
		this.guid = userGuid;
	}

	/**
	 * 开始获取数据
	 * 
	 * @param showLoadingView
	 *            是否显示转状图标
	 */
	public void startGetPageVideos(boolean showLoadingView) {
		// pageCount is not reset, so until the new first response arrives, nextPage still uses the
		// count from the previous listing.
		page = 1;
		firstPage=true;
		// With showLoadingView, onStart is posted before the page loads.
		if (showLoadingView)
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onStart();
				}
			});
		ThreadPoolHelper.execute(new Runnable() {

			@Override
			public void run() {
				loadPage();
			}
		});
	}
	private void clearFirstPage(){
		if(firstPage)
		{
			firstPage=false;	
			}
	}
	/**
	 * 获取下一页
	 */
	public boolean nextPage() {
		boolean reulst = true;
		// Example: with pageCount 3, page 2 advances to 3 and loads it, while page 3 posts
		// onFinish and returns false. With pageCount -1, every call loads the next page.
		if (page < pageCount || pageCount == -1) {
			page++;
			ThreadPoolHelper.execute(new Runnable() {

				@Override
				public void run() {
					loadPage();
				}
			});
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
	protected void loadPage() {
		this.handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onGetPageStart();
			}
		});

		UserSession explorer = UserSession.getInstance();
		// Product 1 selects the newer endpoint and parseVideos; any other product uses the legacy
		// endpoint and parseLegacyVideos.
		final boolean isNewProtocol =(explorer.getProduct()==1);
		String url =isNewProtocol?"http://api.videoapp.example/vapp/openapi/mutual/getvideo"
				:"http://api.videoapp.example/vapp/openapi/upfile/getvideolist";


		// guid is the value passed to initlize, and myguid is the current session's guid. The page
		// size is fixed at 10.
		String res = HttpUtil.post(url, 
				new BasicNameValuePair("guid", guid),
				new BasicNameValuePair("myguid", UserSession.getInstance()
						.getGuid()),
				new BasicNameValuePair("page", String.valueOf(page)),
				new BasicNameValuePair("pagesize", String.valueOf(10))

		);

		// A null or empty reply is treated as a network failure, and no parser runs.
		if (TextUtils.isEmpty(res)) {
			Logger.debug("MyVideoItems", "Get my video network exception!");
			handler.post(new Runnable() {

				@Override
				public void run() {
					listener.onError("",firstPage);
				}
			});
		} else {
			// The parsers' boolean result is not used, so onGetPageFinish is posted after any
			// non-empty reply, even when parsing posted onError.
			if (isNewProtocol)
				parseVideos(res);
			else
				parseLegacyVideos(res);
			handler.post(new Runnable() {

				@Override
				public void run() {
					listener.onGetPageFinish(firstPage);
					// Cleared after the callback so that the first finished page is still reported
					// with firstPage true.
					clearFirstPage();
				}
			});
		}

	}

	private boolean parseVideos(String resp) {
		try {
			final TolerantJsonObject jresp = new TolerantJsonObject(resp);
			// getInt throws JSONException when "result" is missing, which leads to the generic
			// failure message below.
			int result = jresp.getInt("result");
			if (result == 1) {
			
				final JSONObject data = jresp.getJSONObject("data");
				handler.post(new Runnable(){

					@Override
					public void run() {
						// The total count comes from data.videocount and defaults to 0.
						listener.onGetCount(data.optInt("videocount", 0));
					}});
				JSONArray jsonArray = data.optJSONArray("videolist");
				if (jsonArray != null && jsonArray.length() != 0) {
					int length = jsonArray.length();
					for (int i = 0; i < length; i++) {
						JSONObject objResponse = (JSONObject) jsonArray.get(i);
						final IVideoItemInfo itemInfo = ParseJsonUtils
								.ParseToVideoItem(objResponse);
						if (itemInfo != null) {
							handler.post(new Runnable() {
								@Override
								public void run() {
									listener.onGotVideoItem(itemInfo);
								}
							});
						}
					}
				} else {
					// An empty list posts this error on any page and returns before pageCount is
					// updated.
					handler.post(new Runnable() {

						@Override
						public void run() {
							listener.onError("尚未发布任何视频！", firstPage);
						}
					});
					
					return false;
				}
			
				// Stored only after a non-empty list. A missing "pagecount" gives -1, which leaves
				// paging open.
				pageCount = data.optInt("pagecount", -1);
			} else if (result == 0) {
				handler.post(new Runnable() {

					@Override
					public void run() {
						listener.onError(jresp.optString("data", ""),firstPage);
					}
				});
			} else {
				handler.post(new Runnable() {

					@Override
					public void run() {
						// For result codes other than 0 and 1, the message comes from the empty
						// key, and the count is reported only when it is positive.
						listener.onError(jresp.optString(""),firstPage);
						int count = jresp.optInt("videocount", 0);
						if(count>0)
						listener.onGetCount(count);
					}
				});
			}

			return true;
		} catch (JSONException e) {
			Logger.debug("MyVideoItems", "jsonAnalysis my video exception! detail:"
					+ e.getMessage());
		}
		// Reached only after a JSONException.
		handler.post(new Runnable() {

			@Override
			public void run() {
				listener.onError("获取已发布视频失败！", firstPage);
			}
		});
		return false;
	}


	/**
	 * Same flow as parseVideos, but the legacy reply keeps "counts", "videolist" and "countpages"
	 * at the top level instead of under "data".
	 */
	private boolean parseLegacyVideos(String resp) {
		try {
			final TolerantJsonObject jresp = new TolerantJsonObject(resp);
			int result = jresp.getInt("result");
			if (result == 1) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						listener.onGetCount(jresp.optInt("counts", 0));
					}
				});
				JSONArray jsonArray = jresp.optJSONArray("videolist");
				if (jsonArray != null && jsonArray.length() != 0) {
					int length = jsonArray.length();
					for (int i = 0; i < length; i++) {
						JSONObject objResponse = (JSONObject) jsonArray.get(i);
						final IVideoItemInfo itemInfo = ParseJsonUtils
								.ParseToVideoItem(objResponse);
						if (itemInfo != null) {
							handler.post(new Runnable() {
								@Override
								public void run() {
									listener.onGotVideoItem(itemInfo);
								}
							});
						}
					}
				} else {
					handler.post(new Runnable() {

						@Override
						public void run() {
							listener.onError("尚未发布任何视频！", firstPage);
						}
					});

					return false;
				}

				pageCount = jresp.optInt("countpages", -1);
			} else if (result == 0) {
				handler.post(new Runnable() {

					@Override
					public void run() {
						listener.onError(jresp.optString("data", ""),firstPage);
					}
				});
			} else {
				handler.post(new Runnable() {

					@Override
					public void run() {
						listener.onError(jresp.optString("data", ""),firstPage);
					}
				});
			}

			return true;
		} catch (JSONException e) {
			Logger.debug("MyVideoItems", "jsonAnalysis my video exception! detail:"
					+ e.getMessage());
		}
		handler.post(new Runnable() {

			@Override
			public void run() {
				listener.onError("获取已发布视频失败！", firstPage);
			}
		});
		return false;
	}

}
