/*
 * Stores the user's push and privacy switches and mode strings in the userconfig preferences file,
 * through a lazily created singleton. setContext must run before any getter or setter, since the
 * preferences come from the static context. The pusher mode also drives the chat notification
 * switch in ChatManager.
 */
package com.rd.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.rd.hx.chat.ChatManager;

public class PushSettings {

	static Context context;

	static PushSettings instance = null;

	public static PushSettings getInstance() {
		if (instance == null)
			instance = new PushSettings();
		return instance;
	}

	public void setContext(Context context) {
		PushSettings.context = context;
	}

	private SharedPreferences getPrefs() {
		return context.getSharedPreferences("userconfig",
				Context.MODE_PRIVATE);
	}

	/**
	 * Each setter uses commit, which is synchronous, so the value is on disk when the call
	 * returns.
	 */
	public void setFriendOpen(boolean isopen) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putBoolean("friendopen", isopen);
		editor.commit();
	}

	public void setIdolOpen(boolean isopen) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putBoolean("idolopen", isopen);
		editor.commit();
	}

	public void setChatMode(String mode) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putString("chat", mode);
		editor.commit();
	}

	public void setObserverMode(String mode) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putString("observer", mode);
		editor.commit();
	}

	/**
	 * Any mode string containing S turns chat notifications off, and anything else turns them on;
	 * for example, "P,M" enables them and "P,M,S" disables them.
	 */
	public void setPusherMode(String mode) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putString("pusher", mode);
		editor.commit();
		if (mode.contains("S")) {
			// 关闭
			ChatManager.getInstance().setNotificationEnabled(false);
		} else {
			ChatManager.getInstance().setNotificationEnabled(true);
		}
	}

	public void setPushTime(String time) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putString("pushtime", time);
		editor.commit();
	}

	public void setFavOpen(boolean isopen) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putBoolean("fav", isopen);
		editor.commit();
	}

	public String getChatMode() {
		return getPrefs().getString("chat", "F");
	}

	/**
	 * Reading the mode also reapplies the notification switch. The default "P,M,S" contains S, so
	 * for a user who never set a mode, this getter turns notifications off.
	 */
	public String getPusherMode() {
		String pusstr = getPrefs().getString("pusher", "P,M,S");
		if (pusstr.contains("S")) {
			// 关闭
			ChatManager.getInstance().setNotificationEnabled(false);
		} else {
			ChatManager.getInstance().setNotificationEnabled(true);
		}
		return pusstr;
	}

	public String getObserverMode() {
		return getPrefs().getString("observer", "A");
	}

	/**
	 * These flags default to false when they were never stored.
	 */
	public Boolean isIdolOpen() {
		return getPrefs().getBoolean("idolopen", false);
	}

	public Boolean isFriendOpen() {
		return getPrefs().getBoolean("friendopen", false);
	}

	public Boolean isFavOpen() {
		return getPrefs().getBoolean("fav", false);
	}

	public String getPushTime() {
		return getPrefs().getString("pushtime", "22:00,8:00");
	}
}
