/*
 * Makes the loader's bitmaps from three kinds of data. An http(s) string is downloaded once into
 * the cache file named by its URL, then decoded. Any other string is decoded as a local path. An
 * IVideoItemInfo gets a frame of its file, kept on disk under a hash of its key. Every decode is
 * sampled down toward imageWidth by imageHeight.
 */
package com.rd.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.rd.model.IVideoItemInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads images from http(s) URLs (downloaded once into the cache folder), from files, and the
 * first frame of a video item's local file, scaled down to about the size given.
 */
public class ImageLoader extends AvatarLoader {

	public ImageLoader(Context context, int width, int height) {
		super(context, width, height);
	}

	@Override
	protected String keyOf(Object data) {
		if (data instanceof IVideoItemInfo) {
			String path = ((IVideoItemInfo) data).getUrlOrPath();
			// The prefix keeps a video's frame from sharing a cache entry with the same path
			// loaded as a picture.
			return TextUtils.isEmpty(path) ? null : "video:" + path;
		}
		return data instanceof String && !TextUtils.isEmpty((String) data) ? (String) data : null;
	}

	@Override
	protected Bitmap processBitmap(Object data) {
		if (data instanceof IVideoItemInfo) {
			return videoFrame(keyOf(data), ((IVideoItemInfo) data).getUrlOrPath());
		}
		// Apart from video items, only a non-empty String reaches here, since keyOf gives other
		// data no key and so no task.
		String s = (String) data;
		if (!isHttp(s)) {
			return decodeFile(s);
		}
		File f = cacheFile(s);
		// An existing cache file is used as it is; otherwise it is downloaded first.
		return f.exists() || download(s, f) ? decodeFile(f.getPath()) : null;
	}

	/** A frame of the video at path, made once and then kept in the cache folder in the cache's format. */
	protected Bitmap videoFrame(String key, String path) {
		File f = cacheFile(key);
		Bitmap b = f.exists() ? decodeFile(f.getPath()) : null;
		if (b == null) {
			b = ThumbnailUtils.extractThumbnail(ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND),
					imageWidth, imageHeight);
			ImageOptions o = options;
			// The frame is written only when a cache supplies the format; a failed write deletes
			// the partial file.
			if (b != null && o != null) {
				try {
					OutputStream out = new FileOutputStream(f);
					b.compress(o.compressFormat, 90, out);
					out.close();
				} catch (Exception e) {
					f.delete();
				}
			}
		}
		return b;
	}

	/** Fetches url into f (through a temporary file, so f is whole or absent). */
	private boolean download(String url, File f) {
		File tmp = new File(f.getPath() + ".tmp");
		HttpURLConnection c = null;
		try {
			c = (HttpURLConnection) new URL(url).openConnection();
			c.setConnectTimeout(15000);
			c.setReadTimeout(15000);
			// Any status but 200 fails, leaving no file.
			if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return false;
			}
			f.getParentFile().mkdirs();
			InputStream in = c.getInputStream();
			OutputStream out = new FileOutputStream(tmp);
			try {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;) {
					out.write(buf, 0, n);
				}
			} finally {
				out.close();
				in.close();
			}
			// The rename makes f appear only once the copy is whole.
			return tmp.renameTo(f);
		} catch (Exception e) {
			tmp.delete();
			return false;
		} finally {
			if (c != null) {
				c.disconnect();
			}
		}
	}

	/** Decodes the file at the largest power-of-two reduction still at least the size asked for. */
	protected Bitmap decodeFile(String path) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, o);
		if (o.outWidth <= 0 || o.outHeight <= 0) {
			return null;
		}
		o.inSampleSize = 1;
		// Example: a 1600 by 1200 file asked for at 200 by 200 goes 1, 2, 4 and stops there, since
		// at 8 the height would be 150. It decodes at 400 by 300.
		while (o.outWidth / (o.inSampleSize * 2) >= imageWidth && o.outHeight / (o.inSampleSize * 2) >= imageHeight) {
			o.inSampleSize *= 2;
		}
		o.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, o);
	}
}
