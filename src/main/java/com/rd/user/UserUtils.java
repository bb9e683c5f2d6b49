/*
 * Manages the user's account session against the remote API: password login, checking a stored
 * token, turning the profile reply into the shared UserSession, and tearing everything down on
 * logout or token failure. Token checks run on ThreadPoolHelper worker threads, and their parsed
 * results are posted to the main looper and delivered through UserInfoLoadListener. A successful
 * profile load then restores the Sina Weibo authorization, loads push settings into PushSettings
 * and logs in to the chat service. Most other methods are thin request wrappers that add the
 * current guid from UserSession, and some sign their parameters with a double lowercase MD5. The
 * static appContext is written by the autoLogin variants and read by loginCallback.
 */
package com.rd.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.rd.upload.UploadUtil;
import com.rd.listener.DiscussAuthListener;
import com.rd.discuss.CommentCountChecker;
import com.rd.hx.chat.ChatManager;
import com.rd.hx.chat.ChatSessionStarter;
import com.rd.hx.chat.User;
import com.rd.lib.storage.AppContext;
import com.rd.location.LocationHelper;
import com.rd.login.UserDetailsActivity;
import com.rd.login.UserLogin;
import com.rd.model.ConfigType;
import com.rd.model.UserInfoLoadListener;
import com.rd.model.VideoPlatform;
import com.rd.http.HttpUtil;
import com.rd.net.HttpCallback;
import com.rd.net.HttpClient2;
import com.rd.upload.TolerantJsonObject;
import com.rd.util.DialogHelper;
import com.rd.xpk.editor.util.Logger;
import com.rd.util.ShareHelper;
import com.rd.lib.storage.StorageUtils;
import com.rd.util.ThreadPoolHelper;
import com.tencent.android.tpush.XGPushConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserUtils {
	/**
	 * Callback for autoLoginWithCallback. onSuccess2 fires when the refresh reply has code 0.
	 * onFailure2 fires when the check reply is empty or is not valid JSON.
	 */
	public interface TokenCheckListener {
		void onSuccess2();

		void onFailure2();
	}

	/**
	 * onSuccess receives the "useravatar" value from the upload reply. onFailure covers every
	 * other outcome, including a missing local file.
	 */
	public interface AvatarUploadListener {
		void onSuccess(String avatarUrl);

		void onFailure();

	}

	/**
	 * On result 1 this stores the "data" string as the session token and reruns autoLogin with
	 * appContext. It passes whatever appContext holds, and that stays null until autoLogin or
	 * autoLoginWithCallback has run once.
	 */
	private static HttpCallback loginCallback = new HttpCallback() {

		@Override
		public void onSuccess(String response) {
			if (!TextUtils.isEmpty(response)) {
				try {
					TolerantJsonObject jsonResponse = new TolerantJsonObject(response);
					if (1 == jsonResponse.getInt("result")) {
						UserSession.getInstance().setToken(
								jsonResponse.getString("data"));
						UserUtils.autoLogin(appContext);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	};
	/**
	 * Holds the last context passed to autoLogin or autoLoginWithCallback. It is static so
	 * loginCallback can restart autoLogin without a context of its own.
	 */
	private static Context appContext;
	/**
	 * Used by getUserConfig. Each server field is copied into PushSettings with a default when the
	 * key is absent. A missing "friendopen" becomes "T" and so true, while any value other than
	 * exactly "T" (for example "F") turns the flag off.
	 */
	static HttpCallback configCallback = new HttpCallback() {

		@Override
		public void onSuccess(String response) {
			if (!TextUtils.isEmpty(response)) {
				try {
					TolerantJsonObject jsonResponse = new TolerantJsonObject(response);
					if (jsonResponse != null
							&& jsonResponse.getInt("result") == 1) {
						JSONObject json = jsonResponse.getJSONObject("data");
						PushSettings.getInstance().setFriendOpen(
								json.optString("friendopen", "T").equals("T"));
						PushSettings.getInstance().setIdolOpen(
								json.optString("idolopen", "T").equals("T"));
						PushSettings.getInstance().setObserverMode(
								json.optString("observer", "A"));
						PushSettings.getInstance().setChatMode(
								json.optString("chat", "F"));
						PushSettings.getInstance().setPusherMode(
								json.optString("pusher", "P,M,S"));
						PushSettings.getInstance().setFavOpen(
								json.optString("favorite", "T").equals("T"));
						PushSettings.getInstance().setPushTime(
								json.optString("pushtime", "22:00,8:00"));
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	};

	/**
	 * 用户行为枚举，E 表示登录
	 * 
	 */
	static enum ActionType {
		E, L, M, Z;
		/**
		 * Each case returns the constant's own name, so sendUserAction sends "E", "L", "M" or "Z"
		 * as the action parameter. Renaming a constant changes what the server receives.
		 */
		public String toString() {
			switch (this) {
			case E:
				return "E";
			case Z:
				return "Z";
			case M:
				return "M";
			case L:
				return "L";

			default:
				return super.toString();
			}
		}
	}

	/**
	 * Always clears the local Sina Weibo authorization first. It re-seeds the platform's token and
	 * uid and calls showUser, so the listener gets the result, only when the profile's account
	 * under id 1 has a non-empty token. A null profile or a null platform does nothing, and an
	 * account without a token leaves Weibo logged out.
	 */
	public static void bindWeiboAccount(UserProfile profile,
			PlatformActionListener listener) {
		if (profile != null) {
			Platform sinaweibo = getPlatform(1);
			if (sinaweibo == null) {
				return;
			}
			sinaweibo.removeAccount(true);
			PlatformAccount account = profile.getPlatform(1);
			if (account != null && !TextUtils.isEmpty(account.getToken())) {
				sinaweibo.getDb().putToken(account.getToken());
				sinaweibo.getDb().putUserId(account.getUid());
				sinaweibo.setPlatformActionListener(listener);
				sinaweibo.showUser(null);
			}
		}
	}

	/**
	 * Receivers must register for this exact action string to see the guid extra.
	 */
	public static void sendLoginBroadcast(Context context, String guid) {
		Intent loginIntent = new Intent("登录成功！");
		loginIntent.putExtra("guid", guid);
		context.sendBroadcast(loginIntent);
	}

	/**
	 * The token passed in is checked and the full profile is loaded through loadUserInfo. On
	 * success it broadcasts the login, restores Weibo, returns result code 20 with the profile id
	 * as HXUSERID, and finishes the caller. The context must therefore be an Activity, because it
	 * is cast without a check.
	 */
	public static void loginByGuid(final Context context, String token) {
		loadUserInfo(context, token, new UserInfoLoadListener() {

			@Override
			public void error() {
				DialogHelper.dismissLoading();
				DialogHelper.showToast(context, "", "登录失败", 1000);
			}

			@Override
			public void onTokenFailed() {
				UserUtils.clearSession(context, false);
			}

			@Override
			public void getUser(UserProfile profile, boolean isNew_use) {
				DialogHelper.dismissLoading();
				DialogHelper.showToast(context, "", "登录成功", 1000);
				sendLoginBroadcast(context, profile.getGuid());
				Intent data = new Intent();
				data.putExtra("HXUSERID", profile.getId());
				syncWeiboAccount(profile);
				((Activity) context).setResult(20, data);
				((Activity) context).finish();

			}

			@Override
			public void otherdata(String message) {
				DialogHelper.dismissLoading();
				DialogHelper.showToast(context, "", message, 1000);
			}

		});

	}

	/**
	 * Shows a loading dialog and posts the credentials with the device id and a "tk" value. That
	 * value is the lowercase MD5 hex of the lowercase MD5 hex of a string built from the username
	 * and a fixed salt. On code 0 it reads data.login_token and goes either to loginByGuid or to
	 * openUserDetails. autoLogin must not be null, because it is unboxed in the callback. A
	 * non-zero code shows the server message. A JSON error or a network failure only closes the
	 * dialog.
	 */
	public static void loginWithPassword(Boolean autoLogin,
			final Context context, String username, String password,
			final int loginType) {

		DialogHelper.showLoading(context, "正在登录...");
		HttpClient2.request("http://api.example/app/openapi/verify/login",
				new HttpCallback() {
					@Override
					public void onSuccess(String response) {
						try {
							TolerantJsonObject res = new TolerantJsonObject(response);
							if (res.getInt("code") == 0) {
								String loginToken = res.getJSONObject("data")
										.getString("login_token");
								if (autoLogin) {
									loginByGuid(context, loginToken);
								} else {
									openUserDetails(context, loginToken,
											loginType);
								}
							} else {
								DialogHelper.dismissLoading();
								ShareHelper.showToast(context,
										res.getString("message"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
							DialogHelper.dismissLoading();
						}
					}

					@Override
					public void onFailure(Throwable error) {
						DialogHelper.dismissLoading();
					}
				},
				new BasicNameValuePair("username", username),
				new BasicNameValuePair("password", password),
				new BasicNameValuePair("machine", AppContext.getDeviceId(context)),
				new BasicNameValuePair("tk", UploadUtil.md5Hex(
						UploadUtil.md5Hex("login_" + username + "_SIGN_SALT")
								.toLowerCase()).toLowerCase()));
	}

	/**
	 * Sends the token and login type to UserDetailsActivity under the extra keys written here. For
	 * loginType 6, setFlags replaces all flags with FLAG_ACTIVITY_CLEAR_TOP. The caller is
	 * finished only when it is an Activity.
	 */
	public static void openUserDetails(Context context, String token,
			int loginType) {
		DialogHelper.dismissLoading();
		Intent details = new Intent(context, UserDetailsActivity.class);
		details.putExtra("会员token", token);
		details.putExtra("登录类型", loginType);
		if (loginType == 6) {
			details.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		context.startActivity(details);
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}

	/**
	 * checkToken makes a blocking HTTP call, so it runs on the pool. An empty or null reply posts
	 * error() to the main thread. Otherwise parseUserInfo runs on this worker and posts its own
	 * callbacks to the main looper, so all listener methods here end up on the main thread.
	 */
	public static void loadUserInfo(final Context context, String token,
			final UserInfoLoadListener listener) {

		ThreadPoolHelper.execute(new Runnable() {
			@Override
			public void run() {
				String response = checkToken(context, token);
				if (TextUtils.isEmpty(response)) {
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							listener.error();
						}
					});
				} else {
					parseUserInfo(context, response, listener);
				}
			}
		});

	}

	/**
	 * Blocking post: call this off the main thread. It sends the push device token, os 2, and
	 * product 3 when the application's process name equals the literal shown, or 2 otherwise. It
	 * returns the raw reply body, which callers check for emptiness.
	 */
	public static String checkToken(final Context context, String token) {
		return HttpUtil.post(
				"http://api.example/app/openapi/verify/checktoken",
				new BasicNameValuePair("token", token),
				new BasicNameValuePair("devicetoken", XGPushConfig
						.getToken(context)),
				new BasicNameValuePair("product", Integer.toString(UserSession
						.getInstance().getContext().getApplicationInfo().processName
						.equals("com.rd.kxlp") ? 3 : 2)),
				new BasicNameValuePair("os", Integer.toString(2)));

	}

	/**
	 * Performs the same token check as loadUserInfo, but parseTokenResponse only renews the token
	 * and the last read id instead of rebuilding the profile. The listener's getUser therefore
	 * receives a null profile.
	 */
	public static void refreshUserInfo(final Context context, String token,
			final UserInfoLoadListener listener) {
		ThreadPoolHelper.execute(new Runnable() {
			@Override
			public void run() {
				String response = checkToken(context, token);
				if (TextUtils.isEmpty(response)) {
					listener.error();
				} else {
					parseTokenResponse(token, context, response, listener);

				}
			}
		});
	}

	/**
	 * Reloads the profile only when the session is logged in and holds a token. Otherwise it just
	 * records the context in appContext. A rejected token clears the session without opening the
	 * login screen. On success it restores Weibo and reports the login action.
	 */
	public static void autoLogin(final Context context) {
		Logger.debug("useratuologin", "自动登录");
		appContext = context;
		final String token = UserSession.getInstance().getToken();
		if (UserSession.getInstance().isLoggedIn()
				&& !TextUtils.isEmpty(token)) {
			UserUtils.loadUserInfo(context, token, new UserInfoLoadListener() {

				@Override
				public void otherdata(String message) {

				}

				@Override
				public void onTokenFailed() {
					UserUtils.clearSession(context, false);
				}

				@Override
				public void getUser(UserProfile profile, boolean isNew_use) {
					syncWeiboAccount(profile);
					UserUtils.sendWelcomeAction(context);

				}

				@Override
				public void error() {
					// 网络异常时保留登录状态
				}
			});
		}
	}

	/**
	 * Always removes the local Sina Weibo authorization, then restores it only for the account
	 * stored under id 1 with select 1 and a token. parseUserInfo stores each account under its own
	 * select value, so an account found under key 1 there always has select 1.
	 */
	private static void syncWeiboAccount(UserProfile profile) {
		if (profile != null) {
			PlatformAccount account = profile.getPlatform(1);
			Platform sinaweibo = ShareSDK.getPlatform(SinaWeibo.NAME);
			sinaweibo.removeAccount(true);

			if (account != null && account.getSelect() == 1
					&& !TextUtils.isEmpty(account.getToken())) {

				sinaweibo.getDb().putToken(account.getToken());
				sinaweibo.getDb().putUserId(account.getUid());
				sinaweibo.showUser(null);

			}
		}
	}

	/**
	 * Only a reply with code 0 clears the session, and it does so with openLoginView true, so the
	 * context must be an Activity. A network failure or another code shows a toast and keeps the
	 * session. A JSON parse error is only printed.
	 */
	public static void logoutServer(final Context context) {
		HttpClient2.request("http://api.example/app/openapi/verify/logout", new HttpCallback() {

			@Override
			public void onFailure(Throwable error) {
				ShareHelper.showToast(context, "网络繁忙,稍后再试");
			}

			@Override
			public void onSuccess(String response) {
				try {
					TolerantJsonObject jsonResponse = new TolerantJsonObject(response);
					if (jsonResponse.getInt("code") == 0) {
						clearSession(context, true);
					} else {
						ShareHelper.showToast(context, "退出失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new BasicNameValuePair("guid", UserSession.getInstance().getGuid()),
				new BasicNameValuePair("product", Integer.toString(UserSession
						.getInstance().getContext().getApplicationInfo().processName
						.equals("com.rd.kxlp") ? 3 : 2)),
				new BasicNameValuePair("os", Integer.toString(2)));

	}

	/**
	 * Resets the push counters, notifies listeners of the logout, drops the Weibo authorization
	 * and local session, and stops comment polling. All of this happens before the optional switch
	 * to the login screen, which finishes the context and so needs an Activity.
	 */
	public static void clearSession(final Context context,
			boolean openLoginView) {
		PushCountStore.getInstance().clearDiscussCount();
		PushCountStore.getInstance().clearFansCount();
		PushCountStore.getInstance().clearLikeCount();
		ShareHelper.sendLogoutBroadcast(context);
		ShareHelper.removeSinaAccount(context);
		UserSession.getInstance().clear();
		CommentCountChecker.getInstance(context).stopPolling();
		UserSession.getInstance().clear();
		if (openLoginView) {
			Intent i = new Intent(context, UserLogin.class);
			i.putExtra("exit", true);
			context.startActivity(i);
			((Activity) context).finish();
		}
		// logout EM

		try {
			// The chat logout runs last and its exceptions are swallowed, so a chat SDK failure
			// cannot interrupt a logout whose local state is already cleared.
			ChatManager.getInstance().logout(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * When the token is null or empty, or the session is not logged in, nothing is requested and
	 * neither listener method is ever called. A rejected token (code 4) and code 2 or other server
	 * codes also call neither method.
	 */
	public static void autoLoginWithCallback(Context context,
			final TokenCheckListener listener) {

		appContext = context;
		final String token = UserSession.getInstance().getToken();
		if (!(token == null || "".equals(token))
				&& UserSession.getInstance().isLoggedIn()) {
			refreshUserInfo(context, token, new UserInfoLoadListener() {
				@Override
				public void error() {
					DialogHelper.dismissLoading();
					if (listener != null) {
						listener.onFailure2();
					}
				}

				@Override
				public void onTokenFailed() {
					UserUtils.clearSession(context, false);
				}

				@Override
				public void getUser(UserProfile user, boolean isNew_user) {
					if (listener != null) {
						listener.onSuccess2();
					}
				}

				@Override
				public void otherdata(String message) {

				}
			});
		}
	}

	/**
	 * 
	 * @param context
	 * @param action
	 *            用户行为枚举
	 */

	private static void sendUserAction(final Context context,
			final ActionType action, String fid) {
		if (false == UserSession.getInstance().isLoggedIn()) {
			// 未登录不做接口请求
			return;
		}
		// On code 0 with a "data" field, the server's text is shown as a score toast. For action E
		// it is prefixed with "欢迎回来，", so data "X" shows "欢迎回来，X". Network and parse failures are
		// silent.
		HttpClient2.request("http://api.example/app/openapi/upfile/setscore", new HttpCallback() {
			@Override
			public void onSuccess(String response) {
				try {
					TolerantJsonObject res = new TolerantJsonObject(response);
					if (res.getInt("code") == 0) {
						// 获取数据
						if (res.has("data")) {
							StringBuffer sb = new StringBuffer();
							if (action == ActionType.E) {
								sb.append("欢迎回来，");
							}
							sb.append(res.getString("data"));
							DialogHelper
									.showScoreToast(context, "", sb.toString(),
											1000);
						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new BasicNameValuePair("action", action.toString()),
				new BasicNameValuePair("guid", UserSession.getInstance()
						.getGuid()), new BasicNameValuePair("fid", fid));
	}

	/**
	 * Login is reported with an empty fid because it is not tied to any item.
	 */
	private static void sendWelcomeAction(Context context) {
		// 发送登录行为接口
		sendUserAction(context, ActionType.E, "");

	}

	public static void sendFavoriteAction(Context context, String fid) {
		sendUserAction(context, ActionType.L, fid);
	}

	/**
	 * Besides the chat action, this reports share type 2, while sendReturnAction reports type 1.
	 */
	public static void sendChatAction(Context context, String fid) {
		sendUserAction(context, ActionType.M, fid);
		uploadSimiShareType(2);
	}

	public static void sendReturnAction(Context context) {
		sendUserAction(context, ActionType.Z, "");
		uploadSimiShareType(1);

	}

	/**
	 * Fire-and-forget post on the pool. The reply is only logged, and product comes from
	 * UserSession.getProduct.
	 */
	public static void uploadSimiShareType(final int type) {
		ThreadPoolHelper.execute(new Runnable() {

			@Override
			public void run() {
				String result = HttpUtil.post(
						"http://api.example/app/openapi/video/simisharetype",
						new BasicNameValuePair("type", Integer.toString(type)),
						new BasicNameValuePair("os", Integer.toString(2)),
						new BasicNameValuePair("product", Integer
								.toString(UserSession.getInstance()
										.getProduct())));
				Logger.debug(".userutils ..simiShareType.", result);
			}
		});

	}

	/**
	 * Runs on a pool thread. The Handler's callback returns false and handles no messages; the
	 * Handler only exists to post Runnables to the main looper.
	 */
	private static void parseTokenResponse(final String token,
			final Context context, String response,
			final UserInfoLoadListener listener) {

		Handler ui = new Handler(Looper.getMainLooper(), new Handler.Callback() {
			@Override
			public boolean handleMessage(Message amsg) {

				return false;
			}
		});

		try {
			final TolerantJsonObject jsonResponse = new TolerantJsonObject(response);
			int code = jsonResponse.getInt("code");
			if (code == 0) {
				// login_token is read from the top level of the reply, not from "data". If "data"
				// is then missing, the JSONException reaches error() after the new token has
				// already been saved.
				UserSession.getInstance().setToken(
						jsonResponse.getString("login_token"));
				JSONObject json = jsonResponse.getJSONObject("data");
				UserSession.getInstance().setLastReadId(
						json.optString("last_read_id"));
				ui.post(new Runnable() {
					@Override
					public void run() {
						listener.getUser(null, false);
					}
				});
			} else if (4 == code) { // token_failed
				ui.post(new Runnable() {
					@Override
					public void run() {
						ShareHelper
								.showToast(context,
										jsonResponse.optString("message"));
						listener.onTokenFailed();
					}
				});
			} else if (2 == code) { // 提示框提示

				ui.post(new Runnable() {
					@Override
					public void run() {
						listener.otherdata(jsonResponse.optString("message"));
					}
				});
			} else { // 其他异常

				ui.post(new Runnable() {
					@Override
					public void run() {
						listener.otherdata(jsonResponse.optString("message"));
					}
				});
			}

		} catch (JSONException e1) {
			e1.printStackTrace();
			ui.post(new Runnable() {
				@Override
				public void run() {
					listener.error();
				}
			});
		}
	}

	/**
	 * Called on the loadUserInfo worker thread. Keys read with getString or getInt are required,
	 * and a missing one raises a JSONException that ends in error() with nothing saved. isNewbie
	 * stays true unless some weibolist entry matches the current product.
	 */
	private static void parseUserInfo(final Context context, String response,
			final UserInfoLoadListener listener) {

		boolean isNewbie = true;
		Handler ui = new Handler(Looper.getMainLooper(), new Handler.Callback()

		{

			@Override
			public boolean handleMessage(Message amsg) {

				return false;
			}
		});

		final UserProfile profile = new UserProfile();
		try {
			final TolerantJsonObject jsonResponse = new TolerantJsonObject(response);
			int code = jsonResponse.getInt("code");
			if (code == 0) {
				JSONObject data = jsonResponse.getJSONObject("data");// data
				// get(...).toString() accepts a guid of any JSON type, for example a number.
				profile.setGuid(data.get("guid").toString());// guid
				profile.setToken(jsonResponse.getString("login_token"));// token
				profile.setUid(data.optString("uid").toString());// uid
				String uname = data.optString("uname");
				// An empty or absent uname falls back to "秀友".
				profile.setUname(TextUtils.isEmpty(uname) ? "秀友" : uname);
				int sex = 0;
				// sex defaults to 0. An empty value or the literal "null" keeps 0, and a missing
				// or non-numeric value is swallowed by this inner catch, so sex never aborts
				// parsing.
				try {
					String sex_str = data.getString("sex");
					if (!TextUtils.isEmpty(sex_str) && !"null".equals(sex_str)){
						sex = Integer.parseInt(sex_str);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				
				profile.setSex(sex);// sex
				String birthday = data.getString("birthday");
				// Converts for example "1990年5月3日" by splitting on 年, 月 and 日 in turn to
				// "1990-5-3", without zero padding. A value containing 年 but lacking a later 月 or
				// 日 part throws an array index exception, which the JSONException handler below
				// does not catch.
				if (birthday.contains("年")) {
					String[] year_tmp = birthday.split("年");
					String[] month_tmp = year_tmp[1].split("月");
					String[] day_tmp = month_tmp[1].split("日");

					birthday = year_tmp[0] + "-" + month_tmp[0] + "-" + day_tmp[0];
				}

				profile.setBirthday(birthday);// birthday
				profile.setAvstar(data.getString("avatar"));// avatar
				profile.setRealName(data.getString("machine_code"));// machine_code
				profile.setAddress(data.getString("citysf"));// citysf
				profile.setPhone(data.getString("telphone"));// telphone
				profile.setNickname(data.getString("ctime"));// ctime
				profile.setArear(data.getString("citys"));// citys
				profile.setId(data.getString("number"));// number
				profile.setInfo(data.getString("summary"));
				profile.setHasPwd(data.getInt("haspassword"));// 是否有密码
				profile.setAudioUrl(data.optString("audiourl", ""));
				profile.setLastReadId(data.optString("last_read_id"));
				profile.setEmail(data.getString("email"));
				JSONArray array = data.optJSONArray("weibolist");

				// Drops any Weibo authorization left from a previous user before reading the list;
				// syncWeiboAccount restores it later for select 1.
				ShareSDK.getPlatform(SinaWeibo.NAME).removeAccount(true);
				if (array != null && array.length() > 0) {
					for (int i = 0, len = array.length(); i < len; i++) {
						JSONObject item = array.getJSONObject(i);
						// Only entries whose product string equals the current product count. For
						// weibotype 2 the uid is replaced by openid. Accounts are keyed by
						// weibotype, so a later entry with the same type overwrites an earlier
						// one.
						if (item.getString("product").equals(
								Integer.toString((UserSession.getInstance()
										.getProduct())))) {
							PlatformAccount account = new PlatformAccount();
							account.setSelect(item.getInt("weibotype"));
							account.setToken(item.getString("weibotoken"));
							account.setUid(item.getString("weibouid"));
							if (account.getSelect() == 2) {

								account.setUid(item.getString("openid"));

							}
							profile.putPlatform(account.getSelect(), account);
							isNewbie = false;
						}
					}

				}
				// The profile is saved before sendWelcomeAction and getUserConfig because both
				// read login state and guid from UserSession.
				UserSession.getInstance().saveProfile(profile);
				sendWelcomeAction(context);
				getUserConfig();
				// isNewbie is reassigned in the loop, so it is copied into a final local for the
				// Runnable.
				final boolean isNewbie_use = isNewbie;
				// On the main thread this broadcasts, hands over the profile, and only then starts
				// the chat login.
				ui.post(new Runnable() {
					@Override
					public void run() {
						ShareHelper.sendLogoutBroadcastAlt(context);
						listener.getUser(profile, isNewbie_use);
						loginEMChat(context, profile);
					}
				});

			} else if (4 == code) { // token_failed
				ui.post(new Runnable() {
					@Override
					public void run() {

						ShareHelper
								.showToast(context,
										jsonResponse.optString("message"));
						listener.onTokenFailed();
					}
				});

			} else if (2 == code) { // 提示框提示
				ui.post(new Runnable() {
					@Override
					public void run() {
						listener.otherdata(jsonResponse.optString("message"));
					}
				});

			} else { // 其他异常
				ui.post(new Runnable() {
					@Override
					public void run() {
						listener.otherdata(jsonResponse.optString("message"));
					}
				});

			}

		} catch (JSONException e1) {
			e1.printStackTrace();
			ui.post(new Runnable() {
				@Override
				public void run() {
					listener.error();
				}
			});

		}

	}

	/**
	 * The chat account id is the profile's "number" value, and its password is the lowercase MD5
	 * hex of that id. If ChatManager cannot initialise, the login is skipped. On success it stores
	 * the credentials and sets nick and avatar on the cached chat user. Chat errors are only
	 * logged and do not affect the app login.
	 */
	private static void loginEMChat(final Context context, UserProfile profile) {
		final String userId = profile.getId();
		// 环信用户不能为空
		final String password = UploadUtil.md5Hex(userId).toLowerCase();
		Logger.debug("UserUtils", "loginEMChat:" + userId);
		if (userId == null || password == null) {
			return;
		}
		try {
			ChatManager.init(context.getApplicationContext());
		} catch (Exception e1) {
			e1.printStackTrace();
			return;
		}
		EMChatManager.getInstance().login(userId, password, new EMCallBack() {
			@Override
			public void onSuccess() {
				ChatManager.getInstance().setUserName(userId);
				ChatManager.getInstance().setPassword(password);
				User env_user = ChatSessionStarter.getUserInfo(userId);
				env_user.setNick(profile.getUname());
				env_user.setAvatar(profile.getAvstar());

			}

			@Override
			public void onProgress(int progress, String status) {
			}

			@Override
			public void onError(int code, String message) {
				Logger.debug("UserUtils", "Login EM failed,code:" + code
						+ ",msg:" + message);
			}
		});
	}

	/**
	 * Runs only while logged out; the fire-and-forget post sends os as 1 and ignores the reply.
	 */
	public static void deleteDeviceToken(final Context context) {
		// 已经登录不做任何操作
		if (UserSession.getInstance().isLoggedIn())
			return;

		ThreadPoolHelper.execute(new Runnable() {
			@Override
			public void run() {
				String deviceToken = XGPushConfig.getToken(context);
				HttpUtil
						.post("http://api.example/app/openapi/user/deldevicetoken",
								new BasicNameValuePair("devicetoken",
										deviceToken),
								new BasicNameValuePair("product", Integer
										.toString(UserSession.getInstance()
												.getProduct())),
								new BasicNameValuePair("os", Integer.toString(1)));
			}
		});
	}

	/**
	 * Fully synchronous: two blocking HTTP calls run on the caller's thread, so call this off the
	 * main thread. It first fetches an upload URL (result 1, URL in "data"), then uploads the file
	 * as "upfile". On result 1 it stores "useravatar" in the session before reporting it. Every
	 * other path calls onFailure exactly once when a listener is given.
	 */
	public static void uploadAvatar(final String bitmapPath,
			final AvatarUploadListener listener) {
		if (!new File(bitmapPath).exists()) {

			Logger.debug("头像更改", "没有頭像文件");
			if (listener != null) {
				listener.onFailure();
			}
			return;
		}
		String result = HttpUtil.post(
				"http://api.example/app/openapi/user/getavataruploadpath",
				new org.apache.http.NameValuePair[] { new BasicNameValuePair(
						"guid", UserSession.getInstance().getGuid()) });
		if (result != null) {
			try {
				TolerantJsonObject res = new TolerantJsonObject(result);
				if (1 == res.getInt("result")) {
					Logger.debug("GETAVATARUPLOADPATH", result);
					String uploadUrl = res.getString("data");
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("upfile", bitmapPath));
					String uploadResult = HttpUtil.upload(uploadUrl,
							params, new BasicNameValuePair("guid", UserSession
									.getInstance().getGuid()));
					if (!TextUtils.isEmpty(uploadResult)) {
						TolerantJsonObject result2 = new TolerantJsonObject(uploadResult);
						Logger.debug("头像更改", uploadResult);
						if (result2.getInt("result") == 1) {
							UserSession.getInstance().setAvstar(
									result2.getString("useravatar"));
							if (listener != null) {
								listener.onSuccess(result2
										.getString("useravatar"));
							}

						} else {
							if (listener != null) {
								listener.onFailure();
							}

						}
					} else {
						if (listener != null) {
							listener.onFailure();
						}
					}

				} else {
					if (listener != null) {
						listener.onFailure();
					}
				}
			} catch (JSONException e) {
				if (listener != null) {
					listener.onFailure();
				}
				e.printStackTrace();

			}
		} else {
			if (listener != null) {
				listener.onFailure();
			}
		}

	}

	/**
	 * When logged out nothing is sent and the callback is never invoked; getIdolStatus behaves the
	 * same. The neighbouring list, search and delete calls have no such check.
	 */
	public static void setIdol(HttpCallback callback, String fguid) {
		if (UserSession.getInstance().isLoggedIn()) {
			HttpClient2.request("http://api.example/app/openapi/mutual/setidol", callback,
					new BasicNameValuePair("guid", UserSession.getInstance()
							.getGuid()), new BasicNameValuePair("fguid", fguid));
		}
	}

	public static void getFriendList(HttpCallback callback, String guid,
			int page) {
		HttpClient2.request("http://api.example/app/openapi/mutual/getfriend", callback,
				new BasicNameValuePair("myguid", UserSession.getInstance()
						.getGuid()), new BasicNameValuePair("guid", guid),
				new BasicNameValuePair("page", Integer.toString(page)));
	}

	public static void searchUsers(HttpCallback callback, String keyword,
			int page) {
		HttpClient2.request("http://api.example/app/openapi/mutual/finduser", callback,
				new BasicNameValuePair("guid", UserSession.getInstance()
						.getGuid()), new BasicNameValuePair("keyword", keyword),
				new BasicNameValuePair("page", Integer.toString(page)));
	}

	public static void deleteIdol(HttpCallback callback, String fguid) {
		HttpClient2.request("http://api.example/app/openapi/mutual/delidol", callback,
				new BasicNameValuePair("guid", UserSession.getInstance()
						.getGuid()), new BasicNameValuePair("fguid", fguid));
	}

	public static void deleteMedia(HttpCallback callback) {
		// The signature is the lowercase MD5 hex of the lowercase MD5 hex of "<guid>_<salt>_1".
		// The trailing 1 matches the "type" parameter, so both must change together.
		StringBuffer sb = new StringBuffer();
		sb.append(UserSession.getInstance().getGuid());
		sb.append("_");
		sb.append("SIGN_SALT");
		sb.append("_");
		sb.append("1");
		String signature = UploadUtil
				.md5Hex(UploadUtil.md5Hex(sb.toString()).toLowerCase()).toLowerCase();
		HttpClient2.request("http://api.example/app/openapi/mutual/delmedia", callback,
				new BasicNameValuePair("guid", UserSession.getInstance()
						.getGuid()), new BasicNameValuePair("type", "1"),
				new BasicNameValuePair("signature", signature));
	}

	/**
	 * myguid is the viewer and guid is the profile being opened. The request is bound to the given
	 * activity through requestWithActivity.
	 */
	public static void getUserCenter(Activity contxt, HttpCallback callback,
			String guid) {
		HttpClient2
				.requestWithActivity(contxt,
						"http://api.example/app/openapi/mutual/usercenter2",
						callback,
						new BasicNameValuePair("myguid", UserSession
								.getInstance().getGuid()),
						new BasicNameValuePair("guid", guid));
	}

	public static void getIdolStatus(HttpCallback callback, String guid) {
		if (UserSession.getInstance().isLoggedIn()) {
			HttpClient2.request("http://api.example/app/openapi/mutual/getidolstatus", callback,
					new BasicNameValuePair("myguid", UserSession.getInstance()
							.getGuid()), new BasicNameValuePair("guid", guid));
		}
	}

	/**
	 * Signs guid, type and value joined with fixed separators using the same double MD5. The local
	 * PushSettings change only after the server answers result 1, so local settings follow the
	 * server. Boolean types count only exactly "T" as on. When logged out the signature is
	 * computed but nothing is sent.
	 */
	public static void setUserConfig(final ConfigType type, final String val) {

		StringBuilder temp = new StringBuilder();
		temp.append(UserSession.getInstance().getGuid());
		temp.append("_rd_");
		temp.append(type.toString());
		temp.append("_@_");
		temp.append(val);
		String signature = UploadUtil.md5Hex(
				UploadUtil.md5Hex(temp.toString()).toLowerCase()).toLowerCase();

		if (UserSession.getInstance().isLoggedIn()) {
			HttpClient2.request("http://api.example/app/openapi/mutual/setuserconfig", new HttpCallback() {

				@Override
				public void onSuccess(String response) {
					try {
						if (!TextUtils.isEmpty(response)) {
							TolerantJsonObject jsonResponse = new TolerantJsonObject(
									response);
							if (jsonResponse != null
									&& jsonResponse.getInt("result") == 1) {
								if (type == ConfigType.IDOLOPEN) {
									PushSettings.getInstance().setIdolOpen(
											val.equals("T"));
								} else if (type == ConfigType.FRIENDOPEN) {
									PushSettings.getInstance().setFriendOpen(
											val.equals("T"));
								} else if (type == ConfigType.OBSERVER) {
									PushSettings.getInstance().setObserverMode(
											val);
								} else if (type == ConfigType.CHAT) {
									PushSettings.getInstance().setChatMode(val);
								} else if (type == ConfigType.PUSHER) {
									PushSettings.getInstance().setPusherMode(
											val);
								} else if (type == ConfigType.PUSHTIME) {
									PushSettings.getInstance().setPushTime(val);
								} else if (type == ConfigType.FAV) {
									PushSettings.getInstance().setFavOpen(
											val.equals("T"));
								} else {
									Logger.debug(
											"other  ",
											"其他状态http://api.example/app/openapi/mutual/setuserconfig");
								}

							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}, new BasicNameValuePair("guid", UserSession.getInstance()
					.getGuid()), new BasicNameValuePair("type", type
					.toString()), new BasicNameValuePair("val", val),
					new BasicNameValuePair("signature", signature));
		}
	}

	/**
	 * The reply is applied to PushSettings by configCallback; it is requested only while logged
	 * in.
	 */
	public static void getUserConfig() {
		if (UserSession.getInstance().isLoggedIn()) {
			HttpClient2.request("http://api.example/app/openapi/mutual/getuserconfig", configCallback,
					new BasicNameValuePair("guid", UserSession.getInstance()
							.getGuid()));
		}
	}

	/**
	 * listener must be non-null; every path calls exactly one of its methods. A network error
	 * gives the busy message, and an empty or unparsable reply gives the server-busy message. A
	 * non-zero code passes the server's message on, and if that message is missing the resulting
	 * JSONException also gives the server-busy message.
	 */
	public static void authorizeDiscuss(final DiscussAuthListener listener,
			String fid) {
		HttpClient2.request("http://api.example/app/openapi/upfile/discussauth", new HttpCallback() {
			@Override
			public void onFailure(Throwable error) {
				listener.onFailure("网络繁忙,稍后再试");
			}

			@Override
			public void onSuccess(String response) {
				if (!TextUtils.isEmpty(response)) {
					try {
						TolerantJsonObject jsonResponse = new TolerantJsonObject(response);
						if (jsonResponse != null
								&& jsonResponse.getInt("code") == 0) {
							listener.onSuccess();
						} else {
							listener.onFailure(jsonResponse.getString("message"));
						}

					} catch (JSONException e) {
						listener.onFailure("服务器繁忙,请稍后重试");
						e.printStackTrace();
					}
				} else {
					listener.onFailure("服务器繁忙,请稍后重试");
				}
			}
		}, new BasicNameValuePair("guid", UserSession.getInstance().getGuid()),
				new BasicNameValuePair("fid", fid));
	}

	/**
	 * Ids 1, 3 and 4 map to Sina Weibo, QQ and Wechat. Any other id, including 2, returns null, so
	 * callers must check the result.
	 */
	public static Platform getPlatform(int platformId) {
		Platform platform = null;
		switch (platformId) {
		case 1:
			platform = ShareSDK.getPlatform(SinaWeibo.NAME);
			break;
		case 3:
			platform = ShareSDK.getPlatform(QQ.NAME);
			break;
		case 4:
			platform = ShareSDK.getPlatform(Wechat.NAME);
			break;

		default:
			break;
		}
		return platform;
	}

	/**
	 * Inverse of getPlatform, so getPlatformId(getPlatform(3)) is 3. Unknown platforms give -1,
	 * and platform must be non-null.
	 */
	public static int getPlatformId(Platform platform) {

		return TextUtils.equals(platform.getName(), SinaWeibo.NAME) ? 1
				: TextUtils.equals(platform.getName(), QQ.NAME) ? 3 : TextUtils
						.equals(platform.getName(), Wechat.NAME) ? 4 : -1;
	}

	public static void uploadLocation(Context context, String fid,
			VideoPlatform videoPlatForm) {

		startLocationUpload(context, fid, videoPlatForm);

	}

	static void startLocationUpload(final Context context, final String fid,
			VideoPlatform videoPlatForm) {
		// Posting with zero delay to the main looper makes LocationHelper get created and
		// requested on the main thread even when this is called from a worker.
		new Handler(context.getMainLooper()).postDelayed(new Runnable() {

			@Override
			public void run() {

				LocationHelper helper = new LocationHelper(context);
				helper.setListener(new LocationHelper.LocationCallback() {

					@Override
					public void onLocation(double longitude, double latitude,
							final String address) {
						// Either coordinate being exactly 0 drops the fix, so longitude 0 with
						// latitude 30 is not uploaded either.
						if (longitude == 0 || latitude == 0)

						{
							// 0,0经纬度的不传
							return;
						}
						final String longitude_s = Double.toString(longitude);
						final String latitude_s = Double.toString(latitude);
						// The upload is a blocking post, so it is moved off the location callback
						// onto the pool; the reply is only logged.
						ThreadPoolHelper.execute(new Runnable() {

							@Override
							public void run() {
								String result = HttpUtil.post(
										"http://api.example/app/openapi/upfile/uploadcoord",
										new BasicNameValuePair("guid",
												UserSession.getInstance()
														.getGuid()),
										new BasicNameValuePair("fid", fid),
										new BasicNameValuePair("longitude",
												longitude_s),
										new BasicNameValuePair("latitude",
												latitude_s), new BasicNameValuePair("address",address));
								Logger.debug("uplocation..", result);
							}
						});
					}
				});

				helper.requestLocation();

			}
		}, 0);
	}

	/**
	 * No login check: the current session guid is sent whatever it holds.
	 */
	public static void setBlacklist(String fguid, HttpCallback callback) {
		HttpClient2.request("http://api.example/app/openapi/mutual/setblacklist", callback,
				new BasicNameValuePair("fguid", fguid),
				new BasicNameValuePair("guid", UserSession.getInstance()
						.getGuid()));

	}

	/**
	 * Blocking post. It returns the raw server reply, or the literal "failed" when the push
	 * service has no token yet, so a server body of "failed" cannot be told apart. Product here
	 * comes from StorageUtils, not UserSession.
	 */
	public static String uploadDeviceToken(Context context) {
		String token = XGPushConfig.getToken(context);
		if (!TextUtils.isEmpty(token)) {
			String result = HttpUtil.post(
					"http://api.example/app/openapi/verify/uploaddevicetoken", new BasicNameValuePair(
							"devicetoken", token), new BasicNameValuePair("os",
							"2"), new BasicNameValuePair("product",
							Integer.toString(StorageUtils.getProductType())));
			return result;
		} else {
			return "failed";
		}
	}
}
