/*
 * Adds gallery media to the loader. A GalleryVideo gets a cached frame of its file, any other
 * GalleryMedia is decoded from its path, and other data goes on to ImageLoader.
 */
package com.rd.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.rd.gallery.GalleryMedia;
import com.rd.gallery.GalleryVideo;

/** Also loads the thumbnails of gallery pictures and videos. */
public class ThumbnailLoader extends ImageLoader {

	public ThumbnailLoader(Context context, int width, int height) {
		super(context, width, height);
	}

	@Override
	protected String keyOf(Object data) {
		return data instanceof GalleryMedia ? "media:" + ((GalleryMedia) data).getKey() : super.keyOf(data);
	}

	@Override
	protected Bitmap processBitmap(Object data) {
		if (data instanceof GalleryVideo) {
			// Checked before GalleryMedia, so videos get a frame rather than a file decode.
			return videoFrame(keyOf(data), ((GalleryVideo) data).getPath());
		}
		return data instanceof GalleryMedia ? decodeFile(((GalleryMedia) data).getPath()) : super.processBitmap(data);
	}

	/** Holds the loads back while the list of media is being rebuilt. */
	public void setUpdating(boolean updating) {
		setPauseWork(updating);
	}
}
