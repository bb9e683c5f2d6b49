/*
 * Holds one loader's caches. The memory part is an LruCache sized in kilobytes, or nothing when
 * memory caching is off. The disk part is a folder made at construction, with files named by the
 * MD5 of the key plus ".0". Every live instance sits in a weak set, so clearMemoryCache reaches
 * all of them, and closed or dropped ones leave it.
 */
package com.rd.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.rd.upload.UploadUtil;

import java.io.File;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The cache of one image loader: a memory cache taking a share of the heap, and a disk folder
 * holding downloaded files under their URL's MD5.
 */
public class ImageOptions {
	/**
	 * Weak keys let an instance no one holds drop out; the set is guarded by locking on itself.
	 */
	private static final Set<ImageOptions> ALL = Collections.newSetFromMap(new WeakHashMap<ImageOptions, Boolean>());

	private final LruCache<String, Bitmap> memory;
	final File diskDir;
	final Bitmap.CompressFormat compressFormat;

	ImageOptions(Builder builder, boolean useMemory) {
		diskDir = builder.diskDir;
		compressFormat = builder.compressFormat;
		diskDir.mkdirs();
		// Example: a share of 0.1 with a 64 MB heap gives 6553 KB.
		int kb = (int) (builder.memPercent * Runtime.getRuntime().maxMemory() / 1024);
		memory = !useMemory ? null : new LruCache<String, Bitmap>(Math.max(1, kb)) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				// Sizes are in KB, at least 1, to match the capacity's unit.
				return Math.max(1, value.getByteCount() / 1024);
			}
		};
		synchronized (ALL) {
			ALL.add(this);
		}
	}

	/** Empties the memory caches of all loaders (on low memory). */
	public static void clearMemoryCache() {
		synchronized (ALL) {
			for (ImageOptions o : ALL) {
				o.clear();
			}
		}
	}

	Bitmap get(String key) {
		return memory == null ? null : memory.get(key);
	}

	void put(String key, Bitmap bitmap) {
		if (memory != null && bitmap != null) {
			memory.put(key, bitmap);
		}
	}

	File fileFor(String url) {
		return new File(diskDir, UploadUtil.md5Hex(url) + ".0");
	}

	void clear() {
		if (memory != null) {
			memory.evictAll();
		}
	}

	void close() {
		clear();
		synchronized (ALL) {
			ALL.remove(this);
		}
	}

	/** Names the disk folder (under the app's cache folder unless absolute), the memory share and the format. */
	public static class Builder {
		final File diskDir;
		float memPercent = 0.1f;
		/** The format thumbnails made here are kept in. */
		public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

		public Builder(Context context, String dir) {
			File f = new File(dir);
			if (!f.isAbsolute()) {
				File base = context.getExternalCacheDir();
				// Falls back to the internal cache folder when external storage isn't available.
				f = new File(base != null ? base : context.getCacheDir(), dir);
			}
			diskDir = f;
		}

		/** Share of the heap for the memory cache, 0.01 to 0.8. */
		public Builder setMemCacheSizePercent(float percent) {
			// Example: 0.9 becomes 0.8, and 0 becomes 0.01.
			memPercent = Math.min(0.8f, Math.max(0.01f, percent));
			return this;
		}

	}
}
