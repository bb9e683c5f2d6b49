/*
 * Runs one VideoUploader job at a time on a worker thread and relays its messages to an
 * OssUploadListener on the main thread. getInstance creates the uploader only on its first call,
 * so later path, suffix and context arguments are ignored. start is ignored while workerThread is
 * set, and the handler clears that field on codes 1, 2 and 4, enabling the next start.
 */
package com.rd.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.rd.upload.VideoUploader;

import java.util.HashMap;

public class UploadManager {

	private static UploadManager instance = null;
	private static VideoUploader uploadTask = null;
	private Thread workerThread = null;
	private OssUploadListener callback = null;
	/**
	 * Bound to the main looper, so callbacks run there whichever thread creates the manager. Codes:
	 * 0 start, 1 success, 2 failure, 3 progress, 4 finish with no result.
	 */
	private Handler handler = new Handler(Looper.getMainLooper()) {

		
		public void handleMessage(Message msg) {
	
			switch (msg.what) {
			case 0:
				callback.onStart();
				callback.onProgress(0);
				break;
			case 1:
				String success = msg.getData().getString("success");
				callback.onSuccess(success);
				callback.onFinish();
				workerThread = null;
				break;
			case 2:

				String failed = msg.getData().getString("failed");
				callback.onFailure(failed);
				callback.onFinish();
				workerThread = null;
				break;
			case 3:
				String progress = msg.getData().getString("progress");
				// Progress arrives as a decimal string and is truncated, e.g. "42.7" becomes 42.
				callback.onProgress((int)Double.parseDouble(progress));
				break;
			case 4:
				callback.onFinish();
				workerThread = null;
				break;
			}
		}

	};
	
	private UploadManager() {
	}
	
	
	public static UploadManager getInstance(String path,String suffix, Context context) {
		if (instance == null){
			synchronized (UploadManager.class) {
				if (instance == null) {
					uploadTask = new VideoUploader(path,suffix, context);
					instance = new UploadManager();
				}
			}
		}
		return instance;
	}
	public void start(final HashMap<String, String> params, final HashMap<String, String> uploadParams, OssUploadListener callback){
		
		if(workerThread == null){
			// The listener is replaced only when a new job starts, so a running job's messages
			// reach its own caller.
			this.callback = callback;
			
			workerThread = new Thread(new Runnable() {

				@Override
				public void run() {
					handler.obtainMessage(0).sendToTarget();
					uploadTask.startUpload(params, uploadParams, handler);					
				}
			});
			workerThread.start();
		}
	}
	/**
	 * Always returns null; it only forwards the cancel to the uploader.
	 */
	public Boolean cancel(){
		if(uploadTask != null)
			uploadTask.cancel();
		return null;
	}
}
