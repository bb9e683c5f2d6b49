/*
 * Uploads files and text fields to a URL as one multipart POST and returns the response body as a
 * string. postMultipart builds a MultipartUploadEntity, gives it its total length so progress can
 * be computed, and sends it through one HttpClient that getClient creates lazily and every call
 * shares. Failures are logged and returned as an empty string rather than thrown.
 */
package com.rd.upload;

import android.text.TextUtils;
import android.util.Log;

import com.rd.net.HttpClient2;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpUploader {
    private static HttpClient client;

    /**
     * The HttpClient is expensive to initialize (so we reuse it), but is safe for multithreaded access
     * 
     * @return singleton HttpClient object
     */
    private synchronized static HttpClient getClient() {
        // Synchronizing on the class means the client is built only once, even when several
        // threads start uploads together.
        if (client == null) {
            final BasicHttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_0);
            HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

            HttpProtocolParams.setUseExpectContinue(params, true);
            // Set the specified user agent and register standard protocols.
            HttpProtocolParams.setUserAgent(params, HttpClient2.getUserAgent());

            // All three waits are 20 seconds: getting a pooled connection, opening the socket, and
            // waiting for data on it.
            ConnManagerParams.setTimeout(params, 20 * 1000);
            HttpConnectionParams.setConnectionTimeout(params, 20 * 1000);
            HttpConnectionParams.setSoTimeout(params, 20 * 1000);

            final SchemeRegistry schemeRegistry = new SchemeRegistry();
            schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

            // A thread-safe connection manager lets the one shared client serve concurrent
            // uploads.
            final ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params, schemeRegistry);
            client = new DefaultHttpClient(manager, params);
        }
        return client;
    }

    /**
     * Each entry of files pairs a form field name with a local file path, and params become UTF-8
     * text fields. Returns null when files is null, an empty string on any exception, and
     * otherwise the response body.
     */
    public static String postMultipart(String URL, List<NameValuePair> files, NameValuePair... params) {
        String responseString = "";
        if (files == null) {
            return null;
        }
        try {
            MultipartUploadEntity multipartEntity = new MultipartUploadEntity(new MultipartUploadEntity.ProgressListener() {
                @Override
                public boolean onProgress(int progress) {
                    Log.d("KXHttpClient", "progress:" + progress);
                    // Returning false keeps the upload going, because a true return makes the
                    // entity abort the write.
                    return false;
                }
            });

            for (NameValuePair file : files) {
                FileBody fileBody = new FileBody(new File(file.getValue()), "application/octet-stream");
                // The field name is trimmed, but the path is used as given.
                multipartEntity.addPart(file.getName().trim(), fileBody);
            }

            for (NameValuePair param : params) {
                StringBody stringBody = new StringBody(param.getValue(), Charset.forName(HTTP.UTF_8));
                multipartEntity.addPart(param.getName(), stringBody);
            }

            // The entity must know its total length before writing, so that it can turn bytes
            // written into a percentage.
            long length = multipartEntity.getContentLength();
            multipartEntity.setContentLength(length);
            HttpPost httpPost = new HttpPost(URL);
            httpPost.setEntity(multipartEntity);
            HttpResponse httpResponse = getClient().execute(httpPost);
            // A non-200 status is only logged, and the body is still read and returned.
            if (httpResponse.getStatusLine().getStatusCode() != 200) {
                Log.d("KXHttpClient", "上传失败:" + multipartEntity.toString());
            }
            responseString = EntityUtils.toString(httpResponse.getEntity());
            if (null == responseString) {
                responseString = "";
            }
        } catch (Exception e) {
            if (!TextUtils.isEmpty(e.getMessage())) {
                Log.w("KXHttpClient", e.getMessage());
            }
            responseString = "";
        }
        return responseString;
    }
}
