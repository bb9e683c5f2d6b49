/*
 * Builds form requests about one video through HttpClient2. A like sends the video id fid with the
 * signed-in user's guid, read from UserSession at call time, and a play-address lookup sends only
 * fid. zanVideo and getPlayUrl pass an HttpCallback for the reply, while sendZan uses the form
 * without a callback and adds the platform's toString as a third field.
 */
package com.rd.net;

import android.content.Context;

import com.rd.model.VideoPlatform;
import com.rd.user.UserSession;

import org.apache.http.message.BasicNameValuePair;

/** Requests about one video: liking it and asking for its play addresses. */
public class HttpRequest {
	private static final String ZAN_URL = "http://api.example/app/openapi/upfile/setzan";
	private static final String PLAY_URL = "http://api.example/app/openapi/upfile/getplayurl";

	/** Likes the video fid for the signed-in user; the reply carries "code" and the score won as "data". */
	public static void zanVideo(HttpCallback callback, String fid) {
		HttpClient2.request(ZAN_URL, callback, new BasicNameValuePair("fid", fid),
				new BasicNameValuePair("guid", UserSession.getInstance().getGuid()));
	}

	/** Blocking like of a video of the given platform; nothing is sent unless notifyServer. */
	public static void sendZan(Context context, VideoPlatform platform, String fid, boolean notifyServer) {
		// When notifyServer is false the method returns without sending anything.
		if (notifyServer) {
			HttpClient2.request(ZAN_URL, new BasicNameValuePair("fid", fid),
					new BasicNameValuePair("guid", UserSession.getInstance().getGuid()),
					new BasicNameValuePair("platform", platform.toString()));
		}
	}

	/** The reply's "data" maps sources (keys ending in iqiyi, youku ...) to their addresses. */
	public static void getPlayUrl(String fid, HttpCallback callback) {
		HttpClient2.request(PLAY_URL, callback, new BasicNameValuePair("fid", fid));
	}
}
