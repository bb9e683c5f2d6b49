package com.rd.net.download;

/** Reports of a DownloadTask, on its download thread. */
public interface DownloadListener {
	void onProgress(long taskId, int progress);

	/** The task was stopped, or every attempt failed. */
	void onStopped(long taskId);

	void onComplete(long taskId, String path);
}
