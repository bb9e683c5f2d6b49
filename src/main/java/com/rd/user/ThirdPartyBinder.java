/*
 * Links a third-party login to the current account on the server, or removes that link. Binding
 * first tries to follow an official Weibo account. Then, for a logged-in user and a valid platform
 * with a known select number, it posts the token, expiry and ids from the platform's stored data.
 * Both directions report the select number and the raw server reply to an optional listener.
 */
package com.rd.user;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.rd.http.RequestParams;
import com.rd.net.HttpCallback;
import com.rd.net.HttpClient2;
import com.rd.xpk.editor.util.Logger;
import com.rd.util.TimeFormatter;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ThirdPartyBinder {
	/**
	 * Acts only for product 1 or 2 with a valid Sina Weibo platform, and each product follows a
	 * different account name. Exceptions from the follow call are printed and otherwise ignored.
	 */
	public static void followOfficial(Platform platform) {
		String name = platform.getName();
		if (UserSession.getInstance().getProduct() == 1 && platform.isValid()) {
			if (name.equals(SinaWeibo.NAME)) {
				try {
					platform.followFriend("示例APP");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (UserSession.getInstance().getProduct() == 2 && platform.isValid()) {
			if (name.equals(SinaWeibo.NAME)) {
				try {
					platform.followFriend("示例视频");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void bindPlatform(Platform platform, final BindListener listener) {
		// 关注官方账号
		followOfficial(platform);

		if (!UserSession.getInstance().isLoggedIn() || !platform.isValid()) {
			return;
		}

		final int select = UserUtils.getPlatformId(platform);

		// A select of -1 ends the method without calling the listener.
		if (-1 == select) {
			return;
		}

		RequestParams params = new RequestParams();
		String weiboUid = platform.getDb().getUserId(); // ID
		String openId = platform.getDb().getUserId(); //openId
		// For WeChat, the openid field is sent as openid and the unionid as weibouid. Other
		// platforms send their user id in both.
		if (TextUtils.equals(Wechat.NAME, platform.getName())) {
			// 微信
			openId = platform.getDb().get("openid"); // openid
			weiboUid = platform.getDb().get("unionid");// unionid
		}
		params.put("guid", UserSession.getInstance().getGuid());
		params.put("select", "" + select);
		params.put("token", platform.getDb().getToken());
		params.put("expired", TimeFormatter.formatTimestamp(platform.getDb().getExpiresTime()));
		String refreshToken = platform.getDb().get("refresh_token");
		// When no refresh token is stored, the access token is sent in its place.
		if (TextUtils.isEmpty(refreshToken)) {
			refreshToken = platform.getDb().getToken();
		}
		// The value is built by plain concatenation with no quoting; for example, name abc and
		// token xyz give {name:abc,refresh_token:xyz}.
		params.put("extinfo", "{name:" + platform.getDb().getUserName() + ",refresh_token:" + refreshToken + "}");
		params.put("weibouid", weiboUid);
		params.put("openid", openId);
		params.put("nickname", platform.getDb().getUserName());
		params.put("product", Integer.toString(UserSession.getInstance().getProduct()));
		Logger.debug("ThirdPartyPlatformAuthUtils", "bind,select:" + select);
		HttpClient2.request("https://api.example/app/openapi/user/updateuserweibo", params,new HttpCallback() {
			@Override
			public void onSuccess(String t) {
				// Only the success callback notifies the listener, so a failed request reaches no
				// listener.
				if (listener != null) {
					listener.onBindResult(select, t);
				}
			}
		});
	}

	public static void unbindPlatform(Platform platform, final UnbindListener listener) {
		if (!UserSession.getInstance().isLoggedIn()) {
			return;
		}
		final int select = UserUtils.getPlatformId(platform);
		if (select == -1) {
			return;
		}
		NameValuePair paramGuid = new BasicNameValuePair("guid", UserSession.getInstance().getGuid());
		NameValuePair paramSelect = new BasicNameValuePair("select", "" + select);
		NameValuePair product = new BasicNameValuePair("product", Integer.toString(UserSession.getInstance().getProduct()));
		HttpClient2.request("https://api.example/app/openapi/user/unbinduserweibo", new HttpCallback() {
			@Override
			public void onSuccess(String t) {
				if (listener != null) {
					listener.onUnbindResult(select, t);
				}
			}
		}, paramGuid, paramSelect, product);
	}

	public interface BindListener {
		void onBindResult(int select, String response);
	}

	public interface UnbindListener {
		void onUnbindResult(int select, String response);
	}
}
