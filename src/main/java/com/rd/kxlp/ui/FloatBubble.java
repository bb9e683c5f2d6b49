/*
 * Shows a 56 dp text bubble in its own window and moves it with the finger. Each new position is
 * written into the shared WindowParamsHolder.layoutParams and pushed through WindowManager. A
 * press that never passes the touch slop counts as a click. After a drag the bubble snaps to the
 * left or right screen edge. A drag starts from viewCoordinate, taken whenever window layout
 * params are set on the view.
 */
package com.rd.kxlp.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.kxlp.R;
import com.rd.quickrecord.service.WindowParamsHolder;

/**
 * 前端悬浮球：显示录制时长，可拖动（setMoveFlag），松手后贴靠屏幕左边（x=0）或右边（x=屏幕宽度）。
 * 位置取自窗口参数（添加或更新窗口时）。
 */
public class FloatBubble extends LinearLayout {

	private final WindowManager windowManager;
	private final TextView textView;
	private final int touchSlop;
	/**
	 * Null until WindowManager.LayoutParams are set on the view.
	 */
	private Point viewCoordinate;
	private boolean moveFlag = true;
	private boolean moved;
	private float downX, downY;
	private int startX, startY;

	public FloatBubble(Context context) {
		super(context);
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		textView = new TextView(context);
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(Color.WHITE);
		textView.setBackgroundResource(R.drawable.screen_capture_icon_background);
		// 56 dp in pixels: at density 3 the square is 168 px.
		int size = (int) (56 * getResources().getDisplayMetrics().density);
		addView(textView, new LayoutParams(size, size));
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		super.setLayoutParams(params);
		if (params instanceof WindowManager.LayoutParams) {
			WindowManager.LayoutParams p = (WindowManager.LayoutParams) params;
			viewCoordinate = new Point(p.x, p.y);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int screenWidth = windowManager.getDefaultDisplay().getWidth();
		WindowManager.LayoutParams p = WindowParamsHolder.layoutParams;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getRawX();
			downY = event.getRawY();
			moved = false;
			if (viewCoordinate != null) {
				// Clamped so a bubble snapped to x = screenWidth starts its drag on screen: width
				// 1080 with a 168 px bubble gives 912.
				startX = Math.min(viewCoordinate.x, screenWidth - getWidth());
				startY = viewCoordinate.y;
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
			// Once moved, every later move follows, even inside the slop; with setMoveFlag(false)
			// nothing moves and the release still clicks.
			if (moveFlag && (moved || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
				moved = true;
				p.x = startX + (int) dx;
				p.y = startY + (int) dy;
				windowManager.updateViewLayout(this, p);
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (moved) {
				// Lifting left of the middle snaps x to 0, otherwise to screenWidth: lifting at
				// 700 on a 1080 screen gives 1080; y keeps the drag offset.
				p.x = event.getRawX() < screenWidth / 2 ? 0 : screenWidth;
				p.y = startY + (int) (event.getRawY() - downY);
				windowManager.updateViewLayout(this, p);
			} else {
				performClick();
			}
			return true;
		}
		// Actions other than down, move and up, such as cancel, go to the base class.
		return super.onTouchEvent(event);
	}

	/**
	 * 悬浮球的窗口坐标；x 为 0 表示贴在左边。未添加到窗口前为 null。
	 */
	public Point getViewCoordinate() {
		return viewCoordinate;
	}

	public int getFloatWindowWidth() {
		return getWidth();
	}

	public void setMoveFlag(boolean moveFlag) {
		this.moveFlag = moveFlag;
	}

	public TextView getTextView() {
		return textView;
	}
}
