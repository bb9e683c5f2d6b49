/*
 * Asks for a line of text, such as a nickname, with an optional title. Half a second after
 * creation it records where the dialog sits on screen and forces the soft keyboard up for the
 * input field. Confirm dismisses the dialog and passes the trimmed text to
 * DialogHelper.TextCallback. The cancel button only dismisses, while a back key press reports
 * onCancel.
 */
package com.rd.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.landerix.lib.R;

class NicknameDialog extends Dialog {
    private DialogHelper.TextCallback callback;
    private EditText input;
    private String title;
    private TextView titleView;
    /**
     * The input field is prefilled with this value only when it is non-empty.
     */
    private String initialNickname;
    /**
     * The vertical screen position of the dialog content, captured by the delayed task; it stays 0
     * until that task has run.
     */
    int screenY = 0;

    public NicknameDialog(Context context, String title, DialogHelper.TextCallback callback) {
        super(context, R.Styles.dialog);
        this.callback = callback;
        this.title = title;
       
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final View view = LayoutInflater.from(getContext()).inflate(R.Layout2.dialog_nickname, null);
        titleView = (TextView) view.findViewById(R.Id.dialog_title);
        // An empty title removes the title view; otherwise the layout's own visibility is kept.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        input = (EditText) view.findViewById(R.Id.setnickname);
        if (!TextUtils.isEmpty(initialNickname)) {
            input.setText(initialNickname);
        }
        
        //延时弹出键盘
        input.postDelayed(new Runnable() {
            @Override
            public void run () {
            	//记录dialog在屏幕上的位置
            	int[] location = new int[2];
            	// Runs 500 ms after onCreate, so the view has been attached and laid out and the
            	// position it reads is real rather than zeros.
            	view.getLocationOnScreen(location); 
	            screenY = location [1];
            	
                input.setFocusable(true);
                InputMethodManager m = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_FORCED keeps the keyboard up even though the focus was set in code rather
                // than by a touch.
                m.showSoftInput(input, InputMethodManager.SHOW_FORCED);
            }
        }, 500);

        view.findViewById(R.Id.btnPositive).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                // Leading and trailing spaces are stripped, so "  Kai " is delivered as "Kai". An
                // all-space entry arrives as an empty string, and callback must be non-null.
                callback.onText(input.getText().toString().trim());
            }
        });

        view.findViewById(R.Id.btnNegative).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        onWindowAttributesChanged(lp);
        // Because the dialog is not cancelable, the back key doesn't close it, yet onKeyDown below
        // still sends onCancel to the callback on every back press.
        setCancelable(false);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Fires onCancel on key down and then defers to the default handling, which decides
    	// whether the dialog actually closes.
    	if(keyCode == KeyEvent.KEYCODE_BACK) {
    		if(callback != null) {
    			callback.onCancel();
    		}
    	}
    	
    	return super.onKeyDown(keyCode, event);
    }
}
