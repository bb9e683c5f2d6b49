/*
 * Builds the query URLs for the app's web pages and configures WebViews to show them. Every URL
 * builder appends a shared query string of product, OS code 2, location, app version and push
 * token, and most also append the session guid. That query string reads the context stored by
 * init, so init must run before any URL builder is called. onPlayVideo fetches one video's details
 * over HTTP, shows a loading dialog while it waits, and hands the parsed item to a Loader
 * callback.
 */
package com.rd.web;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.rd.lib.storage.AppContext;
import com.rd.model.IVideoItemInfo;
import com.rd.model.ParseJsonUtils;
import com.rd.net.HttpCallback;
import com.rd.upload.TolerantJsonObject;
import com.rd.user.UserSession;
import com.rd.util.DialogHelper;
import com.rd.util.UploadApi;
import com.rd.utils.LocationUtils;
import com.tencent.android.tpush.XGPushConfig;

import org.json.JSONException;
import org.json.JSONObject;

/** WEB初始化配置类.
 */
public class WebUtils{
	/**
	 * Set only by init; getBase reads it for the version name and push token.
	 */
	private static Context mcontext; 
	private WebUtils(){ 
		
	}
	/**
	 * The channel goes after the shared query, so the result looks like
	 * "...index?product=...&guid=...&channel=X".
	 */
	public static String webIndex(Context context){
		String channel = AppContext.getChannel(context);
		return "http://video.example/app/openapi/webapp/index" +WebUtils.getBaseParam()+"&channel="+channel;
	}
	public static String themevideolist(Context context,int themeId,boolean visible) {
		String url="http://video.example/app/openapi/webapp/themevideolist2" +WebUtils.getBaseParam()+"&theme="+themeId;
		// The share=1 flag is added only when visible is true.
		if(visible) {
			url+="&share=1";
		}
		return url;
	}
	public static void init(WebView webview,Context context){ 
		mcontext=context;
		
		//支持javascript
	    webview.getSettings().setJavaScriptEnabled(true);
	    webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
	    webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
	    // Network type 0 is treated as offline: cached pages are preferred and the network is used
	    // only on a cache miss.
	    if (AppContext.getNetworkType(context) == 0){
	    	 //如果没有网络则使用本地缓存
			 webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
	    }else{
			 webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
	    }
	    webview.getSettings().setBuiltInZoomControls(true); 
	    webview.getSettings().setAllowFileAccess(true);
	    // 开启DOM storage API 功能  
	    webview.getSettings().setDomStorageEnabled(true);
	    //开启database storage API功能  
	    webview.getSettings().setDatabaseEnabled(true);  
	    // Web database and application cache live in two separate private app directories obtained
	    // from the stored context.
	    String cacheDirPath = mcontext.getDir("rd_database", Context.MODE_PRIVATE).getPath();  
	    //设置数据缓存路径  
	    webview.getSettings().setDatabasePath(cacheDirPath);  
	    //开启Application Cache功能  
	    webview.getSettings().setAppCacheEnabled(true); 
	    //设置Application caches缓存目录  
	    String appCacheDir = mcontext.getDir("rd_cache", Context.MODE_PRIVATE).getPath();  
	    webview.getSettings().setAppCachePath(appCacheDir);  
	    //设置 Application Caches 缓存最大为8M
	    webview.getSettings().setAppCacheMaxSize(1024*1024*8);  
	    webview.getSettings().setAppCacheEnabled(true);
	}
	/**
	 * Shared query plus the current session's guid; builders that carry their own guid parameter
	 * use getBase instead.
	 */
	private static String getBaseParam(){
		return  getBase()+"&guid="+UserSession.getInstance().getGuid();
	}
	/**
	 * Starts with '?', so each caller adds further parameters with '&'; location and token are
	 * read on every call, so each URL reflects the values current when it is built.
	 */
	private static String getBase(){
		return "?product="+UserSession.getInstance().getProduct()+"&os=2&longitude="
				+Double.toString(LocationUtils.getLongitude())+"&latitude="+Double.toString(LocationUtils.getLatitude())+"&versions="
				+AppContext.getVersionName(mcontext)+"&devicetoken="+XGPushConfig.getToken(mcontext);
	}
	public static String hotlist(){ 
		return "http://video.example/app/openapi/webapp/hotlist2"+WebUtils.getBaseParam();
	}
	public static String guangchang() { // 广场
		return "http://video.example/app/openapi/webapp/guangchang2"+WebUtils.getBaseParam();
	} 
	public static String nearbylist(){
		return "http://video.example/app/openapi/webapp/nearbylist3"+WebUtils.getBaseParam();
	}
	public static String dynamiclist(){
		return "http://video.example/app/openapi/webapp/dynamiclist2"+WebUtils.getBaseParam();
	}
	public static String blacklist(){
		return "http://video.example/app/openapi/webapp/blacklist"+WebUtils.getBaseParam();
	}
	/** The editor's theme list; param names the themes already downloaded. */
	public static String themelist(String param){
		// param is appended unescaped after '&', so it must already be in key=value form.
		return "http://video.example/app/openapi/theme/list"+WebUtils.getBaseParam()+"&"+param;
	}
	public static String singerlist(){
		return "http://video.example/app/openapi/music/singerlist"+WebUtils.getBaseParam();
	}
	/** The transition store page; the caller appends the downloaded ones (transitidstr). */
	public static String transitionlist(){
		return "http://video.example/app/openapi/webapp/transitionlist"+WebUtils.getBaseParam();
	}
	public static String fanlist(String guid){
		return "http://video.example/app/openapi/webapp/fanslist"+WebUtils.getBase()+" &guid="+guid+"&myguid="+UserSession.getInstance().getGuid();
	}
	/**
	 * myguid is always the session user; the session token is added only when guid matches the
	 * session's guid, so viewing another user's page never carries it. guid must not be null
	 * because equals is called on it.
	 */
	public static String personal(String guid,int type){
		String url="http://video.example/app/openapi/webapp/personal3"+WebUtils.getBase()+" &guid="+guid+"&myguid="+UserSession.getInstance().getGuid()+"&item="+Integer.toString(type);
		if (guid.equals(UserSession.getInstance().getGuid())) {
			url+="&token="+UserSession.getInstance().getToken();
		}
		return url;
	}
	public static String mvlist(String mvids){
		// mvids is appended unescaped as mvidstr; osstr=2 is added besides the os=2 already in the
		// shared query.
		return "http://video.example/app/openapi/music/mvlist"+WebUtils.getBase()+"&osstr=2&mvidstr="+mvids;
	}
	public static String messagelist(char type){
		// type is appended as a single character, so a char '1' gives "&type=1".
		return "http://video.example/app/openapi/webapp/messagelist2"+WebUtils.getBaseParam()+"&type="+type;
	}
	/**
	 * Receives the parsed video item once onPlayVideo succeeds.
	 */
	public interface Loader{
		public void onPlayVideo(IVideoItemInfo info);
	}
	/**
	 * The loading dialog opens in onStart and closes in onFinish whatever the outcome.
	 */
	public static void onPlayVideo(final Activity activity, final String vid, final Loader loader) {
		UploadApi.fetchUploadInfo(vid, new HttpCallback() {
			@Override
			public void onStart() {
				DialogHelper.showLoading(activity, "加载中...");
			}
			@Override
			public void onFinish() {
				DialogHelper.dismissLoading();
			}
			@Override
			public void onSuccess(int statusCode, String content) {
				// Empty content, a null parsed item or a JSONException all end without calling the
				// loader; only the stack trace is printed.
				if (!TextUtils.isEmpty(content)) {
					try {
						TolerantJsonObject json = new TolerantJsonObject(content);
						if (null != json) {
							// The item is parsed from the response's "data" object.
							JSONObject jdata = json.getJSONObject("data");
							IVideoItemInfo info = ParseJsonUtils.ParseToVideoItem(jdata);
							if (null != info) {
								// The dialog is dismissed before the loader runs, as well as in
								// onFinish.
								DialogHelper.dismissLoading();
								if (null != loader) {
									loader.onPlayVideo(info);
								}
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}
}
