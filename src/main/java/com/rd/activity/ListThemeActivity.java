/*
 * Shows a web page whose URL comes from the launching intent and lets that page pick a theme
 * through a JavaScript bridge. The bridge is registered before the page loads. When the page
 * reports a choice, the text and id are packed into an Intent and handed to the subclass through
 * finishWithResult. The web view reloads on every resume and stops loading on pause.
 */
package com.rd.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.rd.ui.RdWebView;
import com.rd.xpk.editor.util.Logger;
import com.rd.web.IJSListThemeBack;
import com.landerix.lib.R;

public abstract class ListThemeActivity extends Activity {

	private String themeUrl;
	private TextView titleView;
	private RdWebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The URL is read before the layout and views exist; it is loaded only after the bridge is
		// attached, so the page can call ListTheme from its first run.
		themeUrl = getIntent().getStringExtra("listtheme....");
		setContentView(R.Layout2.activity_videothemelist_layout);
		initViews();
		webView.loadData(jsCallback);
		webView.loadUrl(themeUrl);
	}

	private IJSListThemeBack jsCallback = new IJSListThemeBack() {

		@Override
		@JavascriptInterface
		public void ListTheme(final String str, final int id) {
			Logger.debug("ListTheme", "str="+str+"...id."+id);
			// Bridge methods are invoked off the UI thread, so the result is built and the screen
			// finished on the UI thread.
			runOnUiThread(new Runnable() {
				public void run() {
					returnTheme(str,id);
				}
			});
		}
	};
	
	private void returnTheme(String str, int id) {
		Intent data = new Intent();
		data.putExtra("theme....", str);
		data.putExtra("theme.id...", id);
		finishWithResult(data);
	}


	/**
	 * Subclasses decide how to return the Intent holding the theme text and id, for example via
	 * setResult and finish.
	 */
	protected abstract void finishWithResult(Intent data);

	private void initViews() {
		findViewById(R.Id.left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		titleView = ((TextView) findViewById(R.Id.title));
		titleView.setText("更多热门话题");
		webView = (RdWebView) findViewById(R.Id.videotheme_webview);
	}

	@Override
	protected void onResume() {
		// onResume also runs right after onCreate, so the first page load is followed at once by a
		// reload.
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
		super.onDestroy();
		webView.goBack();
	}
}
