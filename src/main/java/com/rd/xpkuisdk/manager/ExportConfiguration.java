/*
 * Holds export settings for a composed video and passes them between Android components as a
 * Parcelable. Callers chain the Builder's setters, which clamp or normalise each value, and
 * build() is the one caller of the private Builder constructor, which copies the values.
 * writeToParcel and the Parcel constructor move all eleven fields in one fixed order, and the
 * setters' checks do not apply on the Parcel path.
 */
package com.rd.xpkuisdk.manager;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.rd.xpkuisdk.AppState;

/**
 * 导出配置
 */
public class ExportConfiguration implements Parcelable {
    public String name = null;
    /**
     * 最小时长，单位毫秒,默认500毫秒
     */
    public int minDuration = 500;

    /**
     * 预留字段，导入到其他模块进行区分不同类型
     */
    public String tag = null;

    /**
     * 最大时长，单位毫秒，默认2000毫秒
     */
    public int maxDuration = 2000;

    /**
     * 宽，默认640
     */
    public int width = 640;

    /**
     * 高，默认360
     */
    public int height = 360;

    /**
     * 导出模板比例width/height
     */
    public double ratio = 4d;

    /**
     * 输出帧率：默认为0
     */
    public int frameRate = 0;

    /**
     * 导出是否扬声器
     */
    public boolean enableAudio = true;

    /**
     * 是否开启磨皮滤镜
     */
    public int filterLevel = 0;

    /**
     * ROI
     */
    public RectF cropRect = null;


    /**
     * The reads must match writeToParcel in order and type, and values come back exactly as
     * written, without the Builder's clamping.
     */
    protected ExportConfiguration(Parcel in) {
        name = in.readString();
        minDuration = in.readInt();
        tag = in.readString();
        maxDuration = in.readInt();
        width = in.readInt();
        height = in.readInt();
        ratio = in.readDouble();
        frameRate = in.readInt();
        enableAudio = in.readByte() == 0 ? false : true;
        filterLevel = in.readInt();
        cropRect = in.readParcelable(RectF.class.getClassLoader());
    }

    /**
     * No cross-field check is made here, so minDuration and maxDuration are kept exactly as the
     * setters left them.
     */
    private ExportConfiguration(Builder builder) {
        name = builder.name;
        minDuration = builder.minDuration;
        tag = builder.tag;
        maxDuration = builder.maxDuration;
        ratio = builder.ratio;
        frameRate = builder.frameRate;
        height = builder.height;
        width = builder.width;
        enableAudio = builder.enableAudio;
        filterLevel = builder.filterLevel;
        // A null builder cropRect leaves the field null; otherwise the RectF is shared by
        // reference, not copied.
        if (builder.cropRect != null) {
            cropRect = builder.cropRect;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(minDuration);
        dest.writeString(tag);
        dest.writeInt(maxDuration);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeDouble(ratio);
        dest.writeInt(frameRate);
        dest.writeByte((byte) (enableAudio ? 1 : 0));
        dest.writeInt(filterLevel);
        dest.writeParcelable(cropRect, flags);
    }

    public static final Creator<ExportConfiguration> CREATOR = new Creator<ExportConfiguration>() {
        @Override
        public ExportConfiguration createFromParcel(Parcel in) {
            return new ExportConfiguration(in);
        }

        @Override
        public ExportConfiguration[] newArray(int size) {
            return new ExportConfiguration[size];
        }
    };

    /**
     * The defaults here match the class's field initialisers, so a bare build() gives a 2000 ms
     * maximum, a 500 ms minimum, 640x360 and a ratio of 4.
     */
    public static class Builder {
        String name = null;
        String tag = null;

        int maxDuration = 2000;

        /**
         * 宽，默认640
         */
        int width = 640;

        /**
         * 高，默认360
         */
        int height = 360;

        double ratio = 4d;
        /**
         * 输出帧率：默认为0
         */
        int frameRate = 0;

        int minDuration = 500;

        boolean enableAudio = true;

        int filterLevel = 0;

        /**
         * ROI
         */
        RectF cropRect = null;

        /**
         * 设置配置名称
         */
        public ExportConfiguration.Builder setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * The ratio is stored as passed and then handed to AppState.validateRatio; this method
         * does not change the stored value after that call.
         */
        public ExportConfiguration.Builder setRatio(double ratio) {
            this.ratio = ratio;
            AppState.validateRatio(this.ratio);
            return this;
        }

        /**
         * 设置帧率，默认为0
         */
        public ExportConfiguration.Builder setFrameRate(int frameRate) {
            // Zero or negative values become 0, the default; e.g. -30 gives 0 and 25 stays 25.
            if (frameRate <= 0) {
                this.frameRate = 0;
            } else {
                this.frameRate = frameRate;
            }
            return this;
        }

        /**
         * 设置标签分类
         */
        public ExportConfiguration.Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }


        /**
         * 设置最大合成时间，单位为毫秒，默认2000ms
         *
         * @param maxDuration 最小为500ms
         */
        public ExportConfiguration.Builder setMaxDuration(int maxDuration) {
            // Raises anything below 500 ms to 500: e.g. 300 gives 500 and 3000 stays 3000.
            this.maxDuration = Math.max(500, maxDuration);
            return this;
        }

        /**
         * 设置最小合成时间，单位为毫秒，默认500ms
         *
         * @param minDuration 单位毫秒
         */
        public ExportConfiguration.Builder setMinDuration(int minDuration) {
            // Stored without a range check, unlike setMaxDuration.
            this.minDuration = minDuration;
            return this;
        }

        /**
         * 设置是否需要录制音频，默认为true
         *
         * @param enableAudio 是否录制声音
         */
        public ExportConfiguration.Builder setEnableAudio(boolean enableAudio) {
            this.enableAudio = enableAudio;
            return this;
        }

        /**
         * 开启磨皮滤镜，默认0不开启
         *
         * @deprecated
         */
        @Deprecated
        public ExportConfiguration.Builder setFilterLevel(int filterLevel) {
            // Clamped into 0..3, e.g. 5 becomes 3 and -1 becomes 0.
            this.filterLevel = Math.max(0, Math.min(3, filterLevel));
            return this;
        }

        /**
         * 截取区域
         *
         * @param cropRect 0~1之间，left<right；top<bottom且不能同时为0或1
         */
        public ExportConfiguration.Builder setCropRect(RectF cropRect) {
            // Mutates the caller's RectF in place and keeps that same object, so the caller's
            // rectangle changes too. left and top are clamped into 0..1, while right and bottom
            // are replaced with 1 only when they are exactly 0; e.g. (-0.2, 0.1, 0, 0.8) becomes
            // (0, 0.1, 1, 0.8). A null argument is ignored and leaves any earlier cropRect in
            // place.
            if (cropRect != null) {
                cropRect.left = Math.max(0, Math.min(1, cropRect.left));
                cropRect.top = Math.max(0, Math.min(1, cropRect.top));
                if (cropRect.right == 0) {
                    cropRect.right = 1;
                }
                if (cropRect.bottom == 0) {
                    cropRect.bottom = 1;
                }
                this.cropRect = cropRect;
            }
            return this;
        }


        /**
         * Each call yields a new configuration and leaves the builder unchanged, so later setter
         * calls reach configurations already built only through a shared cropRect.
         */
        public ExportConfiguration build() {
            return new ExportConfiguration(this);
        }
    }
}
