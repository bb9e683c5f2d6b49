/*
 * Stand-in for ShareSDK's PlatformDb: a platform's stored account (token, user id, name, icon and
 * other fields), kept in memory. Nothing is stored until the caller puts it.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb {

	final HashMap<String, Object> fields = new HashMap<String, Object>();

	public synchronized String get(String key) {
		Object v = fields.get(key);
		return v == null ? null : v.toString();
	}

	private String text(String key) {
		String v = get(key);
		return v == null ? "" : v;
	}

	public String getToken() { return text("token"); }

	public String getUserId() { return text("userID"); }

	public String getUserName() { return text("nickname"); }

	public String getUserIcon() { return text("icon"); }

	public long getExpiresTime() {
		String v = get("expiresTime");
		return v == null ? 0 : Long.parseLong(v);
	}

	public synchronized void putToken(String token) { fields.put("token", token); }

	public synchronized void putUserId(String id) { fields.put("userID", id); }

	synchronized void clear() { fields.clear(); }
}
