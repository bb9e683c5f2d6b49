/*
 * Sends form-encoded POSTs. On the callback path, send records a live flag in running, delivers
 * onStart and runs the request on the pool. The result comes back through deliver to the sender's
 * looper, where the flag is checked and the entry removed. Cancelling only clears flags, so a
 * request already under way still completes, but its reports are dropped.
 */
package com.rd.net;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.rd.http.HttpUtil;
import com.rd.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;

/**
 * The app's HTTP client. The request form that returns a String posts synchronously through
 * HttpUtil.post ("" on any failure). The forms taking a callback post asynchronously through one
 * shared client; an instance posts on a worker thread and reports to the HttpCallback (see there
 * for the thread). A status of 300 or more is a failure (HttpResponseException) with the reply
 * body as content.
 */
public class HttpClient2 {
	/**
	 * An unbounded cached pool: each concurrent request gets its own thread, and idle threads are
	 * reused.
	 */
	private static final ExecutorService pool = Executors.newCachedThreadPool();
	/**
	 * All static request methods go through this one instance, so its timeout and running map
	 * apply to all of them.
	 */
	private static final HttpClient2 shared = new HttpClient2();
	/**
	 * In milliseconds, used for both connect and read.
	 */
	private int timeout = 20 * 1000;
	/** Each running request's flag (false once cancelled) and the context it was made for, or null. */
	private final Map<AtomicBoolean, Context> running = new HashMap<AtomicBoolean, Context>();

	/**
	 * Built from the device's release and model; release 9 and model X give "Mozilla/5.0 (Linux;
	 * Android 9; X)".
	 */
	public static String getUserAgent() {
		return "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
	}

	/**
	 * Does not use the pool or the running map, so cancelAll has no effect on it.
	 */
	public static String request(String url, NameValuePair... params) {
		return HttpUtil.post(url, params);
	}

	public static void request(String url, HttpCallback callback, NameValuePair... params) {
		shared.send(url, new RequestParams(params), callback);
	}

	public static void request(String url, RequestParams params, HttpCallback callback) {
		shared.send(url, params, callback);
	}

	/** A request that cancelAll(context) drops. */
	public static void requestWithActivity(Context context, String url, HttpCallback callback, NameValuePair... params) {
		shared.send(context, url, new RequestParams(params), callback);
	}

	/** The requests made for context report nothing more. */
	public static void cancelAll(Context context) {
		shared.cancel(context);
	}

	/** No request still running reports anything more. */
	public static void cancelAll() {
		shared.cancel(null);
	}

	/**
	 * Only flips flags, and entries stay in the map until their final delivery removes them. A
	 * null context matches every entry, and any other context is compared by identity.
	 */
	private void cancel(Context context) {
		synchronized (running) {
			for (Map.Entry<AtomicBoolean, Context> e : running.entrySet()) {
				if (context == null || e.getValue() == context) {
					e.getKey().set(false);
				}
			}
		}
	}

	/**
	 * Applies only to requests this instance sends later; the static methods always use the shared
	 * instance.
	 */
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	/**
	 * Passes a null context. The static cancelAll methods act only on the shared instance, so they
	 * never reach the requests of another instance.
	 */
	public void send(String url, RequestParams params, HttpCallback callback) {
		send(null, url, params, callback);
	}

	private void send(Context context, final String url, final RequestParams params, HttpCallback callback) {
		// A null callback becomes the empty base class, so the delivery code needs no null checks.
		final HttpCallback cb = callback != null ? callback : new HttpCallback();
		// Read on the sender's thread before the hand-off, and null on a thread that has no
		// looper.
		final Looper looper = Looper.myLooper();
		// The map key is this flag object itself, so two requests for the same context are tracked
		// apart.
		final AtomicBoolean live = new AtomicBoolean(true);
		synchronized (running) {
			running.put(live, context);
		}
		// Copied so that a setTimeout during this request does not change it.
		final int time = timeout;
		// onStart is queued before the work is submitted, or run at once when there is no looper,
		// so it always comes before the result.
		deliver(looper, live, false, new Runnable() {
			public void run() {
				cb.onStart();
			}
		});
		pool.execute(new Runnable() {
			public void run() {
				int status = 0;
				String body = null;
				Throwable error = null;
				try {
					HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
					c.setConnectTimeout(time);
					c.setReadTimeout(time);
					c.setDoOutput(true);
					c.setRequestProperty("User-Agent", getUserAgent());
					c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					StringBuilder form = new StringBuilder();
					// The form body holds the pairs URL-encoded in UTF-8 and joined by &, so a=1
					// and b="x y" give a=1&b=x+y.
					for (NameValuePair p : params.getPairs()) {
						form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(p.getName(), "UTF-8"))
								.append('=').append(URLEncoder.encode(p.getValue(), "UTF-8"));
					}
					OutputStream out = c.getOutputStream();
					out.write(form.toString().getBytes("UTF-8"));
					out.close();
					status = c.getResponseCode();
					// Codes of 400 and up are read from the error stream. When getErrorStream
					// gives null, the body is an empty string.
					InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					if (in != null) {
						byte[] buf = new byte[4096];
						for (int n; (n = in.read(buf)) != -1;) {
							bytes.write(buf, 0, n);
						}
						in.close();
					}
					// A body is read for every status, so a failure still carries the reply text.
					body = bytes.toString("UTF-8");
					// So 200 succeeds, while 304 or 500 fail with the reply body as content.
					if (status >= 300) {
						error = new HttpResponseException(status, c.getResponseMessage());
					}
				} catch (IOException e) {
					// An I/O failure before the body is read leaves body null, which reaches
					// onFailure as its content.
					error = e;
				}
				final int s = status;
				final String b = body;
				final Throwable e = error;
				// This last delivery removes the request from the map even after a cancel, so
				// finished requests never stay in it.
				deliver(looper, live, true, new Runnable() {
					public void run() {
						if (e == null) {
							cb.handleSuccessMessage(s, b);
						} else {
							cb.handleFailureMessage(e, b);
						}
						// Runs after either outcome in the same runnable, so no other report on
						// that looper can come between them.
						cb.onFinish();
					}
				});
			}
		});
	}

	/**
	 * Runs report on the sender's looper when there was one, otherwise on the current thread. The
	 * flag is read at run time, so a cancel that lands before delivery suppresses the report.
	 */
	private void deliver(Looper looper, final AtomicBoolean live, final boolean last, final Runnable report) {
		Runnable r = new Runnable() {
			public void run() {
				// Removal comes before the live check so that a cancelled request is still cleaned
				// up.
				if (last) {
					synchronized (running) {
						running.remove(live);
					}
				}
				if (live.get()) {
					report.run();
				}
			}
		};
		if (looper == null) {
			r.run();
		} else {
			// Posts to one looper run in order, which keeps onStart ahead of the result.
			new Handler(looper).post(r);
		}
	}
}
