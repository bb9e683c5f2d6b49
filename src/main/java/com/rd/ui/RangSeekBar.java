package com.rd.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.rd.xpkuisdk.ui.RangeSeekBarBaidu;

public class RangSeekBar extends RangeSeekBarBaidu<Long> {

	public RangSeekBar(Long absoluteMinValuePrim,
			Long absoluteMaxValuePrim, Context context,
			int thumbColorNormal) throws IllegalArgumentException {
		super(absoluteMinValuePrim, absoluteMaxValuePrim, context);
		betweenColor = thumbColorNormal;
	}

	/**
	 * The XML constructor uses a fixed range of 0 to 10000 and a range colour (between the
	 * thumbs) of 0xFFB60000.
	 */
	public RangSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.init(0L, 10000L, context);
		betweenColor = Color.argb(0xFF, 0xB6, 0, 0);
	}
}
