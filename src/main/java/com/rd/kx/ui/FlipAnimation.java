/*
 * Rotates a view about its vertical axis, moving linearly from fromDegrees to toDegrees over the
 * run of the animation and holding the angle within -90 to 90 degrees. A Camera created in
 * initialize turns each frame's angle into a 3D perspective matrix. That matrix is then shifted so
 * the turn happens around centerX, centerY.
 */
package com.rd.kx.ui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {
	private Camera camera;
	private float centerX;
	private float centerY;
	private float fromDegrees;
	private float pivotX;
	private float pivotY;
	private float toDegrees;

	public FlipAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY, float centerX, float centerY) {
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.pivotX = pivotX;
		this.pivotY = pivotY;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		camera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation transformation) {
		float from = fromDegrees;
		// Example: going from 0 to 180 with interpolatedTime 0.5 gives 90, which lands in the
		// clamped branch below.
		float degrees = from + (toDegrees - from) * interpolatedTime;
		float centerX = this.centerX;
		float centerY = this.centerY;
		Matrix matrix = transformation.getMatrix();
		if (degrees <= -90.0F) {
			camera.save();
			camera.rotateY(-90F);
			camera.getMatrix(matrix);
			camera.restore();
		} else if (degrees >= 90F) {
			camera.save();
			camera.rotateY(90F);
			camera.getMatrix(matrix);
			camera.restore();
		} else {
			camera.save();
			// The z translation by centerX before the rotation and its reversal after it move the
			// rotation axis out along z by that distance.
			camera.translate(0.0F, 0.0F, centerX);
			camera.rotateY(degrees);
			camera.translate(0.0F, 0.0F, -centerX);
			camera.getMatrix(matrix);
			camera.restore();
		}
		// preTranslate moves the center point to the origin before the camera matrix applies, and
		// postTranslate moves it back, so the view turns about centerX, centerY and not its
		// top-left corner.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
}
