/*
 * Shows a horizontally scrolling strip of video snapshot tiles under a VideoThumbExtRangeSeekBar,
 * both inflated from one layout, and ties the seek bar's absolute range to the part of the video
 * in view. setVideo reads laid-out widths, so it must run after layout; it sizes the tiles so the
 * visible strip covers min(duration, difference), works out the tile count and installs a
 * SnapshotAdapter. The adapter's getView asks the subclass's loadSnapshot for the frame at each
 * tile's start time. Scrolling turns the strip's pixel offset into a start time, moves the seek
 * bar's range to that window and calls onSnapshotScrolled. Subclasses supply loadSnapshot and
 * clearSnapshots.
 */
package com.rd.thumbnail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rd.xpk.editor.util.Logger;
import org.lucasr.twowayview.TwoWayView;
import com.landerix.lib.R;

public abstract class VideoThumbSuperRangeSeekBar extends FrameLayout {

    public VideoThumbSuperRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.Layout2.video_thumb_super_range_seek_bar_layout, this, true);

        snapshotList = (TwoWayView) findViewById(R.Id.twv_TwoWayView);
        rangeSeekBar = (VideoThumbExtRangeSeekBar) findViewById(R.Id.rsb_ExtRangeSeekBar);

    }

    @Override
    public void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled) {
        // Fading edges go to the snapshot strip, not to this frame.
        this.snapshotList.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
    }

    protected Context context;
    /**
     * 缩略图对应的原始视频路径
     */
    protected String videoPath;
    private int thumbHeight;

    private SnapshotAdapter snapshotAdapter;
    private long duration;

    private int snapshotWidth;

    private TwoWayView snapshotList;

    private long timePerSnapshot;

    private boolean hasPartialLastSnapshot = false;

    private long startTime = 0;

    private int scrollOffset;
    /**
     * Video time per strip pixel, found by long division, so it is 0 when the window is shorter
     * than the usable width in pixels.
     */
    private long timePerPixel;
    /**
     * 多余的缩略图的空白部分的制度
     */
    private int lastSnapshotWidth;
    private VideoThumbExtRangeSeekBar rangeSeekBar;

    /**
     * 缩略图与左右的间隔
     */
    private int horizontalPadding;

    /**
     * 两个滑块之间的最小距离（一秒对应的像素）
     */
    private double minThumbDistance;
    /**
     * 占位符View
     */
    private View placeholderView = null;

    public long getMaxValue() {
        return duration;
    }

    public void setVideo(String path, long duration) {
        videoPath = path;
        clearSnapshots();

        this.duration = duration;

        // Tile height follows the seek bar's height, which is 0 before layout.
        this.thumbHeight = rangeSeekBar.getHeight();

        this.horizontalPadding = Math.round(rangeSeekBar.getPadding());

        FrameLayout.LayoutParams twLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, this.thumbHeight);
        twLayoutParams.setMargins(horizontalPadding, 0, horizontalPadding, 0);
        snapshotList.setLayoutParams(twLayoutParams);

        /* 设置缩略图列表的上下padding */
        snapshotList.setPadding(0, 10, 0, 10);

        // Only the tile height handed to the adapter is made even; the strip's layout height above
        // uses the value before rounding.
        if (this.thumbHeight % 2 > 0) {
            this.thumbHeight = this.thumbHeight + 1;
        }

        int m_nSnapshotVideoWidth = 10;
        // The usable width is split into ten tiles and rounded up to an even width: a 720 px strip
        // with 10 px margins gives 700 / 10 = 70.
        this.snapshotWidth = (this.snapshotList.getWidth() - horizontalPadding * 2) / m_nSnapshotVideoWidth;
        Logger.debug("--m_nSnapshotVideoWidth->", this.snapshotWidth + "");
        if (this.snapshotWidth % 2 > 0) {
            this.snapshotWidth = this.snapshotWidth + 1;
        }
        // For example, a duration of 615000 with a usable width of 700 gives 300000 / 700 = 428
        // per pixel and 428 × 70 = 29960 per tile.
        this.timePerPixel = Math.min(this.duration, difference) / (this.snapshotList.getWidth() - horizontalPadding * 2);

        this.timePerSnapshot = this.timePerPixel * this.snapshotWidth;
        // 消除除以零的bug
        this.timePerSnapshot = Math.max(this.timePerSnapshot, 1);

        // The division is done on longs before the float assignment: 615000 / 29960 gives 20,
        // dropping the 0.53 of a tile left over.
        float nTempVideoSnapshotCount = this.duration / this.timePerSnapshot;

        // When timePerPixel is 0 the tile time is 1, so the count equals the duration; below
        // difference the count is capped at ten, so a duration of 500 gives 10 tiles.
        if (this.duration < difference && m_nSnapshotVideoWidth < nTempVideoSnapshotCount) {
            nTempVideoSnapshotCount = m_nSnapshotVideoWidth;
        }
        // The leftover fraction sizes the narrow last tile: 0.53 × 70 rounds to 37, minus 1 gives
        // 36 px. A fraction above 0.3 marks it as worth a tile.
        this.lastSnapshotWidth = Math.round(this.snapshotWidth * ((this.duration - this.timePerSnapshot * nTempVideoSnapshotCount) / this.timePerSnapshot)) - 1;
        if ((this.duration - this.timePerSnapshot * nTempVideoSnapshotCount) /
                this.timePerSnapshot > 0.3) {
            this.hasPartialLastSnapshot = true;
        }
        else {
            this.hasPartialLastSnapshot = false;
        }
        // The partial tile is added only when the video is longer than the window, so the example
        // above becomes 21 tiles.
        if (this.difference < this.duration && this.hasPartialLastSnapshot) { // +1：最后一个位置放置较窄的缩略图
            nTempVideoSnapshotCount += 1;
        }
        // With a count of 0, no adapter is installed here.
        if (nTempVideoSnapshotCount > 0) {
            this.snapshotAdapter = new SnapshotAdapter(this.context);
            this.snapshotAdapter.setCount((int) nTempVideoSnapshotCount);
            this.snapshotList.setAdapter(this.snapshotAdapter);
            this.snapshotList.setOnScrollListener(this.scrollListener);
        }
        // Pixels per second of the window: a 700 px usable seek bar over a window of 120000, which
        // is 120 after the division by 1000, gives about 5.83; this becomes the seek bar's minimum
        // thumb gap.
        this.minThumbDistance = 1.0d * (this.rangeSeekBar.getWidth() - horizontalPadding * 2) / (Math.min(difference, this.duration) / 1000);

        this.rangeSeekBar.setMinThumbDistance(this.minThumbDistance);

    }

    public void setOnSuperRangeSeekBarChangeListener(final OnSuperRangeSeekBarChangeListener listener) {
        // One listener serves both roles: it is registered on the seek bar for thumb events and
        // kept here for onSnapshotScrolled.
        this.superListener = listener;
        this.rangeSeekBar.setOnRangeSeekBarChangeListener(listener);
    }

    public void setNotifyWhileDragging(final boolean flag) {
        this.rangeSeekBar.setNotifyWhileDragging(flag);
    }

    public abstract void loadSnapshot(final long timeMs, final ImageView snapshot);

    private OnSuperRangeSeekBarChangeListener superListener;

    public void setShowProgressThumb(final boolean show) {
        this.rangeSeekBar.setShowProgressThumb(show);
    }

    public void setSelectedMinValue(long selectedMinValue) {
        this.rangeSeekBar.setSelectedMinValue(selectedMinValue);
    }

    public void setSelectedMaxValue(long selectedMaxValue) {
        this.rangeSeekBar.setSelectedMaxValue(selectedMaxValue);
    }

    /**
     * The longest stretch of video the visible strip spans; longer videos scroll.
     */
    private final static long difference = 300000;

    class SnapshotAdapter extends BaseAdapter {
        private int count;
        private Context context;

        public SnapshotAdapter(Context context) {
            this.context = context;
        }

        public void setCount(int count) {
            this.count = count;
        }

        @Override
        public int getCount() {
            return this.count>0?this.count:0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        LinearLayout.LayoutParams layoutParams;
        TwoWayView.LayoutParams twoWayLayoutParams;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(this.context).inflate(R.Layout2.video_snapshot_thumbnail, null);
            }
            ImageView snapshot = (ImageView) convertView.findViewById(R.Id.ivVideoThumbnail);
            // Each tile starts at position × timePerSnapshot, so tile 3 starts at 3 × 29960 =
            // 89880.
            int nSnapshotTime = (int) (position * timePerSnapshot);
            // Only the last tile may be narrower: it takes lastSnapshotWidth when it is partial
            // and the video is longer than difference. Every other tile is snapshotWidth by
            // thumbHeight.
            if (position == getCount() - 1) {
                if (hasPartialLastSnapshot) {
                    if (difference < duration) {
                        layoutParams = new LinearLayout.LayoutParams(lastSnapshotWidth, thumbHeight);
                        twoWayLayoutParams = new TwoWayView.LayoutParams(lastSnapshotWidth, thumbHeight);
                    }
                    else {
                        layoutParams = new LinearLayout.LayoutParams(snapshotWidth, thumbHeight);
                        twoWayLayoutParams = new TwoWayView.LayoutParams(snapshotWidth, thumbHeight);
                    }
                }
                else {
                    layoutParams = new LinearLayout.LayoutParams(snapshotWidth, thumbHeight);
                    twoWayLayoutParams = new TwoWayView.LayoutParams(snapshotWidth, thumbHeight);
                }
            }
            else {
                layoutParams = new LinearLayout.LayoutParams(snapshotWidth, thumbHeight);
                twoWayLayoutParams = new TwoWayView.LayoutParams(snapshotWidth, thumbHeight);
            }
            // The image and the recycled row both get fresh params on every bind, since a recycled
            // row may last have been the narrow tile.
            snapshot.setLayoutParams(layoutParams);
            convertView.setLayoutParams(twoWayLayoutParams);
            Logger.debug("----nSnapshotTime->", nSnapshotTime + "");
            loadSnapshot(nSnapshotTime, snapshot);
            return convertView;
        }
    }

    public abstract void clearSnapshots();

    /**
     * Adds strip scroll notification to the seek bar callbacks.
     */
    public interface OnSuperRangeSeekBarChangeListener extends VideoThumbExtRangeSeekBar.OnRangeSeekBarChangeListener {
        void onSnapshotScrolled();
    }

    TwoWayView.OnScrollListener scrollListener = new TwoWayView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(TwoWayView view, int scrollState) {
        }

        @Override
        public void onScroll(TwoWayView twv, int nFirstVisiblePos, int nVisibleCount, int nTotalCount) {

            Logger.debug("已经划过的图片数目：", "" + nFirstVisiblePos);
            Logger.debug("当前显示的图片数目：", "" + nVisibleCount);
            Logger.debug("链表总共包含的图片数目：", "" + nTotalCount);

            // At the first tile, the offset is how far that tile has scrolled left; later ones add
            // the full tiles before the visible one.
            if (nFirstVisiblePos == 0) {

                if (twv.getChildAt(0) != null) {
                    scrollOffset = Math.abs(twv.getChildAt(0).getLeft());
                }
                else {
                    scrollOffset = 0;
                }

            }
            else {
                scrollOffset = snapshotWidth * nFirstVisiblePos;
                if (twv.getChildAt(0) != null) {
                    scrollOffset += Math.abs(twv.getChildAt(0).getLeft());
                }
            }

            // For example, with first visible tile 3, snapshotWidth 70 and a child left edge of
            // -20, the offset is 230 px; at 428 per pixel that gives a start of 98440 and a window
            // ending at 398440.
            startTime = scrollOffset * timePerPixel;
            // Moving the absolute range leaves the thumbs' normalized positions alone, so the
            // times they report shift with the scroll.
            rangeSeekBar.setRangeValues(startTime, startTime + Math.min(duration, difference));
            if (superListener != null) {
                superListener.onSnapshotScrolled();
            }

        }
    };
}
