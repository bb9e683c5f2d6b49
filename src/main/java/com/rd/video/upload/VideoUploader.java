/*
 * Builds the upload's parameter map and hands it to UploadManager.getInstance, with this object as
 * the listener. The listener's events become callback calls and broadcasts. Results run through
 * post, which moves them to a worker thread. The callback and the broadcast action must be set
 * before upload, since every event uses them.
 */
package com.rd.video.upload;

import android.content.Context;
import android.content.Intent;

import com.rd.http.OssUploadListener;
import com.rd.lib.storage.StorageUtils;
import com.rd.model.VideoPlatform;
import com.rd.http.UploadManager;
import com.rd.util.ThreadPoolHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Uploads a local video through the app's sliced upload (com.rd.upload) and reports to its
 * UploadCallback. An RD upload is reported as "fileid.rd" (the RD server holds it); any other
 * platform's as the bare file id, which the caller then records with the app server. Progress
 * is broadcast under the action given to setBroadcastAction, extras "id", "progress" (text: "40%",
 * or "上传失败:" and the reason) and "progressint" (percent).
 */
public class VideoUploader implements OssUploadListener {
	public interface UploadCallback {
		/** Runs on a worker thread; returns whether the upload counts as done. */
		boolean onPost(boolean success, String id);

		void onResult(boolean success);

		void onStart(long id);

		void onError(String id, String message);

		void onLog(String message);
	}

	/**
	 * Static, so one action serves every uploader; set it before any upload, or the intents carry
	 * no action.
	 */
	private static String broadcastAction;
	private final Context context;
	private final VideoPlatform platform;
	private UploadCallback callback;
	/**
	 * The list row of the current upload, sent back with every event; one uploader follows one
	 * upload at a time.
	 */
	private long id;

	private VideoUploader(Context context, VideoPlatform platform) {
		this.context = context;
		this.platform = platform;
	}

	public static void setBroadcastAction(String action) {
		broadcastAction = action;
	}

	public static VideoUploader createUploader(Context context, VideoPlatform platform) {
		return new VideoUploader(context, platform);
	}

	public void setCallback(UploadCallback callback) {
		this.callback = callback;
	}

	/**
	 * Starts the upload of path (the list row id) with its three shots rd-sl1..3.jpg of the storage
	 * folder; params carries guid, vtime and upload_info (a stopped upload's state, to resume).
	 * While an upload runs, UploadManager ignores another one.
	 */
	public boolean upload(Map<String, String> params, String path, long id, String product, String title,
			String description) {
		this.id = id;
		// A copy, so the caller's params map is left untouched.
		HashMap<String, String> values = new HashMap<String, String>(params);
		values.put("file_name", path);
		values.put("product_label", product);
		values.put("title", title);
		values.put("description", description);
		values.put("thumbnail_path", StorageUtils.getStorageDir());
		// Names rd-sl1.jpg to rd-sl3.jpg, all in the storage folder.
		for (int i = 1; i <= 3; i++) {
			values.put("thumbnail_name" + i, "rd-sl" + i + ".jpg");
		}
		// The upload server's client id; the app has no issued client secret.
		UploadManager.getInstance(context.getPackageName(), "", context).start(new HashMap<String, String>(), values, this);
		// Always true; a failure arrives later through onFailure.
		return true;
	}

	@Override
	public void onStart() {
		callback.onStart(id);
	}

	@Override
	public void onProgress(int progress) {
		context.sendBroadcast(new Intent(broadcastAction).putExtra("id", id).putExtra("progress", progress + "%")
				.putExtra("progressint", progress));
	}

	@Override
	public void onSuccess(final String fileId) {
		// For VideoPlatform.RD a file id "abc" is reported as "abc.rd"; other platforms get "abc".
		post(true, platform == VideoPlatform.RD ? fileId + ".rd" : fileId);
	}

	@Override
	public void onFailure(String reason) {
		// The order is: log, error callback, failure broadcast, then onPost(false, null) and
		// onResult on a worker thread.
		callback.onLog(reason);
		callback.onError(String.valueOf(id), reason);
		context.sendBroadcast(new Intent(broadcastAction).putExtra("id", id).putExtra("progress", "上传失败:" + reason));
		post(false, null);
	}

	@Override
	public void onFinish() {
	}

	private void post(final boolean success, final String fileId) {
		ThreadPoolHelper.execute(new Runnable() {
			@Override
			public void run() {
				// onResult gets whatever onPost returns, so onPost decides whether the upload
				// counts as done; both run on the pool thread.
				callback.onResult(callback.onPost(success, fileId));
			}
		});
	}
}
