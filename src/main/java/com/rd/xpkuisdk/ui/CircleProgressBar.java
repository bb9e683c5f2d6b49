/*
 * A progress view with two modes picked by setIndeterminate. In determinate mode onDraw paints
 * progressDrawable darkened, then paints it again at full color in an offscreen buffer, clears a
 * pie wedge for the part not yet done, and lays the buffer on top, so the lit part grows clockwise
 * from the top. In indeterminate mode an Animatable drawable is started on the next draw; any
 * other drawable has its level driven from 0 to 10000 by a repeating 4 s alpha animation, redrawn
 * about every 200 ms. Visibility and window attach/detach start and stop that animation, and
 * drawables are sized to the area inside the padding in onSizeChanged.
 */
package com.rd.xpkuisdk.ui;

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

import com.rd.xpkuisdk.XpkResources;

/**
 * Progress bar补充,支持圆形提示
 */
public class CircleProgressBar extends View {

	/**
	 * Initial max; progress stays between 0 and this value unless setMax changes it.
	 */
	private static int DEFAULT_MAX = 100;

	private Drawable progressDrawable;

	/**
	 * <p>
	 * Indicates the indeterminate state of this progress bar.
	 * </p>
	 */
	private boolean indeterminate;

	private Drawable indeterminateDrawable;
	private Drawable currentDrawable;

	/**
	 * Degrees of the wedge cleared from the bright copy, from setProgress. It starts at -1 so the
	 * first setProgress always stores a value and invalidates.
	 */
	private int sweepAngle = -1;

	private AlphaAnimation animation;
	private Transformation transformation;

	/**
	 * <p>
	 * The interpolator used to smoothen the transitions.
	 * </p>
	 */
	private Interpolator interpolator;

	/**
	 * <p>
	 * Set while the level of the current drawable is changed in onDraw, so
	 * that {@link #invalidateDrawable(android.graphics.drawable.Drawable)}
	 * ignores the resulting callbacks.
	 * </p>
	 */
	private boolean inInvalidate;

	/**
	 * <p>
	 * Holds the timestamp of the last invalidation.
	 * </p>
	 */
	private long lastInvalidateTime;

	private Paint clearPaint;

	/**
	 * <p>
	 * Set while the attributes are read, so that postInvalidate() does
	 * nothing during initialization.
	 * </p>
	 */
	private boolean suppressInvalidate;

	private int max;
	private int progress;
	private Bitmap buffer;

	private Canvas bufferCanvas;

	private RectF arcBounds;
	private boolean startPending;

	/**
	 * LightingColorFilter multiplies each channel and adds a small offset, darkening the drawable
	 * for the part not yet reached.
	 */
	static final ColorFilter disabledFilter = new LightingColorFilter(
			0xFF444444, 0x00010101);

	public CircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		max = DEFAULT_MAX;

		initFromAttributes(context, attrs);
	}

	private void initFromAttributes(Context context, AttributeSet attrs) {

		if (attrs != null) {
			// Set so the drawable setters below do not post redraws while the view is still being
			// built.
			suppressInvalidate = true;

			TypedArray typedArray = context.obtainStyledAttributes(attrs,
					XpkResources.XpkStyleable.ExtCircleProgressBar);

			progressDrawable = typedArray
					.getDrawable(XpkResources.XpkStyleable.ExtCircleProgressBar_extprogressDrawable);
			if (progressDrawable != null) {
				setProgressDrawable(progressDrawable);
			}

			indeterminateDrawable = typedArray
					.getDrawable(XpkResources.XpkStyleable.ExtCircleProgressBar_extindetermiateDrawable);
			if (indeterminateDrawable != null) {
				// A bitmap drawable is wrapped in SpinnerDrawable before use; other drawables are
				// used as given.
				if (indeterminateDrawable instanceof BitmapDrawable) {
					indeterminateDrawable = new SpinnerDrawable(
							SpinnerDrawable
									.createState(indeterminateDrawable),
							getResources());

				}
				setIndeterminateDrawable(indeterminateDrawable);
			}
			// The CLEAR transfer mode makes the arc punch transparent pixels into the buffer
			// rather than paint over it.
			clearPaint = new Paint();
			clearPaint.setStyle(Paint.Style.FILL);
			clearPaint.setAntiAlias(true);
			clearPaint.setColor(Color.TRANSPARENT);
			clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

			boolean indeterminate = typedArray.getBoolean(
					XpkResources.XpkStyleable.ExtCircleProgressBar_extindetermiate, false);
			setIndeterminate(indeterminate);

			// Only cleared when attributes exist; with null attrs clearPaint stays null and the
			// drawables stay unset.
			suppressInvalidate = false;

			typedArray.recycle();
		}
	}

	/**
	 * <p>
	 * Return the maximum progress.
	 * </p>
	 * 
	 * @return maximum value of the progress.
	 */
	public int getMax() {
		return max;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgressDrawable(Drawable d) {
		if (d != null) {
			d.setCallback(this);
			requestLayout();
		}
		progressDrawable = d;
		// The new drawable becomes the one drawn only if the view is currently in the matching
		// mode.
		if (!indeterminate) {
			currentDrawable = progressDrawable;
			postInvalidate();
		}
	}

	public void setIndeterminateDrawable(Drawable d) {
		if (d != null) {
			d.setCallback(this);
		}
		indeterminateDrawable = d;
		if (indeterminate) {
			currentDrawable = indeterminateDrawable;
			postInvalidate();
		}
	}

	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Drawable d = currentDrawable;
		if (d != null) {
			// Translate canvas so a indeterminate circular progress bar

			canvas.save();
			canvas.translate(getPaddingLeft(), getPaddingTop());

			// Determinate mode: a dimmed full copy underneath, the bright copy with the wedge
			// removed above it.
			if (!indeterminate) {

				d.setColorFilter(disabledFilter);
				d.draw(canvas);
				d.clearColorFilter();

				int bw = getWidth() - getPaddingLeft() - getPaddingRight();
				int bh = getHeight() - getPaddingTop() - getPaddingBottom();
				// The buffer follows the padded content size, so it is recreated after a size
				// change and not allocated for a zero-size area.
				if (buffer == null || buffer.getWidth() != bw
						|| buffer.getHeight() != bh) {
					if (buffer != null) {
						buffer.recycle();
						buffer = null;
					}
					if (bw > 0 && bh > 0) {
						buffer = Bitmap.createBitmap(bw, bh,
								Bitmap.Config.ARGB_8888);
						bufferCanvas = new Canvas(buffer);
						arcBounds = new RectF(0, 0, bw, bh);
					}
				}

				if (buffer != null) {
					buffer.eraseColor(Color.TRANSPARENT);

					if (d != null)
						d.draw(bufferCanvas);

					// Clears the arc from 270-sweep to 270 degrees clockwise, ending at the top.
					// Example: progress 25 of 100 gives sweep 270, clearing from 3 o'clock round
					// to 12, which leaves the top-right quarter bright.
					bufferCanvas.drawArc(arcBounds, 270 - sweepAngle, sweepAngle,
							true, clearPaint);
					canvas.drawBitmap(buffer, 0, 0, null);
				}

			} else {

				Drawable drawable = d;
				long time = getDrawingTime();
				if (animation != null) {
					// Maps the animation's alpha, 0 to 1, to a drawable level of 0 to 10000.
					animation.getTransformation(time, transformation);
					float scale = transformation.getAlpha();
					try {
						inInvalidate = true;
						// inInvalidate makes invalidateDrawable ignore the callback raised by
						// setLevel, so changing the level does not trigger an extra redraw from
						// inside onDraw.
						drawable.setLevel((int) (scale * 10000));
						// 按动画进度设置Drawable的level

					} finally {
						inInvalidate = false;
					}

					// 至少间隔200ms再重绘一次
					if (SystemClock.uptimeMillis() - lastInvalidateTime >= 200L) {
						// Schedules the next frame at most once every 200 ms, which keeps the
						// animation moving without redrawing on every frame.
						lastInvalidateTime = SystemClock.uptimeMillis();
						postInvalidateDelayed(200L);
					}
				}
				drawable.draw(canvas);

			}

			// 结束绘制
			canvas.restore();

			// An Animatable is started from onDraw, after startIndeterminate has set the flag and
			// requested a draw.
			if (startPending && d instanceof Animatable) {
				((Animatable) d).start();
				startPending = false;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		Drawable d = currentDrawable;

		int dw = 0;
		int dh = 0;

		if (d != null) {
			// Each side is at least 50 px, or the drawable's intrinsic size if larger, plus
			// padding; resolveSize then applies the parent's limits.
			dw = Math.max(50, d.getIntrinsicWidth());
			dh = Math.max(50, d.getIntrinsicHeight());

		}

		dw += getPaddingLeft() + getPaddingRight();
		dh += getPaddingTop() + getPaddingBottom();

		setMeasuredDimension(resolveSize(dw, widthMeasureSpec),
				resolveSize(dh, heightMeasureSpec));
	}

	/**
	 * <p>
	 * Set the maximum progress to {@code max}.
	 * <p>
	 * 
	 * @param max
	 *            the upper range of this progress bar
	 */
	public synchronized void setMax(int max) {

		// A zero, negative or unchanged max is ignored. Reapplying progress clamps it and
		// recomputes the wedge: with progress 80, lowering max from 100 to 50 sets progress 50 and
		// sweep 0.
		if (max > 0 && this.max != max) {
			this.max = max;
			setProgress(progress);
		}
	}

	/**
	 * <p>
	 * Set the current progress to {@code progress}.
	 * 
	 * @param progress
	 *            the new progress, between 0 and {@link #getMax()}
	 */
	public synchronized void setProgress(int progress) {

		this.progress = progress;
		// Values above max or below 0 are clamped.
		if (this.progress > max) {
			this.progress = max;
		} else if (this.progress < 0) {
			this.progress = 0;
		}

		// Degrees still to fill. Example: max 100, progress 30 gives (70)*360/100=252; progress
		// 100 gives 0, so nothing is cleared.
		int value = (max - this.progress) * 360 / max;
		if (value != sweepAngle) {
			this.sweepAngle = value;
			invalidate();
		}

	}

	/**
	 * <p>
	 * Indicate whether this progress bar is in indeterminate mode.
	 * </p>
	 * 
	 * @param indeterminate
	 *            true to enable the indeterminate mode
	 */

	public synchronized void setIndeterminate(boolean indeterminate) {

		if (indeterminate != this.indeterminate) {
			this.indeterminate = indeterminate;

			if (indeterminate) {
				currentDrawable = indeterminateDrawable;
				startIndeterminate();

			} else {
				currentDrawable = progressDrawable;
				if (buffer != null) {
					buffer.recycle();
					buffer = null;
				}
				// The buffer starts at the drawable's intrinsic size; onDraw replaces it once the
				// padded content size differs. This needs progressDrawable to be set.
				buffer = Bitmap.createBitmap(currentDrawable
						.getIntrinsicWidth(), currentDrawable
						.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
				bufferCanvas = new Canvas(buffer);

				arcBounds = new RectF(0, 0, buffer.getWidth(), buffer
						.getHeight());

				stopIndeterminate();
			}

		}
	}

	@Override
	public void setVisibility(int v) {
		// Only a real change is handled, so repeated calls do not restart the animation.
		if (getVisibility() != v) {
			super.setVisibility(v);
			if (indeterminate) {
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
		// Redraws posted during attribute parsing are dropped; invalidate() is not affected.
		if (!suppressInvalidate) {
			super.postInvalidate();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (indeterminate) {
			startIndeterminate();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (indeterminate) {
			stopIndeterminate();
		}
	}

	@Override
	public void invalidateDrawable(Drawable dr) {
		// Drawables are drawn shifted by the padding, so their dirty bounds are moved by padding
		// and scroll before invalidating.
		if (!inInvalidate) {

			if (verifyDrawable(dr)) {
				final Rect dirty = dr.getBounds();
				final int scrollX = getScrollX() + getPaddingLeft();
				final int scrollY = getScrollY() + getPaddingTop();

				invalidate(dirty.left + scrollX, dirty.top + scrollY,
						dirty.right + scrollX, dirty.bottom + scrollY);
			} else {
				super.invalidateDrawable(dr);
			}
		}
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();

		int[] state = getDrawableState();
		// Progress

		if (progressDrawable != null && progressDrawable.isStateful()) {
			progressDrawable.setState(state);
		}

		if (indeterminateDrawable != null && indeterminateDrawable.isStateful()) {
			indeterminateDrawable.setState(state);
		}

	}

	@Override
	protected boolean verifyDrawable(Drawable who) {
		return who == progressDrawable || who == indeterminateDrawable
				|| super.verifyDrawable(who);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Both drawables fill the area inside the padding, in coordinates that start at the
		// padding offset that onDraw translates to.
		int right = w - getPaddingRight() - getPaddingLeft();
		int bottom = h - getPaddingBottom() - getPaddingTop();

		if (indeterminateDrawable != null) {
			indeterminateDrawable.setBounds(0, 0, right, bottom);
		}

		if (progressDrawable != null) {
			progressDrawable.setBounds(0, 0, right, bottom);
		}

	}

	void startIndeterminate() {
		// Only show the progress if we are visible
		if (getVisibility() == VISIBLE) {
			// An Animatable runs itself once started; otherwise an alpha animation is rebuilt from
			// scratch, so a restart begins at level 0.
			if (indeterminateDrawable instanceof Animatable) {
				startPending = true;
				invalidate();
			} else {

				if (interpolator == null) {
					interpolator = new LinearInterpolator();
				}

				if (transformation != null) {
					transformation.clear();
				}

				if (animation != null) {
					animation.reset();
					animation = null;
				}
				transformation = new Transformation();
				// 渐变处理
				animation = new AlphaAnimation(0.0f, 1.0f);
				// Repeats forever, restarting at 0 each 4 s cycle; START_ON_FIRST_FRAME makes the
				// cycle begin at the first getTransformation call in onDraw.
				animation.setRepeatMode(Animation.RESTART);
				animation.setRepeatCount(Animation.INFINITE);
				animation.setDuration(1000 * 4);
				animation.setInterpolator(interpolator);
				animation.setStartTime(Animation.START_ON_FIRST_FRAME);
				postInvalidate();
			}
		}
	}

	void stopIndeterminate() {

		// With the animation cleared, onDraw still draws the drawable but stops changing its level
		// and scheduling redraws.
		animation = null;
		transformation = null;
		if (indeterminateDrawable instanceof Animatable) {
			((Animatable) indeterminateDrawable).stop();
			startPending = false;
		}
	}

}
