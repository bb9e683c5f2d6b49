/*
 * Shows a centered dialog with a circular progress bar and an optional message. The setters store
 * their values in fields and push them to the views only after onCreate has inflated the layout,
 * so they can be called before show(). onCreate then replays the stored message and indeterminate
 * flag, and in determinate mode the stored progress.
 */
package com.rd.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.landerix.lib.R;

public class CircleProgressDialog extends Dialog {

	private int maxProgress = 100;
	private int progress = 0;
	private boolean indeterminate;

	private CircleProgressBar progressBar;
	private TextView messageView;

	private String message;

	public CircleProgressDialog(Context context) {
		super(context, R.Styles.dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View contentView = inflater.inflate(R.Layout2.progress_dialog, null);

		messageView = (TextView)contentView.findViewById(R.Id.tvMessage);
		progressBar = (CircleProgressBar)contentView.findViewById(R.Id.pbProgress);

		setMessage(message);

		setContentView(contentView);

		setIndeterminate(indeterminate);

		// In indeterminate mode the stored progress is not pushed to the bar; a later setProgress
		// call is what sends it.
		if (!indeterminate) {
			setProgress(progress);
		}

		super.onCreate(savedInstanceState);

		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.gravity = Gravity.CENTER;

		onWindowAttributesChanged(params);
	}

	public void setMessage(String message) {
		this.message = message;
		if (messageView != null) {
			messageView.setText(message);
			// A null or empty message hides the text view entirely, so no blank line is left above
			// or below the bar.
			messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
		}
	}

	public void setIndeterminate(boolean indeterminate) {
		this.indeterminate = indeterminate;
		if (progressBar != null) {
			progressBar.setIndeterminate(indeterminate);
		}
	}

	public void setMax(int max) {
		// Re-clamps the current progress to the new limit, and lowering is lossy: progress 80
		// becomes 50 under setMax(50) and stays 50 after setMax(100).
		this.maxProgress = max;
		setProgress(progress);
	}

	public void setProgress(int progress) {
		// Clamps into 0..maxProgress before storing, so with max 100 a value of 150 becomes 100
		// and -5 becomes 0. The bar's max is re-sent each time, which keeps the bar and the field
		// in step.
		this.progress = Math.max(0, Math.min(maxProgress, progress));
		if (progressBar != null) {
			progressBar.setMax(maxProgress);
			progressBar.setProgress(this.progress);
		}
	}

}
