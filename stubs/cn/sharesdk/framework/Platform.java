/*
 * Stand-in for ShareSDK's Platform (the sign-in and share service is not reachable here). No login
 * page can be opened: authorize() and showUser() on a platform that is not valid adopt the account
 * a test's own call to enterOnLoginPage() gave, else none, and a platform is valid only once a token
 * is in its getDb(). Every action reports through the listener: onError while the platform is not
 * valid, else onComplete with what the stored account holds.
 */
package cn.sharesdk.framework;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class Platform {

	public static final int ACTION_AUTHORIZING = 1, ACTION_GETTING_FRIEND_LIST = 2, ACTION_FOLLOWING_USER = 6,
			ACTION_USER_INFOR = 8, ACTION_SHARE = 9;

	/** What a share carries; only read by the share page, which this stand-in doesn't draw. */
	public static class ShareParams {
		public String text, title, titleUrl, url, site, siteUrl, imagePath, imageUrl;

		public void setImagePath(String path) {
			imagePath = path;
		}
	}

	private final String name, clientPackage;
	private final PlatformDb db = new PlatformDb();
	private PlatformActionListener listener;
	private HashMap<String, Object> pageAccount;

	protected Platform(String name, String clientPackage) {
		this.name = name;
		this.clientPackage = clientPackage;
	}

	public String getName() {
		return name;
	}

	public PlatformDb getDb() {
		return db;
	}

	public boolean isValid() {
		return db.getToken().length() > 0;
	}

	/** True when the platform's own app is installed on the device. */
	public boolean isClientValid() {
		try {
			ShareSDK.context.getPackageManager().getPackageInfo(clientPackage, 0);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public void setPlatformActionListener(PlatformActionListener l) {
		listener = l;
	}

	public void removeAccount() {
		db.clear();
	}

	public void removeAccount(boolean clearCookies) {
		db.clear();
	}

	/** A test's call: the account (token, userID, nickname, unionid ...) the user enters on the login page; null for none. */
	public void enterOnLoginPage(HashMap<String, Object> account) {
		pageAccount = account;
	}

	private void signIn() {
		synchronized (db) {
			if (!isValid() && pageAccount != null) db.fields.putAll(pageAccount);
		}
	}

	public void authorize() {
		signIn();
		report(ACTION_AUTHORIZING, new HashMap<String, Object>());
	}

	/**
	 * The account argument is ignored, and the stored account comes back for any name, whereas
	 * ShareSDK's showUser fetches the named user, or the signed-in one for null.
	 */
	public void showUser(String account) {
		HashMap<String, Object> user;
		signIn();
		synchronized (db) {
			user = new HashMap<String, Object>(db.fields);
		}
		report(ACTION_USER_INFOR, user);
	}

	public void followFriend(String account) {
		report(ACTION_FOLLOWING_USER, new HashMap<String, Object>());
	}

	/** The friend list lives on the unreachable service: a valid platform gets an empty page. */
	public void listFriend(int count, int page, String account) {
		HashMap<String, Object> res = new HashMap<String, Object>();
		res.put("users", new ArrayList<HashMap<String, Object>>());
		res.put("total_number", 0);
		report(ACTION_GETTING_FRIEND_LIST, res);
	}

	/**
	 * The params go nowhere here, whereas ShareSDK's share posts them to the platform.
	 */
	public void share(ShareParams params) {
		report(ACTION_SHARE, new HashMap<String, Object>());
	}

	private void report(int action, HashMap<String, Object> res) {
		PlatformActionListener l = listener;
		if (l == null) return;
		if (isValid()) l.onComplete(this, action, res);
		else l.onError(this, action, new IllegalStateException(name + " is not authorized"));
	}
}
