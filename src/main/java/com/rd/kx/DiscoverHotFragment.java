/*
 * Shows a web page listing hot videos and lets that page call back into native code. onCreateView
 * hands the jsInterface bridge to the RdWebView through loadData, then loads WebUtils.hotlist().
 * Calls from the page open a user profile, a resolved video detail screen or the search activity.
 * The page reloads on every resume and stops loading on pause.
 */
package com.rd.kx;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.rd.kx.resources.ResourceIds;
import com.rd.kx.utils.VideoUtils;
import com.rd.model.IVideoItemInfo;
import com.rd.ui.RdWebView;
import com.rd.web.IJSFindHot;
import com.rd.web.WebUtils;
import com.rd.web.WebUtils.Loader;

public class DiscoverHotFragment extends Fragment {

	private Context context;
	private RdWebView webView;
 
	public DiscoverHotFragment() {
	}
 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
 	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Set here rather than in onCreate, so bridge callbacks that read context see null until
		// the view has been created.
		this.context = getActivity();
		
		View hotView = inflater.inflate(ResourceIds.Layout2.menu_find_hot_layout, container, false);
		webView = (RdWebView) hotView.findViewById(ResourceIds.Id.menu_hot_webview);

		webView.loadData(jsInterface);

		webView.loadUrl(WebUtils.hotlist());
		return hotView;
	}

	private IJSFindHot jsInterface = new IJSFindHot() {

		@Override
		@JavascriptInterface
		public void UserHome(String url) {
			VideoUtils.openUserProfile(context, url);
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
	};

	private void playVideo(String url) {
		// WebUtils resolves the page's url into an IVideoItemInfo and hands it to the Loader,
		// which opens the detail screen.
		WebUtils.onPlayVideo(getActivity(), url, new Loader() {

			@Override
			public void onPlayVideo(IVideoItemInfo videoInfo) {
 				VideoUtils.openVideoDetail(context, videoInfo);
			}
		});
	}

	@Override
	public void onResume() {
		webView.reload();
		super.onResume();
	}

	@Override
	public void onPause() {
		webView.stopLoading();
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		webView.goBack();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
	}

}
