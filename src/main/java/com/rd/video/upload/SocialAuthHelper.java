/*
 * Looks up the Sina Weibo platform through ShareSDK and puts its stored access token into a new
 * map that the caller owns.
 */
package com.rd.video.upload;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import java.util.HashMap;
import java.util.Map;

/** The user's Sina Weibo authorisation, which the server needs to post a shared video there. */
public class SocialAuthHelper {
	/** "token" holds the access token; empty when Sina Weibo is not authorised. */
	public static Map<String, String> getAuthInfo(Context context) {
		Map<String, String> info = new HashMap<String, String>();
		Platform sina = ShareSDK.getPlatform(context, SinaWeibo.NAME);
		// A null platform, or one that isn't valid, leaves the map empty.
		if (sina != null && sina.isValid()) {
			info.put("token", sina.getDb().getToken());
		}
		return info;
	}
}
