/*
 * Keeps the signed-in chat user name and password both in memory and in a private preference file,
 * through one shared instance. init must run first: it opens the file and loads what was saved
 * there. Before init, the setters change only the in-memory copy. logout clears both credentials
 * and the contact cache, then reports success.
 */
package com.rd.hx.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.easemob.EMCallBack;

/**
 * The app's hold on its chat account: which chat user is signed in (kept across runs) and whether
 * new messages notify.
 */
public class ChatManager {
	private static final ChatManager instance = new ChatManager();
	private SharedPreferences prefs;
	private String userName, password;
	private boolean notificationEnabled = true;

	public static ChatManager getInstance() {
		return instance;
	}

	public static void init(Context context) {
		instance.prefs = context.getSharedPreferences("hx_chat", Context.MODE_PRIVATE);
		instance.userName = instance.prefs.getString("username", null);
		instance.password = instance.prefs.getString("password", null);
	}

	public boolean isLoggedIn() {
		return userName != null && password != null;
	}

	public void setUserName(String userName) {
		this.userName = userName;
		save("username", userName);
	}

	public void setPassword(String password) {
		this.password = password;
		save("password", password);
	}

	public void setNotificationEnabled(boolean enabled) {
		notificationEnabled = enabled;
	}

	public void logout(EMCallBack callback) {
		setUserName(null);
		setPassword(null);
		ContactCache.clear();
		// The callback runs at once on the caller's thread; a null callback is allowed.
		if (callback != null) callback.onSuccess();
	}

	private void save(String key, String value) {
		if (prefs != null) prefs.edit().putString(key, value).commit();
	}
}
