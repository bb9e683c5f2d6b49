/*
 * Wraps a MediaPlayer in a FrameLayout that renders into either a TextureView or a SurfaceView,
 * chosen once by isTextureViewSupported, inside a PreviewFrameLayout whose aspect ratio follows
 * the reported video size. Playback opens only once both a data path and a ready surface exist:
 * setDataSource, start, seekTo and the surface callbacks all call openAndPrepare, which checks
 * both and skips the call while a prepare is still running. Calls to start or seekTo made before
 * preparation are stored as pending flags, and resumePendingActions replays them from
 * onMediaPrepared. Three posted runnables handle debounced seeks, auto-hiding controls and 100 ms
 * progress reports to the PlayerListener, and releasePlayer cancels all three and resets the
 * shared state.
 */
package com.rd.kx.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;

import com.rd.kx.resources.ResourceIds;
import com.rd.kx.utils.VideoUtils;
import com.rd.lib.ui.PreviewFrameLayout;
import com.rd.xpk.editor.util.Logger;

@SuppressLint("NewApi")
public class TextureViewPlayer extends FrameLayout implements MediaController.MediaPlayerControl {

	protected PlayerListener playerListener;
	protected boolean controlsShown;
	/**
	 * Latest requested seek position in milliseconds; seekTo overwrites it on each call while a
	 * seek is scheduled, so the delayed seekRunnable applies only the last value.
	 */
	protected int seekTarget;
	/**
	 * True from when seekTo schedules seekRunnable until the runnable runs or releasePlayer clears
	 * it; while true, further seekTo calls only update seekTarget.
	 */
	protected boolean seeking;
	protected PreviewFrameLayout previewLayout;

	private TextureView textureView;
	private SurfaceView surfaceView;
	private MediaPlayer mediaPlayer;
	private String dataPath;
	/**
	 * Delay in milliseconds before hideControlsRunnable hides the controls after start or
	 * showControls; zero or a negative value turns auto-hiding off.
	 */
	private int autoHideTimeout = 4000;
	private boolean prepared;
	private boolean preparing;
	/**
	 * Set by setDataSource(path, autoStart) and used once by resumePendingActions after
	 * preparation, which then clears it.
	 */
	private boolean playWhenReady;
	/**
	 * Set when start() is called before the player is prepared, so that resumePendingActions can
	 * call start again once onPrepared arrives.
	 */
	private boolean startPending;
	private boolean surfaceReady;
	/**
	 * Set by pauseForDetach while the view still has a parent; while true, the TextureView
	 * callbacks keep the existing MediaPlayer instead of releasing or reopening it.
	 */
	private boolean pausedForDetach;
	/**
	 * Records that playback was running when pauseForDetach paused it, so that the next matching
	 * surface size change restarts it.
	 */
	private boolean resumeAfterSurface;
	private Surface surface;
	/**
	 * Last TextureView surface size, used to detect a size change after a detach; reset to 0 when
	 * the texture is destroyed.
	 */
	private int surfaceWidth, surfaceHeight;
	/**
	 * A seek requested before preparation; only the first such request is kept, until
	 * resumePendingActions applies it.
	 */
	private boolean seekPending;
	private int pendingSeek;
	private ProgressBar loadingBar;
	private boolean loadingShown;
	private int videoWidth, videoHeight;
	private long startTime, endTime;
	private boolean filePlayer;

	/**
	 * Runs 200 ms after the first seekTo in a burst and seeks to whatever seekTarget was set last;
	 * for example, calls with 1000, 1500 and 2000 inside that window produce a single
	 * seekTo(2000).
	 */
	private Runnable seekRunnable = new Runnable() {

		@Override
		public void run() {
			if (hasMediaPlayer()) {
				mediaPlayer.seekTo(seekTarget);
				seeking = false;
			}
		}
	};

	/**
	 * Notifies the listener that the controls are hidden and clears controlsShown; hideControls
	 * also runs it directly, so removeCallbacks drops any copy still queued.
	 */
	private Runnable hideControlsRunnable = new Runnable() {

		@Override
		public void run() {
			if (playerListener != null) {
				playerListener.onControlsVisibilityChanged(TextureViewPlayer.this, false);
			}
			removeCallbacks(this);
			controlsShown = false;
		}
	};

	/**
	 * Reposts itself every 100 ms and reports the current position each time; pause, completion,
	 * errors and releasePlayer remove it to end the loop.
	 */
	private Runnable progressRunnable = new Runnable() {

		@Override
		public void run() {
			if (playerListener != null) {
				playerListener.onProgress(TextureViewPlayer.this, getCurrentPosition());
			}
			postDelayed(this, 100);
		}
	};

	public TextureViewPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);

		// In the layout editor no child views are created, so loadingBar and previewLayout stay
		// null there.
		if (!isInEditMode()) {
			setBackgroundColor(Color.BLACK);
			previewLayout = new PreviewFrameLayout(context, attrs);
			// The video view is chosen once here; every later branch on isTextureViewSupported
			// assumes that the matching field, textureView or surfaceView, is the one that was
			// created.
			View view = isTextureViewSupported() ? createTextureView() : createSurfaceView();
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
			previewLayout.addView(view);
			this.addView(previewLayout, params);

			loadingBar = new ProgressBar(context);
			loadingBar.setIndeterminate(true);
			loadingBar.setVisibility(View.GONE);
			loadingBar.setIndeterminateDrawable(getResources().getDrawable(ResourceIds.Drawable2.video_detail_player_loading_progress));
			// The spinner is 40 dp square, converted to pixels by the display density; at density
			// 2.0 that is 80 px.
			this.addView(loadingBar, new LayoutParams((int) (40 * context.getResources().getDisplayMetrics().density), (int) (40 * context.getResources().getDisplayMetrics().density), Gravity.CENTER));
		}

	}

	public boolean isPortrait() {
		// Before a size is reported, both dimensions are 0, so this returns true.
		return videoWidth <= videoHeight;
	}

	public void setFilePlayer(boolean isFilePlayer) {
		filePlayer = isFilePlayer;
	}

	public int getVideoWidth() {
		return videoWidth;
	}

	public int getVideoHeight() {
		return videoHeight;
	}

	/**
	 * Only controls whether setDataSource shows the spinner; turning it off also hides a spinner
	 * that is showing, while buffering events in onInfo show the spinner regardless.
	 */
	public void setLoadingShown(boolean shown) {
		loadingShown = shown;
		if (!loadingShown) {
			loadingBar.setVisibility(View.GONE);
		}

	}

	public void setPlayerListener(PlayerListener listener) {
		playerListener = listener;
	}

	public void setAutoHideDockViewTimeout(int timeout) {
		autoHideTimeout = timeout;
	}

	public boolean setDataSource(String path) {
		return setDataSource(path, false);
	}

	/**
	 * Stores the path and the auto-start flag; if no surface is ready yet, it returns true and a
	 * surface callback opens the player later. It returns false only when opening threw or left no
	 * MediaPlayer.
	 */
	public boolean setDataSource(String path, boolean autoStart) {
		dataPath = path;
		Logger.debug("TextureViewPlayer", "setDataSource: " + path);
		playWhenReady = autoStart;
		if (loadingShown) {
			loadingBar.setVisibility(View.VISIBLE);
		}
		if (surfaceReady) {
			try {
				openAndPrepare();
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			if (!hasMediaPlayer()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Pauses a playing player and marks it as detached, so the TextureView destroy callback keeps
	 * the MediaPlayer; does nothing when the view has no parent.
	 */
	public void pauseForDetach() {
		// If we're attached to a view, pause the player
		if (((ViewGroup) getParent()) != null) {
			if (isPlaying()) {
				pause();
				resumeAfterSurface = true;
			}
			pausedForDetach = true;
		}
	}

	public void openAndPrepare() {
		// Returns without doing anything until a path and a surface both exist, and ignores repeat
		// calls while a prepare is running, so the surface callbacks, start and seekTo can all
		// call it.
		if (dataPath == null || !surfaceReady || preparing) {

			return;
		}

		try {
			releasePlayer();
			prepared = false;
			preparing = true;
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(dataPath);

			if (isTextureViewSupported()) {
				// When releasePlayer has just released the Surface, a new one is wrapped around
				// the TextureView's current SurfaceTexture; otherwise the one from
				// onSurfaceTextureAvailable is reused.
				if (surface == null) {
					surface = new Surface(textureView.getSurfaceTexture());
				}
				mediaPlayer.setSurface(surface);
			} else {
				mediaPlayer.setDisplay(surfaceView.getHolder());
			}

			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer mp) {
					// onMediaPrepared runs whether or not a video size has been reported yet.
					onMediaPrepared(mp);
				}
			});

			mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {

				@Override
				public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
					videoWidth = width;
					videoHeight = height;
					// Keeps the preview at the video's shape; for example, 1920 x 1080 gives a
					// ratio of about 1.78. Only the SurfaceView path also fixes its buffer size.
					previewLayout.setAspectRatio((double) width / height);
					if (!isTextureViewSupported()) {
						surfaceView.getHolder().setFixedSize(width, height);
					}
				}
			});
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					onMediaCompletion(mp);
				}
			});
			mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
					Logger.debug("TextureViewPlayer", "OnError - Error code: " + framework_err + " Extra code: " + impl_err);
					// Stops progress reports and clears preparing so that a later openAndPrepare
					// can try again; the extra code is only logged, per known constant.
					removeCallbacks(progressRunnable);
					preparing = false;
					switch (impl_err) {
						case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
							Logger.debug("Streaming Media", "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
							break;
						case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
							Logger.debug("Streaming Media", "MEDIA_ERROR_SERVER_DIED");
							break;
						case MediaPlayer.MEDIA_ERROR_IO:
							Logger.debug("Streaming Media", "MEDIA_ERROR_IO");
							break;
						case MediaPlayer.MEDIA_ERROR_MALFORMED:
							Logger.debug("Streaming Media", "MEDIA_ERROR_MALFORMED");
							break;
						case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
							Logger.debug("Streaming Media", "MEDIA_ERROR_UNSUPPORTED");
							break;
						case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
							Logger.debug("Streaming Media", "MEDIA_ERROR_TIMED_OUT");
							break;
					}

					// With no listener, the error counts as handled; otherwise the listener's
					// answer is passed back to MediaPlayer and decides whether it also reports
					// completion.
					boolean bHandledInActivity = true;
					if (playerListener != null) {
						bHandledInActivity = playerListener.onError2(TextureViewPlayer.this, framework_err, impl_err);
					}

					/* Returning true, onCompletion will not be called */
					return bHandledInActivity;
				}

			});

			mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {

				@Override
				public boolean onInfo(MediaPlayer mp, int what, int extra) {
					// Buffering start and end toggle the spinner only when a listener is set;
					// returning false leaves every info event unhandled from MediaPlayer's point
					// of view.
					if (playerListener != null) {
						if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
							playerListener.onBufferingChanged(TextureViewPlayer.this, true);
							loadingBar.setVisibility(View.VISIBLE);
						} else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
							playerListener.onBufferingChanged(TextureViewPlayer.this, false);
							loadingBar.setVisibility(View.GONE);
						}
					}
					return false;
				}
			});
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// Preparation runs asynchronously; onPrepared later reaches onMediaPrepared, which
			// replays any pending start or seek request.
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
			// A failed setup releases the half-built player, so hasMediaPlayer returns false
			// afterwards and setDataSource reports failure.
			releasePlayer();
		}
	}

	/**
	 * Clears every flag tied to the current player but keeps dataPath, startPending, seekPending
	 * and playWhenReady, so a later openAndPrepare replays them; the screen-on flag is cleared
	 * even when no player exists.
	 */
	private void releasePlayer() {
		if (mediaPlayer != null) {
			videoWidth = 0;
			videoHeight = 0;
			mediaPlayer.setOnErrorListener(null);
			mediaPlayer.reset();
			mediaPlayer.release();
			if (isTextureViewSupported()) {
				if (surface != null) {
					surface.release();
				}
				surface = null;
			}
			mediaPlayer = null;
			removeCallbacks(hideControlsRunnable);
			removeCallbacks(progressRunnable);
			removeCallbacks(seekRunnable);
			seeking = false;
			prepared = false;
			pausedForDetach = false;
			resumeAfterSurface = false;
			preparing = false;
		}
		System.gc();
		setKeepScreenOn(false);
	}

	/**
	 * Stops a playing player before releasing it; dataPath is kept, so a later start or seekTo
	 * reopens the same source.
	 */
	public void stopPlayback() {
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			releasePlayer();
		}
		setKeepScreenOn(false);
	}

	@Override
	public boolean isPlaying() {
		return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
	}

	@Override
	public int getBufferPercentage() {
		return 0;
	}

	@Override
	public boolean canPause() {
		return true;
	}

	@Override
	public boolean canSeekBackward() {

		return true;
	}

	@Override
	public int getCurrentPosition() {
		return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
	}

	/**
	 * When not yet prepared, it records the request and opens the player, so playback begins from
	 * onMediaPrepared; when prepared, it restarts the auto-hide timer and the progress loop. The
	 * spinner is hidden in both cases.
	 */
	@Override
	public void start() {
		try {

			if (prepared && mediaPlayer != null) {
				if (!isPlaying()) {
					mediaPlayer.start();
				}
				setKeepScreenOn(true);

				if (autoHideTimeout > 0) {
					removeCallbacks(hideControlsRunnable);
					postDelayed(hideControlsRunnable, autoHideTimeout);
				}

				removeCallbacks(progressRunnable);
				post(progressRunnable);

			} else {
				startPending = true;
				openAndPrepare();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		loadingBar.setVisibility(View.GONE);
	}

	@Override
	public void pause() {
		// Only a prepared player is paused; a pause before that leaves startPending and
		// playWhenReady untouched.
		if (mediaPlayer != null && prepared) {
			mediaPlayer.pause();
			removeCallbacks(progressRunnable);
			removeCallbacks(hideControlsRunnable);
			setKeepScreenOn(false);
		}
		loadingBar.setVisibility(View.GONE);
	}

	@Override
	public void seekTo(int i) {
		try {
			if (mediaPlayer != null && prepared) {
				seekTarget = i;
				if (!seeking) {
					seeking = true;
					removeCallbacks(seekRunnable);
					postDelayed(seekRunnable, 200);
				}
			} else {
				// We can't seek yet, so set a variable to do the seek after the
				// player is opened.
				if (!seekPending) {
					pendingSeek = i;
					seekPending = true;
					openAndPrepare();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public boolean hasMediaPlayer() {
		return mediaPlayer != null;
	}

	/**
	 * Sets prepared before resumePendingActions because start() checks that flag; the listener's
	 * onReady therefore comes after any pending start or seek has been issued.
	 */
	protected void onMediaPrepared(MediaPlayer player) {
		prepared = true;
		preparing = false;
		resumePendingActions();

		if (startTime == 0 && endTime != 0) {

		}

		if (playerListener != null) {
			playerListener.onReady(this);
		}

		loadingBar.setVisibility(View.GONE);
	}

	protected void onMediaCompletion(MediaPlayer player) {
		Logger.debug("TextureViewPlayer", "onCompletion call");
		if (playerListener != null) {
			playerListener.onCompletion2(this);
		}

		// we already stopped, no need to again.
		removeCallbacks(progressRunnable);
		removeCallbacks(hideControlsRunnable);
	}

	/**
	 * Start runs before the pending seek, so an auto-started source with a queued seek begins
	 * playing and then jumps to pendingSeek.
	 */
	private void resumePendingActions() {
		if (prepared) {
			if (startPending || playWhenReady) {
				startPending = false;
				playWhenReady = false;
				start();
			}

			if (seekPending) {
				mediaPlayer.seekTo(pendingSeek);
				pendingSeek = 0;
				seekPending = false;
			}
		}
	}

	@Override
	public boolean canSeekForward() {

		return true;
	}

	@Override
	public int getDuration() {

		return mediaPlayer != null ? mediaPlayer.getDuration() : 0;

	}

	/**
	 * Releases the player and removes this view from its parent, returning that parent, or null if
	 * there was none.
	 */
	public ViewGroup detachFromParent() {
		setKeepScreenOn(false);
		releasePlayer();
		ViewGroup parent = (ViewGroup) getParent();
		if (parent != null) {
			parent.removeView(this);
		}

		return parent;
	}

	@Override
	public void setKeepScreenOn(boolean screenOn) {
		if (textureView != null) {
			textureView.setKeepScreenOn(screenOn);
		}
		if (surfaceView != null) {
			surfaceView.setKeepScreenOn(screenOn);
		}
		super.setKeepScreenOn(screenOn);
	}

	private View createSurfaceView() {

		surfaceView = new SurfaceView(getContext());
		SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				// Losing the SurfaceView's surface always releases the player, unlike the
				// TextureView path, which keeps it during a detach.
				surfaceReady = false;
				holder.getSurface().release();

				releasePlayer();
			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				// On the SurfaceView path, surface creation is what opens a data source that was
				// set earlier.
				surfaceReady = true;
				holder.setFormat(PixelFormat.RGBX_8888);
				openAndPrepare();
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			}
		};
		surfaceView.getHolder().addCallback(callback);

		return surfaceView;
	}

	private View createTextureView() {

		textureView = new TextureView(getContext());
		textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

			@Override
			public void onSurfaceTextureUpdated(SurfaceTexture surface) {
			}

			@Override
			public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
				// If we're paused due to a detach and we're restored, start the
				// player again
				if (pausedForDetach) {
					// The player is pointed at the new Surface and resumed only when both width
					// and height differ from the stored size and a player exists; a change in just
					// one dimension leaves pausedForDetach set.
					if (surfaceWidth != width && surfaceHeight != height) {
						if (mediaPlayer != null) {
							mediaPlayer.setSurface(TextureViewPlayer.this.surface);
							if (resumeAfterSurface) {
								start();
								resumeAfterSurface = false;
							}
							pausedForDetach = false;
						}
					}
				}
				surfaceWidth = width;
				surfaceHeight = height;
			}

			@Override
			public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
				// Returning true lets TextureView release the SurfaceTexture; the Surface wrapping
				// it is released here first.
				if (TextureViewPlayer.this.surface != null) {
					TextureViewPlayer.this.surface.release();
					TextureViewPlayer.this.surface = null;
				}
				surfaceReady = false;
				surfaceWidth = 0;
				surfaceHeight = 0;

				// Don't release the player if we're paused for a detach
				if (!pausedForDetach) {
					releasePlayer();
				}
				return true;
			}

			@Override
			public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
				// A new Surface wraps each new texture; during a detach the existing player is not
				// reopened, and the size change forwarded below attaches it to this Surface
				// instead.
				surfaceReady = true;
				surface = new Surface(surfaceTexture);
				setScaleX(1.00001f);
				if (!pausedForDetach) {
					openAndPrepare();
				}

				// Forwarded so that the detach-resume check and the stored size also run for the
				// initial size; since the stored size was reset to 0 on destruction, any nonzero
				// size passes the check that both dimensions differ.
				onSurfaceTextureSizeChanged(surfaceTexture, width, height);
			}
		});
		return textureView;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		// Toggle the controls on touch down while playing
		if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {

			if (isPlaying()) {
				if (controlsShown) {
					hideControls();
				} else {
					showControls();
				}
			}
		}

		return super.onInterceptTouchEvent(ev);

	}

	/**
	 * The auto-hide timer starts only while playing, so controls shown while paused stay up until
	 * hideControls is called.
	 */
	public void showControls() {
		if (playerListener != null) {
			playerListener.onControlsVisibilityChanged(this, true);
		}
		if (autoHideTimeout > 0 && isPlaying()) {
			removeCallbacks(hideControlsRunnable);
			postDelayed(hideControlsRunnable, autoHideTimeout);
		}
		controlsShown = true;
	}

	/**
	 * Reuses the runnable, so manual and timed hiding notify the listener in the same way and
	 * cancel any queued auto-hide.
	 */
	public void hideControls() {
		if (controlsShown) {
			hideControlsRunnable.run();
		}
	}

	@Override
	public int getAudioSessionId() {
		return 0;
	}

	private boolean isTextureViewSupported() {

		return VideoUtils.isIcsOrNewer();
	}

	public interface PlayerListener {
		void onPlayerClosed(TextureViewPlayer player);

		void onProgress(TextureViewPlayer player, int position);

		void onControlsVisibilityChanged(TextureViewPlayer player, boolean controlsVisible);

		boolean onError2(TextureViewPlayer player, int framework_err, int impl_err);

		void onReady(TextureViewPlayer player);

		void onBufferingChanged(TextureViewPlayer player, boolean isBufferingStart);

		void onCompletion2(TextureViewPlayer player);
	}

}
