/*
 * Shows a fans page in a web view and lets the page open a user's home through a JavaScript
 * bridge, whose handling is left to subclasses. onCreate reads the URL extra, wires the title bar
 * to the web view, hands over the bridge and then loads the page. Pausing stops loading, and
 * resuming reloads the page.
 */
package com.rd.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.rd.lib.ui.ExtButton;
import com.rd.ui.RdWebView;
import com.rd.util.ShareHelper;
import com.rd.web.IJSFan;
import com.rd.web.WebUtils;
import com.landerix.lib.R;

public abstract class FansActivity extends Activity {

    private RdWebView webView;

    private ExtButton leftButton;
    private ExtButton rightButton;

    private TextView titleView;

    /**
     * Bridge object handed to the web view; the page's UserHome call goes straight to openUserHome
     * with the fguid unchanged.
     */
    private IJSFan jsFan = new IJSFan() {

        @Override
        @JavascriptInterface
        public void UserHome(String fguid) {
            openUserHome(fguid);
        }

    };

    public abstract void openUserHome(String fguid);

    @Override
    public void onBackPressed() {
        // Result code 11 is set before finishing, so the caller receives it on every back,
        // including taps on the left title button.
        setResult(11);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.Layout2.person_layout);
        Intent intent = getIntent();
        String url = intent.getStringExtra("fans_url_fguid");
        // With no URL extra the activity shows a toast and finishes before any view is looked up,
        // so webView stays null.
        if (TextUtils.isEmpty(url)) {
            ShareHelper.showToast(FansActivity.this, "界面无法打开");
            FansActivity.this.finish();
            return;
        }
        webView = (RdWebView) findViewById(R.Id.person_webview);
        titleView = (TextView) findViewById(R.Id.title);
        webView.setCallBack(new RdWebView.UrlCallback() {

            @Override
            public void onUrlChanged(String title) {
                titleView.setText(title);
            }
        });
        leftButton = (ExtButton) findViewById(R.Id.left);
        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rightButton = (ExtButton) findViewById(R.Id.right);
        rightButton.setVisibility(View.INVISIBLE);
        webView.loadData(jsFan);
        // Only a literal http: prefix counts as a full address; anything else, including an https:
        // address, goes through WebUtils.fanlist first.
        if (url.startsWith("http:")) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl(WebUtils.fanlist(url));
        }

    }

    @Override
    public void onDestroy() {
        // The check matters because finishing inside onCreate on an empty URL skips onResume and
        // onPause and leads straight here with webView still null.
        if (webView != null) {
            webView.goBack();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        webView.stopLoading();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Runs on every resume, including the first one that follows onCreate's loadUrl.
        webView.reload();
        super.onResume();
    }
}
