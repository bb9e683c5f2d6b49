/*
 * Shows a web page in an RdWebView under a title bar, with both the page address and the title
 * read from the starting intent. The left button acts like the system back key, and the right bar
 * button is hidden. The page is reloaded on each resume and stops loading on pause.
 */
package com.rd.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rd.ui.RdWebView;
import com.landerix.lib.R;

/**
 * Opens an ad or event page ("httpURL") under its title ("title"), or the default title when none
 * is given.
 */
public class AdvertisHttpActivity extends Activity {

	private RdWebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.Layout2.activity_advertis_http);
		String title = getIntent().getStringExtra("title");
		if (TextUtils.isEmpty(title)) {
			title = getString(R.Strings.activity_advertis_title_default);
		}
		((TextView) findViewById(R.Id.title)).setText(title);
		findViewById(R.Id.left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		findViewById(R.Id.right).setVisibility(View.INVISIBLE);
		webView = (RdWebView) findViewById(R.Id.webview_adv);
		webView.loadUrl(getIntent().getStringExtra("httpURL"));
	}

	@Override
	protected void onResume() {
		// Reload also runs on the first resume, so the page loaded in onCreate is fetched again
		// right away.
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
