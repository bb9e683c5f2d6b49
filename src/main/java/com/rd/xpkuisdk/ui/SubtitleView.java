/*
 * Keeps a subtitle's state (centre, rotation, disf, text, colours, font and style picture) and
 * renders it through drawSubtitle, which onDraw and save share, so the screen and the saved PNG
 * match. box derives the unturned frame from the picture or the measured text. Drawing and hit
 * tests turn around center, and touches are turned back by unturned before testing. A touch
 * chooses one mode at down, then moves, turns and sizes, deletes or clicks. When animated, onDraw
 * picks the frame due at the current time and asks for another draw 40 ms later.
 */
package com.rd.xpkuisdk.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.rd.xpkuisdk.model.FilterInfo;
import com.rd.xpkuisdk.model.StyleInfo2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * One subtitle over the preview, as large as the preview: the style's picture with the text in
 * the style's text area (the whole box without a picture), at a centre, scaled by disf and turned
 * by the rotation around the centre. With controls on it shows its box, a delete mark at the
 * top left and a turn-and-size handle at the bottom right: dragging the box moves it, dragging
 * the handle turns and sizes it, a tap on the box reports a click. save writes it, controls
 * left out, as a PNG of the preview's size: the effect image the engine lays over the video.
 */
public class SubtitleView extends View {
    public interface ClickListener {
        void onClick(SubtitleView v);
    }

    public interface DeleteListener {
        void onDelete(SubtitleView v);
    }

    /**
     * The touch mode is chosen once on down and kept for the whole gesture.
     */
    private static final int NONE = 0, MOVE = 1, TURN = 2, DELETE = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The preview's size: it sets both this view's bounds and the size of the saved PNG.
     */
    private final Point size;
    private final float density;
    /**
     * The distance a finger must travel before a press counts as a drag rather than a tap.
     */
    private final int touchSlop;
    private Point center;
    private float rotation, disf;
    private String text, ttf;
    private int textColor, fontSize, shadowColor;
    private Typeface typeface;
    private StyleInfo2 style;
    private Bitmap picture;
    /**
     * pictureFrame is the index of the decoded frame, or -1 when none is. roundMs is the length of
     * one animation cycle.
     */
    private int pictureFrame = -1, roundMs;
    private long startedAt;
    private boolean animate, control;
    private ClickListener clickListener;
    private DeleteListener delListener;
    private int touchMode;
    /**
     * Captured on down, so every move is computed from the gesture's start and not added up step
     * by step.
     */
    private float downX, downY, downAngle, downDisf, downDistance, downRotation;
    private Point downCenter;
    private boolean moved;

    public SubtitleView(Context context, float rotation, String text, int textColor, String ttf, float disf, Point size,
                        Point center, int fontSize, int shadowColor, StyleInfo2 style, String imagePath) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.rotation = rotation;
        this.text = text;
        this.textColor = textColor;
        this.disf = disf;
        this.size = size;
        this.center = center;
        this.fontSize = fontSize;
        this.shadowColor = shadowColor;
        this.style = style;
        setTTFLocal(ttf);
        if (!TextUtils.isEmpty(imagePath)) {
            picture = BitmapFactory.decodeFile(imagePath);
            // The decoded file counts as frame 0, so showFrame(0) keeps it; setImageStyle resets
            // the index to -1 to force a fresh decode.
            pictureFrame = 0;
        }
        // Gives the view its preview-size bounds right away, without waiting for a parent's layout
        // pass.
        layout(0, 0, size.x, size.y);
    }

    /** Takes the style's pictures; animate shows its frames in turn, a round as long as the style's (or duration). */
    public void applyStyle(boolean animate, StyleInfo2 style, int duration, boolean restart) {
        setImageStyle(style);
        // Animation needs more than one frame; a single frame is simply shown still.
        this.animate = animate && style.frames.size() > 1;
        // At least 1 ms, since onDraw takes the elapsed time modulo this: rangeLength 0 with
        // duration 0 gives 1.
        roundMs = style.rangeLength > 0 ? style.rangeLength : Math.max(duration, 1);
        if (restart) {
            // Without restart the earlier start time stays, so the cycle continues where it was.
            startedAt = SystemClock.uptimeMillis();
        }
    }

    /** Takes the style's first picture and text area. */
    public void setImageStyle(StyleInfo2 style) {
        this.style = style;
        // Animation is switched off here, and applyStyle turns it back on after this call.
        animate = false;
        pictureFrame = -1;
        showFrame(0);
    }

    private void showFrame(int index) {
        // Decoding is skipped when the frame is already shown or the index is out of range. The
        // old bitmap is recycled only once its replacement is in place.
        if (index != pictureFrame && index < style.frames.size()) {
            Bitmap old = picture;
            picture = BitmapFactory.decodeFile(style.frames.valueAt(index).picPath);
            pictureFrame = index;
            if (old != null) {
                old.recycle();
            }
        }
        invalidate();
    }

    public void setInputText(String text) {
        this.text = text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setInputTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return fontSize;
    }

    /** The font file; an empty or unreadable one leaves the default font. */
    public void setTTFLocal(String ttf) {
        this.ttf = ttf;
        typeface = null;
        // Only an existing regular file is tried; a font that fails to load leaves typeface null,
        // which draws with the default.
        if (!TextUtils.isEmpty(ttf) && new File(ttf).isFile()) {
            try {
                typeface = Typeface.createFromFile(ttf);
            } catch (RuntimeException e) {
                typeface = null;
            }
        }
        invalidate();
    }

    public String getTTFlocal() {
        return ttf;
    }

    /** The colour of the text's outline; 0 draws none. */
    public void setShadowColor(int color) {
        shadowColor = color;
        invalidate();
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setDisf(float disf) {
        this.disf = disf;
        invalidate();
    }

    public float getDisf() {
        return disf;
    }

    public void setRotate(float rotation) {
        this.rotation = rotation;
        invalidate();
    }

    public float getRotateAngle() {
        return rotation;
    }

    public void setCenter(Point center) {
        this.center = center;
        invalidate();
    }

    public Point getCenter() {
        return center;
    }

    public void setControl(boolean control) {
        this.control = control;
        invalidate();
    }

    public void setOnClickListener(ClickListener listener) {
        clickListener = listener;
    }

    public void setDelListener(DeleteListener listener) {
        delListener = listener;
    }

    /** Writes the subtitle, without controls, as a PNG as large as the preview. */
    public void save(String path) {
        // A blank, transparent canvas of the preview's size, so the subtitle lands where it
        // appears on screen.
        Bitmap bitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
        drawSubtitle(new Canvas(bitmap));
        try {
            FileOutputStream out = new FileOutputStream(path);
            try {
                // PNG keeps transparency, so only the subtitle covers the video; the quality value
                // is ignored for PNG.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // A write failure is only printed; the caller gets no signal, and the bitmap is still
            // recycled.
            e.printStackTrace();
        }
        bitmap.recycle();
    }

    public void recycle() {
        if (picture != null) {
            picture.recycle();
            picture = null;
        }
        // Clearing the frame index makes a later showFrame decode again.
        pictureFrame = -1;
        animate = false;
    }

    /** The box, unturned, around the centre: the picture's size, or the text's, times disf. */
    private RectF box() {
        float w, h;
        if (picture != null) {
            w = picture.getWidth() * disf;
            h = picture.getHeight() * disf;
        } else {
            // Without a picture, the box is the text's width at the scaled size plus 16 dp, and
            // 1.4 times that size high. Example: fontSize 20, disf 1.5 gives 30 px text, 42 px
            // high.
            setTextPaint(fontSize * disf);
            w = (TextUtils.isEmpty(text) ? 0 : paint.measureText(text)) + 16 * density;
            h = fontSize * disf * 1.4f;
        }
        return new RectF(center.x - w / 2, center.y - h / 2, center.x + w / 2, center.y + h / 2);
    }

    private void setTextPaint(float textSize) {
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private void drawSubtitle(Canvas canvas) {
        RectF box = box();
        canvas.save();
        // Everything up to restore is drawn in the box's frame, turned around the centre.
        canvas.rotate(rotation, center.x, center.y);
        RectF area = new RectF(box);
        if (picture != null && !picture.isRecycled()) {
            canvas.drawBitmap(picture, null, box, null);
            // Filter start and end values are fractions of the box that bound the text area.
            // Example: box (0,0)–(200,100), start {0.1,0.2}, end {0.9,0.8} gives area
            // (20,20)–(180,80).
            FilterInfo info = style == null ? null : style.getFilterInfo();
            if (info != null) {
                float[] s = info.getStartValues(), e = info.getEndValues();
                area.set(box.left + box.width() * s[0], box.top + box.height() * s[1],
                        box.left + box.width() * e[0], box.top + box.height() * e[1]);
            }
        }
        if (!TextUtils.isEmpty(text)) {
            setTextPaint(fontSize * disf);
            float width = paint.measureText(text);
            // Text wider than the area shrinks in proportion: 300 px wide at size 30 in a 160 px
            // area drops to size 16.
            if (width > area.width() && width > 0) {
                paint.setTextSize(paint.getTextSize() * area.width() / width);
            }
            // The baseline is set so the glyphs' vertical middle sits at the area's centre; ascent
            // is negative, so this moves down.
            float y = area.centerY() - (paint.ascent() + paint.descent()) / 2;
            // The outline is stroked first, so the filled text is drawn over it.
            if (shadowColor != 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(3 * density);
                paint.setColor(shadowColor);
                canvas.drawText(text, area.centerX(), y, paint);
                // Set back to FILL so the text fill and later fills are not stroked.
                paint.setStyle(Paint.Style.FILL);
            }
            paint.setColor(textColor);
            canvas.drawText(text, area.centerX(), y, paint);
        }
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animate) {
            // Time elapsed in the current cycle. The loop keeps the last frame whose key is <= t:
            // keys 0, 200, 400 with t 250 give frame 1.
            long t = (SystemClock.uptimeMillis() - startedAt) % roundMs;
            int index = 0;
            while (index + 1 < style.frames.size() && style.frames.keyAt(index + 1) <= t) {
                index++;
            }
            showFrame(index);
            // Keeps redrawing every 40 ms, about 25 frames a second, for as long as animate is on.
            postInvalidateDelayed(40);
        }
        drawSubtitle(canvas);
        if (control) {
            // The controls are drawn in the same turned frame, so the marks sit on the box's
            // corners.
            RectF box = box();
            float r = 10 * density;
            canvas.save();
            canvas.rotate(rotation, center.x, center.y);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(Color.WHITE);
            canvas.drawRect(box, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            canvas.drawCircle(box.left, box.top, r, paint);
            paint.setColor(Color.BLUE);
            canvas.drawCircle(box.right, box.bottom, r, paint);
            canvas.restore();
        }
    }

    /** The point, turned back around the centre into the box's frame. */
    private float[] unturned(float x, float y) {
        // Turns the point by -rotation about the centre. Example: rotation 90, centre (100,100),
        // touch (100,150) gives (150,100), the spot that canvas.rotate(90) draws at (100,150).
        double a = Math.toRadians(-rotation), dx = x - center.x, dy = y - center.y;
        return new float[]{(float) (center.x + dx * Math.cos(a) - dy * Math.sin(a)),
                (float) (center.y + dx * Math.sin(a) + dy * Math.cos(a))};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] p = unturned(x, y);
                RectF box = box();
                // Handle hit radius is 16 dp, larger than the 10 dp circle drawn, so handles are
                // easier to hit.
                float r = 16 * density;
                touchMode = NONE;
                // Delete is tested first, then turn, then the box. The handles answer only with
                // controls on, but the box can be dragged either way.
                if (control && Math.hypot(p[0] - box.left, p[1] - box.top) <= r) {
                    touchMode = DELETE;
                } else if (control && Math.hypot(p[0] - box.right, p[1] - box.bottom) <= r) {
                    touchMode = TURN;
                } else if (box.contains(p[0], p[1])) {
                    touchMode = MOVE;
                }
                downX = x;
                downY = y;
                downCenter = new Point(center);
                downRotation = rotation;
                downDisf = disf;
                // The finger's angle and distance from the centre at down; the distance is at
                // least 1 because moves divide by it.
                downAngle = (float) Math.toDegrees(Math.atan2(y - center.y, x - center.x));
                downDistance = (float) Math.max(Math.hypot(x - center.x, y - center.y), 1);
                moved = false;
                // Refusing the down gives up the whole gesture, so touches outside the box reach
                // views beneath.
                return touchMode != NONE;
            case MotionEvent.ACTION_MOVE:
                // Once the finger passes the slop, the gesture counts as moved until it ends.
                moved |= Math.hypot(x - downX, y - downY) > touchSlop;
                if (touchMode == MOVE && moved) {
                    // The centre moves by the total offset since down, as a new Point.
                    setCenter(new Point(downCenter.x + (int) (x - downX), downCenter.y + (int) (y - downY)));
                } else if (touchMode == TURN) {
                    // The rotation changes by the angle the finger has swept around the centre,
                    // and disf by the ratio of distances: down at 50 px, now 75 px, disf 1 becomes
                    // 1.5. setDisf redraws for both.
                    rotation = downRotation + (float) Math.toDegrees(Math.atan2(y - center.y, x - center.x)) - downAngle;
                    setDisf(downDisf * (float) Math.hypot(x - center.x, y - center.y) / downDistance);
                }
                return touchMode != NONE;
            case MotionEvent.ACTION_UP:
                // Delete fires on release, wherever the finger lifts, as long as the press began
                // on the delete mark.
                if (touchMode == DELETE && delListener != null) {
                    delListener.onDelete(this);
                } else if (touchMode == MOVE && !moved && clickListener != null) {
                    clickListener.onClick(this);
                }
                touchMode = NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                touchMode = NONE;
                return true;
        }
        return false;
    }
}
