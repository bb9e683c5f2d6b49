/*
 * Rotates a wrapped drawable in fixed angle steps on a timer, which draws a stepped spinner.
 * createState builds a template SpinnerState: centre pivot, 12 frames, 100 ms per frame. The
 * constructor copies that template, gets its own wrapped drawable from the source drawable's
 * constant state, and becomes that drawable's callback. start schedules run, and run advances the
 * angle, invalidates and reschedules itself until stop or setVisible(false) cancels it. draw
 * rotates the canvas about the pivot, and most other Drawable methods forward to the wrapped
 * drawable.
 */
package com.rd.xpkuisdk.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

class SpinnerDrawable extends Drawable implements Animatable, Drawable.Callback, Runnable {
	/**
	 * Rotation in degrees used by draw; it moves only in angleStep increments.
	 */
	private float currentAngle;
	private float angleStep;

	private boolean running;
	private boolean mutated;

	private Callback callback = null;

	private SpinnerState state;

	public SpinnerDrawable(SpinnerState state, Resources resources) {
		super();
		// The copied state builds a fresh wrapped drawable, so each spinner draws through its own
		// instance.
		this.state = new SpinnerState(state, this, resources);
		setupDrawable();
	}

	/**
	 * 初始化一些动画用的变量和设置绘图
	 */
	private void setupDrawable() {
		// With the default 12 frames, each step is 30 degrees.
		angleStep = 360.0f / state.frameCount;

		final Drawable drawable = state.drawable;
		if (drawable != null) {
			drawable.setFilterBitmap(true);
			if (drawable instanceof BitmapDrawable) {
				((BitmapDrawable) drawable).setAntiAlias(true);
			}
		}

	}

	/**
	 * 绘图
	 */
	@Override
	public void draw(Canvas canvas) {
		// Saving and restoring the canvas keeps the rotation from affecting anything drawn
		// afterwards.
		final int count = canvas.save();

		final SpinnerState state = this.state;
		final Drawable drawable = state.drawable;
		// These are the wrapped drawable's bounds, which onBoundsChange keeps equal to this
		// drawable's bounds.
		final Rect bounds = drawable.getBounds();
		final int width = bounds.right - bounds.left;
		final int height = bounds.bottom - bounds.top;

		// A relative pivot is a fraction of the size, so 0.5 on a 48-pixel width gives 24.
		final float px = state.pivotXRelative ? (width * state.pivotX) : state.pivotX;
		final float py = state.pivotYRelative ? (height * state.pivotY) : state.pivotY;
		canvas.rotate(currentAngle, px, py);
		drawable.draw(canvas);

		canvas.restoreToCount(count);
	}

	/**
	 * 开始动画
	 */
	public void start() {
		// The running guard stops a second start from queueing a second chain of frames.
		if (!running) {
			running = true;
			scheduleNextFrame();
		}
	}

	/**
	 * 停止动画
	 */
	public void stop() {
		running = false;
		unscheduleSelf(this);
	}

	public boolean isRunning() {
		return running;
	}

	private void scheduleNextFrame() {
		// Make sure there's no pending stale callback for this
		unscheduleSelf(this);
		// duration is the delay per frame, not per turn: 12 frames of 100 ms make one turn every
		// 1.2 seconds.
		scheduleSelf(this, SystemClock.uptimeMillis() + state.duration);
	}

	/**
	 * 动画的核心函数
	 */
	public void run() {
		// Angles run 0, 30, …, 330; the step after 330 reaches 360, which is above 330, so the
		// angle resets to 0.
		currentAngle += angleStep;
		if (currentAngle > (360.0f - angleStep)) {
			currentAngle = 0.0f;
		}

		invalidateSelf();
		// Each frame queues the next one, so the chain continues until it is unscheduled.
		scheduleNextFrame();
	}

	@Override
	public boolean setVisible(boolean visible, boolean restart) {
		state.drawable.setVisible(visible, restart);

		final boolean changed = super.setVisible(visible, restart);
		if (visible) {
			// Becoming visible, or a restart request, resets the angle and queues a frame; running
			// is not read here.
			if (changed || restart) {
				currentAngle = 0.0f;
				scheduleNextFrame();
			}
		} else {
			// Hiding cancels only the pending frame.
			unscheduleSelf(this);
		}

		return changed;
	}

	@Override
	public int getChangingConfigurations() {
		return super.getChangingConfigurations() | state.changingConfigs | state.drawable.getChangingConfigurations();
	}

	public void setAlpha(int alpha) {
		state.drawable.setAlpha(alpha);
	}

	public void setColorFilter(ColorFilter cf) {
		state.drawable.setColorFilter(cf);
	}

	public int getOpacity() {
		return state.drawable.getOpacity();
	}

	/**
	 * Drawable.Callback methods.
	 */
	public void invalidateDrawable(Drawable who) {
		// Invalidations from the wrapped drawable are reported as coming from this drawable, so
		// the host redraws the rotated spinner.
		final Callback callback = getCallback();
		if (callback != null) {
			callback.invalidateDrawable(this);
		}
	}

	public void scheduleDrawable(Drawable who, Runnable what, long when) {
		final Callback callback = getCallback();
		if (callback != null) {
			callback.scheduleDrawable(this, what, when);
		}
	}

	public void unscheduleDrawable(Drawable who, Runnable what) {
		final Callback callback = getCallback();
		if (callback != null) {
			callback.unscheduleDrawable(this, what);
		}
	}

	@Override
	public boolean getPadding(Rect padding) {
		return state.drawable.getPadding(padding);
	}

	@Override
	public boolean isStateful() {
		return state.drawable.isStateful();
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		state.drawable.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
	}

	@Override
	public int getIntrinsicWidth() {
		return state.drawable.getIntrinsicWidth();
	}

	@Override
	public int getIntrinsicHeight() {
		return state.drawable.getIntrinsicHeight();
	}

	@Override
	public Drawable.ConstantState getConstantState() {
		// A state is returned only when the wrapped drawable can itself be recreated from a
		// constant state, and the current changing configurations are recorded first.
		if (state.hasConstantState()) {
			state.changingConfigs = super.getChangingConfigurations();
			return state;
		}
		return null;
	}

	/**
	 * 构建state
	 * 
	 * @param sub
	 * @return
	 */
	public static SpinnerState createState(Drawable sub) {
		// Passing no source skips all copying; the fields set below make this a template for the
		// constructor to copy.
		SpinnerState s = new SpinnerState(null, null, null);
		s.drawable = sub;
		s.pivotXRelative = true;
		s.pivotX = 0.5f;
		s.pivotYRelative = true;
		s.pivotY = 0.5f;
		s.frameCount = 12;
		s.duration = 100;
		return s;
	}

	@Override
	public Drawable mutate() {
		// super.mutate returns this; the wrapped drawable is then mutated once so it stops sharing
		// state with other instances.
		if (!mutated && super.mutate() == this) {
			state.drawable.mutate();
			mutated = true;
		}
		return this;
	}

	/**
	 * Serves both as createState's template and as each drawable's own copy; copying requires the
	 * source's wrapped drawable to have a constant state.
	 */
	static final class SpinnerState extends Drawable.ConstantState {
		Drawable drawable;

		boolean pivotXRelative;
		float pivotX;

		boolean pivotYRelative;
		float pivotY;

		int frameCount;

		int duration;

		int changingConfigs;

		private boolean constantStateAvailable;
		private boolean initialized;

		public SpinnerState(SpinnerState source, SpinnerDrawable owner, Resources res) {
			if (source != null) {
				if (res != null) {
					// The Resources are used when given, so the copy resolves against them.
					drawable = source.drawable.getConstantState().newDrawable(res);
				} else {
					drawable = source.drawable.getConstantState().newDrawable();
				}
				// Registering the owner routes the wrapped drawable's invalidations and scheduling
				// through the owner's callback methods.
				drawable.setCallback(owner);
				pivotXRelative = source.pivotXRelative;
				pivotX = source.pivotX;
				pivotYRelative = source.pivotYRelative;
				pivotY = source.pivotY;
				frameCount = source.frameCount;
				duration = source.duration;
				initialized = true;

				constantStateAvailable = true;
			}
		}

		@Override
		public Drawable newDrawable() {
			return new SpinnerDrawable(this, null);
		}

		@Override
		public Drawable newDrawable(Resources res) {
			return new SpinnerDrawable(this, res);
		}

		@Override
		public int getChangingConfigurations() {
			return changingConfigs;
		}

		public boolean hasConstantState() {
			if (!initialized) {
				// The check runs once and is cached; a state built by copying already has both
				// flags set to true.
				constantStateAvailable = (drawable.getConstantState() != null);
				initialized = true;
			}

			return constantStateAvailable;
		}
	}
}
