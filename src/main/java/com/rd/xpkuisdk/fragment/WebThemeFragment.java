/*
 * Hosts an RdWebView that shows the theme list URL, built from the ids StateTracker already holds.
 * It exposes a bridge whose DownTheme starts a zip download keyed by the page's theme id. Each
 * task stays in downloadTasks until its end is reported. Progress, failure and end go back to the
 * page as script calls posted to the main thread, where a finished task is also dropped. A
 * finished archive is unpacked and recorded before the page hears downend, and downfailed
 * otherwise. While downloadTasks is non-empty, pull-to-refresh does nothing and canSwitch asks
 * before leaving.
 */
package com.rd.xpkuisdk.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.rd.lib.storage.StorageUtils;
import com.rd.net.download.DownloadListener;
import com.rd.net.download.DownloadTask;
import com.rd.ui.RdWebView;
import com.rd.util.DialogHelper;
import com.rd.web.IJSTheme;
import com.rd.web.WebUtils;
import com.rd.xpkuisdk.manager.StateTracker;
import com.rd.xpkuisdk.util.FileUtils;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;

/**
 * The themes screen's page of the server's theme list: a theme the page asks for is downloaded,
 * unpacked into the theme folder and kept in StateTracker; the page hears of its progress and end.
 */
public class WebThemeFragment extends BaseV4Fragment {
	/** Set while this page is shown; only then does onStart load the list. */
	public boolean isCurrentPage = true;
	private RdWebView webView;
	/**
	 * Running downloads by theme id: download fills it, and call on the main thread or canSwitch's
	 * dialog empties it.
	 */
	private final HashMap<Long, DownloadTask> downloadTasks = new HashMap<Long, DownloadTask>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	private final IJSTheme bridge = new IJSTheme() {
		@JavascriptInterface
		public void DownTheme(String id, String name, String url) {
			// The id arrives from the page as a string; one that is not numeric makes parseLong
			// throw.
			download(Long.parseLong(id), url);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		webView = new RdWebView(getActivity());
		webView.loadData(bridge);
		webView.setRdOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A pull only reloads the list while no download is in downloadTasks; otherwise
				// the page is left as it is.
				if (downloadTasks.isEmpty()) {
					load();
				}
			}
		});
		return webView;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (isCurrentPage) {
			load();
		}
	}

	private void load() {
		// The query names the theme ids already kept, for example themeidstr=3,7.
		webView.loadUrl(WebUtils.themelist(StateTracker.getInstance().getThemeListParam()));
	}

	/**
	 * Whether the screen may leave this page now: while themes download it asks first, and once
	 * the user gives them up, tells the screen to close (closing) or to show its other page.
	 */
	public boolean canSwitch(final boolean closing) {
		if (downloadTasks.isEmpty()) {
			return true;
		}
		DialogHelper.showTwoButtonDialog(getActivity(), "温馨提示", "有主题正在下载,是否取消", "确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Every task is stopped and the map emptied before the broadcast, so
						// nothing is still downloading when the screen switches or closes.
						for (DownloadTask task : downloadTasks.values()) {
							task.stop();
						}
						downloadTasks.clear();
						getActivity().sendBroadcast(new Intent("action_close_string").putExtra("close_extra", closing));
					}
				}, "取消", null);
		// Returns false even when the user confirms, because the move then happens through the
		// broadcast; the second button just closes the dialog and stays on this page.
		return false;
	}

	private void download(final long id, String url) {
		DownloadTask task = new DownloadTask(id, url, "zip");
		// The task goes into the map before start2, so it is already there when any callback posts
		// its removal; a repeated id overwrites the entry for that id.
		downloadTasks.put(id, task);
		task.start2(new DownloadListener() {
			@Override
			public void onProgress(long taskId, int progress) {
				// Passing -1 keeps the task in the map, since only failure and end pass the task
				// id. For example, task 12 at 40 runs progress1('12',40).
				call("progress1('" + taskId + "'," + progress + ")", -1);
			}

			@Override
			public void onFailed(long taskId) {
				call("downfailed('" + taskId + "')", taskId);
			}

			@Override
			public void onFinished(long taskId, String path) {
				// install runs inside the callback, before the script is posted, and its result
				// picks downend or downfailed.
				call(install(taskId, new File(path)) ? "downend('" + taskId + "')" : "downfailed('" + taskId + "')", taskId);
			}
		});
	}

	/** Unpacks the archive, whose first folder holds the theme and its "theme" json named after it. */
	private boolean install(long id, File archive) {
		try {
			// The path unzip returns is taken as the theme's folder, and its last segment names
			// the json inside it; for example, folder abc is read through abc.json and its "theme"
			// string.
			String dir = FileUtils.unzip(archive.getPath(), StorageUtils.getThemeDir());
			String name = new File(dir).getName();
			String theme = new JSONObject(FileUtils.readFile(new File(dir, name + ".json").getPath())).getString("theme");
			// The page's id becomes the StateTracker key, cast to int.
			StateTracker.getInstance().addTheme((int) id, theme, dir);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			// The zip is deleted whether unpacking worked or not.
			archive.delete();
		}
	}

	/** Runs the page's script on the main thread; a finished task (done >= 0) leaves the list. */
	private void call(final String script, final long done) {
		// Posting keeps map changes and WebView calls on the main looper, whichever thread the
		// listener ran on.
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (done >= 0) {
					downloadTasks.remove(done);
				}
				webView.loadUrl("javascript:" + script);
			}
		});
	}
}
