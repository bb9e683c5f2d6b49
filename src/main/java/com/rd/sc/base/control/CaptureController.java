/*
 * Chooses a capture backend by mode and starts it on a worker thread. If it starts, a second
 * thread records and reports the outcome to the caller's listener through a Handler. Backends
 * report through relay, which posts 0 for an error and 1 for success, and CaptureHandler maps
 * these back to the listener. The backend instance is kept and reused while the mode stays the
 * same.
 */
package com.rd.sc.base.control;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rd.sc.base.capture.CaptureProcess;
import com.rd.sc.base.capture.DirectCapture;
import com.rd.sc.base.capture.MediaProjectionCapture;
import com.rd.sc.base.capture.TextureCapture;
import com.rd.sc.base.capture2.CaptureInfo;
import com.rd.sc.base.utils.NativeUtil;

public class CaptureController {

	public interface CaptureListener {
		void onSuccess();

		void onError();
	}

	private final Context context;
	private CaptureListener listener;

	private CaptureHandler handler;

	/** Hands the backends' reports to the handler, so they reach the listener on its thread. */
	private final CaptureListener relay = new CaptureListener() {
		public void onSuccess() {
			handler.sendEmptyMessage(1);
		}

		public void onError() {
			handler.sendEmptyMessage(0);
		}
	};

	private CaptureProcess captureProcess;
	private int currentMode;

	public CaptureController(Context context) {
		// The no-argument Handler binds to the looper of the thread that builds the controller, so
		// that thread must have one.
		this.handler = new CaptureHandler();
		this.context = context;
	}

	public void start(final CaptureInfo info, final CaptureListener listener) {
		this.listener = listener;
		new Thread() {
			@Override
			public void run() {
				startOnWorker(info, listener);
			}

		}.start();
	}

	private void startOnWorker(final CaptureInfo info,
			final CaptureListener listener) {
		this.listener = listener;
		// Modes 0, 1 and 2 pick the direct, texture and projection backends. Any other mode
		// reports an error and leaves the previous backend in place.
		if (captureProcess == null || currentMode != info.getCapMode()) {
			currentMode = info.getCapMode();
			switch (currentMode) {
			case 0:
				captureProcess = new DirectCapture(context, relay);
				break;

			case 1:
				captureProcess = new TextureCapture(context, relay);
				break;

			case 2:
				captureProcess = new MediaProjectionCapture(context, relay);
				break;

			default:
				handler.sendEmptyMessage(0);
				return;
			}
		}

		// onSuccess fires only after NativeUtil.startRecording returns true. The backend is
		// stopped once that call returns, whatever its result.
		if (captureProcess.start(info)) {
			new Thread() {
				@Override
				public void run() {
					if (NativeUtil.startRecording(context, info)) {
						handler.sendEmptyMessage(1);
					} else {
						handler.sendEmptyMessage(0);
					}
					captureProcess.stop();
				}

			}.start();
		}
	}

	public void stop() {
		NativeUtil.stopEncoder();
	}

	public void setExtras(Bundle extras) {
		((MediaProjectionCapture) captureProcess).setExtras(extras);
	}

	/**
	 * The listener read here is the one most recently passed to start, so a newer start redirects
	 * pending reports.
	 */
	class CaptureHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				listener.onError();
				break;

			case 1:
				listener.onSuccess();
				break;

			default:
				break;
			}
		}

	}
}
