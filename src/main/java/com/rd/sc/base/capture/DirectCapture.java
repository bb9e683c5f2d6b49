/*
 * Starts capture through the native service directly, with no texture or projection step.
 */
package com.rd.sc.base.capture;

import android.content.Context;

import com.rd.sc.base.control.CaptureController.CaptureListener;
import com.rd.sc.base.capture2.CaptureInfo;
import com.rd.sc.base.utils.NativeUtil;

public class DirectCapture extends CaptureProcess {

    public DirectCapture(Context context, CaptureListener listener) {
        super(context, listener);
    }

    @Override
    public boolean start(CaptureInfo info) {
        // The steps run in order and stop at the first failure, which calls onError once and
        // returns false. The result is true only if connect, capture size, frame rate, shared
        // buffer and startVideoCapture(0) all succeed.
        boolean status = false;
        if (!connect()) {
            listener.onError();
        } else if (!NativeUtil.setCaptureSize(info.getVdl())) {
            listener.onError();
        } else if (!NativeUtil.setFps(info.getFps())) {
            listener.onError();
        } else if (!NativeUtil.genSharedBuffer()) {
            listener.onError();
        } else if (!NativeUtil.startVideoCapture(0)) {
            listener.onError();
        } else {
            status = true;
        }
        return status;
    }

    @Override
    public void stop() {
    }

}
