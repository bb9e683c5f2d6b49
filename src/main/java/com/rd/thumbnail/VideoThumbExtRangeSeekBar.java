/*
 * Draws a track whose selected span is bounded by a min and a max thumb, plus a progress marker,
 * and turns touches into those positions. All three positions are kept as doubles in 0..1:
 * valueToPixel and pixelToValue map them across the width minus padding at each end, and
 * normalizedToAbsolute maps them onto minValue..maxValue for the getters and the listener.
 * onTouchEvent picks a thumb on press, lets the listener veto it, moves values while dragging with
 * the thumbs held at least minThumbDistance apart, and reports onSeekComplete on release. In range
 * mode the marker stays inside the selection, otherwise outside it; onDraw paints only that
 * marker, using rects that onSizeChanged must create first.
 */
package com.rd.thumbnail;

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

import com.rd.util.TimeFormatter;
import com.rd.lib.storage.AppContext;
import com.landerix.lib.R;

/**
 * Widget that lets users select a minimum and maximum value on a range of long values,
 * with a progress marker inside or beside the selected range.
 */
@SuppressWarnings({ "UnusedDeclaration", "unused" })
@SuppressLint("WrongCall")
public class VideoThumbExtRangeSeekBar extends ImageView {

    /**
     * True once the bitmaps have been loaded (not in edit mode).
     */
    boolean initialized;
    // Horizontal inset in pixels at each end of the track; the constructor sets it to a third of
    // the thumb width, and setPadding(int) replaces it.
    private float padding;
    private final int defaultWidth = 0;
    private int parentWidth;
    private boolean leftOrRightFlag = false;
    // Absolute bounds that normalized 0 and 1 map to; for example, bounds of 1000 and 5000 turn
    // 0.25 into 2000.
    private long minValue = 0;
    private long maxValue = 1;
    private double currentNormalized = 0.0d;
    private double maxNormalized = 1d;
    private double minNormalized = 0d;
    private boolean notifyWhileDragging = false;
    private final Paint paint = new Paint();
    // Holds a Thumb code from getTouchedThumb, or 0 while nothing is pressed; MOVE events do
    // nothing at 0.
    private int pressedThumb = 0;
    // True keeps the progress marker between the thumbs; false keeps it at or beyond them.
    private boolean rangeMode = true;
    private boolean showProgressThumb = false;
    private float thumbHeight;
    private RectF bgRect;
    private RectF progressRect;
    private String currentTimeInfo;
    private String selectedMaxTimeInfo;
    private String selectedMinTimeInfo;
    private String durationTimeInfo;
    /**
     * Minimum distance between the two thumbs, normalized to 0..1
     */
    private double minThumbDistance;
    private OnRangeSeekBarChangeListener listener;
    // Both measured sizes start at 0, so a view that never loaded its bitmaps, as in edit mode,
    // measures as 0 by 0.
    private int measuredWidth = defaultWidth;

    public VideoThumbExtRangeSeekBar(Context context, AttributeSet attrs) throws IllegalArgumentException {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);

        // Both branches assign every final bitmap and size field, as Java requires; in edit mode
        // they are null or zero and initialized stays false.
        if (isInEditMode()) {
            progressBitmap = null;
            leftThumbBitmap = null;
            thumbBitmap = null;
            progressPatch = null;
            thumbHeight = 0;
            thumbWidth = 0;
            thumbHalfWidth = 0;
            padding = 0;
            barHeight = 0;
            progressWidth = 0;
        } else {
            paint.setAntiAlias(true);
            paint.setTextSize(11 * AppContext.getDensity());

            progressBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.edit_crop_play_progress_bar);
            // leftOrRightFlag still holds its false initializer here, since its setter can only
            // run on a finished instance, so the else bitmap is the one loaded.
            if (leftOrRightFlag) {
                leftThumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.edit_crop_select_left);
            }
            else {
                leftThumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.edit_crop_proportion_selected);
            }
            thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_range_thumb_us);
            // Thumb height, thumb width and barHeight all come from the left thumb bitmap,
            // whichever mode is used later; barHeight becomes the measured height.
            thumbHeight = leftThumbBitmap.getHeight();

            thumbWidth = leftThumbBitmap.getWidth();
            thumbHalfWidth = thumbWidth / 2.0f;

            // For example, a 30 px wide thumb gives 10 px of padding on each side.
            padding = thumbWidth / 3.0f;

            progressWidth = progressBitmap.getWidth();

            barHeight = leftThumbBitmap.getHeight();

            progressPatch = new NinePatch(progressBitmap, progressBitmap.getNinePatchChunk(), null);
            // patchPadding is set only when the thumb bitmap carries a nine-patch chunk; the touch
            // hit tests read patchPadding.bottom and rely on it being set.
            if (NinePatch.isNinePatchChunk(leftThumbBitmap.getNinePatchChunk())) {
                patchPadding = NinePatchChunk.deserialize(leftThumbBitmap.getNinePatchChunk()).padding;
            }

            this.initialized = true;
        }

    }

    /**
     * Returns true if the progress thumb needs to be shown.
     *
     * @return True if the progress thumb needs to be shown
     */
    public boolean isShowProgressThumb() {
        return showProgressThumb;
    }

    /**
     * Set this to true if the progress thumb should be shown.
     *
     * @param showProgressThumb True to show the progress thumb
     */
    public void setShowProgressThumb(boolean showProgressThumb) {
        this.showProgressThumb = showProgressThumb;
        invalidate();
    }

    private NinePatch progressPatch;
    private final Bitmap progressBitmap;
    private final Bitmap leftThumbBitmap;
    private final Bitmap thumbBitmap;
    private final float thumbWidth;
    private final float thumbHalfWidth;

    private final float progressWidth;

    private float barHeight;

    private int measuredHeight;

    private Rect patchPadding;

    private boolean changeHandleEnabled = false;

    // Returns 1 for the min thumb, 2 for max, 3 for the progress marker and 0 for none. When the
    // thumbs overlap and both are hit, a touch in the right half picks min and one in the left
    // half picks max; with width 400 and x 300 the ratio is 0.75, which picks min.
    private int getTouchedThumb(final float touchX, final float touchY) {
        final boolean minThumbHit = isThumbHit(touchX, touchY, minNormalized);
        final boolean maxThumbHit = isThumbHit(touchX, touchY, maxNormalized);
        final boolean thumbHit = isTouchInRange(touchX, touchY);
        if (minThumbHit && maxThumbHit) {
            return (touchX / getWidth() > 0.5f) ? 1 : 2;
        }
        if (minThumbHit) {
            return 1;
        }
        if (maxThumbHit) {
            return 2;
        }
        // The marker counts as hit only while isShowProgressThumb is true, and onDraw sets it true
        // in range mode.
        if (thumbHit && isShowProgressThumb()) {
            return 3;
        }
        return 0;
    }

    public void setRangeMode(final boolean mode) {
        rangeMode = mode;
        if (rangeMode) {
            Bitmap modeBitmap = leftThumbBitmap;
        } else {
            Bitmap modeBitmap = thumbBitmap;
        }
        // Passing 0 moves the marker to the min thumb in range mode and to 0 otherwise, following
        // the clamping in applyCurrentPosition.
        this.applyCurrentPosition(0);
        invalidate();
    }

    public boolean getRangeMode() {
        return rangeMode;
    }

    public long getCurrentValue() {
        // The cast truncates: with bounds 0..1000, a normalized 0.4567 gives 456.
        return normalizedToAbsolute(currentNormalized);
    }

    public long getSelectedMaxValue() {
        return normalizedToAbsolute(maxNormalized);
    }

    public long getSelectedMinValue() {
        return normalizedToAbsolute(minNormalized);
    }

    private boolean isThumbHit(final float x, final float y, final double value) {
        // A hit needs x within half a thumb width of the thumb's centre pixel and y above the
        // nine-patch bottom padding.
        final boolean xHit = Math.abs(x - valueToPixel(value)) < thumbHalfWidth;
        final boolean yHit = y < getHeight() - patchPadding.bottom;
        return xHit && yHit;
    }

    private boolean isTouchInRange(float x, float y) {
        boolean inner = true;
        if (rangeMode) {
            // Range mode counts only an x strictly between the two thumb centre pixels.
            if (x > valueToPixel(minNormalized) && x < valueToPixel(maxNormalized)) {
                inner = true;
            }
            else {
                inner = false;
            }
        }
        else {
            // outside the selected range, where the progress marker lives in this mode
            if (!(x < (valueToPixel(minNormalized) - thumbHalfWidth) || x > (valueToPixel(maxNormalized) + thumbHalfWidth))) {
                inner = false;
            }
            else {
                inner = true;
            }
        }
        final boolean yHit = y < getHeight() - patchPadding.bottom;
        return inner && yHit;
    }

    private float valueToPixel(final double normalized) {
        // For example, with width 400 and padding 10, 0.5 maps to 10 + 0.5 × 380 = 200.
        return (float) (padding + normalized * (getWidth() - 2 * padding));
    }

    /**
     * Converts a pixel position to a float value in 0..1.
     */
    private double pixelToValue(float x) {
        double normalized = 0.0;
        // Before layout, or when the padding fills the width, the span is not positive, so 0 is
        // returned instead of dividing by it; other results are clamped to 0..1.
        if (getWidth() > padding * 2) {
            normalized = Math.min(1, Math.max(0, (x - padding) / (getWidth() - padding * 2)));
        }
        return normalized;
    }

    public double getMinThumbDistance() {
        return minThumbDistance;
    }

    // Takes a pixel distance and stores it normalized: width 400, padding 10 and 38 px give 0.1.
    // It reads getWidth, so calling it before layout stores 0.
    public void setMinThumbDistance(final double distance) {
        if (getWidth() > padding * 2) {
            minThumbDistance = Math.min(1, Math.max(0, distance / (getWidth() - padding * 2)));
        }
        else {
            minThumbDistance = 0.00;
        }
    }

    /**
     * Converts a normalized value to a Number object in the value space between absolute minValue and absolute maxValue.
     */
    @SuppressWarnings("unchecked")
    private long normalizedToAbsolute(final double normalized) {
        return (long) (minValue + normalized * (maxValue - minValue));
    }

    /**
     * Converts the absolute value into a normalized value.
     */
    private double absoluteToNormalized(float absolute) {
        // Returns 0 for an empty range. The result is not clamped here; the setters that call this
        // pass it through setNormalizedMinValue or setNormalizedMaxValue.
        double normalized = 0.0;
        if (0L != maxValue - minValue) {
            normalized = (absolute - minValue) / (maxValue - minValue);
        }
        return normalized;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (isInEditMode()) {
            return;
        }

        /* seek bar background spans the selected range */

        bgRect.left = valueToPixel(minNormalized) - padding;
        // bgRect is not painted; updating it here lets getThumbDistance report the selected span
        // plus the padding on both sides.
        bgRect.right = valueToPixel(maxNormalized) + padding;

        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(128);
        if (getRangeMode()) {
            // The marker is centred on the current value only while that value lies in [min, max);
            // otherwise progressRect.left keeps its previous value. Range mode also turns the
            // progress thumb on every frame, which makes it touchable.
            if (minNormalized <= currentNormalized && currentNormalized < maxNormalized) {
                progressRect.left = valueToPixel(currentNormalized) - progressWidth / 2;
            }
            progressRect.right = progressRect.left + progressWidth;

            setShowProgressThumb(true);
        }
        else {

            // Outside range mode the marker sits to the right of the current value once that value
            // is at or past the max thumb, and otherwise ends at the current value, so it extends
            // away from the selection.
            if (currentNormalized >= maxNormalized) {
                progressRect.left = valueToPixel(currentNormalized);
            }
            else {
                progressRect.left = valueToPixel(currentNormalized) - progressWidth;
            }
            progressRect.right = progressRect.left + progressWidth;

        }
        progressPatch.draw(canvas, progressRect);

    }

    public float getThumbDistance() {
        // Before the first onSizeChanged, bgRect is null and the full view width is returned.
        return bgRect == null ? getWidth() : bgRect.right - bgRect.left;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Both rects are rebuilt at bitmap size on every size change; onDraw dereferences them, so
        // drawing relies on a size change having happened first.
        bgRect = new RectF(0.0f, 0, thumbWidth, thumbHeight);
        progressRect = new RectF(0.0f, 0, progressWidth, barHeight);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private View parentView;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The measure specs are ignored. The width is the parent's current width, which can be 0
        // on a first pass before the parent is laid out, and the height is the thumb bitmap
        // height. The parent must be a View.
        if (initialized) {
            parentView = (View) getParent();
            parentWidth = parentView.getWidth();
            measuredWidth = parentWidth;
            measuredHeight = (int) barHeight;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable p) {
        // Expects the Bundle built by onSaveInstanceState; only the three normalized positions
        // come back, not the absolute range or the modes.
        final Bundle bundle = (Bundle) p;
        super.onRestoreInstanceState(bundle.getParcelable(INSTANCE_STATE_SUPER));
        minNormalized = bundle.getDouble(INSTANCE_STATE_MIN);
        maxNormalized = bundle.getDouble(INSTANCE_STATE_MAX);
        currentNormalized = bundle.getDouble(INSTANCE_STATE_CURRENT);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(INSTANCE_STATE_SUPER, super.onSaveInstanceState());
        bundle.putDouble(INSTANCE_STATE_MIN, minNormalized);
        bundle.putDouble(INSTANCE_STATE_CURRENT, currentNormalized);
        bundle.putDouble(INSTANCE_STATE_MAX, maxNormalized);
        return bundle;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Only an accepted ACTION_DOWN returns true, and that is what keeps the later events of
        // the gesture coming to this view.
        boolean response = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = getTouchedThumb(event.getX(), event.getY());

                // A listener returning false vetoes the press and resets it to 0; without a
                // listener every press is accepted, even one that hit no thumb.
                if (listener != null && !listener.onThumbPressed(pressedThumb)) {
                    pressedThumb = 0;
                }
                else {
                    response = true;
                }

                invalidate();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressedThumb = 0;
                invalidate();
                // Completion is reported on every release or cancel, whether or not a thumb was
                // dragged.
                if (listener != null) {
                    listener.onSeekComplete(getCurrentValue());
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != 0) {
                    if (Thumb.MIN == pressedThumb) {
                        double changedValue = pixelToValue(event.getX());
                        // Keeps the min thumb more than minThumbDistance below max: with max 0.6
                        // and a distance of 0.1, a touch at 0.55 becomes 0.5.
                        if (maxNormalized - changedValue <= getMinThumbDistance()) {
                            changedValue = maxNormalized - getMinThumbDistance();
                        }
                        setNormalizedMinValue(changedValue);
                        if (getRangeMode()) {
                            applyCurrentPosition(changedValue);
                        }
                    }
                    else if (Thumb.MAX == pressedThumb) {
                        double changedValue = pixelToValue(event.getX());
                        // Mirrors the min case: with min 0.2 and a distance of 0.1, a touch at
                        // 0.25 becomes 0.3.
                        if (changedValue - minNormalized <= getMinThumbDistance()) {
                            changedValue = minNormalized + getMinThumbDistance();
                        }
                        setNormalizedMaxValue(changedValue);
                        if (getRangeMode()) {
                            applyCurrentPosition(changedValue);
                        }
                    }
                    else if (Thumb.CURRENT == pressedThumb) {
                        if (isShowProgressThumb()) {

                            applyCurrentPosition(pixelToValue(event.getX()));

                        }
                    }
                    // Runs for every pressed thumb after the branches above, so the marker finally
                    // follows the raw touch x, clamped by the current mode's rules.
                    applyCurrentPosition(pixelToValue(event.getX()));

                    /* Invalidate to request a redraw */
                    invalidate();

                    /* Notify listener of state change */
                    if (notifyWhileDragging && listener != null) {
                        switch (pressedThumb) {
                            case Thumb.MIN:
                                listener.onValueChanged(getSelectedMinValue());
                                break;
                            case Thumb.MAX:
                                listener.onValueChanged(getSelectedMaxValue());
                                break;
                            case Thumb.CURRENT:
                                listener.onValueChanged(getCurrentValue());
                                break;
                            default:
                                return true;
                        }
                    }

                }
                break;
        }
        return response;
    }

    /* 进度线点击浏览 */
    private boolean applyCurrentPosition(double changedValue) {
        // Range mode clamps the value into [min, max] and reports false. Otherwise a value right
        // of min puts the marker in [max, 1], and a value at or left of min puts it in [0, min]:
        // with min 0.2 and max 0.6, 0.4 lands on 0.6 and 0.1 stays 0.1. The result is true when
        // the marker was not already on that side.
        boolean isChanged = true;
        if (rangeMode) {
            currentNormalized = Math.max(minNormalized, Math.min(changedValue, maxNormalized));
            isChanged = false;
        }
        else {

            if (changedValue > minNormalized) {
                isChanged = currentNormalized < maxNormalized;
                currentNormalized = Math.max(maxNormalized, Math.min(changedValue, 1));
            }
            else {
                isChanged = currentNormalized > minNormalized;
                currentNormalized = Math.min(minNormalized, Math.max(changedValue, 0));
            }
        }

        return isChanged;
    }

    private void setNormalizedMaxValue(final double value) {
        // Clamps into 0..1 and never below min: with min 0.4, a value of 0.3 becomes 0.4.
        maxNormalized = Math.max(0d, Math.min(1d, Math.max(value, minNormalized)));
    }

    private void setNormalizedMinValue(final double value) {
        minNormalized = Math.max(0d, Math.min(1d, Math.min(value, maxNormalized)));
    }

    public void setChangeHandle(boolean enabled) {
        changeHandleEnabled = enabled;
    }

    public void setNotifyWhileDragging(final boolean flag) {
        notifyWhileDragging = flag;
    }

    public void setOnRangeSeekBarChangeListener(final OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setRangeValues(long minValue, long maxValue) {
        // Only the absolute bounds change. The normalized positions stay, so the thumbs keep their
        // pixels while the values they report shift. The duration text is formatted only when a
        // bound differs.
        if (this.minValue != minValue || this.maxValue != maxValue) {
            this.minValue = minValue;
            this.maxValue = maxValue;
            durationTimeInfo = TimeFormatter.format(this.maxValue - this.minValue, true, true);
        }
    }

    public void setAbsoluteRangeValues(long offset) {
        // Shifts both bounds by the same offset, so the range length, and with it the duration
        // text, stays valid.
        this.minValue += offset;
        this.maxValue += offset;
    }

    public void setSelectedMaxValue(long selectedMaxValue) {
        // An empty range has no normalized mapping, so max is pinned to 1, just as the min setter
        // below pins min to 0.
        if (0L == maxValue - minValue) {
            setNormalizedMaxValue(1d);
        }
        else {
            setNormalizedMaxValue(absoluteToNormalized(selectedMaxValue));
        }
        invalidate();
    }

    public void setSelectedMinValue(long selectedMinValue) {
        if (0L == maxValue - minValue) {
            setNormalizedMinValue(0d);
        }
        else {

            setNormalizedMinValue(absoluteToNormalized(selectedMinValue));
        }
        invalidate();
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

    // Codes shared by getTouchedThumb, pressedThumb and the switches in onTouchEvent; 0, meaning
    // no thumb, has no constant.
    private abstract static class Thumb {
        static final int MIN = 1;
        static final int MAX = 2;
        static final int CURRENT = 3;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View#performLongClick()
     */
    @Override
    public boolean performLongClick() {
        return super.performLongClick();
    }

    // onThumbPressed receives the touched code, 0 included, and returning false cancels the press;
    // onSeekComplete receives the current marker value.
    public interface OnRangeSeekBarChangeListener {

        /**
         * Notification that an 'in progress' event has occurred. This is only called if the user has requested
         * notification via a call to {@link VideoThumbExtRangeSeekBar VideoThumbExtRangeSeekBar.setNotifyWhileDragging}.
         */
        void onValueChanged(long value);

        void onSeekComplete(long position);

        /**
         * @return instead of true and false to judge whether the slider should seek the position
         */
        boolean onThumbPressed(int type);

    }

    // Bundle keys shared by onSaveInstanceState and onRestoreInstanceState.
    private static final String INSTANCE_STATE_CURRENT = "CUR";
    private static final String INSTANCE_STATE_MAX = "MAX";
    private static final String INSTANCE_STATE_MIN = "MIN";
    private static final String INSTANCE_STATE_SUPER = "SUPER";

    public float getPadding() {
        return padding;
    }

    public Rect getRect() {
        return patchPadding;
    }

    // Overloads the View padding setter but only sets the track inset; minThumbDistance, which is
    // already normalized, is not recomputed.
    public void setPadding(int max) {
        padding = max;
        requestLayout();
    }

    public void setIsNeedToShowLeftOrRightChanged(boolean flag) {
        this.leftOrRightFlag = flag;
    }

}
