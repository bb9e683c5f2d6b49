/*
 * Asks the server which video categories have new content and reports the answer to a listener.
 * Callers take the single instance, call initlize to set the listener, then call
 * startGetClassifyVideos. That posts onStart to the main thread and runs the request and parsing
 * on a pool thread. Each parsed category reaches onGetVideoCheckUpdateItem before onFinish or
 * onError is posted.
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

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckVideoUpdates {
	
	private Context context;
	private static CheckVideoUpdates instance;
	private final int count = 0;
	protected final Handler handler;
	private VideoCheckUpdateListener listener;

	public static CheckVideoUpdates getInstance() {
		if (instance == null) {
			instance = new CheckVideoUpdates();
		}
		return instance;
	}

	private CheckVideoUpdates() {
		// Bound to the main looper, so posted runnables run on the UI thread. The callback handles
		// no messages, because only post is used.
		handler = new Handler(Looper.getMainLooper(),
				new Handler.Callback() {
					@Override
					public boolean handleMessage(Message msg) {
						return false;
					}
				});
	}
	
	/**
	 * Must be called before startGetClassifyVideos, since every callback uses listener without a
	 * null check.
	 */
	public void initlize(Context context, VideoCheckUpdateListener listener) {
		this.context = context;
		this.listener = listener;
	}
	
	public void startGetClassifyVideos(final int firstId) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onStart();
			}
		});
		ThreadPoolHelper.execute(new Runnable() {
			@Override
			public void run() {
				onCheckGetAllVideoTypes(firstId);
			}
		});
	}
	
	public void onCheckGetAllVideoTypes(final int firstId) {
		String json = HttpClient2.request("http://api.example/openapi/video/ismsg",
				new NameValuePair[] { new BasicNameValuePair("firstid", firstId > 0 ? String.valueOf(firstId) : "") });
		// An empty reply skips parsing and goes straight to the error branch.
		if (!TextUtils.isEmpty(json) && parseVideoTypes(json)) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onFinish();
				}
			});
		} else {
			Logger.error("CheckVideoUpdates", "get CheckVideoUpdates network exception!");
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onError("http_exception");
				}
			});
		}
	}

	/**
	 * Returns true only when result is 1 and every entry parses. Items go to the listener directly
	 * on the worker thread, not posted, so all of them arrive before onFinish. A JSONException
	 * posts its own onError and returns false, so the caller then posts "http_exception" as well.
	 */
	private boolean parseVideoTypes(final String json){
		boolean isSuccess = false;
		try {
			TolerantJsonObject jsonResponse = new TolerantJsonObject(json);
			if (jsonResponse.getInt("result") == 1) {
				JSONArray array = jsonResponse.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					final VideoTypeItem item;
					JSONObject object = array.getJSONObject(i);
					item = new VideoTypeItem(object.getString("id"), object.getString("name"));
					// Defaults to no update; only an ismsg of exactly 1 marks the category as
					// updated.
					item.setM_bHasUpdated(false);
					if(object.has("ismsg")){
						item.setM_bHasUpdated(object.getInt("ismsg") == 1);
					}
					
					if (item != null) {
						listener.onGetVideoCheckUpdateItem(item);
					}
					
				}
				isSuccess = true;
			}
		} catch (JSONException e) {
			Logger.error("CheckVideoUpdates", "get CheckVideoUpdates network exception!"+e.getMessage());
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onError("检测更新失败");
				}
			});
		}
		return isSuccess;
	}
	
	public interface VideoCheckUpdateListener {
		void onStart();
		void onFinish();
		void onError(String message);
		void onGetVideoCheckUpdateItem(VideoTypeItem item);
	}
}
