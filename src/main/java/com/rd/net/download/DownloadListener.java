/*
 * Callbacks for one download, each naming its task by taskId; onFinished gives the saved file's
 * path.
 */
package com.rd.net.download;

/** Reports of a DownloadTask, on its download thread. */
public interface DownloadListener {
	void onProgress(long taskId, int progress);

	/** The task was stopped, or every attempt failed. */
	void onFailed(long taskId);

	void onFinished(long taskId, String path);
}
