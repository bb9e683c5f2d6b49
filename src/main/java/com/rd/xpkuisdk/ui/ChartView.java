/*
 * Plots a curve of values recorded against progress and lets the user drag a thin thumb along it.
 * addEntry maps a progress to x with pxPerUnit and maps yValue (a fraction of the height) to y,
 * stores the entry keyed by progress, and extends a smoothed path. rebuildPath regenerates that
 * path from all entries, first dropping those at or after a progress when checkRemove is set.
 * Touches near the thumb move it and turn its left edge back into progress for the
 * ProgressListener. setScale, or a layout while scale is not 1, sets pxPerUnit from the view
 * width, so it needs a laid-out width before entries are added.
 */
package com.rd.xpkuisdk.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.rd.xpkuisdk.XpkResources;
import com.rd.xpkuisdk.model.ChartProgressInfo;

public class ChartView extends View {

    /**
     * Touch callbacks: onTouchStart when a drag begins on the thumb, onProgressChanged while
     * moving, onProgressCommitted on release or cancel.
     */
    public interface ProgressListener {
        public void onProgressChanged(int progress);
        public void onTouchStart();
        public void onProgressCommitted(int progress);
    }

    public enum ChartMode {
    	/**自动模式*/
        Auto,
        /**手动模式*/
        Hand,
    }

    private Path path = new Path();
    private Paint linePaint = new Paint();
    private Paint strokePaint = new Paint();
    private Paint fillPaint = new Paint();
    private boolean dragging = false;
    /**
     * Total progress units across the full width; 1 means no scale has been set.
     */
    private int scale = 1;
    /**
     * Pixels per progress unit, computed once while it is still 0. A later setScale does not
     * recompute it.
     */
    private double pxPerUnit = 0;
    private Rect thumbRect = new Rect(0, 0, 10, getBottom());
    private int viewWidth;
    private int viewHeight;
    /**
     * Keyed by progress, so a repeated progress replaces the earlier entry, and valueAt iterates
     * in ascending progress order.
     */
    private SparseArray<ChartProgressInfo> entries = new SparseArray<>();
    /**
     * When true, the next rebuildPath discards entries at or beyond its progress before redrawing.
     */
    private boolean checkRemove = false;
    private ProgressListener listener;
    /**
     * Cleared while rebuildPath removes entries; addEntry drops new points while it is false.
     */
    private boolean ready = true;
    private ChartMode type=ChartMode.Hand;

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        linePaint.setColor(getResources().getColor(XpkResources.XpkColor.kxred));
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(2);

        strokePaint.setColor(getResources().getColor(XpkResources.XpkColor.white));
        strokePaint.setStrokeWidth(3);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setAlpha(200);

        fillPaint.setColor(getResources().getColor(XpkResources.XpkColor.white));
        fillPaint.setAntiAlias(true);
    }

    private Point lastPoint;
    /**
     * Builds a smoothed curve: the first point starts the path, and each later point adds a
     * quadratic segment whose control point is the previous point and whose end is the midpoint
     * between the two.
     */
    private void addSegment(Path path, Point point)
    {
        if (lastPoint == null)
        {
            path.moveTo(point.x, point.y);
        }
        else if (lastPoint.x < point.x)
        {
            // The midpoints use integer division, e.g. (0+21)/2 gives 10. A point whose x is not
            // greater than the last one adds no segment but still becomes lastPoint.
            float xc = (lastPoint.x + point.x) / 2;
            float yc = (lastPoint.y + point.y) / 2;
            path.quadTo(lastPoint.x, lastPoint.y, xc, yc);
        }

        lastPoint = point;
    }

    private void drawPath(Canvas canvas)
    {
        canvas.drawPath(path, strokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            dragging = false;

            // A drag only starts within 15 px of the thumb's left or right edge; other touches are
            // not consumed.
            float distan = Math.abs(thumbRect.left - event.getX());
            if(distan < 15 || Math.abs(event.getX()- thumbRect.right)<15)
            {
            	if(listener != null) listener.onTouchStart();
                dragging = true;
            }
            else
            {
                dragging = false;
            }

            break;

        case MotionEvent.ACTION_MOVE:
            if (dragging && event.getX()>0) {
                // Shifts the thumb so its centre follows the finger, keeping its width.
                int deltax = (int)(event.getX() - (thumbRect.right + thumbRect.left) / 2);
                int left = thumbRect.left + deltax;
                thumbRect.set(left, thumbRect.top, deltax + thumbRect.right, thumbRect.bottom);
                // Progress comes from the left edge. Example: scale 60000, viewWidth 600, left 300
                // gives 30000.
                int current = scale*left/viewWidth;
                if (listener != null) listener.onProgressChanged(current);
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
        	// Release or cancel commits the final position with the same calculation, then ends
        	// the drag.
        	if (dragging && event.getX()>0) {
                int deltax = (int)(event.getX() - (thumbRect.right + thumbRect.left) / 2);
                int left = thumbRect.left + deltax;
                thumbRect.set(left, thumbRect.top, deltax + thumbRect.right, thumbRect.bottom);
                int current = scale*left/viewWidth;
                if (listener != null) listener.onProgressCommitted(current);
            }
        	dragging = false;
            break;
        default:
            dragging = false;
            break;
        }

        if (dragging)
            invalidate();
        
        // Returning the drag state means only drags are consumed, so other touches reach parent
        // views.
        return dragging;
    }

    public void setProgressListener(ProgressListener listener)
    {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        canvas.save();
        canvas.restore();

        // The curve is drawn only once there are more than 2 entries; the thumb is always drawn.
        if (entries.size() > 2) {
            drawPath(canvas);
        }

        canvas.drawRect(thumbRect, fillPaint);
    }

    public SparseArray<ChartProgressInfo> getChartList(){
        return entries;
    }
    
    /**
     * rect and yValue are not used; only the progress matters for the rebuild. The redraw is
     * posted 150 ms later.
     */
    public void addAndRedraw(int progress, RectF rect, double yValue)
    {
    	rebuildPath(progress);
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        }, 150);
    }

    public void markStart() {
        checkRemove = true;
    }

    public void setCheckRemove(boolean check) {
        checkRemove = check;
    }

    private void rebuildPath(int progress) {
    	// Any rebuild switches the mode back to Hand.
    	type=ChartMode.Hand;
        if (checkRemove)
        {
            ready = false;
            synchronized (this) {
                lastPoint = null;
                // 倒序遍历，删除时不跳过元素
                for (int i = entries.size() - 1; i >= 0; i--)
                {
                    ChartProgressInfo item = entries.valueAt(i);
                    // Walking backwards keeps indices valid as entries are removed. Example:
                    // entries at 10, 20, 30 with progress 20 leaves only 10.
                    if (item.getProgress() >= progress)
                        entries.removeAt(i);
                }
            }
            ready = true;
        }

        // A fresh Path and a null lastPoint make the first remaining entry start the curve with
        // moveTo.
        this.path = new Path();
        lastPoint = null;
        for (int index = 0, icount = entries.size(); index < icount; index++) {
            ChartProgressInfo item = entries.valueAt(index);
            this.addSegment(path, item.getPoint());
        }

        int count = entries.size();
        // addSegment ends each piece at a midpoint, so this final segment carries the curve to the
        // last entry's exact point.
        if (count > 1) {
            ChartProgressInfo item = entries.valueAt(count-1);
            Point point = item.getPoint();
            this.path.quadTo(point.x, point.y, point.x, point.y);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
            int bottom) {

        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();

        // Once a scale is set, a new layout adds a starting point at mid-height on the left edge
        // and fills in pxPerUnit if it was still 0.
        if (scale != 1) {
            this.resetPath();
        }
    }

    private void resetPath() {

        // Example: width 600 and scale 60000 give 0.01 px per unit, so progress 30000 maps to
        // x=300.
        if (pxPerUnit == 0) {
            pxPerUnit = (double)viewWidth / ((double)scale);
        }

        this.lastPoint = null;
        addSegment(path, new Point(0, (int)(viewHeight * 0.5)));
    }

    public void setScale(int timelength) {
        scale = timelength;
        resetPath();
    }

    public void addEntry(int progress, RectF rect, double yValue) {
        // Entries arriving while rebuildPath is removing entries are lost rather than queued.
        if (!ready) return;

        ChartProgressInfo item = new ChartProgressInfo();
        item.py = yValue;
        item.setProgress(progress);
        // Example: progress 30000 at 0.01 px/unit and yValue 0.25 in a 200 px view give the point
        // (300, 50); the thumb jumps there, 5 px wide.
        int x = (int) ((double) progress * pxPerUnit);
        Point point = new Point(x, (int)((double) viewHeight * yValue));
        item.setPoint(point);
        item.setRect(rect);
        thumbRect.set(x,getTop(),x+5,getBottom());
        entries.put(progress, item);
        addSegment(this.path, item.getPoint());
        invalidate();
    }
    
    /**
     * Both arguments are ignored; the entries, the path and lastPoint are reset, but the thumb is
     * left where it was.
     */
    public void clearEntries(RectF rect, double yValue) {
    	entries.clear();
    	this.path = new Path();
    	lastPoint = null;
    }

	public ChartMode getType() {
		return type;
	}

	public void setType(ChartMode type) {
		this.type = type;
	}
	
	/**
	 * Moves the thumb without notifying the listener; this thumb is 10 px wide and starts at y 0.
	 */
	public void setProgress(int progress) {
		int x = (int) ((double) progress * pxPerUnit);
        thumbRect.set(x,0,x+10,getBottom());
		invalidate();
	}
	
    /**
     * Returns the entry whose progress is nearest, or null when there are none.
     */
    public ChartProgressInfo findClosest(int progress)
    {
        ChartProgressInfo result = null;
        int delta;
        if (entries.size() > 0)
        {
            delta = Math.abs(entries.valueAt(0).getProgress()-progress);
            for (int index = 0, icount = entries.size(); index < icount; index++)
            {
                ChartProgressInfo item = entries.valueAt(index);
                int d2 = Math.abs(item.getProgress()-progress);
                // Using <= means a tie goes to the later entry: for entries 10 and 20, progress 15
                // returns 20.
                if(d2<=delta)
                {
                    delta = d2;
                    result = item;
                }
            }
        }
        return result;
    }

}
