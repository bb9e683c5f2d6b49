/*
 * Fetches one type of message list for a user and turns each entry into a contact record for the
 * listener. Items and the finish call are posted to the inherited handler. Failure calls run
 * directly on the loading thread.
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

public class MainMessageJsonDataAnalysis extends JsonDataAnalysis {
	public static final String TAG = "--MainMessageAttentionJsonDataAnalysis-->";
	private String messageType = null;
	/**
	 * Never changed in this class, so every request sends lastid 0.
	 */
	private int lastId = 0;
	public MainMessageJsonDataAnalysis(String url, String guid, String messageType) {
		super(url, guid);
		this.messageType = messageType;
	}

	@Override
	public void onJsonDataLoad(final IDataLoadInterface listener) {
		// Without a message type, no request is made and the failure is reported at once.
		if(this.messageType == null) {
			listener.onDataLoadFailed("messageType 为空");
			return;
		}
		
		json = HttpClient2.request(this.url, 
				new BasicNameValuePair("guid", this.guid),
				new BasicNameValuePair("type", this.messageType),
				new BasicNameValuePair("lastid", String.valueOf(this.lastId))
				);
		try {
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
										listener.onDataItemLoaded(contactInfo);
									}
								});

							}
						}
					}
					
					handler.post(new Runnable() {
						
						@Override
						public void run() {
							listener.onDataLoadFinish();
						}
					});
				}else {
					// A result other than 1 hands the reply's data field to the listener as the
					// failure message.
					listener.onDataLoadFailed(response.getString("data"));
				}
			} else {
				Logger.info(TAG, "json字符串为空");
				listener.onDataLoadFailed("json字符串为空");
			}

		} catch (JSONException e) {
			// Only logged, so for a parse error the listener gets neither finish nor failure.
			Logger.error(TAG, "jsonAnalysis exception! detail:" + e.getMessage());
		}

	}
	/**
	 * Reads the fields in order and stops at the first missing one, since getString throws. The
	 * exception is printed and the partly filled record is still returned. A missing videoimg or
	 * vid therefore throws before its null check is reached.
	 */
	private IContactInfo parseContactInfo(final JSONObject obj) {
		IContactInfo contactInfo = ContactInfoFactory.create();
		try {
			contactInfo.setContactGuid(obj.getString("guid"));

			contactInfo.setContactHeadImageUrl(obj
					.getString("avatar"));

			contactInfo.setContactNickName(obj.getString("nickname"));

			contactInfo.setContactInfo(obj.getString("info"));
			contactInfo.setContactTime(obj.getString("time"));
			String cimage = obj.getString("videoimg");
			if(cimage != null) {
				contactInfo.setContactVideoImageUrl(cimage);
				
			}
			
			String vid = obj.getString("vid");
			if(vid != null) {
				contactInfo.setContactVid(vid);
				
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return contactInfo;
	}


}
