/*
 * Static helpers used across the app. They format durations and relative times, copy files and
 * build paths under the storage and cache directories, and start screens: an external video
 * player, the main page, the message page, video details, and the personal and fans pages. The
 * personal and fans pages are opened only when UserSession reports a login, and an empty guid is
 * rejected with a toast. shareVideo fills a OnekeyShare dialog from a VideoItem and prefers a
 * local screenshot over remote image URLs. formatDuration reuses one static StringBuilder and
 * Formatter.
 */
package com.rd.kx.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.rd.util.AppInitializer;
import com.rd.xpk.editor.util.Logger;
import com.rd.util.ShareHelper;
import com.rd.lib.storage.StorageUtils;
import com.rd.kx.KxspFanActivity;
import com.rd.kx.KxspMessageChildActivity;
import com.rd.kx.KxspPersonalActivity;
import com.rd.kx.MainActivity;
import com.rd.kx.VideoDetailActivity;
import com.rd.media.modal.VideoItem;
import com.rd.kx.resources.ResourceIds;
import com.rd.model.IVideoItemInfo;
import com.rd.model.VideoPlatform;
import com.rd.user.UserSession;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Formatter;
import java.util.Locale;

/**
 * @description 视频相关公共函数类
 */
@SuppressLint("DefaultLocale")
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class VideoUtils {
	private static boolean sInitialized = false;
	public static boolean debugEnabled = false;
	private static Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Every formatDuration call writes into this one builder through timeFormatter. Each call
	 * clears it first, and the String each call returns is taken from its contents.
	 */
	private static final StringBuilder timeBuilder = new StringBuilder();
	private static final Formatter timeFormatter = new Formatter(timeBuilder, Locale.getDefault());
	/**
	 * Runs AppInitializer first and then ShareHelper.loginAndLoad with the given context.
	 */
	public static void init(Context context) {
		AppInitializer.initialize();
		ShareHelper.loginAndLoad(context, 2);
	}

	public static File getImageCacheDir() {
		// The imageCache folder is created on demand, so callers get a directory that exists
		// unless mkdirs fails.
		File file = new File(StorageUtils.getStorageDir(), "imageCache/");
		if (!file.exists())
			file.mkdirs();
		return file;
	}

	public static String formatDuration(long time) {
		return formatDuration(time, false);
	}

	/**
	 * The result is mm:ss, or hh:mm:ss when there is at least one hour or format_h is true.
	 * Milliseconds are dropped by integer division. Example: 3725000 ms gives 3725 s, which is
	 * hours 1, minutes 2, seconds 5, so "01:02:05". 65000 ms gives "01:05".
	 */
	public static String formatDuration(long time, boolean format_h) {
		int totalSeconds = (int) (time / 1000);

		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;

		// The builder is cleared because Formatter appends to it; without this, the output of
		// earlier calls would be prefixed.
		timeBuilder.setLength(0);
		return (hours > 0 || format_h) ? timeFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString() : timeFormatter.format("%02d:%02d", minutes, seconds).toString();
	}

	/** How long ago a moment in milliseconds was: "刚刚", "N分钟前", "N小时前", or its date after a day. */
	public static String formatUpdateTime(long time) {
		// Example: a time 90 minutes ago gives "1小时前", and 1500 minutes ago (at least 1440) falls
		// through to formatDate. A time in the future gives a negative count, which is below 1, so
		// it reads "刚刚".
		long minutes = (System.currentTimeMillis() - time) / 60000;
		if (minutes < 1) {
			return "刚刚";
		} else if (minutes < 60) {
			return minutes + "分钟前";
		} else if (minutes < 24 * 60) {
			return minutes / 60 + "小时前";
		}
		return com.rd.util.TimeFormatter.formatDate(String.valueOf(time));
	}

	public static void openVideoWithPlayer(final Context context, String path) {
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), "video/*");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}



	/**
	 * 复制单个文件
	 *
	 * @param sourceFile
	 *            源文件
	 * @param targetFile
	 *            目标文件
	 * @param overwrite
	 *            Boolean 是否覆写
	 * @return 错误代码
	 */
	public static int copyFile(File sourceFile, File targetFile, Boolean overwrite) {
		// Return codes: -1 when the source is missing, -2 when it is not a regular file, -3 when
		// it is unreadable, 0 when space is short or the copy throws, and 1 on success.
		if (!sourceFile.exists())
			return -1;

		if (!sourceFile.isFile())
			return -2;

		if (!sourceFile.canRead())
			return -3;

		if (!targetFile.getParentFile().exists())
			targetFile.getParentFile().mkdirs();

		// More than 20 MB must remain free after the copy. Example: 100 MB free and an 85 MB
		// source leave 15 MB, so the method returns 0 without copying.
		if (targetFile.getParentFile().getFreeSpace() - sourceFile.length() <= 20 * 1024 * 1024)
			return 0;

		if (targetFile.exists() && overwrite)
			targetFile.delete();

		try {
			FileInputStream fis = new FileInputStream(sourceFile);
			FileOutputStream fos = new FileOutputStream(targetFile);
			byte[] temp = new byte[4096];
			int i = 0;

			// Copies in 4096-byte chunks until read returns -1 at end of stream.
			while ((i = fis.read(temp)) > 0)
				fos.write(temp, 0, i);

			fis.close();
			fos.close();

			return 1;
		} catch (Exception e) {
			// Any exception during the copy removes the partial target and the method returns 0.
			if (targetFile.exists())
				targetFile.delete();
		}

		return 0;
	}

	/**
	 * Reads the activity's label from the PackageManager; if the lookup throws, the caller's
	 * defaultValue is returned unchanged.
	 */
	public static CharSequence getActivityLabel(Activity activity, CharSequence defaultValue) {
		try {
			PackageManager pm = activity.getPackageManager();
			ActivityInfo activityInfo = pm.getActivityInfo(activity.getComponentName(), 0);
			defaultValue = activityInfo.loadLabel(activity.getPackageManager());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return defaultValue;
	}

	private static final String[] excludedDevices = { "MI-ONE Plus", "MI PAD" };

	public static boolean isHoneycombOrNewer() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	public static boolean isIcsOrNewer() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}

	/**
	 * Empty paths and missing files are ignored without any error.
	 */
	public static void deleteFile(String filePath) {
		if (!TextUtils.isEmpty(filePath)) {
			File file = new File(filePath);
			if (file.exists())
				file.delete();
		}

	}

	/**
	 * Returns the first child of the android.R.id.content frame, which is the root view set by
	 * setContentView.
	 */
	public static View getContentView(Activity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * Creates the folder if it is absent and returns folder/name.type; for example ("/a", "clip",
	 * "mp4") gives "/a/clip.mp4".
	 */
	public static String buildFilePath(String folderPath, String fileName, String fileType) {
		File folder = new File(folderPath);
		if (!folder.exists())
			folder.mkdirs();

		File path = new File(folder, String.format("%s.%s", fileName, fileType));

		return path.toString();
	}

	public static String getCacheFilePath(String title, String fileType) {
		// Unlike buildFilePath, this does not create the cache directory.
		File path = new File(StorageUtils.getCachePath(), String.format("%s.%s", title, fileType));

		return path.toString();
	}

	public static String getImageFilePath(String title) throws Exception {
		return buildFilePath(StorageUtils.getCachePath(), title, "jpg");
	}

	/**
	 * 分享
	 * @param context
	 * @param videoItem VideoItem视频信息
	 * @param screenshotPath
	 * @return boolean
	 */
	public static boolean shareVideo(final Context context, final VideoItem videoItem, String screenshotPath) {
		// Delegates with a null callback, so no PlatformActionListener is set.
		return shareVideo(context, videoItem, screenshotPath, null);
	}


	public static void openUserProfileIfSignedIn(Context context, String guid) {
		if (UserSession.getInstance().isLoggedIn()) {
			openUserProfile(context, guid);
		} else {
			ShareHelper.showToast(context, "请先登录");
		}
	}

	public static void openMessageChildPage(Context context) {
		Intent intent = new Intent(context, KxspMessageChildActivity.class);
		// The receiving activity gets the char 'p' under this key.
		intent.putExtra("请求分类a关注_p评论_x喜欢", 'p');
		context.startActivity(intent);
	}

	public static void openMainPage(Context context) {
		Intent intent = new Intent(context, MainActivity.class);
		// CLEAR_TOP together with SINGLE_TOP finishes any activities above an existing
		// MainActivity and hands this intent to that instance instead of creating a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("点击通知栏。进入主界面", 1);
		context.startActivity(intent);
	}


	/**
	 * 截取 最多15个汉字
	 * @param title
	 * @return
	 */
	public static String truncateTitle(String title) {
		if(!TextUtils.isEmpty(title)){
			// Titles longer than 15 characters keep their first 13 plus "."; a 20-character title
			// becomes 14 characters. Null or empty input returns "".
			if (title.length() > 15) {
				title = title.substring(0, 13) + ".";
			}
		}
		else{
			title = "";
		}
		return title;
	}


	/**
	 * 检查是否合法的视频文件格式
	 * @param filename
	 * @return
	 */
	public static boolean isVideoFile(String filename) {
		// The suffix check is case-sensitive, so "clip.MP4" returns false; a null filename throws
		// NullPointerException.
		return (filename.endsWith(".mp4") || filename.endsWith(".3gp") || filename.endsWith(".3gpp") || filename.endsWith(".3gpp2"));
	}

	/**
	 * 打开个人页面,传递用户的guid
	 * @param context
	 * @param guid
	 * @param curid
	 */
	public static void openPersonalPage(Context context, String guid, int curid) {
		//若登录,打开个人页面
		if (UserSession.getInstance().isLoggedIn()) {
			//判断是否guid为空
			if (TextUtils.isEmpty(guid)) {
				ShareHelper.showToast(context, ResourceIds.StringIds.user_no_rigister);
			} else {
				Intent intent = new Intent();
				//个人中心
				intent.setClass(context, KxspPersonalActivity.class);
				//点击头像。获取作者的相关视频,传递用户的guid,localactivity,fansActivty,usercenterActivity专用
				intent.putExtra("点击头像。获取作者的相关视频,传递用户的guid,localactivity,fansActivty,usercenterActivity专用", guid);
				//点击头像。进入网页默认选中项
				if (curid != -1) {
					intent.putExtra("点击头像。进入网页默认选中项", curid);
				}
				context.startActivity(intent);
			}
		} else {
			ShareHelper.showToast(context, ResourceIds.StringIds.please_sign_in);
		}
	}

	public static void openUserProfile(Context context, String guid) {
		openPersonalPage(context, guid, -1);
	}

	public static void openVideoDetail(Context context, final IVideoItemInfo videoItem) {
		// The item must actually be a VideoItem or the cast throws ClassCastException; the detail
		// page is always told there are new comments.
		openVideoDetail(context, (VideoItem) videoItem, true);
	}

	public static void openVideoDetail(final Context context, final VideoItem videoItem, boolean hasnewCmt) {
		// Does nothing when either argument is null.
		if (videoItem != null && context != null) {
			Intent intent = new Intent(context, VideoDetailActivity.class);
			intent.putExtra("video_info_key", videoItem);
			intent.putExtra("hasnewCmt", hasnewCmt);
			context.startActivity(intent);
		}
	}

	/**
	 * 分享
	 * @param context
	 * @param videoItem VideoItem视频信息
	 * @param screenshotPath
	 * @param callback
	 * @return boolean
	 */
	public static boolean shareVideo(final Context context, 
			final VideoItem videoItem,
			String screenshotPath, 
			PlatformActionListener callback) {
		boolean ret = false;
		final String url_vid = videoItem.getShareUrlByVid();
		// Without a share URL nothing is shown; the vid and check state are logged and false is
		// returned.
		if (TextUtils.isEmpty(url_vid)) {
			Logger.debug("....sharevideoItem...", "nullvid" + videoItem.getVid() + "...." + videoItem.getCheck());
		} else {
			//先初始化sharesdk，然后在初始化OnekeyShare
			ShareSDK.initSDK(context);
			OnekeyShare onekeyShare = new OnekeyShare();
			onekeyShare.setIVideoInfo(context.getResources(), videoItem);
			onekeyShare.setNotification(ResourceIds.Drawable2.logo, context.getString(ResourceIds.StringIds.app_name));
			// Only videos on the SIMI platform are marked secret.
			boolean isSecret = videoItem.getPlatform() == VideoPlatform.SIMI;
			onekeyShare.setIsSecret(isSecret);
			onekeyShare.setTitleUrl(url_vid);
			String videoTitle = TextUtils.isEmpty(videoItem.getTitle()) ? "" : videoItem.getTitle();
			onekeyShare.setTitle(videoTitle);
			// The share text has the form "#app name# title >>> url".
			String shareContent = "#" + context.getString(ResourceIds.StringIds.app_name) + "# " + videoItem.getTitle() + " >>> " + url_vid;
			onekeyShare.setText(shareContent);
			String existVideoShots = videoItem.getExistVideoShots();
			String vuCloudImgUrl = videoItem.getThumbnail();
			// Image priority: an existing local screenshot file, else existVideoShots, else the
			// thumbnail URL. When none is present, no image is set.
			if (!TextUtils.isEmpty(screenshotPath) && new File(screenshotPath).exists())
				onekeyShare.setImagePath(screenshotPath);
			else if (!TextUtils.isEmpty(vuCloudImgUrl) || !TextUtils.isEmpty(existVideoShots)) {
				String imgURL = "";
				if(!TextUtils.isEmpty(existVideoShots)){
					imgURL = existVideoShots;
				}

				else if(!TextUtils.isEmpty(vuCloudImgUrl)){
					imgURL = vuCloudImgUrl;
				}
				if(!TextUtils.isEmpty(imgURL)){
					onekeyShare.setImageUrl(imgURL);
				}

			}

			onekeyShare.setUrl(url_vid);
			onekeyShare.setSite(context.getString(ResourceIds.StringIds.app_name));
			onekeyShare.setSiteUrl(url_vid);
			onekeyShare.setSilent(false);
			if (callback != null)
				onekeyShare.setCallback(callback);

			Logger.debug("shareVideoItem", videoItem.getTitle() + "///" + url_vid + "\n正在分享...." + videoItem.toString()+"vid:"+videoItem.getVid());

			// Returning true means the share dialog was opened, not that sharing finished;
			// completion is reported only through the callback, if one was given.
			onekeyShare.show(context);
			ret = true;
		}
		return ret;
	}

	/**
	 * 打开个人页面
	 * @param context
	 * @param userId
	 * @param requestCode
	 * @param curid
	 */
	public static void openPersonalPageForResult(final Activity context, String userId, int requestCode, int curid) {
		//若已登录
		if (UserSession.getInstance().isLoggedIn()) {
			//判断Guid是否为空，为空提示。用户未注册
			if (TextUtils.isEmpty(userId)) {
				ShareHelper.showToast(context, ResourceIds.StringIds.user_no_rigister);
			} else {
				Intent intent = new Intent();
				//进入个人页面
				intent.setClass(context, KxspPersonalActivity.class);
				//修改粉丝，关注，好友的下表
				intent.putExtra("修改粉丝，关注，好友的下表", requestCode);
				//点击头像。进入网页默认选中项
				if (curid != -1) {
					intent.putExtra("点击头像。进入网页默认选中项", curid);
				}
				//点击头像。获取作者的相关视频,传递用户的guid,localactivity,fansActivty,usercenterActivity专用
				intent.putExtra("点击头像。获取作者的相关视频,传递用户的guid,localactivity,fansActivty,usercenterActivity专用", userId);
				context.startActivityForResult(intent, 15);
			}
		} else {
			ShareHelper.showToast(context, ResourceIds.StringIds.please_sign_in);
		}
	}

	/**
	 * 打开我的粉丝页面
	 * @param context
	 * @param guid
	 */
	public static void openFansPage(final Activity context, String guid) {

		if (UserSession.getInstance().isLoggedIn()) {
			if (TextUtils.isEmpty(guid)) {
				ShareHelper.showToast(context, ResourceIds.StringIds.user_no_rigister);
			} else {
				Intent intent = new Intent(context, KxspFanActivity.class);
				intent.putExtra("fans_url_fguid", guid);
				// Uses the same fixed request code 15 as openPersonalPageForResult, so
				// onActivityResult cannot tell the two apart by code alone.
				context.startActivityForResult(intent, 15);
			}
		} else {
			ShareHelper.showToast(context, ResourceIds.StringIds.please_sign_in);
		}

	}
}
