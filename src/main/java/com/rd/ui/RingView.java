/*
 * A TextView with centered text that paints a filled circle in the main color behind its text.
 */
package com.rd.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.landerix.lib.R;
import com.rd.kx.resources.ResourceIds;

/**
 *  背景是实心圆的TextView
 */
public class RingView extends TextView {
	private final Context context;
	private final Paint paint;

	public RingView(Context context) {
		this(context, null);
	}
	public RingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		paint = new Paint();
		setGravity(Gravity.CENTER);
		paint.setAntiAlias(true); 
		paint.setStyle(Paint.Style.FILL);  
	}
	@Override
	protected void onDraw(Canvas canvas) {
		// Half the width serves as both the center coordinates and the radius. A 60-px-wide view
		// gets a 30-px circle centered at (30,30), and it is clipped if the view is shorter than
		// it is wide.
		int w = this.getWidth()/2;
		paint.setColor(getResources().getColor(ResourceIds.Color.maincolor));
		canvas.drawCircle(w, w, w, paint);
		// The parent draws after the circle, so the text lands on top of it.
		super.onDraw(canvas);
	}
}
