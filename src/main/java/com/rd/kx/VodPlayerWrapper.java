/*
 * Wraps a LeCloud VODPlayCenter and turns its numeric play states into calls on a
 * TextureViewPlayer listener and a PlaybackCallback. initPlayer must run before any other use: it
 * creates the player, sets its orientation and registers a state callback that tracks whether
 * playback can resume or must restart. The same callback starts or stops a 100 ms progress loop on
 * a Handler created with the wrapper. Play requests store the video id and name so start and
 * resume can replay them, and release stops the loop and destroys the player.
 */
package com.rd.kx;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.lecloud.skin.PlayerStateCallback;
import com.lecloud.skin.vod.VODPlayCenter;
import com.rd.kx.player.TextureViewPlayer;

class VodPlayerWrapper {
    private VODPlayCenter vodPlayer;
    private Activity activity;
    protected TextureViewPlayer.PlayerListener playerListener;
    private PlaybackCallback callback;
    private String videoPath = "", videoName = "";
    /**
     * Set by pauseForHost; resume acts only while it is true.
     */
    private boolean pausedByHost = false;
    /**
     * Set on state 5 and cleared on state 8; start replays the stored video only while it is set.
     */
    private boolean shouldPlay = false;
    /**
     * True after state 3 and false after states 2 and 7; start resumes or seeks only while it is
     * true, and otherwise may replay.
     */
    private boolean isPlayingState = false;
    /**
     * Pending seek offset, applied by start only when nonzero and consumed by seekToPosition.
     */
    private int seekPosition = 0;


    public VodPlayerWrapper(Activity activity, Context context) {
        this.activity = activity;
    }

    public VODPlayCenter getVodPlayCenter() {
        return vodPlayer;
    }

    public void setPlayerListener(TextureViewPlayer.PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    public void setCallback(PlaybackCallback callback) {
        this.callback = callback;
    }

    public void setSeekPosition(int seekPosition) {
        this.seekPosition = seekPosition;
    }

    public void seekToPosition() {
        if (vodPlayer != null) {
            // Negative offsets are clamped to 0, and the offset is reset after seeking so the next
            // start resumes normally.
            if (this.seekPosition < 0)
                this.seekPosition = 0;
            this.vodPlayer.seekTo(this.seekPosition);
            this.seekPosition = 0;
        }
    }

    public void start() {
        // Does nothing while already playing. Example: with isPlayingState set and an offset of
        // 30, start seeks to 30 and resets the offset to 0, so the following start resumes
        // instead.
        if ((vodPlayer != null) && (!isPlaying())) {
            if (isPlayingState) {
                if (this.seekPosition != 0)
                    seekToPosition();
                else {
                    vodPlayer.resumeVideo();
                }
            } else if (shouldPlay)
                vodPlayer.playVideo(this.videoPath, this.videoName, "", "", "", false);
        }
    }

    public void play(String vid, String vName, boolean start) {
        this.videoPath = vid;
        this.videoName = vName;
        if ((start) && (vodPlayer != null))
            vodPlayer.playVideo(this.videoPath, this.videoName, "", "", "", false);
    }

    public void pause() {
        if (vodPlayer != null)
            vodPlayer.pauseVideo();
    }

    public void stop() {
        if (vodPlayer != null)
            vodPlayer.stopVideo();
    }

    public void resume() {
        // Only a pause made through pauseForHost is undone: in state 3 playback resumes and the
        // flag clears, in any other state the stored video is played again.
        if (vodPlayer != null && pausedByHost) {
            int state = vodPlayer.getCurrentPlayState();
            if (state == 3) {
                pausedByHost = false;
                vodPlayer.resumeVideo();
            } else {
                vodPlayer.playVideo(this.videoPath, this.videoName, "", "", "");
            }
        }
    }

    public void pauseForHost() {
        if (vodPlayer != null) {
            vodPlayer.pauseVideo();
            pausedByHost = true;
        }
    }

    public void release() {
        // The progress loop is stopped first because it reads vodPlayer, which is nulled below.
        progressHandler.removeCallbacks(progressUpdater);
        vodPlayer.destroyVideo();
        vodPlayer = null;
        pausedByHost = false;
        callback = null;
    }


    public boolean isPlaying() {
        // True only when the play state equals 2; requires initPlayer.
        return vodPlayer.getCurrentPlayState() == 2;
    }

    public void initPlayer(int width, int height) {
        this.vodPlayer = new VODPlayCenter(activity, false);
        vodPlayer.changeOrientation(1);
        vodPlayer.setPlayerStateCallback(new PlayerStateCallback() {
            // firstReady makes onReady and the duration callback fire once per playback; state 5
            // sets it again so a replay reports ready anew.
            boolean firstReady = true, firstProgress = true;

            // status is the numeric play state reported by VODPlayCenter
            @Override
            public void onStateChange(int status, Object... objects) {
                // Every state other than 2 and 7 stops the progress loop; those two post it.
                if (status != 2 && status != 7) {
                    progressHandler.removeCallbacks(progressUpdater);
                }
                if (status == 0 ||
                        status == 1) {

                } else if (status == 2) {
                    if (firstReady) {
                        playerListener.onReady(null);
                        firstReady = false;
                        // On the first ready state the total duration is sent through
                        // onPositionChanged.
                        callback.onPositionChanged((int) vodPlayer.getTotalDuration());
                    }
                    // States 2 and 3 both count as interaction, so PlayerController restarts or
                    // cancels its hide timer.
                    callback.onInteraction();
                    isPlayingState = false;
                    progressHandler.post(progressUpdater);
                } else if (status == 3) {
                    isPlayingState = true;
                    callback.onInteraction();
                    if (playerListener != null)
                        ;
                } else if (status == 4) {
                    if (playerListener != null)
                        ;
                } else if (status == 5) {
                    if (playerListener != null) {
                        // Lets a later start replay the video from the stored id and name.
                        shouldPlay = true;
                        playerListener.onCompletion2(null);
                        firstReady = true;
                    }
                } else if (status == 6) {
                    if (playerListener != null)
                        ;
                } else if (status == 7) {
                    if (playerListener != null) {
                        isPlayingState = false;
                        progressHandler.post(progressUpdater);
                    }
                } else if (status == 8) {
                    if (playerListener != null) {
                        shouldPlay = false;
                        // States 8 and 9 report buffering on and off to the listener.
                        playerListener.onBufferingChanged(null, true);
                    }
                } else if (status == 9) {
                    if (playerListener != null) {
                        if (firstProgress) {
                            firstProgress = false;
                        }
                        playerListener.onBufferingChanged(null, false);
                    }
                }
            }
        });
    }

    public void setOrientation(int orientation) {
        if (vodPlayer != null)
            vodPlayer.changeOrientation(orientation);
    }

    Handler progressHandler = new Handler();

    Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (playerListener != null)
                playerListener.onProgress(null, vodPlayer.getCurrentPosition() * 1000);
            // Reschedules itself every 100 ms until a state change or release removes it.
            progressHandler.postDelayed(progressUpdater, 100);
        }
    };

    /**
     * PlayerController implements this: onInteraction resets its controls timer and
     * onPositionChanged stores the value it gets.
     */
    public interface PlaybackCallback {
        public abstract void onInteraction();

        public abstract void onPositionChanged(int position);
    }
}
