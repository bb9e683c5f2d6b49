/*
 * Shows a video as one strip of thumbnails cut into pieces that can be split and removed. It keeps
 * each piece's timeline span, strip rect and thumbnail parts in step. setVideo sizes the strip and
 * must come first; loadThumbnails then fills thumbs on a pool thread, under the array lock that
 * onDraw and recycle also take. Every change to the pieces ends in relayout, which recomputes all
 * pieces from their clip times. pieces() stands for the whole video until the first split.
 */
package com.rd.xpkuisdk.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.rd.util.ThreadPoolHelper;
import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.VideoObject;
import com.rd.xpkuisdk.model.BaseRectItem;
import com.rd.xpkuisdk.model.SplitItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The split panel's strip of video thumbnails. Square thumbnails as high as the view's layout
 * height (50 dp without one), one a second of the video (at most 60), the strip at least twice
 * the half width the timeline leaves. Before the first split the strip is the whole video; each
 * split cuts the piece under a time in two. A removed piece leaves the timeline and the pieces
 * after it move up. Pieces lie in order, a small gap between them. Times are ms on the timeline
 * of the pieces kept; clip times are ms in the source.
 */
public class VideoThumbNailView extends View {
    /**
     * Caps the thumbnail count, so past 60 seconds each thumbnail covers more than a second.
     */
    private static final int MAX_THUMBS = 60;
    private final ArrayList<SplitItem> splits = new ArrayList<SplitItem>();
    /**
     * Filled by the loader thread; every read and write locks on this array.
     */
    private final SparseArray<Bitmap> thumbs = new SparseArray<Bitmap>();
    private final Paint paint = new Paint();
    private final float density;
    /**
     * Volatile because the loader thread stops as soon as recycle or a new setVideo replaces it.
     */
    private volatile EnhanceVideoEditor editor;
    /**
     * whole is the unsplit video; its clip start stays the origin for thumbnail positions after
     * pieces are cut or removed.
     */
    private SplitItem whole, editing;
    private int thumbSize, thumbCount;
    /** Strip pixels per ms of the video's timeline. */
    private double pxPerMs;
    /** Source ms per timeline ms. */
    private float speed;

    public VideoThumbNailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    /** Lays the strip out for the video, with no split; returns its width and height. */
    public int[] setVideo(EnhanceVideoEditor editor, int halfParentWidth, VideoObject video) {
        recycle();
        this.editor = editor;
        ViewGroup.LayoutParams lp = getLayoutParams();
        thumbSize = lp != null && lp.height > 0 ? lp.height : Math.round(50 * density);
        // A speed of 0 or less falls back to 1, so the divisions by speed stay finite.
        speed = video.getSpeed() > 0 ? video.getSpeed() : 1;
        int duration = video.getDuration();
        // Example: 10500 ms with 100 px thumbnails gives 11 * 100 = 1100 px, unless twice the half
        // width is larger.
        int width = Math.max(2 * halfParentWidth, Math.min(MAX_THUMBS, (duration + 999) / 1000) * thumbSize);
        thumbCount = (width + thumbSize - 1) / thumbSize;
        // 0 for an empty video, which makes every piece zero wide.
        pxPerMs = duration > 0 ? (double) width / duration : 0;
        splits.clear();
        editing = null;
        whole = new SplitItem(video.getClipStart(), video.getClipEnd());
        relayout();
        return new int[]{width, thumbSize};
    }

    /** Takes the thumbnails from the editor in the background, then releases the editor. */
    public void loadThumbnails() {
        final EnhanceVideoEditor ed = editor;
        final int count = thumbCount, size = thumbSize;
        // Timeline ms per thumbnail: the size divided by pixels per ms.
        final double msPerThumb = size / pxPerMs;
        ThreadPoolHelper.execute(new Runnable() {
            @Override
            public void run() {
                // Stops when recycle or setVideo swaps the editor.
                for (int k = 0; k < count && editor == ed; k++) {
                    Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                    boolean taken = ed.getSnapshot((int) ((k + 0.5) * msPerThumb), bmp);
                    synchronized (thumbs) {
                        // Checked again under the lock, so a bitmap taken as recycle ran is
                        // recycled rather than stored after the clear.
                        if (taken && editor == ed) {
                            thumbs.put(k, bmp);
                        } else {
                            bmp.recycle();
                        }
                    }
                    postInvalidate();
                }
                // The editor is released both when the loop finishes and when it stops early, so
                // this is the last use of it.
                ed.release();
            }
        });
    }

    public Bitmap getThumbnail(int index) {
        synchronized (thumbs) {
            return thumbs.get(index);
        }
    }

    /** Frees the thumbnails and stops loading; the pieces stay. */
    public void recycle() {
        editor = null;
        synchronized (thumbs) {
            for (int i = 0; i < thumbs.size(); i++) {
                thumbs.valueAt(i).recycle();
            }
            thumbs.clear();
        }
        invalidate();
    }

    /** Cuts the piece under the time in two there. */
    public void addSplit(int time) {
        if (splits.isEmpty()) {
            // The first split seeds the list with the whole video, which the cut below then
            // replaces.
            splits.add(whole);
        }
        SplitItem s = getSplitAtTime(time);
        if (s != null) {
            // Example: speed 2, a piece starting at timeline 3000 with clip start 4000, split at
            // 5000: at = 4000 + 2000 * 2 = 8000, giving clips 4000..8000 and 8000..end. A time
            // outside every piece cuts nothing.
            int at = s.getClipStart() + (int) ((time - s.getStartTime()) * speed);
            int i = splits.indexOf(s);
            // The left half takes the piece's place and the right half goes right after it,
            // keeping the order.
            splits.set(i, new SplitItem(s.getClipStart(), at));
            splits.add(i + 1, new SplitItem(at, s.getClipEnd()));
            relayout();
        }
    }

    public void removeSplit(SplitItem item) {
        splits.remove(item);
        // A removed piece can no longer be the one being edited.
        if (editing == item) {
            editing = null;
        }
        relayout();
    }

    public ArrayList<SplitItem> getSplits() {
        // Returns the live list, not a copy.
        return splits;
    }

    /** The piece whose time span holds the time (the last one also its end), or null. */
    public SplitItem getSplitAtTime(int time) {
        for (int i = 0; i < splits.size(); i++) {
            SplitItem s = splits.get(i);
            // Spans are half open, so a shared boundary belongs to the later piece: with 0..3000
            // and 3000..7000, time 3000 finds the second piece and 7000 the last.
            if (time >= s.getStartTime() && (time < s.getEndTime() || i == splits.size() - 1 && time == s.getEndTime())) {
                return s;
            }
        }
        return null;
    }

    /** The piece whose rect spans strip x (the last one also its right edge); null in a gap. */
    public SplitItem getSplitAtX(int x) {
        for (int i = 0; i < splits.size(); i++) {
            Rect r = splits.get(i).getRect();
            // Points in the gaps between rects match no piece.
            if (x >= r.left && (x < r.right || i == splits.size() - 1 && x == r.right)) {
                return splits.get(i);
            }
        }
        return null;
    }

    /** Strip x of a time inside the piece. */
    public int timeToX(int time, SplitItem item) {
        Rect r = item.getRect();
        // Example: rect 300..500 and piece 2000..4000: time 3000 gives 300 + 1000 * 200 / 2000 =
        // 400.
        return item.getDuration() > 0 ? r.left + (int) Math.round((double) (time - item.getStartTime()) * r.width() / item.getDuration()) : r.left;
    }

    public SplitItem getIsEditing() {
        return editing;
    }

    public void setIsEditing(SplitItem item) {
        editing = item;
        invalidate();
    }

    /** The strip's bounds: right is its width. */
    public Rect getMaxRect() {
        // Uses the last piece's right edge, so the width includes the gaps.
        return new Rect(0, 0, pieces().get(pieces().size() - 1).getRect().right, thumbSize);
    }

    /** The length of the pieces kept, in ms. */
    public int getDuration() {
        return pieces().get(pieces().size() - 1).getEndTime();
    }

    private List<SplitItem> pieces() {
        return splits.isEmpty() ? Collections.singletonList(whole) : splits;
    }

    /**
     * Sets each piece's times, rect and thumbnail parts. Thumbnail k shows strip pixels k * size
     * to (k + 1) * size of the whole video; a piece shows the parts of those its clip covers.
     */
    private void relayout() {
        // x runs along the strip and t along the timeline, so pieces follow one another in order.
        int x = 0, t = 0;
        for (SplitItem s : pieces()) {
            // Timeline length from clip length: clip 4000..8000 at speed 2 is 2000 ms.
            int d = (int) ((s.getClipEnd() - s.getClipStart()) / speed);
            // p0..p1 is where this piece's frames lie on the unsplit strip, measured from whole's
            // clip start, so thumbnails of removed pieces go unused.
            double p0 = (s.getClipStart() - whole.getClipStart()) / speed * pxPerMs, p1 = p0 + d * pxPerMs;
            s.setTime(t, t + d);
            s.getRect().set(x, 0, x + (int) Math.round(d * pxPerMs), thumbSize);
            s.getItems().clear();
            // Example: size 100, p0 250, p1 430, x 300: thumbnail 2 maps src 50..100 to dst
            // 300..350, thumbnail 3 maps 0..100 to 350..450, and thumbnail 4 maps 0..30 to
            // 450..480, where the rect ends.
            for (int k = (int) (p0 / thumbSize); k * thumbSize < p1; k++) {
                double a = Math.max(p0, k * thumbSize), b = Math.min(p1, (k + 1) * thumbSize);
                s.getItems().add(new BaseRectItem(k,
                        new Rect((int) Math.round(a - k * thumbSize), 0, (int) Math.round(b - k * thumbSize), thumbSize),
                        new Rect(x + (int) Math.round(a - p0), 0, x + (int) Math.round(b - p0), thumbSize)));
            }
            // A 4 dp gap before the next piece; t gets no gap, so timeline times stay contiguous.
            x = s.getRect().right + Math.round(4 * density);
            t += d;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing to draw before setVideo.
        if (whole == null) {
            return;
        }
        for (SplitItem s : pieces()) {
            for (BaseRectItem item : s.getItems()) {
                Bitmap bmp = getThumbnail(item.index);
                // Missing or recycled thumbnails are skipped, so pieces fill in as the loader
                // stores them.
                if (bmp != null && !bmp.isRecycled()) {
                    canvas.drawBitmap(bmp, item.src, item.dst, null);
                }
            }
            // The piece being edited is marked with an overlay over its thumbnails.
            if (s == editing) {
                paint.setColor(0x80FFFFFF);
                canvas.drawRect(s.getRect(), paint);
            }
        }
    }
}
