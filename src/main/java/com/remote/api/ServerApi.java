/*
 * Builds each request as RequestParams under one base endpoint and hands it to an HTTP client. The
 * two fetch methods and shareVideo go through HttpClient2.request with a callback, while
 * addExtraInfo posts through HttpUtil and returns the reply text to its caller. The user's guid,
 * and for fetchForcedPlatform the product, come from UserSession.
 */
package com.remote.api;

import android.content.Context;

import com.rd.http.HttpUtil;
import com.rd.http.RequestParams;
import com.rd.model.VideoPlatform;
import com.rd.net.HttpCallback;
import com.rd.net.HttpClient2;
import com.rd.user.UserSession;

import java.util.Map;

import org.apache.http.NameValuePair;

/** The app server's calls around uploading and sharing a video. */
public class ServerApi {
	/**
	 * Each call appends its upfile path to this base.
	 */
	private static final String BASE = "http://media-api.example/app/openapi/";

	/** Asks which platform uploads go to; the reply body is the platform's name (e.g. "rd"). */
	public static boolean fetchForcedPlatform(Context context, HttpCallback callback) {
		RequestParams params = new RequestParams();
		params.put("product", Integer.toString(UserSession.getInstance().getProduct()));
		params.put("os", "2");
		HttpClient2.request(BASE + "upfile/forceplatform", params, callback);
		// Always true; success or failure reaches only the callback.
		return true;
	}

	/** Asks the RD server for the file's status: a failure means the server can't be reached. */
	public static boolean getVideoStatusFromRd(String fid, HttpCallback callback) {
		RequestParams params = new RequestParams();
		// The file id goes under the key "fileid" here but under "fid" in the other calls.
		params.put("fileid", fid);
		HttpClient2.request(BASE + "upfile/getlocalstatus", params, callback);
		return true;
	}

	/** Has the server post the uploaded video to the user's social account; the reply is not read. */
	public static void shareVideo(VideoPlatform platform, String fid, String description, String token,
			String picture, String link) {
		RequestParams params = new RequestParams();
		params.put("type", platform.toString());
		params.put("fid", fid);
		// The guid is read from the current session at the moment the call is made.
		params.put("guid", UserSession.getInstance().getGuid());
		params.put("description", description);
		params.put("token", token);
		params.put("pic", picture);
		params.put("url", link);
		HttpClient2.request(BASE + "upfile/sharevideo", params, new HttpCallback());
	}

	/**
	 * Records with the server a video uploaded to another platform; blocks and returns the reply,
	 * {code, data:{fid}}, or "" on failure.
	 */
	public static String addExtraInfo(Context context, int product, VideoPlatform platform, String vid, String fid,
			String author, String head, String headPath, String location, String title, String vtime, String[] shots,
			Map<String, String> authInfo, String description, String thumbnail) {
		RequestParams params = new RequestParams();
		// The product is passed in here rather than read from the session as in
		// fetchForcedPlatform.
		params.put("product", Integer.toString(product));
		params.put("guid", UserSession.getInstance().getGuid());
		params.put("platform", platform.toString());
		params.put("vid", vid);
		params.put("fid", fid);
		params.put("author", author);
		params.put("head", head);
		// The head picture's path goes under the key "touxiang_path".
		params.put("touxiang_path", headPath);
		params.put("location", location);
		params.put("title", title);
		params.put("vtime", vtime);
		params.put("description", description);
		params.put("thumbnail", thumbnail);
		// The shots become sl1, sl2 and so on: two shots give sl1 and sl2, and a null or empty
		// array adds none.
		for (int i = 0; shots != null && i < shots.length; i++) {
			params.put("sl" + (i + 1), shots[i]);
		}
		// authInfo must not be null; its entries are added last, under their own keys.
		for (Map.Entry<String, String> e : authInfo.entrySet()) {
			params.put(e.getKey(), e.getValue());
		}
		// The params are turned into a NameValuePair array, the form that HttpUtil.post takes.
		return HttpUtil.post(BASE + "upfile/addextrainfo", params.getPairs().toArray(new NameValuePair[0]));
	}
}
