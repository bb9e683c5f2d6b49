/*
 * Lays out a horizontal row of equal square items labelled from a styled text array, with a
 * gradient selector square that the user drags or taps to pick one. onLayout derives the item size
 * and positions from the view width and creates selectedRect, so drawing and touch handling depend
 * on a layout having run. Touches go through a GestureDetector: scrolling slides selectedRect and
 * updates checkIndex live. Releasing, tapping or flinging snaps the selector to the item under the
 * last touch X through releaseSelection, updateCheckIndex and setLocation, which reports the index
 * to the listener. checkIndex also picks the label shown inside the selector.
 */
package com.rd.xpkuisdk.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.rd.lib.storage.AppContext;
import com.rd.xpkuisdk.XpkResources;

/**
 * 滚动按钮
 * 
 * 
 */
public class DragItemScrollView extends View {

	/** item的itemTop */
	private final int itemTop = 30;
	/** item间隙 */
	private final int itemGap = 4;
	/** 选中框相对item的外扩距离 */
	private final int selectorPadding = 11;

	/** 边框色 */
	private Paint borderPaint = new Paint();

	private Paint selectorPaint = new Paint();

	/** 选中小黑块内字体的画笔 */
	private Paint selectorTextPaint = new Paint();

	/** 选中的小黑块 */
	private Rect selectorRect = new Rect();

	/** 选中小黑块周围框框 */
	private Rect highlightRect = new Rect();

	/** 默认的标尺,他选择第几个 */
	private int checkIndex = 3;

	/** item里方块的画笔 */
	private Paint itemBackgroundPaint = new Paint();

	/** item里字体的画笔 */
	private Paint itemTextPaint = new Paint();

	/** item里字体的基线偏移 */
	private int itemTextOffset = 0;

	/** 每个标尺item对应的位置 */
	private Rect[] itemRects;

	/** 每个标尺具体应该的值 */
	private CharSequence[] labels = null;

	/** 触点的x和tag的位置 */
	private float touchX = -1.0f;

	/** item的宽 */
	private int itemWidth;

	/** 当前选中项的位置 */
	private Rect selectedRect;

	/** 字体Y坐标 */
	private int textY;

	/** 选择框里字的Y坐标 */
	private int selectorTextY;

	/** 选择框里字的偏移 */
	private int selectorTextOffset;

	/** 半个item的宽 */
	private int halfItemWidth;

	/** 监听器 */
	private OnCheckedChangedListener checkedListener;

	/** 开始x */
	private int startX = 60;

	/** 是否按下了 */
	private boolean pressed = false;

	/** 手势识别 */
	private GestureDetector gestureDetector;

	public DragItemScrollView(Context context) {
		this(context, null);
	}

	public DragItemScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DragItemScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// 解析array文件
		TypedArray typedArray = context.obtainStyledAttributes(attrs, XpkResources.XpkStyleable.extdragarray);
		labels = typedArray.getTextArray(XpkResources.XpkStyleable.extdragarray_sArrays);
		typedArray.recycle();

		// Defaults to the middle item: 5 labels give ceil(2.5 - 1) = 2, the third; 4 labels give
		// ceil(1) = 1.
		checkIndex = (int) Math.ceil(labels.length / 2d - 1);
		itemRects = new Rect[labels.length];

		borderPaint.setAntiAlias(true);
		borderPaint.setColor(this.getResources().getColor(XpkResources.XpkColor.black));
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(4);

		itemBackgroundPaint.setAntiAlias(true);
		itemBackgroundPaint.setColor(this.getResources().getColor(XpkResources.XpkColor.speed_line_button_back_color));

		itemTextPaint.setAntiAlias(true);
		itemTextPaint.setColor(this.getResources().getColor(XpkResources.XpkColor.speed_line_button_text_color));
		itemTextPaint.setTextSize(getResources().getDimension(XpkResources.XpkDimen.text_size_16));

		Paint.FontMetrics fm1 = itemTextPaint.getFontMetrics();
		// Half the text's full height minus its descent; adding this to a box's vertical centre
		// gives a baseline that centres the text vertically.
		itemTextOffset = (int) (((Math.abs(fm1.ascent) + Math.abs(fm1.leading) + Math.abs(fm1.descent)) / 2) - Math
				.abs(fm1.descent));

		selectorTextPaint.setAntiAlias(true);
		selectorTextPaint.setColor(this.getResources().getColor(XpkResources.XpkColor.white));

		selectorTextPaint.setTextSize(getResources().getDimensionPixelSize(XpkResources.XpkDimen.text_size_30));

		Paint.FontMetrics fm2 = selectorTextPaint.getFontMetrics();
		selectorTextOffset = (int) (((Math.abs(fm2.ascent) + Math.abs(fm2.leading) + Math.abs(fm2.descent)) / 2) - Math
				.abs(fm2.descent));

		// Side margin of 30 dp in pixels, left free at both ends of the row in onLayout.
		startX = AppContext.dpToPx(30.0f);
		gestureDetector = new GestureDetector(context, new GestureHandler());
	}

	private class GestureHandler extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

			// The selector only follows the finger while it is more than half an item from either
			// edge. distanceX is the previous position minus the current one, so it is negated.
			// touchX is updated regardless, so a release snaps to the last finger position.
			if (e2.getX() > (itemWidth / 2) && e2.getX() < getWidth() - itemWidth / 2) {
				selectedRect.offset(-(int) distanceX, 0);
				// With updateLocation false only checkIndex changes, so the selector's label
				// updates during the drag without snapping or calling the listener.
				updateCheckIndex(false, true);
			}
			touchX = e2.getX();
			return true;
		}

		@Override
		public boolean onDown(MotionEvent e) {
			// Makes onDraw add the highlight border until the selection is released.
			pressed = true;
			invalidate();
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			releaseSelection();
			return true;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			touchX = e.getX();
			releaseSelection();
			return false;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		// 画所有item
		for (int i = 0; i < itemRects.length; i++) {
			Rect rect = itemRects[i];
			canvas.drawRect(rect, itemBackgroundPaint);

			String numstr = (String) labels[i];
			int wnum = (int) itemTextPaint.measureText(numstr);
			int x = rect.right;

			// x equals rect.right, so this is rect.left + itemWidth/2 minus half the text width.
			// Example: right 100 and itemWidth 40 give (100 + 100 - 40)/2 = 80, the item's centre.
			canvas.drawText(numstr, (x + rect.right - itemWidth) / 2 - wnum / 2, textY, itemTextPaint);
		}

		// 画方块
		selectorRect.set(selectedRect.left - selectorPadding, selectedRect.top - selectorPadding, selectedRect.right
				+ selectorPadding, selectedRect.bottom + selectorPadding);

		// The highlight is a 4 px stroke frame drawn 4 px outside the selector square.
		if (pressed) {
			highlightRect.set(selectorRect.left - 4, selectorRect.top - 4, selectorRect.right + 4,
					selectorRect.bottom + 4);
			canvas.drawRect(highlightRect, borderPaint);
		}

		canvas.drawRect(selectorRect, selectorPaint);

		String numstr = (String) labels[checkIndex];
		int wnum = (int) selectorTextPaint.measureText(numstr);
		canvas.drawText(numstr, selectorRect.left + (selectorRect.width() - wnum) / 2, selectorTextY, selectorTextPaint);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		int childCount = labels.length;
		// Example: width 600, 5 labels, startX 60 give (600 - 16 - 120)/5 = 92 px. Items are
		// squares, itemWidth tall, starting itemTop px from the top.
		itemWidth = (getWidth() - (childCount - 1) * itemGap - startX * 2) / childCount;
		halfItemWidth = itemWidth / 2;

		// 给每个tag定位
		int itemX = startX;
		for (int i = 0; i < childCount; i++) {
			Rect rect = new Rect(itemX, itemTop, itemX + itemWidth, itemTop + itemWidth);
			itemRects[i] = rect;
			itemX += (itemWidth + itemGap);
		}

		// All items share the same top and height, so this one baseline serves every item.
		textY = itemRects[checkIndex].height() / 2 + 0 + itemTextOffset + itemRects[checkIndex].top;

		// Each layout puts the selector back on the checkIndex item and drops any drag offset.
		selectedRect = new Rect(itemRects[checkIndex]);

		selectorTextY = selectedRect.height() / 2 + 0 + (selectorTextOffset) + selectedRect.top;

		// A vertical gradient: x stays fixed while y runs from the selector's top to its bottom.
		// The begin colour holds until 10 % of the height, then blends to the end colour.
		LinearGradient shader = new LinearGradient(selectedRect.width() / 2, selectedRect.top, selectedRect.width() / 2,
				selectedRect.bottom, new int[] {
						getResources().getColor(XpkResources.XpkColor.gradient_button_back_color_begin),
						getResources().getColor(XpkResources.XpkColor.gradient_button_back_color_end) }, new float[] {
						0.1f, 1.0f }, Shader.TileMode.MIRROR);
		selectorPaint.setShader(shader);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width is the parent's size, taken as exact; the height is one item plus itemTop
		// above and below.
		super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(itemWidth + (itemTop + itemTop), MeasureSpec.EXACTLY));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every event reaches the detector first. Because onFling and onSingleTapUp both clear
		// pressed, the ACTION_UP check below only handles a release that neither of them handled.
		gestureDetector.onTouchEvent(event);

		if (event.getAction() == MotionEvent.ACTION_UP && pressed) {
			touchX = event.getX();
			releaseSelection();
		}

		invalidate();
		return true;
	}

	private void releaseSelection() {
		// Centres the selector on the touch X before updateCheckIndex decides which item it falls
		// on.
		selectedRect.offsetTo((int) touchX - itemWidth / 2, selectedRect.top);
		pressed = false;
		updateCheckIndex(true, true);
	}

	private void updateCheckIndex(boolean updateLocation, boolean callListener) {
		for (int i = 0; i < itemRects.length; i++) {
			Rect rect = itemRects[i];
			// The first item whose bounds, widened by half an item on each side, contain the
			// selector wins. Example: an item spanning 60 to 152 with itemWidth 92 matches if left
			// >= 14 and right < 198. If nothing matches, checkIndex keeps its value.
			if (selectedRect.left >= (rect.left - halfItemWidth) && selectedRect.right < (rect.right + halfItemWidth)) {
				checkIndex = i;
				break;
			}
		}

		// setLocation snaps the selector onto the chosen item and calls the listener.
		if (updateLocation) {
			setLocation(callListener);
		}
	}

	public void setCheckIndex(int index) {
		checkIndex = index;
		// An out-of-range index falls back to the middle item, as in the constructor. itemRects is
		// filled in onLayout, so call this after layout. It does not notify the listener.
		if (checkIndex >= labels.length || checkIndex < 0) {
			checkIndex = (int) (Math.ceil(labels.length / 2d) - 1);
		}
		selectedRect = new Rect(itemRects[checkIndex]);

		invalidate();
	}

	/** 选中对应item 并选中回调 */
	private void setLocation(boolean callListener) {
		Rect rect = itemRects[checkIndex];

		selectedRect = new Rect(rect);

		// The listener's first argument is passed through from callListener; releaseSelection
		// always passes true.
		if (checkedListener != null) {
			checkedListener.onCheckedChanged(callListener, checkIndex);
		}
	}

	public void setCheckedChangedListener(OnCheckedChangedListener checkedListener) {
		this.checkedListener = checkedListener;
	}

	public interface OnCheckedChangedListener {
		/** 第几个选中 */
		void onCheckedChanged(boolean userCount, int index);
	}
}
