/*
 * A base class with empty defaults, so a caller overrides only the reports it needs.
 */
package com.rd.net;

/**
 * The reports of one asynchronous request (HttpClient2). They run on the
 * looper of the thread that sent the request (the main thread for screens), or on the worker
 * thread when the sender has no looper. Order: onStart, then onSuccess or onFailure, then onFinish.
 */
public class HttpCallback {
	public void onStart() {
	}

	public void onFinish() {
	}

	public void onSuccess(String content) {
	}

	/**
	 * Falls back to the content-only form, so overriding either one is enough. If this form is
	 * overridden, that override decides whether the other still runs.
	 */
	public void onSuccess(int statusCode, String content) {
		onSuccess(content);
	}

	public void onFailure(Throwable error) {
	}

	/** content is the body of an error reply, or null when no reply came. */
	public void onFailure(Throwable error, String content) {
		onFailure(error);
	}

	/**
	 * HttpClient2 calls these two hooks. A subclass can override them to see a result before the
	 * on* methods do.
	 */
	protected void handleSuccessMessage(int statusCode, String content) {
		onSuccess(statusCode, content);
	}

	protected void handleFailureMessage(Throwable error, String content) {
		onFailure(error, content);
	}
}
