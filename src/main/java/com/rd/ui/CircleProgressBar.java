/*
 * A circular progress view with two modes that share one rendered drawable, mDrawable. In
 * determinate mode, onDraw paints the progress drawable darkened by disabledFilter. It then paints
 * it again into an offscreen bitmap, clears a pie wedge for the remaining part with a CLEAR paint,
 * and copies the bitmap on top, so only the completed sector shows in full color. In indeterminate
 * mode, an endless alpha animation drives the drawable's level, or an Animatable drawable runs
 * itself. setIndeterminate swaps mDrawable, and attach, detach and visibility changes keep the
 * animation running only while the view is shown.
 */
package com.rd.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.landerix.lib.R;

public class CircleProgressBar extends View {
	public CircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Field initializers such as max = 100 have already run here, even though most fields are
		// declared further down.
		initAttributes(context, attrs);
	}

	private void initAttributes(Context context, AttributeSet attrs) {
		final TypedArray attributes;
		if (attrs != null) {
			// Set so that postInvalidate is skipped while drawables and mode are applied from XML.
			inflating = true;
			attributes = context.obtainStyledAttributes(attrs,
					R.Styleable.CircleProgressBar);
			mProgressDrawable = attributes
					.getDrawable(R.Styleable.CircleProgressBar_progressDrawable);
			if (mProgressDrawable != null) {
				setProgressDrawable(mProgressDrawable);
			}

			mIndeterminateDrawable = attributes
					.getDrawable(R.Styleable.CircleProgressBar_indetermiateDrawable);
			if (mIndeterminateDrawable != null) {

				// Bitmap drawables are wrapped in a RotatingDrawable; other drawables are used as
				// given.
				if (mIndeterminateDrawable instanceof BitmapDrawable) {
					mIndeterminateDrawable = new RotatingDrawable(
							RotatingDrawable.createState(mIndeterminateDrawable),
							getResources());
				}
				setIndeterminateDrawable(mIndeterminateDrawable);
			}
			paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			paint.setAntiAlias(true);
			paint.setColor(Color.TRANSPARENT);
			// CLEAR mode erases the pixels it covers, so the paint color does not matter. onDraw
			// uses this paint to cut the remaining wedge out of the buffer.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			setIndeterminate(attributes.getBoolean(
					R.Styleable.CircleProgressBar_indetermiate, false));
			inflating = false;
			attributes.recycle();
		}
	}

	/** Default maximum progress value */
	private static int defaultMax = 100;
	private int max = defaultMax;
	private int progress;
	/**
	 * -1 can never equal a computed angle, which ranges from 0 to 360, so the first setProgress
	 * always invalidates.
	 */
	private int remainingAngle = -1;
	private Paint paint;
	private Bitmap buffer;
	private Canvas bufferCanvas;
	private boolean inflating;

	public int getMax() {
		return this.max;
	}

	public int getProgress() {
		return this.progress;
	}

	/**
	 * Sets the currently rendered Drawable to <code>drawable</code>
	 * 
	 * @param drawable
	 *            The Drawable to use as the progress indicator.
	 * @see #setIndeterminate(boolean)
	 * @see #setIndeterminateDrawable(Drawable)
	 */
	public void setProgressDrawable(Drawable drawable) {
		// Setting the callback lets the drawable's own invalidations reach invalidateDrawable.
		if (drawable != null) {
			drawable.setCallback(this);
			requestLayout();
		}

		mProgressDrawable = drawable;
		// The drawable is stored in either mode but only becomes the rendered one in the matching
		// mode; setIndeterminate swaps it later.
		if (!mIndeterminate) {
			mDrawable = drawable;
			postInvalidate();
		}
	}

	/**
	 * Sets the currently rendered indeterminate indicator.
	 * 
	 * @param drawable
	 *            The Drawable to use as the indeterminate indicator.
	 * @see #setIndeterminate(boolean)
	 * @see #setProgressDrawable(Drawable)
	 */
	public void setIndeterminateDrawable(Drawable drawable) {
		if (drawable != null) {
			drawable.setCallback(this);
		}

		mIndeterminateDrawable = drawable;
		if (mIndeterminate) {
			mDrawable = drawable;
			postInvalidate();
		}
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Drawable d = mDrawable;
		if (d != null) {
			canvas.save();
			// Drawable bounds start at 0,0 for the content area (see onSizeChanged), so the canvas
			// is shifted by the padding.
			canvas.translate(getPaddingLeft(), getPaddingTop());

			if (mIndeterminate) {
				final long time = getDrawingTime();
				if (mAnimation != null) {
					// The alpha of the running 0-to-1 animation becomes the level, e.g. alpha 0.25
					// gives level 2500 out of MAX_LEVEL 10000.
					mAnimation.getTransformation(time, mTransformation);
					final float scale = mTransformation.getAlpha();
					try {
						// Guards invalidateDrawable so the level change does not trigger its own
						// redraw.
						mUpdatingLevel = true;
						d.setLevel((int) (scale * MAX_LEVEL));
					} finally {
						mUpdatingLevel = false;
					}

					// Redraws are throttled to at most one delayed invalidate per 200 ms. Each
					// redraw posts the next, which keeps the animation going until mAnimation is
					// cleared.
					if (SystemClock.uptimeMillis() - mLastInvalidateTime >= 200) {
						mLastInvalidateTime = SystemClock.uptimeMillis();
						postInvalidateDelayed(200);
					}
				}
				d.draw(canvas);
			} else {
				// we draw the background
				d.setColorFilter(disabledFilter);
				d.draw(canvas);
				d.clearColorFilter();

				// we draw the data percentage
				if (ensureBuffer(d)) {
					buffer.eraseColor(Color.TRANSPARENT);
					d.draw(bufferCanvas);
					// Angles start at 3 o'clock and run clockwise, so -90 is 12 o'clock. With
					// remainingAngle 270, the wedge starts at 0 and sweeps 270 degrees back to 12
					// o'clock. That erases three quarters and leaves the top-right quarter, 25%
					// progress, in full color.
					bufferCanvas.drawArc(arcBounds, -90 + 360 - remainingAngle,
							remainingAngle, true, this.paint);
					canvas.drawBitmap(buffer, 0, 0, null);
				}
			}

			canvas.restore();

			// Animatable indeterminate drawables are started on the first draw after
			// startIndeterminate sets the pending flag.
			if (mAnimationPending && d instanceof Animatable) {
				((Animatable) d).start();
				mAnimationPending = false;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec,
			int heightMeasureSpec) {
		Drawable d = mDrawable;
		if (d == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}

		int dw = 0;
		int dh = 0;
		if (d != null) {
			// Each side is at least 50 pixels plus padding before resolveSize fits it to the
			// parent's constraints.
			dw = Math.max(50, d.getIntrinsicWidth());
			dh = Math.max(50, d.getIntrinsicHeight());
		}

		dw += getPaddingLeft() + getPaddingRight();
		dh += getPaddingTop() + getPaddingBottom();

		setMeasuredDimension(resolveSize(dw, widthMeasureSpec),
				resolveSize(dh, heightMeasureSpec));
	}

	public synchronized void setMax(int max) {
		// Non-positive values are ignored, which keeps the division in setProgress from dividing
		// by zero. Re-applying the progress clamps it to the new max and recomputes the angle.
		if (max > 0 && this.max != max) {
			this.max = max;
			setProgress(progress);
		}
	}

	public synchronized void setProgress(int progress) {

		this.progress = progress;
		// Out-of-range values are clamped to the range 0 to max.
		if (this.progress > max) {
			this.progress = max;
		} else if (this.progress < 0) {
			this.progress = 0;
		}

		// Multiplying before dividing keeps integer precision: max 7 and progress 2 give 5 * 360 /
		// 7 = 257, where dividing first would give 0. The product overflows int once max -
		// progress exceeds about 5,965,232.
		int newremainingAngle = this.max - this.progress;
		newremainingAngle = newremainingAngle * 360;
		newremainingAngle /= this.max;
		 if (newremainingAngle != remainingAngle) {
			remainingAngle = newremainingAngle;
			invalidate();
		}

	}

	public synchronized void setIndeterminate(boolean indeterminate) {
		if (indeterminate != mIndeterminate) {
			mIndeterminate = indeterminate;

			if (mIndeterminate) {
				mDrawable = mIndeterminateDrawable;
				startIndeterminate();
			} else {
				mDrawable = mProgressDrawable;
				if (buffer != null) {
					buffer.recycle();
					buffer = null;
				}
				// The buffer takes the progress drawable's bounds. onDraw builds it again after
				// every switch to determinate mode.
				stopIndeterminate();
			}
		}
	}

	@Override
	public void setVisibility(int v) {
		// Only real changes count, and the animation is toggled only in indeterminate mode;
		// VISIBLE restarts it.
		if (getVisibility() != v) {
			super.setVisibility(v);
			if (mIndeterminate) {
				if (v == GONE || v == INVISIBLE) {
					stopIndeterminate();
				} else {
					startIndeterminate();
				}
			}
		}
	}

	@Override
	public void postInvalidate() {
		// Suppressed during inflation; direct invalidate() calls are not affected.
		if (!inflating) {
			super.postInvalidate();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mIndeterminate) {
			startIndeterminate();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (mIndeterminate) {
			stopIndeterminate();
		}
	}

	@Override
	public void invalidateDrawable(Drawable dr) {
		// Skips invalidations caused by setLevel inside onDraw.
		if (!mUpdatingLevel) {
			if (verifyDrawable(dr)) {
				final Rect dirty = dr.getBounds();
				// Bounds are in the content coordinates used by onDraw, so padding and scroll are
				// added to map them onto the view.
				final int scrollX = getScrollX() + getPaddingLeft();
				final int scrollY = getScrollY() + getPaddingTop();

				invalidate(dirty.left + scrollX, dirty.top + scrollY, dirty.right
						+ scrollX, dirty.bottom + scrollY);
			} else {
				super.invalidateDrawable(dr);
			}
		}
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();

		int[] state = getDrawableState();
		if (mProgressDrawable != null && mProgressDrawable.isStateful()) {
			mProgressDrawable.setState(state);
		}
		if (mIndeterminateDrawable != null
				&& mIndeterminateDrawable.isStateful()) {
			mIndeterminateDrawable.setState(state);
		}
	}

	@Override
	protected boolean verifyDrawable(Drawable who) {
		return who == mProgressDrawable || who == mIndeterminateDrawable
				|| super.verifyDrawable(who);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

		// Bounds cover the size minus padding, starting at 0,0. For example, a 200-pixel width
		// with 10 pixels of padding on each side gives right 180. ensureBuffer follows these
		// bounds.
		int right = w - getPaddingRight() - getPaddingLeft();
		int bottom = h - getPaddingBottom() - getPaddingTop();

		if (mIndeterminateDrawable != null) {
			mIndeterminateDrawable.setBounds(0, 0, right, bottom);
		}

		if (mProgressDrawable != null) {
			mProgressDrawable.setBounds(0, 0, right, bottom);
		}
	}

	void startIndeterminate() {
		// The animation is not started while hidden; setVisibility starts it when the view becomes
		// VISIBLE.
		if (getVisibility() != VISIBLE) {
			return;
		}

		if (mIndeterminateDrawable instanceof Animatable) {
			mAnimationPending = true;
			invalidate();
		} else {
			if (mInterpolator == null) {
				mInterpolator = new LinearInterpolator();
			}

			if (mTransformation != null) {
				mTransformation.clear();
			}
			// Each start builds a fresh animation, so the level cycle restarts from 0.
			if (mAnimation != null) {
				mAnimation.reset();
				mAnimation = null;
			}
			mTransformation = new Transformation();
			mAnimation = new AlphaAnimation(0.0f, 1.0f);
			mAnimation.setRepeatMode(Animation.RESTART);
			mAnimation.setRepeatCount(Animation.INFINITE);
			// Linear and endless, so the level ramps from 0 to 10000 every 4000 ms and then jumps
			// back.
			mAnimation.setDuration(4000);
			mAnimation.setInterpolator(mInterpolator);
			// Timing begins at the first getTransformation call in onDraw.
			mAnimation.setStartTime(Animation.START_ON_FIRST_FRAME);
			postInvalidate();
		}
	}

	void stopIndeterminate() {
		// With mAnimation null, onDraw stops updating the level and stops posting redraws.
		mAnimation = null;
		mTransformation = null;
		if (mIndeterminateDrawable instanceof Animatable) {
			Animatable a = (Animatable) mIndeterminateDrawable;
			a.stop();
			mAnimationPending = false;
		}
	}

	private static final int MAX_LEVEL = 10000;

	private Drawable mDrawable;
	private Drawable mProgressDrawable;
	private Drawable mIndeterminateDrawable;
	private boolean mIndeterminate;

	private boolean mUpdatingLevel;

	private boolean mAnimationPending;
	private Transformation mTransformation;
	private AlphaAnimation mAnimation;
	private Interpolator mInterpolator;
	private long mLastInvalidateTime;
	/**
	 * Multiplies each color channel by 0x44/0xFF and adds 0x01, darkening the drawable for the
	 * unfilled track.
	 */
	static final ColorFilter disabledFilter = new LightingColorFilter(
			0xFF444444, 0x00010101);
	private RectF arcBounds;

	private boolean ensureBuffer(Drawable d) {
		final Rect b = d.getBounds();
		// Reallocated when missing or when the drawable's bounds no longer match, so a resize
		// yields a new buffer, canvas and arc rectangle.
		if (buffer == null || buffer.getWidth() != b.width()
				|| buffer.getHeight() != b.height()) {
			if (buffer != null) {
				buffer.recycle();
				buffer = null;
			}
			// Empty bounds give no buffer, and onDraw then shows only the darkened track.
			if (b.width() <= 0 || b.height() <= 0) {
				return false;
			}
			buffer = Bitmap.createBitmap(b.width(), b.height(),
					Bitmap.Config.ARGB_8888);
			bufferCanvas = new Canvas(buffer);
			arcBounds = new RectF(0, 0, b.width(), b.height());
		}
		return true;
	}

}
