/*
 * Draws its drawable as a circle. On each draw the drawable is turned into a bitmap, which
 * BitmapUtils.drawRoundBitmap paints with a radius of half the view width, plus a border of
 * borderWeight in the border color over a background color. Without a drawable it falls back to
 * normal ImageView drawing.
 */
package com.rd.xpkuisdk.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.rd.xpkuisdk.util.BitmapUtils;

/**
 * 圆形imageView
 * */
public class CircleImageView extends ImageView {

	private int radius = 40;
	private int borderWeight = 3;
	private int bgColor = Color.GRAY;// 背景颜色
	private int borderColor = 0;// 边框颜色
	/**
	 * The values passed to drawing are these copies; each setter updates both the public value and
	 * its copy.
	 */
	private int borderColorDrawn = borderColor;
	private int bgColorDrawn = bgColor;

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		Drawable drawable = this.getDrawable();
		// With no drawable there is nothing to crop, so the stock ImageView drawing runs instead.
		if (drawable == null) {
			super.onDraw(canvas);
			return;
		}
		try {
			// Conversion happens on every frame; if it yields null, nothing is drawn at all.
			Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
			if (bitmap == null) {
				return;
			}

			int width = getWidth();
			int height = getHeight();
			directDraw(width, height, bitmap, canvas);// 画图
			// The bitmap is recycled straight after drawing, so the next frame converts the
			// drawable again. Any exception while converting or drawing leaves this frame empty.
			bitmap.recycle();
			bitmap = null;

		} catch (Exception e) {
		}

	}

	/**
	 * 以宽度一半为半径绘制圆形图片
	 */
	private void directDraw(int width, int height, Bitmap bitmap, Canvas canvas) {
		// Only width is used for the radius, so in a view taller than wide the circle fits the
		// width.
		BitmapUtils.drawRoundBitmap(canvas, width, height, bitmap, width / 2,
				borderWeight, borderColorDrawn, bgColorDrawn);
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

		// Setters do not call invalidate; the new color shows on the next redraw.
		this.borderColor = borderColor;
		this.borderColorDrawn = borderColor;
	}

	public int getBgColor() {
		return bgColor;
	}

	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
		this.bgColorDrawn = bgColor;
	}

}
