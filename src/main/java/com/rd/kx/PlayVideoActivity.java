/*
 * Builds its own layout: a black frame holding a centered VideoView with a media controller. The
 * window is made title-less and full screen, and the orientation is picked from the intent's
 * sizes. Then the path is set and playback starts at once. Completion finishes the activity, and
 * onPause pauses playback.
 */
package com.rd.kx;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays a local video ("localpath") full screen, turned to landscape when it is wider ("width")
 * than tall ("height"). It closes when the video ends.
 */
public class PlayVideoActivity extends Activity {

	private VideoView videoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the window feature can't be requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Intent intent = getIntent();
		// Missing sizes are 0 on both sides, so the screen stays portrait; a square video does
		// too.
		setRequestedOrientation(intent.getIntExtra("width", 0) > intent.getIntExtra("height", 0)
				? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		FrameLayout root = new FrameLayout(this);
		root.setBackgroundColor(Color.BLACK);
		videoView = new VideoView(this);
		root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		setContentView(root);
		videoView.setMediaController(new MediaController(this));
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				finish();
			}
		});
		videoView.setVideoPath(intent.getStringExtra("localpath"));
		videoView.start();
	}

	@Override
	protected void onPause() {
		// Pausing here keeps the video from playing while the screen is hidden.
		videoView.pause();
		super.onPause();
	}
}
