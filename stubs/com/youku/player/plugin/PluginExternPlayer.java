/*
 * Stand-in for the Youku player's small-screen plugin. It plays blank video: nothing is fetched
 * from the video platform, a video id counts as loaded at once (onLoadedListener) and plays from
 * position 0. The other callbacks are the ones the app overrides; nothing here raises them.
 */
package com.youku.player.plugin;

import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.youku.player.base.YoukuBasePlayerManager;
import com.youku.player.ui.interf.IMediaPlayerDelegate;

public class PluginExternPlayer extends FrameLayout {

	private final Handler main = new Handler(Looper.getMainLooper());
	private final IMediaPlayerDelegate delegate;
	private String videoId;

	public PluginExternPlayer(YoukuBasePlayerManager manager, IMediaPlayerDelegate delegate) {
		super(manager.getBaseActivity());
		this.delegate = delegate;
	}

	public void playVideo(String id) {
		videoId = id;
		main.post(new Runnable() {
			public void run() {
				onLoadedListener();
				delegate.start();
				OnCurrentPositionChangeListener(0);
			}
		});
	}

	/** Plays the last video again from its start. */
	public void restart() {
		if (videoId != null) playVideo(videoId);
	}

	public void onLoadedListener() {
	}

	public void OnSeekCompleteListener() {
	}

	public void OnCurrentPositionChangeListener(int position) {
	}

	public void onVideoInfoGetFail(boolean needCheckVip) {
	}

	public void OnTimeoutListener() {
	}

	public boolean onErrorListener(int what, int extra) {
		return false;
	}

	protected void playComplete() {
	}

	protected void onSetDockViewVisiability(boolean visible) {
	}
}
