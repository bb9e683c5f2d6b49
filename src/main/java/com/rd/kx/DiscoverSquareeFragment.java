/*
 * Shows the square web page and routes its bridge calls to native screens: category video lists,
 * theme pages, video detail, search, an in-app web page, a theme list, and app download or launch.
 * Bridge methods run on a WebView background thread, so every path that starts an activity or
 * touches views first moves to a main-looper thread through runOnUiThread or a Handler. Download
 * progress from ApkDownloadConfiguration drives progressBar through updateProgress and
 * resetProgress.
 */
package com.rd.kx;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.rd.activity.AdvertisHttpActivity;
import com.rd.kx.resources.ResourceIds;
import com.rd.kx.utils.VideoUtils;
import com.rd.model.ApkDownloadConfiguration;
import com.rd.model.IVideoItemInfo;
import com.rd.model.VideoTypeAdvertisItem;
import com.rd.ui.RdWebView;
import com.rd.util.DialogHelper;
import com.rd.xpk.editor.util.Logger;
import com.rd.web.IJSFindSquaree;
import com.rd.web.WebUtils;
import com.rd.web.WebUtils.Loader;

public class DiscoverSquareeFragment extends Fragment {
	private RdWebView webView;
	private View rootView;
	private ProgressBar progressBar;
	private LinearLayout container;
	/**
	 * Bound to the looper of the thread that constructs the fragment; openThemeList posts its
	 * activity start through it.
	 */
	private Handler handler = new Handler();


	public DiscoverSquareeFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(ResourceIds.Layout2.menu_find_squaree_layout, container, false);
		initViews();
		return rootView;
	}

	private void initViews() {
		progressBar = (ProgressBar) rootView.findViewById(ResourceIds.Id.pbApkDownload);
		container = (LinearLayout) rootView.findViewById(ResourceIds.Id.ll_main_discover_square_layout);
		webView = (RdWebView) rootView.findViewById(ResourceIds.Id.menu_squaree_webview);
		webView.loadData(jsInterface);

		webView.loadUrl(WebUtils.guangchang());
	}
	
	private IJSFindSquaree jsInterface = new IJSFindSquaree(){

		@Override
		@JavascriptInterface
		public void ClassVideoList(final String url) {
			// Each activity start is wrapped in runOnUiThread because bridge methods do not run on
			// the main thread.
			getActivity().runOnUiThread(new Runnable(){

				@Override
				public void run() {
					Intent intent = new Intent();
					intent.setClass(getActivity(), KxspListVideoActivity.class);
					intent.putExtra("类别url", url);
					startActivity(intent);
				}
				
			});
		}

		@Override
		@JavascriptInterface
		public void AppDown(String apk_package, String fileurl, long filesize, String jpUrl) {
			// Arguments go straight to downloadApp, which does the thread switch.
			downloadApp(apk_package, fileurl, filesize, jpUrl);
		}

		@Override
		@JavascriptInterface
		public void ListTheme(final String theme_name, final int theme_id) {
			getActivity().runOnUiThread(new Runnable(){

				@Override
				public void run() {
					Intent theme_intent = new Intent();
					theme_intent.putExtra("theme....", theme_name);
					theme_intent.putExtra("theme.id...", theme_id);
					theme_intent.setClass(getActivity(), KxspVideoThemeActivty.class);
					startActivity(theme_intent);
				}
      	    	
      	    });
		}

		@Override
		@JavascriptInterface
		public void PlayVideo(String url) {
			playVideo(url);
			
		}

		@Override
		@JavascriptInterface
		public void FindVideo() {
			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Intent search_intent = new Intent();
					search_intent.setClass(getActivity(), KxspSearchActivity.class);
					startActivity(search_intent);
				}
			});
		}

		@Override
		@JavascriptInterface
		public void WebUrlJump(String url) {
			openWebUrl(url);
		}

		@Override
		@JavascriptInterface
		public void WebUrlEventJump(String theme_url) {
			openThemeList(theme_url);
		}

	};

	private void playVideo(String url) {
		WebUtils.onPlayVideo(getActivity(), url, new Loader() {

			@Override
			public void onPlayVideo(IVideoItemInfo videoInfo) {
				VideoUtils.openVideoDetail(getActivity(), videoInfo);
			}
		});
	}

	private void downloadApp(final String apk_package, final String fileurl, final long filesize, final String jpUrl) {
		// Packs the page's arguments into an advert item, with jpUrl stored through setBigTitle.
		// The work is posted to a Handler on the activity's main looper because the bridge call
		// arrives on a background thread.
		final VideoTypeAdvertisItem item = new VideoTypeAdvertisItem();
		item.setApk_package(apk_package);
		item.setFileurl(fileurl);
		item.setBigTitle(jpUrl);
		item.setFilesize(filesize);
		Handler handler = new Handler(getActivity().getMainLooper());
		handler.post(new Runnable() {

			@Override
			public void run() {
				openOrDownloadApp(item);
			}
		});

	}

	private void openOrDownloadApp(final VideoTypeAdvertisItem item) {

		Logger.debug("------->", "下载或者启动快秀");
	 
		ApkDownloadConfiguration apkDownloadConfiguration = ApkDownloadConfiguration.getInstance(getActivity());

		// The listener is registered before onOpenOrDownloadApp, so the progress, success and
		// failure events for this request reach this fragment's progress bar. Success and failure
		// both hide the bar, and failure also shows a toast.
		apkDownloadConfiguration.setOnApkDownloadListener(new ApkDownloadConfiguration.OnApkDownloadListener() {
			@Override
			public void downloadApkSuccess(String filename) {
				resetProgress();
			}

			@Override
			public void downloadApkProgress(int progres, int max) {
                Logger.debug("progres...." + progres, "max..." + max);
				updateProgress(progres, max);
			}

			@Override
			public void downloadApkFailed(String reason) {
				resetProgress();
				DialogHelper.showToast(getActivity(), "", "该应用下载失败！", 0);
			}
		});

		apkDownloadConfiguration.onOpenOrDownloadApp(item);

	}
	 
	private void openWebUrl(String url) {

		final VideoTypeAdvertisItem item = new VideoTypeAdvertisItem();
		item.setBigTitle("");
		item.setJumpUr(url);

		getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				openAdvertisPage(item);
			}
		});
	}

	private void openAdvertisPage(final VideoTypeAdvertisItem item) {

		Intent advertisIntent = new Intent(getActivity(), AdvertisHttpActivity.class);
		advertisIntent.putExtra("快秀", 1);
		advertisIntent.putExtra("title", item.getBigTitle());
		advertisIntent.putExtra("httpURL", item.getJumpUr());
		startActivity(advertisIntent);
	}

	private void openThemeList(final String theme_url) {
 

		// Posted through the handler field rather than runOnUiThread, so the activity starts on
		// whichever looper constructed the fragment.
		handler.post(new Runnable() {

			@Override
			public void run() {
				Intent listthemeIntent = new Intent(getActivity(), KxspListThemeActivity.class);
				listthemeIntent.putExtra("listtheme....", theme_url);
				startActivity(listthemeIntent);
			}
		});

	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads the page on each resume after super; onPause stops any load still in progress.
		webView.reload();
	}

	@Override
	public void onPause() {
		super.onPause();
		webView.stopLoading();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the web view from container and clears its child views before goBack; the null
		// check covers a fragment destroyed before onCreateView ran.
		if (webView != null) {
			container.removeView(webView);
			webView.removeAllViews();
			webView.goBack();
		}
 	}
	
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
	}
	
    /**
     * 重置progress
     */
    public void resetProgress(){
        // Requires initViews to have set progressBar, because unlike updateProgress it does not
        // look the bar up again. Resets the bar to 0 of 100 and hides it.
        progressBar.setMax(100);
        progressBar.setProgress(0);
        progressBar.setVisibility(View.GONE);
    }
    
    /**
     * 更新progress
     */
    public void updateProgress(int progres,int max){
        // Looks the bar up again from rootView if it is missing, so rootView must already be
        // inflated. Example: updateProgress(30, 120) shows the bar a quarter full.
        if(progressBar == null){
            progressBar = (ProgressBar) rootView.findViewById(ResourceIds.Id.pbApkDownload);
        }
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setMax(max);
        progressBar.setProgress(progres);
    }

}
