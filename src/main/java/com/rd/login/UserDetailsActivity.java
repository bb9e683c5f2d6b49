/*
 * Shows the signed-in user's account screen: name, phone, email and password rows, third-party
 * account binding, and logout. onCreate takes a token from the intent or the session and calls
 * loadUserDetails. Once the profile arrives, fetchUserInfo stores it and refreshUserViews fills
 * the rows and asks for stored third-party details through detailsListener. Binding runs through
 * toggleBinding, authorizePlatform, authListener, onPlatformAuthorized, updatePlatformState and
 * bindPlatformAccount, and each step reads or updates the shared bindStates map. Edit screens are
 * started with one request code, and onActivityResult reloads the profile when they return.
 */
package com.rd.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.rd.util.ActionManager;
import com.rd.util.DialogHelper;
import com.rd.util.FileUtils;
import com.rd.xpk.editor.util.Logger;
import com.rd.user.ThirdPartyBinder;
import com.rd.user.UserProfile;
import com.rd.user.UserSession;
import com.rd.user.UserUtils;
import com.rd.lib.ui.ExtButton;
import com.rd.model.UserInfoLoadListener;
import com.rd.net.HttpCallback;
import com.rd.upload.TolerantJsonObject;
import com.landerix.lib.R;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;

public class UserDetailsActivity extends Activity implements View.OnClickListener {
	private ExtButton leftButton;
	private TextView titleView;
	private TextView nameView;
	private String token;

	private Button exitButton;
	/**
	 * Read from the intent and defaulting to 0; the value 6 makes onBackPressed open a main
	 * activity before this screen closes.
	 */
	private int loginType = 0;
	/**
	 * Every edit screen is started with this code through startEditForResult, and onActivityResult
	 * ignores results carrying any other code.
	 */
	private final int requestCode = 101;
	private View updatePwdLayout;
	private View pwdLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Seeds all three platform keys as unbound. bindPlatformAccount also unboxes these
		// entries, so they must exist before any SDK callback can arrive.
		bindStates.put(SinaWeibo.NAME, false);
		bindStates.put(QQ.NAME, false);
		bindStates.put(Wechat.NAME, false);
		setContentView(R.Layout2.activity_user_details);
		// Runs before any ShareSDK.getPlatform call on this screen.
		ShareSDK.initSDK(this);
		token = getIntent().getStringExtra("会员token");
		loginType = getIntent().getIntExtra("登录类型", 0);
		initViews();
		// A token from the intent wins. Without one, the session profile's token is used. If there
		// is no profile or its token is empty, the screen leaves at once without loading.
		if (!TextUtils.isEmpty(token)) {
			loadUserDetails();
		} else {
			userInfo = UserSession.getInstance().getProfile();
			if (userInfo == null || TextUtils.isEmpty(userInfo.getToken())) {
				onBackPressed();
			} else {
				token = userInfo.getToken();
				loadUserDetails();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// The main activity is resolved by class name, and the product value 1 selects the first
		// name. FLAG_ACTIVITY_CLEAR_TOP brings an existing instance forward and clears whatever
		// sits above it.
		if (loginType == 6) {
			Intent intent = new Intent();
			try {
				if (UserSession.getInstance().getProduct() == 1) {
					intent.setClass(this,
							Class.forName("com.landerix.kx.MainActivity"));
				} else {
					intent.setClass(this,
							Class.forName("com.rd.kx.MainActivity"));
				}
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		// Reached in every case, including a failed class lookup, so this screen always closes.
		super.onBackPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == this.requestCode) {
			// 99 means the phone was bound and 91 that the email was bound; both show a toast and
			// reload. 50 only reloads. 98 returns to the login screen and finishes this one. Other
			// codes do nothing.
			switch (resultCode) {
			case 99:
				showMessage("绑定手机号成功");
				loadUserDetails();
				break;
			case 91:
				showMessage("绑定邮箱成功");
				loadUserDetails();
				break;
			case 98:
				Intent intent = new Intent(this, UserLogin.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				break;
			case 50:
				loadUserDetails();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Every callback path in fetchUserInfo dismisses this loading dialog, either directly or
	 * through refreshUserViews.
	 */
	void loadUserDetails() {
		DialogHelper.showLoading(this, "正在加载...");
		fetchUserInfo(token);
	}

	/**
	 * Stays null until a profile is loaded, unless onCreate took it from the session; onClick
	 * refuses most rows while it is null.
	 */
	private UserProfile userInfo;
	/**
	 * A checked check view means the account is bound and shows its user name. The matching state
	 * view is checked when its label offers the bind action.
	 */
	private CheckedTextView sinaCheck, qqCheck, wechatCheck, phoneCheck,
			emailCheck, pwdCheck;
	private CheckedTextView phoneState, emailState, sinaState, pwdState;

	private void initViews() {
		phoneState = (CheckedTextView) findViewById(R.Id.phone_state);
		sinaState = (CheckedTextView) findViewById(R.Id.sina_state);
		pwdState = (CheckedTextView) findViewById(R.Id.pwd_state);
		emailState = (CheckedTextView) findViewById(R.Id.email_state);
		// updatePwdLayout and pwdLayout look up the same view id, so the click handler and the
		// visibility toggle in fetchUserInfo act on one view.
		updatePwdLayout = findViewById(R.Id.details_linear_updatepwd);
		updatePwdLayout.setOnClickListener(this);
		leftButton = (ExtButton) findViewById(R.Id.left);
		titleView = (TextView) findViewById(R.Id.title);
		nameView = (TextView) findViewById(R.Id.details_name);
		sinaCheck = (CheckedTextView) findViewById(R.Id.details_sina);
		qqCheck = (CheckedTextView) findViewById(R.Id.details_qq);
		wechatCheck = (CheckedTextView) findViewById(R.Id.details_wechat);
		phoneCheck = (CheckedTextView) findViewById(R.Id.details_phone);
		findViewById(R.Id.right).setVisibility(View.INVISIBLE);
		emailCheck = (CheckedTextView) findViewById(R.Id.details_email);
		pwdCheck = (CheckedTextView) findViewById(R.Id.btnpwd);
		pwdLayout = findViewById(R.Id.details_linear_updatepwd);
		findViewById(R.Id.details_linear_name).setOnClickListener(this);
		findViewById(R.Id.details_linear_sina).setOnClickListener(this);
		findViewById(R.Id.details_linear_qq).setOnClickListener(this);
		findViewById(R.Id.details_linear_wechat).setOnClickListener(this);
		findViewById(R.Id.details_linear_phone).setOnClickListener(this);
		findViewById(R.Id.details_linear_email).setOnClickListener(this);
		findViewById(R.Id.details_linear_showscore).setOnClickListener(this);
		// 退出按钮
		exitButton = (Button) findViewById(R.Id.details_exit);
		// Logout is refused while ActionManager reports an upload in progress; a dialog is shown
		// instead and nothing else happens.
		exitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (ActionManager.getInstance().isUploading()) {
					DialogHelper.showTwoButtonDialog(UserDetailsActivity.this,
							"温馨提示", "正在上传视频,请等待\n视频上传完成！", "", null, "",
							null);
					return;
				}
				UserUtils.logoutServer(UserDetailsActivity.this);
			}
		});

		leftButton.setOnClickListener(this);
		titleView.setText(R.Strings.userdetailsactivitytitle);
	}

	private void openUserInfoEditor() {
		Intent intent = new Intent(this, UserDetailsInfo.class);
		// userInfo is non-null here because onClick returns early when it is null.
		intent.putExtra("传递信息", userInfo);
		startEditForResult(intent);
	}

	private void startEditForResult(Intent intent) {
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Sends an unbind request for the platform. A result of 1 with id 1 resets the Weibo row text
	 * and clears the saved token and uid by storing empty strings. Parse errors are only printed.
	 */
	private void verifyPlatform(Platform platform) {
		ThirdPartyBinder.unbindPlatform(platform, new ThirdPartyBinder.UnbindListener() {
			@Override
			public void onUnbindResult(int id, String response) {

				try {
					TolerantJsonObject sr = new TolerantJsonObject(response);
					int result = sr.getInt("result");

					if (1 == result) {
						switch (id) {
						case 1:
							setResultText(id, sinaCheck,
									R.Strings.sinaweibo);
							break;
						}
					}
				} catch (JSONException e) {

					e.printStackTrace();
				}

			}

			private void setResultText(int a, CheckedTextView c, int txt) {
				c.setText(txt);
				UserSession.getInstance().saveWeiboToken(a, "", "");
			}
		});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Checked before the profile guard so the user can always leave, even when loading failed.
		if (id == R.Id.left) {
			onBackPressed();
			return;
		}
		if (userInfo == null) {
			DialogHelper.showToast(this, "", "获取数据失败！", 1000);
			return;
		}

		// Returns true when the click was the Weibo row and has been handled.
		if (handleSinaClick(id))
			return;
		else if (id == R.Id.details_linear_showscore) {
			Intent intent = new Intent(this, ScoreActivity.class);
			startActivity(intent);
		} else if (id == R.Id.details_linear_name) {
			openUserInfoEditor();
		} else if (id == R.Id.details_linear_phone) {
			Intent intent = new Intent(this, UserFastLogin.class);
			intent.putExtra("user_id", userInfo.getUid());
			intent.putExtra("guid", userInfo.getGuid());
			// 1 asks the fast-login screen to edit the phone and 2 the email. haspwd becomes 1
			// only when getHasPwd is 1; 0 or any other value is sent as 2.
			intent.putExtra("update_phone_email", 1);
			intent.putExtra("haspwd",
					userInfo.getHasPwd() == 1 ? 1 : 2);

			startEditForResult(intent);
		} else if (id == R.Id.details_linear_updatepwd) {
			Intent intent = new Intent(this, ForgetPwdActivity.class);
			intent.putExtra("user_id", userInfo.getUid());
			intent.putExtra("update_or_set_pwd",
					userInfo.getHasPwd() == 1 ? 1 : 2);

			startEditForResult(intent);
		} else if (id == R.Id.details_linear_email) {
			// The email editor opens only when no valid email is stored; with a valid email,
			// clicking this row does nothing.
			if (userInfo.getEmail() == null
					|| !FileUtils.isEmail(userInfo.getEmail())) {
				Intent intent = new Intent(this, UserFastLogin.class);
				intent.putExtra("user_id", userInfo.getUid());
				intent.putExtra("guid", userInfo.getGuid());
				intent.putExtra("update_phone_email", 2);
				intent.putExtra("haspwd",
						userInfo.getHasPwd() == 1 ? 1 : 2);
				startEditForResult(intent);
			}
		}
	}

	private boolean handleSinaClick(int id) {
		if (id == R.Id.details_linear_sina) {
			toggleBinding(ShareSDK.getPlatform(SinaWeibo.NAME), sinaCheck,
					R.Strings.sinaweibo, sinaState);
			return true;
		}
		return false;
	}

	private void toggleBinding(Platform platform, CheckedTextView checkView,
			int defaultText, CheckedTextView stateView) {
		// A checked view means bound. Unbinding marks the platform unbound first, sends the server
		// unbind, drops the local authorization, and then flips both views to the unbound look.
		if (checkView.isChecked()) {
			markPlatformUnbound(platform.getName());
			verifyPlatform(platform);
			platform.removeAccount(true);
			stateView.setText(R.Strings.bind);
			stateView.setChecked(true);
			checkView.setText(defaultText);
			checkView.setChecked(false);
		} else {
			authorizePlatform(platform);
		}
	}

	private void authorizePlatform(Platform platform) {
		// Dropping the stored authorization first makes showUser run a fresh authorization. The
		// outcome reaches authListener.onComplete with ACTION_USER_INFOR.
		platform.removeAccount(true);
		platform.setPlatformActionListener(authListener);
		platform.showUser(null);
	}

	private void onPlatformAuthorized(Platform platform) {
		ThirdPartyBinder.followOfficial(platform);
		if (TextUtils.equals(platform.getName(), SinaWeibo.NAME)) {
			// The Weibo row is updated after a 500 ms delay.
			updatePlatformState(platform, sinaCheck, R.Strings.sinaweibo, 500,
					sinaState);
		}
	}

	private void updatePlatformState(final Platform platform,
			final CheckedTextView checkView, final int defaultText,
			int delay, final CheckedTextView stateView) {
		// A valid platform posts the update through the view, so it runs on the UI thread after
		// delay ms, and it triggers the server bind. An invalid one is reset at once and marked
		// unbound.
		if (platform.isValid()) {
			checkView.postDelayed(new Runnable() {
				public void run() {
					checkView.setText(platform.getDb().getUserName());
					checkView.setChecked(true);
					bindPlatformAccount(platform);
					stateView.setText(R.Strings.unbind);
					stateView.setChecked(false);
				}
			}, delay);
		} else {
			checkView.setChecked(false);
			checkView.setText(defaultText);
			stateView.setText(R.Strings.bind);
			stateView.setChecked(true);
			platform.removeAccount(true);
			markPlatformUnbound(platform.getName());
		}
	}

	/**
	 * Nothing changes on a non-1 result or an unknown platform name, because both return before
	 * the toast. For WeChat the saved uid is the stored unionid instead of the user id.
	 */
	private void bindPlatformAccount(final Platform platform) {
		ThirdPartyBinder.bindPlatform(platform, new ThirdPartyBinder.BindListener() {
			@Override
			public void onBindResult(int id, String response) {
				String stateTxt = "";
				String uid = "";
				try {
					TolerantJsonObject sr = new TolerantJsonObject(response);
					int result = sr.getInt("result");

					if (1 == result) {
						uid = platform.getDb().getUserId();
						if (TextUtils.equals(platform.getName(),
								SinaWeibo.NAME)) {
							stateTxt = "新浪微博";
						} else if (TextUtils.equals(platform.getName(),
								QQ.NAME)) {
							stateTxt = "QQ";
						} else if (TextUtils.equals(platform.getName(),
								Wechat.NAME)) {
							stateTxt = "微信";
							uid = platform.getDb().get("unionid");
						} else {
							return;
						}
						stateTxt += "绑定成功！";
						UserSession.getInstance().saveWeiboToken(id,

								platform.getDb().getToken(), uid);
					} else {
						sr.getString("data");
						return;
					}
				} catch (JSONException e) {
					// A parse failure still reaches the toast and the bound-state update below,
					// with this text.
					stateTxt = "绑定失败!!";
					e.printStackTrace();
				}
				DialogHelper.showToast(UserDetailsActivity.this, null, stateTxt,
						1000);

				// Ids 1, 3 and 4 map to Weibo, QQ and WeChat. For example, id 3 with QQ still
				// unbound marks QQ bound; a platform already marked bound is left as is.
				if (!bindStates.get(SinaWeibo.NAME) && id == 1) {
					markPlatformBound(SinaWeibo.NAME);
				} else if (!bindStates.get(QQ.NAME) && id == 3) {
					markPlatformBound(QQ.NAME);
				} else if (!bindStates.get(Wechat.NAME)
						&& id == 4) {
					markPlatformBound(Wechat.NAME);
				}
			}
		});
	}

	/**
	 * Together with onCreate's seeding, these two helpers are the only writers of bindStates.
	 */
	void markPlatformBound(String platformName) {
		bindStates.put(platformName, true);
	}

	void markPlatformUnbound(String platformName) {
		bindStates.put(platformName, false);
	}

	/**
	 * Reads the platform's current validity each time and posts the view changes to the UI thread,
	 * since it is called from SDK callbacks.
	 */
	private void refreshSinaState() {
		runOnUiThread(new Runnable() {
			public void run() {
				Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
				if (platform.isValid()) {
					sinaCheck.setText(platform.getDb().getUserName());
					sinaCheck.setChecked(true);
					sinaState.setText(R.Strings.unbind);
					sinaState.setChecked(false);
				} else {
					sinaCheck.setChecked(false);
					sinaCheck.setText(R.Strings.sinaweibo);
					sinaState.setText(R.Strings.bind);
					sinaState.setChecked(true);
				}
			}
		});
	}

	private void refreshPhoneState(String phoneNum) {

		// A valid number is shown formatted with the update label and an unchecked state. Anything
		// else shows the bind prompt with a checked state.
		if (FileUtils.isPhoneNumber(phoneNum)) {
			phoneCheck.setText(FileUtils.formatPhone(phoneNum));
			phoneState.setText(R.Strings.update_phone);
			phoneState.setChecked(false);
		} else {
			phoneCheck.setText(R.Strings.bindphone);
			phoneState.setText(R.Strings.bind);
			phoneState.setChecked(true);
		}
	}

	private void refreshEmailState(String email) {
		// A valid email hides the state view; otherwise the view is shown, checked, beside the
		// bind prompt.
		if (FileUtils.isEmail(email)) {
			emailCheck.setText(email);
			emailState.setVisibility(View.GONE);
		} else {
			emailState.setVisibility(View.VISIBLE);
			emailCheck.setText(R.Strings.bindemail);
			emailState.setChecked(true);
		}
	}

	private void refreshPwdState(int hasPwd) {
		// The state view is always checked. A hasPwd of 1 shows the update-password text; any
		// other value shows the set-password text.
		pwdState.setChecked(true);
		if (hasPwd == 1) {
			pwdCheck.setText(R.Strings.updatepwd);
			pwdState.setText(R.Strings.updatepwd);
		} else {
			pwdCheck.setText(R.Strings.setpwd);
			pwdState.setText(R.Strings.setpwd);
		}
	}

	/**
	 * Only completion leads anywhere; errors and cancels are logged and leave the rows unchanged.
	 */
	private final PlatformActionListener authListener = new PlatformActionListener() {

		@Override
		public void onError(Platform arg0, int arg1, Throwable arg2) {

			Logger.debug("onError--授权-", "........" + arg0.getName());
		}

		@Override
		public void onComplete(Platform platform, int action,
				HashMap<String, Object> res) {

			Logger.debug("oncomple--授权-", "........" + platform.getName());
			// A platform already marked bound is skipped, so a repeated completion does not start
			// a second bind request. This relies on the keys seeded in onCreate; any other
			// platform name would fail on unboxing. Only showUser's answer counts, not the follow's.
			if (action == Platform.ACTION_USER_INFOR && !bindStates.get(platform.getName())) {
				onPlatformAuthorized(platform);
			}
		}

		@Override
		public void onCancel(Platform platform, int action) {

			Logger.debug("onCancel--授权-", "........" + platform.getName());
		}
	};

	/**
	 * Passed to UserUtils.bindWeiboAccount by refreshUserViews and receives the outcome of reading
	 * each platform's stored account.
	 */
	private final PlatformActionListener detailsListener = new PlatformActionListener() {

		@Override
		public void onError(Platform platform, int action,
				final Throwable throwable) {
			Logger.debug("UserDetailsActivity",
					platform
							+ ".getThirdPartyPlatformDetails.onError.."
							+ throwable.getMessage());
			// After marking the platform unbound and re-enabling its row, an error goes straight
			// into a fresh authorization, whose result then arrives through authListener.
			markPlatformUnbound(platform.getName());
			if (TextUtils.equals(platform.getName(), SinaWeibo.NAME)) {

				refreshSinaState();
			} else if (TextUtils.equals(platform.getName(), QQ.NAME)) {

				qqCheck.setEnabled(true);

			} else if (TextUtils.equals(platform.getName(), Wechat.NAME)) {

				wechatCheck.setEnabled(true);
			}
			authorizePlatform(platform);
		}

		@Override
		public void onComplete(Platform platform, int action,
				HashMap<String, Object> res) {

			// The map is logged only when present; the handlers below run either way.
			if ((res != null) && (res.entrySet() != null)) {
				Logger.debug("UserDetailsActivity", "getThirdPartyPlatformDetails onComplete,"
						+ platform.getName()
						+ "," + Arrays.toString(res.entrySet().toArray()));
			}
			if (TextUtils.equals(platform.getName(), SinaWeibo.NAME)) {
				handleSinaResult(platform);
			} else if (TextUtils.equals(platform.getName(), QQ.NAME)) {
				handleQqResult(platform, res);
			} else if (TextUtils.equals(platform.getName(), Wechat.NAME)) {
				handleWechatResult(platform, res);
			}
			// The loading dialog is dismissed after every completion, for any platform name.
			DialogHelper.dismissLoading();
		}

		@Override
		public void onCancel(Platform platform, int action) {

			Logger.debug("UserDetailsActivity",
					platform + ".getThirdPartyPlatformDetails.onCancel..");
			// Unlike onError, a cancel only marks the platform unbound and re-enables its row,
			// without starting authorization.
			markPlatformUnbound(platform.getName());
			if (TextUtils.equals(platform.getName(), SinaWeibo.NAME)) {

				sinaCheck.setEnabled(true);
			} else if (TextUtils.equals(platform.getName(), QQ.NAME)) {

				qqCheck.setEnabled(true);
			} else if (TextUtils.equals(platform.getName(), Wechat.NAME)) {

				wechatCheck.setEnabled(true);
			}
		}

		private void handleSinaResult(Platform platform) {// 绑定完成后获取微博详情，并且在界面上显示
			// Marking Weibo bound here makes authListener skip any later completion for it.
			markPlatformBound(platform.getName());
			refreshSinaState();
		}

		private void handleQqResult(Platform platform,
				HashMap<String, Object> res) {
			runOnUiThread(new Runnable() {
				public void run() {
					// Fetches the platform again by name and shadows the parameter.
					Platform platform = ShareSDK.getPlatform(QQ.NAME);
					if (platform.isValid()) {
						qqCheck.setText(platform.getDb().getUserName());
						qqCheck.setChecked(true);

					} else {
						qqCheck.setChecked(false);
						qqCheck.setText(R.Strings.qqauth);
					}
				}
			});

		}

		private void handleWechatResult(Platform platform,
				HashMap<String, Object> res) {

			runOnUiThread(new Runnable() {
				public void run() {
					Platform platform = ShareSDK.getPlatform(Wechat.NAME);
					if (platform.isValid()) {
						wechatCheck.setText(platform.getDb().getUserName());
						wechatCheck.setChecked(true);

					} else {
						wechatCheck.setChecked(false);
						wechatCheck.setText(R.Strings.wechatauth);
					}
				}
			});

		}

	};

	private void showMessage(String msg) {
		// A null or empty message falls back to a default failure text.
		DialogHelper.showToast(this, "",
				TextUtils.isEmpty(msg) ? "获取数据失败" : msg, 1000);
	}

	/**
	 * Per-platform bound flags keyed by the SDK platform name; they decide whether authListener
	 * starts a bind.
	 */
	HashMap<String, Boolean> bindStates = new HashMap<String, Boolean>();

	private void refreshUserViews() {
		DialogHelper.dismissLoading();
		// Adopts the token of the freshly loaded profile, so later reloads use it.
		token = userInfo.getToken();
		nameView.setText(FileUtils.formatName(userInfo.getUname()));

		refreshPhoneState(userInfo.getPhone());
		refreshEmailState(userInfo.getEmail());
		refreshPwdState(userInfo.getHasPwd());

		// Asynchronous; the third-party rows update later through detailsListener.
		UserUtils.bindWeiboAccount(userInfo, detailsListener);
	}

	private HttpCallback userInfoCallback = new HttpCallback() {

		@Override
		public void onFailure(Throwable error) {

			DialogHelper.dismissLoading();
		}

		@Override
		public void onSuccess(String str) {
			// An empty body changes nothing, not even the loading dialog. A result of 1 stores the
			// returned token and refetches the profile with it; any other result shows the data
			// text.
			if (!TextUtils.isEmpty(str)) {
				try {
					TolerantJsonObject sr = new TolerantJsonObject(str);
					int result = sr.getInt("result");
					if (1 == result) {
						userInfo.setToken(sr.getString("data"));
						token = userInfo.getToken();
						fetchUserInfo(userInfo.getToken());
					} else {
						DialogHelper.dismissLoading();
						showMessage(sr.optString("data"));
					}

				} catch (JSONException e) {

					e.printStackTrace();
					DialogHelper.dismissLoading();

				}
			}
		}
	};

	private void fetchUserInfo(String token) {
		UserUtils.loadUserInfo(this, token, new UserInfoLoadListener() {

			@Override
			public void otherdata(String str) {

				DialogHelper.dismissLoading();
				showMessage(str);
			}

			@Override
			public void getUser(UserProfile userProfile, boolean bool) {

				// Broadcasts the login with the profile's guid before the profile replaces
				// userInfo.
				UserUtils.sendLoginBroadcast(UserDetailsActivity.this,
						userProfile.getGuid());
				userInfo = userProfile;
				// The password row is hidden only when hasPwd is 0; any other value shows it.
				if (userInfo.getHasPwd() == 0) {
					pwdLayout.setVisibility(View.GONE);
				} else {
					pwdLayout.setVisibility(View.VISIBLE);
				}
				refreshUserViews();
				// refreshUserViews has already dismissed the dialog, so this second dismissal
				// applies only when bool is true.
				if (bool) {
					DialogHelper.dismissLoading();
				}

			}

			@Override
			public void error() {
				DialogHelper.dismissLoading();
			}

			@Override
			public void onTokenFailed() {

				DialogHelper.dismissLoading();
				// A rejected token clears the stored session through UserUtils.
				UserUtils.clearSession(UserDetailsActivity.this, true);
			}
		});
	}
}
