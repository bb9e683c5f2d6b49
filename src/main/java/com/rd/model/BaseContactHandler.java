/*
 * Loads contact entries for a guid from a configured URL on a pool thread and reports back through
 * a listener on the main thread. The call order is onStart, then one onGetContactItem per parsed
 * contact, then onGetPageFinish or onError. It is a lazily created singleton: initlize must supply
 * the URL and listener before startGetContactPage, because both are used without checks.
 */
package com.rd.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.rd.xpk.editor.util.Logger;
import com.rd.util.ContactInfoFactory;
import com.rd.util.ThreadPoolHelper;
import com.rd.net.HttpClient2;
import com.rd.upload.TolerantJsonObject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseContactHandler{

	/**
	 * The callback handles no messages; the handler is used only for post, so posted runnables run
	 * on the main looper.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
		@Override
		public boolean handleMessage(Message message) {
			return false;
		}
	});

	private Context context;
	private boolean hasMore = false;
	private int page = 0;
	private String guid;
	private String url;
	private KXContactDateLoadListener listener;

	private static BaseContactHandler instance;

	public static BaseContactHandler getInstance() {
		if (instance == null) {
			instance = new BaseContactHandler();
		}
		return instance;
	}

	public void initlize(Context context, String url,KXContactDateLoadListener listener) {
		this.context = context;
		this.url = url;
		this.listener = listener;
	}

	/**
	 * onStart is posted before the fetch is queued. All later posts come from the worker and join
	 * the same main queue, so onStart is delivered first.
	 */
	public void startGetContactPage(String guid) {
		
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
				fetchPage(true);
			}
		});
	}
	
	private void fetchPage(final boolean isFirstPage) {
		
		// Only the guid is sent; the page field is not part of the request.
		final String data = HttpClient2.request(
				url, new NameValuePair[] { new BasicNameValuePair("guid", guid) });

		// The short-circuit skips parsing when the response is empty or null.
		if (TextUtils.isEmpty(data) || !parseResponse(data, isFirstPage)) {
			Logger.debug("--BaseContactHandler-->","onGetPageVideosList network exception!");
			handler.post(new Runnable() {

				@Override
				public void run() {
					listener.onError(isFirstPage);
				}
			});
		} else {
			handler.post(new Runnable() {

				@Override
				public void run() {
					listener.onGetPageFinish(isFirstPage);
				}
			});
		}
	}
	
	/**
	 * Returns true whenever the JSON parses, even when result is not 1, in which case no items are
	 * posted. Array elements that are not objects are skipped, and the loop stops if the listener
	 * is null.
	 */
	private boolean parseResponse(String data, final boolean isFirstPage) {
		boolean result = false;
		JSONObject jsonObject;
		try {
			jsonObject = new TolerantJsonObject(data);
			int packageResult = jsonObject.getInt("result");
			if(packageResult == 1) {
				JSONArray array = jsonObject.getJSONArray("data");
				if(array == null) {
					return result;
				}
				final  int size = array.length();
				for (int i = 0; i < size; i++) {
					if (array.get(i) instanceof JSONObject) {
						final IContactInfo contact = parseContact(array.getJSONObject(i));
						if(listener == null) {
							break;
						}
						handler.post(new Runnable() {
							
							@Override
							public void run() {
								listener.onGetContactItem(contact);
							}
						});
						
					}
				}
			}
			result = true;
		} catch (JSONException ex) {
			result = false;
			Logger.debug("--BaseContactHandler-->","jsonAnalysis exception! detail:" + ex.getMessage());
			handler.post(new Runnable() {
				
				@Override
				public void run() {
					listener.onError(isFirstPage);
				}
			});
			
		}
		return result;
	}

	/**
	 * Fields are set in order. If a key is missing, the exception skips the remaining setters and
	 * the partly filled object is still returned.
	 */
	private IContactInfo parseContact(JSONObject json) {
		IContactInfo info = ContactInfoFactory.create();
		try {
			info.setContactGuid(json.getString("guid"));
			
			info.setContactHeadImageUrl(json.getString("avatar"));
			info.setContactNickName(json.getString("nickname"));
			info.setContactInfo(json.getString("info"));
			info.setContactTime(json.getString("formattime"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
	}
	
	/**
	 * Returns true and schedules fetchPage(false) only when hasMore is true; otherwise it does
	 * nothing and returns false.
	 */
	public boolean nextPage() {
		boolean result = false;
		if (hasMore) {
			result = true;
			ThreadPoolHelper.execute(new Runnable() {

				@Override
				public void run() {
					fetchPage(false);
				}
			});

		}
		return result;
	}
	

}
