/*
 * Walks the phone registration screen through its steps against StubServer. One button submits
 * each step in turn, and the same input field takes the phone, then the code, then the password.
 * setUp leaves every test at the code step, with the phone submitted and a code recorded on the
 * server. Tests read that code from StubServer.data() and check the outcome through the server's
 * own verify endpoints.
 */
package com.rd.login;

import static com.rd.login.UserLoginTest.lastToast;
import static com.rd.login.UserLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.landerix.lib.R;
import com.rd.net.HttpClient2;
import com.rd.stubserver.StubServer;
import com.rd.upload.UploadUtil;
import com.rd.user.UserSession;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Registering by phone: number, the SMS code the server sent, then the password. */
@RunWith(RobolectricTestRunner.class)
public class RigisterUserTest {
	private static final String PHONE = "13900000002";
	private RigisterUser screen;
	private EditText input;

	@Before
	public void setUp() throws Exception {
		// The server is started and the session cleared before the screen is built, so requests
		// made during setup reach it.
		StubServer.start();
		UserSession.getInstance().clear();
		screen = Robolectric.buildActivity(RigisterUser.class,
				new Intent(RuntimeEnvironment.getApplication(), RigisterUser.class).putExtra("type", 1)).setup().get();
		input = (EditText) screen.findViewById(R.Id.byphone);
		((CheckBox) screen.findViewById(R.Id.agress_safe)).setChecked(true);
		input.setText(PHONE);
		// The first click sends the number. The wait needs both the server's stored code and the
		// toast, so the screen has handled the reply before a test types the code.
		screen.findViewById(R.Id.byphone_rigister).performClick();
		waitFor(() -> StubServer.data().codes.containsKey(PHONE) && "验证码已发送".equals(lastToast()));
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	@Test
	public void theSentCodeAndAPasswordMakeAnAccountThatCanLogIn() throws Exception {
		// The code the server actually recorded for this number.
		input.setText(StubServer.data().codes.get(PHONE));
		screen.findViewById(R.Id.byphone_rigister).performClick();
		waitFor(() -> "验证成功".equals(lastToast()));
		// The password step again uses the main input, and the second password field gets the same
		// text.
		input.setText("secret2");
		((EditText) screen.findViewById(R.Id.byphone_pwd)).setText("secret2");
		screen.findViewById(R.Id.byphone_rigister).performClick();
		// Success shows as the screen starting its next activity.
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(UserDetailsActivity.class.getName(), next.getComponent().getClassName());
		// The token passed to the next page must belong to the new account: checktoken answers
		// with that account's phone.
		String reply = HttpClient2.request("http://api.example/app/openapi/verify/checktoken",
				new BasicNameValuePair("token", next.getStringExtra("会员token")));
		assertEquals(PHONE, new JSONObject(reply).getJSONObject("data").getString("telphone"));
		// The password is sent as its MD5 hex, the same form the register helper uses, and a reply
		// holding a login token shows the account can sign in.
		assertTrue(HttpClient2.request("http://api.example/app/openapi/verify/login",
				new BasicNameValuePair("username", PHONE),
				new BasicNameValuePair("password", UploadUtil.md5Hex("secret2"))).contains("login_token"));
	}

	@Test
	public void aWrongCodeKeepsTheCodeStep() throws Exception {
		// Picks a code that surely differs from the one sent: "111111" if the server sent
		// "000000", otherwise "000000".
		input.setText("000000".equals(StubServer.data().codes.get(PHONE)) ? "111111" : "000000");
		screen.findViewById(R.Id.byphone_rigister).performClick();
		waitFor(() -> "验证码错误".equals(lastToast()));
		// The hint still asks for the code, so the screen did not move on to the password step.
		assertEquals(screen.getString(R.Strings.hintcode), input.getHint().toString());
		// The sent code is still on the server, so it can still be entered.
		assertTrue(StubServer.data().codes.containsKey(PHONE));
	}
}
