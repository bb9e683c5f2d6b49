/*
 * Captures the screen through the platform MediaProjection API into a GL texture that the native
 * layer consumes. A start without extras only launches VerifyActivity and returns false. Once
 * setExtras has supplied the result bundle, start sizes the native video buffer, obtains the
 * projection and runs a TextureThread whose setup mirrors the display into that texture through a
 * virtual display. stop releases the virtual display and stops the projection.
 */
package com.rd.sc.base.capture;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.rd.sc.base.control.CaptureController.CaptureListener;
import com.rd.sc.base.activity.VerifyActivity;
import com.rd.sc.base.capture2.CaptureInfo;
import com.rd.sc.base.utils.NativeUtil;
import com.rd.sc.base.utils.SystemUtil;

public class MediaProjectionCapture extends CaptureProcess {

    /**
     * Result data handed in by setExtras; it stays null until then and decides which branch start
     * takes.
     */
    private Bundle extras;

    private MediaProjection mediaProjection;
    private MediaProjectionManager projectionManager;

    private VirtualDisplay virtualDisplay;

    public MediaProjectionCapture(Context context, CaptureListener listener) {
        super(context, listener);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressWarnings("deprecation")
    @Override
    public boolean start(CaptureInfo info) {
        boolean status = false;
        // Runs on every call, including a call that only launches VerifyActivity.
        NativeUtil.disconnectService();

        if (extras == null) {
            Intent serviceIntent = new Intent(context, VerifyActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required when context is not an activity; the context's
            // class name goes along as the CaptureService extra.
            serviceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            serviceIntent.putExtra("CaptureService", context.getClass().getName());
            context.startActivity(serviceIntent);
        } else {
            Display display = ((WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getRealMetrics(dm);

            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            int densityDpi = dm.densityDpi;
            // An odd rotation swaps the screen sides passed to setSize and swaps the native width
            // and height back for the GL size. For example, rotation 1 on a 1080x1920 screen gives
            // setSize 1920 and 1080.
            boolean invert = SystemUtil.getDisplayRotation(context) % 2 == 1;
            NativeUtil.setSize(info.getVdl(), invert ? screenHeight : screenWidth, invert ? screenWidth : screenHeight, 2);
            int gl_width = invert ? NativeUtil.getHeight() : NativeUtil.getWidth();
            int gl_height = invert ? NativeUtil.getWidth() : NativeUtil.getHeight();
            int rate = NativeUtil.getRate();
            // The buffer is sized gl_width*gl_height*8, so 720x1280 gives 7,372,800. If this
            // fails, the error is reported and no projection is created.
            if (!NativeUtil.genVideoBuffer(gl_width * gl_height * 8, rate, 1, info.getFps())) {
                listener.onError();
            } else {
                Intent intent = new Intent();
                intent.putExtras(extras);
                if (projectionManager == null) {
                    projectionManager = (MediaProjectionManager) context
                            .getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                }
                // Rebuilds the grant from extras with RESULT_OK; projectionManager is fetched once
                // and then cached.
                mediaProjection = projectionManager.getMediaProjection(
                        Activity.RESULT_OK, intent);

                // setup runs on the new thread after its EGL context and SurfaceTexture exist, so
                // the virtual display is created there. start returns true without waiting for it.
                new TextureThread(gl_width, gl_height) {

                    @Override
                    public boolean setup() {
                        NativeUtil.setGLConsumer(surfaceTexture);
                        virtualDisplay = mediaProjection.createVirtualDisplay("ScreenRecord",
                                gl_width, gl_height, densityDpi,
                                DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC,
                                new Surface(surfaceTexture), null, null);
                        return virtualDisplay != null;
                    }

                }.start();
                status = true;
            }
        }

        return status;
    }

    @SuppressLint("NewApi")
    @Override
    public void stop() {
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (mediaProjection != null) {
            mediaProjection.stop();
        }
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

}
