/*
 * Shows a web-based feed in an RdWebView with a JavaScript bridge, or a login prompt when no user
 * is logged in. onResume chooses between the two. Feed loading waits for a location when
 * NetworkStateChecker reports one missing, and locationCallback loads the list once it arrives.
 * Page script calls the bridge to open profiles, play or share videos, toggle the comment panel,
 * open a like list, find friends and like a video; the server's like response is handed back to
 * the page. canGoBack lets the host activity use the back key to close the comment panel.
 */
package com.rd.kx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.Button;

import com.rd.activity.CommentPanel;
import com.rd.media.modal.VideoItem;
import com.rd.kx.resources.ResourceIds;
import com.rd.kx.utils.VideoUtils;
import com.rd.location.LocationHelper;
import com.rd.login.UserLogin;
import com.rd.model.IVideoItemInfo;
import com.rd.net.HttpCallback;
import com.rd.net.HttpRequest;
import com.rd.upload.TolerantJsonObject;
import com.rd.ui.RdWebView;
import com.rd.user.UserSession;
import com.rd.util.DialogHelper;
import com.rd.util.NetworkStateChecker;
import com.rd.util.ShareHelper;
import com.rd.web.IJSDynamic;
import com.rd.web.WebUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MainDynamicFragment extends Fragment {

    private Context context;

    private View rootView;

    private RdWebView webView;

    private Activity activity;

    private CommentPanel commentHelper;

    private View notLoginView;

    private Button loginButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // getActivity is read in onCreate, after attach, so context and activity both hold the
        // host activity.
        initFields();
    }

    /**
     * Returns hideCommentPanel's result; MainActivity treats true as the back press being
     * consumed.
     */
    public boolean canGoBack() {
        return commentHelper.hideCommentPanel();
    }

    private void initFields() {

        context = getActivity();
        activity = getActivity();
        commentHelper = new CommentPanel(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(ResourceIds.Layout2.menu_dynamic_layout, container, false);
        initViews();
        return rootView;
    }

    private void initViews() {
        notLoginView=rootView.findViewById(ResourceIds.Id.not_login_view_layout);
        webView = (RdWebView)rootView.findViewById(ResourceIds.Id.menu_dynamic_webview);
        loginButton=(Button)rootView.findViewById(ResourceIds.Id.not_login_layout_btn);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToLogin();
            }
        });
        webView.setRdOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // With no location yet, a location request is started and the spinner is kept
                // showing until locationCallback stops it or reloads; otherwise the web view's
                // destroy is called.
                if (NetworkStateChecker.isLocationMissing()) {
                    NetworkStateChecker.requestLocation(locationCallback);
                    webView.setRefreshing(true);
                }
                else {
                    webView.destroy();

                }
            }
        });
        // The bridge is handed to the web view so that page script can call the
        // @JavascriptInterface methods below.
        webView.loadData(new JsBridge());
    }

    private void zanVideo(String videoid) {
        // On a success response with code 0 and a "data" field, a non-empty data value is shown as
        // a score toast for 1000 ms. The whole raw response is then passed to the page's getguid
        // function as a quoted string. Parse errors are printed and change nothing.
        HttpRequest.zanVideo(new HttpCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    TolerantJsonObject response = new TolerantJsonObject(json);
                    if (response.getInt("code") == 0) {
                        if (response.has("data")) {
                            String score = response.getString("data");
                            if (!TextUtils.isEmpty(score)){
                                DialogHelper.showScoreToast(getActivity(),"",score,1000);
                            }
                            webView.loadUrl("javascript:getguid(" + toJsString(json) + ")");
                        }
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        }, videoid);
    }

    private static String toJsString(String value) {
        return JSONObject.quote(value).replace("%", "\\u0025");
    }

    private void playVideo(String videoid) {
        // WebUtils resolves the id to a video item, which is cast to VideoItem and opened in the
        // detail screen with false as the extra flag.
        WebUtils.onPlayVideo(getActivity(), videoid, new WebUtils.Loader() {
            @Override
            public void onPlayVideo(IVideoItemInfo item) {
                VideoUtils.openVideoDetail(context, (VideoItem)item, false);
            }
        });
    }

    private void goToLogin(){

        Intent intent = new Intent(context, UserLogin.class);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

    }

    private class JsBridge implements IJSDynamic {

        @Override
        @JavascriptInterface
        public void UserHome(String id) {
            VideoUtils.openUserProfile(context,id);
        }

        @Override
        @JavascriptInterface
        public void ShareVideo(String videoid) {
            WebUtils.onPlayVideo(activity, videoid, new WebUtils.Loader() {
                @Override
                public void onPlayVideo(IVideoItemInfo item) {
                    VideoItem videoItem = (VideoItem)item;
                    VideoUtils.shareVideo(activity, videoItem, null, null);
                }
            });
        }

        @Override
        @JavascriptInterface
        public void PlayVideo(String url) {
            playVideo(url);
        }

        @Override
        @JavascriptInterface
        public void PingList(final String guid) {

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                	// Sets the guid as the comment target with an empty second id, then toggles
                	// the panel open or closed.
                	commentHelper.setIds( guid, "");
                	commentHelper.toggleCommentPanel();
                }
            });

        }

        @Override
        @JavascriptInterface
        public void ZanList(final String url) {

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent zanListIntent = new Intent(activity, KxspZanListActivity.class);
                    // The page-supplied URL is passed unchanged to the like-list activity under
                    // "zanlisturl".
                    zanListIntent.putExtra("zanlisturl", url);
                    startActivity(zanListIntent);
                }
            });

        }

        @Override
        @JavascriptInterface
        public void FindUser() {
            ShareHelper.openAddFriend(getActivity(),15);
        }

        @Override
        @JavascriptInterface
        public void ZanVideo(String guid) {
            zanVideo(guid);
        }
    }

    @Override
    public void onPause() {
        // Stops any in-flight page load before the fragment pauses.
        webView.stopLoading();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Login state is checked on every resume, so logging in from the prompt and returning
        // shows the feed. reload runs in both branches, even while the web view is hidden.
        if(UserSession.getInstance().isLoggedIn()){
            notLoginView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            loadDynamicList();
        }
        else {
            notLoginView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
        webView.reload();
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

    }

    private void loadDynamicList() {
        if (NetworkStateChecker.isLocationMissing()) {
            NetworkStateChecker.requestLocation(locationCallback);
        }
        else {
            // The list URL is loaded only when the web view has no URL yet, so later resumes keep
            // the current page.
            if (TextUtils.isEmpty(webView.getUrl())) {
                webView.loadUrl(WebUtils.dynamiclist());
            }
        }

    }

    private LocationHelper.LocationCallback locationCallback = new LocationHelper.LocationCallback() {

        @Override
        public void onLocation(double latitude, double longitude, String address) {
            // Checks the missing-location flag again instead of using the coordinates passed in.
            // If a location is still missing, a failure toast is shown and the spinner stopped;
            // otherwise the list URL is loaded even if a page is already showing. Both branches
            // skip the web view while it is null.
            if (NetworkStateChecker.isLocationMissing())
            {
                ShareHelper.showToast(getActivity(), ResourceIds.StringIds.getlocation_failed);
                if (webView != null) {
                        webView.setRefreshing(false);
                }
            }
            else {
                if (webView != null) {
                    webView.loadUrl(WebUtils.dynamiclist());
                }
            }
        }
    };

}
