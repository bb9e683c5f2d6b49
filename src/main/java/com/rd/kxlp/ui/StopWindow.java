/*
 * A small floating view with a stop button and a cancel button. Both are wired to one click
 * handler that calls the matching method on the StopListener passed in at construction.
 */
package com.rd.kxlp.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.kxlp.R;

public class StopWindow extends LinearLayout {

	public interface StopListener {
		void onStopCapture();

		void onCancelStop();
	}

	private Context context;
	private StopListener listener;
	private View rootView;

	private TextView stopButton;
	private TextView cancelButton;

	private OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Taps are ignored when no listener was supplied.
			if (listener != null) {
				switch (v.getId()) {
				case R.id.tv_stop_capture:
					listener.onStopCapture();
					break;
				case R.id.tv_cancel_stop:
					listener.onCancelStop();
					break;
				}
			}
		}
	};

	public StopWindow(Context context, StopListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;

		initViews();
	}

	private void initViews() {
		// The null parent means the root's XML layout params are dropped. addView below attaches
		// the root to this LinearLayout with default params.
		rootView = LayoutInflater.from(context).inflate(
				R.layout.float_video_capture_stop_layout, null);
		stopButton = (TextView) rootView.findViewById(R.id.tv_stop_capture);
		stopButton.setOnClickListener(clickListener);
		cancelButton = (TextView) rootView.findViewById(R.id.tv_cancel_stop);
		cancelButton.setOnClickListener(clickListener);
		addView(rootView);
	}
}
