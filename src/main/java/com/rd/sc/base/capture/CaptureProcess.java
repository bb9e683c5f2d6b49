/*
 * Base for the screen-capture backends. It keeps the context and listener each backend reports to,
 * and the helper process it may launch. Subclasses call connect() before using the native service,
 * and stop() destroys that process only if this instance started it.
 */
package com.rd.sc.base.capture;

import android.content.Context;

import com.rd.sc.base.control.CaptureController.CaptureListener;
import com.rd.sc.base.capture2.CaptureInfo;
import com.rd.sc.base.utils.LogUtil;
import com.rd.sc.base.utils.NativeUtil;
import com.rd.sc.base.utils.SystemUtil;

import java.io.File;

public abstract class CaptureProcess {

	protected Context context;

	protected CaptureListener listener;

	private Process process;

	public CaptureProcess(Context context, CaptureListener listener) {
		this.context = context;
		this.listener = listener;
		LogUtil.setTag(getClass().getSimpleName());
	}

	public abstract boolean start(CaptureInfo info);

	public void stop() {
		try {
			if (process != null) {
				process.destroy();
				process = null;
			}
		} catch (Exception e) {
			LogUtil.error(e.getMessage());
		}
	}

	/**
	 * Launches the VideoCap binary from the app's files directory only when it is not already
	 * running, then connects to the native service. Returns false if the launch throws or yields
	 * no process.
	 */
	protected boolean connect() {
		boolean status = false;
		if (!SystemUtil.isProcessRunning(context.getFilesDir()
				.getAbsolutePath() + File.separator + "VideoCap")) {
			try {
				process = SystemUtil.startVideoCapProcess(context);
				if (process == null) {
					LogUtil.error("Failed to start capture process!");
					return status;
				}
			} catch (Exception e) {
				LogUtil.error(e.getMessage());
				return status;
			}
		}

		status = NativeUtil.connectService();

		return status;
	}
}
