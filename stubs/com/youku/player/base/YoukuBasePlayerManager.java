/*
 * Stand-in for the Youku player's base manager (the video platform is not rebuilt): holds the
 * activity and the media delegate; the small-screen plugin plays videos on its own.
 */
package com.youku.player.base;

import android.app.Activity;
import android.content.res.Configuration;

import com.youku.player.plugin.PluginExternPlayer;
import com.youku.player.ui.interf.IMediaPlayerDelegate;

public abstract class YoukuBasePlayerManager {

	private final Activity activity;
	protected IMediaPlayerDelegate mediaPlayerDelegate = new IMediaPlayerDelegate();

	public YoukuBasePlayerManager(Activity activity) {
		this.activity = activity;
	}

	public Activity getBaseActivity() {
		return activity;
	}

	public IMediaPlayerDelegate getMediaPlayerDelegate() {
		return mediaPlayerDelegate;
	}

	/** The plugin needs no hold here, and the player shows no other overlay. */
	public void setmPluginSmallScreenPlay(PluginExternPlayer plugin) {
	}

	public void addPlugins() {
	}

	public void onCreate() {
	}

	public void onStart() {
	}

	public void onResume() {
	}

	/** Leaving the screen pauses the video. */
	public void onPause() {
		mediaPlayerDelegate.pause();
	}

	public void onStop() {
	}

	public void onDestroy() {
		mediaPlayerDelegate.pause();
	}

	public void onLowMemory() {
	}

	public void onBackPressed() {
	}

	/** The player has no search of its own. */
	public boolean onSearchRequested() {
		return false;
	}

	/** The blank view looks the same in either orientation. */
	public void onConfigurationChanged(Configuration newConfig) {
	}

	public abstract void setPadHorizontalLayout();

	public abstract void onFullscreenListener();

	public abstract void onSmallscreenListener();

	public abstract void onInitializationSuccess(YoukuPlayer player);

	void initialize() {
		onInitializationSuccess(new YoukuPlayer());
	}
}
