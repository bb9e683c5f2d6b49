/*
 * Stands in for the app's own servers (api.example, media-api.example, upload.example,
 * video.example, updates.example ... see stubs/hosts): one HTTP server (port 80) and one HTTPS
 * server (port 443) on the loopback address, answering the endpoints the app calls from the
 * state in Data. A path is routed by what follows its last "openapi/" (so "/app/openapi/user/x",
 * "/openapi/user/x" and "/kuaixiu/openapi/user/x" meet), other paths whole or as stored files.
 * The HTTPS certificate is made once with the JDK's keytool and trusted in this JVM by start();
 * another JVM trusts it with -Djavax.net.ssl.trustStore=<keystore()> and password "stubserver".
 */
package com.rd.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class StubServer {
	static final String[] HOSTS = { "api.example", "media-api.example", "api.videoapp.example", "api.clipapp.example",
			"api.sample.example", "video.example", "upload.example", "download.example", "updates.example",
			"videoshare.example", "social.example", "app.qlogo.cn" };
	private static final char[] PASSWORD = "stubserver".toCharArray();
	private static HttpServer http;
	private static HttpsServer https;
	private static ExecutorService pool;
	private static Data data;
	private static final Map<String, Function<Req, Object>> routes = new HashMap<>();

	private StubServer() {
	}

	/** A request: query, form and multipart fields in p, uploaded files by field name. */
	static final class Req {
		String path, host;
		final Map<String, String> p = new LinkedHashMap<>();
		final Map<String, List<byte[]>> files = new LinkedHashMap<>();
		String range;

		String s(String k) {
			String v = p.get(k);
			return v == null ? "" : v.trim();
		}

		int i(String k, int def) {
			try {
				return Integer.parseInt(s(k));
			} catch (NumberFormatException e) {
				return def;
			}
		}

		/** The first uploaded file, whatever its field name. */
		byte[] file() {
			for (List<byte[]> l : files.values()) {
				return l.get(0);
			}
			return null;
		}

		/** http://host of this request, for URLs that lead back here. */
		String base() {
			return "http://" + (host == null || host.isEmpty() ? "api.example" : host.replaceAll(":\\d+$", ""));
		}
	}

	public static void start() throws IOException {
		start(80, 443);
	}

	/** Starts both servers on the loopback address with fresh state; does nothing if running. */
	public static synchronized void start(int httpPort, int httpsPort) throws IOException {
		if (http != null) {
			return;
		}
		data = new Data();
		routes.clear();
		Accounts.register(routes, data);
		Videos.register(routes, data);
		SSLContext tls = tls();
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stubserver");
			t.setDaemon(true);
			return t;
		});
		InetAddress lo = InetAddress.getLoopbackAddress();
		HttpServer h = HttpServer.create(new InetSocketAddress(lo, httpPort), 64);
		HttpsServer s;
		try {
			s = HttpsServer.create(new InetSocketAddress(lo, httpsPort), 64);
		} catch (IOException e) {
			h.stop(0);
			throw e;
		}
		s.setHttpsConfigurator(new HttpsConfigurator(tls));
		for (HttpServer x : new HttpServer[] { h, s }) {
			x.createContext("/", StubServer::handle);
			x.setExecutor(pool);
			x.start();
		}
		http = h;
		https = s;
		SSLContext.setDefault(tls);
		HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
		System.setProperty("javax.net.ssl.trustStore", keystore().getPath());
		System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
		System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
	}

	public static synchronized void stop() {
		if (http != null) {
			http.stop(0);
			https.stop(0);
			pool.shutdownNow();
			http = null;
			https = null;
		}
	}

	/** The running server's state (e.g. the verification codes it "sent"). */
	public static Data data() {
		return data;
	}

	/** Usage: StubServer [httpPort [httpsPort]]; -Dstubserver.apk=FILE -Dstubserver.version=X.Y.Z publish an update. */
	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 80, args.length > 1 ? Integer.parseInt(args[1]) : 443);
		String apk = System.getProperty("stubserver.apk");
		if (apk != null) {
			data.publish("/download/com.rd.kx.apk", Files.readAllBytes(Paths.get(apk)));
			data.version = System.getProperty("stubserver.version", "");
		}
		System.out.println("stub server on " + http.getAddress() + " and " + https.getAddress() + ", trust store "
				+ keystore());
		Thread.currentThread().join();
	}

	/** The PKCS12 key store holding the server's self-signed certificate. */
	public static File keystore() {
		return new File(System.getProperty("stubserver.keystore", System.getProperty("java.io.tmpdir")
				+ "/stubserver-" + Integer.toHexString(Arrays.hashCode(HOSTS)) + ".p12"));
	}

	private static SSLContext tls() throws IOException {
		File ks = keystore();
		try {
			if (!ks.exists()) {
				File tmp = new File(ks.getPath() + "." + System.nanoTime());
				StringBuilder san = new StringBuilder("SAN=");
				for (String h : HOSTS) {
					san.append(san.length() > 4 ? "," : "").append("dns:").append(h);
				}
				Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
						"-genkeypair", "-keystore", tmp.getPath(), "-storetype", "PKCS12", "-storepass",
						new String(PASSWORD), "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity",
						"3650", "-dname", "CN=" + HOSTS[0], "-ext", san.toString()).redirectErrorStream(true).start();
				readAll(p.getInputStream());
				if (p.waitFor() != 0) {
					throw new IOException("keytool failed");
				}
				Files.move(tmp.toPath(), ks.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			KeyStore k = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(ks)) {
				k.load(in, PASSWORD);
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(k, PASSWORD);
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init(k);
			SSLContext c = SSLContext.getInstance("TLS");
			c.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
			return c;
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		for (int n; (n = in.read(b)) > 0;) {
			o.write(b, 0, n);
		}
		return o.toByteArray();
	}

	private static void handle(HttpExchange ex) throws IOException {
		try {
			Req r = parse(ex);
			int i = r.path.lastIndexOf("openapi/");
			String key = i < 0 ? r.path : r.path.substring(i + 8);
			Function<Req, Object> f = routes.get(key);
			Object out;
			synchronized (data) {
				out = f != null ? f.apply(r) : data.files.get(r.path);
			}
			reply(ex, r, out);
		} catch (RuntimeException e) {
			e.printStackTrace();
			byte[] b = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(500, b.length);
			ex.getResponseBody().write(b);
		} finally {
			ex.close();
		}
	}

	private static Req parse(HttpExchange ex) throws IOException {
		Req r = new Req();
		r.path = ex.getRequestURI().getPath();
		r.host = ex.getRequestHeaders().getFirst("Host");
		r.range = ex.getRequestHeaders().getFirst("Range");
		form(ex.getRequestURI().getRawQuery(), r);
		byte[] body = readAll(ex.getRequestBody());
		String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
		if (type.startsWith("multipart/") && m.find()) {
			multipart(body, m.group(1), r);
		} else {
			form(new String(body, StandardCharsets.UTF_8), r);
		}
		return r;
	}

	private static void form(String s, Req r) throws IOException {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String kv : s.split("&")) {
			int e = kv.indexOf('=');
			if (e > 0) {
				r.p.put(URLDecoder.decode(kv.substring(0, e), "UTF-8").trim(),
						URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
			}
		}
	}

	private static void multipart(byte[] b, String boundary, Req r) {
		byte[] d = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		for (int i = indexOf(b, d, 0); i >= 0;) {
			int s = i + d.length + 2;
			int head = indexOf(b, crlf2, s);
			int next = head < 0 ? -1 : indexOf(b, d, head + 4);
			if (next < 0) {
				break;
			}
			String h = new String(b, s, head - s, StandardCharsets.UTF_8);
			byte[] content = Arrays.copyOfRange(b, head + 4, Math.max(head + 4, next - 2));
			String name = attr(h, "name"), file = attr(h, "filename");
			if (file != null) {
				r.files.computeIfAbsent(name, k -> new ArrayList<>()).add(content);
			} else if (name != null) {
				r.p.put(name, new String(content, StandardCharsets.UTF_8));
			}
			i = next;
		}
	}

	private static String attr(String head, String a) {
		Matcher m = Pattern.compile("[; ]" + a + "=\"([^\"]*)\"").matcher(head);
		return m.find() ? m.group(1) : null;
	}

	private static int indexOf(byte[] b, byte[] d, int from) {
		outer: for (int i = Math.max(0, from); i <= b.length - d.length; i++) {
			for (int j = 0; j < d.length; j++) {
				if (b[i + j] != d[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	private static void reply(HttpExchange ex, Req r, Object out) throws IOException {
		int status = 200;
		byte[] b;
		String type;
		if (out == null) {
			status = 404;
			b = ("no such path: " + r.path).getBytes(StandardCharsets.UTF_8);
			type = "text/plain; charset=utf-8";
		} else if (out instanceof byte[]) {
			b = (byte[]) out;
			type = "application/octet-stream";
			Matcher m = Pattern.compile("bytes=(\\d+)-").matcher(String.valueOf(r.range));
			if (m.find() && Long.parseLong(m.group(1)) < b.length) {
				int from = Integer.parseInt(m.group(1));
				ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (b.length - 1) + "/" + b.length);
				b = Arrays.copyOfRange(b, from, b.length);
				status = 206;
			}
		} else if (out instanceof String) {
			b = ((String) out).getBytes(StandardCharsets.UTF_8);
			type = "text/html; charset=utf-8";
		} else {
			b = Json.write(out).getBytes(StandardCharsets.UTF_8);
			type = "application/json; charset=utf-8";
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
		try (OutputStream o = ex.getResponseBody()) {
			o.write(b);
		}
	}
}
