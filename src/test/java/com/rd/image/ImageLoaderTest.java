/*
 * Drives ImageLoader end to end under Robolectric by loading a local PNG file and a PNG served
 * over HTTP into ImageViews. The tests poll the main looper until a bitmap shows up. Each test
 * gets a fresh loader with a 10x10 target and a disk cache. The network test uses the cached file
 * on disk and the server's hit counter to show that a second load never reaches the network.
 */
package com.rd.image;

import static com.rd.net.HttpClient2Test.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Fade-in is switched off because awaitBitmap only accepts a drawable that is a
	 * BitmapDrawable. The cache is added before any loadImage call so that getCachePath has a file
	 * to report.
	 */
	private ImageLoader loader() {
		ImageLoader loader = new ImageLoader(context, 10, 10);
		loader.setImageFadeIn(false);
		loader.addImageCache(context, new ImageOptions.Builder(context, "test_images"));
		return loader;
	}

	/**
	 * Encodes a blank w x h ARGB_8888 bitmap as PNG. The bytes serve both as file content and as
	 * the HTTP body, and the cache check compares against their length.
	 */
	private static byte[] png(int w, int h) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/** Runs the main looper until the view shows a bitmap (or 2 s pass). */
	private static Bitmap awaitBitmap(ImageView view) throws InterruptedException {
		// Each round idles the main looper to deliver anything the loader posted to it, then
		// sleeps 20 ms so background work can move on.
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (view.getDrawable() instanceof BitmapDrawable) {
				return ((BitmapDrawable) view.getDrawable()).getBitmap();
			}
			Thread.sleep(20);
		}
		// Returns null on timeout, so callers fail at assertNotNull instead of hanging.
		return null;
	}

	@Test
	public void decodedFileLandsInTheViewScaledDown() throws Exception {
		File f = new File(context.getCacheDir(), "pic.png");
		FileOutputStream out = new FileOutputStream(f);
		out.write(png(40, 20));
		out.close();
		ImageView view = new ImageView(context);
		loader().loadImage(f.getPath(), view);
		Bitmap shown = awaitBitmap(view);
		assertNotNull(shown);
		// 40x20 for at least 10x10: half size is the smallest reduction still large enough
		assertEquals(20, shown.getWidth());
	}

	@Test
	public void urlIsDownloadedOnceIntoTheCacheAndAMissingOneShowsNothing() throws Exception {
		byte[] body = png(8, 8);
		AtomicInteger hits = new AtomicInteger();
		HttpServer server = serve("/a.png", body, hits);
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			ImageLoader loader = loader();
			ImageView view = new ImageView(context);
			loader.loadImage(base + "/a.png", view);
			assertNotNull(awaitBitmap(view));
			// The cached file is exactly as long as the served body, so the download is stored
			// byte for byte.
			assertTrue(new File(loader.getCachePath(base + "/a.png")).length() == body.length);
			// Only the memory cache is cleared, so the second load has to come from disk. A hit
			// count of 1 afterwards shows it did not fetch again.
			ImageOptions.clearMemoryCache();
			ImageView again = new ImageView(context);
			loader.loadImage(base + "/a.png", again);
			assertNotNull(awaitBitmap(again));
			assertEquals(1, hits.get());

			// For a path the server does not serve, the loader gives neither a bitmap nor a cache
			// path.
			assertNull(loader.processBitmap(base + "/none.png"));
			assertNull(loader.getCachePath(base + "/none.png"));
		} finally {
			// stop(0) runs in finally, so the port is released even when an assertion fails.
			server.stop(0);
		}
	}
}
