/*
 * Drives a native renderer from a GL view's callbacks through a small state machine kept in
 * renderState. The states are 1 after surface creation, 2 once a frame has passed, 3 when native
 * asks for re-initialisation, 4 when initialised and awaiting a reset, and 5 when rendering.
 * onDrawFrame advances at most one step per frame and keeps the view in continuous mode until
 * state 5 switches it to render-on-demand. postEventFromNative receives events with the weak
 * reference handed to native_setup: texture requests are answered at once, and other events go to
 * a Handler that moves the state back and requests frames.
 */
package com.rd.xpk.editor;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.rd.xpk.editor.util.Logger;
import com.rd.xpk.view.GL2ViewBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class SurfaceRenderer implements GL2ViewBase.Renderer {
    /**
     * Read by handleMessage and finalize: a zero value makes them drop events and skip
     * native_finalize.
     */
    private long m_lNativeContext; // accessed by native methods

    private static final native void native_init();

    private final native void native_setup(Object mediaplayerThis);

    private final native void native_finalize();

    private native void native_release();

    private final native void native_initRenderer(int renderMode, int width, int height);

    private final native void native_renderFrame();

    private final native void native_reset();

    private final native void native_viewDestroyed();

    static {
        // The native libraries, such as those NativeLoader.load loads, must already be loaded when
        // this class initialises, or this call throws UnsatisfiedLinkError.
        native_init();
    }

    private GL2ViewBase glView;
    /**
     * Textures created on native request are kept here until onSurfaceDestroyed releases them.
     */
    private ArrayList<ExSurfaceTexture> textures;

    public SurfaceRenderer(GL2ViewBase glView) {
        this.glView = glView;
        textures = new ArrayList<ExSurfaceTexture>();
        // initHandler also calls native_setup, so the native side gets its weak reference during
        // construction.
        initHandler();
    }

    /**
     * Written both by the renderer callbacks and by RenderHandler messages, hence volatile.
     */
    private volatile int renderState = 0;
    protected int surfaceWidth = 0;
    protected int surfaceHeight = 0;

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        renderState = 1;
        // Continuous mode keeps onDrawFrame coming so the state can step forward.
        glView.setRenderMode(RENDERMODE_CONTINUOUSLY);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        // A resize sends an initialised renderer (3 to 5) back to 2 so the next frame
        // re-initialises at the new size; for example 5 becomes 2, then initRenderer(0, 1080,
        // 1920) runs and the state goes to 4, then reset, then 5.
        if (renderState > 2)
            renderState = 2;
        glView.setRenderMode(RENDERMODE_CONTINUOUSLY);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        switch (renderState) {
            case 1:
                // The first frame after creation only advances the state.
                renderState = 2;
                break;
            case 2:
                // Stays in state 2 until a nonzero size has been reported.
                if (surfaceWidth != 0 && surfaceHeight != 0) {
                    native_initRenderer(0, surfaceWidth, surfaceHeight);
                    renderState = 4;
                }
                break;
            case 3:
                // Re-initialisation requested by native passes 1 rather than the 0 used for the
                // first initialisation.
                native_initRenderer(1, surfaceWidth, surfaceHeight);
                renderState = 4;
                break;
            case 4:
                // The lock stops RenderHandler from lowering the state between the check and the
                // write; if it was set to 3 meanwhile, it stays 3.
                synchronized (this) {
                    if (renderState == 4)
                        renderState = 5;
                }
                native_reset();
                break;
            case 5:
                // Once rendering, frames come only from requestRender calls such as
                // MSG_REQUEST_RENDER.
                glView.setRenderMode(RENDERMODE_WHEN_DIRTY);
                native_renderFrame();
                break;
        }
    }

    @Override
    public void onSurfaceDestroyed(GL10 gl) {
        // Textures are released before native is told the view is gone.
        releaseTextures();
        native_viewDestroyed();
    }

    public void release() {
        native_release();
    }

    protected void requestRender() {
        glView.requestRender();
    }

    /**
     * Returns the new texture for MSG_CREATE_SURFACE_TEXTURE and null otherwise, including when
     * the renderer has been collected; other events are handled later on the handler's looper.
     */
    private static Object postEventFromNative(Object mediaplayerRef, int what, int arg1, int arg2, Object obj) {
        SurfaceRenderer player = (SurfaceRenderer) ((WeakReference) mediaplayerRef).get();
        if (player == null)
            return null;

        // Answered synchronously on the calling thread because the caller needs the texture back.
        if (what == MSG_CREATE_SURFACE_TEXTURE) {
            return player.createTexture(arg1);
        } else if (player.handler != null) {
            Message message = player.handler.obtainMessage(what, arg1, arg2, obj);
            player.handler.sendMessage(message);
        }
        return null;
    }

    private ExSurfaceTexture createTexture(int texture) {
        ExSurfaceTexture surT = new ExSurfaceTexture(texture);
        textures.add(surT);
        return surT;
    }

    @SuppressLint("HandlerLeak")
    private class RenderHandler extends Handler {
        private SurfaceRenderer renderer;

        public RenderHandler(SurfaceRenderer player, Looper looper) {
            super(looper);
            renderer = player;
        }

        @Override
        public void handleMessage(Message msg) {
            // Events that arrive after the native context is cleared are dropped with a warning.
            if (renderer.m_lNativeContext == 0) {
                Logger.warn("EnhanceSurfaceRenderer", "mediaplayer went away with unhandled events");
                return;
            }
            switch (msg.what) {
                case MSG_REQUEST_RENDER:
                    renderer.requestRender();
                    break;
                case MSG_RENDERER_INIT:
                    synchronized (SurfaceRenderer.this) {
                        // Only lowers the state, so states 1 and 2 are left alone; the next frame
                        // then re-initialises in mode 1.
                        if (renderState > 3)
                            renderState = 3;
                    }
                    glView.setRenderMode(RENDERMODE_CONTINUOUSLY);
                    renderer.requestRender();
                    break;
                case MSG_RENDERER_RESET:
                    // Lowering to 4 makes the next frame run native_reset before rendering
                    // resumes.
                    if (renderState > 4)
                        renderState = 4;
                    glView.setRenderMode(RENDERMODE_CONTINUOUSLY);
                    renderer.requestRender();
                    break;
                default:
                    Logger.error("EnhanceSurfaceRenderer", "Unknown message type " + msg.what);
                    break;
            }
        }
    }

    private void releaseTextures() {
        for (ExSurfaceTexture texture : textures) {
            texture.release();
        }
        textures.clear();
    }

    private RenderHandler handler;

    /**
     * Prefers the constructing thread's looper, falls back to the main looper, and leaves handler
     * null only if neither exists, in which case non-texture events are dropped.
     */
    private void initHandler() {
        Looper looper;
        if ((looper = Looper.myLooper()) != null) {
            handler = new RenderHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            handler = new RenderHandler(this, looper);
        } else {
            handler = null;
        }
        // A weak reference, so native holding it does not keep this renderer reachable.
        native_setup(new WeakReference<SurfaceRenderer>(this));
    }

    @Override
    protected void finalize() {
        if (m_lNativeContext != 0)
            native_finalize();
    }

    // Render modes, and the message types posted from native code
    private static final int RENDERMODE_CONTINUOUSLY = 1;
    /**
     * Values passed to GL2ViewBase.setRenderMode.
     */
    private static final int RENDERMODE_WHEN_DIRTY = 0;
    private static final int MSG_REQUEST_RENDER = 1;
    private static final int MSG_CREATE_SURFACE_TEXTURE = 2;
    private static final int MSG_RENDERER_INIT = 3;
    private static final int MSG_RENDERER_RESET = 4;
}
