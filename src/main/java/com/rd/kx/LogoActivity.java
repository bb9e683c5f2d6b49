/*
 * Runs the splash screen. When storage is ready, it schedules a jump to the welcome or main screen
 * after 1.5 seconds; the skip button, the back key or a push notification with custom content can
 * cancel or hasten it. Push content is parsed by ResponseParser, whose callbacks can start an
 * update check, open the main screen, or fetch a video by id and offer it in a dialog. A launch or
 * new intent whose data URI carries usr and pwd query parameters starts a password login when no
 * user is signed in.
 */
package com.rd.kx;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.rd.upload.UploadUtil;
import com.rd.media.modal.AppPreferences;
import com.rd.media.modal.EventDispatcher;
import com.rd.media.modal.VideoItem;
import com.rd.kx.resources.ResourceIds;
import com.rd.kx.update.TempFileManager;
import com.rd.kx.utils.UpdateChecker;
import com.rd.kx.utils.VideoUtils;
import com.rd.model.IVideoItemInfo;
import com.rd.model.ParseJsonUtils;
import com.rd.net.HttpCallback;
import com.rd.upload.TolerantJsonObject;
import com.rd.user.UserSession;
import com.rd.user.UserUtils;
import com.rd.util.DialogHelper;
import com.rd.util.FileUtils;
import com.rd.util.ResponseParser;
import com.rd.util.ThreadPoolHelper;
import com.rd.util.UploadApi;
import com.rd.util.VideoApi;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

import java.util.Map;

import org.json.JSONException;

public class LogoActivity extends Activity {

	private ImageView logoView;
	/**
	 * Receives the result of checkUpdate through postUpdateResult. It is built with
	 * cancelListener, so cancelling its dialog finishes the activity.
	 */
	private UpdateChecker startupHelper;
	/**
	 * Supplies the map checkUpdate reads. Both fields are nulled in onDestroy, so a background
	 * check that runs late returns early.
	 */
	private TempFileManager updateChecker;
	/**
	 * 视频信息回调事件
	 */
	private EventDispatcher.EventListener videoInfoCallback;
	/**
	 * Opens the welcome page when AppPreferences.isShowWelcomePage() is true, and the main screen
	 * otherwise. It then finishes, so pressing back does not return to the splash.
	 */
	final Runnable jumpRunnable = new Runnable() {
		public void run() {
			Intent intent = new Intent(getApplicationContext(), AppPreferences.isShowWelcomePage() ? WelcomePageActivity.class : MainActivity.class);
			startActivity(intent);
			overridePendingTransition(ResourceIds.Anim.activity_enter , ResourceIds.Anim.activity_exit);
			finish();
		}
	};
	protected Button skipButton;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(ResourceIds.Layout2.logo);
		
		// Leaves before the jump is scheduled, so nothing else is started when storage is
		// unavailable.
		if (!AppImpl.getInstance().isStorageReady()) {
			finish();
			return;
		}
		skipButton = (Button) findViewById(ResourceIds.Id.btnSkip);
		// Posting through the button ties the delayed jump to this view. The same view's
		// removeCallbacks cancels it in the skip, back and push paths.
		skipButton.postDelayed(jumpRunnable, 1500);
		skipButton.setVisibility(View.GONE);
		skipButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				skipButton.removeCallbacks(jumpRunnable);
				jumpRunnable.run();
			}
		});
		logoView = (ImageView) findViewById(ResourceIds.Id.ivLogo);
		logoView.setVisibility(View.GONE);
			
		updateChecker = new TempFileManager(this);
		startupHelper = new UpdateChecker(this, cancelListener);
		ensureVideoCallback();
		handleIntentLogin();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// A non-null result means the start came from a notification click; the logo then stays
		// hidden.
		XGPushClickedResult click = XGPushManager.onActivityStarted(this);
		if(click != null) {
			logoView.setVisibility(View.GONE);
			String custom = click.getCustomContent();
			// A notification without custom content leaves the timed jump in place, so the jump
			// still happens after the delay.
			if (custom != null && custom.length() != 0) {
	            skipButton.removeCallbacks(jumpRunnable);
				ResponseParser.parseResponse(custom, pushListener);
			}
		} else{
			logoView.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void onBackPressed() {
		skipButton.removeCallbacks(jumpRunnable);
		super.onBackPressed();
	}

	@Override
	protected void onStop() {
		super.onStop();
		System.gc();
	}

	@Override
	protected void onDestroy() {
		startupHelper = null;
		updateChecker = null;
		super.onDestroy();
	}

	/**
	 * Runs checkUpdate on a pool thread rather than on the caller's thread.
	 */
	protected void checkUpdateAsync() {
		ThreadPoolHelper.execute(new Runnable() {

			@Override
			public void run() {
				checkUpdate();
			}
		});
	}

	private void ensureVideoCallback() {
		if (videoInfoCallback == null) {
			videoInfoCallback = new EventDispatcher.EventListener() {
			};
		}

		EventDispatcher.getInstance().setListener(videoInfoCallback);
	}

	/**
	 * 检查版本是否需要更新
	 */
	private void checkUpdate() {
		String version = null;
		int updateMode = 0;
		String url = null;
		// Copying the fields into locals keeps the null check valid even if onDestroy clears them
		// during the check.
		final TempFileManager checker = updateChecker;
		final UpdateChecker helper = startupHelper;
		if (checker == null || helper == null) {
			return;
		}
		final Map<String, String> mapData = checker.checkUpdate();
		// Any requestState other than ok leaves updateMode at 0. That case is reported as no
		// update, with a null version and url.
		if ("ok".equals(mapData.get("requestState"))) {
			version = mapData.get("serverVersion");
			url = mapData.get("downUrl");
			// 查看本地版本
			String localver = mapData.get("localVersion");
			//版本相等或者没有获取服务器端的版本号
			if (TextUtils.isEmpty(version) || version.equals(localver)) {
				updateMode = 0;
			} else {
				// Compares the local and server versions part by part as integers. For local 1.2.3
				// against server 1.3.0, the majors match, the local minor 2 is not greater than 3,
				// and the patch test needs equal minors, so updateMode becomes 1. For local 2.0.0
				// against server 1.9.9, the result is 0 at the first part. A non-numeric part, or
				// a local version with fewer parts, throws and falls back to 0.
				String[] str_new = localver.split("\\.");
				String[] str_old = version.split("\\.");
				try {
					if (str_old.length == 0) {
						updateMode = 0;
					} else if(str_old.length>0) {
						
						if (Integer.valueOf(str_new[0]).intValue() > Integer.valueOf(str_old[0])) {
							updateMode = 0;
						}else if(str_old.length>1&&Integer.valueOf(str_new[0]) == Integer.valueOf(str_old[0])){
						
							if(Integer.valueOf(str_new[1]).intValue() > Integer.valueOf(str_old[1])){
									updateMode = 0;
							}else if(str_old.length>2&&Integer.valueOf(str_new[0]) == Integer.valueOf(str_old[0])
								&&Integer.valueOf(str_new[1]) == Integer.valueOf(str_old[1])&&Integer.valueOf(str_new[2]).intValue()>=Integer.valueOf(str_old[2])){
						    		updateMode = 0;
						    }else{
						    		updateMode = 1;
						    	}
							
						}else{
							updateMode = 1;
						}
					
					}
				} catch (Exception e) {
					e.printStackTrace();
					updateMode = 0;
				}
			}
		}
		//没有新版本
		if (updateMode == 0) {
			helper.postUpdateResult(1, version, url);
		} else {
			helper.postUpdateResult(2, version, url);
		}
	}

	private ResponseParser.ResponseListener pushListener = new ResponseParser.ResponseListener() {

		@Override
		public void onUserChanged() {
			checkUpdateAsync();
		}

		// Result 1 opens the main screen with an extra; any result finishes the splash.
		@Override
		public void onResult(int result) {
			if (result == 1) {
				Intent notificatinLaunch = new Intent(LogoActivity.this, MainActivity.class);
				notificatinLaunch.putExtra("点击通知栏。进入主界面", 1);
				startActivity(notificatinLaunch);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
			finish();
		}

		@Override
		public void onMessage() {
			VideoUtils.openMainPage(LogoActivity.this);
			finish();
		}

		// Progress and outcome of this fetch arrive through httpCallback.
		@Override
		public void onFidReceived(String file) {
			UploadApi.fetchUploadInfo(file, httpCallback);
		}
	};

	/**
	 * onStart resets failed and onFailure sets it, so onFinish closes the activity after
	 * dismissing the loading dialog. On success the activity stays open while the video dialog is
	 * shown.
	 */
	public HttpCallback httpCallback = new HttpCallback() {
		private boolean failed;

		@Override
		public void onStart() {
			failed = false;
			DialogHelper.showLoading(LogoActivity.this, "加载视频信息...");
		}

		@Override
		public void onFinish() {
			DialogHelper.dismissLoading();
			if (failed) {
				finish();
			}
		}

		@Override
		public void onFailure(Throwable error, String content) {
			DialogHelper.showToast(LogoActivity.this, "", "加载视频失败！", 0);
			failed = true;
			finish();
		}

		@Override
		public void onSuccess(String content) {
			// An empty body is ignored. Missing video data or a JSON error goes to onFailure with
			// null arguments, which shows the failure toast and closes the activity.
			if (!TextUtils.isEmpty(content)) {
				try {
					TolerantJsonObject response = new TolerantJsonObject(content);
					if (response != null) {
						final IVideoItemInfo videoInfo = ParseJsonUtils.ParseToVideoItem(response.getJSONObject("data"));
						if (videoInfo != null) {
							DialogHelper.showVideoDialog(LogoActivity.this, new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									VideoApi.pushPlayStatistic(videoInfo.getFid());
									VideoUtils.openVideoDetail(LogoActivity.this, videoInfo);
									finish();
								}
							}, videoInfo, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int i) {
									// Button index 1 also shares the video. Every button dismisses
									// the dialog and finishes the activity.
									if (i == 1) {
										VideoUtils.shareVideo(LogoActivity.this, (VideoItem) videoInfo, null, null);
									}
									dialogInterface.dismiss();
									finish();
								}
							});
						} else {
							onFailure(null, null);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					onFailure(null, null);
				}
			}
		}
	};

	private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
		@Override
		public void onCancel(DialogInterface dialogInterface) {
			finish();
		}
	};

	/**
	 * Handles a login URI delivered to an instance that is already running, parsing it the same
	 * way as handleIntentLogin.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		Uri uri = intent.getData();
		if (uri != null) {
			String username = uri.getQueryParameter("usr");
			String password = uri.getQueryParameter("pwd");
			login(username, password);
		}
	}
	
	private void handleIntentLogin() {
		Intent intent = getIntent();
		Uri uri = intent.getData();
		if (uri != null) {
			String username = uri.getQueryParameter("usr");
			String password = uri.getQueryParameter("pwd");
			login(username, password);
		}
	}

	/**
	 * Does nothing when a user is already logged in. The password goes through UploadUtil.md5Hex
	 * before the call. nameType is 1 only when the name passes the phone check and fails the email
	 * check; any email match gives 0. A name that passes neither check shows the loginname_error
	 * toast.
	 */
	private void login(String username, String password) {
		if (!UserSession.getInstance().isLoggedIn()) {
			if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
				int nameType = 0;
				boolean phoneRight = false;
				boolean mailRight = false;
				phoneRight = FileUtils.isPhoneNumber(username);
				mailRight = FileUtils.isEmail(username);
				if (phoneRight || mailRight) {
					if (mailRight || !phoneRight) {
						nameType = 0;
					} else {
						nameType = 1;
					}
					UserUtils.loginWithPassword(true, this, username, UploadUtil.md5Hex(password), nameType);
				} else {
					DialogHelper.showToast(this, null, getString(ResourceIds.StringIds.loginname_error), 1000);
				}
			} else {
				DialogHelper.showToast(this, null, "用户名、密码均不能为空", 1000);
			}
		}
	}
}
