/*
 * Holds one shared instance whose upload fields are guarded by synchronized methods, while the
 * pending action is a static field outside that lock. init must run before notifyUploadResult can
 * broadcast, and it keeps the application context when there is one. notifyUploadStart sets the
 * flag and id, notifyUploadFile sets the path, and setUploading(false) resets the id to -1 and the
 * path to null.
 */
package com.rd.util;

import android.content.Context;
import android.content.Intent;

import com.rd.model.ActionInfo;

/**
 * The app-wide state of user actions: the action put off until sign-in, which replays it, and
 * the one video upload that may run at a time, whose end the "me" page hears of by broadcast.
 */
public class ActionManager {
	/**
	 * This text is the broadcast's action, so receivers must register with exactly this value.
	 */
	public static final String ACTION_UPLOAD_FINISHED = "上传完成后刷新适配器数据";
	private static final ActionManager instance = new ActionManager();
	private static ActionInfo pendingAction;
	private Context context;
	private boolean uploading;
	private long uploadingId = -1;
	private String uploadingFile;
	private boolean newVersion;
	private boolean exiting;

	public static ActionManager getInstance() {
		return instance;
	}

	public static ActionInfo getPendingAction() {
		return pendingAction;
	}

	public static void setPendingAction(ActionInfo action) {
		pendingAction = action;
	}

	public void init(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public synchronized boolean isUploading() {
		return uploading;
	}

	public synchronized void setUploading(boolean uploading) {
		this.uploading = uploading;
		if (!uploading) {
			uploadingId = -1;
			uploadingFile = null;
		}
	}

	public synchronized long getUploadingId() {
		return uploadingId;
	}

	public synchronized void notifyUploadStart(long id) {
		uploading = true;
		uploadingId = id;
	}

	public synchronized void notifyUploadFile(String path) {
		uploadingFile = path;
	}

	/** Tells the "me" page ("pro": whether it succeeded), which then reloads and clears the uploading state. */
	public void notifyUploadResult(boolean success) {
		// Before init the result is dropped without any broadcast.
		if (context != null) {
			context.sendBroadcast(new Intent(ACTION_UPLOAD_FINISHED).putExtra("pro", success));
		}
	}

	public boolean hasNewVersion() {
		return newVersion;
	}

	public void setExiting(boolean exiting) {
		this.exiting = exiting;
	}
}
