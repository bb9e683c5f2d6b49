/*
 * Turns an update-check result into a dialog. postUpdateResult stores the version text and
 * download URL in fields, then sends the result code to a Handler, and the Handler's callback
 * picks the dialog by that code: 0 means the check failed, 1 means already up to date, 2 means a
 * new version is available. The "download now" button on the new-version dialog starts
 * UpdateService with an AppItem built from the stored URL. Every dialog gets the cancel listener
 * passed to the constructor.
 */
package com.rd.kx.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.rd.util.DialogHelper;
import com.rd.kx.resources.ResourceIds;
import com.rd.kx.update.UpdateService;
import com.rd.model.AppItem;

public class UpdateChecker {
    private Context context;
    private String version;
    private String downloadUrl;

    private DialogInterface.OnCancelListener cancelListener;

    public UpdateChecker(Context context, DialogInterface.OnCancelListener cancelListener) {
        this.context = context;
        this.cancelListener = cancelListener;
    }

    /**
     * Both fields are set before the message is sent, so the handler reads this call's values. A
     * second call made before the first message is handled replaces them, and both dialogs then
     * show the later version and URL.
     */
    public void postUpdateResult(int checkResultCode, String message, String downloadUrl) {
        this.version = message;
        this.downloadUrl = downloadUrl;

        Message msg = updateHandler.obtainMessage(checkResultCode);
        updateHandler.sendMessage(msg);
    }

    /**
     * The Handler is built without a Looper argument, so it binds to the looper of the thread that
     * constructs UpdateChecker. Its dialogs run on that thread even when postUpdateResult is
     * called from another thread.
     */
    private Handler updateHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // 提示版本检测失败
                    DialogHelper.showTwoButtonDialog(context, "温馨提示", "版本检测失败", "", null, "", null).setOnCancelListener(cancelListener);
                    break;
                case 1:
                    // 当前为最新版本
                    DialogHelper.showTwoButtonDialog(context, "温馨提示", "当前为最新版本", "", null, "", null).setOnCancelListener(cancelListener);
                    break;
                case 2:
                    // 检测到新版本
                    DialogHelper.showTwoButtonDialog(context, "检测到新版本V" + version, "立即下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The AppItem carries the logo, the stored downloadUrl and the app
                            // name, and UpdateService receives it under the "appItem" extra.
                            Intent intent = new Intent(context, UpdateService.class);
                            AppItem app = new AppItem();
                            app.setAppIcon(ResourceIds.Drawable2.logo);
                            app.setDownloadUrl(downloadUrl);
                            app.setName(context.getString(ResourceIds.StringIds.app_name));
                            intent.putExtra("appItem", app);
                            context.startService(intent);
                        }
                    }, "以后更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setOnCancelListener(cancelListener);
                    break;
                // Returning false for any other code lets the Handler's own handleMessage process
                // the message; returning true marks the codes 0 to 2 as handled.
                default:
                    return false;
            }
            return true;
        }
    });
}
