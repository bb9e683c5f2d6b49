/*
 * Shows one theme's video list in an RdWebView. The title is the theme's name between '#' marks,
 * and a right button labelled 参与 passes that name to recordVideo. The page calls back through
 * jsBridge: UserHome reaches onUserSelected on the UI thread, and PlayVideo goes through
 * WebUtils.onPlayVideo, whose loader result reaches playVideoInfo. Subclasses supply all three
 * actions.
 */
package com.rd.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.rd.model.IVideoItemInfo;
import com.rd.ui.RdWebView;
import com.rd.web.WebUtils;
import com.landerix.lib.R;

/**
 * The videos of one theme (extras "theme...." name and "theme.id..." id, as ListThemeActivity
 * returns them). The right button joins the theme: the subclass records a video that is shared
 * with the theme's name.
 */
public abstract class VideoThemeActivity extends Activity {

	private RdWebView webView;
	private String themeName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.Layout2.activity_videotheme_layout);
		themeName = getIntent().getStringExtra("theme....");
		// A missing name leaves the title empty. A missing id falls back to 0, which is still
		// passed to the list address.
		int themeId = getIntent().getIntExtra("theme.id...", 0);
		((TextView) findViewById(R.Id.title)).setText(TextUtils.isEmpty(themeName) ? "" : "#" + themeName + "#");
		findViewById(R.Id.left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		TextView join = (TextView) findViewById(R.Id.right);
		join.setText("参与");
		join.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				recordVideo(themeName);
			}
		});
		webView = (RdWebView) findViewById(R.Id.videotheme_webview);
		webView.loadData(jsBridge);
		webView.loadUrl(WebUtils.themevideolist(this, themeId, true));
	}

	private Object jsBridge = new Object() {
		@JavascriptInterface
		public void UserHome(final String guid) {
			runOnUiThread(new Runnable() {
				public void run() {
					onUserSelected(guid);
				}
			});
		}

		@JavascriptInterface
		public void PlayVideo(String vid) {
			WebUtils.onPlayVideo(VideoThemeActivity.this, vid, new WebUtils.Loader() {
				@Override
				public void onPlayVideo(IVideoItemInfo info) {
					playVideoInfo(info);
				}
			});
		}
	};

	public abstract void onUserSelected(String uid);

	public abstract void playVideoInfo(IVideoItemInfo itemInfo);

	public abstract void recordVideo(String themeName);

	@Override
	protected void onResume() {
		webView.reload();
		super.onResume();
	}

	@Override
	protected void onPause() {
		webView.stopLoading();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		webView.goBack();
		super.onDestroy();
	}
}
