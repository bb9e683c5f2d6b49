/*
 * Stand-in for the Youku player's media delegate: starts and pauses the loaded video. The Youku
 * stand-in plays blank video of no length, so only the playing flag changes.
 */
package com.youku.player.ui.interf;

public class IMediaPlayerDelegate {

	private boolean playing;

	public void start() {
		playing = true;
	}

	public void pause() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}

	/** The blank video has no length: every position is its start. */
	public void seekTo(int msec) {
	}

	public int getDuration() {
		return 0;
	}
}
