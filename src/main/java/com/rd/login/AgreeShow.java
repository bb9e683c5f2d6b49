/*
 * Shows the service agreement page in a WebView with JavaScript enabled. The left button closes
 * the screen, and the right one is hidden.
 */
package com.rd.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.landerix.lib.R;

public class AgreeShow extends Activity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.Layout2.activity_agree_show);
		WebView agree_message=(WebView)findViewById(R.Id.agree_message);
		findViewById(R.Id.left).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView)findViewById(R.Id.title)).setText("快秀协议");
		findViewById(R.Id.right).setVisibility(View.INVISIBLE);
		WebSettings webSettings = agree_message.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// A cached copy is used whenever one exists, even if stale, so the network is used only
		// when nothing is cached.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		agree_message.loadUrl("http://api.clipapp.example/kuaixiu/openapi/index/protocol");
    } 
}
