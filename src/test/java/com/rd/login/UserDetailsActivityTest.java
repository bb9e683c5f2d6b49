/*
 * Tests the account page with Robolectric against the StubServer: binding Weibo, setting a first
 * password for a code-only account, binding a phone to a Weibo account, the points list and saving
 * an avatar. Accounts are made over HTTP with signUp or by code verification, and open builds the
 * page from a login token and waits until the profile has loaded. Background work is driven by
 * waitFor from UserLoginTest, which idles the main looper while polling, and by settle, which
 * gives server threads real time between looper steps.
 */
package com.rd.login;

import static com.rd.login.UserLoginTest.lastToast;
import static com.rd.login.UserLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.landerix.lib.R;
import com.rd.net.HttpClient2;
import com.rd.stubserver.StubServer;
import com.rd.upload.UploadUtil;
import com.rd.util.FileUtils;
import com.rd.user.UserSession;

import java.time.Duration;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account page: binding Weibo, setting a first password, the points list. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailsActivityTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		// Clears any session left by an earlier test, so the page loads only the account its token
		// names.
		UserSession.getInstance().clear();
	}

	@After
	public void tearDown() {
		StubServer.stop();
		// Passing null removes the Weibo account a test entered, so the next login page starts
		// empty.
		ShareSDK.getPlatform(SinaWeibo.NAME).enterOnLoginPage(null);
	}

	/** Opens the account page for this login token, once it shows the account's phone. */
	private static UserDetailsActivity open(String token, String phone) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity.class)
				.putExtra("会员token", token);
		final UserDetailsActivity page = Robolectric.buildActivity(UserDetailsActivity.class, intent).setup().get();
		// The phone view shows the formatted number only after the page has fetched the profile,
		// so this wait marks the load as done.
		waitFor(() -> text(page, R.Id.details_phone).equals(FileUtils.formatPhone(phone)));
		return page;
	}

	/** A new account with this phone and a password, signed in on the server; returns its login token. */
	private static String signUp(String phone) throws Exception {
		UserLoginTest.register(phone, "secret");
		// Logs in with the md5 hex of the password, matching register, and takes data.login_token
		// from the reply.
		return new JSONObject(HttpClient2.request("http://api.example/app/openapi/verify/login",
				new BasicNameValuePair("username", phone), new BasicNameValuePair("password", UploadUtil.md5Hex("secret"))))
				.getJSONObject("data").getString("login_token");
	}

	private static String text(Activity page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	@Test
	public void weiboIsBoundOnceAuthorised() throws Exception {
		UserDetailsActivity page = open(signUp("13800000002"), "13800000002");
		UserLoginTest.weiboPage("5002", "微博昵称");
		page.findViewById(R.Id.details_linear_sina).performClick();
		// Advances the looper clock by a second so posted work delayed by up to that time runs
		// before polling for the toast.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		waitFor(() -> "新浪微博绑定成功！".equals(lastToast()));
		assertEquals("微博昵称", text(page, R.Id.details_sina));
	}

	@Test
	public void aPhoneAccountWithoutPasswordSetsOne() throws Exception {
		HttpClient2.request("http://api.example/openapi/user/sendcode", new BasicNameValuePair("value", "13800000003"));
		// The code is read from the server's own store of sent codes, then traded for a token by
		// verifying it.
		String code = StubServer.data().codes.get("13800000003");
		UserDetailsActivity page = open(new JSONObject(HttpClient2.request("http://api.example/openapi/user/yanshoujima",
				new BasicNameValuePair("login", "13800000003"), new BasicNameValuePair("verify", code))).getString("token"),
				"13800000003");
		// An account without a password shows the update-password row with the set-password label.
		assertEquals(View.VISIBLE, page.findViewById(R.Id.details_linear_updatepwd).getVisibility());
		assertEquals(page.getString(R.Strings.setpwd), text(page, R.Id.btnpwd));
		page.findViewById(R.Id.details_linear_updatepwd).performClick();
		final ForgetPwdActivity set = Robolectric.buildActivity(ForgetPwdActivity.class,
				shadowOf(page).getNextStartedActivity()).setup().get();
		((EditText) set.findViewById(R.Id.reset_pwd1)).setText("secret3");
		((EditText) set.findViewById(R.Id.reset_pwd2)).setText("secret3");
		set.findViewById(R.Id.reset_yes).performClick();
		waitFor(() -> set.isFinishing());
		final UserLogin login = UserLoginTest.loginOnScreen("13800000003", "secret3");
		// Logging in on the login screen with the new password proves it was stored.
		waitFor(() -> login.isFinishing());
	}

	@Test
	public void aWeiboAccountBindsAPhoneWithTheSmsSdksCodeAndSetsItsPassword() throws Exception {
		// With this send type the code is taken from the SMSSDK log through smsCode rather than
		// from the server's codes map.
		StubServer.data().sendType = "mob_sms";
		UserLoginTest.weiboPage("5006", "微博用户");
		final UserLogin login = Robolectric.buildActivity(UserLogin.class).setup().get();
		login.findViewById(R.Id.userlogin_sina).performClick();
		waitFor(() -> login.isFinishing());
		final UserDetailsActivity page = Robolectric.buildActivity(UserDetailsActivity.class,
				shadowOf(login).getNextStartedActivity()).setup().get();
		// A Weibo account has no phone yet, so the phone view shows the bind-phone label instead
		// of a number.
		waitFor(() -> page.getString(R.Strings.bindphone).equals(text(page, R.Id.details_phone)));
		page.findViewById(R.Id.details_linear_phone).performClick();
		final UserFastLogin bind = Robolectric.buildActivity(UserFastLogin.class,
				shadowOf(page).getNextStartedActivity()).setup().get();
		((EditText) bind.findViewById(R.Id.fastlogin_phone)).setText("13800000006");
		bind.findViewById(R.Id.fastlogin_sendcode).performClick();
		((EditText) bind.findViewById(R.Id.fastlogin_code)).setText(UserLoginTest.smsCode());
		((EditText) bind.findViewById(R.Id.pwd1)).setText("secret6");
		((EditText) bind.findViewById(R.Id.pwd2)).setText("secret6");
		bind.findViewById(R.Id.fastlogin_yanzheng).performClick();
		waitFor(() -> bind.isFinishing());
		final UserLogin again = UserLoginTest.loginOnScreen("13800000006", "secret6");
		waitFor(() -> again.isFinishing());
	}

	@Test
	public void thePointsListLoadsOnce() throws Exception {
		UserDetailsActivity page = open(signUp("13800000004"), "13800000004");
		HttpClient2.request("http://api.example/openapi/upfile/setscore",
				new BasicNameValuePair("guid", UserSession.getInstance().getGuid()), new BasicNameValuePair("action", "E"));
		page.findViewById(R.Id.details_linear_showscore).performClick();
		ScoreActivity scores = Robolectric.buildActivity(ScoreActivity.class, shadowOf(page).getNextStartedActivity())
				.setup().get();
		// Gives the list's request time to reach the server and its result time to be posted
		// before the count is read.
		settle();
		assertEquals(1, scores.listAdapter.getCount());
		// Once loaded the list stays: a reload now would find no server and leave it empty.
		StubServer.stop();
		settle();
		assertEquals(1, scores.listAdapter.getCount());
	}

	@Test
	public void aNewAvatarIsSavedWithTheProfile() throws Exception {
		UserDetailsActivity page = open(signUp("13800000005"), "13800000005");
		page.findViewById(R.Id.details_linear_name).performClick();
		final UserDetailsInfo info = Robolectric.buildActivity(UserDetailsInfo.class,
				shadowOf(page).getNextStartedActivity()).setup().get();
		// The crop screen's answer: the square picture.
		shadowOf(info).callOnActivityResult(3, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
		// The save's reports touch the screen: from another thread they throw there.
		final Throwable[] thrown = { null };
		// Any exception thrown on another thread lands in thrown[0] instead of passing unnoticed.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown[0] = e);
		info.findViewById(R.Id.right).performClick();
		waitFor(() -> info.isFinishing());
		settle();
		// The default handler is reset before the assertions, so a failure doesn't leave it set
		// for later tests.
		Thread.setDefaultUncaughtExceptionHandler(null);
		assertNull(thrown[0]);
		assertEquals(50, shadowOf(info).getResultCode());
	}

	/** Half a second of the app's clock in 50 ms steps, the server's answer in before each. */
	private static void settle() throws InterruptedException {
		// Ten rounds of a 100 ms sleep and a 50 ms looper advance give 500 ms of looper time over
		// about one second of wall time; the sleeps let server threads reply, and each advance
		// runs what they posted.
		for (int i = 0; i < 10; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}
}
