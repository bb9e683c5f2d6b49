/*
 * Hosts a web list of videos and turns the page's JavaScript calls into native actions: opening a
 * user's home, playing, sharing, liking, commenting and listing likes. The list URL is loaded only
 * once a location is known, both on create and on swipe-to-refresh. Like, comment and share first
 * check the user session; when signed out they record a pending action in ActionManager and show a
 * dialog, and onActivityResult replays that action. The shared field currentId carries the video
 * guid from the bridge call to whichever action runs later, including that replay.
 */
package com.rd.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.rd.location.LocationHelper;
import com.rd.model.ActionInfo;
import com.rd.model.IVideoItemInfo;
import com.rd.net.HttpCallback;
import com.rd.net.HttpRequest;
import com.rd.upload.TolerantJsonObject;
import com.rd.lib.ui.ExtButton;
import com.rd.ui.RdWebView;
import com.rd.user.UserSession;
import com.rd.util.ActionManager;
import com.rd.util.ActionType;
import com.rd.util.DialogHelper;
import com.rd.util.NetworkStateChecker;
import com.rd.util.ShareHelper;
import com.rd.web.IJSListVideo;
import com.rd.web.WebUtils;
import com.landerix.lib.R;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ListVideoActivity extends Activity {

	private Activity activity;
	private RdWebView webView;
	private String url;
	private TextView titleView;

	private CommentPanel commentPanel;
	/**
	 * Each bridge method receives a guid from the page; the ones that need it later store it in
	 * currentId before acting, while PlayVideo and ZanList pass it straight through.
	 */
	private IJSListVideo jsCallback = new IJSListVideo() {

		@JavascriptInterface
		@Override
		public void UserHome(final String contorl) {
			openUserHome(contorl);
		}

		@JavascriptInterface
		@Override
		public void ShareVideo(String guid) {
			currentId = guid;
			shareVideo();
		}

		@JavascriptInterface
		@Override
		public void PlayVideo(String guid) {
			playVideo(guid);
		}

		@JavascriptInterface
		@Override
		public void PingList(String guid) {
			currentId = guid;
			pingVideoList();
		}

		@JavascriptInterface
		@Override
		public void ZanList(final String guid) {
			// showZanList is a subclass hook that may touch views, so it is moved off the bridge
			// thread onto the UI thread.
			runOnUiThread(new Runnable() {
				public void run() {
					showZanList(guid);
				}
			});
		}

		@JavascriptInterface
		@Override
		public void ZanVideo(String guid) {
			currentId = guid;
			zanVideo();
		}
	};
	
	/**
	 * Runs after requestLocation. If the location is still missing, a toast is shown and the
	 * refresh spinner stopped instead of loading a list that needs a location. Otherwise the list
	 * URL is loaded.
	 */
	private LocationHelper.LocationCallback locationCallback=new LocationHelper.LocationCallback() {
		
		@Override
		public void onLocation(double longitude, double latitude, String address) {
			if (NetworkStateChecker.isLocationMissing()) {
				ShareHelper.showToast(ListVideoActivity.this, R.Strings.getlocation_failed);
				if (webView!=null) {
					webView.setRefreshing(false);
				}
			}else {
				if (webView!=null) {
					webView.loadUrl(url);
				}
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.Layout2.listvideo_layout);
		titleView = (TextView) findViewById(R.Id.title);
		activity = this;
		url = getIntent().getStringExtra("类别url");
		commentPanel = new CommentPanel(activity);
		webView = (RdWebView) findViewById(R.Id.listvideo_web);
		webView.setCallBack(new RdWebView.UrlCallback() {
			
			@Override
			public void onUrlChanged(String title) {
				titleView.setText(title);
			}
		});
		webView.loadData(jsCallback);
		
		// the list is loaded once a location has been obtained
		if (NetworkStateChecker.isLocationMissing()) {
			NetworkStateChecker.requestLocation(locationCallback);
		}else {
			webView.loadUrl(url);
		}
		
		final ExtButton leftButton = (ExtButton) findViewById(R.Id.left);
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		// Pulling to refresh goes through the same location check as onCreate, so a refresh with
		// no location asks for one rather than reloading.
		webView.setRdOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				if (NetworkStateChecker.isLocationMissing()) {
					NetworkStateChecker.requestLocation(locationCallback);
				} else {
					webView.loadUrl(url);
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		// The first back press closes an open comment panel. Only when hideCommentPanel returns
		// false does the activity handle back normally.
		boolean d = commentPanel.hideCommentPanel();
		if (!d) {
			super.onBackPressed();
		}
	}

	protected abstract void showZanList(String guid);

	protected abstract void playVideoInfo(IVideoItemInfo videoItemInfo);

	protected abstract void openUserHome(String contorl);

	protected abstract void shareVideoInfo(IVideoItemInfo videoItemInfo);

	/**
	 * Sends the like for the given guid. A response counts only when "code" is 0 and "data" is
	 * present. Non-empty data text is shown as a short toast, and then the whole response body is
	 * passed to the page's getguid function.
	 */
	private void requestGuid(String guid) {
		HttpRequest.zanVideo(new HttpCallback() {
			@Override
			public void onSuccess(String content) {
				try {
					TolerantJsonObject jsonResponse = new TolerantJsonObject(content);
					if (jsonResponse.getInt("code") == 0
							&& jsonResponse.has("data")) {
						String t = jsonResponse.getString("data");
						if (!TextUtils.isEmpty(t)) {
							DialogHelper.showScoreToast(ListVideoActivity.this,
									"", t, 1000);
						}
						webView.loadUrl("javascript:getguid(" + toJsString(content) + ")");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}, guid);
	}

	private static String toJsString(String value) {
		return JSONObject.quote(value).replace("%", "\\u0025");
	}

	private void playVideo(String currentId) {
		WebUtils.onPlayVideo(this, currentId, new WebUtils.Loader() {
			
			@Override
			public void onPlayVideo(IVideoItemInfo videoItemInfo) {
				playVideoInfo(videoItemInfo);
			}
		});
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// re-run the action saved before asking the user to sign in
		if (requestCode == 20
				&& resultCode == 20) {
			dispatchAction();
		}
	}

	/**
	 * Re-runs the action stored by zanVideo, pingVideoList or shareVideo, using whatever guid
	 * currentId still holds. Unknown action types do nothing.
	 */
	private void dispatchAction() {
		ActionInfo actionInfo = ActionManager.getPendingAction();
		switch (actionInfo.getAction()) {
		case CMT:
			pingVideoList();
			break;
		case ZAN:
			zanVideo();
			break;
		case SHARE:
			shareVideo();
			break;
		default:
			break;
		}
	}

	/**
	 * Set by the bridge before like, comment and share, and read later by those methods. channelId
	 * is never reassigned in this class, so the comment panel always gets an empty channel id.
	 */
	private String currentId = "";
	private String channelId="";
	/**
	 * When signed out, the ZAN action is saved so onActivityResult can replay it, and the dialog's
	 * click listener sends the request.
	 */
	private void zanVideo() {
		if (!UserSession.getInstance().isLoggedIn()) {
			ActionInfo actionInfo = new ActionInfo(ActionType.ZAN, null, -1);
			ActionManager.setPendingAction(actionInfo);
			DialogHelper.showSimpleDialog(ListVideoActivity.this,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							requestGuid(currentId);
						}
					});
		} else {
			requestGuid(currentId);
		}
	}

	private void pingVideoList() {
		if (!UserSession.getInstance().isLoggedIn()) {
			ActionInfo actionInfo = new ActionInfo(ActionType.CMT, null, -1);
			ActionManager.setPendingAction(actionInfo);
			DialogHelper.showSimpleDialog(ListVideoActivity.this,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							showCommentDialog();
						}
					});
		} else {
			showCommentDialog();
		}
	}

	private void showCommentDialog() {
		// pingVideoList can be reached from a bridge thread, so the panel is updated and toggled
		// on the UI thread.
		runOnUiThread(new Runnable() {
			public void run() {
				commentPanel.setIds(currentId, channelId);
				commentPanel.toggleCommentPanel();
			}
		});

	}

	private void shareVideo() {
		if (!UserSession.getInstance().isLoggedIn()) {
			ActionInfo actionInfo = new ActionInfo(ActionType.SHARE, null, -1);
			ActionManager.setPendingAction(actionInfo);
			DialogHelper.showSimpleDialog(ListVideoActivity.this,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							shareVideoItem();
						}
					});
		} else {
			shareVideoItem();
		}
	}

	private void shareVideoItem() {
		// Loads the full item info for currentId through the same loader used for playback, then
		// hands it to the subclass to share.
		WebUtils.onPlayVideo(activity, currentId, new WebUtils.Loader() {

			@Override
			public void onPlayVideo(IVideoItemInfo videoItemInfo) {
				shareVideoInfo(videoItemInfo);
			}
		});
	}

	@Override
	public void onDestroy() {
		commentPanel = null;
		// Blanking the page stops its scripts and media before the activity goes away.
		webView.loadUrl("about:blank");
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
		// Reloading on resume refreshes the list after returning from playback, sharing or
		// sign-in.
		webView.reload();
		super.onResume();
	}
}
