/*
 * Shows the media passed in the intent as thumbnails in a draggable grid, previews the selected
 * item in a playback view, and offers split, crop, speed, copy, rotate, mirror, image duration,
 * extended-picture editing, delete (two taps or drag to the trash) and adding more media. Next to
 * the adapter's list it keeps videoObs, one VideoOb range record per media, found by comparing
 * getKey(). Every path that changes an adapter entry, whether a sub-activity result, a split, a
 * copy or a delete, must update the matching VideoOb as well. loadAdapter rebinds the grid and
 * posts selectIndex, which calls refreshControls to reload the player. The playback listener then
 * sets up the range seekbar and progress view from that item's VideoOb. Continuing opens
 * VideoEditActivity; its OK result, or an export intent arriving in onNewIntent, marks the page
 * saved and closes it without asking.
 */
package com.rd.xpkuisdk;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.kx.BaseActivity;
import com.rd.lib.ui.ExtButton;
import com.rd.lib.ui.PreviewFrameLayout;
import com.rd.xpk.editor.EnhancePlaybackView;
import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.MediaObject;
import com.rd.xpk.editor.modal.VideoObject;
import com.rd.xpkuisdk.adapter.MediaThumbAdapter;
import com.rd.xpkuisdk.model.ExtPicInfo;
import com.rd.xpkuisdk.model.VideoOb;
import com.rd.xpkuisdk.ui.DraggableGridView;
import com.rd.xpkuisdk.ui.DraggedTrashLayout;
import com.rd.xpkuisdk.ui.DraggedView;
import com.rd.xpkuisdk.ui.ExtListItemView;
import com.rd.xpkuisdk.ui.PopupHelper;
import com.rd.xpkuisdk.ui.PriviewLayout;
import com.rd.xpkuisdk.ui.PriviewLinearLayout;
import com.rd.xpkuisdk.ui.ProgressView;
import com.rd.xpkuisdk.ui.extrangseekbar.ExtRangeSeekbarView;
import com.rd.xpkuisdk.ui.extrangseekbar.RangSeekBarBase;
import com.rd.xpkuisdk.util.AutoTransitionPrefs;
import com.rd.util.BitmapUtils;
import com.rd.util.DialogHelper;
import com.rd.util.TimeFormatter;
import com.rd.xpkuisdk.util.ViewHider;

import java.io.File;
import java.util.ArrayList;

/**
 * 视频编辑预览页:裁剪,复制,加速,拖动,删除.
 */
@SuppressLint("HandlerLeak")
public class EditPreviewActivity extends BaseActivity {
    /**
     * Request codes that onActivityResult compares against; the extended-picture editor uses the
     * literal 12 instead of a field.
     */
    private final int requestCrop = 6;//裁剪请求码.
    private final int requestSpeed = 7;//加速请求码.
    private final int requestReplace = 8;//替换请求码.
    /**
     * Position of the selected item in the adapter list. onActivityResult writes results back at
     * this position, so it must still point at the same item when a sub-activity returns.
     */
    private int currentIndex;//当前索引.
    private final int requestAdd = 10;//添加媒体请求码.
    /**
     * Takes the aspect ratio of the playing media in updateVideoSize, while previewFrame keeps the
     * fixed ratio set in initViews.
     */
    private PreviewFrameLayout playerFrame;
    private PreviewFrameLayout previewFrame;//预览父view.
    //当前的数据.
    private MediaObject currentMedia;
    /**
     * Visible until the first media is prepared; updateVideoSize hides it.
     */
    private View hintView;
    //播放画面.
    private EnhancePlaybackView playbackView;
    //时间.
    private TextView durationText;
    /**
     * A value of -1 means there is nothing to restore. onResume acts only on values above zero, so
     * a pause at position 0 does not restart playback on return.
     */
    private int resumePosition;//记录即将暂停时,播放了多长时间.
    //适配器.
    private MediaThumbAdapter mediaAdapter;
    //gridview.
    private DraggableGridView gridView;
    //播放的view.
    private ImageView playStateImage;
    //分割中间的播放按钮.
    private ImageView splitPlayStateImage;
    //删除按钮.
    private ExtButton deleteButton;
    //标题.
    private TextView titleText;
    //左;右;
    private ExtButton leftButton;
    private ExtButton rightButton;
    /**
     * True from onConfirmAt until the split is confirmed, cancelled or backed out. While it is
     * true, onPlaybackProgress passes raw positions instead of offsetting them by nStart.
     */
    private boolean splitMode = false;
    private View editLayout;
    // 分段.
    private View splitLayout;
    /**
     * Its isActive() state decides, across this class, whether icons, progress and back presses go
     * to the split panel or to the normal edit view.
     */
    private SplitPanel splitPanel;
    //按钮.
    private ExtButton splitButton, cropButton, speedButton, durationButton, editPicButton, rotateButton, mirrorButton;
    /**
     * Seek position handed over by onConfirmAt. onPlaybackPrepared uses it once while the split
     * panel is active and then sets it back to -1.
     */
    private int pendingSeekIndex = -1;
    /**
     * Grid position of the item being long-press dragged, or -1 when no drag is running.
     * onDropToTrash ignores a drop while it is -1.
     */
    private int dragIndex = -1;
    private ProgressView progressView;
    private final int requestDuration = 11;
    private PriviewLayout rootLayout;
    //拖动.
    private PriviewLinearLayout contentLayout;
    private DraggedView draggedView;// 拖动时悬浮显示的View.
    private DraggedTrashLayout trashLayout;// 移动时,出来的,删除的Icon.
    private ExtRangeSeekbarView rangeSeekBar;
    //recorded.
    private String recordedPath = null;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //广播导出的视频地址.
        Intent data = new Intent();
        data.setAction(intent.getStringExtra("action"));
        data.putExtra("导出的视频的地址", intent.getStringExtra("导出的视频的地址"));
        sendBroadcast(data);
        // Marks the work as kept, so that a later back press would finish without the discard
        // dialog.
        saved = true;
        //选择媒体.
        SelectMediaActivity.appendMode = false;
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = getString(R.string.editvideopriview);
        setContentView(R.layout.activity_edit_preview);
        Intent intent = getIntent();
        recordedPath = intent.getStringExtra("录制的地址视频");
        videoObs = new ArrayList<VideoOb>();
        ArrayList<MediaObject> medias = intent.getParcelableArrayListExtra("extra_media_objects");
        //初始化view.
        initViews();
        //适配器.
        mediaAdapter = new MediaThumbAdapter(this, getLayoutInflater());
        // Each incoming media gets a VideoOb with mode 0 and no picture info, added in the same
        // order as the adapter entries.
        for (int i = 0; i < medias.size(); i++) {
            MediaObject ob = medias.get(i);
            addVideoOb(ob, 0, null);
            mediaAdapter.addMedia(ob);
        }
        // Selects the first item once the grid has been laid out.
        loadAdapter(0);
    }

    /**
     * Click handler for the grid. A click is ignored when it comes less than 1000 ms after the
     * last accepted one. Example: clicks at 5000, 5600 and 6100 ms give 5000 accepted, 5600
     * ignored and 6100 accepted.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        private long lastClickTime;

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (SystemClock.uptimeMillis() - lastClickTime < 1000)
                return;
            lastClickTime = SystemClock.uptimeMillis();
            selectIndex(position);
            // With more than one item and the drag tip still enabled, a tip popup is shown. The
            // first item uses a left-anchored popup, the others a centered one. Tapping the popup
            // turns the tip off for good.
            if (gridView.getChildCount() > 1 && AutoTransitionPrefs.isEnabled()) {
                if (position == 0) {
                    PopupHelper.show(view, true, true, view.getWidth() / 2, true, 0d, new PopupHelper.ClickAction() {
                        @Override
                        public void onClick() {
                            AutoTransitionPrefs.setDisabled();
                        }
                    }, R.string.drag_for_listview, 0d);
                } else {
                    PopupHelper.showCentered(view, true, true, view.getWidth() / 2, true, view.getWidth() / 2, new PopupHelper.ClickAction() {
                        @Override
                        public void onClick() {
                            AutoTransitionPrefs.setDisabled();
                        }
                    }, R.string.drag_for_listview, 0.5d);
                }
            }
            // Selecting another item cancels a half-done two-tap delete.
            resetDeleteState();
        }
    };

    /**
     * Stores the position, highlights it in the adapter and reloads the player for that media.
     */
    private void selectIndex(int position) {
        currentIndex = position;
        mediaAdapter.setSelectedPosition(currentIndex);
        //刷新控件
        refreshControls();
    }

    @Override
    public void clickView(View v) {
        if (playbackView.isPlaying()) {
            pausePlayback();
        } else {
            startPlayback();
        }
    }

    /**
     * Handles drags and taps on the progress view. Its positions are relative to the trimmed start
     * (nStart) of the current item.
     */
    private ProgressView.ProgressListener progressViewListener = new ProgressView.ProgressListener() {
        boolean wasPlaying = false;

        @Override
        public void onDragStart() {
            // Records whether playback was running, so that onDragEnd restarts only in that case.
            wasPlaying = playbackView.isPlaying();
            if (wasPlaying) {
                pausePlayback();
            }
        }

        // The player and progress view count from the trim start, but the range seekbar counts
        // from the clip start. So nStart is added back: with nStart 2000 and progress 500, the
        // range bar shows 2500.
        @Override
        public void onProgressChanged(int progress) {
            playbackView.seekTo(progress);
            MediaObject media = mediaAdapter.getMediaAt(currentIndex);
            if (media != null && media instanceof VideoObject) {
                VideoOb videoOb = findVideoOb((VideoObject) media);
                if (videoOb != null) {
                    rangeSeekBar.setProgress(videoOb.nStart + progress);
                }
            }
        }

        @Override
        public void onDragEnd() {
            if (wasPlaying)
                startPlayback();
        }

        @Override
        public void onClick() {
            clickView(null);
        }
    };

    /**
     * Delayed by 300 ms so that the anchor button has a measured width when the popup is placed.
     * Acknowledging the tip lets the next split click enter split mode.
     */
    private void showSplitTip() {
        final View tipAnchor = findViewById(R.id.preview_spilt);
        tipAnchor.postDelayed(new Runnable() {
            @Override
            public void run() {
                PopupHelper.show(tipAnchor, false, true, tipAnchor.getWidth() / 2, true, 0d, new PopupHelper.ClickAction() {
                    @Override
                    public void onClick() {
                        AutoTransitionPrefs.acknowledgeSplitTip();
                    }
                }, R.string.try_split, 0d);
            }
        }, 300);
    }

    /**
     * Reloads the player with the media at currentIndex and starts it, then shows the buttons that
     * fit that media. Videos get split, crop, speed, mirror and rotate. Images in mode 1 get only
     * the extended-picture edit button. Other images get crop, duration, mirror and rotate. For
     * images, findVideoOb must find a record, or reading mode throws.
     */
    private void refreshControls() {
        currentMedia = mediaAdapter.getMediaAt(currentIndex);
        playbackView.stop();
        playbackView.reset();
        playbackView.addMedia(currentMedia);
        if (currentMedia instanceof VideoObject) {
            splitButton.setVisibility(View.VISIBLE);
            cropButton.setVisibility(View.VISIBLE);//裁剪按钮.
            speedButton.setVisibility(View.VISIBLE);
            durationButton.setVisibility(View.GONE);
            editPicButton.setVisibility(View.GONE);//编辑图片.
            mirrorButton.setVisibility(View.VISIBLE);
            rotateButton.setVisibility(View.VISIBLE);
            startPlayback();
        } else {
            startPlayback();
            splitButton.setVisibility(View.GONE);
            speedButton.setVisibility(View.GONE);
            VideoOb videoOb = findVideoOb(currentMedia);
            if (videoOb.mode == 1) {
                editPicButton.setVisibility(View.VISIBLE);
                cropButton.setVisibility(View.GONE);
                durationButton.setVisibility(View.GONE);
                mirrorButton.setVisibility(View.GONE);
                rotateButton.setVisibility(View.GONE);
            } else {
                editPicButton.setVisibility(View.GONE);//编辑图片.
                cropButton.setVisibility(View.VISIBLE);//裁剪按钮.
                durationButton.setVisibility(View.VISIBLE);
                mirrorButton.setVisibility(View.VISIBLE);
                rotateButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Callbacks from the split panel: scrolling and seeking within the clip, previewing the cut
     * pieces, and confirming or cancelling the split.
     */
    private SplitPanel.SplitCallback splitCallback = new SplitPanel.SplitCallback() {

        // A negative progress means there is no position to seek to; playback is still paused.
        @Override
        public void onScrollEnd(int progress) {
            pausePlayback();
            if (progress < 0)
                return;
            playbackView.seekTo(progress);
        }

        @Override
        public void onScrolling(int progress) {
            if (progress < 0)
                return;
            playbackView.seekTo(progress);
        }

        // Confirms a split. The normal edit view comes back, and the original entry at
        // currentIndex is replaced by the pieces in order. Piece i goes to currentIndex + i.
        // Example: splitting the item at index 2 into three pieces fills indexes 2, 3 and 4, and
        // later items move up by two.
        @Override
        public void onConfirm(ArrayList<VideoObject> videos) {
            progressView.setScroll(true);
            stopPlayback();
            playStateImage.setVisibility(View.VISIBLE);
            //隐藏和显示.
            editLayout.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.VISIBLE);
            splitLayout.setVisibility(View.GONE);
            //恢复按钮的状态.
            leftButton.setVisibility(View.VISIBLE);
            titleText.setText(R.string.edit_priview);
            rightButton.setVisibility(View.VISIBLE);
            // The original's VideoOb is looked up after the removal. The lookup uses the removed
            // object's key, so it still finds the record.
            MediaObject mObject = mediaAdapter.getMediaList().remove(currentIndex);
            if (mObject != null && mObject instanceof VideoObject) {//用分割后的视频替换原视频.
                VideoOb videoOb = findVideoOb((VideoObject) mObject);
                if (videoOb != null) {
                    int mode = videoOb.mode;
                    videoObs.remove(videoOb);
                    for (int i = 0; i < videos.size(); i++) {
                        VideoObject videoObject = videos.get(i);
                        mediaAdapter.insert(currentIndex + i, videoObject);
                        // Each piece gets a fresh VideoOb covering its whole length, 0 to getTotalLength(). It
                        // keeps the original's mode and picture info.
                        VideoOb splitOb = new VideoOb(videoObject.getClipStart(), videoObject.getClipEnd(), 0, videoObject.getTotalLength(), 0, videoObject.getTotalLength(),
                                videoObject,
                                videoObject.getSpeed(), mode, videoOb.getPicInfo());
                        videoObs.add(splitOb);
                    }
                }
            }
            // Rebinding at currentIndex selects the first piece.
            splitMode = false;
            loadAdapter(currentIndex);
        }

        @Override
        public void onCancel() {
            // onBackPressed restores the edit view through the split panel's handleBack; splitMode
            // is cleared afterwards either way.
            onBackPressed();
            splitMode = false;
        }

        @Override
        public void onConfirmAt(ArrayList<VideoObject> videos, int i) {
            // Loads every piece into the player one after another for preview. Splitting is
            // disabled until onPlaybackPrepared enables it again and seeks to the stored position.
            pendingSeekIndex = i;
            stopPlayback();
            splitMode = true;
            playbackView.reset();
            splitPanel.setSplitEnabled(false);//不可编辑.
            for (int k = 0; k < videos.size(); k++) {
                playbackView.addMedia(videos.get(k));
            }
            startPlayback();
        }

        @Override
        public void onSeekTo(int progress) {
            // This calls the player's pause() directly instead of pausePlayback, so the play icons
            // are not changed here.
            if (playbackView.isPlaying()) {//正在播放的话,暂停播放.
                playbackView.pause();
            }
            if (progress < 0) {
                return;
            }
            playbackView.seekTo(progress);
        }

        @Override
        public void onDragStart() {
            pausePlayback();
        }
    };

    /**
     * Player callbacks. They keep the icons, the duration text, the range seekbar, the progress
     * view and the split panel in step with the media playing.
     */
    private EnhancePlaybackView.PlaybackListener playbackListener = new EnhancePlaybackView.PlaybackListener() {

        @Override
        public boolean onPlaybackError(EnhancePlaybackView view, int whatError, int extra) {
            // The error is only logged, and false is returned to the player.
            Log.e("EditPreviewActivity", "Player error:" + whatError + "," + extra);
            return false;
        }

        @Override
        public void onPlaybackCompleted(EnhancePlaybackView view) {
            // Resets the icons to "play". In the split panel, the panel's own icon changes and the
            // panel scrolls to its end. Otherwise the main icon is shown again. The range bar goes
            // back to the start of its selection.
            playStateImage.setImageResource(R.drawable.btn_play);
            if (splitPanel.isActive())
                splitPlayStateImage.setImageResource(R.drawable.btn_play);
            else
                playStateImage.setVisibility(View.VISIBLE);
            if (splitPanel.isActive()) {
                splitPanel.scrollToEnd();
            }
            rangeSeekBar.setProgress(rangeSeekBar.getSelectedMinValue());
        }

        @Override
        public void onPlaybackPrepared(EnhancePlaybackView view) {
            // Called each time media is loaded. Outside the split panel it sets up both bars from
            // the item's VideoOb; inside it, it applies a pending seek and re-enables split
            // editing.
            updateVideoSize(view.getVideoWidth(), view.getVideoHeight());//更新尺寸.
            durationText.setText(formatDuration(playbackView.getDuration()));
            if (splitPanel.isActive()) {
                if (pendingSeekIndex >= 0) {
                    playbackView.seekTo(pendingSeekIndex);
                    pausePlayback();
                    pendingSeekIndex = -1;
                }
                progressView.setScroll(false);
                splitPanel.setSplitEnabled(true);//用户可以编辑Panel页面.
            } else {
                currentMedia = mediaAdapter.getMediaAt(currentIndex);
                //设置数据.
                VideoOb item = findVideoOb(currentMedia);
                if (item != null) {
                    //最初的Duration
                    int nDuration = (int) ((item.tEnd - item.tStart) / item.getVideoSpeed());
                    rangeSeekBar.setDuration(nDuration);//设置Duration.
                    rangeSeekBar.setSelectedRange(item.nStart, item.nEnd);//设置选中范围.
                    rangeSeekBar.setProgress(item.nStart);//设置当前进度.

                    progressView.setDuration(item.nEnd - item.nStart);//设置编辑长度.
                    progressView.setProgress(0);//进度却是从0开始.

                }
            }
        }

        @Override
        public void onPlaybackProgress(EnhancePlaybackView view, int ms) {
            // While split pieces are previewed outside the panel, positions go to both bars
            // unchanged. In normal editing the range bar adds nStart, because the player only
            // holds the trimmed part.
            if (splitMode) {
                if (splitPanel.isActive()) {
                    splitPanel.seekTo(ms);
                } else {
                    rangeSeekBar.setProgress(ms);
                    progressView.setProgress(ms);//进度
                }
            } else {
                if (splitPanel.isActive()) {
                    splitPanel.seekTo(ms);
                } else {
                    //设置进度.
                    VideoOb videoOb = findVideoOb(currentMedia);
                    if (videoOb != null) {
                        rangeSeekBar.setProgress(videoOb.nStart + ms);
                    }
                    progressView.setProgress(ms);//进度
                }
            }
        }
    };

    /**
     * Long-press drag. It pauses playback, takes a slightly enlarged snapshot of the item (16 px
     * wider, 9 px taller), locks touch on the content, shows the trash area and starts a floating
     * drag.
     */
    private DraggableGridView.LongClickListener longClickListener = new DraggableGridView.LongClickListener() {

        @Override
        public void onDragStart(final int position, final View view) {
            draggedView.setTrashListener(null);//删除图标关闭.
            draggedView.setScollListener(null);    //滑动
            if (playbackView != null && playbackView.isPlaying()) {
                playbackView.pause();
            }
            ExtListItemView itemView = ((ExtListItemView) view.findViewById(R.id.ivItemExt));
            if (itemView != null) {
                dragIndex = position;//设置拖动索引.
                // Touch locking and forced targeting happen even when scaling gives no bitmap. The
                // trash listener, the trash and the drag itself are only set up for a non-null
                // bitmap.
                final Bitmap dragBitmap = BitmapUtils.scaleBitmap(itemView.getBmpCache(), itemView.getWidth() + 16, itemView.getHeight() + 9);
                contentLayout.setEnableTouch(false);//触摸关闭.
                rootLayout.setForceToTarget(true);
                if (dragBitmap != null) {
                    draggedView.setTrashListener(dragCallback);//设置删除监听.
                    trashLayout.setVisibility(View.VISIBLE);//显示出拖动的区域.
                    final int[] xy = new int[2];//获取GridView的图片位置.
                    view.getLocationOnScreen(xy);
                    final int[] xyParent = new int[2];// 获取PlayView的位置.
                    View parentView = rootLayout.findViewById(R.id.rlPreview);
                    parentView.getLocationOnScreen(xyParent);
                    // The item's vertical position relative to the preview frame. Example: item at
                    // screen y 900 and preview at y 200 give 700.
                    final int top = xy[1] - xyParent[1];
                    final int topOffset = parentView.getHeight() / 2;// 设置图片浮动时的偏移位置.
                    //开始拖动.
                    draggedView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            draggedView.setTopOffset(topOffset);
                            draggedView.startDrag(dragBitmap, xy[0], top, xy[0] + dragBitmap.getWidth(), top + dragBitmap.getHeight());
                        }
                    }, 50);
                    //设置监听
                    draggedView.setScollListener(new DraggedView.ScrollListener() {
                        @Override
                        public void onScroll(int x, int y) {
                            // The grid auto-scrolls only while the finger is below topOffset and
                            // above the bottom edge of the original item. The grid receives y
                            // relative to that item's top.
                            if ((y - topOffset) > 0 && y < top + view.getHeight()) {
                                gridView.autoScroll(x, y - top);
                            }
                        }
                    });
                }
            }
        }

        @Override
        public void onDragFinished() {
            draggedView.stopDrag();
        }

    };

    /**
     * Ends a drag, either in the trash or outside it. Both paths restore the trash, the forced
     * target and content touch.
     */
    private DraggedView.DragCallback dragCallback = new DraggedView.DragCallback() {
        @Override
        public void onDropToTrash() {
            // A drop with no recorded drag index does nothing.
            if (dragIndex == -1)
                return;
            //删除成功.
            if (trashLayout.getVisibility() == View.VISIBLE)
                trashLayout.setVisibility(View.GONE);
            rootLayout.setForceToTarget(false);//恢复trash的大小.
            contentLayout.setEnableTouch(true);
            // The dropped item becomes current so that deleteCurrent removes it. The removal is
            // posted to run after endDrag, and it is skipped when only one item remains.
            currentIndex = dragIndex;
            gridView.endDrag();
            rootLayout.post(new Runnable() {
                @Override
                public void run() {
                    dragIndex = -1;
                    if (mediaAdapter.getCount() > 1) {
                        deleteCurrent();//删除.
                    }
                }
            });
        }

        @Override
        public void onDragCancel() {
            //删除失败.
            dragIndex = -1;
            if (trashLayout.getVisibility() == View.VISIBLE)
                trashLayout.setVisibility(View.GONE);
            rootLayout.setForceToTarget(false);
            contentLayout.setEnableTouch(true);
            // The grid's drag is cancelled after 400 ms, after the trash has been hidden.
            rootLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gridView.cancelDrag();
                }
            }, 400);
        }
    };

    /**
     * Looks the views up inside rootLayout, so it must run after initViews has assigned
     * rootLayout.
     */
    private void initDragViews() {
        contentLayout = (PriviewLinearLayout) rootLayout.findViewById(R.id.the_priview_layout_content);
        trashLayout = (DraggedTrashLayout) rootLayout.findViewById(R.id.thelinearDraggedLayout);
        draggedView = (DraggedView) rootLayout.findViewById(R.id.dragged_info_trash_View);
    }

    /**
     * Finds and wires every view, and creates the split panel over rootLayout. It must run before
     * the adapter is filled and loadAdapter is called.
     */
    private void initViews() {
        splitPlayStateImage = (ImageView) findViewById(R.id.split_PlayerState);//分割中间的播放按钮.
        deleteButton = (ExtButton) findViewById(R.id.preview_del);//删除.
        // Repeat clicks on delete are limited to one every 200 ms, which matters for the two-tap
        // confirmation.
        deleteButton.setRepeatClickIntervalTime(200);
        rootLayout = (PriviewLayout) findViewById(R.id.mroot_priview_layout);
        progressView = (ProgressView) findViewById(R.id.progressView);//视频编辑的进度条.
        // Dragging the progress view is turned off while the split panel is open, and on again
        // when it closes.
        progressView.setScroll(true);
        progressView.setListener(progressViewListener);
        /**按钮*/
        splitButton = (ExtButton) findViewById(R.id.preview_spilt);//分割.
        cropButton = (ExtButton) findViewById(R.id.preview_crop);// 裁剪
        speedButton = (ExtButton) findViewById(R.id.preview_speed);//加速.
        durationButton = (ExtButton) findViewById(R.id.preview_duration);
        editPicButton = (ExtButton) findViewById(R.id.preview_edit_pic);
        rotateButton = (ExtButton) findViewById(R.id.preview_rotate);
        mirrorButton = (ExtButton) findViewById(R.id.preview_mirror);

        editLayout = findViewById(R.id.preview_edit_layout);
        splitLayout = findViewById(R.id.split_layout);
        //返回.
        leftButton = (ExtButton) findViewById(R.id.left);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditPreviewActivity.this.onBackPressed();
            }
        });
        titleText = (TextView) findViewById(R.id.title);
        titleText.setText(R.string.edit_priview);
        rightButton = (ExtButton) findViewById(R.id.right);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setTextColor(getResources().getColor(R.color.white));
        rightButton.setText(R.string.continue_txt);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueEditing();
            }
        });
        //拖动进度.
        rangeSeekBar = (ExtRangeSeekbarView) findViewById(R.id.m_extRangeSeekBar);
        rangeSeekBar.setHorizontalFadingEdgeEnabled(false);//取消边框效果.
        rangeSeekBar.setEnableTouch(true);
        rangeSeekBar.setOnRangSeekBarChangeListener(rangeListener);
        //添加.
        findViewById(R.id.addVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditPreviewActivity.this, SelectMediaActivity.class);
                intent.putExtra("追加资源", true);
                startActivityForResult(intent, requestAdd);
                resetDeleteState();//恢复状态.
            }
        });
        //分割面板.
        splitPanel = new SplitPanel(this, rootLayout, splitCallback);
        previewFrame = (PreviewFrameLayout) findViewById(R.id.rlPreview);// 播放的View布局.
        previewFrame.setClickable(true);
        // Fixed ratio for the outer preview, independent of the media playing.
        previewFrame.setAspectRatio(1.15f); //宽高比.
        //播放.
        playerFrame = (PreviewFrameLayout) findViewById(R.id.rlPreview_player); //视频的View.
        playStateImage = (ImageView) findViewById(R.id.ivPlayerState);// 播放按钮.
        durationText = (TextView) findViewById(R.id.tvEditorDuration);// 时长
        resumePosition = -1;//执行了多长时间.
        playbackView = (EnhancePlaybackView) findViewById(R.id.epvPreview);// 视频的view.
        playbackView.setOnPlaybackListener(playbackListener);//视频播放监听.
        //拖动的gridview.
        gridView = (DraggableGridView) findViewById(R.id.gridVideosDstArray);//拖动.
        gridView.setLongLisenter(longClickListener);
        gridView.setOnItemClickListener(itemClickListener);//适配器数据点击.
        gridView.setItemSize(R.dimen.priview_item_width, R.dimen.priview_item_height);
        hintView = findViewById(R.id.viewhint);
        initDragViews();
    }

    /**
     * Range seekbar handler. onRangeTouchStart stores the touch type in action. Types 1 and 2
     * change the trim range of the current item; type 3 only seeks. action goes back to 0 when the
     * change ends.
     */
    private RangSeekBarBase.OnRangSeekBarChangeListener rangeListener = new RangSeekBarBase.OnRangSeekBarChangeListener() {

        private int action;
        private boolean resumeAfter;

        // Returns true for any non-zero type when nothing is playing, and for types other than 3
        // when playback was running. For type 3 during playback it pauses and returns false.
        // Pausing sets resumeAfter so that onRangeChanged can restart playback.
        @Override
        public boolean onRangeTouchStart(int type) {
            action = type;
            boolean bb = false;
            if (action != 0) {
                if (playbackView.isPlaying()) {
                    resumeAfter = true;
                    pausePlayback();
                    if (action != 3) {
                        bb = true;
                    }
                } else {
                    bb = true;
                }
            }
            return bb;
        }

        @Override
        public void onRangeChanged(long start, long end, long cur) {
            resetDeleteState();
            switch (action) {
                case 1:
                case 2: {
                    // Trims the current item. nStart and nEnd are in playback time and rStart and
                    // rEnd in source time. Example: speed 2, start 1000 and end 3000 give rStart
                    // 2000 and rEnd 6000. With tStart 500, the clip range becomes 2500 to 6500.
                    seekToRange(cur);
                    updateDurationText();
                    MediaObject ob = mediaAdapter.getMediaAt(currentIndex);
                    if (ob != null) {
                        VideoOb videoOb = findVideoOb(ob);
                        if (videoOb != null) {
                            videoOb.nStart = (int) start;
                            videoOb.nEnd = (int) end;
                            videoOb.rEnd = (int) (videoOb.nEnd * videoOb.getVideoSpeed());//去掉加倍时间.
                            videoOb.rStart = (int) (videoOb.nStart * videoOb.getVideoSpeed());//更新
                            //应用视频.
                            int start2 = videoOb.rStart + videoOb.tStart;// 裁剪的实际时间
                            int end2 = videoOb.rEnd + videoOb.tStart;// 裁剪的实际时间.
                            videoOb.mediaObject.setClipRange(start2, end2);
                            mediaAdapter.getMediaList().set(currentIndex, videoOb.mediaObject);
                            currentMedia = videoOb.mediaObject;
                            //立即刷新新播放界面.
                            playbackView.reset();
                            playbackView.addMedia(currentMedia);
                            playbackView.play();
                        }
                    }
                }
                break;
                case 3:
                    seekToRange(cur);
                    break;
                default:
                    break;
            }
            // Playback resumes only if onRangeTouchStart paused it.
            if (resumeAfter) {
                resumeAfter = false;
                startPlayback();
            }
            // Clearing action means moving events are ignored until the next touch start.
            action = 0;
        }

        // Range bar values count from the clip start, while the player and progress view count
        // from nStart. Example: nStart 1000 and cur 1800 seek to 800. The current media needs a
        // VideoOb here.
        private void seekToRange(long cur) {
            int progress = (int) cur - findVideoOb(currentMedia).nStart;
            playbackView.seekTo(progress);
            progressView.setProgress(progress);
        }

        @Override
        public void onRangeMoving(long cur) {
            switch (action) {
                case 1:
                case 2:
                    updateDurationText();
                    seekToRange((int) cur);
                    break;
                case 3:
                    seekToRange((int) cur);
                    break;
                default:
                    break;
            }
        }

        // Shows the selected span, maximum minus minimum of the range bar.
        private void updateDurationText() {
            durationText.setText(formatDuration((int) (rangeSeekBar.getSelectedMaxValue() - rangeSeekBar.getSelectedMinValue())));
        }
    };

    /**
     * Passes the current list to the full editor. The flag from the intent tells the editor
     * whether the page was reached from recording. An OK result marks the page saved and leaves
     * it.
     */
    private void continueEditing() {
        Intent intent = new Intent(this, VideoEditActivity.class);
        intent.putExtra("extra_media_objects", mediaAdapter.getMediaList());
        intent.putExtra("来自录像界面->editpriview->videoedit", getIntent().getBooleanExtra("来自录像界面", false));
        startActivityForResult(intent, requestEdit);
        resetDeleteState();//恢复状态.
    }

    /**
     * Counts taps on delete. The first tap marks the item and the second deletes it.
     * resetDeleteState sets the count back to zero whenever another action runs.
     */
    private int deleteTapCount = 0;

    /**
     * Handles the option buttons by view id. Playback is stopped first for every option. A
     * negative index ignores the click.
     */
    public void onPreviewOptionClick(View v) {
        final int id = v.getId();
        if (currentIndex < 0) return;
        stopPlayback();
        if (id == R.id.preview_del) {
            deleteTapCount++;
            if (deleteTapCount == 1) {
                // The first tap only goes ahead when the selected position is one of the grid's
                // current children, because the item view is taken as child number currentIndex.
                if (gridView.getChildCount() <= 0 || currentIndex >= gridView.getChildCount()) {
                    deleteTapCount = 0;
                    return;
                }
                deleteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.del_red, 0, 0);
                deleteButton.setTextColor(getResources().getColor(R.color.red));
                View vv = gridView.getChildAt(currentIndex).findViewById(R.id.ivItemExt);
                deleteItemView = (ExtListItemView) vv;
                if (deleteItemView != null) {
                    deleteItemView.markForDeletion();
                }
                //提示
                if (AutoTransitionPrefs.shouldShowDeleteTip()) {
                    PopupHelper.show(deleteButton, false, false, deleteButton.getWidth() / 2, false, 0d, new PopupHelper.ClickAction() {
                        @Override
                        public void onClick() {
                            AutoTransitionPrefs.acknowledgeDeleteTip();
                            onPreviewOptionClick(deleteButton);
                        }
                    }, R.string.onclick_for_del, 0d);
                }
            } else {
                // The last remaining item cannot be deleted. The toast wording depends on whether
                // it is a video or an image.
                if (mediaAdapter.getCount() == 1) {
                    MediaObject ob = mediaAdapter.getMediaAt(currentIndex);
                    int res = R.string.just_only_one_image;
                    if (ob instanceof VideoObject) {
                        res = R.string.just_only_one_video;
                    }
                    DialogHelper.showToast(this, null, getString(res), 0);
                } else {
                    deleteCurrent();
                }
                resetDeleteState();
            }
        } else {
            resetDeleteState();
            MediaObject ob = mediaAdapter.getMediaAt(currentIndex);
            if (id == R.id.preview_spilt) {
                // 分段
                if (AutoTransitionPrefs.shouldShowSplitTip()) {
                    showSplitTip();
                } else {
                    recordEventWithLabel("enterComminute", "分割");
                    //关闭拖动状态.
                    progressView.setScroll(false);
                    if (ob instanceof VideoObject) {//视频开始分割.
                        VideoObject videoItem = (VideoObject) mediaAdapter.getMediaAt(currentIndex);
                        final VideoOb videoOb = new VideoOb(findVideoOb(videoItem));
                        splitPanel.loadVideo(videoOb);//设置分割页面.
                        playStateImage.setVisibility(View.INVISIBLE);//隐藏播放按钮.
                        splitPlayStateImage.setImageResource(R.drawable.btn_play);//视频播放的图标.
                        progressView.setVisibility(View.INVISIBLE);//隐藏ProgressView
                        editLayout.setVisibility(View.INVISIBLE);
                        splitLayout.setVisibility(View.VISIBLE);
                        titleText.setText(R.string.preview_spilt);
                        leftButton.setVisibility(View.INVISIBLE);
                        rightButton.setVisibility(View.INVISIBLE);
                    }
                }
            } else if (id == R.id.preview_crop) {
                // 裁剪
                recordEventWithLabel("enterCrop", "裁切");
                // Both branches open the same crop screen with the media under the same key. The
                // result returns through the requestCrop branch.
                Intent intent = new Intent();
                if (ob instanceof VideoObject) {
                    VideoObject videoItem = (VideoObject) ob;
                    intent.setClass(EditPreviewActivity.this, CropVideoActivity.class);
                    intent.putExtra("video_info_key", videoItem);
                } else {
                    intent.setClass(EditPreviewActivity.this, CropVideoActivity.class);
                    intent.putExtra("video_info_key", ob);
                }
                startActivityForResult(intent, requestCrop);//裁剪,打开.
            } else if (id == R.id.preview_speed) {
                // 加速
                VideoOb videoOb = findVideoOb(ob);
                // Speed changes are offered only for videos; other media get a toast.
                if (videoOb != null && videoOb.mediaObject instanceof VideoObject) {
                    recordEventWithLabel("enterChangeSpeed", "变速");
                    Intent intent = new Intent(EditPreviewActivity.this, SpeedPreviewActivity.class);
                    intent.putExtra("video_info_key", videoOb);
                    startActivityForResult(intent, requestSpeed);//变速，打开.
                } else {
                    DialogHelper.showToast(this, "", getString(R.string.fix_video), 0);
                }
            } else if (id == R.id.preview_copy) {// 复制
                recordEventWithLabel("enterReproduce", "复制");
                // Rebuilds the list with the copy placed just before the current item. The copy
                // takes currentIndex and the original moves up one. Example: [A, B, C] at index 1
                // becomes [A, B', B, C], and index 1 now selects the copy B'.
                MediaObject mediaObject = mediaAdapter.getMediaAt(currentIndex).copy();
                //复制插入到当前位置.
                ArrayList<MediaObject> list = mediaAdapter.getMediaList();
                ArrayList<MediaObject> n = new ArrayList<MediaObject>();
                for (int i = 0; i < currentIndex; i++) {
                    n.add(list.get(i));
                }
                VideoOb videoOb = findVideoOb(list.get(currentIndex));
                // The copy gets its own VideoOb with the same ranges. The new media from copy() must
                // yield a different getKey() from the original, or lookups for the two items would
                // resolve to one entry.
                VideoOb videoOb2 = new VideoOb(videoOb);
                videoOb2.mediaObject = mediaObject;
                videoObs.add(videoOb2);
                n.add(mediaObject);
                //后面的依次去添加.
                for (int i = currentIndex; i < list.size(); i++) {
                    n.add(list.get(i));
                }
                // The list from getMediaList() is refilled in place, and refresh() then redraws
                // the adapter.
                list.clear();
                list.addAll(n);
                n.clear();
                mediaAdapter.refresh();
                loadAdapter(currentIndex);
            } else if (id == R.id.preview_rotate) {
                // 旋转
                recordEventWithLabel("enterRotation", "旋转");
                rotate();
            } else if (id == R.id.preview_mirror) {
                // 镜像
                recordEventWithLabel("enterMirror", "镜像");
                toggleMirror();
            } else if (id == R.id.preview_duration) {// 图片时长
                recordEventWithLabel("enterDuration", "图片时长");
                MediaObject item = mediaAdapter.getMediaAt(currentIndex);
                // Only ImageObject media open the duration screen, with their VideoOb; the reply
                // comes back through requestDuration.
                if (item instanceof ImageObject) {
                    Intent intent = new Intent(EditPreviewActivity.this, ImageDurationActivity.class);
                    intent.putExtra("video_info_key", findVideoOb(item));
                    startActivityForResult(intent, requestDuration);//图片时长打开.
                }
            } else if (id == R.id.preview_edit_pic) {//编辑扩展图片.
                // Opens the extended-picture editor with request code 12 and the stored picture
                // info. The current media needs a VideoOb, or this throws.
                VideoOb ob3 = findVideoOb(currentMedia);
                Intent intent = new Intent(this, ExtPhotoActivity.class);
                intent.putExtra("extra_ext_pic_info", ob3.getPicInfo());
                intent.putExtra("extra_media_objects_ext_isedit", true);
                startActivityForResult(intent, 12);//扩展图片编辑
            }
        }
    }

    /**
     * Item view marked by the first delete tap, kept so that resetDeleteState can remove the mark.
     */
    private ExtListItemView deleteItemView;

    /**
     * Does nothing unless a first delete tap is pending. Otherwise it puts the delete button and
     * the marked item view back to normal.
     */
    private void resetDeleteState() {
        if (deleteTapCount != 0) {
            deleteTapCount = 0;
            deleteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.del, 0, 0);
            deleteButton.setTextColor(getResources().getColor(R.drawable.edit_text_color));
            if (deleteItemView != null) {
                deleteItemView.clearDeletionMark();//恢复删除状态.
                deleteItemView = null;
            }
        }
    }

    /**
     * Removes the current media and its VideoOb, then rebinds. The index is clamped, so removing
     * the last of three items (index 2) leaves index 1 selected.
     */
    private void deleteCurrent() {
        recordEventWithLabel("enterDeleted", "删除");
        stopPlayback();
        MediaObject ob = mediaAdapter.getMediaAt(currentIndex);
        VideoOb videoOb = findVideoOb(ob);
        videoObs.remove(videoOb);
        mediaAdapter.removeMedia(ob);
        int count = mediaAdapter.getCount();
        // Clamping keeps the index valid after removing the last item.
        if (currentIndex >= count) {
            currentIndex = count - 1;
        }
        loadAdapter(currentIndex);
    }

    /**
     * Set after an export broadcast or a returned edit. When it is true, back finishes without the
     * discard dialog.
     */
    private boolean saved = false;

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == 1) {
            return DialogHelper.showTwoButtonDialog(this, "提示", "确定要放弃编辑吗？", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }
        return null;
    }

    /**
     * Switches the mirror flag between 0 and 1; any other value is left as it is. The player is
     * then reloaded so the change shows.
     */
    private void toggleMirror() {
        if (mediaAdapter.getCount() > 0) {
            ImageObject item = (ImageObject) mediaAdapter.getMediaAt(currentIndex);
            if (item.getMirror() == 0) {
                item.setMirror(1);
            } else if (1 == item.getMirror()) {
                item.setMirror(0);
            }
            //镜像重新设置.
            stopPlayback();
            playbackView.reset();
            playbackView.addMedia(item);
            startPlayback();
        }
    }

    /**
     * Adds 90 to the stored rotation without wrapping it, so 270 becomes 360. Video regions, crop
     * rects and padding rects are cleared first. The player is reloaded afterwards.
     */
    private void rotate() {
        ImageObject item = (ImageObject) mediaAdapter.getMediaAt(currentIndex);
        if (item != null) {
            //去掉视频旋转.
            if (item instanceof VideoObject && ((VideoObject) item).getRegionCount() != 0) {
                ((VideoObject) item).clearRegions();
            }
            //旋转必须去掉其他的属性
            int rotation = item.getRotation();
            item.setRects((Rect) null, (Rect) null, 0, 0);
            item.setPaddingRects(null, null);
            stopPlayback();
            item.setRotation(rotation + 90);
            playbackView.reset();
            playbackView.addMedia(item);
            startPlayback();
        }
    }

    private final int requestEdit = 16;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == requestSpeed) {
                //加速.
                VideoOb videoOb = data.getParcelableExtra("video_info_key");
                VideoOb tmp = findVideoOb(videoOb.mediaObject);
                VideoOb nob = new VideoOb(tmp);
                nob.mediaObject = videoOb.mediaObject;
                nob.setSpeed(videoOb.getSpeed());
                // Rescales the trim range to the new speed so that it covers the same source time.
                // Example: at speed 1 an nStart of 2000 becomes 1000 at speed 2.
                nob.nStart = (int) (tmp.nStart * tmp.getSpeed() / nob.getSpeed());
                nob.nEnd = (int) (tmp.nEnd * tmp.getSpeed() / nob.getSpeed());
                //更新视频时间.
                mediaAdapter.getMediaList().set(currentIndex, nob.mediaObject);
                replaceVideoOb(tmp, nob);
                refreshControls();
            } else if (requestCode == requestCrop || requestReplace == requestCode) {
                //裁剪、替换.
                MediaObject ob = data.getParcelableExtra("video_info_key");
                // For videos a new VideoOb with the returned media replaces the old one. For
                // images only the adapter entry changes, and the old VideoOb still matches through
                // getKey().
                if (ob instanceof VideoObject) {
                    VideoObject videoObject = data.getParcelableExtra("video_info_key");
                    VideoOb videoOb = findVideoOb(videoObject);
                    VideoOb oVideoOb = new VideoOb(videoOb);
                    oVideoOb.mediaObject = videoObject;
                    mediaAdapter.getMediaList().set(currentIndex, videoObject);
                    replaceVideoOb(videoOb, oVideoOb);
                } else {
                    mediaAdapter.getMediaList().set(currentIndex, ob);
                }
                refreshControls();
            } else if (requestCode == requestAdd) {
                //添加.
                ArrayList<MediaObject> medias = data.getParcelableArrayListExtra("extra_media_objects");
                // A value of 1 marks the added media as extended pictures. Only then is the
                // picture info attached, and that mode is stored in each new VideoOb.
                int isExtPic = data.getIntExtra("extra_media_objects_ext_isextpic", 0);
                int size = medias.size();
                for (int i = 0; i < size; i++) {
                    MediaObject mediaObject = medias.get(i);
                    mediaAdapter.addMedia(mediaObject);
                    if (isExtPic == 1) {
                        addVideoOb(mediaObject, isExtPic, (ExtPicInfo) data.getParcelableExtra("extra_ext_pic_info"));
                    } else {
                        addVideoOb(mediaObject, isExtPic, null);
                    }
                }
                // Rebinding selects the first item, not the new ones.
                loadAdapter(0);
            } else if (requestCode == requestDuration) {
                //图片时间更改.
                VideoOb videoOb = data.getParcelableExtra("extra_media_objects");
                // The returned VideoOb replaces the record of the current media, and its media
                // takes over the adapter entry.
                VideoOb oOb = findVideoOb(mediaAdapter.getMediaAt(currentIndex));
                replaceVideoOb(oOb, videoOb);
                mediaAdapter.getMediaList().set(currentIndex, videoOb.mediaObject);
                refreshControls();
            } else if (requestCode == 12) {
                //扩展图片编辑.
                ImageObject editObject = data.getParcelableExtra("extra_media_objects");
                // An edited extended picture becomes mode 1 with speed 1, and all range fields
                // come from getClipStart() and getClipEnd().
                VideoOb addObject = new VideoOb(editObject.getClipStart(), editObject.getClipEnd(), editObject.getClipStart(), editObject.getClipEnd(), editObject.getClipStart(), editObject.getClipEnd(),
                        editObject, 1.0f, 1, (ExtPicInfo) data.getParcelableExtra("extra_ext_pic_info"));
                mediaAdapter.getMediaList().set(currentIndex, editObject);
                // currentMedia still holds the media from before the edit, so it is used to find
                // the old record before being reloaded from the adapter.
                replaceVideoOb(findVideoOb(currentMedia), addObject);
                currentMedia = mediaAdapter.getMediaAt(currentIndex);
                loadAdapter(currentIndex);
            } else if (requestCode == requestEdit) {
                //编辑后，继续的.
                saved = true;
                onBackPressed();
            }
        }
    }

    /**
     * Creates the range record for a new adapter entry. All three start and end pairs begin as the
     * media's clip start and end.
     */
    private void addVideoOb(MediaObject media, int mode, ExtPicInfo picInfo) {
        //添加视频的VideoObject.
        float speed = 1.0f;
        // Images always use speed 1. Videos take their speed from getSpeed().
        if (media instanceof VideoObject) {
            speed = ((VideoObject) media).getSpeed();
        }
        VideoOb videoOb = new VideoOb(media.getClipStart(), media.getClipEnd(), media.getClipStart(), media.getClipEnd(), media.getClipStart(), media.getClipEnd(),
                media, speed, mode, picInfo);
        videoObs.add(videoOb);
    }

    /**
     * One VideoOb per adapter entry, found by getKey() instead of by position, so its order does
     * not need to match the adapter's.
     */
    private ArrayList<VideoOb> videoObs = null;

    private void replaceVideoOb(VideoOb oldOb, VideoOb newOb) {
        //更新VideoObject.
        int size = videoObs.size();
        for (int i = 0; i < size; i++) {
            VideoOb tmp = videoObs.get(i);
            // VideoOb entries are matched to media by comparing getKey() with ==. Only the first match
            // is replaced, and nothing happens when none matches.
            if (tmp.mediaObject.getKey() == oldOb.mediaObject.getKey()) {
                videoObs.set(i, newOb);
                break;
            }
        }
    }

    /**
     * Linear search by getKey(). Callers that read fields from the result rely on a record
     * existing for every adapter entry.
     */
    private VideoOb findVideoOb(MediaObject mediaObject) {
        //获取数据.
        int size = videoObs.size();
        for (int i = 0; i < size; i++) {
            VideoOb tmp = videoObs.get(i);
            // Every media in the adapter must have a VideoOb with the same getKey(). Otherwise this
            // returns null and callers that dereference the result without a check will throw.
            if (tmp.mediaObject.getKey() == mediaObject.getKey()) {
                return tmp;
            }
        }
        return null;
    }

    /**
     * Rebinds the adapter, then posts the selection so that it runs after the grid has made its
     * children. The delete button and refreshControls depend on that.
     */
    private void loadAdapter(final int index) {
        gridView.setAdapter(mediaAdapter);//设置适配器.
        gridView.post(new Runnable() {
            @Override
            public void run() {
                selectIndex(index);//设置索引.
            }
        });
    }

    private String formatDuration(int duration) {
        return TimeFormatter.format(duration, true, true);
    }

    /**
     * Adding 0.0 makes this a floating-point division. Example: 1280 by 720 gives about 1.78,
     * where integer division would give 1. The check is on previewFrame, while the ratio goes to
     * playerFrame.
     */
    protected void updateVideoSize(int vwidth, int vheight) {
        if (previewFrame != null) {
            playerFrame.setAspectRatio((float) (vwidth / (vheight + 0.0)));
            hintView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        SelectMediaActivity.appendMode = false;
        stopPlayback();
        if (splitPanel.isActive()) {
            if (splitPanel.handleBack()) {
                playStateImage.setVisibility(View.VISIBLE);
                editLayout.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.VISIBLE);
                titleText.setText(R.string.edit_priview);
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.VISIBLE);
                splitMode = false;
                refreshControls();
                progressView.setScroll(true);
            }
        } else {
            if (!saved) {
                onCreateDialog(1).show();
            } else {
                finish();
                if (mediaAdapter != null) {
                    mediaAdapter.release();
                    mediaAdapter = null;
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        playbackView.onPause();
        if (playbackView != null) {
            resumePosition = playbackView.getCurrentPosition();
            pausePlayback();
        }
    }

    @Override
    protected void onDestroy() {
        if (playbackView != null) {
            playbackView.stop();
        }
        videoObs.clear();
        super.onDestroy();
        if (mediaAdapter != null) {
            mediaAdapter.releaseBitmaps();
            mediaAdapter = null;
        }
        if (VideoEditActivity.editorData != null)
            VideoEditActivity.editorData.release();
        if (!TextUtils.isEmpty(recordedPath)) {
            try {
                new File(recordedPath).delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
            recordedPath = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        playbackView.onResume();
        if (!splitPanel.isActive()) {
            if (resumePosition > 0 && playbackView != null) {
                playbackView.seekTo(resumePosition);//重放.
                resumePosition = -1;
                startPlayback();
            }
        }
    }

    /**
     * Starts the player, shows the pause icon (also on the split panel when it is active) and
     * fades out the centre icon.
     */
    private void startPlayback() {
        playbackView.play();
        playStateImage.setImageResource(R.drawable.btn_pause);
        if (splitPanel.isActive())
            splitPlayStateImage.setImageResource(R.drawable.btn_pause);
        ViewHider.hideWithFade(this, playStateImage);
    }

    /**
     * Pauses only when something is playing, but always resets the icons. In the split panel only
     * the panel's icon changes, and the centre icon stays as it is.
     */
    private void pausePlayback() {
        if (playbackView.isPlaying()) {
            playbackView.pause();
        }
        playStateImage.setImageResource(R.drawable.btn_play);
        if (splitPanel.isActive())
            splitPlayStateImage.setImageResource(R.drawable.btn_play);
        else
            playStateImage.setVisibility(View.VISIBLE);
    }

    /**
     * This has the same icon handling as pausePlayback, but calls stop() instead of pause(), and only
     * while isPlaying() is true.
     */
    private void stopPlayback() {
        if (playbackView.isPlaying()) {
            playbackView.stop();
        }
        playStateImage.setImageResource(R.drawable.btn_play);
        if (splitPanel.isActive())
            splitPlayStateImage.setImageResource(R.drawable.btn_play);
        else
            playStateImage.setVisibility(View.VISIBLE);
    }
}
