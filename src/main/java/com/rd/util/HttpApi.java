/*
 * Sends search requests through HttpClient2 to fixed endpoints. The product number and guid come
 * from the shared UserSession at call time, and the replies go to the HttpCallback.
 */
package com.rd.util;

import com.rd.net.HttpCallback;
import com.rd.net.HttpClient2;
import com.rd.user.UserSession;

import org.apache.http.message.BasicNameValuePair;

/** The video search requests. */
public class HttpApi {

	/** The most searched words: {result, keywordlist:[{word, count}]}. */
	public static void requestHotKeys(HttpCallback callback) {
		HttpClient2.request("http://api.example/app/openapi/video/hotkeys", callback,
				new BasicNameValuePair("product", Integer.toString(UserSession.getInstance().getProduct())));
	}

	/** One page of videos matching a keyword: {code, data:{videoone, videolist | recvideolist, page, pagecount}}. */
	public static void requestSearch(HttpCallback callback, String keyword, int page) {
		// page is sent as decimal text; the reply's pagecount tells how many pages exist.
		HttpClient2.request("http://api.example/app/openapi/video/search", callback,
				new BasicNameValuePair("keyword", keyword), new BasicNameValuePair("page", Integer.toString(page)),
				new BasicNameValuePair("guid", UserSession.getInstance().getGuid()));
	}
}
