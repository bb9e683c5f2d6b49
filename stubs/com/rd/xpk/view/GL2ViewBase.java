/*
 * Stand-in for the editor engine's renderer view (com.rd.xpk.view.GL2ViewBase, outside code that
 * can't be had): the platform's GLSurfaceView with an OpenGL ES 2 context. A subclass makes its
 * renderer in createRenderer() (called from the constructor) and hands it to setRenderer; the
 * renderer is also told, on the GL thread, when the surface goes away.
 */
package com.rd.xpk.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import javax.microedition.khronos.opengles.GL10;

public abstract class GL2ViewBase extends GLSurfaceView {
	public interface Renderer extends GLSurfaceView.Renderer {
		void onSurfaceDestroyed(GL10 gl);
	}

	private Renderer renderer;

	public GL2ViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setEGLContextClientVersion(2);
		createRenderer();
	}

	protected abstract void createRenderer();

	public void setRenderer(Renderer renderer) {
		this.renderer = renderer;
		super.setRenderer(renderer);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (renderer != null) {
			queueEvent(new Runnable() {
				@Override
				public void run() {
					renderer.onSurfaceDestroyed(null);
				}
			});
		}
		super.surfaceDestroyed(holder);
	}
}
