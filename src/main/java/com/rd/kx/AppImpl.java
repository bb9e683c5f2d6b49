/*
 * Application subclass that sets up the app process. It installs MultiDex first; onCreate then
 * initializes the video utilities in every process but runs the remaining setup only in the main
 * process. Storage setup comes first: if it throws, a toast is shown, every later step is skipped
 * and storageReady stays false. The later steps start the share, push, player, user-session, list
 * and database singletons, then upload the device token and try automatic login on a pool thread.
 * The static instance lets other code reach the application object.
 */
package com.rd.kx;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.rd.image.ImageOptions;
import com.rd.media.modal.AppPreferences;
import com.rd.media.modal.VideoItem;
import com.rd.kx.resources.ResourceIds;
import com.rd.kx.upload.VideoUploadHandler;
import com.rd.kx.utils.VideoUtils;
import com.rd.kx.videolist.DatabaseManager;
import com.rd.kx.videolist.VideoListManager;
import com.rd.lib.storage.AppContext;
import com.rd.user.PushCountStore;
import com.rd.user.PushSettings;
import com.rd.user.UserSession;
import com.rd.user.UserUtils;
import com.rd.util.ActionManager;
import com.rd.util.AppInitializer;
import com.rd.util.ContactInfoFactory;
import com.rd.util.DialogHelper;
import com.rd.util.NetworkStateChecker;
import com.rd.util.ShareHelper;
import com.rd.lib.storage.StorageUtils;
import com.rd.util.ThreadPoolHelper;
import com.rd.ui.BadgeView;
import com.rd.xpkuisdk.EditorLauncher;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.youku.player.YoukuPlayerBaseConfiguration;
import com.youku.sdk.YoukuSdkClient;

public class AppImpl extends Application {

	/**
	 * Set in the constructor, so it is non-null once the framework has created the application.
	 */
	private static AppImpl instance = null;
	/**
	 * Becomes true only after both storage-dependent init calls return without throwing.
	 */
	private boolean	storageReady = false;
	private boolean initDone;
	
	public static AppImpl getInstance() {
		return instance;
	}

	public boolean isStorageReady() {
		return storageReady;
	}
	
	static AudioManager audioManager;
	public static YoukuPlayerBaseConfiguration playerConfiguration;
	
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// MultiDex has to be installed here, before onCreate touches classes that live in
		// secondary dex files.
		android.support.multidex.MultiDex.install(this);
	}

	public AppImpl(){
		instance = this;
	}
	
	@Override
	public void onCreate() 
	{
		super.onCreate();
		
		VideoUtils.init(this);
		
		// Secondary processes of the app stop here, after VideoUtils.init.
		if(!AppContext.isMainProcess(this))
			return;
		
		try {
			
			ShareHelper.loginAndLoad(this, getPlayerMode());
			EditorLauncher.init(this, null, StorageUtils.getStorageDir());
			storageReady = true;
			
		} catch (Exception e) {
			DialogHelper.showToast(this, null, getResources().getString(ResourceIds.StringIds.unable_access_storage), Toast.LENGTH_SHORT);
			return;
		}
		

		// playerConfiguration stays null when the player is not supported.
		if(AppInitializer.isPlayerSupported()){
			initPlayerConfiguration();
		}

		ShareSDK.initSDK(this);
		
		NetworkStateChecker.init(this);
		PushCountStore.init(this);
		ContactInfoFactory.register(VideoItem.class);
		
		UserSession.getInstance().setup(this, getPlayerMode());
		PushSettings.getInstance().setContext(this);
		YoukuSdkClient.getInstatnce().initilizeSdk(this);
		VideoUploadHandler.getInstance().initSinaPlatform(this);
		
		AppPreferences.loadPreferences(this);
		
		VideoListManager.getInstance().init(getApplicationContext());
		DatabaseManager.getInstance().init(getApplicationContext());

		audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		initDone = false;

		com.umeng.analytics.MobclickAgent.setDebugMode(AppContext.isDebug());
		com.umeng.analytics.MobclickAgent.setCatchUncaughtExceptions(false);
		ActionManager.getInstance().init(getApplicationContext());
		
		XGPushConfig.enableDebug(this, AppContext.isDebug());
		// The stored device token is deleted before push registration, and uploadDeviceToken runs
		// later on a pool thread.
		UserUtils.deleteDeviceToken(getApplicationContext());
		XGPushManager.registerPush(this);
		// Tags this device in the push service with the app version name.
		XGPushManager.setTag(this, AppContext.getVersionName(this));
		
		// Keeps the network work off the main thread. Within this task the token upload runs
		// before the automatic login.
		ThreadPoolHelper.execute(new Runnable() {
			
			@Override
			public void run() {
				UserUtils.uploadDeviceToken(getApplicationContext());
				UserUtils.autoLogin(getApplicationContext());
			}
		});
		
		BadgeView.setDefaultBadgeColor(getResources().getColor(ResourceIds.Color.kxred));
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Drops the in-memory image cache and requests a garbage collection when the system is
		// short of memory.
		ImageOptions.clearMemoryCache();
		System.gc();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		audioManager = null;
	}
	
	/**
	 * With exit false, only the onKillProcess call runs. Any exception from these steps is swallowed.
	 */
	public void restartApp(boolean exit) {
		
		try {
			ActivityManager am = (ActivityManager) getSystemService(Activity.ACTIVITY_SERVICE);
			com.umeng.analytics.MobclickAgent.onKillProcess(this);
			
			if (exit) {
				ActionManager.getInstance().setExiting(true);
				System.exit(0);
				am.restartPackage(getPackageName());
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Anonymous subclass that returns null for the caching activity class, the cached activity
	 * class and the download path.
	 */
	private void initPlayerConfiguration() {
		
		playerConfiguration = new YoukuPlayerBaseConfiguration(this) {

			@Override
			public Class<? extends Activity> getCachingActivityClass() {
				return null;
			}

			@Override
			public Class<? extends Activity> getCachedActivityClass() {
				return null;
			}

			@Override
			public String configDownloadPath() {
				return null;
			}
			
		};
	}

	/**
	 * The fixed mode 2 goes to both ShareHelper.loginAndLoad and UserSession setup; a subclass can
	 * override it to pass another mode.
	 */
	protected int getPlayerMode() {
		return 2;
	}

	

}
