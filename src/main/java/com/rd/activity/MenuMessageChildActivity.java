/*
 * Shows one kind of message list in a web view, with the kind chosen by a character passed in the
 * launching intent. The page's JavaScript can open a user's home or play a video. Playing first
 * loads the item info through WebUtils and then hands it to the subclass. The title follows the
 * page title, and the web view reloads on resume and stops loading on pause.
 */
package com.rd.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.rd.model.IVideoItemInfo;
import com.rd.ui.RdWebView;
import com.rd.web.IJSMessageChild;
import com.rd.web.WebUtils;
import com.landerix.lib.R;

public abstract class MenuMessageChildActivity extends Activity {

	private char messageType;
	private RdWebView webView;
	private TextView titleView;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The type character defaults to 'a' when the extra is absent, and WebUtils.messagelist
		// turns it into the list URL.
		messageType = getIntent().getCharExtra("请求分类a关注_p评论_x喜欢", 'a');
		setContentView(R.Layout2.menu_message_child_layout);
		webView = (RdWebView) findViewById(R.Id.menu_message_webview);
		findViewById(R.Id.left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		titleView = (TextView) findViewById(R.Id.title);
		// The bridge is attached before loadUrl so the page can call it from its first script run.
		webView.loadData(jsCallback);
		webView.loadUrl(WebUtils.messagelist(messageType));
		webView.setCallBack(new RdWebView.UrlCallback() {

			@Override
			public void onUrlChanged(String title) {
				titleView.setText(title);
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * Both bridge methods pass their argument straight to the subclass hooks on the bridge thread,
	 * with no switch to the UI thread.
	 */
	private IJSMessageChild jsCallback = new IJSMessageChild() {

		@Override
		@JavascriptInterface
		public void UserHome(String control) {
			openUserHome(control);
		}

		@Override
		@JavascriptInterface
		public void PlayVideo(String guid) {
			playVideo(guid);
		}
	};

	protected abstract void playVideoInfo(IVideoItemInfo videoItemInfo);

	protected abstract void openUserHome(String contorl);

	/**
	 * The subclass receives the loaded item info, not the raw guid.
	 */
	private void playVideo(String guid) {
		WebUtils.onPlayVideo(this, guid, new WebUtils.Loader() {

			@Override
			public void onPlayVideo(IVideoItemInfo videoItemInfo) {
				playVideoInfo(videoItemInfo);
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		webView.stopLoading();
		super.onPause();
	}

	@Override
	public void onResume() {
		webView.reload();
		super.onResume();
	}
}
