/*
 * Bitmap helpers for rounded and bordered, scaled, cropped and saved images, plus the path of the
 * picture a share shows. drawRoundedBitmap chains scaleBitmap and roundCornersWithBorder, then
 * draws the result over a background rounded rect. getIconPath saves the app icon through the same
 * writer that saveBitmap uses, which writes PNG or JPEG at quality 90.
 */
package com.rd.util;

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
import android.content.Context;
import android.graphics.BitmapFactory;

import com.rd.lib.storage.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils
{

    private static float defaultRadius = 10.0F;
    private static float defaultBorderWidth = 10.0F;
    private static int defaultPadding = 7;


    /**
     * Returns a new ARGB_8888 bitmap the same size as source and leaves source untouched. The
     * steps must run in this order: rounded mask, then image, then border.
     */
    public static Bitmap roundCornersWithBorder(Bitmap source, int cornerRadius, int borderWidth, int color)
    {

        // ARGB_8888 holds per-pixel alpha, which the transparent corners need.
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();

        Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
        RectF rectf = new RectF(rect);
        float rx = cornerRadius;
        float ry = rx;

        paint.setAntiAlias(true);
        paint.setColor(0xff424242);
        // Starts from fully transparent pixels, so everything outside the rounded rect keeps alpha
        // 0.
        canvas.drawARGB(0, 0, 0, 0);
        // This is the mask: the rounded rect is opaque inside and leaves the corners empty.
        canvas.drawRoundRect(rectf, rx, ry, paint);
        // With SRC_IN, source pixels land only where the rounded rect already put alpha, so the
        // corners stay transparent. Only the mask colour's alpha matters.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rect, rect, paint);
        // The stroke is centred on the bitmap edge, so roughly half of borderWidth is visible; a
        // width of 10 shows about 5 pixels.
        paint.setStyle(Paint.Style.STROKE);
        // The paint still holds SRC_IN, so the stroke shows only over pixels that already have
        // alpha, inside the rounded outline, and takes the alpha of those pixels.
        paint.setColor(color);
        paint.setStrokeWidth(borderWidth);
        canvas.drawRoundRect(rectf, rx, ry, paint);

        return output;
    }


    /**
     * Scales src to dstWidth x dstHeight, rounds it, and draws it over a bgColor rounded rect on
     * dst. The intermediate bitmaps are recycled here; src is not.
     */
    public static void drawRoundedBitmap(Canvas dst, int dstWidth, int dstHeight, Bitmap src,
                                         int radius, int borderWidth, int borderColor, int bgColor)
    {

        Bitmap scaledSrc = scaleBitmap(src, dstWidth, dstHeight);
        Bitmap scaledSrcRounded = roundCornersWithBorder(
                scaledSrc, radius, borderWidth, borderColor);
        // The scaled copy is freed as soon as the rounded copy exists, so only one intermediate
        // bitmap stays alive while drawing.
        scaledSrc.recycle();

        // final dst bitmap
        Rect rect = new Rect(0, 0, dstWidth, dstHeight);
        RectF rectf = new RectF(rect);
        float rx = radius;
        float ry = rx;
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        paint.setColor(bgColor);
        dst.drawARGB(0, 0, 0, 0);
        // The background shows through wherever the rounded image is fully or partly transparent,
        // such as its corners and anti-aliased edges.
        dst.drawRoundRect(rectf, rx, ry, paint);
        // Same rect for source and destination, because the rounded image is already dstWidth x
        // dstHeight. The paint still carries bgColor, and its alpha also applies to the bitmap
        // drawn with it.
        dst.drawBitmap(scaledSrcRounded, rect, rect, paint);

        scaledSrcRounded.recycle();
    }


    /**
     * Returns null when the drawable is a BitmapDrawable with a recycled bitmap, because drawing
     * it would throw. width and height must be positive for createBitmap. setBounds changes the
     * caller's drawable.
     */
    public static Bitmap drawableToBitmapSized(Drawable drawable, int width, int height)
    {
        // The bitmap is made before the check so the else branch can draw into it; on the recycled
        // path it is freed at once and null is returned.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (drawable instanceof BitmapDrawable
                && ((BitmapDrawable) drawable).getBitmap().isRecycled())
        {
            bitmap.recycle();
            bitmap = null;
        } else
        {
            // The drawable is stretched to fill the whole bitmap, whatever its own size.
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        return bitmap;
    }


    /**
     * Returns null when either intrinsic size is zero or negative, as reported by drawables with
     * no natural size.
     */
    public static Bitmap drawableToBitmapIntrinsic(Drawable drawable)
    {
        Bitmap bitmap = null;

        // A drawable with no natural size reports -1 here (the Drawable default, as a
        // ColorDrawable does), so such a drawable gives null.
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        if (intrinsicWidth > 0 && intrinsicHeight > 0)
        {
            bitmap = drawableToBitmapSized(drawable, intrinsicWidth, intrinsicHeight);
        }
        return bitmap;
    }


    /**
     * Scales each axis on its own and does not keep the aspect ratio. For example, 300x150 to
     * 150x150 gives sx 0.5 and sy 1.0.
     */
    public static Bitmap scaleBitmap(Bitmap src, int width, int height)
    {
        int bWidth = src.getWidth();
        int bHeight = src.getHeight();
        // Float division: a 640 wide source scaled to 320 gives 0.5, where integer division would
        // give 0.
        float sx = ((float) width / bWidth);
        float sy = ((float) height / bHeight);
        Matrix m = new Matrix();
        m.postScale(sx, sy); // 长和宽放大缩小的比例
        // The whole source is transformed by the matrix; filter true smooths the pixels while
        // scaling.
        return Bitmap.createBitmap(src, 0, 0, bWidth, bHeight, m, true);
    }

    /** The middle width x height part of the bitmap (the whole of a side that is shorter). */
    public static Bitmap cropBitmap(Bitmap src, int width, int height)
    {
        // A 400x300 source asked for 200x200 gives origin (100, 50); asked for 500x100 it gives w
        // 400, h 100, origin (0, 100).
        int w = Math.min(width, src.getWidth());
        int h = Math.min(height, src.getHeight());
        return Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
    }

    /** Writes a JPEG; returns the path, or null when it cannot be written. */
    public static String saveBitmap(Bitmap bitmap, String path)
    {
        return saveBitmap(bitmap, path, false);
    }

    /** Writes a PNG or a JPEG; returns the path, or null when it cannot be written. */
    public static String saveBitmap(Bitmap bitmap, String path, boolean png)
    {
        try {
            FileOutputStream out = new FileOutputStream(path);
            try {
                // Quality 90 matters only for JPEG, since PNG is lossless. When compress returns
                // false the result is null, though the file opened above already exists.
                return bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out) ? path : null;
            } finally {
                // The stream is closed on every path, including when compress throws.
                out.close();
            }
        } catch (IOException e) {
            // An IOException from opening, writing or closing all give null.
            return null;
        }
    }

    /** The picture a share shows: the image itself, or, where it is missing, the app's icon saved in the cache. */
    public static String getIconPath(Context context, String imagePath)
    {
        // A null path, a missing file or a folder all fall back to the icon.
        if (imagePath != null && new File(imagePath).isFile()) {
            return imagePath;
        }
        // getCachePath is joined without a separator, so it is expected to end with one.
        String iconPath = StorageUtils.getCachePath() + "share_icon.png";
        // The icon is saved once and reused after that; a failed decode or write gives null.
        if (!new File(iconPath).isFile()) {
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon);
            return icon == null ? null : saveBitmap(icon, iconPath, true);
        }
        return iconPath;
    }
}
