/*
 * Replaces both measure specs with EXACTLY sizes that keep width / height at aspectRatio before
 * FrameLayout measures its children; a ratio of 0 or less leaves the offered specs untouched.
 */
package com.rd.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that keeps width / height at the ratio it is given: the largest such box inside the
 * space offered, or, where the height is left open, the full width with the matching height.
 */
public class PreviewFrameLayout extends FrameLayout {
	private double aspectRatio;

	public PreviewFrameLayout(Context context) {
		super(context);
	}

	public PreviewFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAspectRatio(double ratio) {
		// Only a real change triggers a new layout pass.
		if (ratio != aspectRatio) {
			aspectRatio = ratio;
			requestLayout();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (aspectRatio > 0 && width > 0) {
			// Ratio 1.778 offered 1080 x 1920: 1080 < 1920 * 1.778, so height becomes 1080 / 1.778
			// + 0.5, which is 608, and the width stays 1080.
			if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || width < height * aspectRatio) {
				height = (int) (width / aspectRatio + 0.5);
			} else {
				width = (int) (height * aspectRatio + 0.5);
			}
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
