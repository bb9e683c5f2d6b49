/*
 * Lets the user pick a frame of a local video as its cover and saves that frame as an image. The
 * video path and duration arrive as intent extras; a TextureViewPlayer previews the video in a
 * square frame, and once the player is ready the thumbnail range seek bar is loaded. Dragging the
 * bar seeks the preview, and the position where a seek completes becomes currentPosition. The done
 * button grabs the frame at that position on a worker thread, and onBackPressed hands the saved
 * path back to the caller as the result.
 */
package com.rd.kx;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.rd.media.modal.VideoItem;
import com.rd.kx.resources.ResourceIds;
import com.rd.kx.player.TextureViewPlayer;
import com.rd.kx.thumbnail.ExtVideoThumbSuperRangeSeekBar;
import com.rd.lib.ui.ExtTextView;
import com.rd.lib.ui.PreviewFrameLayout;
import com.rd.thumbnail.VideoThumbSuperRangeSeekBar;
import com.rd.util.DialogHelper;
import com.rd.xpk.editor.util.Logger;
import com.rd.util.ShareHelper;
import com.rd.util.ThreadPoolHelper;

public class VideoThumbnailActivity extends BaseActivity {
    /**
     * Offset of the chosen frame, in the seek bar's units; stays 0 if the user never moves the
     * bar, so the frame at the start is saved.
     */
    private long currentPosition = 0;
    private TextureViewPlayer player;
    private PreviewFrameLayout previewLayout;
    private ExtVideoThumbSuperRangeSeekBar rangeSeekBar;
    private VideoItem videoItem;
    /**
     * Written by the worker thread in saveThumbnail and read in onBackPressed; null or empty means
     * no result is returned.
     */
    private String resultPath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout2.activity_video_thumbnail);
        videoItem = new VideoItem();
        Intent intent = getIntent();
        videoItem.setLocalPath(intent.getStringExtra("设置封面.本地路径"));
        // The duration falls back to 0 when the extra is missing.
        videoItem.setDuration(intent.getLongExtra("设置封面...视频持续时间ms", 0));
        setupTitleBar();
        previewLayout = (PreviewFrameLayout) findViewById(ResourceIds.Id.rlVideoImportFramePreview);
        // An aspect ratio of 1.0 makes the preview square.
        previewLayout.setAspectRatio(1.0);
        rangeSeekBar = (ExtVideoThumbSuperRangeSeekBar) findViewById(ResourceIds.Id.m_superRangeSeekBar);
        // Notifying while dragging makes onValueChanged fire during the drag, so the preview
        // follows the thumb.
        rangeSeekBar.setNotifyWhileDragging(true);
        rangeSeekBar.setShowProgressThumb(true);
        rangeSeekBar.setHorizontalFadingEdgeEnabled(false);
        rangeSeekBar.setOnSuperRangeSeekBarChangeListener(seekBarListener);
        initPlayer();
    }

    private void setupTitleBar() {
        findViewById(ResourceIds.Id.btnNavigationPrevious).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(ResourceIds.Id.tv_Title)).setText("设置封面");
        ExtTextView btnNavigationNext = (ExtTextView) findViewById(ResourceIds.Id.btnNavigationNext);
        btnNavigationNext.setVisibility(View.VISIBLE);
        btnNavigationNext.setTextColor(getResources().getColor(ResourceIds.Color.white));
        btnNavigationNext.setText("完成");
        btnNavigationNext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        btnNavigationNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveThumbnail();
            }
        });
    }

    private void saveThumbnail() {
        // The loading dialog stays up until one of the two UI-thread branches below dismisses it.
        DialogHelper.showLoading(this, "生成...");
        ThreadPoolHelper.execute(new Runnable() {
            @Override
            public void run() {
                // The grab runs off the UI thread at the last completed seek position, cast to
                // int.
                resultPath = videoItem.saveShot(videoItem.getUrlOrPath(), (int) currentPosition);
                // An empty or null path shows a failure toast and keeps the screen open; a real
                // path closes the screen through onBackPressed, which returns it.
                if (TextUtils.isEmpty(resultPath)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogHelper.dismissLoading();
                            ShareHelper.showToast(VideoThumbnailActivity.this, "截取缩略图失败");
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogHelper.dismissLoading();
                            onBackPressed();
                        }
                    });
                }
            }
        });
    }

    private void initPlayer() {
        player = (TextureViewPlayer) findViewById(ResourceIds.Id.vvMain);
        player.setPlayerListener(new TextureViewPlayer.PlayerListener() {
            @Override
            public void onControlsVisibilityChanged(TextureViewPlayer player, boolean visible) {
            }

            @Override
            public void onCompletion2(TextureViewPlayer player) {
                Logger.debug("--播放器--->", "播放完成");
            }

            @Override
            public void onReady(TextureViewPlayer player) {
                // On ready the preview is put at the start, and only then is the seek bar given
                // the video and its duration.
                VideoThumbnailActivity.this.player.seekTo(0);
                rangeSeekBar.setVideo(videoItem.getUrlOrPath(), videoItem.getDuration());
            }

            @Override
            public boolean onError2(TextureViewPlayer player, int what, int extra) {
                // A playback error only shows a toast; the screen stays open.
                DialogHelper.showToast(VideoThumbnailActivity.this, "", "暂时无法预览，请重试！", Toast.LENGTH_SHORT);
                return true;
            }

            @Override
            public void onBufferingChanged(TextureViewPlayer player, boolean buffering) {
            }

            @Override
            public void onProgress(TextureViewPlayer player, int position) {

            }

            @Override
            public void onPlayerClosed(TextureViewPlayer player) {

            }
        });
        // The data source is set after the listener is attached, so the ready and error callbacks
        // reach it.
        player.setDataSource(videoItem.getUrlOrPath());
    }

    private VideoThumbSuperRangeSeekBar.OnSuperRangeSeekBarChangeListener seekBarListener = new VideoThumbSuperRangeSeekBar.OnSuperRangeSeekBarChangeListener() {
        @Override
        public boolean onThumbPressed(int THUMB_INDEX) {
            // Every thumb press is accepted.
            return true;
        }

        @Override
        public void onValueChanged(long currentPlayTime) {
            // Drags seek the preview but leave currentPosition alone; only onSeekComplete sets it,
            // so the saved frame is where the thumb was released.
            player.seekTo((int) currentPlayTime);
        }

        @Override
        public void onSeekComplete(long currentPosition) {
            VideoThumbnailActivity.this.currentPosition = currentPosition;
            player.seekTo((int) currentPosition);
        }

        @Override
        public void onSnapshotScrolled() {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The seek bar is released and playback stopped when the screen is destroyed.
        rangeSeekBar.release();
        player.stopPlayback();
        player = null;
    }

    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(resultPath)) {
            Intent intent = new Intent();
            intent.putExtra("data", resultPath);
            // Result code 56 with the path under the data extra is set only when a frame was
            // saved; otherwise the caller gets Android's default cancelled result.
            setResult(56, intent);
        }
        super.onBackPressed();
    }

}
