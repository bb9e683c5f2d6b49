/*
 * Lets a user prove ownership of a phone number or email with a one-time code, then either logs in
 * or binds that address to an existing account. Intent extras pick the mode: a missing user_id
 * means login, otherwise update_phone_email selects phone (1) or email (2) binding, and haspwd
 * decides whether a new password must also be entered. Sending a phone code first asks the server
 * which channel to use, then goes through the SMS SDK or the server. A successful send enables the
 * verify button and starts a 60-step countdown. Verifying calls the matching server endpoint or
 * SDK check, and every binding success ends in onBackPressed, which picks the result code from the
 * shared flags.
 */
package com.rd.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.rd.upload.UploadUtil;
import com.rd.xpk.editor.util.Logger;
import com.rd.util.FileUtils;
import com.rd.util.DialogHelper;
import com.rd.user.UserSession;
import com.rd.lib.ui.ExtButton;
import com.rd.net.HttpClient2;
import com.rd.net.HttpCallback;
import com.rd.upload.TolerantJsonObject;
import com.landerix.lib.R;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

import java.util.Arrays;

/**
 * 快速登录及绑定手机号、邮箱
 */
public class UserFastLogin extends Activity implements View.OnClickListener {

	private TextView titleView;
	private Button sendCodeButton, verifyButton;
	private EditText phonebox;
	private EditText codebox, passwordbox, passwordbox2;
	private ExtButton left;
	/**
	 * A null userId puts the screen in login mode; any value puts it in binding mode. guid is read
	 * only by bindMobile.
	 */
	private String userId = null, guid = null;

	/**
	 * Static, so they are shared by every instance. They stay null when the manifest meta-data
	 * lacks them, and then the SMS SDK is never initialised or chosen.
	 */
	private static String appKey;
	private static String appSecret;

	private int hasPassword = 1;// 为1时已有密码，否则需要设置密码
	private LinearLayout passwordLayout;
	/**
	 * Set by checkSendType and read later by sendSmsCode and updatePhone, so a phone must have its
	 * code sent before verifying it picks the right path.
	 */
	private boolean useSmsSdk = false;// 是否使用短信网关

	/**
	 * Receives the SDK callbacks forwarded from onCreate. The Handler is built in a field
	 * initializer, so it runs its messages on the thread that created the activity, where touching
	 * views is allowed.
	 */
	Handler smsHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int event = msg.arg1;
			int result = msg.arg2;
			Object data = msg.obj;
			Logger.debug("event", "event=" + event);
			if (result == SMSSDK.RESULT_COMPLETE) {
				// Event 3 continues the binding with the number that updatePhone saved in phone,
				// so phone must be set before submitVerificationCode runs.
				if (event == 3) {
					bindMobile(guid, phone);
					DialogHelper.showToast(UserFastLogin.this, "", "手机号验证正确",
							1000);
				} else if (event == 2) {// 发送成功
					sendCodeButton.setEnabled(false);
					verifyButton.setEnabled(true);
					startCountdown();
					DialogHelper.showToast(UserFastLogin.this, "", "发送成功",
							1000);
				}
			} else {
				((Throwable) data).printStackTrace();
				DialogHelper.showToast(UserFastLogin.this, "", "验证码错误",
						1000);
			}
		}
	};

	/**
	 * Shared by both bindEmail requests. Result 1 stores the email in the session, marks resultOk
	 * and leaves the screen. The server's data text is shown as a toast in every case.
	 */
	private HttpCallback emailBindCallback = new HttpCallback() {

		@Override
		public void onFailure(Throwable error) {
			showTimeout();
		}

		@Override
		public void onSuccess(String data) {
			try {
				TolerantJsonObject jor = new TolerantJsonObject(data);
				if (1 == jor.getInt("result")) {
					resultOk = true;
					UserSession.getInstance().setEmail(email);
					onBackPressed();
				}
				DialogHelper.showToast(UserFastLogin.this, "",
						jor.getString("data"), 1000);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cleared on each creation so a flag left over from an earlier bind cannot change the
		// result code chosen in onBackPressed.
		resultOk = false;
		setContentView(R.Layout2.activity_user_fast_login);
		userId = getIntent().getStringExtra("user_id");
		guid = getIntent().getStringExtra("guid");
		// updateType is 1 for phone, 2 for email, and -1 when the extra is absent.
		updateType = getIntent().getIntExtra("update_phone_email", -1);
		hasPassword = getIntent().getIntExtra("haspwd", 1);
		initViews();

		// Titles and hints change only in binding mode. Login mode keeps the layout's defaults.
		if (userId != null) {
			if (updateType == 1) {
				titleView.setText("绑定手机号");
			} else if (updateType == 2) {
				titleView.setText("绑定邮箱");
				phonebox.setHint("请输入邮箱");
				codebox.setHint("请输入邮箱验证码");
				phonebox.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			}
		}
		verifyButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		left.setOnClickListener(this);

		// 核心代码，初始化短信SDK
		ApplicationInfo ai = null;
		try {
			ai = getPackageManager().getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Both values come from the application's manifest meta-data. The SDK setup below runs
		// only when both are present.
		appKey = ai.metaData.getString("APPKEY");
		appSecret = ai.metaData.getString("APPSECRET");

		if (null != appKey && null != appSecret) {
			SMSSDK.initSDK(this, appKey, appSecret);
			// 注册短信回调
			SMSSDK.registerEventHandler(new EventHandler() {
				@Override
				public void afterEvent(int event, int result, Object data) {
					Message msg = new Message();
					msg.arg1 = event;
					msg.arg2 = result;
					msg.obj = data;
					smsHandler.sendMessage(msg);
				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Uses the same test as the registration in onCreate, so handlers are removed only when
		// they were added.
		if (appKey != null && appSecret != null) {
			// 销毁回调监听接口
			SMSSDK.unregisterAllEventHandler();
		}
	}

	private void initViews() {
		passwordLayout = (LinearLayout) findViewById(R.Id.linear_pwd);
		left = (ExtButton) findViewById(R.Id.left);
		titleView = (TextView) findViewById(R.Id.title);
		findViewById(R.Id.right).setVisibility(View.INVISIBLE);
		sendCodeButton = (Button) findViewById(R.Id.fastlogin_sendcode);
		verifyButton = (Button) findViewById(R.Id.fastlogin_yanzheng);
		phonebox = (EditText) findViewById(R.Id.fastlogin_phone);
		codebox = (EditText) findViewById(R.Id.fastlogin_code);
		// The password fields are looked up only when a password must be set. That is why every
		// read of passwordbox below is guarded by hasPassword != 1. The verify button then stays
		// disabled until a code has been sent.
		if (hasPassword == 1) {
			passwordLayout.setVisibility(View.GONE);
			verifyButton.setEnabled(true);
		} else {
			passwordLayout.setVisibility(View.VISIBLE);
			passwordbox = (EditText) findViewById(R.Id.pwd1);
			passwordbox2 = (EditText) findViewById(R.Id.pwd2);
			verifyButton.setEnabled(false);
		}
		// 延迟0.5秒弹出输入法
		phonebox.postDelayed(new Runnable() {
			public void run() {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(phonebox, 0);
			}
		}, 500);
	}

	/**
	 * 检查手机号或邮箱格式
	 */
	private boolean checkPhoneFormat() {
		// Accepts either an email or a phone number whatever the mode. The mode-specific format
		// check happens only when verifying.
		boolean res = true;
		String phoneNumber = FileUtils.getInputText(phonebox);
		if (!(FileUtils.isEmail(phoneNumber) || FileUtils
				.isPhoneNumber(phoneNumber))) {
			DialogHelper.showToast(this, "", "输入格式有误",
					1000);
			res = false;
		}
		return res;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.Id.fastlogin_sendcode) {
			if (checkPhoneFormat()) {
				sendVerificationCode();
			}
		} else if (id == R.Id.fastlogin_yanzheng) {
			// 验证
			if (hasPassword != 1) {
				if (FileUtils.isEmpty(passwordbox)
						|| FileUtils.isEmpty(passwordbox2)) {
					DialogHelper.showToast(this, "",
							getString(R.Strings.pwderror),
							1000);
					return;
				}
				String pwd = FileUtils.getInputText(passwordbox);
				if (!FileUtils.isValidPassword(pwd)) {
					DialogHelper.showToast(this, "",
							getString(R.Strings.pwderror),
							1000);
					return;
				}
				if (!pwd.equals(FileUtils.getInputText(passwordbox2))) {
					DialogHelper.showToast(this, "",
							getString(R.Strings.pwdnotequals), 1000);
					return;
				}
			}
			// Each branch stops at the first problem found: empty address, wrong format for the
			// mode, then empty code. Only when all pass is the request dispatched.
			String phoneNumber = FileUtils.getInputText(phonebox);
			if (FileUtils.isEmpty(phonebox)) {
				DialogHelper.showToast(this, "",
						getString(R.Strings.editnull), 1000);
			} else if (updateType != 2
					&& !FileUtils.isPhoneNumber(phoneNumber)) {
				DialogHelper.showToast(this, "",
						getString(R.Strings.phoneerror),
						1000);
			} else if (updateType == 2
					&& !FileUtils
							.isEmail(phoneNumber)) {
				DialogHelper.showToast(this, "",
						getString(R.Strings.emailerror), 1000);
			} else if (FileUtils.isEmpty(codebox)) {
				DialogHelper.showToast(this, "", "验证码为空,无法提交", 1000);
			} else {
				String verify = codebox.getText().toString().trim();
				// Login mode always calls verifyAndLogin. Binding mode with an updateType other
				// than 1 or 2 sends nothing.
				if (userId == null) {
					verifyAndLogin(phoneNumber, verify);
				} else if (updateType == 1) {
					// 认证码
					updatePhone(phoneNumber, verify);
				} else if (updateType == 2) {
					bindEmail(phoneNumber, verify);
				}
			}
		} else if (id == R.Id.left) {// 退出
			onBackPressed();
		}
	}

	private void showTimeout() {
		DialogHelper.showToast(this, "", "请求超时", 1000);
	}

	/**
	 * Set by bindEmail and read by the email callback and by onBackPressed, where a valid email
	 * selects result code 91.
	 */
	private String email;

	private void bindEmail(String email, String verify) {
		this.email = email;
		if (hasPassword == 1) {
			HttpClient2.request("http://api.example/service/openapi/user/bindmail",
					emailBindCallback, new BasicNameValuePair("uid", userId),
					new BasicNameValuePair("verify", verify),
					new BasicNameValuePair("email", email));
		} else {
			HttpClient2.request("http://api.example/service/openapi/user/bindmail",
					emailBindCallback, new BasicNameValuePair("uid", userId),
					new BasicNameValuePair("verify", verify),
					new BasicNameValuePair("email", email),
					new BasicNameValuePair("password", UploadUtil.md5Hex(FileUtils.getInputText(passwordbox))));
		}
	}

	/** 手机号是否绑定成功 **/
	private boolean bindSuccess = false;
	/**
	 * Set only after a successful bind and reset in onBackPressed. Together with hasPassword it
	 * chooses between the two exit paths.
	 */
	private boolean resultOk = false;

	@Override
	public void onBackPressed() {
		// Example: a user who had a password binds a phone, so bindSuccess gives result 99. A
		// later valid email would override it with 91. A user without a password who bound
		// successfully takes the else path and gets 98 with no data intent.
		if (hasPassword == 1 || !resultOk) {
			Intent result = new Intent(this, UserDetailsActivity.class);
			if (bindSuccess) {
				setResult(99, result);
			}
			if (FileUtils.isEmail(email)) {
				setResult(91, result);
			}
			userId = null;
			bindSuccess = false;
			super.onBackPressed();
			finish();
		} else {
			setResult(98);
			super.onBackPressed();
			resultOk = false;
		}
	}

	private int updateType;

	/** 验证码发送 **/
	private void sendVerificationCode() {
		String phoneNumber = FileUtils.getInputText(phonebox);
		codebox.setFocusable(true);
		// The button stays disabled until a callback re-enables it on failure, or the countdown
		// reaches 0.
		sendCodeButton.setEnabled(false);
		if (updateType == 1) {
			checkSendType(phoneNumber);
		} else if (updateType == 2) {
			sendEmailCode(phoneNumber);
		}
	}

	/**
	 * Each message carries the remaining seconds and shows it before the getcodes text. At 0 that
	 * text is replaced and sending is allowed again.
	 */
	private Handler countdownHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				int num = Integer.parseInt(msg.obj.toString());
				sendCodeButton.setText(num + getString(R.Strings.getcodes));
				if (num == 0) {
					sendCodeButton.setText(R.Strings.regetcode);
					sendCodeButton.setEnabled(true);
				}
			}
		}
	};

	/**
	 * 开始倒计时
	 */
	private void startCountdown() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Posts 59 down to 0, one per second, which is 60 messages over about a minute,
				// all from a background thread.
				int num = 59;
				while (num >= 0) {
					Message msg = countdownHandler.obtainMessage();
					msg.what = 1;
					msg.obj = num;
					countdownHandler.sendMessage(msg);
					num--;
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}

	private void checkSendType(final String phoneNumber) {
		// Reset before each request so a channel chosen earlier does not carry over if this lookup
		// fails.
		useSmsSdk = false;
		HttpClient2.request("http://api.example/service/openapi/user/getsendtype",
				new HttpCallback() {
					@Override
					public void onFailure(Throwable error) {
						showTimeout();
						sendCodeButton.setEnabled(true);
					}

					@Override
					public void onSuccess(String data) {
						try {
							TolerantJsonObject jor = new TolerantJsonObject(data);
							if (jor != null) {
								// Codes 1 and 2 both re-enable sending and show the server's
								// message. Only code 0 goes on to send a code.
								if (1 == jor.getInt("code")) {
									sendCodeButton.setEnabled(true);
									DialogHelper.showToast(UserFastLogin.this,
											"", jor.getString("message"), 1000);
								} else if (2 == jor.getInt("code")) {
									sendCodeButton.setEnabled(true);
									DialogHelper.showToast(UserFastLogin.this,
											"", jor.getString("message"), 1000);
								} else if (jor.getInt("code") == 0) {
									// The SDK is used only when the server names "mob_sms" and
									// both keys loaded. Otherwise the server sends the code.
									if ("mob_sms".equals(jor.getString("data")) && appKey != null && appSecret != null) {
										useSmsSdk = true;
									} else {
										useSmsSdk = false;
									}
									sendSmsCode(phoneNumber);
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				}, new BasicNameValuePair("mob", phoneNumber));
	}

	private void sendSmsCode(String phoneNumber) {
		if (useSmsSdk) {
			// 发送短信接口
			SMSSDK.getVerificationCode("86", phoneNumber);
		} else {
			// The select value is "3" in login mode and "2" in binding mode, matching the "3" that
			// verifyAndLogin sends.
			HttpClient2.request("http://api.example/service/openapi/user/sendcode",
					new HttpCallback() {
						@Override
						public void onFailure(Throwable error) {
							showTimeout();
							sendCodeButton.setEnabled(true);
						}

						@Override
						public void onSuccess(String data) {
							try {
								TolerantJsonObject jor = new TolerantJsonObject(data);
								if (jor != null) {
									if (1 == jor.getInt("result")) {
										sendCodeButton.setEnabled(false);
										verifyButton.setEnabled(true);
										startCountdown();
									} else {
										sendCodeButton.setEnabled(true);
									}
									DialogHelper.showToast(UserFastLogin.this,
											null, jor.getString("data"), 1000);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
					}, new BasicNameValuePair("select", userId == null ? "3"
							: "2"), new BasicNameValuePair("value", phoneNumber));
		}

	}

	/**
	 * Follows the same success handling as the server SMS path: result 1 enables verifying and
	 * starts the countdown, and any other result allows another send.
	 */
	private void sendEmailCode(String email) {
		HttpClient2.request("http://api.example/service/openapi/user/sendmail",
				new HttpCallback() {
					@Override
					public void onFailure(Throwable error) {
						showTimeout();
						sendCodeButton.setEnabled(true);
					}

					@Override
					public void onSuccess(String data) {
						try {
							TolerantJsonObject jor = new TolerantJsonObject(data);
							if (jor != null) {
								if (1 == jor.getInt("result")) {
									sendCodeButton.setEnabled(false);
									verifyButton.setEnabled(true);
									startCountdown();
								} else {
									sendCodeButton.setEnabled(true);
								}
								DialogHelper.showToast(UserFastLogin.this,
										null, jor.getString("data"), 1000);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				}, new BasicNameValuePair("uid", userId),
				new BasicNameValuePair("email", email));
	}

	/** 验证并且登录 **/
	private void verifyAndLogin(String phoneNumber, String verify) {
		// On result 1 the returned token is passed to UserDetailsActivity under the "会员token"
		// extra, and this screen finishes.
		HttpClient2.request("http://api.example/service/openapi/user/yanshoujima",
				new HttpCallback() {

					@Override
					public void onFailure(Throwable error) {
						showTimeout();
					}

					@Override
					public void onSuccess(String data) {
						try {
							TolerantJsonObject jor = new TolerantJsonObject(data);
							if (jor != null) {
								if (1 == jor.getInt("result")) {
									Intent intent = new Intent(
											UserFastLogin.this,
											UserDetailsActivity.class);
									intent.putExtra("会员token",
											jor.getString("token"));
									startActivity(intent);
									finish();
								}
								DialogHelper.showToast(UserFastLogin.this,
										null, jor.getString("data"), 1000);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				}, new BasicNameValuePair("select", "3"),
				new BasicNameValuePair("login", phoneNumber),
				new BasicNameValuePair("verify", verify));
	}

	/**
	 * Kept so the SDK callback and both bind callbacks know which number to store in the session.
	 */
	private String phone;

	/** 认证后修改用户手机号 **/
	private void updatePhone(String phoneNumber, String verify) {
		phone = phoneNumber;
		// Verification follows the same channel that checkSendType chose for sending. The SDK path
		// continues in smsHandler and then bindMobile.
		if (useSmsSdk) {
			// 提交验证码
			SMSSDK.submitVerificationCode("86", phoneNumber, verify);
		} else if (hasPassword == 1) {
			HttpClient2.request("http://api.example/service/openapi/user/updateuserbangphone",
					phoneBindCallback, new BasicNameValuePair("uid", userId),
					new BasicNameValuePair("value", phoneNumber),
					new BasicNameValuePair("verify", verify));
		} else {
			HttpClient2.request("http://api.example/service/openapi/user/updateuserbangphone",
					phoneBindCallback, new BasicNameValuePair("uid", userId),
					new BasicNameValuePair("value", phoneNumber),
					new BasicNameValuePair("verify", verify),
					new BasicNameValuePair("password", UploadUtil.md5Hex(FileUtils.getInputText(passwordbox))));
		}
	}
	
	private void bindMobile(String guid, String mobile) {
		// The token is the lowercase MD5 of the lowercase MD5 of a fixed prefix joined with guid,
		// mobile and "_update", so both values must match what is sent below.
		String token = UploadUtil.md5Hex(UploadUtil.md5Hex("SALT_PLACEHOLDER_"+guid+"_"+mobile+"_update").toLowerCase()).toLowerCase();
		// A user without a password also sends the one entered here, as updatePhone does.
		BasicNameValuePair[] params = { new BasicNameValuePair("guid", guid), new BasicNameValuePair("mobile", mobile), new BasicNameValuePair("token", token),
				new BasicNameValuePair("password", hasPassword == 1 ? "" : UploadUtil.md5Hex(FileUtils.getInputText(passwordbox))) };
		// When a password already exists, Arrays.copyOf keeps only the first three pairs, so the
		// password field is not sent at all.
		HttpClient2.request("http://api.example/service/openapi/user/bindmobile", new HttpCallback() {
			@Override
			public void onSuccess(String data) {
				try {
					TolerantJsonObject jor = new TolerantJsonObject(data);
					if (jor != null) {
						// This endpoint signals success with code 0 and reports errors in message,
						// unlike the other endpoints, which use result 1 and data.
						if (jor.getInt("code") == 0) {
							bindSuccess = true;
							resultOk = true;
							UserSession.getInstance().setPhone(phone);
							onBackPressed();
						} else {
							DialogHelper.showToast(UserFastLogin.this, "", jor.getString("message"), 1000);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, hasPassword == 1 ? Arrays.copyOf(params, 3) : params);
	}

	/**
	 * Handles the server phone-binding response. Result 1 takes the same success steps as
	 * bindMobile, and any other result shows the server's data text.
	 */
	private HttpCallback phoneBindCallback = new HttpCallback() {

		@Override
		public void onFailure(Throwable error) {
			showTimeout();
		}

		@Override
		public void onSuccess(String data) {
			try {
				TolerantJsonObject jor = new TolerantJsonObject(data);
				if (jor != null) {
					if (1 == jor.getInt("result")) {
						bindSuccess = true;
						resultOk = true;
						UserSession.getInstance().setPhone(phone);
						onBackPressed();
					} else {
						DialogHelper.showToast(UserFastLogin.this, "",
								jor.getString("data"), 1000);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};
}
