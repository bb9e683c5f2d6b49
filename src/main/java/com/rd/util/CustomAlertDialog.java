/*
 * Builds a configurable alert dialog whose title, message, two buttons and optional item list can
 * be set before or after it is shown. Each setter stores its value in a field, and onCreate
 * inflates the layout and then replays those stored values into the views. Setters called before
 * show therefore take effect at creation, while setters called later update the views directly.
 * Button taps go through onButtonClick to the stored listener and then cancel the dialog; item
 * taps report the tapped position and then dismiss it.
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

class CustomAlertDialog extends Dialog {
    /**
     * Becomes true only at the end of onCreate; the button setters check it because
     * updatePositiveButton and updateNegativeButton look buttons up with the dialog's
     * findViewById, which has no content to search before creation.
     */
    private boolean initialized = false;
    private String message;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;
    private TextView messageView;
    private TextView titleView;
    private String title;
    private View contentView;
    private String positiveText;
    private String negativeText;
    private ListView listView;
    private CharSequence[] items;
    private DialogInterface.OnClickListener itemListener;

    public CustomAlertDialog(Context context) {
        // Uses the shared dialog theme; a touch outside the window cancels the dialog, since
        // nothing here later calls setCancelable(false).
        super(context, R.Styles.dialog);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflated with no parent; the view is kept in contentView so that setItems can later find
        // the button row inside it.
        contentView = LayoutInflater.from(getContext()).inflate(R.Layout2.alert_dialog, null);
        setContentView(contentView);

        messageView = (TextView) contentView.findViewById(R.Id.tvMessage);
        titleView = (TextView) contentView.findViewById(R.Id.tvTitle);

        Button negativeBtn = (Button) contentView.findViewById(R.Id.btnNegative);
        // Must run after setContentView because the lookup goes through the dialog; null or empty
        // negativeText hides the button.
        updateNegativeButton(negativeText);
        negativeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onButtonClick(BUTTON_NEGATIVE);
            }
        });

        Button positiveBtn = (Button) contentView.findViewById(R.Id.btnPositive);
        updatePositiveButton(positiveText);
        positiveBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onButtonClick(BUTTON_POSITIVE);               
            }
        });

        // Replays any title and message set before creation, now that titleView and messageView
        // exist.
        setTitle(title);
        setMessage(message);

        listView = (ListView) contentView.findViewById(R.Id.lvItems);
        // An item tap passes the list position as the which argument, then dismisses rather than
        // cancels, so no cancel callback is triggered.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (itemListener != null) {
                    itemListener.onClick(CustomAlertDialog.this, position);
                }
                dismiss();
            }
        });
        // Items set before creation are replayed only when a listener came with them; an item
        // array without a listener leaves the list as the layout defines it.
        if (items != null && itemListener != null) {
            setItems(items, itemListener);
        }

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        onWindowAttributesChanged(lp);

        initialized = true;
    }

    /**
     * Before onCreate this only stores the title. Afterwards a null or empty title removes the
     * title view from the layout (GONE), and any other value shows it.
     */
    public void setTitle(String title) {
        this.title = title;

        if (titleView != null) {
            if (TextUtils.isEmpty(this.title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Once the views exist, this binds the items through ArrayAdapter, using the item layout and
     * its text view id. It shows the list and hides the button row, so list mode and the two
     * buttons never appear together.
     */
    public void setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        this.items = items;
        this.itemListener = listener;
        if (listView != null) {
            listView.setAdapter(new ArrayAdapter<CharSequence>(getContext(), R.Layout2.alert_listview_dialog_item, R.Id.tvDialogItem, items));
            listView.setVisibility(View.VISIBLE);
            contentView.findViewById(R.Id.llButtons).setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as setTitle: store first, and touch the view only once it exists; an empty
     * message collapses the message view.
     */
    public void setMessage(String message) {
        this.message = message;

        if (messageView != null) {
            if (TextUtils.isEmpty(message)) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setText(message);
                messageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The listener is read at click time, so it can be replaced at any point; the text reaches the
     * button only after creation, or else through the replay in onCreate.
     */
    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        this.positiveListener = listener;
        this.positiveText = text;
        if (initialized) {
            updatePositiveButton(text);
        }
    }

    private void updatePositiveButton(String text) {
        Button btn = (Button) findViewById(R.Id.btnPositive);
        if (TextUtils.isEmpty(text)) {
            btn.setVisibility(View.GONE);
        } else {
            btn.setText(text);
            btn.setVisibility(View.VISIBLE);
        }
    }

    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.negativeListener = listener;
        this.negativeText = text;
        if (initialized) {
            updateNegativeButton(text);
        }
    }

    private void updateNegativeButton(String text) {
        Button btn = (Button) findViewById(R.Id.btnNegative);
        if (TextUtils.isEmpty(text)) {
            btn.setVisibility(View.GONE);
        } else {
            btn.setText(text);
            btn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The listener runs before cancel, so it still sees a showing dialog. which is BUTTON_POSITIVE
     * or BUTTON_NEGATIVE, and any other value does nothing. Either button cancels even when no
     * listener is set.
     */
    protected void onButtonClick(int which) {
        if (which == BUTTON_POSITIVE) {
        	if (positiveListener != null) {
                positiveListener.onClick(this, which);
            }
        	cancel();
        	
        } else if (which == BUTTON_NEGATIVE) {
            if (negativeListener != null) {
                negativeListener.onClick(this, which);
            }
        	
        	cancel();
        }
    }
}
