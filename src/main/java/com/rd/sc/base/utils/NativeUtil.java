/*
 * Declares the JNI entry points of the screen-recording native code and adds two Java helpers that
 * turn settings into native arguments. The static block loads the kernel library and then a
 * level-specific library, so the class fails to initialize if either one cannot be loaded.
 * startRecording collects the rotation and CaptureInfo values and calls startEncoder.
 * setCaptureSize passes zeros for the other setSize arguments.
 */
package com.rd.sc.base.utils;

import android.content.Context;
import android.graphics.SurfaceTexture;

import com.rd.sc.base.capture2.CaptureInfo;

public class NativeUtil {

    static {
        System.loadLibrary("ScreenRecordKernel");
        // The suffix comes from resolveLevel(false): levels are capped at 23, 22 maps to 21 and 20
        // maps to 19. For example API 28 loads "SCNative23".
        System.loadLibrary("SCNative" + SystemUtil.getDefaultLevel());
    }

    public static native boolean genSharedBuffer();

    public static native boolean connectService();

    public static native void disconnectService();

    public static native boolean startVideoCapture(int capMode);

    public static native void stopVideoCapture();

    public static native boolean waitingVideoStart();

    public static boolean startRecording(Context context, CaptureInfo captureInfo) {
        // The rotation is the default display's Surface rotation constant at the moment recording
        // starts.
        int rotation = SystemUtil.getDisplayRotation(context);
        int encMode = captureInfo.getEncMode();
        int capMode = captureInfo.getCapMode();
        boolean recAudio = captureInfo.getRecAudio();
        boolean swapColor = captureInfo.getSwapColor();
        // When useURL is true the encoder target is pushURL; otherwise it is savePath.
        String path = captureInfo.getUseURL() ? captureInfo.getPushURL() : captureInfo.getSavePath();
        return startEncoder(rotation, encMode, capMode, recAudio, swapColor, path);
    }

    public static native boolean startEncoder(int rotation, int encMode, int capMode,
                                              boolean recAudio, boolean swapColor, String path);

    public static native void stopEncoder();

    public static native int getWidth();

    public static native int getHeight();

    public static native int getRate();

    public static native int getSize();

    public static native int getPixFmt();

    public static native boolean genVideoBuffer(int width, int height, int size, int pix_fmt);

    public static boolean setCaptureSize(int percent) {
        // Only the percent is meaningful here; the pixel format, direction and last argument are
        // all passed as 0.
        return setSize(percent, 0, 0, 0);
    }

    public static native boolean setSize(int percent, int pix_fmt, int direction, int co);

    public static native int feedVideoData();

    public static native boolean initEglContext(int format, int targetSdk);

    public static native boolean isProcessExisting(String processName);

    public static native boolean setTexture(SurfaceTexture surfaceTexture);

    public static native boolean setGLConsumer(SurfaceTexture surfaceTexture);

    public static native boolean setFps(int fps);

}
