package com.rd.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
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
		out.putNextEntry(new ZipEntry("theme1/config.json"));
		out.write("{}".getBytes("UTF-8"));
		out.close();
		File dest = Files.createTempDirectory("unzip").toFile();
		assertTrue(ZipUtils.unzip(zip.getPath(), dest.getPath() + "/"));
		assertEquals("{}", new String(Files.readAllBytes(new File(dest, "theme1/config.json").toPath()), "UTF-8"));
	}

	@Test
	public void aPictureIsFetchedOnceThenServedFromTheCache() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		final AtomicInteger hits = new AtomicInteger();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws java.io.IOException {
				hits.incrementAndGet();
				boolean found = exchange.getRequestURI().getPath().equals("/vip.png");
				byte[] body = "png".getBytes("UTF-8");
				exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
				if (found) {
					exchange.getResponseBody().write(body);
				}
				exchange.close();
			}
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			String path = ZipUtils.download(base + "/vip.png");
			assertEquals("png", new String(Files.readAllBytes(new File(path).toPath()), "UTF-8"));
			assertEquals(path, ZipUtils.download(base + "/vip.png"));
			assertEquals(1, hits.get());
			assertNull(ZipUtils.download(base + "/missing.png"));
		} finally {
			server.stop(0);
		}
	}
}
