/*
 * A RelativeLayout whose setOrientation turns the whole layout, children included, by the negative
 * of the given angle, so 90 becomes -90.
 */
package com.rd.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A layout that turns against the device, with its children, to stay upright. */
public class RotateRelativeLayout extends RelativeLayout implements Rotatable {
	public RotateRelativeLayout(Context context) {
		super(context);
	}

	public RotateRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setOrientation(int degrees) {
		setRotation(-degrees);
	}
}
