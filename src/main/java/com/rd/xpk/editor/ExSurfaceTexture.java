/*
 * Wraps a SurfaceTexture bound to a GL texture name so native code can render into its Surface and
 * consume frames. onFrameAvailable sets a flag under frameLock. Native code calls
 * postEventFromNative with code 1 to wait for and consume that flag, latch the image and send the
 * transform matrix, and with code 2 to get the Surface. Any other code is posted to FrameHandler,
 * which releases everything on code 3.
 */
package com.rd.xpk.editor;

import android.annotation.SuppressLint;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.rd.xpk.editor.util.Logger;

import java.lang.ref.WeakReference;

public final class ExSurfaceTexture implements SurfaceTexture.OnFrameAvailableListener {

    private FrameHandler owner;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    /**
     * Filled with ones until the first frame is latched; after that, each successful waitForFrame
     * overwrites it.
     */
    private float[] transformMatrix;
    /**
     * A single flag, not a count: two frames arriving before a wait collapse into one.
     */
    private boolean frameAvailable;
    private Object frameLock = new Object();

    /** 用于本地代码 */
    private long m_lNativeContext; // accessed by native methods


    /**
     * Native setup runs first through initHandler, and the frame listener is attached before the
     * Surface is created.
     */
    public ExSurfaceTexture(int texName) {
        initHandler();

        transformMatrix = new float[16];
        for (int i = 0; i < transformMatrix.length; i++) {
            transformMatrix[i] = 1.0f;
        }
        surfaceTexture = new SurfaceTexture(texName);
        surfaceTexture.setOnFrameAvailableListener(this);
        surface = new Surface(surfaceTexture);
    }


    public void release() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.setOnFrameAvailableListener(null);
            surfaceTexture.release();
            surfaceTexture = null;
        }
        native_release();
    }


    @Override
    public void onFrameAvailable(SurfaceTexture surface) {
        synchronized (frameLock) {
            // A set flag here means the previous frame was not consumed by waitForFrame yet, hence
            // the warning.
            if (frameAvailable) {
                Logger.warn("ExSurfaceTexture", " frame could be dropped");
            }
            frameAvailable = true;
            frameLock.notifyAll();
        }
    }


    /**
     * A timeout of zero or less does not wait; it returns false at once, without a warning, if no
     * frame is pending. The latch and matrix upload happen outside the lock on the native caller's
     * thread, which must hold the GL context owning the texture.
     */
    private boolean waitForFrame(int timeout) {
        boolean success = false;
        synchronized (frameLock) {
            while (!frameAvailable) {
                try {
                    if (timeout > 0) {
                        frameLock.wait(timeout);
                    }
                    if (!frameAvailable) {
                        if (timeout > 0)
                            Logger.warn("ExSurfaceTexture", "Texture image not avaliable!");
                        return success;
                    }
                } catch (InterruptedException ie) {
                    return success;
                }
            }
            frameAvailable = false;
        }
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(transformMatrix);
        native_setTransformMatrix(transformMatrix);
        success = true;
        return success;
    }


    private Surface getSurface() {
        return surface;
    }

    /**
     * Runs on the native caller's thread. Code 1 returns TRUE or null rather than a boolean, and a
     * collected texture yields null.
     */
    @SuppressWarnings("unchecked")
    private static Object postEventFromNative(Object weakTexture, int what, int arg1, int arg2, Object obj) {
        Object result = null;
        ExSurfaceTexture texture = ((WeakReference<ExSurfaceTexture>) weakTexture).get();
        if (null != texture) {
            if (what == 1) {
                return texture.waitForFrame(arg1) ? Boolean.TRUE : null;
            } else if (what == 2) {
                return texture.getSurface();
            } else if (texture.owner != null) {
                Message m = texture.owner.obtainMessage(what, arg1, arg2, obj);
                texture.owner.sendMessage(m);
            }
        }
        return result;
    }

    private void initHandler() {
        Looper looper;
        if ((looper = Looper.myLooper()) != null) {
            owner = new FrameHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            owner = new FrameHandler(this, looper);
        } else {
            owner = null;
        }
        native_setup(new WeakReference<ExSurfaceTexture>(this));
    }

    /**
     * Handles code 3 by releasing the Surface, the texture and native state on the handler's
     * looper thread.
     */
    @SuppressLint("HandlerLeak")
    private class FrameHandler extends Handler {

        private ExSurfaceTexture owner;

        private static final int kCallbackUnpinTexture = 3;

        public FrameHandler(ExSurfaceTexture texture, Looper looper) {
            super(looper);
            owner = texture;
        }

        @Override
        public void handleMessage(Message msg) {
            if (owner.m_lNativeContext == 0) {
                Logger.warn("ExSurfaceTexture", "mediaplayer went away with unhandled events");
                return;
            }
            switch (msg.what) {
                case kCallbackUnpinTexture:
                    owner.release();
                    return;
                default:
                    Logger.error("ExSurfaceTexture", "Unknown message type " + msg.what);
            }
        }
    }

    /**
     * Releases everything for textures that are dropped while native state still exists.
     */
    @SuppressWarnings("unused")
    @Override
    protected void finalize() {
        if (m_lNativeContext != 0) {
            release();
        }
    }

    private final native void native_setup(Object weak_this);

    private final native void native_finalize();

    private native void native_release();

    private native void native_setTransformMatrix(float[] matrix);

    static final native void native_init();

}
