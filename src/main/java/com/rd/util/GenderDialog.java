/*
 * Shows a two-choice dialog and reports the pick through DialogHelper.BooleanCallback: true for
 * the sex_man view and false for sex_woman. The sex_cancel button closes the dialog without
 * calling back. All three handlers cancel the dialog before doing anything else.
 */
package com.rd.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.landerix.lib.R;

class GenderDialog extends Dialog {
    
    /**
     * Called without a null check on both choices, so it must be non-null whenever the dialog is
     * shown.
     */
    DialogHelper.BooleanCallback listener;
    public GenderDialog(Context context,DialogHelper.BooleanCallback booleanCallback) {
        super(context, R.Styles.dialog);
        this.listener = booleanCallback;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        final View view = LayoutInflater.from(getContext()).inflate(R.Layout2.dialog_sex, null);
        
       view.findViewById(R.Id.sex_man).setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // The dialog is cancelled before the result is delivered, so the callback may open
                // another dialog without this one still on screen.
                cancel();
                listener.onResult(true);
             
            }
        });
        view.findViewById(R.Id.sex_woman).setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                cancel();
               listener.onResult(false);
            }
        });
        ((Button) view.findViewById(R.Id.sex_cancel)).setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        setContentView(view);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        onWindowAttributesChanged(lp);
        // Set after the content is built; from then on the back key no longer cancels the dialog,
        // and the three buttons are the way to close it.
        setCancelable(false);
    }


}
