/*
 * An ImageView that setOrientation rotates by the negative of the device angle, and that switches
 * between fit-centre and centre-crop scaling with one flag.
 */
package com.rd.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view that turns against the device to stay upright. */
public class RotateImageView extends ImageView implements Rotatable {
	public RotateImageView(Context context) {
		super(context);
	}

	public RotateImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Whole picture shown inside the view (true) or the view filled with its middle part (false). */
	public void setFitCenterSizeMode(boolean fitCenter) {
		setScaleType(fitCenter ? ScaleType.FIT_CENTER : ScaleType.CENTER_CROP);
	}

	@Override
	public void setOrientation(int degrees) {
		// The view turns about its pivot, so 90 degrees turns the picture by -90.
		setRotation(-degrees);
	}
}
