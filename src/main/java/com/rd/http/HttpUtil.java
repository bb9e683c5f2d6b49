/*
 * Performs blocking HTTP calls through one lazily built, shared DefaultHttpClient: form POSTs
 * returning the body as text, multipart file uploads, and a GET reachability probe. Every public
 * method goes through getClient, which is synchronized so concurrent first calls build a single
 * client; the thread-safe connection manager then lets those calls share it. post and upload catch
 * every Exception, and isReachable catches protocol and I/O errors, turning failures into an empty
 * string, null or false that callers must treat as errors.
 */
package com.rd.http;

import android.text.TextUtils;
import android.util.Log;

import com.rd.net.HttpClient2;
import com.rd.util.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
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
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * HTTP工具类
 * 
 * 
 */
public class HttpUtil {
	private static HttpClient client;

	private synchronized static HttpClient getClient() {
		if (client == null) {
			HttpParams params = new BasicHttpParams();
			// 设置一些基本参数

			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_0);
			HttpProtocolParams.setContentCharset(params, "UTF-8");
			HttpProtocolParams.setUseExpectContinue(params, true);
			HttpProtocolParams.setUserAgent(params, HttpClient2.getUserAgent());
			// 20000 ms bounds the wait for a pooled connection, the connect and each socket read
			// alike.
			int TIME_OUT = 20000;

			// 超时设置
			ConnManagerParams.setTimeout(params, TIME_OUT);
			HttpConnectionParams.setConnectionTimeout(params, TIME_OUT);
			HttpConnectionParams.setSoTimeout(params, TIME_OUT);

			// 设置我们的HttpClient支持HTTP和HTTPS两种模式
			SchemeRegistry schReg = new SchemeRegistry();
			schReg.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			schReg.register(new Scheme("https", SSLSocketFactory
					.getSocketFactory(), 443));

			// 使用线程安全的连接管理来创建HttpClient
			ClientConnectionManager conMgr = new ThreadSafeClientConnManager(
					params, schReg);
			// Built once and never replaced, so the parameters above apply to every later request.
			client = new DefaultHttpClient(conMgr, params);
		}
		return client;
	}

	public static String post(String url, NameValuePair... params) {
		// Without the status prefix, a failed or empty response yields "".
		return postWithStatus(url, false, params);
	}

	public static String postWithStatus(String url, boolean withStatus,NameValuePair... params) {
		/**
		 * 以utf-8编码
		 *异常处理，不抛出异常
		 */
		String result = "";
		try {
			/* 建立HTTP Post联机 */
			List<NameValuePair> formData = new ArrayList<NameValuePair>();
			for (NameValuePair nvp : params) {
				formData.add(nvp);
			}
			HttpEntity entity = new UrlEncodedFormEntity(formData, HTTP.UTF_8);
			HttpPost httpRequest = new HttpPost(url);

			httpRequest.setHeader("Connection", "Keep-Alive");
			httpRequest.addHeader("Accept-Encoding", "gzip");
			
			//检测校验用
			String ntime = Long.toString(System.currentTimeMillis());
			httpRequest.addHeader("nbtime", ntime);
			httpRequest.addHeader("nbtoken", FileUtils.createToken(ntime));
			
			httpRequest.setEntity(entity);

			HttpResponse httpResponse = getClient().execute(
					httpRequest);

			// A non-200 status is only logged; the body is still read and returned.
			if (httpResponse.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				Log.d("KXHttpClient", "请求失败:" + httpRequest.toString());
			}

			String charset = EntityUtils.getContentCharSet(httpResponse
					.getEntity());

			if (TextUtils.isEmpty(charset)) {
				charset = HTTP.UTF_8;// 默认utf-8
			}
			String getString = null;

			StringBuffer sb = new StringBuffer();
			Header contentEncoding = httpResponse.getEntity()
					.getContentEncoding();
			// Gzip bodies are read line by line with "\r\n" appended to each, so line endings are
			// normalised and a non-empty result always ends with a break.
			if (contentEncoding != null
					&& contentEncoding.getValue().equalsIgnoreCase("gzip")) {
				GZIPInputStream gzs = null;
				InputStreamReader isr = null;
				BufferedReader br = null;
				try {
					gzs = new GZIPInputStream(httpResponse.getEntity()
							.getContent());
					isr = new InputStreamReader(gzs, charset);
					br = new BufferedReader(isr);
					String temp = null;

					while ((temp = br.readLine()) != null) {
						sb.append(temp).append("\r\n");
					}
					getString = sb.toString();

				} finally {
					if (gzs != null) {
						gzs.close();
					}
					if (isr != null) {
						isr.close();
					}
					if (br != null) {
						br.close();
					}
				}
			} else {
				// With no entity body toString throws; the empty catch leaves getString null, so
				// the method returns "" or the bare status.
				try {
					getString = EntityUtils.toString(httpResponse.getEntity(),
							charset);
				} catch (Exception e) {// 当body为空时会抛出异常，Entity not available
										// .
				}
			}
			result = "";
			// The status is only a fallback: a 404 with an empty body returns "404", but any
			// non-empty body replaces it, e.g. a 500 with body err returns just err.
			if(withStatus){
				result += httpResponse.getStatusLine().getStatusCode();
			}
			if (!TextUtils.isEmpty(getString)) {
				result = getString;
			}

		} catch (Exception ex) {
			if (!TextUtils.isEmpty(ex.getMessage()))
				Log.w("KXHttpClient", ex.getMessage());
		}
		return result;
	}

	public static String upload(String url, final List<NameValuePair> files,
			NameValuePair... params) {
		String result = null;
		// A null file list returns null before any request, unlike the "" used for other failures.
		if (files == null) {
			return null;
		}

		try {
			// This listener only logs and returns false, so progress never aborts the upload.
			ProgressMultipartEntity reqEntity = new ProgressMultipartEntity(
					new ProgressMultipartEntity.ProgressListener() {

						@Override
						public boolean onProgress(int progress) {
							Log.d("KXHttpClient", "progress:" + progress);
							return false;
						}
					});
			for (NameValuePair file : files) {
				// Each pair maps a part name, trimmed, to a local file path sent as
				// application/octet-stream.
				FileBody fileBody = new FileBody(new File(
						file.getValue()), "application/octet-stream");
				reqEntity.addPart(file.getName().trim(), fileBody);
			}

			for (NameValuePair param : params) {
				StringBody paramBody = new StringBody(param.getValue(),
						Charset.forName(HTTP.UTF_8));
				reqEntity.addPart(param.getName(), paramBody);
			}

			
			// Must run after all parts are added, since the progress stream divides by this total.
			reqEntity.setContentLength(reqEntity.getContentLength());
			
			HttpPost httpPost = new HttpPost(url);

			httpPost.setEntity(reqEntity);

			HttpResponse response = getClient().execute(
					httpPost);

			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {

				Log.d("KXHttpClient", "上传失败:" + reqEntity.toString());
			}

			result = EntityUtils.toString(response.getEntity());
			if (result == null)
				result = "";

		} catch (Exception ex) {
			if (!TextUtils.isEmpty(ex.getMessage()))
				Log.w("KXHttpClient", ex.getMessage());

			result = "";
		}
		return result;
	}

	public  static boolean isReachable(String url) {
		boolean rs = false;
		try {
			HttpGet get = new HttpGet(url);
			HttpResponse response = getClient().execute(get);
			// Needs a 2xx status and a known positive length; an entity of unknown length reports
			// a negative value and counts as unreachable.
			if (response.getStatusLine().getStatusCode() >= 200
					&& response.getStatusLine().getStatusCode() < 300
					&& response.getEntity().getContentLength() > 0)
				rs = true;
			// Consuming the entity frees the connection for reuse by the shared client.
			HttpEntity entity = response.getEntity();
			if (entity != null)
				entity.consumeContent();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return rs;
	}
}
