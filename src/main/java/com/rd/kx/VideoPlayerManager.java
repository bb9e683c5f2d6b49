/*
 * Wraps a base player manager so a caller can play a video by id and receive progress, ready,
 * error, completion and control-visibility events through one TextureViewPlayer.PlayerListener.
 * onCreate finds the player view and initializes it with this manager. Once initialization
 * succeeds, a SmallScreenPlugin is installed and any id requested earlier through playVideo is
 * played. The plugin forwards player callbacks to the listener and tracks completion, so play()
 * can restart a finished video.
 */
package com.rd.kx;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.rd.kx.player.TextureViewPlayer;
import com.rd.kx.resources.ResourceIds;
import com.youku.player.base.YoukuBasePlayerManager;
import com.youku.player.base.YoukuPlayer;
import com.youku.player.base.YoukuPlayerView;
import com.youku.player.plugin.PluginExternPlayer;
import com.youku.player.ui.interf.IMediaPlayerDelegate;

class VideoPlayerManager extends YoukuBasePlayerManager {

	/**
	 * Set only in onInitializationSuccess; until then playVideo stores the id instead of playing
	 * it.
	 */
	private boolean prepared = false;
	/**
	 * Id queued by playVideo before initialization and played once initialization succeeds.
	 */
	private String pendingVideo;
	private SmallScreenPlugin smallScreenPlugin;
	/**
	 * True after playComplete and reset when a video loads; play() uses it to choose restart over
	 * start.
	 */
	private boolean completed = false;

	/**
	 * Receives all forwarded player events; every callback checks it for null, so it may be left
	 * unset.
	 */
	protected TextureViewPlayer.PlayerListener listener;

	private Activity activity;
	private YoukuPlayerView playerView;

	public VideoPlayerManager(Activity context) {
		super(context);
		this.activity = context;
	}

	@Override
	public void setPadHorizontalLayout() {
	}

	@Override
	public void onFullscreenListener() {
	}

	@Override
	public void onSmallscreenListener() {
	}

	public void pause2() {
		if (getMediaPlayerDelegate() != null) {
			getMediaPlayerDelegate().pause();
		}
	}

	/**
	 * Restarts through the plugin after completion and starts otherwise; nothing happens while the
	 * delegate is null.
	 */
	public void play() {
		if (getMediaPlayerDelegate() != null) {
			if (completed)
				smallScreenPlugin.restart();
			else
				getMediaPlayerDelegate().start();
		}
	}

	public void release() {
	}

	public void setListener(TextureViewPlayer.PlayerListener listener) {
		this.listener = listener;
	}

	/**
	 * Installed as the small-screen player; each overridden callback turns a player event into a
	 * listener call, passing null as the player argument.
	 */
	private class SmallScreenPlugin extends PluginExternPlayer {

		public SmallScreenPlugin(YoukuBasePlayerManager baseActivity, IMediaPlayerDelegate mediaPlayerDelegate) {
			super(baseActivity, mediaPlayerDelegate);
		}

		@Override
		public void OnSeekCompleteListener() {
			// The listener is notified from a posted Runnable rather than inline.
			VideoPlayerManager.this.smallScreenPlugin.post(new Runnable() {
				@Override
				public void run() {
					if (listener != null)
						listener.onPlayerClosed(null);
				}
			});
		}

		@Override
		public void OnCurrentPositionChangeListener(int position) {
			if (listener != null)
				listener.onProgress(null, position);
		}

		@Override
		public void onLoadedListener() {
			super.onLoadedListener();
			completed = false;
			if (listener != null)
				listener.onReady(null);
		}

		@Override
		public void onVideoInfoGetFail(boolean needCheckVip) {
			// A failed video-info lookup is reported as error code -1 with extra 0.
			if (listener != null)
				listener.onError2(null, -1, 0);
		}

		@Override
		public void OnTimeoutListener() {
			// A timeout is reported as error code -2, keeping it apart from -1 and from the player
			// codes that onErrorListener passes on.
			if (listener != null)
				listener.onError2(null, -2, 0);
		}

		@Override
		public boolean onErrorListener(int what, int extra) {
			// The base handling runs first and its result is returned unchanged; the listener only
			// observes the error.
			boolean result = super.onErrorListener(what, extra);
			if (listener != null)
				listener.onError2(null, what, extra);
			return result;
		}

		@Override
		protected void playComplete() {
			completed = true;
			if (listener != null)
				listener.onCompletion2(null);
		}

		@Override
		protected void onSetDockViewVisiability(boolean visibility) {
			if (listener != null)
				listener.onControlsVisibilityChanged(null, visibility);
		}

	}

	@Override
	public void onInitializationSuccess(YoukuPlayer player) {
		// The plugin must exist before prepared is set, because playVideo hands ids to it as soon
		// as prepared is true.
		smallScreenPlugin = new SmallScreenPlugin(this, mediaPlayerDelegate);
		setmPluginSmallScreenPlay(smallScreenPlugin);
		addPlugins();

		prepared = true;
		// For example, playVideo("abc") called before initialization stored "abc", which is played
		// here.
		if (pendingVideo != null)
			playVideo(pendingVideo);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The activity's layout must contain this view; -1 is match-parent, so the player fills
		// its parent in both small and full screen.
		playerView = (YoukuPlayerView) activity.findViewById(ResourceIds.Id.ypvDetailVideo);
		playerView.setSmallScreenLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
		playerView.setFullScreenLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
		playerView.initialize(this);
	}

	public void playVideo(String id) {
		if (prepared && smallScreenPlugin != null)
			smallScreenPlugin.playVideo(id);
		else
			pendingVideo = id;
	}

	/**
	 * playerView is assigned in onCreate, so this method and isPlayerVisible must not be called
	 * before it.
	 */
	public void setPlayerVisibility(int visibility) {
		playerView.setVisibility(visibility);
	}

	public boolean isPlayerVisible() {
		return playerView.getVisibility() == View.VISIBLE;
	}

}
