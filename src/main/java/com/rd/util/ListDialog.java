/*
 * Shows a list of choices with an optional title and a cancel button, in one of two styles picked
 * by selectStyle. The style decides the theme, the window gravity (bottom or vertically centred),
 * whether the cancel button is hidden and whether the title gets extra padding. Tapping an item
 * cancels the dialog and then reports the item's position. The cancel button cancels the dialog
 * and then calls the optional CancelCallback.
 */
package com.rd.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.landerix.lib.R;

/**
 * 列表选择框
 */
class ListDialog extends Dialog {
    /**
     * The callback is read only when the cancel button is clicked, so it can be set any time
     * before that, including after show.
     */
    public void setCancelListener(DialogHelper.CancelCallback cancelListener) {
        this.cancelListener = cancelListener;
    }

    private CharSequence[] items;
    private OnClickListener itemListener;
    private String title;
    private DialogHelper.CancelCallback cancelListener;
    /**
     * Fixed at construction; onCreate reads it for theme-independent layout choices.
     */
    private boolean selectStyle;

    /**
     * Defaults to the bottom-anchored list with a visible cancel button.
     */
    public ListDialog(Context context, String title, CharSequence[] items, DialogInterface.OnClickListener listener) {
        this(context, title, items, listener, false);
    }
    
    public ListDialog(Context context, String title, CharSequence[] items, DialogInterface.OnClickListener listener, boolean selectStyle) {
        // The theme must be chosen here because Dialog takes its style only through the
        // constructor.
        super(context, selectStyle ?R.Styles.selectDialog:R.Styles.listviewDialog);
        setCanceledOnTouchOutside(true);
        this.itemListener = listener;
        this.items = items;
        this.title = title;
        this.selectStyle = selectStyle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.Layout2.alert_listview_dialog, null);
        // A very large minimum width makes the content take the widest size the window allows.
        dialogView.setMinimumWidth(10000);
        TextView tvTitle = (TextView) dialogView.findViewById(R.Id.tvTitle);

        // The title view is only changed when a title is given; otherwise it keeps the visibility
        // set in the layout.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        ListView lvContent = (ListView) dialogView.findViewById(R.Id.lvContent);
        
        // No text view id is passed, so ArrayAdapter needs the root of the item layout to be a
        // TextView.
        lvContent.setAdapter(new ArrayAdapter<CharSequence>(getContext(), R.Layout2.alert_listview_dialog_item, items));
        
        // Without a listener no click handler is attached, and tapping an item does nothing.
        if (itemListener != null) {
            lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                	// Cancels first, then reports position as an index into items; for example,
                	// tapping the third row passes 2.
                	ListDialog.this.cancel();
                	itemListener.onClick(ListDialog.this, position);
                    
                }
            });
        }

        Button btnCancel = (Button) dialogView.findViewById(R.Id.btnAlertCancel);
        // In select style the cancel button is hidden, so its handler below can't be reached and
        // cancelListener never fires from it.
        if(selectStyle)
        {
        	btnCancel.setVisibility(View.GONE);
        	
        }
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cancel();
                if (cancelListener != null) {
                    cancelListener.cancel();
                }
            }
        });
        if(selectStyle)
        {
        	dialogView.findViewById(R.Id.tvTitle).setPadding(10, 10, 10, 10);
        }
        setContentView(dialogView);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Select style centres the list vertically; the default style anchors it to the bottom of
        // the screen.
        lp.gravity = selectStyle ? Gravity.CENTER_VERTICAL : Gravity.BOTTOM;
        onWindowAttributesChanged(lp);
    }
}
