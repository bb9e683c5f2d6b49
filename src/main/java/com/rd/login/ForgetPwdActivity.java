/*
 * Drives three password flows on one screen: recovering a forgotten password by verifying a code
 * sent to a phone number or email, setting a password, and updating it with the old one. The
 * "user_id" and "update_or_set_pwd" intent extras read in onCreate pick the flow and which layout
 * shows. Recovery runs in order: send a code, check the code, then submit a new password. Server
 * and SMSSDK replies come back through callbacks and Handlers that swap the code layout for the
 * reset layout. Passwords are MD5-hashed before sending, and a successful change makes
 * onBackPressed return result code 98.
 */
package com.rd.login;

import android.app.Activity;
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

public class ForgetPwdActivity extends Activity implements View.OnClickListener {
    private LinearLayout checkCodeLayout, resetLayout;
    private EditText phoneInput, codeInput, newPwdInput, confirmPwdInput, oldPwdInput;
    private Button sendCodeButton, checkButton;
    private ExtButton leftButton;
    private TextView titleView;
    private String phone;
    private String userId;
    // 找回方式，作为 select 参数提交
    private int verifyType = 1;

    // 是否使用 SMSSDK 发送和校验验证码
    private boolean useSmsSdk = false;
    /**
     * Static, so every instance shares it. Both keys come from the manifest meta-data in onCreate,
     * and both being non-null decides whether SMSSDK is initialized, chosen and unregistered.
     */
    private static String appKey;
    private static String appSecret;
    /**
     * Used to open the soft keyboard on whichever field gets focus when the screen opens.
     */
    InputMethodManager inputMethodManager;

    /*
     * 更新密码(1)或设置密码(2)模式
     * userId 为空时为找回密码
     */
    private int mode ;

    /**
     * Receives SMSSDK results reposted by the EventHandler registered in onCreate, so the views
     * are changed on the thread that created this Handler. arg1 holds the event, arg2 the result
     * and obj the data.
     */
    Handler smsHandler = new Handler() {
        public void handleMessage(final android.os.Message msg) {
            super.handleMessage(msg);
            int event = msg.arg1;
            int result = msg.arg2;
            Object data = msg.obj;
            Logger.debug("event", "event=" + event);
            // Only RESULT_COMPLETE counts as success. Any other result is shown as a wrong code,
            // and obj is then cast to Throwable.
            if (result == SMSSDK.RESULT_COMPLETE) {
                // A passed SDK check swaps layouts the same way verifyCallback does for a server
                // check.
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) { // 验证通过
                    checkCodeLayout.setVisibility(View.GONE);
                    resetLayout.setVisibility(View.VISIBLE);
                    titleView.setText(R.Strings.pwdrest);
                    DialogHelper.showToast(ForgetPwdActivity.this, "", "手机号验证正确", 1000);
                } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {// 已经请求验证码
                    DialogHelper.showToast(ForgetPwdActivity.this, "", "发送成功", 1000);
                }
            } else {
                ((Throwable) data).printStackTrace();
                DialogHelper.showToast(ForgetPwdActivity.this, "", "验证码错误", 1000);
            }
        }
    };

    /**
     * Driven by startCountdown with what == 1 and the seconds left in obj. For example, 42 shows
     * as "42" followed by the getcodes text, and 0 re-enables the send button and shows the re-get
     * text.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    // obj is the boxed int from startCountdown, so it is parsed back through
                    // toString.
                    if (Integer.parseInt(msg.obj.toString()) == 0) {
                        sendCodeButton.setEnabled(true);
                        sendCodeButton.setText(R.Strings.regetcode);
                    } else {
                        sendCodeButton.setText(msg.obj + getString(R.Strings.getcodes));
                    }
                    break;
            }
        }
    };

    /**
     * Handles the server code check. A result of 1 hides the code layout and shows the reset
     * layout. Any other result shows the reply's "data" text. A JSON error is only logged, and the
     * screen stays as it was.
     */
    private HttpCallback verifyCallback = new HttpCallback() {
        @Override
        public void onSuccess(String response) {
            try {
                TolerantJsonObject jsonResponse = new TolerantJsonObject(response);
                int result = jsonResponse.getInt("result");
                if (1 == result) {
                    checkCodeLayout.setVisibility(View.GONE);
                    resetLayout.setVisibility(View.VISIBLE);
                    titleView.setText(R.Strings.pwdrest);
                } else {
                    showToast(jsonResponse.getString("data"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Handles a recovery reset. On a result of 1 the screen closes with a changed flag. In every
     * parsed case the reply's "data" text is shown.
     */
    private HttpCallback resetCallback = new HttpCallback() {
        @Override
        public void onSuccess(String response) {
            try {
                TolerantJsonObject jsonResponse = new TolerantJsonObject(response);
                int result = jsonResponse.getInt("result");
                if (1 == result) {
                    // Must be set before onBackPressed, because that method reads the flag to
                    // choose result 98.
                    passwordChanged = true;
                    onBackPressed();
                }
                showToast(jsonResponse.getString("data"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    // 修改标记，通知上层页面
    private boolean passwordChanged = false;
    // 更新或开启密码
    private HttpCallback updatePwdCallback = new HttpCallback() {
        @Override
        public void onSuccess(String response) {
            try {
                TolerantJsonObject jsonResponse = new TolerantJsonObject(response);
                int result = jsonResponse.getInt("result");
                // 密码修改成功，退到上一页
                if (1 == result) {
                    passwordChanged = true;
                    // A successful set or update also clears the UserSession singleton before
                    // leaving.
                    UserSession.getInstance().clear();
                    onBackPressed();
                }
                // Shown for success and failure alike, even after onBackPressed has begun closing
                // the screen.
                showToast(jsonResponse.getString("data"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.Layout2.activity_forget_pwd);
        inputMethodManager = (InputMethodManager)
                getSystemService(Activity.INPUT_METHOD_SERVICE);
        // A null userId means the recovery flow. A non-null userId means set or update.
        userId = getIntent().getStringExtra("user_id");
        // The mode defaults to -1 when the extra is missing. Only 1 (update) and 2 (set) choose a
        // title and field.
        mode = getIntent().getIntExtra("update_or_set_pwd",-1);
        initViews();
        if (userId != null) {
            checkCodeLayout.setVisibility(View.GONE);
            resetLayout.setVisibility(View.VISIBLE);
            // Update mode shows the old-password field and focuses it after a 500 ms delay, then
            // opens the keyboard.
            if(mode == 1  ){
                titleView.setText(R.Strings.updatepwd);
                oldPwdInput.setVisibility(View.VISIBLE);
                oldPwdInput.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        oldPwdInput.requestFocus();
                        inputMethodManager.showSoftInput(oldPwdInput, 0);
                    }
                }, 100 * 5);
            }
            else if (mode == 2){
                // Set mode hides the old-password field, so no old password is sent.
                titleView.setText(R.Strings.setpwd);
                oldPwdInput.setVisibility(View.GONE);
                newPwdInput.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        newPwdInput.requestFocus();
                        inputMethodManager.showSoftInput(newPwdInput, 0);
                    }
                }, 100 * 5);
            }
        }else {
            // In recovery the code layout stays visible and the phone field takes focus.
            titleView.setText(R.Strings.getbackpwd);
            phoneInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    phoneInput.requestFocus();
                    inputMethodManager.showSoftInput(phoneInput, 0);
                }
            }, 100 * 5);
        }

        sendCodeButton.setOnClickListener(this);
        checkButton.setOnClickListener(this);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgetPwdActivity.this.finish();
            }
        });

        // 读取注册信息
        ApplicationInfo appInfo = null;
        // Reads the APPKEY and APPSECRET meta-data from the application's manifest entry.
        try {
            appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        appKey = appInfo.metaData.getString("APPKEY");
        appSecret = appInfo.metaData.getString("APPSECRET");
        // SMSSDK is set up only when both keys exist. checkSendType also tests both keys, so
        // without them every code goes through the server.
        if (appKey != null && appSecret != null) {
            SMSSDK.initSDK(this, appKey, appSecret);
            // 注册一个事件回调，用于处理SMSSDK接口请求的结果
            SMSSDK.registerEventHandler(new EventHandler() {
                @Override
                public void afterEvent(int event, int result, Object data) {
                    // Copies the SDK event into a Message (arg1 event, arg2 result, obj data) for
                    // smsHandler.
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
        // Same condition as registration, so handlers are removed only when they were added.
        if (appKey != null && appSecret != null) {
            // 销毁回调监听接口
            SMSSDK.unregisterAllEventHandler();
        }
    }

    /**
     * Binds every view field. onCreate calls it right after setContentView and before any field is
     * used. The reset button shares this activity's onClick.
     */
    private void initViews() {
        leftButton = (ExtButton) findViewById(R.Id.left);
        titleView = (TextView) findViewById(R.Id.title);
        findViewById(R.Id.right).setVisibility(View.INVISIBLE);
        phoneInput = (EditText) findViewById(R.Id.forget_pwd_yournum);
        sendCodeButton = (Button) findViewById(R.Id.forget_pwd_sendcode);
        codeInput = (EditText) findViewById(R.Id.forget_pwd_yourcode);
        checkButton = (Button) findViewById(R.Id.forget_pwd_check);
        checkCodeLayout = (LinearLayout) findViewById(R.Id.linear_pwd_checkcode);
        newPwdInput = (EditText) findViewById(R.Id.reset_pwd1);
        confirmPwdInput = (EditText) findViewById(R.Id.reset_pwd2);
        findViewById(R.Id.reset_yes).setOnClickListener(this);
        resetLayout = (LinearLayout) findViewById(R.Id.linear_pwd_reset);
        oldPwdInput = (EditText) findViewById(R.Id.reset_old_pwd);
        // Restricts the code field to a numeric keyboard.
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Asks the server which platform should send the code to a phone number. Codes 1 and 2 only
     * show the reply's "message" and re-enable the button. Code 0 reads "data": "mob_sms" with
     * both keys picks SMSSDK, anything else picks the server, then sendCode runs. Other codes do
     * nothing.
     */
    private void checkSendType(final String mobile) {
        // Cleared before the request, so a failed or unparsed reply leaves the server path chosen.
        useSmsSdk = false;
        // 判断短信发送的平台类型
        HttpClient2.request("http://api.example/openapi/user/getsendtype2",
                new HttpCallback() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            TolerantJsonObject jsonResponse = new TolerantJsonObject(response);
                            if (jsonResponse != null) {
                                if (1 == jsonResponse.getInt("code")) {
                                    sendCodeButton.setEnabled(true);
                                    DialogHelper.showToast(ForgetPwdActivity.this,
                                            "", jsonResponse.getString("message"), 1000);
                                } else if (2 ==jsonResponse.getInt("code")) {
                                    sendCodeButton.setEnabled(true);
                                    DialogHelper.showToast(ForgetPwdActivity.this,
                                            "", jsonResponse.getString("message"), 1000);
                                } else if (jsonResponse.getInt("code") == 0) {
                                    String sendType = jsonResponse.getString("data");
                                    if ("mob_sms".equals(sendType) && appKey != null
                                            && appSecret != null) {
                                        useSmsSdk = true;
                                    } else {
                                        useSmsSdk = false;
                                    }
                                    sendCode(mobile);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new BasicNameValuePair("mob", mobile));
    }

    /**
     * On the SDK path the code is requested through SMSSDK with the fixed prefix "86". Otherwise
     * the server is asked with select 1 and no callback. The button is disabled there until the
     * countdown reaches 0.
     */
    private void sendCode(String phoneNumber) {
        if (useSmsSdk) {
            SMSSDK.getVerificationCode("86", phoneNumber);
        } else {
            // 发送验证码
            HttpClient2.request("http://api.example/openapi/user/selectretrieve", (HttpCallback) null,
                    new BasicNameValuePair("select", Integer.toString(1)),
                    new BasicNameValuePair("value", phoneNumber));
            sendCodeButton.setEnabled(false);
        }
    }

    /*
     * 倒计时接口
     */
    public void startCountdown() {
        // A background thread posts 60 messages, from 59 down to 0, one second apart. The
        // countdownHandler turns them into button labels and re-enables the button at 0.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 59; i >= 0; i--) {
                    Message msg = countdownHandler.obtainMessage();
                    msg.what = 1;
                    msg.obj = i;
                    countdownHandler.sendMessage(msg);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }


    @Override
    public void onClick(View v) {
        // Dispatches the three buttons: send code, check code, and submit the password.
        int id = v.getId();
        if (id == R.Id.forget_pwd_sendcode) { // 获取验证码
            phone = FileUtils.getInputText(phoneInput);
            // The email test runs first, so input passing both tests counts as an email (type 2).
            // Input passing neither shows an error and returns before any countdown.
            if (phone != null) {
                if (FileUtils.isEmail(phone))
                    verifyType = 2;
                else if (FileUtils.isPhoneNumber(phone))
                    verifyType = 1;
                else {
                    showToast(getString(R.Strings.numformaterror));
                    return;
                }

                // Phone numbers go through checkSendType, which may choose SMSSDK. Emails go
                // straight to the server with select 2.
                if (verifyType == 1) {
                    checkSendType(phone);
                } else {
                    // 发送验证码
                    HttpClient2.request("http://api.example/openapi/user/selectretrieve", (HttpCallback) null,
                            new BasicNameValuePair("select", Integer.toString(verifyType)),
                            new BasicNameValuePair("value", phone));
                    sendCodeButton.setEnabled(false);
                }
                // The countdown starts as soon as the request is issued, before any reply arrives.
                startCountdown();
            }
        } else if (id == R.Id.forget_pwd_check) { // 检查验证码
            if (!FileUtils.isEmpty(codeInput)) {
                // The phone field is read again, so the check uses what the field holds now.
                phone = FileUtils.getInputText(phoneInput);
                // SMSSDK checks the code only if the last send-type reply chose it. Otherwise the
                // server checks it with the same select value used for sending.
                if (useSmsSdk) {
                    SMSSDK.submitVerificationCode("86", phone, FileUtils.getInputText(codeInput));
                } else {
                    HttpClient2.request("http://api.example/openapi/user/yanresetma", verifyCallback,
                            new BasicNameValuePair("select", Integer.toString(verifyType)),
                            new BasicNameValuePair("value", phone),
                            new BasicNameValuePair("verify", FileUtils.getInputText(codeInput)));
                }
            } else {
                showToast(getString(R.Strings.codenull));
            }
        } else if (id == R.Id.reset_yes) { // 重置
            String pwd1 = FileUtils.getInputText(newPwdInput);
            String pwd2 = FileUtils.getInputText(confirmPwdInput);
            // Set and update modes check the new password's validity and its match first. Recovery
            // (mode -1) skips this block.
            if(mode == 2 || mode == 1){
                // 判断密码
                if (!FileUtils.isValidPassword(pwd1)) {
                    showToast(getString(R.Strings.pwderror));
                    return;
                } else if (!(pwd2.equals(pwd1))) {
                    showToast(getString(R.Strings.pwdnotequals));
                    return;
                }
            }

            // Update mode also needs the old password to pass the same validity check.
            if(userId != null && mode == 1){
                if (!FileUtils.isValidPassword(FileUtils.getInputText(oldPwdInput))) {
                    showToast(getString(R.Strings.oldpwdnull));
                    return;
                }
            }

            // Runs in every mode, which is where recovery gets its validity check.
            if (!FileUtils.isValidPassword(pwd1)) {
                showToast(getString(R.Strings.pwderror));
                return;
            }

            if (pwd2.equals(pwd1)) {
                // Only the hash is sent. In update mode the old password is hashed the same way.
                pwd1 = UploadUtil.md5Hex(pwd1);
                // With a userId, mode 1 sends uid, the old hash and the new hash, while mode 2
                // sends uid and the new hash. With no userId, the reset request sends the
                // last-read phone or email with the hash, and resetCallback handles the reply.
                if (userId != null) { // 设置或更新密码.
                   if(mode == 1){ // 更新密码.
                       HttpClient2.request("http://api.example/openapi/user/updateuserpassword",
                               updatePwdCallback,
                               new BasicNameValuePair("uid", userId),
                               new BasicNameValuePair("password", UploadUtil.md5Hex(FileUtils.getInputText(oldPwdInput))),
                               new BasicNameValuePair("newpassword",pwd1));
                   }else if(mode == 2){ // 设置密码.
                       HttpClient2.request("http://api.example/openapi/user/updateuserpassword",
                               updatePwdCallback,
                               new BasicNameValuePair("uid", userId),
                               new BasicNameValuePair("newpassword",pwd1));
                   }
                }else {
                    // 调用重置密码的接口
                    HttpClient2.request("http://api.example/openapi/user/resetpassword",
                            resetCallback,
                            new BasicNameValuePair("value", phone),
                            new BasicNameValuePair("password", pwd1));
                }
            } else {
                // Reached only when the two entries differ.
                showToast(getString(R.Strings.pwdnotequals));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Returns 98 only after a successful reset, set or update. Otherwise no result is set
        // here.
        if(passwordChanged) {
            this.setResult(98);
        }
        super.onBackPressed();
        finish();
    }

    /**
     * All messages use an empty title and a 1000 duration.
     */
    private void showToast(String str) {
        DialogHelper.showToast(ForgetPwdActivity.this, "", str, 1000);
    }
}
