/*
 * Downloads an APK over HTTP in the background and shows progress in a single status-bar
 * notification. onStartCommand queues an AppItem taken from the intent, or builds one from the
 * intent action or a default URL. startNextDownload then takes the head of the queue, posts the
 * notification and starts a worker thread. The worker resumes from a byte offset kept in
 * SharedPreferences by sending a Range header, and it writes into a temp file. It reports
 * progress, failure and completion to DownloadHandler, which updates the notification and either
 * installs the file or offers it. progress, breakPoint, apkFile and the notification objects are
 * shared between the worker thread and the handler.
 */
package com.rd.kx.update;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.rd.util.DialogHelper;
import com.rd.lib.storage.StorageUtils;
import com.rd.kx.resources.ResourceIds;
import com.rd.model.AppItem;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.net.URI;
import java.util.LinkedList;
import java.util.Queue;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 下载更新程序类
 */
public class UpdateService extends Service {

    /**
     * Set by startNextDownload and read by the handler for the app name shown in the notification.
     */
    private AppItem currentItem;

    /** apk文件当前下载进度 */
    private int progress = 0;

    /**
     * One notification is reused for progress, failure and completion, and it is always posted
     * under notificationId, so each post replaces the last one.
     */
    private Notification notification;
    private HttpGet httpGet;
    private File apkFile = null;

    private String fileName;
    /**
     * The download loop checks this on every chunk; once it is true, the loop ends and completion
     * is not reported.
     */
    private boolean stopped = false;

    private RemoteViews notificationView;
    private DownloadHandler handler;
    private HttpClient httpClient;
    private PendingIntent pendingIntent;
    private String downloadUrl;
    /**
     * Together with status, this is copied into the saved DownloadTempFile by saveTempFile.
     */
    private int downloadedSize;
    private int status;
    private int notificationId = 1234;
    /** 已下载的字节位置，即断点位置 */
    private int breakPoint = 0;
    private NotificationManager notificationManager;
    /**
     * Kept as a field so the worker's finally block can close it whichever way the transfer ends.
     */
    private RandomAccessFile outputFile = null;
    /** 下载队列 */
    private Queue<AppItem> appQueue = new LinkedList<AppItem>();
    /** 下载线程数 */
    private int freeSlots = 1;
    Bitmap app;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int result = 0;

        // A null intent carries nothing to queue, so the service stops itself.
        if (intent == null) {
            stopSelf();
            result = super.onStartCommand(intent, flags, startId);
        } else {
            // An AppItem extra takes priority; without one, the intent's action string is used as
            // the download URL.
            AppItem ai = intent.getParcelableExtra("appItem");
            if (ai != null) {
                appQueue.add(ai);
                Log.d("item--", ai.getDownloadUrl());
            } else {
				/* 获得要下载的文件的url */
                downloadUrl = intent.getAction();
                // A missing or empty action falls back to the fixed default URL and display name.
                if (downloadUrl == null || "".equals(downloadUrl))
                    downloadUrl = "http://updates.example/download/com.rd.kx.apk";
                AppItem item = new AppItem();
                item.setDownloadUrl(downloadUrl);
                item.setName("快秀视频");
                appQueue.add(item);
            }

            // Every start tries to begin a download; while one is running, freeSlots is 0 and the
            // new item stays in the queue.
            startNextDownload();
            result = super.onStartCommand(intent, flags, startId);
        }
        return result;
    }

    /**
     * 下载下一个文件
     *
     * @return 是否下载文件
     */
    protected boolean startNextDownload() {
        // freeSlots starts at 1 and is decremented when a download thread starts, so at most one
        // transfer runs at a time.
        if (!appQueue.isEmpty() && freeSlots > 0) {
            currentItem = appQueue.remove();
            Log.d("log----app-", currentItem.getDownloadUrl());
            if (currentItem != null && showDownloadNotification()) {
                app = BitmapFactory.decodeResource(getResources(), currentItem.getAppIcon());
                downloadApk(currentItem);
                freeSlots--;
            }
            // Returns true whenever an item was taken from the queue.
            return true;
        }
        return false;
    }

    /**
     * 显示通知栏通知
     */
    @SuppressWarnings("deprecation")
    protected boolean showDownloadNotification() {
        // Each download gets a new notification, RemoteViews and handler, which replace the
        // previous objects in the fields.
        notificationManager = (NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        notification = new Notification();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.icon = currentItem.getAppIcon();
        notification.tickerText = "正在下载" + currentItem.getName();
        Intent intent = new Intent();
        // FLAG_CANCEL_CURRENT drops any earlier pending intent with the same request code before
        // this one is created.
        pendingIntent = PendingIntent.getActivity(UpdateService.this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        notification.setLatestEventInfo(UpdateService.this, "", "", pendingIntent);
        notification.when = System.currentTimeMillis();
        notification.defaults = Notification.DEFAULT_LIGHTS;
        notificationView = new RemoteViews(getPackageName(), ResourceIds.Layout2.update_notification);
        notification.contentView = notificationView;
        notificationManager.notify(notificationId, notification);
        // The handler is bound to the calling thread's looper; because this runs from
        // onStartCommand, messages from the worker are handled on the main thread.
        handler = new DownloadHandler(Looper.myLooper(), this);
        // The first progress message draws 0% into the custom layout right away.
        Message m = handler.obtainMessage(DownloadHandler.MESSAGE_PROGRESS, 0);
        handler.sendMessage(m);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void downloadApk(final AppItem app) {
        new Thread() { // 开启一个新线程下载apk文件
            public void run() {
                InputStream inputstream = null;
                BufferedInputStream bis = null;
                // Saves the state record on the worker thread before the transfer begins.
                handler.saveTempFile();
                httpClient = new DefaultHttpClient();
                httpGet = new HttpGet();
                // The offset saved after an earlier IOException, or 0 when nothing was saved or
                // the last download finished.
                breakPoint = getBreakPoint();
                android.util.Log.d("UpdateService", "" + breakPoint);

                android.util.Log.d("UpdateService", "downFile-url:" + app.getDownloadUrl());
                try {
                    httpGet.setURI(new URI(app.getDownloadUrl()));
                    if (breakPoint > 0) {// 设置下载起点
                        // Requests the file from breakPoint onward; for example, 524288 bytes
                        // already on disk gives bytes=524288-.
                        httpGet.setHeader("RANGE", "bytes=" + String.valueOf(breakPoint) + "-");
                    }
                    HttpResponse response = httpClient.execute(httpGet); // 获取响应流
                    // Any status outside 200 to 299 is reported as a failure and nothing is
                    // written to the file.
                    if (response.getStatusLine().getStatusCode() < 200 || response.getStatusLine().getStatusCode() >= 300) {
                        Message m = handler.obtainMessage(DownloadHandler.MESSAGE_NETWORK_ISSUES, getString(ResourceIds.StringIds.update_service_download_failed));
                        handler.sendMessage(m);
                    } else {
                        // A server that ignores Range answers 200 with the whole body, so the
                        // offset resets to 0 and the file is rewritten from the start; only 206
                        // means a partial body.
                        if (breakPoint > 0 && response.getStatusLine().getStatusCode() != 206)
                            breakPoint = 0;
                        // The total used for percentages is the body length plus breakPoint; for
                        // example, a 300000-byte partial body after 200000 saved bytes gives
                        // 500000.
                        HttpEntity entity = response.getEntity();
                        // 获得文件长度
                        long filesize = entity.getContentLength() + breakPoint;
                        // 获得从服务端返回的内容流
                        inputstream = entity.getContent();

                        if (inputstream != null) {
                            // createNewFile leaves an existing file in place, and the seek below
                            // starts writing at breakPoint, so bytes from an earlier attempt are
                            // kept on resume.
                            apkFile = new File(StorageUtils.getTempFilePath("update", "apk"));
                            apkFile.createNewFile();
                            outputFile = new RandomAccessFile(apkFile, "rw");
                            outputFile.seek(breakPoint);
                            bis = new BufferedInputStream(inputstream);
                            byte buffer[] = new byte[1024];
                            int readsize = 0;
                            // The loop ends at end of stream or once stopped is set; a chunk read
                            // after stopped became true is not written.
                            while ((readsize = bis.read(buffer)) != -1 && !stopped) {
                                // 将参数 byte[] buffer 所引用的字节数组的从索引0（包括）开始的 readsize
                                // 个字节写入此文件
                                breakPoint += readsize;
                                outputFile.write(buffer, 0, readsize);
                                // Example: 250000 of 500000 bytes gives 50. A message is sent only
                                // when the percentage rises by at least one point, which limits
                                // the notification to about 100 updates.
                                int percent = (int) ((double) breakPoint / filesize * 100);
                                int diff = percent - progress;
                                if (diff >= 1) {
                                    progress = percent;
                                    Message m = handler.obtainMessage(DownloadHandler.MESSAGE_PROGRESS, percent);
                                    handler.sendMessage(m);
                                }
                            }
                            // Cuts the file at the last byte written, dropping any tail left over
                            // from an earlier, longer attempt.
                            outputFile.setLength(breakPoint);
                            android.util.Log.d("UpdateService", "download byte:" + breakPoint);
                            entity.consumeContent();
                        }

                        // 下载完成通知安装
                        if (!stopped) {
                            // A finished download clears the saved offset, so the next run starts
                            // at byte 0.
                            saveBreakPoint(0);
                            android.util.Log.d("UpdateService", "download finish!");
                            fileName = apkFile.getName();
                            downloadedSize = breakPoint;
                            // Status 2 marks the record as complete when the handler saves it.
                            status = 2;
                            Message m = handler.obtainMessage(DownloadHandler.MESSAGE_DOWNLOAD_COMPLETE, apkFile);
                            handler.sendMessage(m);
                        }
                    }
                } catch (ClientProtocolException e) {
                    Message m = handler.obtainMessage(DownloadHandler.MESSAGE_NETWORK_ISSUES,
                            getString(ResourceIds.StringIds.update_service_download_failed));
                    handler.sendMessage(m);
                    android.util.Log.d("UpdateService", "ClientProtocolException");
                } catch (IOException e) {
                    // Only I/O failures store the offset so the next start can resume from it;
                    // protocol and other errors leave the previously saved value as it was.
                    saveBreakPoint(breakPoint);
                    android.util.Log.d("UpdateService", "breakPoint：" + breakPoint);
                    Message m = handler.obtainMessage(DownloadHandler.MESSAGE_NETWORK_ISSUES,
                            getString(ResourceIds.StringIds.update_service_download_failed));
                    handler.sendMessage(m);
                    android.util.Log.d("UpdateService", "IOException");
                } catch (Exception e) {
                    Message m = handler.obtainMessage(DownloadHandler.MESSAGE_NETWORK_ISSUES,
                            getString(ResourceIds.StringIds.update_service_download_failed));
                    handler.sendMessage(m);
                    android.util.Log.d("UpdateService", "Exception");
                } finally {
                    // Every stream is closed even after a failure; errors while closing are only
                    // printed.
                    try {
                        if (inputstream != null)
                            inputstream.close();
                        if (bis != null)
                            bis.close();
                        if (outputFile != null)
                            outputFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    /**
     * 从SharedPreferences对象中获得 上次下载完成时候的位置
     *
     * @return 上次下载完成时的位置
     */
    public int getBreakPoint() {
        // Reads key position from the private preferences file named breakPoint and returns 0 when
        // nothing was stored.
        String name = "breakPoint";
        SharedPreferences fileBreakPoint = getSharedPreferences(name, 0);
        return fileBreakPoint.getInt("position", 0);
    }

    /**
     * 断点操作。保存断点，如果文件下载完成，将重置断点为0
     *
     * @param position
     *            : 下载完成时的位置
     */
    public void saveBreakPoint(int position) {
        String name = "breakPoint";
        // Negative positions are stored as 0.
        if (position < 0)
            position = 0;
        SharedPreferences fileBreakPoint = getSharedPreferences(name, 0);
        SharedPreferences.Editor editor = fileBreakPoint.edit();
        editor.putInt("position", position);
        // commit writes before it returns, so on an IOException the offset is stored before the
        // failure message is sent.
        editor.commit();
    }

    @SuppressLint("HandlerLeak")
    class DownloadHandler extends Handler {
        /**
         * For msg.obj, MESSAGE_TOAST and MESSAGE_NETWORK_ISSUES carry text,
         * MESSAGE_DOWNLOAD_COMPLETE carries the File, and MESSAGE_PROGRESS carries a percentage
         * that the handler ignores in favour of the progress field.
         */
        public static final int MESSAGE_TOAST = 0;
        public static final int MESSAGE_DOWNLOAD_COMPLETE = 2;
        public static final int MESSAGE_PROGRESS = 3;
        public static final int MESSAGE_NETWORK_ISSUES = 4;

        private Context context;

        public DownloadHandler(Looper looper, Context context) {
            super(looper);
            this.context = context;
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                switch (msg.what) {
                    case MESSAGE_TOAST: {
                        // msg.obj must be non-null here, because toString is called on it.
                        DialogHelper.showToast(context, getString(ResourceIds.StringIds.app_name), msg.obj.toString(),
                                2000);
                        break;
                    }
                    case MESSAGE_PROGRESS:
                        updateProgressNotification();
                        break;
                    case MESSAGE_NETWORK_ISSUES: // 下载 过程中，网络出现波动
                        // Marks the saved record as failed and keeps the progress bar at its last
                        // value under the failure text. It then stops the service.
                        status = 0;
                        saveTempFile();
                        notificationView.setTextViewText(ResourceIds.Id.update_tvProcess,
                                getString(ResourceIds.StringIds.update_service_download_failed));
                        notificationView.setProgressBar(ResourceIds.Id.update_pbDownload, 100, progress, false);
                        notification.contentView = notificationView;
                        notificationManager.notify(notificationId, notification);
                        android.util.Log.d("UpdateService", getString(ResourceIds.StringIds.update_service_download_failed));
                        stopSelf();
                        break;
                    case MESSAGE_DOWNLOAD_COMPLETE:
                        // Saves the record with status 2 before the install prompt is shown.
                        saveTempFile();
                        showInstallPrompt(); // 显示安装apk的提示信息
                        android.util.Log.d("UpdateService", "UpdateService end");
                        break;
                }
            }
        }

        /**
         * Redraws the text, the bar and the app name from the shared progress and currentItem
         * fields, not from the message.
         */
        private void updateProgressNotification() {
            notificationView.setTextViewText(ResourceIds.Id.update_tvProcess,
                    getString(ResourceIds.StringIds.update_service_download_unfinish_notify) + progress + "%");
            notificationView.setProgressBar(ResourceIds.Id.update_pbDownload, 100, progress, false);
            notificationView.setTextViewText(ResourceIds.Id.tvAppname, currentItem.getName());
            notification.contentView = notificationView;
            notificationManager.notify(notificationId, notification);
        }

        /** 临时保存信息 */
        public void saveTempFile() {
            // Fills the shared record from TempFileManager with the service's current fields and
            // serializes it to tempFile.txt in the storage directory, overwriting the previous
            // save.
            DownloadTempFile tempFile = TempFileManager.getDownloadTempFile();
            tempFile.setFileName(fileName);
            tempFile.setFileSize(downloadedSize);
            tempFile.setFile(apkFile);
            tempFile.setUpdateStatus(status);
            FileOutputStream fileout = null;
            ObjectOutputStream objout = null;
            String storageState = StorageUtils.getStorageDir();
            File tempDir = new File(storageState);
            // The mkdir result is ignored; if the directory is missing, that shows up as a
            // FileNotFoundException below, which is only printed.
            tempDir.mkdir();
            File file = new File(tempDir, "tempFile.txt");
            try {
                fileout = new FileOutputStream(file);
                objout = new ObjectOutputStream(fileout);
                objout.writeObject(tempFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (objout != null) {
                        objout.close();
                    }
                    if (fileout != null) {
                        fileout.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /** 弹出提示安装程序框 */
        private void showInstallPrompt() { // 弹出提示安装的框
            // A VIEW intent with the APK MIME type opens the system package installer on the
            // downloaded file; NEW_TASK is needed because the activity is started from a service
            // context.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.intent.action.VIEW");
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            android.util.Log.d("UpdateService", "" + TempFileManager.canInstallDirectly());
            // progress is reset so a later download starts counting from 0.
            progress = 0;
            notificationView.setViewVisibility(ResourceIds.Id.update_pbDownload, View.GONE);
            notificationView.setTextViewText(ResourceIds.Id.update_tvProcess,
                    getString(ResourceIds.StringIds.update_service_download_finish));
            notificationManager.notify(notificationId, notification);

            // When direct install is allowed, the installer starts at once and the notification is
            // removed; otherwise the notification becomes an entry that opens the installer when
            // tapped.
            if (TempFileManager.canInstallDirectly()) {
                // 直接安装
                startActivity(intent);
                notificationManager.cancel(notificationId);
                TempFileManager.resetPendingState();
            } else {
                // 通知栏信息
                pendingIntent = PendingIntent.getActivity(UpdateService.this, 0, intent, 0);
                notification.contentIntent = pendingIntent;
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                notification.icon = android.R.drawable.stat_sys_download_done;
                notification.tickerText = getString(ResourceIds.StringIds.update_service_download_finish_notify);
                notification.defaults = Notification.DEFAULT_SOUND;
                notificationManager.notify(notificationId, notification);
            }

            // Broadcasts the action UpdateService to signal a finished download, then the service
            // stops itself.
            Intent localintent = new Intent();
            localintent.setAction("UpdateService");
            sendBroadcast(localintent);
            stopSelf();
        }
    }
}
