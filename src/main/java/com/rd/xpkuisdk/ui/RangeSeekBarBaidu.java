package com.rd.xpkuisdk.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.rd.xpkuisdk.XpkResources;
import com.rd.util.TimeFormatter;

import java.math.BigDecimal;

/**
 * Widget that lets users select a minimum and maximum value on a given numerical range. The range
 * value types can be one of Long, Double, Integer, Float, Short, Byte or BigDecimal.
 *
 * @param <T> The Number type of the range values. One of Long, Double, Integer, Float, Short,
 *            Byte or BigDecimal.
 */
@SuppressLint("ViewConstructor")
public class RangeSeekBarBaidu<T extends Number> extends View{


	/**
	 * Shared by the track rectangles and every bitmap draw; onDraw resets its style and color each
	 * frame.
	 */
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private double normalizedMin = 0d;
	private double normalizedMax = 1d;
	private double autoPlayOffset;
	private Thumb pressedThumb = null;
	private boolean notifyWhileDragging = true;
	private OnRangeSeekBarChangeListener<T> rangeListener;
	private long playDuration = 5000L;

	private Double autoPlayStep;

	protected int normalColor=0;
	protected int betweenColor=0;
	protected int progressColor=0;
	protected int textColor=0;
	private Boolean idle=true;
	/**
	 * Serves both as the auto-play timer interval in milliseconds and as the divisor for the
	 * per-draw step.
	 */
	private final int stepCount = 200;

	private CountDownTimer autoPlayTimer;
	public boolean initialized;

	/**
	 * Default color of a {@link RangeSeekBarBaidu}, gray.
	 */
	public static int defaultColor = Color.GRAY;

	private float thumbWidth;
	private float thumbHalfWidth;
	private float thumbOffsetY;
	private float thumbMargin;

	private int activePointerId = 255;

	// Whether the min thumb is the one being dragged
	private boolean minThumbSelected = true;
	// Bitmaps drawn for the thumbs and the templates they are built from
	private Bitmap startBitmap;
	private Bitmap endBitmap;
	private Bitmap thumbBitmap;
	private Bitmap hintBitmap;

	private float touchX;

	private int hintWidth;
	private float sidePadding;
	private double playProgress;

	private String minText;

	private String maxText;

	private int textHeight;


	private final RectF barRect = new RectF();
	private int barInset;

	private RectF trackRect = new RectF();

	private Paint textPaint = new Paint();
	private Paint hintTextPaint = new Paint();

	private boolean dragging;
	private int touchSlop;
	private PlayCompleteListener playCompleteListener;
	private T absoluteMin;
	private T absoluteMax;
	private NumberType numberType;

	private double minValue;
	private double maxValue;
	// Minimum allowed distance between the minValue and maxValue thumbs, in the internal normalized value range [0, 1]
	private double minTimeDistance;
    private boolean rangeEnabled =false;
	/**
	 * Callback listener interface to notify about changed range values.
	 *
	 * @param <T> The Number type the RangeSeekBarBaidu has been declared with.
	 */
	public interface OnRangeSeekBarChangeListener<T> {
		/**
		 * Notifies about changed values of the RangeSeekBarBaidu.
		 *
		 * @param bar    The RangeSeekBarBaidu that has changed.
		 * @param minValue The new minValue value for this RangeSeekBarBaidu.
		 * @param maxValue The new maxValue value for this RangeSeekBarBaidu.
		 */
		void onRangeSeekBarValuesChanged(RangeSeekBarBaidu<?> bar, T minValue, T maxValue);

		public void onStartTrackingTouch(long progress);

        public void onStopTrackingTouch(long progress);

		public void onAutoPlayStopped();
	}

	public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener){
		this.rangeListener=listener;
	}

	protected void applyTextColor(){
		textPaint.setColor(textColor);
		invalidate();
	}

	/**
	 * Creates a new RangeSeekBarBaidu.
	 *
	 * @param min     The minimum value of the selectable range.
	 * @param max     The maximum value of the selectable range.
	 * @param context The context the view runs in.
	 * @throws IllegalArgumentException Will be thrown if min/max value types are not one of Long,
	 *                                  Double, Integer, Float, Short, Byte or BigDecimal.
	 */
	public RangeSeekBarBaidu(T min, T max, Context context) throws IllegalArgumentException {
		super(context);
		barInset=getResources().getDimensionPixelSize(XpkResources.XpkDimen.state_width) / 2;
		init(min, max,context);
	}


	/**
	 * Creates a new RangeSeekBarBaidu.
	 */
	public RangeSeekBarBaidu(Context context, AttributeSet attrs) {
		super(context, attrs);
		barInset=getResources().getDimensionPixelSize(XpkResources.XpkDimen.state_width) / 2;
	}

	public void init(T min, T max, Context context) throws IllegalArgumentException {
		normalColor=getResources().getColor(XpkResources.XpkColor.progress_n);
		betweenColor=getResources().getColor(XpkResources.XpkColor.progress_between);
		progressColor=getResources().getColor(XpkResources.XpkColor.progress_progress);
		textColor=getResources().getColor(XpkResources.XpkColor.item_art_txcolor);

		textPaint.setColor(textColor);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(getResources().getDimension(XpkResources.XpkDimen.text_size_rangseekbar));
		textPaint.setTextAlign(Paint.Align.CENTER);

		hintTextPaint.setAntiAlias(true);
		hintTextPaint.setTextAlign(Paint.Align.CENTER);
		hintTextPaint.setColor(Color.WHITE);
		hintTextPaint.setTextSize(getResources().getDimension(XpkResources.XpkDimen.text_size_rangseekbar_bigger));

		setRange(min,max);

		initialized = false;

		thumbBitmap = BitmapFactory.decodeResource(getResources(), XpkResources.XpkDrawable.priview_music_seekbar_tv_bg);
		hintBitmap = BitmapFactory.decodeResource(getResources(), XpkResources.XpkDrawable.rangseekbarbaidu_hint);
		// Both thumbs start as the plain template. onDraw replaces them with labelled copies.
		startBitmap=thumbBitmap;
		endBitmap=thumbBitmap;
		thumbWidth = startBitmap.getWidth();
		thumbHalfWidth = 0.5f * thumbWidth;
		thumbOffsetY = startBitmap.getHeight() * 0.4f;
		thumbMargin = startBitmap.getHeight() * 0.05f;

		Paint.FontMetrics fontMetrics= textPaint.getFontMetrics();
		// Full line height as the sum of the absolute leading, ascent and descent. It is used to
		// centre labels vertically.
		textHeight= (int)(Math.abs(fontMetrics.leading)+Math.abs(fontMetrics.ascent)+Math.abs(fontMetrics.descent));
		sidePadding = thumbWidth / 2.f;

		setFocusable(true);
		setFocusableInTouchMode(true);

		// The hint bitmap must fit whichever of the two templates is wider.
		hintWidth = thumbBitmap.getWidth()>hintBitmap.getWidth()?thumbBitmap.getWidth():hintBitmap.getWidth();

		initTouchSlop();
	}

	public void setRange(T min, T max){

		this.absoluteMin =min;
		this.absoluteMax =max;
		minValue=min.doubleValue();
		maxValue=max.doubleValue();
		numberType = NumberType.forNumber(min);
		autoPlayOffset=0d;
		// Example: a max of 5000 gives a step of 100/5000 = 0.02. startAutoPlay later recomputes
		// this value.
		autoPlayStep=100d/Double.parseDouble(max.toString());
		invalidate();
	}
	private final void initTouchSlop() {
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}


	/**
	 * Should the widget notify the listener callback while the user is still dragging a thumb? Default is true.
	 *
	 * @param flag
	 */
	public void setNotifyWhileDragging(boolean flag) {
		this.notifyWhileDragging = flag;
	}

	/**
	 * Returns the absolute minimum value of the range that has been set at construction time.
	 *
	 * @return The absolute minimum value of the range.
	 */
	public T getAbsoluteMinValue(){
		return absoluteMin;
	}

	/**
	 * Returns the absolute maximum value of the range that has been set at construction time.
	 *
	 * @return The absolute maximum value of the range.
	 */
	public T getAbsoluteMaxValue(){
		return absoluteMax;
	}

	/**
	 * Returns the currently selected min value.
	 *
	 * @return The currently selected min value.
	 */
	public T getSelectedMinValue(){
		return normalizedToValue(normalizedMin);
	}

	/**
	 * Sets the currently selected minValue. The widget will be invalidated and redrawn.
	 *
	 * @param value The Number value to set the minValue to. Will be clamped to given absolute minValue/maxValue range.
	 */
	public void setSelectedMinValue(T value){

		if (0 == (maxValue-minValue)) {
			setNormalizedMinValue(0d);
		}
		else {
			setNormalizedMinValue(valueToNormalized(value));
		}
	}

	/**
	 * Returns the currently selected max value.
	 *
	 * @return The currently selected max value.
	 */
	public T getSelectedMaxValue(){
		return normalizedToValue(normalizedMax);
	}

	/**
	 * Sets the currently selected maxValue. The widget will be invalidated and redrawn.
	 *
	 * @param value The Number value to set the maxValue to. Will be clamped to given absolute minValue/maxValue range.
	 */
	public void setSelectedMaxValue(T value){

		if (0 == (maxValue-minValue)) {
			setNormalizedMaxValue(1d);
		}
		else {
			setNormalizedMaxValue(valueToNormalized(value));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The most recently added pointer becomes the active one.
				activePointerId = event.getPointerId(event.getPointerCount() - 1);

				int pointerIndex = event.findPointerIndex(activePointerId);

				// Remembers where the motion event started
				touchX = event.getX(pointerIndex);

				float touchY = event.getY(pointerIndex);

				pressedThumb = getPressedThumb(touchX, touchY);

				// Only handle thumb presses.
				if (pressedThumb == null ) {
					// Touches that miss every thumb are left to the parent and the default View
					// handling.
					getParent().requestDisallowInterceptTouchEvent(false);
					return super.onTouchEvent(event);
				}

				getParent().requestDisallowInterceptTouchEvent(true);
				idle=false;
				setPressed(true);
				invalidate();
				startDragging();

				disallowParentIntercept();

				if (rangeListener != null) {
					rangeListener.onStartTrackingTouch(getCurrentPlayingProgress());
				}
				break;
			case MotionEvent.ACTION_MOVE:
				idle=false;
				// Only handle thumb presses.
				if (pressedThumb == null) {
					return super.onTouchEvent(event);
				}

				// Any thumb drag clears the play offset, so the min thumb returns from the play
				// position to its own value.
				autoPlayOffset = 0;
				// Scroll to follow the motion event
				if (dragging) {
					moveThumb(event);
				// Check if the pointer moved far enough to make this a drag operation
				} else {
					pointerIndex = event.findPointerIndex(activePointerId);
					final float x = event.getX(pointerIndex);

					if (Math.abs(x - touchX) > touchSlop) {
						setPressed(true);
						invalidate();
						startDragging();

						moveThumb(event);
						// Make sure the parent is aware we don't need the event anymore.
						disallowParentIntercept();
					}
				}
				// The time labels require T to be Long; any other number type fails this cast.
				minText = TimeFormatter.format(((Long)getSelectedMinValue()));
				if (notifyWhileDragging && rangeListener != null) {
					rangeListener.onRangeSeekBarValuesChanged(RangeSeekBarBaidu.this, getSelectedMinValue(), getSelectedMaxValue());
				}
				break;
			case MotionEvent.ACTION_UP:
				getParent().requestDisallowInterceptTouchEvent(false);
				idle=true;
				// Only handle thumb presses.
				if (pressedThumb == null) {
					return super.onTouchEvent(event);
				}

				autoPlayOffset = 0;

				if (dragging) {
					moveThumb(event);
					stopDragging();
					setPressed(false);
				}
				else {
					// A tap on a thumb without crossing the touch slop still moves that thumb to
					// the tap position.
					startDragging();
					moveThumb(event);
					stopDragging();
				}
				pressedThumb = null;
				invalidate();

				if (rangeListener != null) {
					rangeListener.onStopTrackingTouch(getCurrentPlayingProgress());
				}
				break;
			case MotionEvent.ACTION_POINTER_DOWN: {
				idle=false;
				final int index = event.getPointerCount() - 1;
				touchX = event.getX(index);
				activePointerId = event.getPointerId(index);
				invalidate();
				break;
			}
			// 手指离开屏幕
			case MotionEvent.ACTION_POINTER_UP:
				idle=true;
				updatePointer(event);
				invalidate();
				break;
			case MotionEvent.ACTION_CANCEL:
				getParent().requestDisallowInterceptTouchEvent(false);
				idle=true;
				if (dragging) {
					stopDragging();
					setPressed(false);
				}
				invalidate();
				// Focus is dropped 300 ms after a cancel.
				postDelayed(new Runnable(){
					@Override
					public void run() {
						setFocusable(false);
					}
				},300);
				break;
			default:
				idle=true;
				break;
		}

		return true;
	}

	private final void updatePointer(MotionEvent ev) {
		// Extracts which pointer index this POINTER_UP refers to.
		final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		final int pointerId = ev.getPointerId(pointerIndex);

		if (pointerId == activePointerId) {
			// The replacement is chosen between indices 0 and 1 only, so this handles at most two
			// pointers.
			final int newPointerIndex = pointerIndex == 0 ? 1 : 0;

			touchX = ev.getX(newPointerIndex);
			activePointerId = ev.getPointerId(newPointerIndex);
		}
	}


	public void startAutoPlay() {
		if (autoPlayTimer != null) {
			autoPlayTimer.cancel();
			autoPlayTimer = null;
		}

		// Without range mode, playback always runs to the end of the full range, so the max thumb
		// is reset first.
		if(rangeEnabled==false){
			normalizedMax=1;
			maxValue=absoluteMax.doubleValue();
		}

		double rangeSize = maxValue - minValue;
		double offsetSize = (rangeSize * autoPlayOffset);

		// vpw is the remaining play time in milliseconds. With a range of 0..10000, a selection of
		// 0..1 and an offset of 0.3, offsetSize is 3000 and vpw is 7000. The step becomes 0.7 /
		// (7000/200) = 0.02 per tick.
		long vpw = (long)((Long)getSelectedMaxValue() - (Long)getSelectedMinValue() - offsetSize);
		autoPlayStep = ((normalizedMax-normalizedMin-autoPlayOffset) / (vpw / (double)stepCount));

		// onTick only invalidates. The offset actually advances in onDraw, so any extra redraw
		// during playback also moves the play position.
		autoPlayTimer = new CountDownTimer(vpw, stepCount) {
			@Override
			public void onTick(long millisUntilFinished) {
				RangeSeekBarBaidu.this.idle=true;
				RangeSeekBarBaidu.this.invalidate();
			}

			@Override
			public void onFinish() {
				stopAutoPlay(false);
				if(playCompleteListener != null){
					playCompleteListener.onComplete();
				}
			}
		};
		autoPlayTimer.start();

	}

	public void setOnProgressPlayComplete(PlayCompleteListener l) {
		this.playCompleteListener = l;
	}

	public void pauseAutoPlay() {
		if (autoPlayTimer != null) {
			// A zero step stops redraws from advancing the offset, which is kept so resumeAutoPlay
			// continues from it.
			autoPlayStep=0d;
			autoPlayTimer.cancel();
			autoPlayTimer = null;
		}
	}

	public void resumeAutoPlay() {
		startAutoPlay();
	}

	public void setIdle() {
		this.idle = true;
	}

	public void resetAutoPlay() {
		if (autoPlayTimer != null) {
			autoPlayTimer.cancel();
			autoPlayTimer = null;
		}
		autoPlayOffset = 0;
		invalidate();
	}

	public void stopAutoPlay(boolean resetOffset) {
		if (autoPlayTimer != null) {
			autoPlayTimer.cancel();
			autoPlayTimer = null;
		}
		if(resetOffset){
			autoPlayOffset = 0;
		}
		if(rangeListener != null){
			rangeListener.onAutoPlayStopped();
		}
		invalidate();
	}


	private final void moveThumb(final MotionEvent event) {
		final int pointerIndex = event.findPointerIndex(activePointerId);
		final float x = event.getX(pointerIndex);

		if (Thumb.MIN.equals(pressedThumb)) {
			double position = pixelToNormalized(x);
			// Keeps the min thumb at least minTimeDistance below the max thumb.
			if (normalizedMax - position < getMinTimeDistance()) {
				position = normalizedMax - getMinTimeDistance();
			}
			minThumbSelected = true;
			setNormalizedMinValue(position);
		}else if (Thumb.MAX.equals(pressedThumb)) {

			// The max thumb can be moved only in range mode.
			if(rangeEnabled){
				double position = pixelToNormalized(x);
				if (position - normalizedMin < getMinTimeDistance()) {
					position = normalizedMin + getMinTimeDistance();
				}
				minThumbSelected = false;
				setNormalizedMaxValue(position);
			}

		}

	}

	private void disallowParentIntercept() {
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
	}

	void startDragging() {
		dragging = true;
	}

	void stopDragging() {
		dragging = false;
	}

	@Override
	protected synchronized void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

		final int width;
		if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
			width = 200;
		}
		else {
			width = View.MeasureSpec.getSize(widthMeasureSpec);
		}
		int height = 0;

		if(startBitmap!=null)
			height = startBitmap.getHeight();

		if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
			height = Math.min(height, View.MeasureSpec.getSize(heightMeasureSpec));
		}
		// The measured height always comes from the rangeseekbar_height dimension.
		setMeasuredDimension(width, (int)getResources().getDimension(XpkResources.XpkDimen.rangeseekbar_height));
	}

	public long getCurrentPlayingProgress() {

		// Example: a playProgress of 0.25 with a maxValue of 20000 gives 5000.
		return (long)(playProgress*maxValue);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

		super.onLayout(changed, left, top, right, bottom);

		// The track is a 4 px strip whose vertical centre lies barInset above the bottom edge.
		int x = getHeight()-barInset-2;
		trackRect.set(sidePadding,x,getWidth()-sidePadding,x+4);

	}

	@Override
	protected synchronized void onDraw(Canvas canvas){

		super.onDraw(canvas);

		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);

		barRect.set(trackRect);

		paint.setColor(normalColor);
		canvas.drawRect(barRect, paint);

		if(rangeEnabled){
			barRect.left=normalizedToPixel(normalizedMin);
		}else{
			barRect.left=normalizedToPixel(0);
		}

		barRect.right=normalizedToPixel(normalizedMax);
		paint.setColor(betweenColor);
		canvas.drawRect(barRect,paint);

		if(rangeEnabled){
			barRect.left=normalizedToPixel(normalizedMin);
		}else {
			barRect.left=normalizedToPixel(0);
		}
		// The progress fill runs from the start to the current play position, that is,
		// normalizedMin plus the offset.
		barRect.right=normalizedToPixel(normalizedMin+autoPlayOffset);
		paint.setColor(progressColor);
		canvas.drawRect(barRect,paint);

		// The offset grows once per draw while the timer exists. The check uses the previous
		// playProgress, so the position can pass normalizedMax by one step.
		if(autoPlayTimer!=null&&playProgress<=normalizedMax){
			autoPlayOffset+=autoPlayStep;
		}

		playProgress=normalizedMin+autoPlayOffset;

		if(rangeEnabled){
			minText = TimeFormatter.format(((Long)getSelectedMinValue()));
		}else{
			minText = TimeFormatter.format(getCurrentPlayingProgress());
		}

		if (getSelectedMaxValue() != null) {
			maxText = TimeFormatter.format(((Long)getSelectedMaxValue()));
		}

		// When idle, plain labelled thumbs are drawn on the track. While touching, the pressed
		// thumb is drawn with its hint bubble above it.
		if (idle)
		{
			getAutoScorllStartbitmap();
			if(rangeEnabled){
				drawBitmapAt(startBitmap, normalizedToPixel(normalizedMin), canvas);

				getAutoScorllEndbitmap();
				drawBitmapAt(endBitmap, normalizedToPixel(normalizedMax), canvas);
			}else{
				drawBitmapAt(startBitmap, normalizedToPixel(playProgress), canvas);
			}

		}
		else {
			// Puts the thumb part of the hint bitmap on the track, with the bubble above it.
			float y = barRect.bottom + barRect.top;

			y=(y - thumbBitmap.getHeight())/2 - hintBitmap.getHeight();
			if (minThumbSelected) {
				this.getTouchScorllStartbitmap();
				// barRect.right still holds the end of the progress fill here, so the bubble
				// follows the play position.
				canvas.drawBitmap(startBitmap, barRect.right - thumbHalfWidth, y, paint);
				if(rangeEnabled){
					this.getAutoScorllEndbitmap();
					drawBitmapAt(endBitmap, normalizedToPixel(normalizedMax), canvas);
				}
			} else {
				if(rangeEnabled){
					this.getAutoScorllStartbitmap();
					drawBitmapAt(startBitmap, normalizedToPixel(playProgress), canvas);

					this.getTouchScorllEndbitmap();
					canvas.drawBitmap(endBitmap, normalizedToPixel(normalizedMax) - thumbHalfWidth, y, paint);
				}


			}
		}
	}

	@Override
	protected Parcelable onSaveInstanceState(){

		final Bundle bundle = new Bundle();
		bundle.putParcelable("SUPER", super.onSaveInstanceState());
		// Only the normalized thumb positions are saved. The range and the play offset are not.
		bundle.putDouble("MIN", normalizedMin);
		bundle.putDouble("MAX", normalizedMax);
		return bundle;
	}

	@Override
	protected void onRestoreInstanceState(final Parcelable parcel){

		// Expects the Bundle produced by onSaveInstanceState; any other Parcelable fails this
		// cast.
		final Bundle bundle = (Bundle) parcel;
		super.onRestoreInstanceState(bundle.getParcelable("SUPER"));
		normalizedMin = bundle.getDouble("MIN");
		normalizedMax = bundle.getDouble("MAX");
	}

	private void drawBitmapAt(Bitmap bitmap,float x, Canvas canvas) {
		if (bitmap != null){
			float y = (barRect.bottom + barRect.top - bitmap.getHeight()) / 2;

			canvas.drawBitmap(bitmap, x - thumbHalfWidth, y, paint);
			System.gc();
		}
	}
	private void getAutoScorllStartbitmap(){
		this.startBitmap = this.createThumbBitmap(minText);
		System.gc();
	}

	private void getAutoScorllEndbitmap(){
		this.endBitmap = this.createThumbBitmap(maxText);
		System.gc();
	}

	private void getTouchScorllStartbitmap(){
		this.startBitmap = this.createHintBitmap(minText);
		System.gc();
	}

	private void getTouchScorllEndbitmap(){
		this.endBitmap = this.createHintBitmap(maxText);
		System.gc();
	}



	private Bitmap createThumbBitmap(final String text) {

		Bitmap bitmap = null;
		if (thumbBitmap != null){
			bitmap=Bitmap.createBitmap(thumbBitmap.getWidth(),thumbBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			if(bitmap!=null){
				Canvas canvas=new Canvas(bitmap);

				canvas.drawBitmap(thumbBitmap,0,0,paint);
				int x = (bitmap.getWidth()) / 2;
				// Places the text baseline about the vertical middle of the thumb, 2 px lower.
				int y = (bitmap.getHeight()+textHeight/2)/2 + 2;
				canvas.drawText(text, x, y, textPaint);
				canvas.save(Canvas.ALL_SAVE_FLAG);
				canvas.restore();
			}
		}

		return bitmap;
	}

	private Bitmap createHintBitmap(final String text) {

		// Builds the bubble with the hint image on top and the thumb below. The bitmap is as wide
		// as the wider image and as tall as both together.
		Bitmap bitmap=Bitmap.createBitmap(hintWidth,thumbBitmap.getHeight() + hintBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas=new Canvas(bitmap);

		canvas.drawBitmap(hintBitmap, 0, 0, paint);

		int x = hintWidth / 2;
		int y = (hintBitmap.getHeight()+textHeight/2)/2;
		canvas.drawText(text, x, y, hintTextPaint);

		canvas.drawBitmap(thumbBitmap, (hintWidth - thumbBitmap.getWidth()) / 2, hintBitmap.getHeight(), paint);

		x = hintWidth / 2;
		y = hintBitmap.getHeight() + (thumbBitmap.getHeight() +textHeight/2)/2 + 2;
		canvas.drawText(text, x, y, textPaint);

		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();

		return bitmap;
	}

	/**
	 * Decides which (if any) thumb is touched by the given x,y coordinates.
	 *
	 * @param x The x coordinate of the touch
	 * @param y The y coordinate of the touch
	 * @return The type of thumb that has been touched or null.
	 */
	private Thumb getPressedThumb(float x,float y) {
		Thumb pressedThumb = null;

		// The min thumb is hit-tested at the play position, so during playback it is grabbed where
		// it is drawn.
		boolean minThumbPressed = isThumbHit(y, x,normalizedMin + autoPlayOffset);
		if(rangeEnabled){
			boolean maxThumbPressed = isThumbHit(y, x,normalizedMax);
			if (minThumbPressed && maxThumbPressed) {

				// If both thumbs are pressed (they lie on top of each other), choose the one with more room to drag. this avoids "stalling" the thumbs in a corner, not being able to
				// drag them apart anymore.
				pressedThumb = (x / getWidth() > 0.5f) ? Thumb.MIN : Thumb.MAX;
			}
			else if (minThumbPressed) {
				pressedThumb = Thumb.MIN;
			}
			else if (maxThumbPressed) {
				pressedThumb = Thumb.MAX;
			}
		}else if(minThumbPressed){
			pressedThumb = Thumb.MIN;
		}

		return pressedThumb;
	}

	/**
	 * Decides if given y,x coordinates are on a given thumb.
	 *
	 * @param y         The y coordinate of the touch event
	 * @param x         The x coordinate of the touch event
	 * @param normalizedThumbValue the normalized value of the thumb to
	 *                             check
	 * @return true if the coordinates are on the given thumb, false otherwise.
	 */
	private boolean isThumbHit(final float y, final float x, final double normalizedThumbValue) {

		// A hit lies within half a thumb width horizontally and within 35 px of the track's
		// vertical centre.
		return Math.abs(x - normalizedToPixel(normalizedThumbValue)) <= thumbHalfWidth && Math.abs(y - (trackRect.top + trackRect.height() / 2.f)) < 35;
	}

	/**
	 * Sets normalized minValue value to value so that 0 <= value <= normalized maxValue <= 1.
	 * The View will get invalidated when calling this method.
	 *
	 * @param value The new normalized minValue value to be set.
	 */
	public void setNormalizedMinValue(double value) {

		// The value is clamped to normalizedMax first and then to 0..1, so the min thumb can never
		// pass the max thumb.
		normalizedMin = Math.max(0d, Math.min(1d, Math.min(value, normalizedMax)));
		invalidate();
	}

	/**
	 * Sets normalized maxValue value to value so that 0 <= normalized minValue <= value <= 1.
	 * The View will get invalidated when calling this method.
	 *
	 * @param value The new normalized maxValue value to be set.
	 */
	public void setNormalizedMaxValue(double value) {
		normalizedMax = Math.max(0d, Math.min(1d, Math.max(value, normalizedMin)));
		invalidate();
	}

	/**
	 * Converts a normalized value to a Number object in the value space between absolute minValue and maximum range.
	 *
	 * @param normalized
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private T normalizedToValue(double normalized){

		// Example: with a range of 1000..11000, a normalized 0.5 gives 6000. Integer types are
		// truncated by the casts in convert.
		return (T)( numberType != null ? numberType.convert((minValue + normalized * (maxValue - minValue))) : null );
	}

	/**
	 * Converts the given Number value to a normalized double.
	 *
	 * @param value The Number value to normalize.
	 * @return The normalized double.
	 */
	private double valueToNormalized(T value){

		if (0 == (maxValue - minValue)) {
			return 0d; // prevent division by zero, simply return 0.
		}
		return (value.doubleValue() - minValue) / (maxValue - minValue);
	}



	/**
	 * Converts a normalized value into screen space.
	 *
	 * @param normalizedCoord The normalized value to convert.
	 * @return The converted value in screen space.
	 */
	private float normalizedToPixel(final double normalizedCoord) {

		// Example: a width of 500 and a sidePadding of 20 map 0.5 to 20 + 460*0.5 = 250.
		return (float) (sidePadding + ((getWidth() - 2f * sidePadding) * normalizedCoord));
	}

	/**
	 * Converts screen space x-coordinates into normalized values.
	 *
	 * @param screenVal The x-coordinate in screen space to convert.
	 * @return The normalized value.
	 */
	private double pixelToNormalized(final float screenVal) {

		final int width = getWidth();
		if (width <= 2 * sidePadding) {
			// prevent division by zero, simply return 0.
			return 0d;
		} else {
			// This is the inverse of normalizedToPixel. Touches in the side padding clamp to 0 or
			// 1.
			final double result = (screenVal - sidePadding) / (width - 2f * sidePadding);
			return Math.min(1d, Math.max(0d, result));
		}
	}

	public double getMinTimeDistance() {
		return minTimeDistance;
	}

	public void setMinTimeDistance(float minTimeDistance) {
		// The argument is a pixel x coordinate passed through pixelToNormalized. Values at or
		// below a third of the thumb width are raised to that.
		if (minTimeDistance <= thumbWidth / 3) {
			this.minTimeDistance = this.pixelToNormalized(thumbWidth / 3);
		} else {
			this.minTimeDistance = this.pixelToNormalized(minTimeDistance);
		}
	}

	/**
	 * The value is already normalized and is stored without clamping.
	 */
	public void setMinTimeDistance(double minTimeDistance) {
		this.minTimeDistance = minTimeDistance;
	}

	/**
	 * Thumb constants (min and max).
	 */
	private static enum Thumb {
		MIN, MAX;
	}

	private static enum NumberType {
		LONG, DOUBLE, INTEGER, FLOAT, SHORT, BYTE, BIG_DECIMAL;

		public static <E extends Number> NumberType forNumber(E value) throws IllegalArgumentException{

			if (value instanceof Long) {
				return LONG;
			}
			if (value instanceof Double) {
				return DOUBLE;
			}
			if (value instanceof Integer) {
				return INTEGER;
			}
			if (value instanceof Float) {
				return FLOAT;
			}
			if (value instanceof Short) {
				return SHORT;
			}
			if (value instanceof Byte) {
				return BYTE;
			}
			if (value instanceof BigDecimal) {
				return BIG_DECIMAL;
			}
			throw new IllegalArgumentException("Number class '" + value.getClass().getName() + "' is not supported");
		}

		public Number convert(final double value){
			switch (this) {
				case LONG:
					return (long) value;
				case DOUBLE:
					return value;
				case INTEGER:
					return (int) value;
				case FLOAT:
					return (float) value;
				case SHORT:
					// Narrowing casts truncate toward zero and wrap. For BYTE, 200.0 becomes -56.
					return new Short((short) value);
				case BYTE:
					return new Byte((byte) value);
				case BIG_DECIMAL:
					return new BigDecimal(value);
			}
			// Reached only if a constant is added without a matching case.
			throw new InstantiationError("can't convert " + this + " to a Number object");
		}
	}

	/**
	 * Enables rendering on the two ends of the Range Bar
	 */
	public void enableRangeMode(){
		rangeEnabled=true;
	}

	public interface PlayCompleteListener{
		public void onComplete();
	}
}
