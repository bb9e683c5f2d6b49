/*
 * Draws a time-range seek bar with a minimum thumb, a maximum thumb used only in range mode, and a
 * playback position that advances on a timer. Positions are kept as normalized fractions from 0 to
 * 1. normalizedToX and xToNormalized convert them to and from pixels, and valueFromNormalized maps
 * them back into the absolute range. Touch events move the thumbs through moveThumb, which keeps
 * the two thumbs a minimum distance apart. A CountDownTimer started by startAnimation calls
 * invalidate on each tick, and each onDraw then adds animationStep to scrollProgress. onDraw also
 * builds new label bitmaps for the thumbs.
 */
package com.rd.ui;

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

import com.rd.util.TimeFormatter;
import com.landerix.lib.R;
import com.rd.kx.resources.ResourceIds;

import java.math.BigDecimal;

/**
 * Widget that lets users select a minimum and maximum value on a given numerical range. The range value types can be one of
 * Long, Double, Integer, Float, Short, Byte or BigDecimal.
 */
@SuppressLint("ViewConstructor")
public class RangeSeekBarBaidu<T extends Number> extends View {
	
	/**
	 * Static and mutable, so every instance draws its grey track with whatever value was set last.
	 */
	public static int trackColor=Color.GRAY;
    public static final int selectedColor = Color.argb(0xFF, 0xB6, 0, 0);


    /**
     * onStartTracking and onStopTracking receive getCurrentPlayingProgress, while onRangeChanged
     * receives the selected min and max values in the absolute range.
     */
    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeChanged(RangeSeekBarBaidu<?> bar, T minValue, T maxValue);
        void onStartTracking(long tagetTime);
        void onStopTracking(long tagetTime);
        void onAnimationFinished();
    }

    

	/**
     * Used internally to indicate which thumb Drawable that the user has touched.
     */
    private static enum Thumb {
        MIN, MAX
    }

    /**
     * Used internally to keep track of the range type.
     */
    private static enum NumberType {
        LONG, DOUBLE, INTEGER, FLOAT, SHORT, BYTE, BIG_DECIMAL;

        /**
         * Picks the conversion used for every later valueFromNormalized call; any other Number
         * subclass throws IllegalArgumentException.
         */
        public static <E extends Number> NumberType forNumber(E value) throws IllegalArgumentException {
            if (value instanceof Long) return LONG;
            if (value instanceof Double) return DOUBLE;
            if (value instanceof Integer) return INTEGER;
            if (value instanceof Float) return FLOAT;
            if (value instanceof Short) return SHORT;
            if (value instanceof Byte) return BYTE;
            if (value instanceof BigDecimal) return BIG_DECIMAL;
            throw new IllegalArgumentException("Number class '" + value.getClass().getName() + "' is not supported");
        }

        /**
         * The integer types truncate the double toward zero, so for LONG the value 2500.9 becomes
         * 2500; SHORT and BYTE are narrowed further and can wrap.
         */
        public Number toNumber(double value) {
        	Number result;
            switch (this) {
            case LONG: result = (long) value;break;
            case DOUBLE:result = value;break;
            case INTEGER:result = (int) value;break;
            case FLOAT:result = (float) value;break;
            case SHORT:result = new Short((short) value);break;
            case BYTE:result =  new Byte((byte) value);break;
            case BIG_DECIMAL:result = new BigDecimal(value);break;
            default: throw new InstantiationError("can't convert " + this + " to a Number object");
            }
            return result;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int defaultWidth = 200;
  
    public int thumbColor;
    
    public boolean started;
    /**
     * Normalized playback position, recomputed on each draw as normalizedMinValue +
     * scrollProgress.
     */
    private double progress;
    /** 进度条滚动的值 */  
    private double scrollProgress;

    private float touchX;
    public int minOffset;
    public int  maxOffset;
    public int  trailOffset;
    private T absoluteMinValue, absoluteMaxValue;
    private double absMin, absMax;
    private NumberType numberType;
    private double normalizedMinValue = 0d;
    private double normalizedMaxValue = 1d;
    private Thumb pressedThumb;
    private boolean notifyWhileDragging = true;
    private OnRangeSeekBarChangeListener<T> listener;
    /**
     * Pointer id followed by the move logic; it is replaced on each ACTION_DOWN and when the
     * active pointer lifts.
     */
    private int activePointerId = 255;
    private Bitmap startBitmap=null;
    private Bitmap endBitmap=null;
    private Bitmap thumbBitmap=null;
    private Bitmap hintBitmap=null;
    private float thumbWidth;
    private float thumbHalfWidth;
    private float thumbHalf;
    private int touchSlop;
    private double minTimeDistance;
    private float minTimeDistancePx = -1f;
    /**
     * True when no finger is down; onDraw then draws plain thumbs instead of the taller hint
     * thumb.
     */
    private Boolean idle = true;
    private float textOffset;///text in which position
    private float padding;  //bitmap padding
    private int textHeight; 
    private int bitmapWidth;
    private double animationStep;
    private long animationDuration = 5000;
    private CountDownTimer scrollTimer;
    private String startText;
    private String endText;
	private boolean dragging;
	/**
	 * Records which thumb was dragged last, so onDraw knows which one gets the hint bitmap while a
	 * finger is down.
	 */
	private boolean minThumbActive = true;
	private final RectF trackRect  = new RectF();
	/**
	 * Half of a dimension resource; the track is drawn this far above the view's bottom edge.
	 */
	private int halfStateWidth =(int) getResources().getDimensionPixelSize(ResourceIds.Dimen.state_width)/2;
	private Paint textPaint = new Paint();;
	private Paint hintTextPaint = new Paint();;
	/**
	 * When false the bar has a single thumb at the playback position: the max thumb cannot be
	 * pressed or dragged and the coloured range starts at 0.
	 */
	private boolean rangeMode = false;

    

    public RangeSeekBarBaidu(T absoluteMinValuePrim, T absoluteMaxValuePrim, Context context,
			int thumbColorNormal) throws IllegalArgumentException {
		super(context);
		// init decodes the thumb bitmaps that onMeasure and onDraw use, so a view built through
		// the two-argument constructor needs init before it is measured.
		init(absoluteMinValuePrim, absoluteMaxValuePrim, context, thumbColorNormal);
	}
    
    /**
     * Creates a new RangeSeekBar.
     *
     * @param context context
     */
    
    public RangeSeekBarBaidu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }


	@SuppressLint("ResourceAsColor")
	public void init( T absoluteMinValuePrim, T absoluteMaxValuePrim,
			Context context, int thumbColorNormal)
			throws IllegalArgumentException {
		
		textPaint.setColor(getResources().getColor(ResourceIds.Color.rangseekbar_progress_tvcolor));
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(getResources().getDimension(ResourceIds.Dimen.text_size_rangseekbar));
		textPaint.setTextAlign(Paint.Align.CENTER);
		hintTextPaint.setAntiAlias(true);
		hintTextPaint.setTextAlign(Paint.Align.CENTER);
		hintTextPaint.setColor(Color.WHITE);
		hintTextPaint.setTextSize(getResources().getDimension(ResourceIds.Dimen.text_size_rangseekbar_bigger));
		setAbsoluteValues(absoluteMinValuePrim, absoluteMaxValuePrim);
		started = false;
		thumbColor = thumbColorNormal;
		minOffset = 0;
		maxOffset = 0;
		trailOffset = 0;
		// The same decoded bitmap serves as the background of both thumbs; start and end bitmaps
		// are later replaced by labelled copies.
		thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.priview_music_seekbar_tv_bg);
		hintBitmap =BitmapFactory.decodeResource(getResources(), R.drawable.rangseekbarbaidu_hint);
		startBitmap =thumbBitmap;
		endBitmap = thumbBitmap;
		thumbWidth =  startBitmap.getWidth();
		thumbHalfWidth = 0.5f * thumbWidth;
		textOffset =0.4f * startBitmap.getHeight();
		padding = 0.05f * startBitmap.getHeight();
		Paint.FontMetrics metrics = textPaint.getFontMetrics();
		// Line height taken from the font metrics, used to centre label text vertically in the
		// thumb bitmaps.
		textHeight = (int) (Math.abs(metrics.leading) + Math.abs(metrics.ascent) + Math.abs(metrics.descent));
		thumbHalf = thumbWidth / 2.0f;
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Hint bitmaps are as wide as the wider of the two source images, so both fit without
        // being clipped.
        bitmapWidth = (thumbBitmap.getWidth()>hintBitmap.getWidth())?thumbBitmap.getWidth():hintBitmap.getWidth();
        initTouchSlop();
	} 
    

    /**
     * Set the absolute minimum and maximum range of the slider.<br/>
     *
     * @param minValuePrim Minimum value absolute value displayed
     * @param maxValue     Maximum value absolute value displayed
     * @throws IllegalArgumentException      Will be thrown if min/max value types are not one of Long, Double, Integer, Float, Short,
     *                            Byte or BigDecimal
     */
    
    
    @SuppressWarnings("unchecked")
    public void setAbsoluteValues(T minValuePrim, T maxValue) {
        absoluteMinValue =  minValuePrim;
        absoluteMaxValue =   maxValue;
        absMin = absoluteMinValue.doubleValue();
        absMax = absoluteMaxValue.doubleValue();
        numberType = NumberType.forNumber(minValuePrim);
        scrollProgress = 0.0;
        // The step is derived from maxValue's string form; startAnimation later replaces it with a
        // step computed from the remaining range.
        animationStep = 100/Double.parseDouble(maxValue.toString());
        invalidate();
    }

    private final void initTouchSlop(){
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Should the widget notify the listener callback while the user is still dragging a thumb? Default is true.
     *
     * @param flag whether to push callback events
     */
    public void setNotifyWhileDragging(boolean flag) {
        this.notifyWhileDragging = flag;
    }

    /**
     * Returns the absolute minimum value of the range.
     *
     * @return The absolute minimum value of the range.
     */
    public T getAbsoluteMinValue() {
        return absoluteMinValue;
    }

    /**
     * Returns the absolute maximum value of the range.
     *
     * @return The absolute maximum value of the range.
     */
    public T getAbsoluteMaxValue() {
        return absoluteMaxValue;
    }

    /**
     * Returns the currently selected min value.
     *
     * @return The currently selected min value.
     */
    public T getSelectedMinValue() {
		// Converts the normalized min back into the absolute type; the touch and draw code cast
		// this result to Long.
		return valueFromNormalized(normalizedMinValue);
    }

    /**
     * Sets the currently selected minimum value. The widget will be invalidated and redrawn.
     *
     * @param value The Number value to set the minimum value to. Will be clamped to given absolute minimum/maximum range.
     */
    public void setSelectedMinValue(T value) {
        // With equal bounds any value maps to 0, so the min thumb sits at the left end.
        if (0 == (absMax - absMin)) { // prevent division by zero, simply use 0.
        	setNormalizedMinValue(0d);
        } else {
           setNormalizedMinValue(normalizedFromValue(value));
        }
    }

    /**
     * Returns the currently selected max value.
     *
     * @return The currently selected max value.
     */
    public T getSelectedMaxValue() {
        return valueFromNormalized(normalizedMaxValue);
    }

    /**
     * Sets the currently selected maximum value. The widget will be invalidated and redrawn.
     *
     * @param value The Number value to set the maximum value to. Will be clamped to given absolute minimum/maximum range.
     */
    public void setSelectedMaxValue(T value) {
        // With equal bounds the max thumb is put at the right end instead of dividing by zero.
        if (0 == (absMax - absMin)) { // prevent division by zero, simply use 1.
            setNormalizedMaxValue(1d);
        } else {
            setNormalizedMaxValue(normalizedFromValue(value));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //Remember where the motion event started
                activePointerId = event.getPointerId(event.getPointerCount() - 1);
                // The pointer id saved above is mapped back to an index, because later events may
                // list the pointers in another order.
                touchX = event.getX(event.findPointerIndex(activePointerId));
                pressedThumb = thumbAt(touchX);
                //Check if the draggable thumbs were pressed. Nothing more to do here if not.
                if (pressedThumb == null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    // A touch that misses both thumbs is passed to View and the parent may
                    // intercept it, so scrolling containers keep working.
                    return super.onTouchEvent(event);
                }
                
                getParent().requestDisallowInterceptTouchEvent(true);
                idle =false;
                setPressed(true);
                invalidate();
                // The drag is marked as started on the down event, so the first ACTION_MOVE goes
                // straight to moveThumb and the touchSlop branch below runs only when dragging is
                // false.
                startDrag();
                disallowParentIntercept();
                //Notify listener
                if (listener != null) {
                	listener.onStartTracking(getCurrentPlayingProgress());
            	}
                break;
                
            case MotionEvent.ACTION_POINTER_DOWN: {
            	idle = false;
                final int index = event.getPointerCount() - 1;
                touchX = event.getX(index);
                activePointerId = event.getPointerId(index);
                invalidate();
                break;
            }
              
            case MotionEvent.ACTION_MOVE:
            	idle =false;
                if (pressedThumb != null){
                     // Dragging drops any animated offset, so the playback position snaps back to
                     // the min thumb.
                     scrollProgress =0.0;
                    if (dragging) {
                        moveThumb(event);
                    } else {
                        // Scroll to follow the motion event
                        final int pointerIndex = event.findPointerIndex(activePointerId);
                        final float x = event.getX(pointerIndex);

                        if (Math.abs(x - touchX) > touchSlop) {
                            setPressed(true);
                            invalidate();
                            startDrag();
                            moveThumb(event);
                            disallowParentIntercept();
                        }
                    }
                    // This cast requires T to be Long, as the other Long casts in this class do.
                    startText=TimeFormatter.format((Long) getSelectedMinValue());
                    if (notifyWhileDragging && listener != null) {
                   	 	listener.onRangeChanged(this, getSelectedMinValue(), getSelectedMaxValue());
                	}
                }else{ 
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                idle =true;
                if (pressedThumb == null) {
					return super.onTouchEvent(event);
				}
                
                scrollProgress =0.0;
                // A tap with no movement still moves the pressed thumb to the lifted position
                // through a short start, move and stop sequence.
                if (dragging){
                    moveThumb(event);
                    stopDrag();
                    setPressed(false);
                } else {
                	startDrag();
                	moveThumb(event);
                    stopDrag();
                }
                pressedThumb = null;
                invalidate();
                if (listener != null){
                    // Reports the playback position in absolute units once the thumb is released;
                    // pressedThumb is cleared first, so further moves are ignored.
                    listener.onStopTracking(getCurrentPlayingProgress());
                }
                break;
                
            case MotionEvent.ACTION_POINTER_UP:
            	idle = true;
            	adjustPointer(event);
            	invalidate();
            	break;
                
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                idle =true;
                if (dragging) {
                    stopDrag();
                    setPressed(false);
                }
                invalidate();
                // Makes the view non-focusable 300 ms after a cancel.
                postDelayed(new Runnable() {
                    public void run() {
                    	RangeSeekBarBaidu.this.setFocusable(false);
					}
				}, 300);
                break;

            default:
                idle = true;
                break;
        }
        // Every handled event is consumed so that later events of the same gesture keep coming
        // here.
        return true;
    }
    
    private final void adjustPointer(MotionEvent ev) {
        // Extracts the index of the pointer that went up from the action bits.
        final int actionIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >>
                MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = ev.getPointerId(actionIndex);
        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            final int newPointerIndex = 0 == actionIndex ? 1 : 0;
            touchX = ev.getX(newPointerIndex);
            activePointerId = ev.getPointerId(newPointerIndex);
        }
    }
    
    /**
     * 开始动画
     */
    public void startAnimation() {
        if (scrollTimer != null) {
           scrollTimer.cancel();
           scrollTimer=null;
       }
        // In single-thumb mode the playback always runs to the end of the bar.
        if(!rangeMode){
        	normalizedMaxValue =1.0;
          	absMax = absoluteMaxValue.doubleValue();
          }
       // Example with absMin 0, absMax 10000, normalized min 0.2, max 1.0 and scrollProgress 0.1:
       // animatedTime is 1000, duration is 10000 - 2000 - 1000 = 7000, the remaining span is 0.7,
       // and step = 0.7 / (7000 / 200) = 0.02 per tick.
       double animatedTime = scrollProgress * (absMax - absMin);
       // The duration is in the bar's absolute units, which are passed to CountDownTimer as
       // milliseconds, so the range must be measured in milliseconds.
       long duration = (long) ((Long) getSelectedMaxValue() - (Long) getSelectedMinValue() - animatedTime);
       double remainMoveNomarlizedProgress= normalizedMaxValue-normalizedMinValue-scrollProgress;
       long timeinterval =200;
	   double step =  remainMoveNomarlizedProgress/(duration/(double) timeinterval);
	   animationStep = step;
       scrollTimer = new CountDownTimer(duration,timeinterval) {
			public void onTick(long leftduration) {
				// Each tick only triggers a redraw; the step itself is added in onDraw, so any
				// other redraw during playback also advances it.
				idle = true;
				invalidate();
			}
			public void onFinish() {
				finishAnimation(false);
			}
       };
       scrollTimer.start();
    }
    
    /** 暂停动画 */  
    public void stopAnimation() { 
       if (scrollTimer != null) {
    	   // Zeroing the step stops the advance at once, while scrollProgress is kept so that
    	   // restartAnimation resumes from the same point.
    	   animationStep =0;
            scrollTimer.cancel();
            scrollTimer = null;
        }
       
    }
    
    /** 重新开始动画 */  
    public void restartAnimation() {
    	startAnimation();
    }
    
    /** 重置动画 */  
    public void resetAnimation() {
        if (scrollTimer != null) {
            scrollTimer.cancel();
            scrollTimer = null;
        }
        // Unlike stopAnimation this also returns the playback position to the min thumb.
        scrollProgress =0.0;
        invalidate();
    }
    
    /** 动画完成 */  
    public void finishAnimation( boolean isSetzeroafterend) {
        if (scrollTimer != null) {
            scrollTimer.cancel();
            scrollTimer = null;
        }
        // The timer's onFinish passes false, so a run that ends on its own leaves the playback
        // position at the end.
        if(isSetzeroafterend)
           scrollProgress =0.0;
        if (listener != null) {
            listener.onAnimationFinished();
        }
        invalidate();
    }

    private final void moveThumb(MotionEvent ev) {
        final int pointerIndex = ev.findPointerIndex(activePointerId);
        final float x = ev.getX(pointerIndex);
        // Example: max at 0.8, a minimum distance of 0.1 and a finger at 0.75 give a gap of 0.05,
        // so the min thumb is placed at 0.7 instead.
        if (Thumb.MIN.equals(pressedThumb)) {
            // If this thumb is being scrolled
            final double xNormalized = this.xToNormalized(x);
            final double otherX = normalizedMaxValue - xNormalized;

            if (otherX < getMinTimeDistance()) {
                // too close to each other
                final double translationAmount = normalizedMaxValue - getMinTimeDistance();
                minThumbActive = true;
                setNormalizedMinValue(translationAmount);
            } else {
            	minThumbActive = true;
                setNormalizedMinValue(xNormalized);
            }
            
        } else if (Thumb.MAX.equals(pressedThumb)  && rangeMode) {
            final double xNormalized = this.xToNormalized(x);
            final double otherX = xNormalized - normalizedMinValue;
            if (otherX < getMinTimeDistance()) {
                // too close to each other
                final double translationAmount = normalizedMinValue + getMinTimeDistance();
            	minThumbActive = false;
                setNormalizedMaxValue(translationAmount);
            } else {
            	minThumbActive = false;
                setNormalizedMaxValue(xNormalized);
            }
        }
    }

    private void disallowParentIntercept() {
        if (getParent() != null)
            getParent().requestDisallowInterceptTouchEvent(true);
    }

    // marks that a drag has started
    void startDrag() {
        dragging = true;
    }

    // marks that the drag has ended
    void stopDrag() {
        dragging = false;
    }
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the given width unless the spec is UNSPECIFIED, then 200 pixels; the height always
        // comes from a dimension resource, whatever the spec says.
        int width = defaultWidth;
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        if (mode != MeasureSpec.UNSPECIFIED) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        int mHeight = startBitmap.getHeight();
        mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode != MeasureSpec.UNSPECIFIED) {
            mHeight = Math.min(mHeight, MeasureSpec.getSize(heightMeasureSpec));
        }

        setMeasuredDimension(width, (int)getResources().
                getDimension(ResourceIds.Dimen.rangeseekbar_height));
    }

    public long getCurrentPlayingProgress() {	
        // Scales by absMax alone, without adding absMin: a progress of 0.3 with absMax 10000 gives
        // 3000.
        return (long)(progress*absMax);
    }
    
    @Override
    protected synchronized  void onDraw(Canvas canvas) {
    	super.onDraw(canvas);
    	paint.setStyle(Paint.Style.FILL);
    	paint.setAntiAlias(true);
    	// A 4-pixel band inset by half a thumb width on each side, so a thumb centred at 0 or 1
    	// stays inside the view.
    	trackRect.set(thumbHalf, getHeight() - halfStateWidth - 2, getWidth() - thumbHalf, getHeight() - halfStateWidth + 2);
		paint.setColor(trackColor);
		canvas.drawRect(trackRect, paint);
		
		if(rangeMode){
			trackRect.left = normalizedToX(normalizedMinValue);
		}else{
			trackRect.left = normalizedToX( 0.0);
		}
		// Second layer: the selected span in thumbColor, starting at the min thumb in range mode
		// and at 0 otherwise.
		trackRect.right = normalizedToX( normalizedMaxValue);
    	paint.setColor( thumbColor);
    	canvas.drawRect(trackRect, paint);
    	if(rangeMode){
    		trackRect.left = normalizedToX(normalizedMinValue);
    	}else{
    		trackRect.left = normalizedToX(0.0);
    	}
    	// Third layer: the played span up to the playback position; trackRect keeps this right
    	// edge, which places the hint thumb below.
    	trackRect.right = normalizedToX( normalizedMinValue+scrollProgress);
    	paint.setColor(Color.rgb(0, 190, 190));
    	canvas.drawRect(trackRect, paint);
        // The playback advances only while a timer exists and has not passed the max thumb, by one
        // step per draw.
        if (scrollTimer != null&&progress<=normalizedMaxValue) {
            scrollProgress = scrollProgress+animationStep;
        }
        progress = normalizedMinValue+scrollProgress;
        if(rangeMode){
        	startText =TimeFormatter.format((Long) getSelectedMinValue());
        }else{
        	 startText =TimeFormatter.format(getCurrentPlayingProgress());
        }
        endText = TimeFormatter.format((Long) getSelectedMaxValue());
      if(idle){
    	  getAutoScorllStartbitmap();
    	  if(rangeMode){
    		   drawThumb(startBitmap, normalizedToX(normalizedMinValue) ,canvas);
    		   getAutoScorllEndbitmap();
    		   drawThumb(endBitmap, normalizedToX(normalizedMaxValue),canvas);
    		   
         }else{
    		   drawThumb(startBitmap, normalizedToX(progress )  ,canvas);
         }
       }else{
          // Puts the taller hint bitmap so that its lower thumb part lines up with the track and
          // the hint sits above it.
          float endBitmapOffsetTop =  (trackRect.bottom+trackRect.top-thumbBitmap.getHeight())/2 -hintBitmap.getHeight();
          if(minThumbActive){
        	  getTouchScorllStartbitmap();
        	  // trackRect.right still holds the x of the playback position from the third layer,
        	  // so the hint follows the min thumb plus any animated offset.
        	  canvas.drawBitmap(startBitmap,trackRect.right-thumbHalfWidth, endBitmapOffsetTop ,paint);
        	  if(rangeMode){
        		  getAutoScorllEndbitmap();
            	  drawThumb(endBitmap, normalizedToX(normalizedMaxValue) ,canvas);
        	  }
          }else{
        	  if(rangeMode){
            	  getAutoScorllStartbitmap();
            	  drawThumb(startBitmap,  normalizedToX(progress )  ,canvas);
            	  getTouchScorllEndbitmap();
            	  canvas.drawBitmap(endBitmap, normalizedToX(normalizedMaxValue)-thumbHalfWidth,endBitmapOffsetTop , paint);
        	  }
          }
      }
    }
    
    /** {@inheritDoc}
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        // Only the two normalized thumb positions are saved; the absolute range, the playback
        // offset and the timer are rebuilt by other calls.
        bundle.putParcelable("SUPER", super.onSaveInstanceState());
        bundle.putDouble("MIN", normalizedMinValue);
        bundle.putDouble("MAX", normalizedMaxValue);

        return bundle;
    }

    /** {@inheritDoc}
     */
    @Override
    protected void onRestoreInstanceState(Parcelable parcel) {
        // The cast requires the state to be the Bundle written by onSaveInstanceState.
        final Bundle bundle = (Bundle)parcel;
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"));
        normalizedMinValue = bundle.getDouble("MIN");
        normalizedMaxValue = bundle.getDouble("MAX");

    }
    
    private void drawThumb( Bitmap  thumbimage,float screenCoord, Canvas canvas) {
        // Centres the bitmap horizontally on the coordinate and vertically on the track band.
        canvas.drawBitmap(thumbimage,
        		screenCoord- thumbHalfWidth,
        		(trackRect.bottom+trackRect.top-thumbimage.getHeight())/2
                ,paint);
        System.gc();
    }
    private void getAutoScorllStartbitmap(){
    	startBitmap = createThumbBitmap(startText);
    	System.gc();
    }
    private void getAutoScorllEndbitmap(){
    	endBitmap = createThumbBitmap( endText);
    	System.gc();
    }
    private void getTouchScorllStartbitmap(){
    	startBitmap = createHintBitmap(startText);
    	System.gc();
    }
    private void getTouchScorllEndbitmap(){
    	endBitmap = createHintBitmap(endText);
    	System.gc();
    }
    
    private Bitmap createThumbBitmap(String text){
        // Each call allocates a new bitmap; onDraw calls these builders on every frame to refresh
        // the time labels.
        Bitmap output = Bitmap.createBitmap(thumbBitmap.getWidth(), thumbBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawBitmap(thumbBitmap, 0, 0, paint);
        canvas.drawText(text, output.getWidth()/2,(output.getHeight()+textHeight/2)/2+2, textPaint);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        return output;
    }
    
    private Bitmap createHintBitmap(String text){
        // The hint image sits on top with the thumb image below it, both centred in the wider
        // width, and the same text is drawn on each.
        Bitmap output = Bitmap.createBitmap(bitmapWidth, thumbBitmap.getHeight() + hintBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawBitmap(hintBitmap, 0, 0, paint);
        canvas.drawText(text, bitmapWidth/2, (hintBitmap.getHeight()+textHeight/2)/2, hintTextPaint);
        canvas.drawBitmap(thumbBitmap, (bitmapWidth - thumbBitmap.getWidth()) / 2, hintBitmap.getHeight(), paint);
        canvas.drawText(text, bitmapWidth/2, hintBitmap.getHeight()+ (thumbBitmap.getHeight()+textHeight/2)/2+2, textPaint);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        return output;
    }
    
    private Thumb thumbAt(float x) {
    		// The min thumb is hit-tested at its animated position, so during playback it is
    		// grabbed where it is drawn.
    		boolean minThumbPressed = isThumbAt(x, normalizedMinValue+scrollProgress);
    		boolean maxThumbPressed = rangeMode?isThumbAt(x, normalizedMaxValue):false;
    		if (minThumbPressed && maxThumbPressed) {
    			// if both thumbs are pressed (they lie on top of each other), choose one by the half of the bar that was touched
    			return (x / getWidth() > 0.5f) ? Thumb.MIN : Thumb.MAX;
    		} else if (minThumbPressed) {
    			return Thumb.MIN;
    		} else if (maxThumbPressed) {
    			return Thumb.MAX;
    		}
    		return null;
    }

    private boolean isThumbAt(float screenCoord, double normalizedThumbValue) {
        // A touch counts as a hit within half a thumb width either side of the thumb centre.
        return Math.abs(screenCoord - normalizedToX(normalizedThumbValue)) <= thumbHalfWidth;
    }

    private float normalizedToX(double normalizedCoord) {
        // Example: width 500 and thumbHalf 25 give a usable span of 450, so 0.5 maps to 25 + 225 =
        // 250.
        return (float)(thumbHalf + ((double) normalizedCoord * (getWidth() - 2 * thumbHalf)));
    }

    //convert pixels into an internal normalized value
    private double xToNormalized(float screenCoord) {
        int width = getWidth();
        if (width <= 2 * thumbHalf) {
        	// prevent division by zero, simply return 0.
        	return 0d;
        } else {
            // The inverse of normalizedToX, clamped to 0..1: with width 500 and thumbHalf 25, x =
            // 10 gives -0.033, which becomes 0.
            double result = (screenCoord - thumbHalf) / (width - 2 * thumbHalf);
            return Math.min(1d, Math.max(0d, result));
        }
    }

    public void setNormalizedMinValue(double value) {
        // The min is kept within 0..1 and never above the current max, so the thumbs cannot cross.
        normalizedMinValue = Math.max(0d, Math.min(1d, Math.min(value, normalizedMaxValue)));
        invalidate();
    }

    public void setNormalizedMaxValue(double normalizedOffsetClamped) {
        // The max is kept within 0..1 and never below the current min.
        normalizedMaxValue = Math.max(0d, Math.min(1d, Math.max(normalizedOffsetClamped, normalizedMinValue)));
        invalidate();
    }
	
	 private T valueFromNormalized(double normalized) {
	        // Example: a range of 0 to 10000 and a value of 0.25 give 2500.0, which numberType
	        // turns into 2500L for a Long bar.
	        return (T) numberType.toNumber(absMin + (absMax- absMin) * normalized);
	    }

    private double normalizedFromValue(T value) {
        // Equal bounds give 0, so no division by zero; values outside the range give fractions
        // outside 0..1 that the setters then clamp.
        return  (0d != (absMax - absMin))
                ? (value.doubleValue() - absMin) / (absMax - absMin)
                :  0d;
    }
	
	public double getMinTimeDistance() {
        // A pixel distance takes priority once the width is known: 45 px on a 450 px span gives
        // 0.1; otherwise the stored normalized distance is used.
        if (minTimeDistancePx >= 0 && getWidth() > 2 * thumbHalf) {
            return minTimeDistancePx / (getWidth() - 2 * thumbHalf);
        }
        return minTimeDistance;
    }

	@SuppressLint("ResourceAsColor")
    public void setMinTimeDistance(float distance) {
        // Pixel distances are never below a third of the thumb width: with a 60 px thumb, any
        // request of 20 px or less becomes 20 px.
        if (distance <= thumbWidth/3.0f) {
            minTimeDistancePx = thumbWidth/3.0f;
        } else
            minTimeDistancePx = distance;
    }

    public void setMinTimeDistance(double normalizedDistance) {
        // Setting the pixel distance back to -1 makes getMinTimeDistance use this normalized value
        // from now on.
        minTimeDistancePx = -1f;
        minTimeDistance = normalizedDistance;
    }

}
