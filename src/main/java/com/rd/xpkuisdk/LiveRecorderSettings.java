/*
 * Holds recorder settings in one lazily created instance shared across the process, loaded from
 * the default SharedPreferences. setContext must be called before loadPreferences, and
 * loadPreferences before setFlashMode, because prefs is assigned only there. Each field's initial
 * value is the default used when its key is absent; only the flash mode is written back.
 */
package com.rd.xpkuisdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class LiveRecorderSettings
{
    private SharedPreferences prefs;
    private static LiveRecorderSettings instance = null;
    private Context context;

    // 高清质量
    private boolean highQualityVideo = true;
    private boolean wideScreen = false;
    private String rtmpUrl = "rtmp://192.168.1.232/live/test";
    private String localStoragePath = "/sdcard/record.flv";

    private boolean flashMode = false;

    public boolean isFlashMode()
    {
        return flashMode;
    }

    public void setFlashMode(boolean flashMode)
    {
        this.flashMode = flashMode;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("pref_camera_video_flashmode_key", this.flashMode);
        // commit writes the change synchronously.
        editor.commit();
    }

    private LiveRecorderSettings()
    {

    }

    public static LiveRecorderSettings getInstance()
    {
        if (instance == null)
        {
            instance = new LiveRecorderSettings();
        }
        return instance;
    }

    public void setContext(Context context)
    {
        this.context = context;
    }

    public void loadPreferences()
    {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        highQualityVideo = prefs.getBoolean("pref_key_is_high_quality_video",
                true);
        wideScreen = prefs.getBoolean("pref_key_is_wide_screen", false);
        flashMode = prefs.getBoolean("pref_camera_video_flashmode_key", false);
        // The current field value is the fallback, so a repeated load keeps the previously loaded
        // value when the key is missing.
        this.rtmpUrl = prefs.getString("pref_live_recorder_rtmp_url",
                this.rtmpUrl);
        this.localStoragePath = prefs.getString(
                "pref_live_recorder_local_storage", this.localStoragePath);
    }
}
