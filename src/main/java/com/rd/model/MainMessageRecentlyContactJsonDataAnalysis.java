/*
 * Fetches a user's recent contacts by number and guid and passes each parsed contact to the
 * listener. Here every listener call, posted or direct, is guarded against a null listener.
 */
package com.rd.model;

import android.text.TextUtils;

import com.rd.upload.TolerantJsonObject;
import com.rd.net.HttpClient2;
import com.rd.util.ContactInfoFactory;
import com.rd.xpk.editor.util.Logger;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainMessageRecentlyContactJsonDataAnalysis extends
		JsonDataAnalysis {
	public static final String TAG = "--MainMessageRecentlyContactJsonDataAnalysis-->";
	private String number = null;
	public static final String NO_DATA = "noData";
	public MainMessageRecentlyContactJsonDataAnalysis(String url, String guid, String number) {
		super(url, guid);
		this.number = number;
	}
	@Override
	public void onJsonDataLoad(final IDataLoadInterface listener) {
		try {
			// Both parameters are required; if either is missing, the call fails at once, before
			// any request.
			if(this.number == null || this.guid == null) {
				if(listener != null) 
					listener.onDataLoadFailed("参数为空");
				return;
			}
			
			json = HttpClient2.request(this.url,
					new BasicNameValuePair("number", this.number),
					new BasicNameValuePair("myguid", this.guid));

			if (!TextUtils.isEmpty(json)) {
				TolerantJsonObject response = new TolerantJsonObject(json);
				if (response.getInt("result") == 1) {
					JSONArray data = response.getJSONArray("data");
					final int count = data.length();
					for (int i = 0; i < count; i++) {
						if (data.get(i) instanceof JSONObject) {
							final IContactInfo contactInfo = parseContactInfo(data
									.getJSONObject(i));
							if (contactInfo != null) {
								handler.post(new Runnable() {

									@Override
									public void run() {
										if(listener != null) 
											listener.onDataItemLoaded(contactInfo);
									}
								});

							}
						}
					}
					
					handler.post(new Runnable() {

						@Override
						public void run() {
							if(listener != null) 
								listener.onDataLoadFinish();
						}
					});
				}else {
					// A result other than 1 is posted as a fixed no-data failure rather than the
					// reply's own text. The empty-reply case below reports directly on this thread
					// instead.
					handler.post(new Runnable() {

						@Override
						public void run() {
							if(listener != null) 
								listener.onDataLoadFailed("无数据");
						}
					});
				}
			} else {
				if(listener != null) 
				listener.onDataLoadFailed("json字符串为空");
			}

		} catch (JSONException e) {
			// Only logged, so a parse error leaves the listener without any callback.
			Logger.error(TAG, "jsonAnalysis exception! detail:" + e.getMessage());
		}

	}
	
	
	/**
	 * Maps guid, avatar and nickname, the number field as the HX user id, and the integer observer
	 * flag. A missing field stops filling at that point and the partial record is still returned.
	 */
	private IContactInfo parseContactInfo(final JSONObject obj) {
		IContactInfo contactInfo = ContactInfoFactory.create();
		try {
			contactInfo.setContactGuid(obj.getString("guid"));
			contactInfo.setContactHeadImageUrl(obj
					.getString("avatar"));

			contactInfo.setContactNickName(obj.getString("nickname"));
			contactInfo.setHXUserID(obj.getString("number"));
			contactInfo.setContactObserver(obj.getInt("observer"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return contactInfo;
	}


}
