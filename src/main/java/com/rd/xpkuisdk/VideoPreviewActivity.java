/*
 * Previews a video in a VideoView, loaded from the data Uri of an ACTION_VIEW intent or from a
 * path extra otherwise. startPlayback and pausePlayback switch the overlay icon and start or
 * cancel progressUpdater, a runnable that reposts itself every 100 ms to move the seek bar and
 * time label. The seek bar both shows and sets the position, pausing while dragged and resuming
 * afterwards if playback was running. savedPosition carries the position from onPause to onResume,
 * with -1 meaning no resume seek is pending.
 */
package com.rd.xpkuisdk;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.rd.kx.BaseActivity;
import com.rd.ianalysis.AnalysisLoader;
import com.rd.lib.ui.PreviewFrameLayout;
import com.rd.xpkuisdk.XpkResources.XpkDrawable;
import com.rd.xpkuisdk.XpkResources.XpkId;
import com.rd.xpkuisdk.XpkResources.XpkString;
import com.rd.xpkuisdk.util.CommonUtils;
import com.rd.util.TimeFormatter;

/***
 * @hide
 */
@SuppressLint("HandlerLeak")
public class VideoPreviewActivity extends BaseActivity {

    private VideoView videoView;

    private PreviewFrameLayout previewLayout;

    private TextView currentTimeText;

    private TextView durationText;

    private SeekBar seekBar;

    private ImageView playStateIcon;

    private String videoPath;

    private int savedPosition;

    /**
     * Reposts itself before updating, so the loop runs until removeCallbacks; every start path
     * removes it before posting, keeping a single loop.
     */
    private Runnable progressUpdater = new Runnable() {

        @Override
        public void run() {
            int p = videoView.getCurrentPosition();
            videoView.postDelayed(this, 100);
            seekBar.setProgress(p);
            currentTimeText.setText(formatTime(p));
        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clickView(v);
        }
    };

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        // Records whether playback was running when the drag began, so the drag end can resume it.
        private boolean wasPlaying;

        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // Only user drags seek; progress set by progressUpdater would otherwise cause seeks
            // back to the same spot.
            if (fromUser) {
                currentTimeText.setText(TimeFormatter.format(progress, false,
                        true));
                seekToPosition(progress);
            }
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
            if (videoView.isPlaying()) {
                pausePlayback();
                wasPlaying = true;
            } else {
                wasPlaying = false;
            }
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
            if (wasPlaying) {
                startPlayback();
            }
        }
    };

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(final Bundle icicle) {
        super.onCreate(icicle);
        pageName = getString(XpkResources.XpkString.priview_title);

        setContentView(XpkResources.XpkLayout.activity_video_prieview);
        Uri uri = null;
        Intent intent = getIntent();
        // An ACTION_VIEW intent supplies a Uri; any other intent supplies a file path extra. If
        // neither is present, nothing is loaded.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            uri = intent.getData();
            AnalysisLoader.onEvent(this, "enterPreviewVideoByUri", "第三方播放");
        } else {
            videoPath = intent.getStringExtra("视频路径");
            AnalysisLoader.onEvent(this, "enterPreviewVideo", "xpk播放视频");
        }

        findViewById(XpkId.left).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
        ((TextView) findViewById(XpkId.title)).setText(pageName);
        previewLayout = (PreviewFrameLayout) findViewById(XpkId.rlPreview);
        previewLayout.setClickable(true);
        previewLayout.setOnClickListener(clickListener);
        playStateIcon = (ImageView) findViewById(XpkId.ivPlayerState);
        currentTimeText = (TextView) findViewById(XpkId.tvEditorCurrentPos);
        durationText = (TextView) findViewById(XpkId.tvEditorDuration);
        seekBar = (SeekBar) findViewById(XpkId.sbEditor);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        // Placeholder range until onVideoPrepared sets the maximum to the duration in
        // milliseconds.
        seekBar.setMax(100);
        savedPosition = -1;

        videoView = (VideoView) findViewById(XpkId.svpriview);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                onVideoPrepared(mp);
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                CommonUtils.showToastResource(VideoPreviewActivity.this,
                        XpkString.preview_error);
                onBackPressed();
                return false;
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the position, bar and label return to zero with the play icon
                // shown, and the progress loop is cancelled.
                resetToStart();
                videoView.removeCallbacks(progressUpdater);
            }
        });

        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {

            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Returning false leaves info events unhandled.
                return false;
            }
        });

        // An empty path is not passed to the view.
        if (!TextUtils.isEmpty(videoPath)) {
            videoView.setVideoPath(videoPath);
        }
        if (uri != null) {
            videoView.setVideoURI(uri);
        }
    }

    /**
     * Plays from the start, or from a position requested before preparation. Duration, seek-bar
     * range and aspect ratio are set only when no positive position is saved.
     */
    private void onVideoPrepared(MediaPlayer mp) {
        if (playStateIcon.getVisibility() != View.VISIBLE) {
            playStateIcon.setVisibility(View.VISIBLE);
        }

        videoView.removeCallbacks(progressUpdater);
        if (savedPosition <= 0) {
            currentTimeText.setText(formatTime(0));
            durationText.setText(formatTime(mp.getDuration()));
            seekBar.setMax(mp.getDuration());

            setVideoAspect(mp.getVideoWidth(), mp.getVideoHeight());
        }

        startPlayback();
    }

    private String formatTime(int position) {
        return TimeFormatter.format(position, false, true);
    }

    /**
     * Cancels the progress loop so it cannot overwrite the bar during the seek; only startPlayback
     * restarts it.
     */
    private void seekToPosition(int position) {
        videoView.removeCallbacks(progressUpdater);
        videoView.seekTo(position);
    }

    private void resetToStart() {
        seekToPosition(0);
        seekBar.setProgress(0);
        playStateIcon.setImageResource(XpkDrawable.btn_play);
        playStateIcon.setVisibility(View.VISIBLE);
        currentTimeText.setText(TimeFormatter.format(0L, false, true));
    }

    /**
     * Uses 4:3 when either dimension is unknown; 1920 by 1080 gives about 1.78.
     */
    protected void setVideoAspect(int mVideoWidth, int mVideoHeight) {
        if (previewLayout != null) {
            previewLayout.setAspectRatio(mVideoWidth > 0 && mVideoHeight > 0 ? (float) mVideoWidth
                    / mVideoHeight
                    : 1.3333333333333333D);
        }
    }

    @Override
    public void onBackPressed() {
        // Pauses before leaving so the icon and progress loop are stopped.
        if (videoView != null && videoView.isPlaying()) {
            pausePlayback();
        }
        super.onBackPressed();
    }

    /**
     * Tapping the preview toggles between play and pause.
     */
    @Override
    public void clickView(View v) {
        if (videoView.isPlaying()) {
            pausePlayback();
        } else {
            startPlayback();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            // The position is read before pausing; a position of 0 leaves nothing to resume.
            savedPosition = videoView.getCurrentPosition();
            pausePlayback();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a positive saved position seeks and auto-plays, and resetting it to -1 makes this
        // happen once per pause.
        if (savedPosition > 0 && videoView != null) {
            seekToPosition(savedPosition);
            savedPosition = -1;
            startPlayback();
        }
    }

    /**
     * Fades out and hides the icon, then restarts the progress loop from a single posted runnable.
     */
    private void startPlayback() {
        videoView.start();
        playStateIcon.setImageResource(XpkDrawable.btn_pause);
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
                android.R.anim.fade_out);
        playStateIcon.setAnimation(anim);
        playStateIcon.setVisibility(View.INVISIBLE);
        videoView.removeCallbacks(progressUpdater);
        videoView.post(progressUpdater);
    }

    /**
     * Pauses only when playing, but updates the icon and stops the progress loop in both cases.
     */
    private void pausePlayback() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        playStateIcon.setImageResource(XpkDrawable.btn_play);
        playStateIcon.setVisibility(View.VISIBLE);
        videoView.removeCallbacks(progressUpdater);
    }

}
