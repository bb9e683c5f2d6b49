/*
 * Posts a comment on an item by sending fid, content, the session guid and commentid as form pairs
 * through HttpClient2, which delivers the reply to the caller's callback.
 */
package com.rd.user;

import com.rd.model.VideoPlatform;
import com.rd.net.HttpCallback;
import com.rd.net.HttpClient2;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class DiscussApi {
	/**
	 * The VideoPlatform overload passes its toString value to the String overload, so both paths
	 * send the same four parameters.
	 */
	public static void postDiscuss(HttpCallback callback,
			VideoPlatform platform, String id, String content, String commentId) {
		postDiscuss(callback, platform.toString(), id, content, commentId);
	}

	public static void postDiscuss(HttpCallback callback, String platform,
			String id, String content, String commentId) {
		NameValuePair paramId = new BasicNameValuePair("fid", id);
		NameValuePair paramComment = new BasicNameValuePair("content", content);
		NameValuePair paramGuid = new BasicNameValuePair("guid", UserSession
				.getInstance().getGuid());
		NameValuePair paramCommentId = new BasicNameValuePair("commentid",
				commentId);
		HttpClient2
				.request("https://api.example/app/openapi/upfile/adddiscuss", callback, paramId, paramComment, paramGuid, paramCommentId);
	}
}
