/*
 * Draws a horizontal seek bar over a numeric range with a min thumb, a max thumb and an optional
 * current-position thumb, and moves them by touch. All positions are kept as normalized doubles in
 * 0..1. normalizedToPixel and pixelToNormalized map them to view pixels inside a horizontal inset,
 * and normalizedToValue maps them to longs between absoluteMin and absoluteMax. Touch handling
 * picks a thumb on press, clamps and stores new normalized positions while moving, and reports
 * through the listener; each position setter refreshes the formatted time strings. onSizeChanged
 * must run before onDraw, because it creates the rectangles that drawing fills in.
 */
package com.rd.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.rd.lib.storage.AppContext;
import com.rd.thumbnail.NinePatchChunk;
import com.rd.util.TimeFormatter;
import com.landerix.lib.R;

/**
 * Widget that lets users select a minimum and maximum value on a given numerical range, with an optional thumb for the
 * current position.
 */
@SuppressLint("WrongCall")
public class ExtRangeSeekBar extends ImageView {
    /**
     * A callback listener for selecting min and max thumb.
     */
    public interface OnRangeSeekBarChangeListener {
        /**
         * Called on release or cancel with the selected min, max and current values, each
         * converted from its normalized position.
         */
        public void onRangeChanged(long left, long right, long current);

        /**
         * Called only when notifyWhileDragging is set, with the value of the thumb being moved; it
         * is posted to the view's message queue rather than called inside the touch event.
         */
        public void onThumbDragged(long current);

        /**
         * Receives the code from detectPressedThumb (0 none, 1 min, 2 max, 3 selection area);
         * returning false cancels the press and leaves the gesture unconsumed.
         */
        public boolean onThumbPressed(int pressedThumb);
    }

    /**
     * Area between the two thumbs in pixels; created in onSizeChanged with height thumbHeight and
     * given new left and right edges on every draw.
     */
    private RectF rangeRect;
    /**
     * Pixel box of the current-position thumb, created in onSizeChanged and repositioned in
     * onDraw.
     */
    private RectF progressRect;
    private boolean changeHandle;
    private View parentView;
    private int parentWidth;
    private int measuredHeight;
    private OnRangeSeekBarChangeListener listener;
    /**
     * These strings are rebuilt by updateTimeInfo whenever a normalized position or the absolute
     * range changes.
     */
    private String selectedMinTimeInfo;
    private String selectedMaxTimeInfo;
    private String selectedRangeTimeInfo;

    private String currentTimeInfo;
    private String durationTimeInfo;
    // Minimum normalized distance kept between the min and max thumbs
    private double minThumbDistance;

    /**
     * Absolute bounds that normalized 0 and 1 stand for; setAbsoluteRangeValues shifts both by the
     * same offset.
     */
    private long absoluteMin = 0;
    private long absoluteMax = 1;
    /**
     * Current position in 0..1. In range mode it stays between normalizedMin and normalizedMax;
     * otherwise it lies outside them (see setNormalizedCurrent).
     */
    private double normalizedCurrent = 0;

    private double normalizedMax = 1d;
    private double normalizedMin = 0d;
    private boolean notifyWhileDragging = false;
    private final Paint paint = new Paint();
    /**
     * Thumb being dragged: 0 none, 1 min, 2 max, 3 current-position thumb, which is moved by
     * touching the selection area.
     */
    private int pressedThumb = 0;

    /**
     * True keeps the span between the thumbs as the selection and dims the outside; false dims the
     * span and lets the current position move outside it.
     */
    private boolean rangeMode = true;

    // 当前时间滚动条控制
    private boolean showProgressThumb = false;

    private RectF backgroundRect;

    private final Bitmap pressThumbBitmap;
    private final Bitmap progressThumbBitmap;
    private final Bitmap rangeThumbBitmap;

    private final Bitmap rangeThumbUsBitmap; // thumb image used when not in range mode

    private float thumbHeight;
    private final float thumbWidth;
    private final float halfThumbWidth;
    /**
     * Horizontal inset at each end of the track in pixels; derived from the thumb width in the
     * constructor and replaceable through setPadding.
     */
    private float padding;

    /**
     * Progress thumb bitmap width enlarged by 20 percent, used as the drawn width of the
     * current-position thumb.
     */
    private final float scaledProgressThumbWidth;

    private float rangeThumbHeight;

    /**
     * Centers the scaled progress thumb within the range thumb width: an 80 px range thumb and a
     * 20 px progress thumb (scaled to 24) give (80 - 24) / 2 = 28.
     */
    private final float thumbOffset;

    private NinePatch rangeNinePatch;
    private NinePatch progressNinePatch;
    /**
     * Nine-patch padding of the range thumb image, read from its chunk. Its top and bottom insets
     * split the view into an upper selection band and a lower thumb band, which the hit tests and
     * drawing both use.
     */
    private Rect ninePatchPaddingRect;

    /**
     * Set only when resources were loaded; onMeasure uses it to skip sizing in the layout editor.
     */
    boolean initialized;

    /**
     * Loads the four thumb bitmaps and derives every size from the range thumb image. Each final
     * field is assigned in both branches, as Java requires, so the layout editor branch fills them
     * with null or zero.
     */
    public ExtRangeSeekBar(final Context context, final AttributeSet attrs) throws IllegalArgumentException {
        super(context, attrs);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);

        backgroundRect = new RectF();

        // Resources are not loaded in the layout editor preview
        if (!this.isInEditMode()) {
            // 抗锯齿
            this.paint.setAntiAlias(true);

            this.paint.setTextSize(11 * AppContext.getDensity());

            this.pressThumbBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.press_btn_range_thumb);
            this.progressThumbBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.btn_progress_thumb);
            this.rangeThumbBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.btn_range_thumb);
            this.rangeThumbUsBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.btn_range_thumb_us);

            this.thumbHeight = this.rangeThumbBitmap.getHeight();
            this.thumbWidth = this.rangeThumbBitmap.getWidth();
            this.halfThumbWidth = 0.5f * this.thumbWidth;
            // Inset is half a thumb minus 25 px: an 80 px thumb gives 40 - 25 = 15 px at each end.
            this.padding = this.halfThumbWidth - 25;

            this.scaledProgressThumbWidth = progressThumbBitmap.getWidth() * 1.2f;

            this.rangeThumbHeight = this.rangeThumbBitmap.getHeight();

            this.thumbOffset = (thumbWidth - scaledProgressThumbWidth) / 2;

            rangeNinePatch = new NinePatch(rangeThumbBitmap, rangeThumbBitmap.getNinePatchChunk(), null);
            progressNinePatch = new NinePatch(progressThumbBitmap, progressThumbBitmap.getNinePatchChunk(), null);

            // The padding rectangle is assigned only when the chunk is a valid nine-patch; the hit
            // tests, onDraw and onSizeChanged all read it.
            if (NinePatch.isNinePatchChunk(rangeThumbBitmap.getNinePatchChunk())) {
                NinePatchChunk npatch = NinePatchChunk.deserialize(rangeThumbBitmap.getNinePatchChunk());
                ninePatchPaddingRect = npatch.padding;
            }
            initialized = true;
        }
        else {
            this.pressThumbBitmap = null;
            this.progressThumbBitmap = null;
            this.rangeThumbBitmap = null;
            this.rangeNinePatch = null;
            this.rangeThumbUsBitmap = null;
            this.progressNinePatch = null;
            this.thumbHeight = 0;
            this.thumbWidth = 0;
            this.halfThumbWidth = 0;
            this.padding = 0;
            this.thumbOffset = 0;
            this.rangeThumbHeight = 0;
            this.scaledProgressThumbWidth = 0;
        }
    }

    public boolean getShowProgressThumb() {
        return this.showProgressThumb;
    }

    /**
     * Redraws at once so the current-position thumb appears or disappears.
     */
    public void setShowProgressThumb(boolean showProgressThumb) {
        this.showProgressThumb = showProgressThumb;
        invalidate();
    }

    /**
     * Decides which (if any) thumb is touched by the given coordinates.
     * 
     * @param x The x-coordinate of a touch event in screen space.
     * @param y The y-coordinate of a touch event in screen space.
     * @return The pressed thumb or 0 if neither thumb was pressed.
     */
    private int detectPressedThumb(float x, float y) {
        int result = 0;
        final boolean minThumbPressed = isTouchingThumb(x, y, normalizedMin);
        final boolean maxThumbPressed = isTouchingThumb(x, y, normalizedMax);
        final boolean selectionPressed = isTouchingSelection(x, y);
        // Both thumbs are in reach when they overlap, and the half of the view holding the touch
        // decides which one moves. In a 1000 px view, a touch at x = 700 gives 0.7 > 0.5, so the
        // min thumb (1) is taken and can be pulled left out of the overlap.
        if (minThumbPressed && maxThumbPressed) {
            // 移动的那个Thumb出现在屏幕的左边时用户拖动右Thumb，反之亦然。
            result = (x / getWidth() > 0.5f) ? 1 : 2;

        }
        else if (minThumbPressed) {
            result = 1;
        }
        else if (maxThumbPressed) {
            result = 2;
        }
        else if (selectionPressed) {
            // A touch in the upper band selects the current-position thumb only while it is shown;
            // otherwise the press hits nothing.
            if (getShowProgressThumb()) {
                result = 3;
            }
        }

        return result;
    }

    /**
     * Swaps the range thumb image between the range-mode bitmap and the alternate one, then resets
     * the current position to 0, which setNormalizedCurrent clamps for the new mode.
     */
    public void setRangeMode(boolean rangeMode) {
        this.rangeMode = rangeMode;

        Bitmap rangeThumbDrawable;
        if (this.rangeMode) {
            rangeThumbDrawable = this.rangeThumbBitmap;
        }
        else {
            rangeThumbDrawable = this.rangeThumbUsBitmap;
        }

        rangeNinePatch = new NinePatch(rangeThumbDrawable, rangeThumbDrawable.getNinePatchChunk(), null);

        setNormalizedCurrent(0d);

        invalidate();
    }

    public boolean getRangeMode() {
        return this.rangeMode;
    }

    /**
     * These getters convert normalized positions through normalizedToValue, so results are
     * truncated toward zero.
     */
    public long getCurrentValue() {
        return this.normalizedToValue(this.normalizedCurrent);
    }

    public long getSelectedMaxValue() {
        return this.normalizedToValue(this.normalizedMax);
    }

    public long getSelectedMinValue() {
        return this.normalizedToValue(this.normalizedMin);
    }

    /**
     * Tests if the given thumb is touched by the given coordinates.
     * 
     * @param touchX The x-coordinate of a touch event in screen space.
     * @param touchY The y-coordinate of a touch event in screen space.
     * @param thumbValue The normalized value corresponding to the thumb to check for touch.
     * @return true if the given thumb is touched by the coordinates.
     */
    private boolean isTouchingThumb(float touchX, float touchY, double thumbValue) {

        // Horizontally, a press counts if it is within half a thumb width of the thumb center.
        boolean inHorizontalTouchArea = Math.abs(touchX - this.normalizedToPixel(thumbValue)) < this.halfThumbWidth;

        // Only the strip below the nine-patch bottom inset, moved down 8 px, grabs a thumb;
        // isTouchingSelection uses the area above that line.
        boolean inVerticalTocuhArea = (touchY > (this.getHeight() - this.ninePatchPaddingRect.bottom + 8));

        return inHorizontalTouchArea && inVerticalTocuhArea;
    }

    private boolean isTouchingSelection(float touchX, float touchY) {
        boolean betweenThumbs = false;
        // In range mode the hit zone lies between the thumb pixels; otherwise it lies outside
        // them, more than half a thumb width beyond either one.
        if (this.rangeMode) {
            betweenThumbs = touchX > normalizedToPixel(this.normalizedMin) && touchX < normalizedToPixel(this.normalizedMax);
        }
        else {
            betweenThumbs = touchX < normalizedToPixel(this.normalizedMin) - this.halfThumbWidth || touchX > normalizedToPixel(this.normalizedMax) + this.halfThumbWidth;
        }
        boolean inVerticalTocuhArea = (touchY < (this.getHeight() - this.ninePatchPaddingRect.bottom + 8));
        return betweenThumbs && inVerticalTocuhArea;
    }

    /**
     * Maps 0..1 linearly onto the width minus the padding at both ends: width 1000 and padding 15
     * turn 0.5 into 15 + 970 × 0.5 = 500.
     */
    private float normalizedToPixel(final double normalizedValue) {
        return (float) (this.padding + (this.getWidth() - 2 * this.padding) * normalizedValue);
    }

    /**
     * Inverse of normalizedToPixel, clamped to 0..1 so a finger past either end pins the thumb at
     * that end.
     */
    private double pixelToNormalized(final float pixelValue) {
        final int width = this.getWidth();
        if (width <= 2 * this.padding) {
            // prevent division by zero, simply return 0.
            return 0d;
        }
        else {
            final double result = (pixelValue - this.padding) / (width - 2f * this.padding);
            return Math.min(1d, Math.max(0d, result));
        }
    }

    public double getMinThumbDistance() {
        return minThumbDistance;
    }

    /**
     * Converts a pixel gap to a fraction of the current usable width, so it gives a real distance
     * only after layout; before that, width 0 yields 0. For example, 97 px on a 1000 px view with
     * padding 15 gives 97 / 970 = 0.1.
     */
    public void setMinThumbDistance(float minThumbDistance) {
        final int width = this.getWidth();
        if (width <= 2 * this.padding) {
            // prevent division by zero, simply return 0.
            this.minThumbDistance = 0;
        }
        else {
            final double result = minThumbDistance / (width - 2f * this.padding);
            this.minThumbDistance = Math.min(1d, Math.max(0d, result));
        }
    }

    /**
     * Converts the given normalized value to a value (between absolute min and absolute max).
     * 
     * @param normalized The normalized to convert.
     * @return The converted value.
     */
    private long normalizedToValue(double normalized) {
        // Linear map truncated by the long cast: min 0, max 10000 and 0.25 give 2500.
        double v = (double) this.absoluteMin + normalized * (this.absoluteMax - this.absoluteMin);
        return (long) v;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!this.isInEditMode()) {
            // Draw selected range 绘制按钮选择区间
            this.rangeRect.left = this.normalizedToPixel(this.normalizedMin) - this.padding / 2;
            this.rangeRect.right = this.normalizedToPixel(this.normalizedMax) + this.padding / 2;

            // Dimming color at half opacity; alpha is restored to full before the bitmaps are
            // drawn.
            this.paint.setColor(Color.DKGRAY);
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setAlpha(127);
            // Range mode dims the two outer parts, each extending half a pressed-thumb width under
            // the range image; otherwise the selection itself is dimmed.
            if (this.rangeMode) {
                this.backgroundRect.top = this.ninePatchPaddingRect.top - 4;
                this.backgroundRect.bottom = this.getHeight() - this.ninePatchPaddingRect.bottom + 4;
                this.backgroundRect.left = 0;
                this.backgroundRect.right = this.rangeRect.left + pressThumbBitmap.getWidth() / 2;
                canvas.drawRoundRect(backgroundRect, 1f, 1f, this.paint);

                this.backgroundRect.left = this.rangeRect.right - pressThumbBitmap.getWidth() / 2;
                this.backgroundRect.right = this.getWidth();
                canvas.drawRoundRect(backgroundRect, 1f, 1f, this.paint);
            }
            else {
                canvas.drawRoundRect(this.rangeRect, 1f, 1f, this.paint);
            }
            this.paint.setAlpha(255);

            // Draw nine-patch
            this.rangeRect.left = this.normalizedToPixel(this.normalizedMin) - this.padding / 2;
            this.rangeRect.right = this.normalizedToPixel(this.normalizedMax) + this.padding / 2;
            // The range nine-patch stretches across rangeRect, so its thumb ends sit at both edges
            // of the selection.
            this.rangeNinePatch.draw(canvas, this.rangeRect);

            if (this.pressedThumb != 0) {
                // Draw the pressed state over the touched thumb
                if (this.pressedThumb == 1) {
                    // The min thumb overlay is left-aligned with the selection; the other branch
                    // right-aligns the overlay with the selection's end.
                    canvas.drawBitmap(this.pressThumbBitmap, this.normalizedToPixel(this.normalizedMin) - this.padding / 2, 0, this.paint);
                }
                else {
                    canvas.drawBitmap(this.pressThumbBitmap, this.rangeRect.right - this.pressThumbBitmap.getWidth(), 0, this.paint);
                }
            }

            // 当前播放区域
            // 初始化progressRect的位置
            this.progressRect.left = this.normalizedToPixel(this.normalizedMin) - this.padding / 2;
            this.progressRect.right = this.normalizedToPixel(this.normalizedMax) + this.padding / 2;

            // 如果显示播放进度滚动条,则算出progressRect的left和right值进行绘制.
            if (this.getShowProgressThumb()) {
                // The left edge follows the current position, shifted by thumbOffset and moved
                // left by the padding plus half the pressed-thumb width; the right edge adds the
                // scaled progress thumb width.
                this.progressRect.left = this.normalizedToPixel(this.normalizedCurrent) + this.thumbOffset - this.padding - this.pressThumbBitmap.getWidth() / 2;
                this.progressRect.right = this.progressRect.left + this.scaledProgressThumbWidth;
                this.progressNinePatch.draw(canvas, this.progressRect);
            }
        }
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldW, final int oldH) {

        // Both rectangles are recreated on each size change. rangeRect only gets its height here
        // because onDraw sets its sides; progressRect's vertical extent comes from the nine-patch
        // insets, widened by 8 px up and down.
        this.rangeRect = new RectF(0, 0, 0, thumbHeight);
        this.progressRect = new RectF(padding, this.ninePatchPaddingRect.top - 8, getWidth() - padding, this.rangeThumbHeight - this.ninePatchPaddingRect.bottom + 8);
        super.onSizeChanged(w, h, oldW, oldH);
    }

    private int measuredWidth = 0;

    // Width follows the parent, height follows the range thumb image
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        // Width is the parent's current width and height is the range thumb image height, whatever
        // the measure specs say; in the layout editor both stay 0.
        if (this.initialized) {
            parentView = (View) this.getParent();
            this.parentWidth = parentView.getWidth();

            this.measuredWidth = this.parentWidth;
            this.measuredHeight = (int) this.rangeThumbHeight;
        }

        this.setMeasuredDimension(this.measuredWidth, this.measuredHeight);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcel) {
        // Expects the Bundle built by onSaveInstanceState, with the superclass state under SUPER
        // and the three normalized positions under MIN, MAX and CUR.
        Bundle state = (Bundle) parcel;
        super.onRestoreInstanceState(state.getParcelable("SUPER"));
        normalizedMin = state.getDouble("MIN");
        normalizedMax = state.getDouble("MAX");
        normalizedCurrent = state.getDouble("CUR");
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("SUPER", super.onSaveInstanceState());
        state.putDouble("MIN", normalizedMin);
        state.putDouble("CUR", normalizedCurrent);
        state.putDouble("MAX", normalizedMax);
        return state;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean touchConsumed = false;
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // The thumb is chosen once at press time and kept for the whole gesture.
            pressedThumb = detectPressedThumb(event.getX(), event.getY());

            // A listener returning false clears the press and leaves the event unconsumed, so the
            // view gets no further events of this gesture. Without a listener every press is
            // consumed, even one that hits no thumb.
            if (this.listener != null) {
                if (!this.listener.onThumbPressed(pressedThumb)) {
                    pressedThumb = 0;
                }
                else {
                    touchConsumed = true;
                }
            }
            else {
                touchConsumed = true;
            }

            invalidate();
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // Release clears the pressed overlay and reports the final values once, whatever
            // notifyWhileDragging is set to.
            pressedThumb = 0;
            invalidate();
            if (listener != null) {
                listener.onRangeChanged(getSelectedMinValue(), getSelectedMaxValue(), getCurrentValue());
            }
            break;
        case MotionEvent.ACTION_MOVE:

            if (pressedThumb != 0) {
                if (1 == pressedThumb) {
                    // 避免滑动的上下游切片交叉
                    double value = pixelToNormalized(event.getX());
                    // Keeps the min thumb at least minThumbDistance left of the max thumb. With
                    // max 0.6, distance 0.1 and a finger at 0.55, the gap of 0.05 is too small, so
                    // min becomes 0.5.
                    if (normalizedMax - value < getMinThumbDistance()) {
                        value = normalizedMax - getMinThumbDistance();
                    }
                    setNormalizedMinValue(value);
                    // In range mode the current position follows whichever range thumb is dragged.
                    if (this.rangeMode) {
                        setNormalizedCurrent(value);
                    }
                }
                else if (2 == pressedThumb) {
                    double value = pixelToNormalized(event.getX());
                    if (value - normalizedMin < getMinThumbDistance()) {
                        value = normalizedMin + getMinThumbDistance();
                    }
                    setNormalizedMaxValue(value);
                    if (this.rangeMode) {
                        setNormalizedCurrent(value);
                    }
                }
                else if (3 == pressedThumb) {
                    if (showProgressThumb) {
                        setNormalizedCurrent(pixelToNormalized(event.getX()));
                    }
                }
                invalidate();
                // The value is captured before posting, so the callback sees the position as of
                // this event even if later moves change it.
                if (notifyWhileDragging && listener != null) {
                    final long value;
                    switch (pressedThumb) {
                    case 1:
                        value = getSelectedMinValue();
                        break;
                    case 2:
                        value = getSelectedMaxValue();
                        break;
                    case 3:
                        value = getCurrentValue();
                        break;
                    default:
                        return true;
                    }

                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onThumbDragged(value);
                        }
                    });
                }
            }
            break;
        default:
            break;
        }
        // Only a consumed press returns true; move and release return false.
        return touchConsumed;
    }

    /**
     * Sets normalized value to current
     *
     * @param value The new normalized value to set.
     */
    private boolean setNormalizedCurrent(double value) {
        // In range mode the value is clamped into the selection and false is returned. Otherwise a
        // value right of normalizedMin is clamped into max..1 and any other value into 0..min, so
        // current never lies inside the selection. The return value is then whether the previous
        // current lay left of max or right of min, respectively.
        if (this.rangeMode) {
            normalizedCurrent = Math.max(this.normalizedMin, Math.min(value, this.normalizedMax));
            updateTimeInfo();
            return false;
        }
        else {
            if (value > this.normalizedMin) {
                final boolean oldVlue = normalizedCurrent < normalizedMax;
                normalizedCurrent = Math.max(this.normalizedMax, Math.min(value, 1));
                updateTimeInfo();

                return oldVlue;
            }
            else {
                final boolean oldVlue = normalizedCurrent > this.normalizedMin;
                normalizedCurrent = Math.min(this.normalizedMin, Math.max(value, 0));
                updateTimeInfo();
                return oldVlue;
            }
        }
    }

    /**
     * Sets normalized Max value to value so that 0 <= value <= 1.
     * 
     * @param value The new normalized max value to set.
     */
    private void setNormalizedMaxValue(double value) {
        // The inner max with normalizedMin keeps max from passing min; the result is then clamped
        // to 0..1.
        normalizedMax = Math.max(0, Math.min(1, Math.max(value, normalizedMin)));
        updateTimeInfo();
    }

    /**
     * Sets normalized min value to value so that 0 <= value <= 1.
     * 
     * @param value The new normalized min value to set.
     */
    private void setNormalizedMinValue(double value) {
        // Mirrors setNormalizedMaxValue: min may not pass max.
        normalizedMin = Math.max(0, Math.min(1, Math.min(value, normalizedMax)));
        updateTimeInfo();
    }

    /**
     * If this is set, the range will notify the listener callback on every move/touch event. Otherwise, it will only notify the listener after the user stopped
     * touching the range.
     */
    public void setNotifyWhileDragging(boolean flag) {
        this.notifyWhileDragging = flag;
    }

    /**
     * Registers given listener callback to notify about range changes.
     * 
     * @param listener The listener to notify about changed range values.
     */
    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Shifts the absolute range by the given offset.
     * 
     * @param offset The amount added to both absolute min and absolute max.
     */
    public void setAbsoluteRangeValues(final long offset) {
        // Normalized positions are left alone, so every selected value shifts by the same offset:
        // bounds 0..1 with offset 5000 become 5000..5001.
        this.absoluteMin += offset;
        this.absoluteMax += offset;
        updateTimeInfo();
    }

    public void setSelectedMaxValue(long value) {
        // With an empty absolute span the max thumb goes to the right end; otherwise the value is
        // mapped to 0..1 and clamped by setNormalizedMaxValue.
        if (0L == (this.absoluteMax - this.absoluteMin)) {
            this.setNormalizedMaxValue(1d);
        }
        else {
            setNormalizedMaxValue(valueToNormalized(value));
        }
        invalidate();
    }

    public void setSelectedMinValue(long value) {
        // With an empty absolute span the min thumb goes to the left end.
        if (0L == (this.absoluteMax - this.absoluteMin)) {
            this.setNormalizedMinValue(0D);
        }
        else {
            setNormalizedMinValue(valueToNormalized(value));
        }
        invalidate();
    }

    public String getSelectedRangeTimeInfo() {
        return selectedRangeTimeInfo;
    }

    public String getSelectedMinTimeInfo() {
        return selectedMinTimeInfo;
    }

    public String getSelectedMaxTimeInfo() {
        return selectedMaxTimeInfo;
    }

    public String getCurrentTimeInfo() {
        return currentTimeInfo;
    }

    public String getDurationTimeInfo() {
        return durationTimeInfo;
    }

    private void updateTimeInfo() {
        selectedMinTimeInfo = TimeFormatter.format(this.getSelectedMinValue(), true, true);
        selectedMaxTimeInfo = TimeFormatter.format(this.getSelectedMaxValue(), true, true);
        // The range length is max minus min, formatted with a different third flag from the point
        // values.
        selectedRangeTimeInfo = TimeFormatter.format(this.getSelectedMaxValue() - this.getSelectedMinValue(), true, false);
        currentTimeInfo = TimeFormatter.format(this.getCurrentValue(), true, true);
    }

    private double valueToNormalized(float value) {
        // Returns 0 for an empty span. Values outside the absolute bounds give results outside
        // 0..1, which the setters clamp.
        return (0L == (this.absoluteMax - this.absoluteMin)) ? 0.0 : (value - this.absoluteMin) / (this.absoluteMax - this.absoluteMin);
    }

    @Override
    public boolean performLongClick() {
        return super.performLongClick();
    }

    public float getPadding() {
        return this.padding;
    }

    public Rect getRect() {
        // Returns the field itself, so changing the rectangle changes the hit tests and drawing.
        return this.ninePatchPaddingRect;
    }

    public void setChangeHandle(boolean changeHandle) {
        this.changeHandle = changeHandle;
    }

    /**
     * Replaces only the horizontal inset used by the pixel mapping, then requests a new layout.
     */
    public void setPadding(final int padding) {
        this.padding = padding;
        requestLayout();
    }


}
