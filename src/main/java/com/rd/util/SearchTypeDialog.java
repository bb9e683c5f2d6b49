/*
 * Asks whether to search videos or users and reports the choice through
 * DialogHelper.ConfirmCallback. dialog_search_video calls onConfirm and dialog_search_user calls
 * onCancel, each after dismissing the dialog. The cancel view only dismisses. The back key can't
 * close the dialog.
 */
package com.rd.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.landerix.lib.R;

class SearchTypeDialog extends Dialog {
   
    /**
     * Called without a null check on both search choices, so it must be non-null.
     */
    DialogHelper.ConfirmCallback listener;
    public SearchTypeDialog(Context context,DialogHelper.ConfirmCallback booleanCallback) {
        super(context, R.Styles.dialog);
        this.listener = booleanCallback;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final View view = LayoutInflater.from(getContext()).inflate(R.Layout2.dialog_search_title, null);
        
       view.findViewById(R.Id.dialog_search_video).setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onConfirm();
            }
        });
        view.findViewById(R.Id.dialog_search_user).setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                dismiss();
                // Here onCancel means the user search was chosen, not that the dialog was
                // abandoned; plain dismissal calls nothing.
                listener.onCancel();
            }
        });
        view.findViewById(R.Id.dialog_search_cancel).setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        onWindowAttributesChanged(lp);
        // Set after the content is built, so from then on only the three choices close the dialog.
        setCancelable(false);
    }


}
