/*
 * Shows a dimmed frame with a loading image in a square window across the middle. When the layout
 * changes, onLayout splits the height into a top band, a square the width of the view, and a
 * bottom band. onDraw fills the two bands with a translucent black paint and draws the loading
 * drawable stretched to the square.
 */
package com.rd.xpkuisdk.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.rd.xpkuisdk.XpkResources;

public class CamareHolderView extends View {

	private Paint fillPaint = new Paint();
	private Rect topRect = new Rect();
	private Rect bottomRect = new Rect();
	private Rect imageRect = new Rect();
	private Drawable loadingDrawable;

	public CamareHolderView(Context context, AttributeSet attrs) {
		super(context, attrs);

		loadingDrawable = getResources().getDrawable(
				XpkResources.XpkDrawable.camare_loading);
		fillPaint.setAntiAlias(true);
		fillPaint.setColor(getResources().getColor(
				XpkResources.XpkColor.transparent_black));
	}
	

	@Override
    protected void onDraw(Canvas canvas) {
		
		super.onDraw(canvas);
		
		// Turns on anti-aliasing and bitmap filtering for everything drawn on this canvas,
		// including the scaled drawable.
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		
        canvas.drawRect(topRect, fillPaint);
        // Bounds are set on every draw because the drawable only knows the square worked out in
        // onLayout.
        loadingDrawable.setBounds(imageRect);
        loadingDrawable.draw(canvas);
        canvas.drawRect(bottomRect, fillPaint);
    }

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {

		super.onLayout(changed, left, top, right, bottom);
		
		// The rectangles are only recomputed when the bounds change; otherwise the previous split
		// is kept.
		if(changed)
		{
			int width = getWidth();
			int height = getHeight();
			
			// Example 100x160: ch=30, top band 0..30, square 30..130, bottom band 130..160. If the
			// view is wider than tall, ch is negative and the bands overlap the square.
			int ch = (height - width) / 2;
			topRect.set(0, 0, width, ch);
			imageRect.set(0, topRect.bottom, width, height - ch);
			bottomRect.set(0, imageRect.bottom, width, height);
			
		}
		

	}

}
