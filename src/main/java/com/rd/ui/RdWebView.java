/*
 * Stacks a thin horizontal progress bar above an inner TempRdWebView in a vertical LinearLayout,
 * and forwards each public call to that inner view. Every constructor runs initView, because the
 * forwarding methods dereference webView, which exists only after it runs. The inner view reports
 * page progress through a ProgressListener. That listener fills the bar, hides it at 100 and shows
 * it again when a later value below 100 arrives.
 */
package com.rd.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.landerix.lib.R;

public class RdWebView extends LinearLayout {
	
	/**
	 * Created in initView. It receives every call made on this wrapper.
	 */
	private TempRdWebView webView;
	private ProgressBar progressBar;
	/**
	 * Callers implement this to hear URL changes. The wrapper only hands it to the inner view
	 * through setCallBack.
	 */
	public interface UrlCallback {
		public void onUrlChanged(String url);
	}

	@SuppressLint("NewApi")
	public RdWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public RdWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public RdWebView(Context context) {
		super(context);
		initView();
	}

	public void setCallBack(UrlCallback urlCallback) {
		webView.setCallBack(urlCallback);
	}

	/**
	 * The given object is registered with addJsInterface. No content is loaded by this call.
	 */
	public void loadData(Object object) {
		webView.addJsInterface(object);
	}

	public void reload() {
		webView.resumeWebView();
	}

	public void stopLoading() {
		webView.pauseWebView();
	}

	public void goForward() {
		webView.stopAndClearView();
	}

	public void goBack() {
		webView.destroyWebView();
	}

	public void setRefreshing(boolean flag) {
		webView.setRefreshing(flag);
	}

	public void setRdOnRefreshListener(SwipeRefreshLayout.OnRefreshListener mOnRefreshListener) {
		webView.setOnRefreshListener(mOnRefreshListener);
	}

	public void loadUrl(String url) {
		webView.loadUrl(url);
	}

	public String getUrl() {
		return webView.getUrl();
	}

	public void destroy() {
		webView.reload();
	}

	private void initView() {
		setOrientation(LinearLayout.VERTICAL);
		 // The bar is built with the library's download progress-bar style, then given its own
		 // horizontal drawable.
		 progressBar = new ProgressBar(this.getContext(), null, R.Styles.download_progressbar_style); 
		 progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.webprogress_horizontal));        
		 // The height is 4 raw pixels, not density-scaled, so the bar looks thinner on dense
		 // screens.
		 LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 4);    
	     progressBar.setLayoutParams(lp);
	     // The range is 0 to 100, matching the progress values whose top value hides the bar.
	     progressBar.setMax(100);
	     progressBar.setProgress(0);	     
	     addView(progressBar);
	     webView = new TempRdWebView(getContext());
	     webView.setWebProgress(new TempRdWebView.ProgressListener()
	     {
			@Override
			public void onProgress(int progress)
			{
				progressBar.setProgress(progress);
				// For example, progress 30 sets the bar to 30 and shows it if hidden, 100 hides
				// it, and a following 10 for a new page shows it again.
				if (progress == 100)
				{
					progressBar.setVisibility(View.GONE);
				}else if (progressBar.getVisibility() != View.VISIBLE) {
					progressBar.setVisibility(View.VISIBLE);
				}
			}
	     });
	     // It is added after the bar, so in this vertical layout the bar sits above the page.
	     addView(webView);
	}

}
