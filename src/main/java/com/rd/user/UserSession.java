/*
 * Lazily created singleton over the user preferences file, which holds the login state, profile
 * fields and linked platform tokens. setup must be called first, since every read and write goes
 * through the static context it stores; it also sets the product number that other classes read.
 * Avatar, name and audio URL are cached in fields and refreshed whenever this class writes them.
 * uid, guid and token are read from preferences on every call. Login status is simply whether a
 * uid is stored.
 */
package com.rd.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

public class UserSession {

	private static Context context;
	private String cachedAvstar;
	private static String cachedUname;
	private int sex;
	private String cachedAudioUrl;
	/**
	 * Stays 1 until setup gives another value; ThirdPartyBinder uses it to pick its follow target
	 * and sends it as the product parameter.
	 */
	private static int product = 1;

	public void setup(Context context, int asKuaixiu) {
		UserSession.context = context;
		UserSession.product = asKuaixiu;
	}

	public int getProduct() {
		return product;
	}

	public Context getContext() {
		return context;
	}

	/**
	 * True when the stored uid is non-empty. Because clear writes "", this returns false after
	 * clear.
	 */
	public boolean isLoggedIn() {
		String uid = getUid();
		return !"".equals(uid);
	}

	public String getUname() {
		// The name is loaded only when the cache is null or empty. When logged out, the cache is
		// forced back to the default name, and a later login reloads it only once the cache is
		// empty again.
		if (isLoggedIn()) {
			if (cachedUname == null || "".equals(cachedUname))
				cachedUname = getPrefs().getString("uname", "秀友");
		} else {
			cachedUname = "秀友";
		}
		return cachedUname;
	}

	private static UserSession instance = null;

	public static UserSession getInstance() {
		if (instance == null) {
			instance = new UserSession();
		}
		return instance;
	}

	private UserSession() {
	}

	/**
	 * Always rereads preferences, so the cached sex field is overwritten on every call.
	 */
	public int getSex() {
		sex = getPrefs().getInt("sex", 0);
		return sex;
	}

	private SharedPreferences getPrefs() {
		return context.getSharedPreferences("user", Context.MODE_PRIVATE);
	}

	public String getAudioUrl() {
		// An empty stored value is re-read on each call, because the cache stays empty.
		if (TextUtils.isEmpty(cachedAudioUrl)) {
			cachedAudioUrl = getPrefs().getString("audioUrl", "");
		}
		return cachedAudioUrl;
	}

	public void setAudioUrl(String audioUrl) {

		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putString("audioUrl", audioUrl);
		editor.commit();
		cachedAudioUrl = audioUrl;
	}

	/**
	 * The cache fills on first use and keeps its value until setAvstar, saveProfile, getProfile or
	 * clear replaces it.
	 */
	public String getAvstar() {
		if (cachedAvstar == null || "".equals(cachedAvstar))
			cachedAvstar = getPrefs().getString("avstar", "");
		return cachedAvstar;
	}

	public String getUid() {
		return getPrefs().getString("uid", "");
	}

	public String getGuid() {
		return getPrefs().getString("guid", "");
	}

	/**
	 * Builds a fresh profile straight from preferences on every call, then refreshes the avatar,
	 * name and sex caches from it.
	 */
	public UserProfile getProfile() {
		UserProfile profile = new UserProfile();
		profile.setSex(getPrefs().getInt("sex", 0));
		profile.setAddress(getPrefs().getString("address", ""));
		profile.setBirthday(getPrefs().getString("birthday", ""));
		profile.setAvstar(getPrefs().getString("avstar", ""));
		profile.setPhone(getPrefs().getString("phone", ""));
		profile.setEmail(getPrefs().getString("email", ""));
		profile.setUid(getPrefs().getString("uid", ""));
		profile.setToken(getPrefs().getString("token", ""));
		profile.setHasPwd(getPrefs().getInt("haspwd", 2));
		profile.setUname(getPrefs().getString("uname", "秀友"));
		profile.setGuid(getPrefs().getString("guid", ""));
		profile.setId(getPrefs().getString("id", ""));
		profile.setInfo(getPrefs().getString("info", ""));
		profile.setAudioUrl(getPrefs().getString("audioUrl", ""));
		profile.setArear(getPrefs().getString("arear[]", ""));

		PlatformAccount account = new PlatformAccount();
		account.setSelect(1);
		// The account goes into the map before its token and uid are set; this works because the
		// map holds the same object, not a copy.
		profile.putPlatform(1, account);
		account.setToken(getPrefs().getString("sinatoken", ""));
		account.setUid(getPrefs().getString("sinauid", ""));

		account = new PlatformAccount();
		account.setSelect(3);
		profile.putPlatform(3, account);
		account.setToken(getPrefs().getString("qqtoken", ""));
		account.setUid(getPrefs().getString("qquid", ""));

		account = new PlatformAccount();
		account.setSelect(4);
		profile.putPlatform(4, account);
		account.setToken(getPrefs().getString("wechattoken", ""));
		account.setUid(getPrefs().getString("wechatuid", ""));

		cachedAvstar = profile.getAvstar();
		cachedUname = profile.getUname();
		sex = profile.getSex();
		return profile;
	}

	/**
	 * Writes every field through one editor and a single commit. Platform tokens are saved only
	 * for entries whose select matches their key of 1, 3 or 4.
	 */
	public void saveProfile(UserProfile profile) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putString("uid", profile.getUid()); // 用户UID
		editor.putInt("sex", profile.getSex());
		editor.putString("birthday", profile.getBirthday());
		editor.putString("avstar", profile.getAvstar());
		editor.putString("phone", profile.getPhone());
		editor.putString("address", profile.getAddress());
		editor.putString("email", profile.getEmail());
		editor.putString("uname", profile.getUname());
		editor.putString("token", profile.getToken());
		editor.putInt("haspwd", profile.getHasPwd());
		editor.putString("last_read_id", profile.getLastReadId());
		editor.putString("guid", profile.getGuid());

		editor.putString("id", profile.getId());
		editor.putString("audioUrl", profile.getAudioUrl());
		editor.putString("info", profile.getInfo());
		editor.putString("arear[]", profile.getArear());
		PlatformAccount account = profile.getPlatform(1);
		if (account != null && account.getSelect() == 1) {
			editor.putString("sinatoken", account.getToken());
			editor.putString("sinauid", account.getUid());
		}
		account = profile.getPlatform(3);
		if (account != null && account.getSelect() == 3) {
			editor.putString("qqtoken", account.getToken());
			editor.putString("qquid", account.getUid());
		}
		account = profile.getPlatform(4);
		if (account != null && account.getSelect() == 4) {
			editor.putString("wechattoken", account.getToken());
			editor.putString("wechatuid", account.getUid());
		}
		editor.commit();
		cachedAvstar = profile.getAvstar();
		cachedUname = profile.getUname();
		sex = profile.getSex();
	}

	public String getToken() {
		return getPrefs().getString("token", "");
	}

	public void setToken(String token) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putString("token", token);
		editor.commit();
	}

	public void setLastReadId(String chatid) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putString("last_read_id", chatid);
		editor.commit();
	}

	/**
	 * Empties the caches and writes blank values, with sex 0 and haspwd 2 matching getProfile's
	 * defaults. Blanking uid also makes isLoggedIn return false.
	 */
	public void clear() {
		cachedAvstar = "";
		cachedUname = "";
		cachedAudioUrl = "";
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putString("uid", "");
		editor.putString("uname", "");
		editor.putInt("sex", 0);
		editor.putString("birthday", "");
		editor.putString("avstar", "");
		editor.putString("phone", "");
		editor.putString("address", "");
		editor.putString("email", "");
		editor.putString("guid", "");
		editor.putString("last_read_id", "");
		editor.putInt("haspwd", 2);

		editor.putString("id", "");
		editor.putString("info", "");
		editor.putString("audioUrl", "");
		sex = 0;
		editor.putString("sinatoken", "");
		editor.putString("sinauid", "");
		editor.putString("tencenttoken", "");
		editor.putString("tencentuid", "");
		editor.putString("qqtoken", "");
		editor.putString("qquid", "");
		editor.putString("wechattoken", "");
		editor.putString("wechatuid", "");
		editor.putString("arear[]","");
		editor.commit();
	}

	/**
	 * The value is cached after the commit, so getAvstar returns it without reading preferences.
	 */
	public void setAvstar(String avstar) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putString("avstar", avstar);
		editor.commit();
		cachedAvstar = avstar;
	}

	/**
	 * Writes the editable profile fields in one commit and refreshes the name and sex caches; the
	 * avatar cache is left untouched.
	 */
	public void saveUserInfo(String uname, int sex, String birthday, String address, String info,String arear) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putString("uname", uname);
		editor.putString("birthday", birthday);
		editor.putInt("sex", sex);
		editor.putString("address", address);
		editor.putString("info", info);
		editor.putString("arear[]", arear);
		editor.commit();
		cachedUname = uname;
		this.sex = sex;
	}

	/**
	 * Storing an email also sets haspwd to 1, as setPhone does.
	 */
	public void setEmail(String email) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putString("email", email);
		editor.putInt("haspwd", 1);
		editor.commit();
	}

	public void setPhone(String phone) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putString("phone", phone);
		editor.putInt("haspwd", 1);
		editor.commit();
	}

	/**
	 * Select 2 writes the tencent keys, which getProfile does not read. Select values outside 1 to
	 * 4 write nothing but still commit.
	 */
	public void saveWeiboToken(int select, String token, String uid) {
		Log.e("updateWeibo", "select..." + select + "...uid_"+uid);
		SharedPreferences.Editor editor = getPrefs().edit();
		if (select == 1) {
			editor.putString("sinatoken", token);
			editor.putString("sinauid", uid);
		} else if (select == 2) {
			editor.putString("tencenttoken", token);
			editor.putString("tencentuid", uid);
		} else if (select == 3) {
			editor.putString("qqtoken", token);
			editor.putString("qquid", uid);
		} else if (select == 4) {
			editor.putString("wechattoken", token);
			editor.putString("wechatuid", uid);
		}
		editor.commit();
	}
}
