/*
 * Shows a dialog with a circular progress bar and an optional message. Each setter stores its
 * value in a field and pushes it to a view only once onCreate has found the views. Values set
 * before the dialog is created are therefore applied in onCreate.
 */
package com.rd.xpkuisdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.rd.xpkuisdk.XpkResources;

public class ProgressDialog extends Dialog {

	/** 圆形进度条控件 */
	private CircleProgressBar progressBar;

	/** 提示消息控件 */
	private TextView messageView;

	/** 提示消息 */
	private String message;

	/** 进度不确定标识 */
	private boolean indeterminate;

	/** 进度最大值 */
	private int max = 100;

	/** 进度值 */
	private int progress = 0;

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	public ProgressDialog(Context context) {
		super(context, XpkResources.XpkStyle.dialog);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		View root = LayoutInflater.from(getContext()).inflate(XpkResources.XpkLayout.xpk_progress_dialog, null);

		messageView = (TextView) root.findViewById(XpkResources.XpkId.tvMessage);
		progressBar = (CircleProgressBar) root.findViewById(XpkResources.XpkId.pbProgress);

		// Applies a message stored before the views existed.
		setMessage(message);

		setContentView(root);

		// Indeterminate mode is applied first, and a stored progress value is pushed only when the
		// bar is determinate.
		setIndeterminate(indeterminate);
		if (!indeterminate) {
			setProgress(progress);
		}

		super.onCreate(savedInstanceState);

		// Centres the dialog window on screen.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		onWindowAttributesChanged(lp);
	}

	/**
	 * 设置提示消息
	 * 
	 * @param message
	 */
	public void setMessage(String message) {
		this.message = message;
		if (messageView != null) {
			messageView.setText(message);
			// A null or empty message hides the text view entirely.
			messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * 设置是否为进度不定对话框
	 * 
	 * @param indeterminate
	 */
	public void setIndeterminate(boolean indeterminate) {
		this.indeterminate = indeterminate;
		if (progressBar != null) {
			progressBar.setIndeterminate(indeterminate);
		}
	}

	/**
	 * 设置最大进度值
	 * 
	 * @param max
	 */
	public void setMax(int max) {
		this.max = max;
		// Re-clamps the current progress against the new maximum: progress 80 followed by
		// setMax(50) leaves 50.
		setProgress(progress);
	}

	/**
	 * 设置进度值
	 * 
	 * @param progress
	 */
	public void setProgress(int progress) {
		// Clamps the value to 0..max: with max 100, 120 becomes 100 and -5 becomes 0.
		progress = Math.max(0, Math.min(max, progress));
		this.progress = progress;
		if (progressBar != null) {
			// The maximum is pushed before the progress, so the bar never holds a value above its
			// current maximum.
			progressBar.setMax(max);
			progressBar.setProgress(progress);
		}
	}
}
