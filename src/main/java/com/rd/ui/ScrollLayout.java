/*
 * A horizontal pager lays its children side by side at their measured widths and scrolls between
 * screens, each one view-width wide. Dragging moves the scroll offset without passing the first or
 * last child. Release snaps to a screen picked by fling speed or by the nearest half screen.
 * Animated snaps run through the Scroller, which computeScroll advances frame by frame. The
 * intercept and touch handlers share lastMotionX, activePointerId, touchState and velocityTracker,
 * so either path can start a gesture the other finishes. A ScrollListener hears screen changes,
 * every offset change, and a snap request for the last screen while already on it.
 */
package com.rd.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.rd.xpk.editor.util.Logger;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;

/**
 * 左右滑动的容器
 */
public class ScrollLayout extends ViewGroup {
	
	public static interface ScrollListener {
		
		/**
		 * 页面变更
		 * 
		 * @param newScreen  新页面
		 */
		public void onScreenChanged(int newScreen);
		
		/** 滚动 */
		public void onScrolled(int l, int t, int oldl, int oldt);

		/** 滚动到边缘 */
		public void onEdgeReached();
	}
	
	/**
	 * REST until a move passes touchSlop or a gesture starts mid-scroll. While SCROLLING, moves
	 * shift the content.
	 */
	private int touchState;
	
	private static final int TOUCH_STATE_REST = 0;
	private static final int TOUCH_STATE_SCROLLING = 1;
	
	private VelocityTracker velocityTracker;

	private float lastMotionX;
	
	private int touchSlop;
	
	/**
	 * A value of -1 means no pointer is tracked, and the intercept path then ignores move events.
	 */
	private int activePointerId = -1;
	private int maxVelocity;
	private int minGapPx;

	/**
	 * Drives animated snaps. computeScroll reads its position each frame.
	 */
	private Scroller scroller;
	
	//是否可以滚动
	private boolean scrollEnabled = true;
	private ScrollListener scrollListener;
	
	private int scrollState;
	
	/**
	 * The target screen index. It is updated when an animated snap starts, not when it ends.
	 */
	private int currentScreen;

	private int initialScreen = 0;
	
	/**
	 * 左右滑动的容器
	 *
	 * @param context  上下文
	 * @param attrs  属性集
	 * @param defStyle  默认样式
	 */
	public ScrollLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		float density = context.getResources().getDisplayMetrics().density;
		
		scroller = new Scroller(context);
		currentScreen = initialScreen;

		ViewConfiguration configuration = ViewConfiguration.get(getContext());
		touchSlop = configuration.getScaledTouchSlop();
		maxVelocity = configuration.getScaledMaximumFlingVelocity();
		// This is 2 dp in pixels, for example 6 px at density 3.
		minGapPx = (int)(2 * density);
	}
	
	public void setIsScroll(boolean flag){
		scrollEnabled = flag;
	}

	/**
	 * 左右滑动的容器
	 *
	 * @param context  上下文
	 * @param attrs  属性集
	 */
	public ScrollLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	/** 设置滚动监听器ScrollListener */
	public void setScrollListener(ScrollListener listener) {
		scrollListener = listener;
	}
	
	/** 按水平方向依次排列子视图 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Children are placed from x 0 with top 0 and no padding, and gone children take no space.
		// Three visible children 1080 wide land at 0, 1080 and 2160. A child whose layout throws
		// IllegalStateException is skipped and adds no width.
		int childLeft = 0;
		int count = getChildCount();

		for (int i = 0; i < count; i++) 
		{
			View child = getChildAt(i);
			
			if(child.getVisibility() == View.GONE){
				continue;
			}
			try {
				int childWidth = child.getMeasuredWidth();
				child.layout(childLeft, 0, childLeft + childWidth, child.getMeasuredHeight());
				childLeft += childWidth;
			} catch (IllegalStateException e) {

			}
			
		}
	}
	
	/** 用相同的测量规格测量所有子视图 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		
		int count = getChildCount();
		for (int i = 0; i < count; i++) 
		{
			final View child = getChildAt(i);

			// Each child gets this view's own specs, so under an exact width every child is one
			// screen wide.
			child.measure(widthMeasureSpec, heightMeasureSpec);
		}
	}
	
	/** 滚动至指定目标页 */
	public void snapToDestination() {
		final int screenWidth = getWidth();
		// Rounds to the nearest screen. With width 1080, a scrollX of 1700 gives (1700+540)/1080 =
		// 2, and 1500 gives 1. A width of 0 before layout makes this integer division throw
		// ArithmeticException.
		final int destScreen = (getScrollX() + screenWidth / 2) / screenWidth;
		snapToScreen(destScreen);
	}

	public void snapToScreen(int whichScreen, boolean immiSnap) {
		// It animates only when scrolling is enabled and no immediate snap is asked for. Otherwise
		// it jumps with setToScreen, first scrolling to (-1,-1) when immiSnap is set.
		if (scrollEnabled && !immiSnap) {
			smoothScrollToScreen(whichScreen);
		} else {
			if (immiSnap) {
				scrollTo(-1, -1);
			}
			setToScreen(whichScreen);
		}
	}

	/** 滚动至指定目标页 */
	public void snapToScreen(int whichScreen) {
		snapToScreen(whichScreen, false);
	}
	
	private void smoothScrollToScreen(int whichScreen) {
		// Clamps to 0 through childCount-1. With no children, min gives -1 and max then gives 0.
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		if (whichScreen == currentScreen) {
			// Asking again for the last screen while already on it reports the edge. Execution
			// still falls through, so a drag offset is snapped back.
			if ((getChildCount() - 1 == whichScreen) && scrollListener != null) {
				scrollListener.onEdgeReached();
			}
		}
		final int delta = whichScreen * getWidth() - getScrollX();
		// When already exactly on the target, nothing animates and no screen change is reported.
		if (getScrollX() != (whichScreen * getWidth())) {
			// One millisecond per pixel, so a 540-px distance takes 540 ms.
			int duration = 1 * Math.abs(delta);
			
			scroller.startScroll(getScrollX(), 0, delta, 0, duration);
			currentScreen = whichScreen;
			invalidate(); 
			
			if (scrollListener != null) {
				scrollListener.onScreenChanged(currentScreen);
			}
		}
	}

	/** 设置当前显示的页 */
	public void setToScreen(int whichScreen) {
		// Same clamp as the animated path. The jump is immediate, and the listener is told even if
		// the screen did not change.
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		currentScreen = 	whichScreen;
		scrollTo(whichScreen * getWidth(), 0);
		
		if (scrollListener != null) {
			scrollListener.onScreenChanged(currentScreen);
		}
	}

	/** 获取当前显示的页 */
	public int getCurScreen() {
		return currentScreen;
	}

	@Override
	public void computeScroll() {
		// Returns true while the animation runs. Each frame applies the position and asks for
		// another frame until it finishes.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate(); 
		}
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		
		if (scrollListener != null) {
			// Fires for drags, animation frames and jumps alike.
			scrollListener.onScrolled(l, t, oldl, oldt);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return handleInterceptTouch(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return handleTouch(ev);
	}

	/**
	 * Returns true only for a move while scrolling, which takes the gesture from the children.
	 * Returns false with no children or when scrolling is disabled.
	 */
	public boolean handleInterceptTouch(MotionEvent ev) {
		boolean result = false;
		if (getChildCount() == 0) {
			return result;
		}
		if (!scrollEnabled) {
			return result;
		}
		// Masking strips the pointer index bits, so secondary-pointer actions match their cases.
		final int action = ev.getAction() & MotionEvent.ACTION_MASK;
		final float x = ev.getX();
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		switch (action) {
		case MotionEvent.ACTION_DOWN: {

			scroller.computeScrollOffset();

			lastMotionX = x;

			activePointerId = MotionEventCompat.getPointerId(ev, 0);

			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}

			// The state is chosen after the abort above, with the Scroller's finished flag
			// deciding it.
			touchState = scroller.isFinished() ? TOUCH_STATE_REST : TOUCH_STATE_SCROLLING;
			break;
		}
		case MotionEvent.ACTION_MOVE: 
			if (activePointerId == -1) {
				break;
			}
			// Positive when the finger moves left, which scrolls toward later screens. For
			// example, lastMotionX 500 and x 470 give 30.
			final int deltaX = (int)(lastMotionX - x);
			final boolean xMoved = Math.abs(deltaX) > touchSlop;

			if (xMoved) {
				touchState = TOUCH_STATE_SCROLLING;
			}

			if (touchState == TOUCH_STATE_SCROLLING) {
				
				// This updates only once scrolling, so before the slop is crossed the delta keeps
				// growing from the down point.
				lastMotionX = x;

				final int scrollX = getScrollX();

				if (deltaX < 0) {
					if (scrollX > 0) {
						// Never scrolls below 0. At scrollX 20, a delta of -50 scrolls by -20.
						scrollBy(Math.max(-scrollX, deltaX), 0);
					}
				} else if (deltaX > 0) {
					// The space left before the last child's right edge reaches the view's right
					// edge. Three 1080-wide children at scrollX 2000 leave 3240-2000-1080 = 160,
					// so a delta of 200 scrolls only 160.
					final int availableToScroll = getChildAt(getChildCount() - 1).getRight() - scrollX - getWidth();

					if (availableToScroll > 0) {
						scrollBy(Math.min(availableToScroll, deltaX), 0);
					}
				}
				ViewCompat.postInvalidateOnAnimation(this);
				result = true;
			}
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP: {
			// The gesture ends here. The tracker is released and, on UP only, the offset snaps to
			// the nearest screen.
			activePointerId = -1;
			if (velocityTracker != null) {
				velocityTracker.recycle();
				velocityTracker = null;
			}

			if (action == MotionEvent.ACTION_UP) {
				snapToDestination();
			} else {
				Logger.debug("ScrollLayout", "onInterceptTouch ACTION_CANCEL!");
			}
			touchState = TOUCH_STATE_REST;
			result = false;
			break;
		}
		case MotionEvent.ACTION_POINTER_UP:
			handlePointerUp(ev);
		}

		return result;
	}
	
	/**
	 * Returns true whenever there is a child, so the rest of the gesture keeps coming here.
	 */
	public boolean handleTouch(MotionEvent ev) {
		final int childCount = getChildCount();
		if (childCount == 0) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		
		final int action = ev.getAction();
		final float x = ev.getX();
		switch (action) {
		case MotionEvent.ACTION_DOWN: {
			// 如果正在执行滚屏，中断它
			final boolean wasScrolling = !scroller.isFinished() || getScrollX() != currentScreen * getWidth();
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			lastMotionX = x;
			activePointerId = MotionEventCompat.getPointerId(ev, 0);
			// If the offset sits between screens, for example scrollX 1100 with screen 1 at 1080,
			// the next move scrolls at once without waiting for the slop.
			touchState = wasScrolling ? TOUCH_STATE_SCROLLING : TOUCH_STATE_REST;
			break;
		}
		case MotionEvent.ACTION_MOVE:
			final int deltaX = (int) (lastMotionX - x);
			final boolean xMoved = Math.abs(deltaX) > touchSlop;
			if (xMoved) {
				touchState = TOUCH_STATE_SCROLLING;
			}
			if (touchState == TOUCH_STATE_SCROLLING) {
				
				lastMotionX = x;
				final int scrollX = getScrollX();
				if (deltaX < 0) {
					// 如果已经在起始页了，就别滚屏了
					if (scrollX > 0) {
						scrollBy(Math.max(-scrollX, deltaX), 0);
					}
				} else if (deltaX > 0) {
					// 如果已经在末尾页了，也别滚屏了
					final int availableToScroll = getChildAt(
							childCount - 1).getRight()
							- scrollX - getWidth();
					if (availableToScroll > 0) {
						scrollBy(Math.min(availableToScroll, deltaX), 0);
					}
				}

				ViewCompat.postInvalidateOnAnimation(this);
			}
			break; 
		case MotionEvent.ACTION_CANCEL:
			snapToDestination();
			touchState = TOUCH_STATE_REST;
			break; 
		case MotionEvent.ACTION_POINTER_DOWN: {
			
			final int index = MotionEventCompat.getActionIndex(ev);
			lastMotionX = MotionEventCompat.getX(ev, index);
			activePointerId = MotionEventCompat.getPointerId(ev, index);
			break;
		}
		case MotionEvent.ACTION_POINTER_UP:
			handlePointerUp(ev);
			// Re-reads X from the pointer now tracked, so the next move's delta does not jump.
			final int index = MotionEventCompat.findPointerIndex(ev, activePointerId);
			lastMotionX = MotionEventCompat.getX(ev, index);
			break;

		case MotionEvent.ACTION_UP:
			if (touchState == TOUCH_STATE_SCROLLING) {
				final VelocityTracker velocityTracker = this.velocityTracker;
				// Pixels per second, capped at the system maximum fling velocity.
				velocityTracker.computeCurrentVelocity(1000, maxVelocity);
				int velocityX = (int) velocityTracker.getXVelocity();
				final int SNAP_VELOCITY = 600;
				// Positive velocity means the finger moved right. At 900 px/s on screen 2 it goes
				// to screen 1, while 300 px/s falls back to the nearest screen.
				if (velocityX > SNAP_VELOCITY && currentScreen > 0) {
					// fling to snap to the previous screen
					snapToScreen(currentScreen - 1);
				} else if (velocityX < -SNAP_VELOCITY
						&& currentScreen < getChildCount() - 1) {
					// fling to snap to the next screen
					snapToScreen(currentScreen + 1);
				} else {
					snapToDestination();
				}
				// The tracker is released only after a scrolling release. Otherwise it stays and
				// is reused by the next gesture.
				if (this.velocityTracker != null) {
					this.velocityTracker.recycle();
					this.velocityTracker = null;
				}
			}
			touchState = TOUCH_STATE_REST;
			break;
		}

		return true;
	}
	private static final int SCROLL_STATE_IDLE = 0;
	private static final int SCROLL_STATE_SETTLING = 2;
	
	/**
	 * Returns early on an unchanged state, so layer types are reapplied only on a real change.
	 */
	private void setScrollState(int newState) {
		if (scrollState == newState) {
			return;
		}
		scrollState = newState;
		updateLayerType(newState != SCROLL_STATE_IDLE);
	}
	
	/**
	 * Every child gets a hardware layer while the state is not idle, and no layer otherwise.
	 */
	private void updateLayerType(boolean inProgress) {
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			final int layerType =
					inProgress ? View.LAYER_TYPE_HARDWARE :
						View.LAYER_TYPE_NONE;
					ViewCompat.setLayerType(getChildAt(i), layerType, null);
		}
	}
	
	private int getClientWidth() {
		// The measured width without horizontal padding.
		return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
	}
	
	private void handlePointerUp(MotionEvent ev) {
		final int index = MotionEventCompat.getActionIndex(ev);
		final int pointerId = MotionEventCompat.getPointerId(ev, index);
		if (pointerId == activePointerId) {
			// When the tracked finger lifts, tracking moves to the other of the first two
			// pointers. Velocity is cleared so the lifted finger does not skew a fling.
			final int newPointerIndex = index == 0 ? 1 : 0;
			lastMotionX = MotionEventCompat.getX(ev, newPointerIndex);
			activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
			if (velocityTracker != null) {
				velocityTracker.clear();
			}
		}
	}
}
