/*
 * Builds a title-less dialog in code: a row with a stretching EditText and a send button, pinned
 * to the bottom of the screen at full width. The soft keyboard is forced visible. Send passes the
 * EditText itself to the Listener, so the caller reads or clears the text, then dismisses the
 * dialog. Cancelling goes to the OnCancelListener given to the constructor.
 */
package com.rd.kx.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The comment box at the bottom of the screen: an edit field and a send button. Sending hands the
 * field to the listener and closes the box; backing out cancels it.
 */
public class CommentInputDialog extends Dialog {

	public interface Listener {
		void onSubmit(EditText content);
	}

	private final EditText contentView;

	public CommentInputDialog(Context context, final Listener listener, DialogInterface.OnCancelListener cancelListener) {
		super(context);
		// Must come before setContentView, which fixes the window's features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(true);
		setOnCancelListener(cancelListener);
		LinearLayout row = new LinearLayout(context);
		contentView = new EditText(context);
		contentView.setHint("说点什么吧");
		// Width 0 with weight 1 lets the field take all the room the button leaves.
		row.addView(contentView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(context);
		send.setText("发送");
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// dismiss rather than cancel, so sending does not run the cancel listener.
				listener.onSubmit(contentView);
				dismiss();
			}
		});
		row.addView(send);
		setContentView(row);
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		// The keyboard comes up as soon as the dialog shows.
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}

	public void setHint(String hint) {
		contentView.setHint(hint);
	}

	public void setContent(String content) {
		contentView.setText(content);
	}

	/** Puts the cursor back into the box and brings the keyboard up again. */
	public void refresh() {
		// Focus first, since showSoftInput acts on the focused view.
		contentView.requestFocus();
		((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(contentView, 0);
	}
}
