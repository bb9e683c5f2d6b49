/*
 * Stand-in for LeCloud's VOD player (the video platform is not rebuilt). It plays blank video:
 * nothing is fetched, the view stays blank, the length and position are 0, and each call moves
 * the play state and reports it to the callback on the main thread: play 1 (preparing) then 2
 * (playing), pause 3, resume 2, stop 4, seek 7 (seek done) then 2.
 */
package com.lecloud.skin.vod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.lecloud.skin.PlayerStateCallback;

public class VODPlayCenter {

	private final Handler main = new Handler(Looper.getMainLooper());
	private final FrameLayout view;
	private final SurfaceView surface;
	private PlayerStateCallback callback;
	private volatile int state;

	public VODPlayCenter(Context context, boolean fullScreen) {
		view = new FrameLayout(context);
		surface = new SurfaceView(context);
		view.addView(surface);
	}

	public View getPlayerView() {
		return view;
	}

	public SurfaceView getsurfaceview() {
		return surface;
	}

	public void setPlayerStateCallback(PlayerStateCallback callback) {
		this.callback = callback;
	}

	/** Portrait or landscape: the blank view looks the same either way. */
	public void changeOrientation(int orientation) {
	}

	public void playVideo(String uu, String vu, String key, String p1, String p2) {
		playVideo(uu, vu, key, p1, p2, false);
	}

	public void playVideo(String uu, String vu, String key, String p1, String p2, boolean pano) {
		to(1);
		to(2);
	}

	public void pauseVideo() {
		to(3);
	}

	public void resumeVideo() {
		to(2);
	}

	public void stopVideo() {
		to(4);
	}

	/**
	 * msec is ignored and the position stays 0, unlike LeCloud's player, which moves playback to
	 * that point.
	 */
	public void seekTo(int msec) {
		to(7);
		to(2);
	}

	public void destroyVideo() {
		callback = null;
		state = 0;
	}

	public int getCurrentPlayState() {
		return state;
	}

	public long getTotalDuration() {
		return 0;
	}

	public int getCurrentPosition() {
		return 0;
	}

	private void to(final int s) {
		state = s;
		main.post(new Runnable() {
			public void run() {
				PlayerStateCallback c = callback;
				if (c != null) c.onStateChange(s);
			}
		});
	}
}
