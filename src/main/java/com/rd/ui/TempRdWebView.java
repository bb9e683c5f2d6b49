/*
 * Pull-to-refresh container for a WebView, with an error panel stacked over it in the same
 * FrameLayout. initViews builds both children, wires page events to the refresh spinner and an
 * optional ProgressListener, and switches visibility between page and panel on load errors. Links
 * on the current host stay in the view, and links to other hosts go to the system through an
 * ACTION_VIEW intent. The last URL given to loadUrl is kept so the panel's reload button can retry
 * it, while a pull reloads the current page. loadUrl and reload do nothing after destroyWebView.
 */
package com.rd.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.lib.storage.AppContext;
import com.rd.util.DialogHelper;
import com.rd.util.LogUtils;
import com.rd.util.ShareHelper;
import com.rd.web.WebUtils;
import com.landerix.lib.R;
import com.rd.kx.resources.ResourceIds;

import java.lang.reflect.Method;

public class TempRdWebView extends SwipeRefreshLayout {
    private WebView webView;
    private LinearLayout errorLayout;
    private TextView errorText;
    private RdWebView.UrlCallback titleCallback;
    private Context context;
    private String url;
    private FrameLayout container;
    private int touchSlop;
    /**
     * X position of the last ACTION_DOWN, used to measure horizontal drag.
     */
    private float downX;
    private ProgressListener progressListener;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                // leave wide horizontal swipes to the web page
                float curX = ev.getX();
                // With touchSlop 8 the limit is 68 px, so a move 70 px sideways from the down
                // point returns false and the web page keeps the gesture.
                if (Math.abs(curX - downX) > touchSlop + 60)
                    return false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    void setWebProgress(ProgressListener listener) {
        progressListener = listener;
    }

    TempRdWebView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * The callback receives page titles, not URLs.
     */
    void setCallBack(RdWebView.UrlCallback callBack) {
        this.titleCallback = callBack;
    }

    void addJsInterface(Object obj) {
        // The object's exposed methods become reachable from page JavaScript under the name
        // android.
        webView.addJavascriptInterface(obj, "android");
    }

    void resumeWebView() {
        webView.onResume();
    }

    void pauseWebView() {
        webView.stopLoading();
        webView.onPause();
        // Also clears the refresh spinner, since the stopped load may have left it showing.
        setRefreshing(false);
    }

    void destroyWebView() {
        // Stops loading before destroying the view. The nulled fields make later loadUrl and
        // reload calls do nothing.
        webView.stopLoading();
        webView.destroy();
        webView = null;
        errorLayout = null;
        errorText = null;
        url = null;
        System.gc();
    }

    void stopAndClearView() {
        setRefreshing(false);
        webView.stopLoading();
        webView.clearView();
    }

    private void initViews(final Context con) {
        context = con;
        container = new FrameLayout(context);
        webView = new WebView(context);
        LinearLayout.LayoutParams pParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                4);
        container.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // These parameters make the error panel fill the container on top of the WebView.
        FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams wb_params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(wb_params);
        container.addView(webView);
        WebUtils.init(webView, context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view,
                                        int errorCode,
                                        String description,
                                        String failingUrl) {
                // On failure the page is cleared and the error panel replaces it. A network type
                // of 0 selects the turn-on-data prompt; any other value selects the load-failed
                // text.
                view.stopLoading();
                view.clearView();
                LogUtils.log("rdwebview--"
                        + description + "errorcode" + errorCode
                        + " failingUrl " + failingUrl);
                if (AppContext
                        .getNetworkType(context) == 0) {
                    errorText.setText("请打开数据网络");
                } else {
                    errorText.setText("加载网页数据失败");
                }
                setRefreshing(false);
                errorLayout.setVisibility(VISIBLE);
                webView.setVisibility(GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Always returning true stops WebView from loading the link itself: same-host
                // links are loaded here, and links to other hosts open in an external app.
                if (isSameHost(view.getUrl(), url)) {
                    view.loadUrl(url);
                } else {
                    openExternally(url);
                }
                return true;
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Page start reports 0 and shows the spinner; page finish reports 100 and hides
                // it. These bracket the values that onProgressChanged sends in between.
                if (progressListener != null) {
                    progressListener.onProgress(100);
                }
                setRefreshing(false);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                setRefreshing(true);
                if (progressListener != null) {
                    progressListener.onProgress(0);
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Shows the alert message in an app dialog with a single confirm button. confirm()
                // releases the waiting script, and returning true suppresses WebView's own alert.
                DialogHelper.buildTwoButtonDialog(context,
                        getResources().getString(R.Strings.app_name),
                        message,
                        "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                DialogHelper.dismissLoading();
                                result.confirm();
                            }
                        }, null, null, false, null).show();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page title is passed through UrlCallback.onUrlChanged.
                if (titleCallback != null) {
                    titleCallback.onUrlChanged(title);
                }
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                return super.onJsBeforeUnload(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressListener != null) {
                    progressListener.onProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsTimeout() {
                ShareHelper.showToast(context, "请求超时");
                return super.onJsTimeout();
            }
        });


        // Error panel made of a message with an icon above it and a reload button; it stays hidden
        // until a load error.
        errorLayout = new LinearLayout(context);
        errorLayout.setLayoutParams(barParams);
        errorLayout.setOrientation(LinearLayout.VERTICAL);
        errorLayout.setGravity(Gravity.CENTER);
        errorText = new TextView(context);
        errorText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.unconnected, 0, 0);
        errorText.setGravity(Gravity.CENTER);
        errorLayout.addView(errorText);
        Button loadbtn = new Button(context);
        loadbtn.setText("重新加载");
        loadbtn.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        loadbtn.setGravity(Gravity.CENTER);
        loadbtn.setTextColor(getResources().getColor(R.drawable.alert_button_text_color));
        loadbtn.setBackgroundResource(R.drawable.main_refreash_btn);
        loadbtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        loadbtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a network, the page is cleared, made visible again and the stored URL is
                // reloaded. With no network, only a toast is shown and the panel stays.
                if (AppContext.getNetworkType(context) != 0) {
                    webView.clearView();
                    webView.removeAllViews();
                    errorLayout.setVisibility(GONE);
                    webView.setVisibility(VISIBLE);
                    loadUrl(TempRdWebView.this.url);
                } else {
                    ShareHelper.showToast(context, "请打开网络连接服务");
                }
            }
        });
        errorLayout.addView(loadbtn);
        errorLayout.setVisibility(GONE);
        container.addView(errorLayout);
        addView(container);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        try {
            // make the refresh indicator colors transparent where the method exists
            Method tint_progress = this.getClass().getMethod("setColorScheme", int.class, int.class, int.class, int.class);
            if (tint_progress != null) {
                tint_progress.invoke(this, ResourceIds.Color.transparent,
                        ResourceIds.Color.transparent,
                        ResourceIds.Color.transparent,
                        ResourceIds.Color.transparent);
            }
        } catch (Exception e) {

        }

        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // By default a pull reloads the current page. setRdOnRefreshListener replaces this
        // listener rather than adding to it.
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
    }


    public void setRdOnRefreshListener(OnRefreshListener listener) {
        setOnRefreshListener(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Once the page is scrolled more than 1 px down, touches are declined, so pull-to-refresh
        // only starts from the top of the page.
        int t = 1;
        if (webView != null
                && webView.getScrollY() > t) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    void loadUrl(String url) {
        // Stored even when the WebView is gone, so the reload button retries the last requested
        // address.
        this.url = url;
        if (webView != null) {
            webView.loadUrl(TempRdWebView.this.url);
        }
    }

    String getUrl() {
        return url;
    }

    /**
     * The host match ignores case, so hosts that differ only in letter case match. A null URL, or
     * a page without a host, counts as a different host and sends the link outside.
     */
    private boolean isSameHost(String page, String target) {
        if (page == null || target == null) {
            return false;
        }
        String base = Uri.parse(page).getHost();
        String host = Uri.parse(target).getHost();
        return base != null && base.equalsIgnoreCase(host);
    }

    private void openExternally(String target) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
            // NEW_TASK lets the intent start from a context that is not an Activity. When no app
            // handles the URI, the failure is only logged.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.log("rdwebview-- no activity for " + target);
        }
    }

    void reload() {
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * Receives 0 at page start, the WebView's progress values while loading, and 100 at page
     * finish.
     */
    interface ProgressListener {
        void onProgress(int value);
    }
}
