/*
 * Drives a LeCloud video-on-demand player inside the activity's player layout and keeps a
 * controls-visible state that hides itself on a timer. init must run first: it builds the
 * VodPlayerWrapper, wires its playback callback to store a position and restart the hide timer,
 * and stacks a full-size clickable overlay above the player view whose taps toggle the controls.
 * The start, play, pause, resume, suspend and stop calls forward to the wrapper and do nothing
 * when it is absent. Visibility changes go to the registered TextureViewPlayer listener with a
 * null player argument.
 */
package com.rd.kx;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lecloud.common.cde.LeCloud;
import com.rd.kx.player.TextureViewPlayer;
import com.rd.kx.resources.ResourceIds;

class PlayerController {
    private RelativeLayout playerContainer;
    /**
     * Must be set before init, because init hands this reference to the wrapper once; setting it
     * later reaches only the controls callbacks here.
     */
    protected TextureViewPlayer.PlayerListener playerListener;
    private VodPlayerWrapper.PlaybackCallback controllerListener;
    private Context context;
    private Activity activity;
    private VodPlayerWrapper player = null;
    private FrameLayout clickOverlay;
    private String videoPath = "", videoName = "";
    private boolean controlsVisible = false;
    /**
     * Milliseconds the controls stay shown while playing before hideControlsTask runs; zero or
     * less turns auto-hide off.
     */
    private int hideDelay = 4000;
    /**
     * Holds the last value pushed through onPositionChanged; the wrapper sends the total duration
     * there the first time it reports state 2.
     */
    private int playingPosition;

    public PlayerController(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public int getPlaybackPosition() {
        return playingPosition;
    }

    public void setPlayerListener(TextureViewPlayer.PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    public void setSeekPosition(int seekPosition) {
        // Only stores the offset in the wrapper, which applies it when start runs; requires init.
        player.setSeekPosition(seekPosition);
    }

    public void setViewVisibility(int visibility) {
        // Swallowing exceptions lets this be called before init or after release, when the
        // container or the player is missing.
        try {
            playerContainer.setVisibility(visibility);
            player.getVodPlayCenter().getsurfaceview().setVisibility(visibility);
        } catch (Exception e) {
        }
    }

    public boolean isPlayerVisible() {
        return playerContainer.getVisibility() == View.VISIBLE;
    }

    /** The length in seconds, as the LeCloud player gives it. */
    public int getDuration() {
        return (int) player.getVodPlayCenter().getTotalDuration();
    }

    public void start() {
        if (player != null)
            player.start();
    }

    public void play(String vid, String videoName, boolean isStart) {
        this.videoPath = vid;
        this.videoName = videoName;
        // Without isStart the id and name are only stored here and not passed to the wrapper.
        if ((isStart) && (player != null))
            player.play(this.videoPath, this.videoName, isStart);
    }

    public void pause() {
        if (player != null)
            player.pause();
    }

    public void resume() {
        if (player != null)
            player.resume();
    }

    public void suspend() {
        if (player != null)
            player.pauseForHost();
    }

    public void stop() {
        if (player != null)
            player.stop();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // Only orientation values 1 and 2 are forwarded; any other value leaves the player as it
        // is.
        if (newConfig.orientation == 1) {
            this.player.setOrientation(1);
        } else if (newConfig.orientation == 2) {
            this.player.setOrientation(2);
        }
    }

    public void release() {
        // player is null afterwards, so init must run again before the unguarded calls such as
        // isPlaying or setSeekPosition.
        player.release();
        playerContainer.removeAllViews();
        player = null;
    }

    public void showControls() {
        if (playerListener != null)
            playerListener.onControlsVisibilityChanged(null, true);
        // The hide timer is armed only while playing, so controls shown during a pause stay up
        // until toggled; removing first keeps a single pending hide.
        if ((hideDelay > 0) && (isPlaying())) {
            playerContainer.removeCallbacks(hideControlsTask);
            playerContainer.postDelayed(hideControlsTask, hideDelay);
        }
        controlsVisible = true;
    }

    public void hideControls() {
        // Running the task directly also cancels any delayed run still queued.
        if (controlsVisible)
            hideControlsTask.run();
    }

    public void toggleControls() {
        if (controlsVisible)
            hideControls();
        else {
            showControls();
        }
    }

    public void resetHideTimer() {
        // Called on player interaction: while playing it restarts the countdown; otherwise it
        // cancels the countdown and reports the controls as shown, where showControls arms no
        // timer because nothing is playing.
        if (controlsVisible)
            if ((hideDelay > 0) && (isPlaying())) {
                playerContainer.removeCallbacks(hideControlsTask);
                playerContainer.postDelayed(hideControlsTask, hideDelay);
            } else {
                playerContainer.removeCallbacks(hideControlsTask);
                showControls();
            }
    }

    public boolean isPlaying() {
        // True only when the LeCloud play state equals 2; requires init.
        return player.getVodPlayCenter().getCurrentPlayState() == 2;
    }

    /**
     * Shared by the timer and hideControls: it reports hidden to the listener, drops any queued
     * copy of itself and clears controlsVisible.
     */
    private Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            if (playerListener != null) {
                playerListener.onControlsVisibilityChanged(null, false);
            }
            playerContainer.removeCallbacks(this);
            controlsVisible = false;
        }
    };

    public void init() {
        // LeCloud is initialized before the wrapper creates its player, and the container must
        // already be in the activity's layout.
        LeCloud.init(context);
        playerContainer = (RelativeLayout) activity.findViewById(ResourceIds.Id.letv_layout_player);
        this.player = new VodPlayerWrapper(activity, context);
        controllerListener = new VodPlayerWrapper.PlaybackCallback() {
            public void onPositionChanged(int playbackPosition) {
                playingPosition = playbackPosition;
            }

            public void onInteraction() {
                resetHideTimer();
            }
        };
        player.setCallback(controllerListener);
        // The container's current size is passed; before the first layout pass Android reports it
        // as zero.
        player.initPlayer(playerContainer.getWidth(), playerContainer.getHeight());
        player.setPlayerListener(playerListener);
        playerContainer.addView(player.getVodPlayCenter().getPlayerView());
        // Added after the player view, so it sits on top and receives the taps that toggle the
        // controls.
        clickOverlay = new FrameLayout(activity);
        clickOverlay.setClickable(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        clickOverlay.setLayoutParams(lp);
        clickOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleControls();
            }
        });
        playerContainer.addView(clickOverlay);
    }


}
