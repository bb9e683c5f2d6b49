/*
 * Settings screen that wires each row to its action: feedback, push timing, GIF frame rate,
 * version check, about, app recommendations, login or profile, and the login-gated privacy, push
 * and blacklist pages. A horizontal list picks the video platform kept in AppPreferences. Version
 * checks run checkUpdate on a thread pool and post a result code to checkResultHandler, whose
 * dialog can start UpdateService with the server download URL. Each onStart reads the shared
 * download temp file to show downloading or finished status and posts to UpdateHandler to offer
 * installing a finished apk. A broadcast with the UpdateService action re-enables the check button
 * once a download ends.
 */
package com.rd.kx;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.activity.AddFriendActivity;
import com.rd.activity.PushSetting;
import com.rd.activity.XgManageActivity;
import com.rd.activity.YinSiActivity;
import com.rd.media.modal.AppPreferences;
import com.rd.kx.resources.ResourceIds;
import com.rd.kx.resources.ResourceIds.Anim;
import com.rd.kx.resources.ResourceIds.Drawable2;
import com.rd.kx.resources.ResourceIds.Id;
import com.rd.kx.resources.ResourceIds.Layout2;
import com.rd.kx.resources.ResourceIds.StringIds;
import com.rd.kx.ui.HorizontalListView;
import com.rd.kx.update.DownloadTempFile;
import com.rd.kx.update.TempFileManager;
import com.rd.kx.update.UpdateService;
import com.rd.kx.utils.VideoUtils;
import com.rd.lib.storage.AppContext;
import com.rd.login.UserDetailsActivity;
import com.rd.login.UserLogin;
import com.rd.model.AppItem;
import com.rd.model.VideoPlatform;
import com.rd.user.UserSession;
import com.rd.util.DialogHelper;
import com.rd.util.FileUtils;
import com.rd.util.ThreadPoolHelper;
import com.rd.util.ShareHelper;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

public class ConfigActivity extends BaseActivity implements TempFileManager.UpdateListener {
	private File apkFile;
	/**
	 * Status code read from DownloadTempFile in onStart: 1 is shown as downloading, and 2 as
	 * finished when not yet notified.
	 */
	private int downloadState = 2;
	/**
	 * When true, onStart shows a red new-version label instead of the current version; it starts
	 * false.
	 */
	private boolean hasNewVersion = false;
	private TextView versionText;
	private TextView fpsText;
	/**
	 * Written by the background check thread and read later on the main thread by the dialog that
	 * checkResultHandler shows.
	 */
	private String serverVersion;
	private String newVersionCode;
	private String updateAction;
	private String downloadUrl;
	/**
	 * Created before super.onCreate so it already exists for registerListener and for the
	 * setForeground calls in onResume and onPause.
	 */
	private TempFileManager updateChecker;
	public Animation rotateAnimation;
	private UpdateHandler updateHandler;

	private HorizontalListView videoPlatformList;
	private TextView loginNameText;
	private LinearLayout loginItem;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		updateChecker = new TempFileManager(this);
		super.onCreate(savedInstanceState);
		// Must be set here because BaseActivity.onResume reports pageName to analytics.
		pageName = getString(StringIds.activity_page_name_config);
		setContentView(Layout2.activity_config);

		((TextView) findViewById(Id.title)).setText(VideoUtils.getActivityLabel((Activity) this, (CharSequence) ""));
		((Button) findViewById(Id.left)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ConfigActivity.this.finish();
			}
		});

		loginNameText = (TextView) findViewById(Id.tvLoginName);

		// Listens for the UpdateService action; the matching unregisterReceiver is in onDestroy.
		this.registerReceiver(downloadFinishReceiver, new IntentFilter("UpdateService"));

		updateChecker.registerListener(this);
		rotateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), Anim.rotate_center);
		// A linear interpolator keeps the rotation at a constant speed instead of the default ease
		// in and out.
		rotateAnimation.setInterpolator(new LinearInterpolator());
		// Bound to the looper of the thread running onCreate, so messages posted from onStart are
		// handled on that thread after onStart returns.
		updateHandler = new UpdateHandler(Looper.myLooper(), this);

		findViewById(Id.btnConfigItemFeedback).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openFeedback();
			}
		});

		findViewById(Id.lpushxgtime).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent pushtime_setting = new Intent(ConfigActivity.this, PushSetting.class);
				ConfigActivity.this.startActivity(pushtime_setting);
			}
		});

		findViewById(Id.btnConfigGifFps).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showGifFpsDialog();
			}
		});
		findViewById(Id.btnConfigItemCheckNew).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkNewVersion();
			}
		});
		findViewById(Id.btnConfigItemAbout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openAbout();
			}
		});
		findViewById(Id.btnConfigItemRecommend).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Inviting friends needs a session; without one only a toast is shown.
				if (UserSession.getInstance().isLoggedIn()) {
					Intent intent = new Intent(ConfigActivity.this, AddFriendActivity.class);
					intent.putExtra("从设置邀请好友", true);
					startActivity(intent);
				} else {
					showLoginTip("亲,请登录后再邀请好友");
				}
			}
		});
		// Forces the app recommendation row visible whatever the layout's default is.
		findViewById(Id.btnConfigItemAppRecomm).setVisibility(View.VISIBLE);
		findViewById(Id.btnConfigItemAppRecomm).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openAppRecommend();
			}
		});

		// 登录
		loginItem = (LinearLayout) findViewById(Id.btnConfigItemLogin);
		loginItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When logged in, opens the user's own details page with the uid and login type 5,
				// then finishes this screen so back does not return here.
				if (UserSession.getInstance().isLoggedIn()) {
					// 已经登陆
					String uid = UserSession.getInstance().getUid();

					Intent intent = new Intent(ConfigActivity.this, UserDetailsActivity.class);
					intent.putExtra("uid", uid);
					intent.putExtra("登录类型", 5);
					startActivity(intent);
					finish();
				} else {
					// 没有登陆
					Intent logint = new Intent(ConfigActivity.this, UserLogin.class);
					logint.putExtra("只登陆，然后退出到返回时的界面登录成功后finish()UserLogin", true);

					// This screen is not finished, so after login the user comes back here and
					// onResume refreshes the name label.
					startActivity(logint);
				}
			}
		});

		findViewById(Id.lyinsi).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The privacy, push-reminder and blacklist rows share one guard: show a toast and
				// return when there is no session.
				if (!UserSession.getInstance().isLoggedIn()) {
					showLoginTip("亲,请登录后再查看隐私设置");

					return;
				}
				Intent yinsi = new Intent(ConfigActivity.this, YinSiActivity.class);
				ConfigActivity.this.startActivity(yinsi);
			}
		});
		findViewById(Id.lxg).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!UserSession.getInstance().isLoggedIn()) {
					showLoginTip("亲,请登录后再查看推送提醒");

					return;
				}
				Intent xg = new Intent(ConfigActivity.this, XgManageActivity.class);
				ConfigActivity.this.startActivity(xg);
			}
		});
		findViewById(Id.lblacklist).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!UserSession.getInstance().isLoggedIn()) {
					showLoginTip("亲,请登录后再查看黑名单");

					return;
				}
				Intent xg = new Intent(ConfigActivity.this, KxspBlackListActivity.class);
				ConfigActivity.this.startActivity(xg);
			}
		});

		videoPlatformList = (HorizontalListView) findViewById(Id.lvVideoPlatform);
		initVideoPlatforms();
		videoPlatformList.setCurrentItem(AppPreferences.getVideoPlatform().ordinal());
	}

	private void showLoginTip(String msg) {
		ShareHelper.showToast(this, msg);
	}

	private void initVideoPlatforms() {
		// Items are added in IQIYI, YOUKU, ALIOSS order keyed by ordinal, and onItemSelected maps
		// selectedIndex back through VideoPlatform.valueOf, so this order must match the enum
		// ordinals.
		videoPlatformList.setListViewItemLayoutId(Layout2.video_platform_list_item);
		videoPlatformList.addItem(VideoPlatform.IQIYI.ordinal(), Drawable2.iqiyi_icon, "");
		videoPlatformList.addItem(VideoPlatform.YOUKU.ordinal(), Drawable2.youku_icon, "");
		videoPlatformList.addItem(VideoPlatform.ALIOSS.ordinal(), Drawable2.rd_icon, "");
		videoPlatformList.setListItemSelectListener(new HorizontalListView.ItemSelectListener() {

			@Override
			public boolean onItemClick(View view, int toSelectIndex) {
				return false;
			}

			@Override
			public void onItemSelected(View view, int selectedIndex, boolean isSelected) {
				// Only the newly selected item stores the platform and logs an event labelled with
				// its caption; deselect callbacks do nothing.
				if (isSelected) {
					AppPreferences.setVideoPlatform(VideoPlatform.valueOf(selectedIndex));
					recordEventWithLabel("选择视频平台",videoPlatformList.getCurrentItemCaption());
				}
			}
		});
		videoPlatformList.setCurrentItem(AppPreferences.getVideoPlatform().ordinal());
	}

	/**
	 * Shows the feedback icon in place of the text label; onResume calls this when no new-reply
	 * flag is set.
	 */
	private void showFeedbackImage() {
		TextView tv = (TextView) findViewById(Id.freeback_text);
		tv.setVisibility(View.GONE);
		ImageView iv = (ImageView) findViewById(Id.freeback_imageview);
		iv.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onStart() {
		// The temp file state is read on every start, so the status reflects downloads that
		// progressed while the screen was away.
		DownloadTempFile df = TempFileManager.getDownloadTempFile();
		downloadState = df.getUpdateStatus();
		versionText = (TextView) findViewById(Id.tvCurrentVersion);
		fpsText = (TextView) findViewById(Id.tvCurrentFps);

		// Only 3, 4 and 5 fps have labels, matching the three choices in showGifFpsDialog; any
		// other stored value shows an empty label.
		int fps = AppPreferences.getGifFps();
		if (fps == 3) {
			fpsText.setText(StringIds.gif_fps_3);
		} else if (fps == 4) {
			fpsText.setText(StringIds.gif_fps_4);
		} else if (fps == 5) {
			fpsText.setText(StringIds.gif_fps_5);
		} else {
			fpsText.setText("");
		}

		boolean isNotified = df.isNotified();
		// On first run both download branches are skipped and the plain version display runs,
		// which then clears the first-run flag.
		if (!AppPreferences.isFirstRun() && downloadState == 1) { // 下载中
			versionText.setText(getString(StringIds.config_activity_version_check_downloading));
			findViewById(Id.btnConfigItemCheckNew).setClickable(false);
		} else if (!AppPreferences.isFirstRun() && !isNotified && downloadState == 2) { // 下载完成,但用户没有点击更新
			versionText.setTextColor(Color.BLACK);
			versionText.setText(getString(StringIds.config_activity_version_check_download_over));
			apkFile = df.getFile();
			Message msg = updateHandler.obtainMessage(1);
			updateHandler.sendMessage(msg);
			TempFileManager.resetPendingState();
		} else {
			if (hasNewVersion) {
				versionText.setTextColor(Color.RED);
				versionText.setText("有新版本可更新");
			} else {
				versionText.setTextColor(Color.BLACK);
				// config_current_version is a format string filled with the installed version
				// name, for example a name of 2.1.0 placed into its placeholder.
				versionText.setText(String.format(getResources().getString(StringIds.config_current_version), AppContext.getVersionName(this)));
			}
			AppPreferences.setFirstRun(false);
		}

		super.onStart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in onCreate; leaving it out would leave the receiver
		// registered after the activity is gone.
		this.unregisterReceiver(downloadFinishReceiver);
	}

	/**
	 * Shows the finished text and re-enables the check button that the downloading state had made
	 * unclickable.
	 */
	BroadcastReceiver downloadFinishReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			versionText.setTextColor(Color.BLACK);
			versionText.setText(getString(StringIds.update_service_download_finish));
			findViewById(Id.btnConfigItemCheckNew).setClickable(true);
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		// Marks the checker as not in the foreground; onResume sets it back to true.
		updateChecker.setForeground(false);
	}

	/**
	 * Handles result codes from the checkNewVersion worker on the thread that created the
	 * activity: 0 means the request failed, 1 means already up to date, 2 means a newer version
	 * exists.
	 */
	private Handler checkResultHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				DialogHelper.showResourceDialog(ConfigActivity.this, StringIds.app_name,	StringIds.config_activity_version_check_failed,
					android.R.string.cancel, null, android.R.string.ok, null);
				return true;
			case 1:
				DialogHelper.showResourceDialog(ConfigActivity.this, StringIds.app_name, StringIds.config_activity_version_check_is_new,
					android.R.string.cancel, null, android.R.string.ok, null);
				return true;
			case 2:
				// Choosing download builds an AppItem from the logo, the stored downloadUrl and
				// the app name and passes it to UpdateService; the other button only closes the
				// dialog.
				DialogHelper.showTwoButtonDialog(ConfigActivity.this, "检测到新版本V" + serverVersion, "立即下载", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent dIntent = new Intent(ConfigActivity.this, UpdateService.class);
						AppItem appItem = new AppItem();
						appItem.setAppIcon(Drawable2.logo);
						appItem.setDownloadUrl(downloadUrl);
						appItem.setName(getString(StringIds.app_name));
						dIntent.putExtra("appItem", appItem);
						startService(dIntent);
					}
				}, "以后更新", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});

				return true;
			}
			// Any other code is reported as not handled.
			return false;
		}
	});

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		updateChecker.setForeground(true);
		// The isPageLoaded flag marks a new feedback reply here: the row shows a red text label
		// instead of the icon until openFeedback clears the flag.
		if (AppPreferences.isPageLoaded()) {
			final TextView tv = (TextView) this.findViewById(Id.freeback_text);
			ImageView iv = (ImageView) this.findViewById(Id.freeback_imageview);
			iv.setVisibility(View.GONE);
			tv.setVisibility(View.VISIBLE);
			tv.setText("有新回复");
			tv.setTextSize(16);
			tv.setBackgroundResource(0);
			tv.setTextColor(Color.RED);
		} else {
			showFeedbackImage();
		}
		// Refreshed on every resume, so coming back from login or from the profile page updates
		// the row.
		if (UserSession.getInstance().isLoggedIn()) {
			loginNameText.setText(FileUtils.formatName(UserSession.getInstance().getUname()));
			loginNameText.setTextColor(getResources().getColor(ResourceIds.Color.kxred));
		} else {
			loginNameText.setText("马上登录");
			loginNameText.setTextColor(Color.BLACK);
		}
	}

	protected void openFeedback() {
		Intent intent = new Intent();
		intent.setClass(this, FreeBackActivity.class);
		startActivity(intent);
		// The slide transition is only applied when the SDK level is above 4.
		if (Build.VERSION.SDK_INT > 4) {
			overridePendingTransition(Anim.umeng_fb_slide_in_from_right, Anim.umeng_fb_slide_out_from_left);
		}
		// Clears the new-reply flag so the next onResume shows the icon again.
		AppPreferences.setPageLoaded(false);
	}

	protected void checkNewVersion() {
		// The update request runs off the main thread; results reach the UI only as messages to
		// checkResultHandler.
		ThreadPoolHelper.execute(new Runnable() {

			@Override
			public void run() {
				Map<String, String> serverInfo = updateChecker.checkUpdate();
				Log.d("checknewinfo--", Arrays.toString(serverInfo.entrySet().toArray()));
				Message msg = null;
				// A requestState other than ok, including a missing one, sends code 0.
				if ("ok".equals(serverInfo.get("requestState"))) {
					// serverVersion and downloadUrl are stored before the message is sent, so the
					// dialog and its download button can read them.
					serverVersion = serverInfo.get("serverVersion");
					downloadUrl = serverInfo.get("downUrl");
					// isUpdateAvailable makes its own checkUpdate call on this same worker thread.
					if (isUpdateAvailable()) {
						msg = checkResultHandler.obtainMessage(2);
					} else {
						msg = checkResultHandler.obtainMessage(1);
					}
				} else {
					msg = checkResultHandler.obtainMessage(0);
				}
				if (msg != null)
					checkResultHandler.sendMessage(msg);
			}
		});
	}

	// 按主、次、修订号比较本地版本与服务器版本
	private boolean isUpdateAvailable() {
		// Returns false on a failed request, equal version strings, an empty server version or a
		// parse error. For example, local 1.2.3 against server 1.2.4 gives true because major and
		// minor match and 3 < 4. Local 1.3.0 against server 1.2.9 gives false at the minor check
		// because 3 > 2. With two or fewer server parts, passing the first two checks is enough to
		// return true, so local 1.9 against server 2.0 gives true.
		Map<String, String> serverInfo = updateChecker.checkUpdate();
		if (serverInfo.get("requestState").equals("ok")) {
			String serverversion = serverInfo.get("serverVersion");
			String localVersion = serverInfo.get("localVersion");
			if (!serverversion.equals(localVersion) && !TextUtils.isEmpty(serverversion)) {
				String[] localVersions = localVersion.split("\\.");
				String[] serverVersions = serverversion.split("\\.");

				try {
					if (serverVersions.length == 0) {
						return false;
					}

					if (serverVersions.length > 0 && Integer.valueOf(localVersions[0]) > Integer.valueOf(serverVersions[0])) {
						return false;
					}

					if (serverVersions.length > 1 && Integer.valueOf(localVersions[0]) == Integer.valueOf(serverVersions[0])
						&& Integer.valueOf(localVersions[1]) > Integer.valueOf(serverVersions[1])) {
						return false;
					}

					return serverVersions.length <= 2 || Integer.valueOf(localVersions[0]) != Integer.valueOf(serverVersions[0])
						|| Integer.valueOf(localVersions[1]) != Integer.valueOf(serverVersions[1])
						|| Integer.valueOf(localVersions[2]) < Integer.valueOf(serverVersions[2]);
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}
			}
		}
		return false;
	}

	protected void showGifFpsDialog() {
		// Sheet positions 0, 1 and 2 map to 3, 4 and 5 fps; both the stored value and the label
		// are updated at once.
		String[] items = { getString(StringIds.gif_fps_3), getString(StringIds.gif_fps_4), getString(StringIds.gif_fps_5) };

		DialogHelper.showSheetDialog(this, null, items, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case 0: {
					AppPreferences.setGifFps(3);
					fpsText.setText(StringIds.gif_fps_3);
					break;
				}
				case 1: {
					AppPreferences.setGifFps(4);
					fpsText.setText(StringIds.gif_fps_4);
					break;
				}
				case 2: {
					AppPreferences.setGifFps(5);
					fpsText.setText(StringIds.gif_fps_5);
					break;
				}
				default: {
				}
				}
			}
		});
	}

	protected void openAbout() {
		Intent startAboutIntent = new Intent(this, AboutActivity.class);
		startActivity(startAboutIntent);
		overridePendingTransition(Anim.activity_in_from_right, Anim.activity_out_to_left);
	}

	protected void openAppRecommend() {
		Intent appRecomIntent = new Intent(this, AppRecom.class);
		startActivity(appRecomIntent);
		overridePendingTransition(Anim.activity_in_from_right, Anim.activity_out_to_left);
	}

	/**
	 * Called from UpdateHandler's code 2 download button; passes updateAction as the intent action
	 * and newVersionCode as an extra to UpdateService.
	 */
	private void startUpdateDownload() {
		Intent dIntent = new Intent(this, UpdateService.class);
		dIntent.setAction(updateAction);
		dIntent.putExtra("newVersionCode", newVersionCode);
		startService(dIntent);
	}

	@SuppressLint("HandlerLeak")
	class UpdateHandler extends Handler {
		private Context context;

		public UpdateHandler(Looper looper, Context context) {
			super(looper);
			this.context = context;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if (msg == null) {
				return;
			}

			switch (msg.what) {
			case 1: {
				DialogHelper.showResourceDialog(ConfigActivity.this, StringIds.app_name, StringIds.update_service_download_finish_notify,
					StringIds.install_new_version, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							installNewVersion();
						}
					}, StringIds.cancel, null);
				break;
			}
			case 2: {
				DialogHelper.showTwoButtonDialog(ConfigActivity.this, getString(StringIds.app_name), getString(StringIds.config_activity_version_check_new_version_available) + newVersionCode,
					getString(StringIds.config_activity_version_check_begin_download), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							versionText.setTextColor(Color.BLACK);
							versionText.setText(getString(StringIds.config_activity_version_check_downloading));
							// The check button stays unclickable during the download until the
							// download-finished broadcast enables it again.
							findViewById(Id.btnConfigItemCheckNew).setClickable(false);
							startUpdateDownload();
						}
					}, getString(StringIds.cancel), null);
				break;
			}
			case 3: {
				DialogHelper.showResourceDialog(ConfigActivity.this, StringIds.app_name, StringIds.config_activity_version_check_is_new,
					android.R.string.cancel, null, android.R.string.ok, null);
				break;
			}
			case 4: {
				DialogHelper.showResourceDialog(ConfigActivity.this, StringIds.app_name, StringIds.config_activity_version_check_failed,
					android.R.string.cancel, null, android.R.string.ok, null);
				break;
			}
			default: {
				break;
			}
			}
		}
	}

	private void installNewVersion() {
		Log.d("installNewVersion", "" + apkFile);
		// apkFile is set only in onStart's finished-download branch, which is also the path that
		// posts message 1 leading here.
		Uri uri = Uri.fromFile(apkFile);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The package-archive MIME type together with ACTION_VIEW hands the file to the system
		// package installer, started in a new task.
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		startActivity(intent);
	}

}
