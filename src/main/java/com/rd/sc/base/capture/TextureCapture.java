/*
 * Captures through the native service into a SurfaceTexture owned by a TextureThread, after
 * connecting and sizing the native buffer.
 */
package com.rd.sc.base.capture;

import android.content.Context;

import com.rd.sc.base.control.CaptureController.CaptureListener;
import com.rd.sc.base.capture2.CaptureInfo;
import com.rd.sc.base.utils.NativeUtil;
import com.rd.sc.base.utils.SystemUtil;

public class TextureCapture extends CaptureProcess {

    public TextureCapture(Context context, CaptureListener listener) {
        super(context, listener);
    }

    @Override
    public boolean start(CaptureInfo info) {
        // Starts as true and is cleared at each failure, each of which calls onError once. A true
        // result only means the thread was started: setTexture and startVideoCapture(1) run later
        // inside that thread, and if either fails the thread just ends without a report.
        boolean status = true;
        if (!connect()) {
            listener.onError();
            status = false;
        } else if (!NativeUtil.setCaptureSize(info.getVdl())) {
            listener.onError();
            status = false;
        } else {
            // With an odd display rotation, the native height becomes the GL width and the native
            // width the GL height.
            boolean invert = SystemUtil.getDisplayRotation(context) % 2 == 1;
            int gl_width = invert ? NativeUtil.getHeight() : NativeUtil.getWidth();
            int gl_height = invert ? NativeUtil.getWidth() : NativeUtil.getHeight();
            NativeUtil.getSize();
            int rate = NativeUtil.getRate();
            int format = NativeUtil.getPixFmt();
            // The buffer size follows the same rule as in projection capture, but the pixel format
            // comes from the native side.
            if (!NativeUtil.genVideoBuffer(gl_width * gl_height * 8, rate, format, info.getFps())) {
                listener.onError();
                status = false;
            } else {
                new TextureThread(gl_width, gl_height) {

                    @Override
                    public boolean setup() {
                        if (!NativeUtil.setTexture(surfaceTexture)) {
                            return false;
                        } else if (!NativeUtil.startVideoCapture(1)) {
                            return false;
                        }
                        return true;
                    }
                }.start();
            }
        }
        return status;
    }

    @Override
    public void stop() {
        NativeUtil.stopVideoCapture();
    }

}
