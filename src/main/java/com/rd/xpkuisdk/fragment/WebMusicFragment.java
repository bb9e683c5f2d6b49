/*
 * Shows a web list of singers and, on request from that page, a second web view with one singer's
 * page, from which tracks can be downloaded. The list page's bridge calls showSingerPage with a
 * URL; the singer page's bridge starts downloads, which are tracked in downloadTasks by music id.
 * Download callbacks reach the main thread through uiHandler, which calls JavaScript functions in
 * the singer page, saves finished tracks to WebMusicStore and broadcasts the result. Title,
 * control buttons, download state and picked music all reach the host activity as broadcast
 * intents. Back handling hides the singer page, or first asks to cancel running downloads.
 */
package com.rd.xpkuisdk.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;

import com.rd.net.download.DownloadListener;
import com.rd.net.download.DownloadTask;
import com.rd.xpkuisdk.XpkResources;
import com.rd.database.WebMusicStore;
import com.rd.xpkuisdk.model.AudioMusicInfo;
import com.rd.xpkuisdk.model.WebMusicInfo2;
import com.rd.ui.RdWebView;
import com.rd.util.DialogHelper;
import com.rd.web.IJSSinger;
import com.rd.web.IJSWebMusic;
import com.rd.web.WebUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 音乐人
 *
 */
public class WebMusicFragment extends BaseV4Fragment {

    /**
     * Inflated only once and kept across view recreation, so the web views and their callbacks and
     * bridge are also set up only once.
     */
    private View rootView;
    /**
     * h5页面
     */
    private RdWebView musicWebView, singerWebView;

    /**
     * Runs on the main looper. Codes: 2 is progress (arg1 music id as int, arg2 progress), 3 is a
     * finished WebMusicInfo2, 4 is a failed id as a string, 6 tells the page to recover.
     */
    private Handler uiHandler;
    /**
     * Base URL of the singer page, reused on pull-to-refresh with the stored ids appended again.
     */
    private String currentUrl;
    /**
     * Running downloads by music id. Being non-empty blocks refresh, makes the done button show
     * "下载中" and makes back ask before leaving. Touched only on the main thread.
     */
    private HashMap<Long, DownloadTask> downloadTasks;


    /**
     * Last title reported by the list page, put back on the title bar when the singer page is
     * hidden.
     */
    private String defaultTitle = "音乐人";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        downloadTasks = new HashMap<>();
        // A new handler is built on every onCreateView, even when rootView is reused.
        uiHandler = new Handler(getActivity().getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 2:
                        singerWebView.loadUrl("javascript:progress('" + msg.arg1 + "'," + msg.arg2 + " )");
                        break;
                    case 3:
                        WebMusicInfo2 info = (WebMusicInfo2) msg.obj;
                        singerWebView.loadUrl("javascript:downend('" + info.getId() + "' )");
                        Log.e("finish...", "3...over.");

                        // Order matters: the page is told first, the track is saved, the task is
                        // removed, and only then does updateDownloadState run, so the finished
                        // task no longer counts. Finally the track is sent to the host.
                        WebMusicStore.getInstance().saveMusic(info.getId(), info.getMusicUrl(), info.getLocalPath(),
                                info.getArtName(), info.getMusicName());
                        getActivity().sendBroadcast(new Intent("下载音乐完成通知ui"));
                        downloadTasks.remove(info.getId());
                        updateDownloadState();
                        sendMusicInfo(info);
                        break;
                    case 4:
                        singerWebView.loadUrl("javascript:downfailed('" + msg.obj.toString() + "' )");
                        break;

                    case 6:
                        singerWebView.loadUrl("javascript:recover()");
                        break;

                    default:
                        break;
                }
            }
        };

        // On later calls the cached view and its web views are returned unchanged.
        if (rootView == null) {
            rootView = inflater.inflate(XpkResources.XpkLayout.xpk_webmusic_layout, container, false);
            musicWebView = (RdWebView) rootView.findViewById(XpkResources.XpkId.mwebmusic_view);
            musicWebView.setCallBack(new RdWebView.UrlCallback() {

                @Override
                public void onUrlChanged(String title) {
                    defaultTitle = title;
                    setTitleBar(title);
                }
            });

            singerWebView = (RdWebView) rootView.findViewById(XpkResources.XpkId.mwebview_singer);
            singerWebView.setCallBack(new RdWebView.UrlCallback() {

                @Override
                public void onUrlChanged(String title) {
                    setTitleBar(title);
                }
            });
            // The singer view gets singerBridge once, when the views are first built.
            singerWebView.loadData(singerBridge);

        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The list page gets its bridge and the singer list URL on each start.
        musicWebView.loadData(webMusicBridge);
        musicWebView.loadUrl(WebUtils.singerlist());

    }


    @Override
    public void onResume() {
        // Both pages reload on every resume.
        singerWebView.reload();
        musicWebView.reload();
        super.onResume();
    }

    @Override
    public void onPause() {
        if (singerWebView != null) {
            singerWebView.stopLoading();
        }

        if (musicWebView != null) {
            musicWebView.stopLoading();
        }
        // Any player in the singer page is closed on pause, but only while that page is visible.
        closeMusicPlayer();
        super.onPause();
    }

    public void closeMusicPlayer() {
        if (singerWebView != null && singerWebView.getVisibility() == View.VISIBLE) {
            singerWebView.loadUrl("javascript:closemusic()");
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * 打开歌手页面的JS接口
     */
    private IJSWebMusic webMusicBridge = new IJSWebMusic() {
        @Override
        @JavascriptInterface
        public void PersonalMusic(final String dress) {
            // The bridge method is not called on the UI thread, so the view changes are posted to
            // it.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showSingerPage(dress);
                }
            });

        }
    };


    private void showSingerPage(String url) {
        // 显示歌手页面
        currentUrl = url;
        musicWebView.setVisibility(View.GONE);
        singerWebView.startAnimation(AnimationUtils.loadAnimation(getActivity(), XpkResources.XpkAnim.push_bottom_in));
        singerWebView.setVisibility(View.VISIBLE);
        setButtonsVisible(false);
        // Stored ids go in the midstr parameter. Appending "&" assumes the URL already has a query
        // string.
        singerWebView.loadUrl(currentUrl + "&midstr=" + WebMusicStore.getInstance().getAllIds());

        // Pull-to-refresh reloads only when no download is running; otherwise it does nothing.
        singerWebView.setRdOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (downloadTasks.size() <= 0) {
                    singerWebView.loadUrl(currentUrl + "&midstr=" + WebMusicStore.getInstance().getAllIds());
                }

            }
        });

    }

    /**
     * 与h5沟通的桥梁
     */
    private IJSSinger singerBridge = new IJSSinger() {
        @Override
        @JavascriptInterface
        public void DetailsInfo(String music) {
        }

        @Override
        @JavascriptInterface
        public void FansListJump(String fans) {

        }

        @Override
        @JavascriptInterface
        public void SelectedMusic(String musicUrl, String otherJson) {
            // The track is looked up by URL. A null result is ignored by sendMusicInfo, but the
            // download state is still refreshed.
            WebMusicInfo2 musicInfo = WebMusicStore.getInstance().getMusic(musicUrl);
            sendMusicInfo(musicInfo);
            updateDownloadState();
        }

        @Override
        @JavascriptInterface
        public void DowningMusic(final String musicUrl, String musicId, long filesize, final String musicName, final String artName) {

            // A non-numeric id throws here, in the bridge thread, before anything is posted.
            final long currentId = Long.parseLong(musicId);
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    startDownload(musicUrl, currentId, musicName, artName);
                    updateDownloadState();
                }
            });
        }
    };


    private void startDownload(String musicUrl, long musicId, String musicName, String artName) {
        final WebMusicInfo2 mu = new WebMusicInfo2();
        mu.setArtName(artName);
        mu.setMusicName(musicName);
        mu.setId(musicId);
        mu.setMusicUrl(musicUrl);
        DownloadTask downloadTask = new DownloadTask(mu.getId(), mu.getMusicUrl(), "mp3");
        // Registered before start2, so any callback can find and remove it.
        downloadTasks.put(mu.getId(), downloadTask);
        downloadTask.start2(new DownloadListener() {

            @Override
            public void onProgress(long id, int progress) {
                // The id is narrowed to int for arg1. For example, id 42 at 37 percent becomes
                // progress('42',37).
                uiHandler.sendMessage(uiHandler.obtainMessage(2, (int) id, progress));
            }

            @Override
            public void onFailed(final long id) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (downloadTasks != null) {
                            downloadTasks.remove(id);
                        }
                        uiHandler.sendMessage(uiHandler.obtainMessage(4, String.valueOf(id)));
                        updateDownloadState();
                    }
                });
            }

            @Override
            public void onFinished(long id, String path) {
                // The duration comes from the downloaded file. Any error, such as a missing
                // duration making parseLong fail, goes to onFailed, so the track is not saved.
                mu.setLocalPath(path);
                try {
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    mediaMetadataRetriever.setDataSource(mu.getLocalPath());
                    mu.setDuration(Long.parseLong(mediaMetadataRetriever
                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
                    uiHandler.sendMessage(uiHandler.obtainMessage(3, mu));
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailed(id);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Every running task is stopped and pending messages are dropped, so no queued code
        // touches the web views after destruction.
        for (Map.Entry<Long, DownloadTask> entry : downloadTasks.entrySet()) {
            entry.getValue().stop();
        }
        downloadTasks.clear();
        uiHandler.removeCallbacksAndMessages(null);
        musicWebView.goBack();
        singerWebView.goBack();
        super.onDestroy();
    }

    /**
     * 隐藏歌唱页面
     */
    private void hideSingerPage() {

        // The player is closed before the view is hidden.
        singerWebView.loadUrl("javascript:closemusic()");
        singerWebView.startAnimation(AnimationUtils.loadAnimation(getActivity(), XpkResources.XpkAnim.push_bottom_out));
        singerWebView.setVisibility(View.GONE);
        singerWebView.goForward();
        musicWebView.setVisibility(View.VISIBLE);
        setTitleBar(defaultTitle);
        setButtonsVisible(true);
    }

    /**
     * The duration is cast to int milliseconds for AudioMusicInfo, with 0 in the third field. A
     * null info sends nothing.
     */
    private void sendMusicInfo(WebMusicInfo2 musicInfo2) {
        if (musicInfo2 != null) {
            Intent intent = new Intent("webmusicinfo");
            AudioMusicInfo musicInfo = new AudioMusicInfo(musicInfo2.getLocalPath(), musicInfo2.getMusicName(), 0,
                    (int) musicInfo2.getDuration());
            intent.putExtra("内容", musicInfo);
            getActivity().sendBroadcast(intent);
        }
    }

    /**
     * The flag goes out as the "是否显示" extra; false is sent while the singer page is shown.
     */
    private void setButtonsVisible(Boolean display) {
        Intent intent = new Intent("隐藏控制按钮");
        intent.putExtra("是否显示", display);
        getActivity().sendBroadcast(intent);
    }

    /**
     * Returns true only when the singer page is hidden, meaning the caller should handle back
     * itself. Otherwise it returns false after hiding the page or showing the dialog.
     */
    public boolean handleBackPressed() {
        if (singerWebView.getVisibility() == View.VISIBLE) {
            if (downloadTasks.size() > 0) {
                DialogHelper.buildTwoButtonDialog(getActivity(), "温馨提示", "有音乐正在下载,是否取消", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // On confirm, every task is stopped and the map emptied. Calling
                        // handleBackPressed again then takes the hide branch.
                        for (Map.Entry<Long, DownloadTask> entry : downloadTasks.entrySet()) {
                            entry.getValue().stop();
                        }
                        downloadTasks.clear();
                        handleBackPressed();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, false, null).show();

            } else {
                hideSingerPage();
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * 更新下载中/完成按钮状态
     */
    private void updateDownloadState() {
        // Called from download and bridge threads, so off the main thread it re-posts itself and
        // returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    updateDownloadState();
                }
            });
            return;
        }
        Intent intent = new Intent("完成按钮");
        // While downloading, setRefreshing(false) is passed to the singer view. When idle it gets
        // true, and message 6 calls the page's recover().
        if (downloadTasks.size() > 0) {
            intent.putExtra("内容", "下载中");
            singerWebView.setRefreshing(false);
        } else {
            uiHandler.sendEmptyMessage(6);
            intent.putExtra("内容", "完成");
            singerWebView.setRefreshing(true);
        }

        // Here the broadcast is skipped when the fragment has no activity.
        if (getActivity() != null) {
            getActivity().sendBroadcast(intent);
        }
    }

    /**
     * The title is sent to the host in the "内容" extra.
     */
    private void setTitleBar(String title) {
        Intent intent = new Intent("标题栏");
        intent.putExtra("内容", title);
        getActivity().sendBroadcast(intent);
    }


}
