/*
 * Draws a strip of video thumbnails with coloured spans for timed items, and turns taps and handle
 * drags on it into SubtitleThumbNailListener calls. initThumbs sizes the strip and starts a pool
 * task that takes snapshots into the thumbs array. That task holds the array's lock, which onDraw
 * also takes to read it, and replacing or clearing editor stops the task at its next step. Items
 * keep their times in ms, and layoutItems turns those into rects through timeToX. Call initThumbs
 * before relying on item positions: until then duration is 0 and every item sits at the padding.
 * onTouchEvent moves handles through dragTo.
 */
package com.rd.xpkuisdk.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.View;

import com.rd.util.ThreadPoolHelper;
import com.rd.xpk.editor.EnhanceVideoEditor;

import java.util.ArrayList;

/**
 * The timeline strip of the editor's panels (dubbing, music, doodle, subtitles): the video's
 * thumbnails and over them the timed items, each a SubInfo from its start to its end time (ms),
 * named by its id. The strip is the thumbnails' width plus a padding at each end, where the
 * handles of the current item stand: x = padding + time * width / duration. Square thumbnails as
 * high as the view's layout height (50 dp without one), one a second of the video (at most 60),
 * the strip at least twice the half width the timeline leaves. A tap makes the item under it (the
 * last added of those) current. With items movable, dragging a handle of the current item moves
 * its start or end inside the video, keeping it MIN_LENGTH long; audio items don't overlap, so a
 * handle stops at the neighbouring items.
 */
public class ThumbNailLine extends View {
    /**
     * Caps the thumbnail count, so past 60 seconds each thumbnail covers more than a second of
     * video.
     */
    private static final int MAX_THUMBS = 60;
    /** The shortest a handle leaves an item, in ms. */
    public static final int MIN_LENGTH = 500;
    /**
     * Kept in the order added; itemAt searches from the end, so the newest of overlapping items
     * wins a tap.
     */
    private final ArrayList<SubInfo> items = new ArrayList<SubInfo>();
    /**
     * Maps a thumbnail index to its bitmap and is filled by the loader thread; every read and
     * write locks on this array.
     */
    private final SparseArray<Bitmap> thumbs = new SparseArray<Bitmap>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by each draw so onDraw allocates no rects.
     */
    private final Rect src = new Rect(), dst = new Rect();
    private final float density;
    /**
     * padding is 16 dp: the empty run before time 0 and after the end, and also the width of each
     * drag handle.
     */
    private final int padding, touchSlop;
    /**
     * Volatile because the loader thread compares it with the editor it started with and stops
     * once they differ.
     */
    private volatile EnhanceVideoEditor editor;
    private SubtitleThumbNailListener listener;
    /**
     * startThumb is the scroll x and screenWidth the visible width; onDraw uses them only to skip
     * thumbnails out of view.
     */
    private int duration, lineWidth, thumbSize, thumbCount, halfParentWidth, startThumb, screenWidth;
    /**
     * Holds an item id, not a list index; -1 means none.
     */
    private int current = -1;
    private boolean canTouch, moveItem, isAudio;
    /**
     * dragged is the item whose handle the gesture holds; pressed is the item under a down that
     * may still become a tap.
     */
    private SubInfo dragged, pressed;
    /**
     * true while the start handle is dragged, false for the end handle.
     */
    private boolean dragStart;
    private float downX;

    public ThumbNailLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        padding = Math.round(16 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextSize(12 * density);
    }

    /** Lays the strip out for the editor's video and loads its thumbnails; returns {width, height}. */
    public int[] initThumbs(EnhanceVideoEditor editor, int halfParentWidth) {
        // Frees earlier thumbnails and, by nulling editor, stops an earlier loader before the new
        // one starts.
        freeThumbs();
        this.editor = editor;
        this.halfParentWidth = halfParentWidth;
        ViewGroup.LayoutParams lp = getLayoutParams();
        thumbSize = lp != null && lp.height > 0 ? lp.height : Math.round(50 * density);
        duration = editor.getDuration();
        // Example: duration 10500 ms rounds up to 11 seconds, so with thumbSize 100 the width is
        // 1100; with halfParentWidth 540 the minimum of 1080 is smaller, so lineWidth is 1100.
        lineWidth = Math.max(2 * halfParentWidth, Math.min(MAX_THUMBS, (duration + 999) / 1000) * thumbSize);
        // Rounds up, so a last partial thumbnail is still taken and onDraw crops it; 1100 / 100
        // gives 11.
        thumbCount = (lineWidth + thumbSize - 1) / thumbSize;
        layoutItems();
        final EnhanceVideoEditor ed = editor;
        final int count = thumbCount, size = thumbSize;
        // Ms of video each thumbnail covers: 100 * 10500 / 1100 ≈ 954.5 in the example.
        final double msPerThumb = (double) size * duration / lineWidth;
        ThreadPoolHelper.execute(new Runnable() {
            @Override
            public void run() {
                // Stops as soon as editor is replaced or freed.
                for (int k = 0; k < count && ThumbNailLine.this.editor == ed; k++) {
                    Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                    // Takes the snapshot from the middle of thumbnail k's slice: k = 0 takes about
                    // 477 ms in the example.
                    boolean taken = ed.getSnapshot((int) ((k + 0.5) * msPerThumb), bmp);
                    synchronized (thumbs) {
                        // Checked again under the lock, so a bitmap taken just as freeThumbs ran
                        // is recycled instead of being stored after the clear.
                        if (taken && ThumbNailLine.this.editor == ed) {
                            thumbs.put(k, bmp);
                        } else {
                            bmp.recycle();
                        }
                    }
                    // Redraws after each thumbnail, so the strip fills in as the thumbnails
                    // arrive.
                    postInvalidate();
                }
            }
        });
        return new int[]{lineWidth, thumbSize};
    }

    /** The thumbnails' width: the video's length on the strip. */
    public double getThumbWidth() {
        return lineWidth;
    }

    public int getpadding() {
        return padding;
    }

    /** The timeline's scroll: the strip from there on shows, as wide as setScreenWidth says. */
    public void setStartThumb(int scrollX) {
        // The enclosing timeline's scroll x; onDraw uses it only to skip thumbnails out of view.
        startThumb = scrollX;
        invalidate();
    }

    public void setScreenWidth(int width) {
        screenWidth = width;
        invalidate();
    }

    public void setCantouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    public void setMoveItem(boolean moveItem) {
        this.moveItem = moveItem;
        invalidate();
    }

    public void setIsAudio(boolean isAudio) {
        this.isAudio = isAudio;
        invalidate();
    }

    public void setSubtitleThumbNailListener(SubtitleThumbNailListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the list's items in and drops the selection, then lays them out.
     */
    public void setItems(ArrayList<SubInfo> list) {
        items.clear();
        items.addAll(list);
        current = -1;
        layoutItems();
    }

    public void addItem(int startTime, int endTime, String text, int id) {
        SubInfo item = new SubInfo(startTime, endTime, id);
        item.setText(text);
        items.add(item);
        layoutItems();
    }

    public void setItemTime(int id, int startTime, int endTime) {
        SubInfo item = find(id);
        if (item != null) {
            item.setTimeline(startTime, endTime);
            layoutItems();
        }
    }

    public void setItemText(int id, String text) {
        SubInfo item = find(id);
        if (item != null) {
            item.setText(text);
            invalidate();
        }
    }

    public void removeItem(int id) {
        // An unknown id removes nothing; the other items keep their rects, which depend only on
        // their own times.
        items.remove(find(id));
        if (current == id) {
            current = -1;
        }
        invalidate();
    }

    public void clearAll() {
        items.clear();
        current = -1;
        invalidate();
    }

    /** A copy of the items, in the order they were added. */
    public ArrayList<SubInfo> getData() {
        return new ArrayList<SubInfo>(items);
    }

    /** {start, end} in ms, or null for an unknown id. */
    public int[] getItemTime(int id) {
        SubInfo item = find(id);
        return item == null ? null : new int[]{item.getTimelineFrom(), item.getTimelineTo()};
    }

    /** {left, right} on the strip, or null for an unknown id. */
    public int[] getItemPosition(int id) {
        SubInfo item = find(id);
        return item == null ? null : new int[]{item.getLeft(), item.getRight()};
    }

    /** The item's end in ms, -1 for an unknown id. */
    public int getEndTime(int id) {
        SubInfo item = find(id);
        return item == null ? -1 : item.getTimelineTo();
    }

    public void selectItem(int id) {
        // An unknown id clears the selection rather than keeping a stale one.
        current = find(id) == null ? -1 : id;
        invalidate();
    }

    /** The current item's id, -1 for none. */
    public int getCurrent() {
        return current;
    }

    public void clearCurrent() {
        current = -1;
        invalidate();
    }

    /** Frees the thumbnails, stops their loading and drops the items. */
    public void recycle() {
        freeThumbs();
        clearAll();
    }

    private void freeThumbs() {
        // Nulling editor first makes a running loader stop and recycle what it takes next.
        editor = null;
        synchronized (thumbs) {
            for (int i = 0; i < thumbs.size(); i++) {
                thumbs.valueAt(i).recycle();
            }
            thumbs.clear();
        }
    }

    private SubInfo find(int id) {
        for (SubInfo item : items) {
            if (item.getWordId() == id) {
                return item;
            }
        }
        return null;
    }

    private int timeToX(int time) {
        // Example: padding 32, lineWidth 1000, duration 10000: time 2500 gives 32 + 250 = 282.
        // With duration 0 every time maps to the padding.
        return padding + (duration > 0 ? (int) Math.round((double) time * lineWidth / duration) : 0);
    }

    private int xToTime(float x) {
        // Inverse of timeToX: x 282 gives 2500 again. An x inside the left padding gives a
        // negative time, which dragTo clamps.
        return lineWidth > 0 ? (int) Math.round((x - padding) * (double) duration / lineWidth) : 0;
    }

    private void layoutItems() {
        for (SubInfo item : items) {
            item.getRect().set(timeToX(item.getTimelineFrom()), 0, timeToX(item.getTimelineTo()), thumbSize);
        }
        invalidate();
    }

    /** The last added item whose span holds x, both ends in. */
    private SubInfo itemAt(float x) {
        for (int i = items.size() - 1; i >= 0; i--) {
            Rect r = items.get(i).getRect();
            if (x >= r.left && x <= r.right) {
                return items.get(i);
            }
        }
        return null;
    }

    /** Moves the dragged handle to the time at x, inside the room the item has. */
    private void dragTo(float x) {
        // low and high bound the handle: the video's ends, narrowed for audio to the nearest items
        // lying wholly before and after.
        int low = 0, high = duration;
        int start = dragged.getTimelineFrom(), end = dragged.getTimelineTo();
        if (isAudio) {
            for (SubInfo other : items) {
                // Items that overlap the dragged one pass neither test and set no bound.
                if (other != dragged && other.getTimelineTo() <= start) {
                    low = Math.max(low, other.getTimelineTo());
                } else if (other != dragged && other.getTimelineFrom() >= end) {
                    high = Math.min(high, other.getTimelineFrom());
                }
            }
        }
        int time = xToTime(x);
        if (dragStart) {
            // Example: start 1000, end 3000, finger at 2800 ms: min(2800, 2500) = 2500, so the
            // item keeps MIN_LENGTH; a finger at -200 ms gives max(0, ...) = 0.
            start = Math.max(low, Math.min(time, end - MIN_LENGTH));
        } else {
            // Example: end 3000, a neighbour starting at 4000, finger at 5000 ms: the end stops at
            // 4000.
            end = Math.min(high, Math.max(time, start + MIN_LENGTH));
        }
        dragged.setTimeline(start, end);
        layoutItems();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touches to the parent.
        if (!canTouch) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                dragged = null;
                SubInfo item = moveItem ? find(current) : null;
                // Handles are padding wide, just outside each end of the current item, on the same
                // bars onDraw paints; the start handle is tested first.
                if (item != null && x >= item.getLeft() - padding && x <= item.getLeft()) {
                    dragged = item;
                    dragStart = true;
                } else if (item != null && x >= item.getRight() && x <= item.getRight() + padding) {
                    dragged = item;
                    dragStart = false;
                }
                if (dragged != null) {
                    // Keeps the scrolling parent from taking the drag as a scroll.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (listener != null) {
                        listener.onTouchStart();
                    }
                    return true;
                }
                pressed = itemAt(x);
                // Claims the gesture only when the down lands on an item; otherwise the touch
                // passes on.
                return pressed != null;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    dragTo(x);
                    if (listener != null) {
                        listener.onThumbMoving(dragged.getWordId(), dragged.getTimelineFrom(), dragged.getTimelineTo());
                    }
                } else if (Math.abs(x - downX) > touchSlop) {
                    pressed = null;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag still reports its release, with the times it reached.
                if (dragged != null) {
                    SubInfo released = dragged;
                    dragged = null;
                    if (listener != null) {
                        listener.onThumbReleased(released.getWordId(), released.getTimelineFrom(), released.getTimelineTo());
                    }
                } else if (pressed != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    int id = pressed.getWordId();
                    // Tells the listener whether the tapped item was already current.
                    boolean again = id == current;
                    current = id;
                    invalidate();
                    if (listener != null) {
                        listener.onItemClick(again, id);
                    }
                }
                pressed = null;
                return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The visible window on the strip, e.g. scroll 500, half width 540 and padding 32 give
        // left = -8. Without a screen width, every thumbnail from left onward is drawn.
        int left = startThumb - halfParentWidth + padding;
        int right = screenWidth > 0 ? left + screenWidth : Integer.MAX_VALUE;
        synchronized (thumbs) {
            for (int k = 0; k < thumbCount; k++) {
                Bitmap bmp = thumbs.get(k);
                int x = padding + k * thumbSize;
                if (bmp != null && !bmp.isRecycled() && x + thumbSize >= left && x <= right) {
                    // The last thumbnail is cut at the strip's end; src is as wide as dst, so the
                    // bitmap is cropped, not squeezed.
                    dst.set(x, 0, Math.min(x + thumbSize, padding + lineWidth), thumbSize);
                    src.set(0, 0, dst.width(), thumbSize);
                    canvas.drawBitmap(bmp, src, dst, null);
                }
            }
        }
        for (SubInfo item : items) {
            Rect r = item.getRect();
            boolean isCurrent = item.getWordId() == current;
            // The fill depends on whether the panel holds audio and whether the item is current.
            paint.setColor(isAudio ? (isCurrent ? 0xCC2E7D32 : 0x802E7D32) : (isCurrent ? 0xCCEF6C00 : 0x80EF6C00));
            canvas.drawRect(r, paint);
            if (!TextUtils.isEmpty(item.getText())) {
                paint.setColor(Color.WHITE);
                canvas.save();
                // The clip keeps long text inside the item's span.
                canvas.clipRect(r);
                // Places the baseline a third of the text size below the centre, 4 dp in from the
                // item's left.
                canvas.drawText(item.getText(), r.left + 4 * density, r.centerY() + paint.getTextSize() / 3, paint);
                canvas.restore();
            }
            // Handles are painted only when they can be dragged, on the same padding-wide bars
            // that onTouchEvent tests.
            if (isCurrent && moveItem) {
                paint.setColor(Color.WHITE);
                canvas.drawRect(r.left - padding, 0, r.left, r.bottom, paint);
                canvas.drawRect(r.right, 0, r.right + padding, r.bottom, paint);
            }
        }
    }
}
