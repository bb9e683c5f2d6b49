/*
 * Turns a successful HTTP reply into a JSON object. The body is parsed as a TolerantJsonObject and
 * handed through handleSuccessJsonMessage to onSuccess, which subclasses override. A body that
 * doesn't parse goes to handleFailureMessage with the raw text instead.
 */
package com.rd.http;

import com.rd.net.HttpCallback;
import com.rd.upload.TolerantJsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/** An HttpCallback whose successful reply is read as a JSON object; a reply that is none fails. */
public class JsonResponseHandler extends HttpCallback {
	@Override
	protected void handleSuccessMessage(int statusCode, String content) {
		try {
			handleSuccessJsonMessage(statusCode, new TolerantJsonObject(content));
		} catch (JSONException e) {
			// The unparsed content goes with the error, so a failure handler can still see what
			// the server sent.
			handleFailureMessage(e, content);
		}
	}

	protected void handleSuccessJsonMessage(int statusCode, Object json) {
		onSuccess(statusCode, (JSONObject) json);
	}

	public void onSuccess(int statusCode, JSONObject json) {
	}
}
