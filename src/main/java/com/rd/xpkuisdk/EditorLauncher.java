/*
 * Every launch registers one receiver for its result action on the application context and then
 * starts the screen. The broadcast therefore still reaches the caller after the starting activity
 * is gone. The receiver and that context live in two static fields that listen and release share.
 * listen first drops any earlier receiver, and the receiver releases itself before it calls back,
 * so each callback runs at most once. The file launch builds its MediaObjects through
 * EnhanceVideoEditor, which init starts only when AppInitializer reports support. The send helpers
 * limit their broadcasts to this app's package.
 */
package com.rd.xpkuisdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.rd.util.AppInitializer;
import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.MediaObject;
import com.rd.xpk.editor.util.AppHelper;

import java.util.ArrayList;

/**
 * Starts the editor's screens and hands the path of the finished video back to the caller's
 * ShareCallback: the camera, and the editor started from it, broadcast "录制的视频的广播"; the
 * editor started on files or from the gallery broadcasts "导出的视频的广播"; both carry the path
 * as "导出的视频的地址". One launch waits at a time; a new launch or release drops the waiting one.
 */
public class EditorLauncher {
    private static final String ACTION_RECORDED = "录制的视频的广播";
    private static final String ACTION_EXPORTED = "导出的视频的广播";
    /**
     * Static, so at most one receiver exists in the process; null means no launch is waiting.
     */
    private static BroadcastReceiver receiver;
    /**
     * The context the receiver was registered on, kept so release unregisters it there whatever
     * context it is handed.
     */
    private static Context receiverContext;

    /**
     * Loads the editor engine and starts it; without the engine's libraries the editing
     * features stay off (AppInitializer.isSupported()).
     */
    public static void init(Context context, final String appKey, String storagePath) {
        Context app = context.getApplicationContext();
        // The provider hands the key to AppHelper on request; the anonymous class is why appKey is
        // final.
        AppHelper.init(app, false, new AppHelper.StringProvider() {
            @Override
            public String get() {
                return appKey;
            }
        });
        // isSupported is asked only after initialize has run; when it answers false,
        // EnhanceVideoEditor.init is skipped.
        AppInitializer.initialize();
        if (AppInitializer.isSupported()) {
            // The debug flag goes in as its string form, "true" or "false"; Build.CPU_ABI gives
            // the device's primary ABI.
            EnhanceVideoEditor.init(app, String.valueOf(AppHelper.isDebugMode()), appKey, storagePath, Build.CPU_ABI);
        }
    }

    /** Edits the given video files. */
    public static void launch(Activity activity, ArrayList<String> paths, ShareCallback callback) {
        ArrayList<MediaObject> medias = new ArrayList<MediaObject>();
        // One MediaObject per path, in the list's order; an empty list still starts the editor,
        // with no media.
        for (String path : paths) {
            medias.add(EnhanceVideoEditor.createMediaObject(path));
        }
        // The receiver is registered before the screen starts, so no result broadcast can arrive
        // ahead of it.
        listen(activity, ACTION_EXPORTED, callback);
        activity.startActivity(previewIntent(activity, medias));
    }

    /** Records with the camera; with edit set, the recording goes on to the editor. */
    public static void launch(Activity activity, boolean edit, ShareCallback callback) {
        listen(activity, ACTION_RECORDED, callback);
        // The camera is started by class name; the extra tells it whether to go on to editing
        // after recording.
        activity.startActivity(new Intent().setClassName(activity, "com.rd.xpkuisdk.LiveCameraActivity")
                .putExtra("是否进入高级编辑界面", edit));
    }

    /** Picks photos and videos from the gallery to edit. */
    public static void launch(Activity activity, ShareCallback callback) {
        listen(activity, ACTION_EXPORTED, callback);
        activity.startActivity(new Intent().setClassName(activity, "com.rd.xpkuisdk.SelectMediaActivity"));
    }

    /** Edits the camera's recordings; the camera's launch waits for the result. */
    public static void launch(Activity activity, ArrayList<MediaObject> medias) {
        // No listen here: the receiver that the camera's launch registered for ACTION_RECORDED
        // stays in place and gets this editor's result.
        activity.startActivity(previewIntent(activity, medias).putExtra("来自录像界面", true));
    }

    /** Drops the launch still waiting for a result. */
    public static void release(Context context) {
        if (receiver != null) {
            // Unregisters on the stored context and clears the field, so a second release does
            // nothing.
            receiverContext.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /** The export bitrate in Mbps; no caller sets one, so -1 keeps the editor's own. */
    public static double getExportBitrate() {
        return -1;
    }

    /** A video exported by the trim screen reaches the waiting launch as the editor's does. */
    public static void onVideoExported(Context context, String path) {
        // Sent as ACTION_EXPORTED, so only a launch on files or on the gallery receives it; a
        // camera launch waits on ACTION_RECORDED.
        send(context, new Intent(ACTION_EXPORTED).putExtra("导出的视频的地址", path));
    }

    /**
     * The trim screen asks its host what its confirm does; the host answers with the broadcast
     * "返回截取类型的广播" carrying "返回截取的类型": 0 exports, 1 keeps the range.
     */
    public static void requestInterceptType(Context context, int type) {
        send(context, new Intent("请求截取类型的广播").putExtra("截取的类型", type));
    }

    /** The range the trim screen kept, in ms, handed to its host. */
    public static void onInterceptResult(Context context, int start, int end) {
        send(context, new Intent("截取结果的广播").putExtra("截取的起点", start).putExtra("截取的终点", end));
    }

    private static void send(Context context, Intent intent) {
        // setPackage restricts delivery to receivers inside this app.
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }

    private static Intent previewIntent(Context context, ArrayList<MediaObject> medias) {
        return new Intent().setClassName(context, "com.rd.xpkuisdk.EditPreviewActivity")
                .putParcelableArrayListExtra("extra_media_objects", medias);
    }

    private static void listen(Context context, String action, final ShareCallback callback) {
        // Drops the launch that was waiting before; its callback is never called.
        release(context);
        // The application context outlives the activity that started the launch, so the receiver
        // survives that activity finishing.
        receiverContext = context.getApplicationContext();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Releasing before the callback matters: if the callback starts another launch,
                // its new receiver is registered afterwards and is not torn down by this one.
                release(c);
                // Gives null when the broadcast carries no path extra.
                callback.onExported(intent.getStringExtra("导出的视频的地址"));
            }
        };
        IntentFilter filter = new IntentFilter(action);
        // From API level 33 the flag form is used; RECEIVER_NOT_EXPORTED takes broadcasts only
        // from this app.
        if (Build.VERSION.SDK_INT >= 33) {
            receiverContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            receiverContext.registerReceiver(receiver, filter);
        }
    }
}
