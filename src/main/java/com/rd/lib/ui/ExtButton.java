/*
 * Adds three independent extras to Button: an optional drawable painted centred over the normal
 * drawing, a tap debounce in performClick, and Rotatable rotation by the opposite angle.
 */
package com.rd.lib.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's button: it can show an image centred over its background, ignore taps that come
 * too soon after the last one, and turn against the device to stay upright.
 */
public class ExtButton extends Button implements Rotatable {
	private Drawable image;
	/**
	 * 0, the default, turns the debounce off.
	 */
	private int repeatClickInterval;
	/**
	 * 0 means no tap accepted yet, so the first tap always passes.
	 */
	private long lastClickTime;

	public ExtButton(Context context) {
		super(context);
	}

	public ExtButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExtButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** 0 removes the image. */
	public void setImageResource(int resId) {
		image = resId == 0 ? null : getResources().getDrawable(resId);
		invalidate();
	}

	/** Taps within this many milliseconds of the last accepted one do nothing. */
	public void setRepeatClickIntervalTime(int millis) {
		repeatClickInterval = millis;
	}

	@Override
	public boolean performClick() {
		// elapsedRealtime does not jump when the wall clock is changed.
		long now = SystemClock.elapsedRealtime();
		// With interval 500, a tap 300 ms after the last accepted one returns false and leaves
		// lastClickTime alone, so the window counts from accepted taps only.
		if (repeatClickInterval > 0 && lastClickTime != 0 && now - lastClickTime < repeatClickInterval) {
			return false;
		}
		lastClickTime = now;
		return super.performClick();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (image != null) {
			// Uses the intrinsic size, or the view's size when the drawable has none, capped at
			// the view: a 200 px image in a 120 px button draws at 120.
			int w = Math.min(image.getIntrinsicWidth() > 0 ? image.getIntrinsicWidth() : getWidth(), getWidth());
			int h = Math.min(image.getIntrinsicHeight() > 0 ? image.getIntrinsicHeight() : getHeight(), getHeight());
			int left = (getWidth() - w) / 2;
			int top = (getHeight() - h) / 2;
			// Bounds are reset on every draw because the view's size may have changed.
			image.setBounds(left, top, left + w, top + h);
			image.draw(canvas);
		}
	}

	@Override
	public void setOrientation(int degrees) {
		// Rotating by -degrees cancels the device's turn.
		setRotation(-degrees);
	}
}
