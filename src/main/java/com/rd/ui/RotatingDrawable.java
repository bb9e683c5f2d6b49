/*
 * Wraps another drawable and spins it in fixed angular steps, one step every frameDelay
 * milliseconds, around a pivot given either in pixels or as a fraction of the size. Configuration
 * lives in RotatingState, which createState builds and each RotatingDrawable copies; each copy
 * creates its own child drawable and registers itself as that child's callback. start() schedules
 * run() through the host's callback, and run() advances the angle, invalidates and reschedules
 * itself until stop() is called or the drawable is hidden. Sizing, padding, alpha, color filter
 * and state queries are forwarded to the child.
 */
package com.rd.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

class RotatingDrawable extends Drawable implements Animatable, Drawable.Callback, Runnable {
    private boolean mutated;

    private RotatingState state;

    private float currentRotation;
    private float rotationStep;

    private boolean running;

    private Callback callback = null;

    public RotatingDrawable(RotatingState source, Resources r) {
        state = new RotatingState(source, this, r);
        setupState();
    }

    /**
     * The step size comes from the segment count: 12 segments give 360/12 = 30 degrees. Filtering
     * and anti-aliasing smooth the bitmap's edges once it is drawn at an angle.
     */
    private void setupState() {
        final RotatingState s = state;
        rotationStep = 360f / s.segmentCount;

        final Drawable d = s.drawable;
        if (d != null) {
            d.setFilterBitmap(true);
            if (d instanceof BitmapDrawable) {
                ((BitmapDrawable) d).setAntiAlias(true);
            }
        }
    }

    public void draw(Canvas canvas) {
        // Saving and restoring the canvas keeps the rotation from affecting whatever is drawn
        // after this drawable.
        final int saveCount = canvas.save();

        final RotatingState s = state;
        final Drawable d = s.drawable;
        final Rect bounds = d.getBounds();

        final int w = bounds.right - bounds.left;
        final int h = bounds.bottom - bounds.top;

        // A relative pivot is a fraction of the size: with pivot 0.5 and bounds 48 px wide, px is
        // 24.
        float px = s.pivotXRelative ? (w * s.pivotX) : s.pivotX;
        float py = s.pivotYRelative ? (h * s.pivotY) : s.pivotY;

        canvas.rotate(currentRotation, px, py);
        d.draw(canvas);

        canvas.restoreToCount(saveCount);
    }

    /** {@inheritDoc} */
    public void start() {
        if (!running) {
            running = true;
            nextFrame();
        }
    }

    /** {@inheritDoc} */
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    /** {@inheritDoc} */
    public boolean isRunning() {
        return running;
    }

    private void nextFrame() {
        // Removing any pending run() first keeps at most one frame queued, even when start() and
        // setVisible() both schedule one.
        unscheduleSelf(this);
        scheduleSelf(this, SystemClock.uptimeMillis() + state.frameDelay);
    }

    /** {@inheritDoc} */
    public void run() {
        // With 30-degree steps the angle goes 0, 30, ... 330. The next step gives 360, which is
        // above 330 and wraps to 0, so one turn takes 12 frames, or 1.2 s at 100 ms per frame.
        currentRotation += rotationStep;

        if (currentRotation > (360f - rotationStep)) {
            currentRotation = 0f;
        }

        invalidateSelf();
        nextFrame();
    }

    /** {@inheritDoc} */
    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        state.drawable.setVisible(visible, restart);
        boolean changed = super.setVisible(visible, restart);
        // Becoming visible, or an explicit restart, resets the angle and schedules a frame. Hiding
        // unschedules the frame but leaves running unchanged.
        if (visible) {
            if (changed || restart) {
                currentRotation = 0f;
                nextFrame();
            }
        } else {
            unscheduleSelf(this);
        }
        return changed;
    }

    /** {@inheritDoc} */
    @Override
    public int getChangingConfigurations() {
        // Merges this drawable's own flags, the flags saved into the state by getConstantState(),
        // and the child's flags.
        return super.getChangingConfigurations()
                | state.changingConfigs
                | state.drawable.getChangingConfigurations();
    }

    /** {@inheritDoc} */
    @Override
    public void setAlpha(int alpha) {
        state.drawable.setAlpha(alpha);
    }

    /** {@inheritDoc} */
    @Override
    public void setColorFilter(ColorFilter cf) {
        state.drawable.setColorFilter(cf);
    }

    /** {@inheritDoc} */
    public int getOpacity() {
        return state.drawable.getOpacity();
    }

    /** {@inheritDoc} */
    public void invalidateDrawable(Drawable who) {
        // Calls from the child are passed on to this drawable's own callback with this drawable as
        // the source, so the host view invalidates and schedules against the wrapper it holds.
        final Callback callback = getCallback();
        if (callback != null) {
            callback.invalidateDrawable(this);
        }
    }

    /** {@inheritDoc} */
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        final Callback callback = getCallback();
        if (callback != null) {
            callback.scheduleDrawable(this, what, when);
        }
    }

    /** {@inheritDoc} */
    public void unscheduleDrawable(Drawable who, Runnable what) {
        final Callback callback = getCallback();
        if (callback != null) {
            callback.unscheduleDrawable(this, what);
        }
    }

    /** {@inheritDoc} */
    @Override
    public boolean getPadding(Rect padding) {
        return state.drawable.getPadding(padding);
    }

    /** {@inheritDoc} */
    @Override
    public boolean isStateful() {
        return state.drawable.isStateful();
    }

    /** {@inheritDoc} */
    @Override
    protected void onBoundsChange(Rect bounds) {
        // The child gets exactly the wrapper's bounds; draw() reads them back from the child to
        // find the pivot.
        state.drawable.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /** {@inheritDoc} */
    @Override
    public int getIntrinsicWidth() {
        return state.drawable.getIntrinsicWidth();
    }

    /** {@inheritDoc} */
    @Override
    public int getIntrinsicHeight() {
        return state.drawable.getIntrinsicHeight();
    }

    /** {@inheritDoc} */
    @Override
    public ConstantState getConstantState() {
        // Records the current changing configurations into the state before handing it out.
        // Returns null when the child has no constant state of its own.
        if (state.isConstantStateAvailable()) {
            state.changingConfigs = super.getChangingConfigurations();
            return state;
        }
        return null;
    }

    /**
     * Holds everything needed to build another RotatingDrawable: the child, the pivot settings,
     * the segment count and the frame delay.
     */
    static final class RotatingState extends Drawable.ConstantState {
        Drawable drawable;

        int changingConfigs;

        boolean pivotXRelative;
        float pivotX;
        boolean pivotYRelative;
        float pivotY;
        int segmentCount;
        int frameDelay;

        private boolean constantStateReady;
        private boolean constantStateChecked;

        /**
         * Copying requires source.drawable to have a constant state, and each copy gets a fresh
         * child tied to the new owner. A null source leaves every field empty for createState to
         * fill.
         */
        public RotatingState(RotatingState source, RotatingDrawable owner, Resources res) {
            if (source != null) {
                if (res != null) {
                    drawable = source.drawable.getConstantState().newDrawable(res);
                } else {
                    drawable = source.drawable.getConstantState().newDrawable();
                }
                drawable.setCallback(owner);

                pivotXRelative = source.pivotXRelative;
                pivotX = source.pivotX;
                pivotYRelative = source.pivotYRelative;
                pivotY = source.pivotY;
                segmentCount = source.segmentCount;
                frameDelay = source.frameDelay;

                constantStateReady = true;
                constantStateChecked = true;
            }
        }

        @Override
        public Drawable newDrawable() {
            return new RotatingDrawable(this, null);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return new RotatingDrawable(this, res);
        }

        @Override
        public int getChangingConfigurations() {
            return changingConfigs;
        }

        /**
         * Checks the child's constant state once and caches the answer. Copied states start out
         * already marked as available.
         */
        public boolean isConstantStateAvailable() {
            if (!constantStateReady) {
                constantStateChecked = drawable.getConstantState() != null;
                constantStateReady = true;
            }
            return constantStateChecked;
        }
    }

    /**
     * Creates a rotation state for the drawable, rotating around its center
     * in 12 steps of 100 ms each.
     *
     * @param drawable The drawable to rotate
     * @return A new RotatingState
     */
    public static RotatingState createState(Drawable drawable) {
        RotatingState st = new RotatingState(null, null, null);
        st.drawable = drawable;

        st.pivotXRelative = true;
        st.pivotX = 0.5f;
        st.pivotYRelative = true;
        st.pivotY = 0.5f;

        st.segmentCount = 12;
        st.frameDelay = 100;

        return st;
    }

    /** {@inheritDoc} */
    @Override
    public Drawable mutate() {
        // The child is mutated only once, on the first call for which super.mutate() returns this;
        // later calls skip it.
        if (!mutated && super.mutate() == this) {
            state.drawable.mutate();
            mutated = true;
        }
        return this;
    }
}
