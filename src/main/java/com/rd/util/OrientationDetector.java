/*
 * Reduces raw sensor angles to quarter turns and forwards only changes.
 */
package com.rd.util;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Tells when the device is turned to another of the four orientations (0, 90, 180 or 270 degrees,
 * the nearest to the sensor's angle), while enabled.
 */
public class OrientationDetector extends OrientationEventListener {

	public interface Listener {
		void onOrientationChanged(int nOrientation);
	}

	private Listener listener;
	/**
	 * -1 matches no quarter, so the first known angle is always sent.
	 */
	private int last = -1;

	public OrientationDetector(Context context) {
		super(context);
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	@Override
	public void onOrientationChanged(int degrees) {
		if (degrees == ORIENTATION_UNKNOWN) {
			return;
		}
		// Nearest quarter, with 360 wrapping to 0: 44 gives 0, 45 gives 90, and 350 gives 395 / 90
		// = 4, then 4 % 4 = 0.
		int quarter = (degrees + 45) / 90 % 4 * 90;
		if (quarter != last) {
			last = quarter;
			if (listener != null) {
				listener.onOrientationChanged(quarter);
			}
		}
	}
}
