/*
 * Hosts a web page that lists transitions, and installs each transition the page asks to download.
 * The page calls DownTranstion through the JavaScript interface, and startDownload records a
 * DownloadTask under that id in downloadTasks. The task's listener posts progress and completion
 * to a main-thread handler, which reports back to the page with javascript calls. On completion
 * the archive is unzipped into a folder named after the transition under the transition directory,
 * then registered with ApngTransitionManager and announced. The host screen's title, control
 * visibility and download-status button are driven by broadcast intents, not direct calls.
 */
package com.rd.xpkuisdk.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.rd.net.download.DownloadListener;
import com.rd.net.download.DownloadTask;
import com.rd.xpkuisdk.manager.ApngTransitionManager;
import com.rd.xpkuisdk.XpkResources;
import com.rd.xpkuisdk.model.WebTransitionInfo;
import com.rd.ui.RdWebView;
import com.rd.util.DialogHelper;
import com.rd.xpkuisdk.util.FileUtils;
import com.rd.lib.storage.StorageUtils;
import com.rd.web.IJSWebTransition;
import com.rd.web.WebUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class WebTransitionFragment extends BaseV4Fragment {
	/**
	 * When true, onStart loads the transition list and installs the pull-to-refresh listener.
	 */
	public boolean loadOnStart = true;
	private View rootView;
	private RdWebView webView;

    /**
     * Active downloads keyed by transition id. While the map is non-empty, refresh is blocked, the
     * status broadcast reads as downloading and back asks before cancelling.
     */
    private HashMap<Long, DownloadTask> downloadTasks;
	private String title="转场";
    private Handler handler;
	private IJSWebTransition jsInterface = new IJSWebTransition() {

		@Override
		@JavascriptInterface
		public void progress1(String id, String n) {

		}

		@JavascriptInterface
		public void DownTranstion(String id, String iconUrl, String name,
				String download) {

			// The page's id must be a decimal number, or parseLong throws NumberFormatException
			// before any download starts.
			long downId = Long.parseLong(id);
			startDownload(name, downId, iconUrl, download);
			notifyDownloadStatus();
		}

	};

	public WebTransitionFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		downloadTasks = new HashMap<Long, DownloadTask>();
        // Uses the main looper so the web view is touched only on the UI thread. Message 2 carries
        // progress and message 3 carries a finished download.
        handler = new Handler(getActivity().getMainLooper()) {

			@Override
			public void handleMessage(Message msg) {
				// Drops messages that arrive after the fragment has left its activity.
				if (getActivity() == null) {
					return;
				}
				switch (msg.what) {
				case 2:
					// arg1 is the id narrowed to int, and arg2 is the progress.
					webView.loadUrl("javascript:progress1('"
							+ String.valueOf(msg.arg1) + "',"
							+ String.valueOf(msg.arg2) + " )");
					break;

				case 3:
					WebTransitionInfo info = (WebTransitionInfo) msg.obj;
					File saveFile = new File(info.getLocalPath());
					String fileName = saveFile.getName();
					// Stays true when the archive file is missing, so the info is still registered
					// with its download path. It turns false only when extraction fails.
					boolean unpacked = true;
					if (saveFile.exists()) {

						// unpack the downloaded archive into the transition folder
						String dir = null;
						try {
							String targetDir = StorageUtils.getTransitionDir()
									+ info.getArtName() + "/";
							// Example: a name of ../x resolves outside the transition directory.
							// The IOException is caught below, dir stays null and the transition
							// is not registered.
							if (!isInsideTransitionDir(targetDir)) {
								throw new IOException("Invalid transition name: "
										+ info.getArtName());
							}
							dir = FileUtils.unzip(saveFile.getAbsolutePath(),
									targetDir);
						} catch (IOException e) {
							e.printStackTrace();
						}
						// The archive is deleted whether or not extraction succeeded.
						StorageUtils.deleteRecursively(new File(info.getLocalPath()));
						if (dir != null) {
							info.setLocalPath(dir + fileName);
							info.setPngPath(dir + "icon.png");
							info.setTransitionPath(dir + info.getArtName() + ".kxfx");
						} else {
							unpacked = false;
						}
					}
					// The page is told the download ended even when extraction failed.
					webView.loadUrl("javascript:downend('"
							+ String.valueOf(info.getId()) + "' )");
					Log.e("finish...", "3...over.");
					if (unpacked) {
						ApngTransitionManager.getInstance().addTransition(info);
					}
					// The task is removed before notifyDownloadStatus, so the last finished
					// download switches the status to done.
					downloadTasks.remove(info.getId());
					notifyDownloadStatus();

					if (unpacked) {
						sendTransitionInfo(info);
					}
					break;
				}
             }
		};

		// The inflated view is reused across onCreateView calls, while the handler and the task
		// map are created anew each time.
		if (rootView == null) {
			rootView = inflater.inflate(
					XpkResources.XpkLayout.xpk_webtransition_layout, container,
					false);
			webView = (RdWebView) rootView
					.findViewById(XpkResources.XpkId.mwetransition_view);

			webView.setCallBack(new RdWebView.UrlCallback() {

				@Override
				public void onUrlChanged(String title) {
					WebTransitionFragment.this.title=title;
				}
			});
		}
		webView.loadData(jsInterface);
		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (loadOnStart) {
			webView.loadUrl(WebUtils.transitionlist()
					+ "&transitidstr="
					+ ApngTransitionManager.getInstance().getTransitionIds());
			webView.setRdOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

				public void onRefresh() {
					// Refresh does nothing while any download is in the map.
					if (downloadTasks.size() <= 0) {
						webView.loadUrl(WebUtils.transitionlist()
								+ "&transitidstr="
								+ ApngTransitionManager
										.getInstance().getTransitionIds());
					}
				}
			});
		}

	}

	@Override
	public void onResume() {
		webView.reload();
		super.onResume();
	}

	@Override
	public void onPause() {
		if (webView != null) {

			webView.stopLoading();
		}
		onTransitionHidden();
		super.onPause();
	}

	public void onTransitionHidden() {
	}

	@Override
	public void onDestroyView() {

		super.onDestroyView();
	}

	/**
	 * Canonical paths resolve .. segments and links. Appending the separator stops a sibling
	 * folder whose name only starts with the base name from passing.
	 */
	private boolean isInsideTransitionDir(String targetDir) throws IOException {
		String base = new File(StorageUtils.getTransitionDir()).getCanonicalPath();
		String target = new File(targetDir).getCanonicalPath();
		return target.startsWith(base + File.separator);
	}

	private void startDownload(String name, long downId, String iconUrl,
			String url) {

		final WebTransitionInfo info = new WebTransitionInfo();
		info.setTransitionUrl(url);
		info.setId(downId);
		info.setArtName(name);

		// Tasks are keyed by the id the page sent, so a second request with the same id replaces
		// the earlier map entry.
		DownloadTask task = new DownloadTask(info.getId(), info.getTransitionUrl(), "zip");
		downloadTasks.put(info.getId(), task);
		task.start2(new DownloadListener() {
			public void onFailed(long downId) {
				if (downloadTasks != null) {
					// Removing the failed task lets the status broadcast fall back to done once no
					// others remain.
					downloadTasks.remove(downId);
				}
				handler.sendMessage(handler.obtainMessage(4,
						String.valueOf(downId)));
				notifyDownloadStatus();
			}

			public void onProgress(long id, int progress) {
				handler.sendMessage(handler.obtainMessage(2, (int) id, progress));
			}

			public void onFinished(long id, String filePath) {
				info.setLocalPath(filePath);
				try {
					// info is shared with the handler, which rewrites its paths after unzipping.
					handler.sendMessage(handler.obtainMessage(3, info));
				} catch (Exception e) {
					e.printStackTrace();
					onFailed(id);
				}
			}
		});

	}

	@Override
	public void onDestroy() {
		// Clears pending progress and completion messages so that none run after destroy.
		handler.removeCallbacksAndMessages(null);
		webView.goBack();
		super.onDestroy();
	}

	private void showWebView() {
		webView.setVisibility(View.VISIBLE);
		updateTitle(title);
        setControlsVisible(true);
	}

    private void sendTransitionInfo(WebTransitionInfo info){
    	if(info!=null) {
    		Intent intent = new Intent("webtransitioninfo");
    		// Only the action is broadcast; info is checked for null but not attached.
    		getActivity().sendBroadcast(intent);
		}

	}
	private void setControlsVisible(Boolean v){
		Intent intent = new Intent("隐藏控制按钮");
		intent.putExtra("是否显示", v);
		getActivity().sendBroadcast(intent);
	}

	/**
	 * @return true未捕获 false已捕获
	 */
	public boolean handleBack() {
		// On confirm, every task is stopped and cleared, then handleBack runs again and, finding
		// no downloads, shows the web view. Cancel leaves the downloads running. Both paths return
		// false.
		if (webView.getVisibility() == View.VISIBLE) {
			if (downloadTasks.size() > 0) {
				DialogInterface.OnClickListener conf = new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						for (Map.Entry<Long, DownloadTask> entry : downloadTasks
								.entrySet()) {
							entry.getValue().stop();
						}
						downloadTasks.clear();
						handleBack();
					}
				};
				DialogInterface.OnClickListener cancel = new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				};
				DialogHelper.buildTwoButtonDialog(getActivity(), "温馨提示", "正在下载,是否取消",
						"确定", conf, "取消", cancel, false, null).show();
			} else
				showWebView();
		} else
			return true;
		return false;
	}

	private void notifyDownloadStatus() {
		Intent intent = new Intent("完成按钮");
		// Runs after each task is added or removed, so the host button reflects whether the map is
		// empty.
		if (downloadTasks.size() > 0) {
			intent.putExtra("内容", "下载中");
		} else {
			handler.sendEmptyMessage(6);
			intent.putExtra("内容", "完成");
		}
		if (getActivity() != null)
			getActivity().sendBroadcast(intent);
	}

	private void updateTitle(String text) {
		Intent intent = new Intent("标题栏");
		intent.putExtra("内容", text);
		getActivity().sendBroadcast(intent);
	}

}
