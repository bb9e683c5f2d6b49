/*
 * Drives a video split editor: a scrolling timeline of thumbnails whose scroll offset marks a
 * time, a button that cuts the segment under that offset, and long-press dragging of a segment to
 * a trash area to delete it. loadVideo prepares an EnhanceVideoEditor on a background thread and
 * posts it to the handler, which sizes the timeline and thumbnail strip and loads thumbnails.
 * Scrolls and touches are converted from scroll x to time through the SplitItem under x, reported
 * through SplitCallback and shown as segment-relative progress text. getSplitVideos turns each
 * split into a copy of the source VideoObject clipped to that split's range. The active and
 * splitEnabled flags gate the scroll callbacks.
 */
package com.rd.xpkuisdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.lib.storage.AppContext;
import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.VideoObject;
import com.rd.xpkuisdk.model.BaseRectItem;
import com.rd.xpkuisdk.model.SplitItem;
import com.rd.xpkuisdk.model.VideoOb;
import com.rd.xpkuisdk.ui.DraggedView;
import com.rd.xpkuisdk.ui.PopupHelper;
import com.rd.xpkuisdk.ui.PriviewLayout;
import com.rd.xpkuisdk.ui.PriviewLinearLayout;
import com.rd.xpkuisdk.ui.VideoThumbNailView;
import com.rd.xpkuisdk.util.AutoTransitionPrefs;
import com.rd.xpkuisdk.util.CommonUtils;
import com.rd.xpkuisdk.util.ResourceKeys;
import com.rd.util.DialogHelper;
import com.rd.util.ThreadPoolHelper;
import com.rd.util.TimeFormatter;
import com.rd.xpkuisdk.videoeditor.widgets.ScrollListener;
import com.rd.xpkuisdk.videoeditor.widgets.TimelineHorizontalScrollView;
import com.rd.xpkuisdk.videoeditor.widgets.TimelineListener;

import java.util.ArrayList;

/**
 * 分割面板
 */
public class SplitPanel {
    /**
     * Times passed here are milliseconds from scrollXToTime or the timeline's progress. The split
     * button calls onScrollEnd with -1.
     */
    interface SplitCallback {
        void onConfirm(ArrayList<VideoObject> arrayList);

        void onConfirmAt(ArrayList<VideoObject> arrayList, int progress);

        void onDragStart();

        void onScrollEnd(int progress);

        void onScrolling(int progress);

        void onSeekTo(int msec);

        void onCancel();
    }

    private Context context;
    private View rootView;

    private LinearLayout mediaLayout;
    private TimelineHorizontalScrollView timelineView;
    private VideoThumbNailView thumbView;
    private FrameLayout draggedLayout;
    private DraggedView trashView;
    private PriviewLinearLayout previewContent;
    private PriviewLayout previewRoot;
    private View splitLayout;
    private TextView progressText;

    /**
     * These are callbacks from the trash view after a long-press drag. Both paths hide the drag
     * overlay and give touch back to the preview.
     */
    private DraggedView.DragCallback draggedListener = new DraggedView.DragCallback() {
        @Override
        public void onDropToTrash() {
            // The segment removed is the one the long-press handler marked with setIsEditing.
            SplitItem draggingView = thumbView.getIsEditing();
            if (draggingView != null) {
                thumbView.removeSplit(draggingView);
            }

            if (draggedLayout.getVisibility() == View.VISIBLE) {
                draggedLayout.setVisibility(View.GONE);
            }

            previewRoot.setForceToTarget(false);
            previewContent.setEnableTouch(true);

            if (thumbView.getSplits().size() < 0) {
                handleBack();
            } else {

                // The strip is resized first. The callback then waits 200 ms so the scroll
                // position is read against the new layout.
                refreshLayout();
                timelineView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        int progress = scrollXToTime(timelineView.getScrollX());
                        callback.onConfirmAt(getSplitVideos(), progress);
                        syncPreview(timelineView.getScrollX());

                    }
                }, 200);
            }
        }

        @Override
        public void onDragCancel() {
            // 取消删除
            if (draggedLayout.getVisibility() == View.VISIBLE) {
                draggedLayout.setVisibility(View.GONE);
            }
            thumbView.setIsEditing(null);

            previewRoot.setForceToTarget(false);

            previewContent.setEnableTouch(true);
        }
    };

    private DisplayMetrics displayMetrics = AppContext.getDisplayMetrics();
    private SplitCallback callback;
    /**
     * Each scroll phase is ignored when fixedStartX is set or the panel is inactive. Otherwise the
     * progress text is always synced, but the callback fires only once splitting is enabled.
     * Scroll start maps to onSeekTo, scrolling to onScrolling, and scroll end to onScrollEnd.
     */
    private ScrollListener scrollListener = new ScrollListener() {

        @Override
        public void onScrollEnd(View scrollView, int x, int y, boolean fixedStartX) {
            if (!fixedStartX && active) {
                int progress = scrollXToTime(x);
                syncPreview(x);
                if (splitEnabled) {
                    callback.onScrollEnd(progress);
                }
            }
        }

        @Override
        public void onScrolling(View scrollView, int x, int y, boolean fixedStartX) {
            if (!fixedStartX && active) {
                int progress = scrollXToTime(x);
                syncPreview(x);
                if (splitEnabled) {
                    callback.onScrolling(progress);
                }
            }
        }

        @Override
        public void onScrollStart(View scrollView, int x, int y, boolean fixedStartX) {
            if (!fixedStartX && active) {
                int progress = scrollXToTime(x);
                syncPreview(x);
                if (splitEnabled) {
                    callback.onSeekTo(progress);
                }
            }
        }

    };
    private boolean splitEnabled = false;
    final private int msgUpdate = 0x06;

    /**
     * This runs on the thread that built the panel and receives the editor that loadVideo prepared
     * in the background.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case msgUpdate:

                    // This is half the screen width in pixels, for example 540 on a
                    // 1080-pixel-wide display.
                    int screenWidth = (int) (AppContext.getDisplayMetrics().widthPixels / 2.0f);

                    View start = rootView.findViewById(XpkResources.XpkId.split_PlayerState);

                    // Example: with screenWidth 540 and the player-state view at left 20 and right
                    // 80, the handle zone is 540 - 80 - 20 = 440 px.
                    int handleZoneLength = screenWidth - start.getRight() - start.getLeft();// 手柄显示部分的宽度
                    timelineView.setHalfParentWidth(handleZoneLength);

                    EnhanceVideoEditor editor = (EnhanceVideoEditor) msg.obj;
                    duration = editor.getDuration();


                    // setVideo returns the strip's width in [0] and its height in [1], in pixels.
                    int[] mediaSize = thumbView
                            .setVideo(editor, timelineView.getHalfParentWidth(), sourceVideo);


                    timelineView.setLineWidth(mediaSize[0]);
                    timelineView.setDuration(editor.getDuration());

                    // The strip is padded by the half-parent width on the left and half the screen
                    // on the right. The outer container is sized to the strip width plus both
                    // margins, so the scroll range covers every frame.
                    LinearLayout.LayoutParams mediaLayoutParam = new LinearLayout.LayoutParams(
                            mediaSize[0], mediaSize[1]);

                    // 左边预留前面一半的空白控件
                    mediaLayoutParam.setMargins(timelineView.getHalfParentWidth(), 0, screenWidth, 0);
                    thumbView.setLayoutParams(mediaLayoutParam);


                    FrameLayout.LayoutParams parame = new FrameLayout.LayoutParams(
                            mediaLayoutParam.width + mediaLayoutParam.leftMargin
                                    + mediaLayoutParam.rightMargin, mediaLayoutParam.height);
                    parame.setMargins(0, 10, 0, 0);
                    mediaLayout.setLayoutParams(parame);

                    thumbView.loadThumbnails();

                    // 显示拖动提示
                    if (AutoTransitionPrefs.needShowSplitTip()) {
                        // The dialog appears only until its confirmation records that the tip was
                        // shown. Confirming it also pops a hint below the strip, and a tap on that
                        // hint is recorded too.
                        DialogHelper.showTipDialog(context, false, new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                AutoTransitionPrefs.setSplitTipShown();
                                PopupHelper popHelper = new PopupHelper();
                                popHelper.show(thumbView, false, true,
                                        Gravity.BOTTOM, true, -80, new PopupHelper.ClickAction() {
                                            @Override
                                            public void onClick() {
                                                AutoTransitionPrefs.onTipClicked();
                                            }
                                        }, XpkResources.XpkString.drag_for_split, 0.5);
                            }
                        });
                    }

                    break;
            }
        }

        ;
    };

    /**
     * This cuts the segment under the current scroll position. A cut is refused with a toast
     * unless both resulting pieces are longer than minDuration, which is 50 ms.
     */
    private final View.OnClickListener splitClickListener = new View.OnClickListener() {
        final int minDuration = 50;

        @Override
        public void onClick(View v) {
            // The callback gets -1 before any cut is attempted.
            callback.onScrollEnd(-1);
            if (hasSplits()) {
                SplitItem view = thumbView.getSplitAtX(timelineView.getScrollX());

                if (view != null) {

                    // The cut time is the segment start plus the pixel fraction into the segment
                    // times its duration. For example, a segment starting at 2000 ms, 400 px wide
                    // and 4000 ms long, scrolled 100 px into it, is cut at 2000 + 100/400*4000 =
                    // 3000 ms.
                    final int left = timelineView.getScrollX() - view.getRect().left;
                    final double start = view.getStartTime()
                            + (left + 0.0)
                            / (view.getRect().width())
                            * view.getDuration();
                    // This offset into the segment is clamped at 0 and is used only for the length
                    // checks below.
                    int progress = scrollXToTime(timelineView.getScrollX()) - view.getStartTime();

                    if (progress < 0) {
                        progress = 0;
                    }

                    // In the example above, progress 1000 and remaining 4000 - 1000 = 3000 both
                    // exceed 50, so a split is added at 3000.
                    if (progress > minDuration && (view.getEndTime() - view.getStartTime() - progress) > minDuration) {
                        int endTime = (int) start;
                        thumbView.addSplit(endTime);

                        callback.onConfirmAt(getSplitVideos(), endTime);
                        refreshLayout();
                    } else {
                        CommonUtils.showToastResource(context,
                                XpkResources.XpkString.split_duration_too_low);
                    }
                } else {
                    CommonUtils.showToastResource(context,
                            XpkResources.XpkString.split_check_video_length);
                }
            } else {
                // Before any split exists, the timeline's own progress is the cut point. This
                // branch accepts exactly 50 ms on either side, while the branch above requires
                // more than 50.
                long progress = timelineView.getProgress();
                if (progress >= minDuration && duration - progress >= minDuration) {
                    int endTime = (int) progress;
                    thumbView.addSplit(endTime);
                    callback.onConfirmAt(getSplitVideos(), endTime);
                    refreshLayout();
                } else {
                    CommonUtils.showToastResource(context,
                            XpkResources.XpkString.split_duration_too_low);
                }
            }
        }
    };

    /**
     * This is the prepared editor's total length in ms, set by the handler. Only the first cut,
     * made before any split exists, checks against it.
     */
    private int duration;

    /**
     * All views are looked up from rootView, so its layout must already contain these ids. The
     * panel starts inactive until loadVideo is called.
     */
    public SplitPanel(Context context, View rootView, SplitCallback callback) {
        active = false;
        this.rootView = rootView;
        this.context = context;
        this.callback = callback;
        mediaLayout = (LinearLayout) this.rootView.findViewById(XpkResources.XpkId.timeline_media);
        timelineView = (TimelineHorizontalScrollView) this.rootView
                .findViewById(XpkResources.XpkId.priview_edit_split);
        timelineView.setScrollEnabled(true);
        timelineView.setFadingEdgeLength(0);
        timelineView.setHorizontalFadingEdgeEnabled(false);
        timelineView.setHorizontalScrollBarEnabled(false);

        thumbView = (VideoThumbNailView) this.rootView.findViewById(XpkResources.XpkId.split_videoview);

        draggedLayout = (FrameLayout) this.rootView.findViewById(XpkResources.XpkId.thelinearDraggedLayout);
        trashView = (DraggedView) this.rootView.findViewById(XpkResources.XpkId.dragged_info_trash_View);

        previewContent = (PriviewLinearLayout) this.rootView
                .findViewById(XpkResources.XpkId.the_priview_layout_content);
        previewRoot = (PriviewLayout) this.rootView.findViewById(XpkResources.XpkId.mroot_priview_layout);

        splitLayout = this.rootView.findViewById(XpkResources.XpkId.split_layout);
        progressText = (TextView) this.rootView.findViewById(XpkResources.XpkId.split_item_progress);

        this.rootView.findViewById(XpkResources.XpkId.prepare_split).setOnClickListener(splitClickListener);
        this.rootView.findViewById(XpkResources.XpkId.split_sure).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // An empty split list is treated as a cancel. In both cases the panel is
                        // hidden afterwards.
                        ArrayList<VideoObject> datas = getSplitVideos();
                        if (datas == null || datas.size() < 1) {
                            callback.onCancel();
                        } else {
                            callback.onConfirm(datas);
                        }
                        hidePanel();

                    }
                });
        this.rootView.findViewById(XpkResources.XpkId.split_cancel).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        callback.onCancel();
                        hidePanel();
                    }
                });
        timelineView.addScrollListener(scrollListener);
        // A move seeks the player to the time under the scroll position even when splitting is
        // disabled. A down reports a drag start only when splitting is enabled.
        timelineView.setViewTouchListener(new TimelineListener() {

            @Override
            public void onActionUp() {
                syncPreview(timelineView.getScrollX());
                timelineView.resetTouch();
            }

            @Override
            public void onActionMove() {
                int scroll = timelineView.getScrollX();
                syncPreview(scroll);
                int progress = scrollXToTime(scroll);
                callback.onSeekTo(progress);
            }

            @Override
            public void onActionDown() {
                if (splitEnabled) {
                    callback.onDragStart();
                    syncPreview(timelineView.getScrollX());
                }
            }
        });
        // A long press starts deleting a segment. With two or more segments it finds the one under
        // the press, builds its thumbnail image and starts a drag in the trash view. With a single
        // segment it shows a toast instead.
        timelineView.setLongListener(new TimelineHorizontalScrollView.LongListener() {

            @Override
            public void onLongPress(int x, int y) {
                if (hasSplits()) {
                    trashView.setTrashListener(draggedListener);
                    final int size = thumbView.getSplits().size();
                    if (size > 1) {

                        int duration = timelineView.getProgress();
                        callback.onScrollEnd(duration);
                        previewContent.setEnableTouch(false);
                        previewRoot.setForceToTarget(true);
                        // Both values are the press x shifted left by the half-parent width,
                        // matching the margin in front of the strip. The loop keeps the first
                        // segment whose on-screen span contains that point.
                        int screenX = x - timelineView.getHalfParentWidth();
                        int dragX = x - timelineView.getHalfParentWidth();
                        SplitItem tag = null;
                        for (int i = 0; i < size; i++) {
                            tag = thumbView.getSplits().get(i);
                            Rect rect = tag.getRect();

                            int left = rect.left - timelineView.getScrollX();
                            int right = rect.right - timelineView.getScrollX();
                            if (left < screenX && dragX < right) {
                                break;// 寻找可以删除的分段
                            } else {
                                tag = null;
                            }

                        }
                        if (tag != null) {
                            draggedLayout.setVisibility(View.VISIBLE);
                            int startX = -timelineView.getHalfParentWidth()
                                    + timelineView.getScrollX();
                            final Rect rc = tag.getRect();
                            // trashRect covers one screen width in strip coordinates, widened by 2
                            // px on each side and 5 px above and below. A segment lying wholly
                            // inside it is dragged from its own on-screen position.
                            Rect trashRect = new Rect(startX - 2, rc.top - 5, startX
                                    + AppContext.getDisplayMetrics().widthPixels + 2, rc.bottom + 5);

                            // ScrX is the strip x where the drag image begins. A segment wider
                            // than two thirds of the screen is cut to a window of that width near
                            // the press. For example, on a 1080 px screen max is 720, so a press
                            // at x 800 with scroll 1000 starts the window at min(1800, right) -
                            // 720.
                            int ScrX = thumbView.timeToX(
                                    tag.getStartTime(), tag);
                            final int halfWidth = displayMetrics.widthPixels / 2;
                            final int max = displayMetrics.widthPixels / 3 * 2;
                            if (tag.getRect().width() > max) {

                                int rightX = timelineView.getScrollX() + x;
                                if (x > halfWidth) {
                                    ScrX = Math.min(rightX, tag.getRect().right)
                                            - max;
                                } else {
                                    ScrX = Math.min(Math.max(tag.getRect().left, rightX - max / 2), tag.getRect().right - max);
                                }
                            }
                            final Bitmap thumb;
                            final int thumbX;
                            if (trashRect.left < rc.left && rc.right < trashRect.right) {
                                thumbX = rc.left - timelineView.getScrollX()
                                        + timelineView.getHalfParentWidth();
                                thumb = createThumbnail(ScrX, tag);

                            } else {
                                dragX = x - ScrX;
                                // For a segment that is only partly visible, the drag image is
                                // placed at press x minus ScrX, never below 0.
                                if (dragX < 0) {
                                    dragX = 0;
                                }
                                thumb = createThumbnail(ScrX, tag);
                                thumbX = dragX;
                            }

                            int[] locn = new int[2];
                            timelineView.getLocationOnScreen(locn);
                            int[] preLocn = new int[2];
                            View preview = rootView.findViewById(XpkResources.XpkId.rlPreview);
                            preview.getLocationOnScreen(preLocn);
                            // This is the timeline's vertical offset from the preview area, so the
                            // drag image lines up with the strip.
                            final int top = locn[1] - preLocn[1];
                            thumbView.setIsEditing(tag);
                            final int halfHeight = preview.getHeight() / 2;
                            // The drag starts 200 ms after the overlay is made visible, with the
                            // trash view's top offset set to half the preview height.
                            trashView.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    trashView.setTopOffset(halfHeight);
                                    trashView.startDrag(thumb, thumbX, top, thumbX + thumb.getWidth(),
                                            top + thumb.getHeight());

                                }
                            }, 200);
                        }
                    } else {
                        CommonUtils.showToastResource(timelineView.getContext(),
                                XpkResources.XpkString.last_split_cannt_del);
                    }
                }
            }
        });

    }

    /**
     * This draws the segment's thumbnail pieces into one bitmap at most two thirds of the screen
     * wide. Each destination rect is shifted left by startX, and a piece crossing the right edge
     * is trimmed. Pieces that start past the edge, or whose bitmap is missing or recycled, are
     * skipped.
     */
    private Bitmap createThumbnail(int startX, SplitItem tag) {
        ResourceKeys.init(context);
        final int height = ResourceKeys.thumbHeight;
        int catWidth = 0;
        ArrayList<BaseRectItem> items = tag.getItems();
        for (int i = 0; i < items.size(); i++) {
            BaseRectItem item = items.get(i);
            // The width is the sum of every piece's source width, capped below at two thirds of
            // the screen.
            catWidth += item.src.width();
        }

        int max = displayMetrics.widthPixels / 3 * 2;
        catWidth = Math.min(max, catWidth);
        Bitmap whole = Bitmap.createBitmap(catWidth, height, Bitmap.Config.ARGB_8888);
        Canvas cas = new Canvas(whole);
        Rect rc = new Rect();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            BaseRectItem item = items.get(i);
            Bitmap thumb = thumbView.getThumbnail(Integer.valueOf(item.index));

            if (thumb != null && !thumb.isRecycled()) {

                rc.set(item.dst.left - startX, item.dst.top, item.dst.right - startX,
                        item.dst.bottom);
                if (rc.left < catWidth) {
                    if (rc.right > catWidth) {
                        // The same delta is cut from the right of both the destination and the
                        // source rect.
                        float delta = (rc.right - catWidth);
                        rc.set(rc.left, rc.top, (int) (rc.right - delta),
                                rc.bottom);

                        cas.drawBitmap(thumb, new Rect(item.src.left, item.src.top,
                                (int) (item.src.right - delta), item.src.bottom), rc, null);

                    } else {
                        cas.drawBitmap(thumb, item.src, rc, null);
                    }
                }
            }
        }
        cas.save();
        return whole;
    }

    /**
     * This resizes the strip after splits change. The line width is the right edge of thumbView's
     * bounding rect and the height is the thumbnail height; the right margin is half the screen
     * and the top margin is 3.
     */
    private void refreshLayout() {
        final Rect mediaSize = thumbView.getMaxRect();
        timelineView.setLineWidth(mediaSize.right);
        timelineView.setDuration(thumbView.getDuration());
        DisplayMetrics metrics = AppContext.getDisplayMetrics();
        LinearLayout.LayoutParams mediaLayoutParam = new LinearLayout.LayoutParams(
                mediaSize.right, ResourceKeys.thumbHeight);
        // 左边预留前面一半的空白控件
        mediaLayoutParam.setMargins(timelineView.getHalfParentWidth(), 0, metrics.widthPixels / 2,
                0);
        thumbView.setLayoutParams(mediaLayoutParam);

        FrameLayout.LayoutParams parame = new FrameLayout.LayoutParams(
                mediaLayoutParam.width + mediaLayoutParam.leftMargin
                        + mediaLayoutParam.rightMargin, mediaLayoutParam.height);
        parame.setMargins(0, 3, 0, 0);
        mediaLayout.setLayoutParams(parame);
    }

    /**
     * 同步界面
     */
    private void syncPreview(int scrollX) {
        // The text shows the time within the segment under scrollX, or 0 when no segment is found
        // there. Before any split, it shows the timeline's overall progress instead.
        int progress = 0;
        if (hasSplits()) {

            final SplitItem view = thumbView.getSplitAtX(scrollX);
            if (view != null) {
                progress = toSegmentFraction(view, scrollX);

            }
        } else {
            progress = timelineView.getProgress();
        }
        setProgressText(progress);
    }

    private void setProgressText(int progress) {
        String duration = "+" + TimeFormatter.format(progress);
        progressText.setText(duration);
    }

    /**
     * x转成进度
     */
    private int scrollXToTime(int scrollX) {
        // Unlike syncPreview, this returns absolute time: the offset into the segment plus the
        // segment's start.
        int progress = 0;
        if (hasSplits()) {

            SplitItem view = thumbView.getSplitAtX(scrollX);
            if (view != null) {
                progress = toSplitTime(view, scrollX);
            }

        } else {// 在没有分割过的情况下
            progress = timelineView.getProgress();
        }
        return progress;
    }

    /**
     * x转成进度
     */
    private int toSplitTime(final SplitItem view, int scrollX) {
        // For example, an offset of 1000 into a segment starting at 2000 gives 3000.
        final int cur = toSegmentFraction(view, scrollX)
                + view.getStartTime();
        return Math.max(cur, Math.min(cur, view.getEndTime()));

    }

    private int toSegmentFraction(final SplitItem view, int scrollX) {
        // Example: scrollX 300 on a segment whose rect starts at 100, is 400 px wide and lasts
        // 4000 ms gives (300-100)/400*4000 = 2000 ms. The int cast truncates toward zero.
        final int clipIndex = (int) ((scrollX - view.getRect().left + 0.0)
                / view.getRect().width() * view.getDuration());
        return Math.max(clipIndex,
                Math.min(clipIndex, view.getDuration()));
    }

    /**
     * Set by loadVideo; every split in getSplitVideos is built from it.
     */
    private VideoObject sourceVideo;

    public ArrayList<VideoObject> getSplitVideos() {
        final ArrayList<VideoObject> result = new ArrayList<VideoObject>();
        final int size = thumbView.getSplits().size();

        for (int i = 0; i < size; i++) {
            SplitItem tag = thumbView.getSplits().get(i);
            // Each result is a new VideoObject built from the source and given that split's clip
            // start and end.
            VideoObject ob = new VideoObject(sourceVideo);
            ob.setClipRange(tag.getClipStart(), tag.getClipEnd());
            result.add(ob);
        }
        return result;
    }

    public void setSplitEnabled(boolean splitEnabled) {
        this.splitEnabled = splitEnabled;
    }

    /**
     * This returns false while a drag is in progress, cancelling only the drag and leaving the
     * panel open. Otherwise it hides the panel and returns true.
     */
    public boolean handleBack() {
        previewContent.setEnableTouch(true);
        if (draggedLayout.getVisibility() == View.VISIBLE) {
            draggedListener.onDragCancel();
            return false;

        } else {
            hidePanel();
        }
        return true;
    }

    /**
     * This recycles the thumbnails, hides the layout, scrolls back to 0 and clears active so that
     * scroll callbacks are ignored.
     */
    private void hidePanel() {
        thumbView.recycle();
        splitLayout.setVisibility(View.GONE);
        previewContent.setEnableTouch(true);
        timelineView.scrollToX(0, true);
        active = false;
    }

    private boolean hasSplits() {
        return thumbView.getSplits().size() >= 1;
    }

    private boolean active;

    public boolean isActive() {
        return active;
    }

    /**
     * The panel is shown and splitting enabled at once, but the strip is sized only when the
     * background-prepared editor reaches the handler. ob.mediaObject must be a VideoObject, or the
     * cast throws ClassCastException.
     */
    public void loadVideo(VideoOb ob) {
        splitLayout.setVisibility(View.VISIBLE);
        sourceVideo = (VideoObject) ob.mediaObject;
        setSplitEnabled(true);
        active = true;
        timelineView.setActive(true);
        setProgressText(0);
        ThreadPoolHelper.executeBackground(new Runnable() {

            @Override
            public void run() {
                EnhanceVideoEditor editor = new EnhanceVideoEditor(splitLayout
                        .getContext());
                editor.addMediaObject(sourceVideo);
                editor.prepare(true);

                handler.sendMessage(handler.obtainMessage(msgUpdate, editor));
            }
        });

    }

    /**
     * This is the inverse of toSegmentFraction. For example, 3000 ms on a segment starting at
     * 2000, lasting 4000 ms and 400 px wide scrolls to left + 1000/4000*400 = left + 100.
     */
    public void seekTo(int msec) {
        if (thumbView.getSplits().size() > 0) {

            SplitItem view = thumbView.getSplitAtTime(msec);
            if (view != null) {
                setProgressText(Math.max(msec - view.getStartTime(), 0));
                int clipIndex = (int) ((msec - view.getStartTime() + 0.0)
                        / view.getDuration() * view.getRect().width());
                int scrollX = view.getRect().left + clipIndex;
                timelineView.scrollToX(scrollX, true);
            }

        } else {// 在没有分割过的情况下
            timelineView.setProgress(msec);
            setProgressText(msec);
        }
    }

    public void scrollToEnd() {
        // Scrolling by the thumbnail view's full width moves the timeline to its end.
        timelineView.scrollToX(thumbView.getWidth(), true);
    }
}
