/*
 * Shows a full-window prompt that offers to log in now or later. "Later" dismisses the prompt and
 * calls the given listener with which set to 0. "Now" dismisses it and starts UserLogin for a
 * result, with a boolean extra, from the constructor's context. The back key can't close the
 * prompt, so one of the two buttons has to be used.
 */
package com.rd.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.rd.login.UserLogin;
import com.landerix.lib.R;

public class LoginPromptDialog extends Dialog {
    private View contentView;
    /**
     * Must be an Activity, because the "login now" handler casts it to start UserLogin for a
     * result.
     */
    private Context context;
    private OnClickListener listener;

    public LoginPromptDialog(Context context, OnClickListener listener){
        super(context, R.Styles.logindialog);
        this.context = context;
        setCanceledOnTouchOutside(true);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        contentView = LayoutInflater.from(getContext()).inflate(R.Layout2.about_login, null);
        setContentView(contentView);
        //填充屏幕
        getWindow().setLayout(-1, -1);

        View.OnClickListener mOnClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is called without a null check, so the constructor must get a
                // non-null one.
                listener.onClick(LoginPromptDialog.this, 0);
            }
        };

        contentView.findViewById(R.Id.loginlater).setOnClickListener(mOnClickListener);

        contentView.findViewById(R.Id.loginnow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The host Activity receives the login result in onActivityResult with request
                // code 20, and UserLogin must read the extra under exactly this literal key.
                Intent intent = new Intent(context, UserLogin.class);
                intent.putExtra("只登陆，然后退出到返回时的界面登录成功后finish()UserLogin", true);
                ((Activity) context).startActivityForResult(intent, 20);

            }
        });



        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        onWindowAttributesChanged(lp);
        // With the back key disabled, the window fills the screen and the two buttons are the way
        // out.
        setCancelable(false);


    }

}
