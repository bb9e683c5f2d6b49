/*
 * Runs a GL thread that owns an EGL context and a SurfaceTexture, lets the subclass attach a
 * producer in setup(), then polls for new frames and passes them to the native side. Frame
 * callbacks arrive on another thread and only set frameAvailable under this thread's lock. The
 * loop checks and clears that flag every 5 ms.
 */
package com.rd.sc.base.capture;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import com.rd.sc.base.utils.NativeUtil;

public abstract class TextureThread extends Thread {
	protected int width;
	protected int height;
	protected boolean frameAvailable;
	protected SurfaceTexture surfaceTexture;

	public TextureThread(int width, int height) {
		this.surfaceTexture = null;
		this.width = width;
		this.height = height;
	}

	@Override
	public void run() {
		if (NativeUtil.initEglContext(width, height)) {
			// create texture
			int textureId[] = new int[1];
			GLES20.glGenTextures(1, textureId, 0);
			surfaceTexture = new SurfaceTexture(textureId[0]);
			surfaceTexture.setDefaultBufferSize(width, height);

			// Set before setup so the first pass updates the texture even if no frame callback has
			// fired yet.
			frameAvailable = true;
			if (setup()) {
				surfaceTexture
						.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {

							@Override
							public void onFrameAvailable(SurfaceTexture arg0) {
								synchronized (TextureThread.this) {
									frameAvailable = true;
								}
							}
						});

				boolean status = false;
				// The loop ends when updateTexImage throws or a feed returns above 1. Before
				// start-up, a feed result of 3 ends it. A result of 1 clears the frame, waits on
				// waitingVideoStart and then switches to feeding on every pass.
				while (true) {
					try {
						sleep(5);
					} catch (InterruptedException e) {
					}
					synchronized (this) {
						if (frameAvailable) {
							try {
								surfaceTexture.updateTexImage();
							} catch (Exception e) {
								e.printStackTrace();
								break;
							}
							frameAvailable = false;
							if (!status) {
								int ret = NativeUtil.feedVideoData();
								if (ret == 3) {
									break;
								} else if (ret == 1) {
									GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
									GLES20.glFlush();
									if (!NativeUtil.waitingVideoStart()) {
										return;
									}
									status = true;
								}
							}
						}

						if (status) {
							int ret = NativeUtil.feedVideoData();
							GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
							GLES20.glFlush();
							if (ret > 1) {
								break;
							}
						}
					}
				}
				// Reached only through a break; a false waitingVideoStart returns before this
				// line.
				surfaceTexture.release();
			}
		}
	}

	public abstract boolean setup();
}
