/*
 * Base activity for a user's profile page: it reads a user guid from the intent, loads the profile
 * web page in an RdWebView, and exposes an IJSPersonal object so page scripts can call back into
 * the app. Subclasses decide what happens for user home, video play and share, like lists and fans
 * lists. A user-center request fills in chat details; when the chat session is logged in and the
 * user allows it, the right button appears and opens a chat with that user's number. Without a
 * guid it shows a toast and goes back.
 */
package com.rd.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.rd.hx.chat.ChatActivityLauncher;
import com.rd.hx.chat.ChatManager;
import com.rd.hx.chat.ChatSessionStarter;
import com.rd.lib.ui.ExtButton;
import com.rd.model.IVideoItemInfo;
import com.rd.net.HttpCallback;
import com.rd.net.HttpClient2;
import com.rd.upload.TolerantJsonObject;
import com.rd.ui.RdWebView;
import com.rd.util.ShareHelper;
import com.rd.user.UserUtils;
import com.rd.web.IJSPersonal;
import com.rd.web.WebUtils;
import com.landerix.lib.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户个人信息主页面
 * 
 * 
 */
public abstract class PersonalActivity extends Activity {

	private RdWebView webView;
	private ExtButton leftButton;
	private ExtButton rightButton;

	private TextView titleView;
	private String userGuid;

	/**
	 * Tab index for WebUtils.personal, 0 when the intent has no such extra.
	 */
	private int defaultTab;

	/**
	 * Created only when a guid is present; onBackPressed tolerates null.
	 */
	private CommentPanel pingHelper;

	@Override
	public void onBackPressed() {
		// Back first closes an open comment panel; only when nothing was hidden does it set result
		// 11 and finish.
		if (pingHelper == null || !pingHelper.hideCommentPanel()) {
			setResult(11);
			finish();
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.Layout2.person_layout);
		userGuid = getIntent().getStringExtra(
				"\u70b9\u51fb\u5934\u50cf\u3002\u83b7\u53d6\u4f5c\u8005\u7684\u76f8\u5173\u89c6\u9891,\u4f20\u9012\u7528\u6237\u7684guid,localactivity,fansActivty,usercenterActivity\u4e13\u7528");
		if (!TextUtils.isEmpty(userGuid)) {
			pingHelper = new CommentPanel(this);
			defaultTab = getIntent().getIntExtra(
					"\u70b9\u51fb\u5934\u50cf\u3002\u8fdb\u5165\u7f51\u9875\u9ed8\u8ba4\u9009\u4e2d\u9879", 0);
			webView = (RdWebView) findViewById(R.Id.person_webview);
			webView.loadUrl(WebUtils.personal(userGuid, defaultTab));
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
					onBackPressed();
				}
			});

			rightButton = (ExtButton) findViewById(R.Id.right);
			rightButton.setText("\u79c1\u4fe1");
			rightButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// chatPeerId is set only by updateUserInfo, so the tap does nothing until the
					// user info has arrived.
					if (!TextUtils.isEmpty(chatPeerId)) {
						ChatActivityLauncher
								.launch(PersonalActivity.this, chatPeerId);
					}
				}
			});

			rightButton.setImageResource(0);
			rightButton.setBackgroundResource(R.drawable.hx_chat);
			// Kept hidden until updateUserInfo finds the user open to chat.
			rightButton.setVisibility(View.INVISIBLE);
			rightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

			UserUtils.getUserCenter(this, userInfoCallback, userGuid);
			// The JavaScript interface is handed to the web view before the same profile URL is
			// loaded a second time.
			webView.loadData(jsInterface);
			webView.loadUrl(WebUtils.personal(userGuid, defaultTab));
		} else {
			ShareHelper.showToast(this, "\u65e0\u6cd5\u83b7\u53d6\u8be5\u7528\u6237\u4fe1\u606f");
			onBackPressed();
		}

	}

	/**
	 * Expects result 1 with data.currentuser holding nickname, number and avatar; observer 1 marks
	 * the user as open to chat. Failures and other results change nothing, so the chat button
	 * stays hidden.
	 */
	private HttpCallback userInfoCallback = new HttpCallback() {

		@Override
		public void onFailure(Throwable error) {
		}

		@Override
		public void onSuccess(String result) {
			if (!TextUtils.isEmpty(result)) {
				try {
					TolerantJsonObject mJsonResponse = new TolerantJsonObject(result);
					if (1 == mJsonResponse.getInt("result")) {
						JSONObject object = mJsonResponse.getJSONObject("data");
						JSONObject userObject = object
								.getJSONObject("currentuser");
						String userName = userObject.optString("nickname");
						String number = userObject.optString("number");
						String imageUrl = userObject.getString("avatar");
						boolean isOpen = userObject.optInt("observer") == 1;
						updateUserInfo(number, userName, imageUrl, isOpen);

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	};
	private String chatPeerId;
	/**
	 * Page scripts call these methods off the main thread, so those that touch views or start
	 * panels post their work with runOnUiThread.
	 */
	private IJSPersonal jsInterface = new IJSPersonal() {

		@Override
		@JavascriptInterface
		public void UserHome(String userGuid) {
			openUserHome(userGuid);
		}

		@Override
		@JavascriptInterface
		public void ShareVideo(String data) {
			WebUtils.onPlayVideo(PersonalActivity.this, data,
					new WebUtils.Loader() {

						@Override
						public void onPlayVideo(IVideoItemInfo videoItem) {
							onShareVideoLoaded(videoItem);
						}
					});
		}

		@Override
		@JavascriptInterface
		public void PlayVideo(String link) {
			playVideoByUrl(link);
		}

		@Override
		@JavascriptInterface
		public void PingList(final String gson) {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// Passes the script's JSON and a fixed type to the comment panel, then opens
					// or closes it.
					pingHelper.setIds(gson, "RD");
					pingHelper.toggleCommentPanel();
				}
			});
		}

		@Override
		@JavascriptInterface
		public void DetailsInfo(String pararms) {
			Intent intent = new Intent(PersonalActivity.this,
					com.rd.kx.KxspPersonalActivity.class);
			// The parameter string is sent under the same extra key that onCreate reads as the
			// user guid.
			intent.putExtra(
					"\u70b9\u51fb\u5934\u50cf\u3002\u83b7\u53d6\u4f5c\u8005\u7684\u76f8\u5173\u89c6\u9891,\u4f20\u9012\u7528\u6237\u7684guid,localactivity,fansActivty,usercenterActivity\u4e13\u7528",
					pararms);
			startActivity(intent);
		}

		@Override
		@JavascriptInterface
		public void PrivateInfo(String number, String um_id, String sId) {
			// The contact is saved only while logged in, but the chat opens whenever a number is
			// given.
			if (ChatManager.getInstance().isLoggedIn()) {
				ChatSessionStarter
						.saveContact(number, um_id, sId);
			}
			if (!TextUtils.isEmpty(number)) {
				ChatActivityLauncher.launch(PersonalActivity.this, number);
			}
		}

		@Override
		@JavascriptInterface
		public void FindUser() {
			ShareHelper.openAddFriend(PersonalActivity.this, 15);
		}

		@Override
		@JavascriptInterface
		public void ZanList(final String gson) {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					openZanList(gson);
				}
			});
		}

		@Override
		@JavascriptInterface
		public void FansListJump(final String parms) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					openFansList(parms);
				}
			});
		}
	};

	private void playVideoByUrl(String url) {
		WebUtils.onPlayVideo(this, url, new WebUtils.Loader() {

			@Override
			public void onPlayVideo(IVideoItemInfo videoItem) {
				onPlayVideoLoaded(videoItem);
			}
		});
	}

	@Override
	public void onDestroy() {
		// Drops pending HTTP requests tied to this activity, such as the user-center request.
		HttpClient2.cancelAll(this);
		super.onDestroy();
	}

	@Override
	public void onPause() {
		webView.stopLoading();
		super.onPause();
	}

	@Override
	public void onResume() {
		// The page is reloaded on every resume so it reflects changes made elsewhere.
		webView.reload();
		super.onResume();
	}

	/**
	 * Does nothing unless the chat session is logged in; otherwise it saves the contact and
	 * records the peer when the user is open to chat, clears the peer when not, and shows or hides
	 * the button to match.
	 */
	protected void updateUserInfo(String number, String userName,
			String imageUrl, boolean isOpen) {
		if (ChatManager.getInstance().isLoggedIn()) {
			if (isOpen) {
				ChatSessionStarter.saveContact(number, userName, imageUrl);
				chatPeerId = number;
			} else {
				chatPeerId = null;
			}
			rightButton.setVisibility(isOpen ? View.VISIBLE : View.INVISIBLE);
		}
	}

	public abstract void onShareVideoLoaded(IVideoItemInfo videoItem);

	public abstract void openUserHome(String userGuid);

	public abstract void onPlayVideoLoaded(IVideoItemInfo videoItem);

	public abstract void openZanList(String gson);

	public abstract void openFansList(String gson);

}
