/*
 * Runs the login screen, which offers two routes. One is account login: an email address or phone
 * number plus a password, whose MD5 hex is handed to UserUtils.loginWithPassword. The other is
 * third-party login through ShareSDK with Sina Weibo, WeChat or QQ: authorize starts the
 * authorization, and the shared platformListener forwards the first completion to
 * loginWithPlatform. loginWithPlatform posts the platform profile and token to the server and, on
 * a code of 0, passes the returned login_token on to UserUtils. The loginOnly flag is read from
 * the launching intent and decides which UserUtils call finishes either route.
 */
package com.rd.login;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.rd.upload.UploadUtil;
import com.rd.http.RequestParams;
import com.rd.xpk.editor.util.Logger;
import com.rd.util.FileUtils;
import com.rd.util.DialogHelper;
import com.rd.util.ShareHelper;
import com.rd.util.TimeFormatter;
import com.rd.user.UserSession;
import com.rd.user.UserUtils;
import com.rd.lib.storage.AppContext;
import com.rd.lib.ui.ExtButton;
import com.rd.lib.ui.ExtTextView;
import com.rd.net.HttpClient2;
import com.rd.net.HttpCallback;
import com.rd.upload.TolerantJsonObject;
import com.rd.ui.ExtEditText;
import com.landerix.lib.R;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLogin extends Activity implements View.OnClickListener {
    private EditText loginNameEdit;
    private ExtEditText pwdEdit;
    private Button loginButton;
    private ExtButton backButton, rightButton;
    private ExtTextView titleView;

    private LinearLayout weiboLayout;
    private Button openButton;
    private ExtButton sinaButton, wechatButton, qqButton;

    /**
     * Read from the boolean intent extra "exit"; when it is true, initViews schedules the soft
     * keyboard for the name field.
     */
    private boolean exitFlag = false;// 为true时延迟弹出软键盘
    /**
     * Only an intent extra under exactly this long key sets this flag, so a sender must use the
     * identical string.
     */
    private boolean loginOnly = false;// 只登陆，然后退出到返回时的界面 登录成功后finish();UserLogin

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialised before any ShareSDK.getPlatform call in onClick.
        ShareSDK.initSDK(this);
        loginOnly = getIntent().getBooleanExtra("只登陆，然后退出到返回时的界面登录成功后finish()UserLogin", false);
        exitFlag = getIntent().getBooleanExtra("exit", false);
        // The content view must be set before initViews looks up views, and initViews must run
        // before setListeners because setListeners uses the fields it assigns.
        setContentView(R.Layout2.activity_user_login);
        initViews();
        setListeners();
    }

    private void setListeners() {
        loginButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        findViewById(R.Id.rigister).setOnClickListener(this);

        openButton.setOnClickListener(this);
        sinaButton.setOnClickListener(this);
        wechatButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);

        // Returning true from onTouch marks every touch on the open button as consumed by this
        // listener, and a vertical movement of more than 10 pixels measured at ACTION_UP toggles
        // the third-party panel.
        openButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float oldY = 0;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        oldY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float t5 = event.getY() - oldY;
                        if (t5 > 10) {
                            toggleWeiboLayout();// down
                            break;
                        }
                        t5 = oldY - event.getY();
                        if (t5 > 10) {
                            toggleWeiboLayout();// up
                        }
                        break;
                }

                return true;
            }
        });
    }

    private void initViews() {
        weiboLayout = (LinearLayout) findViewById(R.Id.linear_weibo);
        openButton = (Button) findViewById(R.Id.userlogin_open);
        sinaButton = (ExtButton) weiboLayout.findViewById(R.Id.userlogin_sina);
        wechatButton = (ExtButton) weiboLayout.findViewById(R.Id.userlogin_wechat);
        qqButton = (ExtButton) weiboLayout.findViewById(R.Id.userlogin_qq);

        loginNameEdit = (EditText) findViewById(R.Id.loginName);
        pwdEdit = (ExtEditText) findViewById(R.Id.loginPwd);
        // The activity itself is passed as the listener for the password field's clear control, so
        // those clicks also arrive in onClick.
        pwdEdit.setRightClear(this);

        loginButton = (Button) findViewById(R.Id.login);
        backButton = (ExtButton) findViewById(R.Id.left);
        rightButton = (ExtButton) findViewById(R.Id.right);
        rightButton.setVisibility(View.INVISIBLE);

        titleView = (ExtTextView) findViewById(R.Id.title);
        findViewById(R.Id.forgetpwd).setOnClickListener(this);
        titleView.setText("用户登录");

        loginNameEdit.requestFocus();
        // The keyboard request is posted with a 500 ms delay rather than made at once, and the
        // field's focus is requested again inside the delayed task.
        if (exitFlag) {
            loginNameEdit.postDelayed(new Runnable() {

                @Override
                public void run() {
                    InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    loginNameEdit.requestFocus();//获取焦点
                    manager.showSoftInput(loginNameEdit,
                            0);
                }
            }, 500);
        }
    }

    @Override
    public void onClick(View v) {
        // 0 marks email login and 1 marks phone login, following the inline note.
        int loginType = 0;//0--em  1-ph
        int id = v.getId();
        if (id == R.Id.login) {//登录
            if (FileUtils.isEmpty(loginNameEdit)
                    || FileUtils.isEmpty(pwdEdit)) {
                DialogHelper.showToast(this, null, "用户名、密码均不能为空", 1000);
                return;
            }
            String userName = loginNameEdit.getText().toString().trim();
            boolean isPhone = FileUtils.isPhoneNumber(userName);
            boolean isEm = FileUtils.isEmail(userName);
            if (!isPhone && !isEm) {
                DialogHelper.showToast(this, null,
                        getString(R.Strings.loginname_error), 1000);
                return;
            }
            // When a name passes both checks, email wins. For example, a name that isPhoneNumber
            // rejects and isEmail accepts gives 0, and one accepted only by isPhoneNumber gives 1.
            loginType = isEm ? 0 : (isPhone ? 1 : 0);
            String pwdString = FileUtils.getInputText(pwdEdit);
            // Only the MD5 hex of the password is passed on; the plain input never leaves this
            // method.
            UserUtils.loginWithPassword(loginOnly, this, userName, UploadUtil.md5Hex(pwdString), loginType);
        } else if (id == R.Id.left) {
            onBackPressed();
        } else if (id == R.Id.rigister) {//注册
            showRegisterDialog();
        } else if (id == R.Id.userlogin_open) {//三方登录弹出框
            toggleWeiboLayout();
        } else if (id == R.Id.userlogin_sina) {//三方登录-新浪
            Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
            authorize(platform);
        } else if (id == R.Id.userlogin_wechat) {//三方登录-微信
            Platform platform = ShareSDK.getPlatform(Wechat.NAME);
            // WeChat authorization runs only when its client passes isClientValid; otherwise a
            // toast is shown and no loading dialog is opened.
            if (platform.isClientValid()) {
                authorize(platform);
            } else {
                ShareHelper.showToast(this, "没有安装微信客户端");
            }
        } else if (id == R.Id.userlogin_qq) {//三方登录-qq
            Platform platform = ShareSDK.getPlatform(QQ.NAME);
            authorize(platform);

        } else if (id == R.Id.forgetpwd) {//忘记密码
            startActivity(new Intent(this, ForgetPwdActivity.class));
        }
    }

    private void toggleWeiboLayout() {
        // getHeight reflects the last layout pass, so a collapsed panel reads 0 and is expanded to
        // WRAP_CONTENT; any other height collapses it back to 0.
        if (weiboLayout.getHeight() == 0) {
            weiboLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } else {
            weiboLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 0));
        }
    }


    /**
     * One listener is shared by all three platforms. Each of its callbacks sets authFinished, so
     * only the first onComplete after an authorize call leads to loginWithPlatform.
     */
    private PlatformActionListener platformListener = new PlatformActionListener() {
        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Logger.debug("onerror..........", platform.getName() + "..." + throwable.getLocalizedMessage());
            DialogHelper.dismissLoading();
            authFinished = true;
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectMap) {
            Logger.debug("UserLogin", "onComplete," + platform.getName() + "," + Arrays.toString(stringObjectMap.keySet().toArray()));
            if (!authFinished) {
                // The "location" value from the callback map becomes the address parameter; if the
                // key is absent, String.valueOf turns the null into the text "null".
                loginWithPlatform(platform, String.valueOf(stringObjectMap.get("location")));
            }
            authFinished = true;
        }

        @Override
        public void onCancel(Platform platform, int i) {
            Logger.debug("onCancel.......", platform.getName());
            DialogHelper.dismissLoading();
            authFinished = true;
        }
    };
    private boolean authFinished = false;

    /**
     * 发起第三方授权并获取用户信息
     */
    private void authorize(Platform platform) {
        // The guard is reset before a new attempt, and removeAccount clears any stored account, so
        // each authorization starts from a fresh login on the platform side.
        authFinished = false;
        platform.removeAccount();
        // Error and cancel dismiss this loading dialog in the listener. On completion it stays
        // open while loginWithPlatform sends its request.
        DialogHelper.showLoading(this, "授权中...").setCanceledOnTouchOutside(true);
        platform.setPlatformActionListener(platformListener);
        platform.showUser(null);
    }

    private void showRegisterDialog() {
        DialogHelper.showSheetDialog(this, "请选择注册方式",
                new String[]{"邮箱注册", "手机号注册"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(UserLogin.this, RigisterUser.class);
                        // The sheet's item index matches the "type" extra: 0 for the first entry
                        // (email) and 1 for the second (phone). Any other index starts the screen
                        // without the extra.
                        switch (which) {
                            case 0:
                                intent.putExtra("type", 0);
                                break;
                            case 1:
                                intent.putExtra("type", 1);
                                break;
                        }
                        startActivity(intent);
                    }
                });
    }


    /**
     * 第三方登录成功后 回到此方法
     */
    private void loginWithPlatform(Platform platform, String address) {
        RequestParams p = new RequestParams();
        // These defaults (select 1, platform type 2) apply to any platform that is neither QQ nor
        // WeChat, which here means Sina Weibo; QQ uses 3 and 7, WeChat 4 and 8.
        int platform_type = 2;
        int loginType = 1;
        String userId = platform.getDb().getUserId();
        String openId = platform.getDb().getUserId();//这2个参会从Wechat转换参数
        if (TextUtils.equals(QQ.NAME, platform.getName())) {
            loginType = 3;
            platform_type = 7;
        } else if (TextUtils.equals(Wechat.NAME, platform.getName())) {
            loginType = 4;
            // For WeChat, weibouid carries the unionid and openid carries the openid; for the
            // other platforms, both fields carry the platform user id.
            userId = platform.getDb().get("unionid");
            openId = platform.getDb().get("openid");
            platform_type = 8;
        }
        p.put("select", String.valueOf(loginType));
        p.put("uname", platform.getDb().getUserName());//（uname）
        p.put("sex", platform.getDb().get("gender"));//（sex）
        p.put("birthday", TimeFormatter.formatDate(platform.getDb().get("birthday")));//（birthday）
        p.put("avatar", platform.getDb().getUserIcon().replace(" ", ""));

        p.put("machine", AppContext.getDeviceId(this));//（machine）
        p.put("token", platform.getDb().getToken());//（token）
        p.put("expired", TimeFormatter.formatTimestamp(platform.getDb().getExpiresTime()));//（expired）

        String refreshToken = platform.getDb().get("refresh_token");

        // When the platform stores no refresh token, the access token is sent in its place.
        if (TextUtils.isEmpty(refreshToken)) {
            refreshToken = platform.getDb().getToken();
        }
        // extinfo is built by joining strings, not through a JSON encoder, so the name and token
        // go in without quotes.
        p.put("extinfo", "{name:" + platform.getDb().getUserName() + ",refresh_token:" + refreshToken + "}");//（extinfo）
        p.put("weibouid", userId);//（weibouid）
        p.put("openid", openId);//微信的openId

        p.put("product", Integer.toString(UserSession.getInstance().getProduct()));//（product）
        p.put("address", address);//定位地址参数
        // The request signature is a double MD5: the string "login_" + select + "_" + userId + a
        // fixed suffix is hashed, the hex is lowercased and hashed again, then lowercased. For
        // example, QQ user 123 starts from "login_3_123_" followed by the suffix.
        p.put("tk", UploadUtil.md5Hex(UploadUtil.md5Hex("login_" + String.valueOf(loginType) + "_" + userId + "_SALT_PLACEHOLDER").toLowerCase()).toLowerCase());

        Logger.debug("UserLogin", "authPlatformLogin,platform:" + platform.getName() + ",select:" + loginType);
        // The platform type, not the select value, is what openUserDetails receives below.
        final int finalLoginType = platform_type;
        HttpClient2.request("https://api.example/app/openapi/verify/login2",
                p, new HttpCallback() {

                    @Override
                    public void onFailure(Throwable error) {
                        error.printStackTrace();
                        DialogHelper.dismissLoading();
                    }

                    @Override
                    public void onSuccess(final String t) {

                        try {
                            TolerantJsonObject jsonResp = new TolerantJsonObject(t);
                            // A code of 0 means success, and data.login_token is then read. Any
                            // other code dismisses the loading dialog and shows the server's
                            // message as a toast.
                            if (jsonResp.getInt("code") == 0) {
                                JSONObject jsonData = jsonResp
                                        .getJSONObject("data");
                                String loginToken = jsonData.getString("login_token");
                                // With loginOnly set, the token goes to loginByGuid; otherwise
                                // openUserDetails receives it together with the platform type.
                                if (loginOnly) {
                                    UserUtils.loginByGuid(UserLogin.this, loginToken);
                                } else {
                                    UserUtils.openUserDetails(UserLogin.this, loginToken, finalLoginType);
                                }
                            } else {
                                DialogHelper.dismissLoading();
                                String message = jsonResp.getString("message");
                                ShareHelper.showToast(UserLogin.this, message);
                            }
                        } catch (JSONException e) {
                            // A malformed response only closes the loading dialog, with no message
                            // shown to the user.
                            DialogHelper.dismissLoading();
                        }
                    }

                });
    }


}
