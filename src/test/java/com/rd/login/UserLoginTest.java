/*
 * Tests the login screen with Robolectric against the StubServer and supplies helpers the other
 * test classes import: register and logIn create accounts, weiboPage sets the account the Weibo
 * login page will return, loginOnScreen submits the screen, and waitFor, smsCode and lastToast
 * poll for results. setUp clears the session and registers one phone account before each test,
 * keeping its guid for comparison. Screens started with a click do their work off the main thread,
 * so the tests poll with waitFor, which runs the main looper between checks until the condition
 * holds or ten seconds pass.
 */
package com.rd.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.landerix.lib.R;
import com.rd.net.HttpClient2;
import com.rd.stubserver.StubServer;
import com.rd.upload.UploadUtil;
import com.rd.user.UserProfile;
import com.rd.user.UserSession;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Signing in with phone number and password on the login screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginTest {
	/**
	 * Guid the server returned for the account setUp registers; passwordLoginSavesTheSession
	 * compares the session's guid to it.
	 */
	private String guid;

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		UserSession.getInstance().clear();
		guid = register("13800000001", "secret1");
	}

	/** A new account on the stand-in server; returns its guid. */
	public static String register(String phone, String password) throws Exception {
		String reply = HttpClient2.request("http://api.example/app/openapi/user/register",
				new BasicNameValuePair("username", phone),
				new BasicNameValuePair("password", UploadUtil.md5Hex(password)));
		// Reads data.guid from the JSON reply; a reply without it throws JSONException and fails
		// the test.
		return new JSONObject(reply).getJSONObject("data").getString("guid");
	}

	/** Signs in as a new account the way the login screen leaves the session; returns its guid. */
	public static String logIn(String phone) throws Exception {
		// Fills the session directly with the new guid and uid "1", without the login screen or a
		// login request.
		UserProfile me = new UserProfile();
		me.setGuid(register(phone, "secret"));
		me.setUid("1");
		UserSession.getInstance().saveProfile(me);
		return me.getGuid();
	}

	@After
	public void tearDown() {
		StubServer.stop();
		ShareSDK.getPlatform(SinaWeibo.NAME).enterOnLoginPage(null);
	}

	/** The Weibo account the user enters on the platform's login page. */
	public static void weiboPage(String uid, String name) {
		HashMap<String, Object> account = new HashMap<String, Object>();
		// The token is built from the uid, so uid "5001" gives "weibo-token-5001".
		account.put("token", "weibo-token-" + uid);
		account.put("userID", uid);
		account.put("nickname", name);
		ShareSDK.getPlatform(SinaWeibo.NAME).enterOnLoginPage(account);
	}

	/** Submits the login screen with the given account. */
	public static UserLogin loginOnScreen(String phone, String password) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserLogin.class)
				.putExtra("只登陆，然后退出到返回时的界面登录成功后finish()UserLogin", true);
		UserLogin screen = Robolectric.buildActivity(UserLogin.class, intent).setup().get();
		((EditText) screen.findViewById(R.Id.loginName)).setText(phone);
		((EditText) screen.findViewById(R.Id.loginPwd)).setText(password);
		screen.findViewById(R.Id.login).performClick();
		// Returns right after the click while the login request may still be running, so callers
		// wait on isFinishing or a toast.
		return screen;
	}

	public static void waitFor(Callable<Boolean> done) throws Exception {
		// The condition is checked before each round; while it is false the deadline is asserted,
		// the main looper is idled and the thread sleeps 20 ms, so the 10 s limit allows no more
		// than about 500 rounds.
		for (long end = System.currentTimeMillis() + 10000; !done.call(); Thread.sleep(20)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The code of the first text the SMS SDK stand-in sent, once it is sent. */
	public static String smsCode() throws Exception {
		waitFor(() -> !ShadowLog.getLogsForTag("SMSSDK").isEmpty());
		String sms = ShadowLog.getLogsForTag("SMSSDK").get(0).msg;
		// Takes the last four characters of the first logged message, so a message ending in 4821
		// yields "4821".
		return sms.substring(sms.length() - 4);
	}

	public static String lastToast() {
		Toast toast = ShadowToast.getLatestToast();
		// Returns null when no toast was shown; otherwise reads the text of the tvMessage view
		// inside the toast's view.
		return toast == null ? null : ((TextView) toast.getView().findViewById(R.Id.tvMessage)).getText().toString();
	}

	@Test
	public void passwordLoginSavesTheSession() throws Exception {
		final UserLogin screen = loginOnScreen("13800000001", "secret1");
		waitFor(() -> screen.isFinishing());
		assertTrue(UserSession.getInstance().isLoggedIn());
		assertEquals(guid, UserSession.getInstance().getGuid());
		assertEquals(20, shadowOf(screen).getResultCode());
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() throws Exception {
		final UserLogin screen = loginOnScreen("13800000001", "wrong-one");
		waitFor(() -> "用户名或密码错误".equals(lastToast()));
		// A rejected password must leave no session and keep the screen open.
		assertFalse(UserSession.getInstance().isLoggedIn());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void weiboLoginOpensTheAccountPage() throws Exception {
		weiboPage("5001", "微博用户");
		final UserLogin screen = Robolectric.buildActivity(UserLogin.class).setup().get();
		screen.findViewById(R.Id.userlogin_sina).performClick();
		waitFor(() -> screen.isFinishing());
		Intent details = shadowOf(screen).getNextStartedActivity();
		assertEquals(UserDetailsActivity.class.getName(), details.getComponent().getClassName());
		String me = HttpClient2.request("http://api.example/app/openapi/verify/checktoken",
				new BasicNameValuePair("token", details.getStringExtra("会员token")));
		assertEquals("微博用户", new JSONObject(me).getJSONObject("data").getString("uname"));
	}

	@Test
	public void aPasswordResetWithTheSmsSdksCodeLogsIn() throws Exception {
		StubServer.data().sendType = "mob_sms";
		UserLogin login = Robolectric.buildActivity(UserLogin.class).setup().get();
		login.findViewById(R.Id.forgetpwd).performClick();
		final ForgetPwdActivity reset = Robolectric.buildActivity(ForgetPwdActivity.class,
				shadowOf(login).getNextStartedActivity()).setup().get();
		((EditText) reset.findViewById(R.Id.forget_pwd_yournum)).setText("13800000001");
		reset.findViewById(R.Id.forget_pwd_sendcode).performClick();
		((EditText) reset.findViewById(R.Id.forget_pwd_yourcode)).setText(smsCode());
		reset.findViewById(R.Id.forget_pwd_check).performClick();
		// The reset fields come into view only after the code is checked, so the test waits for
		// the confirm button to show.
		waitFor(() -> reset.findViewById(R.Id.reset_yes).isShown());
		((EditText) reset.findViewById(R.Id.reset_pwd1)).setText("secret9");
		((EditText) reset.findViewById(R.Id.reset_pwd2)).setText("secret9");
		reset.findViewById(R.Id.reset_yes).performClick();
		waitFor(() -> reset.isFinishing());
		final UserLogin again = loginOnScreen("13800000001", "secret9");
		waitFor(() -> again.isFinishing());
	}

	@Test
	public void passwordsClearIconEmptiesItButATapBesideItKeepsIt() {
		UserLogin screen = Robolectric.buildActivity(UserLogin.class).setup().get();
		EditText pwd = (EditText) screen.findViewById(R.Id.loginPwd);
		pwd.requestFocus();
		pwd.setText("secret1");
		// Runs the work posted by the focus and text change before positions are measured.
		shadowOf(Looper.getMainLooper()).idle();
		// getTotalPaddingRight includes the clear icon drawn at the right, so icon is the x where
		// that area starts; with width 300 and total right padding 60 it is 240, and the taps land
		// at 239 and 270.
		int icon = pwd.getWidth() - pwd.getTotalPaddingRight();
		tap(pwd, icon - 1);
		assertEquals("secret1", pwd.getText().toString());
		tap(pwd, icon + pwd.getTotalPaddingRight() / 2);
		assertEquals("", pwd.getText().toString());
	}

	private static void tap(View view, int x) {
		long now = SystemClock.uptimeMillis();
		// Down and up share the x and the vertical middle and sit 50 ms apart, forming one tap.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, view.getHeight() / 2, 0));
	}
}
