/*
 * Shows a likes page in an RdWebView, loading the URL passed in the "zanlisturl" intent extra and
 * showing each new URL in the title bar. The page can call UserHome through a JavaScript bridge,
 * and the call is forwarded to the abstract handleUserHome that subclasses implement. The page is
 * reloaded on every resume and stops loading on pause.
 */
package com.rd.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.rd.lib.ui.ExtButton;
import com.rd.ui.RdWebView;
import com.rd.web.IJSZanlist;
import com.landerix.lib.R;

/**
 * 赞列表页
 */
public abstract class ZanlistActivity extends Activity {

	private RdWebView webView;
	private TextView titleView;
	private ExtButton leftButton;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.Layout2.zanlist_layout);

		webView = (RdWebView) this.findViewById(R.Id.zanlist_webview);
		titleView = (TextView) findViewById(R.Id.title);
		webView.setCallBack(new RdWebView.UrlCallback() {
			@Override
			public void onUrlChanged(String url) {
				titleView.setText(url);
			}
		});

		leftButton = (ExtButton) findViewById(R.Id.left);
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ZanlistActivity.this.onBackPressed();
			}
		});

		findViewById(R.Id.right).setVisibility(View.INVISIBLE);

		// The bridge is handed to the web view before the URL loads; @JavascriptInterface is what
		// lets page scripts call UserHome.
		webView.loadData(new IJSZanlist() {
			
			@Override
			@JavascriptInterface
			public void UserHome(String userid){
				ZanlistActivity.this.handleUserHome(userid);
			}
		});
		webView.loadUrl(getIntent().getStringExtra("zanlisturl"));
	}
	
	/**
	 * Receives the user id string exactly as the page passed it.
	 */
	public abstract void handleUserHome(String userId);
	

	@Override
	public void onDestroy() {
		webView.goBack();
		super.onDestroy();
		System.gc();
	}

	@Override
	public void onPause() {
		webView.stopLoading();
		super.onPause();
	}

	@Override
	public void onResume() {
		// Also runs right after onCreate, so the initial load is followed at once by a reload.
		webView.reload();
		super.onResume();
	}
}
