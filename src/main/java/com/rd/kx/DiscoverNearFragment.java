/*
 * Shows a web page of nearby videos and connects the page's calls for share, comment, like, like
 * list, play and profile to native screens. The list loads only once a location is known;
 * otherwise a location request runs first, and its callback loads the page. Share, comment and
 * like store the page's url in pendingUrl. For a logged-out user they also record a pending
 * ActionInfo and show a dialog, and onActivityResult later replays that action against the same
 * pendingUrl.
 */
package com.rd.kx;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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

import com.rd.activity.CommentPanel;
import com.rd.media.modal.VideoItem;
import com.rd.kx.resources.ResourceIds;
import com.rd.kx.utils.VideoUtils;
import com.rd.location.LocationHelper;
import com.rd.model.ActionInfo;
import com.rd.model.IVideoItemInfo;
import com.rd.net.HttpCallback;
import com.rd.net.HttpRequest;
import com.rd.upload.TolerantJsonObject;
import com.rd.ui.RdWebView;
import com.rd.user.UserSession;
import com.rd.util.ActionManager;
import com.rd.util.ActionType;
import com.rd.util.DialogHelper;
import com.rd.util.NetworkStateChecker;
import com.rd.util.ShareHelper;
import com.rd.web.IJSFindNear;
import com.rd.web.WebUtils;
import com.rd.web.WebUtils.Loader;

import org.json.JSONException;

public class DiscoverNearFragment extends Fragment {

	private Context context;
	private CommentPanel interactionHelper;
	private Activity activity;
	private RdWebView webView;

	public DiscoverNearFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		this.activity = getActivity();

		interactionHelper = new CommentPanel(activity);
	}

	/**
	 * Returns whatever hideCommentPanel reports, so a caller handling the back key can tell
	 * whether the comment panel took the press.
	 */
	public boolean isBackHandled() {
		return interactionHelper.hideCommentPanel();
	}

	 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View nearView = inflater.inflate(ResourceIds.Layout2.menu_find_near_layout, container, false);

		webView = (RdWebView) nearView.findViewById(ResourceIds.Id.menu_near_webview);;
		webView.loadData(jsInterface);
		// Pull-to-refresh follows the same rule as the first load: with no location it asks for
		// one, and locationListener loads the list when it answers.
		webView.setRdOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){

			@Override
			public void onRefresh() {
	            if (NetworkStateChecker.isLocationMissing()) {
	            	NetworkStateChecker.requestLocation(locationListener);
	            } else {
	            	webView.loadUrl(WebUtils.nearbylist());
	            }
			}});
		
        if (NetworkStateChecker.isLocationMissing()) {
        	NetworkStateChecker.requestLocation(locationListener);
        } else {
    		webView.loadUrl(WebUtils.nearbylist());
        }
		
		return nearView;
	}
	
	// js接口
	private IJSFindNear jsInterface = new IJSFindNear() {

		@Override
		@JavascriptInterface
		public void UserHome(String url) {
			VideoUtils.openUserProfile(context, url);
		}

		// 分享
		@Override
		@JavascriptInterface
		public void ShareVideo(String url) {
			// pendingUrl is shared by share, comment and like, so a later call overwrites the url
			// that an earlier, still pending action would use.
			pendingUrl = url;
			handleShare();
		}

		@Override
		@JavascriptInterface
		public void PlayVideo(String url) {
			playVideo(url);
		}

		// 评论
		@Override
		@JavascriptInterface
		public void PingList(String url) {
			pendingUrl = url;
			handleComment();
		}

		@Override
		@JavascriptInterface
		public void ZanList(final String url) {
			// Bridge methods run on a background WebView thread, so the activity start is posted
			// to the UI thread.
			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Intent zanlist_intent = new Intent(activity, KxspZanListActivity.class);
					zanlist_intent.putExtra("zanlisturl", url);
					startActivity(zanlist_intent);
				}
			});
		}

		// 点赞
		@Override
		@JavascriptInterface
		public void ZanVideo(String url) {
			pendingUrl = url;
			handleZan();
		}

	};

	private LocationHelper.LocationCallback locationListener = new LocationHelper.LocationCallback() {

		@Override
		public void onLocation(double lng, double lat, String address) {
 			// The callback does not read the coordinates it is given. It checks isLocationMissing
 			// again, and if the location is still missing it reports failure and stops the refresh
 			// spinner instead of loading.
 			if (NetworkStateChecker.isLocationMissing()) {
 				ShareHelper.showToast(getActivity(), ResourceIds.StringIds.getlocation_failed);
				if(webView != null){
					webView.setRefreshing(false);
				}
			} else {
				if (webView != null) {
					webView.loadUrl(WebUtils.nearbylist());
				}
			}
		}
	};

	/**
	 * Escapes s for use inside a single-quoted JavaScript string literal. Backslashes are doubled
	 * first; if this ran later, it would also double the backslashes added before quotes. Example:
	 * it's becomes it\'s, and a line break becomes the two characters \n.
	 */
	private static String toJsStringContent(String s) {
		return s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
	}

	private void requestGuid(String url) {

		// Sends the like request for url. Only a response whose code is 0 and which has a data
		// field changes anything; a malformed body is caught as JSONException and only printed.
		HttpRequest.zanVideo(new HttpCallback() {

			@Override
			public void onSuccess(String info) {
				try {
					TolerantJsonObject response = new TolerantJsonObject(info);
					if (response.getInt("code") == 0) {
						if (response.has("data")) {
							String data = response.getString("data");
							if (!TextUtils.isEmpty(data)) {
								DialogHelper.showScoreToast(getActivity(), "", data, 1000);
							}
							// the view may already be destroyed when the response arrives
							if (webView != null) {
								// The whole response text, not just data, is escaped and passed to
								// the page's getguid function.
								webView.loadUrl("javascript:getguid('" + toJsStringContent(info) + "')");
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, url);
	}

	private void playVideo(String url) {
		WebUtils.onPlayVideo(getActivity(), url, new Loader() {

			@Override
			public void onPlayVideo(IVideoItemInfo videoInfo) {
				VideoUtils.openVideoDetail(context, videoInfo);
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode 20 together with requestCode 20 replays the pending action; every other
		// result is ignored.
		switch (resultCode) {
		case 20:
			switch (requestCode) {
			case 20:
				handleActionResult();
				break;
			default:
				break;
			}

			break;

		default:
			break;
		}
	}

	private String pendingUrl = "";
	private String pendingExtra = "";

	private void handleActionResult() {

		// Reads the action recorded by handleComment, handleShare or handleZan; action types other
		// than SHARE, CMT and ZAN do nothing.
		ActionInfo actionInfo = ActionManager.getPendingAction();
		switch (actionInfo.getAction()) {
		case SHARE:
			shareVideo();
			break;
		case CMT:
			submitComment();
			break;
		case ZAN:

			requestGuid(pendingUrl);
			break;
		}
	}

	private void handleComment() {
		if (!UserSession.getInstance().isLoggedIn()) {
			// When logged out, the action is recorded for onActivityResult, and the dialog's click
			// listener also calls submitComment directly.
			ActionManager.setPendingAction(new ActionInfo(ActionType.CMT, null, -1));
			DialogHelper.showSimpleDialog(getActivity(), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					submitComment();
				}
			});
		} else {
			submitComment();
		}
	}

	private void submitComment() {
		// Posted to the UI thread because this can be reached from a bridge method on the WebView
		// thread; the panel gets pendingUrl and pendingExtra and is then toggled.
		getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				interactionHelper.setIds(pendingUrl, pendingExtra);
				interactionHelper.toggleCommentPanel();
			}
		});

	}

	private void handleShare() {
		if (!UserSession.getInstance().isLoggedIn()) {
			ActionManager.setPendingAction(new ActionInfo(ActionType.SHARE, null, -1));
			DialogHelper.showSimpleDialog(getActivity(), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					shareVideo();
				}
			});
		} else {
			shareVideo();
		}
	}

	private void handleZan() {
		if (!UserSession.getInstance().isLoggedIn()) {
			ActionManager.setPendingAction(new ActionInfo(ActionType.ZAN, null, -1));
			DialogHelper.showSimpleDialog(getActivity(), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					requestGuid(pendingUrl);
				}
			});
		} else {
			requestGuid(pendingUrl);
		}
	}

	/**
	 * 分享
	 */
	private void shareVideo() {
		// Resolves pendingUrl to video info first; the cast requires the Loader to deliver a
		// VideoItem, otherwise it throws ClassCastException.
		WebUtils.onPlayVideo(activity, pendingUrl, new Loader() {

			@Override
			public void onPlayVideo(IVideoItemInfo videoInfo) {
				VideoUtils.shareVideo(activity, (VideoItem) videoInfo, null, null);
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cleared so that the location and like callbacks, which can finish after the view is
		// gone, skip the web view; onPause and onResume still expect it to be set.
		webView = null;
	}

	@Override
	public void onPause() {
		webView.stopLoading();
		super.onPause();
	}

	@Override
	public void onResume() {
		webView.reload();
		super.onResume();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
	}

}
