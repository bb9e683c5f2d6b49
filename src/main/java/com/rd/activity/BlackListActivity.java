/*
 * Shows the blacklist web page in an RdWebView and passes the page's user taps to native code. The
 * page's UserHome call is moved to the UI thread and then reaches onUserHome, which each subclass
 * supplies. As on the other web screens, the page reloads on resume and stops loading on pause.
 */
package com.rd.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.rd.ui.RdWebView;
import com.rd.web.IJSFan;
import com.rd.web.WebUtils;
import com.landerix.lib.R;

/**
 * 黑名单页: the page lists the users this account has blocked; tapping one opens that user's home
 * through the subclass.
 */
public abstract class BlackListActivity extends Activity {

	private RdWebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.Layout2.activity_black_list);
		((TextView) findViewById(R.Id.title)).setText(R.Strings.blacklist);
		findViewById(R.Id.left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		findViewById(R.Id.right).setVisibility(View.INVISIBLE);
		webView = (RdWebView) findViewById(R.Id.black_webview);
		webView.loadData(new IJSFan() {
			@Override
			@JavascriptInterface
			public void UserHome(final String guid) {
				// Methods marked @JavascriptInterface are not called on the main thread, so the
				// subclass handler is posted to the UI thread before it can touch views.
				runOnUiThread(new Runnable() {
					public void run() {
						onUserHome(guid);
					}
				});
			}
		});
		webView.loadUrl(WebUtils.blacklist());
	}

	public abstract void onUserHome(String uid);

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
