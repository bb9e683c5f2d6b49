/*
 * Draws a round progress indicator: a white ring outline, then a transparent full disc and a green
 * pie wedge that starts at the top and sweeps clockwise in proportion to progress over
 * maxProgress. setProgress stores the value and invalidates, which triggers onDraw.
 */
package com.rd.xpkuisdk.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 *圆型进度条
 *
 */
public class CircleProgressBarView extends View {

	/** 最大进度 */
	private int maxProgress = 100;
	/** 当前进度 */
	private int progress = 1;
	/** 进度画笔 */
	private Paint paint_progress = new Paint();
	/** 背景色 */
	private Paint paint_bg = new Paint();
	/** 边框色 */
	private Paint paint_borderline = new Paint();

	public CircleProgressBarView(Context context, AttributeSet attrs) {
		super(context, attrs);

		paint_progress.setAntiAlias(true);
		paint_progress.setColor(0xFF00FF00);
		paint_progress.setStyle(Paint.Style.FILL);

		paint_bg.setAntiAlias(true);
		paint_bg.setColor(0x00000000);
		paint_bg.setStyle(Paint.Style.FILL);

		paint_borderline.setAntiAlias(true);
		paint_borderline.setColor(0xFFFFFFFF);
		paint_borderline.setStyle(Paint.Style.STROKE);
		paint_borderline.setStrokeWidth(2);
	}

	public void setProgress(int progress) {
		// Values below 1 are ignored, so the wedge never drops to empty; values above maxProgress
		// are not clamped here.
		if (progress >= 1) {
			this.progress = progress;
			invalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

		int width = getWidth();
		int height = getHeight();

		// 绘制白线
		canvas.drawCircle(width / 2, height / 2, (width / 2) - 2, paint_borderline);

		// Integer math: progress 25 of 100 gives 360*25/100 = 90 degrees, a quarter wedge. Start
		// angle 270 is the top, because Android angles run clockwise from three o'clock.
		int angle = 360 * progress / maxProgress;
		// Inset 5 px so the wedge sits inside the ring, which is drawn at radius width/2 - 2.
		RectF rect = new RectF(5, 5, width - 5, height - 5);

		canvas.drawArc(rect, 270, 360, true, paint_bg);
		canvas.drawArc(rect, 270, angle, true, paint_progress);

	}

}
