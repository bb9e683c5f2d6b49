/*
 * Runs a registration screen with two flows, chosen by the "type" extra: email, which validates a
 * form and sends one request, and phone. The phone flow is a state machine in `step`: 0 enters the
 * number, 1 the SMS code, 2 the password, all in the single `byphone` field. checkSendTypeThenSend
 * asks the server which SMS backend to use and records it in usingSmsSdk, which then routes
 * sendVerifyCode, verifyPhoneCode and submitAccount. startCountdown and showSetPasswordStep
 * advance `step`, onBackPressed moves it back, and the instance-state methods keep step, phone and
 * usingSmsSdk across recreation.
 */
package com.rd.login;

import android.app.Activity;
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
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.rd.upload.UploadUtil;
import com.rd.xpk.editor.util.Logger;
import com.rd.util.DialogHelper;
import com.rd.util.FileUtils;
import com.rd.util.ShareHelper;
import com.rd.user.UserSession;
import com.rd.user.UserUtils;
import com.rd.net.HttpClient2;
import com.rd.net.HttpCallback;
import com.rd.upload.TolerantJsonObject;
import com.rd.lib.storage.AppContext;
import com.landerix.lib.R;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

public class RigisterUser extends Activity implements View.OnClickListener {
	private EditText byemail_name, byemail_email, byemail_pwd1, byemail_pwd2;
	private EditText byphone, byphone_pwd;
	private CheckedTextView byphone_yourphone, byphone_yoursmscode, byphone_yoursettingpwd;
	private TextView byphone_send_show;
	private Button byemail_rigister, byphone_rigister;
	private TextView right;
	private String phone;
	private CheckBox agress_safe;
	private TextView show_agress;
	private LinearLayout safelinear;

	/**
	 * Read from the manifest meta-data in onCreate. Both being non-null is the condition for
	 * initializing SMSSDK, unregistering its handlers, and letting usingSmsSdk become true. As
	 * statics they are shared by every instance of the activity.
	 */
	private static String appKey = null;
	private static String appSecret = null;
	InputMethodManager inputMethodManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.Layout2.activity_rigister_user);
		// Type 0, which is also the default when the extra is absent, selects the email flow; any
		// other value selects the phone flow.
		int type = getIntent().getIntExtra("type", 0);
		// Must be set before init(), because init binds only the views of the chosen flow.
		isEmail = type == 0 ? true : false;
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		init();
		findViewById(R.Id.left).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		ApplicationInfo appInfo = null;
		try {
			appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		appKey = appInfo.metaData.getString("APPKEY");
		appSecret = appInfo.metaData.getString("APPSECRET");

		// If either key is missing, SMSSDK is never initialized, so every code request and check
		// goes through the HTTP endpoints.
		if (appKey != null && appSecret != null) {
			SMSSDK.initSDK(this, appKey, appSecret);
			EventHandler eh = new EventHandler() {

				@Override
				public void afterEvent(int event, int result, Object data) {

					// The SDK callback only packs event, result and data into a Message;
					// smsEventHandler was created while the activity was constructed, so its
					// handleMessage touches the views on that thread.
					Message msg = new Message();
					msg.arg1 = event;
					msg.arg2 = result;
					msg.obj = data;
					smsEventHandler.sendMessage(msg);
				}

			};

			SMSSDK.registerEventHandler(eh);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (appKey != null && appSecret != null) {
			SMSSDK.unregisterAllEventHandler();
		}
	}

	/**
	 * Maps SDK results onto the phone steps: a completed code submission moves to step 2, and a
	 * completed code request starts the countdown at step 1. Any other result treats data as a
	 * Throwable and shows the code-error toast, including failed code requests.
	 */
	Handler smsEventHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int event = msg.arg1;
			int result = msg.arg2;
			Object data = msg.obj;

			Logger.debug("event", "event=" + event);
			if (result == SMSSDK.RESULT_COMPLETE) {
				if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
					showSetPasswordStep();
					DialogHelper.showToast(RigisterUser.this, "", "手机号验证码正确", 1000);
				} else {
					if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
						startCountdown(phone);
						DialogHelper.showToast(RigisterUser.this, "", "发送成功", 1000);
					}
				}
			} else {
				((Throwable) data).printStackTrace();
				DialogHelper.showToast(RigisterUser.this, "", "验证码错误", 1000);
			}
		}
	};
	@Override
	public void onBackPressed() {
		// In the phone flow, back steps the wizard backwards instead of leaving; the activity
		// closes only from step 0 or in the email flow.
		if (!isEmail) {
			switch (step) {
			case 0:
				super.onBackPressed();
				break;
			case 1:
				byphone.setHint(R.Strings.hintphone);
				byphone_yourphone.setChecked(true);
				byphone_yoursmscode.setChecked(false);
				right.setVisibility(View.INVISIBLE);
				byphone_rigister.setText(R.Strings.getcode);

				safelinear.setVisibility(View.VISIBLE);
				byphone_send_show.setVisibility(View.GONE);
				byphone.setInputType(InputType.TYPE_CLASS_PHONE);
				step--;
				break;
			// Step 2 returns straight to step 0 rather than 1, so a new code must be requested
			// before a password can be set again.
			case 2:
				right.setText(R.Strings.getcode);
				right.setVisibility(View.INVISIBLE);
				byphone_pwd.setVisibility(View.GONE);
				byphone.setHint(R.Strings.hintphone);
				byphone_yoursettingpwd.setChecked(false);
				byphone_yourphone.setChecked(true);
				byphone_rigister.setText(R.Strings.getcode);
				safelinear.setVisibility(View.VISIBLE);
				step = 0;

				byphone.setInputType(InputType.TYPE_CLASS_PHONE);

				break;
			default:
				super.onBackPressed();
				break;
			}
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Overwritten in onCreate before init() runs; it never changes afterwards.
	 */
	private boolean isEmail = true;

	/**
	 * Binds only the active flow's widgets; the other flow's fields stay null, which is why the
	 * restore path checks isEmail before touching phone views.
	 */
	private void init() {
		((TextView) findViewById(R.Id.title)).setText("注册");
		right = (TextView) findViewById(R.Id.right);
		right.setOnClickListener(this);
		right.setVisibility(View.INVISIBLE);
		softInputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (isEmail) {
			findViewById(R.Id.rigisterbyemail).setVisibility(View.VISIBLE);
			byemail_name = (EditText) findViewById(R.Id.byemail_name);
			byemail_email = (EditText) findViewById(R.Id.byemail_email);
			byemail_pwd1 = (EditText) findViewById(R.Id.byemail_pwd1);
			byemail_pwd2 = (EditText) findViewById(R.Id.byemail_pwd2);
			byemail_rigister = (Button) findViewById(R.Id.byemail_rigister);
			byemail_rigister.setOnClickListener(this);
			if (softInputManager != null) {
				// The 500 ms delay lets the field be attached and laid out before focus is
				// requested and the keyboard is shown.
				byemail_name.postDelayed(new Runnable() {

					@Override
					public void run() {
						byemail_name.requestFocus();
						softInputManager.showSoftInput(byemail_name, 0);
					}
				}, 500);
			}
			byemail_name.setInputType(InputType.TYPE_CLASS_TEXT);
			byemail_email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			byemail_pwd1.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
			byemail_pwd2.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
		} else {
			// Enters the phone flow at step 0; the email flow leaves step at its default of -1.
			step = 0;
			findViewById(R.Id.rigisterbyphone).setVisibility(View.VISIBLE);
			byphone = (EditText) findViewById(R.Id.byphone);
			byphone_rigister = (Button) findViewById(R.Id.byphone_rigister);
			byphone_yourphone = (CheckedTextView) findViewById(R.Id.byphone_yourphone);
			byphone_yourphone.setChecked(true);
			byphone_pwd = (EditText) findViewById(R.Id.byphone_pwd);
			byphone_yoursmscode = (CheckedTextView) findViewById(R.Id.byphone_yoursmscode);
			byphone_yoursettingpwd = (CheckedTextView) findViewById(R.Id.byphone_yoursettingpwd);
			byphone_rigister.setOnClickListener(this);
			byphone_send_show = (TextView) findViewById(R.Id.byphone_send_show);
			if (softInputManager != null) {
				byphone.postDelayed(new Runnable() {

					@Override
					public void run() {
						byphone.requestFocus();
						softInputManager.showSoftInput(byphone, 0);
					}
				}, 500);
			}
			// Prefills the number field with the device number that AppContext reports, so the
			// user can often submit step 0 directly.
			String phone = AppContext.getPhoneNumber(this);
			byphone.setText(phone);
			byphone.setInputType(InputType.TYPE_CLASS_PHONE);

		}
		// The agreement row and checkbox are shared by both flows and are bound after the branch.
		safelinear = (LinearLayout) findViewById(R.Id.safelinear);
		agress_safe = (CheckBox) findViewById(R.Id.agress_safe);
		show_agress = (TextView) findViewById(R.Id.show_agress);
		show_agress.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(RigisterUser.this, AgreeShow.class));
			}
		});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.Id.byemail_rigister) {
			registerByEmail();

		} else if (id == R.Id.byphone_rigister) {

			// Checked at every phone step, but safelinear is hidden from step 1 on, so the box
			// keeps the state it had at step 0.
			if (!agress_safe.isChecked()) {
				DialogHelper.showToast(this, "", "请同意协议", 1000);
				return;
			}
			// Holds whatever byphone shows: the phone number at step 0, the SMS code at step 1,
			// and the first password at step 2.
			String phoneStr = FileUtils.getInputText(byphone);
			if (step != 2) {
				if (FileUtils.isEmpty((TextView) byphone)) {
					String msg = "";
					// The empty-field message depends on the step; the phone format check applies
					// only at step 0.
					if (step == 0) {
						msg = "手机号异常";
					} else if (step == 1) {
						msg = "验证码不能为空";
					}
					DialogHelper.showToast(this, "", msg, 1000);
					return;
				}
				if (step == 0 && !FileUtils.isPhoneNumber(phoneStr)) {
					DialogHelper.showToast(this, "", getString(R.Strings.phoneerror), 1000);
					return;
				}
			} else {
				// At step 2 byphone holds the first password and byphone_pwd the confirmation;
				// both must match and pass isValidPassword.
				if (step == 2) {
					phoneStr = FileUtils.getInputText(byphone);
					String pwd1 = FileUtils.getInputText(byphone_pwd);
					if (!FileUtils.isValidPassword(phoneStr)) {
						DialogHelper.showToast(this, "", getString(R.Strings.pwderror), 1000);
						return;
					}
					if (!pwd1.equals(phoneStr)) {
						DialogHelper.showToast(this, "", getString(R.Strings.pwdnotequals), 1000);
						return;
					}
				}
			}
			// Step 0 saves the number in `phone`, because later steps reuse byphone for other
			// input. Step 2 submits that saved number with the MD5 hex of the password, so the
			// plain password is never sent.
			if (step == 0) {
				phone = phoneStr;
				checkSendTypeThenSend(phoneStr);
			} else if (step == 1) {
				verifyPhoneCode(phoneStr);
			} else if (step == 2) {
				submitAccount(phone, UploadUtil.md5Hex(phoneStr));
			}
		} else if (id == R.Id.right) {
			Logger.debug("right---", "xxxxxxxxxx");
			if (!isEmail) {
				// The right label works as a resend button only at step 1; it is disabled while
				// the countdown runs.
				if (step == 1) {
					// resend code
					checkSendTypeThenSend(phone);
				}
			}
		}
	}

	/**
	 * Chosen by checkSendTypeThenSend and then read by every later step, so code request,
	 * verification and submission always use the same backend.
	 */
	private boolean usingSmsSdk = false;

	private void verifyPhoneCode(String vcode) {
		if (usingSmsSdk) {
			// Verification through SMSSDK with country code 86; the outcome arrives asynchronously
			// in smsEventHandler.
			SMSSDK.submitVerificationCode("86", phone, vcode);
		} else {
			HttpClient2.request("http://api.example/app/openapi/user/yanshoujima",

			new HttpCallback() {
				@Override
				public void onSuccess(String retn) {
					try {
						TolerantJsonObject result = new TolerantJsonObject(retn);
						if (result != null) {
							// A result of 1 advances to the password step; the server's data text
							// is shown either way, as the success or the error message.
							if (1 == result.getInt("result")) {
								showSetPasswordStep();
							}
							DialogHelper.showToast(RigisterUser.this, "", result.getString("data"), 1000);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}, new BasicNameValuePair("select", "3"), new BasicNameValuePair("login", phone), new BasicNameValuePair("verify", vcode));
		}
	}

	/**
	 * Turns byphone into the first-password field, clearing the code, and reveals byphone_pwd for
	 * the confirmation. It is reached from both verification paths and from state restore.
	 */
	private void showSetPasswordStep() {
		byphone_yoursmscode.setChecked(false);
		byphone_yoursettingpwd.setChecked(true);
		right.setText("");
		right.setVisibility(View.INVISIBLE);
		byphone.setText("");
		byphone.setHint(R.Strings.hintpwd1);
		byphone.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
		byphone_pwd.setVisibility(View.VISIBLE);
		byphone_send_show.setVisibility(View.GONE);
		byphone_rigister.setText(R.Strings.setpwd);
		step = 2;
	}

	/**
	 * 检查什么方式发送短信
	 */
	private void checkSendTypeThenSend(final String phone) {
		// Reset before each request, so any reply other than code 0 with "mob_sms", or missing
		// keys, keeps the HTTP path.
		usingSmsSdk = false;
		HttpClient2.request("http://api.example/app/openapi/user/getsendtype", new HttpCallback() {

			@Override
			public void onSuccess(String retn) {
				try {
					TolerantJsonObject result = new TolerantJsonObject(retn);
					if (result != null) {
						// Codes 1 and 2 only show the server message and send nothing; only code 0
						// goes on to send a code.
						if (1 == result.getInt("code")) {
							DialogHelper.showToast(RigisterUser.this, "", result.getString("message"), 1000);
						} else if (2 == result.getInt("code")) {
							DialogHelper.showToast(RigisterUser.this, "", result.getString("message"), 1000);
						} else if (result.getInt("code") == 0) {
							if ("mob_sms".equals(result.getString("data"))) {
								if (appKey != null && appSecret != null) {
									usingSmsSdk = true;
								} else {
									usingSmsSdk = false;
								}
							} else {
								usingSmsSdk = false;
							}
							sendVerifyCode(phone);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}, new BasicNameValuePair("mob", phone));

	}

	private void sendVerifyCode(final String phone) {
		if (usingSmsSdk) {
			// The SDK reply arrives in smsEventHandler, which calls startCountdown on success.
			SMSSDK.getVerificationCode("86", phone);
		} else {
			HttpClient2.request("http://api.example/app/openapi/user/sendcode",

			new HttpCallback() {
				@Override
				public void onSuccess(String retn) {
					try {
						TolerantJsonObject result = new TolerantJsonObject(retn);
						if (result != null) {
							// Only a result of 1 moves to step 1; the data text is toasted in
							// every case.
							if (1 == result.getInt("result")) {
								startCountdown(phone);
							}
							DialogHelper.showToast(RigisterUser.this, "", result.getString("data"), 1000);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}, new BasicNameValuePair("select", 1 + ""), new BasicNameValuePair("value", phone));
		}
	}

	/**
	 * Switches the UI to the code-entry step (step 1), then starts a background thread that posts
	 * 59 down to 0 at one-second intervals to countdownHandler.
	 */
	private void startCountdown(String phone) {
		// "60" is shown at once and the thread continues from 59, so the resend button unlocks
		// about 60 seconds later, when 0 arrives.
		right.setText("60" + getString(R.Strings.getcodes));
		right.setVisibility(View.VISIBLE);
		right.setEnabled(false);
		byphone_yourphone.setChecked(false);
		byphone_yoursmscode.setChecked(true);
		safelinear.setVisibility(View.GONE);
		byphone.setInputType(InputType.TYPE_CLASS_NUMBER);
		step = 1;
		byphone.setText("");
		byphone.setHint(R.Strings.hintcode);
		byphone_rigister.setText(R.Strings.submitcode);
		byphone_send_show.setText("验证码已发送至" + FileUtils.formatPhone(phone));
		byphone_send_show.setVisibility(View.VISIBLE);
		new Thread(new Runnable() {

			@Override
			public void run() {
				for (int i = 59; i >= 0; i--) {

					Message m = countdownHandler.obtainMessage();
					m.obj = i;
					countdownHandler.sendMessage(m);
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}

	/**
	 * Runs on the main thread and turns each posted second into the label text; at 0 it re-enables
	 * the label as a resend button.
	 */
	private Handler countdownHandler = new Handler() {
		public void handleMessage(Message msg) {
			// msg.obj is a boxed Integer from the countdown loop, read back through its string
			// form.
			int second = Integer.parseInt(msg.obj.toString());
			if (second == 0) {
				right.setEnabled(true);
				right.setText(R.Strings.regetcode);
			} else {
				right.setText(second + getString(R.Strings.getcodes));
			}
		}
	};
	private InputMethodManager softInputManager;
	/**
	 * Stays at -1 in the email flow; the phone flow uses 0, 1 and 2.
	 */
	private int step = -1;

	/**
	 * Validation stops at the first failure, in this order: agreement, empty name or email, email
	 * format, password rules, then a matching confirmation. Only the MD5 hex of the password is
	 * passed on.
	 */
	private void registerByEmail() {
		if (!agress_safe.isChecked()) {
			DialogHelper.showToast(this, "", "请同意协议", 1000);
			return;
		}
		if (FileUtils.isEmpty((TextView) byemail_name) || FileUtils.isEmpty((TextView) byemail_email)) {
			DialogHelper.showToast(this, "", "用户名、邮箱均不能为空", 1000);
			return;
		}
		String email = FileUtils.getInputText(byemail_email);
		if (!FileUtils.isEmail(email)) {
			DialogHelper.showToast(this, "", getString(R.Strings.emailerror), 1000);
			return;
		}

		String pwd1 = FileUtils.getInputText(byemail_pwd1);
		if (!FileUtils.isValidPassword(pwd1)) {
			DialogHelper.showToast(this, "", getString(R.Strings.pwderror), 1000);
			return;
		}
		String pwd2 = FileUtils.getInputText(byemail_pwd2);
		if (!pwd2.equals(pwd1)) {
			DialogHelper.showToast(this, "", getString(R.Strings.pwdnotequals), 1000);
			return;
		}

		requestRegisterByEmail(email, FileUtils.getInputText(byemail_name), UploadUtil.md5Hex(pwd1));
	}

	private void requestRegisterByEmail(String email, String name, String pwd) {
		// Sends select 2 with the email, name, hashed password and the device id from AppContext.
		// A result of 1 passes the server's data text to onRegisterSuccess; anything else toasts
		// it.
		HttpClient2.request("http://api.example/app/openapi/user/firstretrieve",

		new HttpCallback() {
			@Override
			public void onSuccess(String retn) {
				try {
					TolerantJsonObject result = new TolerantJsonObject(retn);
					if (result != null) {
						if (1 == result.getInt("result")) {
							String data = result.getString("data");
							onRegisterSuccess(data);
						} else {
							DialogHelper.showToast(RigisterUser.this, "", result.getString("data"), 1000);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable error) {
				// Only this request handles a transport failure, showing a timeout toast.
				ShareHelper.showToast(RigisterUser.this, "请求超时");
			}
		}, new BasicNameValuePair("select", 2 + ""), new BasicNameValuePair("value", email), new BasicNameValuePair("name", name), new BasicNameValuePair(
				"password", pwd), new BasicNameValuePair("machine", AppContext.getDeviceId(this)));
	}

	/**
	 * The SDK path posts to a registration endpoint and treats code 0 as success; the HTTP path
	 * posts phone and password and treats result 1 as success. Both then sign in with the same
	 * phone and already-hashed password.
	 */
	private void submitAccount(final String phone, final String pwd) {
		if (usingSmsSdk) {
			// 注册（mob验证）
			String token = UploadUtil.md5Hex(UploadUtil.md5Hex("TOKEN_PREFIX_" + phone + "_register").toLowerCase()).toLowerCase();
			HttpClient2.request("http://api.example/app/openapi/user/register",

			new HttpCallback() {
				@Override
				public void onSuccess(String retn) {
					try {
						TolerantJsonObject result = new TolerantJsonObject(retn);
						if (result != null) {
							if (result.getInt("code") == 0) {
								UserUtils.loginWithPassword(false, RigisterUser.this, phone, pwd, 6);
							} else {
								DialogHelper.showToast(RigisterUser.this, "", result.getString("message"), 1000);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			}, new BasicNameValuePair("username", phone), new BasicNameValuePair("nickname", "秀友"), new BasicNameValuePair("password", pwd),
					new BasicNameValuePair("token", token));
		} else {
			HttpClient2.request("http://api.example/app/openapi/user/resetpassword",

			new HttpCallback() {
				@Override
				public void onSuccess(String retn) {
					try {
						TolerantJsonObject result = new TolerantJsonObject(retn);
						if (result != null) {
							if (1 == result.getInt("result")) {
								UserUtils.loginWithPassword(false, RigisterUser.this, phone, pwd, 6);
							} else {
								DialogHelper.showToast(RigisterUser.this, "", result.getString("data"), 1000);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			}, new BasicNameValuePair("value", phone), new BasicNameValuePair("password", pwd));
		}

	}

	/**
	 * Shows the server message, returns to an existing UserLogin via CLEAR_TOP, clears the user
	 * session and closes this screen.
	 */
	private void onRegisterSuccess(String desc) {
		DialogHelper.showToast(this, "", desc, 1000);
		Intent intent = new Intent(this, UserLogin.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		UserSession.getInstance().clear();
		finish();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saves phone-flow state only; in the email flow step is -1 and phone is null.
		outState.putString("phone", phone);
		outState.putInt("step", step);
		outState.putBoolean("usingSmsSdk", usingSmsSdk);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restores only in the phone flow. The countdown thread is not restarted, so a restored
		// step 1 enables resend at once.
		if (!isEmail) {
			phone = savedInstanceState.getString("phone");
			usingSmsSdk = savedInstanceState.getBoolean("usingSmsSdk", false);
			step = savedInstanceState.getInt("step", 0);
		}
		if (!isEmail && step == 2) {
			showSetPasswordStep();
		} else if (!isEmail && step == 1) {
			right.setText(R.Strings.regetcode);
			right.setVisibility(View.VISIBLE);
			right.setEnabled(true);
			byphone_yourphone.setChecked(false);
			byphone_yoursmscode.setChecked(true);
			byphone.setText("");
			safelinear.setVisibility(View.GONE);
			byphone.setHint(R.Strings.hintcode);
			byphone_rigister.setText(R.Strings.submitcode);
			byphone.setInputType(InputType.TYPE_CLASS_NUMBER);

			// phone can be null if the activity is recreated before a number was ever accepted.
			if (phone != null) {
				byphone_send_show.setText("验证码已发送至" + FileUtils.formatPhone(phone));
			}
			byphone_send_show.setVisibility(View.VISIBLE);
		}

	}
}
