/*
 * Checks ZipUtils.unzip, which restores entries under their folders, and ZipUtils.download.
 * download fetches a URL from a local HttpServer once, then returns the same local path without
 * another request, and returns null for a path the server does not serve.
 */
package com.rd.util;

import static com.rd.net.HttpClient2Test.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ZipUtilsTest {
	@Test
	public void anArchiveIsUnpackedWithItsFolders() throws Exception {
		File zip = File.createTempFile("theme", ".zip");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		// The entry sits in a folder that has no entry of its own, so unzip must create theme1
		// before writing config.json.
		out.putNextEntry(new ZipEntry("theme1/config.json"));
		out.write("{}".getBytes("UTF-8"));
		out.close();
		File dest = Files.createTempDirectory("unzip").toFile();
		// The destination is given with a trailing slash.
		assertTrue(ZipUtils.unzip(zip.getPath(), dest.getPath() + "/"));
		assertEquals("{}", new String(Files.readAllBytes(new File(dest, "theme1/config.json").toPath()), "UTF-8"));
	}

	@Test
	public void aPictureIsFetchedOnceThenServedFromTheCache() throws Exception {
		// External storage is mounted so download has a place to keep the file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		final AtomicInteger hits = new AtomicInteger();
		HttpServer server = serve("/vip.png", "png".getBytes("UTF-8"), hits);
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			String path = ZipUtils.download(base + "/vip.png");
			assertEquals("png", new String(Files.readAllBytes(new File(path).toPath()), "UTF-8"));
			// The same URL must give the same path, and the hit counter staying at 1 shows the
			// second call never reached the server.
			assertEquals(path, ZipUtils.download(base + "/vip.png"));
			assertEquals(1, hits.get());
			// serve was only set up for /vip.png, so this request cannot succeed and download must
			// return null.
			assertNull(ZipUtils.download(base + "/missing.png"));
		} finally {
			server.stop(0);
		}
	}
}
