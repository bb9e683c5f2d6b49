/*
 * Loads images for ImageViews on a two-thread daemon pool. loadImage cancels the view's earlier
 * task and serves the memory cache at once when it can; otherwise it shows the placeholder and
 * queues a Task. The task waits out any pause, calls processBitmap, stores the result in the cache
 * and posts it to the main thread. There it is shown only if it is still the view's latest task.
 * The tasks map is touched only on the main thread. The pause flag is shared with the workers
 * under pauseLock, and the exit flag is volatile.
 */
package com.rd.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.rd.upload.UploadUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Loads images into ImageViews off the main thread: a placeholder shows at once, the image
 * (from the memory cache or made by processBitmap) replaces it when ready, unless the view has
 * been given other data meanwhile. Work can be paused (while a list scrolls) and made to quit
 * early (while the screen is away). Call the methods on the main thread.
 */
public abstract class AvatarLoader {
	private static final int FADE_MS = 200;
	/**
	 * Daemon threads don't keep the process alive.
	 */
	private static final ThreadFactory DAEMON = new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "image-loader");
			t.setDaemon(true);
			return t;
		}
	};

	protected final Context context;
	protected final int imageWidth;
	protected final int imageHeight;
	protected ImageOptions options;
	private Drawable loadingImage;
	private boolean fadeIn = true;
	private boolean memoryCache = true;
	private volatile boolean exitTasksEarly;
	private boolean paused;
	private final Object pauseLock = new Object();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Weak keys let the entry of a view that is gone drop out; each value is the view's one
	 * current task.
	 */
	private final Map<ImageView, Task> tasks = new WeakHashMap<ImageView, Task>();
	/**
	 * At most two threads with an unbounded queue. allowCoreThreadTimeOut lets both threads end
	 * after 10 idle seconds.
	 */
	private final ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 2, 10, TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>(), DAEMON);

	protected AvatarLoader(Context context, int width, int height) {
		// The application context is kept, so a loader doesn't hold on to an activity.
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.imageWidth = width;
		this.imageHeight = height;
		executor.allowCoreThreadTimeOut(true);
	}

	/** Makes the image for data, about imageWidth x imageHeight; null when it can't. Runs off the main thread. */
	protected abstract Bitmap processBitmap(Object data);

	/** The cache key of data; null for data there is nothing to load for. */
	protected abstract String keyOf(Object data);

	public void loadImage(Object data, ImageView view) {
		if (view == null) {
			return;
		}
		Task old = tasks.remove(view);
		if (old != null) {
			// cancel(false) stops a task that hasn't started. One already running is not
			// interrupted, but it is no longer in tasks, so its result is never shown.
			old.future.cancel(false);
		}
		String key = keyOf(data);
		// With no cache added, nothing is looked up and every load goes to the pool.
		Bitmap cached = key == null || options == null ? null : options.get(key);
		if (cached != null) {
			// A cache hit is set directly, with no fade.
			view.setImageBitmap(cached);
			return;
		}
		view.setImageDrawable(loadingImage);
		// A null key leaves the placeholder and starts no work.
		if (key != null) {
			Task task = new Task(data, key, view);
			// The FutureTask wraps the Task so it can be cancelled; the Task reads its own future
			// to see that it was.
			task.future = new FutureTask<Object>(task, null);
			tasks.put(view, task);
			executor.execute(task.future);
		}
	}

	/** Sets up the cache; without it images are not kept. */
	public void addImageCache(Context context, ImageOptions.Builder builder) {
		if (options != null) {
			// The earlier cache is closed, which also takes it out of the set emptied on low
			// memory.
			options.close();
		}
		options = new ImageOptions(builder, memoryCache);
	}

	/** Whether images are kept in memory; set before the cache is added. */
	public void setMemoryCache(boolean enabled) {
		memoryCache = enabled;
	}

	public void setLoadingImage(int resId) {
		loadingImage = context.getResources().getDrawable(resId);
	}

	public void setLoadingImage(Bitmap bitmap) {
		loadingImage = bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
	}

	public void setImageFadeIn(boolean fadeIn) {
		this.fadeIn = fadeIn;
	}

	/** While set, loads that have not finished give up and set nothing. */
	public void setExitTasksEarly(boolean exitEarly) {
		exitTasksEarly = exitEarly;
		// Waking paused tasks lets them see the exit flag and return.
		setPauseWork(false);
	}

	/** While set, the loads wait (as while a list flings). */
	public void setPauseWork(boolean pause) {
		synchronized (pauseLock) {
			paused = pause;
			if (!pause) {
				// Wakes every task waiting in run.
				pauseLock.notifyAll();
			}
		}
	}

	/** Drops the loads not yet finished. */
	public void cancelPending() {
		for (Task t : new ArrayList<Task>(tasks.values())) {
			t.future.cancel(false);
		}
		// Cleared so that cancelled tasks fail the check made before show.
		tasks.clear();
	}

	/** Files are written whole as they arrive, so nothing waits to be written. */
	public void flushCache() {
	}

	/** Drops the loads and the memory cache; the disk files stay. */
	public void closeCache() {
		cancelPending();
		setPauseWork(false);
		if (options != null) {
			options.close();
			options = null;
		}
	}

	/** Where url's image lies on this device: the cached download, or the file itself; null if neither is there. */
	public String getCachePath(String url) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		File f = isHttp(url) ? cacheFile(url) : new File(url);
		return f.exists() ? f.getPath() : null;
	}

	static boolean isHttp(String s) {
		return s.startsWith("http://") || s.startsWith("https://");
	}

	File cacheFile(String url) {
		ImageOptions o = options;
		// Without a cache the file still goes in the app's cache folder, named the same way as
		// ImageOptions.fileFor.
		return o != null ? o.fileFor(url) : new File(context.getCacheDir(), UploadUtil.md5Hex(url) + ".0");
	}

	private void show(ImageView view, Bitmap bitmap) {
		if (fadeIn) {
			// Fades over FADE_MS from the placeholder to the image, or from transparent when there
			// is no placeholder.
			TransitionDrawable td = new TransitionDrawable(new Drawable[] {
					loadingImage != null ? loadingImage : new ColorDrawable(Color.TRANSPARENT),
					new BitmapDrawable(context.getResources(), bitmap) });
			view.setImageDrawable(td);
			td.startTransition(FADE_MS);
		} else {
			view.setImageBitmap(bitmap);
		}
	}

	private class Task implements Runnable {
		final Object data;
		final String key;
		final ImageView view;
		FutureTask<Object> future;

		Task(Object data, String key, ImageView view) {
			this.data = data;
			this.key = key;
			this.view = view;
		}

		@Override
		public void run() {
			synchronized (pauseLock) {
				// Both flags are read under the lock that setPauseWork notifies on, so a wake-up
				// is not missed.
				while (paused && !exitTasksEarly) {
					try {
						pauseLock.wait();
					} catch (InterruptedException e) {
						return;
					}
				}
			}
			// Checked again after the wait, since a cancel or an exit may have come during the
			// pause.
			if (exitTasksEarly || future.isCancelled()) {
				return;
			}
			Bitmap bitmap;
			try {
				bitmap = processBitmap(data);
			} catch (Throwable e) {
				bitmap = null;
			}
			// Read once, since closeCache may set the field to null from the main thread.
			final ImageOptions o = options;
			if (o != null) {
				// put does not store a null bitmap.
				o.put(key, bitmap);
			}
			final Bitmap result = bitmap;
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					// Only the view's latest task may show its image. If the view was given other
					// data, or its task was cancelled, nothing is set.
					if (tasks.get(view) == Task.this) {
						tasks.remove(view);
						if (result != null && !exitTasksEarly) {
							show(view, result);
						}
					}
				}
			});
		}
	}
}
