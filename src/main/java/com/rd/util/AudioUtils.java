/*
 * Keeps the current player in a static field. play releases any earlier player first, and the end
 * of a clip releases the player through stop.
 */
package com.rd.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/** Plays one voice clip at a time (the user's spoken introduction); a new one stops the last. */
public class AudioUtils {
	private static MediaPlayer player;

	public static synchronized void play(Context context, String path) {
		stop();
		MediaPlayer mp = new MediaPlayer();
		try {
			mp.setDataSource(path);
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer done) {
					stop();
				}
			});
			mp.prepare();
			mp.start();
			// player is set only after start succeeds, so a clip that fails leaves no player
			// behind; the catch releases that player.
			player = mp;
		} catch (IOException e) {
			Log.e("AudioUtils", "cannot play " + path + ": " + e.getMessage());
			mp.release();
		}
	}

	public static synchronized void stop() {
		if (player != null) {
			player.release();
			player = null;
		}
	}
}
