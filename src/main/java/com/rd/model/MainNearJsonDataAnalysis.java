/*
 * Fetches contacts near a given location for a user and type and streams each one to the listener.
 * onJsonDataLoad does the request and walks the list. The public static getContactInfo turns one
 * JSON entry into a contact record and can be called on its own. Items and the finish call are
 * posted to the inherited handler, while failures are reported directly on the loading thread.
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

public class MainNearJsonDataAnalysis extends JsonDataAnalysis {
    public static final String TAG = "--MainNearJsonDataAnalysis-->";
    private String longitude = null;
    private String latitude = null;
    private String type = null;

    public MainNearJsonDataAnalysis(String url, String guid, String type, String longitude, String latitude) {
        super(url, guid);
        this.type = type;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public void onJsonDataLoad(final IDataLoadInterface listener) {
        // Coordinates are sent unchecked, as the strings given to the constructor.
        json = HttpClient2.request(this.url, new BasicNameValuePair("guid", this.guid), new BasicNameValuePair("type", this.type),
                new BasicNameValuePair("longitude", this.longitude), new BasicNameValuePair("latitude", latitude));
        try {
            if (!TextUtils.isEmpty(json)) {
                TolerantJsonObject response = new TolerantJsonObject(json);
                if (response.getInt("result") == 1) {
                    JSONArray data = response.getJSONArray("data");
                    final int count = data.length();
                    for (int i = 0; i < count; i++) {
                        if (data.get(i) instanceof JSONObject) {
                            // Each object entry is parsed with the shared static mapper; entries
                            // that are not objects are skipped.
                            final IContactInfo contactInfo = MainNearJsonDataAnalysis.getContactInfo(data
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

                    // Posted after every item to the same handler, so the finish call runs after
                    // all items.
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            listener.onDataLoadFinish();
                        }
                    });
                } else {
                    // The failure text is the reply's data field, delivered on the loading thread.
                    listener.onDataLoadFailed(response.getString("data"));
                }
            } else {
                Logger.info(TAG, "json字符串为空");
                listener.onDataLoadFailed("json字符串为空");
            }

        } catch (JSONException e) {
            // Only logged; no callback follows a parse error.
            Logger.error(TAG, "jsonAnalysis exception! detail:" + e.getMessage());
        }

    }

    /**
     * A missing field throws inside the try, is printed, and leaves the later setters unrun, so
     * the returned record may be partly filled. A null obj instead throws a NullPointerException,
     * which is not caught here.
     */
    public static IContactInfo getContactInfo(JSONObject obj) {
        IContactInfo contactInfo = ContactInfoFactory.create();
        try {
            Logger.info("..object", "" + (obj == null) + ".........." + (contactInfo == null));
            contactInfo.setContactGuid(obj.getString("guid"));
            contactInfo.setContactHeadImageUrl(obj.getString("avatar"));
            contactInfo.setContactNickName(obj.getString("nickname"));
            contactInfo.setContactInfo(obj.getString("summary"));
            // Sex and idol are read as integers, distance as a string.
            contactInfo.setContextSex((obj.getInt("sex")));
            contactInfo.setContactDistance(obj.getString("distance"));
            contactInfo.setContextIdol((obj.getInt("idol")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return contactInfo;
    }

}
