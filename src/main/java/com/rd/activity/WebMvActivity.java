/*
 * Shows a web page listing MVs, whose script starts downloads through the DowningMv bridge call.
 * Each download is kept in a map keyed by the page's numeric id. A finished archive is unzipped
 * into app storage, the id is written into a data file inside the folder the page named, the
 * archive is deleted, and the page is told through downend(). Progress, completion and failure
 * reach the page through the handler, and leaving returns RESULT_OK once any download has
 * completed.
 */
package com.rd.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.rd.lib.ui.ExtButton;
import com.rd.net.download.DownloadListener;
import com.rd.net.download.DownloadTask;
import com.rd.ui.RdWebView;
import com.rd.user.UserSession;
import com.rd.util.DialogHelper;
import com.rd.util.FileUtils;
import com.rd.lib.storage.StorageUtils;
import com.rd.util.ZipUtils;
import com.rd.web.IJSMv;
import com.rd.web.WebUtils;
import com.landerix.lib.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WebMvActivity extends Activity {

	private RdWebView mvWebView;
	private TextView titleView;
	private HashMap<Long, DownloadTask> downloadTasks = new HashMap<Long, DownloadTask>();
	/**
	 * Set only in the done case and never cleared, so a single finished download makes the back
	 * press report RESULT_OK.
	 */
	private boolean hasDownloaded = false;

	/**
	 * These are constant final fields, so they can serve as case labels in handleMessage.
	 */
	private final int progressWhat = 2;
	private final int doneWhat = 3;
	private final int failedWhat = 4;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.Layout2.webmv_layout);
		downloadTasks.clear();
		findViewById(R.Id.left).setVisibility(View.INVISIBLE);

		titleView = (TextView) findViewById(R.Id.title);

		mvWebView = (RdWebView) findViewById(R.Id.mwebmv_view);

		mvWebView.setCallBack(new RdWebView.UrlCallback() {

			@Override
			public void onUrlChanged(String url) {
				titleView.setText(url);
			}
		});
		ExtButton right = (ExtButton) findViewById(R.Id.right);
		right.setBackgroundResource(R.drawable.public_title_sure_n);
		right.setVisibility(View.VISIBLE);
		right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Confirming stops and clears every task, then calls onBackPressed again. With the map now
		// empty, that call sets the result and closes.
		if (downloadTasks.size() > 0) {
			DialogHelper.buildTwoButtonDialog(WebMvActivity.this, "温馨提示", "有MV正在下载,是否取消", "确定", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					Iterator<Map.Entry<Long, DownloadTask>> it = downloadTasks.entrySet().iterator();
					while (it.hasNext()) {
						Map.Entry<Long, DownloadTask> entry = it.next();
						DownloadTask dt = entry.getValue();
						dt.stop();
					}
					downloadTasks.clear();
					onBackPressed();
				}
			}, "取消", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}, false, null).show();
			return;
		}
		if (hasDownloaded) {
			setResult(RESULT_OK);
		}
		super.onBackPressed();
	}

	@Override
	public void onStart() {
		super.onStart();
		mvWebView.loadData(mvBridge);
		mvWebView.setRdOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// While any download is in the map, a pull-to-refresh does not reload the list.
				if (downloadTasks.size() < 1) {
					mvWebView.loadUrl(WebUtils.mvlist(UserSession.getInstance().getUid()));
				}
			}
		});
		mvWebView.loadUrl(WebUtils.mvlist(UserSession.getInstance().getUid()));
	}

	@Override
	public void onResume() {
		mvWebView.reload();
		super.onResume();
	}

	@Override
	public void onPause() {
		mvWebView.stopLoading();
		super.onPause();
	}

	private IJSMv mvBridge = new IJSMv() {

		@Override
		@JavascriptInterface
		public void DowningMv(String id, String url, String name, String thumbnail, final String path) {
			// A non-numeric id throws here before any task is created. The parsed id keys the map
			// and is cast to int in progress messages.
			startMvDownload(url, Long.parseLong(id), path);
		}

		@Override
		@JavascriptInterface
		public void SelectedMv(String id, String uuid, String name, String thumbnail, final String path) {

		}
	};

	private void startMvDownload(final String url, long length, final String path) {

		DownloadTask dTask = new DownloadTask(length, url, ".webasset");
		downloadTasks.put(length, dTask);
		dTask.start2(new DownloadListener() {
			@Override
			public void onProgress(long id, int progress) {
				handler.sendMessage(handler.obtainMessage(progressWhat, (int) id, progress));
			}

			@Override
			public void onFailed(long id) {
				downloadTasks.remove(id);
				handler.sendMessage(handler.obtainMessage(failedWhat, String.valueOf(id)));
			}

			@Override
			public void onFinished(long id, String filePath) {
				String outDir = FileUtils.getDownloadPath(url);
				File file = new File(outDir);
				// If no archive is found at the url's download path, no done message is sent,
				// though the task is still dropped from the map below.
				if (file.exists()) {
					ZipUtils.unzip(file.getAbsolutePath(), StorageUtils.getStorageDir() + "/");
					File rdDir = new File(StorageUtils.getStorageDir() + "/" + path);
					// The folder name comes from the page. A name such as "../x" resolves outside
					// the storage dir, so the check fails and no data file is written.
					if (rdDir.isDirectory() && isInsideDir(new File(StorageUtils.getStorageDir()), rdDir)) {
						File dataFile = ZipUtils.getDataFile(rdDir);
						FileWriter fileWriter;
						try {
							fileWriter = new FileWriter(dataFile);
							fileWriter.write(String.valueOf(id));
							fileWriter.flush();
							fileWriter.close();
						} catch (IOException e) {
							e.printStackTrace();
						}

					}
					file.delete();
					handler.sendMessage(handler.obtainMessage(doneWhat, String.valueOf(id)));
				}
				downloadTasks.remove(id);
			}
		});
	}

	/**
	 * Compares canonical paths, which resolve ".." and links. The trailing separator stops a
	 * sibling such as /data/appx from passing as inside base /data/app. Any IOException counts as
	 * outside.
	 */
	private static boolean isInsideDir(File base, File target) {
		try {
			String basePath = base.getCanonicalPath();
			if (!basePath.endsWith(File.separator)) {
				basePath += File.separator;
			}
			return target.getCanonicalPath().startsWith(basePath);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Built during construction on the thread creating the activity, so messages are handled on
	 * that thread and the web view calls stay there.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case progressWhat:
				mvWebView.loadUrl("javascript:progress('" + String.valueOf(msg.arg1) + "'," + msg.arg2 + " )");
				break;
			case doneWhat:
				mvWebView.loadUrl("javascript:downend('" + msg.obj.toString() + "' )");
				hasDownloaded = true;
				break;
			case failedWhat:
				mvWebView.loadUrl("javascript:downfailed('" + msg.obj.toString() + "' )");
				break;
			}
		}
	};

	@Override
	public void onDestroy() {
		mvWebView.goBack();
		super.onDestroy();
	}
}
