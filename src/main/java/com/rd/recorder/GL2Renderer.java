/*
 * Drives the camera preview on the GL thread through a native renderer. onSurfaceCreated creates
 * the camera texture and its SurfaceTexture and loads filter data from the "filter" assets.
 * onSurfaceChanged and updatePreviewSize record sizes and push renderState back to 2, and
 * onDrawFrame then builds a native configuration before rendering each camera frame. A frame goes
 * either through the external texture processor or through the native preview path, which also
 * draws a custom frame bitmap fetched on a Handler. Preview sizes are guarded by lock, while
 * drawing and custom-frame updates share the renderer's monitor.
 */
package com.rd.recorder;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.rd.xpk.editor.util.Logger;
import com.rd.recorder.config.PreviewConfig;
import com.rd.recorder.gl.view.GlRenderListener;
import com.rd.recorder.log.RecorderLog;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

class GL2Renderer implements GlRenderListener {
	private static String TAG = "GL2Renderer";
	@Override
	public void onRenderStart(GL10 gl10) {
	};

	@Override
	public void onRenderStop(GL10 gl10) {
	}

	private RecorderEngine recorder;
	private int surfaceWidth;
	private int surfaceHeight;
	private int textureId;
	private int previewWidth;
	private int previewHeight;
	private int configHandle;
	private boolean facingFront;
	// 1: 已创建纹理, 2: 等待配置, 3: 正常渲染
	private int renderState;
	private int m_nNativeHandle;
	private int[] previewBuffer;
	private BitmapSource frameSource;
	private long lastBitmapTime;

	private final float[] transformMatrix = new float[16];
	private SurfaceTexture surfaceTexture;

	public GL2Renderer(RecorderEngine recorder) {
		this.recorder = recorder;
		// Field initializers run before this body, so eglConfigAttribs is already filled. With
		// preview data enabled the buffer starts as that two-element array, and getPreviewTexture
		// returns its first element until setPreviewData replaces it.
		this.previewBuffer = RecorderSettings.isPreviewDataEnabled() ? eglConfigAttribs : null;
	}

	private native int initilizeFilter(int nIndex, byte[] shader);

	private native int initilize();

	private native int renderTexture(int texId, float[] matrix, int type,
			int[] data, int port);

	private native int initilizeConfiguration(int[] data, int port);

	private native int renderPreivewData(int[] data, float[] matrix, int port);

	private native void setFacingFrontCamera(boolean yes, int port);

	private native void release();

	private final int[] eglConfigAttribs = new int[] { 0, 259 };
	private final int[] eglNumConfigs = new int[1];
	private int skipFrames;
	public boolean paused;

	public void setPreviewData(int[] data) {
		this.previewBuffer = data;
	}

	public int getPreviewTexture() {
		return previewBuffer != null ? previewBuffer[0] : 0;
	}

	public SurfaceTexture getSurfaceTexture() {
		return surfaceTexture;
	}

	public void setCameraFacingFront(boolean facingIsFront) {
		RecorderLog.log("setCameraIsFacingFront-》" + facingIsFront);
		this.facingFront = facingIsFront;
		setFacingFrontCamera(facingFront, recorder.getRotation());
	}

	private void notifyCallback(int state) {
		recorder.getRenderCallback().onRenderState(state);
	}

	void requestFrameReset() {
		resetFrameSkip(0);
	}

	public void invalidatePreviewSize() {
		synchronized (this) {
			previewWidth = previewHeight = -1;
		}
	}

	private void checkLowEndGpu() {
		PreviewConfig cfg = recorder.getPreviewConfig();
		// Only previews wider or taller than 640 are checked. For "Mali-T760" the digits after the
		// first "T" give 760, and for "Mali-400 MP" the text between "-" and "MP" trims to 400.
		// Both are under 800, so low performance is set on the UI thread.
		if (cfg.getWidth() > 640 || cfg.getHeight() > 640) {
			String gl_vision = GLES20.glGetString(GLES20.GL_RENDERER);
			if (!TextUtils.isEmpty(gl_vision) && gl_vision.contains("Mali-")) {
				String head = "";
				if (gl_vision.contains("T")) {
					head = gl_vision.substring(
							gl_vision.indexOf("T") + 1, gl_vision.length());
				} else if (gl_vision.contains("MP")) {
					head = gl_vision.substring(gl_vision.indexOf("-") + 1,
							gl_vision.indexOf("MP"));
				}
				if (!TextUtils.isEmpty(head)) {
					int prefix = Integer.parseInt(head.trim());
					if (prefix < 800) {// 太差劲
						recorder.uiHandler.post(new Runnable() {
							@Override
							public void run() {
								RecorderSettings.setLowPerformance(true);
							}
						});
					}
				}
			}
		}
	}

	@Override
	public void onSurfaceCreated(GL10 gl, final EGLConfig config) {
		if (RecorderSettings.gpuProcessing)
			checkLowEndGpu();

		recorder.glInitialized = true;
		// Native initilize returns the texture id that the SurfaceTexture wraps; filters load
		// after it, and the recorder gets the texture along with the current EGL context.
		textureId = initilize();
		surfaceTexture = new SurfaceTexture(textureId);
		renderState = 1;
		loadFilters();

		recorder.onSurfaceTextureCreated(surfaceTexture, EGL14.eglGetCurrentContext(),
				textureId);
		notifyCallback(1);

		recorder.onRendererReady();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		this.surfaceWidth = width;
		this.surfaceHeight = height;
        recorder.skipRendering = false;
        // Queued pending and preview tasks are cancelled and the preview task is posted once.
        // Pausing makes the next frame a skipped one, and updatePreviewSize drops the state to 2
        // so the native configuration is rebuilt for the new surface.
        recorder.uiHandler.removeCallbacks(recorder.pendingTask);
        recorder.uiHandler.removeCallbacks(recorder.previewTask);
        recorder.uiHandler.post(recorder.previewTask);
        setPaused(true);
		updatePreviewSize();
	}

	private Object lock = new Object();
	public void updatePreviewSize() {
		synchronized (lock) {
			PreviewConfig cfg = recorder.getPreviewConfig();
			int degress = recorder.getPreviewDegrees();
			// A running renderer (state 3) falls back to 2, so the next onDrawFrame reconfigures
			// with these sizes.
			if (renderState > 2) {
				renderState = 2;
			}
			// A 90 or 270 degree preview swaps the axes: a 1280x720 config at 90 degrees gives
			// previewWidth 720 and previewHeight 1280.
			if (degress % 180 != 0) {
				previewWidth = cfg.getHeight();
				previewHeight = cfg.getWidth();
			} else {
				previewWidth = cfg.getWidth();
				previewHeight = cfg.getHeight();
			}
			if (renderState >= 2) {
				renderState = 2;
			}
			notifyCallback(1);
		}
	}

	@Override
	public void onSurfaceDestroyed(GL10 gl) {
		recorder.uiHandler.obtainMessage(566).sendToTarget();
		// The frame listener is detached and the SurfaceTexture released before native release
		// runs.
		if (surfaceTexture != null) {
			surfaceTexture.setOnFrameAvailableListener(null);
			surfaceTexture.release();
			surfaceTexture = null;
		}
		notifyCallback(1);
		release();
	}

	public void setPaused(boolean enable) {
		paused = enable;
	}

	long lastFrameTime;

	public void resetFrameSkip(int framesToSkip) {
		skipFrames = 0;
	}

	private int pendingFrames = 0;
	private long renderStartTime = 0;
	private boolean frameRequested = false;
	private boolean firstFrame = true;
	private int[] defaultIndexes = new int[] { 11, 10 };

	@Override
	public void onDrawFrame(GL10 gl) {
	    lastFrameTime = System.currentTimeMillis();
	    switch (renderState) {
	    // State 1 only advances to 2, so the first frame after creation draws nothing.
	    case 1:
	        renderState = 2;
	        break;
	    case 2:
	        // Sizes are -1 after invalidatePreviewSize or 0 before onSurfaceChanged, which keeps
	        // the state at 2 until both surface and preview sizes are known. A configHandle of -1
	        // also leaves state 2, so the setup is retried on the next frame.
	        if (previewWidth > 0 && previewHeight > 0 && surfaceWidth > 0 && surfaceHeight > 0) {
	            synchronized (lock)
	            {
	                orientation = recorder.getRotation();
	                Logger.info(TAG, "Initialize range oritation:" + orientation + ",preview: " + previewWidth + "*" + previewHeight + "----" + surfaceWidth + "*" + surfaceHeight);
	                PreviewConfig cfg = new PreviewConfig();
	                cfg.setSurfaceSize(surfaceWidth, surfaceHeight);
	                cfg.setPreviewSize(previewWidth, previewHeight);
	                cfg.setFacingFront(facingFront);
	                configHandle = initilizeConfiguration(cfg.toArray(), orientation);
	                if (-1 != configHandle) {
	                    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
	                    renderState = 3;
	                }
	                recorder.skipRendering = false;
	                // With an external texture processor the first configured frame is drawn as a
	                // skipped frame.
	                if (RecorderSettings.gpuProcessing && null != RecorderSettings.getTextureProcessor()) {
	                    setPaused(true);
	                }
	            }
	        }
	        break;
	    case 3:
	        notifyCallback(0);
	        // This monitor is shared with the handler's custom-frame updates, so the native frame
	        // bitmap cannot change while a frame is drawn.
	        synchronized (this) {
	            // updateTexImage runs on every state-3 frame, skipped ones included, so each
	            // camera frame is consumed.
	            surfaceTexture.updateTexImage();
	            if (paused || recorder.skipRendering) {
	                renderFrameFace(null);
	                recorder.onSkipFrame();
	                // Clearing paused means each pause skips one frame; skipRendering stays set
	                // until onSurfaceChanged or configuration resets it.
	                setPaused(false);
	                GLES20.glFlush();
	                GLES20.glFinish();
	            } else {
	                surfaceTexture.getTransformMatrix(transformMatrix);
	                int tex = 0;
	                int tex1 = 0;
	                if (RecorderSettings.gpuProcessing && null != RecorderSettings.getTextureProcessor()) {
	                    // 先渲染相机纹理，交给外部处理后再渲染处理结果
	                    int tex2 = renderTexture(textureId, transformMatrix, 1, previewBuffer, RecorderSettings.getRenderMode());
	                    tex1 = RecorderSettings.getTextureProcessor().process(tex2, transformMatrix, 0);
	                    if (tex1 > 0 && tex1 != textureId) {
	                        tex = renderTexture(tex1, transformMatrix, 0, null, RecorderSettings.getRenderMode());
	                    }
	                } else {
	                    // Posts a fetch of the custom frame bitmap for later frames, then draws
	                    // recorder.frameBitmap and the preview data for this one.
	                    handler.post(bitmapFetcher);
	                    renderFrameFace(recorder.frameBitmap);
	                    tex = renderPreivewData(previewBuffer, transformMatrix, RecorderSettings.getRenderMode());
	                }
	                recorder.onFrameRendered(EGL14.eglGetCurrentContext(), surfaceTexture, tex, transformMatrix, previewBuffer, textureId, orientation, previewWidth, previewHeight, facingFront, tex);
	            }
	        }
	        break;
	    }
	}

	private int orientation = 0;

	private void loadFilters() {
		try {
			AssetManager loader = recorder.getResources().getAssets();
			String[] filters = loader.list("filter");
			if (null != filters && filters.length > 0) {
				boolean isFirst = true;
				// Names are split on "-" and the first part is parsed as the filter index, so
				// "3-xyz" gives index 3. A name without a numeric prefix throws before addFilter
				// and is skipped, so isFirst stays true until a file is accepted.
				for (int i = 0; i < filters.length; i++) {
					try {
						String item = filters[i];
						String[] s = item.split("-");
						if (null != s && s.length > 0) {
							String name = s[0];
							int index = Integer.parseInt(name);
							recorder.addFilter(index, isFirst);
							loadFilterFile(index, "filter/" + item);
							isFirst = false;
						}
					} catch (Exception e) {
					}
				}
			} else {
				recorder.onNoFilterAssets();
			}
		} catch (IOException e) {
		}
	}

	// 仅在读取过程中出现异常时返回 true
	private boolean loadFilterFile(int nIndex, String filePath) {
		// Returns false once the native call is reached, even when it reports failure; true means
		// the asset could not be read.
		boolean result = true;

		try {
			InputStream in = recorder.getResources().getAssets().open(filePath);
			// The whole asset is read with a single read sized by available().
			byte buffer[] = new byte[in.available()];
			in.read(buffer);
			in.close();

			int nRet = initilizeFilter(nIndex, buffer);
			if (nRet < 0) {
				Logger.error(TAG, "Initilize camera filter failed!");
			}
			result = false;
		} catch (Exception e) {

		}

		return result;
	}

	public native void renderOSD(Bitmap src, int x, int y);

	public native void renderFrameFace(Bitmap src);

	private class BitmapSourcedWatermarkRenderer implements Runnable {
		public BitmapSourcedWatermarkRenderer() {
		}

		@Override
		public void run() {
			if (null != frameSource) {
				// Runs on the handler's thread. A new bitmap recycles the previous one unless it
				// is the same object, then reaches native code through MSG_CUSTOM_FRAME; a null or
				// recycled bitmap, or no frameSource, clears the frame instead.
				long bitmapTime = System.currentTimeMillis();
				lastBitmapTime = bitmapTime;
				Bitmap bitmap = frameSource.getBitmap();
				if (null != bitmap && !bitmap.isRecycled()) {
					if (null != lastBitmap && lastBitmap != bitmap && !lastBitmap.isRecycled()) {
						lastBitmap.recycle();
					}
					handler.obtainMessage(MSG_CUSTOM_FRAME, bitmap).sendToTarget();
					lastBitmap = bitmap;

				} else
					handler.obtainMessage(MSG_CLEAR_FRAME).sendToTarget();
			} else {
				handler.obtainMessage(MSG_CLEAR_FRAME).sendToTarget();
			}
		}
	};
	private Runnable bitmapFetcher = new BitmapSourcedWatermarkRenderer();
	private Bitmap lastBitmap;

	public native void initilizeCustomFrameBmp(Bitmap bitmap);

	private boolean needsSetup = true;

	public boolean hasCustomFrame = false;

	private final int MSG_CUSTOM_FRAME = 0x38, MSG_CLEAR_FRAME = 0x39;
	/**
	 * Created in a field initializer, so it handles messages on the Looper of the thread that
	 * constructs the renderer.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_CUSTOM_FRAME:
				synchronized (GL2Renderer.this) {
					initilizeCustomFrameBmp((Bitmap) msg.obj);
					if (!hasCustomFrame)
						hasCustomFrame = true;
				}
				break;
			case MSG_CLEAR_FRAME:
				synchronized (GL2Renderer.this) {
					if (hasCustomFrame)
						hasCustomFrame = false;
					initilizeCustomFrameBmp(null);
				}
				break;
			}
			// onDrawFrame posts a fetch every frame, so pending fetches are removed after each
			// message to drop the backlog.
			handler.removeCallbacks(bitmapFetcher);
		}
	};

}
