/*
 * Scales bitmaps, turns drawables into bitmaps, and masks a bitmap into a rounded rectangle with a
 * stroked border. drawRoundBitmap chains scaleBitmap and then roundCornerWithBorder, recycles the
 * intermediate bitmaps it creates, and paints the result onto the caller's canvas over a rounded
 * background fill. The one-argument drawableToBitmap reads the drawable's intrinsic size and
 * delegates to the sized variant.
 */
package com.rd.xpkuisdk.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapUtils {
	private static float defaultRadius = 10f;
	private static float defaultWidth = 10f;
	private static int defaultCount = 7;

	/**
	 * 边框图片
	 * 
	 * @param bitmap
	 * @param round
	 * @param borderWidth
	 * @param borderColor
	 * @return
	 */

	public static Bitmap roundCornerWithBorder(Bitmap bitmap, int round, int borderWidth,
			int borderColor) {
		// The output is a new ARGB_8888 bitmap of the same size, so its alpha channel can hold the
		// rounded mask while the caller's bitmap stays untouched.
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);
		final float roundPx = round;

		paint.setAntiAlias(true);
		paint.setColor(color);
		canvas.drawARGB(0, 0, 0, 0);
		// This filled rounded rectangle is the mask; with SRC_IN, set next, only its alpha
		// matters, so source pixels survive inside the rounded shape and the corners stay
		// transparent.
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		// A stroke is centred on the outline, so about half of borderWidth falls inside the bitmap
		// and half is clipped at the edges.
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(borderColor);
		paint.setStrokeWidth(borderWidth);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		return output;
	}

	/**
	 * 带边圆角图片
	 * 
	 * @param canvas
	 * @param width
	 * @param height
	 * @param src
	 * @param round
	 * @param borderWidth
	 * @param borderColor
	 * @param bgColor
	 */
	public static void drawRoundBitmap(Canvas canvas, int width, int height, Bitmap src, int round,
			int borderWidth, int borderColor, int bgColor) {
		// Bitmap.createBitmap can return the source object itself when nothing changes, so the
		// intermediate is recycled only when it is a new object; the caller's src is never
		// recycled here.
		Bitmap bitmap = scaleBitmap(src, width, height);
		Bitmap result = roundCornerWithBorder(bitmap, round, borderWidth, borderColor);
		if (bitmap != src) {
			bitmap.recycle();
		}
		bitmap = result;

		final Rect rect = new Rect(0, 0, width, height);
		final RectF rectF = new RectF(rect);
		final float roundPx = round;

		final Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(bgColor);
		// The background is filled in bgColor under the image, then alpha is forced to 0xff so the
		// image draws opaque whatever alpha bgColor carries.
		canvas.drawARGB(0, 0, 0, 0);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		paint.setAlpha(0xff);
		canvas.drawBitmap(bitmap, rect, rect, paint);
		// The rounded bitmap is owned by this method and released once its pixels are on the
		// caller's canvas.
		bitmap.recycle();
	}

	public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);

		boolean recycle = false;
		// A BitmapDrawable whose bitmap is already recycled cannot be drawn, so the fresh bitmap
		// is released and null is returned instead.
		if (drawable instanceof BitmapDrawable) {
			if (((BitmapDrawable) drawable).getBitmap().isRecycled()) {
				recycle = true;
				bitmap.recycle();
				bitmap = null;
			}
		}
		if (!recycle) {
			drawable.setBounds(0, 0, width, height);
			drawable.draw(canvas);
		}
		return bitmap;
	}

	/**
	 * Drawable转Bitmap方法
	 * 
	 * @param drawable
	 * @return
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		Bitmap bitmap = null;
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();
		// A drawable with no intrinsic size, such as a colour drawable reporting -1, yields null.
		if (width > 0 && height > 0) {
			bitmap = drawableToBitmap(drawable, width, height);
		}
		return bitmap;
	}

	/**
	 * 图片缩放
	 * 
	 * @param target
	 * @param newWidth
	 * @param newHeight
	 * @return
	 */
	public static Bitmap scaleBitmap(Bitmap target, int newWidth, int newHeight) {
		int width = target.getWidth();
		int height = target.getHeight();
		Matrix matrix = new Matrix();
		// Example: a 200x100 target scaled to 100x100 gives factors 0.5 and 1.0; the trailing true
		// turns on filtering for smoother results.
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap bitmap = Bitmap.createBitmap(target, 0, 0, width, height, matrix, true);
		return bitmap;
	}
}
