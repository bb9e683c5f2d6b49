/*
 * Holds camera recording settings that are assembled through the nested Builder and then passed
 * between Android components as a Parcelable. Builder setters clamp single values, and build()
 * hands the builder to the public constructor, which copies the fields and then resolves conflicts
 * between them. writeToParcel and the Parcel constructor move every field in one fixed order. The
 * fields are public and mutable, so the constructor's adjustments hold only until a caller assigns
 * a field directly.
 */
package com.rd.xpkuisdk.manager;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

/**
 * 相机配置
 */
public class CameraConfiguration implements Parcelable {

    /**
     * Upper recording limit in milliseconds, per the Builder setter's docs; 0 means no cap, which
     * the constructor relies on when it limits duration.
     */
    public int maxDuration = 0;

    /**
     * Minimum recording time in milliseconds; the constructor lowers it to maxDuration when it
     * would exceed a nonzero maxDuration.
     */
    public int duration = 0;

    /**
     * 相机质量
     */
    public int quality = 0;

    /**
     * 是否录制声音
     */
    public boolean enableAudio = false;

    public boolean enableFocus = false;

    /**
     * 禁用特效
     */
    public boolean disableEffects = false;

    public boolean enableMute = false;

    /**
     * 开启防抖
     */
    public boolean enableStabilization = false;


    /**
     * Private, so outside code sees it only through the Parcel, where it is written right after
     * enableStabilization.
     */
    private float cachedSpeed = 0.0f;

    public float ratio = 0.0f;

    public boolean enableTorch = true; // 默认打开闪光灯
    public boolean enableAutoFocus = false;

    /**
     * 人脸识别
     */
    public boolean enableFaceDetect = false;

    /**
     * 辅助线
     */
    public boolean enableGrid = false;

    /**
     * ROI
     */
    public RectF cropRect = null;

    public boolean hideBeauty = false;

    public boolean showVideo = false;

    public boolean hideStickers = false;
    /**
     * Count bounds; the constructor keeps minSize no larger than maxSize.
     */
    public int minSize = 0;
    public int maxSize = 0;

    public byte[] extraData = null;

    /**
     * 曝光度
     */
    public float exposure = 0.0f;
    /**
     * 开启倍速同步
     */
    public boolean enableSpeedSync = false;

    /**
     * Rebuilds an instance from a Parcel. The reads must follow writeToParcel's order and types
     * exactly, because a Parcel carries no field names and one misplaced read shifts every later
     * value. The Builder's clamping and conflict checks do not run here, so values arrive as they
     * were written.
     */
    protected CameraConfiguration(Parcel in) {
        maxDuration = in.readInt();
        duration = in.readInt();
        quality = in.readInt();
        enableAudio = in.readByte() != 0;
        enableFocus = in.readByte() != 0;
        disableEffects = in.readByte() != 0;
        enableMute = in.readByte() != 0;
        enableStabilization = in.readByte() != 0;
        cachedSpeed = in.readFloat();
        enableTorch = in.readByte() != 0;
        enableAutoFocus = in.readByte() != 0;
        enableFaceDetect = in.readByte() != 0;
        enableGrid = in.readByte() != 0;
        // readParcelable returns null when null was written, so an unset cropRect round-trips as
        // null.
        cropRect = in.readParcelable(RectF.class.getClassLoader());
        hideBeauty = in.readByte() != 0;
        showVideo = in.readByte() != 0;
        hideStickers = in.readByte() != 0;
        minSize = in.readInt();
        maxSize = in.readInt();
        // createByteArray returns null when writeByteArray was given null, so a missing extraData
        // stays null.
        extraData = in.createByteArray();
        exposure = in.readFloat();
        ratio = in.readFloat();
        enableSpeedSync = in.readByte() == 0 ? false : true;
    }

    /**
     * Copies the builder fields first and then applies the cross-field rules below; because those
     * rules run after the copy, the order of setter calls on the builder does not matter.
     */
    public CameraConfiguration(Builder builder) {
        duration = builder.duration;
        maxDuration = builder.maxDuration;
        quality = builder.quality;
        enableAudio = builder.enableAudio;
        enableFocus = builder.enableFocus;
        disableEffects = builder.disableEffects;
        enableMute = builder.enableMute;
        enableStabilization = builder.enableStabilization;
        enableFaceDetect = builder.enableFaceDetect;
        enableGrid = builder.enableGrid;
        extraData = builder.extraData;
        enableTorch = builder.enableTorch;
        enableAutoFocus = builder.enableAutoFocus;
        hideBeauty = builder.hideBeauty;
        hideStickers = builder.hideStickers;
        showVideo = builder.showVideo;
        maxSize = builder.maxSize;
        minSize = builder.minSize;
        // When beauty and stickers are hidden and video is not shown, showVideo is forced to true
        // and an error is logged.
        if (hideBeauty && hideStickers && !showVideo) {
            // This class does not override toString(), so the log tag is Object's default
            // class-name-and-hash string.
            Log.e(toString(), "不能同时隐藏所有功能，现已显示视频拍摄功能");
            showVideo = true;
        }
        if (builder.cropRect != null) {
            cropRect = builder.cropRect;
        }
        // Example: duration 5000 with maxDuration 3000 becomes 3000; with maxDuration 0 (no cap) a
        // duration of 5000 is kept.
        if (duration > maxDuration && maxDuration != 0) {
            duration = maxDuration;
        }

        // Example: setMinSize(5) without setMaxSize leaves maxSize at 0, so minSize becomes 0;
        // with maxSize 15 it stays 5.
        if (minSize > maxSize) {
            minSize = maxSize;
        }

        exposure = builder.exposure;
        ratio = builder.ratio;
        // cachedSpeed starts from the builder's ratio, so right after build() it equals ratio.
        cachedSpeed = builder.ratio;
        enableSpeedSync = builder.enableSpeedSync;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order and types here are the wire format that the Parcel constructor reads
        // back. A new field has to go at the same position in both places.
        dest.writeInt(maxDuration);
        dest.writeInt(duration);
        dest.writeInt(quality);
        dest.writeByte((byte) (enableAudio ? 1 : 0));
        dest.writeByte((byte) (enableFocus ? 1 : 0));
        dest.writeByte((byte) (disableEffects ? 1 : 0));
        dest.writeByte((byte) (enableMute ? 1 : 0));
        dest.writeByte((byte) (enableStabilization ? 1 : 0));
        dest.writeFloat(cachedSpeed);
        dest.writeByte((byte) (enableTorch ? 1 : 0));
        dest.writeByte((byte) (enableAutoFocus ? 1 : 0));
        dest.writeByte((byte) (enableFaceDetect ? 1 : 0));
        dest.writeByte((byte) (enableGrid ? 1 : 0));
        dest.writeParcelable(cropRect, flags);
        dest.writeByte((byte) (hideBeauty ? 1 : 0));
        dest.writeByte((byte) (showVideo ? 1 : 0));
        dest.writeByte((byte) (hideStickers ? 1 : 0));
        dest.writeInt(minSize);
        dest.writeInt(maxSize);
        dest.writeByteArray(extraData);
        dest.writeFloat(exposure);
        dest.writeFloat(ratio);
        dest.writeByte((byte) (enableSpeedSync ? 1 : 0));
    }

    /**
     * Required by the Android Parcelable contract: the framework looks up this static field by
     * name to recreate instances through the Parcel constructor.
     */
    public static final Creator<CameraConfiguration> CREATOR = new Creator<CameraConfiguration>() {
        @Override
        public CameraConfiguration createFromParcel(Parcel in) {
            return new CameraConfiguration(in);
        }

        @Override
        public CameraConfiguration[] newArray(int size) {
            return new CameraConfiguration[size];
        }
    };

    public static class Builder {
        private int maxDuration = 0;

        private int duration = 0;

        private int quality = 0;

        private boolean enableAudio;

        private boolean enableFocus = false;

        private boolean disableEffects = false;

        private boolean enableMute = false;

        private boolean enableStabilization = false;
        /**
         * 曝光度
         */
        private float exposure = 0.0f;

        private float ratio = 0.0f;
        private boolean enableTorch = true; // 默认打开闪光灯
        private boolean enableAutoFocus = false;

        /**
         * 人脸识别
         */
        private boolean enableFaceDetect = false;

        /**
         * 辅助线
         */
        private boolean enableGrid = false;

        private byte[] extraData = null;

        /**
         * ROI
         */
        private RectF cropRect = null;

        private boolean hideBeauty = false;
        private boolean hideStickers = false;
        private boolean showVideo = false;

        private int minSize = 0;
        private int maxSize = 0;
        /**
         * 开启倍速同步
         */
        private boolean enableSpeedSync = false;

        public CameraConfiguration.Builder setFaceDetect(boolean faceDetect) {
            this.enableFaceDetect = faceDetect;
            return this;
        }

        public CameraConfiguration.Builder setGrid(boolean enableGrid) {
            this.enableGrid = enableGrid;
            return this;
        }


        /**
         * Stores the caller's array reference as is, and the constructor passes the same reference
         * on, so later changes to the array show up in the built configuration.
         */
        public CameraConfiguration.Builder setExtraData(byte[] data) {
            this.extraData = data;
            return this;
        }


        /**
         * 设置允许录制软特效（默认允许录制）
         *
         * @param enableEffects true：允许录制，false：不允许录制
         * @deprecated
         */
        @Deprecated
        public CameraConfiguration.Builder setDisableEffects(boolean enableEffects) {
            // The argument is inverted: passing true (allow effects) stores disableEffects as
            // false, and passing false stores true.
            this.disableEffects = !enableEffects;
            return this;
        }

        /**
         * 设置最大拍摄时间
         *
         * @param maxDuration 单位毫秒，默认无限时长
         */
        public CameraConfiguration.Builder setMaxDuration(int maxDuration) {
            // Negative values become 0, which the constructor treats as no cap.
            this.maxDuration = maxDuration < 0 ? 0 : maxDuration;
            return this;
        }

        /**
         * 设置最小拍摄时间
         *
         * @param duration 单位毫秒，默认无最小时长
         */
        public CameraConfiguration.Builder setDuration(int duration) {
            this.duration = duration < 0 ? 0 : duration;
            return this;
        }

        /**
         * @param maxCount 单位个
         */
        public CameraConfiguration.Builder setMinSize(int maxCount) {
            // Values of 0 or less become 0; the constructor later lowers the result to maxSize if
            // it is larger.
            this.minSize = maxCount <= 0 ? 0 : maxCount;
            return this;
        }

        /**
         * 拍摄属性
         *
         * @param maxCount 单位个
         */
        public CameraConfiguration.Builder setMaxSize(int maxCount) {
            // Values of 0 or less become 15, so calling this with 0 gives maxSize 15, whereas
            // never calling it leaves maxSize at 0.
            this.maxSize = maxCount <= 0 ? 15 : maxCount;
            return this;
        }

        /**
         * 相机质量：0~3，默认为0
         *
         * @param quality 0~3，默认为0
         */
        public CameraConfiguration.Builder setQuality(int quality) {
            // Clamped into 0..3, e.g. 7 becomes 3 and -2 becomes 0.
            this.quality = Math.max(0, Math.min(quality, 3));
            return this;
        }

        /**
         * 是否录制声音
         */
        public CameraConfiguration.Builder setEnableAudio(boolean enableAudio) {
            this.enableAudio = enableAudio;
            return this;
        }

        public CameraConfiguration.Builder setEnableFocus(boolean enableFocus) {
            this.enableFocus = enableFocus;
            return this;
        }

        /**
         * @param enableMute true 录制时静音
         */
        public CameraConfiguration.Builder setEnableMute(boolean enableMute) {
            this.enableMute = enableMute;
            return this;
        }

        public CameraConfiguration.Builder setEnableTorch(boolean enableTorch) {
            this.enableTorch = enableTorch;
            return this;
        }

        public CameraConfiguration.Builder setShowVideo(boolean showVideo) {
            this.showVideo = showVideo;
            return this;
        }

        public CameraConfiguration.Builder setHideBeauty(boolean hideBeauty) {
            this.hideBeauty = hideBeauty;
            return this;
        }

        public CameraConfiguration.Builder setHideStickers(boolean hideStickers) {
            this.hideStickers = hideStickers;
            return this;
        }


        /**
         * Each call creates a new configuration from the current builder state; the constructor
         * reads the builder but does not change it.
         */
        public CameraConfiguration build() {
            return new CameraConfiguration(this);
        }
    }
}
