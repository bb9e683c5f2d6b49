/*
 * Runs HttpClient2, HttpUtil, SliceUploader and DownloadTask against a JDK HttpServer on a free
 * loopback port. A new server is started before each test and stopped after it. Asynchronous
 * callbacks are recorded as text in events by recorder, and log also notes whether any callback
 * ran off the main looper. awaitFinish waits through waitFor until "finish" is recorded, so event
 * order is checked only once a request is over. Synchronous calls and uploads are checked on the
 * reply text, which /echo makes equal to what was sent.
 */
package com.rd.net;

import static com.rd.login.UserLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import com.rd.http.HttpUtil;
import com.rd.http.JsonResponseHandler;
import com.rd.net.download.DownloadListener;
import com.rd.net.download.DownloadTask;
import com.rd.upload.SliceUploader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpResponseException;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The network layer against a loopback server: /echo returns the request body, /json a reply
 * with leading junk, /fail a 500 with a body, /file some bytes. Port 1 is taken as unreachable.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpClient2Test {
    private HttpServer server;
    private String base;
    /**
     * Callback events in arrival order; tests clear it between requests.
     */
    private final List<String> events = new ArrayList<String>();
    /**
     * Set once any callback runs off the main looper, and never reset within a test.
     */
    private boolean offMain;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into base after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange ex) throws java.io.IOException {
                byte[] in = read(ex.getRequestBody());
                String path = ex.getRequestURI().getPath();
                // /json puts "ok" before the object so the handler must skip it; /echo and any
                // path not named here return the request body.
                byte[] out = path.equals("/json") ? "ok{\"code\":0,\"data\":{\"x\":1}}".getBytes()
                        : path.equals("/fail") ? "boom".getBytes() : path.equals("/file") ? "movie-bytes".getBytes() : in;
                // The length given here must match the body written next, as the exchange sends a
                // fixed-length reply.
                ex.sendResponseHeaders(path.equals("/fail") ? 500 : 200, out.length);
                ex.getResponseBody().write(out);
                ex.close();
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** A loopback server answering body at path and 404 elsewhere, counting the requests in hits. */
    public static HttpServer serve(String path, byte[] body, AtomicInteger hits) throws java.io.IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Handles every path; hits counts all requests, misses included.
        server.createContext("/", ex -> {
            hits.incrementAndGet();
            boolean found = ex.getRequestURI().getPath().equals(path);
            // -1 tells the server no body follows, as a 404 writes none.
            ex.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            if (found) {
                ex.getResponseBody().write(body);
            }
            ex.close();
        });
        server.start();
        return server;
    }

    private static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads to end of stream in 4 KB pieces.
        for (int n; (n = in.read(buf)) != -1;) b.write(buf, 0, n);
        return b.toByteArray();
    }

    private void log(String event) {
        // Or-assigned, so a single off-main callback keeps it true.
        offMain |= Looper.myLooper() != Looper.getMainLooper();
        events.add(event);
    }

    private void awaitFinish() throws Exception {
        waitFor(() -> events.contains("finish"));
    }

    private HttpCallback recorder() {
        return new HttpCallback() {
            public void onStart() { log("start"); }
            public void onSuccess(String content) { log("success " + content); }
            public void onFailure(Throwable e, String content) {
                // A failure is logged with the HTTP status when the error carries one, otherwise
                // with the exception's class name, followed by the content.
                log("failure " + (e instanceof HttpResponseException ? ((HttpResponseException) e).getStatusCode() : e.getClass().getSimpleName()) + " " + content);
            }
            public void onFinish() { log("finish"); }
        };
    }

    @Test
    public void asyncRequestPostsFormAndReportsInOrderOnMainThread() throws Exception {
        HttpClient2.request(base + "/echo", recorder(), new BasicNameValuePair("guid", "g 1"), new BasicNameValuePair("fid", "7"));
        awaitFinish();
        // The space in "g 1" is form-encoded as "+", and the fields keep their order.
        assertEquals(Arrays.asList("start", "success guid=g+1&fid=7", "finish"), events);
        assertFalse(offMain);
    }

    @Test
    public void errorStatusAndUnreachableHostReachOnFailure() throws Exception {
        HttpClient2.request(base + "/fail", recorder());
        awaitFinish();
        // A 500 reaches onFailure as an HttpResponseException, with the body as content.
        assertEquals(Arrays.asList("start", "failure 500 boom", "finish"), events);

        events.clear();
        HttpClient2.request("http://127.0.0.1:1/", recorder());
        awaitFinish();
        // A refused connection gives a ConnectException and null content.
        assertEquals(Arrays.asList("start", "failure ConnectException null", "finish"), events);
    }

    @Test
    public void jsonHandlerReadsTheObjectAfterLeadingJunkAndFailsOnOtherText() throws Exception {
        final JSONObject[] got = new JSONObject[1];
        HttpClient2.request(base + "/json", new JsonResponseHandler() {
            public void onSuccess(int status, JSONObject json) { got[0] = json; }
            public void onFinish() { log("finish"); }
        });
        awaitFinish();
        // The leading "ok" is skipped and the object after it is parsed.
        assertEquals(1, got[0].getJSONObject("data").getInt("x"));

        events.clear();
        HttpClient2.request(base + "/echo", new JsonResponseHandler() {
            public void onFailure(Throwable e, String content) { log("failure " + (e instanceof JSONException) + " " + content); }
            public void onFinish() { log("finish"); }
        }, new BasicNameValuePair("a", "b"));
        awaitFinish();
        // /echo answers "a=b", which is not JSON, so onFailure gets a JSONException and the raw
        // text; no "start" appears because this handler does not log it.
        assertEquals(Arrays.asList("failure true a=b", "finish"), events);
    }

    @Test
    public void cancelAllDropsTheReportsOfTheContextsOrAllRequests() throws Exception {
        // A bare wrapper with no base context is enough to tag requests by context.
        Context activity = new ContextWrapper(null);
        HttpClient2.requestWithActivity(activity, base + "/echo", recorder(), new BasicNameValuePair("a", "1"));
        // Cancelling this context drops every report of the first request.
        HttpClient2.cancelAll(activity);
        HttpClient2.request(base + "/echo", recorder(), new BasicNameValuePair("b", "2"));
        awaitFinish();
        // This request has no context; cancelAll with no argument drops it too.
        HttpClient2.request(base + "/echo", recorder());
        HttpClient2.cancelAll();
        // Gives the reply real time to arrive and the looper a chance to deliver any report, so a
        // missing event means it was dropped.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("start", "success b=2", "finish"), events);
    }

    @Test
    public void syncPostReturnsTheReplyOrEmptyText() throws Exception {
        assertEquals("fid=7", HttpClient2.request(base + "/echo", new BasicNameValuePair("fid", "7")));
        // An unreachable host gives empty text rather than an exception.
        assertEquals("", HttpClient2.request("http://127.0.0.1:1/"));
    }

    @Test
    public void uploadsSendFilesAndFieldsAsMultipart() throws Exception {
        File f = File.createTempFile("upload", ".txt");
        Files.write(f.toPath(), "file-body".getBytes());
        List<NameValuePair> files = new ArrayList<NameValuePair>();
        files.add(new BasicNameValuePair("upfile", f.getPath()));
        // Each pair in files names a form field and a file path; the file's content is sent under
        // that field name.
        String reply = HttpUtil.upload(base + "/echo", files, new BasicNameValuePair("guid", "g1"));
        assertTrue(reply, reply.contains("name=\"upfile\"") && reply.contains("file-body")
                && reply.contains("name=\"guid\"") && reply.contains("g1"));

        HashMap<String, String> form = new HashMap<String, String>();
        form.put("start", "0");
        // Sends only the first 3 bytes of "abcdef", along with the form fields.
        reply = new SliceUploader(null).uploadSlice(base + "/echo", form, "abcdef".getBytes(), 3, f.getPath());
        // "abc" without "abcd" shows that only the slice's bytes were sent.
        assertTrue(reply, reply.contains("abc") && !reply.contains("abcd") && reply.contains("name=\"start\""));
    }

    @Test
    public void downloadTaskSavesTheFileAndReportsCompletion() throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        final String[] path = new String[1];
        new DownloadTask(5, base + "/file", "mp3").start2(new DownloadListener() {
            public void onProgress(long id, int progress) { }
            // Both outcomes release the latch, so a failed download ends the wait and the path
            // check below then fails.
            public void onFailed(long id) { done.countDown(); }
            public void onFinished(long id, String p) { path[0] = p; done.countDown(); }
        });
        // Waits at most 5 s of real time.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(path[0], path[0].endsWith("_.mp3"));
        // The saved file holds exactly the bytes /file served.
        assertEquals("movie-bytes", new String(Files.readAllBytes(new File(path[0]).toPath())));
    }
}
