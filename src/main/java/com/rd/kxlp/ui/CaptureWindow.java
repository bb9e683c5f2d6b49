/*
 * A floating panel view that inflates its layout, wires five buttons to one shared click handler
 * and passes each tap to the WindowListener given at construction. The handler maps view ids to
 * listener callbacks. The settings button and the right close button both reach onCloseRightClick.
 * showLeftStyle and showRightStyle swap the title and body backgrounds between left and right
 * variants. getMainWindowWidth reports the inflated root's width.
 */
package com.rd.kxlp.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.kxlp.R;

public class CaptureWindow extends LinearLayout {

	public interface WindowListener {
		void onScreenCaptureClick();

		void onSeniorEditorClick();

		void onCloseLeftClick();

		void onCloseRightClick();
	}

	private Context context;
	private WindowListener listener;
	private View rootView;

	private TextView screenCaptureButton;

	private TextView seniorEditorButton;

	private TextView settingButton;

	private TextView closeRightButton;

	private TextView closeLeftButton;

	private LinearLayout titleLayout;

	private LinearLayout bodyLayout;

	/**
	 * One handler instance serves every button. Taps are dropped while listener is null, and ids
	 * not listed in the switch do nothing.
	 */
	private OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (listener != null) {
				switch (v.getId()) {
				case R.id.tv_main_window_senior_editor:
					listener.onSeniorEditorClick();
					break;
				case R.id.tv_video_capture_window_close_right:
					listener.onCloseRightClick();
					break;
				case R.id.tv_video_capture_window_close_left:
					listener.onCloseLeftClick();
					break;
				case R.id.tv_main_window_screen_capture:
					listener.onScreenCaptureClick();
					break;
				case R.id.tv_main_window_setting:
					// 设置按钮与右侧关闭按钮触发同一回调
					listener.onCloseRightClick();
					break;
				}
			}
		}
	};

	public CaptureWindow(Context context, WindowListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		initViews();
	}

	private void initViews() {
		// Inflated with a null parent, so the layout params on the XML root element are not
		// applied. addView at the end attaches it with this LinearLayout's default params instead.
		rootView = LayoutInflater.from(context).inflate(
				R.layout.flaot_main_screen_capture_window_layout, null);
		screenCaptureButton = (TextView) rootView
				.findViewById(R.id.tv_main_window_screen_capture);
		screenCaptureButton.setOnClickListener(clickListener);

		seniorEditorButton = (TextView) rootView
				.findViewById(R.id.tv_main_window_senior_editor);
		seniorEditorButton.setOnClickListener(clickListener);

		settingButton = (TextView) rootView
				.findViewById(R.id.tv_main_window_setting);
		settingButton.setOnClickListener(clickListener);

		closeLeftButton = (TextView) rootView
				.findViewById(R.id.tv_video_capture_window_close_left);
		closeLeftButton.setOnClickListener(clickListener);

		closeRightButton = (TextView) rootView
				.findViewById(R.id.tv_video_capture_window_close_right);
		closeRightButton.setOnClickListener(clickListener);

		titleLayout = (LinearLayout) rootView
				.findViewById(R.id.ll_flaot_vidoe_capture_title_layout);

		bodyLayout = (LinearLayout) rootView
				.findViewById(R.id.ll_float_vidoe_capture_body_layout);

		addView(rootView);
	}

	public int getMainWindowWidth() {
		// Returns zero until the root has been laid out, because getWidth reports the width from
		// the last layout pass.
		return rootView != null ? rootView.getWidth() : 0;
	}

	/**
	 * Both style methods dereference titleLayout and bodyLayout, which initViews fills in during
	 * the constructor, so they are usable as soon as the window exists.
	 */
	public void showRightStyle() {
		titleLayout
				.setBackground(context.getResources().getDrawable(
						R.drawable.flaot_video_capture_title_bg_right));
		bodyLayout.setBackground(context.getResources().getDrawable(
				R.drawable.float_video_capture_body_right));
	}

	public void showLeftStyle() {
		titleLayout
				.setBackground(context.getResources().getDrawable(
						R.drawable.flaot_video_capture_title_bg_left));
		bodyLayout.setBackground(context.getResources().getDrawable(
				R.drawable.float_video_capture_body_left));
	}
}
