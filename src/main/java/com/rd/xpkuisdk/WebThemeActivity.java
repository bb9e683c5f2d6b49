/*
 * Shows a web page of themes and downloads those the page requests through the JavaScript bridge
 * themeBridge. Each download is a DownloadTask kept in downloadTasks under the numeric id parsed
 * from the page's arguments; its listener posts progress, finished or failed messages to
 * messageHandler, which calls the page's progress1, downend or downfailed functions. A finished
 * archive has its entry paths checked against the theme directory, is unzipped there, has its JSON
 * read for the theme name and is registered with StateTracker. Leaving while tasks remain asks
 * whether to stop them, and once any download has finished the activity returns RESULT_OK.
 */
package com.rd.xpkuisdk;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.rd.net.download.DownloadListener;
import com.rd.net.download.DownloadTask;
import com.rd.kx.BaseActivity;
import com.rd.lib.storage.StorageUtils;
import com.rd.lib.ui.ExtButton;
import com.rd.xpkuisdk.XpkResources.XpkId;
import com.rd.xpkuisdk.manager.StateTracker;
import com.rd.xpkuisdk.theme.model.ThemeInfo;
import com.rd.util.DialogHelper;
import com.rd.xpkuisdk.util.FileUtils;
import com.rd.ui.RdWebView;
import com.rd.web.IJSTheme;
import com.rd.web.WebUtils;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * @hide
 */
public class WebThemeActivity extends BaseActivity {

    private RdWebView webView;
    private TextView titleText;
    private boolean downloadFinished = false;
    private final String archiveType = "zip";
    /**
     * Tasks still running, keyed by id; a non-empty map makes back ask for confirmation and blocks
     * pull-to-refresh reloads.
     */
    private HashMap<Long, DownloadTask> downloadTasks;
    private IJSTheme themeBridge = new IJSTheme() {
        @JavascriptInterface
        public void DownTheme(String cartoonname, String seed, String cartoonstar) { // 下载主题
            // The page's cartoonstar is the download URL and cartoonname becomes the seed, which
            // must parse as a long; "theme" fills the unused name argument.
            startThemeDownload(cartoonstar, cartoonname, "theme");
        }
    };

    /**
     * The map is created here, so it exists before onCreate clears it.
     */
    public WebThemeActivity() {
        downloadTasks = new HashMap<Long, DownloadTask>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(XpkResources.XpkLayout.xpk_webmv_layout);

        downloadTasks.clear();
        findViewById(XpkId.left).setVisibility(View.VISIBLE);
        titleText = (TextView) findViewById(XpkResources.XpkId.title);
        webView = (RdWebView) this.findViewById(XpkId.mwebmv_view);
        webView.setCallBack(new RdWebView.UrlCallback() {
            @Override
            public void onUrlChanged(String title) {
                titleText.setText(title);
            }
        });

        ExtButton right = (ExtButton) findViewById(XpkResources.XpkId.right);
        right.setBackgroundResource(0);
        right.setText(XpkResources.XpkString.sure);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (downloadTasks.size() > 0) {
            DialogHelper.buildTwoButtonDialog(WebThemeActivity.this, "温馨提示", "有主题正在下载,是否取消", "确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Confirming stops every task and empties the map, so the repeated
                            // onBackPressed below takes the plain exit branch.
                            for (Map.Entry<Long, DownloadTask> entry : downloadTasks
                                    .entrySet()) {
                                entry.getValue().stop();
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
        } else {
            if (downloadFinished) { // 下载并成功后
                setResult(RESULT_OK);
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        webView.loadData(themeBridge);
        webView.setRdOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the list only when no download is tracked.
                if (downloadTasks.size() < 1)
                    webView.loadUrl(WebUtils.themelist(StateTracker.getInstance().getThemeListParam()));
            }
        });

        webView.loadUrl(WebUtils.themelist(StateTracker.getInstance().getThemeListParam()));
    }

    @Override
    public void onResume() {
        webView.reload();
        super.onResume();
    }

    @Override
    public void onPause() {
        webView.stopLoading();
        super.onPause();
    }

    private void startThemeDownload(String streamUrl, String seed,
                                    String cartoonName) {
        // The seed is the task id and map key, for example "12" gives 12; a non-numeric seed
        // throws NumberFormatException here. Cast to int, the same id becomes the theme index and
        // the id in progress messages.
        final long taskID = Long.parseLong(seed);
        DownloadTask task = new DownloadTask(taskID, streamUrl, archiveType);
        downloadTasks.put(taskID, task);
        task.start2(new DownloadListener() {
            @Override
            public void onProgress(long taskID, int progress) {
                // arg1 carries the id truncated to int and arg2 the progress value.
                WebThemeActivity.this.messageHandler.sendMessage(WebThemeActivity.this.messageHandler.obtainMessage(MSG_PROGRESS, (int) taskID, progress));
            }

            @Override
            public void onFailed(long taskID) {
                Log.e("Canceled", taskID + "/.....");
                downloadTasks.remove(taskID);
                WebThemeActivity.this.messageHandler.sendMessage(WebThemeActivity.this.messageHandler.obtainMessage(MSG_FAILED, String.valueOf(taskID)));
            }

            @Override
            public void onFinished(long taskID, String localPath) {
                Log.d("WebThemeActivity", "finisihed," + localPath);
                File down = new File(localPath);
                // If the downloaded file is missing, no finished message is sent and the task is
                // only removed from the map.
                if (down.exists()) {
                    try {
                        String themeDir = StorageUtils.getThemeDir();
                        // Validation runs before extraction; a bad entry throws IOException, which
                        // skips the unzip, the finished message and deletion of the archive.
                        checkArchiveEntries(down, themeDir);
                        String path = FileUtils.unzip(down.getAbsolutePath(),
                                themeDir);
                        ThemeInfo ti = new ThemeInfo();
                        ti.setIndex((int) taskID);
                        ti.setPath(path);
                        String json = FileUtils.readFile(ti.getPath()
                                + ti.suffixedName(".json"));
                        // Empty or malformed JSON skips registration with StateTracker, but the
                        // download is still reported as finished.
                        if (!TextUtils.isEmpty(json)) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                ti.setTheme(jsonObject.getString("theme"));
                                StateTracker.getInstance().addTheme(ti.getIndex(), ti.getTheme(), ti.getPath());
                            } catch (JSONException e) {
                            }
                        }
                        // The archive is deleted only after a successful extraction.
                        down.delete();
                        WebThemeActivity.this.messageHandler.sendMessage(WebThemeActivity.this.messageHandler.obtainMessage(MSG_FINISHED, String.valueOf(taskID)));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Runs on every finish outcome, whether extraction succeeded or not.
                downloadTasks.remove(taskID);
            }
        });
    }

    /**
     * Resolves each entry name against the canonical theme directory and rejects any that lands
     * outside it. With base /t, entry "../x" resolves to /x and throws; the trailing separator
     * stops a sibling such as /t2/a from matching /t. An entry resolving to the base itself is
     * allowed.
     */
    private static void checkArchiveEntries(File archive, String destDir) throws IOException {
        File base = new File(destDir).getCanonicalFile();
        String basePath = base.getPath() + File.separator;
        ZipFile zip = new ZipFile(archive);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                File target = new File(base, entries.nextElement().getName()).getCanonicalFile();
                if (!target.equals(base) && !target.getPath().startsWith(basePath)) {
                    throw new IOException("Invalid zip entry: " + target.getPath());
                }
            }
        } finally {
            // Closed in finally so the archive is released even when an entry is rejected.
            zip.close();
        }
    }

    private final int MSG_PROGRESS = 2;
    private final int MSG_FINISHED = 3;
    private final int MSG_FAILED = 4;
    /**
     * Created during activity construction on the main thread, so messages from the download
     * listener are handled on that thread, where the web view is touched.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PROGRESS:
                    // For id 12 at progress 50 this loads javascript:progress1('12',50 ).
                    webView.loadUrl("javascript:progress1('" + String.valueOf(msg.arg1) + "'," + msg.arg2 + " )");
                    break;
                case MSG_FINISHED:
                    webView.loadUrl("javascript:downend('" + msg.obj.toString() + "' )");
                    // Marks that back should return RESULT_OK.
                    downloadFinished = true;
                    break;
                case MSG_FAILED:
                    webView.loadUrl("javascript:downfailed('" + msg.obj.toString() + "' )");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        webView.goBack();
        super.onDestroy();
    }
}
