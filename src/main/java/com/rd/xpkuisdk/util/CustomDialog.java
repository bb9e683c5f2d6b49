/*
 * A dialog that shows an optional title, a message, up to two buttons or a tappable list, all from
 * one inflated layout. The setters store their values in fields and push them into views only once
 * the views exist; onCreate inflates the layout and replays the stored values, so the setters work
 * both before and after the dialog is shown. A button click calls its stored listener and then
 * cancels the dialog; a list item click calls the item listener and then dismisses it.
 */
package com.rd.xpkuisdk.util;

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

import com.rd.xpkuisdk.R;

class CustomDialog extends Dialog {
	private String title;
	private TextView titleView;
	private String message;
	private TextView messageView;
	private String negativeText;
	private DialogInterface.OnClickListener negativeListener;
	private String positiveText;
	private DialogInterface.OnClickListener positiveListener;
	private View contentView;
	private CharSequence[] items;
	private ListView listView;
	/**
	 * The bare OnClickListener here resolves to DialogInterface.OnClickListener, which Dialog
	 * inherits, so it matches the parameter of setItems.
	 */
	private OnClickListener itemListener;

	public CustomDialog(Context context) {
		super(context, R.style.dialog);
		// A tap outside the dialog window cancels it.
		setCanceledOnTouchOutside(true);
	}

	/**
	 * This stays false until onCreate has run, because findViewById finds nothing before the
	 * content view is set; the button setters check it to decide whether to update the views now
	 * or leave that to onCreate.
	 */
	private boolean created = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		contentView = LayoutInflater.from(getContext()).inflate(R.layout.alert_dialog, null);
		setContentView(contentView);
		messageView = (TextView) contentView.findViewById(R.id.tvMessage);
		titleView = (TextView) contentView.findViewById(R.id.tvTitle);

		Button btnNegative = (Button) contentView.findViewById(R.id.btnNegative);
		// Replays any text stored earlier; null or empty text hides the button.
		updateNegativeButton(negativeText);
		btnNegative.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				handleButtonClick(DialogInterface.BUTTON_NEGATIVE);
			}
		});

		Button btnPositive = (Button) contentView.findViewById(R.id.btnPositive);
		updatePositiveButton(positiveText);
		btnPositive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				handleButtonClick(DialogInterface.BUTTON_POSITIVE);
			}
		});

		// Values set before onCreate were only stored in fields, so they are applied to the new
		// views here.
		setTitleText(title);
		setMessage(message);

		listView = (ListView) contentView.findViewById(R.id.lvItems);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (null != itemListener) {
					itemListener.onClick(CustomDialog.this, position);
				}
				dismiss();
			}
		});
		// Calling setItems again attaches the adapter now that listView exists; this hides the
		// button row.
		if (items != null && itemListener != null) {
			setItems(items, itemListener);
		}
		// The dialog window is centred by writing the gravity back through
		// onWindowAttributesChanged.
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.gravity = Gravity.CENTER;
		onWindowAttributesChanged(params);
		created = true;
	}

	public void setTitleText(String text) {
		title = text;
		// Before onCreate, titleView is null and only the field is updated.
		if (titleView != null) {
			if (!TextUtils.isEmpty(title)) {
				titleView.setText(text);
				titleView.setVisibility(View.VISIBLE);
			} else {
				titleView.setVisibility(View.GONE);
			}
		}
	}

	public void setItems(CharSequence[] items, DialogInterface.OnClickListener itemListener) {
		this.items = items;
		this.itemListener = itemListener;
		if (listView != null) {
			listView.setAdapter(new ArrayAdapter<CharSequence>(getContext(), R.layout.alert_listview_dialog_item,
					R.id.tvDialogItem, items));
			listView.setVisibility(View.VISIBLE);
			// In list mode the whole button row is hidden, and a tap on an item closes the dialog
			// instead.
			contentView.findViewById(R.id.llButtons).setVisibility(View.GONE);
		}
	}

	public void setMessage(String text) {
		message = text;
		if (messageView != null) {
			if (!TextUtils.isEmpty(message)) {
				messageView.setText(message);
				messageView.setVisibility(View.VISIBLE);
			} else {
				messageView.setVisibility(View.GONE);
			}
		}
	}

	public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
		positiveListener = listener;
		positiveText = text;
		if (created) {
			updatePositiveButton(positiveText);
		}
	}

	private void updatePositiveButton(String text) {
		Button btnPositive = (Button) findViewById(R.id.btnPositive);
		if (TextUtils.isEmpty(text)) {
			btnPositive.setVisibility(View.GONE);
		} else {
			btnPositive.setText(text);
			btnPositive.setVisibility(View.VISIBLE);
		}
	}

	public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
		negativeListener = listener;
		negativeText = text;
		if (created) {
			updateNegativeButton(negativeText);
		}
	}

	private void updateNegativeButton(String text) {
		Button btn = (Button) findViewById(R.id.btnNegative);
		if (TextUtils.isEmpty(text)) {
			btn.setVisibility(View.GONE);
		} else {
			btn.setText(text);
			btn.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only BUTTON_POSITIVE and BUTTON_NEGATIVE do anything. The listener runs before cancel, so it
	 * sees the dialog still open.
	 */
	protected void handleButtonClick(int index) {
		if (index == Dialog.BUTTON_POSITIVE) {
			if (positiveListener != null) {
				positiveListener.onClick(this, index);
			}
			cancel();
		} else if (index == Dialog.BUTTON_NEGATIVE) {
			if (negativeListener != null) {
				negativeListener.onClick(this, index);
			}
			cancel();
		}
	}
}
