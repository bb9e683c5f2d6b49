/*
 * Turns a VideoItem into a Bundle and back using a fixed set of keys, and opens the share and
 * editor screens for a video. The share screen is given a VideoItem built by probing the file's
 * media info. shareVideoItem checks in turn that the user is logged in, that the feature is
 * supported and that the item's file exists. It then opens the editor, whose export callback opens
 * the share screen for the exported file.
 */
package com.rd.media.modal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.rd.util.DialogHelper;
import com.rd.util.AppInitializer;
import com.rd.kx.MainActivity;
import com.rd.kx.VideoShareActivity;
import com.rd.kx.resources.ResourceIds;
import com.rd.model.VideoPlatform;
import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.VideoConfig;
import com.rd.xpkuisdk.EditorLauncher;
import com.rd.xpkuisdk.ShareCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * 提供视频Intent选项和数据操作。
 */
public class VideoIntents {

    /**
     * getUrlOrPath is stored under "video_path", and fromBundle restores it as the local path.
     * "video_date" is written only when the date is non-null, which is why fromBundle checks
     * containsKey before reading it.
     */
    public static Bundle toBundle(VideoItem item) {
        Bundle bundle = new Bundle();
        bundle.putLong("video_id", item.getId());
        bundle.putString("video_vid", item.getVid());
        bundle.putSerializable("share_platform", item.getPlatform());

        bundle.putString("video_path", item.getUrlOrPath());
        bundle.putString("video_title", item.getDisplayTitle());
        bundle.putString("video_author", item.getAuthor());
        Date date = item.getDate();
        if (date != null) {
            bundle.putLong("video_date", date.getTime());
        }
        bundle.putString("mTime",item.getTime());
        bundle.putString("video_location", item.getRawLocation());
        bundle.putInt("video_width", item.getWidth());
        bundle.putInt("video_height", item.getHeight());
        bundle.putLong("video_duration", item.getDuration());
        bundle.putLong("video_lduration", item.getLDuration());
        bundle.putBoolean("edited_status", item.isMarked());
        bundle.putBoolean("record_status", item.isHidden());
        bundle.putDouble("video_loc_latitude", item.getLatitude());
        bundle.putDouble("video_loc_longitude", item.getLongitude());

        bundle.putString("mguid", item.getGuid());
        bundle.putString("formattime", item.getFormattime());

        return bundle;
    }

    /**
     * Returns null for a null bundle. A missing key falls back to the Bundle default: -1 for the
     * id, 0 for other numbers, false for flags and null for strings.
     */
    public static VideoItem fromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }

        VideoItem item = new VideoItem();
        item.setId(bundle.getLong("video_id", -1));
        item.setVid(bundle.getString("video_vid"));
        item.setPlatform((VideoPlatform) bundle.getSerializable("share_platform"));
        item.setLocalPath(bundle.getString("video_path"));
        item.setTitleValue(bundle.getString("video_title"));
        item.setAuthor(bundle.getString("video_author"));
        item.setLocation(bundle.getString("video_location"));
        if (bundle.containsKey("video_date")) {
            item.setDate(new Date(bundle.getLong("video_date")));
        }
        item.setWidth(bundle.getInt("video_width"));
        item.setHeight(bundle.getInt("video_height"));
        item.setDuration(bundle.getLong("video_duration"));
        // The stored value is a long but is cast to int, so a value beyond int range is truncated.
        item.setLDuration((int) bundle.getLong("video_lduration"));
        item.setMarked(bundle.getBoolean("edited_status"));
        item.setHidden(bundle.getBoolean("record_status"));

        item.setGuid(bundle.getString("mguid"));
        item.setFormattime(bundle.getString("formattime"));
        // Latitude and longitude are set together and read 0.0 when absent.
        item.setCoordinates(bundle.getDouble("video_loc_latitude"), bundle.getDouble("video_loc_longitude"));
        return item;
    }

    public interface FileCheckCallback {
        void onResult(boolean exists);
    }

    /**
     * Runs synchronously on the caller's thread and calls back before returning. The callback is
     * not called at all when the callback, the item or its path is null.
     */
    public static void checkVideoFileExists(VideoItem item, FileCheckCallback callback) {
        if (callback == null || item == null || item.getUrlOrPath() == null) {
            return;
        }
        /**
         * 检测文件是否存在;
         */
        final String path = item.getUrlOrPath();

        File file = new File(path);
        callback.onResult(file.exists());
    }

    public static void shareVideoItemWithFlag(final Activity activity, VideoItem item, final boolean flag) {
        shareVideoItem(activity, item);
    }

    /**
     * The context must be an Activity, because it is cast to one for the transition animation.
     */
    public static void startVideoShare(final Context activity, String filePath, int editor) {
        Intent intent = buildShareIntent(activity, filePath, editor);
        activity.startActivity(intent);
        ((Activity) activity).overridePendingTransition(ResourceIds.Anim.activity_enter, ResourceIds.Anim.activity_exit);
    }

    /**
     * The extras are added only when getMediaInfo returns a positive duration. Otherwise the
     * intent opens VideoShareActivity with no video info. The editor argument becomes SOURCE_KEY,
     * and the item is marked hidden only when it equals SOURCE_PREVIEW; for example, SOURCE_EDITOR
     * leaves it visible.
     */
    private static Intent buildShareIntent(Context activity, String filePath, int editor) {
        Intent intent = new Intent(activity, VideoShareActivity.class);
        VideoItem item = new VideoItem();
        item.setLocalPath(filePath);
        VideoConfig config = new VideoConfig();
        long duration = EnhanceVideoEditor.getMediaInfo(filePath, config, null);
        if (duration > 0) {
            item.setWidth(config.getWidth());
            item.setHeight(config.getHeight());
            item.setDuration(duration);
            item.setMarked(true);
            item.setHidden(editor == VideoShareActivity.SOURCE_PREVIEW);
            intent.putExtra("video_info_key", item.toBundle());
            intent.putExtra(VideoShareActivity.SOURCE_KEY, editor);
            intent.putExtra("need_goto_main", true);
        }
        return intent;
    }

    /**
     * Same as startVideoShare, plus the topic name in an extra. The topic is added even when the
     * media probe fails.
     */
    public static void startVideoShareWithTopic(Context activity, String filePath, int editor, String topicName) {
        Intent intent = buildShareIntent(activity, filePath, editor);
        intent.putExtra("参与话题..", topicName);
        activity.startActivity(intent);
        ((Activity) activity).overridePendingTransition(ResourceIds.Anim.activity_enter, ResourceIds.Anim.activity_exit);
    }

    /**
     * 分享视频
     *
     * @param activity
     * @param item
     */
    public static void shareVideoItem(final Activity activity, VideoItem item) {
        // The checks run in order: login, feature support, then a non-null item. The first one
        // that fails shows its toast and stops.
        if (!MainActivity.isLogin) {
            DialogHelper.showToast(activity, activity.getString(ResourceIds.StringIds.app_name), activity.getString(ResourceIds.StringIds.please_sign_in), 1);
        } else if (!AppInitializer.isSupported()) {
            DialogHelper.showToast(activity, activity.getString(ResourceIds.StringIds.app_name), activity.getString(ResourceIds.StringIds.unsupport_feature_version), 2000);
        } else if (item != null) {
            // The loading dialog shown here is dismissed in both outcomes of the file check.
            DialogHelper.showLoading(activity, activity.getString(ResourceIds.StringIds.main_entry_loading_videoitem));
            checkVideoFileExists(item, new FileCheckCallback() {
                @Override
                public void onResult(boolean exists) {
                    if (exists) {
                        ArrayList<String> pathList = new ArrayList<String>();
                        pathList.add(item.getUrlOrPath());
                        // The editor receives the single path. On export, the share screen opens
                        // with SOURCE_EDITOR, so the exported item is not hidden.
                        EditorLauncher.launch(activity, pathList, new ShareCallback() {
                            @Override
                            public void onExported(String filePath) {
                                startVideoShare(activity, filePath, VideoShareActivity.SOURCE_EDITOR);
                            }
                        });
                        // Passing 0 for both animations turns off the transition for the editor
                        // launch.
                        activity.overridePendingTransition(0, 0);
                        DialogHelper.dismissLoading();
                    } else {
                        // The dismissal and toast are posted to the UI thread.
                        activity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                DialogHelper.dismissLoading();
                                DialogHelper.showToast(activity, activity.getString(ResourceIds.StringIds.app_name), activity.getString(ResourceIds.StringIds.main_entry_cannot_edit_videoitem), 2000);
                            }
                        });
                    }
                }
            });
        } else {
            DialogHelper.showToast(activity, activity.getString(ResourceIds.StringIds.app_name), activity.getString(ResourceIds.StringIds.main_entry_no_videoitem_selected), 2000);
        }
    }
}
