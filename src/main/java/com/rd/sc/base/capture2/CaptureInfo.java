/*
 * Holds the recording settings (the vdl and fps values, encoder and capture modes, audio, color
 * swap, editor flag and output target) and persists them in the "capture_info" shared preferences.
 * The constructor and reset set the same defaults. load overwrites fields with stored values,
 * falling back to what the object already holds, and save writes them back. pushURL and savePath
 * are never stored by save or load. NativeUtil.startRecording reads one of the two depending on
 * useURL.
 */
package com.rd.sc.base.capture2;

import android.content.Context;
import android.content.SharedPreferences;

import com.rd.sc.base.utils.SystemUtil;

import java.io.Serializable;

public class CaptureInfo implements Serializable {
    /**
     * Devices above API 20 default to capture mode 2 and older ones to 0; for example API 21 gives
     * 2 and API 19 gives 0, since getSdkLevel reports anything below 16 as 16.
     */
    public static final int defaultCapMode = SystemUtil.getSdkLevel() > 20 ? 2 : 0;
    // 部分设备录制后视频红蓝对调, 需要主动调整红蓝通道
    public static final String[] swapColorModels = new String[]{};
    private int vdl = 1;
    private int fps = 30;
    private int encMode = 1;
    private int capMode = defaultCapMode;
    private boolean recAudio = true;
    private boolean swapColor = false;
    private boolean autoEditor = false;
    // true: 使用pushURL; false: 使用savePath
    private boolean useURL = false;
    private String pushURL;
    private String savePath;
    public CaptureInfo() {
        // encMode still holds its initial value 1 here, so the model check runs for every new
        // instance.
        if (encMode == 1) {
            for (String str : swapColorModels) {
                if (SystemUtil.getDeviceModel().equals(str)) {
                    swapColor = true;
                }
            }
        }
        // The field starts false but is switched on here, so a fresh instance reports autoEditor
        // as true.
        autoEditor = true;
        useURL = false;
    }
    public int getVdl() {
        return vdl;
    }
    public void setVdl(int vdl) {
        this.vdl = vdl;
    }
    public int getFps() {
        return fps;
    }
    public int getEncMode() {
        return encMode;
    }
    public void setEncMode(int encMode) {
        this.encMode = encMode;
    }
    public int getCapMode() {
        return capMode;
    }
    public void setCapMode(int capMode) {
        this.capMode = capMode;
    }
    public boolean getRecAudio() {
        return recAudio;
    }
    public void setRecAudio(boolean recAudio) {
        this.recAudio = recAudio;
    }
    public boolean getSwapColor() {
        return swapColor;
    }
    public void setSwapColor(boolean swapColor) {
        this.swapColor = swapColor;
    }
    public boolean getAutoEditor() {
        return autoEditor;
    }
    public void setAutoEditor(boolean autoEditor) {
        this.autoEditor = autoEditor;
    }
    public boolean getUseURL() {
        return useURL;
    }
    public String getPushURL() {
        return pushURL;
    }
    public String getSavePath() {
        return savePath;
    }
    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
    @Override
    public String toString() {
        return "CaptureInfo{" +
                "vdl=" + vdl +
                ", fps=" + fps +
                ", encMode=" + encMode +
                ", capMode=" + capMode +
                ", recAudio=" + recAudio +
                ", swapColor=" + swapColor +
                ", autoEditor=" + autoEditor +
                ", useURL=" + useURL +
                ", pushURL='" + pushURL + '\'' +
                ", savePath='" + savePath + '\'' +
                '}';
    }
    // 从本地加载编码参数
    public void load(Context context) {
        // Each key falls back to the current field value, so loading from an empty store keeps the
        // constructor defaults.
        SharedPreferences prefs = context.getSharedPreferences("capture_info", Context.MODE_MULTI_PROCESS);
        vdl = prefs.getInt("vdl", vdl);
        fps = prefs.getInt("fps", fps);
        encMode = prefs.getInt("enc_mode", encMode);
        capMode = prefs.getInt("cap_mode", capMode);
        recAudio = prefs.getBoolean("rec_audio", recAudio);
        swapColor = prefs.getBoolean("swap_color", swapColor);
        autoEditor = prefs.getBoolean("auto_editor", autoEditor);
        useURL = prefs.getBoolean("use_url", useURL);
    }
    // 重置初始录制参数
    public void reset(Context context) {
        vdl = 1;
        fps = 30;
        encMode = 1;
        capMode = defaultCapMode;
        recAudio = true;
        swapColor = false;
        // reset repeats the constructor's defaults so that a reset instance matches a new one,
        // then persists them.
        if (encMode == 1) {
            for (String str : swapColorModels) {
                if (SystemUtil.getDeviceModel().equals(str)) {
                    swapColor = true;
                }
            }
        }
        autoEditor = true;
        useURL = false;
        save(context);
    }
    // 编码参数存储本地
    public void save(Context context) {
        // A null context turns save into a no-op, so reset(null) changes only the values in
        // memory.
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences("capture_info",
                    Context.MODE_MULTI_PROCESS).edit();
            editor.putInt("vdl", vdl);
            editor.putInt("fps", fps);
            editor.putInt("enc_mode", encMode);
            editor.putInt("cap_mode", capMode);
            editor.putBoolean("rec_audio", recAudio);
            editor.putBoolean("swap_color", swapColor);
            editor.putBoolean("auto_editor", autoEditor);
            editor.putBoolean("use_url", useURL);
            // apply updates the preferences in memory and writes to disk in the background without
            // reporting failure.
            editor.apply();
        }
    }
}
