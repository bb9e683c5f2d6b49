/*
 * Fills the seek bar's snapshot tiles with frames of the video at videoPath. Each frame is decoded
 * through an AvatarLoader, whose cache key and bitmap come from the anonymous subclass below.
 * loadSnapshot passes a time to the loader, clearSnapshots cancels queued work, and release closes
 * the cache, so release belongs last.
 */
package com.rd.kx.thumbnail;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.rd.image.AvatarLoader;
import com.rd.thumbnail.VideoThumbSuperRangeSeekBar;

/** The snapshot strip of a video file: each tile shows the frame at its time, made off the main thread. */
public class ExtVideoThumbSuperRangeSeekBar extends VideoThumbSuperRangeSeekBar {

	private final AvatarLoader frames;

	public ExtVideoThumbSuperRangeSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		frames = new AvatarLoader(context, 120, 120) {
			@Override
			protected String keyOf(Object data) {
				// The key joins path and time, so the same time in two videos gives two keys; with
				// no videoPath the key is null.
				return videoPath == null ? null : videoPath + "@" + data;
			}

			@Override
			protected Bitmap processBitmap(Object data) {
				MediaMetadataRetriever retriever = new MediaMetadataRetriever();
				try {
					retriever.setDataSource(videoPath);
					// data is the boxed long from loadSnapshot, in milliseconds; getFrameAtTime
					// wants microseconds, so 2500 ms asks for 2 500 000 µs and gets the nearest
					// sync frame, then scaled to imageWidth x imageHeight.
					Bitmap frame = retriever.getFrameAtTime((Long) data * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
					return frame == null ? null : ThumbnailUtils.extractThumbnail(frame, imageWidth, imageHeight);
				} finally {
					try {
						// In finally so the retriever is released whether setDataSource or
						// getFrameAtTime throws.
						retriever.release();
					} catch (Exception e) {
						// nothing held to give back
					}
				}
			}
		};
	}

	@Override
	public void loadSnapshot(long timeMs, ImageView snapshot) {
		frames.loadImage(timeMs, snapshot);
	}

	@Override
	public void clearSnapshots() {
		frames.cancelPending();
	}

	public void release() {
		frames.closeCache();
	}
}
