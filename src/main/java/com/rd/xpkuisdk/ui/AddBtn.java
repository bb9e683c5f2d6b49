/*
 * Draws a square-cornered outline the size of the view with a plus sign centred inside it. The
 * constructor sets up one stroke paint for the outline and one fill paint for the cross, both in
 * the same color; onDraw then paints the outline and two bars.
 */
package com.rd.xpkuisdk.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.rd.xpkuisdk.XpkResources;

/**
 * 带边框的加号按钮View
 */
public class AddBtn extends View {

	private Paint fillPaint = new Paint();
	private Paint strokePaint = new Paint();
	private int borderWidth = 2;
	/**
	 * Fixed pixel sizes for the cross. They are not scaled by screen density, so the cross has the
	 * same pixel size at any density.
	 */
	private int crossThickness = 6;
	private int crossInset = 20;

	public AddBtn(Context context) {
		this(context, null);
	}

	public AddBtn(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AddBtn(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		fillPaint.setColor(getResources().getColor(XpkResources.XpkColor.border_no_checked));
		fillPaint.setAntiAlias(true);

		// Replaces the default of 2 with a resource dimension, so the outline thickness follows
		// the theme.
		borderWidth = getResources().getDimensionPixelSize(
				XpkResources.XpkDimen.borderline_width2);
		strokePaint.setColor(getResources()
				.getColor(XpkResources.XpkColor.border_no_checked));
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(borderWidth);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// A STROKE paint is centred on the rectangle's edges, so the half of the border lying
		// outside 0..width/height is clipped.
		Rect rect = new Rect(0, 0, getWidth(), getHeight());
		canvas.drawRect(rect, strokePaint);

		// Horizontal bar, inset crossInset on each side. Example for 100x100: left 20, right 80,
		// top 50-3=47, bottom 53.
		canvas.drawRect(
				new Rect(crossInset, getHeight() / 2 - crossThickness / 2,
						getWidth() - crossInset, getHeight() / 2 + crossThickness
								/ 2), fillPaint);

		// Vertical bar, the same shape turned; for 100x100 it spans x 47..53 and y 20..80.
		canvas.drawRect(
				new Rect(getWidth() / 2 - crossThickness / 2, crossInset,
						getWidth() / 2 + crossThickness / 2, getHeight()
								- crossInset), fillPaint);

	}


}
