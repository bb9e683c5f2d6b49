/*
 * Lets the user trim one video or image clip and then hands the result back. The media object and
 * its edit state (videoOb) arrive in the intent and play in an EnhancePlaybackView. A range
 * seekbar over thumbnails and a progress bar both feed drag events that rewrite videoOb's
 * speed-adjusted start and end, set the source clip range and raise the modified flag, so the next
 * resumePlayback rebuilds playback. When the playback first becomes prepared, a pool thread builds
 * a thumbnail editor and hands it to the handler, which fills the thumbnails and, 500 ms later,
 * the seekbar range. On confirm, return type 0 answers through setResult, and other types ask
 * EditorLauncher, whose broadcast starts an export or reports the chosen range.
 */
package com.rd.xpkuisdk;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.kx.BaseActivity;
import com.rd.lib.ui.ExtButton;
import com.rd.lib.ui.PreviewFrameLayout;
import com.rd.lib.storage.AppContext;
import com.rd.lib.storage.StorageUtils;
import com.rd.ui.CircleProgressDialog;
import com.rd.xpk.editor.EnhancePlaybackView;
import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.MediaObject;
import com.rd.xpk.editor.modal.VideoConfig;
import com.rd.xpk.editor.modal.VideoObject;
import com.rd.xpk.editor.util.AppHelper;
import com.rd.xpkuisdk.model.VideoOb;
import com.rd.xpkuisdk.ui.ProgressView;
import com.rd.xpkuisdk.ui.VideoThumbNailView;
import com.rd.xpkuisdk.ui.extrangseekbar.ExtRangeSeekbarView;
import com.rd.xpkuisdk.ui.extrangseekbar.RangSeekBarBase;
import com.rd.xpkuisdk.utils.AppConfiguration;
import com.rd.util.AppInitializer;
import com.rd.util.DialogHelper;
import com.rd.util.LogUtils;
import com.rd.util.ThreadPoolHelper;
import com.rd.util.TimeFormatter;
import com.rd.xpkuisdk.util.ViewHider;

import java.io.File;

/**
 * 视频截取
 *
 */
@SuppressLint("HandlerLeak")
public class InterceptMediaActivity extends BaseActivity {
    /**
     * 是否是修饰过
     */
    private boolean modified;
    /**
     * 当前是否是横向
     */
    private boolean isLandscape;
    /**
     * 标题
     */
    private TextView titleText;
    /**
     * Copy of videoOb.mediaObject with clip range tStart..tEnd, built on a pool thread in
     * onPlaybackPrepared; only the thumbnail setup reads it, cast to VideoObject.
     */
    private MediaObject mediaObject;
    /**
     * 图片or视频片段
     */
    private ImageObject imageObject;
    /**
     * 媒体组件
     */
    private PreviewFrameLayout previewLayout;
    /**
     * Gets its aspect ratio from the decoded video size in updateVideoRatio, while previewLayout
     * gets the screen-based or configured ratio.
     */
    private PreviewFrameLayout playerPreviewLayout;
    /**
     * Shows the play icon while paused and the pause icon, faded out, once playback resumes.
     */
    private ImageView playStateImage;
    /**
     * Selected start on the speed-adjusted timeline; behindTimeText holds the end and
     * remainDurationText the length, which is shown as at least MIN_INTERVAL_MS.
     */
    private TextView frontTimeText;
    private TextView behindTimeText;
    private TextView remainDurationText;
    /**
     * Released and set to null in onDestroy.
     */
    private EnhancePlaybackView playbackView;
    private CircleProgressDialog loadingDialog;
    /**
     * Works in positions relative to the selection start, from 0 to nEnd - nStart, as set in
     * onPlaybackPrepared.
     */
    private ProgressView progressView;
    /**
     * When true, onPlaybackProgress pauses playback on the second progress callback with a
     * positive position and resets loopCount.
     */
    private boolean autoPauseEnabled;
    private int loopCount;
    /**
     * 是否暂停
     */
    private boolean paused;
    /**
     * A new instance is created for each export in startExport; onSaveFinished releases it and the
     * cancel dialog drops the reference.
     */
    private EnhanceVideoEditor videoEditor;
    /**
     * Picks how playback progress reaches the seekbar: raw when true, otherwise shifted by
     * videoOb.nStart.
     */
    private boolean useSeekProgress = false;

    /**
     * 编辑片段
     */
    private VideoOb videoOb;

    /**
     * Overlay shown while a seekbar handle is scrolled, with the change in addTimeText and the
     * value before the drag in oldTimeText.
     */
    private RelativeLayout addTimeLayout;

    private TextView addTimeText;

    private TextView oldTimeText;

    /**
     * Handle value captured on the first onScroll of a drag, from the start or end handle
     * depending on touchMode.
     */
    private int savedTime;

    /**
     * Output directory from the intent; null or empty falls back to StorageUtils.getVideoSavePath
     * in startExport.
     */
    private String savePath;

    private VideoThumbNailView thumbnailView;

    /**
     * Its values are milliseconds on the speed-adjusted timeline, from 0 to (tEnd - tStart) /
     * speed; touchMode 1 moves the start handle and 2 the end handle in onScroll.
     */
    private ExtRangeSeekbarView rangeSeekBar;

    /**
     * Smallest selection length in ms; the handle clamps and the length labels all use it.
     */
    private final int MIN_INTERVAL_MS = 1000;

    /**
     * This is reset in onDragEnd, so each new drag captures savedTime again.
     */
    private boolean firstDrag = true;

    /**
     * True until the first onPlaybackPrepared. While it is true, onResume does not start playback
     * and the thumbnail task has not been queued.
     */
    private boolean needsInit = true;
    /**
     * 返回类型
     */
    private int interceptReturnType = 0;
    /**
     * 是否重试发布
     */
    private boolean retryExportAllowed = AppHelper.isJellyBeanMr2OrLater();


    /**
     * 进度控件监听
     */
    private ProgressView.ProgressListener progressListener = new ProgressView.ProgressListener() {
        // Playback state captured when a progress drag starts, before it is paused.
        boolean wasPlaying = false;

        @Override
        public void onDragStart() {
            wasPlaying = playbackView.isPlaying();
            if (wasPlaying)
                pausePlayback();
        }

        // Ignored while a seekbar handle is held (touchMode not 0). position is relative to the
        // selection start, so with nStart 2000 and position 500 the seekbar thumb goes to 2500.
        @Override
        public void onProgressChanged(int position) {
            if (rangeSeekBar.touchMode != 0)
                return;
            playbackView.seekTo(position);
            if (imageObject != null && imageObject instanceof VideoObject) {
                if (videoOb != null) {
                    rangeSeekBar.setProgress(videoOb.nStart + position);
                }
            }
        }

        // Always hides the overlay and re-arms firstDrag, but writes the new range only when the
        // drag was on the start or end handle (touchMode 1 or 2).
        @Override
        public void onDragEnd() {
            addTimeLayout.setVisibility(View.INVISIBLE);
            firstDrag = true;
            progressView.setShowTime(true);
            if (rangeSeekBar.touchMode != 1 && rangeSeekBar.touchMode != 2) {
                return;
            }
            if (imageObject == null) {
                return;
            }
            if (videoOb != null) {
                videoOb.nStart = (int) rangeSeekBar.getSelectedMinValue();
                videoOb.nEnd = (int) rangeSeekBar.getSelectedMaxValue();
                // videoOb.nStart and end are positions on the speed-adjusted timeline, so they are
                // multiplied by the speed to get source time. For example, speed 2, start 1000,
                // end 4000 and tStart 500 give rStart 2000, rEnd 8000 and a
                // source range of 2500..8500.
                int s = (int) (videoOb.nEnd * videoOb.getSpeed());
                videoOb.rEnd = s;
                videoOb.rStart = (int) (videoOb.nStart * videoOb.getSpeed());
                // The second argument is an end position in source time (tStart + rEnd), not a
                // length, matching setClipRange(tStart, tEnd) in the thumbnail task.
                int newStart = videoOb.rStart + videoOb.tStart;
                int newDur = videoOb.rEnd + videoOb.tStart;
                videoOb.mediaObject.setClipRange(newStart, newDur);
                modified = true;
                frontTimeText.setText(formatTime((int) rangeSeekBar.getSelectedMinValue()));
                behindTimeText.setText(formatTime((int) rangeSeekBar.getSelectedMaxValue()));
                // Selections of MIN_INTERVAL_MS or less are labelled as MIN_INTERVAL_MS rather
                // than their real length.
                if ((videoOb.nEnd - videoOb.nStart) <= MIN_INTERVAL_MS) {
                    remainDurationText.setText(formatTime(MIN_INTERVAL_MS));
                } else {
                    remainDurationText.setText(formatTime(videoOb.nEnd - videoOb.nStart));
                }
            }
        }

        @Override
        public void onClick() {
            // A tap on the progress view toggles between play and pause.
            if (playbackView.isPlaying()) {
                pausePlayback();
            } else {
                resumePlayback();
            }
        }

        @Override
        public void onScroll(int value) {
            // offset stays 0 when the whole clip is no longer than MIN_INTERVAL_MS, so such short
            // clips are not re-seeked by handle scrolls.
            int offset = 0;
            if (rangeSeekBar.touchMode == 1) {
                if (firstDrag) {
                    firstDrag = false;
                    progressView.setShowTime(false);
                    savedTime = (int) rangeSeekBar.getSelectedMinValue();
                }
                addTimeLayout.setVisibility(View.VISIBLE);
                oldTimeText.setText(formatTime(savedTime));
                // value is the scroll distance from the old start. For example, nStart 2000, end
                // handle at 5000 and value 2500 give time 4500, which is above 5000 - 1000, so
                // time becomes 4000 and value becomes 2000.
                int time = videoOb.nStart + value;
                if (time < 0) {
                    value = 0 - videoOb.nStart;
                    time = 0;
                }
                if (time > rangeSeekBar.getSelectedMaxValue() - MIN_INTERVAL_MS) {
                    time = (int) (rangeSeekBar.getSelectedMaxValue() - MIN_INTERVAL_MS);
                    value = (int) (rangeSeekBar.getSelectedMaxValue() - MIN_INTERVAL_MS) - videoOb.nStart;
                }
                if (!((videoOb.tEnd - videoOb.tStart) / videoOb.getSpeed() <= MIN_INTERVAL_MS)) {
                    offset = value;
                }
                // The label shows the distance moved from the start before this drag, with the
                // sign taken from offset.
                String mTime = TimeFormatter.format(Math.abs(time - videoOb.nStart));

                if (offset < 0) {
                    mTime = "-" + mTime;
                } else {
                    mTime = "+" + mTime;
                }
                addTimeText.setText(mTime);
                rangeSeekBar.setMin(time);
                // Playback still uses the old clip range until onDragEnd, so seeking to offset
                // from the old start shows the frame at the new start.
                playbackView.seekTo(offset);
                progressView.setProgress(offset);
                if (videoOb != null) {
                    frontTimeText.setText(formatTime((int) rangeSeekBar.getSelectedMinValue()));
                    behindTimeText.setText(formatTime((int) rangeSeekBar.getSelectedMaxValue()));
                    if ((rangeSeekBar.getSelectedMaxValue() - rangeSeekBar.getSelectedMinValue()) <= MIN_INTERVAL_MS) {
                        remainDurationText.setText(formatTime(MIN_INTERVAL_MS));
                    } else {
                        remainDurationText.setText(formatTime((int) (rangeSeekBar.getSelectedMaxValue() - rangeSeekBar.getSelectedMinValue())));
                    }
                }

            } else if (rangeSeekBar.touchMode == 2) {
                addTimeLayout.setVisibility(View.VISIBLE);
                if (firstDrag) {
                    firstDrag = false;
                    progressView.setShowTime(false);
                    savedTime = (int) rangeSeekBar.getSelectedMaxValue();
                }
                addTimeLayout.setVisibility(View.VISIBLE);
                oldTimeText.setText(formatTime(savedTime));
                int time = videoOb.nEnd + value;
                if (time > (videoOb.tEnd - videoOb.tStart) / videoOb.getSpeed()) {
                    time = (int) ((videoOb.tEnd - videoOb.tStart) / videoOb.getSpeed());
                    value = time - videoOb.nEnd;
                }
                if (time < rangeSeekBar.getSelectedMinValue() + MIN_INTERVAL_MS) {
                    time = (int) (rangeSeekBar.getSelectedMinValue() + MIN_INTERVAL_MS);
                    value = (int) (rangeSeekBar.getSelectedMinValue() + MIN_INTERVAL_MS) - videoOb.nEnd;
                }
                if (!((videoOb.tEnd - videoOb.tStart) / videoOb.getSpeed() <= MIN_INTERVAL_MS)) {
                    offset = value;
                }
                // Unlike the start branch, the label here is built from offset directly.
                String mTime = TimeFormatter.format(Math.abs(offset));
                if (offset < 0) {
                    mTime = "-" + mTime;
                } else {
                    mTime = "+" + mTime;
                }
                addTimeText.setText(mTime);
                rangeSeekBar.setMax(time);
                // Seeks to the new end, measured from the current selection start, so the preview
                // shows the last frame kept.
                playbackView.seekTo(time - videoOb.nStart);
                progressView.setProgress(time - videoOb.nStart);
                if (videoOb != null) {
                    frontTimeText.setText(formatTime((int) rangeSeekBar.getSelectedMinValue()));
                    behindTimeText.setText(formatTime((int) rangeSeekBar.getSelectedMaxValue()));
                    if ((rangeSeekBar.getSelectedMaxValue() - rangeSeekBar.getSelectedMinValue()) <= MIN_INTERVAL_MS) {
                        remainDurationText.setText(formatTime(MIN_INTERVAL_MS));
                    } else {
                        remainDurationText.setText(formatTime((int) (rangeSeekBar.getSelectedMaxValue() - rangeSeekBar.getSelectedMinValue())));
                    }
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = getString(R.string.preview_intercept);
        setContentView(R.layout.activity_intercept_meida);
        // Orientation is read once here; readIntentExtras uses it to choose the preview ratio and
        // whether to apply the title and button options.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;

        } else {
            isLandscape = false;
        }
        // When the engine reports no support, the configured aspect ratio is forced to 1, and the
        // portrait preview then uses it.
        if (!AppInitializer.isSupported()) {
            AppConfiguration.setAspectRatio(1);
        }
        IntentFilter interceptFilter = new IntentFilter("返回截取类型的广播");
        // On API 33 and later the receiver is registered as not exported, so broadcasts from other
        // apps do not reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(interceptReceiver, interceptFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(interceptReceiver, interceptFilter);
        }
        // readIntentExtras binds playbackView, which loadMedia uses, so these two calls must stay
        // in this order.
        readIntentExtras();
        loadMedia();
    }

    /**
     * 加载媒体组件
     */
    private void loadMedia() {
        Intent intent = getIntent();
        // With type 0, the result goes back through setResult. With type 1, it goes through
        // EditorLauncher and interceptReceiver. Only type 1 builds a default VideoOb when none was
        // passed.
        interceptReturnType = intent.getIntExtra("intercept_return_type", 0);
        // With no media in the intent the screen closes at once and nothing is added to playback.
        imageObject = intent.getParcelableExtra("intercept_media_objects");
        if (imageObject == null) {
            Log.w("InterceptMeidaActivity", "Trim media not exists");
            finish();
        } else {
            // videoOb may stay null for type 0 when the caller passed none; most later uses check
            // for null. For types other than 0 and 1 it is not read at all.
            if (interceptReturnType == 0) {
                videoOb = intent.getParcelableExtra("intercept_mediaob_objects");
            } else if (interceptReturnType == 1) {
                videoOb = intent.getParcelableExtra("intercept_mediaob_objects");
                if (videoOb == null) {
                    //首次编辑
                    videoOb = new VideoOb(imageObject.getClipStart(), imageObject.getClipEnd(),
                            imageObject.getClipStart(), imageObject.getClipEnd(),
                            imageObject.getClipStart(), imageObject.getClipEnd(), imageObject, Float.valueOf(1), 0, null);
                }
            }
            // Playback loading continues in playbackListener, whose onPlaybackPrepared sets up the
            // labels, the progress range and the thumbnails.
            playbackView.addMedia(imageObject);
        }
    }

    /**
     * 读取出入参数
     */
    private void readIntentExtras() {
        // Reads the optional UI settings and binds every view. A color of 0 or a null text keeps
        // the layout's default.
        Intent intent = getIntent();
        savePath = intent.getStringExtra("intercept_save_path");
        String title = intent.getStringExtra("intercept_title");
        int titleBackground = intent.getIntExtra("intercept_title_bar_color",
                0);
        String cancel = intent.getStringExtra("intercept_cancel_button");
        String confirm = intent.getStringExtra("intercept_confirm_button");
        int buttonColor = intent.getIntExtra("intercept_button_color",
                0);
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        // Landscape preview ratio is the screen width minus 130 dp over the height minus 70 dp; at
        // one pixel per dp, 1920x1080 gives 1790/1010, about 1.77.
        float previewRatio = (float) (point.x - AppContext.dpToPx(130)) / (point.y - AppContext.dpToPx(70));
        previewLayout = (PreviewFrameLayout) findViewById(R.id.rlPreview);
        previewLayout.setClickable(true);
        // Landscape uses the computed ratio and skips all title and button settings.
        if (isLandscape)
            previewLayout.setAspectRatio(previewRatio);
        else {
            previewLayout.setAspectRatio(AppConfiguration.aspectRatio);
            findViewById(R.id.left).setVisibility(View.GONE);
            titleText = (TextView) findViewById(R.id.title);
            if (title != null) {
                titleText.setText(title);
            } else {
                titleText.setText(pageName);
            }
            if (titleBackground != 0) {
                findViewById(R.id.titlebar_layout).setBackgroundColor(titleBackground);
            }
            if (buttonColor != 0) {
                findViewById(R.id.public_menu_sure).setBackgroundColor(buttonColor);
                findViewById(R.id.public_menu_cancel).setBackgroundColor(buttonColor);
            }
            if (confirm != null) {
                ExtButton confirmButton = (ExtButton) findViewById(R.id.ebtnSure);
                confirmButton.setText(confirm);
                // Clearing the drawables leaves only the caller's text on the button.
                confirmButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            if (cancel != null) {
                ExtButton cancelButton = (ExtButton) findViewById(R.id.ebtnCancel);
                cancelButton.setText(cancel);
                cancelButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
        thumbnailView = (VideoThumbNailView) findViewById(R.id.split_videoview);
        progressView = (ProgressView) findViewById(R.id.progressView);
        progressView.setScroll(true);
        progressView.setListener(progressListener);
        addTimeLayout = (RelativeLayout) findViewById(R.id.rlAddTime);
        addTimeText = (TextView) findViewById(R.id.tvAddTime);
        oldTimeText = (TextView) findViewById(R.id.tvOldTime);
        rangeSeekBar = (ExtRangeSeekbarView) findViewById(R.id.m_extRangeSeekBar);
        rangeSeekBar.setHorizontalFadingEdgeEnabled(false);
        rangeSeekBar.setOnRangSeekBarChangeListener(rangeListener);
        // Hidden until MSG_INIT_THUMBNAILS has laid out the thumbnails, so no handle can be
        // dragged before the range is known.
        rangeSeekBar.setVisibility(View.INVISIBLE);
        playerPreviewLayout = (PreviewFrameLayout) findViewById(R.id.rlPreview_player);
        playStateImage = (ImageView) findViewById(R.id.ivPlayerState);
        frontTimeText = (TextView) findViewById(R.id.tvInterceptFrontTime);
        behindTimeText = (TextView) findViewById(R.id.tvInterceptBehindTime);
        remainDurationText = (TextView) findViewById(R.id.tvRemainDuration);
        playbackView = (EnhancePlaybackView) findViewById(R.id.epvPreview);
        playbackView.setOnPlaybackListener(playbackListener);
        playbackView.setOnInfoListener(infoListener);
    }

    /**
     * 转换时间
     */
    private String formatTime(int time) {
        // Formats a millisecond value for the time labels; the delta labels in onScroll use the
        // one-argument TimeFormatter.format instead.
        return TimeFormatter.format(time, true, true);
    }

    protected void updateVideoRatio(int width, int height) {
        if (previewLayout != null) {
            // Adding 0.0 makes the division floating point, so 1280 by 720 gives about 1.78
            // instead of 1.
            float ratio = (float) (width / (height + 0.0));
            playerPreviewLayout.setAspectRatio(ratio);
        }
    }

    @Override
    public void onBackPressed() {
        // No result is set here; a result stays as set before the call, otherwise the caller sees
        // the Activity default of RESULT_CANCELED.
        finish();
    }

    @Override
    public void clickView(View view) {

        super.clickView(view);
        int id = view.getId();
        if (id == R.id.public_menu_sure || id == R.id.ebtnSure) {//完成预览
            // Type 0 returns both objects to the caller directly. Other types ask EditorLauncher
            // with 4, and the answer comes back through interceptReceiver.
            if (interceptReturnType == 0) {
                Intent intent = new Intent();
                intent.putExtra("intercept_media_objects", imageObject);
                intent.putExtra("intercept_mediaob_objects", videoOb);
                setResult(RESULT_OK, intent);
                onBackPressed();
            } else {
                EditorLauncher.requestInterceptType(this, 4);
            }
        } else if (id == R.id.public_menu_cancel || id == R.id.ebtnCancel) {//取消
            setResult(RESULT_CANCELED);
            onBackPressed();
        }
    }

    private RangSeekBarBase.OnRangSeekBarChangeListener rangeListener = new RangSeekBarBase.OnRangSeekBarChangeListener() {
        // Set by onRangeTouchStart to the handle that was touched (1 start, 2 end, 3 progress) and
        // reset to 0 after each onRangeChanged.
        private int uiMode;

        @Override
        public void onRangeChanged(long min, long max, long value) {
            switch (uiMode) {
                case 1: // 调整起点
                case 2: // 调整终点
                    seekTo(value);
                    if (imageObject != null && videoOb != null) {
                        long s = rangeSeekBar.getSelectedMinValue();
                        long e = rangeSeekBar.getSelectedMaxValue();
                        // When the selection is at most MIN_INTERVAL_MS and the clip is long
                        // enough, the stored start is pulled back to exactly MIN_INTERVAL_MS
                        // before the end; for example, s 4500 and e 5000 give s 4000.
                        if ((e - s) <= MIN_INTERVAL_MS
                                && (videoOb.tEnd - videoOb.tStart) >= MIN_INTERVAL_MS) {
                            s = e - MIN_INTERVAL_MS;
                        }
                        videoOb.nStart = (int) s;
                        videoOb.nEnd = (int) e;
                        // This uses the same speed-to-source mapping as ProgressListener.onDragEnd.
                        // Keep the two in step, or the preview and the seekbar disagree on the
                        // range.
                        int newS = (int) (videoOb.nEnd * videoOb.getSpeed());
                        videoOb.rEnd = newS;
                        videoOb.rStart = (int) (videoOb.nStart * videoOb.getSpeed());
                        int newStart = videoOb.rStart + videoOb.tStart;
                        int newDur = videoOb.rEnd + videoOb.tStart;
                        videoOb.mediaObject.setClipRange(newStart, newDur);
                        // imageObject is repointed at the object whose range was just set, so
                        // export and resumePlayback use the new range. The cast assumes
                        // mediaObject is an ImageObject.
                        imageObject = (ImageObject) videoOb.mediaObject;
                        modified = true;
                        frontTimeText.setText(formatTime(videoOb.nStart));
                        behindTimeText.setText(formatTime(videoOb.nEnd));
                        if ((e - s) <= MIN_INTERVAL_MS) {
                            remainDurationText.setText(formatTime(MIN_INTERVAL_MS));
                        } else {
                            remainDurationText.setText(formatTime((int) (e - s)));
                        }
                    }
                    break;
                case 3: // 拖动进度
                    seekTo(value);
                    break;
                default:
                    break;
            }
            // Resetting here means a later range change with no new touch start falls to the
            // default case and changes nothing.
            uiMode = 0;
        }

        // Last clip-relative position actually sought, used by seekTo to skip seeks that would
        // land nearby.
        private long lastSeekOffset = 0;

        private void seekTo(long offset) {
            // Converts a seekbar value into a position relative to the selection start. From 500
            // ms on, a seek within 150 ms of the last one is skipped: last 2000 skips 2100 but
            // seeks to 2200. Below 500 every call seeks.
            int os = (int) offset - videoOb.nStart;
            if (os >= 500
                    && Math.abs(lastSeekOffset - os) <= 100 + 50) {
                return;
            }
            playbackView.seekTo(os);
            progressView.setProgress(os);
            lastSeekOffset = os;
        }

        //拖动进度变化
        @Override
        public void onRangeMoving(long value) {
            // While a handle moves, only the preview position and the labels change; videoOb is
            // rewritten in onRangeChanged.
            switch (uiMode) {
                case 1:
                case 2:
                    seekTo((int) value);
                    if (imageObject == null) {
                        return;
                    }
                    if (videoOb != null) {
                        frontTimeText.setText(formatTime((int) rangeSeekBar.getSelectedMinValue()));
                        behindTimeText.setText(formatTime((int) rangeSeekBar.getSelectedMaxValue()));
                        if ((rangeSeekBar.getSelectedMaxValue() - rangeSeekBar.getSelectedMinValue()) <= MIN_INTERVAL_MS) {
                            remainDurationText.setText(formatTime(MIN_INTERVAL_MS));
                        } else {
                            remainDurationText.setText(formatTime((int) (rangeSeekBar.getSelectedMaxValue() - rangeSeekBar.getSelectedMinValue())));
                        }
                    }
                    break;
                case 3:
                    seekTo((int) value);
                    break;


                default:
                    break;
            }
        }

        //开始拖动
        @Override
        public boolean onRangeTouchStart(int value) {
            // Returns true for any touched handle except when playback was running and the
            // progress thumb (3) was grabbed; untouched mode 0 returns false. Playback is paused
            // in every non-zero case.
            uiMode = value;
            boolean play = false;
            if (uiMode != 0) {
                if (playbackView.isPlaying()) {
                    pausePlayback();
                    if (uiMode != 3)
                        play = true;
                } else
                    play = true;
            }
            return play;
        }

    };

    @Override
    protected void onPause() {
        super.onPause();
        // Lets onSaveFinished know not to restart playback after a failed or cancelled export
        // while the screen is in the background.
        paused = true;
        playbackView.onPause();

        if (playbackView != null) {
            pausePlayback();
        }
    }

    @Override
    protected void onDestroy() {
        // Writes the current objects into the intent extras under the same keys loadMedia reads,
        // then frees the player and unregisters the receiver registered in onCreate.
        getIntent().putExtra("intercept_media_objects", imageObject);
        getIntent().putExtra("intercept_mediaob_objects", videoOb);
        if (playbackView != null) {
            playbackView.release();
            playbackView = null;
        }
        unregisterReceiver(interceptReceiver);
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        // Playback is not restarted before the first prepare, or when the screen comes back
        // because of a broadcast that started an export or is closing it.
        if (!needsInit && !returnedFromBroadcast) {
            resumePlayback();
        }
        paused = false;
        // The broadcast flag holds for one resume only.
        returnedFromBroadcast = false;
        super.onResume();
    }

    /**
     * 恢复播放
     */
    private void resumePlayback() {
        // A pending edit rebuilds playback from imageObject so the new clip range takes effect;
        // without it the old range would keep playing.
        if (modified) {
            playbackView.reset();
            playbackView.addMedia(imageObject);
            modified = false;
        }
        DialogHelper.dismissLoading();
        playbackView.play();
        playStateImage.setImageResource(R.drawable.btn_pause);
        // The pause icon is shown only briefly before it fades out.
        ViewHider.hideWithFade(this, playStateImage);
    }

    /**
     * 暂停播放
     */
    private void pausePlayback() {
        // Safe to call when already paused: it only updates the icon then.
        if (playbackView.isPlaying()) {
            playbackView.pause();
        }
        playStateImage.setImageResource(R.drawable.btn_play);
        playStateImage.setVisibility(View.VISIBLE);
    }


    /**
     * 发布
     */
    private void startExport() {
        // Each call, including the retry from onSaveFinished, builds a new editor holding only
        // imageObject with its current clip range.
        videoEditor = new EnhanceVideoEditor(getApplicationContext());
        videoEditor.addMediaObject(imageObject);
        VideoConfig config = new VideoConfig();

        if (EditorLauncher.getExportBitrate() != -1) {
            // The configured value is scaled by 1,000,000, so 4 gives 4000000. -1 leaves the
            // bitrate at the VideoConfig default.
            int maxSize = (int) (EditorLauncher.getExportBitrate() * 1000 * 1000);
            config.setBitrate(maxSize);
        }
        // Hardware encoding is used only while retries are allowed; an export already flagged as
        // running turns it off before the flag is set again.
        if (AppConfiguration.isExporting()) {
            retryExportAllowed = false;
        }
        AppConfiguration.setExporting(true);
        config.setHardwareEncode(retryExportAllowed);
        if (savePath != null && !TextUtils.isEmpty(savePath)) {
            new File(savePath).mkdirs();
            // Output goes to VIDEO_<current millis>.mp4 under savePath, after creating the
            // directory.
            outputPath = new File(savePath, "VIDEO_" + System.currentTimeMillis() + ".mp4").getPath();
        } else {
            outputPath = StorageUtils.getVideoSavePath();
        }
        videoEditor.save(outputPath, config, null, exportListener);
    }

    /**
     * Path of the current export; onSaveFinished deletes it on any negative result.
     */
    private String outputPath;
    /**
     * Whether cancelling the "取消中" dialog closes the screen; onSaveFinished sets it to false once
     * the save has ended.
     */
    private boolean finishOnCancel = true;
    private Dialog progressDialog;

    private EnhanceVideoEditor.OnInfoListener infoListener = new EnhanceVideoEditor.OnInfoListener() {

        @Override
        public boolean onInfo(EnhanceVideoEditor v, int what, int extra) {
            // Info code 2 shows a loading dialog, which is dismissed again by onPlaybackPrepared,
            // resumePlayback or onPlaybackError.
            if (what == 2) {
                DialogHelper.showLoading(InterceptMediaActivity.this, "加载中...", false, null);

            }
            return false;
        }
    };


    /**
     * Runs on the thread that created the activity, which is how the pool-thread thumbnail editor
     * reaches the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INIT_THUMBNAILS:

                    // Half the screen width is added as a right margin after the thumbnail strip.
                    int w = AppContext.getDisplayMetrics().widthPixels / 2;
                    EnhanceVideoEditor mediaEditor1 = (EnhanceVideoEditor) msg.obj;

                    // setVideo returns the strip's width and height in info[0] and info[1], which
                    // size the layout params.
                    int info[] = thumbnailView.setVideo(mediaEditor1, 0, (VideoObject) mediaObject);
                    LinearLayout.LayoutParams placeHolder = new LinearLayout.LayoutParams(info[0], info[1]);

                    placeHolder.setMargins(0, 0, w, 0);
                    thumbnailView.setLayoutParams(placeHolder);

                    FrameLayout.LayoutParams framePlaceHolder = new FrameLayout.LayoutParams(placeHolder.width + placeHolder.leftMargin + placeHolder.rightMargin, placeHolder.height);
                    framePlaceHolder.setMargins(0, 10, 0, 0);
                    thumbnailView.loadThumbnails();
                    rangeSeekBar.setVisibility(View.VISIBLE);
                    //初始化seekbar
                    int mediaDuration = (int) ((videoOb.tEnd - videoOb.tStart) / videoOb.getSpeed());
                    Message m = handler.obtainMessage(MSG_SET_SEEKBAR_RANGE, mediaDuration);
                    handler.sendMessageDelayed(m, 500);

                    break;
                case MSG_SHOW_CANCEL_DIALOG:
                    // Sent after the user cancels an export. The dialog cannot be dismissed for 5
                    // seconds, then becomes cancelable; cancelling it drops the editor and closes
                    // the screen unless onSaveFinished has already run.
                    finishOnCancel = true;
                    progressDialog = DialogHelper.showLoadingDialog(InterceptMediaActivity.this, "取消中...", true, false, new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface arg0) {
                            if (videoEditor != null) {
                                videoEditor = null;
                            }
                            progressDialog = null;
                            if (finishOnCancel) {
                                finish();
                            }
                        }
                    });

                    progressDialog.show();
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (progressDialog != null) {
                                progressDialog.setCancelable(true);
                            }
                        }
                    }, 5 * 1000);
                    break;
                case MSG_SET_SEEKBAR_RANGE:
                    // msg.obj is the boxed duration from MSG_INIT_THUMBNAILS; the selection and
                    // the thumb are then placed at videoOb's stored range.
                    rangeSeekBar.setDuration((int) msg.obj);
                    rangeSeekBar.setSelectedRange(videoOb.nStart, videoOb.nEnd);
                    rangeSeekBar.setProgress(videoOb.nStart);
                    break;


                default:
                    break;
            }
        }
    };

    private EnhancePlaybackView.PlaybackListener playbackListener = new EnhancePlaybackView.PlaybackListener() {

        // Runs on every prepare, including the rebuild in resumePlayback. It refreshes the labels,
        // resets progressView to the selection length and seeks to 300 ms.
        @Override
        public void onPlaybackPrepared(EnhancePlaybackView e) {
            // Thumbnails are built once, on a pool thread, from a copy limited to the trim range,
            // so the edited range on mediaObject is not touched. The editor is handed back
            // through handler so the views are updated on the main thread.
            if (needsInit) {//第一次要初始化组件
                ThreadPoolHelper.execute(new Runnable() {

                    @Override
                    public void run() {
                        EnhanceVideoEditor mediaEditor = new EnhanceVideoEditor(InterceptMediaActivity.this);
                        mediaObject = videoOb.mediaObject.copy();
                        mediaObject.setClipRange(videoOb.tStart, videoOb.tEnd);
                        mediaEditor.addMediaObject(mediaObject);
                        mediaEditor.prepare(true);
                        handler.sendMessage(handler.obtainMessage(MSG_INIT_THUMBNAILS, mediaEditor));

                    }
                });
                // Cleared at once on the main thread, so a second prepare before the task ends
                // does not queue another thumbnail build.
                needsInit = false;
            }
            DialogHelper.dismissLoading();
            updateVideoRatio(e.getVideoWidth(), e.getVideoHeight());
            if (videoOb != null) {
                frontTimeText.setText(formatTime(videoOb.nStart));
                behindTimeText.setText(formatTime(videoOb.nEnd));
                if ((videoOb.nEnd - videoOb.nStart) <= MIN_INTERVAL_MS) {
                    remainDurationText.setText(formatTime(MIN_INTERVAL_MS));
                } else {
                    remainDurationText.setText(formatTime(videoOb.nEnd - videoOb.nStart));
                }
            }


            if (videoOb != null) {
                progressView.setDuration(videoOb.nEnd - videoOb.nStart);
                progressView.setProgress(0);
            }
            if (loadingDialog != null) {
                loadingDialog = new CircleProgressDialog(getApplicationContext());
                loadingDialog.show();
            }

            playbackView.seekTo(300);
        }

        @Override
        public boolean onPlaybackError(EnhancePlaybackView e, int what, int extra) {
            // Shows an error dialog with a single confirm button and returns false.
            Log.e("InterceptMeidaActivity", "Player error:" + what + "," + extra);
            DialogHelper.dismissLoading();
            DialogHelper.showTwoButtonDialog(InterceptMediaActivity.this, "剪辑", "无法预览当前剪辑!", "确定", null, null, null);
            return false;
        }

        @Override
        public void onPlaybackCompleted(EnhancePlaybackView e) {

            // On completion the player rewinds, the play icon is shown and the seekbar thumb
            // returns to the selection start.
            e.seekTo(0);
            playStateImage.setImageResource(R.drawable.btn_play);
            playStateImage.setVisibility(View.VISIBLE);
            rangeSeekBar.setProgress(rangeSeekBar.getSelectedMinValue());
        }


        @Override
        public void onPlaybackProgress(EnhancePlaybackView e, int msc) {

            if (autoPauseEnabled && msc > 0) {
                loopCount++;
                if (loopCount > 1) {
                    e.pause();
                    loopCount = 0;
                }
            }
            // msc is relative to the clip start, so the seekbar, whose values start at 0 for the
            // whole clip, gets nStart + msc: nStart 3000 and msc 1200 give 4200.
            if (useSeekProgress) {
                rangeSeekBar.setProgress(msc);
                progressView.setProgress(msc);
            } else {

                if (videoOb != null) {
                    rangeSeekBar.setProgress(videoOb.nStart + msc);
                }

                progressView.setProgress(msc);
            }
        }
    };


    /**
     * 发布的listener
     */
    private EnhanceVideoEditor.OnSaveListener exportListener = new EnhanceVideoEditor.OnSaveListener() {
        // Created on the first onSaveStarted of a save and cleared in onSaveFinished or when the
        // user cancels it.
        private CircleProgressDialog exportDialog = null;

        @Override
        public void onSaveProgress(EnhanceVideoEditor me, int p, int t) {
            if (exportDialog != null) {
                exportDialog.setProgress(p);
                exportDialog.setMax(t);
            }
        }

        @Override
        public void onSaveStarted(EnhanceVideoEditor me) {
            if (exportDialog == null) {
                exportDialog = DialogHelper.showLoadingDialog(InterceptMediaActivity.this, getString(R.string.exporting), false, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling asks the editor to stop; the final result still arrives
                        // through onSaveFinished with -8.
                        videoEditor.cancelSave();
                        exportDialog = null;
                        handler.obtainMessage(MSG_SHOW_CANCEL_DIALOG).sendToTarget();
                    }
                });
                exportDialog.setCanceledOnTouchOutside(false);
            }
            // The screen stays on for the whole export; onSaveFinished clears the flag.
            InterceptMediaActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        @Override
        public void onSaveFinished(EnhanceVideoEditor me, int r) {
            // Clears the flag that startExport checks, so the next export may use hardware
            // encoding again.
            AppConfiguration.setExporting(false);
            if (videoEditor != null) {
                videoEditor.release();
                videoEditor = null;
            }
            finishOnCancel = false;
            InterceptMediaActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // A non-negative r means success. On success the path goes to EditorLauncher and the
            // screen closes. Any negative result deletes the partial output file.
            if (r >= 0) {
                if (!TextUtils.isEmpty(outputPath)) {
                    EditorLauncher.onVideoExported(InterceptMediaActivity.this, outputPath);
                    finish();
                }
            } else {
                // After a delete, -264 with retries allowed starts one software-encoded export and
                // returns before the dialog is dismissed, so the same dialog keeps showing
                // progress.
                new File(outputPath).delete();
                // -8: 导出已取消
                if (r != -8) {
                    // 硬件编解码导出失败时关闭硬件编解码重试
                    if (r == -264 && retryExportAllowed) {
                        retryExportAllowed = false;
                        startExport();

                        return;
                    }
                    String errMsg = getString(R.string.export_failed);
                    // -281 gets the export_failed_no_free_space message instead of export_failed.
                    if (r == -281)
                        errMsg = getString(R.string.export_failed_no_free_space);
                    DialogHelper.showToast(InterceptMediaActivity.this, null, errMsg, 0);
                    LogUtils.log(errMsg + ",result:" + r);
                    Log.e("InterceptMeidaActivity", errMsg + ",result:" + r);
                } else if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }

                // After any failure or cancel, the media and videoOb are read from the intent
                // again and added to playback, which resumes only if the screen is in the
                // foreground.
                loadMedia();

                if (!paused) {
                    resumePlayback();
                }
            }
            if (exportDialog != null) {
                exportDialog.dismiss();
                exportDialog = null;
            }
        }
    };

    /**
     * Set by interceptReceiver and cleared in the next onResume.
     */
    private boolean returnedFromBroadcast = false;

    /**
     * Message codes for handler; their values only need to differ.
     */
    private final int MSG_INIT_THUMBNAILS = 6;
    private final int MSG_SHOW_CANCEL_DIALOG = 7;
    private final int MSG_SET_SEEKBAR_RANGE = 9;

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Writes the current objects into this activity's intent under the keys loadMedia reads,
        // and returns null so nothing else is retained.
        getIntent().putExtra("intercept_media_objects", imageObject);
        getIntent().putExtra("intercept_mediaob_objects", videoOb);
        return null;
    }

    private BroadcastReceiver interceptReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Type 0 pauses and starts an export. Type 1 reports the trimmed start and end to
            // EditorLauncher and closes, if videoOb exists. The -1 default and any other value do
            // nothing beyond setting the flag.
            String action = intent.getAction();
            if (TextUtils.equals(action, "返回截取类型的广播")) {
                int type = intent.getIntExtra("返回截取的类型", -1);
                returnedFromBroadcast = true;
                if (type == 0) {//导出视频
                    pausePlayback();
                    startExport();
                } else if (type == 1) {//单独保存
                    if (videoOb != null) {
                        EditorLauncher.onInterceptResult(InterceptMediaActivity.this, videoOb.nStart, videoOb.nEnd);
                        finish();
                    }

                }
            }
        }
    };
}
