/*
 * Stand-in for ShareSDK's entry point (the sign-in and share service is not rebuilt): one
 * in-memory Platform per name, for Sina Weibo, QQ and WeChat.
 */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.LinkedHashMap;

public class ShareSDK {

	static Context context;
	private static final LinkedHashMap<String, Platform> platforms = new LinkedHashMap<String, Platform>();

	public static void initSDK(Context c) {
		context = c.getApplicationContext();
	}

	public static synchronized Platform getPlatform(String name) {
		if (platforms.isEmpty()) {
			for (Platform p : new Platform[] { new SinaWeibo(), new QQ(), new Wechat() }) platforms.put(p.getName(), p);
		}
		return platforms.get(name);
	}

	public static Platform getPlatform(Context c, String name) {
		initSDK(c);
		return getPlatform(name);
	}

	public static Platform[] getPlatformList(Context c) {
		getPlatform(c, SinaWeibo.NAME);
		return platforms.values().toArray(new Platform[0]);
	}
}
