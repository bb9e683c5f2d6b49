/*
 * Shows the home screen's entry tiles and sends each tap, through one shared listener keyed on
 * view id, to its handler. The image-to-video tile starts another app by package name if it is
 * installed, and otherwise hands its AppItem to UpdateService. The capture and advanced-edit tiles
 * open the editor, whose export callback passes the video path to the share screen. The settings
 * tile opens ConfigActivity.
 */
package com.rd.kx;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import com.rd.xpk.editor.util.Logger;
import com.rd.util.DialogHelper;
import com.rd.util.ShareHelper;
import com.rd.util.AppInitializer;
import com.rd.lib.storage.StorageUtils;
import com.rd.kx.resources.ResourceIds;
import com.rd.kx.update.UpdateService;
import com.rd.lib.storage.AppContext;
import com.rd.media.modal.VideoIntents;
import com.rd.model.AppItem;
import com.rd.xpkuisdk.EditorLauncher;
import com.rd.xpkuisdk.ShareCallback;

public class MainHomeFragment extends Fragment {
	private View imageToVideoView;
	private TextView seniorEditView;
	private TextView captureView;
	private TextView imageToPortAuthView;
	private View settingView;
	private final String TAG = "mainHomeFragment";



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View rootView = inflater.inflate(ResourceIds.Layout2.fragment_main_home_layout, container,false);
		initViews(rootView);
		return rootView;
	}

	/**
	 * Called from onCreateView right after inflation, so getActivity() must already be attached.
	 * The image-to-portauth text gets a black shadow with a larger radius, while capture and
	 * senior-edit get white ones.
	 */
	protected void initViews(View rootView) {
		imageToVideoView = rootView.findViewById(ResourceIds.Id.tv_main_home_image_to_video);
		imageToVideoView.setOnClickListener(clickListener);
		imageToVideoView.setVisibility(View.VISIBLE);
		captureView = (TextView) rootView.findViewById(ResourceIds.Id.tv_main_home_capture);
		captureView.setOnClickListener(clickListener);
		seniorEditView= (TextView) rootView.findViewById(ResourceIds.Id.tv_main_home_senior_edit);
		seniorEditView.setOnClickListener(clickListener);
		imageToPortAuthView = (TextView)rootView.findViewById(ResourceIds.Id.tv_main_home_image_to_portauth);
		imageToPortAuthView.setOnClickListener(clickListener);
		
		// The typeface is loaded from assets on each view creation and shared by the three text
		// tiles.
		Typeface typeFace=Typeface.createFromAsset(getActivity().getAssets(), "main_title_ttf.otf");
		seniorEditView.setTypeface(typeFace);
		imageToPortAuthView.setTypeface(typeFace);
		captureView.setTypeface(typeFace);
		imageToPortAuthView.setShadowLayer(2f,2f,5f,getActivity().getResources().getColor(ResourceIds.Color.black));
		captureView.setShadowLayer(2f, 2f, 2f, getActivity().getResources().getColor(ResourceIds.Color.white));
		seniorEditView.setShadowLayer(2f, 2f, 2f, getActivity().getResources().getColor(ResourceIds.Color.white));
		settingView = rootView.findViewById(ResourceIds.Id.tv_main_home_setting);
		settingView.setOnClickListener(clickListener);
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Ids not matched below are ignored, so a new tile needs both a listener in initViews
			// and a branch here.
			int viewId = v.getId();
			if (viewId == ResourceIds.Id.tv_main_home_image_to_video) {
				onImageToVideoClick();
			} else if (viewId == ResourceIds.Id.tv_main_home_capture) {
				onCaptureClick();
			} else if (viewId == ResourceIds.Id.tv_main_home_senior_edit) {
				onSeniorEditClick();
			} else if (viewId == ResourceIds.Id.tv_main_home_setting) {
				openSettings();
			} else if (viewId == ResourceIds.Id.tv_main_home_image_to_portauth) {
				onImageToPortAuthClick();
			}
		}
	};

	private void onImageToVideoClick() {
		//先检测该应用是否已安装
		AppItem photoToVideoApp = AppItem.getkx();
		// Installation is checked first, so the download service is only started when the package
		// is absent.
		boolean isInstalled = AppContext.isAppInstalled(getActivity(), photoToVideoApp.getPackageName());
		try {
			if (isInstalled) {
				//启动此软件
				launchApp(photoToVideoApp.getPackageName());
			} else {
				//打开下载服务
				Intent intent = new Intent();
				// UpdateService receives the AppItem under the extra key "appItem".
				intent.setClass(getActivity(), UpdateService.class);
				intent.putExtra("appItem", photoToVideoApp);
				getActivity().startService(intent);
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * An empty protected hook: tapping this tile does nothing unless a subclass overrides it.
	 */
	protected void onImageToPortAuthClick() {
	}

	protected void onCaptureClick() {
		// Login is checked before feature support, so a logged-out user sees only the login toast,
		// even on an unsupported device.
		if(!MainActivity.isLogin){
			DialogHelper.showToast(getActivity(), "温馨提示", "请先登录", 2000);
		}else if(!AppInitializer.isSupported()){
			  DialogHelper.showToast(getActivity(), getString(ResourceIds.StringIds.app_name), getString(ResourceIds.StringIds.unsupport_feature_version), 2000);
		}else{
			EditorLauncher.launch(getActivity(),true,new ShareCallback(){

				@Override
				public void onExported(String videopath) {
					
					// The exported path is forwarded unchecked, tagged SOURCE_PREVIEW, unlike the
					// senior-edit callback, which filters empty paths.
					VideoIntents.startVideoShare(getActivity(), videopath,VideoShareActivity.SOURCE_PREVIEW);
				}
				
			});
		}
				
	}

	private void onSeniorEditClick() {
		// Without a mounted SD card the editor is not opened at all; the toast here uses duration
		// 0, not 2000 as in onCaptureClick.
		if(!StorageUtils.isSdCardMounted())DialogHelper.showToast(getActivity(), "温馨提示", "当前SD尚未挂载", 0);
		else  
			EditorLauncher.launch(getActivity(),new ShareCallback(){

			@Override
			public void onExported(final String videopath) {//回调返回视频的本地路径
			    Logger.debug(TAG, "getvideopath.."+videopath);
			  	// A null or empty path skips the share screen, so a cancelled export leaves the
			  	// user where they are.
			  	if(!TextUtils.isEmpty(videopath))  //路径非空时进入分享
			    VideoIntents.startVideoShare(getActivity(), videopath,VideoShareActivity.SOURCE_EDITOR);
			}
		  });
		
	}

	private void openSettings() {
		Intent intent=new Intent(getActivity(),ConfigActivity.class);
		// The boolean extra "new" is always false from this entry point.
		intent.putExtra("new",false);
		getActivity().startActivity(intent);
	}

	/**
	 * 
	 * 启动应用，通过应用包名来启动
	 * 
	 */

	private void launchApp(String packgeName) throws PackageManager.NameNotFoundException {
		PackageManager packageManager = getActivity().getPackageManager();
		// getPackageInfo throws NameNotFoundException for a missing package, which propagates to
		// onImageToVideoClick's catch.
		PackageInfo pi = packageManager.getPackageInfo(packgeName, 0);
		// 创建一个类别为CATEGORY_LAUNCHER的该包名的Intent

		Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
		// Restricting a MAIN/LAUNCHER intent to the package finds the activities that app exposes
		// in the launcher.
		resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		resolveIntent.setPackage(pi.packageName);

		// 通过getPackageManager()的queryIntentActivities方法遍历

		List<ResolveInfo> apps = getActivity().getPackageManager().queryIntentActivities(resolveIntent, 0);

		// Only the first matching activity is used. An empty result makes next() throw
		// NoSuchElementException, which the caller's catch absorbs.
		ResolveInfo ri = apps.iterator().next();
		if (ri != null) {
			String packageName = ri.activityInfo.packageName;

			String className = ri.activityInfo.name;

			// 创建一个ComponentName对象，并以packageName和className作为参数

			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			// FLAG_ACTIVITY_NEW_TASK starts the other app in its own task rather than on top of
			// this one.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ComponentName cn = new ComponentName(packageName, className);

			intent.setComponent(cn);

			startActivity(intent);

		}

	}

}
