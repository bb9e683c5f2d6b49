/*
 * Runs one video upload at a time on a background thread and passes its events to an
 * OssUploadListener on the thread that created the manager. The worker posts message codes to
 * handler, which turns them into listener calls and clears worker when the upload ends, so the
 * next start can run.
 */
package com.rd.upload;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rd.http.OssUploadListener;

import java.util.HashMap;

public class UploadManager {
	private static UploadManager instance = null;
	private static VideoUploader task = null;
	private Thread worker = null;
	private OssUploadListener listener = null;
	private UploadManager(){
		
	}
	/**
	 * Only the first call's url, appId and context build the shared VideoUploader, and later
	 * arguments are ignored.
	 */
	public static UploadManager getInstance(String url,String appId,Context context){
		if(instance == null){
			synchronized (UploadManager.class) {
				if(instance == null){
					task = new VideoUploader(url, appId,context);
					instance = new UploadManager();
				}
			}
		}
		return instance;
	}
	
	public void start(final HashMap<String, String> params,final HashMap<String, String> filePathMap,OssUploadListener taskListener){
		// A call made while an upload is running does nothing, and the earlier listener is kept.
		if (worker == null) {
			listener = taskListener;
			worker = new Thread(new Runnable() {
				@Override
				public void run() {
					handler.obtainMessage(0).sendToTarget();
					task.startUpload(params, filePathMap, handler);
				}
			});
			worker.start();
		} 
	}
	
	public Boolean cancel(){
		if(task != null){
			task.cancel();
		}
		
		return null;
	}

	/**
	 * Built without a Looper, so it is bound to the thread that constructed the manager, and the
	 * listener callbacks run on that thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0: // 任务开始
				listener.onStart();
				break;
			case 1:// 任务执行成功
				Bundle data = msg.getData();
				String result = data.getString("success");
				listener.onSuccess(result);
				listener.onFinish();
				worker = null;
				break;
			case 2:
				// 任务执行失败
				Bundle data2 = msg.getData();
				String result2 = data2.getString("failed");
				listener.onFailure(result2);
				listener.onFinish();
				worker = null;
				break;
			case 3:
				// 任务进度
				Bundle data3 = msg.getData();
				String result3 = data3.getString("progress");
				// Progress arrives as a decimal string and is truncated, so "42.9" reports 42.
				listener.onProgress((int)Double.parseDouble(result3));
				break;
			case 4: //取消任务
				listener.onFinish();
				worker = null;
				break;
			default:
				break;
			}
		};
	};
}
