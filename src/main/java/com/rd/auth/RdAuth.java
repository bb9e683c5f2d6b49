/*
 * Holds a process-wide app key, secret and Context, and gates features through native code. init
 * checks its arguments, then passes the key, a signed parameter string and the previously stored
 * secret to native checkAppkey. The checkAuth methods reach native enableItem only after init has
 * passed its checks. requestLiveRtmp asks native code for a push address, and getJniRtmp keeps the
 * last live id in the "data" preferences and broadcasts the raw result.
 */
package com.rd.auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.rd.upload.UploadUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RdAuth {
	private static boolean initialized = false;
	private static Context context;
	private static String appKey;
	private static String appSecret;

	public static void init(Context _context,String _appKey,String _appSecret){
		if (_context == null) {
			Log.e("RdAuth", "init failed _context is null");
			initialized = false;
			return;
		}
		if (TextUtils.isEmpty(_appKey) || TextUtils.isEmpty(_appSecret)) {
			Log.e("RdAuth", "init failed appKey or AppSecret is null");
			initialized = false;
			return;
		}
		// The flag is set before the native check, so it reflects only the argument checks here,
		// not what checkAppkey decides.
		initialized = true;
		appKey = _appKey;
		appSecret = _appSecret;
		// context must be set before getStoredAppSecret, which reads the preferences through it;
		// on first run that value is empty and the current secret is used as the old one.
		context = _context;
		String oldAppSecret = getStoredAppSecret();
		if (TextUtils.isEmpty(oldAppSecret)) {
			oldAppSecret = appSecret;
		}
		// Only the native call and the signature see the truncated secret; the field and the
		// old-secret fallback keep the full value, so a 40-character secret is signed as its first
		// 32 characters.
		if (_appSecret.length() > 32) {
			_appSecret = _appSecret.substring(0, 32);
		}
		checkAppkey(_appKey, _appSecret, context.getPackageName(), buildAuthParams(_appKey,_appSecret), oldAppSecret);
	}
	public static void initFromStored() {
		// Reuses the values from the last init that passed its checks, because failed calls leave
		// the fields unchanged.
		init(context, appKey, appSecret);
	}
	/**
	 * 生成校验参数串：Appkey、Nonce、Timestamp、Signature
	 */
	private static String buildAuthParams(String appKey, String appSecret) {
		String nonce = "1234566";
		String timestamp = Long.toString(System.currentTimeMillis());
		// Output looks like "Appkey:<key>_Nonce:<nonce>_Timestamp:<ms>_Signature:<sig>", where sig
		// is UploadUtil.md5Hex of secret, nonce and timestamp joined in that order, so it changes
		// with every millisecond.
		String signture = UploadUtil.md5Hex(appSecret + nonce + timestamp);
		StringBuilder sb = new StringBuilder();
		sb.append("Appkey");
		sb.append(":");
		sb.append(appKey);
		sb.append("_");
		sb.append("Nonce");
		sb.append(":");
		sb.append(nonce);
		sb.append("_");
		sb.append("Timestamp");
		sb.append(":");
		sb.append(timestamp);
		sb.append("_");
		sb.append("Signature");
		sb.append(":");
		sb.append(signture);
		return sb.toString();
	}

	private static void saveData(String appSecret) {
		SharedPreferences settings = context.getSharedPreferences("data",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor localEditor = settings.edit();
		localEditor.putString("appSecret", appSecret);
		localEditor.commit();
	}

	private static String getStoredAppSecret() {
		SharedPreferences settings = context.getSharedPreferences("data",
				Context.MODE_PRIVATE);
		return settings.getString("appSecret", "");
	}
	private static String getLastLiveId(){
		SharedPreferences settings = context.getSharedPreferences("data",
				Context.MODE_PRIVATE);
		return settings.getString("lastLiveId", "");
	}
	private static void saveLastLiveId(String liveid){
		if (context != null) {
			SharedPreferences settings = context.getSharedPreferences("data",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor localEditor = settings.edit();
			localEditor.putString("lastLiveId", liveid);
			localEditor.commit();
		}
	}
	private static native void checkAppkey(String appKey, String appSecret,
			String pkgName, String params, String oldAppSecret);
	public static native boolean inited();

   private static native int enableItem(int resId);
   /**
    * 未初始化时返回 1
    */
   private static int authorizeItem(int mId){
	   // Returns 1 without asking native code when init never passed its checks; otherwise the
	   // native result for the item id is returned as is.
	   if(initialized)
		   return enableItem(mId);
	   else{
		   Log.e("RdAuth","\u5c1a\u672a\u6388\u6743init failed _context or appkey is null");
		   return 1;
	   }
   }
	public static int checkBaseAuth() {
		return authorizeItem(0);
	}

	public static int checkAuthOne() {
		return authorizeItem(1);
	}

	public static int checkAuthThree() {
		return authorizeItem(3);
	}

	public static int checkAuthFour() {
		return authorizeItem(4);
	}


	/**
	 * 若存在上次的直播 ID，先关闭它，500ms 后再请求推流地址
	 */
	public static void requestLiveRtmp(final String liveId) {
		String lastLiveId = getLastLiveId();
		if(!TextUtils.isEmpty(lastLiveId)){
			LiveManager.closeLive(lastLiveId);
			// new Handler() binds to the calling thread's Looper, so this path needs a thread that
			// has one; the new request goes out 500 ms after the old live id is closed.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					RdAuth.getLiveRtmp(liveId);
				}
			}, 500);
		}else{
			RdAuth.getLiveRtmp(liveId);
		}
	}
	private static native void getLiveRtmp(String liveId);


	/**
	 * 处理推流地址结果并发送广播
	 */
	private static void getJniRtmp(String data){
		// Code 200 stores data.liveid, or empty when absent; any other code closes the stored live
		// id and clears it. A missing field throws JSONException, which is caught, leaving the
		// stored id as it was.
		if(!TextUtils.isEmpty(data)){
			try {
				JSONObject jdata = new JSONObject(data);
				int code = jdata.getInt("code");
				if(code==200){
					String liveid = jdata.getJSONObject("data").optString("liveid", "");
					saveLastLiveId(liveid);
				}else{
					String lastLiveId = getLastLiveId();
					if(!TextUtils.isEmpty(lastLiveId)){
						LiveManager.closeLive(lastLiveId);
						saveLastLiveId("");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// The broadcast is sent in every case, even for empty data or a parse failure, with the
		// raw string under "pushrtmpdata".
		Intent intent = new Intent("thisrdjnirtmp\u63a8\u6d41\u5730\u5740");
		intent.putExtra("pushrtmpdata", data);
		context.sendBroadcast(intent);
	}


}
