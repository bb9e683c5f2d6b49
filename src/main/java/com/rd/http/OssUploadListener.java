/*
 * Five callbacks through which an upload reports its start, its progress, its result or failure,
 * and its end.
 */
package com.rd.http;

/** Reports of an UploadManager upload, on the thread that made the manager. */
public interface OssUploadListener {
	void onStart();

	void onProgress(int progress);

	void onSuccess(String result);

	void onFailure(String reason);

	void onFinish();
}
