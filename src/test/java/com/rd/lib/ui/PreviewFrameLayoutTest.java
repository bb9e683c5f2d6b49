/*
 * Measures PreviewFrameLayout with an exact width and a chosen height mode, and checks that it
 * takes the largest size of its aspect ratio that fits.
 */
package com.rd.lib.ui;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreviewFrameLayoutTest {
	private final PreviewFrameLayout frame = new PreviewFrameLayout(RuntimeEnvironment.getApplication());

	/**
	 * The width is always exact; only the height mode varies.
	 */
	private void measure(int width, int height, int heightMode) {
		frame.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, heightMode));
	}

	@Test
	public void theFrameIsTheLargestBoxOfItsRatioInTheSpace() {
		frame.setAspectRatio(16d / 9);
		measure(1000, 1000, MeasureSpec.EXACTLY);
		assertEquals(1000, frame.getMeasuredWidth());
		// 1000 / (16/9) = 562.5, expected as 563, so the height is rounded to the nearest pixel.
		assertEquals(563, frame.getMeasuredHeight());

		frame.setAspectRatio(9d / 16);
		measure(1000, 1000, MeasureSpec.EXACTLY);
		// Here the height limits the size: 1000 × 9/16 = 562.5, again 563.
		assertEquals(563, frame.getMeasuredWidth());
		assertEquals(1000, frame.getMeasuredHeight());

		measure(1600, 0, MeasureSpec.UNSPECIFIED);
		// With no height limit the width decides: 1600 / (9/16) = 2844.4, giving 2844.
		assertEquals(2844, frame.getMeasuredHeight());
	}
}
