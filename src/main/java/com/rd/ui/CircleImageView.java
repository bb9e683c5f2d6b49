/*
 * An ImageView that draws its drawable as a round image with a border and a background color
 * through BitmapUtils. When there is no drawable, it falls back to normal ImageView drawing.
 */
package com.rd.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.rd.util.BitmapUtils;

public class CircleImageView extends ImageView {
	private int radius=40;
	private int borderWeight=3;
	private int bgColor=Color.GRAY;
	private int borderColor=Color.TRANSPARENT;
	/**
	 * Field initializers run in order, so these start as TRANSPARENT and GRAY. The color setters
	 * keep them equal to the base colors, and onDraw reads only these.
	 */
	private int borderColorCurrent=borderColor;
	private int bgColorCurrent=bgColor;

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		final Drawable drawable=this.getDrawable();
		if(drawable==null){
			super.onDraw(canvas);
			return;
		}
		// Any exception while converting or drawing is caught, and the frame is left without the
		// image.
		try {			
			final Bitmap bm=BitmapUtils.drawableToBitmapIntrinsic(drawable);
			if(bm!=null){
				final int w=this.getWidth();
				final int h=this.getHeight();
				 // Half the view width is passed as the radius argument, e.g. 120 for a
				 // 240-pixel-wide view.
				 BitmapUtils.drawRoundedBitmap(canvas, w, h, bm, w/2, borderWeight, borderColorCurrent, bgColorCurrent);
				 // The bitmap is recycled right after drawing and is not used past this call.
				 bm.recycle();
			}
		} catch (Exception e) {
		}
	}
	
	public int getRadius() {
		return radius;
	}
	public void setRadius(int radius) {
		this.radius = radius;
	}
	public int getBorderWeight() {
		return borderWeight;
	}
	public void setBorderWeight(int borderWeight) {
		this.borderWeight = borderWeight;
	}
	public int getBorderColor() {
		return borderColor;
	}
	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
		borderColorCurrent=borderColor;
	}
	public int getBgColor() {
		return bgColor;
	}
	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
		bgColorCurrent=bgColor;
	}
}
